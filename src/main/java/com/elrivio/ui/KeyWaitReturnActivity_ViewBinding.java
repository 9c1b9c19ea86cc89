/*
 * Binds KeyWaitReturnActivity's toolbar, six text views and return button into its fields, and
 * sends taps on that button to onViewClicked through a debouncing listener. The binding keeps its
 * own reference to the button, so unbind can still detach the listener after it has cleared the
 * activity's fields.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;

public class KeyWaitReturnActivity_ViewBinding implements Unbinder {
  private KeyWaitReturnActivity target;

  private View view7f0900bd;

  /**
   * Uses the window's decor view as the root of the search, so it must run after setContentView.
   */
  public KeyWaitReturnActivity_ViewBinding(KeyWaitReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeyWaitReturnActivity_ViewBinding(final KeyWaitReturnActivity target, View source) {
    this.target = target;

    View view;
    target.tvKeyNum = Utils.findRequiredViewAsType(source, R.id.tv_key_num, "field 'tvKeyNum'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAddrType = Utils.findRequiredViewAsType(source, R.id.tv_addr_type, "field 'tvAddrType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the button field and the click method; castView then checks that the
    // view is a Button and throws if it is not.
    view = Utils.findRequiredView(source, R.id.btn_return, "field 'btnReturn' and method 'onViewClicked'");
    target.btnReturn = Utils.castView(view, R.id.btn_return, "field 'btnReturn'", Button.class);
    view7f0900bd = view;
    // Rapid repeat taps are ignored, so a double tap does not run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KeyWaitReturnActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKeyNum = null;
    target.tvAddr = null;
    target.tvUnit = null;
    target.tvNum = null;
    target.tvAddrType = null;
    target.tvStatus = null;
    target.toolbar = null;
    target.btnReturn = null;

    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
  }
}
