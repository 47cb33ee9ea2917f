/*
 * Tests a community's settled businesses and their posts through CommunitySettledBusinessesList,
 * WisdomCommunityDetail and SendNewLifeMessage, plus SmartCommunity's list of communities. settle
 * adds a row straight to the backend's settledShops, so the app's next request picks it up. list()
 * looks up swipe_target on every call, so it always returns the current screen's list. Tests that
 * log in as the admin account pick pictures supplied by host.givePictures through SelectPhoto,
 * then check the stored post and image in host.backend.store.
 */
package com.elratro.module.homePage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elratro.common.widgets.wzRecycleView.SwipeToLoadLayout;
import com.elratro.host.Host;
import com.elratro.module.common.previewPictures.EvaluateListPicView;
import com.elratro.module.common.systemAlbum.SelectPhoto;
import com.elratro.module.homePage.activity.CommunitySettledBusinessesList;
import com.elratro.module.homePage.activity.HomePageRW;
import com.elratro.module.homePage.activity.SendNewLifeMessage;
import com.elratro.module.homePage.activity.WisdomCommunityDetail;
import com.elratro.module.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.Reply;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A community's settled businesses, their posts, a community admin's new post, and SmartCommunity. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        // a static the app sets after a post; it lives on between tests as it would not between app starts
        CommunitySettledBusinessesList.first = 0;
        host = new Host(true, true, true);
        host.launch();
        host.waitFor(MainActivity.class);
        // Every test but the SmartCommunity one starts from this station.
        host.waitForText("朝阳惠民服务站");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void openBusinesses() throws Exception {
        host.tap("朝阳惠民服务站");
        host.waitFor(HomePageRW.class);
        host.tap("社区商家");
        host.waitFor(CommunitySettledBusinessesList.class);
        host.waitForText("老王家常菜馆");
    }

    private RecyclerView list() {
        // Looked up on every call, so after a screen change it returns that screen's swipe_target.
        return (RecyclerView) host.findId("swipe_target");
    }

    private void settle(String uid, String title) {
        JsonObject m = new JsonObject();
        // Takes the id from the store's nextId. communityId 1 places the shop in the list opened
        // from the station.
        m.addProperty("id", host.backend.store.nextId("settledShops"));
        m.addProperty("uid", uid);
        m.addProperty("communityId", "1");
        m.addProperty("title", title);
        m.addProperty("pic", "");
        m.addProperty("content", "朝阳门外大街");
        m.addProperty("phone", "13600136100");
        // The suffix is size % 9 + 1, so it stays a single digit from 1 to 9. With 3 rows it is 4.
        m.addProperty("time", "2024-04-0" + (host.backend.store.list("settledShops").size() % 9 + 1));
        m.addProperty("adTop", 0);
        // Appends to the live store list, so the app sees the shop on its next request.
        host.backend.store.list("settledShops").add(m);
    }

    @Test
    public void businessesSearchRefreshAndCall() throws Exception {
        openBusinesses();
        assertEquals(3, list().getAdapter().getItemCount());
        // Logged out, iv_send is hidden.
        assertEquals(View.GONE, host.findId("iv_send").getVisibility());
        host.type("et_search", "洗衣");
        host.tapId("iv_search");
        // 洗衣 matches 1 of the 3 seeded shops.
        assertTrue(host.run(10000, () -> list().getAdapter().getItemCount() == 1));
        settle("6", "快洁洗衣坊");
        // Pulling down by 600 refreshes with the search still applied, so the new 洗衣 shop brings
        // the count to 2.
        host.drag(host.findId("swipeToLoadLayout"), 600);
        host.waitForText("快洁洗衣坊");
        assertEquals(2, list().getAdapter().getItemCount());
        host.type("et_search", "花店");
        host.tapId("iv_search");
        // A search with no match shows ll_shop_null.
        assertTrue(host.run(10000, () -> host.findId("ll_shop_null").getVisibility() == View.VISIBLE));
        host.type("et_search", "");
        host.tapId("iv_search");
        // An empty search lists all 4 shops: the 3 seeded plus the one added by settle.
        assertTrue(host.run(10000, () -> list().getAdapter().getItemCount() == 4));

        host.tap("电话");
        host.waitForText("13600136002");
        host.tap("确定");   // asks for CALL_PHONE (the host grants it); the dialog stays
        host.tap("确定");
        // The second 确定 starts ACTION_CALL with the row's number.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13600136002", call.getDataString());
    }

    @Test
    public void loadMoreAppendsTheNextBusinesses() throws Exception {
        // Nine more shops make 12, so the first page shows 10 and loading more adds the other 2.
        for (int i = 1; i <= 9; i++) {
            settle(String.valueOf(100 + i), "社区小店" + i);
        }
        openBusinesses();
        RecyclerView list = list();
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        host.run(100);
        // Dragging up at the last row loads the next page.
        host.drag((SwipeToLoadLayout) list.getParent(), -300);
        assertTrue(host.run(10000, () -> list.getAdapter().getItemCount() == 12));
    }

    @Test
    public void aBusinessShowsItsPostsAndItsPictures() throws Exception {
        openBusinesses();
        host.tap("老王家常菜馆");
        host.waitFor(WisdomCommunityDetail.class);
        host.waitForText("新推出夏日凉菜套餐，小区内免费送餐。");
        // Logged out, tv_delete is hidden.
        assertEquals(View.GONE, host.findId("tv_delete").getVisibility());
        RecyclerView grid = (RecyclerView) host.findId("rv_grid");
        assertEquals(3, grid.getAdapter().getItemCount());
        // The cell at index 1 arrives in the viewer's intent as position 2.
        host.click(grid.getChildAt(1));
        EvaluateListPicView pictures = host.waitFor(EvaluateListPicView.class);
        assertEquals(2, pictures.getIntent().getIntExtra("position", 0));
    }

    @Test
    public void aBusinessWithoutPostsTakesATapOnThePhone() throws Exception {
        openBusinesses();
        host.tap("洁净洗衣店");
        WisdomCommunityDetail screen = host.waitFor(WisdomCommunityDetail.class);
        // Waits until the posts list has an adapter before tapping.
        assertTrue(host.run(10000, () -> list().getAdapter() != null));
        host.tap("电话");
        host.run(1000);
        // The screen is still the top activity after the tap.
        assertTrue(host.top() == screen);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureThatCannotBeReadOrUploadedStopsThePublishWithTheLoadingClosed() throws Exception {
        // Supplies one picture, keeping its path so the file can be deleted later.
        List<String> files = host.givePictures(1);
        host.logIn("13600136000", "112233");
        host.run(1000);
        host.tap("首页");
        openBusinesses();
        host.tapId("iv_send");
        host.waitFor(SendNewLifeMessage.class);
        host.type("et_evaluate", "周六上午小区门口义诊。");
        host.tapId("add_advert_phote_image");
        host.waitFor(SelectPhoto.class);
        android.widget.GridView cells = (android.widget.GridView) host.findId("gv_select_photo");
        host.run(200);
        // Picks the cell at index 1, as the admin test below also does.
        host.click(cells.getChildAt(1));
        host.tap("完成(1/9)");
        host.waitFor(SendNewLifeMessage.class);

        // Deleting the chosen file makes publishing fail; the message must show and the loading
        // indicator must be closed.
        new File(files.get(0)).delete();
        host.tapId("iv_title_right");
        host.waitForMessage("图片上传失败");
        assertFalse(host.loading());

        host.givePictures(1);
        // After supplying a picture again, every img/upload/ request now gets a not-found reply,
        // so this attempt fails at upload.
        host.backend.prefix("img/upload/", req -> Reply.notFound());
        host.tapId("iv_title_right");
        host.waitForMessage("图片上传失败");
        assertFalse(host.loading());
        assertTrue(host.top() instanceof SendNewLifeMessage);
        // The screen stays open and no post with this content reaches adlifePosts.
        assertNull(host.backend.store.find("adlifePosts", "content", "周六上午小区门口义诊。"));
    }

    @Test
    public void anAdminPublishesAPostAndDeletesOne() throws Exception {
        host.givePictures(3);
        host.logIn("13600136000", "112233");
        host.run(1000);
        host.tap("首页");
        openBusinesses();
        // Logged in as this account, iv_send is visible.
        assertEquals(View.VISIBLE, host.findId("iv_send").getVisibility());
        host.tapId("iv_send");
        host.waitFor(SendNewLifeMessage.class);

        host.tapId("iv_title_right");
        // Publishing checks the text before the pictures: empty text is refused first, then
        // missing pictures.
        host.waitForText("服务内容不能为空");
        host.type("et_evaluate", "本周日上午小区广场有旧物置换集市。");
        host.tapId("iv_title_right");
        host.waitForText("请上传服务图片");

        host.tapId("add_advert_phote_image");
        host.waitFor(SelectPhoto.class);
        android.widget.GridView cells = (android.widget.GridView) host.findId("gv_select_photo");
        host.run(200);
        host.click(cells.getChildAt(1));
        host.click(cells.getChildAt(2));
        host.tap("完成(2/9)");
        host.waitFor(SendNewLifeMessage.class);
        // The grid holds 3 items after choosing 2 pictures.
        assertTrue(host.run(10000, () -> ((RecyclerView) host.findId("recycler_view_grid")).getAdapter().getItemCount() == 3));
        host.tapId("iv_title_right");
        // A successful publish returns to the business list.
        host.waitFor(CommunitySettledBusinessesList.class);

        JsonObject post = host.backend.store.find("adlifePosts", "content", "本周日上午小区广场有旧物置换集市。");
        assertNotNull(post);
        assertEquals("4", post.get("uid").getAsString());
        assertEquals(2, post.getAsJsonArray("pics").size());
        String pic = post.getAsJsonArray("pics").get(0).getAsString();
        // The first picture's stored name matches resource/sdhimg/android-, then lowercase letters
        // or digits, then -0.jpg, and its image is kept in store.images under that name.
        assertTrue(pic, pic.matches("resource/sdhimg/android-[a-z0-9]+-0\\.jpg"));
        assertNotNull(host.backend.store.images.get(pic));

        host.tap("惠民家园物业服务中心");
        host.waitFor(WisdomCommunityDetail.class);
        host.waitForText("本周日上午小区广场有旧物置换集市。");
        // The detail now lists 3 posts. Deleting the first row leaves 2, and the store no longer
        // has the new post.
        assertEquals(3, list().getAdapter().getItemCount());
        host.click(list().getChildAt(0).findViewById(Host.id("tv_delete")));
        host.waitForText("确定要删除吗?");
        host.tap("确定");
        host.waitForText("删除成功");
        assertEquals(2, list().getAdapter().getItemCount());
        assertNull(host.backend.store.find("adlifePosts", "content", "本周日上午小区广场有旧物置换集市。"));
    }

    @Test
    public void smartCommunityListsTheCommunitiesAndOpensOne() throws Exception {
        // Started by class name rather than by tapping through the app.
        host.start("com.elratro.module.homePage.SmartCommunity");
        host.waitFor(SmartCommunity.class);
        host.waitForText("惠民家园");
        assertNotNull(host.find("安定门社区"));
        host.tap("安定门社区");
        CommunitySettledBusinessesList list = host.waitFor(CommunitySettledBusinessesList.class);
        // Tapping a community passes its communityId, 3 here. The list then shows that community's
        // shops and not those of community 1.
        assertEquals("3", list.getIntent().getStringExtra("communityId"));
        host.waitForText("洁净洗衣店（安定门店）");
        assertNull(host.find("老王家常菜馆"));
    }
}
