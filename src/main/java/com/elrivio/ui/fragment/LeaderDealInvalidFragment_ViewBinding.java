/*
 * Wires LeaderDealInvalidFragment's recyclerView and refreshLayout fields to views in an inflated
 * layout, and nulls them in unbind. ButterKnife.bind in the fragment creates this binder.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaderDealInvalidFragment_ViewBinding implements Unbinder {
  private LeaderDealInvalidFragment target;

  @UiThread
  public LeaderDealInvalidFragment_ViewBinding(LeaderDealInvalidFragment target, View source) {
    this.target = target;

    // The lookup by ID fails with an exception naming the field if the view is missing or has the
    // wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderDealInvalidFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
