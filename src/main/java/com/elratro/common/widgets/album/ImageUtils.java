/*
 * Copies an image from an http address or a local path into a file, creating parent folders as
 * needed, then asks the media scanner to index the new file.
 */
package com.elratro.common.widgets.album;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

//图片保存
public class ImageUtils {

    /**
     * 把图片（http地址或本地路径）保存到filePath，并通知相册扫描这个文件。
     * name为保存的文件名（已包含在filePath的末尾）。
     */
    public static void saveImageToSD(Context context, String filePath, String imageUrl, String name) throws IOException {
        File file = new File(filePath);
        File dir = file.getParentFile();
        // If the parent folder neither exists nor can be created, an IOException stops the copy
        // before any stream is opened.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录 " + dir);
        }
        // Any address starting with "http", https included, is read over the network; everything
        // else is opened as a file path.
        InputStream in = imageUrl.startsWith("http") ? new URL(imageUrl).openStream() : new FileInputStream(imageUrl);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks; read returns -1 only at the end of the stream.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            //删掉写了一半的文件，否则下次保存时会被当成已保存
            file.delete();
            throw e;
        } finally {
            in.close();
            if (out != null) {
                out.close();
            }
        }
        // Reached only after a complete copy. The scan runs asynchronously with no callback, so
        // this returns before the gallery sees the file; the application context is passed so the
        // scan does not hold on to an activity.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
    }
}
