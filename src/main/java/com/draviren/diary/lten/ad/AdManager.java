package com.draviren.diary.lten.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Loads and shows the full-screen video ads and the banners through the ad SDK. Whatever happens
 * to a video (shown and closed, or failed to load), the close callback runs once.
 */
public class AdManager {

    private static final AdManager instance = new AdManager();

    private Activity activity;

    public static AdManager getInstance() {
        return instance;
    }

    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Shows a video ad before onClose runs. With ads off, within AdDelay of the last video, or
     * while another video is under way, onClose runs at once and no ad is shown.
     */
    public void showVideoAd(Runnable onClose) {
        long now = System.currentTimeMillis();
        if (AdConfig.adDisable || !AdActivity.onlyOneVideo || now - AdActivity.lastWatchVideo < AdActivity.AdDelay) {
            onClose.run();
            return;
        }
        AdActivity.onlyOneVideo = false;
        loadVideo(AdConfig.getVideoCodeId(), () -> {
            AdActivity.onlyOneVideo = true;
            AdActivity.lastWatchVideo = System.currentTimeMillis();
            onClose.run();
        });
    }

    /**
     * The full-screen ad of the main screen, shown at most once in AdDelay. With closeCallback the
     * activity's adCloseCallBack runs when the ad ends.
     */
    public void loadFullVideoAd(boolean closeCallback) {
        long now = System.currentTimeMillis();
        if (now - AdActivity.lastShowDialog < AdActivity.AdDelay) {
            return;
        }
        AdActivity.lastShowDialog = now;
        Activity shownOn = activity;
        loadVideo(AdConfig.getDialogCodeId(), () -> {
            if (closeCallback && shownOn instanceof AdActivity) {
                ((AdActivity) shownOn).adCloseCallBack();
            }
        });
    }

    private void loadVideo(String codeId, Runnable onEnd) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
        TTAdManagerHolder.get().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                onEnd.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(onEnd::run);
                ad.showFullScreenVideoAd(activity);
            }
        });
    }

    /** Loads a banner into container; with no ad it stays empty. */
    public void loadBanner(ViewGroup container, String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(UIUtils.px2dip(activity, container.getWidth()), 0)
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads.isEmpty()) {
                    return;
                }
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
                ads.get(0).render();
            }
        });
    }
}
