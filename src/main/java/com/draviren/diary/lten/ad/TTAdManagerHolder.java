/*
 * Sets up the TTAdSdk ad library once per process and keeps its personalised-ads setting in step
 * with a stored user switch. A static flag makes init run the SDK start only on the first call;
 * later calls just report success to the callback. The config takes its app id from AdConfig and
 * its data string from getData, fed by the "isOpen" flag in the "ADNotice" preferences.
 * updateNotice saves that flag and pushes a data-only config to the running SDK.
 */
package com.draviren.diary.lten.ad;

import android.app.Activity;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.draviren.diary.lten.App;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 单例初始化工具类
 */

public class TTAdManagerHolder {

    /**
     * Set as soon as TTAdSdk.init has been called, not when its callback fires, so a second init
     * call gets success() without waiting for the first start to finish.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(TTAdSdk.InitCallback initCallback) {
        doInit(initCallback);
    }

    //接入网盟广告sdk的初始化操作，已初始化时直接回调成功
    private static void doInit(TTAdSdk.InitCallback initCallback) {
        // Only the first call starts the SDK; any later call with a null callback does nothing.
        if (!sInit) {
            TTAdSdk.init(App.getContext(), buildConfig(), initCallback);
            sInit = true;
        } else {
            if (null != initCallback) {

                initCallback.success();
            }
        }
    }

    private static TTAdConfig buildConfig() {
        // A vacation value of 2 selects a config without directDownloadNetworkType(); any other
        // value calls it with no arguments. Both share the same app id, data and display options.
        if (AdConfig.vacation == 2) {
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAdAppId())
                    .data(getData(getNoticeState()))
                    .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .debug(false)
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .supportMultiProcess(false)//是否支持多进程，true支持
                    .build();
        } else {
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAdAppId())
                    .directDownloadNetworkType() //允许直接下载的网络情况集合
                    .data(getData(getNoticeState()))
                    .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .allowShowNotify(true) //允许sdk展示通知栏提示
                    .debug(false)
                    .supportMultiProcess(false)//是否支持多进程，true支持
                    .build();
        }
    }

    //保存并动态更新广告个性化推荐开关。 isOpen true开启 false关闭
    public static void updateNotice(boolean isOpen) {
        // The switch is saved before the SDK is updated, so the next buildConfig at start-up reads
        // the same value through getNoticeState.
        App.getContext().getSharedPreferences("ADNotice", Activity.MODE_PRIVATE).edit().putBoolean("isOpen", isOpen).apply();
        TTAdConfig config = new TTAdConfig.Builder().data(getData(isOpen)).build();
        TTAdSdk.updateAdConfig(config);
    }

    public static boolean getNoticeState() {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences("ADNotice", Activity.MODE_PRIVATE);
        // Defaults to true when the key was never written, so personalised ads stay on until
        // updateNotice(false) is called.
        return sharedPreferences.getBoolean("isOpen", true);
    }

    /**
     * For isOpen true this returns [{"name":"personal_ads_type","value":"1"}], and "0" for false;
     * if building the JSON throws, it returns an empty string.
     */
    private static String getData(boolean isOpen) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "personal_ads_type");
            jsonObject.put("value", isOpen ? "1" : "0");
            jsonArray.put(jsonObject);
            return jsonArray.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
