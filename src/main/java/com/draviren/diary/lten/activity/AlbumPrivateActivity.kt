/*
 * Keeps a private image album: pictures picked from the system gallery are copied into a private
 * directory with ".p" appended to their names, and the grid lists every ".p" file found there.
 * init wires together the picker callback, the add button, the banner ads and the adapter, then
 * loads the list only when MANAGE_EXTERNAL_STORAGE is granted; otherwise it shows a permission
 * prompt whose button opens the settings page, and turnSystemPermissionBack rechecks on return. A
 * stored counter under "count" gates the picker: once it reaches three, tapping add plays a video
 * ad and adCloseCallBack opens the picker instead. A long press either copies a file back out
 * without its ".p" suffix or deletes it after confirmation.
 */
package com.draviren.diary.lten.activity

import android.content.DialogInterface
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.contract.MediaPickerContract
import com.doris.media.picker.utils.MediaUtils
import com.doris.media.picker.widget.LoadingView
import com.draviren.diary.lten.App
import com.draviren.diary.lten.R
import com.draviren.diary.lten.ad.AdActivity
import com.draviren.diary.lten.adapter.AlbumAdapter
import com.draviren.diary.lten.util.FileUtils
import com.draviren.diary.lten.util.SharedPreferencesUtils
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.launch

/**
 * 从系统相册移动图片进来
 * 图片文件名改了后缀为.p
 */
class AlbumPrivateActivity : AdActivity() {
    /**
     * Registered in init and launched both from the add button and from adCloseCallBack, so both
     * paths rely on init having run first.
     */
    private lateinit var mPickerImg: ActivityResultLauncher<MediaPickerParameter>
    /**
     * Items are full paths of ".p" files; the same strings are passed to movePrivate and
     * deletePrivate and used as keys for remove.
     */
    internal lateinit var mAdapter: AlbumAdapter

    /**
     * Backed by the "PrivateCount" store; only the "count" key is read and written here.
     */
    internal lateinit var mSpUtils: SharedPreferencesUtils

    override fun getContentViewId(): Int {
        return R.layout.activity_album_private
    }

    override fun isStatusTextBlack(): Boolean {
        return true
    }

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("私密相册")

        // 返回按钮
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener { v -> finish() }

        // sp记录私密图片数量，免费看三张，再次添加播放广告
        mSpUtils = SharedPreferencesUtils(mContext, "PrivateCount")

        // For each picked item, the original is deleted only when copyFile reports success. The
        // directory is then rescanned, and the adapter gets a fresh list of every ".p" file rather
        // than just the newly added ones.
        mPickerImg = registerForActivityResult(MediaPickerContract()) { result ->
            if (result.isPicker) {
                // Tied to the activity lifecycle, so the job is cancelled if the activity is
                // destroyed partway through.
                lifecycleScope.launch {
                    showLoadingC("正在添加")

                    // 目录
                    val path = App.getContext().privatePath

                    // 遍历新增图片数据
                    for (data in result.data) {
                        // 复制成功返回true
                        val copyBoolean = FileUtils.copyFile(data.path, "$path/${data.name}.p")

                        // 移动成功，则删除原始图片
                        if (copyBoolean) MediaUtils.deleteImage(mContext, data.path)
                    }

                    // 查询文件目录下的文件
                    val list = ArrayList<String>()
                    // list() returns bare names, or null when the path is not a readable
                    // directory, in which case the list stays empty.
                    val listFiles = File(path).list()
                    if (listFiles != null) {
                        for (name in listFiles) {
                            if (name.endsWith(".p")) {
                                // 获取的文件名没有路径，补全
                                list.add(path + "/" + name)
                            }
                        }
                    }

                    hideLoading()

                    findViewById<LoadingView>(R.id.loading_view).hide()
                    // The empty view is set before the data, so a directory with no ".p" files
                    // shows the "暂无图片" text.
                    mAdapter.setEmptyView(emptyView)
                    mAdapter.setNewInstance(list)


                    // 增加私密图片数量
                    val count = mSpUtils.getValue("count", 0)
                    // Adds the size of the rescanned list to the stored count.
                    mSpUtils.putValue("count", count + list.size)
                }
            }
        }


        // 添加图片
        findViewById<QMUITopBarLayout>(R.id.topBar).addRightImageButton(R.mipmap.ic_home_add, R.id.top_bar_right_image)
            .setOnClickListener { v ->
                val count = mSpUtils.getValue("count", 0)
                // Example: with a stored count of 2, the picker opens with a limit of 20; at 3 or
                // more, only the ad is shown, and the picker opens from adCloseCallBack with a
                // limit of 50.
                if (count >= 3) {
                    // 超出三张弹出视频广告
                    showVideoAd()
                } else {
                    mPickerImg.launch(
                        MediaPickerParameter()
                            .statusThemeDark()
                            .max(20)
                    )
                }
            }


        // 展示第二页广告
        showSecondPageAd_TwoBanner(findViewById(R.id.bannerView), findViewById(R.id.bannerView2))


        // 列表
        mAdapter = AlbumAdapter()
        // 点击事件
        mAdapter.setOnItemClickListener { adapter, view, position ->
            ImgPreviewActivity.show(this, ArrayList(mAdapter.data), position)
        }
        // 长按事件
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)

            // Menu index 0 moves the file out; any other index goes to the delete confirmation.
            QMUIDialog.MenuDialogBuilder(mContext)
                .addItems(
                    arrayOf("移出私密相册", "彻底删除图片"),
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()

                        if (which == 0) {
                            // 移出私密相册
                            movePrivate(item)
                        } else {
                            // 删除该图片
                            deletePrivate(item)
                        }
                    }
                )
                .show()
            // Returning true marks the long press as handled.
            true
        }


        // Three-column grid.
        findViewById<RecyclerView>(R.id.recycler_album).layoutManager =
            GridLayoutManager(mContext, 3)
        findViewById<RecyclerView>(R.id.recycler_album).adapter = mAdapter


        // 检查是否有权限，没有权限则显示权限提示
        val hasGranted = XXPermissions.isGranted(
            this@AlbumPrivateActivity,
            "android.permission.MANAGE_EXTERNAL_STORAGE"
        )

        // 是否已有权限
        if (hasGranted) {
            loadData()
        } else {
            // The list stays unloaded until the permission is granted through the settings page
            // and turnSystemPermissionBack runs.
            findViewById<LoadingView>(R.id.loading_view).showPermission()
        }

        // 跳转到开启权限
        findViewById<LoadingView>(R.id.loading_view).setPermissionBtnClickListener {
            XXPermissions.startPermissionActivity(this)
        }
    }


    // 从权限设置页返回，有权限则加载数据
    override fun turnSystemPermissionBack() {
        super.turnSystemPermissionBack()
        val hasGranted = XXPermissions.isGranted(
            this@AlbumPrivateActivity,
            "android.permission.MANAGE_EXTERNAL_STORAGE"
        )
        // If the permission is still missing, nothing changes and the permission prompt stays
        // visible.
        if (hasGranted) {
            findViewById<LoadingView>(R.id.loading_view).showLoading()
            loadData()
        }
    }

    // 广告关闭后再次打开图片选择
    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // Posting defers the launch until the top bar's message queue runs it, which is after this
        // callback has returned.
        findViewById<QMUITopBarLayout>(R.id.topBar).post {
            mPickerImg.launch(
                MediaPickerParameter()
                    .statusThemeDark()
                    .max(50)
            )
        }
    }


    /**
     * The directory scan runs on a worker thread. The list is handed to the adapter on the UI
     * thread only after the loop has finished filling it, so the two threads never touch it at the
     * same time.
     */
    private fun loadData() {
        val list: MutableList<String> = ArrayList()
        // 子线程查询
        thread {
            // 查询文件目录下的文件
            val path = App.getContext().privatePath
            val listFiles = File(path).list()
            if (listFiles != null) {
                for (name in listFiles) {
                    if (name.endsWith(".p")) {
                        // 获取的文件名没有路径，补全
                        list.add(path + "/" + name)
                    }
                }
            }

            // 回主线程设置数据
            runOnUiThread {
                findViewById<LoadingView>(R.id.loading_view).hide()
                mAdapter.setEmptyView(emptyView)
                mAdapter.setNewInstance(list)
            }
        }
    }

    // 空视图
    internal val emptyView: View
        get() {
            // A new TextView is built on every access, so each setEmptyView call receives its own
            // view.
            val textView = TextView(this)
            textView.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            textView.text = "暂无图片"

            textView.textSize = 28f
            textView.setTextColor(Color.GRAY)

            textView.gravity = Gravity.CENTER

            return textView
        }


    // 移出私密相册
    internal fun movePrivate(item: String) {
        lifecycleScope.launch {
            showLoadingC("正在移出")

            // The final ".p" is dropped to rebuild the original name. For example,
            // "/dir/IMG_1.jpg.p" gives "IMG_1.jpg", since the slice runs from after the last "/"
            // up to the last ".".
            val pathTail = item.substring(
                item.lastIndexOf("/") + 1,
                item.lastIndexOf(".")
            )

            // 从私密相册移到图片目录
            val path = App.getContext().imgParentPath + "/" + pathTail

            // The file is copied out first and removed from the private directory only when the
            // copy succeeded.
            if (!FileUtils.copyFile(item, path)) {
                hideLoading()
                showErrorTip(findViewById(R.id.topBar), "移出失败")
                return@launch
            }
            // Only reached after a successful copy, so the private copy is removed only once the
            // file exists in the image directory.
            FileUtils.deleteFile(item)

            // The restored path is passed to MediaUtils.refreshSystemMedia.
            MediaUtils.refreshSystemMedia(mContext,path)


            // The loading dialog is closed before the list entry is removed and the success tip is
            // shown.
            hideLoading()
            // 移出列表
            mAdapter.remove(item)
            showSuccessTip(
                findViewById(R.id.topBar),
                "移出成功"
            )
        }
    }

    // 彻底删除
    internal fun deletePrivate(item: String) {
        // Nothing is deleted unless "确定" is chosen; "取消" only closes the dialog. On confirm, the
        // file is deleted and its entry is removed from the adapter in the same step.
        QMUIDialog.MessageDialogBuilder(mContext).setMessage("确定删除？")
            .addAction("取消") { dialog, index -> dialog.dismiss() }
            .addAction("确定") { dialog, index ->
                dialog.dismiss()

                // 删除文件
                FileUtils.deleteFile(item)

                // 删除列表
                mAdapter.remove(item)

                showSuccessTip(
                    findViewById(R.id.topBar),
                    "删除成功"
                )
            }.show()
    }
}
