/*
 * Shows one merchant's details from the CommunityMerchantsBean passed in the "bean" extra, and
 * lets the user call a phone number from it after a confirm dialog. onCreate reads the bean first,
 * then initView binds the views and initData fills them, so both steps depend on the extra being
 * present. The "type" extra picks the number to call: "0" uses getAdPhone, and any other value,
 * including a missing extra, uses getImPhone.
 */
package com.elratro.module.manager.activity;

import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.utils.ImageLoaderUtils;
import com.elratro.common.widgets.dialog.DialogCommon;
import com.elratro.common.widgets.view.CircleImageView;
import com.elratro.module.manager.bean.CommunityMerchantsBean;

public class CommunityMerchantsDetail extends BaseActivity {

    private TextView        tv_name;
    private TextView        tv_name_show;
    private TextView        tv_phone_classify;
    private TextView        tv_phone_classify_show;
    private TextView        tv_sl_money_phone;
    private TextView        tv_sl_money_phone_show;
    private TextView        tv_time;
    private RelativeLayout  rl_time;
    private LinearLayout    ll_phone;
    private CircleImageView iv_LOGO;
    private TextView        tv_address;
    private TextView        tv_title;
    private TextView        iv_sl_account;

    private CommunityMerchantsBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_merchants_detail);
        setTitleImg(R.drawable.back_button, "详情", 0);
        findViewById(R.id.rl_title).setBackgroundResource(R.color.white);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setTextColor(getResources().getColor(R.color.black));
        // Must be non-null: initData and the phone click handler dereference it without a check.
        bean = (CommunityMerchantsBean) getIntent().getSerializableExtra("bean");
        // initView must run before initData, because initData writes into the views that initView
        // looks up.
        initView();
        initData();

    }

    private void initData() {
        // The time row is made visible for every merchant shown here.
        rl_time.setVisibility(View.VISIBLE);
        iv_sl_account.setText(bean.getMobile());
        // Each label is set in code and paired with the bean value written on the next line.
        tv_name.setText("商家名称");
        tv_name_show.setText(bean.getAdTitle());
        tv_phone_classify.setText("智慧社区");
        tv_phone_classify_show.setText(bean.getAdTypeName());
        tv_sl_money_phone.setText("客服电话");
        tv_sl_money_phone_show.setText(bean.getAdPhone());
        tv_time.setText(bean.getAdTime());
        tv_address.setText(bean.getAdAddress());
        // Any path without "http" in it is treated as relative and prefixed with
        // NetworkConstants.IMG_SERVE, so "a/b.png" loads from IMG_SERVE + "a/b.png". A string with
        // "http" anywhere in it is used as is. Both branches use display options built from
        // default_img.
        if(!bean.getAdPic().contains("http")){
            ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+bean.getAdPic(), iv_LOGO,
                    ImageLoaderUtils.createOptions(R.drawable.default_img));
        }else{
            ImageLoader.getInstance().displayImage(bean.getAdPic(), iv_LOGO,
                    ImageLoaderUtils.createOptions(R.drawable.default_img));
        }
    }

    private void initView() {
        iv_LOGO = (CircleImageView) findViewById(R.id.iv_LOGO);
        iv_LOGO.setIsCircle(false);
        iv_LOGO.setRoundRect(5);

        iv_sl_account = (TextView) findViewById(R.id.iv_sl_account);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_name_show = (TextView) findViewById(R.id.tv_name_show);
        tv_phone_classify = (TextView) findViewById(R.id.tv_phone_classify);
        tv_phone_classify_show = (TextView) findViewById(R.id.tv_phone_classify_show);
        tv_sl_money_phone = (TextView) findViewById(R.id.tv_sl_money_phone);
        tv_sl_money_phone_show = (TextView) findViewById(R.id.tv_sl_money_phone_show);
        tv_time = (TextView) findViewById(R.id.tv_time);
        rl_time = (RelativeLayout) findViewById(R.id.rl_time);
        ll_phone = (LinearLayout) findViewById(R.id.ll_phone);
        tv_address = (TextView) findViewById(R.id.tv_address);
        ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "0".equals puts the constant first, so a missing extra (null) goes to the else
                // branch instead of throwing.
                if("0".equals(getIntent().getStringExtra("type"))){
                    callPhone(bean.getAdPhone());
                }else{
                    callPhone(bean.getImPhone());
                }
            }
        });
    }

    private void callPhone(final String tel) {
        // A null or empty number opens no dialog, so tapping the row does nothing.
        if (tel != null && !TextUtils.isEmpty(tel)) {
            new DialogCommon(this)
                    .setMessage(tel)
                    .setTitle("拨打电话")
                    .setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
                        @Override
                        public void okClick(DialogCommon dialog) {
                            if (tel != null) {
                                // For example, the number "123" becomes the URI "tel:123".
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                                // 没有拨打电话权限时不拨号
                                if (ActivityCompat.checkSelfPermission(CommunityMerchantsDetail.this, permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    // The permission is asked for and the dialog stays open, so a
                                    // second 确定 dials once it is granted.
                                    ActivityCompat.requestPermissions(CommunityMerchantsDetail.this, new String[]{permission.CALL_PHONE}, 1);
                                    return;
                                }
                                // ACTION_CALL places the call directly without the dialer's own
                                // confirmation, and it needs CALL_PHONE, which is why the check
                                // above comes first.
                                startActivity(intent);
                            }
                            // Reached only after the call has started; when the permission is
                            // missing, the early return leaves the dialog open.
                            dialog.dismiss();
                        }

                        @Override
                        public void cancelClick(DialogCommon dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

}
