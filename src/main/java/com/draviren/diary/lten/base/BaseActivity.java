package com.draviren.diary.lten.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the content view from getContentViewId(), binds ButterKnife, then calls init(). Offers the
 * toast, loading and tip helpers the screens share.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** How long a success, error or normal tip stays on screen. */
    private static final long TIP_DURATION = 1500;

    protected Context mContext;
    protected Activity mActivity;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(getContentViewId());
        if (isStatusTextBlack()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        ButterKnife.bind(this);
        init();
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    /** Screens with a light top bar return true for dark status bar text. */
    protected boolean isStatusTextBlack() {
        return false;
    }

    public void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    public void showLoading(String message) {
        showLoading(message, true);
    }

    /** A loading dialog that the user can't cancel, for work that must not be left half done. */
    public void showLoadingC(String message) {
        showLoading(message, false);
    }

    private void showLoading(String message, boolean cancelable) {
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create(cancelable);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showErrorTip(View view, String message) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, message);
    }

    public void showSuccessTip(View view, String message) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, message);
    }

    public void showNormalTip(View view, String message) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_NOTHING, message);
    }

    /** Shows the tip, then dismisses it after TIP_DURATION through the given view's queue. */
    private void showTip(View view, int iconType, String message) {
        QMUITipDialog tip = new QMUITipDialog.Builder(mContext)
                .setIconType(iconType)
                .setTipWord(message)
                .create();
        tip.show();
        view.postDelayed(tip::dismiss, TIP_DURATION);
    }

    /** Called on return from the permission settings page that XXPermissions opened. */
    protected void turnSystemPermissionBack() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == XXPermissions.REQUEST_CODE) {
            turnSystemPermissionBack();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
