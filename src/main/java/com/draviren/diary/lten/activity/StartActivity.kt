/*
 * Entry screen that asks PrivacyDialog to show the privacy prompt and, depending on the answer or
 * on no prompt being shown, moves on to LauncherActivity or closes.
 */
package com.draviren.diary.lten.activity

import com.draviren.diary.lten.R
import com.draviren.diary.lten.base.BaseActivity
import com.draviren.diary.lten.view.PrivacyDialog
import org.jetbrains.anko.startActivity

/**
 * 启动页面
 */
class StartActivity : BaseActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_start
    }

    override fun init() {
        if (!PrivacyDialog.showPrivacy(this, object : PrivacyDialog.OnClickBottomListener {
                // Accepting opens LauncherActivity; declining finishes without opening anything.
                override fun onPositiveClick() {
                    startActivity<LauncherActivity>()
                    finish()
                }

                override fun onNegtiveClick() {
                    finish()
                }
            })) {
            // 未弹出隐私弹窗时直接跳转到下个Activity
            startActivity<LauncherActivity>()
            finish()
        }
    }
}
