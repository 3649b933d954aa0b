/*
 * Connects SetActivity's three TextView fields to their views and sends clicks from eight views to
 * the single Onclick method, which tells them apart by view id. Each click view is kept in its own
 * field only so unbind can later remove its listener. The one-argument constructor searches the
 * window's decor view. unbind clears target first, so a second call throws instead of running
 * twice.
 */
package com.eltadex.hospital.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltadex.hospital.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View view2131230944;

  private View view2131230947;

  private View view2131230948;

  private View view2131230949;

  private View view2131230943;

  private View view2131230945;

  private View view2131230946;

  private View view2131230941;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // These lookups fail if a view is missing or is not a TextView.
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.set_tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTuisong = Utils.findRequiredViewAsType(source, R.id.tv_tuisong, "field 'tvTuisong'", TextView.class);
    // Every click target is wrapped in DebouncingOnClickListener, which suppresses a rapid repeat
    // click, so one double tap does not run Onclick twice, for example opening a second logout
    // dialog.
    view = Utils.findRequiredView(source, R.id.set_ll_binging, "method 'Onclick'");
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    // The same view variable is reused for each target; only the field it is copied into keeps the
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.set_ll_push, "method 'Onclick'");
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    // The agreement, rating and cache rows follow the same pattern; their ids are among the cases
    // Onclick switches on.
    view = Utils.findRequiredView(source, R.id.set_ll_userAgreement, "method 'Onclick'");
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_ll_versionScore, "method 'Onclick'");
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_ll_aboutUs, "method 'Onclick'");
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_ll_checkNewVersion, "method 'Onclick'");
    view2131230945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_ll_clearCache, "method 'Onclick'");
    view2131230946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    // The exit button is bound like the rows; Onclick then opens the confirmation dialog.
    view = Utils.findRequiredView(source, R.id.set_bt_exit, "method 'Onclick'");
    view2131230941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The text fields are nulled first, then each click view has its listener cleared before its
    // field is nulled, since the listeners hold the activity.
    target.tvCacheSize = null;
    target.tvName = null;
    target.tvTuisong = null;

    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
  }
}
