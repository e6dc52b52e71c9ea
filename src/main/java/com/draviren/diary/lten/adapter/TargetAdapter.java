/*
 * Binds each TargetModel to an item_target row that shows its title and, on two lines, its target
 * date and start date.
 */
package com.draviren.diary.lten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draviren.diary.lten.R;
import com.draviren.diary.lten.entity.TargetModel;

import java.util.List;

public class TargetAdapter extends BaseQuickAdapter<TargetModel, BaseViewHolder> {

    public TargetAdapter(List<TargetModel> data) {
        super(R.layout.item_target, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TargetModel item) {
        helper.setText(R.id.tv_item_target, item.getTitle());
        // Both dates are concatenated as returned, so a null date appears as the text null.
        helper.setText(R.id.tv_item_target_date, "目标时间：" + item.getDate() + "\n开始时间：" + item.getStartDate());
    }

}
