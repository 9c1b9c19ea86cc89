/*
 * Connects MyBuildRentDetailActivity's annotated fields to the views in its layout and sends
 * clicks on the more button to onViewClicked. The constructor looks each view up by id under
 * source, which defaults to the window's decor view, and assigns it to the matching field of
 * target. unbind reverses this by nulling those fields and detaching the click listener.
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

public class MyBuildRentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also marks these bindings as released.
   */
  private MyBuildRentDetailActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View btnMoreView;

  public MyBuildRentDetailActivity_ViewBinding(MyBuildRentDetailActivity target) {
    // The decor view is the root of the whole window, so this form only finds the views once the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public MyBuildRentDetailActivity_ViewBinding(final MyBuildRentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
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
    // Looked up once as a plain View because it serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", TextView.class);
    btnMoreView = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a double tap
    // does not open the next screen twice.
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
    MyBuildRentDetailActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
