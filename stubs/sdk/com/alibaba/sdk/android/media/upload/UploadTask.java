// Stand-in for the Alibaba media (image cloud) SDK: one upload; its result once it is stored.
package com.alibaba.sdk.android.media.upload;

public class UploadTask {

    public static class Result {
        /** Where the stored picture is served. */
        public final String url;
        public final String requestId;

        Result(String url, String requestId) {
            this.url = url;
            this.requestId = requestId;
        }
    }

    private volatile Result result;

    UploadTask() {
    }

    void complete(String url, String requestId) {
        result = new Result(url, requestId);
    }

    /** Null until the upload has completed. */
    public Result getResult() {
        return result;
    }
}
