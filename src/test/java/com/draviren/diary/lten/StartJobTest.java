package com.draviren.diary.lten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.draviren.diary.lten.activity.BookActivity;
import com.draviren.diary.lten.activity.BottleActivity;
import com.draviren.diary.lten.activity.ChatActivity;
import com.draviren.diary.lten.activity.CountDateActivity;
import com.draviren.diary.lten.activity.ImageActivity;
import com.draviren.diary.lten.activity.LauncherActivity;
import com.draviren.diary.lten.activity.PrivacyActivity;
import com.draviren.diary.lten.activity.SettingActivity;
import com.draviren.diary.lten.activity.ShowPillowActivity;
import com.draviren.diary.lten.activity.ShowPourActivity;
import com.draviren.diary.lten.activity.StartActivity;
import com.draviren.diary.lten.ad.AdActivity;
import com.draviren.diary.lten.ad.AdConfig;
import com.draviren.diary.lten.entity.Matter;
import com.draviren.diary.lten.entity.TypeBean;

import configserver.ConfigServer;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import rxhttp.wrapper.param.RxHttp;

/** Job 1 and 2: the start, the config from the server, and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    private static final String BASE_URL = RuntimeEnvironment.getApplication().getString(R.string.base_url);

    @Before
    public void setUp() {
        Host.reset();
    }

    /** Starts LauncherActivity with the server answering data, and waits for MainActivity. */
    private static void launch(String data) throws Exception {
        launch(data, true);
    }

    private static void launch(String data, boolean firstRun) throws Exception {
        if (firstRun) {
            AdConfig.setSplashCodeId("");
        }
        ConfigServer server = data == null ? null : new ConfigServer(BASE_URL, data).start();
        try {
            Activity launcher = Host.start(LauncherActivity.class);
            Host.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
            Host.next(launcher, MainActivity.class);
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    private static String config(String key, int code, int closeAd, int vacation, String obj) {
        return "{\"queryConfigByKey\":{\"" + key + "\":{\"code\":" + code + ",\"closeAd\":" + closeAd
                + ",\"vacation\":" + vacation + ",\"obj\":" + obj + "}}}";
    }

    @Test
    public void firstRunAgreesFetchesConfigAndReachesMain() throws Exception {
        ConfigServer server = new ConfigServer(BASE_URL, ConfigServer.readDataFile()).start();
        try {
            Activity start = Host.start(StartActivity.class);
            Host.clickDialog("同意");
            assertTrue(start.isFinishing());
            Activity launcher = Host.next(start, LauncherActivity.class);
            Host.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
            Host.next(launcher, MainActivity.class);
            assertEquals(1, server.requests());
        } finally {
            server.stop();
        }
        assertEquals("5300001", AdConfig.getAdAppId());
        assertEquals("887300001", AdConfig.getSplashCodeId());
        assertEquals("947300001", AdConfig.getVideoCodeId());
        assertFalse(AdConfig.adDisable);
        assertEquals(3 * 60 * 1000, AdActivity.AdDelay);

        Activity again = Host.start(StartActivity.class);
        assertEquals(LauncherActivity.class.getName(), Host.nextIntent(again).getComponent().getClassName());
    }

    @Test
    public void decliningThePrivacyDialogFinishes() {
        Activity start = Host.start(StartActivity.class);
        TextView content = Host.dialog().findViewById(R.id.content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        for (int type = 0; type < links.length; type++) {
            links[type].onClick(content);
            Intent rule = Host.nextIntent(start);
            assertEquals(PrivacyActivity.class.getName(), rule.getComponent().getClassName());
            assertEquals(type, rule.getIntExtra("type", -1));
        }
        assertEquals(2, links.length);
        Host.clickDialog("不同意");
        assertTrue(start.isFinishing());
        assertNull(Host.nextIntent(start));
    }

    @Test
    public void configRulesSetAdsAndVacation() throws Exception {
        String key = "com.draviren.diary.lten";
        launch(config(key, 200, -1, 1, "{\"huawei\":\"1.3\"}"));
        assertTrue("closeAd -1 defers to the channel entry", AdConfig.adDisable);

        launch(config(key, 200, 1, 1, "{\"huawei\":\"887\"}"));
        assertTrue("for huawei closeAd 1 turns ads off", AdConfig.adDisable);

        launch(config(key, 200, 0, 1, "{\"huawei\":\"887\",\"status\":\"0\",\"baidu\":\"5\"}"));
        assertFalse(AdConfig.adDisable);
        assertEquals("status 0 forces vacation 0", 0, AdConfig.vacation);
        assertEquals(5 * 60 * 1000, AdActivity.AdDelay);

        launch(config(key, 200, 0, 1, "{\"huawei\":\"887\",\"status\":\"0\",\"meizu\":\"2\",\"baidu\":\"x\"}"));
        assertEquals("meizu wins over status", 2, AdConfig.vacation);
        assertEquals("a baidu entry that is no number leaves AdDelay", 5 * 60 * 1000, AdActivity.AdDelay);

        launch(config(key, 500, 1, 1, "{\"huawei\":\"887\"}"));
        assertTrue("on a non-200 code only closeAd decides", AdConfig.adDisable);

        launch(config(key, 200, 0, 1, "{}"));
        assertTrue("no splash id turns ads off", AdConfig.adDisable);
    }

    @Test
    public void storedIdsTakeTheAppIdPath() throws Exception {
        AdConfig.setAdAppId("5300001");
        AdConfig.setSplashCodeId("887");
        launch(config("5300001", 200, 1, 1, "{\"status\":\"1\",\"huawei\":\"887\"}"), false);
        assertTrue(AdConfig.adDisable);
        assertEquals("the stored ids stay", "887", AdConfig.getSplashCodeId());
    }

    @Test
    public void serverDownIsTriedThreeTimesThenMainOpens() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        RxHttp.init(new OkHttpClient.Builder().addInterceptor(chain -> {
            calls.incrementAndGet();
            return chain.proceed(chain.request());
        }).build(), BASE_URL);
        launch(null);
        assertEquals(3, calls.get());
    }

    @Test
    public void mainSeedsOnceAndEveryTileOpensItsScreen() {
        MainActivity main = Host.start(MainActivity.class);
        Host.start(MainActivity.class);
        assertEquals(4, LitePal.findAll(TypeBean.class).size());
        assertEquals(3, LitePal.findAll(Matter.class).size());

        int[] tiles = {R.id.img4, R.id.img1, R.id.img2, R.id.img3, R.id.countdown, R.id.join, R.id.mine, R.id.pour};
        Class<?>[] screens = {ImageActivity.class, ShowPillowActivity.class, BottleActivity.class, ChatActivity.class,
                CountDateActivity.class, BookActivity.class, SettingActivity.class, ShowPourActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), Host.nextIntent(main).getComponent().getClassName());
        }

        AdConfig.adDisable = false;
        main.findViewById(R.id.join).performClick();
        Host.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("with ads on, the failed video load still opens the screen",
                BookActivity.class.getName(), Host.nextIntent(main).getComponent().getClassName());
    }
}
