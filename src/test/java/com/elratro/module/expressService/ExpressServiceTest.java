/*
 * Robolectric tests of the express service opened from a station on 首页. setUp only launches the
 * app, so each test decides whether to log in. With event 1024 in the store as seeded, the buttons
 * read 联系取件员 and 快件查询. Setting its status to 0 and reopening turns them into the pickup code and
 * the service phone. Pickup requests go through AddressList, or AddressModify when the user has no
 * address, and are checked as event 1025; the history list is checked for paging, refresh, delete
 * and its link to Logistics.
 */
package com.elratro.module.expressService;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elratro.host.Host;
import com.elratro.module.common.address.AddressList;
import com.elratro.module.common.address.AddressModify;
import com.elratro.module.common.logistics.Logistics;
import com.elratro.module.homePage.activity.HomePageRW;
import com.elratro.module.login.LoginAndRegister;
import com.elratro.module.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 首页 → a station → 快递代收: the express service's buttons with and without a waiting pickup, requesting a
 * pickup at a listed or a new address, calling the courier service, and the history of sent parcels.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressServiceTest {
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

    /**
     * Always starts from 首页, so it works both right after launch and after backing out of the
     * express screens.
     */
    private void openExpress() throws Exception {
        host.tap("首页");
        host.waitForText("朝阳惠民服务站");
        host.tap("朝阳惠民服务站");
        host.waitFor(HomePageRW.class);
        host.waitForText("快递代收");
        host.tap("快递代收");
        host.waitFor(ExpressService.class);
    }

    @Test
    public void theButtonsShowAWaitingPickupsCode() throws Exception {
        host.logIn("13800138000", "123456");
        openExpress();
        host.waitForText("联系取件员");
        assertNotNull(host.find("快件查询"));

        // Changes the store directly, then leaves and reopens the screen before checking the new
        // state.
        host.backend.store.find("expressEvents", "id", "1024").addProperty("status", 0);
        host.back();
        host.tap("快递代收");
        host.waitFor(ExpressService.class);
        host.waitForText("取件码 1024");
        assertNotNull(host.find("客服电话"));
        // While a pickup is waiting, button_select must not be clickable.
        assertFalse(host.findId("button_select").isClickable());
    }

    @Test
    public void aPickupAtAListedAddressShowsItsCode() throws Exception {
        host.logIn("13800138000", "123456");
        openExpress();
        host.waitForText("联系取件员");
        host.tap("联系取件员");
        host.waitFor(AddressList.class);
        host.waitForText("张大山");
        assertNotNull(host.find("选择地址"));
        // Confirming with no row chosen only prompts. After 张大山 is tapped, the same button asks to
        // confirm the pickup.
        host.tapId("bt_add_address");
        host.waitForText("请选择地址");
        host.tap("张大山");
        host.tapId("bt_add_address");
        host.waitForText("您确定让取件员到该地址取件吗?");
        host.tap("确定");
        host.waitFor(ExpressService.class);
        host.waitForText("取件码 1025");
        // The request is expected as the next event, 1025, for address 2 with status 0, the state
        // that shows the code.
        JsonObject pickup = host.backend.store.find("expressEvents", "id", "1025");
        assertEquals("2", pickup.get("addressId").getAsString());
        assertEquals(0, pickup.get("status").getAsInt());
    }

    @Test
    public void withNoAddressThePickupAddressIsWrittenFirst() throws Exception {
        host.logIn("13800138000", "123456");
        // Removes the user's two addresses from the store so that 联系取件员 leads to AddressModify.
        host.backend.store.list("addresses").remove(host.backend.store.find("addresses", "id", "1"));
        host.backend.store.list("addresses").remove(host.backend.store.find("addresses", "id", "2"));
        openExpress();
        host.waitForText("联系取件员");
        host.tap("联系取件员");
        host.waitFor(AddressModify.class);
        host.waitForText("朝阳门外大街社区");
        assertNotNull(host.find("发件人"));
        host.type("et_detail_address", "6号楼1单元202");
        host.type("et_name", "张小满");
        host.type("et_mobile", "13800138000");
        // Saving here asks the same pickup confirmation as the list path.
        host.tapId("bt_address_commit");
        host.waitForText("您确定让取件员到该地址取件吗?");
        host.tap("确定");
        host.waitFor(ExpressService.class);
        host.waitForText("取件码 1025");
        // The new event's addressId must lead to the address just written.
        String address = host.backend.store.find("expressEvents", "id", "1025").get("addressId").getAsString();
        assertEquals("6号楼1单元202", host.backend.store.find("addresses", "id", address).get("address").getAsString());
    }

    @Test
    public void theCourierServiceIsCalledAndLoggedOutLeadsToLogin() throws Exception {
        // Logged out, the phone button opens LoginAndRegister. The three backs leave the login,
        // express and station screens before logging in.
        openExpress();
        host.tapId("button_phone");
        host.waitFor(LoginAndRegister.class);
        host.back();
        host.back();
        host.back();

        host.logIn("13800138000", "123456");
        host.backend.store.find("expressEvents", "id", "1024").addProperty("status", 0);
        openExpress();
        host.waitForText("客服电话");
        host.tap("客服电话");
        host.waitForText("010-65880001");
        // Two 确定 taps, with a short run between them, come before the call intent.
        host.tap("确定");
        host.run(500);
        host.tap("确定");
        Intent intent;
        Intent call = null;
        // Drains every started intent and keeps the last ACTION_CALL, since other activities were
        // started before it.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            call = Intent.ACTION_CALL.equals(intent.getAction()) ? intent : call;
        }
        assertNotNull(call);
        assertEquals("tel:010-65880001", call.getDataString());
    }

    @Test
    public void theHistoryPagesDeletesAndOpensATrace() throws Exception {
        host.logIn("13800138000", "123456");
        openExpress();
        host.waitForText("快件查询");
        host.tap("快件查询");
        host.waitFor(ExpressDeliveryList.class);
        host.waitForText("运单号SF1234567912");
        RecyclerView list = (RecyclerView) host.findId("swipe_target");
        // Ten entries on the first page. Dragging up by 600 loads two more; after a scroll to the
        // top, dragging down reloads back to ten.
        assertEquals(10, list.getAdapter().getItemCount());
        host.drag(host.findId("swipeToLoadLayout"), -600);
        host.run(10000, () -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());
        // Scrolled to the top first so the downward drag reaches the list's top edge.
        list.scrollToPosition(0);
        host.run(100);
        host.drag(host.findId("swipeToLoadLayout"), 600);
        host.run(10000, () -> ((RecyclerView) host.findId("swipe_target")).getAdapter().getItemCount() == 10);
        assertEquals(10, ((RecyclerView) host.findId("swipe_target")).getAdapter().getItemCount());

        // 编辑 switches to delete mode labelled 完成. The first iv_delete is expected to remove entry
        // 12 from both the screen and the store.
        host.tap("编辑");
        host.waitForText("完成");
        host.tapId("iv_delete");
        host.waitForText("您确定要删除吗?");
        host.tap("确定");
        host.run(10000, () -> host.find("运单号SF1234567912") == null);
        assertNull(host.find("运单号SF1234567912"));
        assertNull(host.backend.store.find("expressHistory", "id", "12"));
        host.tap("完成");

        // A remaining waybill opens Logistics with its own trace.
        host.tap("运单号YT9876543311");
        host.waitFor(Logistics.class);
        host.waitForText("已签收，签收人：前台");
    }

    @Test
    public void aUserWithoutParcelsSeesTheEmptyView() throws Exception {
        // A second account, expected to have no parcels.
        host.logIn("13900139000", "654321");
        openExpress();
        host.waitForText("快件查询");
        host.tap("快件查询");
        host.waitFor(ExpressDeliveryList.class);
        // Waits for rl_no_list to become visible, then checks that it is actually shown.
        host.run(10000, () -> host.findId("rl_no_list").getVisibility() == View.VISIBLE);
        assertTrue(host.findId("rl_no_list").isShown());
        assertNotNull(host.find("暂无快件"));
    }
}
