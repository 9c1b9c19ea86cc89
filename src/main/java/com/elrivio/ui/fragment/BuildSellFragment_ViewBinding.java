/*
 * Finds the recycler view and refresh layout by id in the given root view and assigns them to the
 * fragment's fields; a lookup throws if either view is missing. unbind nulls both fields and may
 * run only once.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuildSellFragment_ViewBinding implements Unbinder {
  private BuildSellFragment target;

  public BuildSellFragment_ViewBinding(BuildSellFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BuildSellFragment target = this.target;
    // Calling unbind again throws, because the first call cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
