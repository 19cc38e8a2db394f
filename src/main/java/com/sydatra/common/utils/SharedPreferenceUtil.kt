/*
 * Stores user, session and UI values in one private SharedPreferences file named after the app
 * package. initSharedPreference must run first, because almost every accessor dereferences the
 * file with !!. Writes go through apply, except clearSp, which uses commit. Missing keys read as
 * "" for strings, 0 for ints, and -1 for storeId.
 */
package com.sydatra.common.utils

import android.content.Context
import android.content.SharedPreferences

object SharedPreferenceUtil {

    private const val DEVICEID = "DeviceId"
    private const val USER_NAME = "USER_NAME"
    private const val USER_ID = "USER_ID"
    private const val CLINIC_NAME = "CLINIC_NAME"
    private const val USER_PHONE = "USER_PHONE"

    private const val TOKEN = "TOKEN"
    private const val ROLE_TYPE = "ROLE_TYPE"

    private const val TAG = "SharedPreferenceUtil"

    /**
     * Null until initSharedPreference runs; any !! accessor called before then throws
     * NullPointerException.
     */
    private var mSharedPreferences: SharedPreferences? = null

    /**
     * Only the first call opens the file; later calls are ignored whatever context they pass.
     */
    fun initSharedPreference(context: Context) {
        if (mSharedPreferences == null) {
            mSharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        }
    }

    fun getDeviceId(): String? {
        return mSharedPreferences!!.getString(DEVICEID, "")
    }

    fun setDeviceId(deviceId: String?) {
        // apply updates the in-memory map at once and writes to disk asynchronously, so a read
        // straight after sees the new value; a null value removes the key.
        mSharedPreferences!!.edit().putString(DEVICEID, deviceId).apply()
    }

    // Callers use both the property form and the getX()/setX() form of the members below; the
    // extra accessors carry other JVM names so both forms compile.
    val deviceId: String? @JvmName("deviceId") get() = getDeviceId()

    fun setUserName(userName: String?) {
        mSharedPreferences!!.edit().putString(USER_NAME, userName).apply()
    }

    fun setUserId(userId: Int) {
        mSharedPreferences!!.edit().putInt(USER_ID, userId).apply()
    }

    fun setClinicName(clinicName: String?) {
        mSharedPreferences!!.edit().putString(CLINIC_NAME, clinicName).apply()
    }

    fun setUserPhone(userPhone: String?) {
        mSharedPreferences!!.edit().putString(USER_PHONE, userPhone).apply()
    }

    var userName: String?
        get() = mSharedPreferences!!.getString(USER_NAME, "")
        /**
         * The setter delegates to setUserName, so both write forms use the same key.
         */
        @JvmName("putUserName") set(value) = setUserName(value)
    @JvmName("userName") fun getUserName(): String? = userName
    /**
     * An absent id reads as 0, so 0 cannot be told apart from an unset id.
     */
    var userId: Int
        get() = mSharedPreferences!!.getInt(USER_ID, 0)
        @JvmName("putUserId") set(value) = setUserId(value)
    var clinicName: String?
        get() = mSharedPreferences!!.getString(CLINIC_NAME, "")
        @JvmName("putClinicName") set(value) = setClinicName(value)
    @JvmName("clinicName") fun getClinicName(): String? = clinicName
    var userPhone: String?
        get() = mSharedPreferences!!.getString(USER_PHONE, "")
        @JvmName("putUserPhone") set(value) = setUserPhone(value)
    @JvmName("userPhone") fun getUserPhone(): String? = userPhone

    /**
     * The !! holds because a missing key, or one removed by storing null, yields the "" default.
     */
    var token: String
        get() = mSharedPreferences!!.getString(TOKEN, "")!!
        set(token) {
            mSharedPreferences!!.edit().putString(TOKEN, token).apply()
        }
    @JvmName("token") fun getToken(): String = token
    @JvmName("putToken") fun setToken(token: String) { this.token = token }

    var roleType: Int
        get() = mSharedPreferences!!.getInt(ROLE_TYPE, 0)
        set(roleType) {
            mSharedPreferences!!.edit().putInt(ROLE_TYPE, roleType).apply()
        }

    /**
     * This clears every key, including DeviceId and the environment type; commit writes
     * synchronously, and the safe calls make it a no-op before init.
     */
    fun clearSp() {
        mSharedPreferences?.edit()?.clear()?.commit()
    }

    private const val ENVIRONMENT_TYPE = "APP_ENVIRONMENT"

    val environmentType: String?
        get() = mSharedPreferences!!.getString(ENVIRONMENT_TYPE, "")
    /**
     * The !! holds because the getter's default is "", never null.
     */
    @JvmName("environmentType") fun getEnvironmentType(): String = environmentType!!

    fun setEnvironmentType(envType: String?) {
        mSharedPreferences!!.edit().putString(ENVIRONMENT_TYPE, envType).apply()
    }

    private const val PRO_SEARCH_LIST_KEY = "PRO_SEARCH_LIST_KEY"

    /**
     * The whole list is kept as one string value under a single key.
     */
    var pro_search_list: String
        get() = mSharedPreferences!!.getString(PRO_SEARCH_LIST_KEY, "")!!
        set(pro_search_list) {
            mSharedPreferences!!.edit().putString(PRO_SEARCH_LIST_KEY, pro_search_list).apply()
        }
    private const val TEST_OBJECT_SEARCH_LIST_KEY = "TEST_OBJECT_SEARCH_LIST_KEY"
    var test_object_search_list: String
        get() = mSharedPreferences!!.getString(TEST_OBJECT_SEARCH_LIST_KEY, "")!!
        set(test_object_search_list) {
            mSharedPreferences!!.edit().putString(TEST_OBJECT_SEARCH_LIST_KEY, test_object_search_list).apply()
        }
    @JvmName("testObjectSearchList") fun getTest_object_search_list(): String = test_object_search_list
    @JvmName("putTestObjectSearchList") fun setTest_object_search_list(list: String) { test_object_search_list = list }
    private const val PHONE_REGEX = "PHONE_REGEX"
    val phoneRegex: String?
        get() = mSharedPreferences!!.getString(PHONE_REGEX, "")

    fun setPhoneRegex(phoneRegex: String?) {
        mSharedPreferences!!.edit().putString(PHONE_REGEX, phoneRegex).apply()
    }

    private const val STORE_ID = "STORE_ID"
    fun setStoreId(storeId: Int) {
        mSharedPreferences!!.edit().putInt(STORE_ID, storeId).apply()
    }

    /**
     * Defaults to -1 rather than 0, so -1 signals that no store has been saved.
     */
    var storeId: Int
        get() = mSharedPreferences!!.getInt(STORE_ID, -1)
        @JvmName("putStoreId") set(value) = setStoreId(value)
    @JvmName("storeId") fun getStoreId(): Int = storeId

    //是否是第一次进入APP
    private const val FIRST_IN = "FIRST_IN"

    /**
     * The first-launch flag is a string; "" means it was never written.
     */
    fun setFirstIn(firstIn: String?) {
        mSharedPreferences!!.edit().putString(FIRST_IN, firstIn).apply()
    }

    fun getFirstIn(): String? {
        return mSharedPreferences!!.getString(FIRST_IN, "")
    }

    private const val TODAY_STRING = "TODAY_STRING"

    fun setTodayString(todayString: String?) {
        mSharedPreferences!!.edit().putString(TODAY_STRING, todayString).apply()
    }

    /**
     * Read-only view; writes go through setTodayString.
     */
    val todayString: String?
        get() = mSharedPreferences!!.getString(TODAY_STRING, "")
}
