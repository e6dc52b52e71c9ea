/*
 * Runs the splash screen. It fetches ad settings from a config endpoint, writes them into static
 * AdConfig and AdActivity fields, and then either shows a splash ad or goes straight to
 * MainActivity. init picks one of two requests: queryAdMethod, keyed by the package name, or
 * initAdConfig, keyed by a stored app id. Both retry through the shared loadCount and end in
 * showMain. After 500 ms, showMain starts Umeng and the ad SDK and calls loadSplashAd, whose load
 * failure, render failure and close callbacks all lead to goToMainActivity.
 */
package com.draviren.diary.lten.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.draviren.diary.lten.MainActivity;
import com.draviren.diary.lten.R;
import com.draviren.diary.lten.ad.AdActivity;
import com.draviren.diary.lten.ad.AdConfig;
import com.draviren.diary.lten.ad.TTAdManagerHolder;
import com.draviren.diary.lten.ad.UIUtils;
import com.draviren.diary.lten.base.BaseActivity;
import com.draviren.diary.lten.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.ResourceObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {

    /**
     * Milliseconds the ad SDK is given to return a splash ad in loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3500;

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Counts the requests for one config call. On an error, 1 becomes 2 and 2 becomes 3, each with
     * a retry, and the error at 3 gives up, so at most three requests go out before showMain.
     */
    private int loadCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this and the fullscreen
        // flags run ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // When the launch intent only brings an existing task to the front, this screen closes at
        // once without requesting any config.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // These static fields of AdActivity are reset on each launch that gets past the check
        // above.
        AdActivity.lastWatchVideo = 0;
        AdActivity.lastShowDialog = 0;
        AdActivity.onlyOneVideo = true;

        //加载后台的广告ID
        if (!"1".equals(AdConfig.getAdAppId()) && !TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            // A stored app id other than "1", together with a splash id, lets the stored id serve
            // as the lookup key; otherwise the package name is used.
            initAdConfig();
        } else {
            queryAdMethod();
        }
    }

    /**
     * Called only from showMain on the ads-enabled path, so analytics start only there.
     */
    private void initUmeng() {
        //初始化友盟
        UMConfigure.init(this, AdConfig.UmengId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    //使用overridePendingTransition0,0过度后杀死当前activity
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    private void showMain() {
        // An empty splash id forces ads off, so the delayed block below goes straight to
        // MainActivity.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adDisable = true;
        }
        new Handler().postDelayed(() -> {
            if (!AdConfig.adDisable) {
                initUmeng();
                Log.i("广告TAG", "开始初始化");

                // If the SDK is already up, the ad loads at once. Otherwise the SDK is initialized
                // first: success loads the ad, while failure marks ads off and leaves.
                if (TTAdSdk.isInitSuccess()) {
                    Log.i("广告TAG", "初始化成功1");
                    //step4:展示开屏广告,加载完毕后执行如下代码
                    loadSplashAd();
                } else {
                    //step2:初始化sdk
                    TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            Log.i("广告TAG", "初始化成功");
                            loadSplashAd();//加载广告
                        }

                        @Override
                        public void fail(int code, String msg) {
                            Log.i("广告TAG", "初始化失败");
                            AdConfig.adDisable = true;
                            goToMainActivity();
                        }
                    });
                }
            } else {
                goToMainActivity();
            }
        }, 500);
    }

    //查询广告接口
    private void queryAdMethod() {
        // Posts the fixed package key. A 200 reply with a map is read into AdConfig; any other
        // reply only sets adDisable from closeAd == 1.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", "com.draviren.diary.lten")
                .asClass(AdConfigModel.class)//直接解析出了数据实体类
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {

                    @Override
                    public void onNext(AdConfigModel s) {
                        if (s.getCode() == 200) {
                            Map<String, String> obj = s.getObj();
                            if (obj != null) {
                                AdConfig.setAdAppId(obj.get("appName"));
                                //广告总开关现已改为渠道区分
                                AdConfig.setSplashCodeId(obj.get("huawei"));//开屏广告ID
                                AdConfig.setVideoCodeId(obj.get("vivo"));//视频广告ID
                                AdConfig.setDialogCodeId(obj.get("xiaomi"));//弹窗插屏广告 ID
                                AdConfig.setBannerCodeId(obj.get("oppo"));//模板Banner ID
                                AdConfig.setFeedCodeId(obj.get("three"));//模板Feed ID
                                String channel = getString(R.string.channel);
                                // When closeAd is -1, or the channel is neither huawei nor vivo,
                                // ads are off only if the map's entry for the channel equals "1.3"
                                // ignoring case; otherwise closeAd == 1 decides. For example,
                                // channel "vivo" with closeAd 0 keeps ads on, and channel "oppo"
                                // mapped to "1.3" turns them off.
                                if (s.getCloseAd() == -1) {
                                    AdConfig.adDisable = "1.3".equalsIgnoreCase(obj.get(channel));
                                } else if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                    AdConfig.adDisable = (s.getCloseAd() == 1);
                                } else {
                                    AdConfig.adDisable = "1.3".equalsIgnoreCase(obj.get(channel));
                                }
                                // vacation starts from the server value, a status of "0" resets it
                                // to 0, and a "meizu" entry of "1" or "2" overrides both; status
                                // "0" with meizu "2" ends at 2.
                                AdConfig.vacation = s.getVacation();
                                if ("0".equals(obj.get("status"))) {
                                    AdConfig.vacation = 0;
                                }
                                String meizu = obj.get("meizu");
                                if ("1".equals(meizu)) {
                                    AdConfig.vacation = 1;
                                } else if ("2".equals(meizu)) {
                                    AdConfig.vacation = 2;
                                }
                                String baidu = obj.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        // The "baidu" entry is in minutes, so "5" gives 5 * 60 *
                                        // 1000 = 300000 ms. A non-number is logged and leaves
                                        // AdDelay at its old value.
                                        AdActivity.AdDelay = Integer.parseInt(baidu) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                            } else {
                                AdConfig.adDisable = (s.getCloseAd() == 1);
                            }
                        } else {
                            AdConfig.adDisable = (s.getCloseAd() == 1);
                        }
                        // Every reply, whichever branch ran, moves on to showMain.
                        showMain();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors never go to MainActivity directly; once the retries run out,
                        // showMain decides from whatever AdConfig already holds.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            queryAdMethod();
                        }
                    }
                });

    }

    private void initAdConfig() {
        // Calls the same endpoint, keyed by the stored app id. Unlike queryAdMethod, it leaves the
        // slot IDs in AdConfig as they are and refreshes only adDisable, vacation and AdDelay.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", AdConfig.getAdAppId())
                .asClass(AdConfigModel.class)//直接解析出了数据实体类
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {

                    @Override
                    public void onNext(AdConfigModel s) {
                        if (s.getCode() == 200) {
                            Map<String, String> obj = s.getObj();
                            if (obj != null) {
                                String status = obj.get("status");
                                // Here a status of "0" together with the channel's entry at "1.3"
                                // turns ads off before the closeAd rules are tried; otherwise the
                                // rules match queryAdMethod.
                                if ("0".equals(status) && "1.3".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                    AdConfig.adDisable = true;
                                } else {
                                    String channel = getString(R.string.channel);
                                    if (s.getCloseAd() == -1) {
                                        AdConfig.adDisable = "1.3".equalsIgnoreCase(obj.get(channel));
                                    } else if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                        AdConfig.adDisable = (s.getCloseAd() == 1);
                                    } else {
                                        AdConfig.adDisable = "1.3".equalsIgnoreCase(obj.get(channel));
                                    }
                                }
                                AdConfig.vacation = s.getVacation();
                                // status is read once above and serves both the ad switch and this
                                // vacation reset.
                                if ("0".equals(status)) {
                                    AdConfig.vacation = 0;
                                }
                                String meizu = obj.get("meizu");
                                if ("1".equals(meizu)) {
                                    AdConfig.vacation = 1;
                                } else if ("2".equals(meizu)) {
                                    AdConfig.vacation = 2;
                                }
                                String baidu = obj.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        AdActivity.AdDelay = Integer.parseInt(baidu) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adDisable = (s.getCloseAd() == 1);
                            }
                        } else {
                            AdConfig.adDisable = (s.getCloseAd() == 1);
                        }
                        showMain();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Shares loadCount, and so the three-request limit, with queryAdMethod.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            initAdConfig();
                        }
                    }
                });

    }

    /**
     * 加载开屏广告
     */
    final void loadSplashAd() {
        //step2:创建AdSlot对象

        int screenWidth = UIUtils.getScreenWidthInPx(this);
        // Both sizes cover the full screen: the image size is given in pixels and the express size
        // in dp.
        int screenHeight = UIUtils.getScreenHeight(this);

        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        float expressViewHeight = UIUtils.px2dip(this, screenHeight);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)//广告大小
                .setImageAcceptedSize(screenWidth, screenHeight)//图片大小
                .build();
        //step3:创建TTAdNative对象,createAdNative(Context context) banner广告context需要传入Activity对象
        TTAdManagerHolder.get().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Loading alone shows nothing; the ad appears only in onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // A load failure skips the ad and goes straight to MainActivity.
                goToMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                //获取SplashView
                if (csjSplashAd == null) {
                    return;
                }

                //显示开屏广告
                mSplashContainer.setVisibility(View.VISIBLE);
                // The SDK draws the ad into the container that was made visible just above.
                csjSplashAd.showSplashView(mSplashContainer);


                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        // Closing the ad leads to MainActivity whatever the close type i is.
                        goToMainActivity();
                    }
                });


            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {

                // A render failure also skips the ad.
                goToMainActivity();
            }


        }, AD_TIME_OUT);
    }


    final void goToMainActivity() {


        // MainActivity is started before this screen finishes, and the container is emptied so the
        // ad view is detached first.
        Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
        startActivity(intent);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        // finish is overridden above to drop the exit animation.
        finish();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }

}
