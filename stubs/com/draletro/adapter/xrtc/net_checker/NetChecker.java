// Stand-in for the Yt SDK's reachability checker com.draletro.adapter.xrtc.net_checker.NetChecker (not in the tree): tries a TCP
// connection to host:port in the background and reports whether it opened, under the checker's tag and report code.
package com.draletro.adapter.xrtc.net_checker;

import com.draletro.core.datareport.appreport.AppReporter;
import com.draletro.core.datareport.appreport.ReportCode;
import com.draletro.play.utils.AppExecutors;

import java.net.InetSocketAddress;
import java.net.Socket;

public final class NetChecker {
    private static final int TIMEOUT_MS = 3000;
    private final String tag;
    private final ReportCode reportCode;

    private NetChecker(Builder builder) {
        tag = builder.tag;
        reportCode = builder.reportCode;
    }

    public void check(final String host, final int port) {
        if (host == null || host.isEmpty() || port <= 0) {
            return;
        }
        AppExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                String result;
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
                    result = "reachable";
                } catch (Exception e) {
                    result = "unreachable: " + e.getMessage();
                }
                AppReporter.getInstance().report(reportCode, tag + " " + host + ":" + port + " " + result);
            }
        });
    }

    public static final class Builder {
        private String tag;
        private ReportCode reportCode;

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder reportCode(ReportCode reportCode) {
            this.reportCode = reportCode;
            return this;
        }

        public NetChecker build() {
            return new NetChecker(this);
        }
    }
}
