/*
 * Shows a paged, sortable product list for the "id" and "serstationId" passed in the launching
 * Intent, and opens a detail screen when a product is tapped. Every request goes through
 * HomePageModule.productList with a ResultHandler tagged GET_LIST or GET_LIST_MORE. That tag is
 * the netNum that successHandle and failedHandle switch on: a GET_LIST result rebuilds the list
 * and adapter, while GET_LIST_MORE appends to the existing adapter. The fields pageNum, sortType
 * and select carry paging and sort state between tab clicks, pull-to-refresh and load-more. The
 * search box text is read again on every request.
 */
package com.elratro.module.homePage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.homePageModule.HomePageModule;
import com.elratro.common.utils.ProgressDialogUtil;
import com.elratro.common.widgets.wzRecycleView.OnLoadMoreListener;
import com.elratro.common.widgets.wzRecycleView.OnRefreshListener;
import com.elratro.common.widgets.wzRecycleView.SwipeToLoadLayout;
import com.elratro.module.homePage.adapter.GoodsDetailListAdapter;
import com.elratro.module.homePage.bean.ProductsBean;

import java.util.ArrayList;
import java.util.List;

public class HomePageToHomeGoodsList extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    private ImageView backButton;
    //刷新时需要根据进入的类型来进行刷新
    private String sortType = "";
    private TextView tv_choice, tv_price, tv_sales;
    private ImageView iv_choice, iv_sales, iv_price, iv_search;
    private LinearLayout ll_choice, ll_sales, ll_price;
    private EditText et_search;
    /**
     * Price toggle state: 0 means the next price click sends "3", and 1 means it sends "2". The
     * default tab, the sales tab and a search all set it back to 0.
     */
    private int select = 0;

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private GoodsDetailListAdapter adapter;

    //刷新的参数
    int pageNum = 1;
    /**
     * Page size sent with every request. pageNum starts at 1, is set back to 1 by every full
     * reload, and is raised only by onLoad.
     */
    int pageCount = 10;
    //请求结果的标识
    public static final int GET_LIST = 0;
    /**
     * These tags decide how successHandle uses a result: GET_LIST replaces the whole list, and
     * GET_LIST_MORE appends a page to it.
     */
    public static final int GET_LIST_MORE = 1;
    /**
     * Replaced by the list object of each GET_LIST result. The item click listener reads this
     * field at click time, so it indexes the list from the latest GET_LIST result.
     */
    private List<ProductsBean> productsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_page_to_home_goods_list);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.project_main_color), true);
        // initView must run before initData, because initData reads the search EditText that
        // initView looks up.
        initView();
        initData();
    }


    private void initView() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        et_search = (EditText) findViewById(R.id.et_search);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        tv_choice = (TextView) findViewById(R.id.tv_choice);
        tv_choice.setOnClickListener(this);
        tv_sales = (TextView) findViewById(R.id.tv_sales);
        tv_sales.setOnClickListener(this);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_price.setOnClickListener(this);
        iv_price = (ImageView) findViewById(R.id.iv_price);
        iv_price.setOnClickListener(this);
        iv_choice = (ImageView) findViewById(R.id.iv_choice);
        iv_sales = (ImageView) findViewById(R.id.iv_sales);
        ll_choice = (LinearLayout) findViewById(R.id.ll_choice);
        ll_choice.setOnClickListener(this);
        ll_sales = (LinearLayout) findViewById(R.id.ll_sales);
        ll_sales.setOnClickListener(this);
        ll_price = (LinearLayout) findViewById(R.id.ll_price);
        ll_price.setOnClickListener(this);
        // The default tab starts highlighted, which matches the empty sort type sent by the first
        // request.
        tv_choice.setTextColor(getResources().getColor(R.color.project_main_color));
        tv_price.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
        tv_sales.setTextColor(getResources().getColor(R.color.text_color_deep_gray));

        // The refresh and load-more listeners are not attached here. refreshViewSetting attaches
        // them after the first GET_LIST success, so they are only wired up once a first list has
        // arrived.
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);
    }

    private void initData() {
        // Only this first load shows the progress dialog; both result handlers dismiss it.
        ProgressDialogUtil.showLoading(HomePageToHomeGoodsList.this);
        pageNum = 1;
        // Asks for page 1 with an empty sort type. getStringExtra returns null for an extra the
        // caller left out, and both extras are passed on unchanged in every request.
        HomePageModule.getInstance().productList(new ResultHandler(GET_LIST), pageNum, pageCount, "",
                getIntent().getStringExtra("id"), et_search.getText().toString().trim(), getIntent().getStringExtra("serstationId"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A search sets paging and sort back to the default tab, then reloads page 1 filtered
            // by the trimmed search text.
            case R.id.iv_search:
                pageNum = 1;
                setSortType("");
                select = 0;
                tv_choice.setTextColor(getResources().getColor(R.color.project_main_color));
                tv_price.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
                tv_sales.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
                iv_choice.setImageResource(R.drawable.goods_blue);
                iv_sales.setImageResource(R.drawable.goods_black);
                iv_price.setImageResource(R.drawable.choices_normal);
                HomePageModule.getInstance().productList(new ResultHandler(GET_LIST), pageNum, pageCount, "",
                        getIntent().getStringExtra("id"), et_search.getText().toString().trim(), getIntent().getStringExtra("serstationId"));
                break;
            case R.id.iv_back:
                finish();
                break;
            // The container and its label share one case, so a click on either one triggers the
            // same reload.
            case R.id.ll_choice:
            case R.id.tv_choice:
                tv_choice.setTextColor(getResources().getColor(R.color.project_main_color));
                tv_price.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
                tv_sales.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
                iv_choice.setImageResource(R.drawable.goods_blue);
                iv_sales.setImageResource(R.drawable.goods_black);
                iv_price.setImageResource(R.drawable.choices_normal);
                setSortType("");
                select = 0;
                pageNum = 1;
                HomePageModule.getInstance().productList(new ResultHandler(GET_LIST), pageNum, pageCount, "",
                        getIntent().getStringExtra("id"), et_search.getText().toString().trim(), getIntent().getStringExtra("serstationId"));
                break;
            case R.id.ll_sales:
            case R.id.tv_sales:
                tv_choice.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
                tv_sales.setTextColor(getResources().getColor(R.color.project_main_color));
                tv_price.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
                // Sales order is sent as "1". select is reset here, so a later price click starts
                // with "3" again.
                setSortType("1");
                iv_choice.setImageResource(R.drawable.goods_black);
                iv_sales.setImageResource(R.drawable.goods_blue);
                iv_price.setImageResource(R.drawable.choices_normal);
                select = 0;
                pageNum = 1;
                HomePageModule.getInstance().productList(new ResultHandler(GET_LIST), pageNum, pageCount, "1",
                        getIntent().getStringExtra("id"), et_search.getText().toString().trim(), getIntent().getStringExtra("serstationId"));
                break;
            case R.id.ll_price:
            case R.id.tv_price:
                tv_choice.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
                tv_price.setTextColor(getResources().getColor(R.color.project_main_color));
                tv_sales.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
                iv_choice.setImageResource(R.drawable.goods_black);
                iv_sales.setImageResource(R.drawable.goods_black);
                //每次点击在两种价格排序之间切换
                if (select == 0) {
                    // Example: the first price click finds select at 0, sends "3", shows the top
                    // icon and sets select to 1. The second click takes the else branch, sends
                    // "2", shows the bottom icon and sets select back to 0.
                    setSortType("3");
                    iv_price.setImageResource(R.drawable.choices_top);
                    pageNum = 1;
                    select = 1;
                    HomePageModule.getInstance().productList(new ResultHandler(GET_LIST), pageNum, pageCount, "3",
                            getIntent().getStringExtra("id"), et_search.getText().toString().trim(), getIntent().getStringExtra("serstationId"));
                } else {
                    setSortType("2");
                    iv_price.setImageResource(R.drawable.choices_bottom);
                    pageNum = 1;
                    select = 0;
                    HomePageModule.getInstance().productList(new ResultHandler(GET_LIST), pageNum, pageCount, "2",
                            getIntent().getStringExtra("id"), et_search.getText().toString().trim(), getIntent().getStringExtra("serstationId"));
                }
                break;
        }

    }

    /**
     * Reloads page 1 with the stored sort and the current search text. It is tagged GET_LIST, so
     * the result rebuilds the list instead of being appended.
     */
    private void onFresh() {
        pageNum = 1;
        HomePageModule.getInstance().productList(new ResultHandler(GET_LIST), pageNum, pageCount, getSortType(),
                getIntent().getStringExtra("id"), et_search.getText().toString().trim(), getIntent().getStringExtra("serstationId"));
    }

    /**
     * Advances the page before requesting it, and failedHandle undoes that step on failure.
     * Example: after a reload pageNum is 1, so this asks for page 2; if that fails, pageNum goes
     * back to 1 and the next attempt asks for page 2 again.
     */
    private void onLoad() {
        pageNum++;
        HomePageModule.getInstance().productList(new ResultHandler(GET_LIST_MORE), pageNum, pageCount, getSortType(),
                getIntent().getStringExtra("id"), et_search.getText().toString().trim(), getIntent().getStringExtra("serstationId"));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum) {
            case GET_LIST:
                // Stops the dialog and the refresh indicator, whichever action started the full
                // reload.
                ProgressDialogUtil.dismiss(HomePageToHomeGoodsList.this);
                swipeToLoadLayout.setRefreshing(false);
                // Empties the list the previous adapter was built on, before the field is pointed
                // at the new result.
                if (productsList.size() > 0) {
                    productsList.clear();
                }
                productsList = (ArrayList<ProductsBean>) obj;
                // A new adapter is created on every full reload, and refreshViewSetting installs
                // it.
                adapter = new GoodsDetailListAdapter(productsList, HomePageToHomeGoodsList.this);
                refreshViewSetting();

                adapter.setOnItemClickListener(new GoodsDetailListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Opens the detail screen for the tapped product and forwards its id and
                        // the station id. mallType 2 and ifGroup "0" are fixed values for this
                        // list.
                        Intent intent = new Intent(HomePageToHomeGoodsList.this, HomepageToHomeGoodsDetail.class);
                        intent.putExtra("id", productsList.get(position).getId());
                        intent.putExtra("mallType", 2);
                        intent.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
                        intent.putExtra("ifGroup","0");
                        startActivity(intent);
                    }
                });
                break;
            case GET_LIST_MORE:
                ProgressDialogUtil.dismiss(HomePageToHomeGoodsList.this);
                swipeToLoadLayout.setLoadingMore(false);
                // Appends to the current adapter. This requires an earlier GET_LIST success,
                // because adapter is only created in that branch.
                ArrayList<ProductsBean> listBeanMore = (ArrayList<ProductsBean>) obj;
                adapter.addData(listBeanMore);

                break;
        }

    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        super.failedHandle(obj, netNum);
        ProgressDialogUtil.dismiss(HomePageToHomeGoodsList.this);
        // Both indicators are stopped whichever request failed. A failed load-more also steps the
        // page number back, so the next load-more asks for the same page again.
        if (netNum == GET_LIST_MORE) {
            pageNum--;
        }
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Runs after every GET_LIST success, so the layout manager, the adapter and both listeners are
     * set again on each full reload.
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
                // Starts the load-more indicator once scrolling stops and the list can no longer
                // move down, that is, when the user has reached the last item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    /**
     * Called through the OnLoadMoreListener registered in refreshViewSetting. onRefresh below is
     * reached the same way.
     */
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
        // Stops any running indicator when the screen leaves the foreground, so no indicator is
        // left spinning when the screen returns.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

}
