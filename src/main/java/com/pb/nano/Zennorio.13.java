package com.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Message types of the Zennorio protocol, among them the heartbeat,
 * logout and login requests and responses, plus the shared common header,
 * result and generic message types. Each nested class parses, sizes and
 * serializes its own fields.
 */
public interface Zennorio {

    /**
     * Reply to a heartbeat: header on field 1, result on field 2, period on field 3. A field
     * holding its default (null or 0) is left off the wire, so a reader sees it as its clear()
     * value.
     */
    public static final class CGRspHeartbeat extends MessageNano {
        /**
         * One shared zero-length array per type, built on first use. The field is volatile so a
         * thread that skips the lock still sees a fully built array.
         */
        private static volatile CGRspHeartbeat[] _emptyArray;
        public CommonHeader header;
        public CommonResult result;
        public int period;

        public CGRspHeartbeat() {
            clear();
        }

        public static CGRspHeartbeat[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock because two threads can both pass the first
                    // check, and only one may create the array.
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspHeartbeat[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGRspHeartbeat clear() {
            header = null;
            result = null;
            period = 0;
            // -1 marks the cached size as stale, so the next size request recomputes it instead of
            // reusing a value from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Each guard here must match its guard in writeTo. If a field is counted but not
            // written, or written but not counted, the length prefix an enclosing message writes
            // for this one disagrees with the bytes that follow.
            int size = super.computeSerializedSize();
            if (header != null) {
                // Example: a 10-byte header costs 1 tag byte, 1 length byte and the 10 bytes, 12
                // in all.
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, result);
            }
            if (period != 0) {
                size += CodedOutputByteBufferNano.s(3, period);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in ascending field-number order, and the base class output comes last,
            // matching the size sum above.
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (result != null) {
                output.writeMessage(2, result);
            }
            if (period != 0) {
                output.p0(3, period);
            }
            super.writeTo(output);
        }

        @Override
        public CGRspHeartbeat mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads tags until readTag returns 0, which marks the end of input.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // The default branch sits before the numbered cases, but Java matches by
                    // value, so its position has no effect. Unknown fields are skipped and not
                    // kept. Parsing stops early if the skip reports an end-group tag.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 = (1 << 3) | 2: field 1, length-delimited.
                    case 10: {
                        // A second header on the wire is merged into the existing instance, not
                        // swapped in for it.
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    }
                    // 18 = (2 << 3) | 2: field 2, length-delimited. It merges into an existing
                    // result like the header does.
                    case 18: {
                        if (result == null) {
                            result = new CommonResult();
                        }
                        input.readMessage(result);
                        break;
                    }
                    // 24 = (3 << 3) | 0: field 3, varint. A later occurrence overwrites an earlier
                    // one.
                    case 24: {
                        period = input.q();
                        break;
                    }
                }
            }
        }

        /**
         * Parses to the end of the stream into a fresh instance. Fields absent from the input keep
         * their clear() defaults.
         */
        public static CGRspHeartbeat parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGRspHeartbeat().mergeFrom(input);
        }

        /**
         * Malformed or truncated bytes raise InvalidProtocolBufferNanoException instead of
         * returning a partial message.
         */
        public static CGRspHeartbeat parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new CGRspHeartbeat(), data);
        }
    }

    /**
     * Heartbeat request holding only the common header on field 1. With no header set it
     * serializes to zero bytes.
     */
    public static final class CGReqHeartbeat extends MessageNano {
        private static volatile CGReqHeartbeat[] _emptyArray;
        public CommonHeader header;

        public CGReqHeartbeat() {
            clear();
        }

        public static CGReqHeartbeat[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqHeartbeat[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGReqHeartbeat clear() {
            header = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            super.writeTo(output);
        }

        @Override
        public CGReqHeartbeat mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    }
                }
            }
        }

        public static CGReqHeartbeat parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGReqHeartbeat().mergeFrom(input);
        }

        public static CGReqHeartbeat parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new CGReqHeartbeat(), data);
        }
    }

    /**
     * Logout reply: header on field 1, result on field 2, with the same tag layout as the
     * heartbeat reply.
     */
    public static final class CGRspLogout extends MessageNano {
        private static volatile CGRspLogout[] _emptyArray;
        public CommonHeader header;
        public CommonResult result;

        public CGRspLogout() {
            clear();
        }

        public static CGRspLogout[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspLogout[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGRspLogout clear() {
            header = null;
            result = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, result);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (result != null) {
                output.writeMessage(2, result);
            }
            super.writeTo(output);
        }

        @Override
        public CGRspLogout mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 18: {
                        if (result == null) {
                            result = new CommonResult();
                        }
                        input.readMessage(result);
                        break;
                    }
                }
            }
        }

        public static CGRspLogout parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGRspLogout().mergeFrom(input);
        }

        public static CGRspLogout parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new CGRspLogout(), data);
        }
    }

    /**
     * Logout request holding only the common header on field 1.
     */
    public static final class CGReqLogout extends MessageNano {
        private static volatile CGReqLogout[] _emptyArray;
        public CommonHeader header;

        public CGReqLogout() {
            clear();
        }

        public static CGReqLogout[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqLogout[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGReqLogout clear() {
            header = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            super.writeTo(output);
        }

        @Override
        public CGReqLogout mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    }
                }
            }
        }

        public static CGReqLogout parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGReqLogout().mergeFrom(input);
        }

        public static CGReqLogout parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new CGReqLogout(), data);
        }
    }

    /**
     * Login reply: header on field 1, result on field 2, userId on field 3. A userId of 0 is
     * treated as absent and is not written.
     */
    public static final class CGRspLogin extends MessageNano {
        private static volatile CGRspLogin[] _emptyArray;
        public CommonHeader header;
        public CommonResult result;
        public long userId;

        public CGRspLogin() {
            clear();
        }

        public static CGRspLogin[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspLogin[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGRspLogin clear() {
            header = null;
            result = null;
            userId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, result);
            }
            if (userId != 0L) {
                size += CodedOutputByteBufferNano.N(3, userId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (result != null) {
                output.writeMessage(2, result);
            }
            if (userId != 0L) {
                output.Q0(3, userId);
            }
            super.writeTo(output);
        }

        @Override
        public CGRspLogin mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 18: {
                        if (result == null) {
                            result = new CommonResult();
                        }
                        input.readMessage(result);
                        break;
                    }
                    // 24 = (3 << 3) | 0: field 3, varint. The last occurrence wins.
                    case 24: {
                        userId = input.H();
                        break;
                    }
                }
            }
        }

        public static CGRspLogin parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGRspLogin().mergeFrom(input);
        }

        public static CGRspLogin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new CGRspLogin(), data);
        }
    }

    /**
     * Login request: header on field 1, username on field 2.
     */
    public static final class CGReqLogin extends MessageNano {
        private static volatile CGReqLogin[] _emptyArray;
        public CommonHeader header;
        public String username;

        public CGReqLogin() {
            clear();
        }

        public static CGReqLogin[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqLogin[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGReqLogin clear() {
            header = null;
            // username must never be null. Both the size and write paths call equals on it, which
            // would throw NullPointerException.
            username = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (!username.equals("")) {
                // Example: "abc" costs 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in all.
                size += CodedOutputByteBufferNano.computeStringSize(2, username);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (!username.equals("")) {
                output.writeString(2, username);
            }
            super.writeTo(output);
        }

        @Override
        public CGReqLogin mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    }
                    // 18 = (2 << 3) | 2: field 2, length-delimited string. The last occurrence
                    // replaces any earlier value.
                    case 18: {
                        username = input.readString();
                        break;
                    }
                }
            }
        }

        public static CGReqLogin parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGReqLogin().mergeFrom(input);
        }

        public static CGReqLogin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new CGReqLogin(), data);
        }
    }

    /**
     * Outcome carried inside replies: errcode on field 1, message on field 2, gerrcode on field 3.
     * Each is omitted when it is 0 or "".
     */
    public static final class CommonResult extends MessageNano {
        private static volatile CommonResult[] _emptyArray;
        public int errcode;
        public String message;
        public int gerrcode;

        public CommonResult() {
            clear();
        }

        public static CommonResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CommonResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CommonResult clear() {
            errcode = 0;
            // Starts as "" rather than null, which the equals checks in sizing and writing rely
            // on.
            message = "";
            gerrcode = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (errcode != 0) {
                size += CodedOutputByteBufferNano.s(1, errcode);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (gerrcode != 0) {
                size += CodedOutputByteBufferNano.s(3, gerrcode);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (errcode != 0) {
                output.p0(1, errcode);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (gerrcode != 0) {
                output.p0(3, gerrcode);
            }
            super.writeTo(output);
        }

        @Override
        public CommonResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8 = (1 << 3) | 0: field 1, varint.
                    case 8: {
                        errcode = input.q();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    // 24 = (3 << 3) | 0: field 3, varint.
                    case 24: {
                        gerrcode = input.q();
                        break;
                    }
                }
            }
        }

        public static CommonResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CommonResult().mergeFrom(input);
        }

        public static CommonResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new CommonResult(), data);
        }
    }

    /**
     * Header shared by every request and reply: timestamp on field 1, token on field 2, requestId
     * on field 3. The field numbers follow the write order, not the declaration order.
     */
    public static final class CommonHeader extends MessageNano {
        private static volatile CommonHeader[] _emptyArray;
        public long timestamp;
        public String requestId;
        public String token;

        public CommonHeader() {
            clear();
        }

        public static CommonHeader[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CommonHeader[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CommonHeader clear() {
            timestamp = 0L;
            // token and requestId start as "" rather than null, because the equals checks below
            // rely on that.
            token = "";
            requestId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.N(1, timestamp);
            }
            if (!token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, token);
            }
            if (!requestId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, requestId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (timestamp != 0L) {
                output.Q0(1, timestamp);
            }
            if (!token.equals("")) {
                output.writeString(2, token);
            }
            if (!requestId.equals("")) {
                output.writeString(3, requestId);
            }
            super.writeTo(output);
        }

        @Override
        public CommonHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8 = (1 << 3) | 0: field 1, varint.
                    case 8: {
                        timestamp = input.H();
                        break;
                    }
                    // 18 = (2 << 3) | 2: field 2 carries token, not requestId.
                    case 18: {
                        token = input.readString();
                        break;
                    }
                    // 26 = (3 << 3) | 2: field 3 carries requestId.
                    case 26: {
                        requestId = input.readString();
                        break;
                    }
                }
            }
        }

        public static CommonHeader parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CommonHeader()
                    .mergeFrom(input);
        }

        public static CommonHeader parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new CommonHeader(), data);
        }
    }

    /**
     * Envelope holding cmdtype on field 1, version on field 2 and the raw payload bytes on field
     * 3.
     */
    public static final class CGMessage extends MessageNano {
        private static volatile CGMessage[] _emptyArray;
        public int cmdtype;
        public int version;
        public byte[] payload;

        public CGMessage() {
            clear();
        }

        public static CGMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGMessage clear() {
            version = 0;
            cmdtype = 0;
            // The default is the shared empty array. The checks below compare by content, so any
            // zero-length payload is omitted, not only this instance.
            payload = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (cmdtype != 0) {
                size += CodedOutputByteBufferNano.k(1, cmdtype);
            }
            if (version != 0) {
                size += CodedOutputByteBufferNano.k(2, version);
            }
            if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, payload);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (cmdtype != 0) {
                output.h0(1, cmdtype);
            }
            if (version != 0) {
                output.h0(2, version);
            }
            if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, payload);
            }
            super.writeTo(output);
        }

        @Override
        public CGMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 13 = (1 << 3) | 5: field 1, fixed 32-bit wire type, so the value always
                    // takes 4 bytes after the tag.
                    case 13: {
                        cmdtype = input.n();
                        break;
                    }
                    // 21 = (2 << 3) | 5: field 2, fixed 32-bit wire type.
                    case 21: {
                        version = input.n();
                        break;
                    }
                    // 26 = (3 << 3) | 2: field 3, length-delimited. A later occurrence replaces
                    // the payload rather than appending to it.
                    case 26: {
                        payload = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static CGMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGMessage().mergeFrom(input);
        }

        public static CGMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new CGMessage(), data);
        }
    }
}
