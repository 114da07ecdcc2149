/*
 * Formats times as "yyyy-MM-dd HH:mm:ss" in the default time zone and measures the gap between two
 * strings in that pattern.
 */
package com.melsalio.recovery.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static long currentTimeMillis(){
        return System.currentTimeMillis();
    }

    public static String formatDateTime(long millis){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(millis);
    }

    public static String currentDateTime(){
        long cuTimeMillis = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(cuTimeMillis);
    }


    /**
     * The result is end minus start, so "10:00:00" to "10:01:30" on the same day gives 90000, and
     * it is negative when end comes first. A string that fails to parse is only printed, then
     * causes a NullPointerException at the subtraction.
     */
    public static long diffMillis(String start, String end) {
        Date startDate = null;
        Date endDate = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            startDate = simpleDateFormat.parse(start);
            endDate = simpleDateFormat.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //计算两个时间之间的差值（毫秒）
        long diff = endDate.getTime() - startDate.getTime();
        return diff;
    }
}
