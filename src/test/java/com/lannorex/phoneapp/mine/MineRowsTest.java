/*
 * Checks the Mine tab of NewMainActivity and the older MyviewActivity: their rows open the
 * expected screens with the right extras, the service row and the account-closing dialog dial the
 * phone the backend answers, clearing the cache empties both cache folders, and the review flag
 * hides some rows. Each test first stores a login with TestBackend.loginAs. normalMode clears the
 * review flag before every test. Every tap goes through click, which lets a second of looper time
 * pass so the next tap on the same screen is taken.
 */
package com.lannorex.phoneapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.bean.BeanLogin;
import com.lannorex.phoneapp.frag.newappfragment.NewMineFragment;
import com.lannorex.phoneapp.view.MyUserKeActivity;
import com.lannorex.phoneapp.view.MyYhqActivity;
import com.lannorex.phoneapp.view.MydingdanActivity;
import com.lannorex.phoneapp.view.MydyActivity;
import com.lannorex.phoneapp.view.MysettingActivity;
import com.lannorex.phoneapp.view.MyviewActivity;
import com.lannorex.phoneapp.view.NewMainActivity;
import com.lannorex.phoneapp.view.WebViewActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The Mine tab (NewMineFragment in NewMainActivity) and the older Mine page (MyviewActivity). */
@RunWith(RobolectricTestRunner.class)
public class MineRowsTest {

    /** phone_three of data.json's "service": what system/getServicePhone answers. */
    private static final String SERVICE_DIAL = "tel:4008000003";

    /**
     * The server is started once for the class; some tests change its data and put it back
     * afterwards.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @After
    public void closeScreens() {
        TestBackend.closeScreens();
    }

    @Before
    public void normalMode() {
        // Only the review test sets the flag to true; resetting it before each test keeps the
        // others in normal mode.
        SPUtils.getInstance().put("ischeckveision", false);
    }

    @Test
    public void mineTabRowsOpenTheirScreensAndServiceDialsTheBackendNumber() throws Exception {
        TestBackend.loginAs("13700001101");
        NewMainActivity main = TestBackend.open(NewMainActivity.class, new Intent());
        View mine = openMineTab(main);
        // The phone text fills only once the user info answers, so the asserts on it wait for
        // that.
        TestBackend.idleUntil(() -> text(mine, R.id.tv_phone).length() > 0);
        assertEquals("手机号：13700001101", text(mine, R.id.tv_phone));
        assertEquals("昵称：用户1101", text(mine, R.id.tv_username));

        // opened taps a row and pops one intent, so each assertion pairs with its own row.
        assertEquals(MydyActivity.class.getName(), opened(main, mine, R.id.re_mydy).getComponent().getClassName());
        assertEquals(MydingdanActivity.class.getName(), opened(main, mine, R.id.re_mydingdan).getComponent().getClassName());
        assertEquals(MyYhqActivity.class.getName(), opened(main, mine, R.id.re_myyhq).getComponent().getClassName());
        assertEquals(MyUserKeActivity.class.getName(), opened(main, mine, R.id.re_myke).getComponent().getClassName());
        Intent settings = opened(main, mine, R.id.re_update);
        assertEquals(MysettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("用户1101", settings.getStringExtra("mingzi"));
        assertEquals("13700001101", settings.getStringExtra("shoujihao"));
        // The avatar URL points at the local server, whose port changes per run, so only the start
        // is compared.
        assertTrue(settings.getStringExtra("touxiang").startsWith("http://127.0.0.1:"));
        assertWebPage(opened(main, mine, R.id.re_wenti), "常见问题", " https://help.example/feedback");
        assertWebPage(opened(main, mine, R.id.re_fuwuxy), "服务协议", "https://app.example/term.html");
        assertWebPage(opened(main, mine, R.id.re_ysxy), "隐私协议", "https://app.example/privacy.html?a=1");

        // The service number comes with the tab's first requests; once it is there both the row and
        // the account-closing dialog dial it.
        TestBackend.idleUntil(() -> SERVICE_DIAL.equals(opened(main, mine, R.id.re_kefu).getDataString()));
        assertEquals(Intent.ACTION_DIAL, opened(main, mine, R.id.re_kefu).getAction());
        click(mine.findViewById(R.id.btn_xh));
        Dialog closing = ShadowDialog.getLatestDialog();
        assertTrue(closing.isShowing());
        click(closing.findViewById(R.id.common_dialog_positive));
        // The positive button closes the dialog and starts the dial intent read below.
        assertFalse(closing.isShowing());
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(SERVICE_DIAL, dial.getDataString());
    }

    @Test
    public void clearingTheCacheEmptiesBothCacheFolders() throws Exception {
        TestBackend.loginAs("13700001102");
        NewMainActivity main = TestBackend.open(NewMainActivity.class, new Intent());
        View mine = openMineTab(main);
        // External storage is marked mounted so getExternalCacheDir returns a folder instead of
        // null.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File internal = main.getCacheDir();
        File external = main.getExternalCacheDir();
        // A file in a subfolder checks that nested folders are removed too, not only top-level
        // files.
        write(new File(internal, "img/a.png"));
        write(new File(internal, "b.tmp"));
        write(new File(external, "c.apk"));

        click(mine.findViewById(R.id.re_qingchu));

        // Both folders end up empty but still exist as folders.
        assertEquals(0, internal.list().length);
        assertEquals(0, external.list().length);
        assertTrue(internal.isDirectory() && external.isDirectory());
        assertEquals("清理完毕", TestBackend.toast());
    }

    @Test
    public void reviewModeHidesOrdersCouponsAndCourses() throws Exception {
        TestBackend.loginAs("13700001103");
        // The flag stored from an earlier start, and the backend's answer for this version, both say review.
        SPUtils.getInstance().put("ischeckveision", true);
        JsonObject system = TestBackend.start().data().getAsJsonObject("system");
        // The served review version is set to "1.0" for this test and back to "0.9" in finally, so
        // later tests see normal mode.
        system.addProperty("review_version", "1.0");
        try {
            NewMainActivity main = TestBackend.open(NewMainActivity.class, new Intent());
            View mine = openMineTab(main);
            assertEquals(View.GONE, mine.findViewById(R.id.re_mydingdan).getVisibility());
            assertEquals(View.GONE, mine.findViewById(R.id.re_myyhq).getVisibility());
            assertEquals(View.GONE, mine.findViewById(R.id.re_myke).getVisibility());
            // The subscription row stays visible in review mode.
            assertEquals(View.VISIBLE, mine.findViewById(R.id.re_mydy).getVisibility());
        } finally {
            system.addProperty("review_version", "0.9");
        }
    }

    @Test
    public void olderMinePageRoutesItsRows() throws Exception {
        BeanLogin.DataBean login = TestBackend.loginAs("13700001104");
        // The older page is built directly; rows are found from its decor view because there is no
        // fragment.
        MyviewActivity page = Robolectric.buildActivity(MyviewActivity.class, new Intent()).setup().get();
        View root = page.getWindow().getDecorView();
        TestBackend.idleUntil(() -> text(root, R.id.tv_phone).length() > 0);
        assertEquals("昵称：用户1104", text(root, R.id.tv_username));

        Intent chat = opened(page, root, R.id.re_kefu);
        assertEquals(WebViewActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("联系客服", chat.getStringExtra("titsname"));
        // The name and avatar are URL-encoded in the query; the check stops just before the local
        // server's port, which changes per run.
        assertTrue(chat.getStringExtra("urll"), chat.getStringExtra("urll").startsWith("https://service.example/kefu/?uid="
                + login.getUser_id() + "&name=%E7%94%A8%E6%88%B71104&mobile=13700001104&avatar=http%3A%2F%2F127.0.0.1%3A"));
        assertWebPage(opened(page, root, R.id.re_wenti), "常见问题", " https://service.example/feedback");
        assertEquals(MydyActivity.class.getName(), opened(page, root, R.id.re_mydy).getComponent().getClassName());
        assertEquals(MydingdanActivity.class.getName(), opened(page, root, R.id.re_mydingdan).getComponent().getClassName());
        assertEquals(MyUserKeActivity.class.getName(), opened(page, root, R.id.re_myke).getComponent().getClassName());
        Intent settings = opened(page, root, R.id.btn_xg);
        assertEquals(MysettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("13700001104", settings.getStringExtra("shoujihao"));

        // The whole tap sequence is retried until the service number has loaded; each try opens
        // the dialog, confirms it and checks the started dial intent.
        TestBackend.idleUntil(() -> {
            click(root.findViewById(R.id.btn_xh));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_positive));
            return SERVICE_DIAL.equals(shadowOf(page).getNextStartedActivity().getDataString());
        });

        // The back row finishes the page.
        click(root.findViewById(R.id.re_back));
        assertTrue(page.isFinishing());
    }

    private static View openMineTab(NewMainActivity main) {
        click(main.findViewById(R.id.roMy));
        // The roMy tab selects page 3 of the ViewPager, the Mine tab.
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        return TestBackend.fragment(main, NewMineFragment.class).getView();
    }

    /**
     * Clicks a view, then lets a second pass: ButterKnife takes the next click only after what the click posted
     * has run, and the app's double-click guard drops a click on the same view within a second.
     */
    private static void click(View view) {
        view.performClick();
        // One second of looper time lets posted work run and passes the double-click guard's
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Intent opened(Activity activity, View root, int rowId) {
        click(root.findViewById(rowId));
        // Returns null when the row starts no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertWebPage(Intent intent, String title, String url) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("titsname"));
        assertEquals(url, intent.getStringExtra("urll"));
    }

    private static void write(File file) throws Exception {
        // Parent folders such as img/ are created before the file is written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 128 bytes make each file non-empty, so emptying the folder is visible.
            out.write(new byte[128]);
        }
    }
}
