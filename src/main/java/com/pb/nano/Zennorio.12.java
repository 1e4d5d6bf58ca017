package com.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

// Request and response message types for launching and exiting cloud games.
public interface Zennorio {

    /**
     * Launch request. Every field is optional on the wire. A field left at zero, false, an empty
     * string or null is neither counted nor written, so a receiver cannot tell an explicit default
     * from an absent field.
     */
    public static final class CGReqLaunchGame extends MessageNano {
        /**
         * Volatile so that the array built under the lock in emptyArray is fully visible to other
         * threads after the unlocked null check.
         */
        private static volatile CGReqLaunchGame[] _emptyArray;
        public long dpadId;
        public boolean enableAssignVmSync;
        public long gameId;
        public CommonHeader header;
        public long vmid;
        public ExtraParam[] extraInfo;
        public int resourceType;
        public SessionOption sessionOption;
        public boolean debugMode;
        public String appToken;
        public String deviceInfo;
        public String streamInfo;
        public int addressType;
        public long vpadId;
        public long assignVmFrom;
        public String opaque;

        /**
         * Double-checked lazy creation. Every caller gets the same zero-length instance, and clear
         * uses it so repeated fields start out non-null.
         */
        public static CGReqLaunchGame[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqLaunchGame[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets every field to the default that writeTo skips. String fields must stay non-null
         * afterwards, because computeSerializedSize and writeTo call equals on them.
         */
        public CGReqLaunchGame clear() {
            header = null;
            gameId = 0L;
            resourceType = 0;
            vmid = 0L;
            opaque = "";
            appToken = "";
            deviceInfo = "";
            streamInfo = "";
            extraInfo = ExtraParam.emptyArray();
            vpadId = 0L;
            dpadId = 0L;
            sessionOption = null;
            debugMode = false;
            enableAssignVmSync = false;
            assignVmFrom = 0L;
            addressType = 0;
            // -1 marks the cached size as stale once the fields have changed.
            cachedSize = -1;
            return this;
        }

        @Override
        public CGReqLaunchGame mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Each protobuf tag is the field number shifted left by three, ORed with the wire
            // type. For example, 10 is field 1 with wire type 2 (length-delimited) and 16 is field
            // 2 with wire type 0 (varint).
            while (true) {
                int tag = input.F();
                switch (tag) {
                    // Field number 0 is never valid, so tag 0 ends the message.
                    case 0:
                        return this;
                    case 10:
                        // A repeated occurrence of the sub-message merges into the existing
                        // instance instead of replacing it.
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    case 16:
                        gameId = input.H();
                        break;
                    case 24:
                        // Only 0, 1 and 2 are accepted. Any other number is dropped, and
                        // resourceType keeps its previous value.
                        int value = input.q();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                resourceType = value;
                                break;
                        }
                        break;
                    case 32:
                        vmid = input.H();
                        break;
                    case 42:
                        opaque = input.E();
                        break;
                    case 50:
                        appToken = input.E();
                        break;
                    case 58:
                        deviceInfo = input.E();
                        break;
                    case 66:
                        streamInfo = input.E();
                        break;
                    // 74 is field 9, length-delimited (9 << 3 | 2). New entries are appended after
                    // any already present, so merging twice accumulates entries rather than
                    // replacing them.
                    case 74:
                        int i = WireFormatNano.a(input, 74);
                        // A null extraInfo, left by a caller that assigned null, is treated as
                        // empty here.
                        int len = extraInfo == null ? 0 : extraInfo.length;
                        ExtraParam[] newArray = new ExtraParam[i + len];
                        if (len != 0) {
                            System.arraycopy(extraInfo, 0, newArray, 0, len);
                        }
                        // All entries but the last are read here, with the extra input.F() call
                        // between them. The last entry is read below without that call, so this
                        // loop body runs i - 1 times.
                        for (; len < newArray.length - 1; ++len) {
                            newArray[len] = new ExtraParam();
                            input.readMessage(newArray[len]);
                            input.F();
                        }
                        newArray[len] = new ExtraParam();
                        input.readMessage(newArray[len]);
                        extraInfo = newArray;
                        break;
                    case 80:
                        vpadId = input.H();
                        break;
                    case 88:
                        dpadId = input.H();
                        break;
                    case 98:
                        if (sessionOption == null) {
                            sessionOption = new SessionOption();
                        }
                        input.readMessage(sessionOption);
                        break;
                    case 104:
                        debugMode = input.j();
                        break;
                    case 112:
                        enableAssignVmSync = input.j();
                        break;
                    case 120:
                        assignVmFrom = input.H();
                        break;
                    // 128 is field 16 with wire type 0 (16 << 3 = 128). As a varint it takes two
                    // bytes, unlike the one-byte tags above.
                    case 128:
                        // Only 0 and 1 are accepted. Other numbers leave addressType unchanged.
                        int value2 = input.q();
                        switch (value2) {
                            case 0:
                            case 1:
                                addressType = value2;
                                break;
                        }
                        break;
                    default:
                        // Tags not listed above go to WireFormatNano.e. When it returns false,
                        // parsing stops and the fields read so far are kept.
                        if (WireFormatNano.e(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Parses a whole byte array into a fresh instance, so no values from an earlier message
         * carry over into the result.
         */
        public static CGReqLaunchGame parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGReqLaunchGame(), data);
        }

        public static CGReqLaunchGame parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGReqLaunchGame().mergeFrom(input);
        }

        /**
         * clear sets the non-null defaults that the serializers rely on.
         */
        public CGReqLaunchGame() {
            clear();
        }

        /**
         * Must test exactly the same conditions, with the same field numbers, as writeTo. This
         * size becomes the length prefix when the message is nested, so any mismatch corrupts the
         * enclosing message.
         */
        @Override
        protected int computeSerializedSize() {
            // The base size is added first. writeTo matches this by writing the base part after
            // all the fields.
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.w(1, header);
            }
            if (gameId != 0L) {
                size += CodedOutputByteBufferNano.N(2, gameId);
            }
            if (resourceType != 0) {
                size += CodedOutputByteBufferNano.s(3, resourceType);
            }
            if (vmid != 0L) {
                size += CodedOutputByteBufferNano.N(4, vmid);
            }
            if (!opaque.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, opaque);
            }
            if (!appToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, appToken);
            }
            if (!deviceInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, deviceInfo);
            }
            if (!streamInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, streamInfo);
            }
            // Null entries inside extraInfo are skipped both here and in writeTo, which keeps the
            // size and the written bytes consistent.
            if (extraInfo != null && extraInfo.length > 0) {
                for (ExtraParam param : extraInfo) {
                    if (param != null) {
                        size += CodedOutputByteBufferNano.w(9, param);
                    }
                }
            }
            if (vpadId != 0L) {
                size += CodedOutputByteBufferNano.N(10, vpadId);
            }
            if (dpadId != 0L) {
                size += CodedOutputByteBufferNano.N(11, dpadId);
            }
            if (sessionOption != null) {
                size += CodedOutputByteBufferNano.w(12, sessionOption);
            }
            if (debugMode) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, debugMode);
            }
            if (enableAssignVmSync) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, enableAssignVmSync);
            }
            if (assignVmFrom != 0L) {
                size += CodedOutputByteBufferNano.N(15, assignVmFrom);
            }
            if (addressType != 0) {
                size += CodedOutputByteBufferNano.s(16, addressType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field-number order, matching the size computation
            // above.
            if (header != null) {
                output.t0(1, header);
            }
            if (gameId != 0L) {
                output.Q0(2, gameId);
            }
            if (resourceType != 0) {
                output.p0(3, resourceType);
            }
            if (vmid != 0L) {
                output.Q0(4, vmid);
            }
            if (!opaque.equals("")) {
                output.writeString(5, opaque);
            }
            if (!appToken.equals("")) {
                output.writeString(6, appToken);
            }
            if (!deviceInfo.equals("")) {
                output.writeString(7, deviceInfo);
            }
            if (!streamInfo.equals("")) {
                output.writeString(8, streamInfo);
            }
            if (extraInfo != null && extraInfo.length > 0) {
                for (ExtraParam param : extraInfo) {
                    if (param != null) {
                        output.t0(9, param);
                    }
                }
            }
            if (vpadId != 0L) {
                output.Q0(10, vpadId);
            }
            if (dpadId != 0L) {
                output.Q0(11, dpadId);
            }
            if (sessionOption != null) {
                output.t0(12, sessionOption);
            }
            if (debugMode) {
                output.writeBool(13, debugMode);
            }
            if (enableAssignVmSync) {
                output.writeBool(14, enableAssignVmSync);
            }
            if (assignVmFrom != 0L) {
                output.Q0(15, assignVmFrom);
            }
            if (addressType != 0) {
                output.p0(16, addressType);
            }
            super.writeTo(output);
        }

    }

    /**
     * Launch response. Its sub-messages (header, result, gameResource) merge in place when they
     * appear more than once in the input.
     */
    public static final class CGRspLaunchGame extends MessageNano {
        private static volatile CGRspLaunchGame[] _emptyArray;
        public CommonHeader header;
        public long runningGameId;
        public String flowId;
        public GameResource gameResource;
        public int gameStatus;
        public CommonResult result;

        public static CGRspLaunchGame[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspLaunchGame[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGRspLaunchGame clear() {
            header = null;
            result = null;
            runningGameId = 0L;
            gameStatus = 0;
            gameResource = null;
            flowId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public CGRspLaunchGame mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.F();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    case 18:
                        if (result == null) {
                            result = new CommonResult();
                        }
                        input.readMessage(result);
                        break;
                    case 24:
                        runningGameId = input.H();
                        break;
                    case 32:
                        // Accepted statuses are 0 to 7, 9, 11, 12, 13 and 17. Any other number is
                        // ignored and gameStatus keeps its earlier value, so a status outside this
                        // list never reaches the caller.
                        int value = input.q();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 9:
                            case 11:
                            case 12:
                            case 13:
                            case 17:
                                gameStatus = value;
                                break;
                        }
                        break;
                    case 42:
                        if (gameResource == null) {
                            gameResource = new GameResource();
                        }
                        input.readMessage(gameResource);
                        break;
                    case 50:
                        flowId = input.E();
                        break;
                    default:
                        if (WireFormatNano.e(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static CGRspLaunchGame parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGRspLaunchGame(), data);
        }

        public static CGRspLaunchGame parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGRspLaunchGame().mergeFrom(input);
        }

        public CGRspLaunchGame() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.w(1, header);
            }
            // result is field 2 but is read and written second, between header and runningGameId,
            // following field-number order rather than declaration order.
            if (result != null) {
                size += CodedOutputByteBufferNano.w(2, result);
            }
            if (runningGameId != 0L) {
                size += CodedOutputByteBufferNano.N(3, runningGameId);
            }
            if (gameStatus != 0) {
                size += CodedOutputByteBufferNano.s(4, gameStatus);
            }
            if (gameResource != null) {
                size += CodedOutputByteBufferNano.w(5, gameResource);
            }
            if (!flowId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, flowId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.t0(1, header);
            }
            if (result != null) {
                output.t0(2, result);
            }
            if (runningGameId != 0L) {
                output.Q0(3, runningGameId);
            }
            if (gameStatus != 0) {
                output.p0(4, gameStatus);
            }
            if (gameResource != null) {
                output.t0(5, gameResource);
            }
            if (!flowId.equals("")) {
                output.writeString(6, flowId);
            }
            super.writeTo(output);
        }

    }

    /**
     * Exit request, carrying only the header and the game id. A gameId of 0 is not written at all.
     */
    public static final class CGReqExitGame extends MessageNano {
        private static volatile CGReqExitGame[] _emptyArray;
        public long gameId;
        public CommonHeader header;

        public static CGReqExitGame[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqExitGame[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGReqExitGame clear() {
            header = null;
            gameId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public CGReqExitGame mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.F();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    case 16:
                        gameId = input.H();
                        break;
                    default:
                        if (WireFormatNano.e(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static CGReqExitGame parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGReqExitGame(), data);
        }

        public static CGReqExitGame parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGReqExitGame().mergeFrom(input);
        }

        public CGReqExitGame() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.w(1, header);
            }
            if (gameId != 0L) {
                size += CodedOutputByteBufferNano.N(2, gameId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.t0(1, header);
            }
            if (gameId != 0L) {
                output.Q0(2, gameId);
            }
            super.writeTo(output);
        }

    }

    /**
     * One entry of the repeated extraInfo field (field 9) in CGReqLaunchGame.
     */
    public static final class ExtraParam extends MessageNano {
        private static volatile ExtraParam[] _emptyArray;
        public int bizId;
        public String bizParam;
        public int bizVersion;

        public static ExtraParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * bizParam must stay non-null, because the serializers call equals on it.
         */
        public ExtraParam clear() {
            bizId = 0;
            bizVersion = 0;
            bizParam = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public ExtraParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.F();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8, 16 and 26 are fields 1, 2 and 3. The third is length-delimited (3 <<
                    // 3 | 2 = 26).
                    case 8:
                        bizId = input.G();
                        break;
                    case 16:
                        bizVersion = input.G();
                        break;
                    case 26:
                        bizParam = input.E();
                        break;
                    default:
                        if (WireFormatNano.e(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static ExtraParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraParam(), data);
        }

        public static ExtraParam parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtraParam().mergeFrom(input);
        }

        public ExtraParam() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Size and write conditions must stay identical. This size is the length prefix for
            // each entry inside CGReqLaunchGame.
            if (bizId != 0) {
                size += CodedOutputByteBufferNano.L(1, bizId);
            }
            if (bizVersion != 0) {
                size += CodedOutputByteBufferNano.L(2, bizVersion);
            }
            if (!bizParam.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, bizParam);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (bizId != 0) {
                output.O0(1, bizId);
            }
            if (bizVersion != 0) {
                output.O0(2, bizVersion);
            }
            if (!bizParam.equals("")) {
                output.writeString(3, bizParam);
            }
            super.writeTo(output);
        }

    }

    /**
     * Session timing options carried in field 12 of CGReqLaunchGame. A zero value is not sent, so
     * zero cannot be told apart from unset.
     */
    public static final class SessionOption extends MessageNano {
        private static volatile SessionOption[] _emptyArray;
        public int heartbeatTimeout;
        public int inactiveAlert;
        public int inactiveTimeout;

        public static SessionOption[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionOption[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionOption clear() {
            heartbeatTimeout = 0;
            inactiveAlert = 0;
            inactiveTimeout = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public SessionOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.F();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        heartbeatTimeout = input.G();
                        break;
                    case 16:
                        inactiveAlert = input.G();
                        break;
                    // 24 is field 3 as a varint (3 << 3 | 0).
                    case 24:
                        inactiveTimeout = input.G();
                        break;
                    default:
                        if (WireFormatNano.e(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static SessionOption parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionOption(), data);
        }

        public static SessionOption parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionOption().mergeFrom(input);
        }

        public SessionOption() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (heartbeatTimeout != 0) {
                size += CodedOutputByteBufferNano.L(1, heartbeatTimeout);
            }
            if (inactiveAlert != 0) {
                size += CodedOutputByteBufferNano.L(2, inactiveAlert);
            }
            if (inactiveTimeout != 0) {
                size += CodedOutputByteBufferNano.L(3, inactiveTimeout);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (heartbeatTimeout != 0) {
                output.O0(1, heartbeatTimeout);
            }
            if (inactiveAlert != 0) {
                output.O0(2, inactiveAlert);
            }
            if (inactiveTimeout != 0) {
                output.O0(3, inactiveTimeout);
            }
            super.writeTo(output);
        }

    }
}
