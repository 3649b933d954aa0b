/*
 * Implements ButterKnife's Unbinder for ListPage: the constructor finds recyclerView and
 * swipeRefreshWidget in the layout by id and assigns them to the target, and unbind sets both
 * fields back to null.
 */
package com.eltadex.nurse.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltadex.hospital.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListPage_ViewBinding implements Unbinder {
  private ListPage target;

  public ListPage_ViewBinding(ListPage target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ListPage target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshWidget = null;
  }
}
