/*
 * Opens PayPlatForm directly with the extras a list passes and checks payment outcomes in the
 * backend store. setUp logs in the second seeded account before every test. A confirmed payment
 * closes the screen and stores status 2 with supportmethod 3. An order already at status 2 leaves
 * the screen open with the button clickable again. A WeChat payment started through WXPayUtils
 * comes back without changing the order.
 */
package com.elratro.module.order;

import android.content.Intent;

import com.elratro.host.Host;
import com.elratro.module.main.MainActivity;
import com.elratro.module.order.activity.PayPlatForm;
import com.elratro.wxapi.WXPayEntryActivity;
import com.elratro.wxapi.WXPayInfoBean;
import com.elratro.wxapi.WXPayUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying an order with PayPlatForm, as the supply-order list opens it for 李秋禾 (order 20240607001, ¥88.00,
 * waiting for payment), and the WeChat answer coming back to WXPayEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPlatFormTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(true, true, true);
        host.launch();
        host.waitFor(MainActivity.class);
        host.logIn("13900139000", "654321");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private PayPlatForm openPayment(String orderId, double total) throws Exception {
        // Started from whatever activity is on top. total_price is passed as a double, and ifList
        // and allOrderStatus are fixed at 1 and 4.
        host.top().startActivity(new Intent(host.top(), PayPlatForm.class).putExtra("orderId", orderId)
                .putExtra("total_price", total).putExtra("ifList", 1).putExtra("allOrderStatus", 4));
        return host.waitFor(PayPlatForm.class);
    }

    private JsonObject order(String orderId) {
        return host.backend.store.find("orders", "orderId", orderId);
    }

    @Test
    public void confirmingPaysTheOrderAndCloses() throws Exception {
        PayPlatForm pay = openPayment("20240607001", 88.0);
        // The button shows the total with two decimals, so 88.0 becomes "¥88.00".
        host.waitForText("确认支付¥88.00");
        host.tap("确认支付¥88.00");
        assertTrue(host.run(10000, pay::isFinishing));
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // The order moves from status 1, which the WeChat test shows unchanged, to paid status 2.
        assertEquals(2, Store.num(order("20240607001"), "status", 0));
        assertEquals("3", Store.str(order("20240607001"), "supportmethod"));
    }

    @Test
    public void anOrderThatNeedsNoPaymentStaysAsItWas() throws Exception {
        PayPlatForm pay = openPayment("20240605001", 118.8);
        host.tap("确认支付¥118.80");
        // Waits until the button is clickable again, which marks the end of the request. The extra
        // 500 ms lets any late finish show up before the check.
        assertTrue(host.run(10000, () -> pay.findViewById(Host.id("tv_confirm_pay")).isClickable()));
        host.run(500);
        assertTrue(!pay.isFinishing());
        assertEquals(2, Store.num(order("20240605001"), "status", 0));
    }

    @Test
    public void theWeChatAnswerComesBackUnpaidAndItsScreenCloses() throws Exception {
        // The WeChat package must be installed for wxPay to go ahead.
        host.install("com.tencent.mm");
        PayPlatForm pay = openPayment("20240607001", 88.0);
        // Only the prepay id and package value are filled in.
        WXPayInfoBean info = new WXPayInfoBean();
        info.setPrepayid("wx20240607001");
        info.setPackageValue("Sign=WXPay");
        new WXPayUtils(info, pay).wxPay();
        host.run(500);
        // the answer opened WXPayEntryActivity, which handed it to the stand-in and closed at once
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        // The payment screen is still on top and still open.
        assertEquals(pay, host.top());
        assertTrue(!pay.isFinishing());
        assertEquals(1, Store.num(order("20240607001"), "status", 0));
    }
}
