/*
 * Binds a MyPresenceConfirmedFragment's list and refresh views: the constructor finds both in the
 * inflated root by id and assigns them to the fragment's fields, and unbind sets those fields back
 * to null so the fragment drops them.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPresenceConfirmedFragment_ViewBinding implements Unbinder {
  private MyPresenceConfirmedFragment target;

  public MyPresenceConfirmedFragment_ViewBinding(MyPresenceConfirmedFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyPresenceConfirmedFragment target = this.target;
    // The target is cleared on the first unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
