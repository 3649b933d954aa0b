/*
 * Connects LoginActivity's evView field to ev_view, routes clicks on login_yinsi to onClickMima
 * and routes clicks on login_bt_phone to onClick. Both click views are kept in fields only so
 * unbind can remove their listeners and drop the references. unbind nulls target first, so a
 * repeated unbind throws.
 */
package com.eltadex.hospital.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltadex.hospital.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131230876;

  private View view2131230874;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.evView = Utils.findRequiredViewAsType(source, R.id.ev_view, "field 'evView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_yinsi, "method 'onClickMima'");
    view2131230876 = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so one double tap does not run
    // onClickMima twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMima(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt_phone, "method 'onClick'");
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evView = null;

    // Listeners are removed before the fields are nulled, since they hold the target activity.
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
  }
}
