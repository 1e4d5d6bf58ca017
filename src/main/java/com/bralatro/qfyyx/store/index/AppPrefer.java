/*
 * Records whether the app is being opened for the first time, as a Parcelable that MMKV can
 * persist.
 */
package com.bralatro.qfyyx.store.index;

import android.os.Parcel;
import android.os.Parcelable;

public class AppPrefer implements Parcelable {
    //是否为首次打开app
    public boolean isFirst;

    protected AppPrefer(Parcel in) {
        // Read as one byte, with nonzero meaning true, to match writeToParcel; a new AppPrefer
        // starts with false.
        isFirst = in.readByte() != 0;
    }

    public AppPrefer() {

    }

    public static final Creator<AppPrefer> CREATOR = new Creator<AppPrefer>() {
        @Override
        public AppPrefer createFromParcel(Parcel in) {
            return new AppPrefer(in);
        }

        @Override
        public AppPrefer[] newArray(int size) {
            return new AppPrefer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isFirst ? 1 : 0));
    }

}
