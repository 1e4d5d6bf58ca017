/*
 * Draws a square view with a circle bitmap scaled into its centre and a star bitmap that travels
 * around it while spinning on its own centre. The constructor reads both images and the period
 * from XML attributes and builds a ValueAnimator that counts 0 to 360 degrees, linearly and
 * without end, once per period; each tick stores the angle and redraws. onSizeChanged and
 * setCircleImage derive the circle and orbit radii from the view size and refresh the rects that
 * onDraw reads. The animation runs only between attach and detach, and nothing is drawn until both
 * bitmaps are set.
 */
package com.bralatro.qfyyx.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bralatro.qfyyx.StyleableIds;

/**
 * 小星星旋转的View
 */
public class OrbitingStarView extends View {
    private Bitmap mCircleBitmap;
    private Bitmap mStarBitmap;
    /**
     * Period in milliseconds for one full orbit; 3000 unless the period attribute or setPeriod
     * gives another.
     */
    private int mPeriod = 3000;
    /**
     * Degrees around the centre, measured from the positive x axis; since screen y grows downward,
     * a rising angle moves the star clockwise.
     */
    private float mCurrentAngle = 0f;
    /**
     * Set in onSizeChanged if the circle bitmap exists then, and in setCircleImage. Until then it
     * stays 0 and the circle's destination rect is empty.
     */
    private int mCircleRadius;
    /**
     * Distance from the view centre to the star's centre, 1.1 times the circle radius, so the star
     * rides just outside the circle's edge.
     */
    private int mOrbitRadius;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private ValueAnimator mAnimator;
    /**
     * Always twice mCurrentAngle, so the star turns on itself twice per orbit.
     */
    private float mStarRotation = 0f;

    private Rect mCircleSrcRect = new Rect();
    private Rect mCircleDstRect = new Rect();
    private Rect mStarSrcRect = new Rect();
    private Rect mStarDstRect = new Rect();

    private void loadAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.OrbitingStarView);
            // A resource id of 0 means the attribute is absent, and the matching bitmap then stays
            // null.
            int circleImageId = typedArray.getResourceId(StyleableIds.OrbitingStarView_circleImage, 0);
            int starImageId = typedArray.getResourceId(StyleableIds.OrbitingStarView_starImage, 0);
            mPeriod = typedArray.getInt(StyleableIds.OrbitingStarView_period, 3000);
            if (circleImageId != 0) {
                mCircleBitmap = BitmapFactory.decodeResource(getResources(), circleImageId);
            }

            if (starImageId != 0) {
                mStarBitmap = BitmapFactory.decodeResource(getResources(), starImageId);
            }
            typedArray.recycle();
        }
        // Runs even when attrs is null, so mAnimator exists once the constructor returns.
        createAnimator();
    }

    private void createAnimator() {
        mAnimator = ValueAnimator.ofFloat(0, 360);
        mAnimator.setDuration(mPeriod);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener( animation -> {
            applyAnimatedAngle(animation);
        });
    }

    private void applyAnimatedAngle(ValueAnimator animation) {
        mCurrentAngle = (float) animation.getAnimatedValue();
        mStarRotation = mCurrentAngle * 2;
        invalidate();
    }

    private void updateCircleRect() {
        if (mCircleBitmap == null) {
            return;
        }
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        mCircleSrcRect.set(0, 0, mCircleBitmap.getWidth(), mCircleBitmap.getHeight());
        int halfSize = mCircleRadius;
        mCircleDstRect.set(cx - halfSize, cy - halfSize, cx + halfSize, cy + halfSize);
    }

    private void updateStarRect() {
        if (mStarBitmap == null) {
            return;
        }
        int width = mStarBitmap.getWidth();
        int height = mStarBitmap.getHeight();
        mStarSrcRect.set(0, 0, width, height);
    }

    public OrbitingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startSpin();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopSpin();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCircleBitmap == null || mStarBitmap == null) {
            return;
        }
        // 绘制圆形背景居中
        canvas.drawBitmap(mCircleBitmap, mCircleSrcRect, mCircleDstRect, mPaint);
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;

        // 计算小星星位置
        double angleRad = Math.toRadians(mCurrentAngle);
        float x = (float) (cx + mOrbitRadius * Math.cos(angleRad));
        float y = (float) (cy + mOrbitRadius * Math.sin(angleRad));

        // 小星星尺寸依据背景方框尺寸缩放
        int desiredStarSize = Math.min(mCircleRadius / 3, Math.min(mStarBitmap.getWidth(), mStarBitmap.getHeight()));
        int starHalf = desiredStarSize / 2;
        mStarDstRect.set((int) (x - starHalf), (int) (y - starHalf), (int) (x + starHalf), (int) (y + starHalf));

        // 旋转小星星自身
        canvas.save();
        // Rotation pivots on the star's centre, and save/restore return the canvas to its prior
        // state once the star is drawn.
        canvas.rotate(mStarRotation, x, y);
        canvas.drawBitmap(mStarBitmap, mStarSrcRect, mStarDstRect, mPaint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square: a 600 by 400 measurement becomes 400 by 400.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mCircleBitmap != null) {
            // Integer halving comes before the 0.8 factor: a 500 by 500 view gives 250 * 0.8 = 200
            // for the circle radius and 220 for the orbit.
            int halfMin = (int) (Math.min(w, h) / 2 * 0.8f);
            mCircleRadius = halfMin;
            mOrbitRadius = (int) (mCircleRadius * 1.1f);
        }
        updateCircleRect();
        updateStarRect();
    }

    /**
     * updateCircleRect uses the current mCircleRadius. That value is computed here from the
     * current size and again in onSizeChanged.
     */
    public void setCircleImage(int resId) {
        mCircleBitmap = BitmapFactory.decodeResource(getResources(), resId);
        // Before the first layout getWidth and getHeight are 0, which makes both radii 0 until
        // onSizeChanged runs.
        mCircleRadius = (int) (Math.min(getWidth(), getHeight()) / 2 * 0.8f);
        mOrbitRadius = (int) (mCircleRadius * 1.1f);
        updateCircleRect();
        invalidate();
    }

    public void setPeriod(int periodMs) {
        mPeriod = periodMs;
        if (mAnimator != null) {
            // Keeps the running animator's duration in step with mPeriod; a negative value makes
            // ValueAnimator throw IllegalArgumentException.
            mAnimator.setDuration(mPeriod);
        }
    }


    public void setStarImage(int resId) {
        mStarBitmap = BitmapFactory.decodeResource(getResources(), resId);
        updateStarRect();
        invalidate();
    }

    public void startSpin() {
        if (mAnimator != null && !mAnimator.isRunning()) {
            mAnimator.start();
        }
    }

    public void stopSpin() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }
}
