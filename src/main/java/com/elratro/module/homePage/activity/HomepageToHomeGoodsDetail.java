/*
 * Shows one product's detail screen as a ListView: its header holds a square picture pager with a
 * dot indicator, prices, up to fifteen category chips and the first two reviews, and its rows show
 * the product's detail pictures. onCreate registers share credentials, builds the views and sends
 * the WATER_DETAIL request; onResume asks again for the detail (WATER_DETAIL_RESUME) and for the
 * cart count (CART_NUM). Each reply reaches successHandle or failedHandle through a ResultHandler
 * that carries one of the netName constants, and the switch there decides which views or screens
 * it updates. When a token is stored, the buy, ll_custom, join-group and open-group buttons first
 * ask the server to confirm the login, then open ExchangeShop or GroupHalfSize with the
 * WATER_DETAIL bean, while stock and eligibility checks read the refreshed bean. The intent extra
 * mallType equal to 1 selects the group-buy layout and prices, and any other value, or no extra,
 * selects the quick-purchase layout.
 */
package com.elratro.module.homePage.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.base.Constants;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.common.data.mode.homePageModule.HomePageModule;
import com.elratro.common.utils.ConvertStrToArray;
import com.elratro.common.utils.DipToPx;
import com.elratro.common.utils.ProgressDialogUtil;
import com.elratro.common.widgets.autofitTextView.AutoFitTextView;
import com.elratro.common.widgets.dialog.DialogCommon;
import com.elratro.common.widgets.view.CircleImageView;
import com.elratro.module.common.previewPictures.EvaluateListPicView;
import com.elratro.module.homePage.adapter.EvaluatePicsAdapter;
import com.elratro.module.homePage.adapter.SendFlashDetailAdapter;
import com.elratro.module.homePage.bean.EvaluateListBean;
import com.elratro.module.homePage.bean.SendFlashDetailBean;
import com.elratro.module.homePage.bean.SendFlashDetailCateBean;
import com.elratro.module.homePage.bean.SendFlashDetailTopPicBean;
import com.elratro.module.login.LoginAndRegister;
import com.umeng.socialize.PlatformConfig;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity is its own View.OnClickListener, so every view given setOnClickListener(this) is
 * dispatched through the one switch in onClick by view id. The network callbacks fill the two
 * beans and the list fields below, and the click handlers read them.
 */
public class HomepageToHomeGoodsDetail extends BaseActivity implements View.OnClickListener {
    /**
     * These constants are the netName codes that come back in successHandle and failedHandle:
     * WATER_DETAIL first full load, WATER_DETAIL_RESUME refresh in onResume, IF_LOGIN join group,
     * IF_LOGIN_TWO open group, IF_LOGIN_THREE buy, IF_LOGIN_FOUR the ll_custom action, CART_NUM
     * cart count.
     */
    public static final int CART_NUM = 8;
    /**
     * These codes must stay distinct from each other, because successHandle and failedHandle tell
     * replies apart only by this number.
     */
    public static final int IF_LOGIN = 4;
    public static final int IF_LOGIN_FOUR = 7;
    public static final int IF_LOGIN_THREE = 6;
    public static final int IF_LOGIN_TWO = 5;
    /**
     * Request code passed to requestPermissions for CALL_PHONE and matched in
     * onRequestPermissionsResult. It belongs to a different numbering from the netName codes, so
     * its value does not need to differ from theirs.
     */
    public static final int REQUEST_CODE = 0;
    public static final int WATER_DETAIL = 1;
    public static final int WATER_DETAIL_RESUME = 3;
    /**
     * setValuate toggles evaluateMore and noEvaluate as a pair: with one or more reviews the first
     * shows and the second hides, and with none it is the reverse.
     */
    private TextView evaluateMore;//查看所有评价
    private TextView noEvaluate;//暂无评价
    /**
     * Holds the header built in initHeadView plus the picture rows from SendFlashDetailAdapter.
     * Its scroll position drives the back-to-top button.
     */
    private ListView listView;
    /**
     * Inflated once in initHeadView and added as the list header. Every header field below is
     * looked up inside this view, not in the activity layout.
     */
    private View header;
    private TextView title;//标题
    /**
     * In group mode initDetailData writes the bean price here. It is struck through in both modes,
     * so it reads as the original price next to sharePrice.
     */
    private TextView price;//现价
    /**
     * Label beside sharePrice: "免费" when buyNum is 0, otherwise "优惠价". initHeadView hides it
     * outside group mode.
     */
    private TextView priceType;//商品标签
    /**
     * The red price actually offered. initDetailData fills it from WATER_DETAIL and
     * WATER_DETAIL_RESUME rewrites it, so whichever reply arrives later decides the text.
     */
    private TextView sharePrice;//分享价
    /**
     * Badge text set from WATER_DETAIL_RESUME: the group size followed by "人团" in group mode,
     * "送货到家" otherwise.
     */
    private TextView priceImg;
    private TextView description;
    private TextView salaNum;//销量
    private TextView express;//快递
    private TextView address;//产地
    /**
     * The ll_custom button, disabled while its login check runs; see onClick.
     */
    private LinearLayout custom;
    /**
     * Buy button, disabled during its login check and re-enabled by onResume, failedHandle and the
     * WATER_DETAIL_RESUME reply.
     */
    private LinearLayout pay;
    private TextView payText;
    private TextView addShopCart;
    private ImageView backButton;
    /**
     * Containers for the first and second shown review. setValuate shows one or both, or hides
     * both when there are none.
     */
    private LinearLayout evaluateListOne;//外部线行布局
    private LinearLayout evaluateListTwo;//外部线行布局
    private CircleImageView evaluateHeadPic;//评价用户头像
    private CircleImageView evaluateHeadPicTwo;//评价用户头像
    private TextView evaluateNickname;//评价用户昵称
    private TextView evaluateNicknameTwo;//评价用户昵称
    private TextView evaluateTime;//评价时间
    private TextView evaluateTimeTwo;//评价时间
    private TextView evaluateDescription;//评价内容
    private TextView evaluateDescriptionTwo;//评价内容
    /**
     * Thumbnail grid for the first review, four per row, filled by setValuate from getEvaPic.
     */
    private RecyclerView evaluatePics;//评价图片
    private RecyclerView evaluatePicsTwo;//评价图片
    private LinearLayout evaluateReply;//评价回复内部线行布局
    private LinearLayout evaluateReplyTwo;//评价回复内部线行布局
    private TextView evaluateReplyComment;//评价商家回复内容
    private TextView evaluateReplyCommentTwo;//评价商家回复内容
    /**
     * Divider between the two review slots, visible only when two or more reviews are shown.
     */
    private ImageView evaluateLine;//评论间线
    /**
     * Review title row. Tapping it opens ValuateList with the full review list.
     */
    private RelativeLayout evaluate;
    /**
     * Reassigned for each review grid that setValuate builds, so after it runs it refers to the
     * last grid created.
     */
    private EvaluatePicsAdapter evaluateAdapter;//评价图片适配器
    /**
     * Back-to-top button, hidden at the very top of the list and shown after scrolling; see the
     * scroll listener in initView.
     */
    private ImageView toTop;
    /**
     * Square layout params, display width by display width, shared by the pager container, the
     * pager and every page image; for example a screen 1080 px wide gives 1080 × 1080 pages. It
     * must exist before initHeadView applies it.
     */
    private RelativeLayout.LayoutParams params;
    private NumberFormat nFromat;
    /**
     * Formats every shown price with exactly two decimals, for example 12.5 becomes "12.50" and 0
     * becomes "0.00".
     */
    private DecimalFormat df;
    /**
     * Display width in pixels, applied again as both width and height when a pager image finishes
     * loading.
     */
    private int width;
    /**
     * Set only by WATER_DETAIL. It is the object handed to GroupHalfSize and ExchangeShop and the
     * source of the service phone number, and it stays null until the first reply arrives.
     */
    private SendFlashDetailBean sendFlashDetailBean;
    /**
     * Set by WATER_DETAIL_RESUME and read by the stock, join and open checks. It stays null until
     * that reply arrives.
     */
    private SendFlashDetailBean sendFlashDetailBeanResume;
    /**
     * Picture paths of the first and second shown review, produced by ConvertStrToArray from each
     * review's getEvaPic string.
     */
    private String[] contextPics;
    private String[] contextPicsTwo;
    /**
     * Fixed-size list views over contextPics and contextPicsTwo made by Arrays.asList. They back
     * the two review thumbnail grids.
     */
    List listPic = new ArrayList<>();
    List listPicTwo = new ArrayList<>();
    /**
     * Category rows of three chips each: row one holds tv1 to tv3, row two tv21 to tv23, and so on
     * to row five with tv51 to tv53. setCate shows as many rows as the category count needs.
     */
    private LinearLayout one;
    private LinearLayout two;
    private LinearLayout three;
    private LinearLayout four;
    private LinearLayout five;
    private TextView tv_shop_cart;
    /**
     * The fifteen category chips. The chip at row r, column c shows category index (r−1)×3+(c−1);
     * this is the same number onClick stores in textNum when the chip is tapped, for example tv32
     * is 3+1 = 7.
     */
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv21;
    private TextView tv22;
    private TextView tv23;
    private TextView tv31;
    private TextView tv32;
    private TextView tv33;
    private TextView tv41;
    private TextView tv42;
    private TextView tv43;
    private TextView tv51;
    private TextView tv52;
    private TextView tv53;
    /**
     * Bottom bar for ordinary products (mallType not 1), holding buy and ll_custom.
     */
    private LinearLayout ll_quick_purchase;
    /**
     * Bottom bar for group products (mallType 1), holding join, open and phone.
     */
    private LinearLayout ll_fight_groups;
    private LinearLayout ll_open_group;
    private LinearLayout ll_join_group;
    private LinearLayout ll_group_phone;
    private LinearLayout ll_price_market;//拼团时市场价
    /**
     * Sold-out mark. Only group mode shows it, and only when the refreshed num minus sale_num is
     * zero or less.
     */
    private ImageView iv_finish;
    /**
     * Both this view and ll_group_phone start the same phone flow in onClick.
     */
    private TextView tv_phone;

    //viewpager定义
    private RelativeLayout headerViewpager;
    /**
     * Its pages are the prebuilt ImageViews in images, served by MyAdapter.
     */
    private ViewPager viewPager;
    /**
     * Row of grey dots, one per top picture, rebuilt by initImgData.
     */
    private LinearLayout detailPoints;
    /**
     * Highlighted dot drawn over the grey row. onPageScrolled moves it by changing its left
     * margin.
     */
    private View detailRedPoint;
    /**
     * Pixel distance between the left edges of the first two dots, measured after layout. It stays
     * 0 until measured and when there are fewer than two dots, which leaves the red dot still.
     */
    private int diatance;
    /**
     * Universal Image Loader settings for non-GIF pager images: memory and disk caching, EXIF
     * orientation honoured, bitmap shown without animation.
     */
    private DisplayImageOptions options;
    private int currentItem = 0; // 记录当前页码
    /**
     * Top picture list of the last WATER_DETAIL bean. Its size is the modulus in onPageScrolled.
     */
    private List<SendFlashDetailTopPicBean> topPics;
    /**
     * ImageViews backing MyAdapter, one per top picture in the same order as the dots. initImgData
     * replaces it with a new list each time.
     */
    private ArrayList<ImageView> images;

    /**
     * Top-picture beans for the pager, cleared and refilled on each WATER_DETAIL response.
     */
    private List<SendFlashDetailTopPicBean> imageViews = new ArrayList<>();

    /**
     * All reviews from the last WATER_DETAIL. setValuate shows the first two, and the title row
     * sends the whole list to ValuateList.
     */
    private List<EvaluateListBean> evaluateListBeans = new ArrayList<>();

    /**
     * Index 0 to 14 of the category chip tapped last, matching the index in list. It starts at 0,
     * which is also the value a tap on tv1 gives.
     */
    private int textNum = 0;
    private LinearLayout maybeHideEvalvate;
    private SendFlashDetailAdapter adapter;
    /**
     * First visible list position from the previous onScroll call, compared with the new one to
     * tell the scroll direction.
     */
    private int oldfirstVisibleItem;
    private List<SendFlashDetailCateBean> listCate = new ArrayList<SendFlashDetailCateBean>();
    /**
     * Category names from the comma-separated cate field. Each WATER_DETAIL clears and refills it
     * before setCate reads it.
     */
    List<String> list = new ArrayList<>();

    /**
     * Cart badge, updated from the CART_NUM reply through setRedNum.
     */
    private AutoFitTextView shopCartNum;


    /**
     * Order matters: share credentials are set first, then initView finds all views and builds the
     * header, and only then initData sends the first request. Any reply therefore finds the views
     * it writes to already in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_page_to_home_goods_detail);
        initShares();
        initView();
        initData();
    }

    /**
     * Builds the formatters, image options and square layout params, makes the header, then finds
     * the bottom bar views, wires their click listeners and picks the bottom bar for the mallType.
     * initHeadView is called only after params and listView exist, because it uses both.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private void initView() {
        nFromat = NumberFormat.getPercentInstance();
        // The "0.00" pattern gives two fixed decimals for every price shown on this screen.
        df = new DecimalFormat("0.00");
        width = App.getInstance().getDisplayWidth();
        // Both sides use the display width, so the pager area is square. View.setLayoutParams
        // rejects null, so params must be assigned before initHeadView runs below. The image
        // options are built here too: caching in memory and on disk, with EXIF orientation
        // respected.
        params = new RelativeLayout.LayoutParams(
                App.getInstance().getDisplayWidth(),
                App.getInstance().getDisplayWidth());

        //设置显示参数
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();

        // Found before initHeadView, because that method calls addHeaderView on it.
        listView = (ListView) findViewById(R.id.list_view);
        initHeadView();

        toTop = (ImageView) findViewById(R.id.iv_to_top);
        custom = (LinearLayout) findViewById(R.id.ll_custom);
        pay = (LinearLayout) findViewById(R.id.ll_pay);
        payText = (TextView) findViewById(R.id.tv_pay);
        backButton = (ImageView) findViewById(R.id.back_btn);

        toTop.setOnClickListener(this);
        custom.setOnClickListener(this);
        pay.setOnClickListener(this);
        backButton.setOnClickListener(this);


        // Shows or hides the back-to-top button from the list position. If the first visible
        // position has not grown since the last call, the button hides only when position 0 is
        // first and the header's top is exactly 0; any other state shows it, including a header
        // pushed up by 1 px. A growing first position shows it.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll also fires while the first position stays the same, so equal values
                // take this branch. For example, a small drag inside the header keeps
                // firstVisibleItem at 0, and the header Y decides.
                if (firstVisibleItem <= oldfirstVisibleItem) {
                    //向上滚动
                    if (firstVisibleItem == 0 && getHeaderY() == 0.0f) {
                        //还在顶部
                        toTop.setVisibility(View.GONE);
                    } else {
                        // Also reached when getHeaderY returns -1 because the list has no children
                        // yet.
                        toTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    //向下滚动
                    toTop.setVisibility(View.VISIBLE);
                }
                // Saved after the decision, so the next call compares against this one.
                oldfirstVisibleItem = firstVisibleItem;
            }
        });


        addShopCart = (TextView) findViewById(R.id.tv_add_shop_cart);
        payText = (TextView) findViewById(R.id.tv_pay);
        // The buy button label is set once here, and no reply changes it.
        payText.setText("立即购买");
        iv_finish = (ImageView) findViewById(R.id.iv_finish);

        ll_quick_purchase = (LinearLayout) findViewById(R.id.ll_quick_purchase);
        ll_fight_groups = (LinearLayout) findViewById(R.id.ll_fight_groups);
        // A missing extra defaults to -1, so only an explicit 1 selects the group bar. The same
        // test appears in initHeadView, WATER_DETAIL_RESUME and initDetailData, and all of them
        // must agree with this one.
        if (getIntent().getIntExtra("mallType", -1) == 1) {
            ll_quick_purchase.setVisibility(View.GONE);
            ll_fight_groups.setVisibility(View.VISIBLE);
        } else {
            ll_quick_purchase.setVisibility(View.VISIBLE);
            ll_fight_groups.setVisibility(View.GONE);
        }
        // Group bar actions: phone, join and open. The join and open buttons are re-enabled in
        // onResume, failedHandle and WATER_DETAIL_RESUME.
        ll_group_phone = (LinearLayout) findViewById(R.id.ll_group_phone);
        ll_join_group = (LinearLayout) findViewById(R.id.ll_join_group);
        ll_open_group = (LinearLayout) findViewById(R.id.ll_open_group);
        ll_join_group.setOnClickListener(this);
        ll_group_phone.setOnClickListener(this);
        ll_open_group.setOnClickListener(this);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        // Cart button. Its click checks only the local token before opening ShopCart.
        tv_shop_cart = (TextView) findViewById(R.id.tv_shop_cart);
        tv_shop_cart.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        // The badge keeps its layout state until the CART_NUM reply sets it.
        shopCartNum = (AutoFitTextView) findViewById(R.id.aftv_shop_cart_num);
    }

    /**
     * Inflates the header layout without a parent, finds every header view inside it and attaches
     * it to the list. With a null root the layout_ attributes of the header's root element are not
     * applied, and the ListView supplies its own params when it adds the header.
     */
    private void initHeadView() {
        header = getLayoutInflater().inflate(
                R.layout.send_flash_detail_header, null);

        // The pager and its container both take the square params, which initView has already
        // built.
        viewPager = (ViewPager) header.findViewById(R.id.vp_detail_top_pic);
        headerViewpager = (RelativeLayout) header.findViewById(R.id.rl_viewpager);
        // Made visible here. setViewpageShow hides it again when a reply has no top pictures.
        headerViewpager.setVisibility(View.VISIBLE);
        detailPoints = (LinearLayout) header.findViewById(R.id.ll_detail_points);
        detailRedPoint = header.findViewById(R.id.detail_redPoint);
        headerViewpager.setLayoutParams(params);
        viewPager.setLayoutParams(params);

        title = (TextView) header.findViewById(R.id.tv_title);//标题
        price = (TextView) header.findViewById(R.id.tv_price);//现价
        priceType = (TextView) header.findViewById(R.id.tv_price_two);//价格类型
        sharePrice = (TextView) header.findViewById(R.id.tv_share_price);//分享价
        priceImg = (TextView) header.findViewById(R.id.iv_price_img);
        description = (TextView) header.findViewById(R.id.tv_description);//商品描述
        ll_price_market = (LinearLayout) header.findViewById(R.id.ll_price_market);//拼团时市场价取值
        // In group mode the market price row and the label beside sharePrice are shown. Otherwise
        // both are hidden, so the priceType text written later is not seen.
        if (getIntent().getIntExtra("mallType", -1) == 1) {
            ll_price_market.setVisibility(View.VISIBLE);
            priceType.setVisibility(View.VISIBLE);
        } else {
            ll_price_market.setVisibility(View.GONE);
            priceType.setVisibility(View.GONE);
        }

        // Forced visible in both modes.
        header.findViewById(R.id.ll_maybe_hide).setVisibility(View.VISIBLE);
        salaNum = (TextView) header.findViewById(R.id.tv_sale_num);//销量
        address = (TextView) header.findViewById(R.id.tv_address);//产地
        express = (TextView) header.findViewById(R.id.tv_express);//快递
        // The review block is forced visible too. setValuate then decides which slots inside it
        // appear.
        maybeHideEvalvate = (LinearLayout) header.findViewById(R.id.ll_maybe_hide_evaluate);
        maybeHideEvalvate.setVisibility(View.VISIBLE);//评论

        evaluate = (RelativeLayout) header.findViewById(R.id.ll_title_evaluate);
        evaluateMore = (TextView) header.findViewById(R.id.tv_evaluate_more);//查看更多评价
        noEvaluate = (TextView) header.findViewById(R.id.tv_no_evaluate);//暂无评价
        // Tapping the title row opens the full review list. setValuate sets this listener again
        // after each reply.
        evaluate.setOnClickListener(this);
        evaluateListOne = (LinearLayout) header.findViewById(R.id.ll_list_evaluate_one);
        evaluateHeadPic = (CircleImageView) header.findViewById(R.id.image_evaluate_head_pic_one);//评价用户头像
        evaluateNickname = (TextView) header.findViewById(R.id.tv_evaluate_nickname_one);//评价用户名字
        evaluateTime = (TextView) header.findViewById(R.id.tv_evaluate_time_one);//评价用户时间
        evaluateDescription = (TextView) header.findViewById(R.id.tv_evaluate_description_one);//评价用户评价
        evaluatePics = (RecyclerView) header.findViewById(R.id.gv_evaluate_one);//评价用户图片
        evaluateReply = (LinearLayout) header.findViewById(R.id.ll_evaluate_reply);
        evaluateReplyComment = (TextView) header.findViewById(R.id.tv_evaluate_reply_comment);//商家回复内容
        evaluateListTwo = (LinearLayout) header.findViewById(R.id.ll_list_evaluate_two);
        evaluateHeadPicTwo = (CircleImageView) header.findViewById(R.id.image_evaluate_head_pic_two);//评价用户头像
        evaluateNicknameTwo = (TextView) header.findViewById(R.id.tv_evaluate_nickname_two);//评价用户名字
        evaluateTimeTwo = (TextView) header.findViewById(R.id.tv_evaluate_time_two);//评价用户时间
        evaluateDescriptionTwo = (TextView) header.findViewById(R.id.tv_evaluate_description_two);//评价用户评价
        evaluatePicsTwo = (RecyclerView) header.findViewById(R.id.gv_evaluate_two);//评价用户图片
        evaluateReplyTwo = (LinearLayout) header.findViewById(R.id.ll_evaluate_reply_two);
        evaluateReplyCommentTwo = (TextView) header.findViewById(R.id.tv_evaluate_reply_comment_two);//商家回复内容
        evaluateLine = (ImageView) header.findViewById(R.id.iv_line);//评论间隔线

        // The five category rows, whose visibility setCate chooses.
        one = (LinearLayout) header.findViewById(R.id.ll_one);
        two = (LinearLayout) header.findViewById(R.id.ll_two);
        three = (LinearLayout) header.findViewById(R.id.ll_three);
        four = (LinearLayout) header.findViewById(R.id.ll_four);
        five = (LinearLayout) header.findViewById(R.id.ll_five);

        tv1 = (TextView) header.findViewById(R.id.tv_1);//分类1
        tv2 = (TextView) header.findViewById(R.id.tv_2);//分类2
        tv3 = (TextView) header.findViewById(R.id.tv_3);//分类3
        tv21 = (TextView) header.findViewById(R.id.tv_21);//分类21
        tv22 = (TextView) header.findViewById(R.id.tv_22);//分类22
        tv23 = (TextView) header.findViewById(R.id.tv_23);//分类23
        tv31 = (TextView) header.findViewById(R.id.tv_31);//分类31
        tv32 = (TextView) header.findViewById(R.id.tv_32);//分类32
        tv33 = (TextView) header.findViewById(R.id.tv_33);//分类33
        tv41 = (TextView) header.findViewById(R.id.tv_41);//分类41
        tv42 = (TextView) header.findViewById(R.id.tv_42);//分类42
        tv43 = (TextView) header.findViewById(R.id.tv_43);//分类43
        tv51 = (TextView) header.findViewById(R.id.tv_51);//分类51
        tv52 = (TextView) header.findViewById(R.id.tv_52);//分类52
        tv53 = (TextView) header.findViewById(R.id.tv_53);//分类53

        // All fifteen chips share onClick, where each case highlights the tapped chip and records
        // its index.
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv21.setOnClickListener(this);
        tv22.setOnClickListener(this);
        tv23.setOnClickListener(this);
        tv31.setOnClickListener(this);
        tv32.setOnClickListener(this);
        tv33.setOnClickListener(this);
        tv41.setOnClickListener(this);
        tv42.setOnClickListener(this);
        tv43.setOnClickListener(this);
        tv51.setOnClickListener(this);
        tv52.setOnClickListener(this);
        tv53.setOnClickListener(this);


        // The header is attached here, before any adapter is set. The adapter is only installed
        // later in successHandle WATER_DETAIL, so the header always sits above the picture rows.
        listView.addHeaderView(header);
    }


    /**
     * Starts the full load as request WATER_DETAIL behind a loading dialog. The extras may be null
     * when the caller does not supply them, and they are passed on unchanged.
     */
    private void initData() {
        // The loading dialog opened here is closed by the WATER_DETAIL case in successHandle or by
        // failedHandle, whichever reply comes.
        ProgressDialogUtil.showLoading(this);
        HomePageModule.getInstance().productDetail(new ResultHandler(WATER_DETAIL), getIntent().getStringExtra("id")
                , getIntent().getStringExtra("serstationId"), getIntent().getStringExtra("ifGroup"));
    }

    /**
     * Re-enables the action buttons that click handlers or navigation paths left disabled, then
     * refreshes the detail (WATER_DETAIL_RESUME) and the cart count (CART_NUM).
     */
    @Override
    protected void onResume() {
        super.onResume();
        pay.setClickable(true);
        pay.setFocusable(true);
        custom.setClickable(true);
        custom.setFocusable(true);
        ll_join_group.setClickable(true);
        ll_join_group.setFocusable(true);
        ll_open_group.setFocusable(true);
        ll_open_group.setClickable(true);
        // onResume also runs right after onCreate, so a first launch sends WATER_DETAIL (from
        // initData), WATER_DETAIL_RESUME and CART_NUM together, and their replies can arrive in
        // any order. Later resumes send only WATER_DETAIL_RESUME and CART_NUM, refreshing price,
        // stock and cart count without rebuilding the header.
        HomePageModule.getInstance().productDetail(new ResultHandler(WATER_DETAIL_RESUME), getIntent().getStringExtra("id")
                , getIntent().getStringExtra("serstationId"), getIntent().getStringExtra("ifGroup"));
        //购物车数量
        HomePageModule.getInstance().getCartNum(new ResultHandler(CART_NUM), getIntent().getStringExtra("serstationId"));
    }

    /**
     * Dispatches by view id. Chip cases restyle the chips and set textNum, action cases start a
     * login check or open a screen, and ids with no case do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone:
            case R.id.ll_group_phone:
                // "".equals accepts null, so a null number passes that test and the null check
                // after it stops it. Before WATER_DETAIL arrives the bean is null, so the toast
                // "热线未开通" appears instead of the dialog.
                if (sendFlashDetailBean != null && !"".equals(sendFlashDetailBean.getServerTel()) && sendFlashDetailBean.getServerTel() != null) {
                    callPhone(sendFlashDetailBean.getServerTel());
                } else {
                    showText("热线未开通");
                }
                break;
            // Each chip case gives the tapped chip shape2 with white text and the other fourteen
            // chips shape1 with black text, then stores the chip's index. tv1 is index 0, matching
            // cate.get(0), which setCate shows on it.
            case R.id.tv_1:
                tv1.setBackgroundResource(R.drawable.shape2);
                tv1.setTextColor(getResources().getColor(R.color.white));
                tv2.setBackgroundResource(R.drawable.shape1);
                tv2.setTextColor(getResources().getColor(R.color.black));
                tv3.setBackgroundResource(R.drawable.shape1);
                tv3.setTextColor(getResources().getColor(R.color.black));
                tv21.setBackgroundResource(R.drawable.shape1);
                tv21.setTextColor(getResources().getColor(R.color.black));
                tv22.setBackgroundResource(R.drawable.shape1);
                tv22.setTextColor(getResources().getColor(R.color.black));
                tv23.setBackgroundResource(R.drawable.shape1);
                tv23.setTextColor(getResources().getColor(R.color.black));
                tv31.setBackgroundResource(R.drawable.shape1);
                tv31.setTextColor(getResources().getColor(R.color.black));
                tv32.setBackgroundResource(R.drawable.shape1);
                tv32.setTextColor(getResources().getColor(R.color.black));
                tv33.setBackgroundResource(R.drawable.shape1);
                tv33.setTextColor(getResources().getColor(R.color.black));
                tv41.setBackgroundResource(R.drawable.shape1);
                tv41.setTextColor(getResources().getColor(R.color.black));
                tv42.setBackgroundResource(R.drawable.shape1);
                tv42.setTextColor(getResources().getColor(R.color.black));
                tv43.setBackgroundResource(R.drawable.shape1);
                tv43.setTextColor(getResources().getColor(R.color.black));
                tv51.setBackgroundResource(R.drawable.shape1);
                tv51.setTextColor(getResources().getColor(R.color.black));
                tv52.setBackgroundResource(R.drawable.shape1);
                tv52.setTextColor(getResources().getColor(R.color.black));
                tv53.setBackgroundResource(R.drawable.shape1);
                tv53.setTextColor(getResources().getColor(R.color.black));
                textNum = 0;
                break;
            // tv2 is index 1, the second category in list.
            case R.id.tv_2:
                tv1.setBackgroundResource(R.drawable.shape1);
                tv1.setTextColor(getResources().getColor(R.color.black));
                tv2.setBackgroundResource(R.drawable.shape2);
                tv2.setTextColor(getResources().getColor(R.color.white));
                tv3.setBackgroundResource(R.drawable.shape1);
                tv3.setTextColor(getResources().getColor(R.color.black));
                tv21.setBackgroundResource(R.drawable.shape1);
                tv21.setTextColor(getResources().getColor(R.color.black));
                tv22.setBackgroundResource(R.drawable.shape1);
                tv22.setTextColor(getResources().getColor(R.color.black));
                tv23.setBackgroundResource(R.drawable.shape1);
                tv23.setTextColor(getResources().getColor(R.color.black));
                tv31.setBackgroundResource(R.drawable.shape1);
                tv31.setTextColor(getResources().getColor(R.color.black));
                tv32.setBackgroundResource(R.drawable.shape1);
                tv32.setTextColor(getResources().getColor(R.color.black));
                tv33.setBackgroundResource(R.drawable.shape1);
                tv33.setTextColor(getResources().getColor(R.color.black));
                tv41.setBackgroundResource(R.drawable.shape1);
                tv41.setTextColor(getResources().getColor(R.color.black));
                tv42.setBackgroundResource(R.drawable.shape1);
                tv42.setTextColor(getResources().getColor(R.color.black));
                tv43.setBackgroundResource(R.drawable.shape1);
                tv43.setTextColor(getResources().getColor(R.color.black));
                tv51.setBackgroundResource(R.drawable.shape1);
                tv51.setTextColor(getResources().getColor(R.color.black));
                tv52.setBackgroundResource(R.drawable.shape1);
                tv52.setTextColor(getResources().getColor(R.color.black));
                tv53.setBackgroundResource(R.drawable.shape1);
                tv53.setTextColor(getResources().getColor(R.color.black));
                textNum = 1;
                break;
            // tv3 is index 2, the last chip of row one.
            case R.id.tv_3:
                tv1.setBackgroundResource(R.drawable.shape1);
                tv1.setTextColor(getResources().getColor(R.color.black));
                tv2.setBackgroundResource(R.drawable.shape1);
                tv2.setTextColor(getResources().getColor(R.color.black));
                tv3.setBackgroundResource(R.drawable.shape2);
                tv3.setTextColor(getResources().getColor(R.color.white));
                tv21.setBackgroundResource(R.drawable.shape1);
                tv21.setTextColor(getResources().getColor(R.color.black));
                tv22.setBackgroundResource(R.drawable.shape1);
                tv22.setTextColor(getResources().getColor(R.color.black));
                tv23.setBackgroundResource(R.drawable.shape1);
                tv23.setTextColor(getResources().getColor(R.color.black));
                tv31.setBackgroundResource(R.drawable.shape1);
                tv31.setTextColor(getResources().getColor(R.color.black));
                tv32.setBackgroundResource(R.drawable.shape1);
                tv32.setTextColor(getResources().getColor(R.color.black));
                tv33.setBackgroundResource(R.drawable.shape1);
                tv33.setTextColor(getResources().getColor(R.color.black));
                tv41.setBackgroundResource(R.drawable.shape1);
                tv41.setTextColor(getResources().getColor(R.color.black));
                tv42.setBackgroundResource(R.drawable.shape1);
                tv42.setTextColor(getResources().getColor(R.color.black));
                tv43.setBackgroundResource(R.drawable.shape1);
                tv43.setTextColor(getResources().getColor(R.color.black));
                tv51.setBackgroundResource(R.drawable.shape1);
                tv51.setTextColor(getResources().getColor(R.color.black));
                tv52.setBackgroundResource(R.drawable.shape1);
                tv52.setTextColor(getResources().getColor(R.color.black));
                tv53.setBackgroundResource(R.drawable.shape1);
                tv53.setTextColor(getResources().getColor(R.color.black));
                textNum = 2;
                break;
            // tv21 opens row two: index (2−1)×3 + 0 = 3, matching cate.get(3).
            case R.id.tv_21:
                tv1.setBackgroundResource(R.drawable.shape1);
                tv1.setTextColor(getResources().getColor(R.color.black));
                tv2.setBackgroundResource(R.drawable.shape1);
                tv2.setTextColor(getResources().getColor(R.color.black));
                tv3.setBackgroundResource(R.drawable.shape1);
                tv3.setTextColor(getResources().getColor(R.color.black));
                tv21.setBackgroundResource(R.drawable.shape2);
                tv21.setTextColor(getResources().getColor(R.color.white));
                tv22.setBackgroundResource(R.drawable.shape1);
                tv22.setTextColor(getResources().getColor(R.color.black));
                tv23.setBackgroundResource(R.drawable.shape1);
                tv23.setTextColor(getResources().getColor(R.color.black));
                tv31.setBackgroundResource(R.drawable.shape1);
                tv31.setTextColor(getResources().getColor(R.color.black));
                tv32.setBackgroundResource(R.drawable.shape1);
                tv32.setTextColor(getResources().getColor(R.color.black));
                tv33.setBackgroundResource(R.drawable.shape1);
                tv33.setTextColor(getResources().getColor(R.color.black));
                tv41.setBackgroundResource(R.drawable.shape1);
                tv41.setTextColor(getResources().getColor(R.color.black));
                tv42.setBackgroundResource(R.drawable.shape1);
                tv42.setTextColor(getResources().getColor(R.color.black));
                tv43.setBackgroundResource(R.drawable.shape1);
                tv43.setTextColor(getResources().getColor(R.color.black));
                tv51.setBackgroundResource(R.drawable.shape1);
                tv51.setTextColor(getResources().getColor(R.color.black));
                tv52.setBackgroundResource(R.drawable.shape1);
                tv52.setTextColor(getResources().getColor(R.color.black));
                tv53.setBackgroundResource(R.drawable.shape1);
                tv53.setTextColor(getResources().getColor(R.color.black));
                textNum = 3;
                break;
            // tv22 is index 4.
            case R.id.tv_22:
                tv1.setBackgroundResource(R.drawable.shape1);
                tv1.setTextColor(getResources().getColor(R.color.black));
                tv2.setBackgroundResource(R.drawable.shape1);
                tv2.setTextColor(getResources().getColor(R.color.black));
                tv3.setBackgroundResource(R.drawable.shape1);
                tv3.setTextColor(getResources().getColor(R.color.black));
                tv21.setBackgroundResource(R.drawable.shape1);
                tv21.setTextColor(getResources().getColor(R.color.black));
                tv22.setBackgroundResource(R.drawable.shape2);
                tv22.setTextColor(getResources().getColor(R.color.white));
                tv23.setBackgroundResource(R.drawable.shape1);
                tv23.setTextColor(getResources().getColor(R.color.black));
                tv31.setBackgroundResource(R.drawable.shape1);
                tv31.setTextColor(getResources().getColor(R.color.black));
                tv32.setBackgroundResource(R.drawable.shape1);
                tv32.setTextColor(getResources().getColor(R.color.black));
                tv33.setBackgroundResource(R.drawable.shape1);
                tv33.setTextColor(getResources().getColor(R.color.black));
                tv41.setBackgroundResource(R.drawable.shape1);
                tv41.setTextColor(getResources().getColor(R.color.black));
                tv42.setBackgroundResource(R.drawable.shape1);
                tv42.setTextColor(getResources().getColor(R.color.black));
                tv43.setBackgroundResource(R.drawable.shape1);
                tv43.setTextColor(getResources().getColor(R.color.black));
                tv51.setBackgroundResource(R.drawable.shape1);
                tv51.setTextColor(getResources().getColor(R.color.black));
                tv52.setBackgroundResource(R.drawable.shape1);
                tv52.setTextColor(getResources().getColor(R.color.black));
                tv53.setBackgroundResource(R.drawable.shape1);
                tv53.setTextColor(getResources().getColor(R.color.black));
                textNum = 4;
                break;
            // tv23 is index 5 and ends row two.
            case R.id.tv_23:
                tv1.setBackgroundResource(R.drawable.shape1);
                tv1.setTextColor(getResources().getColor(R.color.black));
                tv2.setBackgroundResource(R.drawable.shape1);
                tv2.setTextColor(getResources().getColor(R.color.black));
                tv3.setBackgroundResource(R.drawable.shape1);
                tv3.setTextColor(getResources().getColor(R.color.black));
                tv21.setBackgroundResource(R.drawable.shape1);
                tv21.setTextColor(getResources().getColor(R.color.black));
                tv22.setBackgroundResource(R.drawable.shape1);
                tv22.setTextColor(getResources().getColor(R.color.black));
                tv23.setBackgroundResource(R.drawable.shape2);
                tv23.setTextColor(getResources().getColor(R.color.white));
                tv31.setBackgroundResource(R.drawable.shape1);
                tv31.setTextColor(getResources().getColor(R.color.black));
                tv32.setBackgroundResource(R.drawable.shape1);
                tv32.setTextColor(getResources().getColor(R.color.black));
                tv33.setBackgroundResource(R.drawable.shape1);
                tv33.setTextColor(getResources().getColor(R.color.black));
                tv41.setBackgroundResource(R.drawable.shape1);
                tv41.setTextColor(getResources().getColor(R.color.black));
                tv42.setBackgroundResource(R.drawable.shape1);
                tv42.setTextColor(getResources().getColor(R.color.black));
                tv43.setBackgroundResource(R.drawable.shape1);
                tv43.setTextColor(getResources().getColor(R.color.black));
                tv51.setBackgroundResource(R.drawable.shape1);
                tv51.setTextColor(getResources().getColor(R.color.black));
                tv52.setBackgroundResource(R.drawable.shape1);
                tv52.setTextColor(getResources().getColor(R.color.black));
                tv53.setBackgroundResource(R.drawable.shape1);
                tv53.setTextColor(getResources().getColor(R.color.black));
                textNum = 5;
                break;
            // tv31 opens row three: (3−1)×3 + 0 = 6.
            case R.id.tv_31:
                tv1.setBackgroundResource(R.drawable.shape1);
                tv1.setTextColor(getResources().getColor(R.color.black));
                tv2.setBackgroundResource(R.drawable.shape1);
                tv2.setTextColor(getResources().getColor(R.color.black));
                tv3.setBackgroundResource(R.drawable.shape1);
                tv3.setTextColor(getResources().getColor(R.color.black));
                tv21.setBackgroundResource(R.drawable.shape1);
                tv21.setTextColor(getResources().getColor(R.color.black));
                tv22.setBackgroundResource(R.drawable.shape1);
                tv22.setTextColor(getResources().getColor(R.color.black));
                tv23.setBackgroundResource(R.drawable.shape1);
                tv23.setTextColor(getResources().getColor(R.color.black));
                tv31.setBackgroundResource(R.drawable.shape2);
                tv31.setTextColor(getResources().getColor(R.color.white));
                tv32.setBackgroundResource(R.drawable.shape1);
                tv32.setTextColor(getResources().getColor(R.color.black));
                tv33.setBackgroundResource(R.drawable.shape1);
                tv33.setTextColor(getResources().getColor(R.color.black));
                tv41.setBackgroundResource(R.drawable.shape1);
                tv41.setTextColor(getResources().getColor(R.color.black));
                tv42.setBackgroundResource(R.drawable.shape1);
                tv42.setTextColor(getResources().getColor(R.color.black));
                tv43.setBackgroundResource(R.drawable.shape1);
                tv43.setTextColor(getResources().getColor(R.color.black));
                tv51.setBackgroundResource(R.drawable.shape1);
                tv51.setTextColor(getResources().getColor(R.color.black));
                tv52.setBackgroundResource(R.drawable.shape1);
                tv52.setTextColor(getResources().getColor(R.color.black));
                tv53.setBackgroundResource(R.drawable.shape1);
                tv53.setTextColor(getResources().getColor(R.color.black));
                textNum = 6;
                break;
            // tv32 is index 7.
            case R.id.tv_32:
                tv1.setBackgroundResource(R.drawable.shape1);
                tv1.setTextColor(getResources().getColor(R.color.black));
                tv2.setBackgroundResource(R.drawable.shape1);
                tv2.setTextColor(getResources().getColor(R.color.black));
                tv3.setBackgroundResource(R.drawable.shape1);
                tv3.setTextColor(getResources().getColor(R.color.black));
                tv21.setBackgroundResource(R.drawable.shape1);
                tv21.setTextColor(getResources().getColor(R.color.black));
                tv22.setBackgroundResource(R.drawable.shape1);
                tv22.setTextColor(getResources().getColor(R.color.black));
                tv23.setBackgroundResource(R.drawable.shape1);
                tv23.setTextColor(getResources().getColor(R.color.black));
                tv31.setBackgroundResource(R.drawable.shape1);
                tv31.setTextColor(getResources().getColor(R.color.black));
                tv32.setBackgroundResource(R.drawable.shape2);
                tv32.setTextColor(getResources().getColor(R.color.white));
                tv33.setBackgroundResource(R.drawable.shape1);
                tv33.setTextColor(getResources().getColor(R.color.black));
                tv41.setBackgroundResource(R.drawable.shape1);
                tv41.setTextColor(getResources().getColor(R.color.black));
                tv42.setBackgroundResource(R.drawable.shape1);
                tv42.setTextColor(getResources().getColor(R.color.black));
                tv43.setBackgroundResource(R.drawable.shape1);
                tv43.setTextColor(getResources().getColor(R.color.black));
                tv51.setBackgroundResource(R.drawable.shape1);
                tv51.setTextColor(getResources().getColor(R.color.black));
                tv52.setBackgroundResource(R.drawable.shape1);
                tv52.setTextColor(getResources().getColor(R.color.black));
                tv53.setBackgroundResource(R.drawable.shape1);
                tv53.setTextColor(getResources().getColor(R.color.black));
                textNum = 7;
                break;
            // tv33 is index 8 and ends row three.
            case R.id.tv_33:
                tv1.setBackgroundResource(R.drawable.shape1);
                tv1.setTextColor(getResources().getColor(R.color.black));
                tv2.setBackgroundResource(R.drawable.shape1);
                tv2.setTextColor(getResources().getColor(R.color.black));
                tv3.setBackgroundResource(R.drawable.shape1);
                tv3.setTextColor(getResources().getColor(R.color.black));
                tv21.setBackgroundResource(R.drawable.shape1);
                tv21.setTextColor(getResources().getColor(R.color.black));
                tv22.setBackgroundResource(R.drawable.shape1);
                tv22.setTextColor(getResources().getColor(R.color.black));
                tv23.setBackgroundResource(R.drawable.shape1);
                tv23.setTextColor(getResources().getColor(R.color.black));
                tv31.setBackgroundResource(R.drawable.shape1);
                tv31.setTextColor(getResources().getColor(R.color.black));
                tv32.setBackgroundResource(R.drawable.shape1);
                tv32.setTextColor(getResources().getColor(R.color.black));
                tv33.setBackgroundResource(R.drawable.shape2);
                tv33.setTextColor(getResources().getColor(R.color.white));
                tv41.setBackgroundResource(R.drawable.shape1);
                tv41.setTextColor(getResources().getColor(R.color.black));
                tv42.setBackgroundResource(R.drawable.shape1);
                tv42.setTextColor(getResources().getColor(R.color.black));
                tv43.setBackgroundResource(R.drawable.shape1);
                tv43.setTextColor(getResources().getColor(R.color.black));
                tv51.setBackgroundResource(R.drawable.shape1);
                tv51.setTextColor(getResources().getColor(R.color.black));
                tv52.setBackgroundResource(R.drawable.shape1);
                tv52.setTextColor(getResources().getColor(R.color.black));
                tv53.setBackgroundResource(R.drawable.shape1);
                tv53.setTextColor(getResources().getColor(R.color.black));
                textNum = 8;
                break;
            // tv41 opens row four: (4−1)×3 + 0 = 9.
            case R.id.tv_41:
                tv1.setBackgroundResource(R.drawable.shape1);
                tv1.setTextColor(getResources().getColor(R.color.black));
                tv2.setBackgroundResource(R.drawable.shape1);
                tv2.setTextColor(getResources().getColor(R.color.black));
                tv3.setBackgroundResource(R.drawable.shape1);
                tv3.setTextColor(getResources().getColor(R.color.black));
                tv21.setBackgroundResource(R.drawable.shape1);
                tv21.setTextColor(getResources().getColor(R.color.black));
                tv22.setBackgroundResource(R.drawable.shape1);
                tv22.setTextColor(getResources().getColor(R.color.black));
                tv23.setBackgroundResource(R.drawable.shape1);
                tv23.setTextColor(getResources().getColor(R.color.black));
                tv31.setBackgroundResource(R.drawable.shape1);
                tv31.setTextColor(getResources().getColor(R.color.black));
                tv32.setBackgroundResource(R.drawable.shape1);
                tv32.setTextColor(getResources().getColor(R.color.black));
                tv33.setBackgroundResource(R.drawable.shape1);
                tv33.setTextColor(getResources().getColor(R.color.black));
                tv41.setBackgroundResource(R.drawable.shape2);
                tv41.setTextColor(getResources().getColor(R.color.white));
                tv42.setBackgroundResource(R.drawable.shape1);
                tv42.setTextColor(getResources().getColor(R.color.black));
                tv43.setBackgroundResource(R.drawable.shape1);
                tv43.setTextColor(getResources().getColor(R.color.black));
                tv51.setBackgroundResource(R.drawable.shape1);
                tv51.setTextColor(getResources().getColor(R.color.black));
                tv52.setBackgroundResource(R.drawable.shape1);
                tv52.setTextColor(getResources().getColor(R.color.black));
                tv53.setBackgroundResource(R.drawable.shape1);
                tv53.setTextColor(getResources().getColor(R.color.black));
                textNum = 9;
                break;
            // tv42 is index 10.
            case R.id.tv_42:
                tv1.setBackgroundResource(R.drawable.shape1);
                tv1.setTextColor(getResources().getColor(R.color.black));
                tv2.setBackgroundResource(R.drawable.shape1);
                tv2.setTextColor(getResources().getColor(R.color.black));
                tv3.setBackgroundResource(R.drawable.shape1);
                tv3.setTextColor(getResources().getColor(R.color.black));
                tv21.setBackgroundResource(R.drawable.shape1);
                tv21.setTextColor(getResources().getColor(R.color.black));
                tv22.setBackgroundResource(R.drawable.shape1);
                tv22.setTextColor(getResources().getColor(R.color.black));
                tv23.setBackgroundResource(R.drawable.shape1);
                tv23.setTextColor(getResources().getColor(R.color.black));
                tv31.setBackgroundResource(R.drawable.shape1);
                tv31.setTextColor(getResources().getColor(R.color.black));
                tv32.setBackgroundResource(R.drawable.shape1);
                tv32.setTextColor(getResources().getColor(R.color.black));
                tv33.setBackgroundResource(R.drawable.shape1);
                tv33.setTextColor(getResources().getColor(R.color.black));
                tv41.setBackgroundResource(R.drawable.shape1);
                tv41.setTextColor(getResources().getColor(R.color.black));
                tv42.setBackgroundResource(R.drawable.shape2);
                tv42.setTextColor(getResources().getColor(R.color.white));
                tv43.setBackgroundResource(R.drawable.shape1);
                tv43.setTextColor(getResources().getColor(R.color.black));
                tv51.setBackgroundResource(R.drawable.shape1);
                tv51.setTextColor(getResources().getColor(R.color.black));
                tv52.setBackgroundResource(R.drawable.shape1);
                tv52.setTextColor(getResources().getColor(R.color.black));
                tv53.setBackgroundResource(R.drawable.shape1);
                tv53.setTextColor(getResources().getColor(R.color.black));
                textNum = 10;
                break;
            // tv43 is index 11 and ends row four.
            case R.id.tv_43:
                tv1.setBackgroundResource(R.drawable.shape1);
                tv1.setTextColor(getResources().getColor(R.color.black));
                tv2.setBackgroundResource(R.drawable.shape1);
                tv2.setTextColor(getResources().getColor(R.color.black));
                tv3.setBackgroundResource(R.drawable.shape1);
                tv3.setTextColor(getResources().getColor(R.color.black));
                tv21.setBackgroundResource(R.drawable.shape1);
                tv21.setTextColor(getResources().getColor(R.color.black));
                tv22.setBackgroundResource(R.drawable.shape1);
                tv22.setTextColor(getResources().getColor(R.color.black));
                tv23.setBackgroundResource(R.drawable.shape1);
                tv23.setTextColor(getResources().getColor(R.color.black));
                tv31.setBackgroundResource(R.drawable.shape1);
                tv31.setTextColor(getResources().getColor(R.color.black));
                tv32.setBackgroundResource(R.drawable.shape1);
                tv32.setTextColor(getResources().getColor(R.color.black));
                tv33.setBackgroundResource(R.drawable.shape1);
                tv33.setTextColor(getResources().getColor(R.color.black));
                tv41.setBackgroundResource(R.drawable.shape1);
                tv41.setTextColor(getResources().getColor(R.color.black));
                tv42.setBackgroundResource(R.drawable.shape1);
                tv42.setTextColor(getResources().getColor(R.color.black));
                tv43.setBackgroundResource(R.drawable.shape2);
                tv43.setTextColor(getResources().getColor(R.color.white));
                tv51.setBackgroundResource(R.drawable.shape1);
                tv51.setTextColor(getResources().getColor(R.color.black));
                tv52.setBackgroundResource(R.drawable.shape1);
                tv52.setTextColor(getResources().getColor(R.color.black));
                tv53.setBackgroundResource(R.drawable.shape1);
                tv53.setTextColor(getResources().getColor(R.color.black));
                textNum = 11;
                break;
            // tv51 opens row five: (5−1)×3 + 0 = 12.
            case R.id.tv_51:
                tv1.setBackgroundResource(R.drawable.shape1);
                tv1.setTextColor(getResources().getColor(R.color.black));
                tv2.setBackgroundResource(R.drawable.shape1);
                tv2.setTextColor(getResources().getColor(R.color.black));
                tv3.setBackgroundResource(R.drawable.shape1);
                tv3.setTextColor(getResources().getColor(R.color.black));
                tv21.setBackgroundResource(R.drawable.shape1);
                tv21.setTextColor(getResources().getColor(R.color.black));
                tv22.setBackgroundResource(R.drawable.shape1);
                tv22.setTextColor(getResources().getColor(R.color.black));
                tv23.setBackgroundResource(R.drawable.shape1);
                tv23.setTextColor(getResources().getColor(R.color.black));
                tv31.setBackgroundResource(R.drawable.shape1);
                tv31.setTextColor(getResources().getColor(R.color.black));
                tv32.setBackgroundResource(R.drawable.shape1);
                tv32.setTextColor(getResources().getColor(R.color.black));
                tv33.setBackgroundResource(R.drawable.shape1);
                tv33.setTextColor(getResources().getColor(R.color.black));
                tv41.setBackgroundResource(R.drawable.shape1);
                tv41.setTextColor(getResources().getColor(R.color.black));
                tv42.setBackgroundResource(R.drawable.shape1);
                tv42.setTextColor(getResources().getColor(R.color.black));
                tv43.setBackgroundResource(R.drawable.shape1);
                tv43.setTextColor(getResources().getColor(R.color.black));
                tv51.setBackgroundResource(R.drawable.shape2);
                tv51.setTextColor(getResources().getColor(R.color.white));
                tv52.setBackgroundResource(R.drawable.shape1);
                tv52.setTextColor(getResources().getColor(R.color.black));
                tv53.setBackgroundResource(R.drawable.shape1);
                tv53.setTextColor(getResources().getColor(R.color.black));
                textNum = 12;
                break;
            // tv52 is index 13.
            case R.id.tv_52:
                tv1.setBackgroundResource(R.drawable.shape1);
                tv1.setTextColor(getResources().getColor(R.color.black));
                tv2.setBackgroundResource(R.drawable.shape1);
                tv2.setTextColor(getResources().getColor(R.color.black));
                tv3.setBackgroundResource(R.drawable.shape1);
                tv3.setTextColor(getResources().getColor(R.color.black));
                tv21.setBackgroundResource(R.drawable.shape1);
                tv21.setTextColor(getResources().getColor(R.color.black));
                tv22.setBackgroundResource(R.drawable.shape1);
                tv22.setTextColor(getResources().getColor(R.color.black));
                tv23.setBackgroundResource(R.drawable.shape1);
                tv23.setTextColor(getResources().getColor(R.color.black));
                tv31.setBackgroundResource(R.drawable.shape1);
                tv31.setTextColor(getResources().getColor(R.color.black));
                tv32.setBackgroundResource(R.drawable.shape1);
                tv32.setTextColor(getResources().getColor(R.color.black));
                tv33.setBackgroundResource(R.drawable.shape1);
                tv33.setTextColor(getResources().getColor(R.color.black));
                tv41.setBackgroundResource(R.drawable.shape1);
                tv41.setTextColor(getResources().getColor(R.color.black));
                tv42.setBackgroundResource(R.drawable.shape1);
                tv42.setTextColor(getResources().getColor(R.color.black));
                tv43.setBackgroundResource(R.drawable.shape1);
                tv43.setTextColor(getResources().getColor(R.color.black));
                tv51.setBackgroundResource(R.drawable.shape1);
                tv51.setTextColor(getResources().getColor(R.color.black));
                tv52.setBackgroundResource(R.drawable.shape2);
                tv52.setTextColor(getResources().getColor(R.color.white));
                tv53.setBackgroundResource(R.drawable.shape1);
                tv53.setTextColor(getResources().getColor(R.color.black));
                textNum = 13;
                break;
            // tv53 is index 14, the last chip. It matches cate.get(14), the highest index setCate
            // fills.
            case R.id.tv_53:
                tv1.setBackgroundResource(R.drawable.shape1);
                tv1.setTextColor(getResources().getColor(R.color.black));
                tv2.setBackgroundResource(R.drawable.shape1);
                tv2.setTextColor(getResources().getColor(R.color.black));
                tv3.setBackgroundResource(R.drawable.shape1);
                tv3.setTextColor(getResources().getColor(R.color.black));
                tv21.setBackgroundResource(R.drawable.shape1);
                tv21.setTextColor(getResources().getColor(R.color.black));
                tv22.setBackgroundResource(R.drawable.shape1);
                tv22.setTextColor(getResources().getColor(R.color.black));
                tv23.setBackgroundResource(R.drawable.shape1);
                tv23.setTextColor(getResources().getColor(R.color.black));
                tv31.setBackgroundResource(R.drawable.shape1);
                tv31.setTextColor(getResources().getColor(R.color.black));
                tv32.setBackgroundResource(R.drawable.shape1);
                tv32.setTextColor(getResources().getColor(R.color.black));
                tv33.setBackgroundResource(R.drawable.shape1);
                tv33.setTextColor(getResources().getColor(R.color.black));
                tv41.setBackgroundResource(R.drawable.shape1);
                tv41.setTextColor(getResources().getColor(R.color.black));
                tv42.setBackgroundResource(R.drawable.shape1);
                tv42.setTextColor(getResources().getColor(R.color.black));
                tv43.setBackgroundResource(R.drawable.shape1);
                tv43.setTextColor(getResources().getColor(R.color.black));
                tv51.setBackgroundResource(R.drawable.shape1);
                tv51.setTextColor(getResources().getColor(R.color.black));
                tv52.setBackgroundResource(R.drawable.shape1);
                tv52.setTextColor(getResources().getColor(R.color.black));
                tv53.setBackgroundResource(R.drawable.shape2);
                tv53.setTextColor(getResources().getColor(R.color.white));
                textNum = 14;
                break;

            case R.id.ll_custom:
                // The button is disabled while the asynchronous ifLogin check runs, so repeated
                // taps cannot stack several checks and several screen launches. It is enabled
                // again on the not-logged-in path, in failedHandle, in successHandle
                // WATER_DETAIL_RESUME, and in onResume.
                custom.setClickable(false);
                custom.setFocusable(false);
                // A non-empty local token only means a session may exist. The server check in
                // IF_LOGIN_FOUR confirms it before ExchangeShop opens. Without a token, the login
                // screen opens at once.
                if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
                    CommonModule.getInstance().ifLogin(new ResultHandler(IF_LOGIN_FOUR));
                } else {
                    startActivity(new Intent(this, LoginAndRegister.class));
                    custom.setClickable(true);
                    custom.setFocusable(true);
                }

                break;

            // Scrolls smoothly back to position 0, the header. The scroll listener then hides the
            // button once the header top reaches 0.
            case R.id.iv_to_top:
                listView.smoothScrollToPosition(0);
                break;

            // This click checks only the local token, with no server confirmation and without
            // disabling the button. ShopCart gets the same station id used for the cart count.
            case R.id.tv_shop_cart:
                if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
                    startActivity(new Intent(this, ShopCart.class)
                            .putExtra("serstationId", getIntent().getStringExtra("serstationId")));
                } else {
                    startActivity(new Intent(this, LoginAndRegister.class));
                }
                break;

            // Same disable, check, re-enable pattern as ll_custom, with IF_LOGIN_THREE. After a
            // confirmed login successHandle opens ExchangeShop and leaves the button disabled, so
            // it comes back in onResume when the user returns.
            case R.id.ll_pay:
                //购买商品
                pay.setClickable(false);
                pay.setFocusable(false);
                if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
                    CommonModule.getInstance().ifLogin(new ResultHandler(IF_LOGIN_THREE));
                } else {
                    startActivity(new Intent(HomepageToHomeGoodsDetail.this, LoginAndRegister.class));
                    pay.setClickable(true);
                    pay.setFocusable(true);
                }
                break;

            // Same guard pattern, with IF_LOGIN leading to the join checks in successHandle.
            case R.id.ll_join_group:
                //参与拼团
                ll_join_group.setClickable(false);
                ll_join_group.setFocusable(false);
                if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
                    CommonModule.getInstance().ifLogin(new ResultHandler(IF_LOGIN));
                } else {
                    startActivity(new Intent(HomepageToHomeGoodsDetail.this, LoginAndRegister.class));
                    ll_join_group.setClickable(true);
                    ll_join_group.setFocusable(true);
                }
                break;

            // IF_LOGIN_TWO leads to the open-group checks in successHandle. This handler does not
            // disable the button first, but every path that handles IF_LOGIN_TWO re-enables it.
            case R.id.ll_open_group:
                //我要开团
                if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
                    CommonModule.getInstance().ifLogin(new ResultHandler(IF_LOGIN_TWO));
                } else {
                    startActivity(new Intent(HomepageToHomeGoodsDetail.this, LoginAndRegister.class));
                }
                break;

            // Closes this screen without sending any request.
            case R.id.back_btn:
                finish();
                break;

            // The cast relies on evaluateListBeans being an ArrayList. Before WATER_DETAIL arrives, the
            // list is empty and an empty list is sent.
            case R.id.ll_title_evaluate:
                //查看所有评价
                startActivity(new Intent(this, ValuateList.class)
                .putExtra("listBean", (Serializable) evaluateListBeans));
                break;
        }
    }

    /**
     * Returns the Y offset of the list's first laid-out child, which is the header while position
     * 0 is on screen. For example, a header scrolled up by 40 px gives -40.0. With no children it
     * returns -1, which the scroll listener treats as not at the top.
     */
    private float getHeaderY() {
        float y;
        // getChildAt counts only views currently attached to the list, so index 0 is the topmost
        // visible row, not necessarily the header.
        View headerView = listView.getChildAt(0);
        if (headerView != null) {
            y = headerView.getY();
        } else {
            y = -1.0f;
        }
        return y;
    }

    /**
     * Shows the pager only when there are top pictures. For a non-empty list it rebuilds the page
     * images and dots through initImgData and then installs a new MyAdapter. The adapter's count
     * reads the images list, so initImgData has to run before setAdapter or the pager would fill
     * itself from the previous list.
     */
    private void setViewpageShow(List<SendFlashDetailTopPicBean> topPics) {
        if (topPics == null || topPics.size() == 0) {
            // With no pictures the whole square area is hidden, and the header starts at the
            // title.
            headerViewpager.setVisibility(View.GONE);
        } else {
            headerViewpager.setVisibility(View.VISIBLE);
            if (topPics.size() > 0) {
                detailRedPoint.setVisibility(View.VISIBLE);
            }

            initImgData(topPics);
            // Each WATER_DETAIL reply installs a new adapter and listener. setOnPageChangeListener
            // holds a single listener, so the new one replaces the old.
            viewPager.setAdapter(new MyAdapter());
            viewPager.setOnPageChangeListener(new MyPageChangeListener());

        }
    }

    /**
     * Builds one square ImageView and one 5 dp dot per top picture, in the same order, so page i
     * and dot i correspond. The parameter hides the field of the same name, and only the parameter
     * is read. At the end it registers a layout listener that measures the dot spacing the red dot
     * needs.
     */
    private void initImgData(List<SendFlashDetailTopPicBean> imageViews) {
        // Old dots are removed so a repeated WATER_DETAIL does not add a second row of indicators.
        detailPoints.removeAllViews();
        // A fresh list rather than one cleared in place, so MyAdapter reads only the new pictures.
        images = new ArrayList<>();
        //viewpager的item
        for (int i = 0; i < imageViews.size(); i++) {
            //初始化要展示的ImageView
            String picPath = imageViews.get(i).getPic();
            // Each page view gets the shared square params and center crop, so pictures of any
            // shape fill the square and are cut at the edges. Each bean must carry a non-null pic,
            // because endsWith is called on it.
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The GIF test goes by file suffix and matches only ".gif" or ".GIF"; a path ending in
            // ".Gif" goes to Universal Image Loader instead. Glide's asGif caches the source data
            // on disk. For both loaders the URL is IMG_SERVE followed by the path.
            if (picPath.endsWith(".gif") || picPath.endsWith(".GIF")) {
                Glide.with(this).load(NetworkConstants.IMG_SERVE+picPath).asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
            } else {
                // Non-GIF pictures use the shared options. The empty callbacks ignore start,
                // failure and cancel, so a failed load leaves the view blank at its square size.
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + picPath, imageView, options, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        // On success the view is set to width × width with center crop again
                        // before the bitmap is set, so the page stays square.
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        lp.width = width;
                        lp.height = lp.width;
                        imageView.setLayoutParams(lp);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            }
            // Added before its dot, so page and dot indices stay equal.
            images.add(imageView);
            //指示小点
            View pointView = new View(this);
            // Grey dots; the red dot moves over them.
            pointView.setBackgroundResource(R.drawable.detail_uncheck_point);
            //初始化小点的宽高，单位是像素，边距
            int dp2px = DipToPx.dip2px(this, 5);
            // Square dot of 5 dp, converted to pixels by DipToPx.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp2px, dp2px);
            // Each dot after the first gets a left margin equal to its own size, so neighbouring
            // left edges are two dot sizes apart. For example, 10 px dots laid side by side have
            // lefts 0, 20 and 40, and diatance becomes 20.
            if (i != 0) {
                layoutParams.leftMargin = dp2px;
            }
            pointView.setLayoutParams(layoutParams);
            detailPoints.addView(pointView);
        }

        // The listener stays registered and runs after each global layout, which keeps diatance
        // current. With fewer than two dots getChildAt(1) is null, the exception is caught and
        // diatance keeps its old value, so the red dot does not move.
        detailRedPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    diatance = detailPoints.getChildAt(1).getLeft() - detailPoints.getChildAt(0).getLeft();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks for confirmation before calling. The OK button places an ACTION_CALL intent to "tel:"
     * plus the number when CALL_PHONE is granted; otherwise it requests the permission and leaves
     * the dialog up. Cancel just closes the dialog. A null or empty number returns at once with
     * nothing shown.
     */
    private void callPhone(final String tel) {
        if (tel == null || TextUtils.isEmpty(tel)) {
            return;
        }
        // The dialog shows the title "拨打电话", the number as its message and the buttons "确定" and
        // "取消".
        new DialogCommon(this).setMessage(tel).setTitle("拨打电话").setDialogClick(
                "确定", "取消", new DialogCommon.DialogClick() {
                    @Override
                    public void okClick(DialogCommon dialogCommon) {
                        if (tel != null) {
                            // ACTION_CALL dials straight away instead of opening the dialer, which
                            // is why the CALL_PHONE runtime permission is checked below.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri
                                    .parse("tel:" + tel));
                            // Without the permission, both branches make the same request
                            // (REQUEST_CODE) and return before dismiss, so this dialog stays on
                            // screen. After a grant, onRequestPermissionsResult calls callPhone
                            // again, which opens a second dialog.
                            if (ActivityCompat.checkSelfPermission(HomepageToHomeGoodsDetail.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                // 申请授权
                                if (ActivityCompat.shouldShowRequestPermissionRationale(HomepageToHomeGoodsDetail.this, Manifest.permission.CALL_PHONE)) {
                                    // 返回值：
                                    //如果app之前请求过该权限,被用户拒绝, 这个方法就会返回true.
                                    //如果用户之前拒绝权限的时候选择了对话框中的“Don’t ask again”选项, 那么这个方法会返回false.
                                    //如果设备策略禁止应用拥有这条权限, 这个方法也返回false.

                                    ActivityCompat.requestPermissions(
                                            HomepageToHomeGoodsDetail.this,
                                            new String[]{Manifest.permission.CALL_PHONE},
                                            REQUEST_CODE);
                                    return;
                                } else {

                                    ActivityCompat.requestPermissions(
                                            HomepageToHomeGoodsDetail.this,
                                            new String[]{Manifest.permission.CALL_PHONE},
                                            REQUEST_CODE);
                                    return;
                                }
                            } else {
                                startActivity(intent);
                            }
                        }
                        // Reached only after startActivity, because both permission branches
                        // return first.
                        dialogCommon.dismiss();
                    }

                    @Override
                    public void cancelClick(DialogCommon dialogCommon) {
                        // Cancel closes the dialog without calling.
                        dialogCommon.dismiss();
                    }
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // REQUEST_CODE is the CALL_PHONE request. The result arrays are empty when the
            // request is cancelled, so the length check comes first. On a grant, the number is
            // read again from the WATER_DETAIL bean.
            case REQUEST_CODE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // sendFlashDetailBean is non-null here, because callPhone is reached only
                    // after onClick has checked it. A denied or cancelled request does nothing.
                    callPhone(sendFlashDetailBean.getServerTel());
                }
        }
    }

    /**
     * Dispatches replies by the netName code given to ResultHandler. Cases IF_LOGIN to
     * IF_LOGIN_FOUR only run after the server confirms the login.
     */
    @Override
    protected void successHandle(Object object, int netName) throws Exception {
        // BaseActivity's handler runs first for every reply, then this switch acts on the code.
        super.successHandle(object, netName);
        switch (netName) {
            case WATER_DETAIL:
                //刷新适配器
                ProgressDialogUtil.dismiss(this);
                // Both lists are cleared before refilling, so a repeated WATER_DETAIL does not
                // append a second copy of the pictures or categories.
                imageViews.clear();
                list.clear();
                sendFlashDetailBean = (SendFlashDetailBean) object;
                // topPics keeps the bean's own list, while imageViews gets a copy of its entries,
                // and setViewpageShow receives the copy. An empty list hides the pager.
                topPics = sendFlashDetailBean.getPicMainList();
                imageViews.addAll(topPics);
                setViewpageShow(imageViews);
                // Header text is filled before the adapter is set. The picture rows come from the
                // bean's picList.
                initDetailData(sendFlashDetailBean);
                adapter = new SendFlashDetailAdapter(sendFlashDetailBean.getPicList(), this);
                // The adapter only covers the picture rows below the header. It is replaced, not
                // updated, each time WATER_DETAIL runs.
                listView.setAdapter(adapter);

                // The cate string is split on commas into chip labels, so "S,M,L" gives three
                // chips on row one. String.split drops trailing empty pieces, so "S,M," gives two
                // chips, and an empty string gives one empty chip. More than fifteen pieces match
                // no branch in setCate and leave the chips unchanged.
                String[] d = sendFlashDetailBean.getCate().split(",");
                for (int i = 0; i < d.length; i++) {
                    list.add(d[i]);
                }
                setCate(list);

                // Cleared and refilled in place, keeping the same list object that the title-row
                // click sends on.
                evaluateListBeans.clear();
                System.out.println("0321------>>>>>>> " + sendFlashDetailBean.getEvaluateList().size());
                evaluateListBeans.addAll(sendFlashDetailBean.getEvaluateList());
                // Shows at most the first two reviews; the rest are reachable only through the
                // title row.
                setValuate(evaluateListBeans);

                break;
            // Unlike WATER_DETAIL, this case does not close the loading dialog or touch the pager,
            // categories or reviews. It rewrites only sharePrice, priceType, the sold-out mark,
            // priceImg and the button states.
            case WATER_DETAIL_RESUME:
                // The refresh result is kept apart from sendFlashDetailBean. The stock and
                // join/open checks in IF_LOGIN and IF_LOGIN_TWO read this object, while the beans
                // passed on to the next screens are the ones from WATER_DETAIL.
                sendFlashDetailBeanResume = (SendFlashDetailBean) object;
                // A buyNum of 0 wins in either mode: sharePrice shows "￥0.00" and the label "免费".
                // Otherwise group mode shows pref_price and other modes show price, both labelled
                // "优惠价".
                if (sendFlashDetailBeanResume.getBuyNum() == 0) {
                    sharePrice.setText("￥" + df.format(0));
                    priceType.setText("免费");
                } else if (getIntent().getIntExtra("mallType", -1) == 1) {
                    // Like initDetailData, a buyNum of 0 keeps the free price and label above.
                    Spannable span = new SpannableString("￥" + df.format(sendFlashDetailBeanResume.getPref_price()));
                    // RelativeSizeSpan with factor 1 on the first character, the "￥" sign, keeps
                    // it at the normal text size.
                    span.setSpan(new RelativeSizeSpan(1f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sharePrice.setText(span);
                    priceType.setText("优惠价");
                } else {
                    Spannable span = new SpannableString("￥" + df.format(sendFlashDetailBeanResume.getPrice()));
                    span.setSpan(new RelativeSizeSpan(1f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sharePrice.setText(span);
                    priceType.setText("优惠价");
                }

                if (getIntent().getIntExtra("mallType", -1) == 1) {
                    // Stock left is num minus sale_num, both parsed from strings. For example, num
                    // "50" with sale_num "48" leaves 2 and hides the mark, while "50" with "50"
                    // leaves 0 and shows it. A non-numeric value throws NumberFormatException out
                    // of successHandle.
                    if (Integer.parseInt(sendFlashDetailBeanResume.getNum()) - Integer.parseInt(sendFlashDetailBeanResume.getSale_num()) <= 0) {
                        iv_finish.setVisibility(View.VISIBLE);
                    } else {
                        iv_finish.setVisibility(View.GONE);
                    }
                } else {
                    iv_finish.setVisibility(View.GONE);
                }
                if (getIntent().getIntExtra("mallType", -1) == 1) {
                    // For example, a group_num of 3 gives "3人团".
                    priceImg.setText(sendFlashDetailBeanResume.getGroup_num() + "人团");
                } else {
                    priceImg.setText("送货到家");
                }
                // The refresh reply also re-enables all four action buttons, matching onResume.
                pay.setClickable(true);
                pay.setFocusable(true);
                custom.setClickable(true);
                custom.setFocusable(true);
                ll_join_group.setClickable(true);
                ll_join_group.setFocusable(true);
                ll_open_group.setFocusable(true);
                ll_open_group.setClickable(true);
                break;
            // Reached only after the server confirms the login. The checks read the refreshed
            // bean: ifJoin must be 1 and num minus sale_num must be above 0, otherwise a toast
            // shows and the button is re-enabled. If the refresh reply has not arrived, the null
            // bean throws and the catch re-enables the button. On success GroupHalfSize opens with
            // the WATER_DETAIL bean and type 1, and the button stays disabled until onResume.
            case IF_LOGIN:
                //参加拼团
                try {
                    if (sendFlashDetailBeanResume.getIfJoin() == 1) {
                        if (Integer.parseInt(sendFlashDetailBeanResume.getNum()) - Integer.parseInt(sendFlashDetailBeanResume.getSale_num()) <= 0) {
                            showText("已售罄");
                            ll_join_group.setClickable(true);
                            ll_join_group.setFocusable(true);
                        } else {
                            Intent intent = new Intent(this, GroupHalfSize.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", sendFlashDetailBean);
                            intent.putExtras(bundle);
                            intent.putExtra("type", 1);
                            intent.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
                            startActivity(intent);
                        }
                    } else {
                        // Any ifJoin other than 1 ends here with the toast "每个商品只能参团一次".
                        showText("每个商品只能参团一次");
                        ll_join_group.setClickable(true);
                        ll_join_group.setFocusable(true);
                    }
                } catch (Exception e) {
                    // Any exception in the checks, including a null refreshed bean or an
                    // unparsable stock string, lands here and gives the button back.
                    e.printStackTrace();
                    ll_join_group.setClickable(true);
                    ll_join_group.setFocusable(true);
                }
                break;
            case IF_LOGIN_TWO:
                //我要开团
                try {
                    // Opening a group needs ifOpen equal to 1 and stock above 0. Otherwise the
                    // toast "有未结束的团，暂时不能开团" or "已售罄" shows and the button is re-enabled. On
                    // success GroupHalfSize opens with type 2.
                    if (sendFlashDetailBeanResume.getIfOpen() == 1) {
                        if (Integer.parseInt(sendFlashDetailBeanResume.getNum()) - Integer.parseInt(sendFlashDetailBeanResume.getSale_num()) <= 0) {
                            showText("已售罄");
                            ll_open_group.setClickable(true);
                            ll_open_group.setFocusable(true);
                        } else {
                            Intent intent = new Intent(this, GroupHalfSize.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", sendFlashDetailBean);
                            intent.putExtras(bundle);
                            // "type" tells GroupHalfSize which action started it: 1 is join (IF_LOGIN)
                            // and 2 is open (IF_LOGIN_TWO).
                            intent.putExtra("type", 2);
                            intent.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
                            startActivity(intent);
                        }
                    } else {
                        showText("有未结束的团，暂时不能开团");
                        ll_open_group.setClickable(true);
                        ll_open_group.setFocusable(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case IF_LOGIN_THREE:
                //购买
                try {
                    // ExchangeShop gets type 1 for the buy button (IF_LOGIN_THREE) and type 2 for
                    // ll_custom (IF_LOGIN_FOUR). Both pass the WATER_DETAIL bean and the station
                    // id. The pressed button stays disabled until onResume.
                    Intent intent = new Intent(this, ExchangeShop.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", sendFlashDetailBean);
                    intent.putExtras(bundle);
                    intent.putExtra("type", 1);
                    intent.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case IF_LOGIN_FOUR:
                try {
                    Intent intent = new Intent(this, ExchangeShop.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", sendFlashDetailBean);
                    intent.putExtras(bundle);
                    intent.putExtra("type", 2);
                    intent.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CART_NUM:
                // The cart count arrives as a String, and setRedNum turns it into the badge.
                String shopNum = (String) object;
                setRedNum(shopCartNum, shopNum);
                break;
        }
    }

    /**
     * Shows the first one or two reviews in the two fixed header slots. Exactly one review fills
     * slot one and hides the divider. Two or more fill both slots and show the divider. Zero hides
     * both slots and "查看所有评价" and shows "暂无评价".
     */
    private void setValuate(List<EvaluateListBean> evaluateListBeans) {
        //评价模块，只需要显示两个评价
        if (evaluateListBeans.size() == 1) {
            evaluateListOne.setVisibility(View.VISIBLE);
            // Avatar: a path starting with "http" loads as it is, any other non-empty path is
            // prefixed with IMG_SERVE, and a null or empty path shows default_img.
            if (evaluateListBeans.get(0).getPic() != null && evaluateListBeans.get(0).getPic().length() > 0) {
                if (!evaluateListBeans.get(0).getPic().startsWith("http")) {
                    Glide.with(this)
                            .load(NetworkConstants.IMG_SERVE + evaluateListBeans.get(0).getPic())
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(evaluateHeadPic);
                } else {
                    Glide.with(this)
                            .load(evaluateListBeans.get(0).getPic())
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(evaluateHeadPic);
                }
            } else {
                evaluateHeadPic.setImageResource(R.drawable.default_img);
            }
            // The time string is shown as it arrives, with no formatting.
            evaluateTime.setText(evaluateListBeans.get(0).getTime());
            // An isAnonymous of "0" shows the nickname. "1", null and every other value show "匿名".
            if ("0".equals(evaluateListBeans.get(0).getIsAnonymous())) {
                evaluateNickname.setText(evaluateListBeans.get(0).getNickname());//是否匿名(0、否，1、是)
            } else if ("1".equals(evaluateListBeans.get(0).getIsAnonymous())) {
                evaluateNickname.setText("匿名");
            } else {
                evaluateNickname.setText("匿名");
            }
            // Null or empty content shows "好评" in place of the text.
            if (evaluateListBeans.get(0).getContent() == null || evaluateListBeans.get(0).getContent().length() == 0) {
                evaluateDescription.setText("好评");
            } else {
                evaluateDescription.setText(evaluateListBeans.get(0).getContent());
            }
            // The reply is trimmed first, so a reply of only spaces also hides the reply row.
            // Otherwise the row shows "商家回复:" followed by the trimmed text.
            if (evaluateListBeans.get(0).getReply() == null || evaluateListBeans.get(0).getReply().toString().trim().length() == 0) {
                evaluateReply.setVisibility(View.GONE);
            } else {
                evaluateReply.setVisibility(View.VISIBLE);
                evaluateReplyComment.setText("商家回复:" + evaluateListBeans.get(0).getReply().toString().trim());
            }
            // A null or empty picture string hides the grid. Otherwise ConvertStrToArray splits it
            // into paths, and they are shown four per row.
            if (evaluateListBeans.get(0).getEvaPic() == null ||
                    evaluateListBeans.get(0).getEvaPic().length() <= 0) {
                evaluatePics.setVisibility(View.GONE);
            } else {
                contextPics = ConvertStrToArray.convertStrToArray(evaluateListBeans.get(0).getEvaPic());
                listPic = Arrays.asList(contextPics);
                for (int i = 0; i < listPic.size(); i++) {
                    evaluatePics.setVisibility(View.VISIBLE);
                    evaluateAdapter = new EvaluatePicsAdapter(listPic, this);
                    evaluatePics.setLayoutManager(new GridLayoutManager(this, 4));
                    evaluatePics.setAdapter(evaluateAdapter);
                    //点击评价的图片跳转到查看大图，传过去点击的图片位置
                    evaluateAdapter.setOnItemClickListener(new EvaluatePicsAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int itemPosition) {
                            Intent intent = new Intent(HomepageToHomeGoodsDetail.this, EvaluateListPicView.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", (Serializable) evaluateListBeans.get(0));
                            intent.putExtras(bundle);
                            // The viewer gets a 1-based position, so tapping the first thumbnail
                            // (itemPosition 0) sends 1. The type 1 flag and the whole review bean
                            // go with it.
                            intent.putExtra("position", itemPosition + 1);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                    });
                }

            }
            // The title-row listener is set again and "查看所有评价" is shown.
            evaluate.setOnClickListener(this);
            evaluateMore.setVisibility(View.VISIBLE);
            noEvaluate.setVisibility(View.GONE);
            // The divider separates two reviews, so it is hidden when only one is shown.
            evaluateLine.setVisibility(View.GONE);
        } else if (evaluateListBeans.size() >= 2) {
            // Two or more reviews: both slots are filled from indexes 0 and 1 with the same rules
            // as the single case.
            evaluateListOne.setVisibility(View.VISIBLE);
            evaluateListTwo.setVisibility(View.VISIBLE);
            evaluateLine.setVisibility(View.VISIBLE);
            if (evaluateListBeans.get(0).getPic() != null && evaluateListBeans.get(0).getPic().length() > 0) {
                if (!evaluateListBeans.get(0).getPic().startsWith("http")) {
                    Glide.with(this)
                            .load(NetworkConstants.IMG_SERVE + evaluateListBeans.get(0).getPic())
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(evaluateHeadPic);
                } else {
                    Glide.with(this)
                            .load(evaluateListBeans.get(0).getPic())
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(evaluateHeadPic);
                }
            } else {
                evaluateHeadPic.setImageResource(R.drawable.default_img);
            }
            evaluateTime.setText(evaluateListBeans.get(0).getTime());
            if ("0".equals(evaluateListBeans.get(0).getIsAnonymous())) {
                evaluateNickname.setText(evaluateListBeans.get(0).getNickname());//是否匿名(0、否，1、是)
            } else if ("1".equals(evaluateListBeans.get(0).getIsAnonymous())) {
                evaluateNickname.setText("匿名");
            } else {
                evaluateNickname.setText("匿名");
            }

            // The second avatar follows the same http, IMG_SERVE and default_img rules as the
            // first.
            if (evaluateListBeans.get(1).getPic() != null && evaluateListBeans.get(1).getPic().length() > 0) {
                if (!evaluateListBeans.get(1).getPic().startsWith("http")) {
                    Glide.with(this)
                            .load(NetworkConstants.IMG_SERVE + evaluateListBeans.get(1).getPic())
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(evaluateHeadPicTwo);
                } else {
                    Glide.with(this)
                            .load(evaluateListBeans.get(1).getPic())
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(evaluateHeadPicTwo);
                }
            } else {
                evaluateHeadPicTwo.setImageResource(R.drawable.default_img);
            }
            // The second slot's time and anonymity use the same rules: "0" shows the nickname,
            // anything else "匿名".
            evaluateTimeTwo.setText(evaluateListBeans.get(1).getTime());
            if ("0".equals(evaluateListBeans.get(1).getIsAnonymous())) {
                evaluateNicknameTwo.setText(evaluateListBeans.get(1).getNickname());//是否匿名(0、否，1、是)
            } else if ("1".equals(evaluateListBeans.get(1).getIsAnonymous())) {
                evaluateNicknameTwo.setText("匿名");
            } else {
                evaluateNicknameTwo.setText("匿名");
            }


            // Each slot falls back to "好评" on its own when its content is empty.
            if (evaluateListBeans.get(0).getContent() == null || evaluateListBeans.get(0).getContent().length() == 0) {
                evaluateDescription.setText("好评");
            } else {
                evaluateDescription.setText(evaluateListBeans.get(0).getContent());
            }
            if (evaluateListBeans.get(1).getContent() == null || evaluateListBeans.get(1).getContent().length() == 0) {
                evaluateDescriptionTwo.setText("好评");
            } else {
                evaluateDescriptionTwo.setText(evaluateListBeans.get(1).getContent());
            }

            // Each slot's reply row is shown or hidden by its own trimmed reply.
            if (evaluateListBeans.get(0).getReply() == null || evaluateListBeans.get(0).getReply().toString().trim().length() == 0) {
                evaluateReply.setVisibility(View.GONE);
            } else {
                evaluateReply.setVisibility(View.VISIBLE);
                evaluateReplyComment.setText("商家回复:" + evaluateListBeans.get(0).getReply().toString().trim());
            }
            if (evaluateListBeans.get(1).getReply() == null || evaluateListBeans.get(1).getReply().toString().trim().length() == 0) {
                evaluateReplyTwo.setVisibility(View.GONE);
            } else {
                evaluateReplyTwo.setVisibility(View.VISIBLE);
                evaluateReplyCommentTwo.setText("商家回复:" + evaluateListBeans.get(1).getReply().toString().trim());
            }
            if (evaluateListBeans.get(0).getEvaPic() == null ||
                    evaluateListBeans.get(0).getEvaPic().length() <= 0) {
                evaluatePics.setVisibility(View.GONE);
            } else {
                contextPics = ConvertStrToArray.convertStrToArray(evaluateListBeans.get(0).getEvaPic());
                listPic = Arrays.asList(contextPics);
                for (int i = 0; i < listPic.size(); i++) {
                    evaluatePics.setVisibility(View.VISIBLE);
                    evaluateAdapter = new EvaluatePicsAdapter(listPic, this);
                    evaluatePics.setLayoutManager(new GridLayoutManager(this, 4));
                    evaluatePics.setAdapter(evaluateAdapter);
                    //点击评价的图片跳转到查看大图，传过去点击的图片位置
                    evaluateAdapter.setOnItemClickListener(new EvaluatePicsAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int itemPosition) {
                            Intent intent = new Intent(HomepageToHomeGoodsDetail.this, EvaluateListPicView.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", (Serializable) evaluateListBeans.get(0));
                            intent.putExtras(bundle);
                            intent.putExtra("position", itemPosition + 1);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                    });
                }
            }

            // The second review's pictures go into their own grid, with their own array and list
            // fields.
            if (evaluateListBeans.get(1).getEvaPic() == null ||
                    evaluateListBeans.get(1).getEvaPic().length() <= 0) {
                evaluatePicsTwo.setVisibility(View.GONE);
            } else {
                contextPicsTwo = ConvertStrToArray.convertStrToArray(evaluateListBeans.get(1).getEvaPic());
                listPicTwo = Arrays.asList(contextPicsTwo);
                for (int i = 0; i < listPicTwo.size(); i++) {
                    evaluatePicsTwo.setVisibility(View.VISIBLE);
                    evaluateAdapter = new EvaluatePicsAdapter(listPicTwo, this);
                    evaluatePicsTwo.setLayoutManager(new GridLayoutManager(this, 4));
                    evaluatePicsTwo.setAdapter(evaluateAdapter);
                    //点击评价的图片跳转到查看大图，传过去点击的图片位置
                    evaluateAdapter.setOnItemClickListener(new EvaluatePicsAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int itemPosition) {
                            Intent intent = new Intent(HomepageToHomeGoodsDetail.this, EvaluateListPicView.class);
                            Bundle bundle = new Bundle();
                            // The second grid's viewer gets evaluateListBeans.get(1), so each grid
                            // opens its own review.
                            bundle.putSerializable("bean", (Serializable) evaluateListBeans.get(1));
                            intent.putExtras(bundle);
                            intent.putExtra("position", itemPosition + 1);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                    });
                }
            }

            evaluate.setOnClickListener(this);
            evaluateMore.setVisibility(View.VISIBLE);//查看所有评价
            noEvaluate.setVisibility(View.GONE);//暂无评价
        } else {
            // With no reviews, both slots and the more link hide. The title row keeps its listener
            // from initHeadView, so tapping it opens ValuateList with an empty list.
            evaluateListOne.setVisibility(View.GONE);
            evaluateListTwo.setVisibility(View.GONE);
            evaluateMore.setVisibility(View.GONE);
            noEvaluate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a count badge. The string is parsed, and a value of 0 or less hides the badge; an
     * unparsable string also hides it, because the failed parse leaves 0. Values 1 to 99 show as
     * digits and anything above 99 as "···". For example, "5" shows 5, "120" shows "···", and
     * "abc" or null hide it. A null view is ignored.
     */
    public void setRedNum(AutoFitTextView textView, String redNumber) {
        int currentNumber = 0;
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for non-digits, so
            // both end up with the count 0.
            currentNumber = Integer.parseInt(redNumber);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (null != textView) {
            if (currentNumber <= 0) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                // Above 99 the badge shows "···" instead of the digits.
                if (currentNumber > 99) {
                    textView.setText("···");
                } else {
                    textView.setText("" + currentNumber);
                }
            }
        }
    }

    /**
     * Every failure dismisses the loading dialog and re-enables all four action buttons, whichever
     * request failed, so a failed login check never leaves a button dead. Only failures of
     * IF_LOGIN to IF_LOGIN_FOUR reach BaseActivity's handler. Failures of WATER_DETAIL,
     * WATER_DETAIL_RESUME and CART_NUM pass silently.
     */
    @Override
    protected void failedHandle(Object returnObj, int netName) {
        ProgressDialogUtil.dismiss(this);
        custom.setClickable(true);
        custom.setFocusable(true);
        pay.setClickable(true);
        pay.setFocusable(true);
        ll_join_group.setClickable(true);
        ll_join_group.setFocusable(true);
        ll_open_group.setFocusable(true);
        ll_open_group.setClickable(true);
        switch (netName) {
            case WATER_DETAIL:
                break;
            case IF_LOGIN:
            case IF_LOGIN_TWO:
            case IF_LOGIN_THREE:
            case IF_LOGIN_FOUR:
                super.failedHandle(returnObj, netName);
                break;

        }
    }

    /**
     * Writes the WATER_DETAIL data into the header. A null bean leaves the header untouched. Sales show
     * as "销量:N笔", and shipping is always the fixed "全场包邮" text.
     */
    private void initDetailData(SendFlashDetailBean sendFlashDetailBean) {
        if (sendFlashDetailBean != null) {
            // Title and spec are joined without a separator, so title "Apple" and spec "500g" show
            // "Apple500g".
            title.setText(sendFlashDetailBean.getTitle() + sendFlashDetailBean.getSpec());
            // For example, a sale_num of "12" shows "销量:12笔".
            salaNum.setText("销量:" + sendFlashDetailBean.getSale_num() + "笔");
            // The origin line is "产地:" followed by ship_address as it arrives.
            address.setText("产地:" + sendFlashDetailBean.getShip_address());
            express.setText("全场包邮");
            // Only group mode writes the price text. In other modes price keeps whatever text it
            // already has, yet it still gets the strike-through style below.
            if (getIntent().getIntExtra("mallType", -1) == 1) {
                Spannable span = new SpannableString("￥" + df.format(sendFlashDetailBean.getPrice()));
                span.setSpan(new RelativeSizeSpan(1f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                price.setText(span);
            }
            // setFlags replaces all paint flags, leaving only strike-through and anti-alias on the
            // original price.
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            price.setTextColor(getResources().getColor(R.color.main_text_color));
            // setTextSize with a plain float uses sp, so this is 17 sp, and sharePrice below gets
            // 20 sp.
            price.setTextSize(17);

            // The same price choice as in the WATER_DETAIL_RESUME case, which rewrites sharePrice
            // and priceType again when its reply arrives.
            if (sendFlashDetailBean.getBuyNum() == 0) {
                sharePrice.setText("￥" + df.format(0));
                priceType.setText("免费");
            } else {
                if (getIntent().getIntExtra("mallType", -1) == 1) {
                    Spannable span1 = new SpannableString("￥" + df.format(sendFlashDetailBean.getPref_price()));
                    span1.setSpan(new RelativeSizeSpan(1f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sharePrice.setText(span1);
                    priceType.setText("优惠价");
                } else {
                    Spannable span1 = new SpannableString("￥" + df.format(sendFlashDetailBean.getPrice()));
                    span1.setSpan(new RelativeSizeSpan(1f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sharePrice.setText(span1);
                    priceType.setText("优惠价");
                }

            }
            sharePrice.setVisibility(View.VISIBLE);
            sharePrice.setTextColor(getResources().getColor(R.color.red));
            // Flags 0 clears every paint flag, including strike-through, so the current price
            // shows as plain red text.
            sharePrice.getPaint().setFlags(0);
            sharePrice.setTextSize(20);
            // Reads the field, which WATER_DETAIL assigns to the same object it passes in as the
            // parameter.
            description.setText(this.sendFlashDetailBean.getContent());
        }
    }

    /**
     * Registers the WeChat app id and secret from Constants with Umeng's PlatformConfig. onCreate
     * runs it first, before any view exists.
     */
    private void initShares() {
        String appID = Constants.SHARE_WX_APP_ID;
        String appSecret = Constants.SHARE_WX_APP_SECRET;
        PlatformConfig.setWeixin(appID, appSecret);
    }

    /**
     * Lays out the category chips for 1 to 15 names, three chips per row, so n names need ceil(n /
     * 3) rows; for example 4 names show rows one and two. Unused chips in the last shown row are
     * INVISIBLE, keeping their space so the used chips stay in their columns, and chips of hidden
     * rows are GONE. Chip k shows cate.get(k). A size of 0 or above 15 matches no branch and
     * changes nothing.
     */
    private void setCate(List<String> cate) {
        // One name: only tv1 is filled, and tv2 and tv3 keep their space.
        if (cate.size() == 1) {
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.GONE);
            three.setVisibility(View.GONE);
            four.setVisibility(View.GONE);
            five.setVisibility(View.GONE);
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.INVISIBLE);
            tv3.setVisibility(View.INVISIBLE);
            tv21.setVisibility(View.GONE);
            tv22.setVisibility(View.GONE);
            tv23.setVisibility(View.GONE);
            tv31.setVisibility(View.GONE);
            tv32.setVisibility(View.GONE);
            tv33.setVisibility(View.GONE);
            tv41.setVisibility(View.GONE);
            tv42.setVisibility(View.GONE);
            tv43.setVisibility(View.GONE);
            tv51.setVisibility(View.GONE);
            tv52.setVisibility(View.GONE);
            tv53.setVisibility(View.GONE);
            tv1.setText(cate.get(0));
        } else if (cate.size() == 2) {
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.GONE);
            three.setVisibility(View.GONE);
            four.setVisibility(View.GONE);
            five.setVisibility(View.GONE);
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.INVISIBLE);
            tv21.setVisibility(View.GONE);
            tv22.setVisibility(View.GONE);
            tv23.setVisibility(View.GONE);
            tv31.setVisibility(View.GONE);
            tv32.setVisibility(View.GONE);
            tv33.setVisibility(View.GONE);
            tv41.setVisibility(View.GONE);
            tv42.setVisibility(View.GONE);
            tv43.setVisibility(View.GONE);
            tv51.setVisibility(View.GONE);
            tv52.setVisibility(View.GONE);
            tv53.setVisibility(View.GONE);
            tv1.setText(cate.get(0));
            tv2.setText(cate.get(1));
        } else if (cate.size() == 3) {
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.GONE);
            three.setVisibility(View.GONE);
            four.setVisibility(View.GONE);
            five.setVisibility(View.GONE);
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv21.setVisibility(View.GONE);
            tv22.setVisibility(View.GONE);
            tv23.setVisibility(View.GONE);
            tv31.setVisibility(View.GONE);
            tv32.setVisibility(View.GONE);
            tv33.setVisibility(View.GONE);
            tv41.setVisibility(View.GONE);
            tv42.setVisibility(View.GONE);
            tv43.setVisibility(View.GONE);
            tv51.setVisibility(View.GONE);
            tv52.setVisibility(View.GONE);
            tv53.setVisibility(View.GONE);
            tv1.setText(cate.get(0));
            tv2.setText(cate.get(1));
            tv3.setText(cate.get(2));
        } else if (cate.size() == 4) {
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.VISIBLE);
            three.setVisibility(View.GONE);
            four.setVisibility(View.GONE);
            five.setVisibility(View.GONE);
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv21.setVisibility(View.VISIBLE);
            tv22.setVisibility(View.INVISIBLE);
            tv23.setVisibility(View.INVISIBLE);
            tv31.setVisibility(View.GONE);
            tv32.setVisibility(View.GONE);
            tv33.setVisibility(View.GONE);
            tv41.setVisibility(View.GONE);
            tv42.setVisibility(View.GONE);
            tv43.setVisibility(View.GONE);
            tv51.setVisibility(View.GONE);
            tv52.setVisibility(View.GONE);
            tv53.setVisibility(View.GONE);
            tv1.setText(cate.get(0));
            tv2.setText(cate.get(1));
            tv3.setText(cate.get(2));
            tv21.setText(cate.get(3));
        } else if (cate.size() == 5) {
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.VISIBLE);
            three.setVisibility(View.GONE);
            four.setVisibility(View.GONE);
            five.setVisibility(View.GONE);
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv21.setVisibility(View.VISIBLE);
            tv22.setVisibility(View.VISIBLE);
            tv23.setVisibility(View.INVISIBLE);
            tv31.setVisibility(View.GONE);
            tv32.setVisibility(View.GONE);
            tv33.setVisibility(View.GONE);
            tv41.setVisibility(View.GONE);
            tv42.setVisibility(View.GONE);
            tv43.setVisibility(View.GONE);
            tv51.setVisibility(View.GONE);
            tv52.setVisibility(View.GONE);
            tv53.setVisibility(View.GONE);
            tv1.setText(cate.get(0));
            tv2.setText(cate.get(1));
            tv3.setText(cate.get(2));
            tv21.setText(cate.get(3));
            tv22.setText(cate.get(4));
        } else if (cate.size() == 6) {
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.VISIBLE);
            three.setVisibility(View.GONE);
            four.setVisibility(View.GONE);
            five.setVisibility(View.GONE);
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv21.setVisibility(View.VISIBLE);
            tv22.setVisibility(View.VISIBLE);
            tv23.setVisibility(View.VISIBLE);
            tv31.setVisibility(View.GONE);
            tv32.setVisibility(View.GONE);
            tv33.setVisibility(View.GONE);
            tv41.setVisibility(View.GONE);
            tv42.setVisibility(View.GONE);
            tv43.setVisibility(View.GONE);
            tv51.setVisibility(View.GONE);
            tv52.setVisibility(View.GONE);
            tv53.setVisibility(View.GONE);
            tv1.setText(cate.get(0));
            tv2.setText(cate.get(1));
            tv3.setText(cate.get(2));
            tv21.setText(cate.get(3));
            tv22.setText(cate.get(4));
            tv23.setText(cate.get(5));
        } else if (cate.size() == 7) {
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.VISIBLE);
            three.setVisibility(View.VISIBLE);
            four.setVisibility(View.GONE);
            five.setVisibility(View.GONE);
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv21.setVisibility(View.VISIBLE);
            tv22.setVisibility(View.VISIBLE);
            tv23.setVisibility(View.VISIBLE);
            tv31.setVisibility(View.VISIBLE);
            tv32.setVisibility(View.INVISIBLE);
            tv33.setVisibility(View.INVISIBLE);
            tv41.setVisibility(View.GONE);
            tv42.setVisibility(View.GONE);
            tv43.setVisibility(View.GONE);
            tv51.setVisibility(View.GONE);
            tv52.setVisibility(View.GONE);
            tv53.setVisibility(View.GONE);
            tv1.setText(cate.get(0));
            tv2.setText(cate.get(1));
            tv3.setText(cate.get(2));
            tv21.setText(cate.get(3));
            tv22.setText(cate.get(4));
            tv23.setText(cate.get(5));
            tv31.setText(cate.get(6));
        } else if (cate.size() == 8) {
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.VISIBLE);
            three.setVisibility(View.VISIBLE);
            four.setVisibility(View.GONE);
            five.setVisibility(View.GONE);
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv21.setVisibility(View.VISIBLE);
            tv22.setVisibility(View.VISIBLE);
            tv23.setVisibility(View.VISIBLE);
            tv31.setVisibility(View.VISIBLE);
            tv32.setVisibility(View.VISIBLE);
            tv33.setVisibility(View.INVISIBLE);
            tv41.setVisibility(View.GONE);
            tv42.setVisibility(View.GONE);
            tv43.setVisibility(View.GONE);
            tv51.setVisibility(View.GONE);
            tv52.setVisibility(View.GONE);
            tv53.setVisibility(View.GONE);
            tv1.setText(cate.get(0));
            tv2.setText(cate.get(1));
            tv3.setText(cate.get(2));
            tv21.setText(cate.get(3));
            tv22.setText(cate.get(4));
            tv23.setText(cate.get(5));
            tv31.setText(cate.get(6));
            tv32.setText(cate.get(7));
        } else if (cate.size() == 9) {
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.VISIBLE);
            three.setVisibility(View.VISIBLE);
            four.setVisibility(View.GONE);
            five.setVisibility(View.GONE);
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv21.setVisibility(View.VISIBLE);
            tv22.setVisibility(View.VISIBLE);
            tv23.setVisibility(View.VISIBLE);
            tv31.setVisibility(View.VISIBLE);
            tv32.setVisibility(View.VISIBLE);
            tv33.setVisibility(View.VISIBLE);
            tv41.setVisibility(View.GONE);
            tv42.setVisibility(View.GONE);
            tv43.setVisibility(View.GONE);
            tv51.setVisibility(View.GONE);
            tv52.setVisibility(View.GONE);
            tv53.setVisibility(View.GONE);
            tv1.setText(cate.get(0));
            tv2.setText(cate.get(1));
            tv3.setText(cate.get(2));
            tv21.setText(cate.get(3));
            tv22.setText(cate.get(4));
            tv23.setText(cate.get(5));
            tv31.setText(cate.get(6));
            tv32.setText(cate.get(7));
            tv33.setText(cate.get(8));
        } else if (cate.size() == 10) {
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.VISIBLE);
            three.setVisibility(View.VISIBLE);
            four.setVisibility(View.VISIBLE);
            five.setVisibility(View.GONE);
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv21.setVisibility(View.VISIBLE);
            tv22.setVisibility(View.VISIBLE);
            tv23.setVisibility(View.VISIBLE);
            tv31.setVisibility(View.VISIBLE);
            tv32.setVisibility(View.VISIBLE);
            tv33.setVisibility(View.VISIBLE);
            tv41.setVisibility(View.VISIBLE);
            tv42.setVisibility(View.INVISIBLE);
            tv43.setVisibility(View.INVISIBLE);
            tv51.setVisibility(View.GONE);
            tv52.setVisibility(View.GONE);
            tv53.setVisibility(View.GONE);
            tv1.setText(cate.get(0));
            tv2.setText(cate.get(1));
            tv3.setText(cate.get(2));
            tv21.setText(cate.get(3));
            tv22.setText(cate.get(4));
            tv23.setText(cate.get(5));
            tv31.setText(cate.get(6));
            tv32.setText(cate.get(7));
            tv33.setText(cate.get(8));
            tv41.setText(cate.get(9));
        } else if (cate.size() == 11) {
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.VISIBLE);
            three.setVisibility(View.VISIBLE);
            four.setVisibility(View.VISIBLE);
            five.setVisibility(View.GONE);
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv21.setVisibility(View.VISIBLE);
            tv22.setVisibility(View.VISIBLE);
            tv23.setVisibility(View.VISIBLE);
            tv31.setVisibility(View.VISIBLE);
            tv32.setVisibility(View.VISIBLE);
            tv33.setVisibility(View.VISIBLE);
            tv41.setVisibility(View.VISIBLE);
            tv42.setVisibility(View.VISIBLE);
            tv43.setVisibility(View.INVISIBLE);
            tv51.setVisibility(View.GONE);
            tv52.setVisibility(View.GONE);
            tv53.setVisibility(View.GONE);
            tv1.setText(cate.get(0));
            tv2.setText(cate.get(1));
            tv3.setText(cate.get(2));
            tv21.setText(cate.get(3));
            tv22.setText(cate.get(4));
            tv23.setText(cate.get(5));
            tv31.setText(cate.get(6));
            tv32.setText(cate.get(7));
            tv33.setText(cate.get(8));
            tv41.setText(cate.get(9));
            tv42.setText(cate.get(10));
        } else if (cate.size() == 12) {
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.VISIBLE);
            three.setVisibility(View.VISIBLE);
            four.setVisibility(View.VISIBLE);
            five.setVisibility(View.GONE);
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv21.setVisibility(View.VISIBLE);
            tv22.setVisibility(View.VISIBLE);
            tv23.setVisibility(View.VISIBLE);
            tv31.setVisibility(View.VISIBLE);
            tv32.setVisibility(View.VISIBLE);
            tv33.setVisibility(View.VISIBLE);
            tv41.setVisibility(View.VISIBLE);
            tv42.setVisibility(View.VISIBLE);
            tv43.setVisibility(View.VISIBLE);
            tv51.setVisibility(View.GONE);
            tv52.setVisibility(View.GONE);
            tv53.setVisibility(View.GONE);
            tv1.setText(cate.get(0));
            tv2.setText(cate.get(1));
            tv3.setText(cate.get(2));
            tv21.setText(cate.get(3));
            tv22.setText(cate.get(4));
            tv23.setText(cate.get(5));
            tv31.setText(cate.get(6));
            tv32.setText(cate.get(7));
            tv33.setText(cate.get(8));
            tv41.setText(cate.get(9));
            tv42.setText(cate.get(10));
            tv43.setText(cate.get(11));
        } else if (cate.size() == 13) {
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.VISIBLE);
            three.setVisibility(View.VISIBLE);
            four.setVisibility(View.VISIBLE);
            five.setVisibility(View.VISIBLE);
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv21.setVisibility(View.VISIBLE);
            tv22.setVisibility(View.VISIBLE);
            tv23.setVisibility(View.VISIBLE);
            tv31.setVisibility(View.VISIBLE);
            tv32.setVisibility(View.VISIBLE);
            tv33.setVisibility(View.VISIBLE);
            tv41.setVisibility(View.VISIBLE);
            tv42.setVisibility(View.VISIBLE);
            tv43.setVisibility(View.VISIBLE);
            tv51.setVisibility(View.VISIBLE);
            tv52.setVisibility(View.INVISIBLE);
            tv53.setVisibility(View.INVISIBLE);
            tv1.setText(cate.get(0));
            tv2.setText(cate.get(1));
            tv3.setText(cate.get(2));
            tv21.setText(cate.get(3));
            tv22.setText(cate.get(4));
            tv23.setText(cate.get(5));
            tv31.setText(cate.get(6));
            tv32.setText(cate.get(7));
            tv33.setText(cate.get(8));
            tv41.setText(cate.get(9));
            tv42.setText(cate.get(10));
            tv43.setText(cate.get(11));
            tv51.setText(cate.get(12));
        } else if (cate.size() == 14) {
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.VISIBLE);
            three.setVisibility(View.VISIBLE);
            four.setVisibility(View.VISIBLE);
            five.setVisibility(View.VISIBLE);
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv21.setVisibility(View.VISIBLE);
            tv22.setVisibility(View.VISIBLE);
            tv23.setVisibility(View.VISIBLE);
            tv31.setVisibility(View.VISIBLE);
            tv32.setVisibility(View.VISIBLE);
            tv33.setVisibility(View.VISIBLE);
            tv41.setVisibility(View.VISIBLE);
            tv42.setVisibility(View.VISIBLE);
            tv43.setVisibility(View.VISIBLE);
            tv51.setVisibility(View.VISIBLE);
            tv52.setVisibility(View.VISIBLE);
            tv53.setVisibility(View.INVISIBLE);
            tv1.setText(cate.get(0));
            tv2.setText(cate.get(1));
            tv3.setText(cate.get(2));
            tv21.setText(cate.get(3));
            tv22.setText(cate.get(4));
            tv23.setText(cate.get(5));
            tv31.setText(cate.get(6));
            tv32.setText(cate.get(7));
            tv33.setText(cate.get(8));
            tv41.setText(cate.get(9));
            tv42.setText(cate.get(10));
            tv43.setText(cate.get(11));
            tv51.setText(cate.get(12));
            tv52.setText(cate.get(13));
        } else if (cate.size() == 15) {
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.VISIBLE);
            three.setVisibility(View.VISIBLE);
            four.setVisibility(View.VISIBLE);
            five.setVisibility(View.VISIBLE);
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv21.setVisibility(View.VISIBLE);
            tv22.setVisibility(View.VISIBLE);
            tv23.setVisibility(View.VISIBLE);
            tv31.setVisibility(View.VISIBLE);
            tv32.setVisibility(View.VISIBLE);
            tv33.setVisibility(View.VISIBLE);
            tv41.setVisibility(View.VISIBLE);
            tv42.setVisibility(View.VISIBLE);
            tv43.setVisibility(View.VISIBLE);
            tv51.setVisibility(View.VISIBLE);
            tv52.setVisibility(View.VISIBLE);
            tv53.setVisibility(View.VISIBLE);
            tv1.setText(cate.get(0));
            tv2.setText(cate.get(1));
            tv3.setText(cate.get(2));
            tv21.setText(cate.get(3));
            tv22.setText(cate.get(4));
            tv23.setText(cate.get(5));
            tv31.setText(cate.get(6));
            tv32.setText(cate.get(7));
            tv33.setText(cate.get(8));
            tv41.setText(cate.get(9));
            tv42.setText(cate.get(10));
            tv43.setText(cate.get(11));
            tv51.setText(cate.get(12));
            tv52.setText(cate.get(13));
            tv53.setText(cate.get(14));
        }
    }

    /**
     * Serves the prebuilt ImageViews in images as pages. The view itself is the page key, so
     * isViewFromObject compares identity.
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reads the images field on each call, so it reflects the list from the latest
            // initImgData.
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Warning：不要在这里调用removeView
            ImageView imageView = images.get(position);
            // The same ImageView object is added each time its page is created. destroyItem
            // removes it from the pager when the page leaves the kept range, so it has no parent
            // when it is added again; a view that still had a parent would make addView throw
            // IllegalStateException.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page view so the same object can be added again later.
            container.removeView((View) object);
        }
    }

    /**
     * Moves the red dot with the swipe and remembers the selected page.
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //计算红点的左边距
            position = position % topPics.size();
            // The red dot's left margin is diatance × (position + offset). For example, with
            // diatance 20, dragging halfway from page 1 to page 2 gives 20 × 1.5 = 30 px. The
            // modulus keeps the position within the picture count.
            float v = diatance * (position + positionOffset);
            // The cast needs the red dot's parent to be a RelativeLayout. The params are edited in
            // place and set back so that a new layout runs.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) detailRedPoint.getLayoutParams();
            params.leftMargin = Math.round(v);
            detailRedPoint.setLayoutParams(params);
        }

        @Override
        public void onPageSelected(int position) {
            // Stored each time a page settles.
            currentItem = position;
        }
    }


}
