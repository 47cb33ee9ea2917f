/*
 * Confirms a shopping-cart order and, where a payment step is reached, starts the payment. Goods,
 * total price, category and a preset address come in as intent extras. Network requests go through
 * CommonModule and HomePageModule with a ResultHandler tagged by a request code, and the replies
 * return to successHandle or failedHandle, which switch on that code. The address list is
 * refetched on every resume, and the chosen address is cleared if its id is no longer listed.
 * addressId, payType and orderId are shared between the submit, address and payment paths, and
 * payButton's clickability blocks repeat taps while a request is pending. Alipay runs on a worker
 * thread and posts its result to mHandler on the main thread, WeChat receives a parsed JSON bean,
 * and cash on delivery goes straight to the order list.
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
import hongbao.app.module.homePage.adapter.ShopCartPayOrderGoodsAdapter;
import hongbao.app.module.homePage.bean.ShopCartListBean;
import hongbao.app.module.manager.activity.Order;
import hongbao.app.wxapi.WXPayInfoBean;
import hongbao.app.wxapi.WXPayUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopCartPayOrder extends BaseActivity implements View.OnClickListener {
    private TextView addAddress;
    private RelativeLayout address;
    private TextView addressDetail;
    private TextView nameAndMobile;
    private LinearLayout ll_sl, ll_wx_pay, ll_ali_pay;
    private ShopCartPayOrderGoodsAdapter adapter;
    private CheckBox cb_wx_pay, cb_ali_pay, cb_sl;
    /**
     * An empty or null value means no address is chosen, and the submit path refuses to send the
     * order.
     */
    private String addressId = "";
    /**
     * Request codes 3, 4, 6, 7 and 8 are all matched in the same successHandle and failedHandle
     * switches, so they must stay distinct from one another.
     */
    public static final int PAY_TYPE = 6;
    public static final int PAY_ARRIVE = 7;
    private static final int TO_SELECT_ADDRESS = 1;
    private static final int TO_MODIFY_ADDRESS = 9;
    /**
     * Read in onResume: when true, the shown address is reset once and the flag is cleared.
     */
    public boolean ifDelete = false;
    private TextView totalPrice, payButton;
    private List<ShopCartListBean> bean;
    private static final int ADD_NOW_ORDER_EXCHANGE = 3;
    private static final int ADD_NOW_ORDER_ZY = 4;
    private DecimalFormat df, df1;
    private ExpandListView lv_goods_list;
    /**
     * "1" means Alipay, "2" WeChat, "3" cash on delivery and "" none; set by goPay and read by
     * pay2Step and payMode.
     */
    private String payType = "";
    private EditText et_text;
    private TextView tv_order_freight;
    /**
     * Replaced by the ADDRESS_LIST reply; stringList holds the same entries' ids so the current
     * addressId can be looked up.
     */
    private List<AddressListBean> addressList = new ArrayList<AddressListBean>();
    private List<String> stringList = new ArrayList<String>();
    /**
     * Lets other screens reach the live instance; onDestroy nulls it only if it still points here.
     */
    public static ShopCartPayOrder instance;

    // ***************************************************************************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every new instance overwrites this static field, and onDestroy clears it.
        instance = this;
        setContentView(R.layout.shop_cart_pay_order); // 设置画面显示
        setTitleImg(0, "确认订单", 0);
        // Unchecked cast of the serializable "bean" extra, which holds the cart rows shown by the
        // adapter.
        bean = (List<ShopCartListBean>) getIntent().getSerializableExtra("bean");
        initViews();
        initData();

    }

    private void initData() {
        // String concatenation turns a missing "orderPrice" extra into "¥null".
        Spannable span1 = new SpannableString("¥" + getIntent().getStringExtra("orderPrice"));
        // The span covers only the "¥" at index 0, and its factor of 1f keeps it at normal size.
        span1.setSpan(new RelativeSizeSpan(1f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalPrice.setText(span1);
        adapter = new ShopCartPayOrderGoodsAdapter(this, getIntent().getStringExtra("cate"));
        adapter.setDataList(bean);
        lv_goods_list.setAdapter(adapter);
        // This may be null if the extra is absent; the submit check tests for both null and "".
        addressId = getIntent().getStringExtra("addressId");
        nameAndMobile.setText(getIntent().getStringExtra("addressName") + "    "
                + getIntent().getStringExtra("addressMobile"));
        addressDetail.setText(getIntent().getStringExtra("addressDetail"));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means a new or deleted address is picked up after returning
        // from the address screens; the reply may clear addressId.
        CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
                getIntent().getStringExtra("serstationId"));
        // Re-enables the button in case an earlier submit disabled it and this screen was left
        // before a reply arrived.
        payButton.setClickable(true);
        payButton.setFocusable(true);
        if (ifDelete) {
            setAddress(null);
            ifDelete = false;
        }
    }

    private void initViews() {
        // df gives two decimals (3.456 → "3.46") and df1 gives whole numbers, both with
        // DecimalFormat's default half-even rounding.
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
        // The two literals differ, so this test is false and the else branch runs: only the
        // cash-on-delivery row is visible.
        if ("1".equals("2")) {
            ll_sl.setVisibility(View.GONE);
            ll_wx_pay.setVisibility(View.VISIBLE);
            ll_ali_pay.setVisibility(View.VISIBLE);
        } else {
            ll_sl.setVisibility(View.VISIBLE);
            ll_wx_pay.setVisibility(View.GONE);
            ll_ali_pay.setVisibility(View.GONE);
        }
        // With these starting states goPay tests cb_wx_pay before cb_sl, so it would return "2"
        // while both stay checked.
        cb_sl.setChecked(true);
        cb_wx_pay.setChecked(true);
        cb_ali_pay.setChecked(false);

        payButton.setText("提交订单");
    }

    private static final int ADDRESS_LIST = 8;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay:
                // 提交订单按钮
                payButton.setClickable(false);
                payButton.setFocusable(false);
                // "".equals(null) is false, so a null addressId reaches the null test without
                // throwing.
                if ("".equals(addressId) || addressId == null) {
                    showText("您还没有选择地址");
                    payButton.setClickable(true);
                    payButton.setFocusable(true);
                } else {
                    // A missing or empty "cate" is sent as "", so the request never gets a null
                    // category.
                    if (getIntent().getStringExtra("cate") != null && getIntent().getStringExtra("cate").length() > 0) {
                        // The reply comes back as ADD_NOW_ORDER_ZY, and on success successHandle
                        // opens the order list directly; no payment step is started from here.
                        HomePageModule.getInstance().oneAddOrderPQ(new ResultHandler(ADD_NOW_ORDER_ZY),
                                getIntent().getStringExtra("id"), getIntent().getStringExtra("num"), addressId,
                                getIntent().getStringExtra("orderPrice"), et_text.getText().toString().trim(), getIntent().getStringExtra("cate"), getIntent().getStringExtra("sermanagerId"), "1");// 下单
                    } else {
                        HomePageModule.getInstance().oneAddOrderPQ(new ResultHandler(ADD_NOW_ORDER_ZY),
                                getIntent().getStringExtra("id"), getIntent().getStringExtra("num"), addressId,
                                getIntent().getStringExtra("orderPrice"), et_text.getText().toString().trim(), "", getIntent().getStringExtra("sermanagerId"), "1");// 下单
                    }
                }
                break;
            case R.id.rl_address:
                // addressList is empty until the ADDRESS_LIST reply arrives, so an early tap opens
                // the create-address screen rather than the picker.
                if (addressList.size() > 0) {
                    Intent intent = new Intent(ShopCartPayOrder.this, AddressList.class);
                    intent.putExtra("from", 3);
                    intent.putExtra("ifAddress", 0);
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    intent.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
                    startActivityForResult(intent, TO_SELECT_ADDRESS);
                } else {
                    startActivityForResult(
                            new Intent(this, AddressModify.class).putExtra("modify", 0).putExtra("type", 2)
                                    .putExtra("from", 2).putExtra("serstationId", getIntent().getStringExtra("serstationId"))
                                    .putExtra("id", getIntent().getStringExtra("id")), TO_MODIFY_ADDRESS);
                }
                break;

            // Together with the cb_sl case, clearing all three boxes first keeps at most one
            // payment option checked after a click.
            case R.id.cb_wx_pay:
                clearChecked();
                cb_wx_pay.setChecked(true);
                break;
            case R.id.cb_ali_pay:
                clearChecked();
                cb_ali_pay.setChecked(true);
                break;
            // Same routing as the address block, so the "add address" prompt and the filled
            // address lead to the same screens.
            case R.id.tv_add_address:
                if (addressList.size() > 0) {
                    Intent intent = new Intent(ShopCartPayOrder.this, AddressList.class);
                    intent.putExtra("from", 3);
                    intent.putExtra("ifAddress", 0);
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    intent.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
                    startActivityForResult(intent, TO_SELECT_ADDRESS);
                } else {
                    startActivityForResult(
                            new Intent(this, AddressModify.class).putExtra("modify", 0).putExtra("type", 2)
                                    .putExtra("from", 2).putExtra("serstationId", getIntent().getStringExtra("serstationId"))
                                    .putExtra("id", getIntent().getStringExtra("id")), TO_MODIFY_ADDRESS);
                }
                break;
            case R.id.cb_sl:
                clearChecked();
                cb_sl.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void successHandle(Object object, int netNum) {
        switch (netNum) {
            // finish() only schedules the close, so the toast that follows still shows.
            case ADD_NOW_ORDER_EXCHANGE: // 下单成功提示信息
                payButton.setClickable(true);
                payButton.setFocusable(true);
                finish();
                showText("兑换成功");
                break;
            // The screen is finished without re-enabling payButton, which is not needed because
            // the activity is closing.
            case ADD_NOW_ORDER_ZY: // 下单成功
                makeText("购买成功");
                startActivity(new Intent(this, Order.class).putExtra("orderStatus", ""));
                finish();
                break;
            case PAY_TYPE: // 支付接口响应成功
                payMode(object);
                break;
            case PAY_ARRIVE: // 货到付款响应成功
                payMode(object);
                break;
            // Rebuilds the id list from the reply. For example, with ids ["12","15"] and addressId
            // "20", contains() fails and setAddress(null) clears the choice. With an empty reply,
            // setAddress(null) runs twice, which leaves the same state.
            case ADDRESS_LIST: // 获取地址列表
                addressList.clear();
                stringList.clear();
                addressList = (List<AddressListBean>) object;
                if (addressList.size() == 0) {
                    setAddress(null);
                } else {
                    for (int i = 0; i < addressList.size(); i++) {
                        // Index i always equals the current size here, so this appends in order.
                        stringList.add(i, addressList.get(i).getId());
                    }
                }
                if (!stringList.contains(addressId)) {
                    setAddress(null);
                }
                break;
            default:
                break;

        }
    }

    /**
     * A null bean or id "0" means no address: addressId is cleared and the "add address" prompt
     * replaces the address block. Otherwise the block shows name, mobile and address, prefixed by
     * managerAddress unless it is null or the text "null".
     */
    private void setAddress(AddressListBean adrs) {
        if (adrs == null || TextUtils.equals(adrs.getId(), "0")) {
            addressId = "";
            addAddress.setVisibility(View.VISIBLE);
            address.setVisibility(View.GONE);

        } else {
            addAddress.setVisibility(View.GONE);
            address.setVisibility(View.VISIBLE);
            addressId = adrs.getId();
            nameAndMobile.setText(adrs.getName() + "    " + adrs.getMobile());
            if (adrs.getManagerAddress() == null || "null".equals(adrs.getManagerAddress())) {
                addressDetail.setText(adrs.getAddress());
            } else {
                addressDetail.setText(adrs.getManagerAddress() + "  " + adrs.getAddress());
            }
        }
    }

    @Override
    protected void failedHandle(Object object, int netNum) {
        // Order and pay errors show the VolleyError message, address-list errors go to the base
        // handler, and every code re-enables payButton after the switch.
        switch (netNum) {
            case ADD_NOW_ORDER_ZY:
            case PAY_TYPE:
            case PAY_ARRIVE:
                VolleyError error = (VolleyError) object;
                checkError(error);
                showText(error.getMessage());
                break;

            case ADDRESS_LIST:
                super.failedHandle(object, netNum);
                break;

            default:
                break;
        }
        payButton.setClickable(true);
        payButton.setFocusable(true);
    }

    // 选择或修改地址后显示地址
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker reports status > 0 with a chosen address; status 0 or an absent extra resets
        // the address to none.
        if (requestCode == TO_SELECT_ADDRESS && resultCode == RESULT_OK) {// OK
            int status = data.getIntExtra("status", 0);
            if (status > 0) {
                // 返回选中地址
                AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
                // Returning here also skips the super.onActivityResult call at the end.
                if (bean == null) {
                    return;
                }
                initAddress(data);
            } else {
                setAddress(null);
            }
        } else if (requestCode == TO_MODIFY_ADDRESS && resultCode == RESULT_OK) {// OK
            AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
            if (bean == null) {
                return;
            }
            initAddress(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Re-reads the "address" extra that the caller has already checked for null.
     */
    private void initAddress(Intent data) {
        // 返回选中地址
        AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
        setAddress(bean);
    }

    @Override
    protected void onDestroy() {
        // A newer instance may have overwritten the static field already, so it is cleared only
        // when it still refers to this one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void back() {
        // Reports RESULT_OK to the caller before the base class handles the back action.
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
     * pay2Step runs only when this holds a non-empty id.
     */
    private String orderId;

    /**
     * The first checked box in the order WeChat, Alipay, cash on delivery decides payType, and the
     * same code is returned; with none checked, payType becomes "" and no payment starts.
     */
    private String goPay() {
        if (cb_wx_pay.isChecked()) { // 微信
            payType = "2";
            startPay();
            return "2";
        } else if (cb_ali_pay.isChecked()) { // 支付宝支付
            payType = "1";
            startPay();
            return "1";
        } else if (cb_sl.isChecked()) { // 货到付款
            payType = "3";
            startPay();
            return "3";
        } else {
            payType = "";
            return "";
        }
    }

    /***
     * 有订单号时发起支付
     */
    private void startPay() {
        // TextUtils.isEmpty already covers null, so the null test only adds an early exit.
        if (orderId != null && !TextUtils.isEmpty(orderId)) {
            pay2Step(orderId);
        }
    }

    /**
     * 货到付款走 {@link #PAY_ARRIVE}，其他支付方式走 {@link #PAY_TYPE}
     *
     * @param orderId
     */
    private void pay2Step(String orderId) {
        if (orderId == null || orderId.isEmpty()) {
            return;
        }
        // Cash on delivery uses nowPay and replies as PAY_ARRIVE; Alipay and WeChat use pay with
        // payType and reply as PAY_TYPE. Both replies go to payMode.
        if ("3".equals(payType)) {
            HomePageModule.getInstance().nowPay(new ResultHandler(PAY_ARRIVE), orderId);
        } else {
            HomePageModule.getInstance().pay(new ResultHandler(PAY_TYPE), payType, orderId);
        }

    }

    /***
     * 微信支付
     */
    private void wxPay(WXPayInfoBean bean) {
        WXPayUtils pay = new WXPayUtils(bean, this);
        // The button is re-enabled before the WeChat check, so a missing app does not leave it
        // locked.
        payButton.setClickable(true);
        payButton.setFocusable(true);
        // The app must be installed and must support the API; otherwise a toast is shown and no
        // payment starts.
        if (pay.getMsgApi().isWXAppInstalled() && pay.getMsgApi().isWXAppSupportAPI()) {
            pay.wxPay();
        } else {
            makeText("您还没有安装微信");
        }
    }

    /***
     * 微信Json解析
     */
    private WXPayInfoBean wxJsonParse(String str) {
        WXPayInfoBean bean = null;
        // getString throws JSONException for a missing key, so any absent field or malformed text
        // makes this return null instead of a partial bean.
        try {
            JSONObject json = new JSONObject(str);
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
     * Message codes for mHandler only, separate from the network request codes.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    private void alipay(String str) {
        // Strips every backslash from the server's order string, e.g. a\"b becomes a"b, before it
        // is passed to PayTask.
        final String info1 = str.replace("\\", "");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ShopCartPayOrder.this);
                // 调用支付接口，获取支付结果
                try {
                    // PayTask.pay blocks until the Alipay flow ends, which is why it runs on its
                    // own thread; the result string is then handed to the main thread.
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
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created without a Looper during field setup on the main thread, so handleMessage runs there
     * and can update views.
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
                // Navigation after a final Alipay result happens only when payMode set
                // AllOrderStatus to 1, and resetting it to -1 keeps a later result from
                // redirecting again. A pending "8000" result keeps the user on this screen.
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                payButton.setClickable(true);
                payButton.setFocusable(true);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(ShopCartPayOrder.this, "支付成功", Toast.LENGTH_SHORT).show();
                    if (App.getInstance().getAllOrderStatus() == 1) {
                        // 正常订单直接跳到全部订单
                        startActivity(new Intent(ShopCartPayOrder.this, Order.class).putExtra("orderStatus", ""));
                        finish();
                        App.getInstance().setAllOrderStatus(-1);
                    }
                } else {
                    // “8000”代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        makeText("支付结果确认中");
                    } else {
                        // 其他值视为支付失败或取消
                        makeText("支付取消");
                        if (App.getInstance().getAllOrderStatus() == 1) {
                            // 正常订单直接跳到全部订单
                            startActivity(new Intent(ShopCartPayOrder.this, Order.class).putExtra("orderStatus", ""));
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
                // Shows whatever object came with the message, appended to the prefix text.
                makeText("检查结果为：" + msg.obj);
                break;
            }
            default:
                break;
        }
    }

    /**
     * For Alipay and WeChat the reply object is cast to String. AllOrderStatus is set to 1 before
     * either flow starts, so the Alipay result handler knows to open the order list. Cash on
     * delivery finishes at once with the same success path as a placed order.
     */
    private void payMode(Object obj) {
        if (TextUtils.equals(payType, "1")) { // 支付宝
            /***
             * 每次进来都设置订单状态，支付完成后根据状态回到订单所需页面
             * 1表示正常订单，需要路由到全部订单
             */
            App.getInstance().setAllOrderStatus(1);
            alipay((String) obj);
        } else if (TextUtils.equals(payType, "2")) { // 微信支付
            App.getInstance().setAllOrderStatus(1);
            wxPay(wxJsonParse((String) obj));
        } else if (TextUtils.equals(payType, "3")) { // 货到付款支付
            makeText("购买成功");
            startActivity(new Intent(ShopCartPayOrder.this, Order.class).putExtra("orderStatus", ""));
            finish();
        }
    }
}
