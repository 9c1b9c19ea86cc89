/*
 * Connects the views of the rent-detail activity's layout to the activity's fields and sends
 * clicks on seven of them to its onViewClicked method. The constructor looks up each id under a
 * root view and writes the result straight into the activity. The required lookups throw if a view
 * is missing or has the wrong type. Views that get a click listener are also kept in fields of
 * this class, so that unbind can detach the listeners later. unbind clears everything and may run
 * only once; a second call throws.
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

public class BuildRentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared, which
   * unbind checks first.
   */
  private BuildRentDetailActivity target;

  /**
   * This field and the six below it exist only so that unbind can remove the click listener from
   * the same view instance it was set on.
   */
  private View layoutAgentView;

  private View layoutFavView;

  private View imgShareView;

  private View tvReserveView;

  private View tellView;

  private View layoutWcView;

  private View seeAllView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has called
   * setContentView; otherwise no ids are found and the first required lookup throws.
   */
  public BuildRentDetailActivity_ViewBinding(BuildRentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required, so a layout without one of these ids fails at bind time instead
   * of leaving a null field.
   */
  public BuildRentDetailActivity_ViewBinding(final BuildRentDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener; it is reassigned before each use.
    View view;
    // The quoted description is used only in the exception message when the id is missing or the
    // view cannot be cast.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.layoutMark = Utils.findRequiredViewAsType(source, R.id.layout_mark, "field 'layoutMark'", FlexboxLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.rentPay = Utils.findRequiredViewAsType(source, R.id.rent_pay, "field 'rentPay'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'tvArea'", TextView.class);
    target.zx = Utils.findRequiredViewAsType(source, R.id.zx, "field 'zx'", TextView.class);
    target.xq = Utils.findRequiredViewAsType(source, R.id.xq, "field 'xq'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.layout_agent, "field 'layoutAgent' and method 'onViewClicked'");
    target.layoutAgent = Utils.castView(view, R.id.layout_agent, "field 'layoutAgent'", RelativeLayout.class);
    layoutAgentView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners and
    // re-enables it in a posted runnable, so a second click before that runnable runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target calls the same handler, so the activity has to tell them apart by
        // view id.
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
    layoutFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only; the activity has no field for this view, so only the listener
    // holder is kept.
    view = Utils.findRequiredView(source, R.id.tv_reserve, "method 'onViewClicked'");
    tvReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tell, "method 'onViewClicked'");
    tellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like tv_reserve and tell, this view exists here only as a click target, and its holder field
    // is the only reference to it.
    view = Utils.findRequiredView(source, R.id.layout_wc, "method 'onViewClicked'");
    layoutWcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all, "method 'onViewClicked'");
    seeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called once, typically when the activity is destroyed; afterwards every bound field of
   * the activity is null.
   */
  @Override
  public void unbind() {
    BuildRentDetailActivity target = this.target;
    // Catches a double unbind, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are reset, so the guard above also rejects calls
    // made after a partial failure.
    this.target = null;

    // Nulling the fields means the activity no longer refers to these views after unbind.
    target.banner = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.layoutMark = null;
    target.tvPrice = null;
    target.rentPay = null;
    target.tvArea = null;
    target.zx = null;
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

    // The anonymous listeners capture target, so they are removed before each holder is dropped;
    // otherwise the views would keep calling into the activity.
    layoutAgentView.setOnClickListener(null);
    layoutAgentView = null;
    layoutFavView.setOnClickListener(null);
    layoutFavView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    tvReserveView.setOnClickListener(null);
    tvReserveView = null;
    tellView.setOnClickListener(null);
    tellView = null;
    layoutWcView.setOnClickListener(null);
    layoutWcView = null;
    seeAllView.setOnClickListener(null);
    seeAllView = null;
  }
}
