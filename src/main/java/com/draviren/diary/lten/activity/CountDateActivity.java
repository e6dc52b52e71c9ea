/*
 * Shows every stored Matter as a countdown card in a two-column grid, and repeats the first one
 * after sorting by MatterComparator in the header. refresh reloads the list from LitePal on each
 * onResume, so rows added in MatterAddActivity or deleted from the menu appear on return. The add
 * button calls showVideoAd, which ends in adCloseCallBack, and that opens MatterAddActivity with
 * this screen's list. The menu either deletes every Matter after a confirmation or opens
 * TypeListActivity.
 */
package com.draviren.diary.lten.activity;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.draviren.diary.lten.R;
import com.draviren.diary.lten.ad.AdActivity;
import com.draviren.diary.lten.adapter.MatterGridAdapter;
import com.draviren.diary.lten.entity.Matter;
import com.draviren.diary.lten.helper.MatterComparator;
import com.draviren.diary.lten.helper.Utility;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

/**
 * Countdown days: the first matter in the header, all of them in a two-column grid, sorted by
 * MatterComparator. Adding goes through a video ad to MatterAddActivity.
 */
public class CountDateActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.main_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.banner_view2)
    FrameLayout bannerView2;
    @BindView(R.id.banner_view)
    FrameLayout bannerView;

    /**
     * The adapter shows this same list object, and refresh refills it in place, so
     * notifyDataSetChanged is enough to redraw the grid.
     */
    private final List<Matter> mMatterList = new ArrayList<>();
    private MatterGridAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_count_date;
    }

    @Override
    protected void init() {
        topBar.setTitle("倒数日");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightImageButton(R.mipmap.right_dian, R.id.qmui_dialog_edit_right_icon).setOnClickListener(v -> showMenuDialog());
        // The add screen is not opened here. showVideoAd either plays a video or skips it, and in
        // both cases adCloseCallBack below starts MatterAddActivity.
        topBar.addRightImageButton(R.mipmap.add, R.id.top_bar_right_image).setOnClickListener(v -> showVideoAd());
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        adapter = new MatterGridAdapter(mMatterList);
        mRecyclerView.setAdapter(adapter);
        showSecondPageAd_TwoBanner(bannerView, bannerView2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, and not only in init, picks up rows saved or removed while another
        // screen was on top.
        refresh();
    }

    private void refresh() {
        mMatterList.clear();
        mMatterList.addAll(LitePal.findAll(Matter.class));
        // The header takes index 0, so the comparator's order decides which matter is featured.
        Collections.sort(mMatterList, new MatterComparator());
        adapter.notifyDataSetChanged();
        if (mMatterList.isEmpty()) {
            title.setText("还未添加倒数日");
            day.setText("");
            date.setText("");
        } else {
            Matter matter = mMatterList.get(0);
            title.setText(matter.getMatterContent());
            // Math.abs drops the sign, so a past date and a future date at the same distance show
            // the same number. The grid cards mark the difference with 已过 or 还有.
            day.setText(Long.toString(Math.abs(Utility.getDateInterval(matter.getTargetDate()))));
            date.setText("目标日：" + new SimpleDateFormat("yyyy-MM-dd EE").format(matter.getTargetDate()));
        }
    }

    @Override
    protected void adCloseCallBack() {
        // Posting to the top bar's queue starts the next screen after the current callback
        // returns. MatterAddActivity appends the saved matter to this list, and onResume reloads
        // it from the database on return.
        topBar.post(() -> MatterAddActivity.actionStart(mActivity, mMatterList));
    }

    private void showMenuDialog() {
        new QMUIDialog.MenuDialogBuilder(mActivity)
                .addItems(new String[]{"删除所有倒数日", "查看所有倒数日"}, (dialog, which) -> {
                    dialog.dismiss();
                    if (which == 0) {
                        new QMUIDialog.MessageDialogBuilder(mActivity)
                                .setMessage("确定要删除吗")
                                .addAction("取消", (d, index) -> d.dismiss())
                                .addAction("确认", (d, index) -> {
                                    d.dismiss();
                                    // Once the rows are gone, refresh empties the grid and puts
                                    // the header into its empty state.
                                    LitePal.deleteAll(Matter.class);
                                    refresh();
                                })
                                .show();
                    } else {
                        startActivity(new Intent(mActivity, TypeListActivity.class));
                    }
                })
                .show();
    }
}
