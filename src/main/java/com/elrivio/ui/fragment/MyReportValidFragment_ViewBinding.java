/*
 * Binds the fragment's recyclerView and refreshLayout fields to the matching views under the given
 * root, and unbind sets both fields back to null.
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

public class MyReportValidFragment_ViewBinding implements Unbinder {
  private MyReportValidFragment target;

  @UiThread
  public MyReportValidFragment_ViewBinding(MyReportValidFragment target, View source) {
    this.target = target;

    // Throws if a view with this id is absent or is not of the given type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReportValidFragment target = this.target;
    // Since target is cleared below, calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
