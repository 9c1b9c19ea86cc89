/*
 * Binds the rental detail screen's layout to MyRentHouseDetailActivity's @BindView fields and
 * routes taps on the more button to its no-argument onViewClicked(). Views are looked up in the
 * constructor, so the activity's content view must be set first. unbind() nulls every field and
 * detaches the one listener, and it throws if called a second time.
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

public class MyRentHouseDetailActivity_ViewBinding implements Unbinder {
  private MyRentHouseDetailActivity target;

  /**
   * Held only so unbind() can detach the more button's listener.
   */
  private View btnMoreClickable;

  /**
   * Binds against the decor view, which contains the layout that setContentView installed.
   */
  public MyRentHouseDetailActivity_ViewBinding(MyRentHouseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRentHouseDetailActivity_ViewBinding(final MyRentHouseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the error names the
    // field using the quoted description.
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
    // The more button is both a field and a click source, so it is found once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", TextView.class);
    btnMoreClickable = view;
    // The handler ignores the clicked view because onViewClicked takes no argument; debouncing
    // suppresses rapid repeat taps.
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
    MyRentHouseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() fail at the check above.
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

    // Removing the listener drops the anonymous handler, which holds the activity captured in the
    // constructor.
    btnMoreClickable.setOnClickListener(null);
    btnMoreClickable = null;
  }
}
