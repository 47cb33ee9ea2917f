/*
 * Shows the user's saved addresses for the service station in the serstationId extra and lets the
 * user pick one. The list is loaded through CommonModule on every onResume and again after
 * AddressModify returns RESULT_OK. Each load makes successHandle rebuild the adapter and clear the
 * selection. A row tap marks one entry as selected. The bottom button then either returns that
 * entry to the caller as the activity result or, when the caller passed from = 1, asks for
 * confirmation and files a pickup request through ExpressModule, finishing on success. The same
 * Handler goes to the adapter in setList, and its messages reload the list, check a VolleyError or
 * reset the selection.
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
import com.elratro.module.common.address.adapter.AddressListAdapter;
import com.elratro.module.common.address.bean.AddressListBean;
import com.elratro.module.common.address.bean.SendFlashTopicBean;

import java.util.ArrayList;
import java.util.List;

public class AddressList extends BaseActivity implements View.OnClickListener {
    private Button addAddress;
    private ListView ListView;
    private List<AddressListBean> addressListBeanList = new ArrayList<>();
    /**
     * Rebuilt on every non-empty load and null until the first one arrives; the Handler branches
     * and onClick reach it only after rows exist.
     */
    private AddressListAdapter<SendFlashTopicBean> adapter;
    //声明地址获取控件点击的位置
    private int currentPosition = -1;
    /**
     * ADDRESS and EXPRESS_EVENT_ADD tag requests so that successHandle can branch on netNum, and
     * TO_MODIFY_ADDRESS is the request code for AddressModify. The from extra is compared with
     * AddressModify's constants instead.
     */
    public static final int ADDRESS = 0;
    public static final int EXPRESS_EVENT_ADD = 1;
    public static final int TO_MODIFY_ADDRESS = 2;
    public static final int ADDRESS_SET_FAIELD = 4;
    public static final int ADDRESS_SET = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_flash_address_list);
        initContext();
    }

    private void initContext() {
        addAddress = (Button) this.findViewById(R.id.bt_add_address);
        addAddress.setOnClickListener(this);
        // The from extra picks the title: 1 gives 选择地址 (choose address), and 2 or 3 give 我的地址. Any
        // other value, including the default 0, leaves setTitleContent uncalled.
        if (getIntent().getIntExtra("from", AddressList.ADDRESS) == AddressModify.MODIFY_ADDRESS) {
            setTitleContent(R.drawable.back_button, "选择地址", "新增地址");
        } else if (getIntent().getIntExtra("from", AddressList.ADDRESS) == AddressModify.MODIFY_ADDRESS_EXPRESS ||
                getIntent().getIntExtra("from", AddressList.ADDRESS) == AddressModify.EXPRESS_EVENT_ADD) {
            setTitleContent(R.drawable.back_button, "我的地址", "新增地址");
        }
        ListView = (ListView) this.findViewById(R.id.alv_list_view);
        ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When ifAddress is 1 the list is view-only and taps change nothing. Otherwise
                // every row's flag is rewritten, 1 for the tapped row and 2 for the rest, so
                // exactly one row is selected. For example, tapping position 2 of 4 rows gives
                // flags 2,2,1,2.
                if (getIntent().getIntExtra("ifAddress", -1) != 1) {
                    currentPosition = position;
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
        // Opens AddressModify in add mode: modify is 0, not MODIFY_ADDRESS, and no address bean is
        // sent, so the form starts empty. The from, id, serstationId and mid extras are forwarded
        // unchanged.
        startActivityForResult(new Intent(this, AddressModify.class)
                .putExtra("modify", 0)
                .putExtra("type", 2)
                .putExtra("from", getIntent().getIntExtra("from", -1))
                .putExtra("id", getIntent().getStringExtra("id"))
                .putExtra("serstationId", getIntent().getStringExtra("serstationId"))
                .putExtra("mid", getIntent().getStringExtra("mid"))
                , AddressList.TO_MODIFY_ADDRESS);
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the rows after any return to this screen, and the reply also
        // drops the current selection.
        initData();

    }

    /**
     * Built while the activity is constructed, so messages are handled on the main thread and may
     * touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ADDRESS_SET:
                    showText("设置默认地址成功");
                    // Reuses the ADDRESS tag so that successHandle rebuilds the adapter with the
                    // new default flags.
                    CommonModule.getInstance().addressList(new AddressList.ResultHandler(ADDRESS), getIntent().getStringExtra("serstationId"));
                    break;
                case TO_MODIFY_ADDRESS:
                    VolleyError add_err = (VolleyError) msg.obj;
                    checkError(add_err);
                    break;
                case EXPRESS_EVENT_ADD:
                    // After a refresh no row is selected, so the bottom button again asks for a
                    // choice.
                    adapter.freshList();
                    currentPosition = -1;
                    break;
                default:
                    break;
            }
        }
    };

    private void initData() {
        CommonModule.getInstance().addressList(new ResultHandler(ADDRESS), getIntent().getStringExtra("serstationId"));

    }

    @Override
    protected void successHandle(Object obj, int netNum) {
        switch (netNum) {
            case ADDRESS:
                addressListBeanList.clear();
                // The old index points into the replaced rows, so it is reset.
                currentPosition = -1;
                addressListBeanList = (List<AddressListBean>) obj;
                // On an empty list the bottom button is hidden and the old adapter is detached.
                if (addressListBeanList.size() > 0) {
                    // An ifAddress value of 1 means rows cannot be selected, so the button is
                    // hidden even when there are rows.
                    if (getIntent().getIntExtra("ifAddress", -1) == 1) {
                        addAddress.setVisibility(View.GONE);
                    } else {
                        addAddress.setVisibility(View.VISIBLE);
                    }
                    // A fresh adapter is made for each load; setList also gives it the Handler for
                    // its messages.
                    adapter = new AddressListAdapter<SendFlashTopicBean>(this, getIntent().getIntExtra("ifAddress", -1));
                    ListView.setAdapter(adapter);
                    adapter.setList(addressListBeanList, handler);
                } else {
                    addAddress.setVisibility(View.GONE);
                    ListView.setAdapter(null);
                }
                break;
            case EXPRESS_EVENT_ADD:
                // Once the pickup request succeeds, this screen ends without setting a result.
                finish();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_add_address:
                // With no rows there is nothing to pick, so the button is only hidden.
                if (addressListBeanList.size() > 0) {
                    // With from = 1 the chosen row leads to a pickup request after confirmation;
                    // with any other from value it is handed back to the caller.
                    if (getIntent().getIntExtra("from", AddressList.ADDRESS) == AddressModify.MODIFY_ADDRESS) {
                        if (currentPosition > -1) {
                            confirmDialog();
                        } else {
                            showText("请选择地址");
                        }
                    } else {
                        if (currentPosition > -1) {
                            Intent intent = new Intent();
                            AddressListBean bean = adapter.getItem(currentPosition);
                            intent.putExtra("address", bean);
                            // status carries the adapter's row count next to the chosen bean.
                            intent.putExtra("status", adapter.getCount());
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            showText("请选择地址");
                        }
                    }
                } else {
                    addAddress.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful save in AddressModify triggers this reload; onResume, which runs next,
        // loads the list again as well.
        if (requestCode == AddressList.TO_MODIFY_ADDRESS && resultCode == RESULT_OK) {
            initData();
        }
    }

    /**
     * Opens AddressModify in edit mode with the bean and modify = MODIFY_ADDRESS. The id key is
     * written twice, and the intent keeps the later value, the id string from this activity's own
     * intent.
     */
    public void editAddress(AddressListBean bean) {
        Intent intent = new Intent(this, AddressModify.class);
        intent.putExtra("address", bean);
        intent.putExtra("id", bean.getId());
        intent.putExtra("modify", AddressModify.MODIFY_ADDRESS);
        intent.putExtra("mid", getIntent().getStringExtra("mid"));
        intent.putExtra("from", getIntent().getIntExtra("from", -1));
        intent.putExtra("id", getIntent().getStringExtra("id"));
        intent.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
        startActivityForResult(intent, AddressList.TO_MODIFY_ADDRESS);
    }

    /**
     * Only okClick sends the pickup request, using the id of the row at currentPosition, which
     * onClick has already checked is set. Success comes back to successHandle as EXPRESS_EVENT_ADD
     * and finishes the screen.
     */
    private void confirmDialog() {
        new DialogCommon(this)
                .setMessage("您确定让取件员到该地址取件吗?")
                .setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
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
