/*
 * Sets and clears the two view fields IndexRentHouseFragment marks with @BindView: the constructor
 * finds each one by id in the root view and casts it, and unbind drops the references.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndexRentHouseFragment_ViewBinding implements Unbinder {
  private IndexRentHouseFragment target;

  @UiThread
  public IndexRentHouseFragment_ViewBinding(IndexRentHouseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IndexRentHouseFragment target = this.target;
    // The first unbind nulls target, so a repeated call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
