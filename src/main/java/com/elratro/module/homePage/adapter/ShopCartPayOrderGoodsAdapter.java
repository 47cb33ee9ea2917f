/*
 * Builds the read-only goods rows of a pay-order list from ShopCartListBean items, in the same way
 * as ShopCartAllPayOrderGoodsAdapter. Each row gets the image at NetworkConstants.IMG_SERVE plus
 * the product's pic path, the title, an "x" count, a two-decimal price and the cate entry at its
 * own position. setDataList supplies the list and must come before getCount is called. Views are
 * reused through a holder stored in each row's tag.
 */
package com.elratro.module.homePage.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.elratro.R;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.widgets.view.CircleImageView;
import com.elratro.module.homePage.bean.ShopCartListBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopCartPayOrderGoodsAdapter extends BaseAdapter{

    String[] arrayStr = new String[]{};
    List<String> list = new ArrayList<String>();
    /**
     * Gives prices exactly two decimals, e.g. "8" is shown as "￥8.00".
     */
    private final DecimalFormat df = new DecimalFormat("0.00");
    private Context context;
    private List<ShopCartListBean> bean;
    private String cate;
    /**
     * Uses the default loading drawable both while loading and on failure, caches in memory and on
     * disk, and respects EXIF orientation.
     */
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.default_loading_img)
            .showImageOnFail(R.drawable.default_loading_img)
            .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
            .displayer(new SimpleBitmapDisplayer()).build();
    public ShopCartPayOrderGoodsAdapter(Context context, String cate) {
        this.context= context;
        this.cate = cate;
    }

    /**
     * Stores the caller's list reference and redraws; passing null makes the next getCount throw.
     */
    public void setDataList(List<ShopCartListBean> bean) {
        this.bean = bean;
        this.notifyDataSetChanged();
    }
    /**
     * Dereferences bean directly, so the list must be set before the adapter is attached.
     */
    public int getCount() {
        return bean.size();
    }

    public ShopCartListBean getItem(int position) {
        return bean.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        MyAddressHolder holder;
        // Only a new row inflates the layout and looks up its views; a recycled row takes its
        // holder back from the tag, and both paths then rebind the data.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_cart_pay_order_goods_item, null);
            holder = new MyAddressHolder();
            holder.goodsPic = (CircleImageView) view.findViewById(R.id.img_icon);
            holder.goodsPic.setIsCircle(false);
            holder.goodsPic.setRoundRect(5);
            holder.title = (TextView) view.findViewById(R.id.tv_title);
            holder.price = (TextView) view.findViewById(R.id.tv_price);
            holder.count = (TextView) view.findViewById(R.id.tv_count);
            holder.cate = (TextView) view.findViewById(R.id.tv_cate);
            view.setTag(holder);
        } else {
            holder = (MyAddressHolder) view.getTag();
        }
        ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+bean.get(position).getProduct().getPic(),
                holder.goodsPic, options);
        holder.title.setText(bean.get(position).getProduct().getTitle());
        holder.count.setText("x"+bean.get(position).getNum());
        // The price string must parse as a double, or Double.valueOf throws out of getView.
        Spannable span = new SpannableString("￥"+df.format(Double.valueOf(bean.get(position).getProduct().getPrice())));
        // The span covers only the currency sign at index 0, and its factor of 1f leaves that sign
        // at normal size.
        span.setSpan(new RelativeSizeSpan(1f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.price.setText(span);
        if (null != cate && cate.length()>0) {
            // cate 为逗号分隔的种类，按位置对应每件商品
            arrayStr = cate.split(",");
            // The split is repeated for each row. Example: cate "S,M,L" labels rows 0, 1 and 2
            // with "种类:S", "种类:M" and "种类:L"; a row index beyond the last entry makes list.get
            // throw.
            list = Arrays.asList(arrayStr);
            holder.cate.setText("种类:"+list.get(position));
        }
        return view;
    }

    /**
     * Keeps the row's five views so recycling avoids repeated findViewById calls.
     */
    class MyAddressHolder {
        TextView title;
        TextView count;
        CircleImageView goodsPic;
        TextView price;
        TextView cate;
    }
}
