/*
 * Callback interface that hands a BDLocation result to a listener.
 */
package com.sydatra.map.imp;

import com.baidu.location.BDLocation;

public interface LocationCallBack {

    public void result(BDLocation location);
}
