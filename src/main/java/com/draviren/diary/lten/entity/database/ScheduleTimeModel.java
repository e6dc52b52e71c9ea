/*
 * A LitePal-stored time pair for one schedule row position. Start and end are kept as text, and
 * all fields are read-only through this class.
 */
package com.draviren.diary.lten.entity.database;

import android.util.Log;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * The start and end time of the schedule's period at itemPosition.
 */
public class ScheduleTimeModel extends LitePalSupport implements Serializable {

    private long id;
    private int itemPosition;
    private String startTime;
    private String endTime;

    public int getItemPosition() {
        return itemPosition;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Logs all four fields, id included, at debug level under the tag Q_TAG.
     */
    public void print() {
        Log.d("Q_TAG", "ScheduleTimeModel{id=" + id + ", itemPosition=" + itemPosition + ", startTime=" + startTime
                + ", endTime=" + endTime + '}');
    }
}
