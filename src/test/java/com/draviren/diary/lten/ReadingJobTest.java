/*
 * Robolectric tests that drive the reading screens as a user would. Each test starts a screen
 * through Host, taps a row or button, and follows the intent it started with Host.nextIntent. What
 * an article screen shows is read back from its WebView's shadow. The last test calls SQLdm
 * directly against the bundled database and checks that no file handle to it stays open.
 */
package com.draviren.diary.lten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draviren.diary.lten.activity.ArticleDetailActivity;
import com.draviren.diary.lten.activity.BookActivity;
import com.draviren.diary.lten.activity.BottleActivity;
import com.draviren.diary.lten.activity.ChatActivity;
import com.draviren.diary.lten.activity.ImageActivity;
import com.draviren.diary.lten.entity.ArticleModel;
import com.draviren.diary.lten.entity.DataModel;
import com.draviren.diary.lten.entity.ImageModel;
import com.draviren.diary.lten.util.SQLdm;

import cc.shinichi.library.ImagePreviewActivity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Jobs 6, 7, 8 and 10: the bottle, chat articles, images and books. */
@RunWith(RobolectricTestRunner.class)
public class ReadingJobTest {

    @Before
    public void setUp() {
        // Ad state lives in statics that outlive a single test in the same process; resetting
        // turns ads off, so any showVideoAd call runs its close callback at once instead of going
        // to the ad SDK.
        Host.reset();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row with no bound holder, so callers only
     * ask for rows near the top of the list.
     */
    private static RecyclerView.ViewHolder row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.list1);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The HTML that the article screen hands its WebView, once its worker thread is done. */
    private static String shownHtml(Activity article) {
        ShadowWebView web = shadowOf((WebView) article.findViewById(R.id.webView));
        // Only loadDataWithBaseURL is watched; a screen that loaded a URL instead would never
        // satisfy this and would fail after Host.waitFor's 20 seconds.
        Host.waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void bottleSalvagesAQuote() {
        BottleActivity bottle = Host.start(BottleActivity.class);
        View card = bottle.findViewById(R.id.cl);
        // The quote card stays hidden until a salvage has finished.
        assertEquals(View.GONE, card.getVisibility());
        bottle.findViewById(R.id.salve).performClick();
        assertTrue(Host.shows(Host.dialog().getWindow().getDecorView(), "正在打捞"));
        // Advances the main looper's clock by 2.6 s without real waiting, so a result the screen
        // posted with a shorter delay runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertEquals(View.VISIBLE, card.getVisibility());
        String title = ((TextView) bottle.findViewById(R.id.title)).getText().toString();
        String author = ((TextView) bottle.findViewById(R.id.author)).getText().toString();
        List<String> shown = new ArrayList<>();
        // Which quote is drawn isn't fixed, so the shown title and author are checked as a pair
        // against every quote; the author field holds "——" followed by title2, and the list is
        // built in that same form.
        for (ArticleModel model : ArticleModel.getMY()) {
            shown.add(model.title + "|——" + model.title2);
        }
        assertTrue(shown.contains(title + "|" + author));
    }

    @Test
    public void chatArticleOpensWithItsHtmlFromAssets() {
        ChatActivity chat = Host.start(ChatActivity.class);
        RecyclerView.ViewHolder first = row(chat, 0);
        assertEquals("1203次阅读", ((TextView) first.itemView.findViewById(R.id.title2)).getText().toString());
        first.itemView.performClick();
        Intent intent = Host.nextIntent(chat);
        // The chat list sends type 2; the book list sends 1, as bookOpensItsContent checks.
        assertEquals(2, intent.getIntExtra("type", 0));
        ArticleDetailActivity article = Host.start(ArticleDetailActivity.class, intent);
        String html = shownHtml(article);
        assertTrue(html.contains("写日记的小习惯"));
        // The shown HTML is not the asset file verbatim: it must carry width="100%" and no href
        // attribute at all.
        assertTrue(html.contains("width=\"100%\""));
        assertFalse("links lose their href", html.contains("href"));
    }

    @Test
    public void imageTapPreviewsFromThatIndex() {
        ImageActivity images = Host.start(ImageActivity.class, new Intent().putExtra("type", 1));
        assertEquals(ImageModel.getDatas().size(), ((RecyclerView) images.findViewById(R.id.list1)).getAdapter().getItemCount());
        // Row 2 is tapped so that a preview index of 0 would fail the check.
        row(images, 2).itemView.performClick();
        Intent preview = Host.nextIntent(images);
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, preview.getIntExtra("index", -1));
        assertEquals(ImageModel.getDatas(), preview.getStringArrayListExtra("images"));
    }

    @Test
    public void bookOpensItsContent() {
        BookActivity books = Host.start(BookActivity.class);
        // Sixty rows, the same count SQLdm.queryBookData returns in the last test.
        assertEquals(60, ((RecyclerView) books.findViewById(R.id.list1)).getAdapter().getItemCount());
        row(books, 0).itemView.performClick();
        Intent intent = Host.nextIntent(books);
        assertEquals(1, intent.getIntExtra("type", 0));
        ArticleDetailActivity article = Host.start(ArticleDetailActivity.class, intent);
        assertTrue(shownHtml(article).contains("论语 第1篇"));
    }

    /** How many of this process's open files are the named one. */
    private static long openFiles(String name) throws IOException {
        // /proc/self/fd lists this process's open descriptors as symbolic links to their targets,
        // so the check only works on a Linux host.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.filter(fd -> {
                try {
                    return Files.readSymbolicLink(fd).toString().endsWith("/" + name);
                } catch (IOException gone) {
                    return false;
                }
            }).count();
        }
    }

    @Test
    public void sqldmQueriesTheShippedDatabase() throws IOException {
        assertEquals(60, SQLdm.queryBookData().size());
        List<DataModel> page = SQLdm.queryBookList("1", 5, 3);
        assertEquals(3, page.size());
        assertEquals("孟子 第1篇", page.get(0).getTitle());
        assertEquals(10, SQLdm.queryDataList("3").size());
        List<DataModel> poems = SQLdm.queryData();
        assertEquals(3, poems.size());
        assertEquals("静夜思", poems.get(0).getTitle());
        // Checked after every query has run, so a connection left open by any one of them would
        // still show up as a descriptor on dictionary.db.
        assertEquals("every query closes the database", 0, openFiles("dictionary.db"));
    }
}
