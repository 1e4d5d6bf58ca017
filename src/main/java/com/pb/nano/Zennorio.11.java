package com.pb.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Each message class keeps writeTo, computeSerializedSize and mergeFrom in step over the same
 * field numbers. A field added to one of them must be added to the other two with the same number,
 * or the bytes written will not match the size computed or the cases parsed.
 */
public interface Zennorio {

    /**
     * GameResource uses field numbers 1 to 20. Its string fields must never be null, because
     * writeTo and computeSerializedSize call equals on them directly. The two arrays and the map
     * may be null.
     */
    public static final class GameResource extends com.google.protobuf.nano.MessageNano {

        /**
         * The field is volatile so that the double-checked locking in emptyArray hands other
         * threads a fully published array.
         */
        private static volatile GameResource[] _emptyArray;
        /**
         * Returns one shared zero-length array. Sharing it is harmless because a zero-length array
         * holds nothing that could be changed. clear() uses it, so resetting a message allocates
         * no array.
         */
        public static GameResource[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // This lock object comes from InternalNano, so every message class serializes its
                // lazy setup on it.
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameResource[0];
                    }
                }
            }
            return _emptyArray;
        }
        // 资源IPv4地址 
        public String resourceIpv4Address;
        // 资源IPv4端口段 
        public int resourceIpv4Portseg;
        // 资源类型，取值0、1、2
        public int resourceType;
        // 虚机id
        public long vmid;
        // 控制通道信息URL
        public String controlInfoUrl;
        public String chargeId;
        // 资源IPv6地址
        public String resourceIpv6Address;
        public int resourceIpv6Portseg;
        // 资源域名
        public String resourceDomain;
        public String aSessionId;
        public String vSessionId;
        public String cSessionId;
        public PadInfo[] vpadInfo;
        /**
         * vpadTotal is written on its own. Nothing here keeps it equal to vpadInfo.length.
         */
        public long vpadTotal;
        // 取值0、1、2
        public int mouseMode;
        public String flowSessionId;
        public String controlStreamProxy;
        // 备用资源地址
        public ResourceAddress[] spareResourceAddress;
        // 取值0或1
        public int addressType;
        /**
         * A null map means absent. writeTo and computeSerializedSize skip it, and mergeFrom passes
         * the current map, possibly null, and stores the map it gets back.
         */
        public java.util.Map<String, Integer> resourcePortMap;

        public GameResource() {
            clear();
        }

        /**
         * Every value set here is one that writeTo skips, so after clear() no field of this class
         * is written. Returns this so calls can be chained.
         */
        public GameResource clear() {
            resourceIpv4Address = "";
            resourceIpv4Portseg = 0;
            resourceType = 0;
            vmid = 0L;
            controlInfoUrl = "";
            chargeId = "";
            resourceIpv6Address = "";
            resourceIpv6Portseg = 0;
            resourceDomain = "";
            aSessionId = "";
            vSessionId = "";
            cSessionId = "";
            vpadInfo = PadInfo.emptyArray();
            vpadTotal = 0L;
            mouseMode = 0;
            flowSessionId = "";
            controlStreamProxy = "";
            spareResourceAddress = ResourceAddress.emptyArray();
            addressType = 0;
            resourcePortMap = null;
            // -1 marks the cached size as stale, so the next size query recomputes it instead of
            // reporting the size from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Default values are never written: empty strings, zeros and null references are all
            // skipped. A reader therefore cannot tell a field set to its default from an absent
            // one, and both end up at the value clear() gives.
            if (!this.resourceIpv4Address.equals("")) {
                output.writeString(1, this.resourceIpv4Address);
            }
            if (this.resourceIpv4Portseg != 0) {
                output.O0(2, this.resourceIpv4Portseg);
            }
            if (this.resourceType != 0) {
                output.p0(3, this.resourceType);
            }
            if (this.vmid != 0L) {
                output.Q0(4, this.vmid);
            }
            if (!this.controlInfoUrl.equals("")) {
                output.writeString(5, this.controlInfoUrl);
            }
            if (!this.chargeId.equals("")) {
                output.writeString(6, this.chargeId);
            }
            if (!this.resourceIpv6Address.equals("")) {
                output.writeString(7, this.resourceIpv6Address);
            }
            if (this.resourceIpv6Portseg != 0) {
                output.O0(8, this.resourceIpv6Portseg);
            }
            if (!this.resourceDomain.equals("")) {
                output.writeString(9, this.resourceDomain);
            }
            if (!this.aSessionId.equals("")) {
                output.writeString(10, this.aSessionId);
            }
            if (!this.vSessionId.equals("")) {
                output.writeString(11, this.vSessionId);
            }
            if (!this.cSessionId.equals("")) {
                output.writeString(12, this.cSessionId);
            }
            // Null entries are skipped here and in computeSerializedSize alike, so the two stay in
            // agreement. Each element goes out as its own field-13 record.
            if (this.vpadInfo != null && this.vpadInfo.length > 0) {
                for (int i = 0; i < this.vpadInfo.length; i++) {
                    PadInfo element = this.vpadInfo[i];
                    if (element != null) {
                        output.writeMessage(13, element);
                    }
                }
            }
            if (this.vpadTotal != 0L) {
                output.Q0(14, this.vpadTotal);
            }
            if (this.mouseMode != 0) {
                output.p0(15, this.mouseMode);
            }
            if (!this.flowSessionId.equals("")) {
                output.writeString(16, this.flowSessionId);
            }
            if (!this.controlStreamProxy.equals("")) {
                output.writeString(17, this.controlStreamProxy);
            }
            if (this.spareResourceAddress != null && this.spareResourceAddress.length > 0) {
                for (int i = 0; i < this.spareResourceAddress.length; i++) {
                    ResourceAddress element = this.spareResourceAddress[i];
                    if (element != null) {
                        output.writeMessage(18, element);
                    }
                }
            }
            if (this.addressType != 0) {
                output.p0(19, this.addressType);
            }
            // The 20, 9 and 13 here must match the arguments in computeSerializedSize and in
            // mergeFrom's map case.
            if (this.resourcePortMap != null) {
                com.google.protobuf.nano.InternalNano.serializeMapField(output, this.resourcePortMap, 20, 9, 13);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // This must test the same conditions as writeTo, field by field. If they differ, the
            // length computed here disagrees with the bytes actually written, and the length
            // prefix of an enclosing message is then wrong.
            int size = super.computeSerializedSize();
            if (!this.resourceIpv4Address.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.resourceIpv4Address);
            }
            if (this.resourceIpv4Portseg != 0) {
                size += CodedOutputByteBufferNano.L(2, this.resourceIpv4Portseg);
            }
            if (this.resourceType != 0) {
                size += CodedOutputByteBufferNano.s(3, this.resourceType);
            }
            if (this.vmid != 0L) {
                size += CodedOutputByteBufferNano.N(4, this.vmid);
            }
            if (!this.controlInfoUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.controlInfoUrl);
            }
            if (!this.chargeId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.chargeId);
            }
            if (!this.resourceIpv6Address.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.resourceIpv6Address);
            }
            if (this.resourceIpv6Portseg != 0) {
                size += CodedOutputByteBufferNano.L(8, this.resourceIpv6Portseg);
            }
            if (!this.resourceDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.resourceDomain);
            }
            if (!this.aSessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.aSessionId);
            }
            if (!this.vSessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.vSessionId);
            }
            if (!this.cSessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.cSessionId);
            }
            if (this.vpadInfo != null && this.vpadInfo.length > 0) {
                for (int i = 0; i < this.vpadInfo.length; i++) {
                    PadInfo element = this.vpadInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(13, element);
                    }
                }
            }
            if (this.vpadTotal != 0L) {
                size += CodedOutputByteBufferNano.N(14, this.vpadTotal);
            }
            if (this.mouseMode != 0) {
                size += CodedOutputByteBufferNano.s(15, this.mouseMode);
            }
            if (!this.flowSessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.flowSessionId);
            }
            if (!this.controlStreamProxy.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.controlStreamProxy);
            }
            if (this.spareResourceAddress != null && this.spareResourceAddress.length > 0) {
                for (int i = 0; i < this.spareResourceAddress.length; i++) {
                    ResourceAddress element = this.spareResourceAddress[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(18, element);
                    }
                }
            }
            if (this.addressType != 0) {
                size += CodedOutputByteBufferNano.s(19, this.addressType);
            }
            if (this.resourcePortMap != null) {
                size += com.google.protobuf.nano.InternalNano.computeMapFieldSize(this.resourcePortMap, 20, 9, 13);
            }
            return size;
        }

        @Override
        public GameResource mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            // This factory is handed to mergeMapEntry each time a map entry is read.
            final MapFactories.MapFactory unknownFieldGetter = com.google.protobuf.nano.MapFactories.getMapFactory();
            while (true) {
                // A tag is the field number shifted left by 3, ORed with the wire type. For
                // example, 10 = 1<<3|2 (length-delimited) and 16 = 2<<3|0 (varint). Tag 0 means
                // the input is used up.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.resourceIpv4Address = input.readString();
                        break;
                    }
                    case 16: {
                        this.resourceIpv4Portseg = input.G();
                        break;
                    }
                    // 24 = 3<<3|0.
                    case 24: {
                        int value = input.q();
                        // Values outside the known range are ignored
                        if (value == 0 || value == 1 || value == 2) {
                            this.resourceType = value;
                        }
                        break;
                    }
                    case 32: {
                        this.vmid = input.H();
                        break;
                    }
                    case 42: {
                        this.controlInfoUrl = input.readString();
                        break;
                    }
                    case 50: {
                        this.chargeId = input.readString();
                        break;
                    }
                    case 58: {
                        this.resourceIpv6Address = input.readString();
                        break;
                    }
                    case 64: {
                        this.resourceIpv6Portseg = input.G();
                        break;
                    }
                    case 74: {
                        this.resourceDomain = input.readString();
                        break;
                    }
                    case 82: {
                        this.aSessionId = input.readString();
                        break;
                    }
                    case 90: {
                        this.vSessionId = input.readString();
                        break;
                    }
                    case 98: {
                        this.cSessionId = input.readString();
                        break;
                    }
                    // 106 = 13<<3|2. getRepeatedFieldArrayLength counts the run of consecutive
                    // tag-106 records starting at this one, so arrayLength is at least 1. Existing
                    // elements are kept and the new ones are appended, so merging twice
                    // concatenates the lists.
                    case 106: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
                        int i = this.vpadInfo == null ? 0 : this.vpadInfo.length;
                        PadInfo[] newArray = new PadInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.vpadInfo, 0, newArray, 0, i);
                        }
                        // A tag is read after every element except the last. The tag following the
                        // last element is read by the outer loop, which is why this loop stops one
                        // short.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PadInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new PadInfo();
                        input.readMessage(newArray[i]);
                        this.vpadInfo = newArray;
                        break;
                    }
                    case 112: {
                        this.vpadTotal = input.H();
                        break;
                    }
                    // 120 = 15<<3|0. As with resourceType and addressType, an out-of-range value
                    // is dropped and the previous value stays; it is not reset to 0.
                    case 120: {
                        int value = input.q();
                        if (value == 0 || value == 1 || value == 2) {
                            this.mouseMode = value;
                        }
                        break;
                    }
                    // 130 = 16<<3|2. Because it is above 127, the tag itself takes two varint
                    // bytes.
                    case 130: {
                        this.flowSessionId = input.readString();
                        break;
                    }
                    case 138: {
                        this.controlStreamProxy = input.readString();
                        break;
                    }
                    // 146 = 18<<3|2. Parsed the same way as vpadInfo, appending to any elements
                    // already present.
                    case 146: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 146);
                        int i = this.spareResourceAddress == null ? 0 : this.spareResourceAddress.length;
                        ResourceAddress[] newArray = new ResourceAddress[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.spareResourceAddress, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ResourceAddress();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ResourceAddress();
                        input.readMessage(newArray[i]);
                        this.spareResourceAddress = newArray;
                        break;
                    }
                    // 152 = 19<<3|0. Only 0 and 1 are accepted here, while resourceType and
                    // mouseMode also accept 2.
                    case 152: {
                        int value = input.q();
                        if (value == 0 || value == 1) {
                            this.addressType = value;
                        }
                        break;
                    }
                    // 162 = 20<<3|2. Each record carries one entry. Inside it, 10 and 16 are the
                    // key and value tags (1<<3|2 and 2<<3|0), and 9 and 13 must match writeTo.
                    case 162: {
                        this.resourcePortMap = com.google.protobuf.nano.InternalNano.mergeMapEntry(input,
                                this.resourcePortMap, unknownFieldGetter, 9, 13, null, 10, 16);
                        break;
                    }
                    // Unrecognized tags are skipped. When parseUnknownField returns false, parsing
                    // stops and the fields read so far are kept.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * A fresh instance is used, so no earlier state leaks into the result.
         */
        public static GameResource parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new GameResource(), data);
        }

        public static GameResource parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GameResource().mergeFrom(input);
        }
    }

    /**
     * ResourceAddress carries several of GameResource's address fields, but under other numbers:
     * the IPv6 address is field 3 here against 7 there, the domain 4 against 9. The two messages
     * cannot stand in for each other on the wire. String fields must never be null for the same
     * reason as in GameResource.
     */
    public static final class ResourceAddress extends com.google.protobuf.nano.MessageNano {

        private static volatile ResourceAddress[] _emptyArray;
        public static ResourceAddress[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ResourceAddress[0];
                    }
                }
            }
            return _emptyArray;
        }
        // 资源IPv4地址 
        public String resourceIpv4Address;
        // 资源IPv4端口段 
        public int resourceIpv4Portseg;
        // 资源IPv6地址
        public String resourceIpv6Address;
        // 资源域名
        public String resourceDomain;
        // 取值0或1
        public int addressType;
        /**
         * A null map means absent, as in GameResource, but this map is field 6 rather than 20.
         */
        public java.util.Map<String, Integer> resourcePortMap;

        public ResourceAddress() {
            clear();
        }

        /**
         * Every value set here is one that writeTo skips.
         */
        public ResourceAddress clear() {
            resourceIpv4Address = "";
            resourceIpv4Portseg = 0;
            resourceIpv6Address = "";
            resourceDomain = "";
            addressType = 0;
            resourcePortMap = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.resourceIpv4Address.equals("")) {
                output.writeString(1, this.resourceIpv4Address);
            }
            if (this.resourceIpv4Portseg != 0) {
                output.O0(2, this.resourceIpv4Portseg);
            }
            if (!this.resourceIpv6Address.equals("")) {
                output.writeString(3, this.resourceIpv6Address);
            }
            if (!this.resourceDomain.equals("")) {
                output.writeString(4, this.resourceDomain);
            }
            if (this.addressType != 0) {
                output.p0(5, this.addressType);
            }
            // The 6, 9 and 13 here must match computeSerializedSize and mergeFrom's case 50.
            if (this.resourcePortMap != null) {
                com.google.protobuf.nano.InternalNano.serializeMapField(output,
                        this.resourcePortMap, 6, 9, 13);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must test the same conditions as writeTo, field by field.
            if (!this.resourceIpv4Address.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.resourceIpv4Address);
            }
            if (this.resourceIpv4Portseg != 0) {
                size += CodedOutputByteBufferNano.L(2, this.resourceIpv4Portseg);
            }
            if (!this.resourceIpv6Address.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.resourceIpv6Address);
            }
            if (!this.resourceDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.resourceDomain);
            }
            if (this.addressType != 0) {
                size += CodedOutputByteBufferNano.s(5, this.addressType);
            }
            if (this.resourcePortMap != null) {
                size += com.google.protobuf.nano.InternalNano.computeMapFieldSize(this.resourcePortMap, 6, 9, 13);
            }
            return size;
        }

        @Override
        public ResourceAddress mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            final MapFactories.MapFactory unknownFieldGetter = com.google.protobuf.nano.MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.resourceIpv4Address = input.readString();
                        break;
                    }
                    case 16: {
                        this.resourceIpv4Portseg = input.G();
                        break;
                    }
                    // 26 = 3<<3|2. 34 = 4<<3|2 follows.
                    case 26: {
                        this.resourceIpv6Address = input.readString();
                        break;
                    }
                    case 34: {
                        this.resourceDomain = input.readString();
                        break;
                    }
                    // 40 = 5<<3|0.
                    case 40: {
                        int value = input.q();
                        // Values outside the known range are ignored
                        if (value == 0 || value == 1) {
                            this.addressType = value;
                        }
                        break;
                    }
                    // 50 = 6<<3|2. The entry's key and value tags are 10 and 16, the same as in
                    // GameResource.
                    case 50: {
                        this.resourcePortMap = com.google.protobuf.nano.InternalNano.mergeMapEntry(input,
                                this.resourcePortMap, unknownFieldGetter, 9, 13, null, 10, 16);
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

        public static ResourceAddress parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new ResourceAddress(), data);
        }

        public static ResourceAddress parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ResourceAddress().mergeFrom(input);
        }
    }

    /**
     * PadInfo uses fields 1 to 3. vpadCert must not be null, because writeTo calls equals on it. A
     * zero id is never written and reads back as 0.
     */
    public static final class PadInfo extends com.google.protobuf.nano.MessageNano {

        private static volatile PadInfo[] _emptyArray;
        public static PadInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PadInfo[0];
                    }
                }
            }
            return _emptyArray;
        }
        public long vpadId;
        public long dpadId;
        public String vpadCert;

        public PadInfo() {
            clear();
        }

        public PadInfo clear() {
            vpadId = 0L;
            dpadId = 0L;
            vpadCert = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.vpadId != 0L) {
                output.Q0(1, this.vpadId);
            }
            if (this.dpadId != 0L) {
                output.Q0(2, this.dpadId);
            }
            if (!this.vpadCert.equals("")) {
                output.writeString(3, this.vpadCert);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must test the same conditions as writeTo.
            if (this.vpadId != 0L) {
                size += CodedOutputByteBufferNano.N(1, this.vpadId);
            }
            if (this.dpadId != 0L) {
                size += CodedOutputByteBufferNano.N(2, this.dpadId);
            }
            if (!this.vpadCert.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.vpadCert);
            }
            return size;
        }

        @Override
        public PadInfo mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 = 1<<3|0 and 16 = 2<<3|0. Tag 26 = 3<<3|2 is the only length-delimited
                    // field here.
                    case 8: {
                        this.vpadId = input.H();
                        break;
                    }
                    case 16: {
                        this.dpadId = input.H();
                        break;
                    }
                    case 26: {
                        this.vpadCert = input.readString();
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

        public static PadInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new PadInfo(), data);
        }

        public static PadInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PadInfo().mergeFrom(input);
        }
    }

    /**
     * Both sub-messages may be null, meaning absent. A null one is neither written nor counted in
     * the size.
     */
    public static final class CGRspExitGame extends com.google.protobuf.nano.MessageNano {

        private static volatile CGRspExitGame[] _emptyArray;
        public static CGRspExitGame[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspExitGame[0];
                    }
                }
            }
            return _emptyArray;
        }
        public CommonHeader header;
        public CommonResult result;

        public CGRspExitGame() {
            clear();
        }

        public CGRspExitGame clear() {
            header = null;
            result = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.result != null) {
                output.writeMessage(2, this.result);
            }
            super.writeTo(output);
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
            return size;
        }

        @Override
        public CGRspExitGame mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // If header already exists, the incoming bytes are merged into it rather
                        // than replacing it. Two field-1 records therefore combine, and values set
                        // before the merge survive unless the input overwrites them.
                        if (this.header == null) {
                            this.header = new CommonHeader();
                        }
                        input.readMessage(this.header);
                        break;
                    }
                    case 18: {
                        // Same merge-in-place rule as header, for field 2 (18 = 2<<3|2).
                        if (this.result == null) {
                            this.result = new CommonResult();
                        }
                        input.readMessage(this.result);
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

        public static CGRspExitGame parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new CGRspExitGame(), data);
        }

        /**
         * Reads until tag 0 or until parseUnknownField returns false.
         */
        public static CGRspExitGame parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CGRspExitGame().mergeFrom(input);
        }
    }
}
