/*
 * Builds the settings screen: a titled top bar whose back button finishes the activity, a notice
 * toggle icon, and two banner containers handed to the base class for ads. Taps on the privacy,
 * feedback, agreement and notice rows all go to viewClick. The toggle reads and writes the flag
 * held by TTAdManagerHolder, so the icon matches that flag after init and after each tap.
 */
package com.draviren.diary.lten.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviren.diary.lten.R;
import com.draviren.diary.lten.ad.AdActivity;
import com.draviren.diary.lten.ad.TTAdManagerHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected void init() {
        topBar.setTitle("我的");
        topBar.addLeftBackImageButton().setOnClickListener(view -> {
            finish();
        });
        // The icon is set from the stored flag at startup, so it shows whatever a previous toggle
        // saved.
        if (TTAdManagerHolder.getNoticeState()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // The toggle is visible only when the channel string resource equals "vivo". In any other
        // build it is GONE and takes no space.
        if ("vivo".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }

        // bannerView1 is looked up directly rather than bound, and both containers go to the
        // AdActivity helper.
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView1));
    }

    /**
     * One handler serves all four views and branches on the clicked view's id.
     */
    @OnClick({R.id.layoutPrivacy, R.id.feedback, R.id.policy, R.id.qib_user_notice})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.layoutPrivacy:
                PrivacyActivity.showRule(mActivity, PrivacyActivity.ShowPolicy);
                break;
            case R.id.feedback:
                startActivity(new Intent(mActivity, FeedbackActivity.class));
                break;
            case R.id.policy:
                PrivacyActivity.showRule(mActivity, PrivacyActivity.ShowUserAgreement);
                break;
            case R.id.qib_user_notice:
                // Flips the stored flag, and the icon and toast follow the new value. For example,
                // true becomes false, with the closed icon and a "personalized recommendations
                // off" toast.
                if (TTAdManagerHolder.getNoticeState()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    TTAdManagerHolder.updateNotice(false);
                    Toast.makeText(mActivity, "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    TTAdManagerHolder.updateNotice(true);
                    Toast.makeText(mActivity, "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_setting_ui;
    }

}
