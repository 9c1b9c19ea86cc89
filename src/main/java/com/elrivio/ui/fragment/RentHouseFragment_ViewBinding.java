/*
 * Points RentHouseFragment's two view fields at views found by id under the given root, and sets
 * them back to null on unbind. findRequiredViewAsType fails at once if either view is missing or
 * has the wrong type.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RentHouseFragment_ViewBinding implements Unbinder {
  private RentHouseFragment target;

  @UiThread
  public RentHouseFragment_ViewBinding(RentHouseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RentHouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call reaches the null check and throws instead
    // of clearing again.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
