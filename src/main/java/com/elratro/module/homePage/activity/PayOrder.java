/*
 * Shows an order confirmation screen for one item, built from a serialized SendFlashDetailBean
 * plus intent extras for quantity, category, address fields and a service station id. It computes
 * the total and submits the order through HomePageModule. The chosen address lives in addressId,
 * which is seeded from the intent, checked against the server's address list on every resume, and
 * replaced by results from the address list or address edit screens. Network replies come back
 * through ResultHandler tagged with a request code, and successHandle or failedHandle routes them.
 * Payment replies are dispatched by payType to Alipay (run on a worker thread, with the result
 * posted to mHandler), WeChat, or pay on arrival.
 */
package com.elratro.module.homePage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrder extends BaseActivity implements View.OnClickListener {
	/**
	 * Codes 3, 4, 6, 7 and 8 tag network requests and come back as netNum in successHandle and
	 * failedHandle. Codes 1 and 9 tag the address screens in onActivityResult.
	 */
	private static final int ADD_NOW_ORDER_EXCHANGE = 3;
	public static final int PAY_TYPE = 6;
	public static final int PAY_ARRIVE = 7;
	private static final int ADDRESS_LIST = 8;
	private static final int TO_MODIFY_ADDRESS = 9;	
	private static final int ADD_NOW_ORDER_ZY = 4;
	private RelativeLayout address;
	private TextView nameAndMobile;
	private TextView addressDetail, tv_order_freight,addAddress;
	/**
	 * An empty or null value means no address is chosen, and the submit button then refuses to
	 * send the order.
	 */
	private String addressId = "";// 地址ID
	/**
	 * When true, the next onResume clears the shown address and resets the flag to false.
	 */
	public boolean ifDelete = false;// 是否删除地址的标志
	private static final int TO_SELECT_ADDRESS = 1;// 点击选择地址传入的数据标志
	private TextView tv_shop_title,tv_goods_title,tv_cate,tv_one_freight,tv_all_freight,tv_shop_num,tv_shop_price ;
	private TextView tv_count,tv_price;
	private LinearLayout ll_wx_pay,ll_ali_pay,ll_sl;
	private TextView payButton;// 缴费
	private ImageView iv_shop_img;
	private CircleImageView img_icon;
	/**
	 * Per the comments in payMode, "1" is Alipay, "2" is WeChat and "3" is pay on arrival. The
	 * value chooses the request in pay2Step and the handling in payMode.
	 */
	private String payType = "";// 支付类型
	private CheckBox cb_ali_pay, cb_wx_pay, cb_sl;
	private TextView totalPrice; // 总价
	/**
	 * Set in onCreate, so it holds the most recently created instance of this screen.
	 */
	public static PayOrder instance = null;
	private String orderId; // id
	private BigDecimal bd;
	private DecimalFormat df1;
	private DecimalFormat df;
	/**
	 * Mirrors the ids in addressList so the ADDRESS_LIST handler can test whether addressId is
	 * still one of them.
	 */
	private List<AddressListBean> addressList = new ArrayList<AddressListBean>();
	private List<String> stringList = new ArrayList<String>();
	private SendFlashDetailBean bean;
	private EditText et_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.send_flash_pay_order);
		setTitleImg(0, "确认订单",0);
		// The bean extra is required, because initData dereferences it without a null check.
		bean= (SendFlashDetailBean) getIntent().getSerializableExtra("bean");
		initViews();
		initData();
	}
	
	private void initData() {
		// A relative picture path gets NetworkConstants.IMG_SERVE prepended, while a value
		// starting with "http" is used as is. For example, "a/b.jpg" loads from IMG_SERVE +
		// "a/b.jpg".
		if(!bean.getStorePic().startsWith("http")){
			ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getStorePic(), iv_shop_img,
					ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
		}else{
			ImageLoader.getInstance().displayImage(bean.getStorePic(), iv_shop_img,
					ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
		}
		
		if(!bean.getPic().startsWith("http")){
			ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getPic(), img_icon,
					ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
		}else {
			ImageLoader.getInstance().displayImage(bean.getPic(), img_icon,
					ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
		}
		
		tv_shop_title.setText(bean.getStoreName());
		tv_goods_title.setText(bean.getTitle());
		tv_price.setText("￥" + String.valueOf(bean.getPrice()));
		tv_count.setText("x"+getIntent().getStringExtra("num"));
		tv_cate.setText(getIntent().getStringExtra("cate"));
		// May be null if the caller passed no address; the btn_pay case treats null the same as
		// empty.
		addressId=getIntent().getStringExtra("addressId");
		nameAndMobile.setText(
				getIntent().getStringExtra("addressName") + "    " + getIntent().getStringExtra("addressMobile"));
		addressDetail.setText(getIntent().getStringExtra("addressDetail"));
		// The total is price times the "num" extra, which must parse as an int or a
		// NumberFormatException is thrown. With price 10 and num "3", the result is 30, shown as
		// 30.00 after rounding half up to two places.
		bd = new BigDecimal(bean.getPrice()* Integer.parseInt(getIntent().getStringExtra("num")));
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		// This text is later sent as the order amount in oneAddOrderPQ, so it must keep holding
		// the formatted total.
		totalPrice.setText(bd + "");
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the address list on every resume so an address deleted or changed elsewhere is
		// caught in the ADDRESS_LIST handler.
		CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),getIntent().getStringExtra("serstationId"));
		// Re-enables the submit button in case a click disabled it before the user left the
		// screen.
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
		iv_shop_img=(ImageView)findViewById(R.id.iv_shop_img);
		img_icon= (CircleImageView) findViewById(R.id.img_icon);
		// Draws the product image as a rounded rectangle with radius 5 instead of a circle.
		img_icon.setIsCircle(false);
		img_icon.setRoundRect(5);
		addAddress = (TextView) findViewById(R.id.tv_add_address);
		tv_shop_title=(TextView)findViewById(R.id.tv_shop_title);
		tv_goods_title=(TextView)findViewById(R.id.tv_goods_title);
		tv_cate=(TextView)findViewById(R.id.tv_cate);
		tv_price=(TextView)findViewById(R.id.tv_price);
		tv_count=(TextView)findViewById(R.id.tv_count);
		tv_one_freight=(TextView)findViewById(R.id.tv_one_freight);
		tv_all_freight=(TextView)findViewById(R.id.tv_all_freight);
		tv_shop_num=(TextView)findViewById(R.id.tv_shop_num);
		tv_shop_price = (TextView)findViewById(R.id.tv_shop_price);
		ll_sl = (LinearLayout)findViewById(R.id.ll_sl);
		ll_wx_pay = (LinearLayout) findViewById(R.id.ll_wx_pay);
		ll_ali_pay = (LinearLayout) findViewById(R.id.ll_ali_pay);
		cb_sl = (CheckBox) findViewById(R.id.cb_sl);
		cb_wx_pay = (CheckBox) findViewById(R.id.cb_wx_pay);
		cb_ali_pay = (CheckBox) findViewById(R.id.cb_ali_pay);
		totalPrice = (TextView) findViewById(R.id.tv_total_price);
		payButton = (TextView) findViewById(R.id.btn_pay);
		// 运费
		tv_order_freight = (TextView) findViewById(R.id.tv_order_freight);
		tv_order_freight.setVisibility(View.GONE);
		et_text = (EditText)findViewById(R.id.et_note);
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
		cb_sl.setChecked(true);
		cb_wx_pay.setChecked(false);
		cb_ali_pay.setChecked(false);
		payButton.setText("提交订单");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// If saved addresses exist, opens AddressList to pick one (TO_SELECT_ADDRESS). Otherwise
		// it opens AddressModify to create one (TO_MODIFY_ADDRESS). Both screens receive the
		// station id and the "id" extra.
		case R.id.rl_address:
			if (addressList.size() > 0) {
				Intent select = new Intent(this, AddressList.class);
				select.putExtra("from", 3);
				select.putExtra("ifAddress",0);
				select.putExtra("id", getIntent().getStringExtra("id"));
				select.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
				startActivityForResult(select, TO_SELECT_ADDRESS);
			} else {
				startActivityForResult(
						new Intent(this, AddressModify.class).putExtra("modify", 0).putExtra("type", 2).putExtra("from", 2).putExtra("serstationId", getIntent().getStringExtra("serstationId"))
								.putExtra("id", getIntent().getStringExtra("id")),
						TO_MODIFY_ADDRESS);
			}
			break;
		// Clearing every box before checking one keeps the three payment options mutually
		// exclusive.
		case R.id.cb_wx_pay:
			clearChecked();
			cb_wx_pay.setChecked(true);
			break;
		case R.id.cb_ali_pay:
			clearChecked();
			cb_ali_pay.setChecked(true);
			break;
		// Same routing as the address row, so the "add address" prompt and the filled address row
		// behave alike.
		case R.id.tv_add_address:
			if (addressList.size() > 0) {
				Intent select = new Intent(this, AddressList.class);
				select.putExtra("from", 3);
				select.putExtra("ifAddress",0);
				select.putExtra("id", getIntent().getStringExtra("id"));
				select.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
				startActivityForResult(select, TO_SELECT_ADDRESS);
			} else {
				startActivityForResult(
						new Intent(this, AddressModify.class).putExtra("modify", 0).putExtra("type", 2).putExtra("from", 2).putExtra("serstationId", getIntent().getStringExtra("serstationId"))
								.putExtra("id", getIntent().getStringExtra("id")),
						TO_MODIFY_ADDRESS);
			}
			break;
		case R.id.cb_sl:
			clearChecked();
			cb_sl.setChecked(true);
			break;
		case R.id.btn_pay:
			// Disabled to block repeated submits until a reply arrives. failedHandle and onResume
			// re-enable it, and a successful order closes the screen.
			payButton.setClickable(false);
			payButton.setFocusable(false);
			// Null and empty are both treated as "no address chosen", and the button is released
			// again.
			if ("".equals(addressId) || addressId == null) {
				showText("您还没有选择地址");
				payButton.setClickable(true);
				payButton.setFocusable(true);
			} else {
				// The category extra is sent when non-empty, otherwise an empty string. Both
				// branches send the displayed total text and the trimmed note.
				if(getIntent().getStringExtra("cate")!=null&&getIntent().getStringExtra("cate").length()>0){
					HomePageModule.getInstance().oneAddOrderPQ(new ResultHandler(ADD_NOW_ORDER_ZY),bean.getId(), getIntent().getStringExtra("num"), addressId,
							totalPrice.getText().toString().trim(), et_text.getText().toString().trim(),getIntent().getStringExtra("cate"),bean.getSermanagerId());

				}else{
					HomePageModule.getInstance().oneAddOrderPQ(new ResultHandler(ADD_NOW_ORDER_ZY),bean.getId(), getIntent().getStringExtra("num"), addressId,
							totalPrice.getText().toString().trim(), et_text.getText().toString().trim(),"",bean.getSermanagerId());

				}
				
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void successHandle(Object obj, int netNum) {
		switch (netNum) {
		// Both payment replies go to payMode, which uses the payType set before the request.
		case PAY_TYPE:
		case PAY_ARRIVE:
			payMode(obj);
			break;
		case ADDRESS_LIST:
			// Clearing addressList empties the previous list object before the field is pointed at
			// the new response list.
			addressList.clear();
			stringList.clear();
			addressList = (List<AddressListBean>) obj;
			// No saved addresses: addressId is reset and the "add address" prompt is shown.
			if (addressList.size() == 0) {
				setAddress(null);
			} else {
				for (int i = 0; i < addressList.size(); i++) {
					stringList.add(i, addressList.get(i).getId());
				}
			}
			// If the current id is not among the returned ids, it is reset. For example, addressId
			// "12" with returned ids "5" and "7" clears the address. This also covers a null
			// addressId.
			if (!stringList.contains(addressId)) {
				setAddress(null);
			}
			break;
		// On a successful order, opens the order list with an empty orderStatus and closes this
		// screen.
		case ADD_NOW_ORDER_ZY:
			makeText("购买成功");
			startActivity(new Intent(this, Order.class).putExtra("orderStatus", ""));
			finish();
			break;
		case ADD_NOW_ORDER_EXCHANGE:
			payButton.setClickable(true);
			payButton.setFocusable(true);
			finish();
			showText("兑换成功");
			break;
		default:
			break;
		}

	}

	// 根据地址情况给地址赋值
	private void setAddress(AddressListBean adrs) {
		// An id of "0" is handled like having no address at all.
		if (adrs == null || TextUtils.equals(adrs.getId(), "0")) {
			addressId = "";
			addAddress.setVisibility(View.VISIBLE);
			address.setVisibility(View.GONE);
		} else {
			addAddress.setVisibility(View.GONE);
			address.setVisibility(View.VISIBLE);
			addressId = adrs.getId();
			nameAndMobile.setText(adrs.getName() + "    " + adrs.getMobile());
			System.out.println("0321------->>>>>>" + adrs.getManagerAddress());
			System.out.println("0321------->>>>getAddress>>" + adrs.getAddress());
			// managerAddress may be null or the literal text "null". In either case only the
			// street address is shown; otherwise it is prefixed to the address.
			if (adrs.getManagerAddress() == null || "null".equals(adrs.getManagerAddress())) {
				addressDetail.setText(adrs.getAddress());
			} else {
				addressDetail.setText(adrs.getManagerAddress() + "  " + adrs.getAddress());
			}
		}

	}

	@Override
	protected void failedHandle(Object obj, int netNum) {
		switch (netNum) {
		case PAY_TYPE:
		case PAY_ARRIVE:
		case ADD_NOW_ORDER_ZY:
			// Errors for these codes are VolleyError instances. Each is passed to checkError and
			// its message is shown to the user.
			VolleyError error = (VolleyError) obj;
			checkError(error);
			showText(error.getMessage());
			break;
		case ADDRESS_LIST:
			super.failedHandle(obj, netNum);
			break;
		default:
			break;
		}
		// Runs after every failure, whatever the code, so the user can retry.
		payButton.setClickable(true);
		payButton.setFocusable(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A status above 0 with an address bean applies that address, and a status of 0 or below
		// clears it. A missing bean leaves the current address untouched.
		if (requestCode == TO_SELECT_ADDRESS && resultCode == RESULT_OK) {
			int status = data.getIntExtra("status", 0);
			if (status > 0) {
				AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
				if (bean == null) {
					return;
				}
				initAddress(data);
			} else {
				setAddress(null);
			}
		} else if (requestCode == TO_MODIFY_ADDRESS && resultCode == RESULT_OK) {
			AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
			if (bean == null) {
				return;
			}
			initAddress(data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 初始化地址
	private void initAddress(Intent data) {
		
		AddressListBean bean=(AddressListBean)data.getSerializableExtra("address");
		setAddress(bean);
	}

	@Override
	protected void back() {
		// Reports RESULT_OK to the caller before leaving.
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

	// 判断支付类型
	private String goPay() {
		String s;
		if (cb_wx_pay.isChecked()) {
			payType = "2";
			startPay();
			s = "2";
		} else if (cb_ali_pay.isChecked()) {
			payType = "1";
			startPay();
			s = "1";
		}else if (cb_sl.isChecked()) {
			payType = "3";
			startPay();
			s = "3";
		} else {
			payType = "";
			s = "";
		}
		return s;
	}

	// 开始支付
	private void startPay() {
		// Without an orderId, nothing is requested and the call returns silently.
		if (orderId == null || TextUtils.isEmpty(orderId))
			return;

		pay2Step(orderId);
	}

	// 支付第二步
	private void pay2Step(String orderId) {
		if (orderId == null || orderId.isEmpty())
			return;
		// Pay on arrival uses nowPay tagged PAY_ARRIVE. Other types call pay with payType, tagged
		// PAY_TYPE.
		if ("3".equals(payType)) {
			HomePageModule.getInstance().nowPay(new ResultHandler(PAY_ARRIVE), orderId);
		} else {
			HomePageModule.getInstance().pay(new ResultHandler(PAY_TYPE), payType, orderId);
		}

	}

	// 微信支付
	private void wxPay(WXPayInfoBean bean) {
		WXPayUtils pay = new WXPayUtils(bean, this);
		// Re-enabled before the install check so the button works again even when WeChat is
		// missing.
		payButton.setClickable(true);
		payButton.setFocusable(true);
		// Payment starts only if WeChat is installed and supports the payment API; otherwise a
		// toast is shown.
		if (pay.getMsgApi().isWXAppInstalled() && pay.getMsgApi().isWXAppSupportAPI()) {
			pay.wxPay();
		} else {
			makeText("您还没有安装微信");
			return;
		}
	}

	// 解析wx信息
	private WXPayInfoBean wxJsonParse(String jsonStr) {
		// If the string is not valid JSON, this returns null. If a key is missing, getString
		// throws after the bean was created, so a partly filled bean is returned.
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

	/**
	 * 支付宝支付相关
	 */

	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;

	/**
	 * Created while the activity is constructed on the main thread, so handleSwitch runs on the UI
	 * thread and may touch views.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			handleSwitch(msg);
		}

	};

	// 支付宝支付
	private void alipay(String infoStr) {
		// Removes every backslash from the server's order string, so an escaped \" becomes "
		// before it reaches the SDK.
		final String info1 = infoStr.replace("\\", "");
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// PayTask.pay blocks until the user finishes, so it runs on a new thread and the
				// result is posted back with SDK_PAY_FLAG. If it throws, no message is posted.
				PayTask alipay = new PayTask(PayOrder.this);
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
			// Per the comments here, "9000" means paid and "8000" means the result is still being
			// confirmed; any other status is treated as cancelled.
			PayResult payResult = new PayResult((String) msg.obj);
			String resultStatus = payResult.getResultStatus();
			payButton.setClickable(true);
			payButton.setFocusable(true);
			// 判断resultStatus 为9000则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(PayOrder.this, "支付成功", Toast.LENGTH_SHORT).show();
				// payMode sets allOrderStatus to 1 before launching a payment. This check
				// navigates to the order list once, and resetting it to -1 stops a later result
				// from navigating again.
				if (App.getInstance().getAllOrderStatus() == 1) {
					startActivity(new Intent(this, Order.class).putExtra("orderStatus", ""));
					finish();
					App.getInstance().setAllOrderStatus(-1);
				}
			} else {
				if (TextUtils.equals(resultStatus, "8000")) {
					makeText("支付结果确认中");
				} else {
					makeText("支付取消");
					if (App.getInstance().getAllOrderStatus() == 1) {
						startActivity(new Intent(this, Order.class).putExtra("orderStatus", ""));
						finish();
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
			makeText("检查结果为：" + msg.obj);
			break;
		}
		default:
			break;
		}
	}

	// 按支付类型处理支付结果
	private void payMode(Object obj) {
		// For Alipay and WeChat, obj is the server's payment string and allOrderStatus is set to 1
		// for handleSwitch. Pay on arrival needs no SDK and finishes at once.
		if (TextUtils.equals(payType, "1")) { // 支付宝支付
			App.getInstance().setAllOrderStatus(1);
			alipay((String) obj);
		} else if (TextUtils.equals(payType, "2")) {// 微信支付
			App.getInstance().setAllOrderStatus(1);
			wxPay(wxJsonParse((String) obj));
		}else if (TextUtils.equals(payType, "3")) {// 到付
			makeText("购买成功");
			startActivity(new Intent(this, Order.class).putExtra("orderStatus", ""));
			finish();
		}

	}
}
