package com.elrivio.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.elrivio.view.ClearEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Connects CommiRoomActivity's twelve view fields to views found by id under a source view, or
 * under the window's decor view in the one-argument form. image_back and btn_apply each get a
 * debouncing click listener that calls the same onViewClicked(View) with the clicked view, which
 * then switches on its id. unbind nulls every field, detaches both listeners and throws if called
 * again.
 */
public class CommiRoomActivity_ViewBinding implements Unbinder {
  private CommiRoomActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View imageBackView;

  private View btnApplyView;

  public CommiRoomActivity_ViewBinding(CommiRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommiRoomActivity_ViewBinding(final CommiRoomActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing any of these ids or holding a different view
    // type fails at bind time.
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.etCommu = Utils.findRequiredViewAsType(source, R.id.et_commu, "field 'etCommu'", ClearEditText.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", ClearEditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", ClearEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.segment = Utils.findRequiredViewAsType(source, R.id.segment, "field 'segment'", SegmentedGroup.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", ClearEditText.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.btnSale = Utils.findRequiredViewAsType(source, R.id.btn_sale, "field 'btnSale'", RadioButton.class);
    target.btnRent = Utils.findRequiredViewAsType(source, R.id.btn_rent, "field 'btnRent'", RadioButton.class);
    // The back view and the apply button share one handler; passing p0 lets onViewClicked tell
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
    btnApplyView = view;
    // Debouncing drops rapid repeat taps, which keeps one tap from posting the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommiRoomActivity target = this.target;
    // Clearing target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city = null;
    target.etCommu = null;
    target.etAddr = null;
    target.etArea = null;
    target.etName = null;
    target.etPhone = null;
    target.segment = null;
    target.tvPrice = null;
    target.etPrice = null;
    target.price = null;
    target.btnSale = null;
    target.btnRent = null;

    // Listeners are detached so the retained views no longer call back into the activity.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
