/*
 * Finds the recycler view and refresh layout by id in the given root view and assigns them to the
 * fragment's package-private fields. A lookup fails with an exception if either view is missing,
 * and unbind nulls both fields.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyRecordReviewFragment_ViewBinding implements Unbinder {
  private ApplyRecordReviewFragment target;

  public ApplyRecordReviewFragment_ViewBinding(ApplyRecordReviewFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApplyRecordReviewFragment target = this.target;
    // A second unbind throws, since the first one clears `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
