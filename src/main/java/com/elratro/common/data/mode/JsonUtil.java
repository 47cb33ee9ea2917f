/*
 * Static converters that copy fields from already-parsed server JSON into the app's bean classes,
 * one method per response shape; each takes a JSONObject, as NetRequest.NetCallBack.onSuccess
 * receives. Scalars are read with the org.json opt methods, so a missing key gives an empty
 * string, 0 or NaN rather than an exception. Nested arrays are handed to GSONUtils.parseJson as
 * JSON text, together with a Gson TypeToken naming the target list type. Two methods also read a
 * nested object and take most of their fields from it.
 */
package com.elratro.common.data.mode;

import com.google.gson.reflect.TypeToken;
import com.elratro.common.utils.GSONUtils;
import com.elratro.module.expressService.bean.ExpressReceiveInfo;
import com.elratro.module.homePage.bean.EvaluateListBean;
import com.elratro.module.homePage.bean.HomeListBean;
import com.elratro.module.homePage.bean.HomePageListBean;
import com.elratro.module.homePage.bean.OrderStoreProductBean;
import com.elratro.module.homePage.bean.SendFlashDetailBean;
import com.elratro.module.homePage.bean.SendFlashDetailPicTextBean;
import com.elratro.module.homePage.bean.SendFlashDetailTopPicBean;
import com.elratro.module.main.bean.AppKeyBean;
import com.elratro.module.order.bean.OrderGetNumBean;
import com.elratro.module.splash.IfOpenBean;
import com.elratro.module.theAgriculturalUnion.income.bean.IncomeMoneyBean;
import com.elratro.module.theAgriculturalUnion.order.bean.OrderGetNumSupplyBean;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class JsonUtil {
    private JSONObject object;

    /**
     * Builds the home bean from the bannerList and serverList arrays. optString turns each array
     * back into its JSON text, such as [{...}], for parseJson; a missing key hands parseJson an
     * empty string.
     */
    public static HomeListBean homeList(JSONObject json) {
        HomeListBean forthBean = new HomeListBean();

        // The anonymous TypeToken subclass keeps the generic type List<BannerListBean> at runtime,
        // which a plain List.class could not, so Gson knows which class to build for each element.
        Type type_graph = new TypeToken<List<HomeListBean.BannerListBean>>() {
        }.getType();
        List<HomeListBean.BannerListBean> bannerList = (List<HomeListBean.BannerListBean>) GSONUtils.parseJson(type_graph, json.optString("bannerList"));

        Type type_product = new TypeToken<List<HomeListBean.ServerListBean>>() {
        }.getType();
        List<HomeListBean.ServerListBean> serverList = (List<HomeListBean.ServerListBean>) GSONUtils.parseJson(type_product, json.optString("serverList"));
        forthBean.setServerList(serverList);
        forthBean.setBannerList(bannerList);
        return forthBean;
    }

    /**
     * Same pattern as homeList, but with three lists plus scalars. When absent, ifGroup and
     * ifJoinCommunity default to 0 and groupProductId to an empty string.
     */
    public static HomePageListBean homeInList(JSONObject json) {
        HomePageListBean forthBean = new HomePageListBean();

        Type type_graph = new TypeToken<List<HomePageListBean.BannerListBean>>() {
        }.getType();
        List<HomePageListBean.BannerListBean> bannerList = (List<HomePageListBean.BannerListBean>) GSONUtils.parseJson(type_graph, json.optString("bannerList"));

        Type type_product = new TypeToken<List<HomePageListBean.ProductTypeListBean>>() {
        }.getType();
        List<HomePageListBean.ProductTypeListBean> productTypeList = (List<HomePageListBean.ProductTypeListBean>) GSONUtils.parseJson(type_product, json.optString("productTypeList"));

        Type type_community = new TypeToken<List<HomePageListBean.CommunityListBean>>() {
        }.getType();
        List<HomePageListBean.CommunityListBean> communityList = (List<HomePageListBean.CommunityListBean>) GSONUtils.parseJson(type_community, json.optString("communityList"));

        forthBean.setProductTypeList(productTypeList);
        forthBean.setCommunityList(communityList);
        forthBean.setBannerList(bannerList);
        forthBean.setIfGroup(json.optInt("ifGroup"));
        forthBean.setGroupProductId(json.optString("groupProductId"));
        forthBean.setIfJoinCommunity(json.optInt("ifJoinCommunity"));

        return forthBean;
    }

    /**
     * Copies the five order counters as strings, so a JSON number 3 arrives as "3" and an absent
     * counter as "". Callers must parse these values before doing arithmetic on them.
     */
    public static OrderGetNumBean getOrderNum(JSONObject json) {
        OrderGetNumBean orderGetNumBean = new OrderGetNumBean();
        orderGetNumBean.setWaitEvaluteNum(json.optString("waitEvaluteNum"));
        orderGetNumBean.setWaitGroupNum(json.optString("waitGroupNum"));
        orderGetNumBean.setWaitPayNum(json.optString("waitPayNum"));
        orderGetNumBean.setWaitSendNum(json.optString("waitSendNum"));
        orderGetNumBean.setWaitTake(json.optString("waitTake"));
        return orderGetNumBean;
    }


    /**
     * Reads a flat response in which ifOpen is an int (0 when missing) and the manager, shop and
     * contact fields stay strings.
     */
    public static IfOpenBean getIfOpen(JSONObject json) {
        IfOpenBean orderGetNumBean = new IfOpenBean();
        orderGetNumBean.setIfOpen(json.optInt("ifOpen"));
        orderGetNumBean.setManagerId(json.optString("managerId"));
        orderGetNumBean.setManagerName(json.optString("managerName"));
        orderGetNumBean.setShopNum(json.optString("shopNum"));
        orderGetNumBean.setContactMobile(json.optString("contactMobile"));
        return orderGetNumBean;
    }


    /**
     * Reads appKey and appSecret as plain strings from the top level of the object.
     */
    public static AppKeyBean getAppKey(JSONObject jsonObject) {
        AppKeyBean appkeyBean = new AppKeyBean();
        appkeyBean.setAppKey(jsonObject.optString("appKey"));
        appkeyBean.setAppSecret(jsonObject.optString("appSecret"));
        return appkeyBean;
    }


    /**
     * Takes orderPrice from the top level and every address field from the nested addressMap
     * object.
     */
    public static OrderStoreProductBean getForthWithBuyShop(JSONObject json) {
        OrderStoreProductBean forthBean = new OrderStoreProductBean();
        // optJSONObject returns null when addressMap is missing or not an object. The first call
        // inside the try then throws NullPointerException, which the catch swallows, so the bean
        // comes back with only orderPrice set.
        JSONObject object = json.optJSONObject("addressMap");

        // optDouble gives NaN, not 0, for a missing orderPrice, so a check such as price > 0 is
        // false for an absent price.
        forthBean.setOrderPrice(json.optDouble("orderPrice"));

        try {

            forthBean.setLongitude(object.optString("longitude"));
            forthBean.setLatitude(object.optString("latitude"));
            forthBean.setAddressDetail(object.optString("addressDetail"));
            forthBean.setAddress(object.optString("address"));
            forthBean.setManageAddressId(object.optString("manageAddressId"));
            forthBean.setName(object.optString("name"));
            forthBean.setMobile(object.optString("mobile"));
            forthBean.setUid(object.optString("uid"));
            forthBean.setId(object.optString("id"));
            forthBean.setProvince(object.optString("province"));
            forthBean.setProvinceId(object.optString("provinceId"));
            forthBean.setCity(object.optString("city"));
            forthBean.setCityId(object.optString("cityId"));
            forthBean.setRegionName(object.optString("regionName"));
            forthBean.setRegionId(object.optString("regionId"));
            forthBean.setAdd_time(object.optString("add_time"));
            forthBean.setIsdefault(object.optString("isdefault"));
            forthBean.setType(object.optString("type"));
            forthBean.setReceiptgoodsTime(object.optString("receiptgoodsTime"));
            forthBean.setManageAddressId(object.optString("manageAddressId"));

            // The address's content key is stored as manageAddress.
            forthBean.setManageAddress(object.optString("content"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return forthBean;
    }


    /**
     * Maps a flat address record in which id and status are ints defaulting to 0. Every other
     * field, including addressId, is a string.
     */
    public static ExpressReceiveInfo getDefaultAddress(JSONObject jsonObject) {
        ExpressReceiveInfo defaultExpress = new ExpressReceiveInfo();
        defaultExpress.setAddress(jsonObject.optString("address"));
        defaultExpress.setCreateDate(jsonObject.optString("createDate"));
        defaultExpress.setId(jsonObject.optInt("id"));
        defaultExpress.setMid(jsonObject.optString("mid"));
        defaultExpress.setMobile(jsonObject.optString("mobile"));
        defaultExpress.setSendUser(jsonObject.optString("sendUser"));
        defaultExpress.setStatus(jsonObject.optInt("status"));
        defaultExpress.setUid(jsonObject.optString("uid"));
        defaultExpress.setAddressId(jsonObject.optString("addressId"));
        defaultExpress.setWangwang(jsonObject.optString("wangwang"));
        defaultExpress.setIfPush(jsonObject.optString("ifPush"));
        return defaultExpress;
    }

    /**
     * Combines three Gson-parsed lists (picList, picMainList, evaluateList) with int flags from
     * the top level and product details from the nested product object.
     */
    public static SendFlashDetailBean getProductDetails(JSONObject json) {

        SendFlashDetailBean sendFlashDetailBean = new SendFlashDetailBean();


        Type pictureName = new TypeToken<List<SendFlashDetailPicTextBean>>() {
        }.getType();
        Type pictureMain = new TypeToken<List<SendFlashDetailTopPicBean>>() {
        }.getType();
        Type Evaluate = new TypeToken<List<EvaluateListBean>>() {
        }.getType();


        List<SendFlashDetailPicTextBean> list = (List<SendFlashDetailPicTextBean>) GSONUtils.parseJson(pictureName, json.optString("picList"));
        List<SendFlashDetailTopPicBean> listMain = (List<SendFlashDetailTopPicBean>) GSONUtils.parseJson(pictureMain, json.optString("picMainList"));
        List<EvaluateListBean> listEval = (List<EvaluateListBean>) GSONUtils.parseJson(Evaluate, json.optString("evaluateList"));

        // There is no try here, so product must be present. Otherwise optJSONObject returns null
        // and object.optString("cate") below throws NullPointerException to the caller.
        JSONObject object = json.optJSONObject("product");

        sendFlashDetailBean.setIfBuy(json.optInt("ifBuy"));
        sendFlashDetailBean.setBuyNum(json.optInt("buyNum"));
        sendFlashDetailBean.setPeachNum(json.optInt("peachNum"));
        sendFlashDetailBean.setIfOpen(json.optInt("ifOpen"));
        sendFlashDetailBean.setIfJoin(json.optInt("ifJoin"));
        sendFlashDetailBean.setCate(object.optString("cate"));
        sendFlashDetailBean.setPicList(list);
        sendFlashDetailBean.setPicMainList(listMain);
        sendFlashDetailBean.setEvaluateList(listEval);
        sendFlashDetailBean.setId(object.optString("id"));
        sendFlashDetailBean.setType(object.optString("type"));
        sendFlashDetailBean.setMid(object.optString("mid"));
        sendFlashDetailBean.setTitle(object.optString("title"));
        // price and pref_price are doubles that become NaN when absent; all other product fields
        // are strings.
        sendFlashDetailBean.setPrice(object.optDouble("price"));
        sendFlashDetailBean.setPref_price(object.optDouble("pref_price"));
        sendFlashDetailBean.setPic(object.optString("pic"));
        sendFlashDetailBean.setSpec(object.optString("spec"));
        sendFlashDetailBean.setNum(object.optString("num"));
        sendFlashDetailBean.setSale_num(object.optString("sale_num"));
        sendFlashDetailBean.setContent(object.optString("content"));
        sendFlashDetailBean.setAdd_time(object.optString("add_time"));
        sendFlashDetailBean.setAreaState(object.optString("areaState"));
        sendFlashDetailBean.setStatus(object.optString("status"));
        sendFlashDetailBean.setJxBeans(object.optString("jxBeans"));
        sendFlashDetailBean.setSale_percent(object.optString("sale_percent"));
        sendFlashDetailBean.setSurplus_num(object.optString("surplus_num"));
        sendFlashDetailBean.setShip_address(object.optString("ship_address"));
        // storeName and storePic come from the top-level json, not from product like the fields
        // around them.
        sendFlashDetailBean.setStoreName(json.optString("storeName"));
        sendFlashDetailBean.setStorePic(json.optString("storePic"));
        sendFlashDetailBean.setMeetAmount(object.optString("meetAmount"));
        sendFlashDetailBean.setWangwang(object.optString("wangwang"));
        sendFlashDetailBean.setServerTel(object.optString("serverTel"));
        sendFlashDetailBean.setGroup_num(object.optString("group_num"));
        sendFlashDetailBean.setSermanagerId(object.optString("sermanagerId"));
        return sendFlashDetailBean;
    }

    /**
     * Copies money, cash and cashStatus as strings, so a JSON number comes back in its string form
     * and a missing key as "".
     */
    public static IncomeMoneyBean getIncome(JSONObject json) {
        IncomeMoneyBean orderGetNumBean = new IncomeMoneyBean();
        orderGetNumBean.setMoney(json.optString("money"));
        orderGetNumBean.setCash(json.optString("cash"));
        orderGetNumBean.setCashStatus(json.optString("cashStatus"));
        return orderGetNumBean;
    }


    /**
     * A three-counter version of getOrderNum that leaves out the evaluate and group counts.
     */
    public static OrderGetNumSupplyBean getOrderNumSupply(JSONObject json) {
        OrderGetNumSupplyBean orderGetNumBean = new OrderGetNumSupplyBean();
        orderGetNumBean.setWaitPayNum(json.optString("waitPayNum"));
        orderGetNumBean.setWaitSendNum(json.optString("waitSendNum"));
        orderGetNumBean.setWaitTake(json.optString("waitTake"));
        return orderGetNumBean;
    }


}
