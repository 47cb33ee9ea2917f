package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

/** Paths of common/data/mode/userModule/UserModule (and CommonModule.ifLogin): sign-in and sessions. */
class UserRoutes {

    static void register(final Backend b) {
        final Store s = b.store;

        // UserModule.getNonce: {nonce}. Each nonce opens one login.
        b.route("member/getnonce.do", req -> {
            String nonce = s.randomHex();
            s.nonces.add(nonce);
            JsonObject r = new JsonObject();
            r.addProperty("nonce", nonce);
            return Backend.ok(r);
        });

        // UserModule.loginSDH: sign = AES {mobile, password, nonce, pushToken, source}.
        b.route("member/login.do", req -> {
            JsonObject p = b.openSign(req.need("sign"));
            if (!s.nonces.remove(Store.str(p, "nonce"))) {
                throw new ApiError(Backend.CODE_BAD_SIGN, "请求已失效，请重试");
            }
            JsonObject user = s.find("users", "mobile", Store.str(p, "mobile").trim());
            if (user == null) {
                throw new ApiError(Backend.CODE_NO_ACCOUNT, "该手机号未注册");
            }
            if (!Store.str(user, "password").equals(Store.str(p, "password"))) {
                throw new ApiError(Backend.CODE_WRONG_PASSWORD, "密码错误");
            }
            user.addProperty("pushToken", Store.str(p, "pushToken"));
            String token = s.randomHex();
            s.tokens.put(token, Store.str(user, "id"));
            Backend.log("login " + Store.str(user, "mobile") + " token " + token);
            return Backend.ok(userAnswer(user, token));
        });

        // UserModule.getUserInfo(token) -> UserInfoBean {id, mobile, passwd, nickname, pic, token, sex, adTypeId,
        // adAdmin, ifFarmer}: the user as after a sign-in, with the token the request carried (FragmentManage
        // stores it again).
        b.route("member/getUser.do", req -> Backend.ok(userAnswer(b.userOf(req), req.get("token"))));

        // UserModule.getToken: resultCode {token}, the upload token the media SDK sends with each picture.
        b.route("member/getImgToken.do", req -> {
            JsonObject r = new JsonObject();
            r.addProperty("token", b.store.randomHex());
            return Backend.ok(r);
        });

        // CommonModule.ifLogin: success while the token is valid.
        b.route("member/ifLogin.do", req -> {
            b.userOf(req);
            return Backend.ok(null);
        });
    }

    /**
     * The user as the app reads it after a sign-in (UserModule.loginResponse): the profile fields,
     * token, passwd (a digest, never the password) and isBroadcast also under the key " isBroadcast"
     * (with the leading space the app reads).
     */
    static JsonObject userAnswer(JsonObject user, String token) {
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            if (!e.getKey().equals("password") && !e.getKey().equals("pushToken")) {
                r.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        r.addProperty("token", token);
        r.addProperty("passwd", md5(Store.str(user, "password")));
        r.addProperty(" isBroadcast", Store.str(user, "isBroadcast"));
        return r;
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
