/*
 * Confirms and submits a single-item purchase: the product bean and a preselected address arrive
 * as intent extras, and the screen shows price × quantity and the current delivery address. Each
 * onResume fetches the address list for the service station and clears the shown address if its id
 * is no longer listed; address taps open a picker or editor, whose results come back through
 * onActivityResult. The pay button submits the order through HomePageModule, and the outcome
 * returns by request code to successHandle or failedHandle. The payment chain runs pay2Step, then
 * payMode, then the Alipay thread or WeChat; Alipay's result reaches handleSwitch through mHandler
 * on the main thread.
 */
package hongbao.app.module.homePage.activity;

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

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrder extends BaseActivity implements View.OnClickListener {
    /**
     * Handler message code for the Alipay result; it shares the value 1 with TO_SELECT_ADDRESS
     * without clashing, because one is a Handler what and the other an activity request code.
     */
    private final static int SDK_PAY_FLAG = 1;//支付宝支付标识
    /**拉去地址*/
    private final static int ADDRESS_LIST = 8;
    private final static int TO_SELECT_ADDRESS = 1;//跳转选择地址

    private final static int TO_MODIFY_ADDRESS = 9;//跳转修改地址
    private final static int ADD_NOW_ORDER_EXCHANGE = 3;//立即下单兑换
    private final static int ADD_NOW_ORDER_ZY = 4;//立即下单自营
    /**
     * This class assigns this field in onCreate and clears it in onDestroy.
     */
    public static PayOrder instance;
    private TextView tv_goods_title,tv_price,tv_count, tv_order_freight, tv_one_freight, tv_all_freight, tv_shop_num, tv_shop_price, tv_cate;
    /**总价*/
    private TextView totalPrice;
    private LinearLayout ll_wx_pay, ll_ali_pay, ll_sl;
    private TextView payButton;
    private TextView tv_shop_title,addAddress;
    private CheckBox cb_wx_pay, cb_ali_pay, cb_sl;
    /**地址信息*/
    private RelativeLayout address;
    private TextView nameAndMobile,addressDetail;
    /**
     * Id of the address the order will ship to; an empty string or null means none, and submitting
     * is then refused.
     */
    private String addressId = "";
    /**
     * Public so other code can set it; when true, the next onResume clears the shown address and
     * resets the flag.
     */
    public boolean ifDelete = false;
    /**
     * Payment code chosen by goPay: "1" Alipay, "2" WeChat, "3" in-store; payMode and pay2Step
     * branch on it.
     */
    private String payType = "";
    private List<AddressListBean> addressList = new ArrayList<>();
    /**地址ID列表*/
    private List<String> stringList = new ArrayList<>();
    private DecimalFormat df, df1;
    /**
     * Order total rounded to two decimals; its text form is what gets sent as the order amount.
     */
    private BigDecimal bd;
    private ImageView iv_shop_img;
    private CircleImageView img_icon; //商品图标
    private SendFlashDetailBean bean;
    private EditText et_text;
    /**
     * pay2Step and startPay go ahead only when this holds text.
     */
    private String orderId;
    public static final int PAY_TYPE = 6;
    public static final int PAY_ARRIVE = 7;
    /**
     * Created with the activity, so handleSwitch runs on the UI thread even when the Alipay worker
     * thread posts to it.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            handleSwitch(msg);
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static reference exposed for other screens; onDestroy clears it.
        instance=this;
        setContentView(R.layout.send_flash_pay_order);
        setTitleImg(0, "确认订单", 0);
        bean = (SendFlashDetailBean) getIntent().getSerializableExtra("bean");
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only if no newer PayOrder has replaced it, so destroying an old
        // screen cannot wipe a live one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**初始数据**/
    private void initData() {
        // Picture paths that do not start with "http" are treated as relative and prefixed with
        // the image server base; full URLs are used as given.
        if (!bean.getStorePic().startsWith("http")) {
            ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getStorePic(), iv_shop_img, ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
        } else {
            ImageLoader.getInstance().displayImage(bean.getStorePic(), iv_shop_img, ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
        }
        if (!bean.getPic().startsWith("http")) {
            ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getPic(), img_icon, ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
        } else {
            ImageLoader.getInstance().displayImage(bean.getPic(), img_icon, ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
        }
        tv_shop_title.setText(bean.getStoreName());
        tv_goods_title.setText(bean.getTitle());
        tv_price.setText("¥"+new DecimalFormat("0.00").format(bean.getPrice()));
        tv_count.setText("x" + getIntent().getStringExtra("num"));
        tv_cate.setText(getIntent().getStringExtra("cate"));
        // The preselected address from the launching screen; onResume later checks that it still
        // exists on the server.
        addressId=getIntent().getStringExtra("addressId");
        nameAndMobile.setText(getIntent().getStringExtra("addressName")+"    "+getIntent().getStringExtra("addressMobile"));
        addressDetail.setText(getIntent().getStringExtra("addressDetail"));
        // Total is unit price times the "num" extra, which must parse as an integer or parseInt
        // throws; e.g. price 2.5 and num "3" give 7.5, shown as 7.50 after scaling.
        bd = new BigDecimal(bean.getPrice() * Integer.parseInt(getIntent().getStringExtra("num")));
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        totalPrice.setText("" + bd);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, so an address deleted or edited in another screen is detected
        // when the user comes back.
        CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST), getIntent().getStringExtra("serstationId"));
        // Re-enables the pay button, which a submit disables, so returning to this screen always
        // allows another attempt.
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
        et_text=(EditText)findViewById(R.id.et_note);
        et_text.setCursorVisible(false);
        payButton.setOnClickListener(this);
        address.setOnClickListener(this);
        addAddress.setOnClickListener(this);
        /*===========设置支付方式===============*/
        if ("1".equals("2")) {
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
            case R.id.rl_address://地址选择
                // With saved addresses the user picks from the list; with none, the editor opens
                // directly to create one, under a different request code.
                if (addressList.size() > 0) {
                    Intent select = new Intent(this, AddressList.class);
                    select.putExtra("from", ADD_NOW_ORDER_EXCHANGE);
                    select.putExtra("ifAddress", 0);
                    select.putExtra("id", getIntent().getStringExtra("id"));
                    select.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
                    startActivityForResult(select, TO_SELECT_ADDRESS);
                } else {
                    startActivityForResult(new Intent(this, AddressModify.class).putExtra("modify", 0).putExtra("type", 2).putExtra("from", 2).putExtra("serstationId", getIntent().getStringExtra("serstationId")).putExtra("id", getIntent().getStringExtra("id")), TO_MODIFY_ADDRESS);
                }
                break;
            // clearChecked followed by one setChecked makes the three checkboxes behave as a
            // single choice.
            case R.id.cb_wx_pay:
                clearChecked();
                cb_wx_pay.setChecked(true);
                break;
            case R.id.cb_ali_pay:
                clearChecked();
                cb_ali_pay.setChecked(true);
                break;
            case R.id.tv_add_address://选择收货
                if (addressList.size() > 0) {
                    Intent select1 = new Intent(this, AddressList.class);
                    select1.putExtra("from", ADD_NOW_ORDER_EXCHANGE);
                    select1.putExtra("ifAddress", 0);
                    select1.putExtra("id", getIntent().getStringExtra("id"));
                    select1.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
                    startActivityForResult(select1, TO_SELECT_ADDRESS);
                } else {
                    startActivityForResult(new Intent(this, AddressModify.class).putExtra("modify", 0).putExtra("type", 2).putExtra("from", 2).putExtra("serstationId", getIntent().getStringExtra("serstationId")).putExtra("id", getIntent().getStringExtra("id")), TO_MODIFY_ADDRESS);
                }
                break;
            case R.id.cb_sl:
                clearChecked();
                cb_sl.setChecked(true);
                break;
            case R.id.btn_pay:
                // Disabled to block a double submit; it is re-enabled when no address is set, in
                // failedHandle, and in onResume.
                payButton.setClickable(false);
                payButton.setFocusable(false);
                // "".equals(null) is false, so a null id gets past the first test and is stopped
                // by the null check.
                if (!"".equals(addressId) && addressId != null) {
                    // The "cate" extra is forwarded only when non-empty; otherwise an empty string
                    // is sent, and both calls otherwise pass the same arguments.
                    if (getIntent().getStringExtra("cate") != null && getIntent().getStringExtra("cate").length() > 0) {
                        HomePageModule.getInstance().oneAddOrderPQ(new ResultHandler(ADD_NOW_ORDER_ZY), bean.getId(), getIntent().getStringExtra("num"), addressId,
                                totalPrice.getText().toString().trim(), et_text.getText().toString().trim(), getIntent().getStringExtra("cate"), bean.getSermanagerId(), "0");
                    } else {
                        HomePageModule.getInstance().oneAddOrderPQ(new ResultHandler(ADD_NOW_ORDER_ZY), bean.getId(), getIntent().getStringExtra("num"), addressId,
                                totalPrice.getText().toString().trim(), et_text.getText().toString().trim(), "", bean.getSermanagerId(), "0");
                    }
                } else {
                    showText("您还没有选择地址");
                    payButton.setClickable(true);
                    payButton.setFocusable(true);
                }

                break;
        }
    }

    /**成功回调***/
    @Override
    protected void successHandle(Object obj, int netNum) {
        switch (netNum) {
            case ADD_NOW_ORDER_EXCHANGE:
                payButton.setClickable(true);
                payButton.setFocusable(true);
                finish();
                showText("兑换成功");
                break;
            case ADD_NOW_ORDER_ZY:
                // A successful submit goes straight to the order list with an empty status filter
                // and closes this screen.
                makeText("购买成功");
                startActivity(new Intent(this, Order.class).putExtra("orderStatus", ""));
                finish();
                break;
            case PAY_TYPE://支付 --> 采购下单支付
                payMode(obj);
                break;
            case PAY_ARRIVE://到店支付
                payMode(obj);
                break;
            case ADDRESS_LIST://地址列表
                // Both lists are rebuilt from the server reply; the reply list then replaces
                // addressList itself.
                addressList.clear();
                stringList.clear();
                addressList = (List<AddressListBean>) obj;
                if (addressList.size() == 0) {
                    setAddress(null);
                } else {
                    for (int i = 0; i < addressList.size(); i++) {
                        stringList.add(i, addressList.get(i).getId());
                    }
                }
                // E.g. addressId "12" with returned ids "5" and "7": the address is gone, so it is
                // cleared and "add address" shows. An empty reply also ends here.
                if (!stringList.contains(addressId)) {
                    //地址不存在
                    setAddress(null);
                }
                break;
        }
    }

    /**设置地址**/
    private void setAddress(AddressListBean adrs) {
        // An id of "0" counts as no address, the same as null.
        if (adrs != null && !TextUtils.equals(adrs.getId(), "0")) {
            //地址不为空
            addAddress.setVisibility(View.GONE);
            address.setVisibility(View.VISIBLE);
            addressId = adrs.getId();
            nameAndMobile.setText(adrs.getName() + "    " + adrs.getMobile());
            System.out.println("0321------->>>>>>"+adrs.getManagerAddress());
            System.out.println("0321------->>>>getAddress>>"+adrs.getAddress());
            // The manager address is prefixed only when it is neither null nor the literal text
            // "null".
            if(adrs.getManagerAddress()!=null && !"null".equals(adrs.getManagerAddress())){
                addressDetail.setText(adrs.getManagerAddress() + "  " + adrs.getAddress());
            }else{
                addressDetail.setText(adrs.getAddress());
            }

        } else {
            //地址为空
            addressId = "";
            addAddress.setVisibility(View.VISIBLE);
            address.setVisibility(View.GONE);

        }
    }

    /**失败回调**/
    @Override
    protected void failedHandle(Object obj, int netNum) {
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
        // Runs after every failure, whichever request failed, so the user can retry.
        payButton.setClickable(true);
        payButton.setFocusable(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TO_SELECT_ADDRESS && resultCode == RESULT_OK) {
            // A positive status with an address bean applies the choice; a status of zero or less
            // clears the current address.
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
        // The parent receives every result, including ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initAddress(Intent data) {
        AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
        setAddress(bean);
    }

    @Override
    protected void back() {
        // Reports RESULT_OK to the caller whenever the user leaves with back.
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
     * Maps the checked box to a payment code, stores it in payType and starts payment; with no box
     * checked it returns "" and starts nothing.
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
        }
        payType = "";
        return "";

    }

    private void startPay() {

        if (orderId != null && !TextUtils.isEmpty(orderId)) {

            pay2Step(orderId);
        }
    }

    /**
     * In-store payment ("3") calls nowPay; the other codes call pay with the code. Both replies
     * reach payMode through successHandle.
     */
    private void pay2Step(String orderId) {
        if (orderId == null || orderId.isEmpty()) {
            return;
        }
        if ("3".equals(payType)) {
            HomePageModule.getInstance().nowPay(new ResultHandler(PAY_ARRIVE), orderId);//到店支付
        } else {
            HomePageModule.getInstance().pay(new ResultHandler(PAY_TYPE), payType, orderId);
        }
    }

    /**
     * 调起微信支付
     */
    private void wxPay(WXPayInfoBean bean) {

        WXPayUtils pay = new WXPayUtils(bean, this);

        // The button is re-enabled before WeChat is launched, so it stays usable whether or not
        // WeChat opens.
        payButton.setClickable(true);
        payButton.setFocusable(true);
        if (pay.getMsgApi().isWXAppInstalled() && pay.getMsgApi().isWXAppSupportAPI()) {
            pay.wxPay();
        } else {
            makeText("您还没有安装微信");
        }
    }

    /**
     * 解析微信支付字符串
     */
    private WXPayInfoBean wxJsonParse(String jsonStr) {
        // If the JSON cannot be parsed the result is null; if a key is missing, getString throws
        // after the bean is created, so a partly filled bean is returned.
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
     * 支付宝支付
     */
    private void alipay(final String infoStr) {
        // Every backslash is stripped from the server string before it is handed to the SDK.
        final String info1 = infoStr.replace("\\", "");
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.pay blocks until the user finishes, so it runs on a new thread and hands
                // its result string to mHandler.
                PayTask aliPay = new PayTask(PayOrder.this);
                try {
                    String result = aliPay.pay(info1, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void handleSwitch(Message msg) {
        switch (msg.what) {
            case SDK_PAY_FLAG:
                // Any status other than "9000" (success) or "8000" (pending) is treated as
                // cancelled.
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                payButton.setClickable(true);
                payButton.setFocusable(true);
                // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                    // The value 1 is set by payMode before Alipay or WeChat is launched; only then
                    // does the result move to the order list, and it resets the flag to -1 so the
                    // move happens once.
                    if (App.getInstance().getAllOrderStatus() == 1) {
                        startActivity(new Intent(this, Order.class).putExtra("orderStatus", ""));
                        finish();
                        App.getInstance().setAllOrderStatus(-1);
                    }
                } else if (TextUtils.equals(resultStatus, "8000")) {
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

                break;
            // Shows the check result text and re-enables the button.
            case SDK_CHECK_FLAG:
                payButton.setClickable(true);
                payButton.setFocusable(true);
                makeText("检查结果为：" + msg.obj);
                break;
            default:
                break;
        }
    }

    private static final int SDK_CHECK_FLAG = 2;

    /**
     * 支付方式
     */
    private void payMode(Object obj) {
        // Alipay and WeChat set the shared order-status flag to 1 before launching, which
        // handleSwitch reads later; in-store payment needs no SDK and goes straight to the order
        // list.
        if (TextUtils.equals(payType, "1")) {//支付宝
            App.getInstance().setAllOrderStatus(1);
            alipay((String) obj);
        } else if (TextUtils.equals(payType, "2")) {//微信
            App.getInstance().setAllOrderStatus(1);
            wxPay(wxJsonParse((String) obj));
        } else if (TextUtils.equals(payType, "3")) {//到店支付
            makeText("购买成功");
            startActivity(new Intent(this, Order.class).putExtra("orderStatus", ""));

            finish();
        }
    }

}
