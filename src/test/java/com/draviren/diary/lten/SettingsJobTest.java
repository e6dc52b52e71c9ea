/*
 * Robolectric tests for the settings screen and the screens it opens. A local ConfigServer started
 * on the app's base_url answers the privacy screen's getPolicy request. The screen shows the
 * server's HTML when the answer is usable, and otherwise loads the bundled asset page. The other
 * tests check feedback's required fields and the personalised-ads toggle, which is stored in the
 * ADNotice preferences.
 */
package com.draviren.diary.lten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.draviren.diary.lten.activity.FeedbackActivity;
import com.draviren.diary.lten.activity.PrivacyActivity;
import com.draviren.diary.lten.activity.SettingActivity;
import com.draviren.diary.lten.util.ThisUtils;

import configserver.ConfigServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Job 12: settings, the privacy policy, the user agreement and feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    /**
     * What the privacy screen loads when the server's policy can't be used.
     */
    private static final String ASSET_POLICY = "file:///android_asset/privacy_policy.html";

    @Before
    public void setUp() {
        Host.reset();
    }

    /** What the privacy screen of the given type shows: the URL it loaded, or the HTML it was given. */
    private static String shown(Intent intent) {
        PrivacyActivity privacy = Host.start(PrivacyActivity.class, intent);
        ShadowWebView web = shadowOf((WebView) privacy.findViewById(R.id.webView));
        // The screen either loads a URL (the bundled page) or is handed HTML (the server's
        // policy), possibly only after a network reply, so the wait accepts whichever comes first.
        Host.waitFor(() -> web.getLastLoadedUrl() != null || web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadedUrl() != null ? web.getLastLoadedUrl() : web.getLastLoadDataWithBaseURL().data;
    }

    private static String policy(String answer) throws Exception {
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        // A null answer starts no server at all, so the request fails to connect; otherwise the
        // answer sits under getPolicy and the app's package name.
        ConfigServer server = answer == null ? null
                : new ConfigServer(baseUrl, "{\"getPolicy\":{\"com.draviren.diary.lten\":" + answer + "}}").start();
        try {
            return shown(new Intent().putExtra("type", PrivacyActivity.ShowPolicy));
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    @Test
    public void settingsOpenThePolicyTheAgreementAndFeedback() throws Exception {
        SettingActivity settings = Host.start(SettingActivity.class);
        assertEquals("the toggle is for the vivo channel only", View.GONE, settings.findViewById(R.id.qib_user_notice).getVisibility());

        settings.findViewById(R.id.layoutPrivacy).performClick();
        Intent policy = Host.nextIntent(settings);
        // The server must be up before shown() starts the screen, since the screen makes its
        // request as it starts.
        ConfigServer server = new ConfigServer(RuntimeEnvironment.getApplication().getString(R.string.base_url),
                ConfigServer.readDataFile()).start();
        try {
            String html = shown(policy);
            // The data starts with <html> rather than being the asset URL, which shows the
            // server's content was used.
            assertTrue(html.startsWith("<html>"));
            assertTrue(html.contains("function setCompany"));
        } finally {
            server.stop();
        }

        settings.findViewById(R.id.policy).performClick();
        assertEquals("file:///android_asset/user_agreement.html", shown(Host.nextIntent(settings)));
        // Both bundled pages pull in legal.js by a relative src, so the script's three functions
        // are checked in the asset itself.
        for (String page : new String[]{"privacy_policy.html", "user_agreement.html"}) {
            assertTrue(ThisUtils.getStringFromAssets(page).contains("<script src=\"legal.js\"></script>"));
        }
        String script = ThisUtils.getStringFromAssets("legal.js");
        assertTrue(script.contains("function setCompany") && script.contains("function textModify") && script.contains("function setNotice"));

        settings.findViewById(R.id.feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), Host.nextIntent(settings).getComponent().getClassName());
    }

    @Test
    public void policyFallsBackToTheBundledPage() throws Exception {
        assertEquals("no server", ASSET_POLICY, policy(null));
        // Each answer must be rejected and fall back to the bundled page: a code other than 200, a
        // missing obj, and an empty privContent.
        assertEquals("a non-200 code", ASSET_POLICY, policy("{\"code\":500,\"obj\":{\"privContent\":\"x\"}}"));
        assertEquals("no obj", ASSET_POLICY, policy("{\"code\":200}"));
        assertEquals("empty content", ASSET_POLICY, policy("{\"code\":200,\"obj\":{\"privContent\":\"\"}}"));
    }

    @Test
    public void feedbackNeedsBothFields() {
        FeedbackActivity feedback = Host.start(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.etContent)).setText("很好用");
        // With only the content filled in, submitting shows the warning tip and leaves the screen
        // open.
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertTrue(Host.shows(Host.dialog().getWindow().getDecorView(), "请先填写意见或者联系方式"));
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.etphonenum)).setText("13800000000");
        // With both fields filled in, submitting shows the success tip and closes the screen.
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertTrue(Host.shows(Host.dialog().getWindow().getDecorView(), "提交成功"));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void personalisedAdsToggleFlipsTheStoredChoice() {
        SettingActivity settings = Host.start(SettingActivity.class);
        ImageView toggle = settings.findViewById(R.id.qib_user_notice);
        // With no stored choice the open icon shows; getCreatedFromResId tells which resource the
        // drawable was made from.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        // performClick fires even though the toggle is GONE in this build, as the first test
        // asserts.
        toggle.performClick();
        assertEquals("个性化推荐已关闭", Host.toast());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        // The default passed to getBoolean is the opposite of the expected value, so a missing key
        // fails the check; the second check below works the same way.
        assertFalse(settings.getSharedPreferences("ADNotice", Context.MODE_PRIVATE).getBoolean("isOpen", true));
        toggle.performClick();
        assertEquals("个性化推荐已开启", Host.toast());
        assertTrue(settings.getSharedPreferences("ADNotice", Context.MODE_PRIVATE).getBoolean("isOpen", false));
    }
}
