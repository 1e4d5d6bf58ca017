// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.virtual.views.HmBaseVirtualView (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.virtual.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.privilin.hmcp.virtual.HmVirtualDeviceManager;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.listeners.HmVirtualViewListener;

/**
 * Base of the virtual keys drawn over the stream: places the key from its bean (centre as screen fractions,
 * size in 1920x1080 design pixels), hit-tests it, keeps it on screen and shakes it in edit mode. The SDK's
 * texture view that draws the keys every frame is not rebuilt.
 */
public abstract class HmBaseVirtualView {
    private static final float DESIGN_WIDTH = 1920f;

    protected final String TAG = getClass().getSimpleName();
    protected final HmVirtualViewBean viewBean;
    protected final Context mCtx;
    protected final HmVirtualViewListener viewListener;
    protected final int sourceType;
    /** The bean has a position, so the key can be placed and drawn. */
    protected final boolean isRight;
    protected String name;
    protected Paint mBitmapPaint = new Paint();
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    protected int screenWidth = HmVirtualDeviceManager.containerWidth;
    protected int screenHeight = HmVirtualDeviceManager.containerHeight;
    protected float screenScale = screenWidth / DESIGN_WIDTH;
    protected boolean isEditMode;
    protected boolean isPressed;
    protected float lastX;
    protected float lastY;
    protected float editModeTouchOffsetX;
    protected float editModeTouchOffsetY;
    protected final HmVirtualAlignLinesHelper mHmVirtualAlignLinesHelper = new HmVirtualAlignLinesHelper();
    /** Picture, rotation and centre of the key while it shakes. */
    protected Bitmap bitmap;
    protected Matrix matrix = new Matrix();
    protected float currentAngle;
    protected float currentX;
    protected float currentY;
    private ValueAnimator shakeAnimator;

    public HmBaseVirtualView(HmVirtualViewBean viewBean, Context context, HmVirtualViewListener viewListener, int sourceType) {
        this.viewBean = viewBean;
        this.mCtx = context;
        this.viewListener = viewListener;
        this.sourceType = sourceType;
        isRight = viewBean != null && viewBean.getPosition() != null;
        if (isRight) {
            name = viewBean.getName();
            calcSize();
            x = (int) (viewBean.getPosition().getX() * screenWidth) - width / 2;
            y = (int) (viewBean.getPosition().getY() * screenHeight) - height / 2;
            checkPosition();
        }
    }

    /** The picture the key shows now. */
    protected abstract Bitmap getCurrentDisplayBitmap();

    /** Draws the key; true when this base took the frame over (a key without a position draws nothing). */
    public boolean draw(Canvas canvas) {
        return !isRight;
    }

    /** True when this base took the event over (a key without a position takes no touch). */
    public boolean onTouchEvent(MotionEvent event) {
        return !isRight;
    }

    protected void drawBitmapAnim(Canvas canvas) {
        if (bitmap == null || canvas == null) {
            return;
        }
        matrix.reset();
        matrix.postRotate(currentAngle, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        matrix.postTranslate(currentX - bitmap.getWidth() / 2f, currentY - bitmap.getHeight() / 2f);
        canvas.drawBitmap(bitmap, matrix, mBitmapPaint);
    }

    public boolean isPointInView(float px, float py) {
        return px >= x && px <= x + width && py >= y && py <= y + height;
    }

    /** Writes the key's place back into its bean, so a saved layout keeps it. */
    protected void updateRect() {
        if (isRight && screenWidth > 0 && screenHeight > 0) {
            viewBean.getPosition().setX((x + width / 2.0) / screenWidth);
            viewBean.getPosition().setY((y + height / 2.0) / screenHeight);
        }
    }

    /** Keeps the whole key on screen. */
    protected void checkPosition() {
        x = Math.max(0, Math.min(x, screenWidth - width));
        y = Math.max(0, Math.min(y, screenHeight - height));
        updateRect();
    }

    /** The SDK's texture view redraws every frame; this stand-in has none to ask. */
    protected void requestRender() {
    }

    public void onSave() {
    }

    public void changeScale(float scale) {
        viewBean.setScale(scale);
        notifyBaseScale();
    }

    public void changeName(String name) {
        this.name = name;
        viewBean.setName(name);
    }

    /** Sizes the key again around its centre after a scale changed. */
    public void notifyBaseScale() {
        int centerX = x + width / 2;
        int centerY = y + height / 2;
        calcSize();
        x = centerX - width / 2;
        y = centerY - height / 2;
        checkPosition();
    }

    public void setTransparency(float transparency) {
        mBitmapPaint.setAlpha((int) (transparency * 255));
    }

    public void prepareShake() {
        bitmap = getCurrentDisplayBitmap();
        currentX = x + width / 2f;
        currentY = y + height / 2f;
        currentAngle = 0;
    }

    /** Rocks the key by up to 3 degrees and 2 pixels, scaled by the factors (0..1). */
    public void startShake(float shakeXFactor, float shakeYFactor) {
        stopShake();
        prepareShake();
        float centerX = currentX;
        float centerY = currentY;
        shakeAnimator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        shakeAnimator.setDuration(300);
        shakeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shakeAnimator.addUpdateListener(animation -> {
            double phase = (float) animation.getAnimatedValue();
            currentAngle = (float) (3 * Math.sin(phase));
            currentX = centerX + (float) (2 * shakeXFactor * Math.sin(phase));
            currentY = centerY + (float) (2 * shakeYFactor * Math.cos(phase));
            requestRender();
        });
        shakeAnimator.start();
    }

    public void stopShake() {
        if (shakeAnimator != null) {
            shakeAnimator.cancel();
            shakeAnimator = null;
        }
        currentAngle = 0;
    }

    private void calcSize() {
        float scale = viewBean.getScale() * HmVirtualDeviceManager.get().getBaseScale() * screenScale;
        width = (int) (viewBean.getPosition().getW() * scale);
        height = (int) (viewBean.getPosition().getH() * scale);
    }
}
