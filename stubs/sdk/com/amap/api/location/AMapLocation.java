// Stand-in for the AMap location SDK: one location result, a fix from Android's LocationManager
// with place names from android.location.Geocoder, or a non-zero error code.
package com.amap.api.location;

/**
 * Unlike the AMap class, which extends android.location.Location, this stub extends nothing, so
 * Location methods such as getAccuracy or getTime are not available here.
 */
public class AMapLocation {

    private final int errorCode;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String district;
    private final String street;
    private final String aoiName;
    private final String adCode;
    private final String address;

    AMapLocation(int errorCode, double latitude, double longitude, String city, String district,
                 String street, String aoiName, String adCode, String address) {
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.district = district;
        this.street = street;
        this.aoiName = aoiName;
        this.adCode = adCode;
        this.address = address;
    }

    static AMapLocation failure(int errorCode) {
        return new AMapLocation(errorCode, 0, 0, "", "", "", "", "", "");
    }

    /** 0 for a fix; otherwise see AMapLocationClient's error codes. */
    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }
}
