/*
 * Binds CommiDetailActivity's single toolbar field from the given source view, or from the
 * window's decor view in the one-argument form. unbind nulls it and throws if called again.
 */
package com.elrivio.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;

public class CommiDetailActivity_ViewBinding implements Unbinder {
  private CommiDetailActivity target;

  public CommiDetailActivity_ViewBinding(CommiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommiDetailActivity_ViewBinding(CommiDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CommiDetailActivity target = this.target;
    // Clearing target first makes any repeated unbind call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
