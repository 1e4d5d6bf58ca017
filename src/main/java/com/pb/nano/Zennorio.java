package com.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Constants from every group below share one namespace, and several values repeat across groups. 0
 * is Default, Initial, Undefine, GFE, H264 and H264_Soft. 2 is Keyboard, Commonc and AuthRemote. A
 * bare int only has meaning next to the field it was read from. In the message classes that
 * follow, each wire tag is field number << 3 | wire type.
 */
public interface Zennorio {

    /*！
    @enum protocol id
    */
    public static final int ReqAllocSpareAddress        =   65; //分配备用地址
    /**
     * Ids come in pairs. Each Rsp id is its Req id plus one, and each Cfm id is its Ntf id plus
     * one, with Req and Ntf ids on odd numbers. A new pair has to keep that pattern and must not
     * reuse a number already listed below.
     */
    public static final int RspAllocSpareAddress        =   66;

    public static final int ReqGetDataFromThirdBE       =   63; //获取三方后端数据
    public static final int RspGetDataFromThirdBE       =   64;

    public static final int ReqUpdateDecodeInfo         =   61; //更新解码方式
    public static final int RspUpdateDecodeInfo         =   62;

    public static final int NtfCodecEvent               =   59; //解码通知
    public static final int CfmCodecEvent               =   60; //解码确认
    public static final int ReqSetDecodeInfo            =   57; //设置解码方式
    public static final int RspSetDecodeInfo            =   58;

    public static final int ReqSetHostMethod            =   55; //设置接流方式
    public static final int RspSetHostMethod            =   56;

    public static final int ReqSetSessionOption         =   53; //设置会话流程选项
    public static final int RspSetSessionOption         =   54;

    public static final int ReqSessionOption            =   51; //获取会话流程选项
    public static final int RspSessionOption            =   52;

    public static final int ReqChargeInfo               =   49;  //计费信息数据请求
    public static final int RspChargeInfo               =   50;

    public static final int ReqIDevSummary              =   45;  //iDevice 信息请求
    public static final int RspIDevSummary              =   46;

    public static final int ReqRecycleVPad              =   43;  //回收默认键位请求
    public static final int RspRecycleVPad              =   44;

    public static final int NtfPadEvent                 =   41;  //手柄事件通知
    public static final int CfmPadEvent                 =   42;  //手柄事件确认

    public static final int NtfGameEvent                =   39;  //游戏事件通知
    public static final int CfmGameEvent                =   40;  //游戏事件确认

    public static final int ReqAllocVPad                =   33;  //分配键位数据请求
    public static final int ReqFreeVPad                 =   35;
    public static final int RspAllocVPad                =   34;
    public static final int RspFreeVPad                 =   36;

    public static final int ReqRelaunchGame             =   31; //重启游戏请求
    public static final int RspRelaunchGame             =   32;

    public static final int NtfGameCharge               =   29;  //计费通知
    public static final int CfmGameCharge               =   30;  //计费确认

    public static final int ReqUserToken                =   27;  //用户Token请求
    public static final int RspUserToken                =   28;

    public static final int ReqPlayingInfo              =   25;  //正在游戏玩法与排行请求
    public static final int RspPlayingInfo              =   26;

    public static final int ReqRegister                 =   23;  //注册
    public static final int RspRegister                 =   24;

    public static final int ReqLaunchRank               =   21;  //排位赛
    public static final int RspLaunchRank               =   22;

    public static final int ReqMyGameList               =   19;  //我的游戏列表请求
    public static final int RspMyGameList               =   20;

    public static final int ReqGameList                 =   11;  //游戏列表请求
    public static final int RspGameList                 =   12;
    public static final int ReqGameDetail               =   13; //游戏详情请求
    public static final int RspGameDetail               =   14;

    public static final int ReqLaunchGame               =   7;  //启动游戏新协议请求
    public static final int RspLaunchGame               =   8;

    public static final int ReqExitGame                 =   9;  //退出游戏请求
    public static final int RspExitGame                 =   10;

    public static final int ReqHeartbeat                =   5;  //心跳请求
    public static final int RspHeartbeat                =   6;

    public static final int ReqLogin                    =   1;
    public static final int RspLogin                    =   2;
    public static final int ReqLogout                   =   3;
    public static final int RspLogout                   =   4;

    public static final int CfmGameStatus               =   18; //游戏状态确认
    public static final int NtfGameStatus               =   17; //游戏状态通知
    public static final int CfmSystem                   =   16; //系统事件确认
    public static final int NtfSystem                   =   15; //系统事件通知

    public static final int CRspStreamState             =   48; //响应流状态
    public static final int CReqStreamState             =   47; //请求流状态
    public static final int CCfmStreamStatus            =   38; //流状态确认
    public static final int CNtfStreamStatus            =   37; //流状态通知


    public static final int Default                     =   0;
    public static final int Initial                     =   0;

    /*!
    @enum Game status
    */
    public static final int GameStatusAllocInitial      =   0;  //分配中（排队中）
    /**
     * Status codes are sparse: 8, 10 and 14 to 16 have no constant. They suit a switch or a
     * lookup, but not a dense array index.
     */
    public static final int GameStatusAllocSuccess      =   1;  //分配游戏成功
    public static final int GameStatusAllocQueuing      =   2;  //分配游戏排队中
    public static final int GameStatusAllocFailure      =   3;  //分配游戏失败
    public static final int GameStatusStartSuccess      =   4;  //启动游戏成功
    public static final int GameStatusStartProcing      =   5;  //启动游戏中
    public static final int GameStatusStartFailure      =   6;  //启动游戏失败
    public static final int GameStatusCloseSuccess      =   7;  //退出游戏成功
    public static final int GameStatusUserUnActive      =   9;  //用户不活跃
    public static final int GameStatusAllocPrepare      =   11; //游戏资源拉取中
    public static final int GameStatusIdleClosed        =   12; //空闲退出
    public static final int GameStatusHoldClosed        =   13; //权限退出
    public static final int GameStatusReadyRender       =   17; //初始化分辨率成功

    /*!
    @enum System event
    */
    public static final int SystemEventUndefine         =   0;  //未定义
    public static final int SystemEventKickOff          =   1;  //踢掉其他连接
    public static final int SystemEventSnatched         =   2;  //抢占连接
    public static final int SystemInvalidToken          =   3;  //无效的Token
    public static final int SystemForwardOpaque         =   4;  //转发数据通知
    public static final int SystemEventTerminated       =   5;  //会话终止通知
    public static final int SystemEventJumpKick         =   6;  //跳转被踢通知
    public static final int SystemEventReenter          =   7;  //云游戏重入通知


    /*!
    @enum Host Method
    */
    public static final int Undefine                    =   0;
    public static final int GFE                         =   0;
    /**
     * Declaration order does not follow value: WebSocket is 3 and Webrtc is 1. GFE shares 0 with
     * Undefine.
     */
    public static final int WebSocket                   =   3;
    public static final int Webrtc                      =   1;

    /*!
    @enum Pad Event
    */
    public static final int PadEventUndefine            =   0;  //未定义
    public static final int PadEventRemotePadJoin       =   1;  //RemotePad加入
    public static final int PadEventRemotePadExit       =   2;  //RemotePad退出
    public static final int PadEventRemotePadDisabled   =   3;  //RemotePad不可用
    public static final int PadEventSharePadJoin        =   4;  //SharePad加入
    public static final int PadEventSharePadExit        =   5;  //SharePad退出
    public static final int PadEventSharePadDisabled    =   6;  //SharePad不可用

    /*!
    @enum Codec Event
    */
    public static final int CodecEventUndefine          =   0;  //未定义
    public static final int CodecEventUpdateSucc        =   1;  //更新解码方式成功
    public static final int CodecEventUpdateFailed      =   2;  //更新解码方式失败

    /*!
    @enum game notify type
    */
    public static final int GameEventUndefine                 =   0;
    public static final int GameEventStartAssist              =   1;
    public static final int GameEventStopAssist               =   2;
    public static final int GameEventKickAssist               =   3;
    public static final int GameEventTermAssist               =   4;
    public static final int GameEventAssistFailure            =   5;
    public static final int GameEventJoinPvP                  =   6;
    public static final int GameEventLeavePvP                 =   7;
    public static final int GameEventKickPvP                  =   8;
    public static final int GameEventTermPvP                  =   9;
    public static final int GameEventJoinPvPFailure           =   10;

    public static final int GameEventSwitchScreenSuccess      =   11;  //切换屏幕方向成功
    public static final int GameEventSwitchScreenFailure      =   12;  //切换屏幕方向失败

    public static final int GameEventJoinWatch                =   13; //加入观战
    public static final int GameEventLeaveWatch               =   14; //退出观战
    public static final int GameEventKickWatch                =   15; //踢出观战
    public static final int GameEventTermWatch                =   16; //中断观战
    public static final int GameEventJoinWatchFailure         =   17; //加入观战失败

    public static final int GameEventJoinMeeting              =   18;  //加入联机
    public static final int GameEventLeaveMeeting             =   19; //退出联机
    public static final int GameEventKickMeeting              =   20; //踢出联机
    public static final int GameEventTermMeeting              =   21; //中断联机
    public static final int GameEventJoinMeetingFailure       =   22; //加入联机失败

    /**
     * Archive events use separate ranges: 100 to 103 for downloads and 110 to 113 for uploads. The
     * session events above stay at 22 or below.
     */
    public static final int GameEventArchiveDownloadSuccess   =   100;  //存档下载成功
    public static final int GameEventArchiveDownloadBegin     =   101;  //存档开始下载
    public static final int GameEventArchiveDownloadFailure   =   102;  //存档下载失败
    public static final int GameEventArchiveDownloadTimeout   =   103;  //存档下载超时

    public static final int GameEventArchiveUploadSuccess     =   110;  //存档上传成功
    public static final int GameEventArchiveUploadBegin       =   111;  //存档开始上传
    public static final int GameEventArchiveUploadFailure     =   112;  //存档上传失败
    public static final int GameEventArchiveUploadTimeout     =   113;  //存档上传超时


    /*!
    @enum stream type
    */
    public static final int StreamStatusFailure          =  0; //协商失败
    public static final int StreamStatusSuccess          =  1; //协商成功


    /*!
     @enum video code type
    */
    public static final int  H264                   =  0;
    public static final int  H265                   =  1;
    /**
     * H264_Soft, H264_Hard and H265_Hard form a three-value scale separate from H264 and H265.
     * H264_Hard and H265 are both 1.
     */
    public static final int  H264_Soft              =  0;
    public static final int  H264_Hard              =  1;
    public static final int  H265_Hard              =  2;

    /*!
    @enum Mouse mode
   */
    public static final int  AutoMode               =  0; // 默认使用自动模式，自动检测鼠标模式
    public static final int  RelativeMode           =  1; // 相对模式，相对位移
    public static final int  AbsoluteMode           =  2; // 绝对模式，屏幕位置

    public static final int  Gamepad                =  3;
    public static final int  Mouse                  =  1;
    public static final int  Keyboard               =  2;
    public static final int  Commonc                =  2;
    public static final int  AuthRemote             =  2;

    public static final int   PortGroupType         =  0;
    public static final int   PortMapType           =  1;


    public static final int LeftNotEnough           = 0;
    public static final int UsedTooMuch             = 1;
    public static final int UpdateLeftDuration      = 2;


    public static final int Render_RTC              = 0;
    public static final int Render_Custom           = 1;

    public static final int UseLocal                = 0;
    public static final int UseRemote               = 1;

    public static final int UNDEFINE                = 0;
    public static final int LSR                     = 1;
    public static final int ANY                     = 2;

    public static final int Current                 = 36;


    /**
     * Wire layout: header is field 1, result is field 2, and resourceAddresses is repeated field
     * 3. All three are length-delimited messages.
     */
    final class CGRspAllocSpareAddress extends MessageNano {

        private static volatile CGRspAllocSpareAddress[] _emptyArray;
        public CommonHeader       header;
        public CommonResult       result;
        public ResourceAddress[]  resourceAddresses;

        /**
         * Returns one shared zero-length array for this class. The volatile field and the second
         * null check inside the lock ensure only one instance is built, and that other threads see
         * it fully constructed.
         */
        public static CGRspAllocSpareAddress[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspAllocSpareAddress[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGRspAllocSpareAddress() {
            // Calling clear() here gives a new instance the same defaults that writeTo treats as
            // absent.
            clear();
        }

        public CGRspAllocSpareAddress clear() {
            header = null;
            result = null;
            // The repeated field starts as the shared empty array rather than null, so code that
            // walks resourceAddresses after clear() needs no null check.
            resourceAddresses = ResourceAddress.emptyArray();
            // -1 marks the cached size as stale, so the next size query recomputes it from the
            // reset fields.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields are written in ascending field number and only when they differ from their
            // default. Null messages, zero ints and empty strings never reach the wire, and a
            // reader sees them as defaults.
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (result != null) {
                output.writeMessage(2, result);
            }
            // Null entries are skipped, so an array with gaps writes fewer records than its
            // length. computeSerializedSize skips the same entries, and the two must stay in step.
            if (resourceAddresses != null && resourceAddresses.length > 0) {
                for (int i = 0; i < resourceAddresses.length; i++) {
                    ResourceAddress element = resourceAddresses[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * The result must match, field for field, the bytes writeTo emits. It is kept in
         * cachedSize and used as the length prefix when this message is nested, so a field written
         * but not counted here breaks the enclosing message.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (header != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, header);
            }
            if (result != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, result);
            }
            if (resourceAddresses != null && resourceAddresses.length > 0) {
                for (int i = 0; i < resourceAddresses.length; i++) {
                    ResourceAddress element = resourceAddresses[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            // Example: a 5-byte header, no result and two 4-byte addresses give (1 + 1 + 5) + 2 ×
            // (1 + 1 + 4) = 19. Each nested message costs one tag byte and one length byte while
            // it is under 128 bytes.
            return size;
        }

        @Override
        public CGRspAllocSpareAddress mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at the end of the input, and that is the normal exit. Input
                // with no fields leaves the state that clear() set.
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 10:
                        // An existing header is merged into, not replaced, so two mergeFrom calls
                        // combine both inputs' header fields. Scalar and string fields instead
                        // take the last value read.
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    case 18:
                        if (result == null) {
                            result = new CommonResult();
                        }
                        input.readMessage(result);
                        break;
                    // Tag 26 is field 3 with wire type 2, since 3 << 3 | 2 = 26. The library
                    // counts how many tag-26 records follow back to back, without moving the read
                    // position, so the new array can be sized once. A run of three addresses
                    // merged into an array that already holds two gives five elements, with the
                    // earlier two kept in front.
                    case 26: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 26);
                        int i = resourceAddresses == null ? 0 : resourceAddresses.length;
                        ResourceAddress[] newArray = new ResourceAddress[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(resourceAddresses, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by another tag 26, which the
                        // counted run guarantees, so readTag here only steps over it. Reading the
                        // last element's trailing tag would swallow the next field's tag from the
                        // outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ResourceAddress();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming the following tag
                        newArray[i] = new ResourceAddress();
                        input.readMessage(newArray[i]);
                        resourceAddresses = newArray;
                        break;
                    }
                    default:
                        // Fields this class has no case for are skipped, so input carrying extra
                        // field numbers still parses. A false return means an end-group tag, which
                        // ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException when the bytes are malformed or truncated.
         */
        public static CGRspAllocSpareAddress parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new CGRspAllocSpareAddress(), data);
        }

        public static CGRspAllocSpareAddress parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CGRspAllocSpareAddress().mergeFrom(input);
        }
    }

    /**
     * Wire layout: header is field 1 and addressType is field 2 as an int32 varint. Parsing
     * accepts addressType only as 0 or 1.
     */
    final class CGReqAllocSpareAddress extends MessageNano {

        private static volatile CGReqAllocSpareAddress[] _emptyArray;
        public CommonHeader   header;
        public int            addressType;

        public static CGReqAllocSpareAddress[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqAllocSpareAddress[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGReqAllocSpareAddress() {
            clear();
        }

        public CGReqAllocSpareAddress clear() {
            header = null;
            addressType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            // An addressType of 1 costs two bytes: the tag byte 16 and the value byte 1. A zero is
            // left out completely.
            if (addressType != 0) {
                output.writeInt32(2, addressType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (header != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, header);
            }
            if (addressType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, addressType);
            }
            return size;
        }

        @Override
        public CGReqAllocSpareAddress mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 10:
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    // Tag 16 is field 2 as a varint, since 2 << 3 | 0 = 16.
                    case 16: {
                        int value = input.readInt32();
                        // Only the known address types 0 and 1 are accepted
                        if (value == 0 || value == 1) {
                            // Any other value is dropped without error, and addressType keeps what
                            // it held before, which is 0 on a fresh instance.
                            addressType = value;
                        }
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CGReqAllocSpareAddress parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new CGReqAllocSpareAddress(), data);
        }

        public static CGReqAllocSpareAddress parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CGReqAllocSpareAddress().mergeFrom(input);
        }
    }

    /**
     * Wire layout: header is field 1, result is field 2, and data is field 3 as a length-delimited
     * UTF-8 string.
     */
    final class CGRspGetDataFromThirdBE extends MessageNano {

        private static volatile CGRspGetDataFromThirdBE[] _emptyArray;
        public CommonHeader   header;
        public CommonResult   result;
        public String         data;

        public static CGRspGetDataFromThirdBE[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspGetDataFromThirdBE[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGRspGetDataFromThirdBE() {
            clear();
        }

        public CGRspGetDataFromThirdBE clear() {
            header = null;
            result = null;
            data = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (result != null) {
                output.writeMessage(2, result);
            }
            // data must not be null, because both writeTo and computeSerializedSize call equals on
            // it. clear() resets it to an empty string.
            if (!data.equals("")) {
                output.writeString(3, data);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (header != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, header);
            }
            if (result != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, result);
            }
            if (!data.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, data);
            }
            return size;
        }

        @Override
        public CGRspGetDataFromThirdBE mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 10:
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    case 18:
                        if (result == null) {
                            result = new CommonResult();
                        }
                        input.readMessage(result);
                        break;
                    case 26:
                        data = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CGRspGetDataFromThirdBE parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new CGRspGetDataFromThirdBE(), data);
        }

        public static CGRspGetDataFromThirdBE parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CGRspGetDataFromThirdBE().mergeFrom(input);
        }
    }

    /**
     * Wire layout: header is field 1 and prodata is field 2 as a length-delimited UTF-8 string.
     */
    final class CGReqGetDataFromThirdBE extends MessageNano {

        private static volatile CGReqGetDataFromThirdBE[] _emptyArray;
        public CommonHeader   header;
        public String         prodata;

        public static CGReqGetDataFromThirdBE[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqGetDataFromThirdBE[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGReqGetDataFromThirdBE() {
            clear();
        }

        public CGReqGetDataFromThirdBE clear() {
            header = null;
            prodata = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            // prodata must not be null for the same reason. clear() sets it to an empty string.
            if (!prodata.equals("")) {
                output.writeString(2, prodata);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (header != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, header);
            }
            if (!prodata.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, prodata);
            }
            return size;
        }

        @Override
        public CGReqGetDataFromThirdBE mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 10:
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    case 18:
                        prodata = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CGReqGetDataFromThirdBE parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new CGReqGetDataFromThirdBE(), data);
        }

        public static CGReqGetDataFromThirdBE parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CGReqGetDataFromThirdBE().mergeFrom(input);
        }
    }

    /**
     * Wire layout: header is field 1, result is field 2, decodeExchange is field 3 as an int32
     * varint, and decodeInfo is field 4 as a nested message.
     */
    final class CGRspUpdateDecodeInfo extends MessageNano {

        private static volatile CGRspUpdateDecodeInfo[] _emptyArray;
        public CommonHeader   header;
        public CommonResult   result;
        public int            decodeExchange;
        public DecodeInfo     decodeInfo;

        public static CGRspUpdateDecodeInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspUpdateDecodeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGRspUpdateDecodeInfo() {
            clear();
        }

        public CGRspUpdateDecodeInfo clear() {
            header = null;
            result = null;
            decodeExchange = 0;
            decodeInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (result != null) {
                output.writeMessage(2, result);
            }
            // int32 values are sign-extended to 64 bits on the wire. A negative decodeExchange
            // therefore takes a ten-byte varint plus its tag byte, 11 bytes in all.
            if (decodeExchange != 0) {
                output.writeInt32(3, decodeExchange);
            }
            if (decodeInfo != null) {
                output.writeMessage(4, decodeInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (header != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, header);
            }
            if (result != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, result);
            }
            if (decodeExchange != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, decodeExchange);
            }
            if (decodeInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, decodeInfo);
            }
            return size;
        }

        @Override
        public CGRspUpdateDecodeInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 10:
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    case 18:
                        if (result == null) {
                            result = new CommonResult();
                        }
                        input.readMessage(result);
                        break;
                    // Tag 24 is field 3 as a varint. Unlike addressType in CGReqAllocSpareAddress,
                    // any int32 is kept here.
                    case 24:
                        decodeExchange = input.readInt32();
                        break;
                    case 34:
                        if (decodeInfo == null) {
                            decodeInfo = new DecodeInfo();
                        }
                        input.readMessage(decodeInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CGRspUpdateDecodeInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new CGRspUpdateDecodeInfo(), data);
        }

        public static CGRspUpdateDecodeInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CGRspUpdateDecodeInfo().mergeFrom(input);
        }
    }

}
