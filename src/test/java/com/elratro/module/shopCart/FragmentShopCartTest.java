package com.elratro.module.shopCart;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elratro.host.Host;
import com.elratro.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * 购物车 of the seeded user: one block per station (stations 1, 3, 4, 5, 6 in that order), ticking, totals,
 * counts, and deleting.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentShopCartTest {
    /**
     * Id suffixes for block index 0 to 4, so block 1's list is "rv_list_two".
     */
    private static final String[] BLOCK = {"", "_two", "_three", "_four", "_five"};
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(true, true, true);
        host.launch();
        host.waitFor(MainActivity.class);
        host.logIn("13800138000", "123456");
        host.tap("购物车");
        host.waitForText("通州梨园服务站");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * getChildAt returns only rows that are laid out, so the line must be on screen.
     */
    private View row(int block, int line) {
        RecyclerView list = (RecyclerView) host.findId("rv_list" + BLOCK[block]);
        return list.getChildAt(line);
    }

    private String text(String idName, int block) {
        return ((TextView) host.findId(idName + BLOCK[block])).getText().toString();
    }

    private void tick(int block, int line) throws Exception {
        host.click(row(block, line).findViewById(Host.id("ll_select_area")));
    }

    /**
     * Reads the stored quantity of a cart line by its id.
     */
    private int serverNum(String cartId) {
        return host.backend.store.find("carts", "id", cartId).get("num").getAsInt();
    }

    @Test
    public void theCartShowsEveryStationWithItsLines() throws Exception {
        for (String station : new String[]{"朝阳惠民服务站", "东城安定门服务站", "西城德胜服务站", "丰台方庄服务站", "通州梨园服务站"}) {
            assertNotNull(station, host.find(station));
        }
        assertEquals(2, ((RecyclerView) host.findId("rv_list")).getAdapter().getItemCount());
        assertNotNull(host.find("东北五常大米"));
        assertNotNull(host.find("新鲜草莓"));
    }

    @Test
    public void tickedLinesMakeTheirOwnStationsTotalAndCount() throws Exception {
        // Ticking one line in block 4 gives 119.70 for a count of 3. Block 0 stays at 0.00 and 0,
        // so each block totals only its own lines.
        tick(4, 0);
        assertEquals("119.70", text("tv_total_price", 4));
        assertEquals("结算(3)", text("bt_pay", 4));
        assertEquals("0.00", text("tv_total_price", 0));
        assertEquals("结算(0)", text("bt_pay", 0));

        host.click(host.findId("is_chooseAll"));
        assertEquals("125.50", text("tv_total_price", 0));
        assertEquals("结算(3)", text("bt_pay", 0));
        tick(0, 1);
        assertEquals("59.90", text("tv_total_price", 0));
        assertEquals("结算(1)", text("bt_pay", 0));
    }

    @Test
    public void plusMinusAndATypedCountChangeALine() throws Exception {
        host.click(row(0, 0).findViewById(Host.id("button_in")));
        host.run(500);
        assertEquals(2, serverNum("1"));
        host.click(row(0, 0).findViewById(Host.id("button_out")));
        host.run(500);
        assertEquals(1, serverNum("1"));

        EditText count = (EditText) row(0, 1).findViewById(Host.id("tv_count"));
        host.click(count);
        count.setText("5");
        count.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        host.run(500);
        assertEquals(5, serverNum("2"));
    }

    @Test
    public void deleteRemovesOnlyThatStationsTickedLines() throws Exception {
        // Edit mode turns the pay button into "删除".
        host.click(host.findId("tv_edit"));
        assertEquals("删除", text("bt_pay", 0));
        tick(0, 0);
        // A line is also ticked in block 2, and it must survive the delete in block 0.
        tick(2, 1);
        host.click(host.findId("bt_pay"));
        // Waits for the delete to reach the store, then waits 500 ms more for the list to redraw.
        host.run(10000, () -> host.backend.store.find("carts", "id", "1") == null);
        host.run(500);
        assertEquals(null, host.backend.store.find("carts", "id", "1"));
        assertNotNull(host.backend.store.find("carts", "id", "5"));
        // One of block 0's two lines remains.
        assertEquals(1, ((RecyclerView) host.findId("rv_list")).getAdapter().getItemCount());
    }

    @Test
    public void deletingWithNothingTickedAsksToChoose() throws Exception {
        host.click(host.findId("tv_edit_two"));
        host.click(host.findId("bt_pay_two"));
        assertNotNull(host.find("请选择商品"));
        assertNotNull(host.backend.store.find("carts", "id", "3"));
    }
}
