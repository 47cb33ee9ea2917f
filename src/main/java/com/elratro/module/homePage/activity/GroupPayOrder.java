/*
 * Confirm-order screen for one product: it shows the serialized product bean and address extras
 * from the Intent, re-fetches the user's addresses on every resume, and submits an order through
 * HomePageModule. The pay button leads to addGroupOrder; its success in successHandle stores
 * orderId, then goPay sets payType and startPay calls pay2Step. Type "3" goes straight to payMode,
 * while other types first request pay data tagged PAY_TYPE, whose success also reaches payMode.
 * payMode then starts Alipay on a worker thread, which reports back through mHandler to
 * handleSwitch, or starts WeChat pay. The pay button is disabled on submit and re-enabled on
 * failure, on resume or when a payment flow returns.
 */
package com.elratro.module.homePage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.alipay.PayResult;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.common.data.mode.homePageModule.HomePageModule;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.utils.ImageLoaderUtils;
import com.elratro.common.widgets.view.CircleImageView;
import com.elratro.module.common.address.AddressList;
import com.elratro.module.common.address.AddressModify;
import com.elratro.module.common.address.bean.AddressListBean;
import com.elratro.module.homePage.bean.SendFlashDetailBean;
import com.elratro.module.manager.activity.Order;
import com.elratro.wxapi.WXPayInfoBean;
import com.elratro.wxapi.WXPayUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单
 */
public class GroupPayOrder extends BaseActivity implements View.OnClickListener {
	/**
	 * Request tags are handed to ResultHandler and matched against netNum in successHandle and
	 * failedHandle, so each value must stay distinct from the others.
	 */
	private static final int ADD_NOW_ORDER_ZY = 4; // 自营普通商品、拼团、限时抢购
	private static final int ADD_NOW_ORDER_EXCHANGE = 3; // 兑换商品
	public static final int PAY_TYPE = 6;
	public static final int PAY_ARRIVE = 7;
	private static final int TO_MODIFY_ADDRESS = 9;
	private static final int ADDRESS_LIST = 8;
	/**
	 * Message.what codes that handleSwitch reads from mHandler; they only need to be distinct from
	 * each other, not from the request tags.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;
	/**
	 * Points at the live activity: onCreate sets it, and onDestroy clears it only if it still
	 * refers to this instance, so a newer screen's reference survives an older one being
	 * destroyed.
	 */
	public static GroupPayOrder instance;
	private TextView payButton, addAddress, nameAndMobile, addressDetail,
			totalPrice, tv_shop_title, tv_goods_title, tv_cate, tv_price, tv_one_freight,
			tv_all_freight, tv_shop_num, tv_shop_price,tv_order_freight, tv_count;
	private ImageView iv_shop_img;
	private CircleImageView img_icon;
	private RelativeLayout address;
	/**
	 * An empty or null addressId means no delivery address is chosen; the pay button checks both
	 * cases before submitting.
	 */
	private String addressId = "",orderId;
	/**
	 * When this is true on resume, the shown address is cleared and the flag reset, so it acts
	 * only once.
	 */
	public boolean ifDelete = false;
	private LinearLayout ll_sl, ll_wx_pay, ll_ali_pay;
	private CheckBox cb_sl, cb_wx_pay, cb_ali_pay;
	/**
	 * Holds "1" for Alipay, "2" for WeChat, "3" for the cb_sl option, or "" when none is checked;
	 * goPay sets it and payMode branches on it.
	 */
	private String payType = "";
	private DecimalFormat df;
	private DecimalFormat df1;

	private EditText et_text;
	private List<AddressListBean> addressList = new ArrayList<AddressListBean>();
	/**
	 * Holds the ids of addressList so the current addressId can be checked for membership after
	 * each refresh.
	 */
	private List<String> stringList = new ArrayList<String>();
    private SendFlashDetailBean bean;
	/**
	 * Built on the thread that creates the activity, so the Alipay result posted from the worker
	 * thread is handled there and can touch views.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			handleSwitch(msg);
		};
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.send_flash_pay_order);
		setTitleImg(0, "确认订单", 0);
		bean = (SendFlashDetailBean)getIntent().getSerializableExtra("bean");
		initViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	private void initData() {
        // Relative image paths get the server prefix, so "upload/a.jpg" becomes
        // NetworkConstants.IMG_SERVE + "upload/a.jpg"; values starting with "http" are used as
        // they are.
        if (!bean.getStorePic().startsWith("http")) {
            ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getStorePic(),iv_shop_img,
                    ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
        } else {
            ImageLoader.getInstance().displayImage(bean.getStorePic(),iv_shop_img,
                    ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
        }

        if (!bean.getPic().startsWith("http")) {
            ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getPic(),img_icon,
                    ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
        } else {
            ImageLoader.getInstance().displayImage(bean.getPic(),img_icon,
                    ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
        }

        tv_shop_title.setText(bean.getStoreName());
		tv_goods_title.setText(bean.getTitle());
		tv_price.setText("￥" + String.valueOf(bean.getPref_price()));
		tv_count.setText("x 1");
		tv_cate.setText(getIntent().getStringExtra("cate"));
		// The address from the caller is shown at first; onResume's address refresh may later
		// clear it if the id is no longer on the server list.
		addressId = getIntent().getStringExtra("addressId");
		nameAndMobile.setText(getIntent().getStringExtra("addressName") + "    "
				+ getIntent().getStringExtra("addressMobile"));
		addressDetail.setText(getIntent().getStringExtra("addressDetail"));

		// df gives two decimals, so a price of 12.5 shows as "12.50". The span scale of 1f leaves
		// the first character at the normal size.
		Spannable span1 = new SpannableString(df.format(bean.getPref_price()));
		span1.setSpan(new RelativeSizeSpan(1f), 0, 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		totalPrice.setText(span1);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including returns from the address screens and payment apps, so a
		// deleted address is dropped when the list comes back.
		CommonModule.getInstance().addressList(
				new ResultHandler(ADDRESS_LIST),
				getIntent().getStringExtra("serstationId"));
		// Re-enables the button that btn_pay disabled, so coming back from a payment app allows
		// another attempt.
		payButton.setClickable(true);
		payButton.setFocusable(true);
		if (ifDelete) {
			setAddress(null);
			ifDelete = false;
		}

	}

	private void initViews() {
		df = new DecimalFormat("0.00");
		df1 = new DecimalFormat("0");
		address = (RelativeLayout) findViewById(R.id.rl_address);
		nameAndMobile = (TextView) findViewById(R.id.tv_name_mobile);
		addressDetail = (TextView) findViewById(R.id.tv_address);
		iv_shop_img = (ImageView) findViewById(R.id.iv_shop_img);

		img_icon = (CircleImageView) findViewById(R.id.img_icon);

		img_icon.setIsCircle(false);
		img_icon.setRoundRect(5);
		addAddress = (TextView) findViewById(R.id.tv_add_address);
		tv_shop_title = (TextView) findViewById(R.id.tv_shop_title);
		tv_goods_title = (TextView) findViewById(R.id.tv_goods_title);
		tv_cate = (TextView) findViewById(R.id.tv_cate);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_count = (TextView) findViewById(R.id.tv_count);
		tv_one_freight = (TextView) findViewById(R.id.tv_one_freight);
		tv_all_freight = (TextView) findViewById(R.id.tv_all_freight);
		tv_shop_num = (TextView) findViewById(R.id.tv_shop_num);
		tv_shop_price = (TextView) findViewById(R.id.tv_shop_price);

		ll_sl = (LinearLayout) findViewById(R.id.ll_sl);
		ll_wx_pay = (LinearLayout) findViewById(R.id.ll_wx_pay);
		ll_ali_pay = (LinearLayout) findViewById(R.id.ll_ali_pay);

		cb_sl = (CheckBox) findViewById(R.id.cb_sl);
		cb_wx_pay = (CheckBox) findViewById(R.id.cb_wx_pay);
		cb_ali_pay = (CheckBox) findViewById(R.id.cb_ali_pay);

		totalPrice = (TextView) findViewById(R.id.tv_total_price);
		payButton = (TextView) findViewById(R.id.btn_pay);
		tv_order_freight = (TextView) findViewById(R.id.tv_order_freight);
		tv_order_freight.setVisibility(View.GONE);

		et_text = (EditText) findViewById(R.id.et_note);
		et_text.setCursorVisible(false);

		payButton.setOnClickListener(this);
		address.setOnClickListener(this);
		addAddress.setOnClickListener(this);
		// With payStatus fixed at "1", the WeChat and Alipay rows stay hidden and the cb_sl option
		// starts checked, so goPay picks type "3" unless another box gets checked.
		final String payStatus = "1";
		if ("2".equals(payStatus)) {
			ll_wx_pay.setVisibility(View.VISIBLE);
			ll_ali_pay.setVisibility(View.VISIBLE);
		} else {
			ll_wx_pay.setVisibility(View.GONE);
			ll_ali_pay.setVisibility(View.GONE);
		}
		cb_sl.setChecked(true);
		cb_wx_pay.setChecked(false);
		cb_ali_pay.setChecked(false);
		payButton.setText("提交订单");

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// With saved addresses, AddressList opens under request code 1; with none, AddressModify
		// opens under TO_MODIFY_ADDRESS. onActivityResult handles both.
		case R.id.rl_address:
			if (addressList.size() > 0) {
				Intent select = new Intent(this, AddressList.class);
				select.putExtra("from", 3);
				select.putExtra("ifAddress", 0);
				select.putExtra("id", getIntent().getStringExtra("id"));
				select.putExtra("serstationId",
						getIntent().getStringExtra("serstationId"));
				startActivityForResult(select, 1);
			} else {
				startActivityForResult(new Intent(this, AddressModify.class)
						.putExtra("modify", 0).putExtra("type", 2)
						.putExtra("from", 2)
						.putExtra("serstationId",
								getIntent().getStringExtra("serstationId"))
						.putExtra("id", getIntent().getStringExtra("id")),
						TO_MODIFY_ADDRESS);
			}

			break;

		// The pay options behave as a radio group: clearChecked unchecks all three before the
		// tapped one is checked.
		case R.id.cb_wx_pay:
			clearChecked();
			cb_wx_pay.setChecked(true);
			break;

		case R.id.cb_ali_pay:
			clearChecked();
			cb_ali_pay.setChecked(true);
			break;

		case R.id.tv_add_address:
			if (addressList.size() > 0) {
				Intent select = new Intent(this, AddressList.class);
				select.putExtra("from", 3);
				select.putExtra("ifAddress", 0);
				select.putExtra("id", getIntent().getStringExtra("id"));
				select.putExtra("serstationId",
						getIntent().getStringExtra("serstationId"));
				startActivityForResult(select, 1);
			} else {
				startActivityForResult(new Intent(this, AddressModify.class)
						.putExtra("modify", 0).putExtra("type", 2)
						.putExtra("from", 2)
						.putExtra("serstationId",
								getIntent().getStringExtra("serstationId"))
						.putExtra("id", getIntent().getStringExtra("id")),
						TO_MODIFY_ADDRESS);
			}

			break;
		case R.id.cb_sl:
			clearChecked();
			cb_sl.setChecked(true);
			break;

		case R.id.btn_pay:
			// At least one pay option must be checked; otherwise no order is created and the
			// button stays enabled.
			if (!cb_sl.isChecked() && !cb_wx_pay.isChecked() && !cb_ali_pay.isChecked()) {
				makeText("请您选择支付方式");
				break;
			}
			payButton.setClickable(false); // 防止多次点击
			payButton.setFocusable(false); // 防止第一次点击处理很久，第二次仍可点击
			// addressId is compared with "" before the null test; equals on a null argument
			// returns false, so null also falls through to the address prompt.
			if (!"".equals(addressId) && addressId != null) {
				if (getIntent().getStringExtra("cate") != null
						&& getIntent().getStringExtra("cate").length() > 0) {
					// A groupType extra of 1 sends the Intent's "num" extra as the quantity, and
					// any other value sends "0". The "cate" extra is sent only when it is
					// non-empty, and "" is sent otherwise.
					if (getIntent().getIntExtra("groupType", -1) == 1) {
						HomePageModule.getInstance().addGroupOrder(
								new ResultHandler(ADD_NOW_ORDER_ZY),
								bean.getId(),getIntent().getStringExtra("num"),addressId,
								"" + bean.getPref_price(), et_text.getText()
										.toString().trim(),
								getIntent().getStringExtra("cate"));

					} else {
						HomePageModule.getInstance().addGroupOrder(
								new ResultHandler(ADD_NOW_ORDER_ZY),
								bean.getId(), "0", addressId,
								"" + bean.getPref_price(), et_text.getText()
										.toString().trim(),
								getIntent().getStringExtra("cate"));

					}

				} else {
					if(getIntent().getIntExtra("groupType", -1) == 1){
						HomePageModule.getInstance().addGroupOrder(
								new ResultHandler(ADD_NOW_ORDER_ZY),
								bean.getId(),getIntent().getStringExtra("num"),addressId,
								"" + bean.getPref_price(), et_text.getText()
										.toString().trim(), "");
					}else{
						HomePageModule.getInstance().addGroupOrder(
								new ResultHandler(ADD_NOW_ORDER_ZY),
								bean.getId(),"0",addressId,
								"" + bean.getPref_price(), et_text.getText()
										.toString().trim(), "");
					}
				}

			} else {
				// With no address, the button is re-enabled at once because no request is sent
				// that could re-enable it.
				showText("您还没有选择地址");
				payButton.setClickable(true);
				payButton.setFocusable(true);
			}
			break;
		}
	}

	@Override
	protected void successHandle(Object obj, int netNum) {
		switch (netNum) {
		case ADDRESS_LIST:
			// The old list is emptied before the response list replaces it, and the ids are
			// rebuilt in the same order.
			addressList.clear();
			stringList.clear();
			addressList = (List<AddressListBean>) obj;
			System.out.println("0321------>>>>>addressZLi??????"
					+ addressList.size());
			if (addressList.size() == 0) {
				setAddress(null);
			} else if (addressList.size() > 0) {
				for (int i = 0; i < addressList.size(); i++) {
					stringList.add(i, addressList.get(i).getId());
				}
			}
			// Clears the chosen address when its id is missing from the fresh list. For example,
			// addressId "15" with ids ["12","13"] is cleared. An empty list also lands here,
			// because stringList is then empty.
			if (!stringList.contains(addressId)) {
				setAddress(null);
			}
			break;
		case ADD_NOW_ORDER_ZY: // 自营普通商品、限时抢购、拼团
			JSONObject object = (JSONObject) obj;
			try {
				// If "orderId" is missing, orderId keeps its earlier value, which may be null;
				// startPay then returns without paying.
				orderId = object.getString("orderId");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			App.getInstance().setOrderId(orderId);
			// goPay returns "" only when no pay option is checked, and that is the only case that
			// shows a message here. The non-empty branch has already started payment.
			if (!TextUtils.isEmpty(goPay())) {

			} else {
				makeText("请您选择支付方式");
			}
			break;
		case ADD_NOW_ORDER_EXCHANGE: // 兑换商品
			payButton.setClickable(true);
			payButton.setFocusable(true);
			finish();
			showText("兑换成功");
			break;
		case PAY_TYPE:
			payMode(obj);
			break;

		case PAY_ARRIVE:
			payMode(obj);
			break;
		}

	}

	private void setAddress(AddressListBean adrs) {
		// An id of "0" is treated like null: the address view is hidden, the add prompt is shown
		// and addressId becomes "".
		if (adrs != null && !TextUtils.equals(adrs.getId(), "0")) {
			addAddress.setVisibility(View.GONE);
			address.setVisibility(View.VISIBLE);
			addressId = adrs.getId();
			nameAndMobile.setText(adrs.getName() + "    " + adrs.getMobile());
			if (adrs.getManagerAddress() != null
					&& !"null".equals(adrs.getManagerAddress())) {
				addressDetail.setText(adrs.getManagerAddress() + "  "
						+ adrs.getAddress());
			} else {
				addressDetail.setText(adrs.getAddress());
			}
		} else {
			addressId = "";
			addAddress.setVisibility(View.VISIBLE);
			address.setVisibility(View.GONE);
		}

	}

	@Override
	protected void failedHandle(Object obj, int netNum) {
		switch (netNum) {
		case PAY_TYPE:
			VolleyError error2 = (VolleyError) obj;
			checkError(error2);
			showText(error2.getMessage());
			break;
		case PAY_ARRIVE:
			VolleyError error3 = (VolleyError) obj;
			checkError(error3);
			showText(error3.getMessage());
			break;
		case ADD_NOW_ORDER_ZY:
			VolleyError error4 = (VolleyError) obj;
			checkError(error4);
			showText(error4.getMessage());
			break;
		case ADDRESS_LIST:
			super.failedHandle(obj, netNum);
			break;
		}
		// Every failure, whatever its tag, re-enables the pay button so the user can retry.
		payButton.setClickable(true);
		payButton.setFocusable(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && resultCode == RESULT_OK) // 其他页面改变地址之后回调
		{
			int status = data.getIntExtra("status", 0);
			// A status of 0 or less means no address was picked, so the current one is cleared. A
			// positive status without an "address" extra leaves the screen unchanged.
			if (status > 0) {
				AddressListBean bean = (AddressListBean) data
						.getSerializableExtra("address");
				if (bean == null)
					return;
				initAddress(data);
			} else {
				setAddress(null);
			}
		} else if (requestCode == TO_MODIFY_ADDRESS && resultCode == RESULT_OK) {
			AddressListBean bean = (AddressListBean) data
					.getSerializableExtra("address");
			if (bean == null)
				return;
			initAddress(data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void initAddress(Intent data) {
		AddressListBean bean = (AddressListBean) data
				.getSerializableExtra("address");
		setAddress(bean);
	}

	@Override
	protected void back() {
		// Reports RESULT_OK to the caller before the base class handles leaving.
		setResult(RESULT_OK);
		super.back();
	}

	@Override
	protected void leftClick() {
		super.leftClick();
	}

	private void clearChecked() {
		cb_sl.setChecked(false);
		cb_wx_pay.setChecked(false);
		cb_ali_pay.setChecked(false);
	}

	/**
	 * The first checked box decides the type, in the order WeChat, Alipay, cb_sl. The returned
	 * code equals the payType that was just set.
	 */
	private String goPay() {
		if (cb_wx_pay.isChecked()) {
			payType = "2";
			startPay();
			return "2";
		} else if (cb_ali_pay.isChecked()) {
			payType = "1";
			startPay();
			return "1";
		} else if (cb_sl.isChecked()) {
			payType = "3";
			startPay();
			return "3";
		} else {
			payType = "";
			return "";
		}
	}

	private void startPay() {
		// Payment waits for a non-empty orderId, which only the order-creation success sets.
		if (orderId == null || TextUtils.isEmpty(orderId))
			return;
		pay2Step(orderId);
	}

	private void pay2Step(String orderid) {
		if (orderid == null || orderid.isEmpty())
			return;
		// Type "3" needs no payment data from the server, so payMode runs at once with a null
		// argument.
		if ("3".equals(payType)) {
			payMode(null);
		} else {
			HomePageModule.getInstance().pay(
					new ResultHandler(PAY_TYPE), payType, orderid);
		}
	}

	// 启动微信支付
	private void wxPay(WXPayInfoBean wxinfoBean) {
		WXPayUtils wxPay = new WXPayUtils(wxinfoBean, GroupPayOrder.this);
		// The button is re-enabled before WeChat opens, so it is usable again even when the app is
		// missing.
		payButton.setClickable(true);
		payButton.setFocusable(true);
		// Payment starts only if WeChat is installed and supports the payment API; otherwise only
		// a message is shown.
		if (wxPay.getMsgApi().isWXAppInstalled()
				&& wxPay.getMsgApi().isWXAppSupportAPI()) {
			wxPay.wxPay();
		} else {
			makeText("您还没有安装微信");
		}

	}

	// 微信返回数据解析
	private WXPayInfoBean wxJsonParse(String jsonStr) {
		// Invalid JSON returns null. A missing key returns the bean with only the fields set
		// before that key, because the bean is created first.
		WXPayInfoBean wxinfo = null;
		try {
			JSONObject json = new JSONObject(jsonStr);
			wxinfo = new WXPayInfoBean();
			wxinfo.setAppid(json.getString("appid"));
			wxinfo.setNoncestr(json.getString("noncestr"));
			wxinfo.setPartnerid(json.getString("partnerid"));
			wxinfo.setTimestamp(json.getString("timestamp"));
			wxinfo.setPackageValue(json.getString("package"));
			wxinfo.setSign(json.getString("sign"));
			wxinfo.setPrepayid(json.getString("prepayid"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return wxinfo;
	}

	// 启动支付宝支付
	private void alipay(String infoStr) {
		final String info = infoStr;
		// Every backslash is removed from the order string the server sent before it goes to the
		// Alipay SDK.
		final String info1 = info.replace("\\", "");
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// PayTask.pay blocks until the Alipay flow ends, so it runs on this worker thread.
				// The result string is posted to mHandler rather than touching views here.
				PayTask alipay = new PayTask(GroupPayOrder.this);
				try {
					String result = alipay.pay(info1, true);
					Message msg = new Message();
					msg.what = SDK_PAY_FLAG;
					msg.obj = result;
					mHandler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	private void handleSwitch(Message msg) {
		switch (msg.what) {
		case SDK_PAY_FLAG: {
			PayResult payResult = new PayResult((String) msg.obj);
			/**
			 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
			 */
			String resultStatus = payResult.getResultStatus();
			payButton.setClickable(true);
			payButton.setFocusable(true);
			// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
				// payMode sets the all-order status to 1 for Alipay and WeChat. In that case the
				// order list opens, this screen closes, and the flag is reset to -1 so it acts
				// only once.
				if (App.getInstance().getAllOrderStatus() == 1) {
					startActivity(new Intent(this, Order.class).putExtra(
							"orderStatus", ""));
					finish();
					App.getInstance().setAllOrderStatus(-1);
				}

			} else {
				// 判断resultStatus 为非“9000”则代表可能支付失败
				// “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
				if (TextUtils.equals(resultStatus, "8000")) {
					makeText("支付结果确认中");

				} else {
					// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
					makeText("支付取消");
					// A cancelled or failed payment also goes to the order list when the flag is
					// 1, because the order already exists on the server.
					if (App.getInstance().getAllOrderStatus() == 1) {
						startActivity(new Intent(this, Order.class).putExtra(
								"orderStatus", ""));
						finish();
						App.getInstance().setAllOrderStatus(-1);
					}
				}
			}
			break;
		}
		case SDK_CHECK_FLAG: {
			payButton.setClickable(true);
			payButton.setFocusable(true);
			// Shows whatever object was posted with SDK_CHECK_FLAG, after re-enabling the pay
			// button.
			makeText("检查结果为：" + msg.obj);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Called with the pay-data response for types "1" and "2", and with null for type "3". Any
	 * other payType does nothing.
	 */
	private void payMode(Object obj) {

		if (TextUtils.equals(payType, "1")) {
			App.getInstance().setAllOrderStatus(1);
			alipay((String) obj);
		} else if (TextUtils.equals(payType, "2")) {
			App.getInstance().setAllOrderStatus(1);
			wxPay(wxJsonParse((String) obj));
		} else if (TextUtils.equals(payType, "3")) {
			// For type "3", the order counts as bought as soon as it is created, so the order list
			// opens with an empty orderStatus and this screen closes.
			makeText("购买成功");
			startActivity(new Intent(this, Order.class).putExtra("orderStatus",
					""));
			finish();
		}

	}
}
