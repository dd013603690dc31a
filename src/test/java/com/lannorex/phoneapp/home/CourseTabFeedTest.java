/*
 * Checks the course feeds inside the main screen's home tab under Robolectric against the test
 * backend. A feed fills from the backend one page at a time. A row click starts either the video
 * gate or the article web page, depending on the item. The course pager switches to a per-course
 * tab. The After hook closes the screens each test opened.
 */
package com.lannorex.phoneapp.home;

import static com.lannorex.phoneapp.TestBackend.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.frag.hometabfragment.TaboneFragment;
import com.lannorex.phoneapp.frag.hometabfragment.TabtwoFragment;
import com.lannorex.phoneapp.frag.newappfragment.NewshoyeFragment;
import com.lannorex.phoneapp.view.MoreWebviewActivity;
import com.lannorex.phoneapp.view.NewMainActivity;
import com.lannorex.phoneapp.view.TiaoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


/** The course tabs inside the home tab (TaboneFragment by course type, TabtwoFragment by course). */
@RunWith(RobolectricTestRunner.class)
public class CourseTabFeedTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @After
    public void closeScreens() {
        TestBackend.closeScreens();
    }

    @Test
    public void courseTypeTabPagesItsFeedAndOpensVideosAndArticles() throws Exception {
        // The token is kept because the article URL checked below carries it in reverse.
        String token = TestBackend.loginAs("13600000602").getToken();
        SPUtils.getInstance().put("livelog", System.currentTimeMillis());
        NewMainActivity main = TestBackend.open(NewMainActivity.class, null);
        TaboneFragment tab = fragment(main, TaboneFragment.class);
        RecyclerView list = tab.getView().findViewById(R.id.zuixin_recyclerview);
        // Course type 1 is course 1's eleven items, newest first, ten a page (plus the footer row).
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("第十讲 复盘", title(list, 0));

        list.smoothScrollToPosition(10);
        // Scrolling to the footer loads the next page. Page one gave 10 items plus the footer, or
        // 11 rows, and the one remaining item makes 12. The oldest item lands at position 10.
        TestBackend.runUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("第一讲 入门", title(list, 10));

        // A video row starts the gate with its video and course ids, channel id, title and
        // islist_or_chat 1.
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(TiaoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(1, video.getIntExtra("newvideoid", 0));
        assertEquals(1, video.getIntExtra("newcourseid", 0));
        assertEquals("3100001", video.getStringExtra("channel_id"));
        assertEquals("第一讲 入门", video.getStringExtra("ketittle"));
        assertEquals(1, video.getIntExtra("islist_or_chat", 0));

        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 9 holds an article, so clicking it opens the web page screen instead of the
        // gate.
        assertEquals("早盘前瞻", title(list, 9));
        list.findViewHolderForAdapterPosition(9).itemView.performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreWebviewActivity.class.getName(), article.getComponent().getClassName());
        // The expected URL replaces api/ with the h5 article path and adds the device, the app
        // version, video id 3 and the reversed token.
        assertEquals(TestBackend.start().getBaseUrl().replace("api/", "h5/article?device=ard&version=")
                        + AppUtils.getAppVersionName() + "&video_id=3&token=" + new StringBuilder(token).reverse(),
                article.getStringExtra("urll"));
    }

    @Test
    public void courseTabShowsThatCoursesItems() throws Exception {
        NewMainActivity main = TestBackend.open(NewMainActivity.class, null);
        NewshoyeFragment home = fragment(main, NewshoyeFragment.class);
        ViewPager2 pager = home.getView().findViewById(R.id.ke_view_pager);
        // The pager needs its adapter with two pages before switching. Switching to the second
        // page without animation creates TabtwoFragment.
        TestBackend.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2);
        pager.setCurrentItem(1, false);
        TestBackend.idleUntil(() -> fragment(main, TabtwoFragment.class) != null);
        RecyclerView list = fragment(main, TabtwoFragment.class).getView().findViewById(R.id.zixun_recyclerview);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("进阶要点", title(list, 0));
        assertEquals("进阶第一讲", title(list, 1));
    }

    @Test
    public void courseTabAnsweredWhileTheAppIsAwayShowsOnReturn() throws Exception {
        ActivityController<NewMainActivity> screen = Robolectric.buildActivity(NewMainActivity.class).setup();
        try {
            NewshoyeFragment home = fragment(screen.get(), NewshoyeFragment.class);
            TestBackend.settle();
            // The screen is stopped before the refresh ends, so the tab pages' answers arrive
            // while the app is away.
            screen.pause().stop();
            SmartRefreshLayout refresh = home.getView().findViewById(R.id.refreshLayout);
            TestBackend.refreshEnds(refresh);
            TestBackend.settle();
            screen.start().resume();
            shadowOf(Looper.getMainLooper()).idle();
            // ViewPager2 keeps its pages in an inner RecyclerView, which is its first child, and
            // the first page must hold the course-type feed's list.
            RecyclerView pages = (RecyclerView) ((ViewPager2) home.getView().findViewById(R.id.ke_view_pager)).getChildAt(0);
            assertNotNull(pages.getChildAt(0).findViewById(R.id.zuixin_recyclerview));
        } finally {
            // The finally block tears the screen down even if an assertion fails.
            screen.pause().stop().destroy();
        }
    }

    /**
     * Reads a row's tv_tittle text. The row must already be laid out, otherwise the view holder
     * lookup gives null.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_tittle))
                .getText().toString();
    }
}
