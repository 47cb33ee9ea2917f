/*
 * Receives WeChat payment results through the OpenSDK and closes the screens that started the
 * payment. onCreate and onNewIntent both pass the delivering intent to the SDK, which calls back
 * onResp with this activity as the handler. onResp reads a mode number kept on the App singleton
 * through getAllOrderStatus. That number decides which static activity instances to finish and
 * whether to open Order, and the mode is then reset to -1. Success and cancel take identical
 * branches, and every pay-type response ends by finishing this activity.
 */
package com.elratro.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;

import com.elratro.common.base.App;
import com.elratro.common.base.Constants;
import com.elratro.common.widgets.dialog.ToastDialog;
import com.elratro.module.find.activity.FindPayOrder;
import com.elratro.module.homePage.activity.PayOrder;
import com.elratro.module.manager.activity.Order;
import com.elratro.module.order.activity.MyOrderDetail;
import com.elratro.module.order.activity.PayPlatForm;
import com.elratro.module.order.activity.ShopToOrderDetail;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    	// The API is created without an app id, then registered with the shared id before any
    	// intent is handled.
    	api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constants.SHARE_WX_APP_ID);
        
        // handleIntent parses the launching intent and calls onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest one when this
		// instance is reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	/**
	 * Incoming requests from WeChat are ignored; only responses matter here.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
				
		// Only pay responses are handled; a response of any other type leaves this activity open.
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
			// errCode 0 is success. Mode 1 opens Order with an empty orderStatus and finishes
			// PayOrder. Mode 2 does the same with FindPayOrder. Modes 3, 4 and 7 finish
			// PayPlatForm. Mode 5 also finishes MyOrderDetail, and mode 6 also finishes
			// ShopToOrderDetail. Each branch resets the mode to -1 so a later response does not
			// repeat the step. Any other mode, such as -1, closes nothing.
			if (resp.errCode == 0){
				if (App.getInstance().getAllOrderStatus() == 1) {
					startActivity(new Intent(WXPayEntryActivity.this, Order.class).putExtra("orderStatus",""));
					PayOrder.instance.finish();
					App.getInstance().setAllOrderStatus(-1);
				} else if (App.getInstance().getAllOrderStatus() == 2) {
					startActivity(new Intent(WXPayEntryActivity.this, Order.class).putExtra("orderStatus",""));
					FindPayOrder.instance.finish();
					App.getInstance().setAllOrderStatus(-1);
				} else if (App.getInstance().getAllOrderStatus() == 3 || App.getInstance().getAllOrderStatus() == 4 || App.getInstance().getAllOrderStatus() == 7) {
					PayPlatForm.instance.finish();
					App.getInstance().setAllOrderStatus(-1);
				} else if (App.getInstance().getAllOrderStatus() == 5) {
					PayPlatForm.instance.finish();
					MyOrderDetail.instance.finish();
					App.getInstance().setAllOrderStatus(-1);
				} else if (App.getInstance().getAllOrderStatus() == 6){
					PayPlatForm.instance.finish();
					ShopToOrderDetail.instance.finish();
					App.getInstance().setAllOrderStatus(-1);
				}
			}else if (resp.errCode == -2){//取消的情况下发生的事件
				if (App.getInstance().getAllOrderStatus() == 1) {
					startActivity(new Intent(WXPayEntryActivity.this, Order.class).putExtra("orderStatus",""));
					PayOrder.instance.finish();
					App.getInstance().setAllOrderStatus(-1);
				} else if (App.getInstance().getAllOrderStatus() == 2) {
					startActivity(new Intent(WXPayEntryActivity.this, Order.class).putExtra("orderStatus",""));
					FindPayOrder.instance.finish();
					App.getInstance().setAllOrderStatus(-1);
				} else if (App.getInstance().getAllOrderStatus() == 3 || App.getInstance().getAllOrderStatus() == 4 || App.getInstance().getAllOrderStatus() == 7) {
					PayPlatForm.instance.finish();
					App.getInstance().setAllOrderStatus(-1);
				} else if (App.getInstance().getAllOrderStatus() == 5) {
					PayPlatForm.instance.finish();
					MyOrderDetail.instance.finish();
					App.getInstance().setAllOrderStatus(-1);
				} else if (App.getInstance().getAllOrderStatus() == 6){
					PayPlatForm.instance.finish();
					ShopToOrderDetail.instance.finish();
					App.getInstance().setAllOrderStatus(-1);
				}
			}else if (resp.errCode == -3){//支付失败的情况
			}
			// Reached for success, cancel, failure (-3) or any other code; failure leaves the
			// stored mode unchanged.
			finish();
		}
        
	}
	
    /**
     * 显示相应的数据提示Toast
     *
     * @param msg 提示内容
     */
    public void showText(String msg) {
    	final ToastDialog toastDialog = new ToastDialog(this,msg);
    	// Bottom gravity places the dialog like a toast.
    	toastDialog.getWindow().setGravity(Gravity.BOTTOM);
    	// If show throws, the error is only logged and the delayed dismiss still runs.
    	try {
    		toastDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
    	// The Handler posts on the calling thread's looper and dismisses the dialog after 1000 ms;
    	// dismiss errors are logged and do not propagate.
    	new Handler().postDelayed(new Runnable() {
    		@Override
    		public void run() {
    			try {
    				toastDialog.dismiss();
    			} catch (Exception e) {
    				e.printStackTrace();
    			}
    		}
    	}, 1000);//延迟1000毫秒消失
    }
}
