/*
 * A LitePal-stored entry row. Extending LitePalSupport lets each instance save and load itself as
 * a table row, and Serializable lets the whole object be passed where a Serializable is taken. All
 * fields are text except id.
 */
package com.draviren.diary.lten.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * An entry of the private diary (type "0"), pour (type "1") or pillow talk (type "2").
 */
public class LogModel extends LitePalSupport implements Serializable {

    /**
     * id has no setter. LitePal fills it when the row is first saved, so it stays 0 on an entry
     * that was never saved.
     */
    private long id;
    private String title;
    private String content;
    private String weather;
    private String img;
    /** Weekday name at creation, such as "周三". */
    private String date;
    /** Two-digit month and day, such as "03月" and "05". */
    private String month;
    private String day;
    /**
     * type is a string code, so queries must compare it as text, such as "1" and not 1.
     */
    private String type;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * month and day have setters but no getters, so they are stored with the entry but never read
     * back through this class.
     */
    public void setMonth(String month) {
        this.month = month;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setType(String type) {
        this.type = type;
    }
}
