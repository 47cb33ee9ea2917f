/*
 * Shows one item's purchase screen, built from a FindBean passed in the launching Intent: price,
 * sales count, stock, an image, a quantity counter and a grid of up to fifteen category choices.
 * onCreate reads the bean, then initView and initCate bind views and the counter buttons, and
 * initContext fills in the texts and wires the confirm and close buttons. The confirm button stays
 * unclickable until the address list requested in onResume answers through successHandle or
 * failedHandle. Confirm then opens login, the address picker or the address editor. An address
 * returned through onActivityResult reaches setAddress, which starts FindPayOrder with the item,
 * chosen category, quantity and address, then finishes this screen.
 */
package com.elratro.module.find.activity;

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
import com.elratro.common.utils.ImageLoaderUtils;
import com.elratro.common.widgets.view.AvatarView;
import com.elratro.module.common.address.AddressList;
import com.elratro.module.common.address.AddressModify;
import com.elratro.module.common.address.bean.AddressListBean;
import com.elratro.module.find.bean.FindBean;
import com.elratro.module.login.Login;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the shared click listener for the fifteen category cells, which go through
 * onClick(View); the counter, close and confirm buttons use their own anonymous listeners instead.
 */
public class HalfSizeDetail extends BaseActivity implements OnClickListener{
	/**
	 * Container of the whole category grid; initContext shows it only when the bean carries at
	 * least one category, and hides it otherwise.
	 */
	private LinearLayout ll_cate;
	/**
	 * tv_oldPrice gets a strike-through, tv_percent shows the sales count, save_shop the stock,
	 * and out_sum is hidden. sum_shop holds the quantity as text, and that text is the only record
	 * of the count: the counter buttons, confirm and setAddress all parse or read it.
	 */
	private TextView tv_oldPrice,tv_percent,save_shop,sum_shop,out_sum; 
    private TextView tv_price;
    private ImageLoader imageLoader;
    /**
     * button_in raises and button_out lowers the count shown in sum_shop, within the stock and
     * minimum limits taken from the bean.
     */
    private ImageButton button_out,button_in;
    private AvatarView iv_shop;
    /**
     * Looked up in initContext rather than initView; its only job is to finish this screen.
     */
    private Button button_close;
    /**
     * confirm is a TextView used as the buy button. The grid cells are named by position: tv1 to
     * tv3 form row one, and tvRC is row R, column C for rows two to five.
     */
    private TextView confirm,tv1,tv2,tv3,tv21,tv22,tv23,tv31,tv32,tv33,
    tv41,tv42,tv43,tv51,tv52,tv53;
    /**
     * The five grid rows, three cells each; setCate shows the first ceil(n/3) rows for n
     * categories and sets the rest to GONE.
     */
    private LinearLayout one,two,three,four,five;
    /**
     * Index into the bean's category list of the last tapped cell, from 0 to 14; it is counted row
     * by row, so row R, column C gives (R-1)*3 + (C-1).
     */
    private int textNum=0;
    /**
     * Public static reference that each new instance overwrites in onCreate.
     */
    public static HalfSizeDetail instance;
    /**
     * Two-decimal pattern for prices, so 9.9 prints as "9.90" and 3 as "3.00".
     */
    private DecimalFormat df;
    private DecimalFormat df1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// The base activity is set up first, before the layout is inflated or any view is looked
    	// up.
    	super.onCreate(savedInstanceState);
		// Publishes this instance through the static field as soon as it is created.
		instance=this;
		df=new DecimalFormat("0.00");
		df1=new DecimalFormat("0");
		// The layout must be set before initView, because every findViewById call below reads from
		// it.
		setContentView(R.layout.exchange_shop);
		// The bean must be read before initView and initContext. initContext dereferences it at
		// once, and the counter listeners read its limits on every tap.
		bean=(FindBean) getIntent().getSerializableExtra("bean");
    	// initView runs first because it assigns imageLoader and, through initCate, the grid
    	// fields that initContext and setCate use.
    	initView();
    	initContext();
    }
    
    /**
     * Binds the header views, installs the two counter listeners, fetches the image loader and
     * then calls initCate to bind the grid; it reads no bean data except inside the listeners.
     */
    private void initView(){
    	ll_cate=(LinearLayout)findViewById(R.id.ll_cate);
    	tv_oldPrice=(TextView)findViewById(R.id.tv_oldPrice);
    	tv_price=(TextView)findViewById(R.id.tv_price);
    	save_shop=(TextView)findViewById(R.id.save_shop);
    	tv_percent=(TextView)findViewById(R.id.tv_percent);
    	out_sum=(TextView)findViewById(R.id.out_sum);
    	sum_shop=(TextView)findViewById(R.id.sum_shop);
    	button_out=(ImageButton)findViewById(R.id.button_out);
    	button_in=(ImageButton)findViewById(R.id.button_in);
    	iv_shop=(AvatarView)findViewById(R.id.iv_shop);
    	confirm=(TextView)findViewById(R.id.confirm);
    	// The buy button starts disabled and non-focusable; successHandle or failedHandle turn it
    	// back on once the address request from onResume answers.
    	confirm.setFocusable(false);
    	confirm.setClickable(false);
    	// Sets up the product image view with setIsCircle(false) and a round-rect value of 5
    	// before initContext loads the picture into it.
    	iv_shop.setIsCircle(false);
    	iv_shop.setRoundRect(5);
    	sum_shop.getText().toString();
    	
    	button_in.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap parses the current count fresh from the counter text, so the displayed
				// text and the count never drift apart; text that is not an integer would make
				// parseInt throw.
				String trim = sum_shop.getText().toString().trim();
				int sumShops  = Integer.parseInt(trim);
				// The increase stops once the count reaches or exceeds the stock parsed from
				// getKcNum() on each tap. With stock "5" and count 5, the toast reads 就剩5件了哦 and the count
				// stays 5.
				if(sumShops>=Integer.parseInt(bean.getKcNum())){
					showText("就剩"+bean.getKcNum()+"件了哦");
				}else{
					// Below the stock limit the count grows by one, for example from 3 to 4 with
					// stock "5".
					sumShops += 1;
				}
				// The text is written back even when the limit blocked the change, so the display
				// keeps the same number, trimmed.
				sum_shop.setText(sumShops+"");
			}
		});
    	// Mirror of the increase button, bounded below by the bean's minimum purchase count
    	// instead of the stock.
    	button_out.setOnClickListener( new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String trim = sum_shop.getText().toString().trim();
				// Reads the count from the text the same way as the increase button.
				int sumShops  = Integer.parseInt(trim);
				// The count never goes below getMinNum(). With a minimum of 1 and a count of 1,
				// the toast reads 数量不能小于1 and the count stays 1; with a count of 3 it drops to 2.
				if(sumShops<=bean.getMinNum()){
					showText("数量不能小于"+bean.getMinNum());
				}else{
					// Above the minimum the count drops by exactly one per tap.
					sumShops -= 1;
				}
				// As with the increase button, the result is written back whether or not it
				// changed.
				sum_shop.setText(sumShops+"");
			}
		});
    	// Fetched here, before initContext runs, because initContext uses it right away to load
    	// the item picture.
    	imageLoader=ImageLoader.getInstance();
    	// Grid binding comes last in initView so that every cell field is set before initContext
    	// may call setCate.
    	initCate();
    }
    
    /**
     * Binds the five row containers and fifteen cells. Every cell reports taps to this activity's
     * onClick, which tells them apart by view id.
     */
    private void initCate(){
    	one=(LinearLayout) findViewById(R.id.ll_one);
    	two=(LinearLayout) findViewById(R.id.ll_two);
    	three=(LinearLayout) findViewById(R.id.ll_three);
    	four=(LinearLayout) findViewById(R.id.ll_four);
    	five=(LinearLayout) findViewById(R.id.ll_five);
    	tv1=(TextView) findViewById(R.id.tv_1);
    	tv2=(TextView) findViewById(R.id.tv_2);
    	tv3=(TextView) findViewById(R.id.tv_3);
    	tv21=(TextView) findViewById(R.id.tv_21);
    	tv22=(TextView) findViewById(R.id.tv_22);
    	tv23=(TextView) findViewById(R.id.tv_23);
    	tv31=(TextView) findViewById(R.id.tv_31);
    	tv32=(TextView) findViewById(R.id.tv_32);
    	tv33=(TextView) findViewById(R.id.tv_33);
    	tv41=(TextView) findViewById(R.id.tv_41);
    	tv42=(TextView) findViewById(R.id.tv_42);
    	tv43=(TextView) findViewById(R.id.tv_43);
    	tv51=(TextView) findViewById(R.id.tv_51);
    	tv52=(TextView) findViewById(R.id.tv_52);
    	tv53=(TextView) findViewById(R.id.tv_53);
    	// Registering the activity itself as listener means all cell taps share the single switch
    	// in onClick.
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
	 * Fills the screen from the bean, wires the close and confirm buttons and builds the category
	 * grid. It depends on bean and imageLoader being set before it runs.
	 */
	private void initContext() {
		// The price string is parsed as a double and reformatted with two decimals, so a single
		// price of "12.5" shows as "￥12.50"; text that is not a number makes parseDouble throw.
		SpannableString span=new SpannableString("￥"+df.format(Double.parseDouble(bean.getSinglePrice())));
		// The span covers only the first character, the currency sign, at a scale of 1f, so it
		// keeps the same size as the digits.
		span.setSpan(new RelativeSizeSpan(1f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_price.setText(span);
		// The struck-through price shows the same single price, formatted the same way as
		// tv_price.
		tv_oldPrice.setText("￥"+df.format(Double.parseDouble(bean.getSinglePrice())));
		// setFlags replaces the paint's flags instead of adding to them, so anti-aliasing is set
		// again next to the strike-through.
		tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG );
		// Shows the sales count, for example 已售12笔 for a sale count of 12.
		tv_percent.setText("已售"+bean.getSaleNum()+"笔");
		// Shows the raw stock string, which is the same value the increase button parses as its
		// upper limit.
		save_shop.setText("库存："+bean.getKcNum());
		out_sum.setVisibility(View.GONE);
		// The counter starts at the minimum purchase count, the lower bound that both button_out
		// and confirm check against.
		sum_shop.setText(String.valueOf(bean.getMinNum()));
		// Only the first picture of the bean is shown, its path appended to the image server
		// prefix, with a loading placeholder until it arrives; an empty picture list would make
		// get(0) throw.
		imageLoader.displayImage(NetworkConstants.IMG_SERVE+bean.getPicList().get(0).getPic(), iv_shop, ImageLoaderUtils
                .createOptions(R.drawable.default_loading_img));
		button_close=(Button)findViewById(R.id.button_close);
		button_close.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closing just finishes the activity; no result is set for the caller.
				finish();
				
			}
		});
		// Confirm path: without a token it goes to login; with one, it checks the count and then
		// opens either the address picker or the address editor, depending on whether the last
		// address request returned any addresses.
		confirm.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A null or empty token counts as logged out.
				if(App.getInstance().getToken()!=null && App.getInstance().getToken().length()>0){
					// Parses the counter text again, so a count below the minimum is refused with
					// a toast, for example 最少购买2 when getMinNum() is 2.
					if (Integer.parseInt(sum_shop.getText().toString().trim())< bean.getMinNum()) {
	
						showText("最少购买" + String.valueOf(bean.getMinNum()));
                    } else if (addressList.size() > 0) {
                    	Intent select = new Intent(HalfSizeDetail.this, AddressList.class);
                        // The picker is started with from=3 and ifAddress=0, and its answer comes
                        // back in onActivityResult under TO_SELECT_ADDRESS.
                        select.putExtra("from", 3);
                        select.putExtra("ifAddress", 0);
                        // The id and serstationId extras are passed through unchanged from the
                        // Intent that launched this screen.
                        select.putExtra("id", getIntent().getStringExtra("id"));
                        select.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
                        startActivityForResult(select, TO_SELECT_ADDRESS);
                    } else {
                        // With no saved addresses, the editor is opened with modify=0, type=2 and
                        // from=2, plus the same pass-through extras; its result comes back under
                        // TO_MODIFY_ADDRESS.
                        startActivityForResult(new Intent(HalfSizeDetail.this, AddressModify.class).putExtra("modify", 0).putExtra("type",
                                2).putExtra("from", 2).putExtra("serstationId", getIntent().getStringExtra("serstationId")).putExtra("id", getIntent().getStringExtra("id"))
                                , TO_MODIFY_ADDRESS);
                    }
					
	
				}else{
					// Login is started without a result; on return, onResume requests the address
					// list again.
					startActivity(new Intent(HalfSizeDetail.this, Login.class));
				}
			}
		});
		// setOnClickListener marks a view clickable, so this line restores the disabled state that
		// initView set until the address request answers.
		confirm.setClickable(false);
		// Both null and an empty category list hide the grid; in that case textNum stays 0 and
		// setAddress sends an empty "cate".
		if (bean.getCateList() != null && bean.getCateList().size() > 0) {
			ll_cate.setVisibility(View.VISIBLE);
			// Only reached with at least one category, so setCate never sees an empty list.
			setCate(bean.getCateList());
		} else {
			ll_cate.setVisibility(View.GONE);
		}
		
	}

	@Override
	public void onClick(View v) {
		// Each case paints the tapped cell with shape2 and white text, resets the other fourteen
		// to shape1 and black, and records the cell's index in textNum. Taps from any other view
		// id match no case and change nothing.
		switch(v.getId()){
		//第一行
		case R.id.tv_1:
			// First cell of row one: it takes the highlighted style, and everything below resets
			// the rest.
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
			// Index 0 selects the first category; it is also the value textNum holds before any
			// tap.
			textNum=0;
			break;
		case R.id.tv_2:
			// The selection is exclusive: each case resets every other cell, so only one cell
			// looks selected at a time.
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
			// Row one, column two gives index 1, the second category.
			textNum=1;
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
			// Row one, column three gives index 2, the last cell of the first row.
			textNum=2;
			break;
		//第二行
		case R.id.tv_21:
			tv1.setBackgroundResource(R.drawable.shape1);
			tv1.setTextColor(getResources().getColor(R.color.black));
			tv2.setBackgroundResource(R.drawable.shape1);
			tv2.setTextColor(getResources().getColor(R.color.black));
			tv3.setBackgroundResource(R.drawable.shape1);
			tv3.setTextColor(getResources().getColor(R.color.black));
			// First cell of row two takes the highlighted style.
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
			// Row two, column one: (2-1)*3 + 0 = 3, matching the fourth category that setCate
			// writes into tv21.
			textNum=3;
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
			// Row two, column two: (2-1)*3 + 1 = 4.
			textNum=4;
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
			// Row two, column three: (2-1)*3 + 2 = 5.
			textNum=5;
			break;
		//第三行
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
			// Row three, column one: (3-1)*3 + 0 = 6, the seventh category, which setCate places
			// in tv31.
			textNum=6;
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
			// Row three, column two gives index 7, so setAddress will send the eighth category's
			// name.
			textNum=7;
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
			// Row three, column three gives index 8.
			textNum=8;
			break;
		//第四行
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
			textNum=9;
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
			// Row four, column two gives index 10.
			textNum=10;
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
			// Row four, column three gives index 11.
			textNum=11;
			break;
		//第五行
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
			// Row five, column one: (5-1)*3 + 0 = 12, the thirteenth category.
			textNum=12;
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
			// Row five, column two gives index 13.
			textNum=13;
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
			// Row five, column three gives index 14, the last of the fifteen cells.
			textNum=14;
			break;
		
		
		}
		
	}
	/**
	 * 设置分类的布局
	 */
	private void setCate(List<FindBean.CateListBean> listCate) {
		// Each branch handles one exact list size from 1 to 15. Rows that hold no category are
		// GONE, unused cells in the last partly filled row are INVISIBLE, and the n names go into
		// the cells in reading order. A list longer than fifteen matches no branch, so the grid
		// keeps whatever visibility and text it already had.
		if (listCate.size() == 1) {
			// With one category only row one is shown; the other four rows collapse.
			one.setVisibility(View.VISIBLE);
			two.setVisibility(View.GONE);
			three.setVisibility(View.GONE);
			four.setVisibility(View.GONE);
			five.setVisibility(View.GONE);
			tv1.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the empty cells taking up space in the row, unlike
			// GONE.
			tv2.setVisibility(View.INVISIBLE);
			tv3.setVisibility(View.INVISIBLE);
			// Cells in collapsed rows are also set to GONE, on top of their row being hidden.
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
			// Category i always goes to the cell whose onClick index is i, so a tap on tv1 selects
			// getCateList().get(0).
			tv1.setText(listCate.get(0).getCategoryName());
		} else if (listCate.size() == 2) {
			// Two categories: row one shows tv1 and tv2, and tv3 is held blank.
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
			tv1.setText(listCate.get(0).getCategoryName());
			tv2.setText(listCate.get(1).getCategoryName());

		} else if (listCate.size() == 3) {
			// Three categories fill row one exactly, so no cell in it is blank.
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
			tv1.setText(listCate.get(0).getCategoryName());
			tv2.setText(listCate.get(1).getCategoryName());
			tv3.setText(listCate.get(2).getCategoryName());

		} else if (listCate.size() == 4) {
			// Four categories need two rows, since ceil(4/3) = 2: row two shows only tv21, with
			// tv22 and tv23 held blank.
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
			tv1.setText(listCate.get(0).getCategoryName());
			tv2.setText(listCate.get(1).getCategoryName());
			tv3.setText(listCate.get(2).getCategoryName());
			tv21.setText(listCate.get(3).getCategoryName());
		} else if (listCate.size() == 5) {
			// Five categories: rows one and two, with tv23 the only blank cell.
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
			tv1.setText(listCate.get(0).getCategoryName());
			tv2.setText(listCate.get(1).getCategoryName());
			tv3.setText(listCate.get(2).getCategoryName());
			tv21.setText(listCate.get(3).getCategoryName());
			tv22.setText(listCate.get(4).getCategoryName());
		} else if (listCate.size() == 6) {
			// Six categories fill two rows exactly.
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
			tv1.setText(listCate.get(0).getCategoryName());
			tv2.setText(listCate.get(1).getCategoryName());
			tv3.setText(listCate.get(2).getCategoryName());
			tv21.setText(listCate.get(3).getCategoryName());
			tv22.setText(listCate.get(4).getCategoryName());
			tv23.setText(listCate.get(5).getCategoryName());
		} else if (listCate.size() == 7) {
			// Seven categories open row three with just tv31 filled.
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
			tv1.setText(listCate.get(0).getCategoryName());
			tv2.setText(listCate.get(1).getCategoryName());
			tv3.setText(listCate.get(2).getCategoryName());
			tv21.setText(listCate.get(3).getCategoryName());
			tv22.setText(listCate.get(4).getCategoryName());
			tv23.setText(listCate.get(5).getCategoryName());
			tv31.setText(listCate.get(6).getCategoryName());
		} else if (listCate.size() == 8) {
			// Eight categories: tv33 is the only blank cell in row three.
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
			tv1.setText(listCate.get(0).getCategoryName());
			tv2.setText(listCate.get(1).getCategoryName());
			tv3.setText(listCate.get(2).getCategoryName());
			tv21.setText(listCate.get(3).getCategoryName());
			tv22.setText(listCate.get(4).getCategoryName());
			tv23.setText(listCate.get(5).getCategoryName());
			tv31.setText(listCate.get(6).getCategoryName());
			tv32.setText(listCate.get(7).getCategoryName());
		} else if (listCate.size() == 9) {
			// Nine categories fill three rows exactly.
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
			tv1.setText(listCate.get(0).getCategoryName());
			tv2.setText(listCate.get(1).getCategoryName());
			tv3.setText(listCate.get(2).getCategoryName());
			tv21.setText(listCate.get(3).getCategoryName());
			tv22.setText(listCate.get(4).getCategoryName());
			tv23.setText(listCate.get(5).getCategoryName());
			tv31.setText(listCate.get(6).getCategoryName());
			tv32.setText(listCate.get(7).getCategoryName());
			tv33.setText(listCate.get(8).getCategoryName());
		} else if (listCate.size() == 10) {
			// Ten categories open row four with only tv41 filled.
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
			tv1.setText(listCate.get(0).getCategoryName());
			tv2.setText(listCate.get(1).getCategoryName());
			tv3.setText(listCate.get(2).getCategoryName());
			tv21.setText(listCate.get(3).getCategoryName());
			tv22.setText(listCate.get(4).getCategoryName());
			tv23.setText(listCate.get(5).getCategoryName());
			tv31.setText(listCate.get(6).getCategoryName());
			tv32.setText(listCate.get(7).getCategoryName());
			tv33.setText(listCate.get(8).getCategoryName());
			tv41.setText(listCate.get(9).getCategoryName());
		} else if (listCate.size() == 11) {
			// Eleven categories: tv43 is held blank.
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
			tv1.setText(listCate.get(0).getCategoryName());
			tv2.setText(listCate.get(1).getCategoryName());
			tv3.setText(listCate.get(2).getCategoryName());
			tv21.setText(listCate.get(3).getCategoryName());
			tv22.setText(listCate.get(4).getCategoryName());
			tv23.setText(listCate.get(5).getCategoryName());
			tv31.setText(listCate.get(6).getCategoryName());
			tv32.setText(listCate.get(7).getCategoryName());
			tv33.setText(listCate.get(8).getCategoryName());
			tv41.setText(listCate.get(9).getCategoryName());
			tv42.setText(listCate.get(10).getCategoryName());
		} else if (listCate.size() == 12) {
			// Twelve categories fill four rows exactly; row five stays collapsed.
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
			tv1.setText(listCate.get(0).getCategoryName());
			tv2.setText(listCate.get(1).getCategoryName());
			tv3.setText(listCate.get(2).getCategoryName());
			tv21.setText(listCate.get(3).getCategoryName());
			tv22.setText(listCate.get(4).getCategoryName());
			tv23.setText(listCate.get(5).getCategoryName());
			tv31.setText(listCate.get(6).getCategoryName());
			tv32.setText(listCate.get(7).getCategoryName());
			tv33.setText(listCate.get(8).getCategoryName());
			tv41.setText(listCate.get(9).getCategoryName());
			tv42.setText(listCate.get(10).getCategoryName());
			tv43.setText(listCate.get(11).getCategoryName());
		} else if (listCate.size() == 13) {
			// Thirteen categories show all five rows, with only tv51 filled in the last one.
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
			tv1.setText(listCate.get(0).getCategoryName());
			tv2.setText(listCate.get(1).getCategoryName());
			tv3.setText(listCate.get(2).getCategoryName());
			tv21.setText(listCate.get(3).getCategoryName());
			tv22.setText(listCate.get(4).getCategoryName());
			tv23.setText(listCate.get(5).getCategoryName());
			tv31.setText(listCate.get(6).getCategoryName());
			tv32.setText(listCate.get(7).getCategoryName());
			tv33.setText(listCate.get(8).getCategoryName());
			tv41.setText(listCate.get(9).getCategoryName());
			tv42.setText(listCate.get(10).getCategoryName());
			tv43.setText(listCate.get(11).getCategoryName());
			tv51.setText(listCate.get(12).getCategoryName());
		} else if (listCate.size() == 14) {
			// Fourteen categories: tv53 is the only blank cell.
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
			tv1.setText(listCate.get(0).getCategoryName());
			tv2.setText(listCate.get(1).getCategoryName());
			tv3.setText(listCate.get(2).getCategoryName());
			tv21.setText(listCate.get(3).getCategoryName());
			tv22.setText(listCate.get(4).getCategoryName());
			tv23.setText(listCate.get(5).getCategoryName());
			tv31.setText(listCate.get(6).getCategoryName());
			tv32.setText(listCate.get(7).getCategoryName());
			tv33.setText(listCate.get(8).getCategoryName());
			tv41.setText(listCate.get(9).getCategoryName());
			tv42.setText(listCate.get(10).getCategoryName());
			tv43.setText(listCate.get(11).getCategoryName());
			tv51.setText(listCate.get(12).getCategoryName());
			tv52.setText(listCate.get(13).getCategoryName());
		} else if (listCate.size() == 15) {
			// Fifteen categories fill every cell, the grid's full capacity.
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
			tv1.setText(listCate.get(0).getCategoryName());
			tv2.setText(listCate.get(1).getCategoryName());
			tv3.setText(listCate.get(2).getCategoryName());
			tv21.setText(listCate.get(3).getCategoryName());
			tv22.setText(listCate.get(4).getCategoryName());
			tv23.setText(listCate.get(5).getCategoryName());
			tv31.setText(listCate.get(6).getCategoryName());
			tv32.setText(listCate.get(7).getCategoryName());
			tv33.setText(listCate.get(8).getCategoryName());
			tv41.setText(listCate.get(9).getCategoryName());
			tv42.setText(listCate.get(10).getCategoryName());
			tv43.setText(listCate.get(11).getCategoryName());
			tv51.setText(listCate.get(12).getCategoryName());
			tv52.setText(listCate.get(13).getCategoryName());
			tv53.setText(listCate.get(14).getCategoryName());
		}
	}
	 
    /**
     * The item shown on this screen, read in onCreate from the "bean" extra and forwarded whole to
     * FindPayOrder in setAddress.
     */
    private FindBean bean;   
    /**
     * Replaced by the server's list in successHandle; confirm uses its size to choose between the
     * picker and the editor.
     */
    private List<AddressListBean> addressList = new ArrayList<AddressListBean>();;
    /**
     * Ids of the addresses in addressList, rebuilt on each successful response and used to check
     * whether the held addressId still exists.
     */
    private List<String> stringList = new ArrayList<String>();
    // 对应网络请求结果的标记
    /** 地址列表 */
    private static final int ADDRESS_LIST = 0;
 // requestCode
    /** 修改地址*/
    private static final int TO_MODIFY_ADDRESS = 1;
    /** 选择地址*/
    private static final int TO_SELECT_ADDRESS = 2;
    
    @Override
    protected void onResume() {
        // The base resume runs before the address request is sent.
        super.onResume();
        // The address list is requested on every resume, including returns from login, the picker
        // or the editor, so confirm always chooses from a fresh list. The reply is tagged
        // ADDRESS_LIST and comes back in successHandle or failedHandle.
        CommonModule.getInstance().addressList(new ResultHandler(ADDRESS_LIST), getIntent().getStringExtra("serstationId"));
    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        // The base handling runs before the request tag is checked.
        super.successHandle(obj, netNum);
        // Only ADDRESS_LIST is handled; any other tag is left to the base class alone.
        switch (netNum) {
            case ADDRESS_LIST:
        		// Any successful reply makes the buy button usable, even when the list is empty.
        		confirm.setClickable(true);
            	confirm.setFocusable(true);
                addressList.clear();
                stringList.clear();
                // The reply object replaces the list field; it is cast to a list of addresses
                // without a type check.
                addressList = (List<AddressListBean>) obj;
                if (addressList.size() == 0) {
                    // No saved addresses: the held address fields are reset to empty strings, and
                    // nothing is started.
                    setAddress(null);
                } else {
                    for (int i = 0; i < addressList.size(); i++) {
                        // Inserting at index i into the just-cleared list appends the ids in
                        // server order.
                        stringList.add(i, addressList.get(i).getId());
                    }
                }
                // A held addressId that no longer appears among the ids is reset. On first load
                // addressId is "", so with ids "12" and "15" the check fails and the fields are
                // set to empty again.
                if (!stringList.contains(addressId)) {
                    setAddress(null);
                }
                break;
        }
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        // The base failure handling runs first.
        super.failedHandle(obj, netNum);
        // A failed address list, e.g. before login, still lets confirm lead to login or a new address.
        confirm.setClickable(true);
        // Focus is restored together with clickability, undoing both settings made in initView.
        confirm.setFocusable(true);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // From the address list, only a positive "status" with a non-null "address" moves on to
        // ordering. Any other status clears the held address.
        if (requestCode == TO_SELECT_ADDRESS && resultCode == RESULT_OK) {
            // A missing "status" extra reads as 0, which counts as not selected and clears the
            // held address.
            int status = data.getIntExtra("status", 0);
            if (status > 0) {
                // This local bean is an address; it hides the FindBean field only inside this
                // branch.
                AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
                if (bean == null) {
                    return;
                }
                // initAddress reads the same "address" extra again and passes it to setAddress,
                // which opens the order screen.
                initAddress(data);
            } else {
                setAddress(null);
            }
        } else if (requestCode == TO_MODIFY_ADDRESS && resultCode == RESULT_OK) {
            // The editor branch checks no "status"; any non-null "address" extra goes straight on
            // to ordering.
            AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
            if (bean == null) {
                return;
            }
            initAddress(data);
        }
        // Both null-address early returns above skip this call; every other path, including those
        // that finish the activity, still reaches it.
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * 地址初始化
     */
    private void initAddress(Intent data) {
        // Callers have already checked that the extra is non-null, so setAddress receives a real
        // address here.
        AddressListBean bean = (AddressListBean) data.getSerializableExtra("address");
        setAddress(bean);
    }
    /**
     * Starts as "" so that the contains check in successHandle works before any address is chosen;
     * setAddress sets it to "" whenever it resets.
     */
    private String addressId = "";
    /**
     * The name, mobile and detail are null until setAddress first runs and empty strings after a
     * reset.
     */
    private String addressName;
    private String addressMobile;
    private String addressDetail;

    private void setAddress(AddressListBean adrs) {

        // Two ways lead to a reset instead of an order: a null address, or one whose id is exactly
        // "0", which counts as no address.
        if (adrs != null && !TextUtils.equals(adrs.getId(), "0")) {
            addressId = adrs.getId();
            addressName = adrs.getName();
            addressMobile = adrs.getMobile();
            // A manager address that is null, or the literal text "null", is left out. Otherwise
            // it is joined to the address with two spaces, so "A站" and "B路1号" give "A站  B路1号".
            if (adrs.getManagerAddress() != null && !"null".equals(adrs.getManagerAddress())) {
                addressDetail = adrs.getManagerAddress() + "  " + adrs.getAddress();
            } else {
                addressDetail = adrs.getAddress();
            }
    		// FindPayOrder needs no import because it is resolved from this same package.
    		Intent intent = new Intent(this,FindPayOrder.class);
    		Bundle bundle=new Bundle();
    		// The whole item bean goes into a Bundle under "bean", the same key this screen reads
    		// its own bean from.
    		bundle.putSerializable("bean", bean);
    		intent.putExtras(bundle);
    		// textNum is the index into getCateList() of the tapped category, and stays 0 if none
    		// was tapped. Here `bean` is the FindBean field, not an address: the parameter is
    		// named adrs, so nothing shadows the field. An item without categories sends "".
    		intent.putExtra("cate", bean.getCateList() != null && bean.getCateList().size() > textNum ? bean.getCateList().get(textNum).getCategoryName() : "");
    		// The quantity is sent as the trimmed counter text, a String rather than an int.
    		intent.putExtra("num", sum_shop.getText().toString().trim());
    		// The address extras carry the values just stored in the fields above.
    		intent.putExtra("addressId", addressId);
    		intent.putExtra("addressName", addressName);
    		intent.putExtra("addressMobile", addressMobile);
    		intent.putExtra("addressDetail", addressDetail);
    		// serstationId is passed through from the Intent that launched this screen, as in the
    		// address requests.
    		intent.putExtra("serstationId", getIntent().getStringExtra("serstationId"));
    		// Ordering always starts from here, and only for a real address; the reset branch
    		// below starts nothing.
    		startActivity(intent);
    		// Finishing right after starting the order removes this screen from the back stack.
    		finish();
        	
        } else {
            // The reset clears all four address fields to empty strings, leaving none of them
            // null.
            addressId = "";
            addressId = "";
            addressName = "";
            addressMobile = "";
            addressDetail = "";
        }

    }
}
