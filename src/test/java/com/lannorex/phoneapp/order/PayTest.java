/*
 * Exercises the order payment screen. orderScreen() makes an order through the presenter and opens
 * DingdPayActivity on it as the package screen would, waiting until both the order number and the
 * rating text are shown. The tests cover an unrated user who is sent to the rating screen, a rated
 * user who applies a coupon and pays through the Ping++ payment activity twice, an order that
 * belongs to another account, and the two dialling dialogs. PingppTestHook.answer sets what the
 * payment activity reports, and unpaidAgain() resets it after every test.
 */
package com.lannorex.phoneapp.order;

import static com.lannorex.phoneapp.order.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.frame.configs.ApiConfig;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.bean.BeanMakePay;
import com.lannorex.phoneapp.util.CommonDialog;
import com.lannorex.phoneapp.view.DingdPayActivity;
import com.lannorex.phoneapp.view.PingCeActivity;
import com.lannorex.phoneapp.view.ZfsuccesActivity;
import com.pingplusplus.android.PingppTestHook;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PayTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @After
    public void unpaidAgain() {
        // Resets the answer, so the next payment activity reports cancel again, which the coupon
        // test relies on before it sets success.
        PingppTestHook.answer(null);
    }

    /** Makes an order of the package through the model and opens its payment screen as the package screen does. */
    static DingdPayActivity orderScreen(int packageId, int courseId) throws Exception {
        // The order is made for the given package with all address fields empty; the second
        // argument is 1 on every call here.
        BeanMakePay made = (BeanMakePay) call(ApiConfig.POST_MAKEPAY, packageId, 1, "", "", "", "", "", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DingdPayActivity.class);
        intent.putExtra("orderid", made.getData().getOrder_id());
        intent.putExtra("courseids", courseId);
        DingdPayActivity screen = start(DingdPayActivity.class, intent);
        // Both texts are waited for, because the tests read either of them right after this
        // returns.
        until(() -> !text(screen, R.id.tv_number).isEmpty() && !text(screen, R.id.tv_pji).isEmpty());
        return screen;
    }

    static TextView price(Activity screen) {
        // The price is the tv_price found in the pay button's parent.
        return ((View) screen.findViewById(R.id.btn_pay).getParent()).findViewById(R.id.tv_price);
    }

    @Test
    public void unratedUserIsSentToTheRiskSteps() throws Exception {
        TestBackend.loginAs("13900090011");
        DingdPayActivity screen = orderScreen(1, 2);
        // An unrated user gets a prompt dialog as soon as the screen loads; it is dismissed so
        // that the taps reach the screen.
        assertEquals("未评级", text(screen, R.id.tv_pji));
        CommonDialog asked = dialog(CommonDialog.class);
        assertEquals("未评级，请先评级", ((TextView) asked.findViewById(R.id.common_dialog_message)).getText().toString());
        asked.dismiss();

        click(screen.findViewById(R.id.btn_pay));
        assertEquals("请先评级并同意购买协议", toast());
        // Without a rating the pay tap only shows a toast, and no activity is started.
        assertEquals(null, next(screen));

        // The rating row starts the risk screen with the package name, its price without a
        // currency sign, and the course id.
        click(screen.findViewById(R.id.re_pji));
        Intent risk = next(screen);
        assertEquals(PingCeActivity.class.getName(), risk.getComponent().getClassName());
        assertEquals("进阶课月卡", risk.getStringExtra("package_name"));
        assertEquals("199.00", risk.getStringExtra("tcprice"));
        assertEquals(2, risk.getIntExtra("courseids", 0));
    }

    @Test
    public void ratedUserPaysWithCouponAndPingppAnswersUnpaid() throws Exception {
        TestBackend.loginAs("13900090012");
        // rate() signs and submits a score on the backend before the screen opens, so the screen
        // loads with the user already rated.
        rate(2);
        DingdPayActivity screen = orderScreen(1, 2);
        RecyclerView payTypes = screen.findViewById(R.id.recycler_paytype);
        // Waits for the pay types and for the coupon row to show how many coupons are usable.
        until(() -> payTypes.getAdapter() != null && text(screen, R.id.tv_yhq).endsWith("可用"));
        assertEquals("积极型", text(screen, R.id.tv_pji));
        assertEquals("进阶课月卡", text(screen, R.id.tv_tcname));
        assertEquals("待付款", text(screen, R.id.tv_zt));
        assertEquals("￥199.00", price(screen).getText().toString());
        assertEquals(Arrays.asList("刘芳进阶课 30天"), rows(screen.findViewById(R.id.recycler_tcxq), R.id.tv_name));
        assertEquals(Arrays.asList("支付宝支付", "微信支付"), rows(payTypes, R.id.tv_payname));
        assertEquals(View.GONE, screen.findViewById(R.id.lin_address).getVisibility());
        // Two of the user's three coupons can be used on this order.
        assertEquals("2张可用", text(screen, R.id.tv_yhq));

        View popup = couponPopup(screen);
        assertEquals("可用(2)", ((TextView) popup.findViewById(R.id.tv_ke)).getText().toString());
        assertEquals("全部优惠券(3)", ((TextView) popup.findViewById(R.id.tv_all)).getText().toString());
        RecyclerView usable = popup.findViewById(R.id.kyquanlist);
        assertEquals(Arrays.asList("新人立减券", "月卡体验券"), rows(usable, R.id.tv_quanname));
        assertEquals("过期时间：2099-12-31 23:59:59", rows(usable, R.id.quan_endtime).get(0));
        // Picking the 30.00 coupon takes 199.00 down to 169.0; here the price is printed as a
        // plain double, unlike the two-decimal price shown after the order is fetched again.
        click(row(usable, 0));
        assertEquals("-￥30.00", text(screen, R.id.tv_yhq));
        assertEquals("￥169.0", price(screen).getText().toString());

        // the agreement, ticked with the rating, can be unticked: then nothing is paid
        click(screen.findViewById(R.id.lin_xieyi));
        click(screen.findViewById(R.id.btn_pay));
        assertEquals("请先评级并同意购买协议", toast());
        assertEquals(null, next(screen));
        click(screen.findViewById(R.id.lin_xieyi));
        click(screen.findViewById(R.id.btn_pay));
        JSONObject charge = pingpp(screen, "cancel");
        // The charge amount is in the currency's smallest unit: 169.00 becomes 16900.
        assertEquals(16900, charge.getLong("amount"));
        assertEquals("alipay", charge.getString("channel"));
        // The charge is tied to the order number shown on the screen.
        assertEquals(text(screen, R.id.tv_number), charge.getString("order_no"));
        // unpaid: the order is fetched again, now with its coupon bound
        until(() -> text(screen, R.id.tv_yhq).startsWith("已减"));
        assertEquals("已减￥30.00", text(screen, R.id.tv_yhq));
        assertEquals("￥169.00", price(screen).getText().toString());
        assertEquals("待付款", text(screen, R.id.tv_zt));
        // Once the coupon is bound to the order, the coupon row can no longer be tapped.
        assertFalse(screen.findViewById(R.id.re_yhq).isEnabled());

        // only a test may make the stand-in answer paid: the app then opens the result
        PingppTestHook.answer("success");
        // Row 1 selects the second pay type, which the charge carries as channel wx.
        click(row(payTypes, 1));
        click(screen.findViewById(R.id.btn_pay));
        assertEquals("wx", pingpp(screen, "success").getString("channel"));
        Intent result = next(screen);
        assertEquals(ZfsuccesActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("ispayye", 0));
    }

    @Test
    public void anOrderOfAnotherAccountEndsTheLoadingAndItsCouponRowWaits() throws Exception {
        TestBackend.loginAs("13900090014");
        // The order is made by one account; a second account then logs in and opens it by id.
        int order = ((BeanMakePay) call(ApiConfig.POST_MAKEPAY, 1, 1, "", "", "", "", "", "")).getData().getOrder_id();
        TestBackend.loginAs("13900090015");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DingdPayActivity.class);
        intent.putExtra("orderid", order);
        intent.putExtra("courseids", 2);
        DingdPayActivity screen = start(DingdPayActivity.class, intent);
        TestBackend.settle();
        // The backend refuses the order to this account; the screen shows the message and still
        // closes its loading dialog.
        assertEquals("订单不存在", toast());
        assertFalse(loading(screen));
        // no usable coupons were asked for: the coupon row opens nothing (and does not fail)
        click(screen.findViewById(R.id.re_yhq));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void serviceAndComplaintLinesDial() throws Exception {
        TestBackend.loginAs("13900090013");
        DingdPayActivity screen = orderScreen(1, 2);
        // The rating prompt of this unrated account is dismissed before the buttons are tapped.
        dialog(CommonDialog.class).dismiss();
        int[] buttons = {R.id.btn_kefu, R.id.btn_tousu};
        String[] phones = {"tel:400-800-0001", "tel:400-800-0002"};
        // Each button opens a dialog of lines; tapping its first row starts ACTION_DIAL, which
        // only fills in the dialler, with that button's own number.
        for (int i = 0; i < 2; i++) {
            click(screen.findViewById(buttons[i]));
            AlertDialog lines = dialog(AlertDialog.class);
            click(lines.findViewById(R.id.tv_one));
            Intent dial = next(screen);
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals(phones[i], dial.getDataString());
            lines.dismiss();
        }
    }
}
