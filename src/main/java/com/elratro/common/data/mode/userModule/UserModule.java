/*
 * Handles account requests through one lazily created shared instance: nonce, sign and check
 * codes, registration, login, logout, password reset, profile read and update, the image upload
 * token and a product flag. Every method fills a string map, targets a fixed path under
 * NetworkConstants.API_URL and runs a NetRequest with the caller's Handler and the constants 1 and
 * 2; the callback's return value is the request's result. The two login methods differ only in
 * their path and share loginResponse, which copies the returned profile into a UserPrivacyModule
 * and then stores the new token in App. Methods that send App's token carry a current token only
 * after a login has completed, while getNonce, getSignCode, getCheckCode, register, resetPassword,
 * getToken and productIfTo send none.
 */
package com.elratro.common.data.mode.userModule;

import android.os.Handler;

import com.elratro.common.base.App;
import com.elratro.common.data.mode.NetRequest;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.data.mode.UserPrivacyModule;
import com.elratro.common.data.mode.VolleyModule;
import com.elratro.common.utils.GSONUtils;
import com.elratro.module.manager.bean.UserInfoBean;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserModule extends VolleyModule {

    private static UserModule instance = null;

    /**
     * Creates the instance on the first call and returns it thereafter; the class holds no request
     * state of its own.
     */
    public static UserModule getInstance() {
        if (instance == null) {
            instance = new UserModule();
        }
        return instance;
    }

    /**
     * 获取nonce
     * @param handler
     */
    public void getNonce(final Handler handler) {
        // The map stays empty: the nonce request carries neither a token nor any other parameter.
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        String url = NetworkConstants.API_URL + "member/getnonce.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest,
                1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                // resultCode must be a JSON object here; if it is missing, optJSONObject returns
                // null and the chained optString throws NullPointerException rather than
                // JSONException, while a missing nonce field only yields an empty string.
                System.out.println("0321----->>>>>"+response.optJSONObject("resultCode").optString("nonce"));
                String nonce = response.optJSONObject("resultCode").optString("nonce");
                return nonce;
            }
        });
    }

    /**
     * 登陆
     * @param handler
     * @param signCode
     */
    public void loginSDH(final Handler handler, String signCode) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("sign", signCode);
        String url = NetworkConstants.API_URL + "member/login.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest,
                1, 2);
        netRequest.post(new NetRequest.NetCallBack() {

            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                // The profile is persisted by loginResponse as a side effect instead of being
                // returned, so this callback yields null.
                loginResponse(response, handler);
                return null;
            }
        });
    }

    /**
     * 第三方登录
     * @param handler
     * @param signCode
     */
    public void loginThird(final Handler handler, String signCode) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("sign", signCode);

        String url = NetworkConstants.API_URL + "member/wxLogin.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest,
                1, 2);
        netRequest.post(new NetRequest.NetCallBack() {

            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                // Same handling as loginSDH; only the endpoint path differs.
                loginResponse(response, handler);
                return null;
            }
        });
    }


    /**
     * 获取安全码
     * @param handler
     * @param mobile
     */
    public void getSignCode(final Handler handler, String mobile) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("mobile", mobile);

        String url = NetworkConstants.API_URL + "member/getsigncode.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest,
                1, 2);
        netRequest.get(new NetRequest.NetCallBack() {

            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                // The value read under sign is what getCheckCode sends under the same key; a
                // missing field yields an empty string rather than an error.
                String sign = response.optJSONObject("resultCode").optString("sign");
                return sign;
            }
        });
    }


    /**
     * 获取验证码
     * @param handler
     * @param sign
     */
    public void getCheckCode(final Handler handler, String sign) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("sign", sign);

        String url = NetworkConstants.API_URL + "member/getcode.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest,
                1, 2);
        netRequest.get(new NetRequest.NetCallBack() {

            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                // The whole resultCode object is the result, or null when it is absent or is not
                // an object.
                return response.optJSONObject("resultCode");
            }
        });
    }

    /**
     * 注册
     * @param handler
     * @param mobile
     * @param checkcode
     * @param password
     */
    public void register(final Handler handler, String mobile, String checkcode,
                            String password) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("mobile", mobile);
        // The password goes under passwd here, while resetPassword sends it under password; keep
        // each key as its endpoint expects.
        jsonRequest.put("passwd", password);
        jsonRequest.put("code", checkcode);

        String url = NetworkConstants.API_URL + "member/register.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest,
                1, 2);
        netRequest.post(new NetRequest.NetCallBack() {

            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                return response.optJSONObject("resultCode");
            }
        });
    }

    /**
     * 退出登录
     * @param handler
     */
    public void logout(final Handler handler) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        // App's token is sent but not cleared here; this method changes neither App nor
        // UserPrivacyModule.
        jsonRequest.put("token", App.getInstance().getToken());

        String url = NetworkConstants.API_URL + "member/logout.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest,
                1, 2);
        netRequest.post(new NetRequest.NetCallBack() {

            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                return response.optJSONObject("resultCode");
            }
        });
    }

    /**
     * 重置密码
     * @param handler
     * @param mobile
     * @param checkcode
     * @param password
     */
    public void resetPassword(final Handler handler, String mobile,
                                String checkcode, String password) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("mobile", mobile);
        jsonRequest.put("code", checkcode);
        jsonRequest.put("password", password);

        String url = NetworkConstants.API_URL + "member/resetPassword.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest,
                1, 2);
        netRequest.post(new NetRequest.NetCallBack() {

            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                return response.optJSONObject("resultCode");
            }
        });
}

    /**
     * 更新用户信息
     * @param handler
     * @param nickName
     * @param fileAvatar
     * @param sex
     */
    public void updateUserInformation(final Handler handler, String nickName,
                                         String fileAvatar, String sex) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());
        // nickName is sent as nickname and fileAvatar as pic, the same keys loginResponse reads
        // from the login profile.
        jsonRequest.put("nickname", nickName);
        jsonRequest.put("sex", sex);
        jsonRequest.put("pic", fileAvatar);

        String url = NetworkConstants.API_URL + "member/update.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest,
                1, 2);
        netRequest.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                return response.optJSONObject("resultCode");
            }
        });
    }

    /**
     * 获取用户信息
     * @param handler
     */
    public void getUserInfo(final Handler handler) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());

        String url = NetworkConstants.API_URL + "member/getUser.do";
        NetRequest request = new NetRequest(handler, url, jsonRequest,
                1, 2);
        request.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                String resultCode = response.getString("resultCode");
                // resultCode is parsed as a single UserInfoBean; getString throws JSONException
                // when it is missing.
                return GSONUtils.parseJson(UserInfoBean.class, resultCode);
            }
        });
    }

    /**
     * 获取图片上传token
     * @param handler
     */
    public void getToken(final Handler handler) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        String url = NetworkConstants.API_URL + "member/getImgToken.do";
        NetRequest request = new NetRequest(handler, url, jsonRequest,
                1, 2);
        request.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                JSONObject jsonObject = null;
                // The resultCode object is read back as JSON text and parsed again, so a missing
                // resultCode or a missing token field each throw JSONException. This upload token
                // is separate from App's session token, and this method does not store it.
                String resultCode = response.getString("resultCode");
                jsonObject = new JSONObject(resultCode);
                String token = jsonObject.getString("token");
                return token;
            }
        });
    }


    public void productIfTo(final Handler handler) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        String url = NetworkConstants.API_URL + "findProduct/ifFind.do";
        NetRequest request = new NetRequest(handler, url, jsonRequest,
                1, 2);
        request.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                // getInt accepts a number or a numeric string and throws when resultCode is absent
                // or not numeric; the int is boxed to Integer as the result.
                int i = response.getInt("resultCode");
                return i;
            }
        });
    }


    private void loginResponse(JSONObject response, Handler handler) {
        // If resultCode is missing, jsonObject is null and the first optString call throws
        // NullPointerException; individual missing fields become empty strings.
        JSONObject jsonObject = response.optJSONObject("resultCode");
        String token = jsonObject.optString("token");
        String id = jsonObject.optString("id");
        String mobile = jsonObject.optString("mobile");
        String accountId = jsonObject.optString("accountId");
        String nickName = jsonObject.optString("nickname");
        String imgUrl = jsonObject.optString("pic");
        String type = jsonObject.optString("type");

        // 获取密码字段
        String passwd = jsonObject.optString("passwd");
        String sex = jsonObject.optString("sex");
        String grade = jsonObject.optString("grade");
        String score = jsonObject.optString("score");
        String city = jsonObject.optString("city");
        String cityId = jsonObject.optString("cityId");
        String country = jsonObject.optString("country");
        String countryId = jsonObject.optString("countryId");
        String province = jsonObject.optString("province");
        String provinceId = jsonObject.optString("provinceId");
        String loginStatue = jsonObject.optString("loginStatue");
        jsonObject.optString("roomid");
        // optDouble returns NaN, not zero, when money is missing or not numeric, and that NaN is
        // passed on to save.
        double money = jsonObject.optDouble("money");
        String bind = jsonObject.optString("bind");
        jsonObject.optString("commnuityNum");
        String isBroadcast = jsonObject.optString("isBroadcast");

        // The fields are written through two calls, save and then save1, before Load is called;
        // bind and loginStatue are passed to both.
        UserPrivacyModule data = new UserPrivacyModule(handler);
        data.save(id, mobile, passwd, mobile, accountId, "",
                nickName, imgUrl, type, passwd, money,
                token, bind, loginStatue, "", "", isBroadcast, "", "");
        data.save1(sex, grade, score, city, cityId, country, countryId,
                province, provinceId, bind, loginStatue);
        data.Load();
        // The token goes into App last, so every later request that reads
        // App.getInstance().getToken() sends the newly issued value.
        App.getInstance().setToken(token);
    }
}
