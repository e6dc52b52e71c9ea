/*
 * Binds each ScheduleTimeModel to an item_schedule_details_time row, putting its period number,
 * start time and end time into three separate text views.
 */
package com.draviren.diary.lten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draviren.diary.lten.R;
import com.draviren.diary.lten.entity.database.ScheduleTimeModel;

import java.util.List;

public class ScheduleDetailsTimeAdapter extends BaseQuickAdapter<ScheduleTimeModel, BaseViewHolder> {

    public ScheduleDetailsTimeAdapter(List<ScheduleTimeModel> list) {
        super(R.layout.item_schedule_details_time, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleTimeModel item) {
        // Appending an empty string turns the int position into text, so setText does not treat
        // the number as a string resource id.
        helper.setText(R.id.tv_item1, item.getItemPosition() + "");
        helper.setText(R.id.tv_item2, item.getStartTime());
        helper.setText(R.id.tv_item3, item.getEndTime());
    }
}
