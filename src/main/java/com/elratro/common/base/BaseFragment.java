/*
 * Base class for fragments. The layout is inflated the first time onCreateView runs and the same
 * View is reused after that, while initView and initData run again on every view creation. Network
 * results arrive through a ResultHandler shaped like BaseActivity's. Login errors and bottom
 * messages go to BaseActivity's static helpers using the host activity.
 */
package com.elratro.common.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.utils.ProgressDialogUtil;

//Fragment基类：布局只加载一次，每次创建视图时调用initView、initData
public abstract class BaseFragment extends Fragment {
    protected View rootView;

    public abstract int getLayoutId();

    protected abstract void initView(View rootView);

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier creation may still be attached to its old container. It is
        // detached first, because adding a View that already has a parent throws.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // These run on every view creation against the same views, so they must tolerate repeated
        // calls.
        initView(rootView);
        initData();
        return rootView;
    }

    /**
     * This lookup is valid only after onCreateView; before that, rootView is null.
     */
    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    //网络请求结果：what为1时成功，为2时失败；netNum区分是哪个请求
    public class ResultHandler extends Handler {
        private int netNum;

        public ResultHandler(int netNum) {
            this.netNum = netNum;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    // Unlike BaseActivity, a failure here only dismisses the dialog and shows no
                    // message.
                    successHandle(msg.obj, netNum);
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressDialogUtil.dismiss(getActivity());
                }
            } else if (msg.what == 2) {
                failedHandle(msg.obj, netNum);
            }
        }
    }

    protected void successHandle(Object obj, int netNum) throws Exception {
    }

    protected void failedHandle(Object obj, int netNum) {
        ProgressDialogUtil.dismiss(getActivity());
    }

    //点击空白页（重试）
    protected void nullClick() {
    }

    protected void checkError(VolleyError error) {
        BaseActivity.checkError(getActivity(), error);
    }

    public void showText(String msg) {
        BaseActivity.showText(getActivity(), msg);
    }

    public void makeText(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
