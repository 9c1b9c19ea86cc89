/*
 * Connects ApplyZhugeActivity's annotated fields to views in its layout and routes clicks on the
 * apply button to onViewClicked. unbind undoes all of this.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;

public class ApplyZhugeActivity_ViewBinding implements Unbinder {
  private ApplyZhugeActivity target;

  private View view7f0900a7;

  /**
   * Uses the window's decor view as the root, so the views are looked up across the whole activity
   * layout.
   */
  public ApplyZhugeActivity_ViewBinding(ApplyZhugeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyZhugeActivity_ViewBinding(final ApplyZhugeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has a different type, and the error
    // message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnNew = Utils.findRequiredViewAsType(source, R.id.btnNew, "field 'btnNew'", RadioButton.class);
    target.btnRenewal = Utils.findRequiredViewAsType(source, R.id.btnRenewal, "field 'btnRenewal'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    // Kept so that unbind can detach the listener from this same button.
    view7f0900a7 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyZhugeActivity target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.btnNew = null;
    target.btnRenewal = null;
    target.btnApply = null;

    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
  }
}
