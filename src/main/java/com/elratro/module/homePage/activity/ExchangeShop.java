/*
 * Shows a product sheet where the user picks one option and a quantity, then either adds the item
 * to the cart or moves on to choosing an address and paying. onCreate reads a SendFlashDetailBean
 * from the intent. initView wires the quantity buttons and initCate finds a five-row, three-column
 * grid of option cells; initContext then fills prices, stock, image and grid from the bean. Every
 * onResume requests the user's addresses, and successHandle stores them and enables the confirm
 * button. An address that comes back through onActivityResult is passed with the product, chosen
 * option and quantity to PayOrder; the option lives in textNum as an index into list, and the
 * quantity only in the sum_shop text.
 */
package com.elratro.module.homePage.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.common.data.mode.homePageModule.HomePageModule;
import com.elratro.common.utils.ImageLoaderUtils;
import com.elratro.common.widgets.view.AvatarView;
import com.elratro.module.common.address.AddressList;
import com.elratro.module.common.address.AddressModify;
import com.elratro.module.common.address.bean.AddressListBean;
import com.elratro.module.homePage.bean.SendFlashDetailBean;
import com.elratro.module.login.LoginAndRegister;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that is also the click listener for all fifteen option cells, so the onClick(View)
 * override below receives every cell tap and tells them apart by view id.
 */
public class ExchangeShop extends BaseActivity implements OnClickListener {
	/**
	 * Static handle to the live screen: set in onCreate, and cleared in onDestroy only while it
	 * still points at this object.
	 */
	public static  ExchangeShop instance;
	/**
	 * ADDRESS_LIST and ADD_TO_CART tag network requests through ResultHandler and come back as
	 * netNum in successHandle. TO_MODIFY_ADDRESS and TO_SELECT_ADDRESS are startActivityForResult
	 * codes checked in onActivityResult. ADDRESS_LIST is 0 and TO_MODIFY_ADDRESS is 1, so each
	 * pair must stay distinct within its own mechanism.
	 */
	private static final int ADDRESS_LIST = 0, TO_MODIFY_ADDRESS = 1, TO_SELECT_ADDRESS = 2, ADD_TO_CART = 3;
	/**
	 * Product shown on the sheet, taken from the "bean" intent extra. initContext calls its
	 * getters with no null check, so the launching intent must supply it. setAddress forwards this
	 * same object to PayOrder.
	 */
	private SendFlashDetailBean bean;

	/**
	 * confirm starts disabled and is enabled only when the address list has loaded. sum_shop holds
	 * the quantity as text and is the only record of it, so both step buttons and both outgoing
	 * requests read it back from the view.
	 */
	private TextView confirm,tv_oldPrice,tv_price,save_shop,tv_percent,sum_shop,out_sum;
	private ImageButton button_out,button_in;
	private LinearLayout ll_cate;
	private ImageLoader imageLoader;
	private AvatarView iv_shop;

	/**
	 * Rows of the option grid; setCate makes visible only as many rows as the option count needs,
	 * e.g. two rows for four to six options.
	 */
	private LinearLayout one,two,three,four,five;
	/**
	 * Option cells, three per row. tv1 to tv3 are row one and tvRC is row R, column C, which maps
	 * to list index (R-1)*3+(C-1); for example tv42 is index 3*3+1 = 10.
	 */
	private TextView tv1,tv2,tv3;
	private TextView tv21,tv22,tv23;
	private TextView tv31,tv32,tv33;
	private TextView tv41,tv42,tv43;
	private TextView tv51,tv52,tv53;

	/**
	 * df prints prices with exactly two decimals, e.g. 12.5 becomes "12.50" and 8 becomes "8.00".
	 */
	private DecimalFormat df;
	private DecimalFormat df1;
	
	/**
	 * Receiver details filled by setAddress and forwarded to PayOrder as strings. All three are
	 * reset to empty strings whenever no usable address is chosen.
	 */
	private String addressName;
	private String addressMobile;
	private String addressDetail;
	
	private Button button_close;

	/**
	 * Order matters here. The layout must be inflated before initView looks up views, and initView
	 * must run before initContext, because initContext writes into those views and uses the
	 * imageLoader that initView fetches.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		df = new DecimalFormat("0.00");
		df1 = new DecimalFormat("0");
		setContentView(R.layout.exchange_shop);
		// Reads the product as a serialized extra and casts it. A missing extra gives null here,
		// so callers must always put "bean" into the intent.
		bean = (SendFlashDetailBean) getIntent().getSerializableExtra("bean");
		initView();
		initContext();
	}

	/**
	 * Binds the price, stock, quantity and confirm views and the two quantity step buttons, then
	 * calls initCate to bind the option grid.
	 */
	private void initView() {
		ll_cate = (LinearLayout) findViewById(R.id.ll_cate);

		tv_oldPrice = (TextView) findViewById(R.id.tv_oldPrice);
		tv_price = (TextView) findViewById(R.id.tv_price);
		save_shop = (TextView) findViewById(R.id.save_shop);
		tv_percent = (TextView) findViewById(R.id.tv_percent);
		out_sum = (TextView) findViewById(R.id.out_sum);
		sum_shop = (TextView) findViewById(R.id.sum_shop);

		button_out = (ImageButton) findViewById(R.id.button_out);
		button_in = (ImageButton) findViewById(R.id.button_in);

		iv_shop = (AvatarView) findViewById(R.id.iv_shop);

		confirm = (TextView) findViewById(R.id.confirm);
		// Confirm stays off until successHandle handles ADDRESS_LIST, so a tap cannot reach the
		// addressList size check before the list has loaded once.
		confirm.setClickable(false);
		confirm.setFocusable(false);

		// The product image is drawn as a rectangle with radius-5 rounded corners rather than as a
		// circle.
		iv_shop.setIsCircle(false);
		iv_shop.setRoundRect(5);

		sum_shop.getText().toString();
		// Plus button: reads the current quantity back from the text, adds one and writes it back.
		// parseInt throws NumberFormatException if the text is not a whole number, so the layout's
		// starting text must be numeric.
		button_in.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String trim = sum_shop.getText().toString().trim();
				int sumShops = Integer.parseInt(trim);
				sumShops++;
				sum_shop.setText("" + sumShops);
			}
		});

		// Minus button: also parses the text each time, so it always sees the latest value set by
		// either button.
		button_out.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String trim = sum_shop.getText().toString().trim();
				int sumShops = Integer.parseInt(trim);
				// At 1 the count stays the same and a toast says the quantity cannot go below 1.
				// The value is still written back afterwards, so the text remains "1"; from 3 a
				// tap gives "2".
				if (sumShops == 1) {
					showText("数量不能小于1");
				} else {
					sumShops--;
				}
				sum_shop.setText("" + sumShops);
			}
		});
		// Shared Universal Image Loader singleton. initContext uses it to fetch the product
		// picture, which is why initView has to run first.
		imageLoader = ImageLoader.getInstance();
		
		initCate();
	}

	/**
	 * Looks up the five grid rows and the fifteen cells and makes this activity the click listener
	 * of every cell. Visibility and text are set later by setCate, once the option list is known.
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

		// Each cell routes to onClick(View). A cell added to the layout would also need a listener
		// here and a case there.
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
	 * Fills the sheet from bean: price, struck-through price, sales count, stock and image. It
	 * then sets the close and confirm handlers, splits the category string into list and lays out
	 * the grid. It clears list first, so the split always starts from an empty list.
	 */
	private void initContext() {
		// 价格
		list.clear();
		// Price with two decimals after a full-width yen sign. The RelativeSizeSpan covers only
		// character 0, the currency sign, at relative size 1.0.
		Spannable span = new SpannableString("￥" + df.format(bean.getPrice()));
		span.setSpan(new RelativeSizeSpan(1.00f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_price.setText(span);
		// The same price is shown again with strike-through. setFlags replaces all the paint's
		// flags with exactly these two, keeping anti-aliasing on.
		tv_oldPrice.setText("￥" + df.format(bean.getPrice()));
		tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		// Sales count shown as "sold N", with the raw string from the bean inserted as it is.
		tv_percent.setText("已售" + bean.getSale_num() + "笔");
		// Stock is total minus sold, both parsed from strings: num "50" and sale_num "12" give
		// "库存：38". If either value is not an integer, parseInt throws NumberFormatException before
		// anything else on the sheet is set.
		save_shop.setText("库存：" + String.valueOf(Integer.parseInt(bean.getNum()) - Integer.parseInt(bean.getSale_num())));
		// The out_sum label is always hidden on this screen.
		out_sum.setVisibility(View.GONE);
		// Only the first picture is loaded, with the image server base put in front of its path.
		// The picture list must hold at least one entry, or get(0) throws. The default loading
		// drawable shows while the image downloads.
		imageLoader.displayImage(NetworkConstants.IMG_SERVE + bean.getPicList().get(0).getPic(), iv_shop,
				ImageLoaderUtils.createOptions(R.drawable.default_loading_img));

		// The close button just finishes the activity, setting no result, so nothing is sent back
		// to the caller.
		button_close = (Button) findViewById(R.id.button_close);
		button_close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Confirm either adds to the cart directly or leads to address selection. In both cases it
		// needs a login token first.
		confirm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A non-null, non-empty token counts as logged in. Without one, only the login
				// screen opens; the next onResume reloads the address list on return.
				if (App.getInstance().getToken() != null && App.getInstance().getToken().length() > 0) {
					// 判断是否是直接添加购物车 是跳转到请求数据 否进入查看收货地址
					if (getIntent().getIntExtra("type", -1) == 2) {
						// Sends the product id, the trimmed quantity text, the option
						// list.get(textNum) and the serstationId from the launching intent.
						// Success arrives in successHandle as ADD_TO_CART, which shows a toast and
						// closes the screen.
						HomePageModule.getInstance().addToCart(new ResultHandler(ADD_TO_CART), bean.getId(),
								sum_shop.getText().toString().trim(), list.get(textNum),
								getIntent().getStringExtra("serstationId"));
					} else {
						// addressList holds the last loaded response. With at least one saved
						// address the user picks from AddressList, and the choice returns as
						// TO_SELECT_ADDRESS. The id and serstationId extras are copied unchanged
						// from this screen's own intent.
						if (addressList.size() > 0) {
							Intent select = new Intent(ExchangeShop.this, AddressList.class);
							select.putExtra("from", 3);
							select.putExtra("ifAddress", 0);
							select.putExtra("id", getIntent().getStringExtra("id"));
							select.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
							startActivityForResult(select, TO_SELECT_ADDRESS);
						} else {
							// With no saved address the address editor opens to create one. Its
							// result returns as TO_MODIFY_ADDRESS, carrying the new address in the
							// "address" extra.
							startActivityForResult(
									new Intent(ExchangeShop.this, AddressModify.class).putExtra("modify", 0)
											.putExtra("type", 2).putExtra("from", 2)
											.putExtra("serstationId", getIntent().getStringExtra("serstationId"))
											.putExtra("id", getIntent().getStringExtra("id")),
									TO_MODIFY_ADDRESS);
						}
					}

				} else {
					// startActivity, not startActivityForResult, so login returns here only
					// through the normal resume path.
					startActivity(new Intent(ExchangeShop.this, LoginAndRegister.class));
				}
			}
		});
		// setOnClickListener makes a view clickable again, so confirm is switched off once more
		// after its listener is attached. It stays off until the address list arrives.
		confirm.setClickable(false);

		// Options come as one comma-separated string. String.split drops trailing empty strings,
		// so "S,M,L" gives three entries, "" gives one empty entry and "," gives none.
		String[] cates = bean.getCate().split(",");
		for(int i=0;i<cates.length;i++){
			list.add(cates[i]);
		}
		// list is a field initialised at declaration, so only the size test matters. An empty list
		// hides the option section; otherwise setCate lays out one cell per entry.
		if (list != null && list.size()>0) {
			ll_cate.setVisibility(View.VISIBLE);
			setCate(list);
		} else {
			ll_cate.setVisibility(View.GONE);
		}

	}

	/**
	 * Highlights the tapped cell with shape2 and white text, sets every other cell to shape1 and
	 * black text, and stores the cell's list index in textNum. Each case repaints all fifteen
	 * cells, so after any tap exactly one cell is highlighted.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Row one, column one: index 0, which is also textNum's value before any tap.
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
				// textNum is later used as list.get(textNum) by the cart request and by
				// setAddress. setCate hides every cell past the last option, and hidden views take
				// no taps, which keeps the index inside list.
				textNum = 0;
				break;
			// Row one, column two: index 1.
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
				textNum = 1;
				break;
			// Row one, column three: index 2.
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
				textNum = 2;
				break;

			// Row two, column one: index 3.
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
				textNum = 3;
				break;
			// Row two, column two: index 4.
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
			// Row two, column three: index 5.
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
				textNum = 5;
				break;

			// Row three, column one: index 6.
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
				textNum = 6;
				break;
			// Row three, column two: index 7.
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
			// Row three, column three: index 8.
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
				textNum = 8;
				break;

			// Row four, column one: index 9.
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
				textNum = 9;
				break;
			// Row four, column two: index 10.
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
			// Row four, column three: index 11.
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
				textNum = 11;
				break;

			// Row five, column one: index 12.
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
				textNum = 12;
				break;
			// Row five, column two: index 13.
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
			// Row five, column three: index 14, the last index the grid can show.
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
				textNum = 14;
				break;
		}
	}

	/**
	 * Shows one cell per option, filling rows of three in list order. Rows up to the one holding
	 * the last option are visible and later rows are GONE. Unused cells in that last row are
	 * INVISIBLE, so they keep their space and the filled cells stay in their columns. Sizes 1 to
	 * 15 each have a branch; any other size matches none, and the grid keeps the layout's initial
	 * state.
	 */
	private void setCate(List<String> listCate) {

		// One option: row one only, with tv2 and tv3 invisible beside tv1.
		if (listCate.size() == 1) {
			one.setVisibility(View.VISIBLE);
			two.setVisibility(View.GONE);
			three.setVisibility(View.GONE);
			four.setVisibility(View.GONE);
			five.setVisibility(View.GONE);

			tv1.setVisibility(View.VISIBLE);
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
			// Text is set only on cells that show; hidden cells keep whatever text they had.
			tv1.setText(listCate.get(0));

		} else if (listCate.size() == 2) {
			// Two options: row one only, with tv3 invisible.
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
			// Three options fill row one exactly, so no cell is invisible.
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
			// Four options: row two shows only tv21, holding index 3.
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
			// Five options: row two shows tv21 and tv22, with tv23 invisible.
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
			// Six options fill two full rows.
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
			// Seven options: row three shows only tv31, index 6.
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
			// Eight options: tv32 holds index 7 and tv33 is invisible.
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
			// Nine options fill three full rows.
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
			// Ten options: row four shows only tv41, index 9.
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
			// Eleven options: tv42 holds index 10 and tv43 is invisible.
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
			// Twelve options fill four full rows.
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
			// Thirteen options: row five shows only tv51, index 12.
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
			// Fourteen options: tv52 holds index 13 and tv53 is invisible.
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
			// Fifteen options fill all five rows; this is the largest count the grid lays out.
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
	 * Saved addresses from the latest ADDRESS_LIST response. Confirm uses its size to choose
	 * between the picker and the editor, and each response replaces it rather than adding to it.
	 */
	private List<AddressListBean> addressList = new ArrayList<>();
	/**
	 * Ids of those addresses in response order, rebuilt on each response. It is used only to check
	 * whether addressId is still among them.
	 */
	private List<String> stringList = new ArrayList<>();
	/**
	 * Id of the address chosen on this screen. An empty string means none, which is also what
	 * setAddress(null) restores.
	 */
	private String addressId = "";

	/**
	 * If a newer ExchangeShop has already replaced instance before this one is destroyed, the
	 * check leaves the newer handle in place.
	 */
	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	/**
	 * Requests the address list on every resume: the first one after onCreate and each return from
	 * the address or login screens. That keeps addressList current whenever confirm is tapped.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),
				getIntent().getStringExtra("serstationId"));
	}

	/**
	 * Dispatches on the code that was given to ResultHandler. ADDRESS_LIST stores addresses and
	 * enables confirm, and ADD_TO_CART confirms and closes; other codes get only the superclass
	 * handling.
	 */
	@Override
	protected void successHandle(Object obj, int netNum) throws Exception {
		super.successHandle(obj, netNum);
		switch (netNum) {
			case ADDRESS_LIST:
				confirm.setClickable(true);
				confirm.setFocusable(true);
				// The old list is cleared before the field is pointed at the response object,
				// which is cast to a list of AddressListBean without a check.
				addressList.clear();
				stringList.clear();
				addressList = (List<AddressListBean>) obj;
				// An empty response clears the address fields; otherwise every id is copied into
				// stringList at its own position.
				if (addressList.size() == 0) {
					setAddress(null);
				} else {
					for (int i = 0; i < addressList.size(); i++) {
						stringList.add(i, addressList.get(i).getId());
					}
				}
				// If the remembered addressId is not among the returned ids, the fields are
				// cleared. While addressId is still "" this runs unless some returned id is empty.
				// setAddress(null) only clears fields, so this path never opens PayOrder.
				if (!stringList.contains(addressId)) {
					setAddress(null);
				}
				break;
			// Cart add succeeded: shows a toast and closes without going to payment.
			case ADD_TO_CART:
				showText("加入购物车成功");
				finish();
				break;
		}
	}

	/**
	 * Handles results from the two address screens. Other request codes, or results other than
	 * RESULT_OK, are ignored here and go only to the superclass.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == TO_SELECT_ADDRESS && resultCode == RESULT_OK) {
			// A status above 0 with a non-null address goes on to payment, and a status of 0 or
			// less clears the address. A missing status reads as 0. A positive status without an
			// address returns early and skips the super call.
			int status = data.getIntExtra("status", 0);
			if (status > 0) {
				AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
				if (bean == null) {
					return;
				}
				initAddress(data);
			} else {
				setAddress(null);
			}
		} else if (requestCode == TO_MODIFY_ADDRESS && resultCode == RESULT_OK) {
			// The editor result carries the new address directly. A null address returns early
			// without calling super.
			AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
			if (bean == null) {
				return;
			}
			initAddress(data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Reads the address extra again and passes it on. Both callers have already checked that it is
	 * non-null.
	 */
	private void initAddress(Intent data) {
		AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
		setAddress(bean);
	}

	/**
	 * A null address, or one whose id is "0", clears the address fields and stays on this screen.
	 * Any other address fills the fields, opens PayOrder and finishes, so choosing an address is
	 * the last step here.
	 */
	private void setAddress(AddressListBean adrs) {
		if (adrs == null || TextUtils.equals(adrs.getId(), "0")) {
			addressId = "";
			addressId = "";
			addressName = "";
			addressMobile = "";
			addressDetail = "";
		} else {
			addressId = adrs.getId();
			addressName = adrs.getName();
			addressMobile = adrs.getMobile();
			// A manager address that is null, or is the literal text "null", is left out.
			// Otherwise it goes before the street address with two spaces between, e.g. "Block A"
			// and "Room 3" give "Block A  Room 3".
			if (adrs.getManagerAddress() == null || "null".equals(adrs.getManagerAddress())) {
				addressDetail = adrs.getAddress();
			} else {
				addressDetail = adrs.getManagerAddress() + "  " + adrs.getAddress();
			}
			System.out.println("0321*-------->>>" + addressDetail);
			// Here bean is the product field, not the address parameter, so PayOrder gets the
			// product under "bean" and the address as separate strings.
			Intent intent = new Intent(this, PayOrder.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("bean", bean);
			intent.putExtras(bundle);
			// The option and quantity are read at this moment, so they reflect the last grid tap
			// and step-button presses before confirm.
			intent.putExtra("cate", list.get(textNum));
			intent.putExtra("num", sum_shop.getText().toString().trim());
			intent.putExtra("addressId", addressId);
			intent.putExtra("addressName", addressName);
			intent.putExtra("addressMobile", addressMobile);
			intent.putExtra("addressDetail", addressDetail);
			intent.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Option names split from the product's category string, in grid order. initContext clears it
	 * before refilling, so it never holds entries from an earlier split.
	 */
	List<String> list = new ArrayList<>();
	/**
	 * Index into list of the selected option, set only by onClick. It stays 0 until the user taps
	 * a cell, so the first option is used by default.
	 */
	private int textNum = 0;
}
