/*
 * Exercises the community-merchant list and its detail, authorisation, extension and cancellation
 * screens against records in the backend store's fwyxMerchants list. setUp installs photo apps
 * before launching, logs in, opens the list and waits for the first merchant. Expected dates are
 * computed from LocalDate.now() at run time. Badges are checked by comparing drawable constant
 * states inside the row that row() finds. Records are found by id: id 2 is 便民洗衣店 and id 3 is
 * 快修配钥匙, as the pull and cancel tests show.
 */
package com.elratro.module.manager;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.elratro.R;
import com.elratro.host.Host;
import com.elratro.module.main.MainActivity;
import com.elratro.module.manager.activity.CommunityMerchants;
import com.elratro.module.manager.activity.CommunityMerchantsDetail;
import com.elratro.module.manager.activity.CommunityMerchantsEdit;
import com.elratro.module.manager.activity.PayIntegral;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.Reply;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的 → 社区商家: the merchants with their normal / expired badge, pulling, a merchant's detail and call,
 * authorising a new merchant, extending a merchant's time and cancelling a merchant.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityMerchantsTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(true, true, true);
        host.installPhotoApps();
        host.launch();
        host.waitFor(MainActivity.class);
        host.logIn("13800138000", "123456");
        host.tap("社区商家");
        host.waitFor(CommunityMerchants.class);
        host.waitForText("老王家常菜馆");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theListShowsEachMerchantWithABadgeFromItsExpiry() throws Exception {
        assertNotNull(host.find("账号:13700137001"));
        // One merchant expires 200 days from today and one on a past date. The badges follow from
        // that: normal for the future dates, expire for 快修配钥匙.
        assertNotNull(host.find("到期时间：" + LocalDate.now().plusDays(200)));
        assertNotNull(host.find("到期时间：2024-03-31"));
        assertBadge("老王家常菜馆", R.drawable.community_merchants_normal);
        assertBadge("便民洗衣店", R.drawable.community_merchants_normal);
        assertBadge("快修配钥匙", R.drawable.community_merchants_expire);
    }

    @Test
    public void pullingDownAndUpReloadsTheList() throws Exception {
        host.backend.store.list("fwyxMerchants").remove(host.backend.store.find("fwyxMerchants", "id", "2"));
        // A positive drag pulls the list down to refresh, after which the removed record id 2
        // (便民洗衣店) must be gone.
        host.drag(host.findId("swipeToLoadLayout"), 600);
        host.run(10000, () -> host.find("便民洗衣店") == null);
        assertNull(host.find("便民洗衣店"));

        // Setting id 3's adTime to today moves 快修配钥匙's expiry to today. After a negative drag
        // loads more, the row shows today's date with the normal badge, so a merchant expiring
        // today does not count as expired.
        host.backend.store.find("fwyxMerchants", "id", "3").addProperty("adTime", LocalDate.now().toString());
        host.drag(host.findId("swipeToLoadLayout"), -600);
        host.waitForText("到期时间：" + LocalDate.now());
        assertBadge("快修配钥匙", R.drawable.community_merchants_normal);
    }

    @Test
    public void aRowOpensItsDetailWhosePhoneCalls() throws Exception {
        host.tap("老王家常菜馆");
        host.waitFor(CommunityMerchantsDetail.class);
        for (String text : new String[]{"13700137001", "惠民家园", "010-65880101", "北京市朝阳区朝阳门外大街22号",
                LocalDate.now().plusDays(200).toString()}) {
            assertNotNull(text, host.find(text));
        }
        // Calling takes two 确定 taps with a short run between them. nextCall then finds the
        // ACTION_CALL whose tel: uri is the merchant's 010-65880101.
        host.tapId("ll_phone");
        host.waitForText("拨打电话");
        host.tap("确定");
        host.run(500);
        host.tap("确定");
        Intent call = nextCall();
        assertEquals("tel:010-65880101", call.getDataString());
    }

    @Test
    public void authorisingChecksTheFormThenAddsTheMerchant() throws Exception {
        host.tap("新增");
        host.waitFor(CommunityMerchantsEdit.class);
        // The form is checked in order. With nothing filled, the missing photo is reported first;
        // with photo and fields but no community, the community is reported.
        host.tap("提交");
        host.waitForText("请上传图片");

        pickAPhotoAndTypeTheMerchant();
        host.tap("提交");
        host.waitForText("请选择所属社区");

        host.tap("点击选择");
        host.waitForText("安定门社区");
        host.tap("安定门社区");
        host.tap("提交");
        // A successful authorisation returns to the list with the new merchant expiring 90 days
        // from today. The stored record, found by its mobile, carries the chosen community's name,
        // and an image lands under resource/sdhimg/.
        host.waitForMessage("授权成功");
        host.waitFor(CommunityMerchants.class);
        host.waitForText("秋禾农家菜");
        assertNotNull(host.find("到期时间：" + LocalDate.now().plusDays(90)));
        assertEquals("安定门社区", host.backend.store.find("fwyxMerchants", "mobile", "13900139000").get("adTypeName").getAsString());
        assertNotNull(host.backend.store.images.keySet().stream().filter(n -> n.startsWith("resource/sdhimg/")).findAny().orElse(null));
    }

    @Test
    public void aFailedPictureUploadClosesTheLoadingAndTheSubmitTakesATapAgain() throws Exception {
        // Uploads under img/upload/ answer not-found. After the failure the loading is closed,
        // rl_sq is clickable again so the form can be resubmitted, and no merchant record was
        // created.
        host.backend.prefix("img/upload/", req -> Reply.notFound());
        host.tap("新增");
        host.waitFor(CommunityMerchantsEdit.class);
        pickAPhotoAndTypeTheMerchant();
        host.tap("点击选择");
        host.waitForText("安定门社区");
        host.tap("安定门社区");
        host.tap("提交");
        host.waitForMessage("图片上传失败");
        assertFalse(host.loading());
        assertTrue(host.findId("rl_sq").isClickable());
        assertNull(host.backend.store.find("fwyxMerchants", "mobile", "13900139000"));
    }

    @Test
    public void extendingRefusesZeroDaysThenMovesTheExpiry() throws Exception {
        // The row's own rl_pay opens PayIntegral for that merchant.
        row("快修配钥匙").findViewById(R.id.rl_pay).performClick();
        host.waitFor(PayIntegral.class);
        host.type("et_num", "0");
        host.tapId("tv_ok");
        host.waitForText("时限不能小于1");
        host.type("et_num", "30");
        host.tapId("tv_ok");
        host.waitFor(CommunityMerchants.class);
        // 快修配钥匙 had expired on 2024-03-31, and adding 30 days gives today + 30. So an expired
        // merchant's extension counts from today, not from the old expiry, and the badge turns
        // normal.
        host.waitForText("到期时间：" + LocalDate.now().plusDays(30));
        assertBadge("快修配钥匙", R.drawable.community_merchants_normal);
    }

    @Test
    public void cancellingAsksThenTheRowLeaves() throws Exception {
        // The row's rl_edit cancels the merchant after a confirm dialog; both the row and record
        // id 2 are then gone.
        row("便民洗衣店").findViewById(R.id.rl_edit).performClick();
        host.waitForText("确定注销吗？");
        host.tap("确定");
        host.waitForText("注销成功");
        assertNull(host.find("便民洗衣店"));
        assertNull(host.backend.store.find("fwyxMerchants", "id", "2"));
    }

    /** On CommunityMerchantsEdit: a photo from the album and every field but the community. */
    private void pickAPhotoAndTypeTheMerchant() throws Exception {
        host.tapId("iv_photo");
        host.tap("从相册选择");
        // The album pick gets a 1500 run to come back before the fields are typed.
        host.run(1500);
        host.type("et_sl_account", "13900139000");
        host.type("et_company_name", "秋禾农家菜");
        host.type("et_custom_phone", "010-65880188");
        host.type("et_address", "90");
        host.type("et_shop_address", "北京市朝阳区惠民小区5号楼底商");
    }

    /** The list row (the RecyclerView's child) showing that merchant. */
    private View row(String title) {
        // Climbs from the text view to the ancestor whose parent is the RecyclerView, which is the
        // row itself; the title has to be shown inside the list.
        View view = host.find(title);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private void assertBadge(String title, int drawable) {
        Drawable shown = ((ImageView) row(title).findViewById(R.id.iv_status)).getDrawable();
        // Drawables loaded from the same resource share one ConstantState, so assertSame tells
        // which badge resource the row shows.
        assertSame(title, RuntimeEnvironment.getApplication().getDrawable(drawable).getConstantState(), shown.getConstantState());
    }

    private static Intent nextCall() {
        Intent intent;
        // Drains the application's queue of started activities, skipping everything but
        // ACTION_CALL; an empty queue fails with "no call".
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (Intent.ACTION_CALL.equals(intent.getAction())) {
                return intent;
            }
        }
        throw new AssertionError("no call");
    }
}
