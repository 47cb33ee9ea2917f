/*
 * Shows the signed-in user's orders for one status, taken from the "orderStatus" intent extra, and
 * lets the user cancel, confirm, delete, share, track or open an order. Each request goes through
 * OrderModule with a ResultHandler tagged by one of the request constants, and the reply comes
 * back to successHandle or failedHandle, which switch on that tag. A page-1 reply builds a new
 * OrderAdapter and wires the RecyclerView and swipe layout; later pages are appended to that
 * adapter while pageNumber tracks the last page asked for. The public actions, such as cancelOrder
 * and payOrder, open a dialog, share sheet or screen, then reload or trim the list.
 */
package com.elratro.module.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.base.Constants;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.data.mode.orderModule.OrderModule;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.widgets.dialog.DialogCommon;
import com.elratro.common.widgets.wzRecycleView.OnLoadMoreListener;
import com.elratro.common.widgets.wzRecycleView.OnRefreshListener;
import com.elratro.common.widgets.wzRecycleView.SwipeToLoadLayout;
import com.elratro.module.common.logistics.Logistics;
import com.elratro.module.login.LoginAndRegister;
import com.elratro.module.manager.adapter.OrderAdapter;
import com.elratro.module.order.activity.MyOrderDetail;
import com.elratro.module.order.bean.OrderBean;
import com.elratro.module.order.pop.OrderOperationPop;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

public class Order extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Request tags passed to ResultHandler and matched in successHandle and failedHandle; T0_ORDER
     * and TO_PAY are request codes for startActivityForResult, checked in onActivityResult.
     */
    private static final int ORDER_LIST = 0;
    public static final int ORDER_LIST_MORE = 1;
    public static final int CANCEL = 2;
    public static final int CONFORM = 3;
    private static final int REMOVE = 4;
    public static final int T0_ORDER = 6;
    public static final int TO_PAY = 7;
    public static final int GROUP_WX = 8;
    /**
     * Last page requested: every full reload resets it to 1, onLoad raises it, and a failed page
     * lowers it again, so the first load-more asks for page 2 with pageSize 20.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    /**
     * Adapter position of the row being cancelled or deleted; only the REMOVE reply reads it, to
     * drop that row without a reload. It stays -1 until a cancelOrder overload sets it.
     */
    private int cancelItem = -1;
    /**
     * Share link, text, title and thumbnail URL, filled by payOrder just before ShareWeb reads
     * them.
     */
    private String mLink = "";
    private String mContent = "";
    private String mTitle = "";
    private String mPic = "";
    private OrderAdapter adapter;
    /**
     * Rows of the last page-1 reply; each ORDER_LIST success replaces it rather than merging into
     * it.
     */
    private ArrayList<OrderBean> orderBeanArrayList = new ArrayList<>();
    private LinearLayout rl_parent;
    private LinearLayout v_null;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order);
        // Picks the title from the status filter; "1" and "8" share a title, and only the
        // fallback, reached by any other value or a missing extra, passes a drawable as the third
        // argument.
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
        // A null or empty token counts as signed out. The list loads here rather than in onCreate,
        // so it reloads from page 1 every time the screen returns to the front.
        if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
            //取token正确，已登录，走下列程序
            pageNumber = 1;
            OrderModule.getInstance().myOrderList(new ResultHandler(ORDER_LIST), pageSize, pageNumber, getIntent().getStringExtra("orderStatus"));
        } else {
            //取token错误，未登录，走登录
            startActivity(new Intent(this, LoginAndRegister.class));
            // Finishing removes this screen, so backing out of the login screen does not land on
            // it.
            finish();
        }

    }

    /**
     * Same page-1 request as onFresh; used after a cancel or a confirm so the list shows the new
     * order state.
     */
    private void initData() {
        pageNumber = 1;
        OrderModule.getInstance().myOrderList(new ResultHandler(ORDER_LIST), pageSize, pageNumber, getIntent().getStringExtra("orderStatus"));
    }

    private void initViews() {
        // Registers the WeChat keys before any share can start.
        initShares();
        rl_parent = (LinearLayout) findViewById(R.id.rl_parent);
        v_null = (LinearLayout) findViewById(R.id.ll_order_null);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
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
        // Opens the order operation popup anchored to the root layout.
        OrderOperationPop oPop = new OrderOperationPop(this, rl_parent);
        oPop.showAsDropDown();

    }

    @Override
    protected void successHandle(Object obj, int netNum) {
        // netNum is the tag given to the ResultHandler that sent the request, so each case handles
        // one kind of reply.
        switch (netNum) {
            case ORDER_LIST:
                swipeToLoadLayout.setRefreshing(false);
                orderBeanArrayList.clear();
                // The reply list becomes the backing list; an empty reply shows the placeholder
                // instead of the swipe layout.
                orderBeanArrayList = (ArrayList<OrderBean>) obj;
                if (orderBeanArrayList.size() <= 0) {
                    showNullViews(false);
                } else {
                    showNullViews(true);
                }

                // A new adapter for each page-1 reply drops the earlier pages. refreshViewSetting
                // then attaches it along with the refresh and load-more listeners, which are not
                // set before this first success.
                adapter = new OrderAdapter(orderBeanArrayList, this);
                refreshViewSetting();
                break;
            case ORDER_LIST_MORE:
                swipeToLoadLayout.setLoadingMore(false);
                ArrayList<OrderBean> listBeanMore = (ArrayList<OrderBean>) obj;
                // Appends to the adapter from the last page-1 reply; load-more cannot start
                // earlier, since its listener is attached only after that reply.
                adapter.addData(listBeanMore);
                break;
            case CANCEL:
                makeText("操作成功");
                // Shows the list or the placeholder from the current adapter count, then reloads
                // page 1 for the new status.
                setViewNull();
                initData();
                break;
            case CONFORM:
                showText("确认收货成功！");
                initData();
                break;
            case REMOVE:
                makeText("删除订单成功");
                // Removes the row at cancelItem instead of reloading, then checks whether any rows
                // are left.
                adapter.removeItem(cancelItem);
                setViewNull();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the adapter count, so it needs an adapter from a page-1 reply; zero rows shows the
     * placeholder.
     */
    private void setViewNull() {
        if (adapter.getItemCount() > 0) {
            showNullViews(true);
        } else {
            showNullViews(false);
        }
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        switch (netNum) {
            case ORDER_LIST:
                VolleyError e = (VolleyError) obj;
                // Error code 30000 switches to the placeholder; other codes leave the current view
                // as it is.
                if (e.getCode() == 30000) {
                    showNullViews(false);
                }
                // Rolls the counter back so the next load-more asks for the same page again; for
                // example, onLoad raised it from 2 to 3 and this failure sets it back to 2.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                break;
            case ORDER_LIST_MORE:
                swipeToLoadLayout.setLoadingMore(false);
                if (pageNumber > 1) {
                    pageNumber--;
                }
                break;
            case CANCEL:
            case CONFORM:
                VolleyError volleyError = (VolleyError) obj;
                // Only errors with code 60000 are checked and shown here; every error still
                // reaches the base handler below.
                if (volleyError.getCode() == 60000) {
                    checkError(volleyError);
                    showText(volleyError.getMessage());
                }
                break;
            default:
                break;
        }
        // The base handler runs after every case, including the tags not named above.
        super.failedHandle(obj, netNum);
    }

    /**
     * Advances the page before asking, e.g. from 1 to 2, with the same pageSize and status filter;
     * failedHandle rolls it back if the request fails.
     */
    public void onLoad() {
        pageNumber += 1;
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
     * Remembers the row, then asks with the given message before sending the status change; the
     * CANCEL reply reloads page 1 rather than removing the row.
     */
    public void cancelOrder(String orderId, String status, int position, String message) {
        cancelItem = position;
        cancelDialog(orderId, status, message);

    }

    /**
     * Builds the share card for a group order and opens the WeChat share. The link ends with the
     * group and product ids, e.g. groupId "g1" and productId "p9" give FIND_PRODUCT_SHARE followed
     * by "g1&productId=p9". The price comes from the first detail line, so getOrderDetailList must
     * hold at least one entry.
     */
    public void payOrder(OrderBean bean, String groupId, String title, String productId, String pic) {
        mLink = Constants.FIND_PRODUCT_SHARE + groupId + "&productId=" + productId;
        mContent = "原价：¥" + bean.getYuanPrice() + "折扣价：¥" + bean.getOrderDetailList().get(0).getPrice() + "【" + title + "】";
        mTitle = "【" + bean.getGroupNum() + "人团】就差你，快来组团吧~";
        // A full URL, with either an "http" or an "https" prefix, is used as is; a relative path
        // such as "img/a.jpg" is prefixed with IMG_SERVE.
        if (pic.startsWith("http")) {
            mPic = pic;
        } else {
            mPic = NetworkConstants.IMG_SERVE + pic;
        }
        System.out.println("0321------>>>>>>" + mPic);
        ShareWeb(mPic);
    }


    /**
     * The update is sent only on confirm; the CONFORM reply shows a message and reloads page 1.
     */
    public void confirmDialog(String orderId, String status) {
        new DialogCommon(this).setMessage("您确定要确认收货吗?")
                .setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
                    @Override
                    public void okClick(DialogCommon dialogCommon) {
                        OrderModule.getInstance().updatePersonOrder(new ResultHandler(CONFORM), orderId, status);
                        dialogCommon.dismiss();
                    }

                    @Override
                    public void cancelClick(DialogCommon dialogCommon) {
                        dialogCommon.dismiss();
                    }
                }).show();
    }

    /**
     * Sends the order id twice, as "orderId" from the caller and as "id" from the bean, plus the
     * bean itself, which putSerializable requires to be Serializable. The result returns under
     * T0_ORDER.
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
        // Only RESULT_OK triggers a reload, and both request codes reload page 1 through
        // onRefresh.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case T0_ORDER:
                    onRefresh();
                    break;
                case TO_PAY:
                    onRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Confirmation for a status change with caller-supplied text; the cancel button sends nothing.
     */
    private void cancelDialog(String orderId, String status, String message) {
        new DialogCommon(this).setMessage(message)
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

    /**
     * Overload for deleting: keeps the row position so the REMOVE reply can drop that row locally.
     */
    public void cancelOrder(String orderId, int position) {
        cancelItem = position;
        cancelDialog(orderId);

    }

    /**
     * Delete confirmation; the REMOVE reply uses the cancelItem set just before this dialog.
     */
    private void cancelDialog(String orderId) {
        new DialogCommon(this).setMessage("您确定要删除订单吗?")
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

    /**
     * Opens tracking with the number, the company id under the key "expressId", and the time.
     */
    public void checkExpress(String expressNumber, String expressCompanyId, String time) {
        startActivity(new Intent(this, Logistics.class).putExtra("expressNumber", expressNumber).putExtra("expressId",
                expressCompanyId).putExtra("time", time));

    }

    /**
     * 友盟分享
     **/
    private void initShares() {
        // WeChat setup is skipped when no app id is configured.
        if (Constants.SHARE_WX_APP_ID.length() > 0) {
            //微信
            String appID = Constants.SHARE_WX_APP_ID;
            String appSecret = Constants.SHARE_WX_APP_SECRET;
            PlatformConfig.setWeixin(appID, appSecret);
        }
    }

    /**
     * Shares a web card to WeChat only, using the fields payOrder has just filled; the thumbnail
     * is loaded from thumb_img.
     */
    private void ShareWeb(String thumb_img) {
        UMImage thumb = new UMImage(this, thumb_img);
        UMWeb web = new UMWeb(mLink);
        web.setThumb(thumb);  //缩略图
        web.setDescription(mContent);//描述
        web.setTitle(mTitle);//标题

        new ShareAction(this)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Only a completed share shows a message; start, error and cancel do nothing.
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
     * Runs on every page-1 success, so it rebuilds the layout manager and rebinds the adapter and
     * listeners each time.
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
                // canScrollVertically with direction 1 is false when the list is at its bottom;
                // stopping there turns on the load-more state without a pull.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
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
        // Stops spinners that would otherwise still show when the screen returns; onResume reloads
        // the list anyway.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
}
