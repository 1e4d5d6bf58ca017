package com.draletro.player.utils;

import org.jcodec.codecs.h264.io.model.SeqParameterSet;
import org.jcodec.common.model.ColorSpace;

/**
 * 帧几何信息工具类
 * 封装 SPS 裁剪后图像宽高计算与 H.264 宏块帧宽高计算
 */
public class FrameGeometry {

    /**
     * 获取 SPS 裁剪后视频高度（含 conformance window 裁剪）
     */
    public static int cropHeight(SpsParser.SpsInfo sps) {
        int separateColorPlaneFlag = sps.separateColourPlaneFlag ? 1 : 0;
        int height = sps.picHeightInLumaSamples;
        if (sps.conformanceWindowFlag)
            height -= (1 == sps.chromaFormatIdc ? 2 - separateColorPlaneFlag : 1) * (sps.confWinBottomOffset + sps.confWinTopOffset);
        return height;
    }

    /**
     * 获取 SPS 裁剪后视频宽度（含 conformance window 裁剪）
     */
    public static int cropWidth(SpsParser.SpsInfo sps) {
        int subWidthC = 1;
        int width = sps.picWidthInLumaSamples;
        if (sps.conformanceWindowFlag) {
            // subWidthC is 2 only for chromaFormatIdc 1 or 2, otherwise 1. For example, width 1928
            // with right offset 4 gives 1928 - 2*4 = 1920.
            if (0 != sps.chromaFormatIdc && (1 == sps.chromaFormatIdc || 2 == sps.chromaFormatIdc))
                subWidthC = 2;
            else
                subWidthC = 1;
            width -= subWidthC * (sps.confWinRightOffset + sps.confWinLeftOffset);
        }
        return width;
    }

    /**
     * 获取 H.264 SPS 帧高度（含裁剪）
     *
     * @param sps jcodec 框架解析的 SPS 对象
     * @return 帧高度（像素）
     */
    public static int frameHeight(SeqParameterSet sps) {
        int subHeightC = 1;
        if (sps.frameMbsOnlyFlag)
            subHeightC = 1;
        else
            subHeightC = 2;
        // Height is counted in 16-sample units, scaled by subHeightC. For example,
        // picHeightInMapUnitsMinus1 = 67 with frameMbsOnlyFlag set gives 68 * 1 * 16 = 1088.
        int height = (sps.picHeightInMapUnitsMinus1 + 1) * subHeightC * 16;
        if (sps.frameCroppingFlag) {
            // 该色彩空间下裁剪单位加倍，其余保持不变
            if (ColorSpace.MONO != sps.chromaFormatIdc && ColorSpace.YUV420J == sps.chromaFormatIdc)
                subHeightC *= 2;
            height -= subHeightC * (sps.frameCropTopOffset + sps.frameCropBottomOffset);
        }
        return height;
    }

    /**
     * 获取 H.264 SPS 帧宽度（含裁剪）
     *
     * @param sps jcodec 框架解析的 SPS 对象
     * @return 帧宽度（像素）
     */
    public static int frameWidth(SeqParameterSet sps) {
        int subWidthC = 1;    //monochrome
        // For example, picWidthInMbsMinus1 = 119 gives 120 * 16 = 1920 before cropping.
        int width = (sps.picWidthInMbsMinus1 + 1) * 16;
        if (sps.frameCroppingFlag) {
            if (ColorSpace.MONO == sps.chromaFormatIdc)
                subWidthC = 1;
            else if (ColorSpace.YUV420J == sps.chromaFormatIdc)
                subWidthC = 2;
            else if (ColorSpace.YUV422 == sps.chromaFormatIdc)
                subWidthC = 2;
            // Any other ColorSpace value keeps subWidthC at 1.
            width -= subWidthC * (sps.frameCropLeftOffset + sps.frameCropRightOffset);
        }
        return width;
    }
}
