/*
 * Shows the shopping cart for the station whose serstationId comes in the launching intent, and
 * turns the selected items into an order. The cart list loads once from onCreate, while the
 * address list reloads on every onResume; both replies come back through successHandle, keyed by
 * request code. Deletion and checkout read the strings that freshBottomData rebuilds, so it has to
 * run after every selection change and before the bottom button is used. In edit mode that button
 * deletes the selected items; otherwise it opens the address screens, whose result reaches
 * setAddress, which starts the order page and closes this activity.
 */
package com.elratro.module.homePage.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.common.data.mode.homePageModule.HomePageModule;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.widgets.wzRecycleView.SwipeToLoadLayout;
import com.elratro.module.common.address.AddressList;
import com.elratro.module.common.address.AddressModify;
import com.elratro.module.common.address.bean.AddressListBean;
import com.elratro.module.homePage.adapter.ShopCartListAdapter;
import com.elratro.module.homePage.bean.ShopCartListBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShopCart extends BaseActivity implements View.OnClickListener{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_cart);
        // The third argument is the text that rightClick swaps between 编辑 and 完成 as edit mode
        // toggles.
        setTitleContent(0,"购物车","编辑");
        initView();
        // initContext runs after initView because the list reply renders into the views found
        // there.
        initContext();
    }
    //全选图片控件
    private ImageView iv_isChoosedAll;
    //编辑状态标识
    private boolean isEdit=false;
    //全选标识
    public boolean isAll = true;
    //底部文本
    private TextView tv_total_price;
    private TextView tv_btn_pay;
    LinearLayout ll_order_null;
    RelativeLayout rl_order_content;
    //选中的商品list
    public static List<ShopCartListBean> selectMap = new ArrayList<ShopCartListBean>();
    private RecyclerView recyclerView;
    private SwipeToLoadLayout swipeToLoadLayout;
    ShopCartListAdapter cartAdapter;
    /**
     * Each list reply replaces this list rather than refilling it, and a new adapter is built on
     * it.
     */
    List<ShopCartListBean> cart_list = new ArrayList<ShopCartListBean>();
    /**
     * Holds the selected beans in freshBottomData's iteration order and is sent whole to the order
     * page.
     */
    List<ShopCartListBean> cart_list_into = new ArrayList<ShopCartListBean>();

    /**
     * After freshBottomData, each of these strings and sermanagerId ends with a trailing comma,
     * which the code that reads them strips off.
     */
    private String idConform="";
    private String numConform="";
    private String cateConform="";
    private String cartId="";
    /**
     * Holds the total rounded to two places; its text becomes the displayed price and later
     * orderPrice.
     */
    private BigDecimal bd;

    private String sermanagerId="";
    private void initView() {
        iv_isChoosedAll = (ImageView) findViewById(R.id.is_chooseAll);
        tv_total_price = (TextView) findViewById(R.id.tv_total_price);
        tv_btn_pay = (TextView) findViewById(R.id.bt_pay);

        findViewById(R.id.ll_choosedAll).setOnClickListener(this);
        tv_btn_pay.setOnClickListener(this);

        ll_order_null = (LinearLayout) findViewById(R.id.ll_order_null);
        rl_order_content = (RelativeLayout) findViewById(R.id.rl_order_content);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
            recyclerView.setHasFixedSize(true);
        findViewById(R.id.bt_pintuan).setOnClickListener(this);
    }

    @Override
    protected void rightClick() {
        super.rightClick();
        // Edit mode turns the same pay button into a delete button; freshBottomData also checks
        // isEdit, so the label stays correct when the selection changes.
        if(isEdit){
            setTitleContent(0,"购物车","编辑");
            tv_btn_pay.setText("结算");
            tv_btn_pay.setBackgroundResource(R.color.project_main_color);
            isEdit = false;
        }else{
            setTitleContent(0,"购物车","完成");
            tv_btn_pay.setText("删除");
            tv_btn_pay.setBackgroundResource(R.color.red);
            isEdit = true;
        }
    }

    private void initContext(){
        // The reply arrives in successHandle as SHOP_CART_LIST.
        HomePageModule.getInstance().catList(new ResultHandler(SHOP_CART_LIST),getIntent().getStringExtra("serstationId"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_pay:
                // The list is rebuilt from the adapter's map on every click, so selections left
                // over from an earlier click don't carry over.
                selectMap.clear();
                for (ShopCartListBean bean : cartAdapter.selectMap.values()) {
                    selectMap.add(bean);
                }
                if(selectMap.size()==0){
                    showText("请选择商品");
                    return;
                }
                if(!isEdit){
                    // addressList is filled by the ADDRESS_LIST reply requested in onResume; until
                    // that reply arrives it is empty, so the add-address screen opens instead.
                    if (addressList.size()>0) {
                        // 有地址时跳转到地址列表选择，否则跳转到新增地址
                        Intent select = new Intent(this, AddressList.class);
                        select.putExtra("from", 3);
                        select.putExtra("ifAddress", 0);
                        select.putExtra("id",getIntent().getStringExtra("id"));
                        select.putExtra("serstationId",getIntent().getStringExtra("serstationId"));
                        startActivityForResult(select, TO_SELECT_ADDRESS);
                    }else{
                        startActivityForResult(new Intent(this , AddressModify.class).putExtra("modify", 0)
                                .putExtra("type", 2)
                                .putExtra("from", 2).putExtra("serstationId", getIntent().getStringExtra("serstationId"))
                                .putExtra("id", getIntent().getStringExtra("id")), TO_MODIFY_ADDRESS);
                    }
                }else{
                    // cartId comes from freshBottomData with a trailing comma, so ids "12,15," are
                    // sent as "12,15"; the success reply then reloads the list.
                    HomePageModule.getInstance().deleteCart(new ResultHandler(SHOP_CART_DELETE),cartId.substring(0,cartId.length()-1));
                }
                break;
            case R.id.ll_choosedAll:
                // Flips the flag so that true becomes false and false becomes true; the icon, the
                // adapter and the totals are then updated from it.
                isAll = !isAll ? true : false;
                freshChooseAll(isAll);
                cartAdapter.chooseAll(isAll);
                freshBottomData();
                break;
        }
    }

    public void freshChooseAll(boolean isAll){
        if(isAll) {
            iv_isChoosedAll.setBackgroundResource(R.drawable.project_pay_check);
        }else {
            iv_isChoosedAll.setBackgroundResource(R.drawable.project_pay_uncheck);
        }
    }

    /**
     * Walks the adapter's selected map once, so the n-th entry of every comma string refers to the
     * same item. For example, num 2 at price 3.5 plus num 1 at price 10 gives a total of 17.0,
     * shown as "17.00", and the button reads "结算(3)". With nothing selected, the total shows
     * "0.00" and every string is empty.
     */
    public void freshBottomData(){
        idConform="";
        numConform="";
        cateConform="";
        cartId="";
        sermanagerId="";
        cart_list_into.clear();
        double total_price = 0;
        int num_sum = 0;
        Iterator<Map.Entry<Integer, ShopCartListBean>> iter = cartAdapter.selectMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, ShopCartListBean> entry = iter.next();
            ShopCartListBean beans = entry.getValue();
            // Throws NumberFormatException if the quantity or the price isn't numeric text.
            int num = Integer.parseInt(beans.getNum());
            double price = Double.parseDouble(beans.getProduct().getPrice());
            total_price += num*price;
            num_sum+=num;
            idConform = idConform+beans.getProductId()+",";
            numConform = numConform+beans.getNum()+",";
            cateConform = cateConform+beans.getCate()+",";
            cartId = cartId+beans.getId()+",";
            cart_list_into.add(beans);

            sermanagerId=sermanagerId+beans.getProduct().getSermanagerId()+",";
        }
        // Rounds half-up to two decimal places, so 17.0 becomes 17.00 for display.
        bd   =   new   BigDecimal(total_price);
        bd   =   bd.setScale(2,   BigDecimal.ROUND_HALF_UP);
        tv_total_price.setText(""+bd);
        if(!isEdit) {
            tv_btn_pay.setText("结算(" + num_sum + ")");
            tv_btn_pay.setBackgroundResource(R.color.project_main_color);
        }else{
            tv_btn_pay.setText("删除");
            tv_btn_pay.setBackgroundResource(R.color.red);
        }
    }
    //购物车列表
    private static final int SHOP_CART_LIST = 1;
    //购物车列表删除
    private static final int SHOP_CART_DELETE = 2;
    //地址列表
    private static final int ADDRESS_LIST = 3;
    /**
     * 到地址编辑界面的请求码
     */
    private static final int TO_MODIFY_ADDRESS = 4;
    /**
     *  到地址选择界面的请求码
     */
    private static final int TO_SELECT_ADDRESS = 5;
    //修改购物车
    private static final int UPDATE_SHOP_CART_NUM = 6;

    @SuppressLint("HandlerLeak")
    // 自定义handler将数据显示在ui上
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A message with what 1 reports a successful delete and refreshes the adapter; what 2
            // carries a VolleyError that checkError handles.
            switch (msg.what) {
                case 1:
                    try {
                        showText("删除成功");
                        cartAdapter.freshList();
                    } catch (Exception e) {
                        e.printStackTrace();
                        makeText("数据格式错误");
                    }
                    break;

                case 2:
                    VolleyError add_err = (VolleyError) msg.obj;
                    checkError(add_err);
                    break;

                default:
                    break;
            }

        }
    };

    @Override
    protected void successHandle(Object obj, int netNum) {
        // Exceptions from the base handler are only logged, so the switch below still runs.
        try {
            super.successHandle(obj, netNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (netNum) {
            case SHOP_CART_DELETE:
                // After a delete, the whole list is fetched again instead of rows being removed
                // locally.
                HomePageModule.getInstance().catList(new ResultHandler(SHOP_CART_LIST),getIntent().getStringExtra("serstationId"));
                break;
            case SHOP_CART_LIST:
                cart_list.clear();
                cart_list = (List<ShopCartListBean>) obj;
                if (cart_list.size() == 0) {
                    ll_order_null.setVisibility(View.VISIBLE);
                    rl_order_content.setVisibility(View.GONE);
                }else{
                    rl_order_content.setVisibility(View.VISIBLE);
                    ll_order_null.setVisibility(View.GONE);
                }
                // A new adapter is built for each reply, so the previous adapter's selection is
                // dropped; chooseAll below reapplies the selection to every row.
                cartAdapter = new ShopCartListAdapter(cart_list,this);

                refreshViewSetting();

                cartAdapter.setIsEdit(true);
                // Keeps isAll as the user left it. It starts true, so the first load selects every item.
                freshChooseAll(isAll);
                cartAdapter.chooseAll(isAll);

                // Recomputes the totals for the new selection so the bottom bar and the joined
                // strings match the reloaded list.
                freshBottomData();
                break;
            case ADDRESS_LIST:
                addressList.clear();
                stringList.clear();
                // Replaced by the reply list; stringList collects its ids for the membership check
                // below.
                addressList = (List<AddressListBean>) obj;
                if (addressList.size() == 0) {
                    setAddress(null);
                }else{
                    for (int i = 0; i <addressList.size() ; i++) {
                        stringList.add(i, addressList.get(i).getId());
                    }
                }
                // Clears the kept address when its id no longer appears in the reloaded list; an
                // empty list leaves stringList empty, so the address is cleared then too.
                if(!stringList.contains(addressId)){
                    setAddress(null);
                }
                break;
            // The quantity update reply needs no handling here.
            case UPDATE_SHOP_CART_NUM:

                break;
        }

    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        super.failedHandle(obj, netNum);
    }

    /**
     * Read by the pay click to choose between the address list screen and the add-address screen.
     */
    private List<AddressListBean> addressList = new ArrayList<AddressListBean>();
    private List<String> stringList = new ArrayList<String>();
    private String addressId = "";
    private String addressName;
    private String addressMobile;
    // 地址详情
    private String addressDetail ;
    int pageNum = 1;
    int pageCount = 10;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after returning from the address screens, so the address
        // list is reloaded.
        CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST), getIntent().getStringExtra("serstationId"));
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        // The select screen returns status greater than 0 together with an address in order to
        // proceed; any other status clears the address.
        if ((requestCode == TO_SELECT_ADDRESS) && (resultCode == RESULT_OK)) {
            int status = data.getIntExtra("status", 0);
            if (status > 0) {
                AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
                // Without an address bean the method returns before super.onActivityResult is
                // called.
                if (bean == null) return;
                initAddress(data);
            } else {
                setAddress(null);
            }
        } else if ((requestCode == TO_MODIFY_ADDRESS) && (resultCode == RESULT_OK)) {
            AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
            if (bean == null) return;
            initAddress(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @param data
     *            带有所选地址的返回数据
     */
    private void initAddress(Intent data) {
        AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
        setAddress(bean);
    }

    /**
     * 保存所选地址，有效时带着购物车数据跳转到下单页面
     *
     * @param adrs
     *            : 所选地址，为空或id为"0"时清空地址
     */
    private void setAddress(AddressListBean adrs) {
        // An id of "0" is treated the same as no address: all four fields are cleared and the
        // order page is not opened.
        if (adrs == null || TextUtils.equals(adrs.getId(), "0")) {
            addressId = "";
            addressName = "";
            addressMobile = "";
            addressDetail = "";
        }else {
            addressId = adrs.getId();
            addressName = adrs.getName();
            addressMobile = adrs.getMobile();
            // A manager address that is null or the literal text "null" is left out; otherwise it
            // comes before the street address, separated by two spaces.
            if (adrs.getManagerAddress() == null || "null".equals(adrs.getManagerAddress())) {
                addressDetail = adrs.getAddress();
            } else {
                addressDetail = adrs.getManagerAddress() + "  " + adrs.getAddress();
            }
            //传送购物车数据list

            Intent intentPut = new Intent(this, ShopCartPayOrder.class);
            intentPut.putExtra("bean", (Serializable) cart_list_into);
            // Drops the trailing comma, so "5,9," becomes "5,9"; these strings come from the last
            // run of freshBottomData.
            intentPut.putExtra("id",idConform.substring(0, idConform.length()-1));
            intentPut.putExtra("num", numConform.substring(0, numConform.length()-1));
            intentPut.putExtra("cate",cateConform.substring(0, cateConform.length()-1));
            intentPut.putExtra("addressId",addressId);
            intentPut.putExtra("addressName",addressName);
            intentPut.putExtra("addressMobile",addressMobile);
            intentPut.putExtra("addressDetail",addressDetail);
            // The price is read from the displayed total, which is the rounded value set by
            // freshBottomData.
            intentPut.putExtra("orderPrice",tv_total_price.getText().toString().trim());
            intentPut.putExtra("sermanagerId",sermanagerId.substring(0, sermanagerId.length()-1));
            intentPut.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
            startActivity(intentPut);
            // Because this activity finishes here, going back from the order page does not return
            // to this cart.
            finish();
        }
    }

    //修改购物车
    public void updateShopCartNum(String id,String num,String cate){
        // Sends only id and num; the reply is tagged UPDATE_SHOP_CART_NUM, which successHandle
        // leaves unhandled.
        HomePageModule.getInstance().updateShopCartNum(new ResultHandler(UPDATE_SHOP_CART_NUM), id, num);
    }

    private void refreshViewSetting() {
            // Runs for every list reply, so a new layout manager and adapter are set each time.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(cartAdapter);
    }
}
