/*
 * A countdown-days screen built on saved Matter records read through LitePal. The header shows the
 * first stored record's text, the absolute day distance to its target date, and the formatted
 * date. A RecyclerView lists all records, in a two-column grid by default or a single column after
 * switchView(true). Every onResume first reloads the rows into mMatterList via initView. It then
 * copies them into the grid adapter's list, sorts that list with MatterComparator, and adopts it
 * as mMatterList. The top bar opens the add flow (after a video ad, via fragmentAdClose), a menu
 * to delete all records or open TypeListActivity, and SettingActivity.
 */
package com.draviren.diary.lten.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.draviren.diary.lten.R;
import com.draviren.diary.lten.activity.MatterAddActivity;
import com.draviren.diary.lten.activity.SettingActivity;
import com.draviren.diary.lten.activity.TypeListActivity;
import com.draviren.diary.lten.ad.AdFragment;
import com.draviren.diary.lten.adapter.MatterGridAdapter;
import com.draviren.diary.lten.adapter.MatterLinearAdapter;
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

public class HomeFragment extends AdFragment {
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.main_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.date)
    TextView date;

    private View headerView;
    /**
     * Reassigned in two places: initView sets it to a fresh database list, and doRefreshForGrid
     * sets it to the grid adapter's list.
     */
    List<Matter> mMatterList = new ArrayList<>();

    /**
     * onResume always refreshes through this grid adapter, whichever adapter is currently
     * attached.
     */
    private MatterGridAdapter MyAdapterGrid;
    private MatterLinearAdapter MyAdapterLinear;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void init() {
        // Opens or creates the LitePal database before the first query below.
        LitePal.getDatabase();
        mMatterList = LitePal.findAll(Matter.class);
        initView();

        GridLayoutManager manager = new GridLayoutManager(getActivity(),2);
        mRecyclerView.setLayoutManager(manager);
        // The grid adapter must exist before the onResume call below, because doRefreshForGrid
        // dereferences it.
        MyAdapterGrid = new MatterGridAdapter(mMatterList);
        mRecyclerView.setAdapter(MyAdapterGrid);
        // Calls the lifecycle method directly so the header and sorted list are filled
        // immediately, not only when the system next resumes the fragment.
        onResume();

        topBar.setTitle("倒数日");
        topBar.addRightImageButton(R.mipmap.add, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> {
            // Only the ad is shown here; the add screen is opened from fragmentAdClose.
            showVideoAd();
        });
        topBar.addRightImageButton(R.mipmap.right_dian, R.id.qmui_dialog_edit_right_icon).setOnClickListener(v -> {
            showMenuDialog();
        });
        topBar.addLeftImageButton(R.mipmap.ic_mine,R.id.top_bar_left_image).setOnClickListener(v -> {
            startActivity(new Intent(getContext(), SettingActivity.class));
        });
    }

    private void initView() {
        // Reloads every Matter and fills the header from the first row in database order, before
        // any sorting. An empty table shows the placeholder text and blanks the day and date
        // views.
        if((mMatterList = LitePal.findAll(Matter.class)).size() > 0){
            Matter matter = mMatterList.get(0);
            title.setText(matter.getMatterContent());
            long temp  = Utility.getDateInterval(matter.getTargetDate());
            // The sign of the interval is dropped, so 3 days ahead and 3 days past both display as
            // 3.
            day.setText(Long.toString(Math.abs(temp)));
            // In this pattern, yyy prints the full year, and EE prints the short weekday name in
            // the default locale.
            date.setText("目标日："+new SimpleDateFormat("yyy-MM-dd日 EE").format(matter.getTargetDate()));
        }else {
            title.setText("还未添加倒数日");
            day.setText("");
            date.setText("");
        }
    }

    private void showMenuDialog() {

        String[] items = new String[] {
                "删除所有倒数日",
                "查看所有倒数日",
        };
        new QMUIDialog.MenuDialogBuilder(getActivity())
                .addItems(items, (dialog, which) -> {
                    // The indices follow the order of items above: 0 asks to delete all, and 1
                    // opens the type list.
                    if(which == 0){
                        showDelDialog();
                    }else if(1 == which ){
                        startActivity(new Intent(getActivity(), TypeListActivity.class));
                    }
                    dialog.dismiss();
                })
                .show();
    }

    private void showDelDialog() {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setMessage("确定要删除吗")
                .setTitle("Waring")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确认", (dialog, index) -> {
                    dialog.dismiss();
                    // Deletes every Matter row, then empties the shared list in place so the grid
                    // adapter sees zero items before it is notified.
                    LitePal.deleteAll(Matter.class);
                    mMatterList.clear();
                    MyAdapterGrid.notifyDataSetChanged();
                    // Reloads from the now empty table, so the header falls back to the
                    // placeholder text.
                    initView();
                })
                .show();
    }


    /**
     * Each call builds a fresh adapter over mMatterList for the chosen layout: true gives a single
     * column, false gives a two-column grid. The trailing onResume reloads from the database and
     * refreshes MyAdapterGrid.
     */
    public void switchView(boolean check) {
        if(check){
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(manager);
            MyAdapterLinear = new MatterLinearAdapter(mMatterList);
            mRecyclerView.setAdapter(MyAdapterLinear);
            onResume();
        }else{
            GridLayoutManager manager = new GridLayoutManager(getActivity(),2);
            mRecyclerView.setLayoutManager(manager);
            MyAdapterGrid = new MatterGridAdapter(mMatterList);
            mRecyclerView.setAdapter(MyAdapterGrid);
            onResume();
        }
    }


    /**
     * Requires a non-empty mMatterList, since get(0) throws on an empty list.
     */
    private void fillInHeader(View headView) {
        TextView toDay    = headView.findViewById(R.id.head_event_content);
        TextView todayDate   = headView.findViewById(R.id.head_event_date);
        TextView daysCount = headView.findViewById(R.id.head_days_count);

        Matter temp = mMatterList.get(0);
        toDay.setText(temp.getMatterContent());
        // Formats the same target date as initView, but with year, month and day markers and no
        // weekday.
        todayDate.setText(new SimpleDateFormat("yyy年MM月dd日").format(temp.getTargetDate()));

        daysCount.setText(Long.toString(Math.abs(Utility.getDateInterval(temp.getTargetDate()))));

    }

    private void clearHeader(View headView) {
        TextView toDayContent = headView.findViewById(R.id.head_event_content);
        TextView toDayDate    = headView.findViewById(R.id.head_event_date);
        TextView daysCount = headView.findViewById(R.id.head_days_count);

        toDayContent.setText("");
        daysCount.setText("");
        toDayDate.setText("");
    }

    /**
     * Sorts in place and returns the same list object, so callers may keep either reference.
     */
    private List<Matter> sortMatterList(List<Matter> list) {
        Collections.sort(list, new MatterComparator());
        return list;
    }
    /**
     * Fills the adapter's own list with the rows initView loaded and sorts it, then points
     * mMatterList at it so both share one list again.
     */
    private void doRefreshForGrid(MatterGridAdapter adapter) {
        List<Matter> temp =adapter.getMatterList();
        temp.clear();
        temp.addAll(mMatterList);
        mMatterList =  sortMatterList(temp);
        adapter.notifyDataSetChanged();
    }

    /**
     * When rows exist, the list is sorted after the new adapter is attached, and the notify call
     * redraws it in sorted order. When there are no rows, only the header views are blanked and
     * the given adapter is notified.
     */
    private void doRefreshForLinear(MatterLinearAdapter adapter) {
        if (!mMatterList.isEmpty()) {

            MatterLinearAdapter newadapter = new MatterLinearAdapter(mMatterList);
            mRecyclerView.setAdapter(newadapter);
            mMatterList = sortMatterList(mMatterList);
            Log.i("INFO","sorting list");
            newadapter.notifyDataSetChanged();
        } else {
            clearHeader(headerView);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView must run first: it points mMatterList at a new database list. Otherwise
        // mMatterList would still be the adapter's own list, and temp.clear() in doRefreshForGrid
        // would empty the source before addAll copied it.
        initView();
        doRefreshForGrid(MyAdapterGrid);
    }

    @Override
    protected void fragmentAdClose() {
        // Hands the current, sorted list to the add screen.
        MatterAddActivity.actionStart(getActivity(), mMatterList);
    }
}
