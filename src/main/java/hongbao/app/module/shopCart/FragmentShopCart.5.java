/*
 * Handles every tap on a shopping cart screen split into twenty sections, indexed 0 to 19. Each
 * section has its own select-all view, edit view, pay button, list adapter and a pair of boolean
 * flags. One onClick switch routes each view id to the section it belongs to. Select-all flips the
 * section's flag, passes it to that section's adapter, then refreshes the section through
 * freshChooseAll and freshBottomData. The edit view swaps the section's pay button between
 * checkout and delete. Pay copies the adapter's selection into the shared static selectMap,
 * records the section index in oederConfirm and, if anything is selected, either requests the
 * address list (ResultHandler code 3) or deletes cart entries (code 2).
 */
package hongbao.app.module.shopCart;
import android.view.View;
import android.widget.TextView;

import hongbao.app.R;
import hongbao.app.common.base.BaseFragment;
import hongbao.app.common.data.mode.commonModule.CommonModule;
import hongbao.app.common.data.mode.homePageModule.HomePageModule;
import hongbao.app.module.main.adapter.ShopAllCartItemListAdapter;
import hongbao.app.module.shopCart.bean.ShopCartAllListBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Shopping cart fragment with select-all, edit and pay controls for each cart section.
 */
public class FragmentShopCart extends BaseFragment implements View.OnClickListener {
    /**
     * Pay button of section 0; onClick swaps its label and background when the edit view is
     * tapped. Each later bt_pay_* field does the same for the section its suffix names, one lower
     * as an index, so bt_pay_two is section 1.
     */
    TextView bt_pay;
    /**
     * Edit view of section 0: it shows 编辑 (edit) while isEdit is false and 完成 (done) while it is
     * true. tv_edit_two to tv_edit_twenty follow the same pattern for sections 1 to 19.
     */
    TextView tv_edit;
    TextView bt_pay_two;
    TextView tv_edit_two;
    TextView bt_pay_three;
    TextView tv_edit_three;
    TextView bt_pay_four;
    TextView tv_edit_four;
    TextView bt_pay_five;
    TextView tv_edit_five;
    TextView bt_pay_six;
    TextView tv_edit_six;
    TextView bt_pay_seven;
    TextView tv_edit_seven;
    TextView bt_pay_eight;
    TextView tv_edit_eight;
    TextView bt_pay_nine;
    TextView tv_edit_nine;
    TextView bt_pay_ten;
    TextView tv_edit_ten;
    TextView bt_pay_eleven;
    TextView tv_edit_eleven;
    /**
     * Section 11 controls; the view fields use the word twelve while that section's flags are
     * isAllTwelven and isEditTwelven.
     */
    TextView bt_pay_twelve;
    TextView tv_edit_twelve;
    TextView bt_pay_thirteen;
    TextView tv_edit_thirteen;
    TextView bt_pay_fourteen;
    TextView tv_edit_fourteen;
    TextView bt_pay_fifteen;
    TextView tv_edit_fifteen;
    TextView bt_pay_sixteen;
    TextView tv_edit_sixteen;
    TextView bt_pay_seventeen;
    TextView tv_edit_seventeen;
    TextView bt_pay_eighteen;
    TextView tv_edit_eighteen;
    TextView bt_pay_nineteen;
    TextView tv_edit_nineteen;
    TextView bt_pay_twenty;
    TextView tv_edit_twenty;
    /**
     * Adapter of section 0. onClick calls chooseAll on it and reads its selectMap values on a pay
     * tap; imageAdapterTwo to imageAdapterTwenty serve sections 1 to 19 in order.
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
     * Cart beans by section; a pay tap in section i reads entry i. Checkout in section i therefore
     * needs at least i + 1 entries, or get throws IndexOutOfBoundsException. The list starts
     * empty.
     */
    private ArrayList<ShopCartAllListBean> productsBeanList = new ArrayList<>();
    /**
     * Select-all state by section. Each tap of a section's select-all view flips its flag, then
     * passes it to the adapter and freshChooseAll. All flags start false, so the first tap passes
     * true. They are public, so a value set outside onClick is the one the next tap inverts.
     */
    public boolean isAll = false, isAllTwo = false, isAllThree = false, isAllFour = false, isAllFive = false, isAllSix = false, isAllSeven = false, isAllEight = false, isAllNine = false, isAllTen = false, isAllEleven = false, isAllTwelven = false, isAllThirteen = false, isAllFourteen = false, isAllFifteen = false, isAllSixteen = false, isAllSeventeen = false, isAllEightteen = false, isAllNineteen = false, isAllTwenty = false;
    /**
     * Starts empty. freshBottomData leaves the last refreshed section's ids here; the delete path
     * reads each section's own slot in cartIdList instead.
     */
    private String cartId = "";
    /**
     * Edit mode by section: false means the pay button checks out, true means it deletes. A flag
     * changes only when its section's edit view is tapped; onClick does not reset it after a
     * delete request.
     */
    private boolean isEdit = false, isEditTwo = false, isEditThree = false, isEditFour = false, isEditFive = false,
            isEditSix = false, isEditSeven = false, isEditEight = false, isEditNine = false, isEditTen = false,
            isEditEleven = false, isEditTwelven = false, isEditThirteen = false, isEditFourTeen = false,
            isEditFifteen = false, isEditSixteen = false, isEditSeventeen = false, isEditEighteen = false, isEditNineteen = false, isEditTwenty = false;
    /**
     * Index of the section whose pay button was tapped last, 0 to 19. It is set before the
     * empty-selection check, so it changes even when no request is sent.
     */
    private int oederConfirm = 0;
    /**
     * Static, so every instance of the fragment shares one list. Each pay tap clears it and
     * refills it from a single section's adapter. Right after such a tap it holds the selection of
     * the section named by oederConfirm.
     */
    public static List<ShopCartAllListBean.CartListBean> selectMap = new ArrayList<>();

    /**
     * Switches on the tapped view's id. Each section has three cases that follow one recipe with
     * the same index i for adapter, flags, oederConfirm, productsBeanList and cartIdList. A new
     * section therefore needs a view id, fields, an adapter, flags and three cases kept in step.
     */
    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            // Select-all for section 0: the flag is flipped first, so the adapter and both refresh
            // calls get the new value. Tapping again passes false to all three.
            case R.id.is_chooseAll:
                isAll = !isAll;
                // The adapter is updated before the two refresh calls for index 0. Both refresh
                // calls take the section index rather than an adapter.
                imageAdapter.chooseAll(isAll);
                freshChooseAll(isAll, 0);
                freshBottomData(0);
                break;
            // Edit view for section 0: the if branch leaves edit mode and the else branch enters
            // it. Only the text, the background and the flag change; the adapter is not touched,
            // so items chosen before the toggle stay chosen.
            case R.id.tv_edit:
                if (isEdit) {
                    tv_edit.setText("编辑");
                    bt_pay.setText("结算");
                    // count_main_color goes with the checkout label and count_red_color with
                    // delete; these are the only two backgrounds onClick sets on a pay button.
                    bt_pay.setBackgroundResource(R.drawable.count_main_color);
                    isEdit = false;
                } else {
                    isEdit = true;
                    tv_edit.setText("完成");
                    bt_pay.setText("删除");
                    bt_pay.setBackgroundResource(R.drawable.count_red_color);
                }
                break;
            // Pay for section 0, in this order: record the index, rebuild selectMap, then decide.
            // Example: with two selected entries in the adapter, selectMap ends at size 2 and a
            // request is sent; with none, the hint text is shown and nothing is sent.
            case R.id.bt_pay:
                oederConfirm = 0;
                // Clearing first is needed because the list is shared. Without it, entries from an
                // earlier pay tap, possibly in another section, would stay in the list and count
                // toward the size check.
                selectMap.clear();
                // Adds each value of the adapter's map as a reference, in that map's iteration
                // order; the keys are not kept.
                for (ShopCartAllListBean.CartListBean entry : imageAdapter.selectMap.values()) {
                    selectMap.add(entry);
                }
                // 请选择商品 asks the user to choose goods; an empty selection is the only case that
                // stops the request here.
                if (selectMap.size() == 0) {
                    showText("请选择商品");
                } else {
                    // Checkout path: requests the address list with the id of this section's bean,
                    // and ResultHandler(3) receives the reply. The delete path below uses
                    // ResultHandler(2) instead.
                    if (!isEdit) {
                        CommonModule.getInstance().addressList(new ResultHandler(3), productsBeanList.get(0).getId());
                    } else {
                        // Delete mode sends this section's ids, cartIdList[0], with the trailing
                        // comma dropped, so "5,8," goes out as "5,8". freshBottomData fills the
                        // slot from the section's selection; the copied selection only decides
                        // whether a request is made.
                        HomePageModule.getInstance().deleteCart(new ResultHandler(2), cartIdList[0].substring(0, cartIdList[0].length() - 1));
                    }
                }
                break;
            // Section 1 select-all, using isAllTwo and imageAdapterTwo. The refresh calls get
            // index 1, one less than the word in the view id, as in every section.
            case R.id.is_chooseAll_two:
                isAllTwo = !isAllTwo;
                imageAdapterTwo.chooseAll(isAllTwo);
                freshChooseAll(isAllTwo, 1);
                freshBottomData(1);
                break;
            // Section 1 edit view; it changes only isEditTwo and section 1's two views, so other
            // sections keep their own mode.
            case R.id.tv_edit_two:
                if (isEditTwo) {
                    tv_edit_two.setText("编辑");
                    bt_pay_two.setText("结算");
                    bt_pay_two.setBackgroundResource(R.drawable.count_main_color);
                    isEditTwo = false;
                } else {
                    isEditTwo = true;
                    tv_edit_two.setText("完成");
                    bt_pay_two.setText("删除");
                    bt_pay_two.setBackgroundResource(R.drawable.count_red_color);
                }
                break;
            // Pay for section 1: oederConfirm becomes 1, and selectMap is rebuilt from
            // imageAdapterTwo alone, replacing whatever an earlier tap left there.
            case R.id.bt_pay_two:
                oederConfirm = 1;
                selectMap.clear();
                for (ShopCartAllListBean.CartListBean entry : imageAdapterTwo.selectMap.values()) {
                    selectMap.add(entry);
                }
                if (selectMap.size() == 0) {
                    showText("请选择商品");
                } else {
                    // Checkout in section 1 sends productsBeanList.get(1).getId(), which is the
                    // second bean's id, not the first.
                    if (!isEditTwo) {
                        CommonModule.getInstance().addressList(new ResultHandler(3), productsBeanList.get(1).getId());
                    } else {
                        // Same trailing-comma strip as in every section, on this section's own
                        // slot.
                        HomePageModule.getInstance().deleteCart(new ResultHandler(2), cartIdList[1].substring(0, cartIdList[1].length() - 1));
                    }
                }
                break;
            // Section 2 select-all. Example: from false, one tap sets isAllThree true and calls
            // chooseAll(true), freshChooseAll(true, 2) and freshBottomData(2); a second tap
            // repeats the three calls with false.
            case R.id.is_chooseAll_three:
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
                    isEditThree = true;
                    tv_edit_three.setText("完成");
                    bt_pay_three.setText("删除");
                    bt_pay_three.setBackgroundResource(R.drawable.count_red_color);
                }
                break;
            // Pay for section 2 uses index 2 in all three places: oederConfirm, productsBeanList
            // and cartIdList.
            case R.id.bt_pay_three:
                oederConfirm = 2;
                selectMap.clear();
                for (ShopCartAllListBean.CartListBean entry : imageAdapterThree.selectMap.values()) {
                    selectMap.add(entry);
                }
                if (selectMap.size() == 0) {
                    showText("请选择商品");
                } else {
                    if (!isEditThree) {
                        CommonModule.getInstance().addressList(new ResultHandler(3), productsBeanList.get(2).getId());
                    } else {
                        // Worked case: if cartIdList[2] is "12,", its length is 3 and substring(0,
                        // 2) sends "12". The slot needs at least one character, because an empty
                        // slot gives substring(0, -1), which throws
                        // StringIndexOutOfBoundsException.
                        HomePageModule.getInstance().deleteCart(new ResultHandler(2), cartIdList[2].substring(0, cartIdList[2].length() - 1));
                    }
                }
                break;
            // Section 3 select-all, using isAllFour and imageAdapterFour, index 3.
            case R.id.is_chooseAll_four:
                isAllFour = !isAllFour;
                imageAdapterFour.chooseAll(isAllFour);
                freshChooseAll(isAllFour, 3);
                freshBottomData(3);
                break;
            // Section 3 edit view: while isEditFour is true, the next bt_pay_four tap deletes
            // instead of checking out.
            case R.id.tv_edit_four:
                if (isEditFour) {
                    tv_edit_four.setText("编辑");
                    bt_pay_four.setText("结算");
                    bt_pay_four.setBackgroundResource(R.drawable.count_main_color);
                    isEditFour = false;
                } else {
                    isEditFour = true;
                    tv_edit_four.setText("完成");
                    bt_pay_four.setText("删除");
                    bt_pay_four.setBackgroundResource(R.drawable.count_red_color);
                }
                break;
            // Pay for section 3: an empty imageAdapterFour selection stops at the hint text, but
            // oederConfirm has already become 3.
            case R.id.bt_pay_four:
                oederConfirm = 3;
                selectMap.clear();
                for (ShopCartAllListBean.CartListBean entry : imageAdapterFour.selectMap.values()) {
                    selectMap.add(entry);
                }
                if (selectMap.size() == 0) {
                    showText("请选择商品");
                } else {
                    if (!isEditFour) {
                        CommonModule.getInstance().addressList(new ResultHandler(3), productsBeanList.get(3).getId());
                    } else {
                        HomePageModule.getInstance().deleteCart(new ResultHandler(2), cartIdList[3].substring(0, cartIdList[3].length() - 1));
                    }
                }
                break;
            // Section 4 select-all, index 4, using isAllFive and imageAdapterFive.
            case R.id.is_chooseAll_five:
                isAllFive = !isAllFive;
                imageAdapterFive.chooseAll(isAllFive);
                freshChooseAll(isAllFive, 4);
                freshBottomData(4);
                break;
            // Section 4 edit view; the 编辑/完成 pair on tv_edit_five changes together with the 结算/删除
            // (checkout/delete) pair on bt_pay_five.
            case R.id.tv_edit_five:
                if (isEditFive) {
                    tv_edit_five.setText("编辑");
                    bt_pay_five.setText("结算");
                    bt_pay_five.setBackgroundResource(R.drawable.count_main_color);
                    isEditFive = false;
                } else {
                    isEditFive = true;
                    tv_edit_five.setText("完成");
                    bt_pay_five.setText("删除");
                    bt_pay_five.setBackgroundResource(R.drawable.count_red_color);
                }
                break;
            // Pay for section 4: checkout reads productsBeanList.get(4), so the list must hold at
            // least five beans when this branch runs.
            case R.id.bt_pay_five:
                oederConfirm = 4;
                selectMap.clear();
                for (ShopCartAllListBean.CartListBean entry : imageAdapterFive.selectMap.values()) {
                    selectMap.add(entry);
                }
                if (selectMap.size() == 0) {
                    showText("请选择商品");
                } else {
                    if (!isEditFive) {
                        CommonModule.getInstance().addressList(new ResultHandler(3), productsBeanList.get(4).getId());
                    } else {
                        HomePageModule.getInstance().deleteCart(new ResultHandler(2), cartIdList[4].substring(0, cartIdList[4].length() - 1));
                    }
                }
                break;
            // Section 5 select-all; imageAdapterSix gets the new flag before freshChooseAll and
            // freshBottomData run with index 5.
            case R.id.is_chooseAll_six:
                isAllSix = !isAllSix;
                imageAdapterSix.chooseAll(isAllSix);
                freshChooseAll(isAllSix, 5);
                freshBottomData(5);
                break;
            // Section 5 edit view, toggling isEditSix.
            case R.id.tv_edit_six:
                if (isEditSix) {
                    tv_edit_six.setText("编辑");
                    bt_pay_six.setText("结算");
                    bt_pay_six.setBackgroundResource(R.drawable.count_main_color);
                    isEditSix = false;
                } else {
                    isEditSix = true;
                    tv_edit_six.setText("完成");
                    bt_pay_six.setText("删除");
                    bt_pay_six.setBackgroundResource(R.drawable.count_red_color);
                }
                break;
            // Pay for section 5: delete mode sends cartIdList[5] without its last character, and
            // checkout sends the sixth bean's id.
            case R.id.bt_pay_six:
                oederConfirm = 5;
                selectMap.clear();
                for (ShopCartAllListBean.CartListBean entry : imageAdapterSix.selectMap.values()) {
                    selectMap.add(entry);
                }
                if (selectMap.size() == 0) {
                    showText("请选择商品");
                } else {
                    if (!isEditSix) {
                        CommonModule.getInstance().addressList(new ResultHandler(3), productsBeanList.get(5).getId());
                    } else {
                        HomePageModule.getInstance().deleteCart(new ResultHandler(2), cartIdList[5].substring(0, cartIdList[5].length() - 1));
                    }
                }
                break;
            // Section 6 select-all, using isAllSeven and imageAdapterSeven, index 6.
            case R.id.is_chooseAll_seven:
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
                    isEditSeven = true;
                    tv_edit_seven.setText("完成");
                    bt_pay_seven.setText("删除");
                    bt_pay_seven.setBackgroundResource(R.drawable.count_red_color);
                }
                break;
            // Pay for section 6, index 6 throughout. Example: three selected entries in
            // imageAdapterSeven leave selectMap at size 3, and a request is sent.
            case R.id.bt_pay_seven:
                oederConfirm = 6;
                selectMap.clear();
                for (ShopCartAllListBean.CartListBean entry : imageAdapterSeven.selectMap.values()) {
                    selectMap.add(entry);
                }
                if (selectMap.size() == 0) {
                    showText("请选择商品");
                } else {
                    if (!isEditSeven) {
                        CommonModule.getInstance().addressList(new ResultHandler(3), productsBeanList.get(6).getId());
                    } else {
                        HomePageModule.getInstance().deleteCart(new ResultHandler(2), cartIdList[6].substring(0, cartIdList[6].length() - 1));
                    }
                }
                break;
            // Section 7 select-all, using isAllEight, index 7.
            case R.id.is_chooseAll_eight:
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
                    isEditEight = true;
                    tv_edit_eight.setText("完成");
                    bt_pay_eight.setText("删除");
                    bt_pay_eight.setBackgroundResource(R.drawable.count_red_color);
                }
                break;
            // Pay for section 7, index 7. In delete mode a slot of "30,31," goes out as "30,31".
            case R.id.bt_pay_eight:
                oederConfirm = 7;
                selectMap.clear();
                for (ShopCartAllListBean.CartListBean entry : imageAdapterEight.selectMap.values()) {
                    selectMap.add(entry);
                }
                if (selectMap.size() == 0) {
                    showText("请选择商品");
                } else {
                    if (!isEditEight) {
                        CommonModule.getInstance().addressList(new ResultHandler(3), productsBeanList.get(7).getId());
                    } else {
                        HomePageModule.getInstance().deleteCart(new ResultHandler(2), cartIdList[7].substring(0, cartIdList[7].length() - 1));
                    }
                }
                break;
            // Section 8 select-all, using isAllNine, index 8.
            case R.id.is_chooseAll_nine:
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
                    isEditNine = true;
                    tv_edit_nine.setText("完成");
                    bt_pay_nine.setText("删除");
                    bt_pay_nine.setBackgroundResource(R.drawable.count_red_color);
                }
                break;
            // Pay for section 8, index 8; checkout needs at least nine entries in
            // productsBeanList.
            case R.id.bt_pay_nine:
                oederConfirm = 8;
                selectMap.clear();
                for (ShopCartAllListBean.CartListBean entry : imageAdapterNine.selectMap.values()) {
                    selectMap.add(entry);
                }
                if (selectMap.size() == 0) {
                    showText("请选择商品");
                } else {
                    if (!isEditNine) {
                        CommonModule.getInstance().addressList(new ResultHandler(3), productsBeanList.get(8).getId());
                    } else {
                        HomePageModule.getInstance().deleteCart(new ResultHandler(2), cartIdList[8].substring(0, cartIdList[8].length() - 1));
                    }
                }
                break;
            // Section 9 select-all, using isAllTen, index 9.
            case R.id.is_chooseAll_ten:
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
                    isEditTen = true;
                    tv_edit_ten.setText("完成");
                    bt_pay_ten.setText("删除");
                    bt_pay_ten.setBackgroundResource(R.drawable.count_red_color);
                }
                break;
            // Pay for section 9: oederConfirm 9, the tenth bean, and cartIdList[9].
            case R.id.bt_pay_ten:
                oederConfirm = 9;
                selectMap.clear();
                for (ShopCartAllListBean.CartListBean entry : imageAdapterTen.selectMap.values()) {
                    selectMap.add(entry);
                }
                if (selectMap.size() == 0) {
                    showText("请选择商品");
                } else {
                    if (!isEditTen) {
                        CommonModule.getInstance().addressList(new ResultHandler(3), productsBeanList.get(9).getId());
                    } else {
                        HomePageModule.getInstance().deleteCart(new ResultHandler(2), cartIdList[9].substring(0, cartIdList[9].length() - 1));
                    }
                }
                break;
            // Section 10 select-all; the view id says eleven and the index is 10, as in every
            // section.
            case R.id.is_chooseAll_eleven:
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
                    isEditEleven = true;
                    tv_edit_eleven.setText("完成");
                    bt_pay_eleven.setText("删除");
                    bt_pay_eleven.setBackgroundResource(R.drawable.count_red_color);
                }
                break;
            // Pay for section 10, index 10, choosing checkout or delete by isEditEleven.
            case R.id.bt_pay_eleven:
                oederConfirm = 10;
                selectMap.clear();
                for (ShopCartAllListBean.CartListBean entry : imageAdapterEleven.selectMap.values()) {
                    selectMap.add(entry);
                }
                if (selectMap.size() == 0) {
                    showText("请选择商品");
                } else {
                    if (!isEditEleven) {
                        CommonModule.getInstance().addressList(new ResultHandler(3), productsBeanList.get(10).getId());
                    } else {
                        HomePageModule.getInstance().deleteCart(new ResultHandler(2), cartIdList[10].substring(0, cartIdList[10].length() - 1));
                    }
                }
                break;
            // Section 11 select-all, using the flag isAllTwelven, index 11.
            case R.id.is_chooseAll_twelve:
                isAllTwelven = !isAllTwelven;
                imageAdapterTwelve.chooseAll(isAllTwelven);
                freshChooseAll(isAllTwelven, 11);
                freshBottomData(11);
                break;
            case R.id.tv_edit_twelve:
                // Section 11 edit state is held in isEditTwelven.
                if (isEditTwelven) {
                    tv_edit_twelve.setText("编辑");
                    bt_pay_twelve.setText("结算");
                    bt_pay_twelve.setBackgroundResource(R.drawable.count_main_color);
                    isEditTwelven = false;
                } else {
                    isEditTwelven = true;
                    tv_edit_twelve.setText("完成");
                    bt_pay_twelve.setText("删除");
                    bt_pay_twelve.setBackgroundResource(R.drawable.count_red_color);
                }
                break;
            // Pay for section 11, index 11; isEditTwelven chooses between checkout and delete.
            case R.id.bt_pay_twelve:
                oederConfirm = 11;
                selectMap.clear();
                for (ShopCartAllListBean.CartListBean entry : imageAdapterTwelve.selectMap.values()) {
                    selectMap.add(entry);
                }
                if (selectMap.size() == 0) {
                    showText("请选择商品");
                } else {
                    if (!isEditTwelven) {
                        CommonModule.getInstance().addressList(new ResultHandler(3), productsBeanList.get(11).getId());
                    } else {
                        HomePageModule.getInstance().deleteCart(new ResultHandler(2), cartIdList[11].substring(0, cartIdList[11].length() - 1));
                    }
                }
                break;
            // Section 12 select-all, using isAllThirteen, index 12.
            case R.id.is_chooseAll_thirteen:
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
                    isEditThirteen = true;
                    tv_edit_thirteen.setText("完成");
                    bt_pay_thirteen.setText("删除");
                    bt_pay_thirteen.setBackgroundResource(R.drawable.count_red_color);
                }
                break;
            // Pay for section 12, index 12. Example: a slot of "7," has length 2, and substring(0,
            // 1) sends "7".
            case R.id.bt_pay_thirteen:
                oederConfirm = 12;
                selectMap.clear();
                for (ShopCartAllListBean.CartListBean entry : imageAdapterThirteen.selectMap.values()) {
                    selectMap.add(entry);
                }
                if (selectMap.size() == 0) {
                    showText("请选择商品");
                } else {
                    if (!isEditThirteen) {
                        CommonModule.getInstance().addressList(new ResultHandler(3), productsBeanList.get(12).getId());
                    } else {
                        HomePageModule.getInstance().deleteCart(new ResultHandler(2), cartIdList[12].substring(0, cartIdList[12].length() - 1));
                    }
                }
                break;
            // Section 13 select-all, using isAllFourteen, index 13.
            case R.id.is_chooseAll_fourteen:
                isAllFourteen = !isAllFourteen;
                imageAdapterFourteen.chooseAll(isAllFourteen);
                freshChooseAll(isAllFourteen, 13);
                freshBottomData(13);
                break;
            case R.id.tv_edit_fourteen:
                // Section 13 edit state is held in isEditFourTeen.
                if (isEditFourTeen) {
                    tv_edit_fourteen.setText("编辑");
                    bt_pay_fourteen.setText("结算");
                    bt_pay_fourteen.setBackgroundResource(R.drawable.count_main_color);
                    isEditFourTeen = false;
                } else {
                    isEditFourTeen = true;
                    tv_edit_fourteen.setText("完成");
                    bt_pay_fourteen.setText("删除");
                    bt_pay_fourteen.setBackgroundResource(R.drawable.count_red_color);
                }
                break;
            // Pay for section 13, index 13, choosing checkout or delete by isEditFourTeen.
            case R.id.bt_pay_fourteen:
                oederConfirm = 13;
                selectMap.clear();
                for (ShopCartAllListBean.CartListBean entry : imageAdapterFourteen.selectMap.values()) {
                    selectMap.add(entry);
                }
                if (selectMap.size() == 0) {
                    showText("请选择商品");
                } else {
                    if (!isEditFourTeen) {
                        CommonModule.getInstance().addressList(new ResultHandler(3), productsBeanList.get(13).getId());
                    } else {
                        HomePageModule.getInstance().deleteCart(new ResultHandler(2), cartIdList[13].substring(0, cartIdList[13].length() - 1));
                    }
                }
                break;
            // Section 14 select-all, using isAllFifteen, index 14.
            case R.id.is_chooseAll_fifteen:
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
                    isEditFifteen = true;
                    tv_edit_fifteen.setText("完成");
                    bt_pay_fifteen.setText("删除");
                    bt_pay_fifteen.setBackgroundResource(R.drawable.count_red_color);
                }
                break;
            // Pay for section 14: oederConfirm 14, the fifteenth bean, and cartIdList[14].
            case R.id.bt_pay_fifteen:
                oederConfirm = 14;
                selectMap.clear();
                for (ShopCartAllListBean.CartListBean entry : imageAdapterFifteen.selectMap.values()) {
                    selectMap.add(entry);
                }
                if (selectMap.size() == 0) {
                    showText("请选择商品");
                } else {
                    if (!isEditFifteen) {
                        CommonModule.getInstance().addressList(new ResultHandler(3), productsBeanList.get(14).getId());
                    } else {
                        HomePageModule.getInstance().deleteCart(new ResultHandler(2), cartIdList[14].substring(0, cartIdList[14].length() - 1));
                    }
                }
                break;
            // Section 15 select-all, using isAllSixteen, index 15.
            case R.id.is_chooseAll_sixteen:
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
                    isEditSixteen = true;
                    tv_edit_sixteen.setText("完成");
                    bt_pay_sixteen.setText("删除");
                    bt_pay_sixteen.setBackgroundResource(R.drawable.count_red_color);
                }
                break;
            // Pay for section 15, index 15; checkout needs at least sixteen beans.
            case R.id.bt_pay_sixteen:
                oederConfirm = 15;
                selectMap.clear();
                for (ShopCartAllListBean.CartListBean entry : imageAdapterSixteen.selectMap.values()) {
                    selectMap.add(entry);
                }
                if (selectMap.size() == 0) {
                    showText("请选择商品");
                } else {
                    if (!isEditSixteen) {
                        CommonModule.getInstance().addressList(new ResultHandler(3), productsBeanList.get(15).getId());
                    } else {
                        HomePageModule.getInstance().deleteCart(new ResultHandler(2), cartIdList[15].substring(0, cartIdList[15].length() - 1));
                    }
                }
                break;
            // Section 16 select-all, using isAllSeventeen, index 16.
            case R.id.is_chooseAll_seventeen:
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
                    isEditSeventeen = true;
                    tv_edit_seventeen.setText("完成");
                    bt_pay_seventeen.setText("删除");
                    bt_pay_seventeen.setBackgroundResource(R.drawable.count_red_color);
                }
                break;
            // Pay for section 16, index 16, reading imageAdapterSeventeen's selection.
            case R.id.bt_pay_seventeen:
                oederConfirm = 16;
                selectMap.clear();
                for (ShopCartAllListBean.CartListBean entry : imageAdapterSeventeen.selectMap.values()) {
                    selectMap.add(entry);
                }
                if (selectMap.size() == 0) {
                    showText("请选择商品");
                } else {
                    if (!isEditSeventeen) {
                        CommonModule.getInstance().addressList(new ResultHandler(3), productsBeanList.get(16).getId());
                    } else {
                        HomePageModule.getInstance().deleteCart(new ResultHandler(2), cartIdList[16].substring(0, cartIdList[16].length() - 1));
                    }
                }
                break;
            // Section 17 select-all, using the flag isAllEightteen, index 17.
            case R.id.is_chooseAll_eighteen:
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
                    isEditEighteen = true;
                    tv_edit_eighteen.setText("完成");
                    bt_pay_eighteen.setText("删除");
                    bt_pay_eighteen.setBackgroundResource(R.drawable.count_red_color);
                }
                break;
            // Pay for section 17, index 17, choosing checkout or delete by isEditEighteen.
            case R.id.bt_pay_eighteen:
                oederConfirm = 17;
                selectMap.clear();
                for (ShopCartAllListBean.CartListBean entry : imageAdapterEighteen.selectMap.values()) {
                    selectMap.add(entry);
                }
                if (selectMap.size() == 0) {
                    showText("请选择商品");
                } else {
                    if (!isEditEighteen) {
                        CommonModule.getInstance().addressList(new ResultHandler(3), productsBeanList.get(17).getId());
                    } else {
                        HomePageModule.getInstance().deleteCart(new ResultHandler(2), cartIdList[17].substring(0, cartIdList[17].length() - 1));
                    }
                }
                break;
            // Section 18 select-all, using isAllNineteen, index 18.
            case R.id.is_chooseAll_nineteen:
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
                    isEditNineteen = true;
                    tv_edit_nineteen.setText("完成");
                    bt_pay_nineteen.setText("删除");
                    bt_pay_nineteen.setBackgroundResource(R.drawable.count_red_color);
                }
                break;
            // Pay for section 18: oederConfirm 18, the nineteenth bean, and cartIdList[18].
            case R.id.bt_pay_nineteen:
                oederConfirm = 18;
                selectMap.clear();
                for (ShopCartAllListBean.CartListBean entry : imageAdapterNineteen.selectMap.values()) {
                    selectMap.add(entry);
                }
                if (selectMap.size() == 0) {
                    showText("请选择商品");
                } else {
                    if (!isEditNineteen) {
                        CommonModule.getInstance().addressList(new ResultHandler(3), productsBeanList.get(18).getId());
                    } else {
                        HomePageModule.getInstance().deleteCart(new ResultHandler(2), cartIdList[18].substring(0, cartIdList[18].length() - 1));
                    }
                }
                break;
            // Last section, index 19, the highest index onClick uses. Twenty beans in
            // productsBeanList and twenty cartIdList slots cover every case.
            case R.id.is_chooseAll_twenty:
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
                    isEditTwenty = true;
                    tv_edit_twenty.setText("完成");
                    bt_pay_twenty.setText("删除");
                    bt_pay_twenty.setBackgroundResource(R.drawable.count_red_color);
                }
                break;
            // Pay for section 19: oederConfirm 19, the twentieth bean, and cartIdList[19].
            case R.id.bt_pay_twenty:
                oederConfirm = 19;
                selectMap.clear();
                for (ShopCartAllListBean.CartListBean entry : imageAdapterTwenty.selectMap.values()) {
                    selectMap.add(entry);
                }
                if (selectMap.size() == 0) {
                    showText("请选择商品");
                } else {
                    if (!isEditTwenty) {
                        CommonModule.getInstance().addressList(new ResultHandler(3), productsBeanList.get(19).getId());
                    } else {
                        // As in every section, the slot's last character, a comma, is dropped.
                        HomePageModule.getInstance().deleteCart(new ResultHandler(2), cartIdList[19].substring(0, cartIdList[19].length() - 1));
                    }
                }
                // Last case; the switch has no default, so a view id not listed above does
                // nothing.
                break;
        }
    }

}
