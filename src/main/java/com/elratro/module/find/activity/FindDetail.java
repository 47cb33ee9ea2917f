/*
 * Loads one item's details from the server and shows its pictures in a list, with a footer that
 * holds its text, prices, stock state and a delivery address. initData starts the request.
 * successHandle then stores the result in sendFlashDetailBean, builds the picture adapter and
 * fills the footer and bottom bar. Each click branch reads that stored bean, so they depend on the
 * load having succeeded. The buttons lead to a phone call after a confirmation dialog, to
 * HalfSizeDetail (behind a login check for ll_all), or to an address picker whose result comes
 * back through onActivityResult into setAddress.
 */
package com.elratro.module.find.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.common.data.mode.homePageModule.HomePageModule;
import com.elratro.common.utils.ProgressDialogUtil;
import com.elratro.common.widgets.dialog.DialogCommon;
import com.elratro.module.common.address.AddressZyList;
import com.elratro.module.common.address.bean.AddressListBean;
import com.elratro.module.find.adapter.FindDetailAdapter;
import com.elratro.module.find.bean.FindBean;
import com.elratro.module.login.LoginAndRegister;

public class FindDetail extends BaseActivity implements View.OnClickListener {

    private ListView listView;
    private LinearLayout custom, ll_single, ll_all, ll_share_two;
    private TextView tv_title, tv_sale_num, tv_area_place, tv_price, tv_get_price, tv_single_price, tv_all_price, tv_address, tv_name_and_photo;
    private ImageView iv_finish;
    private FindDetailAdapter adapter;
    private View footer;
    /**
     * Assigned only when the FIND_DETAIL request succeeds; onClick, the IF_LOGIN branch and
     * setData all read it, so it is null before then.
     */
    private FindBean sendFlashDetailBean;
    private LinearLayout ll_address_select;
    private int imageNum = 0;
    Bitmap bitmap;
    /**
     * Holds the chosen address id, or an empty string once the address is cleared or the picker
     * returns the id "0".
     */
    private String addressId;
    /**
     * Request code for the address picker, matched in onActivityResult.
     */
    private static final int TO_SELECT_ADDRESS = 1;

    /**
     * IF_LOGIN and FIND_DETAIL are handed to ResultHandler and arrive back as resultCodeEnum in
     * successHandle and failedHandle, which switch on them to tell the two requests apart.
     */
    private static final int IF_LOGIN = 2;
    private static final int FIND_DETAIL = 3;

    /**
     * Request code for the CALL_PHONE permission request in callPhone, matched in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_detail);
        // Views must exist first, because the asynchronous detail result writes straight into
        // listView and the footer views.
        initView();
        initData();
    }

    private void initView() {
        // Hides the view_title child inside the title bar, then recolours the bar and makes its
        // title text white.
        findViewById(R.id.rl_title).findViewById(R.id.view_title).setVisibility(View.GONE);
        ((RelativeLayout) findViewById(R.id.rl_title)).setBackgroundResource(R.color.project_main_color);
        TextView parentTitle = (TextView) findViewById(R.id.tv_title);
        parentTitle.setTextColor(getResources().getColor(R.color.white));
        setTitleContent(R.drawable.back_button_white, "详情", "");
        listView = (ListView) findViewById(R.id.list_view);
        custom = (LinearLayout) findViewById(R.id.ll_custom);
        ll_single = (LinearLayout) findViewById(R.id.ll_single);
        ll_all = (LinearLayout) findViewById(R.id.ll_all);
        tv_single_price = (TextView) findViewById(R.id.tv_single_price);
        tv_all_price = (TextView) findViewById(R.id.tv_all_price);
        custom.setOnClickListener(this);
        ll_single.setOnClickListener(this);
        ll_all.setOnClickListener(this);
        initHeadView();
    }

    private void initHeadView() {
        // Inflated with no parent; the ListView gives it layout params when it is added as a
        // footer.
        footer = getLayoutInflater().inflate(R.layout.find_detail_footer, null);
        tv_title = (TextView) footer.findViewById(R.id.tv_title);
        tv_sale_num = (TextView) footer.findViewById(R.id.tv_sale_num);
        tv_area_place = (TextView) footer.findViewById(R.id.tv_area_place);
        tv_price = (TextView) footer.findViewById(R.id.tv_price);
        tv_get_price = (TextView) footer.findViewById(R.id.tv_get_price);
        iv_finish = (ImageView) footer.findViewById(R.id.iv_finish);
        tv_address = (TextView) footer.findViewById(R.id.tv_address);
        tv_name_and_photo = (TextView) footer.findViewById(R.id.tv_name_and_photo);
        // The name and phone line stays hidden until setAddress receives a real address.
        tv_name_and_photo.setVisibility(View.GONE);
        ll_address_select = (LinearLayout) footer.findViewById(R.id.ll_address_select);
        ll_address_select.setOnClickListener(this);
        // The footer is added here, before successHandle sets the adapter, which older ListView
        // versions require; picture rows then come first and the footer follows.
        listView.addFooterView(footer);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_custom:
                // A null or empty phone shows a toast instead of opening the call dialog.
                if ("".equals(sendFlashDetailBean.getPhone()) || sendFlashDetailBean.getPhone() == null) {
                    showText("该商家暂未开通电话");
                } else {
                    callPhone(sendFlashDetailBean.getPhone());
                }
                break;

            case R.id.ll_single:
                // Stock is parsed as a double: "3" opens HalfSizeDetail with the whole bean, while
                // "0" or a null stock shows the sold-out toast.
                if (sendFlashDetailBean.getKcNum() != null && Double.parseDouble(sendFlashDetailBean.getKcNum()) > 0) {
                    Intent intent = new Intent(FindDetail.this, HalfSizeDetail.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", sendFlashDetailBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    showText("已售罄");
                }
                break;

            case R.id.ll_all:
                // Disabled until the login check ends; the no-token branch below, successHandle
                // and failedHandle each turn it back on.
                ll_all.setClickable(false);
                ll_all.setFocusable(false);
                // With no local token the login screen opens at once and no server request is
                // made.
                if ((App.getInstance().getToken() == null || App.getInstance().getToken().length() <= 0)) {
                    startActivity(new Intent(FindDetail.this, LoginAndRegister.class));
                    ll_all.setClickable(true);
                    ll_all.setFocusable(true);
                } else {
                    // A token exists, so the server confirms the session; the flow continues in
                    // successHandle under IF_LOGIN.
                    CommonModule.getInstance().ifLogin(new ResultHandler(IF_LOGIN));
                }
                break;

            case R.id.ll_address_select:
                Intent addressIntent = new Intent(FindDetail.this, AddressZyList.class);
                // These extras are read by AddressZyList; its result returns to onActivityResult
                // under TO_SELECT_ADDRESS.
                addressIntent.putExtra("from", 3);
                addressIntent.putExtra("ifzy", 1);
                addressIntent.putExtra("id", getIntent().getStringExtra("id"));
                startActivityForResult(addressIntent, TO_SELECT_ADDRESS);
                break;
        }
    }

    private void callPhone(final String tel) {
        if (tel == null || TextUtils.isEmpty(tel)) {
            return;
        }
        // Nothing is dialled until the user confirms; cancel only dismisses the dialog.
        new DialogCommon(FindDetail.this).setMessage(tel).setTitle("拨打电话")
                .setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
                    @Override
                    public void okClick(DialogCommon dialog) {
                        if (tel != null) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                            // With CALL_PHONE already granted, the call starts and the dialog is
                            // dismissed; otherwise the permission is requested.
                            if (ActivityCompat.checkSelfPermission(FindDetail.this,
                                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                // Both branches make the same request, so the rationale check does
                                // not change what happens.
                                if (ActivityCompat.shouldShowRequestPermissionRationale(FindDetail.this,
                                        Manifest.permission.CALL_PHONE)) {
                                    ActivityCompat.requestPermissions(FindDetail.this,
                                            new String[]{Manifest.permission.CALL_PHONE},
                                            REQUEST_CODE);
                                } else {
                                    ActivityCompat.requestPermissions(FindDetail.this,
                                            new String[]{Manifest.permission.CALL_PHONE},
                                            REQUEST_CODE);
                                }
                                // the dialog stays open while the permission is requested
                                return;
                            } else {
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
        }
    }

    private void initData() {
        // The loading dialog is dismissed in the FIND_DETAIL branch of successHandle.
        ProgressDialogUtil.showLoading(this);
        // The item id comes from the "id" extra, which FindListPicView also supplies.
        HomePageModule.getInstance().findDetail(new ResultHandler(FIND_DETAIL),getIntent().getStringExtra("id"));
    }

    @Override
    protected void successHandle(Object data, int resultCodeEnum) throws Exception {
        // The base handling runs before this class's own dispatch.
        super.successHandle(data, resultCodeEnum);
        switch (resultCodeEnum) {
            case IF_LOGIN:
                // Same stock check as the ll_single branch, applied after the server accepts the
                // login.
                if (sendFlashDetailBean.getKcNum() != null && Double.parseDouble(sendFlashDetailBean.getKcNum()) > 0) {
                    Intent allIntent = new Intent(FindDetail.this, HalfSizeDetail.class);
                    Bundle allBundle = new Bundle();
                    allBundle.putSerializable("bean", sendFlashDetailBean);
                    allIntent.putExtras(allBundle);
                    startActivity(allIntent);
                } else {
                    showText("已售罄");
                }
                // Re-enabled whether the screen opened or the item was sold out.
                ll_all.setClickable(true);
                ll_all.setFocusable(true);
                break;

            case FIND_DETAIL:
                ProgressDialogUtil.dismiss(this);
                sendFlashDetailBean = (FindBean) data;
                // The adapter receives the item's picture list, so each picture is one list row
                // above the footer.
                adapter = new FindDetailAdapter(sendFlashDetailBean.getPicList(), FindDetail.this);
                listView.setAdapter(adapter);
                // Runs after the adapter is set, once the bean is stored, because every field it
                // fills comes from that bean.
                setData();
                break;
        }
    }

    private void setData() {
        tv_title.setText(sendFlashDetailBean.getContent());
        tv_sale_num.setText("销量:" + sendFlashDetailBean.getSaleNum());
        tv_area_place.setText("产地:" + sendFlashDetailBean.getAreaState());
        // Both prices get a yuan sign: the single price goes to tv_price and tv_single_price, the
        // full price to tv_get_price and tv_all_price.
        tv_price.setText("￥" + sendFlashDetailBean.getSinglePrice());
        tv_get_price.setText("￥" + sendFlashDetailBean.getPrice());
        // Stock is parsed as an int here, and the sold-out marker shows when stock is null or at
        // most zero.
        if (sendFlashDetailBean.getKcNum() != null && Integer.parseInt(sendFlashDetailBean.getKcNum()) > 0) {
            iv_finish.setVisibility(View.GONE);
        } else {
            iv_finish.setVisibility(View.VISIBLE);
        }
        tv_single_price.setText("￥" + sendFlashDetailBean.getSinglePrice());
        tv_all_price.setText("￥" + sendFlashDetailBean.getPrice());
    }

    @Override
    protected void failedHandle(Object data, int resultCodeEnum) {
        // Both buttons are re-enabled whichever request failed.
        ll_all.setClickable(true);
        ll_single.setFocusable(true);
        ll_single.setClickable(true);
        ll_all.setFocusable(true);

        // Only IF_LOGIN failures reach the base failure handling; any other failure stops after
        // the re-enabling above.
        switch (resultCodeEnum) {
            case IF_LOGIN:
                super.failedHandle(data, resultCodeEnum);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TO_SELECT_ADDRESS && resultCode == RESULT_OK) {
            // A missing status reads as 0, which takes the else branch and clears the address.
            int status = data.getIntExtra("status", 0);
            if (status > 0) {
                AddressListBean ab = (AddressListBean) data.getSerializableExtra("address");
                // A positive status with no address object leaves the current address as it is.
                if (ab != null) {
                    initAddress(data);
                }
            } else {
                setAddress(null);
            }
        }
    }

    private void initAddress(Intent data) {
        AddressListBean addressDetail = (AddressListBean) data
                .getSerializableExtra("address");
        setAddress(addressDetail);
    }

    private void setAddress(AddressListBean addressDetail) {
        if (addressDetail != null
                && !TextUtils.equals(addressDetail.getId(), "0")) {
            addressId = addressDetail.getId();
            tv_name_and_photo.setVisibility(View.VISIBLE);
            tv_name_and_photo.setText(addressDetail.getName() + "    "
                    + addressDetail.getMobile());
            tv_address.setText(addressDetail.getAddressDetail() + "  "
                    + addressDetail.getAddress());
        } else {
            // Clearing hides the name and phone line, but tv_address keeps the text it had before.
            addressId = "";
            tv_name_and_photo.setVisibility(View.GONE);
        }

    }
}
