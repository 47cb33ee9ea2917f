/*
 * Shows shipment tracking for one parcel whose details arrive as intent extras. onCreate must run
 * initViews before initData, because initData writes to the header and panels that initViews looks
 * up. initData fills the header from the extras. When both the tracking number and the carrier id
 * are present, it asks ExpressModule for the history under request number WULIU; otherwise it
 * shows the empty notice. The inherited success and failure callbacks switch on that request
 * number. They either draw the LogisticsBean into the state label, header and list, or report the
 * error.
 */
package com.elratro.module.common.logistics;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.expressModule.ExpressModule;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.module.common.logistics.adapter.LogisticsAdapter;
import com.elratro.module.common.logistics.bean.LogisticsBean;

public class Logistics extends BaseActivity {
    private LogisticsAdapter adapter;
    /**
     * This request number is passed to ResultHandler and matched in successHandle and failedHandle
     * to recognise the tracking reply.
     */
    private final static int WULIU = 0;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_flash_logistics);
        setTitleImg(0, "快件追踪", 0);
        initViews();
        initData();
    }

    private void initData() {
        String expressNumber = getIntent().getStringExtra("expressNumber");
        String expressId = getIntent().getStringExtra("expressId");
        // The header first takes its text from the extras; setWuLiuContent later overwrites it
        // with the carrier name and number from the reply.
        tv_wuliu_company.setText(getIntent().getStringExtra("expressCompany") + "  运单号" + ":" + expressNumber);
        tv_wuliu_num.setText("发件时间：" + getIntent().getStringExtra("time"));
        // TextUtils.isEmpty also treats null as empty. Either missing extra therefore sends the
        // screen straight to the no-data view, and no request is made.
        if (expressNumber == null || TextUtils.isEmpty(expressNumber)
                || expressId == null || TextUtils.isEmpty(expressId)) {
            sv_wuliu.setVisibility(View.GONE);
            tv_no.setVisibility(View.VISIBLE);
        } else if (expressNumber == null) {
            sv_wuliu.setVisibility(View.GONE);
            tv_no.setVisibility(View.VISIBLE);
        } else {
            sv_wuliu.setVisibility(View.VISIBLE);
            tv_no.setVisibility(View.GONE);
            ExpressModule.getInstance().lookWuLiu(new ResultHandler(WULIU), expressNumber, expressId);
        }
    }

    @Override
    protected void successHandle(Object result, int requestNum) {
        switch (requestNum) {
            case WULIU:
                // A null reply is treated like no tracking data: the scroll panel is hidden and
                // the notice is shown.
                if (result == null) {
                    sv_wuliu.setVisibility(View.GONE);
                    tv_no.setVisibility(View.VISIBLE);
                } else {
                    sv_wuliu.setVisibility(View.VISIBLE);
                    tv_no.setVisibility(View.GONE);
                    setWuLiuContent((LogisticsBean) result);
                    // After the list is filled, the panel scrolls back to the top so the state
                    // label and header are in view.
                    sv_wuliu.smoothScrollTo(0, 0);
                }
                break;
        }
    }

    private void setWuLiuContent(LogisticsBean logisticsBean) {
        if (logisticsBean != null) {
            setWuLiuState(logisticsBean.getState());
            tv_wuliu_company.setText(logisticsBean.getExpressName() + "  运单号" + ":" + logisticsBean.getExpressId());
            tv_wuliu_num.setText("发件时间：" + getIntent().getStringExtra("time"));
            // A new adapter is built for every reply. refreshViewSetting attaches it together with
            // a fresh vertical LinearLayoutManager.
            adapter = new LogisticsAdapter(logisticsBean.getData(), this);
            refreshViewSetting();
        }
    }

    /**
     * 显示不同的物流状态
     *
     * @param state
     */
    private void setWuLiuState(String state) {
        // Only codes 2, 3 and 4 change the label. Null, 0, 1 and any other value leave
        // tv_wuliu_state as the layout defines it.
        if (state != null) {
            if (TextUtils.equals(state, "0")) {
            } else if (TextUtils.equals(state, "1")) {
            } else if (TextUtils.equals(state, "2")) {
                stateStyle("在途中");
            } else if (TextUtils.equals(state, "3")) {
                stateStyle("已签收");
            } else if (TextUtils.equals(state, "4")) {
                stateStyle("疑难件");
            }
        }
    }

    private void stateStyle(String state) {
        String str = "物流状态：" + state;
        // The label receives only the state text passed in.
        tv_wuliu_state.setText(state);
    }

    @Override
    protected void failedHandle(Object result, int requestNum) {
        switch (requestNum) {
            case WULIU:
                // For the WULIU request the result is cast to VolleyError and its message is
                // shown. The base class then handles the failure for every request number.
                checkError((VolleyError) result);
                showText(((VolleyError) result).getMessage());
                break;
        }
        super.failedHandle(result, requestNum);
    }

    private ScrollView sv_wuliu;
    private TextView tv_no;
    private TextView tv_wuliu_state;
    private TextView tv_wuliu_company;
    private TextView tv_wuliu_num;

    private void initViews() {
        sv_wuliu = (ScrollView) findViewById(R.id.sv_wuliu);
        tv_no = (TextView) findViewById(R.id.tv_no);
        tv_wuliu_state = (TextView) findViewById(R.id.tv_state);
        tv_wuliu_company = (TextView) findViewById(R.id.tv_company);
        tv_wuliu_num = (TextView) findViewById(R.id.tv_num);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);
    }

    private void refreshViewSetting() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
