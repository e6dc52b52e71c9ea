package com.draviren.diary.lten.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * A countdown that shows the time left as mm:ss in the TextView given to setClockShow.
 */
public abstract class TimeDownCount extends CountDownTimer {

    private TextView clock;

    public TimeDownCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setClockShow(TextView clock) {
        this.clock = clock;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (clock != null) {
            clock.setText(format(millisUntilFinished));
        }
    }

    /** 1500000 ms gives "25:00", 59999 ms "00:59". */
    static String format(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
