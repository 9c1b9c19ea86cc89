/*
 * Connects the fragment's refreshLayout and recyclerView fields to views found by id in the given
 * layout, and nulls them on unbind.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyListPassFragment_ViewBinding implements Unbinder {
  private ApplyListPassFragment target;

  @UiThread
  public ApplyListPassFragment_ViewBinding(ApplyListPassFragment target, View source) {
    this.target = target;

    // Throws if either id is absent from source or resolves to a different view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApplyListPassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
