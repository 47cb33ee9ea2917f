/*
 * Builds the express-delivery requests: a user's paged history, the default send and receive info,
 * deletion, adding an express event for an address, and waybill tracking. Each method puts the
 * current session token and its own fields into a string map, joins an endpoint onto
 * NetworkConstants.API_URL, and sends it through NetRequest with success code 1 and failure code
 * 2. Each onSuccess turns the response's resultCode into a bean list, a single bean, a string or
 * true.
 */
package com.elratro.common.data.mode.expressModule;

import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import com.elratro.common.base.App;
import com.elratro.common.data.mode.JsonUtil;
import com.elratro.common.data.mode.NetRequest;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.data.mode.VolleyModule;
import com.elratro.common.utils.GSONUtils;
import com.elratro.module.common.logistics.bean.LogisticsBean;
import com.elratro.module.expressService.bean.ExpressDeliveryBean;
import com.elratro.module.expressService.bean.ExpressReceiveInfo;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressModule extends VolleyModule {

    /**
     * The one shared instance, created on the first getInstance call and then reused.
     */
    private static ExpressModule instance;

    public static ExpressModule getInstance() {
        if (instance == null) {
            instance = new ExpressModule();
        }
        return instance;
    }

    /**
     * 获取历史快递
     */
    public void getUserExpressList(Handler handler, int pageNumber, int pageSize) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        // Paging values go out as decimal text, so page 2 with size 10 sends "2" and "10".
        jsonRequest.put("pageNumber", String.valueOf(pageNumber));
        jsonRequest.put("pageSize", String.valueOf(pageSize));
        String url = NetworkConstants.API_URL + "express/getUserExpressList.do";

        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);

        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {

                // getString throws JSONException if resultCode is missing; on Android an array
                // value is coerced to JSON text for the typed Gson parse below.
                String json = result.getString("resultCode");
                Type type = new TypeToken<List<ExpressDeliveryBean>>() {}.getType();
                List<ExpressDeliveryBean> list = GSONUtils.parseJson(type, json);

                return list;
            }
        });
    }

    /**
     * 获取快递收寄信息
     */
    public void getExpressInfo(Handler handler) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        String url = NetworkConstants.API_URL + "express/getExpress.do";

        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);

        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {

                // optJSONObject returns null for a missing or non-object resultCode, and that null
                // is passed straight to JsonUtil.getDefaultAddress.
                JSONObject resultCode = result.optJSONObject("resultCode");
                ExpressReceiveInfo defaultExpressInfo = JsonUtil.getDefaultAddress(resultCode);

                return defaultExpressInfo;
            }
        });

    }

    /**
     * 删除快递
     */
    public void deleteExpress(Handler handler, String id) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("id", id);
        String url = NetworkConstants.API_URL + "express/delExpress.do";

        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);

        netRequest.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                // The body is not read; a successful request alone yields true.
                return true;
            }
        });

    }

    /**
     * 添加快递事件
     */
    public void expressEventAdd(Handler handler, String addressId) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("addressId", addressId);
        String url = NetworkConstants.API_URL + "express/expressEventAdd.do";

        NetRequest tvRequest = new NetRequest(handler, url, jsonRequest, 1, 2);

        tvRequest.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                // Returns resultCode as text instead of true, and throws JSONException if it is
                // absent.
                return result.getString("resultCode");
            }
        });
    }

    /**
     * 查看快递的物流信息
     */
    public void lookWuLiu(Handler handler, String expressNumber, String expressId) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        // The express number is sent under the key waybillNo.
        jsonRequest.put("waybillNo", expressNumber);
        jsonRequest.put("expressId", expressId);
        String url = NetworkConstants.API_URL + "express/info.do";
        NetRequest request = new NetRequest(handler, url, jsonRequest, 1, 2);
        request.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                String json = result.getString("resultCode");
                // A single object is expected, so Gson parses with the plain LogisticsBean class
                // and needs no TypeToken.
                LogisticsBean logisticsBean = GSONUtils.parseJson(LogisticsBean.class, json);
                return logisticsBean;
            }
        });
    }
}
