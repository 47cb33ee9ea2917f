/*
 * Shows a confirm-order screen for buying one item passed in the Intent as "bean", then submits
 * that order. It fills the item views from the bean and Intent extras and asks for an order
 * confirmation, which supplies the total price and may supply a default address. Each resume it
 * reloads the address list and drops the current address if it is no longer in that list. Every
 * network call carries a ResultHandler tagged with a netNum, and its result comes back through
 * successHandle or failedHandle. The pay button is disabled while a submission is pending and
 * re-enabled on failure, on resume and when a payment flow returns. In the payment chain, payType
 * picks a request tagged 6 or 7, and payMode routes that response to Alipay (run on a worker
 * thread and posted back to mHandler), to WeChat or straight to the order list.
 */
package com.elratro.module.find.activity;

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
import com.elratro.common.data.mode.findModule.FindModule;
import com.elratro.common.data.mode.homePageModule.HomePageModule;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.utils.ImageLoaderUtils;
import com.elratro.common.widgets.view.CircleImageView;
import com.elratro.module.common.address.AddressList;
import com.elratro.module.common.address.AddressModify;
import com.elratro.module.common.address.bean.AddressListBean;
import com.elratro.module.find.bean.FindBean;
import com.elratro.module.homePage.bean.OrderStoreProductBean;
import com.elratro.module.manager.activity.Order;
import com.elratro.wxapi.WXPayInfoBean;
import com.elratro.wxapi.WXPayUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPayOrder extends BaseActivity implements View.OnClickListener {
    /**
     * These are the netNum values that successHandle and failedHandle switch on.
     */
    private static final int ADDRESS_LIST = 8;
    private static final int ADD_NOW_ORDER = 2;
    private static final int ADD_NOW_ORDER_EXCHANGE = 3;
    private static final int ADD_NOW_ORDER_ZY = 4;
    /**
     * Tag for the confirmation request made in initData; its response sets orderStoreProductBean,
     * the price and possibly addressId.
     */
    public static final int ORDER_GOODS_DETAIL = 0;
    /**
     * Handled in successHandle but not sent anywhere in this class.
     */
    private static final int ORDER_GOODS_DETAIL_RESUME = 5;
    /**
     * Tag for nowPay in pay2Step (the "3" pay type); successHandle and failedHandle match it by
     * the literal 7.
     */
    public static final int PAY_ARRIVE = 7;
    /**
     * Tag for pay in pay2Step (pay types "1" and "2"); the handlers match it by the literal 6.
     */
    public static final int PAY_TYPE = 6;
    /**
     * A Message "what" value for mHandler, not a netNum, so sharing the value 2 with ADD_NOW_ORDER
     * causes no clash.
     */
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * The Alipay worker thread posts its result with what = 1, which handleSwitch handles as case
     * 1.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * TO_SELECT_ADDRESS and TO_MODIFY_ADDRESS are request codes for startActivityForResult.
     */
    private static final int TO_MODIFY_ADDRESS = 9;
    private static final int TO_SELECT_ADDRESS = 1;
    /**
     * Set to this activity in onCreate, so it holds the most recently created instance.
     */
    public static FindPayOrder instance = null;
    private TextView addAddress;
    /**
     * An empty string means no address is chosen. It can also become null if the Intent has no
     * "addressId", and the submit check treats null the same as empty.
     */
    private String addressId = "";
    private RelativeLayout address;
    private TextView addressDetail;
    private FindBean bean;
    private CheckBox cb_ali_pay;
    private CheckBox cb_sl;
    private CheckBox cb_wx_pay;
    /**
     * Formats the total price with two decimals; for example 12.5 becomes "12.50" and 3 becomes
     * "3.00".
     */
    private DecimalFormat df;
    private DecimalFormat df1;
    public String note = "";

    private EditText et_text;
    private CircleImageView img_icon;
    /**
     * When true, onResume clears the chosen address and resets this flag to false.
     */
    public boolean ifDelete = false;
    private ImageView iv_shop_img;
    private LinearLayout ll_ali_pay;
    private LinearLayout ll_sl;
    private LinearLayout ll_wx_pay;
    private TextView nameAndMobile;
    /**
     * Set only by the ADD_NOW_ORDER response; startPay does nothing while it is null or empty.
     */
    private String orderId;
    /**
     * Stays null until the ORDER_GOODS_DETAIL or ORDER_GOODS_DETAIL_RESUME response arrives; the
     * pay button ignores taps until then.
     */
    private OrderStoreProductBean orderStoreProductBean;
    private TextView payButton;
    /**
     * Holds "1", "2", "3" or "" as set by goPay; pay2Step and payMode read it to choose the
     * payment route.
     */
    private String payType = "";
    private String provinceId;
    private TextView totalPrice;
    private TextView tv_all_freight;
    private TextView tv_cate;
    private TextView tv_count;
    private TextView tv_goods_title;
    private TextView tv_one_freight;

    private TextView   tv_order_freight;

    private TextView tv_price;
    private TextView tv_shop_num;
    private TextView tv_shop_price;
    private TextView tv_shop_title;

    /**
     * Replaced wholesale by each ADDRESS_LIST response; onClick uses its size to choose between
     * the picker and the new-address form.
     */
    private List<AddressListBean> addressList = new ArrayList();
    /**
     * Holds the ids from addressList so that successHandle can check addressId with contains.
     */
    private List<String> stringList = new ArrayList();

    //提交支付逻辑start
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            handleSwitch(msg);
        }
    };
    //提交支付逻辑end
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.send_flash_pay_order);
        setTitleImg(0, "确认订单", 0);
        //传递订单信息
        bean = (FindBean) getIntent().getSerializableExtra("bean");
        initViews();
        initData();
    }

    private void initData() {
        // A picture path not starting with "http" is treated as relative and prefixed with
        // IMG_SERVE; for example "a/b.jpg" is loaded from IMG_SERVE + "a/b.jpg", while a full URL
        // is used as is.
        if (!bean.getSupplier().getPic().startsWith("http")) {
            ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getSupplier().getPic(), iv_shop_img, ImageLoaderUtils
                    .createOptions(R.drawable.main_icon_transparent));
        } else {
            ImageLoader.getInstance().displayImage(bean.getSupplier().getPic(), iv_shop_img, ImageLoaderUtils
                    .createOptions(R.drawable.main_icon_transparent));

        }
        // Only the first picture is shown, so the picture list must hold at least one entry.
        if (!bean.getPicList().get(0).getPic().startsWith("http")) {
            ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getPicList().get(0).getPic(), img_icon, ImageLoaderUtils
                    .createOptions(R.drawable.main_icon_transparent));

        } else {
            ImageLoader.getInstance().displayImage(bean.getPicList().get(0).getPic(), img_icon, ImageLoaderUtils
                    .createOptions(R.drawable.main_icon_transparent));
        }
        tv_shop_title.setText(bean.getSupplier().getUname());
        tv_goods_title.setText(bean.getContent());
        tv_price.setText("￥"+bean.getPrice());
        // The "num" extra is a string used for this label and passed unchanged to both the
        // confirmation and the submission requests.
        tv_count.setText("x" + getIntent().getStringExtra("num"));
        tv_cate.setText(getIntent().getStringExtra("cate"));
        //订单确认
        FindModule.getInstance().orderConfirmOrder(new ResultHandler(ORDER_GOODS_DETAIL), bean.getId(),getIntent().getStringExtra("num"),"");
        //住宅选定
        addressId = getIntent().getStringExtra("addressId");
        nameAndMobile.setText(getIntent().getStringExtra("addressName") + "    " + getIntent().getStringExtra("addressMobile"));
        addressDetail.setText(getIntent().getStringExtra("addressDetail"));
    }

    protected void onResume() {
        super.onResume();
        //更新地址
        CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST), getIntent().getStringExtra("serstationId"));
        // Re-enables the button that btn_pay disables, for example when the user comes back from
        // another screen.
        payButton.setClickable(true);
        payButton.setFocusable(true);
        if (this.ifDelete) {
            setAddress(null);
            this.ifDelete = false;
        }
    }

    private void initViews() {
        this.df = new DecimalFormat("0.00");
        this.df1 = new DecimalFormat("0");
        this.address = ((RelativeLayout) findViewById(R.id.rl_address));
        this.nameAndMobile = ((TextView) findViewById(R.id.tv_name_mobile));
        this.addressDetail = ((TextView) findViewById(R.id.tv_address));
        this.addAddress = ((TextView) findViewById(R.id.tv_add_address));
        this.iv_shop_img = ((ImageView) findViewById(R.id.iv_shop_img));
        this.img_icon = ((CircleImageView) findViewById(R.id.img_icon));
        this.img_icon.setIsCircle(false);
        this.img_icon.setRoundRect(5.0F);
        this.tv_shop_title = ((TextView) findViewById(R.id.tv_shop_title));
        this.tv_goods_title = ((TextView) findViewById(R.id.tv_goods_title));
        this.tv_cate = ((TextView) findViewById(R.id.tv_cate));
        this.tv_price = ((TextView) findViewById(R.id.tv_price));
        this.tv_count = ((TextView) findViewById(R.id.tv_count));
        //配送费
        this.tv_one_freight = ((TextView) findViewById(R.id.tv_one_freight));
        this.tv_all_freight = ((TextView) findViewById(R.id.tv_all_freight));
        this.tv_shop_num = ((TextView) findViewById(R.id.tv_shop_num));
        this.tv_shop_price = ((TextView) findViewById(R.id.tv_shop_price));
        this.ll_sl = ((LinearLayout) findViewById(R.id.ll_sl));
        this.ll_wx_pay = ((LinearLayout) findViewById(R.id.ll_wx_pay));
        this.ll_ali_pay = ((LinearLayout) findViewById(R.id.ll_ali_pay));
        this.cb_sl = ((CheckBox) findViewById(R.id.cb_sl));
        this.cb_wx_pay = ((CheckBox) findViewById(R.id.cb_wx_pay));
        this.cb_ali_pay = ((CheckBox) findViewById(R.id.cb_ali_pay));
        this.totalPrice = ((TextView) findViewById(R.id.tv_total_price));
        this.payButton = ((TextView) findViewById(R.id.btn_pay));
        this.tv_order_freight = ((TextView) findViewById(R.id.tv_order_freight));
        // The order-level freight row starts hidden, and nothing in this class shows it again.
        this.tv_order_freight.setVisibility(View.GONE);
        this.et_text = ((EditText) findViewById(R.id.et_note));
        this.et_text.setCursorVisible(false);
        this.payButton.setOnClickListener(this);
        this.address.setOnClickListener(this);
        this.addAddress.setOnClickListener(this);
        if("1".equals("2")){
            ll_wx_pay.setVisibility(View.VISIBLE);
            ll_ali_pay.setVisibility(View.VISIBLE);
        }else {
            ll_wx_pay.setVisibility(View.GONE);
            ll_ali_pay.setVisibility(View.GONE);
        }
        // Starts with the third option checked, which goPay maps to pay type "3".
        cb_sl.setChecked(true);
        cb_wx_pay.setChecked(false);
        cb_ali_pay.setChecked(false);
        payButton.setText("提交订单");
    }

    /**
     * Handles the address row, the add-address prompt, the pay-option checkboxes and the pay
     * button. Only the first three and the pay button are registered in initViews.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_address:
                // With saved addresses this opens the picker (TO_SELECT_ADDRESS). With none it goes
                // straight to the address form (TO_MODIFY_ADDRESS) so one can be created.
                if (this.addressList.size() > 0) {
                    Intent select = new Intent(this, AddressList.class);
                    select.putExtra("from", 3);
                    select.putExtra("ifAddress", 0);
                    select.putExtra("id", getIntent().getStringExtra("id"));
                    select.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
                    startActivityForResult(select, TO_SELECT_ADDRESS);
                    return;
                }
                startActivityForResult(new Intent(this, AddressModify.class).putExtra("modify", 0).putExtra("type", 2).putExtra("from", 2)
                                .putExtra("serstationId", getIntent().getStringExtra("serstationId")).putExtra("id", getIntent().getStringExtra
                                        ("id")),
                        TO_MODIFY_ADDRESS);
                return;
            // clearChecked followed by one setChecked keeps exactly one pay option checked, like a
            // radio group.
            case R.id.cb_wx_pay:
                clearChecked();
                this.cb_wx_pay.setChecked(true);
                return;
            case R.id.cb_ali_pay:
                clearChecked();
                this.cb_ali_pay.setChecked(true);
                return;
            // Same routing as the address row: the picker when addresses exist, otherwise the
            // new-address form.
            case R.id.tv_add_address:
                if (this.addressList.size() > 0) {
                    Intent addressSelect = new Intent(this, AddressList.class);
                    addressSelect.putExtra("from", 3);
                    addressSelect.putExtra("ifAddress", 0);
                    addressSelect.putExtra("id", getIntent().getStringExtra("id"));
                    addressSelect.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
                    startActivityForResult(addressSelect, TO_SELECT_ADDRESS);
                    return;
                }
                startActivityForResult(new Intent(this, AddressModify.class).putExtra("modify", 0).putExtra("type", 2).putExtra("from", 2)
                                .putExtra("serstationId", getIntent().getStringExtra("serstationId")).putExtra("id", getIntent().getStringExtra
                                        ("id")),
                        TO_MODIFY_ADDRESS);
                return;
            case R.id.cb_sl:
                clearChecked();
                this.cb_sl.setChecked(true);
                return;
            case R.id.btn_pay:
                if (orderStoreProductBean == null) {
                    return;
                }
                // Disabled to block a second submission; failedHandle, onResume and the no-address
                // branch below re-enable it.
                payButton.setClickable(false);
                payButton.setFocusable(false);
                // "".equals(null) is false, so a null addressId passes the first test and is then
                // rejected by the null check.
                if(!"".equals(addressId)&&addressId!=null){
                    // A non-empty "cate" extra is sent with the order; a missing or empty one is
                    // sent as "".
                    if(getIntent().getStringExtra("cate")!=null&& getIntent().getStringExtra("cate").length()>0) {
                        // The price from the confirmation response is sent as text by Java string
                        // conversion, along with the trimmed note text.
                        FindModule.getInstance().oneAddOrderPQ(new ResultHandler(ADD_NOW_ORDER_ZY), bean.getId(),
                                getIntent().getStringExtra("num"), addressId, orderStoreProductBean.getOrderPrice() + "",
                                et_text.getText().toString().trim(), getIntent().getStringExtra("cate"));
                    }else{
                        FindModule.getInstance().oneAddOrderPQ(new ResultHandler(ADD_NOW_ORDER_ZY), bean.getId(),
                                getIntent().getStringExtra("num"), addressId, orderStoreProductBean.getOrderPrice() + "",
                                et_text.getText().toString().trim(), "");
                    }
                }else{
                    showText("您还没有选择地址");
                    payButton.setClickable(true);
                    payButton.setFocusable(true);
                }
                return;

            default:
                break;
        }
    }

    /**
     * Dispatches each successful response on the netNum that its ResultHandler was created with.
     */
    protected void successHandle(Object obj, int netNum) {
        switch (netNum) {
            case ORDER_GOODS_DETAIL:
                this.orderStoreProductBean = (OrderStoreProductBean) obj;
                Spannable priceSpan = new SpannableString(df.format(orderStoreProductBean.getOrderPrice()));
                // RelativeSizeSpan(1.0f) leaves the first character's size unchanged. The formatted
                // text always has at least one character ("0.00"), so the range 0..1 is valid.
                priceSpan.setSpan(new RelativeSizeSpan(1.0f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.totalPrice.setText(priceSpan);
                // A non-empty id in the confirmation response is taken as the default address; it
                // switches the view from the add prompt to the address box.
                if (orderStoreProductBean.getId().length() > 0) {
                    addressId = orderStoreProductBean.getId();
                    this.addAddress.setVisibility(View.GONE);
                    this.address.setVisibility(View.VISIBLE);
                    this.nameAndMobile.setText(this.orderStoreProductBean.getName() + "    " + this.orderStoreProductBean.getMobile());
                    this.addressDetail.setText(this.orderStoreProductBean.getManageAddress() + this.orderStoreProductBean.getAddress());
                    return;
                }
                return;
            case ADD_NOW_ORDER:
                // The order id is kept in orderId, and then the screen opens the order list and
                // finishes.
                this.orderId = obj.toString();
                this.payButton.setClickable(true);
                this.payButton.setFocusable(true);
                startActivity(new Intent(this, Order.class).putExtra("orderStatus", ""));
                finish();
                return;
            //兑换
            case ADD_NOW_ORDER_EXCHANGE:
                this.payButton.setClickable(true);
                this.payButton.setFocusable(true);
                finish();
                showText("兑换成功");
                return;
            // A successful submission goes straight to the order list; no payment is started from
            // this branch.
            case ADD_NOW_ORDER_ZY:
                makeText("购买成功");
                startActivity(new Intent(this, Order.class).putExtra("orderStatus", ""));
                finish();
                return;
            // This refreshes the price like ORDER_GOODS_DETAIL but leaves the address alone.
            case ORDER_GOODS_DETAIL_RESUME:
                this.orderStoreProductBean = (OrderStoreProductBean) obj;
                Spannable span = new SpannableString(this.df.format(this.orderStoreProductBean.getOrderPrice()));
                span.setSpan(new RelativeSizeSpan(1.0f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.totalPrice.setText(span);
                return;
            // Both payment responses go to payMode, which uses payType rather than netNum to pick
            // the route.
            case 6:
                payMode(obj);
                return;
            case 7:
                payMode(obj);
                return;
            case ADDRESS_LIST:
                // Example: with addressId "12", a list with ids "5" and "12" keeps the address,
                // while a list with only "5" clears it. An empty list clears it through both
                // setAddress calls.
                this.addressList.clear();
                this.stringList.clear();
                this.addressList = (List) obj;
                if (this.addressList.size() == 0) {
                    setAddress(null);
                } else {
                    for (int i = 0; i < this.addressList.size(); i++) {
                        this.stringList.add(this.addressList.get(i).getId());
                    }
                }
                // An empty or null addressId is never in stringList, so this path also resets the
                // view to the add prompt.
                if (!this.stringList.contains(this.addressId)) {
                    setAddress(null);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * A null bean or an id of "0" means no address: addressId becomes "" and the add prompt
     * replaces the address box. Otherwise the box shows name, mobile and address, with the manager
     * address in front unless it is null or the text "null"; for example "Area" and "Road 5" show
     * as "Area  Road 5".
     */
    private void setAddress(AddressListBean adrs) {
        if (adrs == null || TextUtils.equals(adrs.getId(), "0")) {
            this.addressId = "";
            this.addAddress.setVisibility(View.VISIBLE);
            this.address.setVisibility(View.GONE);
            return;
        }
        this.addAddress.setVisibility(View.GONE);
        this.address.setVisibility(View.VISIBLE);
        this.addressId = adrs.getId();
        this.provinceId = adrs.getProvinceId();
        this.nameAndMobile.setText(adrs.getName() + "    " + adrs.getMobile());
        if (adrs.getManagerAddress() == null || "null".equals(adrs.getManagerAddress())) {
            this.addressDetail.setText(adrs.getAddress());
        } else {
            this.addressDetail.setText(adrs.getManagerAddress() + "  " + adrs.getAddress());
        }
    }

    /**
     * Whatever the netNum, the pay button is re-enabled after the switch. Failures not listed
     * here, such as ORDER_GOODS_DETAIL and ADD_NOW_ORDER_ZY, show no message from this method.
     */
    protected void failedHandle(Object obj, int netNum) {
        switch (netNum) {
            case 6:
                // Payment failures are cast to VolleyError, passed to checkError, and then their
                // message is shown.
                VolleyError error = (VolleyError) obj;
                checkError(error);
                showText(error.getMessage());
                break;
            case PAY_ARRIVE /*7*/:
                VolleyError volleyError = (VolleyError) obj;
                checkError(volleyError);
                showText(volleyError.getMessage());
                break;
            case ADDRESS_LIST:
                // Address list failures are left to the base class handling.
                super.failedHandle(obj, netNum);
                break;
        }
        this.payButton.setClickable(true);
        this.payButton.setFocusable(true);
    }

    /**
     * The RESULT_OK branches read extras from data and assume it is not null.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AddressListBean address;
        // From the picker, a status above 0 means an address was chosen; any other status clears
        // the selection.
        if (requestCode == TO_SELECT_ADDRESS && resultCode == RESULT_OK) {
            int status = data.getIntExtra("status", 0);
            if (status > 0) {
                address = (AddressListBean) data.getSerializableExtra("address");
                // A result without an "address" extra leaves the current selection unchanged and
                // also skips the super call at the end.
                if (address == null) {
                    return;
                }
                initAddress(data);
            } else {
                setAddress(null);
            }
        } else if (requestCode == TO_MODIFY_ADDRESS && resultCode == RESULT_OK) {
            address = (AddressListBean) data.getSerializableExtra("address");
            if (address == null) {
                return;
            }
            initAddress(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the "address" extra again and applies it through setAddress, so null and id "0" are
     * treated as no address.
     */
    private void initAddress(Intent data) {

            AddressListBean address = (AddressListBean) data.getSerializableExtra("address");
            setAddress(address);
    }

    protected void back() {
        // Back always reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.back();
    }

    protected void leftClick() {
        super.leftClick();
    }

    /**
     * Called before checking one option so that only one stays checked.
     */
    private void clearChecked() {
        this.cb_sl.setChecked(false);
        this.cb_wx_pay.setChecked(false);
        this.cb_ali_pay.setChecked(false);
    }

    /**
     * Checks the options in a fixed order, WeChat ("2") before Alipay ("1") before the third
     * option ("3"), and stores the first match in payType. With none checked it sets "" and starts
     * no payment.
     */
    private String goPay() {
        if (this.cb_wx_pay.isChecked()) {
            this.payType = "2";
            startPay();
            return "2";
        } else if (this.cb_ali_pay.isChecked()) {
            this.payType = "1";
            startPay();
            return "1";
        } else if (!this.cb_sl.isChecked()) {
            this.payType = "";
            return "";
        } else {
            this.payType = "3";
            startPay();
            return "3";
        }
    }

    private void startPay() {
        // orderId is set only by the ADD_NOW_ORDER response, so payment starts only after that
        // response.
        if (this.orderId != null && !TextUtils.isEmpty(this.orderId)) {
            pay2Step(this.orderId);
        }
    }

    /**
     * Type "3" uses nowPay tagged 7. Any other type stores the order id in App and then calls pay
     * tagged 6 with payType.
     */
    private void pay2Step(String orderId) {
        if (orderId != null && !orderId.isEmpty()) {
            if ("3".equals(this.payType)) {
                HomePageModule.getInstance().nowPay(new ResultHandler(7), orderId);
            } else {
                App.getInstance().setOrderId(orderId);
                HomePageModule.getInstance().pay(new ResultHandler(6), this.payType, orderId);
            }
        }
    }

    /**
     * The button is re-enabled before the launch, so it stays usable even when WeChat is missing
     * or does not support the API and only a message is shown.
     */
    private void wxPay(WXPayInfoBean bean) {
        WXPayUtils pay = new WXPayUtils(bean, this);
        this.payButton.setClickable(true);
        this.payButton.setFocusable(true);
        if (pay.getMsgApi().isWXAppInstalled() && pay.getMsgApi().isWXAppSupportAPI()) {
            pay.wxPay();
        } else {
            makeText("您还没有安装微信");
        }
    }

    /**
     * Reads seven string keys from the response. If the text is not valid JSON it returns null. If
     * a key is missing, the JSONException stops parsing and the bean is returned with only the
     * fields set before that key.
     */
    private WXPayInfoBean wxJsonParse(String jsonStr) {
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
            return bean;
        } catch (JSONException e) {
            e.printStackTrace();
            return bean;
        }
    }

    private void alipay(final String infoStr) {
        // Removes every backslash from the order string; for example a\"b becomes a"b.
        final String payInfo = infoStr.replace("\\", "");
        // PayTask.pay blocks until the payment ends, so it runs on a new thread and posts its
        // result string to mHandler.
        new Thread(new Runnable() {
            public void run() {
                PayTask alipay = new PayTask(FindPayOrder.this);

                try {
                    String result = alipay.pay(payInfo, true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    FindPayOrder.this.mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Runs on the main thread through mHandler, so it can update views and start activities.
     */
    private void handleSwitch(Message msg) {
        switch (msg.what) {
            case 1:
                // PayResult is built from the raw string that the worker thread put in msg.obj.
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                this.payButton.setClickable(true);
                this.payButton.setFocusable(true);
                // "9000" shows a success toast. When payMode set allOrderStatus to 2, it then
                // opens the order list, finishes and resets the flag to -1.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                    if (App.getInstance().getAllOrderStatus() == 2) {
                        startActivity(new Intent(this, Order.class).putExtra("orderStatus", ""));
                        finish();
                        App.getInstance().setAllOrderStatus(-1);
                        return;
                    }
                    return;
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    makeText("支付结果确认中");
                    return;
                } else {
                    // Any other status is handled as a cancellation and follows the same
                    // navigation and flag reset as success.
                    makeText("支付取消");
                    if (App.getInstance().getAllOrderStatus() == 2) {
                        startActivity(new Intent(this, Order.class).putExtra("orderStatus", ""));
                        finish();
                        App.getInstance().setAllOrderStatus(-1);
                        return;
                    }
                    return;
                }
            // This case falls through into the empty default, so nothing follows the message.
            case 2:
                this.payButton.setClickable(true);
                this.payButton.setFocusable(true);
                makeText("检查结果为：" + msg.obj);
            default:
        }
    }

    /**
     * For "1" and "2" it sets App's allOrderStatus to 2 before starting the external payment, and
     * handleSwitch checks that value later. "3" goes straight to the order list, and any other
     * payType does nothing.
     */
    private void payMode(Object obj) {
        if (TextUtils.equals(this.payType, "1")) {
            App.getInstance().setAllOrderStatus(2);
            alipay((String) obj);
        } else if (TextUtils.equals(this.payType, "2")) {
            App.getInstance().setAllOrderStatus(2);
            wxPay(wxJsonParse((String) obj));
        } else if (TextUtils.equals(this.payType, "3")) {
            makeText("购买成功");
            startActivity(new Intent(this, Order.class).putExtra("orderStatus", ""));
            finish();
        }
    }
}
