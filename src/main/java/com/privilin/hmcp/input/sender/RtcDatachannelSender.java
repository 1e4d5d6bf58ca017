/*
 * Sends input text over the RTC data channel that the video view already holds, so no separate
 * connection is opened. Connection state is read from the view's current stream model: it counts
 * as connected only when that model is an RtcModel whose player holds an HmRtcAdapter that reports
 * connected. Messages are encoded and handed to the view with their discardable flag.
 */
package com.privilin.hmcp.input.sender;

import com.privilin.hmcp.listeners.IStreamModel;
import com.privilin.hmcp.rtc.widgets.RtcModel;
import com.privilin.hmcp.rtc.widgets.beans.BaseRtcPlayer;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.widgets.AbsIjkVideoView;

import java.nio.charset.Charset;

import org.webrtc.privilin.HmRtcAdapter;

public class RtcDatachannelSender extends AbsHMInputSender {


    /**
     * 日志标签
     */
    private static final String TAG = "RtcDatachannelSender";


    RtcDatachannelSender(AbsIjkVideoView ijkVideoView) {
        super(ijkVideoView);
    }

    @Override
    public void connect() {
        // Only logs, since the RTC stream already carries the channel.
        LogUtils.d(TAG, "connect");
        //rtc下没有建立连接这一步
    }

    @Override
    public void disConnected() {

    }

    @Override
    public boolean isConnected() {
        // Stays false if the model is not RTC, the player or adapter is null, or the adapter is
        // disconnected.
        boolean isConnected = false;
        IStreamModel streamModel = mIjkVideoView.getStreamModel();
        if (streamModel instanceof RtcModel) {
            RtcModel rtcModel = (RtcModel) streamModel;
            BaseRtcPlayer rtcPlayer = rtcModel.getRtcPlayer();
            if (rtcPlayer != null) {
                HmRtcAdapter hmRtcAdapter = rtcPlayer.getmHmRtcAdapter();
                if (hmRtcAdapter != null && hmRtcAdapter.isConnected()) {
                    isConnected = true;
                }
            }
        }
        return isConnected;
    }

    @Override
    public boolean sendMessage(String text, boolean usDiscardable) {
        LogUtils.d(TAG, "sendMessage msg:" + text + ",usDiscardable:" + usDiscardable);

        byte[] bytes = text.getBytes(Charset.forName("UTF-8"));
        // The view's send result is returned unchanged as this method's success flag.
        return mIjkVideoView.sendARMDCEventByDataType(bytes, usDiscardable);
    }
}
