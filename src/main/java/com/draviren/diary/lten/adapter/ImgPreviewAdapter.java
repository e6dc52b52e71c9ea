/*
 * Binds each picture path to one full preview page and lets Glide load it into the page's image
 * view.
 */
package com.draviren.diary.lten.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draviren.diary.lten.R;

/**
 * One page per picture for the private album's preview.
 */
public class ImgPreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImgPreviewAdapter() {
        super(R.layout.item_img_preview);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Unlike AlbumAdapter, this sets no placeholder, so a page stays blank until its picture
        // has loaded.
        Glide.with(getContext()).load(item).into((ImageView) helper.getView(R.id.img));
    }
}
