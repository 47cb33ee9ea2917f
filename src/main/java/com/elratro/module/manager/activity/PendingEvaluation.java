/*
 * Loads the signed-in user's orders awaiting review through OrderModule.getEvaluateList and shows
 * them in a RecyclerView inside a swipe layout, or a placeholder when there are none. Refresh and
 * load-more send the same request tagged EVALUATE_LIST or EVALUATE_LOAD, and successHandle
 * branches on that tag. The refresh and load-more listeners are attached only by
 * refreshViewSetting after a successful full reply, except that a failure reattaches the refresh
 * listener.
 */
package com.elratro.module.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.orderModule.OrderModule;
import com.elratro.common.widgets.wzRecycleView.OnLoadMoreListener;
import com.elratro.common.widgets.wzRecycleView.OnRefreshListener;
import com.elratro.common.widgets.wzRecycleView.SwipeToLoadLayout;
import com.elratro.module.login.LoginAndRegister;
import com.elratro.module.order.adapter.PendingEvaluationAdapter;
import com.elratro.module.order.bean.PendingEvaluationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists orders that are waiting for a review. Requests carry no page number, so a load-more asks
 * for the same list and shows it in place of the old rows.
 */
public class PendingEvaluation extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Tags handed to ResultHandler: EVALUATE_LIST builds a new adapter, while EVALUATE_LOAD reuses
     * the current one.
     */
    public static final int EVALUATE_LIST = 0;
    public static final int EVALUATE_LOAD = 1;
    /**
     * The list the current adapter was built with; setViewNull reads its size to choose between
     * the list and the placeholder.
     */
    private List<PendingEvaluationBean> evaluateListBeans = new ArrayList<>();
    private View v_null;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private PendingEvaluationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manager_pending_evaluation);
        setTitleImg(0, "待评价", 0);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null or empty token counts as signed out and sends the user to login, finishing this
        // screen. Loading here refetches the list each time the screen returns to the front.
        if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
            //取token正确，已登录，走下列程序
            initData();
        } else {
            //取token错误，未登录，走登录
            startActivity(new Intent(this, LoginAndRegister.class));
            finish();
        }

    }

    private void initData() {
        OrderModule.getInstance().getEvaluateList(new ResultHandler(EVALUATE_LIST));
    }

    private void initViews() {
        v_null = findViewById(R.id.ll_order_null);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void successHandle(Object obj, int netNum) {
        switch (netNum) {
            case EVALUATE_LIST:
                swipeToLoadLayout.setRefreshing(false);
                evaluateListBeans.clear();
                evaluateListBeans = (ArrayList<PendingEvaluationBean>) obj;
                // A new adapter for each full reply; refreshViewSetting then attaches it along
                // with the swipe listeners.
                adapter = new PendingEvaluationAdapter(evaluateListBeans, this);
                refreshViewSetting();
                setViewNull();
                break;
            case EVALUATE_LOAD:
                swipeToLoadLayout.setLoadingMore(false);
                ArrayList<PendingEvaluationBean> listBeanMore = (ArrayList<PendingEvaluationBean>) obj;
                // The reply is the whole list again, so it replaces the rows instead of doubling them.
                evaluateListBeans.clear();
                // Needs the adapter from an earlier EVALUATE_LIST reply; load-more cannot start
                // before that, because its listener is set only after one.
                adapter.addData(listBeanMore);
                setViewNull();
                break;
            default:
                break;
        }
    }

    /**
     * Decides from evaluateListBeans, not from the adapter count, so the result depends on what
     * that field holds at call time.
     */
    private void setViewNull() {
        if (evaluateListBeans.size() > 0) {
            showNullViews(true);
        } else {
            showNullViews(false);
        }
    }

    /**
     * Failures stop the indicators, keep pull-to-refresh available and show a short message; the
     * base handler is not called.
     */
    @Override
    protected void failedHandle(Object obj, int netNum) {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // Without this, the refresh listener is set only after a success, and a failed first load
        // would leave pull-to-refresh with no handler; the load-more listener is not reattached
        // here.
        swipeToLoadLayout.setOnRefreshListener(this);
        Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same request as onFresh, but tagged EVALUATE_LOAD; the reply replaces the rows.
     */
    public void onLoad() {
        OrderModule.getInstance().getEvaluateList(new ResultHandler(EVALUATE_LOAD));

    }

    /**
     * Full reload; its reply builds a new adapter.
     */
    public void onFresh() {
        OrderModule.getInstance().getEvaluateList(new ResultHandler(EVALUATE_LIST));
    }

    /**
     * true shows the list and hides the placeholder; false does the reverse.
     */
    private void showNullViews(boolean flag) {
        swipeToLoadLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
        v_null.setVisibility(flag ? View.GONE : View.VISIBLE);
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
        // Stops spinners that would otherwise still show when the screen returns; onResume reloads
        // anyway.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Runs on each full reply: it sets a new layout manager, binds the adapter and attaches both
     * swipe listeners.
     */
    private void refreshViewSetting() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A direction-1 result of false means the list is at its bottom; stopping there
                // turns on the load-more state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }
}
