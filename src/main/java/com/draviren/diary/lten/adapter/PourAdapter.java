/*
 * Binds LogModel entries to item_pour rows, showing only their content, with a delete icon whose
 * visibility follows one flag for all rows.
 */
package com.draviren.diary.lten.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draviren.diary.lten.R;
import com.draviren.diary.lten.entity.LogModel;

public class PourAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {

    /**
     * Read in convert for each row, so a change through setShow shows only on rows bound after it.
     */
    private boolean isShow;

    public void setShow(boolean show) {
        isShow = show;
    }

    public PourAdapter() {
        super(R.layout.item_pour);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogModel item) {
        helper.setText(R.id.content, item.getContent());

        ImageView delete = helper.getView(R.id.delete);
        if (isShow) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }
    }
}
