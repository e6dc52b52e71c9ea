/*
 * A LitePal-stored work record. It holds the date as text, day and shift codes, a rate and pay
 * pair each for normal, overtime, weekend and holiday time, a total and remarks.
 */
package com.draviren.diary.lten.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A day's work record: type 1 normal day, 2 weekend, 3 holiday; classType 1 to 5 the shift.
 */
public class RecordModel extends LitePalSupport {

    /**
     * The class has no setters. Values arrive from outside its own code, such as when LitePal
     * loads a row, and LitePal fills id on save.
     */
    private long id;
    private String date;
    private int type;
    private int classType;
    private float normalHourly;
    private float normalSalary;
    private float overtimeHourly;
    private float overtimeSalary;
    private float weekendHourly;
    private float weekendSalary;
    private float holidayHourly;
    private float holidaySalary;
    /**
     * totalSalary is its own stored column. Nothing here adds the four pay fields together, so it
     * only matches them if whoever writes the row keeps it so.
     */
    private float totalSalary;
    private String remarks;

    public long getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public int getClassType() {
        return classType;
    }

    public float getNormalHourly() {
        return normalHourly;
    }

    public float getNormalSalary() {
        return normalSalary;
    }

    public float getOvertimeHourly() {
        return overtimeHourly;
    }

    public float getOvertimeSalary() {
        return overtimeSalary;
    }

    public float getWeekendHourly() {
        return weekendHourly;
    }

    public float getWeekendSalary() {
        return weekendSalary;
    }

    public float getHolidayHourly() {
        return holidayHourly;
    }

    public float getHolidaySalary() {
        return holidaySalary;
    }

    public float getTotalSalary() {
        return totalSalary;
    }

    public String getRemarks() {
        return remarks;
    }
}
