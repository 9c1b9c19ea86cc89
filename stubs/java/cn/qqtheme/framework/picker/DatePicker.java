// Stand-in for qqtheme AndroidPicker (not served here): a dialog of number wheels that calls back the picked date as Strings, written from the project's callers.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DatePicker {

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private CharSequence title;
    private OnDatePickListener onDatePickListener;
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay;
    protected NumberPicker yearView, monthView, dayView;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar now = Calendar.getInstance();
        selectedYear = now.get(Calendar.YEAR);
        selectedMonth = now.get(Calendar.MONTH) + 1;
        selectedDay = now.get(Calendar.DAY_OF_MONTH);
    }

    /** The first pickable date; month is 1-12. */
    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    /** The last pickable date; month is 1-12. */
    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /** The date shown when the dialog opens; month is 1-12. */
    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.onDatePickListener = listener;
    }

    public void show() {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        yearView = addWheel(row, startYear, endYear, Math.max(startYear, Math.min(endYear, selectedYear)));
        monthView = addWheel(row, 1, 12, selectedMonth);
        dayView = addWheel(row, 1, 31, selectedDay);
        NumberPicker.OnValueChangeListener refresh = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                limitDays();
            }
        };
        yearView.setOnValueChangedListener(refresh);
        monthView.setOnValueChangedListener(refresh);
        addExtraWheels(row);
        limitDays();
        // The wheels are Android NumberPickers in an AlertDialog, where the library shows its own
        // wheel views in a bottom popup with a confirm bar.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSubmit();
                    }
                })
                .show();
    }

    /** Keeps month and day inside the range and inside the chosen month. */
    private void limitDays() {
        int year = yearView.getValue();
        monthView.setMinValue(1);
        monthView.setMaxValue(year == endYear ? endMonth : 12);
        monthView.setMinValue(year == startYear ? startMonth : 1);
        int month = monthView.getValue();
        int days = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        dayView.setMinValue(1);
        dayView.setMaxValue(year == endYear && month == endMonth ? Math.min(endDay, days) : days);
        dayView.setMinValue(year == startYear && month == startMonth ? startDay : 1);
    }

    protected NumberPicker addWheel(LinearLayout row, int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return pad(value);
            }
        });
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected void addExtraWheels(LinearLayout row) {
    }

    protected void onSubmit() {
        if (onDatePickListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(String.valueOf(yearView.getValue()),
                    pad(monthView.getValue()), pad(dayView.getValue()));
        }
    }

    protected static String pad(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
