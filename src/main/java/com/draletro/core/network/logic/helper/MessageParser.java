/*
 * Decodes one raw network frame into a ParsedMessage. The bytes are read as a CGMessage envelope,
 * and its cmdtype picks which nano protobuf type the inner payload bytes are parsed into. The
 * request id from that type's header, and the error codes from its result where a case reads one,
 * are copied out next to the decoded payload. PendingRequestManager.dispatchResponse consumes the
 * result and matches it to a pending request by requestId or, when that is empty, by cmdType.
 * Protobuf decode failures are logged and reported, and parse then returns null instead of
 * throwing.
 */
package com.draletro.core.network.logic.helper;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datareport.appreport.AppReporter;
import com.draletro.core.datareport.appreport.ReportCode;
import com.pb.nano.Zennorio.CGCCfmStreamStatus;
import com.pb.nano.Zennorio.CGCfmGameCharge;
import com.pb.nano.Zennorio.CGCfmGameStatus;
import com.pb.nano.Zennorio.CGCfmSystem;
import com.pb.nano.Zennorio.CGMessage;
import com.pb.nano.Zennorio.CGNtfCodecEvent;
import com.pb.nano.Zennorio.CGNtfGameCharge;
import com.pb.nano.Zennorio.CGNtfGameEvent;
import com.pb.nano.Zennorio.CGNtfGameStatus;
import com.pb.nano.Zennorio.CGNtfPadEvent;
import com.pb.nano.Zennorio.CGNtfSystem;
import com.pb.nano.Zennorio.CGRspAllocSpareAddress;
import com.pb.nano.Zennorio.CGRspAllocVPad;
import com.pb.nano.Zennorio.CGRspChargeInfo;
import com.pb.nano.Zennorio.CGRspExitGame;
import com.pb.nano.Zennorio.CGRspFreeVPad;
import com.pb.nano.Zennorio.CGRspGameDetail;
import com.pb.nano.Zennorio.CGRspGameList;
import com.pb.nano.Zennorio.CGRspHeartbeat;
import com.pb.nano.Zennorio.CGRspIDevSummary;
import com.pb.nano.Zennorio.CGRspLaunchGame;
import com.pb.nano.Zennorio.CGRspLaunchRank;
import com.pb.nano.Zennorio.CGRspLogin;
import com.pb.nano.Zennorio.CGRspLogout;
import com.pb.nano.Zennorio.CGRspMyGameList;
import com.pb.nano.Zennorio.CGRspPlayingInfo;
import com.pb.nano.Zennorio.CGRspRecycleVPad;
import com.pb.nano.Zennorio.CGRspRegister;
import com.pb.nano.Zennorio.CGRspRelaunchGame;
import com.pb.nano.Zennorio.CGRspSessionOption;
import com.pb.nano.Zennorio.CGRspSetHostMethod;
import com.pb.nano.Zennorio.CGRspSetSessionOption;
import com.pb.nano.Zennorio.CGRspUpdateDecodeInfo;
import com.pb.nano.Zennorio.CGRspUserToken;
import com.pb.nano.Zennorio.CommonHeader;
import com.pb.nano.Zennorio.CommonResult;

/**
 * Keeps no per-call state apart from the log tag, because parse holds all its working values in
 * locals. An instance is also needed as the enclosing instance of the inner ParsedMessage class.
 */
public class MessageParser {
    /**
     * Log tag passed to VIULogger for both messages this parser writes: the unrecognized-command
     * log and the parse-failure log.
     */
    private String tag = "ParseData";

    /**
     * Flat result of one parse call. Because it is a non-static inner class, it can only be
     * created through a MessageParser instance, as parse does.
     */
    public class ParsedMessage {
        /**
         * The decoded outer envelope, kept whole so receivers can still read fields other than
         * cmdtype and payload.
         */
        public CGMessage message;
        /**
         * Copied from the inner message's header. It stays empty for unrecognized commands, which
         * makes findRequest fall back to matching on cmdType.
         */
        public String requestId;
        public int cmdType;
        /**
         * gerrCode, errCode and errMessage are filled only by the cases that read a CommonResult.
         * For every other command type they keep the constructor defaults of 0, 0 and an empty
         * string.
         */
        public int gerrCode;
        public int errCode;
        public String errMessage;
        /**
         * The inner message in its concrete nano type, stored as Object, so receivers must cast it
         * according to cmdType. It is null when cmdType fell through to the default case.
         */
        public Object payload;
        /**
         * Set by the notification cases and by the default case; replies leave it false.
         */
        public boolean isNotify;

        /**
         * Empty strings rather than null mean requestId.length(), as findRequest calls it, does
         * not throw even when no case fills the field.
         */
        public ParsedMessage() {
            requestId = "";
            cmdType = 0;
            gerrCode = 0;
            errCode = 0;
            errMessage = "";
            payload = null;
            isNotify = false;
        }
    }

    /**
     * Two-stage decode: CGMessage.parseFrom reads the envelope, then the matching case parses
     * message.payload a second time into the specific type. If either stage throws
     * InvalidProtocolBufferNanoException, the partly filled locals are discarded and null is
     * returned.
     */
    public ParsedMessage parse(Object data) {
        // The argument must be a byte array. Any other type makes this cast throw
        // ClassCastException, which the catch below does not handle.
        byte[] byteData = (byte[]) data;
        // Stays null unless every step of the try block completes, which is how a caller detects a
        // failed parse.
        ParsedMessage parsedMessage = null;
        // These locals start at the same values as ParsedMessage's defaults, so cases that skip
        // the result or header leave neutral values behind.
        String msgID = "";
        int cmdType = 0;
        int gErrCode = 0;
        int errCode = 0;
        String errMsg = "";
        // Typed as MessageNano so any case's concrete message can be held here; the default case
        // leaves it null.
        MessageNano msgData = null;
        CGMessage message;
        try {
            // Malformed or truncated envelope bytes raise InvalidProtocolBufferNanoException here,
            // before cmdType has been read.
            message = CGMessage.parseFrom(byteData);
            // Read before the inner parse, so the catch block can log which command's payload
            // failed to decode.
            cmdType = message.cmdtype;
            CommonHeader header;
            CommonResult result;
            boolean isNotify = false;

            // Each handled case follows one pattern: parse payload into the type for this cmdtype,
            // keep it as msgData, and copy the header's requestId. Most reply types also copy
            // gerrcode, errcode and message from their result.
            switch (cmdType) {
                // Example: an envelope with cmdtype 2 is parsed as CGRspLogin. A result carrying
                // gerrcode 0 and errcode 5 yields a ParsedMessage with errCode 5, isNotify false,
                // and payload holding the CGRspLogin.
                case 2: {
                    // The inner bytes are parsed separately from the envelope, so a well-formed
                    // envelope with a malformed payload still ends in the catch block.
                    CGRspLogin data1 = CGRspLogin.parseFrom(message.payload);
                    msgData = data1;
                    result = data1.result;
                    gErrCode = result.gerrcode;
                    errCode = result.errcode;
                    errMsg = result.message;
                    header = data1.header;
                    // This requestId is what PendingRequestManager.findRequest compares against
                    // each pending request's reqId.
                    msgID = header.requestId;
                }
                break;
                case 4: {
                    CGRspLogout data2 = CGRspLogout.parseFrom(message.payload);
                    msgData = data2;
                    result = data2.result;
                    gErrCode = result.gerrcode;
                    errCode = result.errcode;
                    errMsg = result.message;
                    header = data2.header;
                    msgID = header.requestId;
                }
                break;
                case 6: {
                    CGRspHeartbeat data3 = CGRspHeartbeat.parseFrom(message.payload);
                    msgData = data3;
                    result = data3.result;
                    gErrCode = result.gerrcode;
                    errCode = result.errcode;
                    errMsg = result.message;
                    header = data3.header;
                    msgID = header.requestId;
                }
                break;
                case 8: {
                    CGRspLaunchGame data4 = CGRspLaunchGame.parseFrom(message.payload);
                    msgData = data4;
                    result = data4.result;
                    gErrCode = result.gerrcode;
                    errCode = result.errcode;
                    errMsg = result.message;
                    header = data4.header;
                    msgID = header.requestId;
                }
                break;
                case 10: {
                    CGRspExitGame data5 = CGRspExitGame.parseFrom(message.payload);
                    msgData = data5;
                    result = data5.result;
                    gErrCode = result.gerrcode;
                    errCode = result.errcode;
                    errMsg = result.message;
                    header = data5.header;
                    msgID = header.requestId;
                }
                break;
                case 12: {
                    CGRspGameList data6 = CGRspGameList.parseFrom(message.payload);
                    msgData = data6;
                    result = data6.result;
                    gErrCode = result.gerrcode;
                    errCode = result.errcode;
                    errMsg = result.message;
                    header = data6.header;
                    msgID = header.requestId;
                }
                break;
                case 14: {
                    CGRspGameDetail data7 = CGRspGameDetail.parseFrom(message.payload);
                    msgData = data7;
                    result = data7.result;
                    gErrCode = result.gerrcode;
                    errCode = result.errcode;
                    errMsg = result.message;
                    header = data7.header;
                    msgID = header.requestId;
                }
                break;
                case 20: {
                    CGRspMyGameList data8 = CGRspMyGameList.parseFrom(message.payload);
                    msgData = data8;
                    result = data8.result;
                    gErrCode = result.gerrcode;
                    errCode = result.errcode;
                    errMsg = result.message;
                    header = data8.header;
                    msgID = header.requestId;
                }
                break;
                case 22: {
                    CGRspLaunchRank data9 = CGRspLaunchRank.parseFrom(message.payload);
                    msgData = data9;
                    result = data9.result;
                    gErrCode = result.gerrcode;
                    errCode = result.errcode;
                    errMsg = result.message;
                    header = data9.header;
                    msgID = header.requestId;
                }
                break;
                case 24: {
                    CGRspRegister data10 = CGRspRegister.parseFrom(message.payload);
                    msgData = data10;
                    result = data10.result;
                    gErrCode = result.gerrcode;
                    errCode = result.errcode;
                    errMsg = result.message;
                    header = data10.header;
                    msgID = header.requestId;
                }
                break;
                case 26: {
                    CGRspPlayingInfo data11 = CGRspPlayingInfo.parseFrom(message.payload);
                    msgData = data11;
                    result = data11.result;
                    gErrCode = result.gerrcode;
                    errCode = result.errcode;
                    errMsg = result.message;
                    header = data11.header;
                    msgID = header.requestId;
                }
                break;
                case 28: {
                    CGRspUserToken data12 = CGRspUserToken.parseFrom(message.payload);
                    msgData = data12;
                    result = data12.result;
                    gErrCode = result.gerrcode;
                    errCode = result.errcode;
                    errMsg = result.message;
                    header = data12.header;
                    msgID = header.requestId;
                }
                break;
                case 32: {
                    CGRspRelaunchGame data13 = CGRspRelaunchGame.parseFrom(message.payload);
                    msgData = data13;
                    result = data13.result;
                    gErrCode = result.gerrcode;
                    errCode = result.errcode;
                    errMsg = result.message;
                    header = data13.header;
                    msgID = header.requestId;
                }
                break;
                case 34: {
                    CGRspAllocVPad data14 = CGRspAllocVPad.parseFrom(message.payload);
                    msgData = data14;
                    result = data14.result;
                    gErrCode = result.gerrcode;
                    errCode = result.errcode;
                    errMsg = result.message;
                    header = data14.header;
                    msgID = header.requestId;
                }
                break;
                case 36: {
                    CGRspFreeVPad data15 = CGRspFreeVPad.parseFrom(message.payload);
                    msgData = data15;
                    result = data15.result;
                    gErrCode = result.gerrcode;
                    errCode = result.errcode;
                    errMsg = result.message;
                    header = data15.header;
                    msgID = header.requestId;
                }
                break;
                case 44: {
                    CGRspRecycleVPad data16 = CGRspRecycleVPad.parseFrom(message.payload);
                    msgData = data16;
                    result = data16.result;
                    gErrCode = result.gerrcode;
                    errCode = result.errcode;
                    errMsg = result.message;
                    header = data16.header;
                    msgID = header.requestId;
                }
                break;
                case 46: {
                    CGRspIDevSummary data17 = CGRspIDevSummary.parseFrom(message.payload);
                    msgData = data17;
                    result = data17.result;
                    gErrCode = result.gerrcode;
                    errCode = result.errcode;
                    errMsg = result.message;
                    header = data17.header;
                    msgID = header.requestId;
                }
                break;
                // From this case on, most types are read for their header only. Without a result,
                // their error fields stay at the defaults.
                case 30: {
                    CGCfmGameCharge data18 = CGCfmGameCharge.parseFrom(message.payload);
                    msgData = data18;
                    header = data18.header;
                    isNotify = true;
                    msgID = header.requestId;
                }
                break;
                // Notifications still carry a header, so requestId is copied from it just as it is
                // for replies.
                case 15: {
                    CGNtfSystem data19 = CGNtfSystem.parseFrom(message.payload);
                    msgData = data19;
                    header = data19.header;
                    isNotify = true;
                    msgID = header.requestId;
                }
                break;
                case 16: {
                    // The only case that both reads a result and sets isNotify, so a notification
                    // of this type can still report non-zero error codes.
                    CGCfmSystem data20 = CGCfmSystem.parseFrom(message.payload);
                    msgData = data20;
                    result = data20.result;
                    gErrCode = result.gerrcode;
                    errCode = result.errcode;
                    errMsg = result.message;
                    // Reads the request id straight from data20.header, without going through the
                    // shared header local.
                    msgID = data20.header.requestId;
                    isNotify = true;
                }
                break;
                case 17: {
                    CGNtfGameStatus data21 = CGNtfGameStatus.parseFrom(message.payload);
                    msgData = data21;
                    header = data21.header;
                    isNotify = true;
                    msgID = header.requestId;
                }
                break;
                case 18: {
                    CGCfmGameStatus data22 = CGCfmGameStatus.parseFrom(message.payload);
                    msgData = data22;
                    header = data22.header;
                    isNotify = true;
                    msgID = header.requestId;
                }
                break;
                // Unlike the header-only cases around it, this one leaves isNotify false, so the
                // message is reported the same way as a reply.
                case 38: {
                    CGCCfmStreamStatus data23 = CGCCfmStreamStatus.parseFrom(message.payload);
                    msgData = data23;
                    header = data23.header;
                    msgID = header.requestId;
                }
                break;
                case 29: {
                    CGNtfGameCharge data24 = CGNtfGameCharge.parseFrom(message.payload);
                    msgData = data24;
                    header = data24.header;
                    isNotify = true;
                    msgID = header.requestId;
                }
                break;
                case 39: {
                    CGNtfGameEvent data25 = CGNtfGameEvent.parseFrom(message.payload);
                    msgData = data25;
                    header = data25.header;
                    isNotify = true;
                    msgID = header.requestId;
                }
                break;
                case 41: {
                    CGNtfPadEvent data26 = CGNtfPadEvent.parseFrom(message.payload);
                    msgData = data26;
                    header = data26.header;
                    isNotify = true;
                    msgID = header.requestId;
                }
                break;
                // Cases 52, 54, 56, 50, 62 and 66 decode replies but read no result. Any error
                // state inside these types has to be read from payload, because the error fields
                // stay at 0 and empty.
                case 52: {
                    CGRspSessionOption data27 = CGRspSessionOption.parseFrom(message.payload);
                    msgData = data27;
                    header = data27.header;
                    msgID = header.requestId;
                }
                break;
                case 54: {
                    CGRspSetSessionOption data28 = CGRspSetSessionOption.parseFrom(message.payload);
                    msgData = data28;
                    header = data28.header;
                    msgID = header.requestId;
                }
                break;
                case 56: {
                    CGRspSetHostMethod data29 = CGRspSetHostMethod.parseFrom(message.payload);
                    msgData = data29;
                    header = data29.header;
                    msgID = header.requestId;
                }
                break;
                case 50: {
                    CGRspChargeInfo data30 = CGRspChargeInfo.parseFrom(message.payload);
                    msgData = data30;
                    header = data30.header;
                    msgID = header.requestId;
                }
                break;
                case 59: {
                    CGNtfCodecEvent data31 = CGNtfCodecEvent.parseFrom(message.payload);
                    msgData = data31;
                    header = data31.header;
                    isNotify = true;
                    msgID = header.requestId;
                }
                break;
                case 62: {
                    CGRspUpdateDecodeInfo data32 = CGRspUpdateDecodeInfo.parseFrom(message.payload);
                    msgData = data32;
                    header = data32.header;
                    msgID = header.requestId;
                }
                break;
                case 66: {
                    CGRspAllocSpareAddress msg = CGRspAllocSpareAddress.parseFrom(message.payload);
                    msgData = msg;
                    header = msg.header;
                    msgID = header.requestId;
                }
                break;
                // An unknown cmdtype is not treated as a failure. The envelope is kept, payload
                // stays null and requestId stays empty, so matching can only fall back to cmdType.
                default:
                    VIULogger.water(6, tag, "parse onMessage unrecognized cmd:" + cmdType);
                    // unrecognized commands are still handed on, flagged as notifications
                    isNotify = true;
                    break;
            }
            // Built only after the switch has finished, so the returned object never mixes values
            // from a frame that failed partway through.
            parsedMessage = new ParsedMessage();
            parsedMessage.cmdType = cmdType;
            parsedMessage.requestId = msgID;
            parsedMessage.message = message;
            parsedMessage.gerrCode = gErrCode;
            parsedMessage.errCode = errCode;
            parsedMessage.errMessage = errMsg;
            parsedMessage.payload = msgData;
            parsedMessage.isNotify = isNotify;

        } catch (InvalidProtocolBufferNanoException ex) {
            // cmdType here holds the envelope's value when only the inner parse failed, and 0 when
            // the envelope itself could not be read.
            VIULogger.water(6, tag, "parse onMessage fail, cmdID:" + cmdType);
            // The same report code is sent whatever command type failed.
            AppReporter.getInstance().report(ReportCode.CODE_REQ_LAUNCH_GAME_PARSE_MSG_FAIL);
        }
        // Null on a decode failure, so callers must check the result before using it.
        return parsedMessage;
    }
}
