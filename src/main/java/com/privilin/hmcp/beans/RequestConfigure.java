/*
 * Carries the parameters of a configuration request as public fields behind the IParameter marker,
 * and renders them for logging.
 */
package com.privilin.hmcp.beans;

import java.util.List;
import java.util.ListIterator;

/**
 * 配置信息请求参数
 */
public class RequestConfigure implements IParameter {

    /**
     * 客户端支持的流类型列表
     */
    public List<String> streamingTypes;

    /**
     * 应用类型
     */
    public String type;

    /**
     * 开发者id
     */
    public String accessKeyId;

    /**
     * 渠道
     */
    public String appChannel;

    /**
     *   环境类型
     */
    public String envType;

    /**
     * app包名
     */
    public String packageName;

    /**
     * sdk是否开启流量优化模式
     */
    public boolean isReduce;

    /**
     * SDK 功能配置
     */
    public long[] sdkAbility;

    public String viewFrameRate;

    /**
     * Builds "name=value;" pairs in a fixed order: accessKeyId, packageName, appChannel, type,
     * envType, isReduce, viewFrameRate, streamingTypes, sdkAbility. For sdkAbility only element 0
     * is printed, with no trailing semicolon.
     */
    @Override
    public String toString() {
        StringBuffer sb= new StringBuffer();
        sb.append("accessKeyId=");
        sb.append(accessKeyId);
        sb.append(";");
        sb.append("packageName=");
        sb.append(packageName);
        sb.append(";");
        sb.append("appChannel=");
        sb.append(appChannel);
        sb.append(";");
        sb.append("type=");
        sb.append(type);
        sb.append(";");
        sb.append("envType=");
        sb.append(envType);
        sb.append(";");
        sb.append("isReduce=");
        sb.append(isReduce);
        sb.append(";");
        sb.append("viewFrameRate=");
        sb.append(viewFrameRate);
        sb.append(";");
        sb.append("streamingTypes=");
        if(streamingTypes != null){
            sb.append("[");
            ListIterator<String> lit=streamingTypes.listIterator();
            // The loop writes the closing "];" only after an element, so an empty list needs this
            // branch: [] gives "[];", ["a","b"] gives "[a,b];", and null gives "null;".
            if(!lit.hasNext()){
                sb.append("];");
            }
            while (lit.hasNext()){
                sb.append(lit.next());
                sb.append(lit.hasNext()?",":"];");
            }
        }else{
            sb.append("null;");
        }
        sb.append("sdkAbility=");
        // A null or empty array both print "null", so the two cases look the same in the log.
        if(sdkAbility != null && sdkAbility.length > 0){
            sb.append(sdkAbility[0]);
        }else{
            sb.append("null");
        }
        return sb.toString();
    }
}
