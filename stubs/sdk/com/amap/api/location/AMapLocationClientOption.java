// Stand-in for the AMap location SDK: the client's settings. Only the ones that change what the
// stand-in does are kept (single or repeated fix, interval, GPS first, whether to look up names).
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public enum AMapLocationProtocol {
        HTTP
    }

    boolean onceLocation = false;
    long interval = 2000;
    boolean gpsFirst = false;
    boolean needAddress = true;

    AMapLocationClientOption copy() {
        AMapLocationClientOption c = new AMapLocationClientOption();
        c.onceLocation = onceLocation;
        c.interval = interval;
        c.gpsFirst = gpsFirst;
        c.needAddress = needAddress;
        return c;
    }

    /** Every provider is tried whatever the mode; kept for the callers. */
    public void setLocationMode(AMapLocationMode mode) {
    }

    /** No network lookup happens here, so the protocol has no effect. */
    public static void setLocationProtocol(AMapLocationProtocol protocol) {
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    /** Milliseconds between two results when not a single fix. */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** Take the GPS fix when there is one, before the other providers. */
    public void setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
    }

    /** Look up the place names with the Geocoder. */
    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** The last known location is read at once, so there is nothing to wait for. */
    public void setHttpTimeOut(long millis) {
    }

    public void setOnceLocationLatest(boolean latest) {
    }

    public void setSensorEnable(boolean enable) {
    }

    public void setWifiScan(boolean scan) {
    }

    /** The last known location is always used, as a cached fix is. */
    public void setLocationCacheEnable(boolean enable) {
    }
}
