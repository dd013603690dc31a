/*
 * Robolectric tests of GuanggaoActivity's start flow against the stub backend that TestBackend
 * starts once for the class. A stored "isarr" of 0 makes the activity show a consent dialog, and a
 * stored 1 makes it load ads and count down on the skip button. The countdown runs on the RxJava
 * computation scheduler, which the @Before hook swaps for the TestScheduler field and the @After
 * hook restores, so each test sets the seconds itself. Tests that change the server's shared ad
 * JSON put it back in finally blocks, because the other tests read the same data.
 */
package com.lannorex.phoneapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.view.GuanggaoActivity;
import com.lannorex.phoneapp.view.NewMainActivity;
import com.lannorex.phoneapp.view.WebViewActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** The ad's countdown takes its seconds from RxJava's computation scheduler: the tests move them on. */
    private final TestScheduler seconds = new TestScheduler();

    @Before
    public void countdownSeconds() {
        // The hook must be in place before the activity is built, because any interval the
        // countdown creates takes whatever scheduler the handler returns at that moment; with this
        // handler, time passes only through triggerActions and advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> seconds);
    }

    @After
    public void realSeconds() {
        // Passing null removes the handler, so later test classes get RxJava's real computation
        // scheduler again.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void firstRunAsksConsentWhoseLinksOpenTheAgreementsAndAgreeOpensTheMainScreen() {
        // A stored 0 is the case in which the consent dialog appears instead of the ad.
        SPUtils.getInstance().put("isarr", 0);
        GuanggaoActivity activity = Robolectric.buildActivity(GuanggaoActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.tv_zi)).getText();
        // The consent text carries its links as ClickableSpans; spans come back in text order, so
        // index 0 is the service agreement and index 1 the privacy agreement.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《服务协议》", spanned(text, links[0]));
        assertEquals("《隐私协议》", spanned(text, links[1]));

        // Calling onClick on the span directly simulates a tap on the link; the activity should
        // start WebViewActivity with the page title in "titsname".
        links[1].onClick(dialog.findViewById(R.id.tv_zi));
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("隐私协议", agreement.getStringExtra("titsname"));

        // Agreeing must do three things: store 1 under "isarr" so the dialog is skipped next time,
        // start NewMainActivity, and finish the launch screen.
        TestBackend.click(dialog.findViewById(R.id.btn_yes));
        assertEquals(1, SPUtils.getInstance().getInt("isarr", 0));
        assertEquals(NewMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterRunsShowTheAdCountingDownThenOpenTheMainScreen() throws Exception {
        SPUtils.getInstance().put("isarr", 1);
        GuanggaoActivity activity = Robolectric.buildActivity(GuanggaoActivity.class).setup().get();
        Button skip = activity.findViewById(R.id.btn_tiao);
        // The ads arrive through the backend asynchronously, so this loop keeps running actions
        // due at time zero until the countdown's first tick has set the button to its starting
        // count of 5.
        TestBackend.idleUntil(() -> {
            seconds.triggerActions();
            return "跳过5".equals(skip.getText().toString());
        });
        // The count drops by one each second, so after 3 seconds it goes from 5 to 2 and the
        // screen must still be open.
        seconds.advanceTimeBy(3, TimeUnit.SECONDS);
        TestBackend.idleUntil(() -> "跳过2".equals(skip.getText().toString()));
        assertFalse(activity.isFinishing());
        // One more second takes the count to 1, and that same tick finishes the activity and opens
        // the main screen; the screen does not wait for a tick at 0.
        seconds.advanceTimeBy(1, TimeUnit.SECONDS);
        TestBackend.idleUntil(activity::isFinishing);
        assertEquals("跳过1", skip.getText().toString());
        assertEquals(NewMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingTheAdHandsItsJumpToTheMainScreen() throws Exception {
        SPUtils.getInstance().put("isarr", 1);
        // The first ad gets jump type 3 and jump target "2", and tapping the image should pass
        // them on unchanged as the "ggtype" and "ggurl" extras.
        JsonObject ad = TestBackend.start().data().getAsJsonArray("ads").get(0).getAsJsonObject();
        ad.addProperty("jump_type", 3);
        ad.addProperty("jump_url", "2");
        try {
            GuanggaoActivity activity = Robolectric.buildActivity(GuanggaoActivity.class).setup().get();
            Button skip = activity.findViewById(R.id.btn_tiao);
            TestBackend.idleUntil(() -> {
                seconds.triggerActions();
                return "跳过5".equals(skip.getText().toString());
            });
            TestBackend.click(activity.findViewById(R.id.img_guanggao));
            Intent main = shadowOf(activity).getNextStartedActivity();
            assertEquals(3, main.getIntExtra("ggtype", 0));
            assertEquals("2", main.getStringExtra("ggurl"));
        } finally {
            // The jump fields are reset even when an assertion throws, so the shared ad data does
            // not carry this jump into other tests.
            ad.addProperty("jump_type", 0);
            ad.addProperty("jump_url", "");
        }
    }

    @Test
    public void withNoAdsTheMainScreenOpensAtOnce() throws Exception {
        SPUtils.getInstance().put("isarr", 1);
        JsonArray ads = TestBackend.start().data().getAsJsonArray("ads");
        // The array is emptied in place rather than replaced because the server data keeps this
        // same array object, and the deep copy lets the finally block refill it.
        JsonArray saved = ads.deepCopy();
        while (ads.size() > 0) {
            ads.remove(0);
        }
        try {
            GuanggaoActivity activity = Robolectric.buildActivity(GuanggaoActivity.class).setup().get();
            // With no ads, the activity should finish without the test advancing any seconds.
            TestBackend.idleUntil(activity::isFinishing);
            assertEquals(NewMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ads.addAll(saved);
        }
    }

    /**
     * Returns the characters a span covers, from getSpanStart to getSpanEnd, so each link is
     * checked by its visible text.
     */
    private static String spanned(Spanned text, Object span) {
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }
}
