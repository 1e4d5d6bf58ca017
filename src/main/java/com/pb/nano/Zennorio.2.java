package com.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface Zennorio {

    /**
     * Request with header (field 1), deviceInfo (field 2) and streamInfo (field 3). An empty
     * string is never written.
     */
    final class CGReqUpdateDecodeInfo extends MessageNano {
        /**
         * volatile lets the unsynchronized first check in emptyArray see a fully published array.
         */
        private static volatile CGReqUpdateDecodeInfo[] _emptyArray;
        public CommonHeader header;
        public String deviceInfo;
        public String streamInfo;

        /**
         * Defaults come only from clear, so every field must be reset there. A String left out
         * would start as null and make the size and write paths throw.
         */
        public CGReqUpdateDecodeInfo() {
            clear();
        }

        /**
         * Returns one shared zero-length array, created on the first call under the library's
         * global lock. Every caller gets the same instance.
         */
        public static CGReqUpdateDecodeInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqUpdateDecodeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGReqUpdateDecodeInfo clear() {
            header = null;
            // Strings reset to "" rather than null. computeSerializedSize and writeTo call equals
            // on them, so a null here would throw a NullPointerException.
            deviceInfo = "";
            streamInfo = "";
            // -1 marks the cached size as stale, so the next size query recomputes it from the
            // current fields.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // These presence tests must match writeTo exactly. If they differ, the precomputed
            // length disagrees with the bytes actually written.
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            // An empty string counts as unset and is not encoded, so a receiver cannot tell ""
            // from an absent field.
            if (!this.deviceInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.deviceInfo);
            }
            if (!this.streamInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.streamInfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (!this.deviceInfo.equals("")) {
                output.writeString(2, this.deviceInfo);
            }
            if (!this.streamInfo.equals("")) {
                output.writeString(3, this.streamInfo);
            }
            // The base call comes after the declared fields. computeSerializedSize starts from the
            // base size so that the total covers both.
            super.writeTo(output);
        }

        @Override
        public CGReqUpdateDecodeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag yields 0 at the end of the input, or at the end of the enclosing
                // message's length. That ends the loop normally.
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    if (this.header == null) {
                        this.header = new CommonHeader();
                    }
                    input.readMessage(this.header);
                } else if (tag == 18) {
                    // readString replaces the current value, so when field 2 appears more than
                    // once the last occurrence wins.
                    this.deviceInfo = input.readString();
                } else if (tag == 26) {
                    this.streamInfo = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static CGReqUpdateDecodeInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a complete buffer into a fresh instance. Malformed bytes surface as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new CGReqUpdateDecodeInfo(), data);
        }

        public static CGReqUpdateDecodeInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads from the stream's current position into a fresh instance, until tag 0 or an
            // end-group tag.
            return new CGReqUpdateDecodeInfo().mergeFrom(input);
        }
    }

    /**
     * Response with header (1), result (2), decodeExchange (3) and decodeInfo (4). Null messages
     * and a zero decodeExchange are left off the wire.
     */
    final class CGRspSetDecodeInfo extends MessageNano {
        private static volatile CGRspSetDecodeInfo[] _emptyArray;
        public CommonHeader header;
        public CommonResult result;
        public int decodeExchange;
        public DecodeInfo decodeInfo;

        public CGRspSetDecodeInfo() {
            clear();
        }

        public static CGRspSetDecodeInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspSetDecodeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Nested messages are dropped by setting them to null, not cleared in place. Any other
         * reference to the old header, result or decodeInfo keeps its contents.
         */
        public CGRspSetDecodeInfo clear() {
            header = null;
            result = null;
            decodeExchange = 0;
            decodeInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.result);
            }
            // Zero is omitted like an unset field, so a decodeExchange of 0 and a missing one read
            // back the same.
            if (this.decodeExchange != 0) {
                size += CodedOutputByteBufferNano.s(3, this.decodeExchange);
            }
            if (this.decodeInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.decodeInfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.result != null) {
                output.writeMessage(2, this.result);
            }
            if (this.decodeExchange != 0) {
                output.p0(3, this.decodeExchange);
            }
            // decodeInfo is written last, keeping fields in ascending number order, which matches
            // the order in computeSerializedSize.
            if (this.decodeInfo != null) {
                output.writeMessage(4, this.decodeInfo);
            }
            super.writeTo(output);
        }

        @Override
        public CGRspSetDecodeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    if (this.header == null) {
                        this.header = new CommonHeader();
                    }
                    input.readMessage(this.header);
                } else if (tag == 18) {
                    if (this.result == null) {
                        this.result = new CommonResult();
                    }
                    input.readMessage(this.result);
                } else if (tag == 24) {
                    this.decodeExchange = input.q();
                } else if (tag == 34) {
                    if (this.decodeInfo == null) {
                        this.decodeInfo = new DecodeInfo();
                    }
                    input.readMessage(this.decodeInfo);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static CGRspSetDecodeInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGRspSetDecodeInfo(), data);
        }

        public static CGRspSetDecodeInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CGRspSetDecodeInfo().mergeFrom(input);
        }
    }

    /**
     * Request with header (field 1) and decodeInfo (field 2). Both are omitted when null.
     */
    final class CGReqSetDecodeInfo extends MessageNano {
        private static volatile CGReqSetDecodeInfo[] _emptyArray;
        public CommonHeader header;
        public DecodeInfo decodeInfo;

        public CGReqSetDecodeInfo() {
            clear();
        }

        public static CGReqSetDecodeInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqSetDecodeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGReqSetDecodeInfo clear() {
            header = null;
            decodeInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.decodeInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.decodeInfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.decodeInfo != null) {
                output.writeMessage(2, this.decodeInfo);
            }
            super.writeTo(output);
        }

        @Override
        public CGReqSetDecodeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    if (this.header == null) {
                        this.header = new CommonHeader();
                    }
                    input.readMessage(this.header);
                } else if (tag == 18) {
                    if (this.decodeInfo == null) {
                        this.decodeInfo = new DecodeInfo();
                    }
                    input.readMessage(this.decodeInfo);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static CGReqSetDecodeInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGReqSetDecodeInfo(), data);
        }

        public static CGReqSetDecodeInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CGReqSetDecodeInfo().mergeFrom(input);
        }
    }

    /**
     * Response with header (1), result (2), hostMethod (3), decodeExchange (4) and decodeInfo (5).
     * The two ints are omitted when zero.
     */
    final class CGRspSetHostMethod extends MessageNano {
        private static volatile CGRspSetHostMethod[] _emptyArray;
        public CommonHeader header;
        public CommonResult result;
        public int hostMethod;
        public int decodeExchange;
        public DecodeInfo decodeInfo;

        public CGRspSetHostMethod() {
            clear();
        }

        public static CGRspSetHostMethod[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspSetHostMethod[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGRspSetHostMethod clear() {
            header = null;
            result = null;
            hostMethod = 0;
            decodeExchange = 0;
            decodeInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.result);
            }
            // hostMethod is written only when non-zero, so 0 is indistinguishable from unset.
            if (this.hostMethod != 0) {
                size += CodedOutputByteBufferNano.s(3, this.hostMethod);
            }
            if (this.decodeExchange != 0) {
                size += CodedOutputByteBufferNano.s(4, this.decodeExchange);
            }
            if (this.decodeInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.decodeInfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.result != null) {
                output.writeMessage(2, this.result);
            }
            if (this.hostMethod != 0) {
                output.p0(3, this.hostMethod);
            }
            if (this.decodeExchange != 0) {
                output.p0(4, this.decodeExchange);
            }
            if (this.decodeInfo != null) {
                output.writeMessage(5, this.decodeInfo);
            }
            super.writeTo(output);
        }

        @Override
        public CGRspSetHostMethod mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    if (this.header == null) {
                        this.header = new CommonHeader();
                    }
                    input.readMessage(this.header);
                } else if (tag == 18) {
                    if (this.result == null) {
                        this.result = new CommonResult();
                    }
                    input.readMessage(this.result);
                } else if (tag == 24) {
                    this.hostMethod = input.q();
                } else if (tag == 32) {
                    this.decodeExchange = input.q();
                } else if (tag == 42) {
                    if (this.decodeInfo == null) {
                        this.decodeInfo = new DecodeInfo();
                    }
                    input.readMessage(this.decodeInfo);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static CGRspSetHostMethod parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGRspSetHostMethod(), data);
        }

        public static CGRspSetHostMethod parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CGRspSetHostMethod().mergeFrom(input);
        }
    }

    /**
     * Request with header (field 1) and hostMethod (field 2). A hostMethod of 0 is not encoded.
     */
    final class CGReqSetHostMethod extends MessageNano {
        private static volatile CGReqSetHostMethod[] _emptyArray;
        public CommonHeader header;
        public int hostMethod;

        public CGReqSetHostMethod() {
            clear();
        }

        public static CGReqSetHostMethod[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqSetHostMethod[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGReqSetHostMethod clear() {
            header = null;
            hostMethod = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.hostMethod != 0) {
                size += CodedOutputByteBufferNano.s(2, this.hostMethod);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.hostMethod != 0) {
                output.p0(2, this.hostMethod);
            }
            super.writeTo(output);
        }

        @Override
        public CGReqSetHostMethod mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    if (this.header == null) {
                        this.header = new CommonHeader();
                    }
                    input.readMessage(this.header);
                } else if (tag == 16) {
                    this.hostMethod = input.q();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static CGReqSetHostMethod parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGReqSetHostMethod(), data);
        }

        public static CGReqSetHostMethod parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CGReqSetHostMethod().mergeFrom(input);
        }
    }

    /**
     * Response with header (1), result (2) and sessionOption (3). Its field layout is identical to
     * CGRspSessionOption, so bytes from either parse as the other.
     */
    final class CGRspSetSessionOption extends MessageNano {
        private static volatile CGRspSetSessionOption[] _emptyArray;
        public CommonHeader header;
        public CommonResult result;
        public SessionOption sessionOption;

        public CGRspSetSessionOption() {
            clear();
        }

        public static CGRspSetSessionOption[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspSetSessionOption[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGRspSetSessionOption clear() {
            header = null;
            result = null;
            sessionOption = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.result);
            }
            if (this.sessionOption != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.sessionOption);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.result != null) {
                output.writeMessage(2, this.result);
            }
            if (this.sessionOption != null) {
                output.writeMessage(3, this.sessionOption);
            }
            super.writeTo(output);
        }

        @Override
        public CGRspSetSessionOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    if (this.header == null) {
                        this.header = new CommonHeader();
                    }
                    input.readMessage(this.header);
                } else if (tag == 18) {
                    if (this.result == null) {
                        this.result = new CommonResult();
                    }
                    input.readMessage(this.result);
                } else if (tag == 26) {
                    // An existing sessionOption is reused, so repeated occurrences of field 3
                    // merge rather than replace.
                    if (this.sessionOption == null) {
                        this.sessionOption = new SessionOption();
                    }
                    input.readMessage(this.sessionOption);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static CGRspSetSessionOption parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGRspSetSessionOption(), data);
        }

        public static CGRspSetSessionOption parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CGRspSetSessionOption().mergeFrom(input);
        }
    }

    /**
     * Request with header (field 1) and sessionOption (field 2). Both are omitted when null.
     */
    final class CGReqSetSessionOption extends MessageNano {
        private static volatile CGReqSetSessionOption[] _emptyArray;
        public CommonHeader header;
        public SessionOption sessionOption;

        public CGReqSetSessionOption() {
            clear();
        }

        public static CGReqSetSessionOption[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqSetSessionOption[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGReqSetSessionOption clear() {
            header = null;
            sessionOption = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.sessionOption != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.sessionOption);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.sessionOption != null) {
                output.writeMessage(2, this.sessionOption);
            }
            super.writeTo(output);
        }

        @Override
        public CGReqSetSessionOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    if (this.header == null) {
                        this.header = new CommonHeader();
                    }
                    input.readMessage(this.header);
                } else if (tag == 18) {
                    if (this.sessionOption == null) {
                        this.sessionOption = new SessionOption();
                    }
                    input.readMessage(this.sessionOption);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static CGReqSetSessionOption parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGReqSetSessionOption(), data);
        }

        public static CGReqSetSessionOption parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CGReqSetSessionOption().mergeFrom(input);
        }
    }

    /**
     * Same field numbers and types as CGRspSetSessionOption: header 1, result 2, sessionOption 3.
     */
    final class CGRspSessionOption extends MessageNano {
        private static volatile CGRspSessionOption[] _emptyArray;
        public CommonHeader header;
        public CommonResult result;
        public SessionOption sessionOption;

        public CGRspSessionOption() {
            clear();
        }

        public static CGRspSessionOption[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspSessionOption[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGRspSessionOption clear() {
            header = null;
            result = null;
            sessionOption = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.result);
            }
            if (this.sessionOption != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.sessionOption);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.result != null) {
                output.writeMessage(2, this.result);
            }
            if (this.sessionOption != null) {
                output.writeMessage(3, this.sessionOption);
            }
            super.writeTo(output);
        }

        @Override
        public CGRspSessionOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    if (this.header == null) {
                        this.header = new CommonHeader();
                    }
                    input.readMessage(this.header);
                } else if (tag == 18) {
                    if (this.result == null) {
                        this.result = new CommonResult();
                    }
                    input.readMessage(this.result);
                } else if (tag == 26) {
                    if (this.sessionOption == null) {
                        this.sessionOption = new SessionOption();
                    }
                    input.readMessage(this.sessionOption);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static CGRspSessionOption parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGRspSessionOption(), data);
        }

        public static CGRspSessionOption parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CGRspSessionOption().mergeFrom(input);
        }
    }

}
