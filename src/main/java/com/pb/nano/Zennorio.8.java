package com.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message types for the cloud game exchange. Each class writes its non-default fields in ascending
 * field-number order. Its computeSerializedSize must test the same conditions as its writeTo. If
 * the two disagree, the length written ahead of a nested message will not match the bytes that
 * follow it.
 */
public interface Zennorio {

    public static final class CGCfmGameStatus extends MessageNano {
        private static volatile CGCfmGameStatus[] _emptyArray;
        public CommonHeader header;
        public CommonResult result;

        /**
         * Returns one shared zero-length array. The field is volatile and is checked again under
         * the lock, so concurrent first callers all get the same fully built instance.
         */
        public static CGCfmGameStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGCfmGameStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Defaults are assigned only in clear(), so a new instance and a cleared one hold the same
         * values.
         */
        public CGCfmGameStatus() {
            clear();
        }

        /**
         * Resets every field to the default that writeTo omits and returns this for chaining.
         * Setting cachedSize to -1 marks any previously computed size as stale.
         */
        public CGCfmGameStatus clear() {
            this.header = null;
            this.result = null;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            // Starts from the base size and adds each present field. Every test here must match
            // the corresponding test in writeTo.
            int computeSerializedSize = super.computeSerializedSize();
            CommonHeader commonHeader = this.header;
            if (commonHeader != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, commonHeader);
            }
            CommonResult commonResult = this.result;
            // Field 2 is the last one, so its size is added in the return instead of in a separate
            // branch.
            return commonResult != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, commonResult) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            CommonHeader commonHeader = this.header;
            if (commonHeader != null) {
                output.writeMessage(1, commonHeader);
            }
            CommonResult commonResult = this.result;
            if (commonResult != null) {
                output.writeMessage(2, commonResult);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public CGCfmGameStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.header == null) {
                        this.header = new CommonHeader();
                    }
                    input.readMessage(this.header);
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    if (this.result == null) {
                        this.result = new CommonResult();
                    }
                    input.readMessage(this.result);
                }
            }
        }

        /**
         * Parses a complete buffer into a fresh instance. Malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static CGCfmGameStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGCfmGameStatus(), data);
        }

        /**
         * Fills a fresh instance from the input until it yields tag 0.
         */
        public static CGCfmGameStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGCfmGameStatus().mergeFrom(input);
        }
    }

    /**
     * Game status notification with fourteen fields. Numbers equal to 0 and null sub-messages are
     * left out of the encoding. A receiver therefore cannot tell a zero queueRank or gameStatus
     * from one that was never set.
     */
    public static final class CGNtfGameStatus extends MessageNano {
        private static volatile CGNtfGameStatus[] _emptyArray;
        public DecodeInfo decodeInfo;
        public CommonResult failureReason;
        public long gameId;
        public GameInfo gameInfo;
        public GameResource gameResource;
        public int gameStatus;
        public CommonHeader header;
        public InputDevInfo inputDevInfo;
        public int queueEwtime;
        public QueueInfo queueInfo;
        public int queueRank;
        public int queueTotal;
        public int remainHoldDuration;
        public int remainIdleDuration;

        public static CGNtfGameStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGNtfGameStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGNtfGameStatus() {
            clear();
        }

        /**
         * Sub-messages go to null and numbers to 0, exactly the values that computeSerializedSize
         * and writeTo leave out.
         */
        public CGNtfGameStatus clear() {
            this.header = null;
            this.gameId = 0L;
            this.gameStatus = 0;
            this.queueRank = 0;
            this.queueTotal = 0;
            this.gameResource = null;
            this.remainIdleDuration = 0;
            this.remainHoldDuration = 0;
            this.decodeInfo = null;
            this.inputDevInfo = null;
            this.queueEwtime = 0;
            this.queueInfo = null;
            this.failureReason = null;
            this.gameInfo = null;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            CommonHeader commonHeader = this.header;
            if (commonHeader != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, commonHeader);
            }
            long gameId = this.gameId;
            if (gameId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.N(2, gameId);
            }
            int gameStatus = this.gameStatus;
            if (gameStatus != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.s(3, gameStatus);
            }
            int queueRank = this.queueRank;
            if (queueRank != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.L(4, queueRank);
            }
            int queueTotal = this.queueTotal;
            if (queueTotal != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.L(5, queueTotal);
            }
            GameResource gameResource = this.gameResource;
            if (gameResource != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, gameResource);
            }
            int remainIdleDuration = this.remainIdleDuration;
            if (remainIdleDuration != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.L(7, remainIdleDuration);
            }
            int remainHoldDuration = this.remainHoldDuration;
            if (remainHoldDuration != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.L(8, remainHoldDuration);
            }
            DecodeInfo decodeInfo = this.decodeInfo;
            if (decodeInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(9, decodeInfo);
            }
            InputDevInfo inputDevInfo = this.inputDevInfo;
            if (inputDevInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(10, inputDevInfo);
            }
            int queueEwtime = this.queueEwtime;
            if (queueEwtime != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.L(11, queueEwtime);
            }
            QueueInfo queueInfo = this.queueInfo;
            if (queueInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(12, queueInfo);
            }
            CommonResult commonResult = this.failureReason;
            if (commonResult != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(13, commonResult);
            }
            GameInfo gameInfo = this.gameInfo;
            // Field 14 is the last one, so its size is added in the return instead of in a
            // separate branch.
            return gameInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(14, gameInfo) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes fields 1 through 14 in ascending order. Each skip condition here pairs with
            // one in computeSerializedSize above.
            CommonHeader commonHeader = this.header;
            if (commonHeader != null) {
                output.writeMessage(1, commonHeader);
            }
            long gameId = this.gameId;
            if (gameId != 0) {
                output.Q0(2, gameId);
            }
            int gameStatus = this.gameStatus;
            if (gameStatus != 0) {
                output.p0(3, gameStatus);
            }
            int queueRank = this.queueRank;
            if (queueRank != 0) {
                output.O0(4, queueRank);
            }
            int queueTotal = this.queueTotal;
            if (queueTotal != 0) {
                output.O0(5, queueTotal);
            }
            GameResource gameResource = this.gameResource;
            if (gameResource != null) {
                output.writeMessage(6, gameResource);
            }
            int remainIdleDuration = this.remainIdleDuration;
            if (remainIdleDuration != 0) {
                output.O0(7, remainIdleDuration);
            }
            int remainHoldDuration = this.remainHoldDuration;
            if (remainHoldDuration != 0) {
                output.O0(8, remainHoldDuration);
            }
            DecodeInfo decodeInfo = this.decodeInfo;
            if (decodeInfo != null) {
                output.writeMessage(9, decodeInfo);
            }
            InputDevInfo inputDevInfo = this.inputDevInfo;
            if (inputDevInfo != null) {
                output.writeMessage(10, inputDevInfo);
            }
            int queueEwtime = this.queueEwtime;
            if (queueEwtime != 0) {
                output.O0(11, queueEwtime);
            }
            QueueInfo queueInfo = this.queueInfo;
            if (queueInfo != null) {
                output.writeMessage(12, queueInfo);
            }
            CommonResult commonResult = this.failureReason;
            if (commonResult != null) {
                output.writeMessage(13, commonResult);
            }
            GameInfo gameInfo = this.gameInfo;
            if (gameInfo != null) {
                output.writeMessage(14, gameInfo);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public CGNtfGameStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.header == null) {
                            this.header = new CommonHeader();
                        }
                        input.readMessage(this.header);
                        break;
                    case 16:
                        // gameId is stored as read, with no range check.
                        this.gameId = input.H();
                        break;
                    case 24:
                        // The raw value is read first so that the stream always moves past this
                        // field, even when the value is then discarded.
                        int value = input.q();
                        // Only known game status values are accepted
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
                                this.gameStatus = value;
                                break;
                        }
                        break;
                    case 32:
                        this.queueRank = input.G();
                        break;
                    case 40:
                        this.queueTotal = input.G();
                        break;
                    // Tag 50 is field 6 (6 << 3 | 2), so gameResource arrives as a
                    // length-delimited message.
                    case 50:
                        if (this.gameResource == null) {
                            this.gameResource = new GameResource();
                        }
                        input.readMessage(this.gameResource);
                        break;
                    case 56:
                        this.remainIdleDuration = input.G();
                        break;
                    case 64:
                        this.remainHoldDuration = input.G();
                        break;
                    case 74:
                        if (this.decodeInfo == null) {
                            this.decodeInfo = new DecodeInfo();
                        }
                        input.readMessage(this.decodeInfo);
                        break;
                    case 82:
                        if (this.inputDevInfo == null) {
                            this.inputDevInfo = new InputDevInfo();
                        }
                        input.readMessage(this.inputDevInfo);
                        break;
                    // Tag 88 is field 11 (11 << 3 | 0), a varint, even though queueEwtime is also
                    // field 4 inside QueueInfo.
                    case 88:
                        this.queueEwtime = input.G();
                        break;
                    case 98:
                        if (this.queueInfo == null) {
                            this.queueInfo = new QueueInfo();
                        }
                        input.readMessage(this.queueInfo);
                        break;
                    // Tag 106 is field 13 (13 << 3 | 2). A second failureReason is merged into the
                    // first rather than replacing it.
                    case 106:
                        if (this.failureReason == null) {
                            this.failureReason = new CommonResult();
                        }
                        input.readMessage(this.failureReason);
                        break;
                    case 114:
                        if (this.gameInfo == null) {
                            this.gameInfo = new GameInfo();
                        }
                        input.readMessage(this.gameInfo);
                        break;
                    // Tags for fields this class does not know are skipped. A false return from
                    // parseUnknownField ends this message early, which is how an end-group tag
                    // stops the loop.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CGNtfGameStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGNtfGameStatus(), data);
        }

        public static CGNtfGameStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGNtfGameStatus().mergeFrom(input);
        }
    }

    /**
     * Queue details. Unlike the other messages, it has a string field, whose default is "" rather
     * than null.
     */
    public static final class QueueInfo extends MessageNano {
        private static volatile QueueInfo[] _emptyArray;
        public int queueEwtime;
        public String queueFetchHost;
        public int queueFetchPort;
        public int queueRank;
        public int queueTotal;

        public static QueueInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueueInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueueInfo() {
            clear();
        }

        public QueueInfo clear() {
            this.queueRank = 0;
            this.queueTotal = 0;
            this.queueEwtime = 0;
            // queueFetchHost must never be null, because computeSerializedSize and writeTo both
            // call equals on it. The empty string stands for an absent host and is never written.
            this.queueFetchHost = "";
            this.queueFetchPort = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int queueRank = this.queueRank;
            if (queueRank != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.L(1, queueRank);
            }
            int queueTotal = this.queueTotal;
            if (queueTotal != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.L(2, queueTotal);
            }
            int queueEwtime = this.queueEwtime;
            if (queueEwtime != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.L(3, queueEwtime);
            }
            // An empty host is skipped here for the same reason writeTo skips it, so the size and
            // the bytes stay equal.
            if (!this.queueFetchHost.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.queueFetchHost);
            }
            int queueFetchPort = this.queueFetchPort;
            return queueFetchPort != 0 ? computeSerializedSize + CodedOutputByteBufferNano.L(5, queueFetchPort) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int queueRank = this.queueRank;
            if (queueRank != 0) {
                output.O0(1, queueRank);
            }
            int queueTotal = this.queueTotal;
            if (queueTotal != 0) {
                output.O0(2, queueTotal);
            }
            int queueEwtime = this.queueEwtime;
            if (queueEwtime != 0) {
                output.O0(3, queueEwtime);
            }
            if (!this.queueFetchHost.equals("")) {
                output.writeString(4, this.queueFetchHost);
            }
            int queueFetchPort = this.queueFetchPort;
            if (queueFetchPort != 0) {
                output.O0(5, queueFetchPort);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public QueueInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.queueRank = input.G();
                } else if (tag == 16) {
                    this.queueTotal = input.G();
                } else if (tag == 24) {
                    this.queueEwtime = input.G();
                } else if (tag == 34) {
                    this.queueFetchHost = input.readString();
                } else if (tag != 40) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.queueFetchPort = input.G();
                }
            }
        }

        public static QueueInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueueInfo(), data);
        }

        public static QueueInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueueInfo().mergeFrom(input);
        }
    }

    /**
     * Per-device input states. Parsing accepts any int for all three fields with no range check,
     * unlike the filtered fields in DecodeInfo.
     */
    public static final class InputDevInfo extends MessageNano {
        private static volatile InputDevInfo[] _emptyArray;
        public int gamepadState;
        public int keyboardState;
        public int mouseState;

        public static InputDevInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InputDevInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public InputDevInfo() {
            clear();
        }

        public InputDevInfo clear() {
            this.gamepadState = 0;
            this.mouseState = 0;
            this.keyboardState = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int gamepadState = this.gamepadState;
            if (gamepadState != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.L(1, gamepadState);
            }
            int mouseState = this.mouseState;
            if (mouseState != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.L(2, mouseState);
            }
            int keyboardState = this.keyboardState;
            return keyboardState != 0 ? computeSerializedSize + CodedOutputByteBufferNano.L(3, keyboardState) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int gamepadState = this.gamepadState;
            if (gamepadState != 0) {
                output.O0(1, gamepadState);
            }
            int mouseState = this.mouseState;
            if (mouseState != 0) {
                output.O0(2, mouseState);
            }
            int keyboardState = this.keyboardState;
            if (keyboardState != 0) {
                output.O0(3, keyboardState);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public InputDevInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.gamepadState = input.G();
                } else if (tag == 16) {
                    this.mouseState = input.G();
                } else if (tag != 24) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.keyboardState = input.G();
                }
            }
        }

        public static InputDevInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InputDevInfo(), data);
        }

        public static InputDevInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new InputDevInfo().mergeFrom(input);
        }
    }

    /**
     * Decoder settings. Fields 1, 3, 4 and 5 accept only a fixed set of values on parse, while
     * decodeFps (field 2) takes any int. All five are omitted from the encoding when 0.
     */
    public static final class DecodeInfo extends MessageNano {
        private static volatile DecodeInfo[] _emptyArray;
        public int decodeFps;
        public int decodeType;
        public int pcDecoderType;
        public int rtcRenderType;
        public int streamType;

        public static DecodeInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DecodeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DecodeInfo() {
            clear();
        }

        public DecodeInfo clear() {
            this.decodeType = 0;
            this.decodeFps = 0;
            this.streamType = 0;
            this.pcDecoderType = 0;
            this.rtcRenderType = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int decodeType = this.decodeType;
            if (decodeType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.s(1, decodeType);
            }
            int decodeFps = this.decodeFps;
            if (decodeFps != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.L(2, decodeFps);
            }
            int streamType = this.streamType;
            if (streamType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.s(3, streamType);
            }
            int pcDecoderType = this.pcDecoderType;
            if (pcDecoderType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.s(4, pcDecoderType);
            }
            int rtcRenderType = this.rtcRenderType;
            return rtcRenderType != 0 ? computeSerializedSize + CodedOutputByteBufferNano.s(5, rtcRenderType) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int decodeType = this.decodeType;
            if (decodeType != 0) {
                output.p0(1, decodeType);
            }
            int decodeFps = this.decodeFps;
            if (decodeFps != 0) {
                output.O0(2, decodeFps);
            }
            int streamType = this.streamType;
            if (streamType != 0) {
                output.p0(3, streamType);
            }
            int pcDecoderType = this.pcDecoderType;
            if (pcDecoderType != 0) {
                output.p0(4, pcDecoderType);
            }
            int rtcRenderType = this.rtcRenderType;
            if (rtcRenderType != 0) {
                output.p0(5, rtcRenderType);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public DecodeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // decodeType keeps only 0 or 1. Any other value is dropped, and the field
                    // keeps what it held before this tag.
                    int value = input.q();
                    if (value == 0 || value == 1) {
                        this.decodeType = value;
                    }
                } else if (tag == 16) {
                    this.decodeFps = input.G();
                } else if (tag == 24) {
                    // streamType keeps only 0 to 3. Other values leave the field unchanged.
                    int value = input.q();
                    if (value == 0 || value == 1 || value == 2 || value == 3) {
                        this.streamType = value;
                    }
                } else if (tag == 32) {
                    // pcDecoderType keeps only 0 to 2. Other values leave the field unchanged.
                    int value = input.q();
                    if (value == 0 || value == 1 || value == 2) {
                        this.pcDecoderType = value;
                    }
                } else if (tag != 40) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Tag 40 is field 5 (5 << 3 | 0). rtcRenderType keeps only 0 or 1.
                    int value = input.q();
                    if (value == 0 || value == 1) {
                        this.rtcRenderType = value;
                    }
                }
            }
        }

        public static DecodeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DecodeInfo(), data);
        }

        public static DecodeInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DecodeInfo().mergeFrom(input);
        }
    }

    /**
     * Same layout and rules as CGCfmGameStatus: header as field 1 and result as field 2, both
     * optional and omitted when null.
     */
    public static final class CGCfmSystem extends MessageNano {
        private static volatile CGCfmSystem[] _emptyArray;
        public CommonHeader header;
        public CommonResult result;

        public static CGCfmSystem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGCfmSystem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGCfmSystem() {
            clear();
        }

        public CGCfmSystem clear() {
            this.header = null;
            this.result = null;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            CommonHeader commonHeader = this.header;
            if (commonHeader != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, commonHeader);
            }
            CommonResult commonResult = this.result;
            return commonResult != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, commonResult) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            CommonHeader commonHeader = this.header;
            if (commonHeader != null) {
                output.writeMessage(1, commonHeader);
            }
            CommonResult commonResult = this.result;
            if (commonResult != null) {
                output.writeMessage(2, commonResult);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public CGCfmSystem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 and tag 18 is field 2, both length-delimited. Any other tag is
                // skipped in the branch below.
                if (tag == 10) {
                    if (this.header == null) {
                        this.header = new CommonHeader();
                    }
                    input.readMessage(this.header);
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    if (this.result == null) {
                        this.result = new CommonResult();
                    }
                    input.readMessage(this.result);
                }
            }
        }

        public static CGCfmSystem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGCfmSystem(), data);
        }

        public static CGCfmSystem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGCfmSystem().mergeFrom(input);
        }
    }
}
