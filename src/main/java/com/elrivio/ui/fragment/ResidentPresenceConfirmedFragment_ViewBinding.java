/*
 * Connects the two @BindView fields of ResidentPresenceConfirmedFragment: the constructor finds
 * each view by id in the inflated source view and assigns it to the fragment, failing if a view is
 * missing or has the wrong type.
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

public class ResidentPresenceConfirmedFragment_ViewBinding implements Unbinder {
  private ResidentPresenceConfirmedFragment target;

  @UiThread
  public ResidentPresenceConfirmedFragment_ViewBinding(ResidentPresenceConfirmedFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentPresenceConfirmedFragment target = this.target;
    // unbind works once: it clears target first, so a second call throws, and then nulls both view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
