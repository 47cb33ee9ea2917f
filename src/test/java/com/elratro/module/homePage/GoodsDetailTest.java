/*
 * Drives the app through Host to check a station product's detail screen: its prices, pictures,
 * reviews, cart badge and group-buy marks, plus the review picture viewer and the hotline call.
 * Each test gets a fresh Host launched to MainActivity with the station list loaded, and closes it
 * afterwards. openEggs is the shared route from the station into its one-product egg category.
 * text and shown read views by their id names. Where the app answers asynchronously, the tests
 * poll with host.run until a condition holds instead of reading the screen once.
 */
package com.elratro.module.homePage;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elratro.common.base.App;
import com.elratro.host.Host;
import com.elratro.module.common.previewPictures.EvaluateListPicView;
import com.elratro.module.homePage.activity.HomePageRW;
import com.elratro.module.homePage.activity.HomepageToHomeGoodsDetail;
import com.elratro.module.homePage.activity.ValuateList;
import com.elratro.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Reply;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product's detail from a station's storefront: its header, the group mode, the reviews and the hotline. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    /**
     * Created anew in setUp and closed in tearDown, so each test starts from its own launch.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(true, true, true);
        host.launch();
        host.waitFor(MainActivity.class);
        // Waits for the station list so each test can tap a station straight away.
        host.waitForText("朝阳惠民服务站");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** 首页 → 朝阳惠民 → 禽蛋 (one product: 土鸡蛋). */
    private HomepageToHomeGoodsDetail openEggs() throws Exception {
        host.tap("朝阳惠民服务站");
        host.waitFor(HomePageRW.class);
        host.waitForText("禽蛋");
        // 禽蛋 holds a single product, so the tap opens the detail directly rather than a goods
        // list.
        host.tap("禽蛋");
        HomepageToHomeGoodsDetail detail = host.waitFor(HomepageToHomeGoodsDetail.class);
        host.waitForText("土鸡蛋30枚/盒");
        return detail;
    }

    /**
     * Casts to TextView, so the id must name a TextView or a subclass such as EditText.
     */
    private String text(String idName) {
        return ((TextView) host.findId(idName)).getText().toString();
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false.
     */
    private boolean shown(String idName) {
        return host.findId(idName).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theDetailShowsTheProductItsFirstTwoReviewsAndTheCartCount() throws Exception {
        // Logging in first and returning to 首页 makes the cart badge reflect the seeded user's
        // cart.
        host.logIn("13800138000", "123456");
        host.tap("首页");
        HomepageToHomeGoodsDetail detail = openEggs();
        assertEquals("￥32.80", text("tv_share_price"));
        assertEquals("销量:205笔", text("tv_sale_num"));
        assertEquals("产地:河北省承德市", text("tv_address"));
        assertEquals("30枚", text("tv_1"));
        assertEquals("60枚", text("tv_2"));
        // Three header pictures give three pager pages and one indicator dot per page.
        assertEquals(3, ((ViewPager) host.findId("vp_detail_top_pic")).getAdapter().getCount());
        assertEquals(3, ((android.widget.LinearLayout) host.findId("ll_detail_points")).getChildCount());
        // the header and the two description pictures
        assertEquals(3, ((ListView) host.findId("list_view")).getAdapter().getCount());
        // the newest two of the three reviews; the second is anonymous and has no text
        assertEquals("李秋禾", text("tv_evaluate_nickname_one"));
        assertEquals("商家回复:感谢支持，欢迎再来！", text("tv_evaluate_reply_comment"));
        // The first review carries two pictures in its grid.
        assertEquals(2, ((RecyclerView) host.findId("gv_evaluate_one")).getAdapter().getItemCount());
        assertEquals("匿名", text("tv_evaluate_nickname_two"));
        assertEquals("好评", text("tv_evaluate_description_two"));
        // The second review's text appears nowhere on screen, while its rating label 好评 is shown.
        assertNull(host.find("第二次买了，包装很仔细，没有破损。"));
        // the seeded user has 3 pieces in this station's cart
        assertTrue(host.run(10000, () -> shown("aftv_shop_cart_num")));
        assertEquals("3", text("aftv_shop_cart_num"));
        assertTrue(shown("ll_quick_purchase"));
        // For this non-group product, quick purchase is shown and the group-buy layout stays
        // hidden.
        assertTrue(detail.findViewById(Host.id("ll_fight_groups")).getVisibility() != View.VISIBLE);
    }

    @Test
    public void theStorefrontsGroupProductShowsTheMarketPriceStruckAndTheGroupSize() throws Exception {
        host.tap("朝阳惠民服务站");
        host.waitFor(HomePageRW.class);
        // The storefront's group product entry shows only after the storefront loads, so it is
        // polled before tapping.
        assertTrue(host.run(10000, () -> shown("iv_button")));
        host.tapId("iv_button");
        host.waitFor(HomepageToHomeGoodsDetail.class);
        host.waitForText("3人团");
        host.waitForText("￥68.00");
        TextView market = (TextView) host.findId("tv_price");
        assertEquals("￥68.00", market.getText().toString());
        // A non-zero AND with STRIKE_THRU_TEXT_FLAG means the market price ￥68.00 is drawn struck
        // through, while ￥49.90 below is the price actually paid.
        assertTrue((market.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("￥49.90", text("tv_share_price"));
        assertEquals("优惠价", text("tv_price_two"));
        assertTrue(shown("ll_fight_groups"));
        // A group product with stock left keeps the sold-out mark iv_finish hidden.
        assertTrue(!shown("iv_finish"));
    }

    @Test
    public void aStationsGroupProductWithNothingLeftShowsSoldOut() throws Exception {
        // This station's group product, 散养柴鸡, has no stock left, so its sold-out mark must show.
        host.tap("东城安定门服务站");
        host.waitFor(HomePageRW.class);
        assertTrue(host.run(10000, () -> shown("iv_button")));
        host.tapId("iv_button");
        host.waitFor(HomepageToHomeGoodsDetail.class);
        host.waitForText("散养柴鸡约1.5kg/只");
        assertTrue(host.run(10000, () -> shown("iv_finish")));
    }

    @Test
    public void allReviewsOpenAndAPictureIsShownLargeAndSavedOnce() throws Exception {
        openEggs();
        host.tap("查看全部评价");
        host.waitFor(ValuateList.class);
        host.waitForText("第二次买了，包装很仔细，没有破损。");
        assertNotNull(host.find("鸡蛋很新鲜，个头均匀，蛋黄颜色很正。"));
        assertNotNull(host.find("好评"));
        RecyclerView pictures = (RecyclerView) host.findId("rv_grid");
        // Polls until both review pictures are laid out, so getChildAt(1) is not null.
        assertTrue(host.run(10000, () -> pictures.getChildCount() == 2));
        host.click(pictures.getChildAt(1));
        EvaluateListPicView viewer = host.waitFor(EvaluateListPicView.class);
        // The counter reads position/total, so opening the second of two pictures shows 2/2.
        assertEquals("2/2", text("header_bar_photo_count"));

        // Where the second picture is expected to land; it is checked only after the success
        // message.
        File saved = new File(Environment.getExternalStorageDirectory(), "hongbao/Community/save/review_2_2.png");
        host.tap("保存");
        host.waitForMessage("保存成功！");
        assertTrue(saved.isFile());
        host.run(1500);
        // Saving the same picture a second time is refused with 该图片已保存.
        host.tap("保存");
        assertNotNull(host.find("该图片已保存"));

        ((android.support.v4.view.ViewPager) host.findId("albumviewpager")).setCurrentItem(0);
        host.run(500);
        // Moving the pager to page 0 updates the counter to 1/2. That picture has its own file, so
        // saving it succeeds.
        assertEquals("1/2", text("header_bar_photo_count"));
        host.tap("保存");
        host.waitForMessage("保存成功！");
        assertTrue(new File(Environment.getExternalStorageDirectory(), "hongbao/Community/save/review_2_1.png").isFile());

        host.run(1500);
        host.back();
        host.waitFor(ValuateList.class);
        // After BACK, the viewer must no longer be in App's activityList, which is read by
        // reflection.
        assertFalse(((List<?>) Host.field(App.getInstance(), "activityList")).contains(viewer));
    }

    @Test
    public void aPictureThatCannotBeFetchedIsNotReportedAsSaved() throws Exception {
        // Makes the backend answer picture requests under img/review_ with not found, so the
        // picture download fails.
        host.backend.prefix("img/review_", req -> Reply.notFound());
        openEggs();
        host.tap("查看全部评价");
        host.waitFor(ValuateList.class);
        RecyclerView pictures = (RecyclerView) host.findId("rv_grid");
        assertTrue(host.run(10000, () -> pictures.getChildCount() == 2));
        host.click(pictures.getChildAt(1));
        host.waitFor(EvaluateListPicView.class);
        host.tap("保存");
        // A failed download must give 保存失败, not the success message.
        host.waitForMessage("保存失败");
    }

    @Test
    public void theHotlineIsCalledAfterTheConfirmation() throws Exception {
        openEggs();
        host.tap("客服");
        host.waitForText("拨打电话");
        assertNotNull(host.find("010-65880001"));
        host.tap("确定");
        // the first OK asks for CALL_PHONE (the host grants it) and the dialog shows again
        host.tap("确定");
        // getNextStartedActivity returns the intent the app started once the second confirmation
        // went through.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial intent carries the hotline shown in the dialog as a tel: URI.
        assertEquals("tel:010-65880001", call.getDataString());
    }

    @Test
    public void aProductWithoutAHotlineSaysSo() throws Exception {
        // Opens product 23 of station 1 straight from its extras, as a non-group product (ifGroup
        // 0); it has no hotline.
        host.top().startActivity(new Intent(host.top(), HomepageToHomeGoodsDetail.class).putExtra("id", "23")
                .putExtra("mallType", 2).putExtra("serstationId", "1").putExtra("ifGroup", "0"));
        host.waitFor(HomepageToHomeGoodsDetail.class);
        host.waitForText("特级面粉5kg/袋");
        host.tap("客服");
        // Without a hotline, 客服 shows 热线未开通 instead of the call dialog.
        assertNotNull(host.find("热线未开通"));
    }
}
