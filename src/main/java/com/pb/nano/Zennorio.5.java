package com.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Each nested class is a final MessageNano with its own parse, clear, size and write code. They
 * share the tag scheme explained on CGCNtfStreamStatus.
 */
public interface Zennorio {

    /**
     * Each tag value compared below is the field number shifted left by 3, plus the wire type. So
     * 10 = 1<<3|2 is field 1 length-delimited, and 16 = 2<<3|0 is field 2 varint.
     */
    final class CGCNtfStreamStatus extends MessageNano {
        private static volatile CGCNtfStreamStatus[] _emptyArray;
        public CommonHeader header;
        public int status;

        public static CGCNtfStreamStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGCNtfStreamStatus().mergeFrom(input);
        }

        /**
         * Unlike the stream form, this parses the whole array and reports malformed bytes as
         * InvalidProtocolBufferNanoException.
         */
        public static CGCNtfStreamStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGCNtfStreamStatus(), data);
        }

        @Override
        public CGCNtfStreamStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads until a zero tag. A known field number arriving with another wire type, say 18
            // instead of 16 for status, does not match and falls to the unknown-field branch.
            while (true) {
                int tag = input.F();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // A second header occurrence is read into the existing instance instead of a
                    // new one, so both occurrences contribute to it.
                    if (header == null) {
                        header = new CommonHeader();
                    }
                    input.readMessage(header);
                } else if (tag != 16) {
                    // When this returns false, parsing stops and the fields read so far are kept
                    // and returned.
                    if (!WireFormatNano.e(input, tag)) {
                        return this;
                    }
                } else {
                    // only known enum values are accepted
                    int value = input.q();
                    // Any other value is dropped without error, and status keeps what it already
                    // had (0 after clear()). A wire value of 5 therefore leaves status unchanged.
                    if (value == 0 || value == 1) {
                        status = value;
                    }
                }
            }
        }

        /**
         * Starting from clear() gives every field the default that an absent field reads as.
         */
        public CGCNtfStreamStatus() {
            clear();
        }

        /**
         * Creates one shared zero-length array on first use. The volatile read outside the lock
         * keeps later calls lock-free. The second check inside the lock stops two threads that
         * both saw null from each creating an array.
         */
        public static CGCNtfStreamStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGCNtfStreamStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Returns this so calls can chain. A cachedSize of -1 marks any earlier size as stale
         * after the fields were reset.
         */
        public CGCNtfStreamStatus clear() {
            header = null;
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Each condition below must match the one in writeTo. Otherwise the size computed here
            // will differ from the bytes actually written.
            int size = super.computeSerializedSize();
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                size += CodedOutputByteBufferNano.w(1, commonHeader);
            }
            int status = this.status;
            // A zero status is omitted, so it reads back as 0 either way; zero and absent cannot
            // be told apart. Under protobuf encoding, status 1 costs two bytes: one tag byte and
            // one value byte.
            return status != 0 ? size + CodedOutputByteBufferNano.s(2, status) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                output.t0(1, commonHeader);
            }
            int status = this.status;
            if (status != 0) {
                output.p0(2, status);
            }
            // The base class part goes after this message's own fields, matching the size
            // computation, which starts from super's size.
            super.writeTo(output);
        }
    }

    /**
     * Request with header (tag 10), vpadId as varint field 2 (tag 16), vpadCert as
     * length-delimited field 3 (tag 26), dpadId as varint field 4 (tag 32) and vpadUsage as varint
     * field 5 (tag 40).
     */
    final class CGReqAllocVPad extends MessageNano {
        private static volatile CGReqAllocVPad[] _emptyArray;
        public long dpadId;
        public CommonHeader header;
        public String vpadCert;
        public long vpadId;
        public int vpadUsage;

        public static CGReqAllocVPad parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGReqAllocVPad().mergeFrom(input);
        }

        public static CGReqAllocVPad parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGReqAllocVPad(), data);
        }

        @Override
        public CGReqAllocVPad mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.F();
                if (tag == 0) {
                    return this;
                }
                // The tests run as nested else-ifs, and the first match decides. Any tag other
                // than 10, 16, 26, 32 or 40 reaches the unknown-field branch.
                if (tag == 10) {
                    if (header == null) {
                        header = new CommonHeader();
                    }
                    input.readMessage(header);
                } else if (tag != 16) {
                    if (tag != 26) {
                        if (tag != 32) {
                            if (tag != 40) {
                                if (!WireFormatNano.e(input, tag)) {
                                    return this;
                                }
                            } else {
                                // only known enum values are accepted
                                int value = input.q();
                                // Only 0, 1 and 2 are stored. Other values are dropped, and
                                // vpadUsage keeps its earlier value.
                                if (value == 0 || value == 1 || value == 2) {
                                    vpadUsage = value;
                                }
                            }
                        } else {
                            dpadId = input.H();
                        }
                    } else {
                        vpadCert = input.E();
                    }
                } else {
                    // A scalar field seen twice keeps the last value read.
                    vpadId = input.H();
                }
            }
        }

        public CGReqAllocVPad() {
            clear();
        }

        public static CGReqAllocVPad[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqAllocVPad[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * vpadCert is reset to "", not null. The size and write paths call equals on it, so it
         * must not be null when the message is sized or written.
         */
        public CGReqAllocVPad clear() {
            header = null;
            vpadId = 0L;
            vpadCert = "";
            dpadId = 0L;
            vpadUsage = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                size += CodedOutputByteBufferNano.w(1, commonHeader);
            }
            long vpadId = this.vpadId;
            if (vpadId != 0) {
                size += CodedOutputByteBufferNano.N(2, vpadId);
            }
            // An empty cert is not written, so an absent cert also reads back as "".
            if (!vpadCert.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, vpadCert);
            }
            long dpadId = this.dpadId;
            if (dpadId != 0) {
                size += CodedOutputByteBufferNano.N(4, dpadId);
            }
            int vpadUsage = this.vpadUsage;
            return vpadUsage != 0 ? size + CodedOutputByteBufferNano.s(5, vpadUsage) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                output.t0(1, commonHeader);
            }
            long vpadId = this.vpadId;
            if (vpadId != 0) {
                output.Q0(2, vpadId);
            }
            if (!vpadCert.equals("")) {
                output.writeString(3, vpadCert);
            }
            long dpadId = this.dpadId;
            if (dpadId != 0) {
                output.Q0(4, dpadId);
            }
            int vpadUsage = this.vpadUsage;
            if (vpadUsage != 0) {
                output.p0(5, vpadUsage);
            }
            super.writeTo(output);
        }
    }

    /**
     * Response with header and result as messages at fields 1 and 2 (tags 10, 18), vpadId and
     * dpadId as varints at fields 3 and 4 (tags 24, 32), and gameResource as a message at field 5
     * (tag 42). Field 5 here is length-delimited, unlike the varint field 5 of CGReqAllocVPad.
     */
    final class CGRspAllocVPad extends MessageNano {
        private static volatile CGRspAllocVPad[] _emptyArray;
        public long dpadId;
        public GameResource gameResource;
        public CommonHeader header;
        public CommonResult result;
        public long vpadId;

        public static CGRspAllocVPad parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGRspAllocVPad().mergeFrom(input);
        }

        public static CGRspAllocVPad parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGRspAllocVPad(), data);
        }

        @Override
        public CGRspAllocVPad mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.F();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (header == null) {
                        header = new CommonHeader();
                    }
                    input.readMessage(header);
                } else if (tag == 18) {
                    if (result == null) {
                        result = new CommonResult();
                    }
                    input.readMessage(result);
                } else if (tag == 24) {
                    vpadId = input.H();
                } else if (tag == 32) {
                    dpadId = input.H();
                } else if (tag != 42) {
                    if (!WireFormatNano.e(input, tag)) {
                        return this;
                    }
                } else {
                    if (gameResource == null) {
                        gameResource = new GameResource();
                    }
                    input.readMessage(gameResource);
                }
            }
        }

        public CGRspAllocVPad() {
            clear();
        }

        public static CGRspAllocVPad[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspAllocVPad[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGRspAllocVPad clear() {
            header = null;
            result = null;
            vpadId = 0L;
            dpadId = 0L;
            // Nested messages are dropped by nulling them, so a later mergeFrom builds fresh
            // instances instead of merging into old ones.
            gameResource = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                size += CodedOutputByteBufferNano.w(1, commonHeader);
            }
            CommonResult commonResult = result;
            if (commonResult != null) {
                size += CodedOutputByteBufferNano.w(2, commonResult);
            }
            long vpadId = this.vpadId;
            if (vpadId != 0) {
                size += CodedOutputByteBufferNano.N(3, vpadId);
            }
            long dpadId = this.dpadId;
            if (dpadId != 0) {
                size += CodedOutputByteBufferNano.N(4, dpadId);
            }
            GameResource gameResource = this.gameResource;
            // A null nested message adds nothing to the size; a present one adds its tag, length
            // prefix and body.
            return gameResource != null ? size + CodedOutputByteBufferNano.w(5, gameResource) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                output.t0(1, commonHeader);
            }
            CommonResult commonResult = result;
            if (commonResult != null) {
                output.t0(2, commonResult);
            }
            long vpadId = this.vpadId;
            if (vpadId != 0) {
                output.Q0(3, vpadId);
            }
            long dpadId = this.dpadId;
            if (dpadId != 0) {
                output.Q0(4, dpadId);
            }
            GameResource gameResource = this.gameResource;
            if (gameResource != null) {
                output.t0(5, gameResource);
            }
            super.writeTo(output);
        }
    }

    /**
     * Request with header plus vpadId and dpadId as varint fields 2 and 3 (tags 16, 24). In
     * CGRspFreeVPad the same ids are fields 3 and 4, so the two messages cannot share tag values.
     */
    final class CGReqFreeVPad extends MessageNano {
        private static volatile CGReqFreeVPad[] _emptyArray;
        public long dpadId;
        public CommonHeader header;
        public long vpadId;

        public static CGReqFreeVPad parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGReqFreeVPad().mergeFrom(input);
        }

        public static CGReqFreeVPad parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGReqFreeVPad(), data);
        }

        @Override
        public CGReqFreeVPad mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.F();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (header == null) {
                        header = new CommonHeader();
                    }
                    input.readMessage(header);
                } else if (tag == 16) {
                    vpadId = input.H();
                } else if (tag != 24) {
                    if (!WireFormatNano.e(input, tag)) {
                        return this;
                    }
                } else {
                    dpadId = input.H();
                }
            }
        }

        public CGReqFreeVPad() {
            clear();
        }

        public static CGReqFreeVPad[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqFreeVPad[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGReqFreeVPad clear() {
            header = null;
            vpadId = 0L;
            dpadId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                size += CodedOutputByteBufferNano.w(1, commonHeader);
            }
            long vpadId = this.vpadId;
            if (vpadId != 0) {
                size += CodedOutputByteBufferNano.N(2, vpadId);
            }
            long dpadId = this.dpadId;
            return dpadId != 0 ? size + CodedOutputByteBufferNano.N(3, dpadId) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                output.t0(1, commonHeader);
            }
            long vpadId = this.vpadId;
            if (vpadId != 0) {
                output.Q0(2, vpadId);
            }
            long dpadId = this.dpadId;
            if (dpadId != 0) {
                output.Q0(3, dpadId);
            }
            super.writeTo(output);
        }
    }

    /**
     * Response with header (tag 10), result (tag 18), vpadId at field 3 (tag 24) and dpadId at
     * field 4 (tag 32).
     */
    final class CGRspFreeVPad extends MessageNano {
        private static volatile CGRspFreeVPad[] _emptyArray;
        public long dpadId;
        public CommonHeader header;
        public CommonResult result;
        public long vpadId;

        public static CGRspFreeVPad parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGRspFreeVPad().mergeFrom(input);
        }

        public static CGRspFreeVPad parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGRspFreeVPad(), data);
        }

        @Override
        public CGRspFreeVPad mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.F();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (header == null) {
                        header = new CommonHeader();
                    }
                    input.readMessage(header);
                } else if (tag == 18) {
                    if (result == null) {
                        result = new CommonResult();
                    }
                    input.readMessage(result);
                } else if (tag == 24) {
                    vpadId = input.H();
                } else if (tag != 32) {
                    if (!WireFormatNano.e(input, tag)) {
                        return this;
                    }
                } else {
                    dpadId = input.H();
                }
            }
        }

        public CGRspFreeVPad() {
            clear();
        }

        public static CGRspFreeVPad[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspFreeVPad[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGRspFreeVPad clear() {
            header = null;
            result = null;
            vpadId = 0L;
            dpadId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                size += CodedOutputByteBufferNano.w(1, commonHeader);
            }
            CommonResult commonResult = result;
            if (commonResult != null) {
                size += CodedOutputByteBufferNano.w(2, commonResult);
            }
            long vpadId = this.vpadId;
            if (vpadId != 0) {
                size += CodedOutputByteBufferNano.N(3, vpadId);
            }
            long dpadId = this.dpadId;
            return dpadId != 0 ? size + CodedOutputByteBufferNano.N(4, dpadId) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                output.t0(1, commonHeader);
            }
            CommonResult commonResult = result;
            if (commonResult != null) {
                output.t0(2, commonResult);
            }
            long vpadId = this.vpadId;
            if (vpadId != 0) {
                output.Q0(3, vpadId);
            }
            long dpadId = this.dpadId;
            if (dpadId != 0) {
                output.Q0(4, dpadId);
            }
            super.writeTo(output);
        }
    }

    /**
     * Request with header (tag 10), vpadId at field 2 (tag 16) and player at field 3 (tag 24).
     */
    final class CGReqRecycleVPad extends MessageNano {
        private static volatile CGReqRecycleVPad[] _emptyArray;
        public CommonHeader header;
        public long player;
        public long vpadId;

        public static CGReqRecycleVPad parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGReqRecycleVPad().mergeFrom(input);
        }

        public static CGReqRecycleVPad parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGReqRecycleVPad(), data);
        }

        @Override
        public CGReqRecycleVPad mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.F();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (header == null) {
                        header = new CommonHeader();
                    }
                    input.readMessage(header);
                } else if (tag == 16) {
                    vpadId = input.H();
                } else if (tag != 24) {
                    if (!WireFormatNano.e(input, tag)) {
                        return this;
                    }
                } else {
                    player = input.H();
                }
            }
        }

        public CGReqRecycleVPad() {
            clear();
        }

        public static CGReqRecycleVPad[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqRecycleVPad[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGReqRecycleVPad clear() {
            header = null;
            vpadId = 0L;
            player = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                size += CodedOutputByteBufferNano.w(1, commonHeader);
            }
            long vpadId = this.vpadId;
            if (vpadId != 0) {
                size += CodedOutputByteBufferNano.N(2, vpadId);
            }
            long player = this.player;
            // A zero player is omitted on the wire and reads back as 0.
            return player != 0 ? size + CodedOutputByteBufferNano.N(3, player) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                output.t0(1, commonHeader);
            }
            long vpadId = this.vpadId;
            if (vpadId != 0) {
                output.Q0(2, vpadId);
            }
            long player = this.player;
            if (player != 0) {
                output.Q0(3, player);
            }
            super.writeTo(output);
        }
    }

    /**
     * Response holding only header (tag 10) and result (tag 18). Both are messages and stay null
     * when absent from the input.
     */
    final class CGRspRecycleVPad extends MessageNano {
        private static volatile CGRspRecycleVPad[] _emptyArray;
        public CommonHeader header;
        public CommonResult result;

        public static CGRspRecycleVPad parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGRspRecycleVPad().mergeFrom(input);
        }

        public static CGRspRecycleVPad parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGRspRecycleVPad(), data);
        }

        @Override
        public CGRspRecycleVPad mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.F();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (header == null) {
                        header = new CommonHeader();
                    }
                    input.readMessage(header);
                } else if (tag != 18) {
                    if (!WireFormatNano.e(input, tag)) {
                        return this;
                    }
                } else {
                    if (result == null) {
                        result = new CommonResult();
                    }
                    input.readMessage(result);
                }
            }
        }

        public CGRspRecycleVPad() {
            clear();
        }

        public static CGRspRecycleVPad[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspRecycleVPad[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGRspRecycleVPad clear() {
            header = null;
            result = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                size += CodedOutputByteBufferNano.w(1, commonHeader);
            }
            CommonResult commonResult = result;
            return commonResult != null ? size + CodedOutputByteBufferNano.w(2, commonResult) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                output.t0(1, commonHeader);
            }
            CommonResult commonResult = result;
            if (commonResult != null) {
                output.t0(2, commonResult);
            }
            super.writeTo(output);
        }
    }

    /**
     * Same layout as CGRspRecycleVPad: header at tag 10 and result at tag 18.
     */
    final class CGRspRelaunchGame extends MessageNano {
        private static volatile CGRspRelaunchGame[] _emptyArray;
        public CommonHeader header;
        public CommonResult result;

        public static CGRspRelaunchGame parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGRspRelaunchGame().mergeFrom(input);
        }

        public static CGRspRelaunchGame parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGRspRelaunchGame(), data);
        }

        @Override
        public CGRspRelaunchGame mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.F();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (header == null) {
                        header = new CommonHeader();
                    }
                    input.readMessage(header);
                } else if (tag != 18) {
                    if (!WireFormatNano.e(input, tag)) {
                        return this;
                    }
                } else {
                    if (result == null) {
                        result = new CommonResult();
                    }
                    input.readMessage(result);
                }
            }
        }

        public CGRspRelaunchGame() {
            clear();
        }

        public static CGRspRelaunchGame[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspRelaunchGame[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGRspRelaunchGame clear() {
            header = null;
            result = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                size += CodedOutputByteBufferNano.w(1, commonHeader);
            }
            CommonResult commonResult = result;
            return commonResult != null ? size + CodedOutputByteBufferNano.w(2, commonResult) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                output.t0(1, commonHeader);
            }
            CommonResult commonResult = result;
            if (commonResult != null) {
                output.t0(2, commonResult);
            }
            super.writeTo(output);
        }
    }
}
