// Stand-in for the WebRTC fork's io.welvilio.DataChannelStats (not served): send delays of the data channel in ms (app processing,
// network scheduling, queueing, total), which the fork's native engine fills; only the members the SDK files read.
package io.welvilio;

public class DataChannelStats {
    int sendAvgAppProcessMs;
    int sendMaxAppProcessMs;
    int sendAvgNetworkScheduleMs;
    int sendMaxNetworkScheduleMs;
    int sendAvgQueueDelayMs;
    int sendMaxQueueDelayMs;
    int sendAvgDelayMs;
    int sendMaxDelayMs;

    public int getSendAvgAppProcessMs() {
        return sendAvgAppProcessMs;
    }

    public int getSendMaxAppProcessMs() {
        return sendMaxAppProcessMs;
    }

    public int getSendAvgNetworkScheduleMs() {
        return sendAvgNetworkScheduleMs;
    }

    public int getSendMaxNetworkScheduleMs() {
        return sendMaxNetworkScheduleMs;
    }

    public int getSendAvgQueueDelayMs() {
        return sendAvgQueueDelayMs;
    }

    public int getSendMaxQueueDelayMs() {
        return sendMaxQueueDelayMs;
    }

    public int getSendAvgDelayMs() {
        return sendAvgDelayMs;
    }

    public int getSendMaxDelayMs() {
        return sendMaxDelayMs;
    }
}
