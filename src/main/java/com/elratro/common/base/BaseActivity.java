/*
 * Base class for screens. Each network call gets a ResultHandler tagged with a request number. The
 * handler sends message 1 to successHandle and message 2 to failedHandle, and subclasses override
 * these and tell requests apart by netNum. An error carrying the not-logged-in code wipes the
 * stored user and opens the login screen. The class also fills a shared title bar whose left and
 * right clicks go to leftClick and rightClick, and it shows brief bottom messages.
 */
package com.elratro.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elratro.R;
import com.elratro.common.data.mode.UserPrivacyModule;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.utils.ProgressDialogUtil;
import com.elratro.common.widgets.dialog.ToastDialog;
import com.elratro.module.login.LoginAndRegister;

//界面基类：网络结果的分发、标题栏和提示
public class BaseActivity extends Activity {
    //服务器的“未登录或登录已失效”返回码
    public static final int NOT_LOGGED_IN = 20000;

    //网络请求结果：what为1时成功，为2时失败；netNum区分是哪个请求
    public class ResultHandler extends Handler {
        /**
         * This number is handed back unchanged with every result, so one screen can run several
         * requests with different numbers.
         */
        private int netNum;

        public ResultHandler(int netNum) {
            this.netNum = netNum;
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages whose what is neither 1 nor 2 are dropped.
            if (msg.what == 1) {
                try {
                    // If a subclass throws while handling a result, this catches it, dismisses the
                    // progress dialog and shows the default network message, because
                    // showText(null) falls back to that text.
                    successHandle(msg.obj, netNum);
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressDialogUtil.dismiss(BaseActivity.this);
                    showText(null);
                }
            } else if (msg.what == 2) {
                failedHandle(msg.obj, netNum);
            }
        }
    }

    //pushOneActivity记下的界面在关闭时移除
    @Override
    protected void onDestroy() {
        // Removes this screen from App's list before the framework teardown runs.
        App.getInstance().popOneActivity(this);
        super.onDestroy();
    }

    /**
     * The default does nothing, so any screen that issues requests overrides this and switches on
     * netNum.
     */
    protected void successHandle(Object obj, int netNum) throws Exception {
    }

    protected void failedHandle(Object obj, int netNum) {
        // The default only closes the progress dialog. Overrides replace this unless they call
        // super.
        ProgressDialogUtil.dismiss(this);
    }

    //点击空白页（重试）
    protected void nullClick() {
    }

    protected void checkError(VolleyError error) {
        checkError(this, error);
    }

    //登录失效时清除本机的用户，并去登录
    public static void checkError(Context context, VolleyError error) {
        // Only the server code 20000 logs the user out; null errors and all other codes, including
        // HTTP statuses, are left alone. With code 20000, every stored user key is erased, App's
        // token becomes empty, and the login screen starts.
        if (error != null && error.getCode() == NOT_LOGGED_IN) {
            new UserPrivacyModule(null).execute(UserPrivacyModule.CLEAR);
            context.startActivity(new Intent(context, LoginAndRegister.class));
        }
    }

    public void showText(String msg) {
        showText(this, msg);
    }

    //底部的提示，1秒后消失
    public static void showText(Context context, String msg) {
        // A null message shows the default network text.
        final ToastDialog toastDialog = new ToastDialog(context, msg == null ? "网络开小差~" : msg);
        toastDialog.getWindow().setGravity(Gravity.BOTTOM);
        toastDialog.show();
        // new Handler() binds to the calling thread's Looper, so this must run on the UI thread.
        // After 1000 ms the dialog is dismissed only if it is still showing, since it may already
        // be gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (toastDialog.isShowing()) {
                    toastDialog.dismiss();
                }
            }
        }, 1000);
    }

    public void makeText(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    //标题栏：左边图片（0为默认的返回箭头）、标题、右边图片（0为不显示）
    public void setTitleImg(int leftRes, String title, int rightRes) {
        setTitleLeft(leftRes);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ImageView right = (ImageView) findViewById(R.id.iv_title_right);
        // A right resource of 0 hides the icon, but the click listener is still attached.
        right.setVisibility(rightRes == 0 ? View.GONE : View.VISIBLE);
        if (rightRes != 0) {
            right.setImageResource(rightRes);
        }
        right.setOnClickListener(titleClick);
    }

    //标题栏：左边图片、标题、右边文字（空为不显示）
    public void setTitleContent(int leftRes, String title, String right) {
        setTitleLeft(leftRes);
        // Passing null for left leaves the left text view untouched, so this variant shows only
        // the icon there.
        setTitleTexts(null, title, right);
    }

    //标题栏：左边文字、标题、右边文字
    public void setTitleNames(String left, String title, String right) {
        setTitleTexts(left, title, right);
    }

    private void setTitleLeft(int leftRes) {
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setImageResource(leftRes == 0 ? R.drawable.back_button : leftRes);
        back.setOnClickListener(titleClick);
    }

    private void setTitleTexts(String left, String title, String right) {
        // Null skips the left view entirely, while an empty string reaches setTitleText and hides
        // it.
        if (left != null) {
            setTitleText(R.id.tv_title_left, left);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        setTitleText(R.id.tv_title_right, right);
    }

    private void setTitleText(int id, String text) {
        TextView view = (TextView) findViewById(id);
        view.setText(text);
        // A null or empty text hides the view, so a blank right label needs no separate visibility
        // call.
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        view.setOnClickListener(titleClick);
    }

    /**
     * This is a field initialiser, so it exists before any setTitle call attaches it. The back
     * icon and left text go to leftClick; every other view it is set on goes to rightClick.
     */
    private View.OnClickListener titleClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_back || v.getId() == R.id.tv_title_left) {
                leftClick();
            } else {
                rightClick();
            }
        }
    };

    protected void leftClick() {
        // By default the left title button closes the screen.
        finish();
    }

    protected void rightClick() {
    }

    //返回键
    protected void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key goes through back() so subclasses override one method. super.onBackPressed
        // is not called, and the default back() just finishes.
        back();
    }
}
