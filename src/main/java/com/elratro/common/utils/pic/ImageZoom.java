/*
 * Holds settings for loading thumbnails: a context and a thumbnail side length in pixels, both
 * fixed at construction, and a loading drawable that can be changed later.
 */
package com.elratro.common.utils.pic;

import android.content.Context;

//缩略图加载设置：缩略图的边长（px）和加载中显示的图片
public class ImageZoom {
    private final Context context;
    private final int imageSize;//缩略图边长（px）
    private int loadingImage;//加载中显示的图片（drawable资源）

    public ImageZoom(Context context, int imageSize) {
        this.context = context;
        this.imageSize = imageSize;
    }

    public void setLoadingImage(int loadingImage) {
        this.loadingImage = loadingImage;
    }
}
