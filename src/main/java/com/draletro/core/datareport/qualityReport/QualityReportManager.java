/*
 * Shared lifecycle controller for quality reporting, where init must come before start. init marks
 * the system ready, replaces the collector, schedules a config fetch and starts ReportSender.
 * start checks the config's permit and enabled flag, starts collection, and registers a timer
 * whose callback calls stopCollection while the manager is started. stop resets collection, and
 * release only clears the initialized flag.
 */
package com.draletro.core.datareport.qualityReport;

import com.draletro.core.common.log.VIULogger;
import com.draletro.core.common.timeout.TimeoutCallback;
import com.draletro.core.common.timeout.TimeoutManager;

public class QualityReportManager {
    private static volatile QualityReportManager instance;
    QualityReportCollector collector = new QualityReportCollector();
    boolean initialized = false;
    boolean started = false;

    public static QualityReportManager getInstance() {
        if (instance == null) {
            synchronized (QualityReportManager.class) {
                if (instance == null) {
                    VIULogger.water(3, "QualityReportManager", "new QualityReportManager");
                    instance = new QualityReportManager();
                }
            }
        }
        return instance;
    }

    public QualityReportCollector getCollector() {
        return this.collector;
    }

    public synchronized void init() {
        this.initialized = true;
        VIULogger.water(3, "QualityReportManager", "init success, EnabledSystem:true");
        // Each init installs a fresh collector, so a collector obtained earlier through
        // getCollector no longer receives lifecycle calls.
        this.collector = new QualityReportCollector();
        QualityReportDataCenter.getInstance().scheduleConfigUpdate();
        ReportSender.getInstance().start();
    }

    public synchronized void start() {
        // The permit check runs before the initialized check, so it happens even when start then
        // fails.
        QualityReportDataCenter.getInstance().getConfig().checkPermit();
        if (!this.initialized) {
            VIULogger.water(6, "QualityReportManager", "start fail, system not init");
        } else if (!QualityReportDataCenter.getInstance().getConfig().isEnabledSystem()) {
            VIULogger.water(9, "QualityReportManager", "start fail, system not enabled");
        } else {
            this.started = true;
            VIULogger.water(9, "QualityReportManager", "start success");
            this.collector.startCollection();
            // The timer callback checks started when it fires, so after stop() it leaves the
            // collection untouched.
            TimeoutManager.getInstance().addTimer("QualityReportManager", 20, -1, new TimeoutCallback() {
                @Override
                public void onTimeout(String id, long interval) {
                    if (QualityReportManager.this.started) {
                        QualityReportManager.this.collector.stopCollection();
                    }
                }
            });
        }
    }

    public synchronized void stop() {
        if (this.started) {
            this.started = false;
            VIULogger.water(9, "QualityReportManager", "stop");
            this.collector.resetCollection();
        }
    }

    /**
     * Does not stop collection or clear started. A later start then fails its initialized check
     * until init runs again.
     */
    public synchronized void release() {
        QualityReportDataCenter.getInstance().onConfigUpdateDone();
        this.initialized = false;
    }
}
