/*
 * Form for adding or editing an address, with an area field filled from a server list. onCreate
 * reads the mode extras and prefills the form when an "address" bean is passed. It then loads the
 * area list, tagged ADDRESS_LIST_HOME, and autofills the area when exactly one comes back. Tapping
 * the area controls disables them and reloads the list, tagged ADDRESS_LIST, into an
 * AddressRegionPop, and a pick sets addressId. Commit validates, disables the button and calls
 * addAddress. On success it either forwards the saved address to ShopCartAllPayOrder (from == 2)
 * or returns RESULT_OK. The success and failure handlers share these tags and re-enable the
 * controls that were disabled before each request.
 */
package com.elratro.module.common.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.base.Constants;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.common.data.mode.expressModule.ExpressModule;
import com.elratro.common.widgets.dialog.DialogCommon;
import com.elratro.module.common.address.addressPop.AddressRegionPop;
import com.elratro.module.common.address.bean.AddressListBean;
import com.elratro.module.homePage.activity.ShopCartAllPayOrder;

import java.util.ArrayList;
import java.util.List;

public class AddressAllShopCartModify extends BaseActivity implements View.OnClickListener {

    /**
     * Each tag marks which request a successHandle or failedHandle call belongs to.
     */
    public static final int ADDRESS_LIST = 0;
    /**
     * Used only for the automatic load in onCreate, which can fill the area field but never shows
     * the pop.
     */
    public static final int ADDRESS_LIST_HOME = 4;
    public static final int MODIFY_ADDRESS = 1;
    public static final int MODIFY_ADDRESS_EXPRESS = 2;
    public static final int EXPRESS_EVENT_ADD = 3;
    /**
     * 1 means edit: saveAddress then sends transmitBean's id. Any other value sends an empty id,
     * which adds a new address.
     */
    private int modify;
    /**
     * 2 makes a successful save forward to ShopCartAllPayOrder instead of returning RESULT_OK.
     */
    private int from;
    private int fromType;
    private EditText mobile;
    private EditText addressListItem, addressDetail,
            name;
    private TextView nameType;

    private RelativeLayout addressList;
    private ImageButton imbt_address_list;
    private Button addressCommit;
    /**
     * Non-null selects the edit title and prefills the fields. modify 1 requires it, because
     * saveAddress reads its id.
     */
    private AddressListBean transmitBean;
    /**
     * The region bean picked in the pop. setMyAddressBean writes the form values into this same
     * object.
     */
    private AddressListBean listBean;
    /**
     * Area id sent with addAddress. It is set by the single-item autoload, by a pop pick, or in
     * edit mode from transmitBean. validateParams checks only the area field's text, not this id.
     */
    private String addressId;
    /**
     * Id returned by a successful addAddress, which is then used for the forward or the express
     * event.
     */
    private String addressModifyId;
    private List<AddressListBean> addressManagerList;
    private String addressText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.send_flash_address_modify);
        initView();
        modify = getIntent().getIntExtra("modify", -1);
        from = getIntent().getIntExtra("from", -1);
        fromType = getIntent().getIntExtra("fromType", -1);
        // The "address" extra must be an AddressListBean when present; the cast fails on any other
        // Serializable.
        transmitBean = (AddressListBean) getIntent().getSerializableExtra("address");
        if (transmitBean != null) {
            setTitleImg(0, "编辑地址", 0);
            initViewsData();
        } else {
            setTitleImg(0, "新增地址", 0);
        }
        // Loads the area list as soon as the screen opens, so a single area can be filled in
        // without a tap.
        CommonModule.getInstance().managerAddressList(new ResultHandler(ADDRESS_LIST_HOME), Constants.MID, getIntent().getStringExtra("stationId"));
    }

    private void initViewsData() {
        name.setText(transmitBean.getName());
        mobile.setText(transmitBean.getMobile());
        addressDetail.setText(transmitBean.getAddress());
        // The area field shows the bean's manager address; the detail field holds the street part.
        addressListItem.setText(transmitBean.getManagerAddress());
    }

    private void initView() {
        addressList = (RelativeLayout) findViewById(R.id.rl_address_list);
        addressList.setOnClickListener(this);
        addressListItem = (EditText) findViewById(R.id.et_address_item);//地址list
        addressListItem.setOnClickListener(this);
        imbt_address_list = (ImageButton) findViewById(R.id.imbt_address_list);//地址list
        imbt_address_list.setOnClickListener(this);
        addressDetail = (EditText) findViewById(R.id.et_detail_address);
        name = (EditText) findViewById(R.id.et_name);
        mobile = (EditText) findViewById(R.id.et_mobile);
        addressCommit = (Button) findViewById(R.id.bt_address_commit);
        addressCommit.setOnClickListener(this);
        nameType= (TextView) findViewById(R.id.tv_name);

        // The label reads the sender wording when from or fromType is 1, and the recipient wording
        // otherwise.
        if(getIntent().getIntExtra("from", -1)==1||getIntent().getIntExtra("fromType", -1)==1){
            nameType.setText("发件人");
        }else{
            nameType.setText("收件人");

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_address_list:
            case R.id.et_address_item:
            case R.id.imbt_address_list:

                // All three area triggers stay disabled until the list request succeeds or fails.
                // Both handlers re-enable them, which blocks duplicate requests and stacked pops.
                addressList.setClickable(false);
                addressList.setFocusable(false);
                addressListItem.setClickable(false);
                addressListItem.setFocusable(false);
                imbt_address_list.setClickable(false);
                imbt_address_list.setFocusable(false);
                CommonModule.getInstance().managerAddressList(new ResultHandler(ADDRESS_LIST), Constants.MID, getIntent().getStringExtra("stationId"));
                break;
            case R.id.bt_address_commit:

                // Disabled until the save replies. A validation failure re-enables it at once,
                // since no request is sent.
                addressCommit.setClickable(false);
                addressCommit.setFocusable(false);

                if (!validateParams()) {
                    addressCommit.setClickable(true);
                    addressCommit.setFocusable(true);
                } else {
                    saveAddress();

                }


                break;
            default:

                break;
        }
    }

    private void saveAddress() {

        if (!validateParams()) {
            addressCommit.setClickable(true);
            addressCommit.setFocusable(true);

        } else {
            // Edit mode updates the existing record.
            if (modify == 1) {

                // In edit mode with no area picked in this session, the saved bean's own area id
                // is sent.
                if (addressId == null) {
                    addressId = transmitBean.getManageAddressId();

                }
                CommonModule.getInstance().addAddress(new ResultHandler(MODIFY_ADDRESS), transmitBean.getId(), mobile.getText().toString().trim(), name.getText().toString().trim(),
                        addressDetail.getText().toString().trim(), addressId);
            } else {
                // The empty id makes this an add rather than an update.
                CommonModule.getInstance().addAddress(new ResultHandler(MODIFY_ADDRESS), "", mobile.getText().toString().trim(), name.getText().toString().trim(),
                        addressDetail.getText().toString().trim(), addressId);
            }

        }
    }

    /**
     * Same add request, but tagged MODIFY_ADDRESS_EXPRESS. Its success starts expressEventAdd with
     * the new id, and that success finishes the activity.
     */
    private void saveAddressExpressService() {
        CommonModule.getInstance().addAddress(new ResultHandler(MODIFY_ADDRESS_EXPRESS), "", mobile.getText().toString().trim(), name.getText().toString().trim(),
                addressDetail.getText().toString().trim(), addressId);
    }

    /**
     * Checks run in order and stop at the first failure, showing one message. The mobile only has
     * to be 11 characters after trimming: "1380013800" (10) fails, and digits are not checked.
     */
    private boolean validateParams() {
        boolean isValid = false;
        if (TextUtils.isEmpty(addressListItem.getText().toString().trim())) {
            makeText("请选择区/街道");
        }
        else if (TextUtils.isEmpty(addressDetail.getText().toString().trim())) {
            makeText("请填写详细地址");
        } else if (TextUtils.isEmpty(name.getText().toString().trim())) {
            makeText("请填写收货人");
        } else if (TextUtils.isEmpty(mobile.getText().toString().trim())) {
            makeText("请填写手机号码");
        } else if (mobile.getText().toString().trim().length() != 11) {
            makeText("手机号码格式不正确");
        } else {
            isValid = true;
        }
        return isValid;

    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum) {
            case ADDRESS_LIST:
                // The pop is shown before the triggers are re-enabled. The pick itself arrives in
                // AddressPopListener.region.
                popNewShow(addressList, new AddressPopListener(), obj);
                addressList.setClickable(true);
                addressList.setFocusable(true);
                addressListItem.setClickable(true);
                addressListItem.setFocusable(true);
                imbt_address_list.setClickable(true);
                imbt_address_list.setFocusable(true);
                break;
            case MODIFY_ADDRESS:
                // For this tag the reply must be the saved address's id as a String.
                addressModifyId = (String) obj;
                addressCommit.setClickable(true);
                addressCommit.setFocusable(true);

                // The form's name and mobile are written into the bean. Its address is the area
                // text joined to the detail with no separator: "X" and "Y" give "XY". The manager
                // address is not set from the form, so it is whatever the picked region bean
                // carries.
                AddressListBean adrs = setMyAddressBean();

                if (adrs.getManagerAddress() != null && !"null".equals(adrs.getManagerAddress())) {

                    addressText = adrs.getManagerAddress() + "  " + adrs.getAddress();

                } else {
                    addressText = adrs.getAddress();

                }
                // Only from 2 continues into the order. Otherwise RESULT_OK makes the list screen
                // reload.
                if (from == 2) {
                    Intent intentPut = new Intent(AddressAllShopCartModify.this, ShopCartAllPayOrder.class);
                    intentPut.putExtra("bean", (ArrayList) getIntent().getSerializableExtra("bean"));
                    intentPut.putExtra("id", getIntent().getStringExtra("id"));
                    intentPut.putExtra("num", getIntent().getStringExtra("num"));
                    intentPut.putExtra("cate", getIntent().getStringExtra("cate"));
                    intentPut.putExtra("addressId", addressModifyId);
                    intentPut.putExtra("addressName", adrs.getName());
                    intentPut.putExtra("addressMobile", adrs.getMobile());
                    intentPut.putExtra("addressDetail", addressText);
                    intentPut.putExtra("orderPrice", getIntent().getStringExtra("orderPrice"));
                    intentPut.putExtra("sermanagerId", getIntent().getStringExtra("sermanagerId"));
                    startActivity(intentPut);
                    finish();
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case ADDRESS_LIST_HOME:
                addressManagerList = (List<AddressListBean>) obj;
                // Autofill happens only with exactly one area. Zero or several leave the field for
                // the pop to fill.
                if (addressManagerList.size() == 1) {

                    addressListItem.setText(addressManagerList.get(0).getAddress());
                    addressId = addressManagerList.get(0).getId();
                }


                break;

            case MODIFY_ADDRESS_EXPRESS:

                addressModifyId = (String) obj;

                // Second step of the express path: the new address id is sent as an express event.
                ExpressModule.getInstance().expressEventAdd(new ResultHandler(EXPRESS_EVENT_ADD), addressModifyId);

                break;

            case EXPRESS_EVENT_ADD:

                finish();

                addressCommit.setClickable(true);
                addressCommit.setFocusable(true);
                break;


        }
    }

    private void popNewShow(View parent, AddressRegionPop.RegionPopListener listener, Object obj) {
        hideSoftKey(parent);
        // Takes the application context and the reply cast to a List of AddressListBean, which
        // must match.
        AddressRegionPop pop = new AddressRegionPop(getApplicationContext(), parent, (List<AddressListBean>) obj, 200, 300);
        pop.setListener(listener);
        pop.showAsDropDown();
    }

    private void hideSoftKey(View v) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        super.failedHandle(obj, netNum);
        switch (netNum) {
            case ADDRESS_LIST:

                addressList.setClickable(true);
                addressList.setFocusable(true);
                addressListItem.setClickable(true);
                addressListItem.setFocusable(true);
                imbt_address_list.setClickable(true);
                imbt_address_list.setFocusable(true);


                break;

            case MODIFY_ADDRESS:
                addressCommit.setClickable(true);
                addressCommit.setFocusable(true);
                break;

        }
    }

    private class AddressPopListener implements AddressRegionPop.RegionPopListener {

        @Override
        public void iDimiss(AddressRegionPop pop) {

        }

        @Override
        public void region(AddressRegionPop pop, AddressListBean region) {
            listBean = region;
            addressListItem.setText(region.getAddress());
            addressId = region.getId();
            pop.dismiss();
        }
    }

    private AddressListBean setMyAddressBean() {
        // Without a pop pick a new bean is made; after a pick, that region bean itself is
        // overwritten.
        if (listBean == null) {
            listBean = new AddressListBean();
        }

        listBean.setName(name.getText().toString().trim());
        listBean.setMobile(mobile.getText().toString().trim());
        listBean.setId(addressModifyId);
        listBean.setAddress(addressListItem.getText().toString().trim() + addressDetail.getText().toString().trim());

        return listBean;
    }

    /**
     * After confirmation, runs the two-step express save; cancelling only closes the dialog.
     */
    private void confirmDialog() {

        new DialogCommon(this).setMessage("您确定让取件员到该地址取件吗?").setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
            @Override
            public void okClick(DialogCommon dialogCommon) {
                dialogCommon.dismiss();
                saveAddressExpressService();
            }

            @Override
            public void cancelClick(DialogCommon dialogCommon) {
                dialogCommon.dismiss();
            }
        }).show();

    }
}
