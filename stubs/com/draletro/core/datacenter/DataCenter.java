// Stand-in for the Yt SDK's session hub com.draletro.core.datacenter.DataCenter (not in the tree): only the state that the SDK files
// compiled here read and write (connection flag, channel, debug mode, play config and app info from the SDK plugin, stream session
// figures, room, playback and app state). No cloud session or stream connection is made here, so room, server, flow and client ids
// stay empty and the session figures are only what the SDK files store.
package com.draletro.core.datacenter;

import android.content.Context;

import com.draletro.core.api.APIFactory;
import com.draletro.core.api.IGamePadBridgeService;

import java.util.HashMap;
import java.util.Map;

public final class DataCenter {
    private static final DataCenter INSTANCE = new DataCenter();
    private final Connection connection = new Connection();
    private final Config config = new Config();
    private final Settings settings = new Settings();
    private final PlayConfig playConfig = new PlayConfig();
    private final UserInfo userInfo = new UserInfo();
    private final Session session = new Session();
    private final Playback playback = new Playback();
    private final Control control = new Control();
    private final RoomInfo roomInfo = new RoomInfo();
    private final StatTracker statTracker = new StatTracker();
    private final Account account = new Account();
    private final DataChannelConfig channelConfig = new DataChannelConfig();
    private final VideoConfig videoConfig = new VideoConfig();
    private final ClientConfig clientConfig = new ClientConfig();
    private final SdkInfo sdkInfo = new SdkInfo();
    private final Status status = new Status();
    private final AppState appState = new AppState();
    private final PlayState playState = new PlayState();
    private final StreamInfo streamInfo = new StreamInfo();
    private final ServerInfo serverInfo = new ServerInfo();
    private final PlayStatus playStatus = new PlayStatus();
    private final AppInfo appInfo = new AppInfo();
    private final FlowInfo flowInfo = new FlowInfo();

    private DataCenter() {
    }

    public static DataCenter getInstance() {
        return INSTANCE;
    }

    public Connection getConnection() {
        return connection;
    }

    public Config getConfig() {
        return config;
    }

    public Settings getSettings() {
        return settings;
    }

    public PlayConfig getPlayConfig() {
        return playConfig;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public Session getSession() {
        return session;
    }

    public Playback getPlayback() {
        return playback;
    }

    public Control getControl() {
        return control;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public StatTracker getStatTracker() {
        return statTracker;
    }

    public Account getAccount() {
        return account;
    }

    public DataChannelConfig getChannelConfig() {
        return channelConfig;
    }

    public VideoConfig getVideoConfig() {
        return videoConfig;
    }

    public ClientConfig getClientConfig() {
        return clientConfig;
    }

    public SdkInfo getSdkInfo() {
        return sdkInfo;
    }

    public Status getStatus() {
        return status;
    }

    public AppState getAppState() {
        return appState;
    }

    public PlayState getPlayState() {
        return playState;
    }

    public StreamInfo getStreamInfo() {
        return streamInfo;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public FlowInfo getFlowInfo() {
        return flowInfo;
    }

    public static final class PlayConfig {
        /** The SDK session's context; set when the SDK plugin is created. */
        public volatile Context context;
        /** The SDK asks for runtime permissions itself; set by ILightPlay.enableAutoRequestPermission. */
        public volatile boolean activePermissionRequest;

        public boolean isActivePermissionRequest() {
            return activePermissionRequest;
        }

        /** 1 on a PC (not a phone), 0 on a phone or with no session. */
        public int getPlatformType() {
            IGamePadBridgeService session = APIFactory.getIGamePadBridgeService();
            return session != null && !session.isPhone() ? 1 : 0;
        }

        public boolean isFullScreen() {
            IGamePadBridgeService session = APIFactory.getIGamePadBridgeService();
            return session != null && session.isFullScreen();
        }
    }

    /** Figures of the stream session, as the stream handlers store them. */
    public static final class Session {
        public volatile int width;
        public volatile StreamSettings settings;
        public volatile int rtt;
        public volatile int vsync;
        public volatile int streamWidth;
        public volatile int streamHeight;
        public volatile int decodeTimeMs;
        public volatile int packetsLost;
        public volatile long totalReceivedBitrate;
        public volatile long videoTotalBitrate;
        public volatile long videoMediaBitrate;
        public volatile long videoFecBitrate;
        public volatile long videoRetransmitBitrate;
        public volatile int videoFrameRateReceived;
        public volatile int videoFrameRateDecoded;
        public volatile long roundTripMs;
        public volatile double recvSideLossRate;
        public volatile long audioTotalBitrate;
    }

    public static final class Playback {
        private volatile boolean stopped;
        private volatile boolean surfaceDestroyed = true;

        public boolean isStopped() {
            return stopped;
        }

        public void setSurfaceDestroyed(boolean destroyed) {
            surfaceDestroyed = destroyed;
        }
    }

    public static final class Control {
        /** The control stream is ready; no control stream is opened in this build. */
        public boolean isReady() {
            return false;
        }
    }

    public static final class Account {
        public volatile String userId = "";
    }

    /** The stream picture the session asks for: desired size and the horizontal inset kept free. */
    public static final class VideoConfig {
        public volatile int desiredWidth = 1280;
        public volatile int desiredHeight = 720;
        public volatile int horizontalInset;
    }

    public static final class UserInfo {
        /** The user takes part in the SDK's beta. */
        public volatile boolean inBeta;

        /** The app's Linux uid, which its sockets' traffic is tagged with. */
        public int getUid() {
            return android.os.Process.myUid();
        }
    }

    public static final class Config {
        /** Partner channel name; none is set in this build. */
        public String channel;
        /** RTT ping interval and timeout in ms, and the ping payload; 0 takes the quality-report config's values. */
        public int U0;
        public int V0;
        public int W0;
    }

    /** The client as the cloud knows it; no cloud session hands out an id here. */
    public static final class ClientConfig {
        public volatile String uuid = "";
    }

    public static final class SdkInfo {
        /** The client's public address as the cloud sees it; unknown without a cloud session. */
        public volatile String clientAddress = "";
    }

    public static final class Status {
        /** The network is too weak for quality sampling; never judged so without a stream. */
        public boolean isLowNet() {
            return false;
        }
    }

    public static final class AppState {
        public volatile boolean background;

        public boolean isBackground() {
            return background;
        }

        public boolean isInBackground() {
            return background;
        }
    }

    public static final class PlayState {
        /** Rank of the video packet loss, 0 for none. */
        public volatile int videoLossRank;
        public volatile int renderFps;

        public void setRenderFps(int fps) {
            renderFps = fps;
        }
    }

    public static final class StreamInfo {
        public volatile int targetFps = 60;
        public volatile int rtpLossRank;
    }

    /** The cloud server of the session; none is assigned without a cloud session. */
    public static final class ServerInfo {
        public volatile int areaType;
        private volatile String idc = "";
        private volatile String ip = "";
        private volatile int portSeg;

        public String getIdc() {
            return idc;
        }

        public String getIp() {
            return ip;
        }

        public int getPortSeg() {
            return portSeg;
        }
    }

    /** Timeouts of the play session, by kind (1: the retrieve timer ran out), counted. */
    public static final class PlayStatus {
        private final Map<Integer, Integer> timeouts = new HashMap<>();

        public synchronized void notifyTimeout(int kind) {
            Integer count = timeouts.get(kind);
            timeouts.put(kind, count == null ? 1 : count + 1);
        }
    }

    /** The app the SDK runs in: its context (set when the SDK plugin is created) and the SDK app id. */
    public static final class AppInfo {
        public volatile Context context;
        public volatile String appId = "";
    }

    public static final class FlowInfo {
        /** Id of the current play flow; none without a cloud session. */
        public volatile String flowId = "";
    }

    public static final class Settings {
        /** 1 selects the debug endpoints. */
        public int debugMode;
    }

    public static final class Connection {
        /** No stream connection is ever opened in this build. */
        public boolean isConnected() {
            return false;
        }
    }
}
