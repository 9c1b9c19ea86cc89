/*
 * Binds the views of a MyUpSellActivity layout. Each required view is looked up by id under a root
 * view, cast to its declared type and stored on a field of the activity. Thirteen views also get a
 * debouncing click listener that passes the tapped view to target.onViewClicked, and each of those
 * views is kept in a private field. The binding stays live until unbind clears the activity's
 * fields and removes those listeners, which can happen only once per instance.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.elrivio.view.ClearEditText;
import com.elrivio.view.EditTextWithScrollView;

public class MyUpSellActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the binding as already cleared.
   */
  private MyUpSellActivity target;

  /**
   * Each *ClickView field keeps the view that received a listener so unbind can detach it. For
   * back and release it is the only reference, because no activity field is bound for them.
   */
  private View cancleClickView;

  private View fangClickView;

  private View tingClickView;

  private View weiClickView;

  private View chuClickView;

  private View yangClickView;

  private View orientedClickView;

  private View typeClickView;

  private View natureClickView;

  private View elevatorClickView;

  private View saveClickView;

  private View backClickView;

  private View releaseClickView;

  /**
   * Uses the window's decor view as the lookup root, so every id anywhere in the activity's
   * content is reachable. The content view must already be set, or the required lookups below
   * fail.
   */
  public MyUpSellActivity_ViewBinding(MyUpSellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in this order, and the first missing id or wrong type throws from Utils with the
   * quoted description in the message. Fields assigned before the failure stay assigned on the
   * activity.
   */
  public MyUpSellActivity_ViewBinding(final MyUpSellActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewMark = Utils.findRequiredViewAsType(source, R.id.recyclerView_mark, "field 'recyclerViewMark'", RecyclerView.class);
    target.layoutPay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'layoutPay'", RelativeLayout.class);
    target.mark8 = Utils.findRequiredViewAsType(source, R.id.mark8, "field 'mark8'", TextView.class);
    target.mark9 = Utils.findRequiredViewAsType(source, R.id.mark9, "field 'mark9'", TextView.class);
    target.etPriceOne = Utils.findRequiredViewAsType(source, R.id.et_price_one, "field 'etPriceOne'", ClearEditText.class);
    target.etPriceTwo = Utils.findRequiredViewAsType(source, R.id.et_price_two, "field 'etPriceTwo'", ClearEditText.class);
    target.tvPriceOne = Utils.findRequiredViewAsType(source, R.id.tv_price_one, "field 'tvPriceOne'", TextView.class);
    target.tvPriceTwo = Utils.findRequiredViewAsType(source, R.id.tv_price_two, "field 'tvPriceTwo'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    View view;
    // A view that is both a field and a click source is fetched once with findRequiredView and
    // then cast, so the field and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    cancleClickView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one's
    // re-enable has been posted back on the main thread, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method with the clicked view, so the activity must
        // tell the sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", ClearEditText.class);
    target.etProp = Utils.findRequiredViewAsType(source, R.id.et_prop, "field 'etProp'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fang, "field 'tvFang' and method 'onViewClicked'");
    target.tvFang = Utils.castView(view, R.id.tv_fang, "field 'tvFang'", TextView.class);
    fangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ting, "field 'tvTing' and method 'onViewClicked'");
    target.tvTing = Utils.castView(view, R.id.tv_ting, "field 'tvTing'", TextView.class);
    tingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wei, "field 'tvWei' and method 'onViewClicked'");
    target.tvWei = Utils.castView(view, R.id.tv_wei, "field 'tvWei'", TextView.class);
    weiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chu, "field 'tvChu' and method 'onViewClicked'");
    target.tvChu = Utils.castView(view, R.id.tv_chu, "field 'tvChu'", TextView.class);
    chuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yang, "field 'tvYang' and method 'onViewClicked'");
    target.tvYang = Utils.castView(view, R.id.tv_yang, "field 'tvYang'", TextView.class);
    yangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOutArea = Utils.findRequiredViewAsType(source, R.id.et_out_area, "field 'etOutArea'", ClearEditText.class);
    target.etInnerArea = Utils.findRequiredViewAsType(source, R.id.et_inner_area, "field 'etInnerArea'", ClearEditText.class);
    target.etPay = Utils.findRequiredViewAsType(source, R.id.et_pay, "field 'etPay'", ClearEditText.class);
    target.etRent = Utils.findRequiredViewAsType(source, R.id.et_rent, "field 'etRent'", ClearEditText.class);
    target.etFangNum = Utils.findRequiredViewAsType(source, R.id.et_fang_num, "field 'etFangNum'", ClearEditText.class);
    target.etYears = Utils.findRequiredViewAsType(source, R.id.et_years, "field 'etYears'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_oriented, "field 'tvOriented' and method 'onViewClicked'");
    target.tvOriented = Utils.castView(view, R.id.tv_oriented, "field 'tvOriented'", TextView.class);
    orientedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nature, "field 'tvNature' and method 'onViewClicked'");
    target.tvNature = Utils.castView(view, R.id.tv_nature, "field 'tvNature'", TextView.class);
    natureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUse = Utils.findRequiredViewAsType(source, R.id.et_use, "field 'etUse'", ClearEditText.class);
    target.etDeco = Utils.findRequiredViewAsType(source, R.id.et_deco, "field 'etDeco'", ClearEditText.class);
    target.etStartDate = Utils.findRequiredViewAsType(source, R.id.et_start_date, "field 'etStartDate'", ClearEditText.class);
    target.etEndDate = Utils.findRequiredViewAsType(source, R.id.et_end_date, "field 'etEndDate'", ClearEditText.class);
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", ClearEditText.class);
    target.etTotalFloor = Utils.findRequiredViewAsType(source, R.id.et_total_floor, "field 'etTotalFloor'", ClearEditText.class);
    target.etTent = Utils.findRequiredViewAsType(source, R.id.et_tent, "field 'etTent'", ClearEditText.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", ClearEditText.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", ClearEditText.class);
    target.layoutXqHx = Utils.findRequiredViewAsType(source, R.id.layout_xq_hx, "field 'layoutXqHx'", RelativeLayout.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditTextWithScrollView.class);
    target.etTravel = Utils.findRequiredViewAsType(source, R.id.et_travel, "field 'etTravel'", EditTextWithScrollView.class);
    target.etCore = Utils.findRequiredViewAsType(source, R.id.et_core, "field 'etCore'", EditTextWithScrollView.class);
    target.etSurround = Utils.findRequiredViewAsType(source, R.id.et_surround, "field 'etSurround'", EditTextWithScrollView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etCardTime = Utils.findRequiredViewAsType(source, R.id.et_card_time, "field 'etCardTime'", ClearEditText.class);
    target.etMortgage = Utils.findRequiredViewAsType(source, R.id.et_mortgage, "field 'etMortgage'", ClearEditText.class);
    target.etPropNow = Utils.findRequiredViewAsType(source, R.id.et_prop_now, "field 'etPropNow'", ClearEditText.class);
    target.etLookType = Utils.findRequiredViewAsType(source, R.id.et_look_type, "field 'etLookType'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_elevator, "field 'tvElevator' and method 'onViewClicked'");
    target.tvElevator = Utils.castView(view, R.id.tv_elevator, "field 'tvElevator'", TextView.class);
    elevatorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFangType = Utils.findRequiredViewAsType(source, R.id.et_fang_type, "field 'etFangType'", ClearEditText.class);
    // The ids mark200 and mark201 are stored in tvMarkIntroduce and tvMarkReason. Only the field
    // name appears in the error text, so a lookup failure names the field, not the id.
    target.tvMarkIntroduce = Utils.findRequiredViewAsType(source, R.id.mark200, "field 'tvMarkIntroduce'", TextView.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditTextWithScrollView.class);
    target.tvMarkReason = Utils.findRequiredViewAsType(source, R.id.mark201, "field 'tvMarkReason'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditTextWithScrollView.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    // The Toolbar field is filled from the layout_title id. A view with that id that is not a
    // Toolbar throws a cast error here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only. The description string names just the method, and nothing is written
    // to the activity.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onViewClicked'");
    releaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be nulled first. Later lines still reach the activity through
    // the copy, and a repeated call sees null.
    MyUpSellActivity target = this.target;
    // A second unbind on the same instance throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each bound field drops the activity's references to views of a layout that is being
    // torn down.
    target.recyclerView = null;
    target.recyclerViewMark = null;
    target.layoutPay = null;
    target.mark8 = null;
    target.mark9 = null;
    target.etPriceOne = null;
    target.etPriceTwo = null;
    target.tvPriceOne = null;
    target.tvPriceTwo = null;
    target.etSearch = null;
    target.tvCancle = null;
    target.etTitle = null;
    target.etProp = null;
    target.tvFang = null;
    target.tvTing = null;
    target.tvWei = null;
    target.tvChu = null;
    target.tvYang = null;
    target.etOutArea = null;
    target.etInnerArea = null;
    target.etPay = null;
    target.etRent = null;
    target.etFangNum = null;
    target.etYears = null;
    target.tvOriented = null;
    target.tvType = null;
    target.tvNature = null;
    target.etUse = null;
    target.etDeco = null;
    target.etStartDate = null;
    target.etEndDate = null;
    target.etFloor = null;
    target.etTotalFloor = null;
    target.etTent = null;
    target.etUnit = null;
    target.etAddr = null;
    target.layoutXqHx = null;
    target.etDesc = null;
    target.etTravel = null;
    target.etCore = null;
    target.etSurround = null;
    target.etName = null;
    target.etCardTime = null;
    target.etMortgage = null;
    target.etPropNow = null;
    target.etLookType = null;
    target.tvElevator = null;
    target.etFangType = null;
    target.tvMarkIntroduce = null;
    target.etIntroduce = null;
    target.tvMarkReason = null;
    target.etReason = null;
    target.layoutSearch = null;
    target.toolbar = null;
    target.tvSave = null;

    // The anonymous listeners capture the activity, so leaving them on the views would keep it
    // reachable from the view tree. Each listener is removed before its view reference is cleared.
    cancleClickView.setOnClickListener(null);
    cancleClickView = null;
    fangClickView.setOnClickListener(null);
    fangClickView = null;
    tingClickView.setOnClickListener(null);
    tingClickView = null;
    weiClickView.setOnClickListener(null);
    weiClickView = null;
    chuClickView.setOnClickListener(null);
    chuClickView = null;
    yangClickView.setOnClickListener(null);
    yangClickView = null;
    orientedClickView.setOnClickListener(null);
    orientedClickView = null;
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    natureClickView.setOnClickListener(null);
    natureClickView = null;
    elevatorClickView.setOnClickListener(null);
    elevatorClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    releaseClickView.setOnClickListener(null);
    releaseClickView = null;
  }
}
