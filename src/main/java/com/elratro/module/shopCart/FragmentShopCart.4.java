package com.elratro.module.shopCart;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elratro.common.base.BaseFragment;
import com.elratro.common.base.Constants;
import com.elratro.common.data.mode.homePageModule.HomePageModule;
import com.elratro.common.widgets.wzRecycleView.RSVScrollView;
import com.elratro.module.common.address.AddressAllShopCartList;
import com.elratro.module.common.address.AddressAllShopCartModify;
import com.elratro.module.common.address.bean.AddressListBean;
import com.elratro.module.shopCart.bean.ShopCartAllListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shopping cart screen. The cart is grouped by station. Each station position has its own total
 * price view, its own item list and its own entry in the string arrays, and these are used when
 * that station's order is confirmed.
 */
public class FragmentShopCart extends BaseFragment implements View.OnClickListener {

    /**
     * 订单确认集合
     */
    private ArrayList<ShopCartAllListBean> productsBeanList = new ArrayList<>();
    private RSVScrollView scroll_view;
    private LinearLayout ll_order_null;

    /**
     * 订单确认数ID字符串
     */
    private String[] cartIdList = new String[Constants.INIT_NUM];
    /**
     * 订单确认品类数
     */
    private String[] cateConformList = new String[Constants.INIT_NUM];
    /**
     * 订单确认分类数量，（购物车内同一驿站同一品类下的每个数量）
     */
    private String[] numConformList = new String[Constants.INIT_NUM];
    /**
     * 订单确认分类ID
     */
    private String[] idConformList = new String[Constants.INIT_NUM];
    /**
     * 订单确认分类管理员（skuid）
     */
    private String[] sermanagerIdList = new String[Constants.INIT_NUM];

    /**
     * 订单价格
     */
    private String orderPrice;

    /**
     * Total price views for station positions 0 to 19, in order. Case 3 reads the one that matches
     * oederConfirm as the order price.
     */
    TextView tv_total_price;
    TextView tv_total_price_two;
    TextView tv_total_price_three;
    TextView tv_total_price_four;
    TextView tv_total_price_five;
    TextView tv_total_price_six;
    TextView tv_total_price_seven;
    TextView tv_total_price_eight;
    TextView tv_total_price_nine;
    TextView tv_total_price_ten;
    TextView tv_total_price_eleven;
    TextView tv_total_price_twelve;
    TextView tv_total_price_thirteen;
    TextView tv_total_price_fourteen;
    TextView tv_total_price_fifteen;
    TextView tv_total_price_sixteen;
    TextView tv_total_price_seventeen;
    TextView tv_total_price_eighteen;
    TextView tv_total_price_nineteen;
    TextView tv_total_price_twenty;

    /**
     * Items for the order being confirmed. Case 3 adds the matching station's list to it before
     * passing it on as "bean".
     */
    List<ShopCartAllListBean.CartListBean> cart_list = new ArrayList<>();
    /**
     * Item lists for station positions 0 to 19, paired one-to-one with the total price views
     * above.
     */
    List<ShopCartAllListBean.CartListBean> cart_list_into = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_two = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_three = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_four = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_five = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_sixe = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_seven = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_eight = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_nint = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_ten = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_eleven = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_twelven = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_thirteen = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_fourteen = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_fiveteen = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_sixteen = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_seventeen = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_eighteen = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_nineteen = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_twety = new ArrayList<>();

    private List<AddressListBean> addressList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();
    /**
     * 当前确认下单的驿站下标
     */
    private int oederConfirm = 0;


    /**
     * Handles network results by request code: 0 is the cart list, 2 requests the list again, and
     * 3 is the address list used to start checkout.
     */
    @Override
    protected void successHandle(Object result, int netMethod) throws Exception {
        super.successHandle(result, netMethod);

        switch (netMethod) {
            //购物车列表信息
            case 0:
                // Empties the previous list object before the field is pointed at the new result.
                productsBeanList.clear();
                productsBeanList = (ArrayList<ShopCartAllListBean>) result;
                // The per-station arrays are resized to the station count only when there is data.
                // An empty cart keeps the earlier arrays and shows the empty view instead.
                if (productsBeanList.size() > 0) {
                    cartIdList = new String[productsBeanList.size()];
                    cateConformList = new String[productsBeanList.size()];
                    numConformList = new String[productsBeanList.size()];
                    idConformList = new String[productsBeanList.size()];

                    scroll_view.setVisibility(View.VISIBLE);
                    ll_order_null.setVisibility(View.GONE);
                } else {
                    //没有数据，空空如也
                    scroll_view.setVisibility(View.GONE);
                    ll_order_null.setVisibility(View.VISIBLE);
                }

                initListData();
                initResumeData();


                break;

            //重新拉取购物车列表
            case 2:
                // The result comes back through code 0, so the list and arrays are rebuilt there.
                HomePageModule.getInstance().catALLList(new ResultHandler(0));
                break;
            //判断他有没有可以使用的地址，如果有，进入地址列表，没有，进入添加地址
            case 3:
                addressList.clear();
                stringList.clear();
                addressList = (List<AddressListBean>) result;

                // oederConfirm picks the station: 0 uses the first price view and list, and 19
                // uses the twentieth. Any other value matches no branch, so orderPrice keeps its
                // previous value and no items are added.
                if (oederConfirm == 0) {
                    // The price is read from the text shown on screen, trimmed, and passed on as a
                    // string.
                    orderPrice = tv_total_price.getText().toString().trim();
                    cart_list.addAll(cart_list_into);
                } else if (oederConfirm == 1) {
                    orderPrice = tv_total_price_two.getText().toString().trim();
                    cart_list.addAll(cart_list_into_two);
                } else if (oederConfirm == 2) {
                    orderPrice = tv_total_price_three.getText().toString().trim();
                    cart_list.addAll(cart_list_into_three);
                } else if (oederConfirm == 3) {
                    orderPrice = tv_total_price_four.getText().toString().trim();
                    cart_list.addAll(cart_list_into_four);
                } else if (oederConfirm == 4) {
                    orderPrice = tv_total_price_five.getText().toString().trim();
                    cart_list.addAll(cart_list_into_five);
                } else if (oederConfirm == 5) {
                    orderPrice = tv_total_price_six.getText().toString().trim();
                    cart_list.addAll(cart_list_into_sixe);
                } else if (oederConfirm == 6) {
                    orderPrice = tv_total_price_seven.getText().toString().trim();
                    cart_list.addAll(cart_list_into_seven);
                } else if (oederConfirm == 7) {
                    orderPrice = tv_total_price_eight.getText().toString().trim();
                    cart_list.addAll(cart_list_into_eight);
                } else if (oederConfirm == 8) {
                    orderPrice = tv_total_price_nine.getText().toString().trim();
                    cart_list.addAll(cart_list_into_nint);
                } else if (oederConfirm == 9) {
                    orderPrice = tv_total_price_ten.getText().toString().trim();
                    cart_list.addAll(cart_list_into_ten);
                } else if (oederConfirm == 10) {
                    orderPrice = tv_total_price_eleven.getText().toString().trim();
                    cart_list.addAll(cart_list_into_eleven);
                } else if (oederConfirm == 11) {
                    orderPrice = tv_total_price_twelve.getText().toString().trim();
                    cart_list.addAll(cart_list_into_twelven);
                } else if (oederConfirm == 12) {
                    orderPrice = tv_total_price_thirteen.getText().toString().trim();
                    cart_list.addAll(cart_list_into_thirteen);
                } else if (oederConfirm == 13) {
                    orderPrice = tv_total_price_fourteen.getText().toString().trim();
                    cart_list.addAll(cart_list_into_fourteen);
                } else if (oederConfirm == 14) {
                    orderPrice = tv_total_price_fifteen.getText().toString().trim();
                    cart_list.addAll(cart_list_into_fiveteen);
                } else if (oederConfirm == 15) {
                    orderPrice = tv_total_price_sixteen.getText().toString().trim();
                    cart_list.addAll(cart_list_into_sixteen);
                } else if (oederConfirm == 16) {
                    orderPrice = tv_total_price_seventeen.getText().toString().trim();
                    cart_list.addAll(cart_list_into_seventeen);
                } else if (oederConfirm == 17) {
                    orderPrice = tv_total_price_eighteen.getText().toString().trim();
                    cart_list.addAll(cart_list_into_eighteen);
                } else if (oederConfirm == 18) {
                    orderPrice = tv_total_price_nineteen.getText().toString().trim();
                    cart_list.addAll(cart_list_into_nineteen);
                } else if (oederConfirm == 19) {
                    orderPrice = tv_total_price_twenty.getText().toString().trim();
                    cart_list.addAll(cart_list_into_twety);
                }
                // These logs cut the same strings as the extras below, so a null or empty entry
                // fails here first.
                System.out.println("0321--------->>>>>>>list:::11111::" + idConformList[oederConfirm].substring(0, idConformList[oederConfirm].length() - 1));
                System.out.println("0321--------->>>>>>>list:::22222::" + numConformList[oederConfirm].substring(0, numConformList[oederConfirm].length() - 1));
                System.out.println("0321--------->>>>>>>list:::33333::" + cateConformList[oederConfirm].substring(0, cateConformList[oederConfirm].length() - 1));
                // With at least one saved address, the user picks from the address list. With
                // none, the add-address screen opens.
                if (addressList.size() > 0) {
                    Intent select = new Intent(getActivity(), AddressAllShopCartList.class);
                    select.putExtra("from", 3);
                    select.putExtra("ifAddress", 0);
                    // The list goes in as a Serializable extra, so its items must be Serializable
                    // as well.
                    select.putExtra("bean", (Serializable) cart_list);
                    // Each value drops its last character, the trailing separator, so "12,34,"
                    // becomes "12,34". An empty string throws here, so every entry at oederConfirm
                    // needs at least one character. oederConfirm must also be a valid index into
                    // productsBeanList and into each of these arrays.
                    select.putExtra("id", idConformList[oederConfirm].substring(0, idConformList[oederConfirm].length() - 1));
                    select.putExtra("num", numConformList[oederConfirm].substring(0, numConformList[oederConfirm].length() - 1));
                    select.putExtra("cate", cateConformList[oederConfirm].substring(0, cateConformList[oederConfirm].length() - 1));
                    select.putExtra("orderPrice", orderPrice);
                    // The station id comes from the cart entry at the same position as the
                    // strings.
                    select.putExtra("stationId", productsBeanList.get(oederConfirm).getId());
                    select.putExtra("sermanagerId", sermanagerIdList[oederConfirm].substring(0, sermanagerIdList[oederConfirm].length() - 1));
                    startActivity(select);
                } else {
                    // Same payload as the list branch, but with "from" set to 2, plus "modify" and
                    // "type", for the add-address screen.
                    Intent select = new Intent(getActivity(), AddressAllShopCartModify.class);
                    select.putExtra("modify", 0);
                    select.putExtra("type", 2);
                    select.putExtra("from", 2);
                    select.putExtra("bean", (Serializable) cart_list);
                    //分类ID、数量、品类，均去掉末尾的分隔符
                    select.putExtra("id", idConformList[oederConfirm].substring(0, idConformList[oederConfirm].length() - 1));
                    select.putExtra("num", numConformList[oederConfirm].substring(0, numConformList[oederConfirm].length() - 1));
                    select.putExtra("cate", cateConformList[oederConfirm].substring(0, cateConformList[oederConfirm].length() - 1));
                    //订单支付价格
                    select.putExtra("orderPrice", orderPrice);
                    select.putExtra("stationId", productsBeanList.get(oederConfirm).getId());
                    //驿站管理员skuid集合
                    select.putExtra("sermanagerId", sermanagerIdList[oederConfirm].substring(0, sermanagerIdList[oederConfirm].length() - 1));
                    startActivity(select);

                }
                break;

        }

    }


    @Override
    protected void initData() {

    }


}
