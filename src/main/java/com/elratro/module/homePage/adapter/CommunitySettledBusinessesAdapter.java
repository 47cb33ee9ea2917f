/*
 * Binds a list of settled businesses into RecyclerView rows. Each row shows a picture, title,
 * content, time and a hot marker, and its phone text opens a call confirmation dialog. A row click
 * goes through the adapter's own onClick, which reads the position stored in the row's tag during
 * binding and passes it to the registered OnItemClickListener. setData swaps in the caller's list,
 * while addData appends into the list currently held, and both redraw the whole list. Placing a
 * call needs the context to be an Activity, because the permission request casts it.
 */
package com.elratro.module.homePage.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.elratro.R;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.widgets.dialog.DialogCommon;
import com.elratro.common.widgets.view.CircleImageView;
import com.elratro.module.find.adapter.FindRWImageAdapter;
import com.elratro.module.homePage.bean.CommunitySettledBusinessesBean;

import java.util.List;

public class CommunitySettledBusinessesAdapter extends RecyclerView.Adapter<CommunitySettledBusinessesAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {
    private List<CommunitySettledBusinessesBean> list;
    private Context context;
    private OnItemClickListener mOnItemClickListener = null;
    private FindRWImageAdapter imageAdapter;
    private DisplayImageOptions options; // 显示图像的设置

    public CommunitySettledBusinessesAdapter(List<CommunitySettledBusinessesBean> list, Context context) {
        this.list = list;
        this.context = context;

        // Unlike the detail screen's options, no loading or failure placeholder is set here, so a
        // row shows no default image while its picture loads.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true) // 是否緩存都内存中
                .cacheOnDisk(true) // 是否緩存到sd卡上
                .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .displayer(new SimpleBitmapDisplayer()) // 设置图片显示方式
                .build(); // 创建配置过得DisplayImageOption对象

    }

    /**
     * Keeps the caller's list object rather than a copy, so later addData calls append into that
     * same list.
     */
    public void setData(List<CommunitySettledBusinessesBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends in place, so the held list must accept addAll.
     */
    public void addData(List<CommunitySettledBusinessesBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is the Integer position written in onBindViewHolder. Clicks before any bind
            // would find no tag.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_settled_businesses_item, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        // The adapter itself is the single click listener shared by every row view.
        v.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, int position) {
        // The bean is final so the phone listener captures this row's entry. The listener is
        // replaced on every bind, so a recycled view dials the number of the row it currently
        // shows.
        final CommunitySettledBusinessesBean bean = getItem(position);
        holder.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(bean.getPhone());
            }
        });
        holder.title.setText(bean.getTitle());
        holder.address.setText(bean.getContent());
        holder.tv_time.setText(bean.getTime());
        // Uses the same rule as the detail screen: a relative path is prefixed with IMG_SERVE, and
        // a value starting with "http" is used unchanged.
        if (!bean.getPic().startsWith("http")) {
            ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getPic(), holder.image, options);
        } else {
            ImageLoader.getInstance().displayImage(bean.getPic()
                    , holder.image, options);
        }
        // Only adTop equal to 1 shows the marker. The GONE branch is needed because recycled views
        // keep the previous row's visibility.
        if (bean.getAdTop() == 1) {
            holder.iv_hot.setVisibility(View.VISIBLE);
        } else {
            holder.iv_hot.setVisibility(View.GONE);
        }
        // Stores the bind-time position for onClick to read.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public CommunitySettledBusinessesBean getItem(int position) {
        // Returns null for an index at or past the end instead of throwing.
        return position < list.size() ? list.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView image;
        public TextView title;
        public TextView address;
        public TextView phone;
        public ImageView iv_hot;
        public TextView tv_time;

        /**
         * onCreateViewHolder always passes true. With false, every view field would stay null.
         */
        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                image = (CircleImageView) view.findViewById(R.id.iv_pic);
                image.setIsCircle(false);
                image.setRoundRect(5);

                title = (TextView) view.findViewById(R.id.tv_title);
                address = (TextView) view.findViewById(R.id.tv_address);
                phone = (TextView) view.findViewById(R.id.tv_phone);
                tv_time = (TextView) view.findViewById(R.id.tv_time);
                iv_hot = (ImageView) view.findViewById(R.id.iv_hot);
            }
        }
    }

    /**
     * Same flow as the detail screen's dialog. The CALL_PHONE request uses code 1 and its result
     * goes to the hosting Activity; the adapter does not retry the call itself.
     */
    private void callPhone(final String tel) {
        if (tel == null || TextUtils.isEmpty(tel))
            return;
        new DialogCommon(context).setMessage(tel).setTitle("拨打电话").setDialogClick("确定", "取消", new DialogCommon.DialogClick() {
            @Override
            public void okClick(DialogCommon dialogCommon) {
                if (tel != null) {
                    Intent intent = new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:" + tel));
                    // Without CALL_PHONE it asks for it and returns without dismissing the dialog; the
                    // next OK places the call.
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // The cast requires the constructor's context to be an Activity, or this
                        // line throws ClassCastException.
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        return;
                    }
                    context.startActivity(intent);
                }
                dialogCommon.dismiss();
            }

            @Override
            public void cancelClick(DialogCommon dialogCommon) {
                dialogCommon.dismiss();
            }
        }).show();
    }
}
