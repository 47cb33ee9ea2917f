/*
 * Buys 土鸡蛋 through the home page. openEggs walks from a service station to the egg category and on
 * to HomepageToHomeGoodsDetail, and logInAndOpenEggs logs in first. openSheet opens the
 * ExchangeShop sheet and waits until its address list has loaded. Tests then pick a category and
 * quantity, confirm, and check both the screen and the records in host.backend.store: the cart
 * line in carts, or the newest order in orders together with product 2's sale_num.
 */
package com.elratro.module.homePage;

import android.widget.TextView;

import com.elratro.host.Host;
import com.elratro.module.common.address.AddressList;
import com.elratro.module.homePage.activity.ExchangeShop;
import com.elratro.module.homePage.activity.HomePageRW;
import com.elratro.module.homePage.activity.HomepageToHomeGoodsDetail;
import com.elratro.module.homePage.activity.PayOrder;
import com.elratro.module.login.LoginAndRegister;
import com.elratro.module.main.MainActivity;
import com.elratro.module.manager.activity.Order;
import com.google.gson.JsonElement;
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
import static org.junit.Assert.assertTrue;

/** 土鸡蛋 of 朝阳惠民 into the cart and bought at once, with its quantity sheet (ExchangeShop) and PayOrder. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(true, true, true);
        host.launch();
        host.waitFor(MainActivity.class);
        // Every test starts by tapping this station, so setUp waits until it is shown.
        host.waitForText("朝阳惠民服务站");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void openEggs() throws Exception {
        host.tap("朝阳惠民服务站");
        host.waitFor(HomePageRW.class);
        host.waitForText("禽蛋");
        host.tap("禽蛋");
        host.waitFor(HomepageToHomeGoodsDetail.class);
        host.waitForText("土鸡蛋30枚/盒");
    }

    private void logInAndOpenEggs() throws Exception {
        // After logging in, 首页 is tapped so that openEggs finds the station it starts from.
        host.logIn("13800138000", "123456");
        host.tap("首页");
        openEggs();
    }

    private String text(String idName) {
        return ((TextView) host.findId(idName)).getText().toString();
    }

    /** The quantity sheet once its address list has come (its 确定 waits for it). */
    private void openSheet(String button) throws Exception {
        host.tap(button);
        // The sheet's addressList is then read through Host.field and polled up to the 10000 limit
        // until it is non-empty.
        ExchangeShop sheet = host.waitFor(ExchangeShop.class);
        // its 确定 goes by the addresses the sheet loads on opening
        assertTrue(host.run(10000, () -> !((java.util.List<?>) Host.field(sheet, "addressList")).isEmpty()));
    }

    private JsonObject cartLine(String productId, String cate) {
        // Scans every cart line for user 1 with this product and category, and returns the first
        // match, or null if none matches.
        for (JsonElement e : host.backend.store.list("carts")) {
            JsonObject line = e.getAsJsonObject();
            // Each equals is called on a non-null String, so a field that Store.str returns as
            // null simply fails to match.
            if ("1".equals(Store.str(line, "userId")) && productId.equals(Store.str(line, "productId"))
                    && cate.equals(Store.str(line, "cate"))) {
                return line;
            }
        }
        return null;
    }

    @Test
    public void addingToTheCartAsksALoggedOutUserToLogIn() throws Exception {
        openEggs();
        // While logged out, 加入购物车 leads to LoginAndRegister.
        host.tap("加入购物车");
        host.waitFor(LoginAndRegister.class);
    }

    @Test
    public void theChosenQuantityAndCategoryGoIntoTheCartAndItsBadge() throws Exception {
        logInAndOpenEggs();
        openSheet("加入购物车");
        assertEquals("库存：120", text("save_shop"));
        host.tap("60枚");
        // Starting from 1, two increments give 3.
        host.tapId("button_in");
        host.tapId("button_in");
        assertEquals("3", text("sum_shop"));
        host.tapId("confirm");
        host.waitForMessage("加入购物车成功");
        host.waitFor(HomepageToHomeGoodsDetail.class);
        assertEquals(3, Store.num(cartLine("2", "60枚"), "num", 0));
        // The badge updates after the sheet returns, so it is polled. It must read 6 while this
        // line holds 3.
        assertTrue(host.run(10000, () -> "6".equals(text("aftv_shop_cart_num"))));
    }

    @Test
    public void theQuantityNeverGoesBelowOne() throws Exception {
        logInAndOpenEggs();
        openSheet("加入购物车");
        // Decrementing from 1 shows 数量不能小于1 and leaves the quantity at 1.
        host.tapId("button_out");
        assertNotNull(host.find("数量不能小于1"));
        assertEquals("1", text("sum_shop"));
    }

    @Test
    public void buyingNowPlacesAnOrderOfPriceTimesQuantityAtTheChosenAddress() throws Exception {
        logInAndOpenEggs();
        openSheet("立即购买");
        // One increment gives quantity 2 of the 30枚 category, the one the order line is later
        // checked for.
        host.tapId("button_in");
        host.tapId("confirm");
        // 立即购买 goes through AddressList. Picking an entry and pressing bt_add_address carries it
        // into PayOrder.
        host.waitFor(AddressList.class);
        host.waitForText("张大山");
        host.tap("张大山");
        host.tapId("bt_add_address");
        host.waitFor(PayOrder.class);
        host.waitForText("x2");
        // 2 × 32.80
        assertEquals("65.60", text("tv_total_price"));
        assertEquals("张大山    13700137001", text("tv_name_mobile"));
        assertEquals("呼家楼北社区  3号楼1门302", text("tv_address"));
        // Reads sale_num before submitting, so the increase of exactly 2 can be checked
        // afterwards.
        int sold = Store.num(host.backend.store.find("products", "id", "2"), "sale_num", 0);

        host.tap("提交订单");
        host.waitFor(Order.class);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // The newest order is the last element of orders.
        JsonObject order = last(host.backend.store.list("orders"));
        assertEquals("1", Store.str(order, "userId"));
        assertEquals(65.6, order.get("order_sumPrice").getAsDouble(), 0.001);
        assertEquals("张大山", Store.str(order, "userName"));
        assertEquals(2, Store.num(order, "status", 0));
        JsonObject line = order.getAsJsonArray("orderDetailList").get(0).getAsJsonObject();
        assertEquals("30枚", Store.str(line, "category"));
        assertEquals(2, Store.num(line, "quantity", 0));
        assertEquals(sold + 2, Store.num(host.backend.store.find("products", "id", "2"), "sale_num", 0));
        // The Order screen sums the order as 2 items at 65.60.
        host.waitForText("共2件商品 实付款:￥65.60");
    }

    private static JsonObject last(com.google.gson.JsonArray list) {
        // Returns the last element. An empty array makes the index -1 and throws.
        return list.get(list.size() - 1).getAsJsonObject();
    }
}
