/*
 * Runs a housing provident-fund loan calculator screen: four input fields, a term picker and radio
 * choices feed one calculation that fills the result texts and a pie chart. The fields booHouse,
 * booPrinc and years hold the chosen mode, repayment branch and term, and every click path and the
 * term dialog end in cal(), which reads that state. In house-total mode the loan amount is not
 * typed but derived from the total and the down-payment field by setPrice(). The view is reused
 * across onCreateView calls, so text watchers are attached only when a fresh view is returned.
 */
package com.elrivio.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.elrivio.R;
import com.elrivio.ui.adapter.BottomListAdapter;
import com.elrivio.util.ChartUtil;
import com.elrivio.util.EtTextWatcher;
import com.elrivio.util.LogUtil;
import com.elrivio.util.PrincipalAndCapitalEquals;
import com.elrivio.util.PrincipalAndInterestEquals;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.CacheView;
import com.elrivio.view.ClearEditText;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The state fields below live as long as the fragment instance, so choices survive while the
 * cached view is reused.
 */
public class LoanFundFragment extends Fragment {
    @BindView(R.id.layout_total)
    RelativeLayout layoutTotal;
    @BindView(R.id.et_total)
    ClearEditText etTotal;
    @BindView(R.id.et_scale)
    ClearEditText etScale;
    @BindView(R.id.et_price_fund)
    ClearEditText etPrice;
    @BindView(R.id.years_fund)
    TextView tvYears;
    @BindView(R.id.et_multiple_fund)
    ClearEditText etMultiple;
    @BindView(R.id.tv_result_fund)
    TextView tvResult;
    @BindView(R.id.chart)
    PieChart chart;
    @BindView(R.id.layout_cal_result)
    RelativeLayout layoutCalResult;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_interest)
    TextView tvInterest;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_decrement)
    TextView tvDecrement;

    /**
     * Base annual rate; cal() multiplies it by the multiple field, and the same value is handed to
     * each text watcher.
     */
    private static double RATE = 0.0325;
    /**
     * True while the house-total option is chosen; cal() then also requires the total and scale
     * fields.
     */
    private boolean booHouse=false;
    /**
     * Chooses the branch in cal(): true uses PrincipalAndCapitalEquals and shows the monthly
     * decrement row, false uses PrincipalAndInterestEquals.
     */
    private boolean booPrinc=false;
    /**
     * Term in years, default 30, changed only by the term dialog; cal() turns it into months, e.g.
     * 30 gives 360.
     */
    private int years=30;

    /**
     * Kept across calls so CacheView.cacheView can hand back the same view.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Remembers the old reference so the comparison below can tell a fresh view from a reused
        // one.
        View cachedView = view;
        view = CacheView.cacheView(R.layout.fragment_loan_fund, view, inflater);
        ButterKnife.bind(this, view);

        // A reused view already carries its watchers, and addTextChangedListener adds rather than
        // replaces, so attaching again would stack duplicate watchers on each field.
        if (view != cachedView) {
            etTotal.addTextChangedListener(new EtTextWatcher(etTotal, 4, etTotal, etScale, etPrice, etMultiple,
                    tvResult, RATE));
            etScale.addTextChangedListener(new EtTextWatcher(etScale, 2, etTotal, etScale, etPrice, etMultiple,
                    tvResult, RATE));
            etPrice.addTextChangedListener(new EtTextWatcher(etPrice, 4, etTotal, etScale, etPrice, etMultiple,
                    tvResult, RATE));
            etMultiple.addTextChangedListener(new EtTextWatcher(etMultiple, 1, etTotal, etScale, etPrice, etMultiple,
                    tvResult, RATE));
        }

        // Runs on both fresh and reused views, unlike the watcher setup above.
        ChartUtil.initChart(chart);
        return view;
    }

    /**
     * Every option change updates the mode state and recalculates at once, so the results always
     * match the visible choice.
     */
    @OnClick({R.id.rb_interest, R.id.rb_capital, R.id.tv_cal, R.id.rb_loan_total, R.id.rb_house_total, R.id.years_fund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_interest:
                booPrinc=false;
                cal();
                break;
            case R.id.rb_capital:
                booPrinc=true;
                cal();
                break;
            case R.id.tv_cal:
                cal();
                break;
            // House mode locks the price field and fills it from the total, but only when both
            // total and scale have text.
            case R.id.rb_house_total:
                booHouse=true;
                layoutTotal.setVisibility(View.VISIBLE);
                etPrice.setEnabled(false);
                etPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_normal));
                if(!TextUtils.isEmpty(etTotal.getText())&&!TextUtils.isEmpty(etScale.getText())){
                    setPrice(Double.valueOf(etTotal.getText().toString()));
                }
                cal();
                break;
            // Back in loan mode the price field is editable again and keeps whatever value was
            // last derived.
            case R.id.rb_loan_total:
                booHouse=false;
                layoutTotal.setVisibility(View.GONE);
                etPrice.setEnabled(true);
                etPrice.setTextColor(Color.BLACK);
                cal();
                break;
            case R.id.years_fund:
                setYears();
                break;
            default:
                break;
        }
    }

    /**
     * Example: total 100 and scale 3 give round(100 * 7 / 10) = 70; an unparsable scale logs and
     * stays 0, so the price equals the rounded total.
     */
    private void setPrice(double total){
        double scale=0;
        try{
            scale= Double.valueOf(etScale.getText().toString());
        }catch (NumberFormatException e){
            LogUtil.e("tag","转换异常");
        }

        etPrice.setText(String.valueOf(Math.round(total*(10-scale)/10)));
    }

    /**
     * Checks run in a fixed order and the first empty field shows a toast and returns before any
     * result view is touched.
     */
    private void cal(){
        if(booHouse){
            if(TextUtils.isEmpty(etTotal.getText())){
                ToastUtil.showCenterShortToast(getActivity(), "请输入房屋总价");
                return;
            }
            if(TextUtils.isEmpty(etScale.getText())){
                ToastUtil.showCenterShortToast(getActivity(), "请输入首付比例");
                return;
            }
        }
        if(TextUtils.isEmpty(etPrice.getText())){
            ToastUtil.showCenterShortToast(getActivity(), "请输入公积金金额");
            return;
        }
        if(TextUtils.isEmpty(etMultiple.getText())){
            ToastUtil.showCenterShortToast(getActivity(), "请输入公积金利率倍数");
            return;
        }
        // The amount is in units of 10,000 yuan, the same unit shown in the amount text and sent
        // to the chart.
        double total = Double.valueOf(etPrice.getText().toString());
        // Example: multiple 1 gives 1 * 0.0325 = 0.0325.
        double rate=Double.valueOf(etMultiple.getText().toString())*RATE;
        int month=years*12;
        // Zero checks come after parsing because an entry like "0" passes the empty checks; the
        // message depends on which field supplies the amount in the current mode.
        if(total==0){
            if(booHouse){
                ToastUtil.showCenterShortToast(getActivity(), "请输入房屋总价");
            }else {
                ToastUtil.showCenterShortToast(getActivity(), "请输入公积金金额");
            }
            return;
        }
        if(rate==0){
            ToastUtil.showCenterShortToast(getActivity(), "公积金利率不能为0");
            return;
        }
        layoutCalResult.setVisibility(View.VISIBLE);

        tvAmount.setText("贷款总额：" + total + "万");
        // With at least two fraction digits, 0.0325 is shown as "3.25%".
        NumberFormat percentInstance = NumberFormat.getPercentInstance();
        percentInstance.setMinimumFractionDigits(2);
        String format = percentInstance.format(rate);
        tvRate.setText("贷款利率："+format);
        if(booPrinc){
            tvDecrement.setVisibility(View.VISIBLE);
            // amount is entered in units of 10,000 yuan
            double principal=total*10000;
            double loanInterest = PrincipalAndCapitalEquals.getTotalInterest(principal, rate, month);
            // Each money figure is rounded to two decimals with HALF_UP before display.
            BigDecimal bigDecimal = new BigDecimal(loanInterest).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvInterest.setText("支付利息："+ bigDecimal + "元");

            double monthIncome = PrincipalAndCapitalEquals.getFirstMonthImcome(principal, rate, month);
            BigDecimal bigDecimal2 = new BigDecimal(monthIncome).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvMonth.setText("首月月供：" + bigDecimal2 + "元/月");

            double minusInterest = PrincipalAndCapitalEquals.getMinusInterest(principal, rate, month);
            BigDecimal bigDecimal3 = new BigDecimal(minusInterest).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvDecrement.setText("每月递减：" + bigDecimal3 + "元");

            // Interest is divided by 10,000 so both chart slices share the amount's unit.
            ChartUtil.setData(chart,(float) total,(float) loanInterest/10000);
        }else {
            // Hidden here so a decrement left over from the other branch is not shown.
            tvDecrement.setVisibility(View.GONE);
            // amount is entered in units of 10,000 yuan
            double principal=total*10000;
            double loanInterest = PrincipalAndInterestEquals.getTotalInterest(principal, rate, month);
            BigDecimal bigDecimal = new BigDecimal(loanInterest).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvInterest.setText("支付利息："+ bigDecimal + "元");

            double monthIncome = PrincipalAndInterestEquals.getMonthIncome(principal, rate, month);
            LogUtil.e("tag","参考月供"+monthIncome);
            BigDecimal bigDecimal2 = new BigDecimal(monthIncome).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvMonth.setText("参考月供：" + bigDecimal2 + "元/月");
            ChartUtil.setData(chart,(float) total,(float) loanInterest/10000);
        }
        // Reached only when the calculation completes; every early return leaves the keyboard
        // open.
        closeKeyboard(tvRate);
    }

    /**
     * Any attached view's window token serves; callers pass tvRate.
     */
    private void closeKeyboard(View view){
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Builds entries from 30 down to 1, so list position maps to years in reverse.
     */
    private void setYears() {
        List<String> data = new ArrayList<>();
        for (int i = 30; i >0; i--) {
            data.add(i+"年");
        }
        BottomListAdapter adapter = new BottomListAdapter(getActivity(), data);
        // The dialog content height is fixed at 1000.
        DialogPlus dialog = DialogPlus.newDialog(getActivity())
                .setContentHolder(new ListHolder())
                .setContentHeight(1000)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        closeKeyboard(tvRate);
                        // Position 0 gives 30 years and position 29 gives 1, matching the order
                        // built above.
                        years = 30 - position;
                        tvYears.setText(String.valueOf(years));
                        dialog.dismiss();
                        // Recalculates with the new term; if inputs are still empty the usual
                        // toast appears instead.
                        cal();
                    }
                })
                .create();
        dialog.show();
    }
}
