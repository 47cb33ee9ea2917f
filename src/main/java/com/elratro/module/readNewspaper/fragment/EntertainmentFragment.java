/*
 * Shows a pull-to-refresh, load-more list of newspaper topics for the category passed under the
 * "key" argument. initView hides the title bar, resolves a user id and wires the back-to-top icon.
 * initData, nullClick and refresh each request the first page through ResultHandler(GET_LIST),
 * while load-more requests through GET_LIST_MORE. successHandle then either rebuilds the adapter
 * and RecyclerView setup from the returned list or appends to the existing adapter. Clicking a
 * type "2" topic opens it in WebView, and every click records the position and this fragment in
 * static fields, which onResume later uses to write a read count back into that row.
 */
package com.elratro.module.readNewspaper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseFragment;
import com.elratro.common.base.Constants;
import com.elratro.common.data.mode.UserPrivacyModule;
import com.elratro.common.data.mode.homePageModule.HomePageModule;
import com.elratro.common.data.mode.intercepter.UserPrivacy;
import com.elratro.common.widgets.wzRecycleView.OnLoadMoreListener;
import com.elratro.common.widgets.wzRecycleView.OnRefreshListener;
import com.elratro.common.widgets.wzRecycleView.SwipeToLoadLayout;
import com.elratro.module.common.webView.WebView;
import com.elratro.module.readNewspaper.adapter.ReadNewspaperAdapter;
import com.elratro.module.readNewspaper.bean.ReadNewspaperBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public  class EntertainmentFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    private SwipeToLoadLayout swipeToLoadLayout;
    private ReadNewspaperAdapter adapter;
    private RecyclerView recyclerView;
    private String userId;
    /**
     * Null until a GET_LIST response arrives while the app's current page is "2"; refresh and
     * load-more send it, whereas initData and nullClick send an empty string.
     */
    private String publishDate;
    private List<ReadNewspaperBean.TopicListBean> homeMallList = new ArrayList<>();
    /**
     * Reset to 1 on every first-page request and incremented on load-more, but the requests send
     * "1" or the App's page number rather than this field.
     */
    int pageNum = 1;
    /**
     * Page size, sent as a string with every request.
     */
    int pageCount = 10;
    private ImageView iv_to_top;

    @Override
    public int getLayoutId() {
        return R.layout.read_newspaper_list;
    }

    @Override
    protected void initView(View rootView) {
        RelativeLayout rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        rl_title.setVisibility(View.GONE);
        // The id is read from the locally loaded privacy record only when the app holds a
        // non-empty token; otherwise it is set to "0".
        if (!App.getInstance().getToken().isEmpty() && App.getInstance().getToken().length() != 0) {
            UserPrivacyModule modle = new UserPrivacyModule(new Handler());
            UserPrivacy user = modle.Load();
            userId = user.getId();
        } else {
            userId = "0";
        }
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);
        iv_to_top  = (ImageView)findViewById(R.id.iv_to_top);
        // The back-to-top icon runs the same first-page reload as pull-to-refresh.
        iv_to_top .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFresh();
            }
        });
    }

    @Override
    protected void initData() {
        pageNum = 1;
        // Requests page "1" with the page size, an empty publish date and the category key;
        // getArguments() must have been set, or this throws NullPointerException.
        HomePageModule.getInstance().getCommunityIndexNewList(new ResultHandler(GET_LIST),"1",String.valueOf(pageCount),"",getArguments().getString("key"));

    }


    /**
     * 网络请求不通时,回调方法
     */
    @Override
    protected void nullClick() {
        super.nullClick();
        pageNum = 1;
        HomePageModule.getInstance().getCommunityIndexNewList(new ResultHandler(GET_LIST),"1",String.valueOf(pageCount),"",getArguments().getString("key"));
    }

    private void onFresh() {
        pageNum = 1;
        // Unlike initData, this passes the stored publishDate along with page "1".
        HomePageModule.getInstance().getCommunityIndexNewList(new ResultHandler(GET_LIST),"1",String.valueOf(pageCount),publishDate,getArguments().getString("key"));
    }

    private void onLoad() {
        pageNum++;
        // The page number comes from App.getInstance().getPageNumber(), not pageNum; the response
        // is handled as GET_LIST_MORE, which appends.
        HomePageModule.getInstance().getCommunityIndexNewList(new ResultHandler(GET_LIST_MORE),App.getInstance().getPageNumber(),String.valueOf(pageCount),publishDate,getArguments().getString("key"));
    }
    public static final int GET_LIST = 0;
    public static final int GET_LIST_MORE = 1;
    /**
     * Public static and shared by every instance; -1 here and 0 in read_num mean nothing is
     * pending.
     */
    public static int oprate_position = -1;
    public static int read_num  = 0;
    /**
     * Held weakly so the static field does not keep a finished fragment alive; onResume compares
     * it with this so only the fragment whose row was clicked applies the count.
     */
    private static WeakReference<EntertainmentFragment> oprate_owner;
    @Override
    public void onResume() {
        super.onResume();
        // A read count is applied only in the fragment whose item was clicked, when both a clicked
        // position and a non-zero count are set. Both are then reset so the update is applied once.
        if(oprate_owner!=null&&oprate_owner.get()==this&&oprate_position!=-1&&read_num!=0){
            // adapter is non-null here, because a recorded position needs a click, and clicks are
            // only possible after a GET_LIST response built the adapter.
            adapter.list.get(oprate_position).setReadnum(read_num);
            adapter.notifyDataSetChanged();
            oprate_position = -1;
            read_num = 0;
        }
    }
    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        switch (netNum) {
            case GET_LIST:
                // Each GET_LIST response replaces the list, builds a new adapter and re-runs
                // refreshViewSetting, which registers the layout manager, adapter and listeners
                // again.
                swipeToLoadLayout.setRefreshing(false);
                //首次网络请求添数据到适配器
                homeMallList.clear();
                homeMallList = (List<ReadNewspaperBean.TopicListBean>) obj;
                adapter = new ReadNewspaperAdapter(homeMallList,getActivity());
                refreshViewSetting();
                adapter.setOnItemClickListener( new ReadNewspaperAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int postion) {
                        ReadNewspaperBean.TopicListBean bean = homeMallList.get(postion);
                        // Recorded for every click, including topics that are not type "2" and
                        // open nothing.
                        oprate_position = postion;
                        oprate_owner = new WeakReference<EntertainmentFragment>(EntertainmentFragment.this);
                        if("2".equals(bean.getTopicType())){
                            Intent intent = new Intent(getActivity(), WebView.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean",bean);
                            intent.putExtras(bundle);
                            intent.putExtra("title","");
                            intent.putExtra("webUrl",3);
                            // The URL is the share prefix followed by the topic id; the bean
                            // itself also travels as a serializable extra.
                            intent.putExtra("url", Constants.READ_NEWSPAPER_SHARE+bean.getId());
                            intent.putExtra("type",3);
                            getActivity().startActivity(intent);
                        }
                    }
                });
                // The date is taken only when the app's current page is "2" and the list is
                // non-empty, so an empty response keeps the previous date.
                if("2".equals(App.getInstance().getPageNow()) && !homeMallList.isEmpty()){
                    ReadNewspaperBean.TopicListBean beansss = homeMallList.get(0);
                    publishDate = beansss.getPublishDate();
                }
                break;
            case GET_LIST_MORE:
                // The load-more listener is registered only in refreshViewSetting, after a
                // GET_LIST response, so adapter already exists when this case runs.
                swipeToLoadLayout.setLoadingMore(false);
                //加载更多,进入此模块
                ArrayList<ReadNewspaperBean.TopicListBean> listBeanMore = (ArrayList<ReadNewspaperBean.TopicListBean>) obj;
                adapter.addData(listBeanMore);
                break;
        }
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        // Clears both progress states; the field is null-checked because it is only assigned in
        // initView.
        if(swipeToLoadLayout!=null){
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
    private void refreshViewSetting() {
        //设置recyclerView的layoutManager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 means downward, so once scrolling stops at the bottom of the list
                // the layout is put into its loading-more state.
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
        // Clears any progress state left showing when the fragment pauses.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

}
