/*
 * Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map/_Search/_Util, not served by any registry; it needs Baidu's map service).
 * Result of a point-to-address search: the address text.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    private String address;

    public String getAddress() {
        // Nothing here sets address, so this always gives null in this stub, unlike the Baidu SDK,
        // which fills it from the search reply.
        return address;
    }
}
