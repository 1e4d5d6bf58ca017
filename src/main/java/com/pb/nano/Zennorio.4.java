package com.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The interface only groups the message classes. Each class maps its fields to protobuf field
 * numbers by hand, so writeTo, computeSerializedSize and mergeFrom must agree on those numbers.
 */
public interface Zennorio {
    /**
     * Carries only header, as field 1. With header null, the message writes no bytes of its own.
     */
    public static final class CGReqIDevSummary
            extends MessageNano {
        /**
         * volatile so that the unlocked read in emptyArray never sees a half-published array.
         */
        private static volatile CGReqIDevSummary[] _emptyArray;
        public CommonHeader header;

        /**
         * Merges into a fresh instance, so fields absent from the stream keep the defaults set by
         * clear.
         */
        public static CGReqIDevSummary parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGReqIDevSummary().mergeFrom(input);
        }

        /**
         * Malformed bytes are reported as InvalidProtocolBufferNanoException rather than a general
         * IOException.
         */
        public static CGReqIDevSummary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGReqIDevSummary(), data);
        }

        /**
         * Runs clear so that a new instance and a reset one start from the same defaults.
         */
        public CGReqIDevSummary() {
            clear();
        }

        /**
         * Returns one shared zero-length array, created on the first call. The outer check skips
         * the lock once the array exists. The inner check stops two racing threads from each
         * creating their own.
         */
        public static CGReqIDevSummary[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqIDevSummary[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets every field to its default and sets cachedSize to -1, so a size computed before
         * the reset is not reused. Returns this for chaining.
         */
        public CGReqIDevSummary clear() {
            this.header = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // A null header is skipped, not written. The conditions in writeTo must match
            // computeSerializedSize exactly, or the cached size would disagree with the bytes
            // written.
            if (this.header != null) {
                output.t0(1, this.header);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.w(1, this.header);
            }
            return size;
        }

        /**
         * Merges rather than replaces. An existing header is reused and the incoming one is read
         * into it, so a repeated field 1 combines with the earlier value.
         */
        @Override
        public CGReqIDevSummary mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int tag = input.F();
                // Field number 0 is never valid in protobuf, so a tag of 0 ends the input.
                if (tag == 0) {
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2. Every other
                // tag goes to WireFormatNano.e; when that returns false, the loop ends and the
                // fields read so far are kept.
                if (tag != 10) {
                    if (!WireFormatNano.e(input, tag)) {
                        break;
                    }
                } else {
                    if (this.header == null) {
                        this.header = new CommonHeader();
                    }
                    input.readMessage(this.header);
                }
            }
            return this;
        }
    }

    /**
     * header is field 1 (tag 10) and result is field 2 (tag 18 = (2 << 3) | 2). Either may be null
     * and is then left out of the output.
     */
    public static final class CGCfmCodecEvent
            extends MessageNano {
        private static volatile CGCfmCodecEvent[] _emptyArray;
        public CommonHeader header;
        public CommonResult result;

        public static CGCfmCodecEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGCfmCodecEvent().mergeFrom(input);
        }

        public static CGCfmCodecEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGCfmCodecEvent(), data);
        }

        public CGCfmCodecEvent() {
            clear();
        }

        public static CGCfmCodecEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGCfmCodecEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGCfmCodecEvent clear() {
            this.header = null;
            this.result = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.header != null) {
                output.t0(1, this.header);
            }
            if (this.result != null) {
                output.t0(2, this.result);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.w(1, this.header);
            }
            if (this.result != null) {
                size += CodedOutputByteBufferNano.w(2, this.result);
            }
            return size;
        }

        @Override
        public CGCfmCodecEvent mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int tag = input.F();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // When WireFormatNano.e returns false, parsing stops and returns this with
                        // the fields already read.
                        if (!WireFormatNano.e(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        if (this.header == null) {
                            this.header = new CommonHeader();
                        }
                        input.readMessage(this.header);
                        break;
                    case 18:
                        if (this.result == null) {
                            this.result = new CommonResult();
                        }
                        input.readMessage(this.result);
                        break;
                }
            }
        }
    }

    /**
     * event is field 2 as a varint (tag 16 = (2 << 3) | 0), and only 0, 1 and 2 are accepted on
     * read. decodeInfo is field 3 (tag 26).
     */
    public static final class CGNtfCodecEvent
            extends MessageNano {
        private static volatile CGNtfCodecEvent[] _emptyArray;
        public DecodeInfo decodeInfo;
        public int event;
        public CommonHeader header;

        public static CGNtfCodecEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGNtfCodecEvent().mergeFrom(input);
        }

        public static CGNtfCodecEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGNtfCodecEvent(), data);
        }

        public CGNtfCodecEvent() {
            clear();
        }

        public static CGNtfCodecEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGNtfCodecEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGNtfCodecEvent clear() {
            this.header = null;
            this.event = 0;
            this.decodeInfo = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.header != null) {
                output.t0(1, this.header);
            }
            // Zero is not written. A reader that finds field 2 absent leaves event at its cleared
            // value of 0, so the value still round-trips.
            if (this.event != 0) {
                output.p0(2, this.event);
            }
            if (this.decodeInfo != null) {
                output.t0(3, this.decodeInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.w(1, this.header);
            }
            if (this.event != 0) {
                size += CodedOutputByteBufferNano.s(2, this.event);
            }
            if (this.decodeInfo != null) {
                size += CodedOutputByteBufferNano.w(3, this.decodeInfo);
            }
            return size;
        }

        @Override
        public CGNtfCodecEvent mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int tag = input.F();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.e(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        if (this.header == null) {
                            this.header = new CommonHeader();
                        }
                        input.readMessage(this.header);
                        break;
                    case 16:
                        int value = input.q();
                        // Values outside 0–2 are dropped without error. event keeps what it held
                        // before: 0 after clear, or an earlier accepted value when merging.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.event = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 26:
                        if (this.decodeInfo == null) {
                            this.decodeInfo = new DecodeInfo();
                        }
                        input.readMessage(this.decodeInfo);
                        break;
                }
            }
        }
    }

    /**
     * event accepts 0–6. vpadId and player are single longs in fields 3 and 4 (tags 24 and 32) and
     * are left out of the output when 0.
     */
    public static final class CGNtfPadEvent
            extends MessageNano {
        private static volatile CGNtfPadEvent[] _emptyArray;
        public int event;
        public CommonHeader header;
        public long player;
        public long vpadId;

        public static CGNtfPadEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGNtfPadEvent().mergeFrom(input);
        }

        public static CGNtfPadEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGNtfPadEvent(), data);
        }

        public CGNtfPadEvent() {
            clear();
        }

        public static CGNtfPadEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGNtfPadEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGNtfPadEvent clear() {
            this.header = null;
            this.event = 0;
            this.vpadId = 0L;
            this.player = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.header != null) {
                output.t0(1, this.header);
            }
            if (this.event != 0) {
                output.p0(2, this.event);
            }
            if (this.vpadId != 0L) {
                output.Q0(3, this.vpadId);
            }
            if (this.player != 0L) {
                output.Q0(4, this.player);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.w(1, this.header);
            }
            if (this.event != 0) {
                size += CodedOutputByteBufferNano.s(2, this.event);
            }
            if (this.vpadId != 0L) {
                size += CodedOutputByteBufferNano.N(3, this.vpadId);
            }
            if (this.player != 0L) {
                size += CodedOutputByteBufferNano.N(4, this.player);
            }
            return size;
        }

        @Override
        public CGNtfPadEvent mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int tag = input.F();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.e(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        if (this.header == null) {
                            this.header = new CommonHeader();
                        }
                        input.readMessage(this.header);
                        break;
                    case 16:
                        int value = input.q();
                        // Values outside 0–6 are ignored, and event keeps its previous value.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.event = value;
                            default:
                                break;
                        }

                        break;
                    case 24:
                        this.vpadId = input.H();
                        break;
                    case 32:
                        this.player = input.H();
                        break;
                }
            }
        }
    }

    public static final class CGCfmPadEvent
            extends MessageNano {
        private static volatile CGCfmPadEvent[] _emptyArray;
        public CommonHeader header;
        public CommonResult result;

        public static CGCfmPadEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGCfmPadEvent().mergeFrom(input);
        }

        public static CGCfmPadEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGCfmPadEvent(), data);
        }

        public CGCfmPadEvent() {
            clear();
        }

        public static CGCfmPadEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGCfmPadEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGCfmPadEvent clear() {
            this.header = null;
            this.result = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.header != null) {
                output.t0(1, this.header);
            }
            if (this.result != null) {
                output.t0(2, this.result);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.w(1, this.header);
            }
            if (this.result != null) {
                size += CodedOutputByteBufferNano.w(2, this.result);
            }
            return size;
        }

        @Override
        public CGCfmPadEvent mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int tag = input.F();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.e(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        if (this.header == null) {
                            this.header = new CommonHeader();
                        }
                        input.readMessage(this.header);
                        break;
                    case 18:
                        if (this.result == null) {
                            this.result = new CommonResult();
                        }
                        input.readMessage(this.result);
                        break;
                }
            }
        }
    }

    /**
     * header as field 1 and result as field 2, with the same writing and parsing rules as
     * CGCfmCodecEvent.
     */
    public static final class CGCfmGameEvent
            extends MessageNano {
        private static volatile CGCfmGameEvent[] _emptyArray;
        public CommonHeader header;
        public CommonResult result;

        public static CGCfmGameEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGCfmGameEvent().mergeFrom(input);
        }

        public static CGCfmGameEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGCfmGameEvent(), data);
        }

        public CGCfmGameEvent() {
            clear();
        }

        public static CGCfmGameEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGCfmGameEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGCfmGameEvent clear() {
            this.header = null;
            this.result = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.header != null) {
                output.t0(1, this.header);
            }
            if (this.result != null) {
                output.t0(2, this.result);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.w(1, this.header);
            }
            if (this.result != null) {
                size += CodedOutputByteBufferNano.w(2, this.result);
            }
            return size;
        }

        @Override
        public CGCfmGameEvent mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int tag = input.F();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.e(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        if (this.header == null) {
                            this.header = new CommonHeader();
                        }
                        input.readMessage(this.header);
                        break;
                    case 18:
                        if (this.result == null) {
                            this.result = new CommonResult();
                        }
                        input.readMessage(this.result);
                        break;
                }
            }
        }
    }

    /**
     * player is repeated field 4 and is appended to on each merge, never replaced. event is field
     * 2, limited to the values listed in mergeFrom.
     */
    public static final class CGNtfGameEvent
            extends MessageNano {
        private static volatile CGNtfGameEvent[] _emptyArray;
        public long assistant;
        public int event;
        public CommonHeader header;
        public long[] player;

        public static CGNtfGameEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGNtfGameEvent().mergeFrom(input);
        }

        public static CGNtfGameEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGNtfGameEvent(), data);
        }

        public CGNtfGameEvent() {
            clear();
        }

        public static CGNtfGameEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGNtfGameEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGNtfGameEvent clear() {
            this.header = null;
            this.event = 0;
            this.assistant = 0L;
            // player starts as WireFormatNano.b, not null. The null checks in writeTo and
            // computeSerializedSize still cover a caller setting it to null.
            this.player = WireFormatNano.b;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.header != null) {
                output.t0(1, this.header);
            }
            if (this.event != 0) {
                output.p0(2, this.event);
            }
            if (this.assistant != 0L) {
                output.Q0(3, this.assistant);
            }
            // Each element is written on its own under field 4 and never packed; an empty or null
            // array writes nothing.
            if ((this.player != null) && (this.player.length > 0)) {
                for (int i = 0; i < this.player.length; i++) {
                    output.Q0(4, this.player[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.w(1, this.header);
            }
            if (this.event != 0) {
                size += CodedOutputByteBufferNano.s(2, this.event);
            }
            if (this.assistant != 0L) {
                size += CodedOutputByteBufferNano.N(3, this.assistant);
            }
            if ((this.player != null) && (this.player.length > 0)) {
                int dataSize = 0;
                for (int i = 0; i < this.player.length; i++) {
                    dataSize += CodedOutputByteBufferNano.O(this.player[i]);
                }
                size += dataSize;
                // One tag byte per element, because tag 32 is below 128 and fits in a single
                // varint byte. With 3 players this adds 3 bytes on top of the summed value sizes.
                size += 1 * this.player.length;
            }
            return size;
        }

        @Override
        public CGNtfGameEvent mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int tag = input.F();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.e(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        if (this.header == null) {
                            this.header = new CommonHeader();
                        }
                        input.readMessage(this.header);
                        break;
                    case 16:
                        int value = input.q();
                        // Accepted event values form three ranges: 0–22, 100–103 and 110–113.
                        // Anything else, such as 23 or 104, is dropped, and event keeps its
                        // previous value.
                        switch (value) {
                            default:
                                switch (value) {
                                    default:
                                        break;
                                    case 100:
                                    case 101:
                                    case 102:
                                    case 103:
                                        this.event = value;
                                }
                                break;
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 110:
                            case 111:
                            case 112:
                            case 113:
                                this.event = value;
                        }

                        break;
                    case 24:
                        this.assistant = input.H();
                        break;
                    // Unpacked form of field 4 (tag 32 = (4 << 3) | 0).
                    case 32: {
                        // unpacked repeated player values
                        int arrayLength = WireFormatNano.a(input, 32);
                        // Earlier player values are kept and the new ones appended, so separate
                        // runs of field 4 end up in one array. For example, 2 held values plus an
                        // arrayLength of 3 give a 5-element array with the old values at indexes 0
                        // and 1.
                        int i = this.player == null ? 0 : this.player.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.player, 0, newArray, 0, i);
                        }
                        // The last element is read after the loop, so the call between elements
                        // runs one time fewer than the reads.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.H();
                            input.F();
                            i++;
                        }
                        newArray[i] = input.H();
                        this.player = newArray;
                        break;
                    }
                    // Packed form of field 4 (tag 34 = (4 << 3) | 2). It is accepted on read even
                    // though writeTo only ever writes field 4 unpacked.
                    case 34: {
                        // packed repeated player values: count them first, then read
                        int length = input.i(input.y());

                        // Counting first lets the array be allocated once at its exact size
                        // instead of grown per element.
                        int arrayLength = 0;
                        int pos = input.e();
                        while (input.d() > 0) {
                            input.H();
                            arrayLength++;
                        }
                        // pos is taken before the counting pass and handed back here, so the
                        // reading pass below covers the same bytes the counting pass walked.
                        input.J(pos);

                        // As with tag 32, packed values are appended after any player values
                        // already held.
                        int i = this.player == null ? 0 : this.player.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.player, 0, newArray, 0, i);
                        }
                        while (i < newArray.length) {
                            newArray[i] = input.H();
                            i++;
                        }
                        this.player = newArray;
                        // length was obtained from input.i before either pass; it goes to input.h
                        // only after both passes, so these two calls stay paired around the whole
                        // block.
                        input.h(length);
                        break;
                    }
                }
            }
        }
    }

    /**
     * header as field 1 and result as field 2, with the same writing and parsing rules as the
     * other classes holding header and result.
     */
    public static final class CGCCfmStreamStatus
            extends MessageNano {
        private static volatile CGCCfmStreamStatus[] _emptyArray;
        public CommonHeader header;
        public CommonResult result;

        public static CGCCfmStreamStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGCCfmStreamStatus().mergeFrom(input);
        }

        public static CGCCfmStreamStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGCCfmStreamStatus(), data);
        }

        public CGCCfmStreamStatus() {
            clear();
        }

        public static CGCCfmStreamStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGCCfmStreamStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGCCfmStreamStatus clear() {
            this.header = null;
            this.result = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.header != null) {
                output.t0(1, this.header);
            }
            if (this.result != null) {
                output.t0(2, this.result);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.w(1, this.header);
            }
            if (this.result != null) {
                size += CodedOutputByteBufferNano.w(2, this.result);
            }
            return size;
        }

        @Override
        public CGCCfmStreamStatus mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int tag = input.F();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.e(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        if (this.header == null) {
                            this.header = new CommonHeader();
                        }
                        input.readMessage(this.header);
                        break;
                    case 18:
                        if (this.result == null) {
                            this.result = new CommonResult();
                        }
                        input.readMessage(this.result);
                        break;
                }
            }
        }
    }
}
