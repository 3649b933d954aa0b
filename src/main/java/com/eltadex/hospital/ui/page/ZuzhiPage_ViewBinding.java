/*
 * Links ZuzhiPage's layout to its fields and handlers through ButterKnife. The constructor looks
 * up the list view and two clickable views, and Utils.findRequiredView throws if any id is
 * missing. Clicks are routed through a debouncing listener to 点击搜索 and 点击邀请. unbind undoes this
 * once.
 */
package com.eltadex.hospital.ui.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltadex.hospital.R;

public class ZuzhiPage_ViewBinding implements Unbinder {
  private ZuzhiPage target;

  private View llViewsousuo;

  private View llView1;

  public ZuzhiPage_ViewBinding(final ZuzhiPage target, View source) {
    this.target = target;

    View view;
    target.rvView = Utils.findRequiredViewAsType(source, R.id.tv_rvire, "field 'rvView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_viewsousuo, "method '点击搜索'");
    llViewsousuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击搜索();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view1, "method '点击邀请'");
    llView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击邀请();
      }
    });
  }

  @Override
  public void unbind() {
    ZuzhiPage target = this.target;
    // target is nulled before the views are cleared, so a second unbind call always throws instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;

    // Removing the listeners drops the anonymous classes that hold target, so the page can be
    // released.
    llViewsousuo.setOnClickListener(null);
    llViewsousuo = null;
    llView1.setOnClickListener(null);
    llView1 = null;
  }
}
