/*
 * Connects AddContentActivity's annotated fields and click handler to the views in its layout. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * the toolbar, the text box and the apply view, failing if any is missing, and sends apply clicks
 * through a debouncing listener to onViewClicked. unbind clears the fields and the listener and
 * may run only once.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;

public class AddContentActivity_ViewBinding implements Unbinder {
  private AddContentActivity target;

  private View tvApplyView;

  public AddContentActivity_ViewBinding(AddContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddContentActivity_ViewBinding(final AddContentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    View view;
    // Kept in tvApplyView only so that unbind can remove its listener; the activity has no field
    // for this view.
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddContentActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etMsg = null;

    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
