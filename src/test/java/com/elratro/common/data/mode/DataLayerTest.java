/*
 * Drives the app's data modules against a backend replacement and checks what they post to a
 * Replies handler. On success a message carries a bean, JSONObject or string; on failure it
 * carries what 2 and a VolleyError holding the server's code. The NetRequest test also runs a
 * small local HTTP server that answers a fixed body for each path.
 */
package com.elratro.common.data.mode;

import android.os.Message;

import com.elratro.Replies;
import com.elratro.common.base.App;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.common.data.mode.userModule.UserModule;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.utils.AES;
import com.elratro.module.splash.IfOpenBean;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The data layer (modules, NetRequest, volley layer, user storage) against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private Backend backend;

    @Before
    public void setUp() {
        // A new backend for each test, stopped in tearDown even when the test fails.
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void ifOpenAnswersTheStationOfAnOpenRegionAndACodeErrorElsewhere() {
        Replies replies = new Replies();
        // An open region answers what 0 with an IfOpenBean; 440305 below is expected to be closed,
        // answering what 2 with a VolleyError coded 60000.
        CommonModule.getInstance().ifOpen(replies, "110105");
        Message open = replies.next();
        assertEquals(0, open.what);
        IfOpenBean bean = (IfOpenBean) open.obj;
        assertEquals(1, bean.getIfOpen());
        assertEquals("1", bean.getManagerId());

        CommonModule.getInstance().ifOpen(replies, "440305");
        Message closed = replies.next();
        assertEquals(2, closed.what);
        assertEquals(60000, ((VolleyError) closed.obj).getCode());
    }

    @Test
    public void upgradeSaysYesOnlyForAnOlderVersion() throws Exception {
        Replies replies = new Replies();
        // These two calls pin the boundary: version 88 must get "Yes" and 89 must not, so changing
        // either number changes what is tested.
        CommonModule.getInstance().upgrade(replies, 88, 1, 2);
        assertEquals("Yes", ((JSONObject) replies.next().obj).getString("update"));
        CommonModule.getInstance().upgrade(replies, 89, 1, 2);
        assertNotEquals("Yes", ((JSONObject) replies.next().obj).getString("update"));
    }

    @Test
    public void loginWithTheRightPasswordStoresTheUserAndTheWrongOneFails() throws Exception {
        Replies replies = new Replies();
        // Each login first fetches a new nonce. The wrong password goes first so the token can be
        // seen still empty before a login succeeds.
        UserModule.getInstance().loginSDH(replies, sign("13800138000", "000000", nonce(replies)));
        Message wrong = replies.next();
        assertEquals(2, wrong.what);
        assertEquals(30001, ((VolleyError) wrong.obj).getCode());
        assertEquals("", App.getInstance().getToken());

        UserModule.getInstance().loginSDH(replies, sign("13800138000", "123456", nonce(replies)));
        assertEquals(1, replies.next().what);
        assertTrue(App.getInstance().getToken().length() > 0);
        // The mobile is read back through a new UserPrivacyModule, which shows the login reached
        // user storage and not only App.
        assertEquals("13800138000", new UserPrivacyModule(null).Load().getMobile());

        CommonModule.getInstance().ifLogin(replies);
        assertEquals(1, replies.next().what);
    }

    private String nonce(Replies replies) {
        UserModule.getInstance().getNonce(replies);
        return (String) replies.next().obj;
    }

    //as module/login/LoginLogin signs it
    private String sign(String mobile, String password, String nonce) throws Exception {
        // LinkedHashMap keeps insertion order, so Gson writes the keys in exactly this order
        // before the JSON is AES-encrypted with the given key string and URL-encoded.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("nonce", nonce);
        params.put("pushToken", "");
        params.put("source", "android");
        return URLEncoder.encode(AES.encrypt(new Gson().toJson(params), "YOUR_AES_KEY"));
    }

    @Test
    public void netRequestTakesBothSuccessCodesAndTurnsTheRestIntoErrors() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below through getAddress.
        HttpServer bodies = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final Map<String, String> answers = new HashMap<>();
        // The bodies: /a and /b carry the two success codes 10000 and 100000, /c an error code
        // with a message, and /d text that is not JSON.
        answers.put("/a", "{\"code\":\"10000\",\"resultCode\":\"one\"}");
        answers.put("/b", "{\"code\":\"100000\",\"resultCode\":\"two\"}");
        answers.put("/c", "{\"code\":\"40001\",\"message\":\"库存不足\"}");
        answers.put("/d", "<html>not json</html>");
        bodies.createContext("/", exchange -> {
            byte[] body = answers.get(exchange.getRequestURI().getPath()).getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        bodies.start();
        try {
            String base = "http://127.0.0.1:" + bodies.getAddress().getPort();
            Replies replies = new Replies();
            // The callback's return value becomes the message object, so each success posts its
            // resultCode string.
            NetRequest.NetCallBack read = response -> response.getString("resultCode");
            new NetRequest(replies, base + "/a", new HashMap<>(), 1, 2).get(read);
            assertEquals("one", replies.next().obj);
            new NetRequest(replies, base + "/b", new HashMap<>(), 1, 2).post(read);
            assertEquals("two", replies.next().obj);

            new NetRequest(replies, base + "/c", new HashMap<>(), 1, 2).get(read);
            Message code = replies.next();
            assertEquals(2, code.what);
            assertEquals(40001, ((VolleyError) code.obj).getCode());
            // The server's code and message reach the VolleyError unchanged.
            assertEquals("库存不足", ((VolleyError) code.obj).getMessage());

            new NetRequest(replies, base + "/d", new HashMap<>(), 1, 2).get(read);
            Message format = replies.next();
            assertEquals(2, format.what);
            // A body that does not parse as JSON becomes this fixed error message rather than an
            // exception.
            assertEquals("数据格式错误", ((VolleyError) format.obj).getMessage());
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            bodies.stop(0);
        }
    }
}
