/*
 * Wraps a Baidu LocationClient configured for repeated high-accuracy fixes in bd09ll coordinates,
 * with address, description and POI list. The inner listener forwards each fix to a single
 * LocationCallBack. Callers check permissions with checkPremission or hasLocationPermissions, set
 * the callback, then call start. stop pauses updates, and onDestroy drops the callback and
 * unregisters the listener. Fixes that arrive while no callback is set are discarded.
 */
package com.sydatra.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sydatra.libutils.PermissionUtil;
import com.sydatra.map.imp.LocationCallBack;

public class GetLocationHelper {
    //请求定位的请求码(可使用外部自定义)
    public static final int GET_LOCATION_REQUEST_CODE = 1;
    /**
     * Both location permissions, checked together by hasLocationPermissions.
     */
    public static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    private LocationClient mLocationClient;
    private LocationCallBack mLocationCallBack;
    /**
     * Counts checkPremission calls; only the first call on this instance actually checks and
     * requests permissions.
     */
    private int askLocationPerTime = 0;
    private GetBDLocationListener mGetBDLocationListener;

    /**
     * mLocationCallBack is still null when the constructor runs, so the client is always built and
     * configured here.
     */
    public GetLocationHelper(Context context) {
        if (mLocationCallBack == null) {
            mLocationClient = new LocationClient(context);
            // The 1000 ms scan span set below makes the client report repeatedly until stop is
            // called, rather than once.
            LocationClientOption option = new LocationClientOption();
            //可选，设置定位模式
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //可选，设置是否使用gps
            option.setOpenGps(true);
            //可选，设置返回经纬度坐标类型
            option.setCoorType("bd09ll");
            //可选，设置发起定位请求的间隔，单位ms
            option.setScanSpan(1000);
            option.setLocationNotify(true);
            option.setOpenAutoNotifyMode(1000,0, 1);
            //可选，设置是否需要地址信息
            option.setIsNeedAddress(true);
            //可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            // The options only take effect once they are passed to the client, before start.
            mLocationClient.setLocOption(option);
            mGetBDLocationListener = new GetBDLocationListener();
            mLocationClient.registerLocationListener(mGetBDLocationListener);
            //初始化为0
            askLocationPerTime = 0;
        }
    }

    /**
     * Requests coarse location first, and fine location only once coarse is granted, one
     * permission per call. It returns false whenever a request was issued, so the caller waits for
     * onRequestPermissionsResult with reqCode. After the first call, or below Android M, it
     * returns true without checking, even if a request was denied. Example: a first call with
     * coarse denied requests coarse and returns false; a second call returns true.
     */
    public boolean checkPremission(Activity context, int reqCode) {
        /**
         * 获取手机定位只需要检查一次权限是否可用就可以
         */
        if (askLocationPerTime < 1) {
            askLocationPerTime ++;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (context.checkSelfPermission(
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    context.requestPermissions(
                            new String[]
                                    {Manifest.permission.ACCESS_COARSE_LOCATION}, reqCode);
                    return false;
                } else if (context.checkSelfPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    context.requestPermissions(
                            new String[]
                                    {Manifest.permission.ACCESS_FINE_LOCATION}, reqCode);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Same flow on a Fragment. The grant state is read from the Fragment's context and the request
     * goes through the Fragment, so the result arrives in the Fragment's
     * onRequestPermissionsResult. It shares the counter with the Activity variant.
     */
    public boolean checkPremission(Fragment context, int reqCode) {
        /**
         * 获取手机定位只需要检查一次权限是否可用就可以
         */
        if (askLocationPerTime < 1) {
            askLocationPerTime ++;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (context.getContext().checkSelfPermission(
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    context.requestPermissions(
                            new String[]
                                    {Manifest.permission.ACCESS_COARSE_LOCATION}, reqCode);
                    return false;
                } else if (context.getContext().checkSelfPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    context.requestPermissions(
                            new String[]
                                    {Manifest.permission.ACCESS_FINE_LOCATION}, reqCode);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Unlike checkPremission, this checks both permissions on every call and requests nothing.
     */
    public boolean hasLocationPermissions(Activity context) {
        return PermissionUtil.isAllPermissionsGranted(context, LOCATION_PERMISSIONS);
    }

    public boolean isStarted(){
        return mLocationClient.isStarted();
    }

    /**
     * Clearing the callback first means any fix delivered during shutdown is ignored by the
     * listener. Once the listener is unregistered, start no longer delivers results on this
     * instance.
     */
    public void onDestroy() {
        mLocationCallBack = null;
        mLocationClient.stop();
        if (mGetBDLocationListener != null){
            mLocationClient.unRegisterLocationListener(mGetBDLocationListener);
        }
    }

    /**
     * Replaces any earlier callback; only one callback receives results.
     */
    public void setLocationCallBack(LocationCallBack listener) {
        mLocationCallBack = listener;
    }

    public void start() {
        mLocationClient.start();
    }

    public void stop() {
        mLocationClient.stop();
    }

    public class GetBDLocationListener extends BDAbstractLocationListener {

        private GetBDLocationListener() {}

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Null fixes, and fixes that arrive with no callback set, are dropped.
            if (bdLocation != null && mLocationCallBack != null) {
                mLocationCallBack.result(bdLocation);
                bdLocation.toString();
            }
        }
    }
}
