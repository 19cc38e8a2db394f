/*
 * Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map/_Search/_Util, not served by any registry; it needs Baidu's map service).
 * Converts a GPS (WGS-84) point to Baidu coordinates (BD-09), as libutils/LocationManager.gpsTobdLat
 * asks: first the published WGS-84 to GCJ-02 offset (applied inside mainland China only), then
 * the published GCJ-02 to BD-09 shift. Pure arithmetic, no service needed.
 */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {

    public enum CoordType {
        GPS
    }

    private static final double AXIS = 6378245.0;
    private static final double ECCENTRICITY_SQ = 0.00669342162296594323;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private CoordType mFrom = CoordType.GPS;
    private LatLng mSource;

    public CoordinateConverter from(CoordType from) {
        mFrom = from;
        return this;
    }

    public CoordinateConverter coord(LatLng source) {
        mSource = source;
        return this;
    }

    /**
     * @return the point in BD-09, or null if no point was given
     */
    public LatLng convert() {
        if (mSource == null) {
            return null;
        }
        // The system chosen with from() is never read, so every point is treated as GPS, while the
        // Baidu SDK also converts from other systems such as COMMON.
        LatLng gcj = wgsToGcj(mSource.latitude, mSource.longitude);
        return gcjToBd(gcj.latitude, gcj.longitude);
    }

    private static boolean outOfChina(double lat, double lng) {
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static LatLng wgsToGcj(double lat, double lng) {
        if (outOfChina(lat, lng)) {
            return new LatLng(lat, lng);
        }
        double dLat = offsetLat(lng - 105.0, lat - 35.0);
        double dLng = offsetLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - ECCENTRICITY_SQ * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((AXIS * (1 - ECCENTRICITY_SQ)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (AXIS / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new LatLng(lat + dLat, lng + dLng);
    }

    private static LatLng gcjToBd(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    private static double offsetLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double offsetLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
