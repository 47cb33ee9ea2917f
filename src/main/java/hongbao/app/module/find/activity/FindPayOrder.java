/*
 * Shows an order confirmation screen for one FindBean item passed in the intent, fills the shop
 * and product views, and asks FindModule for the order detail, which supplies the total price and
 * possibly a default address. Network replies arrive through ResultHandler objects tagged with the
 * request codes below and are dispatched in successHandle and failedHandle. The address list is
 * fetched again on every resume so that a deleted address is cleared, and picking or adding an
 * address goes through AddressList or AddressModify for a result. Submitting calls oneAddOrderPQ
 * and, on success, opens the Order list and finishes. The pay button's clickable state guards
 * against double submission; the payment paths (Alipay, WeChat, cash on delivery) are keyed by
 * payType and share App's order status flag.
 */
package hongbao.app.module.find.activity;

import android.annotation.SuppressLint;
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
import hongbao.app.common.data.mode.findModule.FindModule;
import hongbao.app.common.data.mode.homePageModule.HomePageModule;
import hongbao.app.common.data.volley.VolleyError;
import hongbao.app.common.utils.ImageLoaderUtils;
import hongbao.app.common.widgets.view.CircleImageView;
import hongbao.app.module.common.address.AddressList;
import hongbao.app.module.common.address.AddressModify;
import hongbao.app.module.common.address.bean.AddressListBean;
import hongbao.app.module.find.bean.FindBean;
import hongbao.app.module.homePage.bean.OrderStoreProductBean;
import hongbao.app.module.manager.activity.Order;
import hongbao.app.wxapi.WXPayInfoBean;
import hongbao.app.wxapi.WXPayUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单页面
 */
public class FindPayOrder extends BaseActivity implements View.OnClickListener {
	/**
	 * Reply code for the cash-on-delivery request made by nowPay; its reply goes through payMode
	 * in the same way as PAY_TYPE.
	 */
	public static final int PAY_ARRIVE = 7;
	/**
	 * The numbers passed to ResultHandler only need to differ from each other; TO_SELECT_ADDRESS
	 * and TO_MODIFY_ADDRESS are used with startActivityForResult and are checked only in
	 * onActivityResult.
	 */
	public static final int ORDER_GOODS_DETAIL = 0;// 订单明细
	private static final int TO_SELECT_ADDRESS = 1;// 选择地址
	private static final int ADD_NOW_ORDER = 2;
	private static final int ADD_NOW_ORDER_EXCHANGE = 3;// 兑换订单
	private static final int ADD_NOW_ORDER_ZY = 4;
	private static final int ORDER_GOODS_DETAIL_RESUME = 5;
	private static final int ADDRESS_LIST = 8;// 地址列表
	private static final int TO_MODIFY_ADDRESS = 9;// 新增地址
	
	public static final int PAY_TYPE = 6;// 网络支付
	private RelativeLayout address;
	private TextView nameAndMobile, addressDetail;// 收货人姓名、手机、地址【此处包括小区】
	private TextView tv_price, tv_count;
	private TextView payButton, addAddress;
	private TextView totalPrice;
	private EditText et_text; // 备注
	private CircleImageView img_icon;
	private ImageView iv_shop_img;
	private TextView tv_shop_num, tv_shop_price, tv_goods_title, tv_one_freight, tv_all_freight, tv_shop_title,
			tv_cate;// 产品名字、数量、页面显示的运费、
	private TextView tv_order_freight;
	private LinearLayout ll_wx_pay, ll_ali_pay, ll_sl;// 微信、支付宝及其他支付方式的布局
	private CheckBox cb_wx_pay, cb_ali_pay, cb_sl;
	/**
	 * An empty or null value means no address is chosen, and submitting is then refused. It is
	 * filled from the intent, from the order detail reply, or by setAddress.
	 */
	private String addressId = "";
	private DecimalFormat df, df1;
	/**
	 * Null until the ORDER_GOODS_DETAIL reply arrives; the submit tap is ignored until then
	 * because the order price comes from it.
	 */
	private OrderStoreProductBean orderStoreProductBean;
	/**
	 * Static handle set in onCreate so that other screens can reach the current instance.
	 */
	public static FindPayOrder instance;
	private FindBean bean;
	public String note = "";
	/**
	 * Public flag that other code can set; onResume then clears the shown address once and resets
	 * the flag.
	 */
	public boolean ifDelete = false;

	/**
	 * Filled only by the ADD_NOW_ORDER reply; startPay does nothing while it is null or empty.
	 */
	private String orderId;
	private String provinceId;
	/**
	 * Payment code set by goPay and read by pay2Step and payMode: "1" Alipay, "2" WeChat, "3" cash
	 * on delivery, "" none.
	 */
	private String payType = "";

	private List<AddressListBean> addressList = new ArrayList<AddressListBean>();
	/**
	 * Ids of the latest address list, used to check whether addressId still exists.
	 */
	private List<String> stringList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.send_flash_pay_order);
		setTitleImg(0, "确认订单", 0);// 页面tittle

		// initData reads this bean's supplier and first picture without checks, so the extra must
		// be present and its picture list must not be empty.
		bean = (FindBean) getIntent().getSerializableExtra("bean");
		initViews();
		// initViews must run first, because initData writes into the views it looks up.
		initData();
	}

	private void initData() {
		// Relative picture paths get the IMG_SERVE prefix, while values starting with "http" are
		// used as given. For example, "a.jpg" loads from IMG_SERVE + "a.jpg".
		if (!bean.getSupplier().getPic().startsWith("http")) {
			ImageLoader.getInstance().displayImage(
					NetworkConstants.IMG_SERVE + bean.getSupplier().getPic(),
					iv_shop_img, ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));

		} else {
			ImageLoader.getInstance().displayImage(bean.getSupplier().getPic(), iv_shop_img,
					ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
		}
		if (!bean.getPicList().get(0).getPic().startsWith("http")) {
			ImageLoader.getInstance().displayImage(
					NetworkConstants.IMG_SERVE + bean.getPicList().get(0).getPic(),
					img_icon, ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
		} else {
			ImageLoader.getInstance().displayImage(bean.getPicList().get(0).getPic(), img_icon,
					ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
		}

		tv_shop_title.setText(bean.getSupplier().getUname());
		tv_goods_title.setText(bean.getContent());
		// The price string is parsed and shown with two decimals, so "12.5" becomes "¥12.50". A
		// non-numeric price throws NumberFormatException.
		tv_price.setText("¥"+new DecimalFormat("0.00").format(Double.parseDouble(bean.getPrice())));
		tv_count.setText("x" + getIntent().getStringExtra("num"));
		tv_cate.setText(getIntent().getStringExtra("cate"));
		// The reply comes back as ORDER_GOODS_DETAIL with the total for the requested quantity
		// and, when the server has one, an address that replaces the one shown from the intent.
		FindModule.getInstance().orderConfirmOrder(new ResultHandler(ORDER_GOODS_DETAIL),
				bean.getId(), getIntent().getStringExtra("num"),"");
	
		// The address passed in the intent is shown at once and may later be overwritten by the
		// detail reply.
		addressId = getIntent().getStringExtra("addressId");
		nameAndMobile.setText(getIntent().getStringExtra("addressName") + "    "
				+ getIntent().getStringExtra("addressMobile"));
		addressDetail.setText(getIntent().getStringExtra("addressDetail"));

	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs on every resume, including the return from the address screens. The ADDRESS_LIST
		// reply clears addressId if it is no longer in the list.
		CommonModule
		.getInstance()
		.addressList(
				new ResultHandler(ADDRESS_LIST),
				getIntent().getStringExtra(""));
		
		// Re-enables submitting, which may have been disabled before leaving for another screen or
		// app.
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
		address = (RelativeLayout) findViewById(R.id.rl_address);// 显示的地址

		nameAndMobile = (TextView) findViewById(R.id.tv_name_mobile);
		addressDetail = (TextView) findViewById(R.id.tv_address);// 收货地址
		addAddress = (TextView) findViewById(R.id.tv_add_address);// 新增地址
		iv_shop_img = (ImageView) findViewById(R.id.iv_shop_img);
		img_icon = (CircleImageView) findViewById(R.id.img_icon);
		img_icon.setIsCircle(false);
		img_icon.setRoundRect(5);// 进行转圆角一个的操作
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
		ll_wx_pay = (LinearLayout) findViewById(R.id.ll_wx_pay);// 微信支付
		ll_ali_pay = (LinearLayout) findViewById(R.id.ll_ali_pay);// 阿里支付
		cb_sl = (CheckBox) findViewById(R.id.cb_sl);
		cb_wx_pay = (CheckBox) findViewById(R.id.cb_wx_pay);
		cb_ali_pay = (CheckBox) findViewById(R.id.cb_ali_pay);

		totalPrice = (TextView) findViewById(R.id.tv_total_price);
		payButton = (TextView) findViewById(R.id.btn_pay);
		tv_order_freight = (TextView) findViewById(R.id.tv_order_freight);
		// The per-order freight line is always hidden on this screen.
		tv_order_freight.setVisibility(View.GONE);
		et_text = (EditText) findViewById(R.id.et_note);
		et_text.setCursorVisible(false);
		payButton.setOnClickListener(this);
		address.setOnClickListener(this);
		addAddress.setOnClickListener(this);

		// Two different character constants never compare equal, so the WeChat and Alipay rows are
		// always hidden and only the ll_sl option stays visible.
		if ('1' == '2') {
			ll_wx_pay.setVisibility(View.VISIBLE);
			ll_ali_pay.setVisibility(View.VISIBLE);
		} else {
			ll_wx_pay.setVisibility(View.GONE);
			ll_ali_pay.setVisibility(View.GONE);
		}

		// The ll_sl option starts selected, which goPay maps to payment code "3".
		cb_sl.setChecked(true);
		cb_wx_pay.setChecked(false);
		cb_ali_pay.setChecked(false);

		payButton.setText("提交订单");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// With saved addresses the user picks one in AddressList; with none, AddressModify opens
		// to create one. Both return through onActivityResult.
		case R.id.rl_address:
			if (addressList.size() > 0) {
				Intent select = new Intent(this, AddressList.class);
				select.putExtra("from", 3);
				select.putExtra("ifAddress", 0);
				select.putExtra("id", getIntent().getStringExtra("id"));
				select.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
				startActivityForResult(select, TO_SELECT_ADDRESS);
			} else {
				startActivityForResult(
						new Intent(this, AddressModify.class).putExtra("modify", 0)
								.putExtra("type", 2).putExtra("from", 2)
								.putExtra("serstationId", getIntent().getStringExtra("serstationId"))
								.putExtra("id", getIntent().getStringExtra("id")), TO_MODIFY_ADDRESS);
			}
			break;

		// clearChecked followed by setting one box makes the three boxes behave as a single
		// choice.
		case R.id.cb_wx_pay:
			clearChecked();
			cb_wx_pay.setChecked(true);
			break;

		case R.id.cb_ali_pay:
			clearChecked();
			cb_ali_pay.setChecked(true);
			break;

		// Same branching as the address row, so the "add address" link also opens the list when
		// addresses exist.
		case R.id.tv_add_address:
			if (addressList.size() > 0) {
				Intent select = new Intent(this, AddressList.class);
				select.putExtra("from", 3);
				select.putExtra("ifAddress", 0);
				select.putExtra("id", getIntent().getStringExtra("id"));
				select.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
				startActivityForResult(select, TO_SELECT_ADDRESS);
			} else {
				startActivityForResult(
						new Intent(this, AddressModify.class).putExtra("modify", 0)
								.putExtra("type", 2).putExtra("from", 2)
								.putExtra("serstationId", getIntent().getStringExtra("serstationId"))
								.putExtra("id", getIntent().getStringExtra("id")), TO_MODIFY_ADDRESS);
			}
			break;

		case R.id.cb_sl:
			clearChecked();
			cb_sl.setChecked(true);
			break;

		case R.id.btn_pay:
			// Ignored until the order detail has loaded, since the submitted price comes from it.
			if (orderStoreProductBean == null) {
				break;
			}
			// Disabled to block double submission. It is enabled again when no address is set, in
			// failedHandle, and in onResume.
			payButton.setClickable(false);
			payButton.setFocusable(false);

			// A null addressId fails the empty-string test first and then the null test, so both
			// null and "" show the prompt.
			if (!"".equals(addressId) && addressId != null) {

				// A non-empty "cate" extra is sent as the item's spec, otherwise "" is sent. Both
				// calls send the order total, turned into a string, and the trimmed remark, and
				// reply as ADD_NOW_ORDER_ZY.
				if (getIntent().getStringExtra("cate") != null && getIntent().getStringExtra("cate").length() > 0) {
					FindModule.getInstance().oneAddOrderPQ(
							new ResultHandler(ADD_NOW_ORDER_ZY),
							bean.getId(),
							getIntent().getStringExtra("num"),
							addressId,
							""
									+ orderStoreProductBean.getOrderPrice(),
							et_text.getText().toString().trim(),
							getIntent().getStringExtra("cate"));
				} else {
					FindModule.getInstance().oneAddOrderPQ(
							new ResultHandler(ADD_NOW_ORDER_ZY),
							bean.getId(),
							getIntent().getStringExtra("num"),
							addressId,
							""
									+ orderStoreProductBean.getOrderPrice(),
							et_text.getText().toString().trim(),"");
				}


			} else {
				showText("您还没有选择地址");
				payButton.setClickable(true);
				payButton.setFocusable(true);
			}

			break;
		}
	}

	/**
	 * Handles successful network replies, choosing the branch by the request code given to
	 * ResultHandler.
	 */
	@Override
	protected void successHandle(Object obj, int netNum) {
		switch (netNum) {

		case ORDER_GOODS_DETAIL:
			orderStoreProductBean = (OrderStoreProductBean) obj;
			// The total is shown with two decimals, so 25.5 becomes "25.50". The span scales its
			// first character by 1, so the size does not change.
			Spannable span = new SpannableString(df.format(orderStoreProductBean
					.getOrderPrice()));
			span.setSpan(new RelativeSizeSpan(1f), 0, 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			totalPrice.setText(span);
			// A non-empty id in the detail reply means the server returned an address, and it
			// replaces the one taken from the intent.
			if (orderStoreProductBean.getId().length() > 0) {
				addressId = orderStoreProductBean.getId();
				addAddress.setVisibility(View.GONE);
				address.setVisibility(View.VISIBLE);
				nameAndMobile.setText(orderStoreProductBean.getName() + "    "
						+ orderStoreProductBean.getMobile());
				addressDetail.setText(orderStoreProductBean.getManageAddress()
						+ orderStoreProductBean.getAddress());
			}
			break;
		case ADD_NOW_ORDER:
			// Keeps the new order id so that startPay can pay for it.
			orderId = obj.toString();
			payButton.setClickable(true);
			payButton.setFocusable(true);
			startActivity(new Intent(FindPayOrder.this, Order.class).putExtra("orderStatus", ""));
			finish();
			break;
		case ADD_NOW_ORDER_EXCHANGE:
			payButton.setClickable(true);
			payButton.setFocusable(true);
			finish();
			showText("兑换成功");
			break;

		// A successful purchase opens the Order list with an empty status filter and closes this
		// screen.
		case ADD_NOW_ORDER_ZY:
			makeText("购买成功");
			startActivity(new Intent(FindPayOrder.this, Order.class).putExtra("orderStatus", ""));
			finish();
			break;
		case ORDER_GOODS_DETAIL_RESUME:
			orderStoreProductBean = (OrderStoreProductBean) obj;
			Spannable span1 = new SpannableString(df.format(orderStoreProductBean
					.getOrderPrice()));
			span1.setSpan(new RelativeSizeSpan(1f), 0, 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			totalPrice.setText(span1);
			break;

		case PAY_TYPE:
			payMode(obj);
			break;
		case PAY_ARRIVE:
			payMode(obj);
			break;
		case ADDRESS_LIST:
			// stringList is rebuilt from the new reply only, so ids from an earlier list never
			// count.
			addressList.clear();
			stringList.clear();
			addressList = (List<AddressListBean>) obj;
			if (addressList.size() == 0) {
				setAddress(null);
			} else {
				for (int i = 0; i < addressList.size(); i++) {
					stringList.add(addressList.get(i).getId());
				}
			}

			// The current address is cleared when its id is missing from the reply; this also
			// happens when the list is empty. For example, with addressId "15" and list ids "3"
			// and "7", setAddress(null) runs.
			if (!stringList.contains(addressId)) {
				setAddress(null);
			}

			break;
		}
	}

	/**
	 * Shows the given address, or, for null or id "0", empties addressId and shows the "add
	 * address" link instead.
	 */
	private void setAddress(AddressListBean adrs) {

		if (adrs != null && !TextUtils.equals(adrs.getId(), "0")) {
			addAddress.setVisibility(View.GONE);
			address.setVisibility(View.VISIBLE);
			addressId = adrs.getId();
			provinceId = adrs.getProvinceId();
			nameAndMobile.setText(adrs.getName() + "    " + adrs.getMobile());
			// A managerAddress that is null or the literal text "null" is left out, so only the
			// street address is shown.
			if (adrs.getManagerAddress() == null || "null".equals(adrs.getManagerAddress())) {
				addressDetail.setText(adrs.getAddress());
			} else {
				addressDetail.setText(adrs.getManagerAddress() + "  " + adrs.getAddress());
			}

		} else {
			addressId = "";
			addAddress.setVisibility(View.VISIBLE);
			address.setVisibility(View.GONE);
		}
	}

	/**
	 * Errors for submitting and paying are passed to checkError and shown as text, and address
	 * list errors go to the base class. Every failure, including other codes, re-enables the pay
	 * button.
	 */
	@Override
	protected void failedHandle(Object obj, int netNum) {
		switch (netNum) {
		case ADD_NOW_ORDER_ZY:
		case PAY_TYPE:
		case PAY_ARRIVE:
			VolleyError error1 = ((VolleyError) obj);
			checkError(error1);
			showText(error1.getMessage());
			break;
		case ADDRESS_LIST:
			super.failedHandle(obj, netNum);
			break;
		}
		payButton.setClickable(true);
		payButton.setFocusable(true);
	}

	/**
	 * A selection result with status above 0 applies the returned address, while status 0 clears
	 * it. A result from AddressModify applies the new address. A missing address extra returns
	 * early and skips the base call.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == TO_SELECT_ADDRESS && resultCode == RESULT_OK) {
			int status = data.getIntExtra("status", 0);
			if (status > 0) {
				AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
				if (null == bean) {
					return;
				}

				initAddress(data);

			} else {
				setAddress(null);
			}
		} else if (requestCode == TO_MODIFY_ADDRESS && resultCode == RESULT_OK) {
			AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
			if (null == bean) {
				return;
			}

			initAddress(data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Reads the address extra again and hands it to setAddress.
	 */
	private void initAddress(Intent data) {
		AddressListBean bean;
		bean = (AddressListBean) data.getSerializableExtra("address");
		setAddress(bean);
	}

	/**
	 * Sets RESULT_OK before closing, so the calling screen gets OK whenever this one is left
	 * through back.
	 */
	@Override
	protected void back() {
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

	/** 检查为哪种支付方式 */
	private String goPay() {
		String payType1 = "";
		if (cb_wx_pay.isChecked()) {
			payType1 = "2";
			payType = "2";
			startPay();
		} else if (cb_ali_pay.isChecked()) {
			payType1 = "1";
			payType = "1";
			startPay();
		} else if (cb_sl.isChecked()) {
			payType1 = "3";
			payType = "3";
			startPay();
		} else {
			payType1 = "";
			payType = "";
		}
		return payType1;
	}

	/** 付款入口 */
	private void startPay() {
		// Payment starts only after an order id has been received.
		if (orderId != null && !TextUtils.isEmpty(orderId)) {
			pay2Step(orderId);
		}
	}

	/**
	 * Cash on delivery ("3") is confirmed with nowPay. The other codes store the order id in App
	 * and request payment data, and both replies reach payMode.
	 */
	private void pay2Step(String orderId) {
		if (null == orderId || orderId.isEmpty()) {
			return;
		}
		/** 支付方式为货到付款 */
		if ("3".equals(payType)) {
			HomePageModule.getInstance().nowPay(new ResultHandler(PAY_ARRIVE), orderId);
		} else {
			App.getInstance().setOrderId(orderId);
			HomePageModule.getInstance().pay(new ResultHandler(PAY_TYPE), payType, orderId);
		}
	}

	/** 微信支付 */
	private void wxPay(WXPayInfoBean wxPayInfoBean) {

		// The button is re-enabled before the hand-off, and payment starts only when WeChat is
		// installed and supports the API. Otherwise a message is shown.
		WXPayUtils PayUtils = new WXPayUtils(wxPayInfoBean, FindPayOrder.this);

		payButton.setClickable(true);
		payButton.setFocusable(true);

		if (PayUtils.getMsgApi().isWXAppInstalled() && PayUtils.getMsgApi().isWXAppSupportAPI()) {
			PayUtils.wxPay();
		} else {
			makeText("您还没有安装微信");
		}

	}

	/**
	 * JSON字符串转换成微信对象
	 * 
	 * @param jsonStr
	 * @return
	 */
	private WXPayInfoBean wxJsonParse(String jsonStr) {
		// If the text is not valid JSON this returns null. If a key is missing it returns the bean
		// filled only up to that key.
		WXPayInfoBean wxPayInfoBean = null;
		try {
			JSONObject json = new JSONObject(jsonStr);
			wxPayInfoBean = new WXPayInfoBean();
			wxPayInfoBean.setAppid(json.getString("appid"));
			wxPayInfoBean.setNoncestr(json.getString("noncestr"));
			wxPayInfoBean.setPartnerid(json.getString("partnerid"));
			wxPayInfoBean.setTimestamp(json.getString("timestamp"));
			wxPayInfoBean.setPackageValue(json.getString("package"));
			wxPayInfoBean.setSign(json.getString("sign"));
			wxPayInfoBean.setPrepayid(json.getString("prepayid"));

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return wxPayInfoBean;
	}

	// 支付宝支付
	private void alipay(String infoStr) {

		// Every backslash is removed from the order string, so sign=\"x\" becomes sign="x".
		final String orderInfo = infoStr.replace("\\", "");
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {

				// PayTask.pay blocks, so it runs on a new thread and posts the result to mHandler
				// as SDK_PAY_FLAG. If it throws, no message is sent and the pay button stays
				// disabled until onResume.
				PayTask alipay = new PayTask(FindPayOrder.this);
				String result;
				try {

					result = alipay.pay(orderInfo, true);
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

	/**
	 * Values for Message.what, read in handleSwitch.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;
	/**
	 * Created while the activity is being constructed on the main thread, so handleSwitch runs
	 * there and can update views.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			handleSwitch(msg);
		}
	};

	/**
	 * payMode sets App's order status to 2 before Alipay or WeChat starts. After success, or after
	 * any failure other than "8000", a status that is still 2 opens the Order list, finishes this
	 * screen and resets the status to -1. A "8000" result only shows a message and stays here.
	 */
	private void handleSwitch(Message msg) {
		switch (msg.what) {
		case SDK_PAY_FLAG: {
			PayResult payResult = new PayResult((String) msg.obj);
			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
			payButton.setClickable(true);
			payButton.setFocusable(true);
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(FindPayOrder.this, "支付成功", Toast.LENGTH_SHORT).show();
				/** 订单为待支付，支付状态值为2 */
				if (App.getInstance().getAllOrderStatus() == 2) {
					startActivity(new Intent(FindPayOrder.this, Order.class).putExtra("orderStatus", ""));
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
					if (App.getInstance().getAllOrderStatus() == 2) {
						startActivity(new Intent(FindPayOrder.this, Order.class).putExtra("orderStatus", ""));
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

	/**
	 * The reply is the Alipay order text for "1" or WeChat JSON for "2". For "3" nothing is paid
	 * here: the purchase is reported, the Order list opens and this screen closes.
	 */
	private void payMode(Object obj) {
		if (TextUtils.equals(payType, "1")) {// 支付宝
			/** 订单为待支付，支付状态值为2 */
			App.getInstance().setAllOrderStatus(2);

			alipay((String) obj);
		} else if (TextUtils.equals(payType, "2")) {// 微信支付
			/** 订单为待支付，支付状态值为2 */
			App.getInstance().setAllOrderStatus(2);

			wxPay(wxJsonParse((String) obj));
		} else if (TextUtils.equals(payType, "3")) {// 货到付款
			makeText("购买成功");
			startActivity(new Intent(FindPayOrder.this, Order.class).putExtra("orderStatus", ""));
			finish();
		}

	}
}
