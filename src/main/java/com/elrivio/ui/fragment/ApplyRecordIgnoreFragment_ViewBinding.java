/*
 * Connects an ApplyRecordIgnoreFragment to its layout: the constructor finds the recyclerView and
 * refreshLayout views in the given root and writes them into the fragment's fields, and unbind
 * later sets them back to null.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyRecordIgnoreFragment_ViewBinding implements Unbinder {
  private ApplyRecordIgnoreFragment target;

  public ApplyRecordIgnoreFragment_ViewBinding(ApplyRecordIgnoreFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApplyRecordIgnoreFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
