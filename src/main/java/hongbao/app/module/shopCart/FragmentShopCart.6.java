/*
 * Works out the bottom checkout bar for up to twenty store sections in a shopping cart fragment,
 * numbered 0 to 19. freshBottomData(orderPosition) reads the selected cart beans from that
 * section's adapter selectMap. It adds up quantity × price and the unit count, and builds
 * comma-terminated strings of product ids, quantities, cates, cart ids and sermanager ids. These
 * strings are saved into five arrays at the section's index. It then writes the rounded total, the
 * edit label and the pay button for that section, based on that section's edit flag. The
 * idConform-style strings are scratch space shared by every section, so the arrays are what keep
 * each section's result.
 */
package hongbao.app.module.shopCart;
import android.view.View;
import android.widget.TextView;

import hongbao.app.R;
import hongbao.app.common.base.BaseFragment;
import hongbao.app.module.main.adapter.ShopAllCartItemListAdapter;
import hongbao.app.module.shopCart.bean.ShopCartAllListBean;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each section index from 0 to 19 owns one adapter, one edit flag, one selection list and a trio
 * of text views (edit label, total price, pay button). freshBottomData chooses the set to use by
 * comparing orderPosition against each index in turn, and leaves every other section's views and
 * lists alone.
 */
public class FragmentShopCart extends BaseFragment implements View.OnClickListener {

	//图片适配器
	private ShopAllCartItemListAdapter imageAdapter;

	/**
	 * Adapters for sections 1 and 2, and with the fields below, up to section 19. freshBottomData
	 * reads only their public selectMap. An adapter must be assigned before its index is
	 * refreshed, or the for-each over selectMap throws NullPointerException.
	 */
	private ShopAllCartItemListAdapter imageAdapterTwo;
	private ShopAllCartItemListAdapter imageAdapterThree;
	private ShopAllCartItemListAdapter imageAdapterFour;
	private ShopAllCartItemListAdapter imageAdapterFive;

	/**
	 * Section 5 adapter, read only by the orderPosition==5 branch.
	 */
	private ShopAllCartItemListAdapter imageAdapterSix;

	/**
	 * Adapters for sections 6 to 19, in index order. For example, imageAdapterTwelve is read when
	 * orderPosition is 11, and imageAdapterTwenty when it is 19.
	 */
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
	 * 商品id总和 idconform
	 */
	private String idConform = "";
	/**
	 * 商品数量总和 numconform
	 */
	private String numConform = "";
	/**
	 * 商品规格总和 cateconform
	 */
	private String cateConform = "";
	/**
	 * 商品购物车id总和 cartid
	 */
	private String cartId = "";
	/**
	 * 商品商战拆分id总和 sermanagerid
	 */
	private String sermanagerId = "";



	/**
	 * 记录是否编辑标识  true 为完成 false为编辑
	 */
	private boolean isEdit = false;
	/**
	 * Edit flags for sections 1 to 19, with the same meaning as isEdit. When false, the section
	 * shows 编辑 and a main-colour 结算(n) pay button. When true, it shows 完成 and a red 删除 button.
	 * freshBottomData only reads these flags and never changes them, so they must be set before it
	 * is called for the change to show.
	 */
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
	 * Read by the index-11 branch, together with imageAdapterTwelve and the *_twelve views. The
	 * spelling differs from those members, so use the name as it stands.
	 */
	private boolean isEditTwelven = false;
	private boolean isEditThirteen = false;
	/**
	 * Read by the index-13 branch, paired with imageAdapterFourteen and the *_fourteen views.
	 */
	private boolean isEditFourTeen = false;
	private boolean isEditFifteen = false;
	private boolean isEditSixteen = false;
	private boolean isEditSeventeen = false;
	private boolean isEditEighteen = false;
	private boolean isEditNineteen = false;
	private boolean isEditTwenty = false;


	/**
	 * Section 0 views. tv_edit receives 编辑 or 完成, tv_total_price the total rounded to two
	 * decimals, and bt_pay either 结算(unit count) or 删除, along with a matching background drawable.
	 */
	TextView tv_edit;
	TextView tv_total_price;
	TextView bt_pay;
	/**
	 * Each following trio has the same roles for the next section index: _two for index 1, _three
	 * for index 2, and so on up to _twenty for index 19.
	 */
	TextView tv_edit_two;
	TextView tv_total_price_two;
	TextView bt_pay_two;
	TextView tv_edit_three;
	TextView tv_total_price_three;
	TextView bt_pay_three;
	TextView tv_edit_four;
	TextView tv_total_price_four;
	TextView bt_pay_four;
	TextView tv_edit_five;
	TextView tv_total_price_five;
	TextView bt_pay_five;
	TextView tv_edit_six;
	TextView tv_total_price_six;
	TextView bt_pay_six;
	TextView tv_edit_seven;
	TextView tv_total_price_seven;
	TextView bt_pay_seven;
	TextView tv_edit_eight;
	TextView tv_total_price_eight;
	TextView bt_pay_eight;
	TextView tv_edit_nine;
	TextView tv_total_price_nine;
	TextView bt_pay_nine;
	TextView tv_edit_ten;
	TextView tv_total_price_ten;
	TextView bt_pay_ten;
	TextView tv_edit_eleven;
	TextView tv_total_price_eleven;
	TextView bt_pay_eleven;
	/**
	 * From the twelve group on, the pay button is declared first in each trio. The roles are the
	 * same as for the earlier groups.
	 */
	TextView bt_pay_twelve;
	TextView tv_edit_twelve;
	TextView tv_total_price_twelve;
	TextView bt_pay_thirteen;
	TextView tv_edit_thirteen;
	TextView tv_total_price_thirteen;
	TextView bt_pay_fourteen;
	TextView tv_edit_fourteen;
	TextView tv_total_price_fourteen;
	TextView bt_pay_fifteen;
	TextView tv_edit_fifteen;
	TextView tv_total_price_fifteen;
	TextView bt_pay_sixteen;
	TextView tv_edit_sixteen;
	TextView tv_total_price_sixteen;
	TextView bt_pay_seventeen;
	TextView tv_edit_seventeen;
	TextView tv_total_price_seventeen;
	TextView bt_pay_eighteen;
	TextView tv_edit_eighteen;
	TextView tv_total_price_eighteen;
	TextView bt_pay_nineteen;
	TextView tv_edit_nineteen;
	TextView tv_total_price_nineteen;
	TextView bt_pay_twenty;
	TextView tv_edit_twenty;
	TextView tv_total_price_twenty;
	/**
	 * Selected beans of section 0, rebuilt from imageAdapter.selectMap on every refresh of index
	 * 0. The list is cleared first, so items the user has deselected do not stay in it.
	 */
	List<ShopCartAllListBean.CartListBean> cart_list_into = new ArrayList<>();
	/**
	 * Selected beans of section 1, rebuilt the same way when orderPosition is 1.
	 */
	List<ShopCartAllListBean.CartListBean> cart_list_into_two = new ArrayList<>();
	/**
	 * Selected beans of section 2, rebuilt the same way when orderPosition is 2.
	 */
	List<ShopCartAllListBean.CartListBean> cart_list_into_three = new ArrayList<>();
	/**
	 * Per-section product id strings, indexed by orderPosition. The array must have at least
	 * orderPosition + 1 slots, which is 20 to cover every branch, or the first write in
	 * freshBottomData throws ArrayIndexOutOfBoundsException.
	 */
	private String[] idConformList;
	/**
	 * Per-section quantity strings. Entry k of a section's string belongs to the same bean as
	 * entry k of its idConformList string, because both are appended in the same loop pass.
	 */
	private String[] numConformList;
	/**
	 * Per-section cate strings, in the same bean order as the id and quantity strings.
	 */
	private String[] cateConformList;
	/**
	 * Per-section cart id strings, in the same bean order as the other four arrays.
	 */
	private String[] cartIdList;
	/**
	 * Per-section sermanager id strings, taken from each bean's product and in the same bean
	 * order.
	 */
	private String[] sermanagerIdList;

	/**
	 * 保留两位小数
	 */
	private BigDecimal bd;
	/**
	 * Recomputes one section's checkout summary from its adapter's current selection and shows it
	 * in that section's bottom bar. It clears the five array slots, resets the shared scratch
	 * strings, then walks selectMap once, adding up price and units and appending every field with
	 * a trailing comma. It then stores the strings, rounds the total to cents and picks labels
	 * from the edit flag. Example: beans (num "2", price "9.99") and (num "1", price "5") give a
	 * total of 24.98, a num_sum of 3 and a button labelled 结算(3).
	 */
	public void freshBottomData(int orderPosition) {


		// The slots are blanked before the branch check. For an orderPosition outside 0 to 19, no
		// branch matches, so the slots stay as empty strings and no view or list changes.
		idConformList[orderPosition] = "";
		numConformList[orderPosition] = "";
		cateConformList[orderPosition] = "";
		cartIdList[orderPosition] = "";
		sermanagerIdList[orderPosition] = "";

		// Section 0 branch. Every later branch repeats these steps with that section's own
		// adapter, list, flag and views.
		if (orderPosition==0) {


			// The scratch strings are shared by every section. They must be reset here, or this
			// section's values would be appended after whatever the previous refresh left in them.
			idConform = "";
			numConform = "";
			cateConform = "";
			cartId = "";
			sermanagerId = "";
			// Clearing before the loop makes the list mirror selectMap exactly after the loop,
			// with no duplicate beans from earlier refreshes.
			cart_list_into.clear();//清空容器
			// Both totals start at zero. With an empty selectMap they stay at 0, which gives a
			// display of 0.00 and 结算(0).
			double total_price = 0;
			int num_sum = 0;
			// A single pass fills all five strings and the list. The selectMap iteration order
			// decides the order of entries in each of them, and that order is the same for all six
			// because they are filled together.
			for (Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry : imageAdapter.selectMap.entrySet()) {
				ShopCartAllListBean.CartListBean beans = entry.getValue();
				// num and price arrive as strings. Integer.parseInt throws NumberFormatException
				// on null or non-integer text, and Double.parseDouble throws NullPointerException
				// on null. Either exception ends the method before any view is updated.
				int num = Integer.parseInt(beans.getNum());
				double price = Double.parseDouble(beans.getProduct().getPrice());
				// Computed in double. For example, 3 × 19.9 gives 59.699999999999996, which is
				// corrected by the cent rounding further down.
				total_price += num * price;
				// Counts units, not lines. Two beans with quantities 2 and 1 give 3.
				num_sum += num;
				// Each value is followed by a comma, so the strings keep a trailing comma. Ids 11
				// and 12 give "11,12,". One selected bean gives "11,", and an empty selection
				// leaves "".
				idConform += (beans.getProductId() + ",");
				numConform += (beans.getNum() + ",");
				cateConform += (beans.getCate() + ",");
				cartId += (beans.getId() + ",");
				sermanagerId += (beans.getProduct().getSermanagerId() + ",");

				// The list keeps the bean objects taken from selectMap, in the same order as the
				// strings.
				cart_list_into.add(beans);//循环赋值属于本系列的数组
			}
			// Copies the finished strings into this section's slots, so they survive the next
			// call's reset of the shared scratch fields.
			idConformList[orderPosition] = idConform;
			numConformList[orderPosition] = numConform;
			cateConformList[orderPosition] = cateConform;
			cartIdList[orderPosition] = cartId;
			sermanagerIdList[orderPosition] = sermanagerId;

			 // new BigDecimal(double) keeps the exact binary value. setScale(2, ROUND_HALF_UP)
			 // then rounds it to cents, so 59.699999999999996 becomes 59.70 and 0 becomes 0.00.
			 bd = new BigDecimal(total_price);
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);

			// The empty-string concatenation calls BigDecimal.toString. For a two-decimal value
			// such as 24.98, this gives plain digits.
			tv_total_price.setText("" + bd);
			// Normal mode. The button shows the unit count from this pass, for example 结算(3), with
			// the main-colour background.
			if (!isEdit) {
				tv_edit.setText("编辑");
				bt_pay.setText("结算(" + num_sum + ")");
				bt_pay.setBackgroundResource(R.drawable.count_main_color);
			} else {
				// Edit mode. The pay button becomes a red 删除 button, and num_sum is computed but
				// not shown.
				tv_edit.setText("完成");
				bt_pay.setText("删除");
				bt_pay.setBackgroundResource(R.drawable.count_red_color);
			}
		}else if (orderPosition==1){//第二个店铺
			idConform = "";
			numConform = "";
			cateConform = "";
			cartId = "";
			sermanagerId = "";
			cart_list_into_two.clear();//清空容器
			double total_price = 0;
			int num_sum = 0;
			// Only imageAdapterTwo's selection is read, so other sections' selections never affect
			// this section's total.
			for (Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry : imageAdapterTwo.selectMap.entrySet()) {
				ShopCartAllListBean.CartListBean beans = entry.getValue();
				int num = Integer.parseInt(beans.getNum());
				double price = Double.parseDouble(beans.getProduct().getPrice());
				total_price += num * price;
				num_sum += num;
				idConform += (beans.getProductId() + ",");
				numConform += (beans.getNum() + ",");
				cateConform += (beans.getCate() + ",");
				cartId += (beans.getId() + ",");
				sermanagerId += (beans.getProduct().getSermanagerId() + ",");

				cart_list_into_two.add(beans);//循环赋值属于本系列的数组
			}
			idConformList[orderPosition] = idConform;
			numConformList[orderPosition] = numConform;
			cateConformList[orderPosition] = cateConform;
			cartIdList[orderPosition] = cartId;
			sermanagerIdList[orderPosition] = sermanagerId;

			// Rounded to cents in the same way as section 0. bd is shared, so it always holds the
			// most recently refreshed section's total.
			bd = new BigDecimal(total_price);
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);

			tv_total_price_two.setText("" + bd);
			if (!isEditTwo) {
				tv_edit_two.setText("编辑");
				bt_pay_two.setText("结算(" + num_sum + ")");
				bt_pay_two.setBackgroundResource(R.drawable.count_main_color);
			} else {
				tv_edit_two.setText("完成");
				bt_pay_two.setText("删除");
				bt_pay_two.setBackgroundResource(R.drawable.count_red_color);
			}
		}else if (orderPosition==2){
			idConform = "";
			numConform = "";
			cateConform = "";
			cartId = "";
			sermanagerId = "";
			cart_list_into_three.clear();//清空容器
			double total_price = 0;
			int num_sum = 0;
			for (Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry : imageAdapterThree.selectMap.entrySet()) {
				ShopCartAllListBean.CartListBean beans = entry.getValue();
				int num = Integer.parseInt(beans.getNum());
				double price = Double.parseDouble(beans.getProduct().getPrice());
				total_price += num * price;
				num_sum += num;
				idConform += (beans.getProductId() + ",");
				numConform += (beans.getNum() + ",");
				cateConform += (beans.getCate() + ",");
				cartId += (beans.getId() + ",");
				sermanagerId += (beans.getProduct().getSermanagerId() + ",");

				cart_list_into_three.add(beans);//循环赋值属于本系列的数组
			}
			idConformList[orderPosition] = idConform;
			numConformList[orderPosition] = numConform;
			cateConformList[orderPosition] = cateConform;
			cartIdList[orderPosition] = cartId;
			sermanagerIdList[orderPosition] = sermanagerId;

			bd = new BigDecimal(total_price);
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);

			tv_total_price_three.setText("" + bd);
			// The label and button text depend only on isEditThree, which is read at the time of
			// this call.
			if (!isEditThree) {
				tv_edit_three.setText("编辑");
				bt_pay_three.setText("结算(" + num_sum + ")");
				bt_pay_three.setBackgroundResource(R.drawable.count_main_color);
			} else {
				tv_edit_three.setText("完成");
				bt_pay_three.setText("删除");
				bt_pay_three.setBackgroundResource(R.drawable.count_red_color);
			}
		}else if (orderPosition==3){
			idConform = "";
			numConform = "";
			cateConform = "";
			cartId = "";
			sermanagerId = "";
			cart_list_into_four.clear();//清空容器
			double total_price = 0;
			int num_sum = 0;
			for (Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry : imageAdapterFour.selectMap.entrySet()) {
				ShopCartAllListBean.CartListBean beans = entry.getValue();
				// Parsing can fail for this section's beans in the same way as for section 0,
				// before its views are touched.
				int num = Integer.parseInt(beans.getNum());
				double price = Double.parseDouble(beans.getProduct().getPrice());
				total_price += num * price;
				num_sum += num;
				idConform += (beans.getProductId() + ",");
				numConform += (beans.getNum() + ",");
				cateConform += (beans.getCate() + ",");
				cartId += (beans.getId() + ",");
				sermanagerId += (beans.getProduct().getSermanagerId() + ",");

				cart_list_into_four.add(beans);//循环赋值属于本系列的数组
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
				tv_edit_four.setText("编辑");
				bt_pay_four.setText("结算(" + num_sum + ")");
				bt_pay_four.setBackgroundResource(R.drawable.count_main_color);
			} else {
				tv_edit_four.setText("完成");
				bt_pay_four.setText("删除");
				bt_pay_four.setBackgroundResource(R.drawable.count_red_color);
			}
		}else if (orderPosition==4){
			idConform = "";
			numConform = "";
			cateConform = "";
			cartId = "";
			sermanagerId = "";
			cart_list_into_five.clear();//清空容器
			double total_price = 0;
			int num_sum = 0;
			for (Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry : imageAdapterFive.selectMap.entrySet()) {
				ShopCartAllListBean.CartListBean beans = entry.getValue();
				int num = Integer.parseInt(beans.getNum());
				double price = Double.parseDouble(beans.getProduct().getPrice());
				total_price += num * price;
				num_sum += num;
				idConform += (beans.getProductId() + ",");
				numConform += (beans.getNum() + ",");
				cateConform += (beans.getCate() + ",");
				cartId += (beans.getId() + ",");
				sermanagerId += (beans.getProduct().getSermanagerId() + ",");

				cart_list_into_five.add(beans);//循环赋值属于本系列的数组
			}
			// Index 4's slots now hold this pass's strings. The other indexes keep whatever their
			// last refresh stored.
			idConformList[orderPosition] = idConform;
			numConformList[orderPosition] = numConform;
			cateConformList[orderPosition] = cateConform;
			cartIdList[orderPosition] = cartId;
			sermanagerIdList[orderPosition] = sermanagerId;

			bd = new BigDecimal(total_price);
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);

			tv_total_price_five.setText("" + bd);
			if (!isEditFive) {
				tv_edit_five.setText("编辑");
				bt_pay_five.setText("结算(" + num_sum + ")");
				bt_pay_five.setBackgroundResource(R.drawable.count_main_color);
			} else {
				tv_edit_five.setText("完成");
				bt_pay_five.setText("删除");
				bt_pay_five.setBackgroundResource(R.drawable.count_red_color);
			}
		}else if (orderPosition==5){
			idConform = "";
			numConform = "";
			cateConform = "";
			cartId = "";
			sermanagerId = "";
			// cart_list_into_sixe is the list cleared and refilled for index 5.
			cart_list_into_sixe.clear();//清空容器
			double total_price = 0;
			int num_sum = 0;
			for (Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry : imageAdapterSix.selectMap.entrySet()) {
				ShopCartAllListBean.CartListBean beans = entry.getValue();
				int num = Integer.parseInt(beans.getNum());
				double price = Double.parseDouble(beans.getProduct().getPrice());
				total_price += num * price;
				num_sum += num;
				idConform += (beans.getProductId() + ",");
				numConform += (beans.getNum() + ",");
				cateConform += (beans.getCate() + ",");
				cartId += (beans.getId() + ",");
				sermanagerId += (beans.getProduct().getSermanagerId() + ",");

				cart_list_into_sixe.add(beans);//循环赋值属于本系列的数组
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
				tv_edit_six.setText("编辑");
				bt_pay_six.setText("结算(" + num_sum + ")");
				bt_pay_six.setBackgroundResource(R.drawable.count_main_color);
			} else {
				tv_edit_six.setText("完成");
				bt_pay_six.setText("删除");
				bt_pay_six.setBackgroundResource(R.drawable.count_red_color);
			}
		}else if (orderPosition==6){
			idConform = "";
			numConform = "";
			cateConform = "";
			cartId = "";
			sermanagerId = "";
			cart_list_into_seven.clear();//清空容器
			double total_price = 0;
			int num_sum = 0;
			for (Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry : imageAdapterSeven.selectMap.entrySet()) {
				ShopCartAllListBean.CartListBean beans = entry.getValue();
				int num = Integer.parseInt(beans.getNum());
				double price = Double.parseDouble(beans.getProduct().getPrice());
				total_price += num * price;
				num_sum += num;
				idConform += (beans.getProductId() + ",");
				numConform += (beans.getNum() + ",");
				cateConform += (beans.getCate() + ",");
				cartId += (beans.getId() + ",");
				sermanagerId += (beans.getProduct().getSermanagerId() + ",");

				cart_list_into_seven.add(beans);//循环赋值属于本系列的数组
			}
			idConformList[orderPosition] = idConform;
			numConformList[orderPosition] = numConform;
			cateConformList[orderPosition] = cateConform;
			cartIdList[orderPosition] = cartId;
			sermanagerIdList[orderPosition] = sermanagerId;

			bd = new BigDecimal(total_price);
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);

			// Shows section 6's total rounded to cents, for example 0.00 when nothing in
			// imageAdapterSeven is selected.
			tv_total_price_seven.setText("" + bd);
			if (!isEditSeven) {
				tv_edit_seven.setText("编辑");
				bt_pay_seven.setText("结算(" + num_sum + ")");
				bt_pay_seven.setBackgroundResource(R.drawable.count_main_color);
			} else {
				tv_edit_seven.setText("完成");
				bt_pay_seven.setText("删除");
				bt_pay_seven.setBackgroundResource(R.drawable.count_red_color);
			}
		}else if (orderPosition==7){
			idConform = "";
			numConform = "";
			cateConform = "";
			cartId = "";
			sermanagerId = "";
			cart_list_into_eight.clear();//清空容器
			double total_price = 0;
			int num_sum = 0;
			for (Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry : imageAdapterEight.selectMap.entrySet()) {
				ShopCartAllListBean.CartListBean beans = entry.getValue();
				int num = Integer.parseInt(beans.getNum());
				double price = Double.parseDouble(beans.getProduct().getPrice());
				total_price += num * price;
				num_sum += num;
				idConform += (beans.getProductId() + ",");
				numConform += (beans.getNum() + ",");
				cateConform += (beans.getCate() + ",");
				cartId += (beans.getId() + ",");
				sermanagerId += (beans.getProduct().getSermanagerId() + ",");

				cart_list_into_eight.add(beans);//循环赋值属于本系列的数组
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
				tv_edit_eight.setText("编辑");
				bt_pay_eight.setText("结算(" + num_sum + ")");
				bt_pay_eight.setBackgroundResource(R.drawable.count_main_color);
			} else {
				tv_edit_eight.setText("完成");
				bt_pay_eight.setText("删除");
				bt_pay_eight.setBackgroundResource(R.drawable.count_red_color);
			}
		}else if (orderPosition==8){
			idConform = "";
			numConform = "";
			cateConform = "";
			cartId = "";
			sermanagerId = "";
			// cart_list_into_nint is the list cleared and refilled for index 8.
			cart_list_into_nint.clear();//清空容器
			double total_price = 0;
			int num_sum = 0;
			for (Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry : imageAdapterNine.selectMap.entrySet()) {
				ShopCartAllListBean.CartListBean beans = entry.getValue();
				int num = Integer.parseInt(beans.getNum());
				double price = Double.parseDouble(beans.getProduct().getPrice());
				total_price += num * price;
				num_sum += num;
				idConform += (beans.getProductId() + ",");
				numConform += (beans.getNum() + ",");
				cateConform += (beans.getCate() + ",");
				cartId += (beans.getId() + ",");
				sermanagerId += (beans.getProduct().getSermanagerId() + ",");

				cart_list_into_nint.add(beans);//循环赋值属于本系列的数组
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
				tv_edit_nine.setText("编辑");
				bt_pay_nine.setText("结算(" + num_sum + ")");
				bt_pay_nine.setBackgroundResource(R.drawable.count_main_color);
			} else {
				tv_edit_nine.setText("完成");
				bt_pay_nine.setText("删除");
				bt_pay_nine.setBackgroundResource(R.drawable.count_red_color);
			}
		}else if (orderPosition==9){
			idConform = "";
			numConform = "";
			cateConform = "";
			cartId = "";
			sermanagerId = "";
			cart_list_into_ten.clear();//清空容器
			double total_price = 0;
			int num_sum = 0;
			for (Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry : imageAdapterTen.selectMap.entrySet()) {
				ShopCartAllListBean.CartListBean beans = entry.getValue();
				int num = Integer.parseInt(beans.getNum());
				double price = Double.parseDouble(beans.getProduct().getPrice());
				total_price += num * price;
				num_sum += num;
				idConform += (beans.getProductId() + ",");
				numConform += (beans.getNum() + ",");
				cateConform += (beans.getCate() + ",");
				cartId += (beans.getId() + ",");
				sermanagerId += (beans.getProduct().getSermanagerId() + ",");

				cart_list_into_ten.add(beans);//循环赋值属于本系列的数组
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
				tv_edit_ten.setText("编辑");
				bt_pay_ten.setText("结算(" + num_sum + ")");
				bt_pay_ten.setBackgroundResource(R.drawable.count_main_color);
			} else {
				tv_edit_ten.setText("完成");
				bt_pay_ten.setText("删除");
				bt_pay_ten.setBackgroundResource(R.drawable.count_red_color);
			}
		}else if (orderPosition==10){
			idConform = "";
			numConform = "";
			cateConform = "";
			cartId = "";
			sermanagerId = "";
			cart_list_into_eleven.clear();//清空容器
			double total_price = 0;
			int num_sum = 0;
			for (Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry : imageAdapterEleven.selectMap.entrySet()) {
				ShopCartAllListBean.CartListBean beans = entry.getValue();
				int num = Integer.parseInt(beans.getNum());
				double price = Double.parseDouble(beans.getProduct().getPrice());
				total_price += num * price;
				num_sum += num;
				idConform += (beans.getProductId() + ",");
				numConform += (beans.getNum() + ",");
				cateConform += (beans.getCate() + ",");
				cartId += (beans.getId() + ",");
				sermanagerId += (beans.getProduct().getSermanagerId() + ",");

				cart_list_into_eleven.add(beans);//循环赋值属于本系列的数组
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
				tv_edit_eleven.setText("编辑");
				bt_pay_eleven.setText("结算(" + num_sum + ")");
				bt_pay_eleven.setBackgroundResource(R.drawable.count_main_color);
			} else {
				tv_edit_eleven.setText("完成");
				bt_pay_eleven.setText("删除");
				bt_pay_eleven.setBackgroundResource(R.drawable.count_red_color);
			}
		}else if (orderPosition==11){
			idConform = "";
			numConform = "";
			cateConform = "";
			cartId = "";
			sermanagerId = "";
			// cart_list_into_twelven is the list cleared and refilled for index 11.
			cart_list_into_twelven.clear();//清空容器
			double total_price = 0;
			int num_sum = 0;
			for (Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry : imageAdapterTwelve.selectMap.entrySet()) {
				ShopCartAllListBean.CartListBean beans = entry.getValue();
				int num = Integer.parseInt(beans.getNum());
				double price = Double.parseDouble(beans.getProduct().getPrice());
				total_price += num * price;
				num_sum += num;
				idConform += (beans.getProductId() + ",");
				numConform += (beans.getNum() + ",");
				cateConform += (beans.getCate() + ",");
				cartId += (beans.getId() + ",");
				sermanagerId += (beans.getProduct().getSermanagerId() + ",");

				cart_list_into_twelven.add(beans);//循环赋值属于本系列的数组
			}
			idConformList[orderPosition] = idConform;
			numConformList[orderPosition] = numConform;
			cateConformList[orderPosition] = cateConform;
			cartIdList[orderPosition] = cartId;
			sermanagerIdList[orderPosition] = sermanagerId;

			bd = new BigDecimal(total_price);
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);

			tv_total_price_twelve.setText("" + bd);
			// The flag for this index is isEditTwelven. The views are the _twelve trio.
			if (!isEditTwelven) {
				tv_edit_twelve.setText("编辑");
				bt_pay_twelve.setText("结算(" + num_sum + ")");
				bt_pay_twelve.setBackgroundResource(R.drawable.count_main_color);
			} else {
				tv_edit_twelve.setText("完成");
				bt_pay_twelve.setText("删除");
				bt_pay_twelve.setBackgroundResource(R.drawable.count_red_color);
			}
		}else if (orderPosition==12){
			idConform = "";
			numConform = "";
			cateConform = "";
			cartId = "";
			sermanagerId = "";
			cart_list_into_thirteen.clear();//清空容器
			double total_price = 0;
			int num_sum = 0;
			for (Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry : imageAdapterThirteen.selectMap.entrySet()) {
				ShopCartAllListBean.CartListBean beans = entry.getValue();
				int num = Integer.parseInt(beans.getNum());
				double price = Double.parseDouble(beans.getProduct().getPrice());
				total_price += num * price;
				num_sum += num;
				idConform += (beans.getProductId() + ",");
				numConform += (beans.getNum() + ",");
				cateConform += (beans.getCate() + ",");
				cartId += (beans.getId() + ",");
				sermanagerId += (beans.getProduct().getSermanagerId() + ",");

				cart_list_into_thirteen.add(beans);//循环赋值属于本系列的数组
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
				tv_edit_thirteen.setText("编辑");
				bt_pay_thirteen.setText("结算(" + num_sum + ")");
				bt_pay_thirteen.setBackgroundResource(R.drawable.count_main_color);
			} else {
				tv_edit_thirteen.setText("完成");
				bt_pay_thirteen.setText("删除");
				bt_pay_thirteen.setBackgroundResource(R.drawable.count_red_color);
			}
		}else if (orderPosition==13){
			idConform = "";
			numConform = "";
			cateConform = "";
			cartId = "";
			sermanagerId = "";
			cart_list_into_fourteen.clear();//清空容器
			double total_price = 0;
			int num_sum = 0;
			for (Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry : imageAdapterFourteen.selectMap.entrySet()) {
				ShopCartAllListBean.CartListBean beans = entry.getValue();
				int num = Integer.parseInt(beans.getNum());
				double price = Double.parseDouble(beans.getProduct().getPrice());
				total_price += num * price;
				num_sum += num;
				idConform += (beans.getProductId() + ",");
				numConform += (beans.getNum() + ",");
				cateConform += (beans.getCate() + ",");
				cartId += (beans.getId() + ",");
				sermanagerId += (beans.getProduct().getSermanagerId() + ",");

				cart_list_into_fourteen.add(beans);//循环赋值属于本系列的数组
			}
			idConformList[orderPosition] = idConform;
			numConformList[orderPosition] = numConform;
			cateConformList[orderPosition] = cateConform;
			cartIdList[orderPosition] = cartId;
			sermanagerIdList[orderPosition] = sermanagerId;

			bd = new BigDecimal(total_price);
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);

			tv_total_price_fourteen.setText("" + bd);
			// The flag for index 13 is isEditFourTeen.
			if (!isEditFourTeen) {
				tv_edit_fourteen.setText("编辑");
				bt_pay_fourteen.setText("结算(" + num_sum + ")");
				bt_pay_fourteen.setBackgroundResource(R.drawable.count_main_color);
			} else {
				tv_edit_fourteen.setText("完成");
				bt_pay_fourteen.setText("删除");
				bt_pay_fourteen.setBackgroundResource(R.drawable.count_red_color);
			}
		}else if (orderPosition==14){
			idConform = "";
			numConform = "";
			cateConform = "";
			cartId = "";
			sermanagerId = "";
			// cart_list_into_fiveteen is the list cleared and refilled for index 14.
			cart_list_into_fiveteen.clear();//清空容器
			double total_price = 0;
			int num_sum = 0;
			for (Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry : imageAdapterFifteen.selectMap.entrySet()) {
				ShopCartAllListBean.CartListBean beans = entry.getValue();
				int num = Integer.parseInt(beans.getNum());
				double price = Double.parseDouble(beans.getProduct().getPrice());
				total_price += num * price;
				num_sum += num;
				idConform += (beans.getProductId() + ",");
				numConform += (beans.getNum() + ",");
				cateConform += (beans.getCate() + ",");
				cartId += (beans.getId() + ",");
				sermanagerId += (beans.getProduct().getSermanagerId() + ",");

				cart_list_into_fiveteen.add(beans);//循环赋值属于本系列的数组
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
				tv_edit_fifteen.setText("编辑");
				bt_pay_fifteen.setText("结算(" + num_sum + ")");
				bt_pay_fifteen.setBackgroundResource(R.drawable.count_main_color);
			} else {
				tv_edit_fifteen.setText("完成");
				bt_pay_fifteen.setText("删除");
				bt_pay_fifteen.setBackgroundResource(R.drawable.count_red_color);
			}
		}else if (orderPosition==15){
			idConform = "";
			numConform = "";
			cateConform = "";
			cartId = "";
			sermanagerId = "";
			cart_list_into_sixteen.clear();//清空容器
			double total_price = 0;
			int num_sum = 0;
			for (Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry : imageAdapterSixteen.selectMap.entrySet()) {
				ShopCartAllListBean.CartListBean beans = entry.getValue();
				int num = Integer.parseInt(beans.getNum());
				double price = Double.parseDouble(beans.getProduct().getPrice());
				total_price += num * price;
				num_sum += num;
				idConform += (beans.getProductId() + ",");
				numConform += (beans.getNum() + ",");
				cateConform += (beans.getCate() + ",");
				cartId += (beans.getId() + ",");
				sermanagerId += (beans.getProduct().getSermanagerId() + ",");

				cart_list_into_sixteen.add(beans);//循环赋值属于本系列的数组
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
				tv_edit_sixteen.setText("编辑");
				bt_pay_sixteen.setText("结算(" + num_sum + ")");
				bt_pay_sixteen.setBackgroundResource(R.drawable.count_main_color);
			} else {
				tv_edit_sixteen.setText("完成");
				bt_pay_sixteen.setText("删除");
				bt_pay_sixteen.setBackgroundResource(R.drawable.count_red_color);
			}
		}else if (orderPosition==16){
			idConform = "";
			numConform = "";
			cateConform = "";
			cartId = "";
			sermanagerId = "";
			cart_list_into_seventeen.clear();//清空容器
			double total_price = 0;
			int num_sum = 0;
			for (Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry : imageAdapterSeventeen.selectMap.entrySet()) {
				ShopCartAllListBean.CartListBean beans = entry.getValue();
				int num = Integer.parseInt(beans.getNum());
				double price = Double.parseDouble(beans.getProduct().getPrice());
				total_price += num * price;
				num_sum += num;
				idConform += (beans.getProductId() + ",");
				numConform += (beans.getNum() + ",");
				cateConform += (beans.getCate() + ",");
				cartId += (beans.getId() + ",");
				sermanagerId += (beans.getProduct().getSermanagerId() + ",");

				cart_list_into_seventeen.add(beans);//循环赋值属于本系列的数组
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
				tv_edit_seventeen.setText("编辑");
				bt_pay_seventeen.setText("结算(" + num_sum + ")");
				bt_pay_seventeen.setBackgroundResource(R.drawable.count_main_color);
			} else {
				tv_edit_seventeen.setText("完成");
				bt_pay_seventeen.setText("删除");
				bt_pay_seventeen.setBackgroundResource(R.drawable.count_red_color);
			}
		}else if (orderPosition==17){
			idConform = "";
			numConform = "";
			cateConform = "";
			cartId = "";
			sermanagerId = "";
			cart_list_into_eighteen.clear();//清空容器
			double total_price = 0;
			int num_sum = 0;
			for (Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry : imageAdapterEighteen.selectMap.entrySet()) {
				ShopCartAllListBean.CartListBean beans = entry.getValue();
				int num = Integer.parseInt(beans.getNum());
				double price = Double.parseDouble(beans.getProduct().getPrice());
				total_price += num * price;
				num_sum += num;
				idConform += (beans.getProductId() + ",");
				numConform += (beans.getNum() + ",");
				cateConform += (beans.getCate() + ",");
				cartId += (beans.getId() + ",");
				sermanagerId += (beans.getProduct().getSermanagerId() + ",");

				cart_list_into_eighteen.add(beans);//循环赋值属于本系列的数组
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
				tv_edit_eighteen.setText("编辑");
				bt_pay_eighteen.setText("结算(" + num_sum + ")");
				bt_pay_eighteen.setBackgroundResource(R.drawable.count_main_color);
			} else {
				tv_edit_eighteen.setText("完成");
				bt_pay_eighteen.setText("删除");
				bt_pay_eighteen.setBackgroundResource(R.drawable.count_red_color);
			}
		}else if (orderPosition==18){
			idConform = "";
			numConform = "";
			cateConform = "";
			cartId = "";
			sermanagerId = "";
			cart_list_into_nineteen.clear();//清空容器
			double total_price = 0;
			int num_sum = 0;
			for (Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry : imageAdapterNineteen.selectMap.entrySet()) {
				ShopCartAllListBean.CartListBean beans = entry.getValue();
				int num = Integer.parseInt(beans.getNum());
				double price = Double.parseDouble(beans.getProduct().getPrice());
				total_price += num * price;
				num_sum += num;
				idConform += (beans.getProductId() + ",");
				numConform += (beans.getNum() + ",");
				cateConform += (beans.getCate() + ",");
				cartId += (beans.getId() + ",");
				sermanagerId += (beans.getProduct().getSermanagerId() + ",");

				cart_list_into_nineteen.add(beans);//循环赋值属于本系列的数组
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
				tv_edit_nineteen.setText("编辑");
				bt_pay_nineteen.setText("结算(" + num_sum + ")");
				bt_pay_nineteen.setBackgroundResource(R.drawable.count_main_color);
			} else {
				tv_edit_nineteen.setText("完成");
				bt_pay_nineteen.setText("删除");
				bt_pay_nineteen.setBackgroundResource(R.drawable.count_red_color);
			}
		}else if (orderPosition==19){
			idConform = "";
			numConform = "";
			cateConform = "";
			cartId = "";
			sermanagerId = "";
			// cart_list_into_twety is the list cleared and refilled for index 19.
			cart_list_into_twety.clear();//清空容器
			double total_price = 0;
			int num_sum = 0;
			for (Map.Entry<Integer, ShopCartAllListBean.CartListBean> entry : imageAdapterTwenty.selectMap.entrySet()) {
				ShopCartAllListBean.CartListBean beans = entry.getValue();
				int num = Integer.parseInt(beans.getNum());
				double price = Double.parseDouble(beans.getProduct().getPrice());
				total_price += num * price;
				num_sum += num;
				idConform += (beans.getProductId() + ",");
				numConform += (beans.getNum() + ",");
				cateConform += (beans.getCate() + ",");
				cartId += (beans.getId() + ",");
				sermanagerId += (beans.getProduct().getSermanagerId() + ",");

				cart_list_into_twety.add(beans);//循环赋值属于本系列的数组
			}
			// Index 19 is the highest slot written, so the five arrays need 20 entries for this
			// branch to succeed.
			idConformList[orderPosition] = idConform;
			numConformList[orderPosition] = numConform;
			cateConformList[orderPosition] = cateConform;
			cartIdList[orderPosition] = cartId;
			sermanagerIdList[orderPosition] = sermanagerId;

			// Rounded to cents in the same way as the other sections. For example, a raw sum of
			// 10.005 as a double may round to 10.00 or 10.01, depending on its exact binary value.
			bd = new BigDecimal(total_price);
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);

			tv_total_price_twenty.setText("" + bd);
			// The labels depend only on isEditTwenty. Changing that flag has no visible effect
			// until this index is refreshed again.
			if (!isEditTwenty) {
				tv_edit_twenty.setText("编辑");
				bt_pay_twenty.setText("结算(" + num_sum + ")");
				bt_pay_twenty.setBackgroundResource(R.drawable.count_main_color);
			} else {
				tv_edit_twenty.setText("完成");
				bt_pay_twenty.setText("删除");
				bt_pay_twenty.setBackgroundResource(R.drawable.count_red_color);
			}
		}

	}
}
