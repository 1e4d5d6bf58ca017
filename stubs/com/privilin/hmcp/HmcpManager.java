// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.HmcpManager (not served): only the members this app and its SDK files call.
// No game server is rebuilt: the manager keeps this process's cloud instances (one per game a HmcpVideoView starts, with
// its owner, package, channel and team pin code), answers init, checkPlayingGame and setReleaseCid from them, and posts
// every callback on the main thread.
package com.privilin.hmcp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.privilin.hmcp.beans.CheckCloudServiceResult;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.beans.UserInfo;
import com.privilin.hmcp.beans.UserInfo2;
import com.privilin.hmcp.listeners.OnContronListener;
import com.privilin.hmcp.listeners.OnGameIsAliveListener;
import com.privilin.hmcp.listeners.OnInitCallBackListener;
import com.privilin.hmcp.listeners.OnSaveGameCallBackListener;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class HmcpManager {
    public static final String ACCESS_KEY_ID = "accessKeyId";
    public static final String CHANNEL_ID = "channelId";

    /** True once init has succeeded; a team member's screen waits for it. */
    public static boolean INIT_SUCCESS;

    private static final HmcpManager INSTANCE = new HmcpManager();

    /** A cloud machine running one user's game. */
    public static final class CloudInstance {
        public final String cid;
        public final String userId;
        public final String pkgName;
        public final String appChannel;
        /** The pin code the owner last asked for; a team member needs it to take control. */
        public String pinCode;
        final List<OnContronListener> members = new ArrayList<>();

        CloudInstance(String cid, String userId, String pkgName, String appChannel) {
            this.cid = cid;
            this.userId = userId;
            this.pkgName = pkgName;
            this.appChannel = appChannel;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final SecureRandom random = new SecureRandom();
    private final Map<String, CloudInstance> instances = new LinkedHashMap<>();
    private final List<ResolutionInfo> resolutions = new ArrayList<>();
    private int videoViewType;
    private String cloudId;

    public static HmcpManager getInstance() {
        return INSTANCE;
    }

    /** bundle holds ACCESS_KEY_ID and CHANNEL_ID; init fails without an access key. The two switches are not used here. */
    public void init(Bundle bundle, Context context, OnInitCallBackListener listener, boolean option1, boolean option2) {
        String key = bundle == null ? null : bundle.getString(ACCESS_KEY_ID);
        main.post(() -> {
            if (TextUtils.isEmpty(key)) {
                listener.fail("accessKeyId is empty");
                return;
            }
            if (resolutions.isEmpty()) {
                resolutions.add(new ResolutionInfo("1", "标清", "854x480"));
                resolutions.add(new ResolutionInfo("2", "高清", "1280x720"));
                resolutions.add(new ResolutionInfo("3", "超清", "1920x1080"));
                resolutions.add(new ResolutionInfo("4", "蓝光", "2560x1440"));
            }
            INIT_SUCCESS = true;
            listener.success();
        });
    }

    public void setVideoViewType(int type) {
        videoViewType = type;
    }

    /** The qualities a stream offers; empty before init. */
    public List<ResolutionInfo> getResolutionDatas() {
        return new ArrayList<>(resolutions);
    }

    /** The cid of the instance this process last streamed, or null. */
    public String getCloudId() {
        return cloudId;
    }

    /** Answers the user's instances that still run. */
    public void checkPlayingGame(UserInfo userInfo, OnGameIsAliveListener listener) {
        main.post(() -> {
            if (!INIT_SUCCESS) {
                listener.fail("sdk is not initialized");
                return;
            }
            List<CheckCloudServiceResult.ChannelInfo> list = new ArrayList<>();
            for (CloudInstance instance : instances.values()) {
                if (userInfo != null && TextUtils.equals(instance.userId, userInfo.userId)) {
                    CheckCloudServiceResult.ChannelInfo info = new CheckCloudServiceResult.ChannelInfo();
                    info.cid = instance.cid;
                    info.pkgName = instance.pkgName;
                    info.appChannel = instance.appChannel;
                    list.add(info);
                }
            }
            listener.success(list);
        });
    }

    /** Stops the user's instance cid; success(false) when there is no such instance of this user. */
    public void setReleaseCid(String pkgName, String cid, String cToken, String appChannel, UserInfo2 userInfo,
                              String extra, OnSaveGameCallBackListener listener) {
        main.post(() -> {
            if (!INIT_SUCCESS) {
                listener.fail("sdk is not initialized");
                return;
            }
            CloudInstance instance = instances.get(cid);
            boolean own = instance != null && userInfo != null && TextUtils.equals(instance.userId, userInfo.userId);
            if (own) {
                releaseInstance(cid);
            }
            listener.success(own);
        });
    }

    // ---------- the stand-in's cloud, used by HmcpVideoView ----------

    public CloudInstance startInstance(String userId, String pkgName, String appChannel) {
        CloudInstance instance = new CloudInstance(UUID.randomUUID().toString().replace("-", ""), userId, pkgName,
                appChannel);
        instances.put(instance.cid, instance);
        cloudId = instance.cid;
        return instance;
    }

    /** A new six-digit pin code for the instance. */
    public String newPinCode(CloudInstance instance) {
        instance.pinCode = String.format("%06d", random.nextInt(1000000));
        return instance.pinCode;
    }

    /** The instance a member takes control of, or null when the cid or the pin code does not match. */
    public CloudInstance join(String cid, String pinCode, OnContronListener member) {
        CloudInstance instance = cid == null ? null : instances.get(cid);
        if (instance == null || instance.pinCode == null || !instance.pinCode.equals(pinCode)) {
            return null;
        }
        instance.members.add(member);
        cloudId = cid;
        return instance;
    }

    public void leave(CloudInstance instance, OnContronListener member) {
        instance.members.remove(member);
    }

    /** Stops the instance; its members lose control. */
    public void releaseInstance(String cid) {
        CloudInstance instance = instances.remove(cid);
        if (instance == null) {
            return;
        }
        if (cid.equals(cloudId)) {
            cloudId = null;
        }
        for (OnContronListener member : new ArrayList<>(instance.members)) {
            main.post(member::contronLost);
        }
        instance.members.clear();
    }
}
