/*
 * Shows a list of AddressListBean rows, inflating one layout per row and reusing it through a
 * ViewHolder kept as the view's tag. An edit click passes the row's bean to the hosting
 * AddressList. A delete click asks for confirmation and then sends deleteAddress, and a default
 * click sends setAddressDefaultPQ, both on the Handler given to setList. Delete, select and
 * default clicks all write the clicked index into delPosition, and freshList removes the row at
 * whatever index that field holds when it is called.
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
import com.elratro.module.common.address.AddressList;
import com.elratro.module.common.address.bean.AddressListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表适配器
 */
public class AddressListAdapter<T> extends BaseAdapter {

    /**
     * setList assigns the caller's list object itself, so freshList's removal also changes the
     * caller's list.
     */
    public List<AddressListBean> list = new ArrayList<AddressListBean>();
    /**
     * Edit clicks cast this to AddressList, so with any other Context an edit click throws
     * ClassCastException.
     */
    private Context context;
    /**
     * The last delete, select or default click decides which row freshList removes.
     */
    public int delPosition;
    /**
     * 地址列表请求
     */
    private Handler handler;
    private int ifAddress;// 为 1 时不显示选择图标

    public AddressListAdapter(Context context, int ifAddress) {
        this.context = context;
        this.ifAddress = ifAddress;
    }

    public void setList(List<AddressListBean> list, Handler handler) {
        this.handler = handler;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list from setList shows zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public AddressListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the index, so it shifts after freshList removes an earlier row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        final AddressListBean addressListBean = getItem(position);
        // Inflates and looks up child views only when no recycled row is offered.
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
        // Every bind rewrites all texts, states and listeners, because a recycled view keeps the
        // previous row's values.
        holder.name.setText(addressListBean.getName());
        holder.phone.setText(addressListBean.getMobile());
        // Joined with no separator, for example "X" and "12" give "X12".
        holder.address.setText(addressListBean.getManagerAddress() + addressListBean.getAddress());
        holder.write.setOnClickListener(new EditAddressListener(addressListBean));
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Only selectAddress 1 marks the footer selected and shows the filled icon; any other
        // value clears both.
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
                // Only records the index, which freshList then uses.
                delPosition = position;
            }
        });
        holder.tv_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delPosition = position;
                // The reply arrives on the Handler passed to setList.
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
                        // Only the confirm button sends the request; cancel just closes the
                        // dialog.
                        CommonModule.getInstance().deleteAddress(handler, id);
                        dialog.dismiss();
                    }

                    @Override
                    public void cancelClick(DialogCommon dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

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
            ((AddressList) context).editAddress(bean);
        }
    }

    public void freshList() {
        // remove(int) drops by index and throws IndexOutOfBoundsException outside [0, size); later
        // rows shift down, so removing index 1 from three rows makes the old index 2 become index
        // 1.
        list.remove(delPosition);
        notifyDataSetChanged();
    }
}
