/*
 * Builds and serves a cache of video decoder descriptions so decoders can be created later without
 * rescanning the device codec list. startGettingSupportedCodecs picks the MIME types, starts a
 * HandlerThread and posts one scan message; the handler runs getSupportedCodecs, which fills the
 * hardware list and, in H.265 mode only, also the platform list. createDecoder and
 * findVideoCodecForType wait on a shared one-shot latch until a scan releases it, then look
 * entries up by type name. The enable flag, the finished flag and the latch are the shared state
 * that orders these calls. postReportTask queues a report of the cached lists on the same thread.
 */
package org.zallenor;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * support software or hardware decoding cache
 */
public class MediaCodecSupportedCodecs {

    /**
     * Set to true only at the end of startGettingSupportedCodecs, after the scan message is
     * posted. Until then createDecoder returns a NullDecoder, getCachedVideoCodecs returns null
     * and postReportTask does nothing; once true it also blocks a second start.
     */
    public static boolean enable = false;

    // Predicates to find if hardware or platform codecs are used.
    private static final Predicate<MediaCodecInfo> defaultPlatformAllowedPredicate =
            new Predicate<MediaCodecInfo>() {
                // Private copy of the software prefixes, made when the predicate is built, so
                // later changes to the shared array do not affect it.
                private String[] prefixWhitelist;

                {
                    prefixWhitelist = Arrays.copyOf(MediaCodecUtils.SOFTWARE_IMPLEMENTATION_PREFIXES,
                            MediaCodecUtils.SOFTWARE_IMPLEMENTATION_PREFIXES.length);
                }

                @Override
                public boolean test(MediaCodecInfo arg) {
                    // Allow only software (platform) codecs.
                    final String name = arg.getName();
                    // A codec passes if its name starts with any prefix; an empty prefix array
                    // rejects every codec.
                    for (String SW_IDENTIFIER : prefixWhitelist) {
                        if (name.startsWith(SW_IDENTIFIER)) {
                            return true;
                        }
                    }
                    return false;
                }
            };

    private static final Predicate<MediaCodecInfo> defaultHardwareAllowedPredicate =
            new Predicate<MediaCodecInfo>() {
                // Same prefix set as the platform predicate, used with the opposite result, so
                // each codec passes exactly one of the two predicates.
                private String[] prefixBlacklist;

                {
                    prefixBlacklist = Arrays.copyOf(MediaCodecUtils.SOFTWARE_IMPLEMENTATION_PREFIXES,
                            MediaCodecUtils.SOFTWARE_IMPLEMENTATION_PREFIXES.length);
                }

                @Override
                public boolean test(MediaCodecInfo arg) {
                    // Reject software codecs, allow everything else.
                    final String name = arg.getName();
                    // Any prefix match rejects the codec; an empty prefix array accepts every
                    // codec.
                    for (String SW_IDENTIFIER : prefixBlacklist) {
                        if (name.startsWith(SW_IDENTIFIER)) {
                            return false;
                        }
                    }
                    return true;
                }
            };
    private static final String TAG = "@SupportedCodecs";
    /**
     * Filled only by getSupportedCodecs on the handler thread and only in H.265 mode, with H.265
     * entries alone.
     */
    private static final List<VideoCodecInfo> cachedPlatformSupportedCodecInfos = new ArrayList<>();
    /**
     * Holds the hardware-pass entries for every scanned type; for an H.264 codec with High Profile
     * support it holds two entries for the same codec.
     */
    private static final List<VideoCodecInfo> cachedHardwareSupportedCodecInfos = new ArrayList<>();
    /**
     * Null until startGettingSupportedCodecs runs, which is why postReportTask checks it.
     */
    private static Handler getSupportedCodecsHandler;
    /**
     * Set together with the latch release; getCachedVideoCodecs reads it without waiting.
     */
    private static AtomicBoolean getSupportedCodecsFinished = new AtomicBoolean(false);
    /**
     * Count of one and never recreated, so after the first release every await returns at once.
     */
    private static CountDownLatch countDownLatch = new CountDownLatch(1);
    /**
     * Milliseconds spent by the most recent scan pass. In H.265 mode the platform pass overwrites
     * the hardware pass's value.
     */
    private static long iterationElapsed;

    /**
     * Seconds that findVideoCodecForType waits on the latch; replaced by the timeout_ argument at
     * start.
     */
    public static int timeout = 6;

    /**
     * Returns a NullDecoder while caching is off, and null when no cached entry matches or any
     * step throws. Otherwise the chosen decoders use the cached codec name and a color format
     * picked from the decode-preferred list against the formats stored at scan time.
     */
    public static VideoDecoder createDecoder(String codecMimeType, boolean useSwDecoder, EglBase.Context sharedContext, Object videoSink, int streamInfoRotation) {

        try {

            if (!enable) {
                return new NullDecoder();
            }
            // useSwDecoder selects which list is searched: true reads the platform list, false the
            // hardware list.
            CompleteVideoCodecInfo codecInfo = findVideoCodecForType(codecMimeType, useSwDecoder);
            if (codecInfo == null) {
                Log.w(TAG, "createDecoder: info null");
                return null;
            }

            // The cached entries are named with enum constant names, so a type that was found here
            // also resolves with valueOf.
            VideoCodecMimeType mime = VideoCodecMimeType.valueOf(codecMimeType);

            // Without a sink only the texture-based decoder is returned; with a sink it is paired
            // with a direct-surface decoder behind a CompositeVideoDecoder.
            if (videoSink == null) {
                AndroidVideoDecoder androidVideoDecoder = new AndroidVideoDecoder(new MediaCodecWrapperFactoryImpl(), codecInfo.getFullName(), mime,
                        MediaCodecUtils.selectColorFormat(MediaCodecUtils.getDecodeColorFormates(), codecInfo.getColorFormats()), sharedContext);
                return androidVideoDecoder;
            } else {
                AndroidVideoDecoder androidVideoDecoder = new AndroidVideoDecoder(new MediaCodecWrapperFactoryImpl(), codecInfo.getFullName(), mime,
                        MediaCodecUtils.selectColorFormat(MediaCodecUtils.getDecodeColorFormates(), codecInfo.getColorFormats()), sharedContext);
                DirectSurfaceVideoDecoder directSurfaceVideoDecoder = new DirectSurfaceVideoDecoder(new MediaCodecWrapperFactoryImpl(), codecInfo.getFullName(), mime,
                        MediaCodecUtils.selectColorFormat(MediaCodecUtils.getDecodeColorFormates(), codecInfo.getColorFormats()), videoSink, streamInfoRotation);
                CompositeVideoDecoder compoisiteDecoder = new CompositeVideoDecoder(androidVideoDecoder, directSurfaceVideoDecoder, videoSink);
                return compoisiteDecoder;
            }
        } catch (Exception e) {
            // The exception text is sent through the direct callback before null is returned.
            String tmp = "createDecoder Exception: ";
            tmp += e.toString();
            HmAndroidCallbackDirectly.hmCallbackDirectly("throwExceptionMsg", tmp);
            Log.w(TAG, "createDecoderByGlobeSupportedCodecs: failed");
        }

        return null;
    }

    /**
     * Returns the first non-encoder, in device list order, that passes isSupportedCodec, or null
     * if none does.
     */
    private static MediaCodecInfo findCodecForType(VideoCodecMimeType type, boolean isPlatform) {
        int codecCount = MediaCodecList.getCodecCount();
        Log.w(TAG, "findCodecForType: Checking codecs for type " + type.name() + " (isPlatform=" + isPlatform + "), codecCount=" + codecCount);

        for (int i = 0; i < codecCount; ++i) {
            MediaCodecInfo info = null;
            // An IllegalArgumentException from getCodecInfoAt leaves info null, and the index is
            // then skipped like a null entry.
            try {
                info = MediaCodecList.getCodecInfoAt(i);
                if (info != null) {
                    Log.w(TAG, "findCodecForType: Checking codec[" + i + "]: " + info.getName());
                } else {
                    Log.w(TAG, "findCodecForType: Codec[" + i + "] is null");
                }
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "findCodecForType: IllegalArgumentException when getting codec info at index " + i + ": " + e);
            }
            if (info == null) {
                Log.w(TAG, "findCodecForType: Codec info is null, skipping.");
                continue;
            }
            if (info.isEncoder()) {
                Log.w(TAG, "findCodecForType: Codec " + info.getName() + " is encoder, skipping.");
                continue;
            }
            if (isSupportedCodec(info, type, isPlatform)) {
                Log.w(TAG, "findCodecForType: Selected decoder " + info.getName() + " for type " + type.name());
                return info;
            } else {
                Log.w(TAG, "findCodecForType: Codec " + info.getName() + " is not supported for type " + type.name());
            }
        }
        Log.w(TAG, "findCodecForType: No supported decoder found for type " + type.name() + ", isPlatform=" + isPlatform);
        return null;
    }

    /**
     * Returns the first cached entry whose name equals type. For H.264 on a High Profile codec the
     * High Profile entry was added first, so it is the one returned.
     */
    private static CompleteVideoCodecInfo findVideoCodecForType(String type, boolean isPlatform) {
        try {
            // The latch is counted down only at the end of a scan on the handler thread, so this
            // blocks for up to timeout seconds on the first lookup. In H.265 mode only the
            // platform pass, which runs last, releases waiters. A timeout or interrupt yields null.
            if (!countDownLatch.await(timeout, TimeUnit.SECONDS)) {
                Log.w(TAG, "findVideoCodecForType: getSupportedCodecs is not finished");
                return null;
            }
        } catch (Exception e) {
            Log.w(TAG, "findVideoCodecForType: countDownLatch.await Exception:" + e.toString());
            return null;
        }

        // These lists are written on the handler thread; they are read only after the latch opens,
        // which happens once a pass has finished adding.
        List<VideoCodecInfo> cachedSupportedCodecInfos;
        if (isPlatform) {
            cachedSupportedCodecInfos = cachedPlatformSupportedCodecInfos;
        } else
            cachedSupportedCodecInfos = cachedHardwareSupportedCodecInfos;

        for (VideoCodecInfo info : cachedSupportedCodecInfos)
            if (type.equals(info.getName())) {
                Log.w(TAG, "findVideoCodecForType:" + type + ",is platform:" + isPlatform);
                // The cast holds because getSupportedCodecs adds only CompleteVideoCodecInfo
                // objects to both lists.
                return (CompleteVideoCodecInfo) info;
            }
        // No match: also reached when the type name is not among the scanned types or the searched
        // list is empty.
        Log.w(TAG, "findVideoCodecForType: type=" + type + ", isPlatform=" + isPlatform + ", cachedSupportedCodecInfos.size=" + cachedSupportedCodecInfos.size());
        return null;
    }

    /**
     * Returns null while caching is off, an empty array while the scan is still running, and
     * otherwise an array copy of the selected list.
     */
    public static VideoCodecInfo[] getCachedVideoCodecs(boolean isPlatform) {
        if(!enable)
            return null;

        VideoCodecInfo codecInfos[];
        if (getSupportedCodecsFinished.get()) {
            List<VideoCodecInfo> cachedSupportedCodecInfos;
            if (isPlatform)
                cachedSupportedCodecInfos = cachedPlatformSupportedCodecInfos;
            else
                cachedSupportedCodecInfos = cachedHardwareSupportedCodecInfos;
            Log.w(TAG, "return cached " + (isPlatform ? "platform" : "hardware") + " supported codecs:" + cachedSupportedCodecInfos.size());
            codecInfos = cachedSupportedCodecInfos.toArray(new VideoCodecInfo[cachedSupportedCodecInfos.size()]);
        } else {
            Log.w(TAG, "cache supported codecs is not finished");
            codecInfos = new VideoCodecInfo[0];
        }
        return codecInfos;
    }

    /**
     * Only the text of the last exception caught during scanning is kept, because each failure
     * overwrites it; reportCapabilities sends it when it is non-null.
     */
    private static String exceptionString;

    /**
     * For each type it looks up the first allowed decoder and caches one or two entries for it. A
     * failure on one type is logged and recorded, and the loop moves on to the next type.
     */
    private static void getSupportedCodecs(VideoCodecMimeType[] mimeTypes, boolean isPlatform) {

        if (mimeTypes == null || mimeTypes.length == 0) {
            Log.w(TAG, "getSupportedCodecs: mimeTypes array pointer is null or length is 0");
            return;
        }

        long startTimeMs;

        List<VideoCodecInfo> cachedSupportedCodecInfos;

        startTimeMs = System.currentTimeMillis();
        for (VideoCodecMimeType type : mimeTypes) {

            try {
                // Scans the whole codec list once per type, so four types mean four full passes.
                MediaCodecInfo codec = findCodecForType(type, isPlatform);

                if (codec == null) {
                    Log.w(TAG, "getSupportedCodecs: No codec found for type " + type.name() + ",isPlatform: " + isPlatform);
                    continue;
                }

                String typeName = type.name();
                Log.w(TAG, "getSupportedCodecs: " + codec.getName() + ",type name:" + typeName + ",is platform:" + isPlatform);

                //-s get colorformates
                StringBuffer dataSB = new StringBuffer(codec.getName());
                MediaCodecInfo.CodecCapabilities capabilities = codec.getCapabilitiesForType(type.mimeType());
                // Copies the color formats, so the cached entry does not share an array with the
                // capabilities object.
                int[] colorFormates = Arrays.copyOf(capabilities.colorFormats, capabilities.colorFormats.length);


                // Example: a codec named "OMX.qcom...", scanned for H264, gets an entry built with
                // getCodecProperties(type, true) here and a second one with false below, both with
                // the same name and formats.
                if ((type == VideoCodecMimeType.H264 && isH264HighProfileSupported(codec))) {

                    if (isPlatform) {
                        cachedSupportedCodecInfos = cachedPlatformSupportedCodecInfos;
                        cachedSupportedCodecInfos.add(new CompleteVideoCodecInfo(typeName, MediaCodecUtils.getCodecProperties(type, true), dataSB.toString(), colorFormates));
                    } else {
                        cachedSupportedCodecInfos = cachedHardwareSupportedCodecInfos;
                        cachedSupportedCodecInfos.add(new CompleteVideoCodecInfo(typeName, MediaCodecUtils.getCodecProperties(type, true), dataSB.toString(), colorFormates));
                    }
                }

                // Add the codec that doesn't support High Profile as well.
                if (isPlatform) {
                    // Every found codec gets this entry, so each scanned type with a decoder has
                    // at least one cached entry.
                    cachedSupportedCodecInfos = cachedPlatformSupportedCodecInfos;
                    cachedSupportedCodecInfos.add(new CompleteVideoCodecInfo(typeName, MediaCodecUtils.getCodecProperties(type, false), dataSB.toString(), colorFormates));
                } else {
                    cachedSupportedCodecInfos = cachedHardwareSupportedCodecInfos;
                    cachedSupportedCodecInfos.add(new CompleteVideoCodecInfo(typeName, MediaCodecUtils.getCodecProperties(type, false), dataSB.toString(), colorFormates));
                }
            } catch (Exception e) {
                Log.e(TAG, "getSupportedCodecs Exception:" + e.toString());
                StringBuffer stringBuffer = new StringBuffer("getSupportedCodecs Exception:");
                stringBuffer.append(e.toString());
                exceptionString = stringBuffer.toString();
            }
        }
        // Wall-clock time of this pass only, kept for the capability report.
        long iterationTimeMs = System.currentTimeMillis() - startTimeMs;
        iterationElapsed = iterationTimeMs;

        // The flag is set before the latch opens. Readers of either one can then treat the lists
        // as fully filled. In H.265 mode the hardware pass is followed by the platform pass, so
        // only the latter releases them.
        if (isPlatform || mimeTypes[0] != VideoCodecMimeType.H265) {
            getSupportedCodecsFinished.set(true);
            countDownLatch.countDown();
        }
    }

    /**
     * Chooses the predicate by mode. Platform mode accepts only names with a software prefix;
     * hardware mode accepts only names without one.
     */
    private static boolean isCodecAllowed(MediaCodecInfo info, boolean isPlatform) {

        if (isPlatform) {
            Log.w(TAG, "isCodecAllowed: isPlatform mode, checking defaultPlatformAllowedPredicate for codec: " + info.getName());
            if (defaultPlatformAllowedPredicate == null) {
                Log.w(TAG, "isCodecAllowed: defaultPlatformAllowedPredicate is null, allowing codec: " + info.getName());
                return true;
            }
            boolean allowed = defaultPlatformAllowedPredicate.test(info);
            Log.w(TAG, "isCodecAllowed: defaultPlatformAllowedPredicate.test(" + info.getName() + ") returned " + allowed);
            return allowed;
        } else {
            Log.w(TAG, "isCodecAllowed: hardware mode, checking defaultHardwareAllowedPredicate for codec: " + info.getName());
            if (defaultHardwareAllowedPredicate == null) {
                Log.w(TAG, "isCodecAllowed: defaultHardwareAllowedPredicate is null, allowing codec: " + info.getName());
                return true;
            }
            boolean allowed = defaultHardwareAllowedPredicate.test(info);
            Log.w(TAG, "isCodecAllowed: defaultHardwareAllowedPredicate.test(" + info.getName() + ") returned " + allowed);
            return allowed;
        }
    }

    // Returns true if the given codec is known to decode H.264 High Profile.
    private static boolean isH264HighProfileSupported(MediaCodecInfo info) {

        // Judged only by name prefix, with no capability query; every other name, software codecs
        // included, returns false.
        final String name = info.getName();
        // Support H.264 HP decoding on QCOM chips.
        if (name.startsWith("OMX.qcom.")) {
            return true;
        }
        // Support H.264 HP decoding on Exynos chips.
        if (name.startsWith("OMX.Exynos.")) {
            return true;
        }

        return false;
    }

    /**
     * A codec qualifies only if it supports the type, offers a decode color format that
     * selectColorFormat accepts, and passes the mode's predicate. Any exception from the first two
     * checks counts as unsupported.
     */
    private static boolean isSupportedCodec(MediaCodecInfo info, VideoCodecMimeType type, boolean isPlatform) {
        final String codecName = info.getName();
        Log.w(TAG, "isSupportedCodec: Checking codec " + codecName + " for type " + type.name() + ", isPlatform=" + isPlatform);

        try {
            // First check if codec supports the requested type
            if (!MediaCodecUtils.codecSupportsType(info, type)) {
                Log.w(TAG, "isSupportedCodec: codec " + codecName + " does not support type " + type.name());
                return false;
            }

            // Check if codec supports a valid color format for the requested type
            if (MediaCodecUtils.selectColorFormat(MediaCodecUtils.getDecodeColorFormates(), info.getCapabilitiesForType(type.mimeType())) == null) {
                Log.w(TAG, "isSupportedCodec: codec " + codecName + " does not support any valid decode color format for type " + type.name());
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "isSupportedCodec: Exception while checking codec " + codecName + " for type " + type.name() + ": " + e);
            return false;
        }

        boolean allowed = isCodecAllowed(info, isPlatform);
        Log.w(TAG, "isSupportedCodec: codec " + codecName + " isCodecAllowed result: " + allowed);
        return allowed;
    }

    /**
     * Message 1 is queued on the scan thread. Message 0 was posted before enable became true, so
     * the report always runs after the scan has finished.
     */
    public static void postReportTask() {
        if (enable) {
            Message message;
            if (getSupportedCodecsHandler != null) {
                message = getSupportedCodecsHandler.obtainMessage(1);
                message.obj = null;
                message.setData(null);
                getSupportedCodecsHandler.sendMessage(message);
            }
        }
    }

    /**
     * Runs on the handler thread, the same thread that fills the lists. It sends up to two events
     * under the same id: the last scan exception, if any, and then a summary.
     */
    private static void reportCapabilities()
    {
        if (exceptionString != null) {
            HmAndroidCallbackDirectly.hmRecordCountlyEvent(13575, exceptionString);
        }

        // Summary layout: OS release, brand, model, then each hardware entry's name followed by
        // its color formats, then the platform entries the same way, then the elapsed time. An
        // entry with formats {21, 19} adds ",name,21,19".
        StringBuffer stringBuffer = new StringBuffer(android.os.Build.VERSION.RELEASE);
        stringBuffer.append(",");
        stringBuffer.append(android.os.Build.BRAND);
        stringBuffer.append(",");
        stringBuffer.append(android.os.Build.MODEL);

        for (VideoCodecInfo tmp : cachedHardwareSupportedCodecInfos)
        {
            CompleteVideoCodecInfo codecInfo = (CompleteVideoCodecInfo) tmp;
            stringBuffer.append(",");
            stringBuffer.append(codecInfo.getFullName());
            for (int tmp_value : codecInfo.getColorFormats()) {
                stringBuffer.append(",");
                stringBuffer.append(tmp_value);
            }
        }
        for (VideoCodecInfo tmp_plat : cachedPlatformSupportedCodecInfos)
        {
            CompleteVideoCodecInfo ccmplete = (CompleteVideoCodecInfo) tmp_plat;
            stringBuffer.append(",");
            stringBuffer.append(ccmplete.getFullName());
            for (int tmp_value : ccmplete.getColorFormats()) {
                stringBuffer.append(",");
                stringBuffer.append(tmp_value);
            }
        }
        stringBuffer.append(",iteration time elapsed:");
        stringBuffer.append(iterationElapsed);
        HmAndroidCallbackDirectly.hmRecordCountlyEvent(13575, stringBuffer.toString());
    }

    /**
     * Returns early when the software decoder is in use, when caching is not enabled, or when a
     * scan was already started.
     */
    public static void startGettingSupportedCodecs(boolean preferH264, boolean preferVP8, boolean enableH265, boolean enableSwDecoder, int timeout_, boolean useSwDecoder) {

        if (useSwDecoder) {
            Log.w(TAG, "because of using software decoder, no need to cache the media codec decoders");
            return;
        }

        if (!enableSwDecoder) {
            Log.w(TAG, "cache decoders is not enabled");
            return;
        }

        if(enable)
        {
            Log.w(TAG, "decoders information has cached");
            return;
        }

        VideoCodecMimeType[] mimeTypes;
        timeout = timeout_; //-s timeout init
        // The first flag set wins: H.264 only, then VP8 only, then the H.265 list, then the
        // default list. Only the H.265 list starts with H265, which triggers the platform pass.
        if (preferH264 == true)
            mimeTypes = new VideoCodecMimeType[] {VideoCodecMimeType.H264};
        else if (preferVP8 == true)
            mimeTypes = new VideoCodecMimeType[] {VideoCodecMimeType.VP8};
        else if (enableH265 == true)
            mimeTypes = new VideoCodecMimeType[] {VideoCodecMimeType.H265, VideoCodecMimeType.H264, VideoCodecMimeType.VP8, VideoCodecMimeType.VP9};
        else
            mimeTypes = new VideoCodecMimeType[] {VideoCodecMimeType.H264, VideoCodecMimeType.VP8, VideoCodecMimeType.VP9};


        Log.w(TAG, "startGettingSupportedCodecs, configured timeout:" + timeout);

        // A new thread is started for the scan and kept running afterwards to handle report
        // messages.
        HandlerThread startGettingSupportedCodecsThread = new HandlerThread("startGettingSupportedCodecs");
        startGettingSupportedCodecsThread.start();
        Log.w(TAG, "getSupportedCodecsHandler");
        getSupportedCodecsHandler = new Handler(startGettingSupportedCodecsThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Log.w(TAG, "handleMessage: message type:" + msg.what);
                switch (msg.what) {
                    // Hardware pass over all chosen types. In H.265 mode it leaves the latch
                    // closed, and the following platform pass, for H.265 only, releases it.
                    case 0:
                        VideoCodecMimeType[] mimeTypes = (VideoCodecMimeType[]) msg.obj;
                        getSupportedCodecs(mimeTypes, false);
                        if (mimeTypes[0] == VideoCodecMimeType.H265) {
                            Log.w(TAG, "to get platform supported codecs");
                            getSupportedCodecs(new VideoCodecMimeType[] {VideoCodecMimeType.H265}, true);
                        }
                        break;
                    case 1:
                        reportCapabilities();
                        Log.w(TAG, "reportCapabilities");
                        break;
                    default:
                        break;
                }
            }
        };

        Message message = getSupportedCodecsHandler.obtainMessage(0);
        message.obj = mimeTypes;
        message.setData(null);
        getSupportedCodecsHandler.sendMessage(message);

        // Set only after the scan message is queued; until then callers get the disabled behaviour
        // even though the thread is running.
        enable = true;
    }

    /**
     * Cached entry: the base info holds the enum type name and profile parameters, and this
     * subclass adds the codec's full name and its copied color formats.
     */
    private static class CompleteVideoCodecInfo extends VideoCodecInfo {
        private String fullName;
        private int[] colorFormats;

        public CompleteVideoCodecInfo(String t, Map<String, String> pars, String n, int[] cf) {
            super(t, pars);
            fullName = n;
            // Stores the array as given; getColorFormats returns the same array.
            colorFormats = cf;
        }

        public int[] getColorFormats() {
            return colorFormats;
        }

        public String getFullName() {
            return fullName;
        }
    }

    //-s wrap of decoder which does nothing for return, preventing null pointer exception
    private static class NullDecoder implements VideoDecoder {
        /**
         * Every method reports OK or an empty value without decoding anything, so callers can use
         * it without null checks while caching is off.
         */
        @Override
        public VideoCodecStatus initDecode(Settings settings, Callback decodeCallback) {
            return VideoCodecStatus.OK;
        }

        @Override
        public VideoCodecStatus release() {
            return VideoCodecStatus.OK;
        }

        @Override
        public VideoCodecStatus decode(EncodedImage frame, DecodeInfo info) {
            return VideoCodecStatus.OK;
        }

        @Override
        public String getImplementationName() {
            // No implementation name and zero decoded size, since no frames are ever produced.
            return null;
        }

        @Override
        public int getDecodedWidth() {
            return 0;
        }

        @Override
        public int getDecodedHeight() {
            return 0;
        }
    }
}
