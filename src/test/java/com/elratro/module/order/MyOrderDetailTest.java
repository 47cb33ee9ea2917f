/*
 * Checks the order detail screens by opening them from the order list or by starting them with an
 * "id=" extra, then reading their views and the backend store. A group-buy order is checked for
 * its countdown, member strip, payment lines, service call and invite share. Other orders are
 * checked for which bottom buttons show and what each button writes to the store. The act helper
 * opens a detail, confirms its dialog and waits to land on MainActivity before reading the changed
 * field.
 */
package com.elratro.module.order;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elratro.common.base.Constants;
import com.elratro.common.widgets.view.HorizontalListView;
import com.elratro.host.Host;
import com.elratro.module.main.MainActivity;
import com.elratro.module.manager.activity.Order;
import com.elratro.module.order.activity.MyOrderDetail;
import com.elratro.module.order.activity.ShopToOrderDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An order's detail (MyOrderDetail, and ShopToOrderDetail that the host opens): what it shows and the buttons of each status. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderDetailTest {
    /**
     * Activity class name as a string, the form host.start takes.
     */
    private static final String DETAIL = "com.elratro.module.order.activity.MyOrderDetail";
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(true, true, true);
        host.launch();
        host.waitFor(MainActivity.class);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aGroupOrderShowsItsMembersInvitesAndCallsTheService() throws Exception {
        host.logIn("13800138000", "123456");
        host.tapId("rb_wait_payment");
        host.waitFor(Order.class);
        host.waitForText("东北五常大米");
        host.tap("东北五常大米");
        host.waitFor(MyOrderDetail.class);
        host.waitForText("订单生成，待成团");
        // The group line is split across two views: this text, then the countdown view that
        // continues it with "人，剩余…".
        assertNotNull(host.find("拼团中，还差1"));
        host.run(2000);
        // The countdown starts just under a day. After two seconds of running, the prefix
        // "23:59:5" matches any remaining time from 23:59:50 to 23:59:59.
        assertTrue(((TextView) host.findId("tv_count_down")).getText().toString().startsWith("人，剩余23:59:5"));
        // The member strip holds two entries for this group.
        assertEquals(2, ((HorizontalListView) host.findId("hlv_list_view")).getAdapter().getCount());
        assertNotNull(host.find("北京市朝阳区朝阳门外大街20号院3号楼501"));
        assertEquals("￥59.90", ((TextView) host.findId("tv_pay_total")).getText().toString());
        assertEquals("支付方式：支付宝支付", ((TextView) host.findId("tv_pay_style")).getText().toString());
        assertEquals(View.GONE, host.findId("tv_center").getVisibility());

        // The permission is granted before tapping, so confirming the dialog starts the
        // ACTION_CALL intent read below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        host.tapId("rl_kefu");
        host.waitForText("010-65880001");
        host.tap("确定");
        // Reads the next intent started from the current top activity.
        Intent call = shadowOf(host.top()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-65880001", call.getDataString());

        // The invite hands the group link to WeChat; once shared, the detail closes.
        host.install("com.tencent.mm");
        host.tap("立即邀请");
        host.waitForMessage("邀请成功");
        Intent sent = shadowOf(host.top()).getNextStartedActivity();
        // The shared text ends with the share prefix, then group id G1001 and "&productId=1".
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(Constants.FIND_PRODUCT_SHARE + "G1001&productId=1"));
        // Once the share succeeds, the detail closes and the Order list is on top again.
        host.waitFor(Order.class);
    }

    @Test
    public void eachStatusShowsItsButtonsAndEachButtonChangesTheOrder() throws Exception {
        host.logIn("13800138000", "123456");
        // None of these four orders shows bottom buttons. The order id is the failure message, and
        // back() closes each detail before the next one opens.
        for (String hidden : new String[]{"20240603001", "20240604002", "20240604003", "20240602001"}) {
            open(hidden);
            assertEquals(hidden, View.GONE, host.findId("layout_bottom").getVisibility());
            host.back();
        }
        // Refund moves the order to status 7, and confirming receipt moves it to status 4.
        act("20240603002", "申请退款", "您确定要申请退款吗？", "status", "7");
        act("20240604001", "确认收货", "您确定要确认收货吗?", "status", "4");
        // Confirming receipt also writes a finishTime, which is checked only for its leading "20".
        assertTrue(order("20240604001", "finishTime").startsWith("20"));
        // Deleting only flags the order with userDeleted=true, and two separate orders are
        // checked.
        act("20240521001", "删除订单", "您确定要删除订单吗?", "userDeleted", "true");
        act("20240522001", "删除订单", "您确定要删除订单吗?", "userDeleted", "true");
    }

    @Test
    public void cashOnDeliveryAsksToCancel() throws Exception {
        host.logIn("13900139000", "654321");
        // For this second account's cash-on-delivery order, the button asks to cancel and sets
        // status 6.
        act("20240606001", "申请取消", "您确定要申请取消吗？", "status", "6");
    }

    @Test
    public void theShopOrderDetailShowsAndConfirmsTheSameOrder() throws Exception {
        host.logIn("13800138000", "123456");
        // ShopToOrderDetail takes the same "id=" extra as MyOrderDetail.
        host.start("com.elratro.module.order.activity.ShopToOrderDetail", "id=20240604001");
        host.waitFor(ShopToOrderDetail.class);
        host.waitForText("卖家已发货");
        assertNotNull(host.find("还剩9天自动确认"));
        assertNotNull(host.find("赣南脐橙"));
        host.tap("确认收货");
        host.tap("确定");
        host.waitFor(MainActivity.class);
        // Confirming here gives the same status 4 as confirming through MyOrderDetail.
        assertEquals("4", order("20240604001", "status"));
    }

    private void open(String orderId) throws Exception {
        host.start(DETAIL, "id=" + orderId);
        host.waitFor(MyOrderDetail.class);
        // Waiting for the order number makes sure this order's data has loaded, not just the
        // activity.
        host.waitForText("订单编号：" + orderId);
    }

    /** Opens the order's detail, taps the button, agrees, and checks the screen closes with the order changed. */
    private void act(String orderId, String button, String question, String field, String value) throws Exception {
        open(orderId);
        assertEquals(View.VISIBLE, host.findId("layout_bottom").getVisibility());
        host.tap(button);
        host.waitForText(question);
        host.tap("确定");
        host.waitFor(MainActivity.class);
        // The order id is the failure message. The field is read as a string, so the boolean true
        // compares as "true".
        assertEquals(orderId, value, order(orderId, field));
    }

    private String order(String id, String field) {
        return host.backend.store.find("orders", "orderId", id).get(field).getAsString();
    }
}
