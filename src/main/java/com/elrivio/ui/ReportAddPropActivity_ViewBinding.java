/*
 * Binds ReportAddPropActivity's annotated view fields to views found by id under a root view. It
 * routes clicks on the next button to onViewClicked through a debouncing listener. unbind clears
 * the fields and the listener, and may run only once.
 */
package com.elrivio.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportAddPropActivity_ViewBinding implements Unbinder {
  private ReportAddPropActivity target;

  private View view7f0900b6;

  @UiThread
  public ReportAddPropActivity_ViewBinding(ReportAddPropActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportAddPropActivity_ViewBinding(final ReportAddPropActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type; the quoted text names the field
    // in the failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutMark = Utils.findRequiredViewAsType(source, R.id.layout_mark, "field 'layoutMark'", FlexboxLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view7f0900b6 = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAddPropActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.layoutMark = null;
    target.recyclerView = null;
    target.etSearch = null;
    target.refreshLayout = null;

    // Removes the click listener so the button no longer refers back to the activity.
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
  }
}
