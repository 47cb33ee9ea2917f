/*
 * Shows a paged list of entries for one item, whose id, community id, title and header picture
 * come from the launching intent, with bottom buttons that act on the first loaded entry. initData
 * and onFresh ask for page 1 tagged GET_LIST, and onLoad asks for the next page tagged
 * GET_LIST_MORE. Replies come back to successHandle or failedHandle under the same tag. A GET_LIST
 * reply replaces the list and builds a new adapter, while a later page is appended to that
 * adapter. The refresh and load-more listeners are only attached after the first GET_LIST success,
 * so a load-more cannot run before an adapter exists. delete records the row position, and the
 * DELETE reply removes that row.
 */
package com.elratro.module.homePage.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.data.mode.UserPrivacyModule;
import com.elratro.common.data.mode.homePageModule.HomePageModule;
import com.elratro.common.data.mode.intercepter.UserPrivacy;
import com.elratro.common.widgets.autofitTextView.AutoFitTextView;
import com.elratro.common.widgets.dialog.DialogCommon;
import com.elratro.common.widgets.view.CircleImageView;
import com.elratro.common.widgets.wzRecycleView.OnLoadMoreListener;
import com.elratro.common.widgets.wzRecycleView.OnRefreshListener;
import com.elratro.common.widgets.wzRecycleView.SwipeToLoadLayout;
import com.elratro.module.homePage.adapter.ServiceDynamicAdapter;
import com.elratro.module.homePage.bean.AdLifeDetailBean;
import com.elratro.module.order.activity.Evaluate;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the back button and as the refresh and load-more listener for
 * swipeToLoadLayout.
 */
public class WisdomCommunityDetail extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Set to the most recently created instance in onCreate and cleared when that instance is destroyed.
     */
    public static WisdomCommunityDetail instance;
    private LinearLayout ll_bottom;
    private AutoFitTextView messageNum;

    /**
     * Holds the row index taken when a delete is confirmed and read when the DELETE reply arrives.
     * Only one pending delete is tracked, so a second confirmation before the reply overwrites it.
     */
    private int delPosition;

    /**
     * Permission request code for CALL_PHONE, matched in onRequestPermissionsResult. It is
     * separate from the network tags below even though it shares the value 1 with GET_LIST_MORE.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * Tags passed to each ResultHandler and switched on in successHandle and failedHandle to tell
     * a full load, an appended page and a delete apart.
     */
    public static final int GET_LIST = 0;
    public static final int GET_LIST_MORE = 1;
    public static final int DELETE = 2;
    private ServiceDynamicAdapter adapter;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    /**
     * One-based page being requested. pageCount is the page size sent with every request.
     */
    int pageNum = 1;
    int pageCount = 10;
    /**
     * Replaced by the list from each GET_LIST reply rather than filled in place. The bottom
     * buttons read index 0 of whatever list it currently holds.
     */
    private List<AdLifeDetailBean> adLifeList = new ArrayList<>();

    private TextView tv_title_text;
    private RelativeLayout rl_left, rl_phone, rl_service, rl_online;

    private CircleImageView civ_title_pic;

    private DisplayImageOptions options; // 显示图像的设置

    private UserPrivacy userPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.service_dynamic);
        initView();
        initData();
    }

    private void initView() {
        // The default image is shown both while loading and on failure, and results are cached in
        // memory and on disk.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_loading_img).showImageOnFail(R.drawable.default_loading_img)
                .cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).displayer(new SimpleBitmapDisplayer()).build(); // 创建DisplayImageOptions

        // The user is loaded once here. Its id later decides the flag passed to each new adapter.
        UserPrivacyModule module = new UserPrivacyModule(new Handler());
        userPrivacy = module.Load();

        civ_title_pic = (CircleImageView) findViewById(R.id.civ_title_pic);
        tv_title_text = (TextView) findViewById(R.id.tv_title_text);
        rl_left = (RelativeLayout) findViewById(R.id.rl_left);
        rl_left.setOnClickListener(this);
        tv_title_text.setText(getIntent().getStringExtra("title"));

        // A relative picture value is prefixed with IMG_SERVE; a value already starting with
        // "http" is used as is. For example, "a.jpg" loads IMG_SERVE + "a.jpg".
        if (!getIntent().getStringExtra("pic").startsWith("http")) {
            ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + getIntent().getStringExtra("pic"), civ_title_pic, options);
        } else {
            ImageLoader.getInstance().displayImage(getIntent().getStringExtra("pic")
                    , civ_title_pic, options);
        }

        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);

        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);

        messageNum = (AutoFitTextView) findViewById(R.id.aftv_get_message_num);

        rl_service = (RelativeLayout) findViewById(R.id.rl_service);
        rl_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early before reading index 0, so taps before the first load or after an
                // empty reply do nothing.
                if (adLifeList.isEmpty()) {
                    return;
                }
                Intent intents = new Intent(WisdomCommunityDetail.this, Evaluate.class);
                // Reads the first loaded entry; taps while the list is empty are ignored.
                intents.putExtra("title", adLifeList.get(0).getTitle());
                intents.putExtra("orderId", adLifeList.get(0).getId());
                startActivity(intents);
            }
        });

        rl_phone = (RelativeLayout) findViewById(R.id.rl_phone);
        rl_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adLifeList.isEmpty()) {
                    return;
                }
                // Opens the call confirmation dialog for the first entry's phone number.
                callPhone(adLifeList.get(0).getPhone());
            }
        });

        rl_online = (RelativeLayout) findViewById(R.id.rl_online);
        rl_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adLifeList.isEmpty()) {
                    return;
                }
                if (adLifeList.get(0).getAccountId() != null && adLifeList.get(0).getAccountId().length() > 0) {
                    adLifeList.get(0).getAccountId();
                }
            }
        });
    }

    /**
     * Advances the page before the request. If it fails, failedHandle steps it back, so a retry
     * asks for the same page: for example, page 2 fails, pageNum returns to 1, and the next load
     * asks for 2 again.
     */
    private void onLoad() {
        pageNum += 1;
        HomePageModule.getInstance().adlifeDetail(new ResultHandler(GET_LIST_MORE), getIntent().getStringExtra("id"), pageNum, pageCount, getIntent().getStringExtra("communityId"));
    }

    /**
     * Resets to page 1 so later load-more calls continue from 2.
     */
    private void onFresh() {
        pageNum = 1;
        HomePageModule.getInstance().adlifeDetail(new ResultHandler(GET_LIST), getIntent().getStringExtra("id"), pageNum, pageCount, getIntent().getStringExtra("communityId"));
    }

    /**
     * Makes the same page-1 request as onFresh. It runs once from onCreate, before any listeners
     * are attached.
     */
    private void initData() {
        pageNum = 1;
        HomePageModule.getInstance().adlifeDetail(new ResultHandler(GET_LIST), getIntent().getStringExtra("id"), pageNum, pageCount, getIntent().getStringExtra("communityId"));
    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum) {
            case GET_LIST:
                swipeToLoadLayout.setRefreshing(false);
                adLifeList.clear();
                // The cast expects the reply object to be an ArrayList of AdLifeDetailBean.
                adLifeList = (ArrayList<AdLifeDetailBean>) obj;

                // A new adapter is built on every full load. The flag is true when the signed-in
                // user's id equals the first entry's uid.
                adapter = new ServiceDynamicAdapter(adLifeList, this, !adLifeList.isEmpty() && userPrivacy.getId().equals(adLifeList.get(0).getUid()));
                // Attaches the new adapter and wires the refresh and load-more listeners on every
                // full load.
                refreshViewSetting();
                break;
            case GET_LIST_MORE:
                swipeToLoadLayout.setLoadingMore(false);
                List<AdLifeDetailBean> listBeanMore = (ArrayList<AdLifeDetailBean>) obj;
                // Appends through the adapter, which exists only once a GET_LIST reply has been
                // handled.
                adapter.addData(listBeanMore);
                break;
            case DELETE:
                // Removes the row at the stored position. The phone button is then hidden when no
                // rows remain and shown otherwise.
                adapter.freshList(delPosition);
                showText("删除成功");
                if(adapter.getItemCount()<=0){
                    rl_phone.setVisibility(View.GONE);
                }else{
                    rl_phone.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        super.failedHandle(obj, netNum);
        if (netNum == GET_LIST_MORE) {
            // Undoes the increment made in onLoad. A failed refresh only stops its indicator,
            // since pageNum is already 1.
            pageNum--;
            swipeToLoadLayout.setLoadingMore(false);
        } else if (netNum == GET_LIST) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void callPhone(final String tel) {
        // A null or empty number opens no dialog.
        if (tel == null || TextUtils.isEmpty(tel))
            return;
        new DialogCommon(this).setMessage(tel).setTitle("拨打电话").setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
            @Override
            public void okClick(DialogCommon dialogCommon) {
                if (tel != null) {
                    // ACTION_CALL dials without further user input, which is why the CALL_PHONE
                    // check below is needed.
                    Intent intent = new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:" + tel));
                    // Without CALL_PHONE, this requests it with REQUEST_CODE and returns before
                    // dismiss, so the dialog stays open. Both branches make the same request.
                    if (ActivityCompat.checkSelfPermission(WisdomCommunityDetail.this, Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(WisdomCommunityDetail.this, Manifest.permission.CALL_PHONE)) {
                            ActivityCompat.requestPermissions(WisdomCommunityDetail.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                        } else {
                            ActivityCompat.requestPermissions(WisdomCommunityDetail.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                        }
                        return;
                    }
                    startActivity(intent);
                }
                dialogCommon.dismiss();
            }

            @Override
            public void cancelClick(DialogCommon dialogCommon) {
                dialogCommon.dismiss();
            }
        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // After a grant, the dialog opens again for the first entry's number, so the
                    // user confirms once more before the call is placed.
                    callPhone(adLifeList.get(0).getPhone());
                }
                break;
            }
        }
    }

    /**
     * Asks for confirmation first. Only OK records the position and sends the delete request for
     * id; cancel leaves delPosition unchanged.
     */
    public void delete(final String id, final int position) {

        new DialogCommon(this).setMessage("确定要删除吗?").setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
            @Override
            public void okClick(DialogCommon dialogCommon) {
                delPosition = position;
                HomePageModule.getInstance().delAdlife(new ResultHandler(DELETE), id);
                dialogCommon.dismiss();
            }

            @Override
            public void cancelClick(DialogCommon dialogCommon) {
                dialogCommon.dismiss();
            }
        }).show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }

    /**
     * Runs on every GET_LIST success, each time setting a new LinearLayoutManager and re-setting
     * the same listeners.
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
                // idle at the bottom: trigger load more
                if (newState == 0) {
                    // newState 0 is RecyclerView.SCROLL_STATE_IDLE. When the list cannot scroll
                    // further down (direction 1), it is at the bottom.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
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
        // Stops any spinning indicator when the screen leaves the foreground. Requests already
        // sent are not cancelled here.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points to this instance, so a newer
        // instance created before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }

}
