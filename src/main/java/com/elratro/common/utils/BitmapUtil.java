/*
 * Delegates to the upload SDK's BitmapUtils to get compressed image bytes for a local file path.
 */
package com.elratro.common.utils;

import com.alibaba.sdk.android.media.utils.BitmapUtils;

//图片压缩
public class BitmapUtil {

    /**
     * 读取path的图片，按2的倍数缩小到不小于width x height的最小尺寸，再按quality压成JPEG。
     * 读不出图片时返回null。
     */
    public static byte[] getSmallBitmapBytes(String path, int width, int height, int quality) {
        return BitmapUtils.getSmallBitmapBytes(path, width, height, quality);
    }
}
