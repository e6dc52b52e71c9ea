/*
 * Binds a list of DataModel items to item_book rows, loading each item's image into the img view
 * with Glide and putting its title text in the title view.
 */
package com.draviren.diary.lten.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draviren.diary.lten.R;
import com.draviren.diary.lten.entity.DataModel;

import java.util.List;

public class BookAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public BookAdapter(List<DataModel> data) {
        super(R.layout.item_book, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        // Glide is tied to the adapter's context, and ic_empty shows in the row while the image
        // loads.
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.getTitle());
    }
}
