/*
 * Builds a WeChat PayReq from a WXPayInfoBean and sends it through an OpenSDK API registered with
 * the shared app id. The constructor keeps the bean and does the setup; wxPay copies the bean's
 * fields into the request and sends it.
 */
package com.elratro.wxapi;

import android.content.Context;

import com.elratro.common.base.Constants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayUtils {

	/**
	 * One PayReq is created per instance, so each wxPay call overwrites the same object.
	 */
	private PayReq req;
	private final IWXAPI msgApi;
	private WXPayInfoBean info;
	private boolean sendReq;
	private PayResp resp;
	
	public WXPayUtils(WXPayInfoBean info,Context context){
		this.info = info;
		msgApi = WXAPIFactory.createWXAPI(context, null);
		msgApi.registerApp(Constants.SHARE_WX_APP_ID);
		req = new PayReq();
	}
	
	
	public IWXAPI getMsgApi(){
		return msgApi;
	}
	
	/**
	 * 调取微信支付
	 * @param pay
	 */
	private void getPayReq(WXPayInfoBean pay) {
		// appId comes from the shared constant, not from the bean; the other fields come from the
		// server-signed bean.
		req.appId = Constants.SHARE_WX_APP_ID;
		req.partnerId = pay.getPartnerid();
		req.prepayId =pay.getPrepayid();
		req.packageValue = pay.getPackageValue();
		req.nonceStr =pay.getNoncestr();
		req.timeStamp =pay.getTimestamp();
		req.sign = pay.getSign();
		// sendReq returns whether the request was handed to WeChat, and that flag is stored in the
		// sendReq field.
		sendReq = msgApi.sendReq(req);
	}

	/**
	 * 微信支付
	 */
	public void wxPay() {
		getPayReq(info);
	}
	
}
