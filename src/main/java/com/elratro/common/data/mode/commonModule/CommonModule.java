/*
 * Builds the app's shared HTTP requests for click counting, version checks, login and region-open
 * checks, and managing user and manager addresses. Each method fills a string map with request
 * fields, and most of them include the current session token from App. It then joins an endpoint
 * path onto NetworkConstants.API_URL and hands both to a NetRequest, together with the caller's
 * Handler and two result codes. The request goes out as a GET or POST whose onSuccess turns the
 * response's resultCode field into a fixed true, a raw string or object, or a Gson-parsed bean
 * list. The methods share no state except the single instance, and they need no particular call
 * order.
 */
package com.elratro.common.data.mode.commonModule;

import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import com.elratro.common.base.App;
import com.elratro.common.data.mode.JsonUtil;
import com.elratro.common.data.mode.NetRequest;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.data.mode.VolleyModule;
import com.elratro.common.utils.GSONUtils;
import com.elratro.module.common.address.bean.AddressListBean;
import com.elratro.module.main.bean.RegionBean;
import com.elratro.module.splash.IfOpenBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用模块
 */

public class CommonModule extends VolleyModule {

    /**
     * The one shared instance, created lazily by getInstance and kept in a static field for the
     * life of the process.
     */
    private static CommonModule instance;

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static CommonModule getInstance() {
        if (instance == null) {
            instance = new CommonModule();
        }
        return instance;
    }

    /**
     * 增加浏览量
     */
    public void addClickNum(Handler handler, String serstationId) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        // The token is read from App on each call, so the request carries whatever session token
        // is current when the method runs.
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("serstationId", serstationId);
        String url = NetworkConstants.API_URL + "home/addClickNum.do";

        // The last two arguments are the success and failure codes, in the same order as upgrade's
        // success and failed parameters. This call uses 5 and 4, not the 1 and 2 most calls use,
        // so code reacting to it must match on 5 and 4.
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 5, 4);

        netRequest.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                // The response body is not read; reaching onSuccess is enough to yield true.
                return true;
            }
        });

    }

    /**
     * 版本更新
     */
    public void upgrade(Handler handler, int versionCode, final int success, int failed) {
        // No token is added, so this request does not depend on a login.
        HashMap<String, String> jsonRequest = new HashMap<>();
        // The integer version goes out as decimal text, so a versionCode of 37 is sent as "37".
        jsonRequest.put("version", String.valueOf(versionCode));
        String url = NetworkConstants.API_URL + "version/check.do";

        // Here the caller supplies both codes, so different callers can use different codes for
        // their update replies.
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, success, failed);

        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                // optJSONObject returns null when resultCode is missing or is not an object, so
                // such a reply reaches the caller as null instead of raising JSONException.
                JSONObject resultCode = result.optJSONObject("resultCode");
                return resultCode;
            }
        });

    }

    /**
     * 获取用户地址列表
     */
    public void addressList(Handler handler, String serstationId) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("serstationId", serstationId);
        String url = NetworkConstants.API_URL + "address/managerAddressUserList.do";

        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);

        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                // getString throws JSONException if resultCode is absent; on Android it coerces an
                // array value to its JSON text, which Gson then parses.
                String json = result.getString("resultCode");
                // The anonymous TypeToken subclass keeps the generic List<AddressListBean> type at
                // runtime, so Gson builds AddressListBean elements rather than plain maps.
                Type type = new TypeToken<List<AddressListBean>>() {}.getType();
                List<AddressListBean> list = GSONUtils.parseJson(type, json);
                return list;
            }
        });

    }

    /**
     * 设置默认地址
     */
    public void setAddressDefaultPQ(Handler handler, String addressId) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("addressId", addressId);
        String url = NetworkConstants.API_URL + "address/setDefault.do";

        // Sends the same endpoint, fields and codes as setAddressDefault below.
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 5, 4);

        netRequest.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                return true;
            }
        });

    }

    /**
     * 删除地址
     */
    public void deleteAddress(Handler handler, String id) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("addressId", id);
        String url = NetworkConstants.API_URL + "address/del.do";

        // Deletion reports through codes 1 and 2, unlike the 5 and 4 used by the set-default
        // calls.
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);

        netRequest.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                return true;
            }
        });

    }

    /**
     * 设置默认地址
     */
    public void setAddressDefault(Handler handler, String addressId) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("addressId", addressId);
        String url = NetworkConstants.API_URL + "address/setDefault.do";

        // Uses codes 5 and 4, matching setAddressDefaultPQ.
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 5, 4);

        netRequest.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                return true;
            }
        });

    }

    /**
     * 获得地址列表
     */
    public void addressListZy(Handler handler) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        // Only the token is sent, with no filter fields.
        jsonRequest.put("token", App.getInstance().getToken());

        String url = NetworkConstants.API_URL + "address/list.do";

        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);

        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                String json = result.getString("resultCode");
                Type type = new TypeToken<List<AddressListBean>>() {}.getType();
                List<AddressListBean> list = GSONUtils.parseJson(type, json);
                return list;
            }
        });

    }

    /**
     * 获得地址列表
     */
    public void addressListZy(Handler handler, String mid, String type, String productId) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        // mid, type and productId are sent as given, and the reply is parsed the same way as the
        // other address lists.
        jsonRequest.put("mid", mid);
        jsonRequest.put("type", type);
        jsonRequest.put("productId", productId);

        String url = NetworkConstants.API_URL + "address/zyList";

        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);

        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                String json = result.getString("resultCode");
                Type type = new TypeToken<List<AddressListBean>>() {}.getType();
                List<AddressListBean> list = GSONUtils.parseJson(type, json);
                return list;
            }
        });

    }

    /**
     * 获取管理员地址列表
     */
    public void managerAddressList(Handler handler, String mid, String serstationId) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("mid", mid);
        jsonRequest.put("serstationId", serstationId);
        // Hits a different endpoint from addressList, but the reply goes through the same
        // List<AddressListBean> parsing.
        String url = NetworkConstants.API_URL + "address/managerAddressList.do";

        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);

        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                String json = result.getString("resultCode");
                Type type = new TypeToken<List<AddressListBean>>() {}.getType();
                List<AddressListBean> list = GSONUtils.parseJson(type, json);
                return list;
            }
        });

    }

    /**
     * 添加地址
     */
    public void addAddress(Handler handler, String id, String mobile, String name, String address, String managerAddressId) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("id", id);
        jsonRequest.put("mobile", mobile);
        jsonRequest.put("name", name);
        jsonRequest.put("address", address);
        // The manager address id is sent under the key manageAddressId, so renaming that key
        // changes what the server receives.
        jsonRequest.put("manageAddressId", managerAddressId);
        String url = NetworkConstants.API_URL + "address/managerAddAddress.do";

        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);

        netRequest.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {

                // The result is the raw resultCode text rather than a parsed bean; a missing
                // resultCode throws JSONException.
                String json = result.getString("resultCode");

                return json;
            }
        });

    }

    /**
     * 获取管理员地址列表
     */
    public void managerAddressListZy(Handler handler) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());

        String url = NetworkConstants.API_URL + "address/managerList.do";

        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);

        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                String json = result.getString("resultCode");
                Type type = new TypeToken<List<AddressListBean>>() {}.getType();
                List<AddressListBean> list = GSONUtils.parseJson(type, json);
                return list;
            }
        });

    }

    /**
     * 添加地址
     */
    public void addAddressZy(Handler handler, String id, String mobile, String name, String address, String province, String city, String regionName, String provinceId, String cityId, String regionId) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("id", id);
        jsonRequest.put("mobile", mobile);
        jsonRequest.put("name", name);
        jsonRequest.put("address", address);
        // Province, city and region are each sent as a display name and an id.
        jsonRequest.put("province", province);
        jsonRequest.put("city", city);
        jsonRequest.put("regionName", regionName);
        jsonRequest.put("provinceId", provinceId);
        jsonRequest.put("cityId", cityId);
        jsonRequest.put("regionId", regionId);

        String url = NetworkConstants.API_URL + "address/add.do";

        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);

        netRequest.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {

                // As in addAddress, callers receive the resultCode text rather than a bean.
                String json = result.getString("resultCode");
                return json;
            }
        });

    }

    /**
     * 省份信息查询
     */
    public void getProvince(Handler handler) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());

        String url = NetworkConstants.API_URL + "address/province.do";

        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);

        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                String json = result.getString("resultCode");
                // Province data parses into RegionBean, the same element type getRegion returns.
                Type type = new TypeToken<List<RegionBean>>() {}.getType();
                List<RegionBean> list = GSONUtils.parseJson(type, json);
                return list;
            }
        });
    }

    /**
     * 获取下级地区
     */
    public void getRegion(Handler handler, String regionId) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        // The given regionId selects the parent whose lower-level regions come back, in the same
        // RegionBean list shape as getProvince.
        jsonRequest.put("regionId", regionId);

        String url = NetworkConstants.API_URL + "address/region.do";

        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);

        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                String json = result.getString("resultCode");
                Type type = new TypeToken<List<RegionBean>>() {}.getType();
                List<RegionBean> list = GSONUtils.parseJson(type, json);
                return list;
            }
        });
    }

    /**
     * 是否登录
     */
    public void ifLogin(Handler handler) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        String url = NetworkConstants.API_URL + "member/ifLogin.do";

        NetRequest request = new NetRequest(handler, url, jsonRequest, 1, 2);
        request.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                // The body is ignored; only success (code 1) or failure (code 2) carries meaning.
                return true;
            }
        });
    }

    /**
     * 是否开通
     */
    public void ifOpen(Handler handler, String regionCode) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        // No token is sent; this check needs only the region code.
        jsonRequest.put("regionCode", regionCode);
        String url = NetworkConstants.API_URL + "home/ifOpen.do";

        // Success is reported as code 0 here, unlike 1 in the other calls, while failure stays 2.
        NetRequest request = new NetRequest(handler, url, jsonRequest, 0, 2);

        request.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {

                // A missing or non-object resultCode becomes null and is passed to
                // JsonUtil.getIfOpen as is.
                JSONObject resultCode = result.optJSONObject("resultCode");
                IfOpenBean ifOpenBean = JsonUtil.getIfOpen(resultCode);

                return ifOpenBean;
            }
        });
    }

}
