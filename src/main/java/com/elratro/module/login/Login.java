/*
 * Entry login screen. On create it registers the WeChat keys, builds the views and asks the server
 * whether a newer app version exists, and the result can open an update dialog. Tapping the WeChat
 * item clears stored user data, disables the item and asks UMShareAPI for the profile.
 * umAuthListener then sends the name, avatar and unionid, encrypted, to loginThird. The other link
 * opens LoginLogin. The static instance lets the other login screens close this one after they
 * succeed.
 */
package com.elratro.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.base.Constants;
import com.elratro.common.data.mode.UserPrivacyModule;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.common.data.mode.userModule.UserModule;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.utils.AES;
import com.elratro.common.utils.ProgressDialogUtil;
import com.elratro.module.manager.dialog.UpdateAppDialog;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public class Login extends BaseActivity implements View.OnClickListener {
    private LinearLayout wxLogin;
    /**
     * Request codes for ResultHandler, returned as netNum in successHandle and failedHandle.
     */
    private final static int LOGIN = 0, VERSION = 1;
    private UserPrivacyModule module;
    /**
     * Set in onCreate and cleared in onDestroy; ForgetPassWord and LoginLogin call finish on it
     * after a successful login.
     */
    public static Login instance;
    private int versionCode;
    private String versionName;
    private TextView tv_sl_login, tv_agreement;
    /**
     * Receives the outcome of getPlatformInfo. onStart shows the loading dialog, which stays up
     * until the LOGIN request succeeds or fails, or until an error or cancel.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            ProgressDialogUtil.showLoading(Login.this);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Keys absent from the profile map give null, and Gson then leaves that field out of
            // the JSON.
            String screen_name = data.get("name");
            String profile_image_url = data.get("iconurl");
            String unionid = data.get("unionid");

            String key = "YOUR_AES_KEY";

            try {
                JsonRequestParams jsonRequestParams = new JsonRequestParams();
                jsonRequestParams.nickName = screen_name;
                jsonRequestParams.pic = profile_image_url;
                jsonRequestParams.unionId = unionid;
                Gson gson = new Gson();
                String str = gson.toJson(jsonRequestParams);//输出json字符串
                String inputData = AES.encrypt(str, key);

                UserModule.getInstance().loginThird(new ResultHandler(LOGIN), URLEncoder.encode(inputData.toString()));

            } catch (Exception e) {
                // If encryption fails, only the stack trace is logged, and the dialog and the
                // disabled item stay as they are.
                e.printStackTrace();
            }


        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ProgressDialogUtil.dismiss(Login.this);
            setAllEnableTrue();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ProgressDialogUtil.dismiss(Login.this);
            setAllEnableTrue();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.login_sl);
        // Platform keys are registered before the views exist, so they are set before any WeChat
        // click can happen.
        initShares();
        initView();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        setTitleImg(R.drawable.back_button, "登录", 0);
        wxLogin = (LinearLayout) findViewById(R.id.lg_wei_xin);
        tv_sl_login = (TextView) findViewById(R.id.tv_sl_login);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);

        wxLogin.setOnClickListener(this);
        tv_sl_login.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
    }

    /**
     * 请求网络数据
     */
    private void initData() {
        String pkName = getPackageName();
        try {
            // If the package lookup fails, versionCode stays 0 and the upgrade check below is
            // still sent with 0.
            versionName = getPackageManager().getPackageInfo(pkName, 0).versionName;
            versionCode = getPackageManager().getPackageInfo(pkName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        CommonModule.getInstance().upgrade(new ResultHandler(VERSION), versionCode, 1, 2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lg_wei_xin:
                login(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_sl_login:
                startActivity(new Intent(Login.this, LoginLogin.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void failedHandle(Object object, int netNum) {
        super.failedHandle(object, netNum);
        ProgressDialogUtil.dismiss(Login.this);
        VolleyError error = (VolleyError) object;
        checkError(error);
        showText(error.getMessage());
    }


    @Override
    protected void successHandle(Object object, int netNum) throws Exception {
        super.successHandle(object, netNum);
        switch (netNum) {
            case VERSION:
                JSONObject json = (JSONObject) object;
                // optString returns "" for a missing key, so an absent flag shows no dialog; only
                // the exact "Yes" opens it.
                if (json.optString("update").equals("Yes")) {
                    String path = json.optString("path");
                    String versionName = json.optString("versionName");
                    String message = json.optString("update_log");
                    UpdateAppDialog dialog = new UpdateAppDialog(this, message, path, versionName);
                    dialog.show();
                    setFinishOnTouchOutside(false);
                }
                break;
            case LOGIN:
                ProgressDialogUtil.dismiss(Login.this);
                App.getInstance().setIsFirstManage(1);
                App.getInstance().setIsFirstOrder(1);
                finish();
                // Re-enables the WeChat item that login() disabled; onError and onCancel do the
                // same.
                setAllEnableTrue();
                break;

            default:
                break;
        }
    }


    static class JsonRequestParams {
        String nickName;
        String pic;
        String unionId;
    }

    private void initShares() {
        String appID, appSecret;
        // WeChat is configured only when an app ID is set; otherwise PlatformConfig is left
        // untouched.
        if (Constants.SHARE_WX_APP_ID.length() > 0) {//若存在用户配置的参数，则使用用户配置的
            appID = Constants.SHARE_WX_APP_ID;
            appSecret = Constants.SHARE_WX_APP_SECRET;
            PlatformConfig.setWeixin(appID, appSecret);
        }
    }

    private void login(SHARE_MEDIA platform) {
        UserPrivacyModule module = new UserPrivacyModule(new Handler());
        // Overwrites every stored user field with an empty string, or 0.0 for the numeric one,
        // before a new third-party login starts.
        module.save("", "", "", "", "", "", "", "", "", "", 0.0, "", "", "", "", "", "", "", "");

        // Blocks a second tap while authorization is in progress.
        setAllEnableFalse();
        UMShareAPI.get(this).getPlatformInfo(Login.this, platform, umAuthListener);
    }

    private void setAllEnableFalse() {
        wxLogin.setEnabled(false);
    }

    private void setAllEnableTrue() {
        wxLogin.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result of the WeChat activity so that UMShareAPI can deliver it to
        // umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only if it still points to this screen, so a newer Login instance
        // is not dropped.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
