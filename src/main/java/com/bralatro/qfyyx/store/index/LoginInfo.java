/*
 * Holds the login response and the user profile as one Parcelable. It derives the member id,
 * token, login state and VIP type from them.
 */
package com.bralatro.qfyyx.store.index;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bralatro.qfyyx.model.LoginBean;
import com.bralatro.qfyyx.model.UserBean;

//登录信息
public class LoginInfo implements Parcelable {
    //登录时返回的用户信息
    public LoginBean loginBean;
    //用户信息
    public UserBean userBean;

    protected LoginInfo(Parcel in) {
        // The read order must match writeToParcel, loginBean first and then userBean; either may
        // come back null.
        loginBean = in.readParcelable(LoginBean.class.getClassLoader());
        userBean = in.readParcelable(UserBean.class.getClassLoader());
    }

    public LoginInfo() {

    }

    public static final Creator<LoginInfo> CREATOR = new Creator<LoginInfo>() {
        @Override
        public LoginInfo createFromParcel(Parcel in) {
            return new LoginInfo(in);
        }

        @Override
        public LoginInfo[] newArray(int size) {
            return new LoginInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(loginBean, flags);
        dest.writeParcelable(userBean, flags);
    }

    /**
     * 获取用户id
     */
    public Long getMemberId() {
        // Returns 0 both when there is no login and when the stored id is 0.
        if (loginBean != null && loginBean.memberId != 0) return loginBean.memberId;
        return 0L;
    }

    /**
     * 获取令牌
     */
    public String getToken() {
        // Never returns null: a missing login or an empty token gives an empty string, which the
        // request token header uses as is.
        if (loginBean == null || TextUtils.isEmpty(loginBean.token)) return "";
        return loginBean.token;
    }

    /**
     * 是否已登录
     */
    public boolean isLogin() {
        // Requires all three: a login object, a non-empty token and a user object. clearLoginInfo
        // nulls both beans, which makes this false.
        return loginBean != null && !TextUtils.isEmpty(getToken()) && userBean != null;
    }

    /**
     * 是否vip用户
     */
    public boolean isVip() {
        if (userBean == null) return false;
        return userBean.zennoRioVipStatus == 1 || userBean.zennoRioDayGiveVipStatus == 1;
    }

    /**
     * 获取vip类型
     */
    public int getVipType() {
        // zennoRioVipStatus takes precedence and gives 1, zennoRioDayGiveVipStatus alone gives
        // 2, and neither gives 0. isVip is true exactly when this is nonzero.
        if (userBean == null) return 0;
        if (userBean.zennoRioVipStatus == 1) return 1;
        if (userBean.zennoRioDayGiveVipStatus == 1) return 2;
        return 0;
    }


}
