/*
 * Robolectric tests for three features hosted in FragmentHostActivity or in their own activity.
 * Fragment 1 holds the goals, with to-do and done tabs as child fragments. Fragment 2 holds the
 * focus timer. SalarySetActivity derives hourly rates from a base salary. addGoal and pickToday
 * fill the add-goal dialog the way a user would. Other tests call TimeDownCount.onTick and
 * Utils.calculateDays directly with fixed values. Host.reset runs before each test.
 */
package com.draviren.diary.lten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.draviren.diary.lten.activity.FragmentHostActivity;
import com.draviren.diary.lten.activity.SalarySetActivity;
import com.draviren.diary.lten.config.SalaryConfig;
import com.draviren.diary.lten.entity.TargetModel;
import com.draviren.diary.lten.util.Utils;
import com.draviren.diary.lten.view.TimeDownCount;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 13, 14 and 16: the focus timer, goals and salary settings. */
@RunWith(RobolectricTestRunner.class)
public class GoalsTimerSalaryJobTest {

    @Before
    public void setUp() {
        Host.reset();
    }

    /**
     * Casts so that callers can pass any found view that is a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Confirms the picker without changing it, so the field gets the date the picker opened on;
     * the give-up check later relies on that being today.
     */
    private static void pickToday(View field) {
        field.performClick();
        ((DatePickerDialog) Host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    /** Adds a goal through the add button and its dialog, checking each refusal on the way. */
    private static void addGoal(Fragment target, String title, boolean checkRefusals) {
        target.requireView().findViewById(R.id.top_bar_right_image).performClick();
        // Advances the simulated clock by 300 ms, so tasks posted with a delay run and the dialog
        // exists before Host.dialog reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Dialog dialog = Host.dialog();
        View add = dialog.findViewById(R.id.tv_target_add);
        // The refusals come in order as the fields are filled: title, then target date, then start
        // date.
        if (checkRefusals) {
            add.performClick();
            assertEquals("请输入标题", Host.toast());
        }
        ((EditText) dialog.findViewById(R.id.et_target_title)).setText(title);
        if (checkRefusals) {
            add.performClick();
            assertEquals("请选择目标日期", Host.toast());
        }
        pickToday(dialog.findViewById(R.id.et_target_date));
        if (checkRefusals) {
            add.performClick();
            assertEquals("请选择开始日期", Host.toast());
        }
        pickToday(dialog.findViewById(R.id.et_target_start_date));
        // All three fields are filled now, so the goal is saved and the idle lets the lists
        // refresh.
        add.performClick();
        Host.idle();
    }

    @Test
    public void goalsAreAddedCompletedGivenUpAndDeleted() {
        FragmentHostActivity host = Host.start(FragmentHostActivity.class);
        // The goals fragment is index 1; its child fragments are the to-do tab (0) and the done
        // tab (1).
        Fragment target = host.getSupportFragmentManager().getFragments().get(1);
        List<Fragment> tabs = target.getChildFragmentManager().getFragments();
        View toDo = tabs.get(0).requireView();
        View done = tabs.get(1).requireView();
        RecyclerView toDoList = toDo.findViewById(R.id.recycler_target);
        RecyclerView doneList = done.findViewById(R.id.recycler_target);
        assertEquals(View.VISIBLE, toDo.findViewById(R.id.ll_target_empty).getVisibility());
        assertEquals("还没有已完成目标哦~", text(done.findViewById(R.id.tv_target_empty)));

        addGoal(target, "读完一本书", true);
        assertEquals(1, TargetModel.findToBeCompleted().size());
        assertEquals(1, toDoList.getAdapter().getItemCount());
        assertEquals(View.GONE, toDo.findViewById(R.id.ll_target_empty).getVisibility());

        toDoList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A goal tap opens a menu; 完成 opens a dialog that needs a completion date before it
        // accepts.
        Host.clickDialog("完成");
        Dialog complete = Host.dialog();
        complete.findViewById(R.id.tv_target_complete).performClick();
        assertEquals("请选择完成日期！", Host.toast());
        pickToday(complete.findViewById(R.id.et_target_complete_date));
        complete.findViewById(R.id.tv_target_complete).performClick();
        // After 确定 the goal moves from the to-do table and list to the done ones.
        Host.clickDialog("确定");
        assertEquals(1, TargetModel.findComplete().size());
        assertEquals(0, TargetModel.findToBeCompleted().size());
        assertEquals(0, toDoList.getAdapter().getItemCount());
        assertEquals(1, doneList.getAdapter().getItemCount());

        addGoal(target, "跑步", false);
        toDoList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.clickDialog("放弃");
        // The goal's dates were both picked by pickToday, so the give-up prompt shows 0 days left;
        // then 放弃 and 确定 remove it from to-do.
        assertTrue(Host.shows(Host.dialog().getWindow().getDecorView(), "还有0天"));
        Host.clickDialog("放弃");
        Host.clickDialog("确定");
        assertEquals(0, TargetModel.findToBeCompleted().size());

        addGoal(target, "早睡", false);
        toDoList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Deleting the last to-do goal brings the empty view back.
        Host.clickDialog("删除");
        Host.clickDialog("确定");
        assertEquals(0, TargetModel.findToBeCompleted().size());
        assertEquals(View.VISIBLE, toDo.findViewById(R.id.ll_target_empty).getVisibility());
    }

    @Test
    public void focusTimerCountsDownAndCanBeGivenUp() {
        ActivityController<FragmentHostActivity> controller = Robolectric.buildActivity(FragmentHostActivity.class).setup();
        // Fragment 2 is the focus timer, which starts at 25:00.
        View timer = controller.get().getSupportFragmentManager().getFragments().get(2).requireView();
        TextView clock = timer.findViewById(R.id.tomatoView);
        TextView button = timer.findViewById(R.id.cancel);
        assertEquals("25:00", text(clock));

        button.performClick();
        Host.idle();
        assertEquals("放弃", text(button));
        // 61 simulated seconds after the start, 25:00 − 1:01 gives 23:59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("23:59", text(clock));

        // Tapping 放弃 mid-run asks first; 结束 resets the clock and the button label.
        button.performClick();
        Host.clickDialog("结束");
        assertEquals("25:00", text(clock));
        assertEquals("开始关注", text(button));

        button.performClick();
        Host.idle();
        // 26 minutes runs past the full 25, so the countdown finishes and its success dialog
        // appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(26));
        // The success dialog is the one with 确认; the give-up one has 结束 and 继续计时.
        Host.clickDialog("确认");
        assertEquals("开始关注", text(button));

        button.performClick();
        Host.idle();
        // Pausing and stopping the screen mid-run resets the clock to 25:00.
        controller.pause().stop();
        assertEquals("leaving the screen stops the countdown", "25:00", text(clock));
    }

    @Test
    public void timeDownCountShowsMinutesAndSeconds() {
        TextView clock = new TextView(RuntimeEnvironment.getApplication());
        // The onFinish body is empty because onTick is called directly and the count is never
        // started.
        TimeDownCount count = new TimeDownCount(1000, 1000) {
            @Override
            public void onFinish() {
            }
        };
        count.setClockShow(clock);
        // 59,999 ms shows 00:59, so the seconds are cut off, not rounded; 1,500,000 ms is 25
        // minutes.
        count.onTick(59_999);
        assertEquals("00:59", text(clock));
        count.onTick(1_500_000);
        assertEquals("25:00", text(clock));
    }

    @Test
    public void calculateDaysCountsFromToday() {
        // Year, month and day with no leading zeros, the form calculateDays parses.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日");
        Calendar day = Calendar.getInstance();
        // Today is 0; three days on is 3; moving back 5 from there gives −2.
        assertEquals(0, Utils.calculateDays(format.format(day.getTime())));
        day.add(Calendar.DAY_OF_MONTH, 3);
        assertEquals(3, Utils.calculateDays(format.format(day.getTime())));
        day.add(Calendar.DAY_OF_MONTH, -5);
        assertEquals(-2, Utils.calculateDays(format.format(day.getTime())));
    }

    @Test
    public void salaryIsDerivedCheckedAndSaved() {
        SalarySetActivity salary = Host.start(SalarySetActivity.class);
        EditText base = salary.findViewById(R.id.et_salary_base);
        ((EditText) salary.findViewById(R.id.et_salary_overtimeHourlyPay_)).setText("1.5");
        ((EditText) salary.findViewById(R.id.et_salary_weekendHourlyPay_)).setText("2");
        ((EditText) salary.findViewById(R.id.et_salary_holidayHourlyPay_)).setText("3");
        base.setText("5000");
        // 43.1 rather than 43.11 (1.5 × 28.74), and 57.47 rather than 57.48, show that each
        // multiplier applies to the unrounded rate and that trailing zeros are dropped.
        assertEquals("28.74", text(salary.findViewById(R.id.et_salary_normalHourlyRate)));
        assertEquals("43.1", text(salary.findViewById(R.id.et_salary_overtimeHourlyPay)));
        assertEquals("57.47", text(salary.findViewById(R.id.et_salary_weekendHourlyPay)));
        assertEquals("86.21", text(salary.findViewById(R.id.et_salary_holidayHourlyPay)));
        ((EditText) salary.findViewById(R.id.et_salary_overtimeHourlyPay_)).setText("2");
        // Changing a multiplier recomputes its rate at once: 2 gives the weekend figure.
        assertEquals("57.47", text(salary.findViewById(R.id.et_salary_overtimeHourlyPay)));

        base.setText("");
        // Clearing the base clears the derived rate; saving then, or with only ".", is refused
        // with 请设置底薪！.
        assertEquals("", text(salary.findViewById(R.id.et_salary_normalHourlyRate)));
        Host.click(salary.getWindow().getDecorView(), "保存");
        assertEquals("请设置底薪！", Host.toast());
        base.setText(".");
        Host.click(salary.getWindow().getDecorView(), "保存");
        assertEquals("请设置底薪！", Host.toast());

        base.setText("5000");
        Host.click(salary.getWindow().getDecorView(), "保存");
        // A valid save starts MainActivity, finishes this screen and stores the base as a float.
        assertEquals(MainActivity.class.getName(), Host.nextIntent(salary).getComponent().getClassName());
        assertTrue(salary.isFinishing());
        assertEquals(5000f, SalaryConfig.find(salary).getBase(), 0f);

        SalarySetActivity again = Host.start(SalarySetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SalarySetActivity.class).putExtra("canBack", true));
        // Reopened with canBack, the base shows as the float 5000.0, and the overtime rate comes
        // from the stored multiplier of 2.
        assertEquals("5000.0", text(again.findViewById(R.id.et_salary_base)));
        assertEquals("57.47", text(again.findViewById(R.id.et_salary_overtimeHourlyPay)));
    }
}
