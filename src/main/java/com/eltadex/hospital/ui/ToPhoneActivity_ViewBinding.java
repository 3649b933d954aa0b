/*
 * Connects ToPhoneActivity's layout to its fields and its click handler. The constructor looks up
 * the three fields and the four clickable views in the source view. It keeps each clickable view
 * and forwards its clicks to target.onClick through a DebouncingOnClickListener. unbind reverses
 * all of this and can succeed only once per instance.
 */
package com.eltadex.hospital.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltadex.hospital.R;

public class ToPhoneActivity_ViewBinding implements Unbinder {
  private ToPhoneActivity target;

  private View view7f090097;

  private View view7f090206;

  private View view7f090205;

  private View view7f0900f3;

  @UiThread
  public ToPhoneActivity_ViewBinding(ToPhoneActivity target) {
    // The one-argument form searches for every id under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToPhoneActivity_ViewBinding(final ToPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.to_phone_et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.to_phone_et_password, "field 'etPassword'", EditText.class);
    target.imYan = Utils.findRequiredViewAsType(source, R.id.im_yan, "field 'imYan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.to_phone_bt_login, "method 'onClick'");
    view7f090097 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on login reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_phone_tv_message_login, "method 'onClick'");
    view7f090206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_phone_tv_forget_password, "method 'onClick'");
    view7f090205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_to_phone_img_back, "method 'onClick'");
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind call throws instead of running the cleanup
    // again.
    ToPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.imYan = null;

    // Removing each listener drops the anonymous class's hold on the activity, and nulling the
    // field releases the view.
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f090206.setOnClickListener(null);
    view7f090206 = null;
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
  }
}
