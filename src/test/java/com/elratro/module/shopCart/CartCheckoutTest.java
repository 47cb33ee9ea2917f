/*
 * Checks out the first station's cart block. setUp logs in and waits for that station on 购物车, and
 * the test then ticks every line, picks an address and submits through ShopCartAllPayOrder. It
 * checks the new order in the store, that the two cart lines are removed, and that the tab no
 * longer shows the station once it reloads.
 */
package com.elratro.module.shopCart;

import com.elratro.host.Host;
import com.elratro.module.common.address.AddressAllShopCartList;
import com.elratro.module.homePage.activity.ShopCartAllPayOrder;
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

/** 购物车's checkout of one station (朝阳惠民: 东北五常大米 ×1, 土鸡蛋 ×2) through ShopCartAllPayOrder. */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(true, true, true);
        host.launch();
        host.waitFor(MainActivity.class);
        host.logIn("13800138000", "123456");
        host.tap("购物车");
        host.waitForText("朝阳惠民服务站");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aStationsTickedLinesBecomeOneOrderAndLeaveTheCart() throws Exception {
        // is_chooseAll without a suffix belongs to the first station's block. One rice plus two
        // eggs makes the count 3.
        host.tapId("is_chooseAll");
        host.tap("结算(3)");
        host.waitFor(AddressAllShopCartList.class);
        host.waitForText("张大山");
        host.tap("张大山");
        // The address has to be chosen and then confirmed before the order screen opens.
        host.tapId("bt_add_address");
        host.waitFor(ShopCartAllPayOrder.class);
        host.waitForText("东北五常大米");
        assertNotNull(host.find("土鸡蛋"));
        assertNotNull(host.find("x2"));
        assertNotNull(host.find("张大山    13700137001"));
        assertNotNull(host.find("呼家楼北社区  3号楼1门302"));
        // 125.50 is the same total FragmentShopCartTest reads for this block with every line
        // ticked.
        assertNotNull(host.find("￥125.50"));

        host.tap("提交订单");
        host.waitFor(Order.class);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        JsonArray orders = host.backend.store.list("orders");
        // The new order is assumed to be the last one in the store's list.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(125.5, order.get("order_sumPrice").getAsDouble(), 0.001);
        assertEquals("张大山", Store.str(order, "userName"));
        assertEquals(2, order.getAsJsonArray("orderDetailList").size());
        assertNull(host.backend.store.find("carts", "id", "1"));
        assertNull(host.backend.store.find("carts", "id", "2"));

        host.back();
        host.waitFor(MainActivity.class);
        // the tab reloads the cart on its return
        assertTrue(host.run(10000, () -> host.find("朝阳惠民服务站") == null));
        // The other stations' lines stay in the cart.
        assertNotNull(host.find("东城安定门服务站"));
    }
}
