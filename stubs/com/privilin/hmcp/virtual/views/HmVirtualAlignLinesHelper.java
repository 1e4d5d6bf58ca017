// Stand-in for the Hm cloud-play SDK's alignment-guide helper of the virtual-key editor (not served): only the members its SDK files call.
package com.privilin.hmcp.virtual.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** While a key is dragged in the editor, draws guide lines along its edges across the screen. */
public class HmVirtualAlignLinesHelper {
    public boolean isMovingState;
    private final Paint paint = new Paint();
    private int left;
    private int top;
    private int right;
    private int bottom;

    public HmVirtualAlignLinesHelper() {
        paint.setColor(Color.parseColor("#007AFF"));
        paint.setStrokeWidth(1f);
    }

    public void updateAlignLinesView(int x, int y, int width, int height) {
        left = x;
        top = y;
        right = x + width;
        bottom = y + height;
    }

    public void drawAlignLines(Canvas canvas) {
        if (!isMovingState || canvas == null) {
            return;
        }
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        canvas.drawLine(left, 0, left, h, paint);
        canvas.drawLine(right, 0, right, h, paint);
        canvas.drawLine(0, top, w, top, paint);
        canvas.drawLine(0, bottom, w, bottom, paint);
    }
}
