// Stand-in for the Yt SDK's com.draletro.core.datacenter.StreamSettings (not in the tree): the stream options a player view hands the session.
package com.draletro.core.datacenter;

public final class StreamSettings {
    public final String host;
    public final int appId;
    public final int width;
    public final int frameRate;
    public final int quality;
    public final int flags;
    public final int scale;
    public final int muted;

    private StreamSettings(Builder b) {
        host = b.host;
        appId = b.appId;
        width = b.width;
        frameRate = b.frameRate;
        quality = b.quality;
        flags = b.flags;
        scale = b.scale;
        muted = b.muted;
    }

    public static final class Builder {
        private String host;
        private int appId;
        private int width;
        private int frameRate;
        private int quality;
        private int flags;
        private int scale;
        private int muted;

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setAppId(int appId) {
            this.appId = appId;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setFrameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public Builder setScale(int scale) {
            this.scale = scale;
            return this;
        }

        public Builder setMuted(int muted) {
            this.muted = muted;
            return this;
        }

        public StreamSettings build() {
            return new StreamSettings(this);
        }
    }
}
