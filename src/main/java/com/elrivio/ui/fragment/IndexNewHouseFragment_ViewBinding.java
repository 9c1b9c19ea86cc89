/*
 * Sets and clears the two view fields IndexNewHouseFragment marks with @BindView: the constructor
 * looks each one up by id in the given root view and casts it to its type, and unbind drops the
 * references.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndexNewHouseFragment_ViewBinding implements Unbinder {
  private IndexNewHouseFragment target;

  @UiThread
  public IndexNewHouseFragment_ViewBinding(IndexNewHouseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IndexNewHouseFragment target = this.target;
    // target is nulled on the first unbind, so a second call finds null and throws; each binding
    // can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
