/*
 * Robolectric tests of ordering a find product and of the detail's own address. openDetail starts
 * FindDetail by id and waits until tv_all_price has text before any tap. From there 整件 or 半件 opens
 * HalfSizeDetail, whose 确定 leads to AddressList; that list's confirm opens FindPayOrder, and 提交订单
 * ends on Order. pick clicks list rows with ListView.performItemClick, and lastOrderOf reads the
 * newest stored order to check what the server saved, together with the product's sales count.
 */
package com.elratro.module.find;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elratro.host.Host;
import com.elratro.module.common.address.AddressList;
import com.elratro.module.common.address.AddressZyList;
import com.elratro.module.find.activity.FindDetail;
import com.elratro.module.find.activity.FindPayOrder;
import com.elratro.module.find.activity.HalfSizeDetail;
import com.elratro.module.login.Login;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Ordering a find product: FindDetail 半件 / 整件 → HalfSizeDetail (quantity within stock and minimum, category)
 * → the address → FindPayOrder (the server's total) → 提交订单 → the order list; and the detail's own address.
 */
@RunWith(RobolectricTestRunner.class)
public class FindOrderTest {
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

    private void openDetail(String id) throws Exception {
        host.start("com.elratro.module.find.activity.FindDetail", "id=" + id);
        host.waitFor(FindDetail.class);
        host.run(10000, () -> ((TextView) host.findId("tv_all_price")).length() > 0);
    }

    /** Taps the row of a list that shows this text, as a finger does. */
    private void pick(String text) throws Exception {
        host.waitForText(text);
        View row = host.find(text);
        // Climbs the parents until the view's parent is a ListView, so row becomes the list child
        // that holds the text.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        // The position and item id come from the list itself, so the click reports them as a real
        // tap would.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // A brief run so the click's handlers settle before the caller continues.
        host.run(50);
    }

    private String text(String idName) {
        return ((TextView) host.findId(idName)).getText().toString();
    }

    /** The newest order of the user on the server. */
    private JsonObject lastOrderOf(String userId) {
        // Keeps overwriting, so the last match in store order wins. The result is null when the
        // user has no order.
        JsonObject last = null;
        for (JsonElement e : host.backend.store.list("orders")) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    @Test
    public void aWholeCaseIsOrderedAndReachesTheOrderList() throws Exception {
        host.logIn("13800138000", "123456");
        openDetail("5");
        host.tap("整件购买");
        host.waitFor(HalfSizeDetail.class);
        // Product 5 starts with 132 in stock.
        assertEquals("库存：132", text("save_shop"));
        // One tap takes the quantity to 2, which shows as x2 below; 20斤装 is the category picked.
        host.tapId("button_in");
        host.tap("20斤装");
        host.run(10000, () -> host.findId("confirm").isClickable());
        host.tap("确定");
        host.waitFor(AddressList.class);
        pick("张大山");
        host.tapId("bt_add_address");

        host.waitFor(FindPayOrder.class);
        host.run(10000, () -> text("tv_total_price").length() > 0);
        // 84.00 is the expected total for two of this category.
        assertEquals("84.00", text("tv_total_price"));
        assertEquals("x2", text("tv_count"));
        assertEquals("20斤装", text("tv_cate"));
        assertEquals("绿源农业合作社", text("tv_shop_title"));
        // the server's confirmation names the default address
        assertEquals("张小满    13800138000", text("tv_name_mobile"));
        host.type("et_note", "请周末送达");
        host.tap("提交订单");
        host.waitFor(Order.class);

        JsonObject order = lastOrderOf("1");
        assertEquals("5", order.get("findProductId").getAsString());
        assertEquals(84.0, order.get("order_sumPrice").getAsDouble(), 0.001);
        assertEquals("请周末送达", order.get("note").getAsString());
        JsonObject line = order.getAsJsonArray("orderDetailList").get(0).getAsJsonObject();
        assertEquals(2, line.get("quantity").getAsInt());
        assertEquals("20斤装", line.get("category").getAsString());
        // saleNum for product 5 is expected to read 170 after this order of two.
        assertEquals("170", host.backend.store.find("findProducts", "id", "5").get("saleNum").getAsString());
    }

    @Test
    public void theStepperStaysWithinStockAndMinimum() throws Exception {
        host.logIn("13800138000", "123456");
        openDetail("2");
        host.tap("半件购买");
        host.waitFor(HalfSizeDetail.class);
        assertEquals("1", text("sum_shop"));
        // Product 2 starts at 1. Stepping down shows the minimum message and keeps 1, and three
        // steps up stop at the stock of 3 with its warning.
        host.tapId("button_out");
        assertNotNull(host.find("数量不能小于1"));
        assertEquals("1", text("sum_shop"));
        for (int i = 0; i < 3; i++) {
            host.tapId("button_in");
        }
        assertEquals("3", text("sum_shop"));
        assertNotNull(host.find("就剩3件了哦"));
    }

    @Test
    public void aProductWithoutCategoriesStartsAtItsMinimumAndIsOrdered() throws Exception {
        host.logIn("13800138000", "123456");
        openDetail("4");
        host.tap("半件购买");
        host.waitFor(HalfSizeDetail.class);
        // Product 4 has no categories: ll_cate is gone, the count starts at its minimum of 2, and
        // the order line stores an empty category.
        assertEquals(View.GONE, host.findId("ll_cate").getVisibility());
        assertEquals("2", text("sum_shop"));
        host.tapId("button_out");
        assertNotNull(host.find("数量不能小于2"));
        host.run(10000, () -> host.findId("confirm").isClickable());
        host.tap("确定");
        host.waitFor(AddressList.class);
        pick("张大山");
        host.tapId("bt_add_address");
        host.waitFor(FindPayOrder.class);
        host.run(10000, () -> text("tv_total_price").length() > 0);
        // 60.00 is the expected total for the minimum quantity of two.
        assertEquals("60.00", text("tv_total_price"));
        host.tap("提交订单");
        host.waitFor(Order.class);
        JsonObject line = lastOrderOf("1").getAsJsonArray("orderDetailList").get(0).getAsJsonObject();
        assertEquals("石磨玉米面", line.get("title").getAsString());
        assertEquals("", line.get("category").getAsString());
    }

    @Test
    public void orderingAsksForTheLoginFirst() throws Exception {
        // Logged out, 整件 goes straight to LoginAndRegister, while 半件 opens HalfSizeDetail and only
        // its 确定 leads to Login.
        openDetail("5");
        host.tap("整件购买");
        host.waitFor(LoginAndRegister.class);
        host.back();
        host.waitFor(FindDetail.class);
        host.tap("半件购买");
        host.waitFor(HalfSizeDetail.class);
        host.run(10000, () -> host.findId("confirm").isClickable());
        host.tap("确定");
        host.waitFor(Login.class);
    }

    @Test
    public void theDetailShowsTheChosenAddress() throws Exception {
        host.logIn("13800138000", "123456");
        openDetail("9");
        ListView list = (ListView) host.findId("list_view");
        // Selecting the last row brings the footer with the address prompt into the layout for the
        // tap.
        list.setSelection(list.getCount() - 1);
        host.tap("请选择收货地址");
        host.waitFor(AddressZyList.class);
        pick("张老汉");
        host.waitFor(FindDetail.class);
        // Selected again after returning so the footer's texts can be found.
        list.setSelection(list.getCount() - 1);
        host.waitForText("张老汉    13600136002");
        assertEquals("河北省廊坊市广阳区  新华路66号", text("tv_address"));
    }
}
