/*
 * Checks group buying from a station's group product detail, through the GroupHalfSize sheet, the
 * address list and GroupPayOrder, down to the order records in the backend store. setUp logs in
 * and opens the group product's detail before every test. openSheet opens the sheet and waits
 * until its addresses load. pickAddressAndOrder completes an order and returns the newest stored
 * order. After an order, a test goes back to the detail, polls the product bean the detail fetched
 * again, read by reflection, and then checks that a second open or join is refused.
 */
package com.elratro.module.homePage;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elratro.host.Host;
import com.elratro.module.common.address.AddressList;
import com.elratro.module.homePage.activity.GroupHalfSize;
import com.elratro.module.homePage.activity.GroupPayOrder;
import com.elratro.module.homePage.activity.HomePageRW;
import com.elratro.module.homePage.activity.HomepageToHomeGoodsDetail;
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
import static org.junit.Assert.assertTrue;

/**
 * Group buying of 农家土蜂蜜 (3 a group, 3 left), the storefront's group product: opening a group, joining
 * 王春燕's group G1003 by its number, and the rules the detail and GroupHalfSize check.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {
    private Host host;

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
        // The group entry is polled because it shows only after the storefront loads.
        assertTrue(host.run(10000, () -> host.findId("iv_button").getVisibility() == View.VISIBLE));
        host.tapId("iv_button");
        host.waitFor(HomepageToHomeGoodsDetail.class);
        host.waitForText("农家土蜂蜜500g/瓶");
        // The group size label confirms the group mode has rendered before any button is tapped.
        host.waitForText("3人团");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private String text(String idName) {
        return ((TextView) host.findId(idName)).getText().toString();
    }

    private GroupHalfSize openSheet(String button) throws Exception {
        host.tap(button);
        GroupHalfSize sheet = host.waitFor(GroupHalfSize.class);
        // its 确定 goes by the addresses the sheet loads on opening
        assertTrue(host.run(10000, () -> !((java.util.List<?>) Host.field(sheet, "addressList")).isEmpty()));
        return sheet;
    }

    /** Picks 张小满's address in AddressList and places the order on GroupPayOrder. */
    private JsonObject pickAddressAndOrder() throws Exception {
        host.waitFor(AddressList.class);
        host.waitForText("张小满");
        host.tap("张小满");
        host.tapId("bt_add_address");
        host.waitFor(GroupPayOrder.class);
        // One piece at the group price: 1 × 49.90 = 49.90.
        host.waitForText("x 1");
        assertEquals("49.90", text("tv_total_price"));
        host.tap("提交订单");
        host.waitFor(Order.class);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // The order just placed is the last element of the store's orders list.
        JsonArray orders = host.backend.store.list("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    @Test
    public void openingAGroupMakesAGroupOrderWithANewNumberAndNoSecondGroup() throws Exception {
        openSheet("我要开团");
        // Opening a group hides the group-number field; joining shows it.
        assertEquals(View.GONE, host.findId("et_group_number").getVisibility());
        assertEquals("库存：3", text("save_shop"));
        // The chosen 1kg option comes back as the order line's category.
        host.tap("1kg");
        host.tapId("confirm");
        JsonObject order = pickAddressAndOrder();
        assertEquals("1", Store.str(order, "type"));
        // Opening a group gives type 1, status 8 and a fresh group number, G1004 here.
        assertEquals("G1004", Store.str(order, "joinNo"));
        assertEquals(8, Store.num(order, "status", 0));
        assertEquals("1kg", Store.str(order.getAsJsonArray("orderDetailList").get(0).getAsJsonObject(), "category"));

        host.back();
        HomepageToHomeGoodsDetail detail = host.waitFor(HomepageToHomeGoodsDetail.class);
        // the detail asks the product again on its return
        assertTrue(host.run(10000, () -> refreshed(detail).getIfOpen() == 0));
        host.tap("我要开团");
        // Once ifOpen is 0, a second group by the same user is refused.
        host.waitForText("有未结束的团，暂时不能开团");
    }

    @Test
    public void joiningNeedsANumberOfThisProductsGroupAndThenJoinsIt() throws Exception {
        openSheet("参与拼团");
        assertEquals(View.VISIBLE, host.findId("et_group_number").getVisibility());
        host.tapId("confirm");
        // An empty group number is refused with 请输入参团号.
        assertNotNull(host.find("请输入参团号"));
        host.run(1500);
        // G1002 is a group of another product
        host.type("et_group_number", "G1002");
        host.tapId("confirm");
        // A number belonging to another product's group is refused.
        host.waitForText("该参团号不是此商品的团");
        host.run(1500);
        host.type("et_group_number", "G1003");
        host.tapId("confirm");
        JsonObject order = pickAddressAndOrder();
        assertEquals("G1003", Store.str(order, "joinNo"));
        // Joining brings the remaining join count to 1, both on the new order and on order
        // 20240608001, which is read back from the store.
        assertEquals("1", Store.str(order, "syJoinNum"));
        assertEquals("1", Store.str(host.backend.store.find("orders", "orderId", "20240608001"), "syJoinNum"));

        host.back();
        HomepageToHomeGoodsDetail detail = host.waitFor(HomepageToHomeGoodsDetail.class);
        // Once the refreshed bean has ifJoin 0, a second join of the same product is refused.
        assertTrue(host.run(10000, () -> refreshed(detail).getIfJoin() == 0));
        host.tap("参与拼团");
        host.waitForText("每个商品只能参团一次");
    }

    @Test
    public void theQuantityStopsAtTheStockLeft() throws Exception {
        openSheet("我要开团");
        // Starting from 1, two taps reach 3, which is the whole stock.
        host.tapId("button_in");
        host.tapId("button_in");
        assertEquals("3", text("sum_shop"));
        host.tapId("button_in");
        // A third tap is refused with 就剩3件了哦, and the count stays at 3.
        assertNotNull(host.find("就剩3件了哦"));
        assertEquals("3", text("sum_shop"));
    }

    @Test
    public void aSoldOutGroupCanBeNeitherOpenedNorJoined() throws Exception {
        // Opens product 26 of station 3 directly as a group product: the sold-out 散养柴鸡.
        host.top().startActivity(new Intent(host.top(), HomepageToHomeGoodsDetail.class).putExtra("id", "26")
                .putExtra("mallType", 1).putExtra("serstationId", "3").putExtra("ifGroup", "1"));
        host.waitForText("散养柴鸡约1.5kg/只");
        assertTrue(host.run(10000, () -> host.findId("iv_finish").getVisibility() == View.VISIBLE));
        host.tap("我要开团");
        // Both buttons answer 已售罄 instead of opening the sheet.
        host.waitForText("已售罄");
        host.run(1500);
        host.tap("参与拼团");
        host.waitForText("已售罄");
    }

    /**
     * Reads the detail's private sendFlashDetailBeanResume through Host.field; it holds the
     * product as fetched again on the detail's return, so open and join flags can be polled.
     */
    private static com.elratro.module.homePage.bean.SendFlashDetailBean refreshed(HomepageToHomeGoodsDetail detail) {
        return (com.elratro.module.homePage.bean.SendFlashDetailBean) Host.field(detail, "sendFlashDetailBeanResume");
    }
}
