/*
 * Shows the order confirmation screen for cart goods passed in through the intent, lets the user
 * pick or add a delivery address, and submits the order to the server. Intent extras carry the
 * goods list, price, ids and an initial address, and onResume reloads the address list each time
 * to check that the chosen address still exists. Server results come back through successHandle or
 * failedHandle, keyed by the request number given to each ResultHandler. A payment path (goPay,
 * startPay, pay2Step, payMode) requests Alipay, WeChat or direct-pay data for orderId and hands it
 * to the matching SDK. Alipay results return to the main thread through mHandler, and the pay
 * button is disabled while a submission runs and re-enabled on failure.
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
import com.elratro.module.homePage.adapter.ShopCartPayOrderGoodsAdapter;
import com.elratro.module.homePage.bean.ShopCartListBean;
import com.elratro.module.manager.activity.Order;
import com.elratro.wxapi.WXPayInfoBean;
import com.elratro.wxapi.WXPayUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车确认订单
 */
public class ShopCartPayOrder extends BaseActivity implements View.OnClickListener {
    private ExpandListView lv_goods_list;
    private ShopCartPayOrderGoodsAdapter adapter;
    private List<ShopCartListBean> bean;
    private TextView nameAndMobile, addressDetail, totalPrice;
    private RelativeLayout address;
    /**
     * Request numbers given to ResultHandler; successHandle and failedHandle switch on them, so
     * each must stay distinct from PAY_TYPE (6), PAY_ARRIVE (7) and ADDRESS_LIST (8).
     */
    private static final int ADD_NOW_ORDER_EXCHANGE = 3;
    private static final int ADD_NOW_ORDER_ZY = 4;
    /**
     * Activity request code checked in onActivityResult; it shares the value 1 with SDK_PAY_FLAG
     * without conflict, because SDK_PAY_FLAG is only used as a Handler message code.
     */
    private static final int TO_SELECT_ADDRESS = 1;
    private static final int ADDRESS_LIST = 8;
    /**
     * Message codes read by handleSwitch; an SDK_PAY_FLAG message carries the raw Alipay result
     * string in obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private static final int TO_MODIFY_ADDRESS = 9;
    private TextView add_address;
    public static final int PAY_TYPE = 6;//获取类型
    public static final int PAY_ARRIVE = 7;//直接支付
    private CheckBox cb_ali_pay, cb_wx_pay, cb_sl;
    private LinearLayout ll_ali_pay, ll_wx_pay, ll_sl;
    private DecimalFormat df, df1;
    private EditText et_text;//备注
    private TextView payButton;
    private String orderId;
    private TextView tv_order_freight;//运费
    /**
     * Set to each newly created activity in onCreate, so it holds the most recent instance.
     */
    public static ShopCartPayOrder instance;
    /**
     * An empty string means no address is chosen; the pay click refuses to submit while it is
     * empty or null.
     */
    private String addressId = "";
    /**
     * When set to true, the next onResume clears the shown address and resets the flag to false.
     */
    public boolean ifDelete = false;
    /**
     * "1" Alipay, "2" WeChat, "3" direct pay, "" none; goPay sets it, and pay2Step and payMode
     * read it.
     */
    private String payType = "";
    private List<AddressListBean> addressList = new ArrayList<>();//地址列表
    /**
     * Ids taken from addressList, rebuilt on each ADDRESS_LIST response so the current addressId
     * can be checked against them.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Created with the activity on the main thread, so messages posted from the Alipay worker
     * thread run handleSwitch on the UI thread, where views may be changed.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            handleSwitch(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.shop_cart_pay_order);
        setTitleImg(0, "确认订单", 0);
        // Cart items to display; initData hands this list to the adapter as it is.
        bean = (List<ShopCartListBean>) getIntent().getSerializableExtra("bean");
        initViews();
        initData();
    }

    private void initData() {
        // The price string comes from the intent unchanged; if the extra is missing, string
        // concatenation shows the text null after the currency sign.
        Spannable span1 = new SpannableString("￥" + getIntent().getStringExtra("orderPrice"));
        // A relative size of 1 leaves the currency sign at normal size; raising the factor would
        // enlarge only the first character, the sign.
        span1.setSpan(new RelativeSizeSpan(1f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//从0到1个字体大小
        totalPrice.setText(span1);
        adapter = new ShopCartPayOrderGoodsAdapter(this, getIntent().getStringExtra("cate"));
        adapter.setDataList(bean);
        lv_goods_list.setAdapter(adapter);

        // Seeds the selection from the intent; onResume may clear it afterwards if the fetched
        // list no longer contains this id.
        addressId = getIntent().getStringExtra("addressId");
        nameAndMobile.setText(getIntent().getStringExtra("addressName") + "    " + getIntent().getStringExtra("addressMobile"));
        addressDetail.setText(getIntent().getStringExtra("addressDetail"));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the address list on every resume, including returns from the address screens, so
        // successHandle can detect a selected address that no longer exists.
        CommonModule.getInstance().addressList(new ResultHandler(
                ADDRESS_LIST), getIntent().getStringExtra("serstationId"));
        // Re-enables the pay button, which the pay click disables until a response arrives.
        payButton.setClickable(true);
        payButton.setFocusable(true);

        if (ifDelete) {
            setAddress(null);
            ifDelete = false;
        }
    }

    private void initViews() {
        df = new DecimalFormat("0.00");//格式化小数
        df1 = new DecimalFormat("0");//格式化小数
        lv_goods_list = (ExpandListView) findViewById(R.id.lv_goods_list);
        address = (RelativeLayout) findViewById(R.id.rl_address);
        nameAndMobile = (TextView) findViewById(R.id.tv_name_mobile);//名字,电话
        addressDetail = (TextView) findViewById(R.id.tv_address);//地址
        add_address = (TextView) findViewById(R.id.tv_add_address);//地址为空
        ll_sl = (LinearLayout) findViewById(R.id.ll_sl);
        ll_wx_pay = (LinearLayout) findViewById(R.id.ll_wx_pay);
        ll_ali_pay = (LinearLayout) findViewById(R.id.ll_ali_pay);
        cb_sl = (CheckBox) findViewById(R.id.cb_sl);
        cb_wx_pay = (CheckBox) findViewById(R.id.cb_wx_pay);
        cb_ali_pay = (CheckBox) findViewById(R.id.cb_ali_pay);
        totalPrice = (TextView) findViewById(R.id.tv_total_price);
        payButton = (TextView) findViewById(R.id.btn_pay);
        tv_order_freight = (TextView) findViewById(R.id.tv_order_freight);//运费
        tv_order_freight.setVisibility(View.GONE);
        et_text = (EditText) findViewById(R.id.et_note);//备注
        /**
         * 隐藏编辑框光标
         */
        et_text.setCursorVisible(false);

        payButton.setOnClickListener(this);
        address.setOnClickListener(this);
        add_address.setOnClickListener(this);
        // The condition compares two different fixed strings, so the else branch always runs: only
        // the ll_sl option is shown and the WeChat and Alipay rows stay hidden.
        if (("1").equals("2")) {//微信支付限制
            ll_sl.setVisibility(View.GONE);
            ll_wx_pay.setVisibility(View.VISIBLE);
            ll_ali_pay.setVisibility(View.VISIBLE);
        } else {//没有支付方式时
            ll_sl.setVisibility(View.VISIBLE);
            ll_wx_pay.setVisibility(View.GONE);
            ll_ali_pay.setVisibility(View.GONE);
        }

        // Both cb_sl and cb_wx_pay start checked, and goPay tests cb_wx_pay first, so in this
        // starting state it would choose WeChat ("2").
        cb_sl.setChecked(true);
        cb_wx_pay.setChecked(true);
        cb_ali_pay.setChecked(false);
        payButton.setText("提交订单");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With saved addresses the user picks one from AddressList (result TO_SELECT_ADDRESS);
            // with none they go straight to AddressModify to create one (result
            // TO_MODIFY_ADDRESS). The tv_add_address case repeats the same logic.
            case R.id.rl_address://地址选择
                if (addressList.size() > 0) {
                    Intent select = new Intent(ShopCartPayOrder.this, AddressList.class);
                    select.putExtra("from", ADD_NOW_ORDER_EXCHANGE);//普通兑换
                    select.putExtra("ifAddress", 0);//0表示从添加订单中选择地址
                    select.putExtra("id", getIntent().getStringExtra("id"));
                    select.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
                    startActivityForResult(select, TO_SELECT_ADDRESS);
                } else {
                    startActivityForResult(new Intent(ShopCartPayOrder.this, AddressModify.class)
                                    .putExtra("modify", 0)
                                    .putExtra("type", 2)
                                    .putExtra("from", 2)//2从平桥兑换订单进入
                                    .putExtra("serstationId", getIntent().getStringExtra("serstationId"))
                                    .putExtra("id", getIntent().getStringExtra("id")),
                            TO_MODIFY_ADDRESS);
                }
                break;
            // The checkbox cases work as a single choice: clearChecked unsets all three boxes
            // before the tapped one is set.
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
                    Intent select = new Intent(ShopCartPayOrder.this, AddressList.class);
                    select.putExtra("from", ADD_NOW_ORDER_EXCHANGE);//普通兑换
                    select.putExtra("ifAddress", 0);//0表示从添加订单中选择地址
                    select.putExtra("id", getIntent().getStringExtra("id"));
                    select.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
                    startActivityForResult(select, TO_SELECT_ADDRESS);
                } else {
                    startActivityForResult(new Intent(ShopCartPayOrder.this, AddressModify.class)
                                    .putExtra("modify", 0)
                                    .putExtra("type", 2)
                                    .putExtra("from", 2)//2从平桥兑换订单进入
                                    .putExtra("serstationId", getIntent().getStringExtra("serstationId"))
                                    .putExtra("id", getIntent().getStringExtra("id")),
                            TO_MODIFY_ADDRESS);
                }
                break;
            case R.id.cb_sl:
                clearChecked();
                cb_sl.setChecked(true);
                break;
            case R.id.btn_pay://支付
                // Disables the button before validation so repeated taps cannot submit twice; it
                // is re-enabled here when no address is set, by failedHandle on failure, or the
                // screen closes on success.
                payButton.setClickable(false);
                payButton.setFocusable(false);
                // addressId is null when the launching intent had no addressId extra, so both
                // empty and null count as no address.
                if (("").equals(addressId) || addressId == null) {
                    showText("您还没有选择地址");
                    payButton.setClickable(true);
                    payButton.setFocusable(true);
                } else {
                    // A non-empty cate extra is forwarded to the server, otherwise an empty string
                    // is sent in its place. Both branches use ADD_NOW_ORDER_ZY, so success goes
                    // straight to the order list without the payment steps.
                    if (getIntent().getStringExtra("cate") != null && getIntent().getStringExtra("cate").length() > 0) {
                        HomePageModule.getInstance().oneAddOrderPQ(new ResultHandler(
                                        ADD_NOW_ORDER_ZY), getIntent().getStringExtra("id"), getIntent().getStringExtra("num"),
                                addressId, getIntent().getStringExtra("orderPrice"),
                                et_text.getText().toString().trim(), getIntent().getStringExtra("cate"), getIntent().getStringExtra("sermanagerId"));
                    } else {
                        HomePageModule.getInstance().oneAddOrderPQ(new ResultHandler(
                                        ADD_NOW_ORDER_ZY), getIntent().getStringExtra("id"), getIntent().getStringExtra("num"),
                                addressId, getIntent().getStringExtra("orderPrice"),
                                et_text.getText().toString().trim(), "", getIntent().getStringExtra("sermanagerId"));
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
            case ADD_NOW_ORDER_EXCHANGE://平桥商品
                payButton.setClickable(true);
                payButton.setFocusable(true);
                finish();
                showText("兑换成功");
                break;
            // PAY_TYPE and PAY_ARRIVE both go to payMode, which branches on payType rather than on
            // the request number.
            case PAY_TYPE://请求第三方支付数据
                payMode(obj);
                break;
            case PAY_ARRIVE://现金购买
                payMode(obj);
                break;
            // Opens the order list with an empty orderStatus and closes this screen, so the
            // confirmation screen is not left on the back stack.
            case ADD_NOW_ORDER_ZY:
                makeText("购买成功");
                startActivity(new Intent(ShopCartPayOrder.this, Order.class).putExtra("orderStatus", ""));
                finish();
                break;
            case ADDRESS_LIST:
                addressList.clear();
                stringList.clear();
                // The response object replaces the list, so the clear above empties only the
                // previous list.
                addressList = (List<AddressListBean>) obj;
                if (addressList.size() == 0) {
                    setAddress(null);
                } else {
                    for (int i = 0; i < addressList.size(); i++) {
                        stringList.add(i, addressList.get(i).getId());
                    }
                }
                // Also runs after the empty case; for example, addressId "12" with ids ["5", "7"]
                // clears the selection and shows the add-address prompt, and an empty addressId is
                // never in the list either.
                if (!stringList.contains(addressId)) {
                    setAddress(null);
                }
                break;
        }
    }

    private void setAddress(AddressListBean adrs) {
        // An id of "0" is treated the same as no address: addressId becomes empty and the add
        // prompt replaces the address row.
        if (adrs == null || TextUtils.equals(adrs.getId(), "0")) {
            addressId = "";
            add_address.setVisibility(View.VISIBLE);
            address.setVisibility(View.GONE);
        } else {
            add_address.setVisibility(View.GONE);
            address.setVisibility(View.VISIBLE);
            addressId = adrs.getId();
            nameAndMobile.setText(adrs.getName() + "    " + adrs.getMobile());
            // Prefixes the manager address only when it has a real value; both Java null and the
            // literal string "null" count as absent.
            if (adrs.getManagerAddress() == null || "null".equals(adrs.getManagerAddress())) {
                addressDetail.setText(adrs.getAddress());
            } else {
                addressDetail.setText(adrs.getManagerAddress() + "  " + adrs.getAddress());
            }

        }
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        // Order submission and payment failures show the error text, and only address-list failures go
        // to the base handler. Every failure, including order submission, re-enables the button.
        switch (netNum) {
            case ADD_NOW_ORDER_ZY:
            case PAY_TYPE:
            case PAY_ARRIVE:
                VolleyError error = (VolleyError) obj;
                checkError(error);
                showText(error.getMessage());

                break;
            case ADDRESS_LIST:
                super.failedHandle(obj, netNum);
                break;
        }
        payButton.setClickable(true);
        payButton.setFocusable(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A status above 0 means an address was chosen, and any other status clears the selection.
        if (requestCode == TO_SELECT_ADDRESS && resultCode == RESULT_OK) {//从地址list选择后回来
            int status = data.getIntExtra("status", 0);
            if (status > 0) {//选择地址
                AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
                // A missing address leaves the current selection as it is.
                if (bean == null) return;//判断是否为空
                initAddress(data);
            } else {
                setAddress(null);
            }
        } else if (requestCode == TO_MODIFY_ADDRESS && resultCode == RESULT_OK) {//从添加新地址后回来
            AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
            if (bean == null) return;//判断是否为空
            initAddress(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the address extra again from the intent and applies it through setAddress, which also
     * updates addressId.
     */
    private void initAddress(Intent data) {
        AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
        setAddress(bean);
    }

    @Override
    protected void back() {
        // Reports RESULT_OK to the calling screen on back navigation, whether or not an order was
        // placed.
        setResult(RESULT_OK);
        super.back();
    }

    @Override
    protected void leftClick() {
        super.leftClick();
    }

    /**
     * 清除所有选中
     */
    private void clearChecked() {
        cb_sl.setChecked(false);
        cb_wx_pay.setChecked(false);
        cb_ali_pay.setChecked(false);
    }

    /**
     * Maps the checked box to a payType code, testing WeChat, then Alipay, then direct pay, and
     * starts payment; with nothing checked it clears payType, sends no request and returns "".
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

    /**
     * 开始支付
     */
    private void startPay() {
        // No request is sent until orderId holds a non-empty value.
        if (orderId != null && !TextUtils.isEmpty(orderId)) {
            pay2Step(orderId);
        }
    }

    /**
     * 请求支付数据
     */
    private void pay2Step(String orderId) {
        if (orderId != null && !orderId.isEmpty()) {
            // Direct pay ("3") calls nowPay under PAY_ARRIVE; the other types pass payType to pay
            // under PAY_TYPE.
            if (("3").equals(payType)) {
                HomePageModule.getInstance().nowPay(new ResultHandler(PAY_ARRIVE), orderId);
            } else {
                HomePageModule.getInstance().pay(new ResultHandler(PAY_TYPE), payType, orderId);
            }
        }
    }

    /**
     * 微信支付
     *
     * @param bean
     */
    private void wxPay(WXPayInfoBean bean) {
        WXPayUtils pay = new WXPayUtils(bean, this);
        // The button is re-enabled here whether or not WeChat turns out to be available.
        payButton.setClickable(true);
        payButton.setFocusable(true);
        if (pay.getMsgApi().isWXAppInstalled() && pay.getMsgApi().isWXAppSupportAPI()) {//判断是否有微信
            pay.wxPay();
        } else {
            makeText("您还没有安装微信");
        }
    }

    /**
     * 微信返回数据解析
     */
    private WXPayInfoBean wxJsonParse(String jsonStr) {
        // Returns null when the text is not valid JSON. If a later key is missing, getString
        // throws after the bean was created, so a partly filled bean is returned; for example, a
        // missing "sign" leaves sign and prepayid unset.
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
     * 支付宝
     */
    private void alipay(String infoStr) {
        // Removes every backslash from the server string before handing it to the Alipay SDK.
        final String info1 = infoStr.replace("\\", "");
        // PayTask.pay blocks until the user finishes, so it runs on a new thread and posts its
        // result to mHandler instead of changing views itself.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ShopCartPayOrder.this);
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
     * 支付宝接口回调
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
                    Toast.makeText(ShopCartPayOrder.this, "支付成功", Toast.LENGTH_SHORT).show();
                    // payMode sets allOrderStatus to 1 before an SDK payment; on success or cancel
                    // this opens the order list once and resets it to -1 so a later result does
                    // not repeat it. Status "8000" leaves it at 1.
                    if (App.getInstance().getAllOrderStatus() == 1) {
                        startActivity(new Intent(ShopCartPayOrder.this, Order.class).putExtra("orderStatus", ""));
                        finish();
                        App.getInstance().setAllOrderStatus(-1);
                    }

                } else if (TextUtils.equals(resultStatus, "8000")) {//支付结果确认中
                    makeText("支付结果确认中");
                } else {
                    makeText("支付取消");
                    if (App.getInstance().getAllOrderStatus() == 1) {
                        startActivity(new Intent(ShopCartPayOrder.this, Order.class).putExtra("orderStatus", ""));
                        finish();
                        App.getInstance().setAllOrderStatus(-1);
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
     * 支付方式
     */
    private void payMode(Object obj) {
        // For SDK payments obj is the server's payment string; for direct pay the response content
        // is not read and the order list opens.
        if (TextUtils.equals(payType, "1")) {
            App.getInstance().setAllOrderStatus(1);//支付宝
            alipay((String) obj);
        } else if (TextUtils.equals(payType, "2")) {//微信
            App.getInstance().setAllOrderStatus(1);
            wxPay(wxJsonParse((String) obj));
        } else if (TextUtils.equals(payType, "3")) {
            makeText("购买成功");
            startActivity(new Intent(ShopCartPayOrder.this, Order.class).putExtra("orderStatus", ""));
            finish();
        }
    }
}
