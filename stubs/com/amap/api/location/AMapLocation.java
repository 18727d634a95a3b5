// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocation): one fix, or the error
// (errorCode not 0) that kept the client from one.
package com.amap.api.location;

/**
 * Unlike AMap's class, which extends android.location.Location, this stub is a plain object fixed
 * at construction.
 */
public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String poiName;

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude, String city, String poiName) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.poiName = poiName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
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

    public String getPoiName() {
        return poiName;
    }
}
