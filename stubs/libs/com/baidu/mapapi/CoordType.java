/*
 * Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map/_Search/_Util, not served by any registry; it needs Baidu's map service).
 * Coordinate systems the app names: only BD09LL (Baidu longitude/latitude).
 */
package com.baidu.mapapi;

public enum CoordType {
    /**
     * The Baidu SDK's CoordType also offers GCJ02, while this stub has only BD09LL.
     */
    BD09LL
}
