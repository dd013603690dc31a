/*
 * Checks the order list screen and the coupon list against the test backend. Orders are made
 * directly through the app's presenter and model with call(); MydingdanActivity is then started
 * and its tabs are driven, so pending orders are expanded, opened for payment or cancelled. A
 * cancelled order is looked for under the third tab of a freshly started screen. One test plants a
 * token the backend does not accept to show that the loading dialog still closes, and another
 * reads the rows of MyYhqActivity.
 */
package com.lannorex.phoneapp.order;

import static com.lannorex.phoneapp.order.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.frame.configs.ApiConfig;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.bean.BeanMakePay;
import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.view.DingdPayActivity;
import com.lannorex.phoneapp.view.MyYhqActivity;
import com.lannorex.phoneapp.view.MydingdanActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyOrdersTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void pendingOrdersArePaidOrCancelledAndCancelledMovesTab() throws Exception {
        TestBackend.loginAs("13900090031");
        // Package 1 is ordered with every address field empty; its order id is kept to check the
        // pay intent later.
        int month = ((BeanMakePay) call(ApiConfig.POST_MAKEPAY, 1, 1, "", "", "", "", "", "")).getData().getOrder_id();
        // Package 2 needs an address, so this order carries a name, a phone, a province, city and
        // district, and a street line.
        call(ApiConfig.POST_MAKEPAY, 2, 2, "韩梅", "13900090031", "北京市", "北京市", "海淀区", "中关村1号");
        MydingdanActivity orders = start(MydingdanActivity.class, new Intent());
        RecyclerView pending = orders.findViewById(R.id.recyorderlist);
        // Waits until both orders are listed; the order made last is listed first.
        until(() -> pending.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("进阶课年卡（含教材）", "进阶课月卡"), rows(pending, R.id.tv_title));
        assertEquals(Arrays.asList("1999.00", "199.00"), rows(pending, R.id.tv_price));
        assertEquals(Arrays.asList("待付款", "待付款"), rows(pending, R.id.tv_stats));
        // each order opens its own details
        click(row(pending, 0).findViewById(R.id.re_three));
        // Both rows are expanded one after the other, and opening the second does not close the
        // first.
        click(row(pending, 1).findViewById(R.id.re_three));
        assertEquals(View.VISIBLE, row(pending, 0).findViewById(R.id.recyxq).getVisibility());
        assertEquals(View.VISIBLE, row(pending, 1).findViewById(R.id.recyxq).getVisibility());

        // Row 1 is the month order made first; its pay row starts the payment screen with that
        // order's id and course 2.
        click(row(pending, 1).findViewById(R.id.re_one));
        Intent pay = next(orders);
        assertEquals(DingdPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(month, pay.getIntExtra("orderid", 0));
        assertEquals(2, pay.getIntExtra("courseids", 0));

        // Cancelling shrinks the pending list to one row and shows a toast.
        click(row(pending, 1).findViewById(R.id.btn_qudingdan));
        until(() -> pending.getAdapter().getItemCount() == 1);
        assertEquals("取消成功", toast());
        assertEquals(Arrays.asList("进阶课年卡（含教材）"), rows(pending, R.id.tv_title));

        // A new screen is started so the cancelled tab is loaded fresh from the backend.
        MydingdanActivity again = start(MydingdanActivity.class, new Intent());
        RecyclerView cancelled = again.findViewById(R.id.recyorderlistthree);
        until(() -> cancelled.getAdapter() != null);
        // The cancelled list stays hidden until its tab is tapped.
        click(again.findViewById(R.id.lin_three));
        assertEquals(View.VISIBLE, cancelled.getVisibility());
        assertEquals(Arrays.asList("进阶课月卡"), rows(cancelled, R.id.tv_title));
        assertEquals(Arrays.asList("已取消"), rows(cancelled, R.id.tv_stats));

        // the last one cancelled, the first tab shows no order
        RecyclerView left = again.findViewById(R.id.recyorderlist);
        // The last pending order is cancelled the same way; tapping the first tab again must show
        // an empty list, not the stale row.
        until(() -> left.getAdapter().getItemCount() == 1);
        click(again.findViewById(R.id.lin_one));
        click(row(left, 0).findViewById(R.id.btn_qudingdan));
        TestBackend.settle();
        click(again.findViewById(R.id.lin_one));
        assertEquals(0, left.getAdapter().getItemCount());
    }

    @Test
    public void ordersOfAnEndedSessionEndTheLoading() throws Exception {
        TestBackend.loginAs("13900090033");
        // A token the backend does not accept makes the order request fail; the loading dialog
        // must still be dismissed afterwards.
        SpUtil.put("token", "ended");
        MydingdanActivity orders = start(MydingdanActivity.class, new Intent());
        TestBackend.settle();
        assertFalse(loading(orders));
    }

    @Test
    public void myCouponsShowAmountLimitsAndName() throws Exception {
        TestBackend.loginAs("13900090032");
        MyYhqActivity coupons = start(MyYhqActivity.class, new Intent());
        RecyclerView list = coupons.findViewById(R.id.yhq_list);
        until(() -> list.getAdapter() != null);
        // Each coupon row shows the coupon's name, the minimum spend it needs and the amount it
        // takes off.
        assertEquals(Arrays.asList("新人立减券", "年卡专享券", "月卡体验券"), rows(list, R.id.tv_quanname));
        assertEquals(Arrays.asList("满100元可用", "满1000元可用", "满199元可用"), rows(list, R.id.tv_content));
        assertEquals(Arrays.asList("¥30.00", "¥500.00", "¥199.00"), rows(list, R.id.tv_price));
    }
}
