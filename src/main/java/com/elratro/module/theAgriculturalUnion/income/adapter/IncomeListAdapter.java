/*
 * Shows a list of order beans as income rows: each row takes its title, commission and image from
 * the bean's first order-detail entry, and shows the order's creation time. setList swaps the
 * backing list and notifies the attached list view, which then calls getCount and getView again.
 * Rows are recycled by storing a ViewHolder in each inflated view's tag, so the child views are
 * looked up only once per view. Images load asynchronously through Universal Image Loader using
 * one shared set of display options.
 */
package com.elratro.module.theAgriculturalUnion.income.adapter;

import android.content.Context;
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
import com.elratro.module.order.bean.OrderBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class IncomeListAdapter<T> extends BaseAdapter {
    private Context context;
    public static final int REQUEST_CODE = 0;
    public List<OrderBean> list = new ArrayList<>();

    /**
     * Shared by every row: the loading image doubles as the failure image, bitmaps are cached in
     * memory and on disk, and EXIF orientation is honoured.
     */
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.default_loading_img).showImageOnFail(R.drawable.default_loading_img).cacheInMemory(true)
            .cacheOnDisk(true).considerExifParams(true).displayer(new SimpleBitmapDisplayer()).build();

    public IncomeListAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置数据源
     */
    public void setList(List<OrderBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view draws nothing instead of calling
        // getView.
        return list == null ? 0 : list.size();
    }

    @Override
    public OrderBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every row reads element 0 of getOrderDetailList(), so each bean needs at least one detail
     * entry or this method throws.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        OrderBean shopDetail = getItem(position);
        // A view is inflated only when the list view has none to recycle; otherwise the stored
        // holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.income_item, null);

            holder = new ViewHolder();
            holder.iv_avatar = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
            // Draws the avatar as a rounded rectangle with corner value 10 rather than a circle.
            holder.iv_avatar.setIsCircle(false);
            holder.iv_avatar.setRoundRect(10);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // Tagging with the current bean and resetting to the placeholder clears a recycled row's
        // previous picture before the new load starts.
        holder.iv_avatar.setTag(list.get(position));
        holder.iv_avatar.setImageResource(R.drawable.default_loading_img);

        holder.tv_title.setText(shopDetail.getOrderDetailList().get(0).getTitle());
        holder.tv_time.setText("下单时间" + shopDetail.getCreateTime());
        // The commission is always shown with two decimals and a plus sign, e.g. 12.5 becomes
        // "+12.50".
        holder.tv_money.setText("+" + new DecimalFormat("0.00").format(shopDetail.getOrderDetailList().get(0).getCommission()));
        // The image is requested only when the avatar's tag equals the bean at this position.
        if (holder.iv_avatar.getTag() != null && holder.iv_avatar.getTag().equals(list.get(position))) {
            // A path that does not start with "http" is treated as relative and prefixed with
            // IMG_SERVE, e.g. "a/b.jpg" becomes IMG_SERVE + "a/b.jpg"; full URLs are used
            // unchanged.
            if (!shopDetail.getOrderDetailList().get(0).getImg().startsWith("http"))
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + shopDetail.getOrderDetailList().get(0).getImg(), holder.iv_avatar, options);
            else
                ImageLoader.getInstance().displayImage(shopDetail.getOrderDetailList().get(0).getImg(), holder.iv_avatar, options);
        }

        return convertView;
    }

    private class ViewHolder {
        public CircleImageView iv_avatar;
        public TextView tv_title;
        public TextView tv_time;
        public TextView tv_money;
    }

}
