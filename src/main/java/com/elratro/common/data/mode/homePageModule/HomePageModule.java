/*
 * Wraps the home-page, product, order, payment, service-listing, topic and cart HTTP endpoints
 * behind one lazily created shared instance. Each request method fills a fresh HashMap of string
 * parameters, often including the session token read from App. It appends an endpoint path to
 * NetworkConstants.API_URL, builds a NetRequest with the caller's Handler and the fixed arguments
 * 1 and 2, and starts it with get or post. The NetCallBack it passes turns the response's
 * resultCode field into a bean, list, string, JSONObject or Boolean, and every request method
 * itself is void. getCommunityIndexNewList is the one method that also writes paging state back
 * into App.
 */
package com.elratro.common.data.mode.homePageModule;

import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import com.elratro.common.base.App;
import com.elratro.common.base.Constants;
import com.elratro.common.data.mode.JsonUtil;
import com.elratro.common.data.mode.NetRequest;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.data.mode.VolleyModule;
import com.elratro.common.utils.GSONUtils;
import com.elratro.module.find.bean.FindBean;
import com.elratro.module.homePage.bean.AdLifeDetailBean;
import com.elratro.module.homePage.bean.CommunitySettledBusinessesBean;
import com.elratro.module.homePage.bean.HomeListBean;
import com.elratro.module.homePage.bean.HomePageListBean;
import com.elratro.module.homePage.bean.NoticeBean;
import com.elratro.module.homePage.bean.OrderStoreProductBean;
import com.elratro.module.homePage.bean.ProductsBean;
import com.elratro.module.homePage.bean.SendFlashDetailBean;
import com.elratro.module.homePage.bean.ShopCartListBean;
import com.elratro.module.readNewspaper.bean.ReadNewspaperBean;
import com.elratro.module.shopCart.bean.ShopCartAllListBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePageModule extends VolleyModule {

    /**
     * Shared instance, created on the first getInstance call; the class declares no other fields,
     * so calls share only this reference and the App state they read.
     */
    private static HomePageModule instance;

    /**
     * Lazy accessor: the first call builds the instance and each later call returns that same
     * object.
     */
    public static HomePageModule getInstance() {
        if (instance == null) {
            instance = new HomePageModule();
        }
        return instance;
    }

    /**
     * Requests the home list for the current position; longitude and latitude are read from App at
     * call time, so they are whatever App holds when this runs.
     */
    public void homeList(Handler handler) {

        HashMap<String, String> jsonRequest = new HashMap<>();

        jsonRequest.put("lng", App.getInstance().getLng());
        jsonRequest.put("lat", App.getInstance().getLat());

        String url = NetworkConstants.API_URL + "home/list.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                // optJSONObject yields null instead of throwing when resultCode is absent or not
                // an object, so JsonUtil.homeList receives that null in those cases.
                HomeListBean homePageListBean = JsonUtil.homeList(result.optJSONObject("resultCode"));
                return homePageListBean;
            }
        });
    }

    public void homeInList(Handler handler, String stationId) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        // The station id goes under the key serstationId, the same key productList, productDetail,
        // addToCart, catList and getCartNum use.
        jsonRequest.put("serstationId", stationId);

        String url = NetworkConstants.API_URL + "home/inList.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                // Same lenient lookup as homeList, but parsed by JsonUtil.homeInList into a
                // HomePageListBean rather than a HomeListBean.
                HomePageListBean homePageListBean = JsonUtil.homeInList(result.optJSONObject("resultCode"));
                return homePageListBean;
            }
        });
    }


    /**
     * Pages through one station's products; the int paging values become decimal strings, e.g.
     * page 2 of size 10 is sent as pageNumber=2 and pageSize=10, while px, categoryId and title
     * pass through unchanged.
     */
    public void productList(Handler handler, int pageNumber, int pageSize,
                            String px, String categoryId, String title, String serstationId) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("serstationId", serstationId);
        jsonRequest.put("pageNumber", String.valueOf(pageNumber));
        jsonRequest.put("pageSize", String.valueOf(pageSize));
        jsonRequest.put("px", px);
        jsonRequest.put("categoryId", categoryId);
        jsonRequest.put("title", title);

        String url = NetworkConstants.API_URL + "product/list.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                // The anonymous TypeToken subclass keeps the generic List<ProductsBean> type at
                // runtime so GSONUtils.parseJson is given the element type, not just List.
                Type type = new TypeToken<List<ProductsBean>>() {
                }.getType();

                // optString does not throw when resultCode is missing, unlike the getString used
                // by managerNotice, so a missing field reaches the parser instead of ending in a
                // JSONException.
                List<ProductsBean> list = GSONUtils.parseJson(type, result.optString("resultCode"));


                return list;
            }
        });
    }

    /**
     * Fetches manager notices for the logged-in session, sending the token from App together with
     * the fixed Constants.MID.
     */
    public void managerNotice(Handler handler) {
        HashMap<String, String> jsonRequest = new HashMap<>();


        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("mid", Constants.MID);


        String url = NetworkConstants.API_URL + "managerNotice/list.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                // getString throws JSONException if resultCode is absent, which ends onSuccess
                // without producing a list.
                String json = result.getString("resultCode");
                Type type = new TypeToken<List<NoticeBean>>() {
                }.getType();
                List<NoticeBean> list = GSONUtils.parseJson(type, json);

                return list;
            }
        });
    }


    /**
     * Sends the same parameters to the same managerNotice/list.do endpoint and parses the reply
     * the same way as managerNotice, so both produce a List<NoticeBean> from identical requests.
     */
    public void managerNoticeScroll(Handler handler) {
        HashMap<String, String> jsonRequest = new HashMap<>();

        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("mid", Constants.MID);

        String url = NetworkConstants.API_URL + "managerNotice/list.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                String json = result.getString("resultCode");
                Type type = new TypeToken<List<NoticeBean>>() {
                }.getType();
                List<NoticeBean> list = GSONUtils.parseJson(type, json);

                return list;
            }
        });
    }


    //一键下单
    public void oneAddOrder(Handler handler, String productId, String num, String addressId,
                            String orderSumPrice, String note, String category) {
        // Places a direct order for one product by post; parameter names differ from request keys,
        // e.g. num is sent as productNum and orderSumPrice as order_Price.
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("productId", productId);
        jsonRequest.put("productNum", num);
        jsonRequest.put("order_Price", orderSumPrice);
        jsonRequest.put("addressId", addressId);
        jsonRequest.put("note", note);
        jsonRequest.put("category", category);


        String url = NetworkConstants.API_URL + "order/addOrder.do";
        NetRequest request = new NetRequest(handler, url, jsonRequest, 1, 2);
        request.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                // resultCode is read as a string and reparsed, which accepts it whether the server
                // sends a nested object or a JSON text string; orderId must be present or
                // getString throws.
                JSONObject json = new JSONObject(result.getString("resultCode"));
                String orderId = json.getString("orderId");

                return orderId;
            }
        });
    }

    /**
     * Asks the server to confirm a product and quantity; JsonUtil.getForthWithBuyShop maps the
     * resultCode object, or null when that field is missing, into an OrderStoreProductBean.
     */
    public void orderConfirmOrder(Handler handler, String productId, String productNum) {
        HashMap<String, String> jsonRequest = new HashMap<>();

        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("productId", productId);
        jsonRequest.put("productNum", productNum);

        String url = NetworkConstants.API_URL + "order/confirmOrder.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                OrderStoreProductBean forthWithBuyShop = JsonUtil.getForthWithBuyShop(result.optJSONObject("resultCode"));

                return forthWithBuyShop;
            }
        });
    }

    //一键下单
    public void oneAddOrderPQ(Handler handler, String productId, String num, String addressId,
                              String orderSumPrice, String note, String category,String sermanagerId) {
        // Same endpoint and keys as oneAddOrder plus sermanagerId, but the callback returns the
        // whole resultCode as a string instead of extracting orderId, so callers must parse it
        // themselves.
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("productId", productId);
        jsonRequest.put("productNum", num);
        jsonRequest.put("order_Price", orderSumPrice);
        jsonRequest.put("addressId", addressId);
        jsonRequest.put("note", note);
        jsonRequest.put("category", category);
        jsonRequest.put("sermanagerId", sermanagerId);


        String url = NetworkConstants.API_URL + "order/addOrder.do";
        NetRequest request = new NetRequest(handler, url, jsonRequest, 1, 2);
        request.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                return result.getString("resultCode");
            }
        });
    }

    //拼团下单
    public void addGroupOrder(Handler handler, String productId, String joinNo, String addressId,
                            String orderSumPrice, String note, String category) {
        // Group-buy order: joinNo replaces the quantity key, and the callback returns the raw
        // resultCode JSONObject, or null when it is missing or not an object, leaving its fields
        // to the caller.
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("productId", productId);
        jsonRequest.put("joinNo", joinNo);
        jsonRequest.put("order_Price", orderSumPrice);
        jsonRequest.put("addressId", addressId);
        jsonRequest.put("note", note);
        jsonRequest.put("category", category);


        String url = NetworkConstants.API_URL + "order/addGroupOrder.do";
        NetRequest request = new NetRequest(handler, url, jsonRequest, 1, 2);
        request.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {


                return result.optJSONObject("resultCode");
            }
        });
    }

    /**
     * Requests immediate payment data for an existing order; resultCode comes back as an unparsed
     * string, and getString throws if it is absent.
     */
    public void nowPay(Handler handler, String orderId) {
        HashMap<String, String> jsonRequest = new HashMap<>();


        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("orderId", orderId);

        String url = NetworkConstants.API_URL + "order/nowPay.do";
        NetRequest request = new NetRequest(handler, url, jsonRequest, 1, 2);
        request.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                String json = result.getString("resultCode");
                return json;
            }
        });
    }

    //去支付
    public void pay(Handler handler, String payType, String orderId) {
        // Starts payment of orderId with the chosen payType; like nowPay it returns resultCode
        // unparsed as a string, in whatever form the server sends it.
        HashMap<String, String> jsonRequest = new HashMap<>();

        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("payType", payType);
        jsonRequest.put("orderId", orderId);//订单Id
        String url = NetworkConstants.API_URL + "pay/begin.do";
        NetRequest request = new NetRequest(handler, url, jsonRequest, 1, 2);
        request.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                String json = result.getString("resultCode");

                return json;
            }
        });
    }


    /**
     * Publishes a service post with text content, the pics value as given and a typeId, all sent
     * by post with the session token.
     */
    public void addLifeEdit(Handler handler, String content, String pics, String typeId) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("content", content);
        jsonRequest.put("pics", pics);
        jsonRequest.put("typeId", typeId);

        String url = NetworkConstants.API_URL + "memberFwyx/addAdlife.do";
        NetRequest request = new NetRequest(handler, url, jsonRequest, 1, 2);
        request.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                // A constant true is the success result because this reply's payload is not read;
                // delAdlife, checkJoinNo, deleteCart and updateShopCartNum follow the same
                // pattern.
                return true;
            }
        });
    }


    /**
     * Loads one product for a station; ifGroup is forwarded exactly as the caller passes it,
     * alongside the token and ids.
     */
    public void productDetail(Handler handler, String productId, String serstationId, String ifGroup) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("productId", productId);
        jsonRequest.put("serstationId", serstationId);
        jsonRequest.put("ifGroup", ifGroup);
        String url = NetworkConstants.API_URL + "product/detail.do";
        NetRequest request = new NetRequest(handler, url, jsonRequest, 1, 2);
        request.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                // The resultCode object goes to JsonUtil.getProductDetails, which receives null if
                // the field is missing or not an object.
                SendFlashDetailBean sendFlashDetailBean = JsonUtil.getProductDetails(result.optJSONObject("resultCode"));
                return sendFlashDetailBean;
            }
        });
    }

    /**
     * Unlike productDetail it sends no token or station, only productId, and binds the reply
     * straight to FindBean with Gson instead of going through JsonUtil.
     */
    public void findDetail(Handler handler, String productId) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("productId", productId);
        String url = NetworkConstants.API_URL + "findProduct/detail.do";
        NetRequest request = new NetRequest(handler, url, jsonRequest, 1, 2);
        request.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {

                FindBean sendFlashDetailBean = GSONUtils.parseJson(FindBean.class,result.getString("resultCode"));
                return sendFlashDetailBean;
            }
        });
    }

    /**
     * Lists service businesses for a community page by page; pageNum is sent under the key
     * pageNumber, e.g. pageNum 1 with pageSize 20 becomes pageNumber=1 and pageSize=20.
     */
    public void adlifeList(Handler handler, int pageNum, int pageSize, String communityId, String title) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("pageNumber", String.valueOf(pageNum));
        jsonRequest.put("pageSize", String.valueOf(pageSize));
        jsonRequest.put("communityId", communityId);
        jsonRequest.put("title", title);

        String url = NetworkConstants.API_URL + "adlife/list.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                String json = result.getString("resultCode");
                Type type = new TypeToken<List<CommunitySettledBusinessesBean>>() {
                }.getType();

                List<CommunitySettledBusinessesBean> list =
                        GSONUtils.parseJson(type, json);



                return list;
            }
        });
    }

    //服务详情
    public void adlifeDetail(Handler handler, String productId, int pageNum, int pageSize, String communityId) {
        // Fetches detail entries for one service; the productId argument is sent under the key
        // uid, paging and communityId come along, and the result is a list of AdLifeDetailBean,
        // not a single object.
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("uid", productId);
        jsonRequest.put("pageNumber", String.valueOf(pageNum));
        jsonRequest.put("pageSize", String.valueOf(pageSize));
        jsonRequest.put("communityId", communityId);

        String url = NetworkConstants.API_URL + "adlife/detail.do";
        NetRequest request = new NetRequest(handler, url, jsonRequest, 1, 2);
        request.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                String json = result.getString("resultCode");
                Type type = new TypeToken<List<AdLifeDetailBean>>() {
                }.getType();

                List<AdLifeDetailBean> list =
                        GSONUtils.parseJson(type, json);


                return list;
            }
        });
    }


    /**
     * Deletes a service post by id with the session token; success is reported as true without
     * reading the reply.
     */
    public void delAdlife(Handler handler, String id) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("id", id);

        String url = NetworkConstants.API_URL + "memberFwyx/delAdlife.do";
        NetRequest request = new NetRequest(handler, url, jsonRequest, 1, 2);
        request.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                return true;
            }
        });
    }

    /**
     * Checks a group join number against a product by get; onSuccess yields only true, so it
     * carries no detail about the join number itself.
     */
    public void checkJoinNo(Handler handler, String productId, String joinNo) {
        HashMap<String, String> jsonRequest = new HashMap<>();

        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("productId", productId);
        jsonRequest.put("joinNo", joinNo);


        String url = NetworkConstants.API_URL + "order/checkJoinNo.do";
        NetRequest request = new NetRequest(handler, url, jsonRequest, 1, 2);
        request.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                return true;
            }
        });
    }

    //获取社区列表
    public void communityList(Handler handler) {
        // Requests the community list with an empty parameter map, so neither token nor position
        // is sent; elements are parsed into HomePageListBean's nested CommunityListBean type.
        HashMap<String, String> jsonRequest = new HashMap<>();

        String url = NetworkConstants.API_URL + "home/communityList.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                Type type = new TypeToken<List<HomePageListBean.CommunityListBean>>() {
                }.getType();

                List<HomePageListBean.CommunityListBean> list =
                        GSONUtils.parseJson(type, result.optString("resultCode"));


                return list;
            }
        });
    }

    /**
     * Pages through topics; all four arguments are already strings and pass through unchanged,
     * with pageNum sent under the key pageNumber.
     */
    public void getCommunityIndexNewList(Handler handler, String pageNum, String pageSize, String publishDate, String type) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("pageNumber", pageNum);
        jsonRequest.put("pageSize", pageSize);
        jsonRequest.put("publishDate", publishDate);
        jsonRequest.put("type", type);

        String url = NetworkConstants.API_URL + "topic/listOne.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                // resultCode is reparsed as an object holding topicList, isNew and pageNumber;
                // each is read with getString, so a missing key throws before App is modified.
                JSONObject json = new JSONObject(result.getString("resultCode"));
                String topics = json.getString("topicList");
                String pageNow = json.getString("isNew");
                String pageNumber = json.getString("pageNumber");

                // The isNew value is stored as the page-now value and pageNumber as the page
                // number on the App singleton, before the topic list is parsed; these writes are
                // app-wide state that outlasts this call.
                App.getInstance().setPageNow(pageNow);
                App.getInstance().setPageNumber(pageNumber);

                // topicList was read as a string above, so it is parsed here into
                // ReadNewspaperBean.TopicListBean elements.
                Type type = new TypeToken<List<ReadNewspaperBean.TopicListBean>>() {
                }.getType();
                List<ReadNewspaperBean.TopicListBean> list =
                        GSONUtils.parseJson(type, topics);
                return list;
            }
        });
    }



    //添加商品购买
    public void addToCart(Handler handler, String productId, String num, String category, String serstationId) {
        // Adds a product to one station's cart by post; the category argument is sent under the
        // key cate, whereas the order calls use category.
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());

        jsonRequest.put("serstationId", serstationId);
        jsonRequest.put("productId", productId);
        jsonRequest.put("num", num);
        jsonRequest.put("cate", category);

        String url = NetworkConstants.API_URL + "cart/add.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        netRequest.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                String json = result.getString("resultCode");
                return json;
            }
        });
    }

    //购物车列表
    public void catList(Handler handler, String serstationId) {
        // Lists cart entries for one station using the lenient optString lookup, so a missing
        // resultCode does not raise a JSONException here.
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("serstationId", serstationId);

        String url = NetworkConstants.API_URL + "cart/list.do";
        NetRequest tvRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        tvRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                Type type = new TypeToken<List<ShopCartListBean>>() {
                }.getType();
                List<ShopCartListBean> list = GSONUtils.parseJson(type, result.optString("resultCode"));

                return list;
            }
        });
    }

    //购物车全部列表
    public void catALLList(Handler handler) {
        // Like catList but with no station id, calling cart/allList.do and parsing into
        // ShopCartAllListBean elements.
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());

        String url = NetworkConstants.API_URL + "cart/allList.do";
        NetRequest tvRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        tvRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                Type type = new TypeToken<List<ShopCartAllListBean>>() {
                }.getType();
                List<ShopCartAllListBean> list = GSONUtils.parseJson(type, result.optString("resultCode"));

                return list;
            }
        });
    }

    //删除购物记录
    public void deleteCart(Handler handler, String cartId) {
        // Removes one cart entry by cartId with the session token; success is reported as true.
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("cartId", cartId);

        String url = NetworkConstants.API_URL + "cart/del.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        netRequest.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                return true;
            }
        });
    }

    //修改购物车产品数量
    public void updateShopCartNum(Handler handler, String cartId, String num) {
        // Sets a cart entry's quantity to num, sent as a string by post; the reply is not read and
        // success yields true.
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("cartId", cartId);
        jsonRequest.put("num", num);

        String url = NetworkConstants.API_URL + "cart/edit.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        netRequest.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                return true;
            }
        });
    }

    //获取购物车数量
    public void getCartNum(Handler handler, String serstationId) {
        // Asks for the cart count at one station; the count comes back as the resultCode string,
        // left for the caller to convert.
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("serstationId", serstationId);

        String url = NetworkConstants.API_URL + "cart/getNum.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject result) throws JSONException {
                return result.getString("resultCode");
            }
        });
    }


}
