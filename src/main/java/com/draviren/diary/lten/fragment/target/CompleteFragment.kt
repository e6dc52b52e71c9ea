/*
 * Lists finished targets in a single column and lets the user delete them. On setup it subscribes
 * to EventBus, fills the adapter from TargetModel.findComplete() and shows the empty placeholder
 * if there is nothing to list. A "targetComplete" event adds the model it carries to the list.
 * Deleting goes through a menu and then a confirm dialog, and removes the row from the database
 * and from the adapter.
 */
package com.draviren.diary.lten.fragment.target

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.draviren.diary.lten.R
import com.draviren.diary.lten.adapter.TargetCompleteAdapter
import com.draviren.diary.lten.base.BaseFragment
import com.draviren.diary.lten.entity.MessageEvent
import com.draviren.diary.lten.entity.TargetModel
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import kotlinx.android.synthetic.main.fragment_target_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

class CompleteFragment : BaseFragment() {

    private lateinit var adapter: TargetCompleteAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_target_list
    }

    override fun initKotlinWidget() {
        // EventBus throws if the same subscriber registers twice, so this check lets
        // initKotlinWidget run more than once safely.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        tv_target_empty.text = "还没有已完成目标哦~"

        adapter = TargetCompleteAdapter(TargetModel.findComplete())
        adapter.setOnItemClickListener { _, _, position ->
            val targetModel = adapter.data[position]
            QMUIDialog.MenuDialogBuilder(context)
                    .addItem("删除") { dialog, _ ->
                        dialog.dismiss()
                        showItemDeleteDialog(targetModel)
                    }
                    .show()
        }

        // A grid with a span count of 1 lays the items out as a plain vertical list.
        recycler_target.layoutManager = GridLayoutManager(context, 1)
        recycler_target.adapter = adapter
        isEmpty()
    }

    /**
     * MAIN delivery runs this on the UI thread, which the adapter and view updates need. Event
     * types other than "targetComplete" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doEventBusMessage(messageEvent: MessageEvent){
        when(messageEvent.type){
            "targetComplete"->{
                adapter.addData(messageEvent.targetModel)
                isEmpty()
            }
        }
    }

    private fun isEmpty(){
        // The placeholder is shown only when the adapter has no items, and is hidden otherwise.
        ll_target_empty.visibility = if(adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    fun showItemDeleteDialog(targetModel: TargetModel){
        QMUIDialog.MessageDialogBuilder(context)
                .setMessage("确定删除此目标？")
                .addAction("取消", object : QMUIDialogAction.ActionListener {
                    override fun onClick(dialog: QMUIDialog?, index: Int) {
                        dialog!!.dismiss()
                    }
                })
                .addAction("确定", object : QMUIDialogAction.ActionListener {
                    override fun onClick(dialog: QMUIDialog?, index: Int) {
                        dialog!!.dismiss()
                        //删除数据
                        LitePal.delete(TargetModel::class.java, targetModel.id)
                        adapter.remove(targetModel)
                        isEmpty()
                    }
                })
                .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the registration made in initKotlinWidget.
        EventBus.getDefault().unregister(this)
    }
}
