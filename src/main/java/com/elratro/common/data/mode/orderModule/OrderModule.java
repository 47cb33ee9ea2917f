/*
 * Wraps the order endpoints (listing, deleting, status changes, counts, the evaluation list and
 * order detail) behind one lazily created shared instance. Each method puts the App session token
 * and its own arguments into a string map, builds the URL from NetworkConstants.API_URL and a
 * fixed path, and starts a NetRequest with the caller's Handler and the constants 1 and 2. The
 * anonymous NetCallBack decides what the request yields: Gson-parsed beans for queries, the
 * resultCode object for delete, a bean built by JsonUtil for counts, and true for a status update.
 * Every parser reads the same top-level resultCode field, so a change to that envelope affects
 * every method.
 */
package com.elratro.common.data.mode.orderModule;

import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import com.elratro.common.base.App;
import com.elratro.common.data.mode.JsonUtil;
import com.elratro.common.data.mode.NetRequest;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.data.mode.VolleyModule;
import com.elratro.common.utils.GSONUtils;
import com.elratro.module.order.bean.OrderBean;
import com.elratro.module.order.bean.OrderGetNumBean;
import com.elratro.module.order.bean.PendingEvaluationBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderModule extends VolleyModule {
    private static OrderModule instance = null;

    /**
     * Creates the instance on first use and hands back the same one afterwards.
     */
    public static OrderModule getInstance() {
        if (instance == null) {
            instance = new OrderModule();
        }
        return instance;
    }


    public void myOrderList(final Handler handler, int pageSize,
                                int pageNumber, String status) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());
        // Paging integers are sent as decimal text; for example, pageSize 10 and pageNumber 1
        // become "10" and "1". status is forwarded as given, and a null status is stored as a null
        // map value.
        jsonRequest.put("pageSize", String.valueOf(pageSize));
        jsonRequest.put("pageNumber", String.valueOf(pageNumber));
        jsonRequest.put("status", status);

        String url = NetworkConstants.API_URL + "order/list.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest,
                1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                List<OrderBean> orderItemList = null;
                // getString throws JSONException when resultCode is absent, so the return below is
                // never reached; for an array it yields the JSON text that GSONUtils parses into
                // List<OrderBean>.
                String resultCode = response.getString("resultCode");
                Type type = new TypeToken<List<OrderBean>>() {
                }.getType();
                orderItemList = (List<OrderBean>) GSONUtils
                        .parseJson(type, resultCode);
                return orderItemList;
            }
        });
    }


    public void delOrder(final Handler handler, String orderId) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("orderId", orderId);

        String url = NetworkConstants.API_URL + "order/delOrder.do";
        NetRequest netRequest = new NetRequest(handler, url,
                jsonRequest, 1,
                2);
        netRequest.post(new NetRequest.NetCallBack() {

            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                // optJSONObject yields null when resultCode is missing or is not a JSON object, so
                // the result may be null even on this success path.
                JSONObject jsonObject = response.optJSONObject("resultCode");
                return jsonObject;
            }
        });
    }


    public void updatePersonOrder(final Handler handler, String orderId, String status) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("orderId", orderId);
        jsonRequest.put("status", status);

        String url = NetworkConstants.API_URL + "order/updateStatus.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest,
                1, 2);
        netRequest.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                // The new status is not read back from the response; success is reported as plain
                // true.
                return true;
            }
        });
    }

    public void orderGetNum(final Handler handler) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());

        String url = NetworkConstants.API_URL + "order/getNum.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest,
                1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                // The resultCode object may be null here, for the same optJSONObject reasons as in
                // delOrder, and it is passed to JsonUtil.getOrderNum as is.
                OrderGetNumBean ifToBean = JsonUtil.getOrderNum(response.optJSONObject("resultCode"));
                return ifToBean;
            }
        });
    }


    public void getEvaluateList(final Handler handler) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());

        String url = NetworkConstants.API_URL + "productEvaluate/list.do";
        NetRequest request = new NetRequest(handler, url, jsonRequest,
                1, 2);
        request.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                String resultCode = response.getString("resultCode");
                // The TypeToken subclass preserves the element type PendingEvaluationBean for
                // Gson, which a raw List type would not carry.
                Type type = new TypeToken<List<PendingEvaluationBean>>() {
                }.getType();
                List<PendingEvaluationBean> pendingEvaluationList = (List<PendingEvaluationBean>) GSONUtils.parseJson(type, resultCode);
                return pendingEvaluationList;
            }
        });
    }

    public void getOrderDetail(final Handler handler, String orderId) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("orderId", orderId);

        String url = NetworkConstants.API_URL + "order/detail.do";
        NetRequest request = new NetRequest(handler, url, jsonRequest,
                1, 2);
        request.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject response) throws JSONException {
                String resultCode = response.getString("resultCode");
                // Unlike myOrderList, resultCode is parsed by class literal into one OrderBean, so
                // the response here must hold a single object rather than an array.
                return GSONUtils.parseJson(OrderBean.class, resultCode);
            }
        });
    }
}
