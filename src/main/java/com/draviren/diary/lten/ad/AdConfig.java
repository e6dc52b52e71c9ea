package com.draviren.diary.lten.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.draviren.diary.lten.App;

/**
 * Ad settings. The ids that LauncherActivity receives from the config server are stored, so they
 * survive a restart; adDisable and vacation hold for the running app only.
 */
public class AdConfig {

    public static final String UmengId = "64b7d2a0a1a164591b4f1c2e";

    /** True turns every ad off: showVideoAd then ends at once. */
    public static boolean adDisable = false;
    /** 0 none, 1 normal, 2 also the full-screen ad on the main screen. */
    public static int vacation = 0;

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("AdConfig", Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return preferences().getString(key, "");
    }

    private static void set(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static String getAdAppId() {
        return get("adAppId");
    }

    public static void setAdAppId(String id) {
        set("adAppId", id);
    }

    public static String getSplashCodeId() {
        return get("splashCodeId");
    }

    public static void setSplashCodeId(String id) {
        set("splashCodeId", id);
    }

    public static String getVideoCodeId() {
        return get("videoCodeId");
    }

    public static void setVideoCodeId(String id) {
        set("videoCodeId", id);
    }

    public static String getDialogCodeId() {
        return get("dialogCodeId");
    }

    public static void setDialogCodeId(String id) {
        set("dialogCodeId", id);
    }

    public static String getBannerCodeId() {
        return get("bannerCodeId");
    }

    public static void setBannerCodeId(String id) {
        set("bannerCodeId", id);
    }

    public static String getFeedCodeId() {
        return get("feedCodeId");
    }

    public static void setFeedCodeId(String id) {
        set("feedCodeId", id);
    }
}
