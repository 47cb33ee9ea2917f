/*
 * Loads the cart with a GET_LIST request on every resume, and that reply drives the rest of the
 * screen. The reply resizes the five per-station string arrays to the list size, initListData
 * builds one adapter per shown section, and initResumeData clears the flags and refreshes each
 * section. User taps then reach onClick. A select-all or edit tap changes one section, while a pay
 * tap copies that section's picks into selectMap and sends either an address request or a delete
 * request. Both replies come back to successHandle: ADDRESS_LIST opens an address screen with the
 * trimmed strings, and SHOP_CART_DELETE loads the list again.
 */
package com.elratro.module.shopCart;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.elratro.R;
import com.elratro.common.base.BaseFragment;
import com.elratro.common.base.Constants;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.common.data.mode.homePageModule.HomePageModule;
import com.elratro.common.widgets.wzRecycleView.RSVScrollView;
import com.elratro.module.common.address.AddressAllShopCartList;
import com.elratro.module.common.address.AddressAllShopCartModify;
import com.elratro.module.common.address.bean.AddressListBean;
import com.elratro.module.main.adapter.ShopAllCartItemListAdapter;
import com.elratro.module.shopCart.bean.ShopCartAllListBean;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Shop cart fragment. Holds the views, adapters, selection and edit state for the
 * cart lists, and requests the cart list on resume.
 *
 * Cart screen that keeps one ShopAllCartItemListAdapter, one isAll flag and one isEdit flag per
 * shop group, for at most 20 groups. All three fields of a group share a number, and the Nth set
 * belongs to list index N - 1. A 21st group would need a new adapter, two new flags, new reset
 * lines and a new branch in initResumeData. Without them a group at index 20 or above is never
 * reset there.
 * Shows the shopping cart as a fixed set of twenty per-shop blocks declared in shop_cart_fragment.
 * Each block has its own goods list, select-all toggle, pay button and edit button. This fragment
 * is the click listener for every one of those buttons, so one handler serves all twenty blocks.
 * Shopping cart screen. The cart is grouped by station. Each station position has its own total
 * price view, its own item list and its own entry in the string arrays, and these are used when
 * that station's order is confirmed.
 * Cart screen with up to twenty fixed shop sections, each made of a container, a name label and a
 * vertical item list. Section N always shows entry N-1 of productsBeanList, so the order of that
 * list decides which shop lands in which section.
 * 购物车列表
 * Cart screen split into shop slots numbered 0 to 19. Each slot has its own adapter, pay button,
 * total label, edit flag and selection list, and freshBottomData picks them by slot index. A
 * slot's fields must stay matched by number: slot 0 uses the unsuffixed ones, slot 1 the "Two"
 * ones, and so on up to the "Twenty" ones for slot 19.
 * Shopping-cart screen. It also acts as its own click listener.
 * View.OnClickListener {
 */
public class FragmentShopCart extends BaseFragment implements View.OnClickListener {

    /**
     * Request code for the cart list. onResume and the SHOP_CART_DELETE reply both pass it to a
     * new ResultHandler, and when it returns successHandle resizes the arrays and rebuilds every
     * shown section.
     */
    private static final int GET_LIST = 0;
    /**
     * Request code used only by updateShopCartNum. The switch in successHandle has no case for it,
     * so its reply goes to the base class handler and changes no view here.
     */
    private static final int UPDATE_SHOP_CART_NUM = 1;
    /**
     * Request code for the delete request sent from a pay button while that section is in edit
     * mode. Its reply does not touch any view directly; it only starts a new GET_LIST request.
     */
    private static final int SHOP_CART_DELETE = 2;
    /**
     * Request code for the address lookup sent from a pay button outside edit mode. Checkout
     * starts when this reply arrives, using whichever section oederConfirm names at that moment.
     */
    private static final int ADDRESS_LIST = 3;
    /**
     * Replaced by each ADDRESS_LIST reply. Its size decides which screen checkout opens: the
     * address list screen when it has at least one entry, otherwise the add or modify address
     * screen.
     */
    private List<AddressListBean> addressList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();

    /**
     * Static, so one list is shared by every instance of this fragment and keeps its contents when
     * a fragment is recreated. Despite the name it is a List and can hold the same bean more than
     * once.
     */
    //已选择购物车列表
    public static List<ShopCartAllListBean.CartListBean> selectMap = new ArrayList<>();
    /**
     * Scratch value for a rounded section total. freshBottomData overwrites it on every call, so
     * it only ever holds the total of the section refreshed last, and only that method reads it.
     */
    private BigDecimal bd;
    /**
     * 订单价格
     */
    private String orderPrice;
    public int first = 0;
    /**
     * 当前确认下单的驿站下标
     */
    //当前结算的购物车分组位置
    private int oederConfirm = 0;

    /**
     * recycleView
     */
    RecyclerView rv_grid;
    /**
     * Section one's adapter, list index 0, replaced by initListData on each GET_LIST reply that
     * has at least one station. Its selectMap is what freshBottomData(0) sums and what the bt_pay
     * case copies, so the total shown and the lines ordered both come from this object.
     */
    private ShopAllCartItemListAdapter imageAdapter;

    /**
     * Section two's list. initListData gives it a new LinearLayoutManager and a new adapter each
     * time the cart holds two or more stations.
     */
    RecyclerView rv_grid_two;
    /**
     * Section two's adapter, list index 1, used by initResumeData, onClick and freshBottomData(1).
     * It stays null until a cart with at least two stations has been loaded, so its select-all and
     * pay cases can only work after that.
     */
    private ShopAllCartItemListAdapter imageAdapterTwo;

    RecyclerView rv_grid_three;
    /**
     * Section three's adapter, list index 2. It is read by freshBottomData(2) and by the
     * bt_pay_three case, which copies its selectMap into the static selectMap.
     */
    private ShopAllCartItemListAdapter imageAdapterThree;

    RecyclerView rv_grid_four;
    /**
     * Section four's adapter, list index 3. Position 3 in freshBottomData, in freshChooseAll and
     * in oederConfirm all refer to it.
     */
    private ShopAllCartItemListAdapter imageAdapterFour;

    RecyclerView rv_grid_five;
    /**
     * Section five's adapter, list index 4. freshBottomData(4) fills cart_list_into_five from its
     * selectMap, and the ADDRESS_LIST reply then uses that list.
     */
    private ShopAllCartItemListAdapter imageAdapterFive;

    RecyclerView rv_grid_six;
    /**
     * Section six's adapter, list index 5. Its selected lines go into cart_list_into_sixe, which
     * is the list name the other methods use for this slot.
     */
    private ShopAllCartItemListAdapter imageAdapterSix;

    RecyclerView rv_grid_seven;
    /**
     * Section seven's adapter, list index 6. It is rebuilt only when the cart holds at least seven
     * stations; with fewer, the previous object, or null, stays here.
     */
    private ShopAllCartItemListAdapter imageAdapterSeven;

    RecyclerView rv_grid_eight;
    /**
     * Section eight's adapter, list index 7. initResumeData calls chooseAll on it only when the
     * list holds eight or more entries.
     */
    private ShopAllCartItemListAdapter imageAdapterEight;

    RecyclerView rv_grid_nine;
    /**
     * Section nine's adapter, list index 8. Its selected lines feed cart_list_into_nint and slot 8
     * of every string array.
     */
    private ShopAllCartItemListAdapter imageAdapterNine;

    RecyclerView rv_grid_ten;
    /**
     * Section ten's adapter, list index 9. A pay press for this section sets oederConfirm to 9
     * before reading this adapter's selectMap.
     */
    private ShopAllCartItemListAdapter imageAdapterTen;

    RecyclerView rv_grid_eleven;
    /**
     * Section eleven's adapter, list index 10. It pairs with isAllEleven, isEditEleven and
     * cart_list_into_eleven.
     */
    private ShopAllCartItemListAdapter imageAdapterEleven;

    RecyclerView rv_grid_twelve;
    /**
     * Section twelve's adapter, list index 11. It pairs with the fields isAllTwelven,
     * isEditTwelven and cart_list_into_twelven.
     */
    private ShopAllCartItemListAdapter imageAdapterTwelve;

    RecyclerView rv_grid_thirteen;
    /**
     * Section thirteen's adapter, list index 12. It is rebuilt only for carts of thirteen or more
     * stations.
     */
    private ShopAllCartItemListAdapter imageAdapterThirteen;

    RecyclerView rv_grid_fourteen;
    /**
     * Section fourteen's adapter, list index 13. It pairs with isAllFourteen and with the edit
     * flag isEditFourTeen.
     */
    private ShopAllCartItemListAdapter imageAdapterFourteen;

    RecyclerView rv_grid_fifteen;
    /**
     * Section fifteen's adapter, list index 14. Its selected lines go into
     * cart_list_into_fiveteen.
     */
    private ShopAllCartItemListAdapter imageAdapterFifteen;

    RecyclerView rv_grid_sixteen;
    /**
     * Section sixteen's adapter, list index 15. freshBottomData(15) writes its total to
     * tv_total_price_sixteen.
     */
    private ShopAllCartItemListAdapter imageAdapterSixteen;

    RecyclerView rv_grid_seventeen;
    /**
     * Section seventeen's adapter, list index 16. Its pay case sends
     * productsBeanList.get(16).getId() as the station id.
     */
    private ShopAllCartItemListAdapter imageAdapterSeventeen;

    RecyclerView rv_grid_eighteen;
    /**
     * Section eighteen's adapter, list index 17. It pairs with the select-all flag isAllEightteen.
     */
    private ShopAllCartItemListAdapter imageAdapterEighteen;

    RecyclerView rv_grid_nineteen;
    /**
     * Section nineteen's adapter, list index 18. It is only replaced when the list holds nineteen
     * or more entries.
     */
    private ShopAllCartItemListAdapter imageAdapterNineteen;

    /**
     * Last list view. It is only filled by the first branch of initListData, which needs twenty or
     * more stations.
     */
    RecyclerView rv_grid_twenty;
    /**
     * Section twenty's adapter, list index 19, the highest index any method handles. Entries 20
     * and above of a longer cart never get an adapter.
     */
    private ShopAllCartItemListAdapter imageAdapterTwenty;

    // 全选状态
    public boolean isAll = false;
    /**
     * Select-all flag for list index 1. The is_chooseAll_two case flips it, and
     * freshChooseAll(..., 1) then writes it back and picks the check or uncheck drawable for
     * iv_isChoosedAll_two.
     */
    public boolean isAllTwo = false;
    public boolean isAllThree = false;
    public boolean isAllFour = false;
    public boolean isAllFive = false;
    public boolean isAllSix = false;
    public boolean isAllSeven = false;
    public boolean isAllEight = false;
    public boolean isAllNine = false;
    public boolean isAllTen = false;
    public boolean isAllEleven = false;
    /**
     * Select-all flag for list index 11. freshChooseAll, initResumeData and onClick all refer to
     * it by this exact name, isAllTwelven.
     */
    public boolean isAllTwelven = false;
    public boolean isAllThirteen = false;
    public boolean isAllFourteen = false;
    public boolean isAllFifteen = false;
    public boolean isAllSixteen = false;
    public boolean isAllSeventeen = false;
    /**
     * Select-all flag for list index 17. Like the other flags, it is public, so code holding the
     * fragment can read it.
     */
    public boolean isAllEightteen = false;
    public boolean isAllNineteen = false;
    /**
     * Select-all flag for list index 19. initResumeData sets it false even when no twentieth
     * station is shown.
     */
    public boolean isAllTwenty = false;
    /**
     * 当前界面全选
     */
    ImageView iv_isChoosedAll;
    /**
     * Section two's select-all icon. freshChooseAll sets its background to project_pay_check or
     * project_pay_uncheck, so the icon matches isAllTwo after every call.
     */
    ImageView iv_isChoosedAll_two;
    ImageView iv_isChoosedAll_three;
    ImageView iv_isChoosedAll_four;
    ImageView iv_isChoosedAll_five;
    ImageView iv_isChoosedAll_six;
    ImageView iv_isChoosedAll_seven;
    ImageView iv_isChoosedAll_eight;
    ImageView iv_isChoosedAll_nine;
    ImageView iv_isChoosedAll_ten;
    /**
     * Section eleven's select-all icon. A tap on it runs the is_chooseAll_eleven case, which flips
     * isAllEleven.
     */
    ImageView iv_isChoosedAll_eleven;
    ImageView iv_isChoosedAll_twelve;
    ImageView iv_isChoosedAll_thirteen;
    ImageView iv_isChoosedAll_fourteen;
    ImageView iv_isChoosedAll_fifteen;
    ImageView iv_isChoosedAll_sixteen;
    ImageView iv_isChoosedAll_seventeen;
    ImageView iv_isChoosedAll_eighteen;
    ImageView iv_isChoosedAll_nineteen;
    /**
     * Section twenty's select-all icon. initView binds it and registers this fragment as its
     * listener even when the section is hidden.
     */
    ImageView iv_isChoosedAll_twenty;
    /**
     * 总价格
     */
    /**
     * Total price views for station positions 0 to 19, in order. ADDRESS_LIST reads the one that
     * matches oederConfirm as the order price.
     */
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    /**
     * Section two's total, written by freshBottomData(1) as a two-decimal number such as 5.00. The
     * ADDRESS_LIST reply reads this text back as orderPrice when oederConfirm is 1.
     */
    @BindView(R.id.tv_total_price_two)
    TextView tv_total_price_two;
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
    /**
     * Section eleven's total. The ADDRESS_LIST reply reads it when oederConfirm is 10.
     */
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
    /**
     * Section twenty's total. It is read as the order price only when oederConfirm is 19.
     */
    @BindView(R.id.tv_total_price_twenty)
    TextView tv_total_price_twenty;
    /**
     * 店铺名
     */
    TextView tv_shop_name;
    /**
     * Section two's name label. initListData sets it to the name of entry 1 followed by 服务站
     * (service station) whenever the list holds two or more stations.
     */
    TextView tv_shop_name_two;
    TextView tv_shop_name_three;
    TextView tv_shop_name_four;
    TextView tv_shop_name_five;
    TextView tv_shop_name_six;
    TextView tv_shop_name_seven;
    TextView tv_shop_name_eight;
    TextView tv_shop_name_nine;
    TextView tv_shop_name_ten;
    /**
     * Section eleven's name label, filled from entry 10.
     */
    TextView tv_shop_name_eleven;
    TextView tv_shop_name_twelve;
    TextView tv_shop_name_thirteen;
    TextView tv_shop_name_fourteen;
    TextView tv_shop_name_fifteen;
    TextView tv_shop_name_sixteen;
    TextView tv_shop_name_seventeen;
    TextView tv_shop_name_eighteen;
    TextView tv_shop_name_nineteen;
    /**
     * Section twenty's name label, filled from entry 19 only in the twenty-or-more branch.
     */
    TextView tv_shop_name_twenty;
    /**
     * 去结算按钮
     */
    @BindView(R.id.bt_pay)
    TextView bt_pay;
    /**
     * Section two's pay button. Outside edit mode freshBottomData(1) labels it 结算 (checkout)
     * followed by the selected quantity in brackets, and in edit mode 删除 (delete) on the red
     * drawable.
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
    /**
     * Section ten's pay button. Its click case sets oederConfirm to 9.
     */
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
    /**
     * Section twenty's pay button, handled by the bt_pay_twenty case with position 19.
     */
    @BindView(R.id.bt_pay_twenty)
    TextView bt_pay_twenty;
    /**
     * 编辑按钮
     */
    TextView tv_edit;
    /**
     * Section two's edit label. A tap toggles isEditTwo between 编辑 (edit) and 完成 (done), and
     * initResumeData resets it to 编辑.
     */
    TextView tv_edit_two;
    TextView tv_edit_three;
    TextView tv_edit_four;
    TextView tv_edit_five;
    TextView tv_edit_six;
    TextView tv_edit_seven;
    TextView tv_edit_eight;
    TextView tv_edit_nine;
    TextView tv_edit_ten;
    /**
     * Section eleven's edit label. It toggles isEditEleven.
     */
    TextView tv_edit_eleven;
    TextView tv_edit_twelve;
    TextView tv_edit_thirteen;
    TextView tv_edit_fourteen;
    TextView tv_edit_fifteen;
    TextView tv_edit_sixteen;
    TextView tv_edit_seventeen;
    TextView tv_edit_eighteen;
    TextView tv_edit_nineteen;
    /**
     * Section twenty's edit label. initResumeData writes 编辑 to it on every reload, so it must be
     * bound even when the section is hidden.
     */
    TextView tv_edit_twenty;

    /**
     * Section one's container. Every branch of initListData that runs shows it, since each branch
     * needs at least one station.
     */
    private LinearLayout ll_item;
    private LinearLayout ll_item_two;
    private LinearLayout ll_item_three;
    private LinearLayout ll_item_four;
    private LinearLayout ll_item_five;
    private LinearLayout ll_item_six;
    private LinearLayout ll_item_seven;
    private LinearLayout ll_item_eight;
    private LinearLayout ll_item_nine;
    /**
     * Section ten's container. It is visible for ten or more stations and gone for one to nine.
     */
    private LinearLayout ll_item_ten;
    private LinearLayout ll_item_eleven;
    private LinearLayout ll_item_twelve;
    private LinearLayout ll_item_thirteen;
    private LinearLayout ll_item_fourteen;
    private LinearLayout ll_item_fifteen;
    private LinearLayout ll_item_sixteen;
    private LinearLayout ll_item_seventeen;
    private LinearLayout ll_item_eighteen;
    private LinearLayout ll_item_nineteen;
    /**
     * Section twenty's container. It is visible only in the twenty-or-more branch.
     */
    private LinearLayout ll_item_twenty;

    // for shopCartNumber get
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
     * Shared scratch string for product ids. Each freshBottomData branch empties it, appends one
     * id and a comma per selected line, then copies it into idConformList[orderPosition]. After a
     * call it matches the slot just refreshed.
     */
    private String idConform = "";
    /**
     * Quantities in the same order as idConform, for example "3,2," for two lines of 3 and 2. The
     * ADDRESS_LIST reply sends the copied slot without its final comma.
     */
    private String numConform = "";
    /**
     * Categories from getCate of each selected line, in the same iteration order as the ids and
     * quantities.
     */
    private String cateConform = "";
    //待删除的购物车id
    private String cartId = "";

    //for sermanagerId
    /**
     * 订单确认分类管理员（skuid）
     */
    private String[] sermanagerIdList = new String[Constants.INIT_NUM];
    /**
     * Built like idConform, from getProduct().getSermanagerId() of each selected line, and copied
     * into sermanagerIdList[orderPosition].
     */
    private String sermanagerId = "";

    //shopCart & goods
    /**
     * 订单确认集合
     */
    // 商品列表
    //购物车列表
    private ArrayList<ShopCartAllListBean> productsBeanList = new ArrayList<>();

    /**
     * Placeholder for an empty cart. The GET_LIST reply shows it and hides scroll_view when the
     * list is empty, and does the reverse otherwise.
     */
    private LinearLayout ll_order_null;

    /**
     * Edit mode of section one. When true, the bt_pay case deletes instead of starting checkout,
     * and freshBottomData labels bt_pay 删除 on red instead of showing the selected quantity.
     */
    private boolean isEdit = false;
    private boolean isEditTwo = false;
    private boolean isEditThree = false;
    private boolean isEditFour = false;
    private boolean isEditFive = false;
    private boolean isEditSix = false;
    private boolean isEditSeven = false;
    private boolean isEditEight = false;
    private boolean isEditNine = false;
    private boolean isEditTen = false;
    private boolean isEditEleven = false;
    /**
     * Edit flag for list index 11. The tv_edit_twelve case and freshBottomData(11) use this exact
     * name.
     */
    private boolean isEditTwelven = false;
    private boolean isEditThirteen = false;
    /**
     * Edit flag for list index 13. Its name, isEditFourTeen, is the one the tv_edit_fourteen case
     * and freshBottomData(13) use.
     */
    private boolean isEditFourTeen = false;
    private boolean isEditFifteen = false;
    private boolean isEditSixteen = false;
    private boolean isEditSeventeen = false;
    private boolean isEditEighteen = false;
    private boolean isEditNineteen = false;
    /**
     * Edit flag for list index 19. It is read by the bt_pay_twenty case and by
     * freshBottomData(19).
     */
    private boolean isEditTwenty = false;

    /**
     * Items for the order being confirmed. ADDRESS_LIST adds the matching station's list to it before
     * passing it on as "bean".
     */
    List<ShopCartAllListBean.CartListBean> cart_list = new ArrayList<>();
    /**
     * Section one's selected lines. freshBottomData(0) rebuilds it from imageAdapter.selectMap,
     * and the ADDRESS_LIST reply copies it into cart_list when oederConfirm is 0.
     */
    List<ShopCartAllListBean.CartListBean> cart_list_into = new ArrayList<>();
    /**
     * Section two's selected lines, rebuilt by freshBottomData(1) and used by ADDRESS_LIST when
     * oederConfirm is 1.
     */
    List<ShopCartAllListBean.CartListBean> cart_list_into_two = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_three = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_four = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_five = new ArrayList<>();
    /**
     * List index 5 uses cart_list_into_sixe, both in freshBottomData(5) and in the ADDRESS_LIST
     * reply.
     */
    List<ShopCartAllListBean.CartListBean> cart_list_into_sixe = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_seven = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_eight = new ArrayList<>();
    /**
     * List index 8 uses cart_list_into_nint.
     */
    List<ShopCartAllListBean.CartListBean> cart_list_into_nint = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_ten = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_eleven = new ArrayList<>();
    /**
     * List index 11 uses cart_list_into_twelven.
     */
    List<ShopCartAllListBean.CartListBean> cart_list_into_twelven = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_thirteen = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_fourteen = new ArrayList<>();
    /**
     * List index 14 uses cart_list_into_fiveteen.
     */
    List<ShopCartAllListBean.CartListBean> cart_list_into_fiveteen = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_sixteen = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_seventeen = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_eighteen = new ArrayList<>();
    List<ShopCartAllListBean.CartListBean> cart_list_into_nineteen = new ArrayList<>();
    /**
     * List index 19 uses cart_list_into_twety, filled by freshBottomData(19).
     */
    List<ShopCartAllListBean.CartListBean> cart_list_into_twety = new ArrayList<>();

    /**
     * Scroll container holding all twenty sections. The GET_LIST reply hides it when the cart is
     * empty.
     */
    private RSVScrollView scroll_view;


    /**
     * Set to this fragment in getLayoutId, which lets other code reach it. This class never sets
     * it back to null, so it keeps pointing at the last fragment that returned its layout id.
     */
    public static FragmentShopCart instance = null;

    /**
     * Reloads the cart each time the fragment becomes visible again, including on return from the
     * address and order screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The reply lands in successHandle under GET_LIST. There initListData builds new adapters,
        // and initResumeData then calls chooseAll(false) on each shown one, so selections made
        // before the pause do not carry over.
        HomePageModule.getInstance().catALLList(new ResultHandler(GET_LIST));
    }

    /**
     * Resets every select-all and edit flag to false, then pushes the select-all state to the
     * adapters for groups 0 through productsBeanList.size() - 1. Only the first size adapters are
     * dereferenced, so adapters at higher positions may still be null when this runs. Any adapter
     * below size must already be assigned, or its call throws a NullPointerException. More than 20
     * entries are treated like 20. With an empty list the flags are still cleared but no chooseAll,
     * freshChooseAll or freshBottomData call is made.
     */
    private void initResumeData() {
        // Every select-all flag is cleared before any adapter is touched, because the chooseAll
        // and freshChooseAll calls below pass these fields as arguments. If they were cleared
        // afterwards, those calls would push the old values.
        isAll = false;
        isAllTwo = false;
        isAllThree = false;
        isAllFour = false;
        isAllFive = false;
        isAllSix = false;
        isAllSeven = false;
        isAllEight = false;
        isAllNine = false;
        isAllTen = false;
        isAllEleven = false;
        isAllTwelven = false;
        isAllThirteen = false;
        isAllFourteen = false;
        isAllFifteen = false;
        isAllSixteen = false;
        isAllSeventeen = false;
        isAllEightteen = false;
        isAllNineteen = false;
        isAllTwenty = false;

        // The edit flags are only cleared here. None of them is passed to an adapter in this
        // method; the edit labels are set back to match the cleared flags.
        isEdit = false;
        isEditTwo = false;
        isEditThree = false;
        isEditFour = false;
        isEditFive = false;
        isEditSix = false;
        isEditSeven = false;
        isEditEight = false;
        isEditNine = false;
        isEditTen = false;
        isEditEleven = false;
        isEditTwelven = false;
        isEditThirteen = false;
        isEditFourTeen = false;
        isEditFifteen = false;
        isEditSixteen = false;
        isEditSeventeen = false;
        isEditEighteen = false;
        isEditNineteen = false;
        isEditTwenty = false;
        // Edit labels are reset for all twenty sections, shown or not. The pay buttons are not
        // reset here: for each shown section, freshBottomData below rewrites its label from the
        // now false edit flag, and hidden sections keep their old label.
        tv_edit.setText("编辑");
        tv_edit_two.setText("编辑");
        tv_edit_three.setText("编辑");
        tv_edit_four.setText("编辑");
        tv_edit_five.setText("编辑");
        tv_edit_six.setText("编辑");
        tv_edit_seven.setText("编辑");
        tv_edit_eight.setText("编辑");
        tv_edit_nine.setText("编辑");
        tv_edit_ten.setText("编辑");
        tv_edit_eleven.setText("编辑");
        tv_edit_twelve.setText("编辑");
        tv_edit_thirteen.setText("编辑");
        tv_edit_fourteen.setText("编辑");
        tv_edit_fifteen.setText("编辑");
        tv_edit_sixteen.setText("编辑");
        tv_edit_seventeen.setText("编辑");
        tv_edit_eighteen.setText("编辑");
        tv_edit_nineteen.setText("编辑");
        tv_edit_twenty.setText("编辑");
        // Push the cleared selection state to every shop group currently in the cart
        if (productsBeanList.size() >= 20) {

            // Each section gets the same three calls in this order. chooseAll sets the adapter's
            // selection, freshChooseAll sets the icon, and freshBottomData then reads the
            // adapter's selectMap. freshBottomData must come after chooseAll so the totals reflect
            // the selection that chooseAll leaves.
            imageAdapter.chooseAll(isAll);
            // The flag passed here is the field just cleared, so freshChooseAll writes false back
            // into isAll and shows the uncheck drawable.
            freshChooseAll(isAll, 0);
            // With isEdit now false, this sets bt_pay to 结算 followed by the selected quantity in
            // brackets, and sets the station's slot in all five arrays.
            freshBottomData(0);

            // Position 1 repeats the three calls with imageAdapterTwo and isAllTwo. The GET_LIST
            // reply sized the arrays to the list length, so index 1 is in range here.
            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);


            imageAdapterTen.chooseAll(isAllTen);
            freshChooseAll(isAllTen, 9);
            freshBottomData(9);


            imageAdapterEleven.chooseAll(isAllEleven);
            freshChooseAll(isAllEleven, 10);
            freshBottomData(10);


            imageAdapterTwelve.chooseAll(isAllTwelven);
            freshChooseAll(isAllTwelven, 11);
            freshBottomData(11);


            imageAdapterThirteen.chooseAll(isAllThirteen);
            freshChooseAll(isAllThirteen, 12);
            freshBottomData(12);


            imageAdapterFourteen.chooseAll(isAllFourteen);
            freshChooseAll(isAllFourteen, 13);
            freshBottomData(13);


            imageAdapterFifteen.chooseAll(isAllFifteen);
            freshChooseAll(isAllFifteen, 14);
            freshBottomData(14);


            imageAdapterSixteen.chooseAll(isAllSixteen);
            freshChooseAll(isAllSixteen, 15);
            freshBottomData(15);


            imageAdapterSeventeen.chooseAll(isAllSeventeen);
            freshChooseAll(isAllSeventeen, 16);
            freshBottomData(16);


            imageAdapterEighteen.chooseAll(isAllEightteen);
            freshChooseAll(isAllEightteen, 17);
            freshBottomData(17);


            imageAdapterNineteen.chooseAll(isAllNineteen);
            freshChooseAll(isAllNineteen, 18);
            freshBottomData(18);


            // Entry 19 is the last one handled. With 25 stations, entries 20 to 24 get no call
            // here, which matches initListData, which also stops at index 19.
            imageAdapterTwenty.chooseAll(isAllTwenty);
            freshChooseAll(isAllTwenty, 19);
            // For a list of exactly 20, this writes slot 19, the last slot of arrays that GET_LIST
            // sized to 20.
            freshBottomData(19);
        } else if (productsBeanList.size() == 19){

            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);


            imageAdapterTen.chooseAll(isAllTen);
            freshChooseAll(isAllTen, 9);
            freshBottomData(9);


            imageAdapterEleven.chooseAll(isAllEleven);
            freshChooseAll(isAllEleven, 10);
            freshBottomData(10);


            imageAdapterTwelve.chooseAll(isAllTwelven);
            freshChooseAll(isAllTwelven, 11);
            freshBottomData(11);


            imageAdapterThirteen.chooseAll(isAllThirteen);
            freshChooseAll(isAllThirteen, 12);
            freshBottomData(12);


            imageAdapterFourteen.chooseAll(isAllFourteen);
            freshChooseAll(isAllFourteen, 13);
            freshBottomData(13);


            imageAdapterFifteen.chooseAll(isAllFifteen);
            freshChooseAll(isAllFifteen, 14);
            freshBottomData(14);


            imageAdapterSixteen.chooseAll(isAllSixteen);
            freshChooseAll(isAllSixteen, 15);
            freshBottomData(15);


            imageAdapterSeventeen.chooseAll(isAllSeventeen);
            freshChooseAll(isAllSeventeen, 16);
            freshBottomData(16);


            imageAdapterEighteen.chooseAll(isAllEightteen);
            freshChooseAll(isAllEightteen, 17);
            freshBottomData(17);


            imageAdapterNineteen.chooseAll(isAllNineteen);
            freshChooseAll(isAllNineteen, 18);
            // Position 18 is the last one here; the arrays have length 19, so freshBottomData(18)
            // writes their final slot.
            freshBottomData(18);

        } else if (productsBeanList.size() == 18){
            // Eighteen stations: positions 0 to 17. Adapters Nineteen and Twenty are left as they
            // are.
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);


            imageAdapterTen.chooseAll(isAllTen);
            freshChooseAll(isAllTen, 9);
            freshBottomData(9);


            imageAdapterEleven.chooseAll(isAllEleven);
            freshChooseAll(isAllEleven, 10);
            freshBottomData(10);


            imageAdapterTwelve.chooseAll(isAllTwelven);
            freshChooseAll(isAllTwelven, 11);
            freshBottomData(11);


            imageAdapterThirteen.chooseAll(isAllThirteen);
            freshChooseAll(isAllThirteen, 12);
            freshBottomData(12);


            imageAdapterFourteen.chooseAll(isAllFourteen);
            freshChooseAll(isAllFourteen, 13);
            freshBottomData(13);


            imageAdapterFifteen.chooseAll(isAllFifteen);
            freshChooseAll(isAllFifteen, 14);
            freshBottomData(14);


            imageAdapterSixteen.chooseAll(isAllSixteen);
            freshChooseAll(isAllSixteen, 15);
            freshBottomData(15);


            imageAdapterSeventeen.chooseAll(isAllSeventeen);
            freshChooseAll(isAllSeventeen, 16);
            freshBottomData(16);


            imageAdapterEighteen.chooseAll(isAllEightteen);
            freshChooseAll(isAllEightteen, 17);
            freshBottomData(17);
        } else if (productsBeanList.size() == 17){
            // Seventeen stations: positions 0 to 16, ending with imageAdapterSeventeen and
            // freshBottomData(16).
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);


            imageAdapterTen.chooseAll(isAllTen);
            freshChooseAll(isAllTen, 9);
            freshBottomData(9);


            imageAdapterEleven.chooseAll(isAllEleven);
            freshChooseAll(isAllEleven, 10);
            freshBottomData(10);


            imageAdapterTwelve.chooseAll(isAllTwelven);
            freshChooseAll(isAllTwelven, 11);
            freshBottomData(11);


            imageAdapterThirteen.chooseAll(isAllThirteen);
            freshChooseAll(isAllThirteen, 12);
            freshBottomData(12);


            imageAdapterFourteen.chooseAll(isAllFourteen);
            freshChooseAll(isAllFourteen, 13);
            freshBottomData(13);


            imageAdapterFifteen.chooseAll(isAllFifteen);
            freshChooseAll(isAllFifteen, 14);
            freshBottomData(14);


            imageAdapterSixteen.chooseAll(isAllSixteen);
            freshChooseAll(isAllSixteen, 15);
            freshBottomData(15);


            imageAdapterSeventeen.chooseAll(isAllSeventeen);
            freshChooseAll(isAllSeventeen, 16);
            freshBottomData(16);
        } else if (productsBeanList.size() == 16){
            // Sixteen stations: positions 0 to 15. The arrays have length 16, so the last call
            // fills slot 15.
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);


            imageAdapterTen.chooseAll(isAllTen);
            freshChooseAll(isAllTen, 9);
            freshBottomData(9);


            imageAdapterEleven.chooseAll(isAllEleven);
            freshChooseAll(isAllEleven, 10);
            freshBottomData(10);


            imageAdapterTwelve.chooseAll(isAllTwelven);
            freshChooseAll(isAllTwelven, 11);
            freshBottomData(11);


            imageAdapterThirteen.chooseAll(isAllThirteen);
            freshChooseAll(isAllThirteen, 12);
            freshBottomData(12);


            imageAdapterFourteen.chooseAll(isAllFourteen);
            freshChooseAll(isAllFourteen, 13);
            freshBottomData(13);


            imageAdapterFifteen.chooseAll(isAllFifteen);
            freshChooseAll(isAllFifteen, 14);
            freshBottomData(14);


            imageAdapterSixteen.chooseAll(isAllSixteen);
            freshChooseAll(isAllSixteen, 15);
            freshBottomData(15);
        } else if (productsBeanList.size() == 15) {
            // Fifteen stations: positions 0 to 14, with imageAdapterFifteen and isAllFifteen last.
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);


            imageAdapterTen.chooseAll(isAllTen);
            freshChooseAll(isAllTen, 9);
            freshBottomData(9);


            imageAdapterEleven.chooseAll(isAllEleven);
            freshChooseAll(isAllEleven, 10);
            freshBottomData(10);


            imageAdapterTwelve.chooseAll(isAllTwelven);
            freshChooseAll(isAllTwelven, 11);
            freshBottomData(11);


            imageAdapterThirteen.chooseAll(isAllThirteen);
            freshChooseAll(isAllThirteen, 12);
            freshBottomData(12);


            imageAdapterFourteen.chooseAll(isAllFourteen);
            freshChooseAll(isAllFourteen, 13);
            freshBottomData(13);


            imageAdapterFifteen.chooseAll(isAllFifteen);
            freshChooseAll(isAllFifteen, 14);
            freshBottomData(14);
        } else if (productsBeanList.size() == 14) {
            // Fourteen stations: positions 0 to 13. Position 13 uses the flag isAllFourteen; the
            // matching edit flag isEditFourTeen was cleared above.
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);


            imageAdapterTen.chooseAll(isAllTen);
            freshChooseAll(isAllTen, 9);
            freshBottomData(9);


            imageAdapterEleven.chooseAll(isAllEleven);
            freshChooseAll(isAllEleven, 10);
            freshBottomData(10);


            imageAdapterTwelve.chooseAll(isAllTwelven);
            freshChooseAll(isAllTwelven, 11);
            freshBottomData(11);


            imageAdapterThirteen.chooseAll(isAllThirteen);
            freshChooseAll(isAllThirteen, 12);
            freshBottomData(12);


            imageAdapterFourteen.chooseAll(isAllFourteen);
            freshChooseAll(isAllFourteen, 13);
            freshBottomData(13);
        } else if (productsBeanList.size() == 13) {
            // Thirteen stations: positions 0 to 12.
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);


            imageAdapterTen.chooseAll(isAllTen);
            freshChooseAll(isAllTen, 9);
            freshBottomData(9);


            imageAdapterEleven.chooseAll(isAllEleven);
            freshChooseAll(isAllEleven, 10);
            freshBottomData(10);


            imageAdapterTwelve.chooseAll(isAllTwelven);
            freshChooseAll(isAllTwelven, 11);
            freshBottomData(11);


            imageAdapterThirteen.chooseAll(isAllThirteen);
            freshChooseAll(isAllThirteen, 12);
            freshBottomData(12);
        } else if (productsBeanList.size() == 12) {
            // Twelve stations: positions 0 to 11. Position 11 reads the flag isAllTwelven.
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);


            imageAdapterTen.chooseAll(isAllTen);
            freshChooseAll(isAllTen, 9);
            freshBottomData(9);


            imageAdapterEleven.chooseAll(isAllEleven);
            freshChooseAll(isAllEleven, 10);
            freshBottomData(10);


            imageAdapterTwelve.chooseAll(isAllTwelven);
            freshChooseAll(isAllTwelven, 11);
            freshBottomData(11);
        } else if (productsBeanList.size() == 11) {
            // Eleven stations: positions 0 to 10.
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);


            imageAdapterTen.chooseAll(isAllTen);
            freshChooseAll(isAllTen, 9);
            freshBottomData(9);


            imageAdapterEleven.chooseAll(isAllEleven);
            freshChooseAll(isAllEleven, 10);
            freshBottomData(10);
        } else if (productsBeanList.size() == 10) {
            // Ten stations: positions 0 to 9. Sections eleven to twenty were hidden by
            // initListData, and their adapters are not called.
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);


            imageAdapterTen.chooseAll(isAllTen);
            freshChooseAll(isAllTen, 9);
            freshBottomData(9);
        } else if (productsBeanList.size() == 9) {
            // Nine stations: positions 0 to 8. Slot 8 of the arrays, their last one, is filled by
            // freshBottomData(8).
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);

            imageAdapterNine.chooseAll(isAllNine);
            freshChooseAll(isAllNine, 8);
            freshBottomData(8);
        } else if (productsBeanList.size() == 8) {
            // Eight stations: positions 0 to 7.
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);


            imageAdapterEight.chooseAll(isAllEight);
            freshChooseAll(isAllEight, 7);
            freshBottomData(7);
        } else if (productsBeanList.size() == 7) {
            // Seven stations: positions 0 to 6.
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);


            imageAdapterSeven.chooseAll(isAllSeven);
            freshChooseAll(isAllSeven, 6);
            freshBottomData(6);
        } else if (productsBeanList.size() == 6) {
            // Six stations: positions 0 to 5. freshBottomData(5) rebuilds cart_list_into_sixe.
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);


            imageAdapterSix.chooseAll(isAllSix);
            freshChooseAll(isAllSix, 5);
            freshBottomData(5);
        } else if (productsBeanList.size() == 5) {
            // Five stations: positions 0 to 4.
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);


            imageAdapterFive.chooseAll(isAllFive);
            freshChooseAll(isAllFive, 4);
            freshBottomData(4);
        } else if (productsBeanList.size() == 4) {
            // Four stations: positions 0 to 3.
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);

            imageAdapterFour.chooseAll(isAllFour);
            freshChooseAll(isAllFour, 3);
            freshBottomData(3);
        } else if (productsBeanList.size() == 3) {
            // Three stations: positions 0 to 2. The arrays have length 3, so only slots 0, 1 and 2
            // exist.
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);

            imageAdapterThree.chooseAll(isAllThree);
            freshChooseAll(isAllThree, 2);
            freshBottomData(2);
        } else if (productsBeanList.size() == 2) {
            // Two stations: positions 0 and 1, on arrays of length 2.
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            freshBottomData(0);

            imageAdapterTwo.chooseAll(isAllTwo);
            freshChooseAll(isAllTwo, 1);
            freshBottomData(1);
        } else if (productsBeanList.size() == 1) {
            // One station: only section one is reset, and freshBottomData(0) writes slot 0 of
            // arrays that GET_LIST sized to exactly 1.
            imageAdapter.chooseAll(isAll);
            freshChooseAll(isAll, 0);
            // After this the only selection state left for the single station is what
            // chooseAll(false) left in imageAdapter; the pay label reads 结算 with that count.
            freshBottomData(0);
        }
    }

    @Override
    public int getLayoutId() {
        // Publishes this fragment through the static instance field as a side effect of returning
        // the layout, so instance is set on every call to this method.
        instance = this;
        // The layout must contain all the ids that initView looks up, for all twenty sections.
        return R.layout.shop_cart_fragment;
    }



    @Override
    protected void initView(View rootView) {
        // Every view is found by id under rootView. Later methods read these fields without null
        // checks, for example initResumeData's twenty edit-label resets, so every id must exist in
        // the layout.
        ll_order_null=(LinearLayout)rootView.findViewById(R.id.ll_order_null);
        scroll_view= (RSVScrollView) rootView.findViewById(R.id.scroll_view);
        // Section one uses the unsuffixed ids rv_list, is_chooseAll, tv_total_price, bt_pay and
        // tv_edit. The other sections add _two through _twenty to the same names.
        rv_grid= (RecyclerView) rootView.findViewById(R.id.rv_list);
        tv_shop_name=(TextView)rootView.findViewById(R.id.tv_shop_name);
        iv_isChoosedAll= (ImageView) rootView.findViewById(R.id.is_chooseAll);
        // tv_total_price and bt_pay also carry @BindView with these same ids. The assignments here
        // look them up by id as well, so the fields hold these views once initView returns.
        tv_total_price= (TextView) rootView.findViewById(R.id.tv_total_price);


        // The pay button's click is told apart from the other two per-section clicks by its id in
        // onClick.
        bt_pay= (TextView) rootView.findViewById(R.id.bt_pay);
        tv_edit=(TextView)rootView.findViewById(R.id.tv_edit);


        // This fragment is the listener for sixty views, three per section: select-all icon, pay
        // button and edit label. onClick tells them apart only by view id.
        iv_isChoosedAll.setOnClickListener(this);

        bt_pay.setOnClickListener(this);
        tv_edit.setOnClickListener(this);


        // Section two repeats the same five lookups and three listeners with the _two suffix.
        rv_grid_two= (RecyclerView) rootView.findViewById(R.id.rv_list_two);
        tv_shop_name_two=(TextView)rootView.findViewById(R.id.tv_shop_name_two);
        iv_isChoosedAll_two= (ImageView) rootView.findViewById(R.id.is_chooseAll_two);
        tv_total_price_two= (TextView) rootView.findViewById(R.id.tv_total_price_two);


        bt_pay_two= (TextView) rootView.findViewById(R.id.bt_pay_two);
        tv_edit_two=(TextView)rootView.findViewById(R.id.tv_edit_two);


        iv_isChoosedAll_two.setOnClickListener(this);

        bt_pay_two.setOnClickListener(this);
        tv_edit_two.setOnClickListener(this);


        rv_grid_three= (RecyclerView) rootView.findViewById(R.id.rv_list_three);
        tv_shop_name_three=(TextView)rootView.findViewById(R.id.tv_shop_name_three);
        iv_isChoosedAll_three= (ImageView) rootView.findViewById(R.id.is_chooseAll_three);
        tv_total_price_three= (TextView) rootView.findViewById(R.id.tv_total_price_three);


        bt_pay_three= (TextView) rootView.findViewById(R.id.bt_pay_three);
        tv_edit_three=(TextView)rootView.findViewById(R.id.tv_edit_three);


        iv_isChoosedAll_three.setOnClickListener(this);

        bt_pay_three.setOnClickListener(this);
        tv_edit_three.setOnClickListener(this);


        rv_grid_four= (RecyclerView) rootView.findViewById(R.id.rv_list_four);
        tv_shop_name_four=(TextView)rootView.findViewById(R.id.tv_shop_name_four);
        iv_isChoosedAll_four= (ImageView) rootView.findViewById(R.id.is_chooseAll_four);
        tv_total_price_four= (TextView) rootView.findViewById(R.id.tv_total_price_four);


        bt_pay_four= (TextView) rootView.findViewById(R.id.bt_pay_four);
        tv_edit_four=(TextView)rootView.findViewById(R.id.tv_edit_four);


        iv_isChoosedAll_four.setOnClickListener(this);

        bt_pay_four.setOnClickListener(this);
        tv_edit_four.setOnClickListener(this);


        rv_grid_five= (RecyclerView) rootView.findViewById(R.id.rv_list_five);
        tv_shop_name_five=(TextView)rootView.findViewById(R.id.tv_shop_name_five);
        iv_isChoosedAll_five= (ImageView) rootView.findViewById(R.id.is_chooseAll_five);
        tv_total_price_five= (TextView) rootView.findViewById(R.id.tv_total_price_five);


        bt_pay_five= (TextView) rootView.findViewById(R.id.bt_pay_five);
        tv_edit_five=(TextView)rootView.findViewById(R.id.tv_edit_five);


        iv_isChoosedAll_five.setOnClickListener(this);

        bt_pay_five.setOnClickListener(this);
        tv_edit_five.setOnClickListener(this);


        rv_grid_six= (RecyclerView) rootView.findViewById(R.id.rv_list_six);
        tv_shop_name_six=(TextView)rootView.findViewById(R.id.tv_shop_name_six);
        iv_isChoosedAll_six= (ImageView) rootView.findViewById(R.id.is_chooseAll_six);
        tv_total_price_six= (TextView) rootView.findViewById(R.id.tv_total_price_six);


        bt_pay_six= (TextView) rootView.findViewById(R.id.bt_pay_six);
        tv_edit_six=(TextView)rootView.findViewById(R.id.tv_edit_six);


        iv_isChoosedAll_six.setOnClickListener(this);

        bt_pay_six.setOnClickListener(this);
        tv_edit_six.setOnClickListener(this);


        rv_grid_seven= (RecyclerView) rootView.findViewById(R.id.rv_list_seven);
        tv_shop_name_seven=(TextView)rootView.findViewById(R.id.tv_shop_name_seven);
        iv_isChoosedAll_seven= (ImageView) rootView.findViewById(R.id.is_chooseAll_seven);
        tv_total_price_seven= (TextView) rootView.findViewById(R.id.tv_total_price_seven);


        bt_pay_seven= (TextView) rootView.findViewById(R.id.bt_pay_seven);
        tv_edit_seven=(TextView)rootView.findViewById(R.id.tv_edit_seven);


        iv_isChoosedAll_seven.setOnClickListener(this);

        bt_pay_seven.setOnClickListener(this);
        tv_edit_seven.setOnClickListener(this);


        rv_grid_eight= (RecyclerView) rootView.findViewById(R.id.rv_list_eight);
        tv_shop_name_eight=(TextView)rootView.findViewById(R.id.tv_shop_name_eight);
        iv_isChoosedAll_eight= (ImageView) rootView.findViewById(R.id.is_chooseAll_eight);
        tv_total_price_eight= (TextView) rootView.findViewById(R.id.tv_total_price_eight);


        bt_pay_eight= (TextView) rootView.findViewById(R.id.bt_pay_eight);
        tv_edit_eight=(TextView)rootView.findViewById(R.id.tv_edit_eight);


        iv_isChoosedAll_eight.setOnClickListener(this);

        bt_pay_eight.setOnClickListener(this);
        tv_edit_eight.setOnClickListener(this);


        rv_grid_nine= (RecyclerView) rootView.findViewById(R.id.rv_list_nine);
        tv_shop_name_nine=(TextView)rootView.findViewById(R.id.tv_shop_name_nine);
        iv_isChoosedAll_nine= (ImageView) rootView.findViewById(R.id.is_chooseAll_nine);
        tv_total_price_nine= (TextView) rootView.findViewById(R.id.tv_total_price_nine);


        bt_pay_nine= (TextView) rootView.findViewById(R.id.bt_pay_nine);
        tv_edit_nine=(TextView)rootView.findViewById(R.id.tv_edit_nine);


        iv_isChoosedAll_nine.setOnClickListener(this);

        bt_pay_nine.setOnClickListener(this);
        tv_edit_nine.setOnClickListener(this);


        rv_grid_ten= (RecyclerView) rootView.findViewById(R.id.rv_list_ten);
        tv_shop_name_ten=(TextView)rootView.findViewById(R.id.tv_shop_name_ten);
        iv_isChoosedAll_ten= (ImageView) rootView.findViewById(R.id.is_chooseAll_ten);
        tv_total_price_ten= (TextView) rootView.findViewById(R.id.tv_total_price_ten);


        bt_pay_ten= (TextView) rootView.findViewById(R.id.bt_pay_ten);
        tv_edit_ten=(TextView)rootView.findViewById(R.id.tv_edit_ten);


        iv_isChoosedAll_ten.setOnClickListener(this);

        bt_pay_ten.setOnClickListener(this);
        tv_edit_ten.setOnClickListener(this);


        rv_grid_eleven= (RecyclerView) rootView.findViewById(R.id.rv_list_eleven);
        tv_shop_name_eleven=(TextView)rootView.findViewById(R.id.tv_shop_name_eleven);
        iv_isChoosedAll_eleven= (ImageView) rootView.findViewById(R.id.is_chooseAll_eleven);
        tv_total_price_eleven= (TextView) rootView.findViewById(R.id.tv_total_price_eleven);


        bt_pay_eleven= (TextView) rootView.findViewById(R.id.bt_pay_eleven);
        tv_edit_eleven=(TextView)rootView.findViewById(R.id.tv_edit_eleven);


        iv_isChoosedAll_eleven.setOnClickListener(this);

        bt_pay_eleven.setOnClickListener(this);
        tv_edit_eleven.setOnClickListener(this);


        rv_grid_twelve= (RecyclerView) rootView.findViewById(R.id.rv_list_twelve);
        tv_shop_name_twelve=(TextView)rootView.findViewById(R.id.tv_shop_name_twelve);
        iv_isChoosedAll_twelve= (ImageView) rootView.findViewById(R.id.is_chooseAll_twelve);
        tv_total_price_twelve= (TextView) rootView.findViewById(R.id.tv_total_price_twelve);


        bt_pay_twelve= (TextView) rootView.findViewById(R.id.bt_pay_twelve);
        tv_edit_twelve=(TextView)rootView.findViewById(R.id.tv_edit_twelve);


        iv_isChoosedAll_twelve.setOnClickListener(this);

        bt_pay_twelve.setOnClickListener(this);
        tv_edit_twelve.setOnClickListener(this);


        rv_grid_thirteen= (RecyclerView) rootView.findViewById(R.id.rv_list_thirteen);
        tv_shop_name_thirteen=(TextView)rootView.findViewById(R.id.tv_shop_name_thirteen);
        iv_isChoosedAll_thirteen= (ImageView) rootView.findViewById(R.id.is_chooseAll_thirteen);
        tv_total_price_thirteen= (TextView) rootView.findViewById(R.id.tv_total_price_thirteen);


        bt_pay_thirteen= (TextView) rootView.findViewById(R.id.bt_pay_thirteen);
        tv_edit_thirteen=(TextView)rootView.findViewById(R.id.tv_edit_thirteen);


        iv_isChoosedAll_thirteen.setOnClickListener(this);

        bt_pay_thirteen.setOnClickListener(this);
        tv_edit_thirteen.setOnClickListener(this);


        rv_grid_fourteen= (RecyclerView) rootView.findViewById(R.id.rv_list_fourteen);
        tv_shop_name_fourteen=(TextView)rootView.findViewById(R.id.tv_shop_name_fourteen);
        iv_isChoosedAll_fourteen= (ImageView) rootView.findViewById(R.id.is_chooseAll_fourteen);
        tv_total_price_fourteen= (TextView) rootView.findViewById(R.id.tv_total_price_fourteen);


        bt_pay_fourteen= (TextView) rootView.findViewById(R.id.bt_pay_fourteen);
        tv_edit_fourteen=(TextView)rootView.findViewById(R.id.tv_edit_fourteen);


        iv_isChoosedAll_fourteen.setOnClickListener(this);

        bt_pay_fourteen.setOnClickListener(this);
        tv_edit_fourteen.setOnClickListener(this);


        rv_grid_fifteen= (RecyclerView) rootView.findViewById(R.id.rv_list_fifteen);
        tv_shop_name_fifteen=(TextView)rootView.findViewById(R.id.tv_shop_name_fifteen);
        iv_isChoosedAll_fifteen= (ImageView) rootView.findViewById(R.id.is_chooseAll_fifteen);
        tv_total_price_fifteen= (TextView) rootView.findViewById(R.id.tv_total_price_fifteen);


        bt_pay_fifteen= (TextView) rootView.findViewById(R.id.bt_pay_fifteen);
        tv_edit_fifteen=(TextView)rootView.findViewById(R.id.tv_edit_fifteen);


        iv_isChoosedAll_fifteen.setOnClickListener(this);

        bt_pay_fifteen.setOnClickListener(this);
        tv_edit_fifteen.setOnClickListener(this);


        rv_grid_sixteen= (RecyclerView) rootView.findViewById(R.id.rv_list_sixteen);
        tv_shop_name_sixteen=(TextView)rootView.findViewById(R.id.tv_shop_name_sixteen);
        iv_isChoosedAll_sixteen= (ImageView) rootView.findViewById(R.id.is_chooseAll_sixteen);
        tv_total_price_sixteen= (TextView) rootView.findViewById(R.id.tv_total_price_sixteen);


        bt_pay_sixteen= (TextView) rootView.findViewById(R.id.bt_pay_sixteen);
        tv_edit_sixteen=(TextView)rootView.findViewById(R.id.tv_edit_sixteen);


        iv_isChoosedAll_sixteen.setOnClickListener(this);

        bt_pay_sixteen.setOnClickListener(this);
        tv_edit_sixteen.setOnClickListener(this);


        rv_grid_seventeen= (RecyclerView) rootView.findViewById(R.id.rv_list_seventeen);
        tv_shop_name_seventeen=(TextView)rootView.findViewById(R.id.tv_shop_name_seventeen);
        iv_isChoosedAll_seventeen= (ImageView) rootView.findViewById(R.id.is_chooseAll_seventeen);
        tv_total_price_seventeen= (TextView) rootView.findViewById(R.id.tv_total_price_seventeen);


        bt_pay_seventeen= (TextView) rootView.findViewById(R.id.bt_pay_seventeen);
        tv_edit_seventeen=(TextView)rootView.findViewById(R.id.tv_edit_seventeen);


        iv_isChoosedAll_seventeen.setOnClickListener(this);

        bt_pay_seventeen.setOnClickListener(this);
        tv_edit_seventeen.setOnClickListener(this);


        rv_grid_eighteen= (RecyclerView) rootView.findViewById(R.id.rv_list_eighteen);
        tv_shop_name_eighteen=(TextView)rootView.findViewById(R.id.tv_shop_name_eighteen);
        iv_isChoosedAll_eighteen= (ImageView) rootView.findViewById(R.id.is_chooseAll_eighteen);
        tv_total_price_eighteen= (TextView) rootView.findViewById(R.id.tv_total_price_eighteen);


        bt_pay_eighteen= (TextView) rootView.findViewById(R.id.bt_pay_eighteen);
        tv_edit_eighteen=(TextView)rootView.findViewById(R.id.tv_edit_eighteen);


        iv_isChoosedAll_eighteen.setOnClickListener(this);

        bt_pay_eighteen.setOnClickListener(this);
        tv_edit_eighteen.setOnClickListener(this);


        rv_grid_nineteen= (RecyclerView) rootView.findViewById(R.id.rv_list_nineteen);
        tv_shop_name_nineteen=(TextView)rootView.findViewById(R.id.tv_shop_name_nineteen);
        iv_isChoosedAll_nineteen= (ImageView) rootView.findViewById(R.id.is_chooseAll_nineteen);
        tv_total_price_nineteen= (TextView) rootView.findViewById(R.id.tv_total_price_nineteen);


        bt_pay_nineteen= (TextView) rootView.findViewById(R.id.bt_pay_nineteen);
        tv_edit_nineteen=(TextView)rootView.findViewById(R.id.tv_edit_nineteen);


        iv_isChoosedAll_nineteen.setOnClickListener(this);

        bt_pay_nineteen.setOnClickListener(this);
        tv_edit_nineteen.setOnClickListener(this);


        // Section twenty's views are bound and made clickable even though the section is only
        // shown for twenty or more stations.
        rv_grid_twenty= (RecyclerView) rootView.findViewById(R.id.rv_list_twenty);
        tv_shop_name_twenty=(TextView)rootView.findViewById(R.id.tv_shop_name_twenty);
        iv_isChoosedAll_twenty= (ImageView) rootView.findViewById(R.id.is_chooseAll_twenty);
        tv_total_price_twenty= (TextView) rootView.findViewById(R.id.tv_total_price_twenty);


        bt_pay_twenty= (TextView) rootView.findViewById(R.id.bt_pay_twenty);
        tv_edit_twenty=(TextView)rootView.findViewById(R.id.tv_edit_twenty);


        // Listeners are set on hidden sections too. A hidden view receives no taps, so these cases
        // only run while the section is shown.
        iv_isChoosedAll_twenty.setOnClickListener(this);

        bt_pay_twenty.setOnClickListener(this);
        tv_edit_twenty.setOnClickListener(this);


        // The twenty containers are looked up last. initListData only changes their visibility,
        // while the views inside them are filled through the other fields.
        ll_item= (LinearLayout) rootView.findViewById(R.id.ll_item);
        ll_item_two= (LinearLayout) rootView.findViewById(R.id.ll_item_two);
        ll_item_three= (LinearLayout) rootView.findViewById(R.id.ll_item_three);
        ll_item_four= (LinearLayout) rootView.findViewById(R.id.ll_item_four);
        ll_item_five= (LinearLayout) rootView.findViewById(R.id.ll_item_five);
        ll_item_six= (LinearLayout) rootView.findViewById(R.id.ll_item_six);
        ll_item_seven= (LinearLayout) rootView.findViewById(R.id.ll_item_seven);
        ll_item_eight= (LinearLayout) rootView.findViewById(R.id.ll_item_eight);
        ll_item_nine= (LinearLayout) rootView.findViewById(R.id.ll_item_nine);
        ll_item_ten= (LinearLayout) rootView.findViewById(R.id.ll_item_ten);
        ll_item_eleven= (LinearLayout) rootView.findViewById(R.id.ll_item_eleven);
        ll_item_twelve= (LinearLayout) rootView.findViewById(R.id.ll_item_twelve);
        ll_item_thirteen= (LinearLayout) rootView.findViewById(R.id.ll_item_thirteen);
        ll_item_fourteen= (LinearLayout) rootView.findViewById(R.id.ll_item_fourteen);
        ll_item_fifteen= (LinearLayout) rootView.findViewById(R.id.ll_item_fifteen);
        ll_item_sixteen= (LinearLayout) rootView.findViewById(R.id.ll_item_sixteen);
        ll_item_seventeen= (LinearLayout) rootView.findViewById(R.id.ll_item_seventeen);
        ll_item_eighteen= (LinearLayout) rootView.findViewById(R.id.ll_item_eighteen);
        ll_item_nineteen= (LinearLayout) rootView.findViewById(R.id.ll_item_nineteen);
        // All twenty containers must be bound here, because every matching branch of initListData
        // sets the visibility of each one.
        ll_item_twenty= (LinearLayout) rootView.findViewById(R.id.ll_item_twenty);
    }

    /**
     * Handles network results by request code: GET_LIST is the cart list, SHOP_CART_DELETE requests
     * the list again, and ADDRESS_LIST is the address list used to start checkout.
     */
    @Override
    protected void successHandle(Object result, int netMethod) throws Exception {
        // The switch below handles GET_LIST, SHOP_CART_DELETE and ADDRESS_LIST. An
        // UPDATE_SHOP_CART_NUM reply matches no case and changes nothing in this class.
        super.successHandle(result, netMethod);

        // netMethod is the code given to the ResultHandler when the request was sent, which is how
        // one method can tell the four request kinds apart.
        switch (netMethod) {
            //购物车列表信息
            case GET_LIST:
                // clear() empties the list object held before; the field is then pointed at the
                // result. The cast assumes a GET_LIST result is an ArrayList of
                // ShopCartAllListBean.
                productsBeanList.clear();
                productsBeanList = (ArrayList<ShopCartAllListBean>) result;
                if (productsBeanList.size() > 0) {
                    // The five per-station arrays are reallocated with one slot per station, so
                    // index k always means list entry k. With three stations they have length 3,
                    // and every caller in this class stays below that size.
                    cartIdList = new String[productsBeanList.size()];
                    cateConformList = new String[productsBeanList.size()];
                    numConformList = new String[productsBeanList.size()];
                    idConformList = new String[productsBeanList.size()];
                    sermanagerIdList = new String[productsBeanList.size()];

                    // A non-empty cart shows the scroll view and hides the empty placeholder.
                    scroll_view.setVisibility(View.VISIBLE);
                    ll_order_null.setVisibility(View.GONE);
                } else {
                    //没有数据，空空如也
                    scroll_view.setVisibility(View.GONE);
                    // With an empty result the arrays keep their previous length and contents.
                    // initListData then matches no branch, and initResumeData only clears flags
                    // and labels.
                    ll_order_null.setVisibility(View.VISIBLE);
                }

                // initListData must run first. initResumeData calls chooseAll on the adapters that
                // initListData has just created for this list, and would reach the old ones, or
                // null, otherwise.
                initListData();
                initResumeData();


                break;

            //重新拉取购物车列表
            case SHOP_CART_DELETE:
                // The result comes back through GET_LIST, so the list and arrays are rebuilt there.
                HomePageModule.getInstance().catALLList(new ResultHandler(GET_LIST));
                break;
            //判断他有没有可以使用的地址，如果有，进入地址列表，没有，进入添加地址
            case ADDRESS_LIST:
                // This reply starts checkout for section oederConfirm, which the pay button set
                // before sending the request. oederConfirm must still name that section when the
                // reply arrives.
                addressList.clear();
                stringList.clear();
                // cart_list is emptied and then refilled from the one cart_list_into list that
                // matches oederConfirm. It therefore carries the lines selected at that section's
                // last freshBottomData call.
                cart_list.clear();
                // The result replaces the field; the cast assumes a List of AddressListBean.
                addressList = (List<AddressListBean>) result;

                // Position 0 reads section one's total text and lines. Each later branch does the
                // same for one position, up to 19.
                if (oederConfirm == 0) {
                    // orderPrice is the trimmed text of the section's total view. freshBottomData
                    // wrote that text from a BigDecimal with two decimals, so it looks like 5.00.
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
                    // Position 19 pairs tv_total_price_twenty with cart_list_into_twety. A
                    // position above 19 matches no branch, leaves orderPrice as before and leaves
                    // cart_list empty.
                    cart_list.addAll(cart_list_into_twety);
                }
                // Prints each joined string without its last comma. substring(0, length - 1) needs
                // a non-empty string: with products 11 and 12 selected, idConformList holds
                // "11,12," and "11,12" is printed. An empty slot would throw
                // StringIndexOutOfBoundsException here, before any screen opens.
                System.out.println("0321--------->>>>>>>list:::11111::" + idConformList[oederConfirm].substring(0, idConformList[oederConfirm].length() - 1));
                System.out.println("0321--------->>>>>>>list:::22222::" + numConformList[oederConfirm].substring(0, numConformList[oederConfirm].length() - 1));
                System.out.println("0321--------->>>>>>>list:::33333::" + cateConformList[oederConfirm].substring(0, cateConformList[oederConfirm].length() - 1));
                // With one or more saved addresses, the address list screen opens with from 3 and
                // ifAddress 0. With none, the modify screen opens with modify 0, type 2 and from
                // 2. Both receive the same order extras.
                if (addressList.size() > 0) {
                    Intent select = new Intent(getActivity(), AddressAllShopCartList.class);
                    // The values passed as from and ifAddress are read by the opened screen, so
                    // the two branches differ only in these flags and in the target class.
                    select.putExtra("from", 3);
                    select.putExtra("ifAddress", 0);
                    // cart_list goes in as Serializable. Its ArrayList is serializable, and its
                    // elements must be too for the intent to carry them.
                    select.putExtra("bean", (Serializable) cart_list);
                    // Same trimming as the debug lines: the slot's trailing comma is removed, so
                    // "11,12," is sent as "11,12".
                    select.putExtra("id", idConformList[oederConfirm].substring(0, idConformList[oederConfirm].length() - 1));
                    select.putExtra("num", numConformList[oederConfirm].substring(0, numConformList[oederConfirm].length() - 1));
                    select.putExtra("cate", cateConformList[oederConfirm].substring(0, cateConformList[oederConfirm].length() - 1));
                    // orderPrice is passed as the string read from the total view, not as a
                    // number.
                    select.putExtra("orderPrice", orderPrice);
                    // stationId is the id of list entry oederConfirm, the same value the address
                    // request was sent with.
                    select.putExtra("stationId", productsBeanList.get(oederConfirm).getId());
                    // Manager ids are sent in the same order as the product ids, one per selected
                    // line, without the final comma.
                    select.putExtra("sermanagerId", sermanagerIdList[oederConfirm].substring(0, sermanagerIdList[oederConfirm].length() - 1));
                    startActivity(select);
                } else {
                    // No saved address: the modify screen receives the same id, num, cate, price,
                    // station and manager values as the list screen.
                    Intent select = new Intent(getActivity(), AddressAllShopCartModify.class);
                    // modify 0, type 2 and from 2 are read by AddressAllShopCartModify.
                    select.putExtra("modify", 0);
                    select.putExtra("type", 2);
                    select.putExtra("from", 2);
                    // The same cart_list object is passed in both branches. The next ADDRESS_LIST
                    // reply clears and refills it.
                    select.putExtra("bean", (Serializable) cart_list);
                    //分类ID、数量、品类，均去掉末尾的分隔符
                    select.putExtra("id", idConformList[oederConfirm].substring(0, idConformList[oederConfirm].length() - 1));
                    select.putExtra("num", numConformList[oederConfirm].substring(0, numConformList[oederConfirm].length() - 1));
                    select.putExtra("cate", cateConformList[oederConfirm].substring(0, cateConformList[oederConfirm].length() - 1));
                    //订单支付价格
                    select.putExtra("orderPrice", orderPrice);
                    // Entry oederConfirm must still exist in productsBeanList. A reload that
                    // shrank the list between the pay press and this reply would make get throw
                    // IndexOutOfBoundsException.
                    select.putExtra("stationId", productsBeanList.get(oederConfirm).getId());
                    //驿站管理员skuid集合
                    select.putExtra("sermanagerId", sermanagerIdList[oederConfirm].substring(0, sermanagerIdList[oederConfirm].length() - 1));
                    // The activity starts after all extras are set; the cart is not reloaded here
                    // but on the next onResume.
                    startActivity(select);

                }
                break;

        }

    }


    /**
     * Nothing is loaded here. The cart request is made in onResume, so it repeats every time the
     * fragment resumes, not only once.
     */
    @Override
    protected void initData() {

    }

    // 初始化所有列表
    private void initListData() {

        // Shows one section per shop when the list holds 1 to 20 shops. The first branch takes
        // twenty or more entries and shows the first twenty; every other branch matches one exact
        // size. An empty list matches no branch and leaves every section, label and adapter as
        // the previous call left it. Every branch that does match
        // writes the visibility of all twenty containers, so a shorter list cannot leave sections
        // from a longer earlier list on screen. All twenty ll_item views, plus the name and list
        // views of each shown section, must already be bound when this runs. getActivity() returns
        // null while the fragment is detached, so this method belongs in the attached part of the
        // lifecycle.
        if (productsBeanList.size() >= 20) {
            // All twenty containers are shown first; the twenty sections are then filled in index
            // order, 0 to 19.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            ll_item_seven.setVisibility(View.VISIBLE);
            ll_item_eight.setVisibility(View.VISIBLE);
            ll_item_nine.setVisibility(View.VISIBLE);
            ll_item_ten.setVisibility(View.VISIBLE);
            ll_item_eleven.setVisibility(View.VISIBLE);
            ll_item_twelve.setVisibility(View.VISIBLE);
            ll_item_thirteen.setVisibility(View.VISIBLE);
            ll_item_fourteen.setVisibility(View.VISIBLE);
            ll_item_fifteen.setVisibility(View.VISIBLE);
            ll_item_sixteen.setVisibility(View.VISIBLE);
            ll_item_seventeen.setVisibility(View.VISIBLE);
            ll_item_eighteen.setVisibility(View.VISIBLE);
            ll_item_nineteen.setVisibility(View.VISIBLE);
            ll_item_twenty.setVisibility(View.VISIBLE);
            //店铺1
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            // The adapter built just above takes the cart list of entry 0 and the number 0 as its
            // third argument: the list index, which the adapter passes back to freshBottomData and
            // freshChooseAll.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            // Each list gets its own LinearLayoutManager. RecyclerView throws when a layout
            // manager already attached to another list is set, so one instance cannot be shared.
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            // setIsEdit(true) is called on every new adapter regardless of the fragment's isEdit
            // flags. What it changes is up to ShopAllCartItemListAdapter.
            imageAdapter.setIsEdit(true);
            // Index 0 cannot go out of range here, because this branch runs only when the list
            // holds at least twenty entries.
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            //店铺2
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            // Section two reads entry 1 and passes 1 as the third argument.
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            // The label is getName() followed by 服务站 (service station). A station named North
            // would show as North服务站.
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            //店铺3
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            //店铺4
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            // Section four reads entry 3 and passes 3.
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            // Section four's label comes from entry 3, the same entry whose cart list its adapter
            // shows.
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            //店铺5
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            // Section five reads entry 4 and passes 4.
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            // Section six: data from entry 5, passes 5.
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            // Section seven: data from entry 6, passes 6.
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            // Section eight: data from entry 7, passes 7.
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            // Section nine: data from entry 8, passes 8.
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            //店铺10
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 9);
            // Section ten: data from entry 9, passes 9.
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            //店铺11
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 10);
            // Section eleven: data from entry 10, passes 10.
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            //店铺12
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 11);
            // Section twelve: data from entry 11, passes 11.
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            //店铺13
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 12);
            // Section thirteen: data from entry 12, passes 12.
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
            //店铺14
            imageAdapterFourteen = new ShopAllCartItemListAdapter(productsBeanList.get(13).getCartList(), getActivity(), 13);
            // Section fourteen: data from entry 13, passes 13. Like every other section
            // it gets a fresh layout manager instance that no other list shares.
            RecyclerView.LayoutManager layoutManagerFoutteen = new LinearLayoutManager(getActivity());
            rv_grid_fourteen.setLayoutManager(layoutManagerFoutteen);
            rv_grid_fourteen.setAdapter(imageAdapterFourteen);
            imageAdapterFourteen.setIsEdit(true);
            tv_shop_name_fourteen.setText(productsBeanList.get(13).getName() + "服务站");
            //店铺15
            imageAdapterFifteen = new ShopAllCartItemListAdapter(productsBeanList.get(14).getCartList(), getActivity(), 14);
            // Section fifteen: data from entry 14, passes 14.
            RecyclerView.LayoutManager layoutManagerFifteen = new LinearLayoutManager(getActivity());
            rv_grid_fifteen.setLayoutManager(layoutManagerFifteen);
            rv_grid_fifteen.setAdapter(imageAdapterFifteen);
            imageAdapterFifteen.setIsEdit(true);
            tv_shop_name_fifteen.setText(productsBeanList.get(14).getName() + "服务站");
            //店铺16
            imageAdapterSixteen = new ShopAllCartItemListAdapter(productsBeanList.get(15).getCartList(), getActivity(), 15);
            // Section sixteen: data from entry 15, passes 15.
            RecyclerView.LayoutManager layoutManagerSixteen = new LinearLayoutManager(getActivity());
            rv_grid_sixteen.setLayoutManager(layoutManagerSixteen);
            rv_grid_sixteen.setAdapter(imageAdapterSixteen);
            imageAdapterSixteen.setIsEdit(true);
            tv_shop_name_sixteen.setText(productsBeanList.get(15).getName() + "服务站");
            //店铺17
            imageAdapterSeventeen = new ShopAllCartItemListAdapter(productsBeanList.get(16).getCartList(), getActivity(), 16);
            // Section seventeen: data from entry 16, passes 16.
            RecyclerView.LayoutManager layoutManagerSeventeen = new LinearLayoutManager(getActivity());
            rv_grid_seventeen.setLayoutManager(layoutManagerSeventeen);
            rv_grid_seventeen.setAdapter(imageAdapterSeventeen);
            imageAdapterSeventeen.setIsEdit(true);
            tv_shop_name_seventeen.setText(productsBeanList.get(16).getName() + "服务站");
            //店铺18
            imageAdapterEighteen = new ShopAllCartItemListAdapter(productsBeanList.get(17).getCartList(), getActivity(), 17);
            // Section eighteen: data from entry 17, passes 17.
            RecyclerView.LayoutManager layoutManagerEighteen = new LinearLayoutManager(getActivity());
            rv_grid_eighteen.setLayoutManager(layoutManagerEighteen);
            rv_grid_eighteen.setAdapter(imageAdapterEighteen);
            imageAdapterEighteen.setIsEdit(true);
            tv_shop_name_eighteen.setText(productsBeanList.get(17).getName() + "服务站");
            //店铺19
            imageAdapterNineteen = new ShopAllCartItemListAdapter(productsBeanList.get(18).getCartList(), getActivity(), 18);
            // Section nineteen: data from entry 18, passes 18.
            RecyclerView.LayoutManager layoutManagerNineteen = new LinearLayoutManager(getActivity());
            rv_grid_nineteen.setLayoutManager(layoutManagerNineteen);
            rv_grid_nineteen.setAdapter(imageAdapterNineteen);
            imageAdapterNineteen.setIsEdit(true);
            tv_shop_name_nineteen.setText(productsBeanList.get(18).getName() + "服务站");
            //店铺20
            imageAdapterTwenty = new ShopAllCartItemListAdapter(productsBeanList.get(19).getCartList(), getActivity(), 19);
            // Section twenty: data from entry 19, passes 19.
            RecyclerView.LayoutManager layoutManagerTwenty = new LinearLayoutManager(getActivity());
            rv_grid_twenty.setLayoutManager(layoutManagerTwenty);
            rv_grid_twenty.setAdapter(imageAdapterTwenty);
            imageAdapterTwenty.setIsEdit(true);
            // Entry 19 is the highest index this branch reads, which is why it needs the size to
            // be at least twenty.
            tv_shop_name_twenty.setText(productsBeanList.get(19).getName() + "服务站");

        } else if (productsBeanList.size() == 19) {
            // Nineteen stations: containers one to nineteen are shown and twenty is hidden.
            // imageAdapterTwenty and tv_shop_name_twenty keep what an earlier, longer cart left.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            ll_item_seven.setVisibility(View.VISIBLE);
            ll_item_eight.setVisibility(View.VISIBLE);
            ll_item_nine.setVisibility(View.VISIBLE);
            ll_item_ten.setVisibility(View.VISIBLE);
            ll_item_eleven.setVisibility(View.VISIBLE);
            ll_item_twelve.setVisibility(View.VISIBLE);
            ll_item_thirteen.setVisibility(View.VISIBLE);
            ll_item_fourteen.setVisibility(View.VISIBLE);
            ll_item_fifteen.setVisibility(View.VISIBLE);
            ll_item_sixteen.setVisibility(View.VISIBLE);
            ll_item_seventeen.setVisibility(View.VISIBLE);
            ll_item_eighteen.setVisibility(View.VISIBLE);
            ll_item_nineteen.setVisibility(View.VISIBLE);
            // Hiding the container is what keeps a previous twentieth station off screen; its
            // adapter and name are not replaced.
            ll_item_twenty.setVisibility(View.GONE);

            //店铺1
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            // Section one's list gets a new layout manager on every reload, even when the station
            // stays the same.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            //店铺2
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            //店铺3
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            //店铺4
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            //店铺5
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            //店铺10
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 9);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            //店铺11
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 10);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            //店铺12
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 11);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            //店铺13
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 12);
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
            //店铺14
            imageAdapterFourteen = new ShopAllCartItemListAdapter(productsBeanList.get(13).getCartList(), getActivity(), 13);
            RecyclerView.LayoutManager layoutManagerFoutteen = new LinearLayoutManager(getActivity());
            rv_grid_fourteen.setLayoutManager(layoutManagerFoutteen);
            rv_grid_fourteen.setAdapter(imageAdapterFourteen);
            imageAdapterFourteen.setIsEdit(true);
            tv_shop_name_fourteen.setText(productsBeanList.get(13).getName() + "服务站");
            //店铺15
            imageAdapterFifteen = new ShopAllCartItemListAdapter(productsBeanList.get(14).getCartList(), getActivity(), 14);
            RecyclerView.LayoutManager layoutManagerFifteen = new LinearLayoutManager(getActivity());
            rv_grid_fifteen.setLayoutManager(layoutManagerFifteen);
            rv_grid_fifteen.setAdapter(imageAdapterFifteen);
            imageAdapterFifteen.setIsEdit(true);
            tv_shop_name_fifteen.setText(productsBeanList.get(14).getName() + "服务站");
            //店铺16
            imageAdapterSixteen = new ShopAllCartItemListAdapter(productsBeanList.get(15).getCartList(), getActivity(), 15);
            RecyclerView.LayoutManager layoutManagerSixteen = new LinearLayoutManager(getActivity());
            rv_grid_sixteen.setLayoutManager(layoutManagerSixteen);
            rv_grid_sixteen.setAdapter(imageAdapterSixteen);
            imageAdapterSixteen.setIsEdit(true);
            tv_shop_name_sixteen.setText(productsBeanList.get(15).getName() + "服务站");
            //店铺17
            imageAdapterSeventeen = new ShopAllCartItemListAdapter(productsBeanList.get(16).getCartList(), getActivity(), 16);
            RecyclerView.LayoutManager layoutManagerSeventeen = new LinearLayoutManager(getActivity());
            rv_grid_seventeen.setLayoutManager(layoutManagerSeventeen);
            rv_grid_seventeen.setAdapter(imageAdapterSeventeen);
            imageAdapterSeventeen.setIsEdit(true);
            tv_shop_name_seventeen.setText(productsBeanList.get(16).getName() + "服务站");
            //店铺18
            imageAdapterEighteen = new ShopAllCartItemListAdapter(productsBeanList.get(17).getCartList(), getActivity(), 17);
            RecyclerView.LayoutManager layoutManagerEighteen = new LinearLayoutManager(getActivity());
            rv_grid_eighteen.setLayoutManager(layoutManagerEighteen);
            rv_grid_eighteen.setAdapter(imageAdapterEighteen);
            imageAdapterEighteen.setIsEdit(true);
            tv_shop_name_eighteen.setText(productsBeanList.get(17).getName() + "服务站");
            //店铺19
            imageAdapterNineteen = new ShopAllCartItemListAdapter(productsBeanList.get(18).getCartList(), getActivity(), 18);
            RecyclerView.LayoutManager layoutManagerNineteen = new LinearLayoutManager(getActivity());
            rv_grid_nineteen.setLayoutManager(layoutManagerNineteen);
            rv_grid_nineteen.setAdapter(imageAdapterNineteen);
            imageAdapterNineteen.setIsEdit(true);
            // Index 18 is the highest entry read for nineteen stations, so get(18) is in range.
            tv_shop_name_nineteen.setText(productsBeanList.get(18).getName() + "服务站");
        } else if (productsBeanList.size() == 18) {
            // Eighteen stations: containers one to eighteen are shown and nineteen and twenty are
            // hidden.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            ll_item_seven.setVisibility(View.VISIBLE);
            ll_item_eight.setVisibility(View.VISIBLE);
            ll_item_nine.setVisibility(View.VISIBLE);
            ll_item_ten.setVisibility(View.VISIBLE);
            ll_item_eleven.setVisibility(View.VISIBLE);
            ll_item_twelve.setVisibility(View.VISIBLE);
            ll_item_thirteen.setVisibility(View.VISIBLE);
            ll_item_fourteen.setVisibility(View.VISIBLE);
            ll_item_fifteen.setVisibility(View.VISIBLE);
            ll_item_sixteen.setVisibility(View.VISIBLE);
            ll_item_seventeen.setVisibility(View.VISIBLE);
            ll_item_eighteen.setVisibility(View.VISIBLE);
            // First hidden container for eighteen stations. Its adapter, imageAdapterNineteen, is
            // not rebuilt.
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);

            //店铺1
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            //店铺2
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            //店铺3
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            //店铺4
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            //店铺5
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            // Section five again passes 4 as the third argument while reading entry 4, the same
            // pattern as in the twenty-shop branch.
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            //店铺10
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 9);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            //店铺11
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 10);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            //店铺12
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 11);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            //店铺13
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 12);
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
            //店铺14
            imageAdapterFourteen = new ShopAllCartItemListAdapter(productsBeanList.get(13).getCartList(), getActivity(), 13);
            RecyclerView.LayoutManager layoutManagerFoutteen = new LinearLayoutManager(getActivity());
            rv_grid_fourteen.setLayoutManager(layoutManagerFoutteen);
            rv_grid_fourteen.setAdapter(imageAdapterFourteen);
            imageAdapterFourteen.setIsEdit(true);
            tv_shop_name_fourteen.setText(productsBeanList.get(13).getName() + "服务站");
            //店铺15
            imageAdapterFifteen = new ShopAllCartItemListAdapter(productsBeanList.get(14).getCartList(), getActivity(), 14);
            RecyclerView.LayoutManager layoutManagerFifteen = new LinearLayoutManager(getActivity());
            rv_grid_fifteen.setLayoutManager(layoutManagerFifteen);
            rv_grid_fifteen.setAdapter(imageAdapterFifteen);
            imageAdapterFifteen.setIsEdit(true);
            tv_shop_name_fifteen.setText(productsBeanList.get(14).getName() + "服务站");
            //店铺16
            imageAdapterSixteen = new ShopAllCartItemListAdapter(productsBeanList.get(15).getCartList(), getActivity(), 15);
            RecyclerView.LayoutManager layoutManagerSixteen = new LinearLayoutManager(getActivity());
            rv_grid_sixteen.setLayoutManager(layoutManagerSixteen);
            rv_grid_sixteen.setAdapter(imageAdapterSixteen);
            imageAdapterSixteen.setIsEdit(true);
            tv_shop_name_sixteen.setText(productsBeanList.get(15).getName() + "服务站");
            //店铺17
            imageAdapterSeventeen = new ShopAllCartItemListAdapter(productsBeanList.get(16).getCartList(), getActivity(), 16);
            RecyclerView.LayoutManager layoutManagerSeventeen = new LinearLayoutManager(getActivity());
            rv_grid_seventeen.setLayoutManager(layoutManagerSeventeen);
            rv_grid_seventeen.setAdapter(imageAdapterSeventeen);
            imageAdapterSeventeen.setIsEdit(true);
            tv_shop_name_seventeen.setText(productsBeanList.get(16).getName() + "服务站");
            //店铺18
            imageAdapterEighteen = new ShopAllCartItemListAdapter(productsBeanList.get(17).getCartList(), getActivity(), 17);
            RecyclerView.LayoutManager layoutManagerEighteen = new LinearLayoutManager(getActivity());
            rv_grid_eighteen.setLayoutManager(layoutManagerEighteen);
            rv_grid_eighteen.setAdapter(imageAdapterEighteen);
            imageAdapterEighteen.setIsEdit(true);
            // Index 17 is the last entry read, the final one of an 18-entry list.
            tv_shop_name_eighteen.setText(productsBeanList.get(17).getName() + "服务站");
        } else if (productsBeanList.size() == 17) {
            // Seventeen stations: containers one to seventeen are shown and the last three are
            // hidden.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            ll_item_seven.setVisibility(View.VISIBLE);
            ll_item_eight.setVisibility(View.VISIBLE);
            ll_item_nine.setVisibility(View.VISIBLE);
            ll_item_ten.setVisibility(View.VISIBLE);
            ll_item_eleven.setVisibility(View.VISIBLE);
            ll_item_twelve.setVisibility(View.VISIBLE);
            ll_item_thirteen.setVisibility(View.VISIBLE);
            ll_item_fourteen.setVisibility(View.VISIBLE);
            ll_item_fifteen.setVisibility(View.VISIBLE);
            ll_item_sixteen.setVisibility(View.VISIBLE);
            ll_item_seventeen.setVisibility(View.VISIBLE);
            // First hidden container for seventeen stations; eighteen to twenty stay gone.
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);

            //店铺1
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            //店铺2
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            //店铺3
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            //店铺4
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            //店铺5
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            //店铺10
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 9);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            //店铺11
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 10);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            //店铺12
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 11);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            //店铺13
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 12);
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
            //店铺14
            imageAdapterFourteen = new ShopAllCartItemListAdapter(productsBeanList.get(13).getCartList(), getActivity(), 13);
            RecyclerView.LayoutManager layoutManagerFoutteen = new LinearLayoutManager(getActivity());
            rv_grid_fourteen.setLayoutManager(layoutManagerFoutteen);
            rv_grid_fourteen.setAdapter(imageAdapterFourteen);
            imageAdapterFourteen.setIsEdit(true);
            tv_shop_name_fourteen.setText(productsBeanList.get(13).getName() + "服务站");
            //店铺15
            imageAdapterFifteen = new ShopAllCartItemListAdapter(productsBeanList.get(14).getCartList(), getActivity(), 14);
            RecyclerView.LayoutManager layoutManagerFifteen = new LinearLayoutManager(getActivity());
            rv_grid_fifteen.setLayoutManager(layoutManagerFifteen);
            rv_grid_fifteen.setAdapter(imageAdapterFifteen);
            imageAdapterFifteen.setIsEdit(true);
            tv_shop_name_fifteen.setText(productsBeanList.get(14).getName() + "服务站");
            //店铺16
            imageAdapterSixteen = new ShopAllCartItemListAdapter(productsBeanList.get(15).getCartList(), getActivity(), 15);
            RecyclerView.LayoutManager layoutManagerSixteen = new LinearLayoutManager(getActivity());
            rv_grid_sixteen.setLayoutManager(layoutManagerSixteen);
            rv_grid_sixteen.setAdapter(imageAdapterSixteen);
            imageAdapterSixteen.setIsEdit(true);
            tv_shop_name_sixteen.setText(productsBeanList.get(15).getName() + "服务站");
            //店铺17
            imageAdapterSeventeen = new ShopAllCartItemListAdapter(productsBeanList.get(16).getCartList(), getActivity(), 16);
            RecyclerView.LayoutManager layoutManagerSeventeen = new LinearLayoutManager(getActivity());
            rv_grid_seventeen.setLayoutManager(layoutManagerSeventeen);
            rv_grid_seventeen.setAdapter(imageAdapterSeventeen);
            imageAdapterSeventeen.setIsEdit(true);
            tv_shop_name_seventeen.setText(productsBeanList.get(16).getName() + "服务站");
        } else if (productsBeanList.size() == 16) {
            // Sixteen stations: containers one to sixteen are shown and seventeen to twenty are
            // hidden.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            ll_item_seven.setVisibility(View.VISIBLE);
            ll_item_eight.setVisibility(View.VISIBLE);
            ll_item_nine.setVisibility(View.VISIBLE);
            ll_item_ten.setVisibility(View.VISIBLE);
            ll_item_eleven.setVisibility(View.VISIBLE);
            ll_item_twelve.setVisibility(View.VISIBLE);
            ll_item_thirteen.setVisibility(View.VISIBLE);
            ll_item_fourteen.setVisibility(View.VISIBLE);
            ll_item_fifteen.setVisibility(View.VISIBLE);
            ll_item_sixteen.setVisibility(View.VISIBLE);
            // First hidden container for sixteen stations.
            ll_item_seventeen.setVisibility(View.GONE);
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);

            //店铺1
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            //店铺2
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            //店铺3
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            //店铺4
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            //店铺5
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            //店铺10
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 9);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            //店铺11
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 10);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            //店铺12
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 11);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            //店铺13
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 12);
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
            //店铺14
            imageAdapterFourteen = new ShopAllCartItemListAdapter(productsBeanList.get(13).getCartList(), getActivity(), 13);
            RecyclerView.LayoutManager layoutManagerFoutteen = new LinearLayoutManager(getActivity());
            rv_grid_fourteen.setLayoutManager(layoutManagerFoutteen);
            rv_grid_fourteen.setAdapter(imageAdapterFourteen);
            imageAdapterFourteen.setIsEdit(true);
            tv_shop_name_fourteen.setText(productsBeanList.get(13).getName() + "服务站");
            //店铺15
            imageAdapterFifteen = new ShopAllCartItemListAdapter(productsBeanList.get(14).getCartList(), getActivity(), 14);
            RecyclerView.LayoutManager layoutManagerFifteen = new LinearLayoutManager(getActivity());
            rv_grid_fifteen.setLayoutManager(layoutManagerFifteen);
            rv_grid_fifteen.setAdapter(imageAdapterFifteen);
            imageAdapterFifteen.setIsEdit(true);
            tv_shop_name_fifteen.setText(productsBeanList.get(14).getName() + "服务站");
            //店铺16
            imageAdapterSixteen = new ShopAllCartItemListAdapter(productsBeanList.get(15).getCartList(), getActivity(), 15);
            // Section sixteen reads entry 15, so its third argument is 15.
            RecyclerView.LayoutManager layoutManagerSixteen = new LinearLayoutManager(getActivity());
            rv_grid_sixteen.setLayoutManager(layoutManagerSixteen);
            rv_grid_sixteen.setAdapter(imageAdapterSixteen);
            imageAdapterSixteen.setIsEdit(true);
            tv_shop_name_sixteen.setText(productsBeanList.get(15).getName() + "服务站");
        } else if (productsBeanList.size() == 15) {
            // Fifteen stations: containers one to fifteen are shown and sixteen to twenty are
            // hidden.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            ll_item_seven.setVisibility(View.VISIBLE);
            ll_item_eight.setVisibility(View.VISIBLE);
            ll_item_nine.setVisibility(View.VISIBLE);
            ll_item_ten.setVisibility(View.VISIBLE);
            ll_item_eleven.setVisibility(View.VISIBLE);
            ll_item_twelve.setVisibility(View.VISIBLE);
            ll_item_thirteen.setVisibility(View.VISIBLE);
            ll_item_fourteen.setVisibility(View.VISIBLE);
            ll_item_fifteen.setVisibility(View.VISIBLE);
            // First hidden container for fifteen stations; entries 15 and up do not exist in this
            // list.
            ll_item_sixteen.setVisibility(View.GONE);
            ll_item_seventeen.setVisibility(View.GONE);
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);

            //店铺1
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            //店铺2
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            //店铺3
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            //店铺4
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            //店铺5
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            //店铺10
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 9);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            //店铺11
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 10);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            //店铺12
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 11);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            //店铺13
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 12);
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
            //店铺14
            imageAdapterFourteen = new ShopAllCartItemListAdapter(productsBeanList.get(13).getCartList(), getActivity(), 13);
            RecyclerView.LayoutManager layoutManagerFoutteen = new LinearLayoutManager(getActivity());
            rv_grid_fourteen.setLayoutManager(layoutManagerFoutteen);
            rv_grid_fourteen.setAdapter(imageAdapterFourteen);
            imageAdapterFourteen.setIsEdit(true);
            tv_shop_name_fourteen.setText(productsBeanList.get(13).getName() + "服务站");
            //店铺15
            imageAdapterFifteen = new ShopAllCartItemListAdapter(productsBeanList.get(14).getCartList(), getActivity(), 14);
            RecyclerView.LayoutManager layoutManagerFifteen = new LinearLayoutManager(getActivity());
            rv_grid_fifteen.setLayoutManager(layoutManagerFifteen);
            rv_grid_fifteen.setAdapter(imageAdapterFifteen);
            imageAdapterFifteen.setIsEdit(true);
            tv_shop_name_fifteen.setText(productsBeanList.get(14).getName() + "服务站");
        } else if (productsBeanList.size() == 14) {
            // Fourteen stations: containers one to fourteen are shown and fifteen to twenty are
            // hidden.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            ll_item_seven.setVisibility(View.VISIBLE);
            ll_item_eight.setVisibility(View.VISIBLE);
            ll_item_nine.setVisibility(View.VISIBLE);
            ll_item_ten.setVisibility(View.VISIBLE);
            ll_item_eleven.setVisibility(View.VISIBLE);
            ll_item_twelve.setVisibility(View.VISIBLE);
            ll_item_thirteen.setVisibility(View.VISIBLE);
            ll_item_fourteen.setVisibility(View.VISIBLE);
            // First hidden container for fourteen stations.
            ll_item_fifteen.setVisibility(View.GONE);
            ll_item_sixteen.setVisibility(View.GONE);
            ll_item_seventeen.setVisibility(View.GONE);
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);

            //店铺1
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            //店铺2
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            //店铺3
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            //店铺4
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            //店铺5
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            //店铺10
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 9);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            //店铺11
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 10);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            //店铺12
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 11);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            //店铺13
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 12);
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
            //店铺14
            imageAdapterFourteen = new ShopAllCartItemListAdapter(productsBeanList.get(13).getCartList(), getActivity(), 13);
            RecyclerView.LayoutManager layoutManagerFoutteen = new LinearLayoutManager(getActivity());
            rv_grid_fourteen.setLayoutManager(layoutManagerFoutteen);
            rv_grid_fourteen.setAdapter(imageAdapterFourteen);
            imageAdapterFourteen.setIsEdit(true);
            tv_shop_name_fourteen.setText(productsBeanList.get(13).getName() + "服务站");
        } else if (productsBeanList.size() == 13) {
            // Thirteen stations: containers one to thirteen are shown and fourteen to twenty are
            // hidden.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            ll_item_seven.setVisibility(View.VISIBLE);
            ll_item_eight.setVisibility(View.VISIBLE);
            ll_item_nine.setVisibility(View.VISIBLE);
            ll_item_ten.setVisibility(View.VISIBLE);
            ll_item_eleven.setVisibility(View.VISIBLE);
            ll_item_twelve.setVisibility(View.VISIBLE);
            ll_item_thirteen.setVisibility(View.VISIBLE);
            // First hidden container for thirteen stations.
            ll_item_fourteen.setVisibility(View.GONE);
            ll_item_fifteen.setVisibility(View.GONE);
            ll_item_sixteen.setVisibility(View.GONE);
            ll_item_seventeen.setVisibility(View.GONE);
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);

            //店铺1
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            //店铺2
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            //店铺3
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            //店铺4
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            //店铺5
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            //店铺10
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 9);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            //店铺11
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 10);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            //店铺12
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 11);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            //店铺13
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 12);
            // Section thirteen reads entry 12, so its adapter takes 12.
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
        } else if (productsBeanList.size() == 12) {
            // Twelve stations: containers one to twelve are shown and thirteen to twenty are
            // hidden.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            ll_item_seven.setVisibility(View.VISIBLE);
            ll_item_eight.setVisibility(View.VISIBLE);
            ll_item_nine.setVisibility(View.VISIBLE);
            ll_item_ten.setVisibility(View.VISIBLE);
            ll_item_eleven.setVisibility(View.VISIBLE);
            ll_item_twelve.setVisibility(View.VISIBLE);
            // First hidden container for twelve stations. imageAdapterThirteen keeps its earlier
            // value, or null.
            ll_item_thirteen.setVisibility(View.GONE);
            ll_item_fourteen.setVisibility(View.GONE);
            ll_item_fifteen.setVisibility(View.GONE);
            ll_item_sixteen.setVisibility(View.GONE);
            ll_item_seventeen.setVisibility(View.GONE);
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);

            //店铺1
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            //店铺2
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            //店铺3
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            //店铺4
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            //店铺5
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            //店铺10
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 9);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            //店铺11
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 10);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            //店铺12
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 11);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
        } else if (productsBeanList.size() == 11) {
            // Eleven stations: containers one to eleven are shown and twelve to twenty are hidden.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            ll_item_seven.setVisibility(View.VISIBLE);
            ll_item_eight.setVisibility(View.VISIBLE);
            ll_item_nine.setVisibility(View.VISIBLE);
            ll_item_ten.setVisibility(View.VISIBLE);
            ll_item_eleven.setVisibility(View.VISIBLE);
            // First hidden container for eleven stations.
            ll_item_twelve.setVisibility(View.GONE);
            ll_item_thirteen.setVisibility(View.GONE);
            ll_item_fourteen.setVisibility(View.GONE);
            ll_item_fifteen.setVisibility(View.GONE);
            ll_item_sixteen.setVisibility(View.GONE);
            ll_item_seventeen.setVisibility(View.GONE);
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);

            //店铺1
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            //店铺2
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            //店铺3
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            //店铺4
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            //店铺5
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            //店铺10
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 9);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            //店铺11
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 10);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
        } else if (productsBeanList.size() == 10) {
            // Ten stations: containers one to ten are shown and eleven to twenty are hidden.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            ll_item_seven.setVisibility(View.VISIBLE);
            ll_item_eight.setVisibility(View.VISIBLE);
            ll_item_nine.setVisibility(View.VISIBLE);
            ll_item_ten.setVisibility(View.VISIBLE);
            // First hidden container for ten stations.
            ll_item_eleven.setVisibility(View.GONE);
            ll_item_twelve.setVisibility(View.GONE);
            ll_item_thirteen.setVisibility(View.GONE);
            ll_item_fourteen.setVisibility(View.GONE);
            ll_item_fifteen.setVisibility(View.GONE);
            ll_item_sixteen.setVisibility(View.GONE);
            ll_item_seventeen.setVisibility(View.GONE);
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);

            //店铺1
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            //店铺2
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            //店铺3
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            //店铺4
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            //店铺5
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            //店铺10
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 9);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
        } else if (productsBeanList.size() == 9) {
            // Nine stations: containers one to nine are shown and ten to twenty are hidden.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            ll_item_seven.setVisibility(View.VISIBLE);
            ll_item_eight.setVisibility(View.VISIBLE);
            ll_item_nine.setVisibility(View.VISIBLE);
            // First hidden container for nine stations.
            ll_item_ten.setVisibility(View.GONE);
            ll_item_eleven.setVisibility(View.GONE);
            ll_item_twelve.setVisibility(View.GONE);
            ll_item_thirteen.setVisibility(View.GONE);
            ll_item_fourteen.setVisibility(View.GONE);
            ll_item_fifteen.setVisibility(View.GONE);
            ll_item_sixteen.setVisibility(View.GONE);
            ll_item_seventeen.setVisibility(View.GONE);
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);
            //店铺1
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            //店铺2
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            //店铺3
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            //店铺4
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            //店铺5
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            // Section nine passes 8 as its third argument, its list index.
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
        } else if (productsBeanList.size() == 8) {
            // Eight stations: containers one to eight are shown and nine to twenty are hidden.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            ll_item_seven.setVisibility(View.VISIBLE);
            ll_item_eight.setVisibility(View.VISIBLE);
            // First hidden container for eight stations.
            ll_item_nine.setVisibility(View.GONE);
            ll_item_ten.setVisibility(View.GONE);
            ll_item_eleven.setVisibility(View.GONE);
            ll_item_twelve.setVisibility(View.GONE);
            ll_item_thirteen.setVisibility(View.GONE);
            ll_item_fourteen.setVisibility(View.GONE);
            ll_item_fifteen.setVisibility(View.GONE);
            ll_item_sixteen.setVisibility(View.GONE);
            ll_item_seventeen.setVisibility(View.GONE);
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);
            //店铺1
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            //店铺2
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            //店铺3
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            //店铺4
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            //店铺5
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
        } else if (productsBeanList.size() == 7) {
            // Seven stations: containers one to seven are shown and eight to twenty are hidden.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            ll_item_seven.setVisibility(View.VISIBLE);
            // First hidden container for seven stations.
            ll_item_eight.setVisibility(View.GONE);
            ll_item_nine.setVisibility(View.GONE);
            ll_item_ten.setVisibility(View.GONE);
            ll_item_eleven.setVisibility(View.GONE);
            ll_item_twelve.setVisibility(View.GONE);
            ll_item_thirteen.setVisibility(View.GONE);
            ll_item_fourteen.setVisibility(View.GONE);
            ll_item_fifteen.setVisibility(View.GONE);
            ll_item_sixteen.setVisibility(View.GONE);
            ll_item_seventeen.setVisibility(View.GONE);
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);
            //店铺1
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            //店铺2
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            //店铺3
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            //店铺4
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            //店铺5
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
        } else if (productsBeanList.size() == 6) {
            // Six stations: containers one to six are shown and seven to twenty are hidden.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            // First hidden container for six stations.
            ll_item_seven.setVisibility(View.GONE);
            ll_item_eight.setVisibility(View.GONE);
            ll_item_nine.setVisibility(View.GONE);
            ll_item_ten.setVisibility(View.GONE);
            ll_item_eleven.setVisibility(View.GONE);
            ll_item_twelve.setVisibility(View.GONE);
            ll_item_thirteen.setVisibility(View.GONE);
            ll_item_fourteen.setVisibility(View.GONE);
            ll_item_fifteen.setVisibility(View.GONE);
            ll_item_sixteen.setVisibility(View.GONE);
            ll_item_seventeen.setVisibility(View.GONE);
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);
            //店铺1
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            //店铺2
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            //店铺3
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            //店铺4
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            //店铺5
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
        } else if (productsBeanList.size() == 5) {
            // Five stations: containers one to five are shown and six to twenty are hidden.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            // First hidden container for five stations; adapters Six to Twenty are not touched.
            ll_item_six.setVisibility(View.GONE);
            ll_item_seven.setVisibility(View.GONE);
            ll_item_eight.setVisibility(View.GONE);
            ll_item_nine.setVisibility(View.GONE);
            ll_item_ten.setVisibility(View.GONE);
            ll_item_eleven.setVisibility(View.GONE);
            ll_item_twelve.setVisibility(View.GONE);
            ll_item_thirteen.setVisibility(View.GONE);
            ll_item_fourteen.setVisibility(View.GONE);
            ll_item_fifteen.setVisibility(View.GONE);
            ll_item_sixteen.setVisibility(View.GONE);
            ll_item_seventeen.setVisibility(View.GONE);
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);
            //店铺1
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            //店铺2
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            //店铺3
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            //店铺4
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            //店铺5
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            // Section five is the last one shown here, and it passes 4, its list index.
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);
            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
        } else if (productsBeanList.size() == 4) {
            // Four shops: sections one to four are shown.
            ll_item.setVisibility(View.VISIBLE);
            // Section two stays visible for four stations, as do three and four.
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            // First hidden container for four stations.
            ll_item_five.setVisibility(View.GONE);
            ll_item_six.setVisibility(View.GONE);
            ll_item_seven.setVisibility(View.GONE);
            ll_item_eight.setVisibility(View.GONE);
            ll_item_nine.setVisibility(View.GONE);
            ll_item_ten.setVisibility(View.GONE);
            ll_item_eleven.setVisibility(View.GONE);
            ll_item_twelve.setVisibility(View.GONE);
            ll_item_thirteen.setVisibility(View.GONE);
            ll_item_fourteen.setVisibility(View.GONE);
            ll_item_fifteen.setVisibility(View.GONE);
            ll_item_sixteen.setVisibility(View.GONE);
            ll_item_seventeen.setVisibility(View.GONE);
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);
            //店铺1
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            //店铺2
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            //店铺3
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            //店铺4
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
        } else if (productsBeanList.size() == 3) {
            // Three stations: containers one to three are shown and four to twenty are hidden.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            // First hidden container for three stations.
            ll_item_four.setVisibility(View.GONE);
            ll_item_five.setVisibility(View.GONE);
            ll_item_six.setVisibility(View.GONE);
            ll_item_seven.setVisibility(View.GONE);
            ll_item_eight.setVisibility(View.GONE);
            ll_item_nine.setVisibility(View.GONE);
            ll_item_ten.setVisibility(View.GONE);
            ll_item_eleven.setVisibility(View.GONE);
            ll_item_twelve.setVisibility(View.GONE);
            ll_item_thirteen.setVisibility(View.GONE);
            ll_item_fourteen.setVisibility(View.GONE);
            ll_item_fifteen.setVisibility(View.GONE);
            ll_item_sixteen.setVisibility(View.GONE);
            ll_item_seventeen.setVisibility(View.GONE);
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);

            //店铺1
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            //店铺2
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            //店铺3
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
        } else if (productsBeanList.size() == 2) {
            // Two stations: containers one and two are shown and three to twenty are hidden.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            // First hidden container for two stations.
            ll_item_three.setVisibility(View.GONE);
            ll_item_four.setVisibility(View.GONE);
            ll_item_five.setVisibility(View.GONE);
            ll_item_six.setVisibility(View.GONE);
            ll_item_seven.setVisibility(View.GONE);
            ll_item_eight.setVisibility(View.GONE);
            ll_item_nine.setVisibility(View.GONE);
            ll_item_ten.setVisibility(View.GONE);
            ll_item_eleven.setVisibility(View.GONE);
            ll_item_twelve.setVisibility(View.GONE);
            ll_item_thirteen.setVisibility(View.GONE);
            ll_item_fourteen.setVisibility(View.GONE);
            ll_item_fifteen.setVisibility(View.GONE);
            ll_item_sixteen.setVisibility(View.GONE);
            ll_item_seventeen.setVisibility(View.GONE);
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);
            //店铺1
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            //店铺2
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
        } else if (productsBeanList.size() == 1) {
            // One station: only container one is shown.
            ll_item.setVisibility(View.VISIBLE);
            // Every other container is hidden, even ones a previous load had shown.
            ll_item_two.setVisibility(View.GONE);
            ll_item_three.setVisibility(View.GONE);
            ll_item_four.setVisibility(View.GONE);
            ll_item_five.setVisibility(View.GONE);
            ll_item_six.setVisibility(View.GONE);
            ll_item_seven.setVisibility(View.GONE);
            ll_item_eight.setVisibility(View.GONE);
            ll_item_nine.setVisibility(View.GONE);
            ll_item_ten.setVisibility(View.GONE);
            ll_item_eleven.setVisibility(View.GONE);
            ll_item_twelve.setVisibility(View.GONE);
            ll_item_thirteen.setVisibility(View.GONE);
            ll_item_fourteen.setVisibility(View.GONE);
            ll_item_fifteen.setVisibility(View.GONE);
            ll_item_sixteen.setVisibility(View.GONE);
            ll_item_seventeen.setVisibility(View.GONE);
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);
            //店铺1
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            // The single station's label comes from entry 0, the only entry in the list.
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
        }
    }

    @Override
    protected void failedHandle(Object error, int netWorkCode) {
        // Only forwards to the base class. A failed request changes no view or field in this
        // class.
        super.failedHandle(error, netWorkCode);
    }

  @Override
  public void onClick(View v) {
    // Dispatch on the clicked view's id. Each section has three cases: select-all, edit toggle and
    // pay. The case that runs fixes the section, not any field.
    switch (v.getId()) {
      case R.id.is_chooseAll:
        // The flag is flipped before use, so the first tap selects all: false becomes true,
        // chooseAll(true) runs, freshChooseAll(true, 0) shows the check drawable, and
        // freshBottomData(0) recomputes the total and the slot 0 strings.
        isAll = !isAll;
        imageAdapter.chooseAll(isAll);
        freshChooseAll(isAll, 0);
        freshBottomData(0);
        break;
      case R.id.tv_edit:
        // The edit toggle only swaps the labels, the button colour and the flag. It does not call
        // freshBottomData, so leaving edit mode shows 结算 without the count until section one is
        // refreshed again.
        if (isEdit) {
          tv_edit.setText("编辑");
          bt_pay.setText("结算");
          bt_pay.setBackgroundResource(R.drawable.count_main_color);
          isEdit = false;
        } else {
          // Entering edit mode: 完成 (done) on the label, 删除 (delete) on the pay button with the red
          // drawable. A pay press now deletes.
          tv_edit.setText("完成");
          bt_pay.setText("删除");
          bt_pay.setBackgroundResource(R.drawable.count_red_color);
          isEdit = true;
        }
        break;
      case R.id.bt_pay:
        // oederConfirm is set before anything else, so the ADDRESS_LIST reply later reads section
        // one's total and lines.
        oederConfirm = 0;
        // The static selectMap is shared by all sections. It is cleared and then filled with the
        // values of imageAdapter.selectMap in that map's iteration order.
        selectMap.clear();
        Iterator iter = imageAdapter.selectMap.keySet().iterator();
        while (iter.hasNext()) {
          ShopCartAllListBean.CartListBean item = imageAdapter.selectMap.get(iter.next());
          selectMap.add(item);
        }
        // Nothing ticked in section one: showText is called with 请选择商品 (please choose goods) and
        // no request is sent.
        if (selectMap.size() == 0) {
          showText("请选择商品");
          return;
        }
        // The empty check uses the adapter's live selectMap, but the request below uses
        // cartIdList[0] or the slot strings. Those only change when freshBottomData(0) runs.
        if (!isEdit) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
              productsBeanList.get(0).getId());

        } else {
          // In edit mode the press deletes this group's ticked lines: their ids, cartIdList[0], lose
          // the trailing comma before sending ("5,7," goes out as "5,7").
          HomePageModule.getInstance().deleteCart(new ResultHandler(SHOP_CART_DELETE),
              cartIdList[0].substring(0, cartIdList[0].length() - 1));
        }
        // The delete branch needs cartIdList[0] to be non-empty, because the substring removes its
        // last character.
        break;
      case R.id.is_chooseAll_two:
        // Section two's select-all: flip isAllTwo, push it to imageAdapterTwo, set the icon
        // through freshChooseAll(..., 1), then recompute slot 1.
        isAllTwo = !isAllTwo;
        imageAdapterTwo.chooseAll(isAllTwo);
        freshChooseAll(isAllTwo, 1);
        freshBottomData(1);
        break;
      case R.id.tv_edit_two:
        // Section two's edit toggle, the same label swap as section one's but on tv_edit_two and
        // bt_pay_two.
        if (isEditTwo) {
          tv_edit_two.setText("编辑");
          bt_pay_two.setText("结算");
          bt_pay_two.setBackgroundResource(R.drawable.count_main_color);
          isEditTwo = false;
        } else {
          tv_edit_two.setText("完成");
          bt_pay_two.setText("删除");
          bt_pay_two.setBackgroundResource(R.drawable.count_red_color);
          isEditTwo = true;
        }
        break;
      case R.id.bt_pay_two:
        // Position 1 for section two. The ADDRESS_LIST reply will read tv_total_price_two and
        // cart_list_into_two.
        oederConfirm = 1;
        selectMap.clear();
        // Same copy as section one, from imageAdapterTwo.selectMap. The static selectMap ends up
        // holding only section two's lines.
        Iterator iter2 = imageAdapterTwo.selectMap.keySet().iterator();
        while (iter2.hasNext()) {
          ShopCartAllListBean.CartListBean item = imageAdapterTwo.selectMap.get(iter2.next());
          selectMap.add(item);
        }
        // No ticked line in section two: a message is shown and no request is sent.
        if (selectMap.size() == 0) {
          showText("请选择商品");
          return;
        }
        // Outside edit mode the address request carries entry 1's id. In edit mode the delete
        // sends cartIdList[1] without its last comma.
        if (!isEditTwo) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
              productsBeanList.get(1).getId());

        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(SHOP_CART_DELETE),
              cartIdList[1].substring(0, cartIdList[1].length() - 1));
        }
        break;
      case R.id.is_chooseAll_three:
        // Section three's select-all. It flips isAllThree and refreshes position 2.
        isAllThree = !isAllThree;
        imageAdapterThree.chooseAll(isAllThree);
        freshChooseAll(isAllThree, 2);
        freshBottomData(2);
        break;
      case R.id.tv_edit_three:
        if (isEditThree) {
          tv_edit_three.setText("编辑");
          bt_pay_three.setText("结算");
          bt_pay_three.setBackgroundResource(R.drawable.count_main_color);
          isEditThree = false;
        } else {
          tv_edit_three.setText("完成");
          bt_pay_three.setText("删除");
          bt_pay_three.setBackgroundResource(R.drawable.count_red_color);
          isEditThree = true;
        }
        break;
      case R.id.bt_pay_three:
        // Position 2 for section three. Its delete path trims cartIdList[2].
        oederConfirm = 2;
        selectMap.clear();
        Iterator iter3 = imageAdapterThree.selectMap.keySet().iterator();
        while (iter3.hasNext()) {
          ShopCartAllListBean.CartListBean item = imageAdapterThree.selectMap.get(iter3.next());
          selectMap.add(item);
        }
        if (selectMap.size() == 0) {
          showText("请选择商品");
          return;
        }

        // Checkout for section three sends productsBeanList.get(2).getId() with the address
        // request.
        if (!isEditThree) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
              productsBeanList.get(2).getId());

        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(SHOP_CART_DELETE),
              cartIdList[2].substring(0, cartIdList[2].length() - 1));
        }
        break;
      case R.id.is_chooseAll_four:
        // Section four's select-all, position 3.
        isAllFour = !isAllFour;
        imageAdapterFour.chooseAll(isAllFour);
        freshChooseAll(isAllFour, 3);
        freshBottomData(3);
        break;
      case R.id.tv_edit_four:
        if (isEditFour) {
          tv_edit_four.setText("编辑");
          bt_pay_four.setText("结算");
          bt_pay_four.setBackgroundResource(R.drawable.count_main_color);
          isEditFour = false;
        } else {
          tv_edit_four.setText("完成");
          bt_pay_four.setText("删除");
          bt_pay_four.setBackgroundResource(R.drawable.count_red_color);
          isEditFour = true;
        }
        break;

      case R.id.bt_pay_four:
        // Position 3 for section four. The pay label this press reads from was set by
        // freshBottomData(3).
        oederConfirm = 3;
        selectMap.clear();
        Iterator iter4 = imageAdapterFour.selectMap.keySet().iterator();
        while (iter4.hasNext()) {
          ShopCartAllListBean.CartListBean item = imageAdapterFour.selectMap.get(iter4.next());
          selectMap.add(item);
        }
        if (selectMap.size() == 0) {
          showText("请选择商品");
          return;
        }

        // Section four: address request with entry 3's id, or a delete of cartIdList[3] in edit
        // mode.
        if (!isEditFour) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
              productsBeanList.get(3).getId());

        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(SHOP_CART_DELETE),
              cartIdList[3].substring(0, cartIdList[3].length() - 1));
        }
        break;
      case R.id.is_chooseAll_five:
        // Section five's select-all, position 4.
        isAllFive = !isAllFive;
        imageAdapterFive.chooseAll(isAllFive);
        freshChooseAll(isAllFive, 4);
        freshBottomData(4);
        break;
      case R.id.tv_edit_five:
        if (isEditFive) {
          tv_edit_five.setText("编辑");
          bt_pay_five.setText("结算");
          bt_pay_five.setBackgroundResource(R.drawable.count_main_color);
          isEditFive = false;
        } else {
          tv_edit_five.setText("完成");
          bt_pay_five.setText("删除");
          bt_pay_five.setBackgroundResource(R.drawable.count_red_color);
          isEditFive = true;
        }
        break;
      case R.id.bt_pay_five:
        // Position 4 for section five. The ADDRESS_LIST reply will copy cart_list_into_five.
        oederConfirm = 4;
        selectMap.clear();
        Iterator iter5 = imageAdapterFive.selectMap.keySet().iterator();
        while (iter5.hasNext()) {
          ShopCartAllListBean.CartListBean item = imageAdapterFive.selectMap.get(iter5.next());
          selectMap.add(item);
        }
        if (selectMap.size() == 0) {
          showText("请选择商品");
          return;
        }

        if (!isEditFive) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
              productsBeanList.get(4).getId());

        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(SHOP_CART_DELETE),
              cartIdList[4].substring(0, cartIdList[4].length() - 1));
        }
        break;
      case R.id.is_chooseAll_six:
        // Section six's select-all, position 5.
        isAllSix = !isAllSix;
        imageAdapterSix.chooseAll(isAllSix);
        freshChooseAll(isAllSix, 5);
        freshBottomData(5);
        break;
      case R.id.tv_edit_six:
        if (isEditSix) {
          tv_edit_six.setText("编辑");
          bt_pay_six.setText("结算");
          bt_pay_six.setBackgroundResource(R.drawable.count_main_color);
          isEditSix = false;
        } else {
          tv_edit_six.setText("完成");
          bt_pay_six.setText("删除");
          bt_pay_six.setBackgroundResource(R.drawable.count_red_color);
          isEditSix = true;
        }
        break;
      case R.id.bt_pay_six:
        // Position 5 for section six. The ADDRESS_LIST reply will copy cart_list_into_sixe.
        oederConfirm = 5;
        selectMap.clear();
        Iterator iter6 = imageAdapterSix.selectMap.keySet().iterator();
        while (iter6.hasNext()) {
          ShopCartAllListBean.CartListBean item = imageAdapterSix.selectMap.get(iter6.next());
          selectMap.add(item);
        }
        if (selectMap.size() == 0) {
          showText("请选择商品");
          return;
        }

        if (!isEditSix) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
              productsBeanList.get(5).getId());

        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(SHOP_CART_DELETE),
              cartIdList[5].substring(0, cartIdList[5].length() - 1));
        }
        break;
      case R.id.is_chooseAll_seven:
        // Section seven's select-all, position 6.
        isAllSeven = !isAllSeven;
        imageAdapterSeven.chooseAll(isAllSeven);
        freshChooseAll(isAllSeven, 6);
        freshBottomData(6);
        break;
      case R.id.tv_edit_seven:
        if (isEditSeven) {
          tv_edit_seven.setText("编辑");
          bt_pay_seven.setText("结算");
          bt_pay_seven.setBackgroundResource(R.drawable.count_main_color);
          isEditSeven = false;
        } else {
          tv_edit_seven.setText("完成");
          bt_pay_seven.setText("删除");
          bt_pay_seven.setBackgroundResource(R.drawable.count_red_color);
          isEditSeven = true;
        }
        break;
      case R.id.bt_pay_seven:
        // Position 6 for section seven. The request uses entry 6's id or cartIdList[6].
        oederConfirm = 6;
        selectMap.clear();
        Iterator iter7 = imageAdapterSeven.selectMap.keySet().iterator();
        while (iter7.hasNext()) {
          ShopCartAllListBean.CartListBean item = imageAdapterSeven.selectMap.get(iter7.next());
          selectMap.add(item);
        }
        if (selectMap.size() == 0) {
          showText("请选择商品");
          return;
        }

        if (!isEditSeven) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
              productsBeanList.get(6).getId());

        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(SHOP_CART_DELETE),
              cartIdList[6].substring(0, cartIdList[6].length() - 1));
        }
        break;
      case R.id.is_chooseAll_eight:
        // Section eight's select-all, position 7.
        isAllEight = !isAllEight;
        imageAdapterEight.chooseAll(isAllEight);
        freshChooseAll(isAllEight, 7);
        freshBottomData(7);
        break;
      case R.id.tv_edit_eight:
        if (isEditEight) {
          tv_edit_eight.setText("编辑");
          bt_pay_eight.setText("结算");
          bt_pay_eight.setBackgroundResource(R.drawable.count_main_color);
          isEditEight = false;
        } else {
          tv_edit_eight.setText("完成");
          bt_pay_eight.setText("删除");
          bt_pay_eight.setBackgroundResource(R.drawable.count_red_color);
          isEditEight = true;
        }
        break;
      case R.id.bt_pay_eight:
        // Position 7 for section eight.
        oederConfirm = 7;
        selectMap.clear();
        Iterator iter8 = imageAdapterEight.selectMap.keySet().iterator();
        while (iter8.hasNext()) {
          ShopCartAllListBean.CartListBean item = imageAdapterEight.selectMap.get(iter8.next());
          selectMap.add(item);
        }
        if (selectMap.size() == 0) {
          showText("请选择商品");
          return;
        }

        if (!isEditEight) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
              productsBeanList.get(7).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(SHOP_CART_DELETE),
              cartIdList[7].substring(0, cartIdList[7].length() - 1));
        }
        break;
      case R.id.is_chooseAll_nine:
        // Section nine's select-all, position 8.
        isAllNine = !isAllNine;
        imageAdapterNine.chooseAll(isAllNine);
        freshChooseAll(isAllNine, 8);
        freshBottomData(8);
        break;
      case R.id.tv_edit_nine:
        if (isEditNine) {
          tv_edit_nine.setText("编辑");
          bt_pay_nine.setText("结算");
          bt_pay_nine.setBackgroundResource(R.drawable.count_main_color);
          isEditNine = false;
        } else {
          tv_edit_nine.setText("完成");
          bt_pay_nine.setText("删除");
          bt_pay_nine.setBackgroundResource(R.drawable.count_red_color);
          isEditNine = true;
        }
        break;
      case R.id.bt_pay_nine:
        // Position 8 for section nine. The ADDRESS_LIST reply will copy cart_list_into_nint.
        oederConfirm = 8;
        selectMap.clear();
        Iterator iter9 = imageAdapterNine.selectMap.keySet().iterator();
        while (iter9.hasNext()) {
          ShopCartAllListBean.CartListBean item = imageAdapterNine.selectMap.get(iter9.next());
          selectMap.add(item);
        }
        if (selectMap.size() == 0) {
          showText("请选择商品");
          return;
        }

        if (!isEditNine) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
              productsBeanList.get(8).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(SHOP_CART_DELETE),
              cartIdList[8].substring(0, cartIdList[8].length() - 1));
        }
        break;
      case R.id.is_chooseAll_ten:
        // Section ten's select-all, position 9.
        isAllTen = !isAllTen;
        imageAdapterTen.chooseAll(isAllTen);
        freshChooseAll(isAllTen, 9);
        freshBottomData(9);
        break;
      case R.id.tv_edit_ten:
        if (isEditTen) {
          tv_edit_ten.setText("编辑");
          bt_pay_ten.setText("结算");
          bt_pay_ten.setBackgroundResource(R.drawable.count_main_color);
          isEditTen = false;
        } else {
          tv_edit_ten.setText("完成");
          bt_pay_ten.setText("删除");
          bt_pay_ten.setBackgroundResource(R.drawable.count_red_color);
          isEditTen = true;
        }
        break;
      case R.id.bt_pay_ten:
        // Position 9 for section ten. The total text read later is tv_total_price_ten.
        oederConfirm = 9;
        selectMap.clear();
        Iterator iter10 = imageAdapterTen.selectMap.keySet().iterator();
        while (iter10.hasNext()) {
          ShopCartAllListBean.CartListBean item = imageAdapterTen.selectMap.get(iter10.next());
          selectMap.add(item);
        }
        if (selectMap.size() == 0) {
          showText("请选择商品");
          return;
        }
        if (!isEditTen) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
              productsBeanList.get(9).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(SHOP_CART_DELETE),
              cartIdList[9].substring(0, cartIdList[9].length() - 1));
        }
        break;
      case R.id.is_chooseAll_eleven:
        // Section eleven's select-all, position 10.
        isAllEleven = !isAllEleven;
        imageAdapterEleven.chooseAll(isAllEleven);
        freshChooseAll(isAllEleven, 10);
        freshBottomData(10);
        break;
      case R.id.tv_edit_eleven:
        if (isEditEleven) {
          tv_edit_eleven.setText("编辑");
          bt_pay_eleven.setText("结算");
          bt_pay_eleven.setBackgroundResource(R.drawable.count_main_color);
          isEditEleven = false;
        } else {
          tv_edit_eleven.setText("完成");
          bt_pay_eleven.setText("删除");
          bt_pay_eleven.setBackgroundResource(R.drawable.count_red_color);
          isEditEleven = true;
        }
        break;
      case R.id.bt_pay_eleven:
        // Position 10 for section eleven.
        oederConfirm = 10;
        selectMap.clear();
        Iterator iter11 = imageAdapterEleven.selectMap.keySet().iterator();
        while (iter11.hasNext()) {
          ShopCartAllListBean.CartListBean item = imageAdapterEleven.selectMap.get(iter11.next());
          selectMap.add(item);
        }
        if (selectMap.size() == 0) {
          showText("请选择商品");
          return;
        }
        if (!isEditEleven) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
              productsBeanList.get(10).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(SHOP_CART_DELETE),
              cartIdList[10].substring(0, cartIdList[10].length() - 1));
        }
        break;
      case R.id.is_chooseAll_twelve:
        // Section twelve's select-all flips isAllTwelven, position 11.
        isAllTwelven = !isAllTwelven;
        imageAdapterTwelve.chooseAll(isAllTwelven);
        freshChooseAll(isAllTwelven, 11);
        freshBottomData(11);
        break;
      case R.id.tv_edit_twelve:
        if (isEditTwelven) {
          tv_edit_twelve.setText("编辑");
          bt_pay_twelve.setText("结算");
          bt_pay_twelve.setBackgroundResource(R.drawable.count_main_color);
          isEditTwelven = false;
        } else {
          tv_edit_twelve.setText("完成");
          bt_pay_twelve.setText("删除");
          bt_pay_twelve.setBackgroundResource(R.drawable.count_red_color);
          isEditTwelven = true;
        }
        break;
      case R.id.bt_pay_twelve:
        // Position 11 for section twelve. The checkout lines come from cart_list_into_twelven.
        oederConfirm = 11;
        selectMap.clear();
        Iterator iter12 = imageAdapterTwelve.selectMap.keySet().iterator();
        while (iter12.hasNext()) {
          ShopCartAllListBean.CartListBean item = imageAdapterTwelve.selectMap.get(iter12.next());
          selectMap.add(item);
        }
        if (selectMap.size() == 0) {
          showText("请选择商品");
          return;
        }
        if (!isEditTwelven) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
              productsBeanList.get(11).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(SHOP_CART_DELETE),
              cartIdList[11].substring(0, cartIdList[11].length() - 1));
        }
        break;
      case R.id.is_chooseAll_thirteen:
        // Section thirteen's select-all, position 12.
        isAllThirteen = !isAllThirteen;
        imageAdapterThirteen.chooseAll(isAllThirteen);
        freshChooseAll(isAllThirteen, 12);
        freshBottomData(12);
        break;

      case R.id.tv_edit_thirteen:
        if (isEditThirteen) {
          tv_edit_thirteen.setText("编辑");
          bt_pay_thirteen.setText("结算");
          bt_pay_thirteen.setBackgroundResource(R.drawable.count_main_color);
          isEditThirteen = false;
        } else {
          tv_edit_thirteen.setText("完成");
          bt_pay_thirteen.setText("删除");
          bt_pay_thirteen.setBackgroundResource(R.drawable.count_red_color);
          isEditThirteen = true;
        }
        break;
      case R.id.bt_pay_thirteen:
        // Position 12 for section thirteen.
        oederConfirm = 12;
        selectMap.clear();
        Iterator iter13 = imageAdapterThirteen.selectMap.keySet().iterator();
        while (iter13.hasNext()) {
          ShopCartAllListBean.CartListBean item =
              imageAdapterThirteen.selectMap.get(iter13.next());
          selectMap.add(item);
        }
        if (selectMap.size() == 0) {
          showText("请选择商品");
          return;
        }
        if (!isEditThirteen) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
              productsBeanList.get(12).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(SHOP_CART_DELETE),
              cartIdList[12].substring(0, cartIdList[12].length() - 1));
        }
        break;
      case R.id.is_chooseAll_fourteen:
        // Section fourteen's select-all, position 13.
        isAllFourteen = !isAllFourteen;
        imageAdapterFourteen.chooseAll(isAllFourteen);
        freshChooseAll(isAllFourteen, 13);
        freshBottomData(13);
        break;
      case R.id.tv_edit_fourteen:
        if (isEditFourTeen) {
          tv_edit_fourteen.setText("编辑");
          bt_pay_fourteen.setText("结算");
          bt_pay_fourteen.setBackgroundResource(R.drawable.count_main_color);
          isEditFourTeen = false;
        } else {
          tv_edit_fourteen.setText("完成");
          bt_pay_fourteen.setText("删除");
          bt_pay_fourteen.setBackgroundResource(R.drawable.count_red_color);
          isEditFourTeen = true;
        }
        break;
      case R.id.bt_pay_fourteen:
        // Position 13 for section fourteen. Its edit check reads isEditFourTeen.
        oederConfirm = 13;
        selectMap.clear();
        Iterator iter14 = imageAdapterFourteen.selectMap.keySet().iterator();
        while (iter14.hasNext()) {
          ShopCartAllListBean.CartListBean item =
              imageAdapterFourteen.selectMap.get(iter14.next());
          selectMap.add(item);
        }
        if (selectMap.size() == 0) {
          showText("请选择商品");
          return;
        }
        if (!isEditFourTeen) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
              productsBeanList.get(13).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(SHOP_CART_DELETE),
              cartIdList[13].substring(0, cartIdList[13].length() - 1));
        }
        break;
      case R.id.is_chooseAll_fifteen:
        // Section fifteen's select-all, position 14.
        isAllFifteen = !isAllFifteen;
        imageAdapterFifteen.chooseAll(isAllFifteen);
        freshChooseAll(isAllFifteen, 14);
        freshBottomData(14);
        break;
      case R.id.tv_edit_fifteen:
        if (isEditFifteen) {
          tv_edit_fifteen.setText("编辑");
          bt_pay_fifteen.setText("结算");
          bt_pay_fifteen.setBackgroundResource(R.drawable.count_main_color);
          isEditFifteen = false;
        } else {
          tv_edit_fifteen.setText("完成");
          bt_pay_fifteen.setText("删除");
          bt_pay_fifteen.setBackgroundResource(R.drawable.count_red_color);
          isEditFifteen = true;
        }
        break;
      case R.id.bt_pay_fifteen:
        // Position 14 for section fifteen. The checkout lines come from cart_list_into_fiveteen.
        oederConfirm = 14;
        selectMap.clear();
        Iterator iter15 = imageAdapterFifteen.selectMap.keySet().iterator();
        while (iter15.hasNext()) {
          ShopCartAllListBean.CartListBean item =
              imageAdapterFifteen.selectMap.get(iter15.next());
          selectMap.add(item);
        }
        if (selectMap.size() == 0) {
          showText("请选择商品");
          return;
        }
        if (!isEditFifteen) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
              productsBeanList.get(14).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(SHOP_CART_DELETE),
              cartIdList[14].substring(0, cartIdList[14].length() - 1));
        }
        break;
      case R.id.is_chooseAll_sixteen:
        // Section sixteen's select-all, position 15.
        isAllSixteen = !isAllSixteen;
        imageAdapterSixteen.chooseAll(isAllSixteen);
        freshChooseAll(isAllSixteen, 15);
        freshBottomData(15);
        break;
      case R.id.tv_edit_sixteen:
        if (isEditSixteen) {
          tv_edit_sixteen.setText("编辑");
          bt_pay_sixteen.setText("结算");
          bt_pay_sixteen.setBackgroundResource(R.drawable.count_main_color);
          isEditSixteen = false;
        } else {
          tv_edit_sixteen.setText("完成");
          bt_pay_sixteen.setText("删除");
          bt_pay_sixteen.setBackgroundResource(R.drawable.count_red_color);
          isEditSixteen = true;
        }
        break;
      case R.id.bt_pay_sixteen:
        // Position 15 for section sixteen.
        oederConfirm = 15;
        selectMap.clear();
        Iterator iter16 = imageAdapterSixteen.selectMap.keySet().iterator();
        while (iter16.hasNext()) {
          ShopCartAllListBean.CartListBean item =
              imageAdapterSixteen.selectMap.get(iter16.next());
          selectMap.add(item);
        }
        if (selectMap.size() == 0) {
          showText("请选择商品");
          return;
        }
        if (!isEditSixteen) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
              productsBeanList.get(15).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(SHOP_CART_DELETE),
              cartIdList[15].substring(0, cartIdList[15].length() - 1));
        }
        break;
      case R.id.is_chooseAll_seventeen:
        // Section seventeen's select-all, position 16.
        isAllSeventeen = !isAllSeventeen;
        imageAdapterSeventeen.chooseAll(isAllSeventeen);
        freshChooseAll(isAllSeventeen, 16);
        freshBottomData(16);
        break;
      case R.id.tv_edit_seventeen:
        if (isEditSeventeen) {
          tv_edit_seventeen.setText("编辑");
          bt_pay_seventeen.setText("结算");
          bt_pay_seventeen.setBackgroundResource(R.drawable.count_main_color);
          isEditSeventeen = false;
        } else {
          tv_edit_seventeen.setText("完成");
          bt_pay_seventeen.setText("删除");
          bt_pay_seventeen.setBackgroundResource(R.drawable.count_red_color);
          isEditSeventeen = true;
        }
        break;
      case R.id.bt_pay_seventeen:
        // Position 16 for section seventeen.
        oederConfirm = 16;
        selectMap.clear();
        Iterator iter17 = imageAdapterSeventeen.selectMap.keySet().iterator();
        while (iter17.hasNext()) {
          ShopCartAllListBean.CartListBean item =
              imageAdapterSeventeen.selectMap.get(iter17.next());
          selectMap.add(item);
        }
        if (selectMap.size() == 0) {
          showText("请选择商品");
          return;
        }
        if (!isEditSeventeen) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
              productsBeanList.get(16).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(SHOP_CART_DELETE),
              cartIdList[16].substring(0, cartIdList[16].length() - 1));
        }
        break;
      case R.id.is_chooseAll_eighteen:
        // Section eighteen's select-all flips isAllEightteen, position 17.
        isAllEightteen = !isAllEightteen;
        imageAdapterEighteen.chooseAll(isAllEightteen);
        freshChooseAll(isAllEightteen, 17);
        freshBottomData(17);
        break;
      case R.id.tv_edit_eighteen:
        if (isEditEighteen) {
          tv_edit_eighteen.setText("编辑");
          bt_pay_eighteen.setText("结算");
          bt_pay_eighteen.setBackgroundResource(R.drawable.count_main_color);
          isEditEighteen = false;
        } else {
          tv_edit_eighteen.setText("完成");
          bt_pay_eighteen.setText("删除");
          bt_pay_eighteen.setBackgroundResource(R.drawable.count_red_color);
          isEditEighteen = true;
        }
        break;
      case R.id.bt_pay_eighteen:
        // Position 17 for section eighteen.
        oederConfirm = 17;
        selectMap.clear();
        Iterator iter18 = imageAdapterEighteen.selectMap.keySet().iterator();
        while (iter18.hasNext()) {
          ShopCartAllListBean.CartListBean item =
              imageAdapterEighteen.selectMap.get(iter18.next());
          selectMap.add(item);
        }
        if (selectMap.size() == 0) {
          showText("请选择商品");
          return;
        }
        if (!isEditEighteen) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
              productsBeanList.get(17).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(SHOP_CART_DELETE),
              cartIdList[17].substring(0, cartIdList[17].length() - 1));
        }
        break;
      case R.id.is_chooseAll_nineteen:
        // Section nineteen's select-all, position 18.
        isAllNineteen = !isAllNineteen;
        imageAdapterNineteen.chooseAll(isAllNineteen);
        freshChooseAll(isAllNineteen, 18);
        freshBottomData(18);
        break;
      case R.id.tv_edit_nineteen:
        if (isEditNineteen) {
          tv_edit_nineteen.setText("编辑");
          bt_pay_nineteen.setText("结算");
          bt_pay_nineteen.setBackgroundResource(R.drawable.count_main_color);
          isEditNineteen = false;
        } else {
          tv_edit_nineteen.setText("完成");
          bt_pay_nineteen.setText("删除");
          bt_pay_nineteen.setBackgroundResource(R.drawable.count_red_color);
          isEditNineteen = true;
        }
        break;
      case R.id.bt_pay_nineteen:
        // Position 18 for section nineteen.
        oederConfirm = 18;
        selectMap.clear();
        Iterator iter19 = imageAdapterNineteen.selectMap.keySet().iterator();
        while (iter19.hasNext()) {
          ShopCartAllListBean.CartListBean item =
              imageAdapterNineteen.selectMap.get(iter19.next());
          selectMap.add(item);
        }
        if (selectMap.size() == 0) {
          showText("请选择商品");
          return;
        }
        if (!isEditNineteen) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
              productsBeanList.get(18).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(SHOP_CART_DELETE),
              cartIdList[18].substring(0, cartIdList[18].length() - 1));
        }
        break;
      case R.id.is_chooseAll_twenty:
        // Section twenty's select-all, position 19, the last section any click can reach.
        isAllTwenty = !isAllTwenty;
        imageAdapterTwenty.chooseAll(isAllTwenty);
        freshChooseAll(isAllTwenty, 19);
        freshBottomData(19);
        break;
      case R.id.tv_edit_twenty:
        if (isEditTwenty) {
          tv_edit_twenty.setText("编辑");
          bt_pay_twenty.setText("结算");
          bt_pay_twenty.setBackgroundResource(R.drawable.count_main_color);
          isEditTwenty = false;
        } else {
          tv_edit_twenty.setText("完成");
          bt_pay_twenty.setText("删除");
          bt_pay_twenty.setBackgroundResource(R.drawable.count_red_color);
          isEditTwenty = true;
        }
        break;
      case R.id.bt_pay_twenty:
        // Position 19 for section twenty. The ADDRESS_LIST reply will read tv_total_price_twenty
        // and cart_list_into_twety.
        oederConfirm = 19;
        selectMap.clear();
        Iterator iter20 = imageAdapterTwenty.selectMap.keySet().iterator();
        while (iter20.hasNext()) {
          ShopCartAllListBean.CartListBean item =
              imageAdapterTwenty.selectMap.get(iter20.next());
          selectMap.add(item);
        }
        if (selectMap.size() == 0) {
          showText("请选择商品");
          return;
        }
        // Section twenty: address request with entry 19's id outside edit mode.
        if (!isEditTwenty) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
              productsBeanList.get(19).getId());
        } else {
          // Edit mode for section twenty: delete the ids in cartIdList[19], without the final
          // comma. The SHOP_CART_DELETE reply then reloads the whole cart.
          HomePageModule.getInstance().deleteCart(new ResultHandler(SHOP_CART_DELETE),
              cartIdList[19].substring(0, cartIdList[19].length() - 1));
        }
        break;
    }
  }

    // 重新计算指定店铺已选商品的合计价格、数量和提交参数，并刷新该店铺的底部栏
    public void freshBottomData(int orderPosition) {
        // The five slots for this position are emptied before the position is matched. A position
        // at or above the array length throws ArrayIndexOutOfBoundsException here. A position of
        // 20 or more inside a longer array only clears its slots and then matches no branch.
        idConformList[orderPosition] = "";
        numConformList[orderPosition] = "";
        cateConformList[orderPosition] = "";
        // cartIdList[orderPosition] is what a pay press in edit mode sends. Until the branch below
        // refills it, it is empty.
        cartIdList[orderPosition] = "";
        sermanagerIdList[orderPosition] = "";

        // Each of the twenty branches has the same shape and differs only in which adapter, list,
        // total view, pay button and edit flag it uses.
        if (orderPosition == 0) {
                // The scratch strings are fields, not locals, so each branch resets them.
                // Otherwise the previous section's values would be prefixed to this one's.
                idConform = "";
                numConform = "";
                cateConform = "";
                cartId = "";
                sermanagerId = "";

                // cart_list_into is rebuilt in the same loop as the strings, so it matches slot 0
                // line for line.
                cart_list_into.clear();
                // Both sums start at zero, so an empty selection gives a total of 0 and a count of
                // 0.
                double total_price = 0;
                int num_sum = 0;
                // The loop walks the adapter's selectMap, keyed by Integer. The order of every
                // joined string is that map's iteration order.
                java.util.Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = imageAdapter.selectMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry = iter.next();
                    ShopCartAllListBean.CartListBean beans = entry.getValue();
                    // Quantity and price are stored as strings and parsed on every pass. A
                    // non-numeric value throws NumberFormatException and stops the refresh part
                    // way, after the slot strings were cleared.
                    int num = Integer.parseInt(beans.getNum());
                    // A missing product on a line would fail here, since getProduct() is
                    // dereferenced for both price and manager id.
                    double price = Double.parseDouble(beans.getProduct().getPrice());
                    // Worked sum: a line of 3 at price 0.1 and a line of 2 at price 1.25 add
                    // 0.30000000000000004 and 2.5 in double, about 2.8000000000000003. num_sum
                    // becomes 5.
                    total_price += num * price;
                    num_sum += num;
                    // Every value gets a comma after it, including the last, so products 11 and 12
                    // give "11,12,". The readers in onClick and successHandle remove that final
                    // comma with substring.
                    idConform += beans.getProductId() + ",";
                    numConform += beans.getNum() + ",";
                    cateConform += beans.getCate() + ",";
                    // cartId collects the cart line ids that the delete request sends for this
                    // section.
                    cartId += beans.getId() + ",";
                    sermanagerId += beans.getProduct().getSermanagerId() + ",";
                    cart_list_into.add(beans);
                }
                // Only now do the slots receive the joined strings. A reader between the clearing
                // above and this line would see empty strings.
                idConformList[orderPosition] = idConform;
                numConformList[orderPosition] = numConform;
                cateConformList[orderPosition] = cateConform;
                cartIdList[orderPosition] = cartId;
                sermanagerIdList[orderPosition] = sermanagerId;

                // new BigDecimal(double) keeps the exact binary value of the sum, and setScale(2,
                // ROUND_HALF_UP) rounds it to two places. 2.8000000000000003 becomes 2.80, and an
                // empty selection gives 0.00.
                bd = new BigDecimal(total_price);
                // Half-up rounding sends an exact third decimal of 5 upward, for example 1.125
                // becomes 1.13. A value whose binary form lies just below such a midpoint rounds
                // down instead.
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                // The rounded value is written as plain text, for example 2.80. The ADDRESS_LIST
                // reply reads it back later as the order price.
                tv_total_price.setText("" + bd);
                // In edit mode the count is dropped and the button reads 删除 on red. Otherwise it
                // reads 结算 plus the count, for example 结算(5) for the sum above.
                if (!isEdit) {
                    bt_pay.setText("结算" + "(" + num_sum+")");
                    bt_pay.setBackgroundResource(R.drawable.count_main_color);
                } else {
                    bt_pay.setText("删除");
                    bt_pay.setBackgroundResource(R.drawable.count_red_color);
                }
            }else if(orderPosition ==1){
                // Position 1: the same steps with imageAdapterTwo, cart_list_into_two,
                // tv_total_price_two, bt_pay_two and isEditTwo.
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
                // Position 2: imageAdapterThree, cart_list_into_three, tv_total_price_three,
                // bt_pay_three and isEditThree.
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
                // Position 3: imageAdapterFour, cart_list_into_four, tv_total_price_four,
                // bt_pay_four and isEditFour.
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
                // Position 4: imageAdapterFive, cart_list_into_five, tv_total_price_five,
                // bt_pay_five and isEditFive.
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
                // Position 5: imageAdapterSix, with its lines collected in cart_list_into_sixe.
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
                // Position 6: imageAdapterSeven, cart_list_into_seven, tv_total_price_seven,
                // bt_pay_seven and isEditSeven.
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
                // Position 7: imageAdapterEight, cart_list_into_eight and isEditEight.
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
                // Position 8: imageAdapterNine, with its lines collected in cart_list_into_nint.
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
                // Position 9: imageAdapterTen, cart_list_into_ten and isEditTen.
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
                // Position 10: imageAdapterEleven, cart_list_into_eleven and isEditEleven.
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
                // Position 11: imageAdapterTwelve, cart_list_into_twelven and the edit flag
                // isEditTwelven.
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
                // Position 12: imageAdapterThirteen, cart_list_into_thirteen and isEditThirteen.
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
                // Position 13: imageAdapterFourteen, cart_list_into_fourteen and the edit flag
                // isEditFourTeen.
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
                // Position 14: imageAdapterFifteen, with its lines collected in
                // cart_list_into_fiveteen.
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
                // Position 15: imageAdapterSixteen, cart_list_into_sixteen and isEditSixteen.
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
                // Position 16: imageAdapterSeventeen, cart_list_into_seventeen and
                // isEditSeventeen.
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
                // Position 17: imageAdapterEighteen, cart_list_into_eighteen and isEditEighteen.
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
                // Position 18: imageAdapterNineteen, cart_list_into_nineteen and isEditNineteen.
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
                // Position 19: imageAdapterTwenty, with its lines collected in
                // cart_list_into_twety.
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
                // Section twenty's total, read by ADDRESS_LIST when oederConfirm is 19.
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

	/**
	 * Public entry point for changing one cart line's quantity on the server.
	 */
	public void updateShopCartNum(String shopCartId, String shopCartNum,
			String moldType) {
		// The reply returns under UPDATE_SHOP_CART_NUM, which the switch in successHandle does not
		// handle. This call therefore updates no total here; totals change only when
		// freshBottomData runs.
		HomePageModule.getInstance().updateShopCartNum(
				this.new ResultHandler(UPDATE_SHOP_CART_NUM), shopCartId,
				shopCartNum);
	}

	// Sets the "choose all" check mark of the cart group at the given position.
	public void freshChooseAll(boolean isAll, int posistion) {
		// Sets that group's select-all flag and icon. Position maps to the fields in declaration
		// order: 0 is iv_isChoosedAll and isAll, 1 is iv_isChoosedAll_two and isAllTwo, and so on
		// up to 19 for iv_isChoosedAll_twenty. Any other position,
		// negative or 20 and above, matches no branch and changes nothing, with no error.
		if (posistion == 0) {
			// The parameter isAll shadows the field of the same name, so this.isAll is needed to
			// write the field. Without it the assignment would only change the parameter.
			this.isAll = isAll;
			// The drawable follows the argument, so the icon and the field agree when the branch
			// ends.
			if (isAll) {
				iv_isChoosedAll
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 1) {
			// Position 1 writes isAllTwo and sets iv_isChoosedAll_two.
			this.isAllTwo = isAll;
			if (isAll) {
				iv_isChoosedAll_two
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_two
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 2) {
			this.isAllThree = isAll;
			if (isAll) {
				iv_isChoosedAll_three
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_three
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 3) {
			this.isAllFour = isAll;
			if (isAll) {
				iv_isChoosedAll_four
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_four
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 4) {
			this.isAllFive = isAll;
			if (isAll) {
				iv_isChoosedAll_five
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_five
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 5) {
			this.isAllSix = isAll;
			if (isAll) {
				iv_isChoosedAll_six
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_six
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 6) {
			this.isAllSeven = isAll;
			if (isAll) {
				iv_isChoosedAll_seven
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_seven
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 7) {
			this.isAllEight = isAll;
			if (isAll) {
				iv_isChoosedAll_eight
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_eight
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 8) {
			this.isAllNine = isAll;
			if (isAll) {
				iv_isChoosedAll_nine
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_nine
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 9) {
			// Position 9 writes isAllTen and sets iv_isChoosedAll_ten.
			this.isAllTen = isAll;
			if (isAll) {
				iv_isChoosedAll_ten
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_ten
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 10) {
			this.isAllEleven = isAll;
			if (isAll) {
				iv_isChoosedAll_eleven
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_eleven
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 11) {
			this.isAllTwelven = isAll;
			if (isAll) {
				iv_isChoosedAll_twelve
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_twelve
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 12) {
			this.isAllThirteen = isAll;
			if (isAll) {
				iv_isChoosedAll_thirteen
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_thirteen
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 13) {
			this.isAllFourteen = isAll;
			if (isAll) {
				iv_isChoosedAll_fourteen
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_fourteen
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 14) {
			this.isAllFifteen = isAll;
			if (isAll) {
				iv_isChoosedAll_fifteen
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_fifteen
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 15) {
			this.isAllSixteen = isAll;
			if (isAll) {
				iv_isChoosedAll_sixteen
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_sixteen
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 16) {
			this.isAllSeventeen = isAll;
			if (isAll) {
				iv_isChoosedAll_seventeen
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_seventeen
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 17) {
			this.isAllEightteen = isAll;
			if (isAll) {
				iv_isChoosedAll_eighteen
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_eighteen
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 18) {
			this.isAllNineteen = isAll;
			if (isAll) {
				iv_isChoosedAll_nineteen
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_nineteen
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		} else if (posistion == 19) {
			// Position 19, the last one handled, writes isAllTwenty and sets
			// iv_isChoosedAll_twenty.
			this.isAllTwenty = isAll;
			if (isAll) {
				iv_isChoosedAll_twenty
						.setBackgroundResource(R.drawable.project_pay_check);
			} else {
				iv_isChoosedAll_twenty
						.setBackgroundResource(R.drawable.project_pay_uncheck);

			}
		}
	}

	@Override
	public void onDestroyView() {
		// Only forwards to the base class. The twenty adapters, the static instance and the static
		// selectMap keep their references after the view is destroyed.
		super.onDestroyView();
	}
}
