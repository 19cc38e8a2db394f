/*
 * Obtains the device's position from Android's location service or, as a fallback, from the Baidu
 * location SDK, and turns positions into address text through Android's Geocoder or Baidu's
 * reverse geocoder. One shared instance, created by getInstance, keeps the context, a Baidu
 * location helper, a lazily made Baidu GeoCoder and the last place name. The callback-based
 * getLocation methods first ask GPSUtil for a fix and convert it with gpsTobdLat. When that fails,
 * they hand the caller's callback to a Baidu listener that passes on the SDK's coordinates.
 * onDestroy releases the geocoder, the helper, GPSUtil requests and the Baidu listener.
 */
package com.sydatra.libutils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.sydatra.libutils.log.LogUtil;
import com.sydatra.map.GetLocationHelper;
import com.sydatra.map.GetLocationInstance;
import com.sydatra.map.imp.LocationCallBack;
import com.sydatra.map.utils.CheckLocUtil;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public class LocationManager {
	private String TAG = LocationManager.class.getSimpleName();
	private Context mContext;
	/**
	 * Lazily created singleton; nothing here resets it, not even onDestroy, so later getInstance
	 * calls return the same object.
	 */
	private static LocationManager instance;
	/**
	 * Private so that getInstance is the only way in; builds the Baidu helper and an initial Baidu
	 * callback from the given context.
	 */
	private LocationManager(Context mContext) {
		this.mContext =mContext;
		helper =new GetLocationHelper(mContext);
		createLocationCallBack();
	}
	/**
	 * Replaces bdLocationCallBack with a new listener that logs a non-null Baidu fix and forwards
	 * its longitude and latitude unchanged, with the Baidu label, to whatever callbackListener
	 * holds when the fix arrives; a null fix or a null listener is dropped silently.
	 */
	private void createLocationCallBack() {
		bdLocationCallBack =new LocationCallBack() {
			
			@Override
			public void result(BDLocation bdLocation) {
				if(bdLocation !=null) {
					LogUtil.i(TAG, "百度定位="+bdLocation.toString()+"&MockGpsProbability"+bdLocation.getMockGpsProbability());
					double longitude = bdLocation.getLongitude() ;// 经度
					double latitude =bdLocation.getLatitude() ;// 纬度
					LogUtil.i(TAG, "百度定位 bdLocation.getLongitude="+longitude+",bdLocation.getLatitude="+latitude);
					if(callbackListener!=null) {
						callbackListener.onLocation("百度定位", longitude, latitude);
					}
				}
			}
		};
	}


	/**
	 * Only the first call's context is stored; contexts passed later are ignored because the
	 * existing instance is returned.
	 */
	public static LocationManager getInstance(Context mcontext) {
		if (instance == null) {
			instance = new LocationManager(mcontext);
		}
		return instance;
	}



	private android.location.LocationManager androidLocationManager;
	private GeoCoder geoCoder = null;
	private GetLocationHelper helper;
	/**
	 * Shared between calls: getPlaceName(LocationListener, AddressCallback) overwrites it only
	 * when geocoding returns an address, so otherwise the value from an earlier call is delivered
	 * again.
	 */
	private String placeName = "";
	private String provider = "";
	private LocationCallBack bdLocationCallBack;
	/**
	 * Caller callback that the Baidu fallback reports to; set when system location fails and
	 * cleared by removeBdListener.
	 */
	private LocationCallback callbackListener;

	public interface LocationCallback{
		void onLocation(String locationType,double longitude,double latitude);
	}

	public interface AddressCallback{
		void onLocation(String address);
	}


	/**
	 * Returns null when neither the network nor the GPS provider is enabled or when neither
	 * location permission is held. It returns an empty list when no fix or no address is found.
	 * Otherwise it returns six entries from the first geocoded address: country, admin area,
	 * locality, sub-locality, sub-admin area and thoroughfare, in that order, any of which may be
	 * null.
	 */
	public List<String> getAreaNameList(LocationListener locationListener) {


		//获取位置管理服务
		androidLocationManager = (android.location.LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
		//获取Location Provider
		if(androidLocationManager.getProviders(true).contains(android.location.LocationManager.NETWORK_PROVIDER)) {
			provider = android.location.LocationManager.NETWORK_PROVIDER;
		}else  if(androidLocationManager.getProviders(true).contains(android.location.LocationManager.GPS_PROVIDER)) {
			provider = android.location.LocationManager.GPS_PROVIDER;
		} else {
			ToastUtils.show(mContext, "无定位信息提供");
			return null;
		}
		// A result of 0 is PERMISSION_GRANTED, so the method stops only when both fine and coarse
		// permission are missing; holding either one is enough.
		if (ContextCompat.checkSelfPermission(mContext, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(mContext, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
			return null;
		}
		Location location = androidLocationManager.getLastKnownLocation(provider);

		int i = 0;
		// While no cached fix exists, each of up to ten rounds registers the listener on the
		// current provider, then switches to the other provider if it is enabled and reads that
		// provider's cache. With both providers enabled and network first, the rounds alternate
		// network, GPS, network and so on. The listener is not removed here.
		while (location == null && i <= 9) {
			androidLocationManager.requestLocationUpdates(provider, 0, 0, locationListener);
			List<String> providers = androidLocationManager.getProviders(true);
			if (android.location.LocationManager.NETWORK_PROVIDER.equals(provider)) {
				if (providers.contains(android.location.LocationManager.GPS_PROVIDER)) {
					provider = android.location.LocationManager.GPS_PROVIDER;
				}
			} else if (android.location.LocationManager.GPS_PROVIDER.equals(provider)) {
				if (providers.contains(android.location.LocationManager.NETWORK_PROVIDER)) {
					provider = android.location.LocationManager.NETWORK_PROVIDER;
				}
			} else {
				ToastUtils.show(mContext, "无定位信息提供");
				return null;
			}
			location = androidLocationManager.getLastKnownLocation(provider);
			i += 1;
		}

		List<String> address = new ArrayList<>();
		// 通过Geocoder获取地址信息
		Geocoder gc = new Geocoder(mContext);
		List<Address> addresses = null;
		// If location is still null after the loop, the call below throws inside the try, the
		// exception is printed and addresses stays null, so an empty list is returned.
		try {
			addresses = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 5);
			System.out.println("" + addresses.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (addresses != null && addresses.size() > 0) {
			address.add(addresses.get(0).getCountryName()); //国家
			address.add(addresses.get(0).getAdminArea());
			address.add(addresses.get(0).getLocality());
			address.add(addresses.get(0).getSubLocality());
			address.add(addresses.get(0).getSubAdminArea());
			address.add(addresses.get(0).getThoroughfare());
		}
		return address;
	}



	/**
	 * Prefers GPSUtil's cached system fix converted with gpsTobdLat. Failing that, it copies the
	 * latitude and longitude of the Baidu SDK's cached fix into a new BDLocation. It returns null
	 * when neither cache has a fix. Only the two coordinates are set on the returned object.
	 */
	public BDLocation getLastKnowLocation() {
		Location location = GPSUtil.getInstance(mContext).getLastKnownLocation();
		if (location != null) {
			BDLocation bdLocation = new BDLocation();

			LogUtil.i(TAG, "系统位置 获取缓存定位成功onLocationResult longitude="+location.getLongitude() +"latitude="+location.getLatitude());
			double bdLatitude = gpsTobdLat(location.getLatitude(),location.getLongitude()).latitude;
			double bdLongitude = gpsTobdLat(location.getLatitude(),location.getLongitude()).longitude;
			LogUtil.i(TAG, "系统位置 获取缓存定位成功onLocationResult bdLatitude="+bdLatitude +"bdLongitude="+bdLongitude);
			bdLocation.setLatitude(bdLatitude);
			bdLocation.setLongitude(bdLongitude);
			// Stops GPSUtil's listener once its cached fix has been used; the Baidu branch leaves
			// it as is.
			GPSUtil.getInstance(mContext).removeListener();
			return bdLocation;
		}else{
			BDLocation baiduLastLoc= GetLocationInstance.getInstance().getLastKnowLocation();
			if(baiduLastLoc!=null) {
				BDLocation bdLocation = new BDLocation();
				LogUtil.i(TAG, "百度定位 获取缓存定位成功="+baiduLastLoc.toString()+"&MockGpsProbability:"+baiduLastLoc.getMockGpsProbability());
				bdLocation.setLongitude(baiduLastLoc.getLongitude());
				bdLocation.setLatitude(baiduLastLoc.getLatitude());
				return bdLocation;
			}
		}

		return null;
	}


	/**
	 * When useLastKnowLoc is true, a cached fix (system first, Baidu second) is delivered at once.
	 * A fresh request through GPSUtil is started in every case, so the callback can be called
	 * twice: once with the cached fix and again with the fresh or Baidu result.
	 */
	public void getLocation(LocationCallback callBack,boolean useLastKnowLoc) {
		final double[] longitude ={0.0};
		final double[] latitude={0.0};
		if(useLastKnowLoc) {
			Location location = GPSUtil.getInstance(mContext).getLastKnownLocation();
			if (location != null) {
				LogUtil.i(TAG,"系统位置 获取缓存定位成功onLocationResult longitude="+location.getLongitude() +"latitude="+location.getLatitude());
				longitude[0] = location.getLongitude();
				latitude[0] = location.getLatitude();
				double bdLatitude = gpsTobdLat(latitude[0],longitude[0]).latitude;
				double bdLongitude = gpsTobdLat(latitude[0],longitude[0]).longitude;
				LogUtil.i(TAG, "系统位置 获取缓存定位成功onLocationResult bdLatitude="+bdLatitude +"bdLongitude="+bdLongitude);
				callBack.onLocation("系统位置",bdLongitude, bdLatitude);
				GPSUtil.getInstance(mContext).removeListener();
			}else{
				BDLocation baiduLastLoc= GetLocationInstance.getInstance().getLastKnowLocation();
				if(baiduLastLoc!=null) {
					LogUtil.i(TAG, "百度定位 获取缓存定位成功="+baiduLastLoc.toString()+"&MockGpsProbability"+baiduLastLoc.getMockGpsProbability());
					longitude[0] = baiduLastLoc.getLongitude();
					latitude[0] = baiduLastLoc.getLatitude();
					callBack.onLocation("百度定位",longitude[0], latitude[0]);
				}
			}
		}
		// Only onLocationResult delivers a position; OnLocationChange just logs.
		GPSUtil.getInstance(mContext).getLngAndLatV2(new GPSUtil.OnLocationResultListener() {
			@Override
			public void OnLocationChange(Location location) {

				if (location!=null){
					LogUtil.i(TAG, "OnLocationChange longitude="+location.getLongitude() +"latitude="+location.getLatitude());
				}
			}

			@Override
			public void onLocationResult(Location location) {
				// A null result means system location failed. The caller's callback is stored
				// where the new Baidu listener reads it, and the Baidu SDK is started. Its result
				// is passed on without gpsTobdLat.
				if (location==null){
					// 系统定位失败，改用百度定位
					callbackListener =null;
					callbackListener =callBack;
					createLocationCallBack();
					if(bdLocationCallBack !=null) {
						GetLocationInstance.startCurrent(bdLocationCallBack);
					}
					return;
				}else{
					LogUtil.i(TAG, "系统位置 回调成功onLocationResult longitude="+location.getLongitude() +"latitude="+location.getLatitude());
					longitude[0] = location.getLongitude();
					latitude[0] = location.getLatitude();
					// System fixes are converted from GPS coordinates with gpsTobdLat before
					// delivery; the callback receives longitude before latitude.
					double bdLatitude = gpsTobdLat(latitude[0],longitude[0]).latitude;
					double bdLongitude = gpsTobdLat(latitude[0],longitude[0]).longitude;
					LogUtil.i(TAG, "系统位置 回调成功onLocationResult bdLatitude="+bdLatitude +"bdLongitude="+bdLongitude);
					callBack.onLocation("系统位置",bdLongitude, bdLatitude);
				}
			}
		});
	}

	/**
	 * Same flow as the two-argument overload without the cached-fix step: the callback gets either
	 * the converted system fix or, if that fails, the Baidu fix.
	 */
	public void getLocation(LocationCallback callBack) {
		final double[] longitude ={0.0};
		final double[] latitude={0.0};
		GPSUtil.getInstance(mContext).getLngAndLatV2(new GPSUtil.OnLocationResultListener() {
			@Override
			public void OnLocationChange(Location location) {

				if (location!=null){
					LogUtil.i(TAG, "OnLocationChange longitude="+location.getLongitude() +"latitude="+location.getLatitude());
				}
			}

			@Override
			public void onLocationResult(Location location) {
				if (location==null){
					// 系统定位失败，改用百度定位
					callbackListener =null;
					callbackListener =callBack;
					createLocationCallBack();
					if(bdLocationCallBack !=null) {
						GetLocationInstance.startCurrent(bdLocationCallBack);
					}
					return;
				}else{
					LogUtil.i(TAG, "系统位置 回调成功onLocationResult longitude="+location.getLongitude() +"latitude="+location.getLatitude());
					longitude[0] = location.getLongitude();
					latitude[0] = location.getLatitude();
					double bdLatitude = gpsTobdLat(latitude[0],longitude[0]).latitude;
					double bdLongitude = gpsTobdLat(latitude[0],longitude[0]).longitude;
					LogUtil.i(TAG, "系统位置 回调成功onLocationResult bdLatitude="+bdLatitude +"bdLongitude="+bdLongitude);
					callBack.onLocation("系统位置",bdLongitude, bdLatitude);
				}
			}
		});
	}

	/**
	 * Uses GPS only and returns null when GPS is not enabled. It gives up as soon as GPS is
	 * disabled, and otherwise tries the
	 * cached fix at most 10 times.
	 */
	public Location getLocation(LocationListener locationListener2) {

		//获取位置管理服务
		androidLocationManager = (android.location.LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
		//获取Location Provider
		androidLocationManager.getProviders(true);
		if(androidLocationManager.getProviders(true).contains(android.location.LocationManager.GPS_PROVIDER)) {
			provider = android.location.LocationManager.GPS_PROVIDER;
		} else {
			return null;
		}


		if (ContextCompat.checkSelfPermission(mContext, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(mContext, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
			return null;
		}

		Location location = androidLocationManager.getLastKnownLocation(provider);

		int i = 0;
		while (location == null && i <= 9) {
			// Registers the listener on every round without removing it, and returns null as soon
			// as GPS is no longer among the enabled providers.
			androidLocationManager.requestLocationUpdates(provider, 0, 0, locationListener2);
			if (!androidLocationManager.getProviders(true).contains(android.location.LocationManager.GPS_PROVIDER)) {
				return null;
			}
			provider = android.location.LocationManager.GPS_PROVIDER;
			location = androidLocationManager.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
			i += 1;
		}

		return location;
	}

	/**
	 * With a GPS fix from getLocation, it geocodes on the device and calls back synchronously.
	 * Otherwise it starts the Baidu helper and later passes on the SDK's address string, skipping
	 * null fixes.
	 */
	public void getPlaceName(final LocationListener locationListener,final AddressCallback callback){
		Location location = getLocation(locationListener);
		final double[] latitude ={0.0};
		final double[] longitude={0.0};
		if (location==null){
			if(helper !=null){
				helper.start();
			}
			helper.setLocationCallBack(new LocationCallBack() {
				@Override
				public void result(BDLocation location) {
					if (location!= null) {
						callback.onLocation(location.getAddrStr());
					}
				}
			});
		}else{
			latitude[0] = location.getLatitude();
			longitude[0] = location.getLongitude();
			// 通过Geocoder获取地址信息
			Geocoder gc = new Geocoder(mContext);
			List<Address> addresses = null;
			try {
				addresses = gc.getFromLocation(latitude[0], longitude[0], 5);
				System.out.println("" + addresses.size());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Joins the first three address lines of the first result, with the system line
			// separator between the first two; missing lines are concatenated as the text null.
			if (addresses != null && addresses.size() > 0) {
				placeName = addresses.get(0).getAddressLine(0)+
						System.getProperty("line.separator")
						+ addresses.get(0).getAddressLine(1)
						+ addresses.get(0).getAddressLine(2);
			}
			// Strips the separator and any CR or LF, then removes the text null left by missing
			// lines, so lines A, B and a missing third become AB.
			placeName = placeName.replaceAll("[\r\n]", "");
			placeName = placeName.replaceAll("null", "");
			callback.onLocation(placeName);
		}

	}

	/**
	 * Reverse geocodes through Baidu's GeoCoder and reports the result asynchronously; a null
	 * result or any error code reports an empty string.
	 */
	public void getPlaceName(double latitude, double longitude,final AddressCallback addressCallback){
		final String[] address = {""};
		// Any latitude or longitude of zero or below is answered at once with an empty string and
		// no query is made, for example (-33.9, 18.4).
		if (latitude <=0 || longitude <=0) {
			addressCallback.onLocation(address[0]);
			return;
		}
		if(geoCoder ==null){
			geoCoder = GeoCoder.newInstance();
		}
		// Forward geocoding results are ignored; only the reverse result reaches the callback.
		geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
			@Override
			public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

			}

			@Override
			public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
				if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
					address[0] ="";
				}else{
					address[0] = result.getAddress();
				}
				addressCallback.onLocation(address[0]);
			}
		});
		// The query is asynchronous. The coder is kept for reuse and released in onDestroy.
		ReverseGeoCodeOption reverseGeoCodeOption =new ReverseGeoCodeOption().location(new LatLng(latitude,longitude)).newVersion(1);
		geoCoder.reverseGeoCode(reverseGeoCodeOption);
		placeName = placeName.replaceAll("[\r\n]", "");
		placeName = placeName.replaceAll("null", "");
	}
	/**
	 * Converts a GPS (WGS-84) coordinate into Baidu's coordinate system with the SDK's
	 * CoordinateConverter; callers pass latitude first.
	 */
	public LatLng gpsTobdLat(double latitude,double longitude){
		LatLng sourceLatLng = new LatLng(latitude,longitude);
		CoordinateConverter converter  = new CoordinateConverter();
		converter.from(CoordinateConverter.CoordType.GPS);
		converter.coord(sourceLatLng);
		return converter.convert();
	}
	/**
	 * True only when CheckLocUtil reports the GPS service as available and, on Android 6.0 and
	 * later, both coarse and fine permission are granted; earlier versions skip the permission
	 * check. The context is cast to Activity, so the singleton has to be created with one.
	 */
	public boolean hasLocationPer(){
		boolean isFlag =true;
		if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
			if(mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED
					||mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		if(!CheckLocUtil.checkGpsServer((Activity)mContext)){
			isFlag =false;
		}
		return isFlag;
	}
	/**
	 * The Baidu GeoCoder is destroyed and cleared so getPlaceName can make a new one, the helper
	 * is stopped then destroyed, GPSUtil's requests are stopped, and the Baidu listener is
	 * removed.
	 */
	public void onDestroy(){
		if(geoCoder !=null){
			geoCoder.destroy();
			geoCoder = null;
		}
		if(helper !=null){
			helper.stop();
			helper.onDestroy();
		}
		GPSUtil.onStopLocationRequest();
		removeBdListener();
	}
	/**
	 * Works on the singleton rather than this. It does nothing unless a Baidu callback exists.
	 * Otherwise it stops the Baidu SDK, unregisters the callback and clears both fields, so the
	 * next fallback builds a new callback through createLocationCallBack.
	 */
	public  void removeBdListener(){
		if(instance !=null && instance.bdLocationCallBack !=null) {

			GetLocationInstance.stop();
			GetLocationInstance.removeLocationCallBack(instance.bdLocationCallBack);
			instance.callbackListener =null;
			instance.bdLocationCallBack = null;
		}
	}
}
