/*
 * Binds the views of a shopping-cart screen built from twenty repeated sections. Each section has
 * a RecyclerView list, a select-all image, shop-name and total-price text, a pay control and an
 * edit control, plus an enclosing LinearLayout. getLayoutId returns the layout resource and stores
 * this fragment in a static field. initView then looks up every view by id in the view it is given
 * and registers this one fragment as the click listener for three controls per section, so that
 * view has to come from the shop_cart_fragment layout.
 */
package hongbao.app.module.shopCart;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hongbao.app.R;
import hongbao.app.common.base.BaseFragment;
import hongbao.app.common.widgets.wzRecycleView.RSVScrollView;

/**
 * Implements View.OnClickListener so that the same object can be passed to setOnClickListener for
 * all sixty section controls, twenty sections times three. Because one callback receives every
 * click, it can only tell the sections apart by the clicked view.
 */
public class FragmentShopCart extends BaseFragment implements View.OnClickListener  {
    /**
     * Public and static, and overwritten on every call to getLayoutId, so it holds whichever
     * instance last reported its layout, not necessarily the one on screen.
     */
    public static FragmentShopCart instance;
    //cta edit
    RecyclerView rv_grid;
    /**
     * Filled from R.id.tv_shop_name. Section one's ids carry no suffix, while every other section
     * appends its number word, for example tv_shop_name_two or tv_shop_name_four.
     */
    TextView tv_shop_name;
    /**
     * Bound from R.id.is_chooseAll. The id and the field are spelled differently, so a rename has
     * to change the layout id and the field together.
     */
    ImageView iv_isChoosedAll;
    /**
     * Bound from R.id.tv_total_price. initView registers no listener on it, unlike the select-all,
     * pay and edit views of the same section.
     */
    TextView  tv_total_price;
    /**
     * Declared as a TextView although it receives clicks. Any View accepts setOnClickListener, so
     * no Button type is needed for the pay control.
     */
    TextView  bt_pay;
    /**
     * Third clickable control of section one. Its clicks, like those of iv_isChoosedAll and
     * bt_pay, are delivered to this fragment.
     */
    TextView  tv_edit;
    //cta two edit
    RecyclerView rv_grid_two;
    /**
     * Section two follows the same list, select-all, pay and edit pattern, with every id suffixed
     * by _two.
     */
    ImageView iv_isChoosedAll_two;
    TextView  bt_pay_two;
    TextView  tv_edit_two;
    //cta three edit
    RecyclerView rv_grid_three;
    ImageView iv_isChoosedAll_three;
    TextView  bt_pay_three;
    TextView  tv_edit_three;
    //cta four edit
    RecyclerView rv_grid_four;
    /**
     * From section four on, each block repeats section one's five view kinds with its own suffix.
     * For section seven, for example, rv_list_seven feeds rv_grid_seven and is_chooseAll_seven
     * feeds iv_isChoosedAll_seven.
     */
    TextView tv_shop_name_four;
    ImageView iv_isChoosedAll_four;
    TextView  bt_pay_four;
    TextView  tv_edit_four;
    //five
    RecyclerView rv_grid_five;
    TextView tv_shop_name_five;
    ImageView iv_isChoosedAll_five;
    TextView  bt_pay_five;
    TextView  tv_edit_five;
    //六
    RecyclerView rv_grid_six;
    TextView tv_shop_name_six;
    ImageView iv_isChoosedAll_six;
    TextView  bt_pay_six;
    TextView  tv_edit_six;
    //七
    RecyclerView rv_grid_seven;
    TextView tv_shop_name_seven;
    ImageView iv_isChoosedAll_seven;
    TextView  bt_pay_seven;
    TextView  tv_edit_seven;
    //八
    RecyclerView rv_grid_eight;
    TextView tv_shop_name_eight;
    ImageView iv_isChoosedAll_eight;
    TextView  bt_pay_eight;
    TextView  tv_edit_eight;
    //九
    RecyclerView rv_grid_nine;
    TextView tv_shop_name_nine;
    ImageView iv_isChoosedAll_nine;
    TextView  bt_pay_nine;
    TextView  tv_edit_nine;
    //十
    RecyclerView rv_grid_ten;
    TextView tv_shop_name_ten;
    ImageView iv_isChoosedAll_ten;
    TextView  bt_pay_ten;
    TextView  tv_edit_ten;
    //十一
    RecyclerView rv_grid_eleven;
    TextView tv_shop_name_eleven;
    ImageView iv_isChoosedAll_eleven;
    TextView  bt_pay_eleven;
    TextView  tv_edit_eleven;
    //十二
    RecyclerView rv_grid_twelve;
    /**
     * Section twelve's fields are bound last in initView, after section nineteen, even though they
     * are declared here in numeric order.
     */
    ImageView iv_isChoosedAll_twelve;
    TextView  bt_pay_twelve;
    TextView  tv_edit_twelve;
    //十三
    RecyclerView rv_grid_thirteen;
    ImageView iv_isChoosedAll_thirteen;
    TextView  bt_pay_thirteen;
    TextView  tv_edit_thirteen;
    //十四
    RecyclerView rv_grid_fourteen;
    TextView tv_shop_name_fourteen;
    ImageView iv_isChoosedAll_fourteen;
    TextView  bt_pay_fourteen;
    TextView  tv_edit_fourteen;
    //十五
    RecyclerView rv_grid_fifteen;
    TextView tv_shop_name_fifteen;
    ImageView iv_isChoosedAll_fifteen;
    TextView  bt_pay_fifteen;
    TextView  tv_edit_fifteen;
    //十六
    RecyclerView rv_grid_sixteen;
    TextView tv_shop_name_sixteen;
    ImageView iv_isChoosedAll_sixteen;
    TextView  bt_pay_sixteen;
    TextView  tv_edit_sixteen;
    //十七
    RecyclerView rv_grid_seventeen;
    TextView tv_shop_name_seventeen;
    ImageView iv_isChoosedAll_seventeen;
    TextView  bt_pay_seventeen;
    TextView  tv_edit_seventeen;
    //十八
    RecyclerView rv_grid_eighteen;
    TextView tv_shop_name_eighteen;
    ImageView iv_isChoosedAll_eighteen;
    TextView  bt_pay_eighteen;
    TextView  tv_edit_eighteen;
    //十九
    RecyclerView rv_grid_nineteen;
    TextView tv_shop_name_nineteen;
    ImageView iv_isChoosedAll_nineteen;
    TextView  bt_pay_nineteen;
    TextView  tv_edit_nineteen;
    //二十
    RecyclerView rv_grid_twenty;
    /**
     * Section twenty's fields are bound in initView right after section eleven, ahead of thirteen
     * to nineteen.
     */
    ImageView iv_isChoosedAll_twenty;
    TextView  bt_pay_twenty;
    TextView  tv_edit_twenty;


    /**
     * Holds the empty-state layout and one container per section, matched by suffix: ll_item for
     * section one and ll_item_two to ll_item_twenty for the others. They are declared out of
     * numeric order (ten to twenty, then nine down to six), but each is bound by its own id in
     * initView.
     */
    private LinearLayout ll_order_null, ll_item;
    private LinearLayout ll_item_two;
    private LinearLayout ll_item_three;
    private LinearLayout ll_item_four;
    private LinearLayout ll_item_five;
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
    private LinearLayout ll_item_nine;
    private LinearLayout ll_item_eight;
    private LinearLayout ll_item_seven;
    private LinearLayout ll_item_six;

    /**
     * Returns the layout resource and, as a side effect, records this fragment in the static
     * instance field. Every id that initView looks up must exist in this layout. Otherwise
     * findViewById returns null, and the setOnClickListener call that follows throws a
     * NullPointerException.
     */
    @Override
    public int getLayoutId() {
        instance = this;
        return R.layout.shop_cart_fragment;
    }

    /**
     * The cast in initView requires the layout's scroll_view element to be an RSVScrollView; any
     * other view class raises a ClassCastException there.
     */
    private RSVScrollView scroll_view;

    /**
     * Applies one fixed pattern per section. It binds the list, shop name, select-all image, total
     * price, pay and edit views by suffixed id, then registers this fragment on the select-all,
     * pay and edit views. The sections are bound in the order one to eleven, twenty, thirteen to
     * nineteen, then twelve. The order has no effect on the result because each block reads and
     * writes only its own section's fields. The section containers are bound at the end.
     */
    @Override
    protected void initView(View view) {
        // The empty-state layout and the scroll view are looked up before any section and get no
        // click listener here.
        ll_order_null = (LinearLayout) view.findViewById(R.id.ll_order_null);
        scroll_view = (RSVScrollView) view.findViewById(R.id.scroll_view);
        //one
        rv_grid = (RecyclerView) view.findViewById(R.id.rv_list);
        tv_shop_name = (TextView) view.findViewById(R.id.tv_shop_name);
        iv_isChoosedAll = (ImageView) view.findViewById(R.id.is_chooseAll);
        tv_total_price = (TextView) view.findViewById(R.id.tv_total_price);
        bt_pay = (TextView) view.findViewById(R.id.bt_pay);
        tv_edit = (TextView) view.findViewById(R.id.tv_edit);
        // Listeners are set right after the lookups. If one of these three ids is absent, its
        // lookup yields null and this call throws, which stops initView before any later section
        // or container is bound.
        iv_isChoosedAll.setOnClickListener(this);
        bt_pay.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
        //shopcart two start
        rv_grid_two=(RecyclerView) view.findViewById(R.id.rv_list_two);
        tv_shop_name_two =(TextView) view.findViewById(R.id.tv_shop_name_two);
        iv_isChoosedAll_two= (ImageView) view.findViewById(R.id.is_chooseAll_two);
        tv_total_price_two=(TextView) view.findViewById(R.id.tv_total_price_two);
        bt_pay_two =(TextView) view.findViewById(R.id.bt_pay_two);
        tv_edit_two = (TextView) view.findViewById(R.id.tv_edit_two);
        iv_isChoosedAll_two.setOnClickListener(this);
        bt_pay_two.setOnClickListener(this);
        tv_edit_two.setOnClickListener(this);
        //shopscart three strat
        rv_grid_three=(RecyclerView) view.findViewById(R.id.rv_list_three);
        tv_shop_name_three =(TextView) view.findViewById(R.id.tv_shop_name_three);
        iv_isChoosedAll_three= (ImageView) view.findViewById(R.id.is_chooseAll_three);
        tv_total_price_three=(TextView) view.findViewById(R.id.tv_total_price_three);
        bt_pay_three =(TextView) view.findViewById(R.id.bt_pay_three);
        tv_edit_three = (TextView) view.findViewById(R.id.tv_edit_three);
        iv_isChoosedAll_three.setOnClickListener(this);
        bt_pay_three.setOnClickListener(this);
        tv_edit_three.setOnClickListener(this);
        //four
        rv_grid_four=(RecyclerView) view.findViewById(R.id.rv_list_four);
        tv_shop_name_four =(TextView) view.findViewById(R.id.tv_shop_name_four);
        iv_isChoosedAll_four= (ImageView) view.findViewById(R.id.is_chooseAll_four);
        tv_total_price_four=(TextView) view.findViewById(R.id.tv_total_price_four);
        bt_pay_four =(TextView) view.findViewById(R.id.bt_pay_four);
        tv_edit_four = (TextView) view.findViewById(R.id.tv_edit_four);
        iv_isChoosedAll_four.setOnClickListener(this);
        bt_pay_four.setOnClickListener(this);
        tv_edit_four.setOnClickListener(this);
        //five
        rv_grid_five=(RecyclerView) view.findViewById(R.id.rv_list_five);
        tv_shop_name_five =(TextView) view.findViewById(R.id.tv_shop_name_five);
        iv_isChoosedAll_five= (ImageView) view.findViewById(R.id.is_chooseAll_five);
        tv_total_price_five=(TextView) view.findViewById(R.id.tv_total_price_five);
        bt_pay_five =(TextView) view.findViewById(R.id.bt_pay_five);
        tv_edit_five = (TextView) view.findViewById(R.id.tv_edit_five);
        iv_isChoosedAll_five.setOnClickListener(this);
        bt_pay_five.setOnClickListener(this);
        tv_edit_five.setOnClickListener(this);
        //6
        rv_grid_six=(RecyclerView) view.findViewById(R.id.rv_list_six);
        tv_shop_name_six =(TextView) view.findViewById(R.id.tv_shop_name_six);
        iv_isChoosedAll_six= (ImageView) view.findViewById(R.id.is_chooseAll_six);
        tv_total_price_six=(TextView) view.findViewById(R.id.tv_total_price_six);
        bt_pay_six =(TextView) view.findViewById(R.id.bt_pay_six);
        tv_edit_six = (TextView) view.findViewById(R.id.tv_edit_six);
        iv_isChoosedAll_six.setOnClickListener(this);
        bt_pay_six.setOnClickListener(this);
        tv_edit_six.setOnClickListener(this);
        //7
        rv_grid_seven=(RecyclerView) view.findViewById(R.id.rv_list_seven);
        tv_shop_name_seven =(TextView) view.findViewById(R.id.tv_shop_name_seven);
        iv_isChoosedAll_seven= (ImageView) view.findViewById(R.id.is_chooseAll_seven);
        tv_total_price_seven=(TextView) view.findViewById(R.id.tv_total_price_seven);
        bt_pay_seven =(TextView) view.findViewById(R.id.bt_pay_seven);
        tv_edit_seven = (TextView) view.findViewById(R.id.tv_edit_seven);
        iv_isChoosedAll_seven.setOnClickListener(this);
        bt_pay_seven.setOnClickListener(this);
        tv_edit_seven.setOnClickListener(this);
        //8
        rv_grid_eight=(RecyclerView) view.findViewById(R.id.rv_list_eight);
        tv_shop_name_eight =(TextView) view.findViewById(R.id.tv_shop_name_eight);
        iv_isChoosedAll_eight= (ImageView) view.findViewById(R.id.is_chooseAll_eight);
        tv_total_price_eight=(TextView) view.findViewById(R.id.tv_total_price_eight);
        bt_pay_eight =(TextView) view.findViewById(R.id.bt_pay_eight);
        tv_edit_eight = (TextView) view.findViewById(R.id.tv_edit_eight);
        iv_isChoosedAll_eight.setOnClickListener(this);
        bt_pay_eight.setOnClickListener(this);
        tv_edit_eight.setOnClickListener(this);
        //9
        rv_grid_nine=(RecyclerView) view.findViewById(R.id.rv_list_nine);
        tv_shop_name_nine =(TextView) view.findViewById(R.id.tv_shop_name_nine);
        iv_isChoosedAll_nine= (ImageView) view.findViewById(R.id.is_chooseAll_nine);
        tv_total_price_nine=(TextView) view.findViewById(R.id.tv_total_price_nine);
        bt_pay_nine =(TextView) view.findViewById(R.id.bt_pay_nine);
        tv_edit_nine = (TextView) view.findViewById(R.id.tv_edit_nine);
        iv_isChoosedAll_nine.setOnClickListener(this);
        bt_pay_nine.setOnClickListener(this);
        tv_edit_nine.setOnClickListener(this);
        //10
        rv_grid_ten=(RecyclerView) view.findViewById(R.id.rv_list_ten);
        tv_shop_name_ten =(TextView) view.findViewById(R.id.tv_shop_name_ten);
        iv_isChoosedAll_ten= (ImageView) view.findViewById(R.id.is_chooseAll_ten);
        tv_total_price_ten=(TextView) view.findViewById(R.id.tv_total_price_ten);
        bt_pay_ten =(TextView) view.findViewById(R.id.bt_pay_ten);
        tv_edit_ten = (TextView) view.findViewById(R.id.tv_edit_ten);
        iv_isChoosedAll_ten.setOnClickListener(this);
        bt_pay_ten.setOnClickListener(this);
        tv_edit_ten.setOnClickListener(this);
        //11
        rv_grid_eleven=(RecyclerView) view.findViewById(R.id.rv_list_eleven);
        tv_shop_name_eleven =(TextView) view.findViewById(R.id.tv_shop_name_eleven);
        iv_isChoosedAll_eleven= (ImageView) view.findViewById(R.id.is_chooseAll_eleven);
        tv_total_price_eleven=(TextView) view.findViewById(R.id.tv_total_price_eleven);
        bt_pay_eleven =(TextView) view.findViewById(R.id.bt_pay_eleven);
        tv_edit_eleven = (TextView) view.findViewById(R.id.tv_edit_eleven);
        iv_isChoosedAll_eleven.setOnClickListener(this);
        bt_pay_eleven.setOnClickListener(this);
        tv_edit_eleven.setOnClickListener(this);
        //20
        rv_grid_twenty=(RecyclerView) view.findViewById(R.id.rv_list_twenty);
        tv_shop_name_twenty =(TextView) view.findViewById(R.id.tv_shop_name_twenty);
        iv_isChoosedAll_twenty= (ImageView) view.findViewById(R.id.is_chooseAll_twenty);
        tv_total_price_twenty=(TextView) view.findViewById(R.id.tv_total_price_twenty);
        bt_pay_twenty =(TextView) view.findViewById(R.id.bt_pay_twenty);
        tv_edit_twenty = (TextView) view.findViewById(R.id.tv_edit_twenty);
        iv_isChoosedAll_twenty.setOnClickListener(this);
        bt_pay_twenty.setOnClickListener(this);
        tv_edit_twenty.setOnClickListener(this);
        //13
        rv_grid_thirteen=(RecyclerView) view.findViewById(R.id.rv_list_thirteen);
        tv_shop_name_thirteen =(TextView) view.findViewById(R.id.tv_shop_name_thirteen);
        iv_isChoosedAll_thirteen= (ImageView) view.findViewById(R.id.is_chooseAll_thirteen);
        tv_total_price_thirteen=(TextView) view.findViewById(R.id.tv_total_price_thirteen);
        bt_pay_thirteen =(TextView) view.findViewById(R.id.bt_pay_thirteen);
        tv_edit_thirteen = (TextView) view.findViewById(R.id.tv_edit_thirteen);
        iv_isChoosedAll_thirteen.setOnClickListener(this);
        bt_pay_thirteen.setOnClickListener(this);
        tv_edit_thirteen.setOnClickListener(this);
        //14
        rv_grid_fourteen=(RecyclerView) view.findViewById(R.id.rv_list_fourteen);
        tv_shop_name_fourteen =(TextView) view.findViewById(R.id.tv_shop_name_fourteen);
        iv_isChoosedAll_fourteen= (ImageView) view.findViewById(R.id.is_chooseAll_fourteen);
        tv_total_price_fourteen=(TextView) view.findViewById(R.id.tv_total_price_fourteen);
        bt_pay_fourteen =(TextView) view.findViewById(R.id.bt_pay_fourteen);
        tv_edit_fourteen = (TextView) view.findViewById(R.id.tv_edit_fourteen);
        iv_isChoosedAll_fourteen.setOnClickListener(this);
        bt_pay_fourteen.setOnClickListener(this);
        tv_edit_fourteen.setOnClickListener(this);
        //15
        rv_grid_fifteen=(RecyclerView) view.findViewById(R.id.rv_list_fifteen);
        tv_shop_name_fifteen =(TextView) view.findViewById(R.id.tv_shop_name_fifteen);
        iv_isChoosedAll_fifteen= (ImageView) view.findViewById(R.id.is_chooseAll_fifteen);
        tv_total_price_fifteen=(TextView) view.findViewById(R.id.tv_total_price_fifteen);
        bt_pay_fifteen =(TextView) view.findViewById(R.id.bt_pay_fifteen);
        tv_edit_fifteen = (TextView) view.findViewById(R.id.tv_edit_fifteen);
        iv_isChoosedAll_fifteen.setOnClickListener(this);
        bt_pay_fifteen.setOnClickListener(this);
        tv_edit_fifteen.setOnClickListener(this);
        //16
        rv_grid_sixteen=(RecyclerView) view.findViewById(R.id.rv_list_sixteen);
        tv_shop_name_sixteen =(TextView) view.findViewById(R.id.tv_shop_name_sixteen);
        iv_isChoosedAll_sixteen= (ImageView) view.findViewById(R.id.is_chooseAll_sixteen);
        tv_total_price_sixteen=(TextView) view.findViewById(R.id.tv_total_price_sixteen);
        bt_pay_sixteen =(TextView) view.findViewById(R.id.bt_pay_sixteen);
        tv_edit_sixteen = (TextView) view.findViewById(R.id.tv_edit_sixteen);
        iv_isChoosedAll_sixteen.setOnClickListener(this);
        bt_pay_sixteen.setOnClickListener(this);
        tv_edit_sixteen.setOnClickListener(this);
        //17
        rv_grid_seventeen=(RecyclerView) view.findViewById(R.id.rv_list_seventeen);
        tv_shop_name_seventeen =(TextView) view.findViewById(R.id.tv_shop_name_seventeen);
        iv_isChoosedAll_seventeen= (ImageView) view.findViewById(R.id.is_chooseAll_seventeen);
        tv_total_price_seventeen=(TextView) view.findViewById(R.id.tv_total_price_seventeen);
        bt_pay_seventeen =(TextView) view.findViewById(R.id.bt_pay_seventeen);
        tv_edit_seventeen = (TextView) view.findViewById(R.id.tv_edit_seventeen);
        iv_isChoosedAll_seventeen.setOnClickListener(this);
        bt_pay_seventeen.setOnClickListener(this);
        tv_edit_seventeen.setOnClickListener(this);
        //18
        rv_grid_eighteen=(RecyclerView) view.findViewById(R.id.rv_list_eighteen);
        tv_shop_name_eighteen =(TextView) view.findViewById(R.id.tv_shop_name_eighteen);
        iv_isChoosedAll_eighteen= (ImageView) view.findViewById(R.id.is_chooseAll_eighteen);
        tv_total_price_eighteen=(TextView) view.findViewById(R.id.tv_total_price_eighteen);
        bt_pay_eighteen =(TextView) view.findViewById(R.id.bt_pay_eighteen);
        tv_edit_eighteen = (TextView) view.findViewById(R.id.tv_edit_eighteen);
        iv_isChoosedAll_eighteen.setOnClickListener(this);
        bt_pay_eighteen.setOnClickListener(this);
        tv_edit_eighteen.setOnClickListener(this);
        //19
        rv_grid_nineteen=(RecyclerView) view.findViewById(R.id.rv_list_nineteen);
        tv_shop_name_nineteen =(TextView) view.findViewById(R.id.tv_shop_name_nineteen);
        iv_isChoosedAll_nineteen= (ImageView) view.findViewById(R.id.is_chooseAll_nineteen);
        tv_total_price_nineteen=(TextView) view.findViewById(R.id.tv_total_price_nineteen);
        bt_pay_nineteen =(TextView) view.findViewById(R.id.bt_pay_nineteen);
        tv_edit_nineteen = (TextView) view.findViewById(R.id.tv_edit_nineteen);
        iv_isChoosedAll_nineteen.setOnClickListener(this);
        bt_pay_nineteen.setOnClickListener(this);
        tv_edit_nineteen.setOnClickListener(this);
        //12
        rv_grid_twelve=(RecyclerView) view.findViewById(R.id.rv_list_twelve);
        tv_shop_name_twelve =(TextView) view.findViewById(R.id.tv_shop_name_twelve);
        iv_isChoosedAll_twelve= (ImageView) view.findViewById(R.id.is_chooseAll_twelve);
        tv_total_price_twelve=(TextView) view.findViewById(R.id.tv_total_price_twelve);
        bt_pay_twelve =(TextView) view.findViewById(R.id.bt_pay_twelve);
        tv_edit_twelve = (TextView) view.findViewById(R.id.tv_edit_twelve);
        iv_isChoosedAll_twelve.setOnClickListener(this);
        bt_pay_twelve.setOnClickListener(this);
        tv_edit_twelve.setOnClickListener(this);
        //ll
        ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
        ll_item_two = (LinearLayout) view.findViewById(R.id.ll_item_two);
        ll_item_three = (LinearLayout) view.findViewById(R.id.ll_item_three);
        ll_item_four = (LinearLayout) view.findViewById(R.id.ll_item_four);
        ll_item_five = (LinearLayout) view.findViewById(R.id.ll_item_five);
        ll_item_six = (LinearLayout) view.findViewById(R.id.ll_item_six);
        ll_item_seven = (LinearLayout) view.findViewById(R.id.ll_item_seven);
        ll_item_eight= (LinearLayout) view.findViewById(R.id.ll_item_eight);
        ll_item_nine = (LinearLayout) view.findViewById(R.id.ll_item_nine);
        ll_item_ten = (LinearLayout) view.findViewById(R.id.ll_item_ten);
        ll_item_eleven = (LinearLayout) view.findViewById(R.id.ll_item_eleven);
        ll_item_twelve = (LinearLayout) view.findViewById(R.id.ll_item_twelve);
        ll_item_thirteen = (LinearLayout) view.findViewById(R.id.ll_item_thirteen);
        ll_item_fourteen= (LinearLayout) view.findViewById(R.id.ll_item_fourteen);
        ll_item_fifteen = (LinearLayout) view.findViewById(R.id.ll_item_fifteen);
        ll_item_sixteen = (LinearLayout) view.findViewById(R.id.ll_item_sixteen);
        ll_item_seventeen = (LinearLayout) view.findViewById(R.id.ll_item_seventeen);
        ll_item_eighteen = (LinearLayout) view.findViewById(R.id.ll_item_eighteen);
        ll_item_nineteen = (LinearLayout) view.findViewById(R.id.ll_item_nineteen);
        // Last lookup in initView. Nothing after it depends on the bound fields, so adding a
        // lookup here cannot affect the listeners registered above.
        ll_item_twenty = (LinearLayout) view.findViewById(R.id.ll_item_twenty);
    }


}
