package com.draviren.diary.lten.config;

import android.content.Context;

import com.draviren.diary.lten.entity.SalaryModel;
import com.google.gson.Gson;

/**
 * Keeps the salary settings in the app's preferences.
 */
public class SalaryConfig {

    private static final String NAME = "SalaryConfig";
    private static final String KEY = "salary";

    public static void save(Context context, SalaryModel model) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(KEY, new Gson().toJson(model)).apply();
    }

    /** The saved settings, or an empty model when none were saved. */
    public static SalaryModel find(Context context) {
        String json = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(KEY, null);
        return json == null ? new SalaryModel() : new Gson().fromJson(json, SalaryModel.class);
    }
}
