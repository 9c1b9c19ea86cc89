/*
 * Connects the activity's fields to views in its layout and routes btn_more clicks to
 * onViewClicked, matching the @BindView and @OnClick annotations in the activity;
 * ButterKnife.bind(this) builds it with the window's decor view as the lookup root. Every field is
 * looked up as required, so a view missing from the layout fails at bind time instead of leaving a
 * null field. unbind reverses the work by nulling every field and detaching the click listener,
 * and a second call throws.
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

public class MyShopSellDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MyShopSellDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View btnMoreView;

  public MyShopSellDetailActivity_ViewBinding(MyShopSellDetailActivity target) {
    // Uses the activity's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MyShopSellDetailActivity_ViewBinding(final MyShopSellDetailActivity target, View source) {
    this.target = target;

    // Each lookup both finds the view and casts it to the field's type; the quoted field name only
    // appears in the error raised when the id is missing or the type is wrong.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutMark = Utils.findRequiredViewAsType(source, R.id.layout_mark, "field 'layoutMark'", FlexboxLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'tvArea'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.layoutParams = Utils.findRequiredViewAsType(source, R.id.layout_params, "field 'layoutParams'", RelativeLayout.class);
    target.tvZx = Utils.findRequiredViewAsType(source, R.id.tv_zx, "field 'tvZx'", TextView.class);
    target.tvInnerArea = Utils.findRequiredViewAsType(source, R.id.tv_inner_area, "field 'tvInnerArea'", TextView.class);
    target.tvXq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tvXq'", TextView.class);
    target.tvElevator = Utils.findRequiredViewAsType(source, R.id.tv_elevator, "field 'tvElevator'", TextView.class);
    target.tvChaoxiang = Utils.findRequiredViewAsType(source, R.id.tv_chaoxiang, "field 'tvChaoxiang'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.tvFangNum = Utils.findRequiredViewAsType(source, R.id.tv_fang_num, "field 'tvFangNum'", TextView.class);
    target.tvFangType = Utils.findRequiredViewAsType(source, R.id.tv_fang_type, "field 'tvFangType'", TextView.class);
    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
    target.tvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'tvCardTime'", TextView.class);
    target.tvMortgage = Utils.findRequiredViewAsType(source, R.id.tv_mortgage, "field 'tvMortgage'", TextView.class);
    target.tvPropStatus = Utils.findRequiredViewAsType(source, R.id.tv_prop_status, "field 'tvPropStatus'", TextView.class);
    target.tvNature = Utils.findRequiredViewAsType(source, R.id.tv_nature, "field 'tvNature'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tv_house_num, "field 'tvHouseNum'", TextView.class);
    target.tvLookType = Utils.findRequiredViewAsType(source, R.id.tv_look_type, "field 'tvLookType'", TextView.class);
    target.tvHx = Utils.findRequiredViewAsType(source, R.id.tv_hx, "field 'tvHx'", TextView.class);
    // Required as well, so a layout without btn_more fails at bind time rather than on the first
    // click.
    View view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    btnMoreView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyShopSellDetailActivity target = this.target;
    // Throws on a second call because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the activity instance is no longer held by this binder.
    this.target = null;

    target.scrollView = null;
    target.imgBack = null;
    target.toolbar = null;
    target.layoutMark = null;
    target.tvTitle = null;
    target.totalPrice = null;
    target.price = null;
    target.tvArea = null;
    target.banner = null;
    target.layoutParams = null;
    target.tvZx = null;
    target.tvInnerArea = null;
    target.tvXq = null;
    target.tvElevator = null;
    target.tvChaoxiang = null;
    target.tvUnit = null;
    target.tvFloor = null;
    target.tvFangNum = null;
    target.tvFangType = null;
    target.tvYears = null;
    target.tvCardTime = null;
    target.tvMortgage = null;
    target.tvPropStatus = null;
    target.tvNature = null;
    target.tvUse = null;
    target.tvTime = null;
    target.tvAddr = null;
    target.tvHouseNum = null;
    target.tvLookType = null;
    target.tvHx = null;

    // Removing the listener drops the anonymous class's reference to target, which would otherwise
    // keep the activity reachable from the view.
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
