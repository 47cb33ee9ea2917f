/*
 * Pages through full-screen zoomable images. addPage builds a MatrixImageView with a black
 * background for one address, hooks up the host context's single-tap callback when it implements
 * one, and loads the image with Glide. This class's adapter and those in the subclasses each turn
 * their list into such addresses. Touch handling catches IllegalArgumentException from the base
 * ViewPager and reports the event as not handled.
 */
package com.elratro.common.widgets.album;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

//大图浏览：每页一张可缩放的图片（MatrixImageView）；所在界面实现了OnSingleTapListener时，单击图片回调它
public class AlbumViewPager extends ViewPager {

    public AlbumViewPager(Context context) {
        super(context);
    }

    public AlbumViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //双指缩放时ViewPager可能因触点下标越界抛异常，忽略这一次事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    //加一页：图片地址可以是本地路径、content://或http地址
    static View addPage(ViewGroup container, String uri) {
        Context context = container.getContext();
        MatrixImageView image = new MatrixImageView(context);
        image.setBackgroundColor(Color.BLACK);
        // The listener comes from the container's context, so only a context that itself
        // implements the interface is hooked up.
        if (context instanceof MatrixImageView.OnSingleTapListener) {
            image.setOnSingleTapListener((MatrixImageView.OnSingleTapListener) context);
        }
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // dontAnimate skips Glide's crossfade; MatrixImageView re-fits its matrix for each new
        // drawable it is given.
        Glide.with(context).load(uri).dontAnimate().into(image);
        // The returned view is the page key that isViewFromObject and destroyItem compare against.
        return image;
    }

    //本机选中的图片（LocalFile的路径）
    public class LocalViewPagerAdapter extends PagerAdapter {
        private final List<LocalImageHelper.LocalFile> paths;

        public LocalViewPagerAdapter(List<LocalImageHelper.LocalFile> paths) {
            this.paths = paths;
        }

        @Override
        public int getCount() {
            // A null list counts as having no pages.
            return paths == null ? 0 : paths.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return addPage(container, paths.get(position).getPath());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        //删除图片后notifyDataSetChanged，所有页都重新生成
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
