/*
 * Binds the views of an activity's layout to its fields and wires two click targets back to the
 * activity. Either constructor looks up each required view by id under a root view, assigns it to
 * the matching field on the activity, and attaches debounced click listeners that call the
 * activity's onViewClicked. The binding holds the activity and the two clicked views until unbind
 * runs. unbind nulls every bound field and removes the listeners, and it may be called only once.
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

public class SecHouseActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets this to null, which is how a second unbind call is detected.
   */
  private SecHouseActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View view7f09028c;

  private View view7f090293;

  public SecHouseActivity_ViewBinding(SecHouseActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content is set, or the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  public SecHouseActivity_ViewBinding(final SecHouseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException carrying the quoted description when
    // the id is absent under source or the view is not of the given class.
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
    // The debouncing listener drops further clicks until the current one has been handled, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cancle, "method 'onViewClicked'");
    view7f090293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SecHouseActivity target = this.target;
    // Guards against a second unbind, because target has already been cleared by the first.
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

    // Removing the listeners matters because each anonymous listener holds the activity through
    // target, and a live view would otherwise keep it reachable.
    view7f09028c.setOnClickListener(null);
    view7f09028c = null;
    view7f090293.setOnClickListener(null);
    view7f090293 = null;
  }
}
