package com.elratro.module.shopCart;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elratro.common.base.BaseFragment;
import com.elratro.module.main.adapter.ShopAllCartItemListAdapter;
import com.elratro.module.shopCart.bean.ShopCartAllListBean;
import java.util.ArrayList;

/**
 * Cart screen with up to twenty fixed shop sections, each made of a container, a name label and a
 * vertical item list. Section N always shows entry N-1 of productsBeanList, so the order of that
 * list decides which shop lands in which section.
 */
public class FragmentShopCart extends BaseFragment implements View.OnClickListener {

    /**
     * Name labels for sections one to twenty. Each is set to the shop name followed by "服务站", so a
     * shop named "A" shows "A服务站". A null name would show "null服务站", because Java string
     * concatenation turns null into the text "null".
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
     * Item lists for sections one to twenty. initListData gives each its own LinearLayoutManager,
     * because a RecyclerView rejects a LayoutManager that is already attached to another
     * RecyclerView.
     */
    RecyclerView rv_grid;
    RecyclerView rv_grid_two;
    RecyclerView rv_grid_three;
    RecyclerView rv_grid_four;
    RecyclerView rv_grid_five;
    RecyclerView rv_grid_six;
    RecyclerView rv_grid_seven;
    RecyclerView rv_grid_eight;
    RecyclerView rv_grid_nine;
    RecyclerView rv_grid_ten;
    RecyclerView rv_grid_eleven;
    RecyclerView rv_grid_twelve;
    RecyclerView rv_grid_thirteen;
    RecyclerView rv_grid_fourteen;
    RecyclerView rv_grid_fifteen;
    RecyclerView rv_grid_sixteen;
    RecyclerView rv_grid_seventeen;
    RecyclerView rv_grid_eighteen;
    RecyclerView rv_grid_nineteen;
    RecyclerView rv_grid_twenty;
    /**
     * Section containers that initListData switches between VISIBLE and GONE. GONE removes a
     * section from layout entirely, so hidden sections leave no empty gap between the shown ones.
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
    // 商品列表
    private ArrayList<ShopCartAllListBean> productsBeanList = new ArrayList<>();
    /**
     * Adapters for sections one to twenty. initListData builds new ones for the sections it shows.
     * Fields for sections it hides keep whatever adapter an earlier call stored, or stay null if
     * no call has reached that section yet.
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

    // 初始化所有列表
    private void initListData() {

        // Shows one section per shop when the list holds 1 to 20 shops. Each branch matches one
        // exact size. An empty list, or one with more than twenty entries, matches no branch and
        // leaves every section, label and adapter as the previous call left it; with more than
        // twenty entries, not even the first twenty shops are shown. Every branch that does match
        // writes the visibility of all twenty containers, so a shorter list cannot leave sections
        // from a longer earlier list on screen. All twenty ll_item views, plus the name and list
        // views of each shown section, must already be bound when this runs. getActivity() returns
        // null while the fragment is detached, so this method belongs in the attached part of the
        // lifecycle.
        if (productsBeanList.size() == 20) {
            // With twenty shops every section is shown, so unlike every smaller branch this one
            // sets no container to GONE.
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
            // third argument. That third value follows (section - 1) mod 4, not the list index: it
            // runs 0, 1, 2, 3 and starts over at section five, so section nine (entry 8) passes 0
            // as well.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            // Without a layout manager a RecyclerView lays out no rows, so this call is required
            // for the section to show any items.
            rv_grid.setLayoutManager(layoutManager);
            // setAdapter replaces any adapter an earlier call attached to this list, so repeated
            // calls swap lists rather than stack them.
            rv_grid.setAdapter(imageAdapter);
            // Every adapter in every branch gets the same true value here after it is attached, so
            // all shown sections share one edit setting.
            imageAdapter.setIsEdit(true);
            // Index 0 cannot go out of range here, because this branch runs only when the list
            // holds exactly twenty entries.
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            //店铺2
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            // Section two reads entry 1 and passes 1 as the third argument; list index and third
            // argument match only for sections one to four.
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            //店铺3
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            // Section three reads entry 2 and passes 2.
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            //店铺4
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            // Section four reads entry 3 and passes 3, the top of the 0 to 3 cycle.
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            //店铺5
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 0);
            // Section five wraps the cycle: (5 - 1) mod 4 = 0, so it passes the same third
            // argument as section one, while its data comes from entry 4.
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 1);
            // Section six: (6 - 1) mod 4 = 1, data from entry 5.
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 2);
            // Section seven: (7 - 1) mod 4 = 2, data from entry 6.
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 3);
            // Section eight: (8 - 1) mod 4 = 3, data from entry 7.
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 0);
            // Section nine starts the third cycle: (9 - 1) mod 4 = 0, data from entry 8.
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            //店铺10
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 1);
            // Section ten: (10 - 1) mod 4 = 1, data from entry 9.
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            //店铺11
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 2);
            // Section eleven: (11 - 1) mod 4 = 2, data from entry 10.
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            //店铺12
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 3);
            // Section twelve: (12 - 1) mod 4 = 3, data from entry 11.
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            //店铺13
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 0);
            // Section thirteen starts the fourth cycle: (13 - 1) mod 4 = 0, data from entry 12.
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
            //店铺14
            imageAdapterFourteen = new ShopAllCartItemListAdapter(productsBeanList.get(13).getCartList(), getActivity(), 1);
            // Section fourteen: (14 - 1) mod 4 = 1, data from entry 13. Like every other section
            // it gets a fresh layout manager instance that no other list shares.
            RecyclerView.LayoutManager layoutManagerFoutteen = new LinearLayoutManager(getActivity());
            rv_grid_fourteen.setLayoutManager(layoutManagerFoutteen);
            rv_grid_fourteen.setAdapter(imageAdapterFourteen);
            imageAdapterFourteen.setIsEdit(true);
            tv_shop_name_fourteen.setText(productsBeanList.get(13).getName() + "服务站");
            //店铺15
            imageAdapterFifteen = new ShopAllCartItemListAdapter(productsBeanList.get(14).getCartList(), getActivity(), 2);
            // Section fifteen: (15 - 1) mod 4 = 2, data from entry 14.
            RecyclerView.LayoutManager layoutManagerFifteen = new LinearLayoutManager(getActivity());
            rv_grid_fifteen.setLayoutManager(layoutManagerFifteen);
            rv_grid_fifteen.setAdapter(imageAdapterFifteen);
            imageAdapterFifteen.setIsEdit(true);
            tv_shop_name_fifteen.setText(productsBeanList.get(14).getName() + "服务站");
            //店铺16
            imageAdapterSixteen = new ShopAllCartItemListAdapter(productsBeanList.get(15).getCartList(), getActivity(), 3);
            // Section sixteen: (16 - 1) mod 4 = 3, data from entry 15.
            RecyclerView.LayoutManager layoutManagerSixteen = new LinearLayoutManager(getActivity());
            rv_grid_sixteen.setLayoutManager(layoutManagerSixteen);
            rv_grid_sixteen.setAdapter(imageAdapterSixteen);
            imageAdapterSixteen.setIsEdit(true);
            tv_shop_name_sixteen.setText(productsBeanList.get(15).getName() + "服务站");
            //店铺17
            imageAdapterSeventeen = new ShopAllCartItemListAdapter(productsBeanList.get(16).getCartList(), getActivity(), 0);
            // Section seventeen starts the fifth cycle: (17 - 1) mod 4 = 0, data from entry 16.
            RecyclerView.LayoutManager layoutManagerSeventeen = new LinearLayoutManager(getActivity());
            rv_grid_seventeen.setLayoutManager(layoutManagerSeventeen);
            rv_grid_seventeen.setAdapter(imageAdapterSeventeen);
            imageAdapterSeventeen.setIsEdit(true);
            tv_shop_name_seventeen.setText(productsBeanList.get(16).getName() + "服务站");
            //店铺18
            imageAdapterEighteen = new ShopAllCartItemListAdapter(productsBeanList.get(17).getCartList(), getActivity(), 1);
            // Section eighteen: (18 - 1) mod 4 = 1, data from entry 17.
            RecyclerView.LayoutManager layoutManagerEighteen = new LinearLayoutManager(getActivity());
            rv_grid_eighteen.setLayoutManager(layoutManagerEighteen);
            rv_grid_eighteen.setAdapter(imageAdapterEighteen);
            imageAdapterEighteen.setIsEdit(true);
            tv_shop_name_eighteen.setText(productsBeanList.get(17).getName() + "服务站");
            //店铺19
            imageAdapterNineteen = new ShopAllCartItemListAdapter(productsBeanList.get(18).getCartList(), getActivity(), 2);
            // Section nineteen: (19 - 1) mod 4 = 2, data from entry 18.
            RecyclerView.LayoutManager layoutManagerNineteen = new LinearLayoutManager(getActivity());
            rv_grid_nineteen.setLayoutManager(layoutManagerNineteen);
            rv_grid_nineteen.setAdapter(imageAdapterNineteen);
            imageAdapterNineteen.setIsEdit(true);
            tv_shop_name_nineteen.setText(productsBeanList.get(18).getName() + "服务站");
            //店铺20
            imageAdapterTwenty = new ShopAllCartItemListAdapter(productsBeanList.get(19).getCartList(), getActivity(), 3);
            // Section twenty: (20 - 1) mod 4 = 3, data from entry 19.
            RecyclerView.LayoutManager layoutManagerTwenty = new LinearLayoutManager(getActivity());
            rv_grid_twenty.setLayoutManager(layoutManagerTwenty);
            rv_grid_twenty.setAdapter(imageAdapterTwenty);
            imageAdapterTwenty.setIsEdit(true);
            // Entry 19 is the highest index this branch reads, which is why it needs the size to
            // be exactly twenty.
            tv_shop_name_twenty.setText(productsBeanList.get(19).getName() + "服务站");

        } else if (productsBeanList.size() == 19) {
            // Nineteen shops: sections one to nineteen are shown and only section twenty is
            // hidden, so shop k still lands in section k.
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
            // Hiding section twenty matters when an earlier call showed twenty shops. Its adapter
            // field and label keep what that call set, but the container no longer takes space.
            ll_item_twenty.setVisibility(View.GONE);

            //店铺1
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            // Layout managers are local to each branch and are rebuilt on every call. The previous
            // ones are dropped once setLayoutManager replaces them.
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
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            //店铺10
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            //店铺11
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            //店铺12
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            //店铺13
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
            //店铺14
            imageAdapterFourteen = new ShopAllCartItemListAdapter(productsBeanList.get(13).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerFoutteen = new LinearLayoutManager(getActivity());
            rv_grid_fourteen.setLayoutManager(layoutManagerFoutteen);
            rv_grid_fourteen.setAdapter(imageAdapterFourteen);
            imageAdapterFourteen.setIsEdit(true);
            tv_shop_name_fourteen.setText(productsBeanList.get(13).getName() + "服务站");
            //店铺15
            imageAdapterFifteen = new ShopAllCartItemListAdapter(productsBeanList.get(14).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerFifteen = new LinearLayoutManager(getActivity());
            rv_grid_fifteen.setLayoutManager(layoutManagerFifteen);
            rv_grid_fifteen.setAdapter(imageAdapterFifteen);
            imageAdapterFifteen.setIsEdit(true);
            tv_shop_name_fifteen.setText(productsBeanList.get(14).getName() + "服务站");
            //店铺16
            imageAdapterSixteen = new ShopAllCartItemListAdapter(productsBeanList.get(15).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerSixteen = new LinearLayoutManager(getActivity());
            rv_grid_sixteen.setLayoutManager(layoutManagerSixteen);
            rv_grid_sixteen.setAdapter(imageAdapterSixteen);
            imageAdapterSixteen.setIsEdit(true);
            tv_shop_name_sixteen.setText(productsBeanList.get(15).getName() + "服务站");
            //店铺17
            imageAdapterSeventeen = new ShopAllCartItemListAdapter(productsBeanList.get(16).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerSeventeen = new LinearLayoutManager(getActivity());
            rv_grid_seventeen.setLayoutManager(layoutManagerSeventeen);
            rv_grid_seventeen.setAdapter(imageAdapterSeventeen);
            imageAdapterSeventeen.setIsEdit(true);
            tv_shop_name_seventeen.setText(productsBeanList.get(16).getName() + "服务站");
            //店铺18
            imageAdapterEighteen = new ShopAllCartItemListAdapter(productsBeanList.get(17).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerEighteen = new LinearLayoutManager(getActivity());
            rv_grid_eighteen.setLayoutManager(layoutManagerEighteen);
            rv_grid_eighteen.setAdapter(imageAdapterEighteen);
            imageAdapterEighteen.setIsEdit(true);
            tv_shop_name_eighteen.setText(productsBeanList.get(17).getName() + "服务站");
            //店铺19
            imageAdapterNineteen = new ShopAllCartItemListAdapter(productsBeanList.get(18).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerNineteen = new LinearLayoutManager(getActivity());
            rv_grid_nineteen.setLayoutManager(layoutManagerNineteen);
            rv_grid_nineteen.setAdapter(imageAdapterNineteen);
            imageAdapterNineteen.setIsEdit(true);
            // Entry 18 is the highest index read, matching size nineteen. Nothing in this branch
            // touches section twenty's list or label.
            tv_shop_name_nineteen.setText(productsBeanList.get(18).getName() + "服务站");
        } else if (productsBeanList.size() == 18) {
            // Eighteen shops: sections one to eighteen are shown, nineteen and twenty are hidden.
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
            // From here down, each branch hides one more trailing section than the branch before.
            // The number of GONE calls is 20 minus the list size, here 20 - 18 = 2.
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
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            // Section five again passes 0 as the third argument while reading entry 4, the same
            // pattern as in the twenty-shop branch.
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            //店铺10
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            //店铺11
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            //店铺12
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            //店铺13
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
            //店铺14
            imageAdapterFourteen = new ShopAllCartItemListAdapter(productsBeanList.get(13).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerFoutteen = new LinearLayoutManager(getActivity());
            rv_grid_fourteen.setLayoutManager(layoutManagerFoutteen);
            rv_grid_fourteen.setAdapter(imageAdapterFourteen);
            imageAdapterFourteen.setIsEdit(true);
            tv_shop_name_fourteen.setText(productsBeanList.get(13).getName() + "服务站");
            //店铺15
            imageAdapterFifteen = new ShopAllCartItemListAdapter(productsBeanList.get(14).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerFifteen = new LinearLayoutManager(getActivity());
            rv_grid_fifteen.setLayoutManager(layoutManagerFifteen);
            rv_grid_fifteen.setAdapter(imageAdapterFifteen);
            imageAdapterFifteen.setIsEdit(true);
            tv_shop_name_fifteen.setText(productsBeanList.get(14).getName() + "服务站");
            //店铺16
            imageAdapterSixteen = new ShopAllCartItemListAdapter(productsBeanList.get(15).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerSixteen = new LinearLayoutManager(getActivity());
            rv_grid_sixteen.setLayoutManager(layoutManagerSixteen);
            rv_grid_sixteen.setAdapter(imageAdapterSixteen);
            imageAdapterSixteen.setIsEdit(true);
            tv_shop_name_sixteen.setText(productsBeanList.get(15).getName() + "服务站");
            //店铺17
            imageAdapterSeventeen = new ShopAllCartItemListAdapter(productsBeanList.get(16).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerSeventeen = new LinearLayoutManager(getActivity());
            rv_grid_seventeen.setLayoutManager(layoutManagerSeventeen);
            rv_grid_seventeen.setAdapter(imageAdapterSeventeen);
            imageAdapterSeventeen.setIsEdit(true);
            tv_shop_name_seventeen.setText(productsBeanList.get(16).getName() + "服务站");
            //店铺18
            imageAdapterEighteen = new ShopAllCartItemListAdapter(productsBeanList.get(17).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerEighteen = new LinearLayoutManager(getActivity());
            rv_grid_eighteen.setLayoutManager(layoutManagerEighteen);
            rv_grid_eighteen.setAdapter(imageAdapterEighteen);
            imageAdapterEighteen.setIsEdit(true);
            // Entry 17 is the last index read, so this branch stays in range only for size
            // eighteen.
            tv_shop_name_eighteen.setText(productsBeanList.get(17).getName() + "服务站");
        } else if (productsBeanList.size() == 17) {
            // Seventeen shops: sections one to seventeen are shown.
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
            // Sections eighteen to twenty are hidden, three in all (20 - 17). Their labels and
            // adapters keep any content from a larger earlier call.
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
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            //店铺10
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            //店铺11
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            //店铺12
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            //店铺13
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
            //店铺14
            imageAdapterFourteen = new ShopAllCartItemListAdapter(productsBeanList.get(13).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerFoutteen = new LinearLayoutManager(getActivity());
            rv_grid_fourteen.setLayoutManager(layoutManagerFoutteen);
            rv_grid_fourteen.setAdapter(imageAdapterFourteen);
            imageAdapterFourteen.setIsEdit(true);
            tv_shop_name_fourteen.setText(productsBeanList.get(13).getName() + "服务站");
            //店铺15
            imageAdapterFifteen = new ShopAllCartItemListAdapter(productsBeanList.get(14).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerFifteen = new LinearLayoutManager(getActivity());
            rv_grid_fifteen.setLayoutManager(layoutManagerFifteen);
            rv_grid_fifteen.setAdapter(imageAdapterFifteen);
            imageAdapterFifteen.setIsEdit(true);
            tv_shop_name_fifteen.setText(productsBeanList.get(14).getName() + "服务站");
            //店铺16
            imageAdapterSixteen = new ShopAllCartItemListAdapter(productsBeanList.get(15).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerSixteen = new LinearLayoutManager(getActivity());
            rv_grid_sixteen.setLayoutManager(layoutManagerSixteen);
            rv_grid_sixteen.setAdapter(imageAdapterSixteen);
            imageAdapterSixteen.setIsEdit(true);
            tv_shop_name_sixteen.setText(productsBeanList.get(15).getName() + "服务站");
            //店铺17
            imageAdapterSeventeen = new ShopAllCartItemListAdapter(productsBeanList.get(16).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerSeventeen = new LinearLayoutManager(getActivity());
            rv_grid_seventeen.setLayoutManager(layoutManagerSeventeen);
            rv_grid_seventeen.setAdapter(imageAdapterSeventeen);
            imageAdapterSeventeen.setIsEdit(true);
            // Entry 16 is the highest index read; it exists only because the size is seventeen.
            tv_shop_name_seventeen.setText(productsBeanList.get(16).getName() + "服务站");
        } else if (productsBeanList.size() == 16) {
            // Sixteen shops: sections one to sixteen are shown.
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
            // Sections seventeen to twenty are hidden, 20 - 16 = 4 of them.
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
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            //店铺10
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            //店铺11
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            //店铺12
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            //店铺13
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
            //店铺14
            imageAdapterFourteen = new ShopAllCartItemListAdapter(productsBeanList.get(13).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerFoutteen = new LinearLayoutManager(getActivity());
            rv_grid_fourteen.setLayoutManager(layoutManagerFoutteen);
            rv_grid_fourteen.setAdapter(imageAdapterFourteen);
            imageAdapterFourteen.setIsEdit(true);
            tv_shop_name_fourteen.setText(productsBeanList.get(13).getName() + "服务站");
            //店铺15
            imageAdapterFifteen = new ShopAllCartItemListAdapter(productsBeanList.get(14).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerFifteen = new LinearLayoutManager(getActivity());
            rv_grid_fifteen.setLayoutManager(layoutManagerFifteen);
            rv_grid_fifteen.setAdapter(imageAdapterFifteen);
            imageAdapterFifteen.setIsEdit(true);
            tv_shop_name_fifteen.setText(productsBeanList.get(14).getName() + "服务站");
            //店铺16
            imageAdapterSixteen = new ShopAllCartItemListAdapter(productsBeanList.get(15).getCartList(), getActivity(), 3);
            // Section sixteen ends the fourth 0 to 3 cycle, so its third argument is 3.
            RecyclerView.LayoutManager layoutManagerSixteen = new LinearLayoutManager(getActivity());
            rv_grid_sixteen.setLayoutManager(layoutManagerSixteen);
            rv_grid_sixteen.setAdapter(imageAdapterSixteen);
            imageAdapterSixteen.setIsEdit(true);
            // Entry 15 is the last index read, matching size sixteen.
            tv_shop_name_sixteen.setText(productsBeanList.get(15).getName() + "服务站");
        } else if (productsBeanList.size() == 15) {
            // Fifteen shops: sections one to fifteen are shown.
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
            // Sections sixteen to twenty are hidden, 20 - 15 = 5 of them.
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
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            //店铺10
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            //店铺11
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            //店铺12
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            //店铺13
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
            //店铺14
            imageAdapterFourteen = new ShopAllCartItemListAdapter(productsBeanList.get(13).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerFoutteen = new LinearLayoutManager(getActivity());
            rv_grid_fourteen.setLayoutManager(layoutManagerFoutteen);
            rv_grid_fourteen.setAdapter(imageAdapterFourteen);
            imageAdapterFourteen.setIsEdit(true);
            tv_shop_name_fourteen.setText(productsBeanList.get(13).getName() + "服务站");
            //店铺15
            imageAdapterFifteen = new ShopAllCartItemListAdapter(productsBeanList.get(14).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerFifteen = new LinearLayoutManager(getActivity());
            rv_grid_fifteen.setLayoutManager(layoutManagerFifteen);
            rv_grid_fifteen.setAdapter(imageAdapterFifteen);
            imageAdapterFifteen.setIsEdit(true);
            // Entry 14 is the last index read, matching size fifteen.
            tv_shop_name_fifteen.setText(productsBeanList.get(14).getName() + "服务站");
        } else if (productsBeanList.size() == 14) {
            // Fourteen shops: sections one to fourteen are shown.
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
            // Sections fifteen to twenty are hidden, 20 - 14 = 6 of them.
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
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            //店铺10
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            //店铺11
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            //店铺12
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            //店铺13
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
            //店铺14
            imageAdapterFourteen = new ShopAllCartItemListAdapter(productsBeanList.get(13).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerFoutteen = new LinearLayoutManager(getActivity());
            rv_grid_fourteen.setLayoutManager(layoutManagerFoutteen);
            rv_grid_fourteen.setAdapter(imageAdapterFourteen);
            imageAdapterFourteen.setIsEdit(true);
            // Entry 13 is the last index read, matching size fourteen.
            tv_shop_name_fourteen.setText(productsBeanList.get(13).getName() + "服务站");
        } else if (productsBeanList.size() == 13) {
            // Thirteen shops: sections one to thirteen are shown.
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
            // Sections fourteen to twenty are hidden, 20 - 13 = 7 of them.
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
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            //店铺10
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            //店铺11
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            //店铺12
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            //店铺13
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 0);
            // Section thirteen opens a new cycle, so its adapter takes 0, like sections one, five
            // and nine.
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            // Entry 12 is the last index read, matching size thirteen.
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
        } else if (productsBeanList.size() == 12) {
            // Twelve shops: sections one to twelve are shown.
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
            // Sections thirteen to twenty are hidden, 20 - 12 = 8 of them.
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
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            //店铺10
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            //店铺11
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            //店铺12
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            // Entry 11 is the last index read, matching size twelve.
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
        } else if (productsBeanList.size() == 11) {
            // Eleven shops: sections one to eleven are shown.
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
            // Sections twelve to twenty are hidden, 20 - 11 = 9 of them.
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
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            //店铺10
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            //店铺11
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            // Entry 10 is the last index read, matching size eleven.
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
        } else if (productsBeanList.size() == 10) {
            // Ten shops: sections one to ten are shown.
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
            // Sections eleven to twenty are hidden, 20 - 10 = 10 of them, exactly half the slots.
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
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            //店铺10
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            // Entry 9 is the last index read, matching size ten.
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
        } else if (productsBeanList.size() == 9) {
            // Nine shops: sections one to nine are shown.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            ll_item_seven.setVisibility(View.VISIBLE);
            ll_item_eight.setVisibility(View.VISIBLE);
            ll_item_nine.setVisibility(View.VISIBLE);
            // Sections ten to twenty are hidden, 20 - 9 = 11 of them.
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
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            //店铺9
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 0);
            // Section nine passes 0 as its third argument, like sections one and five.
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            // Entry 8 is the last index read, matching size nine.
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
        } else if (productsBeanList.size() == 8) {
            // Eight shops: sections one to eight are shown.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            ll_item_seven.setVisibility(View.VISIBLE);
            ll_item_eight.setVisibility(View.VISIBLE);
            // Sections nine to twenty are hidden, 20 - 8 = 12 of them.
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
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            //店铺8
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            // Entry 7 is the last index read, matching size eight.
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
        } else if (productsBeanList.size() == 7) {
            // Seven shops: sections one to seven are shown.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            ll_item_seven.setVisibility(View.VISIBLE);
            // Sections eight to twenty are hidden, 20 - 7 = 13 of them.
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
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            //店铺7
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            // Entry 6 is the last index read, matching size seven.
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
        } else if (productsBeanList.size() == 6) {
            // Six shops: sections one to six are shown.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            // Sections seven to twenty are hidden, 20 - 6 = 14 of them.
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
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);

            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            //店铺6
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);

            imageAdapterSix.setIsEdit(true);
            // Entry 5 is the last index read, matching size six.
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
        } else if (productsBeanList.size() == 5) {
            // Five shops: sections one to five are shown.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            // Sections six to twenty are hidden, 20 - 5 = 15 of them.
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
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 0);
            // Section five is the last one shown here, and it passes 0, the same third argument as
            // section one.
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);
            imageAdapterFive.setIsEdit(true);
            // Entry 4 is the last index read, matching size five.
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
        } else if (productsBeanList.size() == 4) {
            // Four shops: sections one to four are shown. This is the largest size where the third
            // adapter argument equals the list index in every shown section.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            // Sections five to twenty are hidden, 20 - 4 = 16 of them.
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
            // Entry 3 is the last index read, matching size four.
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
        } else if (productsBeanList.size() == 3) {
            // Three shops: sections one to three are shown.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            // Sections four to twenty are hidden, 20 - 3 = 17 of them.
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
            // Entry 2 is the last index read, matching size three.
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
        } else if (productsBeanList.size() == 2) {
            // Two shops: sections one and two are shown.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            // Sections three to twenty are hidden, 20 - 2 = 18 of them.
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
            // Entry 1 is the last index read, matching size two.
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
        } else if (productsBeanList.size() == 1) {
            // One shop: only the first section is shown.
            ll_item.setVisibility(View.VISIBLE);
            // All other sections are hidden, 20 - 1 = 19 of them. This is the smallest list any
            // branch handles; an empty list reaches none of these calls.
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
            // Entry 0 is the only index read, so this branch needs just one element.
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
        }
    }

    /**
     * Only forwards to BaseFragment, so failures are handled exactly as the base class handles
     * them.
     */
    @Override
    protected void failedHandle(Object error, int netWorkCode) {
        super.failedHandle(error, netWorkCode);
    }

}
