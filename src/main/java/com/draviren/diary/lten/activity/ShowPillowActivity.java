/*
 * Shows LogModel rows stored with type "2" in a two-column grid, newest id first, with add, open
 * and delete actions. Add and item clicks record a pending action in imgPos or clickItem and call
 * showVideoAd. adCloseCallBack then opens AddPillowActivity in new or detail mode and clears both
 * fields. Deletion is confirmed in a dialog, removes the row by id and reloads the list. The
 * delete button only toggles whether the adapter shows its per-item delete controls. onResume
 * re-queries so changes made in AddPillowActivity show on return.
 */
package com.draviren.diary.lten.activity;

import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.draviren.diary.lten.R;
import com.draviren.diary.lten.ad.AdActivity;
import com.draviren.diary.lten.adapter.PillowAdapter;
import com.draviren.diary.lten.decoration.GridSpaceItemDecoration;
import com.draviren.diary.lten.entity.LogModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

import org.litepal.LitePal;

public class ShowPillowActivity extends AdActivity {

    @BindView(R.id.list1)
    RecyclerView list1;

    PillowAdapter pillowAdapter;
    public List<LogModel> mModels;

    @BindView(R.id.back)
    QMUIAlphaImageButton back;
    @BindView(R.id.delete)
    QMUIAlphaImageButton delete;
    @BindView(R.id.add)
    QMUIAlphaImageButton add;
    /**
     * A value of 1 marks a pending "add" and -1 marks none. With -1, the callback uses clickItem
     * instead.
     */
    private int imgPos = -1;

    private LogModel clickItem;

    @Override
    protected void init() {
        back.setOnClickListener(view -> {
            finish();
        });

        // "id desc" lists the highest id, which is the newest row, first.
        mModels = LitePal.order("id desc").where("type=?", "2").find(LogModel.class);
        add.setOnClickListener(view -> {
            imgPos = 1;
            showVideoAd();
        });

        // The decoration receives the column count 2 and two spacings converted from dp to pixels
        // for the device's density. For example, 15dp becomes 45px at density 3.
        list1.setLayoutManager(new GridLayoutManager(mActivity, 2));
        list1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mActivity, 15), QMUIDisplayHelper.dp2px(mActivity, 10)));
        pillowAdapter = new PillowAdapter();
        pillowAdapter.addData(mModels);
        list1.setAdapter(pillowAdapter);

        pillowAdapter.setOnItemClickListener((adapter, view, position) -> {
            clickItem = pillowAdapter.getItem(position);
            showVideoAd();
        });

        // Taps on the item's delete view reach the child listener below, not the item listener.
        pillowAdapter.addChildClickViewIds(R.id.delete);
        pillowAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            new QMUIDialog.MessageDialogBuilder(mActivity)
                    .setTitle("提示信息：")
                    .setMessage("确定要删除该条悄悄话吗？")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                        // The item at the tapped position is read when the user confirms. It is
                        // deleted by id, and the full query runs again instead of removing one row
                        // in place.
                        LogModel model = pillowAdapter.getItem(position);
                        LitePal.delete(LogModel.class, model.getId());
                        mModels = LitePal.order("id desc").where("type=?", "2").find(LogModel.class);
                        pillowAdapter.setNewInstance(mModels);
                        Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    })
                    .show();
        });

        // isShow is declared further down. It only changes display, and notifyDataSetChanged
        // rebinds every cell so all delete controls switch together.
        delete.setOnClickListener(view -> {
            isShow = !isShow;
            pillowAdapter.setShow(isShow);
            pillowAdapter.notifyDataSetChanged();
        });
        pillowAdapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    public void onResume() {
        super.onResume();
        mModels = LitePal.order("id desc").where("type=?", "2").find(LogModel.class);
        pillowAdapter.setNewInstance(mModels);
        pillowAdapter.notifyDataSetChanged();
    }

    private boolean isShow = false;

    @Override
    protected void adCloseCallBack() {
        // Posting defers the navigation until after the current callback has returned.
        list1.post(new Runnable() {
            @Override
            public void run() {
                if (imgPos == 1) {
                    Intent intent = new Intent(mActivity, AddPillowActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    if (clickItem != null) {
                        AddPillowActivity.showDetail(mContext, clickItem, 1);
                    }
                }
                // After the reset, a later call with no new click opens nothing, because imgPos is
                // -1 and clickItem is null.
                clickItem = null;
                imgPos = -1;
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_show_pillow;
    }

}
