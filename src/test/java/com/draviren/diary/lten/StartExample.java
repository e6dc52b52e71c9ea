package com.draviren.diary.lten;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.draviren.diary.lten.activity.LauncherActivity;
import com.draviren.diary.lten.activity.StartActivity;

import configserver.ConfigServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: Robolectric plays the host. It starts the config server stand-in, launches
 * StartActivity as a first-run user would, agrees to the privacy dialog and follows the app to
 * MainActivity, saving a PNG of each screen under target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        ConfigServer server = new ConfigServer(app.getString(R.string.base_url), ConfigServer.readDataFile()).start();
        try {
            Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            Dialog privacy = ShadowDialog.getLatestDialog();
            save(privacy.getWindow().getDecorView(), "1-privacy-dialog");
            privacy.findViewById(R.id.sure).performClick();

            Activity launcher = follow(start, LauncherActivity.class);
            save(launcher.getWindow().getDecorView(), "2-launcher");
            Activity main = follow(launcher, MainActivity.class);
            save(main.getWindow().getDecorView(), "3-main");
            System.out.println("Reached " + main.getClass().getSimpleName() + "; screenshots in target/screenshots");
        } finally {
            server.stop();
        }
    }

    /** Waits, running the main looper, until from starts an activity, then starts it. */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static void save(View view, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File folder = new File("target/screenshots");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
