/*
 * Shows the home screen: a banner carousel with a sliding dot indicator, a list of service
 * stations, a delivery-location label, a call button, and an animated overlay while
 * Constants.IF_OPEN is 0. initView sizes views from the display size and wires the clicks,
 * initData requests the home list, and successHandle fills both lists, builds the station adapter
 * and calls initViewPager. ImageBunnerAdapter wraps a near-endless page count back onto the
 * banners, and initImgData lays out the dots and measures their spacing so that
 * MyPageChangeListener can move the red dot. The first and ifResume flags decide when the list is
 * fetched again.
 */
package com.elratro.module.homePage;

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
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseFragment;
import com.elratro.common.base.Constants;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.data.mode.homePageModule.HomePageModule;
import com.elratro.common.utils.DipToPx;
import com.elratro.common.utils.ImageLoaderUtils;
import com.elratro.common.utils.ProgressDialogUtil;
import com.elratro.common.widgets.dialog.DialogCommon;
import com.elratro.common.widgets.viewpager.AutoScrollViewPager;
import com.elratro.common.widgets.wzRecycleView.RSVScrollView;
import com.elratro.module.common.address.map.AroundAddress;
import com.elratro.module.homePage.activity.HomePageRW;
import com.elratro.module.homePage.adapter.HomePageRWAdapter;
import com.elratro.module.homePage.bean.HomeListBean;
import com.elratro.module.homePage.view.HomeLinearLayoutManager;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FragmentHome extends BaseFragment {

    /**
     * Replaced wholesale by the reply's banner list in successHandle and read by the pager adapter
     * and the page listener, so it may become null if the reply has none.
     */
    private List<HomeListBean.BannerListBean> bannerList = new ArrayList<>();
    /**
     * Also replaced from the reply; the item click handler indexes this field, which holds the
     * same list the adapter was built with.
     */
    private List<HomeListBean.ServerListBean> productTypeList = new ArrayList<>();

    private TextView tv_contact,tv_location,tv_shop_num,tv_service_first;
    private ViewGroup.LayoutParams para, layoutParams,iv_moveLayoutParams;
    private LinearLayout detailPoints, ll_no_open;
    private View detailRedPoint;
    /**
     * diatance is the pixel gap between the left edges of two adjacent indicator dots, measured
     * once after layout; height is the animation image's natural measured height.
     */
    private int diatance, height;
    private AutoScrollViewPager myPager;
    /**
     * Last page index reported by onPageSelected; this may be far past the banner count because
     * the adapter reports Integer.MAX_VALUE pages.
     */
    private int currentItem = 0;

    private RecyclerViewFinal mRvList;
    private HomePageRWAdapter mCommonAdapter;

    private AnimationDrawable animationDrawable;
    private ImageView iv_move;

    private RSVScrollView scroll_view;
    private HomeListBean HomeListBean;


    //判断是否刷新
    public int ifResume = 0;
    /**
     * Points at the fragment that most recently had its layout requested, since getLayoutId
     * assigns it.
     */
    public static FragmentHome instance;
    /**
     * initData fetches only while this is 0; getLayoutId sets it to 0 and onDestroyView sets it to
     * 1.
     */
    public int first = 0;

    /**
     * 获取布局ID
     *
     * @return
     */
    @Override
    public int getLayoutId() {
        instance = this;
        first = 0;
        return R.layout.home;
    }

    @Override
    protected void initView(View rootView) {
        scroll_view = rootView.findViewById(R.id.scroll_view);
        mRvList = rootView.findViewById(R.id.rv_list);

        tv_location = rootView.findViewById(R.id.tv_location);
        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AroundAddress.class));
            }
        });

        myPager = rootView.findViewById(R.id.myPager);
        // The banner fills the screen width at a 3:2 ratio; the division runs first, so a 1000 px
        // screen gives 1000 / 3 = 333, then 333 * 2 = 666 px tall.
        para = myPager.getLayoutParams();
        para.width = App.getInstance().getDisplayWidth();
        para.height = App.getInstance().getDisplayWidth() / 3 * 2;
        myPager.setLayoutParams(para);


        detailPoints = rootView.findViewById(R.id.ll_detail_points);
        detailRedPoint = rootView.findViewById(R.id.detail_redPoint);

        ll_no_open = rootView.findViewById(R.id.ll_no_open);
        layoutParams = ll_no_open.getLayoutParams();
        // The "not open" overlay takes the display height minus 120 dp.
        layoutParams.height = App.getInstance().getDisplayHeight() - DipToPx.dip2px(getActivity(), 120);
        ll_no_open.setLayoutParams(layoutParams);
        iv_move = rootView.findViewById(R.id.iv_move);
        iv_move.setImageResource(R.drawable.welcome_animal);
        // The cast holds only while the welcome_animal drawable is an animation list; onResume
        // starts it when the overlay is shown.
        animationDrawable = (AnimationDrawable) iv_move.getDrawable();
        // Measuring with UNSPECIFIED specs and no size limits gives the image's natural height,
        // which the sizing below starts from.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        iv_move.measure(w, h);
        height = iv_move.getMeasuredHeight();
        // The animation image keeps a 69:44 width-to-height ratio. If the width derived from its
        // natural height fits within the screen width, the width comes from that height; otherwise
        // the width fills the screen minus 40 dp.
        if (height * 69 / 44 < App.getInstance().getDisplayWidth()) {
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

        tv_shop_num = rootView.findViewById(R.id.tv_shop_num);
        tv_service_first = rootView.findViewById(R.id.tv_service_first);

        tv_shop_num.setText(Constants.SHOP_NUM);
        tv_service_first.setText(Constants.MANAGER_NAME);

        tv_contact = rootView.findViewById(R.id.tv_contact);
        tv_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(Constants.MOBILE);
            }
        });
    }


    @Override
    protected void initData() {
        //首页数据
        if (first == 0) {
            // The loading dialog shown here is dismissed in either successHandle or failedHandle.
            ProgressDialogUtil.showLoading(getActivity());
            // HOME_LIST tags the request, so the reply arrives in successHandle under that case.
            HomePageModule.getInstance().homeList(new ResultHandler(HOME_LIST));
        }
    }

    /**
     * Request tag matched in successHandle; any other tag falls through the switch without action.
     */
    public static final int HOME_LIST                                = 0;

    @Override
    protected void successHandle(Object data, int netNum) throws Exception {
        super.successHandle(data, netNum);
        switch (netNum) {
            case HOME_LIST:
                //关闭进度框
                ProgressDialogUtil.dismiss(getActivity());

                // The cast expects the reply for HOME_LIST to be a HomeListBean.
                HomeListBean = (HomeListBean) data;

                bannerList.clear();
                productTypeList.clear();

                bannerList = HomeListBean.getBannerList();
                productTypeList = HomeListBean.getServerList();

                // A new layout manager and adapter are built on every reply, so a reload through
                // onResume rebuilds the list and does not update it in place.
                mRvList.setLayoutManager(new HomeLinearLayoutManager(getContext()));

                mCommonAdapter = new HomePageRWAdapter<HomeListBean.ServerListBean>(getContext(), R.layout.home_item_second, productTypeList) {
                    @Override
                    protected void convert(ViewHolder holder, HomeListBean.ServerListBean serverListBean, int position) {
                        ImageView ivImg = holder.getView(R.id.iv_img);
                        TextView tv_service_station = holder.getView(R.id.tv_service_station);
                        TextView tv_service_address = holder.getView(R.id.tv_service_address);
                        TextView tv_distance = holder.getView(R.id.tv_distance);
                        LinearLayout rl_distance = holder.getView(R.id.rl_distance);

                        //处理图片的大小
                        ViewGroup.LayoutParams intoPare = ivImg.getLayoutParams();
                        intoPare.width = App.getInstance().getDisplayWidth();
                        // Station images are full width at 7/15 of it; with 1080 px, 1080 / 15 =
                        // 72 and 72 * 7 = 504 px.
                        intoPare.height = App.getInstance().getDisplayWidth() / 15 * 7;
                        ivImg.setLayoutParams(intoPare);
                        // Picture paths that do not start with "http" are relative and get the
                        // image server prefix; absolute URLs are used as given.
                        if (!serverListBean.getPic().startsWith("http")) {
                            ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + serverListBean.getPic(), ivImg, ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
                        } else {
                            ImageLoader.getInstance().displayImage(serverListBean.getPic(), ivImg, ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
                        }

                        tv_service_station.setText(serverListBean.getName()+"服务站");
                        // The address line and the distance block are hidden when their value is
                        // null or empty, so blank rows take no space.
                        if (serverListBean.getAddress() != null && serverListBean.getAddress().length()>0){
                            tv_service_address.setVisibility(View.VISIBLE);
                            tv_service_address.setText(serverListBean.getAddress());
                        }else {
                            tv_service_address.setVisibility(View.GONE);
                        }

                        if (serverListBean.getDistance() != null && serverListBean.getDistance().length()>0){
                            rl_distance.setVisibility(View.VISIBLE);
                            tv_distance.setText(serverListBean.getDistance());
                        }else {
                            rl_distance.setVisibility(View.GONE);
                        }

                    }
                };

                mRvList.setAdapter(mCommonAdapter);

                mRvList.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                        //查看是否开通
                        if (productTypeList.get(position).getIfFwOpen() == 1){
                            //开通了：共用一个UI
                            Intent intent = new Intent(getActivity(), HomePageRW.class);
                            intent.putExtra("id", productTypeList.get(position).getId());
                            intent.putExtra("title", productTypeList.get(position).getName());
                            getActivity().startActivity(intent);
                        }else {
                            showText("暂未开通");
                        }
                    }
                });

                // Must run after bannerList is assigned above, because initViewPager counts the
                // banners to build the dots.
                initViewPager();//处理banner

                // The label shows the address App holds when the reply arrives.
                tv_location.setText("送至:"+App.getInstance().getLocationAddress());//设置送至地址

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This re-fetch skips the loading dialog, and failedHandle only dismisses it.
        if (ifResume == 1) {
            HomePageModule.getInstance().homeList(new ResultHandler(HOME_LIST));
            ifResume = 0;
        }
        if (myPager != null) {
            myPager.startAutoScroll();
        }
        // IF_OPEN is read on every resume, so the overlay and its animation follow the current
        // value each time the fragment returns.
        if (Constants.IF_OPEN == 0) {
            ll_no_open.setVisibility(View.VISIBLE);
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        } else {
            ll_no_open.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        if (myPager != null) {

            // Auto scroll stops in each teardown step, from pause to destroy, and restarts only in
            // onResume.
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
        // Keeps initData from fetching again when the view is rebuilt, unless getLayoutId has
        // reset the flag first.
        first = 1;//返回首页时设置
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
        ImageBunnerAdapter imageAdapter = new ImageBunnerAdapter(
                LayoutInflater.from(getActivity()), getActivity());

        myPager.setAdapter(imageAdapter);
        myPager.setOnPageChangeListener(new MyPageChangeListener());
        // Starts at page 0; the adapter maps any page to banner position % count, so paging can go
        // on in either direction past the end of the list.
        myPager.setCurrentItem(0);
        new Thread(new Runnable() {

            @Override
            public void run() {
                myPager.setInterval(2500);
                myPager.setDirection(1);
                myPager.setCycle(true);
                myPager.setAutoScrollDurationFactor(3.0);
                myPager.setStopScrollWhenTouch(true);
                myPager.setBorderAnimation(true);
                myPager.startAutoScroll();
            }
        }).start();
        // With no banners, the pager and its auto scroll are still set up, but no dots are built
        // and the red dot's visibility is left as it is.
        if (bannerList == null || bannerList.size() == 0) {
            return;
        }
        if (bannerList.size() > 0) {
            detailRedPoint.setVisibility(View.VISIBLE);
        }

        initImgData(bannerList);
    }

    private void initImgData(List<HomeListBean.BannerListBean> list) {
        // Cleared first so that a reload does not leave extra dots from an earlier banner list.
        detailPoints.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = new View(getActivity());
            view.setBackgroundResource(R.drawable.detail_uncheck_point);
            // Each dot is a 5 dp square, and every dot after the first has a 5 dp left margin, so
            // adjacent left edges sit 10 dp apart.
            int dp2px = DipToPx.dip2px(getActivity(), 5);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp2px, dp2px);
            if (i != 0) {
                params.leftMargin = dp2px;
            }
            view.setLayoutParams(params);
            detailPoints.addView(view);
        }

        // Child positions are known only after layout, so the gap is read in a one-shot global
        // layout callback that removes itself after the first pass.
        detailRedPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                try {
                    // With a single banner there is no second dot, so this lookup throws; the
                    // exception is printed and diatance keeps its earlier value, which is 0 on the
                    // first load, leaving the red dot in place.
                    diatance = detailPoints.getChildAt(1).getLeft()
                            - detailPoints.getChildAt(0).getLeft();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                detailRedPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }


    /**
     * Pages banner images from bannerList; each page is inflated fresh and removed again in
     * destroyItem.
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
            // A near-endless count lets the pager keep scrolling forward; positions are folded
            // back with modulo, so with 3 banners page 7 shows banner 7 % 3 = 1.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = inflater.inflate(
                    R.layout.presell_banner_item, view, false);
            ImageView imageView = (ImageView) imageLayout
                    .findViewById(R.id.image);
            ViewGroup.LayoutParams para = imageView.getLayoutParams();
            para.width = App.getInstance().getDisplayWidth();
            para.height = App.getInstance().getDisplayWidth() / 3 * 2;
            imageView.setLayoutParams(para);

            try {

                if (bannerList.size() > 0) {
                    if (bannerList.get(position % bannerList.size()).getPic().startsWith("http")) {
                        ImageLoader.getInstance().displayImage(bannerList.get(position % bannerList.size()).getPic(), imageView, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
                    } else {
                        ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bannerList.get(position % bannerList.size()).getPic(), imageView, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
                    }

                    // The page is added to the container only when banners exist and it has no
                    // parent yet.
                    if (imageLayout.getParent() == null) {
                        view.addView(imageLayout);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            if (bannerList == null || bannerList.size() == 0) {
                return;
            }
            // Turns the page and its scroll offset into the red dot's margin; with 3 banners, a 10
            // px gap, page 4 and offset 0.5, pos is 1 and the margin is 10 * 1.5 = 15 px. Moving
            // from the last banner to the first makes the dot jump back to the start.
            int pos = (arg0) % bannerList.size();
            float len = diatance * (pos + arg1);
            // The cast requires the red dot's parent in the layout to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) detailRedPoint
                    .getLayoutParams();
            params.leftMargin = Math.round(len);
            detailRedPoint.setLayoutParams(params);
        }

        @Override
        public void onPageSelected(int arg0) {
            currentItem = arg0;
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }


    private class MyItemListener implements View.OnClickListener {
        private int position;

        public MyItemListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * 处理ResultModel返回值得失败情况
     *
     * @param data
     * @param netNum
     */
    @Override
    protected void failedHandle(Object data, int netNum) {
        // Failures only close the loading dialog; the list and banner are left as they were.
        ProgressDialogUtil.dismiss(getActivity());
    }

    /**
     * 拨打电话
     *
     * @param tel
     */
    private void callPhone(final String tel) {
        // A null or empty number shows no dialog at all.
        if (tel == null || TextUtils.isEmpty(tel)) {
            return;
        } else {
            new DialogCommon(getActivity())
                    .setMessage(tel).setTitle("客服电话")
                    .setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
                        @Override
                        public void okClick(DialogCommon dialog) {
                            if (tel != null) {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                                        + tel));

                                // Without CALL_PHONE, both branches make the same permission
                                // request under REQUEST_CODE, so the rationale check does not
                                // change what happens.
                                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                                            Manifest.permission.CALL_PHONE)) {
                                        ActivityCompat.requestPermissions(getActivity(),
                                                new String[]{Manifest.permission.CALL_PHONE},
                                                REQUEST_CODE);
                                    } else {
                                        ActivityCompat.requestPermissions(getActivity(),
                                                new String[]{Manifest.permission.CALL_PHONE},
                                                REQUEST_CODE);
                                    }
                                    // the dialog stays open while the permission is requested
                                    return;
                                } else {
                                    // The call starts only when the permission is already granted,
                                    // and the dialog is then dismissed.
                                    startActivity(intent);
                                }
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void cancelClick(DialogCommon dialog) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }


    /**
     * Request code for the CALL_PHONE permission request made in callPhone.
     */
    public final static int REQUEST_CODE                             = 1;

}
