/*
 * Carries one set of account credentials as eight string fields and lets it travel between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, the Parcel
 * constructor reads them back in that same order, and CREATOR is the entry point Android uses to
 * rebuild instances.
 */
package com.bralatro.qfyyx.activity.main.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountInfoBean implements Parcelable {
    public String orderSn;//订单号
    public String account;//账号
    public String password;//密码
    public String emailAccount;//邮箱账号
    public String emailPassword;//邮箱密码
    public String emailUrl;//邮箱官网
    public String batchSn;
    public String isDeleted;

    /**
     * The read order must match the write order in writeToParcel exactly. Swapping two lines here
     * would put, for example, the password into account.
     */
    protected AccountInfoBean(Parcel in) {
        orderSn = in.readString();
        account = in.readString();
        password = in.readString();
        emailAccount = in.readString();
        emailPassword = in.readString();
        emailUrl = in.readString();
        batchSn = in.readString();
        isDeleted = in.readString();
    }

    public AccountInfoBean() {
    }

    /**
     * Android finds this static field by reflection when unparceling, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<AccountInfoBean> CREATOR = new Creator<AccountInfoBean>() {
        @Override
        public AccountInfoBean createFromParcel(Parcel in) {
            return new AccountInfoBean(in);
        }

        @Override
        public AccountInfoBean[] newArray(int size) {
            return new AccountInfoBean[size];
        }
    };

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(orderSn);
        parcel.writeString(account);
        parcel.writeString(password);
        parcel.writeString(emailAccount);
        parcel.writeString(emailPassword);
        parcel.writeString(emailUrl);
        parcel.writeString(batchSn);
        parcel.writeString(isDeleted);
    }
}
