/*
 * Shows a product-option sheet for one item, passed in as a serialized SendFlashDetailBean, where
 * the user picks one of up to fifteen category labels and a quantity, then either adds that choice
 * to the cart or moves on to an order screen with a delivery address. onCreate fills the views in
 * initView, initCate and initContext, and every onResume asks the server for the address list;
 * successHandle routes each server reply by its tag. The confirm button stays disabled until that
 * address reply arrives. Without the cart type it sends the user to pick or create an address, and
 * onActivityResult feeds the returned address to setAddress, which opens PayOrder. The chosen
 * label is tracked only as an index, textNum, into the split category list, so the grid slots,
 * onClick and setCate must all agree on the same slot-to-index order.
 */
package hongbao.app.module.homePage.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import hongbao.app.R;
import hongbao.app.common.base.App;
import hongbao.app.common.base.BaseActivity;
import hongbao.app.common.data.mode.NetworkConstants;
import hongbao.app.common.data.mode.commonModule.CommonModule;
import hongbao.app.common.data.mode.homePageModule.HomePageModule;
import hongbao.app.common.utils.ImageLoaderUtils;
import hongbao.app.common.widgets.view.AvatarView;
import hongbao.app.module.common.address.AddressList;
import hongbao.app.module.common.address.AddressModify;
import hongbao.app.module.common.address.bean.AddressListBean;
import hongbao.app.module.homePage.bean.SendFlashDetailBean;
import hongbao.app.module.homePage.bean.SendFlashDetailPicTextBean;
import hongbao.app.module.login.LoginAndRegister;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the single click listener for the fifteen category labels, while the quantity, close and
 * confirm buttons get their own anonymous listeners.
 */
public class ExchangeShop extends BaseActivity implements View.OnClickListener{

	private Button button_close;
	
	private ImageButton button_in;
	private ImageButton button_out;
	/**
	 * Both price labels are filled in initContext from the same bean price; this one is drawn with
	 * a strike-through paint flag.
	 */
	private TextView tv_oldPrice;
	private TextView tv_price;
	private TextView tv_percent;
	/**
	 * Shows the computed stock figure, total count minus sold count, built in initContext.
	 */
	private TextView save_shop;
	/**
	 * Hidden with GONE in initContext and not touched again in this class.
	 */
	private TextView out_sum;
	/**
	 * Holds the order quantity as plain digits; the plus and minus buttons parse it back with
	 * Integer.parseInt each tap, so its starting text from the layout must be an integer.
	 */
	private TextView sum_shop;

	/**
	 * The constants serve two separate channels: ADDRESS_LIST and ADD_TO_CART tag network calls
	 * and are matched against netNum in successHandle, while TO_MODIFY_ADDRESS and
	 * TO_SELECT_ADDRESS are request codes matched in onActivityResult. Values only need to be
	 * distinct within each channel.
	 */
	private static final int ADDRESS_LIST = 0;
	private static final int TO_MODIFY_ADDRESS = 1;
	private static final int TO_SELECT_ADDRESS = 2;
	private static final int ADD_TO_CART = 3;
	/**
	 * Product picture, drawn as a rounded rectangle rather than a circle, filled with the first
	 * entry of the bean picture list.
	 */
	private AvatarView iv_shop;
	/**
	 * Starts disabled in initView and is enabled only when the ADDRESS_LIST reply arrives, so a
	 * tap cannot run before the address list is known.
	 */
	private TextView confirm;

	/**
	 * Item being ordered, read from the launching intent's "bean" extra; its id, price, stock
	 * counts, pictures and comma-separated categories drive the whole screen, and it is forwarded
	 * as is to PayOrder.
	 */
	private SendFlashDetailBean bean;
	private ImageLoader imageLoader;
	private LinearLayout ll_cate;
	/**
	 * Formats prices with exactly two decimals, for example 12.5 becomes "12.50".
	 */
	private DecimalFormat df;
	private DecimalFormat df1;

	/**
	 * Category slots in a five-row by three-column grid: tv1..tv3 form row one, then tvR1..tvR3
	 * for rows two to five. Reading order maps to list index (row-1)*3 + (column-1), so tv_42 is
	 * index 10.
	 */
	private TextView tv1, tv2, tv3, tv21, tv22, tv23, tv31, tv32, tv33, tv41,
			tv42, tv43, tv51, tv52, tv53;
	/**
	 * Row containers for the grid; setCate shows only as many rows as the category count needs.
	 */
	private LinearLayout one, two, three, four, five;

	/**
	 * Filled by setAddress from a returned address and passed to PayOrder; an empty or null
	 * address resets all of them to empty strings.
	 */
	private String addressName, addressMobile, addressDetail;
	/**
	 * Index into list of the chosen category, set by onClick; it starts at 0 so the first label is
	 * used if the user never taps one.
	 */
	private int textNum = 0;
	/**
	 * Replaced with the server reply on every ADDRESS_LIST response; its size decides whether
	 * confirm opens the address picker or the new-address form.
	 */
	private List<AddressListBean> addressList = new ArrayList<AddressListBean>();
	/**
	 * Ids of the addresses in addressList, in the same order, rebuilt on each reply so the current
	 * addressId can be checked for membership.
	 */
	private List<String> stringList = new ArrayList<String>();
	/**
	 * Id of the chosen address, or an empty string when none is set; successHandle clears the
	 * selection when this id is no longer in the server list.
	 */
	private String addressId = "";

	/**
	 * Points to the most recently created instance so other code can reach it; it is assigned in
	 * onCreate and never cleared here.
	 */
	public static ExchangeShop instance;

	/**
	 * Runs the setup in a fixed order: the formatters must exist and bean must be read before
	 * initContext, which formats the price and splits the categories, and initView must run first
	 * because initContext uses the views it looks up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		df = new DecimalFormat("0.00");
		df1 = new DecimalFormat("0");
		setContentView(R.layout.exchange_shop);
		// Throws later in initContext if the launching intent carries no "bean" extra, since bean
		// is used without a null check.
		bean = (SendFlashDetailBean) getIntent().getSerializableExtra("bean");
		initView();
		initContext();
	}

	/**
	 * Looks up the header views, locks confirm, styles the image and wires the quantity buttons,
	 * then calls initCate for the category grid.
	 */
	private void initView() {
		ll_cate = (LinearLayout) findViewById(R.id.ll_cate);
		tv_oldPrice = (TextView) findViewById(R.id.tv_oldPrice);
		tv_price = (TextView) findViewById(R.id.tv_price);
		save_shop = (TextView) findViewById(R.id.save_shop);
		tv_percent = (TextView) findViewById(R.id.tv_percent);
		out_sum = (TextView) findViewById(R.id.out_sum);
		sum_shop = (TextView) findViewById(R.id.sum_shop);
		button_out = (ImageButton) this.findViewById(R.id.button_out);
		button_in = (ImageButton) this.findViewById(R.id.button_in);
		iv_shop = (AvatarView) findViewById(R.id.iv_shop);
		confirm = (TextView) findViewById(R.id.confirm);
		// Keeps confirm inert until successHandle receives the address list; the click listener
		// itself is attached later in initContext.
		confirm.setClickable(false);
		confirm.setFocusable(false);
		iv_shop.setIsCircle(false);
		iv_shop.setRoundRect(5.0f);

		String num = sum_shop.getText().toString();

		// Plus button: parses the current quantity, adds one and writes it back, for example "3"
		// becomes "4"; there is no upper bound in this listener.
		button_in.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				String string = sum_shop.getText().toString().trim();
				int num = Integer.parseInt(string);
				num++;
				sum_shop.setText(num + "");
			}
		});

		// Minus button: at 1 it shows a toast and writes 1 back unchanged, otherwise it subtracts
		// one, so the quantity never drops below 1 through this button.
		button_out.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				String string = sum_shop.getText().toString().trim();
				int num = Integer.parseInt(string);
				if (num == 1) {
					showText("数量不能小于1");
				} else {
					num--;
				}
				sum_shop.setText(num + "");
			}
		});

		// Shared image loader singleton; initContext uses it to fetch the product picture.
		imageLoader = ImageLoader.getInstance();
		initCate();
	}

	/**
	 * Binds the five row containers and the fifteen label slots, and routes every label click to
	 * this activity's onClick; setCate later decides which slots are shown.
	 */
	private void initCate() {
		one = (LinearLayout) findViewById(R.id.ll_one);
		two = (LinearLayout) findViewById(R.id.ll_two);
		three = (LinearLayout) findViewById(R.id.ll_three);
		four = (LinearLayout) findViewById(R.id.ll_four);
		five = (LinearLayout) findViewById(R.id.ll_five);
		tv1 = (TextView) findViewById(R.id.tv_1);
		tv2 = (TextView) findViewById(R.id.tv_2);
		tv3 = (TextView) findViewById(R.id.tv_3);

		tv21 = (TextView) findViewById(R.id.tv_21);
		tv22 = (TextView) findViewById(R.id.tv_22);
		tv23 = (TextView) findViewById(R.id.tv_23);

		tv31 = (TextView) findViewById(R.id.tv_31);
		tv32 = (TextView) findViewById(R.id.tv_32);
		tv33 = (TextView) findViewById(R.id.tv_33);

		tv41 = (TextView) findViewById(R.id.tv_41);
		tv42 = (TextView) findViewById(R.id.tv_42);
		tv43 = (TextView) findViewById(R.id.tv_43);

		tv51 = (TextView) findViewById(R.id.tv_51);
		tv52 = (TextView) findViewById(R.id.tv_52);
		tv53 = (TextView) findViewById(R.id.tv_53);

		tv1.setOnClickListener(this);
		tv2.setOnClickListener(this);
		tv3.setOnClickListener(this);
		tv21.setOnClickListener(this);
		tv22.setOnClickListener(this);
		tv23.setOnClickListener(this);
		tv31.setOnClickListener(this);
		tv32.setOnClickListener(this);
		tv33.setOnClickListener(this);
		tv41.setOnClickListener(this);
		tv42.setOnClickListener(this);
		tv43.setOnClickListener(this);
		tv51.setOnClickListener(this);
		tv52.setOnClickListener(this);
		tv53.setOnClickListener(this);
	}

	/**
	 * Category labels split from bean.getCate(); textNum indexes into it both for the cart request
	 * and for the "cate" extra sent to PayOrder.
	 */
	List<String> list = new ArrayList<String>();

	/**
	 * Fills price, sold count, stock and picture from bean, attaches the close and confirm
	 * listeners, then splits the categories and lays them out.
	 */
	private void initContext() {
		// Emptying first keeps the list from gaining duplicates if this method ever runs again on
		// the same instance.
		list.clear();
		// The span covers only the first character, the currency sign, with a relative size of
		// 1.0.
		Spannable span = new SpannableString("¥" + df.format(bean.getPrice()));
		span.setSpan(new RelativeSizeSpan(1.0f), 0, 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_price.setText(span);
		tv_oldPrice.setText("¥" + df.format(bean.getPrice()));
		// Combining the flags with OR sets both at once, replacing the paint's previous flags with
		// strike-through plus anti-aliasing.
		tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		tv_percent.setText("已售" + bean.getSale_num() + "笔");
		// Stock is derived as total count minus sold count, both parsed from strings; for example
		// num "100" and sale_num "30" show "库存：70". A non-integer string throws
		// NumberFormatException here.
		save_shop.setText("库存："
				+ (String.valueOf(Integer.parseInt(bean.getNum()) - Integer
						.parseInt(bean.getSale_num()))));
		out_sum.setVisibility(View.GONE);
		// Loads only the first picture, prefixed with the image server base; an empty picture list
		// throws IndexOutOfBoundsException.
		imageLoader.displayImage(NetworkConstants.IMG_SERVE
				+ ((SendFlashDetailPicTextBean) bean.getPicList().get(0)).getPic(), iv_shop,
				ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
		button_close = (Button) this.findViewById(R.id.button_close);
		button_close.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				ExchangeShop.this.finish();
			}
		});
		// Confirm flow: without a login token it opens LoginAndRegister; with one it either adds
		// to the cart or goes through address selection, which ends in setAddress opening
		// PayOrder.
		confirm.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				// A null or empty token counts as not logged in.
				if (App.getInstance().getToken() != null
						&& App.getInstance().getToken().length() > 0) {
					// type 2 adds the item straight to the cart instead of ordering
					if (getIntent().getIntExtra("type", -1) == 2) {
						// Sends item id, the quantity text, the selected category and the service
						// station id; the reply is tagged ADD_TO_CART, which successHandle answers
						// with a toast and finish.
						HomePageModule.getInstance().addToCart(
								new ResultHandler(ADD_TO_CART),
								bean.getId(),
								sum_shop.getText().toString().trim(),
								list.get(textNum),
								getIntent().getStringExtra("serstationId"));
					} else {
						// addressList reflects the latest ADDRESS_LIST reply, which is why confirm
						// waits for that reply before it becomes clickable.
						if (addressList.size() > 0) {
							Intent intent = new Intent(ExchangeShop.this,
									AddressList.class);
							// The picker is started with from 3 and ifAddress 0 and forwards the
							// id and service station id; its result returns under
							// TO_SELECT_ADDRESS.
							intent.putExtra("from", 3);
							intent.putExtra("ifAddress", 0);
							intent.putExtra("id",getIntent().getStringExtra("id"));
							intent.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
							startActivityForResult(intent, TO_SELECT_ADDRESS);
						} else {
							// With no saved addresses the user is sent to create one, with modify
							// 0, type 2 and from 2; the result returns under TO_MODIFY_ADDRESS.
							startActivityForResult(
									new Intent(ExchangeShop.this,
											AddressModify.class)
											.putExtra("modify", 0)
											.putExtra("type", 2)
											.putExtra("from", 2)
											.putExtra("serstationId",getIntent().getStringExtra("serstationId"))
											.putExtra("id",getIntent().getStringExtra("id")),
									TO_MODIFY_ADDRESS);
						}
					}
				} else {
					// Launched without a request code, so returning from login just resumes this
					// screen; onResume then reloads the address list.
					startActivity(new Intent(ExchangeShop.this,
							LoginAndRegister.class));
				}
			}
		});
		// Splitting on commas turns a string such as "S,M,L" into three labels, which setCate
		// places in row one.
		String[] str = bean.getCate().split(",");
		for (int i = 0; i < str.length; i++) {
			list.add(str[i]);
		}
		// Shows the category block when there is at least one label and hands the labels to
		// setCate for slot assignment.
		if (list != null && list.size() > 0) {
			ll_cate.setVisibility(View.VISIBLE);
			setCate(list);
		} else {
			ll_cate.setVisibility(View.GONE);
		}
	}

	/**
	 * Highlights the tapped label with shape2 and white text, resets the other fourteen to shape1
	 * and black, and stores the tapped slot's list index in textNum. Hidden slots cannot be
	 * tapped, so textNum stays below the list size as long as setCate matched the count.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_1:
			tv1.setBackgroundResource(R.drawable.shape2);
			tv1.setTextColor(getResources().getColor(R.color.white));

			tv2.setBackgroundResource(R.drawable.shape1);
			tv2.setTextColor(getResources().getColor(R.color.black));

			tv3.setBackgroundResource(R.drawable.shape1);
			tv3.setTextColor(getResources().getColor(R.color.black));

			tv21.setBackgroundResource(R.drawable.shape1);
			tv21.setTextColor(getResources().getColor(R.color.black));

			tv22.setBackgroundResource(R.drawable.shape1);
			tv22.setTextColor(getResources().getColor(R.color.black));

			tv23.setBackgroundResource(R.drawable.shape1);
			tv23.setTextColor(getResources().getColor(R.color.black));

			tv31.setBackgroundResource(R.drawable.shape1);
			tv31.setTextColor(getResources().getColor(R.color.black));

			tv32.setBackgroundResource(R.drawable.shape1);
			tv32.setTextColor(getResources().getColor(R.color.black));

			tv33.setBackgroundResource(R.drawable.shape1);
			tv33.setTextColor(getResources().getColor(R.color.black));

			tv41.setBackgroundResource(R.drawable.shape1);
			tv41.setTextColor(getResources().getColor(R.color.black));

			tv42.setBackgroundResource(R.drawable.shape1);
			tv42.setTextColor(getResources().getColor(R.color.black));

			tv43.setBackgroundResource(R.drawable.shape1);
			tv43.setTextColor(getResources().getColor(R.color.black));

			tv51.setBackgroundResource(R.drawable.shape1);
			tv51.setTextColor(getResources().getColor(R.color.black));

			tv52.setBackgroundResource(R.drawable.shape1);
			tv52.setTextColor(getResources().getColor(R.color.black));

			tv53.setBackgroundResource(R.drawable.shape1);
			tv53.setTextColor(getResources().getColor(R.color.black));

			// Row one, column one maps to list index 0.
			textNum = 0;
			break;
		case R.id.tv_2:
			tv1.setBackgroundResource(R.drawable.shape1);
			tv1.setTextColor(getResources().getColor(R.color.black));

			tv2.setBackgroundResource(R.drawable.shape2);
			tv2.setTextColor(getResources().getColor(R.color.white));

			tv3.setBackgroundResource(R.drawable.shape1);
			tv3.setTextColor(getResources().getColor(R.color.black));

			tv21.setBackgroundResource(R.drawable.shape1);
			tv21.setTextColor(getResources().getColor(R.color.black));

			tv22.setBackgroundResource(R.drawable.shape1);
			tv22.setTextColor(getResources().getColor(R.color.black));

			tv23.setBackgroundResource(R.drawable.shape1);
			tv23.setTextColor(getResources().getColor(R.color.black));

			tv31.setBackgroundResource(R.drawable.shape1);
			tv31.setTextColor(getResources().getColor(R.color.black));

			tv32.setBackgroundResource(R.drawable.shape1);
			tv32.setTextColor(getResources().getColor(R.color.black));

			tv33.setBackgroundResource(R.drawable.shape1);
			tv33.setTextColor(getResources().getColor(R.color.black));

			tv41.setBackgroundResource(R.drawable.shape1);
			tv41.setTextColor(getResources().getColor(R.color.black));

			tv42.setBackgroundResource(R.drawable.shape1);
			tv42.setTextColor(getResources().getColor(R.color.black));

			tv43.setBackgroundResource(R.drawable.shape1);
			tv43.setTextColor(getResources().getColor(R.color.black));

			tv51.setBackgroundResource(R.drawable.shape1);
			tv51.setTextColor(getResources().getColor(R.color.black));

			tv52.setBackgroundResource(R.drawable.shape1);
			tv52.setTextColor(getResources().getColor(R.color.black));

			tv53.setBackgroundResource(R.drawable.shape1);
			tv53.setTextColor(getResources().getColor(R.color.black));

			// Row one, column two maps to index 1.
			textNum = 1;
			break;
		case R.id.tv_3:
			tv1.setBackgroundResource(R.drawable.shape1);
			tv1.setTextColor(getResources().getColor(R.color.black));

			tv2.setBackgroundResource(R.drawable.shape1);
			tv2.setTextColor(getResources().getColor(R.color.black));

			tv3.setBackgroundResource(R.drawable.shape2);
			tv3.setTextColor(getResources().getColor(R.color.white));

			tv21.setBackgroundResource(R.drawable.shape1);
			tv21.setTextColor(getResources().getColor(R.color.black));

			tv22.setBackgroundResource(R.drawable.shape1);
			tv22.setTextColor(getResources().getColor(R.color.black));

			tv23.setBackgroundResource(R.drawable.shape1);
			tv23.setTextColor(getResources().getColor(R.color.black));

			tv31.setBackgroundResource(R.drawable.shape1);
			tv31.setTextColor(getResources().getColor(R.color.black));

			tv32.setBackgroundResource(R.drawable.shape1);
			tv32.setTextColor(getResources().getColor(R.color.black));

			tv33.setBackgroundResource(R.drawable.shape1);
			tv33.setTextColor(getResources().getColor(R.color.black));

			tv41.setBackgroundResource(R.drawable.shape1);
			tv41.setTextColor(getResources().getColor(R.color.black));

			tv42.setBackgroundResource(R.drawable.shape1);
			tv42.setTextColor(getResources().getColor(R.color.black));

			tv43.setBackgroundResource(R.drawable.shape1);
			tv43.setTextColor(getResources().getColor(R.color.black));

			tv51.setBackgroundResource(R.drawable.shape1);
			tv51.setTextColor(getResources().getColor(R.color.black));

			tv52.setBackgroundResource(R.drawable.shape1);
			tv52.setTextColor(getResources().getColor(R.color.black));

			tv53.setBackgroundResource(R.drawable.shape1);
			tv53.setTextColor(getResources().getColor(R.color.black));

			// Row one, column three maps to index 2.
			textNum = 2;
			break;
		case R.id.tv_21:
			tv1.setBackgroundResource(R.drawable.shape1);
			tv1.setTextColor(getResources().getColor(R.color.black));

			tv2.setBackgroundResource(R.drawable.shape1);
			tv2.setTextColor(getResources().getColor(R.color.black));

			tv3.setBackgroundResource(R.drawable.shape1);
			tv3.setTextColor(getResources().getColor(R.color.black));

			tv21.setBackgroundResource(R.drawable.shape2);
			tv21.setTextColor(getResources().getColor(R.color.white));

			tv22.setBackgroundResource(R.drawable.shape1);
			tv22.setTextColor(getResources().getColor(R.color.black));

			tv23.setBackgroundResource(R.drawable.shape1);
			tv23.setTextColor(getResources().getColor(R.color.black));

			tv31.setBackgroundResource(R.drawable.shape1);
			tv31.setTextColor(getResources().getColor(R.color.black));

			tv32.setBackgroundResource(R.drawable.shape1);
			tv32.setTextColor(getResources().getColor(R.color.black));

			tv33.setBackgroundResource(R.drawable.shape1);
			tv33.setTextColor(getResources().getColor(R.color.black));

			tv41.setBackgroundResource(R.drawable.shape1);
			tv41.setTextColor(getResources().getColor(R.color.black));

			tv42.setBackgroundResource(R.drawable.shape1);
			tv42.setTextColor(getResources().getColor(R.color.black));

			tv43.setBackgroundResource(R.drawable.shape1);
			tv43.setTextColor(getResources().getColor(R.color.black));

			tv51.setBackgroundResource(R.drawable.shape1);
			tv51.setTextColor(getResources().getColor(R.color.black));

			tv52.setBackgroundResource(R.drawable.shape1);
			tv52.setTextColor(getResources().getColor(R.color.black));

			tv53.setBackgroundResource(R.drawable.shape1);
			tv53.setTextColor(getResources().getColor(R.color.black));

			// Row two starts at index 3, following (row-1)*3 + (column-1).
			textNum = 3;
			break;
		case R.id.tv_22:
			tv1.setBackgroundResource(R.drawable.shape1);
			tv1.setTextColor(getResources().getColor(R.color.black));

			tv2.setBackgroundResource(R.drawable.shape1);
			tv2.setTextColor(getResources().getColor(R.color.black));

			tv3.setBackgroundResource(R.drawable.shape1);
			tv3.setTextColor(getResources().getColor(R.color.black));

			tv21.setBackgroundResource(R.drawable.shape1);
			tv21.setTextColor(getResources().getColor(R.color.black));

			tv22.setBackgroundResource(R.drawable.shape2);
			tv22.setTextColor(getResources().getColor(R.color.white));

			tv23.setBackgroundResource(R.drawable.shape1);
			tv23.setTextColor(getResources().getColor(R.color.black));

			tv31.setBackgroundResource(R.drawable.shape1);
			tv31.setTextColor(getResources().getColor(R.color.black));

			tv32.setBackgroundResource(R.drawable.shape1);
			tv32.setTextColor(getResources().getColor(R.color.black));

			tv33.setBackgroundResource(R.drawable.shape1);
			tv33.setTextColor(getResources().getColor(R.color.black));

			tv41.setBackgroundResource(R.drawable.shape1);
			tv41.setTextColor(getResources().getColor(R.color.black));

			tv42.setBackgroundResource(R.drawable.shape1);
			tv42.setTextColor(getResources().getColor(R.color.black));

			tv43.setBackgroundResource(R.drawable.shape1);
			tv43.setTextColor(getResources().getColor(R.color.black));

			tv51.setBackgroundResource(R.drawable.shape1);
			tv51.setTextColor(getResources().getColor(R.color.black));

			tv52.setBackgroundResource(R.drawable.shape1);
			tv52.setTextColor(getResources().getColor(R.color.black));

			tv53.setBackgroundResource(R.drawable.shape1);
			tv53.setTextColor(getResources().getColor(R.color.black));

			textNum = 4;
			break;
		case R.id.tv_23:
			tv1.setBackgroundResource(R.drawable.shape1);
			tv1.setTextColor(getResources().getColor(R.color.black));

			tv2.setBackgroundResource(R.drawable.shape1);
			tv2.setTextColor(getResources().getColor(R.color.black));

			tv3.setBackgroundResource(R.drawable.shape1);
			tv3.setTextColor(getResources().getColor(R.color.black));

			tv21.setBackgroundResource(R.drawable.shape1);
			tv21.setTextColor(getResources().getColor(R.color.black));

			tv22.setBackgroundResource(R.drawable.shape1);
			tv22.setTextColor(getResources().getColor(R.color.black));

			tv23.setBackgroundResource(R.drawable.shape2);
			tv23.setTextColor(getResources().getColor(R.color.white));

			tv31.setBackgroundResource(R.drawable.shape1);
			tv31.setTextColor(getResources().getColor(R.color.black));

			tv32.setBackgroundResource(R.drawable.shape1);
			tv32.setTextColor(getResources().getColor(R.color.black));

			tv33.setBackgroundResource(R.drawable.shape1);
			tv33.setTextColor(getResources().getColor(R.color.black));

			tv41.setBackgroundResource(R.drawable.shape1);
			tv41.setTextColor(getResources().getColor(R.color.black));

			tv42.setBackgroundResource(R.drawable.shape1);
			tv42.setTextColor(getResources().getColor(R.color.black));

			tv43.setBackgroundResource(R.drawable.shape1);
			tv43.setTextColor(getResources().getColor(R.color.black));

			tv51.setBackgroundResource(R.drawable.shape1);
			tv51.setTextColor(getResources().getColor(R.color.black));

			tv52.setBackgroundResource(R.drawable.shape1);
			tv52.setTextColor(getResources().getColor(R.color.black));

			tv53.setBackgroundResource(R.drawable.shape1);
			tv53.setTextColor(getResources().getColor(R.color.black));

			// End of row two: index 5.
			textNum = 5;
			break;
		case R.id.tv_31:
			tv1.setBackgroundResource(R.drawable.shape1);
			tv1.setTextColor(getResources().getColor(R.color.black));

			tv2.setBackgroundResource(R.drawable.shape1);
			tv2.setTextColor(getResources().getColor(R.color.black));

			tv3.setBackgroundResource(R.drawable.shape1);
			tv3.setTextColor(getResources().getColor(R.color.black));

			tv21.setBackgroundResource(R.drawable.shape1);
			tv21.setTextColor(getResources().getColor(R.color.black));

			tv22.setBackgroundResource(R.drawable.shape1);
			tv22.setTextColor(getResources().getColor(R.color.black));

			tv23.setBackgroundResource(R.drawable.shape1);
			tv23.setTextColor(getResources().getColor(R.color.black));

			tv31.setBackgroundResource(R.drawable.shape2);
			tv31.setTextColor(getResources().getColor(R.color.white));

			tv32.setBackgroundResource(R.drawable.shape1);
			tv32.setTextColor(getResources().getColor(R.color.black));

			tv33.setBackgroundResource(R.drawable.shape1);
			tv33.setTextColor(getResources().getColor(R.color.black));

			tv41.setBackgroundResource(R.drawable.shape1);
			tv41.setTextColor(getResources().getColor(R.color.black));

			tv42.setBackgroundResource(R.drawable.shape1);
			tv42.setTextColor(getResources().getColor(R.color.black));

			tv43.setBackgroundResource(R.drawable.shape1);
			tv43.setTextColor(getResources().getColor(R.color.black));

			tv51.setBackgroundResource(R.drawable.shape1);
			tv51.setTextColor(getResources().getColor(R.color.black));

			tv52.setBackgroundResource(R.drawable.shape1);
			tv52.setTextColor(getResources().getColor(R.color.black));

			tv53.setBackgroundResource(R.drawable.shape1);
			tv53.setTextColor(getResources().getColor(R.color.black));

			// Row three, column one: (3-1)*3 + 0 = 6.
			textNum = 6;
			break;
		case R.id.tv_32:
			tv1.setBackgroundResource(R.drawable.shape1);
			tv1.setTextColor(getResources().getColor(R.color.black));

			tv2.setBackgroundResource(R.drawable.shape1);
			tv2.setTextColor(getResources().getColor(R.color.black));

			tv3.setBackgroundResource(R.drawable.shape1);
			tv3.setTextColor(getResources().getColor(R.color.black));

			tv21.setBackgroundResource(R.drawable.shape1);
			tv21.setTextColor(getResources().getColor(R.color.black));

			tv22.setBackgroundResource(R.drawable.shape1);
			tv22.setTextColor(getResources().getColor(R.color.black));

			tv23.setBackgroundResource(R.drawable.shape1);
			tv23.setTextColor(getResources().getColor(R.color.black));

			tv31.setBackgroundResource(R.drawable.shape1);
			tv31.setTextColor(getResources().getColor(R.color.black));

			tv32.setBackgroundResource(R.drawable.shape2);
			tv32.setTextColor(getResources().getColor(R.color.white));

			tv33.setBackgroundResource(R.drawable.shape1);
			tv33.setTextColor(getResources().getColor(R.color.black));

			tv41.setBackgroundResource(R.drawable.shape1);
			tv41.setTextColor(getResources().getColor(R.color.black));

			tv42.setBackgroundResource(R.drawable.shape1);
			tv42.setTextColor(getResources().getColor(R.color.black));

			tv43.setBackgroundResource(R.drawable.shape1);
			tv43.setTextColor(getResources().getColor(R.color.black));

			tv51.setBackgroundResource(R.drawable.shape1);
			tv51.setTextColor(getResources().getColor(R.color.black));

			tv52.setBackgroundResource(R.drawable.shape1);
			tv52.setTextColor(getResources().getColor(R.color.black));

			tv53.setBackgroundResource(R.drawable.shape1);
			tv53.setTextColor(getResources().getColor(R.color.black));

			textNum = 7;
			break;
		case R.id.tv_33:
			tv1.setBackgroundResource(R.drawable.shape1);
			tv1.setTextColor(getResources().getColor(R.color.black));

			tv2.setBackgroundResource(R.drawable.shape1);
			tv2.setTextColor(getResources().getColor(R.color.black));

			tv3.setBackgroundResource(R.drawable.shape1);
			tv3.setTextColor(getResources().getColor(R.color.black));

			tv21.setBackgroundResource(R.drawable.shape1);
			tv21.setTextColor(getResources().getColor(R.color.black));

			tv22.setBackgroundResource(R.drawable.shape1);
			tv22.setTextColor(getResources().getColor(R.color.black));

			tv23.setBackgroundResource(R.drawable.shape1);
			tv23.setTextColor(getResources().getColor(R.color.black));

			tv31.setBackgroundResource(R.drawable.shape1);
			tv31.setTextColor(getResources().getColor(R.color.black));

			tv32.setBackgroundResource(R.drawable.shape1);
			tv32.setTextColor(getResources().getColor(R.color.black));

			tv33.setBackgroundResource(R.drawable.shape2);
			tv33.setTextColor(getResources().getColor(R.color.white));

			tv41.setBackgroundResource(R.drawable.shape1);
			tv41.setTextColor(getResources().getColor(R.color.black));

			tv42.setBackgroundResource(R.drawable.shape1);
			tv42.setTextColor(getResources().getColor(R.color.black));

			tv43.setBackgroundResource(R.drawable.shape1);
			tv43.setTextColor(getResources().getColor(R.color.black));

			tv51.setBackgroundResource(R.drawable.shape1);
			tv51.setTextColor(getResources().getColor(R.color.black));

			tv52.setBackgroundResource(R.drawable.shape1);
			tv52.setTextColor(getResources().getColor(R.color.black));

			tv53.setBackgroundResource(R.drawable.shape1);
			tv53.setTextColor(getResources().getColor(R.color.black));

			// Row three, column three: index 8.
			textNum = 8;
			break;
		case R.id.tv_41:
			tv1.setBackgroundResource(R.drawable.shape1);
			tv1.setTextColor(getResources().getColor(R.color.black));

			tv2.setBackgroundResource(R.drawable.shape1);
			tv2.setTextColor(getResources().getColor(R.color.black));

			tv3.setBackgroundResource(R.drawable.shape1);
			tv3.setTextColor(getResources().getColor(R.color.black));

			tv21.setBackgroundResource(R.drawable.shape1);
			tv21.setTextColor(getResources().getColor(R.color.black));

			tv22.setBackgroundResource(R.drawable.shape1);
			tv22.setTextColor(getResources().getColor(R.color.black));

			tv23.setBackgroundResource(R.drawable.shape1);
			tv23.setTextColor(getResources().getColor(R.color.black));

			tv31.setBackgroundResource(R.drawable.shape1);
			tv31.setTextColor(getResources().getColor(R.color.black));

			tv32.setBackgroundResource(R.drawable.shape1);
			tv32.setTextColor(getResources().getColor(R.color.black));

			tv33.setBackgroundResource(R.drawable.shape1);
			tv33.setTextColor(getResources().getColor(R.color.black));

			tv41.setBackgroundResource(R.drawable.shape2);
			tv41.setTextColor(getResources().getColor(R.color.white));

			tv42.setBackgroundResource(R.drawable.shape1);
			tv42.setTextColor(getResources().getColor(R.color.black));

			tv43.setBackgroundResource(R.drawable.shape1);
			tv43.setTextColor(getResources().getColor(R.color.black));

			tv51.setBackgroundResource(R.drawable.shape1);
			tv51.setTextColor(getResources().getColor(R.color.black));

			tv52.setBackgroundResource(R.drawable.shape1);
			tv52.setTextColor(getResources().getColor(R.color.black));

			tv53.setBackgroundResource(R.drawable.shape1);
			tv53.setTextColor(getResources().getColor(R.color.black));

			// Row four, column one: (4-1)*3 + 0 = 9.
			textNum = 9;
			break;
		case R.id.tv_42:
			tv1.setBackgroundResource(R.drawable.shape1);
			tv1.setTextColor(getResources().getColor(R.color.black));

			tv2.setBackgroundResource(R.drawable.shape1);
			tv2.setTextColor(getResources().getColor(R.color.black));

			tv3.setBackgroundResource(R.drawable.shape1);
			tv3.setTextColor(getResources().getColor(R.color.black));

			tv21.setBackgroundResource(R.drawable.shape1);
			tv21.setTextColor(getResources().getColor(R.color.black));

			tv22.setBackgroundResource(R.drawable.shape1);
			tv22.setTextColor(getResources().getColor(R.color.black));

			tv23.setBackgroundResource(R.drawable.shape1);
			tv23.setTextColor(getResources().getColor(R.color.black));

			tv31.setBackgroundResource(R.drawable.shape1);
			tv31.setTextColor(getResources().getColor(R.color.black));

			tv32.setBackgroundResource(R.drawable.shape1);
			tv32.setTextColor(getResources().getColor(R.color.black));

			tv33.setBackgroundResource(R.drawable.shape1);
			tv33.setTextColor(getResources().getColor(R.color.black));

			tv41.setBackgroundResource(R.drawable.shape1);
			tv41.setTextColor(getResources().getColor(R.color.black));

			tv42.setBackgroundResource(R.drawable.shape2);
			tv42.setTextColor(getResources().getColor(R.color.white));

			tv43.setBackgroundResource(R.drawable.shape1);
			tv43.setTextColor(getResources().getColor(R.color.black));

			tv51.setBackgroundResource(R.drawable.shape1);
			tv51.setTextColor(getResources().getColor(R.color.black));

			tv52.setBackgroundResource(R.drawable.shape1);
			tv52.setTextColor(getResources().getColor(R.color.black));

			tv53.setBackgroundResource(R.drawable.shape1);
			tv53.setTextColor(getResources().getColor(R.color.black));

			textNum = 10;
			break;
		case R.id.tv_43:
			tv1.setBackgroundResource(R.drawable.shape1);
			tv1.setTextColor(getResources().getColor(R.color.black));

			tv2.setBackgroundResource(R.drawable.shape1);
			tv2.setTextColor(getResources().getColor(R.color.black));

			tv3.setBackgroundResource(R.drawable.shape1);
			tv3.setTextColor(getResources().getColor(R.color.black));

			tv21.setBackgroundResource(R.drawable.shape1);
			tv21.setTextColor(getResources().getColor(R.color.black));

			tv22.setBackgroundResource(R.drawable.shape1);
			tv22.setTextColor(getResources().getColor(R.color.black));

			tv23.setBackgroundResource(R.drawable.shape1);
			tv23.setTextColor(getResources().getColor(R.color.black));

			tv31.setBackgroundResource(R.drawable.shape1);
			tv31.setTextColor(getResources().getColor(R.color.black));

			tv32.setBackgroundResource(R.drawable.shape1);
			tv32.setTextColor(getResources().getColor(R.color.black));

			tv33.setBackgroundResource(R.drawable.shape1);
			tv33.setTextColor(getResources().getColor(R.color.black));

			tv41.setBackgroundResource(R.drawable.shape1);
			tv41.setTextColor(getResources().getColor(R.color.black));

			tv42.setBackgroundResource(R.drawable.shape1);
			tv42.setTextColor(getResources().getColor(R.color.black));

			tv43.setBackgroundResource(R.drawable.shape2);
			tv43.setTextColor(getResources().getColor(R.color.white));

			tv51.setBackgroundResource(R.drawable.shape1);
			tv51.setTextColor(getResources().getColor(R.color.black));

			tv52.setBackgroundResource(R.drawable.shape1);
			tv52.setTextColor(getResources().getColor(R.color.black));

			tv53.setBackgroundResource(R.drawable.shape1);
			tv53.setTextColor(getResources().getColor(R.color.black));

			// Row four, column three: index 11.
			textNum = 11;
			break;
		case R.id.tv_51:
			tv1.setBackgroundResource(R.drawable.shape1);
			tv1.setTextColor(getResources().getColor(R.color.black));

			tv2.setBackgroundResource(R.drawable.shape1);
			tv2.setTextColor(getResources().getColor(R.color.black));

			tv3.setBackgroundResource(R.drawable.shape1);
			tv3.setTextColor(getResources().getColor(R.color.black));

			tv21.setBackgroundResource(R.drawable.shape1);
			tv21.setTextColor(getResources().getColor(R.color.black));

			tv22.setBackgroundResource(R.drawable.shape1);
			tv22.setTextColor(getResources().getColor(R.color.black));

			tv23.setBackgroundResource(R.drawable.shape1);
			tv23.setTextColor(getResources().getColor(R.color.black));

			tv31.setBackgroundResource(R.drawable.shape1);
			tv31.setTextColor(getResources().getColor(R.color.black));

			tv32.setBackgroundResource(R.drawable.shape1);
			tv32.setTextColor(getResources().getColor(R.color.black));

			tv33.setBackgroundResource(R.drawable.shape1);
			tv33.setTextColor(getResources().getColor(R.color.black));

			tv41.setBackgroundResource(R.drawable.shape1);
			tv41.setTextColor(getResources().getColor(R.color.black));

			tv42.setBackgroundResource(R.drawable.shape1);
			tv42.setTextColor(getResources().getColor(R.color.black));

			tv43.setBackgroundResource(R.drawable.shape1);
			tv43.setTextColor(getResources().getColor(R.color.black));

			tv51.setBackgroundResource(R.drawable.shape2);
			tv51.setTextColor(getResources().getColor(R.color.white));

			tv52.setBackgroundResource(R.drawable.shape1);
			tv52.setTextColor(getResources().getColor(R.color.black));

			tv53.setBackgroundResource(R.drawable.shape1);
			tv53.setTextColor(getResources().getColor(R.color.black));

			// Row five, column one: (5-1)*3 + 0 = 12.
			textNum = 12;
			break;
		case R.id.tv_52:
			tv1.setBackgroundResource(R.drawable.shape1);
			tv1.setTextColor(getResources().getColor(R.color.black));

			tv2.setBackgroundResource(R.drawable.shape1);
			tv2.setTextColor(getResources().getColor(R.color.black));

			tv3.setBackgroundResource(R.drawable.shape1);
			tv3.setTextColor(getResources().getColor(R.color.black));

			tv21.setBackgroundResource(R.drawable.shape1);
			tv21.setTextColor(getResources().getColor(R.color.black));

			tv22.setBackgroundResource(R.drawable.shape1);
			tv22.setTextColor(getResources().getColor(R.color.black));

			tv23.setBackgroundResource(R.drawable.shape1);
			tv23.setTextColor(getResources().getColor(R.color.black));

			tv31.setBackgroundResource(R.drawable.shape1);
			tv31.setTextColor(getResources().getColor(R.color.black));

			tv32.setBackgroundResource(R.drawable.shape1);
			tv32.setTextColor(getResources().getColor(R.color.black));

			tv33.setBackgroundResource(R.drawable.shape1);
			tv33.setTextColor(getResources().getColor(R.color.black));

			tv41.setBackgroundResource(R.drawable.shape1);
			tv41.setTextColor(getResources().getColor(R.color.black));

			tv42.setBackgroundResource(R.drawable.shape1);
			tv42.setTextColor(getResources().getColor(R.color.black));

			tv43.setBackgroundResource(R.drawable.shape1);
			tv43.setTextColor(getResources().getColor(R.color.black));

			tv51.setBackgroundResource(R.drawable.shape1);
			tv51.setTextColor(getResources().getColor(R.color.black));

			tv52.setBackgroundResource(R.drawable.shape2);
			tv52.setTextColor(getResources().getColor(R.color.white));

			tv53.setBackgroundResource(R.drawable.shape1);
			tv53.setTextColor(getResources().getColor(R.color.black));

			textNum = 13;
			break;
		case R.id.tv_53:
			tv1.setBackgroundResource(R.drawable.shape1);
			tv1.setTextColor(getResources().getColor(R.color.black));

			tv2.setBackgroundResource(R.drawable.shape1);
			tv2.setTextColor(getResources().getColor(R.color.black));

			tv3.setBackgroundResource(R.drawable.shape1);
			tv3.setTextColor(getResources().getColor(R.color.black));

			tv21.setBackgroundResource(R.drawable.shape1);
			tv21.setTextColor(getResources().getColor(R.color.black));

			tv22.setBackgroundResource(R.drawable.shape1);
			tv22.setTextColor(getResources().getColor(R.color.black));

			tv23.setBackgroundResource(R.drawable.shape1);
			tv23.setTextColor(getResources().getColor(R.color.black));

			tv31.setBackgroundResource(R.drawable.shape1);
			tv31.setTextColor(getResources().getColor(R.color.black));

			tv32.setBackgroundResource(R.drawable.shape1);
			tv32.setTextColor(getResources().getColor(R.color.black));

			tv33.setBackgroundResource(R.drawable.shape1);
			tv33.setTextColor(getResources().getColor(R.color.black));

			tv41.setBackgroundResource(R.drawable.shape1);
			tv41.setTextColor(getResources().getColor(R.color.black));

			tv42.setBackgroundResource(R.drawable.shape1);
			tv42.setTextColor(getResources().getColor(R.color.black));

			tv43.setBackgroundResource(R.drawable.shape1);
			tv43.setTextColor(getResources().getColor(R.color.black));

			tv51.setBackgroundResource(R.drawable.shape1);
			tv51.setTextColor(getResources().getColor(R.color.black));

			tv52.setBackgroundResource(R.drawable.shape1);
			tv52.setTextColor(getResources().getColor(R.color.black));

			tv53.setBackgroundResource(R.drawable.shape2);
			tv53.setTextColor(getResources().getColor(R.color.white));

			// Last slot, row five column three, is index 14, the highest index any tap can
			// produce.
			textNum = 14;
			break;
		// Any other view id leaves the highlight and textNum unchanged.
		default:
			break;
		}
	}

	/**
	 * Shows ceil(n/3) rows for n labels and fills slots in reading order. In the last used row,
	 * slots past n are INVISIBLE so the filled ones keep their column width, while all rows below
	 * are GONE. Counts above 15 match no branch and leave the layout's own visibility untouched.
	 */
	private void setCate(List<String> listCate) {
		if (listCate.size() == 1) {
			one.setVisibility(View.VISIBLE);
			two.setVisibility(View.GONE);
			three.setVisibility(View.GONE);
			four.setVisibility(View.GONE);
			five.setVisibility(View.GONE);

			tv1.setVisibility(View.VISIBLE);
			// INVISIBLE keeps the empty slots' space in the row, so a single label stays in the
			// first column instead of stretching.
			tv2.setVisibility(View.INVISIBLE);
			tv3.setVisibility(View.INVISIBLE);
			tv21.setVisibility(View.GONE);
			tv22.setVisibility(View.GONE);
			tv23.setVisibility(View.GONE);
			tv31.setVisibility(View.GONE);
			tv32.setVisibility(View.GONE);
			tv33.setVisibility(View.GONE);
			tv41.setVisibility(View.GONE);
			tv42.setVisibility(View.GONE);
			tv43.setVisibility(View.GONE);
			tv51.setVisibility(View.GONE);
			tv52.setVisibility(View.GONE);
			tv53.setVisibility(View.GONE);

			tv1.setText(listCate.get(0));

		} else if (listCate.size() == 2) {
			// Two labels still fit in row one; only the third slot is left as an invisible spacer.
			one.setVisibility(View.VISIBLE);
			two.setVisibility(View.GONE);
			three.setVisibility(View.GONE);
			four.setVisibility(View.GONE);
			five.setVisibility(View.GONE);

			tv1.setVisibility(View.VISIBLE);
			tv2.setVisibility(View.VISIBLE);
			tv3.setVisibility(View.INVISIBLE);
			tv21.setVisibility(View.GONE);
			tv22.setVisibility(View.GONE);
			tv23.setVisibility(View.GONE);
			tv31.setVisibility(View.GONE);
			tv32.setVisibility(View.GONE);
			tv33.setVisibility(View.GONE);
			tv41.setVisibility(View.GONE);
			tv42.setVisibility(View.GONE);
			tv43.setVisibility(View.GONE);
			tv51.setVisibility(View.GONE);
			tv52.setVisibility(View.GONE);
			tv53.setVisibility(View.GONE);

			tv1.setText(listCate.get(0));
			tv2.setText(listCate.get(1));

		} else if (listCate.size() == 3) {
			one.setVisibility(View.VISIBLE);
			two.setVisibility(View.GONE);
			three.setVisibility(View.GONE);
			four.setVisibility(View.GONE);
			five.setVisibility(View.GONE);

			tv1.setVisibility(View.VISIBLE);
			tv2.setVisibility(View.VISIBLE);
			tv3.setVisibility(View.VISIBLE);
			tv21.setVisibility(View.GONE);
			tv22.setVisibility(View.GONE);
			tv23.setVisibility(View.GONE);
			tv31.setVisibility(View.GONE);
			tv32.setVisibility(View.GONE);
			tv33.setVisibility(View.GONE);
			tv41.setVisibility(View.GONE);
			tv42.setVisibility(View.GONE);
			tv43.setVisibility(View.GONE);
			tv51.setVisibility(View.GONE);
			tv52.setVisibility(View.GONE);
			tv53.setVisibility(View.GONE);

			tv1.setText(listCate.get(0));
			tv2.setText(listCate.get(1));
			tv3.setText(listCate.get(2));

		} else if (listCate.size() == 4) {
			// Four labels need a second row: 4 = 3 + 1, so tv21 is shown and tv22, tv23 are
			// spacers.
			one.setVisibility(View.VISIBLE);
			two.setVisibility(View.VISIBLE);
			three.setVisibility(View.GONE);
			four.setVisibility(View.GONE);
			five.setVisibility(View.GONE);

			tv1.setVisibility(View.VISIBLE);
			tv2.setVisibility(View.VISIBLE);
			tv3.setVisibility(View.VISIBLE);
			tv21.setVisibility(View.VISIBLE);
			tv22.setVisibility(View.INVISIBLE);
			tv23.setVisibility(View.INVISIBLE);
			tv31.setVisibility(View.GONE);
			tv32.setVisibility(View.GONE);
			tv33.setVisibility(View.GONE);
			tv41.setVisibility(View.GONE);
			tv42.setVisibility(View.GONE);
			tv43.setVisibility(View.GONE);
			tv51.setVisibility(View.GONE);
			tv52.setVisibility(View.GONE);
			tv53.setVisibility(View.GONE);

			tv1.setText(listCate.get(0));
			tv2.setText(listCate.get(1));
			tv3.setText(listCate.get(2));
			tv21.setText(listCate.get(3));

		} else if (listCate.size() == 5) {
			one.setVisibility(View.VISIBLE);
			two.setVisibility(View.VISIBLE);
			three.setVisibility(View.GONE);
			four.setVisibility(View.GONE);
			five.setVisibility(View.GONE);

			tv1.setVisibility(View.VISIBLE);
			tv2.setVisibility(View.VISIBLE);
			tv3.setVisibility(View.VISIBLE);
			tv21.setVisibility(View.VISIBLE);
			tv22.setVisibility(View.VISIBLE);
			tv23.setVisibility(View.INVISIBLE);
			tv31.setVisibility(View.GONE);
			tv32.setVisibility(View.GONE);
			tv33.setVisibility(View.GONE);
			tv41.setVisibility(View.GONE);
			tv42.setVisibility(View.GONE);
			tv43.setVisibility(View.GONE);
			tv51.setVisibility(View.GONE);
			tv52.setVisibility(View.GONE);
			tv53.setVisibility(View.GONE);

			tv1.setText(listCate.get(0));
			tv2.setText(listCate.get(1));
			tv3.setText(listCate.get(2));
			tv21.setText(listCate.get(3));
			tv22.setText(listCate.get(4));

		} else if (listCate.size() == 6) {
			// Six labels exactly fill two rows, so no spacer slot is needed.
			one.setVisibility(View.VISIBLE);
			two.setVisibility(View.VISIBLE);
			three.setVisibility(View.GONE);
			four.setVisibility(View.GONE);
			five.setVisibility(View.GONE);

			tv1.setVisibility(View.VISIBLE);
			tv2.setVisibility(View.VISIBLE);
			tv3.setVisibility(View.VISIBLE);
			tv21.setVisibility(View.VISIBLE);
			tv22.setVisibility(View.VISIBLE);
			tv23.setVisibility(View.VISIBLE);
			tv31.setVisibility(View.GONE);
			tv32.setVisibility(View.GONE);
			tv33.setVisibility(View.GONE);
			tv41.setVisibility(View.GONE);
			tv42.setVisibility(View.GONE);
			tv43.setVisibility(View.GONE);
			tv51.setVisibility(View.GONE);
			tv52.setVisibility(View.GONE);
			tv53.setVisibility(View.GONE);

			tv1.setText(listCate.get(0));
			tv2.setText(listCate.get(1));
			tv3.setText(listCate.get(2));
			tv21.setText(listCate.get(3));
			tv22.setText(listCate.get(4));
			tv23.setText(listCate.get(5));
		} else if (listCate.size() == 7) {
			// Seven labels spill into row three, whose first slot holds index 6.
			one.setVisibility(View.VISIBLE);
			two.setVisibility(View.VISIBLE);
			three.setVisibility(View.VISIBLE);
			four.setVisibility(View.GONE);
			five.setVisibility(View.GONE);

			tv1.setVisibility(View.VISIBLE);
			tv2.setVisibility(View.VISIBLE);
			tv3.setVisibility(View.VISIBLE);
			tv21.setVisibility(View.VISIBLE);
			tv22.setVisibility(View.VISIBLE);
			tv23.setVisibility(View.VISIBLE);
			tv31.setVisibility(View.VISIBLE);
			tv32.setVisibility(View.INVISIBLE);
			tv33.setVisibility(View.INVISIBLE);
			tv41.setVisibility(View.GONE);
			tv42.setVisibility(View.GONE);
			tv43.setVisibility(View.GONE);
			tv51.setVisibility(View.GONE);
			tv52.setVisibility(View.GONE);
			tv53.setVisibility(View.GONE);

			tv1.setText(listCate.get(0));
			tv2.setText(listCate.get(1));
			tv3.setText(listCate.get(2));
			tv21.setText(listCate.get(3));
			tv22.setText(listCate.get(4));
			tv23.setText(listCate.get(5));
			tv31.setText(listCate.get(6));
		} else if (listCate.size() == 8) {
			one.setVisibility(View.VISIBLE);
			two.setVisibility(View.VISIBLE);
			three.setVisibility(View.VISIBLE);
			four.setVisibility(View.GONE);
			five.setVisibility(View.GONE);

			tv1.setVisibility(View.VISIBLE);
			tv2.setVisibility(View.VISIBLE);
			tv3.setVisibility(View.VISIBLE);
			tv21.setVisibility(View.VISIBLE);
			tv22.setVisibility(View.VISIBLE);
			tv23.setVisibility(View.VISIBLE);
			tv31.setVisibility(View.VISIBLE);
			tv32.setVisibility(View.VISIBLE);
			tv33.setVisibility(View.INVISIBLE);
			tv41.setVisibility(View.GONE);
			tv42.setVisibility(View.GONE);
			tv43.setVisibility(View.GONE);
			tv51.setVisibility(View.GONE);
			tv52.setVisibility(View.GONE);
			tv53.setVisibility(View.GONE);

			tv1.setText(listCate.get(0));
			tv2.setText(listCate.get(1));
			tv3.setText(listCate.get(2));
			tv21.setText(listCate.get(3));
			tv22.setText(listCate.get(4));
			tv23.setText(listCate.get(5));
			tv31.setText(listCate.get(6));
			tv32.setText(listCate.get(7));
		} else if (listCate.size() == 9) {
			// Nine labels exactly fill three rows.
			one.setVisibility(View.VISIBLE);
			two.setVisibility(View.VISIBLE);
			three.setVisibility(View.VISIBLE);
			four.setVisibility(View.GONE);
			five.setVisibility(View.GONE);

			tv1.setVisibility(View.VISIBLE);
			tv2.setVisibility(View.VISIBLE);
			tv3.setVisibility(View.VISIBLE);
			tv21.setVisibility(View.VISIBLE);
			tv22.setVisibility(View.VISIBLE);
			tv23.setVisibility(View.VISIBLE);
			tv31.setVisibility(View.VISIBLE);
			tv32.setVisibility(View.VISIBLE);
			tv33.setVisibility(View.VISIBLE);
			tv41.setVisibility(View.GONE);
			tv42.setVisibility(View.GONE);
			tv43.setVisibility(View.GONE);
			tv51.setVisibility(View.GONE);
			tv52.setVisibility(View.GONE);
			tv53.setVisibility(View.GONE);

			tv1.setText(listCate.get(0));
			tv2.setText(listCate.get(1));
			tv3.setText(listCate.get(2));
			tv21.setText(listCate.get(3));
			tv22.setText(listCate.get(4));
			tv23.setText(listCate.get(5));
			tv31.setText(listCate.get(6));
			tv32.setText(listCate.get(7));
			tv33.setText(listCate.get(8));
		} else if (listCate.size() == 10) {
			// Ten labels open row four, with index 9 in tv41.
			one.setVisibility(View.VISIBLE);
			two.setVisibility(View.VISIBLE);
			three.setVisibility(View.VISIBLE);
			four.setVisibility(View.VISIBLE);
			five.setVisibility(View.GONE);

			tv1.setVisibility(View.VISIBLE);
			tv2.setVisibility(View.VISIBLE);
			tv3.setVisibility(View.VISIBLE);
			tv21.setVisibility(View.VISIBLE);
			tv22.setVisibility(View.VISIBLE);
			tv23.setVisibility(View.VISIBLE);
			tv31.setVisibility(View.VISIBLE);
			tv32.setVisibility(View.VISIBLE);
			tv33.setVisibility(View.VISIBLE);
			tv41.setVisibility(View.VISIBLE);
			tv42.setVisibility(View.INVISIBLE);
			tv43.setVisibility(View.INVISIBLE);
			tv51.setVisibility(View.GONE);
			tv52.setVisibility(View.GONE);
			tv53.setVisibility(View.GONE);

			tv1.setText(listCate.get(0));
			tv2.setText(listCate.get(1));
			tv3.setText(listCate.get(2));
			tv21.setText(listCate.get(3));
			tv22.setText(listCate.get(4));
			tv23.setText(listCate.get(5));
			tv31.setText(listCate.get(6));
			tv32.setText(listCate.get(7));
			tv33.setText(listCate.get(8));
			tv41.setText(listCate.get(9));
		} else if (listCate.size() == 11) {
			one.setVisibility(View.VISIBLE);
			two.setVisibility(View.VISIBLE);
			three.setVisibility(View.VISIBLE);
			four.setVisibility(View.VISIBLE);
			five.setVisibility(View.GONE);

			tv1.setVisibility(View.VISIBLE);
			tv2.setVisibility(View.VISIBLE);
			tv3.setVisibility(View.VISIBLE);
			tv21.setVisibility(View.VISIBLE);
			tv22.setVisibility(View.VISIBLE);
			tv23.setVisibility(View.VISIBLE);
			tv31.setVisibility(View.VISIBLE);
			tv32.setVisibility(View.VISIBLE);
			tv33.setVisibility(View.VISIBLE);
			tv41.setVisibility(View.VISIBLE);
			tv42.setVisibility(View.VISIBLE);
			tv43.setVisibility(View.INVISIBLE);
			tv51.setVisibility(View.GONE);
			tv52.setVisibility(View.GONE);
			tv53.setVisibility(View.GONE);

			tv1.setText(listCate.get(0));
			tv2.setText(listCate.get(1));
			tv3.setText(listCate.get(2));
			tv21.setText(listCate.get(3));
			tv22.setText(listCate.get(4));
			tv23.setText(listCate.get(5));
			tv31.setText(listCate.get(6));
			tv32.setText(listCate.get(7));
			tv33.setText(listCate.get(8));
			tv41.setText(listCate.get(9));
			tv42.setText(listCate.get(10));
		} else if (listCate.size() == 12) {
			// Twelve labels exactly fill four rows.
			one.setVisibility(View.VISIBLE);
			two.setVisibility(View.VISIBLE);
			three.setVisibility(View.VISIBLE);
			four.setVisibility(View.VISIBLE);
			five.setVisibility(View.GONE);

			tv1.setVisibility(View.VISIBLE);
			tv2.setVisibility(View.VISIBLE);
			tv3.setVisibility(View.VISIBLE);
			tv21.setVisibility(View.VISIBLE);
			tv22.setVisibility(View.VISIBLE);
			tv23.setVisibility(View.VISIBLE);
			tv31.setVisibility(View.VISIBLE);
			tv32.setVisibility(View.VISIBLE);
			tv33.setVisibility(View.VISIBLE);
			tv41.setVisibility(View.VISIBLE);
			tv42.setVisibility(View.VISIBLE);
			tv43.setVisibility(View.VISIBLE);
			tv51.setVisibility(View.GONE);
			tv52.setVisibility(View.GONE);
			tv53.setVisibility(View.GONE);

			tv1.setText(listCate.get(0));
			tv2.setText(listCate.get(1));
			tv3.setText(listCate.get(2));
			tv21.setText(listCate.get(3));
			tv22.setText(listCate.get(4));
			tv23.setText(listCate.get(5));
			tv31.setText(listCate.get(6));
			tv32.setText(listCate.get(7));
			tv33.setText(listCate.get(8));
			tv41.setText(listCate.get(9));
			tv42.setText(listCate.get(10));
			tv43.setText(listCate.get(11));
		} else if (listCate.size() == 13) {
			// Thirteen or more labels use all five rows, starting with index 12 in tv51.
			one.setVisibility(View.VISIBLE);
			two.setVisibility(View.VISIBLE);
			three.setVisibility(View.VISIBLE);
			four.setVisibility(View.VISIBLE);
			five.setVisibility(View.VISIBLE);

			tv1.setVisibility(View.VISIBLE);
			tv2.setVisibility(View.VISIBLE);
			tv3.setVisibility(View.VISIBLE);
			tv21.setVisibility(View.VISIBLE);
			tv22.setVisibility(View.VISIBLE);
			tv23.setVisibility(View.VISIBLE);
			tv31.setVisibility(View.VISIBLE);
			tv32.setVisibility(View.VISIBLE);
			tv33.setVisibility(View.VISIBLE);
			tv41.setVisibility(View.VISIBLE);
			tv42.setVisibility(View.VISIBLE);
			tv43.setVisibility(View.VISIBLE);
			tv51.setVisibility(View.VISIBLE);
			tv52.setVisibility(View.INVISIBLE);
			tv53.setVisibility(View.INVISIBLE);

			tv1.setText(listCate.get(0));
			tv2.setText(listCate.get(1));
			tv3.setText(listCate.get(2));
			tv21.setText(listCate.get(3));
			tv22.setText(listCate.get(4));
			tv23.setText(listCate.get(5));
			tv31.setText(listCate.get(6));
			tv32.setText(listCate.get(7));
			tv33.setText(listCate.get(8));
			tv41.setText(listCate.get(9));
			tv42.setText(listCate.get(10));
			tv43.setText(listCate.get(11));
			tv51.setText(listCate.get(12));
		} else if (listCate.size() == 14) {
			one.setVisibility(View.VISIBLE);
			two.setVisibility(View.VISIBLE);
			three.setVisibility(View.VISIBLE);
			four.setVisibility(View.VISIBLE);
			five.setVisibility(View.VISIBLE);

			tv1.setVisibility(View.VISIBLE);
			tv2.setVisibility(View.VISIBLE);
			tv3.setVisibility(View.VISIBLE);
			tv21.setVisibility(View.VISIBLE);
			tv22.setVisibility(View.VISIBLE);
			tv23.setVisibility(View.VISIBLE);
			tv31.setVisibility(View.VISIBLE);
			tv32.setVisibility(View.VISIBLE);
			tv33.setVisibility(View.VISIBLE);
			tv41.setVisibility(View.VISIBLE);
			tv42.setVisibility(View.VISIBLE);
			tv43.setVisibility(View.VISIBLE);
			tv51.setVisibility(View.VISIBLE);
			tv52.setVisibility(View.VISIBLE);
			tv53.setVisibility(View.INVISIBLE);

			tv1.setText(listCate.get(0));
			tv2.setText(listCate.get(1));
			tv3.setText(listCate.get(2));
			tv21.setText(listCate.get(3));
			tv22.setText(listCate.get(4));
			tv23.setText(listCate.get(5));
			tv31.setText(listCate.get(6));
			tv32.setText(listCate.get(7));
			tv33.setText(listCate.get(8));
			tv41.setText(listCate.get(9));
			tv42.setText(listCate.get(10));
			tv43.setText(listCate.get(11));
			tv51.setText(listCate.get(12));
			tv52.setText(listCate.get(13));
		} else if (listCate.size() == 15) {
			one.setVisibility(View.VISIBLE);
			two.setVisibility(View.VISIBLE);
			three.setVisibility(View.VISIBLE);
			four.setVisibility(View.VISIBLE);
			five.setVisibility(View.VISIBLE);

			tv1.setVisibility(View.VISIBLE);
			tv2.setVisibility(View.VISIBLE);
			tv3.setVisibility(View.VISIBLE);
			tv21.setVisibility(View.VISIBLE);
			tv22.setVisibility(View.VISIBLE);
			tv23.setVisibility(View.VISIBLE);
			tv31.setVisibility(View.VISIBLE);
			tv32.setVisibility(View.VISIBLE);
			tv33.setVisibility(View.VISIBLE);
			tv41.setVisibility(View.VISIBLE);
			tv42.setVisibility(View.VISIBLE);
			tv43.setVisibility(View.VISIBLE);
			tv51.setVisibility(View.VISIBLE);
			tv52.setVisibility(View.VISIBLE);
			tv53.setVisibility(View.VISIBLE);

			tv1.setText(listCate.get(0));
			tv2.setText(listCate.get(1));
			tv3.setText(listCate.get(2));
			tv21.setText(listCate.get(3));
			tv22.setText(listCate.get(4));
			tv23.setText(listCate.get(5));
			tv31.setText(listCate.get(6));
			tv32.setText(listCate.get(7));
			tv33.setText(listCate.get(8));
			tv41.setText(listCate.get(9));
			tv42.setText(listCate.get(10));
			tv43.setText(listCate.get(11));
			tv51.setText(listCate.get(12));
			tv52.setText(listCate.get(13));
			tv53.setText(listCate.get(14));
		}
	}

	/**
	 * Requests the address list each time the screen comes to the front, so addresses added or
	 * removed elsewhere are picked up; the reply is tagged ADDRESS_LIST.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		CommonModule.getInstance().addressList(
				new ResultHandler(ADDRESS_LIST),
				getIntent().getStringExtra("serstationId"));
	}

	/**
	 * Handles server replies by tag: the address list enables confirm and checks that the current
	 * selection still exists, and a cart reply confirms success and closes the screen.
	 */
	@Override
	protected void successHandle(final Object obj, final int netNum)
			throws Exception {
		super.successHandle(obj, netNum);
		switch (netNum) {
		case ADDRESS_LIST:
			// The first address reply is what unlocks the confirm button disabled in initView.
			confirm.setClickable(true);
			confirm.setFocusable(true);
			// Clearing before replacing empties the previous list object, and stringList is
			// rebuilt from scratch so stale ids do not survive.
			addressList.clear();
			stringList.clear();
			// Unchecked cast: the reply for this tag is taken to be a list of AddressListBean.
			addressList = (List<AddressListBean>) obj;
			// An empty reply resets the address fields through setAddress(null).
			if (addressList.size() == 0) {
				setAddress(null);
			} else {
				// Copies ids in list order so stringList.get(i) matches addressList.get(i).
				for (int i = 0; i < addressList.size(); i++) {
					stringList.add(i, addressList.get(i).getId());
				}
			}
			// If the chosen address id is no longer on the server list, for example after it was
			// deleted, the selection is reset; an empty addressId is reset the same way.
			if (!stringList.contains(addressId)) {
				setAddress(null);
			}
			break;
		// A successful cart add shows a toast and closes the sheet, returning to the previous
		// screen.
		case ADD_TO_CART:
			showText("加入购物车成功");
			finish();
			break;
		}
	}

	/**
	 * Handles returns from the address picker and the new-address form; a usable address reaches
	 * setAddress through initAddress, which opens PayOrder and finishes this activity.
	 */
	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		if (requestCode == TO_SELECT_ADDRESS
				&& resultCode == Activity.RESULT_OK) {
			// A missing "status" extra defaults to 0, which is treated like a cleared selection.
			int status = data.getIntExtra("status", 0);
			if (status > 0) {
				AddressListBean bean = (AddressListBean) data
						.getSerializableExtra("address");
				// A positive status without an address object leaves the current selection
				// unchanged.
				if (bean == null) {
					return;
				}
				initAddress(data);
			} else {
				// A status of 0 or less clears the address fields without opening the order
				// screen.
				setAddress(null);
			}
		} else if (requestCode == TO_MODIFY_ADDRESS
				&& resultCode == Activity.RESULT_OK) {
			// From the new-address form, only a returned address object moves on to PayOrder;
			// without one nothing changes.
			AddressListBean bean = (AddressListBean) data
					.getSerializableExtra("address");
			if (bean == null) {
				return;
			}
			initAddress(data);
		}
		// The base class still receives every result after this class's own handling.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Pulls the "address" extra out of the result intent and applies it with setAddress.
	 */
	private void initAddress(Intent data) {
		AddressListBean bean = (AddressListBean) data
				.getSerializableExtra("address");
		setAddress(bean);

	}

	/**
	 * Either clears the address fields, for a null address or one whose id is "0", or stores the
	 * address and opens PayOrder with the item, category, quantity and address, then closes this
	 * sheet.
	 */
	private void setAddress(AddressListBean adrs) {
		if (adrs == null || TextUtils.equals(adrs.getId(), "0")) {
			addressId = "";
			addressId = "";
			addressName = "";
			addressMobile = "";
			addressDetail = "";
		} else {
			// Stores the id so later ADDRESS_LIST replies can check it is still valid.
			addressId = adrs.getId();
			addressName = adrs.getName();
			addressMobile = adrs.getMobile();
			// A manager address that is null or the literal text "null" is left out of the detail
			// line.
			if (adrs.getManagerAddress() == null
					|| "null".equals(adrs.getManagerAddress())) {
				addressDetail = adrs.getAddress();
			} else {
				// Joins both parts with two spaces, for example "A区" and "5号" give "A区  5号".
				addressDetail = adrs.getManagerAddress() + "  "
						+ adrs.getAddress();
			}
			System.out.println("0321*-------->>>" + addressDetail);
			Intent intent = new Intent(ExchangeShop.this, PayOrder.class);
			Bundle bundle = new Bundle();
			// Passes the item bean field, not the address, under "bean", since the local parameter
			// here is named adrs.
			bundle.putSerializable("bean", bean);
			intent.putExtras(bundle);
			// Uses the category at textNum, which defaults to the first label when none was
			// tapped.
			intent.putExtra("cate", list.get(textNum));
			// Sends the quantity as text, as currently shown in sum_shop.
			intent.putExtra("num", sum_shop.getText().toString().trim());
			intent.putExtra("addressId", addressId);
			intent.putExtra("addressName", addressName);
			intent.putExtra("addressMobile", addressMobile);
			intent.putExtra("addressDetail", addressDetail);
			intent.putExtra("serstationId",
					getIntent().getStringExtra("serstationId"));
			startActivity(intent);
			// Finishing here means pressing back from PayOrder skips this sheet.
			finish();
		}
	}
}
