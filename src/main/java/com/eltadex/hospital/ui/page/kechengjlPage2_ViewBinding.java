/*
 * Extends ListPage's view binding to also bind tvTime for kechengjlPage2. unbind clears tvTime
 * first and then delegates to super, so the base list bindings are released as well.
 */
package com.eltadex.hospital.ui.page;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.eltadex.hospital.R;
import com.eltadex.nurse.base.ListPage_ViewBinding;

public class kechengjlPage2_ViewBinding extends ListPage_ViewBinding {
  private kechengjlPage2 target;

  public kechengjlPage2_ViewBinding(kechengjlPage2 target, View source) {
    super(target, source);

    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    kechengjlPage2 target = this.target;
    // This subclass keeps its own target reference, so a repeated unbind throws here before super
    // runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;

    super.unbind();
  }
}
