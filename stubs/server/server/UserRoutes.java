package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Paths of common/data/mode/userModule/UserModule (and CommonModule.ifLogin): accounts, sign-in and
 * sessions, text-message codes (the text gateway is a stand-in: a message is written to the server's log
 * and kept in the store's list "sms"),
 * the profile; and the pages the app shares: the invitation page (Shares' QR code) and a group order's page.
 */
class UserRoutes {
    /** The invitation page (Constants.TWO_DIMENSION_CODE_ADDRESS, REGITER_INVITATION). */
    static final String APP_PAGE = "share/app.html";
    /** A group order's page, followed by joinNo, then "&productId=" and the product (Constants.FIND_PRODUCT_SHARE). */
    static final String GROUP_PAGE = "share/group.html?joinNo=";
    /** getcode.do types: a code for registering, a code for resetting the password. */
    static final String CODE_REGISTER = "1", CODE_RESET = "3";
    /** The text gateway's outbox: the list of messages sent, {mobile, code, text}, newest last. */
    static final String SMS = "sms";
    static final long SMS_SEED = 20240601L;

    static void register(final Backend b) {
        final Store s = b.store;
        // mobile -> the sign code member/getsigncode.do issued (one getcode.do each)
        final Map<String, String> signCodes = new HashMap<String, String>();
        // mobile + "/" + type -> the text-message code last sent (one use)
        final Map<String, String> smsCodes = new HashMap<String, String>();
        // The text gateway's codes come in the same order in every run, so a run can be repeated with the code
        // the log showed.
        final Random smsRandom = new Random(SMS_SEED);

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
            return Backend.ok(userAnswer(user, signIn(s, user)));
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

        // UserModule.loginThird: sign = AES {nickName, pic, unionId} from the WeChat sign-in. The account of
        // that unionId, made on its first sign-in.
        b.route("member/wxLogin.do", req -> {
            JsonObject p = b.openSign(req.need("sign"));
            String unionId = Store.str(p, "unionId").trim();
            if (unionId.isEmpty()) {
                throw new ApiError(Backend.CODE_FAILED, "缺少参数unionId");
            }
            JsonObject user = s.find("users", "unionId", unionId);
            if (user == null) {
                user = newUser(s, "", "", req);
                user.addProperty("unionId", unionId);
                user.addProperty("nickname", Store.str(p, "nickName"));
                user.addProperty("pic", Store.str(p, "pic"));
            }
            return Backend.ok(userAnswer(user, signIn(s, user)));
        });

        // UserModule.getSignCode(mobile): resultCode {sign}, the code getcode.do must carry for that mobile.
        b.route("member/getsigncode.do", req -> {
            String mobile = mobile(req.need("mobile"));
            String sign = s.randomHex();
            signCodes.put(mobile, sign);
            JsonObject r = new JsonObject();
            r.addProperty("sign", sign);
            return Backend.ok(r);
        });

        // UserModule.getCheckCode: sign = AES {mobile, codeSign, type, source}. Sends a 6-digit code by text
        // message (written to the log). Type 1 (register) needs a new mobile, type 3 (reset) a registered one.
        b.route("member/getcode.do", req -> {
            JsonObject p = b.openSign(req.need("sign"));
            String mobile = mobile(Store.str(p, "mobile"));
            String codeSign = Store.str(p, "codeSign");
            if (codeSign.isEmpty() || !codeSign.equals(signCodes.remove(mobile))) {
                throw new ApiError(Backend.CODE_BAD_SIGN, "请求已失效，请重试");
            }
            String type = Store.str(p, "type");
            boolean known = s.find("users", "mobile", mobile) != null;
            if (CODE_REGISTER.equals(type) && known) {
                throw new ApiError(Backend.CODE_FAILED, "该手机号已注册");
            } else if (CODE_RESET.equals(type) && !known) {
                throw new ApiError(Backend.CODE_NO_ACCOUNT, "该手机号未注册");
            } else if (!CODE_REGISTER.equals(type) && !CODE_RESET.equals(type)) {
                throw new ApiError(Backend.CODE_FAILED, "验证码类型错误");
            }
            String code = String.format("%06d", smsRandom.nextInt(1000000));
            smsCodes.put(mobile + "/" + type, code);
            String text = "您的验证码是" + code + "，5分钟内有效。";
            JsonObject sms = new JsonObject();
            sms.addProperty("mobile", mobile);
            sms.addProperty("code", code);
            sms.addProperty("text", text);
            s.list(SMS).add(sms);
            Backend.log("SMS to " + mobile + ": " + text);
            return Backend.ok(null);
        });

        // UserModule.register(mobile, passwd, code): a new account; resultCode {id}.
        b.route("member/register.do", req -> {
            String mobile = mobile(req.need("mobile"));
            String password = password(req.need("passwd"));
            String code = req.need("code").trim();
            if (s.find("users", "mobile", mobile) != null) {
                throw new ApiError(Backend.CODE_FAILED, "该手机号已注册");
            }
            useCode(smsCodes, mobile, CODE_REGISTER, code);
            JsonObject user = newUser(s, mobile, password, req);
            Backend.log("register " + mobile + " id " + Store.str(user, "id"));
            JsonObject r = new JsonObject();
            r.addProperty("id", Store.str(user, "id"));
            return Backend.ok(r);
        });

        // UserModule.resetPassword(mobile, code, password).
        b.route("member/resetPassword.do", req -> {
            String mobile = mobile(req.need("mobile"));
            String code = req.need("code").trim();
            String password = password(req.need("password"));
            JsonObject user = s.find("users", "mobile", mobile);
            if (user == null) {
                throw new ApiError(Backend.CODE_NO_ACCOUNT, "该手机号未注册");
            }
            useCode(smsCodes, mobile, CODE_RESET, code);
            user.addProperty("password", password);
            Backend.log("password reset for " + mobile);
            return Backend.ok(null);
        });

        // UserModule.updateUserInformation(token, nickname, sex, pic): sex "1" 男, "0" 女; an empty pic keeps the
        // picture. The answer is the profile as getUser.do gives it.
        b.route("member/update.do", req -> {
            JsonObject user = b.userOf(req);
            String nickname = req.need("nickname").trim();
            if (nickname.length() > 20) {
                throw new ApiError(Backend.CODE_FAILED, "昵称不能超过20个字");
            }
            String sex = req.get("sex").trim();
            if (!sex.isEmpty() && !sex.equals("0") && !sex.equals("1") && !sex.equals("2")) {
                throw new ApiError(Backend.CODE_FAILED, "性别错误");
            }
            user.addProperty("nickname", nickname);
            if (!sex.isEmpty()) {
                user.addProperty("sex", sex);
                user.addProperty("isBroadcast", sex);
            }
            String pic = req.get("pic").trim();
            if (!pic.isEmpty()) {
                user.addProperty("pic", pic);
            }
            return Backend.ok(userAnswer(user, req.get("token")));
        });

        // UserModule.logout(token): the token is refused from then on.
        b.route("member/logout.do", req -> {
            JsonObject user = b.userOf(req);
            s.tokens.remove(req.get("token"));
            Backend.log("logout " + Store.str(user, "mobile"));
            return Backend.ok(null);
        });

        // The invitation page: the app's download.
        b.route("share/app.html", req -> {
            JsonObject v = s.object("version");
            String body = "<h1>邀请你一起买菜</h1><p>本地服务站的新鲜好物，下单后送到家门口。</p>"
                    + "<p><a href=\"" + TopicRoutes.html(b.url + Store.str(v, "apk")) + "\">下载App（V "
                    + TopicRoutes.html(Store.str(v, "versionName")) + "）</a></p>";
            return html(TopicRoutes.page("邀请好友", body));
        });

        // A group order's page: the product, the group size and how many places are left.
        b.route("share/group.html", req -> {
            String joinNo = req.need("joinNo").trim();
            JsonObject order = s.find("orders", "joinNo", joinNo);
            JsonObject product = s.find("products", "id", req.get("productId").trim());
            if (order == null && product == null) {
                return new Reply(404, "text/html; charset=UTF-8",
                        TopicRoutes.page("拼团不存在", "<p>该拼团不存在或已结束。</p>").getBytes(StandardCharsets.UTF_8));
            }
            StringBuilder body = new StringBuilder();
            if (order != null) {
                body.append("<h1>【").append(TopicRoutes.html(Store.str(order, "groupNum"))).append("人团】就差你，快来组团吧~</h1>")
                        .append("<p class=\"meta\">团号 ").append(TopicRoutes.html(joinNo)).append("，还差")
                        .append(TopicRoutes.html(Store.str(order, "syJoinNum"))).append("人</p>");
            }
            if (product != null) {
                body.append("<img src=\"").append(TopicRoutes.html(TopicRoutes.picUrl(b, Store.str(product, "pic"))))
                        .append("\" alt=\"\"><p>").append(TopicRoutes.html(Store.str(product, "title"))).append(" ¥")
                        .append(TopicRoutes.html(Store.str(product, "price"))).append("</p>");
            }
            return html(TopicRoutes.page("拼团", body.toString()));
        });
    }

    static Reply html(String page) {
        return Reply.bytes("text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A new session for the user: its token. */
    static String signIn(Store s, JsonObject user) {
        String token = s.randomHex();
        s.tokens.put(token, Store.str(user, "id"));
        Backend.log("login " + Store.str(user, "mobile") + " token " + token);
        return token;
    }

    /** A mainland mobile number (11 digits, starting with 1), else 60000. */
    static String mobile(String mobile) {
        String m = mobile.trim();
        if (!m.matches("1\\d{10}")) {
            throw new ApiError(Backend.CODE_FAILED, "请输入正确的手机号");
        }
        return m;
    }

    static String password(String password) {
        if (password.length() < 6 || password.length() > 20) {
            throw new ApiError(Backend.CODE_FAILED, "密码长度为6-20位");
        }
        return password;
    }

    /** Takes the code last sent to mobile for type; a wrong or used code is refused. */
    static void useCode(Map<String, String> smsCodes, String mobile, String type, String code) {
        String key = mobile + "/" + type;
        if (!code.equals(smsCodes.get(key))) {
            throw new ApiError(Backend.CODE_FAILED, "验证码错误");
        }
        smsCodes.remove(key);
    }

    /** A new account in the users list, in the city the request came from. */
    static JsonObject newUser(Store s, String mobile, String password, Request req) {
        String id = s.nextId("users");
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        u.addProperty("accountId", String.valueOf(100000 + Long.parseLong(id)));
        u.addProperty("nickname", mobile.length() >= 4 ? "用户" + mobile.substring(mobile.length() - 4) : "新用户");
        u.addProperty("pic", "");
        u.addProperty("type", "1");
        u.addProperty("sex", "");
        u.addProperty("grade", "0");
        u.addProperty("score", "0");
        u.addProperty("city", req.get("cityname").trim());
        u.addProperty("country", req.get("county").trim());
        u.addProperty("loginStatue", "1");
        u.addProperty("money", 0.0);
        u.addProperty("bind", "0");
        u.addProperty("isBroadcast", "");
        u.addProperty("adTypeId", "");
        u.addProperty("adAdmin", "");
        u.addProperty("ifFarmer", "0");
        u.addProperty("cash", "0.00");
        u.addProperty("cashStatus", "0");
        s.list("users").add(u);
        return u;
    }

    /**
     * The user as the app reads it after a sign-in (UserModule.loginResponse): the profile fields
     * (isBroadcast is the sex code the app stores for its profile), token and passwd (a digest, never
     * the password).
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
