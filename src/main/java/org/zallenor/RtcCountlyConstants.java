/*
 * Holds integer event codes as compile-time constants, grouped by name prefix but listed mostly
 * alphabetically, so neighbouring lines rarely hold neighbouring values. Every field is an
 * implicit public static final int of an annotation type, so callers read them as
 * RtcCountlyConstants.NAME and the compiler copies each value into the calling class; after
 * changing a value, every user must be recompiled. Values are not unique: two codes each carry two
 * names, and one range marker shares its value with an event. Code that maps a value back to a
 * name or uses these as switch labels must allow for that.
 */
package org.zallenor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RtcCountlyConstants {
    /**
     * The names in this prefix group map to the contiguous block 18041 through 18056, but not in
     * listed order. For example, IS_SUPPORTED is 18041, DESTORYED 18042, ATTACH_AUDIO_BUFFER 18043
     * and INIT 18044, and the block ends with DO_AUDIO_RENDER at 18055. Assign a new code in this
     * group from outside 18040–18061 to avoid clashing with neighbours.
     */
    public static final int RTCK_RTC_AUDIO_DEVICE_CORE_WIN_ATTACH_AUDIO_BUFFER = 18043;
    public static final int RTCK_RTC_AUDIO_DEVICE_CORE_WIN_DESTORYED = 18042;
    public static final int RTCK_RTC_AUDIO_DEVICE_CORE_WIN_DO_AUDIO_RENDER = 18055;
    public static final int RTCK_RTC_AUDIO_DEVICE_CORE_WIN_INIT = 18044;
    public static final int RTCK_RTC_AUDIO_DEVICE_CORE_WIN_INIT_PLAYOUT = 18052;
    public static final int RTCK_RTC_AUDIO_DEVICE_CORE_WIN_INIT_SPEAKER = 18046;
    public static final int RTCK_RTC_AUDIO_DEVICE_CORE_WIN_IS_SUPPORTED = 18041;
    public static final int RTCK_RTC_AUDIO_DEVICE_CORE_WIN_SET_PLAYOUT_DEVICE = 18051;
    public static final int RTCK_RTC_AUDIO_DEVICE_CORE_WIN_SET_SPEAKER_MUTE = 18049;
    public static final int RTCK_RTC_AUDIO_DEVICE_CORE_WIN_SET_SPEAKER_VOLUME = 18047;
    public static final int RTCK_RTC_AUDIO_DEVICE_CORE_WIN_SPEAKER_MUTE = 18050;
    public static final int RTCK_RTC_AUDIO_DEVICE_CORE_WIN_SPEAKER_VOLUME = 18048;
    public static final int RTCK_RTC_AUDIO_DEVICE_CORE_WIN_START_PLAYOUT = 18053;
    public static final int RTCK_RTC_AUDIO_DEVICE_CORE_WIN_STOP_PLAYOUT = 18054;
    public static final int RTCK_RTC_AUDIO_DEVICE_CORE_WIN_TERMINATE = 18045;
    /**
     * 18056 closes the 18041–18056 block even though the prefix differs, so it must not be reused
     * for that group.
     */
    public static final int RTCK_RTC_HMM_NOTIFICATION_CLIENT = 18056;
    /**
     * The three codes with this prefix are 13758, 13759 and 13761. The gap at 13760 is taken by
     * RTC_SRTP_CIPHER_INFO, so the block is not free for extension.
     */
    public static final int RTC_ACC_PROXY_CONNECT_FAILED = 13759;
    public static final int RTC_ACC_PROXY_CONNECT_SUCCEED = 13758;
    public static final int RTC_ACC_PROXY_DISCONNECT = 13761;
    public static final int RTC_ANDROID_VIDEO_DECODER_ERROR = 13482;
    /**
     * 18068 sits between the Windows audio-parameter codes 18064–18067 and RTC_NET_EQ_OPUS_DISCARD
     * at 18069, which shows how tightly the 18000 range is packed.
     */
    public static final int RTC_APPLY_CONFIG = 18068;
    public static final int RTC_AUDIO_CATEGORY_CHANGE = 18608;
    public static final int RTC_AUDIO_DELAY_STATUS = 16007;
    /**
     * The codes with this prefix occupy 18057 through 18061, with the WIN_ERROR variant taking the
     * lowest value, 18057. That is one above the 18041–18056 block and one below
     * RTC_WIN_AUDIO_DEVICE_ID at 18062.
     */
    public static final int RTC_AUDIO_DEVICE_CORE2_INIT = 18059;
    public static final int RTC_AUDIO_DEVICE_CORE2_SET_DEVICE = 18058;
    public static final int RTC_AUDIO_DEVICE_CORE2_START = 18060;
    public static final int RTC_AUDIO_DEVICE_CORE2_THREAD_RUN = 18061;
    public static final int RTC_AUDIO_DEVICE_CORE2_WIN_ERROR = 18057;
    /**
     * 18702 is also the value of RTC_WS_CONNECT_SUCCESS, and 18701 on the next line also belongs
     * to RTC_WS_CANDIDATE. A received value of 18701 or 18702 therefore cannot tell these pairs
     * apart, and the two names of a pair cannot both be case labels in one switch.
     */
    public static final int RTC_AUDIO_DEVICE_CORE_LINUX_SPEAKER_STATUS = 18702;
    public static final int RTC_AUDIO_DEVICE_CORE_LINUX_SPEAKER_UNMUTE = 18701;
    public static final int RTC_AUDIO_DEVICE_CORE_WIN_ERROR = 18040;
    /**
     * 18029 and 18030 follow directly after the D3D11 block that ends at 18028, so the 18000–18030
     * run has no free values.
     */
    public static final int RTC_AUDIO_DEVICE_MODULE_CREATE = 18029;
    public static final int RTC_AUDIO_DEVICE_TRACKING_LOG = 18700;
    public static final int RTC_AUDIO_INIT_RESULT = 18609;
    public static final int RTC_AUDIO_PLAYING_TYPE = 18631;
    public static final int RTC_AUDIO_RENDER_GLITCH_DETECTED = 18630;
    /**
     * The low 18000s form one run: RTC_LOAD_LIBRARY 18000, RTC_GET_PROC_ADDRESS 18001,
     * RTC_D3D11_CREATE_DEVICE_FIRST 18002, up to RTC_D3D11_SET_PRIMITIVE_TOPOLOGY 18028. 18007 is
     * one step in that run.
     */
    public static final int RTC_AVHW_INIT_DEVICE_CONTEXT = 18007;
    /**
     * 13753 is part of 13751–13757, which starts with the two RTC_SELECT_CONNECTION_* codes and
     * ends with the two UDP codes.
     */
    public static final int RTC_BEGIN_ADD_CANDIDATE = 13753;
    /**
     * The begin, post, finish and timeout codes from 13534 to 13561 form one gap-free run. For
     * example, the factory step uses POST at 13537, BEGIN at 13538 and FINISH at 13539, and the
     * close step uses POST at 13543, timeout at 13544 and BEGIN at 13545, followed by three FINISH
     * codes at 13546–13548. Sorting these codes numerically recovers the sequence in which the
     * steps are named.
     */
    public static final int RTC_BEGIN_CLOSE_PC_CLIENT = 13545;
    public static final int RTC_BEGIN_CREATE_PC = 13541;
    public static final int RTC_BEGIN_CREATE_PC_FACTORY = 13538;
    public static final int RTC_BEGIN_INITIALIZE_WEBRTC = 13535;
    /**
     * The camera codes use 13470–13472, with the not-granted code lowest at 13470 and the config
     * code highest at 13472.
     */
    public static final int RTC_CAMERA_APPLY_PERMISSION = 13471;
    public static final int RTC_CAMERA_CONFIG = 13472;
    public static final int RTC_CAMERA_PERMISSION_NOT_GRANTED = 13470;
    /**
     * The connection codes from 13215 to 13232 are spread between RTC_START_CONNECT at 13215 and
     * RTC_CLOSE at 13232. 13230 lies between 13229 and RTC_TRY_RECONNECTING at 13231.
     */
    public static final int RTC_CLEAR_CONNECT_TIME_OUT_TIMER = 13230;
    public static final int RTC_CLOSE = 13232;
    public static final int RTC_CLOSE_PC_CLIENT_TIMEOUT = 13544;
    public static final int RTC_CLOUD_CONFIG_DEBUG_MODE = 13770;
    public static final int RTC_CLOUD_CONFIG_ERROR = 13339;
    public static final int RTC_CODEC_INFO = 13246;
    /**
     * The composite decoder codes fill 13488 through 13493. They sit between the direct-surface
     * decoder codes 13485–13487 and 13494–13495, so all three blocks interleave within
     * 13485–13495.
     */
    public static final int RTC_COMPOSITE_VIDEO_DECODER_EGL_CREATED = 13488;
    public static final int RTC_COMPOSITE_VIDEO_DECODER_INIT = 13492;
    public static final int RTC_COMPOSITE_VIDEO_DECODER_INITIALIZED = 13493;
    public static final int RTC_COMPOSITE_VIDEO_DECODER_RECEIVED_KEY = 13490;
    public static final int RTC_COMPOSITE_VIDEO_DECODER_RELEASE_EGL = 13491;
    public static final int RTC_COMPOSITE_VIDEO_DECODER_REQUIRE_KEY = 13489;
    /**
     * The decoder setup error codes 13520–13522 sit just before the media codec input error codes
     * that start at 13523.
     */
    public static final int RTC_CONFIG_ANDROID_VIDEO_DECODER_ERROR = 13521;
    public static final int RTC_CONNECT_FAIL = 13217;
    public static final int RTC_CONNECT_SUCCESS = 13216;
    /**
     * The 16003–16007 block includes this delay code as its lowest value. RTC_AUDIO_DELAY_STATUS
     * at 16007 is the highest, and the weak-network and video report codes fill 16004–16006.
     */
    public static final int RTC_COUNTLY_DELAY_STATUS = 16003;
    /**
     * 12200 and RTC_SDK_DATACHANNEL_FOR_INPUT at 12185 are the only codes in the 12000s.
     * RTC_INPUT_TIME_OUT 10033 and RTC_PING_PONG_RECORD 10050 are the only ones in the 10000s.
     */
    public static final int RTC_COUNTLY_ERROR = 12200;
    public static final int RTC_CREATE_ANDROID_VIDEO_DECODER_ERROR = 13520;
    public static final int RTC_CREATE_ANSWER = 13223;
    public static final int RTC_CREATE_LOCAL_ANSWER_TASK_EXECUTOR = 13555;
    public static final int RTC_CREATE_SWAP_CHAIN_FOR_HWND_ERROR = 13614;
    /**
     * The shader and pipeline codes for this group sit between 18013 and 18028, and the listed
     * order differs from numeric order. For example, COMPILE_VERTEX_SHADER is 18017,
     * CREATE_VERTEX_SHADER 18018, CREATE_INPUT_LAYOUT 18019 and IA_SET_INPUT_LAYOUT 18020.
     */
    public static final int RTC_D3D11D3D_COMPILE_PIXEL_SHADER = 18021;
    public static final int RTC_D3D11D3D_COMPILE_VERTEX_SHADER = 18017;
    public static final int RTC_D3D11D3D_CREATE_INPUT_LAYOUT = 18019;
    public static final int RTC_D3D11D3D_CREATE_VERTEX_SHADER = 18018;
    public static final int RTC_D3D11IA_SET_INPUT_LAYOUT = 18020;
    public static final int RTC_D3D11OM_SET_RENDER_TARGETS = 18014;
    public static final int RTC_D3D11PS_SET_SAMPLERS = 18027;
    public static final int RTC_D3D11PS_SET_SHADER = 18024;
    public static final int RTC_D3D11RS_SET_VIEWPORTS = 18015;
    public static final int RTC_D3D11VS_SET_SHADER = 18023;
    public static final int RTC_D3D11_CREATE_DEVICE_FIRST = 18002;
    public static final int RTC_D3D11_CREATE_DEVICE_SECOND = 18005;
    /**
     * 18621–18625 are taken by device lost, device recovered, the separate-devices decision, and
     * the fence and shared-resource errors. 18620 stays unassigned.
     */
    public static final int RTC_D3D11_CREATE_FENCE_ERROR = 18624;
    public static final int RTC_D3D11_CREATE_PIXEL_SHADER = 18022;
    public static final int RTC_D3D11_CREATE_RENDER_TARGET_VIEW = 18013;
    public static final int RTC_D3D11_CREATE_SAMPLER_STATE = 18026;
    public static final int RTC_D3D11_CREATE_SWAP_CHAIN_FOR_HWND = 18009;
    public static final int RTC_D3D11_DEVICE_LOST = 18621;
    public static final int RTC_D3D11_DEVICE_RECOVERED = 18622;
    public static final int RTC_D3D11_GET_CONTAINING_OUTPUT = 18011;
    public static final int RTC_D3D11_MAKE_WINDOW_ASSOCIATION = 18010;
    public static final int RTC_D3D11_OPEN_SHARED_RESOURCE_ERROR = 18625;
    public static final int RTC_D3D11_RELEASE = 18004;
    public static final int RTC_D3D11_RELEASE_SHADER_BLOB = 18025;
    public static final int RTC_D3D11_RESIZE_SWAP_CHAIN = 18614;
    public static final int RTC_D3D11_SEPARATE_DEVICES_DECISION = 18623;
    public static final int RTC_D3D11_SETUP_TEXTURE_VIEWS_ERROR = 13612;
    public static final int RTC_D3D11_SET_MULTITHREAD_PROTECTED = 18006;
    public static final int RTC_D3D11_SET_PRIMITIVE_TOPOLOGY = 18028;
    public static final int RTC_D3D11_TEXTURE_INFO = 18613;
    public static final int RTC_D3D9_DEVICE_CREATED = 18627;
    public static final int RTC_D3D9_OPENING = 18626;
    /**
     * The codes with this prefix cover 13455 through 13461 with no gaps: 13455 for device created,
     * 13456–13459 for the four first send and receive codes, and 13460–13461 for destroy and the
     * callback code.
     */
    public static final int RTC_DC_DESTROY = 13460;
    public static final int RTC_DC_DEVICE_CREATED = 13455;
    public static final int RTC_DC_ON_DATACHANNEL_IS_CALLED = 13461;
    public static final int RTC_DC_RECVED_FIRST_BINARY = 13456;
    public static final int RTC_DC_RECVED_FIRST_TEXT = 13457;
    public static final int RTC_DC_SEND_FIRST_BINARY = 13458;
    public static final int RTC_DC_SEND_FIRST_TEXT = 13459;
    public static final int RTC_DEBUG_NETWORK_ENUMERATOR_ID = 18063;
    /**
     * 13480–13483 group decoder frame problems, together with RTC_ANDROID_VIDEO_DECODER_ERROR
     * 13482 and RTC_FRAME_BUFFER_FULL_ERROR 13483. The next value, 13484, is
     * RTC_EGL_RENDER_FIRST_FRAME_FINISHED.
     */
    public static final int RTC_DECODER_ERROR_TOO_MANY_FRAMES_IN_DECODER = 13480;
    public static final int RTC_DECODER_ERROR_UNEXPECTED_FRAME_FROM_DECODER = 13481;
    public static final int RTC_DIRECT_SURFACE_VIDEO_DECODER_CREATED = 13485;
    public static final int RTC_DIRECT_SURFACE_VIDEO_DECODER_CREATING = 13486;
    public static final int RTC_DIRECT_SURFACE_VIDEO_DECODER_RELEASED = 13495;
    public static final int RTC_DIRECT_SURFACE_VIDEO_DECODER_RELEASING = 13494;
    public static final int RTC_DIRECT_SURFACE_VIDEO_DECODER_ROTATED = 13487;
    public static final int RTC_DISCOVER_VPN_ADAPTER = 13499;
    public static final int RTC_DISPLAY_VIEW_SWITCH = 13428;
    public static final int RTC_EGL_RENDER_FIRST_FRAME_FINISHED = 13484;
    /**
     * 13596 to 13599 mix a render fallback, a socket exception and two packet errors, so the value
     * alone does not identify a subsystem here.
     */
    public static final int RTC_FALLBACK_SAAS_SDK_RENDER = 13596;
    public static final int RTC_FFMPEG_CODEC_RECEIVE_PACKET_ERROR = 13599;
    public static final int RTC_FFMPEG_CODEC_SEND_PACKET_ERROR = 13598;
    public static final int RTC_FFMPEG_HW_DEVICE_CTX_INIT_ERROR = 13610;
    public static final int RTC_FFMPEG_HW_FRAME_CTX_INIT_ERROR = 13611;
    public static final int RTC_FINISH_CLOSE_DATA_CHANNEL = 13546;
    public static final int RTC_FINISH_CLOSE_PC = 13547;
    public static final int RTC_FINISH_CLOSE_PC_CLIENT = 13548;
    public static final int RTC_FINISH_CREATE_LOCAL_ANSWER = 13557;
    public static final int RTC_FINISH_CREATE_PC = 13542;
    public static final int RTC_FINISH_CREATE_PC_FACTORY = 13539;
    public static final int RTC_FINISH_INITIALIZE_WEBRTC = 13536;
    public static final int RTC_FINISH_ON_SET_DESCRIPTION_SUCCESS = 13552;
    public static final int RTC_FINISH_SET_LOCAL_SDP = 13561;
    public static final int RTC_FINISH_SET_REMOTE_DESCRIPTION = 13551;
    /**
     * The first-frame codes are not contiguous: received 13248 and decoded 13249, ready-to-render
     * 13234, and rendered 13588. Code that measures time between stages must match them by name,
     * not by adjacent values.
     */
    public static final int RTC_FIRST_FRAME_DECODED = 13249;
    public static final int RTC_FIRST_FRAME_READY_TO_RENDER = 13234;
    public static final int RTC_FIRST_FRAME_RECVED = 13248;
    public static final int RTC_FIRST_FRAME_RENDERED = 13588;
    public static final int RTC_FIRST_LOSS_AFTER_DECODED = 13497;
    public static final int RTC_FIRST_VIDEO_FRAME_FIRST_RTP_PACKET = 13775;
    public static final int RTC_FRAME_BUFFER_FULL_ERROR = 13483;
    /**
     * The 18604–18607 codes use values from the same 18600 block as the SDL, wave-out and D3D11
     * device codes.
     */
    public static final int RTC_F_FMPEG_DECODE_HARDWARE_CONTEXT_RESET_ERROR = 18606;
    public static final int RTC_GDI_VIDEO_RENDER = 18035;
    public static final int RTC_GET_GPU_DRIVER_VERSION = 18003;
    public static final int RTC_GET_IDXGI_ADAPTER = 18008;
    public static final int RTC_GET_PROC_ADDRESS = 18001;
    public static final int RTC_ICE_CONNECTION_FAILED = 13228;
    public static final int RTC_INIT_WIN32_VIDEO_RENDERER_DONE = 13615;
    public static final int RTC_INPUTCHANNEL = 18640;
    /**
     * 10033 is far below the other connection codes in the 13200s, so a range check on 13000–13999
     * would not catch it.
     */
    public static final int RTC_INPUT_TIME_OUT = 10033;
    public static final int RTC_LOAD_LIBRARY = 18000;
    public static final int RTC_LOCAL_SDP_SET_SUCCESS = 13554;
    public static final int RTC_LOSS_AFTER_DECODED_ENABLE = 13496;
    public static final int RTC_MAKE_DECODED_IMAGE_CONTEXT_ERROR = 18607;
    /**
     * The codec iteration and create codes occupy 13575 through 13581. The capability report is
     * 13575, decoder iteration begin and end are 13576–13577, create begin and end are
     * 13578–13579, and encoder iteration begin and end are 13580–13581.
     */
    public static final int RTC_MEDIA_CODEC_DECODER_CAPABILITIES = 13575;
    public static final int RTC_MEDIA_CODEC_DECODER_CREATE_BEGIN = 13578;
    public static final int RTC_MEDIA_CODEC_DECODER_CREATE_END = 13579;
    public static final int RTC_MEDIA_CODEC_DECODER_ITERATION_BEGIN = 13576;
    public static final int RTC_MEDIA_CODEC_DECODER_ITERATION_END = 13577;
    /**
     * The input-buffer error codes run 13523 through 13529 with no gaps, starting at NO_INPUT
     * 13523 and ending at QUEUE_INPUT_BUFFER 13529. The dequeue code at 13525 is the third.
     */
    public static final int RTC_MEDIA_CODEC_DEQUEUE_INPUT_BUFFER_ERROR = 13525;
    public static final int RTC_MEDIA_CODEC_ENCODER_ITERATION_BEGIN = 13580;
    public static final int RTC_MEDIA_CODEC_ENCODER_ITERATION_END = 13581;
    public static final int RTC_MEDIA_CODEC_GET_INPUT_BUFFER_ERROR = 13527;
    public static final int RTC_MEDIA_CODEC_HW_BUFFER_SMALL_ERROR = 13528;
    public static final int RTC_MEDIA_CODEC_INPUT_EMPTY_ERROR = 13524;
    public static final int RTC_MEDIA_CODEC_NO_HW_BUFFER_ERROR = 13526;
    public static final int RTC_MEDIA_CODEC_NO_INPUT_ERROR = 13523;
    public static final int RTC_MEDIA_CODEC_QUEUE_INPUT_BUFFER_ERROR = 13529;
    /**
     * 13530–13533 are ordered creating, created, releasing, released, so each stage code is the
     * one before it plus one.
     */
    public static final int RTC_MEDIA_CODEC_VIDEO_DECODER_CREATED = 13531;
    public static final int RTC_MEDIA_CODEC_VIDEO_DECODER_CREATING = 13530;
    public static final int RTC_MEDIA_CODEC_VIDEO_DECODER_RELEASED = 13533;
    public static final int RTC_MEDIA_CODEC_VIDEO_DECODER_RELEASING = 13532;
    public static final int RTC_NETWORK_BIND_NOT_IMPLEMENT = 13766;
    public static final int RTC_NET_EQ_OPUS_DISCARD = 18069;
    public static final int RTC_NET_WORK_DEVICES = 13755;
    public static final int RTC_NEW_RTC_ADAPTER_INTERNAL = 18030;
    public static final int RTC_NOT_FORCED_USE_HMVIRTUAL_NETWORK = 18605;
    public static final int RTC_NOT_SUPPORT_UDP_PORT = 13756;
    public static final int RTC_NOT_SUPPORT_UDP_TRANSPORT = 13757;
    public static final int RTC_NO_OUTPUT_AFTER_LONG_TIME = 13587;
    /**
     * The callback codes fill 13562 through 13574, starting at RTC_ON_DATA_CHANNEL_CALLBACK 13562
     * and ending at RTC_ON_ICE_CANDIDATE_CALLBACK 13574. The stream callbacks 13565 and 13566 sit
     * inside that run.
     */
    public static final int RTC_ON_ADD_STREAM_CALLBACK = 13566;
    public static final int RTC_ON_ADD_TRACK_CALLBACK = 13563;
    public static final int RTC_ON_CONNECTION_CHANGE_CALLBACK = 13570;
    public static final int RTC_ON_CREATE_SDP_SUCCESS = 13558;
    public static final int RTC_ON_DATA_CHANNEL_CALLBACK = 13562;
    public static final int RTC_ON_EGL_RENDERER_OUT_OF_MEMORY = 13584;
    public static final int RTC_ON_EGL_RENDERER_RUNTIME_EXCEPTION = 13585;
    public static final int RTC_ON_GET_PROPERTY_STRING = 13582;
    public static final int RTC_ON_ICE_CANDIDATES_REMOVE_CALLBACK = 13573;
    public static final int RTC_ON_ICE_CANDIDATE_CALLBACK = 13574;
    public static final int RTC_ON_ICE_CONNECTION_CHANGE_CALLBACK = 13571;
    public static final int RTC_ON_ICE_CONNECTION_RECEIVING_CHANGE_CALLBACK = 13568;
    public static final int RTC_ON_ICE_GATHERING_CHANGE_CALLBACK = 13569;
    public static final int RTC_ON_REMOTE_VIDEO_ENCODE_ADAPTATION = 13583;
    public static final int RTC_ON_REMOVE_STREAM_CALLBACK = 13565;
    public static final int RTC_ON_RENEGOTIATION_NEED_CALLBACK = 13564;
    public static final int RTC_ON_SELECTED_CANDIDATE_PAIR_CHANGED_CALLBACK = 13567;
    public static final int RTC_ON_SIGNALING_CHANGE_CALLBACK = 13572;
    public static final int RTC_PC_CLIENT_CONSTRUCTOR = 13534;
    public static final int RTC_PEER_CONNECTION_NOT_EQUAL = 13586;
    public static final int RTC_PEER_CONN_DISCONNECT = 13450;
    public static final int RTC_PEER_CONN_RE_CONNECTED = 13451;
    public static final int RTC_PEER_ICE_CONNECTION_STATE_DISCONNECTED = 13229;
    /**
     * 10050 is the only ping-pong record code and sits outside the 13000s connection block.
     */
    public static final int RTC_PING_PONG_RECORD = 10050;
    public static final int RTC_PORT_READY = 13754;
    public static final int RTC_POST_CLOSE_PC_CLIENT_TASK = 13543;
    public static final int RTC_POST_CREATE_LOCAL_ANSWER_TASK = 13553;
    public static final int RTC_POST_CREATE_PC_FACTORY_TASK = 13537;
    public static final int RTC_POST_CREATE_PC_TASK = 13540;
    public static final int RTC_POST_SET_REMOTE_DESCRIPTION_TASK = 13549;
    /**
     * 13595 follows RTC_SIGNAL_RETRY_CONNECTED at 13594. The signal codes are split between
     * 13241–13245, 13594–13595 and 13641–13645, with RTC_SIGNAL_CONNECT_STATE at 18641.
     */
    public static final int RTC_RECEIVED_OFFER_SIGNAL_TYPE = 13595;
    public static final int RTC_RECEIVE_CANDIDATE = 13225;
    public static final int RTC_RECEIVE_OFFER = 13222;
    public static final int RTC_RECV_DUPLICATE_OFFER = 13452;
    public static final int RTC_RELEASE_DXGI_ADAPTER = 18016;
    public static final int RTC_RENDER_VIEW_TYPE = 13283;
    public static final int RTC_SDK_DATACHANNEL_FOR_INPUT = 12185;
    /**
     * The audio render and capture codes with this prefix run 18634–18637, each pair being
     * initialized then error. The video codes are 18628–18629, and the wave-out codes 18632–18633
     * sit between them.
     */
    public static final int RTC_SDL_AUDIO_CAPTURE_ERROR = 18637;
    public static final int RTC_SDL_AUDIO_CAPTURE_INITIALIZED = 18636;
    public static final int RTC_SDL_AUDIO_RENDER_ERROR = 18635;
    public static final int RTC_SDL_AUDIO_RENDER_INITIALIZED = 18634;
    public static final int RTC_SDL_VIDEO_RENDER = 18628;
    public static final int RTC_SDL_VIDEO_RENDER_ERROR = 18629;
    public static final int RTC_SELECTED_CANDIDATE_PAIR_TCP = 13278;
    public static final int RTC_SELECT_CONNECTION_ACC_PROXY = 13763;
    public static final int RTC_SELECT_CONNECTION_LOCAL_TYPE = 13751;
    public static final int RTC_SELECT_CONNECTION_RELAY_TYPE = 13752;
    public static final int RTC_SENT_ANSWER = 13224;
    public static final int RTC_SENT_CANDIDATE = 13226;
    public static final int RTC_SENT_JOIN = 13221;
    public static final int RTC_SET_LOCAL_SDP_TASK_EXECUTOR = 13559;
    public static final int RTC_SHARE_STREAMING_START = 13680;
    public static final int RTC_SHARE_STREAMING_STOP = 13681;
    public static final int RTC_SIGNALING_TIME_OUT = 13220;
    /**
     * 13641–13645 hold the V2 connect, disconnect, status and offer codes plus this V1 code at the
     * top, 13645.
     */
    public static final int RTC_SIGNALV1_DNSRESOLVED = 13645;
    public static final int RTC_SIGNALV2_CONNECT_SUCCESS = 13641;
    public static final int RTC_SIGNALV2_DISCONNECTED = 13642;
    public static final int RTC_SIGNALV2_RECVOFFER = 13644;
    public static final int RTC_SIGNALV2_STATUS = 13643;
    public static final int RTC_SIGNAL_CONNECT_STATE = 18641;
    public static final int RTC_SIGNAL_CONNECT_SUCCESS = 13241;
    public static final int RTC_SIGNAL_DISCONNECTED = 13242;
    public static final int RTC_SIGNAL_RETRY_CONNECTED = 13594;
    public static final int RTC_SIGNAL_STATUS = 13245;
    /**
     * 18612 sits inside the 18610–18614 run, between the web-socket data channel codes 18610–18611
     * and the D3D11 texture and swap chain codes 18613–18614.
     */
    public static final int RTC_SNAPSHOT_CAPTURE = 18612;
    public static final int RTC_SNAPSHOT_OOM = 13498;
    public static final int RTC_SOCKET_IO_CREATE_EXCEPTION = 13597;
    public static final int RTC_SRTP_CIPHER_INFO = 13760;
    public static final int RTC_START_CONNECT = 13215;
    public static final int RTC_START_CREATE_LOCAL_ANSWER = 13556;
    public static final int RTC_START_SET_LOCAL_SDP = 13560;
    public static final int RTC_START_SET_REMOTE_DESCRIPTION = 13550;
    public static final int RTC_STREAMER_IP_ADDRESS = 13320;
    public static final int RTC_SWAP_CHAIN_GET_BUFFER = 18012;
    public static final int RTC_SWITCH_CELL_CONNECTION = 13764;
    public static final int RTC_SWITCH_CONNECTION_CALLBACK = 13765;
    /**
     * The device codes for this prefix use 13589–13592 in the order enable, sent-first-frame,
     * created, on-open, which is not the order they are listed in.
     */
    public static final int RTC_TRANS_DEVICE_CREATED = 13591;
    public static final int RTC_TRANS_DEVICE_ENABLE = 13589;
    public static final int RTC_TRANS_DEVICE_ON_OPEN = 13592;
    public static final int RTC_TRANS_DEVICE_SENT_FIRST_FRAME = 13590;
    public static final int RTC_TRY_RECONNECTING = 13231;
    public static final int RTC_UNINIT_ANDROID_VIDEO_DECODER_ERROR = 13522;
    /**
     * 13430 is two above RTC_DISPLAY_VIEW_SWITCH at 13428. Both lie just beyond E_HM_EVENT_END at
     * 13420.
     */
    public static final int RTC_VIDEO_ADAPTATION_INFO = 13430;
    public static final int RTC_VIDEO_DOWNWARD_REPORT = 16006;
    public static final int RTC_VIDEO_FRAME_ELAPSED_TIME = 13593;
    /**
     * 13417 falls inside the E_HM_EVENT range 13401–13420, in the one slot that range leaves
     * unnamed. A range test of E_HM_EVENT_BEGIN <= code <= E_HM_EVENT_END therefore also accepts
     * this code.
     */
    public static final int RTC_VIDEO_FRAME_QUALITY_STATISTICS = 13417;
    public static final int RTC_VIDEO_RENDER_GET_D3D11V_DEVICE_ERROR = 13613;
    public static final int RTC_VIDEO_UPWARD_REPORT = 16005;
    public static final int RTC_VSYNC_SWITCH = 18639;
    public static final int RTC_WAVE_OUT_OUTPUT_ERROR = 18633;
    public static final int RTC_WAVE_OUT_OUTPUT_INITIALIZED = 18632;
    public static final int RTC_WEAKLY_NETWORK_REPORT = 16004;
    public static final int RTC_WEB_SOCKET_DATA_CHANNEL_CONNECTED = 18610;
    public static final int RTC_WEB_SOCKET_DATA_CHANNEL_FAILED = 18611;
    public static final int RTC_WIN32D3D11_VIDEO_DECODER_CONFIGURE = 18036;
    public static final int RTC_WIN32_COMPOSITE_VIDEO_DECODER_CONFIGURE = 18038;
    public static final int RTC_WIN32_GPU_INFOS = 13616;
    /**
     * The Windows audio device codes run 18615–18619: output enumeration 18615, input enumeration
     * 18616, the two defaults 18617–18618, and the change code 18619.
     */
    public static final int RTC_WINDOWS_AUDIO_DEFAULT_DEVICE_CHANGE = 18619;
    public static final int RTC_WINDOWS_INPUT_AUDIO_DEFAULT_DEVICE = 18618;
    public static final int RTC_WINDOWS_INPUT_AUDIO_DEVICE_ENUM = 18616;
    public static final int RTC_WINDOWS_OUTPUT_AUDIO_DEFAULT_DEVICE = 18617;
    public static final int RTC_WINDOWS_OUTPUT_AUDIO_DEVICE_ENUM = 18615;
    /**
     * 18062–18067 follow the 18057–18061 block and lead into RTC_APPLY_CONFIG 18068.
     */
    public static final int RTC_WIN_AUDIO_DEVICE_ID = 18062;
    public static final int RTC_WIN_GDI_RENDER_ERROR = 18604;
    public static final int RTC_WIN_GET_PREFERRED_AUDIO_PARAMETERS = 18064;
    public static final int RTC_WIN_GPU_BLACK_LIST_HIT_STATUS = 13776;
    public static final int RTC_WIN_USE_CLOSEST_MATCH_AUDIO_PARAMETERS = 18065;
    public static final int RTC_WIN_USE_DEVICE_ACTUAL_AUDIO_PARAMETERS = 18066;
    public static final int RTC_WIN_USE_ENUMERATION_AUDIO_PARAMETERS = 18067;
    /**
     * 18701–18704 are shared with the Linux speaker codes. 18701 and 18702 each name two
     * constants, while 18703 and 18704 appear only here.
     */
    public static final int RTC_WS_CANDIDATE = 18701;
    public static final int RTC_WS_CONNECT_FAILED = 18704;
    public static final int RTC_WS_CONNECT_STATE = 18703;
    public static final int RTC_WS_CONNECT_SUCCESS = 18702;
    /**
     * The codes with this prefix span 13254 through 13270 with 13267 unassigned. Candidates are
     * 13254–13255, the track is 13256, the state-change codes are 13257–13261 and 13266, and the
     * HTTP SDP and post-answer codes are 13262–13265 and 13268–13270.
     */
    public static final int RTC_X86_CONNECTION_STATE_CHANGE = 13260;
    public static final int RTC_X86_CREATE_OFFER_FAILED = 13261;
    public static final int RTC_X86_DATA_CHANNEL_STATE = 13266;
    public static final int RTC_X86_HTTP_REMOTE_SDP_FAILED = 13264;
    public static final int RTC_X86_HTTP_REMOTE_SDP_SCCUESS = 13263;
    public static final int RTC_X86_HTTP_REMOTE_SDP_START = 13262;
    public static final int RTC_X86_ICE_CONNECTION_STATE = 13257;
    public static final int RTC_X86_ICE_GATHERING_STATE_CHANGE = 13258;
    public static final int RTC_X86_LOCAL_CANDIDATE = 13254;
    public static final int RTC_X86_REMOTE_CANDIDATE = 13255;
    public static final int RTC_X86_REMOTE_SDP_POST_ANSWER_ERROR = 13270;
    public static final int RTC_X86_REMOTE_SDP_POST_ANSWER_START = 13268;
    public static final int RTC_X86_REMOTE_SDP_POST_ANSWER_SUCCESS = 13269;
    public static final int RTC_X86_REMOTE_TRACK = 13256;
    public static final int RTC_X86_SET_REMOTE_SDP_FAILED = 13265;
    public static final int RTC_X86_SIGNALING_STATE_CHANGE = 13259;
    /**
     * E_HM_EVENT_BEGIN marks the start of the range and equals E_HM_EVENT_CONN_OPEN, 13401. Any
     * value-to-name mapping will find two names for 13401, and a switch cannot list both.
     */
    public static final int E_HM_EVENT_BEGIN = 13401;
    public static final int E_HM_EVENT_CONN_OPEN = 13401;
    public static final int E_HM_EVENT_CONN_CLOSE = 13402;
    public static final int E_HM_EVENT_CONN_STATE_CHANGED = 13403;
    public static final int E_HM_EVENT_CONN_SELECTED = 13404;
    public static final int E_HM_EVENT_CONN_PING = 13405;
    public static final int E_HM_EVENT_CONN_PING_SUCCEED = 13406;
    public static final int E_HM_EVENT_CONN_PING_FAILED = 13407;
    public static final int E_HM_EVENT_CONN_DATA_RECEIVED = 13408;
    public static final int E_HM_EVENT_PORT_BINDING = 13409;
    public static final int E_HM_EVENT_PORT_BINDING_SUCCEED = 13410;
    public static final int E_HM_EVENT_PORT_BINDING_FAILED = 13411;
    public static final int E_HM_EVENT_PORT_RECV_BINDING_REQ = 13412;
    public static final int E_HM_EVENT_CONN_RECV_BINDING_REQ = 13413;
    public static final int E_HM_EVENT_CONN_PROCESS_BINDING_REQ_SUCCEED = 13414;
    public static final int E_HM_EVENT_CONN_PROCESS_BINDING_REQ_FAILED = 13415;
    /**
     * The codes with this prefix fill 13401 through 13416, then skip 13417 and continue with 13418
     * and 13419.
     */
    public static final int E_HM_EVENT_CONN_NOT_RESPONSE_WITHOUT_X_XMS = 13416;
    public static final int E_HM_EVENT_ADD_CANDIDATE_FAILED = 13418;
    public static final int E_HM_EVENT_ADD_CANDIDATE_SUCCEED = 13419;
    /**
     * 13420 is one above the last named event, 13419. An inclusive range test up to END therefore
     * admits one value with no E_HM_EVENT name, while BEGIN <= code < END covers exactly
     * 13401–13419.
     */
    public static final int E_HM_EVENT_END = 13420;
}
