/*
 * Shows a random entry from a fixed article list after a timed wait. Tapping the salve button
 * shows a loading overlay. A runnable posted on the back button then runs 2500 ms later: it hides
 * the overlay, reveals the cl container and calls initView. initView picks a random index and
 * fills the title, author line and image.
 */
package com.draviren.diary.lten.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.draviren.diary.lten.R;
import com.draviren.diary.lten.ad.AdActivity;
import com.draviren.diary.lten.entity.ArticleModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.List;
import java.util.Random;

public class BottleActivity extends AdActivity {
    @BindView(R.id.back)
    QMUIAlphaImageButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.salve)
    QMUIAlphaImageButton salve;
    @BindView(R.id.banner_view2)
    FrameLayout bannerView2;
    @BindView(R.id.banner_view)
    FrameLayout bannerView;
    @BindView(R.id.bgv)
    ImageView bgv;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    private List<ArticleModel> models = ArticleModel.getMY();
    private Random random = new Random();
    /**
     * Index of the article shown last, overwritten on every reveal.
     */
    private int i;


    @Override
    protected void init() {
        back.setOnClickListener(view -> finish());
        salve.setOnClickListener(view -> {
            showLoading("正在打捞");
            // Each tap posts its own runnable, so two quick taps reveal twice and the second pick
            // replaces the first.
            back.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    cl.setVisibility(View.VISIBLE);
                    initView();
                }
            }, 2500);
        });
        showSecondPageAd_TwoBanner(bannerView, bannerView2);
    }

    final void initView() {
        // nextInt(size) returns a value from 0 to size-1, for example 0 to 4 for five articles; an
        // empty list makes nextInt throw IllegalArgumentException.
        i = random.nextInt(models.size());
        ArticleModel model = models.get(i);
        title.setText(model.title);
        // The author view shows title2 with two dashes in front of it.
        author.setText("——" + model.title2);
        // Glide loads model.img asynchronously into the image view, and the load is tied to the
        // activity's lifecycle.
        Glide.with(mActivity).load(model.img).into(img);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bottle;
    }

}
