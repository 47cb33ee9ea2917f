/*
 * Binds a list of evaluation beans into RecyclerView rows. Each row shows an avatar, the text, a
 * time, a display name, an optional reply block and an optional four-column grid of pictures.
 * onCreateViewHolder makes the adapter itself the click listener of every row, and
 * onBindViewHolder stores the row position in the item view's tag; onClick reads that tag back and
 * forwards it to the registered OnItemClickListener. The picture field is a comma-separated string
 * that convertStrToArray splits into the list given to a new EvaluatePicsAdapter. Clicking one of
 * those pictures starts EvaluateListPicView with the whole bean and a 1-based picture index.
 */
package com.elratro.module.homePage.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.elratro.R;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.widgets.view.CircleImageView;
import com.elratro.module.common.previewPictures.EvaluateListPicView;
import com.elratro.module.homePage.bean.EvaluateListBean;

import java.util.Arrays;
import java.util.List;

/**
 * 共享display option
 * 请在适配器的构造内容进行初始化
 */
public class EvaluateItemAdapter extends RecyclerView.Adapter<EvaluateItemAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {

    /**
     * addData calls addAll on this list, so a list passed to the constructor or to setData must
     * support adding elements.
     */
    private List<EvaluateListBean> list;
    private Context context;
    private DisplayImageOptions options;
    /**
     * These three fields are scratch values rewritten on every bind, so between binds they hold
     * only the most recently bound row's pictures and grid adapter.
     */
    private String[] contextPics;
    private List<String> listPic;
    private EvaluatePicsAdapter imageAdapter;

    public EvaluateItemAdapter(List<EvaluateListBean> list, Context context) {
        this.list = list;
        this.context = context;

        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
    }

    /**
     * Keeps the caller's list reference rather than a copy, then redraws every row.
     */
    public void setData(List<EvaluateListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends in place and redraws all rows; a null argument makes addAll throw
     * NullPointerException.
     */
    public void addData(List<EvaluateListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Stays null until setOnItemClickListener is called, and row clicks are ignored while it is
     * null.
     */
    private OnItemClickListener mOnItemClickListener = null;

    @Override
    public void onClick(View v) {
        // 因为是ViewHolder的itemView所以可以这么做
        if (mOnItemClickListener != null) {
            // The tag is the Integer position written in onBindViewHolder, so the cast needs the
            // row to have been bound before it can be clicked.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public static interface OnItemClickListener {

        void onItemClick(View view, int position);

    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; passing the parent
        // still lets the layout's own size parameters apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.evaluate_item, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        // A single listener instance serves every row, and the row is identified only by its tag.
        v.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position) {

        final EvaluateListBean bean = getItem(position);
        if (bean.getPic() != null && bean.getPic().length() > 0) {
            // Relative paths get the IMG_SERVE prefix, and anything starting with "http" (https
            // included) loads as is, so "a/b.jpg" becomes IMG_SERVE + "a/b.jpg".
            if (!bean.getPic().startsWith("http")) {
                Glide.with(context).load(NetworkConstants.IMG_SERVE + bean.getPic())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imageView);
            } else {
                Glide.with(context).load(bean.getPic())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imageView);
            }
        } else {
            // Holders are recycled, so the default avatar has to be set explicitly; otherwise the
            // previous row's image would stay visible.
            holder.imageView.setImageResource(R.drawable.default_img);
        }
        if (bean.getContent() != null && bean.getContent().length() > 0) {
            holder.desc.setText(bean.getContent().toString().trim());
        } else {
            // Empty or null content falls back to a fixed default text.
            holder.desc.setText("好评");
        }
        // The reply is trimmed first, so a reply of only spaces counts as absent and the reply
        // block is hidden.
        if (bean.getReply() != null && bean.getReply().toString().trim().length() != 0) {

            holder.ll_reply.setVisibility(View.VISIBLE);
            holder.tv_reply_comment.setText("商家回复:" + bean.getReply().toString().trim());
        } else {
            holder.ll_reply.setVisibility(View.GONE);
        }
        holder.tv_ime.setText(bean.getCreateTime());
        // Calling equals on the constant tolerates a null flag. Only "0" shows the nickname, while
        // "1", null or any other value shows the anonymous label.
        if ("0".equals(bean.getIsAnonymous())) {
            holder.tv_nickname.setText(bean.getNickname());
        } else if ("1".equals(bean.getIsAnonymous())) {
            holder.tv_nickname.setText("匿名");
        } else {
            holder.tv_nickname.setText("匿名");
        }
        // For example, "a.jpg,b.jpg" gives two entries and a visible four-column grid.
        if (bean.getEvaPic() != null && bean.getEvaPic().length() > 0) {
            contextPics = convertStrToArray(bean.getEvaPic());
            // Arrays.asList returns a fixed-size list backed by the split array.
            listPic = Arrays.asList(contextPics);
            for (int i = 0; i < listPic.size(); i++) {
                holder.rv_grid.setVisibility(View.VISIBLE);
                // The grid gets a new adapter built over this row's own list, so a recycled holder
                // never keeps another row's pictures.
                imageAdapter = new EvaluatePicsAdapter(listPic, context);
                holder.rv_grid.setLayoutManager(new GridLayoutManager(context, 4));
                holder.rv_grid.setAdapter(imageAdapter);
            }
        } else {
            holder.rv_grid.setVisibility(View.GONE);
            // The field outlives each bind, so clearing it here stops the listener below from
            // being attached to a previous row's grid adapter.
            imageAdapter = null;

        }

        if (imageAdapter != null) {
            // The listener captures the final local bean, so a click opens this row's data even
            // after the shared fields have moved on to other rows.
            imageAdapter.setOnItemClickListener(new EvaluatePicsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int itemPosition) {
                    Intent intent = new Intent(context, EvaluateListPicView.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    intent.putExtras(bundle);
                    // Grid positions are 0-based and the extra is 1-based, so tapping the third
                    // picture sends 3.
                    intent.putExtra("position", itemPosition + 1);
                    intent.putExtra("type", 1);
                    context.startActivity(intent);
                }
            });
        }
        // 我们把会用到的数据封装到了Tag里，主要是在点击事件中使用
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public EvaluateListBean getItem(int position) {
        // Returns null at or past the end instead of throwing; a negative position still reaches
        // list.get and throws IndexOutOfBoundsException.
        return position < list.size() ? list.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        TextView desc;
        CircleImageView imageView;
        LinearLayout bottom;
        RecyclerView rv_grid;
        TextView tv_ime;
        TextView tv_nickname;
        TextView tv_reply_comment;
        LinearLayout ll_reply;

        /**
         * With isItem false every view field stays null; this adapter always passes true.
         */
        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                desc = (TextView) view.findViewById(R.id.tv_description);
                imageView = (CircleImageView) view.findViewById(R.id.image);
                imageView.setIsCircle(true);
                bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
                tv_ime = (TextView) view.findViewById(R.id.tv_time);
                tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);
                tv_reply_comment = (TextView) view.findViewById(R.id.tv_reply_comment);
                ll_reply = (LinearLayout) view.findViewById(R.id.ll_reply);
                rv_grid = (RecyclerView) view.findViewById(R.id.rv_grid);
            }
        }
    }

    /**
     * split with no limit keeps inner empty parts but drops trailing ones, so "a,,b," gives ["a",
     * "", "b"]. Callers only pass non-empty strings.
     */
    public static String[] convertStrToArray(String str) {
        String[] strArray = null;
        strArray = str.split(",");
        return strArray;
    }
}
