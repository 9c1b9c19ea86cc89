/*
 * Connects each annotated field of MyShopRentDetailActivity to the view with the matching id
 * inside a source view, and routes clicks on btn_more to the activity's onViewClicked. The
 * constructor does all lookups at once, so the activity can use its fields right after binding.
 * unbind clears every field and detaches the click listener. unbind works only once, because a
 * second call finds target already null and throws.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.view.ObservableScrollView;
import com.youth.banner.Banner;

public class MyShopRentDetailActivity_ViewBinding implements Unbinder {
  private MyShopRentDetailActivity target;

  private View btnMoreView;

  /**
   * Uses the window's decor view as the source, so ids are looked up across the activity's whole
   * layout.
   */
  public MyShopRentDetailActivity_ViewBinding(MyShopRentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyShopRentDetailActivity_ViewBinding(final MyShopRentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description when the id is missing or the
    // view has another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.layoutMark = Utils.findRequiredViewAsType(source, R.id.layout_mark, "field 'layoutMark'", FlexboxLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tv_house_num, "field 'tvHouseNum'", TextView.class);
    target.tvLookType = Utils.findRequiredViewAsType(source, R.id.tv_look_type, "field 'tvLookType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.rentPay = Utils.findRequiredViewAsType(source, R.id.rent_pay, "field 'rentPay'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'tvArea'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.tvChaoxiang = Utils.findRequiredViewAsType(source, R.id.tv_chaoxiang, "field 'tvChaoxiang'", TextView.class);
    target.tvZx = Utils.findRequiredViewAsType(source, R.id.tv_zx, "field 'tvZx'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvFangNum = Utils.findRequiredViewAsType(source, R.id.tv_fang_num, "field 'tvFangNum'", TextView.class);
    target.tvXqName = Utils.findRequiredViewAsType(source, R.id.tv_xq_name, "field 'tvXqName'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    // btn_more is looked up as a plain View first, because it serves both the field and the click
    // method, then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", TextView.class);
    // Kept in its own field so unbind can still reach the view after target.btnMore has been
    // cleared.
    btnMoreView = view;
    // The debouncing listener drops rapid repeat clicks, so onViewClicked is not started twice by
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutParams = Utils.findRequiredViewAsType(source, R.id.layout_params, "field 'layoutParams'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MyShopRentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw instead of running
    // again.
    this.target = null;

    target.banner = null;
    target.layoutMark = null;
    target.tvTitle = null;
    target.tvHouseNum = null;
    target.tvLookType = null;
    target.tvPrice = null;
    target.rentPay = null;
    target.tvArea = null;
    target.tvFloor = null;
    target.tvChaoxiang = null;
    target.tvZx = null;
    target.tvPayType = null;
    target.tvFangNum = null;
    target.tvXqName = null;
    target.tvAddr = null;
    target.btnMore = null;
    target.layoutParams = null;
    target.scrollView = null;
    target.imgBack = null;
    target.toolbar = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
