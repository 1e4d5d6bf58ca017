/*
 * Carries the parameters of a user-info update request; fastjson writes cloudId under the JSON
 * name "cid". finishByServer starts null so that unset can be told apart from false. toString
 * lists the fields as "name:value; " pairs for logging.
 */
package com.privilin.hmcp.beans;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 更新用户信息请求参数
 */
public class RequestUpdataUID implements IParameter {

    /**
     * 用户信息
     */
    public UserInfo2 userInfo;

    /**
     * 云手机id
     */
    @JSONField(name = "cid")
    public String cloudId;
    /**
     * 是否由服务端结束
     */
    public Boolean finishByServer = null;

    /**
     * 用户游玩时长
     */
    public long playingTime;

    public int sdkType;

    public String tip;

    public String protoData; // 透传业务侧自定义参数
    /**
     * Printed as it stands by toString, like protoData.
     */
    public String cToken;

    /**
     * SDK 能力配置
     */
    public long[] sdkAbility;

    /**
     * Boxed, so an unset value stays null and prints as "null" in toString.
     */
    public Long timestamp;

    /**
     * Prints every field except finishByServer's position, which comes last; sdkAbility is printed
     * in full, comma-separated.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("UserInfo:");
        sb.append(userInfo);
        sb.append("; ");
        sb.append("cloudId:");
        sb.append(cloudId);
        sb.append("; ");
        sb.append("playingTime:");
        sb.append(playingTime);
        sb.append("; ");
        sb.append("sdkType:");
        sb.append(sdkType);
        sb.append("; ");
        sb.append("tip:");
        sb.append(tip);
        sb.append("; ");
        sb.append("protoData:");
        sb.append(protoData);
        sb.append("; ");
        sb.append("cToken:");
        sb.append(cToken);
        sb.append("; ");
        sb.append("sdkAbility:");
        sb.append("[");
        // A null or empty array yields "[]"; {1,2} yields "[1,2]", because the separator is
        // skipped after the last index.
        if(sdkAbility != null && sdkAbility.length > 0){
            for(int i=0;i<sdkAbility.length;i++){
                sb.append(sdkAbility[i]);
                sb.append(i==sdkAbility.length-1?"":",");
            }
        }
        sb.append("]");
        sb.append("; ");
        sb.append("timestamp:");
        sb.append(timestamp);
        sb.append("; ");
        sb.append("finishByServer:");
        sb.append(finishByServer);
        sb.append("; ");
        return sb.toString();
    }
}
