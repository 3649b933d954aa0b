/*
 * Connects GuideFragmntActivity's guideViewPager to the guide_viewpager view and clears it again
 * on unbind; the one-argument constructor uses the window's decor view as the search root.
 */
package com.eltadex.hospital.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltadex.hospital.R;

public class GuideFragmntActivity_ViewBinding implements Unbinder {
  private GuideFragmntActivity target;

  @UiThread
  public GuideFragmntActivity_ViewBinding(GuideFragmntActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideFragmntActivity_ViewBinding(GuideFragmntActivity target, View source) {
    this.target = target;

    // Lookup fails if the view is missing or not a ViewPager.
    target.guideViewPager = Utils.findRequiredViewAsType(source, R.id.guide_viewpager, "field 'guideViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragmntActivity target = this.target;
    // A second unbind fails here because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideViewPager = null;
  }
}
