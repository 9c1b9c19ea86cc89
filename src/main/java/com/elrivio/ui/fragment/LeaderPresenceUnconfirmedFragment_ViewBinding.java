/*
 * Connects LeaderPresenceUnconfirmedFragment to its layout. The constructor finds the recycler
 * view and refresh layout by id inside source and assigns them to the fragment's fields, and
 * unbind sets those fields back to null.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaderPresenceUnconfirmedFragment_ViewBinding implements Unbinder {
  private LeaderPresenceUnconfirmedFragment target;

  @UiThread
  public LeaderPresenceUnconfirmedFragment_ViewBinding(LeaderPresenceUnconfirmedFragment target,
      View source) {
    this.target = target;

    // Throws if either id is missing from source or its view is not of the requested class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LeaderPresenceUnconfirmedFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
