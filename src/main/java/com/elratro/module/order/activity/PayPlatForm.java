/*
 * Lets the user pick a payment method for an order, starts the payment, and may close this screen
 * and an earlier order screen when it ends. onCreate reads the order id and total from the
 * launching Intent, shows the total on the confirm button and pre-checks the third option. Confirm
 * disables the button, goPay maps the checked box to a payType code and pay2Step sends the request
 * through HomePageModule. The response comes back through successHandle to payMode, which runs the
 * Alipay SDK on a worker thread, parses WeChat parameters for WXPayUtils, or treats code "3" as
 * paid; allOrderStatus in App decides which screens to finish.
 */
package com.elratro.module.order.activity;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.alipay.PayResult;
import com.elratro.common.data.mode.homePageModule.HomePageModule;
import com.elratro.wxapi.WXPayInfoBean;
import com.elratro.wxapi.WXPayUtils;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPlatForm extends BaseActivity implements View.OnClickListener {

    /**
     * Request tags passed to ResultHandler and matched in successHandle: PAY_TYPE tags the pay
     * request for Alipay or WeChat, PAY_ARRIVE the nowPay request used for code "3".
     */
    public static final int PAY_TYPE = 0;
    public static final int IF_LOGIN = 2;
    public static final int PAY_ARRIVE = 1;

    private LinearLayout aliPay;
    // 判断是否微信支付
    private LinearLayout wxPay;
    private LinearLayout ssPay;
    private String orderId;

    //判断微信支付
    private CheckBox wxCheck;
    //判断支付宝支付
    private CheckBox aliCheck;
    private CheckBox ssCheck;

    //确认支付
    private TextView confirmPay;
    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static PayPlatForm instance;

    /**
     * Holds "1" for Alipay, "2" for WeChat or "3" for the default option. goPay sets it and
     * pay2Step and payMode read it; it is empty when no box is checked.
     */
    private String payType = "";

    private double totalPriceOrder;
    /**
     * Pattern "0.00" always prints two decimals, e.g. 12.5 becomes "12.50".
     */
    private DecimalFormat df;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = PayPlatForm.this;
        df = new DecimalFormat("0.00");
        setContentView(R.layout.pay_plat_form);
        setTitleImg(0, "支付", 0);
        // initView must run before initData, because initData writes to confirmPay and the check
        // boxes that initView looks up.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity returns to the foreground, for example after the WeChat or
        // Alipay app, so the confirm button ends up usable even when no result came back.
        confirmPay.setClickable(true);
        confirmPay.setFocusable(true);
    }

    private void initData() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        // The order id is also stored in the App singleton as shared state.
        App.getInstance().setOrderId(orderId);
        // A missing extra gives 0, so the button shows "确认支付¥0.00"; 99.9 would show "确认支付¥99.90".
        totalPriceOrder = intent.getDoubleExtra("total_price", 0);
        SpannableString spannableString = new SpannableString("确认支付" + "¥" + df.format(totalPriceOrder));//先创建一个可变字符串
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.0F);
        // The span covers only the first character and has relative size 1.0, so the text keeps
        // its normal size.
        spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        confirmPay.setText(spannableString);

        //默认选择的是支持的支付
        ssCheck.setChecked(true);
        wxCheck.setChecked(false);
        aliCheck.setChecked(false);
    }

    private void initView() {

        aliPay = (LinearLayout) findViewById(R.id.ll_ali_pay);
        wxPay = (LinearLayout) findViewById(R.id.ll_wx_pay);
        ssPay = (LinearLayout) findViewById(R.id.ll_pay);
        aliCheck = (CheckBox) findViewById(R.id.cb_ali_pay);
        wxCheck = (CheckBox) findViewById(R.id.cb_wx_pay);
        ssCheck = (CheckBox) findViewById(R.id.cb_pay);

        confirmPay = (TextView) findViewById(R.id.tv_confirm_pay);

        // Listeners go on the check boxes, not on the row layouts, so a tap elsewhere in a row
        // does nothing.
        aliCheck.setOnClickListener(this);
        wxCheck.setOnClickListener(this);
        ssCheck.setOnClickListener(this);
        confirmPay.setOnClickListener(this);

        if ("1".equals("2")) {
            aliPay.setVisibility(View.VISIBLE);
            wxPay.setVisibility(View.VISIBLE);
        } else {
            aliPay.setVisibility(View.GONE);
            wxPay.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_pay:
                // A click has already toggled the box, so clearing all three and re-checking the
                // tapped one makes them act as a radio group; tapping the checked box leaves it
                // checked.
                clearChecked();
                ssCheck.setChecked(true);
                break;
            case R.id.cb_wx_pay:
                clearChecked();
                wxCheck.setChecked(true);
                break;
            case R.id.cb_ali_pay:
                clearChecked();
                aliCheck.setChecked(true);
                break;
            case R.id.tv_confirm_pay:
                // Disabling first blocks double taps that would send duplicate requests. The
                // button is re-enabled here only when nothing is checked; otherwise it waits for a
                // response, a failure or onResume. startPay sends nothing when orderId is null or
                // empty, yet goPay still returns the code.
                confirmPay.setClickable(false);
                confirmPay.setFocusable(false);
                if (TextUtils.isEmpty(goPay())) {
                    makeText("请您选择支付方式");
                    confirmPay.setClickable(true);
                    confirmPay.setFocusable(true);
                }
                break;
            default:
                break;
        }
    }

    private void clearChecked() {
        wxCheck.setChecked(false);
        aliCheck.setChecked(false);
        ssCheck.setChecked(false);
    }

    /**
     * Checks WeChat, then Alipay, then the third option, and the first checked one wins; each
     * non-empty result also starts the request.
     */
    private String goPay() {
        if (wxCheck.isChecked()) {
            payType = "2";
            startPay();
            return "2";
        } else if (aliCheck.isChecked()) {
            payType = "1";
            startPay();
            return "1";
        } else if (ssCheck.isChecked()) {
            //与服务器端进行交互
            payType="3";
            startPay();
            return "3";
        } else {
            payType = "";
            return "";
        }
    }


    //启动支付
    private void startPay() {
        if (orderId != null && !TextUtils.isEmpty(orderId)) {
            //可以向服务器请求支付
            pay2Step(orderId);
        }
    }

    @Override
    protected void successHandle(Object obj, int netNum) {
        // Both payment tags go to payMode, which branches on payType rather than on the tag.
        switch (netNum) {
            case PAY_TYPE:
                payMode(obj);
                break;
            case PAY_ARRIVE:
                payMode(obj);
                break;
            // Re-enables the button and calls goPay again, which resends the payment request for
            // whichever box is checked now.
            case IF_LOGIN:
                confirmPay.setClickable(true);
                confirmPay.setFocusable(true);
                if (TextUtils.isEmpty(goPay())) {
                    makeText("请您选择支付方式");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        // Any failed request re-enables confirm so the user can try again.
        super.failedHandle(obj, netNum);
        confirmPay.setClickable(true);
        confirmPay.setFocusable(true);

    }

    /**
     * For codes "1" and "2" obj is read as a String; for "3" obj is not used.
     */
    private void payMode(Object obj) {
        if (TextUtils.equals(payType, "1")) {
            // Copies allOrderStatus from the launching Intent, or -1 when absent; the Alipay
            // result handling reads it later.
            App.getInstance().setAllOrderStatus(PayPlatForm.this.getIntent().getIntExtra("allOrderStatus",-1));
            alipay((String) obj);
        } else if (TextUtils.equals(payType, "2")) {

            App.getInstance().setAllOrderStatus(PayPlatForm.this.getIntent().getIntExtra("allOrderStatus",-1));
            wxPay(wxJsonParse((String) obj));
        }else if(TextUtils.equals(payType,"3")){

            App.getInstance().setAllOrderStatus(PayPlatForm.this.getIntent().getIntExtra("allOrderStatus",-1));
            //根据进入的来源结束相应页面
            makeText("购买成功");
            // Status 3, 4 or 7 finishes only this screen, 5 also finishes MyOrderDetail, 6 also
            // finishes ShopToOrderDetail; any other value leaves the screen open. Resetting to -1
            // keeps the value from carrying over to the next payment.
            if (App.getInstance().getAllOrderStatus() == 3 || App.getInstance().getAllOrderStatus() == 4|| App.getInstance().getAllOrderStatus()==7) {
                PayPlatForm.this.finish();
                App.getInstance().setAllOrderStatus(-1);
            } else if (App.getInstance().getAllOrderStatus() == 5) {
                PayPlatForm.this.finish();
                MyOrderDetail.instance.finish();
                App.getInstance().setAllOrderStatus(-1);
            } else if (App.getInstance().getAllOrderStatus() == 6) {
                PayPlatForm.this.finish();
                ShopToOrderDetail.instance.finish();
                App.getInstance().setAllOrderStatus(-1);
            }
        }
    }

    private void pay2Step(String orderId) {
        if (orderId != null && !orderId.isEmpty()) {
            // Code "3" uses nowPay without payType; the other codes pass payType to pay, and
            // either response reaches payMode.
            if("3".equals(payType)){
                HomePageModule.getInstance().nowPay(new ResultHandler(PAY_ARRIVE), orderId);
            }
            else {
                HomePageModule.getInstance().pay(new ResultHandler(PAY_TYPE), payType, orderId);
            }
        }
    }

    private void wxPay(WXPayInfoBean bean) {
        // A null bean means the response was not valid JSON.
        if (bean == null) {
            confirmPay.setClickable(true);
            confirmPay.setFocusable(true);
            makeText("支付失败");
            return;
        }
        WXPayUtils pay = new WXPayUtils(bean, this);
        // Re-enabled before hand-off, since no WeChat result is handled in this class.
        confirmPay.setClickable(true);
        confirmPay.setFocusable(true);
        // Both checks must pass, an installed WeChat app that supports the API; otherwise only a
        // toast is shown.
        if (pay.getMsgApi().isWXAppInstalled()
                && pay.getMsgApi().isWXAppSupportAPI()) {
            pay.wxPay();
        } else {
            makeText("您还没有安装微信");
        }
    }

    private WXPayInfoBean wxJsonParse(String jsonStr) {
        // If the string is not valid JSON the exception leaves bean null; if a key is missing the
        // bean is already created, so it is returned partly filled.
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

    private void alipay(String infoStr) {
        //先把反斜杠去掉
        final String info1 = infoStr.replace("\\", "");
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PayPlatForm.this);
                // 调用支付接口，获取支付结果
                try {
                    // PayTask.pay blocks until payment ends, which is why this runs on a separate
                    // thread.
                    String result = alipay.pay(info1, true);

                    // The result is posted to mHandler so handleSwitch runs on the UI thread and
                    // can touch views.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    // An exception is only printed and no message is sent, so the button stays
                    // disabled until onResume.
                    e.printStackTrace();
                }
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries the Alipay result string, SDK_CHECK_FLAG a
     * value shown in a toast.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the UI
     * thread.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            handleSwitch(msg);
        }

        ;
    };

    private void handleSwitch(Message msg) {
        switch (msg.what) {
            case SDK_PAY_FLAG: {
                // PayResult parses the raw result string from PayTask.pay into its status.
                PayResult payResult = new PayResult((String) msg.obj);

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                confirmPay.setClickable(true);
                confirmPay.setFocusable(true);
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 判断从何处进入
                    Toast.makeText(PayPlatForm.this, "支付成功",
                            Toast.LENGTH_SHORT).show();
                    // Same routing by allOrderStatus as payMode: which screens close depends on
                    // the stored status, and it is reset to -1 afterwards.
                    if (App.getInstance().getAllOrderStatus() == 3 || App.getInstance().getAllOrderStatus() == 4|| App.getInstance().getAllOrderStatus()==7) {
                        PayPlatForm.this.finish();
                        App.getInstance().setAllOrderStatus(-1);
                    } else if (App.getInstance().getAllOrderStatus() == 5) {
                        PayPlatForm.this.finish();
                        MyOrderDetail.instance.finish();
                        App.getInstance().setAllOrderStatus(-1);
                    } else if (App.getInstance().getAllOrderStatus() == 6) {
                        PayPlatForm.this.finish();
                        ShopToOrderDetail.instance.finish();
                        App.getInstance().setAllOrderStatus(-1);
                    }
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        // For "8000" the screen stays open and allOrderStatus is not reset.
                        makeText("支付结果确认中");
                    } else {
                        // 其他值就可以判断为支付失败
                        // 包括用户主动取消支付,或者系统返回的错误
                        makeText("支付取消");
                        // A cancelled or failed payment closes the same screens as a successful
                        // one.
                        if (App.getInstance().getAllOrderStatus() == 3 || App.getInstance().getAllOrderStatus() == 4|| App.getInstance().getAllOrderStatus()==7) {
                            PayPlatForm.this.finish();
                            App.getInstance().setAllOrderStatus(-1);
                        } else if (App.getInstance().getAllOrderStatus() == 5) {
                            PayPlatForm.this.finish();
                            MyOrderDetail.instance.finish();
                            App.getInstance().setAllOrderStatus(-1);
                        } else if (App.getInstance().getAllOrderStatus() == 6) {
                            PayPlatForm.this.finish();
                            ShopToOrderDetail.instance.finish();
                            App.getInstance().setAllOrderStatus(-1);
                        }
                    }
                }
                break;
            }
            // Re-enables confirm and shows msg.obj as text.
            case SDK_CHECK_FLAG: {
                confirmPay.setClickable(true);
                confirmPay.setFocusable(true);
                makeText("检查结果为：" + msg.obj);
                break;
            }
            default:
                break;
        }

    }
}
