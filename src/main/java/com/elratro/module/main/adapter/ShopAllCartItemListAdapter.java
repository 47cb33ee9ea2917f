/*
 * Shows one group of shopping-cart items in a RecyclerView and lets the user change quantities and
 * select items. Each bound row gets a handler for the Enter key in the count field, plus and minus
 * handlers, and a select toggle. Each handler edits the row's bean in dataList, and the matching
 * entry in selectMap when the row is selected. It then rebinds and calls
 * FragmentShopCart.instance, which refreshes the bottom data, the select-all state or the stored
 * quantity. selectMap is keyed by row position, so freshList re-keys it after a single deletion,
 * and delSelect clears it after a bulk one. orderPosition is passed on every call back so the
 * fragment can tell which group is reporting.
 */
package com.elratro.module.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.elratro.R;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.utils.ImageLoaderUtils;
import com.elratro.common.widgets.view.CircleImageView;
import com.elratro.module.shopCart.FragmentShopCart;
import com.elratro.module.shopCart.bean.ShopCartAllListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Adapter用来填充FragmentShopCart的列表
 */
public class ShopAllCartItemListAdapter extends
        RecyclerView.Adapter<ShopAllCartItemListAdapter.SimpleAdapterViewHolder> implements
        View.OnClickListener {

	/**
	 * Rows in display order. The constructor and setData store the caller's list itself, so
	 * addData, freshList and delSelect change that same list.
	 */
	public List<ShopCartAllListBean.CartListBean> dataList = new ArrayList<ShopCartAllListBean.CartListBean>();
	/**
	 * Selected rows keyed by their position in dataList. Because keys are positions, removing an
	 * earlier row means the keys must be shifted (see freshList).
	 */
	public HashMap<Integer, ShopCartAllListBean.CartListBean> selectMap = new HashMap<Integer, ShopCartAllListBean.CartListBean>();

	/**
	 * Index of the row that freshList removes.
	 */
	public int delposition;

	private Context context;
	/**
	 * Shared by all rows: holds the text of whichever count field changed last. The Enter handler
	 * reads its own row's field instead.
	 */
	private String edittable;

	/**
	 * Only read during binding, so a change made through setIsEdit shows after the next notify.
	 */
	private boolean isEdit;

	/**
	 * Passed to every FragmentShopCart callback to identify this adapter's group.
	 */
	private int orderPosition;

	/**
	 * Position to count text; when an entry exists, binding shows it instead of the bean's own
	 * number.
	 */
	public HashMap<Integer, String> hashMap = new HashMap<Integer, String>();
    private DisplayImageOptions options;

    /* 点击事件 */
    private OnItemClickListener mOnItemClickListener = null;

	/**
	 * dataList must not be null, because its size is printed right away.
	 */
	public ShopAllCartItemListAdapter(
			List<ShopCartAllListBean.CartListBean> dataList, Context context,
			int orderPosition) {
		this.dataList = dataList;
		this.context = context;
		this.orderPosition = orderPosition;
		System.out.println("0321---->>>dataList>>" + dataList.size());
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.displayer(new SimpleBitmapDisplayer()).build();
	}

	/**
	 * selectMap is not cleared here, so its position keys now index into the new list.
	 */
	public void setData(List<ShopCartAllListBean.CartListBean> dataList) {
		this.dataList = dataList;
		notifyDataSetChanged();
	}

	public void addData(List<ShopCartAllListBean.CartListBean> dataList) {
		this.dataList.addAll(dataList);
		notifyDataSetChanged();
	}

    // 这里的getTag()来自于在ViewHolder的itemView(整个item的View)调用的setTag()方法
    @Override
    public void onClick(final View v) {
        // The tag is the position stored at the end of onBindViewHolder. Only the item view
        // registers this adapter as its listener.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

	@Override
	public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
		// attachToRoot is false because the RecyclerView attaches the row itself.
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_cart_item, parent, false);
		SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
		v.setOnClickListener(this);

		return vh;
	}

	@Override
	public void onBindViewHolder(final SimpleAdapterViewHolder holder,final int position) {

        // getItem returns null past the end of the list. Any exception inside the try is printed
        // and the rest of the binding is skipped, but the tag below is still set.
        final  ShopCartAllListBean.CartListBean item = getItem(position);
        try {

                    final ShopCartAllListBean.CartListBean bean = item;

                    // The image URL is the IMG_SERVE prefix followed by the product's picture
                    // path.
                    ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getProduct().getPic(), holder.iv_img,
                            ImageLoaderUtils.createRGBOptions(R.drawable.default_loading_img));
                    holder.name.setText(bean.getProduct().getTitle());
                    holder.price.setText("¥" + bean.getProduct().getPrice());
                    holder.old_price.setText("种类:" + bean.getCate());
                    holder.tv_count.setText(bean.getNum());

                    //设置输入文本监听器
                    holder.tv_count.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            edittable = "";
                            edittable = s.toString();


                        }
                    });

                    // A saved entry for this position overrides the count just taken from the
                    // bean.
                    if (hashMap.get(position) != null) {
                        holder.tv_count.setText(hashMap.get(position));
                    }

                    // Calling onClick directly installs the Enter handler at bind time, so the
                    // user does not have to tap the field first.
                    UpdateShopCartNumListener numListener = new UpdateShopCartNumListener(holder.tv_count, bean, position);
                    holder.tv_count.setOnClickListener(numListener);//设置数量
                    numListener.onClick(holder.tv_count);
                    // button_in raises the count by one and button_out lowers it.
                    holder.btn_add.setOnClickListener(new UpdateShopCartAddListener(bean, position));
                    holder.btn_submit.setOnClickListener(new UpdateShopCartListener(bean, position));

                    // INVISIBLE keeps the select area's space, so the row layout does not shift
                    // when edit mode changes.
                    if (isEdit) {
                        holder.ll_select_area.setVisibility(View.VISIBLE);
                    } else {
                        holder.ll_select_area.setVisibility(View.INVISIBLE);
                    }
                    if (selectMap.containsKey(position)) {
                        holder.select
                                .setBackgroundResource(R.drawable.project_pay_check);
                    } else {
                        holder.select
                                .setBackgroundResource(R.drawable.project_pay_uncheck);
                    }

                    holder.ll_select_area.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Toggles this position. Its bean is stored so that totals and ids can
                            // be read without going back to dataList.
                            if (selectMap.containsKey(position)) {
                                selectMap.remove(position);
                            } else {
                                selectMap
                                        .put(position, bean);
                            }
                            // The bottom data is refreshed before the select-all check.
                            FragmentShopCart.instance
                                    .freshBottomData(orderPosition);
                            // Every row index counts as selected once the map holds as many
                            // entries as the list, so this drives this group's select-all button
                            // and its flag together.
                            if (selectMap.size() == dataList.size()) {// 刷新全选按钮状态，全选状态下按钮为选择状态，非全选情况下按钮为未选择状态
                                FragmentShopCart.instance.freshChooseAll(true,orderPosition);
                            } else {
                                FragmentShopCart.instance.freshChooseAll(false,orderPosition);
                            }

                            // Rebinding every row redraws the check icons from selectMap.
                            notifyDataSetChanged();

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*  将position保存在itemView的Tag中，以便点击时进行获取  */
        holder.itemView.setTag(position);

	}

	@Override
	public int getItemCount() {
		return dataList.size();

	}

	public ShopCartAllListBean.CartListBean getItem(int position) {
		// Returns null for an out-of-range position instead of throwing.
		return position < dataList.size() ? dataList.get(position) : null;
	}

    /**
     * 与点击事件相关的
     *
     * @param mOnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

	public static interface OnItemClickListener {
		void onItemClick(View view, int position);

	}

	/**
	 * When isItem is false every field stays null; onCreateViewHolder always passes true.
	 */
	public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

		public CircleImageView iv_img;

		public TextView old_price;

		public EditText tv_count;

		public ImageButton btn_add;
		public ImageButton btn_submit;

		public TextView price;
		public TextView name;

		public LinearLayout ll_select_area;
		public ImageView select;

		public SimpleAdapterViewHolder(View view, boolean isItem) {
			super(view);
			if (isItem) {
				iv_img = (CircleImageView) view.findViewById(R.id.img_icon);
				iv_img.setIsCircle(false);
				iv_img.setRoundRect(5);
				name = (TextView) view.findViewById(R.id.tv_title);
				price = (TextView) view.findViewById(R.id.tv_price);
				btn_add = (ImageButton) view.findViewById(R.id.button_in);
				btn_submit = (ImageButton) view.findViewById(R.id.button_out);

				old_price = (TextView) view.findViewById(R.id.tv_old_price);
				tv_count = (EditText) view.findViewById(R.id.tv_count);

				ll_select_area = (LinearLayout) view
						.findViewById(R.id.ll_select_area);
				select = (ImageView) view.findViewById(R.id.iv_select);
			}

		}

	}

	/**
	 * Carries the row's EditText, bean and position into the Enter-key handler.
	 */
	private class UpdateShopCartNumListener implements android.view.View.OnClickListener {
		
		private EditText editText;
		private ShopCartAllListBean.CartListBean bean;
		private int position;
		private String num;

		public UpdateShopCartNumListener(EditText editText, ShopCartAllListBean.CartListBean bean, int position) {
			this.bean = bean;
			this.position = position;
			this.editText = editText;
		}

		@Override
		public void onClick(View v) {
			// Installs the Enter handler, at bind and again when the count field is clicked; the new
			// number is applied when Enter is pressed.
			editText.setOnKeyListener(new View.OnKeyListener() {

				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					//文本输入，点击回车
					if (keyCode == KeyEvent.KEYCODE_ENTER
							&& event.getAction() == KeyEvent.ACTION_DOWN) {

						//押下回车之后让键盘消失
						InputMethodManager imm = (InputMethodManager) context

								.getSystemService(Context.INPUT_METHOD_SERVICE);
						// The keyboard is hidden only when the input method reports itself as
						// active.
						if (imm.isActive()) {
							imm.hideSoftInputFromWindow(v

									.getApplicationWindowToken(), 0);
						}

						// Only quantities of 2 or more are accepted here; 1 or less, empty or
						// non-numeric text shows the toast and leaves the item unchanged.
						String typed = editText.getText().toString();
						int typedNum;
						try {
							typedNum = Integer.parseInt(typed);
						} catch (NumberFormatException e) {
							typedNum = 0;
						}
						if (typedNum <= 1) {
							Toast.makeText(context, "数量不能小于1", Toast.LENGTH_SHORT).show();
						} else {

							// For example, typing "5" stores "5" in the dataList bean and, if the
							// row is selected, in its selectMap bean. The bottom data is
							// refreshed, the rows rebound, and the stored quantity updated with
							// bean.getNum(). That bean came from dataList at this position during
							// binding.
							dataList.get(position).setNum(typed);
							num = dataList.get(position).getNum();
							if (selectMap.containsKey(position)) {// 刷新底部数据
								selectMap.get(position).setNum(typed);
								num = selectMap.get(position).getNum();
								FragmentShopCart.instance.freshBottomData(orderPosition);
							}
							notifyDataSetChanged();

							FragmentShopCart.instance.updateShopCartNum(
									bean.getId(), bean.getNum(),bean.getCate());
						}
						// Returning true consumes Enter; any other key returns false and is
						// handled normally.
						return true;
					}
					return false;
				}
			});

		}
	}

	// 点击事件
	private class UpdateShopCartAddListener implements android.view.View.OnClickListener {

		private ShopCartAllListBean.CartListBean bean;
		private int position;
		private String num;

		public UpdateShopCartAddListener(ShopCartAllListBean.CartListBean bean, int position) {
			this.bean = bean;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// The count is parsed from the bean; text that is not a number throws
			// NumberFormatException out of this click.
			int count_num = Integer.parseInt(bean.getNum());

			// For example, "3" becomes "4" in the dataList bean and, if the row is selected, in
			// the selectMap bean.
			dataList.get(position).setNum(count_num + 1 + "");
			num = dataList.get(position).getNum();
			if (selectMap.containsKey(position)) {// 刷新底部数据
				selectMap.get(position).setNum((count_num + 1) + "");
				num = selectMap.get(position).getNum();
				// The bottom data is refreshed only when the changed row is selected.
				FragmentShopCart.instance.freshBottomData(orderPosition);
			}
			notifyDataSetChanged();

			System.out.println("0321------->>>>>" + num);

			// Sends the bean's count, which now holds the incremented value.
			FragmentShopCart.instance.updateShopCartNum(bean.getId(),
					bean.getNum(),bean.getCate());

		}
	}

	// 点击事件
	private class UpdateShopCartListener implements android.view.View.OnClickListener {

		private ShopCartAllListBean.CartListBean bean;
		private int position;
		private String num;

		public UpdateShopCartListener(ShopCartAllListBean.CartListBean bean, int position) {
			this.bean = bean;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// For example, a count of 1 only shows the toast; a count of 3 becomes "2" and is
			// sent.
			int count_num = Integer.parseInt(bean.getNum());

			if (count_num == 1) {
				Toast.makeText(context, "数量不能小于1", Toast.LENGTH_SHORT).show();
			} else {
				dataList.get(position).setNum(count_num - 1 + "");
				num = dataList.get(position).getNum();
				if (selectMap.containsKey(position)) {// 刷新底部数据
					selectMap.get(position).setNum((count_num - 1) + "");
					num = selectMap.get(position).getNum();
					FragmentShopCart.instance.freshBottomData(orderPosition);
				}
				notifyDataSetChanged();

				// num holds the decremented text, read from the selectMap bean when the row is
				// selected and from the dataList bean otherwise.
				FragmentShopCart.instance.updateShopCartNum(bean.getId(), num,bean.getCate());
			}

		}
	}

	public boolean isEdit() {
		return isEdit;
	}

	/**
	 * Does not notify; the caller must trigger a rebind for visibility to change.
	 */
	public void setIsEdit(boolean isEdit) {
		this.isEdit = isEdit;
	}

	/**
	 * The caller must set delposition before calling this. Selected rows after it shift down by
	 * one.
	 */
	public void freshList() {
		// For example, with selected keys {0, 2, 5} and delposition 2: key 0 stays, key 2 is
		// dropped, and key 5 becomes 4, giving {0, 4}.
		HashMap<Integer, ShopCartAllListBean.CartListBean> shifted = new HashMap<Integer, ShopCartAllListBean.CartListBean>();
		for (Map.Entry<Integer, ShopCartAllListBean.CartListBean> e : selectMap.entrySet()) {
			if (e.getKey() < delposition) {
				shifted.put(e.getKey(), e.getValue());
			} else if (e.getKey() > delposition) {
				shifted.put(e.getKey() - 1, e.getValue());
			}
		}
		selectMap.clear();
		selectMap.putAll(shifted);
		// remove(int) removes by index, so delposition must be within 0..size-1.
		dataList.remove(delposition);
		// Bottom data is refreshed only after the map and the list agree again.
		FragmentShopCart.instance.freshBottomData(orderPosition);
		notifyDataSetChanged();
	}

	/**
	 * Selecting all fills keys 0..size-1 with the current beans; false leaves the map empty.
	 */
	public void chooseAll(boolean isAll) {
		selectMap.clear();
		if (isAll) {
			for (int i = 0; i < dataList.size(); i++) {
				selectMap.put(i, dataList.get(i));
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Joins the selected ids with commas in HashMap iteration order, for example ids 7 and 9 give
	 * "7,9". With nothing selected, ids stays empty and substring(0, -1) throws, so at least one
	 * row must be selected.
	 */
	public String getSelectIds() {
		String ids = "";
		Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = selectMap
				.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry e = iter.next();
			ShopCartAllListBean.CartListBean bean = (ShopCartAllListBean.CartListBean) e.getValue();

			ids += bean.getId() + ",";
		}
		return ids.substring(0, ids.length() - 1);
	}

	/**
	 * Does not notify; the caller rebinds when needed.
	 */
	public void clearSelect() {
		selectMap.clear();
	}

	/**
	 * Removes each selected bean from dataList by object rather than by index. Since the remaining
	 * rows then change position, the selection is cleared rather than re-keyed.
	 */
	public void delSelect() {
		Iterator<Map.Entry<Integer, ShopCartAllListBean.CartListBean>> iter = selectMap
				.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry e = iter.next();
			ShopCartAllListBean.CartListBean bean = (ShopCartAllListBean.CartListBean) e.getValue();
			// List.remove(Object) drops the first element equal to this bean.
			dataList.remove(bean);
		}
		clearSelect();
		notifyDataSetChanged();
	}

 
}
