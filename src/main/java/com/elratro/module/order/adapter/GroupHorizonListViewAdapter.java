/*
 * Shows the members of a group purchase as a row of avatars, one cell for each
 * OrderBean.JoinUserListBean. setList swaps the backing list and redraws it, and getView fills a
 * new or recycled cell: it loads the avatar, shows a badge for the host and shows an extra image
 * only on the last cell. Each cell's child views are found once and cached in a ViewHolder stored
 * as that cell's tag.
 */
package com.elratro.module.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.widgets.view.CircleImageView;
import com.elratro.module.order.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

public class GroupHorizonListViewAdapter<T> extends BaseAdapter {
    public static final int REQUEST_CODE = 0;
    public List<OrderBean.JoinUserListBean> list = new ArrayList<OrderBean.JoinUserListBean>();
    private Context context;
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.default_loading_img)
            .showImageOnFail(R.drawable.default_loading_img).cacheInMemory(true)
            .cacheOnDisk(true).considerExifParams(true)
            .displayer(new SimpleBitmapDisplayer()).build();
    private final int width;
    public GroupHorizonListViewAdapter(Context context) {
        super();
        width = App.getInstance().getDisplayWidth();
        this.context = context;
    }

    public void setList(List<OrderBean.JoinUserListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        // Treats a null list as empty, but getItem and getView still need a non-null list.
        return list == null ? 0 : list.size();
    }

    public OrderBean.JoinUserListBean getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final OrderBean.JoinUserListBean bean = getItem(position);
        ViewHolder vh;
        // A new cell is inflated only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.group_horizon_list_view_item, null);

            vh = new ViewHolder();

            vh.image = (CircleImageView) convertView.findViewById(R.id.civ_user_pic);
            vh.image.setIsCircle(true);
            vh.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            vh.iv_group_first = (ImageView) convertView.findViewById(R.id.iv_group_first);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.image.setTag(list.get(position));
        // The placeholder is set first so that a recycled cell does not keep showing the previous
        // member's avatar while the new one loads.
        vh.image.setImageResource(R.drawable.default_loading_img);

        if (vh.image.getTag() != null && vh.image.getTag().equals(list.get(position))) {
            // A picture path that does not start with "http" is treated as relative to the image
            // server: "u/1.png" becomes NetworkConstants.IMG_SERVE + "u/1.png", while a full
            // address is used as it is; a null path throws here.
            if (!bean.getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(
                        NetworkConstants.IMG_SERVE + bean.getPic(), vh.image, options);
            } else {
                ImageLoader.getInstance().displayImage(bean.getPic(), vh.image, options);
            }
        }

        // The constant-first equals makes a null host flag hide the badge; only "1" shows it.
        if ("1".equals(bean.getIfHost())) {
            vh.iv_group_first.setVisibility(View.VISIBLE);
        } else {
            vh.iv_group_first.setVisibility(View.GONE);
        }
        // With three members only position 2 shows iv_img; both branches set visibility because
        // cells are recycled.
        if (position == list.size() - 1) {
            vh.iv_img.setVisibility(View.VISIBLE);
        } else {
            vh.iv_img.setVisibility(View.GONE);
        }

        return convertView;
    }

    private class ViewHolder {
        public CircleImageView image;
        public ImageView iv_group_first;
        public ImageView iv_img;
    }

}
