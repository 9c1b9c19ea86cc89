/*
 * Binds a BuildSellActivity's fields to views in its layout and sends clicks on two views to its
 * onViewClicked handler, then undoes all of it in unbind. The constructor looks up each required
 * view by resource id under the source view, checks its type, and stores it on the target. It also
 * keeps the two clickable views so their listeners can be removed later. unbind is meant to run
 * once after construction, and a second call throws.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.elrivio.R;
import com.elrivio.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import fj.dropdownmenu.lib.view.DropdownButton;
import fj.dropdownmenu.lib.view.DropdownColumnView;

public class BuildSellActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks bindings as already cleared.
   */
  private BuildSellActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View layoutBackView;

  private View layoutCancleView;

  /**
   * Uses the window's decor view as the root, so every view in the activity window can be found;
   * the content view must already be set, or the required lookups fail.
   */
  public BuildSellActivity_ViewBinding(BuildSellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuildSellActivity_ViewBinding(final BuildSellActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source, and the quoted text names the field in
    // that error; the AsType form also fails if the view has another class.
    target.btnRegion = Utils.findRequiredViewAsType(source, R.id.btn_region, "field 'btnRegion'", DropdownButton.class);
    target.btnPrice = Utils.findRequiredViewAsType(source, R.id.btn_price, "field 'btnPrice'", DropdownButton.class);
    target.btnType = Utils.findRequiredViewAsType(source, R.id.btn_type, "field 'btnType'", DropdownButton.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", DropdownButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // mask is bound as a plain View, so no type check applies.
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.lvRegion = Utils.findRequiredViewAsType(source, R.id.lv_region, "field 'lvRegion'", DropdownColumnView.class);
    target.lvPrice = Utils.findRequiredViewAsType(source, R.id.lv_price, "field 'lvPrice'", DropdownColumnView.class);
    target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lvType'", DropdownColumnView.class);
    target.lvMore = Utils.findRequiredViewAsType(source, R.id.lv_more, "field 'lvMore'", DropdownColumnView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    // The listener passes the clicked view on, so one shared onViewClicked can tell back from
    // cancel by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cancle, "method 'onViewClicked'");
    layoutCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BuildSellActivity target = this.target;
    // Reading, checking and then clearing target makes a second unbind fail at once, before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRegion = null;
    target.btnPrice = null;
    target.btnType = null;
    target.btnMore = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.mask = null;
    target.lvRegion = null;
    target.lvPrice = null;
    target.lvType = null;
    target.lvMore = null;
    target.appBarLayout = null;
    target.etSearch = null;
    target.tvCancle = null;
    target.banner = null;

    // Removing the listeners drops the anonymous listeners' references to target, so these views
    // no longer hold the activity.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutCancleView.setOnClickListener(null);
    layoutCancleView = null;
  }
}
