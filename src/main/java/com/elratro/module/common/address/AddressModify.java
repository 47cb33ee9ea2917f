/*
 * Form for creating or editing an address: the region comes from a CommonModule list shown in a
 * drop-down popup, and the detail, name and mobile are typed in. On start it fills the fields from
 * an address bean when one is passed (edit mode). It also loads the region list, and in add mode
 * the first entry becomes the default region. The commit button disables itself and then follows
 * one of two paths. Either it saves the address and returns a result shaped by the from extra, or,
 * when fromType is 1, it confirms, saves, files a pickup request for the new id and finishes.
 * Every server reply arrives in successHandle or failedHandle, keyed by the constants below.
 */
package com.elratro.module.common.address;

import android.content.Context;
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
import com.elratro.module.common.address.bean.AddressBean;
import com.elratro.module.common.address.bean.AddressListBean;

import java.util.List;

public class AddressModify extends BaseActivity implements View.OnClickListener {
    private EditText name;
    private EditText mobile;
    private EditText addressDetail;
    private EditText addressListItem;
    private Button addressCommit;
    /**
     * Bean from the address extra; non-null means edit mode, and its id, and its region id when
     * none was picked, are sent on save.
     */
    private AddressListBean transmitBean;
    private int modify;
    /**
     * Region bean picked in the popup; setMyAddressBean overwrites it, or creates a new bean when
     * no region was picked.
     */
    private AddressListBean listBean;
    /**
     * Id returned by the last successful addAddress call.
     */
    private String addressModifyId;
    /**
     * Region id sent with every save. In add mode it is first set from the first loaded region,
     * then by each popup pick, and in edit mode it falls back to transmitBean's region id while
     * still null.
     */
    private String addressId;
    private RelativeLayout addressList;
    private List<AddressListBean> addressManagerList;
    private TextView nameType;
    private int from;
    private ImageButton imbt_address_list;
    private int fromType;
    /**
     * These values serve both as request tags and as values of the modify and from extras.
     * MODIFY_ADDRESS is 1, the same number as AddressList.EXPRESS_EVENT_ADD, which successHandle
     * compares from against.
     */
    public static final int MODIFY_ADDRESS = 1;
    public static final int MODIFY_ADDRESS_EXPRESS = 2;
    public static final int EXPRESS_EVENT_ADD = 3;
    public static final int ADDRESS_LIST = 0;
    public static final int ADDRESS_LIST_HOME = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_flash_address_modify);
        initView();
        // Only modify = 1 saves with the edited bean's id; any other value, including the default
        // -1, saves with an empty id.
        modify = getIntent().getIntExtra("modify", -1);
        from = getIntent().getIntExtra("from", -1);
        fromType = getIntent().getIntExtra("fromType", -1);
        transmitBean = (AddressListBean) getIntent().getSerializableExtra("address");
        if (transmitBean != null) {
            setTitleImg(0, "编辑地址", 0);
            initViewsData();
        } else {
            setTitleImg(0, "新增地址", 0);
        }
        // On success this sets the region field and addressId to the first entry. In edit mode it
        // keeps the region text filled by initViewsData.
        CommonModule.getInstance().managerAddressList(new ResultHandler(ADDRESS_LIST_HOME), Constants.MID, getIntent().getStringExtra("serstationId"));
    }

    /**
     * 初始化控件数据
     */
    private void initViewsData() {
        name.setText(transmitBean.getName());
        mobile.setText(transmitBean.getMobile());
        addressDetail.setText(transmitBean.getAddress());
        addressListItem.setText(transmitBean.getManagerAddress());
    }

    /**
     * 初始化控件组建
     */
    private void initView() {
        addressList = (RelativeLayout) findViewById(R.id.rl_address_list);
        addressList.setOnClickListener(this);
        addressListItem = (EditText) findViewById(R.id.et_address_item);
        addressListItem.setOnClickListener(this);
        imbt_address_list = (ImageButton) findViewById(R.id.imbt_address_list);
        imbt_address_list.setOnClickListener(this);
        addressDetail = (EditText) findViewById(R.id.et_detail_address);
        name = (EditText) findViewById(R.id.et_name);
        mobile = (EditText) findViewById(R.id.et_mobile);
        addressCommit = (Button) findViewById(R.id.bt_address_commit);
        addressCommit.setOnClickListener(this);
        nameType = (TextView) findViewById(R.id.tv_name);

        // A value of 1 in either from or fromType labels the name field 发件人 (sender); anything
        // else labels it 收件人 (recipient).
        if (getIntent().getIntExtra("from", -1) == 1 || getIntent().getIntExtra("fromType", -1) == 1) {
            nameType.setText("发件人");
        } else {
            nameType.setText("收件人");

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_address_list:
            case R.id.et_address_item:
            case R.id.imbt_address_list:
                // Each tap fetches the region list again instead of reusing addressManagerList,
                // and the reply opens the popup under the row.
                CommonModule.getInstance().managerAddressList(new ResultHandler(ADDRESS_LIST), Constants.MID, getIntent().getStringExtra("serstationId"));
                break;
            case R.id.bt_address_commit:
                // The button is disabled to block repeat submits while validation, the dialog or a
                // request is pending. It is enabled again on validation failure, on dialog cancel,
                // on MODIFY_ADDRESS success, on EXPRESS_EVENT_ADD success, and on save or pickup failure.
                addressCommit.setClickable(false);
                addressCommit.setFocusable(false);
                // fromType 1 is the pickup path: validate, confirm, then save and file the pickup.
                // Other values go straight to saveAddress, which validates by itself.
                if (fromType == 1) {
                    if (!validateParams()) {
                        addressCommit.setClickable(true);
                        addressCommit.setFocusable(true);
                    } else {
                        confirmDialog();
                    }
                } else {
                    saveAddress();
                }
                break;
        }
    }

    private void saveAddress() {
        if (!validateParams()) {
            addressCommit.setClickable(true);
            addressCommit.setFocusable(true);
        } else {
            // The edit branch sends transmitBean's id, and the add branch below sends an empty id;
            // both use the trimmed form text.
            if (modify == MODIFY_ADDRESS) {
                // If no region was chosen in the popup, the bean's own region id is kept.
                if (addressId == null) {
                    addressId = transmitBean.getManageAddressId();
                }
                CommonModule.getInstance().addAddress(new ResultHandler(MODIFY_ADDRESS),
                        transmitBean.getId(), mobile.getText().toString().trim(), name.getText().toString().trim(), addressDetail.getText().toString().trim(), addressId);
            } else {
                CommonModule.getInstance().addAddress(new ResultHandler(MODIFY_ADDRESS),
                        "", mobile.getText().toString().trim(), name.getText().toString().trim(), addressDetail.getText().toString().trim(), addressId);
            }
        }
    }

    /**
     * Runs only after validateParams has passed in onClick and the dialog has been confirmed. It
     * always sends an empty id, and the reply, tagged MODIFY_ADDRESS_EXPRESS, carries the id used
     * for the pickup request.
     */
    private void saveAddressExpressService() {
        CommonModule.getInstance().addAddress(new ResultHandler(MODIFY_ADDRESS_EXPRESS),
                "", mobile.getText().toString().trim(), name.getText().toString().trim(), addressDetail.getText().toString().trim(), addressId);
    }

    /**
     * Checks the fields in a fixed order and shows only the first problem: empty region, then
     * detail, name and mobile, then mobile length. Only the length of the trimmed text is tested,
     * so "13800000000" passes, while "138 0000 0000" has 13 characters and fails.
     */
    private boolean validateParams() {
        boolean valid = false;
        if (TextUtils.isEmpty(addressListItem.getText().toString().trim())) {
            makeText("请选择区/街道");
        } else if (TextUtils.isEmpty(addressDetail.getText().toString().trim())) {
            makeText("请填写详细地址");
        } else if (TextUtils.isEmpty(name.getText().toString().trim())) {
            makeText("请填写收货人");
        } else if (TextUtils.isEmpty(mobile.getText().toString().trim())) {
            makeText("请填写手机号码");
        } else if (mobile.getText().toString().trim().length() != 11) {
            makeText("手机号码格式不正确");
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum) {
            case ADDRESS_LIST:
                popNewShow(addressList, new AddressPopListener(), obj);
                addressList.setClickable(true);
                addressList.setFocusable(true);
                addressListItem.setClickable(true);
                addressListItem.setFocusable(true);
                imbt_address_list.setClickable(true);
                imbt_address_list.setFocusable(true);
                break;
            case MODIFY_ADDRESS:
                // The reply is the saved address id, which setMyAddressBean puts into the returned
                // bean.
                addressModifyId = (String) obj;
                // from = 1 returns an AddressBean built from the form with an empty second field,
                // and from = 2 returns the AddressListBean itself. Any other value returns
                // RESULT_OK without data, and AddressList reloads on that.
                if (from == AddressList.EXPRESS_EVENT_ADD) {
                    AddressListBean ma = setMyAddressBean();
                    AddressBean bean = new AddressBean(ma.getId(), "", ma.getAddress(), ma.getName(), ma.getMobile());
                    Intent intent = new Intent();
                    intent.putExtra("address", bean);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (from == MODIFY_ADDRESS_EXPRESS) {
                    AddressListBean ma = setMyAddressBean();
                    Intent intent = new Intent();
                    intent.putExtra("address", ma);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
                addressCommit.setClickable(true);
                addressCommit.setFocusable(true);
                break;

            case MODIFY_ADDRESS_EXPRESS:
                addressModifyId = (String) obj;
                // The new address id is the pickup target; the commit button stays disabled until
                // this request ends.
                ExpressModule.getInstance().expressEventAdd(new ResultHandler(EXPRESS_EVENT_ADD), addressModifyId);
                break;
            case EXPRESS_EVENT_ADD:
                // Once the pickup is filed, the screen finishes without setting a result.
                finish();
                addressCommit.setClickable(true);
                addressCommit.setFocusable(true);
                break;
            case ADDRESS_LIST_HOME:
                // In add mode the first entry is the default region until the popup picks another.
                addressManagerList = (List<AddressListBean>) obj;
                if (transmitBean == null) {
                    addressListItem.setText(addressManagerList.get(0).getAddress());
                    addressId = addressManagerList.get(0).getId();
                }
                break;
        }
    }

    /**
     * popwindow
     */
    private void popNewShow(View parent, AddressRegionPop.RegionPopListener listener, Object obj) {
        // Hides the keyboard, then anchors the popup on parent, built from the region list reply
        // with 200 and 300 passed to its constructor unchanged.
        hideSoftKey(parent);
        AddressRegionPop pop = new AddressRegionPop(getApplicationContext(), parent,
                (List<AddressListBean>) obj, 200, 300);
        pop.setListener(listener);
        pop.showAsDropDown();
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKey(View v) {
        // Any exception from the input method service is printed and swallowed, so the popup is
        // still shown.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-enables the controls for ADDRESS_LIST, save and pickup request failures.
     */
    @Override
    protected void failedHandle(Object obj, int netNum) {
        super.failedHandle(obj, netNum);
        // A failed ADDRESS_LIST_HOME load matches no case. In add mode the region field then stays
        // empty, and validateParams blocks saving until a region is picked in the popup.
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
            case MODIFY_ADDRESS_EXPRESS:
            case EXPRESS_EVENT_ADD:
                addressCommit.setClickable(true);
                addressCommit.setFocusable(true);
                break;
        }
    }

    /**
     * Receives the popup's choice; closing the popup alone changes nothing.
     */
    private class AddressPopListener implements AddressRegionPop.RegionPopListener {
        @Override
        public void iDimiss(AddressRegionPop pop) {

        }

        @Override
        public void region(AddressRegionPop pop, AddressListBean region) {
            // Keeps the picked bean for setMyAddressBean and sets the region id sent on the next
            // save.
            listBean = region;
            addressListItem.setText(region.getAddress());
            addressId = region.getId();
            pop.dismiss();
        }
    }

    /**
     * Builds the bean returned to the caller from the current form and the saved id, modifying the
     * picked region bean in place when there is one. The address joins the region text and the
     * detail with no separator, so region "A区" and detail "1号" give "A区1号".
     */
    private AddressListBean setMyAddressBean() {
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
     * Only okClick saves; cancelClick re-enables the commit button that onClick disabled.
     */
    private void confirmDialog() {
        new DialogCommon(this)
                .setMessage("您确定让取件员到该地址取件吗?")
                .setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
                    @Override
                    public void okClick(DialogCommon dialogCommon) {
                        dialogCommon.dismiss();
                        saveAddressExpressService();
                    }

                    @Override
                    public void cancelClick(DialogCommon dialogCommon) {
                        dialogCommon.dismiss();
                        addressCommit.setClickable(true);
                        addressCommit.setFocusable(true);
                    }
                }).show();

    }
}
