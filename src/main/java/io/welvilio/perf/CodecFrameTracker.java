/*
 * Keeps one TrackerInfo per presentation timestamp and stamps its stage times in microseconds as a
 * frame moves through the codec. onFrameRev creates the entry, and later stage calls fill it only
 * if it still exists. onFinishDecode reaches the pts through the handle that onStartDecode
 * recorded. init must run before any stage call, since both maps are null until then.
 */
package io.welvilio.perf;

import io.welvilio.CodecMonitorHelper;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 连接解码链路中，Codec 内部耗时的分段信息
 */
public class CodecFrameTracker {

    public static final boolean ENABLE = true;

    /**
     * Created lazily by getInstance; volatile so the double-checked lock publishes a fully built
     * instance.
     */
    private static volatile CodecFrameTracker sInstance;

    private volatile ConcurrentHashMap<Long, TrackerInfo> frameBuffer;
    /**
     * Lets onFinishDecode, which only gets a codec handle, find the pts that onStartDecode
     * recorded; a reused handle overwrites its earlier pts.
     */
    private volatile ConcurrentHashMap<Long, Long> ptsMap;
    private CodecMonitorHelper.AverageCalculator mRenderLatencyMs;

    private CodecFrameTracker() {
        int period = CodecMonitorHelper.getMonitorPeriod();
        mRenderLatencyMs = new CodecMonitorHelper.AverageCalculator(period, period);
    }

    public static CodecFrameTracker getInstance() {
        if(sInstance == null) {
            synchronized (CodecFrameTracker.class) {
                if(sInstance == null) {
                    sInstance = new CodecFrameTracker();
                }
            }
        }
        return sInstance;
    }


    public CodecMonitorHelper.AverageCalculator getRenderLatencyMs() {
        return mRenderLatencyMs;
    }

    /**
     * Replaces both maps, so calling it again discards all tracked frames and handle mappings.
     */
    public void init() {
        ptsMap = new ConcurrentHashMap<>();
        frameBuffer = new ConcurrentHashMap<>();
    }

    /**
     * Drops the entry for pts; once more than 16 entries remain, it also drops every entry with a
     * smaller pts, e.g. logging pts 500 with 20 entries left removes all keys below 500.
     */
    public void logTrackInfo(long pts) {
        frameBuffer.remove(pts);
        if(frameBuffer.size() > 16) {
            Iterator<Map.Entry<Long, TrackerInfo>> iterator = frameBuffer.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Long, TrackerInfo> entry = iterator.next();
                if(entry.getKey() < pts) {
                    iterator.remove();
                }
            }
        }
    }

    public void onCodecDeque(long pts, long dequeueUs) {
        TrackerInfo info = frameBuffer.get(pts);
        if(info != null) {
            info.dequeueUs = dequeueUs;
        }
    }

    /**
     * Returns the pts mapped to handle, or 0 when onStartDecode never stored it; the finish time
     * is stamped only if the frame entry still exists.
     */
    public long onFinishDecode(long handle, long finishDecodeUs) {
        Long pts;
        synchronized (ptsMap) {
            pts = ptsMap.get(handle);
        }
        if(pts != null) {
            TrackerInfo info = frameBuffer.get(pts);
            if(info != null) {
                info.finishDecodeUs = finishDecodeUs;
            }
            return pts;
        }
        return 0;
    }

    /**
     * A repeated pts replaces the earlier entry, losing its stage times.
     */
    public void onFrameRev(long pts, long revTime) {
        TrackerInfo info = new TrackerInfo(pts);
        info.revUs = revTime;
        frameBuffer.put(pts, info);
    }

    public void onRender(long pts, long renderTime) {
        TrackerInfo info = frameBuffer.get(pts);
        if(info != null) {
            info.renderUs = renderTime;
            // Latency runs from decode start to render in ms, e.g. startDecodeUs 1,000,000 and
            // renderTime 1,025,000 add 25, with 1025 as the second argument.
            if(mRenderLatencyMs != null) {
                // stat
                mRenderLatencyMs.add((renderTime - info.startDecodeUs) / 1000, renderTime/1000);
            }
        }
    }

    public static class TrackerInfo {
        public final long ptsUs;
        public long revUs;
        public long dequeueUs;
        public long startDecodeUs;
        public long finishDecodeUs;
        public long renderUs;

        public TrackerInfo(long pts) {
            ptsUs = pts;
        }

        @Override
        public String toString() {
            return "TrackerInfo{" +
                    "ptsUs=" + ptsUs +
                    ", revUs=" + revUs +
                    ", dequeueUs=" + dequeueUs +
                    ", startDecodeUs=" + startDecodeUs +
                    ", finishDecodeUs=" + finishDecodeUs +
                    ", renderUs=" + renderUs +
                    '}';
        }

        /**
         * Gives each stage as ms after receipt, so ReceiveMs is always 0, e.g. revUs 2,000,000 and
         * dequeueUs 2,003,500 give dequeueMs 3.
         */
        public String toTrackMs() {
            return "ReceiveTimeMs=" + (revUs / 1000) +
                    ", ReceiveMs=" + 0 +
                    ", dequeueMs=" + ((dequeueUs - revUs) / 1000) +
                    ", startDecodeMs=" + ((startDecodeUs - revUs) / 1000) +
                    ", finishDecodeMs=" + ((finishDecodeUs - revUs) / 1000) +
                    ", renderMs=" + ((renderUs - revUs) / 1000);
        }
    }

    public void onStartDecode(long handle, long pts, long decodeStart) {
        TrackerInfo info = frameBuffer.get(pts);
        if(info != null) {
            info.startDecodeUs = decodeStart;
        }
        synchronized (ptsMap) {
            ptsMap.put(handle, pts);
        }
    }

}
