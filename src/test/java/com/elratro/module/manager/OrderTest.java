/*
 * Drives the order list screen as user 13800138000, who has 13 orders in the backend store, and as
 * 13900139000, who has none. Tests reach the list from 我的 through rl_order (全部订单),
 * rb_waite_get_goods or rb_wait_payment, and switch status through the title-bar popup. Rows are
 * read through the RecyclerView's adapter and view holders. Changes made on screen are checked by
 * orderId in the store's orders list: the status after confirming receipt, and userDeleted after
 * deleting.
 */
package com.elratro.module.manager;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elratro.common.base.Constants;
import com.elratro.common.widgets.wzRecycleView.SwipeToLoadLayout;
import com.elratro.host.Host;
import com.elratro.module.login.LoginAndRegister;
import com.elratro.module.main.MainActivity;
import com.elratro.module.manager.activity.Order;
import com.elratro.module.order.activity.MyOrderDetail;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders (Order, OrderAdapter, OrderOperationPop): the lists by status, paging, the empty view, a row's actions. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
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
    public void allOrdersLeadThroughThePopupToAnotherStatusPagedAndRefreshed() throws Exception {
        host.logIn("13800138000", "123456");
        host.tapId("rl_order");
        host.waitFor(Order.class);
        // The adapter only exists once swipe_target is inflated, so the test waits for it before
        // counting rows.
        host.run(10000, () -> adapter() != null);
        assertEquals("全部订单", ((TextView) host.findId("tv_title")).getText().toString());
        assertEquals(13, adapter().getItemCount());

        // 21 more cancelled orders: 已取消 shows 20 a page, and loading more adds the rest.
        JsonObject cancelled = host.backend.store.find("orders", "orderId", "20240522001");
        for (int i = 0; i < 21; i++) {
            JsonObject copy = cancelled.deepCopy();
            copy.addProperty("orderId", "20240401" + (100 + i));
            copy.addProperty("createTime", "2024-04-01 10:" + (10 + i) + ":00");
            host.backend.store.list("orders").add(copy);
        }
        host.tapId("iv_title_right");
        // The status popup is now open, as the only popup.
        assertEquals(1, host.popups().size());
        host.tapId("ll_have_cancel");
        host.run(10000, () -> "已取消".equals(((TextView) host.findId("tv_title")).getText().toString())
                && adapter() != null && adapter().getItemCount() > 0);
        assertEquals(20, adapter().getItemCount());
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) host.findId("swipeToLoadLayout");
        // Loading more fetches the second page: 20 + 2 = 22 rows.
        swipe.setLoadingMore(true);
        host.run(10000, () -> adapter().getItemCount() == 22);
        assertEquals(22, adapter().getItemCount());

        // Pulling down reloads the first page from the server.
        host.backend.store.list("orders").remove(cancelled);
        swipe.setRefreshing(true);
        host.run(10000, () -> adapter().getItemCount() == 20 && !swipe.isRefreshing());
        assertEquals(20, adapter().getItemCount());
    }

    @Test
    public void eachRowShowsTheButtonsOfItsStatus() throws Exception {
        host.logIn("13800138000", "123456");
        host.tapId("rl_order");
        host.waitFor(Order.class);
        host.run(10000, () -> adapter() != null);
        List<String> rows = new ArrayList<>();
        RecyclerView list = (RecyclerView) host.findId("swipe_target");
        for (int i = 0; i < adapter().getItemCount(); i++) {
            // Each position is scrolled into view and given a short run so its view holder is
            // bound; rows off screen have no holder.
            list.scrollToPosition(i);
            host.run(30);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Each row is summed up as its status followed by the visible buttons among tv_left,
            // tv_center and tv_right, in that order. The expected list therefore also records
            // which buttons are hidden.
            StringBuilder shown = new StringBuilder(text(row, "tv_status") + ":");
            for (String button : new String[]{"tv_left", "tv_center", "tv_right"}) {
                if (row.findViewById(Host.id(button)).getVisibility() == View.VISIBLE) {
                    shown.append(" ").append(text(row, button));
                }
            }
            rows.add(shown.toString());
        }
        // The 13 orders of 全部订单 in list order. 已取消 lists 删除订单 before 查看详情, while 已完成 has them the
        // other way round.
        assertEquals(Arrays.asList("待收货: 确认收货", "待发货: 查看详情", "申请退款审核中: 查看详情", "取消订单审核中: 查看详情",
                "待收货: 确认收货", "待发货: 查看详情", "待发货: 查看详情", "待成团: 邀请好友拼团", "待成团: 邀请好友拼团",
                "已完成: 查看详情 删除订单", "已取消: 删除订单 查看详情", "已完成: 查看详情 删除订单", "已完成: 查看详情 删除订单"), rows);
    }

    @Test
    public void aRowConfirmsOpensItsDetailDeletesAndInvites() throws Exception {
        host.logIn("13800138000", "123456");
        host.tapId("rb_waite_get_goods");
        host.waitFor(Order.class);
        host.waitForText("赣南脐橙");
        // After confirming receipt, the 赣南脐橙 row leaves the list and order 20240604001 is stored
        // with status "4".
        host.click(rowButton("赣南脐橙", "tv_right"));
        host.waitForText("您确定要确认收货吗?");
        host.tap("确定");
        host.waitForText("确认收货成功！");
        host.run(10000, () -> host.find("赣南脐橙") == null);
        assertEquals("4", order("20240604001").get("status").getAsString());

        // the status popup is on 全部订单; BACK once the message box has closed
        host.run(10000, () -> host.find("确认收货成功！") == null);
        host.back();
        host.tapId("rl_order");
        host.tapId("iv_title_right");
        host.tapId("ll_have_cancel");
        host.waitForText("纯牛奶");
        host.tap("查看详情");
        host.waitFor(MyOrderDetail.class);
        host.waitForText("交易取消");
        host.back();
        host.tap("删除订单");
        host.tap("确定");
        // Deleting the only cancelled order empties the list and shows ll_order_null. The store
        // keeps the order but marks it userDeleted.
        host.run(10000, () -> adapter().getItemCount() == 0);
        assertEquals("删除订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, host.findId("ll_order_null").getVisibility());
        assertTrue(order("20240522001").get("userDeleted").getAsBoolean());
        // Three BACK presses return to the screen that holds rb_wait_payment.
        host.back();
        host.back();
        host.back();

        // 邀请好友拼团 hands the group link to WeChat through the share SDK.
        host.install("com.tencent.mm");
        host.tapId("rb_wait_payment");
        host.waitForText("东北五常大米");
        host.tap("邀请好友拼团");
        host.waitForText("邀请成功");
        Intent sent = shadowOf(host.top()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text ends with FIND_PRODUCT_SHARE followed by G1001&productId=1.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(Constants.FIND_PRODUCT_SHARE + "G1001&productId=1"));
    }

    @Test
    public void noOrdersShowTheEmptyView() throws Exception {
        // 13900139000 has no orders, so the empty view shows and swipeToLoadLayout is GONE.
        host.logIn("13900139000", "654321");
        host.tapId("rb_waite_get_goods");
        host.waitFor(Order.class);
        host.run(10000, () -> host.findId("ll_order_null").getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, host.findId("ll_order_null").getVisibility());
        assertEquals(View.GONE, host.findId("swipeToLoadLayout").getVisibility());
    }

    @Test
    public void loggedOutMyOrdersLeadToLoginAndRegister() throws Exception {
        // Order is started directly with an empty orderStatus while logged out. It sends the user
        // to LoginAndRegister, and the 全部订单 title never shows.
        host.start("com.elratro.module.manager.activity.Order", "orderStatus=");
        host.waitFor(LoginAndRegister.class);
        assertNull(host.find("全部订单"));
    }

    private RecyclerView.Adapter<?> adapter() {
        // Returns null until swipe_target exists, which lets callers poll it inside run
        // conditions.
        View list = host.findId("swipe_target");
        return list == null ? null : ((RecyclerView) list).getAdapter();
    }

    /** The button of the row that shows this title. */
    private View rowButton(String title, String button) {
        // Walks up to the row whose parent is the RecyclerView, then looks for the button only
        // within that row, so a button with the same id in another row is never picked.
        View row = host.find(title);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(Host.id(button));
    }

    private JsonObject order(String id) {
        return host.backend.store.find("orders", "orderId", id);
    }

    private static String text(View row, String id) {
        return ((TextView) row.findViewById(Host.id(id))).getText().toString();
    }
}
