/*
 * Follows one purchase through to the result screen and beyond. packages() opens the package
 * screen for course 2 and waits for its details. The test then rates the user and picks a coupon
 * that covers the whole price, so no payment activity is started. It checks the result screen and
 * shows that finishing it closes the whole chain of screens. Choosing the same package again meets
 * a bought dialog, and the paid order in the order list reopens the result screen, whose button
 * now starts the course screen.
 */
package com.lannorex.phoneapp.order;

import static com.lannorex.phoneapp.order.PayTest.price;
import static com.lannorex.phoneapp.order.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.util.CommonDialog;
import com.lannorex.phoneapp.view.DingdPayActivity;
import com.lannorex.phoneapp.view.LastxqActivity;
import com.lannorex.phoneapp.view.MydingdanActivity;
import com.lannorex.phoneapp.view.SwichTcActivity;
import com.lannorex.phoneapp.view.ZfsuccesActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ResultTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    static SwichTcActivity packages() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwichTcActivity.class);
        // Course 2 is the course that rate() rates in the test, so the pay screen loads with that
        // rating.
        intent.putExtra("courseids", 2);
        SwichTcActivity screen = start(SwichTcActivity.class, intent);
        until(() -> ((RecyclerView) screen.findViewById(R.id.recycle_tcxq)).getAdapter() != null);
        return screen;
    }

    @Test
    public void couponCoveringThePriceOpensTheResultAndThePackageIsBought() throws Exception {
        TestBackend.loginAs("13900090021");
        // Rating first lets the pay screen accept the pay tap without sending the user to the risk
        // steps.
        rate(2);
        SwichTcActivity choose = packages();
        // The first package is selected by default; it needs no address, so the tap goes straight
        // to making the order.
        click(choose.findViewById(R.id.btn_pay));
        until(() -> shadowOf(choose).peekNextStartedActivity() != null);
        DingdPayActivity pay = start(DingdPayActivity.class, next(choose));
        until(() -> text(pay, R.id.tv_yhq).endsWith("可用") && text(pay, R.id.tv_pji).equals("积极型"));
        RecyclerView usable = couponPopup(pay).findViewById(R.id.kyquanlist);
        // Row 1 of the usable coupons is the 199.00 one, so 199.00 minus 199.00 leaves 0.0 to pay.
        click(row(usable, 1));
        assertEquals("￥0.0", price(pay).getText().toString());
        click(pay.findViewById(R.id.btn_pay));
        until(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent free = next(pay);
        // nothing to pay: no Ping++, straight to the result
        assertEquals(ZfsuccesActivity.class.getName(), free.getComponent().getClassName());
        // Only the result screen was started; no payment activity is queued behind it.
        assertEquals(null, next(pay));
        ZfsuccesActivity result = start(ZfsuccesActivity.class, free);
        until(() -> !text(result, R.id.tv_tcxx).isEmpty());
        assertEquals("进阶课月卡", text(result, R.id.tv_tcxx));
        // A free order still reaches the result screen, showing 0.00 paid.
        assertEquals("¥0.00", text(result, R.id.tv_money));
        assertEquals(Arrays.asList("刘芳进阶课 30天"), rows(result.findViewById(R.id.recycle_xq), R.id.tv_name));
        click(result.findViewById(R.id.btn_gogk));
        // On a fresh purchase the result button finishes all three screens instead of opening the
        // course.
        assertTrue(result.isFinishing() && pay.isFinishing() && choose.isFinishing());

        // bought now: choosing the package again meets the order as bought
        SwichTcActivity again = packages();
        click(again.findViewById(R.id.btn_pay));
        // The dialog appears only after the backend answers that the package is already bought,
        // hence the wait.
        until(() -> dialog(CommonDialog.class) != null);
        CommonDialog bought = dialog(CommonDialog.class);
        assertEquals("购买成功是否返回？", text(bought, R.id.common_dialog_message));
        click(bought.findViewById(R.id.common_dialog_positive));
        // Its positive button only closes the package screen; nothing is started.
        assertTrue(again.isFinishing());
        assertEquals(null, next(again));

        // from my orders, a paid order's result goes on to watch the course
        MydingdanActivity orders = start(MydingdanActivity.class, new Intent());
        RecyclerView paid = orders.findViewById(R.id.recyorderlisttwo);
        until(() -> paid.getAdapter() != null);
        // Paid orders are listed under the second tab.
        click(orders.findViewById(R.id.lin_two));
        assertEquals(Arrays.asList("已付款"), rows(paid, R.id.tv_stats));
        click(row(paid, 0).findViewById(R.id.re_one));
        // Opened from the order list, the same result screen's button starts the course screen for
        // course 2 instead of closing screens.
        ZfsuccesActivity watch = start(ZfsuccesActivity.class, next(orders));
        click(watch.findViewById(R.id.btn_gogk));
        Intent course = next(watch);
        assertEquals(LastxqActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(2, course.getIntExtra("courseids", 0));
    }
}
