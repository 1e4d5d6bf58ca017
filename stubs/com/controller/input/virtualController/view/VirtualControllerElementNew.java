// Stand-in for the Yt gamepad SDK's com.controller.input.virtualController.view.VirtualControllerElementNew (not served): one key of the virtual
// controller, drawn as a plain labelled button; pressing it sends its key codes down, releasing sends them up.
package com.controller.input.virtualController.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.List;

@SuppressLint("AppCompatCustomView")
public class VirtualControllerElementNew extends TextView {
    private final VirtualControllerNew controller;
    final int elementId;
    private final int code;
    private final List<Integer> keyCodes;

    VirtualControllerElementNew(VirtualControllerNew controller, Context context, int elementId, int code,
                                List<Integer> keyCodes, String label) {
        super(context);
        this.controller = controller;
        this.elementId = elementId;
        this.code = code;
        this.keyCodes = keyCodes;
        setText(label);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(0x80000000);
        shape.setStroke(2, Color.WHITE);
        setBackground(shape);
    }

    public boolean onElementTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                controller.sendKeys(keyCodes, true);
                controller.clicked(code, elementId);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                controller.sendKeys(keyCodes, false);
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return onElementTouchEvent(event);
    }
}
