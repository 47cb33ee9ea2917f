/*
 * Shows the user's income: a header with the balance and withdrawal state above a paged,
 * pull-to-refresh list of income orders. Each request goes through FindModule with a ResultHandler
 * tagged by one of the request-code constants. The results return to successHandle or
 * failedHandle, keyed by that code. pageNum holds the last page requested: pull-down resets it to
 * 1, pull-up raises it, and a failed or empty further page lowers it again. WithdrawCash sets the
 * static ifLogin and volleyMessage before it finishes, so the next onResume here shows its message
 * and reloads page 1.
 */
package com.elratro.module.theAgriculturalUnion.income;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.base.BaseFragment;
import com.elratro.common.data.mode.findModule.FindModule;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.widgets.pulltorefresh.PullToRefreshBase;
import com.elratro.common.widgets.pulltorefresh.PullToRefreshListView;
import com.elratro.module.order.bean.OrderBean;
import com.elratro.module.theAgriculturalUnion.income.activity.WithdrawCash;
import com.elratro.module.theAgriculturalUnion.income.adapter.IncomeListAdapter;
import com.elratro.module.theAgriculturalUnion.income.bean.IncomeMoneyBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class FragmentIncome extends BaseFragment implements View.OnClickListener{

    private ListView listView;
    private View header;
    private TextView tv_message;
    private Button btn_signIn;
    private TextView tv_money;
    /**
     * pageNum counts from 1, and each request asks for pageCount (10) orders.
     */
    int pageNum = 1;
    int pageCount = 10;
    private PullToRefreshListView ptr;
    private ImageView iv_close;
    private LinearLayout ll_get_key;
    private Button btn_finish;
    private IncomeListAdapter<OrderBean> adapter;

    /**
     * Each code travels with its ResultHandler and comes back as netNum. GET_LIST and
     * GET_LIST_FIRST are handled identically.
     */
    public static final int GET_LIST=0;
    public static final int GET_LIST_MORE=1;
    public static final int GET_LIST_FIRST=2;
    public static final int WITHDRAWALS=4;
    public static final int INCOME_MONEY=5;

    private List<OrderBean> orderBeanList=new ArrayList<OrderBean>();
    private List<OrderBean> orderBeanListMore;
    private String getKey,ee;
    private TextView tv_key;
    private IncomeMoneyBean incomeMoneyBean;
    private int first=0;

    /**
     * Set to 1 by WithdrawCash after a successful withdrawal and cleared when a first page
     * arrives. While it is 1, onResume reloads the list even when first is not 0.
     */
    public static int ifLogin=0;
    public static  String volleyMessage="";

    @Override
    public int getLayoutId() {
        getData();
        first=0;
        return R.layout.fragment_income;
    }

    private void getData() {
        SimpleDateFormat dff = new SimpleDateFormat("dd");
        dff.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        ee = dff.format(new Date());
    }

    @Override
    protected void initView(View rootView) {
        // first is reset to 0 in getLayoutId and set to 1 in onDestroyView. Views, the refresh
        // listener and the adapter are built only while it is 0.
        if(first==0){
            ptr = (PullToRefreshListView)rootView.findViewById(R.id.ptr);
            listView=ptr.getRefreshableView();

            initHeadView();

            listView.setDivider(null);
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // BOTH turns on pull-down, which maps to onFresh, and pull-up, which maps to onLoad.
            ptr.setMode(PullToRefreshBase.Mode.BOTH);

            ll_get_key= (LinearLayout) rootView.findViewById(R.id.ll_get_key);
            iv_close= (ImageView) rootView.findViewById(R.id.iv_close);

            tv_key= (TextView) rootView.findViewById(R.id.tv_key);


            ptr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    onFresh();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    onLoad();
                }
            });

            adapter = new IncomeListAdapter<OrderBean>(getActivity());
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_get_key.setVisibility(View.GONE);
            }
        });

    }

    private void initHeadView() {
        header=getActivity().getLayoutInflater().inflate(R.layout.income_head,null);
        tv_message= (TextView) header.findViewById(R.id.tv_message);
        btn_signIn= (Button) header.findViewById(R.id.btn_signIn);
        btn_finish= (Button) header.findViewById(R.id.btn_finish);
        btn_signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // incomeMoneyBean stays null until the first INCOME_MONEY response, so taps before
                // then do nothing.
                if (incomeMoneyBean == null) {
                    return;
                }
                // While a withdrawal is pending, a tap only swaps the buttons and never opens
                // WithdrawCash.
                if ("1".equals(incomeMoneyBean.getCashStatus())){//1为提现中
                    btn_finish.setVisibility(View.VISIBLE);
                    btn_signIn.setVisibility(View.GONE);
                }else{
                    btn_finish.setVisibility(View.GONE);
                    btn_signIn.setVisibility(View.VISIBLE);

                    // The balance string is passed unchanged as the "money" extra, which
                    // WithdrawCash compares amounts against. A balance of "0.00" parses to 0 and
                    // shows the no-balance prompt instead.
                    if(Double.parseDouble(incomeMoneyBean.getMoney())>0){
                        startActivity(new Intent(getActivity(), WithdrawCash.class).putExtra("money", incomeMoneyBean.getMoney()));
                    }else{
                        showText("没有余额待提现");
                    }


                }
            }
        });
        tv_money= (TextView) header.findViewById(R.id.tv_money);
        // The header is added here, before successHandle first calls setAdapter.
        listView.addHeaderView(header);
    }

    @Override
    protected void initData() {
    }

    private void onFresh() {
        pageNum = 1;
        // Uses GET_LIST so that the result replaces the list rather than appending to it.
        FindModule.getInstance().myIncomeOrder(new ResultHandler(GET_LIST), pageNum, pageCount);

    }

    private void onLoad() {
        // The page number is raised before the request. failedHandle, or an empty result in
        // successHandle, lowers it again.
        pageNum++;
        FindModule.getInstance().myIncomeOrder(new ResultHandler(GET_LIST_MORE), pageNum, pageCount);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows a message left by WithdrawCash, then clears it so it appears only once.
        if(volleyMessage.length()>0){
            showText(volleyMessage);
            volleyMessage="";
        }
        // The balance and withdrawal state are fetched again on every resume.
        FindModule.getInstance().myIncomeMoney(new ResultHandler(INCOME_MONEY));




        if(first==0){
            pageNum = 1;
            FindModule.getInstance().myIncomeOrder(new ResultHandler(GET_LIST_FIRST), pageNum, pageCount);
        }else{
            if(ifLogin==1){
                pageNum = 1;
                FindModule.getInstance().myIncomeOrder(new ResultHandler(GET_LIST_FIRST), pageNum, pageCount);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }

    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum) {
            case GET_LIST:
            case GET_LIST_FIRST:
                // Clearing ifLogin stops later resumes from reloading unless WithdrawCash sets it
                // again.
                ifLogin=0;
                ptr.onRefreshComplete();
                orderBeanList.clear();
                // The response list becomes orderBeanList, so GET_LIST_MORE appends further pages
                // to this object.
                orderBeanList= (List<OrderBean>) obj;
                // The adapter is set again for every first page.
                listView.setAdapter(adapter);
                adapter.setList(orderBeanList);


                break;
            case GET_LIST_MORE:
                ptr.onRefreshComplete();
                orderBeanListMore= (List<OrderBean>) obj;
                // An empty page leaves the list as it is and steps pageNum back, but the adapter is
                // still notified.
                if(orderBeanListMore.size()>0)
                    orderBeanList.addAll(orderBeanListMore);
                else
                    pageNum--;
                adapter.notifyDataSetChanged();

                // After appending, the list scrolls by 1 pixel over 10 ms.
                listView.smoothScrollBy(1, 10);
                break;
            case WITHDRAWALS:
                showText("提现成功");
                break;
            case INCOME_MONEY:
                incomeMoneyBean= (IncomeMoneyBean) obj;
                // Both amounts are parsed and formatted to two decimals with a yuan sign, so
                // "12.5" is shown as "12.50".
                tv_message.setText("已申请提现"+"\u00a5"+ new DecimalFormat("0.00").format(Double.parseDouble(incomeMoneyBean.getCash()))+"，"+"商家处理中");
                tv_money.setText("\uffe5"+new DecimalFormat("0.00").format(Double.parseDouble(incomeMoneyBean.getMoney())));

                // This mirrors the button logic in initHeadView. The pending-withdrawal message is
                // shown only while the status is "1".
                if ("1".equals(incomeMoneyBean.getCashStatus())){//1为提现中
                    btn_finish.setVisibility(View.VISIBLE);
                    btn_signIn.setVisibility(View.GONE);

                    tv_message.setVisibility(View.VISIBLE);

                }else{
                    btn_finish.setVisibility(View.GONE);
                    btn_signIn.setVisibility(View.VISIBLE);

                    tv_message.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }


    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        // The refresh indicator is stopped for every failed request, whichever code it carries.
        ptr.onRefreshComplete();
        switch (netNum) {
            case WITHDRAWALS:
                // Only a failed withdrawal shows an error. A payload that is not a VolleyError is
                // replaced by a new one, and that object's message is shown.
                super.failedHandle(obj, netNum);
                VolleyError volleyError = obj instanceof VolleyError ? (VolleyError) obj : new VolleyError();
                showText(volleyError.getMessage());
                break;
            case GET_LIST_MORE:
                // This undoes onLoad's increment, so the next pull-up asks for the same page
                // again. For example, a failed page 3 returns pageNum to 2, and the next pull-up
                // requests 3.
                pageNum--;
                break;
            default:
                break;
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks the view as built once. initView skips rebuilding while first stays 1, and
        // onResume then reloads only when ifLogin is 1.
        first=1;
    }
}
