/*
 * Abstract base over CommonAdapter that only passes the context, layout id and data through;
 * subclasses supply the per-item binding.
 */
package com.elratro.module.homePage.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

/**
 * 首页各列表共用的适配器：每项用同一个布局layoutId，由调用处在convert里填写
 */
public abstract class HomePageRWAdapter<T> extends CommonAdapter<T> {

    public HomePageRWAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }
}
