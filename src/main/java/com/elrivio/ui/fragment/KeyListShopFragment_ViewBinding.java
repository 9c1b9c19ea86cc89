/*
 * Connects a KeyListShopFragment to its inflated layout. The constructor looks up recyclerView and
 * refreshLayout by id inside source and stores them on the fragment, and unbind nulls both fields
 * and releases the fragment.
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

public class KeyListShopFragment_ViewBinding implements Unbinder {
  private KeyListShopFragment target;

  @UiThread
  public KeyListShopFragment_ViewBinding(KeyListShopFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyListShopFragment target = this.target;
    // The target is cleared on the first unbind, so calling it twice throws here rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
