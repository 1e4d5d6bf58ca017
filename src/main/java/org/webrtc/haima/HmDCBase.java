/*
 * Abstract base that binds a named data channel to a private observer. For each non-binary,
 * non-empty message the observer decodes the bytes as UTF-8 and passes the text to the subclass's
 * onReceiveMessage; binary or empty messages are only logged. release unregisters the observer
 * and, unless the channel is shared, disposes it. The public constructor always passes shared =
 * false, so release disposes the channel.
 */
package org.webrtc.haima;

import java.nio.charset.Charset;

import org.zallenor.DataChannel;
import org.zallenor.Logging;

public abstract class HmDCBase {
    private String mName;
    private DataChannel mDataChannel;
    private boolean mShared;
    private SimpleDcObserver mDataObserver;


    public HmDCBase(String dcName, DataChannel dc) {
        this(dcName, dc, false);
    }

    private HmDCBase(String dcName, DataChannel dc, boolean shared) {
        mName = dcName;
        // A null or empty name becomes "dc_" plus the hash code; the name serves as the log tag.
        if (null == mName || mName.length() == 0) {
            mName = "dc_" + hashCode();
        }
        if (null == dc) {
            throw new IllegalStateException(dcName + " dc is null");
        }

        mDataChannel = dc;
        mShared = shared;
        mDataObserver = new SimpleDcObserver();
        mDataChannel.registerObserver(mDataObserver);
    }

    /**
     * Calling this a second time does nothing more, because the channel is already null.
     */
    public void release() {
        if (null != mDataChannel) {
            // 解除注册回调函数
            mDataChannel.unregisterObserver();
            // 销毁
            if (!mShared) {
                mDataChannel.dispose();
            }
        }
        // 解除引用
        mDataChannel = null;
        mDataObserver = null;
    }

    public abstract void onReceiveMessage(String msg);

    private class SimpleDcObserver implements DataChannel.Observer {
        @Override
        public void onBufferedAmountChange(long l) {

        }

        @Override
        public void onStateChange() {

        }

        @Override
        public void onMessage(DataChannel.Buffer buffer) {
            if (buffer.binary) {
                Logging.e(mName, "DataChannel data is null!");
            } else {
                if (null != buffer.data && buffer.data.capacity() != 0) {
                    // The array is sized by the buffer's capacity, and the UTF-8 string built from
                    // it is what the subclass receives.
                    byte[] byte_stream = new byte[buffer.data.capacity()];
                    buffer.data.get(byte_stream);

                    String strData = null;
                    strData = new String(byte_stream, Charset.forName("UTF-8"));
                    onReceiveMessage(strData);
                } else {
                    Logging.e(mName, "DataChannel data is null!");
                }
            }
        }
    }
}
