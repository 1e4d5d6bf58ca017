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
	 * Request holding header as field 1 and flowId as field 2. Both are optional on the wire.
	 */
	public final static class CGReqSessionOption extends MessageNano {

		public CommonHeader header;
		public String flowId;

		public CGReqSessionOption() {
			clear();
		}

		public CGReqSessionOption clear() {
			this.header = null;
			this.flowId = "";
			// -1 marks the serialized size as not yet computed, so the next size query recomputes
			// it.
			this.cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (null != header) {
				output.writeMessage(1, this.header);
			}
			// flowId is compared with equals, so it must never be null; clear() sets it to "". An
			// empty string is not written, so it cannot be told apart from an absent field after
			// parsing.
			if (!this.flowId.equals("")) {
				output.writeString(2, this.flowId);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			// Every field is counted under exactly the condition writeTo uses to emit it. If the
			// two drift apart, the cached size no longer matches the bytes written.
			int size = super.computeSerializedSize();
			if (null != header) {
				size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
			}
			if (!this.flowId.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2, this.flowId);
			}
			return size;
		}

		@Override
		public Zennorio.CGReqSessionOption mergeFrom(
				CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					// Tag 0 means the input is exhausted.
					case 0:
						return this;
					case 10: {
						// A repeated field-1 entry merges into the existing header instead of
						// replacing it. String fields, by contrast, keep the last value read.
						if (this.header == null) {
							this.header = new CommonHeader();
						}
						input.readMessage(this.header);
						break;
					}
					case 18: {
						this.flowId = input.readString();
						break;
					}
					default: {
						// Unknown fields are skipped and not kept. false comes back for an
						// end-group tag, which ends this message.
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
					}
				}
			}
		}

		public static Zennorio.CGReqSessionOption parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new Zennorio.CGReqSessionOption().mergeFrom(input);
		}

		public static Zennorio.CGReqSessionOption parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			// The whole array is parsed into a fresh instance, and malformed input surfaces as
			// InvalidProtocolBufferNanoException.
			return MessageNano.mergeFrom(
					new Zennorio.CGReqSessionOption(), data);
		}

		public static Zennorio.CGReqSessionOption[] emptyArray() {
			// Double-checked lazy init: the volatile field lets readers skip the lock once it is
			// set. One lock is shared by all message types, and every caller gets the same
			// zero-length array.
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Zennorio.CGReqSessionOption[0];
					}
				}
			}
			return _emptyArray;
		}

		private static volatile Zennorio.CGReqSessionOption[] _emptyArray;

	}

	/**
	 * Response whose seven fields are written in field-number order, each only when it differs
	 * from its default.
	 */
	public final static class CGRspChargeInfo extends MessageNano {

		public CommonHeader header;
		public CommonResult result;
		public String chargeId;
		public long leftDuration;
		public long timestamp;
		public long startTimestamp;
		public String thirdChargeId;

		public CGRspChargeInfo() {
			clear();
		}

		public CGRspChargeInfo clear() {
			header = null;
			result = null;
			chargeId = "";
			leftDuration = 0L;
			timestamp = 0L;
			startTimestamp = 0L;
			thirdChargeId = "";
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (null != header) {
				output.writeMessage(1, this.header);
			}
			if (null != result) {
				output.writeMessage(2, this.result);
			}
			if (!this.chargeId.equals("")) {
				output.writeString(3, this.chargeId);
			}
			// Zero is the default, so zero values are never written and parse back as the 0 that
			// clear() set.
			if (this.leftDuration != 0) {
				output.r0(4, this.leftDuration);
			}
			if (this.timestamp != 0) {
				output.Q0(5, this.timestamp);
			}
			if (this.startTimestamp != 0) {
				output.Q0(6, this.startTimestamp);
			}
			if (!this.thirdChargeId.equals("")) {
				output.writeString(7, this.thirdChargeId);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (null != header) {
				size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
			}
			if (null != result) {
				size += CodedOutputByteBufferNano.computeMessageSize(2, this.result);
			}
			if (!this.chargeId.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(3, this.chargeId);
			}
			if (this.leftDuration != 0) {
				size += CodedOutputByteBufferNano.u(4, this.leftDuration);
			}
			if (this.timestamp != 0) {
				size += CodedOutputByteBufferNano.N(5, this.timestamp);
			}
			if (this.startTimestamp != 0) {
				size += CodedOutputByteBufferNano.N(6, this.startTimestamp);
			}
			if (!this.thirdChargeId.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(7, this.thirdChargeId);
			}
			return size;
		}

		@Override
		public Zennorio.CGRspChargeInfo mergeFrom(
				CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				// Tags are (field << 3) | wire type. 32, 40 and 48 are fields 4, 5 and 6 with type
				// 0. 10, 18, 26 and 58 are fields 1, 2, 3 and 7 with type 2.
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
						if (null == this.result) {
							this.result = new CommonResult();
						}
						input.readMessage(this.result);
						break;
					}
					case 26: {
						this.chargeId = input.readString();
						break;
					}
					case 32: {
						this.leftDuration = input.r();
						break;
					}
					case 40: {
						this.timestamp = input.H();
						break;
					}
					case 48: {
						this.startTimestamp = input.H();
						break;
					}
					case 58: {
						this.thirdChargeId = input.readString();
						break;
					}
					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
					}
				}
			}
		}

		public static Zennorio.CGRspChargeInfo parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new Zennorio.CGRspChargeInfo().mergeFrom(input);
		}

		public static Zennorio.CGRspChargeInfo parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(
					new Zennorio.CGRspChargeInfo(), data);
		}

		public static Zennorio.CGRspChargeInfo[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Zennorio.CGRspChargeInfo[0];
					}
				}
			}
			return _emptyArray;
		}

		private static volatile Zennorio.CGRspChargeInfo[] _emptyArray;

	}

	public final static class CGReqChargeInfo extends MessageNano {

		public CommonHeader header;

		public CGReqChargeInfo() {
			clear();
		}

		public CGReqChargeInfo clear() {
			header = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (null != header) {
				output.writeMessage(1, this.header);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (null != header) {
				size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
			}
			return size;
		}

		@Override
		public Zennorio.CGReqChargeInfo mergeFrom(
				CodedInputByteBufferNano input) throws IOException {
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
					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
					}
				}
			}
		}

		public static Zennorio.CGReqChargeInfo parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new Zennorio.CGReqChargeInfo().mergeFrom(input);
		}

		public static Zennorio.CGReqChargeInfo parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(
					new Zennorio.CGReqChargeInfo(), data);
		}

		public static Zennorio.CGReqChargeInfo[] emptyArray() {
			if (null == _emptyArray) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (null == _emptyArray) {
						_emptyArray = new Zennorio.CGReqChargeInfo[0];
					}
				}
			}
			return _emptyArray;
		}

		private static volatile Zennorio.CGReqChargeInfo[] _emptyArray;

	}

	public final static class CGCRspStreamState extends MessageNano {

		public CommonHeader header;
		public CommonResult result;
		public String streamstate;

		public CGCRspStreamState() {
			clear();
		}

		public CGCRspStreamState clear() {
			header = null;
			result = null;
			streamstate = "";
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (null != header) {
				output.writeMessage(1, this.header);
			}
			if (null != result) {
				output.writeMessage(2, this.result);
			}
			if (!this.streamstate.equals("")) {
				output.writeString(3, this.streamstate);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (null != header) {
				size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
			}
			if (null != result) {
				size += CodedOutputByteBufferNano.computeMessageSize(2, this.result);
			}
			if (!this.streamstate.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(3, this.streamstate);
			}
			return size;
		}

		@Override
		public Zennorio.CGCRspStreamState mergeFrom(
				CodedInputByteBufferNano input) throws IOException {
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
						if (null == this.result) {
							this.result = new CommonResult();
						}
						input.readMessage(this.result);
						break;
					}
					case 26: {
						this.streamstate = input.readString();
						break;
					}
					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
					}
				}
			}
		}

		public static Zennorio.CGCRspStreamState parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new Zennorio.CGCRspStreamState().mergeFrom(input);
		}

		public static Zennorio.CGCRspStreamState parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(
					new Zennorio.CGCRspStreamState(), data);
		}

		public static Zennorio.CGCRspStreamState[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Zennorio.CGCRspStreamState[0];
					}
				}
			}
			return _emptyArray;
		}

		private static volatile Zennorio.CGCRspStreamState[] _emptyArray;

	}

	public final static class CGCReqStreamState extends MessageNano {

		public CommonHeader header;

		public CGCReqStreamState() {
			clear();
		}

		public CGCReqStreamState clear() {
			header = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (null != header) {
				output.writeMessage(1, this.header);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (null != header) {
				size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
			}
			return size;
		}

		@Override
		public Zennorio.CGCReqStreamState mergeFrom(
				CodedInputByteBufferNano input) throws IOException {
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
					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
					}
				}
			}
		}

		public static Zennorio.CGCReqStreamState parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new Zennorio.CGCReqStreamState().mergeFrom(input);
		}

		public static Zennorio.CGCReqStreamState parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(
					new Zennorio.CGCReqStreamState(), data);
		}

		public static Zennorio.CGCReqStreamState[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Zennorio.CGCReqStreamState[0];
					}
				}
			}
			return _emptyArray;
		}

		private static volatile Zennorio.CGCReqStreamState[] _emptyArray;

	}

	/**
	 * userIdevInfo holds repeated field 3 and is never null after clear().
	 */
	public final static class CGRspIDevSummary extends MessageNano {

		public CommonHeader header;
		public CommonResult result;
		public Zennorio.UserInputDevInfo[] userIdevInfo;

		public CGRspIDevSummary() {
			clear();
		}

		public CGRspIDevSummary clear() {
			header = null;
			result = null;
			// The shared empty array stands for "no entries", so userIdevInfo is non-null after
			// clear().
			userIdevInfo = UserInputDevInfo.emptyArray();
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (null != header) {
				output.writeMessage(1, this.header);
			}
			if (null != result) {
				output.writeMessage(2, this.result);
			}
			// Null entries are skipped here and in computeSerializedSize alike, so fewer elements
			// than the array length can be written.
			if (null != userIdevInfo && userIdevInfo.length > 0) {
				for (int i = 0; i < userIdevInfo.length; i++) {
					Zennorio.UserInputDevInfo element = userIdevInfo[i];
					if (null != element) {
						output.writeMessage(3, element);
					}
				}
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (null != header) {
				size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
			}
			if (null != result) {
				size += CodedOutputByteBufferNano.computeMessageSize(2, this.result);
			}
			if (null != userIdevInfo && userIdevInfo.length > 0) {
				for (int i = 0; i < userIdevInfo.length; i++) {
					Zennorio.UserInputDevInfo element = userIdevInfo[i];
					if (null != element) {
						size += CodedOutputByteBufferNano.computeMessageSize(3, element);
					}
				}
			}
			return size;
		}

		@Override
		public Zennorio.CGRspIDevSummary mergeFrom(
				CodedInputByteBufferNano input) throws IOException {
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
						if (null == this.result) {
							this.result = new CommonResult();
						}
						input.readMessage(this.result);
						break;
					}
					case 26: {
						// Tag 26 is field 3 as a length-delimited message, (3 << 3) | 2. Each
						// consecutive tag-26 entry becomes one element, and the count includes the
						// entry already read.
						int arraySize = WireFormatNano.getRepeatedFieldArrayLength(input,
								26);
						// Parsed elements are appended after existing ones rather than replacing
						// them. For example, 1 held plus 2 read gives 3.
						int i = null == this.userIdevInfo ? 0 :
								this.userIdevInfo.length;
						Zennorio.UserInputDevInfo[] newArray = new Zennorio.UserInputDevInfo[arraySize
								+ i];
						if (0 != i) {
							System.arraycopy(this.userIdevInfo, 0, newArray, 0, i);
						}
						// Each element but the last is followed by reading the next tag-26 entry
						// of the run. The last element leaves its following tag for the outer
						// loop.
						for (; i < newArray.length - 1; ++i) {
							newArray[i] = new Zennorio.UserInputDevInfo();
							input.readMessage(newArray[i]);
							input.readTag();
						}
						newArray[i] = new Zennorio.UserInputDevInfo();
						input.readMessage(newArray[i]);
						this.userIdevInfo = newArray;
						break;
					}
					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
					}
				}
			}
		}

		public static Zennorio.CGRspIDevSummary parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new Zennorio.CGRspIDevSummary().mergeFrom(input);
		}

		public static Zennorio.CGRspIDevSummary parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(
					new Zennorio.CGRspIDevSummary(), data);
		}

		public static Zennorio.CGRspIDevSummary[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Zennorio.CGRspIDevSummary[0];
					}
				}
			}
			return _emptyArray;
		}

		private static volatile Zennorio.CGRspIDevSummary[] _emptyArray;

	}

	/**
	 * player is field 1, idevInfo field 2, and vpadId the repeated field 3.
	 */
	public final static class UserInputDevInfo extends MessageNano {

		public long player;
		public Zennorio.InputDevInfo idevInfo;
		public long[] vpadId;

		public UserInputDevInfo() {
			clear();
		}

		public UserInputDevInfo clear() {
			player = 0L;
			idevInfo = null;
			// The shared empty long array stands for "no ids", so mergeFrom appends to a
			// zero-length array rather than to null.
			vpadId = WireFormatNano.EMPTY_LONG_ARRAY;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.player != 0) {
				output.Q0(1, this.player);
			}
			if (null != idevInfo) {
				output.writeMessage(2, this.idevInfo);
			}
			if (null != vpadId && vpadId.length > 0) {
				for (int i = 0; i < vpadId.length; i++) {
					output.Q0(3, vpadId[i]);
				}
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.player != 0) {
				size += CodedOutputByteBufferNano.N(1, this.player);
			}
			if (null != idevInfo) {
				size += CodedOutputByteBufferNano.computeMessageSize(2, this.idevInfo);
			}
			// This must count exactly the values writeTo emits, one field-3 entry each. Their tag,
			// 24, is below 128, so it takes one varint byte.
			if (null != vpadId && vpadId.length > 0) {
				int dataSize = 0;
				for (int i = 0; i < vpadId.length; i++) {
					dataSize += CodedOutputByteBufferNano.O(vpadId[i]);
				}
				size += dataSize;
				// one tag byte per element
				size += 1 * vpadId.length;
			}
			return size;
		}

		@Override
		public Zennorio.UserInputDevInfo mergeFrom(
				CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					case 8: {
						this.player = input.H();
						break;
					}
					case 18: {
						if (null == this.idevInfo) {
							this.idevInfo = new Zennorio.InputDevInfo();
						}
						input.readMessage(this.idevInfo);
						break;
					}
					// Tag 24 is field 3 with wire type 0, (3 << 3) | 0. Both 24 and 26 fill
					// vpadId, so a reader accepts either encoding of the same field.
					case 24: {
						// unpacked repeated values
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
								24);
						// New values are appended after any already held, so merging twice
						// concatenates. For example, 2 existing values plus a run of 3 gives an
						// array of 5 with the old 2 first.
						int i = null == this.vpadId ? 0 : this.vpadId.length;
						long[] newArray = new long[arrayLength + i];
						if (0 != i) {
							System.arraycopy(this.vpadId, 0, newArray, 0, i);
						}
						// getRepeatedFieldArrayLength counts the run of consecutive tag-24
						// entries, starting with the one already read, so the array grows by at
						// least 1. The tag between values is consumed here. The tag after the last
						// value is not, because the outer loop reads whatever follows.
						for (; i < newArray.length - 1; ++i) {
							newArray[i] = input.H();
							input.readTag();
						}
						// The last value is read outside the loop so its trailing tag is left for
						// the outer readTag.
						newArray[i] = input.H();
						this.vpadId = newArray;
						break;
					}
					case 26: {
						// packed repeated values: count them first, then rewind and read
						int length = input.pushLimit(input.readRawVarint32());
						int pos = input.getPosition();
						int arrayLength = 0;
						// The byte length does not give the element count, so this pass decodes
						// every value only to count it. A zero-length payload counts 0 and leaves
						// the values as they were.
						while (input.getBytesUntilLimit() > 0) {
							input.H();
							++arrayLength;
						}
						// Rewinding to pos lets the second pass read the same bytes again into an
						// array of the right size.
						input.rewindToPosition(pos);
						int i = null == this.vpadId ? 0 : this.vpadId.length;
						long[] newArray = new long[arrayLength + i];
						if (0 != i) {
							System.arraycopy(this.vpadId, 0, newArray, 0, i);
						}
						// No readTag between values here, because packed values carry no tag of
						// their own.
						for (; i < newArray.length; ++i) {
							newArray[i] = input.H();
						}
						this.vpadId = newArray;
						input.popLimit(length);
						break;
					}
					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
					}
				}
			}
		}

		public static Zennorio.UserInputDevInfo parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new Zennorio.UserInputDevInfo().mergeFrom(input);
		}

		public static Zennorio.UserInputDevInfo parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(
					new Zennorio.UserInputDevInfo(), data);
		}

		public static Zennorio.UserInputDevInfo[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Zennorio.UserInputDevInfo[0];
					}
				}
			}
			return _emptyArray;
		}

		private static volatile Zennorio.UserInputDevInfo[] _emptyArray;

	}
}
