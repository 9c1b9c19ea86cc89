/*
 * Assigns SysInfoActivity's toolbar, list and refresh layout from its layout by id, failing at
 * bind time if any of them is missing, and on unbind() nulls them so the activity stops holding
 * the views.
 */
package com.elrivio.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SysInfoActivity's views by id; unbind() clears them once.
 */
public class SysInfoActivity_ViewBinding implements Unbinder {
  private SysInfoActivity target;

  /**
   * Looks the ids up in the activity window's decor view, so the content view must be set first.
   */
  public SysInfoActivity_ViewBinding(SysInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SysInfoActivity_ViewBinding(SysInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SysInfoActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
