/*
 * Points ResidentDealInvalidFragment's two view fields at views found by id under the given root,
 * and sets them back to null on unbind. findRequiredViewAsType fails at once if either view is
 * missing or has another type.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ResidentDealInvalidFragment_ViewBinding implements Unbinder {
  private ResidentDealInvalidFragment target;

  @UiThread
  public ResidentDealInvalidFragment_ViewBinding(ResidentDealInvalidFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ResidentDealInvalidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind call hits the null check above and
    // throws IllegalStateException.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
