/*
 * Measures video and audio bitrate and the video frame rate, and reports them about once a second.
 * Packet hooks add to atomic counters; a repeating timer named ws_rt_params samples and zeroes
 * them and passes fps, video rate and audio rate to the callback. start must run before the packet
 * hooks, since the counters are created there. stop clears the callback and removes the timer.
 */
package com.draletro.adapter.websocket.impl;

import android.os.SystemClock;

import com.draletro.core.common.timeout.TimeoutCallback;
import com.draletro.core.common.timeout.TimeoutManager;

import java.util.concurrent.atomic.AtomicInteger;

public class StatsReporter {

    private RateCallback callback;
    private BitrateCounter audioBitrate;
    private BitrateCounter videoBitrate;
    private FrameCounter frameCounter;

    public void stop() {
        // Cleared before the timer is removed, so a tick that is already running sees null and
        // skips the callback.
        callback = null;
        TimeoutManager.getInstance().removeTimer("ws_rt_params");
    }

    public void onVideoPacket(int size) {
        videoBitrate.addBytes(size);
        frameCounter.increment();
    }

    public void onAudioPacket(int size) {
        audioBitrate.addBytes(size);
    }

    public void start(RateCallback callback) {
        this.callback = callback;
        videoBitrate = new BitrateCounter();
        audioBitrate = new BitrateCounter();
        frameCounter = new FrameCounter();

        long now = SystemClock.elapsedRealtime();
        videoBitrate.reset(now);
        audioBitrate.reset(now);
        frameCounter.reset(now);
        // Fires every 1000 ms; the name is the key that stop uses to remove the timer.
        TimeoutManager.getInstance().addTimer("ws_rt_params", 1000, -1,
                new TimeoutCallback() {
                    @Override
                    public void onTimeout(String name, long repeatCount) {
                        long now = SystemClock.elapsedRealtime();
                        int audioRate = audioBitrate.sampleBitrate(now);
                        int videoRate = videoBitrate.sampleBitrate(now);
                        int fps = frameCounter.sampleFps(now);
                        if (StatsReporter.this.callback != null) {
                            StatsReporter.this.callback.onRates(fps, videoRate, audioRate);
                        }
                    }
                });
    }

    public interface RateCallback {
        void onRates(int fps, int videoRate, int audioRate);
    }

    public static class BitrateCounter {

        private final AtomicInteger byteCount;
        private long lastSampleTime;
        private boolean enabled;

        public BitrateCounter() {
            this.byteCount = new AtomicInteger(0);
        }

        /**
         * Bits per millisecond equal kilobits per second: for example, 125000 bytes over 1000 ms
         * gives 1000000 / 1000 = 1000 kbps.
         */
        public int sampleBitrate(long now) {
            if (!enabled) {
                return 0;
            }
            int delta = (int) (now - lastSampleTime);
            // A zero or negative interval returns 0 without clearing the count, so those bytes are
            // counted in the next sample.
            if (delta <= 0) {
                return 0;
            }
            int totalBytes = byteCount.getAndSet(0);
            // Holds while totalBytes * 8 fits in an int, that is, under 268435456 bytes per
            // interval; integer division truncates.
            int kbps = totalBytes * 8 / delta;
            lastSampleTime = now;
            return kbps;
        }

        public void addBytes(int numBytes) {
            // Until reset runs, enabled is false and the bytes are ignored.
            if (enabled) {
                byteCount.getAndAdd(numBytes);
            }
        }

        public void reset(long now) {
            enabled = true;
            byteCount.set(0);
            lastSampleTime = now;
        }
    }

    public static class FrameCounter {

        private AtomicInteger frameCount = new AtomicInteger();
        private long lastSampleTime;
        private boolean enabled;

        public int sampleFps(long now) {
            if (!enabled) {
                return 0;
            }
            int delta = (int) (now - lastSampleTime);
            if (delta <= 0) {
                return 0;
            }
            int frameCount = this.frameCount.getAndSet(0);
            // For example, 30 frames over 1000 ms give 30 * 1000 / 1000 = 30 fps, and 45 frames
            // over 1500 ms also give 30; the fraction is truncated.
            int fps = frameCount * 1000 / delta;
            lastSampleTime = now;
            return fps;
        }

        public void increment() {
            if (enabled) {
                frameCount.getAndIncrement();
            }
        }

        public void reset(long now) {
            enabled = true;
            frameCount.set(0);
            lastSampleTime = now;
        }
    }
}
