/*
 * Stand-in for com.huawei.hms.ml.scan.HmsScan (Huawei HMS Scan Kit, not served by any registry;
 * it drives the camera, which this host has not got). Only what libscan/utils/ScanKitUtil reads:
 * the decoded text of one code, carried in the scan screen's result Intent.
 */
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

public class HmsScan implements Parcelable {

    /** the decoded text, unchanged */
    public String originalValue;

    protected HmsScan(Parcel in) {
        originalValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel in) {
            return new HmsScan(in);
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };
}
