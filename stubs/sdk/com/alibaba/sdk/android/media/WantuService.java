// Stand-in for the Alibaba media (image cloud) SDK: uploads a picture to the backend
// replacement's image store and answers with its URL under NetworkConstants.IMG_SERVE.
package com.alibaba.sdk.android.media;

import com.alibaba.sdk.android.media.upload.HttpUpload;
import com.alibaba.sdk.android.media.upload.UploadListener;
import com.alibaba.sdk.android.media.upload.UploadOptions;

public class WantuService {

    private static final WantuService INSTANCE = new WantuService();

    private WantuService() {
    }

    public static WantuService getInstance() {
        return INSTANCE;
    }

    /**
     * Stores data as "resource/&lt;folder&gt;/&lt;the options' name&gt;" (see HttpUpload). Returns
     * at once; the listener hears onUploading, then onUploadComplete (the task's result holds the
     * URL) or onUploadFailed, on the main looper.
     */
    public void upload(byte[] data, String folder, UploadOptions options, UploadListener listener, String token) {
        HttpUpload.start(data, folder, options, listener, token);
    }
}
