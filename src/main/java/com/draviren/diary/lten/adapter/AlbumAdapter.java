/*
 * Binds each file path in the album grid to an image view and lets Glide load the picture.
 */
package com.draviren.diary.lten.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draviren.diary.lten.R;

/**
 * The private album's pictures, by file path.
 */
public class AlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AlbumAdapter() {
        super(R.layout.item_album);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The placeholder image shows while Glide loads the file at this path.
        Glide.with(getContext()).load(item).placeholder(R.mipmap.ic_empty).into((ImageView) helper.getView(R.id.img));
    }
}
