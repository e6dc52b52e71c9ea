/*
 * Holds one reply from the config server: a status code and message, two int flags and a string
 * map. Only code, the two flags and the map have getters.
 */
package com.draviren.diary.lten.entity;

import java.util.Map;

/**
 * The config server's answer to api/queryConfigByKey.
 */
public class AdConfigModel {

    private int code;
    private String msg;
    private int closeAd;
    private int vacation;
    private Map<String, String> obj;

    public int getCode() {
        return code;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }

    public Map<String, String> getObj() {
        return obj;
    }
}
