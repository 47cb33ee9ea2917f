package com.elratro.module.shopCart;
import android.view.View;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.base.BaseFragment;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.common.data.mode.homePageModule.HomePageModule;
import com.elratro.module.main.adapter.ShopAllCartItemListAdapter;
import com.elratro.module.shopCart.bean.ShopCartAllListBean;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 购物车列表
 */
public class FragmentShopCart extends BaseFragment implements View.OnClickListener {
  //购物车列表
  private ArrayList<ShopCartAllListBean> productsBeanList = new ArrayList<>();
  //已选择购物车列表
  public static List<ShopCartAllListBean.CartListBean> selectMap = new ArrayList<>();
  /**
   * Bottom pay buttons, one per cart group. The unsuffixed field is group position 0, "two" is
   * position 1, and so on up to "twenty" at position 19. Each button also acts as the delete
   * button while its group is in edit mode.
   */
  TextView bt_pay;
  TextView bt_pay_eight;
  TextView bt_pay_eighteen;
  TextView bt_pay_eleven;
  TextView bt_pay_fifteen;
  TextView bt_pay_five;
  TextView bt_pay_four;
  TextView bt_pay_fourteen;
  TextView bt_pay_nine;
  TextView bt_pay_nineteen;
  TextView bt_pay_seven;
  TextView bt_pay_seventeen;
  TextView bt_pay_six;
  TextView bt_pay_sixteen;
  TextView bt_pay_ten;
  TextView bt_pay_thirteen;
  TextView bt_pay_three;
  TextView bt_pay_twelve;
  TextView bt_pay_twenty;
  TextView bt_pay_two;
  /**
   * Item adapters for the same 20 groups, in the same position order as the pay buttons. Each
   * adapter keeps its own selectMap of ticked items, which the pay case reads.
   */
  private ShopAllCartItemListAdapter imageAdapter;
  private ShopAllCartItemListAdapter imageAdapterEight;
  private ShopAllCartItemListAdapter imageAdapterEighteen;
  private ShopAllCartItemListAdapter imageAdapterEleven;
  private ShopAllCartItemListAdapter imageAdapterFifteen;
  private ShopAllCartItemListAdapter imageAdapterFive;
  private ShopAllCartItemListAdapter imageAdapterFour;
  private ShopAllCartItemListAdapter imageAdapterFourteen;
  private ShopAllCartItemListAdapter imageAdapterNine;
  private ShopAllCartItemListAdapter imageAdapterNineteen;
  private ShopAllCartItemListAdapter imageAdapterSeven;
  private ShopAllCartItemListAdapter imageAdapterSeventeen;
  private ShopAllCartItemListAdapter imageAdapterSix;
  private ShopAllCartItemListAdapter imageAdapterSixteen;
  private ShopAllCartItemListAdapter imageAdapterTen;
  private ShopAllCartItemListAdapter imageAdapterThirteen;
  private ShopAllCartItemListAdapter imageAdapterThree;
  private ShopAllCartItemListAdapter imageAdapterTwelve;
  private ShopAllCartItemListAdapter imageAdapterTwenty;
  private ShopAllCartItemListAdapter imageAdapterTwo;
  /**
   * Edit toggles for the 20 groups. Their label shows which mode the matching pay button is in.
   */
  TextView tv_edit;
  TextView tv_edit_eight;
  TextView tv_edit_eighteen;
  TextView tv_edit_eleven;
  TextView tv_edit_fifteen;
  TextView tv_edit_five;
  TextView tv_edit_four;
  TextView tv_edit_fourteen;
  TextView tv_edit_nine;
  TextView tv_edit_nineteen;
  TextView tv_edit_seven;
  TextView tv_edit_seventeen;
  TextView tv_edit_six;
  TextView tv_edit_sixteen;
  TextView tv_edit_ten;
  TextView tv_edit_thirteen;
  TextView tv_edit_three;
  TextView tv_edit_twelve;
  TextView tv_edit_twenty;
  TextView tv_edit_two;
  /**
   * Select-all state per group. Each press flips it and passes the new value to that group's
   * adapter.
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
  //待删除的购物车id
  private String cartId = "";
  /**
   * Edit mode per group. The pay case reads these flags, not the button labels, to choose between
   * checkout and delete, so each flag must change together with its two labels.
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
  //当前结算的购物车分组位置
  private int oederConfirm = 0;

  /**
   * Handles every click for the 20 cart groups. Each group has three cases: select-all, edit
   * toggle and pay. The cases differ only in the fields they use and the group position, which
   * runs from 0 for the unsuffixed fields to 19 for "twenty".
   */
  @Override
  public void onClick(View v) {
    // Only the ids listed here react. Any other view using this listener falls through with no
    // effect.
    switch (v.getId()) {
      case R.id.is_chooseAll:
        // The state flips before it is used, so the first press selects all (false becomes true).
        isAll = !isAll;
        // The adapter is updated first so the two refresh calls after it see the new selection.
        // Both calls take the group position, which is 0 here.
        imageAdapter.chooseAll(isAll);
        freshChooseAll(isAll, 0);
        freshBottomData(0);
        break;
      case R.id.tv_edit:
        // The flag and both labels switch together, and the pay case checks only the flag.
        if (isEdit) {
          tv_edit.setText("编辑");
          bt_pay.setText("结算");
          bt_pay.setBackgroundResource(R.drawable.count_main_color);
          isEdit = false;
        } else {
          tv_edit.setText("完成");
          bt_pay.setText("删除");
          bt_pay.setBackgroundResource(R.drawable.count_red_color);
          isEdit = true;
        }
        break;
      case R.id.bt_pay:
        // This is recorded before the empty check, so it moves to this group even when nothing
        // gets submitted.
        oederConfirm = 0;
        // The static list is shared by all groups, so it is cleared first. Otherwise items picked
        // in another group would be sent along with this one.
        selectMap.clear();
        // Copies every selected item from this group's adapter into the shared list.
        Iterator iter = imageAdapter.selectMap.keySet().iterator();
        while (iter.hasNext()) {
          ShopCartAllListBean.CartListBean item = imageAdapter.selectMap.get(iter.next());
          selectMap.add(item);
        }
        // With nothing selected, the user gets a prompt and no request is sent in either mode.
        if (selectMap.size() == 0) {
          showText("请选择商品");
          return;
        }
        // Outside edit mode the press settles the order. The group id at position 0 of
        // productsBeanList goes with the address request, so that list must hold at least one
        // group.
        if (!isEdit) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(3),
              productsBeanList.get(0).getId());

        } else {
          // In edit mode the press deletes. cartId loses its final character before sending; for
          // example, a 6-character value goes out as its first 5. cartId must be non-empty here,
          // because substring with an end of -1 throws.
          HomePageModule.getInstance().deleteCart(new ResultHandler(2),
              cartId.substring(0, cartId.length() - 1));
        }
        break;
      // Select-all for position 1, in the same order as the first group: adapter first, then both
      // refreshes with 1.
      case R.id.is_chooseAll_two:
        isAllTwo = !isAllTwo;
        imageAdapterTwo.chooseAll(isAllTwo);
        freshChooseAll(isAllTwo, 1);
        freshBottomData(1);
        break;
      case R.id.tv_edit_two:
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
      // Same pay steps as the first group, at position 1. Checkout reads productsBeanList.get(1),
      // so at least 2 groups must be loaded.
      case R.id.bt_pay_two:
        oederConfirm = 1;
        selectMap.clear();
        Iterator iter2 = imageAdapterTwo.selectMap.keySet().iterator();
        while (iter2.hasNext()) {
          ShopCartAllListBean.CartListBean item = imageAdapterTwo.selectMap.get(iter2.next());
          selectMap.add(item);
        }
        if (selectMap.size() == 0) {
          showText("请选择商品");
          return;
        }
        if (!isEditTwo) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(3),
              productsBeanList.get(1).getId());

        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(2),
              cartId.substring(0, cartId.length() - 1));
        }
        break;
      // Select-all for position 2: adapter first, then both refreshes with 2.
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
          tv_edit_three.setText("完成");
          bt_pay_three.setText("删除");
          bt_pay_three.setBackgroundResource(R.drawable.count_red_color);
          isEditThree = true;
        }
        break;
      // Same pay steps at position 2. Checkout needs at least 3 loaded groups.
      case R.id.bt_pay_three:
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

        if (!isEditThree) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(3),
              productsBeanList.get(2).getId());

        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(2),
              cartId.substring(0, cartId.length() - 1));
        }
        break;
      // Select-all for position 3: adapter first, then both refreshes with 3.
      case R.id.is_chooseAll_four:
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

      // Same pay steps at position 3. Checkout needs at least 4 loaded groups.
      case R.id.bt_pay_four:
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

        if (!isEditFour) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(3),
              productsBeanList.get(3).getId());

        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(2),
              cartId.substring(0, cartId.length() - 1));
        }
        break;
      // Select-all for position 4: adapter first, then both refreshes with 4.
      case R.id.is_chooseAll_five:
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
      // Same pay steps at position 4. Checkout needs at least 5 loaded groups.
      case R.id.bt_pay_five:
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
          CommonModule.getInstance().addressList(new ResultHandler(3),
              productsBeanList.get(4).getId());

        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(2),
              cartId.substring(0, cartId.length() - 1));
        }
        break;
      // Select-all for position 5: adapter first, then both refreshes with 5.
      case R.id.is_chooseAll_six:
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
      // Same pay steps at position 5. Checkout needs at least 6 loaded groups.
      case R.id.bt_pay_six:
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
          CommonModule.getInstance().addressList(new ResultHandler(3),
              productsBeanList.get(5).getId());

        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(2),
              cartId.substring(0, cartId.length() - 1));
        }
        break;
      // Select-all for position 6: adapter first, then both refreshes with 6.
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
          tv_edit_seven.setText("完成");
          bt_pay_seven.setText("删除");
          bt_pay_seven.setBackgroundResource(R.drawable.count_red_color);
          isEditSeven = true;
        }
        break;
      // Same pay steps at position 6. Checkout needs at least 7 loaded groups.
      case R.id.bt_pay_seven:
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
          CommonModule.getInstance().addressList(new ResultHandler(3),
              productsBeanList.get(6).getId());

        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(2),
              cartId.substring(0, cartId.length() - 1));
        }
        break;
      // Select-all for position 7: adapter first, then both refreshes with 7.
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
          tv_edit_eight.setText("完成");
          bt_pay_eight.setText("删除");
          bt_pay_eight.setBackgroundResource(R.drawable.count_red_color);
          isEditEight = true;
        }
        break;
      // Same pay steps at position 7. Checkout needs at least 8 loaded groups.
      case R.id.bt_pay_eight:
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
          CommonModule.getInstance().addressList(new ResultHandler(3),
              productsBeanList.get(7).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(2),
              cartId.substring(0, cartId.length() - 1));
        }
        break;
      // Select-all for position 8: adapter first, then both refreshes with 8.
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
          tv_edit_nine.setText("完成");
          bt_pay_nine.setText("删除");
          bt_pay_nine.setBackgroundResource(R.drawable.count_red_color);
          isEditNine = true;
        }
        break;
      // Same pay steps at position 8. Checkout needs at least 9 loaded groups.
      case R.id.bt_pay_nine:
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
          CommonModule.getInstance().addressList(new ResultHandler(3),
              productsBeanList.get(8).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(2),
              cartId.substring(0, cartId.length() - 1));
        }
        break;
      // Select-all for position 9: adapter first, then both refreshes with 9.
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
          tv_edit_ten.setText("完成");
          bt_pay_ten.setText("删除");
          bt_pay_ten.setBackgroundResource(R.drawable.count_red_color);
          isEditTen = true;
        }
        break;
      // Same pay steps at position 9. Checkout needs at least 10 loaded groups.
      case R.id.bt_pay_ten:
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
          CommonModule.getInstance().addressList(new ResultHandler(3),
              productsBeanList.get(9).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(2),
              cartId.substring(0, cartId.length() - 1));
        }
        break;
      // Select-all for position 10: adapter first, then both refreshes with 10.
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
          tv_edit_eleven.setText("完成");
          bt_pay_eleven.setText("删除");
          bt_pay_eleven.setBackgroundResource(R.drawable.count_red_color);
          isEditEleven = true;
        }
        break;
      // Same pay steps at position 10. Checkout needs at least 11 loaded groups.
      case R.id.bt_pay_eleven:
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
          CommonModule.getInstance().addressList(new ResultHandler(3),
              productsBeanList.get(10).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(2),
              cartId.substring(0, cartId.length() - 1));
        }
        break;
      // Select-all for position 11. The state field here is isAllTwelven, paired with
      // imageAdapterTwelve.
      case R.id.is_chooseAll_twelve:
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
      // Same pay steps at position 11, driven by isEditTwelven. Checkout needs at least 12 loaded
      // groups.
      case R.id.bt_pay_twelve:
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
          CommonModule.getInstance().addressList(new ResultHandler(3),
              productsBeanList.get(11).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(2),
              cartId.substring(0, cartId.length() - 1));
        }
        break;
      // Select-all for position 12: adapter first, then both refreshes with 12.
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
          tv_edit_thirteen.setText("完成");
          bt_pay_thirteen.setText("删除");
          bt_pay_thirteen.setBackgroundResource(R.drawable.count_red_color);
          isEditThirteen = true;
        }
        break;
      // Same pay steps at position 12. Checkout needs at least 13 loaded groups.
      case R.id.bt_pay_thirteen:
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
          CommonModule.getInstance().addressList(new ResultHandler(3),
              productsBeanList.get(12).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(2),
              cartId.substring(0, cartId.length() - 1));
        }
        break;
      // Select-all for position 13: adapter first, then both refreshes with 13.
      case R.id.is_chooseAll_fourteen:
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
      // Same pay steps at position 13, driven by isEditFourTeen. Checkout needs at least 14 loaded
      // groups.
      case R.id.bt_pay_fourteen:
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
          CommonModule.getInstance().addressList(new ResultHandler(3),
              productsBeanList.get(13).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(2),
              cartId.substring(0, cartId.length() - 1));
        }
        break;
      // Select-all for position 14: adapter first, then both refreshes with 14.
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
          tv_edit_fifteen.setText("完成");
          bt_pay_fifteen.setText("删除");
          bt_pay_fifteen.setBackgroundResource(R.drawable.count_red_color);
          isEditFifteen = true;
        }
        break;
      // Same pay steps at position 14. Checkout needs at least 15 loaded groups.
      case R.id.bt_pay_fifteen:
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
          CommonModule.getInstance().addressList(new ResultHandler(3),
              productsBeanList.get(14).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(2),
              cartId.substring(0, cartId.length() - 1));
        }
        break;
      // Select-all for position 15: adapter first, then both refreshes with 15.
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
          tv_edit_sixteen.setText("完成");
          bt_pay_sixteen.setText("删除");
          bt_pay_sixteen.setBackgroundResource(R.drawable.count_red_color);
          isEditSixteen = true;
        }
        break;
      // Same pay steps at position 15. Checkout needs at least 16 loaded groups.
      case R.id.bt_pay_sixteen:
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
          CommonModule.getInstance().addressList(new ResultHandler(3),
              productsBeanList.get(15).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(2),
              cartId.substring(0, cartId.length() - 1));
        }
        break;
      // Select-all for position 16: adapter first, then both refreshes with 16.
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
          tv_edit_seventeen.setText("完成");
          bt_pay_seventeen.setText("删除");
          bt_pay_seventeen.setBackgroundResource(R.drawable.count_red_color);
          isEditSeventeen = true;
        }
        break;
      // Same pay steps at position 16. Checkout needs at least 17 loaded groups.
      case R.id.bt_pay_seventeen:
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
          CommonModule.getInstance().addressList(new ResultHandler(3),
              productsBeanList.get(16).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(2),
              cartId.substring(0, cartId.length() - 1));
        }
        break;
      // Select-all for position 17. The state field here is isAllEightteen, paired with
      // imageAdapterEighteen.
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
          tv_edit_eighteen.setText("完成");
          bt_pay_eighteen.setText("删除");
          bt_pay_eighteen.setBackgroundResource(R.drawable.count_red_color);
          isEditEighteen = true;
        }
        break;
      // Same pay steps at position 17. Checkout needs at least 18 loaded groups.
      case R.id.bt_pay_eighteen:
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
          CommonModule.getInstance().addressList(new ResultHandler(3),
              productsBeanList.get(17).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(2),
              cartId.substring(0, cartId.length() - 1));
        }
        break;
      // Select-all for position 18: adapter first, then both refreshes with 18.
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
          tv_edit_nineteen.setText("完成");
          bt_pay_nineteen.setText("删除");
          bt_pay_nineteen.setBackgroundResource(R.drawable.count_red_color);
          isEditNineteen = true;
        }
        break;
      // Same pay steps at position 18. Checkout needs at least 19 loaded groups.
      case R.id.bt_pay_nineteen:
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
          CommonModule.getInstance().addressList(new ResultHandler(3),
              productsBeanList.get(18).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(2),
              cartId.substring(0, cartId.length() - 1));
        }
        break;
      // Select-all for the last group, position 19: adapter first, then both refreshes with 19.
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
          tv_edit_twenty.setText("完成");
          bt_pay_twenty.setText("删除");
          bt_pay_twenty.setBackgroundResource(R.drawable.count_red_color);
          isEditTwenty = true;
        }
        break;
      // Same pay steps at the last position, 19. Checkout needs all 20 groups loaded.
      case R.id.bt_pay_twenty:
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
        if (!isEditTwenty) {
          //提交订单
          CommonModule.getInstance().addressList(new ResultHandler(3),
              productsBeanList.get(19).getId());
        } else {
          HomePageModule.getInstance().deleteCart(new ResultHandler(2),
              cartId.substring(0, cartId.length() - 1));
        }
        break;
    }
  }
}
