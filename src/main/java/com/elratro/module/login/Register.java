/*
 * Registers an account and then logs into it, driving a chain of requests whose ResultHandler ids
 * successHandle dispatches on. Asking for a code runs GET_SIGN_CODE; its result goes with the
 * mobile into JSON, which is AES-encrypted, URL-encoded and sent as GET_CHECK_CODE, whose success
 * starts a 60-second countdown. Registering runs REGISTER, then GET_NONCE, then a login request
 * built the same way. LOGIN success sets two App flags, finishes Login if it is open and closes
 * this screen. failedHandle re-enables whichever button the failed step disabled.
 */
package com.elratro.module.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.userModule.UserModule;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.utils.AES;
import com.elratro.common.utils.ProgressDialogUtil;

import java.net.URLEncoder;

/**
 * 注册：手机号、验证码、密码。注册成功后直接用这个账号登录并关闭登录相关的界面
 */
public class Register extends BaseActivity implements View.OnClickListener {
    private EditText register_phone, register_key, register_password;
    private Button register_get_key, register;

    /**
     * Request ids given to ResultHandler and returned as netNum; they must stay distinct, since
     * successHandle and failedHandle choose the next step by this value alone.
     */
    public final static int REGISTER = 0, GET_CHECK_CODE = 1, GET_SIGN_CODE = 2, GET_NONCE = 3, LOGIN = 4;
    //验证码类型：1注册（3为忘记密码）
    private static final String CODE_TYPE_REGISTER = "1";
    //验证码倒计时（秒）
    private static final int CODE_SECONDS = 60;

    /**
     * Saved when the code is requested and read later in the GET_SIGN_CODE step, so the code goes
     * to the number typed at tap time.
     */
    private String mobile;
    /**
     * Shared by startCountDown and timeHandler; both run on the main thread, so no locking is
     * needed.
     */
    private int leftSeconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_register);
        setTitleImg(0, "注册", 0);
        register_phone = (EditText) findViewById(R.id.register_phone);
        register_key = (EditText) findViewById(R.id.register_key);
        register_password = (EditText) findViewById(R.id.register_password);
        register_get_key = (Button) findViewById(R.id.register_get_key);
        register = (Button) findViewById(R.id.register);
        register_get_key.setOnClickListener(this);
        register.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_get_key:
                mobile = register_phone.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    showText("请输入您的手机号");
                    return;
                }
                // Disabled before the request so a second tap cannot start a parallel code
                // request; failedHandle or the end of the countdown re-enables it.
                register_get_key.setEnabled(false);
                UserModule.getInstance().getSignCode(new ResultHandler(GET_SIGN_CODE), mobile);
                break;
            case R.id.register:
                register();
                break;
        }
    }

    private void register() {
        String phone = register_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showText("请输入您的手机号");
            return;
        }
        String code = register_key.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showText("请输入验证码");
            return;
        }
        String password = register_password.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showText("请输入密码");
            return;
        }
        // This button is blocked with setClickable while the code button uses setEnabled;
        // failedHandle restores the matching one.
        register.setClickable(false);
        ProgressDialogUtil.showLoading(this);
        UserModule.getInstance().register(new ResultHandler(REGISTER), phone, code, password);
    }

    @Override
    protected void successHandle(Object object, int netNum) throws Exception {
        switch (netNum) {
            case GET_SIGN_CODE:
                // 用安全码签名后再要验证码
                JsonRequestParams codeParams = new JsonRequestParams();
                // The sign code from the previous step goes into codeSign. The JSON is encrypted
                // and then URL-encoded so that characters with special meaning in a URL are
                // escaped.
                codeParams.mobile = mobile;
                codeParams.codeSign = (String) object;
                codeParams.type = CODE_TYPE_REGISTER;
                codeParams.source = "android";
                String codeSign = AES.encrypt(new Gson().toJson(codeParams), "YOUR_AES_KEY");
                UserModule.getInstance().getCheckCode(new ResultHandler(GET_CHECK_CODE), URLEncoder.encode(codeSign));
                break;
            case GET_CHECK_CODE:
                // The countdown starts only after the code request succeeds; the button stays
                // disabled in between.
                startCountDown();
                break;
            case REGISTER:
                // 注册成功，接着登录
                UserModule.getInstance().getNonce(new ResultHandler(GET_NONCE));
                break;
            case GET_NONCE:
                JsonRequestParams loginParams = new JsonRequestParams();
                // Reads the fields at this moment rather than values saved by register().
                loginParams.mobile = register_phone.getText().toString().trim();
                loginParams.password = register_password.getText().toString().trim();
                loginParams.nonce = (String) object;
                loginParams.pushToken = "";
                loginParams.source = "android";
                String loginSign = AES.encrypt(new Gson().toJson(loginParams), "YOUR_AES_KEY");
                UserModule.getInstance().loginSDH(new ResultHandler(LOGIN), URLEncoder.encode(loginSign));
                break;
            case LOGIN:
                ProgressDialogUtil.dismiss(this);
                App.getInstance().setIsFirstManage(1);
                App.getInstance().setIsFirstOrder(1);
                // Login.instance is a static reference; the null check covers reaching this screen
                // without Login open, for example from LoginAndRegister.
                if (Login.instance != null) {
                    Login.instance.finish();
                }
                finish();
                break;
        }
    }

    @Override
    protected void failedHandle(Object object, int netNum) {
        super.failedHandle(object, netNum);
        ProgressDialogUtil.dismiss(this);
        // The code steps disabled only register_get_key and every other step disabled register, so
        // the failing step restores the button it turned off.
        if (netNum == GET_SIGN_CODE || netNum == GET_CHECK_CODE) {
            register_get_key.setEnabled(true);
        } else {
            register.setClickable(true);
        }
        // The cast assumes every failure delivers a VolleyError.
        VolleyError error = (VolleyError) object;
        checkError(error);
        showText(error.getMessage());
    }

    //验证码按钮倒计时，结束后可重新获取
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message counts down once and reschedules itself one second later. For example,
            // startCountDown shows 60s; the first tick shows 59s, and the tick that reaches 0
            // shows the retry text and stops, about 60 seconds after the start.
            leftSeconds--;
            if (leftSeconds <= 0) {
                register_get_key.setText("重新获取");
                register_get_key.setEnabled(true);
            } else {
                register_get_key.setText("重新获取(" + leftSeconds + "s)");
                sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    private void startCountDown() {
        leftSeconds = CODE_SECONDS;
        register_get_key.setEnabled(false);
        register_get_key.setText("重新获取(" + leftSeconds + "s)");
        // Clears any pending tick first, so a second chain cannot run and count twice per second.
        timeHandler.removeMessages(0);
        timeHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending ticks stops the handler from touching the button after the activity is
        // gone.
        timeHandler.removeMessages(0);
    }

    /**
     * Gson writes these fields by name and by default omits nulls, so the code JSON carries no
     * password, nonce or pushToken, and the login JSON carries no type or codeSign.
     */
    static class JsonRequestParams {
        String mobile;
        String password;
        String nonce;
        String pushToken;
        String source;
        String type;
        String codeSign;
    }
}
