/*
 * Connects CommiActivity's toolbar, recyclerView and refreshLayout fields to views found by id
 * under a source view. It also routes clicks on btn_coomi to onViewClicked. The one-argument
 * constructor uses the window's decor view as the source. unbind nulls the fields and detaches the
 * click listener, and it may run only once.
 */
package com.elrivio.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommiActivity_ViewBinding implements Unbinder {
  private CommiActivity target;
  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View btnCoomiView;

  public CommiActivity_ViewBinding(CommiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommiActivity_ViewBinding(final CommiActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, so the layout
    // must contain all three.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_coomi, "method 'onViewClicked'");
    btnCoomiView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap opens CommiRoomActivity only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommiActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    btnCoomiView.setOnClickListener(null);
    btnCoomiView = null;
  }
}
