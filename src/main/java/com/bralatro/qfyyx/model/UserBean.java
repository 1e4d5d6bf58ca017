/*
 * User profile that Android can pass between components as a Parcelable. writeToParcel writes
 * every declared field and the Parcel constructor reads them back in the same sequence, so the two
 * methods define one shared format and must change together. Booleans travel as bytes and the
 * nullable needRenewal as a three-value byte. The final isShowQueueing byte is read only if data
 * remains.
 */
package com.bralatro.qfyyx.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBean implements Parcelable {

    public long memberId;
    public String nickname; //昵称
    public String mobile;   //手机号
    public int authenticateStatus;//是否实名认证

    public String username;//用户名
    public int status;    //用户账号状态
    public String createTime; //注册时间

    public String channel; //渠道
    public String idCard;  //身份证号

    public int adult;           // 0-成年 1-未成年
    public int zennoRioDayGiveVipStatus; // 赠送普通会员开关（1：开放 2：关闭）
    public String zennoRioDayGiveVipExpireTime;// 赠送普通会员到期时间
    public int zennoRioVipStatus;      // 云游戏普通会员开关（1：开放 2：关闭）
    public String zennoRioVipExpireTime;   // 云游戏普通会员到期时间
    public int zennoRioRemainTime;     //云游戏会员剩余时间 ,单位：分钟
    public int todayOrdinaryVipTime;//普通vip当天玩耍时间
    /**
     * This is hours as a double, so 1.5 means 90 minutes. zennoRioRemainTime counts in minutes.
     */
    public double ordinaryVipDuration;//普通用户当天最大游玩时长（小时）
    public int level;           // 经验等级
    public String memberExpiryDate; // 会员过期时间

    public String token;
    public String header;   // 用户头像地址
    public String gender;   // 性别
    public String signature;// 个性签名
    /**
     * Sent as a byte, 1 for true and 0 for false, and read back as true for any non-zero byte.
     */
    public boolean pswdStatus; // 是否设置密码

    public String openid;
    public String unionid;

    /**
     * Written last to the Parcel, which is why its read is guarded by dataAvail.
     */
    public boolean isShowQueueing; //判断机器是否排队（后台计算）
    /**
     * Boxed so it can be null, meaning no answer; the Parcel keeps that third state too.
     */
    public Boolean needRenewal;    //是否显示用户续费弹框
    public String popContent;      // 续费弹框内容
    public int vipBtnType;         // 会员按钮点击跳转页面 0 默认本地推荐部落  1 打开对应每月赠送活动宣传界面

    /**
     * Reads follow the write order, not the declaration order. For example,
     * zennoRioDayGiveVipExpireTime is read before its status, and header after signature.
     */
    protected UserBean(Parcel in) {
        memberId = in.readLong();
        nickname = in.readString();
        mobile = in.readString();
        authenticateStatus = in.readInt();
        username = in.readString();
        status = in.readInt();
        createTime = in.readString();
        channel = in.readString();
        idCard = in.readString();
        adult = in.readInt();
        zennoRioDayGiveVipExpireTime = in.readString();
        zennoRioDayGiveVipStatus = in.readInt();
        zennoRioVipExpireTime = in.readString();
        zennoRioVipStatus = in.readInt();
        zennoRioRemainTime = in.readInt();
        todayOrdinaryVipTime = in.readInt();
        ordinaryVipDuration = in.readDouble();
        level = in.readInt();
        memberExpiryDate = in.readString();
        token = in.readString();
        gender = in.readString();
        pswdStatus = in.readByte() != 0;
        signature = in.readString();
        header = in.readString();
        byte tmp = in.readByte();
        // Decodes the byte written in writeToParcel: 0 gives null, 1 gives true, and 2 or any
        // other value gives false.
        needRenewal = tmp == 0 ? null : tmp == 1;
        popContent = in.readString();
        vipBtnType = in.readInt();
        openid = in.readString();
        unionid = in.readString();
        // If the Parcel ends before this byte, dataAvail is 0 and the flag falls back to false
        // instead of reading past the data; the guard covers only this final field.
        isShowQueueing = in.dataAvail() > 0 && in.readByte() != 0;
    }

    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    public UserBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every write needs a read of the same type at the same position in the Parcel constructor;
     * inserting a field in the middle without updating both sides shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(memberId);
        dest.writeString(nickname);
        dest.writeString(mobile);
        dest.writeInt(authenticateStatus);
        dest.writeString(username);
        dest.writeInt(status);
        dest.writeString(createTime);
        dest.writeString(channel);
        dest.writeString(idCard);
        dest.writeInt(adult);
        dest.writeString(zennoRioDayGiveVipExpireTime);
        dest.writeInt(zennoRioDayGiveVipStatus);
        dest.writeString(zennoRioVipExpireTime);
        dest.writeInt(zennoRioVipStatus);
        dest.writeInt(zennoRioRemainTime);
        dest.writeInt(todayOrdinaryVipTime);
        dest.writeDouble(ordinaryVipDuration);
        dest.writeInt(level);
        dest.writeString(memberExpiryDate);
        dest.writeString(token);
        dest.writeString(gender);
        dest.writeByte((byte) (pswdStatus ? 1 : 0));
        dest.writeString(signature);
        dest.writeString(header);
        // Encodes the three states of needRenewal in one byte: null as 0, true as 1, false as 2.
        dest.writeByte(needRenewal == null ? 0 : needRenewal ? (byte) 1 : (byte) 2);
        dest.writeString(popContent);
        dest.writeInt(vipBtnType);
        dest.writeString(openid);
        dest.writeString(unionid);
        dest.writeByte((byte) (isShowQueueing ? 1 : 0));
    }
}
