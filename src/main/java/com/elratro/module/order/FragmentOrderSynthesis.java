/*
 * Shows one page-based list of the user's orders, filtered by the string passed in the fragment
 * arguments under "key", and runs the actions on each order. OrderModule.myOrderList is called
 * with a ResultHandler tagged GET_LIST for page 1 or GET_LIST_MORE for later pages, and
 * successHandle or failedHandle then branch on that tag. Cancel, confirm-receipt and delete each
 * show a DialogCommon first and call OrderModule only on OK. When one of them succeeds,
 * FragmentOrder.instance is reset and the App flags are raised, which makes onResume reload page
 * 1. payOrder fills the share fields, and ShareWeb then sends them to Weixin.
 */
package com.elratro.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseFragment;
import com.elratro.common.base.Constants;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.data.mode.orderModule.OrderModule;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.widgets.dialog.DialogCommon;
import com.elratro.common.widgets.wzRecycleView.OnLoadMoreListener;
import com.elratro.common.widgets.wzRecycleView.OnRefreshListener;
import com.elratro.common.widgets.wzRecycleView.SwipeToLoadLayout;
import com.elratro.module.common.logistics.Logistics;
import com.elratro.module.order.activity.MyOrderDetail;
import com.elratro.module.order.adapter.FragmentOrderAdapter;
import com.elratro.module.order.bean.OrderBean;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class FragmentOrderSynthesis extends BaseFragment implements
		OnRefreshListener, OnLoadMoreListener {
	/**
	 * Public static reference that getLayoutId overwrites, so it holds only the most recently
	 * laid-out instance.
	 */
	public static FragmentOrderSynthesis instance;
	/**
	 * Each tag is given to a ResultHandler so successHandle and failedHandle know which request
	 * answered, which means the values must stay distinct.
	 */
	private static final int GET_LIST = 0;
	public static final int GET_LIST_MORE = 1;
	public final static int CANCEL = 2;
	public final static int CONFORM = 3;
	private static final int REMOVE = 4;
	public static final int T0_ORDER = 6;
	private SwipeToLoadLayout swipeToLoadLayout;
	private RecyclerView recyclerView;

	private LinearLayout v_null;
	private FragmentOrderAdapter adapter;
	/**
	 * One-based page index: onLoad raises it before requesting, and a failed load-more lowers it
	 * again.
	 */
	private int pageNumber = 1;
	private int pageSize = 20;
	private String mLink = "";
	private String mContent = "";
	private String mTitle = "";
	private String mPic;
	private List<OrderBean> orderBeanArrayList = new ArrayList<OrderBean>();
	/**
	 * Gate for initData: getLayoutId sets it to 0 and onDestroyView sets it to 1, and initData
	 * fetches only while it is 0.
	 */
	private int first = 0;

	@Override
	public int getLayoutId() {
		instance = this;
		first = 0;
		return R.layout.fragment_order_synthesis;
	}

	@Override
	protected void initView(View rootView) {
		initShares();
		v_null = (LinearLayout) findViewById(R.id.ll_order_null);
		swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
		recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
		recyclerView.setHasFixedSize(true); // item内容变化不会改变recyclerView的大小
											// recyclerView大小是设定的
	}

	@Override
	protected void initData() {
		// Every list request reads getArguments().getString("key"), so the fragment needs an
		// arguments bundle carrying that string.
		if (first == 0) {
			pageNumber = 1;
			OrderModule.getInstance().myOrderList(new ResultHandler(GET_LIST),
					pageSize, pageNumber, getArguments().getString("key"));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads page 1 only while the shared App flag isResume is 1, which the cancel, confirm
		// and delete success branches set.
		if (App.getInstance().getIsResume() == 1) {
			pageNumber = 1;
			OrderModule.getInstance().myOrderList(new ResultHandler(GET_LIST),
					pageSize, pageNumber, getArguments().getString("key"));
		}
	}

	@Override
	protected void successHandle(Object obj, int netNum) {
		switch (netNum) {

		// 获取列表
		case GET_LIST:
			swipeToLoadLayout.setRefreshing(false);
			// clear() empties the previous list object before the field is pointed at the response
			// list, so any holder of the old object now sees it empty.
			orderBeanArrayList.clear();
			orderBeanArrayList = (ArrayList<OrderBean>) obj;

			if (orderBeanArrayList.size() > 0) {
				v_null.setVisibility(View.GONE);
			} else {
				v_null.setVisibility(View.VISIBLE);
				// With no orders, the empty view is shown and no new adapter is built; an existing
				// adapter, if any, is only told to redraw.
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				break;
			}
			// Each non-empty first page gets a fresh adapter, so refreshing after two pages (40
			// orders at pageSize 20) shows only the 20 from page 1.
			adapter = new FragmentOrderAdapter(orderBeanArrayList,
					getActivity());
			refreshViewSetting();
			break;
		// 加载更多
		case GET_LIST_MORE:
			swipeToLoadLayout.setLoadingMore(false);
			ArrayList<OrderBean> listBeanMore = (ArrayList<OrderBean>) obj;
			// An empty later page adds nothing, and the page counter stays advanced.
			if (listBeanMore.size() > 0) {
				adapter.addData(listBeanMore);
			}
			break;
		// 取消订单
		case CANCEL:
			makeText("操作成功");
			// Resets the gate field on FragmentOrder's static instance and calls its onResume
			// directly, then sets the App flags isFirstOrder and isResume to 1 so this fragment's
			// onResume refetches page 1.
			FragmentOrder.instance.first = 0;
			FragmentOrder.instance.onResume();
			App.getInstance().setIsFirstOrder(1);
			App.getInstance().setIsResume(1);
			break;

		case CONFORM:
			showText("确认收货成功！");
			FragmentOrder.instance.first = 0;
			FragmentOrder.instance.onResume();
			App.getInstance().setIsFirstOrder(1);
			App.getInstance().setIsResume(1);
			break;
		case REMOVE:
			makeText("删除订单成功");
			FragmentOrder.instance.first = 0;
			FragmentOrder.instance.onResume();
			App.getInstance().setIsFirstOrder(1);
			App.getInstance().setIsResume(1);
		default:
			break;
		}
	}

	@Override
	protected void failedHandle(Object obj, int netNum) {
		switch (netNum) {
		case GET_LIST:
			swipeToLoadLayout.setRefreshing(false);
			super.failedHandle(obj, netNum);
			break;
		case GET_LIST_MORE:
			swipeToLoadLayout.setLoadingMore(false);
			// Undoes onLoad's increment so the next load-more asks for the same page again: if
			// page 3 fails, the counter drops back to 2 and the retry requests 3.
			pageNumber = pageNumber - 1;
			super.failedHandle(obj, netNum);
			break;
		case CANCEL:
		case CONFORM:
			// Failures for these two tags are cast to VolleyError, so the handler must deliver one
			// here.
			VolleyError error = (VolleyError) obj;
			// Only error code 60000 is passed to checkError and shown; other cancel or confirm
			// failures go to the base handler.
			if (error.getCode() == 60000) {
				checkError(error);
				showText(error.getMessage());
			} else {
				super.failedHandle(obj, netNum);
			}
			break;
		default:
			super.failedHandle(obj, netNum);
			break;
		}
	}

	public void onLoad() {
		// The increment happens before the request so that failedHandle can revert it.
		pageNumber = pageNumber + 1;
		OrderModule.getInstance().myOrderList(new ResultHandler(GET_LIST_MORE),
				pageSize, pageNumber, getArguments().getString("key"));
	}

	public void onFresh() {
		pageNumber = 1;
		OrderModule.getInstance().myOrderList(new ResultHandler(GET_LIST),
				pageSize, pageNumber, getArguments().getString("key"));
	}

	public void cancelOrder(String orderId, String status, String message) {
		cancelDialog(orderId, status, message);
	}

	/**
	 * Builds a group-buy share from the order; the content line reads the price of the first order
	 * detail, so that list must not be empty.
	 */
	public void payOrder(OrderBean bean, String groupId, String title,
			String productId, String pic) {
		mLink = Constants.FIND_PRODUCT_SHARE + groupId + "&productId=" + productId;
		mContent = "原价：¥" + bean.getYuanPrice() + "折扣价：¥"
				+ bean.getOrderDetailList().get(0).getPrice() + "【"
				+ title + "】";
		mTitle = "【" + bean.getGroupNum() + "人团】就差你，快来组团吧~";
		// Paths not starting with "http" are treated as relative and prefixed with IMG_SERVE, so
		// "img/a.jpg" becomes IMG_SERVE + "img/a.jpg", while an "https" address is kept as is.
		if (pic.startsWith("http")) {
			mPic = pic;
		} else {
			mPic = NetworkConstants.IMG_SERVE + pic;
		}
		ShareWeb(mPic);
	}

	public void confirmDialog(final String orderId) {
		// On OK, sends the status string "4" through updatePersonOrder, tagged CONFORM; either
		// button closes the dialog.
		new DialogCommon(getActivity()).setMessage("您确定要确认收货吗?").setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
			@Override
			public void okClick(DialogCommon dialogCommon) {
				OrderModule.getInstance().updatePersonOrder(
						new ResultHandler(CONFORM), orderId, "4");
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
		// Passes the whole bean serialized under "bean" and its id under "id", and starts the
		// activity with request code T0_ORDER.
		bundle.putSerializable("bean", bean);
		intent.putExtras(bundle);
		intent.putExtra("id", bean.getOrderId());
		startActivityForResult(intent, T0_ORDER);
	}

	/**
	 * status is sent unchanged, so the caller decides which status the cancel writes; msg becomes
	 * the dialog text.
	 */
	private void cancelDialog(final String orderId, final String status, String msg) {
		new DialogCommon(getActivity()).setMessage(msg).setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
			@Override
			public void okClick(DialogCommon dialogCommon) {

				OrderModule.getInstance().updatePersonOrder(
						new ResultHandler(CANCEL), orderId, status);
				dialogCommon.dismiss();
			}

			@Override
			public void cancelClick(DialogCommon dialogCommon) {
				dialogCommon.dismiss();
			}
		}).show();
	}

	/**
	 * This overload deletes rather than cancels: after confirmation it calls delOrder, tagged
	 * REMOVE.
	 */
	public void cancelOrder(String orderId) {
		cancelDialog(orderId);
	}

	private void cancelDialog(final String orderId) {
		new DialogCommon(getActivity()).setMessage("您确定要删除订单吗?").setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
			@Override
			public void okClick(DialogCommon dialogCommon) {
				OrderModule.getInstance().delOrder(new ResultHandler(REMOVE),
						orderId);
				dialogCommon.dismiss();
			}

			@Override
			public void cancelClick(DialogCommon dialogCommon) {
				dialogCommon.dismiss();
			}
		}).show();
	}

	public void checkExpress(String expressNumber, String expressCompanyId, String time) {
		startActivity(new Intent(getActivity(), Logistics.class).putExtra(
				"expressNumber", expressNumber).putExtra("expressId", expressCompanyId).putExtra("time", time));
	}

	private void initShares() {
		// Weixin credentials are registered only when the app id constant is non-empty; initView
		// runs this before any share can happen.
		if (Constants.SHARE_WX_APP_ID.length() > 0) {
			PlatformConfig.setWeixin(Constants.SHARE_WX_APP_ID,
					Constants.SHARE_WX_APP_SECRET);
		}
	}

	/**
	 * site is the thumbnail image; the link, description and title come from the fields payOrder
	 * has just set, so this must run after them.
	 */
	private void ShareWeb(String site) {
		UMImage thumb = new UMImage(getActivity(), site);
		UMWeb web = new UMWeb(mLink);
		web.setThumb(thumb); // 缩略图
		web.setDescription(mContent);
		web.setTitle(mTitle);
		new ShareAction(getActivity()).withMedia(web)
				.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener)
				.share();
	}

	// 分享邀请回调
	UMShareListener shareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {
		}

		@Override
		public void onResult(SHARE_MEDIA share_media) {
			// Only a successful share gives feedback; start, error and cancel do nothing.
			showText("邀请成功");
		}

		@Override
		public void onError(SHARE_MEDIA share_media, Throwable throwable) {
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media) {
		}
	};

	// 刷新数据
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
		// Stops any running spinner on pause so it is not left spinning when the page comes back.
		if (swipeToLoadLayout.isRefreshing()) {
			swipeToLoadLayout.setRefreshing(false);
		}
		if (swipeToLoadLayout.isLoadingMore()) {
			swipeToLoadLayout.setLoadingMore(false);
		}
	}

	/**
	 * Runs after every non-empty first page and replaces the layout manager, adapter and both
	 * listeners each time.
	 */
	private void refreshViewSetting() {
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
				getActivity());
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
					// Direction 1 is downward: once scrolling stops and the list cannot move
					// further down, the layout is put into its load-more state.
					if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
						swipeToLoadLayout.setLoadingMore(true);
					}
				}
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Makes initData skip its fetch until getLayoutId resets the gate.
		first = 1;
	}
}
