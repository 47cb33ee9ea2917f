/*
 * Builds one block per shop from the cart list response, each with its own item RecyclerView,
 * select-all icon, total price and pay and edit labels, and appends the blocks to ll_list. Fields
 * such as iv_isChoosedAll, imageAdapter and tv_total_price are overwritten for each block, so
 * freshChooseAll and freshBottomData act on whichever block those fields last point to.
 * ChoosedAllListener copies its block's adapter and views and points those fields back at them
 * before updating, which keeps a select-all tap confined to the tapped block.
 */
package com.elratro.module.shopCart;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.base.BaseFragment;
import com.elratro.common.data.mode.homePageModule.HomePageModule;
import com.elratro.module.find.adapter.FindRWAdapter;
import com.elratro.module.main.adapter.ShopAllCartItemListAdapter;
import com.elratro.module.shopCart.bean.ShopCartAllListBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class FragmentShopCartNew extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the last computed total, rounded to two decimals.
     */
    private BigDecimal bd;
    private View inflate;
    TextView tv_shop_name,tv_edit,tv_total_price,bt_pay;
    ImageView iv_isChoosedAll;
    private ShopAllCartItemListAdapter imageAdapter;
    private LinearLayout ll_list;
    RecyclerView rv_grid;
    FindRWAdapter adapter;
    private ArrayList<ShopCartAllListBean> productsBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.shop_cart_fragment;
    }

    @Override
    protected void initView(View rootView) {
        ll_list = (LinearLayout) rootView.findViewById(R.id.ll_list);
    }

    @Override
    protected void initData() {
        HomePageModule.getInstance().catALLList(new ResultHandler(GET_LIST));
    }
    private static final int GET_LIST = 0;
    public int first = 0;
    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum) {
            case GET_LIST:
                productsBeanList.clear();
                productsBeanList = (ArrayList<ShopCartAllListBean>) obj;
                for (int i = 0; i < productsBeanList.size(); i++) {
                     final ShopCartAllListBean infoBean = productsBeanList.get(i);
                    inflate = getActivity().getLayoutInflater().inflate(R.layout.all_shop_cart_item, null);
                    rv_grid = (RecyclerView)inflate.findViewById(R.id.rv_list);
                    tv_shop_name = (TextView)inflate.findViewById(R.id.tv_shop_name);
                    iv_isChoosedAll = (ImageView)inflate.findViewById(R.id.is_chooseAll);
                    tv_total_price = (TextView)inflate.findViewById(R.id.tv_total_price);
                    bt_pay = (TextView)inflate.findViewById(R.id.bt_pay);
                    tv_edit = (TextView)inflate.findViewById(R.id.tv_edit);
                    imageAdapter = new ShopAllCartItemListAdapter(infoBean.getCartList(), getActivity(), 0);
                    // Created only after imageAdapter, iv_isChoosedAll and tv_total_price are set
                    // for this block, because the listener copies those fields when it is
                    // constructed.
                    iv_isChoosedAll.setOnClickListener(new ChoosedAllListener(infoBean, i));
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rv_grid.setLayoutManager(layoutManager);
                    rv_grid.setAdapter(imageAdapter);
                    imageAdapter.setIsEdit(true);
                    // Flips the bean's flag, then makes the icon and adapter match it; a bean
                    // arriving with isAll false therefore starts fully selected, and
                    // freshBottomData totals that selection.
                    infoBean.setIsAll(!infoBean.isAll());
                    freshChooseAll(infoBean.isAll());
                    imageAdapter.chooseAll(infoBean.isAll());
                    freshBottomData();
                    imageAdapter.setOnItemClickListener(new ShopAllCartItemListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int itemPosition) {
                        }
                    });
                    tv_shop_name.setText(infoBean.getName()+"服务站");
                    // The flag is flipped after the labels are set: a bean with isEdit true shows
                    // "编辑" and "结算" and is left false, and one with false shows "完成" and "删除" and
                    // is left true.
                    if(infoBean.isEdit()){
                        tv_edit.setText("编辑");
                        bt_pay.setText("结算");
                        bt_pay.setBackgroundResource(R.color.project_main_color);
                        infoBean.setIsEdit(false);
                    }else{
                        tv_edit.setText("完成");
                        bt_pay.setText("删除");
                        bt_pay.setBackgroundResource(R.color.red);
                        infoBean.setIsEdit(true);
                    }
                    // Blocks are only appended; nothing here removes blocks added earlier.
                    ll_list.addView(inflate);
                }
                break;
        }
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        super.failedHandle(obj, netNum);
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
       v.getId();
    }
    /**
     * Changes whichever icon iv_isChoosedAll currently references.
     */
    public void freshChooseAll(boolean isAll) {
        if (isAll) {
            iv_isChoosedAll.setBackgroundResource(R.drawable.project_pay_check);
        } else {
            iv_isChoosedAll.setBackgroundResource(R.drawable.project_pay_uncheck);
        }
    }

    /**
     * Sums price times quantity over the adapter's selectMap, parsing both from strings, so a
     * non-numeric value throws NumberFormatException. The sum is rounded half-up to two decimals:
     * price "12.5" with quantity "3" plus price "0.333" with quantity "1" gives 37.833 and shows
     * 37.83, and an empty map shows 0.00.
     */
    public void freshBottomData() {
        double total_price = 0;
        int num_sum = 0;
        Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = imageAdapter.selectMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry = iter.next();
            ShopCartAllListBean.CartListBean beans = entry.getValue();
            int num = Integer.parseInt(beans.getNum());
            double price = Double.parseDouble(beans.getProduct().getPrice());
            total_price += price * num;
            num_sum += num;
        }
        bd = new BigDecimal(total_price);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        tv_total_price.setText(bd + "");

    }
    /**
     * Each listener holds its own shop bean and block views, and points the fragment's
     * imageAdapter, icon and total fields at them before updating.
     */
    private class ChoosedAllListener implements View.OnClickListener {
        private ShopCartAllListBean bean;
        private int position;
        /**
         * Field initializers run at construction, so these keep the shared fields' values for the
         * block being built at that moment.
         */
        private ShopAllCartItemListAdapter adapter = imageAdapter;
        private ImageView icon = iv_isChoosedAll;
        private TextView total = tv_total_price;

        private ChoosedAllListener(ShopCartAllListBean bean, int position) {
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Points the shared fields at this block so the following calls update it; they are
            // left pointing here afterwards.
            imageAdapter = adapter;
            iv_isChoosedAll = icon;
            tv_total_price = total;
            bean.setIsAll(!bean.isAll());
            freshChooseAll(bean.isAll());
            imageAdapter.chooseAll(bean.isAll());
            freshBottomData();
        }
    }
}
