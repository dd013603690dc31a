/*
 * Checks the article reader and the two web page screens under Robolectric against the test
 * backend. The reader is opened by video id and fills its title, teacher and HTML body from the
 * backend. Each web screen loads the URL in its urll extra and registers itself as the JavaScript
 * object named android. It turns a JSON jump message passed to jsCallAndroidArgs into an app
 * screen or a browser intent. Page URLs come from the backend's base URL with its api/ part
 * replaced by an h5 path.
 */
package com.lannorex.phoneapp.home;

import static com.lannorex.phoneapp.TestBackend.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.view.LastxqActivity;
import com.lannorex.phoneapp.view.MoreWebviewActivity;
import com.lannorex.phoneapp.view.NewXqActivity;
import com.lannorex.phoneapp.view.TextnewsActivity;
import com.lannorex.phoneapp.view.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The article reader (TextnewsActivity), and the web pages with their JavaScript bridge. */
@RunWith(RobolectricTestRunner.class)
public class ArticleAndWebPagesTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void articleShowsItsTitleTeacherAndBody() throws Exception {
        TextnewsActivity reader = Robolectric.buildActivity(TextnewsActivity.class,
                new Intent().putExtra("newvideoid", 3)).setup().get();
        TextView title = reader.findViewById(R.id.text_tittle);
        // The title is set only after the backend answers, so the wait is for its text to become
        // non-empty.
        TestBackend.idleUntil(() -> title.getText().length() > 0);
        assertEquals("早盘前瞻", title.getText().toString());
        assertEquals("王明", ((TextView) reader.findViewById(R.id.tv_tittle)).getText().toString());
        WebView body = reader.findViewById(R.id.web_text);
        // The body is loaded as data with a base URL, so the check is on the data string that
        // Robolectric recorded.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("今日关注成交量的变化。"));
    }

    @Test
    public void aPaidCoursesArticleIsOnlyForItsBuyers() throws Exception {
        TestBackend.loginAs("13600000604");
        // Toasts left by earlier tests are cleared, so the wait below sees only this reader's
        // refusal.
        ShadowToast.reset();
        TextnewsActivity reader = Robolectric.buildActivity(TextnewsActivity.class,
                new Intent().putExtra("newvideoid", 13)).setup().get();
        TestBackend.idleUntil(() -> TestBackend.toast() != null);
        assertEquals("#2014请先购买课程", TestBackend.toast());
        // A refused article leaves the title empty.
        assertEquals("", ((TextView) reader.findViewById(R.id.text_tittle)).getText().toString());

        // The data file's first user has bought course 2.
        TestBackend.loginAs("13800000001");
        reader = Robolectric.buildActivity(TextnewsActivity.class, new Intent().putExtra("newvideoid", 13)).setup().get();
        TextView title = reader.findViewById(R.id.text_tittle);
        TestBackend.idleUntil(() -> title.getText().length() > 0);
        assertEquals("进阶要点", title.getText().toString());
        assertEquals("刘芳", ((TextView) reader.findViewById(R.id.tv_tittle)).getText().toString());
    }

    @Test
    public void webViewActivityLoadsItsPageAndHandsJumpsToTheApp() throws Exception {
        String url = TestBackend.start().getBaseUrl().replace("api/", "h5/notice?id=1");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("urll", url).putExtra("titsname", "公告")).setup().get();
        assertEquals("公告", ((TextView) page.findViewById(R.id.title_name)).getText().toString());
        WebView web = find(page.findViewById(R.id.linvew), WebView.class);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // assertSame shows that the activity itself is the bridge object.
        assertSame(page, shadowOf(web).getJavascriptInterface("android"));

        // Jump type 5 opens the teacher page, with jump_url "2" read as teacher id 2.
        page.jsCallAndroidArgs("{\"jump_type\":5,\"jump_url\":\"2\"}");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(NewXqActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("teacherid", 0));
    }

    @Test
    public void moreWebviewActivityLoadsItsPageAndHandsJumpsToTheApp() throws Exception {
        String url = TestBackend.start().getBaseUrl().replace("api/", "h5/article?video_id=3");
        MoreWebviewActivity page = Robolectric.buildActivity(MoreWebviewActivity.class,
                new Intent().putExtra("urll", url)).setup().get();
        WebView web = page.findViewById(R.id.web_more);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertSame(page, shadowOf(web).getJavascriptInterface("android"));

        // Jump type 1 opens the course page, with jump_url "1" read as course id 1.
        page.jsCallAndroidArgs("{\"jump_type\":1,\"jump_url\":\"1\"}");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LastxqActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("courseids", 0));
    }

    @Test
    public void anHttpsPageLoadsNoHttpContentAndABrowserLinkWithNoBrowserIsNoCrash() throws Exception {
        String url = TestBackend.start().getBaseUrl().replace("api/", "h5/notice?id=1");
        String link = "{\"jump_type\":14,\"jump_url\":\"" + url + "\"}";
        MoreWebviewActivity more = Robolectric.buildActivity(MoreWebviewActivity.class,
                new Intent().putExtra("urll", url)).setup().get();
        WebView web = more.findViewById(R.id.web_more);
        // Mixed content is never allowed, so an https page loads no http parts.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("urll", url)).setup().get();
        more.jsCallAndroidArgs(link);
        page.jsCallAndroidArgs(link);
        // Robolectric keeps started intents in one application-wide queue, so both screens' VIEW
        // intents are taken through the shadow of more.
        for (int i = 0; i < 2; i++) {
            Intent browser = shadowOf(more).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(url, browser.getDataString());
        }
        // With checkActivities on, an intent that no activity resolves makes the start throw.
        // Repeating both type 14 jumps therefore checks that a missing browser does not crash
        // either screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        more.jsCallAndroidArgs(link);
        page.jsCallAndroidArgs(link);
    }
}
