/*
 * Shows a two-column grid of image addresses picked by an int "type" extra. Tapping a cell opens a
 * full-screen preview at that cell, with close and download buttons, and AdActivity fills two
 * banner ad slots. The image list is kept in a field so that the adapter and the click handler
 * work from the same list.
 */
package com.draviren.diary.lten.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.draviren.diary.lten.R;
import com.draviren.diary.lten.ad.AdActivity;
import com.draviren.diary.lten.adapter.ImageAdapter;
import com.draviren.diary.lten.decoration.GridSpaceItemDecoration;
import com.draviren.diary.lten.entity.ImageModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class ImageActivity extends AdActivity {


    @BindView(R.id.back)
    QMUIAlphaImageButton back;
    @BindView(R.id.list1)
    RecyclerView list1;
    private List<String> imgs;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * type values 1 to 4 each select one ImageModel list in init.
     */
    public static void startJump(Context context, int type) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_image;
    }

    @Override
    protected void init() {
        back.setOnClickListener(view -> finish());
        list1.setLayoutManager(new GridLayoutManager(mActivity, 2));

        // The 15 dp spacing is converted to pixels for both directions, and the span count 2
        // matches the GridLayoutManager.
        list1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mActivity, 15), QMUIDisplayHelper.dp2px(mActivity, 15)));
        // A missing extra reads as 0, which matches no case and leaves imgs unset.
        int type = getIntent().getIntExtra("type", 0);
        // The adapter is created empty and filled afterwards with addData.
        imageAdapter = new ImageAdapter(null);
        switch (type) {

            case 1:
                imgs = ImageModel.getDatas();
                break;
            case 2:
                imgs = ImageModel.getDatas6();
                break;
            case 3:
                imgs = ImageModel.getDatas7();
                break;
            case 4:
                imgs = ImageModel.getDatas8();
                break;
        }

        imageAdapter.addData(imgs);
        list1.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position is the adapter index, which is also the index into imgs, so the preview
                // opens on the tapped image; for example, tapping the third cell passes 2.
                ImagePreview.getInstance().setContext(mActivity).setIndex(position).setImageList(imgs).setShowCloseButton(true).setShowDownButton(true).start();
            }
        });
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView1));
    }

    private ImageAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
