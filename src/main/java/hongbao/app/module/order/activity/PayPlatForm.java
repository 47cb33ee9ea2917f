/*
 * Lets the user pick a payment method for one order and then carries out the payment. onCreate
 * reads the order id and total from the launching Intent and preselects the third method. Tapping
 * the confirm button disables it, and goPay records the chosen code in payType and sends either a
 * nowPay or a pay request through HomePageModule. The response reaches successHandle, where
 * payMode reads payType again to run the Alipay SDK on a worker thread, launch WeChat Pay, or
 * report success at once. Alipay results return through mHandler to handleSwitch. A type-3 success
 * and a finished Alipay payment close this screen and, depending on the allOrderStatus stored in
 * App, another order screen.
 */
package hongbao.app.module.order.activity;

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

import hongbao.app.R;
import hongbao.app.common.base.App;
import hongbao.app.common.base.BaseActivity;
import hongbao.app.common.data.alipay.PayResult;
import hongbao.app.common.data.mode.homePageModule.HomePageModule;
import hongbao.app.wxapi.WXPayInfoBean;
import hongbao.app.wxapi.WXPayUtils;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPlatForm extends BaseActivity implements View.OnClickListener {
    private LinearLayout aliPay;
    private LinearLayout wxPay;
    private LinearLayout ssPay;
    private CheckBox aliCheck;
    private CheckBox wxCheck;
    private CheckBox ssCheck;
    private TextView confirmPay;
    /**
     * Chosen method code: "1" Alipay, "2" WeChat, "3" the nowPay path, or "" for none. goPay sets
     * it before the request and payMode reads it when the response arrives, so it must not change
     * in between.
     */
    private String payType="";
    private String orderId;
    private DecimalFormat df;
    private double totalPriceOrder;
    /**
     * Request codes that successHandle matches against netNum. PAY_TYPE and PAY_ARRIVE both lead
     * to payMode, which branches on payType rather than on the code.
     */
    public static final int PAY_TYPE=0;
    public static final int PAY_ARRIVE=1;
    /**
     * On this code the confirm button is re-enabled and the current selection is submitted again
     * through goPay.
     */
    public static final int IF_LOGIN=2;
    public static PayPlatForm instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static handle to the current instance of this screen, cleared when it is destroyed.
        instance=this;
        // Always two decimals, so a total of 12.5 shows as ¥12.50 and a missing extra (0.0) as
        // ¥0.00.
        df=new DecimalFormat("0.00");
        setContentView(R.layout.pay_plat_form);
        setTitleImg(0,"支付",0);
        initView();
        initData();
    }

    /**
     * Re-enables the confirm button each time the screen returns to the foreground, for example
     * after the Alipay or WeChat screen closes, because onClick disables it on every tap.
     */
    @Override
    protected void onResume() {
        super.onResume();
        confirmPay.setClickable(true);
        confirmPay.setFocusable(true);
    }

    @Override
    protected void onDestroy() {
        // The static handle is cleared only if it still points at this object, so a newer
        // PayPlatForm created before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initData() {
        Intent intent=getIntent();
        orderId=intent.getStringExtra("orderId");
        // The order id is also stored on the App singleton, beside the local field.
        App.getInstance().setOrderId(orderId);
        // A missing total_price extra falls back to 0.00.
        totalPriceOrder=intent.getDoubleExtra("total_price",0.00);
        Spannable span = new SpannableString("确认支付¥"+df.format(totalPriceOrder));
        span.setSpan(new RelativeSizeSpan(1), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        confirmPay.setText(span);
        // The third method starts selected, and onClick re-checks whichever box was tapped after
        // clearChecked, so from here on exactly one box stays checked.
        ssCheck.setChecked(true);
        wxCheck.setChecked(false);
        aliCheck.setChecked(false);
    }

    private void initView() {
        aliPay= (LinearLayout) findViewById(R.id.ll_ali_pay);
        wxPay= (LinearLayout) findViewById(R.id.ll_wx_pay);
        ssPay= (LinearLayout) findViewById(R.id.ll_pay);
        aliCheck= (CheckBox) findViewById(R.id.cb_ali_pay);
        wxCheck= (CheckBox) findViewById(R.id.cb_wx_pay);
        ssCheck= (CheckBox) findViewById(R.id.cb_pay);
        confirmPay= (TextView) findViewById(R.id.tv_confirm_pay);
        // The listeners sit on the CheckBoxes themselves, which have already toggled by the time
        // onClick runs; onClick then forces the tapped box back to checked.
        aliCheck.setOnClickListener(this);
        wxCheck.setOnClickListener(this);
        ssCheck.setOnClickListener(this);
        confirmPay.setOnClickListener(this);
        // 支付宝和微信支付入口始终隐藏
        if ("1".equals("2")){
            aliPay.setVisibility(View.VISIBLE);
            wxPay.setVisibility(View.VISIBLE);
        }else {
            aliPay.setVisibility(View.GONE);
            wxPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The three boxes act as a radio group: clearChecked unchecks all of them and the tapped
        // box is set, so tapping the already-checked box leaves it checked.
        switch (v.getId()){
            case R.id.cb_pay:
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
                // The button is disabled before the request so a second tap cannot submit the same
                // order twice. It is re-enabled here when nothing is selected, and later by
                // onResume, failedHandle, wxPay or handleSwitch.
                confirmPay.setClickable(false);
                confirmPay.setFocusable(false);
                if(TextUtils.isEmpty(goPay())){
                    makeText("请您选择支付方式");
                    confirmPay.setClickable(true);
                    confirmPay.setFocusable(true);
                }
                break;
        }
    }

    private void clearChecked() {
        wxCheck.setChecked(false);
        aliCheck.setChecked(false);
        ssCheck.setChecked(false);
    }

    /**
     * Checks WeChat first, then Alipay, then the third method, stores the matching code in payType
     * and starts the request. It returns that code, or "" when nothing is checked so the caller
     * can prompt. Example: with ssCheck checked, payType becomes "3" and a nowPay request is sent.
     */
    private String goPay() {
        String pay;

        if(wxCheck.isChecked()){
            payType ="2";
            pay =payType;
            startPay();
        }else if(aliCheck.isChecked()){
            payType ="1";
            pay =payType;
            startPay();
        }else if (ssCheck.isChecked()){
            payType="3";
            pay=payType;
            startPay();
        }else {
            payType="";
            pay=payType;
        }


        return pay;
    }

    private void startPay() {
        // No request is sent when orderId is null or empty.
        if(orderId!=null&&!TextUtils.isEmpty(orderId)){
            pay2Step(orderId);
        }
    }
    @Override
    protected void successHandle(Object obj, int netNum) {
        switch (netNum){
            case PAY_ARRIVE:
                payMode(obj);
                break;
            case PAY_TYPE:
                payMode(obj);
                break;
            case IF_LOGIN:
                confirmPay.setClickable(true);
                confirmPay.setFocusable(true);
                if(TextUtils.isEmpty(goPay())){
                    makeText("请您选择支付方式");
                }
                break;
        }
    }

    /**
     * Any failed request puts the confirm button back so the user can retry.
     */
    @Override
    protected void failedHandle(Object obj, int netNum) {
        super.failedHandle(obj, netNum);
        confirmPay.setClickable(true);
        confirmPay.setFocusable(true);
    }

    /**
     * For each of the three types, this copies the launching Intent's allOrderStatus (default -1)
     * into App, where handleSwitch reads it again once an Alipay result arrives.
     */
    private void payMode(Object obj) {
        if(TextUtils.equals(payType,"1")){
            App.getInstance().setAllOrderStatus(getIntent().getIntExtra("allOrderStatus",-1));
            // For Alipay the response is the order string handed to the SDK; for WeChat it is JSON
            // with the fields that wxJsonParse reads.
            alipay((String) obj);
        }else if(TextUtils.equals(payType,"2")){
            App.getInstance().setAllOrderStatus(getIntent().getIntExtra("allOrderStatus",-1));
            wxPay(wxJsonParse((String) obj));
        }else if (TextUtils.equals(payType,"3")){
            App.getInstance().setAllOrderStatus(getIntent().getIntExtra("allOrderStatus",-1));
            // The third method has no client SDK step, so success is reported straight away and
            // the response body is not read.
            makeText("购买成功");
            // Status 3, 4 or 7 closes only this screen; 5 also finishes MyOrderDetail's current
            // instance, and 6 finishes ShopToOrderDetail's. Each of these resets the stored status
            // to -1. Any other value, including -1, leaves the screen open.
            if(App.getInstance().getAllOrderStatus()==3||App.getInstance().getAllOrderStatus()==4||App.getInstance().getAllOrderStatus()==7){
                finish();
                App.getInstance().setAllOrderStatus(-1);
            }else if(App.getInstance().getAllOrderStatus()==5){
                finish();
                MyOrderDetail.instance.finish();
                App.getInstance().setAllOrderStatus(-1);
            }else if(App.getInstance().getAllOrderStatus()==6){
                finish();
                ShopToOrderDetail.instance.finish();
                App.getInstance().setAllOrderStatus(-1);
            }

        }
    }
    private void pay2Step(String orderId) {
        if(orderId!=null&&!orderId.isEmpty()){
            // The third method goes through nowPay with PAY_ARRIVE; Alipay and WeChat go through
            // pay with the method code and PAY_TYPE.
            if("3".equals(payType)){
                HomePageModule.getInstance().nowPay(new ResultHandler(PAY_ARRIVE),orderId);
            }else {
                HomePageModule.getInstance().pay(new ResultHandler(PAY_TYPE),payType,orderId);
            }
        }
    }

    private void wxPay(WXPayInfoBean wxPayInfoBean) {
        WXPayUtils pay=new WXPayUtils(wxPayInfoBean,PayPlatForm.this);
        confirmPay.setClickable(true);
        confirmPay.setFocusable(true);
        // Shows a message instead of launching when WeChat is not installed or the installed
        // version lacks API support.
        if(!pay.getMsgApi().isWXAppInstalled()||!pay.getMsgApi().isWXAppSupportAPI()){
            makeText("您还没有安装微信");
        }else {
            pay.wxPay();
        }
    }
    /**
     * Returns null if jsonStr is not valid JSON. If a key is missing, getString throws partway
     * through and the bean comes back with only the fields set before that key.
     */
    private WXPayInfoBean wxJsonParse(String jsonStr){
        JSONObject object = null;
        WXPayInfoBean bean=null;
        try {
            object = new JSONObject(jsonStr);
            bean=new WXPayInfoBean();
            bean.setAppid(object.getString("appid"));
            bean.setNoncestr(object.getString("noncestr"));
            bean.setPartnerid(object.getString("partnerid"));
            bean.setTimestamp(object.getString("timestamp"));
            bean.setPackageValue(object.getString("package"));
            bean.setSign(object.getString("sign"));
            bean.setPrepayid(object.getString("prepayid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Created on the main thread while the activity is constructed, so messages posted from the
     * payment thread are handled on the UI thread, where views can be touched.
     */
    private Handler mHandler =new Handler(){
        public void handleMessage(Message msg) {
            handleSwitch(msg);
        }
    };
    private void alipay(String info){
        // Removes every backslash from the server string before it goes to the SDK, so an escaped
        // \/ becomes /.
        final String info1=info.replace("\\","");
                    // 构造PayTask 对象
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // PayTask.pay blocks until the user finishes in the Alipay UI, which
                            // is why it runs on payThread rather than the main thread. If it
                            // throws, the exception is only printed and no message is sent to
                            // mHandler.
                            PayTask alipay = new PayTask(PayPlatForm.this);
                            // 调用支付接口，获取支付结果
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
     * Every SDK_PAY_FLAG result re-enables the confirm button. Success and cancel close screens by
     * the same allOrderStatus rules as payMode, while 8000 leaves the screen open.
     */
    private void handleSwitch(Message msg) {
        switch (msg.what) {
            case SDK_PAY_FLAG: {
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                confirmPay.setClickable(true);
                confirmPay.setFocusable(true);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                    if(App.getInstance().getAllOrderStatus()==3||App.getInstance().getAllOrderStatus()==4||App.getInstance().getAllOrderStatus()==7){
                        finish();
                        App.getInstance().setAllOrderStatus(-1);
                    }else if(App.getInstance().getAllOrderStatus()==5){
                        finish();
                        MyOrderDetail.instance.finish();
                        App.getInstance().setAllOrderStatus(-1);
                    }else if(App.getInstance().getAllOrderStatus()==6){
                        finish();
                        ShopToOrderDetail.instance.finish();
                        App.getInstance().setAllOrderStatus(-1);
                    }
                } else {
                    // “8000”代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        makeText("支付结果确认中");

                    } else {
                        // 其他值按支付取消处理
                        makeText("支付取消");
                        if(App.getInstance().getAllOrderStatus()==3||App.getInstance().getAllOrderStatus()==4||App.getInstance().getAllOrderStatus()==7){
                            finish();
                            App.getInstance().setAllOrderStatus(-1);
                        }else if(App.getInstance().getAllOrderStatus()==5){
                            finish();
                            MyOrderDetail.instance.finish();
                            App.getInstance().setAllOrderStatus(-1);
                        }else if(App.getInstance().getAllOrderStatus()==6){
                            finish();
                            ShopToOrderDetail.instance.finish();
                            App.getInstance().setAllOrderStatus(-1);
                        }
                    }
                }
                break;
            }
            case SDK_CHECK_FLAG: {
                // Re-enables the button and shows msg.obj after a fixed prefix.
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
