/*
 * Base class for screens that host fragments. It routes network results the same way as
 * BaseActivity's handler: what 1 goes to successHandle and what 2 to failedHandle, each with its
 * netNum.
 */
package com.elratro.common.base;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.elratro.common.utils.ProgressDialogUtil;

//带Fragment的界面基类：网络结果的分发
public class BaseFragmentActivity extends FragmentActivity {

    //网络请求结果：what为1时成功，为2时失败；netNum区分是哪个请求
    public class ResultHandler extends Handler {
        private int netNum;

        public ResultHandler(int netNum) {
            this.netNum = netNum;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // successHandle declares no checked exception here, so nothing is caught, and an
                // unchecked exception from an override escapes handleMessage.
                successHandle(msg.obj, netNum);
            } else if (msg.what == 2) {
                failedHandle(msg.obj, netNum);
            }
        }
    }

    protected void successHandle(Object obj, int netNum) {
    }

    protected void failedHandle(Object obj, int netNum) {
        ProgressDialogUtil.dismiss(this);
    }

    //点击空白页（重试）
    protected void nullClick() {
    }
}
