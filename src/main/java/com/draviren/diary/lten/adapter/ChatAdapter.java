/*
 * Binds ArticleModel items to item_chat rows: Glide loads img into the image view, title goes
 * straight to one text view, and title2 becomes a read-count label.
 */
package com.draviren.diary.lten.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draviren.diary.lten.R;
import com.draviren.diary.lten.entity.ArticleModel;

import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public ChatAdapter(List<ArticleModel> data) {
        super(R.layout.item_chat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
        // The field is shown with a read-count suffix, so a title2 of "120" displays as "120次阅读".
        helper.setText(R.id.title2, item.title2 + "次阅读");
    }
}
