/*
 * Observer that takes pipe-separated stats lines from a data channel and feeds them to an
 * HmStatsCollector built from a fixed list of 16 long fields, each defaulting to "-1". A line is
 * passed on only when it splits into at least one more token than there are fields, that is 17
 * tokens here; shorter lines are logged and ignored.
 */
package org.webrtc.haima;

import java.util.ArrayList;
import java.util.List;

import org.zallenor.Logging;

public class HmDCObserverVQA implements HmDCSimple.Observer {
    private static final String TAG = "vqa_chn";

    /**
     * The collector is built from this list in this order, and its size sets the token count that
     * handleMessage requires.
     */
    private final List<HmStatsCollector.FieldInfo> mFieldInfoList = new ArrayList<>();
    private final HmStatsCollector mStats;


    public HmDCObserverVQA() {
        // 初始化field
        mFieldInfoList.add(new HmStatsCollector.FieldInfo(HmStatsCollector.FieldType.kLong, "Streamer_utcTimeMs", "-1"));

        // After the UTC time come five stages (capture, encode, sent, rtp, real), each with an S,
        // a plain and a B jank duration, giving 1 + 15 = 16 fields.
        mFieldInfoList.add(new HmStatsCollector.FieldInfo(HmStatsCollector.FieldType.kLong, "Streamer_captureSJankDurationMs", "-1"));
        mFieldInfoList.add(new HmStatsCollector.FieldInfo(HmStatsCollector.FieldType.kLong, "Streamer_captureJankDurationMs", "-1"));
        mFieldInfoList.add(new HmStatsCollector.FieldInfo(HmStatsCollector.FieldType.kLong, "Streamer_captureBJankDurationMs", "-1"));

        mFieldInfoList.add(new HmStatsCollector.FieldInfo(HmStatsCollector.FieldType.kLong, "Streamer_encodeSJankDurationMs", "-1"));
        mFieldInfoList.add(new HmStatsCollector.FieldInfo(HmStatsCollector.FieldType.kLong, "Streamer_encodeJankDurationMs", "-1"));
        mFieldInfoList.add(new HmStatsCollector.FieldInfo(HmStatsCollector.FieldType.kLong, "Streamer_encodeBJankDurationMs", "-1"));

        mFieldInfoList.add(new HmStatsCollector.FieldInfo(HmStatsCollector.FieldType.kLong, "Streamer_sentSJankDurationMs", "-1"));
        mFieldInfoList.add(new HmStatsCollector.FieldInfo(HmStatsCollector.FieldType.kLong, "Streamer_sentJankDurationMs", "-1"));
        mFieldInfoList.add(new HmStatsCollector.FieldInfo(HmStatsCollector.FieldType.kLong, "Streamer_sentBJankDurationMs", "-1"));

        mFieldInfoList.add(new HmStatsCollector.FieldInfo(HmStatsCollector.FieldType.kLong, "Streamer_rtpSJankDurationMs", "-1"));
        mFieldInfoList.add(new HmStatsCollector.FieldInfo(HmStatsCollector.FieldType.kLong, "Streamer_rtpJankDurationMs", "-1"));
        mFieldInfoList.add(new HmStatsCollector.FieldInfo(HmStatsCollector.FieldType.kLong, "Streamer_rtpBJankDurationMs", "-1"));

        mFieldInfoList.add(new HmStatsCollector.FieldInfo(HmStatsCollector.FieldType.kLong, "Streamer_realSJankDurationMs", "-1"));
        mFieldInfoList.add(new HmStatsCollector.FieldInfo(HmStatsCollector.FieldType.kLong, "Streamer_realJankDurationMs", "-1"));
        mFieldInfoList.add(new HmStatsCollector.FieldInfo(HmStatsCollector.FieldType.kLong, "Streamer_realBJankDurationMs", "-1"));


        mStats = new HmStatsCollector(mFieldInfoList.toArray(new HmStatsCollector.FieldInfo[mFieldInfoList.size()]));
    }

    private void handleMessage(String msg) {
        if (null == msg) {
            return;
        }

        Logging.v(TAG, msg);

        // Escaped because split takes a regex, and a bare "|" would match the empty string and
        // split between every character.
        String input_spec = "\\|";

        String[] msg_values = msg.split(input_spec);
        if (msg_values.length < 1) {
            return;
        }

        // Example: "t|v1|...|v16" gives 17 tokens and is passed on, while 16 tokens are ignored.
        // split also drops trailing empty strings, so a line ending in empty fields such as "...|"
        // can fall below the threshold.
        if (msg_values.length >= mFieldInfoList.size() + 1) {
            mStats.setValues(1, msg_values);
        }
    }

    HmStatsCollector getStatCollector() {
        return mStats;
    }

    /** HmDCSimple.Observer impl */
    @Override
    public void onReceiveMessage(Object sender, String msg) {
        Logging.v(TAG, msg);
        handleMessage(msg);
    }
}
