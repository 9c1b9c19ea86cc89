/*
 * Looks up every view the rent-house list screen needs from a root view, stores each in the
 * matching activity field, and attaches click handlers to the calendar icon, the calendar text and
 * the back button. All three handlers feed the activity's single onViewClicked(View) method. The
 * lookups run in the constructor, so the activity's layout must already be in place. unbind()
 * later nulls the same fields and detaches the three listeners, and it may run only once per
 * binding.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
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

public class MyRentHouseActivity_ViewBinding implements Unbinder {
  private MyRentHouseActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener; the two view fields below serve
   * the same purpose for their own views.
   */
  private View imgCalendarClickable;

  private View tvCalendarClickable;

  private View imgBackClickable;

  /**
   * This convenience form binds against the window's decor view, so it finds the views only after
   * setContentView has run on the activity.
   */
  public MyRentHouseActivity_ViewBinding(MyRentHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRentHouseActivity_ViewBinding(final MyRentHouseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class; the quoted string names the field in that error message.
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
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The view is fetched once and used for both the typed field and the click listener, so both
    // refer to the same widget.
    view = Utils.findRequiredView(source, R.id.img_calendar, "field 'imgCalendar' and method 'onViewClicked'");
    target.imgCalendar = Utils.castView(view, R.id.img_calendar, "field 'imgCalendar'", ImageView.class);
    imgCalendarClickable = view;
    // Debouncing drops rapid repeat taps; the tapped view p0 is forwarded so onViewClicked can
    // tell the three click sources apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'tvCalendar' and method 'onViewClicked'");
    target.tvCalendar = Utils.castView(view, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    tvCalendarClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button gets a listener but no activity field, so its error description mentions
    // only the method.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRentHouseActivity target = this.target;
    // A second call to unbind() fails here, because the first call set target to null.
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
    target.banner = null;
    target.imgCalendar = null;
    target.tvCalendar = null;

    // Detaching the listeners drops the anonymous handlers, which hold the activity captured as
    // target in the constructor.
    imgCalendarClickable.setOnClickListener(null);
    imgCalendarClickable = null;
    tvCalendarClickable.setOnClickListener(null);
    tvCalendarClickable = null;
    imgBackClickable.setOnClickListener(null);
    imgBackClickable = null;
  }
}
