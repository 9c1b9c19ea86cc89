/*
 * Fills MyDealSoldFragment's recyclerView and refreshLayout from the views with matching ids under
 * the given root, and nulls them on unbind.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDealSoldFragment_ViewBinding implements Unbinder {
  private MyDealSoldFragment target;

  @UiThread
  public MyDealSoldFragment_ViewBinding(MyDealSoldFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyDealSoldFragment target = this.target;
    // The target is cleared before the fields, so unbind works once and any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
