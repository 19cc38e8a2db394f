/*
 * Stand-in for the Baidu location SDK (com.baidu.lbsyun:BaiduMapSDK_Location, not served by any registry; it needs a device's location hardware and Baidu's service).
 * A location in Baidu coordinates (bd09ll). Only the members the app calls: libutils/LocationManager
 * builds one from a converted system fix; the address, altitude and mock-GPS values are only
 * ever filled by the real service, so here they stay empty.
 */
package com.baidu.location;

public class BDLocation {

    private double latitude;
    private double longitude;
    private double altitude;
    private String addrStr;
    private int mockGpsProbability;
    private int mockGpsStrategy;

    public BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public int getMockGpsProbability() {
        return mockGpsProbability;
    }

    public int getMockGpsStrategy() {
        return mockGpsStrategy;
    }

    @Override
    public String toString() {
        return "BDLocation{latitude=" + latitude + ", longitude=" + longitude
                + ", altitude=" + altitude + ", addrStr=" + addrStr + "}";
    }
}
