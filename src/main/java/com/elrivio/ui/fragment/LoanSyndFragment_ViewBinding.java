/*
 * Connects the fragment's annotated fields to views in the inflated layout, and routes clicks on
 * seven views to LoanSyndFragment.onViewClicked. The constructor looks up each view by id, casts
 * it to the field's type and keeps its own references to the clickable views. unbind later clears
 * the fragment's fields and detaches those listeners. The constructor must run before the fields
 * are used, and unbind may run only once.
 */
package com.elrivio.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.elrivio.R;
import com.elrivio.view.ClearEditText;

public class LoanSyndFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoanSyndFragment target;

  /**
   * These references are held only so unbind can remove the click listeners from the same views.
   */
  private View yearsView;
  private View yearsFundView;
  private View rbLoanTotalView;
  private View rbHouseTotalView;
  private View tvCalView;
  private View rbCapitalView;
  private View rbInterestView;

  public LoanSyndFragment_ViewBinding(final LoanSyndFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is missing or the view has another
    // type. A layout change therefore fails at bind time instead of leaving a null field.
    target.layoutTotalPrice = Utils.findRequiredViewAsType(source, R.id.layout_total_price, "field 'layoutTotalPrice'", RelativeLayout.class);
    target.layoutTotal = Utils.findRequiredViewAsType(source, R.id.layout_total, "field 'layoutTotal'", RelativeLayout.class);
    target.etTotal = Utils.findRequiredViewAsType(source, R.id.et_total, "field 'etTotal'", ClearEditText.class);
    target.etScale = Utils.findRequiredViewAsType(source, R.id.et_scale, "field 'etScale'", ClearEditText.class);
    target.etTotalPrice = Utils.findRequiredViewAsType(source, R.id.et_total_price, "field 'etTotalPrice'", ClearEditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", ClearEditText.class);
    // Each term label is both a field and a click target, so its view is found once, cast for the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.years, "field 'tvYears' and method 'onViewClicked'");
    target.tvYears = Utils.castView(view, R.id.years, "field 'tvYears'", TextView.class);
    yearsView = view;
    // A DebouncingOnClickListener passes a click on to doClick only when no other debounced click
    // has just been handled, so a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMultiple = Utils.findRequiredViewAsType(source, R.id.et_multiple, "field 'etMultiple'", ClearEditText.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.etPriceFund = Utils.findRequiredViewAsType(source, R.id.et_price_fund, "field 'etPriceFund'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.years_fund, "field 'tvYearsFund' and method 'onViewClicked'");
    target.tvYearsFund = Utils.castView(view, R.id.years_fund, "field 'tvYearsFund'", TextView.class);
    yearsFundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMultipleFund = Utils.findRequiredViewAsType(source, R.id.et_multiple_fund, "field 'etMultipleFund'", ClearEditText.class);
    target.tvResultFund = Utils.findRequiredViewAsType(source, R.id.tv_result_fund, "field 'tvResultFund'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
    target.layoutCalResult = Utils.findRequiredViewAsType(source, R.id.layout_cal_result, "field 'layoutCalResult'", RelativeLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvDecrement = Utils.findRequiredViewAsType(source, R.id.tv_decrement, "field 'tvDecrement'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mark6Fund = Utils.findRequiredViewAsType(source, R.id.mark6_fund, "field 'mark6Fund'", TextView.class);
    target.tvRateGjj = Utils.findRequiredViewAsType(source, R.id.tv_rate_gjj, "field 'tvRateGjj'", TextView.class);
    // The remaining clickable views have no field, so only the listener and the local reference
    // are kept.
    view = Utils.findRequiredView(source, R.id.rb_loan_total, "method 'onViewClicked'");
    rbLoanTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_house_total, "method 'onViewClicked'");
    rbHouseTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cal, "method 'onViewClicked'");
    tvCalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_capital, "method 'onViewClicked'");
    rbCapitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_interest, "method 'onViewClicked'");
    rbInterestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and its field cleared first, so a repeated call finds null and throws
    // instead of clearing twice.
    LoanSyndFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the old view tree.
    target.layoutTotalPrice = null;
    target.layoutTotal = null;
    target.etTotal = null;
    target.etScale = null;
    target.etTotalPrice = null;
    target.etPrice = null;
    target.tvYears = null;
    target.etMultiple = null;
    target.tvResult = null;
    target.etPriceFund = null;
    target.tvYearsFund = null;
    target.etMultipleFund = null;
    target.tvResultFund = null;
    target.chart = null;
    target.layoutCalResult = null;
    target.tvAmount = null;
    target.tvInterest = null;
    target.tvMonth = null;
    target.tvRate = null;
    target.tvDecrement = null;
    target.scrollView = null;
    target.mark6Fund = null;
    target.tvRateGjj = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the fragment.
    yearsView.setOnClickListener(null);
    yearsView = null;
    yearsFundView.setOnClickListener(null);
    yearsFundView = null;
    rbLoanTotalView.setOnClickListener(null);
    rbLoanTotalView = null;
    rbHouseTotalView.setOnClickListener(null);
    rbHouseTotalView = null;
    tvCalView.setOnClickListener(null);
    tvCalView = null;
    rbCapitalView.setOnClickListener(null);
    rbCapitalView = null;
    rbInterestView.setOnClickListener(null);
    rbInterestView = null;
  }
}
