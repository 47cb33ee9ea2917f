/*
 * Shows a share panel for one topic passed in through the intent extra "bean", and shares that
 * topic as a web link to WeChat chat or WeChat Moments through the Umeng share SDK. onCreate reads
 * the topic first, then initView binds the rows and their click handlers, then initShares builds
 * the link, title, description and image URL that ShareWeb sends. Tapping the panel container
 * closes the activity, and a successful share shows a short message.
 */
package com.elratro.module.readNewspaper.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.base.Constants;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.module.readNewspaper.bean.ReadNewspaperBean;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ReadNewspaperShare extends BaseActivity implements View.OnClickListener {
    private RelativeLayout wx,wxCircle,qq,room;
    private LinearLayout popWindow;
    private LinearLayout ll_wx_maybey_hidden,ll_main_bg;
    /**
     * mPic holds the absolute image URL built in initShares, which ShareWeb uses as the share
     * thumbnail.
     */
    private String userIdTv,mPic;
    private String mLink = "",mContent = "",mTitle = "";
    private ReadNewspaperBean.TopicListBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.read_newspaper_share);
        App.getInstance().pushOneActivity(this);
        // The extra must hold a TopicListBean; if it is absent, bean is null and initShares throws
        // a NullPointerException on its first getter call, so this read has to come before
        // initShares.
        bean= (ReadNewspaperBean.TopicListBean)getIntent().getSerializableExtra("bean");
        initView();
        initShares();
    }

    public void initView(){
        popWindow = (LinearLayout) findViewById(R.id.ll_popweindow);
        wx = (RelativeLayout) findViewById(R.id.rl_wx_share);
        wxCircle = (RelativeLayout) findViewById(R.id.rl_wx_circle_share);
        qq = (RelativeLayout) findViewById(R.id.rl_qq_share);
        room = (RelativeLayout) findViewById(R.id.rl_room_share);

        popWindow.setOnClickListener(this);
        wx.setOnClickListener(this);
        wxCircle.setOnClickListener(this);
        qq.setOnClickListener(this);
        room.setOnClickListener(this);
        ll_wx_maybey_hidden= (LinearLayout) findViewById(R.id.ll_wx_maybey_hidden);

        ll_main_bg = (LinearLayout) findViewById(R.id.ll_main_bg);
        // The WeChat row container is shown only when a WeChat app id is configured; the qq row's
        // margins are then zeroed, and the cast needs its layout params to be MarginLayoutParams
        // or it throws ClassCastException.
        if(Constants.SHARE_WX_APP_ID.length()>0){
            ll_wx_maybey_hidden.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) qq.getLayoutParams(); //取控件当前的布局参数
            margin.setMargins(0, 0, 0, 0);
            qq.setLayoutParams(margin);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_popweindow:
                finish();
                break;
            case R.id.rl_wx_share:
                ShareWeb(mPic, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.rl_wx_circle_share:
                ShareWeb(mPic, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
    }

    private void initShares() {
        // The topic id appears twice: for id "42" the link is FIND_PRODUCT_SHARE followed by
        // "42&productId=42".
        mLink =  Constants.FIND_PRODUCT_SHARE + bean.getId() + "&productId="
                + bean.getId();
        mContent = "食源店App";
        mTitle = bean.getTitle();
        // Relative picture paths get the image server prefix, so "a/b.jpg" becomes IMG_SERVE plus
        // "a/b.jpg", while anything starting with "http" (https included) is used as is; a null
        // pic throws here.
        if (bean.getPic().startsWith("http")) {
            mPic = bean.getPic();
        } else {
            mPic = NetworkConstants.IMG_SERVE + bean.getPic();
        }
        // WeChat keys are registered only when the app id is non-empty, and this runs in onCreate
        // before any click can reach ShareWeb.
        if (Constants.SHARE_WX_APP_ID.length() > 0) {
            PlatformConfig.setWeixin(Constants.SHARE_WX_APP_ID, Constants.SHARE_WX_APP_SECRET);
        }
    }

    private void ShareWeb(String thumb_img, SHARE_MEDIA share_media) {
        UMImage thumb = new UMImage(this, thumb_img);
        UMWeb web = new UMWeb(mLink);
        web.setThumb(thumb); //缩略图
        web.setDescription(mContent);
        web.setTitle(mTitle);
        new ShareAction(this).withMedia(web).setPlatform(share_media).setCallback(shareListener).share();
    }

    /**
     * Only a successful result gives feedback; start, error and cancel are ignored, so a failed
     * share shows nothing to the user.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showText("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


}
