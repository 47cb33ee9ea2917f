/*
 * Checks 首页 on MainActivity under different device locations. setUp only builds the Host, so each
 * test can set host.place before host.launch. One test sees the stations listed, one uses a postal
 * code that shows ll_no_open and its call dialog, and one changes the thoroughfare in
 * AroundAddress and renames station 1 in the store to see home reload.
 */
package com.elratro.module.homePage;

import android.content.Intent;
import android.view.View;

import com.elratro.common.base.Constants;
import com.elratro.host.Host;
import com.elratro.module.common.address.map.AroundAddress;
import com.elratro.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 首页: the stations near the device, the not-open panel, and a new delivery location. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTest {
    private Host host;

    @Before
    public void setUp() {
        // Not launched here, so a test can change host.place before the app starts.
        host = new Host(true, true, true);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void homeListsTheStationsNearestFirst() throws Exception {
        host.launch();
        host.waitFor(MainActivity.class);
        host.waitForText("东城安定门服务站");
        assertNotNull(host.find("通州梨园服务站"));
        // With stations listed, ll_no_open is GONE and myPager is VISIBLE.
        assertEquals(View.GONE, host.findId("ll_no_open").getVisibility());
        assertEquals(View.VISIBLE, host.findId("myPager").getVisibility());
    }

    @Test
    public void aRegionNotOpenYetShowsTheNotOpenPanelWhoseContactCalls() throws Exception {
        // Set before launch, so the very first location lookup uses this postal code.
        host.place.setPostalCode("110108");
        host.launch();
        host.waitFor(MainActivity.class);
        host.run(500);
        assertEquals(View.VISIBLE, host.findId("ll_no_open").getVisibility());

        host.tapId("tv_contact");
        host.waitForText("客服电话");
        assertNotNull(host.find(Constants.MOBILE));
        host.tap("确定");
        // The first OK asks for CALL_PHONE (the host grants it); the dialog stays, the next OK places the call.
        assertNotNull(host.find("客服电话"));
        host.tap("确定");
        // The second 确定 starts ACTION_CALL to Constants.MOBILE, and the dialog then closes.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + Constants.MOBILE, call.getDataString());
        assertTrue(host.run(10000, () -> host.find("客服电话") == null));
    }

    @Test
    public void aNewDeliveryLocationReloadsHome() throws Exception {
        host.launch();
        host.waitFor(MainActivity.class);
        host.waitForText("送至:建国路惠民小区");
        host.tap("送至:建国路惠民小区");
        host.waitFor(AroundAddress.class);
        // After the thoroughfare changes, 重新定位 reads the place again and shows the new address.
        host.place.setThoroughfare("光华路");
        host.tap("重新定位");
        host.waitForText("北京市朝阳区光华路惠民小区");
        // Station 1 is renamed in the store before 使用该地址, so seeing the new name proves home
        // fetched its stations again.
        host.backend.store.find("stations", "id", "1").addProperty("name", "朝阳光华");
        host.tap("使用该地址");
        host.waitFor(MainActivity.class);
        host.waitForText("朝阳光华服务站");
        host.waitForText("送至:光华路惠民小区");
    }
}
