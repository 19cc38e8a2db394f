/*
 * Initializes the Baidu map SDK with a context and sets coordinate type BD09LL, like
 * CheckLocUtil.init.
 */
package com.sydatra.map.utils;

import android.content.Context;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;

public class MapUtils {

    public static void init(Context context) {
        //初始化SDK
        SDKInitializer.initialize(context);
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }


}
