/*
 * Wraps a set of HTTP endpoints for products, orders, shares, income and keys behind one shared
 * FindModule instance. Each method builds a string-to-string parameter map, adds the session token
 * from App for every endpoint except the product list, and appends an endpoint path to
 * NetworkConstants.API_URL. It then starts a NetRequest with the caller's Handler and supplies a
 * NetCallBack. That callback turns the response's "resultCode" field into the object the caller
 * expects. Methods share no state beyond the singleton, so calls may come in any order.
 */
package com.elratro.common.data.mode.findModule;

import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import com.elratro.common.base.App;
import com.elratro.common.data.mode.JsonUtil;
import com.elratro.common.data.mode.NetRequest;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.data.mode.VolleyModule;
import com.elratro.common.utils.GSONUtils;
import com.elratro.module.find.bean.FindBean;
import com.elratro.module.homePage.bean.OrderStoreProductBean;
import com.elratro.module.order.bean.OrderBean;
import com.elratro.module.theAgriculturalUnion.income.bean.IncomeMoneyBean;
import com.elratro.module.theAgriculturalUnion.order.bean.OrderGetNumSupplyBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FindModule extends VolleyModule {
    /**
     * Set lazily by getInstance; there is no other assignment.
     */
    private static FindModule instance;
    public static FindModule getInstance() {
        // The first call creates the instance, and later calls return that same object.
        if (instance == null) {
            instance = new FindModule();
        }
        return instance;
    }

    /**
     * Lists products without a token, paged by pageNumber and pageSize and filtered by px,
     * category and title.
     */
    public void findProductList(Handler handler, int pageNumber,int pageSize,String px,String categoryId,String title){
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("pageNumber", String.valueOf(pageNumber));
        jsonRequest.put("pageSize", String.valueOf(pageSize));
        jsonRequest.put("px",px);
        // The server key is "typeId" even though the parameter is categoryId, so a caller's
        // category goes out under that name.
        jsonRequest.put("typeId",categoryId);
        jsonRequest.put("title", title);

        String url = NetworkConstants.API_URL + "findProduct/list.do";
        // Every method in this class passes the same two trailing ints, 1 and 2, to NetRequest.
        NetRequest tvRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        tvRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                // Android's org.json getString turns a nested array into its JSON text, so Gson
                // below re-parses that text. If "resultCode" is absent it throws JSONException
                // instead.
                String json = result.getString("resultCode");
                // The anonymous TypeToken subclass keeps the generic List<FindBean> type that
                // erasure would otherwise lose, so Gson can build FindBean elements.
                Type type = new TypeToken<List<FindBean>>() {}.getType();
                // The cast is unchecked and relies on GSONUtils returning the list built for the
                // given Type.
                List<FindBean> list = (List<FindBean>) GSONUtils.parseJson(type, json);
                return list;
            }
        });
    }

    /**
     * 根据种植者Id获取产品列表
     * @param handler
     * @param pageNumber
     * @param pageSize
     * @param supId
     */
    public void listBySupId(Handler handler, int pageNumber, int pageSize, String supId){
        // Unlike findProductList, this map carries the token, so the product list for one grower
        // is requested as the logged-in user.
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("pageNumber", String.valueOf(pageNumber));
        jsonRequest.put("pageSize", String.valueOf(pageSize));
        jsonRequest.put("supId", supId);

        String url = NetworkConstants.API_URL + "findProduct/listBySupId.do";
        NetRequest netRequest = new NetRequest(handler,url,jsonRequest,1,2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                Type type = new TypeToken<List<FindBean>>() {}.getType();
                // optString is used here, so an absent "resultCode" does not throw the way
                // getString does in findProductList. What GSONUtils then returns is up to that
                // helper.
                List<FindBean> list = (List<FindBean>) GSONUtils.parseJson(type, result.optString("resultCode"));
                return list;
            }
        });
    }

    /**
     * Places a single-product order, sent by POST, and returns the raw "resultCode" string as the
     * callback result.
     */
    public void oneAddOrderPQ(Handler handler, String productId, String num, String addressId, String orderSumPrice, String note, String category) {

        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("productId", productId);
        // The caller's num and orderSumPrice go out as "productNum" and "order_Price". The server
        // keys differ from the parameter names, so match these keys if the endpoint changes.
        jsonRequest.put("productNum", num);
        jsonRequest.put("order_Price", orderSumPrice);
        jsonRequest.put("addressId", addressId);
        jsonRequest.put("note", note);
        jsonRequest.put("category",category);

        String url = NetworkConstants.API_URL + "order/findAddOrder.do";
        NetRequest request = new NetRequest(handler, url, jsonRequest, 1, 2);
        request.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                return result.getString("resultCode");
            }
        });
    }

    /**
     * Asks the server to confirm an order for one product, a quantity and a province before it is
     * placed.
     */
    public void orderConfirmOrder(Handler handler, String productId, String productNum,String provinceId){
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("productId",productId);
        jsonRequest.put("productNum",productNum);
        jsonRequest.put("provinceId",provinceId);

        String url = NetworkConstants.API_URL + "order/findConfirmOrder.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest,1,2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                // optJSONObject yields null when "resultCode" is missing or is not an object, so
                // JsonUtil may receive null here.
                OrderStoreProductBean forthWithBuyShop = JsonUtil.getForthWithBuyShop(result.optJSONObject("resultCode"));
                return forthWithBuyShop;
            }
        });
    }

    /**
     * Records a share of one product.
     */
    public void addShare(Handler handler, String id) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("productId", id);

        String url = NetworkConstants.API_URL + "findProduct/addShare.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        netRequest.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                // Returns true whenever onSuccess runs, whatever the response contains.
                return true;
            }
        });
    }

    public void findProductShareList(Handler handler, int pageNumber, int pageSize) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());
        // String concatenation gives the same decimal text as String.valueOf elsewhere, e.g.
        // pageSize 10 becomes "10".
        jsonRequest.put("pageSize", "" + pageSize);
        jsonRequest.put("pageNumber", "" + pageNumber);

        String url = NetworkConstants.API_URL + "findProduct/shareList.do";
        NetRequest tvRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        tvRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                String json = result.getString("resultCode");
                Type type = new TypeToken<List<FindBean>>() {}.getType();
                List<FindBean> list = (List<FindBean>) GSONUtils.parseJson(type, json);
                return list;
            }
        });
    }

    /**
     * 获取收益
     * @param handler
     */
    public void myIncomeMoney(Handler handler){
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token",App.getInstance().getToken());

        // Only the token is sent. The income figures are returned in "resultCode" as a single
        // object.
        String url = NetworkConstants.API_URL + "findProduct/myIncomeMoney.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                // As in orderConfirmOrder, a missing or non-object "resultCode" hands null to
                // JsonUtil.getIncome.
                IncomeMoneyBean incomeMoneyBean = JsonUtil.getIncome(result.optJSONObject("resultCode"));
                return incomeMoneyBean;
            }
        });
    }

    /**
     * 查看收益订单记录
     * @param handler
     * @param pageNumber
     * @param pageSize
     */
    public void myIncomeOrder(Handler handler, int pageNumber, int pageSize) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("pageSize", String.valueOf(pageSize));
        jsonRequest.put("pageNumber", String.valueOf(pageNumber));

        String url = NetworkConstants.API_URL + "findProduct/myIncomeOrder.do";
        NetRequest netRequest = new NetRequest(handler,url,jsonRequest,1,2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                // The paged income-order records are parsed as a list of OrderBean, the same
                // element type that orderList uses.
                String json = result.getString("resultCode");
                Type type = new TypeToken<List<OrderBean>>() {}.getType();
                List<OrderBean> list = (List<OrderBean>) GSONUtils.parseJson(type, json);
                return list;
            }
        });
    }

    /**订单列表
     * @param handler
     * @param pageSize
     * @param pageNumber
     * @param status
     */
    public void orderList(Handler handler, int pageSize, int pageNumber, String status) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("pageSize", String.valueOf(pageSize));
        jsonRequest.put("pageNumber", String.valueOf(pageNumber));
        jsonRequest.put("status", status);
        // "ifFarmer" is fixed at "1" here and in orderGetNumSupply, so both requests always go out
        // with that flag.
        jsonRequest.put("ifFarmer","1");

        String url = NetworkConstants.API_URL + "order/list.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                String json = result.getString("resultCode");
                Type type = new TypeToken<List<OrderBean>>() {}.getType();
                List<OrderBean> list = (List<OrderBean>) GSONUtils.parseJson(type, json);
                return list;
            }
        });
    }

    /**
     * Posts a withdrawal request for the given amount, which is passed through as text without any
     * check on its format.
     */
    public void withdrawals(Handler handler, String money) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("applyMoney",money);

        String url = NetworkConstants.API_URL + "findProduct/applyMoney.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        netRequest.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                // optString does not throw when "resultCode" is missing, unlike getString in
                // oneAddOrderPQ.
                return result.optString("resultCode");
            }
        });
    }

    /**
     * Fetches the user's key pair using only the session token.
     */
    public void getKey(Handler handler) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());

        String url = NetworkConstants.API_URL + "user/getKey.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                // The key comes back as the AppKeyBean (appKey, appSecret) that MainActivity's
                // GET_APP_KEY case reads.
                return JsonUtil.getAppKey(result.getJSONObject("resultCode"));
            }
        });
    }

    /**
     * 总供应商订单数量
     * @param handler
     */
    public void orderGetNumSupply(Handler handler) {
        HashMap<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("ifFarmer","1");

        // Uses the same order endpoint family as orderList but returns counts instead of a page of
        // orders.
        String url = NetworkConstants.API_URL + "order/getNum.do";
        NetRequest netRequest = new NetRequest(handler,url,jsonRequest,1,2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                // A missing or non-object "resultCode" passes null to JsonUtil.getOrderNumSupply,
                // the same pattern as getIncome.
                OrderGetNumSupplyBean ifToBean = JsonUtil.getOrderNumSupply(result.optJSONObject("resultCode"));
                return ifToBean;
            }
        });
    }

}
