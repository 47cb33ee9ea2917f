/*
 * Shows the signed-in user's orders as a paged list filtered by the "orderStatus" intent extra,
 * and handles pull-to-refresh, load-more, cancel, confirm-receipt, delete, order detail, logistics
 * and WeChat group-invite sharing. Each network call goes through OrderModule with a ResultHandler
 * tagged by a request code, and successHandle or failedHandle switches on that code to update the
 * list. pageNumber, cancelItem, adapter and the share fields are shared state across these
 * callbacks. The adapter and the list listeners exist only after the first ORDER_LIST success, so
 * load-more and delete results depend on that reply having arrived.
 */
package hongbao.app.module.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import hongbao.app.R;
import hongbao.app.common.base.App;
import hongbao.app.common.base.BaseActivity;
import hongbao.app.common.base.Constants;
import hongbao.app.common.data.mode.NetworkConstants;
import hongbao.app.common.data.mode.orderModule.OrderModule;
import hongbao.app.common.data.volley.VolleyError;
import hongbao.app.common.widgets.dialog.DialogCommon;
import hongbao.app.common.widgets.wzRecycleView.OnLoadMoreListener;
import hongbao.app.common.widgets.wzRecycleView.OnRefreshListener;
import hongbao.app.common.widgets.wzRecycleView.SwipeToLoadLayout;
import hongbao.app.module.common.logistics.Logistics;
import hongbao.app.module.login.LoginAndRegister;
import hongbao.app.module.manager.adapter.OrderAdapter;
import hongbao.app.module.order.activity.MyOrderDetail;
import hongbao.app.module.order.bean.OrderBean;
import hongbao.app.module.order.pop.OrderOperationPop;

import java.util.ArrayList;

// 订单
public class Order extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * pageNumber is reset to 1 on every full reload and raised before each load-more request.
     * cancelItem stays -1 until cancelOrder stores the row position that a successful delete
     * removes.
     */
    private int pageNumber = 1, pageSize = 20,cancelItem=-1;
    private LinearLayout v_null, rl_parent;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    /**
     * These codes tag each ResultHandler so the result callbacks know which request answered.
     * T0_ORDER and TO_PAY also serve as startActivityForResult request codes.
     */
    private static final int ORDER_LIST = 0, REMOVE = 4;
    public static final int ORDER_LIST_MORE = 1, CANCEL = 2, CONFORM = 3, T0_ORDER = 6,TO_PAY = 7,GROUP_WX = 8;
    /**
     * payOrder fills these and ShareWeb reads them, so payOrder must run before each share.
     */
    private String mLink = "",mContent="",mTitle="",mPic="";
    private OrderAdapter adapter;
    private ArrayList<OrderBean> orderBeanArrayList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order);
        // The title comes from orderStatus: "1" and "8" both show 待成团, and any other value,
        // including a missing extra, falls back to 全部订单. Only that fallback passes a drawable to
        // setTitleImg.
        if ("1".equals(getIntent().getStringExtra("orderStatus"))) {
            setTitleImg(0, "待成团", 0);
        } else if ("2".equals(getIntent().getStringExtra("orderStatus"))) {
            setTitleImg(0, "待发货", 0);
        } else if ("3".equals(getIntent().getStringExtra("orderStatus"))) {
            setTitleImg(0, "待收货", 0);
        } else if ("4".equals(getIntent().getStringExtra("orderStatus"))) {
            setTitleImg(0, "已完成", 0);
        } else if ("5".equals(getIntent().getStringExtra("orderStatus"))) {
            setTitleImg(0, "已取消", 0);
        } else if ("8".equals(getIntent().getStringExtra("orderStatus"))) {
            setTitleImg(0, "待成团", 0);
        } else {
            setTitleImg(0, "全部订单", R.drawable.project_title_enjoy);
        }
        initViews();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A null or empty token sends the user to login and closes this screen. Otherwise page 1
        // is reloaded on every resume, so the list is fetched again after returning from any other
        // screen.
        if (App.getInstance().getToken()!=null&&App.getInstance().getToken().length()>0){
            pageNumber = 1;
            OrderModule.getInstance().myOrderList(new ResultHandler(ORDER_LIST), pageSize, pageNumber, getIntent().getStringExtra("orderStatus"));
        }else {
            startActivity(new Intent(this, LoginAndRegister.class));
            finish();
        }

    }
    /**
     * This is the same page-1 reload as onFresh. It runs after a cancel or confirm succeeds so the
     * changed order shows its new state.
     */
    private void initData() {
        pageNumber = 1;
        OrderModule.getInstance().myOrderList(new ResultHandler(ORDER_LIST), pageSize, pageNumber, getIntent().getStringExtra("orderStatus"));
    }
    private void initViews() {
        // The WeChat credentials are registered here so that they are configured before payOrder
        // can trigger a share.
        initShares();
        rl_parent = (LinearLayout) findViewById(R.id.rl_parent);
        v_null = (LinearLayout) findViewById(R.id.ll_order_null);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        // The adapter and the refresh and load-more listeners are not attached here.
        // refreshViewSetting attaches them once the first list reply arrives.
        recyclerView.setHasFixedSize(true);
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    protected void rightClick() {
        super.rightClick();
        final OrderOperationPop oPop = new OrderOperationPop(this, rl_parent);
        oPop.showAsDropDown();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void successHandle(Object obj, int netNum) {
        switch (netNum) {
            case ORDER_LIST:// 显示订单
                swipeToLoadLayout.setRefreshing(false);
                // The previous list object is emptied before the field is pointed at the new
                // reply, and a fresh adapter is then built around the new list.
                orderBeanArrayList.clear();
                orderBeanArrayList = (ArrayList<OrderBean>) obj;
                // An empty first page hides the swipe layout and shows the empty placeholder
                // instead.
                if (orderBeanArrayList.size() <= 0) {
                    showNullViews(false);
                } else {
                    showNullViews(true);
                }
                adapter = new OrderAdapter(orderBeanArrayList, this);
                refreshViewSetting();
                break;
            case ORDER_LIST_MORE:// 加载更多订单
                swipeToLoadLayout.setLoadingMore(false);
                ArrayList<OrderBean> listBeanMore = (ArrayList<OrderBean>) obj;
                // Load-more results are appended to the existing adapter rather than replacing it.
                adapter.addData(listBeanMore);
                break;
            case CANCEL:// 取消订单
                makeText("操作成功");
                setViewNull();
                initData();
                break;
            case CONFORM:// 确认收货
                showText("确认收货成功！");
                initData();
                break;
            case REMOVE:// 删除订单
                makeText("删除订单成功");
                // A delete is applied locally by removing the row stored in cancelItem, with no
                // reload. The empty view is then rechecked in case that row was the last one.
                adapter.removeItem(cancelItem);
                setViewNull();
                break;
        }
    }
    /**
     * Shows the list while the adapter still holds rows, and the empty placeholder once it holds
     * none.
     */
    private void setViewNull(){
        if (adapter.getItemCount() > 0) {
            showNullViews(true);
        }else {
            showNullViews(false);
        }
    }
    @Override
    protected void failedHandle(Object obj, int netNum) {
        switch (netNum) {
            case ORDER_LIST:
                // Only error code 30000 switches to the empty placeholder. Any other failure
                // leaves the current view as it is.
                if (((VolleyError) obj).getCode() == 30000) {
                    showNullViews(false);
                }
                if (pageNumber > 1) {
                    pageNumber--;
                }
                break;
            // Load-more failure stops the spinner and rolls the page back. For example, on page 2
            // onLoad raises pageNumber to 3, the failure lowers it to 2, and the next load-more
            // asks for page 3 again.
            case ORDER_LIST_MORE:
                swipeToLoadLayout.setLoadingMore(false);
                if (pageNumber > 1) {
                    pageNumber--;
                }
                break;
            // Cancel and confirm failures show a message only for code 60000. Every case,
            // including these, still passes on to super.failedHandle.
            case CANCEL:
            case CONFORM:// 取消订单、确认收货
                VolleyError error = (VolleyError) obj;
                if (error.getCode() == 60000) {
                    checkError(error);
                    showText(error.getMessage());
                }
                break;
        }
        super.failedHandle(obj, netNum);
    }
    /**
     * The page is raised before the request, and failedHandle undoes the increment if the request
     * fails.
     */
    public void onLoad() {
        pageNumber++;
        OrderModule.getInstance().myOrderList(new ResultHandler(ORDER_LIST_MORE), pageSize, pageNumber, getIntent().getStringExtra("orderStatus"));
    }

    public void onFresh() {
        pageNumber = 1;
        OrderModule.getInstance().myOrderList(new ResultHandler(ORDER_LIST), pageSize, pageNumber, getIntent().getStringExtra("orderStatus"));
    }

    /**
     * true shows the list and hides the placeholder; false does the reverse.
     */
    private void showNullViews(boolean flag) {
        swipeToLoadLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
        v_null.setVisibility(flag ? View.GONE : View.VISIBLE);
    }
    /**
     * Stores the row position before the dialog opens. Confirming sends updatePersonOrder with the
     * given type, tagged CANCEL, and success reloads page 1.
     */
    public void cancelOrder(String orderId, String type, int position,String content) {
        cancelItem = position;
        cancelDialog(orderId, type,content);
    }
    /**
     * Builds the share link from FIND_PRODUCT_SHARE plus the groupId and productId. The
     * description uses the original price and the price of the first order detail, so that detail
     * list must not be empty. A relative picture path gets the image server prefix: "a.jpg"
     * becomes IMG_SERVE + "a.jpg", while anything starting with "http" is kept as it is.
     */
    public void payOrder(OrderBean bean, String groupId, final String title, final String productId, String pic) {
        mLink = Constants.FIND_PRODUCT_SHARE + groupId + "&productId=" + productId;
        mContent = "原价：¥" + bean.getYuanPrice() + "折扣价：¥" + bean.getOrderDetailList().get(0).getPrice() + "【" + title + "】";
        mTitle = "【" + bean.getGroupNum() + "人团】就差你，快来组团吧~";
        if (pic.startsWith("http")) {
            mPic = pic;
        }else {
            mPic = NetworkConstants.IMG_SERVE+ pic;
        }
        System.out.println("0321------>>>>>>"+mPic);
        ShareWeb(mPic);
    }
    /**
     * Confirming sends updatePersonOrder tagged CONFORM. Success shows a toast and reloads page 1.
     */
    public void confirmDialog(final String orderId, final String status) {
        DialogCommon dialog = new DialogCommon(this);
        dialog.setMessage("您确定要确认收货吗?").setDialogClick(
                "确定", "取消", new DialogCommon.DialogClick() {
                    @Override
                    public void okClick(DialogCommon dialog) {
                        OrderModule.getInstance().updatePersonOrder(new ResultHandler(
                                CONFORM), orderId, status);
                        dialog.dismiss();
                    }

                    @Override
                    public void cancelClick(DialogCommon dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }
    /**
     * Passes the order id, type "2", the serialized bean and the bean's own order id. The activity
     * is started for result with T0_ORDER so that a RESULT_OK return refreshes the list.
     */
    public void detailOrder(String orderId, OrderBean bean) {
        Intent intent = new Intent(this, MyOrderDetail.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", "2");
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        intent.putExtras(bundle);
        intent.putExtra("id", bean.getOrderId());
        startActivityForResult(intent, T0_ORDER);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // T0_ORDER and TO_PAY both refresh from page 1 on RESULT_OK, and any other result is
       // ignored. onResume also reloads when this screen comes back.
       if (resultCode == RESULT_OK) {
            if (requestCode == T0_ORDER) {
                onRefresh();
            } else if (requestCode == TO_PAY) {
                onRefresh();
            }
        }
    }
    private void cancelDialog(final String orderId, final String status,String content) {
        DialogCommon dialog = new DialogCommon(this);
        dialog.setMessage(content).setDialogClick(
                "确定", "取消", new DialogCommon.DialogClick() {
                    @Override
                    public void okClick(DialogCommon dialog) {
                        OrderModule.getInstance().updatePersonOrder(new ResultHandler(
                                CANCEL), orderId, status);
                        dialog.dismiss();
                    }

                    @Override
                    public void cancelClick(DialogCommon dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * This delete overload stores the row position, and confirming calls delOrder tagged REMOVE.
     * On success that stored row is removed locally.
     */
    public void cancelOrder(final String orderId,int position) {
        cancelItem = position;
        cancelDialog(orderId);
    }
    private void cancelDialog(final String orderId) {
        DialogCommon dialog = new DialogCommon(this);
        dialog.setMessage("您确定要删除订单吗?").setDialogClick(
                "确定", "取消", new DialogCommon.DialogClick() {
                    @Override
                    public void okClick(DialogCommon dialog) {
                        OrderModule.getInstance().delOrder(new ResultHandler(
                                REMOVE), orderId);
                        dialog.dismiss();
                    }

                    @Override
                    public void cancelClick(DialogCommon dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }
    /**
     * Opens the logistics screen with the tracking number, courier id and time as extras.
     */
    public void checkExpress(String expressNumber, String express, String time) {
        startActivity(new Intent(this, Logistics.class).putExtra("expressNumber", expressNumber).putExtra("expressId", express).putExtra("time", time));
    }
    private void initShares() {
        // WeChat registration is skipped when no app id is configured.
        if (Constants.SHARE_WX_APP_ID.length() > 0) {
            PlatformConfig.setWeixin(Constants.SHARE_WX_APP_ID, Constants.SHARE_WX_APP_SECRET);
        }
    }
    /**
     * Only a completed share gives feedback; start, error and cancel are ignored.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showText("邀请成功");
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    /**
     * Wraps mLink, mContent and mTitle into a web card with the given thumbnail and shares it to
     * WeChat. Results are reported through shareListener.
     */
    private void ShareWeb(String thumb_img) {
        UMImage thumb = new UMImage(this, thumb_img);
        UMWeb web = new UMWeb(mLink);
        web.setThumb(thumb);
        web.setDescription(mContent);
        web.setTitle(mTitle);
        new ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
    }
    /**
     * This runs on every ORDER_LIST success, so the layout manager, adapter, listeners and scroll
     * listener are all set again each time.
     */
    private void refreshViewSetting() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops and the list cannot move further down, the layout is put
                // into its loading-more state. Both load-more handlers clear that state again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }


    /**
     * Bridges the layout's load-more callback to onLoad.
     */
    @Override
    public void onLoadMore() {
        onLoad();
    }

    /**
     * Bridges the pull-to-refresh callback, and the detail and pay results, to a page-1 reload.
     */
    @Override
    public void onRefresh() {
        onFresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears any spinner still running when the screen leaves. onResume reloads the data
        // anyway.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
}
