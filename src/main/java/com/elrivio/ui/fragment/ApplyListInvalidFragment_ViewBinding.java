/*
 * Fills the fragment's two bound view fields from the inflated layout by id, and clears them again
 * on unbind, which throws if it runs twice.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyListInvalidFragment_ViewBinding implements Unbinder {
  private ApplyListInvalidFragment target;

  @UiThread
  public ApplyListInvalidFragment_ViewBinding(ApplyListInvalidFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view found has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApplyListInvalidFragment target = this.target;
    // A second unbind finds target already null and fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
