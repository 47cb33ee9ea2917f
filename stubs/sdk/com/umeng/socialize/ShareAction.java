// Stand-in for the Umeng share SDK: hands a link and its text to the target app with an
// ACTION_SEND intent when that app is installed (onResult), else reports onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** The listener hears onStart at once and the outcome later, on the main looper. */
    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        Throwable error = null;
        if (platform == null || web == null) {
            error = new IllegalStateException("nothing to share: set a platform and a link");
        } else if (!installed(targetPackage(platform))) {
            error = new IllegalStateException(targetPackage(platform) + " is not installed");
        } else {
            try {
                activity.startActivity(shareIntent());
            } catch (ActivityNotFoundException e) {
                error = e;
            }
        }
        final Throwable outcome = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                // Unlike Umeng, which calls onCancel when the user backs out of a share, this stub
                // never calls it, and onResult only means the target app's share screen was
                // opened.
                if (outcome == null) {
                    listener.onResult(platform);
                } else {
                    listener.onError(platform, outcome);
                }
            }
        });
    }

    private Intent shareIntent() {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{web.getTitle(), web.getDescription(), web.toUrl()}) {
            if (part != null && part.length() > 0) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        // Unlike Umeng, which hands WeChat a link card through WeChat's own SDK, this stub sends
        // plain text with ACTION_SEND, so the thumbnail never reaches the target app.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(targetPackage(platform));
        if (web.getTitle() != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        }
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        return intent;
    }

    private static String targetPackage(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            default:
                throw new IllegalArgumentException("no app for " + platform);
        }
    }

    private boolean installed(String pkg) {
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
