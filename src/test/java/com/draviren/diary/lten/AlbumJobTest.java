/*
 * Robolectric tests that drive the private album screens with clicks, typed text and dialog
 * choices through the Host helper. They check toasts, started intents and the files left on disk.
 * Pictures are written into the app's picture folder and, once moved in, appear in the private
 * folder with ".p" added to their names. The tests cover the password dialogs, moving pictures in
 * and out, the all-files access prompt, the larger picker limit once the stored count is 3, the
 * preview's share and delete, and FileUtils copying and deleting.
 */
package com.draviren.diary.lten;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.doris.media.picker.MediaPickerActivity;
import com.doris.media.picker.model.MediaPickerParameter;
import com.draviren.diary.lten.activity.AlbumPrivateActivity;
import com.draviren.diary.lten.activity.ImgPreviewActivity;
import com.draviren.diary.lten.util.FileUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** Job 11: the private album, its passwords, pictures and preview. */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobTest {

    private App app;

    @Before
    public void setUp() {
        Host.reset();
        // The Robolectric application is the app's own App class, which gives the picture and
        // private folder paths used below.
        app = (App) RuntimeEnvironment.getApplication();
        // As on a device, the shared Pictures folder lies in external storage, where FileProvider's
        // external-path points.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * The file's content is its own name as bytes, so each test picture is distinct and a copy can
     * be compared byte for byte.
     */
    private File picture(String name) throws Exception {
        File file = new File(app.getImgParentPath(), name);
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    /**
     * Sets the all-files access app-op for this app's uid and package. The album then reads this
     * mode when it checks storage access.
     */
    private void allFilesAccess(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), mode);
    }

    private String[] privateFiles() {
        // File.list gives names in no set order and null when the folder is missing, so the
        // private folder must exist before this is called.
        String[] names = new File(app.getPrivatePath()).list();
        // Sorting makes the array comparison independent of the file system's listing order.
        Arrays.sort(names);
        return names;
    }

    @Test
    public void albumPasswordIsSetCheckedAndChanged() {
        MainActivity main = Host.start(MainActivity.class);
        View space = main.findViewById(R.id.space);
        // With no password stored yet, tapping the space view opens the set-password dialog.
        space.performClick();
        Dialog set = Host.dialog();
        // Both fields are empty here, so the empty check fires before any comparison.
        set.findViewById(R.id.qtv_set_password_sure).performClick();
        assertEquals("请输入密码！", Host.toast());
        type(set, R.id.et_set_password1, "1111");
        type(set, R.id.et_set_password2, "2222");
        set.findViewById(R.id.qtv_set_password_sure).performClick();
        // Different entries in the two fields are refused with a mismatch toast.
        assertEquals("两次输入的密码不一致！", Host.toast());
        type(set, R.id.et_set_password2, "1111");
        set.findViewById(R.id.qtv_set_password_sure).performClick();
        // A matching pair saves the password and opens the album straight away, with no separate
        // check step.
        assertEquals(AlbumPrivateActivity.class.getName(), Host.nextIntent(main).getComponent().getClassName());

        space.performClick();
        Dialog check = Host.dialog();
        // Once a password exists, the same tap opens the check dialog instead.
        type(check, R.id.et_check_password, "9");
        check.findViewById(R.id.qtv_check_password_sure).performClick();
        assertEquals("密码不正确！", Host.toast());
        // A wrong password shows a toast and starts no activity.
        assertEquals(null, Host.nextIntent(main));
        type(check, R.id.et_check_password, "1111");
        check.findViewById(R.id.qtv_check_password_sure).performClick();
        assertEquals(AlbumPrivateActivity.class.getName(), Host.nextIntent(main).getComponent().getClassName());

        space.performClick();
        // The check dialog's update link opens the change dialog, which takes the old password and
        // the new one twice.
        Host.dialog().findViewById(R.id.qtv_check_password_update).performClick();
        Dialog update = Host.dialog();
        type(update, R.id.et_update_password, "1111");
        type(update, R.id.et_update_password1, "3333");
        type(update, R.id.et_update_password2, "3333");
        update.findViewById(R.id.qtv_update_password_sure).performClick();
        // After the change, the new password "3333" opens the album.
        assertEquals("密码重置成功~", Host.toast());
        space.performClick();
        Dialog again = Host.dialog();
        type(again, R.id.et_check_password, "3333");
        again.findViewById(R.id.qtv_check_password_sure).performClick();
        assertEquals(AlbumPrivateActivity.class.getName(), Host.nextIntent(main).getComponent().getClassName());
    }

    @Test
    public void picturesAreMovedInListedMovedOutAndDeleted() throws Exception {
        File a = picture("a.png");
        File b = picture("b.png");
        AlbumPrivateActivity album = Host.start(AlbumPrivateActivity.class);
        RecyclerView grid = album.findViewById(R.id.recycler_album);
        // An album with no private pictures shows the 暂无图片 empty view in its grid.
        assertTrue(Host.shows(grid, "暂无图片"));

        album.findViewById(R.id.top_bar_right_image).performClick();
        ShadowActivity.IntentForResult request = shadowOf(album).getNextStartedActivityForResult();
        // With no count stored under PrivateCount, the picker is asked for at most 20 pictures.
        assertEquals(20, ((MediaPickerParameter) request.intent.getSerializableExtra(MediaPickerActivity.PARAMETER)).max);
        MediaPickerActivity picker = Host.start(MediaPickerActivity.class, request.intent);
        // The picker's list is the first child of the first child of its content view. Picking its
        // first two rows selects the two pictures written above.
        ListView choices = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        // The confirm button's label counts picks against the limit, so two picks out of 20 give
        // "确定(2/20)".
        Host.click(picker.getWindow().getDecorView(), "确定(2/20)");
        // Robolectric doesn't carry a result from one activity to another, so the picker's result
        // code and intent are handed to the album here.
        shadowOf(album).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Pending work runs first so that the move has finished before the files are checked.
        Host.idle();

        // Moving in copies each picture under its name plus ".p" and deletes the original, so both
        // originals are gone and the grid holds two items.
        assertArrayEquals(new String[]{"a.png.p", "b.png.p"}, privateFiles());
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertEquals(2, grid.getAdapter().getItemCount());

        // A long press opens a menu. Moving a.png out restores it to its old place and removes its
        // private copy.
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Host.clickDialog("移出私密相册");
        assertTrue(a.exists());
        assertArrayEquals(new String[]{"b.png.p"}, privateFiles());
        // A folder named b.png stands where the picture would go back, so the copy out fails.
        assertTrue("a folder in the way makes the copy fail", b.mkdir());
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Host.clickDialog("移出私密相册");
        // When the copy out fails, the private file is kept, so the picture is not lost.
        assertArrayEquals("a failed move keeps the picture", new String[]{"b.png.p"}, privateFiles());
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // Deleting needs a second confirmation, then removes the private file and empties the
        // adapter's data list.
        Host.clickDialog("彻底删除图片");
        Host.clickDialog("确定");
        assertArrayEquals(new String[0], privateFiles());
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());
    }

    @Test
    public void withoutAccessThePromptShowsUntilItIsGranted() {
        // MODE_ERRORED denies all-files access, so the album shows a prompt in its loading view
        // instead of the grid.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        AlbumPrivateActivity album = Host.start(AlbumPrivateActivity.class);
        View loading = album.findViewById(R.id.loading_view);
        Host.click(loading, "去授权");
        ShadowActivity.IntentForResult settings = shadowOf(album).getNextStartedActivityForResult();
        // The prompt's button opens the system settings page for this permission, expecting a
        // result back.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // The album checks access again on return, even with RESULT_CANCELED, so the granted mode
        // is what counts and not the result code.
        shadowOf(album).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // The new check can finish later, so the test waits until the loading view is gone before
        // looking at the grid.
        Host.waitFor(() -> loading.getVisibility() == View.GONE);
        assertTrue(Host.shows(album.findViewById(R.id.recycler_album), "暂无图片"));
    }

    @Test
    public void fromTheThirdPictureAddingGoesThroughTheAd() {
        // commit writes the count of 3 at once, before the album reads it.
        app.getSharedPreferences("PrivateCount", Context.MODE_PRIVATE).edit().putInt("count", 3).commit();
        AlbumPrivateActivity album = Host.start(AlbumPrivateActivity.class);
        album.findViewById(R.id.top_bar_right_image).performClick();
        // Adding at this count goes through the ad step first, which must be run before the picker
        // is started.
        Host.idle();
        Intent picker = shadowOf(album).getNextStartedActivityForResult().intent;
        // Once past the ad, the picker limit rises from 20 to 50.
        assertEquals(50, ((MediaPickerParameter) picker.getSerializableExtra(MediaPickerActivity.PARAMETER)).max);
    }

    @Test
    public void previewSharesAndDeletes() throws Exception {
        File one = picture("one.png");
        File two = picture("two.png");
        // Paths and Position are the extras the preview reads: the picture files, and the one to
        // show first.
        Intent intent = new Intent(app, ImgPreviewActivity.class)
                .putStringArrayListExtra("Paths", new ArrayList<>(Arrays.asList(one.getPath(), two.getPath())))
                .putExtra("Position", 0);
        ImgPreviewActivity preview = Host.start(ImgPreviewActivity.class, intent);
        preview.findViewById(R.id.qib_share).performClick();
        // Sharing starts a chooser that wraps an ACTION_SEND intent.
        Intent chooser = Host.nextIntent(preview);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is shared as a content URI under the app's FileProvider authority and not as
        // a raw file path.
        assertEquals("com.draviren.diary.lten.fileprovider", stream.getAuthority());

        // Deleting the shown picture, after confirming, removes its file and its page, leaving one
        // page.
        preview.findViewById(R.id.qib_delete).performClick();
        Host.clickDialog("确定");
        assertFalse(one.exists());
        assertEquals(1, ((RecyclerView) preview.findViewById(R.id.recycler_img_preview)).getAdapter().getItemCount());
        // Two more rounds delete two.png and then hit an empty list, which must not crash.
        for (int i = 0; i < 2; i++) {
            preview.findViewById(R.id.qib_delete).performClick();
            Host.clickDialog("确定");
        }
        assertFalse(two.exists());
        preview.findViewById(R.id.qib_share).performClick();
        // With every picture deleted, share starts nothing.
        assertEquals("nothing is left to share", null, Host.nextIntent(preview));

        // An empty path list makes the preview finish as soon as it starts.
        Intent empty = new Intent(app, ImgPreviewActivity.class).putStringArrayListExtra("Paths", new ArrayList<>());
        assertTrue(Host.start(ImgPreviewActivity.class, empty).isFinishing());
    }

    @Test
    public void fileUtilsCopyAndDelete() throws Exception {
        File source = picture("source.png");
        // The folder "new" doesn't exist yet, so copyFile must create the parent folder itself.
        String target = app.getPrivatePath() + "/new/source.png.p";
        assertTrue(FileUtils.copyFile(source.getPath(), target));
        // The copy must match the source byte for byte.
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(new File(target).toPath()));
        // A missing source makes copyFile return false and leave no target file behind.
        assertFalse("a missing source copies nothing", FileUtils.copyFile(source.getPath() + ".gone", target + "2"));
        assertFalse(new File(target + "2").exists());
        // The first delete removes the file and returns true. The second finds nothing and returns
        // false.
        assertTrue(FileUtils.deleteFile(target));
        assertFalse(FileUtils.deleteFile(target));
        // deleteFile only acts on plain files, so a folder path returns false and the folder
        // stays.
        assertFalse("folders are not deleted", FileUtils.deleteFile(app.getPrivatePath()));
    }
}
