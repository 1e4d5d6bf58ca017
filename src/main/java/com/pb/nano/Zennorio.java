package com.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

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
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.decodeExchange);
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
                output.writeInt32(3, this.decodeExchange);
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
                    this.decodeExchange = input.readInt32();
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
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.hostMethod);
            }
            if (this.decodeExchange != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.decodeExchange);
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
                output.writeInt32(3, this.hostMethod);
            }
            if (this.decodeExchange != 0) {
                output.writeInt32(4, this.decodeExchange);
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
                    this.hostMethod = input.readInt32();
                } else if (tag == 32) {
                    this.decodeExchange = input.readInt32();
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
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.hostMethod);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.hostMethod != 0) {
                output.writeInt32(2, this.hostMethod);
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
                    this.hostMethod = input.readInt32();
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
				output.writeInt64(4, this.leftDuration);
			}
			if (this.timestamp != 0) {
				output.writeUInt64(5, this.timestamp);
			}
			if (this.startTimestamp != 0) {
				output.writeUInt64(6, this.startTimestamp);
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
				size += CodedOutputByteBufferNano.computeInt64Size(4, this.leftDuration);
			}
			if (this.timestamp != 0) {
				size += CodedOutputByteBufferNano.computeUInt64Size(5, this.timestamp);
			}
			if (this.startTimestamp != 0) {
				size += CodedOutputByteBufferNano.computeUInt64Size(6, this.startTimestamp);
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
						this.leftDuration = input.readInt64();
						break;
					}
					case 40: {
						this.timestamp = input.readUInt64();
						break;
					}
					case 48: {
						this.startTimestamp = input.readUInt64();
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
				output.writeUInt64(1, this.player);
			}
			if (null != idevInfo) {
				output.writeMessage(2, this.idevInfo);
			}
			if (null != vpadId && vpadId.length > 0) {
				for (int i = 0; i < vpadId.length; i++) {
					output.writeUInt64(3, vpadId[i]);
				}
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.player != 0) {
				size += CodedOutputByteBufferNano.computeUInt64Size(1, this.player);
			}
			if (null != idevInfo) {
				size += CodedOutputByteBufferNano.computeMessageSize(2, this.idevInfo);
			}
			// This must count exactly the values writeTo emits, one field-3 entry each. Their tag,
			// 24, is below 128, so it takes one varint byte.
			if (null != vpadId && vpadId.length > 0) {
				int dataSize = 0;
				for (int i = 0; i < vpadId.length; i++) {
					dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(vpadId[i]);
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
						this.player = input.readUInt64();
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
							newArray[i] = input.readUInt64();
							input.readTag();
						}
						// The last value is read outside the loop so its trailing tag is left for
						// the outer readTag.
						newArray[i] = input.readUInt64();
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
							input.readUInt64();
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
							newArray[i] = input.readUInt64();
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

/**
 * The interface only groups the message classes. Each class maps its fields to protobuf field
 * numbers by hand, so writeTo, computeSerializedSize and mergeFrom must agree on those numbers.
 */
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
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
                output.writeMessage(1, this.header);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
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
                int tag = input.readTag();
                // Field number 0 is never valid in protobuf, so a tag of 0 ends the input.
                if (tag == 0) {
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2. Every other
                // tag goes to WireFormatNano.parseUnknownField; when that returns false, the loop ends and the
                // fields read so far are kept.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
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
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
        public CGCfmCodecEvent mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // When WireFormatNano.parseUnknownField returns false, parsing stops and returns this with
                        // the fields already read.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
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
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
                output.writeMessage(1, this.header);
            }
            // Zero is not written. A reader that finds field 2 absent leaves event at its cleared
            // value of 0, so the value still round-trips.
            if (this.event != 0) {
                output.writeInt32(2, this.event);
            }
            if (this.decodeInfo != null) {
                output.writeMessage(3, this.decodeInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.event != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.event);
            }
            if (this.decodeInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.decodeInfo);
            }
            return size;
        }

        @Override
        public CGNtfCodecEvent mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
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
                        int value = input.readInt32();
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
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
                output.writeMessage(1, this.header);
            }
            if (this.event != 0) {
                output.writeInt32(2, this.event);
            }
            if (this.vpadId != 0L) {
                output.writeUInt64(3, this.vpadId);
            }
            if (this.player != 0L) {
                output.writeUInt64(4, this.player);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.event != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.event);
            }
            if (this.vpadId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.vpadId);
            }
            if (this.player != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.player);
            }
            return size;
        }

        @Override
        public CGNtfPadEvent mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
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
                        int value = input.readInt32();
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
                        this.vpadId = input.readUInt64();
                        break;
                    case 32:
                        this.player = input.readUInt64();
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
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
        public CGCfmPadEvent mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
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
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
        public CGCfmGameEvent mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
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
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
            // player starts as WireFormatNano.EMPTY_LONG_ARRAY, not null. The null checks in writeTo and
            // computeSerializedSize still cover a caller setting it to null.
            this.player = WireFormatNano.EMPTY_LONG_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.event != 0) {
                output.writeInt32(2, this.event);
            }
            if (this.assistant != 0L) {
                output.writeUInt64(3, this.assistant);
            }
            // Each element is written on its own under field 4 and never packed; an empty or null
            // array writes nothing.
            if ((this.player != null) && (this.player.length > 0)) {
                for (int i = 0; i < this.player.length; i++) {
                    output.writeUInt64(4, this.player[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.event != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.event);
            }
            if (this.assistant != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.assistant);
            }
            if ((this.player != null) && (this.player.length > 0)) {
                int dataSize = 0;
                for (int i = 0; i < this.player.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.player[i]);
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
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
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
                        int value = input.readInt32();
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
                        this.assistant = input.readUInt64();
                        break;
                    // Unpacked form of field 4 (tag 32 = (4 << 3) | 0).
                    case 32: {
                        // unpacked repeated player values
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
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
                            newArray[i] = input.readUInt64();
                            input.readTag();
                            i++;
                        }
                        newArray[i] = input.readUInt64();
                        this.player = newArray;
                        break;
                    }
                    // Packed form of field 4 (tag 34 = (4 << 3) | 2). It is accepted on read even
                    // though writeTo only ever writes field 4 unpacked.
                    case 34: {
                        // packed repeated player values: count them first, then read
                        int length = input.pushLimit(input.readRawVarint32());

                        // Counting first lets the array be allocated once at its exact size
                        // instead of grown per element.
                        int arrayLength = 0;
                        int pos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        // pos is taken before the counting pass and handed back here, so the
                        // reading pass below covers the same bytes the counting pass walked.
                        input.rewindToPosition(pos);

                        // As with tag 32, packed values are appended after any player values
                        // already held.
                        int i = this.player == null ? 0 : this.player.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.player, 0, newArray, 0, i);
                        }
                        while (i < newArray.length) {
                            newArray[i] = input.readUInt64();
                            i++;
                        }
                        this.player = newArray;
                        // length was obtained from input.pushLimit before either pass; it goes to input.popLimit
                        // only after both passes, so these two calls stay paired around the whole
                        // block.
                        input.popLimit(length);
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
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
        public CGCCfmStreamStatus mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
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
 * Each nested class is a final MessageNano with its own parse, clear, size and write code. They
 * share the tag scheme explained on CGCNtfStreamStatus.
 */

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
                int tag = input.readTag();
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
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // only known enum values are accepted
                    int value = input.readInt32();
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
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
                size += CodedOutputByteBufferNano.computeMessageSize(1, commonHeader);
            }
            int status = this.status;
            // A zero status is omitted, so it reads back as 0 either way; zero and absent cannot
            // be told apart. Under protobuf encoding, status 1 costs two bytes: one tag byte and
            // one value byte.
            return status != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, status) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                output.writeMessage(1, commonHeader);
            }
            int status = this.status;
            if (status != 0) {
                output.writeInt32(2, status);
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
                int tag = input.readTag();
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
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                // only known enum values are accepted
                                int value = input.readInt32();
                                // Only 0, 1 and 2 are stored. Other values are dropped, and
                                // vpadUsage keeps its earlier value.
                                if (value == 0 || value == 1 || value == 2) {
                                    vpadUsage = value;
                                }
                            }
                        } else {
                            dpadId = input.readUInt64();
                        }
                    } else {
                        vpadCert = input.readString();
                    }
                } else {
                    // A scalar field seen twice keeps the last value read.
                    vpadId = input.readUInt64();
                }
            }
        }

        public CGReqAllocVPad() {
            clear();
        }

        public static CGReqAllocVPad[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
                size += CodedOutputByteBufferNano.computeMessageSize(1, commonHeader);
            }
            long vpadId = this.vpadId;
            if (vpadId != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, vpadId);
            }
            // An empty cert is not written, so an absent cert also reads back as "".
            if (!vpadCert.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, vpadCert);
            }
            long dpadId = this.dpadId;
            if (dpadId != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, dpadId);
            }
            int vpadUsage = this.vpadUsage;
            return vpadUsage != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(5, vpadUsage) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                output.writeMessage(1, commonHeader);
            }
            long vpadId = this.vpadId;
            if (vpadId != 0) {
                output.writeUInt64(2, vpadId);
            }
            if (!vpadCert.equals("")) {
                output.writeString(3, vpadCert);
            }
            long dpadId = this.dpadId;
            if (dpadId != 0) {
                output.writeUInt64(4, dpadId);
            }
            int vpadUsage = this.vpadUsage;
            if (vpadUsage != 0) {
                output.writeInt32(5, vpadUsage);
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
                int tag = input.readTag();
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
                    vpadId = input.readUInt64();
                } else if (tag == 32) {
                    dpadId = input.readUInt64();
                } else if (tag != 42) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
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
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
                size += CodedOutputByteBufferNano.computeMessageSize(1, commonHeader);
            }
            CommonResult commonResult = result;
            if (commonResult != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, commonResult);
            }
            long vpadId = this.vpadId;
            if (vpadId != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, vpadId);
            }
            long dpadId = this.dpadId;
            if (dpadId != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, dpadId);
            }
            GameResource gameResource = this.gameResource;
            // A null nested message adds nothing to the size; a present one adds its tag, length
            // prefix and body.
            return gameResource != null ? size + CodedOutputByteBufferNano.computeMessageSize(5, gameResource) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                output.writeMessage(1, commonHeader);
            }
            CommonResult commonResult = result;
            if (commonResult != null) {
                output.writeMessage(2, commonResult);
            }
            long vpadId = this.vpadId;
            if (vpadId != 0) {
                output.writeUInt64(3, vpadId);
            }
            long dpadId = this.dpadId;
            if (dpadId != 0) {
                output.writeUInt64(4, dpadId);
            }
            GameResource gameResource = this.gameResource;
            if (gameResource != null) {
                output.writeMessage(5, gameResource);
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
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (header == null) {
                        header = new CommonHeader();
                    }
                    input.readMessage(header);
                } else if (tag == 16) {
                    vpadId = input.readUInt64();
                } else if (tag != 24) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    dpadId = input.readUInt64();
                }
            }
        }

        public CGReqFreeVPad() {
            clear();
        }

        public static CGReqFreeVPad[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
                size += CodedOutputByteBufferNano.computeMessageSize(1, commonHeader);
            }
            long vpadId = this.vpadId;
            if (vpadId != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, vpadId);
            }
            long dpadId = this.dpadId;
            return dpadId != 0 ? size + CodedOutputByteBufferNano.computeUInt64Size(3, dpadId) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                output.writeMessage(1, commonHeader);
            }
            long vpadId = this.vpadId;
            if (vpadId != 0) {
                output.writeUInt64(2, vpadId);
            }
            long dpadId = this.dpadId;
            if (dpadId != 0) {
                output.writeUInt64(3, dpadId);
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
                int tag = input.readTag();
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
                    vpadId = input.readUInt64();
                } else if (tag != 32) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    dpadId = input.readUInt64();
                }
            }
        }

        public CGRspFreeVPad() {
            clear();
        }

        public static CGRspFreeVPad[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
                size += CodedOutputByteBufferNano.computeMessageSize(1, commonHeader);
            }
            CommonResult commonResult = result;
            if (commonResult != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, commonResult);
            }
            long vpadId = this.vpadId;
            if (vpadId != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, vpadId);
            }
            long dpadId = this.dpadId;
            return dpadId != 0 ? size + CodedOutputByteBufferNano.computeUInt64Size(4, dpadId) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                output.writeMessage(1, commonHeader);
            }
            CommonResult commonResult = result;
            if (commonResult != null) {
                output.writeMessage(2, commonResult);
            }
            long vpadId = this.vpadId;
            if (vpadId != 0) {
                output.writeUInt64(3, vpadId);
            }
            long dpadId = this.dpadId;
            if (dpadId != 0) {
                output.writeUInt64(4, dpadId);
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
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (header == null) {
                        header = new CommonHeader();
                    }
                    input.readMessage(header);
                } else if (tag == 16) {
                    vpadId = input.readUInt64();
                } else if (tag != 24) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    player = input.readUInt64();
                }
            }
        }

        public CGReqRecycleVPad() {
            clear();
        }

        public static CGReqRecycleVPad[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
                size += CodedOutputByteBufferNano.computeMessageSize(1, commonHeader);
            }
            long vpadId = this.vpadId;
            if (vpadId != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, vpadId);
            }
            long player = this.player;
            // A zero player is omitted on the wire and reads back as 0.
            return player != 0 ? size + CodedOutputByteBufferNano.computeUInt64Size(3, player) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                output.writeMessage(1, commonHeader);
            }
            long vpadId = this.vpadId;
            if (vpadId != 0) {
                output.writeUInt64(2, vpadId);
            }
            long player = this.player;
            if (player != 0) {
                output.writeUInt64(3, player);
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
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (header == null) {
                        header = new CommonHeader();
                    }
                    input.readMessage(header);
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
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
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
                size += CodedOutputByteBufferNano.computeMessageSize(1, commonHeader);
            }
            CommonResult commonResult = result;
            return commonResult != null ? size + CodedOutputByteBufferNano.computeMessageSize(2, commonResult) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                output.writeMessage(1, commonHeader);
            }
            CommonResult commonResult = result;
            if (commonResult != null) {
                output.writeMessage(2, commonResult);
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
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (header == null) {
                        header = new CommonHeader();
                    }
                    input.readMessage(header);
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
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
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
                size += CodedOutputByteBufferNano.computeMessageSize(1, commonHeader);
            }
            CommonResult commonResult = result;
            return commonResult != null ? size + CodedOutputByteBufferNano.computeMessageSize(2, commonResult) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            CommonHeader commonHeader = header;
            if (commonHeader != null) {
                output.writeMessage(1, commonHeader);
            }
            CommonResult commonResult = result;
            if (commonResult != null) {
                output.writeMessage(2, commonResult);
            }
            super.writeTo(output);
        }
    }

/**
 * Members of an interface are implicitly public and static, so each message class here is reached
 * as Zennorio.Name and needs no enclosing instance.
 */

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
                int tag = input.readTag();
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
                        gameId = input.readUInt64();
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
                            if (WireFormatNano.parseUnknownField(input, tag)) {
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
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (gameId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.gameId);
            }
            if (this.gameResource != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.gameResource);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in ascending field number, each under the same default-value test that
            // computeSerializedSize uses.
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (gameId != 0L) {
                output.writeUInt64(2, this.gameId);
            }
            if (this.gameResource != null) {
                output.writeMessage(3, this.gameResource);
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
                int tag = input.readTag();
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
                        this.uid = input.readUInt64();
                        continue;
                    }
                    case 24: {
                        this.gid = input.readUInt64();
                        continue;
                    }
                    case 32: {
                        this.leftDuration = input.readInt64();
                        continue;
                    }
                    case 40: {
                        this.effectTimestamp = input.readInt64();
                        continue;
                    }
                    // Key 48 is field 6 as a varint. Only 0, 1 and 2 are accepted. Any other value
                    // is dropped and chargeEvent keeps its previous value, which is 0 after
                    // clear().
                    case 48: {
                        int value = input.readInt32();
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
                        this.usedDuration = input.readInt64();
                        continue;
                    }
                    case 64: {
                        this.oldLeftDuration = input.readInt64();
                        continue;
                    }
                    default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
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
                computedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.uid != 0L) {
                computedSize += CodedOutputByteBufferNano.computeUInt64Size(2, this.uid);
            }
            if (this.gid != 0L) {
                computedSize += CodedOutputByteBufferNano.computeUInt64Size(3, this.gid);
            }
            if (this.leftDuration != 0L) {
                computedSize += CodedOutputByteBufferNano.computeInt64Size(4, this.leftDuration);
            }
            if (this.effectTimestamp != 0L) {
                computedSize += CodedOutputByteBufferNano.computeInt64Size(5, this.effectTimestamp);
            }
            // An event of 0 is never written. On the receiving side an absent field 6 reads back
            // as 0, so the two cases cannot be told apart.
            if (this.chargeEvent != 0) {
                computedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.chargeEvent);
            }
            if (this.usedDuration != 0L) {
                computedSize += CodedOutputByteBufferNano.computeInt64Size(7, this.usedDuration);
            }
            if (this.oldLeftDuration != 0L) {
                computedSize += CodedOutputByteBufferNano.computeInt64Size(8, this.oldLeftDuration);
            }
            return computedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.uid != 0L) {
                output.writeUInt64(2, this.uid);
            }
            if (this.gid != 0L) {
                output.writeUInt64(3, this.gid);
            }
            if (this.leftDuration != 0L) {
                output.writeInt64(4, this.leftDuration);
            }
            if (this.effectTimestamp != 0L) {
                output.writeInt64(5, this.effectTimestamp);
            }
            if (this.chargeEvent != 0) {
                output.writeInt32(6, this.chargeEvent);
            }
            if (this.usedDuration != 0L) {
                output.writeInt64(7, this.usedDuration);
            }
            if (this.oldLeftDuration != 0L) {
                output.writeInt64(8, this.oldLeftDuration);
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
                int tag = input.readTag();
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
                            if (WireFormatNano.parseUnknownField(input, tag)) {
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
                computedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.result != null) {
                computedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.result);
            }
            return computedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.result != null) {
                output.writeMessage(2, this.result);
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
                int tag = input.readTag();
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
                        userId = input.readUInt64();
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
                            if (WireFormatNano.parseUnknownField(input, tag)) {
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
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.result);
            }
            if (userId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.userId);
            }
            if (this.tokenInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.tokenInfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Output follows field number order, not the order in which the fields are declared.
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.result != null) {
                output.writeMessage(2, this.result);
            }
            if (userId != 0L) {
                output.writeUInt64(3, this.userId);
            }
            if (this.tokenInfo != null) {
                output.writeMessage(4, this.tokenInfo);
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
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Key 18 is field 2, length-delimited. A later occurrence replaces the
                        // earlier string.
                        case 18: {
                            token = input.readString();
                            continue;
                        }
                        case 26: {
                            expireTime = input.readString();
                            continue;
                        }
                        default:
                                if (WireFormatNano.parseUnknownField(input, tag)) {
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
                int tag = input.readTag();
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
                        userId = input.readUInt64();
                        continue;
                    }
                    case 24: {
                        expired = input.readUInt64();
                        continue;
                    }
                    default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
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
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.userId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.userId);
            }
            if (this.expired != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.expired);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.userId != 0L) {
                output.writeUInt64(2, this.userId);
            }
            if (this.expired != 0L) {
                output.writeUInt64(3, this.expired);
            }
            super.writeTo(output);
        }
    }

/**
 * Groups the request and response messages as nested classes. Each one reads and writes the
 * protobuf wire format through the nano runtime.
 */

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
                        gameId = input.readUInt64();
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
                size += CodedOutputByteBufferNano.computeUInt64Size(2, gameId);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (gameId != 0L) {
                output.writeUInt64(2, gameId);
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
                        period = input.readInt32();
                        break;
                    }
                    // rank
                    case 32: {
                        rank = input.readInt32();
                        break;
                    }
                    // total
                    case 40: {
                        total = input.readInt32();
                        break;
                    }
                    // ewtime
                    case 48: {
                        ewtime = input.readInt32();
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
                size += CodedOutputByteBufferNano.computeInt32Size(3, period);
            }
            if (rank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, rank);
            }
            if (total != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, total);
            }
            if (ewtime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, ewtime);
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
                output.writeInt32(3, period);
            }
            if (rank != 0) {
                output.writeInt32(4, rank);
            }
            if (total != 0) {
                output.writeInt32(5, total);
            }
            if (ewtime != 0) {
                output.writeInt32(6, ewtime);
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
                            gameId = input.readUInt64();
                            break;
                        }
                        // gamestatus
                        case 16: {
                            gameStatus = input.readInt32();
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
                    size += CodedOutputByteBufferNano.computeUInt64Size(1, gameId);
                }
                if (gameStatus != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, gameStatus);
                }

                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (gameId != 0L) {
                    output.writeUInt64(1, gameId);
                }
                if (gameStatus != 0) {
                    output.writeInt32(2, gameStatus);
                }

                super.writeTo(output);
            }

        }
    }


/**
 * Message types for the cloud game exchange. Each class writes its non-default fields in ascending
 * field-number order. Its computeSerializedSize must test the same conditions as its writeTo. If
 * the two disagree, the length written ahead of a nested message will not match the bytes that
 * follow it.
 */

    public static final class CGCfmGameStatus extends MessageNano {
        private static volatile CGCfmGameStatus[] _emptyArray;
        public CommonHeader header;
        public CommonResult result;

        /**
         * Returns one shared zero-length array. The field is volatile and is checked again under
         * the lock, so concurrent first callers all get the same fully built instance.
         */
        public static CGCfmGameStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGCfmGameStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Defaults are assigned only in clear(), so a new instance and a cleared one hold the same
         * values.
         */
        public CGCfmGameStatus() {
            clear();
        }

        /**
         * Resets every field to the default that writeTo omits and returns this for chaining.
         * Setting cachedSize to -1 marks any previously computed size as stale.
         */
        public CGCfmGameStatus clear() {
            this.header = null;
            this.result = null;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            // Starts from the base size and adds each present field. Every test here must match
            // the corresponding test in writeTo.
            int computeSerializedSize = super.computeSerializedSize();
            CommonHeader commonHeader = this.header;
            if (commonHeader != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, commonHeader);
            }
            CommonResult commonResult = this.result;
            // Field 2 is the last one, so its size is added in the return instead of in a separate
            // branch.
            return commonResult != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, commonResult) : computeSerializedSize;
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
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public CGCfmGameStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    if (this.result == null) {
                        this.result = new CommonResult();
                    }
                    input.readMessage(this.result);
                }
            }
        }

        /**
         * Parses a complete buffer into a fresh instance. Malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static CGCfmGameStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGCfmGameStatus(), data);
        }

        /**
         * Fills a fresh instance from the input until it yields tag 0.
         */
        public static CGCfmGameStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGCfmGameStatus().mergeFrom(input);
        }
    }

    /**
     * Game status notification with fourteen fields. Numbers equal to 0 and null sub-messages are
     * left out of the encoding. A receiver therefore cannot tell a zero queueRank or gameStatus
     * from one that was never set.
     */
    public static final class CGNtfGameStatus extends MessageNano {
        private static volatile CGNtfGameStatus[] _emptyArray;
        public DecodeInfo decodeInfo;
        public CommonResult failureReason;
        public long gameId;
        public GameInfo gameInfo;
        public GameResource gameResource;
        public int gameStatus;
        public CommonHeader header;
        public InputDevInfo inputDevInfo;
        public int queueEwtime;
        public QueueInfo queueInfo;
        public int queueRank;
        public int queueTotal;
        public int remainHoldDuration;
        public int remainIdleDuration;

        public static CGNtfGameStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGNtfGameStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGNtfGameStatus() {
            clear();
        }

        /**
         * Sub-messages go to null and numbers to 0, exactly the values that computeSerializedSize
         * and writeTo leave out.
         */
        public CGNtfGameStatus clear() {
            this.header = null;
            this.gameId = 0L;
            this.gameStatus = 0;
            this.queueRank = 0;
            this.queueTotal = 0;
            this.gameResource = null;
            this.remainIdleDuration = 0;
            this.remainHoldDuration = 0;
            this.decodeInfo = null;
            this.inputDevInfo = null;
            this.queueEwtime = 0;
            this.queueInfo = null;
            this.failureReason = null;
            this.gameInfo = null;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            CommonHeader commonHeader = this.header;
            if (commonHeader != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, commonHeader);
            }
            long gameId = this.gameId;
            if (gameId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(2, gameId);
            }
            int gameStatus = this.gameStatus;
            if (gameStatus != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, gameStatus);
            }
            int queueRank = this.queueRank;
            if (queueRank != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(4, queueRank);
            }
            int queueTotal = this.queueTotal;
            if (queueTotal != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(5, queueTotal);
            }
            GameResource gameResource = this.gameResource;
            if (gameResource != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, gameResource);
            }
            int remainIdleDuration = this.remainIdleDuration;
            if (remainIdleDuration != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(7, remainIdleDuration);
            }
            int remainHoldDuration = this.remainHoldDuration;
            if (remainHoldDuration != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(8, remainHoldDuration);
            }
            DecodeInfo decodeInfo = this.decodeInfo;
            if (decodeInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(9, decodeInfo);
            }
            InputDevInfo inputDevInfo = this.inputDevInfo;
            if (inputDevInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(10, inputDevInfo);
            }
            int queueEwtime = this.queueEwtime;
            if (queueEwtime != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(11, queueEwtime);
            }
            QueueInfo queueInfo = this.queueInfo;
            if (queueInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(12, queueInfo);
            }
            CommonResult commonResult = this.failureReason;
            if (commonResult != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(13, commonResult);
            }
            GameInfo gameInfo = this.gameInfo;
            // Field 14 is the last one, so its size is added in the return instead of in a
            // separate branch.
            return gameInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(14, gameInfo) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes fields 1 through 14 in ascending order. Each skip condition here pairs with
            // one in computeSerializedSize above.
            CommonHeader commonHeader = this.header;
            if (commonHeader != null) {
                output.writeMessage(1, commonHeader);
            }
            long gameId = this.gameId;
            if (gameId != 0) {
                output.writeUInt64(2, gameId);
            }
            int gameStatus = this.gameStatus;
            if (gameStatus != 0) {
                output.writeInt32(3, gameStatus);
            }
            int queueRank = this.queueRank;
            if (queueRank != 0) {
                output.writeUInt32(4, queueRank);
            }
            int queueTotal = this.queueTotal;
            if (queueTotal != 0) {
                output.writeUInt32(5, queueTotal);
            }
            GameResource gameResource = this.gameResource;
            if (gameResource != null) {
                output.writeMessage(6, gameResource);
            }
            int remainIdleDuration = this.remainIdleDuration;
            if (remainIdleDuration != 0) {
                output.writeUInt32(7, remainIdleDuration);
            }
            int remainHoldDuration = this.remainHoldDuration;
            if (remainHoldDuration != 0) {
                output.writeUInt32(8, remainHoldDuration);
            }
            DecodeInfo decodeInfo = this.decodeInfo;
            if (decodeInfo != null) {
                output.writeMessage(9, decodeInfo);
            }
            InputDevInfo inputDevInfo = this.inputDevInfo;
            if (inputDevInfo != null) {
                output.writeMessage(10, inputDevInfo);
            }
            int queueEwtime = this.queueEwtime;
            if (queueEwtime != 0) {
                output.writeUInt32(11, queueEwtime);
            }
            QueueInfo queueInfo = this.queueInfo;
            if (queueInfo != null) {
                output.writeMessage(12, queueInfo);
            }
            CommonResult commonResult = this.failureReason;
            if (commonResult != null) {
                output.writeMessage(13, commonResult);
            }
            GameInfo gameInfo = this.gameInfo;
            if (gameInfo != null) {
                output.writeMessage(14, gameInfo);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public CGNtfGameStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.header == null) {
                            this.header = new CommonHeader();
                        }
                        input.readMessage(this.header);
                        break;
                    case 16:
                        // gameId is stored as read, with no range check.
                        this.gameId = input.readUInt64();
                        break;
                    case 24:
                        // The raw value is read first so that the stream always moves past this
                        // field, even when the value is then discarded.
                        int value = input.readInt32();
                        // Only known game status values are accepted
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 9:
                            case 11:
                            case 12:
                            case 13:
                            case 17:
                                this.gameStatus = value;
                                break;
                        }
                        break;
                    case 32:
                        this.queueRank = input.readUInt32();
                        break;
                    case 40:
                        this.queueTotal = input.readUInt32();
                        break;
                    // Tag 50 is field 6 (6 << 3 | 2), so gameResource arrives as a
                    // length-delimited message.
                    case 50:
                        if (this.gameResource == null) {
                            this.gameResource = new GameResource();
                        }
                        input.readMessage(this.gameResource);
                        break;
                    case 56:
                        this.remainIdleDuration = input.readUInt32();
                        break;
                    case 64:
                        this.remainHoldDuration = input.readUInt32();
                        break;
                    case 74:
                        if (this.decodeInfo == null) {
                            this.decodeInfo = new DecodeInfo();
                        }
                        input.readMessage(this.decodeInfo);
                        break;
                    case 82:
                        if (this.inputDevInfo == null) {
                            this.inputDevInfo = new InputDevInfo();
                        }
                        input.readMessage(this.inputDevInfo);
                        break;
                    // Tag 88 is field 11 (11 << 3 | 0), a varint, even though queueEwtime is also
                    // field 4 inside QueueInfo.
                    case 88:
                        this.queueEwtime = input.readUInt32();
                        break;
                    case 98:
                        if (this.queueInfo == null) {
                            this.queueInfo = new QueueInfo();
                        }
                        input.readMessage(this.queueInfo);
                        break;
                    // Tag 106 is field 13 (13 << 3 | 2). A second failureReason is merged into the
                    // first rather than replacing it.
                    case 106:
                        if (this.failureReason == null) {
                            this.failureReason = new CommonResult();
                        }
                        input.readMessage(this.failureReason);
                        break;
                    case 114:
                        if (this.gameInfo == null) {
                            this.gameInfo = new GameInfo();
                        }
                        input.readMessage(this.gameInfo);
                        break;
                    // Tags for fields this class does not know are skipped. A false return from
                    // parseUnknownField ends this message early, which is how an end-group tag
                    // stops the loop.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CGNtfGameStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGNtfGameStatus(), data);
        }

        public static CGNtfGameStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGNtfGameStatus().mergeFrom(input);
        }
    }

    /**
     * Queue details. Unlike the other messages, it has a string field, whose default is "" rather
     * than null.
     */
    public static final class QueueInfo extends MessageNano {
        private static volatile QueueInfo[] _emptyArray;
        public int queueEwtime;
        public String queueFetchHost;
        public int queueFetchPort;
        public int queueRank;
        public int queueTotal;

        public static QueueInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueueInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueueInfo() {
            clear();
        }

        public QueueInfo clear() {
            this.queueRank = 0;
            this.queueTotal = 0;
            this.queueEwtime = 0;
            // queueFetchHost must never be null, because computeSerializedSize and writeTo both
            // call equals on it. The empty string stands for an absent host and is never written.
            this.queueFetchHost = "";
            this.queueFetchPort = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int queueRank = this.queueRank;
            if (queueRank != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, queueRank);
            }
            int queueTotal = this.queueTotal;
            if (queueTotal != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, queueTotal);
            }
            int queueEwtime = this.queueEwtime;
            if (queueEwtime != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(3, queueEwtime);
            }
            // An empty host is skipped here for the same reason writeTo skips it, so the size and
            // the bytes stay equal.
            if (!this.queueFetchHost.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.queueFetchHost);
            }
            int queueFetchPort = this.queueFetchPort;
            return queueFetchPort != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(5, queueFetchPort) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int queueRank = this.queueRank;
            if (queueRank != 0) {
                output.writeUInt32(1, queueRank);
            }
            int queueTotal = this.queueTotal;
            if (queueTotal != 0) {
                output.writeUInt32(2, queueTotal);
            }
            int queueEwtime = this.queueEwtime;
            if (queueEwtime != 0) {
                output.writeUInt32(3, queueEwtime);
            }
            if (!this.queueFetchHost.equals("")) {
                output.writeString(4, this.queueFetchHost);
            }
            int queueFetchPort = this.queueFetchPort;
            if (queueFetchPort != 0) {
                output.writeUInt32(5, queueFetchPort);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public QueueInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.queueRank = input.readUInt32();
                } else if (tag == 16) {
                    this.queueTotal = input.readUInt32();
                } else if (tag == 24) {
                    this.queueEwtime = input.readUInt32();
                } else if (tag == 34) {
                    this.queueFetchHost = input.readString();
                } else if (tag != 40) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.queueFetchPort = input.readUInt32();
                }
            }
        }

        public static QueueInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueueInfo(), data);
        }

        public static QueueInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueueInfo().mergeFrom(input);
        }
    }

    /**
     * Per-device input states. Parsing accepts any int for all three fields with no range check,
     * unlike the filtered fields in DecodeInfo.
     */
    public static final class InputDevInfo extends MessageNano {
        private static volatile InputDevInfo[] _emptyArray;
        public int gamepadState;
        public int keyboardState;
        public int mouseState;

        public static InputDevInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InputDevInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public InputDevInfo() {
            clear();
        }

        public InputDevInfo clear() {
            this.gamepadState = 0;
            this.mouseState = 0;
            this.keyboardState = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int gamepadState = this.gamepadState;
            if (gamepadState != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, gamepadState);
            }
            int mouseState = this.mouseState;
            if (mouseState != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, mouseState);
            }
            int keyboardState = this.keyboardState;
            return keyboardState != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(3, keyboardState) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int gamepadState = this.gamepadState;
            if (gamepadState != 0) {
                output.writeUInt32(1, gamepadState);
            }
            int mouseState = this.mouseState;
            if (mouseState != 0) {
                output.writeUInt32(2, mouseState);
            }
            int keyboardState = this.keyboardState;
            if (keyboardState != 0) {
                output.writeUInt32(3, keyboardState);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public InputDevInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.gamepadState = input.readUInt32();
                } else if (tag == 16) {
                    this.mouseState = input.readUInt32();
                } else if (tag != 24) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.keyboardState = input.readUInt32();
                }
            }
        }

        public static InputDevInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InputDevInfo(), data);
        }

        public static InputDevInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new InputDevInfo().mergeFrom(input);
        }
    }

    /**
     * Decoder settings. Fields 1, 3, 4 and 5 accept only a fixed set of values on parse, while
     * decodeFps (field 2) takes any int. All five are omitted from the encoding when 0.
     */
    public static final class DecodeInfo extends MessageNano {
        private static volatile DecodeInfo[] _emptyArray;
        public int decodeFps;
        public int decodeType;
        public int pcDecoderType;
        public int rtcRenderType;
        public int streamType;

        public static DecodeInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DecodeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DecodeInfo() {
            clear();
        }

        public DecodeInfo clear() {
            this.decodeType = 0;
            this.decodeFps = 0;
            this.streamType = 0;
            this.pcDecoderType = 0;
            this.rtcRenderType = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int decodeType = this.decodeType;
            if (decodeType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, decodeType);
            }
            int decodeFps = this.decodeFps;
            if (decodeFps != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, decodeFps);
            }
            int streamType = this.streamType;
            if (streamType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, streamType);
            }
            int pcDecoderType = this.pcDecoderType;
            if (pcDecoderType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, pcDecoderType);
            }
            int rtcRenderType = this.rtcRenderType;
            return rtcRenderType != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(5, rtcRenderType) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int decodeType = this.decodeType;
            if (decodeType != 0) {
                output.writeInt32(1, decodeType);
            }
            int decodeFps = this.decodeFps;
            if (decodeFps != 0) {
                output.writeUInt32(2, decodeFps);
            }
            int streamType = this.streamType;
            if (streamType != 0) {
                output.writeInt32(3, streamType);
            }
            int pcDecoderType = this.pcDecoderType;
            if (pcDecoderType != 0) {
                output.writeInt32(4, pcDecoderType);
            }
            int rtcRenderType = this.rtcRenderType;
            if (rtcRenderType != 0) {
                output.writeInt32(5, rtcRenderType);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public DecodeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // decodeType keeps only 0 or 1. Any other value is dropped, and the field
                    // keeps what it held before this tag.
                    int value = input.readInt32();
                    if (value == 0 || value == 1) {
                        this.decodeType = value;
                    }
                } else if (tag == 16) {
                    this.decodeFps = input.readUInt32();
                } else if (tag == 24) {
                    // streamType keeps only 0 to 3. Other values leave the field unchanged.
                    int value = input.readInt32();
                    if (value == 0 || value == 1 || value == 2 || value == 3) {
                        this.streamType = value;
                    }
                } else if (tag == 32) {
                    // pcDecoderType keeps only 0 to 2. Other values leave the field unchanged.
                    int value = input.readInt32();
                    if (value == 0 || value == 1 || value == 2) {
                        this.pcDecoderType = value;
                    }
                } else if (tag != 40) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Tag 40 is field 5 (5 << 3 | 0). rtcRenderType keeps only 0 or 1.
                    int value = input.readInt32();
                    if (value == 0 || value == 1) {
                        this.rtcRenderType = value;
                    }
                }
            }
        }

        public static DecodeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DecodeInfo(), data);
        }

        public static DecodeInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DecodeInfo().mergeFrom(input);
        }
    }

    /**
     * Same layout and rules as CGCfmGameStatus: header as field 1 and result as field 2, both
     * optional and omitted when null.
     */
    public static final class CGCfmSystem extends MessageNano {
        private static volatile CGCfmSystem[] _emptyArray;
        public CommonHeader header;
        public CommonResult result;

        public static CGCfmSystem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGCfmSystem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGCfmSystem() {
            clear();
        }

        public CGCfmSystem clear() {
            this.header = null;
            this.result = null;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            CommonHeader commonHeader = this.header;
            if (commonHeader != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, commonHeader);
            }
            CommonResult commonResult = this.result;
            return commonResult != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, commonResult) : computeSerializedSize;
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
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public CGCfmSystem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 and tag 18 is field 2, both length-delimited. Any other tag is
                // skipped in the branch below.
                if (tag == 10) {
                    if (this.header == null) {
                        this.header = new CommonHeader();
                    }
                    input.readMessage(this.header);
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    if (this.result == null) {
                        this.result = new CommonResult();
                    }
                    input.readMessage(this.result);
                }
            }
        }

        public static CGCfmSystem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGCfmSystem(), data);
        }

        public static CGCfmSystem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGCfmSystem().mergeFrom(input);
        }
    }

/**
 * The interface only groups the message types; classes nested in an interface are implicitly
 * public and static.
 */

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

/**
 * The interface only groups the nested message classes. Classes nested in an interface are
 * implicitly public and static.
 */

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

/**
 * Each message class keeps writeTo, computeSerializedSize and mergeFrom in step over the same
 * field numbers. A field added to one of them must be added to the other two with the same number,
 * or the bytes written will not match the size computed or the cases parsed.
 */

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
                output.writeUInt32(2, this.resourceIpv4Portseg);
            }
            if (this.resourceType != 0) {
                output.writeInt32(3, this.resourceType);
            }
            if (this.vmid != 0L) {
                output.writeUInt64(4, this.vmid);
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
                output.writeUInt32(8, this.resourceIpv6Portseg);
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
                output.writeUInt64(14, this.vpadTotal);
            }
            if (this.mouseMode != 0) {
                output.writeInt32(15, this.mouseMode);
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
                output.writeInt32(19, this.addressType);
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
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.resourceIpv4Portseg);
            }
            if (this.resourceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.resourceType);
            }
            if (this.vmid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.vmid);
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
                size += CodedOutputByteBufferNano.computeUInt32Size(8, this.resourceIpv6Portseg);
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
                size += CodedOutputByteBufferNano.computeUInt64Size(14, this.vpadTotal);
            }
            if (this.mouseMode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, this.mouseMode);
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
                size += CodedOutputByteBufferNano.computeInt32Size(19, this.addressType);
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
                        this.resourceIpv4Portseg = input.readUInt32();
                        break;
                    }
                    // 24 = 3<<3|0.
                    case 24: {
                        int value = input.readInt32();
                        // Values outside the known range are ignored
                        if (value == 0 || value == 1 || value == 2) {
                            this.resourceType = value;
                        }
                        break;
                    }
                    case 32: {
                        this.vmid = input.readUInt64();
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
                        this.resourceIpv6Portseg = input.readUInt32();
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
                        this.vpadTotal = input.readUInt64();
                        break;
                    }
                    // 120 = 15<<3|0. As with resourceType and addressType, an out-of-range value
                    // is dropped and the previous value stays; it is not reset to 0.
                    case 120: {
                        int value = input.readInt32();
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
                        int value = input.readInt32();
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
                output.writeUInt32(2, this.resourceIpv4Portseg);
            }
            if (!this.resourceIpv6Address.equals("")) {
                output.writeString(3, this.resourceIpv6Address);
            }
            if (!this.resourceDomain.equals("")) {
                output.writeString(4, this.resourceDomain);
            }
            if (this.addressType != 0) {
                output.writeInt32(5, this.addressType);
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
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.resourceIpv4Portseg);
            }
            if (!this.resourceIpv6Address.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.resourceIpv6Address);
            }
            if (!this.resourceDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.resourceDomain);
            }
            if (this.addressType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.addressType);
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
                        this.resourceIpv4Portseg = input.readUInt32();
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
                        int value = input.readInt32();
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
                output.writeUInt64(1, this.vpadId);
            }
            if (this.dpadId != 0L) {
                output.writeUInt64(2, this.dpadId);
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
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.vpadId);
            }
            if (this.dpadId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.dpadId);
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
                        this.vpadId = input.readUInt64();
                        break;
                    }
                    case 16: {
                        this.dpadId = input.readUInt64();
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

// Request and response message types for launching and exiting cloud games.

    /**
     * Launch request. Every field is optional on the wire. A field left at zero, false, an empty
     * string or null is neither counted nor written, so a receiver cannot tell an explicit default
     * from an absent field.
     */
    public static final class CGReqLaunchGame extends MessageNano {
        /**
         * Volatile so that the array built under the lock in emptyArray is fully visible to other
         * threads after the unlocked null check.
         */
        private static volatile CGReqLaunchGame[] _emptyArray;
        public long dpadId;
        public boolean enableAssignVmSync;
        public long gameId;
        public CommonHeader header;
        public long vmid;
        public ExtraParam[] extraInfo;
        public int resourceType;
        public SessionOption sessionOption;
        public boolean debugMode;
        public String appToken;
        public String deviceInfo;
        public String streamInfo;
        public int addressType;
        public long vpadId;
        public long assignVmFrom;
        public String opaque;

        /**
         * Double-checked lazy creation. Every caller gets the same zero-length instance, and clear
         * uses it so repeated fields start out non-null.
         */
        public static CGReqLaunchGame[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqLaunchGame[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets every field to the default that writeTo skips. String fields must stay non-null
         * afterwards, because computeSerializedSize and writeTo call equals on them.
         */
        public CGReqLaunchGame clear() {
            header = null;
            gameId = 0L;
            resourceType = 0;
            vmid = 0L;
            opaque = "";
            appToken = "";
            deviceInfo = "";
            streamInfo = "";
            extraInfo = ExtraParam.emptyArray();
            vpadId = 0L;
            dpadId = 0L;
            sessionOption = null;
            debugMode = false;
            enableAssignVmSync = false;
            assignVmFrom = 0L;
            addressType = 0;
            // -1 marks the cached size as stale once the fields have changed.
            cachedSize = -1;
            return this;
        }

        @Override
        public CGReqLaunchGame mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Each protobuf tag is the field number shifted left by three, ORed with the wire
            // type. For example, 10 is field 1 with wire type 2 (length-delimited) and 16 is field
            // 2 with wire type 0 (varint).
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Field number 0 is never valid, so tag 0 ends the message.
                    case 0:
                        return this;
                    case 10:
                        // A repeated occurrence of the sub-message merges into the existing
                        // instance instead of replacing it.
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    case 16:
                        gameId = input.readUInt64();
                        break;
                    case 24:
                        // Only 0, 1 and 2 are accepted. Any other number is dropped, and
                        // resourceType keeps its previous value.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                resourceType = value;
                                break;
                        }
                        break;
                    case 32:
                        vmid = input.readUInt64();
                        break;
                    case 42:
                        opaque = input.readString();
                        break;
                    case 50:
                        appToken = input.readString();
                        break;
                    case 58:
                        deviceInfo = input.readString();
                        break;
                    case 66:
                        streamInfo = input.readString();
                        break;
                    // 74 is field 9, length-delimited (9 << 3 | 2). New entries are appended after
                    // any already present, so merging twice accumulates entries rather than
                    // replacing them.
                    case 74:
                        int i = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        // A null extraInfo, left by a caller that assigned null, is treated as
                        // empty here.
                        int len = extraInfo == null ? 0 : extraInfo.length;
                        ExtraParam[] newArray = new ExtraParam[i + len];
                        if (len != 0) {
                            System.arraycopy(extraInfo, 0, newArray, 0, len);
                        }
                        // All entries but the last are read here, with the extra input.readTag() call
                        // between them. The last entry is read below without that call, so this
                        // loop body runs i - 1 times.
                        for (; len < newArray.length - 1; ++len) {
                            newArray[len] = new ExtraParam();
                            input.readMessage(newArray[len]);
                            input.readTag();
                        }
                        newArray[len] = new ExtraParam();
                        input.readMessage(newArray[len]);
                        extraInfo = newArray;
                        break;
                    case 80:
                        vpadId = input.readUInt64();
                        break;
                    case 88:
                        dpadId = input.readUInt64();
                        break;
                    case 98:
                        if (sessionOption == null) {
                            sessionOption = new SessionOption();
                        }
                        input.readMessage(sessionOption);
                        break;
                    case 104:
                        debugMode = input.readBool();
                        break;
                    case 112:
                        enableAssignVmSync = input.readBool();
                        break;
                    case 120:
                        assignVmFrom = input.readUInt64();
                        break;
                    // 128 is field 16 with wire type 0 (16 << 3 = 128). As a varint it takes two
                    // bytes, unlike the one-byte tags above.
                    case 128:
                        // Only 0 and 1 are accepted. Other numbers leave addressType unchanged.
                        int value2 = input.readInt32();
                        switch (value2) {
                            case 0:
                            case 1:
                                addressType = value2;
                                break;
                        }
                        break;
                    default:
                        // Tags not listed above go to WireFormatNano.parseUnknownField. When it returns false,
                        // parsing stops and the fields read so far are kept.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Parses a whole byte array into a fresh instance, so no values from an earlier message
         * carry over into the result.
         */
        public static CGReqLaunchGame parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGReqLaunchGame(), data);
        }

        public static CGReqLaunchGame parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGReqLaunchGame().mergeFrom(input);
        }

        /**
         * clear sets the non-null defaults that the serializers rely on.
         */
        public CGReqLaunchGame() {
            clear();
        }

        /**
         * Must test exactly the same conditions, with the same field numbers, as writeTo. This
         * size becomes the length prefix when the message is nested, so any mismatch corrupts the
         * enclosing message.
         */
        @Override
        protected int computeSerializedSize() {
            // The base size is added first. writeTo matches this by writing the base part after
            // all the fields.
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (gameId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, gameId);
            }
            if (resourceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, resourceType);
            }
            if (vmid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, vmid);
            }
            if (!opaque.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, opaque);
            }
            if (!appToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, appToken);
            }
            if (!deviceInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, deviceInfo);
            }
            if (!streamInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, streamInfo);
            }
            // Null entries inside extraInfo are skipped both here and in writeTo, which keeps the
            // size and the written bytes consistent.
            if (extraInfo != null && extraInfo.length > 0) {
                for (ExtraParam param : extraInfo) {
                    if (param != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(9, param);
                    }
                }
            }
            if (vpadId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(10, vpadId);
            }
            if (dpadId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(11, dpadId);
            }
            if (sessionOption != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, sessionOption);
            }
            if (debugMode) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, debugMode);
            }
            if (enableAssignVmSync) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, enableAssignVmSync);
            }
            if (assignVmFrom != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(15, assignVmFrom);
            }
            if (addressType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, addressType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field-number order, matching the size computation
            // above.
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (gameId != 0L) {
                output.writeUInt64(2, gameId);
            }
            if (resourceType != 0) {
                output.writeInt32(3, resourceType);
            }
            if (vmid != 0L) {
                output.writeUInt64(4, vmid);
            }
            if (!opaque.equals("")) {
                output.writeString(5, opaque);
            }
            if (!appToken.equals("")) {
                output.writeString(6, appToken);
            }
            if (!deviceInfo.equals("")) {
                output.writeString(7, deviceInfo);
            }
            if (!streamInfo.equals("")) {
                output.writeString(8, streamInfo);
            }
            if (extraInfo != null && extraInfo.length > 0) {
                for (ExtraParam param : extraInfo) {
                    if (param != null) {
                        output.writeMessage(9, param);
                    }
                }
            }
            if (vpadId != 0L) {
                output.writeUInt64(10, vpadId);
            }
            if (dpadId != 0L) {
                output.writeUInt64(11, dpadId);
            }
            if (sessionOption != null) {
                output.writeMessage(12, sessionOption);
            }
            if (debugMode) {
                output.writeBool(13, debugMode);
            }
            if (enableAssignVmSync) {
                output.writeBool(14, enableAssignVmSync);
            }
            if (assignVmFrom != 0L) {
                output.writeUInt64(15, assignVmFrom);
            }
            if (addressType != 0) {
                output.writeInt32(16, addressType);
            }
            super.writeTo(output);
        }

    }

    /**
     * Launch response. Its sub-messages (header, result, gameResource) merge in place when they
     * appear more than once in the input.
     */
    public static final class CGRspLaunchGame extends MessageNano {
        private static volatile CGRspLaunchGame[] _emptyArray;
        public CommonHeader header;
        public long runningGameId;
        public String flowId;
        public GameResource gameResource;
        public int gameStatus;
        public CommonResult result;

        public static CGRspLaunchGame[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspLaunchGame[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGRspLaunchGame clear() {
            header = null;
            result = null;
            runningGameId = 0L;
            gameStatus = 0;
            gameResource = null;
            flowId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public CGRspLaunchGame mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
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
                    case 24:
                        runningGameId = input.readUInt64();
                        break;
                    case 32:
                        // Accepted statuses are 0 to 7, 9, 11, 12, 13 and 17. Any other number is
                        // ignored and gameStatus keeps its earlier value, so a status outside this
                        // list never reaches the caller.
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
                            case 9:
                            case 11:
                            case 12:
                            case 13:
                            case 17:
                                gameStatus = value;
                                break;
                        }
                        break;
                    case 42:
                        if (gameResource == null) {
                            gameResource = new GameResource();
                        }
                        input.readMessage(gameResource);
                        break;
                    case 50:
                        flowId = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static CGRspLaunchGame parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGRspLaunchGame(), data);
        }

        public static CGRspLaunchGame parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGRspLaunchGame().mergeFrom(input);
        }

        public CGRspLaunchGame() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            // result is field 2 but is read and written second, between header and runningGameId,
            // following field-number order rather than declaration order.
            if (result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, result);
            }
            if (runningGameId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, runningGameId);
            }
            if (gameStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, gameStatus);
            }
            if (gameResource != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, gameResource);
            }
            if (!flowId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, flowId);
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
            if (runningGameId != 0L) {
                output.writeUInt64(3, runningGameId);
            }
            if (gameStatus != 0) {
                output.writeInt32(4, gameStatus);
            }
            if (gameResource != null) {
                output.writeMessage(5, gameResource);
            }
            if (!flowId.equals("")) {
                output.writeString(6, flowId);
            }
            super.writeTo(output);
        }

    }

    /**
     * Exit request, carrying only the header and the game id. A gameId of 0 is not written at all.
     */
    public static final class CGReqExitGame extends MessageNano {
        private static volatile CGReqExitGame[] _emptyArray;
        public long gameId;
        public CommonHeader header;

        public static CGReqExitGame[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqExitGame[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGReqExitGame clear() {
            header = null;
            gameId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public CGReqExitGame mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    case 16:
                        gameId = input.readUInt64();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static CGReqExitGame parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CGReqExitGame(), data);
        }

        public static CGReqExitGame parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGReqExitGame().mergeFrom(input);
        }

        public CGReqExitGame() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (gameId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, gameId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (gameId != 0L) {
                output.writeUInt64(2, gameId);
            }
            super.writeTo(output);
        }

    }

    /**
     * One entry of the repeated extraInfo field (field 9) in CGReqLaunchGame.
     */
    public static final class ExtraParam extends MessageNano {
        private static volatile ExtraParam[] _emptyArray;
        public int bizId;
        public String bizParam;
        public int bizVersion;

        public static ExtraParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * bizParam must stay non-null, because the serializers call equals on it.
         */
        public ExtraParam clear() {
            bizId = 0;
            bizVersion = 0;
            bizParam = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public ExtraParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8, 16 and 26 are fields 1, 2 and 3. The third is length-delimited (3 <<
                    // 3 | 2 = 26).
                    case 8:
                        bizId = input.readUInt32();
                        break;
                    case 16:
                        bizVersion = input.readUInt32();
                        break;
                    case 26:
                        bizParam = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static ExtraParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraParam(), data);
        }

        public static ExtraParam parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtraParam().mergeFrom(input);
        }

        public ExtraParam() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Size and write conditions must stay identical. This size is the length prefix for
            // each entry inside CGReqLaunchGame.
            if (bizId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, bizId);
            }
            if (bizVersion != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, bizVersion);
            }
            if (!bizParam.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, bizParam);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (bizId != 0) {
                output.writeUInt32(1, bizId);
            }
            if (bizVersion != 0) {
                output.writeUInt32(2, bizVersion);
            }
            if (!bizParam.equals("")) {
                output.writeString(3, bizParam);
            }
            super.writeTo(output);
        }

    }

    /**
     * Session timing options carried in field 12 of CGReqLaunchGame. A zero value is not sent, so
     * zero cannot be told apart from unset.
     */
    public static final class SessionOption extends MessageNano {
        private static volatile SessionOption[] _emptyArray;
        public int heartbeatTimeout;
        public int inactiveAlert;
        public int inactiveTimeout;

        public static SessionOption[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SessionOption[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SessionOption clear() {
            heartbeatTimeout = 0;
            inactiveAlert = 0;
            inactiveTimeout = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public SessionOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        heartbeatTimeout = input.readUInt32();
                        break;
                    case 16:
                        inactiveAlert = input.readUInt32();
                        break;
                    // 24 is field 3 as a varint (3 << 3 | 0).
                    case 24:
                        inactiveTimeout = input.readUInt32();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static SessionOption parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionOption(), data);
        }

        public static SessionOption parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SessionOption().mergeFrom(input);
        }

        public SessionOption() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (heartbeatTimeout != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, heartbeatTimeout);
            }
            if (inactiveAlert != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, inactiveAlert);
            }
            if (inactiveTimeout != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, inactiveTimeout);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (heartbeatTimeout != 0) {
                output.writeUInt32(1, heartbeatTimeout);
            }
            if (inactiveAlert != 0) {
                output.writeUInt32(2, inactiveAlert);
            }
            if (inactiveTimeout != 0) {
                output.writeUInt32(3, inactiveTimeout);
            }
            super.writeTo(output);
        }

    }

/**
 * Message types of the Zennorio protocol, among them the heartbeat,
 * logout and login requests and responses, plus the shared common header,
 * result and generic message types. Each nested class parses, sizes and
 * serializes its own fields.
 */

    /**
     * Reply to a heartbeat: header on field 1, result on field 2, period on field 3. A field
     * holding its default (null or 0) is left off the wire, so a reader sees it as its clear()
     * value.
     */
    public static final class CGRspHeartbeat extends MessageNano {
        /**
         * One shared zero-length array per type, built on first use. The field is volatile so a
         * thread that skips the lock still sees a fully built array.
         */
        private static volatile CGRspHeartbeat[] _emptyArray;
        public CommonHeader header;
        public CommonResult result;
        public int period;

        public CGRspHeartbeat() {
            clear();
        }

        public static CGRspHeartbeat[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock because two threads can both pass the first
                    // check, and only one may create the array.
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspHeartbeat[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGRspHeartbeat clear() {
            header = null;
            result = null;
            period = 0;
            // -1 marks the cached size as stale, so the next size request recomputes it instead of
            // reusing a value from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Each guard here must match its guard in writeTo. If a field is counted but not
            // written, or written but not counted, the length prefix an enclosing message writes
            // for this one disagrees with the bytes that follow.
            int size = super.computeSerializedSize();
            if (header != null) {
                // Example: a 10-byte header costs 1 tag byte, 1 length byte and the 10 bytes, 12
                // in all.
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, result);
            }
            if (period != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, period);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in ascending field-number order, and the base class output comes last,
            // matching the size sum above.
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (result != null) {
                output.writeMessage(2, result);
            }
            if (period != 0) {
                output.writeInt32(3, period);
            }
            super.writeTo(output);
        }

        @Override
        public CGRspHeartbeat mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads tags until readTag returns 0, which marks the end of input.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // The default branch sits before the numbered cases, but Java matches by
                    // value, so its position has no effect. Unknown fields are skipped and not
                    // kept. Parsing stops early if the skip reports an end-group tag.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 = (1 << 3) | 2: field 1, length-delimited.
                    case 10: {
                        // A second header on the wire is merged into the existing instance, not
                        // swapped in for it.
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    }
                    // 18 = (2 << 3) | 2: field 2, length-delimited. It merges into an existing
                    // result like the header does.
                    case 18: {
                        if (result == null) {
                            result = new CommonResult();
                        }
                        input.readMessage(result);
                        break;
                    }
                    // 24 = (3 << 3) | 0: field 3, varint. A later occurrence overwrites an earlier
                    // one.
                    case 24: {
                        period = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses to the end of the stream into a fresh instance. Fields absent from the input keep
         * their clear() defaults.
         */
        public static CGRspHeartbeat parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGRspHeartbeat().mergeFrom(input);
        }

        /**
         * Malformed or truncated bytes raise InvalidProtocolBufferNanoException instead of
         * returning a partial message.
         */
        public static CGRspHeartbeat parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new CGRspHeartbeat(), data);
        }
    }

    /**
     * Heartbeat request holding only the common header on field 1. With no header set it
     * serializes to zero bytes.
     */
    public static final class CGReqHeartbeat extends MessageNano {
        private static volatile CGReqHeartbeat[] _emptyArray;
        public CommonHeader header;

        public CGReqHeartbeat() {
            clear();
        }

        public static CGReqHeartbeat[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqHeartbeat[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGReqHeartbeat clear() {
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

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            super.writeTo(output);
        }

        @Override
        public CGReqHeartbeat mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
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

        public static CGReqHeartbeat parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGReqHeartbeat().mergeFrom(input);
        }

        public static CGReqHeartbeat parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new CGReqHeartbeat(), data);
        }
    }

    /**
     * Logout reply: header on field 1, result on field 2, with the same tag layout as the
     * heartbeat reply.
     */
    public static final class CGRspLogout extends MessageNano {
        private static volatile CGRspLogout[] _emptyArray;
        public CommonHeader header;
        public CommonResult result;

        public CGRspLogout() {
            clear();
        }

        public static CGRspLogout[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspLogout[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGRspLogout clear() {
            header = null;
            result = null;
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
            super.writeTo(output);
        }

        @Override
        public CGRspLogout mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 18: {
                        if (result == null) {
                            result = new CommonResult();
                        }
                        input.readMessage(result);
                        break;
                    }
                }
            }
        }

        public static CGRspLogout parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGRspLogout().mergeFrom(input);
        }

        public static CGRspLogout parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new CGRspLogout(), data);
        }
    }

    /**
     * Logout request holding only the common header on field 1.
     */
    public static final class CGReqLogout extends MessageNano {
        private static volatile CGReqLogout[] _emptyArray;
        public CommonHeader header;

        public CGReqLogout() {
            clear();
        }

        public static CGReqLogout[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqLogout[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGReqLogout clear() {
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

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            super.writeTo(output);
        }

        @Override
        public CGReqLogout mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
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

        public static CGReqLogout parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGReqLogout().mergeFrom(input);
        }

        public static CGReqLogout parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new CGReqLogout(), data);
        }
    }

    /**
     * Login reply: header on field 1, result on field 2, userId on field 3. A userId of 0 is
     * treated as absent and is not written.
     */
    public static final class CGRspLogin extends MessageNano {
        private static volatile CGRspLogin[] _emptyArray;
        public CommonHeader header;
        public CommonResult result;
        public long userId;

        public CGRspLogin() {
            clear();
        }

        public static CGRspLogin[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGRspLogin[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGRspLogin clear() {
            header = null;
            result = null;
            userId = 0L;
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
            if (userId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, userId);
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
            if (userId != 0L) {
                output.writeUInt64(3, userId);
            }
            super.writeTo(output);
        }

        @Override
        public CGRspLogin mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 18: {
                        if (result == null) {
                            result = new CommonResult();
                        }
                        input.readMessage(result);
                        break;
                    }
                    // 24 = (3 << 3) | 0: field 3, varint. The last occurrence wins.
                    case 24: {
                        userId = input.readUInt64();
                        break;
                    }
                }
            }
        }

        public static CGRspLogin parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGRspLogin().mergeFrom(input);
        }

        public static CGRspLogin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new CGRspLogin(), data);
        }
    }

    /**
     * Login request: header on field 1, username on field 2.
     */
    public static final class CGReqLogin extends MessageNano {
        private static volatile CGReqLogin[] _emptyArray;
        public CommonHeader header;
        public String username;

        public CGReqLogin() {
            clear();
        }

        public static CGReqLogin[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGReqLogin[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGReqLogin clear() {
            header = null;
            // username must never be null. Both the size and write paths call equals on it, which
            // would throw NullPointerException.
            username = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (!username.equals("")) {
                // Example: "abc" costs 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in all.
                size += CodedOutputByteBufferNano.computeStringSize(2, username);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (!username.equals("")) {
                output.writeString(2, username);
            }
            super.writeTo(output);
        }

        @Override
        public CGReqLogin mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (header == null) {
                            header = new CommonHeader();
                        }
                        input.readMessage(header);
                        break;
                    }
                    // 18 = (2 << 3) | 2: field 2, length-delimited string. The last occurrence
                    // replaces any earlier value.
                    case 18: {
                        username = input.readString();
                        break;
                    }
                }
            }
        }

        public static CGReqLogin parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGReqLogin().mergeFrom(input);
        }

        public static CGReqLogin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new CGReqLogin(), data);
        }
    }

    /**
     * Outcome carried inside replies: errcode on field 1, message on field 2, gerrcode on field 3.
     * Each is omitted when it is 0 or "".
     */
    public static final class CommonResult extends MessageNano {
        private static volatile CommonResult[] _emptyArray;
        public int errcode;
        public String message;
        public int gerrcode;

        public CommonResult() {
            clear();
        }

        public static CommonResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CommonResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CommonResult clear() {
            errcode = 0;
            // Starts as "" rather than null, which the equals checks in sizing and writing rely
            // on.
            message = "";
            gerrcode = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (errcode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, errcode);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (gerrcode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, gerrcode);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (errcode != 0) {
                output.writeInt32(1, errcode);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (gerrcode != 0) {
                output.writeInt32(3, gerrcode);
            }
            super.writeTo(output);
        }

        @Override
        public CommonResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8 = (1 << 3) | 0: field 1, varint.
                    case 8: {
                        errcode = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    // 24 = (3 << 3) | 0: field 3, varint.
                    case 24: {
                        gerrcode = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static CommonResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CommonResult().mergeFrom(input);
        }

        public static CommonResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new CommonResult(), data);
        }
    }

    /**
     * Header shared by every request and reply: timestamp on field 1, token on field 2, requestId
     * on field 3. The field numbers follow the write order, not the declaration order.
     */
    public static final class CommonHeader extends MessageNano {
        private static volatile CommonHeader[] _emptyArray;
        public long timestamp;
        public String requestId;
        public String token;

        public CommonHeader() {
            clear();
        }

        public static CommonHeader[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CommonHeader[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CommonHeader clear() {
            timestamp = 0L;
            // token and requestId start as "" rather than null, because the equals checks below
            // rely on that.
            token = "";
            requestId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, timestamp);
            }
            if (!token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, token);
            }
            if (!requestId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, requestId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (timestamp != 0L) {
                output.writeUInt64(1, timestamp);
            }
            if (!token.equals("")) {
                output.writeString(2, token);
            }
            if (!requestId.equals("")) {
                output.writeString(3, requestId);
            }
            super.writeTo(output);
        }

        @Override
        public CommonHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8 = (1 << 3) | 0: field 1, varint.
                    case 8: {
                        timestamp = input.readUInt64();
                        break;
                    }
                    // 18 = (2 << 3) | 2: field 2 carries token, not requestId.
                    case 18: {
                        token = input.readString();
                        break;
                    }
                    // 26 = (3 << 3) | 2: field 3 carries requestId.
                    case 26: {
                        requestId = input.readString();
                        break;
                    }
                }
            }
        }

        public static CommonHeader parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CommonHeader()
                    .mergeFrom(input);
        }

        public static CommonHeader parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new CommonHeader(), data);
        }
    }

    /**
     * Envelope holding cmdtype on field 1, version on field 2 and the raw payload bytes on field
     * 3.
     */
    public static final class CGMessage extends MessageNano {
        private static volatile CGMessage[] _emptyArray;
        public int cmdtype;
        public int version;
        public byte[] payload;

        public CGMessage() {
            clear();
        }

        public static CGMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CGMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CGMessage clear() {
            version = 0;
            cmdtype = 0;
            // The default is the shared empty array. The checks below compare by content, so any
            // zero-length payload is omitted, not only this instance.
            payload = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (cmdtype != 0) {
                size += CodedOutputByteBufferNano.computeFixed32Size(1, cmdtype);
            }
            if (version != 0) {
                size += CodedOutputByteBufferNano.computeFixed32Size(2, version);
            }
            if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, payload);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (cmdtype != 0) {
                output.writeFixed32(1, cmdtype);
            }
            if (version != 0) {
                output.writeFixed32(2, version);
            }
            if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, payload);
            }
            super.writeTo(output);
        }

        @Override
        public CGMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 13 = (1 << 3) | 5: field 1, fixed 32-bit wire type, so the value always
                    // takes 4 bytes after the tag.
                    case 13: {
                        cmdtype = input.readFixed32();
                        break;
                    }
                    // 21 = (2 << 3) | 5: field 2, fixed 32-bit wire type.
                    case 21: {
                        version = input.readFixed32();
                        break;
                    }
                    // 26 = (3 << 3) | 2: field 3, length-delimited. A later occurrence replaces
                    // the payload rather than appending to it.
                    case 26: {
                        payload = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static CGMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CGMessage().mergeFrom(input);
        }

        public static CGMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new CGMessage(), data);
        }
    }
}
