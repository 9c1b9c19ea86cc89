/*
 * Implements a combined-loan calculator screen. A commercial loan and a housing-fund loan each
 * have an amount in units of ten thousand, a rate multiplier and a term in years. Both loans are
 * run through either the PrincipalAndCapitalEquals or the PrincipalAndInterestEquals formulas, and
 * the two results are summed into a total, a monthly figure and a pie chart. onCreateView binds
 * the views and attaches text watchers. Clicks on the mode buttons, the term labels and the
 * calculate button all go through onViewClicked and lead to cal, which reads the fields, validates
 * them and writes the result views. booHouse, booPrinc, yearsLoan and yearsFund are shared between
 * these paths.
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
import android.widget.ScrollView;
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

public class LoanSyndFragment extends Fragment {

    private View view;
    @BindView(R.id.et_total_price)
    ClearEditText etTotalPrice;
    @BindView(R.id.layout_total_price)
    RelativeLayout layoutTotalPrice;
    @BindView(R.id.et_total)
    ClearEditText etTotal;
    @BindView(R.id.et_scale)
    ClearEditText etScale;
    @BindView(R.id.layout_total)
    RelativeLayout layoutTotal;
    @BindView(R.id.et_price)
    ClearEditText etPrice;
    @BindView(R.id.et_multiple)
    ClearEditText etMultiple;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.et_price_fund)
    ClearEditText etPriceFund;
    @BindView(R.id.et_multiple_fund)
    ClearEditText etMultipleFund;
    @BindView(R.id.tv_result_fund)
    TextView tvResultFund;
    @BindView(R.id.years_fund)
    TextView tvYearsFund;
    @BindView(R.id.years)
    TextView tvYears;
    /**
     * Base rates that cal multiplies by the user's multiplier field, so 0.049 with multiplier 1.1
     * gives 0.0539, which setRate shows as 5.39%.
     */
    private static double RATE_LOAN = 0.049;
    private static double RATE_FUND = 3.25 / 100;
    @BindView(R.id.chart)
    PieChart chart;
    /**
     * booHouse true is house-total mode, where cal demands etTotal and etScale; booPrinc picks the
     * repayment formulas in cal. Both start false, so cal uses loan-total mode and
     * PrincipalAndInterestEquals until a mode button is clicked.
     */
    private boolean booHouse;
    private boolean booPrinc;
    /**
     * Terms in years start at 30 and change only through the picker in setYears; cal turns them
     * into months, so 30 becomes 360.
     */
    private int yearsLoan = 30;
    private int yearsFund = 30;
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
    @BindView(R.id.layout_cal_result)
    RelativeLayout layoutCalResult;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.mark6_fund)
    TextView mark6Fund;
    @BindView(R.id.tv_rate_gjj)
    TextView tvRateGjj;

    public LoanSyndFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the previous root so the watchers below are added only when CacheView returns a
        // different view; a view returned again already carries its watchers, and adding them
        // again would attach each one twice.
        View cachedView = view;
        view = CacheView.cacheView(R.layout.fragment_loan_synd, view, inflater);
        // Binding runs on every call, also for a reused view, so the annotated fields always point
        // into the view tree being returned.
        ButterKnife.bind(this, view);
        mark6Fund.setText("商业贷款基准利率4.90% 公积金基准利率3.25%");
        if (view != cachedView) {
            // The commercial watchers share etTotal, etScale, etMultiple, tvResult and RATE_LOAN;
            // the first two pass etTotalPrice where the next two pass etPrice. The fund pair
            // reuses etTotal and etScale but has its own amount, multiplier, result label and
            // RATE_FUND.
            etTotal.addTextChangedListener(new EtTextWatcher(etTotal, 4, etTotal, etScale, etTotalPrice, etMultiple, tvResult, RATE_LOAN));
            etScale.addTextChangedListener(new EtTextWatcher(etScale, 2, etTotal, etScale, etTotalPrice, etMultiple, tvResult, RATE_LOAN));
            etPrice.addTextChangedListener(new EtTextWatcher(etPrice, 4, etTotal, etScale, etPrice, etMultiple, tvResult, RATE_LOAN));
            etMultiple.addTextChangedListener(new EtTextWatcher(etMultiple, 1, etTotal, etScale, etPrice, etMultiple, tvResult, RATE_LOAN));
            etPriceFund.addTextChangedListener(new EtTextWatcher(etPriceFund, 4, etTotal, etScale, etPriceFund, etMultipleFund, tvResultFund, RATE_FUND));
            etMultipleFund.addTextChangedListener(new EtTextWatcher(etMultipleFund, 1, etTotal, etScale, etPriceFund, etMultipleFund, tvResultFund, RATE_FUND));
        }
        // Chart setup runs each time a view is returned, including a reused one.
        ChartUtil.initChart(chart);

        return view;
    }

    /**
     * Every listed view comes here. Each branch except the two term labels calls cal directly, so
     * switching mode recalculates at once; the term labels open a picker that calls cal after a
     * choice.
     */
    @OnClick({R.id.tv_cal, R.id.years, R.id.years_fund, R.id.rb_house_total, R.id.rb_loan_total, R.id.rb_capital, R.id.rb_interest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.years:
                setYears(true);
                break;

            case R.id.years_fund:
                setYears(false);

                break;
            case R.id.tv_cal:
                cal();
                break;
            case R.id.rb_house_total:
                // House-total mode shows the total and share rows, and locks etTotalPrice against
                // editing, greyed to the normal text colour.
                booHouse = true;
                layoutTotal.setVisibility(View.VISIBLE);
                layoutTotalPrice.setVisibility(View.VISIBLE);
                etTotalPrice.setEnabled(false);
                etTotalPrice.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_color_normal));
                cal();
                break;
            case R.id.rb_loan_total:
                // Loan-total mode hides those rows and makes etTotalPrice editable again in black.
                booHouse = false;
                layoutTotal.setVisibility(View.GONE);
                layoutTotalPrice.setVisibility(View.GONE);
                etTotalPrice.setEnabled(true);
                etTotalPrice.setTextColor(Color.BLACK);
                cal();
                break;
            case R.id.rb_capital:
                // The repayment buttons only flip which formula family cal uses; no input fields
                // change.
                booPrinc = true;
                cal();
                break;
            case R.id.rb_interest:
                booPrinc = false;
                cal();
                break;
        }
    }

    private void setPrice(double total, ClearEditText etTotalPrice, ClearEditText etPrice) {
        double scale = 0;
        try {
            scale = Double.valueOf(etTotalPrice.getText().toString());
        } catch (NumberFormatException e) {
            LogUtil.e("tag", "转换异常");
        }
        double price = total * (10 - scale) / 10;
        etPrice.setText(String.valueOf(Math.round(price)));
    }

    /**
     * Validates the inputs, computes each loan separately and shows the sums. Every early return
     * leaves earlier results on screen, because the result block is only made visible after all
     * checks pass.
     */
    private void cal() {
        if (booHouse) {
            // In house-total mode, the total price and the down-payment share must both be filled
            // before any other check runs.
            if (TextUtils.isEmpty(etTotal.getText())) {
                ToastUtil.showCenterShortToast(getActivity(), "请输入房屋总价");
                return;
            }
            if (TextUtils.isEmpty(etScale.getText())) {
                ToastUtil.showCenterShortToast(getActivity(), "请输入首付比例");
                return;
            }
        }

        // A blank amount becomes 0 and a blank multiplier becomes 1. These values are written back
        // into the fields, so the parses below always have text and the user sees the values used;
        // one loan can be computed with the other left blank.
        if (TextUtils.isEmpty(etPrice.getText())) {
            etPrice.setText("0");
        }
        if (TextUtils.isEmpty(etPriceFund.getText())) {
            etPriceFund.setText("0");
        }
        if (TextUtils.isEmpty(etMultiple.getText())) {
            etMultiple.setText("1");
        }
        if (TextUtils.isEmpty(etMultipleFund.getText())) {
            etMultipleFund.setText("1");
        }
        // Amounts are in units of ten thousand (the amount label adds 万), so every formula call
        // below passes amount * 10000. Rates are the base rate times the multiplier.
        double price = Double.valueOf(etPrice.getText().toString());
        double multiple = Double.valueOf(etMultiple.getText().toString());
        double rate = RATE_LOAN * multiple;
        int months = yearsLoan * 12;
        double priceFund = Double.valueOf(etPriceFund.getText().toString());
        double multipleFund = Double.valueOf(etMultipleFund.getText().toString());
        double rateFund = RATE_FUND * multipleFund;
        int monthsFund = yearsFund * 12;
        // At least one amount must be non-zero. In house-total mode the toast asks for the total
        // price again; otherwise it says one part of the combination must be non-zero.
        if ((priceFund == 0) && (price == 0)) {
            if (booHouse) {
                ToastUtil.showCenterShortToast(getActivity(), "请输入房屋总价");
            } else {
                ToastUtil.showCenterShortToast(getActivity(), "组合贷款至少一项不能为0");
            }
            return;
        }
        // Stops only when both rates are zero, for example both multipliers 0; a single zero rate
        // still passes.
        if ((rate == 0) && (rateFund == 0)) {
            ToastUtil.showCenterShortToast(getActivity(), "贷款利率不能为0");
            return;
        }
        layoutCalResult.setVisibility(View.VISIBLE);
        // The sum of two doubles prints with a decimal point, so amounts of 100 and 50 show as
        // 150.0.
        tvAmount.setText("贷款总额：" + (price + priceFund) + "万");
        setRate(rate, tvRate, "商业利率：");
        setRate(rateFund, tvRateGjj, "公积金利率：");
        tvRateGjj.setVisibility(View.VISIBLE);

        double interest;
        double monthIncome;
        BigDecimal interestBig;
        BigDecimal monthlyPaymentBig;
        if (booPrinc) {
            tvDecrement.setVisibility(View.VISIBLE);
            double interestLoan = PrincipalAndCapitalEquals.getTotalInterest(price * 10000, rate, months);
            double interestFund = PrincipalAndCapitalEquals.getTotalInterest(priceFund * 10000, rateFund, monthsFund);
            // Each loan uses its own rate and term. The two doubles are added as exact BigDecimals
            // and only the sum is rounded half-up to 2 places, so 1200.004 plus 300.003 shows as
            // 1500.01.
            interestBig = new BigDecimal(interestLoan).add(new BigDecimal(interestFund)).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvInterest.setText("支付利息：" + interestBig + "元");

            // This branch reports the first month's payment and a per-month decrement, each summed
            // over both loans.
            double monthLoan = PrincipalAndCapitalEquals.getFirstMonthImcome(price * 10000, rate, months);
            double monthFund = PrincipalAndCapitalEquals.getFirstMonthImcome(priceFund * 10000, rateFund, monthsFund);
            monthlyPaymentBig = new BigDecimal(monthLoan).add(new BigDecimal(monthFund)).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvMonth.setText("首月月供：" + monthlyPaymentBig + "元/月");

            double decrementLoan = PrincipalAndCapitalEquals.getMinusInterest(price * 10000, rate, months);
            double decrementFund = PrincipalAndCapitalEquals.getMinusInterest(priceFund * 10000, rateFund, monthsFund);
            BigDecimal decrementBig = new BigDecimal(decrementLoan).add(new BigDecimal(decrementFund)).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvDecrement.setText("每月递减：" + decrementBig + "元");

            // The chart gets principal and interest in the same ten-thousand unit; interest in
            // yuan is divided by 10000, so 300000 yuan of interest becomes 30.
            ChartUtil.setData(chart, (float) (price + priceFund), (float) (interestLoan + interestFund) / 10000);
        } else {
            // This branch has one constant monthly figure, so the decrement row is hidden.
            tvDecrement.setVisibility(View.GONE);
            interest = PrincipalAndInterestEquals.getTotalInterest(price * 10000, rate, months);
            double interestF = PrincipalAndInterestEquals.getTotalInterest(priceFund * 10000, rateFund, monthsFund);
            interestBig = new BigDecimal(interest).add(new BigDecimal(interestF)).setScale(2, BigDecimal.ROUND_HALF_UP);

            tvInterest.setText("支付利息：" + interestBig + "元");

            monthIncome = PrincipalAndInterestEquals.getMonthIncome(price * 10000, rate, months);
            double monthF = PrincipalAndInterestEquals.getMonthIncome(priceFund * 10000, rateFund, monthsFund);
            monthlyPaymentBig = new BigDecimal(monthIncome).add(new BigDecimal(monthF)).setScale(2, BigDecimal.ROUND_HALF_UP);

            tvMonth.setText("参考月供：" + monthlyPaymentBig + "元/月");
            ChartUtil.setData(chart, (float) (price + priceFund), (float) (interest + interestF) / 10000);
        }
        tvRateGjj.setVisibility(View.VISIBLE);
        // Closes the keyboard through tvRate's window token, then scrolls to the bottom, where the
        // result block now shows.
        closeKeyboard(tvRate);
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);

    }

    /**
     * Needs the fragment attached to an activity, because getActivity supplies the input method
     * service.
     */
    private void closeKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The percent format multiplies by 100 and keeps at least two fraction digits, so 0.0325 shows
     * as 3.25%; separators follow the default locale.
     */
    private void setRate(double rateDb, TextView textView, String title) {
        NumberFormat percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(2);
        textView.setText(title + percentFormat.format(rateDb));
    }

    /**
     * Lists terms from 30 down to 1, so list position i maps back to 30 - i: the first row gives
     * 30 years and the last, at index 29, gives 1.
     */
    private void setYears(boolean isLoan) {
        List<String> data = new ArrayList<>();
        for (int i = 30; i > 0; i--) {
            data.add(i + "年");
        }
        BottomListAdapter adapter = new BottomListAdapter(getActivity(), data);
        DialogPlus dialogPlus = DialogPlus.newDialog(getActivity())
                .setContentHolder(new ListHolder())
                .setContentHeight(1000)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialogPlus, Object o, View view, int i) {
                        // Only the chosen loan's term and label change. The dialog then closes and
                        // cal reruns, which may only show a toast if inputs are still missing.
                        closeKeyboard(tvRate);
                        if (isLoan) {
                            yearsLoan = 30 - i;
                            tvYears.setText(String.valueOf(yearsLoan));
                        } else {
                            yearsFund = 30 - i;
                            tvYearsFund.setText(String.valueOf(yearsFund));
                        }
                        dialogPlus.dismiss();
                        cal();
                    }
                }).create();
        dialogPlus.show();
    }
}
