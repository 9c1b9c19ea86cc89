/*
 * Fills recyclerView and refreshLayout in MyReportInvalidFragment by looking them up by id under
 * the source view, requiring each to exist with the expected type. unbind clears both fields and
 * drops the target reference.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyReportInvalidFragment_ViewBinding implements Unbinder {
  private MyReportInvalidFragment target;

  @UiThread
  public MyReportInvalidFragment_ViewBinding(MyReportInvalidFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReportInvalidFragment target = this.target;
    // The target is nulled right after this check, so any call after the first throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
