/*
 * Fragment page for express service: on every resume it fetches the default pickup info, relabels
 * the call and query buttons from it, and routes taps to a phone call, the address pages, the
 * order list or login. defaultExpress holds the last EXPRESS_INFO reply and is read by onClick,
 * the ADDRESS_LIST branch and onRequestPermissionsResult. Requests go through ExpressModule or
 * CommonModule with a tagged BaseFragment.ResultHandler, and successHandle branches on that tag.
 * The service station id is passed as an empty string both to the address request and to the two
 * address intents.
 */
package com.elratro.module.expressService;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseFragment;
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

public class FragmentExpressService extends BaseFragment implements View.OnClickListener{

    /**
     * EXPRESS_INFO and ADDRESS_LIST tag network requests, REQUEST_CODE tags the CALL_PHONE
     * permission request, and TO_SELECT_ADDRESS is the request code for both address pages.
     */
    public static final int EXPRESS_INFO = 0;
    public static final int REQUEST_CODE = 1;
    private static final int TO_SELECT_ADDRESS = 2;
    private static final int ADDRESS_LIST = 4;


    private TextView getButton;//呼叫快递员
    private TextView button_select;//快件查询或取件码

    private ExpressReceiveInfo defaultExpress;//默认领件点信息
    private List<AddressListBean> addressList = new ArrayList<>();//地址列表

    public static FragmentExpressService instance = null;

    @Override
    public int getLayoutId() {
        return R.layout.express_service;
    }

    @Override
    protected void initView(View view) {
        // Both buttons are wired to this fragment's onClick, which branches on the view id.
        getButton = (TextView) findViewById(R.id.button_phone);
        getButton.setOnClickListener(this);

        button_select = (TextView) findViewById(R.id.button_select);
        button_select.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on each resume, so coming back from a page opened here reloads the button state.
        ExpressModule.getInstance().getExpressInfo(new BaseFragment.ResultHandler(EXPRESS_INFO));
    }

    @Override
    protected void nullClick() {
        super.nullClick();
        // Retries the same info request from the base page's empty-state tap.
        ExpressModule.getInstance().getExpressInfo(new BaseFragment.ResultHandler(EXPRESS_INFO));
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
                // Id 0 means there is no pickup code, so the courier and order-query labels are
                // shown and button_select stays clickable.
                if(defaultExpress.getId()==0){
                    getButton.setText("联系取件员");
                    button_select.setText("快件查询");
                    button_select.setClickable(true);
                    button_select.setFocusable(true);
                }else{//判断服务状态
                    // Status 0 shows the id as a pickup code, e.g. id 58 gives "取件码 58", and
                    // disables button_select; status 1 restores the query labels, and other
                    // statuses leave both buttons unchanged.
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
                // With no saved address the editor opens in create mode; otherwise the address
                // list opens, both with mid from defaultExpress and under TO_SELECT_ADDRESS.
                if(addressList.size()==0){//若地址为0，则进入地址编辑页
                    selectAddress = new Intent(getActivity(),AddressModify.class);
                    selectAddress.putExtra("modify",0);
                    selectAddress.putExtra("type",2);
                    selectAddress.putExtra("from",1);
                    selectAddress.putExtra("fromType",1);
                    selectAddress.putExtra("mid",defaultExpress.getMid());
                    // Empty serstationId, matching the empty id sent with the address request.
                    selectAddress.putExtra("serstationId","");
                    startActivityForResult(selectAddress, TO_SELECT_ADDRESS);
                }else{//地址非0时，进入地址列表页
                    selectAddress = new Intent(getActivity(),AddressList.class);
                    selectAddress.putExtra("from",1);
                    selectAddress.putExtra("ifAddress",0);
                    selectAddress.putExtra("mid",defaultExpress.getMid());
                    selectAddress.putExtra("serstationId","");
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
                // LoginAndRegister.
                if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
                    // defaultExpress is set by an EXPRESS_INFO reply; until then the info is
                    // requested again.
                    if (defaultExpress == null) {
                        ExpressModule.getInstance().getExpressInfo(new BaseFragment.ResultHandler(EXPRESS_INFO));
                    } else if (defaultExpress.getId() != 0 && defaultExpress.getStatus() == 0) {
                        callPhone(defaultExpress.getWangwang());
                    } else {//获取地址列表
                        CommonModule.getInstance().addressList(new BaseFragment.ResultHandler
                                (ADDRESS_LIST), "");
                    }
                } else {
                    intent = new Intent(getActivity(), LoginAndRegister.class);
                    startActivity(intent);
                }
                break;
            case R.id.button_select:
                if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
                    // Opens the order list, reachable only while button_select is clickable.
                    intent = new Intent (getActivity(), ExpressDeliveryList.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), LoginAndRegister.class);
                    startActivity(intent);
                }
                break;
        }
    }

    private void callPhone(final String tel){
        // Null or empty numbers show no dialog at all.
        if(tel!=null&&!TextUtils.isEmpty(tel)) {
            new DialogCommon(getActivity()).setMessage(tel).setTitle("客服电话")
                    .setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
                        @Override
                        public void okClick(DialogCommon dialogCommon) {
                            if (tel != null) {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                                // The fragment's own requestPermissions is used, so the result
                                // comes back to this fragment's onRequestPermissionsResult; both
                                // branches return before dismiss and leave this dialog open.
                                if (ActivityCompat.checkSelfPermission(getActivity(), android
                                        .Manifest.permission.CALL_PHONE) != PackageManager
                                        .PERMISSION_GRANTED) {
                                    //判断是否需要说明权限用途
                                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                                            android.Manifest.permission.CALL_PHONE)) {
                                        requestPermissions(
                                                new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                                        return;
                                    } else {
                                        requestPermissions(
                                                new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                                        return;
                                    }
                                } else {
                                    // ACTION_CALL dials at once, so it is started only while
                                    // CALL_PHONE is held.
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
