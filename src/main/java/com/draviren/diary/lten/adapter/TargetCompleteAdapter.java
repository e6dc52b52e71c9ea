/*
 * Binds each TargetModel to the same item_target layout that TargetAdapter uses, adding a third
 * line with the completion date after the target and start dates.
 */
package com.draviren.diary.lten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draviren.diary.lten.R;
import com.draviren.diary.lten.entity.TargetModel;

import java.util.List;

public class TargetCompleteAdapter extends BaseQuickAdapter<TargetModel, BaseViewHolder> {

    public TargetCompleteAdapter(List<TargetModel> data) {
        super(R.layout.item_target, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TargetModel item) {
        helper.setText(R.id.tv_item_target, item.getTitle());
        // The three lines are separated by newline characters inside a single text view, so this
        // row is one line taller than a TargetAdapter row.
        helper.setText(R.id.tv_item_target_date, "目标时间：" + item.getDate() + "\n开始时间：" + item.getStartDate() + "\n完成时间：" + item.getCompleteDate());
    }

}
