/*
 * Holds the state for a shopping-cart screen built from twenty numbered sections, each with a shop
 * name, a total price, a product grid, an edit toggle, a select-all icon and a pay button. Each
 * time the fragment resumes, it checks the app token. With a non-empty token, it asks
 * HomePageModule for the full cart list and passes the reply to a ResultHandler tagged GET_LIST.
 * Without one, it hides the scrolling content and shows the empty-cart layout. Fields with the
 * same number belong to the same section: its list, its flags, its adapter, its container and its
 * views.
 */
package hongbao.app.module.shopCart;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import hongbao.app.common.base.App;
import hongbao.app.common.base.BaseFragment;
import hongbao.app.common.data.mode.homePageModule.HomePageModule;
import hongbao.app.common.widgets.wzRecycleView.RSVScrollView;
import hongbao.app.module.common.address.bean.AddressListBean;
import hongbao.app.module.main.adapter.ShopAllCartItemListAdapter;
import hongbao.app.module.shopCart.bean.ShopCartAllListBean;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Because the class is also a View.OnClickListener, one fragment instance can be registered as the
 * click listener for many of its own views.
 */
public class FragmentShopCart extends BaseFragment implements View.OnClickListener {

    /**
     * These request tags have distinct values from 0 to 3. onResume passes GET_LIST to the
     * ResultHandler so the reply can be told apart from other request kinds.
     */
    private final static int GET_LIST = 0;
    private final static int UPDATE_SHOP_CART_NUM = 1;
    private final static int SHOP_CART_DELETE = 2;
    private final static int ADDRESS_LIST = 3;
    /**
     * This list starts empty rather than null, so code can add to it or iterate it before any data
     * arrives.
     */
    private ArrayList<ShopCartAllListBean> productsBeanList = new ArrayList<>();
    /**
     * These parallel arrays stay null until they are assigned, so a reader must check for null or
     * wait until they are filled. Entries at the same index are meant to describe the same cart
     * line.
     */
    private String[] idConformList;
    private String[] numConformList;
    private String[] cateConformList;
    private String[] cartIdList;
    private String[] sermanagerIdList;
    /**
     * This is a plain String, so its text must be parsed (for example with new
     * BigDecimal(orderPrice)) before any arithmetic is done on it.
     */
    private String orderPrice;
    /**
     * These strings start as empty rather than null, so they can be concatenated or compared
     * without a null check.
     */
    private String idConform = "";
    private String numConform = "";
    private String cateConform = "";
    private String cartId = "";
    private String sermanagerId = "";
    /**
     * As a static field, this is shared by the class, not by a view. It stays null until something
     * assigns it, and it keeps whatever was last assigned.
     */
    public static FragmentShopCart instance;
    /**
     * This list is public and static, so every FragmentShopCart instance and any other class sees
     * and changes the same selection. Its contents outlive any single fragment, so anything added
     * must be removed explicitly.
     */
    public static List<ShopCartAllListBean.CartListBean> selectMap = new ArrayList<>();
    /**
     * These lists hold one cart list per section. cart_list_into is section one, and
     * cart_list_into_two through cart_list_into_twety are sections two to twenty. All of them
     * start empty and non-null.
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

    /**
     * This is a public counter that starts at 0.
     */
    public int first = 0;

    /**
     * These are the select-all flags, one per section in the same order as the cart lists. isAll
     * is section one and isAllTwenty is section twenty. All of them start false.
     */
    public boolean isAll = false;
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
     * This list starts empty and non-null, so an address count of zero is its default state.
     */
    private List<AddressListBean> addressList = new ArrayList<>();
    /**
     * This field stays null until it is assigned, so arithmetic on it needs a value set first.
     */
    private BigDecimal bd;
    /**
     * This list starts empty and non-null.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * This field starts at 0.
     */
    private int oederConfirm = 0;
    /**
     * These are the edit-mode flags, one per section in the same order as the select-all flags.
     * All of them start false, so every section opens outside edit mode.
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
     * These are the grid adapters, one per section. They stay null until they are created, so a
     * section's RecyclerView has no adapter before that.
     */
    private ShopAllCartItemListAdapter imageAdapter;
    private ShopAllCartItemListAdapter imageAdapterTwo;
    private ShopAllCartItemListAdapter imageAdapterThree;
    private ShopAllCartItemListAdapter imageAdapterFour;
    private ShopAllCartItemListAdapter imageAdapterFive;
    private ShopAllCartItemListAdapter imageAdapterSix;
    private ShopAllCartItemListAdapter imageAdapterSeven;
    private ShopAllCartItemListAdapter imageAdapterEight;
    private ShopAllCartItemListAdapter imageAdapterNine;
    private ShopAllCartItemListAdapter imageAdapterTen;
    private ShopAllCartItemListAdapter imageAdapterEleven;
    private ShopAllCartItemListAdapter imageAdapterTwelve;
    private ShopAllCartItemListAdapter imageAdapterThirteen;
    private ShopAllCartItemListAdapter imageAdapterFourteen;
    private ShopAllCartItemListAdapter imageAdapterFifteen;
    private ShopAllCartItemListAdapter imageAdapterSixteen;
    private ShopAllCartItemListAdapter imageAdapterSeventeen;
    private ShopAllCartItemListAdapter imageAdapterEighteen;
    private ShopAllCartItemListAdapter imageAdapterNineteen;
    private ShopAllCartItemListAdapter imageAdapterTwenty;
    /**
     * This is the empty-cart layout. onResume makes it VISIBLE when there is no token.
     */
    private LinearLayout ll_order_null;

    /**
     * This is the scrolling container for the cart sections. onResume sets it to GONE when there
     * is no token, so it then takes up no layout space.
     */
    private RSVScrollView scroll_view;

    /**
     * These are the containers for sections one to twenty, kept in the same order as the lists,
     * flags and adapters.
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



    /**
     * These are the view references for section one. Sections two to twenty repeat the same six
     * views with a matching suffix.
     */
    TextView tv_shop_name;
    TextView tv_total_price;
    RecyclerView rv_grid;//商品列表
    TextView tv_edit;
    ImageView iv_isChoosedAll;//全选商户商品
    TextView bt_pay;
    TextView tv_shop_name_two;
    TextView tv_total_price_two;
    RecyclerView rv_grid_two;
    TextView tv_edit_two;
    ImageView iv_isChoosedAll_two;
    TextView bt_pay_two;

    TextView tv_shop_name_three;
    TextView tv_total_price_three;
    RecyclerView rv_grid_three;
    TextView tv_edit_three;
    ImageView iv_isChoosedAll_three;
    TextView bt_pay_three;

    TextView tv_shop_name_four;
    TextView tv_total_price_four;
    RecyclerView rv_grid_four;
    TextView tv_edit_four;
    ImageView iv_isChoosedAll_four;
    TextView bt_pay_four;

    TextView tv_shop_name_five;
    TextView tv_total_price_five;
    RecyclerView rv_grid_five;
    TextView tv_edit_five;
    ImageView iv_isChoosedAll_five;
    TextView bt_pay_five;

    TextView tv_shop_name_six;
    TextView tv_total_price_six;
    RecyclerView rv_grid_six;
    TextView tv_edit_six;
    ImageView iv_isChoosedAll_six;
    TextView bt_pay_six;

    TextView tv_shop_name_seven;
    TextView tv_total_price_seven;
    RecyclerView rv_grid_seven;
    TextView tv_edit_seven;
    ImageView iv_isChoosedAll_seven;
    TextView bt_pay_seven;

    TextView tv_shop_name_eight;
    TextView tv_total_price_eight;
    RecyclerView rv_grid_eight;
    TextView tv_edit_eight;
    ImageView iv_isChoosedAll_eight;
    TextView bt_pay_eight;

    TextView tv_shop_name_nine;
    TextView tv_total_price_nine;
    RecyclerView rv_grid_nine;
    TextView tv_edit_nine;
    ImageView iv_isChoosedAll_nine;
    TextView bt_pay_nine;

    TextView tv_shop_name_ten;
    TextView tv_total_price_ten;
    RecyclerView rv_grid_ten;
    TextView tv_edit_ten;
    ImageView iv_isChoosedAll_ten;
    TextView bt_pay_ten;

    TextView tv_shop_name_eleven;
    TextView tv_total_price_eleven;
    RecyclerView rv_grid_eleven;
    TextView tv_edit_eleven;
    ImageView iv_isChoosedAll_eleven;
    TextView bt_pay_eleven;

    TextView tv_shop_name_twelve;
    TextView tv_total_price_twelve;
    RecyclerView rv_grid_twelve;
    TextView tv_edit_twelve;
    ImageView iv_isChoosedAll_twelve;
    TextView bt_pay_twelve;

    TextView tv_shop_name_thirteen;
    TextView tv_total_price_thirteen;
    RecyclerView rv_grid_thirteen;
    TextView tv_edit_thirteen;
    ImageView iv_isChoosedAll_thirteen;
    TextView bt_pay_thirteen;

    TextView tv_shop_name_fourteen;
    TextView tv_total_price_fourteen;
    RecyclerView rv_grid_fourteen;
    TextView tv_edit_fourteen;
    ImageView iv_isChoosedAll_fourteen;
    TextView bt_pay_fourteen;

    TextView tv_shop_name_fifteen;
    TextView tv_total_price_fifteen;
    RecyclerView rv_grid_fifteen;
    TextView tv_edit_fifteen;
    ImageView iv_isChoosedAll_fifteen;
    TextView bt_pay_fifteen;

    TextView tv_shop_name_sixteen;
    TextView tv_total_price_sixteen;
    RecyclerView rv_grid_sixteen;
    TextView tv_edit_sixteen;
    ImageView iv_isChoosedAll_sixteen;
    TextView bt_pay_sixteen;

    TextView tv_shop_name_seventeen;
    TextView tv_total_price_seventeen;
    RecyclerView rv_grid_seventeen;
    TextView tv_edit_seventeen;
    ImageView iv_isChoosedAll_seventeen;
    TextView bt_pay_seventeen;

    TextView tv_shop_name_eighteen;
    TextView tv_total_price_eighteen;
    RecyclerView rv_grid_eighteen;
    TextView tv_edit_eighteen;
    ImageView iv_isChoosedAll_eighteen;
    TextView bt_pay_eighteen;

    TextView tv_shop_name_nineteen;
    TextView tv_total_price_nineteen;
    RecyclerView rv_grid_nineteen;
    TextView tv_edit_nineteen;
    ImageView iv_isChoosedAll_nineteen;
    TextView bt_pay_nineteen;

    TextView tv_shop_name_twenty;
    TextView tv_total_price_twenty;
    RecyclerView rv_grid_twenty;
    TextView tv_edit_twenty;
    ImageView iv_isChoosedAll_twenty;
    TextView bt_pay_twenty;


    /**
     * This runs every time the fragment returns to the foreground, not only the first time, so the
     * cart request is sent again on every resume.
     */
    @Override
    public void onResume() {
        // The call to super must come first, because Fragment requires onResume to reach its
        // superclass or it throws SuperNotCalledException.
        super.onResume();
        // Both a null token and an empty token ("") fall through to the else branch. A token
        // counts as present only when it has at least one character.
        if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
            // The reply is handled asynchronously by the ResultHandler, tagged with GET_LIST (0)
            // so it is read as the cart list. This branch sets no visibility itself.
            HomePageModule.getInstance().catALLList(new ResultHandler(GET_LIST));
        } else {
            // scroll_view and ll_order_null must already be bound when a resume happens with no
            // token. Otherwise these calls throw a NullPointerException.
            scroll_view.setVisibility(View.GONE);
            ll_order_null.setVisibility(View.VISIBLE);
        }
    }

}
