package com.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The interface only groups the message types; classes nested in an interface are implicitly
 * public and static.
 */
public interface Zennorio {

    /**
     * Response holding header (1), result (2), game details (3) and status (4). Every field is
     * optional, and absent ones keep their cleared defaults.
     */
    final class CGRspGameDetail extends MessageNano {
        private static volatile CGRspGameDetail[] _emptyArray;
        public GameDetail gameDetail;
        public int gameStatus;
        public CommonHeader header;
        public CommonResult result;

        public CGRspGameDetail() {
            clear();
        }

        /**
         * Lazy creation with a double check. The volatile field and the shared lock give every
         * caller the same zero-length array once it exists.
         */
        public static CGRspGameDetail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspGameDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGRspGameDetail clear() {
            this.header = null;
            this.result = null;
            this.gameDetail = null;
            this.gameStatus = 0;
            // -1 marks the cached serialized size as unknown, so it is recomputed instead of being
            // taken from a stale value after the fields were reset.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Must test exactly the same conditions as writeTo. Enclosing messages write this size as
         * a length prefix, so any mismatch corrupts the bytes that follow.
         */
        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            CommonHeader commonHeader = this.header;
            if (commonHeader != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, commonHeader);
            }
            CommonResult commonResult = this.result;
            if (commonResult != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, commonResult);
            }
            GameDetail detail = this.gameDetail;
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, detail);
            }
            int status = this.gameStatus;
            // Zero is the default and is not written, so a status of 0 and an absent status read
            // back the same.
            return status != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(4, status) : size;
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
            GameDetail detail = this.gameDetail;
            if (detail != null) {
                output.writeMessage(3, detail);
            }
            int status = this.gameStatus;
            if (status != 0) {
                output.writeUInt32(4, status);
            }
            // Any unknown-field data kept by the base class is written after the known fields.
            // super.computeSerializedSize counts those same bytes.
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public CGRspGameDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at the end of the input, or at the end of the current length
                // limit when this message is nested.
                if (tag == 0) {
                    return this;
                }
                // Tags are (field number << 3) | wire type. 10, 18 and 26 are fields 1 to 3 as
                // length-delimited messages (wire type 2), and 32 is field 4 as a varint (wire
                // type 0).
                if (tag == 10) {
                    // A repeated occurrence of a message field merges into the existing instance
                    // instead of replacing it.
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
                    if (this.gameDetail == null) {
                        this.gameDetail = new GameDetail();
                    }
                    input.readMessage(this.gameDetail);
                } else if (tag == 32) {
                    // Held in a Java int, so uint32 values above 2^31 - 1 read back as negative
                    // numbers.
                    this.gameStatus = input.readUInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * MessageNano.mergeFrom throws InvalidProtocolBufferNanoException when the bytes are
         * malformed or truncated.
         */
        public static CGRspGameDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGRspGameDetail(), data);
        }

        /**
         * Reads until the input ends or an end-group tag appears, consuming the caller's input up
         * to that point.
         */
        public static CGRspGameDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGRspGameDetail().mergeFrom(input);
        }

        /**
         * Fields 1 to 11. categories and tags are repeated strings; controllers is a repeated int,
         * and only values 0..3 are kept when read.
         */
        public static final class GameDetail extends MessageNano {
            private static volatile GameDetail[] _emptyArray;
            public String[] categories;
            public int[] controllers;
            public String cover;
            public String description;
            public String developer;
            public long gameId;
            public String gameName;
            public String issueDate;
            public String publisher;
            public String releaseDate;
            public String[] tags;

            public GameDetail() {
                clear();
            }

            public static GameDetail[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GameDetail[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GameDetail clear() {
                this.gameId = 0;
                this.gameName = "";
                this.developer = "";
                this.publisher = "";
                this.releaseDate = "";
                this.issueDate = "";
                this.description = "";
                this.cover = "";
                this.categories = WireFormatNano.EMPTY_STRING_ARRAY;
                this.tags = WireFormatNano.EMPTY_STRING_ARRAY;
                this.controllers = WireFormatNano.EMPTY_INT_ARRAY;
                this.cachedSize = -1;
                return this;
            }

            @Override // com.google.protobuf.nano.MessageNano
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                long id = this.gameId;
                // Example: gameId 300 needs 9 bits, so it takes 2 varint bytes plus 1 tag byte, 3
                // bytes in all.
                if (id != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(1, id);
                }
                // The string fields must be non-null here and in writeTo, because equals is called
                // on them. clear() sets each one to "".
                if (!this.gameName.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, this.gameName);
                }
                if (!this.developer.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, this.developer);
                }
                if (!this.publisher.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(4, this.publisher);
                }
                if (!this.releaseDate.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(5, this.releaseDate);
                }
                if (!this.issueDate.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(6, this.issueDate);
                }
                if (!this.description.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(7, this.description);
                }
                if (!this.cover.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(8, this.cover);
                }
                String[] categoryArray = this.categories;
                if (categoryArray != null && categoryArray.length > 0) {
                    int dataCount = 0;
                    int dataSize = 0;
                    int i = 0;
                    while (true) {
                        String[] currentCategories = this.categories;
                        if (i >= currentCategories.length) {
                            break;
                        }
                        String element = currentCategories[i];
                        // Null elements are skipped both here and in writeTo, so the computed size
                        // and the written bytes stay in step.
                        if (element != null) {
                            dataCount++;
                            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                        }
                        i++;
                    }
                    // Fields 9, 10 and 11 have one-byte tags (74, 82 and 88 are all below 128), so
                    // each non-null element adds exactly one tag byte. Example: {"a", "bc"} gives
                    // data sizes 2 and 3 (length byte plus UTF-8 bytes) plus 2 tag bytes, 7 bytes
                    // in all.
                    size = size + dataSize + (dataCount * 1);
                }
                String[] tagArray = this.tags;
                if (tagArray != null && tagArray.length > 0) {
                    int dataCount2 = 0;
                    int dataSize2 = 0;
                    int i2 = 0;
                    while (true) {
                        String[] currentTags = this.tags;
                        if (i2 >= currentTags.length) {
                            break;
                        }
                        String element2 = currentTags[i2];
                        if (element2 != null) {
                            dataCount2++;
                            dataSize2 += CodedOutputByteBufferNano.computeStringSizeNoTag(element2);
                        }
                        i2++;
                    }
                    size = size + dataSize2 + (dataCount2 * 1);
                }
                int[] controllerArray = this.controllers;
                if (controllerArray == null || controllerArray.length <= 0) {
                    return size;
                }
                int dataSize3 = 0;
                int i3 = 0;
                while (true) {
                    int[] currentControllers = this.controllers;
                    if (i3 >= currentControllers.length) {
                        // Every controller is written unpacked with its own one-byte tag, so the
                        // tag count is the array length. Example: {1, 2} costs 2 data bytes plus 2
                        // tag bytes, 4 in all. A negative value would take 10 data bytes as a
                        // sign-extended varint.
                        return size + dataSize3 + (currentControllers.length * 1);
                    }
                    dataSize3 += CodedOutputByteBufferNano.computeInt32SizeNoTag(currentControllers[i3]);
                    i3++;
                }
            }

            @Override // com.google.protobuf.nano.MessageNano
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                long id = this.gameId;
                if (id != 0) {
                    output.writeUInt64(1, id);
                }
                if (!this.gameName.equals("")) {
                    output.writeString(2, this.gameName);
                }
                if (!this.developer.equals("")) {
                    output.writeString(3, this.developer);
                }
                if (!this.publisher.equals("")) {
                    output.writeString(4, this.publisher);
                }
                if (!this.releaseDate.equals("")) {
                    output.writeString(5, this.releaseDate);
                }
                if (!this.issueDate.equals("")) {
                    output.writeString(6, this.issueDate);
                }
                if (!this.description.equals("")) {
                    output.writeString(7, this.description);
                }
                if (!this.cover.equals("")) {
                    output.writeString(8, this.cover);
                }
                String[] categoryArray = this.categories;
                if (categoryArray != null && categoryArray.length > 0) {
                    int i = 0;
                    while (true) {
                        String[] currentCategories = this.categories;
                        if (i >= currentCategories.length) {
                            break;
                        }
                        String element = currentCategories[i];
                        if (element != null) {
                            output.writeString(9, element);
                        }
                        i++;
                    }
                }
                String[] tagArray = this.tags;
                if (tagArray != null && tagArray.length > 0) {
                    int i2 = 0;
                    while (true) {
                        String[] currentTags = this.tags;
                        if (i2 >= currentTags.length) {
                            break;
                        }
                        String element2 = currentTags[i2];
                        if (element2 != null) {
                            output.writeString(10, element2);
                        }
                        i2++;
                    }
                }
                int[] controllerArray = this.controllers;
                if (controllerArray != null && controllerArray.length > 0) {
                    int i3 = 0;
                    while (true) {
                        int[] currentControllers = this.controllers;
                        if (i3 >= currentControllers.length) {
                            break;
                        }
                        // Always written unpacked under tag 88, although mergeFrom also accepts
                        // the packed form under tag 90. The size computed above assumes this
                        // unpacked layout.
                        output.writeInt32(11, currentControllers[i3]);
                        i3++;
                    }
                }
                super.writeTo(output);
            }

            @Override // com.google.protobuf.nano.MessageNano
            public GameDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // 8 is field 1 as a varint, and 18 through 66 are fields 2 to 8 as
                    // length-delimited strings. 74 and 82 are fields 9 and 10. 88 is field 11 with
                    // one varint per value, and 90 is field 11 as a packed length-delimited block.
                    if (tag == 8) {
                        // A uint64 held in a long: values at or above 2^63 read back negative, and
                        // a negative long is written as a 10-byte varint.
                        this.gameId = input.readUInt64();
                    } else if (tag == 18) {
                        this.gameName = input.readString();
                    } else if (tag == 26) {
                        this.developer = input.readString();
                    } else if (tag == 34) {
                        this.publisher = input.readString();
                    } else if (tag == 42) {
                        this.releaseDate = input.readString();
                    } else if (tag == 50) {
                        this.issueDate = input.readString();
                    } else if (tag == 58) {
                        this.description = input.readString();
                    } else if (tag == 66) {
                        this.cover = input.readString();
                    } else if (tag == 74) {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        String[] categoryArray = this.categories;
                        int length;
                        if (categoryArray == null) {
                            length = 0;
                        } else {
                            length = categoryArray.length;
                        }
                        // Merging appends rather than replaces: existing categories stay in front
                        // and the new run follows. For example, 2 stored plus a run of 3 gives an
                        // array of 5.
                        String[] newArray = new String[(length + arrayLength)];
                        if (length != 0) {
                            System.arraycopy(this.categories, 0, newArray, 0, length);
                        }
                        // getRepeatedFieldArrayLength counted the run of consecutive tag-74
                        // entries, and the outer loop already consumed the first tag. Every
                        // element but the last reads its value and then the next tag, which is
                        // known to be 74. The last one is read without consuming a tag, so the
                        // outer loop's readTag sees whatever follows the run.
                        while (length < newArray.length - 1) {
                            newArray[length] = input.readString();
                            input.readTag();
                            length++;
                        }
                        newArray[length] = input.readString();
                        this.categories = newArray;
                    } else if (tag == 82) {
                        int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        String[] tagArray = this.tags;
                        int length2;
                        if (tagArray == null) {
                            length2 = 0;
                        } else {
                            length2 = tagArray.length;
                        }
                        String[] newArray2 = new String[(length2 + arrayLength2)];
                        if (length2 != 0) {
                            System.arraycopy(this.tags, 0, newArray2, 0, length2);
                        }
                        // Same run handling as categories: each inner readTag consumes a tag
                        // already known to be 82, and the tag after the last element is left for
                        // the outer loop.
                        while (length2 < newArray2.length - 1) {
                            newArray2[length2] = input.readString();
                            input.readTag();
                            length2++;
                        }
                        newArray2[length2] = input.readString();
                        this.tags = newArray2;
                    } else if (tag == 88) {
                        // unpacked controllers; values outside 0..3 are dropped
                        int arrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(input, 88);
                        // Sized for the whole run. Only tmpArrayCount slots are filled when some
                        // values fall outside 0..3.
                        int[] tmpArray = new int[arrayLength3];
                        int tmpArrayCount = 0;
                        for (int i4 = 0; i4 < arrayLength3; i4++) {
                            // The outer loop already read the first tag of the run, so a tag is
                            // consumed only before the second and later elements. The tag after
                            // the last element is left for the outer loop.
                            if (i4 != 0) {
                                input.readTag();
                            }
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    tmpArray[tmpArrayCount] = value;
                                    tmpArrayCount++;
                                    break;
                            }
                        }
                        // If the run held no valid value, controllers is left untouched, not
                        // emptied.
                        if (tmpArrayCount != 0) {
                            int[] controllerArray = this.controllers;
                            int length3 = 0;
                            if (controllerArray != null) {
                                length3 = controllerArray.length;
                            }
                            // tmpArray can be kept as it is only when nothing was stored before
                            // and every value in the run was valid, so it has no unused trailing
                            // slots. Otherwise the valid prefix is appended to a fresh array of
                            // exact size. Example: 2 stored plus 3 read, 1 of them invalid, gives
                            // 4.
                            if (length3 != 0 || tmpArrayCount != arrayLength3) {
                                int[] newArray3 = new int[(length3 + tmpArrayCount)];
                                if (length3 != 0) {
                                    System.arraycopy(this.controllers, 0, newArray3, 0, length3);
                                }
                                System.arraycopy(tmpArray, 0, newArray3, length3, tmpArrayCount);
                                this.controllers = newArray3;
                            } else {
                                this.controllers = tmpArray;
                            }
                        }
                    } else if (tag == 90) {
                        // packed controllers: count valid values first, then rewind and read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        // pushLimit confines reads to the packed payload. limit holds the
                        // enclosing limit, which popLimit restores on both paths below.
                        int arrayLength4 = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    arrayLength4++;
                                    break;
                            }
                        }
                        // When no value is valid there is nothing to rewind for. The first pass
                        // already consumed the payload up to the limit, and controllers keeps its
                        // previous contents.
                        if (arrayLength4 != 0) {
                            // The second pass must start again from startPos. Without the rewind,
                            // getBytesUntilLimit is already 0 and nothing would be read.
                            input.rewindToPosition(startPos);
                            int[] controllerArray = this.controllers;
                            int i = 0;
                            if (controllerArray != null) {
                                i = controllerArray.length;
                            }
                            // Sized exactly from the first pass. The second pass applies the same
                            // 0..3 filter to the same bytes, so it fills every slot.
                            int[] newArray4 = new int[(i + arrayLength4)];
                            if (i != 0) {
                                System.arraycopy(this.controllers, 0, newArray4, 0, i);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                int value2 = input.readInt32();
                                switch (value2) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                        newArray4[i] = value2;
                                        i++;
                                        break;
                                }
                            }
                            this.controllers = newArray4;
                        }
                        input.popLimit(limit);
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }

            public static GameDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GameDetail(), data);
            }

            public static GameDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new GameDetail().mergeFrom(input);
            }
        }
    }

    final class CGRspMyGameList extends MessageNano {
        private static volatile CGRspMyGameList[] _emptyArray;
        public int count;
        public GameInfo[] gameList;
        public CommonHeader header;
        public CommonResult result;
        public int total;

        public CGRspMyGameList() {
            clear();
        }

        public static CGRspMyGameList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspMyGameList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGRspMyGameList clear() {
            this.header = null;
            this.result = null;
            this.total = 0;
            this.count = 0;
            // Uses GameInfo's shared zero-length array instead of allocating a new one for each
            // message.
            this.gameList = GameInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            CommonHeader commonHeader = this.header;
            if (commonHeader != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, commonHeader);
            }
            CommonResult commonResult = this.result;
            if (commonResult != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, commonResult);
            }
            int totalCount = this.total;
            if (totalCount != 0) {
                // int32 values are sign-extended, so a negative total or count costs 10 data
                // bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(3, totalCount);
            }
            int listCount = this.count;
            if (listCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, listCount);
            }
            GameInfo[] gameInfos = this.gameList;
            if (gameInfos == null || gameInfos.length <= 0) {
                return size;
            }
            int i = 0;
            while (true) {
                GameInfo[] currentGameList = this.gameList;
                if (i >= currentGameList.length) {
                    return size;
                }
                GameInfo value = currentGameList[i];
                if (value != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, value);
                }
                i++;
            }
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
            int totalCount = this.total;
            if (totalCount != 0) {
                output.writeInt32(3, totalCount);
            }
            int listCount = this.count;
            if (listCount != 0) {
                output.writeInt32(4, listCount);
            }
            GameInfo[] gameInfos = this.gameList;
            if (gameInfos != null && gameInfos.length > 0) {
                int i = 0;
                while (true) {
                    GameInfo[] currentGameList = this.gameList;
                    if (i >= currentGameList.length) {
                        break;
                    }
                    GameInfo value = currentGameList[i];
                    if (value != null) {
                        output.writeMessage(5, value);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public CGRspMyGameList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                } else if (tag == 18) {
                    if (this.result == null) {
                        this.result = new CommonResult();
                    }
                    input.readMessage(this.result);
                } else if (tag == 24) {
                    this.total = input.readInt32();
                } else if (tag == 32) {
                    this.count = input.readInt32();
                } else if (tag == 42) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    GameInfo[] gameInfos = this.gameList;
                    int length = 0;
                    if (gameInfos != null) {
                        length = gameInfos.length;
                    }
                    GameInfo[] newArray = new GameInfo[(length + arrayLength)];
                    if (length != 0) {
                        System.arraycopy(this.gameList, 0, newArray, 0, length);
                    }
                    // Each element gets a fresh GameInfo before reading. Between elements the
                    // consumed tag is known to be 42, and the tag after the last one is left for
                    // the outer loop.
                    while (length < newArray.length - 1) {
                        GameInfo value = new GameInfo();
                        newArray[length] = value;
                        input.readMessage(value);
                        input.readTag();
                        length++;
                    }
                    GameInfo value2 = new GameInfo();
                    newArray[length] = value2;
                    input.readMessage(value2);
                    this.gameList = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static CGRspMyGameList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGRspMyGameList(), data);
        }

        public static CGRspMyGameList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGRspMyGameList().mergeFrom(input);
        }
    }

    /**
     * Request with header (field 1) and gameId as uint64 field 2 (tag 16). A gameId of 0 is not
     * written.
     */
    final class CGReqGameDetail extends MessageNano {
        private static volatile CGReqGameDetail[] _emptyArray;
        public long gameId;
        public CommonHeader header;

        public CGReqGameDetail() {
            clear();
        }

        public static CGReqGameDetail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqGameDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGReqGameDetail clear() {
            this.header = null;
            this.gameId = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            CommonHeader commonHeader = this.header;
            if (commonHeader != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, commonHeader);
            }
            long id = this.gameId;
            return id != 0 ? size + CodedOutputByteBufferNano.computeUInt64Size(2, id) : size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            CommonHeader commonHeader = this.header;
            if (commonHeader != null) {
                output.writeMessage(1, commonHeader);
            }
            long id = this.gameId;
            if (id != 0) {
                output.writeUInt64(2, id);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public CGReqGameDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                } else if (tag == 16) {
                    this.gameId = input.readUInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static CGReqGameDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGReqGameDetail(), data);
        }

        public static CGReqGameDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGReqGameDetail().mergeFrom(input);
        }
    }

    /**
     * Notification with header (1), type (2, only 0..7 accepted when read) and message text (3).
     */
    final class CGNtfSystem extends MessageNano {
        private static volatile CGNtfSystem[] _emptyArray;
        public CommonHeader header;
        public String message;
        public int type;

        public CGNtfSystem() {
            clear();
        }

        public static CGNtfSystem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGNtfSystem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGNtfSystem clear() {
            this.header = null;
            this.type = 0;
            this.message = "";
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            CommonHeader commonHeader = this.header;
            if (commonHeader != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, commonHeader);
            }
            int messageType = this.type;
            if (messageType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, messageType);
            }
            return !this.message.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.message) : size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            CommonHeader commonHeader = this.header;
            if (commonHeader != null) {
                output.writeMessage(1, commonHeader);
            }
            int messageType = this.type;
            if (messageType != 0) {
                output.writeInt32(2, messageType);
            }
            if (!this.message.equals("")) {
                output.writeString(3, this.message);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public CGNtfSystem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                } else if (tag == 16) {
                    // A type outside 0..7 is ignored and the field keeps whatever it held before,
                    // which is 0 after clear(). The varint is still consumed either way.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            this.type = value;
                            break;
                    }
                } else if (tag == 26) {
                    this.message = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static CGNtfSystem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGNtfSystem(), data);
        }

        public static CGNtfSystem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGNtfSystem().mergeFrom(input);
        }
    }
}
