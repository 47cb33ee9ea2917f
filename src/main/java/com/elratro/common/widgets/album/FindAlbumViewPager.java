/*
 * Album pager for FindBean.PicListBean pictures; each page address is the IMG_SERVE prefix
 * followed directly by the bean's pic string.
 */
package com.elratro.common.widgets.album;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.module.find.bean.FindBean;

import java.util.List;

//发现的大图浏览：图片为服务器上的图片（IMG_SERVE + pic）
public class FindAlbumViewPager extends AlbumViewPager {

    public FindAlbumViewPager(Context context) {
        super(context);
    }

    public FindAlbumViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reuses the name LocalViewPagerAdapter but holds server pictures, and as an inner class it is
     * created through a FindAlbumViewPager instance. It keeps the default getItemPosition, so
     * unlike the base adapter, existing pages are not rebuilt on notifyDataSetChanged.
     */
    public class LocalViewPagerAdapter extends PagerAdapter {
        private final List<FindBean.PicListBean> pics;

        public LocalViewPagerAdapter(List<FindBean.PicListBean> pics) {
            this.pics = pics;
        }

        @Override
        public int getCount() {
            return pics == null ? 0 : pics.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // No separator is added between the prefix and getPic.
            return addPage(container, NetworkConstants.IMG_SERVE + pics.get(position).getPic());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
