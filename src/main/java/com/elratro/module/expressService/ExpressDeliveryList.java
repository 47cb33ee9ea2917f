/*
 * Shows the signed-in user's express orders in a paged, pull-to-refresh list and opens a logistics
 * page for a tapped order. Every request goes through ExpressModule with a ResultHandler tagged
 * GET_LIST, GET_LIST_MORE or DELETE_ORDER, and the reply comes back to successHandle or
 * failedHandle, which branch on that tag. pageNumber is shared state: initData and onFresh reset
 * it to 1, onLoad advances it, and a failed load-more rolls it back. The swipe layout's refresh
 * and load-more listeners are attached only after a GET_LIST reply has built mAdapter, so no
 * load-more can start before that.
 */
package com.elratro.module.expressService;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.expressModule.ExpressModule;
import com.elratro.common.widgets.dialog.DialogCommon;
import com.elratro.common.widgets.wzRecycleView.OnLoadMoreListener;
import com.elratro.common.widgets.wzRecycleView.OnRefreshListener;
import com.elratro.common.widgets.wzRecycleView.SwipeToLoadLayout;
import com.elratro.module.common.logistics.Logistics;
import com.elratro.module.expressService.adapter.ExpressDeliveryAdapter;
import com.elratro.module.expressService.bean.ExpressDeliveryBean;

import java.util.ArrayList;
import java.util.List;

public class ExpressDeliveryList extends BaseActivity implements OnRefreshListener,OnLoadMoreListener {
    private RecyclerView recyclerView;
    private ExpressDeliveryAdapter mAdapter;
    /**
     * Edit-mode flag, 0 normal and 1 while editing, flipped only by rightClick; being static it
     * outlives this activity instance, which is why initView sets it back to 0 on every creation.
     */
    public static int delete = 0;//是否展示删除状态，默认为0不展示
    private RelativeLayout nullList;
    private SwipeToLoadLayout swipeToLoadLayout;

    private int pageNumber = 1;//默认第一页开始
    private int pageSize = 10;//默认每页显示数量

    /**
     * Tags handed to ResultHandler and echoed back as netNum, so successHandle and failedHandle
     * can tell the three requests apart.
     */
    public static final int GET_LIST = 1;  //获取列表
    public static final int GET_LIST_MORE = 2;  //获取更多列表
    public static final int DELETE_ORDER = 3;  //删除当前订单

    private List<ExpressDeliveryBean> userSendExpressLists = new ArrayList<>(); //订单列表

    /**
     * Last order tapped; set just before its fields are copied into the Logistics intent.
     */
    private ExpressDeliveryBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since initView looks up its views by id.
        setContentView(R.layout.express_delivery_list);
        initView();
        initData();
    }

    private void initView(){
        setTitleContent(0,"快件查询","编辑");
        delete = 0;
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);
        nullList = (RelativeLayout) findViewById(R.id.rl_no_list);
    }

    /**
     * Advances the page before requesting, so the first load-more after a fresh load asks for page
     * 2 with pageSize 10; failedHandle undoes the increment if that request fails.
     */
    private void onLoad(){//加载更多
        pageNumber++;
        ExpressModule.getInstance().getUserExpressList(new ResultHandler(GET_LIST_MORE),pageNumber,pageSize);

    }

    private void onFresh(){//刷新数据
        pageNumber = 1;
        ExpressModule.getInstance().getUserExpressList(new ResultHandler(GET_LIST),pageNumber,pageSize);
    }

    /**
     * Also called after a successful deletion, so the list is rebuilt from page 1 instead of being
     * patched locally.
     */
    private void initData(){//加载列表数据
        pageNumber = 1;//默认从第一页开始
        ExpressModule.getInstance().getUserExpressList(new ResultHandler(GET_LIST),pageNumber,pageSize);
    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum){
            case GET_LIST:
                swipeToLoadLayout.setRefreshing(false);
                if (userSendExpressLists != null) {
                    userSendExpressLists.clear();
                }
                // The reply replaces the whole list and a new adapter is built around it, so pages
                // appended earlier are dropped; the old list is emptied first.
                userSendExpressLists = (ArrayList<ExpressDeliveryBean>) obj;
                mAdapter = new ExpressDeliveryAdapter(userSendExpressLists,ExpressDeliveryList.this);
                // A null or empty reply shows the empty-list placeholder instead of the list.
                if(userSendExpressLists ==null ||userSendExpressLists.size()<=0){
                    nullList.setVisibility(View.VISIBLE);
                } else {
                    nullList.setVisibility(View.GONE);
                }
                refreshViewSetting();

                mAdapter.setOnItemClickListener(new ExpressDeliveryAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Position indexes userSendExpressLists, the list this adapter was built
                        // with.
                        bean = userSendExpressLists.get(position);
                        startActivity(new Intent(ExpressDeliveryList.this, Logistics.class)
                                .putExtra("expressNumber",bean.getWaybillNum())
                                .putExtra("expressId",bean.getExpressCompanyId())
                                .putExtra("time",bean.getTime())
                                .putExtra("expressCompany",bean.getExpressName()));
                    }
                });
                break;
            case GET_LIST_MORE://获取更多列表
                swipeToLoadLayout.setLoadingMore(false);
                ArrayList<ExpressDeliveryBean> listBeanMore = ( ArrayList<ExpressDeliveryBean>)obj;
                // Appends the next page to the adapter built by the last GET_LIST reply.
                mAdapter.addData(listBeanMore);
                break;
            case DELETE_ORDER://删除某一订单后，重新加载列表
                initData();
                break;
        }
    }

    @Override
    protected void rightClick() {
        super.rightClick();
        // With no orders, edit mode is always switched off, whatever its state was.
        if(userSendExpressLists ==null ||userSendExpressLists.size()==0){
            setTitleContent(0,"快件查询","编辑");
            delete = 0;
        }else{
            if (delete == 0) {
                setTitleContent(0,"快件查询","完成");
                try {
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                delete = 1;
            } else {
                setTitleContent(0,"快件查询","编辑");
                try {
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                delete = 0;
            }
        }
    }

    /**
     * Asks for confirmation before deleting orderId; only OK sends deleteExpress, tagged
     * DELETE_ORDER so that success reloads page 1, and either button closes the dialog.
     */
    public void cancelDialog(final String orderId) {
        new DialogCommon(ExpressDeliveryList.this).setMessage("您确定要删除吗?")
                .setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
                    @Override
                    public void okClick(DialogCommon dialogCommon) {
                        ExpressModule.getInstance().deleteExpress(new ResultHandler(
                                DELETE_ORDER),orderId);
                        dialogCommon.dismiss();
                    }

                    @Override
                    public void cancelClick(DialogCommon dialogCommon) {
                        dialogCommon.dismiss();
                    }
                }).show();
    }

    /**
     * Runs on every GET_LIST reply: installs a new LinearLayoutManager and the freshly built
     * adapter, and registers this activity again as refresh and load-more listener.
     */
    private void refreshViewSetting() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        //设置适配器
        recyclerView.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // If onScrollStateChanged is called with SCROLL_STATE_IDLE and
                // the view cannot scroll further down, then the view is at the bottom
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat
                        .canScrollVertically(recyclerView, 1)) {
                    // Reaching the bottom while idle puts the layout into loading-more state; the
                    // GET_LIST_MORE reply and its failure both turn it off again.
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
        onFresh();//重新加载表格
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        super.failedHandle(obj, netNum);
        switch (netNum){
            case GET_LIST:
                swipeToLoadLayout.setRefreshing(false);
                break;
            case GET_LIST_MORE:
                // Rolls back onLoad's increment so a retry asks for the same page; for example, a
                // failed page 3 leaves pageNumber at 2. DELETE_ORDER failures need no cleanup.
                pageNumber--;
                swipeToLoadLayout.setLoadingMore(false);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any refresh or load-more indicator still running when the page leaves the screen.
        if(swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
        if(swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

}
