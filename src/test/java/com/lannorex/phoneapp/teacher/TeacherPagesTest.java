/*
 * Robolectric tests that drive the teacher screens against the local backend started through
 * TestBackend, checking rows, intents, toasts and stored preferences. The helpers shownList, row
 * and rows work together: shownList waits until a RecyclerView has an adapter, items and laid-out
 * children, row scrolls one position into view and runs the main looper so its view holder exists,
 * and rows reads one TextView from every row this way. State is shared across tests: the SPUtils
 * key "idlist" holds the pinned teacher order, SpUtil holds the login values, and the backend's
 * data object belongs to one server. Tests that edit the data or stop the server restore it in a
 * finally block, so later tests still see the original content.
 */
package com.lannorex.phoneapp.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.example.frame.configs.ApiConfig;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.bean.BeanLogin;
import com.lannorex.phoneapp.bean.BeanTeacherList;
import com.lannorex.phoneapp.frag.home.TeacherFragment;
import com.lannorex.phoneapp.frag.teachxqfragment.CenterFragment;
import com.lannorex.phoneapp.frag.teachxqfragment.JianjieFragment;
import com.lannorex.phoneapp.frag.teachxqfragment.LeftFragment;
import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.view.AllTeacherActivity;
import com.lannorex.phoneapp.view.LastxqActivity;
import com.lannorex.phoneapp.view.NewPlvLtActivity;
import com.lannorex.phoneapp.view.NewXqActivity;
import com.lannorex.phoneapp.view.TeacherActivity;
import com.lannorex.phoneapp.stub.backend.BackendServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TeacherPagesTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once for the whole class. Every helper and test below assumes this server is
        // answering requests.
        TestBackend.start();
    }

    /** The text of view id in each row of the list, in order. */
    static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // getItemCount counts every item, not only the rows laid out on screen. Each row is
        // scrolled into view by row(), so rows below the fold are read too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The view of row i, scrolled into sight. */
    static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        // Runs the layout pass that scrollToPosition only schedules. Without this,
        // findViewHolderForAdapterPosition can return null for a row that is not yet laid out, and
        // itemView then throws.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static RecyclerView shownList(android.app.Activity activity, int id) throws InterruptedException {
        return shownList(activity.getWindow().getDecorView(), id);
    }

    static RecyclerView shownList(View root, int id) throws InterruptedException {
        RecyclerView list = root.findViewById(id);
        // The list is filled by an asynchronous load. Returning earlier would let rows() see zero
        // items, or read a holder that has not been laid out yet.
        TestBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void allTeachersPinMovesToTopKeptForNextVisitAndTapOpensTeacher() throws Exception {
        // Clears any pinned order left by an earlier test, so the list first shows the server's
        // order.
        SPUtils.getInstance().remove("idlist");
        AllTeacherActivity first = Robolectric.buildActivity(AllTeacherActivity.class).setup().get();
        RecyclerView list = shownList(first, R.id.recy_tea);
        // This is the server's order: 王明 (id 1) first, then 刘芳 (id 2).
        assertEquals(Arrays.asList("王明", "刘芳"), rows(list, R.id.tv_teaname));

        // Pins the second row, 刘芳. She moves to the top, and "idlist" is saved as a JSON array of
        // id strings with the pinned id first: ["2","1"].
        row(list, 1).findViewById(R.id.tv_top).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("刘芳", "王明"), rows(list, R.id.tv_teaname));
        assertEquals("[\"2\",\"1\"]", SPUtils.getInstance().getString("idlist"));

        // A fresh screen reads "idlist" and shows the same pinned order, so the pin outlives the
        // activity.
        AllTeacherActivity again = Robolectric.buildActivity(AllTeacherActivity.class).setup().get();
        RecyclerView list2 = shownList(again, R.id.recy_tea);
        assertEquals(Arrays.asList("刘芳", "王明"), rows(list2, R.id.tv_teaname));
        // Row 0 is now 刘芳, so the started NewXqActivity carries teacherid 2.
        row(list2, 0).performClick();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(NewXqActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("teacherid", 0));

        again.findViewById(R.id.tv_hua).performClick();
        // Confirms the dialog that tv_hua opens. The list then returns to the server order.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_positive).performClick();
        // The reorder shows up only after an asynchronous step, so the test waits for 王明 to reach
        // the top before comparing the whole list.
        TestBackend.idleUntil(() -> "王明".equals(rows(list2, R.id.tv_teaname).get(0)));
        assertEquals(Arrays.asList("王明", "刘芳"), rows(list2, R.id.tv_teaname));
        // SPUtils.getString returns "" both for a missing key and for an empty value, so either
        // one passes this check.
        assertEquals("", SPUtils.getInstance().getString("idlist"));
    }

    /** Logs a phone in and stores what the main screen stores from the user info; waits for the live settings. */
    public static void loggedIn(String phone) throws Exception {
        // The user id is stored as a string through + "". headurl is stored empty.
        BeanLogin.DataBean login = TestBackend.loginAs(phone);
        SpUtil.put("infouserid", login.getUser_id() + "");
        SpUtil.put("infousername", login.getName());
        SpUtil.put("headurl", "");
        // Waits until plvappid is filled, because the room screens need it. Entering a room before
        // then would run without it.
        TestBackend.idleUntil(() -> !SpUtil.getString("plvappid", "").isEmpty());
    }

    /** Enters the first room of a teacher's page (王明早间交流室, a free one) and opens the room screen it starts. */
    public static NewPlvLtActivity enterFreeRoom(NewXqActivity page) throws InterruptedException {
        // The first room of teacher 1 is the free one.
        row(shownList(page, R.id.lts_recyclerview), 0).findViewById(R.id.but_jr).performClick();
        // The room start depends on a backend answer. peekNextStartedActivity waits without
        // consuming the intent, and getNextStartedActivity then takes it.
        TestBackend.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent room = shadowOf(page).getNextStartedActivity();
        assertEquals(NewPlvLtActivity.class.getName(), room.getComponent().getClassName());
        // Builds the room activity from the captured intent, so its extras reach the screen.
        return Robolectric.buildActivity(NewPlvLtActivity.class, room).setup().get();
    }

    @Test
    public void teacherPageShowsTeacherCoursesAndRoomsAndEntersAFreeRoomAsItsViewer() throws Exception {
        // This phone's user is later expected as viewer 用户0101 in the room.
        loggedIn("13970000101");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NewXqActivity.class).putExtra("teacherid", 1);
        NewXqActivity page = Robolectric.buildActivity(NewXqActivity.class, start).setup().get();
        RecyclerView courses = shownList(page, R.id.recy_xqlist);
        RecyclerView rooms = shownList(page, R.id.lts_recyclerview);
        // The teacher's name and number load separately from the two lists, so the test waits for
        // them as well.
        TestBackend.idleUntil(() -> "王明".equals(((TextView) page.findViewById(R.id.tv_teaname)).getText().toString()));
        assertEquals("证书编号：A0120230001", ((TextView) page.findViewById(R.id.tv_number)).getText().toString());
        assertEquals(Arrays.asList("王明早间课", "王明实战直播", "王明市场早报"), rows(courses, R.id.text_title));
        assertEquals(Arrays.asList("王明早间交流室", "王明直播会员室"), rows(rooms, R.id.tv_ltname));
        Banner banner = page.findViewById(R.id.teacher_banner);
        // The banner has one real page. Tapping it opens LastxqActivity for courseids 1.
        Intent fromBanner = CourseListsTest.clickStarts(page, TestBackend.bannerPage(banner, 0));
        assertEquals(1, banner.getRealCount());
        CourseListsTest.assertOpens(fromBanner, LastxqActivity.class, "courseids", 1);

        // Row 1 is 王明实战直播. Its course id is 3, not 2, so course ids do not follow row positions.
        row(courses, 1).performClick();
        Intent course = shadowOf(page).getNextStartedActivity();
        assertEquals(LastxqActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(3, course.getIntExtra("courseids", 0));

        NewPlvLtActivity chat = enterFreeRoom(page);
        assertEquals("王明早间交流室", ((TextView) chat.findViewById(R.id.title_name)).getText().toString());
        // The room screen shows the room number 3100001 from the backend.
        assertTrue(((TextView) chat.findViewById(R.id.tv_room)).getText().toString().contains("3100001"));
        assertTrue(((TextView) chat.findViewById(R.id.tv_viewer)).getText().toString().contains("用户0101"));
    }

    @Test
    public void roomOfACourseNotBoughtIsRefusedWithTheBackendsMessage() throws Exception {
        // This user has not bought the course behind the second room, 王明直播会员室.
        loggedIn("13970000102");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NewXqActivity.class).putExtra("teacherid", 1);
        NewXqActivity page = Robolectric.buildActivity(NewXqActivity.class, start).setup().get();
        RecyclerView rooms = shownList(page, R.id.lts_recyclerview);
        row(rooms, 1).findViewById(R.id.but_jr).performClick();
        TestBackend.idleUntil(() -> "购买课程后才能进入聊天室".equals(TestBackend.toast()));
        // The refusal arrives only as a toast. No activity is started.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void olderTeacherScreensShowWhatTheyLoad() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TeacherActivity.class).putExtra("teacherid", 1);
        TeacherActivity host = Robolectric.buildActivity(TeacherActivity.class, start).setup().get();
        assertEquals("李明远", ((TextView) host.findViewById(R.id.title_name)).getText().toString());
        // Tapping tv_two switches the tab marker: view_one is hidden and view_two is shown.
        CourseListsTest.clickStarts(host, host.findViewById(R.id.tv_two));
        assertEquals(View.GONE, host.findViewById(R.id.view_one).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.view_two).getVisibility());

        LeftFragment left = LeftFragment.newInstance();
        CenterFragment center = CenterFragment.newInstance();
        JianjieFragment intro = JianjieFragment.newInstance();
        TeacherFragment teachers = new TeacherFragment();
        // commitNow adds the fragments synchronously, so each getView() below already returns the
        // fragment's view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, left)
                .add(android.R.id.content, center).add(android.R.id.content, intro)
                .add(android.R.id.content, teachers).commitNow();
        // The left fragment lists only 王明实战直播, out of the three courses the center fragment shows.
        assertEquals(Arrays.asList("王明实战直播"), rows(shownList(left.getView(), R.id.recy_listlive), R.id.text_title));
        assertEquals(Arrays.asList("王明早间课", "王明实战直播", "王明市场早报"),
                rows(shownList(center.getView(), R.id.recy_xqlist), R.id.text_title));
        ImageView banner = intro.getView().findViewById(R.id.img_view);
        // The intro image is set by an asynchronous load, so the test waits for a drawable.
        TestBackend.idleUntil(() -> banner.getDrawable() != null);

        RecyclerView list = shownList(teachers.getView(), R.id.teachrecycle);
        assertEquals(Arrays.asList("王明", "刘芳"), rows(list, R.id.tv_teaname));
        // Tapping row 1 (刘芳) passes her id, her name as titlehead, and her banner image URL as
        // imgteainfo.
        row(list, 1).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(NewXqActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("teacherid", 0));
        assertEquals("刘芳", next.getStringExtra("titlehead"));
        assertTrue(next.getStringExtra("imgteainfo").endsWith("img/teacher2_banner.png"));
    }

    @Test
    public void aBoughtCoursesRoomLetsItsBuyerInAndNoOneLoggedOut() throws Exception {
        // This phone's user has bought the course of 刘芳's room, the only room of teacher 2.
        loggedIn("13800000001");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NewXqActivity.class).putExtra("teacherid", 2);
        NewXqActivity page = Robolectric.buildActivity(NewXqActivity.class, start).setup().get();
        RecyclerView rooms = shownList(page, R.id.lts_recyclerview);
        assertEquals(Arrays.asList("刘芳进阶会员室"), rows(rooms, R.id.tv_ltname));
        row(rooms, 0).findViewById(R.id.but_jr).performClick();
        TestBackend.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        NewPlvLtActivity chat = Robolectric.buildActivity(NewPlvLtActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // Room 3100003 belongs to 刘芳进阶会员室.
        assertTrue(((TextView) chat.findViewById(R.id.tv_room)).getText().toString().contains("3100003"));

        // An empty token makes the app treat the user as logged out.
        SpUtil.put("token", "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the app's double-click guard
        row(rooms, 0).findViewById(R.id.but_jr).performClick();
        TestBackend.idleUntil(() -> "请先登录".equals(TestBackend.toast()));
        // The second tap is refused with 请先登录, and no room screen starts.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** Whether a loading dialog (ProgressDialog) is still on screen. */
    static boolean loading() {
        // Only dialogs that are ProgressDialogs and still showing count, so a dismissed one does
        // not keep this true.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    /** A teacher screen holding the teacher list and a teacher's course list. */
    static TeacherFragment teacherLists(CenterFragment center) {
        // The host activity is not returned. Callers reach the lists through the fragments.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TeacherActivity.class).putExtra("teacherid", 1);
        TeacherActivity host = Robolectric.buildActivity(TeacherActivity.class, start).setup().get();
        TeacherFragment teachers = new TeacherFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, teachers)
                .add(android.R.id.content, center).commitNow();
        return teachers;
    }

    @Test
    public void teacherListsThatCannotLoadCloseTheirLoadingAndSayWhy() throws Exception {
        // Stops the shared server but keeps its port. The finally block restarts it on that same
        // port, so the app's base URL still reaches it in later tests.
        BackendServer backend = TestBackend.start();
        int port = backend.getPort();
        backend.stop();
        try {
            teacherLists(CenterFragment.newInstance());
            TestBackend.settle();
        } finally {
            backend.start(port);
        }
        // A request that fails to connect must close the loading dialog and toast 网络请求失败.
        assertFalse(loading());
        assertEquals("网络请求失败", TestBackend.toast());

        // Feeds the fragment a refused answer (code 10002) directly, as if it came from the
        // teacher-list request, and checks that the loading dialog still closes.
        teacherLists(CenterFragment.newInstance()).onRespose(0, ApiConfig.GET_TEACHERLIST,
                new Gson().fromJson("{\"code\":10002,\"tip\":\"#2100\",\"msg\":\"暂无权限\"}", BeanTeacherList.class));
        assertFalse(loading());
        // Lets the fragment's own load finish before the next test runs.
        TestBackend.settle();
    }

    @Test
    public void teacherListRefreshEndsWhenTheServerHasNoTeachers() throws Exception {
        JsonObject data = TestBackend.start().data();
        JsonArray teachers = data.getAsJsonArray("teachers");
        // Swaps in an empty teacher array. The finally block puts the original array back for
        // other tests.
        data.add("teachers", new JsonArray());
        try {
            SmartRefreshLayout refresh = teacherLists(CenterFragment.newInstance()).getView().findViewById(R.id.refreshLayout);
            TestBackend.settle();
            TestBackend.refreshEnds(refresh);
        } finally {
            data.add("teachers", teachers);
        }
    }

    @Test
    public void pinnedOrderKeepsATeacherTheServerPutInPlaceOfAnother() throws Exception {
        // Pins 刘芳 (id 2) ahead of 王明 (id 1) before the screen loads.
        SPUtils.getInstance().put("idlist", "[\"2\",\"1\"]");
        JsonObject data = TestBackend.start().data();
        JsonArray teachers = data.getAsJsonArray("teachers");
        // deepCopy leaves the original array untouched, so it can be restored as it was.
        JsonArray changed = teachers.deepCopy();
        // The second teacher becomes id 3, 赵强. Pinned id 2 then matches no teacher.
        changed.get(1).getAsJsonObject().addProperty("id", 3);
        changed.get(1).getAsJsonObject().addProperty("name", "赵强");
        data.add("teachers", changed);
        try {
            AllTeacherActivity screen = Robolectric.buildActivity(AllTeacherActivity.class).setup().get();
            // 赵强 still appears, in the place the server gave him, and 王明 stays first.
            assertEquals(Arrays.asList("王明", "赵强"), rows(shownList(screen, R.id.recy_tea), R.id.tv_teaname));
        } finally {
            data.add("teachers", teachers);
        }
    }
}
