/*
 * Shows the purchase sheet for one group-deal product and walks the buyer from that sheet to the
 * payment screen. The sheet holds the price, sold count, stock, image, a quantity stepper and a
 * grid of up to fifteen category cells. The product arrives as a serialized SendFlashDetailBean
 * under the intent key "bean". The intent's "type", "id" and "serstationId" extras choose the path
 * and are passed on to later screens. onResume fetches the buyer's addresses through CommonModule,
 * and network results return through successHandle and failedHandle, keyed by the request
 * constants below. Confirm then routes through login, an optional join-number check and an address
 * screen, and setAddress finally opens GroupPayOrder and closes this sheet.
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
import android.widget.EditText;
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
import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.utils.ImageLoaderUtils;
import com.elratro.common.widgets.view.AvatarView;
import com.elratro.module.common.address.AddressList;
import com.elratro.module.common.address.AddressModify;
import com.elratro.module.common.address.bean.AddressListBean;
import com.elratro.module.homePage.bean.SendFlashDetailBean;
import com.elratro.module.login.Login;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so that all fifteen category cells share the single onClick handler
 * below. The stepper, close and confirm buttons each use their own anonymous listener instead.
 */
public class GroupHalfSize extends BaseActivity implements OnClickListener {
	private Button button_close;
	private TextView tv_oldPrice;// 原价
	private TextView tv_price;// 优惠价
	private TextView sum_shop;// 商品数量
	private AvatarView iv_shop;// 商品头像
	private TextView out_sum;// 出货量
	private TextView tv_percent;// 已售数量
	private TextView save_shop;// 库存
	private TextView confirm;// 确定按钮
	private ImageButton button_out;// 减少按钮
	private ImageButton button_in;// 添加按钮
	private SendFlashDetailBean bean;// 详情
	/**
	 * Container of the category grid; initContext shows it or hides it depending on whether any
	 * categories were parsed.
	 */
	private LinearLayout ll_cate;

	private ImageLoader imageLoader;// 图片加载框架
	private DecimalFormat df;
	private DecimalFormat df1;
	/**
	 * Holds the most recently created instance of this screen. The shown code only sets it in
	 * onCreate and never clears it.
	 */
	public static GroupHalfSize instance = null;
	/**
	 * Join-number input. It is visible only when the intent's "type" is 1, where it must be
	 * non-blank before checkJoinNo runs. Its trimmed text is always forwarded to GroupPayOrder as
	 * "num".
	 */
	private EditText et_group_number;
	/**
	 * Divider that is shown and hidden together with the join-number field.
	 */
	private View view_line;
	/**
	 * Zero-based index into list of the tapped category cell, numbered row by row from 0 to 14.
	 * setAddress reads it as list.get(textNum). If no cell is ever tapped it stays 0, so the first
	 * category is sent.
	 */
	private int textNum = 0;
	/**
	 * Recipient name, phone and combined address text; only setAddress fills them, just before
	 * they are copied into the payment intent.
	 */
	private String addressName;
	private String addressMobile;
	private String addressDetail;
	/**
	 * Replaced wholesale by the server response in successHandle. Its size decides whether confirm
	 * opens the address picker (non-empty) or the add-address form (empty).
	 */
	private List<AddressListBean> addressList = new ArrayList<AddressListBean>();// 集合
	/**
	 * Ids of the fetched addresses, in the same order, used only to test whether addressId is
	 * still among them.
	 */
	private List<String> stringList = new ArrayList<String>();
	/**
	 * Request codes of two kinds. ADDRESS_LIST and CHECK_JOIN_NO identify network replies
	 * (netNum), while TO_MODIFY_ADDRESS and TO_SELECT_ADDRESS identify startActivityForResult
	 * replies.
	 */
	private static final int ADDRESS_LIST = 0;// 地址列表
	private static final int TO_MODIFY_ADDRESS = 1;// 去修改地址
	private static final int TO_SELECT_ADDRESS = 2;// 选择地址
	private static final int CHECK_JOIN_NO = 3;// 检测参团号

	/**
	 * Five grid rows holding three cells each; setCate shows only as many rows as the category
	 * count needs.
	 */
	private LinearLayout one;
	private LinearLayout two;
	private LinearLayout three;
	private LinearLayout four;
	private LinearLayout five;
	/**
	 * Cells tv1 to tv3 form row one, and tvRC is row R, column C for rows two to five. The cell in
	 * row R, column C maps to list index 3·(R−1)+(C−1); for example tv42 maps to index 10.
	 */
	private TextView tv1;
	private TextView tv2;
	private TextView tv3;
	private TextView tv21;
	private TextView tv22;
	private TextView tv23;
	private TextView tv31;
	private TextView tv32;
	private TextView tv33;
	private TextView tv41;
	private TextView tv42;
	private TextView tv43;
	private TextView tv51;
	private TextView tv52;
	private TextView tv53;

	/**
	 * Order matters here: bean must be read before initView and initContext, because the stepper
	 * listeners and initContext dereference it, and initContext also needs df and imageLoader,
	 * which are set up first.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Publishes this instance through the static field before any view work.
		instance = this;
		// Two-decimal price format, so 12.5 renders as "12.50" and 8 as "8.00".
		df = new DecimalFormat("0.00");
		df1 = new DecimalFormat("0");
		setContentView(R.layout.group_half_size);
		// The product is deserialized from the "bean" extra; a missing extra leaves it null, and
		// the first dereference in initContext would then throw.
		bean = (SendFlashDetailBean) getIntent().getSerializableExtra("bean");
		initView();
		initContext();
	}
	/**
	 * Id of the currently remembered address, starting empty. setAddress sets it or resets it, and
	 * successHandle checks it against the fetched ids.
	 */
	private String addressId = "";
	/**
	 * Binds the fixed views and wires the quantity stepper, then binds the category grid through
	 * initCate. It must run before initContext, which uses these fields.
	 */
	private void initView() {
		et_group_number = (EditText) findViewById(R.id.et_group_number);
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
		view_line = findViewById(R.id.view_line);
		// Starts confirm as inert. Registering its listener in initContext would make it clickable
		// again, which is why initContext disables it once more.
		confirm.setClickable(false);
		confirm.setFocusable(false);
	
		// Draws the product image as a rounded rectangle with radius 5 instead of a circle.
		iv_shop.setIsCircle(false);
		iv_shop.setRoundRect(5);

		sum_shop.getText().toString();
		// 添加
		button_in.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the current quantity back from the label itself, so the label text is the
				// only store of the count; Integer.parseInt throws if the text is not a plain
				// integer.
				String trim = sum_shop.getText().toString().trim();
				int sumShops = Integer.parseInt(trim);
				// Caps the count at stock, which is total num minus sale_num. With num "10" and
				// sale_num "7" the stock is 3, so pressing at 3 shows "就剩3件了哦" and leaves the
				// count at 3. Both values are parsed again on every press.
				if (sumShops == Integer.parseInt(bean.getNum())
						- Integer.parseInt(bean.getSale_num())) {
					showText("就剩"
							+ String.valueOf(Integer.parseInt(bean.getNum())
									- Integer.parseInt(bean.getSale_num()))
							+ "件了哦");
				} else {
					sumShops += 1;
				}
				// Writes the count back in both branches, so a refused step simply rewrites the
				// same number.
				sum_shop.setText("" + sumShops);
			}
		});
		// 减少
		button_out.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String trim = sum_shop.getText().toString().trim();
				int sumShops = Integer.parseInt(trim);
				// Keeps the count at 1 or more: pressing at 1 shows the warning and the count
				// stays 1, otherwise the count drops by one.
				if (sumShops == 1) {
					showText("数量不能小于1");
				} else {
					sumShops -= 1;
				}
				sum_shop.setText("" + sumShops);
			}
		});
		// Shared image-loader singleton, stored here so that initContext can call displayImage on
		// it.
		imageLoader = ImageLoader.getInstance();

		// The category cells must be bound here, before initContext calls setCate, or setCate
		// would touch null fields.
		initCate();
	}
	
	/**
	 * Looks up the five rows and fifteen cells and makes the activity the click handler for every
	 * cell. Visibility and text are left to setCate.
	 */
	private void initCate(){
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
		
		// Every cell goes to the same onClick, which tells the cells apart by view id.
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
	 * Category names split from bean.getCate(), in the same order as the cell indexes, so
	 * list.get(textNum) is the tapped cell's text. initContext clears it before refilling it.
	 */
	List<String> list=new ArrayList<String>();
	/**
	 * Fills the sheet from bean and wires the close and confirm buttons. It then builds the
	 * category grid and shows the join-number field only for type 1.
	 */
	private void initContext() {
		
		// Empties list first so that the split below starts from an empty list.
		list.clear();
		// Builds a text like "￥8.00" with df. The RelativeSizeSpan of 1f covers only the leading ￥
		// (characters 0 to 1) and keeps it at normal size.
		Spannable span = new SpannableString("￥" + df.format(bean.getPref_price()));
		span.setSpan(new RelativeSizeSpan(1f), 0, 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小
		tv_price.setText(span);

		// Paint.setFlags replaces the paint's flags with strike-through plus anti-aliasing, giving
		// the crossed-out price look.
		tv_oldPrice.setText("￥" + df.format(bean.getPref_price()));
		tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

		// Shows the sold count as "已售N笔" using the raw sale_num string.
		tv_percent.setText("已售"+bean.getSale_num()+"笔");
		// Stock uses the same num minus sale_num formula as the stepper cap; for example 10 and 7
		// give "库存：3".
		save_shop.setText("库存："
				+ String.valueOf(Integer.parseInt(bean.getNum())
						- Integer.parseInt(bean.getSale_num())));

		// The shipped-quantity label is not used on this sheet and stays hidden.
		out_sum.setVisibility(View.GONE);

		// The image URL is NetworkConstants.IMG_SERVE followed by the first picture's path; an
		// empty picture list would make get(0) throw.
		imageLoader.displayImage(NetworkConstants.IMG_SERVE
				+ bean.getPicList().get(0).getPic(), iv_shop, ImageLoaderUtils
				.createOptions(R.drawable.default_loading_img));

		// Close simply finishes the sheet without sending a result back.
		button_close = (Button) findViewById(R.id.button_close);
		button_close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Confirm chooses between two paths by the intent's "type". Type 1 needs a login, a join
		// number and a server check; any other type needs a login only. Both paths end on an
		// address screen whose result reaches onActivityResult.
		confirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// An absent "type" extra reads as -1 and so takes the plain-purchase path.
				if (getIntent().getIntExtra("type", -1) == 1) {
					// A null or empty token sends the user to Login and stops. When they come
					// back, onResume runs again and refetches the addresses.
					if (App.getInstance().getToken() == null
							|| App.getInstance().getToken().length() <= 0) {
						startActivity(new Intent(GroupHalfSize.this,
								Login.class));
					} else if (et_group_number.getText().toString().trim() == null|| et_group_number.getText().toString().trim().length()<=0) {
						// Blank join-number input, after trimming, only shows a prompt; nothing is
						// sent.
						showText("请输入参团号");
					} else {
						// Sends the product id and the trimmed join number. On success, the
						// CHECK_JOIN_NO case in successHandle continues with the same address
						// routing as the other path; on failure, failedHandle shows the error.
						HomePageModule.getInstance().checkJoinNo(
								new ResultHandler(CHECK_JOIN_NO),
								bean.getId(),
								et_group_number.getText().toString().trim());
					}
				} else {
					// 判断是否登录
					if (App.getInstance().getToken() == null
							|| App.getInstance().getToken().length() <= 0) {
						startActivity(new Intent(GroupHalfSize.this,
								Login.class));
					} else {
						// 判断地址列表为0
						if (addressList.size() > 0) {
							// Opens the address picker with from 3 and ifAddress 0 plus the
							// forwarded product and station ids. The choice returns under
							// TO_SELECT_ADDRESS.
							Intent select = new Intent(GroupHalfSize.this,
									AddressList.class);
							select.putExtra("from", 3);
							select.putExtra("ifAddress", 0);
							select.putExtra("id",
									getIntent().getStringExtra("id"));
							select.putExtra("serstationId", getIntent()
									.getStringExtra("serstationId"));
							startActivityForResult(select, TO_SELECT_ADDRESS); // 选择地址
						} else {
							// With no saved address, opens the address form in add mode (modify 0,
							// type 2, from 2). The new address returns under TO_MODIFY_ADDRESS.
							startActivityForResult(new Intent(
									GroupHalfSize.this, AddressModify.class)
									.putExtra("modify", 0).putExtra("type", 2)
									.putExtra("from", 2)
									.putExtra("serstationId", getIntent()
											.getStringExtra("serstationId"))
									.putExtra("id",
											getIntent().getStringExtra("id")),
									TO_MODIFY_ADDRESS);// 去修改地址
						}
					}
				}
			}
		});
		// setOnClickListener above makes a view clickable again, so this disables confirm once
		// more until successHandle receives the address list.
		confirm.setClickable(false);

		// Splits the category string on commas, so "红,蓝,绿" gives three entries. String.split
		// always returns at least one element and drops trailing empty ones.
		String[] cateArray = bean.getCate().split(",");
		for (int i = 0; i < cateArray.length; i++) {
			list.add(cateArray[i]);
		}

		// The grid is shown and filled only when categories exist; setCate picks the layout from
		// the list size.
		if (list != null && list.size() > 0) {
			ll_cate.setVisibility(View.VISIBLE);
			setCate(list);
		} else {
			ll_cate.setVisibility(View.GONE);
		}
		
		// The join-number field and its divider appear only for type 1, the same condition confirm
		// uses to require the number.
		if(getIntent().getIntExtra("type", -1)==1){
			et_group_number.setVisibility(View.VISIBLE);
			view_line.setVisibility(View.VISIBLE);
		}else{
			et_group_number.setVisibility(View.GONE);
			view_line.setVisibility(View.GONE);
		}

	}

	/**
	 * Highlights the tapped category: that cell gets shape2 with white text and every other cell
	 * is reset to shape1 with black text, so exactly one cell looks selected. textNum records its
	 * list index. Cells hidden by setCate get no taps, so textNum always points inside list.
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
			// Row one, column one is list index 0.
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
			// Row two starts at index 3, that is 3·(2−1)+0.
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
			// Row three starts at index 6.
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
			// Row four starts at index 9.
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
			// Row five starts at index 12.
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
			// Last cell, list index 14, the highest index the grid can select.
			textNum = 14;
			break;
		}
	}
	
	/**
	 * Lays out the grid from the category count. Row R is VISIBLE once the count exceeds 3·(R−1),
	 * and rows beyond it are GONE. In the last used row, the empty cells are INVISIBLE so they
	 * keep their width and the filled cells stay aligned with the rows above. For example, 8
	 * categories show rows one to three, fill tv31 and tv32, and leave tv33 invisible. Counts
	 * above 15 match no branch.
	 */
	private void setCate(List<String> listCate){
		// One category: only tv1 shows, and tv2 and tv3 hold their place invisibly.
		if(listCate.size()==1){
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
			
			tv1.setText(listCate.get(0));
		}else if(listCate.size()==2){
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
		}else if(listCate.size()==3){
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
		}else if(listCate.size()==4){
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
		}else if(listCate.size()==5){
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
		}else if(listCate.size()==6){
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
		}else if(listCate.size()==7){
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
		}else if(listCate.size()==8){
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
				
		}else if(listCate.size()==9){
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
		}else if(listCate.size()==10){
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
				
		}else if(listCate.size()==11){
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
			
		}else if(listCate.size()==12){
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
			
		}else if(listCate.size()==13){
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
			
		}else if(listCate.size()==14){
			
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
			
		}else if(listCate.size()==15){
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
	 * 先查询出地址数据
	 */
	@Override
	protected void onResume() {
		// Runs on the first show and again each time the screen returns, for example from Login or
		// an address screen, so the address list and the enabling of confirm stay current. The
		// station id from the intent scopes the request, and the reply arrives in successHandle as
		// ADDRESS_LIST.
		super.onResume();
		CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST),getIntent().getStringExtra("serstationId"));
	}

	/**
	 * Dispatches successful network replies by request code; the parent handler runs first.
	 */
	@Override
	protected void successHandle(Object obj, int netNum) throws Exception {
		super.successHandle(obj, netNum);
		switch (netNum) {
		case ADDRESS_LIST:
			// The first address reply is what makes confirm usable; before it, confirm stays
			// inert.
			confirm.setClickable(true);
			confirm.setFocusable(true);
			// Clears the previous list object and then replaces the reference with the response;
			// obj must be a List of AddressListBean for this request code.
			addressList.clear();
			stringList.clear();
			addressList = (List<AddressListBean>) obj;
			//没获取到地址数据---等于零
			if (addressList.size() == 0) {
				//把默认地址设为空
				setAddress(null);
			} else {
				// Collects the ids in order. Afterwards, if the remembered addressId is not among
				// them (which includes the initial empty id), setAddress(null) wipes the stored
				// address fields.
				for (int i = 0; i < addressList.size(); i++) {
					stringList.add(i, addressList.get(i).getId());
				}
			}
			//地址列表中没有默认地址
			if (!stringList.contains(addressId)) {
				//把地址设为空
				setAddress(null);
			}
			break;
		// The join number passed the server check, so the flow continues to the same address
		// routing as confirm's plain-purchase path.
		case CHECK_JOIN_NO:
			
			// Same rule as in confirm: with saved addresses, open the picker; with none, open the
			// add-address form.
			if(addressList.size()>0){//有地址，去选择地址界面
				Intent select = new Intent(GroupHalfSize.this,
						AddressList.class);
				select.putExtra("from", 3);
				select.putExtra("ifAddress", 0);
				select.putExtra("id",
						getIntent().getStringExtra("id"));
				select.putExtra("serstationId", getIntent()
						.getStringExtra("serstationId"));
				startActivityForResult(select, TO_SELECT_ADDRESS); // 选择地址
			}else{//没有地址，去添加地址界面
				startActivityForResult(new Intent(
						GroupHalfSize.this, AddressModify.class)
						.putExtra("modify", 0).putExtra("type", 2)
						.putExtra("from", 2)
						.putExtra("serstationId", getIntent()
								.getStringExtra("serstationId"))
						.putExtra("id",
								getIntent().getStringExtra("id")),
						TO_MODIFY_ADDRESS);// 去修改地址
			}
			break;
		}
	}

	/**
	 * Handles the address screens' replies. A pick with status above 0 and an address, or a newly
	 * added address, goes to setAddress, which may open payment. A pick with status 0 or missing
	 * clears the address. Replies without RESULT_OK are only passed to the parent.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == TO_SELECT_ADDRESS && resultCode == RESULT_OK) {
			// A missing "status" reads as 0 and leads to clearing the address.
			int status = data.getIntExtra("status", 0);
			if(status > 0){
				// This local bean is the returned address and shadows the product field of the
				// same name. If it is null, the method returns early, so the parent's
				// onActivityResult is not called.
				AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
				// 处理数据
				if (bean == null) {
					return;
				}
				initAddress(data);
			}else{
				// 置空
				setAddress(null);
			}
		} else if (requestCode == TO_MODIFY_ADDRESS && resultCode == RESULT_OK) {
			// The add-address form sends no status; any non-null address it returns is used
			// directly.
			AddressListBean bean = (AddressListBean) data
					.getSerializableExtra("address");
			// 处理数据
			if (bean == null) {
				return;
			}
			initAddress(data);
		}
		// The parent sees the result after the address handling; the early returns above skip this
		// call.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 把地址设置
	 * 
	 * @param data
	 *            地址数据来源
	 */
	private void initAddress(Intent data) {
		// Reads the "address" extra again and hands it to setAddress; callers have already checked
		// it is non-null.
		AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
		setAddress(bean);
	}

	/**
	 * 把基本地址信息设置上，跳转支付
	 * 
	 * @param adrs
	 */
	private void setAddress(AddressListBean adrs) {
		// Accepts only a non-null address whose id is not "0". Anything else falls to the else
		// branch and clears the stored fields without navigating.
		if (adrs != null&&!TextUtils.equals(adrs.getId(), "0")) {
			addressId = adrs.getId();
			addressName = adrs.getName();
			addressMobile = adrs.getMobile();
			// Puts the manager address in front of the street address with two spaces, so "A栋" and
			// "101" give "A栋  101". A null or the literal text "null" means only the street
			// address is used.
			if (adrs.getManagerAddress() != null
					&& !"null".equals(adrs.getManagerAddress())) {
				addressDetail = adrs.getManagerAddress() + "  "
						+ adrs.getAddress();
			} else {
				addressDetail = adrs.getAddress();
			}
			confirm.setClickable(true);
			confirm.setFocusable(true);
			// Here bean is the product field, not an address, so the payment screen gets the same
			// product this sheet displayed.
			Intent intent = new Intent(GroupHalfSize.this,GroupPayOrder.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("bean", bean);
			intent.putExtras(bundle);
			// Sends the category at textNum, which is the first one unless a cell was tapped.
			intent.putExtra("cate", list.get(textNum));
			// Sends the join-number text; for types other than 1 the field is hidden, and whatever
			// text it holds is sent unchanged.
			intent.putExtra("num", et_group_number.getText().toString().trim());
			intent.putExtra("addressId", addressId);
			intent.putExtra("addressName", addressName);
			intent.putExtra("addressMobile", addressMobile);
			intent.putExtra("addressDetail", addressDetail);
			// Forwards the incoming "type" as "groupType", or -1 when it was absent.
			intent.putExtra("groupType", getIntent().getIntExtra("type", -1));
			intent.putExtra("serstationId",
					getIntent().getStringExtra("serstationId"));
			startActivity(intent);
			// Closes the sheet once payment starts, so going back from payment skips this screen.
			finish();
		} else {
			// Resets the id and every address field to empty strings, so a later membership check
			// in successHandle finds no remembered address.
			addressId = "";
			addressId = "";
			addressName = "";
			addressMobile = "";
			addressDetail = "";
		}
	}
	
	/**
	 * Only a failed join-number check is handled here: confirm is made usable again and the server
	 * message is shown. A failure of any other request code, ADDRESS_LIST included, falls through
	 * the switch, so confirm stays inert.
	 */
	@Override
	protected void failedHandle(Object obj, int netNum) {
		switch (netNum) {
		case CHECK_JOIN_NO:
			confirm.setClickable(true);
			confirm.setFocusable(true);
			// For this request code obj must be a VolleyError; its message becomes the toast text.
			VolleyError volleyError=(VolleyError) obj;
				showText(volleyError.getMessage());
			break;
		}
	}
}
