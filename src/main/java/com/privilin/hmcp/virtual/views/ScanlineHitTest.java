/*
 * For each row of a bitmap, records the normalized x of the first and last pixel with nonzero
 * alpha. hitTest maps a normalized point to a row and reports whether x falls inside that row's
 * span. calculateScanlines must run before hitTest, which returns false until then and again after
 * clear. Only each row's outer span is kept, so transparent gaps inside a row still count as hits.
 */
package com.privilin.hmcp.virtual.views;

import android.graphics.Bitmap;

import com.privilin.hmcp.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描线命中检测工具类
 *
 * 使用扫描线算法来精确检测点击位置是否在图片的真实区域内。
 * 扫描线算法将图片按水平线（扫描线）分析，记录每条扫描线的起始和结束位置。
 *
 */
public class ScanlineHitTest {
    private static final String TAG = "ScanlineHitTest";
    
    // 每条扫描线的起始和结束位置（归一化坐标，0-1）
    // scanlines[y] = {startX, endX}，表示第y条扫描线的起始和结束位置
    private List<float[]> scanlines;
    
    private int imageWidth;
    private int imageHeight;
    /**
     * Also set after null, recycled or zero-sized input, but with an empty list, so hitTest
     * returns false.
     */
    private boolean isCalculated = false;
    
    /**
     * 计算图片的扫描线数据
     *
     * 扫描线算法：
     * 1. 对每一条水平扫描线（y坐标）
     * 2. 从左到右扫描，找到第一个非透明像素的位置作为起始位置
     * 3. 从右到左扫描，找到第一个非透明像素的位置作为结束位置
     * 4. 如果该扫描线上没有非透明像素，则标记为无效（-1, -1）
     *
     * @param bitmap 源图片
     */
    public void calculateScanlines(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            LogUtils.w(TAG, "calculateScanlines: bitmap is null or recycled");
            scanlines = new ArrayList<>();
            isCalculated = true;
            return;
        }
        
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        
        if (imageWidth <= 0 || imageHeight <= 0) {
            LogUtils.w(TAG, "calculateScanlines: invalid bitmap size");
            scanlines = new ArrayList<>();
            isCalculated = true;
            return;
        }
        
        scanlines = new ArrayList<>(imageHeight);
        
        // 为了提高性能，可以适当降低精度（每隔几个像素扫描一次）
        int scanStep = 1; // 小图片逐像素扫描
        // An image wider or taller than 200 samples every second row and column. For example, a
        // 300x150 image uses step 2.
        if (imageWidth > 200 || imageHeight > 200) {
            scanStep = 2; // 大图片使用更大的步长
        }
        
        for (int y = 0; y < imageHeight; y += scanStep) {
            float[] scanline = scanLine(bitmap, y, scanStep);
            scanlines.add(scanline);
            
            // 如果使用了步长，需要填充中间的行（使用相同的扫描线数据）
            if (scanStep > 1 && y + scanStep < imageHeight) {
                for (int i = 1; i < scanStep; i++) {
                    scanlines.add(scanline);
                }
            }
        }
        
        isCalculated = true;
        LogUtils.d(TAG, "calculateScanlines: completed, width=" + imageWidth + 
            ", height=" + imageHeight + ", step=" + scanStep);
    }
    
    /**
     * 扫描单条扫描线
     *
     * @param bitmap 源图片
     * @param y 扫描线的y坐标
     * @param scanStep 扫描步长
     * @return [startX, endX] 归一化坐标，如果没有非透明像素则返回 [-1, -1]
     */
    private float[] scanLine(Bitmap bitmap, int y, int scanStep) {
        int startX = -1;
        int endX = -1;
        
        // 从左到右扫描，找到第一个非透明像素
        for (int x = 0; x < imageWidth; x += scanStep) {
            if (isPixelNonTransparent(bitmap, x, y)) {
                startX = x;
                break;
            }
        }
        
        // 如果起始位置无效，返回无效标记
        if (startX < 0) {
            return new float[]{-1, -1};
        }
        
        // 从右到左扫描，找到第一个非透明像素
        for (int x = imageWidth - 1; x >= startX; x -= scanStep) {
            if (isPixelNonTransparent(bitmap, x, y)) {
                endX = x;
                break;
            }
        }
        
        // 如果结束位置无效，返回无效标记
        if (endX < 0) {
            return new float[]{-1, -1};
        }
        
        // 转换为归一化坐标（0-1）
        float normalizedStartX = (float) startX / imageWidth;
        float normalizedEndX = (float) endX / imageWidth;
        
        return new float[]{normalizedStartX, normalizedEndX};
    }
    
    /**
     * 检查像素是否非透明
     *
     * @param bitmap 源图片
     * @param x X坐标（像素坐标）
     * @param y Y坐标（像素坐标）
     * @return true 如果像素非透明，false 如果透明
     */
    private boolean isPixelNonTransparent(Bitmap bitmap, int x, int y) {
        if (x < 0 || x >= imageWidth || y < 0 || y >= imageHeight) {
            return false;
        }
        
        try {
            int pixel = bitmap.getPixel(x, y);
            // 获取alpha通道值（0-255）
            int alpha = (pixel >> 24) & 0xFF;
            
            // alpha 为 0 认为是透明，否则为非透明
            return alpha > 0;
        } catch (Exception e) {
            LogUtils.e(TAG, "isPixelNonTransparent error: " + e.getMessage());
            return false;
        }
    }
    
    /**
     * 命中测试：检测点击位置是否在图片的真实区域内
     *
     * @param normalizedX 归一化X坐标（0-1，相对于图片宽度）
     * @param normalizedY 归一化Y坐标（0-1，相对于图片高度）
     * @return true 如果点击在图片区域内，false 否则
     */
    public boolean hitTest(float normalizedX, float normalizedY) {
        if (!isCalculated || scanlines == null || scanlines.isEmpty()) {
            return false;
        }
        
        // 检查归一化坐标是否在有效范围内
        if (normalizedX < 0 || normalizedX > 1 || normalizedY < 0 || normalizedY > 1) {
            return false;
        }
        
        // 将归一化Y坐标转换为扫描线索引
        int scanlineIndex = (int) (normalizedY * imageHeight);
        
        if (scanlineIndex < 0 || scanlineIndex >= scanlines.size()) {
            return false;
        }
        
        // 获取该扫描线的数据
        float[] scanline = scanlines.get(scanlineIndex);
        float startX = scanline[0];
        float endX = scanline[1];
        
        // 如果扫描线无效（没有非透明像素），返回false
        if (startX < 0 || endX < 0) {
            return false;
        }

        LogUtils.w(TAG, "hitTest: normalizedX:" + normalizedX + " -> firstX,lastX" + startX + ", " + endX);
        
        // 检查点击位置是否在扫描线的范围内
        return normalizedX >= startX && normalizedX <= endX;
    }
    
    /**
     * 清理扫描线数据
     */
    public void clear() {
        // After this, hitTest returns false until calculateScanlines runs again.
        scanlines = null;
        isCalculated = false;
        imageWidth = 0;
        imageHeight = 0;
    }
    
    /**
     * 检查是否已计算扫描线
     */
    public boolean isCalculated() {
        return isCalculated;
    }
}
