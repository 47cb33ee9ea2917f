/*
 * Album pager for pictures given as plain address strings; each page loads the IMG_SERVE prefix
 * followed by the list entry.
 */
package com.elratro.common.widgets.album;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.elratro.common.data.mode.NetworkConstants;

import java.util.List;

//评价、动态的大图浏览：图片为服务器上的图片（IMG_SERVE + 图片地址）
public class TheSunAlbumViewPager extends AlbumViewPager {

    public TheSunAlbumViewPager(Context context) {
        super(context);
    }

    public TheSunAlbumViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An inner class, created through a TheSunAlbumViewPager instance. It keeps the default
     * getItemPosition, so unlike the base adapter, existing pages stay as they are on
     * notifyDataSetChanged.
     */
    public class LocalViewPagerAdapter extends PagerAdapter {
        private final List<String> pics;

        public LocalViewPagerAdapter(List<String> pics) {
            this.pics = pics;
        }

        @Override
        public int getCount() {
            // A null list shows no pages; a null entry would be joined as the text "null" after
            // the prefix.
            return pics == null ? 0 : pics.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return addPage(container, NetworkConstants.IMG_SERVE + pics.get(position));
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
