package com.draviren.diary.lten.ad;

import android.view.ViewGroup;

import com.draviren.diary.lten.base.BaseActivity;

/**
 * A screen with ads. showVideoAd() always ends in adCloseCallBack(): at once when ads are off or
 * can't be shown, else once the video closes or fails to load.
 */
public abstract class AdActivity extends BaseActivity {

    /** When the last video ad ended, in ms. */
    public static long lastWatchVideo = 0;
    /** When the main screen's full-screen ad was last shown, in ms. */
    public static long lastShowDialog = 0;
    /** False while a video ad is under way, so a second tap starts no second one. */
    public static boolean onlyOneVideo = true;
    /** The least time between two video ads, in ms. */
    public static int AdDelay = 60 * 1000;

    protected void showVideoAd() {
        AdManager.getInstance().setActivity(this).showVideoAd(this::adCloseCallBack);
    }

    protected void adCloseCallBack() {
    }

    /** Loads the banner and the feed ad into the two containers; a missing one is skipped. */
    protected void showSecondPageAd_TwoBanner(ViewGroup banner, ViewGroup banner2) {
        if (AdConfig.adDisable) {
            return;
        }
        AdManager manager = AdManager.getInstance().setActivity(this);
        if (banner != null) {
            manager.loadBanner(banner, AdConfig.getBannerCodeId());
        }
        if (banner2 != null) {
            manager.loadBanner(banner2, AdConfig.getFeedCodeId());
        }
    }
}
