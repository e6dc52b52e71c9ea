/*
 * A plain holder for salary settings: a pattern code, a base amount and the hourly figures, each
 * with a getter and setter. Nothing in this class computes one value from another, so callers must
 * keep base, rates and pays consistent themselves.
 */
package com.draviren.diary.lten.entity;

/**
 * Salary settings: the base salary, the normal hourly rate derived from it, and for overtime,
 * weekends and holidays a multiplier (the name ending in "_") and the hourly pay it gives.
 */
public class SalaryModel {

    private int pattern;
    private float base;
    /**
     * normalHourlyRate is stored as given. Changing base leaves it unchanged, so code that changes
     * base must also recompute it.
     */
    private float normalHourlyRate;
    /**
     * The underscore field holds the multiplier and the plain field holds the hourly pay. For
     * example, a multiplier of 1.5 on a normal rate of 20 would mean a pay of 30, but each setter
     * stores its value as given and updates neither the other field nor the rate.
     */
    private float overtimeHourlyPay_;
    private float overtimeHourlyPay;
    /**
     * Weekend follows the same pair rule as overtime: the multiplier and the pay are stored
     * separately and never synchronized here.
     */
    private float weekendHourlyPay_;
    private float weekendHourlyPay;
    /**
     * Holiday follows the same pair rule. All these values are floats, so amounts keep only about
     * seven significant digits.
     */
    private float holidayHourlyPay_;
    private float holidayHourlyPay;

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public float getBase() {
        return base;
    }

    public void setBase(float base) {
        this.base = base;
    }

    public float getNormalHourlyRate() {
        return normalHourlyRate;
    }

    public void setNormalHourlyRate(float normalHourlyRate) {
        this.normalHourlyRate = normalHourlyRate;
    }

    public float getOvertimeHourlyPay_() {
        return overtimeHourlyPay_;
    }

    public void setOvertimeHourlyPay_(float overtimeHourlyPay_) {
        this.overtimeHourlyPay_ = overtimeHourlyPay_;
    }

    public float getOvertimeHourlyPay() {
        return overtimeHourlyPay;
    }

    public void setOvertimeHourlyPay(float overtimeHourlyPay) {
        this.overtimeHourlyPay = overtimeHourlyPay;
    }

    public float getWeekendHourlyPay_() {
        return weekendHourlyPay_;
    }

    public void setWeekendHourlyPay_(float weekendHourlyPay_) {
        this.weekendHourlyPay_ = weekendHourlyPay_;
    }

    public float getWeekendHourlyPay() {
        return weekendHourlyPay;
    }

    public void setWeekendHourlyPay(float weekendHourlyPay) {
        this.weekendHourlyPay = weekendHourlyPay;
    }

    public float getHolidayHourlyPay_() {
        return holidayHourlyPay_;
    }

    public void setHolidayHourlyPay_(float holidayHourlyPay_) {
        this.holidayHourlyPay_ = holidayHourlyPay_;
    }

    public float getHolidayHourlyPay() {
        return holidayHourlyPay;
    }

    public void setHolidayHourlyPay(float holidayHourlyPay) {
        this.holidayHourlyPay = holidayHourlyPay;
    }
}
