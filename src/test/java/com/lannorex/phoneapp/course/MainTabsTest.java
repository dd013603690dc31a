/*
 * Tests the main screen's live tab and the mine tab's follows and courses against the test
 * backend, reusing the login, row, toast and start helpers of CoursePageTest. tab clicks a bottom
 * button and returns the view of the fragment it shows; assertions then read views inside that
 * fragment, while started intents are recorded on the main activity. Some tests change the backend
 * itself: one stops the server to make a request fail and restarts it on the same port, another
 * adds a course to the backend's data; both undo this in finally. Screens opened through
 * TestBackend are closed after every test.
 */
package com.lannorex.phoneapp.course;

import static com.lannorex.phoneapp.TestBackend.click;
import static com.lannorex.phoneapp.course.CoursePageTest.login;
import static com.lannorex.phoneapp.course.CoursePageTest.row;
import static com.lannorex.phoneapp.course.CoursePageTest.toasted;
import static com.lannorex.phoneapp.course.CoursePageTest.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.example.frame.ConmmonPresenter;
import com.example.frame.configs.ApiConfig;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.bean.BeanDyyes;
import com.lannorex.phoneapp.frag.newappfragment.NewLiveFragment;
import com.lannorex.phoneapp.frag.newappfragment.NewMineFragment;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.order.Ui;
import com.lannorex.phoneapp.stub.backend.BackendServer;
import com.lannorex.phoneapp.util.CommonDialog;
import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.view.LastxqActivity;
import com.lannorex.phoneapp.view.MyUserKeActivity;
import com.lannorex.phoneapp.view.MydyActivity;
import com.lannorex.phoneapp.view.NewMainActivity;
import com.lannorex.phoneapp.view.SwichTcActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The live tab and the mine tab's follows and courses, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Runs after every test, failed ones too, so the screens TestBackend opened are closed.
     */
    @After
    public void closeScreens() {
        TestBackend.closeScreens();
    }

    /** The main screen with one tab chosen, and that tab's view. */
    private static View tab(NewMainActivity main, int button, Class<? extends Fragment> fragment) {
        // The fragment is looked up after the click; its getView is null if the fragment has not
        // created its view.
        click(main.findViewById(button));
        return TestBackend.fragment(main, fragment).getView();
    }

    /**
     * As CoursePageTest.shown, but for a view inside a fragment rather than an activity.
     */
    private static boolean shown(View view, int id) {
        return view.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void liveTabShowsTodaysCourseAndItsActions() throws Exception {
        login(CoursePageTest.BOUGHT);
        // The plvappid preference is awaited before the main screen opens, as on the course page.
        TestBackend.idleUntil(() -> !SpUtil.getString("plvappid", "").isEmpty());
        NewMainActivity main = TestBackend.open(NewMainActivity.class, null);
        View live = tab(main, R.id.rolive, NewLiveFragment.class);
        TextView name = live.findViewById(R.id.text_name);
        TestBackend.idleUntil(() -> name.getText().length() > 0);
        assertEquals("刘芳进阶课", name.getText().toString());
        assertEquals("系统讲解仓位、节奏与风控，每晚直播答疑。", ((TextView) live.findViewById(R.id.text_content)).getText().toString());
        assertEquals("目录", ((TabLayout) live.findViewById(R.id.ke_tab_layout)).getTabAt(1).getText().toString());
        assertEquals("续费", ((TextView) live.findViewById(R.id.but_pay)).getText().toString());
        TestBackend.idleUntil(() -> "2099-12-31 23:59:59".equals(((TextView) live.findViewById(R.id.datetwo)).getText().toString()));
        // Pending replies are settled so the follow clicks below do not race them.
        TestBackend.settle();

        click(live.findViewById(R.id.lin_dy));
        // Both buttons are checked each time, since follow and unfollow swap which one is visible.
        TestBackend.idleUntil(() -> shown(live, R.id.lin_yidy) && !shown(live, R.id.lin_dy));
        click(live.findViewById(R.id.lin_yidy));
        TestBackend.idleUntil(() -> shown(live, R.id.lin_dy) && !shown(live, R.id.lin_yidy));

        click(live.findViewById(R.id.btn_golive));
        // Starts from the fragment are recorded on its host activity, so main is watched.
        Intent room = waitForStart(main, PLVLCCloudClassActivity.class);
        assertEquals("3100002", room.getStringExtra("channelId"));

        click(live.findViewById(R.id.but_pay));
        Intent buy = waitForStart(main, SwichTcActivity.class);
        assertEquals(2, buy.getIntExtra("courseids", 0));

        // tv_zexun opens the service dialog; tv_two being present shows it is the one with the
        // copy option.
        click(live.findViewById(R.id.tv_zexun));
        Dialog service = ShadowDialog.getLatestDialog();
        assertTrue(service.isShowing() && service.findViewById(R.id.tv_two) != null);
    }

    @Test
    public void liveTabRefusesTheRoomOfACourseNotBought() throws Exception {
        login("13800008302");
        NewMainActivity main = TestBackend.open(NewMainActivity.class, null);
        View live = tab(main, R.id.rolive, NewLiveFragment.class);
        TextView name = live.findViewById(R.id.text_name);
        TestBackend.idleUntil(() -> name.getText().length() > 0);
        click(live.findViewById(R.id.btn_golive));
        TestBackend.idleUntil(() -> toasted("#4002购买课程后才能观看直播"));
        // Every recorded intent is drained and none may be the live room.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(PLVLCCloudClassActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void aLiveRoomThatCannotBeAskedForEndsTheLoadingAndSaysSo() throws Exception {
        login("13800008303");
        NewMainActivity main = TestBackend.open(NewMainActivity.class, null);
        View live = tab(main, R.id.rolive, NewLiveFragment.class);
        TextView name = live.findViewById(R.id.text_name);
        TestBackend.idleUntil(() -> name.getText().length() > 0);
        TestBackend.settle();
        // start is called again to get the server object; its port is kept so the server can come
        // back at the same address.
        BackendServer backend = TestBackend.start();
        int port = backend.getPort();
        // With the server stopped, the live room request fails.
        backend.stop();
        try {
            click(live.findViewById(R.id.btn_golive));
            TestBackend.settle();
            // The failure must end the fragment's loading indicator and show a network failure
            // toast.
            assertFalse(Ui.loading(TestBackend.fragment(main, NewLiveFragment.class)));
            assertTrue(toasted("网络请求失败"));
        } finally {
            // Restarted in finally so later tests still reach the backend even if an assertion
            // failed.
            backend.start(port);
        }
    }

    @Test
    public void followsAndCoursesOfAnEndedSessionEndTheirLoading() throws Exception {
        login("13800008304");
        // Replaces the token login stored, so both screens send the value ended as their session.
        SpUtil.put("token", "ended");
        for (Class<? extends Activity> screen : Arrays.asList(MydyActivity.class, MyUserKeActivity.class)) {
            // Each screen is built with no intent, settled, and must not be left loading.
            Activity page = Robolectric.buildActivity(screen).setup().get();
            TestBackend.settle();
            assertFalse(Ui.loading(page));
        }
    }

    @Test
    public void eachBoughtCourseOpensItsOwnPeriods() throws Exception {
        login(CoursePageTest.BOUGHT);
        // data() returns the backend's own JSON, so adding to user_courses changes what it serves.
        JsonArray bought = TestBackend.start().data().getAsJsonArray("user_courses");
        // A deep copy of the entry at index 1 lets course_id be changed without touching the
        // original entry.
        JsonObject early = bought.get(1).getAsJsonObject().deepCopy();
        early.addProperty("course_id", 1);
        bought.add(early);
        try {
            MyUserKeActivity courses = Robolectric.buildActivity(MyUserKeActivity.class).setup().get();
            RecyclerView list = courses.findViewById(R.id.recycler_myke);
            TestBackend.idleUntil(() -> list.getAdapter() != null);
            for (String course : new String[]{"刘芳进阶课", "王明早间课"}) {
                // re_two is clicked in both rows first, then both are checked, so opening one
                // course's periods must not close the other's.
                click(row(list, R.id.tv_title, course).findViewById(R.id.re_two));
            }
            for (String course : new String[]{"刘芳进阶课", "王明早间课"}) {
                assertTrue(shown(row(list, R.id.tv_title, course), R.id.recyquanxian));
            }
        } finally {
            // Removed in finally so later tests see the backend data unchanged.
            bought.remove(early);
        }
    }

    @Test
    public void mineTabListsFollowsWhichCanBeCancelledAndBoughtCoursesWithTheirPeriods() throws Exception {
        login(CoursePageTest.BOUGHT);
        // The presenter is driven directly with Recorder as its view; each reply is taken with
        // next.
        TestBackend.Recorder view = new TestBackend.Recorder();
        ConmmonPresenter presenter = new ConmmonPresenter();
        presenter.attach(view, new FirstPageModel());
        for (int course : new int[]{1, 2}) {
            // GET_DYSTART is requested for courses 1 and 2, and each reply must carry code 10000,
            // before the follow list is expected to hold two entries.
            presenter.getData(0, ApiConfig.GET_DYSTART, course, 1);
            assertEquals(10000, ((BeanDyyes) view.next()).getCode());
        }
        NewMainActivity main = TestBackend.open(NewMainActivity.class, null);
        View mine = tab(main, R.id.roMy, NewMineFragment.class);

        click(mine.findViewById(R.id.re_mydy));
        // The follow list screen is built from the intent the mine tab started.
        MydyActivity follows = Robolectric.buildActivity(MydyActivity.class, waitForStart(main, MydyActivity.class)).setup().get();
        RecyclerView followList = follows.findViewById(R.id.qbdylistview);
        TestBackend.idleUntil(() -> followList.getAdapter().getItemCount() == 2);
        click(row(followList, R.id.tv_dyname, "刘芳进阶课"));
        // Clicking a follow row asks to cancel it in a CommonDialog naming the course.
        CommonDialog cancel = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否取消关注刘芳进阶课?", ((TextView) cancel.findViewById(R.id.common_dialog_message)).getText().toString());
        click(cancel.findViewById(R.id.common_dialog_positive));
        // Confirming removes the row, leaving only the other course.
        TestBackend.idleUntil(() -> followList.getAdapter().getItemCount() == 1);
        assertTrue(toasted("取消成功"));
        row(followList, R.id.tv_dyname, "王明早间课");

        click(mine.findViewById(R.id.re_myke));
        MyUserKeActivity courses = Robolectric.buildActivity(MyUserKeActivity.class, waitForStart(main, MyUserKeActivity.class)).setup().get();
        RecyclerView courseList = courses.findViewById(R.id.recycler_myke);
        TestBackend.idleUntil(() -> courseList.getAdapter() != null);
        View course = row(courseList, R.id.tv_title, "刘芳进阶课");
        RecyclerView periods = course.findViewById(R.id.recyquanxian);
        // Each bought course row holds its own period list; its end time row is matched.
        row(periods, R.id.tv_end, "结束时间：2099-12-31 23:59:59");
        // re_one opens the course page for that row's course id, 2.
        click(course.findViewById(R.id.re_one));
        Intent page = shadowOf(courses).getNextStartedActivity();
        assertEquals(LastxqActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(2, page.getIntExtra("courseids", 0));
    }
}
