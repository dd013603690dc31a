/*
 * Robolectric tests of TestCeshiActivity, which fetches quotes from the URL in the system property
 * phoneapp.quote_url. The property is set before any screen is built. The screen lays the quotes
 * out three to a page in a ViewPager of RecyclerView grids, with one indicator child per page. Its
 * two Timers, timer and timerTwo, turn the pages and fetch fresh quotes. Each test cancels both
 * timers in finally so their tasks cannot run into later tests, and tests that change the property
 * put the old value back.
 */
package com.lannorex.phoneapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * TestCeshiActivity against the quote service's stand-in (the backend's quote/query_index, which the setting
 * phoneapp.quote_url names): each index's price and rate from data.json's previous close and price ticks.
 */
@RunWith(RobolectricTestRunner.class)
public class QuotesScreenTest {

    /** The setting that points the screen's quote service at the backend stand-in, for the nine indices of data.json. */
    private static final String QUOTES = "quote/query_index?codes=000001.SH,399001.SZ,399006.SZ,000300.SH,000016.SH,"
            + "000905.SH,000688.SH,399005.SZ,899050.BJ";

    @BeforeClass
    public static void backend() throws Exception {
        // Must run before any screen is built, because the screen takes its quote URL from this
        // property.
        System.setProperty("phoneapp.quote_url", TestBackend.start().getBaseUrl() + QUOTES);
    }

    @Test
    public void quotesShowThreeToAPageThePagesTurnAndTheTimerRefreshesThem() throws Exception {
        TestCeshiActivity screen = Robolectric.buildActivity(TestCeshiActivity.class, new Intent()).setup().get();
        try {
            ViewPager pager = screen.topicViewPager;
            TestBackend.idleUntil(() -> shown(pager).size() == 9);
            // Nine quotes at three per page give 9 / 3 = 3 pages and 3 indicator children.
            assertEquals(3, pager.getAdapter().getCount());
            assertEquals(3, screen.topicIndicator.getChildCount());
            Map<String, String> quotes = shown(pager);
            // A rise is shown with ▲ and two spaces before the plus sign. A fall is shown with ▼
            // and one space before the minus sign. A zero change, as for 创业板指, is also shown with
            // ▼.
            assertEquals("▲3012.36  +0.41%", quotes.get("上证指数"));
            assertEquals("▼9580.80 -0.2%", quotes.get("深证成指"));
            assertEquals("▼1880.00 0.0%", quotes.get("创业板指"));
            assertEquals("▲3521.00  +0.6%", quotes.get("沪深300"));
            assertEquals("▼891.00 -1.0%", quotes.get("科创50"));
            assertEquals("▲812.00  +1.5%", quotes.get("北证50"));

            // The page turn and the refresh both come from the screen's timers. The second wait
            // sees the backend's next price tick.
            TestBackend.idleUntil(() -> pager.getCurrentItem() == 1);
            TestBackend.idleUntil(() -> "▼2995.20 -0.16%".equals(shown(pager).get("上证指数")));
            assertEquals("▲9630.72  +0.32%", shown(pager).get("深证成指"));
        } finally {
            screen.timer.cancel();
            screen.timerTwo.cancel();
        }
    }

    @Test
    public void theLastPageHoldsWhatIsLeftOver() throws Exception {
        String setting = System.getProperty("phoneapp.quote_url");
        // Keeps the URL up to "codes=" and asks for only four indices, so ceil(4 / 3) = 2 pages,
        // holding 3 and 1 quotes.
        System.setProperty("phoneapp.quote_url", setting.substring(0, setting.indexOf("codes="))
                + "codes=000016.SH,000905.SH,000688.SH,399005.SZ");
        TestCeshiActivity screen = Robolectric.buildActivity(TestCeshiActivity.class, new Intent()).setup().get();
        try {
            ViewPager pager = screen.topicViewPager;
            TestBackend.idleUntil(() -> shown(pager).size() == 4);
            assertEquals(2, pager.getAdapter().getCount());
            List<Integer> pageSizes = new ArrayList<>();
            for (int i = 0; i < pager.getChildCount(); i++) {
                pageSizes.add(((RecyclerView) pager.getChildAt(i)).getAdapter().getItemCount());
            }
            // Sorted because the pager's child order need not match page order.
            pageSizes.sort(null);
            assertEquals("[1, 3]", pageSizes.toString());
        } finally {
            screen.timer.cancel();
            screen.timerTwo.cancel();
            System.setProperty("phoneapp.quote_url", setting);
        }
    }

    @Test
    public void anAnswerThatIsNoListShowsNothingAndLeavingStopsTheTimers() throws Exception {
        String setting = System.getProperty("phoneapp.quote_url");
        // This endpoint answers with data that is not a quote list.
        System.setProperty("phoneapp.quote_url", TestBackend.start().getBaseUrl() + "system/getServicePhone");
        // Threads that exist before the screen starts are recorded. Any new thread with a default
        // "Thread-" name is taken to be the screen's request thread, and is joined below.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<TestCeshiActivity> controller = Robolectric.buildActivity(TestCeshiActivity.class, new Intent()).setup();
        TestCeshiActivity screen = controller.get();
        try {
            // The screen's request runs on a thread of its own and hands its answer to the main looper.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                    thread.join();
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            // No adapter is set when the answer is not a list.
            assertNull(screen.topicViewPager.getAdapter());

            // Destroying the screen cancels both timers. Timer.schedule on a cancelled Timer
            // throws IllegalStateException, which the loop checks.
            controller.pause().stop().destroy();
            for (Timer timer : new Timer[]{screen.timer, screen.timerTwo}) {
                assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                    }
                }, 60000));
            }
        } finally {
            // Calling cancel on an already cancelled Timer has no effect, so this finally block
            // can run after the destroy.
            screen.timer.cancel();
            screen.timerTwo.cancel();
            System.setProperty("phoneapp.quote_url", setting);
        }
    }

    /** Index name -> quote text, over the grid cells the pager's pages show. */
    private static Map<String, String> shown(ViewPager pager) {
        // LinkedHashMap keeps the cells in page order. A repeated name would overwrite the earlier
        // entry. Only cells that are laid out as children are read.
        Map<String, String> quotes = new LinkedHashMap<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView page = (RecyclerView) pager.getChildAt(i);
            for (int j = 0; j < page.getChildCount(); j++) {
                View cell = page.getChildAt(j);
                quotes.put(((TextView) cell.findViewById(R.id.tv_name)).getText().toString(),
                        ((TextView) cell.findViewById(R.id.tv_shu)).getText().toString());
            }
        }
        return quotes;
    }
}
