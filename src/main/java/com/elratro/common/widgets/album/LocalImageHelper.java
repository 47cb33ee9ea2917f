/*
 * Reads the device's images from MediaStore, newest first, into LocalFile records. It also keeps
 * selection state in one lazily created shared instance: the files picked this time, a flag that
 * the picker finished, and the count of images the calling screen already has. The picker and the
 * calling screen read and write the same fields, and nothing in this class resets them, so the
 * checked list and the flag carry over between uses until a caller clears them.
 */
package com.elratro.common.widgets.album;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

//本地相册：读取设备上的图片（MediaStore），保存这次选中的图片和界面上已有的图片数（单例，选图界面与调用界面共用）
public class LocalImageHelper {
    private static LocalImageHelper instance;
    /**
     * getCheckedItems returns this live list, not a copy, so callers add and remove entries in
     * place.
     */
    private final List<LocalFile> checkedItems = new ArrayList<>();//这次选中的图片
    private boolean resultOk;//选图界面点了完成
    private int currentSize;//调用界面已有的图片数，选图时还能选 num - currentSize 张

    private LocalImageHelper() {
    }

    /**
     * Synchronized, so two threads calling at once still get a single instance; the fields
     * themselves are not guarded.
     */
    public static synchronized LocalImageHelper getInstance() {
        if (instance == null) {
            instance = new LocalImageHelper();
        }
        return instance;
    }

    public List<LocalFile> getCheckedItems() {
        return checkedItems;
    }

    public boolean isResultOk() {
        return resultOk;
    }

    public void setResultOk(boolean resultOk) {
        this.resultOk = resultOk;
    }

    public int getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(int currentSize) {
        this.currentSize = currentSize;
    }

    //设备上的所有图片，新加的在前；没有读取权限时为空
    public List<LocalFile> loadImages(Context context) {
        List<LocalFile> images = new ArrayList<>();
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        } catch (SecurityException e) {
            e.printStackTrace();
            return images;
        }
        // query may return null, for example when the provider is unavailable; that also yields an
        // empty list.
        if (cursor == null) {
            return images;
        }
        try {
            while (cursor.moveToNext()) {
                // Columns are read by position: 0 is _ID and 1 is DATA, matching the order of the
                // projection.
                String path = cursor.getString(1);
                // Rows without a file path are skipped.
                if (path == null || path.length() == 0) {
                    continue;
                }
                // The content URI is the images collection URI with the row id appended; the same
                // string is used as both the original and the thumbnail address.
                String uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)).toString();
                LocalFile file = new LocalFile();
                file.setPath(path);
                file.setOriginalUri(uri);
                file.setThumbnailUri(uri);
                images.add(file);
            }
        } finally {
            // Closed in finally, so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return images;
    }

    //一张图片：文件路径、原图地址和缩略图地址（uri字符串）
    public static class LocalFile {
        private String path;
        private String originalUri;
        private String thumbnailUri;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getOriginalUri() {
            return originalUri;
        }

        public void setOriginalUri(String originalUri) {
            this.originalUri = originalUri;
        }

        public String getThumbnailUri() {
            return thumbnailUri;
        }

        public void setThumbnailUri(String thumbnailUri) {
            this.thumbnailUri = thumbnailUri;
        }
    }
}
