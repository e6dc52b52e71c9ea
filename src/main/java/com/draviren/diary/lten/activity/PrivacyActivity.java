/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by an int extra that
 * showRule sets. The agreement always comes from a bundled asset page. The policy is fetched from
 * the server and falls back to a bundled asset page when the reply is unusable. After any page
 * finishes loading, a WebViewClient runs page-side JavaScript that passes in the company name and
 * app name, plus a notice for one build channel.
 */
package com.draviren.diary.lten.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.draviren.diary.lten.R;
import com.draviren.diary.lten.base.BaseActivity;
import com.draviren.diary.lten.entity.PolicyModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

public class PrivacyActivity extends BaseActivity {
    /**
     * Values for the "type" extra. Only ShowPolicy fetches the policy; any other value, not just
     * ShowUserAgreement, shows the user agreement.
     */
    public static final int ShowPolicy = 0;
    public static final int ShowUserAgreement = 1;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    public static void showRule(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        // A missing extra defaults to 0, which is ShowPolicy.
        int type = getIntent().getIntExtra("type", 0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished load, whether the fetched HTML or either asset page,
                // so the script calls below reach whichever page is shown. Their return values are
                // discarded.
                super.onPageFinished(view, url);

                // 公司注册名称
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
                // 替换文本中app名称等信息
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });

                // vivo专属的个性化推荐说明
                if (TextUtils.equals("vivo", getString(R.string.channel))) {
                    // The page gets this personalized-recommendation notice only when the channel
                    // string resource equals the literal compared above.
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                }
            }
        });
        if (type == ShowPolicy) {
            topBar.setTitle("隐私政策");
            getPolicy();
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener((v) -> finish());
    }

    private void getPolicy() {
        showLoading("加载中...");
        // Posts the fixed package name as a form field and parses the reply into a PolicyModel.
        // RxLife.toMain delivers results on the main thread and ties the subscription to this
        // activity's lifecycle.
        RxHttp.postForm("api/getPolicy")
                .add("umengid", "com.draviren.diary.lten")
                .asClass(PolicyModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<PolicyModel>() {
                    @Override
                    public void onNext(PolicyModel s) {
                        hideLoading();
                        // Server text is shown only for code 200 with a non-null obj and non-empty
                        // privContent. Any other reply loads the bundled privacy_policy.html.
                        if (s.code == 200) {
                            if (s.obj != null) {
                                String content = s.obj.privContent;
                                if (!TextUtils.isEmpty(content)) {
                                    // Html.fromHtml parses the content and toString keeps only its
                                    // text. Entity-escaped markup such as &lt;p&gt; therefore
                                    // becomes <p> and is then rendered as real HTML.
                                    String html =  Html.fromHtml(s.obj.privContent).toString();
                                    webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                                }
                                else {
                                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                                }
                            }
                            else {
                                webView.loadUrl("file:///android_asset/privacy_policy.html");
                            }
                        }
                        else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

}
