/*
 * Opens NewZxvideoActivity directly with the extras the home icon passes and checks its paging:
 * the first page gives 11 rows, scrolling to the end asks for the next page, an empty page leaves
 * the rows and shows a toast, and a page that failed while the server was down is asked for again
 * once it is back. loadMore scrolls to the last row and runs the looper until a given condition
 * holds. Row taps are read from the activity's queue of started activities.
 */
package com.lannorex.phoneapp.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.stub.backend.BackendServer;
import com.lannorex.phoneapp.view.MoreWebviewActivity;
import com.lannorex.phoneapp.view.NewZxvideoActivity;
import com.lannorex.phoneapp.view.TiaoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** The latest feed (NewZxvideoActivity) as the home icon starts it. */
@RunWith(RobolectricTestRunner.class)
public class LatestFeedTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void pagesToTheEndAndOpensArticlesAndVideos() throws Exception {
        // The token is kept because the article URL ends with it, reversed.
        String token = TestBackend.loginAs("13600000603").getToken();
        Intent start = new Intent().putExtra("course_type", "1").putExtra("course_name", "最新");
        NewZxvideoActivity feed = Robolectric.buildActivity(NewZxvideoActivity.class, start).setup().get();
        assertEquals("最新", ((TextView) feed.findViewById(R.id.title_name)).getText().toString());
        RecyclerView list = feed.findViewById(R.id.zuixin_recyclerview);
        // The first page fills 11 rows; the second load below adds one, giving 12.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 11);

        loadMore(list, () -> list.getAdapter().getItemCount() == 12);
        // The third page is empty: the feed says so and keeps what it has.
        ShadowToast.reset();
        loadMore(list, () -> TestBackend.toast() != null);
        assertEquals("没有更多数据了", TestBackend.toast());
        assertEquals(12, list.getAdapter().getItemCount());

        // Row 8 has to be bound before it can be clicked; idling the main looper lays it out after
        // the scroll.
        list.scrollToPosition(8);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(8).itemView.performClick();
        Intent video = shadowOf(feed).getNextStartedActivity();
        assertEquals(TiaoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(2, video.getIntExtra("newvideoid", 0));
        assertEquals("第二讲 看盘", video.getStringExtra("ketittle"));
        assertEquals(2, video.getIntExtra("islist_or_chat", 0));

        list.findViewHolderForAdapterPosition(9).itemView.performClick();
        Intent article = shadowOf(feed).getNextStartedActivity();
        assertEquals(MoreWebviewActivity.class.getName(), article.getComponent().getClassName());
        // The expected URL swaps "api/" in the base URL for the article path, then adds the
        // version, video_id=3 and the token reversed with StringBuilder, so a token "abc" appears
        // as "cba".
        assertEquals(TestBackend.start().getBaseUrl().replace("api/", "h5/article?device=ard&version=")
                        + AppUtils.getAppVersionName() + "&video_id=3&token=" + new StringBuilder(token).reverse(),
                article.getStringExtra("urll"));
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() throws Exception {
        BackendServer backend = TestBackend.start();
        Intent start = new Intent().putExtra("course_type", "1").putExtra("course_name", "最新");
        NewZxvideoActivity feed = Robolectric.buildActivity(NewZxvideoActivity.class, start).setup().get();
        RecyclerView list = feed.findViewById(R.id.zuixin_recyclerview);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        // The port is kept so the server restarts where the app's base URL still points.
        int port = backend.getPort();
        backend.stop();
        try {
            ShadowToast.reset();
            loadMore(list, () -> TestBackend.toast() != null);
            assertEquals("服务器异常", TestBackend.toast());
        } finally {
            // Restarted in finally so the retry below and later tests have a server even if the
            // assertion fails.
            backend.start(port);
        }
        // The list goes back to the top so the next move to the last row is a new scroll that can
        // ask for the page again.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        // The wait also ends on a toast, so a second failure stops it and the row count assertion
        // reports it.
        loadMore(list, () -> list.getAdapter().getItemCount() == 12 || TestBackend.toast() != null);
        assertEquals(12, list.getAdapter().getItemCount());
        // Position 10 is still the first page's last row, so the retried page was added after it.
        assertEquals("第一讲 入门", ((TextView) list.findViewHolderForAdapterPosition(10).itemView
                .findViewById(R.id.tv_tittle)).getText().toString());
    }

    /** Scrolls to the last row as a user would, which asks for the next page, and waits for its answer. */
    private static void loadMore(RecyclerView list, java.util.function.BooleanSupplier answered) throws Exception {
        // The last row is at index count − 1, for example 10 when 11 rows are shown.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        TestBackend.runUntil(answered);
    }
}
