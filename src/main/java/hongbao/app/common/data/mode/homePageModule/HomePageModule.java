/*
 * Wraps the backend's home-page, product, neighbourhood-post, group-order, payment and
 * shopping-cart endpoints behind one shared instance. Each public method follows the same path. It
 * fills a HashMap of string parameters, often adding the session token read from App, and appends
 * an endpoint path to NetworkConstants.API_URL. It then hands everything to a new NetRequest as a
 * GET or POST, together with the caller's Handler. Parsing happens later in the NetCallBack's
 * onSuccess, which pulls "resultCode" out of the response JSON and turns it into a bean, a bean
 * list, a plain string, a raw JSONObject or just true. The methods keep no fields of their own;
 * the shared state they touch is App, read for token and location and, in the article listing,
 * written with paging values.
 */
package hongbao.app.common.data.mode.homePageModule;

import android.os.Handler;

import com.google.gson.reflect.TypeToken;

import hongbao.app.common.base.App;
import hongbao.app.common.base.Constants;
import hongbao.app.common.data.mode.JsonUtil;
import hongbao.app.common.data.mode.NetRequest;
import hongbao.app.common.data.mode.NetworkConstants;
import hongbao.app.common.data.mode.VolleyModule;
import hongbao.app.common.utils.GSONUtils;
import hongbao.app.module.find.bean.FindBean;
import hongbao.app.module.homePage.bean.AdLifeDetailBean;
import hongbao.app.module.homePage.bean.CommunitySettledBusinessesBean;
import hongbao.app.module.homePage.bean.HomeListBean;
import hongbao.app.module.homePage.bean.HomePageListBean;
import hongbao.app.module.homePage.bean.NoticeBean;
import hongbao.app.module.homePage.bean.ProductsBean;
import hongbao.app.module.homePage.bean.SendFlashDetailBean;
import hongbao.app.module.homePage.bean.ShopCartListBean;
import hongbao.app.module.readNewspaper.bean.ReadNewspaperBean;
import hongbao.app.module.shopCart.bean.ShopCartAllListBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 首页的
 */

public class HomePageModule extends VolleyModule {
    /**
     * The one shared instance, created lazily by getInstance and reused afterwards.
     */
    private static HomePageModule instance;

    /**
     * Builds the instance on the first call and returns that same object on every later call; the
     * null check and assignment are not synchronized.
     */
    public static HomePageModule getInstance() {
        if (instance == null) {
            instance = new HomePageModule();
        }
        return instance;
    }

    //   home/list  首页数据
    public void homeList(Handler handler) {
        // Location is read from App at the moment of the call, so the request carries whatever
        // coordinates App holds then.
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("lng", App.getInstance().getLng());
        jsonRequest.put("lat", App.getInstance().getLat());

        String url = NetworkConstants.API_URL + "home/list.do";
        // Every request in this class is built the same way: handler, full URL, parameter map and
        // the same two trailing integers, whose handling is defined in NetRequest.
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                // optJSONObject returns null instead of throwing when "resultCode" is missing or
                // not an object, so JsonUtil.homeList receives null in that case.
                HomeListBean homePageListBean = JsonUtil.homeList(json.optJSONObject("resultCode"));
                return homePageListBean;
            }
        });
    }

    // 首页列表接口
    public void homeInList(Handler handler, String serstationId) {
        // Only the service-station id is sent; this call carries no token.
        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("serstationId", serstationId);
        String url = NetworkConstants.API_URL + "home/inList.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                // Same null-tolerant lookup as homeList, but parsed by JsonUtil.homeInList into a
                // HomePageListBean.
                HomePageListBean homePageListBean = JsonUtil.homeInList(json.optJSONObject("resultCode"));
                return homePageListBean;
            }
        });
    }

    //首页产品列表数据
    public void productList(Handler handler, int pageNumber, int pageSize, String px, String categoryId, String title, String serstationId) {

        HashMap<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("serstationId", serstationId);
        // Page values are turned into text for the map, so pageNumber 2 and pageSize 10 become "2"
        // and "10". String filters such as px, categoryId and title are put in as given, null
        // included, since HashMap accepts null values.
        jsonRequest.put("pageNumber", String.valueOf(pageNumber));
        jsonRequest.put("pageSize", String.valueOf(pageSize));
        jsonRequest.put("px", px);
        jsonRequest.put("categoryId", categoryId);
        jsonRequest.put("title", title);

        String url = NetworkConstants.API_URL + "product/list.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                // The anonymous TypeToken subclass keeps the generic element type at runtime,
                // which Gson needs to build a List of ProductsBean rather than a list of untyped
                // maps.
                Type jsonType = new TypeToken<List<ProductsBean>>() {
                }.getType();
                // optString does not throw when "resultCode" is absent, so the missing case
                // reaches GSONUtils.parseJson instead of failing inside onSuccess.
                List<ProductsBean> list = GSONUtils.parseJson(jsonType, json.optString("resultCode"));
                return list;
            }
        });
    }

    //首页公告请求数据
    public void managerNotice(Handler handler) {
        HashMap<String, String> jsonRequest = new HashMap<>();
        // Notices are requested with the logged-in token plus the fixed Constants.MID value.
        jsonRequest.put("token", App.getInstance().getToken());
        jsonRequest.put("mid", Constants.MID);

        String url = NetworkConstants.API_URL + "managerNotice/list.do";
        NetRequest netRequest = new NetRequest(handler, url, jsonRequest, 1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                // getString throws JSONException when "resultCode" is missing, so this call fails
                // in onSuccess rather than handing an empty value to the parser.
                String jsonStr = json.getString("resultCode");
                Type jsonType = new TypeToken<List<NoticeBean>>() {
                }.getType();
                List<NoticeBean> list = GSONUtils.parseJson(jsonType, jsonStr);
                return list;
            }

        });
    }

    // order/addOrder.do 购买首页拼趣、免费领取订单接口
    public void oneAddOrderPQ(Handler handler,
                              String productId,
                              String productNum,
                              String addressId,
                              String order_Price,
                              String note,
                              String category,
                              String sermanagerId,
                              String ifCart) {
        // Builds the order from the caller's raw strings; prices, quantities and flags such as
        // ifCart pass through without any check here.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("productId", productId);
        map.put("productNum", productNum);
        map.put("order_Price", order_Price);
        map.put("addressId", addressId);
        map.put("note", note);
        map.put("category", category);
        map.put("sermanagerId", sermanagerId);
        map.put("ifCart", ifCart);
        String url = NetworkConstants.API_URL + "order/addOrder.do";

        NetRequest request = new NetRequest(handler, url, map, 1, 2);
        // Order creation is sent as POST, while the listing calls above use GET.
        request.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                // Returns the raw "resultCode" text, leaving its interpretation to the code that
                // receives the result.
                return json.getString("resultCode");
            }
        });
    }

    // order/addGroupOrder.do 购物接口   拼团  接口
    public void addGroupOrder(Handler handler,
                              String productId,
                              String joinNo,//参团编号，开团默认传0
                              String addressId,
                              String order_Price,
                              String note,
                              String category) {//分类 1=开团,2=参团
        // Group orders send no sermanagerId or ifCart, unlike oneAddOrderPQ; joinNo and category
        // take the values noted on the parameters.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("productId", productId);
        map.put("joinNo", joinNo);
        map.put("order_Price", order_Price);
        map.put("addressId", addressId);
        map.put("note", note);
        map.put("category", category);
        String url = NetworkConstants.API_URL + "order/addGroupOrder.do";

        NetRequest request = new NetRequest(handler, url, map, 1, 2);
        request.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                // Returns the resultCode object itself rather than a bean, or null when the
                // response holds no JSON object under that key.
                return json.optJSONObject("resultCode");
            }
        });
    }

    //    order/nowPay.do 购物接口   邻里免费 和  拼团  接口
    public void nowPay(Handler handler, String orderId) {
        // Only the token and the id of an existing order are sent; price, address and note are not
        // repeated.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("orderId", orderId);

        String url = NetworkConstants.API_URL + "order/nowPay.do";
        NetRequest request = new NetRequest(handler, url, map, 1, 2);
        request.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                // The result string is returned untouched for the receiver to parse.
                String jsonStr = json.getString("resultCode");
                return jsonStr;
            }
        });
    }

    // pay/begin.do 首页产品--最后付款确定
    public void pay(Handler handler, String pat, String orderId) {
        // The parameter pat is what goes out under the key "payType".
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("payType", pat);//1=微信支付，2=支付宝支付,3=银联支付
        map.put("orderId", orderId);
        String url = NetworkConstants.API_URL + "pay/begin.do";

        NetRequest request = new NetRequest(handler, url, map, 1, 2);
        request.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                String str = json.getString("resultCode");
                return str;
            }
        });
    }

    //邻里互动  邻里ADD
    public void addLifeEdit(Handler handler, String content, String pics, String typeId) {
        // pics is a single string field, sent exactly as the caller formed it.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("content", content);
        map.put("pics", pics);
        map.put("typeId", typeId);
        String url = NetworkConstants.API_URL + "memberFwyx/addAdlife.do";

        NetRequest request = new NetRequest(handler, url, map, 1, 2);
        request.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                // The response body is ignored; reaching onSuccess is itself the success signal,
                // so the receiver only learns that the post went through.
                return true;
            }
        });
    }

    // 产品详情接口
    public void productDetail(Handler handler, String productId, String serstationId, String ifGroup) {
        // productId, serstationId and ifGroup are sent as given, alongside the token.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("productId", productId);//产品ID
        map.put("serstationId", serstationId);//服务站ID
        map.put("ifGroup", ifGroup);// 是否是拼趣产品 是1 否0
        String url = NetworkConstants.API_URL + "product/detail.do";

        NetRequest request = new NetRequest(handler, url, map, 1, 2);
        request.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                // Parsed through JsonUtil.getProductDetails into a SendFlashDetailBean; a missing
                // "resultCode" object reaches it as null rather than raising an exception.
                SendFlashDetailBean sendFlashDetailBean = JsonUtil.getProductDetails(json.optJSONObject("resultCode"));
                return sendFlashDetailBean;
            }
        });
    }

    // findProduct/detail.do 发现页信息详情
    public void findDetail(Handler handler, String productId) {
        // Only the product id is sent; this call carries no token.
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId);//产品ID

        String url = NetworkConstants.API_URL + "findProduct/detail.do";
        NetRequest request = new NetRequest(handler, url, map, 1, 2);
        request.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                // Parses one FindBean from the resultCode text by passing the class directly,
                // since no generic type is involved; getString makes a missing key throw.
                FindBean sendFlashDetailBean = GSONUtils.parseJson(FindBean.class, json.getString("resultCode"));
                return sendFlashDetailBean;
            }
        });
    }

    // adlife/list.do 邻里信息请求
    public void adlifeList(Handler handler, int pageNumber, int pageSize, String communityId, String title) {
        // The listing is paged and filtered by community and title, both passed through as given,
        // with no token.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("communityId", communityId);
        map.put("title", title);

        String url = NetworkConstants.API_URL + "adlife/list.do";
        NetRequest netRequest = new NetRequest(handler, url, map, 1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                // getString returns the JSON text even when the value is an array, so Gson
                // receives the array's serialized form to rebuild the list.
                String jsonStr = json.getString("resultCode");
                Type jsonType = new TypeToken<List<CommunitySettledBusinessesBean>>() {
                }.getType();
                List<CommunitySettledBusinessesBean> list = GSONUtils.parseJson(jsonType, jsonStr);
                return list;
            }
        });
    }

    // adlife/detail.do 邻里信息详情
    public void adlifeDetail(Handler handler, String uid, int pageNumber, int pageSize, String communityId) {
        // The detail request carries page values too, and its result is decoded as a list of
        // AdLifeDetailBean rather than a single object.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("communityId", communityId);

        String url = NetworkConstants.API_URL + "adlife/detail.do";
        NetRequest request = new NetRequest(handler, url, map, 1, 2);
        request.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                String result = json.getString("resultCode");
                Type jsonType = new TypeToken<List<AdLifeDetailBean>>() {
                }.getType();
                List<AdLifeDetailBean> list = GSONUtils.parseJson(jsonType, result);
                return list;
            }
        });
    }

    // memberFwyx/delAdlife.do 邻里删除
    public void delAdlife(Handler handler, String id) {
        // Deletion is a POST carrying the token and the post id.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("id", id);

        String url = NetworkConstants.API_URL + "memberFwyx/delAdlife.do";
        NetRequest request = new NetRequest(handler, url, map, 1, 2);
        request.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                // As with addLifeEdit, the body is not read and true is returned once the request
                // reaches onSuccess.
                return true;
            }
        });
    }

    // order/checkJoinNo.do 购物接口 查询当前团号是否有效
    public void checkJoinNo(Handler handler, String productId, String joinNo) {
        // Sent as GET with token, product id and group number; the only outcome reported is
        // whether onSuccess is reached.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("productId", productId);
        map.put("joinNo", joinNo);

        String url = NetworkConstants.API_URL + "order/checkJoinNo.do";
        NetRequest request = new NetRequest(handler, url, map, 1, 2);
        request.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                // true means the check came back through onSuccess; no field of the response is
                // read.
                return true;
            }
        });
    }

    // home/communityList.do 小区列表
    public void communityList(Handler handler) {
        // The map stays empty, so this request carries no parameters at all.
        HashMap<String, String> map = new HashMap<>();
        String url = NetworkConstants.API_URL + "home/communityList.do";
        NetRequest netRequest = new NetRequest(handler, url, map, 1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                // Elements are the nested HomePageListBean.CommunityListBean type, decoded from
                // the resultCode text.
                Type jsonType = new TypeToken<List<HomePageListBean.CommunityListBean>>() {
                }.getType();
                List<HomePageListBean.CommunityListBean> list = GSONUtils.parseJson(jsonType, json.optString("resultCode"));
                return list;
            }
        });
    }

    // topic/listOne.do 文章信息
    public void getCommunityIndexNewList(Handler handler, String pageNumber, String pageSize, String publishDate, String type) {
        // Unlike the other paged calls, page values arrive as strings and go into the map
        // unchanged; publishDate and type pass through as well.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        map.put("publishDate", publishDate);
        map.put("type", type);
        String url = NetworkConstants.API_URL + "topic/listOne.do";
        NetRequest netRequest = new NetRequest(handler, url, map, 1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                // 保存分页状态后解析文章列表
                JSONObject json2 = new JSONObject(json.getString("resultCode"));
                // resultCode was read as text and re-parsed into json2, which works whether the
                // server sends it as a nested object or as a JSON string. All three fields are
                // read with getString before App is touched, so a response missing any of them
                // throws before the stored paging state changes.
                String topics = json2.getString("topicList");
                String isNew = json2.getString("isNew");
                String pageNum = json2.getString("pageNumber");
                // App keeps isNew and the server's pageNumber so other code can read the latest
                // paging values from it. This happens before the list is parsed, so a parse
                // failure afterwards leaves the new values in place.
                App.getInstance().setPageNow(isNew);
                App.getInstance().setPageNumber(pageNum);

                // The article list itself comes from the "topicList" text, decoded into
                // ReadNewspaperBean.TopicListBean items.
                Type jsonType = new TypeToken<List<ReadNewspaperBean.TopicListBean>>() {
                }.getType();
                List<ReadNewspaperBean.TopicListBean> list = GSONUtils.parseJson(jsonType, topics);
                return list;
            }
        });
    }

    //  /cart/add.do 添加到购物车
    public void addToCart(Handler handler, String productId, String num, String category, String serstationId) {
        // The cart addition is tied to a service station as well as a product.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("serstationId", serstationId);
        map.put("productId", productId);
        map.put("num", num);
        // The category argument is sent under the key "cate", not "category".
        map.put("cate", category);

        String url = NetworkConstants.API_URL + "cart/add.do";
        NetRequest netRequest = new NetRequest(handler, url, map, 1, 2);
        netRequest.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                // Returns the raw resultCode text of the add call.
                String str = json.getString("resultCode");
                return str;
            }
        });
    }

    //  /cart/list.do 购物车列表
    public void catList(Handler handler, String serstationId) {
        // Cart contents are scoped to one service station; catALLList below asks for the whole
        // cart with only the token.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("serstationId", serstationId);

        String url = NetworkConstants.API_URL + "cart/list.do";
        NetRequest tvRequest = new NetRequest(handler, url, map, 1, 2);
        tvRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                Type jsonType = new TypeToken<List<ShopCartListBean>>() {
                }.getType();
                // Decoded into ShopCartListBean items; optString keeps a missing field from
                // throwing here.
                List<ShopCartListBean> list = GSONUtils.parseJson(jsonType, json.optString("resultCode"));
                return list;
            }
        });
    }

    //  cart/allList.do 获取购物车的所有信息
    public void catALLList(Handler handler) {
        // No station filter is sent, so the result covers the whole cart, decoded as
        // ShopCartAllListBean.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());

        String url = NetworkConstants.API_URL + "cart/allList.do";
        NetRequest tvRequest = new NetRequest(handler, url, map, 1, 2);
        tvRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                Type jsonType = new TypeToken<List<ShopCartAllListBean>>() {
                }.getType();
                List<ShopCartAllListBean> list = GSONUtils.parseJson(jsonType, json.optString("resultCode"));
                return list;
            }
        });
    }


    //  /cart/del.do 购物车删除
    public void deleteCart(Handler handler, String cartId) {
        // Removes one cart entry by cartId, sent as POST with the token.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("cartId", cartId);

        String url = NetworkConstants.API_URL + "cart/del.do";
        NetRequest netRequest = new NetRequest(handler, url, map, 1, 2);
        netRequest.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                // Success is signalled only by returning true; the response body is not read.
                return true;
            }
        });
    }

    //  /cart/edit.do 修改购物车数量
    public void updateShopCartNum(Handler handler, String cartId, String num) {
        // num is the new quantity as text, for example "3". No range check is made here, so zero
        // or negative values go to the server unchanged.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("cartId", cartId);
        map.put("num", num);

        String url = NetworkConstants.API_URL + "cart/edit.do";
        NetRequest netRequest = new NetRequest(handler, url, map, 1, 2);
        netRequest.post(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                // As with deleteCart, true is the whole result once onSuccess runs.
                return true;
            }
        });
    }


    //  /cart/getNum.do 获取购物车数量
    public void getCartNum(Handler handler, String serstationId) {
        // The count is scoped to the station passed in, matching catList.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("serstationId", serstationId);

        String url = NetworkConstants.API_URL + "cart/getNum.do";
        NetRequest netRequest = new NetRequest(handler, url, map, 1, 2);
        netRequest.get(new NetRequest.NetCallBack() {
            @Override
            public Object onSuccess(JSONObject json) throws JSONException {
                // Returns the count as the raw resultCode string, so the receiver converts it to a
                // number if needed.
                return json.getString("resultCode");
            }
        });
    }

}
