/*
 * Binds each RecordModel to an item_record row showing its date, total pay, hours and pay for its
 * record type, shift name and icon, and remark. Each row's delete button opens a QMUIDialog.
 * Confirming it removes the record from the LitePal database and posts a recordDelete MessageEvent
 * that carries the item on the default EventBus.
 */
package com.draviren.diary.lten.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draviren.diary.lten.R;
import com.draviren.diary.lten.entity.MessageEvent;
import com.draviren.diary.lten.entity.RecordModel;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class RecordAdapter extends BaseQuickAdapter<RecordModel, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data, and every row inflates item_record.
     */
    public RecordAdapter(List<RecordModel> data) {
        super(R.layout.item_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordModel item) {
        helper.setText(R.id.tv_item_record_date, item.getDate());
        // The total gets a yuan-sign prefix and is concatenated as returned, with no number
        // formatting.
        helper.setText(R.id.tv_item_record_salary_total, "￥" + item.getTotalSalary());

        LinearLayout cl = helper.getView(R.id.ll_item_record_normal);
        // type 1: workday, 2: weekend, 3: holiday
        if (item.getType() == 1) {
            cl.setVisibility(View.VISIBLE);
            cl.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_item_record_normal, "正班" + item.getNormalHourly() + "H");
            helper.setText(R.id.tv_item_record_salary_normal, "￥" + item.getNormalSalary());
            helper.setText(R.id.tv_item_record_abnormal, "加班" + item.getOvertimeHourly() + "H");
            helper.setText(R.id.tv_item_record_salary_abnormal, "￥" + item.getOvertimeSalary());
        } else {
            cl.setVisibility(View.GONE);
            if (item.getType() == 2) {
                helper.setText(R.id.tv_item_record_abnormal, "周末加班" + item.getWeekendHourly() + "H");
                helper.setText(R.id.tv_item_record_salary_abnormal, "￥" + item.getWeekendSalary());
            } else if (item.getType() == 3) {
                helper.setText(R.id.tv_item_record_abnormal, "节假加班" + item.getHolidayHourly() + "H");
                helper.setText(R.id.tv_item_record_salary_abnormal, "￥" + item.getHolidaySalary());
            }
        }

        // These defaults match case 1, so a classType outside 1 to 5 is shown with the first
        // shift's name and icon.
        String className = "白班";
        int image = R.mipmap.ic_record_class1_check;
        switch (item.getClassType()) {
            case 1:
                className = "白班";
                image = R.mipmap.ic_record_class1_check;
                break;
            case 2:
                className = "夜班";
                image = R.mipmap.ic_record_class2_check;
                break;
            case 3:
                className = "早班";
                image = R.mipmap.ic_record_class3_check;
                break;
            case 4:
                className = "中班";
                image = R.mipmap.ic_record_class4_check;
                break;
            case 5:
                className = "晚班";
                image = R.mipmap.ic_record_class5_check;
                break;
        }

        helper.setImageResource(R.id.iv_item_record_class, image);
        helper.setText(R.id.tv_item_record_class, className);

        // TextUtils.isEmpty is true for both null and an empty string, so either one shows a fixed
        // placeholder instead of the remark.
        if (TextUtils.isEmpty(item.getRemarks()))
            helper.setText(R.id.tc_item_record_remark, "无备注！");
        else
            helper.setText(R.id.tc_item_record_remark, item.getRemarks());

        // The listener is set again on every bind, so the lambdas capture whichever item is
        // currently bound to this recycled row.
        helper.getView(R.id.tv_item_record_delete).setOnClickListener(v -> new QMUIDialog.MessageDialogBuilder(getContext())
                .setMessage("确定删除此条记录吗？")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                            dialog.dismiss();
                            // Only the database row with this id is deleted. The adapter's list is
                            // not changed here, and the event posted next carries the removed
                            // item.
                            LitePal.delete(RecordModel.class, item.getId());
                            EventBus.getDefault().post(new MessageEvent("recordDelete", item));
                        }
                ).show());

    }

}
