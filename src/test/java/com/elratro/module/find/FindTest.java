/*
 * Drives the product-finding screens through Host against its backend. Each test starts from
 * MainActivity, then starts or taps into a screen, waits on text or an activity, and asserts what
 * list rows, the detail, the picture viewer or the supplier screen show. The helpers climb the
 * view tree from a found text to its RecyclerView or row, read the FindListAdapter's first item to
 * check sort order, and scroll the detail's ListView to its end before waiting on text below the
 * pictures. setUp and tearDown give every test a fresh Host, so no screen state carries over
 * between tests.
 */
package com.elratro.module.find;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elratro.common.widgets.wzRecycleView.SwipeToLoadLayout;
import com.elratro.host.Host;
import com.elratro.module.common.previewPictures.EvaluateListPicView;
import com.elratro.module.find.activity.EssentialInformation;
import com.elratro.module.find.activity.FindDetail;
import com.elratro.module.find.activity.FindListPicView;
import com.elratro.module.find.adapter.FindListAdapter;
import com.elratro.module.main.MainActivity;
import com.elratro.module.theAgriculturalUnion.TheAgriculturalUnion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Find products: a category's list (Find), all of them as cards (RindRW), a product's detail, its pictures full
 * screen and its supplier's information. Nothing in the app opens Find or RindRW: the host does, as the start does.
 */
@RunWith(RobolectricTestRunner.class)
public class FindTest {
    /**
     * Built, launched and closed per test by setUp and tearDown.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(true, true, true);
        host.launch();
        // Every test begins only once MainActivity is up; host.start calls then open other screens
        // from there.
        host.waitFor(MainActivity.class);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The list (RecyclerView) that shows this text. */
    private RecyclerView listOf(String text) {
        // Climbs parents until a RecyclerView. If the text is not found, or no ancestor is a
        // RecyclerView, the loop throws instead of returning null.
        View view = host.find(text);
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return (RecyclerView) view;
    }

    /** The row of a list that shows this text. */
    private View rowOf(String text) {
        // Stops one level below the RecyclerView, so the result is the row's root view, and
        // findViewById on it reaches only that row's children.
        View view = host.find(text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private String first() {
        // Reads item 0 straight from the swipe_target adapter, so sort checks do not depend on
        // which rows happen to be laid out.
        return ((FindListAdapter) ((RecyclerView) host.findId("swipe_target")).getAdapter()).getItem(0).getContent();
    }

    /** Waits for the detail's text below its pictures, scrolled into view as a user does. */
    private void waitForDetail(String text) throws Exception {
        host.waitFor(FindDetail.class);
        // Retries the lambda until it returns true or the 10000 limit passes. Each pass jumps the
        // ListView to its last entry, because the text sits below the pictures and may not exist
        // until scrolled to.
        host.run(10000, () -> {
            ListView list = (ListView) host.findId("list_view");
            list.setSelection(list.getCount() - 1);
            return host.find(text) != null;
        });
        // The result of host.run is ignored above, so this wait is what holds the test to the
        // text.
        host.waitForText(text);
    }

    private String text(String idName) {
        return ((TextView) host.findId(idName)).getText().toString();
    }

    @Test
    public void aCategoryListSearchesSortsAndOpensARow() throws Exception {
        host.start("com.elratro.module.find.Find", "id=1");
        host.waitForText("露天小白菜 现摘现发 口感脆嫩");
        RecyclerView list = listOf("露天小白菜 现摘现发 口感脆嫩");
        // Eight rows and no grape row show that the list is filtered by the id passed to Find.
        assertEquals(8, list.getAdapter().getItemCount());
        assertNull(host.find("怀来龙眼葡萄 颗粒饱满 甜度高"));

        // Each sort tap reloads asynchronously, so the test polls the first item before asserting.
        host.tap("销量");
        host.run(10000, () -> first().startsWith("农家沙地土豆"));
        assertEquals("农家沙地土豆 面糯 适合炖菜", first());
        // Tapping 价格 twice flips the order: the first tap puts the ¥18.00 scallion row first, the
        // second puts the peppers first.
        host.tap("价格");
        host.run(10000, () -> first().startsWith("农家小香葱"));
        // The row shows its price in the view with id tv_address.
        assertEquals("¥18.00", ((TextView) rowOf("农家小香葱 香味足 每日现拔").findViewById(Host.id("tv_address"))).getText());
        host.tap("价格");
        host.run(10000, () -> first().startsWith("寿光彩椒"));
        assertEquals("寿光彩椒 红黄双色 肉厚微甜", first());

        // The search re-fetches the list. The view is looked up again, not reused from list, and
        // polled until it holds 5 rows.
        host.type("et_search", "寿光");
        host.tapId("iv_search");
        RecyclerView list2 = (RecyclerView) host.findId("swipe_target");
        host.run(10000, () -> list2.getAdapter().getItemCount() == 5);
        assertEquals(5, list2.getAdapter().getItemCount());
        assertNull(host.find("露天小白菜 现摘现发 口感脆嫩"));

        // The sales line 销量:168 identifies this product's FindDetail.
        host.tap("寿光大棚黄瓜 顶花带刺 清香爽口");
        waitForDetail("销量:168");
    }

    @Test
    public void soldOutIsMarkedInTheListAndOnTheDetail() throws Exception {
        host.start("com.elratro.module.find.Find", "id=1");
        host.waitForText("农家沙地土豆 面糯 适合炖菜");
        // iv_finish is the sold-out mark: VISIBLE on the sold-out potatoes and GONE on an in-stock
        // row.
        assertEquals(View.VISIBLE, rowOf("农家沙地土豆 面糯 适合炖菜").findViewById(Host.id("iv_finish")).getVisibility());
        assertEquals(View.GONE, rowOf("露天小白菜 现摘现发 口感脆嫩").findViewById(Host.id("iv_finish")).getVisibility());

        host.tap("农家沙地土豆 面糯 适合炖菜");
        waitForDetail("销量:200");
        assertEquals(View.VISIBLE, host.findId("iv_finish").getVisibility());
        // On a sold-out product, 半件购买 shows 已售罄 instead of going on.
        host.tap("半件购买");
        assertNotNull(host.find("已售罄"));
    }

    @Test
    public void theDetailShowsBothPricesSalesAndOriginAndCallsTheSeller() throws Exception {
        // Starts FindDetail directly with id=5, without going through a list.
        host.start("com.elratro.module.find.activity.FindDetail", "id=5");
        waitForDetail("销量:168");
        assertEquals("产地:山东寿光", text("tv_area_place"));
        assertEquals(View.GONE, host.findId("iv_finish").getVisibility());
        // 半件 is the single price, 整件 the whole price, in the footer and on the buttons
        assertEquals("￥22.00", text("tv_price"));
        assertEquals("￥42.00", text("tv_get_price"));
        assertEquals("￥22.00", text("tv_single_price"));
        assertEquals("￥42.00", text("tv_all_price"));
        // Product 5's seller has no phone, so 联系商家 only shows a message. Product 1's seller gets a
        // 拨打电话 dialog showing a number.
        host.tap("联系商家");
        assertNotNull(host.find("该商家暂未开通电话"));

        // A second start within the same test opens another FindDetail, for id=1.
        host.start("com.elratro.module.find.activity.FindDetail", "id=1");
        waitForDetail("销量:45");
        host.tap("联系商家");
        host.waitForText("拨打电话");
        assertNotNull(host.find("13900139000"));
    }

    @Test
    public void allProductsShowAsCardsAndPageOn() throws Exception {
        host.start("com.elratro.module.find.RindRW");
        host.waitForText("露天小白菜 现摘现发 口感脆嫩");
        RecyclerView list = listOf("露天小白菜 现摘现发 口感脆嫩");
        // RindRW lists all products, 10 on its first page.
        assertEquals(10, list.getAdapter().getItemCount());
        View card = rowOf("露天小白菜 现摘现发 口感脆嫩");
        assertEquals("李秋禾的农场", ((TextView) card.findViewById(Host.id("tv_shop_name"))).getText());
        // A card with several pictures shows a 3-cell rv_grid. The single-picture grape card below
        // shows iv_img and hides rv_grid.
        RecyclerView grid = card.findViewById(Host.id("rv_grid"));
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(3, grid.getAdapter().getItemCount());
        list.scrollToPosition(2);
        // The short run after scrolling lets layout happen, so rowOf can find the newly shown row.
        host.run(100);
        View single = rowOf("怀来龙眼葡萄 颗粒饱满 甜度高");
        assertEquals(View.VISIBLE, single.findViewById(Host.id("iv_img")).getVisibility());
        assertEquals(View.GONE, single.findViewById(Host.id("rv_grid")).getVisibility());

        list.scrollToPosition(9);
        host.run(100);
        // Dragging the SwipeToLoadLayout up by 300 at the last row loads the next page, taking the
        // list from 10 to 12 items.
        host.drag((SwipeToLoadLayout) list.getParent(), -300);
        assertTrue(host.run(10000, () -> list.getAdapter().getItemCount() == 12));

        list.scrollToPosition(0);
        host.run(100);
        // Clicks the grid cell at index 1. The viewer counts from 1, so its counter reads 2/3.
        host.click(((RecyclerView) rowOf("露天小白菜 现摘现发 口感脆嫩").findViewById(Host.id("rv_grid"))).getChildAt(1));
        host.waitFor(FindListPicView.class);
        assertEquals("2/3", text("header_bar_photo_count"));
        host.back();
        host.waitFor(RindRW.class);
        host.tap("露天小白菜 现摘现发 口感脆嫩");
        waitForDetail("销量:45");
    }

    @Test
    public void picturesFromTheUnionsSupplyShowFullScreenAndLeadToTheDetail() throws Exception {
        // Logs in, waits for the account's name, then opens TheAgriculturalUnion through iv_into.
        host.logIn("13900139000", "654321");
        host.waitForText("李秋禾");
        host.tapId("iv_into");
        host.waitFor(TheAgriculturalUnion.class);
        host.waitForText("露天小白菜 现摘现发 口感脆嫩");
        // iv_pic2 opens the viewer at the row's second picture, shown as 2/3.
        host.click(rowOf("露天小白菜 现摘现发 口感脆嫩").findViewById(Host.id("iv_pic2")));
        host.waitFor(FindListPicView.class);
        assertEquals("2/3", text("header_bar_photo_count"));
        ((ViewPager) host.findId("albumviewpager")).setCurrentItem(2);
        // Paging the ViewPager to index 2 moves the counter to 3/3.
        host.run(100);
        assertEquals("3/3", text("header_bar_photo_count"));
        // 查看详情 opens the current product's detail, and back returns to the viewer.
        host.tap("查看详情");
        waitForDetail("销量:45");
        host.back();
        host.waitFor(FindListPicView.class);
        // Tapping the counter text leaves the viewer and returns to the union screen.
        host.tap("3/3");
        host.waitFor(TheAgriculturalUnion.class);
    }

    @Test
    public void theSupplierShowsItsInformationAndCertificates() throws Exception {
        host.start("com.elratro.module.find.RindRW");
        host.waitForText("寿光大棚黄瓜 顶花带刺 清香爽口");
        // civ_shop_pic on a card opens that card's supplier in EssentialInformation.
        host.click(rowOf("寿光大棚黄瓜 顶花带刺 清香爽口").findViewById(Host.id("civ_shop_pic")));
        host.waitFor(EssentialInformation.class);
        assertEquals("绿源农业合作社", text("tv_shop_name"));
        // This supplier is 企业, with 无 in tv_money.
        assertEquals("企业", text("tv_shop_type"));
        assertEquals("山东省潍坊市寿光市", text("tv_shop_area"));
        assertEquals("无", text("tv_money"));
        // Every certificate name must be shown, and the name serves as the assertion message.
        for (String name : new String[]{"营业执照", "食品经营许可证", "农残检测报告", "绿色食品认证"}) {
            assertNotNull(name, host.find(name));
        }
        // iv_two opens EvaluateListPicView, whose counter reads 1/2.
        host.tapId("iv_two");
        host.waitFor(EvaluateListPicView.class);
        assertEquals("1/2", text("header_bar_photo_count"));
        host.back();

        host.waitFor(EssentialInformation.class);
        host.back();
        host.waitFor(RindRW.class);
        host.click(rowOf("露天小白菜 现摘现发 口感脆嫩").findViewById(Host.id("civ_shop_pic")));
        host.waitFor(EssentialInformation.class);
        // The other supplier is 个人, with 有 in tv_money and iv_three INVISIBLE.
        assertEquals("个人", text("tv_shop_type"));
        assertEquals("有", text("tv_money"));
        assertEquals(View.INVISIBLE, host.findId("iv_three").getVisibility());
    }
}
