/*
 * Wires KeySuccActivity's views by id: it assigns the toolbar and message text to the activity's
 * fields and sends clicks on the back button to onViewClicked. unbind later undoes all three.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;

public class KeySuccActivity_ViewBinding implements Unbinder {
  private KeySuccActivity target;

  private View view7f0900a8;

  /**
   * Uses the window's decor view as the root of the search, so it must run after setContentView.
   */
  public KeySuccActivity_ViewBinding(KeySuccActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeySuccActivity_ViewBinding(final KeySuccActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f0900a8 = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KeySuccActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.msg = null;

    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
  }
}
