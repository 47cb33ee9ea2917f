/*
 * Shows a list of AddressListBean rows, inflating one layout per row and reusing it through a
 * ViewHolder stored as the view's tag. An edit click hands the row's bean to the hosting
 * AddressAllShopCartList. A delete click opens a confirm dialog that sends deleteAddress, and a
 * default click sends setAddressDefaultPQ, both on the Handler given to setList, so replies reach
 * whoever owns that Handler. Delete, select and default clicks record the row index in
 * delPosition, and confirming a delete copies it into confirmedDelPosition, which freshList uses
 * to drop that row locally.
 */
package com.elratro.module.common.address.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.common.widgets.dialog.DialogCommon;
import com.elratro.module.common.address.AddressAllShopCartList;
import com.elratro.module.common.address.bean.AddressListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表适配器
 */
public class AddressAllListAdapter<T> extends BaseAdapter {

    /**
     * setList assigns the caller's list object itself, so freshList's removal also changes the
     * list the caller holds.
     */
    public List<AddressListBean> list = new ArrayList<AddressListBean>();
    /**
     * Edit clicks cast this to AddressAllShopCartList, so with any other Context an edit click
     * throws ClassCastException.
     */
    private Context context;
    /**
     * Row index recorded by the delete, select and default clicks.
     */
    public int delPosition;
    /**
     * Row index captured when a delete is confirmed. freshList removes the item at this index.
     */
    private int confirmedDelPosition;
    /**
     * 地址列表请求
     */
    private Handler handler;
    private int ifAddress;// 为 1 时不显示选择图标


    public AddressAllListAdapter(Context context, int ifAddress) {
        this.context = context;
        this.ifAddress = ifAddress;
    }

    /**
     * Click listeners read the handler field when clicked, not when bound, so a later setList also
     * redirects replies for rows already on screen; passing a null list shows zero rows.
     */
    public void setList(List<AddressListBean> list, Handler handler) {
        this.handler = handler;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public AddressListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so it shifts once freshList removes an earlier row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        final AddressListBean addressListBean = getItem(position);
        // convertView is null only when no recycled row is offered; then the layout is inflated
        // and its child views are looked up once.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.send_flash_address_item, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.phone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.address = (TextView) convertView.findViewById(R.id.tv_address);
            holder.write = (TextView) convertView.findViewById(R.id.tv_write);
            holder.delete = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.addressType = (ImageView) convertView.findViewById(R.id.iv_addressType);
            holder.tv_default = (TextView) convertView.findViewById(R.id.tv_default);
            holder.tv_select = (TextView) convertView.findViewById(R.id.tv_select);
            holder.rl_foot = (LinearLayout) convertView.findViewById(R.id.rl_foot);
            holder.iv_select_address = (ImageView) convertView.findViewById(R.id.iv_select_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every bind rewrites all texts, states and listeners, because a recycled view still
        // carries the previous row's values.
        holder.name.setText(addressListBean.getName());
        holder.phone.setText(addressListBean.getMobile());
        // The two strings are joined with no separator, for example "X" and "12" give "X12".
        holder.address.setText(addressListBean.getManagerAddress() + addressListBean.getAddress());
        holder.write.setOnClickListener(new EditAddressListener(addressListBean));
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, so it names the row this view showed
                // at that time.
                delPosition = position;
                deleteDialog(addressListBean.getId());
            }
        });
        // Both branches set visibility so a recycled row cannot keep the other setting.
        if (ifAddress == 1) {
            holder.iv_select_address.setVisibility(View.GONE);
        } else {
            holder.iv_select_address.setVisibility(View.VISIBLE);
        }
        // Only selectAddress 1 marks the row selected, setting the footer's selected state and the
        // filled icon; any other value clears both.
        if (addressListBean.getSelectAddress() == 1) {
            holder.rl_foot.setSelected(true);
            holder.iv_select_address.setImageResource(R.drawable.address_list_select);
        } else {
            holder.rl_foot.setSelected(false);
            holder.iv_select_address.setImageResource(R.drawable.address_list_no_select);
        }
        holder.tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only records the index; no request is sent.
                delPosition = position;
            }
        });
        holder.tv_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply arrives on the Handler passed to setList; the row itself is not
                // changed here.
                delPosition = position;
                CommonModule.getInstance().setAddressDefaultPQ(handler, addressListBean.getId());
            }
        });
        return convertView;
    }

    /**
     * 提示用户是否删除的对话框
     */
    private void deleteDialog(final String id) {
        new DialogCommon(context)
                .setMessage("您确定要删除地址吗?")
                .setDialogClick("删除", "取消", new DialogCommon.DialogClick() {
                    @Override
                    public void okClick(DialogCommon dialog) {
                        // Copying at confirm time means later select or default clicks, which
                        // overwrite delPosition, do not change the row freshList removes.
                        confirmedDelPosition = delPosition;
                        CommonModule.getInstance().deleteAddress(handler, id);
                        dialog.dismiss();
                    }

                    @Override
                    public void cancelClick(DialogCommon dialog) {
                        // Cancel sends nothing, and confirmedDelPosition keeps its earlier value.
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Holds the row's child views, found once after inflation, so rebinding skips the lookups.
     */
    private class ViewHolder {
        public TextView name;
        public TextView phone;
        public TextView address;
        public TextView write;
        public TextView delete;
        public ImageView addressType;
        TextView tv_default;
        TextView tv_select;
        LinearLayout rl_foot;
        public ImageView iv_select_address;
    }

    private class EditAddressListener implements View.OnClickListener {

        /**
         * Holds the bean from bind time, so an edit opens the address this row showed when bound.
         */
        private AddressListBean bean;

        public EditAddressListener(AddressListBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            ((AddressAllShopCartList) context).editAddress(bean);
        }
    }

    /**
     * Removes by index, not by object. The confirmed delete index must lie in [0, size) or this throws
     * IndexOutOfBoundsException. Calling it twice without a new click removes two different rows.
     */
    public void freshList() {
        // Later rows shift down, for example removing index 1 from three rows turns the old index
        // 2 into index 1.
        list.remove(confirmedDelPosition);
        notifyDataSetChanged();
    }
}
