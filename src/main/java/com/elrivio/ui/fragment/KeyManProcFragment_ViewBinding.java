/*
 * Binds the recyclerView and refreshLayout fields of KeyManProcFragment to the views with those
 * ids inside the given source view, and unbind sets both fields back to null. The constructor does
 * the binding, so unbind must come after it and can succeed only once.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KeyManProcFragment_ViewBinding implements Unbinder {
  private KeyManProcFragment target;

  public KeyManProcFragment_ViewBinding(KeyManProcFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KeyManProcFragment target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call finds null here
    // and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
