/*
 * Checks the 我的 tab of MainActivity in both login states. Logged out, its 登录 and 注册 buttons open
 * Login and Register. Logged in as 13800138000, it shows the user, balance and three order counts,
 * and it clears the cache after a confirmation.
 */
package com.elratro.module.manager;

import com.elratro.host.Host;
import com.elratro.module.login.Login;
import com.elratro.module.login.Register;
import com.elratro.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.widget.TextView;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 我的: the way in when logged out; the user, order counts and balance when logged in; clearing the cache. */
@RunWith(RobolectricTestRunner.class)
public class FragmentManageTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(true, true, true);
        host.launch();
        host.waitFor(MainActivity.class);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void loggedOutItLeadsToLoginAndRegister() throws Exception {
        host.tap("我的");
        host.tap("登录");
        host.waitFor(Login.class);
        // BACK from Login returns to 我的, so 注册 can be tapped.
        host.back();
        host.tap("注册");
        host.waitFor(Register.class);
    }

    @Test
    public void loggedInItShowsTheUserOrdersAndBalance() throws Exception {
        host.logIn("13800138000", "123456");
        host.waitForText("张小满");
        host.waitForText("￥58.50");
        assertNotNull(host.find("朝阳区"));
        // Reading the counts waits for the payment count to be filled, since the waitForText calls
        // above only cover the name and balance.
        host.run(10000, () -> ((TextView) host.findId("af_payment_num")).length() > 0);
        assertEquals("1", ((TextView) host.findId("af_payment_num")).getText().toString());
        assertEquals("3", ((TextView) host.findId("aftv_deliver_num")).getText().toString());
        assertEquals("2", ((TextView) host.findId("aftv_evaluate_num")).getText().toString());
    }

    @Test
    public void clearCacheAsksThenClears() throws Exception {
        host.logIn("13800138000", "123456");
        // A file placed in the top activity's cache dir must be gone after 清除完成, so the cache dir
        // is really emptied.
        File cached = new File(host.top().getCacheDir(), "picture.tmp");
        assertTrue(cached.createNewFile());
        host.tap("清除缓存");
        host.waitForText("确定清除本地缓存？");
        host.tap("确定");
        host.waitForText("清除完成");
        assertFalse(cached.exists());
    }
}
