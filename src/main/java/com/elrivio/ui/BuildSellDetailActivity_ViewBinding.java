/*
 * Binds the views and click handlers of a BuildSellDetailActivity layout and later releases them.
 * The constructor looks up each view id under a root view, assigns the typed views to the
 * activity's fields and attaches debounced click listeners. Seven of those views forward every
 * click to the activity's single onViewClicked(View) method. unbind reverses the work: it nulls
 * the activity's fields and detaches the listeners. unbind may run only once per binding.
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
 * Implements Unbinder so the owner can keep this object and call unbind when its views go away.
 */
public class BuildSellDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private BuildSellDetailActivity target;

  /**
   * The seven views that get click listeners are kept here only so unbind can detach those
   * listeners again.
   */
  private View layoutAgentClickView;
  private View layoutFavClickView;
  private View imgShareClickView;
  private View tvReserveClickView;
  private View tellClickView;
  private View layoutWcClickView;
  private View seeAllClickView;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's content
   * is found; the content view must be set before this runs.
   */
  public BuildSellDetailActivity_ViewBinding(BuildSellDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings only appear in the exception ButterKnife throws when an id is missing
   * from the layout or the view has an unexpected type, so any required view absent from the
   * layout fails binding at once.
   */
  public BuildSellDetailActivity_ViewBinding(final BuildSellDetailActivity target, View source) {
    this.target = target;

    // Reused scratch variable for views that need both a field and a click listener, or only a
    // listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.layoutMark = Utils.findRequiredViewAsType(source, R.id.layout_mark, "field 'layoutMark'", FlexboxLayout.class);
    target.xq = Utils.findRequiredViewAsType(source, R.id.xq, "field 'xq'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'tvArea'", TextView.class);
    target.years = Utils.findRequiredViewAsType(source, R.id.years, "field 'years'", TextView.class);
    target.zx = Utils.findRequiredViewAsType(source, R.id.zx, "field 'zx'", TextView.class);
    target.tcw = Utils.findRequiredViewAsType(source, R.id.tcw, "field 'tcw'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'tvAddr'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    // The view is first looked up untyped so the same instance can be cast into the field and also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.layout_agent, "field 'layoutAgent' and method 'onViewClicked'");
    target.layoutAgent = Utils.castView(view, R.id.layout_agent, "field 'layoutAgent'", RelativeLayout.class);
    layoutAgentClickView = view;
    // DebouncingOnClickListener drops quick repeat clicks before calling doClick, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so one handler method in the activity serves all seven
        // clickable views.
        target.onViewClicked(v);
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
    layoutFavClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.imgFav = Utils.findRequiredViewAsType(source, R.id.img_fav, "field 'imgFav'", ImageView.class);
    target.layoutNews = Utils.findRequiredViewAsType(source, R.id.layout_news, "field 'layoutNews'", LinearLayout.class);
    target.layoutDesc = Utils.findRequiredViewAsType(source, R.id.layout_desc, "field 'layoutDesc'", RelativeLayout.class);
    target.layoutParams = Utils.findRequiredViewAsType(source, R.id.layout_params, "field 'layoutParams'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.layoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'layoutMap'", LinearLayout.class);
    target.recyclerViewComm = Utils.findRequiredViewAsType(source, R.id.recyclerViewComm, "field 'recyclerViewComm'", RecyclerView.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    // These four ids are bound for clicks only; the activity has no field for them, so their
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_reserve, "method 'onViewClicked'");
    tvReserveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tell, "method 'onViewClicked'");
    tellClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wc, "method 'onViewClicked'");
    layoutWcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all, "method 'onViewClicked'");
    seeAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target is already null by then.
   */
  @Override
  public void unbind() {
    BuildSellDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later call fails the null check above instead of
    // repeating the work.
    this.target = null;

    // Nulling every bound field stops the activity from holding views that are no longer in use;
    // code that reads these fields after unbind gets null.
    target.banner = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.layoutMark = null;
    target.xq = null;
    target.tvTotalPrice = null;
    target.tvPrice = null;
    target.tvArea = null;
    target.years = null;
    target.zx = null;
    target.tcw = null;
    target.tvAddr = null;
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
    target.scrollView = null;
    target.imgBack = null;
    target.layoutBottom = null;
    target.imgFav = null;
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

    // The anonymous listeners capture the activity, so they are removed from each view before the
    // view references are dropped.
    layoutAgentClickView.setOnClickListener(null);
    layoutAgentClickView = null;
    layoutFavClickView.setOnClickListener(null);
    layoutFavClickView = null;
    imgShareClickView.setOnClickListener(null);
    imgShareClickView = null;
    tvReserveClickView.setOnClickListener(null);
    tvReserveClickView = null;
    tellClickView.setOnClickListener(null);
    tellClickView = null;
    layoutWcClickView.setOnClickListener(null);
    layoutWcClickView = null;
    seeAllClickView.setOnClickListener(null);
    seeAllClickView = null;
  }
}
