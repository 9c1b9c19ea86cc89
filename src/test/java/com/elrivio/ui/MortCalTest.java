/*
 * Robolectric tests of the mortgage calculator reached from the home grid. The figure tests open
 * one loan tab, type amounts in 万 and press calculate or pick a term. They compare the rate,
 * monthly payment and interest lines, then switch to equal principal and compare again. page finds
 * a tab's view among the activity's fragments, and press clicks and then awaits so the result
 * texts are read after the click's work.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.pick;
import static com.elrivio.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.ui.fragment.IndexFragment;
import com.elrivio.ui.fragment.LoanCommFragment;
import com.elrivio.ui.fragment.LoanFundFragment;
import com.elrivio.ui.fragment.LoanSyndFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * 房贷计算 from the home grid. The expected figures were computed apart from the app, by the closed
 * forms: equal instalments M = P·i·(1+i)^n / ((1+i)^n − 1), interest M·n − P; equal principal
 * first month P/n + P·i, decrement P/n·i, interest P·i·(n+1)/2 (i the monthly rate, n months).
 */
@RunWith(TestBackend.class)
public class MortCalTest {
    /**
     * Set by start before each test; page looks up the shown fragments through it.
     */
    private MortCalActivity calculator;

    @Before
    public void start() {
        MainActivity main = launch();
        tap(fragment(main, IndexFragment.class).findViewById(R.id.mGridViewPager), "房贷计算");
        calculator = open(MortCalActivity.class);
    }

    @Test
    public void commercialLoanOfOneMillionOverThirtyYears() {
        View tab = page(LoanCommFragment.class);
        type(tab, R.id.et_price, "100");
        type(tab, R.id.et_multiple, "1");
        press(tab, R.id.tv_cal);
        assertEquals("贷款利率：4.90%", text(tab, R.id.tv_rate));
        // The default term is 30 years: 1,000,000 at 4.90% gives i = 0.049/12 ≈ 0.0040833 over n =
        // 360 months.
        assertEquals("参考月供：5307.27元/月", text(tab, R.id.tv_month));
        assertEquals("支付利息：910616.19元", text(tab, R.id.tv_interest));

        press(tab, R.id.rb_capital);
        // Equal principal: 1,000,000/360 = 2777.78 plus 1,000,000 × 0.0040833 = 4083.33 gives
        // 6861.11, and 2777.78 × 0.0040833 = 11.34 less each month.
        assertEquals("首月月供：6861.11元/月", text(tab, R.id.tv_month));
        assertEquals("每月递减：11.34元", text(tab, R.id.tv_decrement));
        assertEquals("支付利息：737041.67元", text(tab, R.id.tv_interest));
    }

    @Test
    public void fundLoanOfHalfAMillionOverTwentyYears() {
        tap(calculator.findViewById(R.id.st_layout), "公积金贷款");
        View tab = page(LoanFundFragment.class);
        type(tab, R.id.et_price_fund, "50");
        type(tab, R.id.et_multiple_fund, "1");
        press(tab, R.id.years_fund);
        // 20年 makes n = 240, so the first equal-principal month below is 500,000/240 + 500,000 ×
        // 0.0325/12 = 2083.33 + 1354.17 = 3437.50.
        pick(calculator, "20年");
        assertEquals("贷款利率：3.25%", text(tab, R.id.tv_rate));
        assertEquals("参考月供：2835.98元/月", text(tab, R.id.tv_month));
        assertEquals("支付利息：180634.91元", text(tab, R.id.tv_interest));

        press(tab, R.id.rb_capital);
        assertEquals("首月月供：3437.50元/月", text(tab, R.id.tv_month));
        assertEquals("每月递减：5.64元", text(tab, R.id.tv_decrement));
        assertEquals("支付利息：163177.08元", text(tab, R.id.tv_interest));
    }

    @Test
    public void combinedLoanAddsTheCommercialAndFundParts() {
        tap(calculator.findViewById(R.id.st_layout), "组合贷款");
        View tab = page(LoanSyndFragment.class);
        type(tab, R.id.et_price, "60");
        type(tab, R.id.et_price_fund, "40");
        press(tab, R.id.tv_cal);
        // The total is the two amounts in 万 added: 60 + 40.
        assertEquals("贷款总额：100.0万", text(tab, R.id.tv_amount));
        assertEquals("参考月供：4925.19元/月", text(tab, R.id.tv_month));
        assertEquals("支付利息：773066.82元", text(tab, R.id.tv_interest));

        press(tab, R.id.rb_capital);
        // Both parts keep the default 30 years and are added month by month: 1666.67 + 2450.00 on
        // the 60万 commercial part and 1111.11 + 1083.33 on the 40万 fund part give 6311.11.
        assertEquals("首月月供：6311.11元/月", text(tab, R.id.tv_month));
        assertEquals("每月递减：9.81元", text(tab, R.id.tv_decrement));
        assertEquals("支付利息：637766.67元", text(tab, R.id.tv_interest));
    }

    @Test
    public void calculatingWithoutAnAmountAsksForIt() {
        View tab = page(LoanCommFragment.class);
        press(tab, R.id.tv_cal);
        assertTrue(ShadowToast.showedToast("请输入商贷金额"));
        // With no amount the result block stays hidden, so no figures appear beside the toast.
        assertEquals(View.GONE, tab.findViewById(R.id.layout_cal_result).getVisibility());
    }

    private View page(Class<? extends Fragment> type) {
        for (Fragment fragment : calculator.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Failing here means the tab switch did not bring the wanted fragment into the fragment
        // manager.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static void type(View tab, int id, String text) {
        ((EditText) tab.findViewById(id)).setText(text);
    }

    private static void press(View tab, int id) {
        click(tab, id);
        // The condition is already true, so await returns at its first check; the call is there
        // for whatever pending work await lets run first, so the results are set before text reads
        // them.
        await(() -> true);
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }
}
