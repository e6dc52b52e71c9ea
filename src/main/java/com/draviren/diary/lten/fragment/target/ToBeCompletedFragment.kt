/*
 * Lists the targets that are not yet completed in a one-column list loaded once from
 * TargetModel.findToBeCompleted, then kept in step by editing the adapter directly. Tapping an
 * item opens a three-entry menu: completing asks for a date, sets type to 1, saves, removes the
 * item and posts a "targetComplete" event, while giving up and deleting both erase the database
 * row and drop the item. New targets arrive through "targetAdd" EventBus events. After each change
 * isEmpty toggles the placeholder. EventBus registration is made in initKotlinWidget and released
 * in onDestroy.
 */
package com.draviren.diary.lten.fragment.target

import android.app.DatePickerDialog
import android.app.Dialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.draviren.diary.lten.R
import com.draviren.diary.lten.adapter.TargetAdapter
import com.draviren.diary.lten.base.BaseFragment
import com.draviren.diary.lten.entity.MessageEvent
import com.draviren.diary.lten.entity.TargetModel
import com.draviren.diary.lten.util.Utils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import java.util.Calendar

import kotlinx.android.synthetic.main.dialog_target_complete.view.*
import kotlinx.android.synthetic.main.dialog_target_give_up.view.*
import kotlinx.android.synthetic.main.fragment_target_list.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

/**
 * Describe : 待完成的目标
 */
class ToBeCompletedFragment : BaseFragment() {

    private lateinit var adapter: TargetAdapter

    override fun getLayoutId(): Int = R.layout.fragment_target_list

    override fun initKotlinWidget() {
        // EventBus rejects registering the same subscriber twice, so this guard lets
        // initKotlinWidget run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        adapter = TargetAdapter(TargetModel.findToBeCompleted())
        adapter.setOnItemClickListener { _, _, position ->
            val model = adapter.data[position]
            QMUIDialog.MenuDialogBuilder(context)
                .addItem("完成") { dialog, _ ->
                    dialog.dismiss()
                    showCompleteDialog(model)
                }
                .addItem("放弃") { dialog, _ ->
                    dialog.dismiss()
                    showGiveUpDialog(model)
                }
                .addItem("删除") { dialog, _ ->
                    dialog.dismiss()
                    showItemDeleteDialog(model)
                }
                .show()
        }
        // A span count of 1 makes the grid lay out as a plain single-column list.
        requireView().recycler_target.layoutManager = GridLayoutManager(context, 1)
        requireView().recycler_target.adapter = adapter
        // Runs after the adapter is attached so the placeholder matches the loaded data from the
        // start.
        isEmpty()
    }

    /**
     * MAIN delivery keeps the adapter and view changes on the UI thread, whichever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doEventBusMessage(messageEvent: MessageEvent) {
        // Any other event type, including the "targetComplete" this fragment posts itself, is
        // ignored.
        if (messageEvent.type == "targetAdd") {
            adapter.addData(messageEvent.targetModel)
            isEmpty()
        }
    }

    /**
     * Needs the fragment's view to exist, because requireView throws otherwise.
     */
    private fun isEmpty() {
        requireView().ll_target_empty.visibility =
            if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    private fun showCompleteDialog(model: TargetModel) {
        val dialog = Dialog(mContext, R.style.CustomDialog)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_target_complete, null)
        view.et_target_title.text = model.title
        view.et_target_date.text = model.date
        view.et_target_start_date.text = model.startDate
        view.et_target_complete_date.setOnClickListener {
            val c = Calendar.getInstance()
            // The picker opens on today, and its month is zero-based, so picking March gives month
            // 2 and shows 3.
            val dpd = DatePickerDialog(mContext, { _, year, month, dayOfMonth ->
                view.et_target_complete_date.text = "${year}年${month + 1}月${dayOfMonth}日"
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
            dpd.show()
        }
        view.tv_target_complete.setOnClickListener {
            // The field only gets text from the picker, so if no date was picked this is empty, a
            // toast is shown and the dialog stays open.
            model.completeDate = view.et_target_complete_date.text.toString()
            if (TextUtils.isEmpty(model.completeDate)) {
                Toast.makeText(context, "请选择完成日期！", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            dialog.dismiss()
            QMUIDialog.MessageDialogBuilder(context)
                .setMessage("恭喜完成目标，完成目标可以在已完成目标列表查看！")
                .addAction(
                    "确定"
                ) { qmuiDialog, _ ->
                    qmuiDialog.dismiss()
                    // Type and update are applied before the removal and the post, so subscribers
                    // receive a model already saved with type 1.
                    model.type = 1
                    model.update(model.id)
                    adapter.remove(model)
                    isEmpty()
                    EventBus.getDefault().post(MessageEvent("targetComplete", model))
                }
                .setCancelable(false)
                .show()

        }

        dialog.setContentView(view)
        dialog.show()
    }

    private fun showGiveUpDialog(model: TargetModel) {
        val dialog = Dialog(mContext, R.style.CustomDialog)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_target_give_up, null)
        view.tv_target_date.text = model.date

        // A negative day count means the target date has passed, so -3 shows as 3 days past and 5
        // as 5 days left.
        val surplusDate = if (Utils.calculateDays(model.date) < 0L) {
            "已过${0L - Utils.calculateDays(model.date)}天"
        } else {
            "还有${Utils.calculateDays(model.date)}天"
        }
        view.tv_target_surplus_date.text = surplusDate
        view.tv_target_give_up.setOnClickListener {
            // The input dialog closes before the confirmation opens, so choosing cancel leaves the
            // target and the list unchanged.
            dialog.dismiss()
            QMUIDialog.MessageDialogBuilder(context)
                .setMessage("确定放弃此目标？")
                .addAction(
                    "取消"
                ) { qmuiDialog, _ ->
                    qmuiDialog.dismiss()
                }.addAction(
                    "确定"
                ) { qmuiDialog, _ ->
                    qmuiDialog.dismiss()
                    // Giving up erases the row exactly like deleting does, so nothing is kept for
                    // a given-up target.
                    LitePal.delete(TargetModel::class.java, model.id)
                    adapter.remove(model)
                    isEmpty()
                }
                .show()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    private fun showItemDeleteDialog(model: TargetModel) {
        QMUIDialog.MessageDialogBuilder(context)
            .setMessage("确定删除此目标？")
            .addAction(
                "取消"
            ) { qmuiDialog, _ ->
                qmuiDialog.dismiss()
            }.addAction(
                "确定"
            ) { qmuiDialog, _ ->
                qmuiDialog.dismiss()
                LitePal.delete(TargetModel::class.java, model.id)
                adapter.remove(model)
                isEmpty()
            }
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initKotlinWidget so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this)
    }
}
