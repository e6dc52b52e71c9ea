/*
 * Holds the seven fields of one record, filled only through setters. Only title, img and content
 * can be read back through getters. id, des, name and type are written here but have no getter in
 * this class.
 */
package com.draviren.diary.lten.entity;

import java.io.Serializable;

/**
 * A row of the bundled dictionary.db: a book (bookmodel) or a poem (shigemodel).
 */
public class DataModel implements Serializable {

    /**
     * id has a setter but no getter, so a value stored here can't be read back through this class.
     */
    private long id;
    private String title;
    private String img;
    private String content;
    private String des;
    private String name;
    private String type;

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
