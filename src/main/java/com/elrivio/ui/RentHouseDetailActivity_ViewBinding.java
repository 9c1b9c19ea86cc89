/*
 * Binds the views of the rent-house detail screen into fields of RentHouseDetailActivity and wires
 * its clickable views, then undoes both in unbind. The constructor looks up each view by resource
 * id under a root view and casts it to the type of the matching activity field. Seven click
 * targets get a debouncing listener, and each one forwards the clicked view to the activity's
 * single onViewClicked(View) handler. Those seven views are also kept here so unbind can detach
 * their listeners after clearing every bound field, and unbind may run only once per binding.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.view.ObservableScrollView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

/**
 * One instance belongs to one activity: it is created when views are bound and released through
 * unbind.
 */
public class RentHouseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set back to null by unbind; a null value means the bindings are
   * already cleared.
   */
  private RentHouseDetailActivity target;

  /**
   * Each of the seven View fields holds a view that got a click listener here, so unbind can
   * remove that listener later.
   */
  private View layoutAgentClick;

  private View layoutFavClick;

  private View tvReserveClick;

  private View imgShareClick;

  private View tellClick;

  private View layoutWcClick;

  private View seeAllClick;

  /**
   * Uses the window's decor view as the lookup root, so it should only run after the activity's
   * content view is set, or the required lookups will not find their ids.
   */
  public RentHouseDetailActivity_ViewBinding(RentHouseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout that lacks any of these ids fails while binding instead
   * of leaving a null field behind.
   */
  public RentHouseDetailActivity_ViewBinding(final RentHouseDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed three times: to cast into a
    // field, to keep for unbind, and to get a listener.
    View view;
    // The description string only labels the field in the error thrown when the id is missing or
    // the view has another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.layoutMark = Utils.findRequiredViewAsType(source, R.id.layout_mark, "field 'layoutMark'", FlexboxLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.rentPay = Utils.findRequiredViewAsType(source, R.id.rent_pay, "field 'rentPay'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'tvArea'", TextView.class);
    target.zx = Utils.findRequiredViewAsType(source, R.id.zx, "field 'zx'", TextView.class);
    target.czfs = Utils.findRequiredViewAsType(source, R.id.czfs, "field 'czfs'", TextView.class);
    target.hx = Utils.findRequiredViewAsType(source, R.id.hx, "field 'hx'", TextView.class);
    target.xq = Utils.findRequiredViewAsType(source, R.id.xq, "field 'xq'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    // For views that are both a field and a click target, the view is found once, then cast to the
    // field's type separately, so the click wiring works on the plain View.
    view = Utils.findRequiredView(source, R.id.layout_agent, "field 'layoutAgent' and method 'onViewClicked'");
    target.layoutAgent = Utils.castView(view, R.id.layout_agent, "field 'layoutAgent'", RelativeLayout.class);
    // Kept in this binding rather than read back from target.layoutAgent, because unbind sets the
    // target's fields to null before it detaches the listeners.
    layoutAgentClick = view;
    // The debouncing listener drops a click that follows too soon after another one, so a fast
    // double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so all seven listeners share one handler on the activity,
        // which gets the view each time.
        target.onViewClicked(p0);
      }
    });
    target.enlistCount = Utils.findRequiredViewAsType(source, R.id.enlist_count, "field 'enlistCount'", TextView.class);
    target.collectionCount = Utils.findRequiredViewAsType(source, R.id.collection_count, "field 'collectionCount'", TextView.class);
    target.hits = Utils.findRequiredViewAsType(source, R.id.hits, "field 'hits'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.zxms = Utils.findRequiredViewAsType(source, R.id.zxms, "field 'zxms'", TextView.class);
    target.jtcx = Utils.findRequiredViewAsType(source, R.id.jtcx, "field 'jtcx'", TextView.class);
    target.hxmd = Utils.findRequiredViewAsType(source, R.id.hxmd, "field 'hxmd'", TextView.class);
    target.zbpt = Utils.findRequiredViewAsType(source, R.id.zbpt, "field 'zbpt'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgFav = Utils.findRequiredViewAsType(source, R.id.img_fav, "field 'imgFav'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_fav, "field 'layoutFav' and method 'onViewClicked'");
    target.layoutFav = Utils.castView(view, R.id.layout_fav, "field 'layoutFav'", LinearLayout.class);
    layoutFavClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reserve, "field 'tvReserve' and method 'onViewClicked'");
    target.tvReserve = Utils.castView(view, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
    tvReserveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.layoutNews = Utils.findRequiredViewAsType(source, R.id.layout_news, "field 'layoutNews'", LinearLayout.class);
    target.layoutDesc = Utils.findRequiredViewAsType(source, R.id.layout_desc, "field 'layoutDesc'", RelativeLayout.class);
    target.includeRentParam = Utils.findRequiredViewAsType(source, R.id.include_rent_param, "field 'includeRentParam'", RelativeLayout.class);
    target.layoutMatch = Utils.findRequiredViewAsType(source, R.id.layout_match, "field 'layoutMatch'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.layoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'layoutMap'", LinearLayout.class);
    target.recyclerViewComm = Utils.findRequiredViewAsType(source, R.id.recyclerViewComm, "field 'recyclerViewComm'", RecyclerView.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view, like layout_wc and see_all after it, has no activity field; it is looked up only
    // to attach the click handler, and it is still kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tell, "method 'onViewClicked'");
    tellClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wc, "method 'onViewClicked'");
    layoutWcClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all, "method 'onViewClicked'");
    seeAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target's bound fields first, then detaches and drops each stored click view.
   */
  @Override
  public void unbind() {
    RentHouseDetailActivity target = this.target;
    // A second call throws, because target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeat call fails at the check above even if this
    // one throws partway through.
    this.target = null;

    // Setting each field to null keeps the activity from holding on to views after unbinding; its
    // code must not use them past this point.
    target.banner = null;
    target.tvTitle = null;
    target.layoutMark = null;
    target.tvPrice = null;
    target.rentPay = null;
    target.tvArea = null;
    target.zx = null;
    target.czfs = null;
    target.hx = null;
    target.xq = null;
    target.tvAddr = null;
    target.name = null;
    target.imgAvatar = null;
    target.tvRegion = null;
    target.tvShop = null;
    target.layoutAgent = null;
    target.enlistCount = null;
    target.collectionCount = null;
    target.hits = null;
    target.recyclerView = null;
    target.zxms = null;
    target.jtcx = null;
    target.hxmd = null;
    target.zbpt = null;
    target.imgBack = null;
    target.toolbar = null;
    target.imgFav = null;
    target.layoutFav = null;
    target.tvReserve = null;
    target.layoutBottom = null;
    target.scrollView = null;
    target.layoutNews = null;
    target.layoutDesc = null;
    target.includeRentParam = null;
    target.layoutMatch = null;
    target.mapView = null;
    target.layoutMap = null;
    target.recyclerViewComm = null;
    target.layoutComment = null;
    target.imgShare = null;

    // Removing the listeners cuts the link from each view back to the activity, which every
    // anonymous listener holds through target.
    layoutAgentClick.setOnClickListener(null);
    layoutAgentClick = null;
    layoutFavClick.setOnClickListener(null);
    layoutFavClick = null;
    tvReserveClick.setOnClickListener(null);
    tvReserveClick = null;
    imgShareClick.setOnClickListener(null);
    imgShareClick = null;
    tellClick.setOnClickListener(null);
    tellClick = null;
    layoutWcClick.setOnClickListener(null);
    layoutWcClick = null;
    seeAllClick.setOnClickListener(null);
    seeAllClick = null;
  }
}
