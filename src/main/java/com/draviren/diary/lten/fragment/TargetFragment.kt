/*
 * Shows the user's targets on two swipeable pages, unfinished and finished, and lets the user add
 * a new target. Tapping the add button in the top bar first plays a video ad. When the ad closes,
 * fragmentAdClose opens the add dialog. The dialog checks that a title, a target date and a start
 * date are filled in, saves a TargetModel and posts a "targetAdd" MessageEvent on the default
 * EventBus for any subscriber.
 */
package com.draviren.diary.lten.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.draviren.diary.lten.R
import com.draviren.diary.lten.ad.AdFragment
import com.draviren.diary.lten.adapter.FragmentAdapter
import com.draviren.diary.lten.base.BaseFragment
import com.draviren.diary.lten.entity.MessageEvent
import com.draviren.diary.lten.entity.TargetModel
import com.draviren.diary.lten.fragment.target.CompleteFragment
import com.draviren.diary.lten.fragment.target.ToBeCompletedFragment
import java.util.Calendar
import kotlinx.android.synthetic.main.fragment_target.*
import org.greenrobot.eventbus.EventBus

class TargetFragment : AdFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_target
    }

    override fun initKotlinWidget() {
        topBar.setTitle("目标")

        topBar.addRightImageButton(R.mipmap.ic_target_add, R.id.top_bar_right_image).setOnClickListener {
            showVideoAd()
        }

        val fragments = arrayListOf<BaseFragment>(ToBeCompletedFragment(), CompleteFragment())
        val titles = arrayListOf("待完成目标", "已完成目标")

        val fragmentAdapter = FragmentAdapter(childFragmentManager, fragments, titles)

        vp_target.adapter = fragmentAdapter
        // Setting the limit to the page count keeps both pages loaded at once, so switching tabs
        // does not rebuild either list.
        vp_target.offscreenPageLimit = fragments.size
        // Linking the tab layout to the pager makes the tabs take their labels from the titles
        // passed to the adapter.
        tl_target.setupWithViewPager(vp_target)

    }

    override fun fragmentAdClose() {
        // The dialog opens 200 ms after the ad closes rather than right away.
        topBar.postDelayed({ showAddTargetDialog() }, 200)
    }

    fun fragmentAdDialogClose() {

    }

    private fun showAddTargetDialog(){
        // This throws if mContext is null, so it only works while the fragment holds a context.
        val dialog = Dialog(mContext!!, R.style.CustomDialog)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_target_add , null)
        view.findViewById<TextView>(R.id.tv_target_add).setOnClickListener {
            val targetModel = TargetModel()
            val title = view.findViewById<EditText>(R.id.et_target_title).run {
                this.text.toString()
            }
            // A title made only of spaces passes this check, because only null or empty text is
            // rejected.
            if (title.isNullOrEmpty()){
                Toast.makeText(context, "请输入标题", Toast.LENGTH_LONG).show()
                // Returning here leaves the dialog open so the user can fix the field.
                return@setOnClickListener
            } else {
                targetModel.title = title
            }
            // The date fields are read as displayed text and stored unchanged, in the format set
            // by the picker listeners below.
            val date = view.findViewById<TextView>(R.id.et_target_date).run {
                this.text.toString()
            }
            if (date.isNullOrEmpty()){
                Toast.makeText(context, "请选择目标日期", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            } else {
                targetModel.date = date
            }
            val startDate = view.findViewById<TextView>(R.id.et_target_start_date).run {
                this.text.toString()
            }
            if (startDate.isNullOrEmpty()){
                Toast.makeText(context, "请选择开始日期", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            } else {
                targetModel.startDate = startDate
            }
            // Every newly created target is saved with type 0.
            targetModel.type = 0
            // The event is posted only when save reports success; on failure a toast is shown
            // instead.
            if (targetModel.save()) {
                EventBus.getDefault().post(MessageEvent("targetAdd", targetModel))
            } else {
                Toast.makeText(context, "创建失败！", Toast.LENGTH_LONG).show()
            }
            // The dialog closes after any save attempt, whether it succeeded or failed.
            dialog.dismiss()
        }
        // This calendar is read once when the dialog is built, so both pickers always open on that
        // day, not on a date picked earlier.
        val calendar = Calendar.getInstance()
        // The picker gives a zero-based month, so the month shown is one higher: a month value of
        // 0 is displayed as 1.
        val dateSet = DatePickerDialog.OnDateSetListener { dp, year, month, dayOfMonth ->
            view.findViewById<TextView>(R.id.et_target_date).text = "${year}年${month + 1}月${dayOfMonth}日"
        }
        view.findViewById<TextView>(R.id.et_target_date).setOnClickListener {
            DatePickerDialog(mContext!!, dateSet, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        // Same format as the target date, but written into the start-date field.
        val startDateSet = DatePickerDialog.OnDateSetListener { dp, year, month, dayOfMonth ->
            view.findViewById<TextView>(R.id.et_target_start_date).text = "${year}年${month + 1}月${dayOfMonth}日"
        }
        view.findViewById<TextView>(R.id.et_target_start_date).setOnClickListener {
            DatePickerDialog(mContext!!, startDateSet, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        dialog.setContentView(view)
        dialog.show()
    }

}
