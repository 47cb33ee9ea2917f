/*
 * Sends community-merchant and product-evaluation requests to the server, with one public method
 * per endpoint, through a single lazily created shared instance. Each method builds a string map
 * from the caller's arguments and the session token held by App, appends a fixed path to
 * NetworkConstants.API_URL, and passes the map, the caller's Handler and the constants 1 and 2 to
 * a new NetRequest. The callback given to get or post turns the JSON response into the method's
 * result: true for write actions, and a Gson-parsed list for the two list queries. Every method is
 * void, so results reach the caller only through the NetRequest built around the Handler.
 */
package com.elratro.common.data.mode.manageModule;

import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import com.elratro.common.base.App;
import com.elratro.common.data.mode.NetRequest;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.utils.GSONUtils;
import com.elratro.module.manager.bean.CommunityMerchantsBean;
import com.elratro.module.manager.bean.CommunityMerchantsClassificationBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ManageModule {

    private static ManageModule instance = null;

    /**
     * Creates the instance on the first call and returns that same object afterwards; the class
     * keeps no other state, so every request builds its parameters fresh.
     */
    public static ManageModule getInstance() {
        if (instance == null) {
            instance = new ManageModule();
        }
        return instance;
    }

    /**
     * 添加评价
     * @param handler
     * @param productId
     * @param evaPics
     * @param orderId
     * @param content
     */
    public void addEvaluate(final Handler handler, String productId,
                                String evaPics, String orderId, String content) {
        // The parameter keys differ from the argument names: evaPics is sent as evaPic and orderId
        // as orderDetailId, so keep these keys when renaming the arguments.
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("productId", productId);
        jsonRequest.put("evaPic", evaPics);
        jsonRequest.put("content", content);
        jsonRequest.put("orderDetailId", orderId);

        String url = NetworkConstants.API_URL + "productEvaluate/addEva.do";
        NetRequest request = new NetRequest(handler, url, jsonRequest,
                1, 2);
        // The response body is not inspected here, and onSuccess yields true on every successful
        // response, so a caller learns only that the success path was reached, not any data the
        // server sent back.
        request.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                return true;
            }
        });
    }

    /**
     * 获取分类
     * @param handler
     */
    public void getAdlifeType(final Handler handler) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());
        String url = NetworkConstants.API_URL + "memberFwyx/adlifeCommunity.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest,
                1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                // getString throws JSONException when resultCode is missing; for an array value it
                // yields the array's JSON text, which GSONUtils then parses into the list type
                // below.
                String resultCode = response.getString("resultCode");
                // The empty anonymous subclass of TypeToken keeps the full generic type
                // List<CommunityMerchantsClassificationBean>, which a plain class literal would
                // lose to erasure.
                Type type = new TypeToken<List<CommunityMerchantsClassificationBean>>() {
                }.getType();
                List<CommunityMerchantsClassificationBean> communityMerchantsClassification
                        = (List<CommunityMerchantsClassificationBean>) GSONUtils.parseJson(type, resultCode);
                return communityMerchantsClassification;
            }
        });

    }

    /**
     * 添加信息
     * @param handler
     * @param pic
     * @param mobile
     * @param title
     * @param phone
     * @param mNum
     * @param posisonId
     * @param address
     */
    public void lwPower(final Handler handler, String pic, String mobile,
                            String title, String phone,
                            String mNum, String posisonId, String address) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("pic", pic);
        jsonRequest.put("mobile", mobile);
        jsonRequest.put("title", title);
        jsonRequest.put("phone", phone);
        jsonRequest.put("mNum", mNum);
        jsonRequest.put("address", address);
        // posisonId is sent under the key type, not under a key of its own name.
        jsonRequest.put("type", posisonId);

        String url = NetworkConstants.API_URL + "memberFwyx/doPower.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest,
                1, 2);
        netRequest.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                return true;
            }
        });
    }

    /**
     * 获取商家列表
     * @param handler
     */
    public void fwyxList(final Handler handler) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());

        String url = NetworkConstants.API_URL + "memberFwyx/list.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest,
                1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                // Unlike getAdlifeType, optString does not throw on a missing resultCode; it
                // passes an empty string to GSONUtils instead, so the result then depends on how
                // parseJson treats empty input.
                String resultCode = response.optString("resultCode");
                Type type = new TypeToken<List<CommunityMerchantsBean>>() {
                }.getType();
                List<CommunityMerchantsBean> communityMerchantList =
                        (List<CommunityMerchantsBean>) GSONUtils.parseJson(type, resultCode);
                return communityMerchantList;
            }
        });
    }

    /**
     * 删除
     * @param handler
     * @param id
     */
    public void delAdIm(final Handler handler, String id) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());
        // Only the token and this id are sent to the cancellation endpoint.
        jsonRequest.put("id", id);
        String url = NetworkConstants.API_URL + "memberFwyx/cancellation.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest,
                1, 2);
        netRequest.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                return true;
            }
        });
    }

    /**
     * 续费
     * @param handler
     * @param id
     * @param dayNum
     */
    public void addAdDay(final Handler handler, String id, String dayNum) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("id", id);
        // dayNum stays a string and is passed through unchecked, so any numeric validation must
        // happen before this call.
        jsonRequest.put("dayNum", dayNum);

        String url = NetworkConstants.API_URL + "memberFwyx/addAdDay.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest,
                1, 2);
        netRequest.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                return true;
            }
        });
    }
}
