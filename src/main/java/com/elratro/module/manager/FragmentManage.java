/*
 * Builds the "my account" screen and switches between a guest layout and a logged-in layout,
 * depending on whether App holds a non-empty token. While logged in, each resume requests order
 * counts and income, and user info is requested either when first is 0 or when App's isFirstManage
 * flag is 1. Every request carries a ResultHandler tagged with one of the request codes, and
 * successHandle and failedHandle switch on that code to fill the avatar, nickname, badges and
 * balance, or to open TheAgriculturalUnion. Clicks open activities with extras; iv_into stays
 * disabled while its ifLogin request is pending. Clearing the cache deletes files in the cache
 * directory last modified before the moment of confirmation.
 */
package com.elratro.module.manager;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseFragmentNoToken;
import com.elratro.common.base.Constants;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.data.mode.UserPrivacyModule;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.common.data.mode.findModule.FindModule;
import com.elratro.common.data.mode.orderModule.OrderModule;
import com.elratro.common.data.mode.userModule.UserModule;
import com.elratro.common.utils.ImageLoaderUtils;
import com.elratro.common.widgets.autofitTextView.AutoFitTextView;
import com.elratro.common.widgets.dialog.DialogCommon;
import com.elratro.common.widgets.view.CircleImageView;
import com.elratro.module.common.address.AddressList;
import com.elratro.module.login.Login;
import com.elratro.module.login.LoginAndRegister;
import com.elratro.module.login.Register;
import com.elratro.module.manager.activity.AboutUs;
import com.elratro.module.manager.activity.CommunityMerchants;
import com.elratro.module.manager.activity.Order;
import com.elratro.module.manager.activity.PendingEvaluation;
import com.elratro.module.manager.activity.Shares;
import com.elratro.module.manager.activity.UserInfoSetting;
import com.elratro.module.manager.bean.UserInfoBean;
import com.elratro.module.order.bean.OrderGetNumBean;
import com.elratro.module.theAgriculturalUnion.TheAgriculturalUnion;
import com.elratro.module.theAgriculturalUnion.income.bean.IncomeMoneyBean;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 我的
 */
public class FragmentManage extends BaseFragmentNoToken implements View.OnClickListener {

    /**
     * Request codes passed into ResultHandler and returned as netNum to successHandle and
     * failedHandle, so each must differ from the others.
     */
    private static final int USER_INFO = 0;
    private static final int ORDER_NUM = 1;
    private static final int INCOME_MONEY = 2;
    private static final int ORDER_NUM_RESUME = 3;

    private ScrollView notLogged;
    private LinearLayout loginAfter;
    private CircleImageView personalAvatar;
    private Button buttonRegister;
    private Button buttonLogin;
    private TextView personalNickname;
    private TextView location;
    /**
     * Created in initData and used in successHandle to store the fetched user fields.
     */
    private UserPrivacyModule module;

    private RelativeLayout myOrder;
    private RadioButton pendingPayment;
    private RadioButton deliverGoods;
    private RadioButton getGoods;
    private RadioButton waitEvaluate;
    private RadioButton rb_into_group;

    /**
     * Badge views filled by setRedNum; shoppingCartNum shows the wait-group count from
     * OrderGetNumBean, not a cart count.
     */
    private AutoFitTextView shoppingCartNum;
    private AutoFitTextView paymentNum;
    private AutoFitTextView deliverNum;
    private AutoFitTextView getNum;
    private AutoFitTextView evaluateNum;

    private RelativeLayout invitation;
    private RelativeLayout clearCache;
    private RelativeLayout aboutUs;
    private TextView tv_my_money;
    private LinearLayout ll_my_address;
    private RelativeLayout fragment_my_info;
    private LinearLayout ll_lao_sq;


    private ImageView iv_into;

    private UserInfoBean userInfoBean;
    private IncomeMoneyBean incomeMoneyBean;

    /**
     * Set to 0 in getLayoutId and to 1 in onDestroyView; while 0, onResume requests user info on
     * every resume with a token.
     */
    public int first = 0;    //0 没有第一次  1 第一次

    /**
     * Filled from user info on USER_INFO success; only "1" lets iv_into send its request, so a tap
     * before user info arrives, while this is still null, shows the no-permission text.
     */
    private String ifFarmer;

    @Override
    public int getLayoutId() {
        // Resetting here means a freshly inflated view loads user info on its next resume.
        first = 0;
        return R.layout.fragment_manage;
    }

    @Override
    protected void initView(View rootView) {
        loginAfter = (LinearLayout) findViewById(R.id.ll_after_login);
        notLogged = (ScrollView) findViewById(R.id.ll_not_logged_in);
        fragment_my_info = (RelativeLayout) findViewById(R.id.fragment_my_info);
        personalAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        personalAvatar.setIsCircle(true);
        personalAvatar.setRoundRect(5);
        personalNickname = (TextView) findViewById(R.id.tv_nickname);
        location = (TextView) findViewById(R.id.tv_location);
        // Read once when the view is built; a later change to Constants.COUNTY shows only after
        // the view is rebuilt.
        location.setText(Constants.COUNTY);
        buttonRegister = (Button) findViewById(R.id.button_register);
        buttonLogin = (Button) findViewById(R.id.button_login);
        buttonRegister.setOnClickListener(this);
        buttonLogin.setOnClickListener(this);
        personalAvatar.setOnClickListener(this);
        fragment_my_info.setOnClickListener(this);

        myOrder = (RelativeLayout) findViewById(R.id.rl_order);
        rb_into_group = (RadioButton) findViewById(R.id.rb_into_group);
        pendingPayment = (RadioButton) findViewById(R.id.rb_wait_payment);
        deliverGoods = (RadioButton) findViewById(R.id.rb_wait_deliver_goods);
        getGoods = (RadioButton) findViewById(R.id.rb_waite_get_goods);
        waitEvaluate = (RadioButton) findViewById(R.id.rb_wait_evaluate);
        myOrder.setOnClickListener(this);
        pendingPayment.setOnClickListener(this);
        deliverGoods.setOnClickListener(this);
        getGoods.setOnClickListener(this);
        waitEvaluate.setOnClickListener(this);
        rb_into_group.setOnClickListener(this);

        shoppingCartNum = (AutoFitTextView) findViewById(R.id.af_shopping_cart_num);
        paymentNum = (AutoFitTextView) findViewById(R.id.af_payment_num);
        deliverNum = (AutoFitTextView) findViewById(R.id.aftv_deliver_num);
        getNum = (AutoFitTextView) findViewById(R.id.aftv_get_num);
        evaluateNum = (AutoFitTextView) findViewById(R.id.aftv_evaluate_num);

        invitation = (RelativeLayout) findViewById(R.id.rl_invitation);
        clearCache = (RelativeLayout) findViewById(R.id.rl_clear_cache);
        aboutUs = (RelativeLayout) findViewById(R.id.rl_about_us);
        ll_my_address = (LinearLayout) findViewById(R.id.ll_my_address);
        invitation.setOnClickListener(this);
        clearCache.setOnClickListener(this);
        aboutUs.setOnClickListener(this);
        ll_my_address.setOnClickListener(this);

        ll_lao_sq = (LinearLayout) findViewById(R.id.ll_lao_sq);
        ll_lao_sq.setOnClickListener(this);

        tv_my_money = (TextView) findViewById(R.id.tv_my_money);

        iv_into = (ImageView) findViewById(R.id.iv_into);
        iv_into.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        module = new UserPrivacyModule(new Handler());
    }

    @Override
    protected void nullClick() {
        super.nullClick();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-enables iv_into after it was disabled in onClick, for example when returning from
        // TheAgriculturalUnion, whose success path does not re-enable it.
        iv_into.setClickable(true);
        iv_into.setFocusable(true);

        // A token that is non-null and non-empty counts as logged in; onClick uses the same test
        // for the avatar and info row.
        if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
            // Counts and income are refreshed on every resume while logged in, independent of
            // first.
            OrderModule.getInstance().orderGetNum(new ResultHandler(ORDER_NUM));
            FindModule.getInstance().myIncomeMoney(new ResultHandler(INCOME_MONEY));
            // When first is 0, user info is requested and the logged-in layout shown; otherwise
            // this happens only when App's isFirstManage is 1, which is then cleared so the next
            // resume skips it.
            if (first == 0) {
                UserModule.getInstance().getUserInfo(new ResultHandler(USER_INFO));
                loginAfter.setVisibility(View.VISIBLE);
                notLogged.setVisibility(View.GONE);
            } else {
                // If first is 1 and the flag is not 1, layout visibility is left as it was.
                if (App.getInstance().getIsFirstManage() == 1) {
                    UserModule.getInstance().getUserInfo(new ResultHandler(USER_INFO));
                    loginAfter.setVisibility(View.VISIBLE);
                    notLogged.setVisibility(View.GONE);
                    App.getInstance().setIsFirstManage(0);
                }
            }
        } else {
            // Without a token the guest layout is shown and no request is sent.
            loginAfter.setVisibility(View.GONE);
            notLogged.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.button_register:
                intent = new Intent(getActivity(), Register.class);
                startActivity(intent);
                break;
            case R.id.button_login:
                intent = new Intent(getActivity(), Login.class);
                startActivity(intent);
                break;

            // orderStatus tells Order which list to open: "1" here, "" for the whole order row,
            // "8" for group buying, "2" and "3" for the next two buttons; the evaluate button
            // opens PendingEvaluation instead.
            case R.id.rb_wait_payment:
                intent = new Intent(getActivity(), Order.class);
                intent.putExtra("orderStatus", "1");
                startActivity(intent);
                break;
            case R.id.iv_avatar:
            case R.id.fragment_my_info:
                if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
                    intent = new Intent(getActivity(), UserInfoSetting.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), LoginAndRegister.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_address:
                intent = new Intent(getActivity(), AddressList.class);
                // from and ifAddress are passed as ints; AddressList reads them.
                intent.putExtra("from", 3);
                intent.putExtra("ifAddress", 1);
                startActivity(intent);
                break;
            case R.id.ll_lao_sq:
                intent = new Intent(getActivity(), CommunityMerchants.class);
                intent.putExtra("type", "0");
                intent.putExtra("title", "社区商家");
                startActivity(intent);
                break;
            case R.id.rl_invitation:
                intent = new Intent(getActivity(), Shares.class);
                startActivity(intent);
                break;
            case R.id.rl_clear_cache:
                clearCacheDialog();
                break;
            case R.id.rl_about_us:
                intent = new Intent(getActivity(), AboutUs.class);
                startActivity(intent);
                break;
            case R.id.iv_into:
                // Disabled to block repeat taps while ifLogin is pending; it is enabled again in
                // the else branch, in failedHandle for ORDER_NUM_RESUME, or on the next onResume.
                iv_into.setClickable(false);
                iv_into.setFocusable(false);
                if ("1".equals(ifFarmer)) {
                    // ifLogin is tagged ORDER_NUM_RESUME, so its success opens
                    // TheAgriculturalUnion in successHandle.
                    CommonModule.getInstance().ifLogin(new ResultHandler(ORDER_NUM_RESUME));
                } else {
                    showText("暂无权限");
                    iv_into.setClickable(true);
                    iv_into.setFocusable(true);
                }
                break;
            case R.id.rl_order:
                intent = new Intent(getActivity(), Order.class);
                intent.putExtra("orderStatus", "");
                startActivity(intent);
                break;
            case R.id.rb_into_group:  //社区拼团
                intent = new Intent(getActivity(), Order.class);
                intent.putExtra("orderStatus", "8");
                startActivity(intent);
                break;
            case R.id.rb_wait_deliver_goods:
                intent = new Intent(getActivity(), Order.class);
                intent.putExtra("orderStatus", "2");
                startActivity(intent);
                break;
            case R.id.rb_waite_get_goods:
                intent = new Intent(getActivity(), Order.class);
                intent.putExtra("orderStatus", "3");
                startActivity(intent);
                break;
            case R.id.rb_wait_evaluate:
                startActivity(new Intent(getActivity(), PendingEvaluation.class));
                break;
        }
    }

    /**
     * 清除缓存对话框
     */
    private void clearCacheDialog() {
        // Nothing is deleted until the user confirms through okClick.
        final DialogCommon dialog = new DialogCommon(getActivity());
        dialog.setMessage("确定清除本地缓存？");
        dialog.setDialogClick("确定", "取消", new DialogCommon.DialogClick() {

            @Override
            public void okClick(DialogCommon dialog) {
                // The current time in milliseconds is the cutoff, so every file last modified
                // before this moment qualifies; the returned count is not used.
                clearCacheFolder(getActivity().getCacheDir(), System.currentTimeMillis());
                showText("清除完成");
                dialog.dismiss();
            }

            @Override
            public void cancelClick(DialogCommon dialog) {
                dialog.dismiss();
            }

        });
        dialog.show();
    }

    /**
     * Walks the tree depth-first, emptying each subdirectory before testing the subdirectory
     * itself, because File.delete removes only empty directories; returns how many deletes
     * succeeded.
     */
    private int clearCacheFolder(File dir, long numDays) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                // An exception inside this loop, including one from a null listing, is printed and
                // ends the loop for this directory; deletes already done are still counted and
                // returned.
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, numDays);
                    }
                    // Compares lastModified with the cutoff in milliseconds, e.g. a file stamped
                    // 1000 with cutoff 2000 is deleted; a failed delete is not counted.
                    if (child.lastModified() < numDays) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        // The base class handles the result before the case-specific work.
        super.successHandle(obj, netNum);
        switch (netNum) {
            case USER_INFO:
                userInfoBean = (UserInfoBean) obj;
                // Stored for the iv_into permission check in onClick.
                ifFarmer = userInfoBean.getIfFarmer();
                // A null or empty pic shows default_img; a value without "http" is treated as a
                // path and prefixed with IMG_SERVE, e.g. "u/a.jpg" becomes IMG_SERVE + "u/a.jpg";
                // one containing "http" is loaded as is.
                if (userInfoBean.getPic() == null || userInfoBean.getPic().length() == 0) {
                    personalAvatar.setImageResource(R.drawable.default_img);
                } else {
                    if (userInfoBean.getPic() != null && userInfoBean.getPic().length() > 0) {
                        if (!userInfoBean.getPic().contains("http")) {
                            ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + userInfoBean.getPic(), personalAvatar, ImageLoaderUtils.createOptions(R.drawable.default_img));
                        } else {
                            ImageLoader.getInstance().displayImage(userInfoBean.getPic(), personalAvatar, ImageLoaderUtils.createOptions(R.drawable.default_img));
                        }
                    }
                }
                personalNickname.setText(userInfoBean.getNickname());

                // Mobile and passwd are each passed in two positions, the balance as 0.00, and
                // several fields as empty strings.
                module.save(userInfoBean.getId(), userInfoBean.getMobile(), userInfoBean.getPasswd(), userInfoBean.getMobile(), "",
                        "", userInfoBean.getNickname(), userInfoBean.getPic(), "", userInfoBean.getPasswd(),
                        0.00, userInfoBean.getToken(), "", "", "", "", userInfoBean.getSex(), userInfoBean.getAdTypeId(), userInfoBean.getAdAdmin());
                break;
            case ORDER_NUM:
                OrderGetNumBean orderNumBean = (OrderGetNumBean) obj;
                // Each count goes through setRedNum, which hides the badge when the count is not
                // positive.
                setRedNum(evaluateNum, orderNumBean.getWaitEvaluteNum());
                setRedNum(paymentNum, orderNumBean.getWaitPayNum());
                setRedNum(deliverNum, orderNumBean.getWaitSendNum());
                setRedNum(getNum, orderNumBean.getWaitTake());
                setRedNum(shoppingCartNum, orderNumBean.getWaitGroupNum());
                break;

            case INCOME_MONEY:
                incomeMoneyBean = (IncomeMoneyBean) obj;
                // The money string is parsed and printed with two decimals, e.g. "12.5" shows
                // "￥12.50"; a parse failure leaves this method by its throws clause.
                tv_my_money.setText("￥" + new DecimalFormat("0.00").format(Double.parseDouble(incomeMoneyBean.getMoney())));
                break;
            case ORDER_NUM_RESUME:
                startActivity(new Intent(getActivity(), TheAgriculturalUnion.class));
                break;
        }
    }

    /**
     * Shows a count badge: "5" shows "5", "100" shows "···", and "0", "-3", null or non-numeric
     * text hide the badge, because a failed parse leaves num at 0; a null view is ignored.
     */
    public void setRedNum(AutoFitTextView tvNum, String numString) {
        int num = 0;
        try {
            num = Integer.parseInt(numString);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (tvNum != null) {
            if (num <= 0) {
                tvNum.setVisibility(View.GONE);
            } else {
                tvNum.setVisibility(View.VISIBLE);
                if (num > 99) {
                    tvNum.setText("···");
                } else {
                    tvNum.setText("" + num);
                }
            }
        }
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        // Only the order-count and ifLogin failures are handled here: iv_into is re-enabled and
        // the base class is called; failures of the user-info and income requests reach neither.
        switch (netNum) {

            case ORDER_NUM:
            case ORDER_NUM_RESUME:
                iv_into.setClickable(true);
                iv_into.setFocusable(true);
                super.failedHandle(obj, netNum);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // first stays 1 until getLayoutId next runs and resets it to 0.
        first = 1;
    }
}
