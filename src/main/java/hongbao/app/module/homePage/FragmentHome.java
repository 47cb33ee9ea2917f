/*
 * Shows the home screen: a banner carousel with a sliding position dot, a list of service stations
 * loaded from HomePageModule, and a customer-service phone action. initView sizes the views from
 * the display size, initData starts the list request, and successHandle receives the result under
 * HOME_LIST. successHandle stores the banner and station lists, builds the list adapter and then
 * the banner pager. The banner adapter, the dot builder and the page listener all read the shared
 * bannerList, and diatance links the dot layout pass to the scroll handler. Lifecycle callbacks
 * start and stop the pager's auto scroll, and the first and ifResume flags decide when the list is
 * fetched.
 */
package hongbao.app.module.homePage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import cn.finalteam.loadingviewfinal.RecyclerViewFinal;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import hongbao.app.R;
import hongbao.app.common.base.App;
import hongbao.app.common.base.BaseFragment;
import hongbao.app.common.base.Constants;
import hongbao.app.common.data.mode.NetworkConstants;
import hongbao.app.common.data.mode.homePageModule.HomePageModule;
import hongbao.app.common.utils.DipToPx;
import hongbao.app.common.utils.ImageLoaderUtils;
import hongbao.app.common.utils.ProgressDialogUtil;
import hongbao.app.common.widgets.dialog.DialogCommon;
import hongbao.app.common.widgets.viewpager.AutoScrollViewPager;
import hongbao.app.common.widgets.wzRecycleView.RSVScrollView;
import hongbao.app.module.homePage.activity.HomePageRW;
import hongbao.app.module.homePage.adapter.HomePageRWAdapter;
import hongbao.app.module.homePage.bean.HomeListBean;
import hongbao.app.module.homePage.view.HomeLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description  首页
 *
 */
public class FragmentHome extends BaseFragment {
    /**
     * Request id handed to ResultHandler; successHandle treats a netNum equal to this as the
     * home-list result and runs the whole list and banner setup for it.
     */
    public static final int HOME_LIST = 0;
    /**
     * Request code sent with the CALL_PHONE permission request in callPhone.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * Points to the fragment whose getLayoutId ran most recently.
     */
    public static FragmentHome instance;
    /**
     * Last home-list response; bannerList and productTypeList are taken from it in successHandle.
     */
    private HomeListBean HomeListBean;
    /**
     * Replaced by the response's banner list in successHandle; initViewPager and onPageScrolled
     * check it for null or empty before using it.
     */
    private List<HomeListBean.BannerListBean> bannerList = new ArrayList<>();
    /**
     * Backs the list adapter; the click listener indexes into it by the clicked position, so it
     * has to match what the adapter shows.
     */
    private List<HomeListBean.ServerListBean> productTypeList = new ArrayList<>();
    private HomePageRWAdapter mCommonAdapter;
    private RecyclerViewFinal mRvList;
    private AutoScrollViewPager myPager;
    private LinearLayout detailPoints;
    private View detailRedPoint;
    /**
     * initData fetches only while this is 0; getLayoutId resets it to 0 and onDestroyView sets it
     * to 1, so a call between those two skips the fetch.
     */
    public int first = 0;
    /**
     * Raw pager position of the selected page, not reduced modulo the banner count.
     */
    private int currentItem = 0;
    /**
     * Pixel step between the left edges of neighbouring dots, measured once after layout; 0 until
     * then, which keeps the red dot at its starting left edge.
     */
    private int diatance;

    private RSVScrollView scroll_view;

    @Override
    public int getLayoutId() {
        instance = this;
        first = 0;
        return R.layout.home;
    }

    @Override
    protected void initView(View rootView) {
        scroll_view = (RSVScrollView) rootView.findViewById(R.id.scroll_view);
        mRvList = (RecyclerViewFinal) rootView.findViewById(R.id.rv_list);
        tv_location = (TextView) rootView.findViewById(R.id.tv_location);
        myPager = (AutoScrollViewPager) rootView.findViewById(R.id.myPager);
        // The banner is full width at 3:2; the division runs first, so a 1080 px width gives 360 *
        // 2 = 720, and 1081 px also gives 720.
        para = myPager.getLayoutParams();
        para.width = App.getInstance().getDisplayWidth(); //屏幕宽度
        para.height = App.getInstance().getDisplayWidth() / 3 * 2;            //根据图片大小动态调整
        myPager.setLayoutParams(para);
        detailPoints = (LinearLayout) rootView.findViewById(R.id.ll_detail_points);
        detailRedPoint = rootView.findViewById(R.id.detail_redPoint);
        ll_no_open = (LinearLayout) rootView.findViewById(R.id.ll_no_open);
        layoutParams = ll_no_open.getLayoutParams();
        // The not-open panel takes the display height minus 120dp; at density 3 with a 1920 px
        // height that is 1920 - 360 = 1560.
        layoutParams.height = App.getInstance().getDisplayHeight() - DipToPx.dip2px(getActivity(), 120);
        ll_no_open.setLayoutParams(layoutParams);
        iv_move = (ImageView) rootView.findViewById(R.id.iv_move);
        animationDrawable = (AnimationDrawable) iv_move.getDrawable();

        // Measuring with UNSPECIFIED specs lets the image report its natural height, which chooses
        // the branch below.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        iv_move.measure(w, h);
        height = iv_move.getMeasuredHeight();

        // Both branches keep a 69:44 width-to-height ratio. With density 3 (40dp = 120 px), a 1080
        // px display and a measured height of 440: 440 < 960, so width = 440 * 69 / 44 - 120 = 570
        // and height = 570 * 44 / 69 = 363. A measured height of 1000 takes the else branch: width
        // 960, height 612.
        if (height < App.getInstance().getDisplayWidth() - DipToPx.dip2px(getActivity(), 40)) {
            iv_moveLayoutParams = iv_move.getLayoutParams();
            iv_moveLayoutParams.width = height * 69 / 44 - DipToPx.dip2px(getActivity(), 40);
            iv_moveLayoutParams.height = iv_moveLayoutParams.width * 44 / 69;
            iv_move.setLayoutParams(iv_moveLayoutParams);
        } else {
            iv_moveLayoutParams = iv_move.getLayoutParams();
            iv_moveLayoutParams.width = App.getInstance().getDisplayWidth() - DipToPx.dip2px(getActivity(), 40);
            iv_moveLayoutParams.height = iv_moveLayoutParams.width * 44 / 69;
            iv_move.setLayoutParams(iv_moveLayoutParams);
        }
        tv_shop_num = (TextView) rootView.findViewById(R.id.tv_shop_num);
        tv_service_first = (TextView) rootView.findViewById(R.id.tv_service_first);
        // Shop number and manager name come from Constants, not from the network response.
        tv_shop_num.setText(Constants.SHOP_NUM);
        tv_service_first.setText(Constants.MANAGER_NAME);
        tv_contact = (TextView) rootView.findViewById(R.id.tv_contact);
        // Tapping contact opens the confirmation dialog for Constants.MOBILE; callPhone returns
        // without a dialog if that is null or empty.
        tv_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(Constants.MOBILE);
            }
        });
    }

    @Override
    protected void initData() {
        // Only this path shows the loading dialog; the refetch from onResume sends the same
        // request without it.
        if (first == 0) {
            ProgressDialogUtil.showLoading(getActivity());
            HomePageModule.getInstance().homeList(new ResultHandler(HOME_LIST));
        }
    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum) {
            case HOME_LIST:
                ProgressDialogUtil.dismiss(getActivity());
                // The old lists are emptied and the fields then point at the response's lists;
                // readers of bannerList check for null before using it.
                HomeListBean = (HomeListBean) obj;
                bannerList.clear();
                productTypeList.clear();
                bannerList = HomeListBean.getBannerList();
                productTypeList = HomeListBean.getServerList();
                // A new layout manager and adapter are built on every response, including the
                // onResume refetch, so the list is rebuilt rather than updated.
                mRvList.setLayoutManager(new HomeLinearLayoutManager(getContext()));
                mCommonAdapter = new HomePageRWAdapter<HomeListBean.ServerListBean>(getContext(), R
                        .layout.home_item_second,
                        productTypeList) {

                    @Override
                    protected void convert(ViewHolder holder, HomeListBean.ServerListBean
                            serverListBean, int position) {

                        ImageView ivImg = holder.getView(R.id.iv_img);
                        TextView tv_service_station = holder.getView(R.id.tv_service_station);
                        TextView tv_service_address = holder.getView(R.id.tv_service_address);
                        TextView tv_distance = holder.getView(R.id.tv_distance);
                        LinearLayout rl_distance = holder.getView(R.id.rl_distance);
                        // Each station image is full width at 15:7; with a 1080 px display the
                        // height is 1080 / 15 * 7 = 504.
                        ViewGroup.LayoutParams intoPare = ivImg.getLayoutParams();
                        //屏幕宽度
                        intoPare.width = App.getInstance().getDisplayWidth();
                        //按15:7的比例设置图片高度
                        intoPare.height = App.getInstance().getDisplayWidth() / 15 * 7;
                        ivImg.setLayoutParams(intoPare);

                        // Paths that do not start with http (a test that also matches https) are
                        // treated as relative and get the NetworkConstants.IMG_SERVE prefix.
                        if (!serverListBean.getPic().startsWith("http")) {
                            ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE +
                                    serverListBean.getPic(), ivImg, ImageLoaderUtils
                                    .createOptions(R.drawable.main_icon_transparent));
                        } else {
                            ImageLoader.getInstance().displayImage(serverListBean.getPic(),
                                    ivImg, ImageLoaderUtils.createOptions(R.drawable
                                            .main_icon_transparent));
                        }


                        tv_service_station.setText(serverListBean.getName() + "服务站");
                        // A null or empty address or distance hides its view instead of leaving a
                        // blank row; for distance the whole container is hidden.
                        if (serverListBean.getAddress() != null && serverListBean.getAddress()
                                .length() > 0) {
                            tv_service_address.setVisibility(View.VISIBLE);
                            tv_service_address.setText(serverListBean.getAddress());
                        } else {
                            tv_service_address.setVisibility(View.GONE);
                        }
                        if (serverListBean.getDistance() != null && serverListBean.getDistance()
                                .length() > 0) {
                            rl_distance.setVisibility(View.VISIBLE);
                            tv_distance.setText(serverListBean.getDistance());
                        } else {
                            rl_distance.setVisibility(View.GONE);
                        }
                    }
                };
                mRvList.setAdapter(mCommonAdapter);
                //列表点击事件接口
                mRvList.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter
                        .OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                        // The position is used directly as the index into productTypeList.
                        // Stations whose getIfFwOpen() is 1 open HomePageRW with their id and name
                        // as the "id" and "title" extras; any other value only shows the not-open
                        // message.
                        if (productTypeList.get(position).getIfFwOpen() == 1) {
                            Intent intent = new Intent(getActivity(), HomePageRW.class);
                            intent.putExtra("id", productTypeList.get(position).getId());
                            intent.putExtra("title", productTypeList.get(position).getName());
                            getActivity().startActivity(intent);
                        } else {
                            showText("暂未开通");
                        }

                    }
                });
                // The pager is built after the fields are replaced so it reads the new bannerList;
                // the location label takes App's address at this moment.
                initViewPager();
                tv_location.setText("送至:" + App.getInstance().getLocationAddress());
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An ifResume of 1 requests one refetch on the next resume; resetting it keeps later
        // resumes from fetching again.
        if (ifResume == 1) {
            HomePageModule.getInstance().homeList(new ResultHandler(HOME_LIST));
            ifResume = 0;
        }
        // myPager stays null until initView runs; auto scroll started here is stopped in onPause,
        // onStop, onDestroyView and onDestroy.
        if (myPager != null) {
            myPager.startAutoScroll();
        }
        // The not-open panel is hidden again on every resume.
        ll_no_open.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        if (myPager != null) {
            myPager.stopAutoScroll();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (myPager != null) {
            myPager.stopAutoScroll();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        first = 1;
        if (myPager != null) {
            myPager.stopAutoScroll();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myPager != null) {
            myPager.stopAutoScroll();
        }
    }

    private void initViewPager() {
        ImageBunnerAdapter imageAdapter = new ImageBunnerAdapter(LayoutInflater.from
                (getActivity()), getActivity());
        myPager.setAdapter(imageAdapter);
        // 为viewPager添加滑动事件
        myPager.setOnPageChangeListener(new MyPageChangeListener());
        myPager.setCurrentItem(0);
        // The pager settings and the first startAutoScroll run on a separately started thread, so
        // they can take effect after initViewPager returns; the dot setup below does not wait for
        // them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                myPager.setInterval(2500);
                //自动轮播方向
                myPager.setDirection(1);
                // 设置是否循环
                myPager.setCycle(true);
                // 设置滑动延迟系数
                myPager.setAutoScrollDurationFactor(3);
                // 设置用户与ViewPager发生触摸事件时是否自动停止滑动
                myPager.setStopScrollWhenTouch(true);
                // 设置边界动画
                myPager.setBorderAnimation(true);
                myPager.startAutoScroll();
            }
        }).start();
        // With no banners the pager still gets its adapter and auto scroll, but no dots are built
        // and the red dot keeps whatever visibility the layout gave it.
        if (bannerList == null || bannerList.size() == 0) {
            return;
        }
        //标记
        if (bannerList.size() > 0) {
            detailRedPoint.setVisibility(View.VISIBLE);
        }
        initImgData(bannerList);
    }

    //轮播图下方的分页标记点
    private void initImgData(List<HomeListBean.BannerListBean> list) {
        //清空原有标记点
        detailPoints.removeAllViews();
        // Each dot is a dp2px(5) square with the same gap before every dot but the first; at
        // density 3 the left edges fall at 0, 30 and 60 px.
        for (int i = 0; i < list.size(); i++) {
            View view = new View(getActivity());
            view.setBackgroundResource(R.drawable.detail_uncheck_point);
            int dp2px = DipToPx.dip2px(getActivity(), 5);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp2px, dp2px);
            if (i != 0) {
                params.leftMargin = dp2px; //每个标记点横向之间边距
            }
            view.setLayoutParams(params);
            detailPoints.addView(view);
        }
        detailRedPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    // This is the pixel gap between the left edges of the first two dots: 5dp dot
                    // plus 5dp margin, so 10dp. With a single banner getChildAt(1) is null, the
                    // exception is caught, and diatance stays 0, which leaves the red dot at the
                    // far left. The listener removes itself after its first run.
                    diatance = detailPoints.getChildAt(1).getLeft() - detailPoints.getChildAt(0)
                            .getLeft();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                detailRedPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * Serves an endless run of banner pages: getCount reports Integer.MAX_VALUE and each position
     * is mapped onto bannerList by modulo, so with 3 banners position 7 shows banner 1.
     */
    class ImageBunnerAdapter extends PagerAdapter {
        private LayoutInflater inflater;
        private Context context;

        public ImageBunnerAdapter(LayoutInflater inflater, Context context) {
            this.inflater = inflater;
            this.context = context;
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflating with attachToRoot false leaves the view without a parent; it is added to
            // the container below only when banners exist, and with an empty or null list the
            // unattached view is returned.
            View imageLayout = inflater.inflate(R.layout.presell_banner_item, container, false);
            //图片预览高度
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
            ViewGroup.LayoutParams para = imageView.getLayoutParams();
            para.width = App.getInstance().getDisplayWidth();
            //图片大小按3:2进行
            para.height = App.getInstance().getDisplayWidth() / 3 * 2;
            imageView.setLayoutParams(para);

            try {
                if (bannerList.size() > 0) {
                    if (bannerList.get(position % bannerList.size()).getPic().startsWith("http")) {
                        ImageLoader.getInstance().displayImage(bannerList.get(position %
                                        bannerList.size()).getPic(),
                                imageView, ImageLoaderUtils.createOptions(R.drawable
                                        .default_loading_img));
                    } else {
                        ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE +
                                        bannerList.get(position % bannerList.size()).getPic(),
                                imageView, ImageLoaderUtils.createOptions(R.drawable
                                        .default_loading_img));
                    }
                    // ViewGroup.addView throws if the child already has a parent, so the view is
                    // added only while it has none.
                    if (imageLayout.getParent() == null) {
                        container.addView(imageLayout);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The pager passes back the view created by instantiateItem as object, and it is
            // removed from the container here.
            container.removeView((View) object);
        }
    }

    private class MyItemListener implements View.OnClickListener {
        private int position;

        public MyItemListener(int pos) {
            position = pos;
        }

        @Override
        public void onClick(View v) {
        }
    }

    // --------滑动图片事件start---------
    // 滑动事件
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        //页面选中事件
        @Override
        public void onPageSelected(int position) {
            // Only the raw position is stored here; the dot's position is computed separately in
            // onPageScrolled.
            currentItem = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        //滑动事件发生的时候--为标记点滑动做了处理
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (bannerList == null || bannerList.size() == 0) {
                return;
            }
            //根据positionOffset更新标记点的位置
            int pos = position % bannerList.size();
            // Example: 3 banners, diatance 30, position 4 and offset 0.5 give pos 1 and leftMargin
            // 30 * 1.5 = 45. Leaving the last banner the margin grows toward 90, then jumps to 0
            // once position reaches the next multiple of 3.
            float leftMargin = diatance * (pos + positionOffset); //根据左边的点和positionOffset计算相对左边的偏移距离
            // The cast requires detailRedPoint to sit in a RelativeLayout; any other parent's
            // layout params would throw ClassCastException here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    detailRedPoint
                            .getLayoutParams();
            layoutParams.leftMargin = Math.round(leftMargin);
            detailRedPoint.setLayoutParams(layoutParams);
        }

    } //--------滑动图片事件end---------


    @Override
    protected void failedHandle(Object obj, int netNum) {
        // On failure only the loading dialog is dismissed; the list and banners keep whatever they
        // showed before.
        ProgressDialogUtil.dismiss(getActivity());
    }

    private ImageView iv_move;
    private int height;
    private TextView tv_contact;
    private TextView tv_service_first;
    private TextView tv_shop_num;
    private AnimationDrawable animationDrawable;
    private ViewGroup.LayoutParams layoutParams;
    private ViewGroup.LayoutParams iv_moveLayoutParams;
    private LinearLayout ll_no_open;
    /**
     * Public flag read by onResume: a value of 1 triggers one list refetch, after which it goes
     * back to 0.
     */
    public int ifResume = 0;

    private TextView tv_location;
    private ViewGroup.LayoutParams para;

    private void callPhone(final String tel) {
        // A null or empty number returns before any dialog is built.
        if (tel == null || TextUtils.isEmpty(tel)) {
            return;
        }
        new DialogCommon(getActivity()).setMessage(tel).setTitle("客服电话")
                .setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
                    @Override
                    public void okClick(DialogCommon dialog) {
                        if (tel != null) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +
                                    tel));
                            // Without CALL_PHONE permission both branches send the same request
                            // and return early, leaving the dialog open and placing no call; the
                            // call starts only on a later OK tap once the permission is granted.
                            if (ActivityCompat.checkSelfPermission(getActivity(),
                                    Manifest.permission.CALL_PHONE) != PackageManager
                                    .PERMISSION_GRANTED) {
                                if (ActivityCompat.shouldShowRequestPermissionRationale
                                        (getActivity(), Manifest.permission.CALL_PHONE)) {
                                    ActivityCompat.requestPermissions(getActivity(), new String[]
                                            {Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                                } else {
                                    //第一次，请求权限
                                    ActivityCompat.requestPermissions(getActivity(), new String[]
                                            {Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                                }
                                return;
                            }
                            startActivity(intent);
                        }
                        // The dialog is dismissed only on this path, because the permission branch
                        // returns before reaching it.
                        dialog.dismiss();
                    }

                    @Override
                    public void cancelClick(DialogCommon dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
