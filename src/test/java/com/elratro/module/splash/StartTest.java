/*
 * Checks the app's start under different conditions. Each test builds its own Host with three
 * flags rather than sharing a setUp: a false first flag gives no location fix, a false second flag
 * denies the location permission, and a false third flag removes the network. The happy path
 * checks the region constants filled at start. Each failure path checks the splash panel's text
 * and its retry button. Two more tests start Transfer and TransferLocation directly.
 */
package com.elratro.module.splash;

import com.elratro.common.base.Constants;
import com.elratro.host.Host;
import com.elratro.module.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's start: splash, location, the region check, and the splash panels when one of them fails. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Host host;

    @After
    public void tearDown() {
        // Each test assigns host before it launches, so tearDown closes whichever Host that test
        // built.
        host.close();
    }

    @Test
    public void startLocatesAsksTheRegionAndOpensTheHomeTab() throws Exception {
        host = new Host(true, true, true);
        host.launch();
        host.waitFor(MainActivity.class);
        // Static Constants are filled from the region answer during the start.
        assertEquals("1", Constants.MID);
        assertEquals(1, Constants.IF_OPEN);
        assertEquals("朝阳区惠民服务站", Constants.MANAGER_NAME);
        assertEquals("12", Constants.SHOP_NUM);
        assertEquals("010-65880001", Constants.MOBILE);
        assertEquals("朝阳区", Constants.COUNTY);
        host.waitForText("送至:建国路惠民小区");
    }

    @Test
    public void withoutNetworkTheSplashSaysSo() throws Exception {
        host = new Host(true, true, false);
        host.launch();
        host.waitForText("网络未连接~请联网使用~");
        host.tap("重新加载");
        // Retrying while still offline shows the same panel again.
        host.waitForText("网络未连接~请联网使用~");
    }

    @Test
    public void withTheLocationPermissionDeniedTheSplashSaysSo() throws Exception {
        host = new Host(true, false, true);
        host.launch();
        host.waitForText("定位服务未打开~");
        // With the permission denied, the splash's permission counter stays at 0.
        assertEquals(0, Welcome.permissonNum);
    }

    @Test
    public void withoutAFixTheSplashOffersToLocateAgain() throws Exception {
        host = new Host(false, true, true);
        host.launch();
        host.waitForText("定位失败~");
        host.tap("重新定位");
        host.waitForText("定位失败~");
        // Locating again without a fix leaves the splash on top.
        assertTrue(host.top() instanceof Welcome);
    }

    @Test
    public void whenTheBackendFailsRefreshTriesAgain() throws Exception {
        host = new Host(true, true, true);
        // Stopping the backend before launch makes the start fail with "网络开小差~".
        host.backend.stop();
        host.launch();
        host.waitForText("网络开小差~");
        // A newly started Backend answers the refresh, and finally stops it even when the wait
        // fails.
        Backend again = Backend.start();
        try {
            host.tap("刷新试试");
            host.waitFor(MainActivity.class);
        } finally {
            again.stop();
        }
    }

    @Test
    public void transferAsksWhetherFindShowsThenOpensTheMainScreen() throws Exception {
        host = new Host(true, true, true);
        host.launch();
        host.waitFor(MainActivity.class);
        // Transfer raises INIT_NUM by one, from 4 to 5, before opening MainActivity.
        Constants.INIT_NUM = 4;
        host.start("com.elratro.module.splash.Transfer");
        // Transfer is on top right after it starts, before it moves on.
        assertTrue(host.top() instanceof Transfer);
        host.waitFor(MainActivity.class);
        assertEquals(5, Constants.INIT_NUM);
    }

    @Test
    public void transferLocationClosesAndTheSplashLocatesAgain() throws Exception {
        host = new Host(false, true, true);
        host.launch();
        host.waitForText("定位失败~");
        // A position is supplied after the failure, so the splash's next locate succeeds once
        // TransferLocation closes.
        host.givePosition();
        host.start("com.elratro.module.splash.TransferLocation");
        host.waitFor(MainActivity.class);
    }
}
