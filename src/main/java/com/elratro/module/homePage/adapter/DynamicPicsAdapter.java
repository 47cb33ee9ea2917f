/*
 * Gives the dynamic feed its own adapter type while reusing FindRWImageAdapter unchanged,
 * including cell sizing, URL prefixing and tap reporting.
 */
package com.elratro.module.homePage.adapter;

import android.content.Context;

import com.elratro.module.find.adapter.FindRWImageAdapter;
import com.elratro.module.find.bean.FindBean;

import java.util.List;

/**
 * 动态的多张图片（网格），与发现商品的图片网格相同
 */
public class DynamicPicsAdapter extends FindRWImageAdapter {

    public DynamicPicsAdapter(List<FindBean.PicListBean> list, Context context) {
        super(list, context);
    }
}
