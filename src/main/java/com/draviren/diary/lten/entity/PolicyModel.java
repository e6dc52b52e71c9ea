package com.draviren.diary.lten.entity;

/**
 * The config server's answer to api/getPolicy: the privacy policy as entity-escaped HTML.
 */
public class PolicyModel {

    public int code;
    public String msg;
    public Policy obj;

    public static class Policy {
        public String privContent;
    }
}
