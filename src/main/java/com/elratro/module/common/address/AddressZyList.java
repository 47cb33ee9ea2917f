/*
 * Shows the user's saved addresses from CommonModule.addressListZy and lets them choose one. What
 * a row tap does depends on the int "from" extra. With 1 it asks for confirmation and then files a
 * pickup request through ExpressModule. With 2 or 3 it returns the tapped bean to the caller.
 * Adding or editing opens AddressZyModify, and the list is fetched again on resume and on an OK
 * result. The handler goes to the adapter so rows can post messages back, and successHandle sends
 * network results on by their netNum.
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
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.common.data.mode.expressModule.ExpressModule;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.widgets.dialog.DialogCommon;
import com.elratro.module.common.address.adapter.AddressListZyAdapter;
import com.elratro.module.common.address.bean.AddressListBean;
import com.elratro.module.common.address.bean.SendFlashTopicBean;
import com.elratro.module.homePage.activity.PayOrder;

import java.util.ArrayList;
import java.util.List;

public class AddressZyList extends BaseActivity implements View.OnClickListener {

    /**
     * These codes do several jobs at once: "from" values, Message.what values, netNums and a
     * request code. ADDRESS (0) is the default "from" and the netNum of the list load.
     * EXPRESS_EVENT_ADD (1) is a "from" value, a message and a netNum.
     */
    public static final int ADDRESS = 0;
    public static final int EXPRESS_EVENT_ADD = 1;
    public static final int TO_MODIFY_ADDRESS = 2;
    public static final int ADDRESS_SET_FAIELD = 4;
    public static final int ADDRESS_SET = 5;

    /**
     * onDestroy clears this only if it still points to this activity, so a newer instance that has
     * already been created is not wiped.
     */
    public static AddressZyList instance = null;
    private AddressListZyAdapter<SendFlashTopicBean> adapter;
    private Button addAddress;
    private ListView ListView;
    private int currentPosition;
    private List<AddressListBean> addressListBeanList;
    /**
     * Given to the adapter in successHandle. Message 1 reloads the list, 2 treats obj as a
     * VolleyError, and 5 shows a toast and refetches. Message 4 has no case, so it is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case EXPRESS_EVENT_ADD:
                    initData();
                    break;
                case 2:
                    VolleyError add_err = (VolleyError) msg.obj;
                    checkError(add_err);
                    break;
                case ADDRESS_SET:
                    showText("设置默认地址成功");
                    // The refetch uses netNum ADDRESS, so successHandle rebuilds the adapter with
                    // the new default.
                    CommonModule.getInstance().addressListZy(new ResultHandler(ADDRESS));
                    break;
            }
        }
    };
    /**
     * Compared with App idSelect when leaving through leftClick or back.
     */
    public List<String> deleteList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.send_flash_address_list);
        initContext();
    }

    private void initContext() {
        setTitleImg(R.drawable.back_button, "我的地址", 0);
        addAddress = (Button) findViewById(R.id.bt_add_address);
        addAddress.setOnClickListener(this);
        // With "from" absent (0), the button keeps its layout text.
        if (getIntent().getIntExtra("from", ADDRESS) == EXPRESS_EVENT_ADD) {
            addAddress.setText("新增取件地址");
        } else if (getIntent().getIntExtra("from", ADDRESS) == TO_MODIFY_ADDRESS
                ||getIntent().getIntExtra("from", ADDRESS) == 3) {
            addAddress.setText("新增地址");
        }
        ListView = (ListView) findViewById(R.id.alv_list_view);
        ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored because confirmDialog reads the row when OK is tapped, not now.
                currentPosition = position;
                if (getIntent().getIntExtra("from", ADDRESS) == EXPRESS_EVENT_ADD) {
                    confirmDialog();
                } else if (getIntent().getIntExtra("from", ADDRESS) == TO_MODIFY_ADDRESS ||getIntent().getIntExtra("from", ADDRESS) == 3){
                    Intent intent = new Intent();
                    AddressListBean bean = adapter.getItem(currentPosition);
                    intent.putExtra("address",bean);
                    // "status" carries how many addresses the list held at the time of the tap.
                    intent.putExtra("status",adapter.getCount());
                    setResult(RESULT_OK,intent);
                    // Recorded so leftClick and back can later check it against deleteList.
                    App.getInstance().idSelect=bean.getId();
                    finish();
                }
            }
        });
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        // The loop does not stop at a match. Any match sets PayOrder's flag to true, and no match
        // leaves the flag as it was.
        for(int i = 0;i < deleteList.size();i++){
            if(App.getInstance().idSelect.equals(deleteList.get(i))){
                PayOrder.instance.ifDelete = true;
            }
        }
        finish();
    }

    @Override
    protected void back() {
        super.back();
        for(int i = 0;i < deleteList.size();i++){
            if(App.getInstance().idSelect.equals(deleteList.get(i))){
                PayOrder.instance.ifDelete = true;
            }
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the front, so the list also reloads after
        // AddressZyModify closes.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Either branch loads with netNum ADDRESS, so the result always lands in the ADDRESS case
        // of successHandle.
        if (getIntent().getIntExtra("from", -1) != EXPRESS_EVENT_ADD&&getIntent().getIntExtra("from", -1) != 3) {
            CommonModule.getInstance().addressListZy(new ResultHandler(ADDRESS));
        } else {
            CommonModule.getInstance().addressListZy(new ResultHandler(ADDRESS));
        }
    }

    /**
     * The cast assumes obj is the list produced by addressListZy. netNum EXPRESS_EVENT_ADD means
     * the pickup request succeeded, so the screen closes.
     */
    protected void successHandle(Object obj, int netNum) {
        switch (netNum) {
            case ADDRESS:
                addressListBeanList = (List<AddressListBean>) obj;
                // A new adapter is built on each load, so rows and currentPosition always refer to
                // the latest list.
                adapter = new AddressListZyAdapter<SendFlashTopicBean>(this);
                ListView.setAdapter(adapter);
                adapter.setList(addressListBeanList, handler);
                break;
            case EXPRESS_EVENT_ADD:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_add_address:
                // modify 0 marks a new address, and "from" and "mid" pass through. Request code
                // TO_MODIFY_ADDRESS lets onActivityResult reload the list on RESULT_OK.
                startActivityForResult(new Intent(this, AddressZyModify.class).
                        putExtra("modify", 0)
                        .putExtra("type", 2).putExtra("from",getIntent().getIntExtra("from", -1))
                        .putExtra("mid",getIntent().getStringExtra("mid")), TO_MODIFY_ADDRESS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TO_MODIFY_ADDRESS && resultCode == RESULT_OK) {
            initData();
        }
    }

    /**
     * 编辑地址
     * @param addressListBean
     */
    public void editAddress(AddressListBean addressListBean) {
        // Because "address" is non-null, AddressZyModify opens in edit mode and fills its fields
        // from the bean. modify 1 makes it send this bean's id when saving.
        Intent intent = new Intent(this, AddressZyModify.class);
        intent.putExtra("address",addressListBean);
        intent.
                putExtra("id", addressListBean.getId())
                .putExtra("modify", 1)
                .putExtra("mid",getIntent().getStringExtra("mid"))
                .putExtra("from", getIntent().getIntExtra("from", -1));
        startActivityForResult(intent,TO_MODIFY_ADDRESS);
    }

    /**
     * 地址选择确认
     */
    private void confirmDialog() {
        new DialogCommon(this)
                .setMessage("您确定让取件员到该地址取件吗?")
                .setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
                    @Override
                    public void okClick(DialogCommon dialog) {
                        dialog.dismiss();
                        // currentPosition is read at OK time, so it is the row last tapped before
                        // the dialog opened.
                        AddressListBean bean = adapter.getItem(currentPosition);
                        // Success comes back as netNum EXPRESS_EVENT_ADD, which finishes this
                        // activity.
                        ExpressModule.getInstance().expressEventAdd(new ResultHandler(EXPRESS_EVENT_ADD), bean.getId());
                    }

                    @Override
                    public void cancelClick(DialogCommon dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
