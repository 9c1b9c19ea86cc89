/*
 * Fills LeaderDealSoldFragment's two @BindView fields with the views found by id in the inflated
 * layout, and sets them back to null on unbind.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaderDealSoldFragment_ViewBinding implements Unbinder {
  private LeaderDealSoldFragment target;

  @UiThread
  public LeaderDealSoldFragment_ViewBinding(LeaderDealSoldFragment target, View source) {
    this.target = target;

    // Fails if no view has this id or if it is not of the requested type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LeaderDealSoldFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
