/*
 * Binds each ScheduleTimeModel to an item_schedule_time row that shows a period label and its time
 * range.
 */
package com.draviren.diary.lten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draviren.diary.lten.R;
import com.draviren.diary.lten.entity.database.ScheduleTimeModel;

import java.util.List;

public class ScheduleTimeAdapter extends BaseQuickAdapter<ScheduleTimeModel, BaseViewHolder> {

    public ScheduleTimeAdapter(List<ScheduleTimeModel> list) {
        super(R.layout.item_schedule_time, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleTimeModel item) {
        // The number is wrapped in a fixed prefix and suffix, and the range is joined with a
        // spaced dash. For example, position 3 with 08:00 and 08:45 gives 第3节 and 08:00 - 08:45.
        helper.setText(R.id.tv_item1, "第" + item.getItemPosition() + "节");
        helper.setText(R.id.tv_item2, item.getStartTime() + " - " + item.getEndTime());
    }
}
