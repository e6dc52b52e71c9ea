/*
 * A LitePal-stored course with a title, teacher, classroom and an int background color, all
 * read-only through this class. print writes the fields to the debug log.
 */
package com.draviren.diary.lten.entity.database;

import android.util.Log;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * A course in a cell of the schedule.
 */
public class CourseModel extends LitePalSupport implements Serializable {

    private long id;
    private String courseTitle;
    private String teacher;
    private String classroom;
    private int bgColor;

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getClassroom() {
        return classroom;
    }

    public int getBgColor() {
        return bgColor;
    }

    /**
     * Logs one debug line under the tag Q_TAG. bgColor is left out of that line.
     */
    public void print() {
        Log.d("Q_TAG", "CourseModel{id=" + id + ", courseTitle=" + courseTitle + ", teacher=" + teacher
                + ", classroom=" + classroom + '}');
    }
}
