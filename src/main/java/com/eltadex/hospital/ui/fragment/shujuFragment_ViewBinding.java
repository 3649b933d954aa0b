/*
 * Wires tv_qiehuan in shujuFragment's layout to 点击切换 through a debouncing listener and removes
 * that listener on unbind; findRequiredView throws if the id is missing.
 */
package com.eltadex.hospital.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltadex.hospital.R;

public class shujuFragment_ViewBinding implements Unbinder {
  private shujuFragment target;

  private View tvQiehuanView;

  public shujuFragment_ViewBinding(shujuFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_qiehuan, "method '点击切换'");
    tvQiehuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击切换();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled first, so a second unbind throws; the listener is then detached because it
    // still holds the page.
    target = null;

    tvQiehuanView.setOnClickListener(null);
    tvQiehuanView = null;
  }
}
