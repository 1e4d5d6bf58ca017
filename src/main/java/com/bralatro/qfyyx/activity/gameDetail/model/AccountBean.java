/*
 * Parcelable account record holding id, login name, password, remark and order number, plus an
 * in-memory selected flag.
 */
package com.bralatro.qfyyx.activity.gameDetail.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountBean implements Parcelable {
    public String id;
    public String account;
    public String password;
    public String remark;
    public String orderSn;
    /**
     * Not written to the parcel, so a bean rebuilt from a parcel always starts unselected.
     */
    public boolean selected;

    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other shifts every later field.
     */
    protected AccountBean(Parcel in) {
        id = in.readString();
        account = in.readString();
        password = in.readString();
        remark = in.readString();
        orderSn = in.readString();
    }

    public static final Creator<AccountBean> CREATOR = new Creator<AccountBean>() {
        @Override
        public AccountBean createFromParcel(Parcel in) {
            return new AccountBean(in);
        }

        @Override
        public AccountBean[] newArray(int size) {
            return new AccountBean[size];
        }
    };

    /**
     * Leaves every field null and selected false.
     */
    public AccountBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(account);
        dest.writeString(password);
        dest.writeString(remark);
        dest.writeString(orderSn);
    }
}
