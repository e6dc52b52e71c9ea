/*
 * Binds schedule grid cells from ScheduleDetailsModel items. A cell either holds a CourseModel,
 * shown as a coloured block with title, teacher and classroom, or holds none, shown by the iv_item
 * view. Clicks go to a Listener set through setListener. Filled cells call itemOnClickShow and
 * empty ones call itemOnClickAdd, each with the cell's position and model.
 */
package com.draviren.diary.lten.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draviren.diary.lten.R;
import com.draviren.diary.lten.entity.database.CourseModel;
import com.draviren.diary.lten.entity.database.ScheduleDetailsModel;

import java.util.List;

public class ScheduleDetailsAdapter extends BaseQuickAdapter<ScheduleDetailsModel, BaseViewHolder> {

    public ScheduleDetailsAdapter(List<ScheduleDetailsModel> list) {
        super(R.layout.item_schedule_details, list);
    }

    /**
     * This is optional. While it is null, cell clicks do nothing.
     */
    private Listener listener;

    @Override
    protected void convert(BaseViewHolder helper, ScheduleDetailsModel item) {
        // The position is looked up once at bind time and captured by the click lambda, so it
        // reflects the list as it was when the row was bound.
        int itemPosition = getItemPosition(item);
        CourseModel courseModel = item.getCourseModel();

        boolean flag = courseModel != null;

        // setGone hides a view when passed true. A filled cell therefore hides iv_item and shows
        // ll_item, and an empty cell does the reverse.
        helper.setGone(R.id.iv_item, flag);
        helper.setGone(R.id.ll_item, !flag);

        helper.itemView.setOnClickListener(v -> {
            if (listener != null) {
                if (flag)
                    listener.itemOnClickShow(itemPosition, item);
                else
                    listener.itemOnClickAdd(itemPosition, item);
            }
        });

        if (flag) {
            helper.setBackgroundColor(R.id.ll_item, courseModel.getBgColor());
            helper.setText(R.id.tv_item1, courseModel.getCourseTitle());
            // Teacher and classroom lines are hidden when empty and explicitly shown otherwise,
            // because a recycled view may still carry an earlier cell's visibility.
            if (TextUtils.isEmpty(courseModel.getTeacher())) {
                helper.setGone(R.id.tv_item2, true);
            } else {
                helper.setGone(R.id.tv_item2, false);
                helper.setText(R.id.tv_item2, courseModel.getTeacher());
            }
            if (TextUtils.isEmpty(courseModel.getClassroom())) {
                helper.setGone(R.id.tv_item3, true);
            } else {
                helper.setGone(R.id.tv_item3, false);
                helper.setText(R.id.tv_item3, courseModel.getClassroom());
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void itemOnClickAdd(int position, ScheduleDetailsModel model);

        void itemOnClickShow(int position, ScheduleDetailsModel model);
    }
}
