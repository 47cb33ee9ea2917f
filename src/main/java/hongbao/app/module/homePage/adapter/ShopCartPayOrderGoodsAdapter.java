/*
 * Fills a list of cart items on an order payment screen, one row per ShopCartListBean with image,
 * title, count, price and category. setDataList swaps in the list and refreshes the view, and
 * getView recycles rows through a holder kept in each view's tag. The category text comes from the
 * comma-separated string passed to the constructor, split so that each entry lines up with one row
 * by position.
 */
package hongbao.app.module.homePage.adapter;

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

import hongbao.app.R;
import hongbao.app.common.data.mode.NetworkConstants;
import hongbao.app.common.widgets.view.CircleImageView;
import hongbao.app.module.homePage.bean.ShopCartListBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopCartPayOrderGoodsAdapter extends BaseAdapter {

    private List<ShopCartListBean>bean;
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.default_loading_img)
            .showImageOnFail(R.drawable.default_loading_img)
            .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
            .displayer(new SimpleBitmapDisplayer()).build();

    private final DecimalFormat df = new DecimalFormat("0.00");

    private Context context;
    String[]arrayStr=new String[0];
    private String cate;
    List<String> list = new ArrayList<String>();

    public ShopCartPayOrderGoodsAdapter(Context context,String cate) {

        this.context = context;
        this.cate = cate;
    }

    /**
     * Must be called with a list before the adapter is shown, since getCount and getView read bean
     * without a null check.
     */
    public void setDataList(List<ShopCartListBean> bean) {
        this.bean = bean;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bean.size();
    }

    @Override
    public ShopCartListBean getItem(int position) {
        return bean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        MyAddressHolder holder;
        // A fresh row is inflated only when no recycled view is given; the holder stored in its
        // tag saves repeated findViewById calls.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.shop_cart_pay_order_goods_item, null);
            holder = new MyAddressHolder();

            holder.goodsPic = (CircleImageView) view.findViewById(R.id.img_icon);
            holder.goodsPic.setIsCircle(false);
            holder.goodsPic.setRoundRect(5.0f);
            holder.title = (TextView) view.findViewById(R.id.tv_title);
            holder.price = (TextView) view.findViewById(R.id.tv_price);
            holder.count = (TextView) view.findViewById(R.id.tv_count);
            holder.cate = (TextView) view.findViewById(R.id.tv_cate);

            view.setTag(holder);

        } else {
            holder = (MyAddressHolder) view.getTag();
        }
        // The image URL is NetworkConstants.IMG_SERVE followed by the product's pic path; loading
        // and failure both show the default image.
        ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.get(position).getProduct().getPic(),
                holder.goodsPic, options);
        holder.title.setText(bean.get(position).getProduct().getTitle());
        holder.count.setText("x" + bean.get(position).getNum());
        // The price string is parsed as a double and formatted to two decimals, so "12.5" shows as
        // "¥12.50"; a non-numeric price throws NumberFormatException.
        Spannable span = new SpannableString("¥" +df.format(Double.valueOf(bean.get(position).getProduct().getPrice())));
        // The span covers index 0 to 1, the currency sign alone.
        span.setSpan(new RelativeSizeSpan(1f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.price.setText(span);

        if (cate!=null&&cate.length()>0){
            // The entry at this row's position becomes its label, so "A,B" gives "B" on row 1;
            // fewer entries than rows throws an index error.
            arrayStr=cate.split(",");
            list = Arrays.asList(arrayStr);
            holder.cate.setText("种类:"+list.get(position));
        }

        return view;
    }

    class MyAddressHolder {
        CircleImageView goodsPic;
        TextView title,count,price,cate;
    }
}
