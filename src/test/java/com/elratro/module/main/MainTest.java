/*
 * Drives the main screen through a Host built fresh in setUp and closed in tearDown. Each tab
 * label selects a fragment of the expected class, filed in MainActivity's fragment manager under
 * that label as its tag. A static MainActivity.position chooses the tab when the screen comes
 * back, and is then reset. BACK must be pressed twice within a short window to leave. The server's
 * version record decides whether the update dialog appears.
 */
package com.elratro.module.main;

import android.support.v4.app.FragmentTabHost;

import com.elratro.ExitGuard;
import com.elratro.host.Host;
import com.elratro.module.manager.FragmentManage;
import com.elratro.module.readNewspaper.FragmentReadNewspaper;
import com.elratro.module.shopCart.FragmentShopCart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The main screen: its four tabs, the tab chosen on resume, leaving with BACK, and the update check. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private Host host;

    @Before
    public void setUp() {
        host = new Host(true, true, true);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * The tab host is looked up on whichever activity is on top, so this only works while
     * MainActivity is showing.
     */
    private FragmentTabHost tabs() {
        return (FragmentTabHost) host.top().findViewById(android.R.id.tabhost);
    }

    @Test
    public void theFourTabsSwitch() throws Exception {
        host.launch();
        MainActivity main = host.waitFor(MainActivity.class);
        host.tap("发现");
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("发现") instanceof FragmentReadNewspaper);
        host.waitForText("新闻");
        host.tap("购物车");
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("购物车") instanceof FragmentShopCart);
        host.tap("我的");
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("我的") instanceof FragmentManage);
        host.waitForText("登录后查看个人信息");
        host.tap("首页");
        // Going back to 首页 selects index 0, the first of the four tabs.
        assertEquals(0, tabs().getCurrentTab());
    }

    @Test
    public void positionPicksTheTabOnResume() throws Exception {
        host.launch();
        host.waitFor(MainActivity.class);
        host.start("com.elratro.module.manager.activity.AboutUs");
        // The static field is set while AboutUs covers MainActivity, so it is read when
        // MainActivity resumes after BACK.
        MainActivity.position = 2;
        host.back();
        host.waitFor(MainActivity.class);
        assertEquals(2, tabs().getCurrentTab());
        // The field is used up: once tab 2 has been chosen it reads -1 again.
        assertEquals(-1, MainActivity.position);
    }

    @Test
    public void backOnceWarnsAndTwiceLeaves() throws Exception {
        host.launch();
        MainActivity main = host.waitFor(MainActivity.class);
        // Waits until the startup loading text is gone, so the first BACK is handled with nothing
        // loading on screen.
        host.run(10000, () -> host.find("加载中...") == null);
        host.back();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // Sleeping 2100 ms outlasts the double-press window. The next BACK then counts as a first
        // press again and only warns, which the not-finishing check confirms.
        Thread.sleep(2100);
        host.back();
        assertTrue(!main.isFinishing());
        // The guard is installed only around the press that should leave, and finally removes it
        // even when fail() fires. Leaving shows up as an ExitGuard.Exit while the activity is
        // finishing.
        ExitGuard.install();
        try {
            host.back();
            fail("the app did not leave");
        } catch (ExitGuard.Exit left) {
            assertTrue(main.isFinishing());
        } finally {
            ExitGuard.remove();
        }
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() throws Exception {
        // The stored version record gets code 90 and name 2.6.0, which the test expects to count
        // as newer. The dialog title joins 发现新版本 V with that name.
        host.backend.store.object("version").addProperty("versionCode", 90);
        host.backend.store.object("version").addProperty("versionName", "2.6.0");
        host.launch();
        host.waitFor(MainActivity.class);
        host.waitForText("发现新版本 V2.6.0");
        host.waitForText("1. 修复已知问题\n2. 优化购物车体验");
    }

    @Test
    public void theCurrentVersionShowsNoUpdate() throws Exception {
        host.launch();
        host.waitFor(MainActivity.class);
        // Without a newer record the loop runs for a while, and the dialog's 以后再说 button must
        // never have appeared.
        host.run(1000);
        assertNull(host.find("以后再说"));
    }
}
