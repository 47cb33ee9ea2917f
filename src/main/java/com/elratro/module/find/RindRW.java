/*
 * Shows an unfiltered product list with pull-to-refresh and load-more, using the FindModule paging
 * call with empty sort, id and search values and 10 items per page. onCreate builds the views and
 * asks for the first page, and replies arrive in successHandle or failedHandle under GET_LIST or
 * GET_LIST_MORE. A successful GET_LIST builds a new FindRWAdapter and wires the list, gesture and
 * item-tap listeners, and a successful GET_LIST_MORE passes its page to that adapter. pageNum is
 * the only paging state: it is raised before a load-more and lowered again when that load-more
 * fails.
 */
package com.elratro.module.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import static android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE;
import android.view.View;
import android.widget.RelativeLayout;

import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.findModule.FindModule;
import com.elratro.common.widgets.wzRecycleView.OnLoadMoreListener;
import com.elratro.common.widgets.wzRecycleView.OnRefreshListener;
import com.elratro.common.widgets.wzRecycleView.SwipeToLoadLayout;
import com.elratro.module.find.activity.FindDetail;
import com.elratro.module.find.adapter.FindRWAdapter;
import com.elratro.module.find.bean.FindBean;

import java.util.ArrayList;

public class RindRW  extends BaseActivity implements  OnRefreshListener, OnLoadMoreListener {

    private RelativeLayout rl_back;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView      recyclerView;


    private static final int     GET_LIST      = 0;
    private static final int     GET_LIST_MORE = 1;
    /**
     * Null until the first page succeeds; load-more replies use it, and the load-more listener is
     * registered only after that success.
     */
    FindRWAdapter adapter;

    int pageNum      = 1;
    int pageCount     = 10;
    private ArrayList<FindBean> productsBeanList=new ArrayList<>();
    /**
     * Starts at 0, and initData sends the first request only while it is 0.
     */
    public   int first=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_rw);
        initView();
        initData();
    }
    private void initView() {
        rl_back = (RelativeLayout)findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RindRW.this.finish();
            }
        });
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);
    }

    private void refreshViewSetting() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //newState: 0 静止状态。 1：拖动状态  2：惯性滚动状态
                if (newState == SCROLL_STATE_IDLE) {
                    //判断是否滚动到底部
                    //canScrollVertically向下
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        //加载更多功能的代码
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
    }

    private void initData() {
        if (first==0){
            pageNum      = 1;
            // Sends empty sort, id and search values, so every page comes from the unfiltered
            // list.
            FindModule.getInstance().findProductList(new ResultHandler(GET_LIST), pageNum, pageCount,"","","");
       }
    }

    private void onFresh() {
        pageNum = 1;
        // Restarts paging at 1; the refresh indicator stays on until successHandle or failedHandle
        // clears it.
        FindModule.getInstance().findProductList(new ResultHandler(GET_LIST), pageNum, pageCount,"","","");

    }

    private void onLoad() {
        // Example: after the first page pageNum is 1, so load-more asks for page 2; if that fails,
        // failedHandle sets pageNum back to 1, and the next load-more asks for 2 again.
        pageNum++;
        FindModule.getInstance().findProductList(new ResultHandler(GET_LIST_MORE), pageNum, pageCount,"","","");
    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum){
            case GET_LIST:
                swipeToLoadLayout.setRefreshing(false);
                productsBeanList.clear();
                // The reply list takes the field's place, so item taps read ids from the same list
                // the new adapter is given.
                productsBeanList = (ArrayList<FindBean>)obj;

                // A new adapter is built for each first page. refreshViewSetting registers the
                // refresh and load-more listeners, so load-more acts only after the first success.
                adapter = new FindRWAdapter(productsBeanList, this);
                refreshViewSetting();
                adapter.setOnItemClickListener(new FindRWAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(RindRW.this,FindDetail.class);
                        intent.putExtra("id",productsBeanList.get(position).getId());
                        startActivity(intent);
                    }
                });
                break;
            case GET_LIST_MORE:
                swipeToLoadLayout.setLoadingMore(false);
                ArrayList<FindBean>  listBeanMore  = (ArrayList<FindBean>)obj;
                // Hands the page to the adapter built by the last successful first page.
                adapter.addData(listBeanMore);
                break;
        }
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        super.failedHandle(obj, netNum);
        switch (netNum){
            case GET_LIST:
                swipeToLoadLayout.setRefreshing(false);
                // Pull-to-refresh can retry even when no page has loaded yet.
                swipeToLoadLayout.setOnRefreshListener(this);
                break;
            case GET_LIST_MORE:
                // Undoes onLoad's increment so paging does not skip the failed page.
                pageNum--;
                swipeToLoadLayout.setLoadingMore(false);
                break;
        }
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
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Clears the indicators when the screen is left; requests already sent still reply to the
        // handlers later.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

}
