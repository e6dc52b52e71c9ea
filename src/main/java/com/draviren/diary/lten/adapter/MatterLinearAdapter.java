package com.draviren.diary.lten.adapter;

import com.draviren.diary.lten.entity.Matter;

import java.util.List;

/**
 * The same cards as MatterGridAdapter, for a one-column list.
 */
public class MatterLinearAdapter extends MatterGridAdapter {

    public MatterLinearAdapter(List<Matter> data) {
        super(data);
    }
}
