/*
 * Robolectric tests that drive the countdown-day screen (CountDateActivity) and HomeFragment
 * through their views, and check the LitePal Matter table after each step. Before each test,
 * Host.reset puts the ad statics back. The matter helper builds unsaved rows whose target date is
 * a whole number of days from now, so that ordering and intervals can be predicted. The first test
 * adds a day through MatterAddActivity, lists it by type and deletes everything. The second
 * expects MainActivity's start to leave three rows for HomeFragment to show. The third checks
 * Utility.getDateInterval and MatterComparator directly.
 */
package com.draviren.diary.lten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draviren.diary.lten.activity.CountDateActivity;
import com.draviren.diary.lten.activity.FragmentHostActivity;
import com.draviren.diary.lten.activity.MatterAddActivity;
import com.draviren.diary.lten.activity.QueryByTypeActivity;
import com.draviren.diary.lten.activity.TypeListActivity;
import com.draviren.diary.lten.adapter.MatterGridAdapter;
import com.draviren.diary.lten.entity.Matter;
import com.draviren.diary.lten.entity.TypeBean;
import com.draviren.diary.lten.fragment.HomeFragment;
import com.draviren.diary.lten.helper.MatterComparator;
import com.draviren.diary.lten.helper.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 9 and 15: countdown days, in their activity and in HomeFragment. */
@RunWith(RobolectricTestRunner.class)
public class CountdownJobTest {

    @Before
    public void setUp() {
        // The ad settings live in statics, which outlive one test in the same JVM, so they are set
        // again before every test.
        Host.reset();
    }

    /**
     * Keeps the current time of day and moves only the date, so inDays(-3) at 10:00 is 10:00 three
     * days ago.
     */
    private static Date inDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * The row is not saved here; callers call save() themselves when the database must hold it.
     */
    private static Matter matter(String content, int days) {
        Matter matter = new Matter();
        matter.setMatterContent(content);
        matter.setTargetDate(inDays(days));
        return matter;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void countdownDaysAreAddedListedByTypeAndDeleted() {
        // MainActivity starts first, and its Matter rows are then cleared so the countdown screen
        // opens on the empty title.
        Host.start(MainActivity.class);
        LitePal.deleteAll(Matter.class);
        ActivityController<CountDateActivity> controller = Robolectric.buildActivity(CountDateActivity.class).setup();
        CountDateActivity countDate = controller.get();
        assertEquals("还未添加倒数日", text(countDate.findViewById(R.id.title)));

        // The top-bar image opens MatterAddActivity; Host.next asserts that class from the started
        // intent and then builds that activity.
        countDate.findViewById(R.id.top_bar_right_image).performClick();
        MatterAddActivity add = Host.next(countDate, MatterAddActivity.class);
        Host.click(add.getWindow().getDecorView(), "保存");
        // Saving with no content must keep the editor open and write no row.
        assertFalse("an empty content is refused", add.isFinishing());
        assertEquals(0, LitePal.findAll(Matter.class).size());

        ((EditText) add.findViewById(R.id.content)).setText("考试");
        add.findViewById(R.id.date).performClick();
        // Clicking the date field must have opened a DatePickerDialog; Host.dialog idles the
        // looper and takes the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) Host.dialog();
        Calendar target = Calendar.getInstance();
        target.setTime(inDays(5));
        // Calendar.MONTH is zero-based, which is also what DatePickerDialog.updateDate takes, so
        // no shift is needed.
        picker.updateDate(target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date-set callback run before the type is chosen and the entry is saved.
        Host.idle();
        RecyclerView types = add.findViewById(R.id.rv_type);
        // Type row 1 is the one that TypeListActivity later names 学习, which ties 考试 to that type.
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        Host.click(add.getWindow().getDecorView(), "保存");
        assertTrue(add.isFinishing());

        // These two rows are written straight to the table, with no type, one 3 days past and one
        // for today.
        matter("交房租", -3).save();
        matter("今天", 0).save();
        // Pausing and resuming is how the screen is expected to reload the list from the table.
        controller.pause().resume();
        // The header shows the first row in sorted order, and its day count is 0 for today.
        assertEquals("今天", text(countDate.findViewById(R.id.title)));
        assertEquals("0", text(countDate.findViewById(R.id.day)));
        List<String> shown = new ArrayList<>();
        RecyclerView grid = countDate.findViewById(R.id.main_recycler_view);
        for (Matter matter : ((MatterGridAdapter) grid.getAdapter()).getMatterList()) {
            shown.add(matter.getMatterContent());
        }
        // Today (0), then 考试 (+5), then 交房租 (−3): coming days nearest first, then past days.
        assertEquals(Arrays.asList("今天", "考试", "交房租"), shown);

        countDate.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        Host.clickDialog("查看所有倒数日");
        TypeListActivity typeList = Host.next(countDate, TypeListActivity.class);
        RecyclerView typeRows = typeList.findViewById(R.id.rv_type);
        // Four type rows are expected to be listed.
        assertEquals(4, typeRows.getAdapter().getItemCount());
        typeRows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Only the intent is read here; Host.start then builds QueryByTypeActivity from it,
        // because typeList does not launch it.
        Intent query = Host.nextIntent(typeList);
        assertEquals("学习", ((TypeBean) query.getSerializableExtra("type")).getName());
        QueryByTypeActivity byType = Host.start(QueryByTypeActivity.class, query);
        RecyclerView matters = byType.findViewById(R.id.rv_type);
        // Only 考试 was saved with a type, so the 学习 query finds one row.
        assertEquals(1, matters.getAdapter().getItemCount());
        assertEquals("考试", text(matters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.head_event_content)));

        countDate.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        Host.clickDialog("删除所有倒数日");
        // Deleting all asks for confirmation; after 确认 the table, the header and the grid are all
        // empty.
        Host.clickDialog("确认");
        assertEquals(0, LitePal.findAll(Matter.class).size());
        assertEquals("还未添加倒数日", text(countDate.findViewById(R.id.title)));
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void homeFragmentShowsAndDeletesCountdownDays() {
        Host.start(MainActivity.class);
        ActivityController<FragmentHostActivity> controller = Robolectric.buildActivity(FragmentHostActivity.class).setup();
        FragmentHostActivity host = controller.get();
        // Fragment 0 of FragmentHostActivity is expected to be HomeFragment.
        HomeFragment home = (HomeFragment) host.getSupportFragmentManager().getFragments().get(0);
        Matter first = LitePal.findAll(Matter.class).get(0);
        assertEquals(first.getMatterContent(), text(home.requireView().findViewById(R.id.title)));
        // The day field shows the absolute interval, so a date 3 days past shows "3".
        assertEquals(Long.toString(Math.abs(Utility.getDateInterval(first.getTargetDate()))),
                text(home.requireView().findViewById(R.id.day)));
        RecyclerView grid = home.requireView().findViewById(R.id.main_recycler_view);
        assertEquals(3, grid.getAdapter().getItemCount());

        home.requireView().findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        Host.clickDialog("删除所有倒数日");
        Host.clickDialog("确认");
        assertEquals("还未添加倒数日", text(home.requireView().findViewById(R.id.title)));
        assertEquals(0, grid.getAdapter().getItemCount());

        // Here the left top-bar item opens the editor.
        home.requireView().findViewById(R.id.qmui_topbar_item_left_back).performClick();
        MatterAddActivity add = Host.next(host, MatterAddActivity.class);
        ((EditText) add.findViewById(R.id.content)).setText("考试");
        // Saved with content only, with no date or type picked.
        Host.click(add.getWindow().getDecorView(), "保存");
        // The resume reload must put the new row into a grid that was empty.
        controller.pause().resume();
        assertEquals("考试", text(home.requireView().findViewById(R.id.title)));
        assertEquals("a day added to an empty list shows in the grid", 1, grid.getAdapter().getItemCount());
    }

    @Test
    public void dateIntervalAndMatterOrder() {
        // The interval is in whole days from today: 0, 5 and −3.
        assertEquals(0, Utility.getDateInterval(new Date()));
        assertEquals(5, Utility.getDateInterval(inDays(5)));
        assertEquals(-3, Utility.getDateInterval(inDays(-3)));

        List<Matter> matters = new ArrayList<>(Arrays.asList(matter("-3", -3), matter("5", 5), matter("0", 0),
                matter("-1", -1), matter("1", 1)));
        // The contents are each row's own offset in days, so the sorted order can be read against
        // the dates.
        Collections.sort(matters, new MatterComparator());
        List<String> order = new ArrayList<>();
        for (Matter matter : matters) {
            order.add(matter.getMatterContent());
        }
        assertEquals("today and coming days nearest first, then the past, most recent first",
                Arrays.asList("0", "1", "5", "-1", "-3"), order);
    }
}
