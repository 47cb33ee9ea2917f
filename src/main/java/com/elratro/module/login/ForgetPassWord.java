/*
 * Password-reset screen built as two chains of network calls whose results arrive in
 * successHandle, keyed by the code given to each ResultHandler. Sending a code chains
 * GET_SIGN_CODE into an encrypted GET_CHECK_CODE request, and its success starts a 60-second
 * countdown on the send button. Submitting chains RESET_PASSWORD, then GET_NONCE, then an
 * encrypted LOGIN with the new password. The LOGIN step closes this screen and the Login screen.
 * TimeHandler runs the countdown by posting a delayed message to itself, and onDestroy stops it.
 */
package com.elratro.module.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.UserPrivacyModule;
import com.elratro.common.data.mode.intercepter.UserPrivacy;
import com.elratro.common.data.mode.userModule.UserModule;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.utils.AES;
import com.elratro.common.utils.ProgressDialogUtil;

import java.net.URLEncoder;

public class ForgetPassWord extends BaseActivity implements View.OnClickListener {
	private EditText register_phone, register_key, register_password;
	private Button register_get_key, register;
	private LinearLayout root_layout;

	/**
	 * Each value travels inside a ResultHandler and comes back as netNum, which selects the branch
	 * in successHandle.
	 */
	public final static int RESET_PASSWORD = 0, GET_CHECK_CODE = 1, GET_SIGN_CODE = 2, GET_NONCE = 3, LOGIN = 4;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_forget_password);
		setTitleImg(0, "忘记密码", 0);
		// Must be created before any click can start a countdown; onDestroy also calls it without
		// a null check.
		timeHandler = new TimeHandler();
		initContext();
	}

	@Override
	protected void onDestroy() {
		timeHandler.end();
		// end() alone would still let one pending tick run and touch the button after destruction,
		// so the queued message is removed as well.
		timeHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private TimeHandler timeHandler;

	private void initContext() {
		register_phone = (EditText) findViewById(R.id.register_phone);
		register_key = (EditText) findViewById(R.id.register_key);
		register_password = (EditText) findViewById(R.id.register_password);
		register_get_key = (Button) findViewById(R.id.register_get_key);
		register = (Button) findViewById(R.id.register);

		register_get_key.setOnClickListener(this);
		register.setOnClickListener(this);

		root_layout = (LinearLayout) findViewById(R.id.root_layout);
		try {
			root_layout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					// The event counts as consumed only when the keyboard was actually hidden;
					// otherwise the touch passes on.
					if (imm != null && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
						return imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
					return false;
				}
			});
		} catch (Exception e) {
		}

		// Pre-fills the phone field from stored user data when a non-empty mobile number is saved.
		UserPrivacyModule module = new UserPrivacyModule(new Handler());
		UserPrivacy userPrivacy = module.Load();
		String userMobile;
		userMobile = userPrivacy.getMobile();
		if (userMobile != null && userMobile.length() > 0) {
			register_phone.setText(userMobile);
		}
	}

	/**
	 * Captured when the code is requested, so the GET_SIGN_CODE step uses this number even if the
	 * field is edited while the request is running.
	 */
	private String mobile;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_get_key:
			mobile = register_phone.getText().toString().trim();
			if (TextUtils.isEmpty(mobile)) {
				showText("请输入您的手机号");
				return;
			}
			UserModule.getInstance().getSignCode(new ResultHandler(GET_SIGN_CODE), mobile);
			break;
		case R.id.register:
			register();
			break;
		}
	}

	/**
	 * Fields are checked in order (phone, code, password) and the first empty one stops with a
	 * message; the loading dialog only appears once all three pass.
	 */
	private void register() {
		String phone = register_phone.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			showText("请输入您的手机号");
			return;
		}
		String key = register_key.getText().toString().trim();
		if (TextUtils.isEmpty(key)) {
			showText("请输入验证码");
			return;
		}

		String password = register_password.getText().toString().trim();
		if (TextUtils.isEmpty(password)) {
			showText("请输入您的新密码");
			return;
		}
		ProgressDialogUtil.showLoading(ForgetPassWord.this);
		UserModule.getInstance().resetPassword(new ResultHandler(RESET_PASSWORD), phone, key, password);
	}

	@Override
	protected void successHandle(Object object, int netNum) {
		ProgressDialogUtil.dismiss(ForgetPassWord.this);
		switch (netNum) {
		case RESET_PASSWORD:
			// A successful reset is followed by a nonce request so that the user is logged in with
			// the new password straight away.
			UserModule.getInstance().getNonce(new ResultHandler(GET_NONCE));
			break;
		case GET_NONCE:
			String nonce = (String) object;
			try {
				JsonRequestParams jsonRequestParams = new JsonRequestParams();
				// The fields are read again here, when the nonce arrives, not when the reset was
				// submitted.
				jsonRequestParams.mobile = register_phone.getText().toString().trim();
				jsonRequestParams.password = register_password.getText().toString().trim();
				jsonRequestParams.nonce = nonce;
				jsonRequestParams.pushToken = "";
				jsonRequestParams.source = "android";

				Gson gson = new Gson();
				String str = gson.toJson(jsonRequestParams);

				String inputData = AES.encrypt(str, "YOUR_AES_KEY");
				// The JSON is AES-encrypted and then URL-encoded. The one-argument
				// URLEncoder.encode uses the platform default charset.
				UserModule.getInstance().loginSDH(new ResultHandler(LOGIN), URLEncoder.encode(inputData.toString()));
			} catch (Exception e) {
				// On an exception nothing is sent, and the dialog was already dismissed at the top
				// of this method.
				e.printStackTrace();
			}
			break;
		case LOGIN:
			finish();
			register.setClickable(true);
			register.setClickable(true);
			App.getInstance().setIsFirstManage(1);
			App.getInstance().setIsFirstOrder(1);
			// Login is reached only through its static instance; it is null once that screen has
			// been destroyed.
			if (Login.instance != null) {
				Login.instance.finish();
			}
			break;
		case GET_SIGN_CODE:
			String mStrCodeSign = (String) object;
			try {
				JsonRequestParams jsonRequestParams = new JsonRequestParams();
				jsonRequestParams.mobile = mobile;
				jsonRequestParams.codeSign = mStrCodeSign;
				jsonRequestParams.type = "3";// 3：忘记密码
				jsonRequestParams.source = "android";

				Gson gson = new Gson();
				String str = gson.toJson(jsonRequestParams);

				String inputData = AES.encrypt(str, "YOUR_AES_KEY");
				UserModule.getInstance().getCheckCode(new ResultHandler(GET_CHECK_CODE),
						URLEncoder.encode(inputData.toString()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case GET_CHECK_CODE:
			// Marks the countdown as running; TimeHandler sets it back to false when the count
			// reaches zero.
			timeEnd = true;
			timeHandler.start(60);//开启计时
			break;
		default:
			break;
		}
	}

	@Override
	protected void failedHandle(Object object, int netNum) {
		super.failedHandle(object, netNum);
		ProgressDialogUtil.dismiss(ForgetPassWord.this);
		VolleyError error = (VolleyError) object;
		checkError(error);
		showText(error.getMessage());
	}

	public boolean timeEnd = false;// 验证码当前状态

	/**
	 * Counts down by re-posting message 0 every second and writes the remaining seconds into the
	 * send button.
	 */
	public class TimeHandler extends Handler {
		public int alTime = 0;
		/**
		 * 记时
		 */
		private boolean timeFlag = true;

		@Override
		public void handleMessage(Message m) {
			// For example, after start(60) each tick lowers the count, so 60 becomes 59 and later
			// 1 becomes 0 and shows "(0s)". Only the tick after that finds zero and re-enables the
			// button, so the wait is about 61 seconds.
			if (alTime == 0) {// 计时器计时完毕
				timeEnd = false;
				register_get_key.setText("重新获取");
				register_get_key.setEnabled(true);
			} else {
				alTime--;
				register_get_key.setText("重新获取(" + alTime + "s)");
				// After end() the tick that is already queued still runs and decrements once, but
				// posts no further tick.
				if (timeFlag) {// 判断是否继续计时
					sleep(1000);
				}
			}
		}

		public void start(int t) {// 计时时间是秒
			timeFlag = true;
			alTime = t;
			sleep(1000);
			register_get_key.setEnabled(false);
			register_get_key.setText("重新获取(" + alTime + "s)");
		}

		public void sleep(long delayMillis) {// 睡眠时间是毫秒
			// Removing any queued tick first keeps exactly one pending, so calling start again
			// restarts the count instead of running two timers.
			removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}

		public void end() {// 结束计时
			timeFlag = false;
		}
	}

	/**
	 * Shared by both request chains. Gson leaves out null fields by default, so each request
	 * carries only the fields that step sets.
	 */
	static class JsonRequestParams {
		String mobile;
		String password;
		String nonce;
		String pushToken;
		String source;
		String uname;
		String deviceId;
		String type;
		String codeSign;
	}
}
