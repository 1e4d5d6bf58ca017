/*
 * A singleton that sets and reads a session's heartbeat and inactivity timeouts through
 * NetworkManager. setSessionTimeout stores the heartbeat value locally, where hasTimeout reads it
 * and reset clears it. It then sends a set request under a new request id, reports success as a
 * Bundle holding retCode 0, and reports failure as the server error code, or as 1 on timeout.
 * getSessionTimeout falls back to the current session id when none is given and returns the three
 * timeout values in a Bundle. It fails with 1 on an error or a missing option and with 2 on
 * timeout. A null callback is allowed everywhere.
 */
package com.draletro.play.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datacenter.DataCenter;
import com.draletro.core.helper.MessageBuilder;
import com.draletro.core.network.NetworkCallbacks;
import com.draletro.core.network.NetworkManager;
import com.draletro.core.network.api.ApiRequest;
import com.draletro.core.network.api.RequestIdGenerator;
import com.draletro.core.utils.SystemUtils;
import com.draletro.play.api.OnAsyncTaskCallback;
import com.pb.nano.Zennorio;

public class SessionHelper {

    private static SessionHelper instance;
    private int heartbeatTimeout;

    public static synchronized SessionHelper getInstance() {
        if (instance == null) {
            instance = new SessionHelper();
        }
        return instance;
    }
    public void reset() {
        heartbeatTimeout = 0;
    }

    public boolean hasTimeout() {
        return heartbeatTimeout != 0;
    }

    public void setSessionTimeout(int heartbeat_timeout, int inactive_alert, int inactive_timeout, OnAsyncTaskCallback callback) {
        // The value is stored before the request is sent, so hasTimeout reports true even if the
        // server later rejects it or the request times out.
        this.heartbeatTimeout = heartbeat_timeout;

        VIULogger.water(9,
                "SessionSetHelper",
                "setSessionTimeout: heartbeat_timeout=" + heartbeat_timeout + ", inactive_alert=" + inactive_alert + ", inactive_timeout=" + inactive_timeout);
        String reqID = RequestIdGenerator.next();
        Zennorio.CGMessage message = MessageBuilder.buildSetSessionOption(reqID, heartbeat_timeout, inactive_alert, inactive_timeout);

        // The command type is taken from the built message, while getSessionTimeout passes a fixed
        // value.
        NetworkManager.getInstance().send(reqID, message.cmdtype, MessageNano.toByteArray(message),
                new NetworkCallbacks.ResponseCallback() {
                    @Override
                    public void onResponse(int resCode, Object response, ApiRequest request) {
                        // The cast assumes that the response for this request id is always a
                        // CGRspSetSessionOption.
                        Zennorio.CGRspSetSessionOption resObject = (Zennorio.CGRspSetSessionOption) response;
                        int result = resObject.result.errcode;
                        if (result == 0) {
                            VIULogger.water(9,
                                    "SessionSetHelper",
                                    "receive setSessionTimeout success msg "
                                            + SystemUtils.toSingleLineSafe(resObject.toString()));
                            Bundle data = new Bundle();
                            data.putInt("retCode", 0);
                            if (null != callback) {
                                callback.onResult(data);
                            }
                        } else {
                            if (null != callback) {
                                // The server's errcode is passed through unchanged, so an errcode
                                // of 1 looks the same to the caller as the timeout case below.
                                callback.onFailed(result);
                            }
                        }
                    }

                    @Override
                    public void onTimeout(ApiRequest request) {
                        VIULogger.water(9,
                                "SessionSetHelper", "receive setSessionTimeout onTimeout");
                        if (null != callback) {
                            callback.onFailed(1);
                        }
                    }
                });

    }

    public void getSessionTimeout(String sessionID, OnAsyncTaskCallback callback) {
        VIULogger.water(9,
                "SessionSetHelper", "getSessionTimeout");
        String reqID = RequestIdGenerator.next();

        // A null or empty id is replaced by the session id held in DataCenter.
        if (TextUtils.isEmpty(sessionID)) {
            sessionID = DataCenter.getInstance().getSessionInfo().sessionId;
        }

        Zennorio.CGMessage msg = MessageBuilder.buildGetSessionOption(reqID, sessionID);

        NetworkManager.getInstance().send(reqID, 37, MessageNano.toByteArray(msg),
                new NetworkCallbacks.ResponseCallback() {
                    @Override
                    public void onResponse(int resCode, Object response, ApiRequest request) {
                        Zennorio.CGRspSessionOption resObject = (Zennorio.CGRspSessionOption) response;
                        int result = resObject.result.errcode;
                        // An errcode of 0 with no sessionOption still counts as failure code 1.
                        if (result == 0 && resObject.sessionOption != null) {

                            Bundle data = new Bundle();
                            data.putInt("heartbeat_timeout", resObject.sessionOption.heartbeatTimeout);
                            data.putInt("inactive_alert", resObject.sessionOption.inactiveAlert);
                            data.putInt("inactive_timeout", resObject.sessionOption.inactiveTimeout);

                            if (null != callback) {
                                callback.onResult(data);
                            }
                        } else {
                            if (null != callback) {
                                callback.onFailed(1);
                            }
                        }
                    }

                    @Override
                    public void onTimeout(ApiRequest request) {
                        if (null != callback) {
                            // Timeout uses code 2, which keeps it apart from the response-failure
                            // code 1 above.
                            callback.onFailed(2);
                        }
                    }
                });
    }

    /**
     * Kept private so that getInstance is the only way to get an instance; heartbeatTimeout starts
     * at 0, which makes hasTimeout false.
     */
    private SessionHelper() {
        heartbeatTimeout = 0;
    }


    public void release(){

    }
}
