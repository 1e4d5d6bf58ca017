/*
 * Signaling WebSocket for WebRTC: wraps a WebSocketConnection, adds fixed query parameters to the
 * host URI, and passes open, message and close events on to an IWebSocketConnectionEvent listener.
 * A private HandlerThread runs the reconnect runnable and delivers the connected and message
 * callbacks. Close code 2, which connect also posts itself when it throws, schedules a delayed
 * reconnect until mReConnectCount attempts have been made, then reports a connect error; any other
 * close code is passed on as a disconnect. release() should be the last call: it disconnects,
 * drops the listener, stops the thread and clears the handler.
 */
package com.privilin.hmcp.rtc.widgets.beans;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.websocket.WebSocketConnection;
import com.privilin.hmcp.websocket.WebSocketConnectionHandler;
import com.privilin.hmcp.websocket.exceptions.WebSocketException;
import com.privilin.hmcp.websocket.types.WebSocketOptions;

import java.util.concurrent.atomic.AtomicInteger;

import org.webrtc.privilin.WebSocketSignalClient;

/**
 * webRTC 信令 websocket
 */
public class RtcWebSocketClient implements WebSocketSignalClient {
    private static final String TAG = "RtcWebSocketClient";

    /**
     * Counts reconnect attempts since the last successful open. The reconnect runnable increments
     * it after each attempt, and it is reset on open or when the retry limit is reached.
     */
    private final AtomicInteger mReConnectNum = new AtomicInteger(0);
    private String mHostUri;

    private IWebSocketConnectionEvent mEvents;
    private WebSocketConnection webSocketConnection;
    private final RtcWebSocketConnectOptions mOptions;
    private Context mContext;
    private Handler mHandler;
    private HandlerThread mHandlerThread;

    private static final int PING_INTERVAL = 2;
    private static final int PING_TIME_OUT_COUNT_MAX = 5;
    private volatile boolean mIsDisconnected = false;
    private final Runnable mReConnectRunnable = new Runnable() {
        @Override
        public void run() {
            // The old connection is torn down first, so connect() creates a fresh
            // WebSocketConnection. This also fires onWebSocketDisconnected(0) to the listener on
            // every attempt.
            innerDisconnect();
            innerConnect();
            mReConnectNum.incrementAndGet();
            if (mEvents != null) {
                mEvents.onWebSocketConnectStatus("RTC Signal WebSocket reconnecting");
            }
        }
    };

    public RtcWebSocketClient(Context context, String uri,
                              RtcWebSocketConnectOptions options,
                              IWebSocketConnectionEvent connectionEvent) {
        this.mContext = context;
        // The suffix starts with '&', so it extends a query string that the given uri already
        // holds.
        mHostUri = uri + "&proto=6&act=1";
        this.mOptions = options;
        mReConnectNum.set(0);
        mEvents = connectionEvent;
        LogUtils.d(TAG, "rtcmessage create mHostUri:" + mHostUri);

        // This dedicated looper backs mHandler and lives until release().
        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();
        this.mHandler = new Handler(this.mHandlerThread.getLooper());
    }

    private void innerDisconnect() {
        LogUtils.d(TAG, "rtcmessage innerDisconnect");
        if (mHandler != null) {
            // Cancels any pending reconnect and any queued connected or message deliveries, so
            // messages received but not yet delivered are dropped.
            mHandler.removeCallbacks(mReConnectRunnable);
            mHandler.removeCallbacksAndMessages(null);
        }
        mIsDisconnected = true;
        // Uses the same lock as sendMessage, so a send cannot use the connection while it is being
        // cut off and cleared.
        synchronized (this) {
            if (webSocketConnection != null) {
                LogUtils.d(TAG, "rtcmessage cutOff");
                webSocketConnection.cutOff(false);
                LogUtils.d(TAG, "rtcmessage cutOff end");
                webSocketConnection = null;
            }
        }
        if (mEvents != null) {
            // Code 0 marks a locally started disconnect.
            mEvents.onWebSocketDisconnected(0);
        }
    }

    private final WebSocketConnectionHandler webSocketHandler = new WebSocketConnectionHandler() {
        @Override
        public void onOpen() {
            // A successful reconnect cancels any retry still scheduled and resets the counter, so
            // a later failure gets the full retry budget.
            if (mReConnectNum.get() > 0) {
                mHandler.removeCallbacks(mReConnectRunnable);
                mReConnectNum.set(0);
            }
            LogUtils.i(TAG, "onOpen:" + mReConnectNum.get());
            if (mHandler != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mEvents != null) {
                            mEvents.onWebSocketConnected();
                        }
                    }
                });
            }
        }

        @Override
        public void onClose(int code, String reason) {
            if (code == 2) {
                // With mReConnectCount 2, a failed connect at count 0 schedules a retry; the retry
                // raises the count to 1, and another failure schedules a second retry that raises
                // it to 2. A third failure reaches 2 >= 2, reports the error and resets the count.
                if (mReConnectNum.get() >= mOptions.mReConnectCount) {
                    if (mHandler != null) {
                        mHandler.removeCallbacks(mReConnectRunnable);
                    }
                    if (mEvents != null) {
                        mEvents.onWebSocketConnectStatus("RTC Signal WebSocket connect error");
                    }
                    mReConnectNum.set(0);
                } else {
                    if (mHandler != null) {
                        mHandler.postDelayed(mReConnectRunnable, mOptions.mReConnectDelay);
                    }
                }
            } else {
                if (mEvents != null) {
                    mEvents.onWebSocketDisconnected(code);
                }
            }
        }

        @Override
        public void onMessage(String payload) {
            LogUtils.d(TAG, "rtc message onMessage " + payload);
            if (mHandler != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mEvents != null) {
                            mEvents.onWebSocketRecvMessage(payload);
                        }
                    }
                });
            }
        }
    };

    private void setTLSEnabledProtocols(WebSocketOptions options) {
    }

    @Override
    public void connect() {
        if (TextUtils.isEmpty(mHostUri)) {
            return;
        }
        if (webSocketConnection == null) {
            // The connection object is created lazily and reused; innerDisconnect clears it, so
            // the next connect builds a new one.
            webSocketConnection = new WebSocketConnection("rtcmessage", mContext);
        }
        // If the socket is already open, the connected event is only re-announced and no new
        // handshake is started.
        if (webSocketConnection.isConnected()) {
            if (mHandler != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mEvents != null) {
                            mEvents.onWebSocketConnected();
                        }
                    }
                });
            }
            mIsDisconnected = false;
            return;
        }

        // Sets the auto-ping interval and timeout to the same value and allows up to five ping
        // timeouts.
        WebSocketOptions webSocketOptions = new WebSocketOptions();
        webSocketOptions.setAutoPingInterval(PING_INTERVAL);
        webSocketOptions.setAutoPingTimeout(PING_INTERVAL);
        webSocketOptions.setAutoPingTimeoutCountMax(PING_TIME_OUT_COUNT_MAX);
        setTLSEnabledProtocols(webSocketOptions);

        try {
            webSocketConnection.connect(mHostUri, this.webSocketHandler, webSocketOptions);

        } catch (WebSocketException e) {
            LogUtils.d(TAG, " rtcmessage connect error = " + e.getMessage());
            e.printStackTrace();
            if (mHandler != null) {
                // A connect failure that throws is sent through onClose(2) on the handler thread,
                // so it takes the same retry path as a failure reported by the socket.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        webSocketHandler.onClose(2, "connect failed");
                    }
                });
            }
            return;
        }
        // This flag is cleared only once connect has been started without an exception.
        mIsDisconnected = false;
        LogUtils.d(TAG, "rtcmessage connect to " + mHostUri);
        if (mEvents != null) {
            mEvents.onWebSocketConnectStatus("RTC Signal WebSocket connecting");
        }
    }

    @Override
    public void disconnect() {
        LogUtils.d(TAG, "rtcmessage disconnect " + mHostUri);
        innerDisconnect();
    }

    void innerConnect() {
        LogUtils.d(TAG, "rtcmessage innerConnect");
        this.connect();
    }

    public void release() {
        LogUtils.d(TAG, "rtcmessage release");
        innerDisconnect();
        // The listener is cleared after innerDisconnect, so its final onWebSocketDisconnected(0)
        // still gets through.
        mEvents = null;
        if (mHandlerThread != null) {
            try {
                // quitSafely lets messages that are already due run and then stops the looper;
                // delayed reconnects were already removed by innerDisconnect.
                mHandlerThread.quitSafely();
            } catch (Exception e) {
                LogUtils.e(TAG, "release HandlerThread error: " + e.getMessage());
            }
        }
        mHandlerThread = null;
        mHandler = null;
        mContext = null;
    }

    @Override
    public void sendMessage(final String message) {
        synchronized (this) {
            // A message sent while not connected is dropped, not queued.
            if (webSocketConnection != null && webSocketConnection.isConnected()) {
                LogUtils.d(TAG, "rtcmessage sendMessage " + message);
                webSocketConnection.sendMessage(message);
            }
        }
    }

    /**
     * mReConnectCount caps the retries after close code 2, and mReConnectDelay is the postDelayed
     * delay in milliseconds between them.
     */
    public static class RtcWebSocketConnectOptions {
        public int mReConnectCount = 2;
        public int mReConnectDelay = 1500;
        public int mReHandShakeCount = 2;
        public int mReHandShakeDelay = 1000;

        public int mHeartBeatDelay = 1500;
    }
}
