/*
 * Binds qiehuanPage's two selection markers and its two clickable rows through ButterKnife. The
 * constructor throws if any id is missing. Clicks go through debouncing listeners to 点击学员 and
 * 点击管理. unbind clears the marker fields and listeners, and it may run only once.
 */
package com.eltadex.hospital.ui.page;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltadex.hospital.R;

public class qiehuanPage_ViewBinding implements Unbinder {
  private qiehuanPage target;

  private View llView1;

  private View llView2;

  public qiehuanPage_ViewBinding(final qiehuanPage target, View source) {
    this.target = target;

    View view;
    target.imView1 = Utils.findRequiredView(source, R.id.im_view1, "field 'imView1'");
    target.imView2 = Utils.findRequiredView(source, R.id.im_view2, "field 'imView2'");
    view = Utils.findRequiredView(source, R.id.ll_view1, "method '点击学员'");
    llView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击学员();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view2, "method '点击管理'");
    llView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击管理();
      }
    });
  }

  @Override
  public void unbind() {
    qiehuanPage target = this.target;
    // target is nulled before cleanup, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imView1 = null;
    target.imView2 = null;

    llView1.setOnClickListener(null);
    llView1 = null;
    llView2.setOnClickListener(null);
    llView2 = null;
  }
}
