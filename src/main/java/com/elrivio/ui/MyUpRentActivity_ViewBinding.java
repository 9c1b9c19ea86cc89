/*
 * Connects the views of a MyUpRentActivity layout to the activity's fields using ButterKnife, and
 * sends taps on twelve of those views to the activity's single onViewClicked method. The
 * constructor looks up each view under a root view by resource id, casts it to the field's type
 * and stores it on the activity. Each clickable view also gets a debouncing listener, and its raw
 * View is kept in a field of this class. unbind may be called only once; afterwards the activity's
 * view fields are null and those listeners are removed.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.CheckBox;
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

public class MyUpRentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and a null value here
   * is what marks the binding as cleared.
   */
  private MyUpRentActivity target;

  /**
   * Raw View for tv_cancle, kept so unbind can remove its click listener. Each View field below
   * plays the same role for one clickable view.
   */
  private View tvCancleView;

  private View tvFangView;

  private View tvTingView;

  private View tvWeiView;

  private View tvChuView;

  private View tvYangView;

  private View tvOrientedView;

  private View tvTypeView;

  private View tvNatureView;

  private View tvSaveView;

  /**
   * layout_back has no field on the activity, so this reference is the only handle unbind has for
   * clearing its listener. tvReleaseView does the same for tv_release.
   */
  private View layoutBackView;

  private View tvReleaseView;

  /**
   * Uses the window's decor view as the search root, so a view anywhere in the activity's window
   * hierarchy can be found. The content view must already be set, or the required lookups below
   * fail.
   */
  public MyUpRentActivity_ViewBinding(MyUpRentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order against source. If an id does not resolve, ButterKnife throws an
   * IllegalStateException whose message includes the quoted description. The fields assigned
   * before that point stay set on the target, and the views after it get no listener. target is
   * final so the anonymous listeners can capture it.
   */
  public MyUpRentActivity_ViewBinding(final MyUpRentActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the untyped View just long enough to cast it, keep
    // it in the matching field and attach the listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast together. If a view has this id but a
    // different class, binding fails here with an IllegalStateException that names the field,
    // instead of a ClassCastException later in the activity.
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
    // Clickable views are fetched untyped first because the same View object is both cast into
    // target.tvCancle and kept as tvCancleView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    // DebouncingOnClickListener forwards a click to doClick only while ButterKnife's shared
    // enabled flag is set. It then clears the flag and re-enables it on a later main-thread post,
    // so a quick second tap, even on another bound view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the tapped view itself, so onViewClicked can tell the twelve
        // sources apart only through v. For example, a tap on tv_fang arrives with v.getId() equal
        // to R.id.tv_fang.
        target.onViewClicked(v);
      }
    });
    // Not every view gets a listener: et_title and et_prop only receive a typed field on the
    // activity and have no click binding here.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", ClearEditText.class);
    target.etProp = Utils.findRequiredViewAsType(source, R.id.et_prop, "field 'etProp'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fang, "field 'tvFang' and method 'onViewClicked'");
    target.tvFang = Utils.castView(view, R.id.tv_fang, "field 'tvFang'", TextView.class);
    tvFangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ting, "field 'tvTing' and method 'onViewClicked'");
    target.tvTing = Utils.castView(view, R.id.tv_ting, "field 'tvTing'", TextView.class);
    tvTingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wei, "field 'tvWei' and method 'onViewClicked'");
    target.tvWei = Utils.castView(view, R.id.tv_wei, "field 'tvWei'", TextView.class);
    tvWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chu, "field 'tvChu' and method 'onViewClicked'");
    target.tvChu = Utils.castView(view, R.id.tv_chu, "field 'tvChu'", TextView.class);
    tvChuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yang, "field 'tvYang' and method 'onViewClicked'");
    target.tvYang = Utils.castView(view, R.id.tv_yang, "field 'tvYang'", TextView.class);
    tvYangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Input fields with no click binding are looked up and cast in one call, and this class keeps
    // no reference to them.
    target.etOutArea = Utils.findRequiredViewAsType(source, R.id.et_out_area, "field 'etOutArea'", ClearEditText.class);
    target.etInnerArea = Utils.findRequiredViewAsType(source, R.id.et_inner_area, "field 'etInnerArea'", ClearEditText.class);
    target.etPay = Utils.findRequiredViewAsType(source, R.id.et_pay, "field 'etPay'", ClearEditText.class);
    target.etRent = Utils.findRequiredViewAsType(source, R.id.et_rent, "field 'etRent'", ClearEditText.class);
    target.etFangNum = Utils.findRequiredViewAsType(source, R.id.et_fang_num, "field 'etFangNum'", ClearEditText.class);
    target.etYears = Utils.findRequiredViewAsType(source, R.id.et_years, "field 'etYears'", ClearEditText.class);
    // tv_oriented, tv_type and tv_nature follow the tv_cancle pattern. Each one's listener is
    // removed later through its own View field.
    view = Utils.findRequiredView(source, R.id.tv_oriented, "field 'tvOriented' and method 'onViewClicked'");
    target.tvOriented = Utils.castView(view, R.id.tv_oriented, "field 'tvOriented'", TextView.class);
    tvOrientedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nature, "field 'tvNature' and method 'onViewClicked'");
    target.tvNature = Utils.castView(view, R.id.tv_nature, "field 'tvNature'", TextView.class);
    tvNatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    // Fifteen check boxes are bound one by one. Their order here has no effect; only the pairing
    // of id and field matters, and every id must exist in the layout.
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb4, "field 'cb4'", CheckBox.class);
    target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb5, "field 'cb5'", CheckBox.class);
    target.cb6 = Utils.findRequiredViewAsType(source, R.id.cb6, "field 'cb6'", CheckBox.class);
    target.cb7 = Utils.findRequiredViewAsType(source, R.id.cb7, "field 'cb7'", CheckBox.class);
    target.cb8 = Utils.findRequiredViewAsType(source, R.id.cb8, "field 'cb8'", CheckBox.class);
    target.cb9 = Utils.findRequiredViewAsType(source, R.id.cb9, "field 'cb9'", CheckBox.class);
    target.cb10 = Utils.findRequiredViewAsType(source, R.id.cb10, "field 'cb10'", CheckBox.class);
    target.cb11 = Utils.findRequiredViewAsType(source, R.id.cb11, "field 'cb11'", CheckBox.class);
    target.cb12 = Utils.findRequiredViewAsType(source, R.id.cb12, "field 'cb12'", CheckBox.class);
    target.cb13 = Utils.findRequiredViewAsType(source, R.id.cb13, "field 'cb13'", CheckBox.class);
    target.cb14 = Utils.findRequiredViewAsType(source, R.id.cb14, "field 'cb14'", CheckBox.class);
    target.cb15 = Utils.findRequiredViewAsType(source, R.id.cb15, "field 'cb15'", CheckBox.class);
    target.layoutXqHx = Utils.findRequiredViewAsType(source, R.id.layout_xq_hx, "field 'layoutXqHx'", RelativeLayout.class);
    // These four fields are EditTextWithScrollView, not ClearEditText. If the layout declares one
    // of these ids with a different class, the cast fails at bind time.
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditTextWithScrollView.class);
    target.etTravel = Utils.findRequiredViewAsType(source, R.id.et_travel, "field 'etTravel'", EditTextWithScrollView.class);
    target.etCore = Utils.findRequiredViewAsType(source, R.id.et_core, "field 'etCore'", EditTextWithScrollView.class);
    target.etSurround = Utils.findRequiredViewAsType(source, R.id.et_surround, "field 'etSurround'", EditTextWithScrollView.class);
    target.layoutMatch = Utils.findRequiredViewAsType(source, R.id.layout_match, "field 'layoutMatch'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etLookType = Utils.findRequiredViewAsType(source, R.id.et_look_type, "field 'etLookType'", ClearEditText.class);
    target.etFangType = Utils.findRequiredViewAsType(source, R.id.et_fang_type, "field 'etFangType'", ClearEditText.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    // The field name does not match the id: the Toolbar is found at R.id.layout_title, so renaming
    // either side must keep this pairing.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'toolbar'", Toolbar.class);
    // tv_save is the last clickable view with a typed activity field. The remaining two are bound
    // for clicks only.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layout_back and tv_release are bound for clicks only. Their description names just the
    // method, and no activity field receives them.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onViewClicked'");
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the binding in three steps: null out target so a repeat call fails fast, null every
   * view field on the activity, then detach the twelve click listeners.
   */
  @Override
  public void unbind() {
    MyUpRentActivity target = this.target;
    // A second unbind throws instead of silently passing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the work below, so the binding counts as cleared even if a later step
    // throws.
    this.target = null;

    // After this the activity no longer holds the bound views. Any activity code that reads these
    // fields after unbind gets null.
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
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.cb5 = null;
    target.cb6 = null;
    target.cb7 = null;
    target.cb8 = null;
    target.cb9 = null;
    target.cb10 = null;
    target.cb11 = null;
    target.cb12 = null;
    target.cb13 = null;
    target.cb14 = null;
    target.cb15 = null;
    target.layoutXqHx = null;
    target.etDesc = null;
    target.etTravel = null;
    target.etCore = null;
    target.etSurround = null;
    target.layoutMatch = null;
    target.etName = null;
    target.etLookType = null;
    target.etFangType = null;
    target.layoutSearch = null;
    target.toolbar = null;
    target.tvSave = null;

    // Each listener is an anonymous class holding the activity through the captured target.
    // Removing it stops the views from keeping the activity reachable and stops later taps from
    // reaching onViewClicked.
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvFangView.setOnClickListener(null);
    tvFangView = null;
    tvTingView.setOnClickListener(null);
    tvTingView = null;
    tvWeiView.setOnClickListener(null);
    tvWeiView = null;
    tvChuView.setOnClickListener(null);
    tvChuView = null;
    tvYangView.setOnClickListener(null);
    tvYangView = null;
    tvOrientedView.setOnClickListener(null);
    tvOrientedView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvNatureView.setOnClickListener(null);
    tvNatureView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    // layout_back and tv_release are reachable only through these fields, because the activity had
    // no field for them to clear above.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
  }
}
