/*
 * Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map/_Search/_Util, not served by any registry; it needs Baidu's map service).
 * Base of the search results the app reads: the error code.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        /**
         * The Baidu SDK's ERRORNO also lists many failure codes, but here NO_ERROR is the only
         * value and nothing sets error, so it stays null.
         */
        NO_ERROR
    }

    public ERRORNO error;
}
