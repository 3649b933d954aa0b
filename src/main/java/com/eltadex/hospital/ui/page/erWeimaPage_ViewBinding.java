/*
 * Binds erWeimaPage's image and capture container and routes taps to its save and share actions
 * through ButterKnife. The constructor fails fast through findRequiredView if any id is absent.
 * Each tap goes through a debouncing listener. unbind clears the page fields and listeners, and it
 * may run only once.
 */
package com.eltadex.hospital.ui.page;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltadex.hospital.R;

public class erWeimaPage_ViewBinding implements Unbinder {
  private erWeimaPage target;

  private View tvView1;

  private View tvView2;

  public erWeimaPage_ViewBinding(final erWeimaPage target, View source) {
    this.target = target;

    View view;
    target.imView = Utils.findRequiredViewAsType(source, R.id.im_view, "field 'imView'", ImageView.class);
    // ll_view1 is bound as a plain View field because the page only needs it as the snapshot
    // source for BitmapUtils.
    target.llView = Utils.findRequiredView(source, R.id.ll_view1, "field 'llView'");
    view = Utils.findRequiredView(source, R.id.tv_view1, "method '点击保存'");
    tvView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击保存();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view2, "method '点击分享'");
    tvView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击分享();
      }
    });
  }

  @Override
  public void unbind() {
    erWeimaPage target = this.target;
    // this.target is nulled before cleanup, so calling unbind again throws instead of reaching
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imView = null;
    target.llView = null;

    tvView1.setOnClickListener(null);
    tvView1 = null;
    tvView2.setOnClickListener(null);
    tvView2 = null;
  }
}
