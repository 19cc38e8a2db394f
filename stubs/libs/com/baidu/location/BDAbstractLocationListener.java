/*
 * Stand-in for the Baidu location SDK (com.baidu.lbsyun:BaiduMapSDK_Location, not served by any registry; it needs a device's location hardware and Baidu's service).
 * Receives what LocationClient reports; map/GetLocationHelper and map/GetLocationInstance
 * extend it.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    /**
     * Called once per LocationClient.start(). The stand-in has no fix to give, so it passes null.
     */
    public abstract void onReceiveLocation(BDLocation location);
}
