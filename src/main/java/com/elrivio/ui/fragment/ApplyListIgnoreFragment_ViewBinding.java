/*
 * Connects the fragment's recyclerView and refreshLayout fields to views found by id under the
 * given root, and clears them again in unbind.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyListIgnoreFragment_ViewBinding implements Unbinder {
  private ApplyListIgnoreFragment target;

  public ApplyListIgnoreFragment_ViewBinding(ApplyListIgnoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApplyListIgnoreFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
