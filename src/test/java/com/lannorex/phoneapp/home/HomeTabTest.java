/*
 * Drives the home tab of NewMainActivity under Robolectric against the data TestBackend serves,
 * checking what the tab shows and where its taps lead for logged-out and logged-in users, after
 * refreshes, and for the live screen that opens by itself. Each test sets login state (the "token"
 * in SpUtil, "livelog" in SPUtils) before calling openHome, which opens the main screen, finds the
 * NewshoyeFragment and waits until icons, notices, tabs and banners have loaded. The fields main
 * and home are replaced on every openHome. Taps go through click, clickBanner and view, and
 * started screens are popped one at a time with next or expect, so each assertion pairs with the
 * tap just before it. Some tests change the served JSON in place and put it back in a finally
 * block.
 */
package com.lannorex.phoneapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.easefun.polyv.livecloudclass.scenes.ToastliveActivity;
import com.example.frame.ConmmonPresenter;
import com.example.frame.configs.ApiConfig;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.adapter.HomeiconAdapter;
import com.lannorex.phoneapp.bean.BeanLogin;
import com.lannorex.phoneapp.bean.Beantabenter;
import com.lannorex.phoneapp.frag.newappfragment.NewshoyeFragment;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.view.AllTeacherActivity;
import com.lannorex.phoneapp.view.LastxqActivity;
import com.lannorex.phoneapp.view.MoreWebviewActivity;
import com.lannorex.phoneapp.view.NewMainActivity;
import com.lannorex.phoneapp.view.NewOtherLoginActivity;
import com.lannorex.phoneapp.view.NewXqActivity;
import com.lannorex.phoneapp.view.NewZxvideoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Set;

/** The home tab (NewshoyeFragment in NewMainActivity) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Activity from the latest openHome; next and expect read its queue of started activities, so
     * a second openHome in one test switches which queue they read.
     */
    private NewMainActivity main;
    /**
     * The home fragment inside main; view looks up every widget in its view, so openHome must run
     * before any lookup.
     */
    private NewshoyeFragment home;

    /**
     * The server is started once for the class; tests call TestBackend.start() again only to reach
     * its base URL and data.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @After
    public void closeScreens() {
        TestBackend.closeScreens();
    }

    @Test
    public void loggedOutHomeShowsTheSwitchedOnModulesAndTapsAskToLogIn() throws Exception {
        // With no token the user is logged out, which is why every icon, notice and teacher tap
        // below leads to NewOtherLoginActivity.
        SpUtil.remove("token");
        openHome();
        // Module 21 (live) comes first in the list: for a logged-out user it is skipped, and the modules after it
        // still apply, among them the ticker fed from module 1's URL.
        RecyclerView ticker = view(R.id.recy_top);
        // The ticker is filled by a request of its own after the modules answer, so the wait needs
        // both an adapter and at least one laid-out row.
        TestBackend.idleUntil(() -> ticker.getAdapter() != null && ticker.getChildCount() > 0);
        assertEquals(View.VISIBLE, ticker.getVisibility());
        // findViewHolderForAdapterPosition returns null for rows that are not laid out; the wait
        // above makes sure position 0 is.
        View first = ticker.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("上证指数", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("▲3051.28  +0.41%", ((TextView) first.findViewById(R.id.tv_shu)).getText().toString());
        assertEquals("▼9630.75 -0.21%", ((TextView) ticker.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_shu)).getText().toString());
        // getRealCount is the number of banner entries, which openHome has already waited to reach
        // 3.
        assertEquals(3, ((Banner) view(R.id.banner_home)).getRealCount());
        TabLayout tabs = view(R.id.ke_tab_layout);
        assertEquals("最新", tabs.getTabAt(0).getText().toString());
        assertEquals("进阶", tabs.getTabAt(1).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.img_alltea).getVisibility());

        // Each tap starts one activity and next() pops one intent, so the three asserts pair with
        // the three taps in order.
        click(R.id.recy_homeicon, 0);
        assertEquals(NewOtherLoginActivity.class.getName(), next().getComponent().getClassName());
        click(R.id.gug_recyclerview, 1);
        assertEquals(NewOtherLoginActivity.class.getName(), next().getComponent().getClassName());
        view(R.id.img_alltea).performClick();
        assertEquals(NewOtherLoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void loggedInTapsOpenWhatTheBackendPointsAt() throws Exception {
        // Storing "livelog" as the current time keeps the live screen from opening by itself (see
        // the 12-hour test), so the first started activity is the icon's target.
        TestBackend.loginAs("13600000601");
        SPUtils.getInstance().put("livelog", System.currentTimeMillis());
        openHome();
        // The web URLs end with the app's version name, read here to build the expected values.
        String version = AppUtils.getAppVersionName();

        click(R.id.recy_homeicon, 0);
        Intent latest = next();
        assertEquals(NewZxvideoActivity.class.getName(), latest.getComponent().getClassName());
        // course_type travels as the string "1", not as an int extra.
        assertEquals("1", latest.getStringExtra("course_type"));
        assertEquals("最新", latest.getStringExtra("course_name"));
        click(R.id.recy_homeicon, 1);
        assertEquals(2, expect(NewXqActivity.class).getIntExtra("teacherid", 0));
        click(R.id.recy_homeicon, 2);
        assertEquals(1, expect(LastxqActivity.class).getIntExtra("courseids", 0));
        click(R.id.recy_homeicon, 3);
        // Expected URL is the base URL with "api/" swapped for the notice path plus the version
        // name, so a base ending in "/api/" becomes ".../h5/notice?id=1&device=ard&version="
        // followed by the version.
        assertEquals(TestBackend.start().getBaseUrl().replace("api/", "h5/notice?id=1&device=ard&version=") + version,
                expect(MoreWebviewActivity.class).getStringExtra("urll"));

        click(R.id.gug_recyclerview, 0);
        assertEquals(1, expect(NewXqActivity.class).getIntExtra("teacherid", 0));
        click(R.id.gug_recyclerview, 1);
        assertEquals(TestBackend.start().getBaseUrl().replace("api/", "h5/notice?id=5&device=ard&version=") + version,
                expect(MoreWebviewActivity.class).getStringExtra("urll"));
        view(R.id.img_alltea).performClick();
        expect(AllTeacherActivity.class);

        RecyclerView teachers = view(R.id.tea_recyclerview);
        // The teacher list fills after the home data; waiting for both rows keeps position 1 bound
        // before it is read and clicked.
        TestBackend.idleUntil(() -> teachers.getChildCount() == 2);
        assertEquals("刘芳", ((TextView) teachers.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_teaname)).getText().toString());
        click(R.id.tea_recyclerview, 1);
        assertEquals(2, expect(NewXqActivity.class).getIntExtra("teacherid", 0));

        // Banners: the first (jump 0) previews its picture, the third (jump 3) opens course 2.
        Banner banner = view(R.id.banner_home);
        // The index is the banner entry, not the page index; clickBanner looks up the page that
        // shows it.
        clickBanner(banner, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        clickBanner(banner, 2);
        assertEquals(2, expect(LastxqActivity.class).getIntExtra("courseids", 0));

        // The service icon opens the dialog with the service phone; its first row dials it.
        click(R.id.recy_homeicon, 4);
        // The latest dialog is the one the service icon just showed.
        Dialog service = ShadowDialog.getLatestDialog();
        assertTrue(service.isShowing());
        // The first row starts a dial intent with ACTION_DIAL, so no call is placed under the
        // test.
        service.findViewById(R.id.tv_one).performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008000003", dial.getData().toString());
    }

    @Test
    public void aRefreshThatFindsNoBannersIconsNoticesOrTeachersEndsAndWhatIsShownStillOpens() throws Exception {
        TestBackend.loginAs("13600000601");
        SPUtils.getInstance().put("livelog", System.currentTimeMillis());
        openHome();
        // data() is the JSON the server answers from, so changing it changes the answers to the
        // next requests.
        JsonObject data = TestBackend.start().data();
        // The three lists are emptied for the refresh and put back in the finally block, so later
        // tests see the full data even if the refresh fails.
        String[] lists = {"banners", "icons", "teachers"};
        JsonElement[] saved = new JsonElement[lists.length];
        for (int i = 0; i < lists.length; i++) {
            saved[i] = data.get(lists[i]);
            data.add(lists[i], new JsonArray());
        }
        try {
            SmartRefreshLayout refresh = view(R.id.refreshLayout);
            // The refresh runs while the lists are empty; the checks after it require that the
            // entries shown before still lead to the same screens.
            TestBackend.refreshEnds(refresh);
            TestBackend.settle();
        } finally {
            for (int i = 0; i < lists.length; i++) {
                data.add(lists[i], saved[i]);
            }
        }
        // Entry 2 still opens course 2, so the empty answers did not clear the banner that was
        // already shown.
        clickBanner(view(R.id.banner_home), 2);
        assertEquals(2, expect(LastxqActivity.class).getIntExtra("courseids", 0));
        click(R.id.recy_homeicon, 1);
        assertEquals(2, expect(NewXqActivity.class).getIntExtra("teacherid", 0));
        click(R.id.gug_recyclerview, 0);
        assertEquals(1, expect(NewXqActivity.class).getIntExtra("teacherid", 0));
    }

    @Test
    public void featuredLiveOpensByItselfAtMostOnceIn12Hours() throws Exception {
        BeanLogin.DataBean login = TestBackend.loginAs("13600000605");
        // What the main screen stored from the user's info on an earlier start.
        SpUtil.put("infouserid", login.getUser_id() + "");
        SpUtil.put("infousername", login.getName());
        // With no "livelog" there was no earlier auto-open, so opening home starts
        // ToastliveActivity by itself.
        SPUtils.getInstance().remove("livelog");
        openHome();
        // The live screen starts only after the home requests answer, so the test waits for an
        // intent to be queued.
        TestBackend.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent live = expect(ToastliveActivity.class);
        assertEquals("3100001", live.getStringExtra("channelId"));
        assertEquals(1, live.getIntExtra("courseId", 0));
        assertEquals("30", live.getStringExtra("showLong"));

        // One hour in milliseconds: 60 × 60 × 1000 = 3,600,000, held in a long so 11 * hour and 13
        // * hour are computed in long.
        long hour = 60 * 60 * 1000;
        // Eleven hours ago is within 12 hours, so this open must start nothing and next() returns
        // null.
        SPUtils.getInstance().put("livelog", System.currentTimeMillis() - 11 * hour);
        openHome();
        TestBackend.settle();
        assertNull(next());

        // Thirteen hours ago is past 12 hours, so the live screen opens again.
        SPUtils.getInstance().put("livelog", System.currentTimeMillis() - 13 * hour);
        openHome();
        TestBackend.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("3100001", expect(ToastliveActivity.class).getStringExtra("channelId"));
    }

    @Test
    public void pullToRefreshLoadsTheModulesAgain() throws Exception {
        SpUtil.remove("token");
        openHome();
        RecyclerView icons = view(R.id.recy_homeicon);
        HomeiconAdapter adapter = (HomeiconAdapter) icons.getAdapter();
        // The icon list is emptied by hand so that the reload shows up as the count going back
        // from 0 to 5.
        adapter.setList(new ArrayList<>());
        adapter.notifyDataSetChanged();
        assertEquals(0, adapter.getItemCount());

        ((SmartRefreshLayout) view(R.id.refreshLayout)).autoRefresh();
        TestBackend.runUntil(() -> adapter.getItemCount() == 5);
    }

    @Test
    public void anEmptyTabListOnlyShowsItsToast() throws Exception {
        // The stand-in's data always has tabs: the empty answer is handed to the screen as the model would.
        SpUtil.remove("token");
        openHome();
        TabLayout tabs = view(R.id.ke_tab_layout);
        Beantabenter empty = new Gson().fromJson("{\"code\":10001,\"msg\":\"ok\",\"tip\":\"\",\"data\":null}", Beantabenter.class);
        home.onRespose(4, ApiConfig.GET_TABENTER, empty);
        assertEquals("数据为空", TestBackend.toast());
        // The two tabs from the first load remain: an empty answer only shows its toast and leaves
        // the tabs alone.
        assertEquals(2, tabs.getTabCount());
    }

    @Test
    public void aTickerAnswerThatIsNoListLeavesTheTickerEmpty() throws Exception {
        SpUtil.remove("token");
        // The ticker's URL comes from extra.url of the second module; pointing it at the service
        // phone endpoint gets an answer that is not a list.
        JsonObject ticker = TestBackend.start().data().getAsJsonArray("modules").get(1).getAsJsonObject().getAsJsonObject("extra");
        ticker.addProperty("url", "api/system/getServicePhone");
        // The thread snapshot lets tickerAnswered join only threads started after this point,
        // among them the ticker's request.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        try {
            openHome();
            TestBackend.settle();
        } finally {
            // Restored in finally so later tests get the ticker again even if opening fails.
            ticker.addProperty("url", "api/module/getIndexTicker");
        }
        tickerAnswered(before);
        // No adapter is set, so the ticker stays empty instead of failing on the wrong answer.
        assertNull(((RecyclerView) view(R.id.recy_top)).getAdapter());
    }

    @Test
    public void aTickerAnswerAfterTheHomeTabIsGoneIsDropped() throws Exception {
        SpUtil.remove("token");
        openHome();
        // The Recorder receives the modules answer through its own presenter, so the same answer
        // can be handed to the fragment by hand below.
        TestBackend.Recorder answers = new TestBackend.Recorder();
        ConmmonPresenter presenter = new ConmmonPresenter();
        presenter.attach(answers, new FirstPageModel());
        presenter.getData(6, ApiConfig.GET_HOMEMOKUAI);
        Object modules = answers.next();
        TestBackend.settle();
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // The modules answer starts the ticker's request, and the tab is gone before the main looper runs again.
        home.onRespose(6, ApiConfig.GET_HOMEMOKUAI, modules);
        // commitNow removes the fragment at once, before the main looper runs the ticker's posted
        // answer.
        main.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        tickerAnswered(before);
        // The fragment no longer has a view; the test passes when the late ticker answer causes no
        // failure.
        assertNull(home.getView());
    }

    /** The ticker's request runs on a thread of its own and hands its answer to the main looper: waits for it. */
    private static void tickerAnswered(Set<Thread> before) throws InterruptedException {
        // New threads without their own name get "Thread-" plus a number, so this joins such
        // threads started since the snapshot and then runs what they posted to the main looper.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                thread.join();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openHome() throws Exception {
        main = TestBackend.open(NewMainActivity.class, null);
        home = TestBackend.fragment(main, NewshoyeFragment.class);
        RecyclerView icons = view(R.id.recy_homeicon);
        RecyclerView notices = view(R.id.gug_recyclerview);
        TabLayout tabs = view(R.id.ke_tab_layout);
        // The counts 5, 2, 2 and 3 are what the served data yields; the positions tapped in the
        // tests rely on them.
        TestBackend.idleUntil(() -> icons.getChildCount() == 5 && notices.getChildCount() == 2 && tabs.getTabCount() == 2
                && ((Banner) view(R.id.banner_home)).getRealCount() == 3);
    }

    private <T extends View> T view(int id) {
        // getView() is null once the fragment is removed, so view must not be called after that.
        return home.getView().findViewById(id);
    }

    private void click(int listId, int position) {
        RecyclerView list = view(listId);
        // The row at that position must be laid out, or findViewHolderForAdapterPosition returns
        // null.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Clicks the banner page that shows the given entry. */
    private void clickBanner(Banner banner, int entry) throws InterruptedException {
        TestBackend.bannerPage(banner, entry).performClick();
    }

    private Intent next() {
        // Pops the next started intent from main's queue; returns null when none is queued.
        return shadowOf(main).getNextStartedActivity();
    }

    private Intent expect(Class<?> screen) {
        Intent intent = next();
        // A null intent from next() fails here rather than at the assertion.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
