/*
 * Builds the home page: one network request fills a rotating banner, a list of product categories
 * (each with a three-column grid of sub-types) and a two-column grid of communities. initData
 * sends the request only while first is 0, and successHandle stores the HomePageListBean, rebuilds
 * both lists and then sets up the banner pager. Two text tabs switch which list is visible. The
 * lifecycle callbacks start the pager's auto-scroll on resume and stop it on pause, stop, view
 * destruction and destruction. The banner adapter and both list adapters read the shared
 * bannerList, productTypeList and communityList fields.
 */
package com.elratro.module.homePage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.elratro.common.widgets.SpacesItemDecoration;
import com.elratro.common.widgets.viewpager.AutoScrollViewPager;
import com.elratro.common.widgets.wzRecycleView.RSVScrollView;
import com.elratro.common.widgets.wzRecycleView.ScrollGridLayoutManager;
import com.elratro.module.common.webView.WebView;
import com.elratro.module.find.Find;
import com.elratro.module.find.activity.FindDetail;
import com.elratro.module.homePage.activity.CommunitySettledBusinessesList;
import com.elratro.module.homePage.activity.HomePageToHomeGoodsList;
import com.elratro.module.homePage.activity.HomepageToHomeGoodsDetail;
import com.elratro.module.homePage.activity.Notice;
import com.elratro.module.homePage.adapter.HomePageRWAdapter;
import com.elratro.module.homePage.bean.HomePageListBean;
import com.elratro.module.homePage.view.HomeLinearLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class FragmentHomePageRW extends BaseFragment implements View.OnClickListener {
    /**
     * Request code passed to ResultHandler and matched again in successHandle to pick the
     * home-list branch.
     */
    public static final int HOME_LIST = 0;
    private RecyclerViewFinal mRvList, mRvListTwo;
    private ImageView iv_button, iv_to_home,
            iv_to_community;
    private Button button;
    private TextView tv_right,
            tv_to_home,
            tv_location,
            tv_to_community;
    /**
     * Shared by both lists: initCommunityView stores the community adapter here, then
     * successHandle overwrites it with the category adapter, so after a load it holds the category
     * adapter.
     */
    private HomePageRWAdapter mCommonAdapter;
    private ViewGroup.LayoutParams para;
    /**
     * Read by ImageBunnerAdapter on every page build, so the pager always shows whichever list
     * this field points to at that moment.
     */
    private List<HomePageListBean.BannerListBean>                  bannerList    = new ArrayList<>();
    private RSVScrollView                                              scroll_view;

    private List<HomePageListBean.CommunityListBean> communityList = new ArrayList<>();
    private List<HomePageListBean.ProductTypeListBean> productTypeList = new ArrayList<>();
    private AutoScrollViewPager myPager;
    /**
     * Stays null until the first successful response, which is why the iv_button handler checks it
     * before reading getIfJoinCommunity.
     */
    private HomePageListBean homePageListBean;
    /**
     * Gate for initData: it is reset to 0 whenever getLayoutId is called and set to 1 in
     * onDestroyView, and the request is sent only while it is 0.
     */
    public int first = 0;


    @Override
    public int getLayoutId() {
        first = 0;
        return R.layout.home_page_rw;
    }

    @Override
    protected void initView(View rootView) {
        scroll_view = rootView.findViewById(R.id.scroll_view);
        mRvList = rootView.findViewById(R.id.rv_list);
        mRvListTwo = rootView.findViewById(R.id.rv_list_two);

        tv_location = rootView.findViewById(R.id.tv_location);
        // Shows the county value held in Constants at the time the view is built; it is not
        // updated later in this class.
        tv_location.setText(Constants.COUNTY);
        tv_right = rootView.findViewById(R.id.tv_right);
        // Opens the shared WebView screen with a fixed title and the numeric webUrl and type
        // extras both set to 2.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebView.class);
                intent.putExtra("title", "帮助");
                intent.putExtra("webUrl", 2);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        iv_button = rootView.findViewById(R.id.iv_button);
        iv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the community screen only after data has loaded and the response reports
                // ifJoinCommunity as 1; otherwise the tap does nothing.
                if(homePageListBean != null && homePageListBean.getIfJoinCommunity() == 1){
                    startActivity(new Intent(getActivity(), SmartCommunity.class));
                }
            }
        });
        button = rootView.findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Notice.class));
            }
        });
        tv_to_home = rootView.findViewById(R.id.tv_to_home);

        tv_to_community = rootView.findViewById(R.id.tv_to_community);

        iv_to_home = rootView.findViewById(R.id.iv_to_home);
        iv_to_community = rootView.findViewById(R.id.iv_to_community);

        myPager = rootView.findViewById(R.id.myPager);
        // Sizes the banner to full screen width and a 5:2 aspect using integer math, e.g. a width
        // of 1080 gives 1080 / 5 * 2 = 432 pixels high.
        para = myPager.getLayoutParams();
        para.width = App.getInstance().getDisplayWidth();
        para.height = App.getInstance().getDisplayWidth() / 5 * 2;
        myPager.setLayoutParams(para);


        tv_to_home.setOnClickListener(this);
        tv_to_community.setOnClickListener(this);
    }

    /**
     *
     * 加载页面的初始数据
     */
    @Override
    protected void initData() {
        // Skips the request and its loading dialog when first is 1, which onDestroyView sets.
        if(first==0){
            ProgressDialogUtil.showLoading(getActivity());
            HomePageModule.getInstance().homeList(new ResultHandler(HOME_LIST));
        }
    }

    @Override
    protected void successHandle(Object json, int netNum) throws Exception {
        // The loading dialog opened in initData is dismissed here on success and in failedHandle
        // on failure.
        super.successHandle(json, netNum);
        switch (netNum) {
            case HOME_LIST:
                ProgressDialogUtil.dismiss(getActivity());
                // The response is assumed to already be parsed into a HomePageListBean by
                // HomePageModule.
                homePageListBean = (HomePageListBean) json;
                // Empties the current list instances before the fields are pointed at the lists
                // from the new response.
                bannerList.clear();
                productTypeList.clear();
                communityList.clear();

                bannerList = homePageListBean.getBannerList();

                communityList = homePageListBean.getCommunityList();
                productTypeList = homePageListBean.getProductTypeList();
                // Must run after communityList is reassigned, because the community adapter is
                // built on whatever list the field holds at call time.
                initCommunityView();


                mRvList.setLayoutManager(new HomeLinearLayoutManager(getContext()));
                // Each category row holds a header image and a nested three-column grid of its
                // sub-types, built fresh every time the row is bound.
                mCommonAdapter = new HomePageRWAdapter<HomePageListBean.ProductTypeListBean>(getContext(),R.layout.home_page_to_home_godds_item_rw,productTypeList) {
                    @Override
                    protected void convert(ViewHolder holder, HomePageListBean.ProductTypeListBean productTypeListBean, int position) {

                        ImageView iv_all_header = (ImageView) holder.getView(R.id.iv_all_header);
                        ViewGroup.LayoutParams para = iv_all_header.getLayoutParams();
                        para.width = App.getInstance().getDisplayWidth();
                        // Header height is width / 75 * 8 in integer math, e.g. 1080 / 75 = 14,
                        // then 14 * 8 = 112 pixels.
                        para.height = App.getInstance().getDisplayWidth() / 75 * 8;
                        iv_all_header.setLayoutParams(para);
                        // The first category is shown without a header image; every later row
                        // shows its typePic.
                        if (position == 0){
                            iv_all_header.setVisibility(View.GONE);
                        }else{
                            iv_all_header.setVisibility(View.VISIBLE);
                            // Paths that do not start with "http" are treated as relative and
                            // prefixed with NetworkConstants.IMG_SERVE; full URLs, including https
                            // ones, are loaded as they are.
                            if(!productTypeListBean.getTypePic().startsWith("http")){
                                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+productTypeListBean.getTypePic(),iv_all_header, ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
                            }else{
                                ImageLoader.getInstance().displayImage(productTypeListBean.getTypePic(),iv_all_header, ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
                            }
                        }

                        RecyclerViewFinal rvList = (RecyclerViewFinal) holder.getView(R.id.rv_list);
                        // A new layout manager and adapter are created on each bind, so a recycled
                        // row always shows the sub-types of its current position.
                        GridLayoutManager mgr = new GridLayoutManager(getActivity(), 3);
                        rvList.setLayoutManager(mgr);

                        // Final so the click listener below can read the same sub-type list that
                        // the grid shows.
                        final List<HomePageListBean.ProductTypeListBean.TowTypelistBean> currentBoxings = productTypeList.get(position).getTowTypelist();
                        CommonAdapter<HomePageListBean.ProductTypeListBean.TowTypelistBean> adapter = new CommonAdapter<HomePageListBean.ProductTypeListBean.TowTypelistBean>(getContext(), R.layout.home_page_to_home_second_item_rw, currentBoxings) {
                            @Override
                            protected void convert(ViewHolder holder, HomePageListBean.ProductTypeListBean.TowTypelistBean towTypelistBean, int position) {
                                ImageView iv_img = holder.getView(R.id.iv_img);
                                if(!towTypelistBean.getTypePic().startsWith("http")){
                                    ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+towTypelistBean.getTypePic(),iv_img, ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
                                }else{
                                    ImageLoader.getInstance().displayImage(towTypelistBean.getTypePic(),iv_img, ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
                                }
                            }
                        };
                        rvList.setAdapter(adapter);
                        rvList.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                                // A num of 0 means the sub-type is not available and only a toast
                                // is shown. A num of 1 opens a single product, and any other value
                                // opens a listing.
                                if (currentBoxings.get(position).getNum() == 0){
                                    showText("暂未开通");
                                }else if (currentBoxings.get(position).getNum() == 1){
                                    // With num 1, ifZy 10 routes to FindDetail by productId;
                                    // otherwise the goods detail screen opens, with mallType 1
                                    // when the sub-type id is "-1" and mallType 2 for any other
                                    // id.
                                    if(currentBoxings.get(position).getIfZy() == 10){
                                        Intent intent = new Intent(getActivity(), FindDetail.class);
                                        intent.putExtra("id", currentBoxings.get(position).getProductId());
                                        startActivity(intent);
                                    } else if("-1".equals(currentBoxings.get(position).getId())){
                                            Intent intent = new Intent(getActivity(), HomepageToHomeGoodsDetail.class);
                                            intent.putExtra("id", currentBoxings.get(position).getProductId());
                                            intent.putExtra("mallType",1);
                                            getActivity().startActivity(intent);
                                    }else{
                                        Intent intent = new Intent(getActivity(), HomepageToHomeGoodsDetail.class);
                                        intent.putExtra("id", currentBoxings.get(position).getProductId());
                                        intent.putExtra("mallType",2);
                                        getActivity().startActivity(intent);
                                    }
                                }else {
                                    // For listing-type entries, ifZy 10 routes to the Find screen
                                    // and every other value to HomePageToHomeGoodsList, both keyed
                                    // by the sub-type id rather than the product id.
                                    if(currentBoxings.get(position).getIfZy() == 10){
                                        Intent intent = new Intent(getActivity(), Find.class);
                                        intent.putExtra("id",currentBoxings.get(position).getId());
                                        getActivity().startActivity(intent);
                                    }else{
                                        getActivity().startActivity(new Intent(getActivity(), HomePageToHomeGoodsList.class).putExtra("id",currentBoxings.get(position).getId()));
                                    }

                                }
                            }
                        });
                    }
                };


                mRvList.setAdapter(mCommonAdapter);
                // Category rows themselves take no action on click; navigation happens only
                // through the nested sub-type grids.
                mRvList.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder vh, int position) {

                    }
                });
                // Runs last so the pager adapter sees the bannerList that was just assigned.
                initViewPager();
                break;
            default:
                break;
        }
    }

    private void initCommunityView() {
        // Two-column grid; a new SpacesItemDecoration(10) is added on every call.
        ScrollGridLayoutManager mgr = new ScrollGridLayoutManager(getActivity(), 2);
        mRvListTwo.setLayoutManager(mgr);
        mRvListTwo.addItemDecoration(new SpacesItemDecoration(10));

        // Binds the communityList field as it stands when this method runs.
        mCommonAdapter = new HomePageRWAdapter<HomePageListBean.CommunityListBean>(getContext(),R.layout.home_page_to_community_item,communityList) {
            @Override
            protected void convert(ViewHolder holder, HomePageListBean.CommunityListBean productTypeListBean, int position) {

                ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
                TextView tv_follow = (TextView) holder.getView(R.id.tv_follow);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);

                ViewGroup.LayoutParams params = iv_img.getLayoutParams();
                params.width = App.getInstance().getDisplayWidth() / 2;
                // Each cell image is half the screen width and square minus 5 dp, e.g. at 1080 px
                // wide and a density of 3 it is 540 wide and 525 high.
                params.height = params.width - DipToPx.dip2px(getActivity(), 5);
                iv_img.setLayoutParams(params);

                if(!productTypeListBean.getPic().startsWith("http")){
                    ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+productTypeListBean.getPic(),iv_img, ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
                }else{
                    ImageLoader.getInstance().displayImage(productTypeListBean.getPic(),iv_img, ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
                }

                tv_name.setText(productTypeListBean.getName());
                // attentionNum is passed directly to setText, so its type decides whether it is
                // shown as text or looked up as a resource id.
                tv_follow.setText(productTypeListBean.getAttentionNum());
            }
        };
        mRvListTwo.setAdapter(mCommonAdapter);
        mRvListTwo.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                // Passes the community id under both "id" and "communityId", along with its name.
                startActivity(new Intent(getActivity(), CommunitySettledBusinessesList.class).putExtra("id",communityList.get(position).getId()).putExtra("communityId",communityList.get(position).getId()).putExtra("name",communityList.get(position).getName()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The two tabs are mutually exclusive: each swaps the highlight colour and check icon and
        // shows only its own list.
        switch (v.getId()) {
            case R.id.tv_to_home:
                tv_to_home.setTextColor(getResources().getColor(R.color.project_main_color));
                iv_to_home.setImageResource(R.drawable.home_page_button_check);
                tv_to_community.setTextColor(getResources().getColor(R.color.black));
                iv_to_community.setImageResource(R.drawable.home_page_button_uncheck);

                mRvListTwo.setVisibility(View.GONE);
                mRvList.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_to_community:
                tv_to_community.setTextColor(getResources().getColor(R.color.project_main_color));
                iv_to_community.setImageResource(R.drawable.home_page_button_check);
                tv_to_home.setTextColor(getResources().getColor(R.color.black));
                iv_to_home.setImageResource(R.drawable.home_page_button_uncheck);

                mRvList.setVisibility(View.GONE);
                mRvListTwo.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * ImageView轮图事件处理
     */
    private class MyItemListener implements View.OnClickListener {
        /**
         * Banner index already reduced modulo bannerList.size() by instantiateItem.
         */
        private int position;

        public MyItemListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
        }
    }

    @Override
    public void onResume() {
        // 开始自动翻页
        super.onResume();
        // myPager is only assigned in initView, so the null check covers callbacks that run before
        // the view exists.
        if (null != myPager) {
            myPager.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        //停止自动翻页
        if (null != myPager) {
            myPager.stopAutoScroll();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != myPager) {
            myPager.stopAutoScroll();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks the view as torn down so that initData, if it runs again before getLayoutId resets
        // the flag, does not repeat the request.
        first=1;
        if (null != myPager) {
            myPager.stopAutoScroll();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != myPager) {
            myPager.stopAutoScroll();
        }
    }

    // 无限轮播
    class ImageBunnerAdapter extends PagerAdapter {
        private LayoutInflater inflater;
        private Context context;

        public ImageBunnerAdapter(LayoutInflater inflater, Context context) {
            this.inflater = inflater;
            this.context = context;
        }

        @Override
        public int getCount() {
            // A near-infinite count lets the pager scroll forward endlessly; real items come from
            // position modulo the banner count.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View imageLayout = inflater.inflate(R.layout.presell_banner_item, container, false);
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
            ViewGroup.LayoutParams para = imageView.getLayoutParams();
            para.width = App.getInstance().getDisplayWidth();
            para.height = App.getInstance().getDisplayWidth() / 5 * 2;
            imageView.setLayoutParams(para);
            try {
                if (bannerList.size() > 0) {
                    // Maps the virtual page to a real banner, e.g. with 3 banners page 7 shows
                    // index 7 % 3 = 1.
                    imageView.setOnClickListener(new MyItemListener(position % bannerList.size()));
                    if (bannerList.get(position % bannerList.size()).getPic().startsWith("http")) {
                        ImageLoader.getInstance().displayImage(bannerList.get(position % bannerList.size()).getPic(), imageView, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
                    } else {
                        ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bannerList.get(position % bannerList.size()).getPic(), imageView, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
                    }
                    // When bannerList is empty, the layout is inflated and returned without being
                    // added to the container.
                    if (null == imageLayout.getParent()) {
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
            // Removes the page view the pager is discarding, so only pages near the current one
            // stay attached.
            container.removeView((View) object);
        }
    }

    /**
     * bannerView addView
     */
    private void initViewPager() {
        ImageBunnerAdapter imageAdapter = new ImageBunnerAdapter(LayoutInflater.from(getActivity()), getActivity());
        this.myPager.setAdapter(imageAdapter);
        // Starts at page 0, which maps to the first banner.
        myPager.setCurrentItem(0);

        // The auto-scroll settings are applied from a newly started background thread rather than
        // the calling thread: a 2500 ms interval, direction 1, cycling, a duration factor of 3,
        // stopping on touch, and border animation.
        new Thread(new Runnable() {
            @Override
            public void run() {
                myPager.setInterval(2500);
                myPager.setDirection(1);
                myPager.setCycle(true);
                myPager.setAutoScrollDurationFactor(3);
                myPager.setStopScrollWhenTouch(true);
                //设置边界动画
                myPager.setBorderAnimation(true);
                //启动
                myPager.startAutoScroll();
            }
        }).start();
    }


    @Override
    protected void failedHandle(Object json, int netNum) {
        // Only closes the loading dialog; the lists keep whatever they showed before.
        ProgressDialogUtil.dismiss(getActivity());
    }
}
