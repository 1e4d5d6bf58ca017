/*
 * Wraps one data channel: it asks the cloud for an image enhancement config and keeps the config
 * it sends back. Sends and the parsing of received text all run one at a time, in posting order,
 * on a private HandlerThread, while JSON callbacks go to the given executor. registerChannel must
 * come first, because every observer callback does nothing while no channel is set. When the
 * channel reports OPEN, a request is queued; a "respond" reply replaces the stored config and
 * queues a "received" ack. dispose drops the channel and config and stops the thread.
 */
package org.webrtc.haima;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;

import org.zallenor.DataChannel;
import org.zallenor.Logging;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.haima.countly.RtcCountlyUtil;

/**
 * 管理hm_common_chn数据通道，通道打开后向云端请求图像增强能力配置，并接收云端下发的配置。
 */
public class HmCommonDataChannel implements DataChannel.Observer {
    private final static String TAG = "HmCommonDataChannel";

    /**
     * Matched against the "type" of incoming messages and written into every outgoing one, so the
     * request, respond and ack all share this value.
     */
    private final static String IMAGE_ENHANCEMENT_TYPE = "image_enhancement";
    // 向云端请求图像增强配置
    private final static String ACTION_REQUEST = "request";
    // data channel 收到云端的respond json包后，回复收到消息。
    private final static String ACTION_RECEIVED = "received";
    // 云端response img_enhancement配置消息
    private final static String ACTION_RESPOND = "respond";
    /**
     * Runs onDcJsonMessage callbacks, keeping them off both the channel's callback thread and the
     * handler thread.
     */
    private final ExecutorService mExecutor;
    // hm_common_chn 业务消息回调函数
    private final PeerConnectionClient.PeerConnectionEvents mEvents;
    // hm_common_chn msg执行线程
    private final HandlerThread mHandlerThread;
    private final Handler mHandler;
    // image_enhancement 配置参数
    private volatile HmImageEnhancementConfig mImageEnhancementConfig;
    /**
     * Codes that handleMessage switches on; MSG_SEND carries an outgoing string and MSG_RECV a
     * received one.
     */
    private final static int MSG_SEND = 1;
    private final static int MSG_RECV = 2;
    private DataChannel mDataChannel;
    // 回调json消息时一并传出的发送方对象
    private final Object mEmitter;

    public HmCommonDataChannel(ExecutorService executor, PeerConnectionClient.PeerConnectionEvents events, Object emitter) {
        this.mExecutor = executor;
        this.mEvents = events;
        this.mEmitter = emitter;

        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();
        // Bound to the started thread's looper, so handleMessage runs there one message at a time
        // and both kinds of work stay in posting order.
        mHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SEND:
                        sendInternal((String) msg.obj);
                        break;
                    case MSG_RECV:
                        handleRecvInternal((String) msg.obj);
                        break;
                }
            }
        };
    }

    /**
     * Acts only on type image_enhancement with action respond; other types, other actions and
     * unparseable text are dropped. The "result" field is itself a JSON string handed to
     * HmImageEnhancementConfig; if it is absent, optString yields "" and the config stays empty
     * (disabled, strength -1).
     */
    private void handleRecvInternal(String rawMessage) {
        if (rawMessage == null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(rawMessage);
            if (IMAGE_ENHANCEMENT_TYPE.equals(jsonObject.optString("type"))) {
                if (ACTION_RESPOND.equals(jsonObject.optString("action"))) {
                    String result = jsonObject.optString("result");
                    Logging.d(TAG, "hm_common_chn: received image enhancement respond, result: " + result + ", sending received ack");

                    HmImageEnhancementConfig config = new HmImageEnhancementConfig(result);
                    // Stored before the ack is queued, so getters already return the new config
                    // when the cloud receives the ack.
                    mImageEnhancementConfig = config;
                    Logging.d(TAG, "hm_common_chn: image enhancement enabled: " + config.isEnabled() + ", strength: " + config.getImageEnhanceMentStrength());

                    JSONObject receivedJson = new JSONObject();
                    receivedJson.put("type", IMAGE_ENHANCEMENT_TYPE);
                    receivedJson.put("action", ACTION_RECEIVED);
                    // Goes back through the handler, so the ack is sent only after this message
                    // has been fully handled.
                    send(receivedJson.toString());
                }
            }
        } catch (JSONException e) {
            Logging.e(TAG, "hm_common_chn: handleRecvInternal JSONException: " + e.toString());
        }
    }

    /**
     * 判断字符串是否形如json（以{}或[]包裹），且不是内部消息
     *
     * @param output 输入字符串
     * @return 是否需要作为json消息向外回调
     */
    private static boolean isOutputJson(String output) {
        // Examples: " {\"a\":1} " and "[1,2]" pass, "hello" fails, and any text containing
        // hm_internal_use fails even when wrapped in braces.
        if (output == null || output.trim().isEmpty()) {
            return false;
        }
        String trimmed = output.trim();
        // 判断是否为内部消息，排除
        if (trimmed.contains("hm_internal_use")) {
            return false;
        }
        return (trimmed.startsWith("{") && trimmed.endsWith("}")
                || trimmed.startsWith("[") && trimmed.endsWith("]"));
    }

    /**
     * Reached from onStateChange when the channel turns OPEN; the request is only queued here and
     * goes out on the handler thread.
     */
    private void sendImageEnhancementRequest() {
        Logging.d(TAG, "hm_common_chn: sending image enhancement request");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", IMAGE_ENHANCEMENT_TYPE);
            jsonObject.put("action", ACTION_REQUEST);
            send(jsonObject.toString());
        } catch (JSONException e) {
            Logging.e(TAG, "hm_common_chn: sendImageEnhancementRequest error: " + e.toString());
        }
    }

    /**
     * Runs on the handler thread; the field is copied to a local so that a dispose between the
     * null check and send cannot leave a null channel. The bytes use the platform default charset,
     * and an empty result is not sent.
     */
    private void sendInternal(String msg) {
        DataChannel channel = mDataChannel;
        if (channel == null) {
            return;
        }
        byte[] dataBytes = null;
        try {
            dataBytes = msg.getBytes();
        } catch (Exception e) {
            Logging.e(TAG, "sendInternal str getBytes Exception: " + e.toString());
            return;
        }

        if (dataBytes.length <= 0) {
            return;
        }
        Logging.d(TAG, "hm_common_chn: sendInternal: " + msg);
        channel.send(dataBytes, false);
    }

    /**
     * 实例释放时调用。
     * <p>
     * - 清理data channel变量
     * - 停止msg 执行线程
     */
    public void dispose() {
        // quitSafely still runs messages that are already due; those sends then find no channel
        // and return without sending.
        mDataChannel = null;
        mImageEnhancementConfig = null;
        mHandlerThread.quitSafely();
    }

    public HmImageEnhancementConfig getImageEnhancementConfig() {
        return mImageEnhancementConfig;
    }

    /**
     * False until the first respond has been parsed, and again after dispose.
     */
    public boolean isImageEnhancementEnabled() {
        HmImageEnhancementConfig config = mImageEnhancementConfig;
        return config != null && config.isEnabled();
    }

    @Override
    public void onBufferedAmountChange(long previousAmount) {
        if (mDataChannel == null) {
            return;
        }
        try {
            Logging.d(TAG, "hm_common_chn: onBufferedAmountChange: " + mDataChannel.state()
                    + ", buffered: " + previousAmount);
        } catch (Exception e) {
            Logging.e(TAG, "hm_common_chn: onBufferedAmountChange exception: " + e.toString());
        }
    }

    @Override
    public void onMessage(DataChannel.Buffer buffer) {
        // Copies the buffer's remaining bytes; an empty buffer returns before anything is read.
        // Text is decoded with the platform default charset and then takes two independent paths:
        // JSON-looking text goes to the events callback as raw bytes, and every text message is
        // queued for handleRecvInternal.
        ByteBuffer data = buffer.data;
        final byte[] bytes = new byte[data.remaining()];
        final int remaining = bytes.length;
        if (remaining == 0) {
            return;
        }
        data.get(bytes);

        if (!buffer.binary) {
            String str = new String(bytes);
            Logging.d(TAG, "hm_common_chn: received text message: " + str);
            // 向外回调json消息
            if (isOutputJson(str)) {
                mExecutor.execute(() -> {
                    mEvents.onDcJsonMessage(bytes, mEmitter);
                });
            }
            // hm_common_chn 消息派发
            mHandler.obtainMessage(MSG_RECV, str).sendToTarget();
        } else {
            Logging.d(TAG, "hm_common_chn: received binary message, length: " + remaining);
        }
    }

    /**
     * Each change to OPEN queues another request, so reopening the channel asks for the config
     * again. The state name is also recorded as an event, and any exception is only logged.
     */
    @Override
    public void onStateChange() {
        if (mDataChannel == null) {
            Logging.d(TAG, "hm_common_chn: onStateChange but channel is null");
            return;
        }

        try {
            Logging.d(TAG, "hm_common_chn: onStateChange: " + mDataChannel.state());
            RtcCountlyUtil.recordEvent(13562, "hm_common_chn state: " + mDataChannel.state().name());
            if (DataChannel.State.OPEN == mDataChannel.state()) {
                sendImageEnhancementRequest();
            }
        } catch (Exception e) {
            Logging.e(TAG, "hm_common_chn: onStateChange exception: " + e.toString());
        }
    }

    @Override
    public void onWritableState(boolean writable) {
        Logging.d(TAG, "hm_common_chn: onWritableState writable: " + writable);
    }

    public void registerChannel(DataChannel channel) {
        // Set before the observer is registered, so callbacks that arrive at once already see a
        // channel; passing null throws a NullPointerException on the next line.
        this.mDataChannel = channel;
        mDataChannel.registerObserver(this);
        Logging.d(TAG, "hm_common_chn data channel registered");
    }

    /**
     * Returns before anything is sent: the message is only queued, so null or empty text is
     * dropped silently and send failures never reach the caller.
     */
    void send(String message) {
        if (message == null || message.isEmpty()) {
            return;
        }
        mHandler.obtainMessage(MSG_SEND, message).sendToTarget();
    }
}
