/*
 * Tests the course page against the test backend and supplies list, toast and intent helpers that
 * the other test classes in this package import. openCourse first calls login to write the user
 * data the app reads from preferences, then builds LastxqActivity for a course id, waits for the
 * course name and settles the remaining replies. Each test then clicks views and checks what
 * follows: the intents it records, toasts, dialogs, or state the backend kept, which a freshly
 * opened page reads back. The two tests that change backend state, follow and comment, each log in
 * with a number no other test here uses.
 */
package com.lannorex.phoneapp.course;

import static com.lannorex.phoneapp.TestBackend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.google.android.material.tabs.TabLayout;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.bean.BeanLogin;
import com.lannorex.phoneapp.util.CommonDialog;
import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.view.LastxqActivity;
import com.lannorex.phoneapp.view.MoreWebviewActivity;
import com.lannorex.phoneapp.view.SwichTcActivity;
import com.lannorex.phoneapp.view.TiaoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The course page (LastxqActivity) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CoursePageTest {

    /** Bought course 2 with a service running until 2099 (data.json). */
    static final String BOUGHT = "13800000081";
    /** Bought course 2 with a service that ended on 2024-02-01. */
    static final String EXPIRED = "13800000082";

    /**
     * Started once for the class; openCourse and every test assume it is answering.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** Logs in and stores what the main screen stores from the user info; buying is shown, no review mode. */
    static void login(String phone) throws Exception {
        // loginAs returns the logged-in user's data from the backend; the two lines after it copy
        // id and name into the preference keys the app reads.
        BeanLogin.DataBean data = TestBackend.loginAs(phone);
        SpUtil.put("infouserid", data.getUser_id() + "");
        SpUtil.put("infousername", data.getName());
        // Two preference stores are written: user data through SpUtil, the review and buy flags
        // through SPUtils.
        SPUtils.getInstance().put("ischeckveision", false);
        SPUtils.getInstance().put("isshowbuy", true);
    }

    /**
     * Callers get a page whose first replies have all been handled, so their first assertions do
     * not race the backend.
     */
    static LastxqActivity openCourse(String phone, int courseId) throws Exception {
        login(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LastxqActivity.class).putExtra("courseids", courseId);
        LastxqActivity page = Robolectric.buildActivity(LastxqActivity.class, intent).setup().get();
        TextView name = page.findViewById(R.id.text_name);
        // A non-empty name shows the course detail reply has been applied.
        TestBackend.idleUntil(() -> name.getText().length() > 0);
        // Its answers may come in any order: the subscription state is asked twice (created, resumed).
        TestBackend.settle();
        return page;
    }

    /**
     * The id must name a TextView, or the cast throws.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts; both INVISIBLE and GONE give false.
     */
    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The row of a list whose text view `id` says `text`, after laying the list out. */
    static View row(RecyclerView list, int id, String text) {
        // Measuring and laying out at a fixed 1000 by 4000 size makes the list create its row
        // views; rows that would fall below that height are not created and cannot be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        // Only rows laid out as children are searched, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(id);
            // Rows without a view of that id give null and are skipped.
            if (label != null && text.equals(label.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Failing with the text sought shows which row was missing.
        throw new AssertionError("no row " + text);
    }

    /** True once a toast with this text has been shown. */
    static boolean toasted(String text) {
        // Every toast shown so far in the application is checked, not just the latest, so an
        // earlier toast with the same text also matches.
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(t -> text.equals(toastText(t)));
    }

    private static String toastText(Toast toast) {
        // The text is read from the message view inside the toast's own view.
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Waits until an activity of this class is started, and returns its intent. */
    static Intent waitForStart(Activity activity, Class<? extends Activity> started) throws InterruptedException {
        // A one-element array lets the lambda hand the matched intent back out.
        Intent[] next = new Intent[1];
        TestBackend.idleUntil(() -> {
            // Each pass pops recorded intents one by one; those for other classes are discarded,
            // not kept for later calls.
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(started.getName())) {
                    next[0] = i;
                    return true;
                }
            }
            // false keeps idleUntil idling the looper and asking again.
            return false;
        });
        return next[0];
    }

    @Test
    public void showsTheCourseAndItsCatalogueOpensTheVideoGateAndBuyOpensPackages() throws Exception {
        // Course 2 with a number that has not bought it, so the buy label and the follow button
        // are expected.
        LastxqActivity page = openCourse("13800008101", 2);
        assertEquals("199.00", text(page, R.id.kentwo));
        assertEquals("系统讲解仓位、节奏与风控，每晚直播答疑。", text(page, R.id.text_content));
        TabLayout tabs = page.findViewById(R.id.ke_tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("目录", tabs.getTabAt(1).getText().toString());
        assertEquals("立即购买", text(page, R.id.but_pay));
        assertTrue(shown(page, R.id.btn_golive));
        // The follow state comes from its own reply, so the test waits for the follow button
        // before checking the followed one is hidden.
        TestBackend.idleUntil(() -> shown(page, R.id.lin_dy));
        assertFalse(shown(page, R.id.lin_yidy));

        RecyclerView catalogue = page.findViewById(R.id.mululistview);
        // The catalogue holds three items once its reply is applied; the two clicked rows are
        // among them.
        TestBackend.idleUntil(() -> catalogue.getAdapter() != null && catalogue.getAdapter().getItemCount() == 3);
        click(row(catalogue, R.id.tv_mulutitle, "进阶第一讲"));
        // A video row opens the gate screen carrying the video id 12 and the course id 2.
        Intent gate = shadowOf(page).getNextStartedActivity();
        assertEquals(TiaoActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals(12, gate.getIntExtra("newvideoid", 0));
        assertEquals(2, gate.getIntExtra("newcourseid", 0));

        click(row(catalogue, R.id.tv_mulutitle, "进阶要点"));
        // An article row instead opens a web page whose URL carries the item's video id, 13.
        Intent article = shadowOf(page).getNextStartedActivity();
        assertEquals(MoreWebviewActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra("urll").contains("&video_id=13&"));

        click(page.findViewById(R.id.but_pay));
        // Buying opens the package chooser for the same course id.
        Intent buy = shadowOf(page).getNextStartedActivity();
        assertEquals(SwichTcActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(2, buy.getIntExtra("courseids", 0));
    }

    @Test
    public void catalogueLoadsTheNextPageWhenScrolledToItsEnd() throws Exception {
        // Course 1's first catalogue page holds 11 items; loading more brings it to 12.
        LastxqActivity page = openCourse("13800008106", 1);
        RecyclerView catalogue = page.findViewById(R.id.mululistview);
        TestBackend.idleUntil(() -> catalogue.getAdapter() != null && catalogue.getAdapter().getItemCount() == 11);
        ((ViewPager2) page.findViewById(R.id.ke_view_pager)).setCurrentItem(1, false);
        catalogue.scrollToPosition(10);
        // Idling lets the scroll finish so the first visible position is settled before it is
        // recorded.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        LinearLayoutManager rows = (LinearLayoutManager) catalogue.getLayoutManager();
        int first = rows.findFirstVisibleItemPosition();
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Two seconds of looper time are run before waiting for the new item.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestBackend.idleUntil(() -> catalogue.getAdapter().getItemCount() == 12);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the next page keeps the list where it was scrolled
        assertTrue(first > 0);
        assertEquals(first, rows.findFirstVisibleItemPosition());
        row(catalogue, R.id.tv_mulutitle, "第一讲 入门");
    }

    @Test
    public void followAndUnfollowChangeTheBackendState() throws Exception {
        String phone = "13800008102";
        LastxqActivity page = openCourse(phone, 2);
        TestBackend.idleUntil(() -> shown(page, R.id.lin_dy));
        click(page.findViewById(R.id.lin_dy));
        TestBackend.idleUntil(() -> shown(page, R.id.lin_yidy));

        LastxqActivity again = openCourse(phone, 2);
        TestBackend.idleUntil(() -> shown(again, R.id.lin_yidy));
        assertFalse(shown(again, R.id.lin_dy));
        click(again.findViewById(R.id.lin_yidy));
        TestBackend.idleUntil(() -> shown(again, R.id.lin_dy));

        LastxqActivity third = openCourse(phone, 2);
        // The third page confirms the unfollow was stored too.
        TestBackend.idleUntil(() -> shown(third, R.id.lin_dy) && !shown(third, R.id.lin_yidy));
    }

    @Test
    public void liveButtonOpensTheRoomOfABoughtCourseAndRefusesOtherwise() throws Exception {
        LastxqActivity bought = openCourse(BOUGHT, 2);
        // A bought course shows the renew label on the pay button.
        assertEquals("续费", text(bought, R.id.but_pay));
        // The app fills the plvappid preference from a backend reply; the test waits for it before
        // clicking live.
        TestBackend.idleUntil(() -> !SpUtil.getString("plvappid", "").isEmpty());
        click(bought.findViewById(R.id.btn_golive));
        // waitForStart is used because the room starts only after a reply.
        Intent room = waitForStart(bought, PLVLCCloudClassActivity.class);
        assertEquals("3100002", room.getStringExtra("channelId"));
        assertEquals("刘芳进阶课", room.getStringExtra("title"));

        LastxqActivity notBought = openCourse("13800008103", 2);
        click(notBought.findViewById(R.id.btn_golive));
        // The toast text is the backend's error, shown with a # and its code in front.
        TestBackend.idleUntil(() -> toasted("#4002购买课程后才能观看直播"));
        // No intent at all was recorded, so nothing was started for the unbought course.
        assertNull(shadowOf(notBought).getNextStartedActivity());
    }

    @Test
    public void warnsOnlyWhenTheServiceRunsOutWithinFiveDays() throws Exception {
        LastxqActivity running = openCourse(BOUGHT, 2);
        TestBackend.idleUntil(() -> text(running, R.id.datetwo).length() > 0);
        assertEquals("2099-12-31 23:59:59", text(running, R.id.datetwo));
        // No CommonDialog was shown at all for the running service.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CommonDialog));

        LastxqActivity ended = openCourse(EXPIRED, 2);
        TestBackend.idleUntil(() -> text(ended, R.id.datetwo).length() > 0);
        assertEquals("2024-02-01 00:00:00", text(ended, R.id.datetwo));
        // For the ended service the latest dialog must be the warning, still showing.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning instanceof CommonDialog && warning.isShowing());
        assertEquals("您购买的课程即将到期,请及时续费。", ((TextView) warning.findViewById(R.id.common_dialog_message)).getText().toString());
    }

    @Test
    public void servicePhoneCanBeDialledAndCopied() throws Exception {
        LastxqActivity page = openCourse("13800008104", 1);
        // The service number arrives in a reply and is kept in the page's private kefuPhone field;
        // clicking before it is set would offer nothing.
        TestBackend.idleUntil(() -> ReflectionHelpers.getField(page, "kefuPhone") != null);
        click(page.findViewById(R.id.linone));
        Dialog service = ShadowDialog.getLatestDialog();
        // tv_two copies the number to the clipboard, tv_one dials it.
        click(service.findViewById(R.id.tv_two));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("4008000003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", TestBackend.toast());
        click(service.findViewById(R.id.tv_one));
        // Dialling starts an intent whose data is a tel: URI with the number.
        assertEquals("tel:4008000003", shadowOf(page).getNextStartedActivity().getData().toString());
    }

    @Test
    public void commentWithItsStarsIsSentAndListedAndAnEmptyOneIsRefused() throws Exception {
        LastxqActivity page = openCourse("13800008105", 2);
        click(page.findViewById(R.id.img_pl));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText content = dialog.findViewById(R.id.ed_contnt);
        // With no text at all the page refuses by itself: its toast has no # code.
        click(dialog.findViewById(R.id.but_ok));
        assertEquals("评论文字不能为空", TestBackend.toast());
        // Blank spaces pass the page's own check and reach the backend, whose refusal comes back
        // with code 3003.
        content.setText("  ");
        click(dialog.findViewById(R.id.but_ok));
        TestBackend.idleUntil(() -> "#3003评论内容不能为空".equals(TestBackend.toast()));
        // After a refusal the dialog stays open so the user can edit.
        assertTrue(dialog.isShowing());

        ((RatingBar) dialog.findViewById(R.id.xingpross)).setRating(3);
        content.setText("讲得很清楚");
        click(dialog.findViewById(R.id.but_ok));
        // The dialog closes only once the comment is accepted.
        TestBackend.idleUntil(() -> !dialog.isShowing());
        assertEquals("评论成功", TestBackend.toast());

        ((ViewPager2) page.findViewById(R.id.ke_view_pager)).setCurrentItem(2, false);
        TestBackend.idleUntil(() -> {
            // The list is looked up again each pass because it is null until the tab's view
            // exists.
            RecyclerView list = page.findViewById(R.id.recycle_pl);
            return list != null && list.getAdapter() != null;
        });
        View comment = row(page.findViewById(R.id.recycle_pl), R.id.tvpl, "讲得很清楚");
        // The row's star count matches the rating sent.
        assertEquals(3, ((RatingBar) comment.findViewById(R.id.xingpross)).getNumStars());
        assertEquals("用户8105", ((TextView) comment.findViewById(R.id.tv_yhname)).getText().toString());
    }
}
