/*
 * Empty Parcelable kept in MMKV as a slot for temporary values. It has no fields, so nothing is
 * written or read.
 */
package com.bralatro.qfyyx.store.index;

import android.os.Parcel;
import android.os.Parcelable;

//临时变量
public class TempVar implements Parcelable {


    public TempVar() {

    }

    protected TempVar(Parcel in) {
    }

    public static final Creator<TempVar> CREATOR = new Creator<TempVar>() {
        @Override
        public TempVar createFromParcel(Parcel in) {
            return new TempVar(in);
        }

        @Override
        public TempVar[] newArray(int size) {
            return new TempVar[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so the Parcel constructor must read nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

}
