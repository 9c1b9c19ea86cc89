/*
 * Looks up the recyclerView and refreshLayout views by ID in the given layout, stores them in the
 * fragment's fields, and sets the fields back to null on unbind.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaderWatchValidFragment_ViewBinding implements Unbinder {
  private LeaderWatchValidFragment target;

  public LeaderWatchValidFragment_ViewBinding(LeaderWatchValidFragment target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong type makes findRequiredViewAsType fail.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LeaderWatchValidFragment target = this.target;
    // target is cleared to null on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
