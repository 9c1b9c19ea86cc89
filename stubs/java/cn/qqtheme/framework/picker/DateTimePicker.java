// Stand-in for qqtheme AndroidPicker (not served here): the date wheels plus 24-hour hour and minute wheels, calling back Strings, written from the project's callers.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class DateTimePicker extends DatePicker {

    public interface OnDateTimePickListener {
    }

    public interface OnYearMonthDayTimePickListener extends OnDateTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private OnDateTimePickListener onDateTimePickListener;
    private int selectedHour, selectedMinute;
    private NumberPicker hourView, minuteView;

    public DateTimePicker(Activity activity) {
        super(activity);
    }

    public void setDateRangeStart(int year, int month, int day) {
        setRangeStart(year, month, day);
    }

    public void setDateRangeEnd(int year, int month, int day) {
        setRangeEnd(year, month, day);
    }

    /** The date and time shown when the dialog opens; month is 1-12, hour 0-23. */
    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        setSelectedItem(year, month, day);
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnDateTimePickListener(OnDateTimePickListener listener) {
        this.onDateTimePickListener = listener;
    }

    @Override
    protected void addExtraWheels(LinearLayout row) {
        // The time wheels are fixed at 24 hours and at whole minutes 0-59, with no time range,
        // where the library's picker can be set to a 12-hour mode and a time range.
        hourView = addWheel(row, 0, 23, selectedHour);
        minuteView = addWheel(row, 0, 59, selectedMinute);
    }

    @Override
    protected void onSubmit() {
        if (onDateTimePickListener instanceof OnYearMonthDayTimePickListener) {
            ((OnYearMonthDayTimePickListener) onDateTimePickListener).onDateTimePicked(
                    String.valueOf(yearView.getValue()), pad(monthView.getValue()), pad(dayView.getValue()),
                    pad(hourView.getValue()), pad(minuteView.getValue()));
        }
    }
}
