/*
 * Builds Universal Image Loader display options that show one drawable while loading, on failure
 * and for an empty address, with memory and disk caching on. The RGB variant also decodes images
 * to RGB_565.
 */
package com.elratro.common.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

//图片加载选项：加载中、失败和空地址时显示给定的图片
public class ImageLoaderUtils {

    public static DisplayImageOptions createOptions(int drawableId) {
        return builder(drawableId).build();
    }

    public static DisplayImageOptions createRGBOptions(int drawableId) {
        // RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, which halves bitmap
        // memory but drops transparency.
        return builder(drawableId).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    private static DisplayImageOptions.Builder builder(int drawableId) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(drawableId)
                .showImageForEmptyUri(drawableId)
                .showImageOnFail(drawableId)
                .cacheInMemory(true)
                .cacheOnDisk(true);
    }
}
