/*
 * Wires ApplyPortActivity's toolbar, list, radio buttons and apply button from a root view, which
 * by default is the window's decor view. It also routes debounced clicks on the apply button to
 * onViewClicked. unbind nulls those fields and removes the click listener, and a second call
 * fails.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;

public class ApplyPortActivity_ViewBinding implements Unbinder {
  private ApplyPortActivity target;

  private View btnApplyView;

  @UiThread
  public ApplyPortActivity_ViewBinding(ApplyPortActivity target) {
    // The decor view is used as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyPortActivity_ViewBinding(final ApplyPortActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnNew = Utils.findRequiredViewAsType(source, R.id.btnNew, "field 'btnNew'", RadioButton.class);
    target.btnRenewal = Utils.findRequiredViewAsType(source, R.id.btnRenewal, "field 'btnRenewal'", RadioButton.class);
    View view;
    // The view is kept in btnApplyView so that unbind can later remove the click listener it sets.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps triggers at most
    // one submit attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyPortActivity target = this.target;
    // target is set to null below, so a second unbind fails here instead of clearing fields again.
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
