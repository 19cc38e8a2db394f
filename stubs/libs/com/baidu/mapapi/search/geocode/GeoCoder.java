/*
 * Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map/_Search/_Util, not served by any registry; it needs Baidu's map service).
 * Point-to-address search. Baidu's search service can't be reached here, so a request is
 * answered at once with no result (onGetReverseGeoCodeResult(null)); libutils/LocationManager
 * then reports an empty address.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCoder {

    private OnGetGeoCoderResultListener mListener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    /**
     * The listener runs before this method returns, on the caller's thread, whereas the Baidu SDK
     * calls back later, once its search service has replied.
     */
    public void reverseGeoCode(ReverseGeoCodeOption option) {
        if (mListener != null) {
            mListener.onGetReverseGeoCodeResult(null);
        }
    }

    public void destroy() {
        mListener = null;
    }
}
