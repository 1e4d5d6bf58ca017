// Stand-in for XUI's SwitchButton (XUI is not served): the platform Switch, a checkable CompoundButton.
package com.xuexiang.xui.widget.button.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchButton extends Switch {
    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
