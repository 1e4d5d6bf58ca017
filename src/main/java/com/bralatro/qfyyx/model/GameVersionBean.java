/*
 * One selectable game version, sent between Android components as a Parcelable. gameConfigJson
 * holds JSON text that GameDetailBean.getVersionList parses into a list of these beans.
 */
package com.bralatro.qfyyx.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GameVersionBean implements Parcelable {

    /**
     * gameConfigId : xxxxx
     * gameConfigName : 正常版本
     * gameConfigJson : []
     */

    public String gameConfigId;
    public String gameConfigName;
    /**
     * Kept as a raw string rather than parsed, so it round-trips through the Parcel unchanged.
     */
    public String gameConfigJson;
    public String gameConfigIds;

    /**
     * Reads the four strings in exactly the order writeToParcel writes them; adding a field means
     * adding it at the same position in both methods.
     */
    protected GameVersionBean(Parcel in) {
        gameConfigId = in.readString();
        gameConfigName = in.readString();
        gameConfigJson = in.readString();
        gameConfigIds = in.readString();
    }

    public static final Creator<GameVersionBean> CREATOR = new Creator<GameVersionBean>() {
        @Override
        public GameVersionBean createFromParcel(Parcel in) {
            return new GameVersionBean(in);
        }

        @Override
        public GameVersionBean[] newArray(int size) {
            return new GameVersionBean[size];
        }
    };

    public GameVersionBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameConfigId);
        dest.writeString(gameConfigName);
        dest.writeString(gameConfigJson);
        dest.writeString(gameConfigIds);
    }
}
