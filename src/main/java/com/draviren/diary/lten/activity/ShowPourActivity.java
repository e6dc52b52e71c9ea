/*
 * Lists stored LogModel rows whose type is "1", newest id first, and lets the user open, add or
 * delete them. The add button and a row tap each record what was asked for (imgPos = 1 for add, or
 * the tapped item in clickItem) and then call showVideoAd. adCloseCallBack later reads those two
 * fields to choose which screen to open, then resets them. Deletion goes through a confirmation
 * dialog, and every data change is followed by a fresh query so the adapter mirrors the database.
 */
package com.draviren.diary.lten.activity;

import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.draviren.diary.lten.R;
import com.draviren.diary.lten.ad.AdActivity;
import com.draviren.diary.lten.adapter.PourAdapter;
import com.draviren.diary.lten.entity.LogModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

import org.litepal.LitePal;

public class ShowPourActivity extends AdActivity {
    PourAdapter pourAdapter;
    @BindView(R.id.list1)
    RecyclerView list1;

    @BindView(R.id.delete)
    QMUIAlphaImageButton delete;
    @BindView(R.id.add)
    QMUIAlphaImageButton add;
    @BindView(R.id.back)
    QMUIAlphaImageButton back;

    public List<LogModel> mModels;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_show_pour;
    }

    @Override
    protected void init() {

        back.setOnClickListener(view -> finish());
        // Loads only type "1" rows, highest id first; the same query is repeated after a delete
        // and on resume, so the list order stays the same.
        mModels = LitePal.order("id desc").where("type=?", "1").find(LogModel.class);

        add.setOnClickListener(view -> {
            // Marks the add path; adCloseCallBack checks for 1 and otherwise falls back to
            // clickItem.
            imgPos = 1;
            showVideoAd();
        });
        list1.setLayoutManager(new LinearLayoutManager(mActivity));
        pourAdapter = new PourAdapter();

        pourAdapter.addData(mModels);
        list1.setAdapter(pourAdapter);

        pourAdapter.setOnItemClickListener((adapter,view, i) -> {
            clickItem = pourAdapter.getItem(i);
            showVideoAd();
        });
        // Taps on a row's child view with this id go to the child listener below instead of the
        // row click listener.
        pourAdapter.addChildClickViewIds(R.id.delete);
        pourAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            new QMUIDialog.MessageDialogBuilder(mActivity)
                    .setTitle("提示信息：")
                    .setMessage("确定要删除该条倾诉吗？")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0,"删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Deletes by database id, then re-queries and replaces the adapter
                            // data instead of removing the row locally, so adapter positions match
                            // the stored rows again.
                            LitePal.delete(LogModel.class, pourAdapter.getItem(i).getId());
                            mModels = LitePal.order("id desc").where("type=?", "1").find(LogModel.class);
                            pourAdapter.setNewInstance(mModels);
                            Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    })
                    .show();
        });

        delete.setOnClickListener(view -> {
            // Flips a flag kept in the activity and hands it to the adapter; notifyDataSetChanged
            // rebinds every row so each one picks up the new value.
            isShow = !isShow;
            pourAdapter.setShow(isShow);
            pourAdapter.notifyDataSetChanged();
        });

        pourAdapter.setEmptyView(R.layout.empty_view);
    }

    private boolean isShow = false;


    /**
     * -1 means no add is pending; adCloseCallBack resets it to this value after each use.
     */
    private int imgPos = -1;
    private LogModel clickItem;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so rows saved or removed while another screen was in front show
        // up.
        mModels = LitePal.order("id desc").where("type=?", "1").find(LogModel.class);
        pourAdapter.setNewInstance(mModels);
        pourAdapter.notifyDataSetChanged();
    }

    @Override
    protected void adCloseCallBack() {
        // Posts to the list's message queue so the navigation runs on the UI thread.
        list1.post(new Runnable() {
            @Override
            public void run() {
                if (imgPos == 1) {
                    Intent intent = new Intent(mActivity, AddPourActivity.class);
                    intent.putExtra("type",0);
                    startActivity(intent);
                } else {
                    if (clickItem != null)
                    AddPourActivity.showDetail(mContext, clickItem, 1);
                }
                // Cleared after either branch so a later callback does not reuse a stale choice;
                // with both cleared, nothing opens.
                clickItem = null;
                imgPos = -1;
            }
        });

    }
}
