/*
 * Shows LogModel rows stored with type "0" through LitePal in a vertical list, newest id first,
 * and lets the user add, open or delete entries. Adding and opening both go through showVideoAd.
 * The click records a pending action in imgPos or clickItem, and adCloseCallBack later reads those
 * fields to start LogActivity, then resets them. Deleting asks for confirmation, removes the row
 * and re-queries the list. onResume reloads the list so entries changed elsewhere appear on
 * return.
 */
package com.draviren.diary.lten.activity;

import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.draviren.diary.lten.R;
import com.draviren.diary.lten.ad.AdActivity;
import com.draviren.diary.lten.adapter.LogAdapter;
import com.draviren.diary.lten.entity.LogModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

import org.litepal.LitePal;

public class ShowNoteActivity extends AdActivity {

    @BindView(R.id.list1)
    RecyclerView list1;
    LogAdapter logAdapter;

    public List<LogModel> mModels;

    @BindView(R.id.back)
    QMUIAlphaImageButton back;
    @BindView(R.id.add)
    QMUIAlphaImageButton add;
    @BindView(R.id.delete)
    QMUIAlphaImageButton delete;

    /**
     * imgPos is 1 when an "add" is pending after the ad and -1 otherwise. When it is -1, the
     * callback falls back to clickItem.
     */
    private int imgPos = -1;
    private LogModel clickItem;
    private boolean isShow = false;

    @Override
    protected void init() {

        back.setOnClickListener(view -> {
            finish();
        });
        // "id desc" puts the highest id, which is the newest row, first.
        mModels = LitePal.order("id desc").where("type=?", "0").find(LogModel.class);

        add.setOnClickListener(view -> {
            imgPos = 1;
            showVideoAd();
        });

        list1.setLayoutManager(new LinearLayoutManager(mActivity));
        logAdapter = new LogAdapter();
        logAdapter.addData(mModels);
        list1.setAdapter(logAdapter);
        logAdapter.setOnItemClickListener((adapter, view, position) -> {
            clickItem = logAdapter.getItem(position);
            showVideoAd();
        });

        // Registering the row's delete view sends taps on it to the child listener instead of the
        // item listener.
        logAdapter.addChildClickViewIds(R.id.delete);
        logAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            new QMUIDialog.MessageDialogBuilder(mActivity)
                    .setTitle("提示信息：")
                    .setMessage("确定要删除这条日记吗？")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                        // position is the one captured when the child was tapped. The item is read
                        // at confirmation time and deleted by id. Then the whole list is
                        // re-queried, not edited in place.
                        LogModel model = logAdapter.getItem(position);
                        LitePal.delete(LogModel.class, model.getId());
                        mModels = LitePal.order("id desc").where("type=?", "0").find(LogModel.class);
                        logAdapter.setNewInstance(mModels);
                        Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    })
                    .show();
        });

        delete.setOnClickListener(view -> {
            // isShow only changes how the adapter displays rows. notifyDataSetChanged rebinds
            // every row, so all delete controls appear or disappear together.
            isShow = !isShow;
            logAdapter.setShow(isShow);
            logAdapter.notifyDataSetChanged();
        });
        logAdapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    public void onResume() {
        super.onResume();
        mModels = LitePal.order("id desc").where("type=?", "0").find(LogModel.class);
        logAdapter.setNewInstance(mModels);
        logAdapter.notifyDataSetChanged();
    }

    @Override
    protected void adCloseCallBack() {
        // Posting to the list's queue makes the navigation run after the current callback returns.
        list1.post(new Runnable() {
            @Override
            public void run() {
                if (imgPos == 1) {
                    Intent intent = new Intent(mActivity, LogActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    if (clickItem != null) {
                        LogActivity.showDetail(mContext, clickItem, 1);
                    }
                }
                // Both fields are reset, so a later call with no new click starts nothing: imgPos
                // is -1 and clickItem is null, which skips both branches.
                clickItem = null;
                imgPos = -1;
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_show_note;
    }

}
