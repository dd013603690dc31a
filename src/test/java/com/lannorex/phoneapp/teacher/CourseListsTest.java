/*
 * Robolectric tests of the course list screens: the programmes tab of NewMainActivity, the premium
 * page JpjiemuActivity with its banner, tiles and level buttons, the level list JpkeActivity, and
 * the old MainActivity home with KeFragment and NewKeFragment attached. Each test checks list
 * contents from the stub backend's data, then taps rows, banner pages and images through
 * clickStarts and checks the screen and id extra each tap starts. Other cases blank a banner's
 * jump_url, empty the banner and video arrays, or stop the server to check taps that start
 * nothing, refreshes that find nothing and loads that fail. Row and list helpers and the login
 * helper are shared with TeacherPagesTest.
 */
package com.lannorex.phoneapp.teacher;

import static com.lannorex.phoneapp.TestBackend.fragment;
import static com.lannorex.phoneapp.teacher.TeacherPagesTest.row;
import static com.lannorex.phoneapp.teacher.TeacherPagesTest.rows;
import static com.lannorex.phoneapp.teacher.TeacherPagesTest.shownList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.frag.home.HomeFragment;
import com.lannorex.phoneapp.frag.home.KeFragment;
import com.lannorex.phoneapp.stub.backend.BackendServer;
import com.lannorex.phoneapp.frag.newappfragment.NewKeFragment;
import com.lannorex.phoneapp.view.JpjiemuActivity;
import com.lannorex.phoneapp.view.JpkeActivity;
import com.lannorex.phoneapp.view.LastxqActivity;
import com.lannorex.phoneapp.view.MainActivity;
import com.lannorex.phoneapp.view.NewMainActivity;
import com.lannorex.phoneapp.view.NewXqActivity;
import com.lannorex.phoneapp.view.TiaoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CourseListsTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @After
    public void closeScreens() {
        TestBackend.closeScreens();
    }

    /** Clicks and runs the main looper (ButterKnife drops clicks until its re-enable message has run); returns what it started. */
    static Intent clickStarts(Activity activity, View view) {
        // Drains the started-activity queue so that the intent returned is the one this click
        // started; the loop body is empty on purpose.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop what started before
        }
        view.performClick();
        // Running the main looper delivers the click's work and the re-enable message, so later
        // clicks in the same test are not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started nothing, which the tests of banners without a jump
        // check for.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(Intent intent, Class<?> screen, String extra, int value) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getIntExtra(extra, 0));
    }

    static void loadedImage(ImageView image) throws InterruptedException {
        // Waits until the image loader has set a drawable, before the test taps or checks an image
        // whose content comes from the server.
        TestBackend.idleUntil(() -> image.getDrawable() != null);
    }

    @Test
    public void programmesTabListsProgrammesAndATapOpensTheCourse() throws Exception {
        TeacherPagesTest.loggedIn("13970000201");
        Activity main = TestBackend.open(NewMainActivity.class, null);
        clickStarts(main, main.findViewById(R.id.rojiemu));
        RecyclerView list = shownList(main, R.id.recy_jm);
        assertEquals(Arrays.asList("刘芳进阶课", "刘芳财经夜话", "王明市场早报"), rows(list, R.id.tv_jmname));
        // Row 2 is the third title in the list above, and it should open course 5.
        assertOpens(clickStarts(main, row(list, 2)), LastxqActivity.class, "courseids", 5);
    }

    @Test
    public void premiumCoursesShowBannersTilesAndLevelsAndOpenCourses() throws Exception {
        JpjiemuActivity premium = Robolectric.buildActivity(JpjiemuActivity.class).setup().get();
        Banner banner = premium.findViewById(R.id.ke_banner);
        // The premium banner holds 2 pages, and its first page should open teacher 2.
        View page = TestBackend.bannerPage(banner, 0);
        assertEquals(2, banner.getRealCount());
        assertOpens(clickStarts(premium, page), NewXqActivity.class, "teacherid", 2);

        RecyclerView tiles = shownList(premium, R.id.recycler_tuike);
        assertEquals(2, tiles.getAdapter().getItemCount());
        loadedImage(premium.findViewById(R.id.img_tuikeone));
        assertOpens(clickStarts(premium, premium.findViewById(R.id.img_tuikeone)), LastxqActivity.class, "courseids", 2);
        assertOpens(clickStarts(premium, row(tiles, 0)), NewXqActivity.class, "teacherid", 1);

        // Each level button starts JpkeActivity with its own level; this second button passes 2.
        Intent level = clickStarts(premium, premium.findViewById(R.id.lin_ketwo));
        assertOpens(level, JpkeActivity.class, "kelevel", 2);
        // The level list is built from the very intent the tap produced, so it loads level 2,
        // which holds one course.
        JpkeActivity courses = Robolectric.buildActivity(JpkeActivity.class, level).setup().get();
        RecyclerView list = shownList(courses, R.id.recycler_jpk);
        assertEquals(Arrays.asList("王明实战直播"), rows(list, R.id.text_title));
        assertOpens(clickStarts(courses, row(list, 0)), LastxqActivity.class, "courseids", 3);
    }

    @Test
    public void oldHomeShowsItsSectionsAndTheCourseListsLoad() throws Exception {
        TeacherPagesTest.loggedIn("13970000202");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView teachers = shownList(main, R.id.teachviewthree);
        assertEquals(2, teachers.getAdapter().getItemCount());
        assertEquals(Arrays.asList("刘芳进阶课", "刘芳财经夜话", "王明市场早报"), rows(shownList(main, R.id.jmrecyclerview), R.id.tv_jmname));
        View video = row(shownList(main, R.id.endrecyclerview), 0);
        assertEquals("实战第一讲", ((TextView) video.findViewById(R.id.text_tittle)).getText().toString());
        assertEquals("王明实战直播", ((TextView) video.findViewById(R.id.text_course_name)).getText().toString());
        assertEquals(3, ((Banner) main.findViewById(R.id.frag_home_banner)).getRealCount());
        TestBackend.idleUntil(() -> main.findViewById(R.id.lin_indexad).getVisibility() == View.VISIBLE);
        assertEquals("刘芳进阶课", ((TextView) main.findViewById(R.id.tv_adtittle)).getText().toString());
        loadedImage(main.findViewById(R.id.liveheadimg));
        loadedImage(main.findViewById(R.id.img_toful));
        assertOpens(clickStarts(main, row(teachers, 0)), NewXqActivity.class, "teacherid", 1);

        KeFragment ke = new KeFragment();
        NewKeFragment newKe = new NewKeFragment();
        // commitNow attaches both fragments at once, so their views and the first loads exist
        // before the next lines read them.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ke)
                .add(android.R.id.content, newKe).commitNow();
        Banner keBanner = newKe.getView().findViewById(R.id.ke_banner);
        TestBackend.bannerPage(keBanner, 0);
        assertEquals(2, keBanner.getRealCount());
        assertEquals(2, shownList(newKe.getView(), R.id.recycler_tuike).getAdapter().getItemCount());
        assertOpens(clickStarts(main, newKe.getView().findViewById(R.id.lin_keone)), JpkeActivity.class, "kelevel", 1);

        SmartRefreshLayout refresh = ke.getView().findViewById(R.id.refreshLayout);
        TestBackend.refreshEnds(refresh);
        // The old course fragment's refresh is expected to leave a ProgressDialog as the last
        // dialog shown.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    public void premiumBannerWithoutItsIdOpensNothingAndACourseListThatCannotLoadSaysSo() throws Exception {
        BackendServer backend = TestBackend.start();
        JsonObject banner = null;
        for (JsonElement e : backend.data().getAsJsonArray("banners")) {
            // The banner is found by its id rather than its position; the one with id 7 is the
            // first premium banner, which points at teacher 2.
            if (e.getAsJsonObject().get("id").getAsInt() == 7) { // premium banner 1: teacher 2
                banner = e.getAsJsonObject();
            }
        }
        // With an empty jump target, tapping the page must start nothing; the finally block puts
        // back "2", the teacher id the premium test expects.
        banner.addProperty("jump_url", "");
        try {
            JpjiemuActivity premium = Robolectric.buildActivity(JpjiemuActivity.class).setup().get();
            assertNull(clickStarts(premium, TestBackend.bannerPage(premium.findViewById(R.id.ke_banner), 0)));
        } finally {
            banner.addProperty("jump_url", "2");
        }

        // Stopping the server makes the level list's request fail, and the toast is read after the
        // restart, once settle has let the error reach the screen.
        int port = backend.getPort();
        backend.stop();
        try {
            Robolectric.buildActivity(JpkeActivity.class).setup();
            TestBackend.settle();
        } finally {
            backend.start(port);
        }
        assertEquals("网络请求失败", TestBackend.toast());
    }

    @Test
    public void oldHomeRefreshThatFindsNothingEndsAndItsRowsStillOpenAndACourseBannerWithoutItsIdOpensNothing() throws Exception {
        TeacherPagesTest.loggedIn("13970000203");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewKeFragment newKe = new NewKeFragment();
        JsonObject data = TestBackend.start().data();
        JsonObject premiumBanner = data.getAsJsonArray("banners").get(6).getAsJsonObject();
        // The id check guards the fixed index 6, which is the banner with id 7.
        assertEquals(7, premiumBanner.get("id").getAsInt());
        premiumBanner.addProperty("jump_url", "");
        View page;
        try {
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, newKe).commitNow();
            page = TestBackend.bannerPage(newKe.getView().findViewById(R.id.ke_banner), 0);
        } finally {
            // The target is put back before the tap, yet the tap must still start nothing, so a
            // page keeps the jump it was given when it was bound.
            premiumBanner.addProperty("jump_url", "2");
        }
        assertNull(clickStarts(main, page));

        Banner banner = main.findViewById(R.id.frag_home_banner);
        RecyclerView videos = shownList(main, R.id.endrecyclerview);
        // The test waits for the banner's 3 pages to load before emptying the data, so the refresh
        // below replaces a full home page.
        TestBackend.idleUntil(() -> banner.getRealCount() == 3);
        JsonElement banners = data.get("banners");
        JsonElement allVideos = data.get("videos");
        // JsonObject.add replaces the members with empty arrays, so the refresh gets no banners
        // and no videos; the saved arrays are put back in the finally block.
        data.add("banners", new JsonArray());
        data.add("videos", new JsonArray());
        try {
            SmartRefreshLayout refresh = fragment(main, HomeFragment.class).getView().findViewById(R.id.refreshLayout);
            TestBackend.refreshEnds(refresh);
            TestBackend.settle();
        } finally {
            data.add("banners", banners);
            data.add("videos", allVideos);
        }
        // After a refresh that found nothing, the earlier content must still work: banner page 2
        // opens course 2 and the first video opens video 81.
        assertOpens(clickStarts(main, TestBackend.bannerPage(banner, 2)), LastxqActivity.class, "courseids", 2);
        assertOpens(clickStarts(main, row(videos, 0)), TiaoActivity.class, "newvideoid", 81);
    }
}
