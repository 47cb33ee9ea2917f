/*
 * Shows the home page of one service station, identified by the launching intent's "id" extra.
 * onCreate binds the views, then initData sends a home-list request and a click-count request,
 * each through a ResultHandler tagged with a request code. successHandle dispatches on that code.
 * The home-list response fills the banner, community and product-type lists, builds a nested
 * adapter in which every product type holds a three-column grid of subtypes, and starts the banner
 * pager. The cart-count response, requested on every onResume, switches the cart bar between an
 * active look and a disabled look.
 */
package com.elratro.module.homePage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import cn.finalteam.loadingviewfinal.RecyclerViewFinal;

import com.githang.statusbar.StatusBarCompat;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.common.data.mode.homePageModule.HomePageModule;
import com.elratro.common.utils.ImageLoaderUtils;
import com.elratro.common.utils.ProgressDialogUtil;
import com.elratro.common.widgets.autofitTextView.AutoFitTextView;
import com.elratro.common.widgets.view.CircleImageView;
import com.elratro.common.widgets.view.ShangshabanChangeTextSpaceView;
import com.elratro.common.widgets.viewpager.AutoScrollViewPager;
import com.elratro.common.widgets.wzRecycleView.RSVScrollView;
import com.elratro.module.expressService.ExpressService;
import com.elratro.module.homePage.adapter.HomePageRWAdapter;
import com.elratro.module.homePage.bean.HomePageListBean;
import com.elratro.module.homePage.view.HomeLinearLayoutManager;
import com.elratro.module.login.LoginAndRegister;

import java.util.ArrayList;
import java.util.List;

public class HomePageRW extends BaseActivity  implements View.OnClickListener{

    /**
     * Request codes given to ResultHandler and handed back as netNum to successHandle and
     * failedHandle, so each one must be distinct.
     */
    public final static int HOME_LIST=0;
    public final static int CART_NUM=1;
    public final static int ADD_CLICK_NUM=2;


    private AutoFitTextView af_payment_num;
    private ImageView civ_shop_cart_background;
    private ImageView iv_shop_cart;
    private LinearLayout ll_shop_cart_num;
    private TextView tv_go_shop;

    private TextView tv_tip;
    private TextView tv_shop_cart_price;

    private RSVScrollView scroll_view;
    private RecyclerViewFinal mRvList;
    private RecyclerViewFinal mRvListTwo;

    private ImageView iv_button;


    private TextView tv_location;
    private Button button;
    private TextView tv_left;

    private ImageView iv_to_home;

    private ImageView iv_to_community;

    private TextView tv_to_home;

    private TextView tv_to_community;

    private HomePageListBean homePageListBean;

    private AutoScrollViewPager myPager;

    private ViewGroup.LayoutParams para;

    /**
     * Replaced by the response's own list in the HOME_LIST branch;
     * ImageBunnerAdapter.instantiateItem reads whichever list this field holds when a page is
     * created.
     */
    private List<HomePageListBean.BannerListBean> bannerList=new ArrayList<>();// 轮播列表

    private List<HomePageListBean.CommunityListBean> communityList=new ArrayList<>();// 小区列表

    /**
     * Reassigned from the HOME_LIST response; the outer adapter is built over this list, and each
     * row's inner grid reads productTypeList.get(position) from it.
     */
    private List<HomePageListBean.ProductTypeListBean> productTypeList=new ArrayList<>();// 种类
    private HomePageRWAdapter mCommonAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_page_rw);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.project_main_color),true);
        // initView has to run first, because the response handlers started by initData write into
        // the views it looks up.
        initView();
        initData();
    }

    private void initView() {

        af_payment_num= (AutoFitTextView) findViewById(R.id.af_payment_num);

        civ_shop_cart_background= (ImageView) findViewById(R.id.civ_shop_cart_background);
        civ_shop_cart_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null, non-empty token counts as logged in; without one the tap opens login
                // instead of the cart, which gets the station id as "serstationId".
                if (App.getInstance().getToken()!=null&&App.getInstance().getToken().length()>0){
                    startActivity(new Intent(HomePageRW.this,ShopCart.class).putExtra("serstationId",getIntent().getStringExtra("id")));
                }else {
                    startActivity(new Intent(HomePageRW.this,LoginAndRegister.class));
                }
            }
        });
        iv_shop_cart= (ImageView) findViewById(R.id.iv_shop_cart);

        tv_go_shop= (TextView) findViewById(R.id.tv_go_shop);
        tv_go_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login check and target as the cart icon; the CART_NUM branch makes this
                // view non-clickable while the cart is empty.
                if (App.getInstance().getToken()!=null&&App.getInstance().getToken().length()>0){
                    startActivity(new Intent(HomePageRW.this,ShopCart.class).putExtra("serstationId",getIntent().getStringExtra("id")));
                }else {
                    startActivity(new Intent(HomePageRW.this,LoginAndRegister.class));
                }
            }
        });
        tv_tip= (TextView) findViewById(R.id.tv_tip);
        tv_shop_cart_price= (TextView) findViewById(R.id.tv_shop_cart_price);

        scroll_view= (RSVScrollView) findViewById(R.id.scroll_view);

        mRvList= (RecyclerViewFinal) findViewById(R.id.rv_list);

        mRvListTwo= (RecyclerViewFinal) findViewById(R.id.rv_list_two);

        tv_location= (TextView) findViewById(R.id.tv_location);
        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) tv_location.getLayoutParams();
        // Two thirds of the display width, using integer division before the multiply: 1080 gives
        // 360*2 = 720, and 1000 gives 333*2 = 666.
        params.width=App.getInstance().getDisplayWidth()/3*2;
        tv_location.setLayoutParams(params);
        tv_location.setText(getIntent().getStringExtra("title")+"服务站");

        tv_left= (TextView) findViewById(R.id.tv_left);
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_button= (ImageView) findViewById(R.id.iv_button);
        iv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the group product from the home response; mallType 1 with ifGroup "1"
                // marks this group entry, while the grid's single-product path sends mallType 2
                // with ifGroup "0". homePageListBean is assigned only in the HOME_LIST branch,
                // which is also where this button is made visible.
                Intent intent=new Intent(HomePageRW.this,HomepageToHomeGoodsDetail.class);
                intent.putExtra("id",homePageListBean.getGroupProductId());
                intent.putExtra("mallType",1);
                intent.putExtra("serstationId",getIntent().getStringExtra("id"));
                intent.putExtra("ifGroup","1");
                startActivity(intent);
            }
        });
        button= (Button) findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomePageRW.this,Notice.class));
            }
        });

        tv_to_home= (TextView) findViewById(R.id.tv_to_home);
        tv_to_community= (TextView) findViewById(R.id.tv_to_community);
        iv_to_home= (ImageView) findViewById(R.id.iv_to_home);
        iv_to_community= (ImageView) findViewById(R.id.iv_to_community);

        myPager = (AutoScrollViewPager) findViewById(R.id.myPager);
        para = myPager.getLayoutParams();
        para.width = App.getInstance().getDisplayWidth();
        // Integer division first, so a 1080-pixel width gives 216*2 = 432 pixels of height, a 2:5
        // height-to-width ratio.
        para.height = App.getInstance().getDisplayWidth() / 5 * 2; // 2：5
        myPager.setLayoutParams(para);


        // onClick dispatches on the view id, and only R.id.tv_to_community has a case there.
        tv_to_home.setOnClickListener(this);
        tv_to_community.setOnClickListener(this);

        ll_shop_cart_num= (LinearLayout) findViewById(R.id.ll_shop_cart_num);

    }

    private void initData() {
        // The loading dialog is dismissed by the HOME_LIST success branch or by failedHandle for
        // any failed request; both requests send the station id.
        ProgressDialogUtil.showLoading(this);
        HomePageModule.getInstance().homeInList(new ResultHandler(HOME_LIST),getIntent().getStringExtra("id"));
        CommonModule.getInstance().addClickNum(new ResultHandler(ADD_CLICK_NUM),getIntent().getStringExtra("id"));
    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum){
            case HOME_LIST:
                ProgressDialogUtil.dismiss(this);
                homePageListBean= (HomePageListBean) obj;
                // The old lists are emptied and then replaced by the response's own list objects
                // rather than filled by copying, so the adapters below are backed directly by the
                // response data.
                bannerList.clear();
                productTypeList.clear();
                communityList.clear();

                bannerList=homePageListBean.getBannerList();

                communityList=homePageListBean.getCommunityList();

                productTypeList=homePageListBean.getProductTypeList();

                // The group-buy entry shows only when ifGroup is exactly 1; any other value hides
                // it.
                if (homePageListBean.getIfGroup()==1){
                    iv_button.setVisibility(View.VISIBLE);
                }else {
                    iv_button.setVisibility(View.GONE);
                }

                mRvList.setLayoutManager(new HomeLinearLayoutManager(this));

                // Each outer row is one product type: a header image and the type name, with a
                // grid of its subtypes below.
                mCommonAdapter = new HomePageRWAdapter<HomePageListBean.ProductTypeListBean>(this,R.layout.home_page_to_home_godds_item_rw,productTypeList) {
                    @Override
                    protected void convert(ViewHolder holder, final HomePageListBean.ProductTypeListBean productTypeListBean, int position) {


                        ImageView ivAllHeader=holder.getView(R.id.iv_all_header);

                        final ShangshabanChangeTextSpaceView tv_type_text=holder.getView(R.id.tv_type_text);

                        ViewGroup.LayoutParams intoPare=ivAllHeader.getLayoutParams();
                        tv_type_text.setSpacing(15.5f);

                        intoPare.width=App.getInstance().getDisplayWidth();
                        // Integer division first: 1080/75 = 14, times 8 gives a 112-pixel header
                        // height.
                        intoPare.height=App.getInstance().getDisplayWidth()/75*8;
                        ivAllHeader.setLayoutParams(intoPare);

                        // The first row hides its header image and type name. Both branches set
                        // visibility explicitly because row views are recycled between positions.
                        if (position==0){
                            ivAllHeader.setVisibility(View.GONE);
                            tv_type_text.setVisibility(View.GONE);
                        }  else {
                            ivAllHeader.setVisibility(View.VISIBLE);
                            tv_type_text.setVisibility(View.VISIBLE);
                        }



                        tv_type_text.setText(productTypeListBean.getTypeName());



                        RecyclerViewFinal rvList=holder.getView(R.id.rv_list);
                        GridLayoutManager mgr = new GridLayoutManager(HomePageRW.this, 3);
                        //设置RecyclerView 布局
                        rvList.setLayoutManager(mgr);

                        // Taken from the same list and position the outer adapter is bound to, so
                        // it belongs to productTypeListBean; it is final so the click listener
                        // below can index into it.
                        final List<HomePageListBean.ProductTypeListBean.TowTypelistBean> currentBoxings = productTypeList.get(position).getTowTypelist();

                        CommonAdapter<HomePageListBean.ProductTypeListBean.TowTypelistBean> adapter = new CommonAdapter<HomePageListBean.ProductTypeListBean.TowTypelistBean>(HomePageRW.this,
                                R.layout.home_page_to_home_second_item_rw, currentBoxings) {
                            @Override
                            protected void convert(ViewHolder holder, final HomePageListBean.ProductTypeListBean.TowTypelistBean towTypelistBean, int position) {

                                CircleImageView ivImg=holder.getView(R.id.iv_img);

                                ivImg.setIsCircle(true);

                                // Pictures whose path does not start with "http" get the
                                // NetworkConstants.IMG_SERVE prefix; full URLs are used as they
                                // are.
                                if (!towTypelistBean.getTypePic().startsWith("http")){
                                    ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+towTypelistBean.getTypePic(),ivImg,ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
                                }else {
                                    ImageLoader.getInstance().displayImage(towTypelistBean.getTypePic(),ivImg,ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
                                }


                                TextView tv_type_title=holder.getView(R.id.tv_type_title);
                                tv_type_title.setText(towTypelistBean.getTypeName());


                            }
                        };
                        rvList.setAdapter(adapter);

                        //设置监听
                        rvList.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                                // Checked in this order: a subtype id of "0" opens ExpressService
                                // whatever its num is. Otherwise num 0 shows a not-open notice,
                                // num 1 opens the single product detail, and any other num opens
                                // the goods list for that subtype id.
                                if ("0".equals(currentBoxings.get(position).getId())){

                                    Intent intent=new Intent(HomePageRW.this,ExpressService.class);
                                    intent.putExtra("id",currentBoxings.get(position).getProductId());
                                    intent.putExtra("serstationId",getIntent().getStringExtra("id"));
                                    startActivity(intent);


                                }else if (currentBoxings.get(position).getNum()==0){
                                    showText("暂未开通");
                                }else if (currentBoxings.get(position).getNum()==1){
                                    Intent intent=new Intent(HomePageRW.this,HomepageToHomeGoodsDetail.class);
                                    intent.putExtra("id",currentBoxings.get(position).getProductId());
                                    intent.putExtra("mallType",2);
                                    intent.putExtra("serstationId",getIntent().getStringExtra("id"));
                                    intent.putExtra("ifGroup","0");
                                    startActivity(intent);
                                }else {
                                    startActivity(new Intent(HomePageRW.this,HomePageToHomeGoodsList.class).putExtra("serstationId",getIntent().getStringExtra("id")).putExtra("id",currentBoxings.get(position).getId()));

                                }

                            }
                        });


                    }
                };
                mRvList.setAdapter(mCommonAdapter);
                //设置监听
                mRvList.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder holder, int position) {

                    }
                });

                // Built after bannerList has been replaced, so the pages it creates index into the
                // new response's banners.
                initViewPager();

                break;




            case CART_NUM:
                // obj must be a String here; Integer.parseInt throws NumberFormatException on
                // non-numeric text, and that exception propagates out of successHandle.
                String cartNum= (String) obj;

                int carNum=Integer.parseInt(cartNum);

                // A positive count gives the main-colour look, enables both cart entry points,
                // hides the tip and shows the count badge. Zero or a negative count gives a grey
                // look and turns off clickable and focusable on both entry points.
                if (carNum>0){
                    civ_shop_cart_background.setImageResource(R.drawable.circle_image_view_main);
                    iv_shop_cart.setImageResource(R.drawable.shop_cart_white);
                    tv_go_shop.setBackgroundResource(R.color.project_main_color);
                    tv_go_shop.setTextColor(getResources().getColor(R.color.white));
                    tv_go_shop.setClickable(true);
                    tv_go_shop.setFocusable(true);

                    tv_tip.setVisibility(View.GONE);

                    ll_shop_cart_num.setVisibility(View.VISIBLE);

                    // Shows the count string exactly as received from the response.
                    tv_shop_cart_price.setText(cartNum);

                    civ_shop_cart_background.setClickable(true);
                    civ_shop_cart_background.setFocusable(true);
                }else {
                    civ_shop_cart_background.setImageResource(R.drawable.circle_image_view);
                    iv_shop_cart.setImageResource(R.drawable.shop_cart_black);
                    tv_go_shop.setBackgroundResource(R.color.gray);
                    tv_go_shop.setTextColor(getResources().getColor(R.color.main_text_color));
                    tv_go_shop.setClickable(false);
                    tv_go_shop.setFocusable(false);

                    tv_tip.setVisibility(View.VISIBLE);
                    ll_shop_cart_num.setVisibility(View.GONE);

                    civ_shop_cart_background.setClickable(false);
                    civ_shop_cart_background.setFocusable(false);
                }



                break;
        }
    }

    /**
     * Parses the count and falls back to 0 when the text is bad or null. Zero or less hides the
     * view, 1 to 99 shows the number, and anything above 99 shows an ellipsis: "5" shows 5, "120"
     * shows the ellipsis, "abc" hides the view.
     */
    public void setRedNum(AutoFitTextView textView, String numStr) {

        int num = 0;
        try {
            num = Integer.parseInt(numStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (textView != null) {
            if (num<=0) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                if (num > 99) {
                    textView.setText("···");
                } else {
                    textView.setText(num + "");
                }

            }
        }
    }


    @Override
    protected void failedHandle(Object obj, int netNum) {
        // A failure of any request only dismisses the loading dialog; super.failedHandle is not
        // called here.
        ProgressDialogUtil.dismiss(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_to_community:
                // The station id goes out as both "id" and "communityId", and the "title" extra
                // goes out as "name".
                startActivity(new Intent(HomePageRW.this, CommunitySettledBusinessesList.class).putExtra("id",getIntent().getStringExtra("id")).putExtra("communityId",getIntent().getStringExtra("id")).putExtra("name",getIntent().getStringExtra("title")));
                break;
        }
    }

    @Override
    public void onResume() {
        // Asked for again on every resume, so the cart bar reflects changes made on other screens;
        // the request is sent before super.onResume runs.
        HomePageModule.getInstance().getCartNum(new ResultHandler(CART_NUM),getIntent().getStringExtra("id"));
        super.onResume();
        // Auto-scroll starts on resume and is stopped again in onPause, onStop and onDestroy.
        if (myPager != null)
            myPager.startAutoScroll();
    }

    @Override
    public void onPause() {
        if (myPager != null)
            myPager.stopAutoScroll();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (myPager != null)
            myPager.stopAutoScroll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myPager != null)
            myPager.stopAutoScroll();
    }

    private void initViewPager() {
        // Called from the HOME_LIST branch each time that response arrives; it replaces the
        // adapter and starts again from page 0.
        ImageBunnerAdapter imageAdapter = new ImageBunnerAdapter(LayoutInflater.from(this), this);
        myPager.setAdapter(imageAdapter);
        myPager.setCurrentItem(0);// 从第一个开始
        // The pager settings and startAutoScroll are applied from a newly started thread rather
        // than from the calling thread: a 2500 interval, rightward cycling, and a stop once the
        // user touches the pager.
        new Thread(new Runnable() {

            @Override
            public void run() {
                myPager.setInterval(2500);
                myPager.setDirection(AutoScrollViewPager.RIGHT);
                myPager.setCycle(true);// 是否循环
                myPager.setAutoScrollDurationFactor(3);
                myPager.setStopScrollWhenTouch(true);// 是否手动触摸后停止滚动
                myPager.setBorderAnimation(true);// item切换样式
                myPager.startAutoScroll();
            }
        }).start();
    }


    /**
     * Holds the banner index computed in instantiateItem as the page position modulo the banner
     * count.
     */
    private class MyItemListener implements View.OnClickListener {

        private int position;

        public MyItemListener(int position) {
            super();
            this.position = position;
        }

        @Override
        public void onClick(View v) {
        }

    }



    /**
     * Reports Integer.MAX_VALUE pages so the pager can keep advancing, and maps every page to
     * bannerList index position % size: with 3 banners, page 7 shows banner 1.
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
            // The key object for each page is the inflated layout itself, so a view matches only
            // its own key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The image is sized to the same 2:5 height-to-width box as the pager.
            View imageLayout = inflater.inflate(R.layout.presell_banner_item,
                    container, false);
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
            ViewGroup.LayoutParams para = imageView
                    .getLayoutParams();
            para.width = App.getInstance().getDisplayWidth();
            // 2：5
            para.height = App.getInstance().getDisplayWidth() / 5 * 2;
            imageView.setLayoutParams(para);

            try {

                // The size check keeps the modulo from dividing by zero; with no banners the
                // layout is returned without an image and is never added to the container.
                if (bannerList.size() > 0) {
                    imageView.setOnClickListener(new MyItemListener(position
                            % bannerList.size()));
                    if (bannerList.get(position
                            % bannerList.size()).getPic().startsWith("http")){

                        ImageLoader.getInstance().displayImage(bannerList.get(position
                                % bannerList.size()).getPic(), imageView, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
                    }else {
                        ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+bannerList.get(position
                                % bannerList.size()).getPic(), imageView, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
                    }

                    // The layout is added only when it has no parent yet.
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
            // Removes the layout that instantiateItem returned for this page.
            container.removeView((View) object);
        }

    }

}
