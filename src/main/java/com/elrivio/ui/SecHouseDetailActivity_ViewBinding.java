/*
 * Binds the views of SecHouseDetailActivity's layout to the activity's fields and wires eight
 * clickable views to its single onViewClicked handler; unbind later undoes both. The two-argument
 * constructor does every lookup under a given root view, and the one-argument form passes the
 * window's decor view as that root. Each clickable view is also kept in a field of this binder, so
 * unbind can detach its listener after the activity's fields are nulled. The constructor runs
 * once, and unbind may run only once after it.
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

public class SecHouseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and a null value marks the
   * bindings as cleared.
   */
  private SecHouseDetailActivity target;

  /**
   * Views that received a click listener, kept so unbind can remove those listeners; three of them
   * (tv_reserve, layout_wc, see_all) have no field on the activity, so only these references reach
   * them.
   */
  private View layoutAgentView;
  private View layoutFavView;
  private View tellView;
  private View btnMoreView;
  private View imgShareView;
  private View tvReserveView;
  private View layoutWcView;
  private View seeAllView;

  /**
   * Looks up ids under the whole window, so the activity must already have set its content view;
   * otherwise every required lookup fails.
   */
  public SecHouseDetailActivity_ViewBinding(SecHouseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws IllegalStateException, with the quoted field
   * description in its message, if the id is not under source or the view is of another class. A
   * layout change that drops or retypes any of these ids therefore fails here at bind time.
   */
  public SecHouseDetailActivity_ViewBinding(final SecHouseDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw lookup result is needed both to cast into the
    // activity's field and to attach the listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.layoutMark = Utils.findRequiredViewAsType(source, R.id.layout_mark, "field 'layoutMark'", FlexboxLayout.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.xq = Utils.findRequiredViewAsType(source, R.id.xq, "field 'xq'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.zx = Utils.findRequiredViewAsType(source, R.id.zx, "field 'zx'", TextView.class);
    target.hx = Utils.findRequiredViewAsType(source, R.id.hx, "field 'hx'", TextView.class);
    target.tvElevator = Utils.findRequiredViewAsType(source, R.id.tv_elevator, "field 'tvElevator'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    // Clickable views are found first as a plain View and then cast, so a missing id reports both
    // the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.layout_agent, "field 'layoutAgent' and method 'onViewClicked'");
    target.layoutAgent = Utils.castView(view, R.id.layout_agent, "field 'layoutAgent'", RelativeLayout.class);
    layoutAgentView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until a posted re-enable
    // step has run on the main thread, so a quick double tap reaches onViewClicked once. Every
    // clickable view in this binder calls the same onViewClicked and passes the clicked view v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // The field is typed as ObservableScrollView, so the layout must use that class for this id or
    // the cast fails.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgFav = Utils.findRequiredViewAsType(source, R.id.img_fav, "field 'imgFav'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_fav, "field 'layoutFav' and method 'onViewClicked'");
    target.layoutFav = Utils.castView(view, R.id.layout_fav, "field 'layoutFav'", LinearLayout.class);
    layoutFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tell, "field 'tell' and method 'onViewClicked'");
    target.tell = Utils.castView(view, R.id.tell, "field 'tell'", TextView.class);
    tellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutNews = Utils.findRequiredViewAsType(source, R.id.layout_news, "field 'layoutNews'", LinearLayout.class);
    target.layoutDesc = Utils.findRequiredViewAsType(source, R.id.layout_desc, "field 'layoutDesc'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", TextView.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // Bound only for its click listener: the description names just the method because the
    // activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_reserve, "method 'onViewClicked'");
    tvReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like tv_reserve, only the local reference keeps this view so that unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_wc, "method 'onViewClicked'");
    layoutWcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last of the eight clickable views; unbind clears them in the same order they are set up
    // here.
    view = Utils.findRequiredView(source, R.id.see_all, "method 'onViewClicked'");
    seeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reads target into a local and clears this.target before any other work, so a second call
   * throws IllegalStateException instead of nulling everything again.
   */
  @Override
  public void unbind() {
    SecHouseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound field of the activity is null, so activity code that
    // runs after unbind and reads one of them gets a NullPointerException.
    target.banner = null;
    target.tvTitle = null;
    target.layoutMark = null;
    target.totalPrice = null;
    target.price = null;
    target.xq = null;
    target.area = null;
    target.zx = null;
    target.hx = null;
    target.tvElevator = null;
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
    target.scrollView = null;
    target.imgBack = null;
    target.toolbar = null;
    target.imgFav = null;
    target.layoutFav = null;
    target.tell = null;
    target.layoutBottom = null;
    target.layoutNews = null;
    target.layoutDesc = null;
    target.btnMore = null;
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

    // Each anonymous listener captures target, so a listener left in place would keep the activity
    // reachable from its view; removing it and then dropping the stored view releases both
    // references.
    layoutAgentView.setOnClickListener(null);
    layoutAgentView = null;
    layoutFavView.setOnClickListener(null);
    layoutFavView = null;
    tellView.setOnClickListener(null);
    tellView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    tvReserveView.setOnClickListener(null);
    tvReserveView = null;
    layoutWcView.setOnClickListener(null);
    layoutWcView = null;
    seeAllView.setOnClickListener(null);
    seeAllView = null;
  }
}
