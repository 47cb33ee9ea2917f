// Stand-in for the Umeng share SDK: the platform keys the app registers. A share goes through the
// target app's own share screen and sign-in is not available, so the keys are only kept.
package com.umeng.socialize;

public final class PlatformConfig {

    private static String weixinAppId;
    private static String weixinSecret;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinSecret = appSecret;
    }
}
