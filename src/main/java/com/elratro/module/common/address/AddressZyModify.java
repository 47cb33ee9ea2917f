/*
 * A form for adding or editing an address. A non-null "address" bean extra switches it to edit
 * mode and fills the fields and region ids. The region comes from the SelectRegional activity
 * result, which fills the nation, city and country RegionBeans and their id fields. A dropdown of
 * addresses loaded by managerAddressListZy can fill the address line instead. Commit validates the
 * form and calls addAddressZy. Callers with "from" 1 or 3 get back an AddressBean; other callers
 * get a plain OK. The triggers are disabled while a request runs and are re-enabled in
 * successHandle or failedHandle.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.module.common.address.addressPop.AddressRegionPop;
import com.elratro.module.common.address.bean.AddressBean;
import com.elratro.module.common.address.bean.AddressListBean;
import com.elratro.module.main.SelectRegional;
import com.elratro.module.main.bean.RegionBean;

import java.util.List;

public class AddressZyModify extends BaseActivity implements View.OnClickListener {
    private Button addressCommit;
    private EditText addressDetail, addressListItem;
    private TextView nameType, tv_address_pros;
    private RelativeLayout addressList, select_address;
    private TextView select_address1, select_address2, select_address3;
    private EditText name, mobile;
    /**
     * Empty until filled from transmitBean or from the region picker, and sent with every save.
     */
    private String provinceId = "", cityId = "", countryId = "";
    /**
     * Set from a picked dropdown entry. If it is still null when an edit is saved, it falls back
     * to transmitBean.getManageAddressId().
     */
    private String addressId;
    private String regionId;
    /**
     * Holds the last dropdown pick. setMyAddressBean fills it in, or creates a new one if nothing
     * was picked.
     */
    private AddressListBean listBean;
    /**
     * Non-null only in edit mode. Saving with modify 1 reads its id, so edit saves need it.
     */
    private AddressListBean transmitBean;
    private int modify;
    /**
     * ADDRESS_LIST and MODIFY_ADDRESS are netNums, and MODIFY_ADDRESS is also compared with the
     * "modify" extra. SELECTCITY is a request code, so its 0 does not clash with ADDRESS_LIST.
     */
    public static final int ADDRESS_LIST = 0;
    public static final int MODIFY_ADDRESS = 1;
    private static final int SELECTCITY = 0;
    private int from;
    private int grade;
    private ImageView iv_close;
    private ImageButton imbt_address_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_flash_address_modify_zy);
        // Must run before initViewsData, which writes into the views found here.
        initView();
        modify = getIntent().getIntExtra("modify", -1);
        from = getIntent().getIntExtra("from", -1);
        transmitBean = (AddressListBean) getIntent().getSerializableExtra("address");
        if (transmitBean!=null){
            setTitleImg(0, "编辑地址", 0);
            initViewsData();
        }else{
            setTitleImg(0, "新增地址", 0);
        }

    }
    /**
     * The nation, city and country RegionBeans are field initializers created at construction, so
     * they exist here. Copying the ids into them lets validateParams pass without picking the
     * region again.
     */
    private void initViewsData() {
        name.setText(transmitBean.getName());
        mobile.setText(transmitBean.getMobile());
        addressDetail.setText(transmitBean.getAddress());
        select_address1.setText(transmitBean.getProvince());
        select_address2.setText(transmitBean.getCity());
        select_address3.setText(transmitBean.getRegionName());
        provinceId=transmitBean.getProvinceId();
        cityId=transmitBean.getCityId();
        countryId=transmitBean.getRegionId();
        nation.setRegionId(transmitBean.getProvinceId());
        nation.setRegionName(transmitBean.getProvince());
        city.setRegionId(transmitBean.getCityId());
        city.setRegionName(transmitBean.getCity());
        country.setRegionId(transmitBean.getRegionId());
        country.setRegionName(transmitBean.getRegionName());
        // Shows the three names joined with no separator. For example, "A", "B" and "C" give
        // "ABC".
        addressListItem.setText(transmitBean.getProvince()+transmitBean.getCity()+transmitBean.getRegionName());
    }

    private void initView() {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_address_pros = (TextView) findViewById(R.id.tv_address_pros);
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
        select_address = (RelativeLayout) findViewById(R.id.select_address);
        select_address.setOnClickListener(this);
        select_address1 = (TextView) findViewById(R.id.select_address1);
        select_address2 = (TextView) findViewById(R.id.select_address2);
        select_address3 = (TextView) findViewById(R.id.select_address3);
        select_address1.setOnClickListener(this);
        select_address2.setOnClickListener(this);
        select_address3.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_address_list:
            case R.id.et_address_item:
            case R.id.imbt_address_list:
                // Disabling all three triggers stops repeat requests until successHandle or
                // failedHandle turns them back on.
                addressList.setClickable(false);
                addressList.setFocusable(false);
                addressListItem.setClickable(false);
                addressListItem.setFocusable(false);
                imbt_address_list.setClickable(false);
                imbt_address_list.setFocusable(false);
                // Both branches request with netNum ADDRESS_LIST, so the dropdown opens from
                // successHandle.
                if (getIntent().getIntExtra("from", -1) != 1 && getIntent().getIntExtra("from", -1) != 3) {
                    CommonModule.getInstance().managerAddressListZy(new ResultHandler(ADDRESS_LIST));
                } else {
                    CommonModule.getInstance().managerAddressListZy(new ResultHandler(ADDRESS_LIST));
                }
                break;
            case R.id.bt_address_commit:
                // Turned back on right away if validation fails, or later by the network
                // callbacks.
                addressCommit.setClickable(false);
                addressCommit.setFocusable(false);
                saveAddress();
                break;
            case R.id.select_address:
                // The picked region comes back in onActivityResult under SELECTCITY.
                startActivityForResult(new Intent(this, SelectRegional.class), SELECTCITY);
                break;

        }
    }

    /**
     * 保存地址
     */
    private void saveAddress() {
        // No request is sent, so the button has to be re-enabled here.
        if (!validateParams()) {
            addressCommit.setClickable(true);
            addressCommit.setFocusable(true);
        } else {
            if (modify == MODIFY_ADDRESS) {
                if (addressId == null) {
                    addressId = transmitBean.getManageAddressId();
                }
                // An edit sends transmitBean's id and a new address sends an empty string; both
                // use netNum MODIFY_ADDRESS. Region names come from the RegionBeans and region ids
                // from the id fields.
                CommonModule.getInstance().addAddressZy(new ResultHandler(MODIFY_ADDRESS), transmitBean.getId(),
                        mobile.getText().toString().trim(),
                        name.getText().toString().trim(),
                        addressDetail.getText().toString().trim(),
                        nation.getRegionName(),
                        city.getRegionName(),
                        country.getRegionName(),
                        provinceId, cityId, countryId);
            } else {
                CommonModule.getInstance().addAddressZy(new ResultHandler(MODIFY_ADDRESS),"",
                        mobile.getText().toString().trim(),
                        name.getText().toString().trim(),
                        addressDetail.getText().toString().trim(),
                        nation.getRegionName(),
                        city.getRegionName(),
                        country.getRegionName(),
                        provinceId, cityId, countryId);
            }
        }
    }

    /**
     * Checks run in order and only the first failure is shown. The emptiness and length checks
     * trim the mobile number, so spaces do not count toward the 11.
     */
    private boolean validateParams() {
        boolean result = false;
        // Only the province id is checked. City and country are not checked.
        if (nation.getRegionId().length() <= 0) {
            makeText("请选择地址");
        } else if (TextUtils.isEmpty(addressDetail.getText().toString().trim())) {
            makeText("请填写详细地址");
        } else if (TextUtils.isEmpty(name.getText().toString().trim())) {
            makeText("请填写收货人");
        } else if (TextUtils.isEmpty(mobile.getText().toString().trim())) {
            makeText("请填写手机号码");
        } else if (mobile.getText().toString().trim().length() != 11) {
            makeText("手机号码格式不正确");
        } else {
            result = true;
        }
        return result;
    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum) {
            case ADDRESS_LIST:
                // The dropdown hangs under addressList and takes obj as the loaded address list.
                // After that the triggers are re-enabled.
                popNewShow(addressList, new AddressPopListener(), obj);
                addressList.setClickable(true);
                addressList.setFocusable(true);
                addressListItem.setClickable(true);
                addressListItem.setFocusable(true);
                imbt_address_list.setClickable(true);
                imbt_address_list.setFocusable(true);
                break;
            case MODIFY_ADDRESS:
                // For callers with "from" 1 or 3, the saved address is returned as an AddressBean,
                // with an empty second argument and with the address line and detail joined.
                if (from == 1 || from == 3) {
                    final AddressListBean ma = setMyAddressBean();
                    AddressBean bean = new AddressBean(ma.getId(), "", ma.getAddress(), ma.getName(), ma.getMobile());
                    Intent intent = new Intent();
                    intent.putExtra("address", bean);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
                // finish() does not stop this method, so these lines still run.
                addressCommit.setClickable(true);
                addressCommit.setFocusable(true);
                break;
        }
    }
    private void popNewShow(View view, AddressRegionPop.RegionPopListener listener, Object obj) {
        hideSoftKey(view);
        AddressRegionPop addressRegionPop = new AddressRegionPop(getApplicationContext(), view, (List<AddressListBean>) obj, 200, 300);
        addressRegionPop.setListener(listener);
        addressRegionPop.showAsDropDown();
    }

    /**
     * Exceptions are printed and swallowed, so a keyboard that fails to hide does not stop the
     * dropdown.
     */
    private void hideSoftKey(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class AddressPopListener implements AddressRegionPop.RegionPopListener {
        @Override
        public void iDimiss(AddressRegionPop region) {
        }

        @Override
        public void region(AddressRegionPop region, AddressListBean regionBean) {
            // The picked entry is kept so setMyAddressBean reuses it.
            listBean = regionBean;
            addressListItem.setText(regionBean.getAddress());
            // Kept as the fallback that saveAddress uses in edit mode.
            addressId = regionBean.getId();
            region.dismiss();
        }
    }

    /**
     * Turns back on only the group of controls that the failed request disabled.
     */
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

    /**
     * In edit mode the id is transmitBean's. Otherwise it keeps the picked entry's id, which is
     * unset on a fresh bean. The address joins the address line and the detail, for example "ABC"
     * + "Room 5" = "ABCRoom 5". Of the region ids, only provinceId is set.
     */
    private AddressListBean setMyAddressBean() {
        if (listBean == null) {
            listBean = new AddressListBean();
        }
        listBean.setName(name.getText().toString().trim());
        listBean.setMobile(mobile.getText().toString().trim());
        listBean.setId(modify == MODIFY_ADDRESS ? transmitBean.getId() : listBean.getId());
        listBean.setProvinceId(provinceId);
        listBean.setAddress(addressListItem.getText().toString().trim() + addressDetail.getText().toString().trim());
        return listBean;
    }
    /**
     * Replaced as whole objects by the picker results. Each is replaced only when its extra is
     * non-null, so a missing level keeps its previous value.
     */
    RegionBean nation = new RegionBean();
    RegionBean city = new RegionBean();
    RegionBean country = new RegionBean();
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        // A cancelled pick leaves all region state as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECTCITY:
                    if (imageReturnIntent.getSerializableExtra("nation")!=null)
                        nation = (RegionBean) imageReturnIntent.getSerializableExtra("nation");
                    if (imageReturnIntent.getSerializableExtra("city")!=null)
                        city = (RegionBean) imageReturnIntent.getSerializableExtra("city");
                    if (imageReturnIntent.getSerializableExtra("country")!=null)
                        country = (RegionBean) imageReturnIntent.getSerializableExtra("country");
                    // Updates tv_address_pros but not addressListItem, so the line shown as the
                    // address does not change.
                    tv_address_pros.setText(nation.getRegionName() + city.getRegionName() + country.getRegionName());
                    // The ids are copied into the fields because saveAddress sends those fields,
                    // not the RegionBeans.
                    provinceId = nation.getRegionId();
                    cityId = city.getRegionId();
                    countryId = country.getRegionId();
                    break;
            }
        }
    }

}
