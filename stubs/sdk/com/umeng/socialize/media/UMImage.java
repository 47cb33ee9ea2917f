// Stand-in for the Umeng share SDK: a share's thumbnail picture (a URL or a drawable resource).
package com.umeng.socialize.media;

import android.content.Context;

/**
 * The share intent made by ShareAction carries text only, so the picture is not handed over.
 */
public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
