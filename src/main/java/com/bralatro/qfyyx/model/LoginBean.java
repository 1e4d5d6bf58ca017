/*
 * Holds the login reply and turns it into a Parcel and back. writeToParcel writes memberId, token
 * and random, and the Parcel constructor, reached through CREATOR, reads them back.
 */
package com.bralatro.qfyyx.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of login. Stored inside LoginInfo, so it goes through the parcel in the order written
 * below.
 */
public class LoginBean implements Parcelable {

    public long memberId;
    public String token;
    public String random; //服务端随机数，token 由它算出

    /**
     * The reads must match the write order: a long, then two strings. Swapping the two strings
     * would put the token into random.
     */
    protected LoginBean(Parcel in) {
        memberId = in.readLong();
        token = in.readString();
        random = in.readString();
    }

    public static final Creator<LoginBean> CREATOR = new Creator<LoginBean>() {
        @Override
        public LoginBean createFromParcel(Parcel in) {
            return new LoginBean(in);
        }

        @Override
        public LoginBean[] newArray(int size) {
            return new LoginBean[size];
        }
    };

    public LoginBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(memberId);
        dest.writeString(token);
        dest.writeString(random);
    }
}
