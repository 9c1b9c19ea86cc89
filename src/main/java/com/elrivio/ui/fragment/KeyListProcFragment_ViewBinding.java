/*
 * Connects a KeyListProcFragment to its inflated layout. The constructor finds the recycler view
 * and the refresh layout by id inside source and writes them into the fragment's fields. unbind
 * later nulls those fields and drops the held fragment.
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

public class KeyListProcFragment_ViewBinding implements Unbinder {
  private KeyListProcFragment target;

  @UiThread
  public KeyListProcFragment_ViewBinding(KeyListProcFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyListProcFragment target = this.target;
    // The target is nulled on the first unbind, so a second call fails here instead of quietly
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
