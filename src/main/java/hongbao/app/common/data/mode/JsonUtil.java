/*
 * Converts server JSON responses into the app's bean objects, with one static method for each
 * response shape. Scalar fields are copied with JSONObject opt getters, which return defaults when
 * a key is absent ("" for strings, 0 for ints, NaN for doubles). Nested arrays are read back as
 * JSON text and handed to GSONUtils.parseJson together with a generic List type built from a
 * TypeToken. Nested objects come from optJSONObject, which returns null when the key is absent.
 * getForthWithBuyShop catches the resulting exception, while getProductDetails requires its
 * "product" object to be present.
 */
package hongbao.app.common.data.mode;

import com.google.gson.reflect.TypeToken;

import hongbao.app.common.utils.GSONUtils;
import hongbao.app.module.expressService.bean.ExpressReceiveInfo;
import hongbao.app.module.homePage.bean.EvaluateListBean;
import hongbao.app.module.homePage.bean.HomeListBean;
import hongbao.app.module.homePage.bean.HomePageListBean;
import hongbao.app.module.homePage.bean.OrderStoreProductBean;
import hongbao.app.module.homePage.bean.SendFlashDetailBean;
import hongbao.app.module.homePage.bean.SendFlashDetailPicTextBean;
import hongbao.app.module.homePage.bean.SendFlashDetailTopPicBean;
import hongbao.app.module.order.bean.OrderGetNumBean;
import hongbao.app.module.splash.IfOpenBean;
import hongbao.app.module.theAgriculturalUnion.order.bean.OrderGetNumSupplyBean;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class JsonUtil {

	/**
	 * The static methods declare their own local object variable, so they never read this instance
	 * field.
	 */
	private JSONObject object;

	/**
	 * 首页加载
	 * @param jsonObject
	 * @return
	 */
	public static HomeListBean homeList(JSONObject jsonObject){
		HomeListBean forthBean = new HomeListBean();
		// The anonymous TypeToken subclass keeps the List element type, which erasure would
		// otherwise lose, so GSON can build BannerListBean elements.
		Type type = new TypeToken<List<HomeListBean.BannerListBean>>() {}.getType();//轮播图
		// optString returns an array value as its JSON text and returns "" when "bannerList" is
		// missing.
		List<HomeListBean.BannerListBean> bannerListBeans= (List<HomeListBean.BannerListBean>) GSONUtils.parseJson(type, jsonObject.optString("bannerList"));
		Type type1 = new TypeToken<List<HomeListBean.ServerListBean>>() {}.getType();//服务
		List<HomeListBean.ServerListBean> serverListBeans= (List<HomeListBean.ServerListBean>) GSONUtils.parseJson(type1, jsonObject.optString("serverList"));

		// The result carries only the server and banner lists; no other top-level keys are read.
		forthBean.setServerList(serverListBeans);
		forthBean.setBannerList(bannerListBeans);
		return forthBean;
	}


	/**
	 * 首页加载
	 * @param jsonObject
	 * @return
	 */
	public static HomePageListBean homeInList(JSONObject jsonObject){
		HomePageListBean forthBean = new HomePageListBean();
		Type type = new TypeToken<List<HomePageListBean.BannerListBean>>() {}.getType();//轮播图
		List<HomePageListBean.BannerListBean> bannerListBeans= (List<HomePageListBean.BannerListBean>) GSONUtils.parseJson(type, jsonObject.optString("bannerList"));
		// Product types and communities are parsed the same way as the banners, each with its own
		// TypeToken.
		Type type1 = new TypeToken<List<HomePageListBean.ProductTypeListBean>>() {}.getType();//产品
		List<HomePageListBean.ProductTypeListBean> productTypeListBean= (List<HomePageListBean.ProductTypeListBean>) GSONUtils.parseJson(type1, jsonObject.optString("productTypeList"));
		Type type2 = new TypeToken<List<HomePageListBean.CommunityListBean>>() {}.getType();//社区
		List<HomePageListBean.CommunityListBean> communityListBean= (List<HomePageListBean.CommunityListBean>) GSONUtils.parseJson(type2, jsonObject.optString("communityList"));

		forthBean.setProductTypeList(productTypeListBean);
		forthBean.setCommunityList(communityListBean);
		forthBean.setBannerList(bannerListBeans);
		// A missing ifGroup or ifJoinCommunity becomes 0, and a missing groupProductId becomes "".
		forthBean.setIfGroup(jsonObject.optInt("ifGroup"));
		forthBean.setGroupProductId(jsonObject.optString("groupProductId"));
		forthBean.setIfJoinCommunity(jsonObject.optInt("ifJoinCommunity"));

		return forthBean;
	}
	public static OrderGetNumBean getOrderNum(JSONObject jsonObject){//获取订单数量
		// Counts are kept as strings, so a missing key yields "" rather than 0.
		OrderGetNumBean orderGetNumBean = new OrderGetNumBean();
		orderGetNumBean.setWaitEvaluteNum(jsonObject.optString("waitEvaluteNum"));
		orderGetNumBean.setWaitGroupNum(jsonObject.optString("waitGroupNum"));
		orderGetNumBean.setWaitPayNum(jsonObject.optString("waitPayNum"));
		orderGetNumBean.setWaitSendNum(jsonObject.optString("waitSendNum"));
		orderGetNumBean.setWaitTake(jsonObject.optString("waitTake"));

		return orderGetNumBean;
	}


	/**
	 * 是否开启
	 * @param jsonObject
	 * @return
	 */
	public static IfOpenBean getIfOpen(JSONObject jsonObject){
		IfOpenBean orderGetNumBean = new IfOpenBean();
		// ifOpen is read as an int and defaults to 0; the manager and shop fields default to "".
		orderGetNumBean.setIfOpen(jsonObject.optInt("ifOpen"));
		orderGetNumBean.setManagerId(jsonObject.optString("managerId"));
		orderGetNumBean.setManagerName(jsonObject.optString("managerName"));
		orderGetNumBean.setShopNum(jsonObject.optString("shopNum"));
		orderGetNumBean.setContactMobile(jsonObject.optString("contactMobile"));
		return orderGetNumBean;
	}

	/**
	 * 确认store商家详情的订单
	 * @param jsonObject
	 * @return
	 */
	public static OrderStoreProductBean getForthWithBuyShop(JSONObject jsonObject){
		OrderStoreProductBean forthBean = new OrderStoreProductBean();
		// object is null when "addressMap" is absent.
		JSONObject object = jsonObject.optJSONObject("addressMap");
		// orderPrice is set before the try block, so it survives even when addressMap is missing;
		// a missing value becomes NaN.
		forthBean.setOrderPrice(jsonObject.optDouble("orderPrice"));
		try{
			// With a null addressMap this first call throws, the exception is caught and logged,
			// and the bean is returned with only orderPrice filled.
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
			// The manageAddress field is filled from the "content" key, not from a key of the same
			// name.
			forthBean.setManageAddress(object.optString("content"));
		}catch (Exception e){
			e.printStackTrace();
		}
		return forthBean;
	}





	/**
	 * 解析地址数据
	 * @param jsonObject
	 */
	public static ExpressReceiveInfo getDefaultAddress(JSONObject jsonObject){
		ExpressReceiveInfo defaultExpress = new ExpressReceiveInfo();
		// A flat object: id and status are read as ints and default to 0, and every other field is
		// read as a string.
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
	 * 商品详情
	 * @param jsonObject
	 * @return
	 */
	public static SendFlashDetailBean getProductDetails(JSONObject jsonObject){
		SendFlashDetailBean sendFlashDetailBean = new SendFlashDetailBean();
		Type type = new TypeToken<List<SendFlashDetailPicTextBean>>() {}.getType();//图文详情
		Type type1 = new TypeToken<List<SendFlashDetailTopPicBean>>() {}.getType();//顶部详情
		Type type3 = new TypeToken<List<EvaluateListBean>>() {}.getType();//评论
		// The three lists come from the top-level object, not from "product".
		List<SendFlashDetailPicTextBean> sendFlashDetailPicTextBeans= (List<SendFlashDetailPicTextBean>) GSONUtils.parseJson(type, jsonObject.optString("picList"));
		List<SendFlashDetailTopPicBean> sendFlashDetailTopPicBeans= (List<SendFlashDetailTopPicBean>) GSONUtils.parseJson(type1, jsonObject.optString("picMainList"));
		List<EvaluateListBean> evaluateListBean= (List<EvaluateListBean>) GSONUtils.parseJson(type3, jsonObject.optString("evaluateList"));

		// The product details are nested under "product"; the buy flags, counts, store name and
		// store picture stay at the top level.
		JSONObject object = jsonObject.optJSONObject("product");

		
		// There is no try block here, so a missing "product" object makes this call throw to the
		// caller.
		sendFlashDetailBean.setStationTel(object.optString("stationTel"));
		sendFlashDetailBean.setIfBuy(jsonObject.optInt("ifBuy"));
		sendFlashDetailBean.setBuyNum(jsonObject.optInt("buyNum"));
		sendFlashDetailBean.setPeachNum(jsonObject.optInt("peachNum"));
		sendFlashDetailBean.setIfOpen(jsonObject.optInt("ifOpen"));
		sendFlashDetailBean.setIfJoin(jsonObject.optInt("ifJoin"));
		sendFlashDetailBean.setCate(object.optString("cate"));
		sendFlashDetailBean.setPicList(sendFlashDetailPicTextBeans);
		sendFlashDetailBean.setPicMainList(sendFlashDetailTopPicBeans);
		sendFlashDetailBean.setEvaluateList(evaluateListBean);
		sendFlashDetailBean.setId(object.optString("id"));
		sendFlashDetailBean.setType(object.optString("type"));
		sendFlashDetailBean.setMid(object.optString("mid"));
		sendFlashDetailBean.setTitle(object.optString("title"));
		// price and pref_price default to NaN when they are absent.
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
		sendFlashDetailBean.setStoreName(jsonObject.optString("storeName"));
		sendFlashDetailBean.setStorePic(jsonObject.optString("storePic"));
		sendFlashDetailBean.setMeetAmount(object.optString("meetAmount"));
		sendFlashDetailBean.setWangwang(object.optString("wangwang"));
		sendFlashDetailBean.setServerTel(object.optString("serverTel"));
		sendFlashDetailBean.setGroup_num(object.optString("group_num"));
		sendFlashDetailBean.setSermanagerId(object.optString("sermanagerId"));
		return sendFlashDetailBean;
	}

	public static OrderGetNumSupplyBean getOrderNumSupply(JSONObject jsonObject){//获取订单数量
		// A supply-side counterpart of getOrderNum that reads only the pay, send and take counts.
		OrderGetNumSupplyBean orderGetNumBean = new OrderGetNumSupplyBean();
		orderGetNumBean.setWaitPayNum(jsonObject.optString("waitPayNum"));
		orderGetNumBean.setWaitSendNum(jsonObject.optString("waitSendNum"));
		orderGetNumBean.setWaitTake(jsonObject.optString("waitTake"));

		return orderGetNumBean;
	}
}
