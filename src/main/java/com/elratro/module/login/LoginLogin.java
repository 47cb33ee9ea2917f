/*
 * Account-and-password login screen. After a login tap both fields are checked, the loading dialog
 * is shown and a nonce is requested. When the nonce arrives, the entered credentials are saved
 * locally and an AES-encrypted, URL-encoded login request is sent. The LOGIN result closes this
 * screen and the Login screen. The forget-password and register links each open their screen and
 * close this one.
 */
package com.elratro.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.UserPrivacyModule;
import com.elratro.common.data.mode.userModule.UserModule;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.utils.AES;
import com.elratro.common.utils.ProgressDialogUtil;

import java.net.URLEncoder;

public class LoginLogin extends BaseActivity implements View.OnClickListener {
	private TextView forgetPassword;
	private TextView register;
	private Button login;
	private EditText account, password;
	private UserPrivacyModule module;
	/**
	 * Request codes given to ResultHandler and matched against netNum in successHandle.
	 */
	private final static int GET_NONCE = 0, LOGIN = 1;
	private ImageView iv_sl_login_close;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_login);
		initView();
		initData();
	}

	private void initView() {
		account = (EditText) findViewById(R.id.username);
		password = (EditText) findViewById(R.id.password);
		forgetPassword = (TextView) findViewById(R.id.forget_psw);
		register = (TextView) findViewById(R.id.tv_register);
		login = (Button) findViewById(R.id.login);
		iv_sl_login_close = (ImageView) findViewById(R.id.iv_sl_login_close);

		iv_sl_login_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initData() {
		forgetPassword.setOnClickListener(this);
		register.setOnClickListener(this);
		login.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forget_psw:
			startActivity(new Intent(this, ForgetPassWord.class));
			// Closing here means Back from the reset screen skips this one.
			finish();
			break;
		case R.id.tv_register:
			startActivity(new Intent(this, Register.class));
			finish();
			break;
		case R.id.login:
			// The raw text is checked here, so input of only spaces passes, although the values
			// sent later are trimmed.
			if (TextUtils.isEmpty(account.getText())) {
				makeText("请输入账号");
				return;
			}
			if (TextUtils.isEmpty(password.getText())) {
				makeText("请输入密码");
				return;
			}
			try {
				// The dialog is dismissed by successHandle for LOGIN or by failedHandle.
				ProgressDialogUtil.showLoading(this);
				UserModule.getInstance().getNonce(new ResultHandler(GET_NONCE));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	protected void failedHandle(Object object, int netNum) {
		super.failedHandle(object, netNum);
		ProgressDialogUtil.dismiss(this);
		VolleyError error = (VolleyError) object;
		checkError(error);
		showText(error.getMessage());
	}

	@Override
	protected void successHandle(Object object, int netNum) throws Exception {
		super.successHandle(object, netNum);
		switch (netNum) {
		case LOGIN:
			ProgressDialogUtil.dismiss(this);
			finish();
			App.getInstance().setIsFirstManage(1);
			App.getInstance().setIsFirstOrder(1);
			if (Login.instance != null) {
				Login.instance.finish();
			}
			break;
		case GET_NONCE:

			String nonce = (String) object;
			// Stores the untrimmed account and password and resets every other stored field to
			// empty or 0.0.
			module = new UserPrivacyModule(new Handler());
			module.save("", account.getText().toString(), password.getText().toString(), "", "", "", "", "", "",
					"", 0.0, "", "", "", "", "", "", "", "");

			try {
				JsonRequestParams jsonRequestParams = new JsonRequestParams();
				jsonRequestParams.mobile = account.getText().toString().trim();
				jsonRequestParams.password = password.getText().toString().trim();
				jsonRequestParams.nonce = nonce;
				jsonRequestParams.pushToken = "";
				jsonRequestParams.source = "android";

				Gson gson = new Gson();
				String str = gson.toJson(jsonRequestParams);//输出json字符串
				String inputData = AES.encrypt(str, "YOUR_AES_KEY");
				// Sent only after the nonce arrives, because the nonce is part of the encrypted
				// payload.
				UserModule.getInstance().loginSDH(new ResultHandler(LOGIN), URLEncoder.encode(inputData.toString()));

			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		}
	}

	/**
	 * projectType is never set, so Gson leaves it out of the JSON.
	 */
	static class JsonRequestParams {
		String mobile;
		String password;
		String nonce;
		String projectType;
		String pushToken;
		String source;
	}
}
