/*
 * Binds KeyWaitActivity's toolbar and six text views by id into its fields and clears them again
 * on unbind; it attaches no click listeners.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;

public class KeyWaitActivity_ViewBinding implements Unbinder {
  private KeyWaitActivity target;

  public KeyWaitActivity_ViewBinding(KeyWaitActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public KeyWaitActivity_ViewBinding(KeyWaitActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so a
    // layout without one of these ids fails at bind time rather than later.
    target.tvKeyNum = Utils.findRequiredViewAsType(source, R.id.tv_key_num, "field 'tvKeyNum'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAddrType = Utils.findRequiredViewAsType(source, R.id.tv_addr_type, "field 'tvAddrType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    KeyWaitActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKeyNum = null;
    target.tvAddr = null;
    target.tvUnit = null;
    target.tvNum = null;
    target.tvAddrType = null;
    target.tvStatus = null;
    target.toolbar = null;
  }
}
