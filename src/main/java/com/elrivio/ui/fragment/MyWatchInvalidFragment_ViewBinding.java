/*
 * Connects MyWatchInvalidFragment's recyclerView and refreshLayout fields to the views with
 * matching ids in the given layout, and clears them again on unbind. One instance serves a single
 * bind and unbind cycle.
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

public class MyWatchInvalidFragment_ViewBinding implements Unbinder {
  private MyWatchInvalidFragment target;

  /**
   * Throws if either id is missing or holds a view of another type; the quoted field name goes
   * into that error.
   */
  @UiThread
  public MyWatchInvalidFragment_ViewBinding(MyWatchInvalidFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Nulls the fields and the target, so a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyWatchInvalidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
