/*
 * Checks the logged-out routes from 我的 into logging in, registering and resetting the password,
 * against the backend's users, tokens and sent codes. Each test launches a fresh Host and opens
 * 我的. Results are checked in three places: App's token, the stored user read through stored(), and
 * the backend store. lastCode reads the code the backend recorded for a mobile, and newMobile
 * picks a number no account uses, so registering does not collide with the seeded users.
 */
package com.elratro.module.login;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.elratro.common.base.App;
import com.elratro.common.data.mode.UserPrivacyModule;
import com.elratro.host.Host;
import com.elratro.module.main.MainActivity;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in (password, WeChat), registering and resetting the password, from 我的 when logged out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(true, true, true);
        host.launch();
        host.waitFor(MainActivity.class);
        // Each test starts from 我的 while logged out.
        host.tap("我的");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private UserPrivacyModule stored() {
        // Builds a new UserPrivacyModule on each call; tests read the stored token with get and
        // the saved user with Load.
        return new UserPrivacyModule(null);
    }

    /** The code the text gateway last sent to the mobile. */
    private String lastCode(String mobile) {
        // Scans from the newest message back, so the first match is the latest code for that
        // mobile; no match fails the test.
        JsonArray sms = host.backend.store.list("sms");
        for (int i = sms.size() - 1; i >= 0; i--) {
            if (sms.get(i).getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return sms.get(i).getAsJsonObject().get("code").getAsString();
            }
        }
        throw new AssertionError("no code sent to " + mobile);
    }

    @Test
    public void theStationCartLeadsToLoginOrRegister() throws Exception {
        host.tap("首页");
        host.tap("朝阳惠民服务站");
        host.tapId("civ_shop_cart_background");
        host.waitFor(LoginAndRegister.class);
        host.tapId("btn_login");
        host.waitFor(Login.class);
        host.back();
        host.waitFor(LoginAndRegister.class);
        host.tapId("btn_register");
        host.waitFor(Register.class);
    }

    @Test
    public void aWrongPasswordIsShownAndTheRightOneLogsIn() throws Exception {
        host.tap("登录");
        host.tap("账号密码登录");
        host.type("username", "13800138000");
        host.type("password", "000000");
        host.tapId("login");
        host.waitForText("密码错误");
        // A wrong password keeps the user on LoginLogin, with no token in App or in storage.
        assertTrue(host.top() instanceof LoginLogin);
        assertEquals("", App.getInstance().getToken());
        assertEquals("", stored().get("token"));

        host.type("password", "123456");
        host.tapId("login");
        host.waitFor(MainActivity.class);
        host.waitForText("张小满");
        String token = App.getInstance().getToken();
        // The token App holds is one the backend issued, and the same token is stored together
        // with the user's account id and broadcast flag.
        assertTrue(host.backend.store.tokens.containsKey(token));
        assertEquals(token, stored().get("token"));
        assertEquals("100001", stored().Load().getAccountId());
        assertEquals("1", stored().Load().getIsBroadcast());
    }

    @Test
    public void theStoredUserSurvivesARestart() throws Exception {
        host.logIn("13800138000", "123456");
        host.waitForText("张小满");
        String token = App.getInstance().getToken();
        // A new process: a new App reads the stored token back.
        Application old = RuntimeEnvironment.getApplication();
        App restarted = new App();
        // attach is hidden from apps, so it is called on Application by reflection with the old
        // base context.
        ReflectionHelpers.callInstanceMethod(android.app.Application.class, restarted, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, old.getBaseContext()));
        restarted.onCreate();
        // onCreate makes the new App the one getInstance returns.
        assertTrue(App.getInstance() == restarted);
        assertEquals(token, App.getInstance().getToken());
    }

    @Test
    public void weChatSignInFailsAndTheButtonWorksAgain() throws Exception {
        host.tap("登录");
        Login login = host.waitFor(Login.class);
        host.tapId("lg_wei_xin");
        host.run(500);
        // The failed sign-in does not leave Login; the button is enabled again and no token is
        // set.
        assertTrue(host.top() == login);
        assertTrue(host.findId("lg_wei_xin").isEnabled());
        assertEquals("", App.getInstance().getToken());
    }

    /** A mobile no account holds. */
    private String newMobile() {
        // Counts up from a fixed start until no stored user has the number.
        long mobile = 13512340000L;
        while (host.backend.store.find("users", "mobile", String.valueOf(mobile)) != null) {
            mobile++;
        }
        return String.valueOf(mobile);
    }

    @Test
    public void registerSendsACodeThenLogsTheNewUserIn() throws Exception {
        String mobile = newMobile();
        host.tap("注册");
        host.waitFor(Register.class);
        host.type("register_phone", mobile);
        host.tapId("register_get_key");
        // The countdown text shows that the code was sent.
        host.waitForText("重新获取(59s)");
        // Picks a code that cannot match: 111111 when the real code is 000000, and 000000
        // otherwise.
        host.type("register_key", "000000".equals(lastCode(mobile)) ? "111111" : "000000");
        host.type("register_password", "abc123");
        host.tapId("register");
        // A wrong code keeps the user on Register.
        host.waitForText("验证码错误");
        assertTrue(host.top() instanceof Register);

        host.type("register_key", lastCode(mobile));
        host.tapId("register");
        host.waitFor(MainActivity.class);
        // A new user is named 用户 plus the mobile's last four digits: substring(7) of an 11-digit
        // number.
        host.waitForText("用户" + mobile.substring(7));
        assertEquals(mobile, stored().Load().getMobile());
        assertNotNull(host.backend.store.find("users", "mobile", mobile));
    }

    @Test
    public void aForgottenPasswordIsResetAndTheUserLoggedIn() throws Exception {
        host.tap("登录");
        host.tap("账号密码登录");
        host.tap("忘记密码");
        host.waitFor(ForgetPassWord.class);
        host.type("register_phone", "13800138000");
        host.tapId("register_get_key");
        host.waitForText("重新获取(59s)");
        // The button stays disabled while the countdown runs.
        assertFalse(host.findId("register_get_key").isEnabled());
        // Advances the main looper clock by 60 seconds, so the countdown finishes without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        host.waitForText("重新获取");
        assertTrue(host.findId("register_get_key").isEnabled());
        host.type("register_key", lastCode("13800138000"));
        host.type("register_password", "666666");
        host.tapId("register");
        host.waitFor(MainActivity.class);
        host.waitForText("张小满");
        // The reset writes the new password to the user's record in the store.
        assertEquals("666666", host.backend.store.find("users", "mobile", "13800138000").get("password").getAsString());
    }
}
