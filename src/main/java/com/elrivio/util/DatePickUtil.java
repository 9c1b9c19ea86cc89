package com.elrivio.util;

import android.app.Activity;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;

import java.util.Calendar;

/**
 * Opens the date pickers. calendar is today; year, month (1-12) and day are shown when the picker
 * opens, and the listener gets the picked values.
 */
public class DatePickUtil {

    public static void onYearMonthDayPicker(Activity activity, Calendar calendar, int year, int month, int day,
                                            DatePicker.OnYearMonthDayPickListener listener) {
        onYearMonthDayPicker(activity, calendar, year, month, day, listener, null);
    }

    /**
     * Picks a date up to today, for filtering records by date.
     */
    public static void onYearMonthDayPicker(Activity activity, Calendar calendar, int year, int month, int day,
                                            DatePicker.OnYearMonthDayPickListener listener, String title) {
        DatePicker picker = new DatePicker(activity);
        picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        picker.setSelectedItem(year, month, day);
        picker.setTitleText(title);
        picker.setOnDatePickListener(listener);
        picker.show();
    }

    /**
     * Picks a date and time from now on, for the time a client will come.
     */
    public static void onYearMonthDayTimePicker(Activity activity, Calendar calendar, int year, int month, int day,
                                                int hour, int minute,
                                                DateTimePicker.OnYearMonthDayTimePickListener listener) {
        DateTimePicker picker = new DateTimePicker(activity);
        picker.setDateRangeStart(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        picker.setSelectedItem(year, month, day, hour, minute);
        picker.setOnDateTimePickListener(listener);
        picker.show();
    }

    /**
     * Picks the date of a deal, up to today.
     */
    public static void selectDealDatePicker(Activity activity, Calendar calendar, int year, int month, int day,
                                            DatePicker.OnYearMonthDayPickListener listener) {
        onYearMonthDayPicker(activity, calendar, year, month, day, listener, "成交日期");
    }
}
