/*
 * Finds HighRecommActivity's RecyclerView, SmartRefreshLayout and toolbar by id and stores them in
 * its fields, then nulls them on unbind. The one-argument constructor searches the window's decor
 * view, and a missing id or a wrong view type makes findRequiredViewAsType fail.
 */
package com.elrivio.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HighRecommActivity_ViewBinding implements Unbinder {
  private HighRecommActivity target;

  public HighRecommActivity_ViewBinding(HighRecommActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HighRecommActivity_ViewBinding(HighRecommActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    HighRecommActivity target = this.target;
    // target is cleared before the fields, so unbind works once and any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.toolbar = null;
  }
}
