/*
 * Draws the loan calculators' pie chart of principal against interest: initChart styles the empty
 * chart once, and setData then replaces its data with two slices whose sizes show as percentages
 * of their sum.
 */
package com.elrivio.util;

import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The loan calculators' pie of principal against interest.
 */
public class ChartUtil {

    /**
     * With percent values on, principal 70 and interest 30 show as 70% and 30%, whatever unit both
     * are in.
     */
    public static void initChart(PieChart chart) {
        chart.setUsePercentValues(true);
        chart.setDrawHoleEnabled(true);
        chart.setHoleRadius(50f);
        chart.setNoDataText("请输入贷款信息");
    }

    /**
     * Both values in the same unit (10,000 yuan).
     */
    public static void setData(PieChart chart, float principal, float interest) {
        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(principal, "本金"));
        entries.add(new PieEntry(interest, "利息"));
        PieDataSet dataSet = new PieDataSet(entries, "");
        // Colours go to the entries in order: blue to principal, orange to interest.
        dataSet.setColors(0xFF199DFF, 0xFFFF9F2E);
        PieData data = new PieData(dataSet);
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.WHITE);
        chart.setCenterText("本金/利息");
        chart.setData(data);
    }
}
