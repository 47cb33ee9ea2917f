/*
 * Shows the notices returned by HomePageModule.managerNotice in a vertical RecyclerView. Each
 * request is tagged GET_LIST or GET_LIST_MORE through ResultHandler. successHandle then either
 * rebuilds the adapter from a new list or appends to the existing adapter. No paging parameter is
 * sent, so both tags issue the same request.
 */
package com.elratro.module.homePage.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.homePageModule.HomePageModule;
import com.elratro.module.homePage.adapter.NoticeAdapter;
import com.elratro.module.homePage.bean.NoticeBean;

import java.util.ArrayList;
import java.util.List;

public class Notice extends BaseActivity{

    private RecyclerView recyclerView;
    private NoticeAdapter adapter;
    /**
     * Replaced by each GET_LIST result, and the adapter built on it is recreated at the same time.
     */
    private List<NoticeBean> adLifeList = new ArrayList<>();
    //请求结果的标识
    public static final int GET_LIST = 0;
    public static final int GET_LIST_MORE = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice);

        initView();
        initData();
    }

    private void initData() {
        HomePageModule.getInstance().managerNotice(new ResultHandler(GET_LIST));
    }

    private void initView() {
        // Sets the title bar with the back icon and a fixed title, leaving the right-hand text
        // empty.
        setTitleContent(R.drawable.back_button, "通知消息", "");
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);
    }

    private void onFresh() {
        HomePageModule.getInstance().managerNotice(new ResultHandler(GET_LIST));
    }

    private void onLoad() {
        HomePageModule.getInstance().managerNotice(new ResultHandler(GET_LIST_MORE));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum) {
            case GET_LIST:
                // Clears the previous list before the field is pointed at the new result and a new
                // adapter is installed.
                if (adLifeList.size() > 0) {
                    adLifeList.clear();
                }
                adLifeList = (List<NoticeBean>) obj;
                adapter = new NoticeAdapter(adLifeList, Notice.this);
                refreshViewSetting();
                break;
            case GET_LIST_MORE:
                // Requires an earlier GET_LIST success, because adapter is only created in that
                // branch.
                ArrayList<NoticeBean> listBeanMore = (ArrayList<NoticeBean>) obj;
                adapter.addData(listBeanMore);

                break;
        }

    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        super.failedHandle(obj, netNum);
    }

    /**
     * Installs a new linear layout manager and the current adapter each time a full list arrives.
     */
    private void refreshViewSetting() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

}
