/*
 * Shopping-cart screen for the service station named by the intent extra "serstationId". It loads
 * cart items into a RecyclerView through ShopCartListAdapter and keeps the bottom bar's total
 * price and count in step with the adapter's selection map. The title's right button switches the
 * bottom button between checkout and delete. At checkout the user picks or creates an address; a
 * valid address launches ShopCartPayOrder with the comma-joined values built by freshBottomData,
 * and this screen finishes. Network replies reach successHandle keyed by the request constants,
 * and the address list is fetched again on every onResume.
 */
package hongbao.app.module.homePage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hongbao.app.R;
import hongbao.app.common.base.BaseActivity;
import hongbao.app.common.data.mode.commonModule.CommonModule;
import hongbao.app.common.data.mode.homePageModule.HomePageModule;
import hongbao.app.common.data.volley.VolleyError;
import hongbao.app.common.widgets.wzRecycleView.SwipeToLoadLayout;
import hongbao.app.module.common.address.AddressList;
import hongbao.app.module.common.address.AddressModify;
import hongbao.app.module.common.address.bean.AddressListBean;
import hongbao.app.module.homePage.adapter.ShopCartListAdapter;
import hongbao.app.module.homePage.bean.ShopCartListBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShopCart extends BaseActivity implements View.OnClickListener {

	/**
	 * Order total rounded to two decimal places by freshBottomData and shown in tv_total_price.
	 */
	private BigDecimal bd;
	private static final int TO_MODIFY_ADDRESS = 4;
	private RecyclerView recyclerView;
	private TextView tv_total_price, tv_btn_pay;
	private ImageView iv_isChoosedAll;
	LinearLayout ll_order_null;
	RelativeLayout rl_order_content;
	ShopCartListAdapter cartAdapter;
	/**
	 * Tags for ResultHandler replies, matched in successHandle; ADDRESS_LIST also serves as the
	 * "from" extra for AddressList.
	 */
	private static final int SHOP_CART_LIST = 1;
	private static final int SHOP_CART_DELETE = 2;
	private boolean isEdit = false;
	/**
	 * Select-all state, flipped by the select-all row and reapplied to each newly loaded list.
	 */
	public boolean isAll = true;
	private static final int ADDRESS_LIST = 3;
	private SwipeToLoadLayout swipeToLoadLayout;
	List<ShopCartListBean> cart_list = new ArrayList<ShopCartListBean>();
	/**
	 * Selected items as of the last freshBottomData call, sent whole to ShopCartPayOrder.
	 */
	List<ShopCartListBean> cart_list_into = new ArrayList<ShopCartListBean>();
	/**
	 * Static, so one list is shared by every instance; refilled from the adapter's selection on
	 * each pay-button click.
	 */
	public static List<ShopCartListBean> selectMap = new ArrayList<ShopCartListBean>();

	/**
	 * Each value is followed by a comma, and the trailing comma is cut when sent; ids 7 and 9 give
	 * "7,9," and "7,9" is sent.
	 */
	private String idConform = "", numConform = "", cateConform = "", cartId = "", sermanagerId = "";

	private static final int UPDATE_SHOP_CART_NUM = 6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_cart);
		setTitleContent(0, "购物车", "编辑");
		initView();
		initContext();
	}

	private void initView() {
		iv_isChoosedAll = (ImageView) findViewById(R.id.is_chooseAll);

		tv_total_price = (TextView) findViewById(R.id.tv_total_price);
		tv_btn_pay = (TextView) findViewById(R.id.bt_pay);

		findViewById(R.id.ll_choosedAll).setOnClickListener(this);
		tv_btn_pay.setOnClickListener(this);
		ll_order_null = (LinearLayout) findViewById(R.id.ll_order_null);
		rl_order_content = (RelativeLayout) findViewById(R.id.rl_order_content);

		recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
		recyclerView.setHasFixedSize(true);

		findViewById(R.id.bt_pintuan).setOnClickListener(this);
	}

	@Override
	protected void rightClick() {
		super.rightClick();
		// Only the labels and colour change here; the count shown in the button returns on the
		// next freshBottomData call.
		if (isEdit) {
			setTitleContent(0, "购物车", "编辑");
			tv_btn_pay.setText("结算");
			tv_btn_pay.setBackgroundResource(R.color.project_main_color);
			isEdit = false;
		} else {
			setTitleContent(0, "购物车", "完成");
			tv_btn_pay.setText("删除");
			tv_btn_pay.setBackgroundResource(R.color.red);
			isEdit = true;
		}
	}

	private void initContext() {
		HomePageModule.getInstance().catList(new ResultHandler(SHOP_CART_LIST), getIntent().getStringExtra("serstationId"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_pay:

			selectMap.clear();
			Iterator<Map.Entry<Integer, ShopCartListBean>> iter = cartAdapter.selectMap.entrySet().iterator();

			while (iter.hasNext()) {
				Map.Entry<Integer, ShopCartListBean> entry = (Map.Entry<Integer, ShopCartListBean>) iter.next();
				ShopCartListBean beans = entry.getValue();
				selectMap.add(beans);
			}

			if (selectMap.size() == 0) {
				showText("请选择商品");
			} else {

				if (!isEdit) {
					if(addressList.size()>0){
						Intent select = new Intent(this, AddressList.class);
						select.putExtra("from", ADDRESS_LIST);
						select.putExtra("ifAddress", 0);
						select.putExtra("id", getIntent().getStringExtra("id"));
						select.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
						startActivityForResult(select, TO_SELECT_ADDRESS);
					}else{
						 startActivityForResult(new Intent(this, AddressModify.class).putExtra("modify",0).putExtra("type", 2).putExtra("from", 2)
								 .putExtra("serstationId", getIntent().getStringExtra("serstationId")).putExtra("id", getIntent().getStringExtra("id")),TO_MODIFY_ADDRESS);
					}


				} else {
					// cartId holds the ids selected at the last freshBottomData call; a successful
					// delete reloads the list through SHOP_CART_DELETE.
					HomePageModule.getInstance().deleteCart(new ResultHandler(SHOP_CART_DELETE), cartId.substring(0, cartId.length() - 1));
				}
			}
			break;
		case R.id.ll_choosedAll:
			// Icon, adapter and then totals, in that order, so the totals read the selection the
			// adapter has just updated.
			isAll = !isAll;
			freshChooseAll(isAll);
			cartAdapter.chooseAll(isAll);
			freshBottomData();
			break;
		case R.id.bt_pintuan:

			break;
		}
	}

	public void freshChooseAll(boolean isAll) {
		if (isAll) {
			iv_isChoosedAll.setBackgroundResource(R.drawable.project_pay_check);
		} else
			iv_isChoosedAll.setBackgroundResource(R.drawable.project_pay_uncheck);
	}

	/**
	 * Every derived string and list is reset first, so repeated calls never pile up entries from
	 * earlier selections.
	 */
	public void freshBottomData() {
		idConform = "";
		numConform = "";
		cateConform = "";
		cartId = "";
		sermanagerId = "";
		cart_list_into.clear();

		double total_price = 0;
		int num_sum = 0;
		Iterator<Map.Entry<Integer, ShopCartListBean>> iter = cartAdapter.selectMap.entrySet().iterator();
		ShopCartListBean beans;
		while (iter.hasNext()) {
			Map.Entry<Integer, ShopCartListBean> entry = (Map.Entry<Integer, ShopCartListBean>) iter.next();
			beans = entry.getValue();
			// The quantity and price arrive as strings; a value that is not numeric throws
			// NumberFormatException here.
			int num = Integer.parseInt(beans.getNum());
			double price = Double.parseDouble(beans.getProduct().getPrice());
			// Worked example: quantity 3 at price "19.90" adds 59.699999999999996 in double
			// arithmetic, which the rounding below turns into 59.70.
			total_price += (num * price);
			num_sum += num;
			idConform += (beans.getProductId() + ",");
			numConform += (beans.getNum() + ",");
			cateConform += (beans.getCate() + ",");
			cartId += (beans.getId() + ",");

			cart_list_into.add(beans);
			sermanagerId +=( beans.getProduct().getSermanagerId() + ",");

		}

		// new BigDecimal(double) keeps the binary error, and setScale with ROUND_HALF_UP rounds it
		// to the two-place amount shown.
		bd = new BigDecimal(total_price);
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		tv_total_price.setText(bd + "");
		if (isEdit == false) {
			tv_btn_pay.setText("结算(" + num_sum + ")");
			tv_btn_pay.setBackgroundResource(R.color.project_main_color);
		} else {
			tv_btn_pay.setText("删除");
			tv_btn_pay.setBackgroundResource(R.color.red);
		}

	}

	@SuppressWarnings("unchecked")
	@Override
	protected void successHandle(Object obj, int netNum) {
		// Exceptions from the base handler are printed and swallowed, so the switch below still
		// runs.
		try {
			super.successHandle(obj, netNum);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		switch (netNum) {
		case SHOP_CART_LIST:
			cart_list.clear();
			// Each load replaces the list and builds a new adapter, which clears any selection the
			// old adapter held.
			cart_list = (List<ShopCartListBean>) obj;
			if (cart_list.size() == 0) {
				ll_order_null.setVisibility(View.VISIBLE);
				rl_order_content.setVisibility(View.GONE);
			} else {
				rl_order_content.setVisibility(View.VISIBLE);
				ll_order_null.setVisibility(View.GONE);
			}
			cartAdapter = new ShopCartListAdapter(cart_list, this);
			refreshViewSetting();
			// The adapter is always given true here, whatever this screen's isEdit is.
			cartAdapter.setIsEdit(true);
			// isAll is kept as the user left it. It starts true, so the first load selects
			// every item.
			freshChooseAll(isAll);
			cartAdapter.chooseAll(isAll);
			freshBottomData();
			break;

		case SHOP_CART_DELETE:
			HomePageModule.getInstance().catList(new ResultHandler(SHOP_CART_LIST), getIntent().getStringExtra("serstationId"));
			break;
		case ADDRESS_LIST:
			// Rebuilds the id list from the reply; if the stored addressId is no longer among the
			// ids, the chosen address is cleared.
			addressList.clear();
			stringList.clear();
			addressList=(List<AddressListBean>) obj;
			if (addressList.size() == 0) {
				setAddress(null);
			} else {
				for (int i = 0; i < addressList.size(); i++) {
					stringList.add(i, addressList.get(i).getId());
				}

			}
			if (!stringList.contains(addressId)) {
				setAddress(null);
			}
			break;
		}
	}

	@Override
	protected void failedHandle(Object obj, int netNum) {
		super.failedHandle(obj, netNum);
	}

	private static final int TO_SELECT_ADDRESS = 5;
	private List<AddressListBean> addressList = new ArrayList<AddressListBean>();
	private List<String> stringList = new ArrayList<String>();
	private String addressId = "", addressName, addressMobile, addressDetail;

	@Override
	protected void onResume() {
		super.onResume();
		// Fetched on every resume, so addresses added in AddressModify are seen after returning.
		CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST), getIntent().getStringExtra("serstationId"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		AddressListBean bean;
		// From the address list, a status above zero carries an address; any other status clears
		// the chosen address.
		if (requestCode == TO_SELECT_ADDRESS && resultCode == RESULT_OK) {
			int status = data.getIntExtra("status", 0);
			if (status > 0) {
				bean = (AddressListBean) data.getSerializableExtra("address");
				if (bean == null)
					return;
				initAddress(data);
			} else {
				setAddress(null);
			}

		}else  if(requestCode == TO_MODIFY_ADDRESS && resultCode == RESULT_OK){
			bean = (AddressListBean) data.getSerializableExtra("address");
			if (bean == null)
				return;
			initAddress(data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void initAddress(Intent data) {
		AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
		setAddress(bean);
	}

	private void setAddress(AddressListBean adrs) {
		// An id of "0" counts as no address, and only the fields are cleared; with a real address
		// the order screen opens at once.
		if (adrs != null && !TextUtils.equals(adrs.getId(), "0")) {
			addressId = adrs.getId();
			addressName = adrs.getName();
			addressMobile = adrs.getMobile();
			// The manager address is put before the street address with two spaces, unless it is
			// null or the literal text "null".
			if (adrs.getManagerAddress() != null && !"null".equals(adrs.getManagerAddress()))
				addressDetail = adrs.getManagerAddress() + "  " + adrs.getAddress();
			else
				addressDetail = adrs.getAddress();

			Intent intentPut = new Intent(this, ShopCartPayOrder.class);
			intentPut.putExtra("bean", (Serializable) cart_list_into);
			// Each substring drops the trailing comma, so these strings need at least one selected
			// item, as the pay button's empty check ensures.
			intentPut.putExtra("id", idConform.substring(0, idConform.length() - 1));
			intentPut.putExtra("num", numConform.substring(0, numConform.length() - 1));
			intentPut.putExtra("cate", cateConform.substring(0, cateConform.length() - 1));
			intentPut.putExtra("addressId", addressId);
			intentPut.putExtra("addressName", addressName);
			intentPut.putExtra("addressMobile", addressMobile);
			intentPut.putExtra("addressDetail", addressDetail);
			// Sends the rounded total as shown on screen rather than recomputing it.
			intentPut.putExtra("orderPrice", tv_total_price.getText().toString().trim());
			intentPut.putExtra("sermanagerId", sermanagerId.substring(0, sermanagerId.length() -1));
			startActivity(intentPut);
			// Finishing removes the cart from the back stack once the order screen opens.
			finish();
		} else {
			addressId = "";
			addressName = "";
			addressMobile = "";
			addressDetail = "";
		}
	}

	int pageNum = 1, pageCount = 10;

	/**
	 * Message 1 reports a successful delete and refreshes the adapter; message 2 passes its
	 * VolleyError to checkError.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				try {
					showText("删除成功");
					cartAdapter.freshList();
				} catch (Exception e) {
					e.printStackTrace();
					makeText("数据格式错误");
				}
				break;
			case 2:
				VolleyError add_err = (VolleyError) msg.obj;
				checkError(add_err);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 更新接口
	 * @param id
	 * @param num
	 * @param cate
     */
	public void updateShopCartNum(String id, String num, String cate) {
		// Only id and num are sent; cate is not used, and successHandle has no case for
		// UPDATE_SHOP_CART_NUM.
		HomePageModule.getInstance().updateShopCartNum(new ResultHandler(UPDATE_SHOP_CART_NUM), id,num);
	}

	/**
	 * Called after each list load to attach the new adapter with a vertical linear layout.
	 */
	private void refreshViewSetting() {
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(cartAdapter);
	}

}
