/*
 * Draws the usual text view and then a 3-pixel line across the full width at half the view's
 * height, in the current text colour; the setTextColor overrides and onDraw keep the line paint's
 * colour matching the text.
 */
package com.bralatro.qfyyx.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class StrikeTextView extends AppCompatTextView {
    private Paint mPaint = new Paint();

    private void initPaint() {
        mPaint.setColor(getCurrentTextColor());
        mPaint.setStyle(Paint.Style.STROKE);
        // Stroke width is in raw pixels, so the line looks thinner on denser screens.
        mPaint.setStrokeWidth(3f);
    }


    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // mPaint is still null while the super constructor applies the text color
        if (mPaint != null) {
            mPaint.setColor(color);
        }
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);
        if (mPaint != null) {
            mPaint.setColor(getCurrentTextColor());
        }
    }

    public StrikeTextView(Context context, AttributeSet set) {
        super(context, set);
        initPaint();
    }

    @Override
    protected  void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Re-read every frame so a state-dependent colour from a ColorStateList, such as a pressed
        // colour, also reaches the line.
        mPaint.setColor(getCurrentTextColor());
        getPaint().getTextSize();
        float baseY = getHeight() / 2f;
        float startX = 0f;
        float endX = getWidth();
        canvas.drawLine(startX, baseY, endX, baseY, mPaint);
    }
}
