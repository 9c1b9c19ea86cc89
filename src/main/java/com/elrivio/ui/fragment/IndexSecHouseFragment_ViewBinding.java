/*
 * Sets and clears the two view fields IndexSecHouseFragment marks with @BindView: the constructor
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

public class IndexSecHouseFragment_ViewBinding implements Unbinder {
  private IndexSecHouseFragment target;

  @UiThread
  public IndexSecHouseFragment_ViewBinding(IndexSecHouseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IndexSecHouseFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws; each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
