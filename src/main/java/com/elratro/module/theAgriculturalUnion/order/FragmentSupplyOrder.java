/*
 * Lists one tab's supply orders, filtered by the fragment's "key" argument, with pull-to-refresh
 * and 20-per-page loading when the list is scrolled to the bottom. Network calls go through
 * FindModule and OrderModule with a ResultHandler carrying a request code, and successHandle and
 * failedHandle switch on that code. Cancel, confirm-receipt and delete ask first in a
 * DialogCommon; after success they set FragmentOrderCenter.instance.first to 0 and call its
 * onResume, which rebuilds every tab and refreshes the badges. Payment, detail and logistics open
 * other activities, and the static instance exposes the most recent fragment to other code.
 */
package com.elratro.module.theAgriculturalUnion.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.elratro.R;
import com.elratro.common.base.BaseFragment;
import com.elratro.common.data.mode.findModule.FindModule;
import com.elratro.common.data.mode.orderModule.OrderModule;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.widgets.dialog.DialogCommon;
import com.elratro.common.widgets.wzRecycleView.OnLoadMoreListener;
import com.elratro.common.widgets.wzRecycleView.OnRefreshListener;
import com.elratro.common.widgets.wzRecycleView.SwipeToLoadLayout;
import com.elratro.module.common.logistics.Logistics;
import com.elratro.module.order.activity.MyOrderDetail;
import com.elratro.module.order.activity.PayPlatForm;
import com.elratro.module.order.bean.OrderBean;
import com.elratro.module.theAgriculturalUnion.order.adapter.FragmentSupplyOrderAdapter;

import java.util.ArrayList;

/**
 * 功能描述: 供货订单列表
 */
public class FragmentSupplyOrder extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Request codes for ResultHandler; T0_ORDER and TO_PAY are instead passed to
     * startActivityForResult.
     */
    private static final int ORDER_LIST = 0;
    public static final int ORDER_LIST_MORE = 1;
    public static final int CANCEL = 2;
    public static final int CONFORM = 3;

    public static FragmentSupplyOrder instance;

    private RecyclerView recyclerView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private LinearLayout v_null;

    private FragmentSupplyOrderAdapter adapter;

    /**
     * Pages are numbered from 1; onLoad advances the page and the failure or empty-page paths step
     * it back.
     */
    private int pageNumber = 1;
    private int pageSize = 20;

    private ArrayList<OrderBean> orderBeanArrayList = new ArrayList<>();
    private static final int REMOVE = 4;
    public static final int T0_ORDER = 6;
    public static final int TO_PAY = 7;

    @Override
    public int getLayoutId() {
        instance = this;
        return R.layout.fragment_order_synthesis;
    }

    @Override
    protected void initView(View rootView) {
        v_null = (LinearLayout) findViewById(R.id.ll_order_null);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, so the list is rebuilt rather than added to.
        pageNumber = 1;
        // getArguments() must hold a "key" string, as FragmentOrderCenter provides; a fragment
        // created without arguments fails here.
        FindModule.getInstance().orderList(new ResultHandler(ORDER_LIST), pageSize, pageNumber, getArguments().getString("key"));
    }

    @Override
    protected void successHandle(Object obj, int netNum) {
        switch (netNum) {
            case ORDER_LIST:
                swipeToLoadLayout.setRefreshing(false);
                // A full load replaces the list and builds a new adapter, dropping any pages
                // appended before.
                orderBeanArrayList.clear();
                orderBeanArrayList = (ArrayList) obj;

                adapter = new FragmentSupplyOrderAdapter(orderBeanArrayList, getActivity());
                // An empty first page hides the swipe layout and shows the empty-order view
                // instead.
                if (orderBeanArrayList.size() <= 0) {
                    showNullViews(false);
                } else {
                    showNullViews(true);
                }
                // Attaches the new adapter and re-registers the refresh, load-more and scroll
                // listeners on every full load.
                refreshViewSetting();
                break;
            case ORDER_LIST_MORE:
                // An empty page appends nothing and steps pageNumber back, e.g. after an
                // empty page 2 the next load asks for page 2 again.
                swipeToLoadLayout.setLoadingMore(false);
                ArrayList<OrderBean> listBeanMore = (ArrayList) obj;
                if (listBeanMore.size() > 0) {
                    adapter.addData(listBeanMore);
                } else {
                    pageNumber -= 1;
                }
                break;
            case CANCEL:
                makeText("操作成功");
                // Resetting first before calling onResume makes the order center rebuild its pager
                // with new fragments, so every tab reloads along with the counts.
                FragmentOrderCenter.instance.first = 0;
                FragmentOrderCenter.instance.onResume();
                break;
            case CONFORM:
                showText("确认收货成功！");
                FragmentOrderCenter.instance.first = 0;
                FragmentOrderCenter.instance.onResume();
                break;
            case REMOVE:
                makeText("删除订单成功");
                FragmentOrderCenter.instance.first = 0;
                FragmentOrderCenter.instance.onResume();
                break;
        }
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        switch (netNum) {
            case ORDER_LIST:
                swipeToLoadLayout.setRefreshing(false);
                if (getActivity() != null) {
                    makeText("加载失败，请重试");
                }
                break;
            case ORDER_LIST_MORE:
                swipeToLoadLayout.setLoadingMore(false);
                // A failed page load steps the counter back so a retry asks for the same page,
                // e.g. a failed page 3 leaves pageNumber at 2 and the next load requests 3 again.
                pageNumber -= 1;
                if (getActivity() != null) {
                    makeText("加载失败，请重试");
                }
                break;
            case CANCEL:
            case CONFORM:
                VolleyError error = (VolleyError) obj;
                // Only errors whose code is 60000 are passed to checkError and shown to the user;
                // other cancel or confirm failures show nothing.
                if (error.getCode() == 60000) {
                    checkError((VolleyError) obj);
                    showText(error.getMessage());
                }
                break;
        }
    }

    /**
     * Advances the page before the request; the ORDER_LIST_MORE handlers undo the step when the
     * page fails or comes back empty.
     */
    public void onLoad() {
        pageNumber += 1;
        FindModule.getInstance().orderList(new ResultHandler(ORDER_LIST_MORE), pageSize, pageNumber, getArguments().getString("key"));
    }

    public void onFresh() {
        pageNumber = 1;
        FindModule.getInstance().orderList(new ResultHandler(ORDER_LIST), pageSize, pageNumber, getArguments().getString("key"));
    }

    /**
     * true shows the list and hides the empty view; false does the opposite.
     */
    private void showNullViews(boolean flag) {
        swipeToLoadLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
        v_null.setVisibility(!flag ? View.VISIBLE : View.GONE);
    }

    /*取消订单*/
    public void cancelOrder(String orderId, String status, String message) {
        cancelDialog(orderId, status, message);
    }

    /*付款*/
    public void payOrder(String totalSum_, String orderId, String type) {
        // The total is parsed with Double.parseDouble, so a non-numeric string throws
        // NumberFormatException before the payment screen opens.
        Intent intents = new Intent(getActivity(), PayPlatForm.class);
        intents.putExtra("orderId", orderId);
        intents.putExtra("total_price", Double.parseDouble(totalSum_));
        intents.putExtra("ifList", 1);
        intents.putExtra("allOrderStatus", 4);
        startActivityForResult(intents, TO_PAY);
    }

    public void confirmDialog(final String orderId) {
        new DialogCommon(getActivity())
                .setMessage("您确定要确认收货吗?")
                .setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
                    @Override
                    public void okClick(DialogCommon dialogCommon) {
                        // Confirming receipt sends status "4" through updatePersonOrder under the
                        // CONFORM code.
                        OrderModule.getInstance().updatePersonOrder(new ResultHandler(CONFORM), orderId, "4");
                        dialogCommon.dismiss();
                    }

                    @Override
                    public void cancelClick(DialogCommon dialogCommon) {
                        dialogCommon.dismiss();
                    }
                }).show();
    }

    public void detailOrder(OrderBean bean) {
        Intent intent = new Intent(getActivity(), MyOrderDetail.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        intent.putExtras(bundle);
        intent.putExtra("id", bean.getOrderId());
        startActivityForResult(intent, T0_ORDER);
    }

    /**
     * Sends the caller's status value unchanged, so this dialog serves any status change the
     * caller names, shown with the caller's message.
     */
    private void cancelDialog(final String orderId, final String status, String message) {
        new DialogCommon(getActivity())
                .setMessage(message)
                .setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
                    @Override
                    public void okClick(DialogCommon dialogCommon) {
                        OrderModule.getInstance().updatePersonOrder(new ResultHandler(CANCEL), orderId, status);
                        dialogCommon.dismiss();
                    }

                    @Override
                    public void cancelClick(DialogCommon dialogCommon) {
                        dialogCommon.dismiss();
                    }
                }).show();
    }

    /*删除订单*/
    public void cancelOrder(String orderId) {
        // This one-argument overload deletes the order, while the three-argument cancelOrder
        // changes its status.
        cancelDialog(orderId);
    }

    private void cancelDialog(final String orderId) {
        new DialogCommon(getActivity())
                .setMessage("您确定要删除订单吗?")
                .setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
                    @Override
                    public void okClick(DialogCommon dialogCommon) {
                        OrderModule.getInstance().delOrder(new ResultHandler(REMOVE), orderId);
                        dialogCommon.dismiss();
                    }

                    @Override
                    public void cancelClick(DialogCommon dialogCommon) {
                        dialogCommon.dismiss();
                    }
                }).show();
    }

    /*
    查看物流*/
    public void checkExpress(String expressNumber, String expressCompanyId, String time) {
        // Opens the logistics screen, passing the company id under the extra name "expressId".
        startActivity(new Intent(getActivity(), Logistics.class)
                .putExtra("expressNumber", expressNumber)
                .putExtra("expressId", expressCompanyId)
                .putExtra("time", time));
    }

    private void refreshViewSetting() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops and the list cannot move further down (direction 1), the
                // layout is switched into its loading-more state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        onLoad();
    }

    @Override
    public void onRefresh() {
        onFresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any refresh or load-more indicator still running when the fragment pauses.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
}
