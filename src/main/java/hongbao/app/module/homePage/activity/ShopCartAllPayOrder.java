/*
 * Shows a checkout screen for the cart items passed in the launching Intent, lets the user pick or
 * add a delivery address, and submits the order through HomePageModule. Each network call carries
 * a ResultHandler tagged with a request code, and replies are handled in successHandle or
 * failedHandle by switching on that code as netNum. The address list is fetched again on every
 * resume, and the shown address is cleared when its id is no longer in that list. Alipay runs on a
 * worker thread and posts its result to mHandler, so the screen is updated on the main thread.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import hongbao.app.R;
import hongbao.app.common.base.App;
import hongbao.app.common.base.BaseActivity;
import hongbao.app.common.data.alipay.PayResult;
import hongbao.app.common.data.mode.commonModule.CommonModule;
import hongbao.app.common.data.mode.homePageModule.HomePageModule;
import hongbao.app.common.data.volley.VolleyError;
import hongbao.app.common.widgets.view.ExpandListView;
import hongbao.app.module.common.address.AddressList;
import hongbao.app.module.common.address.AddressModify;
import hongbao.app.module.common.address.bean.AddressListBean;
import hongbao.app.module.homePage.adapter.ShopCartAllPayOrderGoodsAdapter;
import hongbao.app.module.manager.activity.Order;
import hongbao.app.module.shopCart.bean.ShopCartAllListBean;
import hongbao.app.wxapi.WXPayInfoBean;
import hongbao.app.wxapi.WXPayUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopCartAllPayOrder extends BaseActivity implements View.OnClickListener {

    /**
     * Message codes for mHandler. They share values with the request codes below without conflict,
     * because messages and activity results travel on separate channels.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Network request codes passed to ResultHandler and compared against netNum when a reply
     * arrives. ADDRESS_LIST, ADD_NOW_ORDER_ZY, PAY_TYPE and PAY_ARRIVE are issued in this class.
     */
    private static final int ADDRESS_LIST = 8;
    /**
     * Activity request codes for onActivityResult: 1 is for picking from the address list and 9
     * for the add/modify address form.
     */
    private static final int TO_SELECT_ADDRESS = 1;
    private static final int TO_MODIFY_ADDRESS = 9;
    private static final int ADD_NOW_ORDER_EXCHANGE = 3;
    private static final int ADD_NOW_ORDER_ZY = 4;
    public static final int PAY_TYPE = 6;
    public static final int PAY_ARRIVE = 7;

    /**
     * Static handle to the most recently created instance, assigned in onCreate.
     */
    public static ShopCartAllPayOrder instance = null;

    private LinearLayout ll_sl;
    private LinearLayout ll_wx_pay;
    private LinearLayout ll_ali_pay;
    private CheckBox cb_sl;
    private CheckBox cb_wx_pay;
    private CheckBox cb_ali_pay;
    private TextView payButton;
    private TextView totalPrice;
    private TextView tv_order_freight;
    private List<ShopCartAllListBean.CartListBean> bean;
    private ShopCartAllPayOrderGoodsAdapter adapter;
    private RelativeLayout address;
    private TextView nameAndMobile;
    private TextView addressDetail;
    private TextView addAddress;
    private String addressId = "";
    private ExpandListView lv_goods_list;
    /**
     * When set to true from outside, the next onResume clears the chosen address and then resets
     * the flag.
     */
    public boolean ifDelete = false;
    private String orderId;
    /**
     * Payment channel code used by pay2Step and payMode: "1" Alipay, "2" WeChat, "3" the ll_sl
     * option, or "" when none is chosen.
     */
    private String payType = "";
    private DecimalFormat df;
    private DecimalFormat df1;
    private List<AddressListBean> addressList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();
    private EditText et_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.shop_cart_pay_order);
        setTitleImg(0, "确认订单", 0);
        // Cart lines handed over by the caller as a Serializable extra. The unchecked cast assumes
        // the caller put a list of CartListBean.
        bean = (List<ShopCartAllListBean.CartListBean>) this.getIntent().getSerializableExtra("bean");
        initViews();
        initData();

    }


    private void initData() {
        // The price arrives as a preformatted string extra and is shown unchanged after the
        // currency sign.
        SpannableString span1 = new SpannableString("¥" + this.getIntent().getStringExtra("orderPrice"));
        // Wraps only the first character, the "¥". A factor of 1f keeps it the same size as the
        // digits.
        span1.setSpan(new RelativeSizeSpan(1f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalPrice.setText(span1);

        adapter = new ShopCartAllPayOrderGoodsAdapter(this, this.getIntent().getStringExtra("cate"));
        adapter.setDataList(bean);
        lv_goods_list.setAdapter(adapter);


        // Starts from the address chosen by the caller. onResume's address fetch may later clear
        // it if the id is not in the user's list.
        addressId = this.getIntent().getStringExtra("addressId");
        nameAndMobile.setText(this.getIntent().getStringExtra("addressName") + "    " + this.getIntent().getStringExtra("addressMobile"));
        addressDetail.setText(this.getIntent().getStringExtra("addressDetail"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the address list again on every resume, so edits made in other screens are
        // reflected. The reply lands in successHandle under ADDRESS_LIST.
        CommonModule.getInstance()
                .addressList(new ResultHandler(ADDRESS_LIST), this.getIntent()
                        .getStringExtra("stationId"));

        // Re-enables the pay button in case an earlier submit left it disabled.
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

        lv_goods_list = (ExpandListView) findViewById(R.id.lv_goods_list);
        address = (RelativeLayout) findViewById(R.id.rl_address);
        nameAndMobile = (TextView) findViewById(R.id.tv_name_mobile);
        addressDetail = (TextView) findViewById(R.id.tv_address);
        addAddress = (TextView) findViewById(R.id.tv_add_address);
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

        // The two literals never match, so the else branch runs: only the ll_sl row is visible,
        // and the WeChat and Alipay rows are hidden.
        if ("1".equals("2")) {
            ll_sl.setVisibility(View.GONE);
            ll_wx_pay.setVisibility(View.VISIBLE);
            ll_ali_pay.setVisibility(View.VISIBLE);
        } else {
            ll_sl.setVisibility(View.VISIBLE);
            ll_wx_pay.setVisibility(View.GONE);
            ll_ali_pay.setVisibility(View.GONE);
        }

        // Both cb_sl and cb_wx_pay start checked. If goPay runs in this state, it checks WeChat
        // first, so it picks "2".
        cb_sl.setChecked(true);
        cb_wx_pay.setChecked(true);
        cb_ali_pay.setChecked(false);
        payButton.setText("提交订单");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_address:
                // With at least one saved address, the user picks from the list. With none, the
                // user goes straight to the add form, whose result comes back under
                // TO_MODIFY_ADDRESS.
                if (addressList.size() > 0) {
                    Intent select = new Intent(this, AddressList.class);
                    select.putExtra("from", 3);
                    select.putExtra("ifAddress", 0);
                    select.putExtra("id", this.getIntent().getStringExtra("id"));
                    select.putExtra("serstationId", this.getIntent().getStringExtra("stationId"));
                    startActivityForResult(select, TO_SELECT_ADDRESS);
                } else {
                    startActivityForResult(new Intent(this, AddressModify.class)
                            .putExtra("modify", 0).putExtra("type", 2)
                            .putExtra("from", 2).putExtra("serstationId", this.getIntent().getStringExtra("stationId"))
                            .putExtra("id", this.getIntent().getStringExtra("id")), TO_MODIFY_ADDRESS);
                }
                break;
            case R.id.cb_wx_pay:
                // Clears all three boxes before checking the tapped one, so the boxes act like a
                // single-choice group.
                this.clearChecked();
                cb_wx_pay.setChecked(true);
                break;
            case R.id.cb_ali_pay:
                this.clearChecked();
                cb_ali_pay.setChecked(true);
                break;
            case R.id.tv_add_address:
                if (addressList.size() > 0) {
                    Intent select = new Intent(this, AddressList.class);
                    select.putExtra("from", 3);
                    select.putExtra("ifAddress", 0);
                    select.putExtra("id", this.getIntent().getStringExtra("id"));
                    select.putExtra("serstationId", this.getIntent().getStringExtra("stationId"));
                    startActivityForResult(select, TO_SELECT_ADDRESS);
                } else {
                    startActivityForResult(new Intent(this, AddressModify.class)
                            .putExtra("modify", 0).putExtra("type", 2)
                            .putExtra("from", 2).putExtra("serstationId", this.getIntent().getStringExtra("stationId"))
                            .putExtra("id", this.getIntent().getStringExtra("id")), TO_MODIFY_ADDRESS);
                }
                break;
            case R.id.cb_sl:
                this.clearChecked();
                cb_sl.setChecked(true);
                break;
            case R.id.btn_pay:

                // Disables the button before submitting to block duplicate orders. It is enabled
                // again on validation failure or in failedHandle; on success the activity
                // finishes.
                payButton.setClickable(false);
                payButton.setFocusable(false);

                // "".equals(null) is false, so a null id falls through to the second test and is
                // also rejected.
                if ("".equals(addressId) || addressId == null) {
                    this.showText("您还没有选择地址");
                    payButton.setClickable(true);
                    payButton.setFocusable(true);
                } else {
                    // The two calls differ only in the cate argument: a null or empty cate is sent
                    // as "".
                    if (this.getIntent().getStringExtra("cate") != null && this.getIntent().getStringExtra("cate").length() > 0) {
                        HomePageModule.getInstance().oneAddOrderPQ(new ResultHandler(ADD_NOW_ORDER_ZY), this.getIntent().getStringExtra("id"), this.getIntent().getStringExtra("num"),
                                addressId, this.getIntent().getStringExtra("orderPrice"), et_text.getText().toString().trim(),
                                this.getIntent().getStringExtra("cate"), this.getIntent().getStringExtra("sermanagerId"), "1");
                    } else {
                        HomePageModule.getInstance()
                                .oneAddOrderPQ(new ResultHandler(ADD_NOW_ORDER_ZY), this.getIntent().getStringExtra("id"),
                                        this.getIntent().getStringExtra("num"), addressId, this.getIntent().getStringExtra("orderPrice"),
                                        et_text.getText().toString().trim(), "", this.getIntent().getStringExtra("sermanagerId"), "1");
                    }
                }
                break;
        }
    }

    @Override
    protected void successHandle(Object obj, int netNum) {

        switch (netNum) {
            case ADD_NOW_ORDER_EXCHANGE:
                payButton.setClickable(true);
                payButton.setFocusable(true);
                finish();
                this.showText("兑换成功");
                break;
            case ADDRESS_LIST:
                // The old list is cleared and then replaced by the reply's list object. stringList
                // is rebuilt from that list's ids.
                addressList.clear();
                stringList.clear();
                addressList = (List<AddressListBean>) obj;
                if (addressList.size()==0){
                    setAddress(null);
                } else {
                    for (int i = 0; i < addressList.size(); i++) {
                        stringList.add(i,addressList.get(i).getId());
                    }
                }
                // Drops the current selection when its id is not among the fetched ids. For
                // example, if addressId is "12" and the ids are ["3","7"], the address view is
                // hidden and addressId becomes "". An empty list takes this path too.
                if (!stringList.contains(addressId)){
                    setAddress(null);
                }
                break;
            case ADD_NOW_ORDER_ZY:
                // The order call's success ends checkout here: it opens the order list with an
                // empty status filter and closes this screen.
                makeText("购买成功");
                startActivity(new Intent(this, Order.class).putExtra("orderStatus", ""));
                finish();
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
        // An id of "0" counts as no address, like null. Both clear addressId and show the "add
        // address" prompt instead of the address block.
        if (adrs == null || TextUtils.equals(adrs.getId(), "0")) {
            addressId = "";
            addAddress.setVisibility(View.VISIBLE);
            address.setVisibility(View.GONE);
        } else {
            addAddress.setVisibility(View.GONE);
            address.setVisibility(View.VISIBLE);
            addressId = adrs.getId();

            nameAndMobile.setText(adrs.getName() + "    " + adrs.getMobile());
            // Prepends the manager address only when it exists and is not the literal text "null".
            // Otherwise only the plain address is shown.
            if (adrs.getManagerAddress() != null && !"null".equals(adrs.getManagerAddress())) {
                addressDetail.setText(adrs.getManagerAddress() + "  " + adrs.getAddress());
            } else {
                addressDetail.setText(adrs.getAddress());
            }
        }
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        switch (netNum) {
            case ADD_NOW_ORDER_ZY:
            case PAY_TYPE:
            case PAY_ARRIVE:
                VolleyError volleyError = (VolleyError) obj;
                checkError(volleyError);
                showText(volleyError.getMessage());
                break;
            case ADDRESS_LIST:
                super.failedHandle(obj, netNum);
                break;
        }
        // Runs after every failure code, including ADDRESS_LIST, so the button never stays
        // disabled after an error.
        payButton.setClickable(true);
        payButton.setFocusable(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        if (requestCode == TO_SELECT_ADDRESS && resultCode == RESULT_OK) {
            // A missing status defaults to 0, and any non-positive status clears the selection. A
            // positive status with no address extra leaves the current selection unchanged.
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

    private void initAddress(Intent data) {
        AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
        setAddress(bean);
    }


    @Override
    protected void back() {
        // Sets RESULT_OK before leaving, so a caller that started this screen for a result sees OK
        // even on back navigation.
        setResult(RESULT_OK);
        super.back();
    }


    @Override
    protected void leftClick() {
        super.leftClick();
    }

    /**
     * 全部清空
     */
    private void clearChecked() {
        cb_sl.setChecked(false);
        cb_wx_pay.setChecked(false);
        cb_ali_pay.setChecked(false);
    }


    /**
     * Checks the boxes in a fixed order: WeChat, then Alipay, then ll_sl. The first checked box
     * decides payType, and the method returns the same code. With no box checked, it returns ""
     * and nothing is sent.
     */
    private String goPay() {
        String payFlag;

        if (cb_wx_pay.isChecked()) {
            payType = "2";
            startPay();
            payFlag = "2";
        } else if (cb_ali_pay.isChecked()) {
            payType = "1";
            startPay();
            payFlag = "1";
        } else if (cb_sl.isChecked()) {
            payType = "3";
            startPay();
            payFlag = "3";
        } else {
            payType = "";
            payFlag = "";
        }

        return payFlag;
    }

    private void startPay() {
        // Does nothing until orderId holds a value. pay2Step repeats this guard for direct
        // callers.
        if (orderId == null || TextUtils.isEmpty(orderId)) {
            return;
        }
        pay2Step(orderId);
    }

    private void pay2Step(String orderId) {
        if (orderId == null || orderId.isEmpty()) {
            return;
        }
        // Code "3" goes to nowPay and is answered under PAY_ARRIVE. The other codes go to pay with
        // payType and are answered under PAY_TYPE. Both replies end up in payMode.
        if ("3".equals(payType)) {
            HomePageModule.getInstance().nowPay(new ResultHandler(PAY_ARRIVE), orderId);
        } else {
            HomePageModule.getInstance().pay(new ResultHandler(PAY_TYPE), payType, orderId);
        }
    }

    private void wxPay(WXPayInfoBean wxPayInfo) {
        WXPayUtils pay = new WXPayUtils(wxPayInfo, this);
        // The button is enabled before the WeChat check, so it is usable again whether or not
        // WeChat is installed.
        payButton.setClickable(true);
        payButton.setFocusable(true);
        if (pay.getMsgApi().isWXAppInstalled() && pay.getMsgApi().isWXAppSupportAPI()) {
            pay.wxPay();
        } else {
            makeText("您还没有安装微信");
        }
    }

    private WXPayInfoBean wxJsonParse(String json) {
        WXPayInfoBean bean = null;
        try {
            // If the text is not valid JSON, the method returns null. If a key is missing,
            // getString throws after earlier setters ran, so the bean comes back partly filled.
            JSONObject jsonObject = new JSONObject(json);
            bean = new WXPayInfoBean();
            bean.setAppid(jsonObject.getString("appid"));
            bean.setNoncestr(jsonObject.getString("noncestr"));
            bean.setPartnerid(jsonObject.getString("partnerid"));
            bean.setTimestamp(jsonObject.getString("timestamp"));
            bean.setPackageValue(jsonObject.getString("package"));
            bean.setSign(jsonObject.getString("sign"));
            bean.setPrepayid(jsonObject.getString("prepayid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    private void alipay(String info) {
        // Removes every backslash from the server's order string. For example, sign=\"x\" becomes
        // sign="x".
        final String info1 = info.replace("\\", "");
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ShopCartAllPayOrder.this);
                // 调用支付接口
                String result;
                try {
                    // PayTask.pay blocks until the user finishes in the Alipay SDK, so it runs on
                    // this worker thread. Its result string is handed to mHandler rather than
                    // touching views here.
                    result = alipay.pay(info1, true);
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
     * Created as a field initializer while the activity is built on the main thread, so messages
     * sent from the pay thread are handled on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            handleSwitch(msg);
        }
    };

    private void handleSwitch(Message msg) {
        switch (msg.what) {
            case SDK_PAY_FLAG: {
                // PayResult parses the raw SDK string, and only its resultStatus drives the
                // branches below.
                PayResult payResult = new PayResult((String) msg.obj);
                // 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                payButton.setClickable(true);
                payButton.setFocusable(true);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                    // The flag set to 1 in payMode means a payment was started from this screen.
                    // After success or cancel, the screen moves to the order list once and then
                    // resets the flag to -1. The pending code "8000" stays on this screen.
                    if (App.getInstance().getAllOrderStatus() == 1) {
                        startActivity(new Intent(this, Order.class).putExtra("orderStatus", ""));
                        finish();
                        App.getInstance().setAllOrderStatus(-1);
                    }
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    makeText("支付结果确认中");
                } else {
                    makeText("支付取消");
                    if (App.getInstance().getAllOrderStatus() == 1) {
                        startActivity(new Intent(this, Order.class).putExtra("orderStatus", ""));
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

    private void payMode(Object obj) {
        // obj is the server's pay reply as a string: an Alipay order string for "1", a WeChat JSON
        // object for "2", and unused for "3", where the purchase is already complete.
        if (TextUtils.equals(payType, "1")) {//支付宝支付
            App.getInstance().setAllOrderStatus(1);
            alipay((String) obj);
        } else if (TextUtils.equals(payType, "2")) {//微信支付
            App.getInstance().setAllOrderStatus(1);
            wxPay(wxJsonParse((String) obj));
        } else if (TextUtils.equals(payType, "3")) {
            makeText("购买成功");
            startActivity(new Intent(this, Order.class).putExtra("orderStatus", ""));
            finish();
        }
    }
}
