/*
 * Banner entry that can be passed between Android components as a Parcelable. writeToParcel writes
 * seven fields, the Parcel constructor reads them back in the same order, and CREATOR builds
 * instances from a Parcel.
 */
package com.bralatro.qfyyx.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerBean implements Parcelable {

    /**
     * bannerName : 测试1
     * bannerDesc : 1111
     * jumpType : 1
     * jumpUrl : aaa.abc
     * sort : 0
     * zennoRioConfigId : 64597fdc4870c8e9a560e12a9be3af8f
     */

    public String bannerName;
    public String bannerDesc;
    public int jumpType;
    public String jumpUrl;
    public int sort;
    public String bannerImg;
    public String zennoRioConfigId;
    // 轮播图选中状态
    public boolean isSelected;

    /**
     * Each read must match writeToParcel in type and position; swapping two strings here would
     * silently put values into the wrong fields.
     */
    protected BannerBean(Parcel in) {
        bannerName = in.readString();
        bannerDesc = in.readString();
        jumpType = in.readInt();
        jumpUrl = in.readString();
        sort = in.readInt();
        bannerImg = in.readString();
        zennoRioConfigId = in.readString();
    }

    public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel in) {
            return new BannerBean(in);
        }

        @Override
        public BannerBean[] newArray(int size) {
            return new BannerBean[size];
        }
    };

    public BannerBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * isSelected is not written, so a banner rebuilt from a Parcel always starts unselected.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bannerName);
        dest.writeString(bannerDesc);
        dest.writeInt(jumpType);
        dest.writeString(jumpUrl);
        dest.writeInt(sort);
        dest.writeString(bannerImg);
        dest.writeString(zennoRioConfigId);
    }
}
