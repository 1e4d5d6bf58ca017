/*
 * Collects the settings for one call: audio, video and data options, plus whether each medium and
 * direction carries already-encoded frames. Native code reads these settings through the
 * @CalledByNative accessors. A Builder starts from default AudioProfile, VideoProfile, DataProfile
 * and EncodedInfo objects, its setters write straight into those objects, and build() hands the
 * same objects to the CallProfile constructor. The accessors read the nested objects at call time
 * rather than a snapshot. Per-stream video settings live in arrays of MAX_SIMULCAST_STREAMS
 * entries, and every per-stream getter and setter folds a stream index at or above that size onto
 * the last entry.
 */
package io.welvilio;

public class CallProfile {
    /**
     * Sizes the per-stream arrays when a VideoProfile is constructed and sets the clamp limit;
     * with 3, the usable stream indices are 0, 1 and 2.
     */
    public static int MAX_SIMULCAST_STREAMS = 3;
    public static int DEFAULT_SIMULCAST_STREAM = 0;

    /**
     * Integer codes for video_codec_type; setVideoCodecType stores any int without checking it
     * against these, and VideoProfile starts at VIDEO_CODEC_TYPE_H264.
     */
    public static int VIDEO_CODEC_TYPE_GENERIC = 0;
    public static int VIDEO_CODEC_TYPE_VP8 = 1;
    public static int VIDEO_CODEC_TYPE_VP9 = 2;
    public static int VIDEO_CODEC_TYPE_AV1 = 3;
    public static int VIDEO_CODEC_TYPE_H264 = 4;
    public static int VIDEO_CODEC_TYPE_H265 = 5;

    /**
     * Integer codes for audio_codec_type; setAudioCodecType stores any int without checking it,
     * and AudioProfile starts at AUDIO_CODEC_TYPE_OPUS.
     */
    public static int AUDIO_CODEC_TYPE_OTHER = 0;
    public static int AUDIO_CODEC_TYPE_OPUS = 1;
    public static int AUDIO_CODEC_TYPE_ISAC = 2;
    public static int AUDIO_CODEC_TYPE_PCMA = 3;
    public static int AUDIO_CODEC_TYPE_PCMU = 4;
    public static int AUDIO_CODEC_TYPE_G722 = 5;
    public static int AUDIO_CODEC_TYPE_ILBC = 6;

    /**
     * Defaults to audio enabled for capture, send and receive, Opus at 48000 Hz with 2 channels,
     * and every processing option off; the Builder changes these fields in place.
     */
    static class AudioProfile {
        boolean enable;
        boolean send_enable;
        boolean recv_enable;
        boolean capture_support;
        int audio_codec_type;
        int audio_sample_rate;
        int audio_number_channels;
        long max_bitrate;
        boolean echo_cancellation;
        boolean auto_gain_control;
        boolean noise_suppression;
        boolean highpass_filter;
        boolean typing_detection;

        AudioProfile() {
            enable = true;
            send_enable = true;
            recv_enable = true;
            capture_support = true;
            audio_codec_type = AUDIO_CODEC_TYPE_OPUS;
            audio_sample_rate = 48000;
            audio_number_channels = 2;
            max_bitrate = -1;
            echo_cancellation = false;
            auto_gain_control = false;
            noise_suppression = false;
            highpass_filter = false;
            typing_detection = false;
        }
    }

    /**
     * Per-stream size, frame rate and bitrates sit in arrays indexed by simulcast stream, beside
     * single call-wide limit bitrates, flags and the two sinks; by default there is one stream,
     * simulcast is off and the codec is H264.
     */
    static class VideoProfile {
        boolean enable;
        boolean send_enable;
        boolean recv_enable;
        boolean capture_support;
        boolean prerenderer_smoothing;
        int width[];
        int height[];
        int target_fps[];
        long min_bitrate[];
        long start_bitrate[];
        long max_bitrate[];
        long min_limit_bitrate;
        long start_limit_bitrate;
        long max_limit_bitrate;
        boolean simulcast_enable;
        boolean screencast_enable;
        int number_streams;
        int video_codec_type;
        boolean using_streame_buffer_contrroler;
        int renderer_delay_ms;
        /**
         * Private, yet readable by CallProfile and writable by Builder because all three are
         * nested in one top-level class; both sinks stay null until a Builder setter assigns them.
         */
        private VideoSink localSink;
        private VideoSink remoteSink;
        VideoProfile() {
            enable = true;
            send_enable = true;
            recv_enable = true;
            capture_support = true;
            prerenderer_smoothing =false;
            // Java zero-fills these arrays, so any stream whose value is never set reads back as 0
            // through the matching getter.
            width = new int[MAX_SIMULCAST_STREAMS];
            height = new int[MAX_SIMULCAST_STREAMS];
            target_fps = new int[MAX_SIMULCAST_STREAMS];
            min_bitrate = new long[MAX_SIMULCAST_STREAMS];
            start_bitrate = new long[MAX_SIMULCAST_STREAMS];
            max_bitrate = new long[MAX_SIMULCAST_STREAMS];
            // Unlike the per-stream arrays above, each of these three limits is one value for the
            // whole video profile, and setVideoLimitBitrate sets all three together.
            min_limit_bitrate = -1;
            start_limit_bitrate = -1;
            max_limit_bitrate = -1;
            simulcast_enable = false;
            screencast_enable = false;
            number_streams = 1;
            video_codec_type = VIDEO_CODEC_TYPE_H264;
            using_streame_buffer_contrroler = false;
            renderer_delay_ms = 0;
        }
    }

    /**
     * Only enable and data_port get constructor values, so label_array and data_url start null,
     * and dataLabelArray returns null unless setDataLabel was called.
     */
    static class DataProfile {
        public boolean enable;
        public String label_array;
        public String data_url;
        public int data_port;

        DataProfile() {
            enable = true;
            data_port = -1;
        }
    }

    /**
     * Each flag says whether frames for one medium and direction are passed encoded; they are
     * independent of the enable flags, and the Builder starts all four false.
     */
    static class EncodedInfo {
        public boolean audio_send;
        public boolean audio_recv;
        public boolean video_send;
        public boolean video_recv;

        public EncodedInfo(
                boolean audio_send, boolean audio_recv, boolean video_send, boolean video_recv) {
            this.audio_send = audio_send;
            this.audio_recv = audio_recv;
            this.video_send = video_send;
            this.video_recv = video_recv;
        }
    }

    /**
     * The constructor assigns each of these fields again from its arguments, so the values that
     * count are the Builder's: ports, for example, come out as 0 and 0 unless setPortRange is
     * called.
     */
    private boolean stats_enable = false;
    private int stats_milli_second = 5000;

    private int min_port = -1;
    private int max_port = -1;
    private boolean media_sync = true;
    private boolean disable_encryption = false;

    private DataProfile data;
    private AudioProfile audio;
    private VideoProfile video;
    private EncodedInfo encoded_info;

    /**
     * Stores the given objects by reference, and a Builder passes its own objects. Setter calls on
     * that Builder after build(), or a second build(), therefore share and change the same state.
     * Passing null for a profile leaves that field null, and the accessors that read it then throw
     * NullPointerException.
     */
    public CallProfile(
            boolean stats_enable,
            int stats_milli_second,
            int min_port,
            int max_port,
            boolean media_sync,
            boolean disable_encryption,
            DataProfile data,
            AudioProfile audio,
            VideoProfile video,
            EncodedInfo encoded_info) {
        this.data = new DataProfile();
        this.audio = new AudioProfile();
        this.video = new VideoProfile();
        this.encoded_info = new EncodedInfo(false, false, false, false);

        this.stats_enable = stats_enable;
        this.stats_milli_second = stats_milli_second;
        this.min_port = min_port;
        this.max_port = max_port;
        this.media_sync = media_sync;
        this.disable_encryption = disable_encryption;
        this.data = data;
        this.audio = audio;
        this.video = video;
        this.encoded_info = encoded_info;
    }

    /**
     * Like every accessor below, reads the nested object when called, so it reflects the latest
     * change made through the Builder that produced this profile.
     */
    @CalledByNative
    int RendererDelayMs() {
        return video.renderer_delay_ms;
    }

    @CalledByNative
    boolean audioAutoGainControl() {
        return audio.auto_gain_control;
    }

    @CalledByNative
    int audioChannelNumber() {
        return audio.audio_number_channels;
    }

    @CalledByNative
    int audioCodecType() {
        return audio.audio_codec_type;
    }

    @CalledByNative
    boolean audioEchoCancellation() {
        return audio.echo_cancellation;
    }

    @CalledByNative
    boolean audioHighpassFilter() {
        return audio.highpass_filter;
    }

    /**
     * Returns -1 unless setAudioMaxBitrate changed it, because AudioProfile starts max_bitrate at
     * that value.
     */
    @CalledByNative
    long audioMaxBitrate() {
        return audio.max_bitrate;
    }

    @CalledByNative
    boolean audioNoiseSuppression() {
        return audio.noise_suppression;
    }

    @CalledByNative
    int audioSampleRate() {
        return audio.audio_sample_rate;
    }

    @CalledByNative
    boolean audioTypingDetection() {
        return audio.typing_detection;
    }

    @CalledByNative
    String dataLabelArray() {
        return data.label_array;
    }

    @CalledByNative
    boolean isAudioCaptureSupport() {
        return audio.capture_support;
    }

    @CalledByNative
    boolean isAudioEnable() {
        return audio.enable;
    }

    @CalledByNative
    boolean isAudioRecvEnable() {
        return audio.recv_enable;
    }

    /**
     * Reads EncodedInfo, not AudioProfile, so it is independent of isAudioRecvEnable; the same
     * holds for the other three Encoded accessors.
     */
    @CalledByNative
    boolean isAudioRecvEncoded() {
        return encoded_info.audio_recv;
    }

    @CalledByNative
    boolean isAudioSendEnable() {
        return audio.send_enable;
    }

    @CalledByNative
    boolean isAudioSendEncoded() {
        return encoded_info.audio_send;
    }

    @CalledByNative
    boolean isDataEnable() {
        return data.enable;
    }

    @CalledByNative
    boolean isDisableEncryption() {
        return disable_encryption;
    }

    @CalledByNative
    boolean isMediaSync() {
        return media_sync;
    }

    @CalledByNative
    boolean isStatsEnable() {
        return stats_enable;
    }

    @CalledByNative
    boolean isUsingStreameBufferContrroler() {
        return video.using_streame_buffer_contrroler;
    }

    @CalledByNative
    boolean isVideoCaptureSupport() {
        return video.capture_support;
    }

    @CalledByNative
    boolean isVideoEnable() {
        return video.enable;
    }

    @CalledByNative
    boolean isVideoPrerendererSmoothing() {
        return video.prerenderer_smoothing;
    }

    @CalledByNative
    boolean isVideoRecvEnable() {
        return video.recv_enable;
    }

    @CalledByNative
    boolean isVideoRecvEncoded() {
        return encoded_info.video_recv;
    }

    @CalledByNative
    boolean isVideoScreencastEnable() {
        return video.screencast_enable;
    }

    @CalledByNative
    boolean isVideoSendEnable() {
        return video.send_enable;
    }

    @CalledByNative
    boolean isVideoSendEncoded() {
        return encoded_info.video_send;
    }

    @CalledByNative
    boolean isVideoSimulcastEnable() {
        return video.simulcast_enable;
    }

    /**
     * Returns max_port exactly as setPortRange stored it, with no ordering check against minPort.
     */
    @CalledByNative
    int maxPort() {
        return max_port;
    }

    @CalledByNative
    int minPort() {
        return min_port;
    }

    /**
     * Returned whether or not isStatsEnable is true; the Builder default is 5000.
     */
    @CalledByNative
    int statsMilliSecond() {
        return stats_milli_second;
    }

    @CalledByNative
    int videoCodecType() {
        return video.video_codec_type;
    }

    /**
     * Clamps only from above. With three streams, videoFramerate(7) reads target_fps[2], while an
     * index below 0 reaches the array unchanged and throws ArrayIndexOutOfBoundsException. A
     * stream never given a rate returns 0.
     */
    @CalledByNative
    int videoFramerate(int stream) {
        if (stream >= MAX_SIMULCAST_STREAMS) {
            stream = MAX_SIMULCAST_STREAMS - 1;
        }
        return video.target_fps[stream];
    }

    /**
     * Same clamp as videoFramerate, so stream 2, stream 3 and any higher stream all return
     * height[2].
     */
    @CalledByNative
    int videoHeight(int stream) {
        if (stream >= MAX_SIMULCAST_STREAMS) {
            stream = MAX_SIMULCAST_STREAMS - 1;
        }
        return video.height[stream];
    }

    /**
     * Null unless setVideoLocalSink assigned a sink; because the Builder keeps the same
     * VideoProfile, a later setter call also changes what this returns.
     */
    @CalledByNative
    public VideoSink videoLocalSink() {
        return video.localSink;
    }

    /**
     * Same clamp; a stream never given bitrates through setVideoBitrate returns 0 here, while the
     * call-wide limits start at -1.
     */
    @CalledByNative
    long videoMaxBitrate(int stream) {
        if (stream >= MAX_SIMULCAST_STREAMS) {
            stream = MAX_SIMULCAST_STREAMS - 1;
        }
        return video.max_bitrate[stream];
    }

    /**
     * One value for all streams, -1 until setVideoLimitBitrate changes it.
     */
    @CalledByNative
    long videoMaxLimitBitrate() {
        return video.max_limit_bitrate;
    }

    @CalledByNative
    long videoMinBitrate(int stream) {
        if (stream >= MAX_SIMULCAST_STREAMS) {
            stream = MAX_SIMULCAST_STREAMS - 1;
        }
        return video.min_bitrate[stream];
    }

    @CalledByNative
    long videoMinLimitBitrate() {
        return video.min_limit_bitrate;
    }

    /**
     * 1 by default; setVideoSimulcastEnable stores any count, and reads for streams past the array
     * size fold onto the last entry instead of failing.
     */
    @CalledByNative
    int videoNumberStreams() {
        return video.number_streams;
    }

    @CalledByNative
    public VideoSink videoRemoteSink() {
        return video.remoteSink;
    }

    @CalledByNative
    long videoStartBitrate(int stream) {
        if (stream >= MAX_SIMULCAST_STREAMS) {
            stream = MAX_SIMULCAST_STREAMS - 1;
        }
        return video.start_bitrate[stream];
    }

    @CalledByNative
    long videoStartLimitBitrate() {
        return video.start_limit_bitrate;
    }

    /**
     * Same clamp: videoWidth(4) and videoWidth(2) both return width[2].
     */
    @CalledByNative
    int videoWidth(int stream) {
        if (stream >= MAX_SIMULCAST_STREAMS) {
            stream = MAX_SIMULCAST_STREAMS - 1;
        }
        return video.width[stream];
    }

    /**
     * Every setter writes in place and returns this for chaining, so the last call to a setter
     * wins.
     */
    public static class Builder {
        private boolean stats_enable = false;
        private int stats_milli_second = 5000;
        private int min_port = 0;
        private int max_port = 0;
        private boolean media_sync = true;
        private boolean disable_encryption = false;

        private DataProfile data;
        private AudioProfile audio;
        private VideoProfile video;
        private EncodedInfo encoded_info;

        /**
         * Each Builder gets its own default objects, so separate Builders never share state.
         */
        public Builder() {
            data = new DataProfile();
            audio = new AudioProfile();
            video = new VideoProfile();
            encoded_info = new EncodedInfo(false, false, false, false);
        }

        /**
         * Passes the Builder's own objects, not copies, so all setters must run before build() if
         * the profile is not to change afterward.
         */
        public CallProfile build() {
            return new CallProfile(
                    stats_enable,
                    stats_milli_second,
                    min_port,
                    max_port,
                    media_sync,
                    disable_encryption,
                    data,
                    audio,
                    video,
                    encoded_info);
        }

        /**
         * Capture support is a separate flag from setAudioEnable and the send and receive flags;
         * each setter here changes only its own field.
         */
        public Builder setAudioCaptureSupport(boolean capture_support) {
            this.audio.capture_support = capture_support;

            return this;
        }

        public Builder setAudioChannelNumber(int number_channels) {
            this.audio.audio_number_channels = number_channels;

            return this;
        }

        public Builder setAudioCodecType(int codec_type) {
            this.audio.audio_codec_type = codec_type;

            return this;
        }

        public Builder setAudioEnable(boolean enable) {
            this.audio.enable = enable;

            return this;
        }

        public Builder setAudioMaxBitrate(long max_bitrate) {
            this.audio.max_bitrate = max_bitrate;

            return this;
        }
        /**
         * Writes all five processing flags at once, so callers must pass the current value of any
         * flag they mean to keep.
         */
        public Builder setAudioOptions(
                boolean echo_cancellation,
                boolean auto_gain_control,
                boolean noise_suppression,
                boolean highpass_filter,
                boolean typing_detection) {
            this.audio.echo_cancellation = echo_cancellation;
            this.audio.auto_gain_control = auto_gain_control;
            this.audio.noise_suppression = noise_suppression;
            this.audio.highpass_filter = highpass_filter;
            this.audio.typing_detection = typing_detection;

            return this;
        }

        public Builder setAudioRecvEnable(boolean enable) {
            this.audio.recv_enable = enable;

            return this;
        }

        /**
         * Changes EncodedInfo rather than AudioProfile, which is why isAudioRecvEnable is
         * unaffected.
         */
        public Builder setAudioRecvEncoded(boolean encoded) {
            this.encoded_info.audio_recv = encoded;

            return this;
        }

        public Builder setAudioSampleRate(int sample_rate) {
            this.audio.audio_sample_rate = sample_rate;

            return this;
        }

        public Builder setAudioSendEnable(boolean enable) {
            this.audio.send_enable = enable;

            return this;
        }

        public Builder setAudioSendEncoded(boolean encoded) {
            this.encoded_info.audio_send = encoded;

            return this;
        }

        public Builder setDataEnable(boolean enable) {
            this.data.enable = enable;

            return this;
        }

        /**
         * The String is stored as given, and dataLabelArray hands it to native code unchanged.
         */
        public Builder setDataLabel(String label_array) {
            this.data.label_array = label_array;

            return this;
        }

        public Builder setDisableEncryption(boolean disable) {
            this.disable_encryption = disable;

            return this;
        }

        public Builder setMediaSync(boolean enable) {
            this.media_sync = enable;

            return this;
        }

        /**
         * Stores both ends as given, without checking that min_port is at most max_port.
         */
        public Builder setPortRange(int min_port, int max_port) {
            this.min_port = min_port;
            this.max_port = max_port;

            return this;
        }

        public Builder setRendererDelayMs(int delay_ms) {
            this.video.renderer_delay_ms = delay_ms;

            return this;
        }

        /**
         * Sets the flag and the interval together; the interval is kept even when enable is false.
         */
        public Builder setStatsEnable(boolean enable, int milli_second) {
            this.stats_enable = enable;
            this.stats_milli_second = milli_second;

            return this;
        }

        public Builder setUsingStreameBufferContrroler(boolean enable) {
            this.video.using_streame_buffer_contrroler = enable;

            return this;
        }

        /**
         * Writes the three bitrates for one stream and clamps the index like the getters. With
         * three streams, setVideoBitrate(a, b, c, 5) lands in slot 2 and replaces any bitrates set
         * for stream 2.
         */
        public Builder setVideoBitrate(
                long min_bitrate, long start_bitrate, long max_bitrate, int stream) {
            if (stream >= MAX_SIMULCAST_STREAMS) {
                stream = MAX_SIMULCAST_STREAMS - 1;
            }

            this.video.min_bitrate[stream] = min_bitrate;
            this.video.start_bitrate[stream] = start_bitrate;
            this.video.max_bitrate[stream] = max_bitrate;

            return this;
        }

        public Builder setVideoCaptureSupport(boolean capture_support) {
            this.video.capture_support = capture_support;

            return this;
        }

        public Builder setVideoCodecType(int codec_type) {
            this.video.video_codec_type = codec_type;

            return this;
        }

        public Builder setVideoEnable(boolean enable) {
            this.video.enable = enable;

            return this;
        }

        /**
         * Clamped index: a rate given for stream 3 overwrites the one already set for stream 2.
         */
        public Builder setVideoFramerate(int fps, int stream) {
            if (stream >= MAX_SIMULCAST_STREAMS) {
                stream = MAX_SIMULCAST_STREAMS - 1;
            }

            this.video.target_fps[stream] = fps;

            return this;
        }

        /**
         * Same clamp as setVideoFramerate; the width for the same stream is set separately through
         * setVideoWidth.
         */
        public Builder setVideoHeight(int height, int stream) {
            if (stream >= MAX_SIMULCAST_STREAMS) {
                stream = MAX_SIMULCAST_STREAMS - 1;
            }

            this.video.height[stream] = height;

            return this;
        }

        /**
         * Sets the three call-wide limits together, so a caller changing one must repeat the other
         * two.
         */
        public Builder setVideoLimitBitrate(
                long min_limit_bitrate, long start_limit_bitrate, long max_limit_bitrate) {
            this.video.min_limit_bitrate = min_limit_bitrate;
            this.video.start_limit_bitrate = start_limit_bitrate;
            this.video.max_limit_bitrate = max_limit_bitrate;

            return this;
        }

        /**
         * Stores the sink by reference in the shared VideoProfile; null is accepted, and
         * videoLocalSink then returns null.
         */
        public Builder setVideoLocalSink(VideoSink localSink) {
            this.video.localSink = localSink;
            return this;
        }

        public Builder setVideoPrerendererSmoothing(boolean enable) {
            this.video.prerenderer_smoothing = enable;

            return this;
        }

        public Builder setVideoRecvEnable(boolean enable) {
            this.video.recv_enable = enable;

            return this;
        }

        public Builder setVideoRecvEncoded(boolean encoded) {
            this.encoded_info.video_recv = encoded;

            return this;
        }

        /**
         * Works like setVideoLocalSink, for the sink returned by videoRemoteSink.
         */
        public Builder setVideoRemoteSink(VideoSink remoteSink) {
            this.video.remoteSink = remoteSink;
            return this;
        }

        public Builder setVideoScreencastEnable(boolean enable) {
            this.video.screencast_enable = enable;

            return this;
        }

        public Builder setVideoSendEnable(boolean enable) {
            this.video.send_enable = enable;

            return this;
        }

        public Builder setVideoSendEncoded(boolean encoded) {
            this.encoded_info.video_send = encoded;

            return this;
        }

        /**
         * Stores the flag and the count independently: number_streams is kept even when enable is
         * false and is not limited to MAX_SIMULCAST_STREAMS.
         */
        public Builder setVideoSimulcastEnable(boolean enable, int number_streams) {
            this.video.simulcast_enable = enable;
            this.video.number_streams = number_streams;

            return this;
        }

        /**
         * Same clamp as the other per-stream setters: setVideoWidth(1280, 4) writes width[2].
         */
        public Builder setVideoWidth(int width, int stream) {
            if (stream >= MAX_SIMULCAST_STREAMS) {
                stream = MAX_SIMULCAST_STREAMS - 1;
            }

            this.video.width[stream] = width;

            return this;
        }
    }
}
