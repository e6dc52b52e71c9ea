/*
 * Shows a three-column grid of book records read from the local database and opens the tapped
 * record in the detail screen. The record list is queried once when the activity object is built.
 * init passes the first sixty records to the adapter, and the item listener hands the chosen
 * record to ArticleDetailActivity with mode 1. The inherited ad helper fills two banner slots.
 */
package com.draviren.diary.lten.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draviren.diary.lten.R;
import com.draviren.diary.lten.ad.AdActivity;
import com.draviren.diary.lten.adapter.BookAdapter;
import com.draviren.diary.lten.decoration.GridSpaceItemDecoration;
import com.draviren.diary.lten.entity.DataModel;
import com.draviren.diary.lten.util.SQLdm;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class BookActivity extends AdActivity {
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.banner_view2)
    FrameLayout bannerView2;
    @BindView(R.id.banner_view)
    FrameLayout bannerView;
    @BindView(R.id.back)
    QMUIAlphaImageButton back;
    private BookAdapter bookAdapter;
    private DataModel model;
    private int clickPos = -1;
    /**
     * This runs when the activity object is constructed, before onCreate, so the query has
     * finished before any view exists.
     */
    private List<DataModel> models = SQLdm.queryBookData();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        back.setOnClickListener(view -> finish());
        list1.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // Both gutters are converted from dp to pixels for the screen density, so 15dp becomes
        // 45px at density 3.0.
        list1.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mActivity, 15), QMUIDisplayHelper.dp2px(mActivity, 10)));
        // subList returns the records at indices 0 through 59, so the query must return at least
        // 60 rows or subList throws IndexOutOfBoundsException.
        bookAdapter = new BookAdapter(models.subList(0,60));
        list1.setAdapter(bookAdapter);
        bookAdapter.setOnItemClickListener((adapter, view, i) -> {
            // The tapped record is stored in the model field as well as being passed on.
            model = bookAdapter.getItem(i);
            ArticleDetailActivity.showDetail(mContext, model, 1);
        });
        showSecondPageAd_TwoBanner(bannerView, bannerView2);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_book;
    }

}
