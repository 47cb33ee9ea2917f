package com.elratro.module.shopCart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.base.BaseFragment;
import com.elratro.common.widgets.wzRecycleView.RSVScrollView;

/**
 * Shows the shopping cart as a fixed set of twenty per-shop blocks declared in shop_cart_fragment.
 * Each block has its own goods list, select-all toggle, pay button and edit button. This fragment
 * is the click listener for every one of those buttons, so one handler serves all twenty blocks.
 */
public class FragmentShopCart extends BaseFragment implements View.OnClickListener {

    /**
     * Static handle to this fragment, reachable from other classes without a reference being
     * passed in. It is not set in a constructor; it changes only when getLayoutId runs.
     */
    public static FragmentShopCart instance;

    private LinearLayout ll_order_null;//购物车为空
    private LinearLayout ll_item;//第1个购物车item
    /**
     * Outer container of cart blocks two to twenty. They are bound at the end of initView and get
     * no click listener.
     */
    private LinearLayout ll_item_two,ll_item_three,ll_item_four,ll_item_five,ll_item_six,ll_item_seven,
            ll_item_eight,ll_item_nine,ll_item_ten,ll_item_eleven,ll_item_twelve,ll_item_thirteen
            ,ll_item_fourteen,ll_item_fifteen,ll_item_sixteen,ll_item_seventeen,ll_item_eighteen,ll_item_nineteen,ll_item_twenty;//第2/3/4...个购物车item
    private RSVScrollView scroll_view;//购物车滑动区域

    /**
     * Field names and layout ids differ: rv_grid, rv_grid_two and so on are bound to R.id.rv_list,
     * R.id.rv_list_two and so on. Search by the id name when changing the layout.
     */
    RecyclerView rv_grid, rv_grid_two, rv_grid_three, rv_grid_four, rv_grid_five, rv_grid_six, rv_grid_seven,
            rv_grid_eight, rv_grid_nine, rv_grid_ten, rv_grid_eleven, rv_grid_twelve, rv_grid_thirteen,
            rv_grid_fourteen, rv_grid_fifteen, rv_grid_sixteen, rv_grid_seventeen, rv_grid_eighteen,
            rv_grid_nineteen, rv_grid_twenty;//第n个购物车商品列表

    TextView tv_shop_name, tv_shop_name_ten, tv_shop_name_eleven,
            tv_shop_name_fourteen, tv_shop_name_fifteen,
            tv_shop_name_sixteen, tv_shop_name_seventeen,
            tv_shop_name_eighteen, tv_shop_name_nineteen,
            tv_shop_name_four,
            tv_shop_name_five, tv_shop_name_six,
            tv_shop_name_seven, tv_shop_name_eight,
            tv_shop_name_nine;//第n个购物车所属商家信息

    TextView tv_total_price;//第1个购物车总价

    /**
     * Bound to R.id.is_chooseAll with the same suffixes, not to an id spelled like the field.
     */
    ImageView iv_isChoosedAll,
            iv_isChoosedAll_ten,iv_isChoosedAll_eleven,iv_isChoosedAll_twelve,iv_isChoosedAll_thirteen
            ,iv_isChoosedAll_fourteen,iv_isChoosedAll_fifteen,iv_isChoosedAll_sixteen,
            iv_isChoosedAll_seventeen,iv_isChoosedAll_eighteen,iv_isChoosedAll_nineteen,iv_isChoosedAll_twenty
            ,iv_isChoosedAll_two,iv_isChoosedAll_three,iv_isChoosedAll_four,iv_isChoosedAll_five,iv_isChoosedAll_six
            ,iv_isChoosedAll_seven,iv_isChoosedAll_eight,iv_isChoosedAll_nine;//选择购物车内所有商品



    TextView bt_pay, bt_pay_ten , bt_pay_eleven , bt_pay_twelve , bt_pay_thirteen , bt_pay_fourteen , bt_pay_fifteen
            , bt_pay_sixteen , bt_pay_seventeen , bt_pay_eighteen , bt_pay_nineteen , bt_pay_twenty ,
            bt_pay_two , bt_pay_three , bt_pay_four , bt_pay_five , bt_pay_six , bt_pay_seven , bt_pay_eight ,
            bt_pay_nine;//付款



    TextView tv_edit, tv_edit_ten , tv_edit_eleven , tv_edit_twelve , tv_edit_thirteen , tv_edit_fourteen , tv_edit_fifteen
            , tv_edit_sixteen , tv_edit_seventeen , tv_edit_eighteen , tv_edit_nineteen , tv_edit_twenty , tv_edit_two ,
            tv_edit_three , tv_edit_four , tv_edit_five , tv_edit_six , tv_edit_seven , tv_edit_eight ,
            tv_edit_nine;//管理




    @Override
    public int getLayoutId() {
        // Assigned here, so the handle points at whichever instance last had its layout requested.
        // Before that first call it stays null for any code that reads it.
        instance = this;
        return R.layout.shop_cart_fragment;
    }



    /**
     * Binds every view of the twenty blocks by id and registers this fragment as their click
     * listener. Each findViewById result is cast directly. If an id is missing from the layout,
     * the null result makes the following setOnClickListener throw. If an id names a view of
     * another type, the cast throws instead.
     */
    @Override
    protected void initView(View rootView) {
        // Placeholder container for an empty cart. It is only looked up here; nothing in this
        // method changes its visibility.
        ll_order_null=(LinearLayout)rootView.findViewById(R.id.ll_order_null);
        scroll_view= (RSVScrollView) rootView.findViewById(R.id.scroll_view);
        // First block: its ids carry no suffix, while blocks two to twenty append _two, _three and
        // so on. Adding a block means adding matching ids to the layout as well as fields here.
        rv_grid= (RecyclerView) rootView.findViewById(R.id.rv_list);
        tv_shop_name=(TextView)rootView.findViewById(R.id.tv_shop_name);
        // The select-all toggle of each block is clickable because it is registered below, not
        // because of anything set in the layout.
        iv_isChoosedAll= (ImageView) rootView.findViewById(R.id.is_chooseAll);
        tv_total_price= (TextView) rootView.findViewById(R.id.tv_total_price);


        // The pay and edit buttons of each block are TextViews, so the layout must declare them as
        // TextView or a subclass for the cast to hold.
        bt_pay= (TextView) rootView.findViewById(R.id.bt_pay);
        tv_edit=(TextView)rootView.findViewById(R.id.tv_edit);


        // Only three views per block receive this listener: select-all, pay and edit. The goods
        // list, shop name and total price are bound but left without click handling.
        iv_isChoosedAll.setOnClickListener(this);

        // All pay buttons share one listener, so the handler has to tell the twenty blocks apart
        // by view id or reference.
        bt_pay.setOnClickListener(this);
        tv_edit.setOnClickListener(this);


        // Second block. From here on, every block repeats the same six lookups and three listener
        // registrations as the first, differing only in the id suffix. Keep the order
        // lookup-then-register, because registering before the lookup would call into a null
        // field.
        rv_grid_two= (RecyclerView) rootView.findViewById(R.id.rv_list_two);
        tv_shop_name_two=(TextView)rootView.findViewById(R.id.tv_shop_name_two);
        iv_isChoosedAll_two= (ImageView) rootView.findViewById(R.id.is_chooseAll_two);
        // The second block binds its own total-price view, like the first block's tv_total_price.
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


        // Twentieth and last block. With no further slots, the layout can show at most twenty
        // shops in the cart at once.
        rv_grid_twenty= (RecyclerView) rootView.findViewById(R.id.rv_list_twenty);
        tv_shop_name_twenty=(TextView)rootView.findViewById(R.id.tv_shop_name_twenty);
        iv_isChoosedAll_twenty= (ImageView) rootView.findViewById(R.id.is_chooseAll_twenty);
        tv_total_price_twenty= (TextView) rootView.findViewById(R.id.tv_total_price_twenty);


        bt_pay_twenty= (TextView) rootView.findViewById(R.id.bt_pay_twenty);
        tv_edit_twenty=(TextView)rootView.findViewById(R.id.tv_edit_twenty);


        iv_isChoosedAll_twenty.setOnClickListener(this);

        bt_pay_twenty.setOnClickListener(this);
        tv_edit_twenty.setOnClickListener(this);


        // Containers are bound after every block's inner views. Nothing above depends on them, so
        // moving these lookups earlier changes no behaviour in this method.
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
        // After this line every field holds the view from the current rootView. Views from an
        // earlier rootView are no longer referenced by these fields once initView runs again.
        ll_item_twenty= (LinearLayout) rootView.findViewById(R.id.ll_item_twenty);
    }



}
