/*
 * A mortgage calculator screen: four numeric fields (house total, down-payment scale, loan amount,
 * rate multiple), a term picker and two repayment-mode buttons feed cal(), which validates the
 * fields, computes interest and monthly payments with one of two repayment helpers, and shows the
 * result text and a pie chart. onCreateView binds the views, attaches one text watcher per field
 * and sets up the chart. Click handlers update the mode flags and call cal(); the term dialog sets
 * years and calls cal(). booHouse, booPrinc and years are the shared state every calculation
 * reads.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class LoanCommFragment  extends Fragment {

    @BindView(R.id.layout_total)
    RelativeLayout layoutTotal;
    @BindView(R.id.et_total)
    ClearEditText etTotal;
    @BindView(R.id.et_scale)
    ClearEditText etScale;
    @BindView(R.id.et_price)
    ClearEditText etPrice;
    @BindView(R.id.years)
    TextView tvYears;
    @BindView(R.id.et_multiple)
    ClearEditText etMultiple;
    @BindView(R.id.tv_result)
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
    @BindView(R.id.mark6)
    TextView mark6;

    /**
     * True in house-total mode: the total row is shown, the loan field is disabled and filled by
     * setPrice, and cal() also requires the total and scale fields.
     */
    private boolean booHouse;
    /**
     * Selects the repayment helper in cal(): true uses PrincipalAndCapitalEquals and shows the
     * monthly-decrement row, false (the default) uses PrincipalAndInterestEquals.
     */
    private boolean booPrinc;
    /**
     * Loan term in years, 1 to 30 as offered by the dialog in setYears; cal() turns it into
     * months, e.g. 30 gives 360.
     */
    private int years=30;
    /**
     * Base rate that cal() multiplies by the multiple field; each text watcher also receives it
     * when onCreateView creates it.
     */
    private static double RATE = 0.0490;
    private View view;
    private EtTextWatcher totalWatcher;
    private EtTextWatcher scaleWatcher;
    private EtTextWatcher priceWatcher;
    private EtTextWatcher multipleWatcher;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout comes from CacheView with the previous view passed in, so the bind below
        // always targets whatever view it returns.
        view = CacheView.cacheView(R.layout.fragment_loan_comm, view, inflater);
        ButterKnife.bind(this, view);

        mark6.setVisibility(View.VISIBLE);

        // When onCreateView runs again, the earlier watchers are detached first so the fields
        // carry only the four created below and not duplicates.
        if (totalWatcher != null) {
            etTotal.removeTextChangedListener(totalWatcher);
            etScale.removeTextChangedListener(scaleWatcher);
            etPrice.removeTextChangedListener(priceWatcher);
            etMultiple.removeTextChangedListener(multipleWatcher);
        }
        // Each watcher gets the field it listens to, a per-field number (4, 2, 4, 1), all four
        // fields, the result text and RATE.
        totalWatcher = new EtTextWatcher(etTotal, 4, etTotal, etScale, etPrice,
                etMultiple, tvResult, RATE);
        scaleWatcher = new EtTextWatcher(etScale, 2, etTotal, etScale, etPrice,
                etMultiple, tvResult, RATE);
        priceWatcher = new EtTextWatcher(etPrice, 4, etTotal, etScale, etPrice,
                etMultiple, tvResult, RATE);
        multipleWatcher = new EtTextWatcher(etMultiple, 1, etTotal, etScale, etPrice,
                etMultiple, tvResult, RATE);
        etTotal.addTextChangedListener(totalWatcher);
        etScale.addTextChangedListener(scaleWatcher);
        etPrice.addTextChangedListener(priceWatcher);
        etMultiple.addTextChangedListener(multipleWatcher);

        ChartUtil.initChart(chart);

        return view;
    }

    @OnClick({R.id.rb_loan_total, R.id.rb_house_total, R.id.tv_cal, R.id.rb_capital, R.id.rb_interest, R.id.years})
    public void onViewClicked(View view) {
        // Every branch except the term picker ends in cal(), so a mode change recomputes at once
        // or shows the first missing-field toast.
        switch (view.getId()) {
            case R.id.rb_loan_total:
                 booHouse = false;
                layoutTotal.setVisibility(View.GONE);
                etPrice.setEnabled(true);
                etPrice.setTextColor(Color.BLACK);
                cal();

                break;
            case R.id.rb_house_total:
                booHouse = true;
                layoutTotal.setVisibility(View.VISIBLE);
                etPrice.setEnabled(false);
                etPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_normal));
                // The loan amount is derived only when both total and scale are filled; otherwise
                // the price field keeps its text and cal() prompts for the missing input.
                if (!TextUtils.isEmpty(etTotal.getText())&&!TextUtils.isEmpty(etScale.getText())) {
                    setPrice(Double.valueOf(etTotal.getText().toString()));
                }
                cal();
                break;
            case R.id.tv_cal:
                cal();
                break;
            case R.id.rb_capital:
                booPrinc = true;
                cal();
                break;
            case R.id.rb_interest:
                booPrinc = false;
                cal();
                break;
            case R.id.years:
                setYears();
                break;
        }
    }

    /**
     * Loan amount is the total minus a down payment measured in tenths: total 100 with scale 3
     * gives round(100 * 7 / 10) = 70.
     */
    private void setPrice(double total) {
        double scale = 0;
        try {
            scale = Double.valueOf(etScale.getText().toString());
        } catch (NumberFormatException e) {
            LogUtil.e("tag", "转换异常");
        }
        long loanPrice = Math.round(total * (10-scale) / 10);
        etPrice.setText(String.valueOf(loanPrice));
    }

    private void cal() {
        // Checks run in order and stop at the first empty field: total and scale (house mode
        // only), then loan amount, then multiple.
        if(booHouse) {

            if (TextUtils.isEmpty(etTotal.getText())) {
                ToastUtil.showCenterShortToast(getActivity(),"请输入房屋总价");
                return;
            }
            if (TextUtils.isEmpty(etScale.getText())) {
                ToastUtil.showCenterShortToast(getActivity(),"请输入首付比例");
                return;
            }
        }
        if(TextUtils.isEmpty(etPrice.getText())){
            ToastUtil.showCenterShortToast(getActivity(),"请输入商贷金额");
            return;
        }
        if (TextUtils.isEmpty(etMultiple.getText())) {
            ToastUtil.showCenterShortToast(getActivity(),"请输入利率倍数");
            return;
        }

        // Amounts are entered in units of ten thousand; the text is parsed as a double.
        double amount = Double.valueOf(etPrice.getText().toString());
        double multiple = Double.valueOf(etMultiple.getText().toString());
        double rate =RATE*multiple;
        int months = years*12;//月数
        // A zero amount is refused with a prompt that names the field the user edits in the
        // current mode.
        if(amount==0){
            if(booHouse){
                ToastUtil.showCenterShortToast(getActivity(), "请输入房屋总价");
            }else {

                ToastUtil.showCenterShortToast(getActivity(), "请输入商贷金额");
            }
            return;
        }
        // A zero rate is refused here, either from a zero multiple or a zero RATE.
        if(rate==0){
            ToastUtil.showCenterShortToast(getActivity(), "商贷利率不能为0");

            return;
        }

        layoutCalResult.setVisibility(View.VISIBLE);
        tvAmount.setText("贷款总额："+amount+"万");

        // The rate is shown as a percentage with at least two decimals: 0.0490 times multiple 1.1
        // gives 0.0539, shown as 5.39%.
        NumberFormat nf1 = NumberFormat.getPercentInstance();
        nf1.setMinimumFractionDigits(2);
        String rateFormat = nf1.format(rate);
        tvRate.setText("贷款利率："+rateFormat);
        if(booPrinc){
            tvDecrement.setVisibility(View.VISIBLE);
            // The helpers work in single currency units, so the amount entered in ten-thousands is
            // scaled up, e.g. 70 becomes 700000.
            double loanAmount = amount*10000;
            double totalInterest = PrincipalAndCapitalEquals.getTotalInterest(loanAmount, rate, months);
            // Results are rounded half-up to two decimals only for display; the unrounded double
            // is what the chart receives.
            BigDecimal totalInterestDecimal = new BigDecimal(totalInterest).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvInterest.setText("支付利息："+totalInterestDecimal+"元");

            double monthImcomeFirst = PrincipalAndCapitalEquals.getFirstMonthImcome(loanAmount, rate, months);
            BigDecimal monthImcomeFirstDecimal = new BigDecimal(monthImcomeFirst).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvMonth.setText("首月月供："+monthImcomeFirstDecimal+"元/月");

            double monthMinusEquals = PrincipalAndCapitalEquals.getMinusInterest(loanAmount, rate, months);
            BigDecimal monthMinusDecimal = new BigDecimal(monthMinusEquals).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvDecrement.setText("每月递减："+monthMinusDecimal+"元");

            // Both pie slices are in ten-thousands: the amount as entered and the interest divided
            // back by 10000.
            ChartUtil.setData(chart, (float) amount, (float) totalInterest / 10000f);
        }
        else {
            // The decrement row belongs only to the other mode, so it is hidden here.
            tvDecrement.setVisibility(View.GONE);
            double loanAmount = amount*10000;
            double totalInterest =PrincipalAndInterestEquals.getTotalInterest(loanAmount, rate, months);
            BigDecimal totalInterestDecimal = new BigDecimal(totalInterest).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvInterest.setText("支付利息："+totalInterestDecimal+"元");

            double monthIncome = PrincipalAndInterestEquals.getMonthIncome(loanAmount, rate, months);

            LogUtil.e("tag","参考月供"+monthIncome);
            BigDecimal monthIncomeDecimal = new BigDecimal(monthIncome).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvMonth.setText("参考月供："+monthIncomeDecimal+"元/月");

            ChartUtil.setData(chart, (float) amount, (float) totalInterest / 10000f);
        }

        // Any view in the window supplies the token; tvRate is used here and in the term dialog.
        closeKeyboard(tvRate);

    }


    private void closeKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }


    /**
     * Offers terms 30 down to 1 in a bottom list; picking one stores the term, updates the label
     * and recalculates.
     */
    private void setYears() {
        List<String> numberList = new ArrayList<>();
        for (int i = 30; i >0; i--) {
            numberList.add(i+"年");
        }

        BottomListAdapter mAdapter = new BottomListAdapter(getActivity(), numberList);
        DialogPlus dialog = DialogPlus.newDialog(getActivity())
                .setContentHolder(new ListHolder())
                .setContentHeight(1000)
                .setAdapter(mAdapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        closeKeyboard(tvRate);

                        // The list is in descending order, so position 0 gives 30 years and
                        // position 29 gives 1 year.
                        years = 30-position;

                        tvYears.setText(String.valueOf(years));
                        dialog.dismiss();

                        cal();

                    }
                })
                .create();
        dialog.show();
    }
}
