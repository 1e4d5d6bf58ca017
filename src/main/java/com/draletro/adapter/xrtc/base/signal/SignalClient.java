/*
 * Runs WebRTC signaling over a SignalSocket. connect() creates an OkHttpSignalSocket and registers
 * this object as its listener. Incoming JSON frames are parsed into SDP and ICE events for the
 * SignalCallback, and the send methods build JSON frames for offers, answers and candidates. The
 * initiator flag chooses the role: a non-initiator sends a join frame on open, and candidates are
 * addressed differently for each role. The socket field doubles as the lifecycle marker: connect
 * sets it, and close, failure or disconnect clear it, after which sends are skipped and incoming
 * frames ignored.
 */
package com.draletro.adapter.xrtc.base.signal;

import com.draletro.adapter.contract.AdapterContract;
import com.draletro.adapter.xrtc.base.util.Log2;
import com.draletro.adapter.xrtc.full.FullFeatureFlags;
import com.draletro.adapter.xrtc.net_checker.NetChecker;
import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datacenter.DataCenter;
import com.draletro.core.datacenter.RoomInfo;
import com.draletro.core.datacenter.StatTracker;
import com.draletro.core.datareport.appreport.AppReporter;
import com.draletro.core.datareport.appreport.ReportCode;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

public class SignalClient implements SignalSocket.SocketListener {

    private static final String TAG = "VRTCSignalClient";

    private SignalSocket socket;
    private SignalCallback callback;
    /**
     * When true, outgoing candidates use the peer as uid and no join frame is sent on open.
     */
    private boolean initiator;
    /**
     * Used only on socket failure, to probe the room's net-check host and port.
     */
    private NetChecker netChecker;

    public SignalClient(boolean initiator, SignalCallback callback) {
        this.initiator = initiator;
        this.callback = callback;

        netChecker = NetChecker.Builder.newBuilder()
                .tag("signal wss")
                .reportCode(ReportCode.CODE_SIGNAL_WSS_NET_CHECK)
                .build();
    }

    /**
     * A negative configured value means no override, so the room's hevcSupported flag is used as 1
     * or 0. For example, config -1 with hevcSupported true gives 1, and config 0 gives 0 whatever
     * the flag says.
     */
    private int getHevcSupport() {
        int dataCenterSupport = DataCenter.getInstance().getRoomInfo().hevcSupported ? 1 : 0;
        int supportHevc = DataCenter.getInstance().getRoomInfo().getHevcSupportConfig();
        if (supportHevc < 0) {
            return dataCenterSupport;
        }
        return supportHevc;
    }

    @Override
    public void onOpen() {
        Log2.d("VRTCSignalClient", "RTCWebSocket connected");
        AppReporter.getInstance().report(ReportCode.CODE_RTC_WSS_CONNECT_SUCCESS, "RTC wss onConnected..");

        // Only the non-initiator joins on open. The initiator's join travels inside the frame that
        // sendOffer builds.
        if (!initiator) {
            JSONObject obj = new JSONObject();

            putJson(obj, "uid", getLocalUid());
            // This stores the string "{}", not a nested object, unlike the join object in
            // sendOffer.
            putJson(obj, "join", new JSONObject().toString());
            putJson(obj, "aSessionId", DataCenter.getInstance().getRoomInfo().getASessionId());
            putJson(obj, "vSessionId", DataCenter.getInstance().getRoomInfo().getVSessionId());
            putJson(obj, "cSessionId", DataCenter.getInstance().getRoomInfo().getCSessionId());
            putJson(obj, "token", "");
            putJson(obj, "disableEncryption", AdapterContract.isEncryptionDisabled());
            putJson(obj, "clientSupportHevc", getHevcSupport());

            Log2.info("VRTCSignalClient", "join： " + obj.toString());
            if (socket != null) {
                socket.send(obj.toString());
            }
        }
        if (callback != null) {
            callback.onConnected(initiator);
        }

        DataCenter.getInstance().getStatTracker().record(StatTracker.StatEvent.webrtc_consult);
    }

    @Override
    public void onClose() {
        Log2.d(TAG, "onClose..");
        if (callback != null) {
            callback.onClosed();
        }
        // Clearing the socket makes later onMessage calls no-ops and lets connect() create a fresh
        // socket.
        socket = null;
    }

    @Override
    public void onMessage(String msg) {
        // Frames that arrive after a close, failure or disconnect are dropped.
        if (socket == null) {
            Log2.d(TAG, "VRTCSignalClient onMessage, RTC WSS may be disconnected. this is invalid");
            return;
        }
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(msg);
            String uid = jsonObj.optString("uid");
            String localUid = getLocalUid();

            // Only frames whose uid matches the local uid, ignoring case, are handled. Keys are
            // tested in the order offer, answer, candidate, event, so a frame carrying both
            // "offer" and "candidate" is treated as an offer.
            if (localUid.equalsIgnoreCase(uid)) {
                if (jsonObj.has("offer")) {
                    JSONObject offer = jsonObj.optJSONObject("offer");
                    String type = offer.optString("type");
                    // getString throws when "sdp" is missing. The catch below then drops the whole
                    // frame without telling the callback.
                    String sdp = offer.getString("sdp");

                    String peer = jsonObj.optString("peer");
                    AppReporter.getInstance().report(ReportCode.CODE_RTC_WSS_SDP_EXCHANGE, "PeerConnection receive offer SDP");
                    if (callback != null) {
                        callback.onRemoteSdp(peer, sdp, type);
                    }
                } else if (jsonObj.has("answer")) {
                    JSONObject answer = jsonObj.optJSONObject("answer");
                    String type = answer.optString("type");
                    String sdp = answer.getString("sdp");
                    String peer = jsonObj.optString("peer");
                    AppReporter.getInstance().report(ReportCode.CODE_RTC_WSS_SDP_EXCHANGE, "PeerConnection receive answer SDP");
                    if (callback != null) {
                        callback.onRemoteSdp(peer, sdp, type);
                    }
                } else if (jsonObj.has("candidate")) {
                    JSONObject candidateObj = jsonObj.optJSONObject("candidate");
                    String peer = jsonObj.optString("peer");
                    String sdpMid = candidateObj.optString("sdpMid");
                    String sdp = candidateObj.optString("candidate");
                    int sdpMLineIndex = candidateObj.optInt("sdpMLineIndex");
                    AppReporter.getInstance().report(ReportCode.CODE_RTC_WSS_SDP_EXCHANGE, "PeerConnection receive IceCandidate");
                    if (callback != null) {
                        callback.onIceCandidate(peer, sdpMid, sdpMLineIndex, sdp);
                    }
                } else if (jsonObj.has("event")) {
                    Log2.info("VRTCSignalClient", "onMessage Event： " + jsonObj.toString());
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed; no error reaches the callback.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        RoomInfo room = DataCenter.getInstance().getRoomInfo();
        // The net check runs before the failure is reported and is skipped when room info is
        // absent.
        if (room != null && netChecker != null) {
            netChecker.check(room.getNetCheckHost(), room.getNetCheckPort());
        }

        AppReporter.getInstance().report(ReportCode.CODE_RTC_WSS_CONNECT_FAIL, "RTC wss connect fail, errorMsg: " + errorMsg);
        if (callback != null) {
            // The callback gets an empty description; the detailed errorMsg goes only to the app
            // report.
            callback.onError("");
        }
        // Clearing the socket lets a later connect() retry with a new OkHttpSignalSocket.
        socket = null;
    }

    public void sendIceCandidate(String peer, String sdpMid, int sdpMLineIndex, String sdp) {
        JSONObject iceObj = new JSONObject();
        putJson(iceObj, "sdpMLineIndex", sdpMLineIndex);
        putJson(iceObj, "sdpMid", sdpMid);
        putJson(iceObj, "candidate", sdp);

        JSONObject obj = new JSONObject();
        putJson(obj, "candidate", iceObj);

        // The initiator addresses the candidate by putting the peer in uid. The other side sends
        // its own uid plus a separate peer field, mirroring how onMessage matches uid.
        if (initiator) {
            putJson(obj, "uid", peer);
        } else {
            putJson(obj, "uid", getLocalUid());
            putJson(obj, "peer", peer);
        }
        putJson(obj, "token", "");

        String msg = obj.toString();
        Log2.info("VRTCSignalClient", "sendLocalIceCandidate: " + msg);
        if (socket != null) {
            socket.send(msg);
        }
        AppReporter.getInstance().report(ReportCode.CODE_RTC_WSS_SDP_EXCHANGE, "send Local Ice: " + msg);

        // The p2p-connect stat is recorded for every candidate sent, even when the socket is null.
        DataCenter.getInstance().getStatTracker().record(StatTracker.StatEvent.webrtc_p2p_connect);
    }

    public void sendOffer(String peer, String sdp, String type) {
        JSONObject obj = new JSONObject();

        // In an offer frame, uid is the peer and the SDP is nested as join.offer. enableAvUpbound
        // is true only when the feature flag is on and the room has audio or video upbound.
        putJson(obj, "uid", peer);
        putJson(obj, "aSessionId", DataCenter.getInstance().getRoomInfo().getASessionId());
        putJson(obj, "vSessionId", DataCenter.getInstance().getRoomInfo().getVSessionId());
        putJson(obj, "cSessionId", DataCenter.getInstance().getRoomInfo().getCSessionId());
        putJson(obj, "token", "");
        putJson(obj, "disableEncryption", AdapterContract.isEncryptionDisabled());
        putJson(obj, "clientSupportHevc", getHevcSupport());
        JSONObject joinObj = new JSONObject();
        JSONObject offerObj = new JSONObject();
        putJson(offerObj, "sdp", sdp);
        putJson(offerObj, "type", type);
        putJson(joinObj, "offer", offerObj);
        putJson(obj, "enableAvUpbound", FullFeatureFlags.isAvUpboundSupported()
                && (DataCenter.getInstance().getRoomInfo().hasAudioUpbound()
                || DataCenter.getInstance().getRoomInfo().hasVideoUpbound()));
        putJson(obj, "join", joinObj);

        // The log and report hold only the offer's sdp and type, while the full frame with session
        // ids is what gets sent.
        String msg = offerObj.toString();
        Log2.info("VRTCSignalClient", "sendLocalSdp: " + msg);
        if (socket != null) {
            socket.send(obj.toString());
        }
        AppReporter.getInstance().report(ReportCode.CODE_RTC_WSS_SDP_EXCHANGE, "send Local offer SDP: " + msg);
    }

    public void sendAnswer(String peer, String sdp, String type) {
        JSONObject obj = new JSONObject();
        JSONObject answerObj = new JSONObject();
        putJson(answerObj, "sdp", sdp);
        putJson(answerObj, "type", type);
        putJson(obj, "answer", answerObj);

        putJson(obj, "uid", getLocalUid());
        putJson(obj, "peer", peer);
        putJson(obj, "token", "");

        String msg = obj.toString();
        Log2.info("VRTCSignalClient", "sendAnswerSdp: " + msg);
        if (socket != null) {
            socket.send(msg);
        }
        AppReporter.getInstance().report(ReportCode.CODE_RTC_WSS_SDP_EXCHANGE, "send Local answer SDP: " + msg);
    }

    public void connect(URI uri) {
        Log2.d(TAG, "webrtc wss start connect, url->" + uri);
        VIULogger.d("ReachableChecker", "webrtc wss start connect, url->" + uri);
        DataCenter.getInstance().getStatTracker().record(StatTracker.StatEvent.webrtc_signal_connect);
        AppReporter.getInstance().report(ReportCode.CODE_RTC_WSS_CONNECT_START, "URL-> " + uri);
        if (uri != null) {
            // A second connect while a socket exists is ignored. The stat and start report above
            // are still recorded each time.
            if (socket == null) {
                socket = new OkHttpSignalSocket(uri);
                socket.setListener(this);
                socket.connect();
            }
        } else if (callback != null) {
            callback.onError("url is null");
        }
    }

    public void disconnect() {
        Log2.d(TAG, "disconnectFromRoom");
        if (socket != null) {
            // The listener is detached before closing, so the socket's close callbacks never reach
            // onClose, and callback.onClosed is not fired for a disconnect the caller asked for.
            socket.setListener(null);
            socket.disconnect();
            socket = null;
        }
    }

    /**
     * Turns the checked JSONException into an unchecked one, so message builders need no try
     * blocks.
     */
    private static void putJson(JSONObject jsonObj, String key, Object value) {
        try {
            jsonObj.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The uid has the form userId_aSession_vSession_cSession. For example, user "u1" with sessions
     * "a", "v" and "c" gives "u1_a_v_c". Incoming frames are filtered against this value.
     */
    public String getLocalUid() {
        return DataCenter.getInstance().getAccount().userId
                + "_" + DataCenter.getInstance().getRoomInfo().getASessionId()
                + "_" + DataCenter.getInstance().getRoomInfo().getVSessionId()
                + "_" + DataCenter.getInstance().getRoomInfo().getCSessionId();
    }

}
