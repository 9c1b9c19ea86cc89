/*
 * Binds the views of a customer-entry screen into fields of a CustAddStepTwoActivity and routes
 * taps on twelve of them to its onViewClicked method. The constructor looks up every view by id in
 * a source view. It stores each result in the activity's field of the matching type. For clickable
 * views it also keeps the raw view in a field of this class and attaches a debouncing click
 * listener. unbind must run at most once: it nulls every activity field, then removes the
 * listeners through the kept views and drops them.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;

/**
 * Implements Butterknife's Unbinder, so the activity can release its views through a single unbind
 * call.
 */
public class CustAddStepTwoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Set to null by unbind, which is how a second unbind call is detected.
   */
  private CustAddStepTwoActivity target;

  /**
   * Each of these View fields keeps a clickable view only so unbind can remove its listener later.
   * The activity's own fields are nulled first, and the apply button has no activity field at all.
   */
  private View tvHouseTypeView;

  private View tvLevelView;

  private View tvDecoraView;

  private View tvSrcView;

  private View tvStatusView;

  private View tvPropTypeView;

  private View tvElevatorView;

  private View tvHouseView;

  private View tvHomeTypeView;

  private View tvPropView;

  private View tvRegionView;

  private View btnApplyView;

  public CustAddStepTwoActivity_ViewBinding(CustAddStepTwoActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the
    // activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public CustAddStepTwoActivity_ViewBinding(final CustAddStepTwoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // description is only used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // One lookup serves both the field and the listener; the description names both because a
    // missing view breaks both bindings.
    view = Utils.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType' and method 'onViewClicked'");
    // castView checks the type of the view already found rather than searching again.
    target.tvHouseType = Utils.castView(view, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    // Kept so unbind can reach this view after the activity's tvHouseType field has been nulled.
    tvHouseTypeView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before its previous click has been
    // released, so a quick double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to the same activity method, which must tell the views
        // apart by id.
        target.onViewClicked(clicked);
      }
    });
    // Same find, cast, keep and listen pattern as above, repeated for each clickable text view
    // below.
    view = Utils.findRequiredView(source, R.id.tv_level, "field 'tvLevel' and method 'onViewClicked'");
    target.tvLevel = Utils.castView(view, R.id.tv_level, "field 'tvLevel'", TextView.class);
    tvLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_decora, "field 'tvDecora' and method 'onViewClicked'");
    target.tvDecora = Utils.castView(view, R.id.tv_decora, "field 'tvDecora'", TextView.class);
    tvDecoraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_src, "field 'tvSrc' and method 'onViewClicked'");
    target.tvSrc = Utils.castView(view, R.id.tv_src, "field 'tvSrc'", TextView.class);
    tvSrcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prop_type, "field 'tvPropType' and method 'onViewClicked'");
    target.tvPropType = Utils.castView(view, R.id.tv_prop_type, "field 'tvPropType'", TextView.class);
    tvPropTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_elevator, "field 'tvElevator' and method 'onViewClicked'");
    target.tvElevator = Utils.castView(view, R.id.tv_elevator, "field 'tvElevator'", TextView.class);
    tvElevatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house, "field 'tvHouse' and method 'onViewClicked'");
    target.tvHouse = Utils.castView(view, R.id.tv_house, "field 'tvHouse'", TextView.class);
    tvHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_type, "field 'tvHomeType' and method 'onViewClicked'");
    target.tvHomeType = Utils.castView(view, R.id.tv_home_type, "field 'tvHomeType'", TextView.class);
    tvHomeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The inputs, radio buttons and labels from here on get fields only and no listeners, so
    // unbind only nulls them.
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.tvLen = Utils.findRequiredViewAsType(source, R.id.tv_len, "field 'tvLen'", TextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'rb4'", RadioButton.class);
    target.etMinArea = Utils.findRequiredViewAsType(source, R.id.et_min_area, "field 'etMinArea'", EditText.class);
    target.etMaxArea = Utils.findRequiredViewAsType(source, R.id.et_max_area, "field 'etMaxArea'", EditText.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'etMaxPrice'", EditText.class);
    target.etMinFloor = Utils.findRequiredViewAsType(source, R.id.et_min_floor, "field 'etMinFloor'", EditText.class);
    target.etMaxFloor = Utils.findRequiredViewAsType(source, R.id.et_max_floor, "field 'etMaxFloor'", EditText.class);
    // tvProp and tvRegion are clickable like the earlier text views, but they are bound after the
    // inputs.
    view = Utils.findRequiredView(source, R.id.tv_prop, "field 'tvProp' and method 'onViewClicked'");
    target.tvProp = Utils.castView(view, R.id.tv_prop, "field 'tvProp'", TextView.class);
    tvPropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onViewClicked'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    tvRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Radio groups and layouts are bound only as fields; any reaction to checked changes has to be
    // set up by the activity itself.
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.layoutType = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layoutType'", RelativeLayout.class);
    target.layoutPayment = Utils.findRequiredViewAsType(source, R.id.layout_payment, "field 'layoutPayment'", RelativeLayout.class);
    target.rb1Type = Utils.findRequiredViewAsType(source, R.id.rb1_type, "field 'rb1Type'", RadioButton.class);
    target.rb2Type = Utils.findRequiredViewAsType(source, R.id.rb2_type, "field 'rb2Type'", RadioButton.class);
    target.rb3Type = Utils.findRequiredViewAsType(source, R.id.rb3_type, "field 'rb3Type'", RadioButton.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etPayPrice = Utils.findRequiredViewAsType(source, R.id.et_pay_price, "field 'etPayPrice'", EditText.class);
    // The apply button gets no activity field, only a click listener. Its view is reachable solely
    // through btnApplyView.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below can still reach
    // the activity.
    CustAddStepTwoActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the object counts as unbound even if a later step throws.
    this.target = null;

    // Nulling every bound field lets the views be freed while the activity object lives on.
    target.toolbar = null;
    target.tvHouseType = null;
    target.tvLevel = null;
    target.tvDecora = null;
    target.tvSrc = null;
    target.tvStatus = null;
    target.tvPropType = null;
    target.tvElevator = null;
    target.tvHouse = null;
    target.tvHomeType = null;
    target.etMsg = null;
    target.tvLen = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.etMinArea = null;
    target.etMaxArea = null;
    target.etMinPrice = null;
    target.etMaxPrice = null;
    target.etMinFloor = null;
    target.etMaxFloor = null;
    target.tvProp = null;
    target.tvRegion = null;
    target.rgPay = null;
    target.rgType = null;
    target.layoutType = null;
    target.layoutPayment = null;
    target.rb1Type = null;
    target.rb2Type = null;
    target.rb3Type = null;
    target.tvPrice = null;
    target.etPayPrice = null;

    // The anonymous listeners capture the activity. Removing them stops any view that outlives
    // unbind from keeping the activity reachable.
    tvHouseTypeView.setOnClickListener(null);
    tvHouseTypeView = null;
    tvLevelView.setOnClickListener(null);
    tvLevelView = null;
    tvDecoraView.setOnClickListener(null);
    tvDecoraView = null;
    tvSrcView.setOnClickListener(null);
    tvSrcView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvPropTypeView.setOnClickListener(null);
    tvPropTypeView = null;
    tvElevatorView.setOnClickListener(null);
    tvElevatorView = null;
    tvHouseView.setOnClickListener(null);
    tvHouseView = null;
    tvHomeTypeView.setOnClickListener(null);
    tvHomeTypeView = null;
    tvPropView.setOnClickListener(null);
    tvPropView = null;
    tvRegionView.setOnClickListener(null);
    tvRegionView = null;
    // The apply button is reachable only through btnApplyView, so this is the sole place its
    // listener is removed.
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
