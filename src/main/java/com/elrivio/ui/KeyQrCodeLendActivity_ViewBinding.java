/*
 * Looks up the qr_code and toolbar views and stores them in KeyQrCodeLendActivity's fields, then
 * clears them on unbind.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;

public class KeyQrCodeLendActivity_ViewBinding implements Unbinder {
  private KeyQrCodeLendActivity target;

  @UiThread
  public KeyQrCodeLendActivity_ViewBinding(KeyQrCodeLendActivity target) {
    // Uses the window's decor view as the root that the required views are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeyQrCodeLendActivity_ViewBinding(KeyQrCodeLendActivity target, View source) {
    this.target = target;

    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyQrCodeLendActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCode = null;
    target.toolbar = null;
  }
}
