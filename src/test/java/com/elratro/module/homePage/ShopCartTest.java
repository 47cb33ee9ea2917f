/*
 * Checks the station cart screen opened from a product's detail, against the backend's carts and
 * orders. setUp logs in, walks to the egg product's detail, opens the cart and waits for both its
 * pay count and its addresses before handing the list to the tests. Totals are checked on screen,
 * while count changes and deletes are confirmed by polling the store through serverNum. Row 0 is
 * the rice line (cart id 1) and row 1 the eggs line (cart id 2), as the totals below work out.
 */
package com.elratro.module.homePage;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elratro.host.Host;
import com.elratro.module.common.address.AddressList;
import com.elratro.module.homePage.activity.HomePageRW;
import com.elratro.module.homePage.activity.HomepageToHomeGoodsDetail;
import com.elratro.module.homePage.activity.ShopCart;
import com.elratro.module.homePage.activity.ShopCartPayOrder;
import com.elratro.module.main.MainActivity;
import com.elratro.module.manager.activity.Order;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The cart of 朝阳惠民 opened from a product's detail (ShopCart): 东北五常大米 5kg ×1 (59.90) and 土鸡蛋 30枚 ×2
 * (32.80), all ticked on opening; its counts, deleting and checking out to ShopCartPayOrder.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCartTest {
    private Host host;
    /**
     * The cart's RecyclerView, found once in setUp after the screen has loaded.
     */
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        host = new Host(true, true, true);
        host.launch();
        host.waitFor(MainActivity.class);
        host.logIn("13800138000", "123456");
        host.tap("首页");
        host.waitForText("朝阳惠民服务站");
        host.tap("朝阳惠民服务站");
        host.waitFor(HomePageRW.class);
        host.waitForText("禽蛋");
        host.tap("禽蛋");
        host.waitFor(HomepageToHomeGoodsDetail.class);
        host.waitForText("土鸡蛋30枚/盒");
        host.tapId("tv_shop_cart");
        ShopCart cart = host.waitFor(ShopCart.class);
        // 结算(3) counts pieces, not lines: 1 rice plus 2 egg boxes.
        host.waitForText("结算(3)");
        // 结算 goes by the addresses the screen loads on opening
        assertTrue(host.run(10000, () -> !((java.util.List<?>) Host.field(cart, "addressList")).isEmpty()));
        list = (RecyclerView) host.findId("swipe_target");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private String text(String idName) {
        return ((TextView) host.findId(idName)).getText().toString();
    }

    /**
     * Indexes laid-out children, so a row must be on screen to be found.
     */
    private View row(int line) {
        return list.getChildAt(line);
    }

    /**
     * Returns the backend's count for a cart line, or 0 once the line is deleted.
     */
    private int serverNum(String cartId) {
        JsonObject line = host.backend.store.find("carts", "id", cartId);
        return line == null ? 0 : Store.num(line, "num", 0);
    }

    @Test
    public void ticksAndSelectAllMakeTheTotal() throws Exception {
        assertEquals(2, list.getAdapter().getItemCount());
        // 59.90 + 2 × 32.80 = 125.50.
        assertEquals("125.50", text("tv_total_price"));
        host.click(row(0).findViewById(Host.id("ll_select_area")));
        // Unticking row 0 drops the rice: 125.50 − 59.90 = 65.60, and the count falls to 2.
        assertEquals("65.60", text("tv_total_price"));
        assertEquals("结算(2)", text("bt_pay"));
        // The first select-all ticks everything again; the second clears all ticks, leaving 0.00.
        host.click(host.findId("ll_choosedAll"));
        assertEquals("125.50", text("tv_total_price"));
        host.click(host.findId("ll_choosedAll"));
        assertEquals("0.00", text("tv_total_price"));
        host.tap("结算(0)");
        // With nothing ticked, checking out asks for a selection.
        assertNotNull(host.find("请选择商品"));
    }

    @Test
    public void plusMinusAndATypedCountChangeTheLine() throws Exception {
        host.click(row(0).findViewById(Host.id("button_in")));
        // Plus on the rice is sent to the backend and polled until the store holds 2; the total
        // then becomes 2 × 59.90 + 65.60 = 185.40.
        assertTrue(host.run(10000, () -> serverNum("1") == 2));
        assertEquals("185.40", text("tv_total_price"));
        host.click(row(1).findViewById(Host.id("button_out")));
        assertTrue(host.run(10000, () -> serverNum("2") == 1));
        host.click(row(1).findViewById(Host.id("button_out")));
        // At a count of 1, minus is refused with a toast.
        assertEquals("数量不能小于1", ShadowToast.getTextOfLatestToast());

        EditText count = (EditText) row(1).findViewById(Host.id("tv_count"));
        host.click(count);
        count.setText("4");
        // The typed count is sent on ENTER; 1 rice + 4 eggs gives 结算(5)?
        count.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(host.run(10000, () -> serverNum("2") == 4));
        assertEquals("结算(6)", text("bt_pay"));
    }

    @Test
    public void editModeDeletesTheTickedLines() throws Exception {
        host.tap("编辑");
        // Edit mode turns the pay button into 删除.
        assertEquals("删除", text("bt_pay"));
        assertNotNull(host.find("完成"));
        // Both lines stay ticked on entering edit mode, so tapping row 1 unticks the eggs and only
        // the rice line, cart id 1, is deleted.
        host.click(row(1).findViewById(Host.id("ll_select_area")));
        host.tap("删除");
        assertTrue(host.run(10000, () -> list.getAdapter().getItemCount() == 1));
        assertNull(host.backend.store.find("carts", "id", "1"));
        // The unticked eggs line keeps its count of 2 in the store.
        assertEquals(2, serverNum("2"));
    }

    @Test
    public void aDeleteLeavesTheRemainingLineUnticked() throws Exception {
        host.tap("编辑");
        host.click(row(1).findViewById(Host.id("ll_select_area")));
        host.tap("删除");
        assertTrue(host.run(10000, () -> list.getAdapter().getItemCount() == 1));
        // The remaining eggs line comes back unticked after the delete, so the total is 0.00 and a
        // second 删除 asks for a selection.
        assertEquals("0.00", text("tv_total_price"));
        host.tap("删除");
        assertNotNull(host.find("请选择商品"));
        assertEquals(2, serverNum("2"));
    }

    @Test
    public void aClearedCountAndEnterAsksForOneAtLeast() throws Exception {
        EditText count = (EditText) row(1).findViewById(Host.id("tv_count"));
        host.click(count);
        count.setText("");
        host.enter();
        assertEquals("数量不能小于1", ShadowToast.getTextOfLatestToast());
        // The empty count is refused locally, and the store still holds 2 eggs.
        assertEquals(2, serverNum("2"));
    }

    @Test
    public void checkingOutOrdersTheTickedLinesAndEmptiesTheCart() throws Exception {
        host.tap("结算(3)");
        host.waitFor(AddressList.class);
        host.waitForText("张小满");
        host.tap("张小满");
        host.tapId("bt_add_address");
        host.waitFor(ShopCartPayOrder.class);
        host.waitForText("东北五常大米");
        assertNotNull(host.find("土鸡蛋"));
        // The pay screen lists both lines, the eggs with their 30枚 option, and the ticked total.
        assertNotNull(host.find("种类:30枚"));
        assertNotNull(host.find("￥125.50"));
        host.tap("提交订单");
        host.waitFor(Order.class);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        JsonArray orders = host.backend.store.list("orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        // The stored order holds the ticked total, one detail per cart line, and the station's
        // manager id, 1.
        assertEquals(125.5, order.get("order_sumPrice").getAsDouble(), 0.001);
        assertEquals(2, order.getAsJsonArray("orderDetailList").size());
        assertEquals("1", Store.str(order, "sermanagerId"));
        assertNull(host.backend.store.find("carts", "id", "1"));
        // Checking out removes both ordered lines from the cart.
        assertNull(host.backend.store.find("carts", "id", "2"));
    }
}
