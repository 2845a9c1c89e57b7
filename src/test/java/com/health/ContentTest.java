/*
 * Drives the health-content screens through the UI in Robolectric, starting each test from a
 * logged-in home screen and checking what a screen shows against the seeded server data and the
 * local tables. healthyBits swipes the dashboard tips pager to the card with the wanted label,
 * taps it and returns the activity that follows, so the tips, articles and blog tests all start
 * there. The share test changes process-wide state, the external storage directory and
 * FileProvider's static root cache, and resets that cache before and after so later tests in the
 * same JVM start clean. findWebView, header and text are the lookups the assertions share.
 */
package com.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.health.activity.CommonFragmentActivity;
import com.health.activity.ViewHealthTips;
import com.health.database.Tbl_Article;
import com.health.database.Tbl_HealthNewTip;
import com.health.utils.CV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

/** Health content: the dashboard's Healthy bits (tips, articles, blog), the info page and the FAQ. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentTest {

    /** A card of the dashboard's tips pager opens Healthy bits on that card's tab. */
    @Test
    public void healthyBitsOpensOnTheChosenTab() throws Exception {
        Activity bits = healthyBits(R.string.artical);
        assertEquals(CommonFragmentActivity.class, bits.getClass());
        assertEquals(bits.getString(R.string.screenname_healthybits), header(bits));
        TabLayout tabs = (TabLayout) bits.findViewById(R.id.healtybits_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Tips", tabs.getTabAt(0).getText().toString());
        assertEquals("Articles", tabs.getTabAt(1).getText().toString());
        assertEquals("Blog", tabs.getTabAt(2).getText().toString());
        // The Articles card was tapped and Articles is tab index 1 above, so the pager must open
        // on item 1 rather than the first tab.
        assertEquals(1, ((ViewPager) bits.findViewById(R.id.healtybits_viewpager)).getCurrentItem());
    }

    /** The Tips tab shows the newest tip from the server and shares it as a picture. */
    @Test
    public void readAndShareTheLatestTip() throws Exception {
        Activity bits = healthyBits(R.string.tips);
        assertEquals("Tip of the day", text(bits, R.id.healthTipsTitle));
        assertEquals("Take the stairs instead of the lift.", text(bits, R.id.healthTipsTextview));
        // The title is also read back from the local tip table, so both the screen and the stored
        // copy must hold the server's newest tip.
        assertEquals("Tip of the day", Tbl_HealthNewTip.SelectAll().Title);

        // The share writes a picture file, so the write permission is granted before the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // On a phone the external storage stays where it is; here each test gets a new one, while
        // the app's folder constant keeps the one of the first test that read it.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(CV.STR_APP_SDCARD_PATH).getParent());
        // FileProvider keeps its roots in a static map filled on first use; clearing it makes the
        // provider build them again from the storage directory just set, not from an earlier
        // test's.
        forgetFileProviderRoots();
        try {
            AppHost.tap(bits.findViewById(R.id.tv_share_tips));
            AppHost.settle(300);
            // The tap starts a chooser, and the real share intent is nested in it under
            // EXTRA_INTENT.
            Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("image/*", share.getType());
            Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("com.health.provider", picture.getAuthority());
            // The last segment of the content URI is taken as the file name in the app folder; the
            // emc_ prefix and a non-zero length show the picture was really written there.
            File saved = new File(CV.STR_APP_SDCARD_PATH, picture.getLastPathSegment());
            assertTrue(saved.getName().startsWith("emc_") && saved.length() > 0);
        } finally {
            // The later tests of this JVM share the folder and the provider: leave neither this
            // picture nor the provider's roots of this test's storage behind.
            File[] pictures = new File(CV.STR_APP_SDCARD_PATH).listFiles();
            // listFiles gives null when the folder is missing, so the guard checks null before any
            // index is read.
            for (int i = 0; pictures != null && i < pictures.length; i++) {
                // Only emc_ files are removed, the same prefix checked above, so other files in
                // the shared folder stay.
                if (pictures[i].getName().startsWith("emc_")) {
                    pictures[i].delete();
                }
            }
            forgetFileProviderRoots();
        }
    }

    /** The file provider keeps the folders it serves from its first use in the process. */
    private static void forgetFileProviderRoots() throws Exception {
        // sCache is a private static field reached by reflection, so get takes null; a renamed
        // field throws NoSuchFieldException and fails the test rather than skipping the reset.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The Articles tab lists the server's articles and narrows them by the typed title. */
    @Test
    public void readAndSearchArticles() throws Exception {
        Activity bits = healthyBits(R.string.artical);
        RecyclerView list = (RecyclerView) bits.findViewById(R.id.article_recyclerview);
        // The two seeded articles must appear both in the adapter and in Tbl_Article.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, Tbl_Article.SelectAll().size());
        assertTrue(AppHost.texts(bits).contains("Heart health"));

        ((EditText) bits.findViewById(R.id.article_edtSearch)).setText("DIAB");
        // The search is typed as "DIAB" while the title is "Managing diabetes", so one of two rows
        // is left only if the filter ignores case.
        AppHost.settle(300);
        assertEquals(1, list.getAdapter().getItemCount());
        List<String> texts = AppHost.texts(bits);
        // The texts on screen are the failure message, so a wrong filter shows what was left.
        assertTrue(texts.toString(), texts.contains("Managing diabetes"));
        assertTrue(!texts.contains("Heart health"));

        ((EditText) bits.findViewById(R.id.article_edtSearch)).setText("");
        // An empty search must bring back both articles.
        AppHost.settle(300);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** An article opens the info page with its title as header and its text in the page. */
    @Test
    public void articleOpensTheInfoPage() throws Exception {
        Activity bits = healthyBits(R.string.artical);
        // The tap goes to the lnr_article view that HealthSteps.inRow returns for the row showing
        // this title.
        AppHost.tap(HealthSteps.inRow(bits, "Heart health", R.id.lnr_article));
        Activity page = AppHost.follow(bits, 1000);
        assertEquals(ViewHealthTips.class, page.getClass());
        assertEquals("Heart health", text(page, R.id.common_header_txtheader));
        // No id is used for the page's WebView, so the whole decor view tree is searched.
        WebView web = findWebView(page.getWindow().getDecorView());
        // The body is loaded as data with a base URL, so the shadow's last loaded data is
        // compared, not a URL.
        assertEquals("Regular exercise, a balanced diet and not smoking are the best protection for your heart.",
                shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    /** The Blog tab loads the blog address the server gives. */
    @Test
    public void readTheBlog() throws Exception {
        Activity bits = healthyBits(R.string.blog);
        // The blog address comes from the server, so a longer wait comes before the last loaded
        // URL is read.
        AppHost.settle(1000);
        WebView web = (WebView) bits.findViewById(R.id.blog_webview);
        assertEquals("https://blog.medportal.example/", shadowOf(web).getLastLoadedUrl());
    }

    /** Drawer FAQ shows the FAQ page of the about-app content. */
    @Test
    public void readTheFaq() throws Exception {
        Activity home = HealthSteps.home();
        HealthSteps.fromDrawer(home, R.id.base_lnr_faq);
        AppHost.settle(1500);
        assertEquals(home.getString(R.string.menu_faq), header(home));
        WebView web = (WebView) home.findViewById(R.id.help_webview);
        // The whole last-load record is the failure message; contains is used because the page
        // holds more than this one question.
        assertTrue(String.valueOf(shadowOf(web).getLastLoadDataWithBaseURL()),
                shadowOf(web).getLastLoadDataWithBaseURL().data.contains("How do I add a report?"));
    }

    /** Logs in, taps the dashboard tips card with the given label and returns Healthy bits. */
    private static Activity healthyBits(int label) throws Exception {
        Activity home = HealthSteps.home();
        ViewPager pager = (ViewPager) home.findViewById(R.id.pager_tips);
        String wanted = home.getString(label);
        // Each page is made current in turn and every pager child is checked, since a ViewPager
        // also keeps neighbouring pages as children; the first card whose tv_pager_name equals the
        // label is tapped.
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            // the user swipes the cards until the wanted one shows
            pager.setCurrentItem(page);
            AppHost.settle(200);
            for (int i = 0; i < pager.getChildCount(); i++) {
                View card = pager.getChildAt(i);
                if (wanted.equals(((TextView) card.findViewById(R.id.tv_pager_name)).getText().toString())) {
                    AppHost.tap(card);
                    return AppHost.follow(home, 1500);
                }
            }
        }
        // No page showed the label, so the test fails naming the wanted text.
        throw new AssertionError("no tips card " + wanted);
    }

    /**
     * Depth-first search in child order: the first WebView found wins, and null comes back when
     * the tree has none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String header(Activity activity) {
        return text(activity, R.id.common_header_txtheader);
    }

    /**
     * A missing id or a view that is not a TextView throws here, failing the test at that lookup.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
