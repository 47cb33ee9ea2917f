/*
 * Shows community merchant entries in a RecyclerView, one row each with account, title, expiry
 * time, image and a normal or expired badge. The caller supplies the list and a Context. setData
 * swaps the list, while addData and removeItem change the held list in place, and each then
 * redraws every row. Each row's position is stored as its view tag at bind time, so the adapter's
 * own onClick can hand that position to the registered OnItemClickListener. The edit area casts
 * the Context to CommunityMerchants and calls cancelOrder, and the pay area starts PayIntegral
 * with the entry id, so the Context must be that activity.
 */
package com.elratro.module.manager.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.elratro.R;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.widgets.view.CircleImageView;
import com.elratro.module.manager.activity.CommunityMerchants;
import com.elratro.module.manager.activity.PayIntegral;
import com.elratro.module.manager.bean.CommunityMerchantsBean;

import java.util.List;

/**
 * 社区商家
 *
 */
public class CommunityMerchantsAdapter extends RecyclerView.Adapter<CommunityMerchantsAdapter.SimpleAdapterViewHolder>
        implements View.OnClickListener {
    /**
     * Built once in the constructor and shared by every row: memory and disk caching, EXIF
     * orientation applied, and a plain bitmap displayer.
     */
    private DisplayImageOptions options;
    private OnItemClickListener mOnItemClickListener = null;
    private Context context;
    /**
     * Holds the caller's list reference rather than a copy, so addData and removeItem also change
     * the caller's list.
     */
    private List<CommunityMerchantsBean> list;

    public CommunityMerchantsAdapter(List<CommunityMerchantsBean> list, Context context) {
        this.list = list;
        this.context = context;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer()).build();
    }

    /**
     * Replaces the reference without copying, so later addData calls append to this new list.
     */
    public void setData(List<CommunityMerchantsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The new entries are added to the end of the held list, and the whole list is redrawn rather
     * than only the inserted range.
     */
    public void addData(List<CommunityMerchantsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Registered on every row root in onCreateViewHolder; the tag is the Integer set in
     * onBindViewHolder and is unboxed here. Clicks are ignored until a listener is set.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * 内部类，绑定控件
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView image;
        public TextView title;
        public TextView address;
        public TextView iv_sale;//到期时间
        LinearLayout ll_bottom;//编辑、续费按钮框
        public TextView tv_pay;
        ImageView iv_status;//正常\过期标志
        RelativeLayout rl_edit;
        RelativeLayout rl_pay;

        /**
         * When isItem is false every field stays null; onCreateViewHolder always passes true.
         */
        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                image = (CircleImageView) view.findViewById(R.id.iv_pic);//图片
                // Shows the picture as a rectangle with corner radius 5 instead of a circle.
                image.setIsCircle(false);
                image.setRoundRect(5);
                title = (TextView) view.findViewById(R.id.tv_title);//标题
                address = (TextView) view.findViewById(R.id.tv_address);//地址
                iv_sale = (TextView) view.findViewById(R.id.iv_sale);//到期时间
                rl_edit = (RelativeLayout) view.findViewById(R.id.rl_edit);
                rl_pay = (RelativeLayout) view.findViewById(R.id.rl_pay);
                ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
                tv_pay = (TextView) view.findViewById(R.id.tv_pay);
                iv_status = (ImageView) view.findViewById(R.id.iv_status);
            }
        }
    }

//创建新View，被LayoutManager所调用

    @Override
    public SimpleAdapterViewHolder
    onCreateViewHolder(
            ViewGroup
                    parent, int viewType) {
        View view =
                LayoutInflater.from(

                        parent.getContext()).inflate(R.layout.community_merchants_item,
                        parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(view, true);
        view.setOnClickListener(this);
        return vh;
    }

//將資料與界面進行綁定的操作

    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, final int position) {
        final CommunityMerchantsBean bean = list.get(position);
        //账号
        holder.address.setText("账号:" + bean.getMobile());
        //标题
        holder.title.setText(bean.getAdTitle());
        //日期
        holder.iv_sale.setText("到期时间：" + bean.getAdTime());

        holder.tv_pay.setText("增加时限");
        //图片
        if (!bean.getAdPic().startsWith("http"))
            ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getAdPic(), holder.image, options);
        else
            ImageLoader.getInstance().displayImage(bean.getAdPic(), holder.image, options);

        // Only the value "2" shows the normal badge. Any other value, including null, shows the
        // expired badge, because equals is called on the literal.
        if ("2".equals(bean.getAdAdmin())) {
            holder.iv_status.setImageResource(R.drawable.community_merchants_normal);
        } else {
            holder.iv_status.setImageResource(R.drawable.community_merchants_expire);
        }

        // The position is captured at bind time. Because removeItem redraws every row, surviving
        // rows are rebound and get their new positions.
        holder.rl_edit.setOnClickListener(new DeleteOrderListener(bean, position));
        holder.rl_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the time-extension payment screen, passing the entry id under the key
                // "id".
                context.startActivity(new Intent(context, PayIntegral.class).putExtra("id", bean.getId()));
            }
        });
        //将List.get （position）绑定到View 中。
        holder.itemView.setTag(position);
    }

//Item 数目

    @Override
    public int getItemCount() {
        return list.size();
    }

    public CommunityMerchantsBean getItem(int position) {
        // Returns null for an index at or past the end; a negative index still throws from
        // list.get.
        return position < list.size() ? list.get(position) : null;
    }

    /**
     * 建立监听，控制Item的点击事件
     *
     * @param listener
     */
    public void setOnItemClickListener(CommunityMerchantsAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * define interface
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Any failure, such as an out-of-range index, is printed and swallowed, leaving the list
     * unchanged.
     */
    public void removeItem(int position) {
        try {
            list.remove(position);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the bound entry's id and row position to CommunityMerchants.cancelOrder when the edit
     * area is tapped.
     */
    private class DeleteOrderListener implements View.OnClickListener {
        private CommunityMerchantsBean bean;
        private int position;

        public DeleteOrderListener(CommunityMerchantsBean bean, int position) {
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            ((CommunityMerchants) context).cancelOrder(bean.getId(), position);
        }
    }
}
