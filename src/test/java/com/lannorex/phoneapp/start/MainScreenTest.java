/*
 * Robolectric tests of NewMainActivity, and in one case MainActivity, against the stub backend.
 * They cover tab taps with and without a stored token, the profile and settings values the screen
 * writes to SpUtil and SPUtils after login, the maintenance switch, and routing from ad, push and
 * link extras to detail screens. The @After hook closes opened screens between tests. Tests that
 * change the shared system JSON, or stop the server so requests fail, put the data back or restart
 * the server on the same port in finally blocks.
 */
package com.lannorex.phoneapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.example.frame.configs.ApiConfig;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.bean.BeanLogin;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.stub.backend.BackendServer;
import com.lannorex.phoneapp.util.CustomViewPager;
import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.view.LastxqActivity;
import com.lannorex.phoneapp.view.MainActivity;
import com.lannorex.phoneapp.view.NewMainActivity;
import com.lannorex.phoneapp.view.NewOtherLoginActivity;
import com.lannorex.phoneapp.view.NewXqActivity;
import com.lannorex.phoneapp.view.SwichTcActivity;
import com.lannorex.phoneapp.view.WeiHuActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @After
    public void closeScreens() {
        TestBackend.closeScreens();
    }

    @Test
    public void loggedOutATabTapOpensTheLoginAndHomeStays() {
        // Without a stored token the screen treats the user as logged out.
        SpUtil.remove("token");
        NewMainActivity activity = TestBackend.open(NewMainActivity.class, null);
        // A logged-out tap on this tab should open the login screen and leave the pager on page 0,
        // with the home button still checked.
        TestBackend.click(activity.findViewById(R.id.rolive));
        assertEquals(NewOtherLoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(0, ((CustomViewPager) activity.findViewById(R.id.vp)).getCurrentItem());
        assertTrue(((android.widget.RadioButton) activity.findViewById(R.id.rohome)).isChecked());
    }

    @Test
    public void loggedInTheProfileFlagsAndPushAliasAreStoredAndTabsSwitch() throws Exception {
        BeanLogin.DataBean user = TestBackend.loginAs("13900000401");
        TestBackend.Recorder follow = new TestBackend.Recorder();
        // The request is made and its result taken from the recorder before the main screen opens,
        // so the screen starts from that server state.
        new FirstPageModel().getData(follow, 0, ApiConfig.GET_DYSTART, 2, 1);
        follow.next();
        // The three stored values are preset to the opposite of what the screen should write, so
        // the wait below can only pass once the screen has written them itself.
        SpUtil.remove("infophone");
        SPUtils.getInstance().put("isshowbuy", false);
        SPUtils.getInstance().put("ischeckveision", true);
        NewMainActivity activity = TestBackend.open(NewMainActivity.class, null);
        TestBackend.idleUntil(() -> "13900000401".equals(SpUtil.getString("infophone", ""))
                && SPUtils.getInstance().getBoolean("isshowbuy") && !SPUtils.getInstance().getBoolean("ischeckveision", true));
        assertEquals(user.getUser_id() + "", SpUtil.getString("infouserid", ""));
        // Push alias registration reports only through the log, so the test waits for that exact
        // message under the "wxx" tag.
        TestBackend.idleUntil(() -> ShadowLog.getLogsForTag("wxx").stream().anyMatch(l -> l.msg.equals("2推送别名是否添加成功true")));

        // When logged in, tab taps switch the pager: this tab goes to page 2 and the profile tab
        // to page 3.
        TestBackend.click(activity.findViewById(R.id.rolive));
        assertEquals(2, ((CustomViewPager) activity.findViewById(R.id.vp)).getCurrentItem());
        TestBackend.click(activity.findViewById(R.id.roMy));
        assertEquals(3, ((CustomViewPager) activity.findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void theReviewVersionHidesBuying() throws Exception {
        JsonObject system = TestBackend.start().data().getAsJsonObject("system");
        // With this version value in the system data, the screen should set "ischeckveision" and
        // clear "isshowbuy", and it must not close; the finally block puts back "0.9" for the
        // other tests.
        system.addProperty("review_version", "1.0");
        try {
            TestBackend.loginAs("13900000402");
            NewMainActivity activity = TestBackend.open(NewMainActivity.class, null);
            TestBackend.idleUntil(() -> SPUtils.getInstance().getBoolean("ischeckveision")
                    && !SPUtils.getInstance().getBoolean("isshowbuy", true));
            assertFalse(activity.isFinishing());
        } finally {
            system.addProperty("review_version", "0.9");
        }
    }

    @Test
    public void theMaintenanceSwitchOrAFailedCheckOpensTheMaintenancePage() throws Exception {
        JsonObject system = TestBackend.start().data().getAsJsonObject("system");
        // With the maintenance switch on, the screen should open WeiHuActivity with an image path
        // ending in img/weihu.png.
        system.addProperty("maintenance", true);
        try {
            NewMainActivity activity = TestBackend.open(NewMainActivity.class, null);
            ShadowActivity shadow = shadowOf(activity);
            TestBackend.idleUntil(() -> shadow.peekNextStartedActivity() != null);
            Intent weihu = shadow.getNextStartedActivity();
            assertEquals(WeiHuActivity.class.getName(), weihu.getComponent().getClassName());
            assertTrue(weihu.getStringExtra("weihuimg").endsWith("img/weihu.png"));
        } finally {
            system.addProperty("maintenance", false);
        }
        // Screens from the first half are closed so that the second half's next started intent
        // comes only from the new screen.
        closeScreens();
        // A maintenance check that fails opens the page too, without its image.
        BackendServer backend = TestBackend.start();
        // The port is kept so the server can come back where the app's base URL points; meanwhile
        // the maintenance request cannot connect.
        int port = backend.getPort();
        backend.stop();
        try {
            ShadowActivity shadow = shadowOf(TestBackend.open(NewMainActivity.class, null));
            TestBackend.idleUntil(() -> shadow.peekNextStartedActivity() != null);
            Intent weihu = shadow.getNextStartedActivity();
            assertEquals(WeiHuActivity.class.getName(), weihu.getComponent().getClassName());
            // When the check fails, WeiHuActivity still opens, but "weihuimg" carries no image
            // path.
            assertEquals("", weihu.getStringExtra("weihuimg"));
        } finally {
            backend.start(port);
        }
    }

    @Test
    public void jumpExtrasOpenTheirTargets() throws Exception {
        TestBackend.loginAs("13900000403");
        // Each source uses its own extra names: ads send "ggtype" and "ggurl", and pushes send
        // "tstype" and "tspushid"; type 3 opens a course and type 2 a teacher.
        Intent ad = new Intent().putExtra("ggtype", 3).putExtra("ggurl", "2");
        assertJump(ad, LastxqActivity.class, "courseids", 2);
        Intent push = new Intent().putExtra("tstype", 2).putExtra("tspushid", "1");
        assertJump(push, NewXqActivity.class, "teacherid", 1);
        // A web page's link: Android resolves it to the screen that its manifest entry names.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://open?jump_type=5&jump_url=3"));
        // The link is resolved through the manifest's intent filters, and assertJump then checks
        // that the resolved screen is NewMainActivity, which should open SwichTcActivity with
        // package 3.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        link.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
        assertJump(link, SwichTcActivity.class, "packageids", 3);
    }

    @Test
    public void aLinkOpensItsWebPageAndOneWithoutItsTypeOrIdOnlyTheMainScreen() throws Exception {
        // The page URL comes from the server's base URL with "api/" swapped for the h5 notice
        // path, so it already has "?id=1", and the screen must add its device and version
        // parameters with "&".
        String page = TestBackend.start().getBaseUrl().replace("api/", "h5/notice?id=1");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://open?jump_type=1&jump_url=" + Uri.encode(page)));
        assertEquals(page + "&device=ard&version=" + AppUtils.getAppVersionName(),
                nextStarted(TestBackend.open(NewMainActivity.class, link)).getStringExtra("urll"));
        // Links that lack the jump parameters, or carry an empty jump target, must leave both main
        // screens open and do nothing else.
        for (String bare : new String[] {"app://open", "app://open?jump_type=2&jump_url="}) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(bare));
            assertFalse(TestBackend.open(NewMainActivity.class, view).isFinishing());
            assertFalse(TestBackend.open(MainActivity.class, view).isFinishing());
        }
    }

    @Test
    public void anAdJumpAsksALoggedOutUserToLogInFirst() {
        // Ad jumps check login first, so without a token the next screen started is the login
        // screen rather than the course.
        SpUtil.remove("token");
        Intent ad = new Intent().putExtra("ggtype", 3).putExtra("ggurl", "2");
        NewMainActivity activity = TestBackend.open(NewMainActivity.class, ad);
        assertEquals(NewOtherLoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /**
     * Intents with no component are aimed at NewMainActivity; every intent must end up there
     * before it opens the screen, whose next started intent must name the target and carry the
     * given int extra.
     */
    private static void assertJump(Intent intent, Class<?> target, String key, int value) {
        if (intent.getComponent() == null) {
            intent.setClass(RuntimeEnvironment.getApplication(), NewMainActivity.class);
        }
        assertEquals(NewMainActivity.class.getName(), intent.getComponent().getClassName());
        NewMainActivity activity = TestBackend.open(NewMainActivity.class, intent);
        Intent started = nextStarted(activity);
        assertEquals(target.getName(), started.getComponent().getClassName());
        // A missing extra reads as 0, so each value the tests expect is nonzero.
        assertEquals(value, started.getIntExtra(key, 0));
    }

    /**
     * Takes the intent off the shadow's started-activity queue, so each call returns the next one.
     */
    private static Intent nextStarted(NewMainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
