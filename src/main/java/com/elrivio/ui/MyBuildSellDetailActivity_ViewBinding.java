/*
 * Connects MyBuildSellDetailActivity to its layout. The constructor looks up each view by id,
 * checks its type and stores it in the matching field of the activity, then attaches a click
 * listener to the btn_more view that calls onViewClicked. unbind reverses this by nulling every
 * field and detaching that listener, and it may run only once per binding. The activity reads its
 * view fields only after these lookups, which is why ButterKnife.bind is called right after
 * setContentView.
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

public class MyBuildSellDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private MyBuildSellDetailActivity target;

  /**
   * Keeps the btn_more view so unbind can detach its click listener.
   */
  private View view7f0900b4;

  public MyBuildSellDetailActivity_ViewBinding(MyBuildSellDetailActivity target) {
    // With no source view given, lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public MyBuildSellDetailActivity_ViewBinding(final MyBuildSellDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type, so the layout and the field declarations must match.
    View view;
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
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap runs
    // onViewClicked only once.
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyBuildSellDetailActivity target = this.target;
    // A second call fails instead of silently doing nothing, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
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

    // Removing the listener drops the click handler's reference to target, so the button no longer
    // keeps the activity reachable.
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
  }
}
