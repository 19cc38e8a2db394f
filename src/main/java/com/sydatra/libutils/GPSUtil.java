/*
 * Gets a one-shot GPS fix for a caller's listener with a timeout, and can also return the most
 * accurate cached location. getLngAndLatV2 stores the listener, starts a shared CountDownTimer and
 * requests GPS updates through locationListenerGPS. Whichever comes first delivers
 * onLocationResult, then the timer is cancelled and the updates removed: a non-null location, the
 * tenth null update, or the timer finishing. mOnLocationListener, timeOutLocationResult and
 * requestTimeCount are shared by the request, the timer and the listener. locationManager must be
 * set by a request before removeListener has any effect.
 */
package com.sydatra.libutils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.sydatra.libutils.log.LogUtil;

import java.util.List;

import androidx.core.content.ContextCompat;

public class GPSUtil {

    /**
     * Passed to CountDownTimer as milliseconds, so 5000 times a request out after five seconds.
     */
    public static int REQUEST_TIMEOUT_SECONDS = 5000;

    /**
     * Number of null updates accepted before the request gives up and reports null.
     */
    public static int MAX_REQUEST_LOCATION_TIME = 10;

    /**
     * Counts null updates in the current request; reset when a request starts and when updates are
     * removed.
     */
    public int requestTimeCount = 0;

    private volatile int location_request_clock = 0;

    private LocationManager locationManager;

    /**
     * 设置成静态变量,保证所有对象计时器只有一个
     */
    public static volatile CountDownTimer countDownTimer;

    /**
     * Builds locationListenerGPS once; later getGPSLocationListener calls return this same object,
     * so removeUpdates matches the registered listener.
     */
    private GPSUtil(Context context) {
        mContext = context;
        locationListenerGPS = getGPSLocationListener();
    }


    private static GPSUtil instance;

    public interface OnLocationResultListener {
        void onLocationResult(Location location);
        void OnLocationChange(Location location);
    }

    private OnLocationResultListener mOnLocationListener;

    /**
     * Reset to null per request and set just before a result is delivered, which also stops the
     * timer, so a timer reaching onFinish normally reports null.
     */
    private Location timeOutLocationResult;

    private Context mContext;

    private LocationListener getGPSLocationListener() {
        if (locationListenerGPS == null) {
            locationListenerGPS = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Forwarded for every update, before the one-shot decision below.
                    if(mOnLocationListener!=null){
                        mOnLocationListener.OnLocationChange(location);
                    }
                    if (location != null && mOnLocationListener != null) {

                        //返回位置信息给调用者
                        timeOutLocationResult = location;
                        new StringBuilder().append("  return location:    ").append(location.getLatitude()).append("  ").append(location.getLongitude());
                        if (mOnLocationListener != null) {
                            synchronized (this) {
                                mOnLocationListener.onLocationResult(location);
                                // The timer is stopped right after the result is delivered so its
                                // onFinish does not deliver a second one.
                                stopTimer();
                            }

                        }
                        //销毁监听防止耗电
                        stopRequestLocation(locationListenerGPS);
                    } else {
                        //count up .if reach to the maximum　until return last location
                        requestTimeCount++;
                        LogUtil.i("LocationListener", "requestTimeCount   " + requestTimeCount);
                        // With MAX_REQUEST_LOCATION_TIME at 10, the tenth null update delivers
                        // null, stops the timer and removes the updates.
                        if (requestTimeCount >= MAX_REQUEST_LOCATION_TIME) {
                            //the last location onTick returned   no location result!
                            if (mOnLocationListener != null) {
                                timeOutLocationResult = location;
                                stopTimer();
                                mOnLocationListener.onLocationResult(location);
                            }
                            //销毁listener
                            stopRequestLocation(locationListenerGPS);
                        }
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                    new StringBuilder().append("provider ").append(provider).append("   status:").append(status).append("  ").append(extras);
                }

                @Override
                public void onProviderEnabled(String provider) {
                    new StringBuilder().append("provider  ").append(provider);
                }

                @Override
                public void onProviderDisabled(String provider) {
                    new StringBuilder().append("provider  ").append(provider);
                }
            };

        }
        return locationListenerGPS;
    }


    /**
     * The first context is kept for the singleton's lifetime; contexts passed on later calls are
     * ignored.
     */
    public static GPSUtil getInstance(Context context) {
        if (instance == null) {
            instance = new GPSUtil(context);
        }
        return instance;
    }

    /**
     * Forwards updates to OnLocationChange only, never onLocationResult; removeListener() with no
     * argument unregisters this listener, not locationListenerGPS.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (mOnLocationListener != null) {
                mOnLocationListener.OnLocationChange(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            new StringBuilder().append("provider ").append(provider).append("   status:").append(status).append("  ").append(extras);
        }

        @Override
        public void onProviderEnabled(String provider) {
            new StringBuilder().append("provider  ").append(provider);
        }

        @Override
        public void onProviderDisabled(String provider) {
            new StringBuilder().append("provider  ").append(provider);

        }

    };

    private LocationListener locationListenerGPS;

    private LocationListener getNewLocationListenerBestProvider() {
        return locationListenerGPS;
    }


    /**
     * Removes the updates and clears the null-update counter so the next request starts from zero.
     */
    private void stopRequestLocation(LocationListener mLocationListener) {
        new StringBuilder().append("requestTimeCount   ").append(requestTimeCount).append("---------------locatioin request over!");
        removeListener(mLocationListener);
        requestTimeCount = 0;
    }

    private static void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * Returns null without location permission. Otherwise it asks every provider, enabled or not,
     * for its cached fix and keeps the one with the smallest accuracy radius, such as a 12 m fix
     * over a 40 m one; null if no provider has one. It also sets locationManager, which
     * removeListener needs.
     */
    public Location getLastKnownLocation() {
        if (ContextCompat.checkSelfPermission(ContextUtil.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(ContextUtil.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getAllProviders();
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }


    /**
     * 注意避免重复启动timer有可能没有及时cancel ;
     */
    public void getLngAndLatV2(OnLocationResultListener onLocationResultListener) {
        // Resets per-request state; a listener from an earlier request is replaced and gets no
        // result from this one.
        this.mOnLocationListener = onLocationResultListener;
        location_request_clock = 0;
        timeOutLocationResult = null;
        requestTimeCount = 0;

        // Cancels and clears any running timer, so a fresh one is built below and only one counts
        // down at a time.
        stopTimer();
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(REQUEST_TIMEOUT_SECONDS, 1000) {

                public void onTick(long millisUntilFinished) {
                    String countDown = String.valueOf((int) (millisUntilFinished / 1000));
                    new StringBuilder().append("countDown ").append(countDown);
                }

                // Delivers timeOutLocationResult, then stops the timer and removes the GPS
                // updates.
                public void onFinish() {
                    new StringBuilder().append("returned from timmer ").append(timeOutLocationResult);
                    if (mOnLocationListener != null) {
                        synchronized (this) {
                            mOnLocationListener.onLocationResult(timeOutLocationResult);
                        }


                    }
                    stopTimer();
                    //销毁LocationListener,不耗电
                    stopRequestLocation(locationListenerGPS);
                }
            };
        } else {
            try {
                new StringBuilder().append("last timer is still run").append(countDownTimer.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        // Checked after the timer has started, so when both permissions are denied the caller
        // still receives onLocationResult(null) once the timer finishes.
        if (ContextCompat.checkSelfPermission(ContextUtil.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(ContextUtil.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            LogUtil.e("GPSNewUtils.getLngAndLatV2", "permission  ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION  rejected  method return!");
            return;
        }
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        locationListenerGPS = getGPSLocationListener();
        String bestProvider = LocationManager.GPS_PROVIDER;
        //通过GPS获取定位位置
        locationManager.getProviders(true).contains(LocationManager.GPS_PROVIDER);
        if (!TextUtils.isEmpty(bestProvider)) {
            try {
                // Asks for GPS fixes at most every 1000 ms with no minimum distance; the result
                // paths remove them again.
                locationManager.requestLocationUpdates(bestProvider, 1000, 0,
                        locationListenerGPS);
            } catch (Exception e) {
                e.printStackTrace();
                // If registering throws, the caller gets null at once.
                this.mOnLocationListener.onLocationResult(null);
            }

        }
    }

    public LocationListener getLocationListenerGPS() {
        return locationListenerGPS;
    }

    public void removeListener() {
        if (locationManager != null) {
            try {
                locationManager.removeUpdates(locationListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No-op for null, or while neither a request nor getLastKnownLocation has set locationManager.
     */
    public void removeListener(LocationListener locationListener) {
        if (locationListener == null) {
            return;
        }
        if (locationManager != null) {
            try {
                locationManager.removeUpdates(locationListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static void onStopLocationRequest() {
    }
}
