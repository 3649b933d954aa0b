/*
 * Routes clicks on YaoqingPage's two rows, ll_view1 and ll_view2, to 点击haoyou and 点击二维码, keeping
 * each view so that unbind can detach its listener. No fields of the page are set here, so unbind
 * only clears listeners, and it throws on a second call.
 */
package com.eltadex.hospital.ui.page;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltadex.hospital.R;

public class YaoqingPage_ViewBinding implements Unbinder {
  private YaoqingPage target;

  private View llView1;

  private View llView2;

  public YaoqingPage_ViewBinding(final YaoqingPage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_view1, "method '点击haoyou'");
    llView1 = view;
    // Debouncing stops a double tap from sending two share request chains.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击haoyou();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view2, "method '点击二维码'");
    llView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击二维码();
      }
    });
  }

  @Override
  public void unbind() {
    YaoqingPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llView1.setOnClickListener(null);
    llView1 = null;
    llView2.setOnClickListener(null);
    llView2 = null;
  }
}
