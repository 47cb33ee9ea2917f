/*
 * Robolectric tests on a 360x720dp screen that drive the cart's checkout and the pay screen's
 * address picker through Host. setUp logs in, opens the cart and waits for the second station's
 * name, so every test starts on a loaded cart. settleFirstStation takes the first station through
 * the address list into ShopCartAllPayOrder, then waits for that screen's addressList field to
 * fill before any tap on rl_address. Assertions read the pay screen's intent extras, the result
 * intent of the closed AddressList and records in host.backend.store.
 */
package com.elratro.module.common.address;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.elratro.host.Host;
import com.elratro.module.common.address.bean.AddressListBean;
import com.elratro.module.homePage.activity.ShopCartAllPayOrder;
import com.elratro.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing the address of an order: the cart's 结算 (AddressAllShopCartList, or AddressAllShopCartModify when the
 * user has no address in that station) on to ShopCartAllPayOrder, and the pay screen's own picker (AddressList with
 * from=3, or AddressModify with from=2 when there is none).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class AddressChooseTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(true, true, true);
        host.launch();
        host.waitFor(MainActivity.class);
        host.logIn("13800138000", "123456");
        host.tap("购物车");
        host.waitForText("通州梨园服务站");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * getChildAt counts the rows now laid out on screen, so index i matches an adapter position
     * only while the list sits at its top.
     */
    private View row(int i) {
        return ((ListView) host.findId("alv_list_view")).getChildAt(i);
    }

    /** 结算 of the first station (朝阳惠民), picking the second address (张大山). */
    private ShopCartAllPayOrder settleFirstStation() throws Exception {
        // is_chooseAll and bt_pay act on the first station; the ids ending in _two act on the
        // second.
        host.tapId("is_chooseAll");
        host.tapId("bt_pay");
        host.waitFor(AddressAllShopCartList.class);
        host.waitForText("呼家楼北社区3号楼1门302");
        // Clicks the second row to choose it. Without this click the confirm button leaves the
        // list open, as cartCheckoutWithNoRowTappedStaysOnTheList checks.
        host.click(row(1));
        host.tapId("bt_add_address");
        ShopCartAllPayOrder pay = host.waitFor(ShopCartAllPayOrder.class);
        // its address button opens the list only once the station's addresses have come
        host.run(10000, () -> !((List<?>) Host.field(pay, "addressList")).isEmpty());
        return pay;
    }

    @Test
    public void cartCheckoutPicksAnAddressThenOpensThePayScreen() throws Exception {
        Intent extras = settleFirstStation().getIntent();
        // The chosen address travels as extras. The detail extra joins community and rest with two
        // spaces, though the list showed them with no gap.
        assertEquals("2", extras.getStringExtra("addressId"));
        assertEquals("张大山", extras.getStringExtra("addressName"));
        assertEquals("呼家楼北社区  3号楼1门302", extras.getStringExtra("addressDetail"));
        assertEquals("125.50", extras.getStringExtra("orderPrice"));
        // Ids, nums and station ids are comma-joined with one entry per cart item: two items here,
        // matching the two-element bean list.
        assertEquals("1,2", extras.getStringExtra("id"));
        assertEquals("1,2", extras.getStringExtra("num"));
        assertEquals("1,1", extras.getStringExtra("sermanagerId"));
        assertEquals(2, ((List<?>) extras.getSerializableExtra("bean")).size());
        host.waitForText("张大山    13700137001");
    }

    @Test
    public void cartCheckoutWithoutAnAddressAddsOneFirst() throws Exception {
        // The second station, where the user has no address, so checkout opens
        // AddressAllShopCartModify instead of a list.
        host.tapId("is_chooseAll_two");
        host.tapId("bt_pay_two");
        host.waitFor(AddressAllShopCartModify.class);
        // Gives the form a second to load before et_address_item opens the community choice.
        host.run(1000);
        host.tapId("et_address_item");
        host.waitForText("交道口北社区");
        host.tap("交道口北社区");
        host.tap("确定");
        host.type("et_detail_address", "2号楼3门401");
        host.type("et_name", "张小满");
        host.type("et_mobile", "13800138000");
        host.tap("保存");
        Intent extras = host.waitFor(ShopCartAllPayOrder.class).getIntent();
        // The new address is expected as id 7 and stored under station 3, and the order carries
        // the single item 4 at 29.90.
        assertEquals("7", extras.getStringExtra("addressId"));
        assertEquals("4", extras.getStringExtra("id"));
        assertEquals("29.90", extras.getStringExtra("orderPrice"));
        assertEquals("3", Store.str(host.backend.store.find("addresses", "id", "7"), "serstationId"));
        host.waitForText("交道口北社区2号楼3门401");
    }

    @Test
    public void theChosenAddressTravelsBackToThePayScreen() throws Exception {
        settleFirstStation();
        // rl_address is the pay screen's own address row, which opens AddressList.
        host.tapId("rl_address");
        AddressList list = host.waitFor(AddressList.class);
        host.waitForText("朝阳门外大街社区8号楼2单元501");
        // Confirming with nothing chosen only shows the prompt. After row 0 is clicked, the same
        // button closes the list.
        host.tapId("bt_add_address");
        host.waitForText("请选择地址");
        host.click(row(0));
        host.tapId("bt_add_address");
        host.waitFor(ShopCartAllPayOrder.class);
        // The closed list's result holds the chosen bean, here id 1, and status 2, and the pay
        // screen then shows that address.
        Intent result = shadowOf(list).getResultIntent();
        assertEquals("1", ((AddressListBean) result.getSerializableExtra("address")).getId());
        assertEquals(2, result.getIntExtra("status", 0));
        host.waitForText("张小满    13800138000");
        assertNotNull(host.find("朝阳门外大街社区  8号楼2单元501"));
    }

    @Test
    public void withNoAddressLeftThePayScreenOpensAddressModify() throws Exception {
        settleFirstStation();
        host.tapId("rl_address");
        host.waitFor(AddressList.class);
        host.waitForText("朝阳门外大街社区8号楼2单元501");
        // Deletes the bottom row first so row(i) stays valid. It waits until the adapter count
        // drops to i before deleting the next row.
        for (int i = 1; i >= 0; i--) {
            host.click(row(i).findViewById(Host.id("tv_delete")));
            host.tap("删除");
            // Copied into a final local because the loop variable changes and cannot be captured
            // by the lambda.
            final int left = i;
            host.run(10000, () -> ((ListView) host.findId("alv_list_view")).getAdapter().getCount() == left);
        }
        host.back();
        host.waitFor(ShopCartAllPayOrder.class);
        // tv_add_address is expected to show only once the pay screen sees that no address is
        // left.
        host.run(10000, () -> host.findId("tv_add_address").isShown());
        host.tapId("tv_add_address");
        host.waitFor(AddressModify.class);
        host.waitForText("朝阳门外大街社区");
        host.type("et_detail_address", "9号楼101");
        host.type("et_name", "张小满");
        host.type("et_mobile", "13800138000");
        host.tap("保存");
        host.waitFor(ShopCartAllPayOrder.class);
        host.waitForText("张小满    13800138000");
        // The address saved from this form is stored as id 7 with manageAddressId 1.
        assertEquals("1", Store.str(host.backend.store.find("addresses", "id", "7"), "manageAddressId"));
    }

    @Test
    public void cartCheckoutWithNoRowTappedStaysOnTheList() throws Exception {
        host.tapId("is_chooseAll");
        host.tapId("bt_pay");
        host.waitFor(AddressAllShopCartList.class);
        host.waitForText("呼家楼北社区3号楼1门302");
        // Confirming without clicking a row must leave AddressAllShopCartList on top after half a
        // second.
        host.tapId("bt_add_address");
        host.run(500);
        assertTrue(host.top() instanceof AddressAllShopCartList);
    }
}
