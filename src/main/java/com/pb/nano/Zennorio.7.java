package com.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Groups the request and response messages as nested classes. Each one reads and writes the
 * protobuf wire format through the nano runtime.
 */
public interface Zennorio {

    /**
     * Request with a common header as field 1 and four string fields numbered 2 to 5.
     */
    final class CGReqRegister extends MessageNano {
        private static volatile CGReqRegister[] _emptyArray;

        /**
         * Lazily creates one shared zero-length array. The volatile field and the second null
         * check under the lock ensure every thread gets the same instance.
         */
        public static CGReqRegister[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqRegister[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CommonHeader header;
        public String woid;
        public String sign;
        public String phone;
        public String requestTime;

        public static CGReqRegister parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Parses into a fresh instance, so fields missing from the input keep their clear()
            // defaults.
            return new CGReqRegister().mergeFrom(input);
        }

        public static CGReqRegister parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Reads the whole byte array as one message. Malformed data surfaces as
            // InvalidProtocolBufferNanoException.
            return mergeFrom(new CGReqRegister(), data);
        }

        @Override
        public CGReqRegister mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A key is the field number shifted left by 3, or-ed with the wire type. For
                // example, 18 = (2 << 3) | 2 is field 2, length-delimited.
                int tag = input.readTag();
                switch (tag) {
                    // readTag gives 0 at the end of the input or of the enclosing message's
                    // length, which ends parsing.
                    case 0:
                        return this;
                    default:
                        // Keys not listed below are skipped. A false return stops parsing this
                        // message and keeps what was read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // header
                    case 10: {
                        // Key 10 is field 1 with wire type 2. An existing header is merged into
                        // rather than replaced, so a repeated field 1 combines both occurrences.
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    }
                    // woid
                    case 18: {
                        // If a string field appears more than once, the last value read is kept.
                        woid = input.readString();
                        break;
                    }
                    // sign
                    case 26: {
                        sign = input.readString();
                        break;
                    }
                    // phone
                    case 34: {
                        phone = input.readString();
                        break;
                    }
                    // request_time
                    case 42: {
                        requestTime = input.readString();
                        break;
                    }
                }
            }
        }

        public CGReqRegister() {
            // Constructors go through clear() so that a new message and a cleared one start from
            // identical defaults.
            clear();
        }

        public CGReqRegister clear() {
            header = null;
            woid = "";
            sign = "";
            phone = "";
            requestTime = "";
            // -1 marks the serialized size as not yet computed, so the next size query recomputes
            // it after every field has been reset.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class size, so whatever the base class writes in writeTo is
            // counted too.
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            // Empty strings are not written. A reader gets "" back from clear(), so empty and
            // absent look the same on the wire.
            if (!woid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, woid);
            }
            if (!sign.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, sign);
            }
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, phone);
            }
            if (!requestTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, requestTime);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            // Fields are written in ascending number order under the same conditions as
            // computeSerializedSize. If the two disagree, the length prefix of an enclosing
            // message no longer matches its bytes.
            if (!woid.equals("")) {
                output.writeString(2, woid);
            }
            if (!sign.equals("")) {
                output.writeString(3, sign);
            }
            if (!phone.equals("")) {
                output.writeString(4, phone);
            }
            if (!requestTime.equals("")) {
                output.writeString(5, requestTime);
            }

            // The base class part is written after all known fields.
            super.writeTo(output);
        }
    }

    /**
     * Response with header, result and a nested Userinfo as fields 1 to 3. All three are messages,
     * so null means not sent.
     */
    final class CGRspRegister extends MessageNano {
        private static volatile CGRspRegister[] _emptyArray;

        public static CGRspRegister[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspRegister[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CommonHeader header;
        public CommonResult result;
        public Userinfo userinfo;

        public static CGRspRegister parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGRspRegister().mergeFrom(input);
        }

        public static CGRspRegister parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new CGRspRegister(), data);
        }

        @Override
        public CGRspRegister mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // header
                    case 10: {
                        // The same merge rule as the header applies to result and userinfo. An
                        // instance is created only when none exists yet.
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    }
                    // result
                    case 18: {
                        if (result == null) {
                            result = new CommonResult();
                        }
                        input.readMessage(result);
                        break;
                    }
                    // userinfo
                    case 26: {
                        if (userinfo == null) {
                            userinfo = new Userinfo();
                        }
                        input.readMessage(userinfo);
                        break;
                    }
                }
            }
        }

        public CGRspRegister() {
            clear();
        }

        public CGRspRegister clear() {
            // All three fields are messages, so clear() nulls them instead of allocating defaults.
            // A null message field is neither counted nor written.
            header = null;
            result = null;
            userinfo = null;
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
            if (userinfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, userinfo);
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
            if (userinfo != null) {
                output.writeMessage(3, userinfo);
            }

            super.writeTo(output);
        }

        /**
         * Nested message with two string fields, numbered 1 and 2. Empty values are not written.
         */
        public static final class Userinfo extends MessageNano {
            private static volatile Userinfo[] _emptyArray;

            public static Userinfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Userinfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public String woid;
            public String vrid;

            public static Userinfo parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Userinfo().mergeFrom(input);
            }

            public static Userinfo parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return mergeFrom(new Userinfo(), data);
            }

            @Override
            public Userinfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        // woid
                        case 10: {
                            woid = input.readString();
                            break;
                        }
                        // vrid
                        case 18: {
                            vrid = input.readString();
                            break;
                        }
                    }
                }
            }

            public Userinfo() {
                clear();
            }

            /**
             * Both strings are reset to "", never null, so the equals checks in size and write are
             * safe to call after clear().
             */
            public Userinfo clear() {
                woid = "";
                vrid = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!woid.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, woid);
                }
                if (!vrid.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, vrid);
                }

                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!woid.equals("")) {
                    output.writeString(1, woid);
                }
                if (!vrid.equals("")) {
                    output.writeString(2, vrid);
                }

                super.writeTo(output);
            }
        }
    }

    /**
     * Request with a header as field 1 and a long game id as field 2.
     */
    final class CGReqLaunchRank extends MessageNano {
        private static volatile CGReqLaunchRank[] _emptyArray;

        public static CGReqLaunchRank[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqLaunchRank[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CommonHeader header;
        /**
         * 游戏ID
         */
        public long gameId;

        public static CGReqLaunchRank parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGReqLaunchRank().mergeFrom(input);
        }

        public static CGReqLaunchRank parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new CGReqLaunchRank(), data);
        }

        @Override
        public CGReqLaunchRank mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // header
                    case 10: {
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    }
                    // gameid
                    case 16: {
                        // Key 16 is (2 << 3) | 0: field 2 with wire type 0, a varint.
                        gameId = input.H();
                        break;
                    }
                }
            }
        }

        public CGReqLaunchRank() {
            clear();
        }

        public CGReqLaunchRank clear() {
            header = null;
            gameId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            // A gameId of 0 is not sent. The parser then leaves the 0 from clear() in place, so 0
            // and absent are indistinguishable.
            if (gameId != 0L) {
                size += CodedOutputByteBufferNano.N(2, gameId);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (gameId != 0L) {
                output.Q0(2, gameId);
            }

            super.writeTo(output);
        }
    }

    /**
     * Response with header and result as fields 1 and 2 and four int fields numbered 3 to 6.
     */
    final class CGRspLaunchRank extends MessageNano {
        private static volatile CGRspLaunchRank[] _emptyArray;

        public static CGRspLaunchRank[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspLaunchRank[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CommonHeader header;
        public CommonResult result;
        /**
         * 时段
         */
        public int period;
        public int rank;
        public int total;
        public int ewtime;

        public static CGRspLaunchRank parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGRspLaunchRank().mergeFrom(input);
        }

        public static CGRspLaunchRank parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new CGRspLaunchRank(), data);
        }

        @Override
        public CGRspLaunchRank mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // header
                    case 10: {
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    }
                    // result
                    case 18: {
                        if (result == null) {
                            result = new CommonResult();
                        }
                        input.readMessage(result);
                        break;
                    }
                    // period
                    case 24: {
                        // Keys 24, 32, 40 and 48 are fields 3 to 6, each with wire type 0. For
                        // example, 48 = (6 << 3) | 0.
                        period = input.q();
                        break;
                    }
                    // rank
                    case 32: {
                        rank = input.q();
                        break;
                    }
                    // total
                    case 40: {
                        total = input.q();
                        break;
                    }
                    // ewtime
                    case 48: {
                        ewtime = input.q();
                        break;
                    }
                }
            }
        }

        public CGRspLaunchRank() {
            clear();
        }

        public CGRspLaunchRank clear() {
            header = null;
            result = null;
            period = 0;
            rank = 0;
            total = 0;
            ewtime = 0;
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
            // Zero values for these ints are left out, matching writeTo. A receiver sees 0 from
            // clear() for each one missing.
            if (period != 0) {
                size += CodedOutputByteBufferNano.s(3, period);
            }
            if (rank != 0) {
                size += CodedOutputByteBufferNano.s(4, rank);
            }
            if (total != 0) {
                size += CodedOutputByteBufferNano.s(5, total);
            }
            if (ewtime != 0) {
                size += CodedOutputByteBufferNano.s(6, ewtime);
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
            if (period != 0) {
                output.p0(3, period);
            }
            if (rank != 0) {
                output.p0(4, rank);
            }
            if (total != 0) {
                output.p0(5, total);
            }
            if (ewtime != 0) {
                output.p0(6, ewtime);
            }

            super.writeTo(output);
        }
    }

    /**
     * Request holding only the common header. With a null header it writes no known fields at all.
     */
    final class CGReqPlayingInfo extends MessageNano {
        private static volatile CGReqPlayingInfo[] _emptyArray;

        public static CGReqPlayingInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqPlayingInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CommonHeader header;

        public static CGReqPlayingInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGReqPlayingInfo().mergeFrom(input);
        }

        public static CGReqPlayingInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new CGReqPlayingInfo(), data);
        }

        @Override
        public CGReqPlayingInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // header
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

        public CGReqPlayingInfo() {
            clear();
        }

        public CGReqPlayingInfo clear() {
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

        /**
         * Writes at most one known field, matching the single check in computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }

            super.writeTo(output);
        }

    }

    /**
     * Response whose field 3 repeats once per PlayInfo entry, after the header and result.
     */
    final class CGRspPlayingInfo extends MessageNano {
        private static volatile CGRspPlayingInfo[] _emptyArray;

        public static CGRspPlayingInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspPlayingInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CommonHeader header;
        public CommonResult result;
        /**
         * 游戏信息列表
         */
        public PlayInfo[] playInfoList;

        public static CGRspPlayingInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGRspPlayingInfo().mergeFrom(input);
        }

        public static CGRspPlayingInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new CGRspPlayingInfo(), data);
        }

        @Override
        public CGRspPlayingInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // header
                    case 10: {
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    }
                    // result
                    case 18: {
                        if (result == null) {
                            result = new CommonResult();
                        }
                        input.readMessage(result);
                        break;
                    }
                    // play_info
                    case 26: {
                        // Grow the array and read the consecutive entries with the same tag
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // The new array holds the entries already parsed plus the run just
                        // counted, so a second run of field 3 appends instead of replacing. With 2
                        // existing entries and a run of 3, the array has 5 slots and slots 2 to 4
                        // are filled here.
                        PlayInfo[] newArray = new PlayInfo[playInfoList == null ? length : playInfoList.length
                                + length];
                        if (playInfoList != null) {
                            System.arraycopy(playInfoList, 0, newArray, 0, playInfoList.length);
                        }
                        // Every entry except the last is followed by a readTag call that consumes
                        // the next tag-26 key counted above. The last entry is read without one,
                        // so the outer loop reads whatever tag follows the run.
                        for (int i = playInfoList == null ? 0 : playInfoList.length; i < newArray.length - 1; i++) {
                            newArray[i] = new PlayInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // This case is entered on a tag-26 key, so the counted run includes that
                        // entry and the last slot always exists.
                        newArray[newArray.length - 1] = new PlayInfo();
                        input.readMessage(newArray[newArray.length - 1]);
                        playInfoList = newArray;
                        break;
                    }
                }
            }
        }

        public CGRspPlayingInfo() {
            clear();
        }

        public CGRspPlayingInfo clear() {
            header = null;
            result = null;
            // A shared zero-length array is used instead of null, so a message that never received
            // field 3 still has a usable list. The null checks in size and write cover callers
            // that assign null to the public field.
            playInfoList = PlayInfo.emptyArray();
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

            // Null elements are skipped here and in writeTo alike, so the computed size and the
            // written bytes stay in step. An empty array adds nothing.
            if (this.playInfoList != null && this.playInfoList.length > 0) {
                for (int i = 0; i < this.playInfoList.length; i++) {
                    PlayInfo element = this.playInfoList[i];

                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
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

            // Each element is written as its own field-3 record, under the same checks as
            // computeSerializedSize.
            if (this.playInfoList != null && this.playInfoList.length > 0) {
                for (int i = 0; i < this.playInfoList.length; i++) {
                    PlayInfo element = this.playInfoList[i];

                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }

            super.writeTo(output);
        }

        /**
         * One entry of the play info list: a long game id as field 1 and an int status as field 2,
         * both left out when 0.
         */
        public static final class PlayInfo extends MessageNano {
            private static volatile PlayInfo[] _emptyArray;

            public static PlayInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new PlayInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * 游戏Id
             */
            public long gameId;
            /**
             * 游戏状态
             */
            public int gameStatus;

            public static PlayInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new PlayInfo().mergeFrom(input);
            }

            public static PlayInfo parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return mergeFrom(new PlayInfo(), data);
            }

            @Override
            public PlayInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        // gameid
                        case 8: {
                            // Key 8 is field 1 with wire type 0; key 16 below is field 2.
                            gameId = input.H();
                            break;
                        }
                        // gamestatus
                        case 16: {
                            gameStatus = input.q();
                            break;
                        }
                    }
                }
            }

            public PlayInfo() {
                clear();
            }

            public PlayInfo clear() {
                gameId = 0L;
                gameStatus = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (gameId != 0L) {
                    size += CodedOutputByteBufferNano.N(1, gameId);
                }
                if (gameStatus != 0) {
                    size += CodedOutputByteBufferNano.s(2, gameStatus);
                }

                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (gameId != 0L) {
                    output.Q0(1, gameId);
                }
                if (gameStatus != 0) {
                    output.p0(2, gameStatus);
                }

                super.writeTo(output);
            }

        }
    }


}
