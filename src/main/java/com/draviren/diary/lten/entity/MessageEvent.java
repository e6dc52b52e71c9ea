/*
 * Pairs a type string with one model. Each constructor sets only one of the two model fields, so
 * the getter for the other always returns null.
 */
package com.draviren.diary.lten.entity;

/**
 * An EventBus message: its type ("targetAdd", "targetComplete", "recordDelete") and the model it
 * is about.
 */
public class MessageEvent {

    /**
     * type is final and has no setter, so an event's type can't change after it is built.
     */
    private final String type;
    private TargetModel targetModel;
    private RecordModel recordModel;

    public MessageEvent(String type, TargetModel targetModel) {
        this.type = type;
        this.targetModel = targetModel;
    }

    public MessageEvent(String type, RecordModel recordModel) {
        this.type = type;
        this.recordModel = recordModel;
    }

    public String getType() {
        return type;
    }

    public TargetModel getTargetModel() {
        return targetModel;
    }

    public RecordModel getRecordModel() {
        return recordModel;
    }
}
