/*
 * Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map/_Search/_Util, not served by any registry; it needs Baidu's map service).
 * map/utils/MapUtils and CheckLocUtil initialise the SDK and pick its coordinate system; the
 * stand-in has no engine to start and only remembers the choice.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static CoordType sCoordType = CoordType.BD09LL;

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
        sCoordType = coordType;
    }
}
