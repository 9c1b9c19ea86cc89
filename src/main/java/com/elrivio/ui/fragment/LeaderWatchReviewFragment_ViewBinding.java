/*
 * Assigns the fragment's recyclerView and refreshLayout from the views with matching ids in the
 * given layout; unbind sets both back to null and may be called only once.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaderWatchReviewFragment_ViewBinding implements Unbinder {
  private LeaderWatchReviewFragment target;

  public LeaderWatchReviewFragment_ViewBinding(LeaderWatchReviewFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LeaderWatchReviewFragment target = this.target;
    // Clearing target first turns any further unbind call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
