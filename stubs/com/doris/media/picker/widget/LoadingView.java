/*
 * Stand-in for the media picker's LoadingView: a cover that shows loading, or a permission prompt
 * with a button, until it is hidden.
 */
package com.doris.media.picker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingView extends LinearLayout {

    private final ProgressBar progress;
    private final TextView message;
    private final Button permissionButton;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setTextColor(Color.DKGRAY);
        permissionButton = new Button(context);
        permissionButton.setText("去授权");
        addView(progress);
        addView(message);
        addView(permissionButton);
        showLoading();
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        progress.setVisibility(VISIBLE);
        message.setText("加载中...");
        permissionButton.setVisibility(GONE);
    }

    public void showPermission() {
        setVisibility(VISIBLE);
        progress.setVisibility(GONE);
        message.setText("需要文件管理权限才能查看私密相册");
        permissionButton.setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setPermissionBtnClickListener(View.OnClickListener listener) {
        permissionButton.setOnClickListener(listener);
    }
}
