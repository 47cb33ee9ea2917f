/*
 * Shows the user's saved addresses and lets one be picked and forwarded into an order. Each
 * onResume asks CommonModule for the list, tagged ADDRESS. The reply comes back through
 * successHandle keyed by that tag and replaces the list and the adapter. A row tap records
 * currentPosition and flags the rows. The bt_add_address button then sends that row plus the order
 * extras from this activity's intent to ShopCartAllPayOrder. The title's right action and
 * editAddress open AddressAllShopCartModify with request code TO_MODIFY_ADDRESS, and a RESULT_OK
 * reply reloads the list. The Handler is given to the adapter, and the adapter's messages are
 * handled here.
 */
package com.elratro.module.common.address;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.common.data.mode.expressModule.ExpressModule;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.widgets.dialog.DialogCommon;
import com.elratro.module.common.address.adapter.AddressAllListAdapter;
import com.elratro.module.common.address.bean.AddressListBean;
import com.elratro.module.common.address.bean.SendFlashTopicBean;
import com.elratro.module.homePage.activity.ShopCartAllPayOrder;

import java.util.ArrayList;
import java.util.List;

public class AddressAllShopCartList extends BaseActivity implements View.OnClickListener {

    /**
     * The field has the same name as the android ListView type. In expressions such as
     * ListView.setAdapter, Java resolves the bare name to this field. In the casts it still means
     * the type.
     */
    private ListView ListView;
    /**
     * Replaced by the server's list on each ADDRESS reply and handed to adapter.setList. The row
     * taps write selection flags into these beans.
     */
    private List<AddressListBean> addressListBeanList = new ArrayList<>();
    /**
     * Built anew on each non-empty load. onClick only reaches getItem when the list is non-empty,
     * and by then such a load has created it.
     */
    private AddressAllListAdapter<SendFlashTopicBean> adapter;
    private Button addAddress;
    /**
     * -1 means no row has been tapped. A row tap sets it, and a reload or an EXPRESS_EVENT_ADD
     * message resets it.
     */
    private int currentPosition = -1;
    /**
     * Used as the request tag for address-list loads. It is also the default value read for the
     * from extra in initContext.
     */
    public static final int ADDRESS = 0;
    /**
     * Used both as an adapter Handler message, which refreshes the rows, and as the request tag
     * whose success closes the activity.
     */
    public static final int EXPRESS_EVENT_ADD = 1;
    /**
     * Used as the activity request code for the editor. It is also a Handler message whose obj
     * carries a VolleyError.
     */
    public static final int TO_MODIFY_ADDRESS = 2;
    public static final int ADDRESS_SET_FAIELD = 4;
    /**
     * Handler message; it shows a success toast and reloads the list from the server.
     */
    public static final int ADDRESS_SET = 5;
    private String addressText;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity. It
     * reaches the adapter through setList.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case EXPRESS_EVENT_ADD:

                    adapter.freshList();
                    currentPosition = -1;
                    break;
                case TO_MODIFY_ADDRESS:

                    // For this message, msg.obj must be a VolleyError, or the cast throws
                    // ClassCastException.
                    VolleyError add_err = (VolleyError) msg.obj;
                    checkError(add_err);
                    break;


                case ADDRESS_SET:

                    showText("设置默认地址成功");
                    // The reload goes through successHandle's ADDRESS case, which rebuilds the
                    // adapter with the server's current state.
                    CommonModule.getInstance().addressList(new ResultHandler(ADDRESS), getIntent().getStringExtra("stationId"));

                    break;


            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_flash_address_list);
        initContext();


    }

    private void initContext() {
        addAddress = (Button) findViewById(R.id.bt_add_address);
        addAddress.setOnClickListener(this);
        // The from extra chooses the title. 1 gives a selection title, and 2 or 3 give a
        // my-addresses title. Any other value leaves the title unset.
        if (getIntent().getIntExtra("from", ADDRESS) == 1) {
            setTitleContent(R.drawable.back_button, "选择地址", "新增地址");

        } else if (getIntent().getIntExtra("from", ADDRESS) == 2) {
            setTitleContent(R.drawable.back_button, "我的地址", "新增地址");

        } else if (getIntent().getIntExtra("from", ADDRESS) == 3) {
            setTitleContent(R.drawable.back_button, "我的地址", "新增地址");

        }
        ListView = (ListView) findViewById(R.id.alv_list_view);
        ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // When ifAddress is 1, taps are ignored. successHandle also hides the button then,
                // so the list is view-only.
                if (getIntent().getIntExtra("ifAddress", -1) != 1) {

                    currentPosition = position;
                    // The tapped row gets flag 1 and every other row gets 2. With three rows,
                    // tapping position 1 gives 2, 1, 2.
                    for (int i = 0; i < addressListBeanList.size(); i++) {
                        if (i == position) {
                            addressListBeanList.get(i).setSelectAddress(1);
                        } else {
                            addressListBeanList.get(i).setSelectAddress(2);
                        }
                    }
                    adapter.notifyDataSetChanged();

                }


            }
        });
    }

    @Override
    protected void rightClick() {
        super.rightClick();
        // Opens the editor in add mode (modify 0) and passes the context extras through. A
        // RESULT_OK reply reloads the list in onActivityResult.
        startActivityForResult(
                new Intent(AddressAllShopCartList.this, AddressAllShopCartModify.class)
                        .putExtra("modify", 0)
                        .putExtra("type", 2)
                        .putExtra("from", getIntent().getIntExtra("from", -1))
                        .putExtra("id", getIntent().getStringExtra("id"))
                        .putExtra("stationId", getIntent().getStringExtra("stationId"))
                        .putExtra("sermanagerId", getIntent().getStringExtra("sermanagerId"))
                        .putExtra("mid", getIntent().getStringExtra("mid")), TO_MODIFY_ADDRESS);


    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including returns from the editor, so the list
        // always reflects the server.
        initData();
    }

    private void initData() {
        CommonModule.getInstance().addressList(new ResultHandler(ADDRESS), getIntent().getStringExtra("stationId"));
    }

    @Override
    protected void successHandle(Object obj, int netNum) {

        // netNum is the tag passed to the ResultHandler that made the request.
        switch (netNum) {

            case ADDRESS:
                addressListBeanList.clear();
                // The selection is cleared because the new rows may differ from the ones the old
                // index pointed at.
                currentPosition = -1;
                // Unchecked cast: for this tag the reply must be a List of AddressListBean.
                addressListBeanList = (List<AddressListBean>) obj;

                if (addressListBeanList.size() > 0) {

                    if (getIntent().getIntExtra("ifAddress", -1) == 1) {
                       addAddress.setVisibility(View.GONE);
                    } else {
                        addAddress.setVisibility(View.VISIBLE);

                    }

                    // The ifAddress extra (default -1) is passed to the adapter, which receives
                    // this activity's Handler in setList.
                    adapter = new AddressAllListAdapter<SendFlashTopicBean>(this, getIntent().getIntExtra("ifAddress", -1));
                    ListView.setAdapter(adapter);
                    adapter.setList(addressListBeanList, handler);


                } else {
                    //如果地址列表为空，添加地址按钮隐藏
                        addAddress.setVisibility(View.GONE);
                        // With an empty list, the adapter is detached and the button hidden, so
                        // nothing can be forwarded.
                        ListView.setAdapter(null);
                }

                break;
            case EXPRESS_EVENT_ADD:

                // This tag's request comes from confirmDialog. Success closes the list.
                finish();
                break;


        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_add_address:

                //新增地址按钮
                if (addressListBeanList.size() > 0) {

                    // Nothing happens if no row was tapped (-1) or the index is past the end. For
                    // example, with 2 rows, index 2 breaks out.
                    if (currentPosition < 0 || currentPosition >= addressListBeanList.size()) {
                        break;
                    }
                    AddressListBean adrs = adapter.getItem(currentPosition);
                    // The manager address is put in front, followed by two spaces, unless it is
                    // null or the literal text "null". So "A" and "B" give "A  B", while "null"
                    // and "B" give "B".
                    if (adrs.getManagerAddress() != null && !"null".equals(adrs.getManagerAddress())) {

                        addressText = adrs.getManagerAddress() + "  " + adrs.getAddress();

                    } else {
                        addressText = adrs.getAddress();

                    }
                    // The order extras from this activity's intent are combined with the chosen
                    // address's id, name, mobile and composed text. finish then removes this
                    // screen from the back stack.
                    Intent intentPut = new Intent(this, ShopCartAllPayOrder.class);
                    intentPut.putExtra("bean", (ArrayList) getIntent().getSerializableExtra("bean"));
                    intentPut.putExtra("id", getIntent().getStringExtra("id"));
                    intentPut.putExtra("num", getIntent().getStringExtra("num"));
                    intentPut.putExtra("cate", getIntent().getStringExtra("cate"));
                    intentPut.putExtra("addressId", adrs.getId());
                    intentPut.putExtra("addressName", adrs.getName());
                    intentPut.putExtra("addressMobile", adrs.getMobile());
                    intentPut.putExtra("addressDetail", addressText);
                    intentPut.putExtra("orderPrice", getIntent().getStringExtra("orderPrice"));
                    intentPut.putExtra("sermanagerId", getIntent().getStringExtra("sermanagerId"));
                    startActivity(intentPut);
                    finish();

                } else {
                    //如果地址列表为空，添加地址按钮隐藏
                        addAddress.setVisibility(View.GONE);
                }


                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor sets RESULT_OK after a save when its from extra isn't 2. Any other result
        // leaves the list as is.
        if (requestCode == TO_MODIFY_ADDRESS && resultCode == RESULT_OK) {
            initData();
        }

    }

    /**
     * Opens the editor in edit mode (modify 1) with the bean serialized under "address", which
     * makes the editor prefill its fields. The result returns under TO_MODIFY_ADDRESS.
     */
    public void editAddress(AddressListBean bean) {
        Intent intent = new Intent(AddressAllShopCartList.this, AddressAllShopCartModify.class);
        intent.putExtra("address", bean);
        intent.putExtra("id", bean.getId());
        intent.putExtra("modify", 1);
        intent.putExtra("mid", getIntent().getStringExtra("mid"));
        intent.putExtra("from", getIntent().getIntExtra("from", -1));
        intent.putExtra("id", getIntent().getStringExtra("id"));
        intent.putExtra("stationId", getIntent().getStringExtra("stationId"));
        intent.putExtra("sermanagerId", getIntent().getStringExtra("sermanagerId"));
        startActivityForResult(intent, TO_MODIFY_ADDRESS);
    }

    /**
     * After confirmation, sends an express event for the row at currentPosition, which must index
     * an adapter row. Success closes the activity in successHandle.
     */
    private void confirmDialog() {

        new DialogCommon(this).setMessage("您确定让取件员到该地址取件吗?").setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
            @Override
            public void okClick(DialogCommon dialogCommon) {
                dialogCommon.dismiss();
                AddressListBean bean = adapter.getItem(currentPosition);
                ExpressModule.getInstance().expressEventAdd(new ResultHandler(EXPRESS_EVENT_ADD), bean.getId());
            }

            @Override
            public void cancelClick(DialogCommon dialogCommon) {
                dialogCommon.dismiss();
            }
        }).show();

    }


}
