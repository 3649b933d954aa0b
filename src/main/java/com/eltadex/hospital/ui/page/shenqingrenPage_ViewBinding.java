/*
 * Binds shenqingrenPage's own views after ListPage_ViewBinding has bound the base ones. It fills
 * llLine and llView, routes clicks on tv_view1 to 点击批量拒绝 and routes clicks on tv_view2 to 点击批量通过.
 * unbind undoes these steps and can run only once.
 */
package com.eltadex.hospital.ui.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltadex.hospital.R;
import com.eltadex.nurse.base.ListPage_ViewBinding;

public class shenqingrenPage_ViewBinding extends ListPage_ViewBinding {
  private shenqingrenPage target;

  private View tvView1;

  private View tvView2;

  public shenqingrenPage_ViewBinding(final shenqingrenPage target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is absent from source, so the page layout must contain
    // both views.
    target.llLine = Utils.findRequiredView(source, R.id.ll_line, "field 'llLine'");
    target.llView = Utils.findRequiredView(source, R.id.ll_view, "field 'llView'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_view1, "method '点击批量拒绝'");
    tvView1 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the first one is
    // handled, so one tap sends one batch request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击批量拒绝();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view2, "method '点击批量通过'");
    tvView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击批量通过();
      }
    });
  }

  @Override
  public void unbind() {
    shenqingrenPage target = this.target;
    // Nulling target first makes a second unbind fail with this exception instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLine = null;
    target.llView = null;

    tvView1.setOnClickListener(null);
    tvView1 = null;
    tvView2.setOnClickListener(null);
    tvView2 = null;

    super.unbind();
  }
}
