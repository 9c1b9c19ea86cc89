/*
 * Fills a ShopSellActivity's view fields with views looked up by resource id under a root view,
 * and sends clicks on the back and cancel layouts to the activity's onViewClicked. The constructor
 * binds all fields and installs both listeners. unbind reverses this by nulling each field and
 * detaching both listeners. unbind may run only once per binding; a second call throws.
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

public class ShopSellActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks this binding as cleared.
   */
  private ShopSellActivity target;

  /**
   * Holds the layout_back view only so unbind can remove its click listener, since the activity
   * keeps no field for it.
   */
  private View view7f09028c;

  private View view7f090293;

  public ShopSellActivity_ViewBinding(ShopSellActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSellActivity_ViewBinding(final ShopSellActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has another type;
    // the quoted string only names the field in that error.
    target.btnRegion = Utils.findRequiredViewAsType(source, R.id.btn_region, "field 'btnRegion'", DropdownButton.class);
    target.btnPrice = Utils.findRequiredViewAsType(source, R.id.btn_price, "field 'btnPrice'", DropdownButton.class);
    target.btnType = Utils.findRequiredViewAsType(source, R.id.btn_type, "field 'btnType'", DropdownButton.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", DropdownButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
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
    view7f09028c = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs; both layouts call the
    // same method, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cancle, "method 'onViewClicked'");
    view7f090293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShopSellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above instead
    // of nulling fields twice.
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

    // Removing the listeners drops the anonymous listeners' references to the activity from these
    // views.
    view7f09028c.setOnClickListener(null);
    view7f09028c = null;
    view7f090293.setOnClickListener(null);
    view7f090293 = null;
  }
}
