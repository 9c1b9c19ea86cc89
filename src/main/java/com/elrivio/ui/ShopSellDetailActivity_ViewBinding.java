/*
 * Finds every view the shop detail activity uses inside a source view tree, stores each in the
 * activity's matching field, and sends clicks on seven views to the activity's one onViewClicked
 * method through ButterKnife's debouncing listener. The one-argument constructor searches the
 * window's decor view, so it can only succeed after the activity has set its content. unbind
 * undoes both halves: it nulls the activity's fields, then takes the listeners off the seven
 * stored views. An instance can be unbound once; a second call throws.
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

public class ShopSellDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also records whether this binding has already been cleared.
   */
  private ShopSellDetailActivity target;

  /**
   * The seven views held here are exactly those given click listeners; unbind needs them to remove
   * those listeners. Four of them (tv_reserve, tell, layout_wc, see_all) have no field on the
   * activity, so these references are the only way back to them.
   */
  private View viewLayoutAgent;

  private View viewLayoutFav;

  private View viewImgShare;

  private View viewTvReserve;

  private View viewTell;

  private View viewLayoutWc;

  private View viewSeeAll;

  /**
   * Uses the decor view as the search root, so every required ID must already be in the inflated
   * content; ButterKnife's required lookups throw when an ID is absent.
   */
  public ShopSellDetailActivity_ViewBinding(ShopSellDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted strings name the field or method being bound, so a failed lookup or a wrong view
   * type reports which binding broke.
   */
  public ShopSellDetailActivity_ViewBinding(final ShopSellDetailActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.layoutMark = Utils.findRequiredViewAsType(source, R.id.layout_mark, "field 'layoutMark'", FlexboxLayout.class);
    target.xq = Utils.findRequiredViewAsType(source, R.id.xq, "field 'xq'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'tvArea'", TextView.class);
    target.zx = Utils.findRequiredViewAsType(source, R.id.zx, "field 'zx'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    // A view that is both a field and a click target is fetched once as a plain View. castView
    // then checks its type for the field, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.layout_agent, "field 'layoutAgent' and method 'onViewClicked'");
    target.layoutAgent = Utils.castView(view, R.id.layout_agent, "field 'layoutAgent'", RelativeLayout.class);
    viewLayoutAgent = view;
    // ButterKnife's debouncing listener ignores a click that comes while an earlier debounced
    // click is still being handled, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to this one handler; passing the clicked view lets it tell the
        // seven views apart by ID.
        target.onViewClicked(p0);
      }
    });
    target.enlistCount = Utils.findRequiredViewAsType(source, R.id.enlist_count, "field 'enlistCount'", TextView.class);
    target.collectionCount = Utils.findRequiredViewAsType(source, R.id.collection_count, "field 'collectionCount'", TextView.class);
    target.hits = Utils.findRequiredViewAsType(source, R.id.hits, "field 'hits'", TextView.class);
    target.zxms = Utils.findRequiredViewAsType(source, R.id.zxms, "field 'zxms'", TextView.class);
    target.jtcx = Utils.findRequiredViewAsType(source, R.id.jtcx, "field 'jtcx'", TextView.class);
    target.hxmd = Utils.findRequiredViewAsType(source, R.id.hxmd, "field 'hxmd'", TextView.class);
    target.zbpt = Utils.findRequiredViewAsType(source, R.id.zbpt, "field 'zbpt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_fav, "field 'layoutFav' and method 'onViewClicked'");
    target.layoutFav = Utils.castView(view, R.id.layout_fav, "field 'layoutFav'", LinearLayout.class);
    viewLayoutFav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.imgFav = Utils.findRequiredViewAsType(source, R.id.img_fav, "field 'imgFav'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", TextView.class);
    target.tcw = Utils.findRequiredViewAsType(source, R.id.tcw, "field 'tcw'", TextView.class);
    target.years = Utils.findRequiredViewAsType(source, R.id.years, "field 'years'", TextView.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", TextView.class);
    target.layoutNews = Utils.findRequiredViewAsType(source, R.id.layout_news, "field 'layoutNews'", LinearLayout.class);
    target.layoutDesc = Utils.findRequiredViewAsType(source, R.id.layout_desc, "field 'layoutDesc'", RelativeLayout.class);
    target.layoutParams = Utils.findRequiredViewAsType(source, R.id.layout_params, "field 'layoutParams'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.layoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'layoutMap'", LinearLayout.class);
    target.recyclerViewComm = Utils.findRequiredViewAsType(source, R.id.recyclerViewComm, "field 'recyclerViewComm'", RecyclerView.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xqjs = Utils.findRequiredViewAsType(source, R.id.xqjs, "field 'xqjs'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.tvDescZxms = Utils.findRequiredViewAsType(source, R.id.desc_zxms, "field 'tvDescZxms'", TextView.class);
    target.tvDescJtcx = Utils.findRequiredViewAsType(source, R.id.desc_jtcx, "field 'tvDescJtcx'", TextView.class);
    target.tvDescHxmd = Utils.findRequiredViewAsType(source, R.id.desc_hxmd, "field 'tvDescHxmd'", TextView.class);
    target.tvDescZbpt = Utils.findRequiredViewAsType(source, R.id.desc_zbpt, "field 'tvDescZbpt'", TextView.class);
    target.tvDescXqjs = Utils.findRequiredViewAsType(source, R.id.desc_xqjs, "field 'tvDescXqjs'", TextView.class);
    target.tvDescReason = Utils.findRequiredViewAsType(source, R.id.desc_reason, "field 'tvDescReason'", TextView.class);
    // Bound only for its click: the activity gets no field for this view, so viewTvReserve is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_reserve, "method 'onViewClicked'");
    viewTvReserve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like tv_reserve, tell, layout_wc and see_all are bound only for clicks and are reached later
    // only through their fields here.
    view = Utils.findRequiredView(source, R.id.tell, "method 'onViewClicked'");
    viewTell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wc, "method 'onViewClicked'");
    viewLayoutWc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all, "method 'onViewClicked'");
    viewSeeAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopSellDetailActivity target = this.target;
    // The first unbind nulls target, so a second call fails here rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above also catches an unbind that fails
    // partway through.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be freed even if the activity object
    // lives on; any later use of these fields inside the activity sees null.
    target.banner = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.layoutMark = null;
    target.xq = null;
    target.tvTotalPrice = null;
    target.tvPrice = null;
    target.tvArea = null;
    target.zx = null;
    target.name = null;
    target.imgAvatar = null;
    target.tvRegion = null;
    target.tvShop = null;
    target.layoutAgent = null;
    target.enlistCount = null;
    target.collectionCount = null;
    target.hits = null;
    target.zxms = null;
    target.jtcx = null;
    target.hxmd = null;
    target.zbpt = null;
    target.layoutFav = null;
    target.layoutBottom = null;
    target.imgFav = null;
    target.scrollView = null;
    target.imgBack = null;
    target.btnMore = null;
    target.tcw = null;
    target.years = null;
    target.addr = null;
    target.layoutNews = null;
    target.layoutDesc = null;
    target.layoutParams = null;
    target.mapView = null;
    target.layoutMap = null;
    target.recyclerViewComm = null;
    target.layoutComment = null;
    target.imgShare = null;
    target.xqjs = null;
    target.reason = null;
    target.tvDescZxms = null;
    target.tvDescJtcx = null;
    target.tvDescHxmd = null;
    target.tvDescZbpt = null;
    target.tvDescXqjs = null;
    target.tvDescReason = null;

    // Each listener is an anonymous class that captures the final target, so removing it breaks
    // the link from the view back to the activity.
    viewLayoutAgent.setOnClickListener(null);
    viewLayoutAgent = null;
    viewLayoutFav.setOnClickListener(null);
    viewLayoutFav = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewTvReserve.setOnClickListener(null);
    viewTvReserve = null;
    viewTell.setOnClickListener(null);
    viewTell = null;
    viewLayoutWc.setOnClickListener(null);
    viewLayoutWc = null;
    viewSeeAll.setOnClickListener(null);
    viewSeeAll = null;
  }
}
