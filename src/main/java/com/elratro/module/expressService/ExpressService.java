/*
 * Service-station express page: on every resume it fetches the default pickup info and relabels
 * two buttons from it, and their taps lead to a phone call, the address pages, the order list or
 * login. The pickup info is kept in defaultExpress, which onClick, onRequestPermissionsResult and
 * the ADDRESS_LIST branch all read, so they depend on an EXPRESS_INFO reply having arrived.
 * Requests go through ExpressModule or CommonModule with a tagged ResultHandler whose tag picks
 * the branch in successHandle. A call runs callPhone's confirm dialog, then a CALL_PHONE
 * permission request if needed, and on grant onRequestPermissionsResult opens the dialog again.
 */
package com.elratro.module.expressService;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.common.data.mode.expressModule.ExpressModule;
import com.elratro.common.widgets.dialog.DialogCommon;
import com.elratro.module.common.address.AddressList;
import com.elratro.module.common.address.AddressModify;
import com.elratro.module.common.address.bean.AddressListBean;
import com.elratro.module.expressService.bean.ExpressReceiveInfo;
import com.elratro.module.login.LoginAndRegister;

import java.util.ArrayList;
import java.util.List;

public class ExpressService extends BaseActivity implements View.OnClickListener{

    /**
     * EXPRESS_INFO and ADDRESS_LIST tag network requests, REQUEST_CODE tags the CALL_PHONE
     * permission request, and TO_SELECT_ADDRESS is the request code used to open both address
     * pages.
     */
    public static final int EXPRESS_INFO = 0;
    public static final int REQUEST_CODE = 1;
    private static final int TO_SELECT_ADDRESS = 2;
    private static final int ADDRESS_LIST = 4;

    private RelativeLayout rl_back;//页面返回

    private TextView getButton;//呼叫快递员
    private TextView button_select;//快件查询或取件码

    private ExpressReceiveInfo defaultExpress;//默认领件点信息
    private List<AddressListBean> addressList = new ArrayList<>();//地址列表

    public static FragmentExpressService instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.express_service_activity);
        // Paints the status bar in the project's main color; the true flag asks for dark
        // status-bar icons.
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.project_main_color),true);
        initView();
        initData();
    }

    private void initView(){
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(this);

        getButton = (TextView) findViewById(R.id.button_phone);
        getButton.setOnClickListener(this);

        button_select = (TextView) findViewById(R.id.button_select);
        button_select.setOnClickListener(this);
    }

    private void initData(){

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on each resume rather than once in onCreate, so coming back from any page opened
        // here reloads the button state.
        ExpressModule.getInstance().getExpressInfo(new BaseActivity.ResultHandler(EXPRESS_INFO));
    }

    @Override
    protected void nullClick() {
        super.nullClick();
        // Retries the same info request from the base page's empty-state tap.
        ExpressModule.getInstance().getExpressInfo(new BaseActivity.ResultHandler(EXPRESS_INFO));
    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        Intent selectAddress;
        switch (netNum){
            case EXPRESS_INFO:
                // Re-enables getButton on every info reply, as failedHandle does on failure.
                getButton.setClickable(true);
                getButton.setFocusable(true);
                defaultExpress = (ExpressReceiveInfo) obj;
                // Id 0 means there is no pickup code: getButton offers contacting a pickup courier
                // and button_select the clickable order query.
                if(defaultExpress.getId()==0){
                    getButton.setText("联系取件员");
                    button_select.setText("快件查询");
                    button_select.setClickable(true);
                    button_select.setFocusable(true);
                }else{//判断服务状态
                    // Status 0 with a non-zero id shows the id as a pickup code, e.g. id 58 gives
                    // "取件码 58", and makes button_select unclickable; status 1 restores the query
                    // labels, and any other status leaves both buttons as last set.
                    if(defaultExpress.getStatus()==0) {
                        getButton.setText("客服电话");
                        button_select.setText("取件码 " + String.valueOf(defaultExpress.getId()));
                        button_select.setClickable(false);
                        button_select.setFocusable(false);
                    }else if(defaultExpress.getStatus()==1){
                        getButton.setText("联系取件员");
                        button_select.setText("快件查询");
                        button_select.setClickable(true);
                        button_select.setFocusable(true);
                    }
                }
                break;
            case ADDRESS_LIST://地址列表
                // The previous list object is emptied, then replaced by the reply.
                addressList.clear();
                addressList = (List<AddressListBean>) obj;
                // No saved address opens the address editor in create mode; mid comes from
                // defaultExpress and serstationId is forwarded from this activity's own intent.
                if(addressList.size()==0){//若地址为0，则进入地址编辑页
                    selectAddress = new Intent(this,AddressModify.class);
                    selectAddress.putExtra("modify",0);
                    selectAddress.putExtra("type",2);
                    selectAddress.putExtra("from",1);
                    selectAddress.putExtra("fromType",1);
                    selectAddress.putExtra("mid",defaultExpress.getMid());
                    selectAddress.putExtra("serstationId",getIntent().getStringExtra("serstationId"));
                    startActivityForResult(selectAddress, TO_SELECT_ADDRESS);
                }else{//地址非0时，进入地址列表页
                    // Otherwise the address list opens with the same mid and serstationId, under
                    // the same TO_SELECT_ADDRESS request code.
                    selectAddress = new Intent(this,AddressList.class);
                    selectAddress.putExtra("from",1);
                    selectAddress.putExtra("ifAddress",0);
                    selectAddress.putExtra("mid",defaultExpress.getMid());
                    selectAddress.putExtra("serstationId",getIntent().getStringExtra("serstationId"));
                    startActivityForResult(selectAddress, TO_SELECT_ADDRESS);
                }
                break;
        }
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        super.failedHandle(obj, netNum);
        // Any failed request re-enables getButton, whichever tag it carried.
        getButton.setClickable(true);
        getButton.setFocusable(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case REQUEST_CODE://允许权限时
                // Only a grant of the first requested permission, CALL_PHONE, reopens the call
                // dialog; a denial does nothing.
                if(grantResults.length>0&&grantResults[0]== PackageManager.PERMISSION_GRANTED){
                    callPhone(defaultExpress.getWangwang());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent ;
        switch (v.getId()){
            case R.id.button_phone:
                // A non-null, non-empty token counts as signed in; without one, both buttons open
                // LoginAndRegister instead.
                if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
                    try {
                        // An active pickup code (non-zero id, status 0) calls the number from
                        // getWangwang; otherwise the address list is requested and its reply opens
                        // an address page. If no info reply has arrived yet, defaultExpress is
                        // null, getId throws, and the catch just prints it, so the tap has no
                        // effect.
                        if (defaultExpress.getId() != 0 && defaultExpress.getStatus() == 0) {
                            callPhone(defaultExpress.getWangwang());
                        } else {//获取地址列表
                            CommonModule.getInstance().addressList(new BaseActivity.ResultHandler
                                    (ADDRESS_LIST), getIntent().getStringExtra("serstationId"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    intent = new Intent(this, LoginAndRegister.class);
                    startActivity(intent);
                }
                break;
            case R.id.button_select:
                if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
                    // Opens the order list, which is only reachable here while button_select is
                    // clickable.
                    intent = new Intent (this, ExpressDeliveryList.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, LoginAndRegister.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private void callPhone(final String tel){
        // Null or empty numbers show no dialog at all.
        if(tel!=null&&!TextUtils.isEmpty(tel)) {
            new DialogCommon(this).setMessage(tel).setTitle("客服电话")
                    .setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
                        @Override
                        public void okClick(DialogCommon dialogCommon) {
                            if (tel != null) {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                                // Without CALL_PHONE, both branches request it and return before
                                // dismiss, so this dialog stays open; a grant reaches
                                // onRequestPermissionsResult, which opens a new one.
                                if (ActivityCompat.checkSelfPermission(ExpressService.this, android
                                        .Manifest.permission.CALL_PHONE) != PackageManager
                                        .PERMISSION_GRANTED) {
                                    //判断是否需要说明权限用途
                                    if (ActivityCompat.shouldShowRequestPermissionRationale(ExpressService.this,
                                            android.Manifest.permission.CALL_PHONE)) {
                                        ActivityCompat.requestPermissions(ExpressService.this,
                                                new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                                        return;
                                    } else {
                                        ActivityCompat.requestPermissions(ExpressService.this,
                                                new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                                        return;
                                    }
                                } else {
                                    // ACTION_CALL dials at once, without a dialer screen, so it is
                                    // started only once the permission is held.
                                    startActivity(intent);
                                }
                            }
                            dialogCommon.dismiss();
                        }
                        @Override
                        public void cancelClick(DialogCommon dialogCommon) {
                            dialogCommon.dismiss();
                        }
                    }).show();
        }
    }

}
