package com.sydatra.libutils.interfaces;

/**
 * Result codes passed to onResult: SUCCESS is 0 and ERROR is -1.
 */
public interface CommonCallBack {

    /** 执行成功 **/
    int SUCCESS   = 0;
    /** 出现异常 **/
    int ERROR   = -1;

    /**
     * 由调用者提供执行过程中的结果
     * @param resultCode 结果码
     * @param obj 结果对象
     */
    void onResult(int resultCode, Object obj);

}
