/*
 * Shows a shopping cart split into up to twenty fixed sections, one for each entry of
 * productsBeanList, by wiring each section's views by hand. initListData reads the list's size and
 * picks the single branch for that exact count. That branch makes the first size containers
 * VISIBLE and the rest GONE. It then gives each shown section a new ShopAllCartItemListAdapter
 * over that entry's cart list, and sets a title built from the entry's name. The adapter,
 * RecyclerView, TextView and LinearLayout fields are shared state named by a spelled-out slot
 * number, and slot k always reads list index k − 1. The view fields have to be assigned and the
 * list filled before initListData runs.
 */
package hongbao.app.module.shopCart;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import hongbao.app.common.base.BaseFragment;
import hongbao.app.module.main.adapter.ShopAllCartItemListAdapter;
import hongbao.app.module.shopCart.bean.ShopCartAllListBean;
import java.util.ArrayList;

/**
 * Keeps all cart state in instance fields rather than in a collection of view holders. Each of the
 * twenty sections has four dedicated fields: an adapter, a RecyclerView, a title TextView and a
 * container LinearLayout, all named with the same spelled-out slot number. The class implements
 * View.OnClickListener, so the fragment itself can be handed to a view as its click listener.
 */
public class FragmentShopCart extends BaseFragment implements View.OnClickListener {
    // 生成适配器
    private ShopAllCartItemListAdapter imageAdapter;
    /**
     * Adapter for slot two, rebuilt from productsBeanList.get(1) with position 1 on every call
     * whose list has 2 to 20 entries. A one-entry list leaves it alone. So it stays null until
     * some call has had at least two entries, and after that it keeps the adapter from the most
     * recent such call, even while section two is hidden.
     */
    private ShopAllCartItemListAdapter imageAdapterTwo;
    /**
     * Adapter for slot three (entry 2, position 2), built in 18 of the 20 branches, for sizes 3
     * through 20. Example: a call with 5 entries replaces it. A later call with 2 entries hides
     * section three, but this field and rv_grid_three still hold the adapter over the earlier
     * list's entry 2.
     */
    private ShopAllCartItemListAdapter imageAdapterThree;
    /**
     * Adapter for slot four over entry 3, created in the 17 branches for sizes 4 to 20. The
     * branches for sizes 1 to 3 never read it, so no null check on it is needed anywhere in this
     * method.
     */
    private ShopAllCartItemListAdapter imageAdapterFour;
    /**
     * Adapter for slot five (entry 4). In the size-5 branch it is the last adapter built. From
     * size 6 upward later slots follow it, and for sizes 1 to 4 it is skipped while ll_item_five
     * is set to GONE.
     */
    private ShopAllCartItemListAdapter imageAdapterFive;
    /**
     * Adapter for slot six (entry 5, position 5), built in the 15 branches for sizes 6 to 20. The
     * position passed is one less than the spelled-out slot number, here 6 − 1 = 5.
     */
    private ShopAllCartItemListAdapter imageAdapterSix;
    /**
     * Adapter for slot seven (entry 6), built in 14 branches. For a list of exactly 7 entries, its
     * get(6) is the largest valid index for that size, and this is the last adapter created.
     */
    private ShopAllCartItemListAdapter imageAdapterSeven;
    /**
     * Adapter for slot eight (entry 7), built when the list has 8 or more entries, which is 13
     * branches. Nothing in this method sets it back to null once assigned.
     */
    private ShopAllCartItemListAdapter imageAdapterEight;
    /**
     * Adapter for slot nine (entry 8), built in 12 branches (sizes 9 to 20). When the list shrinks
     * below 9 entries, section nine is hidden through ll_item_nine, and this adapter is not
     * removed from rv_grid_nine.
     */
    private ShopAllCartItemListAdapter imageAdapterNine;
    /**
     * Adapter for slot ten (entry 9), built in 11 branches. Slot ten reads get(9) and slot eleven
     * reads get(10), so the ten-entry branch is the largest one whose indices stay in 0..9.
     */
    private ShopAllCartItemListAdapter imageAdapterTen;
    /**
     * Adapter for slot eleven (entry 10), built in the 10 branches for sizes 11 to 20, exactly
     * half of all branches.
     */
    private ShopAllCartItemListAdapter imageAdapterEleven;
    /**
     * Adapter for slot twelve (entry 11), built in 9 branches. A twelve-entry list ends its
     * adapter work here, having handed positions 0 through 11 to twelve adapters.
     */
    private ShopAllCartItemListAdapter imageAdapterTwelve;
    /**
     * Adapter for slot thirteen (entry 12), built for sizes 13 to 20, which is 8 branches.
     */
    private ShopAllCartItemListAdapter imageAdapterThirteen;
    /**
     * Adapter for slot fourteen (entry 13), built in 7 branches. Its RecyclerView gets its layout
     * manager through a local named layoutManagerFoutteen in each of those branches, while this
     * field uses Fourteen.
     */
    private ShopAllCartItemListAdapter imageAdapterFourteen;
    /**
     * Adapter for slot fifteen (entry 14), built in the 6 branches for sizes 15 to 20.
     */
    private ShopAllCartItemListAdapter imageAdapterFifteen;
    /**
     * Adapter for slot sixteen (entry 15), built in 5 branches, sizes 16 to 20.
     */
    private ShopAllCartItemListAdapter imageAdapterSixteen;
    /**
     * Adapter for slot seventeen (entry 16), built in 4 branches: sizes 17, 18, 19 and 20.
     */
    private ShopAllCartItemListAdapter imageAdapterSeventeen;
    /**
     * Adapter for slot eighteen (entry 17), built in 3 branches: sizes 18, 19 and 20.
     */
    private ShopAllCartItemListAdapter imageAdapterEighteen;
    /**
     * Adapter for slot nineteen (entry 18), built only for sizes 19 and 20.
     */
    private ShopAllCartItemListAdapter imageAdapterNineteen;
    /**
     * Adapter for slot twenty (entry 19, position 19), built only when the list has exactly 20
     * entries. Index 19 is the highest this method ever reads, so entries past the twentieth are
     * never shown. A list of 21 matches no branch at all, and nothing is updated.
     */
    private ShopAllCartItemListAdapter imageAdapterTwenty;
    // Recycler View Grid
    RecyclerView rv_grid;
    /**
     * The lists for slots two to twenty follow. Each one receives a new LinearLayoutManager and
     * adapter whenever its slot is built. These RecyclerView fields, and the TextView fields
     * below, have package access, unlike the private adapters and containers. So other classes in
     * hongbao.app.module.shopCart can reach them.
     */
    RecyclerView rv_grid_two;
    RecyclerView rv_grid_three;
    RecyclerView rv_grid_four;
    RecyclerView rv_grid_five;
    RecyclerView rv_grid_six;
    RecyclerView rv_grid_seven;
    RecyclerView rv_grid_eight;
    RecyclerView rv_grid_nine;
    RecyclerView rv_grid_ten;
    /**
     * rv_grid_eleven and the lists after it are read only when the cart has at least eleven
     * entries. For smaller carts they keep whatever earlier calls gave them, while their
     * containers are GONE.
     */
    RecyclerView rv_grid_eleven;
    RecyclerView rv_grid_twelve;
    RecyclerView rv_grid_thirteen;
    RecyclerView rv_grid_fourteen;
    RecyclerView rv_grid_fifteen;
    RecyclerView rv_grid_sixteen;
    RecyclerView rv_grid_seventeen;
    RecyclerView rv_grid_eighteen;
    RecyclerView rv_grid_nineteen;
    /**
     * Read only in the size-20 branch, so it has to be assigned before a twenty-entry list is
     * shown. Every other branch leaves it unread.
     */
    RecyclerView rv_grid_twenty;
    /**
     * Title for slot one. Each title is the getName() of the slot's entry plus the fixed suffix
     * 服务站 ("service station"). Java string concatenation turns a null name into the text null, so
     * a null name shows as null服务站 rather than throwing.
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
    /**
     * Titles from slot eleven on are written only when the list has at least as many entries as
     * the slot number. For example, tv_shop_name_eleven needs 11 or more, and otherwise it keeps
     * its earlier text inside a hidden section.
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
     * Title for slot twenty, written only for a twenty-entry list. In every other case it keeps
     * its previous text, and its container is hidden or left alone depending on the branch.
     */
    TextView tv_shop_name_twenty;
    /**
     * Container for slot one. Every branch makes it VISIBLE, because every branch has at least one
     * entry, so it is the one container that no branch hides.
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
    /**
     * ll_item_eleven is set GONE for sizes 1 to 10. GONE, unlike INVISIBLE, takes a section out of
     * layout entirely, so hidden slots leave no blank gap between the shown sections and whatever
     * follows them.
     */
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
     * Container for slot twenty. It is VISIBLE only in the size-20 branch and GONE in the other
     * nineteen. It is left untouched when the list is empty or longer than 20.
     */
    private LinearLayout ll_item_twenty;

    /**
     * Source for every section: entry i drives slot i + 1, with its getCartList() feeding the
     * adapter and its getName() feeding the title. It starts as an empty ArrayList rather than
     * null, so size() never throws here. While it is empty, initListData matches no branch and
     * changes nothing; only sizes 1 to 20 update any section.
     */
    private ArrayList<ShopCartAllListBean> productsBeanList = new ArrayList<>();

    //购物车参加的所有商品
    private void initListData() {
        // Runs exactly one branch, chosen by comparing size() for equality with each count from 20
        // down to 1, so the order of the tests does not change which branch runs. Every branch
        // does the same three phases. First it sets all twenty containers VISIBLE or GONE, then
        // for slots 1..size it builds an adapter and layout manager, and then it sets the title. A
        // size of 0 or above 20 falls through every test and leaves views, adapters and titles as
        // they were. As Android view code, it has to run on the main thread.
        if (productsBeanList.size() == 20) {
            // Visibility is set before any adapter work in every branch. All twenty containers are
            // set explicitly, so calling again with a shorter list hides sections left over from a
            // longer one.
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
            // The only statement in the method that makes slot twenty's container VISIBLE.
            ll_item_twenty.setVisibility(View.VISIBLE);
            // The adapter gets the entry's cart list as getCartList() returns it, with no copy
            // made in this method, along with the fragment's activity and the entry's position, 0
            // for slot one. getActivity() is null when the fragment is not attached, so this
            // method is meant to run while the fragment is attached.
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            // Each RecyclerView gets a new LinearLayoutManager because RecyclerView rejects a
            // LayoutManager that is already attached to another RecyclerView, so one shared
            // instance could not serve all twenty lists. Despite the rv_grid names, a
            // LinearLayoutManager built from a context alone lays items out as a vertical list.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            // Replaces whatever layout manager an earlier call attached to this list. The previous
            // one is detached by RecyclerView as part of the swap.
            rv_grid.setLayoutManager(layoutManager);
            // The field already points at the new adapter. This call makes the RecyclerView drop
            // the adapter from the previous call and bind this one, so field and view refer to the
            // same instance from here on.
            rv_grid.setAdapter(imageAdapter);
            // Every adapter this method builds has its edit flag turned on, in every branch. No
            // branch passes false, so any switch back has to come from code outside this method.
            imageAdapter.setIsEdit(true);
            // Builds the slot title by appending 服务站 to the entry's name; for example, a name X
            // becomes X服务站. get(0) is safe here because this branch only runs when size() is 20.
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            // Slot two repeats slot one's five steps with position 1. The slot blocks differ only
            // in field names and index. So a change to how slot k is built has to be repeated in
            // each branch that builds it, which is 21 − k branches: 20 for slot one and only 1 for
            // slot twenty.
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            // Within each block the adapter is stored in its field before it is handed to the
            // RecyclerView. Once a slot is built, the field and the view therefore hold the same
            // adapter, and any later call on the field, such as setIsEdit, reaches the instance
            // that is on screen.
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            // Slot five, position 4. In this branch every get() index, 0 through 19, is below
            // size() == 20, so none of the forty get() calls here can go out of range.
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);
            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);
            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 9);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            // Slot eleven passes position 10. The position argument always equals this entry's
            // index in productsBeanList, so slots eleven to twenty carry positions 10 to 19.
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 10);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 11);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 12);
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
            imageAdapterFourteen = new ShopAllCartItemListAdapter(productsBeanList.get(13).getCartList(), getActivity(), 13);
            // layoutManagerFoutteen and the other layout manager locals are declared inside this
            // branch's block. Java scopes them to the block, which is why every other branch can
            // declare the same names again without a clash.
            RecyclerView.LayoutManager layoutManagerFoutteen = new LinearLayoutManager(getActivity());
            rv_grid_fourteen.setLayoutManager(layoutManagerFoutteen);
            rv_grid_fourteen.setAdapter(imageAdapterFourteen);
            imageAdapterFourteen.setIsEdit(true);
            tv_shop_name_fourteen.setText(productsBeanList.get(13).getName() + "服务站");
            imageAdapterFifteen = new ShopAllCartItemListAdapter(productsBeanList.get(14).getCartList(), getActivity(), 14);
            RecyclerView.LayoutManager layoutManagerFifteen = new LinearLayoutManager(getActivity());
            rv_grid_fifteen.setLayoutManager(layoutManagerFifteen);
            rv_grid_fifteen.setAdapter(imageAdapterFifteen);
            imageAdapterFifteen.setIsEdit(true);
            tv_shop_name_fifteen.setText(productsBeanList.get(14).getName() + "服务站");
            imageAdapterSixteen = new ShopAllCartItemListAdapter(productsBeanList.get(15).getCartList(), getActivity(), 15);
            RecyclerView.LayoutManager layoutManagerSixteen = new LinearLayoutManager(getActivity());
            rv_grid_sixteen.setLayoutManager(layoutManagerSixteen);
            rv_grid_sixteen.setAdapter(imageAdapterSixteen);
            imageAdapterSixteen.setIsEdit(true);
            tv_shop_name_sixteen.setText(productsBeanList.get(15).getName() + "服务站");
            imageAdapterSeventeen = new ShopAllCartItemListAdapter(productsBeanList.get(16).getCartList(), getActivity(), 16);
            RecyclerView.LayoutManager layoutManagerSeventeen = new LinearLayoutManager(getActivity());
            rv_grid_seventeen.setLayoutManager(layoutManagerSeventeen);
            rv_grid_seventeen.setAdapter(imageAdapterSeventeen);
            imageAdapterSeventeen.setIsEdit(true);
            tv_shop_name_seventeen.setText(productsBeanList.get(16).getName() + "服务站");
            imageAdapterEighteen = new ShopAllCartItemListAdapter(productsBeanList.get(17).getCartList(), getActivity(), 17);
            RecyclerView.LayoutManager layoutManagerEighteen = new LinearLayoutManager(getActivity());
            rv_grid_eighteen.setLayoutManager(layoutManagerEighteen);
            rv_grid_eighteen.setAdapter(imageAdapterEighteen);
            imageAdapterEighteen.setIsEdit(true);
            tv_shop_name_eighteen.setText(productsBeanList.get(17).getName() + "服务站");
            imageAdapterNineteen = new ShopAllCartItemListAdapter(productsBeanList.get(18).getCartList(), getActivity(), 18);
            RecyclerView.LayoutManager layoutManagerNineteen = new LinearLayoutManager(getActivity());
            rv_grid_nineteen.setLayoutManager(layoutManagerNineteen);
            rv_grid_nineteen.setAdapter(imageAdapterNineteen);
            imageAdapterNineteen.setIsEdit(true);
            tv_shop_name_nineteen.setText(productsBeanList.get(18).getName() + "服务站");
            // Slot twenty reads get(19), the last index of a twenty-entry list and the highest
            // index this method ever reads.
            imageAdapterTwenty = new ShopAllCartItemListAdapter(productsBeanList.get(19).getCartList(), getActivity(), 19);
            RecyclerView.LayoutManager layoutManagerTwenty = new LinearLayoutManager(getActivity());
            rv_grid_twenty.setLayoutManager(layoutManagerTwenty);
            rv_grid_twenty.setAdapter(imageAdapterTwenty);
            imageAdapterTwenty.setIsEdit(true);
            // The largest branch ends here, after 20 setVisibility calls, 20 adapters, 20 layout
            // managers, 20 setIsEdit calls and 20 titles, with 40 get() calls in all.
            tv_shop_name_twenty.setText(productsBeanList.get(19).getName() + "服务站");
        } else if (productsBeanList.size() == 19) {
            // Nineteen entries: containers one to nineteen are shown, and slots one to nineteen
            // read indices 0 to 18. The 38 get() calls (getCartList and getName per slot) all stay
            // below size() == 19.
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
            // Slot twenty is set GONE, but its adapter, list contents and title from any earlier
            // size-20 call stay in place, only hidden. For example, going from 20 entries to 19
            // leaves imageAdapterTwenty still built over the old list's entry 19.
            ll_item_twenty.setVisibility(View.GONE);
            // From here on, the nineteen slot blocks are the same statements as in the size-20
            // branch; only the number of blocks differs.
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            // layoutManager is declared again here because this else-if block is a separate scope
            // from the size-20 block, so the two locals never coexist.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);
            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);
            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 9);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 10);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 11);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 12);
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
            imageAdapterFourteen = new ShopAllCartItemListAdapter(productsBeanList.get(13).getCartList(), getActivity(), 13);
            RecyclerView.LayoutManager layoutManagerFoutteen = new LinearLayoutManager(getActivity());
            rv_grid_fourteen.setLayoutManager(layoutManagerFoutteen);
            rv_grid_fourteen.setAdapter(imageAdapterFourteen);
            imageAdapterFourteen.setIsEdit(true);
            tv_shop_name_fourteen.setText(productsBeanList.get(13).getName() + "服务站");
            imageAdapterFifteen = new ShopAllCartItemListAdapter(productsBeanList.get(14).getCartList(), getActivity(), 14);
            RecyclerView.LayoutManager layoutManagerFifteen = new LinearLayoutManager(getActivity());
            rv_grid_fifteen.setLayoutManager(layoutManagerFifteen);
            rv_grid_fifteen.setAdapter(imageAdapterFifteen);
            imageAdapterFifteen.setIsEdit(true);
            tv_shop_name_fifteen.setText(productsBeanList.get(14).getName() + "服务站");
            imageAdapterSixteen = new ShopAllCartItemListAdapter(productsBeanList.get(15).getCartList(), getActivity(), 15);
            RecyclerView.LayoutManager layoutManagerSixteen = new LinearLayoutManager(getActivity());
            rv_grid_sixteen.setLayoutManager(layoutManagerSixteen);
            rv_grid_sixteen.setAdapter(imageAdapterSixteen);
            imageAdapterSixteen.setIsEdit(true);
            tv_shop_name_sixteen.setText(productsBeanList.get(15).getName() + "服务站");
            imageAdapterSeventeen = new ShopAllCartItemListAdapter(productsBeanList.get(16).getCartList(), getActivity(), 16);
            RecyclerView.LayoutManager layoutManagerSeventeen = new LinearLayoutManager(getActivity());
            rv_grid_seventeen.setLayoutManager(layoutManagerSeventeen);
            rv_grid_seventeen.setAdapter(imageAdapterSeventeen);
            imageAdapterSeventeen.setIsEdit(true);
            tv_shop_name_seventeen.setText(productsBeanList.get(16).getName() + "服务站");
            imageAdapterEighteen = new ShopAllCartItemListAdapter(productsBeanList.get(17).getCartList(), getActivity(), 17);
            RecyclerView.LayoutManager layoutManagerEighteen = new LinearLayoutManager(getActivity());
            rv_grid_eighteen.setLayoutManager(layoutManagerEighteen);
            rv_grid_eighteen.setAdapter(imageAdapterEighteen);
            imageAdapterEighteen.setIsEdit(true);
            tv_shop_name_eighteen.setText(productsBeanList.get(17).getName() + "服务站");
            // Slot nineteen reads get(18), the last valid index for nineteen entries.
            imageAdapterNineteen = new ShopAllCartItemListAdapter(productsBeanList.get(18).getCartList(), getActivity(), 18);
            RecyclerView.LayoutManager layoutManagerNineteen = new LinearLayoutManager(getActivity());
            rv_grid_nineteen.setLayoutManager(layoutManagerNineteen);
            rv_grid_nineteen.setAdapter(imageAdapterNineteen);
            imageAdapterNineteen.setIsEdit(true);
            // The branch ends with slot nineteen's title. No statement in it touches
            // imageAdapterTwenty, rv_grid_twenty or tv_shop_name_twenty.
            tv_shop_name_nineteen.setText(productsBeanList.get(18).getName() + "服务站");
        } else if (productsBeanList.size() == 18) {
            // Eighteen entries: 18 containers shown and 2 hidden. Eighteen adapters and layout
            // managers are built for positions 0 to 17, and getActivity() is called 36 times.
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
            // From slot nineteen on, the sections are hidden. For example, a call with 20 entries
            // followed by one with 18 leaves slots nineteen and twenty hidden but still bound to
            // the first call's entries 18 and 19.
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);
            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);
            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 9);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 10);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 11);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 12);
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
            imageAdapterFourteen = new ShopAllCartItemListAdapter(productsBeanList.get(13).getCartList(), getActivity(), 13);
            RecyclerView.LayoutManager layoutManagerFoutteen = new LinearLayoutManager(getActivity());
            rv_grid_fourteen.setLayoutManager(layoutManagerFoutteen);
            rv_grid_fourteen.setAdapter(imageAdapterFourteen);
            imageAdapterFourteen.setIsEdit(true);
            tv_shop_name_fourteen.setText(productsBeanList.get(13).getName() + "服务站");
            imageAdapterFifteen = new ShopAllCartItemListAdapter(productsBeanList.get(14).getCartList(), getActivity(), 14);
            RecyclerView.LayoutManager layoutManagerFifteen = new LinearLayoutManager(getActivity());
            rv_grid_fifteen.setLayoutManager(layoutManagerFifteen);
            rv_grid_fifteen.setAdapter(imageAdapterFifteen);
            imageAdapterFifteen.setIsEdit(true);
            tv_shop_name_fifteen.setText(productsBeanList.get(14).getName() + "服务站");
            imageAdapterSixteen = new ShopAllCartItemListAdapter(productsBeanList.get(15).getCartList(), getActivity(), 15);
            RecyclerView.LayoutManager layoutManagerSixteen = new LinearLayoutManager(getActivity());
            rv_grid_sixteen.setLayoutManager(layoutManagerSixteen);
            rv_grid_sixteen.setAdapter(imageAdapterSixteen);
            imageAdapterSixteen.setIsEdit(true);
            tv_shop_name_sixteen.setText(productsBeanList.get(15).getName() + "服务站");
            imageAdapterSeventeen = new ShopAllCartItemListAdapter(productsBeanList.get(16).getCartList(), getActivity(), 16);
            RecyclerView.LayoutManager layoutManagerSeventeen = new LinearLayoutManager(getActivity());
            rv_grid_seventeen.setLayoutManager(layoutManagerSeventeen);
            rv_grid_seventeen.setAdapter(imageAdapterSeventeen);
            imageAdapterSeventeen.setIsEdit(true);
            tv_shop_name_seventeen.setText(productsBeanList.get(16).getName() + "服务站");
            // Slot eighteen reads get(17) = size() − 1, the last valid index here.
            imageAdapterEighteen = new ShopAllCartItemListAdapter(productsBeanList.get(17).getCartList(), getActivity(), 17);
            RecyclerView.LayoutManager layoutManagerEighteen = new LinearLayoutManager(getActivity());
            rv_grid_eighteen.setLayoutManager(layoutManagerEighteen);
            rv_grid_eighteen.setAdapter(imageAdapterEighteen);
            imageAdapterEighteen.setIsEdit(true);
            // After this title, 18 sections carry fresh adapters and titles, and slots nineteen
            // and twenty keep whatever they held before.
            tv_shop_name_eighteen.setText(productsBeanList.get(17).getName() + "服务站");
        } else if (productsBeanList.size() == 17) {
            // Seventeen entries: containers one to seventeen are VISIBLE, and the 3 containers
            // eighteen to twenty are GONE. Indices 0 to 16 are read, 34 get() calls in all.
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
            // Hiding starts at slot eighteen. A list that shrinks from 19 to 17 entries hides
            // slots eighteen and nineteen, whose adapters still point at the 19-entry list's cart
            // lists.
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);
            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);
            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 9);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 10);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 11);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 12);
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
            imageAdapterFourteen = new ShopAllCartItemListAdapter(productsBeanList.get(13).getCartList(), getActivity(), 13);
            RecyclerView.LayoutManager layoutManagerFoutteen = new LinearLayoutManager(getActivity());
            rv_grid_fourteen.setLayoutManager(layoutManagerFoutteen);
            rv_grid_fourteen.setAdapter(imageAdapterFourteen);
            imageAdapterFourteen.setIsEdit(true);
            tv_shop_name_fourteen.setText(productsBeanList.get(13).getName() + "服务站");
            imageAdapterFifteen = new ShopAllCartItemListAdapter(productsBeanList.get(14).getCartList(), getActivity(), 14);
            RecyclerView.LayoutManager layoutManagerFifteen = new LinearLayoutManager(getActivity());
            rv_grid_fifteen.setLayoutManager(layoutManagerFifteen);
            rv_grid_fifteen.setAdapter(imageAdapterFifteen);
            imageAdapterFifteen.setIsEdit(true);
            tv_shop_name_fifteen.setText(productsBeanList.get(14).getName() + "服务站");
            imageAdapterSixteen = new ShopAllCartItemListAdapter(productsBeanList.get(15).getCartList(), getActivity(), 15);
            RecyclerView.LayoutManager layoutManagerSixteen = new LinearLayoutManager(getActivity());
            rv_grid_sixteen.setLayoutManager(layoutManagerSixteen);
            rv_grid_sixteen.setAdapter(imageAdapterSixteen);
            imageAdapterSixteen.setIsEdit(true);
            tv_shop_name_sixteen.setText(productsBeanList.get(15).getName() + "服务站");
            // Slot seventeen, get(16), the last read for this size.
            imageAdapterSeventeen = new ShopAllCartItemListAdapter(productsBeanList.get(16).getCartList(), getActivity(), 16);
            RecyclerView.LayoutManager layoutManagerSeventeen = new LinearLayoutManager(getActivity());
            rv_grid_seventeen.setLayoutManager(layoutManagerSeventeen);
            rv_grid_seventeen.setAdapter(imageAdapterSeventeen);
            imageAdapterSeventeen.setIsEdit(true);
            tv_shop_name_seventeen.setText(productsBeanList.get(16).getName() + "服务站");
        } else if (productsBeanList.size() == 16) {
            // Sixteen entries: 16 containers shown and 4 hidden, with positions 0 to 15 passed to
            // sixteen new adapters.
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
            // Slots seventeen to twenty are hidden here; four adapter fields and four titles keep
            // their earlier values, or stay null and unset if no larger list has been shown.
            ll_item_seventeen.setVisibility(View.GONE);
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);
            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);
            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 9);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 10);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 11);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 12);
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
            imageAdapterFourteen = new ShopAllCartItemListAdapter(productsBeanList.get(13).getCartList(), getActivity(), 13);
            RecyclerView.LayoutManager layoutManagerFoutteen = new LinearLayoutManager(getActivity());
            rv_grid_fourteen.setLayoutManager(layoutManagerFoutteen);
            rv_grid_fourteen.setAdapter(imageAdapterFourteen);
            imageAdapterFourteen.setIsEdit(true);
            tv_shop_name_fourteen.setText(productsBeanList.get(13).getName() + "服务站");
            imageAdapterFifteen = new ShopAllCartItemListAdapter(productsBeanList.get(14).getCartList(), getActivity(), 14);
            RecyclerView.LayoutManager layoutManagerFifteen = new LinearLayoutManager(getActivity());
            rv_grid_fifteen.setLayoutManager(layoutManagerFifteen);
            rv_grid_fifteen.setAdapter(imageAdapterFifteen);
            imageAdapterFifteen.setIsEdit(true);
            tv_shop_name_fifteen.setText(productsBeanList.get(14).getName() + "服务站");
            // Slot sixteen, get(15), the highest index this branch reads.
            imageAdapterSixteen = new ShopAllCartItemListAdapter(productsBeanList.get(15).getCartList(), getActivity(), 15);
            RecyclerView.LayoutManager layoutManagerSixteen = new LinearLayoutManager(getActivity());
            rv_grid_sixteen.setLayoutManager(layoutManagerSixteen);
            rv_grid_sixteen.setAdapter(imageAdapterSixteen);
            imageAdapterSixteen.setIsEdit(true);
            tv_shop_name_sixteen.setText(productsBeanList.get(15).getName() + "服务站");
        } else if (productsBeanList.size() == 15) {
            // Fifteen entries: containers one to fifteen are shown and five are hidden. Fifteen
            // slot blocks run, which is 30 get() calls on indices 0 to 14.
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
            // Hiding starts at slot sixteen. For example, after a 17-entry call, this branch hides
            // slots sixteen and seventeen without rebuilding them.
            ll_item_sixteen.setVisibility(View.GONE);
            ll_item_seventeen.setVisibility(View.GONE);
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);
            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);
            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 9);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 10);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 11);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 12);
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
            imageAdapterFourteen = new ShopAllCartItemListAdapter(productsBeanList.get(13).getCartList(), getActivity(), 13);
            RecyclerView.LayoutManager layoutManagerFoutteen = new LinearLayoutManager(getActivity());
            rv_grid_fourteen.setLayoutManager(layoutManagerFoutteen);
            rv_grid_fourteen.setAdapter(imageAdapterFourteen);
            imageAdapterFourteen.setIsEdit(true);
            tv_shop_name_fourteen.setText(productsBeanList.get(13).getName() + "服务站");
            // Slot fifteen, get(14), the last index for fifteen entries.
            imageAdapterFifteen = new ShopAllCartItemListAdapter(productsBeanList.get(14).getCartList(), getActivity(), 14);
            RecyclerView.LayoutManager layoutManagerFifteen = new LinearLayoutManager(getActivity());
            rv_grid_fifteen.setLayoutManager(layoutManagerFifteen);
            rv_grid_fifteen.setAdapter(imageAdapterFifteen);
            imageAdapterFifteen.setIsEdit(true);
            tv_shop_name_fifteen.setText(productsBeanList.get(14).getName() + "服务站");
        } else if (productsBeanList.size() == 14) {
            // Fourteen entries: 14 sections shown and 6 hidden. Positions 0 to 13 are handed to
            // the adapters, and each section's title comes from the same entry as its adapter.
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
            // From slot fifteen on, the sections are GONE. Six adapter fields, imageAdapterFifteen
            // to imageAdapterTwenty, are not reassigned in this branch.
            ll_item_fifteen.setVisibility(View.GONE);
            ll_item_sixteen.setVisibility(View.GONE);
            ll_item_seventeen.setVisibility(View.GONE);
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);
            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);
            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 9);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 10);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 11);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 12);
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
            // Slot fourteen, get(13). This is the last block here and the one that uses the local
            // layoutManagerFoutteen.
            imageAdapterFourteen = new ShopAllCartItemListAdapter(productsBeanList.get(13).getCartList(), getActivity(), 13);
            RecyclerView.LayoutManager layoutManagerFoutteen = new LinearLayoutManager(getActivity());
            rv_grid_fourteen.setLayoutManager(layoutManagerFoutteen);
            rv_grid_fourteen.setAdapter(imageAdapterFourteen);
            imageAdapterFourteen.setIsEdit(true);
            tv_shop_name_fourteen.setText(productsBeanList.get(13).getName() + "服务站");
        } else if (productsBeanList.size() == 13) {
            // Thirteen entries: containers one to thirteen are VISIBLE and seven are GONE, with 26
            // get() calls on indices 0 to 12.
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
            // Hiding starts at slot fourteen. A drop from 16 to 13 entries hides slots fourteen to
            // sixteen, which still show nothing on screen because their containers are GONE,
            // though their adapters remain set.
            ll_item_fourteen.setVisibility(View.GONE);
            ll_item_fifteen.setVisibility(View.GONE);
            ll_item_sixteen.setVisibility(View.GONE);
            ll_item_seventeen.setVisibility(View.GONE);
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);
            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);
            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 9);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 10);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 11);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
            // Slot thirteen reads get(12), the last valid index for thirteen entries.
            imageAdapterThirteen = new ShopAllCartItemListAdapter(productsBeanList.get(12).getCartList(), getActivity(), 12);
            RecyclerView.LayoutManager layoutManagerThirteen = new LinearLayoutManager(getActivity());
            rv_grid_thirteen.setLayoutManager(layoutManagerThirteen);
            rv_grid_thirteen.setAdapter(imageAdapterThirteen);
            imageAdapterThirteen.setIsEdit(true);
            tv_shop_name_thirteen.setText(productsBeanList.get(12).getName() + "服务站");
        } else if (productsBeanList.size() == 12) {
            // Twelve entries: 12 sections shown and 8 hidden. Twelve adapters and twelve layout
            // managers are built, 24 getActivity() calls in all.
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
            // Slots thirteen to twenty are GONE from here, which is eight of the twenty sections
            // untouched except for visibility.
            ll_item_thirteen.setVisibility(View.GONE);
            ll_item_fourteen.setVisibility(View.GONE);
            ll_item_fifteen.setVisibility(View.GONE);
            ll_item_sixteen.setVisibility(View.GONE);
            ll_item_seventeen.setVisibility(View.GONE);
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);
            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);
            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 9);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 10);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
            // Slot twelve, get(11), the last read for this branch.
            imageAdapterTwelve = new ShopAllCartItemListAdapter(productsBeanList.get(11).getCartList(), getActivity(), 11);
            RecyclerView.LayoutManager layoutManagerTwelve = new LinearLayoutManager(getActivity());
            rv_grid_twelve.setLayoutManager(layoutManagerTwelve);
            rv_grid_twelve.setAdapter(imageAdapterTwelve);
            imageAdapterTwelve.setIsEdit(true);
            tv_shop_name_twelve.setText(productsBeanList.get(11).getName() + "服务站");
        } else if (productsBeanList.size() == 11) {
            // Eleven entries: containers one to eleven are VISIBLE and nine are GONE. Indices 0 to
            // 10 are read twice each, once for the cart list and once for the name.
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
            // Hiding starts at slot twelve. For example, going from 12 entries to 11 hides only
            // slot twelve, which keeps its adapter over the old entry 11.
            ll_item_twelve.setVisibility(View.GONE);
            ll_item_thirteen.setVisibility(View.GONE);
            ll_item_fourteen.setVisibility(View.GONE);
            ll_item_fifteen.setVisibility(View.GONE);
            ll_item_sixteen.setVisibility(View.GONE);
            ll_item_seventeen.setVisibility(View.GONE);
            ll_item_eighteen.setVisibility(View.GONE);
            ll_item_nineteen.setVisibility(View.GONE);
            ll_item_twenty.setVisibility(View.GONE);
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);
            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);
            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 9);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
            // Slot eleven reads get(10), the last valid index for eleven entries.
            imageAdapterEleven = new ShopAllCartItemListAdapter(productsBeanList.get(10).getCartList(), getActivity(), 10);
            RecyclerView.LayoutManager layoutManagerEleven = new LinearLayoutManager(getActivity());
            rv_grid_eleven.setLayoutManager(layoutManagerEleven);
            rv_grid_eleven.setAdapter(imageAdapterEleven);
            imageAdapterEleven.setIsEdit(true);
            tv_shop_name_eleven.setText(productsBeanList.get(10).getName() + "服务站");
        } else if (productsBeanList.size() == 10) {
            // Ten entries: ten sections shown and ten hidden, the even split. Positions 0 to 9 are
            // built.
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
            // Slots eleven to twenty are GONE. This is the first branch that never reads any field
            // whose slot number is above ten.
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
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);
            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);
            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
            // Slot ten, get(9), the last block in this branch.
            imageAdapterTen = new ShopAllCartItemListAdapter(productsBeanList.get(9).getCartList(), getActivity(), 9);
            RecyclerView.LayoutManager layoutManagerTen = new LinearLayoutManager(getActivity());
            rv_grid_ten.setLayoutManager(layoutManagerTen);
            rv_grid_ten.setAdapter(imageAdapterTen);
            imageAdapterTen.setIsEdit(true);
            tv_shop_name_ten.setText(productsBeanList.get(9).getName() + "服务站");
        } else if (productsBeanList.size() == 9) {
            // Nine entries: containers one to nine are VISIBLE and eleven are GONE, with 18 get()
            // calls on indices 0 to 8.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            ll_item_seven.setVisibility(View.VISIBLE);
            ll_item_eight.setVisibility(View.VISIBLE);
            ll_item_nine.setVisibility(View.VISIBLE);
            // Hiding starts at slot ten. After a call with more entries, slots ten and up keep
            // their adapters and titles but stay out of layout.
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
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);
            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);
            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
            // Slot nine reads get(8) = size() − 1.
            imageAdapterNine = new ShopAllCartItemListAdapter(productsBeanList.get(8).getCartList(), getActivity(), 8);
            RecyclerView.LayoutManager layoutManagerNine = new LinearLayoutManager(getActivity());
            rv_grid_nine.setLayoutManager(layoutManagerNine);
            rv_grid_nine.setAdapter(imageAdapterNine);
            imageAdapterNine.setIsEdit(true);
            tv_shop_name_nine.setText(productsBeanList.get(8).getName() + "服务站");
        } else if (productsBeanList.size() == 8) {
            // Eight entries: 8 sections shown and 12 hidden. Eight adapters are created, for
            // positions 0 to 7.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            ll_item_seven.setVisibility(View.VISIBLE);
            ll_item_eight.setVisibility(View.VISIBLE);
            // Slots nine to twenty are GONE. Twelve adapter fields are not touched by this branch.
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
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);
            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);
            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
            // Slot eight, get(7), the highest index read for eight entries.
            imageAdapterEight = new ShopAllCartItemListAdapter(productsBeanList.get(7).getCartList(), getActivity(), 7);
            RecyclerView.LayoutManager layoutManagerEight = new LinearLayoutManager(getActivity());
            rv_grid_eight.setLayoutManager(layoutManagerEight);
            rv_grid_eight.setAdapter(imageAdapterEight);
            imageAdapterEight.setIsEdit(true);
            tv_shop_name_eight.setText(productsBeanList.get(7).getName() + "服务站");
        } else if (productsBeanList.size() == 7) {
            // Seven entries: containers one to seven are VISIBLE and thirteen are GONE, with 14
            // get() calls on indices 0 to 6.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            ll_item_seven.setVisibility(View.VISIBLE);
            // Hiding starts at slot eight. Going from 10 entries to 7 hides slots eight to ten,
            // whose views still hold the 10-entry list's entries 7 to 9.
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
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);
            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);
            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
            // Slot seven, get(6), the last valid index for seven entries.
            imageAdapterSeven = new ShopAllCartItemListAdapter(productsBeanList.get(6).getCartList(), getActivity(), 6);
            RecyclerView.LayoutManager layoutManagerSeven = new LinearLayoutManager(getActivity());
            rv_grid_seven.setLayoutManager(layoutManagerSeven);
            rv_grid_seven.setAdapter(imageAdapterSeven);
            imageAdapterSeven.setIsEdit(true);
            tv_shop_name_seven.setText(productsBeanList.get(6).getName() + "服务站");
        } else if (productsBeanList.size() == 6) {
            // Six entries: six sections shown and fourteen hidden, with positions 0 to 5 built.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            ll_item_six.setVisibility(View.VISIBLE);
            // From slot seven on, the sections are GONE, which is fourteen containers hidden in
            // one pass.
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
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);
            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
            // Slot six reads get(5), the last block in this branch.
            imageAdapterSix = new ShopAllCartItemListAdapter(productsBeanList.get(5).getCartList(), getActivity(), 5);
            RecyclerView.LayoutManager layoutManagerSix = new LinearLayoutManager(getActivity());
            rv_grid_six.setLayoutManager(layoutManagerSix);
            rv_grid_six.setAdapter(imageAdapterSix);
            imageAdapterSix.setIsEdit(true);
            tv_shop_name_six.setText(productsBeanList.get(5).getName() + "服务站");
        } else if (productsBeanList.size() == 5) {
            // Five entries: containers one to five are VISIBLE and fifteen are GONE. Five adapters
            // and five layout managers are built.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            ll_item_five.setVisibility(View.VISIBLE);
            // Hiding starts at slot six. For example, a 6-entry call followed by a 5-entry call
            // hides slot six and leaves imageAdapterSix over the old entry 5.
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
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
            // Slot five, get(4), the last read for five entries.
            imageAdapterFive = new ShopAllCartItemListAdapter(productsBeanList.get(4).getCartList(), getActivity(), 4);
            RecyclerView.LayoutManager layoutManagerFive = new LinearLayoutManager(getActivity());
            rv_grid_five.setLayoutManager(layoutManagerFive);
            rv_grid_five.setAdapter(imageAdapterFive);
            imageAdapterFive.setIsEdit(true);
            tv_shop_name_five.setText(productsBeanList.get(4).getName() + "服务站");
        } else if (productsBeanList.size() == 4) {
            // Four entries: four sections shown and sixteen hidden, with 8 get() calls on indices
            // 0 to 3.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            ll_item_four.setVisibility(View.VISIBLE);
            // Slots five to twenty are GONE from here.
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
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
            // Slot four reads get(3) = size() − 1.
            imageAdapterFour = new ShopAllCartItemListAdapter(productsBeanList.get(3).getCartList(), getActivity(), 3);
            RecyclerView.LayoutManager layoutManagerFour = new LinearLayoutManager(getActivity());
            rv_grid_four.setLayoutManager(layoutManagerFour);
            rv_grid_four.setAdapter(imageAdapterFour);
            imageAdapterFour.setIsEdit(true);
            tv_shop_name_four.setText(productsBeanList.get(3).getName() + "服务站");
        } else if (productsBeanList.size() == 3) {
            // Three entries: containers one to three are VISIBLE and seventeen are GONE, with
            // positions 0, 1 and 2 built.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            ll_item_three.setVisibility(View.VISIBLE);
            // Hiding starts at slot four, so only the first three sections get new adapters on
            // this path.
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
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
            // Slot three, get(2), the last block here.
            imageAdapterThree = new ShopAllCartItemListAdapter(productsBeanList.get(2).getCartList(), getActivity(), 2);
            RecyclerView.LayoutManager layoutManagerThree = new LinearLayoutManager(getActivity());
            rv_grid_three.setLayoutManager(layoutManagerThree);
            rv_grid_three.setAdapter(imageAdapterThree);
            imageAdapterThree.setIsEdit(true);
            tv_shop_name_three.setText(productsBeanList.get(2).getName() + "服务站");
        } else if (productsBeanList.size() == 2) {
            // Two entries: two sections shown and eighteen hidden, with get(0) and get(1) each
            // read twice.
            ll_item.setVisibility(View.VISIBLE);
            ll_item_two.setVisibility(View.VISIBLE);
            // From slot three on, the sections are GONE. Eighteen adapter fields are left as
            // earlier calls set them.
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
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
            // Slot two reads get(1), the last valid index for a two-entry list.
            imageAdapterTwo = new ShopAllCartItemListAdapter(productsBeanList.get(1).getCartList(), getActivity(), 1);
            RecyclerView.LayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity());
            rv_grid_two.setLayoutManager(layoutManagerTwo);
            rv_grid_two.setAdapter(imageAdapterTwo);
            imageAdapterTwo.setIsEdit(true);
            tv_shop_name_two.setText(productsBeanList.get(1).getName() + "服务站");
        } else if (productsBeanList.size() == 1) {
            // One entry: only slot one is built and all nineteen other containers are GONE. This
            // is the smallest size any branch handles.
            ll_item.setVisibility(View.VISIBLE);
            // Slots two to twenty are hidden. Their adapters stay null if no earlier call had more
            // entries, and otherwise keep the last values assigned.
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
            // Only the slot-one adapter is rebuilt, from get(0), the single valid index.
            imageAdapter = new ShopAllCartItemListAdapter(productsBeanList.get(0).getCartList(), getActivity(), 0);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_grid.setLayoutManager(layoutManager);
            rv_grid.setAdapter(imageAdapter);
            imageAdapter.setIsEdit(true);
            // After this title the method returns. A list with zero entries never reaches any
            // branch, so whatever sections an earlier call showed stay VISIBLE with their old
            // adapters and titles.
            tv_shop_name.setText(productsBeanList.get(0).getName() + "服务站");
        }
    }

    /**
     * Overrides BaseFragment's failure hook and only forwards obj and netNUM to it. Failures are
     * therefore handled as in the base class, and no cart section or field of this class is
     * changed here.
     */
    @Override
    protected void failedHandle(Object obj, int netNUM) {
        // If handling is added to this method, keep this call, since removing it would skip
        // whatever BaseFragment does for a failure.
        super.failedHandle(obj, netNUM);
    }
}
