/*
 * Shows a product list for the id passed in the intent, with a search box, three sort tabs,
 * pull-to-refresh and load-more. Every query goes through FindModule.findProductList with a
 * ResultHandler tagged GET_LIST or GET_LIST_MORE, and its reply arrives in successHandle or
 * failedHandle under that tag. A first-page query resets pageNum to 1, and load-more raises it.
 * Because a load-more may still be in flight when the user resets the query, pendingMore counts
 * open load-mores and staleMore counts those sent for an older query, so their replies are
 * dropped. Each successful first page builds a new adapter and wires the gesture listeners.
 */
package com.elratro.module.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import static android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.findModule.FindModule;
import com.elratro.common.utils.ProgressDialogUtil;
import com.elratro.common.widgets.wzRecycleView.OnLoadMoreListener;
import com.elratro.common.widgets.wzRecycleView.OnRefreshListener;
import com.elratro.common.widgets.wzRecycleView.SwipeToLoadLayout;
import com.elratro.module.find.activity.FindDetail;
import com.elratro.module.find.adapter.FindListAdapter;
import com.elratro.module.find.bean.FindBean;

import java.util.ArrayList;
import java.util.List;

public class Find extends BaseActivity implements View.OnClickListener,OnRefreshListener, OnLoadMoreListener {

    private ImageView         backButton;
    private TextView          tv_sales,tv_price,tv_choice;
    private ImageView         iv_sales,iv_price,iv_choice;
    private EditText          et_search;
    private ImageView         iv_search;
    private LinearLayout      ll_choice,
                              ll_sales,
                              ll_price;
    /**
     * Refresh and load-more reuse this sort code, so later pages keep the active tab's order; it
     * is empty for the default choice tab and for search.
     */
    private String sortType="";


    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView      recyclerView;
    private FindListAdapter adapter;
    /**
     * Replaced on each first-page reply, not refilled; item taps look up the product id in it by
     * position.
     */
    private List<FindBean> productsList = new ArrayList<>();

    public static final int GET_LIST = 0;
    public static final int GET_LIST_MORE = 1;
    /**
     * Page size sent with every request.
     */
    int pageCount     =10;

    /**
     * Price tab toggle: 0 means the next price tap asks for sort 3, and 1 means it asks for 2; the
     * choice and sales tabs reset it to 0.
     */
    private int select=0;

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_page_to_home_goods_list);
        initView();
        initData();
    }

    /**
     * Page number of the latest request, reset to 1 by every first-page query and raised by
     * onLoad.
     */
    int pageNum      = 1;

    // Load-more requests not yet answered, and how many of those belong to an earlier query.
    private int pendingMore = 0;
    private int staleMore = 0;




    private void initView() {
        backButton=(ImageView)findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        et_search=(EditText)findViewById(R.id.et_search);
        iv_search=(ImageView)findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);

        tv_choice =(TextView)findViewById(R.id.tv_choice) ;
        tv_choice.setOnClickListener(this);
        tv_sales = (TextView)findViewById(R.id.tv_sales);
        tv_sales.setOnClickListener(this);
        tv_price=(TextView)findViewById(R.id.tv_price);
        tv_price.setOnClickListener(this);

        iv_price=(ImageView)findViewById(R.id.iv_price);
        iv_price.setOnClickListener(this);
        iv_choice=(ImageView)findViewById(R.id.iv_choice);
        iv_sales=(ImageView)findViewById(R.id.iv_sales);

        ll_choice=(LinearLayout)findViewById(R.id.ll_choice);
        ll_choice.setOnClickListener(this);
        ll_sales=(LinearLayout)findViewById(R.id.ll_sales);
        ll_sales.setOnClickListener(this);
        ll_price=(LinearLayout)findViewById(R.id.ll_price);
        ll_price.setOnClickListener(this);
        tv_choice.setTextColor(getResources().getColor(R.color.project_main_color));
        tv_price.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
        tv_sales.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);
    }

    private void initData() {
        // The dialog is dismissed in both successHandle and failedHandle; the first page uses the
        // default sort, the intent's id and the current search text.
        ProgressDialogUtil.showLoading(this);
        pageNum = 1;
        FindModule.getInstance().findProductList(new ResultHandler(GET_LIST), pageNum, pageCount, "",getIntent().getStringExtra("id"),et_search.getText().toString().trim());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_search:
                pageNum = 1;
                // Marks every load-more still in flight as stale, because pageNum now restarts at
                // 1 and their pages belong to the old query; each reset below does the same.
                staleMore = pendingMore;
                setSortType("");
                tv_choice.setTextColor(getResources().getColor(R.color.project_main_color));
                tv_price.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
                tv_sales.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
                // Search always uses the empty sort, so the tabs are put back to the default
                // choice look.
                iv_choice.setImageResource(R.drawable.goods_blue);
                iv_sales.setImageResource(R.drawable.goods_black);
                iv_price.setImageResource(R.drawable.choices_normal);
                FindModule.getInstance().findProductList(new ResultHandler(GET_LIST), pageNum, pageCount, "",getIntent().getStringExtra("id"),et_search.getText().toString().trim());

                break;
            case R.id.tv_price:
            case R.id.ll_price:
                tv_choice.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
                tv_price.setTextColor(getResources().getColor(R.color.project_main_color));
                tv_sales.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
                iv_choice.setImageResource(R.drawable.goods_black);
                iv_sales.setImageResource(R.drawable.goods_black);
                // Alternates on each tap: the first tap asks for sort 3 with the up icon, the next
                // for 2 with the down icon, then 3 again.
                if (select==0){
                    setSortType("3");
                    iv_price.setImageResource(R.drawable.choices_top);
                    pageNum = 1;
                    staleMore = pendingMore;
                    select=1;
                    FindModule.getInstance().findProductList(new ResultHandler(GET_LIST), pageNum, pageCount, "3",getIntent().getStringExtra("id"),et_search.getText().toString().trim());

                }else{
                    setSortType("2");
                    iv_price.setImageResource(R.drawable.choices_bottom);
                    pageNum = 1;
                    staleMore = pendingMore;
                    select=0;
                    FindModule.getInstance().findProductList(new ResultHandler(GET_LIST), pageNum, pageCount, "2",getIntent().getStringExtra("id"),et_search.getText().toString().trim());
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_choice:
            case R.id.tv_choice:
                tv_choice.setTextColor(getResources().getColor(R.color.project_main_color));
                tv_price.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
                tv_sales.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
                iv_choice.setImageResource(R.drawable.goods_blue);
                iv_sales.setImageResource(R.drawable.goods_black);
                iv_price.setImageResource(R.drawable.choices_normal);
                setSortType("");
                // Reset so that the next price tap starts again with sort 3.
                select=0;
                pageNum = 1;
                staleMore = pendingMore;
                FindModule.getInstance().findProductList(new ResultHandler(GET_LIST), pageNum, pageCount, "",getIntent().getStringExtra("id"),et_search.getText().toString().trim());
                break;
            case R.id.ll_sales:
            case R.id.tv_sales:
                tv_choice.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
                tv_sales.setTextColor(getResources().getColor(R.color.project_main_color));
                tv_price.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
                setSortType("1");
                iv_choice.setImageResource(R.drawable.goods_black);
                iv_sales.setImageResource(R.drawable.goods_blue);
                iv_price.setImageResource(R.drawable.choices_normal);
                select=0;
                pageNum = 1;
                staleMore = pendingMore;
                FindModule.getInstance().findProductList(new ResultHandler(GET_LIST), pageNum, pageCount, "1",getIntent().getStringExtra("id"),et_search.getText().toString().trim());
                break;
        }
    }
    private void onFresh() {
        pageNum = 1;
        staleMore = pendingMore;
        // Keeps the current sort and search text; only the page restarts.
        FindModule.getInstance().findProductList(new ResultHandler(GET_LIST), pageNum, pageCount, getSortType(),getIntent().getStringExtra("id"),et_search.getText().toString().trim());
    }

    private void onLoad() {
        // Raised before the request, so it names the page being asked for; failedHandle undoes
        // this when a load-more for the current query fails.
        pageNum++;
        pendingMore++;
        FindModule.getInstance().findProductList(new ResultHandler(GET_LIST_MORE), pageNum, pageCount, getSortType(),getIntent().getStringExtra("id"),et_search.getText().toString().trim());
    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum){
            case GET_LIST:
                ProgressDialogUtil.dismiss(this);
                swipeToLoadLayout.setRefreshing(false);
                // The old list is cleared, the reply list takes its place, and a new adapter wraps
                // the reply list.
                productsList.clear();
                productsList = (ArrayList<FindBean>)obj;
                adapter = new FindListAdapter(productsList, this);
                // This is where the refresh and load-more listeners are registered, so those
                // gestures do nothing before the first successful page.
                refreshViewSetting();
                adapter.setOnItemClickListener(new FindListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(Find.this,FindDetail.class);
                        intent.putExtra("id",productsList.get(position).getId());
                        startActivity(intent);
                    }
                });
                break;
            case GET_LIST_MORE:
                ProgressDialogUtil.dismiss(this);
                swipeToLoadLayout.setLoadingMore(false);
                // Example: two load-mores are in flight (pendingMore 2), then the user taps Sales,
                // so staleMore becomes 2; the next two load-more replies each lower both counters
                // by one and are discarded, while a later load-more made with staleMore at 0 is
                // appended.
                pendingMore--;
                if (staleMore > 0) {
                    staleMore--;
                    break;
                }
                ArrayList<FindBean>  listBeanMore  = (ArrayList<FindBean>)obj;
                adapter.addData(listBeanMore);
                break;
        }
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        super.failedHandle(obj, netNum);
        ProgressDialogUtil.dismiss(this);
        // Only load-more failures change paging state; a failed first page leaves pageNum at 1.
        if (netNum == GET_LIST_MORE) {
            pendingMore--;
            if (staleMore > 0) {
                staleMore--;
            } else {
                // Undoes onLoad's increment so the next load-more asks for the same page: a failed
                // request for page 3 drops pageNum to 2, and the retry asks for 3 again. A stale
                // failure skips this, because pageNum was already reset.
                pageNum--;
            }
        }
        // Both indicators are cleared whichever request failed.
        if (swipeToLoadLayout!=null){
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }


    private void refreshViewSetting() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // setOnScrollListener replaces the earlier listener, so rebuilding after every first page
        // does not stack listeners.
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

    @Override
    public void onLoadMore() {
        // SwipeToLoadLayout gesture callbacks only hand off to onLoad and onFresh.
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
        // Only the indicators are cleared; requests already sent still reply to the handlers
        // later, and the counters are updated then.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
}
