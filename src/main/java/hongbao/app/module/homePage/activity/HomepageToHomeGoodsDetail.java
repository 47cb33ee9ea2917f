/*
 * Shows one product's detail page. The item is loaded by the intent's "id", "serstationId" and
 * "ifGroup" extras and drawn in a ListView whose rows are the item's picture list. The list header
 * holds a square image carousel, the price block, up to fifteen category chips and at most two
 * reviews. An intent extra "mallType" of 1 switches to group-buy mode, which swaps the bottom bar
 * and the price labels. Replies come back through successHandle and failedHandle, routed by the
 * request tag. The first load fills sendFlashDetailBean; every onResume refetches into
 * sendFlashDetailBeanResume and refreshes the cart badge. The action buttons lock during a login
 * check and unlock on the reply, on failure or on the next onResume.
 */
package hongbao.app.module.homePage.activity;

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
import com.umeng.socialize.PlatformConfig;

import hongbao.app.R;
import hongbao.app.common.base.App;
import hongbao.app.common.base.BaseActivity;
import hongbao.app.common.base.Constants;
import hongbao.app.common.data.mode.NetworkConstants;
import hongbao.app.common.data.mode.commonModule.CommonModule;
import hongbao.app.common.data.mode.homePageModule.HomePageModule;
import hongbao.app.common.utils.ConvertStrToArray;
import hongbao.app.common.utils.DipToPx;
import hongbao.app.common.utils.ProgressDialogUtil;
import hongbao.app.common.widgets.autofitTextView.AutoFitTextView;
import hongbao.app.common.widgets.dialog.DialogCommon;
import hongbao.app.common.widgets.view.CircleImageView;
import hongbao.app.module.common.previewPictures.EvaluateListPicView;
import hongbao.app.module.homePage.adapter.EvaluatePicsAdapter;
import hongbao.app.module.homePage.adapter.SendFlashDetailAdapter;
import hongbao.app.module.homePage.bean.EvaluateListBean;
import hongbao.app.module.homePage.bean.SendFlashDetailBean;
import hongbao.app.module.homePage.bean.SendFlashDetailCateBean;
import hongbao.app.module.homePage.bean.SendFlashDetailTopPicBean;
import hongbao.app.module.login.LoginAndRegister;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomepageToHomeGoodsDetail extends BaseActivity implements View.OnClickListener {

    /**
     * Passed to requestPermissions when CALL_PHONE is missing and matched again in
     * onRequestPermissionsResult, which reopens the call dialog once the user grants it.
     */
    public static final int REQUEST_CODE = 0; //电话权限请求码
    private ImageView toTop, backButton, iv_finish;
    private RelativeLayout headerViewpager, evaluate;
    private LinearLayout custom, pay, five, four, three, two, one, ll_price_market,
            evaluateListOne, evaluateReplyTwo, evaluateListTwo, evaluateReply, maybeHideEvalvate, ll_group_phone, ll_join_group, ll_open_group, ll_quick_purchase, ll_fight_groups;
    private TextView tv1, tv2, tv3, tv21, tv22, tv23, tv31, tv32, tv33, tv41, tv42, tv43, tv51, tv52, tv53, payText, evaluateMore,
            title, price, priceType, sharePrice, priceImg, description, salaNum, address, express, noEvaluate, evaluateTime, evaluateNickname, evaluateDescription,
            evaluateReplyComment, evaluateTimeTwo, evaluateNicknameTwo, evaluateDescriptionTwo, evaluateReplyCommentTwo, tv_phone, tv_shop_cart, addShopCart;
    private ListView listView;
    private View header, detailRedPoint;
    private LinearLayout detailPoints;
    private CircleImageView evaluateHeadPic, evaluateHeadPicTwo;
    private ImageView evaluateLine;
    private AutoFitTextView shopCartNum;
    /**
     * Square layout params, display width on each side, built at the top of initView before
     * initHeadView reads them. One instance is shared by the carousel container, the ViewPager and
     * every carousel ImageView, so the size set in onLoadingComplete writes to this same object.
     */
    private RelativeLayout.LayoutParams params;
    /**
     * Universal Image Loader settings used for every carousel picture that is not a GIF.
     */
    private DisplayImageOptions options;
    private ViewPager viewPager;
    /**
     * Picture paths split from the first and second shown review's picture string; each refresh of
     * the reviews overwrites them.
     */
    private String[] contextPics, contextPicsTwo;
    /**
     * Raw lists over the arrays above that back the two review picture grids; Arrays.asList gives
     * a fixed-size view, so these lists are only read, never grown.
     */
    List listPic = new ArrayList(), listPicTwo = new ArrayList();
    /**
     * Display width in pixels, read once in initView and used to keep each loaded carousel image
     * square.
     */
    private int width;
    /**
     * Index of the carousel page last reported by onPageSelected.
     */
    private int currentItem = 0;
    private ArrayList<ImageView> images;
    /**
     * Two-decimal price format used for every price label: 12.5 becomes "12.50" and 3 becomes
     * "3.00", which the callers prefix with "¥".
     */
    private DecimalFormat df;
    private SendFlashDetailAdapter adapter;
    /**
     * Pixel distance between the left edges of two neighbouring indicator dots. It is measured in
     * a global-layout callback, because left positions are zero until layout has run.
     * onPageScrolled multiplies it by the fractional page position to slide the red dot.
     */
    private int diatance;
    private EvaluatePicsAdapter evaluateAdapter;
    private RecyclerView evaluatePics, evaluatePicsTwo;//评价的图片
    /**
     * Request tags handed to each ResultHandler and returned as netNum, so successHandle and
     * failedHandle can tell the replies apart. WATER_DETAIL is the first load, which shows a
     * loading dialog. WATER_DETAIL_RESUME is the silent refetch made on every onResume.
     */
    public static final int WATER_DETAIL = 1;
    public static final int WATER_DETAIL_RESUME = 3;
    public static final int IF_LOGIN = 4; //参团
    public static final int IF_LOGIN_TWO = 5; //开团
    public static final int IF_LOGIN_THREE = 6; //直接购买
    public static final int IF_LOGIN_FOUR = 7;  //联系客服
    public static final int CART_NUM = 8;  //购物车数量
    /**
     * Bean from the first load. It feeds the header, carousel, chips, reviews and phone number,
     * and is the Serializable "bean" extra handed to GroupHalfSize and ExchangeShop.
     */
    private SendFlashDetailBean sendFlashDetailBean;
    /**
     * Bean from the latest onResume refetch. The join, open-group and stock checks read this copy.
     * It stays null until the first WATER_DETAIL_RESUME reply, and a check made before then throws
     * inside its try block and is only printed.
     */
    private SendFlashDetailBean sendFlashDetailBeanResume;
    /**
     * Kept as a field because MyPageChangeListener takes the page position modulo its size. It is
     * replaced on every WATER_DETAIL reply.
     */
    private List<SendFlashDetailTopPicBean> topPics;
    /**
     * Working copy of the main pictures, cleared and refilled on each WATER_DETAIL reply before it
     * is handed to the carousel, so a repeated reply does not double the pages.
     */
    private List<SendFlashDetailTopPicBean> imageViews = new ArrayList<>();
    /**
     * Reviews from the latest first-load reply. This same list object is passed as a Serializable
     * extra to ValuateList, so before a reply arrives that screen receives an empty list.
     */
    private List<EvaluateListBean> evaluateListBeans = new ArrayList<>();
    /**
     * Index of the highlighted category chip, counted row by row: tv1 is 0, tv3 is 2, tv21 is 3
     * and tv53 is 14.
     */
    private int textNum = 0;
    /**
     * First visible list position seen by the previous onScroll call; comparing against it tells a
     * downward scroll from an upward one.
     */
    private int oldfirstVisibleItem;
    private List<SendFlashDetailCateBean> listCate = new ArrayList<>();
    private NumberFormat nFromat;
    /**
     * Category names split from the bean's comma-separated cate string. It is cleared before each
     * refill, and setCate reads it to fill the chips.
     */
    List<String> list = new ArrayList<>();

    /**
     * Runs the setup steps in a fixed order. Share settings come first, then the view lookups,
     * then the detail request. The request must come after the lookups because its reply handler
     * writes into the views found in initView. onResume runs right after and sends a second detail
     * request plus a cart count request.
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
     * Builds the format helpers and the square params, then the header, then the bottom-bar views
     * and their listeners. The params must exist before initHeadView runs, since it sets them on
     * the header pager. listView must be found before initHeadView too, because it adds the header
     * to it.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private void initView() {
        // Percent formatter built here together with the two-decimal price format below.
        nFromat = NumberFormat.getPercentInstance();
        df = new DecimalFormat("0.00");
        // width keeps the display width for onLoadingComplete, which resizes each loaded carousel
        // image to a square of this size.
        width = App.getInstance().getDisplayWidth();
        params = new RelativeLayout.LayoutParams(App.getInstance().getDisplayWidth(),
                App.getInstance().getDisplayWidth());
        // Cache in memory and on disk and honour EXIF orientation, so a rotated photo shows
        // upright; SimpleBitmapDisplayer shows the bitmap without animation.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        listView = (ListView) findViewById(R.id.list_view);
        // Called before the bottom-bar lookups below. It needs params and listView, which were
        // both set above.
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
        // Scroll listener that shows or hides the back-to-top button.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // A larger first visible index than last time means the list moved down, so the
                // button shows. Otherwise, at index 0 it hides only when the header's top sits
                // exactly at y 0. A partly scrolled header (negative y), or no child at all
                // (getHeaderY returns -1), keeps it shown. Going from 1 to 0 with the header at y
                // -40 shows it; with the header at y 0 it hides.
                if (firstVisibleItem > oldfirstVisibleItem) {
                    toTop.setVisibility(View.VISIBLE);
                } else {
                    if (firstVisibleItem == 0) {
                        if (getHeaderY() == 0) {
                            toTop.setVisibility(View.GONE);
                        } else {
                            toTop.setVisibility(View.VISIBLE);
                        }
                    } else {
                        toTop.setVisibility(View.VISIBLE);
                    }
                }
                // Store this call's index for the next comparison; without it every callback would
                // look like a fresh scroll from 0.
                oldfirstVisibleItem = firstVisibleItem;

            }
        });
        addShopCart = (TextView) findViewById(R.id.tv_add_shop_cart);
        // payText is looked up again here and given its fixed label for the quick-purchase bar.
        payText = (TextView) findViewById(R.id.tv_pay);
        payText.setText("立即购买");
        iv_finish = (ImageView) findViewById(R.id.iv_finish);
        ll_quick_purchase = (LinearLayout) findViewById(R.id.ll_quick_purchase);
        ll_fight_groups = (LinearLayout) findViewById(R.id.ll_fight_groups);
        // A mallType of 1 shows the group-buy bar (join, open, phone) and hides quick purchase;
        // any other value, or the -1 default when the extra is missing, does the reverse.
        if (getIntent().getIntExtra("mallType", -1) == 1) {  //mallType 1是拼团
            ll_quick_purchase.setVisibility(View.GONE);
            ll_fight_groups.setVisibility(View.VISIBLE);
        } else {
            ll_quick_purchase.setVisibility(View.VISIBLE);
            ll_fight_groups.setVisibility(View.GONE);
        }
        // Group-buy bar views; all three route to onClick, and both phone views share one branch
        // there.
        ll_group_phone = (LinearLayout) findViewById(R.id.ll_group_phone);
        ll_join_group = (LinearLayout) findViewById(R.id.ll_join_group);
        ll_open_group = (LinearLayout) findViewById(R.id.ll_open_group);
        ll_join_group.setOnClickListener(this);
        ll_group_phone.setOnClickListener(this);
        ll_open_group.setOnClickListener(this);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        // Cart entry and its phone counterpart in the quick-purchase bar; the cart opens ShopCart
        // only when a token is present.
        tv_shop_cart = (TextView) findViewById(R.id.tv_shop_cart);
        tv_shop_cart.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        // Badge over the cart; setRedNum hides it or writes the count when the CART_NUM reply
        // arrives.
        shopCartNum = (AutoFitTextView) findViewById(R.id.aftv_shop_cart_num);
    }

    /**
     * Inflates the list header, looks up all its views, wires the chip and review-title clicks and
     * adds the header to the list. The header must be added before the adapter is set in the
     * WATER_DETAIL reply. On platform versions before 4.4, ListView throws if a header is added
     * after an adapter.
     */
    private void initHeadView() {
        header = getLayoutInflater().inflate(R.layout.send_flash_detail_header, null);
        viewPager = (ViewPager) header.findViewById(R.id.vp_detail_top_pic);
        // The carousel container is made visible here; setViewpageShow hides it again if the reply
        // has no main pictures.
        headerViewpager = (RelativeLayout) header.findViewById(R.id.rl_viewpager);
        headerViewpager.setVisibility(View.VISIBLE);
        detailPoints = (LinearLayout) header.findViewById(R.id.ll_detail_points);
        detailRedPoint = (View) header.findViewById(R.id.detail_redPoint);
        // The container and the pager both take the shared square params, so the carousel is as
        // tall as the screen is wide.
        headerViewpager.setLayoutParams(params);
        viewPager.setLayoutParams(params);
        title = (TextView) header.findViewById(R.id.tv_title);
        price = (TextView) header.findViewById(R.id.tv_price);
        priceType = (TextView) header.findViewById(R.id.tv_price_two);
        sharePrice = (TextView) header.findViewById(R.id.tv_share_price);
        priceImg = (TextView) header.findViewById(R.id.iv_price_img);
        description = (TextView) header.findViewById(R.id.tv_description);
        ll_price_market = (LinearLayout) header.findViewById(R.id.ll_price_market);
        // In group-buy mode the market-price row and the price-type label are shown; in other
        // modes both are hidden, and the struck-through price text in that row goes unseen.
        if (getIntent().getIntExtra("mallType", -1) == 1) {  //mallType 1是拼团
            ll_price_market.setVisibility(View.VISIBLE);
            priceType.setVisibility(View.VISIBLE);
        } else {
            ll_price_market.setVisibility(View.GONE);
            priceType.setVisibility(View.GONE);
        }
        // These two sections are forced visible whatever the layout default; setValuate then
        // decides which review slots inside them are shown.
        header.findViewById(R.id.ll_maybe_hide).setVisibility(View.VISIBLE);
        salaNum = (TextView) header.findViewById(R.id.tv_sale_num);
        address = (TextView) header.findViewById(R.id.tv_address);
        express = (TextView) header.findViewById(R.id.tv_express);
        maybeHideEvalvate = (LinearLayout) header.findViewById(R.id.ll_maybe_hide_evaluate);
        maybeHideEvalvate.setVisibility(View.VISIBLE);
        // The review title row opens ValuateList with the current review list; setValuate
        // registers the same listener again after each refresh.
        evaluate = (RelativeLayout) header.findViewById(R.id.ll_title_evaluate);
        evaluateMore = (TextView) header.findViewById(R.id.tv_evaluate_more);
        noEvaluate = (TextView) header.findViewById(R.id.tv_no_evaluate);
        evaluate.setOnClickListener(this);
        // Views for the first review slot: avatar, nickname, time, text, picture grid and merchant
        // reply row.
        evaluateListOne = (LinearLayout) header.findViewById(R.id.ll_list_evaluate_one);
        evaluateHeadPic = (CircleImageView) header.findViewById(R.id.image_evaluate_head_pic_one);
        evaluateNickname = (TextView) header.findViewById(R.id.tv_evaluate_nickname_one);
        evaluateTime = (TextView) header.findViewById(R.id.tv_evaluate_time_one);
        evaluateDescription = (TextView) header.findViewById(R.id.tv_evaluate_description_one);
        evaluatePics = (RecyclerView) header.findViewById(R.id.gv_evaluate_one);
        evaluateReply = (LinearLayout) header.findViewById(R.id.ll_evaluate_reply);
        evaluateReplyComment = (TextView) header.findViewById(R.id.tv_evaluate_reply_comment);
        // The same set of views for the second review slot, shown only when there are at least two
        // reviews.
        evaluateListTwo = (LinearLayout) header.findViewById(R.id.ll_list_evaluate_two);
        evaluateHeadPicTwo = (CircleImageView) header.findViewById(R.id.image_evaluate_head_pic_two);
        evaluateNicknameTwo = (TextView) header.findViewById(R.id.tv_evaluate_nickname_two);
        evaluateTimeTwo = (TextView) header.findViewById(R.id.tv_evaluate_time_two);
        evaluateDescriptionTwo = (TextView) header.findViewById(R.id.tv_evaluate_description_two);
        evaluatePicsTwo = (RecyclerView) header.findViewById(R.id.gv_evaluate_two);
        evaluateReplyTwo = (LinearLayout) header.findViewById(R.id.ll_evaluate_reply_two);
        evaluateReplyCommentTwo = (TextView) header.findViewById(R.id.tv_evaluate_reply_comment_two);
        // Separator between the two review slots, shown only when both are filled.
        evaluateLine = (ImageView) header.findViewById(R.id.iv_line);
        // Rows one to five each hold three chips. tv1 to tv3 sit in row one, tv21 to tv23 in row
        // two, and so on up to tv51 to tv53. setCate decides which rows and chips appear.
        one = (LinearLayout) header.findViewById(R.id.ll_one);
        two = (LinearLayout) header.findViewById(R.id.ll_two);
        three = (LinearLayout) header.findViewById(R.id.ll_three);
        four = (LinearLayout) header.findViewById(R.id.ll_four);
        five = (LinearLayout) header.findViewById(R.id.ll_five);
        tv1 = (TextView) header.findViewById(R.id.tv_1);
        tv2 = (TextView) header.findViewById(R.id.tv_2);
        tv3 = (TextView) header.findViewById(R.id.tv_3);
        tv21 = (TextView) header.findViewById(R.id.tv_21);
        tv22 = (TextView) header.findViewById(R.id.tv_22);
        tv23 = (TextView) header.findViewById(R.id.tv_23);
        tv31 = (TextView) header.findViewById(R.id.tv_31);
        tv32 = (TextView) header.findViewById(R.id.tv_32);
        tv33 = (TextView) header.findViewById(R.id.tv_33);
        tv41 = (TextView) header.findViewById(R.id.tv_41);
        tv42 = (TextView) header.findViewById(R.id.tv_42);
        tv43 = (TextView) header.findViewById(R.id.tv_43);
        tv51 = (TextView) header.findViewById(R.id.tv_51);
        tv52 = (TextView) header.findViewById(R.id.tv_52);
        tv53 = (TextView) header.findViewById(R.id.tv_53);
        // All fifteen chips go to onClick, which highlights the tapped chip and records its index
        // in textNum.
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
        // The header must be added here, before listView gets its adapter, for the reason given on
        // this method.
        listView.addHeaderView(header);
    }


    /**
     * Shows the loading dialog and sends the first detail request. The dialog is closed either by
     * the WATER_DETAIL reply or by failedHandle. The intent extras are passed through unchecked,
     * so a missing extra goes to the request as null.
     */
    private void initData() {
        ProgressDialogUtil.showLoading(this);
        HomePageModule.getInstance().productDetail(new ResultHandler(WATER_DETAIL), getIntent().getStringExtra("id"), getIntent().getStringExtra("serstationId"), getIntent().getStringExtra("ifGroup"));
    }

    /**
     * Unlocks the four action buttons, because a click locks them while a login check runs. Coming
     * back from login or from a follow-up screen therefore makes them usable again. It then
     * refetches the detail silently and asks for the cart count. This also runs on first launch,
     * right after initData.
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
        // The silent refetch is tagged WATER_DETAIL_RESUME, which refreshes prices, stock badge
        // and group size without rebuilding the carousel or reviews.
        HomePageModule.getInstance().productDetail(new ResultHandler(WATER_DETAIL_RESUME), getIntent().getStringExtra("id"), getIntent().getStringExtra("serstationId"), getIntent().getStringExtra("ifGroup"));
        // 获取购物车数字
        HomePageModule.getInstance().getCartNum(new ResultHandler(CART_NUM), getIntent().getStringExtra("serstationId"));
    }

    /**
     * Dispatches every click by view id. The chip cases repaint the chip set, and the action cases
     * lock their button before a server login check. When no token is stored, the action cases
     * open LoginAndRegister instead and unlock the button at once, since no reply will come to do
     * it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both phone views share this branch. Before the first reply, sendFlashDetailBean is
            // null, so the call throws, the catch prints it and nothing is shown. "".equals(null)
            // is false and does not throw, so a null number reaches the second test and shows the
            // "热线未开通" message like an empty one.
            case R.id.tv_phone: //联系客服
            case R.id.ll_group_phone:
                try {
                    if (!"".equals(sendFlashDetailBean.getStationTel()) && sendFlashDetailBean.getStationTel() != null) {
                        callPhone(sendFlashDetailBean.getStationTel());
                    } else {
                        showText("热线未开通");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Chip tv1, index 0. Every chip case repaints all fifteen chips: the tapped one gets
            // shape2 with white text and the others shape1 with black. Changing the chip set means
            // editing every case.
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
                // Recording the index after the repaint keeps textNum matched to the single
                // highlighted chip.
                textNum = 0;
                break;
            // Chip tv2, index 1; same full repaint with only tv2 highlighted.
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
            // Chip tv3, the last chip of row one, index 2.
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
            // Chip tv21, first of row two, index 3; the count continues row by row from row one.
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
            // Chip tv22, index 4.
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
            // Chip tv23, last of row two, index 5.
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
            // Chip tv31, first of row three, index 6.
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
            // Chip tv32, index 7.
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
            // Chip tv33, index 8; after a three-row category list, this is the last chip setCate
            // can show.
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
            // Chip tv41, first of row four, index 9.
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
            // Chip tv42, index 10.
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
            // Chip tv43, index 11.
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
            // Chip tv51, first of row five, index 12.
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
            // Chip tv52, index 13.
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
            // Chip tv53, the fifteenth and last chip, index 14.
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
            // Locking the button blocks repeated taps while ifLogin runs. The IF_LOGIN_FOUR reply
            // opens ExchangeShop with type 2, and failedHandle unlocks the button if the check
            // fails.
            case R.id.ll_custom: //客服
                custom.setClickable(false);
                custom.setFocusable(false);
                if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
                    CommonModule.getInstance().ifLogin(new ResultHandler(IF_LOGIN_FOUR));
                } else {
                    startActivity(new Intent(this, LoginAndRegister.class));
                    custom.setClickable(true);
                    custom.setFocusable(true);
                }
                break;
            // Position 0 is the header view, so this scrolls back to the very top of the page.
            case R.id.iv_to_top:
                listView.smoothScrollToPosition(0);
                break;
            // Opening the cart only checks that a token exists locally, with no server round trip;
            // the station id is forwarded so the cart matches this station.
            case R.id.tv_shop_cart:  //跳去购物车
                if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
                    startActivity(new Intent(this, ShopCart.class).putExtra("serstationId", getIntent().getStringExtra("serstationId")));
                } else {
                    startActivity(new Intent(this, LoginAndRegister.class));
                }

                break;
            // Quick purchase: the button locks, and the IF_LOGIN_THREE reply opens ExchangeShop
            // with type 1.
            case R.id.ll_pay:  //直接购买
                pay.setClickable(false);
                pay.setFocusable(false);
                if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
                    CommonModule.getInstance().ifLogin(new ResultHandler(IF_LOGIN_THREE));
                } else {
                    startActivity(new Intent(this, LoginAndRegister.class));
                    pay.setClickable(true);
                    pay.setFocusable(true);
                }
                break;
            // Join a group: the button locks, and the IF_LOGIN reply checks stock and the join
            // flag before opening GroupHalfSize.
            case R.id.ll_join_group: //参团
                ll_join_group.setClickable(false);
                ll_join_group.setFocusable(false);
                if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
                    CommonModule.getInstance().ifLogin(new ResultHandler(IF_LOGIN));
                } else {
                    startActivity(new Intent(this, LoginAndRegister.class));
                    ll_join_group.setClickable(true);
                    ll_join_group.setFocusable(true);
                }
                break;
            // Open a group: this button stays clickable while the check runs; the IF_LOGIN_TWO
            // reply checks stock and the open flag.
            case R.id.ll_open_group: //开团
                if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
                    CommonModule.getInstance().ifLogin(new ResultHandler(IF_LOGIN_TWO));
                } else {
                    startActivity(new Intent(this, LoginAndRegister.class));
                }
                break;

            case R.id.back_btn:
                finish();
                break;
            // evaluateListBeans is an ArrayList, so the Serializable cast holds and the whole
            // current review list travels to ValuateList.
            case R.id.ll_title_evaluate: //查看全部评价
                startActivity(new Intent(this, ValuateList.class).putExtra("listBean", (Serializable) evaluateListBeans));
                break;
        }

    }

    /**
     * Returns the y of the first attached child relative to the list, which is 0 when the header
     * sits flush at the top and negative once it scrolls up. When no child is laid out it returns
     * -1, which onScroll treats as not at the top.
     */
    private float getHeaderY() {
        if (listView.getChildAt(0) != null) {
            return listView.getChildAt(0).getY();
        } else {
            return -1;
        }
    }


    // 将设置图片和点绑定在一起
    private void setViewpageShow(List<SendFlashDetailTopPicBean> topPics) {
        // A null or empty picture list hides the whole carousel block and leaves the old pager
        // untouched. Otherwise the block is shown, the pages and dots are rebuilt and a new
        // adapter and page listener are attached.
        if (topPics == null || topPics.size() == 0) {
            headerViewpager.setVisibility(View.GONE);

        } else {
            headerViewpager.setVisibility(View.VISIBLE);
            if (topPics.size() > 0) {
                // The red dot is shown once there is at least one picture; it sits over the grey
                // dots and slides as pages scroll.
                detailRedPoint.setVisibility(View.VISIBLE);
            }
            // The pages must be built before the adapter is set, because MyAdapter.getCount reads
            // the images list.
            initImgData(topPics);
            viewPager.setAdapter(new MyAdapter());
            viewPager.setOnPageChangeListener(new MyPageChangeListener());
        }
    }


    // 初始化轮播的图片
    private void initImgData(List<SendFlashDetailTopPicBean> topPics) {
        // Old dots are removed and a new page list is started, so a second reply replaces the
        // carousel instead of adding to it.
        detailPoints.removeAllViews();
        images = new ArrayList<>();

        for (int i = 0; i < topPics.size(); i++) {
            String picPath;
            // Each path is relative and is prefixed with NetworkConstants.IMG_SERVE when loaded.
            picPath = topPics.get(i).getPic();
            final ImageView imageView = new ImageView(this);
            // Each page takes the shared square params, so it fills the square pager.
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A GIF, matched by extension in either all-lower or all-upper case, goes through
            // Glide as an animation with source caching on disk; every other picture goes through
            // Universal Image Loader.
            if (picPath.endsWith(".gif") || picPath.endsWith(".GIF")) {
                Glide.with(this).load(NetworkConstants.IMG_SERVE + picPath).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
            } else {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + picPath, imageView, options, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    // When the bitmap arrives, the page is forced to a width-by-width square with
                    // centre crop before the bitmap is set; with a 1080-pixel display that is 1080
                    // by 1080.
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        lp.width = width;
                        lp.height = lp.width;
                        imageView.setLayoutParams(lp);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setImageBitmap(loadedImage);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
            }
            // Pages are stored in load order, which is also the order MyAdapter serves them by
            // position.
            images.add(imageView);

            // 指示点
            View point = new View(this);
            // One grey dot per picture, added to detailPoints in the same order as the pages.
            point.setBackgroundResource(R.drawable.detail_uncheck_point);
            // Each dot is a square whose side is the pixel value that DipToPx returns for 5 dp.
            int dp = 5;
            int px = DipToPx.dip2px(this, dp);
            // This local params shadows the square field params. Inside the loop, params means the
            // dot's size; only imageView above uses the field.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    px, px);
            // Every dot except the first gets a left gap equal to its own size. Neighbouring left
            // edges therefore differ by twice px: with px 10 the distance is 20.
            if (i != 0) {
                params.leftMargin = px;
            }
            point.setLayoutParams(params);
            detailPoints.addView(point);
        }

        // Left positions are only known after layout, so the gap is measured in a global-layout
        // callback, which runs on each layout pass. Each call to initImgData adds another such
        // listener.
        detailRedPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // 两个相邻指示点之间的距离
                try {
                    // With only one picture, getChildAt(1) is null and the subtraction throws. The
                    // catch leaves diatance at its previous value, 0 at first, so the red dot
                    // stays put.
                    diatance = detailPoints.getChildAt(1).getLeft()
                            - detailPoints.getChildAt(0).getLeft();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    // 轮播的适配器
    private class MyAdapter extends PagerAdapter {
        /**
         * Pager adapter over the prebuilt ImageViews in images; it creates no views of its own.
         */
        @Override
        public int getCount() {
            // One page per picture, so the page count always equals the number of dots.
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 添加图片
            ImageView img = images.get(position);
            // The same ImageView instance is handed back each time its page is shown.
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Because the instance is reused, destroyItem must detach it first; adding a view that
            // still has a parent throws.
            container.addView(img);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 销毁图片
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the view itself, so identity is enough to match a page to
            // its view.
            return arg0 == arg1;
        }
    }

    // 监听viewpage滑动时进行的操作
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Moves the red dot with the swipe and remembers the selected page.
         */
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            // Page index modulo the size of the latest topPics. Since there are exactly that many
            // pages, this equals the position itself.
            int size = position % topPics.size();
            // Offset from the first dot. With size 4, position 2, offset 0.25 and a distance of
            // 20, f = 20 × 2.25 = 45.
            float f = diatance * (size + positionOffset);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) detailRedPoint
                    .getLayoutParams();
            // The fractional offset is rounded to whole pixels for the margin, so 45.0 becomes 45
            // and 44.6 becomes 45.
            params.leftMargin = Math.round(f);
            detailRedPoint.setLayoutParams(params);
        }

        @Override
        public void onPageSelected(int position) {
            // Only records the new page; the dot itself is moved by onPageScrolled.
            currentItem = position;
        }
    }


    /**
     * Shows a confirmation dialog with the number, and a tap on OK tries to place the call
     * directly. A null or empty number shows nothing. The cancel button just closes the dialog.
     */
    private void callPhone(final String tel) {
        if (tel != null && !TextUtils.isEmpty(tel)) {
            new DialogCommon(this).setMessage(tel).setTitle("拨打电话").setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
                @Override
                public void okClick(DialogCommon dialog) {
                    if (tel != null) {
                        // ACTION_CALL dials at once, with no dialer screen, which is why
                        // CALL_PHONE is checked before starting it.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                        // Without CALL_PHONE, both branches request it and return before dismiss,
                        // so this dialog stays open. If the user grants it,
                        // onRequestPermissionsResult calls callPhone again, which opens a second
                        // dialog.
                        if (ActivityCompat.checkSelfPermission(HomepageToHomeGoodsDetail.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(HomepageToHomeGoodsDetail.this, Manifest.permission.CALL_PHONE)) {
                                ActivityCompat.requestPermissions(HomepageToHomeGoodsDetail.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                                return;
                            } else {
                                ActivityCompat.requestPermissions(HomepageToHomeGoodsDetail.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                                return;
                            }
                        } else {
                            // With the permission already granted, the call starts right away.
                            startActivity(intent);
                        }

                    }
                    // The dialog closes only after the call has started, or when tel is null.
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
     * Handles only REQUEST_CODE. Since one permission is requested, grantResults[0] is its result.
     * An empty array (cancelled prompt) or a denial does nothing. A grant reopens the call dialog
     * with the number from sendFlashDetailBean.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone(sendFlashDetailBean.getStationTel());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Calls the base handler first, then routes each reply by its request tag. The phone number,
     * the bean extras and the review list all come from the WATER_DETAIL reply, while the stock
     * and group checks read the WATER_DETAIL_RESUME copy.
     */
    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum) {
            case WATER_DETAIL:  //服务器回调
                // The loading dialog from initData is closed first. The rest sits in one try, so
                // any exception (for example a null picture, category or review list) skips the
                // later sections and is only printed.
                ProgressDialogUtil.dismiss(this);
                try {
                    // Both working lists are cleared so a repeated reply does not duplicate pages
                    // or chips.
                    imageViews.clear();
                    list.clear();
                    sendFlashDetailBean = (SendFlashDetailBean) obj;
                    topPics = sendFlashDetailBean.getPicMainList();//主图列表
                    imageViews.addAll(topPics);
                    // The carousel gets the copy, while the topPics field stays for the page
                    // listener's modulo.
                    setViewpageShow(imageViews);
                    // Fills title, prices, sale count, origin and description from the same bean.
                    initDetailData(sendFlashDetailBean);
                    // The list rows show the bean's picture list. The header was already added in
                    // initHeadView, so setting the adapter here is allowed on every platform
                    // version.
                    adapter = new SendFlashDetailAdapter(sendFlashDetailBean.getPicList(), HomepageToHomeGoodsDetail.this);
                    listView.setAdapter(adapter);
                    // Category names come from one comma-separated string: "a,b,c" gives three
                    // chips. setCate then lays them out three per row.
                    String[] strings = sendFlashDetailBean.getCate().split(",");
                    for (int i = 0; i < strings.length; i++) {
                        list.add(strings[i]);

                    }
                    setCate(list);
                    // Reviews are cleared and refilled in place, so the list object given to
                    // ValuateList is always this field.
                    evaluateListBeans.clear();
                    // Prints the review count to standard output; if the review list is null, this
                    // line throws and the catch ends the block.
                    System.out.println("0321------>>>>>>> " + sendFlashDetailBean.getEvaluateList().size());
                    evaluateListBeans.addAll(sendFlashDetailBean.getEvaluateList());
                    setValuate(evaluateListBeans);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Refreshes price label, sold-out badge, group size and button state on every resume.
            // Only NumberFormatException is caught here, so any other exception leaves
            // successHandle. initDetailData also writes sharePrice and priceType; the text on
            // screen comes from whichever reply is handled later.
            case WATER_DETAIL_RESUME: // 详情
                try {
                    sendFlashDetailBeanResume = (SendFlashDetailBean) obj;
                    if (getIntent().getIntExtra("mallType", -1) == 1) {  //mallType 1是拼团
                        // Group mode shows pref_price labelled "拼团价"; for example 9.9 becomes
                        // "¥9.90".
                        Spannable style = new SpannableString("¥" + df.format(sendFlashDetailBeanResume.getPref_price()));
                        // The span covers only the first character, the "¥", at scale 1, so it
                        // stays the same size as the digits.
                        style.setSpan(new RelativeSizeSpan(1f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 使得小数点前或后面是同一比例
                        sharePrice.setText(style);
                        priceType.setText("拼团价");
                    } else {
                        // Other modes show the regular price under the "优惠价" label, formatted the
                        // same way.
                        Spannable style = new SpannableString("¥" + df.format(sendFlashDetailBeanResume.getPrice()));
                        style.setSpan(new RelativeSizeSpan(1f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 使得小数点前或后面是同一比例
                        sharePrice.setText(style);
                        priceType.setText("优惠价");
                    }
                    if (getIntent().getIntExtra("mallType", -1) == 1) {  //mallType 1是拼团
                        // Stock left is num minus sale_num, both parsed from strings. "50" and
                        // "50" give 0, so the finished badge shows; "50" and "12" give 38, so it
                        // hides. Non-numeric text throws, and the steps below are skipped.
                        if (Integer.parseInt(sendFlashDetailBeanResume.getNum()) - Integer.parseInt(sendFlashDetailBeanResume.getSale_num()) <= 0) {
                            iv_finish.setVisibility(View.VISIBLE);
                        } else {
                            iv_finish.setVisibility(View.GONE);
                        }
                    } else {
                        // Outside group mode the finished badge is always hidden, whatever the
                        // stock.
                        iv_finish.setVisibility(View.GONE);
                    }
                    if (getIntent().getIntExtra("mallType", -1) == 1) {  //mallType 1是拼团
                        // The group size is read from the bean just received.
                        priceImg.setText(sendFlashDetailBeanResume.getGroup_num() + "人团");
                    } else {
                        // Outside group mode the label is a fixed delivery text instead of a group
                        // size.
                        priceImg.setText("送货到家");
                    }
                    // All four buttons are unlocked once fresh data is in.
                    pay.setClickable(true);
                    pay.setFocusable(true);
                    custom.setClickable(true);
                    custom.setFocusable(true);
                    ll_join_group.setClickable(true);
                    ll_join_group.setFocusable(true);
                    ll_open_group.setClickable(true);
                    ll_open_group.setFocusable(true);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                break;
            // The login check passed for joining. Stock is checked first and shows the sold-out
            // message when none is left. A join flag of 1 opens GroupHalfSize with type 1; any
            // other value shows the join-once message. Both refusals unlock the button.
            case IF_LOGIN:
                try {
                    if (sendFlashDetailBeanResume.getIfJoin() == 1) {
                        if (Integer.parseInt(sendFlashDetailBeanResume.getNum()) - Integer.parseInt(sendFlashDetailBeanResume.getSale_num()) <= 0) {
                            showText("已售罄");
                            ll_join_group.setClickable(true);
                            ll_join_group.setFocusable(true);
                            // Returning here ends successHandle. Nothing follows the switch, so
                            // this acts like break.
                            return;
                        }
                        Intent intent = new Intent(HomepageToHomeGoodsDetail.this, GroupHalfSize.class);
                        Bundle bundle = new Bundle();
                        // The screen receives the first-load bean, while the checks above used the
                        // refetched copy.
                        bundle.putSerializable("bean", sendFlashDetailBean);
                        intent.putExtras(bundle);
                        intent.putExtra("type", 1);//参团
                        intent.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
                        // After a successful open the button stays locked until the next onResume.
                        startActivity(intent);//参团
                    } else {
                        showText("每个商品只能参团一次");
                        ll_join_group.setClickable(true);
                        ll_join_group.setFocusable(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Opening a group goes ahead only once the first-load bean exists. A stock check comes
            // first, then an open flag of 1 opens GroupHalfSize with type 2. Any other flag shows
            // the open-group-in-progress message and unlocks the button.
            case IF_LOGIN_TWO:
                try {
                if (sendFlashDetailBean != null && String.valueOf(sendFlashDetailBean.getPrice()) != null) {
                    if (sendFlashDetailBeanResume.getIfOpen() == 1) {
                        if (Integer.parseInt(sendFlashDetailBeanResume.getNum()) - Integer.parseInt(sendFlashDetailBeanResume.getSale_num()) <= 0) {
                            showText("已售罄");
                            ll_open_group.setClickable(true);
                            ll_open_group.setFocusable(true);
                            return;
                        }
                        Intent intent = new Intent(HomepageToHomeGoodsDetail.this, GroupHalfSize.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", sendFlashDetailBean);
                        intent.putExtras(bundle);
                        intent.putExtra("type", 2);//开团
                        intent.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
                        startActivity(intent);//开团
                    } else {
                        showText("有未结束的团，暂时不能开团");
                        ll_open_group.setClickable(true);
                        ll_open_group.setFocusable(true);
                    }
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Quick purchase opens ExchangeShop with type 1 and the first-load bean. Before that
            // bean exists nothing happens, and the pay button stays locked until the next
            // onResume.
            case IF_LOGIN_THREE:
                if (sendFlashDetailBean != null && String.valueOf(sendFlashDetailBean.getPrice()) != null) {
                    Intent intent = new Intent(HomepageToHomeGoodsDetail.this, ExchangeShop.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", sendFlashDetailBean);
                    intent.putExtras(bundle);
                    intent.putExtra("type", 1);//直接购买
                    intent.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
                    startActivity(intent);
                }
                break;
            // The ll_custom button's check passed: ExchangeShop opens with type 2. As above, it
            // needs the first-load bean.
            case IF_LOGIN_FOUR:
                if (sendFlashDetailBean != null && String.valueOf(sendFlashDetailBean.getPrice()) != null) {
                    Intent intent = new Intent(HomepageToHomeGoodsDetail.this, ExchangeShop.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", sendFlashDetailBean);
                    intent.putExtras(bundle);
                    intent.putExtra("type", 2);//联系客服
                    intent.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
                    startActivity(intent);
                }
                break;
            // The cart reply carries the count as a String; setRedNum parses it and shows or hides
            // the badge.
            case CART_NUM://返回购物车徽标数
                String data = (String) obj;
                setRedNum(shopCartNum, data);
                break;
        }
    }

    /**
     * Fills at most two review slots. With one review the first slot shows, the separator hides
     * and evaluateListTwo keeps its current visibility. With two or more, both slots show the
     * first two, and the rest are reachable only through ValuateList. With none, both slots and
     * the more link hide and the no-review text shows.
     */
    private void setValuate(final List<EvaluateListBean> listBeans) {
        if (listBeans.size() == 1) {
            evaluateListOne.setVisibility(View.VISIBLE);
            // Avatar: a non-empty path not starting with "http" is prefixed with the image server,
            // a full URL is loaded as is, and a missing path shows default_img.
            if (listBeans.get(0).getPic() != null && listBeans.get(0).getPic().length() > 0) {
                if (!listBeans.get(0).getPic().startsWith("http")) {
                    Glide.with(this).load(NetworkConstants.IMG_SERVE + listBeans.get(0).getPic()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(evaluateHeadPic);
                } else {
                    Glide.with(this).load(listBeans.get(0).getPic()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(evaluateHeadPic);
                }
            } else {
                evaluateHeadPic.setImageResource(R.drawable.default_img);
            }
            // The time string is shown exactly as the bean gives it, with no date parsing.
            evaluateTime.setText(listBeans.get(0).getCreateTime());
            // An isAnonymous of "0" shows the nickname; "1", any other value and null all show
            // "匿名".
            if ("0".equals(listBeans.get(0).getIsAnonymous())) {//0是正常 1是匿名
                evaluateNickname.setText(listBeans.get(0).getNickname());
            } else if ("1".equals(listBeans.get(0).getIsAnonymous())) {
                evaluateNickname.setText("匿名");
            } else {
                evaluateNickname.setText("匿名");
            }
            // Empty review text is shown as the fixed "好评" text.
            if (listBeans.get(0).getContent().length() == 0) {//如果没评价文字，则默认好评
                evaluateDescription.setText("好评");
            } else {
                evaluateDescription.setText(listBeans.get(0).getContent());
            }
            // The merchant reply is trimmed, and a blank reply hides the reply row.
            if (listBeans.get(0).getReply() != null && listBeans.get(0).getReply().toString().trim().length() != 0) {
                evaluateReply.setVisibility(View.VISIBLE);
                evaluateReplyComment.setText("商家回复:" + listBeans.get(0).getReply().toString().trim());
            } else {
                evaluateReply.setVisibility(View.GONE);
            }
            // The review's picture string is turned into an array by ConvertStrToArray and shown
            // in a four-column grid; no pictures hides the grid.
            if (listBeans.get(0).getEvaPic() != null && listBeans.get(0).getEvaPic().length() > 0) {
                contextPics = ConvertStrToArray.convertStrToArray(listBeans.get(0).getEvaPic());
                listPic = Arrays.asList(contextPics);
                // Each pass shows the grid and installs a new adapter over the whole picture list,
                // so the grid ends with the adapter from the last pass.
                for (int i = 0; i < listPic.size(); i++) {
                    evaluatePics.setVisibility(View.VISIBLE);
                    evaluateAdapter = new EvaluatePicsAdapter(listPic, this);
                    evaluatePics.setLayoutManager(new GridLayoutManager(this, 4));
                    evaluatePics.setAdapter(evaluateAdapter);
                    evaluateAdapter.setOnItemClickListener(new EvaluatePicsAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(HomepageToHomeGoodsDetail.this, EvaluateListPicView.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", (Serializable) listBeans.get(0));
                            intent.putExtras(bundle);
                            intent.putExtra("position", position + 1);//位置position从0开始
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                    });
                }
            } else {
                evaluatePics.setVisibility(View.GONE);
            }
            // The review title row's listener is set again here, same as in initHeadView.
            evaluate.setOnClickListener(this);
            evaluateMore.setVisibility(View.VISIBLE);
            noEvaluate.setVisibility(View.GONE);
            // With a single review the separator line stays hidden.
            evaluateLine.setVisibility(View.GONE);
        } else if (listBeans.size() >= 2) {
            evaluateListOne.setVisibility(View.VISIBLE);
            evaluateListTwo.setVisibility(View.VISIBLE);
            // The separator shows between the two filled slots.
            evaluateLine.setVisibility(View.VISIBLE);
            if (listBeans.get(0).getPic() != null && listBeans.get(0).getPic().length() > 0) {
                if (!listBeans.get(0).getPic().startsWith("http")) {
                    Glide.with(this).load(NetworkConstants.IMG_SERVE + listBeans.get(0).getPic()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(evaluateHeadPic);
                } else {
                    Glide.with(this).load(listBeans.get(0).getPic()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(evaluateHeadPic);
                }
            } else {
                evaluateHeadPic.setImageResource(R.drawable.default_img);
            }
            evaluateTime.setText(listBeans.get(0).getCreateTime());
            if ("0".equals(listBeans.get(0).getIsAnonymous())) {//0是正常 1是匿名
                evaluateNickname.setText(listBeans.get(0).getNickname());
            } else if ("1".equals(listBeans.get(0).getIsAnonymous())) {
                evaluateNickname.setText("匿名");
            } else {
                evaluateNickname.setText("匿名");
            }
            // The second avatar follows the same rules as the first: server-prefixed path, full
            // URL, or default_img.
            if (listBeans.get(1).getPic() != null && listBeans.get(1).getPic().length() > 0) {
                if (!listBeans.get(1).getPic().startsWith("http")) {
                    Glide.with(this).load(NetworkConstants.IMG_SERVE + listBeans.get(1).getPic()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(evaluateHeadPicTwo);
                } else {
                    Glide.with(this).load(listBeans.get(1).getPic()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(evaluateHeadPicTwo);
                }
            } else {
                evaluateHeadPicTwo.setImageResource(R.drawable.default_img);
            }
            // The second slot's time is again shown exactly as the bean gives it.
            evaluateTimeTwo.setText(listBeans.get(1).getCreateTime());
            // Same nickname rule for the second review: only "0" shows the real nickname.
            if ("0".equals(listBeans.get(1).getIsAnonymous())) {//0是正常 1是匿名
                evaluateNicknameTwo.setText(listBeans.get(1).getNickname());
            } else if ("1".equals(listBeans.get(1).getIsAnonymous())) {
                evaluateNicknameTwo.setText("匿名");
            } else {
                evaluateNicknameTwo.setText("匿名");
            }

            // Both review texts fall back to "好评" when empty.
            if (listBeans.get(0).getContent().length() == 0) {
                evaluateDescription.setText("好评");
            } else {
                evaluateDescription.setText(listBeans.get(0).getContent());
            }
            if (listBeans.get(1).getContent().length() == 0) {
                evaluateDescriptionTwo.setText("好评");
            } else {
                evaluateDescriptionTwo.setText(listBeans.get(1).getContent());
            }
            // Each reply row is shown or hidden on its own, using the same trimmed-blank test.
            if (listBeans.get(0).getReply() != null && listBeans.get(0).getReply().toString().trim().length() != 0) {
                evaluateReply.setVisibility(View.VISIBLE);
                evaluateReplyComment.setText("商家回复:" + listBeans.get(0).getReply().toString().trim());
            } else {
                evaluateReply.setVisibility(View.GONE);
            }
            if (listBeans.get(1).getReply() != null && listBeans.get(1).getReply().toString().trim().length() != 0) {
                evaluateReplyTwo.setVisibility(View.VISIBLE);
                evaluateReplyCommentTwo.setText("商家回复:" + listBeans.get(1).getReply().toString().trim());
            } else {
                evaluateReplyTwo.setVisibility(View.GONE);
            }
            // The first review's grid is rebuilt as in the single-review case, and its taps open
            // the viewer with review 0.
            if (listBeans.get(0).getEvaPic() != null && listBeans.get(0).getEvaPic().length() > 0) {
                contextPics = ConvertStrToArray.convertStrToArray(listBeans.get(0).getEvaPic());
                listPic = Arrays.asList(contextPics);
                for (int i = 0; i < listPic.size(); i++) {
                    evaluatePics.setVisibility(View.VISIBLE);
                    evaluateAdapter = new EvaluatePicsAdapter(listPic, this);
                    evaluatePics.setLayoutManager(new GridLayoutManager(this, 4));
                    evaluatePics.setAdapter(evaluateAdapter);
                    evaluateAdapter.setOnItemClickListener(new EvaluatePicsAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(HomepageToHomeGoodsDetail.this, EvaluateListPicView.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", (Serializable) listBeans.get(0));
                            intent.putExtras(bundle);
                            intent.putExtra("position", position + 1);//位置position从0开始
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                    });
                }

            } else {
                evaluatePics.setVisibility(View.GONE);
            }

            // The second review gets its own grid backed by listPicTwo. The shared evaluateAdapter
            // field ends up holding the adapter from this grid.
            if (listBeans.get(1).getEvaPic() != null && listBeans.get(1).getEvaPic().length() > 0) {
                contextPicsTwo = ConvertStrToArray.convertStrToArray(listBeans.get(1).getEvaPic());
                listPicTwo = Arrays.asList(contextPicsTwo);
                for (int i = 0; i < listPicTwo.size(); i++) {
                    evaluatePicsTwo.setVisibility(View.VISIBLE);
                    evaluateAdapter = new EvaluatePicsAdapter(listPicTwo, this);
                    evaluatePicsTwo.setLayoutManager(new GridLayoutManager(this, 4));
                    evaluatePicsTwo.setAdapter(evaluateAdapter);
                    evaluateAdapter.setOnItemClickListener(new EvaluatePicsAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Taps in the second grid send review 1 to the viewer, with the same
                            // 1-based position.
                            Intent intent = new Intent(HomepageToHomeGoodsDetail.this, EvaluateListPicView.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", (Serializable) listBeans.get(1));
                            intent.putExtras(bundle);
                            intent.putExtra("position", position + 1);//位置position从0开始
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                    });
                }

            } else {
                evaluatePicsTwo.setVisibility(View.GONE);
            }
            // The review title row's listener is set again and the more link shown, same as the
            // single-review branch.
            evaluate.setOnClickListener(this);
            evaluateMore.setVisibility(View.VISIBLE);
            noEvaluate.setVisibility(View.GONE);
        } else {
            evaluateListOne.setVisibility(View.GONE);
            evaluateListTwo.setVisibility(View.GONE);
            evaluateMore.setVisibility(View.GONE);
            noEvaluate.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Parses num into a count. Unparseable text counts as 0, and 0 or less hides the badge. Counts
     * up to 99 show as digits, and larger ones show "···": "7" shows "7", "120" shows "···" and
     * "abc" hides the badge. A null view is ignored.
     */
    public void setRedNum(AutoFitTextView redNum, String num) {
        int tempNum = 0;
        try {
            tempNum = Integer.parseInt(num);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (redNum != null) {
            if (tempNum <= 0) {
                redNum.setVisibility(View.GONE);
            } else {
                redNum.setVisibility(View.VISIBLE);
                // Counts above 99 become a short marker so the small badge never has to fit three
                // digits.
                if (tempNum > 99) {
                    redNum.setText("···");
                } else {
                    redNum.setText(tempNum + "");
                }
            }
        }
    }


    /**
     * Any failed request closes the loading dialog and unlocks all four buttons, so a failed check
     * never leaves one stuck. Only login-check failures go on to the base handler. Failed detail
     * refetches and cart counts are otherwise silent.
     */
    @Override
    protected void failedHandle(Object obj, int netNum) {
        ProgressDialogUtil.dismiss(this);
        custom.setClickable(true);
        custom.setFocusable(true);
        pay.setClickable(true);
        pay.setFocusable(true);
        ll_join_group.setClickable(true);
        ll_join_group.setFocusable(true);
        ll_open_group.setFocusable(true);
        ll_open_group.setClickable(true);

        switch (netNum) {
            case IF_LOGIN:
            case IF_LOGIN_TWO:
            case IF_LOGIN_THREE:
            case IF_LOGIN_FOUR:
                super.failedHandle(obj, netNum);
                break;
        }
    }

    /**
     * Writes the header texts and prices from the first-load bean; a null bean leaves the header
     * as it was. The title is the item title with the spec appended directly, with no separator.
     */
    private void initDetailData(SendFlashDetailBean sendFlashDetailBean) {
        if (sendFlashDetailBean != null) {
            title.setText(sendFlashDetailBean.getTitle() + sendFlashDetailBean.getSpec());
            // Sale count and origin are shown with fixed labels around the bean's values.
            salaNum.setText("销量:" + sendFlashDetailBean.getSale_num() + "笔");
            address.setText("产地:" + sendFlashDetailBean.getShip_address());
            express.setText("全场包邮");
            // Only group mode puts a number in the struck-through price. Other modes leave its
            // layout text, which is hidden there anyway.
            if (getIntent().getIntExtra("mallType", -1) == 1) {  //mallType 1是拼团
                Spannable style = new SpannableString("¥" + df.format(sendFlashDetailBean.getPrice()));
                style.setSpan(new RelativeSizeSpan(1f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 使得小数点前或后面是同一比例
                price.setText(style);
            }
            // setFlags replaces all paint flags with strike-through plus anti-alias, so the
            // original price shows crossed out.
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            price.setTextColor(getResources().getColor(R.color.main_text_color));
            price.setTextSize(17f);
            // A buy count of 0 marks the item free: the price reads "¥0.00" and the label "免费".
            if (sendFlashDetailBean.getBuyNum() == 0) {
                sharePrice.setText("¥" + df.format(0));
                priceType.setText("免费");
            } else {
                // Group mode shows pref_price labelled "优惠价" here. The WATER_DETAIL_RESUME reply
                // later shows the same figure labelled "拼团价".
                if (getIntent().getIntExtra("mallType", -1) == 1) {  //mallType 1是拼团
                    Spannable style = new SpannableString("¥" + df.format(sendFlashDetailBean.getPref_price()));
                    style.setSpan(new RelativeSizeSpan(1f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 使得小数点前或后面是同一比例
                    sharePrice.setText(style);
                    priceType.setText("优惠价");
                } else {
                    // Other modes show the regular price under the same "优惠价" label.
                    Spannable style = new SpannableString("¥" + df.format(sendFlashDetailBean.getPrice()));
                    style.setSpan(new RelativeSizeSpan(1f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 使得小数点前或后面是同一比例
                    sharePrice.setText(style);
                    priceType.setText("优惠价");
                }
            }
            // The current price is always shown in red at 20sp, whichever branch set its text.
            sharePrice.setVisibility(View.VISIBLE);
            sharePrice.setTextColor(getResources().getColor(R.color.red));
            // Clearing every paint flag removes any strike-through and also turns off anti-alias
            // on this label.
            sharePrice.getPaint().setFlags(0);
            sharePrice.setTextSize(20f);
            // The description is the bean's content text shown as is.
            description.setText(sendFlashDetailBean.getContent());
        }
    }

    /*初始化分享*/
    private void initShares() {
        // Registers the share app id and secret from Constants with the Umeng PlatformConfig for
        // the Weixin platform. It runs first in onCreate, before any view exists.
        String appID = Constants.SHARE_WX_APP_ID;
        String appSecret = Constants.SHARE_WX_APP_SECRET;
        PlatformConfig.setWeixin(appID, appSecret);
    }

    /**
     * Lays out up to fifteen category names, three per row, in rows one to five. For n names, the
     * first ceil(n / 3) rows are shown and the rest are GONE. Unused chips in the last shown row
     * are INVISIBLE, which keeps their space in the row. A size of 0 or above 15 matches no
     * branch, and the chips keep their previous text and visibility.
     */
    private void setCate(List<String> list) {
        // One name: only row one shows, with tv1 filled and tv2 and tv3 holding their space.
        if (list.size() == 1) {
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
            tv1.setText(list.get(0));
        } else if (list.size() == 2) {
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
            tv1.setText(list.get(0));
            tv2.setText(list.get(1));
        } else if (list.size() == 3) {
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
            tv1.setText(list.get(0));
            tv2.setText(list.get(1));
            tv3.setText(list.get(2));
        } else if (list.size() == 4) {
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
            tv1.setText(list.get(0));
            tv2.setText(list.get(1));
            tv3.setText(list.get(2));
            tv21.setText(list.get(3));
        } else if (list.size() == 5) {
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
            tv1.setText(list.get(0));
            tv2.setText(list.get(1));
            tv3.setText(list.get(2));
            tv21.setText(list.get(3));
            tv22.setText(list.get(4));
        } else if (list.size() == 6) {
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
            tv1.setText(list.get(0));
            tv2.setText(list.get(1));
            tv3.setText(list.get(2));
            tv21.setText(list.get(3));
            tv22.setText(list.get(4));
            tv23.setText(list.get(5));
        } else if (list.size() == 7) {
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
            tv1.setText(list.get(0));
            tv2.setText(list.get(1));
            tv3.setText(list.get(2));
            tv21.setText(list.get(3));
            tv22.setText(list.get(4));
            tv23.setText(list.get(5));
            tv31.setText(list.get(6));
        } else if (list.size() == 8) {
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
            tv1.setText(list.get(0));
            tv2.setText(list.get(1));
            tv3.setText(list.get(2));
            tv21.setText(list.get(3));
            tv22.setText(list.get(4));
            tv23.setText(list.get(5));
            tv31.setText(list.get(6));
            tv32.setText(list.get(7));
        } else if (list.size() == 9) {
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
            tv1.setText(list.get(0));
            tv2.setText(list.get(1));
            tv3.setText(list.get(2));
            tv21.setText(list.get(3));
            tv22.setText(list.get(4));
            tv23.setText(list.get(5));
            tv31.setText(list.get(6));
            tv32.setText(list.get(7));
            tv33.setText(list.get(8));
        } else if (list.size() == 10) {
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
            tv1.setText(list.get(0));
            tv2.setText(list.get(1));
            tv3.setText(list.get(2));
            tv21.setText(list.get(3));
            tv22.setText(list.get(4));
            tv23.setText(list.get(5));
            tv31.setText(list.get(6));
            tv32.setText(list.get(7));
            tv33.setText(list.get(8));
            tv41.setText(list.get(9));
        } else if (list.size() == 11) {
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
            tv1.setText(list.get(0));
            tv2.setText(list.get(1));
            tv3.setText(list.get(2));
            tv21.setText(list.get(3));
            tv22.setText(list.get(4));
            tv23.setText(list.get(5));
            tv31.setText(list.get(6));
            tv32.setText(list.get(7));
            tv33.setText(list.get(8));
            tv41.setText(list.get(9));
            tv42.setText(list.get(10));
        } else if (list.size() == 12) {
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
            tv1.setText(list.get(0));
            tv2.setText(list.get(1));
            tv3.setText(list.get(2));
            tv21.setText(list.get(3));
            tv22.setText(list.get(4));
            tv23.setText(list.get(5));
            tv31.setText(list.get(6));
            tv32.setText(list.get(7));
            tv33.setText(list.get(8));
            tv41.setText(list.get(9));
            tv42.setText(list.get(10));
            tv43.setText(list.get(11));
        } else if (list.size() == 13) {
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
            tv1.setText(list.get(0));
            tv2.setText(list.get(1));
            tv3.setText(list.get(2));
            tv21.setText(list.get(3));
            tv22.setText(list.get(4));
            tv23.setText(list.get(5));
            tv31.setText(list.get(6));
            tv32.setText(list.get(7));
            tv33.setText(list.get(8));
            tv41.setText(list.get(9));
            tv42.setText(list.get(10));
            tv43.setText(list.get(11));
            tv51.setText(list.get(12));
        } else if (list.size() == 14) {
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
            tv1.setText(list.get(0));
            tv2.setText(list.get(1));
            tv3.setText(list.get(2));
            tv21.setText(list.get(3));
            tv22.setText(list.get(4));
            tv23.setText(list.get(5));
            tv31.setText(list.get(6));
            tv32.setText(list.get(7));
            tv33.setText(list.get(8));
            tv41.setText(list.get(9));
            tv42.setText(list.get(10));
            tv43.setText(list.get(11));
            tv51.setText(list.get(12));
            tv52.setText(list.get(13));
        } else if (list.size() == 15) {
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
            tv1.setText(list.get(0));
            tv2.setText(list.get(1));
            tv3.setText(list.get(2));
            tv21.setText(list.get(3));
            tv22.setText(list.get(4));
            tv23.setText(list.get(5));
            tv31.setText(list.get(6));
            tv32.setText(list.get(7));
            tv33.setText(list.get(8));
            tv41.setText(list.get(9));
            tv42.setText(list.get(10));
            tv43.setText(list.get(11));
            tv51.setText(list.get(12));
            tv52.setText(list.get(13));
            tv53.setText(list.get(14));
        }

    }
}
