/*
 * Shows a paged, searchable list of businesses for the community whose id arrives in the launching
 * intent's "id" extra, fetched through HomePageModule.adlifeList. Each request carries a
 * ResultHandler tagged GET_LIST (first page, which replaces the list) or GET_LIST_MORE (next page,
 * which is appended). The result comes back through successHandle or failedHandle, and both switch
 * on that tag. Pull to refresh, the search button and onResume restart at page one, and reaching
 * the bottom of the list loads the next page. A draggable floating button opens the posting page;
 * it is shown only to users whose privacy record marks them as an admin of this community.
 */
package com.elratro.module.homePage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.UserPrivacyModule;
import com.elratro.common.data.mode.homePageModule.HomePageModule;
import com.elratro.common.data.mode.intercepter.UserPrivacy;
import com.elratro.common.utils.DipToPx;
import com.elratro.common.widgets.wzRecycleView.OnLoadMoreListener;
import com.elratro.common.widgets.wzRecycleView.OnRefreshListener;
import com.elratro.common.widgets.wzRecycleView.SwipeToLoadLayout;
import com.elratro.module.homePage.adapter.CommunitySettledBusinessesAdapter;
import com.elratro.module.homePage.bean.CommunitySettledBusinessesBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 社区入驻商家列表
 */
public class CommunitySettledBusinessesList extends BaseActivity implements View.OnClickListener, OnRefreshListener,
        OnLoadMoreListener {

    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;//商家列表
    private CommunitySettledBusinessesAdapter adapter;
    private ImageView iv_send,iv_search;
    private LinearLayout ll_shop_null;
    private EditText et_search;
    /**
     * Replaced by the response list on each first-page load; item clicks read from it by position.
     */
    private List<CommunitySettledBusinessesBean> adLifeList = new ArrayList<>();
    /**
     * Page counter: reset to 1 for first-page loads, raised before each load-more request and
     * lowered again if that request fails.
     */
    int pageNum = 1; //页码数
    int pageCount = 10;
    /**
     * Request codes passed into each ResultHandler and matched against netNum in successHandle and
     * failedHandle.
     */
    public static final int GET_LIST = 0;
    public static final int GET_LIST_MORE = 1;
    public static final int TO_EDIT = 2;
    private UserPrivacy userPrivacy;
    private List<String> result;
    /**
     * Static, so shared by all instances of this screen; onResume reloads the first page only when
     * it equals 1.
     */
    public static int first = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_settled_businesses);
        UserPrivacyModule module=new UserPrivacyModule(new Handler());
        userPrivacy=module.Load();
        // Community ids the user administers, split from a comma-separated string, e.g. "12,30"
        // gives ["12","30"]. initView uses this list to decide whether the send button shows, so
        // it must be built before initView runs.
        result=Arrays.asList(userPrivacy.getAdAdmin().split(","));
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(first==1){
            //查询智慧社区列表
            pageNum=1;
            // This reload always queries with an empty keyword, so any search text is ignored
            // here.
            HomePageModule.getInstance().adlifeList(new ResultHandler(GET_LIST), pageNum, pageCount,getIntent().getStringExtra("id"),"");
        }
    }

    private void initData() {
        //查询智慧社区列表
        pageNum=1;
        HomePageModule.getInstance().adlifeList(new ResultHandler(GET_LIST), pageNum, pageCount,getIntent().getStringExtra("id"),"");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:  //搜索
                pageNum=1;
                // Search restarts at page one with the trimmed keyword; the GET_LIST tag makes the
                // response replace the current list.
                HomePageModule.getInstance().adlifeList(new ResultHandler(GET_LIST), pageNum,pageCount, getIntent().getStringExtra("id"),et_search.getText().toString().trim());
                break;
        }
    }

    private void initView() {
        // The screen title comes from the "name" extra.
        setTitleContent(R.drawable.back_button,getIntent().getStringExtra("name"),"");
        et_search = (EditText) findViewById(R.id.et_search);
        iv_search=(ImageView)findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        ll_shop_null = (LinearLayout) findViewById(R.id.ll_shop_null);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);
        iv_send = (ImageView) findViewById(R.id.iv_send);
        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this community's id on to the posting page.
                startActivity(new Intent(CommunitySettledBusinessesList.this,SendNewLifeMessage.class).putExtra("id",getIntent().getStringExtra("id")));
            }

        });
        // The button shows only when the admin flag is "2" and the "communityId" extra appears in
        // the admin list; an id missing from the list hides it.
        if("2".equals(userPrivacy.getImAdmin())&&result.contains(getIntent().getStringExtra("communityId"))){
            iv_send.setVisibility(View.VISIBLE);
        }else{
            iv_send.setVisibility(View.GONE);
        }
        // Lets the button be dragged around the screen, while a short press without movement still
        // counts as a tap.
        iv_send.setOnTouchListener(new View.OnTouchListener() {
            int lastX;
            int lastY;
            int downX;
            int downY;
            private int btnHeight;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int ea = event.getAction();
                switch (ea) {
                    // Records the press time and position and fixes the drag bounds: the full
                    // display width, and the display height minus 20 dp.
                    case MotionEvent.ACTION_DOWN:
                        mDownTime = System.currentTimeMillis();
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        downX = lastX;
                        downY = lastY;
                        screenWidth = App.getInstance().getDisplayWidth();
                        screenHeight = App.getInstance().getDisplayHeight() - DipToPx.dip2px
                                (CommunitySettledBusinessesList.this, 20);
                        btnHeight = iv_send.getHeight();
                        break;
                    case MotionEvent.ACTION_UP:
                        int upDx = (int) event.getRawX() - downX;
                        int upDy = (int) event.getRawY() - downY;
                        mUpTime = System.currentTimeMillis();
                        int touchSlop = ViewConfiguration.get(CommunitySettledBusinessesList.this).getScaledTouchSlop();
                        // Tap and drag are told apart by press time and distance moved: a press
                        // longer than 200 ms or a move beyond the touch slop returns true, so the
                        // click listener never fires and the send page is not opened.
                        return (mUpTime - mDownTime > 200 || Math.abs(upDx) > touchSlop || Math.abs(upDy) > touchSlop) ? true : false; //return true 则 setOnClickListener无效
                    // Moves the button by the change since the last event, then clamps each edge
                    // while keeping the view's size. For example, with screenWidth 1080 and a
                    // 150-px-wide button pushed to left 1000, right is clamped to 1080 and left
                    // becomes 930.
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;
                        int left = v.getLeft() + dx;
                        int top = v.getTop() + dy;
                        int right = v.getRight() + dx;
                        int bottom = v.getBottom() + dy;
                        // 设置移动范围
                        if (left < 0) {
                            left = 0;
                            right = left + v.getWidth();
                        }
                        if (right > screenWidth) {
                            right = screenWidth;
                            left = right - v.getWidth();
                        }
                        if (top < 0) {
                            top = 0;
                            bottom = top + v.getHeight();
                        }
                        if (bottom > screenHeight) {
                            bottom = screenHeight;
                            top = bottom - v.getHeight();
                        }
                        v.layout(left, top, right, bottom);
                        // Saves the current position so the next move applies only the new change.
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                }
                // Returning false for down and move events leaves the view's own touch handling
                // running, which the click listener relies on.
                return false;
            }
        });
    }

    private long mDownTime, mUpTime;
    private int screenWidth;
    private int screenHeight;

    private void onFresh() {
        pageNum=1;
        // Pull to refresh keeps the current search keyword but starts again from page one.
        HomePageModule.getInstance().adlifeList(new ResultHandler(GET_LIST),pageNum,pageCount,getIntent().getStringExtra("id"),et_search.getText().toString().trim());
    }

    private void onLoad() {
        // The counter goes up before the request and failedHandle undoes it. A failed request for
        // page 3 leaves pageNum at 2, so the next load asks for page 3 again.
        pageNum++;
        HomePageModule.getInstance().adlifeList(new ResultHandler(GET_LIST_MORE),pageNum,pageCount,getIntent().getStringExtra("id"),et_search.getText().toString().trim());
    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum) {
            case GET_LIST:
                swipeToLoadLayout.setRefreshing(false);
                adLifeList.clear();
                adLifeList = (ArrayList<CommunitySettledBusinessesBean>) obj;
                // A new adapter is built for each first-page result and bound in
                // refreshViewSetting.
                adapter = new CommunitySettledBusinessesAdapter(adLifeList,this);
                // An empty result hides the list and shows the empty-state view instead.
                if(adLifeList.size()==0){
                    ll_shop_null.setVisibility(View.VISIBLE);
                    swipeToLoadLayout.setVisibility(View.GONE);
                }else{
                    ll_shop_null.setVisibility(View.GONE);
                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                }
                refreshViewSetting();
                adapter.setOnItemClickListener(new CommunitySettledBusinessesAdapter.OnItemClickListener(){
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(CommunitySettledBusinessesList.this,WisdomCommunityDetail.class);
                        // Passes the tapped business's uid, picture and title, plus the community
                        // id, to the detail page.
                        intent.putExtra("id",adLifeList.get(position).getUid());
                        intent.putExtra("pic",adLifeList.get(position).getPic());
                        intent.putExtra("title",adLifeList.get(position).getTitle());
                        intent.putExtra("communityId",getIntent().getStringExtra("id"));
                        startActivity(intent);
                    }
                });
                break;
            case GET_LIST_MORE:
                swipeToLoadLayout.setLoadingMore(false);
                ArrayList<CommunitySettledBusinessesBean> listBeanMore = (ArrayList<CommunitySettledBusinessesBean>) obj;
                // Appends the next page to the adapter's data instead of rebuilding the adapter.
                adapter.addData(listBeanMore);
                break;
            case TO_EDIT:
                // A TO_EDIT response opens the posting page with no extras.
                startActivity(new Intent(this,SendNewLifeMessage.class));
                break;
        }
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        super.failedHandle(obj, netNum);
        // On failure only the matching indicator stops; the list on screen stays as it was.
        if (netNum == GET_LIST_MORE) {
            pageNum--;
            swipeToLoadLayout.setLoadingMore(false);
        } else if (netNum == GET_LIST) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * Runs after every first-page success, so the layout manager, adapter and listeners are set
     * again each time.
     */
    private void refreshViewSetting() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // When scrolling stops and the list cannot scroll any further down, this puts the layout
        // into its loading-more state.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 无法继续向下滚动
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        // 最后一条
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Both SwipeToLoadLayout callbacks are forwarded to the private request methods.
        onLoad();
    }

    @Override
    public void onRefresh() {
        onFresh();
    }

    /**
     * 监听页面走向后台，自动关闭刷新控件
     */
    @Override
    public void onPause() {
        super.onPause();
        // Both indicators are cleared when the screen goes to the background, so neither is left
        // running when it returns.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if(swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
}
