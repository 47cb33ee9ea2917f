/*
 * Lists share targets as icon-plus-label rows built from two parallel constant arrays indexed by
 * position. The row count comes from NAMES, so NAMES and ICONS must have the same length and
 * order; a name without a matching icon makes onBindViewHolder throw
 * ArrayIndexOutOfBoundsException. Positions are the contract with the click handler, so reordering
 * the arrays changes which action each row triggers.
 */
package com.elratro.module.manager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.base.adapter.BaseHolder;
import com.elratro.common.base.adapter.BaseRecyclerAdapter;

/**
 * 分享方式：0微信好友，1微信朋友圈（Shares按这个顺序处理点击）
 */
public class SharesAdapter extends BaseRecyclerAdapter {
    private static final String[] NAMES = {"微信好友", "朋友圈"};
    private static final int[] ICONS = {R.drawable.share_weixin, R.drawable.share_weixin_circle};

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shares_item, parent, false);
        return new ShareHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the position is stored here; the holder returns the adapter's
        // onRecyclerViewListener through getOnRecyclerViewListener instead of having it set on
        // bind.
        ShareHolder shareHolder = (ShareHolder) holder;
        shareHolder.iv_share_icon.setImageResource(ICONS[position]);
        shareHolder.tv_share_name.setText(NAMES[position]);
        shareHolder.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return NAMES.length;
    }

    private class ShareHolder extends BaseHolder {
        ImageView iv_share_icon;
        TextView tv_share_name;

        public ShareHolder(View view) {
            super(view);
            iv_share_icon = (ImageView) view.findViewById(R.id.iv_share_icon);
            tv_share_name = (TextView) view.findViewById(R.id.tv_share_name);
            root_layout = (LinearLayout) view.findViewById(R.id.root_layout);
        }

        @Override
        public OnRecyclerViewListener getOnRecyclerViewListener() {
            return onRecyclerViewListener;
        }
    }
}
