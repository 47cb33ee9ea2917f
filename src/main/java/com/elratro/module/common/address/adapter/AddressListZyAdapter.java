/*
 * Shows a list of AddressListBean rows in reused row views built from their own item layout, with
 * no selection icon. Each row shows either a set-default button or an already-default label,
 * chosen from isdefault. An edit click goes to the hosting AddressZyList. Delete confirmations
 * send deleteAddress and also record the id in AddressZyList.instance.deleteList, and set-default
 * clicks send setAddressDefault, each on the Handler from setList. No method here removes a row
 * locally, so the shown list changes only through setList.
 */
package com.elratro.module.common.address.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.common.widgets.dialog.DialogCommon;
import com.elratro.module.common.address.AddressZyList;
import com.elratro.module.common.address.bean.AddressListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表适配器
 */
public class AddressListZyAdapter<T> extends BaseAdapter {

    /**
     * setList assigns the caller's list object itself rather than a copy.
     */
    public List<AddressListBean> list = new ArrayList<AddressListBean>();
    /**
     * Edit clicks cast this to AddressZyList, so with any other Context an edit click throws
     * ClassCastException.
     */
    private Context context;
    /**
     * Index of the last delete or set-default click.
     */
    public int delPosition;
    /**
     * 地址列表请求
     */
    private Handler handler;

    public AddressListZyAdapter(Context context) {
        this.context = context;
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
        // The id is just the row index.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        final AddressListBean addressListBean = getItem(position);
        // Inflates and looks up child views only when no recycled row is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.send_flash_address_zy_item, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.phone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.address = (TextView) convertView.findViewById(R.id.tv_address);
            holder.write = (TextView) convertView.findViewById(R.id.tv_write);
            holder.delete = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.addressType = (ImageView) convertView.findViewById(R.id.iv_addressType);
            holder.tv_default = (TextView) convertView.findViewById(R.id.tv_default);
            holder.tv_select = (TextView) convertView.findViewById(R.id.tv_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every bind rewrites the texts and listeners, because a recycled view keeps the previous
        // row's values.
        holder.name.setText(addressListBean.getName());
        holder.phone.setText(addressListBean.getMobile());
        // Four parts are joined with no separators, for example "A", "B", "C" and "12" give
        // "ABC12".
        holder.address.setText(addressListBean.getProvince()
                + addressListBean.getCity()
                + addressListBean.getRegionName()
                + addressListBean.getAddress());
        holder.write.setOnClickListener(new EditAddressListener(addressListBean));
        // Calling equals on the literal means a null isdefault matches neither branch instead of
        // throwing.
        if ("0".equals(addressListBean.getIsdefault())) {    // 设置默认
            holder.tv_default.setVisibility(View.VISIBLE);
            holder.tv_select.setVisibility(View.GONE);
        } else if ("1".equals(addressListBean.getIsdefault())) {     // 已经是默认
            holder.tv_select.setVisibility(View.VISIBLE);
            holder.tv_default.setVisibility(View.GONE);
        }
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, so it names the row this view showed
                // at that time.
                delPosition = position;
                deleteDialog(addressListBean.getId());
            }
        });
        holder.tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.tv_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delPosition = position;
                // The reply arrives on the Handler passed to setList.
                CommonModule.getInstance().setAddressDefault(handler, addressListBean.getId());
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
                        // The request is sent first, then the id is recorded;
                        // AddressZyList.instance must be non-null here or the add throws
                        // NullPointerException.
                        CommonModule.getInstance().deleteAddress(handler, id);
                        AddressZyList.instance.deleteList.add(id);
                        dialog.dismiss();
                    }

                    @Override
                    public void cancelClick(DialogCommon dialog) {
                        // Cancel sends nothing and records no id.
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
            ((AddressZyList) context).editAddress(bean);
        }
    }

}
