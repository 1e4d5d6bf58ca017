/*
 * Reads the leading fields of an H.265 sequence parameter set, up to the conformance window
 * offsets that FrameGeometry.cropWidth and cropHeight use to derive the displayed size. parse
 * first strips emulation prevention bytes in place from the caller's array and skips the first six
 * bytes. It then reads fields in bitstream order through small wrappers around jcodec's
 * CAVLCReader and BitReader. parseProfileTierLevel consumes the profile, tier and level block only
 * to move the reader past it, and none of those values are kept.
 */
package com.draletro.player.utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.jcodec.codecs.h264.decode.CAVLCReader;
import org.jcodec.common.io.BitReader;
import org.jcodec.common.tools.Debug;

/**
 * SPS (Sequence Parameter Set) 解析工具类
 * 用于解析 H.265 SPS 数据
 */
public class SpsParser {

    /**
     * 解析后的 SPS 信息结构体
     */
    public static class SpsInfo {
        public int videoParameterSetId;
        public int maxSubLayersMinus1;
        public boolean temporalIdNestingFlag;
        public int seqParameterSetId;
        public int chromaFormatIdc;
        public boolean separateColourPlaneFlag = false;
        public int picWidthInLumaSamples;
        public int picHeightInLumaSamples;
        public boolean conformanceWindowFlag;
        /**
         * The four offsets stay 0 unless conformanceWindowFlag is read as true, because parse
         * reads them only in that case.
         */
        public int confWinLeftOffset;
        public int confWinRightOffset;
        public int confWinTopOffset;
        public int confWinBottomOffset;
    }

    // ---- 解析辅助方法 ----

    static int readBits(BitReader in, int n, String what) {
        return CAVLCReader.readNBit(in, n, what);
    }

    static boolean readFlag(BitReader in, String what) {
        return CAVLCReader.readBool(in, what);
    }

    static int readUe(BitReader in, String what) {
        // readUE takes no label, so the value is traced here to match the labelled reads.
        int ret = CAVLCReader.readUE(in);
        Debug.trace(what, ret);
        return ret;
    }

    static int readRawBits(BitReader in, int n, String what) {
        // Reads straight from the BitReader, and the label is not used.
        return in.readNBit(n);
    }

    /**
     * 解析 H.265 SPS 数据
     */
    public static SpsInfo parse(byte[] data, int dataLen) {
        // Shifts bytes within data itself, so the caller's array changes and dataLen shrinks by
        // one for each removed byte.
        dataLen = removeEmulationPrevention(data, dataLen);

        ByteBuffer bb = ByteBuffer.wrap(data, 0, dataLen);
        ((Buffer) bb).position(6);
        BitReader in = BitReader.createBitReader(bb);

        SpsInfo sps = new SpsInfo();

        sps.videoParameterSetId = readBits(in, 4, "sps_video_parameter_set_id");
        sps.maxSubLayersMinus1 = readBits(in, 3, "sps_max_sub_layers_minus1");
        sps.temporalIdNestingFlag = readFlag(in, "sps_temporal_id_nesting_flag");
        // Must run at this point, because the sequence parameter set id follows the profile, tier
        // and level block in the bitstream.
        parseProfileTierLevel(in, sps.maxSubLayersMinus1);
        sps.seqParameterSetId = readUe(in, "sps_seq_parameter_set_id");
        sps.chromaFormatIdc = readUe(in, "chroma_format_idc");
        sps.separateColourPlaneFlag = false;
        // separate_colour_plane_flag is present only when chroma_format_idc is 3; otherwise it
        // stays false.
        if (3 == sps.chromaFormatIdc)
            sps.separateColourPlaneFlag = readFlag(in, "separate_colour_plane_flag");
        sps.picWidthInLumaSamples = readUe(in, "pic_width_in_luma_samples");
        sps.picHeightInLumaSamples = readUe(in, "pic_height_in_luma_samples");
        sps.conformanceWindowFlag = readFlag(in, "conformance_window_flag");
        if (sps.conformanceWindowFlag) {
            sps.confWinLeftOffset = readUe(in, "conf_win_left_offset");
            sps.confWinRightOffset = readUe(in, "conf_win_right_offset");
            sps.confWinTopOffset = readUe(in, "conf_win_top_offset");
            sps.confWinBottomOffset = readUe(in, "conf_win_bottom_offset");
        }

        return sps;
    }

    /**
     * The general part always takes 96 bits (2+1+5+32+4+44+8). When there are sub-layers, the
     * present flags plus reserved padding take 16 bits. Each sub-layer then adds 88 bits if its
     * profile flag is set and 8 bits if its level flag is set.
     */
    static void parseProfileTierLevel(BitReader in, int maxSubLayersMinus1) {
        readBits(in, 2, "general_profile_space");
        readBits(in, 1, "general_tier_flag");
        readBits(in, 5, "general_profile_idc");
        readBits(in, 32, "general_profile_compatibility_flag");
        readBits(in, 1, "general_progressive_source_flag");
        readBits(in, 1, "general_interlaced_source_flag");
        readBits(in, 1, "general_non_packed_constraint_flag");
        readBits(in, 1, "general_frame_only_constraint_flag");
        readRawBits(in, 44, "XXX_reserved_zero_44bits");
        readBits(in, 8, "general_level_idc");
        boolean[] sub_layer_profile_present_flag;
        boolean[] sub_layer_level_present_flag;
        if (maxSubLayersMinus1 > 0) {
            sub_layer_profile_present_flag = new boolean[maxSubLayersMinus1];
            sub_layer_level_present_flag = new boolean[maxSubLayersMinus1];
            for (int i = 0; i < maxSubLayersMinus1; i++) {
                sub_layer_profile_present_flag[i] = readFlag(in, "sub_layer_profile_present_flag[i]");
                sub_layer_level_present_flag[i] = readFlag(in, "sub_layer_level_present_flag[i]");
            }
            // Pads the flag pairs out to eight slots. For example, maxSubLayersMinus1 = 1 gives 2
            // flag bits plus 7 × 2 reserved bits, which is 16 bits.
            for (int i = maxSubLayersMinus1; i < 8; i++)
                readBits(in, 2, "reserved_zero_2bits");
            for (int i = 0; i < maxSubLayersMinus1; i++) {
                if (sub_layer_profile_present_flag[i]) {
                    readBits(in, 2, "sub_layer_profile_space[i]");
                    readBits(in, 1, "sub_layer_tier_flag[i]");
                    readBits(in, 5, "sub_layer_profile_idc[i]");
                    readBits(in, 32, "unknow");
                    readBits(in, 1, "unknow");
                    readBits(in, 1, "unknow");
                    readBits(in, 1, "unknow");
                    readBits(in, 1, "unknow");
                    readBits(in, 32, "unknow");
                    readBits(in, 12, "unknow");
                }
                if (sub_layer_level_present_flag[i])
                    readBits(in, 8, "sub_layer_level_idc");
            }
        }
    }

    /**
     * 去除 SPS 数据中的防竞争字节 (emulation prevention bytes)
     *
     * @param data 原始数据 buffer
     * @param len  数据长度
     * @return 去除后的有效数据长度
     */
    private static int removeEmulationPrevention(byte[] data, int len) {
        // Starts at 2 so the two preceding bytes can be checked. The loop stops before the last
        // byte so data[i + 1] stays in range, which means a 03 in the final position is never
        // removed.
        int i = 2;
        while (len > 0 && i < len - 1) {
            if ((data[i] == 0x03) && (data[i - 2] == 0x00) && (data[i - 1] == 0x00)) {
                // A 03 is dropped only when the next byte is 00 to 03. For example, 00 00 03 01
                // becomes 00 00 01.
                if ((data[i + 1] == 0x0) || (data[i + 1] == 0x1) || (data[i + 1] == 0x2) || (data[i + 1] == 0x3)) {
                    for (int j = i; j < len - 1; j++)
                        data[j] = data[j + 1];
                    len--;
                    i++;
                }
            }
            // After a removal the index skips one more byte, so a new escape needs two zero bytes
            // after the removed 03.
            i++;
        }
        return len;
    }
}
