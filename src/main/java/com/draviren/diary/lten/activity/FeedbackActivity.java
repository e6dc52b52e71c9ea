/*
 * Collects feedback text and a contact number and checks them before closing the screen. init sets
 * the top bar title and a back button, and the submit handler requires both fields to be filled.
 */
package com.draviren.diary.lten.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviren.diary.lten.R;
import com.draviren.diary.lten.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.etphonenum)
    EditText etphonenum;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected void init() {
        topBar.setTitle("建议反馈");
        // Tapping the left image button closes the screen.
        topBar.addLeftImageButton(R.mipmap.back_wx, R.id.top_bar_left_image).setOnClickListener(view ->{
            finish();
        });
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            // isEmpty is true for null or zero-length text, so text made only of spaces passes. If
            // either field is empty, a tip appears and the screen stays open.
            if (TextUtils.isEmpty(etphonenum.getText()) || TextUtils.isEmpty(etContent.getText())) {
                showNormalTip(etContent, "请先填写意见或者联系方式");
            } else {
                showSuccessTip(etContent, "提交成功");
                // The content box is cleared before finish closes the screen.
                etContent.setText("");
                finish();
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }
}
