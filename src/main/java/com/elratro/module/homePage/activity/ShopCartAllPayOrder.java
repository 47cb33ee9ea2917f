/*
 * Lets the user confirm an order for the cart items passed in through the Intent, pick or add a
 * delivery address, and submit the order. The order is submitted through HomePageModule, and the
 * outcome arrives in successHandle or failedHandle, keyed by the request code given to each
 * ResultHandler. The address list is fetched again on every resume, so the selected address is
 * dropped if it no longer exists on the server. Payment runs in two stages: goPay picks a channel
 * and requests payment data for orderId, then payMode sends the reply to the Alipay thread, the
 * WeChat SDK or a direct finish. payButton is disabled while a request is in flight and re-enabled
 * on each failure or payment hand-off.
 */
package com.elratro.module.homePage.activity;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.alipay.PayResult;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.common.data.mode.homePageModule.HomePageModule;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.widgets.view.ExpandListView;
import com.elratro.module.common.address.AddressList;
import com.elratro.module.common.address.AddressModify;
import com.elratro.module.common.address.bean.AddressListBean;
import com.elratro.module.homePage.adapter.ShopCartAllPayOrderGoodsAdapter;
import com.elratro.module.manager.activity.Order;
import com.elratro.module.shopCart.bean.ShopCartAllListBean;
import com.elratro.wxapi.WXPayInfoBean;
import com.elratro.wxapi.WXPayUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description ：用户订单生成页面
 *
 */
public class ShopCartAllPayOrder extends BaseActivity implements View.OnClickListener {
    // 用户地址列表结果集
    private static final int ADDRESS_LIST = 8;
    /**
     * Message.what value that the Alipay worker thread posts to mHandler with the raw SDK result
     * string.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Used both as a request code in successHandle and as the "from" extra sent to AddressList.
     */
    private static final int ADD_NOW_ORDER_EXCHANGE = 3;
    private static final int ADD_NOW_ORDER_ZY = 4;
    /**
     * Request code for the Alipay and WeChat payment-data request; the reply goes to payMode.
     */
    public static final int PAY_TYPE = 6;// 支付
    /**
     * Request code for the direct earnings payment (payType "3"); the reply goes to payMode.
     */
    public static final int PAY_ARRIVE = 7;// 支付至后台，完成购买
    // 用户地址
    private static final int TO_SELECT_ADDRESS = 1;
    /**
     * Request code for AddressModify; its value differs from TO_SELECT_ADDRESS so onActivityResult
     * can tell the two screens apart.
     */
    private static final int TO_MODIFY_ADDRESS = 9;// 返回修改地址

    private DecimalFormat df;
    private DecimalFormat df1;

    /**
     * Holds the most recently created page so other code can reach it. It is set in onCreate and
     * cleared in onDestroy.
     */
    public static ShopCartAllPayOrder instance = null;
    private TextView addAddress;
    private RelativeLayout address;
    private TextView nameAndMobile;
    private TextView addressDetail;
    private LinearLayout ll_sl;
    private LinearLayout ll_wx_pay;
    private LinearLayout ll_ali_pay;

    private TextView totalPrice;
    private TextView payButton;
    private TextView tv_order_freight;

    private CheckBox cb_sl;
    private CheckBox cb_wx_pay;
    private CheckBox cb_ali_pay;

    private ExpandListView lv_goods_list;
    private ShopCartAllPayOrderGoodsAdapter adapter;

    private EditText et_text;
    // 地址id
    private String addressId = "";
    /**
     * Public flag that other code can set; the next onResume clears the shown address and then
     * resets the flag.
     */
    public boolean ifDelete = false;
    /**
     * Holds "1" for Alipay, "2" for WeChat, "3" for earnings, or "" for none; set by goPay and
     * read by pay2Step and payMode.
     */
    private String payType = "";
    // 订单id
    private String orderId;

    /**
     * Replaced wholesale by each ADDRESS_LIST reply, and its size decides whether tapping the
     * address area opens the picker or the add-address form.
     */
    private List<AddressListBean> addressList = new ArrayList<>();

    private List<ShopCartAllListBean.CartListBean> bean;

    /**
     * Ids of addressList in the same order, used only to test whether addressId is still among
     * them.
     */
    private List<String> stringList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.shop_cart_pay_order);
        setTitleImg(0, "确认订单", 0);
        // Cart items to show; the caller must put this Serializable list under "bean".
        bean = (List<ShopCartAllListBean.CartListBean>) getIntent().getSerializableExtra("bean");
        // initViews must run first, because initData writes into the views it looks up.
        initViews();
        initData();
    }

    private void initData() {
        // The price string comes from the caller as is; only the currency sign is prefixed.
        Spannable span1 = new SpannableString("￥" + getIntent().getStringExtra("orderPrice"));
        // Scale 1f covers only the currency sign, so it leaves its size unchanged but marks the
        // spot where a different size could be set.
        span1.setSpan(new RelativeSizeSpan(1f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小
        totalPrice.setText(span1);
        adapter = new ShopCartAllPayOrderGoodsAdapter(this,getIntent().getStringExtra("cate"));
        adapter.setDataList(bean);
        lv_goods_list.setAdapter(adapter);

        // Address shown at first comes from the caller; onResume's address-list reply may clear it
        // if the id is gone.
        addressId = getIntent().getStringExtra("addressId");
        nameAndMobile.setText(getIntent().getStringExtra("addressName") + "    " + getIntent().getStringExtra("addressMobile"));
        addressDetail.setText(getIntent().getStringExtra("addressDetail"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reply arrives later in successHandle as ADDRESS_LIST, where addressId is checked
        // against the server list.
        CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST), getIntent().getStringExtra("sermanagerId"));
        // Re-enables the button in case a pay or submit attempt left it disabled when another
        // screen was opened.
        payButton.setClickable(true);
        payButton.setFocusable(true);
        if (ifDelete) {
            setAddress(null);
            ifDelete = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so a newer page is not cleared
        // when an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initViews() {
        /**
         * 数字格式化工具
         */
        df = new DecimalFormat("0.00");
        df1 = new DecimalFormat("0");

        lv_goods_list = (ExpandListView) findViewById(R.id.lv_goods_list);
        // 选择地址布局
        address = (RelativeLayout) findViewById(R.id.rl_address);
        // 收货人姓名和手机号
        nameAndMobile = (TextView) findViewById(R.id.tv_name_mobile);
        // 收货地址
        addressDetail = (TextView) findViewById(R.id.tv_address);
        // 添加收货地址的按钮
        addAddress = (TextView) findViewById(R.id.tv_add_address);

        ll_sl = (LinearLayout) findViewById(R.id.ll_sl);
        ll_wx_pay = (LinearLayout) findViewById(R.id.ll_wx_pay);
        ll_ali_pay = (LinearLayout) findViewById(R.id.ll_ali_pay);

        cb_sl = (CheckBox) findViewById(R.id.cb_sl);
        cb_wx_pay = (CheckBox) findViewById(R.id.cb_wx_pay);
        cb_ali_pay = (CheckBox) findViewById(R.id.cb_ali_pay);

        // 商品总价
        totalPrice = (TextView) findViewById(R.id.tv_total_price);
        // 支付按钮
        payButton = (TextView) findViewById(R.id.btn_pay);
        // 邮费
        tv_order_freight = (TextView) findViewById(R.id.tv_order_freight);
        tv_order_freight.setVisibility(View.GONE);
        // 留言
        et_text = (EditText) findViewById(R.id.et_note);
        et_text.setCursorVisible(false);

        payButton.setOnClickListener(this);
        address.setOnClickListener(this);
        addAddress.setOnClickListener(this);

        // 条件恒为假，始终只显示收益支付
        if ("1".equals("2")) {
            ll_sl.setVisibility(View.GONE);
            ll_wx_pay.setVisibility(View.VISIBLE);
            ll_ali_pay.setVisibility(View.VISIBLE);
        } else {
            ll_sl.setVisibility(View.VISIBLE);
            ll_wx_pay.setVisibility(View.GONE);
            ll_ali_pay.setVisibility(View.GONE);
        }

        // Both cb_sl and cb_wx_pay start checked; goPay tests WeChat first, so WeChat would win
        // unless a checkbox click runs clearChecked.
        cb_sl.setChecked(true);
        cb_wx_pay.setChecked(true);
        cb_ali_pay.setChecked(false);

        payButton.setText("提交订单");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the picker when saved addresses exist, otherwise the add-address form; the
            // tv_add_address case below does the same.
            case R.id.rl_address:
                // 选择地址
                if (addressList.size() > 0) {
                    Intent select = new Intent(ShopCartAllPayOrder.this, AddressList.class);
                    select.putExtra("from", ADD_NOW_ORDER_EXCHANGE);
                    select.putExtra("ifAddress", 0);
                    select.putExtra("id", getIntent().getStringExtra("id"));
                    select.putExtra("serstationId", getIntent().getStringExtra("sermanagerId"));
                    startActivityForResult(select, TO_SELECT_ADDRESS);
                } else {
                    // 添加地址
                    Intent modify = new Intent(ShopCartAllPayOrder.this, AddressModify.class).putExtra("modify", 0).putExtra("type", 2).putExtra("from", 2)
                            .putExtra("serstationId", getIntent().getStringExtra("sermanagerId")).putExtra("id", getIntent().getStringExtra("id"));
                    startActivityForResult(modify, TO_MODIFY_ADDRESS);
                }
                break;

            case R.id.cb_wx_pay:
                // Checkbox cases behave as a radio group: clear all three, then check the tapped
                // one.
                clearChecked();
                cb_wx_pay.setChecked(true);
                break;
            case R.id.cb_ali_pay:
                clearChecked();
                cb_ali_pay.setChecked(true);
                break;
            case R.id.tv_add_address:
                // 选择地址
                if (addressList.size() > 0) {
                    Intent select1 = new Intent(ShopCartAllPayOrder.this, AddressList.class);
                    select1.putExtra("from", ADD_NOW_ORDER_EXCHANGE);
                    select1.putExtra("ifAddress", 0);
                    select1.putExtra("id", getIntent().getStringExtra("id"));
                    select1.putExtra("serstationId", getIntent().getStringExtra("sermanagerId"));
                    startActivityForResult(select1, TO_SELECT_ADDRESS);
                } else {
                    // 添加地址
                    Intent modify1 = new Intent(ShopCartAllPayOrder.this, AddressModify.class).putExtra("modify", 0).putExtra("type", 2).putExtra("from", 2)
                            .putExtra("serstationId", getIntent().getStringExtra("sermanagerId")).putExtra("id", getIntent().getStringExtra("id"));
                    startActivityForResult(modify1, TO_MODIFY_ADDRESS);
                }
                break;

            case R.id.cb_sl:
                clearChecked();
                cb_sl.setChecked(true);
                break;

            case R.id.btn_pay:
                // Disabled at once so a second tap cannot submit the order twice; every failure
                // path below or in failedHandle re-enables it.
                payButton.setClickable(false);
                payButton.setFocusable(false);
                // The literal-first equals does not throw on null, so both the null and the empty
                // id reach the toast.
                if ("".equals(addressId) || addressId == null) {
                    showText("您还没有选择地址");
                    payButton.setClickable(true);
                    payButton.setFocusable(true);
                } else {
                    // A non-empty "cate" extra marks a points exchange; both branches make the
                    // same request and differ only in the category passed.
                    if (getIntent().getStringExtra("cate") != null && getIntent().getStringExtra("cate").length() > 0) {// 积分兑换
                        HomePageModule.getInstance().oneAddOrderPQ(new ResultHandler(ADD_NOW_ORDER_ZY), getIntent().getStringExtra("id"), getIntent().getStringExtra("num"),
                                addressId, getIntent().getStringExtra("orderPrice"), et_text.getText().toString().trim(), getIntent().getStringExtra("cate"), getIntent().getStringExtra("sermanagerId"));
                    } else {
                        HomePageModule.getInstance().oneAddOrderPQ(new ResultHandler(ADD_NOW_ORDER_ZY), getIntent().getStringExtra("id"), getIntent().getStringExtra("num"),
                                addressId, getIntent().getStringExtra("orderPrice"), et_text.getText().toString().trim(), "", getIntent().getStringExtra("sermanagerId"));
                    }

                }
                break;

            default:

                break;
        }
    }

    /**
     * 正确返回
     *
     * @param obj    数据
     * @param netNum 请求码
     */
    @Override
    protected void successHandle(Object obj, int netNum) {
        switch (netNum) {
            case ADD_NOW_ORDER_EXCHANGE:// 兑换
                payButton.setClickable(true);
                payButton.setFocusable(true);
                // finish is called before the toast, and the toast still shows because showText
                // runs in the same call.
                finish();
                showText("兑换成功");
                break;
            case ADD_NOW_ORDER_ZY:
                makeText("购买成功");
                // Order creation counts as a completed purchase here: the user goes straight to
                // the order list and this page closes.
                startActivity(new Intent(ShopCartAllPayOrder.this, Order.class).putExtra("orderStatus", ""));
                finish();
                break;
            case PAY_TYPE:
                // 支付
                payMode(obj);
                break;
            case PAY_ARRIVE:
                // 收益支付
                payMode(obj);
                break;
            case ADDRESS_LIST:// 地址列表
                // Clears the old list before the reference is replaced, so the previous list
                // object is emptied too.
                addressList.clear();
                stringList.clear();
                addressList = (List<AddressListBean>) obj;

                // 判断当前地址是否还有效，无效手动清空
                if (addressList.size() == 0) {
                    setAddress(null);
                } else {
                    for (int i = 0; i < addressList.size(); i++) {
                        stringList.add(i, addressList.get(i).getId());
                    }
                }

                // Example: addressId "12" and server ids ["5","7"] gives false, so the selection
                // is cleared and the add-address button shows; an empty addressId is never in the
                // list, so it stays cleared.
                if (!stringList.contains(addressId)) {
                    setAddress(null);
                }
                break;
            default:
                break;
        }
    }

    private void setAddress(AddressListBean adrs) {
        // An id of "0" is treated the same as null: clear the selection and show the add-address
        // button.
        if (adrs != null && !TextUtils.equals(adrs.getId(), "0")) {
            addAddress.setVisibility(View.GONE);
            address.setVisibility(View.VISIBLE);
            addressId = adrs.getId();
            nameAndMobile.setText(adrs.getName() + "    " + adrs.getMobile());
            // The manager address can be the literal text "null", which is treated as absent so
            // that word is never shown.
            if (adrs.getManagerAddress() != null && !"null".equals(adrs.getManagerAddress())) {
                addressDetail.setText(adrs.getManagerAddress() + "  " + adrs.getAddress());
            } else {
                addressDetail.setText(adrs.getAddress());
            }
        } else {
            addressId = "";
            addAddress.setVisibility(View.VISIBLE);
            address.setVisibility(View.GONE);
        }
    }

    /**
     * 失败后处理
     *
     * @param obj    数据
     * @param netNum 请求码
     */
    @Override
    protected void failedHandle(Object obj, int netNum) {
        switch (netNum) {
            case ADD_NOW_ORDER_ZY:
            case PAY_TYPE:// 支付
            case PAY_ARRIVE:// 收益支付
                VolleyError error = (VolleyError) obj;
                // The pay-related request codes share one error path: checkError first, then the
                // error message as a toast.
                checkError(error);
                showText(error.getMessage());
                break;
            case ADDRESS_LIST:
                super.failedHandle(obj, netNum);
                break;

            default:
                break;
        }
        // Runs for every request code, so any failure makes the button usable again.
        payButton.setClickable(true);
        payButton.setFocusable(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TO_SELECT_ADDRESS && resultCode == Activity.RESULT_OK) {
            // A status of 0 or below from the picker means no valid selection came back, so the
            // shown address is cleared.
            int status = data.getIntExtra("status", 0);
            if (status > 0) {
                AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
                // A positive status without an address extra leaves the current selection
                // untouched.
                if (bean == null) {
                    return;
                }
                initAddress(data);
            } else {
                setAddress(null);
            }
        } else if (requestCode == TO_MODIFY_ADDRESS && resultCode == Activity.RESULT_OK) {
            AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
            if (bean == null) {
                return;
            }
            initAddress(data);
        }
        // The base class still sees every result after this page has handled its own.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initAddress(Intent data) {
        // Reads the same "address" extra the caller already checked for null.
        AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
        setAddress(bean);
    }

    @Override
    protected void back() {
        // RESULT_OK goes back to the caller whether or not an order was placed.
        setResult(Activity.RESULT_OK);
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
     * The channel is chosen by checkbox order, WeChat then Alipay then earnings, and the first
     * checked one wins. The code is written to both the local and the field because startPay reads
     * the field through pay2Step. If none is checked, payType becomes "" and no request is sent.
     */
    private String goPay() {
        String payTyp;
        if (cb_wx_pay.isChecked()) {// 微信
            payTyp = "2";
            payType = "2";
            startPay();
        } else if (cb_ali_pay.isChecked()) {// 支付宝
            payTyp = "1";
            payType = "1";
            startPay();
        } else if (cb_sl.isChecked()) {// 收益
            payTyp = "3";
            payType = "3";
            startPay();
        } else {
            payTyp = "";
            payType = "";
        }
        return payTyp;
    }

    private void startPay() {
        // No payment request goes out until orderId holds a non-empty id.
        if (orderId != null && !TextUtils.isEmpty(orderId)) {
            pay2Step(orderId);
        }
    }

    /**
     * 下单成功后的支付接口
     *
     * @param orderId 订单id
     */
    private void pay2Step(String orderId) {
        if (orderId == null || orderId.isEmpty()) {
            return;
        }
        // Earnings ("3") use nowPay and come back as PAY_ARRIVE; the other channels send payType
        // to pay and come back as PAY_TYPE.
        if ("3".equals(payType)) {
            HomePageModule.getInstance().nowPay(new ResultHandler(PAY_ARRIVE), orderId);
        } else {
            HomePageModule.getInstance().pay(new ResultHandler(PAY_TYPE), payType, orderId);
        }
    }

    /**
     * 微信支付调用
     */
    private void wxPay(WXPayInfoBean bean) {
        WXPayUtils pay = new WXPayUtils(bean, this);
        // Re-enabled before the WeChat app opens, because nothing in this page reports the WeChat
        // result back.
        payButton.setClickable(true);
        payButton.setFocusable(true);
        // Needs WeChat both installed and able to take the API call; otherwise only a toast is
        // shown and no payment starts.
        if (pay.getMsgApi().isWXAppInstalled() && pay.getMsgApi().isWXAppSupportAPI()) {
            pay.wxPay();
        } else {
            makeText("您还没有安装微信");
        }
    }

    /**
     * 解析微信相关json
     *
     * @param jsonStr 字符串
     * @return 微信相关实体类
     */
    private WXPayInfoBean wxJsonParse(String jsonStr) {
        WXPayInfoBean bean = null;
        // If the string is not valid JSON, null is returned. If one key is missing, getString
        // throws partway through and a partly filled bean is returned.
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

    private void alipay(final String infoStr) {
        // Removes every backslash from the server string before it goes to the Alipay SDK.
        final String info1 = infoStr.replace("\\", "");
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.pay blocks until the user finishes in the Alipay UI, so it runs on a
                // worker thread and hands its result to the main thread through mHandler.
                PayTask alipay = new PayTask(ShopCartAllPayOrder.this);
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

    /**
     * Built while the activity is constructed on the main thread, so handleSwitch runs on the UI
     * thread and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            handleSwitch(msg);
        }
    };

    /**
     * 支付宝操作
     *
     * @param msg
     */
    private void handleSwitch(Message msg) {
        switch (msg.what) {
            case SDK_PAY_FLAG: {
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                payButton.setClickable(true);
                payButton.setFocusable(true);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(ShopCartAllPayOrder.this, "支付成功", Toast.LENGTH_SHORT).show();
                    // The global flag, set to 1 by payMode before the SDK launches, makes only the
                    // first final result move to the order list and close the page; it is then
                    // reset to -1.
                    if (App.getInstance().getAllOrderStatus() == 1) {
                        startActivity(new Intent(ShopCartAllPayOrder.this, Order.class).putExtra("orderStatus", ""));
                        finish();
                        App.getInstance().setAllOrderStatus(-1);
                    }

                } else {

                    // 判断resultStatus 为8000则代表正在处理中
                    if (TextUtils.equals(resultStatus, "8000")) {
                        // A pending result keeps the page open and leaves the global flag at 1.
                        makeText("支付结果确认中");
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        makeText("支付取消");
                        // Cancel and failure also go to the order list, where the order created
                        // earlier can be paid later.
                        if (App.getInstance().getAllOrderStatus() == 1) {
                            startActivity(new Intent(ShopCartAllPayOrder.this, Order.class).putExtra("orderStatus", ""));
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
     * Dispatches the payment-data reply by the channel goPay stored. The Alipay and WeChat
     * branches set the global order flag so the result handling can close this page, and the
     * earnings branch finishes at once because the server has already charged the order.
     */
    private void payMode(Object obj) {
        if (TextUtils.equals(payType, "1")) {// 支付宝
            App.getInstance().setAllOrderStatus(1);
            alipay((String) obj);
        } else if (TextUtils.equals(payType, "2")) {// 微信
            App.getInstance().setAllOrderStatus(1);
            wxPay(wxJsonParse((String) obj));
        } else if (TextUtils.equals(payType, "3")) {// 收益支付
            makeText("购买成功");
            startActivity(new Intent(ShopCartAllPayOrder.this, Order.class).putExtra("orderStatus", ""));
            finish();
        }
    }
}
