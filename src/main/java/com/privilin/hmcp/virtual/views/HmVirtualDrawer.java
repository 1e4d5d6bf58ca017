/*
 * Draws a virtual-controller drawer: a header bitmap with a rotating centre arrow that, when
 * tapped outside edit mode, slides a row of square child buttons out to the left or right of the
 * header. Header, arrow and item images are resolved from the view bean, then the local config,
 * then the layout config. A cached network bitmap is used when one exists; otherwise a default is
 * shown and a download listener swaps in the network image later. Touches are tracked per pointer
 * id: presses on items send key down/up events to the listener, and a short tap on the header
 * starts three animators together (slide, arrow rotation and label fade). In edit mode the whole
 * drawer is dragged and clamped to the screen, and item positions follow it. A generation counter
 * and a pending target state let a tap during an animation reverse it cleanly.
 */
package com.privilin.hmcp.virtual.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import com.privilin.hmcp.Constants;
import com.privilin.hmcp.R;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.virtual.BitmapRef;
import com.privilin.hmcp.virtual.HmNetworkBitmapLoader;
import com.privilin.hmcp.virtual.HmVirtualDeviceManager;
import com.privilin.hmcp.virtual.HmVirtualDeviceUtils;
import com.privilin.hmcp.virtual.bean.DrawerItemBean;
import com.privilin.hmcp.virtual.bean.HmVirtualLayoutBean;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.listeners.HmVirtualViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class HmVirtualDrawer extends HmBaseVirtualView {
    /**
     * Fill colour of the backdrop drawn behind the header and all items while this drawer is the
     * selected one in edit mode; the colour carries an alpha component, so the fill is
     * translucent.
     */
    private final static String DEFAULT_SELECTED_BACKGROUND_COLOR = "#b3222222";
    /**
     * Pixel gap between the header edge and the first item, used by initDrawerData,
     * calculateDrawerList and updateDrawerListPosition.
     */
    private final static int DRAWER_SPACING = 32;
    /**
     * Arrow icon height is derived as iconWidth / 0.58. For example, a 37 px wide icon gets
     * (int)(37 / 0.58) = 63 px of height.
     */
    private static final float ICON_WIDTH_HEIGHT_SCALE = 0.58f;
    /**
     * Arrow icon width as a fraction of header width. A 100 px header gives (int)(100 × 0.37) = 37
     * px.
     */
    private static final float ICON_WIDTH_SCALE = 0.37f;
    /**
     * Once five pointers are tracked, further ACTION_DOWN / ACTION_POINTER_DOWN events are ignored
     * and the method returns false.
     */
    private static final int MAX_TOUCH_POINTS = 5;
    /**
     * Maximum movement in pixels, per axis, that TouchPoint.isClick still accepts as a tap.
     */
    private static final float TOUCH_SLOP = 10.0f;
    /**
     * Maximum press duration in milliseconds for TouchPoint.isClick; a header tap held longer does
     * not toggle the drawer.
     */
    private static final long CLICK_INTERVAL = 200;
    /**
     * With STYLE_BOMB every item interpolates independently from its own start offset to its own
     * end offset. Any other style value makes all items follow the last item instead, which is the
     * stairs animation.
     */
    private static final int STYLE_BOMB = 1;
    private static final int STYLE_STAIRS = 2;
    private int style = STYLE_BOMB;
    /**
     * Gap between neighbouring items. It is also used to size the edit-mode backdrop and border: n
     * × (height + 32) pixels beyond the header.
     */
    private final static int ITEM_SPACING = 32;
    /**
     * Extra margin added to RECT_OFFSET by checkX/checkY while this view is selected in edit mode,
     * so its backdrop stays on screen.
     */
    private final static int EDITING_BG_PADDING = 16;
    /**
     * Header bitmap, sized to the view. getCurrentDisplayBitmap returns it, and draw returns false
     * early when it is null.
     */
    private BitmapRef mDrawerUpBitmapRef = new BitmapRef();
    /**
     * Arrow bitmap at icon size. calcDrawerIconWidthHeight reads it, so it must be set before
     * processCenterBitmap runs.
     */
    private BitmapRef mCenterSourceBitmapRef = new BitmapRef();
    /**
     * Arrow scaled by calcDrawerIconWidthHeight's factors. drawDrawerIcon draws it, and
     * drawBitmapAnim uses it in right mode.
     */
    private BitmapRef mCenterBitmapRef = new BitmapRef();
    /**
     * The scaled arrow rotated by -180 degrees. drawBitmapAnim uses it in left mode so the icon
     * points the other way.
     */
    private BitmapRef mCenterMirrorBitmapRef = new BitmapRef();
    /**
     * Fallback background resource ids from getBtnBgID. Index 1 is the unselected header
     * background used when no URL bitmap is cached.
     */
    private int[] resIds;
    /**
     * Shared duration, in milliseconds, of the slide, rotation and text-fade animators, so all
     * three finish together.
     */
    private static final int ANIMATOR_DURATION = 300;

    /**
     * Committed open state. Only the drawer animator's end listener changes it, so it stays at the
     * old value while a toggle animation is running.
     */
    private boolean isOpen;
    private ValueAnimator drawerAnimator;
    private ValueAnimator rotateAnimator;
    private ValueAnimator textColorAnimator;

    /**
     * Target state of the running drawer animation, or null when none is running.
     * getEffectiveOpenState prefers it over isOpen so that rotation, fade and a second tap all see
     * the pending state.
     */
    private Boolean animationTargetOpen;
    /**
     * Incremented by each cancelDrawerAnimator call. An animator's end listener commits its result
     * only if the counter still equals the value it captured, so a cancelled animator cannot
     * overwrite the state.
     */
    private long drawerAnimationGeneration;


    /**
     * Header-relative slide offset driven by the drawer animator: 0 when closed, -width (right
     * mode) or +width (left mode) when open. A non-zero value keeps items drawn while closing.
     */
    private float drawerListOffset = 0;
    /**
     * Animated fraction 0..1 of the current slide, snapped to 1 or 0 when the animation ends.
     */
    private float drawerProgress = 0;
    /**
     * Arrow angle in degrees used outside edit mode. initDrawerData resets it to 180 in right mode
     * and 0 in left mode; startRotateAnimation drives it.
     */
    private float currentRotation = 0;
    /**
     * Label alpha, 0..1, applied to item text outside edit mode; edit mode always draws labels at
     * 1.0.
     */
    private float textAlpha = 0;
    /**
     * True when the drawer's centre lies right of the container's middle. Items are then laid out
     * to the left of the header and slide leftwards.
     */
    private boolean isRightMode = false;

    /**
     * Runtime item models, rebuilt from viewBean's children by initDrawerData. Every draw, touch
     * and animation pass iterates this list.
     */
    private final List<DrawerItemBean> drawerList = new ArrayList<>();
    /**
     * Drawer centre in screen pixels, recomputed by calculateViewBeanCenter. Items are vertically
     * centred on centerY.
     */
    private int centerX;
    private int centerY;
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Minimum margin, in pixels, that checkX/checkY keep between the drawer and each screen edge.
     */
    private static final int RECT_OFFSET = 3;
    private static final String DEFAULT_SELECTED_BORDER_COLOR = "#007AFF";
    /**
     * Border colour for edit-mode selection, resolved by getSelectedBorderColor during initBitmap.
     */
    private String selectedBorderColor = DEFAULT_SELECTED_BORDER_COLOR;

    /**
     * Pointers currently pressing the header or an item, keyed by MotionEvent pointer id. Pointers
     * that hit neither are never inserted.
     */
    private final Map<Integer, TouchPoint> activeTouchPoints = new HashMap<>();

    /**
     * 触摸点信息封装类
     */
    private static class TouchPoint {
        /**
         * Set from SystemClock.uptimeMillis at creation; isClick compares against it on release.
         */
        long startTime;       // 触摸开始时间
        float startX, startY;
        float currentX, currentY;
        /**
         * Set at ACTION_DOWN from the inherited isPointInView hit test. handleUpEvent uses it to
         * decide on a header tap.
         */
        boolean isInDrawerButton;
        boolean isInDrawerList;  // 是否在抽屉列表内的触摸
        DrawerItemBean touchedItem; // 触摸到的具体抽屉子项

        /**
         * Start and current positions begin equal, so a pointer that never moves has zero
         * displacement.
         */
        TouchPoint(float x, float y) {
            this.startX = x;
            this.startY = y;
            this.currentX = x;
            this.currentY = y;
            this.startTime = SystemClock.uptimeMillis();
        }

        /**
         * Tap test: under 200 ms and under 10 px on each axis. For example, down at t=1000 and up
         * at t=1150 after a 4 px drift is a click; up at t=1250 is not, whatever the movement.
         */
        boolean isClick() {
            return SystemClock.uptimeMillis() - startTime < CLICK_INTERVAL
                    && Math.abs(currentX - startX) < TOUCH_SLOP
                    && Math.abs(currentY - startY) < TOUCH_SLOP;
        }

        /**
         * Only the edit-mode ACTION_MOVE branch calls this. Outside edit mode currentX/Y stay at
         * the down position, so isClick there depends only on elapsed time.
         */
        void update(float x, float y) {
            this.currentX = x;
            this.currentY = y;
        }
    }

    /**
     * After the base constructor, setup only runs when the inherited isRight flag is set.
     * Otherwise no paint, items or bitmaps are created.
     */
    public HmVirtualDrawer(HmVirtualViewBean viewBean, Context context, HmVirtualViewListener viewListener, int sourceType) {
        super(viewBean, context, viewListener, sourceType);

        if (!isRight) {
            return;
        }
        mBitmapPaint = new Paint();
        mBitmapPaint.setAntiAlias(true);
        // Paint alpha comes from the global transparency 0..1. For example, 0.6 gives (int)(0.6 ×
        // 255) = 153.
        mBitmapPaint.setAlpha((int) (HmVirtualDeviceManager.transparency * 255.0f));
        initDrawer();

    }

    /**
     * Order matters: updateDrawerMode sets isRightMode, which initDrawerData needs for item
     * layout. initBitmap comes last because it loads bitmaps for the items initDrawerData has just
     * created.
     */
    private void initDrawer() {
        isOpen = false;
        drawerListOffset = 0;
        currentRotation = 0;
        updateDrawerMode();
        initDrawerData();
        initBitmap();

    }

    /**
     * Mode is decided by the drawer centre against half the container width. With containerWidth
     * 1920, a centre of 1200 gives right mode, while exactly 960 gives left mode because the
     * comparison is strict.
     */
    private void updateDrawerMode() {
        // 计算ViewBean的中心坐标
        calculateViewBeanCenter();

        // 确定抽屉生成方向（基于中心坐标）
        isRightMode = centerX > (HmVirtualDeviceManager.containerWidth / 2);
    }

    /**
     * 计算ViewBean中心坐标
     */
    public void calculateViewBeanCenter() {
        // Without a bean or position, the previous centre values are kept unchanged.
        if (viewBean == null || viewBean.getPosition() == null) {
            return;
        }

        // 计算中心坐标
        centerX = x + width / 2;
        // Integer division truncates. For example, x=100 and width=81 give centerX = 100 + 40 =
        // 140.
        centerY = y + height / 2;

        LogUtils.d(TAG, String.format(Locale.ENGLISH, "ViewBean center coordinates: x=%d, y=%d", centerX, centerY));
    }

    /**
     * Returns scale factors, not sizes, or null when no arrow source is loaded. The target size is
     * screenScale × original × view scale × baseScale, truncated to int, then divided back by the
     * original. For example, a 40 px source with a product of 1.5 gives 60 / 40 = 1.5.
     */
    private float[] calcDrawerIconWidthHeight() {
        Bitmap sourceBitmap = mCenterSourceBitmapRef.get();
        if (sourceBitmap == null) {
            return null;
        }
        int picOriginalWidth = sourceBitmap.getWidth();
        int picOriginalHeight = sourceBitmap.getHeight();
        float baseScale = HmVirtualDeviceManager.get().getBaseScale();
        LogUtils.i(TAG, "calcWidthHeight baseScale=" + baseScale);
        int width = (int) (screenScale * picOriginalWidth * viewBean.getScale() * baseScale);
        int height = (int) (screenScale * picOriginalHeight * viewBean.getScale() * baseScale);

        float scaleWidth = width / ((float) picOriginalWidth);
        float scaleHeight = height / ((float) picOriginalHeight);

        return new float[]{scaleWidth, scaleHeight};
    }

    /**
     * 按缩放比例生成中心图标及其旋转180度的镜像图标
     */
    private void processCenterBitmap(Bitmap sourceBitmap) {
        // Builds the scaled arrow and its 180-degree rotated mirror from the given bitmap. The
        // factors are measured on the bitmap held by mCenterSourceBitmapRef, not on the argument;
        // every caller sets that ref first.
        if (sourceBitmap == null) {
            LogUtils.w(TAG, "processCenterBitmap: sourceBitmap is null");
            return;
        }
        float[] iconScales = calcDrawerIconWidthHeight();
        float scaleWidth = iconScales != null ? iconScales[0] : 1.0f;
        float scaleHeight = iconScales != null ? iconScales[1] : 1.0f;
        // A zero factor, for example from a view scale of 0 truncating the target size to 0, skips
        // both bitmaps and leaves the previous ones in place.
        if (scaleWidth > 0 && scaleHeight > 0) {
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.postScale(scaleWidth, scaleHeight);
            Bitmap centerBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), scaleMatrix, true);
            if (centerBitmap != null) {
                // Derived bitmaps go into the same slot (network or default) that the source ref
                // reports, so they follow a later network replacement of the source.
                if (mCenterSourceBitmapRef.hasNetwork()) {
                    mCenterBitmapRef.setNetwork(centerBitmap);
                } else {
                    mCenterBitmapRef.setDefault(centerBitmap);
                }
                Matrix rotateMatrix = new Matrix();
                // The -180 degree rotation turns the scaled arrow around. drawBitmapAnim picks
                // this mirror in left mode instead of rotating the normal arrow.
                rotateMatrix.postRotate(-180f);
                Bitmap mirrorBitmap = Bitmap.createBitmap(centerBitmap, 0, 0, centerBitmap.getWidth(), centerBitmap.getHeight(), rotateMatrix, true);
                if (mirrorBitmap != null) {
                    if (mCenterSourceBitmapRef.hasNetwork()) {
                        mCenterMirrorBitmapRef.setNetwork(mirrorBitmap);
                    } else {
                        mCenterMirrorBitmapRef.setDefault(mirrorBitmap);
                    }
                }
                LogUtils.d(TAG, "processCenterBitmap: success, centerBitmap=" + centerBitmap.getWidth() + "x" + centerBitmap.getHeight());
            }
        } else {
            LogUtils.w(TAG, "processCenterBitmap: invalid scale, width=" + scaleWidth + ", height=" + scaleHeight);
        }
    }

    /**
     * Loads the DOWN, UP and CENTER bitmaps of one item. Each first tries a synchronously cached
     * network bitmap by URL at the item size. If none is cached, a default from MD5 or resource
     * data is shown and a download listener is registered to replace it with a scaled network
     * bitmap later. A view scale of 0 requests 1×1 bitmaps instead of item-sized ones.
     */
    private void initDrawerItemBitmaps(DrawerItemBean finalItem, String picUnselectedMD5, String picSelectedMD5, String picSelectedUrl, String picUnselectedUrl) {
        if (finalItem == null) {
            return;
        }
        int drawerItemWidth = finalItem.width, drawerItemHeight = finalItem.height;
        if (finalItem.source.getScale() == 0) {
            drawerItemWidth = 1;
            drawerItemHeight = 1;
            LogUtils.i(TAG, "scale is 0, drawer item bitmap width = " + drawerItemWidth + ", height = " + drawerItemHeight);
        }

        // Index 0 of the returned ids is the pressed-state fallback and index 1 the released-state
        // fallback below.
        int[] resIDs = HmVirtualDeviceUtils.getBtnBgID(finalItem.source.getName(), 1, 13);

        // DOWN状态位图
        Bitmap downBitmap = null;
        if (!TextUtils.isEmpty(picSelectedUrl)) {
            downBitmap = HmNetworkBitmapLoader.getInstance().getBitmapSync(picSelectedUrl, drawerItemWidth, drawerItemHeight);
        }
        // Final copies of the possibly adjusted size, captured by the anonymous listeners so late
        // downloads are scaled to the size requested here.
        final int finalDrawerItemWidth = drawerItemWidth;
        final int finalDrawerItemHeight = drawerItemHeight;
        if (downBitmap != null) {
            finalItem.itemDownBitmapRef.setDefault(downBitmap);
            LogUtils.d(TAG, "initDrawerItemBitmaps: use cached network bitmap for item DOWN state, url=" + picSelectedUrl);
        } else {
            // 使用默认图标
            finalItem.setItemDownBitmap(HmVirtualDeviceUtils.getBitmap(mCtx, picSelectedMD5, resIDs[0], drawerItemWidth, drawerItemHeight));

            // 注册预加载回调
            if (!TextUtils.isEmpty(picSelectedUrl)) {
                HmNetworkBitmapLoader.getInstance().addDownloadListener(mCtx, picSelectedUrl,
                        new HmNetworkBitmapLoader.DownloadListener() {
                            @Override
                            public void onDownloadComplete(String imageUrl, Bitmap networkBitmap) {
                                if (networkBitmap != null) {
                                    // A late download is rescaled to the captured item size and
                                    // stored through setNetwork, so the next draw of the DOWN
                                    // state uses it.
                                    finalItem.itemDownBitmapRef.setNetwork(HmVirtualDeviceUtils.scaledBitmap(networkBitmap, finalDrawerItemWidth, finalDrawerItemHeight));
                                    LogUtils.d(TAG, "initDrawerItemBitmaps: preload complete, updated item DOWN state, url=" + picSelectedUrl);
                                }
                            }

                            @Override
                            public void onDownloadFailed(String imageUrl, String errorMsg) {
                                LogUtils.d(TAG, "initDrawerItemBitmaps: preload failed for item DOWN state, url=" + picSelectedUrl + ", error=" + errorMsg);
                            }
                        }, drawerItemWidth, drawerItemHeight);
                LogUtils.d(TAG, "initDrawerItemBitmaps: registered listener for item DOWN state, waiting for preload, url=" + picSelectedUrl);
            }
        }


        // The released-state bitmap follows the same cache-then-fallback-then-listener sequence as
        // the pressed state above.
        Bitmap upBitmap = null;
        if (!TextUtils.isEmpty(picUnselectedUrl)) {
            upBitmap = HmNetworkBitmapLoader.getInstance().getBitmapSync(picUnselectedUrl, drawerItemWidth, drawerItemHeight);
        }
        if (upBitmap != null) {
            finalItem.itemUpBitmapRef.setDefault(upBitmap);
            LogUtils.d(TAG, "initDrawerItemBitmaps: use cached network bitmap for item UP state, url=" + picUnselectedUrl);
        } else {
            // 使用默认图标
            finalItem.setItemUpBitmap(HmVirtualDeviceUtils.getBitmap(mCtx, picUnselectedMD5, resIDs[1], drawerItemWidth, drawerItemHeight));

            // 注册预加载回调
            if (!TextUtils.isEmpty(picUnselectedUrl)) {
                HmNetworkBitmapLoader.getInstance().addDownloadListener(mCtx, picUnselectedUrl,
                        new HmNetworkBitmapLoader.DownloadListener() {
                            @Override
                            public void onDownloadComplete(String imageUrl, Bitmap networkBitmap) {
                                if (networkBitmap != null) {
                                    // Same late replacement for the UP state. The item's current
                                    // bitmap shows it only once touch handling or the next reset
                                    // reads getItemUpBitmap again.
                                    finalItem.itemUpBitmapRef.setNetwork(HmVirtualDeviceUtils.scaledBitmap(networkBitmap, finalDrawerItemWidth, finalDrawerItemHeight));
                                    LogUtils.d(TAG, "initDrawerItemBitmaps: preload complete, updated item UP state, url=" + picUnselectedUrl);
                                }
                            }

                            @Override
                            public void onDownloadFailed(String imageUrl, String errorMsg) {
                                LogUtils.d(TAG, "initDrawerItemBitmaps: preload failed for item UP state, url=" + picUnselectedUrl + ", error=" + errorMsg);
                            }
                        }, drawerItemWidth, drawerItemHeight);
                LogUtils.d(TAG, "initDrawerItemBitmaps: registered listener for item UP state, waiting for preload, url=" + picUnselectedUrl);
            }
        }

        // 确保初始状态使用UP状态位图
        finalItem.setItemCurrentBitmap(finalItem.getItemUpBitmap());

        // 子项中心图标，边长为子项高度的73%
        Bitmap centerBitmap = null;
        String picCenterMD5 = finalItem.source.getPicCenterMD5();
        String picCenterUrl = finalItem.source.getPicCenterUrl();
        int centerIconWidth, centerIconHeight;
        if (finalItem.source.getScale() == 0) {
            centerIconWidth = 1;
            centerIconHeight = 1;
        } else {
            // The centre icon is a square of 73% of the item height. For example, height 100 gives
            // 73 × 73; a view scale of 0 gives 1 × 1.
            centerIconWidth = (int) (finalItem.height * 0.73f);
            centerIconHeight = centerIconWidth;
        }
        if (!TextUtils.isEmpty(picCenterUrl)) {
            centerBitmap = HmNetworkBitmapLoader.getInstance().getBitmapSync(picCenterUrl, centerIconWidth, centerIconHeight);
        }
        if (centerBitmap != null) {
            finalItem.itemCenterBitmapRef.setDefault(centerBitmap);
            LogUtils.d(TAG, "initDrawerItemBitmaps: use cached network bitmap for item CENTER icon, url=" + picCenterUrl);
        } else {
            // 使用默认图标
            int keyType = finalItem.source.getKeyType();
            int resId = -1;
            // Key types 8 to 12 use the built-in mouse icon resources named below. Every other key
            // type leaves resId at -1 and decodes icon data by MD5 through getBitmapByBase64Data.
            switch (keyType) {
                case 8:
                    resId = R.mipmap.hm_vir_edit_mouse_left;
                    break;
                case 9:
                    resId = R.mipmap.hm_vir_edit_mouse_right;
                    break;
                case 10:
                    resId = R.mipmap.hm_vir_edit_mouse_mid;
                    break;
                case 11:
                    resId = R.mipmap.hm_vir_edit_mouse_wheel_up;
                    break;
                case 12:
                    resId = R.mipmap.hm_vir_edit_mouse_wheel_down;
                    break;
            }
            LogUtils.e("DrawerIcon", keyType + "  " + resId);
            if (resId != -1) {
                finalItem.itemCenterBitmapRef.setDefault(HmVirtualDeviceUtils.getBitmap(mCtx, picCenterMD5, resId, centerIconWidth, centerIconHeight));
            } else {
                Bitmap base64Icon = HmVirtualDeviceManager.get().getBitmapByBase64Data(mCtx, picCenterMD5, centerIconWidth, centerIconHeight);
                finalItem.itemCenterBitmapRef.setDefault(base64Icon);
            }

            if (!TextUtils.isEmpty(picCenterUrl)) {
                HmNetworkBitmapLoader.getInstance().addDownloadListener(mCtx, picCenterUrl,
                        new HmNetworkBitmapLoader.DownloadListener() {
                            @Override
                            public void onDownloadComplete(String imageUrl, Bitmap networkBitmap) {
                                if (networkBitmap != null) {
                                    // Width is passed for both dimensions; the centre icon is
                                    // always square here, so this matches centerIconHeight.
                                    finalItem.itemCenterBitmapRef.setNetwork(HmVirtualDeviceUtils.scaledBitmap(networkBitmap, centerIconWidth, centerIconWidth));
                                    LogUtils.d(TAG, "initDrawerItemBitmaps: preload complete, updated item CENTER icon, url=" + picCenterUrl);
                                }
                            }

                            @Override
                            public void onDownloadFailed(String imageUrl, String errorMsg) {
                                LogUtils.d(TAG, "initDrawerItemBitmaps: preload failed for item CENTER icon, url=" + picCenterUrl + ", error=" + errorMsg);
                            }
                        }, centerIconWidth, centerIconHeight);
                LogUtils.d(TAG, "initDrawerItemBitmaps: registered listener for item CENTER icon, waiting for preload, url=" + picCenterUrl);
            }
        }
    }

    /**
     * Makes the item square with both sides equal to the drawer's own current height, then runs
     * the inherited checkPosition. Called per item from calculateDrawerList.
     */
    private void calcDrawerItemWidthHeight(DrawerItemBean drawerItemBean) {
        if (drawerItemBean == null) {
            return;
        }
        float baseScale = HmVirtualDeviceManager.get().getBaseScale();
        LogUtils.i(TAG, "calcWidthHeight baseScale=" + baseScale);
        int drawerItemWidth = (int) (viewBean.getPosition().getH() * screenScale * viewBean.getScale() * baseScale);
        int drawerItemHeight = (int) (viewBean.getPosition().getH() * screenScale * viewBean.getScale() * baseScale);
        drawerItemBean.width = height;
        drawerItemBean.height = height;
        LogUtils.i(TAG, "calcWidthHeight item.width = " + drawerItemWidth + ", item.height = " + drawerItemHeight);
        LogUtils.i(TAG, "calcWidthHeight x =" + x + ", y = " + y);
        checkPosition();
    }

    /**
     * Two items count as adjacent when their x or their y differ by at most 20 px. For example,
     * (100, 50) and (300, 60) are adjacent because y differs by 10. Used only to spread the shake
     * factors.
     */
    private boolean checkAdjacent(DrawerItemBean current, DrawerItemBean other) {
        float x1 = current.getX();
        float y1 = current.getY();
        float x2 = other.getX();
        float y2 = other.getY();
        //If either x or y is within 20px, consider them overlapping or adjacent
        return Math.abs(x1 - x2) <= 20 || Math.abs(y1 - y2) <= 20;
    }

    /**
     * 限制X坐标在屏幕范围内（编辑状态需留出背景边距）
     */
    private int checkX(int newX) {
        // Clamps to [offset, screenWidth - offset - width], with offset 3, or 19 while selected in
        // edit mode. Example outside edit mode with screenWidth 1080 and width 100: -5 becomes 3,
        // and 1000 becomes min(1000, 977) = 977.
        int offset = isEditMode ? EDITING_BG_PADDING + RECT_OFFSET : RECT_OFFSET;
        int maxRight = screenWidth - offset;
        if (newX < offset) {
            return offset;
        }
        return Math.min(newX, maxRight - width);
    }

    /**
     * 限制Y坐标在屏幕范围内（编辑状态需留出背景边距）
     */
    private int checkY(int newY) {
        // Same clamp vertically: [offset, screenHeight - offset - height]. For example, with
        // screenHeight 720, height 100 and selected in edit mode, 700 becomes 720 - 19 - 100 =
        // 601.
        int offset = isEditMode ? EDITING_BG_PADDING + RECT_OFFSET : RECT_OFFSET;
        int minTop = offset + 0;
        int maxBottom = screenHeight - offset;
        if (newY < minTop) {
            return minTop;
        }
        return Math.min(newY, maxBottom - height);
    }

    /**
     * Converts dp to pixels using the device's display metrics, truncating to int. Used for the 1
     * dp edit-mode stroke.
     */
    private int dp2Px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mCtx.getResources().getDisplayMetrics());
    }


    @Override
    protected Bitmap getCurrentDisplayBitmap() {
        // The header's released bitmap is what this view reports as its display bitmap; the arrow
        // is drawn separately.
        return mDrawerUpBitmapRef.get();
    }

    /**
     * 初始化抽屉相关位图
     */
    private void initBitmap() {
        // Resolves image sources, then loads the header, the arrow and every item bitmap. Called
        // at construction and again after scale changes, so each call re-registers download
        // listeners at the new sizes.
        resIds = HmVirtualDeviceUtils.getBtnBgID(name, sourceType, viewBean.getKeyType());
        // 获取配置的边框颜色，支持从配置中获取
        selectedBorderColor = getSelectedBorderColor();

        // 获取图片资源：抽屉级别优先，布局级别次之
        String picSelectedMD5 = null;
        String picUnselectedMD5 = null;
        String picCenterMD5 = null;
        String picSelectedUrl = null;
        String picUnselectedUrl = null;
        String picCenterUrl = null;

        // 1. 优先使用抽屉自身配置
        if (viewBean != null) {
            picSelectedMD5 = viewBean.getPicSelectedMD5();
            picUnselectedMD5 = viewBean.getPicUnselectedMD5();
            picCenterMD5 = viewBean.getPicCenterMD5();
            picSelectedUrl = viewBean.getPicSelectedUrl();
            picUnselectedUrl = viewBean.getPicUnselectedUrl();
            picCenterUrl = viewBean.getPicCenterUrl();
        }

        // If any one of the three MD5s is empty, all three are replaced by the local config
        // values, including ones the bean did supply. The layout config step below works the same
        // way.
        if (TextUtils.isEmpty(picSelectedMD5) || TextUtils.isEmpty(picUnselectedMD5) || TextUtils.isEmpty(picCenterMD5)) {
            HmVirtualLayoutBean.ConfigDTO configDTO = HmVirtualDeviceManager.get().getLocalConfig();
            if (configDTO != null) {
                picSelectedMD5 = configDTO.getPic_common_drawer_bg_selected_MD5();
                picUnselectedMD5 = configDTO.getPic_common_drawer_bg_unselected_MD5();
                picCenterMD5 = configDTO.getPic_common_drawer_icon_MD5();
            }
        }

        //  2. 兜底：使用布局级别默认配置
        if (TextUtils.isEmpty(picSelectedMD5) || TextUtils.isEmpty(picUnselectedMD5) || TextUtils.isEmpty(picCenterMD5)) {
            HmVirtualLayoutBean layoutBean = HmVirtualDeviceManager.get().getLayoutBean();
            if (layoutBean != null) {
                HmVirtualLayoutBean.ConfigDTO layoutConfig = layoutBean.getConfig();
                if (layoutConfig != null) {
                    picSelectedMD5 = layoutConfig.getPic_common_drawer_bg_selected_MD5();
                    picUnselectedMD5 = layoutConfig.getPic_common_drawer_bg_unselected_MD5();
                    picCenterMD5 = layoutConfig.getPic_common_drawer_icon_MD5();
                }
            }
        }

        // URLs resolve independently of MD5s, with the same all-three replacement when any one is
        // empty.
        if (TextUtils.isEmpty(picSelectedUrl) || TextUtils.isEmpty(picUnselectedUrl) || TextUtils.isEmpty(picCenterUrl)) {
            HmVirtualLayoutBean.ConfigDTO configDTO = HmVirtualDeviceManager.get().getLocalConfig();
            if (configDTO != null) {
                picSelectedUrl = configDTO.getPic_common_drawer_bg_selected_url();
                picUnselectedUrl = configDTO.getPic_common_drawer_bg_unselected_url();
                picCenterUrl = configDTO.getPic_common_drawer_icon_url();
            }
        }

        //  2. 兜底：使用布局级别默认配置
        if (TextUtils.isEmpty(picSelectedUrl) || TextUtils.isEmpty(picUnselectedUrl) || TextUtils.isEmpty(picCenterUrl)) {
            HmVirtualLayoutBean layoutBean = HmVirtualDeviceManager.get().getLayoutBean();
            if (layoutBean != null) {
                HmVirtualLayoutBean.ConfigDTO layoutConfig = layoutBean.getConfig();
                if (layoutConfig != null) {
                    picSelectedUrl = layoutConfig.getPic_common_drawer_bg_selected_url();
                    picUnselectedUrl = layoutConfig.getPic_common_drawer_bg_unselected_url();
                    picCenterUrl = layoutConfig.getPic_common_drawer_icon_url();
                }
            }
        }
        final String unselectedUrl = picUnselectedUrl;
        final String centerUrl = picCenterUrl;

        // 加载抽屉头部位图
        // 尝试使用缓存的网络图片，如果缓存中没有则使用默认图片
        int finalWidth;
        int finalHeight;
        // A view scale of 0 loads a 1×1 header instead of a zero-sized one; otherwise the header
        // matches the view's width and height.
        if (viewBean.getScale() == 0) {
            finalWidth = 1;
            finalHeight = 1;
            LogUtils.i(TAG, "scale is 0, bitmap width = " + finalWidth + ", height = " + finalHeight);
        } else {
            finalWidth = width;
            finalHeight = height;
        }
        Bitmap drawerUpBitmap = null;
        if (!TextUtils.isEmpty(unselectedUrl)) {
            drawerUpBitmap = HmNetworkBitmapLoader.getInstance().getBitmapSync(unselectedUrl, finalWidth, finalHeight);
        }
        if (drawerUpBitmap != null) {
            // 使用缓存的网络图片
            mDrawerUpBitmapRef.setDefault(drawerUpBitmap);
            LogUtils.d(TAG, "initDrawerBitmap: use cached network bitmap for UP state, url=" + unselectedUrl);
        } else {
            // 使用默认图片
            mDrawerUpBitmapRef.setDefault(HmVirtualDeviceUtils.getBitmap(mCtx, picUnselectedMD5, resIds[1], finalWidth, finalHeight));
            // 注册预加载回调
            if (!TextUtils.isEmpty(unselectedUrl)) {
                // When no bitmap is cached, the default header stays in place and is later
                // replaced via setNetwork, scaled to the size captured above.
                HmNetworkBitmapLoader.getInstance().addDownloadListener(mCtx, unselectedUrl,
                        new HmNetworkBitmapLoader.DownloadListener() {
                            @Override
                            public void onDownloadComplete(String imageUrl, Bitmap networkBitmap) {
                                if (networkBitmap != null) {
                                    // 更新抽屉头部位图
                                    mDrawerUpBitmapRef.setNetwork(HmVirtualDeviceUtils.scaledBitmap(networkBitmap, finalWidth, finalHeight));
                                    LogUtils.d(TAG, "initDrawerBitmap: preload complete, updated UP state, url=" + unselectedUrl);
                                }
                            }

                            @Override
                            public void onDownloadFailed(String imageUrl, String errorMsg) {
                                LogUtils.d(TAG, "initDrawerBitmap: preload failed for UP state, url=" + unselectedUrl + ", error=" + errorMsg);
                            }
                        }, finalWidth, finalHeight);
                LogUtils.d(TAG, "initDrawerBitmap: registered listener for UP state, waiting for preload, url=" + unselectedUrl);
            }
        }

        // 计算图标大小，保持原始宽高比（58:100）
        // 按照图标宽度为 Item 宽度的 37% 计算，高度按原始宽高比计算
        int iconWidth = (int) (viewBean.getScale() == 0 ? 1 : width * ICON_WIDTH_SCALE);
        int iconHeight = (int) (viewBean.getScale() == 0 ? 1 : iconWidth / ICON_WIDTH_HEIGHT_SCALE); // 58/100 = 0.58

        // 加载中心图标位图
        // 尝试使用缓存的网络图片，如果缓存中没有则使用默认图片
        Bitmap centerSourceBitmap = null;
        if (!TextUtils.isEmpty(centerUrl)) {
            centerSourceBitmap = HmNetworkBitmapLoader.getInstance().getBitmapSync(centerUrl, iconWidth, iconHeight);
        }
        // The source ref is set before processCenterBitmap because the scale factors are read from
        // that ref.
        if (centerSourceBitmap != null) {
            // 使用缓存的网络图片
            mCenterSourceBitmapRef.setDefault(centerSourceBitmap);
            // 处理缓存的箭头图片
            processCenterBitmap(centerSourceBitmap);
            LogUtils.d(TAG, "initDrawerBitmap: use cached network bitmap for CENTER icon, url=" + centerUrl);
        } else {
            // 使用默认图片
            mCenterSourceBitmapRef.setDefault(HmVirtualDeviceUtils.getBitmap(mCtx, picCenterMD5,
                    R.mipmap.hm_vir_drawer_icon, iconWidth, iconHeight));
            // The default arrow is processed at once so the scaled and mirror bitmaps exist before
            // any download finishes.
            Bitmap sourceBitmap = mCenterSourceBitmapRef.get();
            if (sourceBitmap != null) {
                processCenterBitmap(sourceBitmap);
            }
            // 注册预加载回调
            if (!TextUtils.isEmpty(centerUrl)) {
                HmNetworkBitmapLoader.getInstance().addDownloadListener(mCtx, centerUrl,
                        new HmNetworkBitmapLoader.DownloadListener() {
                            @Override
                            public void onDownloadComplete(String imageUrl, Bitmap networkBitmap) {
                                if (networkBitmap != null) {
                                    // 更新箭头源位图和缓存的箭头位图
                                    Bitmap scaledNetworkBitmap = HmVirtualDeviceUtils.scaledBitmap(networkBitmap, iconWidth, iconHeight);
                                    mCenterSourceBitmapRef.setNetwork(scaledNetworkBitmap);
                                    processCenterBitmap(scaledNetworkBitmap);
                                    LogUtils.d(TAG, "initDrawerBitmap: preload complete, updated CENTER icon, url=" + centerUrl);
                                }
                            }

                            @Override
                            public void onDownloadFailed(String imageUrl, String errorMsg) {
                                LogUtils.d(TAG, "initDrawerBitmap: preload failed for CENTER icon, url=" + centerUrl + ", error=" + errorMsg);
                            }
                        }, iconWidth, iconHeight);
                LogUtils.d(TAG, "initDrawerBitmap: registered listener for CENTER icon, waiting for preload, url=" + centerUrl);
            }
        }


        //初始化子内容
        if (hasDrawerList()) {
            for (DrawerItemBean itemBean : getDrawerList()) {
                initDrawerItemBitmaps(itemBean, picUnselectedMD5, picSelectedMD5, picSelectedUrl, unselectedUrl);
            }
        }

    }

    /**
     * Layers, bottom to top: edit-mode backdrop, items (clipped during a slide), align lines,
     * header and arrow, then the edit-mode border. Returns false when the base draw handled the
     * frame, when no header bitmap is loaded, or when drawing throws.
     */
    @Override
    public boolean draw(Canvas canvas) {
        if (super.draw(canvas)) {
            return false;
        }
        if (mDrawerUpBitmapRef.get() == null) return false;
        try {
            int sc = canvas.save();
            try {
                // The backdrop spans the header plus one (height + ITEM_SPACING) slot per item.
                // For example, 3 items at height 100 extend it by 396 px on the side items open
                // towards.
                if (HmVirtualDeviceManager.editMode && isEditMode && viewBean.getScale() > 0) {
                    float left, top, right, bottom;
                    if (isRightMode) {
                        // 右开模式：显示左侧背景
                        // 半透明背景需要覆盖到最左侧的子项
                        left = x - (getDrawerList().size() * (height + ITEM_SPACING));
                        top = y;
                        right = x + width;
                        bottom = y + height;
                    } else {
                        // 左开模式：显示右侧背景
                        // 半透明背景需要覆盖到最右侧的子项
                        left = x;
                        top = y;
                        right = x + width + (getDrawerList().size() * (height + ITEM_SPACING));
                        bottom = y + height;
                    }

                    float strokeWidth = dp2Px(1);
                    int strokeColor = 0; // 描边色透明（只显示填充背景）
                    drawSelectedRect(canvas, left, top, right, bottom, Color.parseColor(DEFAULT_SELECTED_BACKGROUND_COLOR), strokeWidth, strokeColor);
                }

                // During a slide, drawing is clipped to the strip between the header edge and the
                // last item's laid-out position, so items appear to emerge from beside the header
                // rather than over it.
                if (drawerAnimator != null && drawerAnimator.isRunning()) {
                    if (hasDrawerList()) {
                        List<DrawerItemBean> items = getDrawerList();
                        if (!items.isEmpty()) {
                            DrawerItemBean cb = items.get(items.size() - 1);
                            if (isRightMode) {
                                canvas.clipRect(cb.x, y, x, y + height);
                            } else {
                                canvas.clipRect(x + width, y, cb.x + cb.width, y + height);
                            }
                        }
                    }
                }


                // 绘制所有子项
                if (hasDrawerList()) {
                    for (int i = 0; i < drawerList.size(); i++) {
                        DrawerItemBean item = drawerList.get(i);
                        if (item == null || item.getPosition() == null) {
                            continue;
                        }
                        int itemCurrentX, itemCurrentY;
                        // Edit mode draws items at their stored positions. Otherwise a running
                        // slide uses each item's animated offset, and items share the header's top
                        // y.
                        if (HmVirtualDeviceManager.editMode) {
                            itemCurrentX = item.getX();
                            itemCurrentY = item.getY();
                        } else {
                            if (drawerAnimator != null && drawerAnimator.isRunning()) {
                                itemCurrentX = (int) item.getItemOffset();
                            } else {
                                itemCurrentX = item.getX();
                            }
                            itemCurrentY = y;
                        }

                        // 抽屉子项显示逻辑：
                        // 1. 编辑模式：所有子项都显示
                        // 2. 非编辑模式：显示条件是：按钮是展开状态 或者 offset不为0
                        //    这样避免在初始状态（按钮关闭、offset=0）时绘制子项
                        if (HmVirtualDeviceManager.editMode || isOpen || drawerListOffset != 0) {
                            // 绘制子项的核心图片
                            if (HmVirtualDeviceManager.editMode) {
                                // Animated drawing applies only when the config flag is on and
                                // this drawer is not the selected one; the selected drawer draws
                                // static UP bitmaps.
                                if (Constants.CONFIG_IS_KEYBOARD_EDIT_SHOW_ANIMATION && !isEditMode) {
                                    item.drawBitmapAnim(canvas, mBitmapPaint);
                                } else {
                                    // 编辑模式下使用UP状态位图
                                    item.drawBitmap(canvas, item.getItemUpBitmap(), itemCurrentX, itemCurrentY, mBitmapPaint);
                                }
                            } else {
                                // 非编辑模式下使用当前状态位图
                                item.drawBitmap(canvas, item.itemCurrentBitmap, itemCurrentX, itemCurrentY, mBitmapPaint);
                            }
                            // 编辑模式下强制显示文字，保持透明度为1.0
                            item.drawText(canvas, itemCurrentX, itemCurrentY,
                                    HmVirtualDeviceManager.editMode ? 1.0f : textAlpha,
                                    HmVirtualDeviceManager.editMode ? this.isEditMode : this.isEditMode);
                        }
                    }
                }

            } finally {
                // Restoring here removes the slide clip before the header is drawn, so the header
                // itself is never clipped.
                canvas.restoreToCount(sc);
            }

            // 绘制对齐线提示
            if (HmVirtualDeviceManager.editMode) {
                mHmVirtualAlignLinesHelper.drawAlignLines(canvas);
            }


            // 绘制抽屉头部
            // 编辑模式下，检查是否启用动画绘制
            if (HmVirtualDeviceManager.editMode) {
                // drawBitmapAnim draws the inherited bitmap field, so the header bitmap is
                // assigned to it first.
                boolean useAnimDraw = Constants.CONFIG_IS_KEYBOARD_EDIT_SHOW_ANIMATION && !isEditMode;
                if (useAnimDraw) {
                    // 使用动画绘制
                    bitmap = mDrawerUpBitmapRef.get();
                    drawBitmapAnim(canvas);
                } else {
                    // 使用传统绘制
                    canvas.drawBitmap(mDrawerUpBitmapRef.get(), x, y, mBitmapPaint);
                    // 绘制抽屉中心图标（根据方向和旋转状态选择正确的位图）
                    drawDrawerIcon(canvas);
                }
            } else {
                // 使用传统绘制
                canvas.drawBitmap(mDrawerUpBitmapRef.get(), x, y, mBitmapPaint);
                // 绘制抽屉中心图标（根据方向和旋转状态选择正确的位图）
                drawDrawerIcon(canvas);
            }
            // The border is drawn after the header so it sits on top of it. It uses the same
            // extent as the backdrop, with a transparent fill and a 1 dp stroke in the resolved
            // border colour.
            if (HmVirtualDeviceManager.editMode && isEditMode && viewBean.getScale() > 0) {
                float left, top, right, bottom;
                if (isRightMode) {
                    // 右开模式：边框需要覆盖到最左侧的子项
                    left = x - (getDrawerList().size() * (height + ITEM_SPACING));
                    top = y;
                    right = x + width;
                    bottom = y + height;
                } else {
                    // 左开模式：边框需要覆盖到最右侧的子项
                    left = x;
                    top = y;
                    right = x + width + (getDrawerList().size() * (height + ITEM_SPACING));
                    bottom = y + height;
                }
                drawSelectedRect(canvas, left, top, right, bottom, 0, dp2Px(1), Color.parseColor(selectedBorderColor));
            }
            return true;
        } catch (Exception e) {
            LogUtils.e(TAG, "draw error: " + e.getMessage());
            return false;
        }
    }

    /**
     * 绘制抽屉中心图标（根据方向和旋转状态选择正确的位图）
     */
    private void drawDrawerIcon(Canvas canvas) {
        // editMode 时使用固定角度，不跟随旋转动画
        Bitmap iconBitmap = mCenterBitmapRef.get();

        // Nothing is drawn until processCenterBitmap has produced a scaled arrow.
        if (iconBitmap == null) {
            LogUtils.w(TAG, "mCenterBitmap is null in drawDrawerIcon");
            return;
        }

        canvas.save();

        // 计算图标绘制位置（居中）
        int iconWidth = iconBitmap.getWidth();
        int iconHeight = iconBitmap.getHeight();
        // Centres the icon on the header. For example, header width 100 and icon width 37 give an
        // x offset of 63 / 2 = 31.
        int iconX = x + (width - iconWidth) / 2;
        int iconY = y + (height - iconHeight) / 2;

        // 应用旋转变换
        float rotation = 0;

        // Edit mode uses a fixed angle: 0 in right mode, 180 in left. Outside edit mode right mode
        // negates currentRotation, so closed is -180 and open is 0; left mode uses it directly, so
        // closed is 0 and open is -180.
        if (HmVirtualDeviceManager.editMode) {
            rotation = isRightMode ? 0 : 180;
        } else {
            rotation = isRightMode ? -currentRotation : currentRotation;
        }

        // Rotation is about the icon's own centre, so the arrow turns in place. The surrounding
        // save/restore keeps the rotation off later drawing.
        canvas.rotate(rotation, iconX + iconWidth / 2f, iconY + iconHeight / 2f);

        // 绘制图标
        canvas.drawBitmap(iconBitmap, iconX, iconY, mBitmapPaint);

        canvas.restore();
    }

    /**
     * Draws the header rotated by the inherited currentAngle about its own centre, then moved so
     * that centre lands on (currentX, currentY). The arrow gets the same angle and centre point,
     * so it stays centred on the header while animating.
     */
    @Override
    protected void drawBitmapAnim(Canvas canvas) {
        if (bitmap == null || matrix == null || canvas == null) {
            return;
        }
        canvas.save();
        matrix.reset();
        float centerX = bitmap.getWidth() / 2f;
        float centerY = bitmap.getHeight() / 2f;
        matrix.postRotate(currentAngle, centerX, centerY);
        matrix.postTranslate(currentX - centerX, currentY - centerY);
        canvas.drawBitmap(bitmap, matrix, mBitmapPaint);
        // 处理中心图标
        BitmapRef targetBitmapRef;
        // Right mode uses the normal scaled arrow and left mode the pre-rotated mirror, matching
        // the fixed edit-mode angles in drawDrawerIcon.
        if (isRightMode) {
            targetBitmapRef = mCenterBitmapRef;
        } else {
            targetBitmapRef = mCenterMirrorBitmapRef;
        }
        Bitmap centerBitmap = targetBitmapRef.get();

        if (centerBitmap != null) {
            matrix.reset();
            float centerBitmapWidth = centerBitmap.getWidth() / 2f;
            float centerBitmapHeight = centerBitmap.getHeight() / 2f;
            matrix.postRotate(currentAngle, centerBitmapWidth, centerBitmapHeight);
            matrix.postTranslate(currentX - centerBitmapWidth, currentY - centerBitmapHeight);
            canvas.drawBitmap(centerBitmap, matrix, mBitmapPaint);
        }
        canvas.restore();

    }

    /**
     * Recomputes the side from the current position and rebuilds drawerList with fresh item
     * objects, which also resets the arrow angle. Item bitmaps are assigned in initBitmap, which
     * this method does not call.
     */
    @Override
    public void onSave() {
        updateDrawerMode();
        initDrawerData();
    }

    /**
     * 绘制带透明度的文字
     */
    private void drawTextWithAlpha(Canvas canvas, String text, float x, float y, Paint textPaint) {
        if (canvas == null || text == null || textPaint == null) {
            return;
        }
        // 保存原始透明度
        int originalAlpha = textPaint.getAlpha();
        // 设置新的透明度
        textPaint.setAlpha((int) (originalAlpha * textAlpha));
        canvas.drawText(text, x, y, textPaint);
        // 恢复原始透明度
        textPaint.setAlpha(originalAlpha);
        LogUtils.d(TAG, String.format(Locale.ENGLISH, "Drawing text with alpha: %.2f, text: %s", textAlpha, text));
    }

    /**
     * The target follows the pending drawer state, because isOpen only flips when the drawer
     * animation ends. In right mode opening turns the icon to 0 and closing turns it
     * back to 180. Left mode uses 0 and -180.
     */
    private void startRotateAnimation() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        // Starting from the live angle lets a reversed toggle turn back smoothly from wherever the
        // arrow is. toggleDrawer calls this after startDrawerAnimation, so getEffectiveOpenState
        // already returns the new target.
        float startRotation = currentRotation;
        float endRotation;
        // 根据当前状态和生成方向计算目标角度
        if (isRightMode) {
            endRotation = getEffectiveOpenState() ? 0 : 180;
        } else {
            endRotation = getEffectiveOpenState() ? -180 : 0;
        }
        LogUtils.d(TAG, String.format(Locale.ENGLISH, "Start rotate animation - isOpen: %b, startRotation: %.2f, endRotation: %.2f", isOpen, startRotation, endRotation));
        rotateAnimator = ValueAnimator.ofFloat(startRotation, endRotation);
        rotateAnimator.setDuration(ANIMATOR_DURATION);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.addUpdateListener(animation -> {
            currentRotation = (float) animation.getAnimatedValue();
            LogUtils.d(TAG, String.format(Locale.ENGLISH, "Rotate animation update - currentRotation: %.2f", currentRotation));
        });
        rotateAnimator.start();
    }

    /**
     * Starts a slide toward the opposite of the effective state. When a slide is running, it
     * reverses from the current offsets instead of jumping to a stable position. For example, in
     * right mode with width 100, closing from open goes -100 → 0; a second tap at -40 goes -40 →
     * -100.
     */
    private void startDrawerAnimation() {
        // Captured before cancelDrawerAnimator clears drawerAnimator; afterwards the running state
        // could no longer be detected.
        boolean isAnimating = (drawerAnimator != null && drawerAnimator.isRunning());
        float startValue = isAnimating ? drawerListOffset : getStableDrawerOffset(isOpen);
        boolean effectiveOpenState = getEffectiveOpenState();
        boolean targetOpenState = !effectiveOpenState;
        // Cancelling bumps the generation first, so this method reads the generation afterwards
        // and its own end listener will match it.
        cancelDrawerAnimator();
        final long currentGeneration = drawerAnimationGeneration;
        float endValue = getStableDrawerOffset(targetOpenState);
        animationTargetOpen = targetOpenState;
        if (hasDrawerList()) {
            List<DrawerItemBean> items = getDrawerList();
            for (int i = 0; i < items.size(); i++) {
                DrawerItemBean cb = items.get(i);
                if (cb == null) {
                    continue;
                }
                float currentItemOffset;
                // Each item's start is its live offset if a slide was running, otherwise its
                // stable position for the committed state. Its end is its stable position for the
                // target state.
                if (isAnimating) {
                    // 动画中，使用当前偏移量
                    currentItemOffset = cb.getItemOffset();
                } else {
                    // 静止状态，从稳定逻辑状态计算
                    currentItemOffset = getStableItemOffset(isOpen, cb);
                }
                cb.setItemOffset(currentItemOffset);
                cb.setStartOffset(currentItemOffset);
                cb.setEndOffset(getStableItemOffset(targetOpenState, cb));
            }
        }

        LogUtils.d(TAG, String.format(Locale.ENGLISH, "Start drawer animation - isOpen: %b, isRightMode: %b, startValue: %.2f, endValue: %.2f", effectiveOpenState, isRightMode, startValue, endValue));
        drawerAnimator = ValueAnimator.ofFloat(startValue, endValue);
        drawerAnimator.setDuration(ANIMATOR_DURATION);
        drawerAnimator.setInterpolator(new LinearInterpolator());
        drawerAnimator.addUpdateListener(animation -> {
            float animatedFraction = animation.getAnimatedFraction();
            float animatedValue = (float) animation.getAnimatedValue();
            if (hasDrawerList()) {
                List<DrawerItemBean> items = getDrawerList();
                // The stairs style follows the last item's path, so the last entry is read once
                // per frame.
                DrawerItemBean cb = items.get(items.size() - 1);
                for (int i = 0; i < items.size(); i++) {
                    DrawerItemBean item = items.get(i);
                    if (item == null) {
                        continue;
                    }
                    float position;
                    // STYLE_BOMB interpolates each item linearly between its own start and end
                    // offsets.
                    if (style == STYLE_BOMB) {
                        position = item.getStartOffset() + (item.getEndOffset() - item.getStartOffset()) * animatedFraction;
                    } else {
                        // 楼梯动画：跟随最后一个子项移动，但不越过自身位置
                        position = cb.getStartOffset() + (cb.getEndOffset() - cb.getStartOffset()) * animatedFraction;
                        // Stairs: every item follows the last item but stops at its own laid-out
                        // x. For example, in right mode with slots at 800, 668 and 536, a frame at
                        // 700 keeps the first item at 800 while the others sit at 700.
                        if (isRightMode) {
                            if (position < item.x) {
                                position = item.x;
                            }
                        } else {
                            if (position > item.x) {
                                position = item.x;
                            }
                        }
                    }
                    item.setItemOffset(position);
                }
            }
            drawerProgress = animatedFraction;
            drawerListOffset = animatedValue;
            requestRender();
            LogUtils.d(TAG, String.format(Locale.ENGLISH, "Drawer animation update - offset: %.2f, progress: %.2f", drawerListOffset, drawerProgress));
        });
        drawerAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also fires on cancel. The generation check and the identity check
                // both fail for a cancelled animator, because cancelDrawerAnimator bumps the
                // generation and nulls the field first. Only a naturally finished slide commits
                // isOpen.
                if (currentGeneration == drawerAnimationGeneration && drawerAnimator == animation) {
                    isOpen = targetOpenState;
                    drawerListOffset = endValue;
                    drawerProgress = targetOpenState ? 1.0f : 0.0f;
                    animationTargetOpen = null;
                    drawerAnimator = null;
                    requestRender();
                    LogUtils.d(TAG, String.format("Drawer animation end - isOpen: %b", isOpen));
                }
            }
        });
        drawerAnimator.start();
        requestRender();
    }

    /**
     * 检查点是否在抽屉列表项上
     */
    private boolean isPointInItem(float x, float y, DrawerItemBean item) {
        // Hit testing uses the animated x during a slide, so a moving item can be pressed where it
        // is drawn. Bounds are inclusive on all four sides.
        int baseX = getCurrentItemX(item);
        int baseY = item.getY();
        int width = item.width;
        int height = item.height;
        return x >= baseX && x <= baseX + width && y >= baseY && y <= baseY + height;
    }

    /**
     * Cancels the previous fade and starts from the live alpha, so a reversed toggle fades back
     * from its current value.
     */
    private void startTextColorAnimation() {
        if (textColorAnimator != null) {
            textColorAnimator.cancel();
        }
        // Follows the pending drawer state as well. Opening fades the item labels in (0→1)
        // and closing fades them out.
        float startAlpha = textAlpha;
        float endAlpha = getEffectiveOpenState() ? 1.0f : 0.0f;
        textColorAnimator = ValueAnimator.ofFloat(startAlpha, endAlpha);
        textColorAnimator.setDuration(ANIMATOR_DURATION);
        textColorAnimator.setInterpolator(new LinearInterpolator());
        textColorAnimator.addUpdateListener(animation -> {
            textAlpha = (float) animation.getAnimatedValue();
            LogUtils.d(TAG, String.format(Locale.ENGLISH, "Text color animation update - alpha: %.2f", textAlpha));
        });
        textColorAnimator.start();
    }

    /**
     * Ignored while open if any pointer is holding an item, so the row cannot close under a
     * pressed key. Otherwise the drawer slide starts before rotation and fade because those two
     * read the target state it sets.
     */
    private void toggleDrawer() {
        if (isOpen && hasPressedDrawerItem()) {
            return;
        }
        LogUtils.d(TAG, String.format("Toggle drawer - current state: %b", isOpen));
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        if (textColorAnimator != null) {
            textColorAnimator.cancel();
        }
        startDrawerAnimation();
        startRotateAnimation();
        startTextColorAnimation();
    }

    /**
     * True when any tracked pointer landed on an item; header-only pointers do not count.
     */
    private boolean hasPressedDrawerItem() {
        for (TouchPoint touchPoint : activeTouchPoints.values()) {
            if (touchPoint.isInDrawerList && touchPoint.touchedItem != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * During a slide this returns the slide's target; otherwise it returns the committed state.
     * For example, tapping while closed makes it return true immediately, even though isOpen stays
     * false until the animation ends.
     */
    private boolean getEffectiveOpenState() {
        if (animationTargetOpen != null) {
            return animationTargetOpen;
        }
        return isOpen;
    }

    /**
     * Clears the field before calling cancel, so the cancelled animator's end listener fails its
     * identity check even if the generation were equal.
     */
    private void cancelDrawerAnimator() {
        drawerAnimationGeneration++;
        animationTargetOpen = null;
        ValueAnimator animatorToCancel = drawerAnimator;
        drawerAnimator = null;
        if (animatorToCancel != null && animatorToCancel.isRunning()) {
            animatorToCancel.cancel();
        }
    }

    /**
     * Same source of x as draw uses outside edit mode during a slide, rounded to the nearest
     * pixel.
     */
    private int getCurrentItemX(DrawerItemBean item) {
        if (drawerAnimator != null && drawerAnimator.isRunning()) {
            return Math.round(item.getItemOffset());
        }
        return item.getX();
    }

    /**
     * Closed gives 0. Open gives -width in right mode and +width in left mode; for example, width
     * 100 gives -100 or 100.
     */
    private float getStableDrawerOffset(boolean openState) {
        if (!openState) {
            return 0f;
        }
        return isRightMode ? -width : width;
    }

    /**
     * Open gives the item's laid-out x. Closed tucks the item at the header: x + item.width in
     * right mode, x + width - item.width in left mode. For example, in left mode with x=100,
     * width=100 and item width 100, the closed offset is 100.
     */
    private float getStableItemOffset(boolean openState, DrawerItemBean item) {
        if (openState) {
            return item.x;
        }
        return isRightMode ? x + item.width : x + width - item.width;
    }

    /**
     * True only for a non-empty list; all item loops are gated on it.
     */
    private boolean hasDrawerList() {
        return drawerList != null && !drawerList.isEmpty();
    }

    /**
     * Returns the live list, not a copy; callers iterate it directly.
     */
    private List<DrawerItemBean> getDrawerList() {
        return drawerList;
    }

    /**
     * 获取抽屉选中状态边框颜色
     * 优先级：抽屉自身配置(drawerSelectedBorderColor) > 本地配置 > 布局配置 > 默认颜色
     *
     * @return 边框颜色字符串，格式如 "#007AFF"
     */
    private String getSelectedBorderColor() {
        // 1. 优先使用抽屉自身的配置（字段名：drawerSelectedBorderColor）
        String borderColor = viewBean != null ? viewBean.getDrawerSelectedBorderColor() : null;
        // 2. 如果抽屉自身没有配置，尝试从本地配置获取
        if (TextUtils.isEmpty(borderColor)) {
            HmVirtualLayoutBean.ConfigDTO localConfig = HmVirtualDeviceManager.get().getLocalConfig();
            if (localConfig != null) {
                borderColor = localConfig.drawerSelectedBorderColor;
            }
        }
        // 3. 如果本地配置也没有，尝试从布局配置获取
        if (TextUtils.isEmpty(borderColor)) {
            HmVirtualLayoutBean layoutBean = HmVirtualDeviceManager.get().getLayoutBean();
            if (layoutBean != null) {
                HmVirtualLayoutBean.ConfigDTO layoutConfig = layoutBean.getConfig();
                if (layoutConfig != null) {
                    borderColor = layoutConfig.drawerSelectedBorderColor;
                }
            }
        }
        // 4. 如果都没有，使用默认颜色
        if (!TextUtils.isEmpty(borderColor)) {
            // 验证颜色格式
            try {
                Color.parseColor(borderColor);
                return borderColor;
            } catch (IllegalArgumentException e) {
                // 格式无效时使用默认颜色
            }
        }
        // 返回默认颜色
        return DEFAULT_SELECTED_BORDER_COLOR;
    }

    /**
     * 处理触摸事件
     *
     * @param event 触摸事件
     * @return 是否消费该事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the base class consumed the event, this view reports it as not consumed and does
        // nothing.
        if (super.onTouchEvent(event)) {
            return false;
        }
        int pointerIndex = event.getActionIndex();
        int trackingId = event.getPointerId(pointerIndex);
        // Edit mode supports dragging with one finger only; any multi-pointer event is rejected.
        if (HmVirtualDeviceManager.editMode && event.getPointerCount() > 1) {
            return false;
        }
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the pointer that changed, at getActionIndex, is recorded, with its own
                // coordinates.
                if (activeTouchPoints.size() < MAX_TOUCH_POINTS) {
                    float x = event.getX(pointerIndex);
                    float y = event.getY(pointerIndex);
                    TouchPoint touchPoint = new TouchPoint(x, y);
                    touchPoint.isInDrawerButton = isPointInView(x, y);
                    touchPoint.isInDrawerList = false;
                    // Items are hit-tested only when they can be visible: open, editing, or
                    // sliding. The first item hit wins, switches to its DOWN bitmap and, outside
                    // edit mode, sends a key-down (0) event with its keys.
                    if (isOpen || HmVirtualDeviceManager.editMode || (drawerAnimator != null && drawerAnimator.isRunning())) {
                        if (hasDrawerList()) {
                            List<DrawerItemBean> drawerItems = getDrawerList();
                            for (DrawerItemBean item : drawerItems) {
                                if (item == null || item.getPosition() == null) {
                                    continue;
                                }
                                if (isPointInItem(x, y, item)) {
                                    touchPoint.isInDrawerList = true;
                                    touchPoint.touchedItem = item;
                                    item.setItemCurrentBitmap(item.getItemDownBitmap());
                                    if (!HmVirtualDeviceManager.editMode && viewListener != null && item.getSource() != null && item.getSource().getKeys() != null) {
                                        viewListener.onBtnTouchEvent(0, item.getSource().getKeys(), sourceType, item.getSource().getKeyType());
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // Pointers that hit neither the header nor an item are not tracked and return
                    // false, leaving the event to other views.
                    if (touchPoint.isInDrawerButton || touchPoint.isInDrawerList) {
                        activeTouchPoints.put(trackingId, touchPoint);
                        HmVirtualDeviceManager.get().addPointID(trackingId);

                        if (HmVirtualDeviceManager.ableVibrator) {
                            HmVirtualDeviceUtils.vibrator(mCtx);
                        }
                        // Stores the finger's offset from the drawer's top-left so the drag keeps
                        // that offset instead of snapping the corner to the finger.
                        if (HmVirtualDeviceManager.editMode) {
                            editModeTouchOffsetX = x - this.x;
                            editModeTouchOffsetY = y - this.y;
                            lastX = x;
                            lastY = y;
                            mHmVirtualAlignLinesHelper.isMovingState = true;
                        }
                        return true;
                    }
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                // Moves are handled only in edit mode. The first tracked pointer found moves the
                // drawer and returns, so at most one pointer drives the drag per event.
                if (HmVirtualDeviceManager.editMode) {
                    if (viewListener != null) {
                        viewListener.onViewEdit();
                    }
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        int currentId = event.getPointerId(i);
                        TouchPoint currentTouchPoint = activeTouchPoints.get(currentId);
                        if (currentTouchPoint != null) {
                            float currentX = event.getX(i);
                            float currentY = event.getY(i);
                            currentTouchPoint.update(currentX, currentY);
                            // The new position keeps the stored offset and is then clamped. For
                            // example, offset 20 and finger x 500 give newX 480 before checkX.
                            int newX = (int) (currentX - editModeTouchOffsetX);
                            int newY = (int) (currentY - editModeTouchOffsetY);
                            x = checkX(newX);
                            y = checkY(newY);

                            lastX = currentX;
                            lastY = currentY;
                            updateRect();
                            // 更新子项位置
                            calculateViewBeanCenter();
                            updateDrawerListPosition();
                            mHmVirtualAlignLinesHelper.updateAlignLinesView(x, y, width, height);
                            mHmVirtualAlignLinesHelper.isMovingState = true;
                            return true;
                        }
                    }
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Pointers that were never tracked return false here without any side effects.
                TouchPoint removedPoint = activeTouchPoints.remove(trackingId);
                if (removedPoint != null) {
                    HmVirtualDeviceManager.get().removePointID(trackingId);

                    if (removedPoint.isInDrawerList) {
                        DrawerItemBean touchedItem = removedPoint.touchedItem;
                        if (touchedItem != null) {
                            touchedItem.itemCurrentBitmap = touchedItem.getItemUpBitmap();
                        }
                    }
                    // handleUpEvent sends the key-up event or the click. The block below then runs
                    // after it, so when this was the last pointer every item ends on its UP
                    // bitmap.
                    handleUpEvent(removedPoint);
                    if (activeTouchPoints.isEmpty()) {
                        isPressed = false;
                        mHmVirtualAlignLinesHelper.isMovingState = false;
                        if (hasDrawerList()) {
                            List<DrawerItemBean> drawerItems = getDrawerList();
                            for (DrawerItemBean item : drawerItems) {
                                if (item == null) continue;
                                // 编辑模式和非编辑模式都使用UP状态位图
                                item.itemCurrentBitmap = item.getItemUpBitmap();
                            }
                        }
                        if (HmVirtualDeviceManager.editMode) {
                            updateRect();
                            checkPosition();
                        }
                    }
                    return true;
                }
                return false;
            // A cancelled gesture is treated like a release: pressed items receive key-up (1)
            // events and all pointers are dropped.
            case MotionEvent.ACTION_CANCEL:
                clearTouchPoints(true);
                return true;
        }
        return false;
    }

    /**
     * 清空所有触摸点并处理抽屉状态
     */
    private void clearTouchPoints(boolean isUp) {
        // 取消所有触摸点
        for (TouchPoint touchPoint : new ArrayList<>(activeTouchPoints.values())) {
            if (touchPoint != null && touchPoint.isInDrawerList) {
                DrawerItemBean touchedItem = touchPoint.touchedItem;
                if (touchedItem != null) {
                    touchedItem.itemCurrentBitmap = touchedItem.getItemUpBitmap();
                    // Key-up events go out only when isUp is set and outside edit mode, mirroring
                    // the key-down sent at ACTION_DOWN.
                    if (isUp && !HmVirtualDeviceManager.editMode && viewListener != null && touchedItem.source != null && touchedItem.source.getKeys() != null) {
                        viewListener.onBtnTouchEvent(1, touchedItem.source.getKeys(), sourceType, touchedItem.source.getKeyType());
                    }
                }
            }
        }
        // Every tracked id is unregistered from the device manager, matching the addPointID done
        // when the pointer was first tracked.
        for (Integer key : new ArrayList<>(activeTouchPoints.keySet())) {
            HmVirtualDeviceManager.get().removePointID(key);
        }
        activeTouchPoints.clear();
        isPressed = false;
        if (mHmVirtualAlignLinesHelper != null) {
            mHmVirtualAlignLinesHelper.isMovingState = false;
        }
        if (hasDrawerList()) {
            List<DrawerItemBean> drawerItems = getDrawerList();
            for (DrawerItemBean item : drawerItems) {
                if (item != null) {
                    // 编辑模式和非编辑模式都使用UP状态位图
                    item.itemCurrentBitmap = item.getItemUpBitmap();
                }
            }
        }
        if (HmVirtualDeviceManager.editMode) {
            updateRect();
            checkPosition();
        }
    }

    /**
     * An item press takes precedence over the header. Outside edit mode an item release sends
     * key-up (1); in edit mode a quick item tap or header tap reports a click to the listener.
     * Outside edit mode a header tap under 200 ms toggles the drawer.
     */
    private void handleUpEvent(TouchPoint removedPoint) {
        if (removedPoint.isInDrawerList && removedPoint.touchedItem != null) {
            if (!HmVirtualDeviceManager.editMode) {
                if (viewListener != null && removedPoint.touchedItem.source != null && removedPoint.touchedItem.source.getKeys() != null) {
                    viewListener.onBtnTouchEvent(1, removedPoint.touchedItem.source.getKeys(), sourceType, removedPoint.touchedItem.source.getKeyType());
                }
            } else {
                // In edit mode the released item shows DOWN while this drawer is selected and UP
                // otherwise.
                removedPoint.touchedItem.setItemCurrentBitmap(!isEditMode ? removedPoint.touchedItem.getItemUpBitmap() : removedPoint.touchedItem.getItemDownBitmap());
                if (removedPoint.isClick() && viewListener != null) {
                    viewListener.onClickListener(this);
                }
            }
        } else if (removedPoint.isInDrawerButton && removedPoint.isClick()) {
            if (!HmVirtualDeviceManager.editMode) {
                toggleDrawer();
            } else if (viewListener != null) {
                viewListener.onClickListener(this);
            }
        }
    }

    /**
     * 绘制选中状态的矩形
     *
     * @param canvas      画布
     * @param left        左边界
     * @param top         上边界
     * @param right       右边界
     * @param bottom      下边界
     * @param fillColor   填充颜色（为null则不填充）
     * @param strokeWidth 描边宽度（0表示不描边）
     * @param strokeColor 描边颜色
     */
    private void drawSelectedRect(Canvas canvas, float left, float top, float right, float bottom, Integer fillColor, float strokeWidth, Integer strokeColor) {
        // Builds a new Paint per call. A non-null fill is drawn first, then a stroke when
        // strokeWidth is positive. The border call passes fill 0, which is non-null, so it draws a
        // fully transparent fill before the stroke.
        if (canvas == null) {
            return;
        }
        Paint paint = new Paint();
        // 填充
        if (fillColor != null) {
            paint.setColor(fillColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        // 描边（不需要时可以不执行）
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            // A null stroke colour falls back to black. The backdrop passes 0, so its stroke is
            // transparent.
            paint.setColor(strokeColor != null ? strokeColor : Color.BLACK);
            canvas.drawRect(left, top, right, bottom, paint);
        }


        // 打印详细的绘制信息
        LogUtils.d(TAG, String.format(Locale.ENGLISH, "Draw rect: left=%.2f, top=%.2f, right=%.2f, bottom=%.2f, fillColor=%s, strokeWidth=%.2f, strokeColor=%s", left, top, right, bottom, fillColor != null ? String.format("#%06X", 0xFFFFFF & fillColor) : "null", strokeWidth, strokeColor != null ? String.format("#%06X", 0xFFFFFF & strokeColor) : "null"));
    }

    /**
     * 初始化抽屉内容
     */
    private void initDrawerData() {
        // 计算ViewBean的中心坐标
        calculateViewBeanCenter();
        // 只有当viewBean有抽屉内容时才进行初始化
        if (viewBean.getDrawerList() != null && !viewBean.getDrawerList().isEmpty()) {
            drawerList.clear();
            int startX;
            if (isRightMode) {
                startX = x - DRAWER_SPACING - height; // 从右向左排列
            } else {
                startX = x + width + DRAWER_SPACING; // 从左向右排列
            }
            for (int i = 0; i < viewBean.getDrawerList().size(); i++) {
                HmVirtualViewBean childBean = viewBean.getDrawerList().get(i);
                DrawerItemBean item = new DrawerItemBean();
                item.source = childBean;
                item.height = height;
                item.width = height;
                // 根据方向设置初始位置（等分分布）
                if (isRightMode) {
                    item.x = startX - (height + ITEM_SPACING) * i;
                } else {
                    item.x = startX + (height + ITEM_SPACING) * i;
                }

                // 计算Y坐标（垂直居中对齐）
                item.centerX = item.x + height / 2;  // 假设高度等于宽度
                item.centerY = centerY;
                // Items are vertically centred on the drawer centre. For example, centerY 150 and
                // height 100 give y = 100.
                item.y = centerY - height / 2;

                // 设置文字相关信息
                item.calcName();
                item.updateTextSize();
                item.setTransparency(HmVirtualDeviceManager.transparency);

                LogUtils.d(TAG, String.format(Locale.ENGLISH, "init drawer item %d: x=%d, y=%d, width=%d, height=%d, centerX=%d, centerY=%d", i, item.x, item.y, item.width, item.height, item.centerX, item.centerY));
                drawerList.add(item);
            }
        }
        // 设置初始旋转角度（根据方向决定）
        currentRotation = isRightMode ? 180 : 0;
    }


    /**
     * Item sizes are recomputed before initBitmap so that the item bitmaps and new download
     * listeners use the new sizes.
     */
    @Override
    public void changeScale(float scale) {
        super.changeScale(scale);
        calculateDrawerList(scale);
        initBitmap();
    }

    /**
     * Re-lays items from the drawer centre after a size change. A non-null scale is written into
     * each child bean first. In right mode the first item's width is subtracted once from the
     * start. For example, centerX 850, width 100 and item width 100 give 850 - 50 - 32 - 100 =
     * 668, the same slot initDrawerData produces.
     */
    private void calculateDrawerList(Float scale) {
        if (hasDrawerList()) {
            List<DrawerItemBean> itemBeans = getDrawerList();
            calculateViewBeanCenter();
            int startX;
            if (isRightMode) {
                startX = centerX - width / 2 - DRAWER_SPACING; // 从右向左排列
            } else {
                startX = centerX + width / 2 + DRAWER_SPACING; // 从左向右排列
            }
            for (int i = 0; i < itemBeans.size(); i++) {
                DrawerItemBean item = itemBeans.get(i);
                if (scale != null) {
                    item.source.setScale(scale);
                }
                // Resizes the item to the drawer's current height and also runs checkPosition once
                // per item.
                calcDrawerItemWidthHeight(item);

                if (i == 0 && isRightMode) {
                    startX -= item.width; // 从右向左排列
                }
                if (isRightMode) {
                    item.x = startX - (item.width + ITEM_SPACING) * i;
                } else {
                    item.x = startX + (item.width + ITEM_SPACING) * i;
                }

                item.centerX = item.x + item.width / 2;  // 假设高度等于宽度
                item.centerY = centerY;
                item.y = centerY - item.height / 2;

                item.updateTextSize();
            }
        }
    }

    @Override
    public void changeName(String name) {
        super.changeName(name);
    }

    /**
     * Base-scale changes reuse the layout pass without touching child scales, then reload all
     * bitmaps at the new sizes.
     */
    @Override
    public void notifyBaseScale() {
        super.notifyBaseScale();
        calculateDrawerList(null);
        initBitmap();
    }

    /**
     * 更新抽屉列表位置
     */
    private void updateDrawerListPosition() {
        if (hasDrawerList()) {
            int startX;
            if (isRightMode) {
                startX = x - DRAWER_SPACING - height; // 从右向左排列
            } else {
                startX = x + width + DRAWER_SPACING; // 从左向右排列
            }

            List<DrawerItemBean> itemBeans = getDrawerList();
            for (int i = 0; i < itemBeans.size(); i++) {
                DrawerItemBean item = itemBeans.get(i);
                if (item == null) {
                    continue;
                }
                int itemX;
                if (isRightMode) {
                    itemX = startX - (item.width + ITEM_SPACING) * i;
                } else {
                    itemX = startX + (item.width + ITEM_SPACING) * i;
                }
                item.centerX = itemX + item.width / 2; // 假设高度等于宽度
                item.centerY = centerY;
                int itemY = centerY - item.height / 2;

                item.setX(itemX);
                item.setY(itemY); // 居中
            }
        }
    }

    @Override
    public void setTransparency(float transparency) {
        // The base view and every item receive the same transparency value.
        super.setTransparency(transparency);
        // 设置抽屉子项的透明度
        if (hasDrawerList()) {
            for (DrawerItemBean item : getDrawerList()) {
                if (item == null) continue;
                item.setTransparency(transparency);
            }
        }
    }

    /**
     * Values above 2 become STYLE_STAIRS; any other value is stored as given. The animation checks
     * only for STYLE_BOMB, so 0 or negative values also animate as stairs.
     */
    public void setDrawerStyle(int drawerStyle) {
        if (drawerStyle > STYLE_STAIRS) {
            this.style = STYLE_STAIRS;
        } else {
            this.style = drawerStyle;
        }
    }

    /**
     * Left empty: this view does no preparation before startShake.
     */
    @Override
    public void prepareShake() {
    }

    /**
     * Item shake factors are set up before the base shake starts.
     */
    @Override
    public void startShake(float shakeXFactor, float shakeYFactor) {
        initDrawerItemShakeData(shakeXFactor, shakeYFactor);
        super.startShake(shakeXFactor, shakeYFactor);
    }

    /**
     * Gives each item random x and y shake factors, rerolling y until it differs by at least 0.4
     * from each adjacent item's y. Items not yet assigned count as y 0. For example, if an
     * adjacent item has y 0.3, y is rerolled until it is at least 0.7.
     */
    @SuppressLint("NewApi")
    private void initDrawerItemShakeData(Float shakeXFactor, Float shakeYFactor) {
        float currentShakeXFactor;
        float currentShakeYFactor;
        Random random = new Random();
        if (hasDrawerList()) {
            Map<DrawerItemBean, float[]> allShakeFactors = new HashMap<>();
            List<DrawerItemBean> originList = getDrawerList();
            for (DrawerItemBean bean : originList) {
                if (bean == null) continue;
                currentShakeXFactor = random.nextFloat();
                currentShakeYFactor = random.nextFloat();
                for (DrawerItemBean otherBean : originList) {
                    if (otherBean == bean || otherBean == null) {
                        continue;
                    }
                    if (checkAdjacent(bean, otherBean)) {
                        // 保证相邻时，y晃动变量相差不小于0.4f
                        float[] factors = allShakeFactors.get(otherBean);
                        if (factors == null) {
                            factors = new float[]{0, 0};
                        }
                        float otherY = factors[1];
                        while (Math.abs(currentShakeYFactor - otherY) < 0.4f) {
                            currentShakeYFactor = random.nextFloat();
                        }
                    }
                }
                allShakeFactors.put(bean, new float[]{currentShakeXFactor, currentShakeYFactor});
            }
            for (DrawerItemBean bean : originList) {
                if (bean == null) continue;
                // When explicit factors are passed, every item uses them and the random factors
                // computed above are ignored. Only null arguments use the per-item random values.
                if (shakeXFactor == null || shakeYFactor == null) {
                    float[] factors = allShakeFactors.get(bean);
                    if (factors != null) {
                        currentShakeXFactor = factors[0];
                        currentShakeYFactor = factors[1];
                    } else {
                        currentShakeXFactor = random.nextFloat();
                        currentShakeYFactor = random.nextFloat();
                    }
                } else {
                    currentShakeXFactor = shakeXFactor;
                    currentShakeYFactor = shakeYFactor;
                }
                bean.startShake(currentShakeXFactor, currentShakeYFactor);
            }
        }
    }

    @Override
    public void stopShake() {
        // Stops the base shake, then every item's shake.
        super.stopShake();
        if (hasDrawerList()) {
            for (DrawerItemBean bean : getDrawerList()) {
                if (bean == null) continue;
                bean.stopShake();
            }
        }
    }
}
