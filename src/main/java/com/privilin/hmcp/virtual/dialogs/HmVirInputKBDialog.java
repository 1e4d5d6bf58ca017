/*
 * Shows a full on-screen keyboard in a dialog over the streaming video view and turns key taps
 * into key events sent through that view. The constructor copies the host activity's system UI
 * flags and cutout mode, scales key sizes from a 1920x1080 reference to the video view's size, and
 * wires the tap, layout-change and outside-click listeners. show() sizes the window to
 * HmVirtualDeviceManager.rawRootPoint, hides the active virtual keyboard or stick overlay, and
 * records its type in operateType so dismiss() can bring it back. When the keyboard switches
 * between letter and symbol keys, updateKeyboardLayoutParams resizes the container for the new
 * layout.
 */
package com.privilin.hmcp.virtual.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.privilin.hmcp.R;
import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.proto.GSSDK;
import com.privilin.hmcp.utils.DialogUtils;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.virtual.HmVirtualDeviceManager;
import com.privilin.hmcp.virtual.HmVirtualDeviceUtils;
import com.privilin.hmcp.virtual.bean.HmVirFullKeyBoardInfoBean;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.views.HmVirFullKeyBoardLayout;
import com.privilin.hmcp.widgets.AbsIjkVideoView;
import com.privilin.hmcp.widgets.beans.VirtualOperateType;

/**
 * 虚拟输入法全键盘弹窗
 */
public class HmVirInputKBDialog extends Dialog {

    private final String TAG = getClass().getSimpleName();

    /**
     * Reference screen size in pixels; the key, gap and keyboard-height constants below are pixel
     * sizes at this size, scaled by the video view's actual width or height.
     */
    public static final int BASE_WIDTH = 1920;
    public static final int BASE_HEIGHT = 1080;
    public static final int CHILD_WIDTH = 106;
    public static final int CHILD_HEIGHT = 68;
    public static final int CHILD_INTERVAL = 12;
    /**
     * Extra gaps added to the symbol layout's container width, on top of its 11 gaps between 12
     * keys.
     */
    public static final int INTERVAL_COUNT_SYMBOLS = 4;
    public static final int KEYBOARD_HEIGHT = 493;//键盘区域高

    private HmVirFullKeyBoardLayout fullKeyboardLayout;

    /**
     * Receives every key event, owns the overlays hidden in show(), and supplies the size from
     * which every key dimension is scaled.
     */
    private AbsIjkVideoView rtcVideoView;
    /**
     * Overlay type recorded by the last successful show(); it is NONE until then, and dismiss()
     * restores an overlay only when it is not NONE.
     */
    private VirtualOperateType operateType = VirtualOperateType.NONE;

    public HmVirInputKBDialog(Context context, AbsIjkVideoView rtcVideoView) {
        super(context, R.style.privilin_hmcp_virtual_dialog);
        this.rtcVideoView = rtcVideoView;
        Activity activity = HmVirtualDeviceUtils.getActivityFromContext(context);
        if (activity != null) {
            // Copied onto the dialog's decor view so the dialog uses the same system UI flags as
            // the activity beneath it.
            int vis = activity.getWindow().getDecorView().getSystemUiVisibility();
            // 适配android 28刘海屏
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                // Mirrors the activity's cutout mode so the dialog window lays out around a notch
                // the same way the activity does.
                int layoutInDisplayCutoutMode = activity.getWindow().getAttributes().layoutInDisplayCutoutMode;
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                DisplayCutoutHelper.setLayoutInDisplayCutoutMode(lp, layoutInDisplayCutoutMode);
                getWindow().setAttributes(lp);
            }
            getWindow().getDecorView().setSystemUiVisibility(vis);
        }
        // 加载layout
        View layoutRootView = LayoutInflater.from(context).inflate(R.layout.hm_dialog_fullkeyboard, null, false);

        View secondRoot = layoutRootView.findViewById(R.id.secondRoot);
        FrameLayout.LayoutParams secondRootParams = (FrameLayout.LayoutParams) secondRoot.getLayoutParams();
        // Keyboard area height is the video height × 493/1080; for example, 1080 gives 493 and 720
        // gives 328 (328.66 truncated).
        secondRootParams.height = (int) (rtcVideoView.getHeight() * ((float) KEYBOARD_HEIGHT / BASE_HEIGHT));
        secondRoot.setLayoutParams(secondRootParams);
        // 防止穿透事件
        secondRoot.setOnClickListener(new View.OnClickListener() {
            // Consumes taps on the keyboard area so they don't reach layoutRootView's click
            // listener, which would dismiss the dialog.
            @Override
            public void onClick(View v) {
            }
        });
        // 全键盘布局
        int childWidth = (int) (rtcVideoView.getWidth() * ((float) CHILD_WIDTH / BASE_WIDTH));
        int childHeight = (int) (rtcVideoView.getHeight() * ((float) CHILD_HEIGHT / BASE_HEIGHT));
        int childInterval = (int) (rtcVideoView.getHeight() * ((float) CHILD_INTERVAL / BASE_HEIGHT));
        fullKeyboardLayout = layoutRootView.findViewById(R.id.fullKeyboardLayout);
        FrameLayout.LayoutParams containerParam = (FrameLayout.LayoutParams) fullKeyboardLayout.getLayoutParams();
        // 避免因container宽高和childInterval宽高比例与基准差异大导致键盘键手机端无法完全显示
        int containerWidth = rtcVideoView.getWidth();
        // Letter layout, 11 keys wide. At 1920x1080 the key is 106x68 with a gap of 12, the keys
        // take 1166, and 754 remains (at least 144), so the container is 1166+10×12 = 1286 wide
        // and 5×68+4×12 = 388 high.
        int keyboardWidth = 11 * childWidth;
        int remainedWidth = containerWidth - keyboardWidth;
        // The gap shrinks only when the height-scaled gaps outgrow the width left after the keys,
        // as in a view far taller than wide. For example, 300x1000 gives key width 16, gap 11,
        // keys 176 and 124 remaining; 124 < 132, so the gap becomes 124/12 = 10 by integer
        // division.
        if (remainedWidth < 12 * childInterval) {
            childInterval = (int) (remainedWidth / 12 * 1.0f);
        }
        containerParam.width = keyboardWidth + 10 * childInterval;
        containerParam.height = 5 * childHeight + 4 * childInterval;

        fullKeyboardLayout.setLayoutParams(containerParam);
        // The layout receives the possibly shrunk gap, so key spacing matches the container size
        // computed above.
        fullKeyboardLayout.setChildParams(childWidth, childHeight, childInterval);
        CountlyUtil.recordEvent("12702", "HmVirInputKBDialog:container width:" + rtcVideoView.getWidth() + ",container height:" + rtcVideoView.getHeight() + ",childInterval:" + childInterval);
        // The layout calls this when it switches between letter (true) and symbol (false) keys,
        // and the container is resized because the two layouts differ in rows and columns.
        fullKeyboardLayout.setLayoutChangeListener(new HmVirFullKeyBoardLayout.KeyboardLayoutChangeListener() {
            @Override
            public void onLayoutChanged(boolean isWord) {
                updateKeyboardLayoutParams(isWord);
            }
        });
        fullKeyboardLayout.setListener(new HmVirFullKeyBoardLayout.FullKBClickListener() {
            @Override
            public void onClick(View v, HmVirFullKeyBoardInfoBean keyInfoBean) {
                if (keyInfoBean == null) {
                    return;
                }
                // The fold-up key closes the keyboard without sending any key code.
                if ("FOLD_UP".equals(keyInfoBean.getName())) {
                    HmVirInputKBDialog.this.dismiss();
                    return;
                }
                if (keyInfoBean.getKeys() == null) {
                    return;
                }
                // This key combination is sent as a single input-switch request instead of as its
                // individual key codes.
                if (HmVirtualDeviceUtils.isX86WinSpaceInputSwitchCombo(keyInfoBean)) {
                    rtcVideoView.sendX86InputSwitch();
                    return;
                }
                LogUtils.d(TAG, "keys = " + keyInfoBean.getKeys().toString());
                // Each code's key down is sent at once, and its key up is posted 16 ms later, so
                // for a combination every key is held down before any is released.
                for (HmVirtualViewBean.KeysDTO keysBean : keyInfoBean.getKeys()) {
                    handleKey(rtcVideoView, keysBean.getCode());
                }
            }
        });
        // 点击外部收起虚拟输入法键盘
        layoutRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(layoutRootView);
    }

    /**
     * 发送按键
     *
     * @param key 键码
     */
    private void handleKey(AbsIjkVideoView rtcVideoView, int key) {
        // Input is dropped, not queued, when the view is missing or refuses input.
        if (rtcVideoView == null) {
            LogUtils.e(TAG, "sendKeyError:view is null");
            return;
        }
        if (!rtcVideoView.isAllowInput()) {
            LogUtils.i(TAG, "not allow handle vir full keyboard event");
            return;
        }
        // Code 20 is not sent as a press; it only syncs the caps-lock state, and no key down or up
        // goes out for it.
        if (key == 20) {//同步大小写状态
            rtcVideoView.syncCapLock(HmVirFullKeyBoardLayout.IS_UPPER);
            return;
        }
        // Key up follows key down after 16 ms on the view's handler, giving a press of about one
        // 60 Hz frame.
        rtcVideoView.sendKeyCodeDown(GSSDK.OneInputOPData.InputOP.forNumber(key));
        rtcVideoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                rtcVideoView.sendKeyCodeUp(GSSDK.OneInputOPData.InputOP.forNumber(key));
            }
        }, 16);
    }

    /**
     * Recomputes key sizes from the view's current size for the given layout, then updates the
     * container and child params without calling setChildParams again.
     */
    private void updateKeyboardLayoutParams(boolean isWord) {
        if (fullKeyboardLayout == null || rtcVideoView == null) {
            return;
        }
        int childWidth = (int) (rtcVideoView.getWidth() * ((float) CHILD_WIDTH / BASE_WIDTH));
        int childHeight = (int) (rtcVideoView.getHeight() * ((float) CHILD_HEIGHT / BASE_HEIGHT));
        int childInterval = (int) (rtcVideoView.getHeight() * ((float) CHILD_INTERVAL / BASE_HEIGHT));
        FrameLayout.LayoutParams containerParam = (FrameLayout.LayoutParams) fullKeyboardLayout.getLayoutParams();
        // 避免因container宽高和childInterval宽高比例与基准差异大导致键盘键手机端无法完全显示
        int containerWidth;
        int keyboardWidth;
        int remainedWidth;
        // Letter layout has 11 columns, 10 gaps and 5 rows; at 1920x1080 this gives 1286x388, the
        // same as the constructor.
        if (isWord) {
            containerWidth = rtcVideoView.getWidth();
            keyboardWidth = 11 * childWidth;
            remainedWidth = containerWidth - keyboardWidth;
            if (remainedWidth < 10 * childInterval) {
                childInterval = (int) (remainedWidth / 10 * 1.0f);
            }
            containerParam.width = keyboardWidth + 10 * childInterval;
            containerParam.height = 5 * childHeight + 4 * childInterval;
        } else {
            // Symbol layout is 12 columns plus 11 gaps plus 4 extra gaps, in 4 rows; at 1920x1080
            // that is 1272+132+48 = 1452 wide and 4×68+3×12 = 308 high.
            containerWidth = rtcVideoView.getWidth();
            keyboardWidth = 12 * childWidth;
            remainedWidth = containerWidth - keyboardWidth;
            if (remainedWidth < 11 * childInterval) {
                childInterval = (int) (remainedWidth / 11 * 1.0f);
            }
            containerParam.width = keyboardWidth + 11 * childInterval + INTERVAL_COUNT_SYMBOLS * childInterval;
            containerParam.height = 4 * childHeight + 3 * childInterval;
        }
        fullKeyboardLayout.setLayoutParams(containerParam);
        fullKeyboardLayout.updateChildParamsOnly(childWidth, childHeight, childInterval);
    }

    @Override
    public void dismiss() {
        // Restores the overlay that show() hid; any recorded type other than NONE and
        // VIRTUAL_KEYBOARD brings back the stick overlay.
        super.dismiss();
        if (rtcVideoView != null) {
            if (operateType != VirtualOperateType.NONE) {
                if (operateType == VirtualOperateType.VIRTUAL_KEYBOARD) {
                    rtcVideoView.showVirtualKeyboardInner(true);
                } else {
                    rtcVideoView.showVirtualStickInner(true);
                }
            }
        }
    }

    @Override
    public void show() {
        // When the context is rejected, nothing is shown and operateType is left unchanged.
        if (!DialogUtils.isContextValid(getContext())) {
            return;
        }
        try {
            super.show();
            LogUtils.d(TAG, "screen  = " + HmVirtualDeviceManager.rawRootPoint.toString());
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            Point rawRootPoint = HmVirtualDeviceManager.rawRootPoint;
            // Set after super.show(), so the window, once attached, is resized to the root size
            // held in rawRootPoint.
            layoutParams.width = rawRootPoint.x;
            layoutParams.height = rawRootPoint.y;
            getWindow().setAttributes(layoutParams);
        } catch (WindowManager.BadTokenException e) {
            LogUtils.e(TAG, "BadTokenException when showing dialog: " + e.getMessage());
            return;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return;
        }
        // Only the keyboard and Xbox stick overlays are hidden here, but any other type is still
        // recorded, and dismiss() will call showVirtualStickInner(true) for it.
        if (rtcVideoView != null) {
            operateType = rtcVideoView.getOperateType();
            if (operateType == VirtualOperateType.VIRTUAL_KEYBOARD) {
                rtcVideoView.showVirtualKeyboardInner(false);
            } else if (operateType == VirtualOperateType.VIRTUAL_STICK_XBOX) {
                rtcVideoView.showVirtualStickInner(false);
            }
        }
    }

    /**
     * Lets the layout rebuild first, then resizes the container for the layout's current letter or
     * symbol state.
     */
    public void updateKeyboardLayout() {
        if (fullKeyboardLayout != null) {
            fullKeyboardLayout.updateLayout();
            updateKeyboardLayoutParams(fullKeyboardLayout.isWordStatus());
        }
    }
}
