/*
 * Connects the activity's ButterKnife-annotated fields to views in its layout and sends clicks on
 * the apply button to onViewClicked. unbind undoes every assignment and detaches the listener.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.elrivio.view.ClearEditText;

import org.angmarch.views.NiceSpinner;

public class ApplySofangActivity_ViewBinding implements Unbinder {
  private ApplySofangActivity target;

  private View btnApplyView;

  public ApplySofangActivity_ViewBinding(ApplySofangActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public ApplySofangActivity_ViewBinding(final ApplySofangActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nsVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'nsVersion'", NiceSpinner.class);
    target.rbNew = Utils.findRequiredViewAsType(source, R.id.btnNew, "field 'rbNew'", RadioButton.class);
    target.rbRenewal = Utils.findRequiredViewAsType(source, R.id.btnRenewal, "field 'rbRenewal'", RadioButton.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etShop = Utils.findRequiredViewAsType(source, R.id.et_shop, "field 'etShop'", ClearEditText.class);
    target.etAcc = Utils.findRequiredViewAsType(source, R.id.et_acc, "field 'etAcc'", ClearEditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", ClearEditText.class);
    View view;
    // The apply button is found once, serving both as the field and as the click source, and kept
    // in btnApplyView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApplySofangActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.nsVersion = null;
    target.rbNew = null;
    target.rbRenewal = null;
    target.etName = null;
    target.etPhone = null;
    target.etShop = null;
    target.etAcc = null;
    target.etPass = null;
    target.btnApply = null;

    // Removing the listener drops the button's reference back to this binding and, through it, to
    // the activity.
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
