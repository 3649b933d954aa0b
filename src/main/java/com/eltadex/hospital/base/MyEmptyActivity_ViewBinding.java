/*
 * Butter Knife binding that fills MyEmptyActivity's llView, llViewtitle and viewLine from a root
 * view, looking each one up by id. The one-argument constructor searches the window's decor view;
 * unbind nulls the fields and throws if called a second time.
 */
package com.eltadex.hospital.base;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltadex.hospital.R;

public class MyEmptyActivity_ViewBinding implements Unbinder {
  private MyEmptyActivity target;

  public MyEmptyActivity_ViewBinding(MyEmptyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyEmptyActivity_ViewBinding(MyEmptyActivity target, View source) {
    this.target = target;

    // These are required lookups: a missing id, or for llView a view that is not a LinearLayout,
    // fails here with a message naming the field.
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_myemptyview, "field 'llView'", LinearLayout.class);
    target.llViewtitle = Utils.findRequiredView(source, R.id.ll_viewtitle, "field 'llViewtitle'");
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    MyEmptyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llView = null;
    target.llViewtitle = null;
    target.viewLine = null;
  }
}
