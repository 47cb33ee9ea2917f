package com.elratro.module.shopCart;
import android.view.View;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.base.BaseFragment;
import com.elratro.common.base.Constants;
import com.elratro.module.main.adapter.ShopAllCartItemListAdapter;
import com.elratro.module.shopCart.bean.ShopCartAllListBean;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * Cart screen split into shop slots numbered 0 to 19. Each slot has its own adapter, pay button,
 * total label, edit flag and selection list, and freshBottomData picks them by slot index. A
 * slot's fields must stay matched by number: slot 0 uses the unsuffixed ones, slot 1 the "Two"
 * ones, and so on up to the "Twenty" ones for slot 19.
 */
public class FragmentShopCart extends BaseFragment implements View.OnClickListener{

    /**
     * Holds the rounded total of whichever shop was refreshed last. Every branch overwrites it, so
     * it never keeps an earlier shop's value.
     */
    private BigDecimal bd;

    /**
     * Slot 0. Only its selectMap is read here: the entries in that map are the items counted
     * toward the total and written into the checkout strings.
     */
    private ShopAllCartItemListAdapter imageAdapter;//第一个店铺下面的adapter

    /**
     * Slots 1 to 19 in order, so imageAdapterTwenty is slot 19.
     */
    private ShopAllCartItemListAdapter imageAdapterTwo;//第二个店铺下面的adapter
    private ShopAllCartItemListAdapter imageAdapterThree;//第三个店铺下面的adapter
    private ShopAllCartItemListAdapter imageAdapterFour;//第四个店铺下面的adapter
    private ShopAllCartItemListAdapter imageAdapterFive;//第五个店铺下面的adapter
    private ShopAllCartItemListAdapter imageAdapterSix;//第6个店铺下面的adapter
    private ShopAllCartItemListAdapter imageAdapterSeven;//第7个店铺下面的adapter
    private ShopAllCartItemListAdapter imageAdapterEight;//第8个店铺下面的adapter
    private ShopAllCartItemListAdapter imageAdapterNine;//第9个店铺下面的adapter
    private ShopAllCartItemListAdapter imageAdapterTen;//第10个店铺下面的adapter
    private ShopAllCartItemListAdapter imageAdapterEleven;//第11个店铺下面的adapter
    private ShopAllCartItemListAdapter imageAdapterTwelve;//第12个店铺下面的adapter
    private ShopAllCartItemListAdapter imageAdapterThirteen;//第13个店铺下面的adapter
    private ShopAllCartItemListAdapter imageAdapterFourteen;//第14个店铺下面的adapter
    private ShopAllCartItemListAdapter imageAdapterFifteen;//第15个店铺下面的adapter
    private ShopAllCartItemListAdapter imageAdapterSixteen;//第16个店铺下面的adapter
    private ShopAllCartItemListAdapter imageAdapterSeventeen;//第17个店铺下面的adapter
    private ShopAllCartItemListAdapter imageAdapterEighteen;//第18个店铺下面的adapter
    private ShopAllCartItemListAdapter imageAdapterNineteen;//第19个店铺下面的adapter
    private ShopAllCartItemListAdapter imageAdapterTwenty;//第20个店铺下面的adapter

    /**
     * Pay buttons for slots 1 to 19. Each is rewritten on every refresh of its slot, both text and
     * background, so anything set on it in between is replaced.
     */
    @BindView(R.id.bt_pay_two)
    TextView bt_pay_two;

    @BindView(R.id.bt_pay_three)
    TextView bt_pay_three;
    @BindView(R.id.bt_pay_four)
    TextView bt_pay_four;
    @BindView(R.id.bt_pay_five)
    TextView bt_pay_five;
    @BindView(R.id.bt_pay_six)
    TextView bt_pay_six;
    @BindView(R.id.bt_pay_seven)
    TextView bt_pay_seven;
    @BindView(R.id.bt_pay_eight)
    TextView bt_pay_eight;
    @BindView(R.id.bt_pay_nine)
    TextView bt_pay_nine;
    @BindView(R.id.bt_pay_ten)
    TextView bt_pay_ten;
    @BindView(R.id.bt_pay_eleven)
    TextView bt_pay_eleven;
    @BindView(R.id.bt_pay_twelve)
    TextView bt_pay_twelve;
    @BindView(R.id.bt_pay_thirteen)
    TextView bt_pay_thirteen;
    @BindView(R.id.bt_pay_fourteen)
    TextView bt_pay_fourteen;
    @BindView(R.id.bt_pay_fifteen)
    TextView bt_pay_fifteen;
    @BindView(R.id.bt_pay_sixteen)
    TextView bt_pay_sixteen;
    @BindView(R.id.bt_pay_seventeen)
    TextView bt_pay_seventeen;
    @BindView(R.id.bt_pay_eighteen)
    TextView bt_pay_eighteen;
    @BindView(R.id.bt_pay_nineteen)
    TextView bt_pay_nineteen;
    @BindView(R.id.bt_pay_twenty)
    TextView bt_pay_twenty;
    /**
     * Slot 0's pay button.
     */
    @BindView(R.id.bt_pay)
    TextView bt_pay;

    /**
     * Total label for slot 1. Every total label shows the bare number with exactly two decimals.
     */
    @BindView(R.id.tv_total_price_two)
    TextView tv_total_price_two;
    /**
     * Slot 0's total label.
     */
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;


    @BindView(R.id.tv_total_price_three)
    TextView tv_total_price_three;
    @BindView(R.id.tv_total_price_four)
    TextView tv_total_price_four;
    @BindView(R.id.tv_total_price_five)
    TextView tv_total_price_five;
    @BindView(R.id.tv_total_price_six)
    TextView tv_total_price_six;
    @BindView(R.id.tv_total_price_seven)
    TextView tv_total_price_seven;
    @BindView(R.id.tv_total_price_eight)
    TextView tv_total_price_eight;
    @BindView(R.id.tv_total_price_nine)
    TextView tv_total_price_nine;
    @BindView(R.id.tv_total_price_ten)
    TextView tv_total_price_ten;
    @BindView(R.id.tv_total_price_eleven)
    TextView tv_total_price_eleven;
    @BindView(R.id.tv_total_price_twelve)
    TextView tv_total_price_twelve;
    @BindView(R.id.tv_total_price_thirteen)
    TextView tv_total_price_thirteen;
    @BindView(R.id.tv_total_price_fourteen)
    TextView tv_total_price_fourteen;
    @BindView(R.id.tv_total_price_fifteen)
    TextView tv_total_price_fifteen;
    @BindView(R.id.tv_total_price_sixteen)
    TextView tv_total_price_sixteen;
    @BindView(R.id.tv_total_price_seventeen)
    TextView tv_total_price_seventeen;
    @BindView(R.id.tv_total_price_eighteen)
    TextView tv_total_price_eighteen;

    @BindView(R.id.tv_total_price_nineteen)
    TextView tv_total_price_nineteen;
    @BindView(R.id.tv_total_price_twenty)
    TextView tv_total_price_twenty;


    private String []cartIdList = new String[Constants.INIT_NUM];//存储的id值每个下标代表一个店铺
    /**
     * Filled together with cartIdList. For one slot index, all five arrays hold comma lists built
     * in a single pass over that shop's selectMap, so the k-th entry of each list refers to the
     * same cart line. Until a slot is first refreshed its entries are null, not "". After a
     * refresh with nothing selected they are "".
     */
    private String []cateConformList = new String[Constants.INIT_NUM];
    private String []numConformList = new String[Constants.INIT_NUM];
    private String []idConformList = new String[Constants.INIT_NUM];
    private String []sermanagerIdList = new String[Constants.INIT_NUM];


    /**
     * Scratch buffers shared by every slot. Each branch resets them before building, so after a
     * call they hold only the last refreshed shop's lists. Read the per-slot arrays for any other
     * shop.
     */
    private String idConform= "" ;
    private String numConform= "" ;
    private String cateConform= "" ;
    private String cartId= "" ;
    private String sermanagerId= "" ;

    /**
     * When true, the slot's button shows 删除 on red instead of 结算 with the count. The button
     * follows the flag only when that slot is refreshed through freshBottomData.
     */
    private boolean isEdit =false ;//是否是管理
    private boolean isEditTwo =false ;//是否是管理
    private boolean isEditThree =false ;//是否是管理
    private boolean isEditFour =false ;//是否是管理
    private boolean isEditFive =false ;//是否是管理
    private boolean isEditSix =false ;//是否是管理
    private boolean isEditSeven =false ;//是否是管理
    private boolean isEditEight =false ;//是否是管理
    private boolean isEditNine =false ;//是否是管理
    private boolean isEditTen =false ;//是否是管理
    private boolean isEditEleven =false ;//是否是管理
    /**
     * Flag for slot 11, read together with the twelve views.
     */
    private boolean isEditTwelven =false ;//是否是管理
    private boolean isEditThirteen =false ;//是否是管理
    private boolean isEditFourTeen =false ;//是否是管理
    private boolean isEditFifteen =false ;//是否是管理
    private boolean isEditSixteen =false ;//是否是管理
    private boolean isEditSeventeen =false ;//是否是管理
    private boolean isEditEighteen =false ;//是否是管理
    private boolean isEditNineteen =false ;//是否是管理
    private boolean isEditTwenty =false ;//是否是管理



    /**
     * Rebuilt on each refresh of slot 0. It is cleared, then filled with the selected beans in
     * selectMap iteration order, the same order as the comma lists.
     */
    List<ShopCartAllListBean.CartListBean> cart_list_into =  new ArrayList<>();//第一个店铺选择的商品

    /**
     * Slots 1 to 7 in order, filled the same way as slot 0's list.
     */
    List<ShopCartAllListBean.CartListBean> cart_list_into_two =  new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_three =  new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_four =  new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_five =  new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_sixe =  new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_seven =  new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_eight =  new ArrayList<>();//第8个店铺选择的商品

    // 重新计算指定店铺已选商品的合计价格、数量和提交参数，并刷新该店铺的底部栏
    public void freshBottomData(int orderPosition) {
        // The per-slot arrays are blanked before a branch is chosen. A slot whose refresh throws
        // part-way, or an index with no branch below, is therefore left with "" rather than its
        // previous lists. An index outside the arrays throws ArrayIndexOutOfBoundsException here,
        // before anything else changes.
        idConformList[orderPosition] = "";
        numConformList[orderPosition] = "";
        cateConformList[orderPosition] = "";
        cartIdList[orderPosition] = "";
        sermanagerIdList[orderPosition] = "";

        // Each branch below is the same routine bound to one slot's adapter, selection list, edit
        // flag, total label and pay button. Indexes 0 to 19 have branches. Any other index within
        // the arrays only gets the blanking above.
        if (orderPosition == 0) {
                // Reset the shared buffers. Without this, the previously refreshed shop's values
                // would be prefixed to this shop's lists.
                idConform = "";
                numConform = "";
                cateConform = "";
                cartId = "";
                sermanagerId = "";

                // Cleared first so that items deselected since the last refresh drop out.
                cart_list_into.clear();
                double total_price = 0;
                int num_sum = 0;
                // Totals come only from selected entries. An empty map leaves the total at 0, the
                // count at 0 and all five strings as "".
                java.util.Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = imageAdapter.selectMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry = iter.next();
                    ShopCartAllListBean.CartListBean beans = entry.getValue();
                    // Quantity and price arrive as strings. A value that is not a number throws
                    // NumberFormatException here and ends the refresh, leaving the shared buffers
                    // half built and this shop's arrays still blank.
                    int num = Integer.parseInt(beans.getNum());
                    // The bean's product must be present for both the price and the sermanager id;
                    // otherwise this throws NullPointerException.
                    double price = Double.parseDouble(beans.getProduct().getPrice());
                    // Line total is quantity times unit price: num "2" and price "19.90" add 39.8.
                    total_price += num * price;
                    // Counts units, not lines: 2 of one item and 1 of another give 3.
                    num_sum += num;
                    // Every value is followed by a comma, so each list ends in one: product ids 5
                    // and 7 give "5,7,". Anything reading these strings has to expect the trailing
                    // comma, and "" when nothing is selected.
                    idConform += beans.getProductId() + ",";
                    numConform += beans.getNum() + ",";
                    cateConform += beans.getCate() + ",";
                    cartId += beans.getId() + ",";
                    // Taken from the product, not the cart line, so two lines for the same product
                    // repeat the same value.
                    sermanagerId += beans.getProduct().getSermanagerId() + ",";
                    cart_list_into.add(beans);
                }
                // Stored only after the loop finishes, so this slot's array entry never holds a
                // partial list.
                idConformList[orderPosition] = idConform;
                numConformList[orderPosition] = numConform;
                cateConformList[orderPosition] = cateConform;
                cartIdList[orderPosition] = cartId;
                sermanagerIdList[orderPosition] = sermanagerId;

                // Rounded to two decimals, half up, for display. Lines of 39.8 and 5 show "44.80",
                // and an empty selection shows "0.00".
                bd = new BigDecimal(total_price);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_total_price.setText("" + bd);
                // Normal mode shows the unit count on the main-colour background, for example
                // "结算(3)". Edit mode drops the count and shows 删除 on red. Both states set text and
                // background together, so switching back fully restores the button.
                if (!isEdit) {
                    bt_pay.setText("结算" + "(" + num_sum+")");
                    bt_pay.setBackgroundResource(R.drawable.count_main_color);
                } else {
                    bt_pay.setText("删除");
                    bt_pay.setBackgroundResource(R.drawable.count_red_color);
                }
            }else if(orderPosition ==1){
                idConform = "";
                numConform = "";
                cateConform = "";
                cartId = "";
                sermanagerId = "";

                cart_list_into_two.clear();
                double total_price = 0;
                int num_sum = 0;
                java.util.Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = imageAdapterTwo.selectMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry = iter.next();
                    ShopCartAllListBean.CartListBean beans = entry.getValue();
                    int num = Integer.parseInt(beans.getNum());
                    double price = Double.parseDouble(beans.getProduct().getPrice());
                    total_price += num * price;
                    num_sum += num;
                    idConform += beans.getProductId() + ",";
                    numConform += beans.getNum() + ",";
                    cateConform += beans.getCate() + ",";
                    cartId += beans.getId() + ",";
                    sermanagerId += beans.getProduct().getSermanagerId() + ",";
                    cart_list_into_two.add(beans);
                }
                idConformList[orderPosition] = idConform;
                numConformList[orderPosition] = numConform;
                cateConformList[orderPosition] = cateConform;
                cartIdList[orderPosition] = cartId;
                sermanagerIdList[orderPosition] = sermanagerId;

                bd = new BigDecimal(total_price);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_total_price_two.setText("" + bd);
                if (!isEditTwo) {
                    bt_pay_two.setText("结算" + "(" + num_sum+")");
                    bt_pay_two.setBackgroundResource(R.drawable.count_main_color);
                } else {
                    bt_pay_two.setText("删除");
                    bt_pay_two.setBackgroundResource(R.drawable.count_red_color);
                }
            }else if(orderPosition ==2){
                idConform = "";
                numConform = "";
                cateConform = "";
                cartId = "";
                sermanagerId = "";

                cart_list_into_three.clear();
                double total_price = 0;
                int num_sum = 0;
                java.util.Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = imageAdapterThree.selectMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry = iter.next();
                    ShopCartAllListBean.CartListBean beans = entry.getValue();
                    int num = Integer.parseInt(beans.getNum());
                    double price = Double.parseDouble(beans.getProduct().getPrice());
                    total_price += num * price;
                    num_sum += num;
                    idConform += beans.getProductId() + ",";
                    numConform += beans.getNum() + ",";
                    cateConform += beans.getCate() + ",";
                    cartId += beans.getId() + ",";
                    sermanagerId += beans.getProduct().getSermanagerId() + ",";
                    cart_list_into_three.add(beans);
                }
                idConformList[orderPosition] = idConform;
                numConformList[orderPosition] = numConform;
                cateConformList[orderPosition] = cateConform;
                cartIdList[orderPosition] = cartId;
                sermanagerIdList[orderPosition] = sermanagerId;

                bd = new BigDecimal(total_price);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_total_price_three.setText("" + bd);
                if (!isEditThree) {
                    bt_pay_three.setText("结算" + "(" + num_sum+")");
                    bt_pay_three.setBackgroundResource(R.drawable.count_main_color);
                } else {
                    bt_pay_three.setText("删除");
                    bt_pay_three.setBackgroundResource(R.drawable.count_red_color);
                }
            }else if(orderPosition ==3){
                idConform = "";
                numConform = "";
                cateConform = "";
                cartId = "";
                sermanagerId = "";

                cart_list_into_four.clear();
                double total_price = 0;
                int num_sum = 0;
                java.util.Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = imageAdapterFour.selectMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry = iter.next();
                    ShopCartAllListBean.CartListBean beans = entry.getValue();
                    int num = Integer.parseInt(beans.getNum());
                    double price = Double.parseDouble(beans.getProduct().getPrice());
                    total_price += num * price;
                    num_sum += num;
                    idConform += beans.getProductId() + ",";
                    numConform += beans.getNum() + ",";
                    cateConform += beans.getCate() + ",";
                    cartId += beans.getId() + ",";
                    sermanagerId += beans.getProduct().getSermanagerId() + ",";
                    cart_list_into_four.add(beans);
                }
                idConformList[orderPosition] = idConform;
                numConformList[orderPosition] = numConform;
                cateConformList[orderPosition] = cateConform;
                cartIdList[orderPosition] = cartId;
                sermanagerIdList[orderPosition] = sermanagerId;

                bd = new BigDecimal(total_price);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_total_price_four.setText("" + bd);
                if (!isEditFour) {
                    bt_pay_four.setText("结算" + "(" + num_sum+")");
                    bt_pay_four.setBackgroundResource(R.drawable.count_main_color);
                } else {
                    bt_pay_four.setText("删除");
                    bt_pay_four.setBackgroundResource(R.drawable.count_red_color);
                }
            }else if(orderPosition ==4){
                idConform = "";
                numConform = "";
                cateConform = "";
                cartId = "";
                sermanagerId = "";

                cart_list_into_five.clear();
                double total_price = 0;
                int num_sum = 0;
                java.util.Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = imageAdapterFive.selectMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry = iter.next();
                    ShopCartAllListBean.CartListBean beans = entry.getValue();
                    int num = Integer.parseInt(beans.getNum());
                    double price = Double.parseDouble(beans.getProduct().getPrice());
                    total_price += num * price;
                    num_sum += num;
                    idConform += beans.getProductId() + ",";
                    numConform += beans.getNum() + ",";
                    cateConform += beans.getCate() + ",";
                    cartId += beans.getId() + ",";
                    sermanagerId += beans.getProduct().getSermanagerId() + ",";
                    cart_list_into_five.add(beans);
                }
                idConformList[orderPosition] = idConform;
                numConformList[orderPosition] = numConform;
                cateConformList[orderPosition] = cateConform;
                cartIdList[orderPosition] = cartId;
                sermanagerIdList[orderPosition] = sermanagerId;

                bd = new BigDecimal(total_price);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_total_price_five.setText("" + bd);
                if (!isEditFive) {
                    bt_pay_five.setText("结算" + "(" + num_sum+")");
                    bt_pay_five.setBackgroundResource(R.drawable.count_main_color);
                } else {
                    bt_pay_five.setText("删除");
                    bt_pay_five.setBackgroundResource(R.drawable.count_red_color);
                }
            }else if(orderPosition ==5){
                idConform = "";
                numConform = "";
                cateConform = "";
                cartId = "";
                sermanagerId = "";

                cart_list_into_sixe.clear();
                double total_price = 0;
                int num_sum = 0;
                java.util.Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = imageAdapterSix.selectMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry = iter.next();
                    ShopCartAllListBean.CartListBean beans = entry.getValue();
                    int num = Integer.parseInt(beans.getNum());
                    double price = Double.parseDouble(beans.getProduct().getPrice());
                    total_price += num * price;
                    num_sum += num;
                    idConform += beans.getProductId() + ",";
                    numConform += beans.getNum() + ",";
                    cateConform += beans.getCate() + ",";
                    cartId += beans.getId() + ",";
                    sermanagerId += beans.getProduct().getSermanagerId() + ",";
                    cart_list_into_sixe.add(beans);
                }
                idConformList[orderPosition] = idConform;
                numConformList[orderPosition] = numConform;
                cateConformList[orderPosition] = cateConform;
                cartIdList[orderPosition] = cartId;
                sermanagerIdList[orderPosition] = sermanagerId;

                bd = new BigDecimal(total_price);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_total_price_six.setText("" + bd);
                if (!isEditSix) {
                    bt_pay_six.setText("结算" + "(" + num_sum+")");
                    bt_pay_six.setBackgroundResource(R.drawable.count_main_color);
                } else {
                    bt_pay_six.setText("删除");
                    bt_pay_six.setBackgroundResource(R.drawable.count_red_color);
                }
            }else  if(orderPosition ==6){
                idConform = "";
                numConform = "";
                cateConform = "";
                cartId = "";
                sermanagerId = "";

                cart_list_into_seven.clear();
                double total_price = 0;
                int num_sum = 0;
                java.util.Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = imageAdapterSeven.selectMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry = iter.next();
                    ShopCartAllListBean.CartListBean beans = entry.getValue();
                    int num = Integer.parseInt(beans.getNum());
                    double price = Double.parseDouble(beans.getProduct().getPrice());
                    total_price += num * price;
                    num_sum += num;
                    idConform += beans.getProductId() + ",";
                    numConform += beans.getNum() + ",";
                    cateConform += beans.getCate() + ",";
                    cartId += beans.getId() + ",";
                    sermanagerId += beans.getProduct().getSermanagerId() + ",";
                    cart_list_into_seven.add(beans);
                }
                idConformList[orderPosition] = idConform;
                numConformList[orderPosition] = numConform;
                cateConformList[orderPosition] = cateConform;
                cartIdList[orderPosition] = cartId;
                sermanagerIdList[orderPosition] = sermanagerId;

                bd = new BigDecimal(total_price);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_total_price_seven.setText("" + bd);
                if (!isEditSeven) {
                    bt_pay_seven.setText("结算" + "(" + num_sum+")");
                    bt_pay_seven.setBackgroundResource(R.drawable.count_main_color);
                } else {
                    bt_pay_seven.setText("删除");
                    bt_pay_seven.setBackgroundResource(R.drawable.count_red_color);
                }
            }else if(orderPosition ==7){
                idConform = "";
                numConform = "";
                cateConform = "";
                cartId = "";
                sermanagerId = "";

                cart_list_into_eight.clear();
                double total_price = 0;
                int num_sum = 0;
                java.util.Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = imageAdapterEight.selectMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry = iter.next();
                    ShopCartAllListBean.CartListBean beans = entry.getValue();
                    int num = Integer.parseInt(beans.getNum());
                    double price = Double.parseDouble(beans.getProduct().getPrice());
                    total_price += num * price;
                    num_sum += num;
                    idConform += beans.getProductId() + ",";
                    numConform += beans.getNum() + ",";
                    cateConform += beans.getCate() + ",";
                    cartId += beans.getId() + ",";
                    sermanagerId += beans.getProduct().getSermanagerId() + ",";
                    cart_list_into_eight.add(beans);
                }
                idConformList[orderPosition] = idConform;
                numConformList[orderPosition] = numConform;
                cateConformList[orderPosition] = cateConform;
                cartIdList[orderPosition] = cartId;
                sermanagerIdList[orderPosition] = sermanagerId;

                bd = new BigDecimal(total_price);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_total_price_eight.setText("" + bd);
                if (!isEditEight) {
                    bt_pay_eight.setText("结算" + "(" + num_sum+")");
                    bt_pay_eight.setBackgroundResource(R.drawable.count_main_color);
                } else {
                    bt_pay_eight.setText("删除");
                    bt_pay_eight.setBackgroundResource(R.drawable.count_red_color);
                }
            }else if(orderPosition ==8){
                idConform = "";
                numConform = "";
                cateConform = "";
                cartId = "";
                sermanagerId = "";

                cart_list_into_nint.clear();
                double total_price = 0;
                int num_sum = 0;
                java.util.Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = imageAdapterNine.selectMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry = iter.next();
                    ShopCartAllListBean.CartListBean beans = entry.getValue();
                    int num = Integer.parseInt(beans.getNum());
                    double price = Double.parseDouble(beans.getProduct().getPrice());
                    total_price += num * price;
                    num_sum += num;
                    idConform += beans.getProductId() + ",";
                    numConform += beans.getNum() + ",";
                    cateConform += beans.getCate() + ",";
                    cartId += beans.getId() + ",";
                    sermanagerId += beans.getProduct().getSermanagerId() + ",";
                    cart_list_into_nint.add(beans);
                }
                idConformList[orderPosition] = idConform;
                numConformList[orderPosition] = numConform;
                cateConformList[orderPosition] = cateConform;
                cartIdList[orderPosition] = cartId;
                sermanagerIdList[orderPosition] = sermanagerId;

                bd = new BigDecimal(total_price);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_total_price_nine.setText("" + bd);
                if (!isEditNine) {
                    bt_pay_nine.setText("结算" + "(" + num_sum+")");
                    bt_pay_nine.setBackgroundResource(R.drawable.count_main_color);
                } else {
                    bt_pay_nine.setText("删除");
                    bt_pay_nine.setBackgroundResource(R.drawable.count_red_color);
                }
            } else if(orderPosition ==9){
                idConform = "";
                numConform = "";
                cateConform = "";
                cartId = "";
                sermanagerId = "";

                cart_list_into_ten.clear();
                double total_price = 0;
                int num_sum = 0;
                java.util.Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = imageAdapterTen.selectMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry = iter.next();
                    ShopCartAllListBean.CartListBean beans = entry.getValue();
                    int num = Integer.parseInt(beans.getNum());
                    double price = Double.parseDouble(beans.getProduct().getPrice());
                    total_price += num * price;
                    num_sum += num;
                    idConform += beans.getProductId() + ",";
                    numConform += beans.getNum() + ",";
                    cateConform += beans.getCate() + ",";
                    cartId += beans.getId() + ",";
                    sermanagerId += beans.getProduct().getSermanagerId() + ",";
                    cart_list_into_ten.add(beans);
                }
                idConformList[orderPosition] = idConform;
                numConformList[orderPosition] = numConform;
                cateConformList[orderPosition] = cateConform;
                cartIdList[orderPosition] = cartId;
                sermanagerIdList[orderPosition] = sermanagerId;

                bd = new BigDecimal(total_price);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_total_price_ten.setText("" + bd);
                if (!isEditTen) {
                    bt_pay_ten.setText("结算" + "(" + num_sum+")");
                    bt_pay_ten.setBackgroundResource(R.drawable.count_main_color);
                } else {
                    bt_pay_ten.setText("删除");
                    bt_pay_ten.setBackgroundResource(R.drawable.count_red_color);
                }
            }else if(orderPosition ==10){
                idConform = "";
                numConform = "";
                cateConform = "";
                cartId = "";
                sermanagerId = "";

                cart_list_into_eleven.clear();
                double total_price = 0;
                int num_sum = 0;
                java.util.Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = imageAdapterEleven.selectMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry = iter.next();
                    ShopCartAllListBean.CartListBean beans = entry.getValue();
                    int num = Integer.parseInt(beans.getNum());
                    double price = Double.parseDouble(beans.getProduct().getPrice());
                    total_price += num * price;
                    num_sum += num;
                    idConform += beans.getProductId() + ",";
                    numConform += beans.getNum() + ",";
                    cateConform += beans.getCate() + ",";
                    cartId += beans.getId() + ",";
                    sermanagerId += beans.getProduct().getSermanagerId() + ",";
                    cart_list_into_eleven.add(beans);
                }
                idConformList[orderPosition] = idConform;
                numConformList[orderPosition] = numConform;
                cateConformList[orderPosition] = cateConform;
                cartIdList[orderPosition] = cartId;
                sermanagerIdList[orderPosition] = sermanagerId;

                bd = new BigDecimal(total_price);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_total_price_eleven.setText("" + bd);
                if (!isEditEleven) {
                    bt_pay_eleven.setText("结算" + "(" + num_sum+")");
                    bt_pay_eleven.setBackgroundResource(R.drawable.count_main_color);
                } else {
                    bt_pay_eleven.setText("删除");
                    bt_pay_eleven.setBackgroundResource(R.drawable.count_red_color);
                }
            }else if(orderPosition ==11){
                idConform = "";
                numConform = "";
                cateConform = "";
                cartId = "";
                sermanagerId = "";

                cart_list_into_twelven.clear();
                double total_price = 0;
                int num_sum = 0;
                java.util.Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = imageAdapterTwelve.selectMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry = iter.next();
                    ShopCartAllListBean.CartListBean beans = entry.getValue();
                    int num = Integer.parseInt(beans.getNum());
                    double price = Double.parseDouble(beans.getProduct().getPrice());
                    total_price += num * price;
                    num_sum += num;
                    idConform += beans.getProductId() + ",";
                    numConform += beans.getNum() + ",";
                    cateConform += beans.getCate() + ",";
                    cartId += beans.getId() + ",";
                    sermanagerId += beans.getProduct().getSermanagerId() + ",";
                    cart_list_into_twelven.add(beans);
                }
                idConformList[orderPosition] = idConform;
                numConformList[orderPosition] = numConform;
                cateConformList[orderPosition] = cateConform;
                cartIdList[orderPosition] = cartId;
                sermanagerIdList[orderPosition] = sermanagerId;

                bd = new BigDecimal(total_price);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_total_price_twelve.setText("" + bd);
                if (!isEditTwelven) {
                    bt_pay_twelve.setText("结算" + "(" + num_sum+")");
                    bt_pay_twelve.setBackgroundResource(R.drawable.count_main_color);
                } else {
                    bt_pay_twelve.setText("删除");
                    bt_pay_twelve.setBackgroundResource(R.drawable.count_red_color);
                }
            }else if(orderPosition ==12){
                idConform = "";
                numConform = "";
                cateConform = "";
                cartId = "";
                sermanagerId = "";

                cart_list_into_thirteen.clear();
                double total_price = 0;
                int num_sum = 0;
                java.util.Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = imageAdapterThirteen.selectMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry = iter.next();
                    ShopCartAllListBean.CartListBean beans = entry.getValue();
                    int num = Integer.parseInt(beans.getNum());
                    double price = Double.parseDouble(beans.getProduct().getPrice());
                    total_price += num * price;
                    num_sum += num;
                    idConform += beans.getProductId() + ",";
                    numConform += beans.getNum() + ",";
                    cateConform += beans.getCate() + ",";
                    cartId += beans.getId() + ",";
                    sermanagerId += beans.getProduct().getSermanagerId() + ",";
                    cart_list_into_thirteen.add(beans);
                }
                idConformList[orderPosition] = idConform;
                numConformList[orderPosition] = numConform;
                cateConformList[orderPosition] = cateConform;
                cartIdList[orderPosition] = cartId;
                sermanagerIdList[orderPosition] = sermanagerId;

                bd = new BigDecimal(total_price);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_total_price_thirteen.setText("" + bd);
                if (!isEditThirteen) {
                    bt_pay_thirteen.setText("结算" + "(" + num_sum+")");
                    bt_pay_thirteen.setBackgroundResource(R.drawable.count_main_color);
                } else {
                    bt_pay_thirteen.setText("删除");
                    bt_pay_thirteen.setBackgroundResource(R.drawable.count_red_color);
                }
            }else if(orderPosition ==13){
                idConform = "";
                numConform = "";
                cateConform = "";
                cartId = "";
                sermanagerId = "";

                cart_list_into_fourteen.clear();
                double total_price = 0;
                int num_sum = 0;
                java.util.Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = imageAdapterFourteen.selectMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry = iter.next();
                    ShopCartAllListBean.CartListBean beans = entry.getValue();
                    int num = Integer.parseInt(beans.getNum());
                    double price = Double.parseDouble(beans.getProduct().getPrice());
                    total_price += num * price;
                    num_sum += num;
                    idConform += beans.getProductId() + ",";
                    numConform += beans.getNum() + ",";
                    cateConform += beans.getCate() + ",";
                    cartId += beans.getId() + ",";
                    sermanagerId += beans.getProduct().getSermanagerId() + ",";
                    cart_list_into_fourteen.add(beans);
                }
                idConformList[orderPosition] = idConform;
                numConformList[orderPosition] = numConform;
                cateConformList[orderPosition] = cateConform;
                cartIdList[orderPosition] = cartId;
                sermanagerIdList[orderPosition] = sermanagerId;

                bd = new BigDecimal(total_price);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_total_price_fourteen.setText("" + bd);
                if (!isEditFourTeen) {
                    bt_pay_fourteen.setText("结算" + "(" + num_sum+")");
                    bt_pay_fourteen.setBackgroundResource(R.drawable.count_main_color);
                } else {
                    bt_pay_fourteen.setText("删除");
                    bt_pay_fourteen.setBackgroundResource(R.drawable.count_red_color);
                }
            }else if(orderPosition ==14){
                idConform = "";
                numConform = "";
                cateConform = "";
                cartId = "";
                sermanagerId = "";

                cart_list_into_fiveteen.clear();
                double total_price = 0;
                int num_sum = 0;
                java.util.Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = imageAdapterFifteen.selectMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry = iter.next();
                    ShopCartAllListBean.CartListBean beans = entry.getValue();
                    int num = Integer.parseInt(beans.getNum());
                    double price = Double.parseDouble(beans.getProduct().getPrice());
                    total_price += num * price;
                    num_sum += num;
                    idConform += beans.getProductId() + ",";
                    numConform += beans.getNum() + ",";
                    cateConform += beans.getCate() + ",";
                    cartId += beans.getId() + ",";
                    sermanagerId += beans.getProduct().getSermanagerId() + ",";
                    cart_list_into_fiveteen.add(beans);
                }
                idConformList[orderPosition] = idConform;
                numConformList[orderPosition] = numConform;
                cateConformList[orderPosition] = cateConform;
                cartIdList[orderPosition] = cartId;
                sermanagerIdList[orderPosition] = sermanagerId;

                bd = new BigDecimal(total_price);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_total_price_fifteen.setText("" + bd);
                if (!isEditFifteen) {
                    bt_pay_fifteen.setText("结算" + "(" + num_sum+")");
                    bt_pay_fifteen.setBackgroundResource(R.drawable.count_main_color);
                } else {
                    bt_pay_fifteen.setText("删除");
                    bt_pay_fifteen.setBackgroundResource(R.drawable.count_red_color);
                }
            }else if(orderPosition ==15){
                idConform = "";
                numConform = "";
                cateConform = "";
                cartId = "";
                sermanagerId = "";

                cart_list_into_sixteen.clear();
                double total_price = 0;
                int num_sum = 0;
                java.util.Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = imageAdapterSixteen.selectMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry = iter.next();
                    ShopCartAllListBean.CartListBean beans = entry.getValue();
                    int num = Integer.parseInt(beans.getNum());
                    double price = Double.parseDouble(beans.getProduct().getPrice());
                    total_price += num * price;
                    num_sum += num;
                    idConform += beans.getProductId() + ",";
                    numConform += beans.getNum() + ",";
                    cateConform += beans.getCate() + ",";
                    cartId += beans.getId() + ",";
                    sermanagerId += beans.getProduct().getSermanagerId() + ",";
                    cart_list_into_sixteen.add(beans);
                }
                idConformList[orderPosition] = idConform;
                numConformList[orderPosition] = numConform;
                cateConformList[orderPosition] = cateConform;
                cartIdList[orderPosition] = cartId;
                sermanagerIdList[orderPosition] = sermanagerId;

                bd = new BigDecimal(total_price);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_total_price_sixteen.setText("" + bd);
                if (!isEditSixteen) {
                    bt_pay_sixteen.setText("结算" + "(" + num_sum+")");
                    bt_pay_sixteen.setBackgroundResource(R.drawable.count_main_color);
                } else {
                    bt_pay_sixteen.setText("删除");
                    bt_pay_sixteen.setBackgroundResource(R.drawable.count_red_color);
                }
            }else if(orderPosition ==16){
                idConform = "";
                numConform = "";
                cateConform = "";
                cartId = "";
                sermanagerId = "";

                cart_list_into_seventeen.clear();
                double total_price = 0;
                int num_sum = 0;
                java.util.Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = imageAdapterSeventeen.selectMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry = iter.next();
                    ShopCartAllListBean.CartListBean beans = entry.getValue();
                    int num = Integer.parseInt(beans.getNum());
                    double price = Double.parseDouble(beans.getProduct().getPrice());
                    total_price += num * price;
                    num_sum += num;
                    idConform += beans.getProductId() + ",";
                    numConform += beans.getNum() + ",";
                    cateConform += beans.getCate() + ",";
                    cartId += beans.getId() + ",";
                    sermanagerId += beans.getProduct().getSermanagerId() + ",";
                    cart_list_into_seventeen.add(beans);
                }
                idConformList[orderPosition] = idConform;
                numConformList[orderPosition] = numConform;
                cateConformList[orderPosition] = cateConform;
                cartIdList[orderPosition] = cartId;
                sermanagerIdList[orderPosition] = sermanagerId;

                bd = new BigDecimal(total_price);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_total_price_seventeen.setText("" + bd);
                if (!isEditSeventeen) {
                    bt_pay_seventeen.setText("结算" + "(" + num_sum+")");
                    bt_pay_seventeen.setBackgroundResource(R.drawable.count_main_color);
                } else {
                    bt_pay_seventeen.setText("删除");
                    bt_pay_seventeen.setBackgroundResource(R.drawable.count_red_color);
                }
            }else if(orderPosition ==17){
                idConform = "";
                numConform = "";
                cateConform = "";
                cartId = "";
                sermanagerId = "";

                cart_list_into_eighteen.clear();
                double total_price = 0;
                int num_sum = 0;
                java.util.Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = imageAdapterEighteen.selectMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry = iter.next();
                    ShopCartAllListBean.CartListBean beans = entry.getValue();
                    int num = Integer.parseInt(beans.getNum());
                    double price = Double.parseDouble(beans.getProduct().getPrice());
                    total_price += num * price;
                    num_sum += num;
                    idConform += beans.getProductId() + ",";
                    numConform += beans.getNum() + ",";
                    cateConform += beans.getCate() + ",";
                    cartId += beans.getId() + ",";
                    sermanagerId += beans.getProduct().getSermanagerId() + ",";
                    cart_list_into_eighteen.add(beans);
                }
                idConformList[orderPosition] = idConform;
                numConformList[orderPosition] = numConform;
                cateConformList[orderPosition] = cateConform;
                cartIdList[orderPosition] = cartId;
                sermanagerIdList[orderPosition] = sermanagerId;

                bd = new BigDecimal(total_price);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_total_price_eighteen.setText("" + bd);
                if (!isEditEighteen) {
                    bt_pay_eighteen.setText("结算" + "(" + num_sum+")");
                    bt_pay_eighteen.setBackgroundResource(R.drawable.count_main_color);
                } else {
                    bt_pay_eighteen.setText("删除");
                    bt_pay_eighteen.setBackgroundResource(R.drawable.count_red_color);
                }
            }else if(orderPosition ==18){
                idConform = "";
                numConform = "";
                cateConform = "";
                cartId = "";
                sermanagerId = "";

                cart_list_into_nineteen.clear();
                double total_price = 0;
                int num_sum = 0;
                java.util.Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = imageAdapterNineteen.selectMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry = iter.next();
                    ShopCartAllListBean.CartListBean beans = entry.getValue();
                    int num = Integer.parseInt(beans.getNum());
                    double price = Double.parseDouble(beans.getProduct().getPrice());
                    total_price += num * price;
                    num_sum += num;
                    idConform += beans.getProductId() + ",";
                    numConform += beans.getNum() + ",";
                    cateConform += beans.getCate() + ",";
                    cartId += beans.getId() + ",";
                    sermanagerId += beans.getProduct().getSermanagerId() + ",";
                    cart_list_into_nineteen.add(beans);
                }
                idConformList[orderPosition] = idConform;
                numConformList[orderPosition] = numConform;
                cateConformList[orderPosition] = cateConform;
                cartIdList[orderPosition] = cartId;
                sermanagerIdList[orderPosition] = sermanagerId;

                bd = new BigDecimal(total_price);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_total_price_nineteen.setText("" + bd);
                if (!isEditNineteen) {
                    bt_pay_nineteen.setText("结算" + "(" + num_sum+")");
                    bt_pay_nineteen.setBackgroundResource(R.drawable.count_main_color);
                } else {
                    bt_pay_nineteen.setText("删除");
                    bt_pay_nineteen.setBackgroundResource(R.drawable.count_red_color);
                }
            }else if(orderPosition ==19){
                idConform = "";
                numConform = "";
                cateConform = "";
                cartId = "";
                sermanagerId = "";

                cart_list_into_twety.clear();
                double total_price = 0;
                int num_sum = 0;
                java.util.Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = imageAdapterTwenty.selectMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry = iter.next();
                    ShopCartAllListBean.CartListBean beans = entry.getValue();
                    int num = Integer.parseInt(beans.getNum());
                    double price = Double.parseDouble(beans.getProduct().getPrice());
                    total_price += num * price;
                    num_sum += num;
                    idConform += beans.getProductId() + ",";
                    numConform += beans.getNum() + ",";
                    cateConform += beans.getCate() + ",";
                    cartId += beans.getId() + ",";
                    sermanagerId += beans.getProduct().getSermanagerId() + ",";
                    cart_list_into_twety.add(beans);
                }
                idConformList[orderPosition] = idConform;
                numConformList[orderPosition] = numConform;
                cateConformList[orderPosition] = cateConform;
                cartIdList[orderPosition] = cartId;
                sermanagerIdList[orderPosition] = sermanagerId;

                bd = new BigDecimal(total_price);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_total_price_twenty.setText("" + bd);
                if (!isEditTwenty) {
                    bt_pay_twenty.setText("结算" + "(" + num_sum+")");
                    bt_pay_twenty.setBackgroundResource(R.drawable.count_main_color);
                } else {
                    bt_pay_twenty.setText("删除");
                    bt_pay_twenty.setBackgroundResource(R.drawable.count_red_color);
                }
            }
       }

}
