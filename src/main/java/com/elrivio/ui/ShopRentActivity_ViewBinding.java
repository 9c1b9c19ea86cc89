/*
 * Binds fifteen views of the ShopRentActivity layout into the activity's fields and sends clicks
 * on the back and cancel layouts to its onViewClicked. Each lookup goes through ButterKnife's
 * Utils under the source view, which fails with an exception naming the field when a view is
 * missing or has the wrong type. The two click targets have no field in the activity, so only this
 * object keeps them, and unbind uses them to detach the listeners. unbind nulls every bound field
 * and may run only once.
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

public class ShopRentActivity_ViewBinding implements Unbinder {
  private ShopRentActivity target;

  private View layoutBackView;

  private View layoutCancleView;

  /**
   * The decor view is the search root, so the activity must call setContentView before binding, as
   * its onCreate does.
   */
  public ShopRentActivity_ViewBinding(ShopRentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopRentActivity_ViewBinding(final ShopRentActivity target, View source) {
    this.target = target;

    View view;
    target.btnRegion = Utils.findRequiredViewAsType(source, R.id.btn_region, "field 'btnRegion'", DropdownButton.class);
    target.btnPrice = Utils.findRequiredViewAsType(source, R.id.btn_price, "field 'btnPrice'", DropdownButton.class);
    target.btnType = Utils.findRequiredViewAsType(source, R.id.btn_type, "field 'btnType'", DropdownButton.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", DropdownButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // mask is found as a plain View with no cast, because the activity field is declared as View.
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.lvRegion = Utils.findRequiredViewAsType(source, R.id.lv_region, "field 'lvRegion'", DropdownColumnView.class);
    target.lvPrice = Utils.findRequiredViewAsType(source, R.id.lv_price, "field 'lvPrice'", DropdownColumnView.class);
    target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lvType'", DropdownColumnView.class);
    target.lvMore = Utils.findRequiredViewAsType(source, R.id.lv_more, "field 'lvMore'", DropdownColumnView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The back layout is bound only for its click, so the description names just the method, and
    // the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on back does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cancle, "method 'onViewClicked'");
    layoutCancleView = view;
    // Cancel goes through the same onViewClicked, which tells the two clicks apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopRentActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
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
    // After this point the activity's bound fields are null, so code in the activity that still
    // runs must not touch them.
    target.banner = null;

    // Removing the listeners means the layouts no longer reference the anonymous listeners that
    // hold the activity.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutCancleView.setOnClickListener(null);
    layoutCancleView = null;
  }
}
