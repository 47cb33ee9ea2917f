// Stand-in for the Alibaba media (image cloud) SDK: the upload itself, done for WantuService
// (not an SDK class the app uses). POSTs the bytes to the backend replacement's image store.
package com.alibaba.sdk.android.media.upload;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.media.utils.FailReason;
import com.elratro.common.data.mode.NetworkConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The picture is stored as "resource/&lt;folder&gt;/&lt;name&gt;": it is POSTed to
 * IMG_SERVE + "upload/" + that path and served back at IMG_SERVE + that path, the URL the task's
 * result gives. (The callers keep a picture's URL from "resource" on and later load it as
 * IMG_SERVE + what they kept.) The upload token goes along in the "Upload-Token" header.
 */
public final class HttpUpload {

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "upload-stand-in");
            t.setDaemon(true);
            return t;
        }
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpUpload() {
    }

    /** Starts the upload on a background thread; the listener hears of it on the main looper. */
    public static void start(final byte[] data, String folder, UploadOptions options,
                             final UploadListener listener, final String token) {
        final UploadTask task = new UploadTask();
        String name = options != null && options.name != null && options.name.length() > 0
                ? options.name : UUID.randomUUID().toString() + ".jpg";
        final String path = "resource/"
                + (folder != null && folder.length() > 0 ? Uri.encode(folder) + "/" : "")
                + Uri.encode(name);
        tell(listener, task, null, false);
        WORKERS.execute(new Runnable() {
            @Override
            public void run() {
                String base = NetworkConstants.IMG_SERVE;
                try {
                    post(base + "upload/" + path, data, token);
                    task.complete(base + path, UUID.randomUUID().toString());
                    tell(listener, task, null, true);
                } catch (IOException | RuntimeException e) {
                    tell(listener, task, new FailReason("upload of " + path + " failed: " + e), true);
                }
            }
        });
    }

    private static void post(String url, byte[] data, String token) throws IOException {
        if (data == null) {
            throw new IOException("no picture data");
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setConnectTimeout(15000);
            c.setReadTimeout(30000);
            c.setFixedLengthStreamingMode(data.length);
            c.setRequestProperty("Content-Type", "application/octet-stream");
            if (token != null) {
                c.setRequestProperty("Upload-Token", token);
            }
            OutputStream out = c.getOutputStream();
            try {
                out.write(data);
            } finally {
                out.close();
            }
            int code = c.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
            InputStream in = c.getInputStream();
            try {
                byte[] buf = new byte[1024];
                while (in.read(buf) != -1) {
                    // drain the answer so the connection can be reused
                }
            } finally {
                in.close();
            }
        } finally {
            c.disconnect();
        }
    }

    /** done=false: onUploading; done with no reason: onUploadComplete; else onUploadFailed. */
    private static void tell(final UploadListener listener, final UploadTask task,
                             final FailReason reason, final boolean done) {
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!done) {
                    listener.onUploading(task);
                } else if (reason == null) {
                    listener.onUploadComplete(task);
                } else {
                    listener.onUploadFailed(task, reason);
                }
            }
        });
    }
}
