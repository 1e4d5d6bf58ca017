/*
 * Holds the settings an app passes in for a play session: identity and signing values, tokens,
 * stream and input options, play modes and device details. Most of them are plain fields with
 * setters that log each call. initialize fills the identity fields, empties the extra-parameter
 * list, fills the play-mode bit table and reads orientation from the given Context, so it must run
 * before getSupportModeFlags is used. Several getters work out a value instead of returning a
 * field: getStreamProtocol, getDevMode, getUuid, getJoinModeCode and getSupportModeFlags. reset
 * clears tokens and launch parameters between sessions and keeps identity and signing values.
 */
package com.draletro.core.datacenter;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import com.draletro.adapter.contract.AdapterContract;
import com.draletro.core.api.BitrateAdjustMode;
import com.draletro.core.api.ReportParams;
import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datacenter.entity.PrintScreenEntity;
import com.draletro.core.datacenter.entity.ScanCodeEntity;
import com.draletro.core.utils.SystemUtils;
import com.draletro.play.api.DevType;
import com.draletro.play.api.GameType;
import com.draletro.play.api.LPEnv;
import com.draletro.play.api.PlayMode;
import com.draletro.play.api.PlayOrientation;
import com.draletro.play.api.PlayQualityLevel;
import com.draletro.play.api.PlayStreamFitType;
import com.draletro.play.config.PlayConfig;
import com.pb.nano.Zennorio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AppData {
    public enum SignType {
        v1,
        v31,
        v32
    }

    /**
     * Set from the appUserID given to initialize; getUuid falls back to appUserId when this is
     * empty.
     */
    public String uuid = "";

    public long nUuid;

    public String appUserId;

    public String appId = "";

    /**
     * Defaults to 1; initialize sets it to 2 when PlayConfig reports the alternate game type, and
     * to 1 otherwise.
     */
    public int gameType = 1;

    public String appToken = "";

    public String appUniqueToken = "";

    public String areaToken = "";

    public Context appContext;

    public String accessKey = "";

    public String sign;

    public long timeStamp;

    public String nonce;

    public String bizId;

    public String accessKeySecret = "";

    public boolean isPhone;

    public String udid;

    public String oaid;

    private String deviceId;

    /**
     * Starts at 2, and reset puts it back to 2.
     */
    public int allocateResourceType = 2;

    public String beLaunchExternalParams = "";

    public String strLsLaunchExternalParams = "";

    public String deviceModel;

    public int roomId;

    public String ticket;

    public String ticketNonce;

    public long ticketStamp;

    public boolean ipV6Priority;

    public boolean relativeMode;

    public boolean disableInputDevices;

    public boolean useSoftDecoder;

    public String sessionId;

    public boolean h265;

    public boolean showNameDesc;

    public boolean h5;

    public boolean liveStatus;

    public String gameDataLogAddress;

    private int miguStartOvertime;

    public long wallPaperId;

    public boolean scanCodeMode;

    private boolean nativeFullScreen;

    public String archiveName;

    public boolean hideParentView;

    public ReportParams reportParams = new ReportParams();

    private int queueLevel;

    private int rsetId;

    private int streamProtocol;

    /**
     * When non-zero, getStreamProtocol uses this in place of streamProtocol.
     */
    private int beStreamProtocol;

    private int rtcRenderType;

    private boolean keyEventHandleInSdk = true;

    public boolean openUsbDriverService;

    private boolean enableVfr;

    public PlayOrientation orientation = PlayOrientation.PORTRAIT;

    public long entryUuid;

    private long targetUuid;

    private int kickedUuid;

    private boolean systemMouseHide;

    private boolean enableNativeIme;

    private boolean enableSdkIme;

    private boolean interceptCmdAndConsume;

    /**
     * Turns true whenever setInterceptCmdAndConsume runs, whatever value that call is given.
     */
    private boolean callBackInterceptStatus;

    public int authVer = 1;

    private long leftDuration;

    public int volume = 100;

    public boolean fullLandScape;

    public PrintScreenEntity printScreenEntity;

    public boolean openGamePadMouseMode;

    private boolean zeroInputMode;

    private boolean perfTestMode;

    private int vPadCount = 0;

    /**
     * Modes the app supports; getSupportModeFlags ORs their bits from playModeData.
     */
    public List<PlayMode> playModes = new ArrayList<>();

    /**
     * Bit value for each PlayMode, filled by initPlayModeFlags during initialize and empty until
     * then.
     */
    private Map<PlayMode, Integer> playModeData = new HashMap<>();

    private boolean openSharpFlag;

    public boolean noFreeVPad;

    public boolean noAuth;

    public boolean tryH264;

    public PlayQualityLevel appQualityLevel = PlayQualityLevel.P720;

    /**
     * PHONE_DEV_NULL marks an unset mode, in which case getDevMode picks a type from isPhone.
     */
    private DeviceMode devMode = DeviceMode.PHONE_DEV_NULL;

    private long archiveId;

    /**
     * null means no join mode, and getJoinModeCode then returns 0.
     */
    private PlayMode joinMode;

    private boolean disableDecodeFlow;

    private boolean streamChanged;

    //== null 时未设置
    public String configKey;

    public String clientIsp;

    public String clientCountry;

    public String clientProvince;

    public String clientCity;

    public String clientAddress;

    public boolean disableAllInputCmd;

    private String meetingId;

    private PlayStreamFitType streamFitType = PlayStreamFitType.Rotate_activity;

    //流参数
    private BitrateAdjustMode bitrateMode = BitrateAdjustMode.FLUENCY_FIRST;

    /**
     * null after reset; addExtraParam creates the list when it is needed.
     */
    public List<Zennorio.ExtraParam> extraParams;

    public LPEnv env = LPEnv.RELEASE;

    private boolean openFloatViewInput;

    private JSONObject baseInfo;

    public SignType signType = SignType.v1;

    public int periodMs;

    public int timeoutMs;

    public int timeoutTotal;

    private int userPolicy;

    private boolean autoRequestPermission;

    private boolean callOnNewInterface;

    public ScanCodeEntity scanCodeEntity;

    private boolean signWithTicket;

    public void setScanCodeEntity(ScanCodeEntity scanCodeEntity) {
        this.scanCodeEntity = scanCodeEntity;
    }

    public void setBaseInfo(JSONObject baseInfo) {
        VIULogger.water(9, "DataCenter", "API-> setBaseInfo" + baseInfo);
        this.baseInfo = baseInfo;
    }

    public void setOpenFloatViewInput(boolean state) {
        VIULogger.water(9, "DataCenter", "API-> setOpenFloatViewInput" + state);
        this.openFloatViewInput = state;
    }

    public void setBitrateAdjustMode(BitrateAdjustMode bitrateAdjustMode) {
        this.bitrateMode = bitrateAdjustMode;
    }

    public void setStreamFitType(PlayStreamFitType streamFitType) {
        this.streamFitType = streamFitType;
    }

    /**
     * add新的配置项
     */
    public void addExtraParam(GameType type, String params) {
        // GameType values other than the four below leave typeCode at 0; for example STEAM gives
        // bizId 1 and LEGEND gives 2, each with bizVersion 1.
        int typeCode = 0;
        switch (type) {
            case STEAM:
                typeCode = 1;
                break;
            case LEGEND:
                typeCode = 2;
                break;
            case CLOUD_NATIVE_GAME:
                typeCode = 3;
                break;
            case PASS_THROUGH:
                typeCode = 4;
                break;
        }
        Zennorio.ExtraParam extraParam = new Zennorio.ExtraParam();
        extraParam.bizId = typeCode;
        extraParam.bizParam = params;
        extraParam.bizVersion = 1;
        // reset sets the list to null, so it is created again here before the add.
        if (this.extraParams == null) {
            this.extraParams = new ArrayList<>();
        }
        this.extraParams.add(extraParam);
    }

    public void setJoinMode(PlayMode mode) {
        VIULogger.water(9, "DataCenter", "API-> setJoinMode=" + mode);
        //在观战模式下，不给btc发送输入信息
        this.joinMode = mode;
        // Entering Watch turns on disableAllInputCmd; a later switch to another mode does not turn
        // it off again.
        if (joinMode == PlayMode.Watch) {
            setDisableAllInputCmd(true);
        }
    }

    public void setDevType(DevType type) {
        VIULogger.water(9, "DataCenter", "API-> setDevType = " + type);
        // Only PHONE counts as a phone; any other DevType makes isPhone false, and getDevMode and
        // getPlatformName then take the TV branch.
        this.isPhone = type.equals(DevType.PHONE);
    }

    public void setDevMode(DeviceMode devMode) {
        this.devMode = devMode;
    }

    public void setReportParams(ReportParams reportParams) {
        this.reportParams = reportParams;
    }

    public void setCallBackInterceptStatus(boolean callBackInterceptStatus) {
        VIULogger.water(9, "DataCenter", "API-> setInterceptCmdAndConsume= " + interceptCmdAndConsume);
        this.callBackInterceptStatus = callBackInterceptStatus;
    }

    public void setEnableNativeIme(boolean enableNativeIme) {
        VIULogger.water(9, "DataCenter", "API-> enableNativeIME=" + enableNativeIme);
        this.enableNativeIme = enableNativeIme;
    }

    public void setEnableSdkIme(boolean enableSdkIme) {
        VIULogger.water(9, "DataCenter", "API-> enableNativeIME=" + enableSdkIme);
        this.enableSdkIme = enableSdkIme;
    }

    public void setAutoRequestPermission(boolean autoRequestPermission) {
        this.autoRequestPermission = autoRequestPermission;
    }

    public void setTicket(String ticket, String ticketNonce, long ticketStamp, boolean callOnNewInterface, boolean signWithTicket) {
        // Stores the ticket, its nonce and its stamp together with two flags that are read back
        // through isCallOnNewInterface and isSignWithTicket; nothing is checked here.
        this.ticket = ticket;
        this.ticketNonce = ticketNonce;
        this.ticketStamp = ticketStamp;
        this.callOnNewInterface = callOnNewInterface;
        this.signWithTicket = signWithTicket;
    }

    public long getTargetUuid() {
        return targetUuid;
    }

    public void setArchiveId(long archiveId) {
        VIULogger.water(9, "DataCenter", "API-> setArchiveId=" + archiveId);
        this.archiveId = archiveId;
    }

    public void setEntryUuid(long entryUUID) {
        VIULogger.water(9, "DataCenter", "API-> setEntryUuid=" + entryUUID);
        this.entryUuid = entryUUID;
    }

    public void setTargetUuid(long targetUuid) {
        VIULogger.water(9, "DataCenter", "API-> setTargetUuid=" + targetUuid);
        this.targetUuid = targetUuid;
    }

    public void setWallPaperId(long wallPaperId) {
        VIULogger.water(9, "DataCenter", "API-> setWall_paper_id=" + wallPaperId);
        this.wallPaperId = wallPaperId;
    }

    public void setStreamProtocol(int protocol) {
        VIULogger.water(9, "DataCenter", "API-> setStreamProtocol=" + protocol);
        this.streamProtocol = protocol;
    }

    public void setBeStreamProtocol(int beStreamProtocol) {
        VIULogger.water(9, "DataCenter", "API-> setBeStreamProtocol=" + beStreamProtocol);
        this.beStreamProtocol = beStreamProtocol;
    }

    public void setRsetId(int rsetId) {
        VIULogger.water(9, "DataCenter", "API-> setRSetID= " + rsetId);
        this.rsetId = rsetId;
    }

    public void setRoomPriority(int roomId) {
        VIULogger.water(9, "DataCenter", "API-> setRoomPriority=" + roomId);
        this.roomId = roomId;
    }

    public void setRtcRenderType(int rtcRenderType) {
        VIULogger.water(9, "DataCenter", "API-> setRtcRenderType=" + rtcRenderType);
        this.rtcRenderType = rtcRenderType;
    }

    public void setVolume(int volume) {
        VIULogger.water(9, "DataCenter", "API-> setVolume= " + volume);
        this.volume = volume;
    }

    public void setKickedUuid(int kickedUuid) {
        VIULogger.water(9, "DataCenter", "API-> setKickedUuid= " + kickedUuid);
        this.kickedUuid = kickedUuid;
    }

    public void setGameType(int gameType) {

        this.gameType = gameType;
    }

    public void setVPadNum(int vPadNum) {
        VIULogger.water(9, "DataCenter", "API-> setVPadNum=" + vPadNum);
        this.vPadCount = vPadNum;
    }

    public void setOpenSharp(boolean finalOpenSharp) {
        VIULogger.water(9, "DataCenter", "API-> finalOpenSharp = " + finalOpenSharp);
        this.openSharpFlag = finalOpenSharp;
    }

    public void setIpV6Priority(boolean ipV6Priority) {
        VIULogger.water(9, "DataCenter", "API-> setIpV6Priority=" + ipV6Priority);
        this.ipV6Priority = ipV6Priority;
    }

    /**
     * Stored without logging; inside this class only toString reads it.
     */
    public void setMiguStartOvertime(int startOvertime) {
        miguStartOvertime = startOvertime;
    }

    public void setRelativeMode(boolean relativeMode) {
        // Assigns and logs only when the value changes, so repeated calls with the same value
        // leave no log line.
        if (this.relativeMode != relativeMode) {
            VIULogger.water(9, "DataCenter", "API-> setRelativeMode=" + relativeMode);
            this.relativeMode = relativeMode;
        }
    }

    public void setStreamChanged(boolean streamChanged) {
        this.streamChanged = streamChanged;
    }

    public boolean isStreamChanged() {
        return streamChanged;
    }

    public void setFullLandScape(boolean setFullScreen) {
        VIULogger.water(9, "DataCenter", "API-> setFullLandScape=" + setFullScreen);
        this.fullLandScape = setFullScreen;
    }

    public void setOpenGamePadMouseMode(boolean openGamePadMouseMode) {
        VIULogger.water(9, "DataCenter", "API-> setOpenGamePadMouseMode=" + openGamePadMouseMode);
        this.openGamePadMouseMode = openGamePadMouseMode;
    }

    public void setOpenUsbDriverService(boolean openUsbDriverService) {
        VIULogger.water(9, "DataCenter", "API-> setOpenUsbDriverService=" + openUsbDriverService);
        this.openUsbDriverService = openUsbDriverService;
    }

    public void setH265(boolean h265) {
        VIULogger.water(9, "DataCenter", "API-> AppData->setH265=" + h265);
        this.h265 = h265;
    }

    public void setHideParentView(boolean hideParentView) {
        VIULogger.water(9, "DataCenter", "API-> setHideParentView=" + hideParentView);
        this.hideParentView = hideParentView;
    }

    /**
     * 设置是否开启鼠标，键盘事件cmd的拦截
     */
    public void setInterceptCmdAndConsume(boolean interceptCmdAndConsume) {
        VIULogger.water(9, "DataCenter", "API-> setInterceptCmdAndConsume= " + interceptCmdAndConsume);
        this.interceptCmdAndConsume = interceptCmdAndConsume;
        // Marks the intercept status as set; callers read it through isCallBackInterceptStatus.
        setCallBackInterceptStatus(true);
    }

    public boolean isEnableVfr() {
        return this.enableVfr;
    }

    public void setEnableVfr(boolean enableVfr) {
        VIULogger.water(9, "DataCenter", "API-> setEnableVfr=" + enableVfr);
        this.enableVfr = enableVfr;
    }

    public void setKeyEventHandleInSdk(boolean keyEventHandleInSdk) {
        this.keyEventHandleInSdk = keyEventHandleInSdk;
    }

    public boolean isKeyEventHandleInSdk() {
        return keyEventHandleInSdk;
    }

    public void setSystemMouseHide(boolean systemMouseHide) {
        VIULogger.water(9, "DataCenter", "API-> setSystemMouseHide= "+ systemMouseHide);
        this.systemMouseHide = systemMouseHide;
    }

    public void setNativeFullScreen(boolean nativeFullScreen) {
        VIULogger.water(9, "DataCenter", "API-> setNativeFullScreen=" + nativeFullScreen);
        this.nativeFullScreen = nativeFullScreen;
    }

    public void setTryH264(boolean tryH264) {
        VIULogger.water(9, "DataCenter", "API-> setTryH264=" + tryH264);
        this.tryH264 = tryH264;
    }

    public void setNoFreeVPad(boolean noFreeVPad) {
        VIULogger.water(9, "DataCenter", "API-> noFreeVPad=" + noFreeVPad);
        this.noFreeVPad = noFreeVPad;
    }

    public void setZeroInputMode(boolean zeroInputMode) {
        this.zeroInputMode = zeroInputMode;
    }

    public void setPerfTestMode(boolean perfTestMode) {
        this.perfTestMode = perfTestMode;
    }

    /**
     * Overwrites values set earlier through setters: it replaces extraParams with an empty list,
     * sets streamProtocol to 1, picks gameType and fills playModeData, which getSupportModeFlags
     * depends on.
     */
    public void initialize(Context context, String appId, String accessKey, String bizId, String sign, long timeStamp, String nonce, String appUserID, String appToken, boolean isPhone, String accessKeySecret, String udid, String oaid) {
        // Keeps the application Context, not the one passed in; the orientation below is still
        // read from the Context the caller gave.
        appContext = context.getApplicationContext();
        this.appId = appId;
        this.accessKey = accessKey;
        this.bizId = bizId;
        // The user id is stored as uuid here, not as appUserId, which keeps whatever setAppUserId
        // last stored.
        this.uuid = appUserID;
        this.appToken = appToken;
        this.isPhone = isPhone;
        this.udid = udid;
        this.oaid = oaid;
        this.accessKeySecret = accessKeySecret;
        this.sign = sign;
        this.timeStamp = timeStamp;
        this.nonce = nonce;
        try {
            nUuid = Long.parseLong(appUserID);
        } catch (NumberFormatException e) {
            // non-numeric user id: nUuid falls back to its default of 0
            nUuid = 0;
        }
        extraParams = new ArrayList<>();
        // Brand and model are joined by a single space.
        deviceModel = Build.BRAND + " " + Build.MODEL;
        initPlayModeFlags();
        // PlayConfig chooses between game type 2 and 1, replacing any value given earlier to
        // setGameType.
        gameType = PlayConfig.getInstance().isAlternateGameType() ? 2 : 1;
        streamProtocol = 1;
        // Orientation comes from the caller's Context, so an Activity passed in reports its own
        // current configuration.
        applyContextConfiguration(context);
    }

    public void applyContextConfiguration(Context context) {
        // A null Context leaves fullLandScape and orientation as they were.
        if (context == null) {
            return;
        }
        Configuration configuration = context.getResources().getConfiguration();
        // Only ORIENTATION_LANDSCAPE counts as landscape; any other configuration value maps to
        // PORTRAIT and to fullLandScape false.
        setFullLandScape(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE);
        orientation = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? PlayOrientation.LANDSCAPE : PlayOrientation.PORTRAIT;
        VIULogger.water(9, "AppData", "App orientation: " + (orientation.ordinal() == 0 ? "LANDSCAPE" : "PORTRAIT"));
    }

    private void initPlayModeFlags() {
        // Each mode gets its own power of two, so getSupportModeFlags can OR them without overlap;
        // getJoinModeCode returns the same values.
        playModeData.put(PlayMode.CutScreen, 1);
        playModeData.put(PlayMode.Assist, 2);
        playModeData.put(PlayMode.Against, 4);
        playModeData.put(PlayMode.Watch, 8);
        playModeData.put(PlayMode.Meeting, 16);
    }

    public BitrateAdjustMode getBitrateAdjustMode() {
        return this.bitrateMode;
    }

    public PlayStreamFitType getStreamFitType() {
        return this.streamFitType;
    }

    public DeviceMode getDevMode() {
        DeviceMode mode = devMode;
        // A mode given through setDevMode wins; only the unset marker falls back to isPhone and
        // gives PHONE_DEV_TYPE or TV_DEV_TYPE.
        if (mode == DeviceMode.PHONE_DEV_NULL) {
            if (isPhone) {
                mode = DeviceMode.PHONE_DEV_TYPE;
            } else {
                mode = DeviceMode.TV_DEV_TYPE;
            }
        }
        return mode;
    }

    public void setUserPolicy(int userPolicy) {
        VIULogger.water(9, "DataCenter", "API-> setUserPolicy=" + userPolicy);
        this.userPolicy = userPolicy;
    }

    public void setAreaToken(String areaToken) {
        // Non-empty tokens are logged as ***, while null or empty values are logged as they are;
        // setAppToken and setAppUniqueToken do the same.
        VIULogger.water(9, "DataCenter", "API-> setAreaToken=" + (TextUtils.isEmpty(areaToken) ? areaToken : "***"));
        this.areaToken = areaToken;
    }

    public void setMeetingId(String meetingId) {
        VIULogger.water(9, "DataCenter", "API-> setMeetingId= " + meetingId);
        this.meetingId = meetingId;
    }

    public void setAllocateResourceType(int allocateResourceType) {
        VIULogger.water(9, "DataCenter", "API-> setAllocateResourceType=" + allocateResourceType);
        this.allocateResourceType = allocateResourceType;
    }

    public void setArchiveName(String archiveName) {
        VIULogger.water(9, "DataCenter", "API-> setArchiveName=" + archiveName);
        this.archiveName = archiveName;
    }

    public void setQueueLevel(int queueLevel) {
        VIULogger.water(9, "DataCenter", "API-> setQueueLevel= " + queueLevel);
        this.queueLevel = queueLevel;
    }

    public void setLsLaunchExternalParams(String strParams) {
        VIULogger.water(9, "DataCenter", "API-> setLSLaunchExternalParmas=" + strParams);
        this.strLsLaunchExternalParams = strParams;
    }

    public void setBeLaunchExternalParams(String strParams) {
        VIULogger.water(9, "DataCenter", "API-> setBELaunchExternalParmas=" + strParams);
        this.beLaunchExternalParams = strParams;
    }

    public void setAppToken(String appToken) {
        VIULogger.water(9, "DataCenter", "API-> setAppToken=" + (TextUtils.isEmpty(appToken) ? appToken : "***"));
        this.appToken = appToken;
    }

    public void setSessionId(String sessionId) {
        VIULogger.water(9, "DataCenter", "API-> setSessionId=" + sessionId);
        this.sessionId = sessionId;
    }

    public void setSupportModes(List<PlayMode> modes) {
        // Keeps the caller's list object itself, so later changes to that list show up in
        // getSupportModeFlags.
        this.playModes = modes;
        VIULogger.water(9, "DataCenter", "API-> setSupportMode=" + modes.toString());
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public void setGameDataLogAddress(String log) {
        this.gameDataLogAddress = log;
    }

    public void setAppUniqueToken(String appUniqueToken) {
        VIULogger.water(9, "DataCenter", "API-> setAppUniqueToken=" + (TextUtils.isEmpty(appUniqueToken) ? appUniqueToken : "***"));
        this.appUniqueToken = appUniqueToken;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setDisableAllInputCmd(boolean disableAllInputCmd) {
        VIULogger.water(9, "DataCenter", "API-> setDisableAllInputCmd=" + disableAllInputCmd);
        this.disableAllInputCmd = disableAllInputCmd;
    }

    public void setDisableInputDevices(boolean disableInputDevices) {
        VIULogger.water(9, "DataCenter", "API-> setDisableInputDevices=" + disableInputDevices);
        this.disableInputDevices = disableInputDevices;
    }

    public void setDisableDecodeFlow(boolean disableDecodeFlow) {
        VIULogger.water(9, "DataCenter", "API-> setDisableDecodeFlow=" + disableDecodeFlow);
        this.disableDecodeFlow = disableDecodeFlow;
    }

    public boolean isDisableDecodeFlow() {
        return disableDecodeFlow;
    }

    public JSONObject getBaseInfo() {
        return baseInfo;
    }

    public boolean isEnableNativeIme() {
        return enableNativeIme;
    }

    public boolean isEnableSdkIme() {
        return enableSdkIme;
    }

    public boolean isCallOnNewInterface() {
        return callOnNewInterface;
    }

    public boolean isSignWithTicket() {
        return signWithTicket;
    }

    public boolean isInterceptCmdAndConsume() {
        return interceptCmdAndConsume;
    }

    public boolean isCallBackInterceptStatus() {
        return callBackInterceptStatus;
    }

    public String getPlatformName() {
        // Non-phone devices report android-tv; phones report DeviceInfo's platform name after
        // SystemUtils.toSingleLine.
        String platform = "android-tv";
        if (isPhone) {
            platform = SystemUtils.toSingleLine(DeviceInfo.getPlatformName());
        }
        return platform;
    }

    public String getSystemInfo() {
        return DeviceInfo.getSystemInfo();
    }

    public String getUuid() {
        // Prefers the uuid set by initialize, then appUserId, and returns an empty string rather
        // than null when both are null or empty.
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        } else if (!TextUtils.isEmpty(appUserId)) {
            return appUserId;
        } else {
            return "";
        }
    }

    public String getAppUserId() {
        return this.appUserId;
    }

    public long getWallPaperId() {
        return this.wallPaperId;
    }

    public String getArchiveName() {
        return archiveName;
    }

    public boolean isWatch() {
        return this.joinMode == PlayMode.Watch;
    }

    public boolean isAutoRequestPermission() {
        return autoRequestPermission;
    }

    public String getGameDataLogAddress() {
        return gameDataLogAddress;
    }

    public int getUserPolicy() {
        return userPolicy;
    }

    public long getArchiveId() {
        return archiveId;
    }

    public long getEntryUuid() {
        return entryUuid;
    }

    public int getJoinModeCode() {
        // Uses the same bit values as playModeData, so Watch gives 8; null or any other mode gives
        // 0.
        if (joinMode == null) {
            return 0;
        }
        if (joinMode == PlayMode.CutScreen) {
            return 1;
        } else if (joinMode == PlayMode.Assist) {
            return 2;
        } else if (joinMode == PlayMode.Against) {
            return 4;
        } else if (joinMode == PlayMode.Watch) {
            return 8;
        } else if (joinMode == PlayMode.Meeting) {
            return 16;
        } else {
            return 0;
        }
    }

    public int getStreamProtocol() {
        int result;
        // A non-zero back-end protocol takes precedence over the local one; otherwise a
        // streamProtocol of zero or below falls back to 1.
        if (beStreamProtocol != 0) {
            result = beStreamProtocol;
        } else {
            result = streamProtocol > 0 ? streamProtocol : 1;
        }
        // Without custom protocol support the result is 2 whatever was chosen above; for example
        // beStreamProtocol 0 and streamProtocol 0 give 1 with support and 2 without it.
        if (AdapterContract.isCustomProtocolSupported()) {
            return result;
        } else {
            return 2;
        }
    }

    public int getBeStreamProtocol() {
        return this.beStreamProtocol;
    }

    public int getRsetId() {
        return rsetId;
    }

    public int getRtcRenderType() {
        return this.rtcRenderType;
    }

    public long getLeftDuration() {
        return leftDuration;
    }

    public int getKickedUuid() {
        return kickedUuid;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public ScanCodeEntity getScanCodeEntity() {
        return this.scanCodeEntity;
    }

    /**
     * 获得支持的游戏类型底层定义了常量Y  0x0001<<Y
     *
     * @return 返回次flags数据是通过flags与0x0001<<Y相并，得出是否存在
     */
    public int getSupportModeFlags() {

        int result = 0;
        // A null or empty list gives 0 without reading playModeData.
        if (playModes == null || playModes.size() == 0) {
            return 0;
        }
        for (int i = 0; i < playModes.size(); i++) {
            // Each listed mode is looked up in playModeData, which initialize fills; for example
            // [Assist, Watch] gives 2 | 8 = 10, and a repeated mode adds nothing because OR sets
            // the same bit twice.
            result = result | (playModeData.get(playModes.get(i)));
        }
        return result;
    }

    public int getQueueLevel() {
        return this.queueLevel;
    }

    public int getGameType() {
        return this.gameType;
    }

    public boolean isNativeFullScreen() {
        return nativeFullScreen;
    }

    public boolean isTryH264() {
        return tryH264;
    }

    public boolean isNoFreeVPad() {
        return noFreeVPad;
    }

    public boolean isNoAuth() {
        // True only when no supported modes are set and the join mode is null or unmapped; the
        // public noAuth field is not read here.
        return getSupportModeFlags() == 0 && getJoinModeCode() == 0;
    }

    /**
     * clear some flags data
     */
    public void reset() {
        // Clears tokens, extra params and launch parameters, and restores allocateResourceType to
        // 2; identity, signing values, play modes and join mode stay as they were.
        this.appToken = "";
        this.appUniqueToken = "";
        // Left as null rather than an empty list; addExtraParam creates it again.
        this.extraParams = null;
        this.openUsbDriverService = false;
        this.areaToken = "";
        this.beLaunchExternalParams = "";
        this.strLsLaunchExternalParams = "";
        this.allocateResourceType = 2;
        this.disableDecodeFlow = false;
    }

    public boolean isOpenSharp() {
        return openSharpFlag;
    }

    public boolean isSystemMouseHide() {
        return systemMouseHide;
    }

    public boolean isScanCodeMode() {
        // Returns the flag stored by setOpenFloatViewInput; in this class the public scanCodeMode
        // field is read only by toString.
        return openFloatViewInput;
    }

    public int getVPadNum() {
        return vPadCount;
    }

    @Override
    public String toString() {
        // Joins the fields into a single line of the form AppData{...}; several labels differ from
        // the field names, such as mRSetID for rsetId.
        return "AppData{" +
                "uuID='" + uuid + '\'' +
                ", nUUID=" + nUuid +
                ", appUserId='" + appUserId + '\'' +
                ", appID='" + appId + '\'' +
                ", appToken='" + appToken + '\'' +
                ", appUniqueToken='" + appUniqueToken + '\'' +
                ", areaToken='" + areaToken + '\'' +
                ", appContext=" + appContext +
                ", accessKey='" + accessKey + '\'' +
                ", sign='" + sign + '\'' +
                ", timeStamp=" + timeStamp +
                ", nonce='" + nonce + '\'' +
                ", bizId='" + bizId + '\'' +
                ", accessKeySecret='" + accessKeySecret + '\'' +
                ", isPhone=" + isPhone +
                ", udid='" + udid + '\'' +
                ", oaid='" + oaid + '\'' +
                ", strBELaunchExternalParmas='" + beLaunchExternalParams + '\'' +
                ", roomId=" + roomId +
                ", ticket='" + ticket + '\'' +
                ", ticketNonce='" + ticketNonce + '\'' +
                ", ticketStamp=" + ticketStamp +
                ", gameDataLogAddress='" + gameDataLogAddress + '\'' +
                ", miguStartOvertime=" + miguStartOvertime +
                ", authVer=" + authVer +
                ", device_model='" + deviceModel + '\'' +
                ", strLSLaunchExternalParmas='" + strLsLaunchExternalParams + '\'' +
                ", allocateResourceType=" + allocateResourceType +
                ", mExtraParams=" + extraParams +
                ", mReportParams=" + reportParams +
                ", mPlayModes=" + playModes +
                ", joinMode=" + joinMode +
                ", playModeData=" + playModeData +
                ", targetUuid=" + targetUuid +
                ", meetingId='" + meetingId + '\'' +
                ", isIpV6Priority=" + ipV6Priority +
                ", isRelativeMode=" + relativeMode +
                ", disableInputDevices=" + disableInputDevices +
                ", useSoftDecoder=" + useSoftDecoder +
                ", noAuth=" + noAuth +
                ", isFullLandScape=" + fullLandScape +
                ", mScanCodeEntity=" + scanCodeEntity +
                ", mPrintScreenEntity=" + printScreenEntity +
                ", isScanCodeMode=" + scanCodeMode +
                ", isH5=" + h5 +
                ", disableAllInputCmd=" + disableAllInputCmd +
                ", isLiveStatus=" + liveStatus +
                ", noFreeVPad=" + noFreeVPad +
                ", sessionId='" + sessionId + '\'' +
                ", isH265=" + h265 +
                ", showNameDesc=" + showNameDesc +
                ", entryUuid=" + entryUuid +
                ", wall_paper_id=" + wallPaperId +
                ", archiveName='" + archiveName + '\'' +
                ", hideParentView=" + hideParentView +
                ", mGameType=" + gameType +
                ", mQueueLevel=" + queueLevel +
                ", mRSetID=" + rsetId +
                ", mStreamProtocol=" + streamProtocol +
                ", mBeStreamProtocol=" + beStreamProtocol +
                ", mRtcRenderType=" + rtcRenderType +
                ", configKey='" + configKey + '\'' +
                ", isOpenGamePadMouseMode=" + openGamePadMouseMode +
                ", mIsKeyEventHandleInSDK=" + keyEventHandleInSdk +
                ", isOpenUsbDriverService=" + openUsbDriverService +
                ", mEnableVfr=" + enableVfr +
                ", mOrientation=" + orientation +
                ", mKickedUuid=" + kickedUuid +
                ", systemMouseHide=" + systemMouseHide +
                ", isNativeFullScreen=" + nativeFullScreen +
                ", isEnableNativeIME=" + enableNativeIme +
                ", isEnableSDKIME=" + enableSdkIme +
                ", interceptCmdAndConsume=" + interceptCmdAndConsume +
                ", mCallBackInterceptStatus=" + callBackInterceptStatus +
                ", left_duration=" + leftDuration +
                ", volume=" + volume +
                ", openFloatViewInput=" + openFloatViewInput +
                ", baseInfo=" + baseInfo +
                ", disableDecodeFlow=" + disableDecodeFlow +
                ", mIsStreamChanged=" + streamChanged +
                ", deviceId='" + deviceId + '\'' +
                ", client_isp='" + clientIsp + '\'' +
                ", client_country='" + clientCountry + '\'' +
                ", client_province='" + clientProvince + '\'' +
                ", client_city='" + clientCity + '\'' +
                ", client_address='" + clientAddress + '\'' +
                ", mDevMode=" + devMode +
                ", archiveId=" + archiveId +
                ", userPolicy=" + userPolicy +
                ", isAutoRequestPermission=" + autoRequestPermission +
                ", callOnNewInterface=" + callOnNewInterface +
                ", signWithTicket=" + signWithTicket +
                ", signType=" + signType +
                ", appQualityLevel=" + appQualityLevel +
                ", playStreamFitType=" + streamFitType +
                ", bitrateAdjustMode=" + bitrateMode +
                ", mPeriodMs=" + periodMs +
                ", mTimeoutMs=" + timeoutMs +
                ", mTimeoutTotal=" + timeoutTotal +
                ", mEnv=" + env +
                ", isOpenSharp=" + openSharpFlag +
                ", tryH264=" + tryH264 +
                ", vPadNum=" + vPadCount +
                '}';
    }

}
