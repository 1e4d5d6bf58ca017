// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.virtual.bean.DrawerItemBean (not served): only the members its SDK files call.
package com.privilin.hmcp.virtual.bean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;

import com.privilin.hmcp.virtual.BitmapRef;

import java.util.List;

/** One key inside a virtual drawer: its place, pictures, label, slide offsets and shake. */
public class DrawerItemBean {
    public HmVirtualViewBean source;
    public int x;
    public int y;
    public int width;
    public int height;
    public int centerX;
    public int centerY;
    public final BitmapRef itemDownBitmapRef = new BitmapRef();
    public final BitmapRef itemUpBitmapRef = new BitmapRef();
    public final BitmapRef itemCenterBitmapRef = new BitmapRef();
    public Bitmap itemCurrentBitmap;
    private float itemOffset;
    private float startOffset;
    private float endOffset;
    private String name;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float shakeXFactor;
    private float shakeYFactor;
    private boolean shaking;

    public DrawerItemBean() {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public HmVirtualViewBean getSource() {
        return source;
    }

    public HmVirtualViewBean.PositionDTO getPosition() {
        return source == null ? null : source.getPosition();
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setItemDownBitmap(Bitmap bitmap) {
        itemDownBitmapRef.setDefault(bitmap);
    }

    public Bitmap getItemDownBitmap() {
        return itemDownBitmapRef.get();
    }

    public void setItemUpBitmap(Bitmap bitmap) {
        itemUpBitmapRef.setDefault(bitmap);
    }

    public Bitmap getItemUpBitmap() {
        return itemUpBitmapRef.get();
    }

    public void setItemCurrentBitmap(Bitmap bitmap) {
        itemCurrentBitmap = bitmap;
    }

    public float getItemOffset() {
        return itemOffset;
    }

    public void setItemOffset(float itemOffset) {
        this.itemOffset = itemOffset;
    }

    public float getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(float startOffset) {
        this.startOffset = startOffset;
    }

    public float getEndOffset() {
        return endOffset;
    }

    public void setEndOffset(float endOffset) {
        this.endOffset = endOffset;
    }

    /** The label: the bean's name, else its first key's name. */
    public void calcName() {
        name = source == null ? null : source.getName();
        List<HmVirtualViewBean.KeysDTO> keys = source == null ? null : source.getKeys();
        if (name == null && keys != null && !keys.isEmpty()) {
            name = keys.get(0).getKey();
        }
    }

    public void updateTextSize() {
        textPaint.setTextSize(Math.max(1, height * 0.3f));
    }

    public void setTransparency(float transparency) {
        textPaint.setAlpha((int) (transparency * 255));
    }

    /** The background at (left, top) with the centre icon over it. */
    public void drawBitmap(Canvas canvas, Bitmap background, int left, int top, Paint paint) {
        if (background != null) {
            canvas.drawBitmap(background, left, top, paint);
        }
        Bitmap icon = itemCenterBitmapRef.get();
        if (icon != null) {
            canvas.drawBitmap(icon, left + (width - icon.getWidth()) / 2f, top + (height - icon.getHeight()) / 2f, paint);
        }
    }

    /** The item at rest, rocking by up to 3 degrees while it shakes. */
    public void drawBitmapAnim(Canvas canvas, Paint paint) {
        canvas.save();
        if (shaking) {
            double phase = SystemClock.uptimeMillis() % 300 / 300.0 * 2 * Math.PI;
            canvas.translate((float) (2 * shakeXFactor * Math.sin(phase)), (float) (2 * shakeYFactor * Math.cos(phase)));
            canvas.rotate((float) (3 * Math.sin(phase)), x + width / 2f, y + height / 2f);
        }
        drawBitmap(canvas, getItemUpBitmap(), x, y, paint);
        canvas.restore();
    }

    /** The label in the middle of a key that has no icon, at that opacity (0..1). */
    public void drawText(Canvas canvas, int left, int top, float alpha, boolean isEditMode) {
        if (name == null || itemCenterBitmapRef.get() != null) {
            return;
        }
        int oldAlpha = textPaint.getAlpha();
        textPaint.setAlpha((int) (oldAlpha * alpha));
        float baseline = top + height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(name, left + width / 2f, baseline, textPaint);
        textPaint.setAlpha(oldAlpha);
    }

    public void startShake(float shakeXFactor, float shakeYFactor) {
        this.shakeXFactor = shakeXFactor;
        this.shakeYFactor = shakeYFactor;
        shaking = true;
    }

    public void stopShake() {
        shaking = false;
    }
}
