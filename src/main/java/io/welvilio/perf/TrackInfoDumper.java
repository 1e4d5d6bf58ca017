/*
 * Appends frame-timing records to a time-named file under a track folder in the app's external
 * cache directory, doing all file work on its own handler thread. init(type) starts that thread
 * and queues creation of either a .log file or a .csv file with a column header. write(String)
 * appends a time-stamped text line, write(TrackerInfo) appends one CSV row, and release queues the
 * close and stops the thread. Because every message is handled on that one thread, fileWriter is
 * only touched there and needs no lock. Writes before init or after release are dropped, as
 * mDumpHandler is null.
 */
package io.welvilio.perf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import io.welvilio.VRtcContext;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TrackInfoDumper {
    /**
     * Values for init's type, carried in arg1 of the create message; on a fresh dumper any other
     * value creates no file, so later writes find fileWriter null and do nothing.
     */
    public static final int DATA_LOG_TYPE = 1;
    public static final int DATA_CSV_TYPE = 2;

    private Handler mDumpHandler;
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Create message: makes the folder if needed and opens a new file named by the
                // current time.
                case 1:
                    File trackDir = new File(VRtcContext.getContext().getExternalCacheDir() + File.separator + "track");
                    if(!trackDir.exists()) {
                        trackDir.mkdirs();
                    }

                    if(msg.arg1 == DATA_LOG_TYPE) {
                        File target = new File(trackDir, getDate_forName(System.currentTimeMillis()) + ".log");
                        // Any IOException in this or later messages is rethrown as
                        // RuntimeException on the dump thread.
                        try {
                            Log.d("TrackInfoDumper", "DumpFile=" + target.getAbsolutePath());
                            fileWriter = new FileWriter(target);
                            fileWriter.append("FrameTrackInfo:").append("\n");
                            fileWriter.flush();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    } else if(msg.arg1 == DATA_CSV_TYPE) {
                        File target = new File(trackDir, getDate_forName(System.currentTimeMillis()) + ".csv");
                        try {
                            Log.d("TrackInfoDumper", "DumpFile=" + target.getAbsolutePath());
                            fileWriter = new FileWriter(target);
                            // The header lists 12 columns in the order that message 4 writes them.
                            fileWriter.append("Render,Time,PTS,Received,DequeueBuffer,DecodeStart,DecodeFinished,PacingReleased,ReleaseOutput,TextureFrame,RenderStart,RenderFinish").append("\n");
                            fileWriter.flush();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    break;
                // Text message: prefixed with the millisecond-precision time and four spaces;
                // skipped when no file is open.
                case 2:
                    String info = (String) msg.obj;
                    try {
                        if (fileWriter != null) {
                            fileWriter.append(getDate(System.currentTimeMillis())).append("    ").append(info).append("\n");
                            fileWriter.flush();
                        }
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    break;
                // Close message: fileWriter is nulled afterwards so later text or row messages are
                // skipped rather than failing on a closed writer.
                case 3:
                    // release
                    if (fileWriter != null) {
                        try {
                            fileWriter.close();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                        fileWriter = null;
                    }
                    break;
                // Row message: a frame counts as Render when finishRenderUs is set and as Drop
                // otherwise; times are written in ms.
                case 4:
                    FrameTracker.TrackerInfo trackerInfo  = (FrameTracker.TrackerInfo) msg.obj;
                    try {
                        if (fileWriter != null) {
                            String date = getDate(System.currentTimeMillis());

                            StringBuilder builder = new StringBuilder();
                            builder.append(trackerInfo.finishRenderUs > 0 ? "Render," : "Drop,");
                            builder.append(date).append(",");
                            builder.append(trackerInfo.ptsUs/1000).append(",");
                            builder.append(trackerInfo.revUs/1000).append(",");
                            // Each stage is written as absolute ms, a slash, and ms since receipt,
                            // or NA when it is 0 or less, e.g. revUs 5,000,000 and dequeueUs
                            // 5,004,200 give 5004/4.
                            if(trackerInfo.dequeueUs > 0) {
                                builder.append(trackerInfo.dequeueUs / 1000).append("/").append((trackerInfo.dequeueUs - trackerInfo.revUs)/1000).append(",");
                            }else {
                                builder.append("NA,");
                            }
                            if(trackerInfo.startDecodeUs > 0) {
                                builder.append(trackerInfo.startDecodeUs / 1000).append("/").append((trackerInfo.startDecodeUs - trackerInfo.revUs)/1000).append(",");
                            }else {
                                builder.append("NA,");
                            }
                            if(trackerInfo.finishDecodeUs > 0) {
                                builder.append(trackerInfo.finishDecodeUs / 1000).append("/").append((trackerInfo.finishDecodeUs - trackerInfo.revUs)/1000).append(",");
                            }else {
                                builder.append("NA,");
                            }
                            // Pacing release has only the absolute value, without the offset from
                            // receipt.
                            if(trackerInfo.pacingReleaseUs > 0) {
                                builder.append(trackerInfo.pacingReleaseUs / 1000).append(",");
                            } else {
                                builder.append("NA,");
                            }
                            if(trackerInfo.releaseOutputUs > 0) {
                                builder.append(trackerInfo.releaseOutputUs / 1000).append("/").append((trackerInfo.releaseOutputUs - trackerInfo.revUs)/1000).append(",");
                            } else {
                                builder.append("NA,");
                            }
                            if(trackerInfo.textureFrameUs > 0) {
                                builder.append(trackerInfo.textureFrameUs / 1000).append("/").append((trackerInfo.textureFrameUs - trackerInfo.revUs)/1000).append(",");
                            } else {
                                builder.append("NA,");
                            }
                            if(trackerInfo.startRenderUs > 0) {
                                builder.append(trackerInfo.startRenderUs / 1000).append("/").append((trackerInfo.startRenderUs - trackerInfo.revUs)/1000).append(",");
                            } else {
                                builder.append("NA,");
                            }
                            if(trackerInfo.finishRenderUs > 0) {
                                builder.append(trackerInfo.finishRenderUs / 1000).append("/").append((trackerInfo.finishRenderUs - trackerInfo.revUs)/1000).append(",");
                            } else {
                                builder.append("NA,");
                            }
                            // Every field, the last included, ends with a comma before the
                            // newline.
                            builder.append("\n");

                            fileWriter.append(builder.toString());
                            fileWriter.flush();
                        }
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    break;
            }
            return true;
        }
    };


    /**
     * Posts a row for info; the object is formatted later on the dump thread, so fields changed
     * after this call may appear in the row.
     */
    public void write(FrameTracker.TrackerInfo info) {
        Message msg = Message.obtain();
        msg.what = 4;
        msg.obj = info;
        Handler handler = mDumpHandler;
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

    /**
     * Posts a text line; dropped when the dumper is not running.
     */
    public void write(String info) {
        Message msg = Message.obtain();
        msg.what = 2;
        msg.obj = info;
        Handler handler = mDumpHandler;
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

    private FileWriter fileWriter;

    private String getDate(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
        return  sdf.format(date);
    }

    /**
     * Same layout as getDate but with underscores in place of the colons and the dot in the time
     * part, for the file name.
     */
    private String getDate_forName(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH_mm_ss_SSS", Locale.getDefault());
        return  sdf.format(date);
    }

    /**
     * Starts a new dump thread and queues file creation as its first message, so writes sent
     * afterwards land after the header.
     */
    public void init(int type) {
        HandlerThread handlerThread = new HandlerThread("dump_track_info");
        handlerThread.start();
        mDumpHandler = new Handler(handlerThread.getLooper(), mCallback);
        Message msg = Message.obtain();
        msg.what = 1;
        msg.arg1 = type;
        mDumpHandler.sendMessage(msg);
    }

    /**
     * quitSafely still handles messages already due, so the close and any earlier writes run
     * before the thread stops; clearing mDumpHandler makes later writes no-ops.
     */
    public void release() {
        if(mDumpHandler != null) {
            mDumpHandler.sendEmptyMessage(3);
            mDumpHandler.getLooper().quitSafely();
            mDumpHandler = null;
        }
    }
}
