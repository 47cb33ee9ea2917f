/*
 * Shows one order's details and offers the actions its status allows. onCreate registers the share
 * platform, binds the views and requests the order named by the "id" intent extra. The reply
 * reaches successHandle under ORDER_DETAIL, which stores the OrderBean in bean and fills the
 * status header, product, store, receiver, price and time fields. It also builds the invite-share
 * link and text, then calls setStatusView to wire the bottom buttons, whose dialogs send cancel,
 * status-update or delete requests; each success flags other screens to refresh and closes the
 * activity. A CountDownTimer shows the time left while a group is forming, and shareCircle
 * downloads up to nine images through one AsyncTask and Handler pair per slot, saves them as
 * numbered files and opens WeChat's timeline share screen once the slot matching the list size is
 * saved.
 */
package com.elratro.module.order.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.base.Constants;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.data.mode.orderModule.OrderModule;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.utils.FileUtils;
import com.elratro.common.utils.ImageLoaderUtils;
import com.elratro.common.utils.ProgressDialogUtil;
import com.elratro.common.widgets.dialog.DialogCommon;
import com.elratro.common.widgets.view.CircleImageView;
import com.elratro.common.widgets.view.HorizontalListView;
import com.elratro.module.common.logistics.Logistics;
import com.elratro.module.common.logistics.bean.LogisticsBean;
import com.elratro.module.login.LoginAndRegister;
import com.elratro.module.order.adapter.GroupHorizonListViewAdapter;
import com.elratro.module.order.bean.OrderBean;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyOrderDetail extends BaseActivity implements View.OnClickListener {

    /**
     * Request tags. The value passed to a ResultHandler comes back as netNum in successHandle and
     * failedHandle, so each tag must stay distinct. PAY is also the request code that payOrder
     * passes to startActivityForResult.
     */
    public static final int CANCEL = 5;
    public static final int CONFORM = 3;
    public static final int DELETE = 2;
    public static final int EXPRESS = 1;
    public static final int ORDER_DETAIL = 6;
    public static final int PAY = 4;
    /**
     * 请求码
     */
    public static final int REQUEST_CODE = 0;
    /**
     * Static handle to the most recently created instance, assigned in onCreate before any view is
     * built.
     */
    public static MyOrderDetail instance;
    private long aLong;
    /**
     * Two-decimal money formatter shared by the unit price, freight and total fields; for example
     * 12.5 is shown as "12.50".
     */
    private DecimalFormat df;

    /**
     * Bottom-bar buttons, left to right. Only setStatusView sets their text, listeners and
     * visibility.
     */
    TextView btm_left, btm_center, btm_right,tv_pay_time,tv_send_time,tv_time,tv_create_time;
    TextView tv_name, tv_mobile, tv_address,tv_pay_total;
    TextView tv_order_status;
    private TextView tv_order_status_time;
    private TextView tv_title_shop, tv_price_shop, tv_count_shop, tv_freight;
    private TextView tv_cate_shop;

    /**
     * The order of calls matters. The share platform is configured first, the views are bound
     * next, and the detail request goes last, because its callback writes into those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        df = new DecimalFormat("0.00");
        setContentView(R.layout.order_detail);
        setTitleImg(0, "订单详情", 0);
        initShares();
        initViews();
        initData();
    }

    /**
     * Looks up every view once. All later code reads these fields and assumes this ran first, so
     * it must stay ahead of initData in onCreate.
     */
    private void initViews() {// 初始化控件
        tv_order_status = (TextView) findViewById(R.id.tv_order_status);
        tv_order_status_time = (TextView) findViewById(R.id.tv_order_status_time);
        iv_order_img = (ImageView) findViewById(R.id.iv_order_img);
        ll_logistics = (LinearLayout) findViewById(R.id.ll_logistics);
        tv_logistics_info = (TextView) findViewById(R.id.tv_logistics_info);
        tv_logistics_time = (TextView) findViewById(R.id.tv_logistics_time);
        //收货人
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_mobile = (TextView) findViewById(R.id.tv_mobile);
        tv_address = (TextView) findViewById(R.id.tv_address);

        //商品信息
        store_icon= (CircleImageView) findViewById(R.id.store_icon);
        // Both product and store images are drawn as rounded rectangles with radius 5 instead of
        // circles.
        store_icon.setIsCircle(false);
        store_icon.setRoundRect(5);
        tv_store_title= (TextView) findViewById(R.id.tv_store_title);

        img_icon= (CircleImageView) findViewById(R.id.img_icon);
        img_icon.setIsCircle(false);
        img_icon.setRoundRect(5);
        tv_title_shop = (TextView) findViewById(R.id.tv_title_shop);
        tv_price_shop = (TextView) findViewById(R.id.tv_price);
        tv_count_shop = (TextView) findViewById(R.id.tv_count);
        tv_cate_shop = (TextView) findViewById(R.id.tv_cate);

        //付款方式
        ll_freight_money = (LinearLayout) findViewById(R.id.ll_freight_money);
        tv_freight = (TextView) findViewById(R.id.tv_freight);/*运费*/
        tv_pay_total =(TextView) findViewById(R.id.tv_pay_total);/*总计*/

        //订单详情
        rl_kefu= (RelativeLayout) findViewById(R.id.rl_kefu);
        // The hotline row and the invite text are the only views routed through this activity's
        // onClick. The bottom buttons get anonymous listeners in setStatusView.
        rl_kefu.setOnClickListener(this);
        ll_order_time = (LinearLayout) findViewById(R.id.ll_order_time);
        tv_order_number = (TextView) findViewById(R.id.tv_order_number);
        tv_pay_style = (TextView) findViewById(R.id.tv_pay_style);
        tv_create_time = (TextView) findViewById(R.id.tv_create_time);
        tv_pay_time = (TextView) findViewById(R.id.tv_pay_time);
        tv_send_time = (TextView) findViewById(R.id.tv_send_time);
        tv_time = (TextView) findViewById(R.id.tv_time);

        //拼团信息
        ll_group = (LinearLayout) findViewById(R.id.ll_group);
        tv_count_down = (TextView) findViewById(R.id.tv_count_down);
        tv_person = (TextView) findViewById(R.id.tv_person);
        tv_wx = (TextView) findViewById(R.id.tv_wx);
        tv_wx.setOnClickListener(this);

        //底部按钮
        layout_bottom = (LinearLayout) findViewById(R.id.layout_bottom);
        btm_left = (TextView) findViewById(R.id.tv_left);
        btm_center = (TextView) findViewById(R.id.tv_center);
        btm_right = (TextView) findViewById(R.id.tv_right);

        hlv_list_view= (HorizontalListView) findViewById(R.id.hlv_list_view);
    }
    /**
     * Handles the invite text and the hotline row. The invite shares whatever mLink, mContent and
     * mTitle hold, so before the detail arrives it shares the empty initial strings.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wx://立即邀请
                ShareWeb(mPic);
                break;
            case R.id.rl_kefu://客服电话
                // An empty token means no signed-in user, so the login screen opens instead of the
                // hotline dialog.
                if (TextUtils.isEmpty(App.getInstance().getToken())) {
                    startActivity(new Intent(MyOrderDetail.this, LoginAndRegister.class));
                    return;
                }
                // bean stays null until the ORDER_DETAIL reply has been handled, so a tap before
                // that point does nothing.
                if (bean == null) {
                    return;
                }
                // A null or empty hotline number shows a notice rather than an empty dialog.
                if (bean.getServerTel()==null||"".equals(bean.getServerTel())){
                    showText("热线未开通");
                    return;
                }
                callPhone(bean.getServerTel());
                break;
        }
    }
    /**
     * Requests the order detail using the intent's "id" extra. The reply comes back through
     * successHandle with netNum ORDER_DETAIL.
     */
    private void initData() {
        OrderModule.getInstance().getOrderDetail(new ResultHandler(ORDER_DETAIL), getIntent().getStringExtra("id"));
    }

    /**
     * @param minute
     * @return 时间差
     */
    private String getDatePoor(long minute) {
        String time = null;
        // Splits a count of minutes into days, hours and minutes. For 1510: day = 1510/24/60 = 1,
        // hour = 1510/60 % 24 = 25 % 24 = 1, min = 1510 % 60 = 10, giving "1天1小时10分钟".
        long day = minute / 24/60;
        long hour = minute / 60 % 24;
        long min = minute % 60;
        // Zero parts are dropped from the text where the branches allow it. For example, 1440
        // gives "1天", 90 gives "1小时30分钟", and 0 falls through to "0分钟". With whole days and hours
        // the minutes always print, even when they are zero.
        if (day > 0) {
            if (hour > 0) {
                time = day + "天" + hour + "小时" + min + "分钟";
            } else if (min > 0) {
                time = day + "天" + min + "分钟";
            } else {
                time = day + "天";
            }
        } else if (hour > 0) {
            if (min > 0) {
                time = hour + "小时" + min + "分钟";
            } else {
                time = hour + "小时";
            }
        } else {
            time = min + "分钟";
        }

        return time;
    }
    /**
     * 底部状态
     * @param btm_left
     * @param btm_center
     * @param btm_right
     */
    private void setStatusView(TextView btm_left, TextView btm_center, TextView btm_right) {
        // Reads bean.getStatus(), so it must only run after bean is set; successHandle calls it as
        // its last ORDER_DETAIL step. Statuses outside 1–8 leave the bar as it was.
        if (bean.getStatus() == 1) {
            // 待成团
            btm_left.setVisibility(View.GONE);
            // Status 1 (awaiting group). The center cancel button is given a listener but ends up
            // GONE, so only the right "invite friends" button shows.
            layout_bottom.setVisibility(View.VISIBLE);
            btm_center.setText("取消订单");
            btm_center.setBackgroundResource(R.drawable.order_button_black);
            btm_center.setTextColor(getResources().getColor(R.color.black));
            btm_center.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    cancelOrder();
                }
            });
            btm_center.setVisibility(View.GONE);
            btm_center.setEnabled(true);
            btm_right.setText("邀请好友拼团");
            btm_right.setVisibility(View.VISIBLE);
            btm_right.setBackgroundResource(R.drawable.order_button_main_color);
            btm_right.setTextColor(getResources().getColor(R.color.project_main_color));
            btm_right.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Shares the link built in successHandle, with mPic as its thumbnail.
                    ShareWeb(mPic);
                }
            });


        } else if (bean.getStatus() == 2) {
            // 待发货
            if ("1".equals(bean.getType())) {
                // Type "1" orders awaiting shipment get no bottom actions; the whole bar is
                // hidden.
                layout_bottom.setVisibility(View.GONE);
                btm_left.setVisibility(View.INVISIBLE);
                btm_center.setVisibility(View.INVISIBLE);
                btm_right.setVisibility(View.INVISIBLE);
            } else {// 申请取消或退款
                layout_bottom.setVisibility(View.VISIBLE);
                btm_center.setVisibility(View.INVISIBLE);
                btm_left.setVisibility(View.INVISIBLE);
                btm_right.setVisibility(View.VISIBLE);
                // For cash-on-delivery ("货到付款") orders the button asks to cancel and sends status
                // "6". For every other payment method it asks for a refund and sends status "7".
                // Both go through cancelOrderTwo and its confirmation dialog.
                if ("货到付款".equals(bean.getSupportmethod())) {
                    btm_right.setText("申请取消");
                    btm_right.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            cancelOrderTwo("6", "您确定要申请取消吗？");
                        }
                    });
                    btm_right.setBackgroundResource(R.drawable.order_button_black);
                    btm_right.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
                    btm_right.setEnabled(true);
                } else {
                    btm_right.setText("申请退款");
                    btm_right.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            cancelOrderTwo("7", "您确定要申请退款吗？");
                        }
                    });
                    btm_right.setBackgroundResource(R.drawable.order_button_black);
                    btm_right.setTextColor(getResources().getColor(R.color.text_color_deep_gray));
                    btm_right.setEnabled(true);
                }
            }
        } else if (bean.getStatus() == 3) {
            //待收货
            layout_bottom.setVisibility(View.VISIBLE);
            // Status 3 (awaiting receipt). The logistics button is wired but hidden; the visible
            // right button confirms receipt through getGoodOrder.
            btm_left.setVisibility(View.GONE);
            btm_center.setText("查看物流");
            btm_center.setBackgroundResource(R.drawable.order_button_black);
            btm_center.setTextColor(getResources().getColor(R.color.black));
            btm_center.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    checkWuliu();
                }
            });
            btm_center.setVisibility(View.GONE);
            btm_right.setText("确认收货");
            btm_right.setVisibility(View.VISIBLE);
            btm_right.setBackgroundResource(R.drawable.order_button_main_color);
            btm_right.setTextColor(getResources().getColor(R.color.project_main_color));
            btm_right.setEnabled(true);
            btm_right.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getGoodOrder();
                }
            });
            System.out.println("0321-------->>>>>>>" + bean.getStatus());
        } else if (bean.getStatus() == 4) {
            // 交易完成
            btm_left.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.VISIBLE);
            btm_center.setText("查看物流");
            btm_center.setBackgroundResource(R.drawable.order_button_black);
            btm_center.setTextColor(getResources().getColor(R.color.black));
            btm_center.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    checkWuliu();
                }
            });
            btm_center.setVisibility(View.GONE);
            btm_right.setText("删除订单");
            btm_right.setVisibility(View.VISIBLE);
            btm_right.setBackgroundResource(R.drawable.order_button_black);
            btm_right.setTextColor(getResources().getColor(R.color.black));
            btm_right.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    deleteOrder();
                }
            });
            btm_right.setEnabled(true);
        } else if (bean.getStatus() == 5) {
            // 系统取消\手动取消
            btm_left.setVisibility(View.GONE);
            btm_center.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.VISIBLE);
            btm_right.setText("删除订单");
            btm_right.setVisibility(View.VISIBLE);
            btm_right.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    deleteOrder();
                }
            });
            btm_right.setBackgroundResource(R.drawable.order_button_black);
            btm_right.setTextColor(getResources().getColor(R.color.black));
            btm_right.setEnabled(true);
        } else if (bean.getStatus() == 6) {
            // 申请取消
            layout_bottom.setVisibility(View.GONE);
            btm_left.setVisibility(View.INVISIBLE);
            btm_center.setVisibility(View.INVISIBLE);
            btm_right.setVisibility(View.INVISIBLE);

        } else if (bean.getStatus() == 7) {
            // 申请退款
            layout_bottom.setVisibility(View.GONE);
            btm_left.setVisibility(View.INVISIBLE);
            btm_center.setVisibility(View.INVISIBLE);
            btm_right.setVisibility(View.INVISIBLE);
        } else if (bean.getStatus() == 8) {
            // Status 8 gets the same hidden bar as 6 and 7.
            layout_bottom.setVisibility(View.GONE);
            btm_left.setVisibility(View.INVISIBLE);
            btm_center.setVisibility(View.INVISIBLE);
            btm_right.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 订单
     */
    private OrderBean bean;
    /**
     * First line of the order. The screen shows a single product, so later lines of
     * getOrderDetailList are never read.
     */
    private OrderBean.OrderDetailListBean beanOrder;
    /**
     * Participants shown in the horizontal list when a group is still forming. It is replaced by
     * the bean's own list in successHandle.
     */
    private List<OrderBean.JoinUserListBean> joinUserList = new ArrayList<>();
    /**
     * 物流
     */
    private LogisticsBean logisticsBean;
    /**
     * 物流View
     */
    private TextView tv_logistics_info, tv_logistics_time;
    /**
     * 订单编号，支付方式
     */
    private TextView tv_order_number, tv_pay_style;

    /**
     * 订单状态图片
     */
    private ImageView iv_order_img;

    private LinearLayout ll_logistics, ll_order_time, ll_freight_money, layout_bottom, ll_group;
    private RelativeLayout rl_kefu;
    /**
     * Caption for the multi-image timeline share, stored by shareCircle and read by whichever
     * handler sends the intent.
     */
    private String content;
    /**
     * 商品图片、店铺图片
     */
    private CircleImageView img_icon,store_icon;
    private TextView tv_store_title;

    /**
     * 倒计时、拼团人数、微信邀请
     */
    private TextView tv_count_down, tv_person, tv_wx;
    private HorizontalListView hlv_list_view;
    /**
     * Adapter for hlv_list_view. It is created only for status 1 orders.
     */
    private GroupHorizonListViewAdapter mAdapter;
    /**
     * Dispatches network successes by the tag given to ResultHandler. Any exception thrown here,
     * such as from a missing list entry or a non-numeric time value, propagates to the base class.
     */
    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum) {
            case ORDER_DETAIL:// 订单详情
                bean = (OrderBean) obj;
                // Assumes the detail list has at least one entry; an empty list throws
                // IndexOutOfBoundsException here.
                beanOrder = bean.getOrderDetailList().get(0);
                // The invite link is the share base URL followed by the join number, then
                // "&productId=" and the first line's item id.
                mLink = Constants.FIND_PRODUCT_SHARE + bean.getJoinNo() + "&productId=" + bean.getOrderDetailList().get(0).getItemId();
                // The share description puts the original price, the discount price and the
                // bracketed product title into one string; mTitle names the group size.
                mContent = "原价：¥" + bean.getYuanPrice() + "折扣价：¥"
                        + bean.getOrderDetailList().get(0).getPrice()
                        + "【" + bean.getOrderDetailList().get(0).getTitle() + "】";
                mTitle = "【" + bean.getGroupNum() + "人团】就差你，快来组团吧~";
                // Image paths that don't start with "http" are treated as relative and prefixed
                // with NetworkConstants.IMG_SERVE. For example, "p/1.jpg" becomes IMG_SERVE +
                // "p/1.jpg". The same rule is applied to the product and store images below.
                if (bean.getOrderDetailList().get(0).getImg().startsWith("http")) {
                    mPic = bean.getOrderDetailList().get(0).getImg();
                } else {
                    mPic = NetworkConstants.IMG_SERVE + bean.getOrderDetailList().get(0).getImg();
                }
                // Each status branch sets the visibility of the same group of sections. A view a
                // branch doesn't mention keeps its layout default or its earlier state.
                if (bean.getStatus() == 1) {// 待成团
                    ll_logistics.setVisibility(View.GONE);
                    ll_freight_money.setVisibility(View.GONE);
                    ll_group.setVisibility(View.VISIBLE);
                    ll_order_time.setVisibility(View.VISIBLE);
                    tv_pay_style.setVisibility(View.VISIBLE);
                    tv_pay_time.setVisibility(View.VISIBLE);
                    tv_send_time.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                    tv_order_status_time.setVisibility(View.GONE);
                    tv_order_status.setText("订单生成，待成团");
                    tv_person.setText("拼团中，还差" + bean.getSyJoinNum());
                    // The remaining group time is multiplied by 1000 to get the timer length in
                    // milliseconds, ticking every second. For example, "120" gives a 120000 ms
                    // countdown.
                    startTimer((Long.parseLong(bean.getGroupSyMin())*1000), 1000);
                    iv_order_img.setImageResource(R.drawable.order_status_wait_pay);
                    // The list is handed to a new adapter each time a status 1 detail arrives.
                    joinUserList=bean.getJoinUserList();
                    mAdapter=new GroupHorizonListViewAdapter<OrderBean.JoinUserListBean>(MyOrderDetail.this);
                    mAdapter.setList(joinUserList);
                    hlv_list_view.setAdapter(mAdapter);

                } else if (bean.getStatus() == 2) {// 待发货
                    ll_logistics.setVisibility(View.GONE);
                    ll_freight_money.setVisibility(View.GONE);
                    ll_group.setVisibility(View.GONE);
                    ll_order_time.setVisibility(View.VISIBLE);
                    tv_pay_style.setVisibility(View.VISIBLE);
                    tv_send_time.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                    tv_order_status_time.setVisibility(View.GONE);
                    tv_order_status.setText("买家已下单");
                    iv_order_img.setImageResource(R.drawable.order_staus_wait_send);
                } else if (bean.getStatus() == 3) {// 待收货
                    // Status 3 (shipped). The header line shows how long until receipt is
                    // confirmed automatically, formatted by getDatePoor from the remaining-minutes
                    // field.
                    ll_freight_money.setVisibility(View.GONE);
                    ll_group.setVisibility(View.GONE);
                    ll_order_time.setVisibility(View.VISIBLE);
                    tv_pay_style.setVisibility(View.VISIBLE);
                    tv_send_time.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.GONE);
                    tv_order_status_time.setVisibility(View.VISIBLE);
                    tv_order_status.setText("卖家已发货");
                    tv_order_status_time.setText("还剩"+getDatePoor(Long.parseLong(bean.getFinishSyMin()))+"自动确认");
                    iv_order_img.setImageResource(R.drawable.order_status_wait_get);
                    if ("货到付款".equals(bean.getSupportmethod())) {
                        ll_logistics.setVisibility(View.GONE);
                    } else {
                        ll_logistics.setVisibility(View.GONE);
                    }
                } else if (bean.getStatus() == 4) {// 交易完成
                    ll_freight_money.setVisibility(View.GONE);
                    ll_group.setVisibility(View.GONE);
                    ll_order_time.setVisibility(View.VISIBLE);
                    tv_pay_style.setVisibility(View.VISIBLE);
                    tv_send_time.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.VISIBLE);
                    tv_order_status_time.setVisibility(View.GONE);
                    tv_order_status.setText("交易完成");
                    iv_order_img.setImageResource(R.drawable.order_status_finish);
                    if ("货到付款".equals(bean.getSupportmethod())) {
                        ll_logistics.setVisibility(View.GONE);
                    } else {
                        ll_logistics.setVisibility(View.GONE);
                    }
                } else if (bean.getStatus() == 5) {// 交易取消
                    ll_logistics.setVisibility(View.GONE);
                    ll_freight_money.setVisibility(View.GONE);
                    ll_group.setVisibility(View.GONE);
                    ll_order_time.setVisibility(View.VISIBLE);
                    tv_pay_style.setVisibility(View.VISIBLE);
                    tv_pay_time.setVisibility(View.GONE);
                    tv_send_time.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                    tv_order_status_time.setVisibility(View.GONE);
                    tv_order_status.setText("交易取消");
                    iv_order_img.setImageResource(R.drawable.order_status_close);
                } else if (bean.getStatus() == 6) {// 取消审核中
                    ll_logistics.setVisibility(View.GONE);
                    ll_freight_money.setVisibility(View.GONE);
                    ll_group.setVisibility(View.GONE);
                    ll_order_time.setVisibility(View.VISIBLE);
                    tv_pay_style.setVisibility(View.VISIBLE);
                    tv_pay_time.setVisibility(View.GONE);
                    tv_send_time.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                    tv_order_status_time.setVisibility(View.GONE);
                    tv_order_status.setText("取消审核中");
                    iv_order_img.setImageResource(R.drawable.order_status_to_examine);
                } else if (bean.getStatus() == 7) {// 退款审核中
                    ll_logistics.setVisibility(View.GONE);
                    ll_freight_money.setVisibility(View.GONE);
                    ll_group.setVisibility(View.GONE);
                    ll_order_time.setVisibility(View.VISIBLE);
                    tv_pay_style.setVisibility(View.VISIBLE);
                    tv_pay_time.setVisibility(View.GONE);
                    tv_send_time.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                    tv_order_status_time.setVisibility(View.GONE);
                    tv_order_status.setText("退款审核中");
                    iv_order_img.setImageResource(R.drawable.order_status_to_examine);
                }
                //商品
                if (!beanOrder.getImg().startsWith("http")) {
                    // Relative product image paths get the image-server prefix, absolute "http"
                    // URLs are used as they are, and both show a loading placeholder.
                    ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + beanOrder.getImg(),
                            img_icon, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
                } else {
                    ImageLoader.getInstance().displayImage(beanOrder.getImg(), img_icon,
                            ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
                }
                tv_title_shop.setText(beanOrder.getTitle());
                // The span covers only the first character, the currency sign. A scale of 1f
                // leaves that character at the normal text size.
                Spannable span2 = new SpannableString("￥"+df.format(beanOrder.getPrice()));
                span2.setSpan(new RelativeSizeSpan(1f), 0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_price_shop.setText(span2);

                // Quantity appears as "x" followed by the count, for example "x2".
                tv_count_shop.setText("x" + beanOrder.getQuantity());
                tv_cate_shop.setText("种类:" + beanOrder.getCategory());
                if (bean.getStorePic().startsWith("http")) {
                    ImageLoader.getInstance().displayImage(bean.getStorePic(), store_icon,
                            ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
                } else {
                    ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getStorePic(), store_icon,
                            ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
                }
                tv_store_title.setText(bean.getStoreName());
                //收货人
                tv_name.setText(bean.getUserName());
                tv_mobile.setText(bean.getMobile());
                tv_address.setText(bean.getAddress());
                //总计，运费
                tv_freight.setText("￥" + df.format(bean.getFreight()));
                tv_pay_total.setText("￥" + df.format(bean.getOrder_sumPrice()));
                //订单编号，参团号，支付方式，创建时间，发货时间，完成时间
                tv_order_number.setText("订单编号：" + bean.getOrderId());
                // tv_pay_time is reused to show the join number, which is why status 1 keeps it
                // visible and statuses 5 to 7 hide it.
                tv_pay_time.setText("参团号：" + bean.getJoinNo());
                tv_pay_style.setText("支付方式：" + bean.getSupportmethod());
                tv_create_time.setText("创建时间：" + bean.getCreateTime());
                tv_send_time.setText("发货时间：" + bean.getSendTime());
                tv_time.setText("完成时间：" + bean.getFinishTime());

                // Runs last so the buttons match the bean that was just stored.
                setStatusView(btm_left, btm_center, btm_right);
                break;

            // Shows only the newest logistics entry, index 0, and assumes the data list is
            // non-empty.
            case EXPRESS:// 物流详情
                logisticsBean = (LogisticsBean) obj;
                tv_logistics_info.setText(logisticsBean.getData().get(0).getContext());
                tv_logistics_time.setText(logisticsBean.getData().get(0).getTime());
                break;

            case DELETE:// 删除订单
                Toast.makeText(MyOrderDetail.this, "删除订单成功", Toast.LENGTH_SHORT).show();
                // Both flags are set before finish, so the screens behind this one can reload data
                // that the deletion changed.
                App.getInstance().setIsFirstOrder(1);
                App.getInstance().setIsResume(1);
                finish();
                break;

            // Covers both direct cancellation and the cancel/refund requests, because cancelDialog
            // and cancelDialogTwo both tag their request CANCEL.
            case CANCEL:
                makeText("操作成功");
                App.getInstance().setIsFirstOrder(1);
                App.getInstance().setIsResume(1);
                finish();
                break;

            // Confirmed receipt. The activity closes once the refresh flags are set.
            case CONFORM://确认收货
                showText("确认收货成功！");
                App.getInstance().setIsFirstOrder(1);/*更新首页数据*/
                App.getInstance().setIsResume(1);/*更新用户中心和订单列表数据*/
                finish();/*返回订单列表页*/
                break;

        }
    }

    /**
     * 取消订单
     */
    public void cancelOrder() {
        // Opens the confirmation dialog. The request is sent with status "5", the same number
        // setStatusView treats as cancelled.
        cancelDialog(bean.getOrderId(), "5");
    }


    /**
     * 申请取消or退款
     */

    public void cancelOrderTwo(String status, String message) {
        // The status string passed in ("6" or "7") is sent as is once the user confirms.
        cancelDialogTwo(bean.getOrderId(), message, status);
    }

    /**
     * 删除订单
     */
    public void deleteOrder() {
        // Asks for confirmation before the order is deleted; the DELETE reply closes the screen.
        deleteDialog(bean.getOrderId());
    }

    /**
     * 确认收货
     */
    public void getGoodOrder() {
        // Sends status "4", the number setStatusView uses for a completed order.
        comfirmDialog(bean.getOrderId(), "4");
    }

    /**
     * 查看物流
     */
    public void checkWuliu() {
        // Opens the tracking screen with the tracking number, the carrier id and the order's
        // creation time as intent extras.
        startActivity(new Intent(MyOrderDetail.this,
                Logistics.class).putExtra("expressNumber",
                bean.getLogisticsId()).putExtra("expressId", bean.getExpress_company_id()).putExtra("time", bean.getCreateTime()));
    }

    /**
     * 支付订单
     */
    public void payOrder() {
        // Opens the payment screen with the order id and total. The two integer extras, ifList 2
        // and allOrderStatus 5, are passed as they are, and the result comes back under request
        // code PAY.
        Intent intents = new Intent(MyOrderDetail.this,
                PayPlatForm.class);
        intents.putExtra("orderId", bean.getOrderId());
        intents.putExtra("total_price", bean.getOrder_sumPrice());
        intents.putExtra("ifList", 2);
        intents.putExtra("allOrderStatus", 5);
        startActivityForResult(intents, PAY);

    }

    /**
     * 取消订单
     */
    private void cancelDialog(final String orderId, final String status) {
        // Nothing is sent unless OK is pressed. The request is tagged CANCEL, so its success and
        // failure go through the CANCEL cases.
        new DialogCommon(MyOrderDetail.this)
                .setMessage("您确定要取消订单吗?").setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
            @Override
            public void okClick(DialogCommon dialogCommon) {
                OrderModule.getInstance().updatePersonOrder(new ResultHandler(CANCEL), orderId, "5");
                dialogCommon.dismiss();
            }

            @Override
            public void cancelClick(DialogCommon dialogCommon) {
                dialogCommon.dismiss();
            }
        })
                .show();

    }

    private void cancelDialogTwo(final String orderId, String message, final String status) {
        new DialogCommon(MyOrderDetail.this)
                .setMessage(message).setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
            @Override
            public void okClick(DialogCommon dialogCommon) {
                // Same flow as cancelDialog, but the message and the status to send come from the
                // caller.
                OrderModule.getInstance().updatePersonOrder(new ResultHandler(CANCEL), orderId, status);
                dialogCommon.dismiss();
            }

            @Override
            public void cancelClick(DialogCommon dialogCommon) {
                dialogCommon.dismiss();
            }
        })
                .show();

    }

    /**
     * 确认收货
     */
    private void comfirmDialog(final String orderId, final String status) {
        new DialogCommon(MyOrderDetail.this)
                .setMessage("您确定要确认收货吗?").setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
            @Override
            public void okClick(DialogCommon dialogCommon) {
                // The status update is tagged CONFORM, which routes its success to the
                // receipt-confirmed case.
                OrderModule.getInstance().updatePersonOrder(new ResultHandler(CONFORM), orderId, status);
                dialogCommon.dismiss();
            }

            @Override
            public void cancelClick(DialogCommon dialogCommon) {
                dialogCommon.dismiss();
            }
        })
                .show();

    }

    /**
     * 删除订单
     */
    private void deleteDialog(final String orderId) {
        new DialogCommon(MyOrderDetail.this)
                .setMessage("您确定要删除订单吗?").setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
            @Override
            public void okClick(DialogCommon PhoneDialog) {
                // The dialog is dismissed right after the delete request is queued; the reply
                // arrives later through successHandle.
                OrderModule.getInstance().delOrder(new ResultHandler(DELETE), orderId);
                PhoneDialog.dismiss();
            }

            @Override
            public void cancelClick(DialogCommon PhoneDialog) {
                PhoneDialog.dismiss();
            }
        })
                .show();

    }

    /**
     * Only CANCEL and CONFORM failures get extra handling here. Every failure, including those
     * two, is then passed to the base handler.
     */
    @Override
    protected void failedHandle(Object obj, int netNum) {
        VolleyError error;
        switch (netNum) {
            case CANCEL:
            case CONFORM:
                error = (VolleyError) obj;
                // Only error code 60000 goes through checkError and shows the server message;
                // other codes are left to the base handler.
                if (error.getCode() == 60000) {
                    checkError(error);
                    showText(error.getMessage());
                }
                break;
        }
        super.failedHandle(obj, netNum);
    }

    /**
     * Shows the number in a dialog and places the call on OK. An empty or null number returns
     * without showing anything.
     */
    private void callPhone(final String tel) {
        if (tel == null || TextUtils.isEmpty(tel)) {
            return;
        }
        new DialogCommon(MyOrderDetail.this)
                .setMessage(tel).setTitle("客服电话").setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
            @Override
            public void okClick(DialogCommon dialogCommon) {
                if (tel != null) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                    // If CALL_PHONE has not been granted, the permission is requested and the
                    // handler returns before dismissing the dialog. Both branches issue the same
                    // request under REQUEST_CODE.
                    if (ActivityCompat.checkSelfPermission(MyOrderDetail.this,
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(MyOrderDetail.this, Manifest.permission.CALL_PHONE)) {
                            ActivityCompat.requestPermissions(MyOrderDetail.this,
                                    new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                            return;
                        }
                        ActivityCompat.requestPermissions(MyOrderDetail.this,
                                new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                        return;
                    }
                    // ACTION_CALL dials straight away, which is why the permission check must come
                    // first.
                    startActivity(intent);
                }
                dialogCommon.dismiss();
            }

            @Override
            public void cancelClick(DialogCommon dialogCommon) {
                dialogCommon.dismiss();
            }
        })
                .show();
    }

    /**
     * After a grant, callPhone shows the hotline dialog again, so the user confirms a second time
     * before the call is placed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                // grantResults can be empty if the request was interrupted, hence the length
                // check.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Reads bean again, which is non-null here because the hotline dialog can only
                    // be reached after the detail has loaded.
                    callPhone(bean.getServerTel());
                }
                break;
            default:

        }
    }
    /**
     * The single running countdown, or null when none is running; startTimer and cancelTimer keep
     * it that way.
     */
    private CountDownTimer timer;
    /**
     * Creates and starts a timer only when none is running, so a later detail reply doesn't
     * restart or replace a running countdown.
     */
    private void startTimer(long time, long interval) {
        if (timer == null) {
            // Anonymous subclass that adds the per-second text update. onFinish comes from
            // MyCountDownTimer.
            timer =new MyCountDownTimer(time, interval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The text continues the "still need N" label set on tv_person, followed by
                    // the remaining time as hh:mm:ss.
                    tv_count_down.setText("人，剩余" + toClock(millisUntilFinished));
                }

                @Override
                public String toClock(long millis) {
                    return super.toClock(millis);
                }
            }.start();
        }

    }
    /**
     * Cancels the timer and clears the field so startTimer can create a new one.
     */
    private void cancelTimer(){
        if (timer !=null){
            timer.cancel();
            timer=null;
        }
    }

    /**
     * Stops the countdown so no tick or finish callback writes to views after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimer();
    }

    /**
     * Inner class, so onFinish can reach tv_count_down and cancelTimer on the outer activity.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Left empty; the per-second text is supplied by the anonymous subclass in startTimer.
         */
        @Override
        public void onTick(long millisUntilFinished) {

        }

        /**
         * Shows the final text and releases the timer reference through cancelTimer.
         */
        @Override
        public void onFinish() {
            tv_count_down.setText("倒计时结束  00:00");
            cancelTimer();
        }

        public String toClock(long millisUntilFinished) {
            // Splits milliseconds into whole hours, minutes and seconds. For 3725000 ms: hour = 1,
            // minute = (3725000 − 3600000)/60000 = 2, second = (125000 − 120000)/1000 = 5, giving
            // "01:02:05".
            long hour = (millisUntilFinished / (60 * 60 * 1000));
            long minute = ((millisUntilFinished - hour * 60 * 60 * 1000) / (60 * 1000));
            long second = ((millisUntilFinished - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000);
            if (second >= 60) {
                second = second % 60;
                minute += (second / 60);
            }
            if (minute >= 60) {
                minute = minute % 60;
                hour += (minute / 60);
            }
            // Values below 10 get a leading zero. Hours of 100 or more print in full, for example
            // "100:00:00".
            String sh = hour < 10 ? ("0" + String.valueOf(hour)) : String.valueOf(hour);
            String sm = minute < 10 ? ("0" + String.valueOf(minute)) : String.valueOf(minute);
            String ss = second < 10 ? ("0" + String.valueOf(second)) : String.valueOf(second);
            return sh + ":" + sm + ":" + ss;
        }
    }
    /**
     * Copy of the images being shared. Every handler reads its size to decide whether it is the
     * last slot.
     */
    private List<OrderBean.PicListBean> picList = new ArrayList<>();

    /**
     * One download slot per image position. TaskN writes bitmapN on a background thread and
     * handlerN reads it on the main thread.
     */
    private android.graphics.Bitmap bitmap1, bitmap2, bitmap3, bitmap4, bitmap5, bitmap6, bitmap7, bitmap8, bitmap9;

    /**
     * 下载图片后分享多张图片到微信朋友圈
     * @param list
     * @param content
     */
    public void shareCircle(List<OrderBean.PicListBean> list, String content) {
        // Shows a loading dialog, then starts one download task per image. The list is copied into
        // picList, and content is kept for the final share intent.
        ProgressDialogUtil.showLoading(MyOrderDetail.this);

        picList.clear();
        picList.addAll(list);
        this.content = content;
        // Image i goes to TaskN with N = i + 1, for lists of one to nine entries. An empty list or
        // a list of more than nine entries starts no task.
        for (int i = 0; i < picList.size(); i++) {

            if (picList.size() == 1) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + picList.get(0).getPic());
                }
            } else if (picList.size() == 2) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + picList.get(1).getPic());

                }

            } else if (picList.size() == 3) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + picList.get(1).getPic());

                } else if (i == 2) {
                    new Task3().execute(NetworkConstants.IMG_SERVE + picList.get(2).getPic());
                }

            } else if (picList.size() == 4) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + picList.get(1).getPic());

                } else if (i == 2) {
                    new Task3().execute(NetworkConstants.IMG_SERVE + picList.get(2).getPic());
                } else if (i == 3) {
                    new Task4().execute(NetworkConstants.IMG_SERVE + picList.get(3).getPic());

                }

            } else if (picList.size() == 5) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + picList.get(1).getPic());

                } else if (i == 2) {
                    new Task3().execute(NetworkConstants.IMG_SERVE + picList.get(2).getPic());
                } else if (i == 3) {
                    new Task4().execute(NetworkConstants.IMG_SERVE + picList.get(3).getPic());

                } else if (i == 4) {
                    new Task5().execute(NetworkConstants.IMG_SERVE + picList.get(4).getPic());
                }

            } else if (picList.size() == 6) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + picList.get(1).getPic());

                } else if (i == 2) {
                    new Task3().execute(NetworkConstants.IMG_SERVE + picList.get(2).getPic());
                } else if (i == 3) {
                    new Task4().execute(NetworkConstants.IMG_SERVE + picList.get(3).getPic());

                } else if (i == 4) {
                    new Task5().execute(NetworkConstants.IMG_SERVE + picList.get(4).getPic());
                } else if (i == 5) {
                    new Task6().execute(NetworkConstants.IMG_SERVE + picList.get(5).getPic());
                }
            } else if (picList.size() == 7) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + picList.get(1).getPic());

                } else if (i == 2) {
                    new Task3().execute(NetworkConstants.IMG_SERVE + picList.get(2).getPic());
                } else if (i == 3) {
                    new Task4().execute(NetworkConstants.IMG_SERVE + picList.get(3).getPic());

                } else if (i == 4) {
                    new Task5().execute(NetworkConstants.IMG_SERVE + picList.get(4).getPic());
                } else if (i == 5) {
                    new Task6().execute(NetworkConstants.IMG_SERVE + picList.get(5).getPic());
                } else if (i == 6) {
                    new Task7().execute(NetworkConstants.IMG_SERVE + picList.get(6).getPic());

                }
            } else if (picList.size() == 8) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + picList.get(1).getPic());

                } else if (i == 2) {
                    new Task3().execute(NetworkConstants.IMG_SERVE + picList.get(2).getPic());
                } else if (i == 3) {
                    new Task4().execute(NetworkConstants.IMG_SERVE + picList.get(3).getPic());

                } else if (i == 4) {
                    new Task5().execute(NetworkConstants.IMG_SERVE + picList.get(4).getPic());
                } else if (i == 5) {
                    new Task6().execute(NetworkConstants.IMG_SERVE + picList.get(5).getPic());
                } else if (i == 6) {
                    new Task7().execute(NetworkConstants.IMG_SERVE + picList.get(6).getPic());

                } else if (i == 7) {
                    new Task8().execute(NetworkConstants.IMG_SERVE + picList.get(7).getPic());

                }
            } else if (picList.size() == 9) {
                if (i == 0) {
                    new Task1().execute(NetworkConstants.IMG_SERVE + picList.get(0).getPic());
                } else if (i == 1) {
                    new Task2().execute(NetworkConstants.IMG_SERVE + picList.get(1).getPic());

                } else if (i == 2) {
                    new Task3().execute(NetworkConstants.IMG_SERVE + picList.get(2).getPic());
                } else if (i == 3) {
                    new Task4().execute(NetworkConstants.IMG_SERVE + picList.get(3).getPic());

                } else if (i == 4) {
                    new Task5().execute(NetworkConstants.IMG_SERVE + picList.get(4).getPic());
                } else if (i == 5) {
                    new Task6().execute(NetworkConstants.IMG_SERVE + picList.get(5).getPic());
                } else if (i == 6) {
                    new Task7().execute(NetworkConstants.IMG_SERVE + picList.get(6).getPic());

                } else if (i == 7) {
                    new Task8().execute(NetworkConstants.IMG_SERVE + picList.get(7).getPic());

                } else if (i == 8) {
                    new Task9().execute(NetworkConstants.IMG_SERVE + picList.get(8).getPic());

                }
            }
        }
    }

    /**
     * Handles slot 1's finished download. It saves bitmap1 as "1.png" and, for a single-image
     * list, sends the share intent. The Handler is created on the main thread with the activity,
     * so its messages run there.
     */
    Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                // From API 24 the files go under FileUtils' directory in a "Test" folder; earlier
                // versions use a "Test" folder on external storage. Save and read paths must be
                // built the same way.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    FileUtils.init();
                    SavaImage(bitmap1,FileUtils.getFileDir()+ File.separator +"Test", 1);
                }else {
                    SavaImage(bitmap1,Environment.getExternalStorageDirectory().getPath()+"/Test", 1);
                }
                // Only the handler whose slot number equals the list size sends the share. With
                // AsyncTask's default serial executor, downloads finish in slot order, so lower
                // slots are already saved by then.
                if (picList.size() == 1) {
                    ProgressDialogUtil.dismiss(MyOrderDetail.this);
                    // Without the package com.tencent.mm installed, a notice is shown and nothing
                    // is sent.
                    if (isWeixinAvilible(MyOrderDetail.this)) {
                        Intent intent = new Intent();
                        // Targets WeChat's timeline share screen directly by component name
                        // instead of offering a chooser.
                        ComponentName comp = new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        intent.setComponent(comp);
                        ArrayList<Uri> imageUris = new ArrayList<Uri>();
                        // Rebuilds the file list from 1.png up to N.png, where N is the list size,
                        // using the same directory rule as the save step.
                        picPaths.clear();
                            for (int i = 0; i < picList.size(); i++) {
                                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                                            FileUtils.init();
                                            picPaths.add(FileUtils.getFileDir()+File.separator +"Test/" + String.valueOf(i + 1) + ".png");
                                        }else {
                                            picPaths.add(Environment.getExternalStorageDirectory().getPath()+"/Test/" + String.valueOf(i + 1) + ".png");
                                        }
                            }
                        // Only files that exist on disk are included, each converted to a Uri
                        // through FileUtils.getUriForFileUri.
                        for (String s : picPaths) {
                            File f = new File(s);
                            if (f.exists()) {
                                imageUris.add(FileUtils.getUriForFileUri(MyOrderDetail.this, f));
                            }
                        }
                        // The intent is sent only if at least one file was found. The caption goes
                        // in the "Kdescription" extra next to the stream list.
                        if (imageUris.size() != 0) {
                            intent.setAction("android.intent.action.SEND_MULTIPLE");
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            intent.putExtra("Kdescription", content); /*描述*/
                            startActivity(intent);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }
    };

    /**
     * Slot 1 downloader. It fetches the URL off the main thread, then signals handler1 with
     * message code 291.
     */
    class Task1 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {

            // A failed download leaves bitmap1 null, since GetImageInputStream returns null on any
            // exception.
            bitmap1 = GetImageInputStream(params[0]);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // onPostExecute runs on the main thread; it sends the message through the handler
            // rather than saving the file here.
            Message message = new Message();
            message.what = 291;
            handler1.sendMessage(message);
        }

    }

    /**
     * Slot 2 counterpart of handler1: saves bitmap2 as "2.png" and sends the share when the list
     * holds exactly two images.
     */
    Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    FileUtils.init();
                    SavaImage(bitmap2,FileUtils.getFileDir()+File.separator +"Test", 2);
                }else {
                    SavaImage(bitmap2,Environment.getExternalStorageDirectory().getPath()+"/Test", 2);
                }
                // The size check picks the last slot; with more images this handler only saves its
                // file.
                if (picList.size() == 2) {
                    ProgressDialogUtil.dismiss(MyOrderDetail.this);
                    if (isWeixinAvilible(MyOrderDetail.this)) {
                        Intent intent = new Intent();
                        ComponentName comp = new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        intent.setComponent(comp);
                        ArrayList<Uri> imageUris = new ArrayList<Uri>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir()+File.separator +"Test/" + String.valueOf(i + 1) + ".png");
                            }else {
                                System.out.println("0321------->>>>>null>>"+Environment.getExternalStorageDirectory().getPath()+"/Test/" + String.valueOf(i + 1) + ".png");
                                picPaths.add(Environment.getExternalStorageDirectory().getPath()+"/Test/" + String.valueOf(i + 1) + ".png");
                            }
                        }

                        for (String s : picPaths) {
                            File f = new File(s);
                            if (f.exists()) {
                                imageUris.add(FileUtils.getUriForFileUri(MyOrderDetail.this, f));
                            }
                        }
                        if (imageUris.size() != 0) {
                            intent.setAction("android.intent.action.SEND_MULTIPLE");
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            intent.putExtra("Kdescription", content); /*描述*/
                            startActivity(intent);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }

                }
            }
        }
    };

    /**
     * Slot 2 downloader, reporting to handler2.
     */
    class Task2 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            bitmap2 = GetImageInputStream(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Message message = new Message();
            message.what = 291;
            handler2.sendMessage(message);
        }

    }

    /**
     * Slot 3 counterpart: saves bitmap3 as "3.png" and shares for a three-image list.
     */
    Handler handler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    FileUtils.init();
                    SavaImage(bitmap3,FileUtils.getFileDir()+File.separator +"Test", 3);
                }else {
                    SavaImage(bitmap3,Environment.getExternalStorageDirectory().getPath()+"/Test", 3);
                }
                if (picList.size() == 3) {
                    ProgressDialogUtil.dismiss(MyOrderDetail.this);
                    if (isWeixinAvilible(MyOrderDetail.this)) {
                        Intent intent = new Intent();
                        ComponentName comp = new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        intent.setComponent(comp);
                        ArrayList<Uri> imageUris = new ArrayList<Uri>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir()+File.separator +"Test/" + String.valueOf(i + 1) + ".png");
                            }else {
                                System.out.println("0321------->>>>>null>>"+Environment.getExternalStorageDirectory().getPath()+"/Test/" + String.valueOf(i + 1) + ".png");
                                picPaths.add(Environment.getExternalStorageDirectory().getPath()+"/Test/" + String.valueOf(i + 1) + ".png");
                            }
                        }
                        for (String s : picPaths) {
                            File f = new File(s);
                            if (f.exists()) {
                                imageUris.add(FileUtils.getUriForFileUri(MyOrderDetail.this, f));
                            }
                        }
                        if (imageUris.size() != 0) {
                            intent.setAction("android.intent.action.SEND_MULTIPLE");
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            intent.putExtra("Kdescription", content); /*描述*/
                            startActivity(intent);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }
    };

    /**
     * Slot 3 downloader, reporting to handler3.
     */
    class Task3 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {

            bitmap3 = GetImageInputStream(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Message message = new Message();
            message.what = 291;
            handler3.sendMessage(message);
        }

    }

    /**
     * Slot 4 counterpart: saves bitmap4 as "4.png" and shares for a four-image list.
     */
    Handler handler4 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    FileUtils.init();
                    SavaImage(bitmap4,FileUtils.getFileDir()+File.separator +"Test", 4);
                }else {
                    SavaImage(bitmap4,Environment.getExternalStorageDirectory().getPath()+"/Test", 4);
                }
                if (picList.size() == 4) {
                    ProgressDialogUtil.dismiss(MyOrderDetail.this);
                    if (isWeixinAvilible(MyOrderDetail.this)) {
                        Intent intent = new Intent();
                        ComponentName comp = new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        intent.setComponent(comp);
                        ArrayList<Uri> imageUris = new ArrayList<Uri>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir()+File.separator +"Test/" + String.valueOf(i + 1) + ".png");
                            }else {
                                System.out.println("0321------->>>>>null>>"+Environment.getExternalStorageDirectory().getPath()+"/Test/" + String.valueOf(i + 1) + ".png");
                                picPaths.add(Environment.getExternalStorageDirectory().getPath()+"/Test/" + String.valueOf(i + 1) + ".png");
                            }
                        }
                        for (String s : picPaths) {
                            File f = new File(s);
                            if (f.exists()) {
                                imageUris.add(FileUtils.getUriForFileUri(MyOrderDetail.this, f));
                            }
                        }
                        if (imageUris.size() != 0) {
                            intent.setAction("android.intent.action.SEND_MULTIPLE");
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            intent.putExtra("Kdescription", content); /*描述*/
                            startActivity(intent);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }
    };

    /**
     * Slot 4 downloader, reporting to handler4.
     */
    class Task4 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {

            bitmap4 = GetImageInputStream(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Message message = new Message();
            message.what = 291;
            handler4.sendMessage(message);
        }

    }

    /**
     * Slot 5 counterpart: saves bitmap5 as "5.png" and shares for a five-image list.
     */
    Handler handler5 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    FileUtils.init();
                    SavaImage(bitmap5,FileUtils.getFileDir()+File.separator +"Test", 5);
                }else {
                    SavaImage(bitmap5,Environment.getExternalStorageDirectory().getPath()+"/Test", 5);
                }
                if (picList.size() == 5) {
                    ProgressDialogUtil.dismiss(MyOrderDetail.this);
                    if (isWeixinAvilible(MyOrderDetail.this)) {
                        Intent intent = new Intent();
                        ComponentName comp = new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        intent.setComponent(comp);
                        ArrayList<Uri> imageUris = new ArrayList<Uri>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir()+File.separator +"Test/" + String.valueOf(i + 1) + ".png");
                            }else {
                                System.out.println("0321------->>>>>null>>"+Environment.getExternalStorageDirectory().getPath()+"/Test/" + String.valueOf(i + 1) + ".png");
                                picPaths.add(Environment.getExternalStorageDirectory().getPath()+"/Test/" + String.valueOf(i + 1) + ".png");
                            }
                        }
                        for (String s : picPaths) {
                            File f = new File(s);
                            if (f.exists()) {
                                imageUris.add(FileUtils.getUriForFileUri(MyOrderDetail.this, f));
                            }
                        }
                        if (imageUris.size() != 0) {
                            intent.setAction("android.intent.action.SEND_MULTIPLE");
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            intent.putExtra("Kdescription", content); /*描述*/
                            startActivity(intent);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }
    };

    /**
     * Slot 5 downloader, reporting to handler5.
     */
    class Task5 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {

            bitmap5 = GetImageInputStream(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Message message = new Message();
            message.what = 291;
            handler5.sendMessage(message);
        }

    }

    /**
     * Slot 6 counterpart: saves bitmap6 as "6.png" and shares for a six-image list.
     */
    Handler handler6 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    FileUtils.init();
                    SavaImage(bitmap6,FileUtils.getFileDir()+File.separator +"Test", 6);
                }else {
                    SavaImage(bitmap6,Environment.getExternalStorageDirectory().getPath()+"/Test", 6);
                }
                if (picList.size() == 6) {
                    ProgressDialogUtil.dismiss(MyOrderDetail.this);
                    if (isWeixinAvilible(MyOrderDetail.this)) {
                        Intent intent = new Intent();
                        ComponentName comp = new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        intent.setComponent(comp);
                        ArrayList<Uri> imageUris = new ArrayList<Uri>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir()+File.separator +"Test/" + String.valueOf(i + 1) + ".png");
                            }else {
                                System.out.println("0321------->>>>>null>>"+Environment.getExternalStorageDirectory().getPath()+"/Test/" + String.valueOf(i + 1) + ".png");
                                picPaths.add(Environment.getExternalStorageDirectory().getPath()+"/Test/" + String.valueOf(i + 1) + ".png");
                            }
                        }
                        for (String s : picPaths) {
                            File f = new File(s);
                            if (f.exists()) {
                                imageUris.add(FileUtils.getUriForFileUri(MyOrderDetail.this, f));
                            }
                        }
                        if (imageUris.size() != 0) {
                            intent.setAction("android.intent.action.SEND_MULTIPLE");
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            intent.putExtra("Kdescription", content); /*描述*/
                            startActivity(intent);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }
    };

    /**
     * Slot 6 downloader, reporting to handler6.
     */
    class Task6 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            bitmap6 = GetImageInputStream(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Message message = new Message();
            message.what = 291;
            handler6.sendMessage(message);
        }

    }

    /**
     * Slot 7 counterpart: saves bitmap7 as "7.png" and shares for a seven-image list.
     */
    Handler handler7 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    FileUtils.init();
                    SavaImage(bitmap7,FileUtils.getFileDir()+File.separator +"Test", 7);
                }else {
                    SavaImage(bitmap7,Environment.getExternalStorageDirectory().getPath()+"/Test", 7);
                }
                if (picList.size() == 7) {
                    ProgressDialogUtil.dismiss(MyOrderDetail.this);
                    if (isWeixinAvilible(MyOrderDetail.this)) {
                        Intent intent = new Intent();
                        ComponentName comp = new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        intent.setComponent(comp);
                        ArrayList<Uri> imageUris = new ArrayList<Uri>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir()+File.separator +"Test/" + String.valueOf(i + 1) + ".png");
                            }else {
                                System.out.println("0321------->>>>>null>>"+Environment.getExternalStorageDirectory().getPath()+"/Test/" + String.valueOf(i + 1) + ".png");
                                picPaths.add(Environment.getExternalStorageDirectory().getPath()+"/Test/" + String.valueOf(i + 1) + ".png");
                            }
                        }
                        for (String s : picPaths) {
                            File f = new File(s);
                            if (f.exists()) {
                                imageUris.add(FileUtils.getUriForFileUri(MyOrderDetail.this, f));
                            }
                        }
                        if (imageUris.size() != 0) {
                            intent.setAction("android.intent.action.SEND_MULTIPLE");
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            intent.putExtra("Kdescription", content); /*描述*/
                            startActivity(intent);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }
    };

    /**
     * Slot 7 downloader, reporting to handler7.
     */
    class Task7 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {

            bitmap7 = GetImageInputStream(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Message message = new Message();
            message.what = 291;
            handler7.sendMessage(message);
        }

    }

    /**
     * Slot 8 counterpart: saves bitmap8 as "8.png" and shares for an eight-image list.
     */
    Handler handler8 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    FileUtils.init();
                    SavaImage(bitmap8,FileUtils.getFileDir()+File.separator +"Test", 8);
                }else {
                    SavaImage(bitmap8,Environment.getExternalStorageDirectory().getPath()+"/Test", 8);
                }

                if (picList.size() == 8) {
                    ProgressDialogUtil.dismiss(MyOrderDetail.this);
                    if (isWeixinAvilible(MyOrderDetail.this)) {
                        Intent intent = new Intent();
                        ComponentName comp = new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        intent.setComponent(comp);
                        ArrayList<Uri> imageUris = new ArrayList<Uri>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir()+File.separator +"Test/" + String.valueOf(i + 1) + ".png");
                            }else {
                                System.out.println("0321------->>>>>null>>"+Environment.getExternalStorageDirectory().getPath()+"/Test/" + String.valueOf(i + 1) + ".png");
                                picPaths.add(Environment.getExternalStorageDirectory().getPath()+"/Test/" + String.valueOf(i + 1) + ".png");
                            }
                        }
                        for (String s : picPaths) {
                            File f = new File(s);
                            if (f.exists()) {
                                imageUris.add(FileUtils.getUriForFileUri(MyOrderDetail.this, f));
                            }
                        }
                        if (imageUris.size() != 0) {
                            intent.setAction("android.intent.action.SEND_MULTIPLE");
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            intent.putExtra("Kdescription", content); /*描述*/
                            startActivity(intent);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }
            }
        }
    };

    /**
     * Slot 8 downloader, reporting to handler8.
     */
    class Task8 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {

            bitmap8 = GetImageInputStream(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Message message = new Message();
            message.what = 291;
            handler8.sendMessage(message);
        }

    }

    /**
     * Slot 9 counterpart: saves bitmap9 as "9.png" and shares for a full nine-image list, the
     * largest shareCircle handles.
     */
    Handler handler9 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    FileUtils.init();
                    SavaImage(bitmap9,FileUtils.getFileDir()+File.separator +"Test", 9);
                }else {
                    SavaImage(bitmap9,Environment.getExternalStorageDirectory().getPath()+"/Test", 9);
                }
                if (picList.size() == 9) {
                    ProgressDialogUtil.dismiss(MyOrderDetail.this);
                    if (isWeixinAvilible(MyOrderDetail.this)) {
                        Intent intent = new Intent();
                        ComponentName comp = new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        intent.setComponent(comp);
                        ArrayList<Uri> imageUris = new ArrayList<Uri>();
                        picPaths.clear();
                        for (int i = 0; i < picList.size(); i++) {
                            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                                FileUtils.init();
                                picPaths.add(FileUtils.getFileDir()+File.separator +"Test/" + String.valueOf(i + 1) + ".png");
                            }else {
                                System.out.println("0321------->>>>>null>>"+Environment.getExternalStorageDirectory().getPath()+"/Test/" + String.valueOf(i + 1) + ".png");
                                picPaths.add(Environment.getExternalStorageDirectory().getPath()+"/Test/" + String.valueOf(i + 1) + ".png");
                            }
                        }
                        for (String s : picPaths) {
                            File f = new File(s);
                            if (f.exists()) {
                                imageUris.add(FileUtils.getUriForFileUri(MyOrderDetail.this, f));

                            }
                        }
                        if (imageUris.size() != 0) {
                            intent.setAction("android.intent.action.SEND_MULTIPLE");
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, imageUris);
                            intent.putExtra("Kdescription", content); /*描述*/
                            startActivity(intent);
                        }
                    } else {
                        showText("您还未安装微信客户端");
                    }
                }

            }
        }
    };

    /**
     * Slot 9 downloader, reporting to handler9.
     */
    class Task9 extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {

            bitmap9 = GetImageInputStream(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Message message = new Message();
            message.what = 291;
            handler9.sendMessage(message);
        }

    }

    /**
     * Blocking download that decodes the response body into a Bitmap. It is called only from the
     * Task classes' background threads, since network access on the main thread is refused by the
     * platform.
     */
    public Bitmap GetImageInputStream(String imageurl){
        URL url;
        HttpURLConnection connection=null;
        Bitmap bitmap=null;
        try {
            url = new URL(imageurl);
            connection=(HttpURLConnection)url.openConnection();
            // Waits at most 6000 ms to connect; no read timeout is set.
            connection.setConnectTimeout(6000); //超时设置
            connection.setDoInput(true);
            connection.setUseCaches(false); //设置不使用缓存
            InputStream inputStream=connection.getInputStream();
            // decodeStream returns null when the body is not a decodable image, and that null is
            // returned to the caller.
            bitmap= BitmapFactory.decodeStream(inputStream);
            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null on any failure, whether a bad URL, a connection error or an undecodable body; the
        // stack trace is printed.
        return bitmap;
    }

    /**
     * Writes bitmap to "<path>/<ImageNum>.png", the naming that the share handlers rebuild when
     * they collect files.
     */
    public void SavaImage(Bitmap bitmap, String path,int ImageNum){
        File dirFile=new File(path);
        if(!dirFile.exists()){
            // mkdir creates only the last folder of path, so its parent must already exist.
            dirFile.mkdir();
        }
        try {
            // Opening the stream creates or overwrites the numbered file before any bytes are
            // compressed into it.
            FileOutputStream fileOutputStream=new FileOutputStream(path+"/"+String.valueOf(ImageNum)+".png");
            try {
                // Quality 100 is the highest compression quality setting. A null bitmap throws
                // here and is caught by the outer block after the stream is closed.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            } finally {
                fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Expected file paths for the current share, rebuilt by each handler that sends the intent.
     */
    private  List<String> picPaths=new ArrayList<>();

    /**
     * Scans every installed package for the name com.tencent.mm; true on the first match, false if
     * none matches or the list is null.
     */
    public static boolean isWeixinAvilible(Context context) {
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Parses date with the given SimpleDateFormat pattern and returns epoch milliseconds. It
     * throws ParseException when the text does not match the pattern.
     */
    private static Long transferStringDateToLong(String formatDate, String date) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(formatDate);
        Date dt = sdf.parse(date);
        return dt.getTime();
    }
    /**
     * Invite-share fields filled in successHandle. They stay empty strings until the detail reply
     * arrives, and ShareWeb reads them as they are.
     */
    private String mLink="";
    private String mContent="";
    private String mTitle="";
    private String mPic="";
    /**
     * Registers the share app credentials with the Umeng platform config, which ShareWeb's share
     * action depends on.
     */
    private void initShares() {
        // An empty app id skips registration altogether.
        if (Constants.SHARE_WX_APP_ID.length() > 0) {
            String appID = Constants.SHARE_WX_APP_ID;
            String appSecret = Constants.SHARE_WX_APP_SECRET;
            PlatformConfig.setWeixin(appID, appSecret);
        }
    }

    /**
     * Callback for ShareWeb. Only a successful result acts; start, error and cancel are ignored.
     */
    UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }


        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // A successful invite shows a notice and closes the order screen.
            showText("邀请成功");
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
    /**
     * Builds a web-link share from mLink with thumb_img as its thumbnail and mContent and mTitle
     * as its text.
     */
    private void ShareWeb(String thumb_img) {
        System.out.println("0321-------->>>"+mLink);
        UMImage thumb = new UMImage(MyOrderDetail.this, thumb_img);
        UMWeb web = new UMWeb(mLink);
        web.setThumb(thumb);  //缩略图
        web.setDescription(mContent);//描述
        web.setTitle(mTitle);//标题

        // Sends the share to the WEIXIN platform, with results reported to shareListener.
        new ShareAction(MyOrderDetail.this).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();



    }
}
