package com.lannorex.phoneapp.order;

import static com.lannorex.phoneapp.order.Ui.call;
import static org.junit.Assert.assertEquals;

import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.bean.BeanMakePay;
import com.lannorex.phoneapp.bean.BeanOrderInfo;
import com.lannorex.phoneapp.bean.BeanOrderList;
import com.lannorex.phoneapp.bean.BeanOrderPay;
import com.lannorex.phoneapp.bean.BeanSavered;
import com.lannorex.phoneapp.bean.BeanYhqList;
import com.lannorex.phoneapp.util.SpUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** What the order endpoints refuse, and what a cancel gives back, asked through the app's model. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    static List<String> coupons(int packageId) throws InterruptedException {
        List<String> names = new ArrayList<>();
        for (BeanYhqList.DataBean c : ((BeanYhqList) call(65, packageId)).getData()) {
            names.add(c.getCoupon_name());
        }
        return names;
    }

    @Test
    public void refusalsAndCancelGivesTheCouponBack() throws Exception {
        SpUtil.remove("token");
        BeanMakePay noAddress = (BeanMakePay) call(28, 2, 2, "韩梅", "", "", "", "", "");
        assertEquals(10003, noAddress.getCode());

        TestBackend.loginAs("13900090041");
        noAddress = (BeanMakePay) call(28, 2, 2, "韩梅", "", "", "", "", "");
        assertEquals("请填写收货信息", noAddress.getMsg());
        int order = ((BeanMakePay) call(28, 1, 1, "", "", "", "", "", "")).getData().getOrder_id();
        List<BeanYhqList.DataBean> mine = ((BeanYhqList) call(65, 0)).getData();
        int newcomer = mine.get(0).getId();
        int yearOnly = mine.get(1).getId();

        assertEquals("优惠券不可用", ((BeanOrderPay) call(27, order, "alipay", "", yearOnly)).getMsg());
        assertEquals("不支持的支付方式", ((BeanOrderPay) call(27, order, "card", "", 0)).getMsg());
        assertEquals(10001, ((BeanOrderPay) call(27, order, "alipay", "", newcomer)).getCode());
        assertEquals("[月卡体验券]", coupons(1).toString());
        int other = ((BeanMakePay) call(28, 1, 1, "", "", "", "", "", "")).getData().getOrder_id();
        assertEquals("优惠券不可用", ((BeanOrderPay) call(27, other, "alipay", "", newcomer)).getMsg());

        assertEquals(10000, ((BeanSavered) call(67, order)).getCode());
        assertEquals("[新人立减券, 月卡体验券]", coupons(1).toString());
        assertEquals("订单已取消，不能取消", ((BeanSavered) call(67, order)).getMsg());
        assertEquals("订单已取消，不能支付", ((BeanOrderPay) call(27, order, "alipay", "", 0)).getMsg());
        assertEquals(1, ((BeanOrderList) call(49, 100, 1, 3)).getData().getData().size());

        TestBackend.loginAs("13900090042");
        assertEquals("订单不存在", ((BeanOrderInfo) call(38, other)).getMsg());
        assertEquals("订单不存在", ((BeanSavered) call(67, other)).getMsg());
    }
}
