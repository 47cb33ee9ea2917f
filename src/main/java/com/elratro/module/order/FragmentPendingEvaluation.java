/*
 * Shows the items awaiting evaluation in a swipe-to-load list backed by
 * OrderModule.getEvaluateList, whose requests take no page arguments, so refresh and load-more
 * both ask for the same whole list. Responses reach successHandle keyed by the ResultHandler tag:
 * EVALUATION_LIST builds a new adapter and rebinds the view, and EVALUATION_LOAD feeds the
 * existing adapter. After either one, setViewNull switches between the list and the empty view.
 */
package com.elratro.module.order;

import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseFragment;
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
 * Pending-evaluation list. It is fetched again on every resume, or the login screen opens once when
 * no token is stored.
 */
public class FragmentPendingEvaluation extends BaseFragment implements
		View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

	/**
	 * Tags that tell successHandle which request answered.
	 */
	public static final int EVALUATION_LIST = 0;
	public static final int EVALUATION_LOAD = 1;

	private SwipeToLoadLayout swipeToLoadLayout;
	private RecyclerView recyclerView;
	private View v_null;

	private PendingEvaluationAdapter adapter;
	private List<PendingEvaluationBean> evaluateListBeans = new ArrayList<PendingEvaluationBean>();
	/**
	 * Set when the login screen opens without a token and cleared whenever a token is present, so
	 * after a later logout the login screen opens again.
	 */
	private boolean loginShown;

	@Override
	public int getLayoutId() {
		return R.layout.pending_evaluation;
	}

	@Override
	protected void initView(View rootView) {
		v_null = rootView.findViewById(R.id.ll_order_null);
		swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
		recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
		recyclerView.setHasFixedSize(true); // item内容变化不会改变recyclerView的大小
											// recyclerView大小是设定的
	}

	/**
	 * Left empty because loading happens in onResume.
	 */
	@Override
	protected void initData() {
	}

	@Override
	public void onResume() {
		super.onResume();
		// A token counts only when it is non-null and non-empty.
		if (App.getInstance().getToken() != null
				&& App.getInstance().getToken().length() > 0) {
			loginShown = false;
			OrderModule.getInstance().getEvaluateList(
					new ResultHandler(EVALUATION_LIST));
		} else if (!loginShown) {
			loginShown = true;
			startActivity(new Intent(getActivity(), LoginAndRegister.class));
		}

	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void successHandle(Object obj, int netNum) {
		switch (netNum) {
		case EVALUATION_LIST:
			swipeToLoadLayout.setRefreshing(false);// 取消刷新

			// clear() empties the previous list object before the field is replaced by the
			// response list.
			evaluateListBeans.clear();
			evaluateListBeans = (ArrayList<PendingEvaluationBean>) obj;

			// Each list response builds a new adapter around the response list and rebinds the
			// RecyclerView.
			adapter = new PendingEvaluationAdapter(evaluateListBeans,
					getActivity());
			refreshViewSetting();
			setViewNull();
			break;
		case EVALUATION_LOAD:
			swipeToLoadLayout.setLoadingMore(false);
			ArrayList<PendingEvaluationBean> listBeanMore = (ArrayList<PendingEvaluationBean>) obj;
			// Appended without a size check; setViewNull then reads evaluateListBeans, the list
			// this adapter was built with. The response is the full list, so it replaces the old items.
			evaluateListBeans.clear();
			// adapter must already exist here, which means an EVALUATION_LIST response has arrived
			// before.
			adapter.addData(listBeanMore);
			setViewNull();
			break;
		}
	}
	private void setViewNull() {
		// Three items show the list and hide the empty view; zero items hide the whole swipe
		// layout, pull-to-refresh included.
		if (evaluateListBeans.size() > 0) {
			showNullViews(true);
		} else {
			showNullViews(false);
		}
	}
	@Override
	protected void failedHandle(Object obj, int netNum) {
		// Stops both spinners on any failure, whichever tag failed.
		swipeToLoadLayout.setRefreshing(false);
		swipeToLoadLayout.setLoadingMore(false);
		super.failedHandle(obj, netNum);
	}

	public void onLoad() {
		// Makes the same call as onFresh; only the tag differs.
		OrderModule.getInstance().getEvaluateList(
				new ResultHandler(EVALUATION_LOAD));
	}

	public void onFresh() {
		OrderModule.getInstance().getEvaluateList(
				new ResultHandler(EVALUATION_LIST));
	}

	/**
	 * flag true means there are items, and the two views always take opposite visibility.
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
		if (swipeToLoadLayout.isRefreshing()) {
			swipeToLoadLayout.setRefreshing(false);
		}
		if (swipeToLoadLayout.isLoadingMore()) {
			swipeToLoadLayout.setLoadingMore(false);
		}
	}

	/**
	 * Runs on every EVALUATION_LIST response and replaces the layout manager, adapter and both
	 * listeners.
	 */
	private void refreshViewSetting() {
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		swipeToLoadLayout.setOnRefreshListener(this);
		swipeToLoadLayout.setOnLoadMoreListener(this);

		// 监听下滑事件
		recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					// Direction 1 is downward: when scrolling stops at the bottom, the layout is
					// put into its load-more state.
					if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
						swipeToLoadLayout.setLoadingMore(true);
					}
				}
			}
		});
	}
}
