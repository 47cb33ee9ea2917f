/*
 * Feeds a ListView-style widget with classification entries, showing each entry's name in a single
 * TextView. The list starts empty, and setDataList replaces it and refreshes the view. getView
 * inflates a row only when no recycled view is offered, and keeps a holder in the view tag so
 * later calls skip findViewById.
 */
package com.elratro.module.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.module.manager.bean.CommunityMerchantsClassificationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区商家分类列表适配器
 */
public class MongerSettingAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts as an empty list so getCount returns 0 before any data arrives.
     */
    private List<CommunityMerchantsClassificationBean> beanList = new ArrayList<>();

    public MongerSettingAdapter(Context context) {
        this.context = context;
    }


    /**
     * Stores the given reference directly, so changes the caller makes later show up on the next
     * refresh.
     */
    public void setDataList(List<CommunityMerchantsClassificationBean> bean) {
        this.beanList = bean;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.beanList.size();
    }

    @Override
    public CommunityMerchantsClassificationBean getItem(int i) {
        return this.beanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply its position, so ids are not stable across data changes.
        return i;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        final MongerSettingAdapter.HometownHolder holder;
        // A recycled view already carries its holder in the tag, set when it was first inflated.
        if (convertView == null) {
            holder = new MongerSettingAdapter.HometownHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_merchants_classification, null);
            holder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
            convertView.setTag(holder);
        } else {
            holder = (MongerSettingAdapter.HometownHolder) convertView.getTag();
        }
        CommunityMerchantsClassificationBean bean = beanList.get(position);
        holder.tv_text.setText(bean.getName());
        return convertView;
    }

    private class HometownHolder {
        TextView tv_text;
    }
}
