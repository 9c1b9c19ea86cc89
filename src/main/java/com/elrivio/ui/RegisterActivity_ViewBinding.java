/*
 * Binds RegisterActivity's ten annotated views by id and clears them on unbind. No click listeners
 * are attached here, because RegisterActivity sets its own in onCreate, so unbind leaves those
 * listeners in place.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.elrivio.view.ClearEditText;
import com.elrivio.view.VerifyCodeButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Looks views up under the window's decor view, which holds the layout once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted string names the field in that error.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
    target.btnVerifyCode = Utils.findRequiredViewAsType(source, R.id.btn_verify_code, "field 'btnVerifyCode'", VerifyCodeButton.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", ClearEditText.class);
    target.btnReg = Utils.findRequiredViewAsType(source, R.id.btn_reg, "field 'btnReg'", Button.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.activityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'activityLogin'", RelativeLayout.class);
    // These assignments don't follow the field declaration order; only the pairing of each id with
    // its field matters.
    target.etPassConfirm = Utils.findRequiredViewAsType(source, R.id.et_pass_confirm, "field 'etPassConfirm'", ClearEditText.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.protocol, "field 'tvProtocol'", TextView.class);
    target.tvSecret = Utils.findRequiredViewAsType(source, R.id.secret, "field 'tvSecret'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etCode = null;
    target.btnVerifyCode = null;
    target.etPass = null;
    target.btnReg = null;
    target.layoutBack = null;
    target.activityLogin = null;
    target.etPassConfirm = null;
    target.tvProtocol = null;
    target.tvSecret = null;
  }
}
