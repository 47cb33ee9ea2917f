/*
 * Robolectric tests of the self-run address flow and the region picker. openList starts FindDetail
 * for product 1, waits until its list can scroll, scrolls to the footer and opens AddressZyList.
 * Clicking a row closes the list back into FindDetail, whose private footer is read by reflection
 * because it may be off screen. Adding and editing go through AddressZyModify, which gets
 * province, city and district from SelectRegional. One test drives SelectRegional alone and reads
 * its result intent.
 */
package com.elratro.module.common.address;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elratro.common.base.App;
import com.elratro.host.Host;
import com.elratro.module.common.address.bean.AddressListBean;
import com.elratro.module.find.activity.FindDetail;
import com.elratro.module.main.MainActivity;
import com.elratro.module.main.SelectRegional;
import com.elratro.module.main.bean.RegionBean;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Self-run addresses (FindDetail → AddressZyList → AddressZyModify) and the region picker SelectRegional. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class AddressZyTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(true, true, true);
        host.launch();
        host.waitFor(MainActivity.class);
        host.logIn("13800138000", "123456");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void openList() throws Exception {
        host.start("com.elratro.module.find.activity.FindDetail", "id=1");
        host.waitFor(FindDetail.class);
        host.waitForText("整件购买");
        // once the detail is in, the footer with the address row is below the screen: the user scrolls to it
        host.run(10000, () -> host.findId("list_view").canScrollVertically(1));
        // The tap on ll_address_select comes after the scroll that brings the footer in.
        host.scroll("list_view");
        host.tapId("ll_address_select");
        host.waitFor(AddressZyList.class);
        host.waitForText("河北省廊坊市广阳区新华路66号");
    }

    /** A text of FindDetail's footer (below the pictures, so maybe scrolled off the screen). */
    private static String footerText(FindDetail detail, String idName) throws Exception {
        // footer is a private field, opened with setAccessible. The TextView is then looked up by
        // resource id inside it.
        java.lang.reflect.Field footer = FindDetail.class.getDeclaredField("footer");
        footer.setAccessible(true);
        return ((TextView) ((View) footer.get(detail)).findViewById(Host.id(idName))).getText().toString();
    }

    private View row(int i) {
        return ((ListView) host.findId("alv_list_view")).getChildAt(i);
    }

    private AddressListBean bean(int i) {
        return (AddressListBean) ((ListView) host.findId("alv_list_view")).getAdapter().getItem(i);
    }

    private int rows() {
        return ((ListView) host.findId("alv_list_view")).getAdapter().getCount();
    }

    /**
     * Taps one level per name, waiting for each level's list to show the name first.
     */
    private void pickRegions(String... names) throws Exception {
        for (String name : names) {
            host.waitForText(name);
            host.tap(name);
        }
    }

    @Test
    public void theDefaultIsFirstAndMarkedAndAChosenAddressGoesBackToFindDetail() throws Exception {
        openList();
        assertEquals("张老汉", bean(0).getName());
        // The default, 张老汉, is expected first with tv_select shown and without a tv_default
        // button, which the other row has.
        assertTrue(row(0).findViewById(Host.id("tv_select")).isShown());
        assertTrue(!row(0).findViewById(Host.id("tv_default")).isShown());
        assertTrue(row(1).findViewById(Host.id("tv_default")).isShown());
        host.click(row(1));
        FindDetail detail = host.waitFor(FindDetail.class);
        // A short run for FindDetail to fill its footer from the chosen address.
        host.run(500);
        assertEquals("张小满    13800138000", footerText(detail, "tv_name_and_photo"));
        assertEquals("北京市北京市朝阳区  朝阳门外大街18号院3号楼", footerText(detail, "tv_address"));
        // The chosen address id, 5, is also left in App's idSelect.
        assertEquals("5", App.getInstance().idSelect);
    }

    @Test
    public void setDefaultThenDelete() throws Exception {
        openList();
        // After the switch the list reloads with 张小满 first, so row 1 becomes 张老汉, id 6, which is
        // the one deleted.
        host.click(row(1).findViewById(Host.id("tv_default")));
        host.waitForText("设置默认地址成功");
        host.run(10000, () -> "张小满".equals(bean(0).getName()));
        assertEquals("1", bean(0).getIsdefault());
        host.click(row(1).findViewById(Host.id("tv_delete")));
        host.tap("删除");
        host.run(10000, () -> rows() == 1);
        assertEquals(1, rows());
        assertNull(host.backend.store.find("addresses", "id", "6"));
    }

    @Test
    public void addAnAddressWithItsRegionsFromSelectRegional() throws Exception {
        openList();
        host.tap("新增地址");
        host.waitFor(AddressZyModify.class);
        // Saving before any region is picked is refused with a toast.
        host.tap("保存");
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        host.tapId("select_address");
        host.waitFor(SelectRegional.class);
        // Province, city and district in order. Picking the district returns to the form, which
        // shows the three names joined.
        pickRegions("河北省", "石家庄市", "桥西区");
        host.waitFor(AddressZyModify.class);
        assertEquals("河北省石家庄市桥西区", ((TextView) host.findId("tv_address_pros")).getText().toString());
        host.type("et_detail_address", "中山西路88号");
        host.type("et_name", "赵大勇");
        host.type("et_mobile", "13312345678");
        host.tap("保存");
        host.waitFor(AddressZyList.class);
        host.run(10000, () -> rows() == 3);
        assertEquals("赵大勇", bean(2).getName());
        JsonObject saved = host.backend.store.find("addresses", "id", "7");
        // regionId holds the district's code and city holds the city's name.
        assertEquals("130104", Store.str(saved, "regionId"));
        assertEquals("石家庄市", Store.str(saved, "city"));
    }

    @Test
    public void editAnAddress() throws Exception {
        openList();
        host.click(row(1).findViewById(Host.id("tv_write")));
        host.waitFor(AddressZyModify.class);
        host.waitForText("编辑地址");
        host.type("et_detail_address", "朝阳门外大街20号");
        host.tap("保存");
        host.waitFor(AddressZyList.class);
        host.waitForText("北京市北京市朝阳区朝阳门外大街20号");
        // Changing only the detail keeps the stored regionId.
        assertEquals("110105", Store.str(host.backend.store.find("addresses", "id", "5"), "regionId"));
    }

    @Test
    public void selectRegionalGoesBackALevelAndReturnsTheThreeRegions() throws Exception {
        host.start("com.elratro.module.main.SelectRegional");
        SelectRegional picker = host.waitFor(SelectRegional.class);
        host.waitForText("请选择省份");
        host.tap("北京市");
        // Waits until the province prompt is gone, meaning the next level shows. back is expected
        // to return one level rather than leave the picker.
        host.run(10000, () -> host.find("请选择省份") == null);
        host.back();
        host.waitForText("请选择省份");
        host.tap("上海市");
        host.run(10000, () -> host.find("请选择省份") == null);
        // Tapped twice: first as the province, then as the city of the same name on the next
        // level.
        host.tap("上海市");
        host.waitForText("黄浦区");
        host.tap("浦东新区");
        // A district pick finishes the picker with result code -1, RESULT_OK, carrying the three
        // RegionBeans as the nation, city and country extras.
        host.run(10000, picker::isFinishing);
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(-1, shadowOf(picker).getResultCode());
        assertEquals("310000", ((RegionBean) result.getSerializableExtra("nation")).getRegionId());
        assertEquals("310100", ((RegionBean) result.getSerializableExtra("city")).getRegionId());
        assertEquals("浦东新区", ((RegionBean) result.getSerializableExtra("country")).getRegionName());
    }
}
