/*
 * Drives the shopping-cart list, one row per ShopCartAllListBean, each holding a shop name, a
 * select-all icon and a nested RecyclerView of that shop's cart items. Every bind builds a fresh
 * ShopAllCartItemListAdapter over the bean's cart list. Views reach their own data through tags:
 * the row's position sits on itemView for row clicks, and the child adapter sits on the select-all
 * icon for ChoosedAllListener. Row clicks go through the adapter's own onClick to an optional
 * OnItemClickListener.
 */
package com.elratro.module.shopCart.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.elratro.R;
import com.elratro.module.main.adapter.ShopAllCartItemListAdapter;
import com.elratro.module.shopCart.bean.ShopCartAllListBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 购物车
 */
public class ShopCartParentAdapter extends RecyclerView.Adapter<ShopCartParentAdapter.SimpleAdapterViewHolder> implements
        View.OnClickListener {

    /**
     * Held by reference, not copied; addData appends into this same list, so the caller's list
     * must be mutable, and a null list fails in getItemCount.
     */
    private List<ShopCartAllListBean> list;
    private Context context;
    /**
     * Overwritten on every bind, so it only holds the adapter of the last row bound; each row
     * finds its own through the select-all icon's tag.
     */
    private ShopAllCartItemListAdapter imageAdapter;
    private BigDecimal bd;
    private DisplayImageOptions options;

    public ShopCartParentAdapter(List<ShopCartAllListBean> list, Context
            context) {
        this.list = list;
        this.context = context;
        // Image options: memory and disk caching, EXIF orientation respected, plain bitmap
        // display.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams
                (true).displayer(new SimpleBitmapDisplayer()).build();
    }

    public void setData(List<ShopCartAllListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the current list and then redraws every row, not just the new ones.
     */
    public void addData(List<ShopCartAllListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 通过自定义接口来实现点击 每个item
     * */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    @Override
    public void onClick(View v) {
        // With no listener set, row clicks are ignored; the position comes from the itemView tag
        // set in onBindViewHolder.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_shop_cart_item, parent, false);
        SimpleAdapterViewHolder vh = new
                SimpleAdapterViewHolder(v, true);
        // One adapter instance listens for every row; which row was clicked is known only from the
        // view's tag.
        v.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int
            position) {
        final ShopCartAllListBean infoBean = list.get
                (position);
        // A recycled row gets a new child adapter and layout manager, replacing whatever it showed
        // for its previous position.
        imageAdapter = new ShopAllCartItemListAdapter
                (infoBean.getCartList(), context,0);

        RecyclerView.LayoutManager layoutManager = new
                LinearLayoutManager(context);
        holder.rv_grid.setLayoutManager(layoutManager);
        holder.rv_grid.setAdapter(imageAdapter);
        holder.iv_isChoosedAll.setOnClickListener(new ChoosedAllListener(infoBean, position));
        // Tagging the icon with this row's child adapter lets the click reach the right list even
        // after the imageAdapter field moves on to another row.
        holder.iv_isChoosedAll.setTag(imageAdapter);
        imageAdapter.setIsEdit(true);
        imageAdapter.setOnItemClickListener(new
                ShopAllCartItemListAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int itemPosition) {
                    }
                });
        // Shows the shop name followed by "服务站" (service station).
        holder.tv_shop_name.setText(infoBean.getName()+"服务站");

        // Read back in onClick; the cast there needs this Integer tag.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public ShopCartAllListBean getItem(int position) {
        // A position at or past the end gives null instead of throwing; a negative position still
        // throws.
        return position < list.size() ? list.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private class ChoosedAllListener implements View.OnClickListener {
        private ShopCartAllListBean bean;
        private int position;

        private ChoosedAllListener(ShopCartAllListBean bean, int position) {
            this.bean = bean;
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            // Flips the flag first, then pushes the new value to the child list: false becomes
            // true, and chooseAll(true) is called.
            bean.setIsAll(!bean.isAll());
            ((ShopAllCartItemListAdapter) v.getTag()).chooseAll(bean.isAll());
        }
    }


    public class
            SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        RecyclerView rv_grid;
        TextView tv_shop_name;
        ImageView iv_isChoosedAll;
        TextView tv_total_price;
        TextView bt_pay;
        TextView tv_edit;

        /**
         * onCreateViewHolder always passes true, so every view reference is filled in.
         */
        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                rv_grid = view
                        .findViewById(R.id.rv_list);
                tv_shop_name=view.findViewById(R.id.tv_shop_name);
                iv_isChoosedAll= view.findViewById(R.id.is_chooseAll);
                tv_total_price=view.findViewById(R.id.tv_total_price);
                bt_pay= view.findViewById(R.id.bt_pay);
                tv_edit= view.findViewById(R.id.tv_edit);

            }
        }
    }

}
