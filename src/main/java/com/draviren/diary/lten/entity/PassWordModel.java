package com.draviren.diary.lten.entity;

import org.litepal.crud.LitePalSupport;

/**
 * The numeric password of a private list, one per type.
 */
public class PassWordModel extends LitePalSupport {

    private long id;
    private String type;
    private String passWord;

    public long getId() {
        return id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
}
