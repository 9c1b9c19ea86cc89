/*
 * Looks up the qr_code, toolbar and tv_warn views and stores them in KeyQrCodeReturnActivity's
 * fields, then sets those fields back to null on unbind.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;

public class KeyQrCodeReturnActivity_ViewBinding implements Unbinder {
  private KeyQrCodeReturnActivity target;

  @UiThread
  public KeyQrCodeReturnActivity_ViewBinding(KeyQrCodeReturnActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeyQrCodeReturnActivity_ViewBinding(KeyQrCodeReturnActivity target, View source) {
    this.target = target;

    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each lookup is required, so a layout without one of these ids or a view of the wrong type
    // fails at bind time.
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyQrCodeReturnActivity target = this.target;
    // target is nulled before the fields are cleared, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCode = null;
    target.toolbar = null;
    target.tvWarn = null;
  }
}
