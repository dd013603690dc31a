/*
 * Drives the course video gate and the player it starts, under Robolectric, against the test
 * backend started once for the class. Each test logs in and waits until the app has stored its
 * Polyv app id. It then opens the gate with the extras the catalogue sends and follows the
 * activity the gate starts. The logged-in phone number and the video and course ids alone decide
 * whether the result is full play, a trial, a buy dialog or a retry button.
 */
package com.lannorex.phoneapp.course;

import static com.lannorex.phoneapp.TestBackend.click;
import static com.lannorex.phoneapp.course.CoursePageTest.login;
import static com.lannorex.phoneapp.course.CoursePageTest.shown;
import static com.lannorex.phoneapp.course.CoursePageTest.text;
import static com.lannorex.phoneapp.course.CoursePageTest.toasted;
import static com.lannorex.phoneapp.course.CoursePageTest.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.stub.backend.BackendServer;
import com.lannorex.phoneapp.util.CommonDialog;
import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.view.NewBfActivity;
import com.lannorex.phoneapp.view.SwichTcActivity;
import com.lannorex.phoneapp.view.TiaoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The video gate (TiaoActivity) and the player (NewBfActivity). */
@RunWith(RobolectricTestRunner.class)
public class VideoGateTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** Logs in and waits for the Polyv settings that the application fetches at its start. */
    private static void loginWithPolyv(String phone) throws Exception {
        login(phone);
        // Logging in is not enough, because the gate needs the Polyv settings. The wait ends only
        // once the stored plvappid is non-empty, reading an empty default while it is absent.
        TestBackend.idleUntil(() -> !SpUtil.getString("plvappid", "").isEmpty());
    }

    /** Opens the gate as the catalogue does. */
    private static TiaoActivity gate(int videoId, int courseId) {
        // The title extra is what the player later shows in its title bar; islist_or_chat 2
        // matches the catalogue's launch.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TiaoActivity.class)
                .putExtra("newvideoid", videoId).putExtra("newcourseid", courseId)
                .putExtra("ketittle", "进阶第一讲").putExtra("islist_or_chat", 2);
        // setup() runs the whole create-to-resume sequence, so the gate's request is already under
        // way when this returns.
        return Robolectric.buildActivity(TiaoActivity.class, intent).setup().get();
    }

    private static TiaoActivity openGate(String phone, int videoId, int courseId) throws Exception {
        loginWithPolyv(phone);
        return gate(videoId, courseId);
    }

    private static NewBfActivity player(Intent intent) {
        return Robolectric.buildActivity(NewBfActivity.class, intent).setup().get();
    }

    @Test
    public void boughtCourseOpensThePlayerWithTheDecryptedVideoId() throws Exception {
        // waitForStart yields the intent the gate started, and it is built as a real player so
        // that its views can be read.
        NewBfActivity player = player(waitForStart(openGate(CoursePageTest.BOUGHT, 12, 2), NewBfActivity.class));
        assertEquals("lnx0a1b2c3d4e5f6a7b8c9d0e1f20012_1", text(player, R.id.tv_vid));
        assertEquals("进阶第一讲", text(player, R.id.title_name));
        // Advancing the main looper a full hour shows a bought course has no trial cutoff: the
        // video stays shown and the buy button stays hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertTrue(shown(player, R.id.video_bf));
        assertFalse(shown(player, R.id.btn_buy));
    }

    @Test
    public void trialPlaysForItsLimitThenOffersTheCourse() throws Exception {
        TiaoActivity gate = openGate("13800008201", 12, 2);
        NewBfActivity player = player(waitForStart(gate, NewBfActivity.class));
        // This user has not bought course 2, so the gate warns of a 30-second trial and passes
        // videoTry 30 to the player.
        assertTrue(toasted("未购买课程，可试看30秒"));
        assertEquals(30, player.getIntent().getIntExtra("videoTry", 0));
        // At 29 seconds the trial overlay is still hidden. One more second reaches the 30-second
        // limit, which hides the video and shows the overlay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(shown(player, R.id.tv_try));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(shown(player, R.id.video_bf));
        assertTrue(shown(player, R.id.tv_try));
        click(player.findViewById(R.id.btn_buy));
        Intent buy = shadowOf(player).getNextStartedActivity();
        assertEquals(SwichTcActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(2, buy.getIntExtra("courseids", 0));
    }

    @Test
    public void notBoughtShowsTheBuyDialogThatLeadsToThePackages() throws Exception {
        TiaoActivity gate = openGate("13800008202", 81, 3);
        // The dialog appears only after the backend answers, hence the wait until the latest
        // dialog is a CommonDialog.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("购买课程后才能观看，是否前往购买？", ((TextView) dialog.findViewById(R.id.common_dialog_message)).getText().toString());
        click(dialog.findViewById(R.id.common_dialog_positive));
        Intent buy = shadowOf(gate).getNextStartedActivity();
        assertEquals(SwichTcActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(3, buy.getIntExtra("courseids", 0));
    }

    @Test
    public void failedRequestOffersRetryAndRetryAsksAgain() throws Exception {
        // The port is kept so the server can come back on the address the app already uses.
        BackendServer backend = TestBackend.start();
        int port = backend.getPort();
        loginWithPolyv("13800008203");
        // The server stops after login, so only the gate's own request fails.
        backend.stop();
        TiaoActivity gate = gate(1, 1);
        try {
            TestBackend.idleUntil(() -> shown(gate, R.id.btn_chongshi));
        } finally {
            // The server is restarted even if the retry button never shows, so later tests in the
            // class still reach a backend.
            backend.start(port);
        }
        click(gate.findViewById(R.id.btn_chongshi));
        assertEquals("lnx0a1b2c3d4e5f6a7b8c9d0e1f20001_1", player(waitForStart(gate, NewBfActivity.class)).getIntent().getStringExtra("vid"));
    }
}
