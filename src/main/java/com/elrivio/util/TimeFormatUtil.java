/*
 * Formats Date values into display strings with SimpleDateFormat patterns. Each method builds a
 * new formatter and stores it in the shared static field before using it.
 */
package com.elrivio.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormatUtil {

    private static SimpleDateFormat sdf;
    //时间格式
    public static final String FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    /**
     * The date and the time are split across two lines by the embedded newline.
     */
    public static final String FORMAT_MM_DD_n_HH_mm = "MM月dd日\nHH:mm";
    public static final String FORMAT_YYYY_MM_DD_SLASH = "yyyy/MM/dd";
    public static final String FORMAT_YYYY_MM_DD_HH_mm = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_YYYY_MM_DD_HH_mm_SS = "yyyy-MM-dd HH:mm:ss";
    //星期部分
    private static final String[] weeks = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String FORMAT_MM_DD = "MM月dd日";


    public static String getDate(Date date) {
        sdf = new SimpleDateFormat(FORMAT_YYYY_MM_DD);
        return sdf.format(date);
    }

    /**
     * 按指定格式转换时间
     * @param date
     * @param FORMAT  例如 FORMAT_YYYY_MM_DD_HH_mm_SS
     * @return
     */
    public static String getDate(Date date, String FORMAT) {
        sdf = new SimpleDateFormat(FORMAT);
        return sdf.format(date);
    }

    public static String getDateWeekAndHousr(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        sdf = new SimpleDateFormat(FORMAT_MM_DD);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weeks
        // directly; for example, a Wednesday gives 4 - 1 = 3, which is "周三".
        int iWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        StringBuilder sb = new StringBuilder();
        sb.append("预约看房时间：");
        sb.append(sdf.format(date) + " ");
        sb.append(weeks[iWeek] + " ");
        // Only the hour is kept and padded to two digits, with minutes always printed as 00; for
        // example, 9:45 becomes "09:00" and 14:30 becomes "14:00".
        int i = calendar.get(Calendar.HOUR_OF_DAY);
        if (i < 10) {
            sb.append("0" + i + ":"+"00");
        } else {
            sb.append(i + ":"+"00");
        }
        return sb.toString();
    }
}
