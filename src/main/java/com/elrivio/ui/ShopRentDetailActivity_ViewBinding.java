/*
 * Connects a ShopRentDetailActivity to the views of its layout. The constructor finds each
 * required view under a root view, casts it and stores it in a field of the activity. Seven views
 * also get debounced click listeners, and every one of them forwards to target.onViewClicked. This
 * class keeps the target and each of those seven views so that unbind can null the activity's view
 * fields and detach the listeners. unbind can run only once per binding; a second call throws
 * IllegalStateException.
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

public class ShopRentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and the next unbind call
   * checks for that null to throw.
   */
  private ShopRentDetailActivity target;

  /**
   * Each view7f… field keeps one view that got a click listener, so unbind can remove exactly that
   * listener without looking the view up again.
   */
  private View view7f0902e8;

  private View view7f0902a6;

  private View view7f090235;

  private View view7f090288;

  private View view7f0904e1;

  private View view7f0905b3;

  private View view7f09047a;

  public ShopRentDetailActivity_ViewBinding(ShopRentDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window. The
    // activity's content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShopRentDetailActivity_ViewBinding(final ShopRentDetailActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    // The quoted text only goes into the exception message when the id is missing from source or
    // the view has another type; binding stops at the first such view.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.layoutMark = Utils.findRequiredViewAsType(source, R.id.layout_mark, "field 'layoutMark'", FlexboxLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'tvArea'", TextView.class);
    target.zx = Utils.findRequiredViewAsType(source, R.id.zx, "field 'zx'", TextView.class);
    target.tvXq = Utils.findRequiredViewAsType(source, R.id.xq, "field 'tvXq'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    // Views that are both a field and a click target are found once and then cast. The field and
    // the listener therefore share the same object, which is also stored for unbind.
    view = Utils.findRequiredView(source, R.id.layout_agent, "field 'layoutAgent' and method 'onViewClicked'");
    target.layoutAgent = Utils.castView(view, R.id.layout_agent, "field 'layoutAgent'", RelativeLayout.class);
    view7f090288 = view;
    // ButterKnife's debouncing listener ignores a click that follows another before the re-enable
    // it posted to the main thread has run. This guards against double taps firing the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method with the clicked view, so the activity has to
        // tell them apart by v.getId().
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
    target.rentPay = Utils.findRequiredViewAsType(source, R.id.rent_pay, "field 'rentPay'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFav = Utils.findRequiredViewAsType(source, R.id.img_fav, "field 'imgFav'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_fav, "field 'layoutFav' and method 'onViewClicked'");
    target.layoutFav = Utils.castView(view, R.id.layout_fav, "field 'layoutFav'", LinearLayout.class);
    view7f0902a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reserve, "field 'tvReserve' and method 'onViewClicked'");
    target.tvReserve = Utils.castView(view, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
    view7f0905b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    view = Utils.findRequiredView(source, R.id.tell, "field 'tell' and method 'onViewClicked'");
    target.tell = Utils.castView(view, R.id.tell, "field 'tell'", TextView.class);
    view7f0904e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutNews = Utils.findRequiredViewAsType(source, R.id.layout_news, "field 'layoutNews'", LinearLayout.class);
    target.layoutDesc = Utils.findRequiredViewAsType(source, R.id.layout_desc, "field 'layoutDesc'", RelativeLayout.class);
    target.layoutParams = Utils.findRequiredViewAsType(source, R.id.layout_params, "field 'layoutParams'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.layoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'layoutMap'", LinearLayout.class);
    target.recyclerViewComm = Utils.findRequiredViewAsType(source, R.id.recyclerViewComm, "field 'recyclerViewComm'", RecyclerView.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    view7f090235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layout_wc and see_all have no field in the activity; they are looked up only to attach a
    // listener, which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.layout_wc, "method 'onViewClicked'");
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all, "method 'onViewClicked'");
    view7f09047a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of unbind still reaches the
    // activity after this binding has let go of it.
    ShopRentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are all null, so activity code that touches them
    // after unbinding gets a NullPointerException.
    target.banner = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.layoutMark = null;
    target.tvArea = null;
    target.zx = null;
    target.tvXq = null;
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
    target.rentPay = null;
    target.tvPrice = null;
    target.imgBack = null;
    target.imgFav = null;
    target.layoutFav = null;
    target.tvReserve = null;
    target.layoutBottom = null;
    target.scrollView = null;
    target.tell = null;
    target.layoutNews = null;
    target.layoutDesc = null;
    target.layoutParams = null;
    target.mapView = null;
    target.layoutMap = null;
    target.recyclerViewComm = null;
    target.layoutComment = null;
    target.imgShare = null;

    // Listeners are cleared before the references are dropped; otherwise the views would keep
    // their listeners, and through them the activity, after unbind.
    view7f090288.setOnClickListener(null);
    view7f090288 = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
    view7f0905b3.setOnClickListener(null);
    view7f0905b3 = null;
    view7f0904e1.setOnClickListener(null);
    view7f0904e1 = null;
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
    view7f09047a.setOnClickListener(null);
    view7f09047a = null;
  }
}
