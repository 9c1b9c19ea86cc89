/*
 * Binds the recyclerView and refreshLayout fields of KeyManShopFragment to the views with those
 * ids inside the given source view, and unbind sets them back to null. These fields are the ones
 * that KeyManShopFragment's list setup and reply handling rely on.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KeyManShopFragment_ViewBinding implements Unbinder {
  private KeyManShopFragment target;

  public KeyManShopFragment_ViewBinding(KeyManShopFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KeyManShopFragment target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call finds null here
    // and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
