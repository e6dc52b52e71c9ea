/*
 * Robolectric tests for the private diary and for the pour and pillow-talk lists, which all store
 * LogModel rows told apart by a type string ("0", "1" or "2"). The password test drives the record
 * button's dialog and checks the PassWordModel table and the started intents. listScreenWorks runs
 * one flow for each list screen and editor pair: refuse a blank entry, add two, list newest first,
 * edit one, and delete in delete mode. Host.reset runs before each test.
 */
package com.draviren.diary.lten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draviren.diary.lten.activity.AddPillowActivity;
import com.draviren.diary.lten.activity.AddPourActivity;
import com.draviren.diary.lten.activity.LogActivity;
import com.draviren.diary.lten.activity.ShowNoteActivity;
import com.draviren.diary.lten.activity.ShowPillowActivity;
import com.draviren.diary.lten.activity.ShowPourActivity;
import com.draviren.diary.lten.entity.LogModel;
import com.draviren.diary.lten.entity.PassWordModel;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 3, 4 and 5: the private diary, pour and pillow-talk entries. */
@RunWith(RobolectricTestRunner.class)
public class DiaryJobTest {

    @Before
    public void setUp() {
        Host.reset();
    }

    /**
     * Newest first by id, filtered to one type, so get(0) is the row saved last.
     */
    private static List<LogModel> rows(String type) {
        return LitePal.order("id desc").where("type=?", type).find(LogModel.class);
    }

    @Test
    public void diaryPasswordIsSetCheckedAndReset() {
        MainActivity main = Host.start(MainActivity.class);
        View record = main.findViewById(R.id.record);
        record.performClick();
        // Confirming with nothing typed shows 密码为空 and stores no password.
        Host.clickDialog("确定");
        assertEquals("密码为空", Host.toast());
        assertEquals(0, LitePal.findAll(PassWordModel.class).size());

        record.performClick();
        // Field 0 of the latest dialog; the first 确定 with a word sets the password.
        Host.typeDialog(0, "1234");
        Host.clickDialog("确定");
        assertEquals("1234", LitePal.findAll(PassWordModel.class).get(0).getPassWord());
        // Setting the password starts an activity whose intent carries type "1".
        assertEquals("1", Host.nextIntent(main).getStringExtra("type"));

        record.performClick();
        // A wrong word only shows 密码错误; the right one opens ShowNoteActivity.
        Host.typeDialog(0, "9");
        Host.clickDialog("确定");
        assertEquals("密码错误", Host.toast());
        record.performClick();
        Host.typeDialog(0, "1234");
        Host.clickDialog("确定");
        assertEquals(ShowNoteActivity.class.getName(), Host.nextIntent(main).getComponent().getClassName());

        // One entry of each type, so the effect of a reset on each type can be told apart.
        for (String type : new String[]{"0", "1", "2"}) {
            LogModel entry = new LogModel();
            entry.setType(type);
            entry.save();
        }
        // Reset needs the word 确认; an empty word and 好的 must leave the password and all three
        // entries in place.
        for (String word : new String[]{"", "好的", "确认"}) {
            record.performClick();
            Host.clickDialog("重置");
            Host.typeDialog(0, word);
            Host.clickDialog("确定");
            // The check is skipped on the last round because that word does reset.
            if (!word.equals("确认")) {
                assertEquals("only 确认 resets", 1, LitePal.findAll(PassWordModel.class).size());
                assertEquals(3, LitePal.findAll(LogModel.class).size());
            }
        }
        // The reset removes only the type "0" entries and the password.
        assertEquals("重置完成", Host.toast());
        assertEquals(0, rows("0").size());
        assertEquals("pour and pillow talk stay", 2, LitePal.findAll(LogModel.class).size());
        assertEquals(0, LitePal.findAll(PassWordModel.class).size());
    }

    @Test
    public void diaryEntries() {
        listScreenWorks(ShowNoteActivity.class, LogActivity.class, "0");
    }

    @Test
    public void pourEntries() {
        listScreenWorks(ShowPourActivity.class, AddPourActivity.class, "1");
    }

    @Test
    public void pillowTalkEntries() {
        listScreenWorks(ShowPillowActivity.class, AddPillowActivity.class, "2");
    }

    /** Adds, lists, edits and deletes entries of one list screen through its editor. */
    private static void listScreenWorks(Class<? extends Activity> listType, Class<? extends Activity> editorType, String type) {
        // The list screen starts empty, so its BaseQuickAdapter shows its empty view.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(listType).setup();
        Activity list = controller.get();
        RecyclerView recycler = list.findViewById(R.id.list1);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recycler.getAdapter();
        assertTrue("the empty view shows", adapter.hasEmptyView());

        list.findViewById(R.id.add).performClick();
        Activity editor = Host.next(list, editorType);
        // A blank title and content keep the editor open and save nothing.
        Host.click(editor.getWindow().getDecorView(), "保存");
        assertFalse("blank entries are refused", editor.isFinishing());
        assertEquals(0, rows(type).size());

        // Two entries are saved through the editor, each in a fresh editor started from the add
        // button.
        for (String title : new String[]{"第一篇", "第二篇"}) {
            list.findViewById(R.id.add).performClick();
            editor = Host.next(list, editorType);
            ((EditText) editor.findViewById(R.id.title)).setText(title);
            ((EditText) editor.findViewById(R.id.content)).setText(title + "的内容");
            Host.click(editor.getWindow().getDecorView(), "保存");
            assertTrue(editor.isFinishing());
        }
        // The resume reload and a looper idle are expected to bring both rows into the adapter.
        controller.pause().resume();
        Host.idle();
        assertEquals(2, adapter.getData().size());
        assertEquals("newest first", "第二篇", ((LogModel) adapter.getData().get(0)).getTitle());

        // Writes a marker date into the newest row so that the edit below can be seen to rewrite
        // the date.
        LogModel stale = rows(type).get(0);
        stale.setDate("旧");
        stale.save();
        // Tapping a row opens the editor filled with that row's content.
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        editor = Host.next(list, editorType);
        assertEquals("第二篇的内容", ((EditText) editor.findViewById(R.id.content)).getText().toString());
        ((EditText) editor.findViewById(R.id.content)).setText("改过的内容");
        Host.click(editor.getWindow().getDecorView(), "保存");
        assertEquals("改过的内容", rows(type).get(0).getContent());
        // After the edit the row's date matches the other row, which was saved today, so saving an
        // edit stamps today's date again.
        assertEquals("the weekday is today's", rows(type).get(1).getDate(), rows(type).get(0).getDate());
        // Editing updates the row in place and adds none.
        assertEquals(2, rows(type).size());

        // The delete button turns on delete mode; the idle lets the rows rebind with their delete
        // icons shown.
        list.findViewById(R.id.delete).performClick();
        Host.idle();
        View deleteIcon = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete);
        assertEquals(View.VISIBLE, deleteIcon.getVisibility());
        deleteIcon.performClick();
        // After 删除 is confirmed the newest row goes, so 第一篇 is left in the table and in the
        // adapter.
        Host.clickDialog("删除");
        assertEquals(1, rows(type).size());
        assertEquals("第一篇", rows(type).get(0).getTitle());
        assertEquals(1, adapter.getData().size());

        list.findViewById(R.id.delete).performClick();
        Host.idle();
        deleteIcon = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete);
        assertEquals("a second tap ends delete mode", View.GONE, deleteIcon.getVisibility());
    }
}
