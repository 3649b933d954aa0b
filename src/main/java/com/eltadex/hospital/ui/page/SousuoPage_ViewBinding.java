/*
 * Binds SousuoPage's RecyclerView and search EditText, and routes clicks on the ll_viewsousuo view
 * to 点击. unbind clears all three and fails on a second call.
 */
package com.eltadex.hospital.ui.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltadex.hospital.R;

public class SousuoPage_ViewBinding implements Unbinder {
  private SousuoPage target;

  private View llViewsousuo;

  public SousuoPage_ViewBinding(final SousuoPage target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so page_sousuo must
    // contain all three ids.
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.tvView5 = Utils.findRequiredViewAsType(source, R.id.tv_view5, "field 'tvView5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_viewsousuo, "method '点击'");
    llViewsousuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击();
      }
    });
  }

  @Override
  public void unbind() {
    SousuoPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw on the check above.
    this.target = null;

    target.rvView = null;
    target.tvView5 = null;

    llViewsousuo.setOnClickListener(null);
    llViewsousuo = null;
  }
}
