// Stand-in for the Yt SDK's com.draletro.play.binding.monitor.MonitorRegistry (not in the tree): holds the session's monitor.
package com.draletro.play.binding.monitor;

public final class MonitorRegistry {
    private static final MonitorRegistry INSTANCE = new MonitorRegistry();
    private final MonitorSink monitor = new MonitorSink();

    private MonitorRegistry() {
    }

    public static MonitorRegistry getInstance() {
        return INSTANCE;
    }

    public MonitorSink getMonitor() {
        return monitor;
    }
}
