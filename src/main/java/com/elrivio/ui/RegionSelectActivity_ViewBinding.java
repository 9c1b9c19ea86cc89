/*
 * Binds RegionSelectActivity's three lists and routes clicks on the back image and the OK button
 * to its onViewClicked; unbind undoes both.
 */
package com.elrivio.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;

public class RegionSelectActivity_ViewBinding implements Unbinder {
  private RegionSelectActivity target;

  private View viewImgBack;

  private View viewBtnOk;

  public RegionSelectActivity_ViewBinding(RegionSelectActivity target) {
    // With no root given, views are looked up under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegionSelectActivity_ViewBinding(final RegionSelectActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewFir = Utils.findRequiredViewAsType(source, R.id.recyclerView_fir, "field 'recyclerViewFir'", RecyclerView.class);
    target.recyclerViewSec = Utils.findRequiredViewAsType(source, R.id.recyclerView_sec, "field 'recyclerViewSec'", RecyclerView.class);
    target.recyclerViewThr = Utils.findRequiredViewAsType(source, R.id.recyclerView_thr, "field 'recyclerViewThr'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked,
    // which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegionSelectActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewFir = null;
    target.recyclerViewSec = null;
    target.recyclerViewThr = null;

    // The clicked views are kept in fields only so their listeners can be detached here.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
