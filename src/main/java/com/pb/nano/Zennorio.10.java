package com.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The interface only groups the nested message classes. Classes nested in an interface are
 * implicitly public and static.
 */
public interface Zennorio   {

    final class GameInfo extends MessageNano {
        private static volatile GameInfo[] _emptyArray;

        /**
         * Reading merges into a fresh instance until tag 0 or an end-group tag.
         */
        public static GameInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GameInfo().mergeFrom(input);
        }

        public static GameInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GameInfo(), data);
        }

        /**
         * This lazily creates one shared zero-length array. The volatile field and the second null
         * check under the lock make the double-checked initialisation publish a single instance
         * across threads.
         */
        public static GameInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // game id
        public long gameId;
        // game name
        public String gameName;
        // game cover
        public String cover;
        // game tags
        public String[] tags;
        public int gameStatus;
        public String rawInfo;

        /**
         * clear() gives every field its wire default, so strings and tags are never null after
         * construction.
         */
        public GameInfo() {
            clear();
        }

        public GameInfo clear() {
            gameId = 0L;
            gameName = "";
            cover = "";
            tags = WireFormatNano.EMPTY_STRING_ARRAY;
            gameStatus = 0;
            rawInfo = "";
            // -1 marks the cached serialized size as not yet computed, so the next size query
            // recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A field holding its default (0 or "") is neither counted nor written. Every check
            // here must stay in step with writeTo, or the computed size will not match the bytes
            // written.
            if (this.gameId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
            }
            if (!this.gameName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.gameName);
            }
            if (!this.cover.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.cover);
            }
            if (this.tags != null && this.tags.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.tags.length; ++i) {
                    String element = this.tags[i];
                    // Null elements are skipped here and in writeTo, so they are dropped on the
                    // wire and the size stays equal to the bytes written.
                    if (element != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Each non-null tag adds one tag byte, because 34 fits in a single varint byte.
                // For example, tags {"a", "bc"} give (1+1) + (1+2) = 5 data bytes plus 2 tag
                // bytes, 7 in all.
                size += 1 * dataCount;
            }
            // int32 sign-extends, so a negative gameStatus is written as a ten-byte varint.
            if (this.gameStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.gameStatus);
            }
            if (!this.rawInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.rawInfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.gameId != 0L) {
                output.writeInt64(1, this.gameId);
            }
            if (!this.gameName.equals("")) {
                output.writeString(2, this.gameName);
            }
            if (!this.cover.equals("")) {
                output.writeString(3, this.cover);
            }
            if (this.tags != null && this.tags.length > 0) {
                for (int i = 0; i < this.tags.length; ++i) {
                    String element = this.tags[i];
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }
            if (this.gameStatus != 0) {
                output.writeInt32(5, this.gameStatus);
            }
            if (!this.rawInfo.equals("")) {
                output.writeString(6, this.rawInfo);
            }
            // Base-class output is written after all known fields.
            super.writeTo(output);
        }

        @Override
        public GameInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is exhausted, which ends the message.
                    case 0:
                        return this;
                    // Each case value is field number << 3 | wire type. 8 is field 1 as a varint,
                    // 18 and 26 are fields 2 and 3 length-delimited, 40 is field 5 as a varint,
                    // and 50 is field 6. For a scalar that occurs more than once, the last value
                    // read wins.
                    case 8: {
                        this.gameId = input.readInt64();
                        break;
                    }
                    case 18: {
                        this.gameName = input.readString();
                        break;
                    }
                    case 26: {
                        this.cover = input.readString();
                        break;
                    }
                    // Tag 34 is field 4 with wire type 2 (4 << 3 | 2). getRepeatedFieldArrayLength
                    // counts the run of consecutive tag-34 entries starting here and rewinds, so
                    // the array is sized once for the whole run.
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        // New entries are appended after any tags already held. Parsing into a
                        // message that was not cleared, or meeting field 4 in separate runs,
                        // therefore adds to the array rather than replacing it.
                        int i = this.tags == null ? 0 : this.tags.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tags, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by readTag, which consumes the
                        // next tag 34 of the run. The last element is read without it, so the
                        // outer loop reads the following tag itself.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readString();
                            input.readTag();
                            ++i;
                        }
                        newArray[i] = input.readString();
                        this.tags = newArray;
                        break;
                    }
                    case 40: {
                        this.gameStatus = input.readInt32();
                        break;
                    }
                    case 50: {
                        this.rawInfo = input.readString();
                        break;
                    }
                    // Unknown fields are skipped, so extra fields from a sender do not stop
                    // parsing. parseUnknownField returns false on an end-group tag, which ends
                    // this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    // 获取游戏列表
    final class CGReqGameList extends MessageNano {
        private static volatile CGReqGameList[] _emptyArray;

        public static CGReqGameList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CGReqGameList().mergeFrom(input);
        }

        public static CGReqGameList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGReqGameList(), data);
        }

        public static CGReqGameList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqGameList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CommonHeader header;
        // 分页偏移
        public int offset;
        // 分页长度
        public int limit;

        public CGReqGameList() {
            clear();
        }

        public CGReqGameList clear() {
            header = null;
            offset = 0;
            limit = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.offset != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.offset);
            }
            if (this.limit != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.limit);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.offset != 0) {
                output.writeInt32(2, this.offset);
            }
            if (this.limit != 0) {
                output.writeInt32(3, this.limit);
            }
            super.writeTo(output);
        }

        @Override
        public CGReqGameList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited. If header already exists, readMessage
                    // merges the new bytes into it instead of replacing it.
                    case 10: {
                        if (this.header == null) {
                            this.header = new CommonHeader();
                        }
                        input.readMessage(this.header);
                        break;
                    }
                    // Tag 16 is field 2 as a varint, and 24 below is field 3. A negative offset or
                    // limit is sign-extended to ten bytes.
                    case 16: {
                        this.offset = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.limit = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    // 获取游戏列表
    final class CGRspGameList extends MessageNano {
        private static volatile CGRspGameList[] _emptyArray;

        public static CGRspGameList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CGRspGameList().mergeFrom(input);
        }

        public static CGRspGameList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGRspGameList(), data);
        }

        public static CGRspGameList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspGameList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CommonHeader header;
        public CommonResult result;
        // total count
        public int total;
        public int count;
        // 游戏列表
        public GameInfo[] gameList;

        public CGRspGameList() {
            clear();
        }

        public CGRspGameList clear() {
            header = null;
            result = null;
            total = 0;
            count = 0;
            // The default is the shared zero-length array. Nothing can be stored in it, and with
            // length 0 nothing is written.
            gameList = GameInfo.emptyArray();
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
            if (this.total != 0) {
                // uint32 encoding writes total as an unsigned 32-bit value, so a negative Java int
                // takes five bytes. The parser reads it back to the same int bits.
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.total);
            }
            if (this.count != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.count);
            }
            // Null entries are skipped, so fewer messages than gameList.length may be written.
            if (this.gameList != null && this.gameList.length > 0) {
                for (int i = 0; i < this.gameList.length; ++i) {
                    GameInfo element = this.gameList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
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
            if (this.total != 0) {
                output.writeUInt32(3, this.total);
            }
            if (this.count != 0) {
                output.writeUInt32(4, this.count);
            }
            if (this.gameList != null && this.gameList.length > 0) {
                for (int i = 0; i < this.gameList.length; ++i) {
                    GameInfo element = this.gameList[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public CGRspGameList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (this.header == null) {
                            this.header = new CommonHeader();
                        }
                        input.readMessage(this.header);
                        break;
                    }
                    case 18: {
                        if (this.result == null) {
                            this.result = new CommonResult();
                        }
                        input.readMessage(this.result);
                        break;
                    }
                    case 24: {
                        this.total = input.readUInt32();
                        break;
                    }
                    case 32: {
                        this.count = input.readUInt32();
                        break;
                    }
                    // Tag 42 is field 5, length-delimited. Each element is parsed into a fresh
                    // GameInfo and appended after existing entries, the same way GameInfo.tags is
                    // filled.
                    case 42: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = this.gameList == null ? 0 : this.gameList.length;
                        GameInfo[] newArray = new GameInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.gameList, 0, newArray, 0, i);
                        }
                        // This is the same run scheme as for tags: after every element but the
                        // last, the next tag 42 is consumed here.
                        while (i < newArray.length - 1) {
                            newArray[i] = new GameInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }
                        // The last element of the run is read without taking the next tag, which
                        // the outer loop reads.
                        newArray[i] = new GameInfo();
                        input.readMessage(newArray[i]);
                        this.gameList = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * This has the same wire layout as CGReqGameList: header is field 1 (tag 10), offset is field
     * 2 (tag 16), and limit is field 3 (tag 24).
     */
    final class CGReqMyGameList extends MessageNano {
        private static volatile CGReqMyGameList[] _emptyArray;

        public static CGReqMyGameList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CGReqMyGameList().mergeFrom(input);
        }

        public static CGReqMyGameList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGReqMyGameList(), data);
        }

        public static CGReqMyGameList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqMyGameList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CommonHeader header;
        // 分页偏移
        public int offset;
        // 分页长度
        public int limit;

        public CGReqMyGameList() {
            clear();
        }

        public CGReqMyGameList clear() {
            header = null;
            offset = 0;
            limit = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.offset != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.offset);
            }
            if (this.limit != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.limit);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.offset != 0) {
                output.writeInt32(2, this.offset);
            }
            if (this.limit != 0) {
                output.writeInt32(3, this.limit);
            }
            super.writeTo(output);
        }

        @Override
        public CGReqMyGameList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (this.header == null) {
                            this.header = new CommonHeader();
                        }
                        input.readMessage(this.header);
                        break;
                    }
                    case 16: {
                        this.offset = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.limit = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }
}
