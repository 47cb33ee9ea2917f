/*
 * Checkout screen for one group-purchase item. It shows the store, item and price from the
 * serialized bean in the launching intent, along with a preset delivery address, and lets the user
 * change the address through the address list or address edit screens. Submitting creates the
 * order on the server and keeps the returned order id, then runs the payment path of the checked
 * box. Type 3 goes straight to the order list, while types 1 and 2 first ask the server for
 * payment data and pass it to the Alipay SDK on a worker thread or to the WX pay helper. Server
 * replies come back through successHandle and failedHandle, keyed by the code given to each
 * ResultHandler.
 */
package hongbao.app.module.homePage.activity;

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

import hongbao.app.R;
import hongbao.app.common.base.App;
import hongbao.app.common.base.BaseActivity;
import hongbao.app.common.data.alipay.PayResult;
import hongbao.app.common.data.mode.NetworkConstants;
import hongbao.app.common.data.mode.commonModule.CommonModule;
import hongbao.app.common.data.mode.homePageModule.HomePageModule;
import hongbao.app.common.data.volley.VolleyError;
import hongbao.app.common.utils.ImageLoaderUtils;
import hongbao.app.common.widgets.view.CircleImageView;
import hongbao.app.module.common.address.AddressList;
import hongbao.app.module.common.address.AddressModify;
import hongbao.app.module.common.address.bean.AddressListBean;
import hongbao.app.module.homePage.bean.SendFlashDetailBean;
import hongbao.app.module.manager.activity.Order;
import hongbao.app.wxapi.WXPayInfoBean;
import hongbao.app.wxapi.WXPayUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结算订单页面
 * 
 */
public class GroupPayOrder extends BaseActivity implements
		View.OnClickListener {
	private TextView tv_shop_title;
	private TextView tv_goods_title;
	private TextView tv_price;
	private TextView tv_count;
	private TextView tv_cate;
	private RelativeLayout address;
	private TextView nameAndMobile;
	private TextView addressDetail;
	private TextView addAddress;
	private TextView payButton;
	private TextView totalPrice;
	private CircleImageView img_icon;
	private ImageView iv_shop_img;
	private LinearLayout ll_sl;
	private LinearLayout ll_wx_pay;
	private LinearLayout ll_ali_pay;
	private CheckBox cb_sl;
	private CheckBox cb_wx_pay;
	private CheckBox cb_ali_pay;
	private TextView tv_one_freight;
	private TextView tv_all_freight;
	private TextView tv_shop_num;
	private TextView tv_shop_price;
	private TextView tv_order_freight;

	private EditText et_text;// 留言

	/**
	 * Empty means no address is chosen. It is first filled from the launching intent, so it may
	 * also be null, and setAddress(null) resets it to empty. Submitting requires it to be neither
	 * null nor empty.
	 */
	private String addressId = "";// 配送地址id

	/**
	 * Read from the "bean" intent extra in onCreate. initData dereferences it at once, so the
	 * extra must be present.
	 */
	private SendFlashDetailBean bean;

	/**
	 * df gives two fixed decimals for the total; for example, 12.5 is shown as "12.50".
	 */
	private DecimalFormat df;
	private DecimalFormat df1;

	/**
	 * The address list is opened with the literal request code 1, which equals this constant, so
	 * onActivityResult recognizes that screen's reply by it.
	 */
	private static final int TO_SELECT_ADDRESS = 0x1;// 请求选择地址
	private static final int ADD_NOW_ORDER_EXCHANGE = 3;// 兑换
	private static final int ADD_NOW_ORDER_ZY = 4;// 专营
	/**
	 * PAY_TYPE tags the server request for payment data. On success, both it and PAY_ARRIVE lead
	 * into payMode with the response.
	 */
	public static final int PAY_TYPE = 6;
	public static final int PAY_ARRIVE = 7;
	/**
	 * These are message codes for mHandler, a separate channel from activity request codes, so
	 * sharing the value 1 with TO_SELECT_ADDRESS does not clash.
	 */
	private static final int SDK_PAY_FLAG = 0x1;
	private static final int SDK_CHECK_FLAG = 0x2;
	private static final int ADDRESS_LIST = 8;
	private static final int TO_MODIFY_ADDRESS = 9;
	/**
	 * Set in onCreate to the most recent instance and cleared when that instance is destroyed.
	 */
	public static GroupPayOrder instance = null;
	/**
	 * When it is true at resume, the shown address is cleared and the flag is reset to false.
	 */
	public boolean ifDelete = false;// 判断有没有做了删除地址的操作

	/**
	 * Set by goPay to "1", "2" or "3" (or empty). pay2Step and payMode read it to pick the payment
	 * path.
	 */
	private String payType = "";
	/**
	 * Taken from the order creation reply. It stays null if the "orderId" key is missing, because
	 * that exception is caught, and startPay then does nothing.
	 */
	private String orderId;

	private List<AddressListBean> addressList = new ArrayList<AddressListBean>();
	/**
	 * Holds the ids of addressList so the current addressId can be checked for membership after
	 * each refresh.
	 */
	private List<String> stringList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.send_flash_pay_order);
		setTitleImg(0, "确认订单", 0);

		bean = (SendFlashDetailBean) getIntent().getSerializableExtra("bean");

		// initViews must run first, because initData writes into the views and uses df.
		initViews();
		initData();

	}

	private void initData() {
		// Relative paths get the image server prefix; for example, "a/b.jpg" becomes IMG_SERVE +
		// "a/b.jpg". Anything starting with "http", including https, is loaded as is.
		if(!bean.getStorePic().startsWith("http")){
		ImageLoader.getInstance().displayImage(
				NetworkConstants.IMG_SERVE + bean.getStorePic(),
				iv_shop_img,
				ImageLoaderUtils
						.createOptions(R.drawable.main_icon_transparent));
		}else{
			ImageLoader.getInstance().displayImage(
					bean.getStorePic(),
					iv_shop_img,
					ImageLoaderUtils
							.createOptions(R.drawable.main_icon_transparent));	
		}
		if(!bean.getPic().startsWith("http")){
		ImageLoader.getInstance().displayImage(
				NetworkConstants.IMG_SERVE + bean.getPic(),
				img_icon,
				ImageLoaderUtils
						.createOptions(R.drawable.main_icon_transparent));}		
		else {
			ImageLoader.getInstance().displayImage(
					bean.getPic(),
					img_icon,
					ImageLoaderUtils
							.createOptions(R.drawable.main_icon_transparent));
		}
		tv_shop_title.setText(bean.getStoreName());
		tv_goods_title.setText(bean.getTitle());
		tv_price.setText("¥" + String.valueOf(bean.getPref_price()));
		tv_count.setText("x 1");
		tv_cate.setText(getIntent().getStringExtra("cate"));
		
		// A missing extra leaves addressId null, which the submit check treats the same as no
		// address.
		addressId = getIntent().getStringExtra("addressId");
		nameAndMobile.setText(getIntent().getStringExtra("addressName") + "    "
				+ getIntent().getStringExtra("addressMobile"));
		addressDetail.setText(getIntent().getStringExtra("addressDetail"));
		
		Spannable span1 = new SpannableString(df.format(bean.getPref_price()));
		span1.setSpan(new RelativeSizeSpan(1f), 0, 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		totalPrice.setText(span1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The address list is refetched on every resume, so a saved address that no longer exists
		// is dropped by the ADDRESS_LIST branch of successHandle.
		CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
				getIntent().getStringExtra("serstationId"));
		// Re-enables the pay button when the user returns, for example from the WX pay app.
		payButton.setClickable(true);
		payButton.setFocusable(true);
		if (ifDelete) {
			setAddress(null);
			ifDelete = false;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only clears the static reference if it still points here, so destroying an older
		// instance cannot clear a newer one.
		if (instance == this) {
			instance = null;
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
		// The freight line is hidden on this screen.
		tv_order_freight.setVisibility(View.GONE);
		et_text = (EditText) findViewById(R.id.et_note);
		et_text.setCursorVisible(false);
		payButton.setOnClickListener(this);
		address.setOnClickListener(this);
		addAddress.setOnClickListener(this);
		if("1".equals("2")){
			ll_wx_pay.setVisibility(View.VISIBLE);
			ll_ali_pay.setVisibility(View.VISIBLE);
		}else{
			ll_wx_pay.setVisibility(View.GONE);
			ll_ali_pay.setVisibility(View.GONE);
		}
		// The cb_sl option is checked by default, so submitting takes the type 3 path unless
		// another box is chosen.
		cb_sl.setChecked(true);
		cb_wx_pay.setChecked(false);
		cb_ali_pay.setChecked(false);
		payButton.setText("提交订单");
	}

	@Override
	public void onClick(View v) {
		Intent selected;
		switch (v.getId()) {
		case R.id.rl_address:
			// With saved addresses, the list screen opens under request code 1. Otherwise, the
			// new-address form opens under TO_MODIFY_ADDRESS, so either reply reaches
			// onActivityResult.
			if (addressList.size() > 0) {
				selected = new Intent(this, AddressList.class);
				selected.putExtra("from", 3);
				selected.putExtra("ifAddress", 0);// 1有地址
				selected.putExtra("id", getIntent().getStringExtra("id"));
				selected.putExtra("serstationId", getIntent().getStringExtra(
						"serstationId"));
				startActivityForResult(selected, 1);
			} else {
				startActivityForResult(
						new Intent(this, AddressModify.class)
								.putExtra("modify", 0).putExtra("type", 2)
								.putExtra("from", 2)
								.putExtra("serstationId",
										getIntent().getStringExtra(
												"serstationId"))
								.putExtra("id",
										getIntent().getStringExtra("id")),
						TO_MODIFY_ADDRESS);
			}
			break;
		case R.id.cb_wx_pay:
			// clearChecked followed by a single setChecked keeps the three payment boxes mutually
			// exclusive.
			clearChecked();
			cb_wx_pay.setChecked(true);
			break;
		case R.id.cb_ali_pay:
			clearChecked();
			cb_ali_pay.setChecked(true);
			break;
		// Handles the add-address prompt exactly like the address row.
		case R.id.tv_add_address:
			if (addressList.size() > 0) {
				selected = new Intent(this, AddressList.class);
				selected.putExtra("from", 3);
				selected.putExtra("ifAddress", 0);// 1有地址
				selected.putExtra("id", getIntent().getStringExtra("id"));
				selected.putExtra("serstationId", getIntent().getStringExtra(
						"serstationId"));
				startActivityForResult(selected, 1);
			} else {
				startActivityForResult(
						new Intent(this, AddressModify.class)
								.putExtra("modify", 0).putExtra("type", 2)
								.putExtra("from", 2)
								.putExtra("serstationId",
										getIntent().getStringExtra(
												"serstationId"))
								.putExtra("id",
										getIntent().getStringExtra("id")),
						TO_MODIFY_ADDRESS);
			}
			break;
		case R.id.cb_sl:
			clearChecked();
			cb_sl.setChecked(true);
			break;
		case R.id.btn_pay:
			if (!cb_wx_pay.isChecked() && !cb_ali_pay.isChecked()
					&& !cb_sl.isChecked()) {
				makeText("请您选择支付方式");
				break;
			}
			// Disabling the button blocks a second submit while the order request is in flight.
			// failedHandle, the no-address branch below and the payment steps enable it again.
			payButton.setClickable(false);
			payButton.setFocusable(false);
			if (!"".equals(addressId) && addressId != null) {
				if (getIntent().getStringExtra("cate") != null
						&& getIntent().getStringExtra("cate").length() > 0) {
					// groupType 1 sends the "num" extra as the quantity field, and any other value
					// sends "0". A missing or empty "cate" is sent as "". The price is sent as its
					// string form.
					if(getIntent().getIntExtra("groupType", -1) == 1){
						HomePageModule.getInstance().addGroupOrder(new ResultHandler(ADD_NOW_ORDER_ZY),
								bean.getId(), getIntent().getStringExtra("num"), addressId,bean.getPref_price()+"",
								et_text.getText().toString().trim(), getIntent().getStringExtra("cate"));
					}else{
					HomePageModule.getInstance().addGroupOrder(new ResultHandler(ADD_NOW_ORDER_ZY),
							bean.getId(), "0", addressId,bean.getPref_price()+"",
							et_text.getText().toString().trim(), getIntent().getStringExtra("cate"));	
					}
				} else {
					if(getIntent().getIntExtra("groupType", -1) == 1){
					HomePageModule.getInstance().addGroupOrder(new ResultHandler(ADD_NOW_ORDER_ZY),
							bean.getId(), getIntent().getStringExtra("num"), addressId,bean.getPref_price()+"",
							et_text.getText().toString().trim(), "");
						}else{
					HomePageModule.getInstance().addGroupOrder(new ResultHandler(ADD_NOW_ORDER_ZY),
							bean.getId(), "0", addressId,bean.getPref_price()+"",
							et_text.getText().toString().trim(), "");					
						}
				}
			} else {
				// No request was sent, so the button is enabled again right away.
				showText("您还没有选择地址");
				payButton.setClickable(true);
				payButton.setFocusable(true);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void successHandle(Object obj, int netNum) {

		switch (netNum) {
		case ADD_NOW_ORDER_ZY:// 新专营
			JSONObject object = (JSONObject) obj;
			try {
				orderId = object.getString("orderId");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			// The order id is also stored on the App instance before payment starts.
			App.getInstance().setOrderId(orderId);
			// goPay returns an empty string only when no payment box is checked.
			if (TextUtils.isEmpty(goPay()))
				makeText("请您选择支付方式");

			break;
		case ADD_NOW_ORDER_EXCHANGE:// 下单
			payButton.setClickable(true);
			payButton.setFocusable(true);
			finish();
			showText("兑换成功");
			break;
		case ADDRESS_LIST:
			addressList.clear();
			stringList.clear();
			// The list is replaced by the reply object itself, so later clears act on the server's
			// list.
			addressList = (List<AddressListBean>) obj;

			System.out.println("0321------>>>>>addressZLi??????"
					+ addressList.size());
			if (addressList.size() == 0) {
				setAddress(null);
			} else {
				for (int i = 0; i < addressList.size(); i++) {
					stringList.add(i, addressList.get(i).getId());
				}
			}
			// An empty list leaves stringList empty, so this also clears the address. For example,
			// with addressId "12" and returned ids "3" and "7", the address is cleared and the
			// add-address prompt is shown.
			if (!stringList.contains(addressId)) {
				setAddress(null);
			}
			break;
		case PAY_TYPE:
			payMode(obj);
			break;
		case PAY_ARRIVE:
			payMode(obj);
			break;
		}
	}

	// 设置地址信息
	private void setAddress(AddressListBean adrs) {
		// An id of "0" is treated the same as no address, and both show the add-address prompt.
		if (adrs == null || TextUtils.equals(adrs.getId(), "0")) {
			addressId = "";
			addAddress.setVisibility(View.VISIBLE);
			address.setVisibility(View.GONE);
		} else {
			addAddress.setVisibility(View.GONE);
			address.setVisibility(View.VISIBLE);
			addressId = adrs.getId();
			nameAndMobile.setText(adrs.getName() + "    " + adrs.getMobile());
			// A manager address that is null or the literal text "null" is left out, and only the
			// street address is shown.
			if (adrs.getManagerAddress() == null
					|| "null".equals(adrs.getManagerAddress())) {
				addressDetail.setText(adrs.getAddress());
			} else {
				addressDetail.setText(adrs.getManagerAddress() + "  "
						+ adrs.getAddress());
			}
		}
	}

	@Override
	protected void failedHandle(Object obj, int netNum) {
		switch (netNum) {
		case ADDRESS_LIST:
			// Address list failures use the base class handling. Order and payment failures are
			// cast to VolleyError, checked, and their message is shown.
			super.failedHandle(obj, netNum);
			break;
		case ADD_NOW_ORDER_ZY:
		case PAY_TYPE:
		case PAY_ARRIVE:
			
			VolleyError err = (VolleyError) obj;
			checkError(err);
			showText(err.getMessage());
			break;
		}
		// Runs for every request code, so any failure enables the pay button again.
		payButton.setClickable(true);
		payButton.setFocusable(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A positive status with an address shows it, and a status of 0 or less clears it. When
		// the address extra is absent, the method returns before super.onActivityResult runs.
		if (requestCode == TO_SELECT_ADDRESS && resultCode == RESULT_OK) {
			int status = data.getIntExtra("status", 0);
			if (status > 0) {
				AddressListBean bean = (AddressListBean) data
						.getSerializableExtra("address");
				if (bean == null) {
					return;
				}
				initAddress(data);
			} else {
				setAddress(null);
			}
		} else if (requestCode == TO_MODIFY_ADDRESS && resultCode == RESULT_OK) {
			AddressListBean bean = (AddressListBean) data
					.getSerializableExtra("address");
			if (bean == null) {
				return;
			}
			initAddress(data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void initAddress(Intent data) {
		// Reads the same "address" extra that onActivityResult already checked for null.
		AddressListBean bean = (AddressListBean) data
				.getSerializableExtra("address");
		setAddress(bean);
	}

	@Override
	protected void back() {
		// Marks the result OK for the caller before the base back handling runs.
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
	 * Checks run in the order WX, Alipay, then cb_sl, so that order decides if several boxes are
	 * ever checked. Each match records its code and starts payment, and the code is returned to
	 * the caller.
	 */
	private String goPay() {
		String type = "";
		if (cb_wx_pay.isChecked()) {
			payType = "2";
			type = "2";
			startPay();
		} else if (cb_ali_pay.isChecked()) {
			payType = "1";
			type = "1";
			startPay();
		} else if (cb_sl.isChecked()) {
			payType = "3";
			type = "3";
			startPay();
		}else {
			payType = "";
		}
		return type;
	}


	private void startPay() {
		// Without an order id nothing happens, which covers a reply that lacked "orderId".
		if (orderId == null || TextUtils.isEmpty(orderId)) {
			return;
		}
		pay2Step(orderId);
	}

	// 支付第二步
	private void pay2Step(String orderId) {
		if (orderId == null || orderId.isEmpty())
			return;
		// Type 3 needs no payment data, so payMode runs locally with null and goes straight to the
		// success branch.
		if("3".equals(payType)){
			payMode(null);
		}else {
		HomePageModule.getInstance().pay(new ResultHandler(PAY_TYPE), payType,
				orderId);
		}
	}

	// 微信支付
	private void wxPay(WXPayInfoBean bean) {
		WXPayUtils pay = new WXPayUtils(bean, this);

		// The button is enabled before launching, because the WX payment finishes outside this
		// screen.
		payButton.setClickable(true);
		payButton.setFocusable(true);
		// Launches only when the WX app is installed and supports the API; otherwise a toast is
		// shown.
		if (pay.getMsgApi().isWXAppInstalled()
				&& pay.getMsgApi().isWXAppSupportAPI()) {
			// 微信支付
			pay.wxPay();
		} else {
			makeText("您还没有安装微信");
		}
	}

	// 解析微信支付参数
	private WXPayInfoBean wxJsonParse(String jsonStr) {
		// Invalid JSON returns null. A valid object missing any key returns a partly filled bean,
		// because the bean exists before the first getString throws.
		WXPayInfoBean bean = null;
		try {
			JSONObject json = new JSONObject(jsonStr);
			bean = new WXPayInfoBean();
			bean.setAppid(json.getString("appid"));
			bean.setNoncestr(json.getString("noncestr"));
			bean.setPartnerid(json.getString("partnerid"));
			bean.setTimestamp(json.getString("timestamp"));
			bean.setPackageValue(json.getString("package"));
			bean.setSign(json.getString("sign"));
			bean.setPrepayid(json.getString("prepayid"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return bean;
	}

	// 支付宝支付
	private void alipay(String infoStr) {
		// Removes every backslash from the order string before handing it to the SDK; for example,
		// a\"b becomes a"b.
		final String info1 = infoStr.replace("\\", "");

		// PayTask.pay blocks until the user finishes, so it runs on its own thread and posts the
		// result to mHandler.
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// 构造支付对象
				PayTask alipay = new PayTask(GroupPayOrder.this);
				// 调用支付接口，获得支付结果
				String result;
				try {
					result = alipay.pay(info1, true);
					Message msg = new Message();
					msg.what = SDK_PAY_FLAG;
					msg.obj = result;
					// An exception from the SDK is only logged, so no message reaches mHandler in
					// that case.
					mHandler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		// 开启一个线程调用支付接口
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * 支付结果回调
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			handleSwitch(msg);
		}
	};

	// 支付宝交易
	private void handleSwitch(Message msg) {
		Intent intent;
		switch (msg.what) {

		case SDK_PAY_FLAG: {
			PayResult payResult = new PayResult((String) msg.obj);
			String resultStatus = payResult.getResultStatus();

			// 判断resultStatus 为9000则代表支付成功
			payButton.setClickable(true);
			// The button is enabled again for every Alipay result, whether it succeeded or not.
			payButton.setFocusable(true);
			if (TextUtils.equals(resultStatus, "9000")) {
				// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
				Toast.makeText(GroupPayOrder.this, "支付成功", Toast.LENGTH_SHORT).show();

				// payMode sets this flag to 1 for types 1 and 2. In that case the order list
				// opens, this screen finishes, and the flag is reset to -1 so it affects only one
				// payment.
				if (App.getInstance().getAllOrderStatus() == 1) {// 从所有订单页面支付
					intent = new Intent(this, Order.class).
							putExtra("orderStatus", "");
					startActivity(intent);
					finish();
					App.getInstance().setAllOrderStatus(-1);
				}

			} else {
				// 判断resultStatus 为非“9000”则代表可能支付失败
				// “8000” 代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
				if (TextUtils.equals(resultStatus, "8000")) {

					makeText("支付结果确认中");

				} else {
					// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
					makeText("支付取消");
					if (App.getInstance().getAllOrderStatus() == 1) {// 从所有订单页面支付
						intent = new Intent(this, Order.class).
								putExtra("orderStatus", "");
						startActivity(intent);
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
			// Shows whatever object came with the message, appended to the prompt.
			makeText("检查结果为：" + msg.obj);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * obj must be the payment data String for types 1 and 2, and it is ignored for type 3. Types 1
	 * and 2 set the all-orders flag first, which handleSwitch later reads to decide navigation.
	 */
	private void payMode(Object obj) {
		if (TextUtils.equals(payType, "1")) {
			App.getInstance().setAllOrderStatus(1);
			alipay((String) obj);
		} else if (TextUtils.equals(payType, "2")) {
			App.getInstance().setAllOrderStatus(1);
			WXPayInfoBean bean = wxJsonParse((String) obj);
			wxPay(bean);
		}else if(TextUtils.equals(payType, "3")){
			// Type 3 counts as paid at once, opens the full order list and closes this screen.
			makeText("购买成功");
			Intent intent = new Intent(this, Order.class).
					putExtra("orderStatus", "");
			startActivity(intent);
			finish();
		}

	}
}
