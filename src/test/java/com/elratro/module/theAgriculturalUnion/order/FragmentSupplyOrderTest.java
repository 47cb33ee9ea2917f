/*
 * Robolectric tests of the orders tab inside the union screen. openOrders logs in the farmer,
 * enters the union and waits for the first order's title. badge reads the private badgeNumber of
 * an AlphaTabView through Host.field, and statusOf climbs from a title to its row's status, so
 * both depend on the tab and row layouts. The tests change order records or act on rows, then wait
 * for the lists and badges to be rebuilt.
 */
package com.elratro.module.theAgriculturalUnion.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elratro.common.widgets.view.AlphaTabView;
import com.elratro.common.widgets.view.AlphaTabsIndicator;
import com.elratro.host.Host;
import com.elratro.module.main.MainActivity;
import com.elratro.module.order.activity.MyOrderDetail;
import com.elratro.module.order.activity.PayPlatForm;
import com.elratro.module.theAgriculturalUnion.TheAgriculturalUnion;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** 农联 → 订单: the orders of the goods the farmer supplies, the badges of 待发货 and 待收货, and what a row does. */
@RunWith(RobolectricTestRunner.class)
public class FragmentSupplyOrderTest {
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

    private void openOrders() throws Exception {
        host.logIn("13900139000", "654321");
        host.waitForText("李秋禾");
        host.tapId("iv_into");
        host.waitFor(TheAgriculturalUnion.class);
        host.tap("订单");
        host.waitForText("怀来葡萄");
    }

    /** The number the tab's badge shows (0: none). */
    private int badge(int tab) {
        AlphaTabView view = ((AlphaTabsIndicator) host.findId("alphaIndicator")).getTabView(tab);
        // The field is cast and unboxed, so an unset field would throw here instead of giving 0.
        // The tests read tab 1 as 待发货 and tab 2 as 待收货.
        return (Integer) Host.field(view, "badgeNumber");
    }

    /** The status shown on the row of the order whose line has this title, or null. */
    private String statusOf(String title) {
        TextView line = host.find(title);
        if (line == null) {
            return null;
        }
        View row = line;
        // Climbs to the first ancestor whose subtree holds tv_status, so the status comes from the
        // same order row as the title.
        while (row.findViewById(Host.id("tv_status")) == null) {
            row = (View) row.getParent();
        }
        return ((TextView) row.findViewById(Host.id("tv_status"))).getText().toString();
    }

    @Test
    public void theOrdersOfTheFarmersGoodsShowWithTheBadgesFromTheCounts() throws Exception {
        openOrders();
        assertEquals("待成团", statusOf("怀来葡萄"));
        assertNotNull(host.find("种类:一级果"));
        assertNotNull(host.find("共1件商品 实付款:￥88.00"));
        // badge can throw while the indicator is still being built, so the condition treats an
        // exception as not ready yet.
        host.run(10000, () -> {
            try {
                return badge(1) == 1 && badge(2) == 1;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(1, badge(1));
        assertEquals(1, badge(2));

        // The badges follow the server's counts: three more orders waiting to be sent, none to be received.
        for (JsonElement e : host.backend.store.list("orders")) {
            // Orders without a supplierId compare as "" and are skipped.
            if ("2".equals(e.getAsJsonObject().get("supplierId") == null ? "" : e.getAsJsonObject().get("supplierId").getAsString())
                    && e.getAsJsonObject().get("status").getAsInt() != 4) {
                // Every unfinished order of supplier 2 (status other than 4) is set to status 2.
                // The test then expects three in 待发货 and none in 待收货.
                e.getAsJsonObject().addProperty("status", 2);
            }
        }
        // Leaving and entering the union again makes the orders tab fetch the counts again.
        host.back();
        host.waitFor(MainActivity.class);
        host.tapId("iv_into");
        host.waitFor(TheAgriculturalUnion.class);
        host.tap("订单");
        host.run(10000, () -> {
            try {
                return badge(1) == 3;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(3, badge(1));
        assertEquals(0, badge(2));
    }

    @Test
    public void confirmingReceiptRebuildsTheListsAndBadges() throws Exception {
        openOrders();
        host.tap("确认收货");
        host.waitForText("您确定要确认收货吗?");
        host.tap("确定");
        host.waitForText("确认收货成功！");
        // The six-item order, the one waiting for receipt, turns 已完成. The 待收货 badge then drops
        // from 1 to 0, and the store holds status 4 for it.
        host.run(10000, () -> "已完成".equals(statusOf("共6件商品 实付款:￥59.40")));
        assertEquals("已完成", statusOf("共6件商品 实付款:￥59.40"));
        host.run(10000, () -> badge(2) == 0);
        assertEquals(0, badge(2));
        assertEquals(4, host.backend.store.find("orders", "orderId", "20240606002").get("status").getAsInt());
    }

    @Test
    public void deletingAFinishedOrderTakesItOffTheList() throws Exception {
        openOrders();
        View list = host.find("怀来葡萄");
        // Climbs from a row's title to the RecyclerView that holds it.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        ((RecyclerView) list).scrollToPosition(3);
        // Scrolling to position 3 lays out the finished order's row, whose delete button is tapped
        // next.
        host.run(200);
        host.tap("删除订单");
        host.waitForText("您确定要删除订单吗?");
        host.tap("确定");
        host.run(10000, () -> host.find("删除订单") == null);
        assertEquals("删除订单成功", ShadowToast.getTextOfLatestToast());
        View rebuilt = host.find("怀来葡萄");
        while (!(rebuilt instanceof RecyclerView)) {
            rebuilt = (View) rebuilt.getParent();
        }
        // One order is removed, leaving three rows in the rebuilt list.
        assertEquals(3, ((RecyclerView) rebuilt).getAdapter().getItemCount());
    }

    @Test
    public void aRowOpensTheOrderDetail() throws Exception {
        openOrders();
        View list = host.find("怀来葡萄");
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        // rows below the screen are laid out only once the list scrolls to them
        for (int i = 0; host.find("共12件商品 实付款:￥118.80") == null && i < ((RecyclerView) list).getAdapter().getItemCount(); i++) {
            ((RecyclerView) list).scrollToPosition(i);
            host.run(100);
        }
        host.tap("共12件商品 实付款:￥118.80");
        MyOrderDetail detail = host.waitFor(MyOrderDetail.class);
        // The row passes its order number to the detail screen as the id extra.
        assertEquals("20240605001", detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void theButtonOfAnOrderToPayOpensPayment() throws Exception {
        openOrders();
        host.tap("邀请好友拼团");
        PayPlatForm pay = host.waitFor(PayPlatForm.class);
        assertEquals("20240607001", pay.getIntent().getStringExtra("orderId"));
        // The 待成团 order's button passes its id and its 88.00 total. The third argument of
        // assertEquals is the tolerance for comparing doubles.
        assertEquals(88.0, pay.getIntent().getDoubleExtra("total_price", 0), 0.001);
        host.waitForText("确认支付¥88.00");
    }
}
