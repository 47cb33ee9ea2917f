/*
 * Robolectric tests of the address list reached through ll_my_address. Each test starts after
 * setUp has logged in and waited for a known address to show. The helpers read the ListView in two
 * ways: row takes the adapter's bean at a position, and tapInRow clicks a view inside a laid-out
 * child. stored looks a record up by id in host.backend.store. Tests change data through the
 * screens, wait on host.run conditions for the list to reload, then check both the list and the
 * store.
 */
package com.elratro.module.common.address;

import android.widget.EditText;
import android.widget.ListView;

import com.elratro.host.Host;
import com.elratro.module.common.address.bean.AddressListBean;
import com.elratro.module.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 我的 → 收货地址: the user's station addresses; set default, delete, add and edit through AddressModify. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class AddressListTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(true, true, true);
        host.launch();
        host.waitFor(MainActivity.class);
        host.logIn("13800138000", "123456");
        host.tapId("ll_my_address");
        host.waitFor(AddressList.class);
        host.waitForText("呼家楼北社区3号楼1门302");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private AddressListBean row(int i) {
        // Uses the adapter position, so it also reaches rows scrolled off screen, which tapInRow
        // cannot.
        return (AddressListBean) ((ListView) host.findId("alv_list_view")).getAdapter().getItem(i);
    }

    /** Taps the view idName in the list's row i (on the screen). */
    private void tapInRow(int i, String idName) throws Exception {
        host.click(((ListView) host.findId("alv_list_view")).getChildAt(i).findViewById(Host.id(idName)));
    }

    private int rows() {
        return ((ListView) host.findId("alv_list_view")).getAdapter().getCount();
    }

    private JsonObject stored(String id) {
        return host.backend.store.find("addresses", "id", id);
    }

    @Test
    public void myAddressesSetDefaultThenDelete() throws Exception {
        assertNotNull(host.find("我的地址"));
        assertEquals(3, rows());
        // the list shows the default first; 设为默认 on the last row makes it the first
        assertEquals("1", row(0).getIsdefault());
        tapInRow(2, "tv_default");
        host.waitForText("设置默认地址成功");
        host.run(10000, () -> "张大山".equals(row(0).getName()));
        assertEquals("1", row(0).getIsdefault());
        // The previous default, id 1, has isdefault cleared to "0" in the store.
        assertEquals("0", Store.str(stored("1"), "isdefault"));

        // After the reorder, row 2 is expected to be address 1, which the store must then lose.
        tapInRow(2, "tv_delete");
        host.waitForText("您确定要删除地址吗?");
        host.tap("删除");
        host.run(10000, () -> rows() == 2);
        assertEquals(2, rows());
        assertNull(stored("1"));
    }

    @Test
    public void addAddressInAServiceAreaChosenInThePopup() throws Exception {
        host.tap("新增地址");
        host.waitFor(AddressModify.class);
        host.waitForText("朝阳门外大街社区");
        host.tapId("imbt_address_list");
        host.waitForText("团结湖南里社区");
        host.tap("团结湖南里社区");
        host.tap("确定");
        assertEquals("团结湖南里社区", ((EditText) host.findId("et_address_item")).getText().toString());
        host.type("et_detail_address", "6号楼1单元202");
        host.type("et_name", "王小红");
        host.type("et_mobile", "13512345678");
        host.tap("保存");
        host.waitFor(AddressList.class);
        // The new address is appended as the fourth row and stored as id 7 with manageAddressId 3
        // and station 1.
        host.run(10000, () -> rows() == 4);
        assertEquals("王小红", row(3).getName());
        assertEquals("团结湖南里社区", row(3).getManagerAddress());
        JsonObject saved = stored("7");
        assertEquals("3", Store.str(saved, "manageAddressId"));
        assertEquals("1", Store.str(saved, "serstationId"));
        assertEquals("王小红", Store.str(saved, "name"));
    }

    @Test
    public void emptyNameAndBadMobileAreRefused() throws Exception {
        // Counted first so the end can prove that the refused saves added no record.
        int before = host.backend.store.list("addresses").size();
        host.tap("新增地址");
        host.waitFor(AddressModify.class);
        host.waitForText("朝阳门外大街社区");
        host.type("et_detail_address", "6号楼1单元202");
        // Only the detail is filled, so the receiver check is the one expected to fire.
        host.tap("保存");
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());
        host.type("et_name", "王小红");
        // Ten digits, which the mobile check is expected to reject.
        host.type("et_mobile", "1351234567");
        host.tap("保存");
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        host.run(500);
        assertTrue(host.top() instanceof AddressModify);
        assertEquals(before, host.backend.store.list("addresses").size());
    }

    @Test
    public void editAnAddress() throws Exception {
        tapInRow(2, "tv_write");
        host.waitFor(AddressModify.class);
        assertNotNull(host.find("编辑地址"));
        assertEquals("张大山", ((EditText) host.findId("et_name")).getText().toString());
        host.type("et_name", "张大海");
        host.tap("保存");
        host.waitFor(AddressList.class);
        host.waitForText("张大海");
        assertEquals("张大海", Store.str(stored("2"), "name"));
        // Counts stored records with the new name, to prove the edit changed id 2 in place rather
        // than adding a copy.
        int count = 0;
        for (JsonElement e : host.backend.store.list("addresses")) {
            count += "张大海".equals(Store.str(e.getAsJsonObject(), "name")) ? 1 : 0;
        }
        assertEquals(1, count);
        assertEquals(3, rows());
        assertNotNull(host.find("13700137001"));
    }

    @Test
    public void editingTheNameKeepsTheServiceArea() throws Exception {
        tapInRow(2, "tv_write");
        host.waitFor(AddressModify.class);
        host.type("et_name", "张大海");
        host.tap("保存");
        host.waitFor(AddressList.class);
        host.waitForText("张大海");
        // Typing only a new name keeps manageAddressId 2 and the shown community text.
        assertEquals("2", Store.str(stored("2"), "manageAddressId"));
        assertNotNull(host.find("呼家楼北社区3号楼1门302"));
    }
}
