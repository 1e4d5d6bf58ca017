// Stand-in for the Yt SDK's session hub com.draletro.core.datacenter.DataCenter (not in the tree): only the state that the SDK files compiled here read (connection flag, channel, debug mode); no stream connection is made here.
package com.draletro.core.datacenter;

public final class DataCenter {
    private static final DataCenter INSTANCE = new DataCenter();
    private final Connection connection = new Connection();
    private final Config config = new Config();
    private final Settings settings = new Settings();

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

    public static final class Config {
        /** Partner channel name; none is set in this build. */
        public String channel;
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
