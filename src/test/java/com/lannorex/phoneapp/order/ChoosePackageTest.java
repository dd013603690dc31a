/*
 * Drives the package-choosing screen end to end against the test backend: each test logs in an
 * account, starts SwichTcActivity with an intent extra and waits with until() for the screen's
 * network answers before reading any text. The first test switches between two packages, is
 * refused payment until the address fields and a three-level place picker are filled, then follows
 * the started intent into DingdPayActivity to check that the order carries those fields. The
 * second opens the screen by package id and shows that an id with no package makes the screen
 * finish with a toast.
 */
package com.lannorex.phoneapp.order;

import static com.lannorex.phoneapp.order.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.view.DingdPayActivity;
import com.lannorex.phoneapp.view.SwichTcActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChoosePackageTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Started once before all tests of the class; each test then logs in as its own account,
        // so the orders it makes belong to that account only.
        TestBackend.start();
    }

    @Test
    public void coursePackagesSwitchDetailsAndOrderWithAddress() throws Exception {
        TestBackend.loginAs("13900090001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwichTcActivity.class);
        // Opens the screen by course: every package of course 2 is listed and the first one is
        // selected.
        intent.putExtra("courseids", 2);
        SwichTcActivity screen = start(SwichTcActivity.class, intent);
        RecyclerView packages = screen.findViewById(R.id.tc_recycle);
        RecyclerView details = screen.findViewById(R.id.recycle_tcxq);
        // The total is looked up inside the pay button's parent, not the whole screen, so it is
        // the tv_tcmoney shown next to btn_pay.
        TextView total = ((View) screen.findViewById(R.id.btn_pay).getParent()).findViewById(R.id.tv_tcmoney);
        // The details adapter is set only once the package answer has come; reading rows before
        // that would give an empty list.
        until(() -> details.getAdapter() != null);
        assertEquals(Arrays.asList("进阶课月卡", "进阶课年卡（含教材）"), rows(packages, R.id.tv_tcname));
        assertEquals("¥199.00", total.getText().toString());
        assertEquals(Arrays.asList("刘芳进阶课   30天"), rows(details, R.id.tv_name));
        // The first package needs no address, so the address block stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.lin_address).getVisibility());

        // The current adapter is kept so the wait below can tell when the details of the newly
        // chosen package have replaced it.
        RecyclerView.Adapter<?> first = details.getAdapter();
        click(row(packages, 1));
        until(() -> details.getAdapter() != first);
        assertEquals("进阶课年卡（含教材）", text(screen, R.id.tv_tcxx));
        assertEquals("¥1999.00", total.getText().toString());
        // the year package does not show days (show_days 2), unlike the first one
        assertEquals(Arrays.asList("刘芳进阶课", "王明实战直播"), rows(details, R.id.tv_name));
        // Choosing the second package makes the address block visible, and with it the address
        // becomes required.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_address).getVisibility());

        // Paying with the address fields still empty is refused with a toast.
        click(screen.findViewById(R.id.btn_pay));
        assertEquals("请填写下方必填信息", toast());

        ((EditText) screen.findViewById(R.id.edit_name)).setText("李雷");
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("13900090001");
        ((EditText) screen.findViewById(R.id.edit_xqaddress)).setText("科技路1号");
        // Tapping the region row opens an AlertDialog list that is walked one level at a time:
        // province, then city, then district.
        click(screen.findViewById(R.id.re_shq));
        ListView places = TestBackend.find(dialog(AlertDialog.class).getWindow().getDecorView(), ListView.class);
        for (String place : new String[]{"广东省", "广州市", "天河区"}) {
            int i = 0;
            // The search starts again at 0 for each level, because the same ListView is refilled
            // with the next level's places after each pick.
            while (!place.equals(places.getAdapter().getItem(i).toString())) {
                i++;
            }
            places.performItemClick(null, i, i);
            // Lets the dialog refill its list for the next level before the next search reads it.
            settle();
        }
        // The three picks are joined with commas on this screen, and the dialog is gone after the
        // last level.
        assertEquals("广东省,广州市,天河区", text(screen, R.id.tv_shq));
        assertTrue(dialog(AlertDialog.class) == null);

        click(screen.findViewById(R.id.btn_pay));
        // The next screen is started only after the backend answers the order, hence the wait
        // instead of a direct read.
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent pay = next(screen);
        assertEquals(DingdPayActivity.class.getName(), pay.getComponent().getClassName());
        // The course id given to the package screen is passed on unchanged.
        assertEquals(2, pay.getIntExtra("courseids", 0));
        DingdPayActivity order = start(DingdPayActivity.class, pay);
        // The order number fills in once the order details arrive, which marks the order screen as
        // loaded.
        until(() -> !text(order, R.id.tv_number).isEmpty());
        assertEquals("进阶课年卡（含教材）", text(order, R.id.tv_tcname));
        assertEquals("李雷  13900090001", text(order, R.id.tv_phonename));
        // The order screen separates the places with spaces, where the package screen used commas.
        assertEquals("广东省 广州市 天河区", text(order, R.id.tv_shqaddress));
        assertEquals("科技路1号", text(order, R.id.tv_infoaddress));
    }

    @Test
    public void packageLinkShowsThatPackageAndAnUnknownOneCloses() throws Exception {
        TestBackend.loginAs("13900090002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwichTcActivity.class);
        // Opened by package id instead of course id, the screen lists only that one package.
        intent.putExtra("packageids", 2);
        SwichTcActivity screen = start(SwichTcActivity.class, intent);
        RecyclerView packages = screen.findViewById(R.id.tc_recycle);
        until(() -> packages.getAdapter() != null);
        assertEquals(Arrays.asList("进阶课年卡（含教材）"), rows(packages, R.id.tv_tcname));

        // The same intent is reused; start() hands the screen a parcelled copy, so changing the
        // extra here does not touch the first screen.
        intent.putExtra("packageids", 99);
        SwichTcActivity none = start(SwichTcActivity.class, intent);
        // The screen finishes itself when the answer holds no package for the id.
        until(none::isFinishing);
        assertEquals("暂时没有相关套餐", toast());
    }
}
