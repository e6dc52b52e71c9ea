/*
 * Lists chat articles from a fixed data set in a single vertical column and hands the tapped
 * article to the detail screen. init builds the adapter, and the click listener reads the item
 * back from the same adapter by position. The inherited ad helper fills two banner slots.
 */
package com.draviren.diary.lten.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.draviren.diary.lten.R;
import com.draviren.diary.lten.ad.AdActivity;
import com.draviren.diary.lten.adapter.ChatAdapter;
import com.draviren.diary.lten.entity.ArticleModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

/**
 * Lists chat articles in one column. Tapping an item opens it through showArticle with mode 2.
 */
public class ChatActivity extends AdActivity {
    /**
     * Only three views are bound; init looks up the second banner slot directly.
     */
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.banner_view)
    FrameLayout bannerView;
    @BindView(R.id.back)
    QMUIAlphaImageButton back;
    private ChatAdapter chatAdapter;
    /**
     * The last tapped article, replaced on every click.
     */
    private ArticleModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        back.setOnClickListener(view -> finish());
        list1.setLayoutManager(new LinearLayoutManager(mActivity));
        chatAdapter = new ChatAdapter(ArticleModel.getData());
        list1.setAdapter(chatAdapter);
        chatAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // getItem resolves position i against the adapter's current data, so it returns
                // the row that was tapped.
                model = chatAdapter.getItem(i);
                ArticleDetailActivity.showArticle(mActivity,model,2);
            }
        });
        // findViewById returns null if the layout has no banner_view2, and that null is then
        // passed on to the ad helper.
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.banner_view2));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chat;
    }

}
