package com.draviren.diary.lten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draviren.diary.lten.R;
import com.draviren.diary.lten.entity.Matter;
import com.draviren.diary.lten.helper.Utility;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Countdown days as cards: what, how many days, and the date with 还有 (to come) or 已过 (past).
 */
public class MatterGridAdapter extends BaseQuickAdapter<Matter, BaseViewHolder> {

    public MatterGridAdapter(List<Matter> data) {
        super(R.layout.item_matter, data);
    }

    /** The adapter's own list; sorting it in place reorders the cards. */
    public List<Matter> getMatterList() {
        return getData();
    }

    @Override
    protected void convert(BaseViewHolder helper, Matter item) {
        long days = Utility.getDateInterval(item.getTargetDate());
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(item.getTargetDate());
        helper.setText(R.id.head_event_content, item.getMatterContent());
        helper.setText(R.id.head_days_count, Long.toString(Math.abs(days)));
        helper.setText(R.id.head_event_date, (days < 0 ? "已过 " : "还有 ") + date);
    }
}
