/*
 * Chooses the app's file directory once, lazily on the first getFileDir call. It also builds URIs
 * that let other apps open files there: content URIs through FileProvider on Android 7.0 and
 * later, plain file URIs before that.
 */
package com.elratro.common.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.elratro.common.base.App;

import java.io.File;

/**
 * 应用自己的文件目录（拍照、裁剪、要分享的图片放在这里），以及把其中的文件交给别的应用用的Uri。
 * 7.0及以上用FileProvider（清单里authority为 包名.fileprovider；它的路径表须包含 external-files-path 和 cache-path）。
 */
public class FileUtils {
    private static String fileDir;

    //确定并创建文件目录：外部存储上的应用目录，不可用时用内部的缓存目录
    public static void init() {
        File dir = App.getInstance().getExternalFilesDir(null);
        if (dir == null) {
            dir = App.getInstance().getCacheDir();
        }
        // mkdirs does nothing when the directory already exists, so calling init again is
        // harmless.
        dir.mkdirs();
        fileDir = dir.getAbsolutePath();
    }

    public static String getFileDir() {
        // Initialises lazily, so callers need not call init first.
        if (fileDir == null) {
            init();
        }
        return fileDir;
    }

    //文件的Uri：7.0及以上为content://（FileProvider），以下为file://
    public static Uri getUriForFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // If this authority does not match a provider declared in the manifest, FileProvider
            // throws IllegalArgumentException.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
