package com.draviren.diary.lten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the tests need of the host: running the main looper, following started activities, and
 * finding dialog buttons and fields as a user would.
 */
final class Host {

    private Host() {
    }

    /** Puts back the ad state that the app keeps in statics: ads off, no video watched yet. */
    static void reset() {
        com.draviren.diary.lten.ad.AdConfig.adDisable = true;
        com.draviren.diary.lten.ad.AdConfig.vacation = 0;
        com.draviren.diary.lten.ad.AdActivity.lastWatchVideo = 0;
        com.draviren.diary.lten.ad.AdActivity.lastShowDialog = 0;
        com.draviren.diary.lten.ad.AdActivity.onlyOneVideo = true;
        com.draviren.diary.lten.ad.AdActivity.AdDelay = 60 * 1000;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and lets worker threads run) until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that from started last, which must be of type, started as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = nextIntent(from);
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    static Intent nextIntent(Activity from) {
        idle();
        return shadowOf(from).getNextStartedActivity();
    }

    static Dialog dialog() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /** Clicks the view in the latest dialog that shows text, or the clickable view around it. */
    static void clickDialog(String text) {
        click(dialog().getWindow().getDecorView(), text);
    }

    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** Types into the index-th field of the latest dialog. */
    static void typeDialog(int index, String text) {
        EditText field = field(dialog().getWindow().getDecorView(), new int[]{index});
        assertNotNull("no field " + index, field);
        field.setText(text);
    }

    static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static EditText field(View view, int[] left) {
        if (view instanceof EditText && left[0]-- == 0) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = field(group.getChildAt(i), left);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
