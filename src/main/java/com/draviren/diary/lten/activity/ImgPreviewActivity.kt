/*
 * Shows a list of image paths as a horizontally paging preview that starts at a requested index,
 * with share and delete buttons acting on the fully visible page. show() packs the paths and
 * position into intent extras, and init() reads them back, closing at once if the list is null or
 * empty. A share click stores the current path and shows a video ad, and adCloseCallBack shares
 * that path once the ad closes. A delete click asks for confirmation, then removes the file, its
 * media entry and the adapter item.
 */
package com.draviren.diary.lten.activity

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.draviren.diary.lten.R
import com.draviren.diary.lten.ad.AdActivity
import com.draviren.diary.lten.adapter.ImgPreviewAdapter
import com.draviren.diary.lten.util.ShareUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import com.doris.media.picker.utils.MediaUtils
import com.draviren.diary.lten.util.FileUtils

import org.jetbrains.anko.startActivity

/**
 * Describe：图片预览
 */

class ImgPreviewActivity : AdActivity() {
    /**
     * Path waiting to be shared after the video ad closes; an empty string means no share is
     * pending.
     */
    private var mShareImg = ""
    private lateinit var mAdapter: ImgPreviewAdapter
    override fun getContentViewId(): Int {
        return R.layout.activity_img_preview
    }
    override fun isStatusTextBlack(): Boolean {
        return true
    }
    override fun init() {
        val paths = intent.getStringArrayListExtra(paramsPaths)
        if (paths.isNullOrEmpty()) {
            finish()
            return
        }
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().apply {
            setColorFilter(Color.BLACK)
            setOnClickListener { finish() }
        }
        showSecondPageAd_TwoBanner(findViewById(R.id.bannerView), findViewById(R.id.bannerView2))
        mAdapter = ImgPreviewAdapter()
        val layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recycler_img_preview).adapter = mAdapter
        findViewById<RecyclerView>(R.id.recycler_img_preview).layoutManager = layoutManager
        // The snap helper makes each swipe settle on one image, so the first completely visible
        // position names the page the user is looking at.
        PagerSnapHelper().attachToRecyclerView(findViewById<RecyclerView>(R.id.recycler_img_preview))
        mAdapter.setNewInstance(paths)
        val positon = intent.getIntExtra(paramsPositoin, 0)
        // Position 0 needs no scroll, and out-of-range values are ignored; for example, 5 with
        // three paths leaves the preview on the first image.
        if (positon in 1 until paths.size) findViewById<RecyclerView>(R.id.recycler_img_preview).scrollToPosition(positon)
        findViewById<QMUIAlphaImageButton>(R.id.qib_share).setOnClickListener { v: View? ->
            // No completely visible page (mid-swipe or nothing left) gives -1, and nothing is shared.
            mShareImg = mAdapter.getItemOrNull(layoutManager.findFirstCompletelyVisibleItemPosition()) ?: return@setOnClickListener
            showVideoAd()
        }
        findViewById<QMUIAlphaImageButton>(R.id.qib_delete).setOnClickListener {
            QMUIDialog.MessageDialogBuilder(mContext)
                    .setMessage("确定删除此图片？")
                    .addAction("取消") { dialog: QMUIDialog, _: Int -> dialog.dismiss() }
                    .addAction("确定") { dialog: QMUIDialog, _: Int ->
                        dialog.dismiss()
                        // The page is looked up when the user confirms, not when the dialog opens;
                        // -1 gives null, and nothing is deleted.
                        val path = mAdapter.getItemOrNull(layoutManager.findFirstCompletelyVisibleItemPosition()) ?: return@addAction
                        FileUtils.deleteFile(path)
                        MediaUtils.deleteImage(mContext, path)
                        mAdapter.remove(path)
                    }
                    .show()
        }
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // An ad close with no pending share does nothing.
        if (mShareImg.isEmpty()) return
        // Posting to the top bar's queue makes the share run after this callback returns. Clearing
        // the path afterwards keeps a later ad close from sharing the same image again.
        findViewById<QMUITopBarLayout>(R.id.topBar).post {
            ShareUtils.sharePicture(mContext, mShareImg)
            mShareImg=""
        }
    }

    companion object {
        private const val paramsPaths = "Paths"
        private const val paramsPositoin = "Position"
        /**
         * @param paths 从此拼接预览图
         * @param positon 滚动到对应图片
         */
        fun show(context: Context?, paths: ArrayList<String>, positon: Int = 0) {
            // If the context is null, nothing is started.
            context?.startActivity<ImgPreviewActivity>(paramsPaths to paths, paramsPositoin to positon)
        }
    }
}
