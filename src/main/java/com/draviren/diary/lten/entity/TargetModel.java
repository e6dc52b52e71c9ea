/*
 * A LitePal-stored goal with a title, three date strings and an int state. Two static queries
 * split the table by that state, and each call reads the database afresh on the calling thread.
 */
package com.draviren.diary.lten.entity;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * A goal: type 0 while it is to be completed, 1 once completed. Dates are written "yyyy年M月d日".
 */
public class TargetModel extends LitePalSupport {

    private long id;
    private String title;
    /**
     * The dates are plain text in the "yyyy年M月d日" form. They compare as strings and not by time,
     * so "2024年10月1日" sorts before "2024年9月1日". Utils.calculateDays is what parses them into a day
     * count.
     */
    private String date;
    private String startDate;
    private String completeDate;
    private int type;

    /**
     * The value "0" is bound to the ? placeholder as a string. SQLite converts it to a number when
     * it is compared with the int column.
     */
    public static List<TargetModel> findToBeCompleted() {
        return LitePal.where("type = ?", "0").find(TargetModel.class);
    }

    public static List<TargetModel> findComplete() {
        return LitePal.where("type = ?", "1").find(TargetModel.class);
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
