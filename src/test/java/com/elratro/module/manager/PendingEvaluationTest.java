/*
 * Runs the pending-review flow end to end through Host: it logs in, opens the wait-evaluate list,
 * reviews an order line, then checks both the screen and the backend store. Each test gets a fresh
 * Host in setUp, which waits for MainActivity, and tearDown closes it, so no state carries from
 * one test to the next. The first test attaches two gallery pictures and follows them into the
 * store's image map. The second sends blank reviews until the list is empty.
 */
package com.elratro.module.manager;

import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.elratro.host.Host;
import com.elratro.module.common.systemAlbum.SelectPhoto;
import com.elratro.module.main.MainActivity;
import com.elratro.module.manager.activity.PendingEvaluation;
import com.elratro.module.order.activity.Evaluate;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Orders awaiting review (PendingEvaluation) and writing a review (Evaluate, with pictures from SelectPhoto). */
@RunWith(RobolectricTestRunner.class)
public class PendingEvaluationTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        // The three true flags give a location fix, the location permission and a network, the
        // same happy path that StartTest varies one flag at a time.
        host = new Host(true, true, true);
        host.launch();
        host.waitFor(MainActivity.class);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aReviewWithPicturesIsStoredAndTheLineLeavesTheList() throws Exception {
        // Puts two pictures where SelectPhoto will list them, so the picker grid below has cells
        // to pick.
        host.givePictures(2);
        host.logIn("13800138000", "123456");
        host.tapId("rb_wait_evaluate");
        host.waitFor(PendingEvaluation.class);
        host.waitForText("新鲜草莓");
        // Two lines await review at the start. The "评价" that gets tapped opens the strawberry
        // line, which the intent extras confirm as product 10 on order detail 8.
        assertEquals(2, list().getAdapter().getItemCount());
        host.tap("评价");
        Evaluate evaluate = host.waitFor(Evaluate.class);
        assertEquals("10", evaluate.getIntent().getStringExtra("productId"));
        assertEquals("8", evaluate.getIntent().getStringExtra("orderId"));

        RecyclerView pictures = (RecyclerView) host.findId("recycler_view_grid");
        // Child 0 of the picture grid is the cell that opens the picker.
        host.click(pictures.getChildAt(0));
        host.waitFor(SelectPhoto.class);
        GridView cells = (GridView) host.findId("gv_select_photo");
        // Gives the GridView time to lay out its children, since getChildAt returns only views
        // that already exist.
        host.run(200);
        // Picks two cells, which the done button then reports as 2 of a limit of 4.
        host.click(cells.getChildAt(1));
        host.click(cells.getChildAt(2));
        host.tap("完成(2/4)");
        host.waitFor(Evaluate.class);
        // After returning, the grid holds 3 items: the two picked pictures and one more cell.
        assertTrue(host.run(10000, () -> pictures.getAdapter().getItemCount() == 3));
        host.type("et_evaluate", "草莓很新鲜，个头均匀");
        host.tapId("publication_evaluation");
        host.waitFor(PendingEvaluation.class);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // The review is stored under orderDetailId 8, the same value the screen received as
        // orderId.
        JsonObject review = host.backend.store.find("evaluations", "orderDetailId", "8");
        assertEquals("草莓很新鲜，个头均匀", review.get("content").getAsString());
        assertEquals("10", review.get("productId").getAsString());
        // evaPic is a comma-separated list of image keys, and each key must already exist in the
        // store's images, meaning it was uploaded.
        String[] pics = review.get("evaPic").getAsString().split(",");
        assertEquals(2, pics.length);
        for (String pic : pics) {
            assertTrue(pic, host.backend.store.images.containsKey(pic));
        }
        // The result of the wait is ignored so that the assertion below gives the clearer failure.
        host.run(10000, () -> list().getAdapter().getItemCount() == 1);
        assertEquals(1, list().getAdapter().getItemCount());
        assertNull(host.find("新鲜草莓"));
    }

    @Test
    public void anEmptyReviewIsSentAsGoodAndNothingLeftShowsTheEmptyView() throws Exception {
        host.logIn("13800138000", "123456");
        host.tapId("rb_wait_evaluate");
        host.waitFor(PendingEvaluation.class);
        // Counts down from 2. Before each tap it waits for the list to show exactly that many
        // rows, so a stale list cannot be tapped. The count is copied into a final local for the
        // lambda.
        for (int left = 2; left > 0; left--) {
            final int rows = left;
            // The adapter can still be null before the first load answers.
            assertTrue(host.run(10000, () -> list().getAdapter() != null && list().getAdapter().getItemCount() == rows));
            host.tap("评价");
            host.waitFor(Evaluate.class);
            host.tapId("publication_evaluation");
            host.waitFor(PendingEvaluation.class);
        }
        // A review sent with no text is stored as "好评", and with no pictures its evaPic is an
        // empty string.
        assertEquals("好评", host.backend.store.find("evaluations", "orderDetailId", "8").get("content").getAsString());
        assertEquals("", host.backend.store.find("evaluations", "orderDetailId", "8").get("evaPic").getAsString());
        host.run(10000, () -> list().getAdapter().getItemCount() == 0);
        // With no lines left, the empty view ll_order_null shows.
        assertEquals(android.view.View.VISIBLE, host.findId("ll_order_null").getVisibility());
    }

    private RecyclerView list() {
        // Looked up again on each call rather than kept in a field.
        return (RecyclerView) host.findId("swipe_target");
    }
}
