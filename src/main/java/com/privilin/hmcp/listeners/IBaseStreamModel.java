package com.privilin.hmcp.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.privilin.hmcp.beans.ColorMode;
import com.privilin.hmcp.beans.PlayStreamPayload;
import com.privilin.hmcp.beans.PlayStreamPayloadData;
import com.privilin.hmcp.beans.PlayTestData;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.beans.SdkStreamPayloadData;
import com.privilin.hmcp.beans.SwitchStreamTypeData;
import com.privilin.hmcp.beans.VideoDelayInfo;
import com.privilin.hmcp.business.HmcpRequest;
import com.privilin.hmcp.enums.ELivingCapabilityStatus;
import com.privilin.hmcp.widgets.AbsIjkVideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.webrtc.privilin.PrivilinDataChannel;

import tv.privilin.ijk.media.player.IMediaPlayer;

/**
 * 点播视频流模式 interface
 */

public interface IBaseStreamModel {

    /**
     * 初始化
     *
     * @param context      Context
     * @param ijkVideoView 播放视图
     * @param request      HmcpRequest
     */
    void init(Context context, AbsIjkVideoView ijkVideoView, HmcpRequest request);

    /**
     * 切换码率
     *
     * @param streamType 视频流码率类型
     * @param data       待播放拉流数据
     * @return m4uUrl 视频流地址 如果不需要使用这个地址直接返回 null
     */
    SwitchStreamTypeData getSwitchStreamTypeData(int streamType, PlayStreamPayloadData data);

    /**
     * 停止播放
     */
    void stop();


    /**
     * 停止 streamer time service 及 mediaplayer 资源
     * {@link IBaseStreamModel#release()} 的轻量化版本
     */
    void releaseNotStop();

    /**
     * 相关资源销毁
     */
    void release();

    /**
     * 释放播放器
     */
    void doPlayerRelease();

    /**
     * 获取视频编码地址（m4u）
     *
     * @return 视频编码地址
     */
    String getEncodeVideoUrl();

    /**
     * 处理 Meta Infos
     *
     * @param resolutions ResolutionInfo map
     */
    void onReceiveMetaInfos(Map<String, List<ResolutionInfo>> resolutions);


    /**
     * 为了兼容老款盒子，如果分辨率 provider-play 未回来，随便获取一个
     *
     * @param resolutions List<ResolutionInfo>
     * @return 待处理的 ResolutionInfo
     */
    ResolutionInfo getResolution(List<ResolutionInfo> resolutions, String def, String job);

    /**
     * 是否是目标码率
     *
     * @param item 视频流参数 item
     * @return true or false
     */
    boolean isMatchStreamType(PlayStreamPayloadData item);

    /**
     * 切换码率(开始播放设置nettype也用此方法)
     */
    void parseBoardType(String nettype);

    /**
     * 更新KSTOKEN
     */
    void rfreshStoken();

    /**
     * 强制停止播放逻辑 (所有的外部调用停止都使用这个方法)
     *
     * @param isDestroyActivity true destroy 条件下 false 正常 stop
     * @param isNeedCallBack    是否回调 onStopInternal
     */
    void stopPlay(boolean isDestroyActivity, boolean isNeedCallBack);

    /**
     * 视频流信息设置，过滤老化报错
     *
     * @param streamUrl 视频流地址。目前只有点播需求调用，所以不需要判断 streamurl 为 null 情况
     */
    void setGSMUrl(String streamUrl);

    /**
     * 开始look up 拉流逻辑(开始播放)
     */
    void startPlay(SdkStreamPayloadData payloadData);


    boolean getVideoLatency();

    /**
     * 码率切换了，获取视频延迟信息
     *
     * @return VideoDelayInfo
     */
    VideoDelayInfo getClockDiffVideoLatencyInfo();

    /**
     * 是否支持码率切换
     *
     * @return true 支持码率切换
     */
    boolean isValidate(PlayStreamPayload item);

    /**
     * 仅仅用于动态授权模式。SDK 是否需要关闭模式
     * true: 可以调用关闭方法
     * false：不能调用 close 逻辑
     *
     * @return bShouldClose
     */
    boolean handlePermissionResult();

    /**
     * 由于拉流内部状态切换，停止拉流时外部业务需要回调 停止拉流
     */
    void onStopInternal();

    /**
     * 设置 Video RENDER ImageSize
     */
    void setImageSize();

    void setColorMode(ColorMode colorMode, final ColorModeListener listener);


    /**
     * 停止 framedta proxy
     */
    void stopFrameDataProxy();


    /**
     * streamingdomain 获取
     *
     * @return streamingDomain
     */
    String getStreamingDomain();

    /**
     * 初始化请求base数据
     *
     * @param base PlayStreamPayloadData
     */
    void initUrl(PlayStreamPayloadData base);

    /**
     * 硬件类型
     *
     * @return boarType
     */
    String getBoardType();

    /**
     * 收到第一帧回调
     */
    void onFirstFrameArrival();

    int getStreamType();

    boolean playForTesting(PlayTestData playStreamPayLoadData);

    /**
     * 获取视频流地址，供外部打印视频流地址
     *
     * @return EncodeVideoUrl
     */
    String getStreamUrl();

    /**
     * 初始化元数据
     *
     * @param streamInfo 视频流信息
     */
    void initMetaInfo(HashMap<String, String> streamInfo);

    /**
     * 畸变校正,鱼眼,旋转角度调整
     * 0 DEGREE_0
     * 1 DEGREE_90
     * 2 DEGREE_180
     * 3 DEGREE_270
     */
    void changeRenderRotation(int degrees);

    /**
     * 点播视频云手机，AdaptiveVideoPlayerView 未及时更新 视图 controller，留给 各个model 调用进行特殊处理
     */
    void updateRenderview();

    /**
     * 出现 playerror 不需要 stop 硬件
     */
    void onPLayerError();

    /**
     * 相关资源销毁
     */
    void onDestroy();

    void onAttachedToWindow();

    void start2Play(SdkStreamPayloadData sdkStreamPayloadData);

    void doOperationNetTraceRoute(String host);

    void setHmStreamerIPCallback(HmStreamerIPCallback hmStreamerIPCallback);

    void setHmcpVideoPlayerListener(HmcpVideoPlayerListener hmcpVideoPlayerListener);

    void setOperationDelayCallback(IOperationDelayCallback operationDelayCallback);

    void onFirstDiffClockSuccess();

    void onClockDiffChange(int diff);

    int getCurrentBitRate();

    /**
     * 获取播放器
     */
    IMediaPlayer getIMediaPlayer(boolean isTestEnv);

    /**
     * 打印和获取 更改分辨率 码率功能
     */
    ELivingCapabilityStatus getLivingCapabilityStatus(ELivingCapabilityStatus status);

    /**
     * 处理第二次双通道拉流特殊类型字段
     *
     * @param playStreamPayloadData PlayStreamPayloadData
     */
    void handleSpecialBundle(Bundle playStreamPayloadData);

    /**
     * AccProxy connect
     */
    void connectAccProxy(String host, int port, String password, String appId);

    /*
     * AccProxy disconnect
     */
    void disconnectAccProxy();

    void setHmFrameCallback(HmFrameCallback hmFrameCallback);

    void onDetachedFromWindow();

    /**
     * 是否支持loadmeta info 后再渲染 默认不支持
     *
     * @return true 支持 false 不支持
     */
    default boolean isSupportFirstFrameOptimization() {
        // Off by default, so rendering waits for nothing extra unless a model overrides this.
        return false;
    }

    /**
     * 获取窗口渲染视图
     *
     * @return IRenderViewBase
     */
    IRenderViewBase getRenderView();

    /**
     * Paired with turnOffSound; the two are expected to be called as opposites on the same model.
     */
    void turnOnSound();

    void turnOffSound();

    /**
     * 设置渲染器
     */
    void setRender();

    /**
     * 播放
     */
    void replay();

    void switchMobileNetworkTransport(boolean isAllow);

    Bitmap getShortcut();

    boolean isPlaying();

    /**
     * No-argument overload kept apart from stopPlay(boolean, boolean). Only the two-argument form
     * is documented as the one used for all external stops.
     */
    void stopPlay();

    /**
     * 设置画面图像比例
     *
     * @param aspectRatio 图像比例
     */
    default void setAspectRatio(int aspectRatio) {
    }

    /**
     * 设置是否允许麦克风
     * @param allow true 允许麦克风 否则不能开启
     */
    default void enableShareStream(boolean allow){

    }

    /**
     * 是否支持图像增强
     *
     * @return true 支持 false 不支持
     */
    default boolean isImageEnhancementEnabled() {
        // Models that do not override this report image enhancement as unsupported.
        return false;
    }

    /**
     * 是否支持图像增强
     *
     * @param enabled true 支持 false 不支持
     */
    default void setImageEnhancementEnabled(boolean enabled) {
    }

    /**
     * 点播快直播放方案需要处理的从后台回来的特殊逻辑
     */
    default boolean switchBandWidthDetection(boolean isStreamMode) {
        // Default returns false, meaning no special handling was done on return from the
        // background.
        return false;
    }

    default int sendLargeData(byte[] bytes, PrivilinDataChannel.Listener listener) {
        // Default returns -1 to signal that this model cannot send large data. The listener is
        // never called in that case.
        return -1;
    }

    /**
     * rtc 属于外部获取的setStreamingCallback
     */
    default void setStreamingCallback(StreamingCallback streamingCallback) {

    }


    /**
     * 请求关键帧
     */
    default void requestKeyFrame() {
    }


    /**
     * 图像增强
     */
    default void imageEnhancement(boolean isVideoPlaying, float srlevelChange) {
    }

    default boolean isDatachannelEnable(){
        // Data channel is reported disabled unless a model overrides this.
        return false;
    }

    /**
     * 释放渲染贴图资源
     */
    default void releaseScreenShot(){

    }

    /**
     * 设置REMOTECONTROLLERINPUT HEAD 的 PINGPONGMS所携带的大小
     */
    default void setInputPingPongMs(int inputPingPongMs){

    }

    default boolean sendEvent(byte[] bytes) {
        // Default returns false, meaning the event was not sent.
        return false;
    }

    default boolean sendEventByDataType(int datatype, byte[] bytes) {
        // Default returns false for every datatype, so models without a data channel send nothing.
        return false;
    }

    /**
     * Four distinct codes for data types: binary or text, crossed with non-discardable or
     * discardable. The values 1 to 4 must stay distinct from each other.
     */
    int BINARY_NON_DISCARDABLE = 1;
    int BINARY_DISCARDABLE = 2;
    int TEXT_NON_DISCARDABLE = 3;
    int TEXT_DISCARDABLE = 4;
}
