/*
 * Counts whole calendar days between today and a given date in the device's time zone.
 */
package com.draviren.diary.lten.helper;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class Utility {

    /** Whole days from today to date: positive ahead, negative past, 0 today. */
    public static long getDateInterval(Date date) {
        // today is read on every call, so the result changes when the date rolls over at midnight.
        long today = startOfDay(new Date());
        // Both ends are set to local midnight and the difference is rounded, so a 23- or 25-hour
        // day across a clock change still counts as 1. For example, tomorrow at 09:00 gives 1 and
        // yesterday at 23:59 gives -1.
        return Math.round((startOfDay(date) - today) / (double) TimeUnit.DAYS.toMillis(1));
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
