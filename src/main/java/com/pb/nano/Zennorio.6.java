package com.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Members of an interface are implicitly public and static, so each message class here is reached
 * as Zennorio.Name and needs no enclosing instance.
 */
public interface Zennorio {

    /**
     * Request message with header as field 1, gameId as field 2 and gameResource as field 3. Any
     * field left at its default (null or 0) is left off the wire.
     */
    final static class CGReqRelaunchGame extends MessageNano {
        /**
         * Volatile so that the double-checked read in emptyArray() sees a fully built array once
         * another thread has published it.
         */
        private static volatile CGReqRelaunchGame[] _emptyArray;
        public CommonHeader header;
        public long gameId;
        public GameResource gameResource;

        public static CGReqRelaunchGame parseFrom(CodedInputByteBufferNano  input)
                throws IOException {
            // Parses into a fresh instance, so fields missing from the input keep the defaults set
            // by clear().
            return new CGReqRelaunchGame() .mergeFrom(input);
        }

        public static CGReqRelaunchGame parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Malformed bytes surface as InvalidProtocolBufferNanoException rather than a general
            // IOException.
            return MessageNano.mergeFrom(new CGReqRelaunchGame(), data);
        }

        @Override
        public CGReqRelaunchGame mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Each case value is a protobuf key: field number times 8 plus wire type. For example,
            // 10 = 1×8+2 is field 1 length-delimited, and 16 = 2×8+0 is field 2 varint. Fields may
            // arrive in any order.
            while (true) {
                int tag = input.F();
                switch (tag) {
                    // Field number 0 is never valid in protobuf, so a key of 0 ends the message.
                    case 0:
                        return this;
                    case 10: {
                        // An existing header is reused, not replaced, so a repeated field 1 or a
                        // merge into a filled object adds to the earlier contents.
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        continue;
                    }
                    case 16: {
                        // Scalar fields are overwritten, so when a field repeats the last value
                        // read wins.
                        gameId = input.H();
                        continue;
                    }
                    case 26: {
                        if (gameResource == null) {
                            gameResource = new GameResource();
                        }
                        input.readMessage(gameResource);
                        continue;
                    }
                    default:
                            // Keys not listed above go to this call. When it reports false,
                            // parsing stops and the fields read so far are kept.
                            if (WireFormatNano.e(input, tag)) {
                                continue;
                            }
                        return this;
                }
            }
        }


        public CGReqRelaunchGame() {
            // Runs clear() so a new instance starts with null messages, zero numbers and an unset
            // cached size.
            clear();
        }

        public static CGReqRelaunchGame[] emptyArray() {

            // Double-checked locking: the lock is only taken while the shared array is still null.
            // A zero-length array has no elements to change, so one instance serves every caller.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqRelaunchGame[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGReqRelaunchGame clear() {
            header = null;
            gameId = 0L;
            gameResource = null;
            // -1 marks the serialized size as not yet computed, so the next size request
            // recomputes it instead of using a stale value.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Every condition here must match writeTo exactly. If a field were counted but not
            // written, or written but not counted, the size would no longer match the bytes
            // produced.
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.w(1, this.header);
            }
            if (gameId != 0L) {
                size += CodedOutputByteBufferNano.N(2, this.gameId);
            }
            if (this.gameResource != null) {
                size += CodedOutputByteBufferNano.w(3, this.gameResource);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in ascending field number, each under the same default-value test that
            // computeSerializedSize uses.
            if (this.header != null) {
                output.t0(1, this.header);
            }
            if (gameId != 0L) {
                output.Q0(2, this.gameId);
            }
            if (this.gameResource != null) {
                output.t0(3, this.gameResource);
            }
            // Runs after the declared fields, so anything the base class writes follows them.
            super.writeTo(output);
        }
    }

    /**
     * Charge notification carrying ids, durations, a timestamp and a charge event as fields 1 to
     * 8.
     */
    final static class CGNtfGameCharge extends MessageNano {

        private static volatile CGNtfGameCharge[] _emptyArray;
        public CommonHeader header;
        public long uid;
        public long gid;
        public long leftDuration;
        public long effectTimestamp;
        public int chargeEvent;
        public long usedDuration;
        public long oldLeftDuration;

        public static CGNtfGameCharge parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGNtfGameCharge() .mergeFrom(input);
        }

        public static CGNtfGameCharge parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGNtfGameCharge(), data);
        }

        @Override
        public CGNtfGameCharge mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.F();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (this.header == null) {
                            this.header = new CommonHeader();
                        }
                        input.readMessage(this.header);
                        continue;
                    }
                    case 16: {
                        this.uid = input.H();
                        continue;
                    }
                    case 24: {
                        this.gid = input.H();
                        continue;
                    }
                    case 32: {
                        this.leftDuration = input.r();
                        continue;
                    }
                    case 40: {
                        this.effectTimestamp = input.r();
                        continue;
                    }
                    // Key 48 is field 6 as a varint. Only 0, 1 and 2 are accepted. Any other value
                    // is dropped and chargeEvent keeps its previous value, which is 0 after
                    // clear().
                    case 48: {
                        int value = input.q();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2: {
                                this.chargeEvent = value;
                                break;
                            }
                        }
                        // This break leaves the outer switch, not the loop, so reading goes on
                        // with the next key just as continue does.
                        break;
                    }
                    case 56: {
                        this.usedDuration = input.r();
                        continue;
                    }
                    case 64: {
                        this.oldLeftDuration = input.r();
                        continue;
                    }
                    default:
                            if (WireFormatNano.e(input, tag)) {
                                continue;
                            }
                        return this;
                }
            }
        }

        public CGNtfGameCharge() {
            clear();
        }

        public static CGNtfGameCharge[] emptyArray() {

            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGNtfGameCharge[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGNtfGameCharge clear() {
            this.header = null;
            this.uid = 0L;
            this.gid = 0L;
            this.leftDuration = 0L;
            this.effectTimestamp = 0L;
            this.chargeEvent = 0;
            this.usedDuration = 0L;
            this.oldLeftDuration = 0L;

            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int computedSize = super.computeSerializedSize();
            if (this.header != null) {
                computedSize += CodedOutputByteBufferNano.w(1, this.header);
            }
            if (this.uid != 0L) {
                computedSize += CodedOutputByteBufferNano.N(2, this.uid);
            }
            if (this.gid != 0L) {
                computedSize += CodedOutputByteBufferNano.N(3, this.gid);
            }
            if (this.leftDuration != 0L) {
                computedSize += CodedOutputByteBufferNano.u(4, this.leftDuration);
            }
            if (this.effectTimestamp != 0L) {
                computedSize += CodedOutputByteBufferNano.u(5, this.effectTimestamp);
            }
            // An event of 0 is never written. On the receiving side an absent field 6 reads back
            // as 0, so the two cases cannot be told apart.
            if (this.chargeEvent != 0) {
                computedSize += CodedOutputByteBufferNano.s(6, this.chargeEvent);
            }
            if (this.usedDuration != 0L) {
                computedSize += CodedOutputByteBufferNano.u(7, this.usedDuration);
            }
            if (this.oldLeftDuration != 0L) {
                computedSize += CodedOutputByteBufferNano.u(8, this.oldLeftDuration);
            }
            return computedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.t0(1, this.header);
            }
            if (this.uid != 0L) {
                output.Q0(2, this.uid);
            }
            if (this.gid != 0L) {
                output.Q0(3, this.gid);
            }
            if (this.leftDuration != 0L) {
                output.r0(4, this.leftDuration);
            }
            if (this.effectTimestamp != 0L) {
                output.r0(5, this.effectTimestamp);
            }
            if (this.chargeEvent != 0) {
                output.p0(6, this.chargeEvent);
            }
            if (this.usedDuration != 0L) {
                output.r0(7, this.usedDuration);
            }
            if (this.oldLeftDuration != 0L) {
                output.r0(8, this.oldLeftDuration);
            }
            super.writeTo(output);
        }

    }

    /**
     * Confirmation reply with a header (field 1) and a result (field 2). Either may be null after
     * parsing if it was absent.
     */
    final static class CGCfmGameCharge extends MessageNano {

        private static volatile CGCfmGameCharge[] _emptyArray;
        public CommonHeader header;
        public CommonResult result;

        public static CGCfmGameCharge parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGCfmGameCharge() .mergeFrom(input);
        }

        public static CGCfmGameCharge parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGCfmGameCharge(), data);
        }

        @Override
        public CGCfmGameCharge mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.F();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (this.header == null) {
                            this.header = new CommonHeader();
                        }
                        input.readMessage(this.header);
                        continue;
                    }
                    case 18: {
                        if (this.result == null) {
                            this.result = new CommonResult();
                        }
                        input.readMessage(this.result);
                        continue;
                    }
                    default:
                            if (WireFormatNano.e(input, tag)) {
                                continue;
                            }
                        return this;
                }
            }
        }

        public CGCfmGameCharge() {
            clear();
        }

        public static CGCfmGameCharge[] emptyArray() {

            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGCfmGameCharge[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGCfmGameCharge clear() {
            this.header = null;
            this.result = null;

            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int computedSize = super.computeSerializedSize();
            if (this.header != null) {
                computedSize += CodedOutputByteBufferNano.w(1, this.header);
            }
            if (this.result != null) {
                computedSize += CodedOutputByteBufferNano.w(2, this.result);
            }
            return computedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.t0(1, this.header);
            }
            if (this.result != null) {
                output.t0(2, this.result);
            }
            super.writeTo(output);
        }

    }

    /**
     * Token response. The fields are declared in a different order than their numbers: header 1,
     * result 2, userId 3, tokenInfo 4.
     */
    static final class CGRspUserToken extends MessageNano {
        private static volatile CGRspUserToken[] _emptyArray;
        public CommonResult result;
        public TokenInfo tokenInfo;
        public CommonHeader header;
        public long userId;

        public static CGRspUserToken parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CGRspUserToken() .mergeFrom(input);
        }

        public static CGRspUserToken parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGRspUserToken(), data);
        }

        @Override
        public CGRspUserToken mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.F();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        continue;
                    }
                    case 18: {
                        if (result == null) {
                            result = new CommonResult();
                        }
                        input.readMessage(result);
                        continue;
                    }
                    case 24: {
                        userId = input.H();
                        continue;
                    }
                    case 34: {
                        if (tokenInfo == null) {
                            tokenInfo = new TokenInfo();
                        }
                        input.readMessage(tokenInfo);
                        continue;
                    }
                    default:
                            if (WireFormatNano.e(input, tag)) {
                                continue;
                            }
                        return this;
                }
            }
        }


        public CGRspUserToken() {
            clear();
        }

        public static CGRspUserToken[] emptyArray() {

            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspUserToken[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGRspUserToken clear() {
            header = null;
            result = null;
            userId = 0L;
            tokenInfo = null;
            cachedSize = -1;
            return this;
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
            if (userId != 0L) {
                size += CodedOutputByteBufferNano.N(3, this.userId);
            }
            if (this.tokenInfo != null) {
                size += CodedOutputByteBufferNano.w(4, this.tokenInfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Output follows field number order, not the order in which the fields are declared.
            if (this.header != null) {
                output.t0(1, this.header);
            }
            if (this.result != null) {
                output.t0(2, this.result);
            }
            if (userId != 0L) {
                output.Q0(3, this.userId);
            }
            if (this.tokenInfo != null) {
                output.t0(4, this.tokenInfo);
            }
            super.writeTo(output);
        }

        /**
         * Uses only fields 2 and 3. A field 1 in the input falls to the default branch of
         * mergeFrom.
         */
        public static final class TokenInfo extends MessageNano {
            private static volatile TokenInfo[] _emptyArray;
            public String token;
            public String expireTime;

            public static TokenInfo parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new TokenInfo() .mergeFrom(input);
            }

            public static TokenInfo parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new TokenInfo(), data);
            }

            @Override
            public TokenInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.F();
                    switch (tag) {
                        case 0:
                            return this;
                        // Key 18 is field 2, length-delimited. A later occurrence replaces the
                        // earlier string.
                        case 18: {
                            token = input.E();
                            continue;
                        }
                        case 26: {
                            expireTime = input.E();
                            continue;
                        }
                        default:
                                if (WireFormatNano.e(input, tag)) {
                                    continue;
                                }
                            return this;
                    }
                }
            }


            public TokenInfo() {
                clear();
            }

            public static TokenInfo[] emptyArray() {

                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new TokenInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public TokenInfo clear() {
                // Strings default to "" rather than null. computeSerializedSize and writeTo call
                // equals on them, so assigning null makes serialization throw
                // NullPointerException.
                token = "";
                expireTime = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // An empty string counts as the default and is not written, so "" and an absent
                // field read back the same.
                if (!this.token.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, this.token);
                }
                if (!this.expireTime.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, this.expireTime);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!this.token.equals("")) {
                    output.writeString(2, this.token);
                }
                if (!this.expireTime.equals("")) {
                    output.writeString(3, this.expireTime);
                }
                super.writeTo(output);
            }
        }

    }

    /**
     * Token request with header as field 1, userId as field 2 and expired as field 3. A value of 0
     * in either number is left off the wire.
     */
    static final class CGReqUserToken extends MessageNano {
        private static volatile CGReqUserToken[] _emptyArray;
        public CommonHeader header;
        public long userId;
        public long expired;

        public static CGReqUserToken parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CGReqUserToken() .mergeFrom(input);
        }

        public static CGReqUserToken parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGReqUserToken(), data);
        }

        @Override
        public CGReqUserToken mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.F();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        continue;
                    }
                    case 16: {
                        userId = input.H();
                        continue;
                    }
                    case 24: {
                        expired = input.H();
                        continue;
                    }
                    default:
                            if (WireFormatNano.e(input, tag)) {
                                continue;
                            }
                        return this;
                }
            }
        }


        public CGReqUserToken() {
            clear();
        }

        public static CGReqUserToken[] emptyArray() {

            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqUserToken[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGReqUserToken clear() {
            header = null;
            userId = 0L;
            expired = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.w(1, this.header);
            }
            if (this.userId != 0L) {
                size += CodedOutputByteBufferNano.N(2, this.userId);
            }
            if (this.expired != 0L) {
                size += CodedOutputByteBufferNano.N(3, this.expired);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.t0(1, this.header);
            }
            if (this.userId != 0L) {
                output.Q0(2, this.userId);
            }
            if (this.expired != 0L) {
                output.Q0(3, this.expired);
            }
            super.writeTo(output);
        }
    }

}
