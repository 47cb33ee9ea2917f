/*
 * Shows a cart grouped by store (up to twenty) and, once the address result comes back, sends one
 * store's items and price to an address screen. successHandle branches on netNum. Result 0
 * replaces the store list, makes new per-store string arrays, switches between the scroll view and
 * the empty layout, and runs initListData and initResumeData. Result 2 asks HomePageModule for the
 * whole cart again. Result 3 takes the address list and uses oederConfirm as the store index to
 * pick that store's items, price text and strings before starting the next screen.
 */
package hongbao.app.module.shopCart;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import hongbao.app.common.base.BaseFragment;
import hongbao.app.common.base.Constants;
import hongbao.app.common.data.mode.homePageModule.HomePageModule;
import hongbao.app.common.widgets.wzRecycleView.RSVScrollView;
import hongbao.app.module.common.address.AddressAllShopCartList;
import hongbao.app.module.common.address.AddressAllShopCartModify;
import hongbao.app.module.common.address.bean.AddressListBean;
import hongbao.app.module.shopCart.bean.ShopCartAllListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds twenty parallel sets of views and lists, one per store slot, all looked up by the same
 * index as productsBeanList and the string arrays.
 */
public class FragmentShopCart extends BaseFragment implements View.OnClickListener {
    private RSVScrollView scroll_view;
    private LinearLayout ll_order_null;
    /**
     * One entry per store. Its index lines up with the per-store arrays and with oederConfirm, and
     * stationId for an order is read from here.
     */
    private ArrayList<ShopCartAllListBean> productsBeanList = new ArrayList<>();
    /**
     * The twenty price views map to store indexes 0 to 19 in order, and case 3 takes their trimmed
     * text as the order price.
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

    // 当前下单店铺的商品
    List<ShopCartAllListBean.CartListBean> cart_list = new ArrayList<>();

    /**
     * Case 3 copies one of these twenty lists into cart_list, chosen by oederConfirm.
     */
    List<ShopCartAllListBean.CartListBean> cart_list_into = new ArrayList<>();//第一个店铺
    List<ShopCartAllListBean.CartListBean> cart_list_into_two = new ArrayList<>();//第二个店铺
    List<ShopCartAllListBean.CartListBean> cart_list_into_three = new ArrayList<>();//第三个店铺
    List<ShopCartAllListBean.CartListBean> cart_list_into_four = new ArrayList<>();//第四个店铺
    List<ShopCartAllListBean.CartListBean> cart_list_into_five = new ArrayList<>();//第五个店铺
    List<ShopCartAllListBean.CartListBean> cart_list_into_sixe = new ArrayList<>();//第六个店铺
    List<ShopCartAllListBean.CartListBean> cart_list_into_seven = new ArrayList<>();//第七个店铺
    List<ShopCartAllListBean.CartListBean> cart_list_into_eight = new ArrayList<>();//第八个店铺
    List<ShopCartAllListBean.CartListBean> cart_list_into_nint = new ArrayList<>();//第九个店铺
    List<ShopCartAllListBean.CartListBean> cart_list_into_ten = new ArrayList<>();//第十个店铺
    List<ShopCartAllListBean.CartListBean> cart_list_into_eleven = new ArrayList<>();//第十一个店铺
    List<ShopCartAllListBean.CartListBean> cart_list_into_twelven = new ArrayList<>();//第十二个店铺
    List<ShopCartAllListBean.CartListBean> cart_list_into_thirteen = new ArrayList<>();//第十三个店铺
    List<ShopCartAllListBean.CartListBean> cart_list_into_fourteen = new ArrayList<>();//第十四个店铺
    List<ShopCartAllListBean.CartListBean> cart_list_into_fiveteen = new ArrayList<>();//第十五个店铺
    List<ShopCartAllListBean.CartListBean> cart_list_into_sixteen = new ArrayList<>();//第十六个店铺
    List<ShopCartAllListBean.CartListBean> cart_list_into_seventeen = new ArrayList<>();//第十七个店铺
    List<ShopCartAllListBean.CartListBean> cart_list_into_eighteen = new ArrayList<>();//第十八个店铺
    List<ShopCartAllListBean.CartListBean> cart_list_into_nineteen = new ArrayList<>();//第十九个店铺
    List<ShopCartAllListBean.CartListBean> cart_list_into_twety = new ArrayList<>();//第二十个店铺

    /**
     * Replaced by the result for netNum 3; whether it is empty decides which address screen opens.
     */
    private List<AddressListBean> addressList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();

    @Override
    protected void initData() {}

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum) {
            case 0:
                // The old list is emptied before the reference moves to the new result, so
                // anything still holding the old list sees it empty.
                productsBeanList.clear();
                productsBeanList = (ArrayList<ShopCartAllListBean>) obj;
                if (productsBeanList.size() > 0) {
                    // These are set only when at least one store came back; an empty result keeps
                    // the previous INIT_NUM and arrays.
                    Constants.INIT_NUM = productsBeanList.size();
                    // Each array gets one slot per store and every slot starts as null, so hasTail
                    // rejects a store until its strings are filled.
                    cartIdList = new String[productsBeanList.size()];
                    cateConformList = new String[productsBeanList.size()];
                    numConformList = new String[productsBeanList.size()];
                    idConformList = new String[productsBeanList.size()];
                    sermanagerIdList = new String[productsBeanList.size()];
                    scroll_view.setVisibility(View.VISIBLE);
                    ll_order_null.setVisibility(View.GONE);

                } else {
                    scroll_view.setVisibility(View.GONE);
                    ll_order_null.setVisibility(View.VISIBLE);
                }
                // Both calls run whether the cart is empty or not.
                initListData();
                initResumeData();
                break;
            case 2:
                // netNum 2 does no local work; it just asks for the full cart list again, passing
                // ResultHandler(0).
                HomePageModule.getInstance().catALLList(new ResultHandler(0));
                break;
            case 3:
                // Emptied first so the order list holds only the chosen store's items, not items
                // left from an earlier confirm.
                addressList.clear();
                stringList.clear();
                cart_list.clear();
                addressList = (List<AddressListBean>) obj;
                // oederConfirm picks the matching price view and store list; for example, 2 reads
                // tv_total_price_three and copies cart_list_into_three. A value outside 0 to 19
                // leaves cart_list empty and keeps the previous orderPrice.
                if (oederConfirm == 0) {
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
                // The four strings for this store must all be non-null and non-empty, or nothing
                // opens. oederConfirm must also be below the array length set in case 0, or
                // indexing throws.
                if (!hasTail(idConformList[oederConfirm]) || !hasTail(numConformList[oederConfirm])
                        || !hasTail(cateConformList[oederConfirm]) || !hasTail(sermanagerIdList[oederConfirm])) {
                    break;
                }
                // Logs the values exactly as they will be sent, with the last character already
                // removed.
                System.out.println("0321--------->>>>>>>list:::11111::"+idConformList[oederConfirm].substring(0,idConformList[oederConfirm].length() - 1));
                System.out.println("0321--------->>>>>>>list:::22222::"+numConformList[oederConfirm].substring(0,numConformList[oederConfirm].length() - 1));
                System.out.println("0321--------->>>>>>>list:::33333::"+sermanagerIdList[oederConfirm].substring(0,sermanagerIdList[oederConfirm].length() - 1));

                // With at least one address, the list screen opens with from 3 and ifAddress 0.
                // Otherwise the edit screen opens so an address can be added first.
                if (addressList.size() > 0) {
                    Intent select = new Intent(getActivity(), AddressAllShopCartList.class);
                    select.putExtra("from", 3);
                    select.putExtra("ifAddress", 0);
                    // cart_list is an ArrayList, so it can go in as a Serializable extra; its
                    // items must be serializable too for the intent to carry them.
                    select.putExtra("bean", (Serializable) cart_list);
                    // Each string loses its last character; for example, a stored "5,7," is sent
                    // as "5,7".
                    select.putExtra("id", idConformList[oederConfirm].substring(0,idConformList[oederConfirm].length() - 1));
                    select.putExtra("num", numConformList[oederConfirm].substring(0,numConformList[oederConfirm].length() - 1));
                    select.putExtra("cate", cateConformList[oederConfirm].substring(0,cateConformList[oederConfirm].length() - 1));
                    select.putExtra("orderPrice", orderPrice);
                    // The store id comes from the same index, so productsBeanList must still be
                    // the list the arrays were sized from.
                    select.putExtra("stationId", productsBeanList.get(oederConfirm).getId());
                    select.putExtra("sermanagerId", sermanagerIdList[oederConfirm].substring(0,sermanagerIdList[oederConfirm].length() - 1));
                    startActivity(select);
                } else {
                    // This branch sends the same order extras as above, plus modify 0, type 2 and
                    // from 2.
                    Intent select = new Intent(getActivity(), AddressAllShopCartModify.class);
                    select.putExtra("modify", 0);
                    select.putExtra("type", 2);
                    select.putExtra("from", 2);
                    select.putExtra("bean", (Serializable) cart_list);
                    select.putExtra("id", idConformList[oederConfirm].substring(0,idConformList[oederConfirm].length() - 1));
                    select.putExtra("num", numConformList[oederConfirm].substring(0,numConformList[oederConfirm].length() - 1));
                    select.putExtra("cate", cateConformList[oederConfirm].substring(0,cateConformList[oederConfirm].length() - 1));
                    select.putExtra("orderPrice", orderPrice);
                    select.putExtra("stationId", productsBeanList.get(oederConfirm).getId());
                    select.putExtra("sermanagerId", sermanagerIdList[oederConfirm].substring(0,sermanagerIdList[oederConfirm].length() - 1));
                    startActivity(select);

                }
                break;
        }
    }

    /**
     * Index of the store whose order is being placed, 0 to 19. It must be set before the address
     * result arrives, since case 3 reads it at that point.
     */
    private int oederConfirm = 0;

    /**
     * Holds the trimmed price text from the chosen store's view. It is overwritten only when
     * oederConfirm falls inside 0 to 19.
     */
    private String orderPrice;

    /**
     * Each array has one string per store. Each string's last character is cut off before it goes
     * into the intent.
     */
    private String cartIdList[];
    private String cateConformList[];
    private String numConformList[];
    private String idConformList[];
    private String sermanagerIdList[];

    /**
     * Guards the substring(0, length - 1) calls: an empty string would give an end index of -1 and
     * throw, and null would throw too.
     */
    private static boolean hasTail(String s) {
        return s != null && s.length() > 0;
    }
}
