/*
 * Shows an article as HTML in a web view under a top bar with banner ads. Type 1 takes the HTML
 * from a DataModel's content; type 2 reads it from an asset file whose path is passed separately.
 * Any other type only sets up the back button and the ads. getArticle rewrites the HTML on a
 * background thread and posts the result through the top bar to the UI thread for display.
 */
package com.draviren.diary.lten.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.draviren.diary.lten.R;
import com.draviren.diary.lten.ad.AdActivity;
import com.draviren.diary.lten.entity.ArticleModel;
import com.draviren.diary.lten.entity.DataModel;
import com.draviren.diary.lten.util.ThisUtils;
import com.draviren.diary.lten.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    private int type;

    public static void showDetail(Context context, DataModel model, int type) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    public static void showArticle(Context context, ArticleModel model, int type) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("type", type);
        // init reads the asset path from this extra, not from the deserialized model.
        intent.putExtra("filePath",model.filePath);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.web_ui;
    }
   @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1:
                DataModel model = (DataModel) getIntent().getSerializableExtra("model");
                topBar.setTitle(model.getTitle());
                getArticle(model.getContent());
                break;
            case 2:
                ArticleModel article = (ArticleModel) getIntent().getSerializableExtra("model");
                topBar.setTitle(article.title);
                getArticle(ThisUtils.getStringFromAssets(getIntent().getStringExtra("filePath")));
                break;
            default:
                break;
        }
        showSecondPageAd_TwoBanner(bannerView,findViewById(R.id.bannerView1));

    }

    private void getArticle(String html) {
        // Shown on the calling thread and hidden only once the page is handed to the web view.
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(html);
                    // Inline styles are dropped and sizes forced so images scale to the web view's
                    // width instead of overflowing it.
                    for (Element element : doc.getElementsByTag("img")) {
                        element.removeAttr("style");
                        element.attr("width", "100%").attr("height", "auto");
                    }
                    Elements elements = doc.getElementsByTag("a");
                    // Removing href keeps the link text but leaves nothing to navigate to.
                    for (Element element : elements) element.removeAttr("href");
                   final String finalResult = doc.toString();
                    // Views must be touched on the UI thread; posting through topBar runs the
                    // runnable there.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // The page is loaded from the rewritten string with a null base URL
                            // and UTF-8 encoding.
                            webView.loadDataWithBaseURL(null, finalResult, "text/html", "utf-8", null);
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


}
