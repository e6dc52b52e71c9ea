/*
 * A LitePal-stored kind with a name and an icon path. Both can be set only through the
 * two-argument constructor, since there are no setters.
 */
package com.draviren.diary.lten.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * A kind of countdown day, with its icon's path in assets.
 */
public class TypeBean extends LitePalSupport implements Serializable {

    private long id;
    private String name;
    private String imgPath;

    /**
     * LitePal needs this no-argument constructor to build the objects it reads from rows.
     */
    public TypeBean() {
    }

    public TypeBean(String name, String imgPath) {
        this.name = name;
        this.imgPath = imgPath;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgPath() {
        return imgPath;
    }
}
