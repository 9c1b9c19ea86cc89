/*
 * Wires a LoanFundFragment to its layout: the constructor looks up each required view by id,
 * stores it in the fragment's fields, and gives the six clickable views listeners that forward to
 * onViewClicked. It keeps its own references to those clickable views so unbind() can detach their
 * listeners later. unbind() clears the fragment fields and listeners once; the cleared target then
 * marks the binding as spent.
 */
package com.elrivio.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.elrivio.R;
import com.elrivio.view.ClearEditText;

public class LoanFundFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second unbind call is detected.
     */
    private LoanFundFragment target;

    /**
     * Held only so unbind() can remove each click listener.
     */
    private View rbLoanTotalView;
    private View rbHouseTotalView;
    private View tvCalView;
    private View rbCapitalView;
    private View rbInterestView;
    private View yearsFundView;

    public LoanFundFragment_ViewBinding(final LoanFundFragment target, View source) {
        this.target = target;

        target.layoutTotal = Utils.findRequiredViewAsType(source, R.id.layout_total, "field 'layoutTotal'", RelativeLayout.class);
        target.etTotal = Utils.findRequiredViewAsType(source, R.id.et_total, "field 'etTotal'", ClearEditText.class);
        target.etScale = Utils.findRequiredViewAsType(source, R.id.et_scale, "field 'etScale'", ClearEditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price_fund, "field 'etPrice'", ClearEditText.class);
        // The years view is both a field and a click target, so it is found once, cast to TextView
        // for the field and given a listener.
        View view = Utils.findRequiredView(source, R.id.years_fund, "field 'tvYears' and method 'onViewClicked'");
        target.tvYears = Utils.castView(view, R.id.years_fund, "field 'tvYears'", TextView.class);
        yearsFundView = view;
        // The clicked view is passed through so the switch in onViewClicked can dispatch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A missing view or wrong type for any of these fields fails here during binding rather
        // than later in use.
        target.etMultiple = Utils.findRequiredViewAsType(source, R.id.et_multiple_fund, "field 'etMultiple'", ClearEditText.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result_fund, "field 'tvResult'", TextView.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
        target.layoutCalResult = Utils.findRequiredViewAsType(source, R.id.layout_cal_result, "field 'layoutCalResult'", RelativeLayout.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
        target.tvDecrement = Utils.findRequiredViewAsType(source, R.id.tv_decrement, "field 'tvDecrement'", TextView.class);
        // The remaining views are click targets only and are not stored on the fragment.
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
        LoanFundFragment target = this.target;
        // Calling unbind twice fails here instead of touching already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer holds the fragment.
        this.target = null;

        // Nulling the fields drops the fragment's hold on the bound views.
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

        // Removing listeners means the views no longer hold callbacks that reach the fragment.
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
