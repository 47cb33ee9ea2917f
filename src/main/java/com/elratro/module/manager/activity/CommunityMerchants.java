/*
 * Lists community merchants in a pull-to-refresh RecyclerView and reloads the list from
 * ManageModule.fwyxList on every resume and refresh. From the list the user can open a merchant's
 * detail, add a merchant through the title bar's right button, or deregister one after confirming.
 * Each request carries a ResultHandler tag (GET_LIST, GET_LIST_MORE or DELETE), and successHandle
 * switches on that tag. A GET_LIST reply replaces the list and builds a new adapter. A pending
 * delete row stored by cancelOrder is kept in cancelItem and reset to -1 on each list reload.
 */
package com.elratro.module.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.manageModule.ManageModule;
import com.elratro.common.widgets.dialog.DialogCommon;
import com.elratro.common.widgets.wzRecycleView.OnLoadMoreListener;
import com.elratro.common.widgets.wzRecycleView.OnRefreshListener;
import com.elratro.common.widgets.wzRecycleView.SwipeToLoadLayout;
import com.elratro.module.manager.adapter.CommunityMerchantsAdapter;
import com.elratro.module.manager.bean.CommunityMerchantsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * SwipeToLoadLayout reaches onRefresh and onLoadMore through the listeners registered in
 * refreshViewSetting.
 */
public class CommunityMerchants extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    int pageNum = 1;
    int pageCount = 10;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView      recyclerView;

    private CommunityMerchantsAdapter adapter;
    /**
     * Each GET_LIST reply replaces this reference rather than filling it. Item clicks index into
     * whichever list the current adapter was built from.
     */
    private List<CommunityMerchantsBean> productsList = new ArrayList<>();
    private TextView tv_tip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_merchants);
        initView();
    }

    private void initView() {
        // The title text comes from the caller's "title" extra, and the 新增 button on the right
        // triggers rightClick.
        setTitleContent(R.drawable.back_button, getIntent().getStringExtra("title"), "新增");
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        // 设置固定大小
        recyclerView.setHasFixedSize(true);
    }

    @Override
    protected void rightClick() {
        super.rightClick();
        // The editor opens with no extras. When it closes, onResume reloads the list, so a new
        // entry shows up.
        startActivity(new Intent(this, CommunityMerchantsEdit.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list after returning from the detail screen.
        pageNum = 1;
        ManageModule.getInstance().fwyxList(new ResultHandler(GET_LIST));
    }

    private void onFresh() {
        pageNum = 1;
        ManageModule.getInstance().fwyxList(new ResultHandler(GET_LIST));
    }

    private void onLoad() {
        pageNum = pageNum + 1;
        ManageModule.getInstance().fwyxList(new ResultHandler(GET_LIST));
    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum) {
            case GET_LIST:  // 商品列表第一页数据
                swipeToLoadLayout.setRefreshing(false);
                productsList.clear();
                productsList = (ArrayList<CommunityMerchantsBean>) obj;
                // 设置适配器
                adapter = new CommunityMerchantsAdapter(productsList, this);
                // The empty tip shows when the reply is null or has no rows, and hides otherwise.
                if(productsList == null || productsList.size() <= 0){
                    tv_tip.setVisibility(View.VISIBLE);
                } else {
                    tv_tip.setVisibility(View.GONE);
                }
                // A pending delete position refers to the previous list, so it no longer applies.
                cancelItem = -1;
                // Each GET_LIST reply installs the new adapter here, along with a new layout
                // manager and scroll listener.
                refreshViewSetting();
                // 设置点击监听器
                adapter.setOnItemClickListener(new CommunityMerchantsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        try {
                            Intent intent = new Intent(CommunityMerchants.this, CommunityMerchantsDetail.class);
                            Bundle bundle=new Bundle();
                            // The bean is passed as a Serializable under "bean", which is the key
                            // CommunityMerchantsDetail reads back.
                            bundle.putSerializable("bean", productsList.get(position));
                            intent.putExtras(bundle);
                            // Forwards this screen's own "type" extra, which the detail screen
                            // uses to pick which phone number to call.
                            intent.putExtra("type",getIntent().getStringExtra("type"));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case GET_LIST_MORE:  // 商品列表更多数据
                // Appends to the adapter built by an earlier GET_LIST reply, so that reply must
                // have arrived first.
                swipeToLoadLayout.setLoadingMore(false);
                ArrayList<CommunityMerchantsBean> listBeanMore = (ArrayList<CommunityMerchantsBean>) obj;
                adapter.addData(listBeanMore);
                break;
            case DELETE:
                showText("注销成功");
                // cancelItem is the row position stored when the dialog opened; if the list was
                // reloaded since, the position is cleared and the list is fetched again instead.
                if (cancelItem >= 0) {
                    adapter.removeItem(cancelItem);
                } else {
                    onFresh();
                }
                break;
        }
    }

    @Override
    protected void failedHandle(Object object, int netNum) {
        super.failedHandle(object, netNum);
    }

    /**
     * 注销数据
     */
    private int cancelItem;

    /**
     * The row position is stored before the dialog opens, so the DELETE reply knows which row to
     * remove; orderSn is the id sent to delAdIm.
     */
    public void cancelOrder(String orderSn, int adapterPosition) {
        cancelItem = adapterPosition;
        cancelDialog(orderSn);
    }

    /**
     * Only 确定 sends the delete request, tagged DELETE; 取消 just closes the dialog and leaves
     * cancelItem set.
     */
    private void cancelDialog(final String orderSn) {
        new DialogCommon(this)
                .setMessage("确定注销吗？")
                .setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
                    @Override
                    public void okClick(DialogCommon dialog) {
                        ManageModule.getInstance().delAdIm(new ResultHandler(DELETE), orderSn);
                        // The dialog closes as soon as the request is sent, and the result arrives
                        // later in successHandle.
                        dialog.dismiss();
                    }

                    @Override
                    public void cancelClick(DialogCommon dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onLoadMore() {
        // The load-more indicator is cleared before the next request goes out.
        swipeToLoadLayout.setLoadingMore(false);
        onLoad();
    }

    @Override
    public void onRefresh() {
        onFresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running refresh or load-more animation when the screen leaves the foreground;
        // onResume then starts a fresh GET_LIST.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    private void refreshViewSetting() {
        // 使用线性布局管理器
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // setOnScrollListener holds a single listener, so each call replaces the one set by the
        // previous GET_LIST reply.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 停止滚动且已无法继续向下滚动时，显示加载更多
                if (newState == 0 && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    /**
     * Tags passed into ResultHandler and matched by successHandle's switch; each value must be
     * distinct.
     */
    public static final int GET_LIST        = 0;  // 获取第一页数据
    public static final int GET_LIST_MORE   = 1;  // 获取更多数据
    public static final int DELETE          =  2;  // 注销
}
