package com.elratro.module.shopCart;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elratro.common.base.BaseFragment;
import com.elratro.common.base.Constants;
import com.elratro.common.data.mode.homePageModule.HomePageModule;
import com.elratro.common.widgets.wzRecycleView.RSVScrollView;
import com.elratro.module.common.address.bean.AddressListBean;
import com.elratro.module.main.adapter.ShopAllCartItemListAdapter;
import com.elratro.module.shopCart.bean.ShopCartAllListBean;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Shop cart fragment. Holds the views, adapters, selection and edit state for the
 * cart lists, and requests the cart list on resume.
 */
public class FragmentShopCart extends BaseFragment implements View.OnClickListener {

    /**
     * These four codes each tag a ResultHandler and must stay distinct, or replies to different
     * requests can no longer be told apart.
     */
    private static final int GET_LIST = 0;
    private static final int UPDATE_SHOP_CART_NUM = 1;
    private static final int SHOP_CART_DELETE = 2;
    private static final int ADDRESS_LIST = 3;
    private List<AddressListBean> addressList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();

    /**
     * Static, so one list is shared by every instance of this fragment and keeps its contents when
     * a fragment is recreated. Despite the name it is a List and can hold the same bean more than
     * once.
     */
    public static List<ShopCartAllListBean.CartListBean> selectMap = new ArrayList<>();
    private BigDecimal bd;
    private String orderPrice;
    /**
     * Public and mutable from outside this class. It starts at 0.
     */
    public int first = 0;
    private int oederConfirm = 0;

    /**
     * recycleView
     */
    RecyclerView rv_grid;
    /**
     * Fields that share a number word belong together across the twenty sets: recycler, adapter,
     * select-all flag and icon, total price, shop name, pay button, edit button, item layout, edit
     * flag and cart list. Change all twenty in step.
     */
    private ShopAllCartItemListAdapter imageAdapter;

    RecyclerView rv_grid_two;
    private ShopAllCartItemListAdapter imageAdapterTwo;

    RecyclerView rv_grid_three;
    private ShopAllCartItemListAdapter imageAdapterThree;

    RecyclerView rv_grid_four;
    private ShopAllCartItemListAdapter imageAdapterFour;

    RecyclerView rv_grid_five;
    private ShopAllCartItemListAdapter imageAdapterFive;

    RecyclerView rv_grid_six;
    private ShopAllCartItemListAdapter imageAdapterSix;

    RecyclerView rv_grid_seven;
    private ShopAllCartItemListAdapter imageAdapterSeven;

    RecyclerView rv_grid_eight;
    private ShopAllCartItemListAdapter imageAdapterEight;

    RecyclerView rv_grid_nine;
    private ShopAllCartItemListAdapter imageAdapterNine;

    RecyclerView rv_grid_ten;
    private ShopAllCartItemListAdapter imageAdapterTen;

    RecyclerView rv_grid_eleven;
    private ShopAllCartItemListAdapter imageAdapterEleven;

    RecyclerView rv_grid_twelve;
    private ShopAllCartItemListAdapter imageAdapterTwelve;

    RecyclerView rv_grid_thirteen;
    private ShopAllCartItemListAdapter imageAdapterThirteen;

    RecyclerView rv_grid_fourteen;
    private ShopAllCartItemListAdapter imageAdapterFourteen;

    RecyclerView rv_grid_fifteen;
    private ShopAllCartItemListAdapter imageAdapterFifteen;

    RecyclerView rv_grid_sixteen;
    private ShopAllCartItemListAdapter imageAdapterSixteen;

    RecyclerView rv_grid_seventeen;
    private ShopAllCartItemListAdapter imageAdapterSeventeen;

    RecyclerView rv_grid_eighteen;
    private ShopAllCartItemListAdapter imageAdapterEighteen;

    RecyclerView rv_grid_nineteen;
    private ShopAllCartItemListAdapter imageAdapterNineteen;

    RecyclerView rv_grid_twenty;
    private ShopAllCartItemListAdapter imageAdapterTwenty;

    // 全选状态
    public boolean isAll = false;
    /**
     * Every select-all flag starts false, so no group begins fully selected.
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
     * The suffix spelling is not uniform here or in the edit flags and cart lists (Twelven,
     * Eightteen, FourTeen, sixe, nint, fiveteen, twety), so search by each exact name.
     */
    public boolean isAllTwelven = false;
    public boolean isAllThirteen = false;
    public boolean isAllFourteen = false;
    public boolean isAllFifteen = false;
    public boolean isAllSixteen = false;
    public boolean isAllSeventeen = false;
    public boolean isAllEightteen = false;
    public boolean isAllNineteen = false;
    public boolean isAllTwenty = false;
    /**
     * 当前界面全选
     */
    ImageView iv_isChoosedAll;
    ImageView iv_isChoosedAll_two;
    ImageView iv_isChoosedAll_three;
    ImageView iv_isChoosedAll_four;
    ImageView iv_isChoosedAll_five;
    ImageView iv_isChoosedAll_six;
    ImageView iv_isChoosedAll_seven;
    ImageView iv_isChoosedAll_eight;
    ImageView iv_isChoosedAll_nine;
    ImageView iv_isChoosedAll_ten;
    ImageView iv_isChoosedAll_eleven;
    ImageView iv_isChoosedAll_twelve;
    ImageView iv_isChoosedAll_thirteen;
    ImageView iv_isChoosedAll_fourteen;
    ImageView iv_isChoosedAll_fifteen;
    ImageView iv_isChoosedAll_sixteen;
    ImageView iv_isChoosedAll_seventeen;
    ImageView iv_isChoosedAll_eighteen;
    ImageView iv_isChoosedAll_nineteen;
    ImageView iv_isChoosedAll_twenty;
    /**
     * 总价格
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
     * 店铺名
     */
    TextView tv_shop_name;
    TextView tv_shop_name_two;
    TextView tv_shop_name_three;
    TextView tv_shop_name_four;
    TextView tv_shop_name_five;
    TextView tv_shop_name_six;
    TextView tv_shop_name_seven;
    TextView tv_shop_name_eight;
    TextView tv_shop_name_nine;
    TextView tv_shop_name_ten;
    TextView tv_shop_name_eleven;
    TextView tv_shop_name_twelve;
    TextView tv_shop_name_thirteen;
    TextView tv_shop_name_fourteen;
    TextView tv_shop_name_fifteen;
    TextView tv_shop_name_sixteen;
    TextView tv_shop_name_seventeen;
    TextView tv_shop_name_eighteen;
    TextView tv_shop_name_nineteen;
    TextView tv_shop_name_twenty;
    /**
     * 去结算按钮
     */
    TextView bt_pay;
    TextView bt_pay_two;
    TextView bt_pay_three;
    TextView bt_pay_four;
    TextView bt_pay_five;
    TextView bt_pay_six;
    TextView bt_pay_seven;
    TextView bt_pay_eight;
    TextView bt_pay_nine;
    TextView bt_pay_ten;
    TextView bt_pay_eleven;
    TextView bt_pay_twelve;
    TextView bt_pay_thirteen;
    TextView bt_pay_fourteen;
    TextView bt_pay_fifteen;
    TextView bt_pay_sixteen;
    TextView bt_pay_seventeen;
    TextView bt_pay_eighteen;
    TextView bt_pay_nineteen;
    TextView bt_pay_twenty;
    /**
     * 编辑按钮
     */
    TextView tv_edit;
    TextView tv_edit_two;
    TextView tv_edit_three;
    TextView tv_edit_four;
    TextView tv_edit_five;
    TextView tv_edit_six;
    TextView tv_edit_seven;
    TextView tv_edit_eight;
    TextView tv_edit_nine;
    TextView tv_edit_ten;
    TextView tv_edit_eleven;
    TextView tv_edit_twelve;
    TextView tv_edit_thirteen;
    TextView tv_edit_fourteen;
    TextView tv_edit_fifteen;
    TextView tv_edit_sixteen;
    TextView tv_edit_seventeen;
    TextView tv_edit_eighteen;
    TextView tv_edit_nineteen;
    TextView tv_edit_twenty;

    /**
     * Unlike the views above, the item layouts are private, so only this class can reach them.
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
    private LinearLayout ll_item_twenty;

    // for shopCartNumber get
    private String[] cartIdList = new String[Constants.INIT_NUM];
    private String[] cateConformList = new String[Constants.INIT_NUM];
    private String[] numConformList = new String[Constants.INIT_NUM];
    private String[] idConformList = new String[Constants.INIT_NUM];
    /**
     * The single-value strings start empty rather than null, unlike the array slots above.
     */
    private String idConform = "";
    private String numConform = "";
    private String cateConform = "";
    private String cartId = "";

    //for sermanagerId
    private String[] sermanagerIdList = new String[Constants.INIT_NUM];
    private String sermanagerId = "";

    //shopCart & goods
    private ArrayList<ShopCartAllListBean> productsBeanList = new ArrayList<>();

    private LinearLayout ll_order_null;

    /**
     * Every group starts out of edit mode.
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
    private boolean isEditTwelven = false;
    private boolean isEditThirteen = false;
    private boolean isEditFourTeen = false;
    private boolean isEditFifteen = false;
    private boolean isEditSixteen = false;
    private boolean isEditSeventeen = false;
    private boolean isEditEighteen = false;
    private boolean isEditNineteen = false;
    private boolean isEditTwenty = false;

    /**
     * These lists start empty, never null, so they can be iterated before any reply arrives.
     */
    List<ShopCartAllListBean.CartListBean> cart_list = new ArrayList<>();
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

    private RSVScrollView scroll_view;


    /**
     * Static and null until assigned, so any caller has to check for null. The reference also
     * outlives the fragment's view.
     */
    public static FragmentShopCart instance = null;

    @Override
    public void onResume() {
        // Fragment requires the super call, and it has to come first so the base class state is
        // ready before the request goes out.
        super.onResume();
        // The cart list is fetched again on every resume, including each return from another
        // screen, not just the first display. The GET_LIST tag lets the handler tell this reply
        // apart from the other request codes.
        HomePageModule.getInstance().catALLList(new ResultHandler(GET_LIST));
    }
}
