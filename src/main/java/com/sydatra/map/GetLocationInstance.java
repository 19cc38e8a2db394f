/*
 * Keeps one process-wide Baidu LocationClient, set up by init, that takes single fixes in bd09ll
 * coordinates and fans each result out to registered LocationCallBack listeners. All the static
 * methods except getInstance work on the shared instance and throw NullPointerException if init
 * has not run. startAll delivers the next fix to every listener, while startCurrent registers one
 * listener and delivers only to it. The listener stops the client after each result. Changes to
 * the listener set are guarded by mLock, and the location mode is read and changed through the
 * MODE_ constants.
 */
package com.sydatra.map;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sydatra.map.imp.LocationCallBack;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 *
 * @Description: 坐标系：百度坐标系
 */
public class GetLocationInstance {

    /**
     * Registered listeners. Because this is a HashSet, duplicates are decided by the listeners'
     * equals and hashCode, and delivery order is unspecified.
     */
    private Set<LocationCallBack> mLocationCallBacks = new HashSet<>();
    private final Object mLock = new Object();
    private static GetLocationInstance mInstance;
    private Context mContext;
    /**
     * When non-null, only this listener gets the next fix; startAll resets it to null.
     */
    private LocationCallBack mCurrentLocationCallBack;

    /**
     * Public mode codes, mapped by getLocationMode and setLocationMode onto Baidu's
     * Hight_Accuracy, Device_Sensors and Battery_Saving modes.
     */
    public static final int MODE_AUTO = 0;
    public static final int MODE_GPS = 1;
    public static final int MODE_NET = 2;

    private LocationClient mLocationClient;
    private LocationClientOption mOption;
    private GetBdLocationListener mGetBdLocationListener;

    private GetLocationInstance(Context context){
        initComponents(context);
    }

    public static void addLocationCallBack(LocationCallBack listener){
        checkInstanceIsNull();
        synchronized (mInstance.mLock) {
            if (!mInstance.mLocationCallBacks.contains(listener)){
                mInstance.mLocationCallBacks.add(listener);
            }
        }
    }

    private static void checkInstanceIsNull() {
        // Throws NullPointerException with a fixed message when init has not been called.
        Objects.requireNonNull(mInstance, "\u8bf7\u5728Application\u4e2d\u521d\u59cb\u5316GetLocationInstance");
    }

    /**
     * Returns null before init, because unlike the other static methods it does not check.
     */
    public static GetLocationInstance getInstance(){
        return mInstance;
    }

    /**
     * Reads the mode back from the stored option and returns -1 for any mode outside the three
     * mapped ones.
     */
    public static int getLocationMode(){
        checkInstanceIsNull();
        if (mInstance.mOption.getLocationMode().equals(LocationClientOption.LocationMode.Hight_Accuracy)){
            return MODE_AUTO;
        } else if (mInstance.mOption.getLocationMode().equals(LocationClientOption.LocationMode.Device_Sensors)){
            return MODE_GPS;
        } else if (mInstance.mOption.getLocationMode().equals(LocationClientOption.LocationMode.Battery_Saving)){
            return MODE_NET;
        }
        return -1;
    }

    /**
     * A second call keeps the instance and its registered listeners, but builds a new client and
     * option that replace the earlier ones.
     */
    public static void init(Context context){
        if (mInstance == null){
            mInstance = new GetLocationInstance(context);
        } else {
            mInstance.initComponents(context);
        }
    }

    /**
     * Any exception is printed and swallowed, so init returns normally even if the client or
     * listener was not set up.
     */
    private void initComponents(Context context) {
        try {
            mContext = context;
            mLocationClient = new LocationClient(context);
            mOption = new LocationClientOption();
            mOption.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型；bd09ll：百度经纬度坐标
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式
            mOption.setLocationNotify(false);//可选，设置是否当GPS有效时按固定频率输出GPS结果
            // A scan span of 0 requests a single fix per start, rather than periodic updates.
            mOption.setScanSpan(0);
            mOption.setNeedNewVersionRgc(true);//可选，设置是否需要最新版本的地址信息
            mOption.setOpenGps(true);//可选，设置是否使用gps
            mOption.setIsNeedAddress(true);//可选，设置是否需要地址信息
            mOption.setIsNeedLocationPoiList(false);//可选，设置是否需要 POI结果，可以在BDLocation中获取
            mOption.setIsNeedAltitude(false);//设置定位结果是否包含高度信息
            mOption.setIsNeedLocationDescribe(false);
            mOption.setWifiCacheTimeOut(10000);
            mLocationClient.setLocOption(mOption);
            mGetBdLocationListener = new GetBdLocationListener();
            mLocationClient.registerLocationListener(mGetBdLocationListener);
        } catch (Exception e){
            e.printStackTrace();
            String message = "GetLocationInstance  init fail" + e.toString();
        }
    }

    public static void removeLocationCallBack(LocationCallBack listener){
        checkInstanceIsNull();
        synchronized (mInstance.mLock) {
            if (mInstance.mLocationCallBacks.contains(listener)){
                mInstance.mLocationCallBacks.remove(listener);
            }
        }
    }


    public BDLocation getLastKnowLocation(){
        return mLocationClient.getLastKnownLocation();
    }

    /**
     * An unknown code leaves the mode unchanged, but the option is still reapplied to the client.
     */
    public static void setLocationMode(int pos) {
        checkInstanceIsNull();
        switch (pos) {
            case MODE_AUTO:
                mInstance.mOption.setLocationMode(
                        LocationClientOption.LocationMode.Hight_Accuracy);
                break;
            case MODE_GPS:
                mInstance.mOption.setLocationMode(
                        LocationClientOption.LocationMode.Device_Sensors);
                break;
            case MODE_NET:
                mInstance.mOption.setLocationMode(
                        LocationClientOption.LocationMode.Battery_Saving);
                break;
            default:
                break;
        }
        mInstance.mLocationClient.setLocOption(mInstance.mOption);
    }

    public static void startAll(){
        checkInstanceIsNull();
        mInstance.mCurrentLocationCallBack = null;
        mInstance.mLocationClient.start();
    }
    /**
     * The listener stays registered after its fix, so a later startAll also delivers to it unless
     * it is removed.
     */
    public static void startCurrent(LocationCallBack locationCallBack){
        checkInstanceIsNull();
        addLocationCallBack(locationCallBack);
        mInstance.mCurrentLocationCallBack = locationCallBack;
        mInstance.mLocationClient.start();
    }

    public static void stop(){
        checkInstanceIsNull();
        if (mInstance.mLocationClient.isStarted()){
            mInstance.mLocationClient.stop();
        }
    }

    public class GetBdLocationListener extends BDAbstractLocationListener {

        private GetBdLocationListener() {}

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null && mLocationCallBacks != null) {
                // A copy taken under mLock is iterated, so callbacks may be added or removed
                // during delivery.
                Set<LocationCallBack> callBacks;
                synchronized (mLock) {
                    callBacks = new HashSet<>(mLocationCallBacks);
                }
                // Example: with listeners A and B and current set to B, the loop skips A, calls B
                // and breaks; with current null, both are called. If current is no longer in the
                // set, no listener receives the fix.
                for (LocationCallBack back : callBacks) {
                    if (back != null){
                        if (mCurrentLocationCallBack != null){
                            if (mCurrentLocationCallBack == back){
                                back.result(bdLocation);
                                break;
                            }
                        } else {
                            back.result(bdLocation);
                        }
                    }
                }
            }
            // 单次定位：收到结果后停止
            GetLocationInstance.stop();
            if(bdLocation != null) {
                String locationInfo = bdLocation.toString() + bdLocation.getMockGpsStrategy();
                String mockProbability = bdLocation.getMockGpsProbability() + "";
                String mockStrategy = bdLocation.getMockGpsStrategy() + "";
                String altitude = bdLocation.getAltitude() + "";
            }
        }
    }
}
