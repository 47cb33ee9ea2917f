/*
 * Robolectric tests that drive the app through Host and check the union screen against the records
 * in the host's backend store. Each test builds a new host in setUp, logs in, taps into the union
 * and then checks the lists, the share intents, the picture viewer or the supply detail. listOf
 * and row reach the two lists through the fragments' static instance fields, so they work only
 * after enterAsFarmer has waited for both adapters. leftTheApp empties Robolectric's queue of
 * started activities, so tests call it once to clear earlier starts before the action they check.
 * The counts asserted depend on the data the backend starts with, and some tests change records
 * before or during a run.
 */
package com.elratro.module.theAgriculturalUnion;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.elratro.common.widgets.wzRecycleView.SwipeToLoadLayout;
import com.elratro.host.Host;
import com.elratro.module.find.activity.FindListPicView;
import com.elratro.module.find.activity.HalfSizeDetail;
import com.elratro.module.main.MainActivity;
import com.elratro.module.theAgriculturalUnion.supplyOfGoods.FragmentForwarded;
import com.elratro.module.theAgriculturalUnion.supplyOfGoods.FragmentSupply;
import com.elratro.module.theAgriculturalUnion.supplyOfGoods.activity.SupplyDetail;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 农联 from 我的: who may enter, the supply library, the forwarded list, sharing to Moments, pictures, supply detail. */
@RunWith(RobolectricTestRunner.class)
public class TheAgriculturalUnionTest {
    /**
     * Built in setUp and closed in tearDown for every test.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(true, true, true);
        host.launch();
        // Each helper and test expects MainActivity on top before it logs in.
        host.waitFor(MainActivity.class);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Logs in with the account that is allowed into the union, then waits until both the supply
     * and the forwarded lists have adapters, which the tests that read listOf(false) rely on.
     */
    private void enterAsFarmer() throws Exception {
        host.logIn("13900139000", "654321");
        host.waitForText("李秋禾");
        host.tapId("iv_into");
        host.waitFor(TheAgriculturalUnion.class);
        host.waitForText("露天小白菜 现摘现发 口感脆嫩");
        // host.run with a condition is used as a boolean here, so the test fails if both adapters
        // are not set within the timeout.
        assertTrue(host.run(10000, () -> listOf(true).getAdapter() != null && listOf(false).getAdapter() != null));
    }

    /** The list of the 货源库 page (supply) or of the 已转发 page. */
    private RecyclerView listOf(boolean supply) {
        // The static instance fields point at whichever fragments were created last, so after
        // leaving and re-entering the union, callers call listOf again instead of keeping an old
        // reference.
        return (RecyclerView) (supply ? FragmentSupply.instance.getView() : FragmentForwarded.instance.getView())
                .findViewById(Host.id("swipe_target"));
    }

    /**
     * A RecyclerView only lays out holders near the visible area. The row is scrolled into place
     * and the looper run briefly first, because findViewHolderForAdapterPosition would give null
     * for a row that is not laid out.
     */
    private View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        host.run(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The intents the union handed to other apps since the last call. */
    private List<Intent> leftTheApp() {
        List<Intent> out = new ArrayList<>();
        Intent intent;
        // getNextStartedActivity removes each intent it returns, so one call empties the queue and
        // later calls see only newer starts.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Implicit intents, which have no component (such as the phone call), and intents
            // aimed outside com.elratro count as leaving the app. Starts of the app's own screens
            // are dropped.
            if (intent.getComponent() == null || !"com.elratro".equals(intent.getComponent().getPackageName())) {
                out.add(intent);
            }
        }
        return out;
    }

    @Test
    public void aUserWhoIsNoFarmerMayNotEnter() throws Exception {
        host.logIn("13800138000", "123456");
        host.waitForText("张小满");
        host.tapId("iv_into");
        host.waitForText("暂无权限");
        // Checking the top activity shows that the refusal did not open TheAgriculturalUnion
        // behind the message.
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void theSupplyLibraryShowsPagesOfProductsAndRefreshes() throws Exception {
        enterAsFarmer();
        for (String tab : new String[]{"货源", "订单", "货源库", "已转发"}) {
            // The tab label is the assertion message, so a failure names the missing label.
            assertNotNull(tab, host.find(tab));
        }
        RecyclerView list = listOf(true);
        // The first page holds 10 products. The drag further down loads a second page of two more.
        assertEquals(10, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertTrue(host.texts().contains("¥36.00") && host.texts().contains("¥20.00"));
        // The first product has three pictures: the third picture slot is shown and the fourth is
        // hidden.
        assertEquals(View.VISIBLE, first.findViewById(Host.id("iv_pic3")).getVisibility());
        assertEquals(View.GONE, first.findViewById(Host.id("iv_pic4")).getVisibility());
        assertEquals(View.GONE, first.findViewById(Host.id("iv_finish")).getVisibility());
        // 农家土豆 has sold all it put up.
        for (int i = 0; i < 10; i++) {
            View item = row(list, i);
            // The sold-out product is matched by its title, read from record id 3, not by its
            // position. The check therefore holds whatever order the list uses, and every other
            // row must keep iv_finish hidden.
            boolean soldOut = host.backend.store.find("findProducts", "id", "3").get("content").getAsString()
                    .equals(((android.widget.TextView) item.findViewById(Host.id("tv_title"))).getText().toString());
            assertEquals(soldOut ? View.VISIBLE : View.GONE, item.findViewById(Host.id("iv_finish")).getVisibility());
        }

        SwipeToLoadLayout swipe = (SwipeToLoadLayout) list.getParent();
        // The loop left the list at its last row. The drag with a negative distance there is
        // expected to load the next page, which grows the count from 10 to 12.
        host.drag(swipe, -300);
        host.run(10000, () -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());

        // Changing the stored title means the new text can only appear through a fresh request.
        host.backend.store.find("findProducts", "id", "1").addProperty("content", "露天小白菜 今日特价");
        // The list is brought back to its top so that the downward drag acts as a pull to refresh.
        list.scrollToPosition(0);
        host.run(100);
        host.drag(swipe, 600);
        host.waitForText("露天小白菜 今日特价");
        // A refresh replaces the list with the first page again, so the count falls from 12 back
        // to 10.
        assertEquals(10, listOf(true).getAdapter().getItemCount());
    }

    @Test
    public void theForwardedPageListsTheFarmersForwards() throws Exception {
        enterAsFarmer();
        host.tap("已转发");
        RecyclerView list = listOf(false);
        assertEquals("怀来龙眼葡萄 颗粒饱满 甜度高", ((android.widget.TextView) row(list, 0)
                .findViewById(Host.id("tv_title"))).getText().toString());
        // The forwarded page starts with two items, with the grape listing first. The second item
        // has at least three pictures.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(Host.id("iv_pic3")).getVisibility());
        assertTrue(host.texts().contains("露天小白菜 现摘现发 口感脆嫩"));
    }

    @Test
    public void aShareHandsThePicturesToWeChatsTimelineAndIsForwarded() throws Exception {
        // Installing this package is what separates this test from
        // withoutWeChatAShareSaysSoAndIsNotForwarded, where the same tap gives the not-installed
        // message.
        host.install("com.tencent.mm");
        enterAsFarmer();
        // Clears the starts made while entering, so that only the share's intent is collected
        // next.
        leftTheApp();
        RecyclerView list = listOf(true);
        host.click(row(list, 1).findViewById(Host.id("ll_share")));
        List<Intent> sent = new ArrayList<>();
        // addAll returns true only when something was added, so the condition keeps polling until
        // an intent leaves the app. sent collects across polls because each call to leftTheApp
        // empties the queue.
        assertTrue(host.run(10000, () -> sent.addAll(leftTheApp()) && !sent.isEmpty()));
        Intent intent = sent.get(0);
        // The share goes to the timeline screen as ACTION_SEND_MULTIPLE, with all six pictures of
        // row 1 in EXTRA_STREAM and its title in the Kdescription extra.
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", intent.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, intent.getAction());
        ArrayList<Uri> pictures = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(6, pictures.size());
        assertEquals("寿光大棚黄瓜 顶花带刺 清香爽口", intent.getStringExtra("Kdescription"));
        // The loading text shown while the pictures were being prepared must be gone after the
        // hand-off.
        assertNull(host.find("加载中..."));

        // Back in the union later, 已转发 shows it first.
        host.run(1000);
        host.back();
        host.waitFor(MainActivity.class);
        host.tapId("iv_into");
        host.waitFor(TheAgriculturalUnion.class);
        host.tap("已转发");
        // The new forward makes three items, and it is listed first.
        assertTrue(host.run(10000, () -> listOf(false).getAdapter() != null && listOf(false).getAdapter().getItemCount() == 3));
        RecyclerView forwarded = listOf(false);
        assertEquals(3, forwarded.getAdapter().getItemCount());
        assertEquals("寿光大棚黄瓜 顶花带刺 清香爽口", ((android.widget.TextView) row(forwarded, 0)
                .findViewById(Host.id("tv_title"))).getText().toString());
    }

    @Test
    public void withoutWeChatAShareSaysSoAndIsNotForwarded() throws Exception {
        enterAsFarmer();
        host.click(row(listOf(true), 0).findViewById(Host.id("ll_share")));
        host.waitForText("您还未安装微信客户端");
        assertNull(host.find("加载中..."));
        // The shares store still holds its starting two records, so a share that fails for lack of
        // the app is not recorded.
        assertEquals(2, host.backend.store.list("shares").size());
    }

    @Test
    public void aShareOfNoneOrMoreThanNinePicturesClosesItsDialogAndSendsNothing() throws Exception {
        host.install("com.tencent.mm");
        JsonArray ten = new JsonArray();
        for (int i = 1; i <= 10; i++) {
            // i % 3 + 1 cycles through 2, 3, 1, 2, and so on, which gives ten entries built from
            // only three names.
            ten.add(new JsonPrimitive("find_1_" + (i % 3 + 1) + ".jpg"));
        }
        // Product 1 gets no pictures and product 5 gets ten. The loop below expects these two
        // products at rows 0 and 1.
        host.backend.store.find("findProducts", "id", "1").add("pics", new JsonArray());
        host.backend.store.find("findProducts", "id", "5").add("pics", ten);
        enterAsFarmer();
        leftTheApp();
        RecyclerView list = listOf(true);
        for (int position : new int[]{0, 1}) {
            host.click(row(list, position).findViewById(Host.id("ll_share")));
            host.run(2000);
            assertNull(host.find("加载中..."));
        }
        // Neither tap sent an intent out of the app or stored a share.
        assertTrue(leftTheApp().isEmpty());
        assertEquals(2, host.backend.store.list("shares").size());
    }

    @Test
    public void aPictureOpensThePictureViewer() throws Exception {
        enterAsFarmer();
        // Tapping the second picture of a three-picture row opens the viewer at 2/3, which shows
        // that the viewer receives both the tapped index and the row's full picture list.
        host.click(row(listOf(true), 0).findViewById(Host.id("iv_pic2")));
        host.waitFor(FindListPicView.class);
        host.waitForText("2/3");
    }

    @Test
    public void theSupplyDetailShowsTheProductCallsTheMerchantAndBuys() throws Exception {
        // The call step expects an ACTION_CALL intent, so CALL_PHONE is granted on Robolectric's
        // shadow application beforehand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        enterAsFarmer();
        host.click(row(listOf(true), 0).findViewById(Host.id("ll_title_more")));
        SupplyDetail detail = host.waitFor(SupplyDetail.class);
        ListView pictures = (ListView) detail.findViewById(Host.id("list_view"));
        // The detail list holds the three pictures plus one more item. Selecting position 3
        // scrolls to that last item so that the texts searched for below are laid out.
        assertEquals(3 + 1, pictures.getAdapter().getCount());
        pictures.setSelection(3);
        host.run(200);
        for (String text : new String[]{"露天小白菜 现摘现发 口感脆嫩", "45", "￥36.00", "￥20.00"}) {
            assertNotNull(text, host.find(text));
        }

        leftTheApp();
        host.tapId("ll_custom");
        host.waitForText("13900139000");
        host.tap("确定");
        // The first intent to leave the app after 确定 must be a call to the merchant number shown
        // in the dialog.
        List<Intent> sent = leftTheApp();
        assertEquals(Intent.ACTION_CALL, sent.get(0).getAction());
        assertEquals("tel:13900139000", sent.get(0).getDataString());

        host.tapId("ll_single");
        // Buying a single item opens HalfSizeDetail.
        host.waitFor(HalfSizeDetail.class);
    }

    @Test
    public void aSoldOutProductCannotBeBought() throws Exception {
        enterAsFarmer();
        RecyclerView list = listOf(true);
        String potatoes = host.backend.store.find("findProducts", "id", "3").get("content").getAsString();
        // The sold-out row is found by its title because its position is not fixed. If no row
        // matches, nothing is clicked and the waitFor below fails.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = row(list, i);
            if (potatoes.equals(((android.widget.TextView) item.findViewById(Host.id("tv_title"))).getText().toString())) {
                host.click(item.findViewById(Host.id("ll_title_more")));
                break;
            }
        }
        Activity detail = host.waitFor(SupplyDetail.class);
        // Unlike ll_single in the previous test, ll_all is answered with the sold-out message, and
        // the same detail screen must stay on top.
        host.tapId("ll_all");
        host.waitForText("已售罄");
        assertFalse(host.top() instanceof HalfSizeDetail);
        assertTrue(host.top() == detail);
    }
}
