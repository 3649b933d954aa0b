/*
 * Binds VerificationCodeActivity's three view fields to their layout views by id, and clears them
 * again on unbind.
 */
package com.eltadex.hospital.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltadex.hospital.R;
import com.eltadex.hospital.view.VerificationCodeInput;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    // With no explicit source, the window's decor view is searched, so the whole activity layout
    // is in scope.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, rather
    // than leaving the field null.
    target.verificationCodeInput = Utils.findRequiredViewAsType(source, R.id.verification_codeEditView, "field 'verificationCodeInput'", VerificationCodeInput.class);
    target.btCode = Utils.findRequiredViewAsType(source, R.id.verification_code_bt, "field 'btCode'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.verfication_tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    VerificationCodeActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verificationCodeInput = null;
    target.btCode = null;
    target.tvPhone = null;
  }
}
