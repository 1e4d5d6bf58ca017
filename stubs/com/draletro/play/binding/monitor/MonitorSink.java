// Stand-in for the Yt SDK's com.draletro.play.binding.monitor.MonitorSink (not in the tree): the latest stream figures for the on-screen monitor.
package com.draletro.play.binding.monitor;

public final class MonitorSink {
    public volatile int latency;
    public volatile int fps;
    public volatile int decodeFps;
    public volatile int loss;
    public volatile int jitter;
    public volatile int rtt;

    public void setLatency(int latency) {
        this.latency = latency;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setDecodeFps(int decodeFps) {
        this.decodeFps = decodeFps;
    }

    public void setLoss(int loss) {
        this.loss = loss;
    }

    public void setJitter(int jitter) {
        this.jitter = jitter;
    }

    public void setRtt(int rtt) {
        this.rtt = rtt;
    }
}
