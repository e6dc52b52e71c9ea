package com.draviren.diary.lten.util;

import com.draviren.diary.lten.helper.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Utils {

    /**
     * Days from today to a date written "yyyy年M月d日": negative when it has passed, 0 for today or
     * an unreadable date.
     */
    public static long calculateDays(String date) {
        try {
            return Utility.getDateInterval(new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return 0;
        }
    }
}
