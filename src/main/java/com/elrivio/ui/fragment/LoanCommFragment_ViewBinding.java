/*
 * Connects LoanCommFragment's annotated fields to views in the inflated layout and routes clicks
 * from six views to its onViewClicked through debouncing listeners. The constructor resolves each
 * view by ID, failing if a required view is absent or of the wrong type, and keeps the clickable
 * views in fields. unbind() reverses this: it clears the fragment's view fields, removes the click
 * listeners and drops the stored views, and may run only once per binding.
 */
package com.elrivio.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.elrivio.R;
import com.elrivio.view.ClearEditText;

public class LoanCommFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind(), which nulls it and uses that null to detect a second call.
   */
  private LoanCommFragment target;

  /**
   * Clickable views kept only so unbind() can remove their listeners.
   */
  private View viewYears;
  private View viewRbLoanTotal;
  private View viewRbHouseTotal;
  private View viewTvCal;
  private View viewRbCapital;
  private View viewRbInterest;

  @UiThread
  public LoanCommFragment_ViewBinding(final LoanCommFragment target, View source) {
    this.target = target;

    View view;
    target.layoutTotal = Utils.findRequiredViewAsType(source, R.id.layout_total, "field 'layoutTotal'", RelativeLayout.class);
    target.etTotal = Utils.findRequiredViewAsType(source, R.id.et_total, "field 'etTotal'", ClearEditText.class);
    target.etScale = Utils.findRequiredViewAsType(source, R.id.et_scale, "field 'etScale'", ClearEditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", ClearEditText.class);
    // The term label is both a bound field and a click source, so it is looked up once and then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.years, "field 'tvYears' and method 'onViewClicked'");
    target.tvYears = Utils.castView(view, R.id.years, "field 'tvYears'", TextView.class);
    viewYears = view;
    // Each click is forwarded with the clicked view, which onViewClicked switches on by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMultiple = Utils.findRequiredViewAsType(source, R.id.et_multiple, "field 'etMultiple'", ClearEditText.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
    target.layoutCalResult = Utils.findRequiredViewAsType(source, R.id.layout_cal_result, "field 'layoutCalResult'", RelativeLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvDecrement = Utils.findRequiredViewAsType(source, R.id.tv_decrement, "field 'tvDecrement'", TextView.class);
    target.mark6 = Utils.findRequiredViewAsType(source, R.id.mark6, "field 'mark6'", TextView.class);
    // The remaining five click sources are only listened to and have no matching field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.rb_loan_total, "method 'onViewClicked'");
    viewRbLoanTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_house_total, "method 'onViewClicked'");
    viewRbHouseTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cal, "method 'onViewClicked'");
    viewTvCal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_capital, "method 'onViewClicked'");
    viewRbCapital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_interest, "method 'onViewClicked'");
    viewRbInterest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanCommFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's references lets the view hierarchy be released while the fragment
    // itself lives on.
    target.layoutTotal = null;
    target.etTotal = null;
    target.etScale = null;
    target.etPrice = null;
    target.tvYears = null;
    target.etMultiple = null;
    target.tvResult = null;
    target.chart = null;
    target.layoutCalResult = null;
    target.tvAmount = null;
    target.tvInterest = null;
    target.tvMonth = null;
    target.tvRate = null;
    target.tvDecrement = null;
    target.mark6 = null;

    // Removing each listener stops clicks from reaching the fragment after unbinding.
    viewYears.setOnClickListener(null);
    viewYears = null;
    viewRbLoanTotal.setOnClickListener(null);
    viewRbLoanTotal = null;
    viewRbHouseTotal.setOnClickListener(null);
    viewRbHouseTotal = null;
    viewTvCal.setOnClickListener(null);
    viewTvCal = null;
    viewRbCapital.setOnClickListener(null);
    viewRbCapital = null;
    viewRbInterest.setOnClickListener(null);
    viewRbInterest = null;
  }
}
