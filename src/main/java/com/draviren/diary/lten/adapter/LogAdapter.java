/*
 * Binds LogModel entries to item_log rows, filling title, date, weather and content, and shows or
 * hides each row's delete icon from one shared flag.
 */
package com.draviren.diary.lten.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draviren.diary.lten.R;
import com.draviren.diary.lten.entity.LogModel;

public class LogAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {

    /**
     * One flag for the whole list: setShow only stores it, so rows already on screen change only
     * after the adapter rebinds them, for example after a notify call.
     */
    private boolean isShow;

    public void setShow(boolean show) {
        isShow = show;
    }

    public LogAdapter() {
        super(R.layout.item_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogModel item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.date, item.getDate());
        helper.setText(R.id.weather, item.getWeather());
        helper.setText(R.id.content, item.getContent());

        ImageView delete = helper.getView(R.id.delete);
        if (isShow) {
            delete.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the icon takes no space when hidden.
            delete.setVisibility(View.GONE);
        }
    }
}
