/*
 * Checks the home station list and a station's storefront: opening open and closed stations,
 * routing each category by how many products it has, the goods list's sorting, search and paging,
 * the cart bar and the notices. Each test starts from a fresh Host at MainActivity with the
 * station list shown. openStation enters the station and waits for its categories. list and
 * firstTitle read the goods list so that predicates can poll it while it reloads. Some checks read
 * the backend store to confirm what the app reported.
 */
package com.elratro.module.homePage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elratro.common.widgets.wzRecycleView.SwipeToLoadLayout;
import com.elratro.host.Host;
import com.elratro.module.expressService.ExpressService;
import com.elratro.module.homePage.activity.HomePageRW;
import com.elratro.module.homePage.activity.HomePageToHomeGoodsList;
import com.elratro.module.homePage.activity.HomepageToHomeGoodsDetail;
import com.elratro.module.homePage.activity.Notice;
import com.elratro.module.homePage.activity.ShopCart;
import com.elratro.module.login.LoginAndRegister;
import com.elratro.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 首页's customer-service call and a station's storefront: its categories, routing, goods list, cart bar and notices. */
@RunWith(RobolectricTestRunner.class)
public class HomePageRWTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(true, true, true);
        host.launch();
        host.waitFor(MainActivity.class);
        host.waitForText("朝阳惠民服务站");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Waits for 时令水果 as a sign the category grid has loaded.
     */
    private HomePageRW openStation() throws Exception {
        host.tap("朝阳惠民服务站");
        HomePageRW store = host.waitFor(HomePageRW.class);
        host.waitForText("时令水果");
        return store;
    }

    @Test
    public void anOpenStationShowsItsStorefrontAndAClosedOneIsNotOpenYet() throws Exception {
        HomePageRW store = openStation();
        assertEquals("朝阳惠民服务站", ((TextView) host.findId("tv_location")).getText().toString());
        for (String text : new String[]{"快递代收", "家政保洁", "新鲜果蔬", "禽蛋", "粮油副食", "米面粮油"}) {
            // The text doubles as the failure message, so a missing category is named.
            assertNotNull(text, host.find(text));
        }
        // Opening the station records a click in the store's stations entry. It is polled because
        // the report is asynchronous, and it is 1 after one visit.
        assertTrue(host.run(10000, () -> host.backend.store.find("stations", "id", "1").has("clickNum")));
        assertEquals(1, host.backend.store.find("stations", "id", "1").get("clickNum").getAsInt());
        host.back();
        host.waitFor(MainActivity.class);
        host.tap("海淀中关村服务站");
        // A station that is not open shows 暂未开通 and no storefront, so MainActivity stays on top.
        host.waitForText("暂未开通");
        assertTrue(host.top() instanceof MainActivity);
        // The storefront opened earlier is finishing or destroyed after BACK.
        assertTrue(store.isFinishing() || store.isDestroyed());
    }

    @Test
    public void aSubCategoryOpensByItsIdAndCount() throws Exception {
        openStation();
        host.tap("快递代收");      // id "0"
        // Express pickup is routed to ExpressService with station 1 as serstationId.
        assertEquals("1", host.waitFor(ExpressService.class).getIntent().getStringExtra("serstationId"));
        host.back();
        host.waitFor(HomePageRW.class);
        host.tap("禽蛋");          // one product
        Intent detail = host.waitFor(HomepageToHomeGoodsDetail.class).getIntent();
        // A one-product category skips the list: the detail opens with product id 2 and the
        // station id.
        assertEquals("2", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("serstationId"));
        host.run(10000, () -> host.find("加载中...") == null);   // else BACK closes the loading dialog
        host.back();
        host.waitFor(HomePageRW.class);
        host.tap("时令水果");      // eleven products
        // A category with several products opens the goods list with the category id, 101.
        assertEquals("101", host.waitFor(HomePageToHomeGoodsList.class).getIntent().getStringExtra("id"));
        host.run(10000, () -> host.find("加载中...") == null);
        host.back();
        host.waitFor(HomePageRW.class);
        host.tap("家政保洁");      // none
        host.waitForText("暂未开通");
        // An empty category shows 暂未开通 and the storefront stays on top.
        assertTrue(host.top() instanceof HomePageRW);
    }

    @Test
    public void theGoodsListSortsSearchesAndOpensAProduct() throws Exception {
        openStation();
        host.tap("时令水果");
        host.waitFor(HomePageToHomeGoodsList.class);
        host.waitForText("西瓜1个/约5kg");
        host.tap("价格");
        // The first tap on 价格 puts 香蕉 first, and the second reverses the order to put 樱桃 first.
        // Each sort reloads, so the first row is polled.
        assertTrue(host.run(10000, () -> "香蕉1.5kg/把".equals(firstTitle())));
        host.tap("价格");
        assertTrue(host.run(10000, () -> "樱桃500g/盒".equals(firstTitle())));
        host.tap("销量");
        // Sorting by 销量 puts 西瓜 first.
        assertTrue(host.run(10000, () -> "西瓜1个/约5kg".equals(firstTitle())));
        host.type("et_search", "桃");
        host.tapId("iv_search");
        // Searching 桃 leaves three matches, with 水蜜桃 first, and drops non-matching items such as
        // 西瓜.
        assertTrue(host.run(10000, () -> list().getAdapter().getItemCount() == 3 && "水蜜桃2.5kg/箱".equals(firstTitle())));
        assertNull(host.find("西瓜1个/约5kg"));
        host.tap("猕猴桃12个/箱");
        Intent detail = host.waitFor(HomepageToHomeGoodsDetail.class).getIntent();
        // The product is opened from the filtered list with its own id, 21, and the station id.
        assertEquals("21", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("serstationId"));
    }

    @Test
    public void loadMoreAppendsTheNextPage() throws Exception {
        openStation();
        host.tap("时令水果");
        host.waitFor(HomePageToHomeGoodsList.class);
        host.waitForText("西瓜1个/约5kg");
        RecyclerView list = list();
        // The first page holds ten items.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        host.run(100);
        // Dragging the SwipeToLoadLayout up by 300 at the list's end triggers loading the next
        // page.
        host.drag((SwipeToLoadLayout) list.getParent(), -300);
        // The second page adds one item: 10 + 1 = 11 in 时令水果.
        assertTrue(host.run(10000, () -> list.getAdapter().getItemCount() == 11));
        list.scrollToPosition(10);
        host.run(100);
        assertNotNull(host.find("火龙果4个/箱"));
    }

    @Test
    public void theCartBarCountsTheStationsCartAndOpensIt() throws Exception {
        openStation();
        // Logged out, the cart bar leads to LoginAndRegister.
        host.tapId("civ_shop_cart_background");
        host.waitFor(LoginAndRegister.class);
        host.back();
        // Two BACKs: out of LoginAndRegister, then out of the storefront.
        host.back();
        host.waitFor(MainActivity.class);
        host.logIn("13800138000", "123456");
        host.tap("首页");
        openStation();
        // The seeded user's three pieces show in the cart bar.
        host.waitForText("3");
        assertEquals(View.VISIBLE, host.findId("ll_shop_cart_num").getVisibility());
        // With a count to show, the count layout is visible and the tip is gone.
        assertEquals(View.GONE, host.findId("tv_tip").getVisibility());
        host.tap("去结算");
        // 去结算 opens ShopCart for this station, id 1.
        assertEquals("1", host.waitFor(ShopCart.class).getIntent().getStringExtra("serstationId"));
    }

    @Test
    public void noticesListTheStationsNotices() throws Exception {
        openStation();
        host.tap("公告");
        host.waitFor(Notice.class);
        host.waitForText("服务站夜间配送上线");
        assertNotNull(host.find("端午节当天照常配送，下午4点后下单次日送达。"));
        // A notice of another station must not show.
        assertNull(host.find("安定门服务站开业"));
    }

    private RecyclerView list() {
        return (RecyclerView) host.findId("swipe_target");
    }

    /**
     * Returns null while no row is laid out, so the polling predicates keep waiting instead of
     * throwing.
     */
    private String firstTitle() {
        View row = list().getChildAt(0);
        return row == null ? null : ((TextView) row.findViewById(Host.id("tv_title"))).getText().toString();
    }
}
