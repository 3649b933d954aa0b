/*
 * Binds PushSetPage's two state images and its "on" and "off" rows, and sends both rows' clicks to
 * the page's single onClick, which tells them apart by view id. unbind clears the images and
 * detaches both listeners, and it throws if called twice.
 */
package com.eltadex.hospital.ui.page;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltadex.hospital.R;

public class PushSetPage_ViewBinding implements Unbinder {
  private PushSetPage target;

  private View llOpen;

  private View llClose;

  public PushSetPage_ViewBinding(final PushSetPage target, View source) {
    this.target = target;

    View view;
    // Throws if either id is missing or the view found is not an ImageView.
    target.checkBoxTrue = Utils.findRequiredViewAsType(source, R.id.push_set_checkbox_true, "field 'checkBoxTrue'", ImageView.class);
    target.checkBoxFalse = Utils.findRequiredViewAsType(source, R.id.push_set_checkbox_false, "field 'checkBoxFalse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.push_set_ll_open, "method 'onClick'");
    llOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so that onClick can switch on its id; the row ids here must
        // match the case labels there.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_set_ll_close, "method 'onClick'");
    llClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PushSetPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBoxTrue = null;
    target.checkBoxFalse = null;

    llOpen.setOnClickListener(null);
    llOpen = null;
    llClose.setOnClickListener(null);
    llClose = null;
  }
}
