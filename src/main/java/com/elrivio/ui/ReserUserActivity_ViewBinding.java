/*
 * Binds the three annotated views of ReserUserActivity by id, and findRequiredViewAsType fails if
 * a view is missing or of another type. The one-argument constructor searches the activity's decor
 * view.
 */
package com.elrivio.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReserUserActivity_ViewBinding implements Unbinder {
  private ReserUserActivity target;

  public ReserUserActivity_ViewBinding(ReserUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReserUserActivity_ViewBinding(ReserUserActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws, because the first call clears it before nulling
    // the view fields.
    ReserUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.toolbar = null;
  }
}
