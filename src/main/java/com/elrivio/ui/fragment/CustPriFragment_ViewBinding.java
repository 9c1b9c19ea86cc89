/*
 * Binds CustPriFragment's list and refresh layout by id and sends clicks on the add button to its
 * no-argument onViewClicked. unbind clears both fields, removes the click listener and throws if
 * it is called twice.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustPriFragment_ViewBinding implements Unbinder {
  private CustPriFragment target;

  /**
   * Kept only so unbind can remove the listener; the add button has no field on the fragment.
   */
  private View imgAddClick;

  public CustPriFragment_ViewBinding(final CustPriFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClicked'");
    imgAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the fragment's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CustPriFragment target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    imgAddClick.setOnClickListener(null);
    imgAddClick = null;
  }
}
