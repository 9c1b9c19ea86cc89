/*
 * Connects ApplyAnjukeActivity's toolbar, list, two radio buttons and apply button to views found
 * by id in a source view, and sends debounced clicks on the apply button to onViewClicked. unbind
 * clears those fields and the click listener, and it may be called only once.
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

public class ApplyAnjukeActivity_ViewBinding implements Unbinder {
  private ApplyAnjukeActivity target;

  private View btnApplyView;

  public ApplyAnjukeActivity_ViewBinding(ApplyAnjukeActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAnjukeActivity_ViewBinding(final ApplyAnjukeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnNew = Utils.findRequiredViewAsType(source, R.id.btnNew, "field 'btnNew'", RadioButton.class);
    target.btnRenewal = Utils.findRequiredViewAsType(source, R.id.btnRenewal, "field 'btnRenewal'", RadioButton.class);
    View view;
    // The required lookup fails if the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    // Kept so that unbind can detach the click listener from the same view.
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyAnjukeActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.btnNew = null;
    target.btnRenewal = null;
    target.btnApply = null;

    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
