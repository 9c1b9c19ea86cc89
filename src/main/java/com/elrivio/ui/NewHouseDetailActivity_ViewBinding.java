/*
 * Connects NewHouseDetailActivity's annotated fields to views in its layout and routes clicks to
 * its onViewClicked method. The constructor looks up every view by id under a source view and
 * assigns it to the matching field. Utils reports a message naming the field when a required view
 * is missing or has the wrong type. It attaches debouncing click listeners to the five clickable
 * views and keeps references to them. unbind reverses all of this: it nulls the fields, detaches
 * the listeners and refuses to run twice.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.view.ObservableScrollView;
import com.youth.banner.Banner;

public class NewHouseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings have already been released.
   */
  private NewHouseDetailActivity target;

  /**
   * Clickable views are kept separately so that unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View layoutFavView;
  private View tvReserveView;
  private View btnMoreView;
  private View imgShareWhiteView;
  private View imgShareBlackView;

  public NewHouseDetailActivity_ViewBinding(NewHouseDetailActivity target) {
    // Looks views up under the window's decor view, so setContentView must have been called before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public NewHouseDetailActivity_ViewBinding(final NewHouseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.layoutMark = Utils.findRequiredViewAsType(source, R.id.layout_mark, "field 'layoutMark'", FlexboxLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvDev = Utils.findRequiredViewAsType(source, R.id.tv_dev, "field 'tvDev'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvProp = Utils.findRequiredViewAsType(source, R.id.tv_prop, "field 'tvProp'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'tvInfo'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, because the uncast view is
    // also kept and given a listener.
    view = Utils.findRequiredView(source, R.id.layout_fav, "field 'layoutFav' and method 'onViewClicked'");
    target.layoutFav = Utils.castView(view, R.id.layout_fav, "field 'layoutFav'", LinearLayout.class);
    layoutFavView = view;
    // The debouncing listener drops further clicks that arrive before the current click has been
    // handled, so double taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutDescTitle = Utils.findRequiredViewAsType(source, R.id.layout_desc_title, "field 'layoutDescTitle'", LinearLayout.class);
    target.layoutDesc = Utils.findRequiredViewAsType(source, R.id.layout_desc, "field 'layoutDesc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reserve, "field 'tvReserve' and method 'onViewClicked'");
    target.tvReserve = Utils.castView(view, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
    tvReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFav = Utils.findRequiredViewAsType(source, R.id.img_fav, "field 'imgFav'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", TextView.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.layoutParams = Utils.findRequiredViewAsType(source, R.id.layout_params, "field 'layoutParams'", RelativeLayout.class);
    // Stored as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.layoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'layoutMap'", LinearLayout.class);
    // Both share icons forward to onViewClicked just like the other clickable views.
    view = Utils.findRequiredView(source, R.id.img_share_white, "field 'imgShareWhite' and method 'onViewClicked'");
    target.imgShareWhite = Utils.castView(view, R.id.img_share_white, "field 'imgShareWhite'", ImageView.class);
    imgShareWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share_black, "field 'imgShareBlack' and method 'onViewClicked'");
    target.imgShareBlack = Utils.castView(view, R.id.img_share_black, "field 'imgShareBlack'", ImageView.class);
    imgShareBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared first, so a second unbind call hits
    // the null check and throws.
    NewHouseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.banner = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.layoutMark = null;
    target.tvPrice = null;
    target.tvAddr = null;
    target.tvDev = null;
    target.tvCompany = null;
    target.tvType = null;
    target.tvProp = null;
    target.tvInfo = null;
    target.layoutFav = null;
    target.layoutBottom = null;
    target.layoutDescTitle = null;
    target.layoutDesc = null;
    target.tvReserve = null;
    target.imgFav = null;
    target.btnMore = null;
    target.imgBack = null;
    target.scrollView = null;
    target.layoutParams = null;
    target.line = null;
    target.mapView = null;
    target.layoutMap = null;
    target.imgShareWhite = null;
    target.imgShareBlack = null;

    // Listeners are removed so that the retained views no longer reference the target through
    // their anonymous callbacks.
    layoutFavView.setOnClickListener(null);
    layoutFavView = null;
    tvReserveView.setOnClickListener(null);
    tvReserveView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    imgShareWhiteView.setOnClickListener(null);
    imgShareWhiteView = null;
    imgShareBlackView.setOnClickListener(null);
    imgShareBlackView = null;
  }
}
