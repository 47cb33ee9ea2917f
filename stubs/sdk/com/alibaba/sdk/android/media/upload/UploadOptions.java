// Stand-in for the Alibaba media (image cloud) SDK: per-upload settings, the stored file's name.
package com.alibaba.sdk.android.media.upload;

public class UploadOptions {

    final String name;

    private UploadOptions(String name) {
        this.name = name;
    }

    public static class Builder {

        private String name;

        /** The stored file's name, e.g. "android-ab12-0.jpg"; a random one if not set. */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public UploadOptions build() {
            return new UploadOptions(name);
        }
    }
}
