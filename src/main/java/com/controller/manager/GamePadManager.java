/*
 * Connects a LightPlayView stream to an on-screen virtual controller. loadControllerInfoAndDisplay
 * inserts an overlay and a full-size touch view into the host's parent view, builds the
 * controller, and starts loading its layout once the parent has been measured. Touches on that
 * view reach onTouch, which either spawns a temporary joystick under the finger or turns the
 * gesture into mouse, touch or scroll events through MouseSendEventManager, depending on the
 * stored mouse mode. Other methods show input dialogs and keyboards, switch, hide or fade the
 * controller, and run an edit mode that adds keys and saves layouts as JSON files. Much of the
 * state lives in the shared VirtualEntityManager, GamePadDataCenter and MouseSendEventManager
 * singletons, and several callbacks only act after loadControllerInfoAndDisplay has found a stream
 * view.
 */
package com.controller.manager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.controller.data.GamePadDataCenter;
import com.controller.debug.DebugCommandGamePad;
import com.controller.gamepad.IGamePadService;
import com.controller.gamepad.R;
import com.controller.input.virtualController.entity.LineNumberBean;
import com.controller.input.virtualController.entity.NewKeyboardEntry;
import com.controller.input.virtualController.entity.ProvideVirtualControlEntity;
import com.controller.input.virtualController.entity.VirtualAllEntity;
import com.controller.input.virtualController.entity.VirtualEntityManager;
import com.controller.input.virtualController.entity.VirtualGroupEntity;
import com.controller.input.virtualController.entity.VirtualLayoutEntity;
import com.controller.input.virtualController.entity.VirtualViewEntity;
import com.controller.input.virtualController.view.ObserverMoveManger;
import com.controller.input.virtualController.view.OnVirtualClickListener;
import com.controller.input.virtualController.view.VirtualControllerConfigLoader;
import com.controller.input.virtualController.view.VirtualControllerElementNew;
import com.controller.input.virtualController.view.VirtualControllerNew;
import com.controller.keyboard.view.OnKeyboardChangedListener;
import com.controller.listener.OnGamePadFinishListener;
import com.controller.newkeyboard.KeyBoardDialog;
import com.controller.newkeyboard.NewKeyboardView;
import com.controller.ui.AddHandleKeyDialog;
import com.controller.ui.DialogUtils;
import com.controller.ui.EditHandleLayout;
import com.controller.ui.InputText;
import com.controller.ui.InputTextCustomDialog;
import com.controller.ui.InputTextPcDialog;
import com.controller.ui.LightPlayKeyboardDialog;
import com.controller.ui.SoftKeyBoardListener;
import com.controller.utils.FileUtils;
import com.controller.utils.QuickClickCheckUtils;
import com.controller.utils.ScreenUtils;
import com.controller.utils.SyUtils;
import com.controller.utils.WorkHandlerGamePadUtils;
import com.google.gson.reflect.TypeToken;
import com.draletro.core.api.APIFactory;
import com.draletro.core.common.log.VIULogger;
import com.draletro.play.api.LightPlayView;
import com.draletro.play.api.OnChannelListener;
import com.draletro.play.api.PlayQualityLevel;
import com.draletro.play.utils.AppExecutors;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the bridge's gamepad service, the edit bar's action listener, the touch listener of
 * the capture view and stream view, and the stream view's channel listener, so one instance
 * receives calls from all four sides and they share its fields.
 */
public class GamePadManager implements IGamePadService, EditHandleLayout.onActionClickListener, View.OnTouchListener, OnChannelListener
{
    private static final String TAG = "GamePadManager";
    private static final int REFERENCE_HORIZ_RES = 1280;
    private static final int REFERENCE_VERT_RES = 720;
    /**
     * Upper bound on keys in the layout being edited; onAdd refuses to open the add menu once the
     * current edit entity holds this many.
     */
    private static final int MAX_ADD_NUM = 100;
    /**
     * Virtual type that selects the default local layout from getDefaultJsonEntity instead of a
     * group in controller_list; getSupportMode always lists it first and getCurrentVirtualType
     * falls back to it.
     */
    public static final int KEY_LOCAL = -1;
    private double mAspectRatio = 1.0D;
    /**
     * Last full-screen state seen; onFullScreen compares against it to skip repeated
     * notifications.
     */
    boolean isFullScreen;
    /**
     * downX and downY hold the previous pointer position and are advanced on every move, so each
     * move sends only its own delta; rawX and rawY keep the ACTION_DOWN position for the tap test
     * on ACTION_UP.
     */
    float downX = 0f;
    float downY = 0f;
    float rawX = 0f;
    float rawY = 0f;
    /**
     * Values of VirtualEntityManager.mouseMode that onTouch branches on. RELATIVEMODE_NODOWNUP
     * sends only relative moves with no press or release, and a value outside these five sends no
     * mouse press, move or release.
     */
    public static final int ABSOLUTEMODE = 0;
    public static final int RELATIVEMODE_NODOWNUP = 1;
    public static final int RELATIVEMODE_CLICK = 2;
    public static final int AUTO_MODE = 3;
    public static final int WINDOWS_TOUCH = 4;
    /**
     * Index picked by the controller's click listener (0, 1 or 2) and forwarded to
     * MouseSendEventManager.setActionIndex.
     */
    private int actionIndex = 0;
    private LightPlayView lpView;
    private VirtualControllerNew virtualController;
    private RelativeLayout relativeLayout;
    private ViewGroup parent;
    private EditHandleLayout mLinearLayout;
    private Context mContext;
    private Activity mActivity;
    private LightPlayKeyboardDialog mKeyboardDialog;
    /**
     * Set by loadControllerInfoAndDisplay once a stream view exists; the layout,
     * control-allocation and device callbacks do nothing until it is true.
     */
    private boolean isCallShowGamePad = false;
    /**
     * Full-size capture view inside the overlay whose touches reach onTouch; layout, setPivot,
     * setScale and refreshTouchLayout act on it and ignore calls while it is null.
     */
    private View touchView;
    /**
     * The parent's FrameLayout tagged "container", if there is one; the overlay copies its layout
     * params on creation and again on every layout change.
     */
    View container = null;

    public void setTouchViewSize(boolean isFullScreeen) {
    }


    @Override
    public int getMouseMode() {
        return VirtualEntityManager.getInstance().mouseMode;
    }

    @Override
    public boolean isMouseEnable() {
        APIFactory.getIGamePadBridgeService().waterLog("GamePadManager", "isMouseEnable");
        return VirtualEntityManager.getInstance().isMouseEnable();
    }

    /**
     * In landscape the overlay's current size is used, and the previous values are kept when there
     * is no overlay. Otherwise both sizes come from MouseSendEventManager for the 720p aspect
     * ratio.
     */
    private void getSizeByMode(boolean isLandscape) {
        if (isLandscape) {
            if (relativeLayout == null) {
                return;
            }
            targetViewHeight = relativeLayout.getHeight();
            targetViewWidth = relativeLayout.getWidth();
        } else {
            targetViewHeight = MouseSendEventManager.getInstance().getTargetViewHeight(SyUtils.getAspectRatio(PlayQualityLevel.P720));
            targetViewWidth = MouseSendEventManager.getInstance().getTargetViewWidth(SyUtils.getAspectRatio(PlayQualityLevel.P720));
        }
    }

    /**
     * Tells who owns the current gesture. Default means it is a mouse gesture; left or right means
     * ACTION_DOWN spawned a temporary stick on that half, and MOVE and UP then go to lastView.
     */
    int currentDownDefault = 0;
    int currentDownLeft = 1;
    int currentDownRight = 2;
    int currentDownMode = currentDownDefault;
    /**
     * Distance between the first two pointers when the second one went down; the pinch ratio on
     * ACTION_POINTER_UP is measured against it.
     */
    private double lastFingerDis;
    private float scaledRatio;
    private int targetViewWidth;
    private int targetViewHeight;
    /**
     * Set from the pinch direction: ZOOM_OUT when the fingers ended farther apart, ZOOM_IN
     * otherwise, including an unchanged distance.
     */
    public final static int STATUS_ZOOM_OUT = 2, STATUS_ZOOM_IN = 3;
    private int currentStatus;

    /**
     * Routes every touch on the capture view, and on the stream view after showTouchLayout.
     * Because the method ends with return true, events are consumed except in the zoom case and
     * when a stick's own handler returns false.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (MouseSendEventManager.getInstance().isInputLogEnable()) {
            Log.d("GamePadManager", "PC onTouchEvent: " + event.toString());
        }

        if (touchCallbackListener != null) {
            touchCallbackListener.onTouch(view, event);
        }
        // While the bridge is zoomed the event is left unconsumed; the optional callback above has
        // already seen it.
        if (APIFactory.getIGamePadBridgeService().isInZoom()) {
            APIFactory.getIGamePadBridgeService().debugLog(TAG, "In Zoom status");
            return false;
        }

        QuickClickCheckUtils.checkQuickClick(view, event);
        // The touched view's size is reported to MouseSendEventManager on every event, so it
        // always holds the current size of the touch area.
        MouseSendEventManager.getInstance().setTouchSize(view.getWidth(), view.getHeight());
        int pointerCount = event.getPointerCount();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:{

                // Picks the stick side by comparing the view-relative x with half the screen
                // resolution width: on a 2400 px wide screen, x 1199 chooses the left stick and x
                // 1200 the right. A stick is spawned only when that side has a non-zero id, the
                // bridge is in relative mode and it is not in special input mode.
                if (event.getX() < SyUtils.getResolutionWidth(APIFactory.getIGamePadBridgeService().getContext()) / 2) {
                    if (VirtualEntityManager.getInstance().getLeftId() != 0 && APIFactory.getIGamePadBridgeService().isRelativeMode()&& !APIFactory.getIGamePadBridgeService().isSpecialInputMode()) {
                        // addStick takes raw screen coordinates because it converts them to layout
                        // units through the data center's scale.
                        boolean isAdd = addStick(event.getRawX(), event.getRawY(), VirtualEntityManager.getInstance().getLeftId());
                        if (isAdd) {
                            currentDownMode = currentDownLeft;
                            // If no view is found, control falls through to the mouse handling
                            // below; currentDownMode is already set, but later moves skip the
                            // stick path because lastView is null.
                            lastView = virtualController.findLastView();
                            if (lastView != null) {
                                lastView.setPressed(true);
                                // The event is copied with MotionEvent.obtain because the
                                // framework may recycle the original after onTouch returns, while
                                // the posted runnable uses it later. The copy is recycled after
                                // delivery.
                                final MotionEvent downEvent = MotionEvent.obtain(event);
                                // Delivery is posted to the stick view so it runs on a later
                                // UI-thread pass, after the add has been handled. Subtracting
                                // getLeft and getTop turns raw screen coordinates into the stick's
                                // local ones.
                                lastView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        downEvent.setLocation(downEvent.getRawX() - lastView.getLeft(), downEvent.getRawY() - lastView.getTop());
                                        lastView.onElementTouchEvent(downEvent);
                                        downEvent.recycle();
                                    }
                                });
                                return true;
                            }
                        }
                    }
                } else {
                    if (VirtualEntityManager.getInstance().getRightId() != 0 && APIFactory.getIGamePadBridgeService().isRelativeMode() && !APIFactory.getIGamePadBridgeService().isSpecialInputMode()) {
                        boolean isAdd = addStick(event.getRawX(), event.getRawY(), VirtualEntityManager.getInstance().getRightId());
                        if (isAdd) {
                            currentDownMode = currentDownRight;
                            lastView = virtualController.findLastView();
                            if (lastView != null) {
                                lastView.setPressed(true);
                                final MotionEvent downEvent = MotionEvent.obtain(event);
                                lastView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        downEvent.setLocation(downEvent.getRawX() - lastView.getLeft(), downEvent.getRawY() - lastView.getTop());
                                        lastView.onElementTouchEvent(downEvent);
                                        downEvent.recycle();
                                    }
                                });
                                return true;
                            }
                        }
                    }
                }

                // With the mouse disabled the event is still consumed, so touches that spawned no
                // stick are swallowed without sending anything.
                if (!VirtualEntityManager.getInstance().isMouseEnable()) {
                    return true;
                }
                downX = event.getX();
                downY = event.getY();
                // rawX and rawY are view-relative here despite the name; they keep the press point
                // for the tap test on release.
                rawX = event.getX();
                rawY = event.getY();
                // Refreshes the full-screen size from the overlay on every press.
                if(relativeLayout!=null){
                    MouseSendEventManager.getInstance().setFullScreeenSize(relativeLayout.getWidth(), relativeLayout.getHeight());
                    setTouchViewSize(APIFactory.getIGamePadBridgeService().isFullScreen());
                }
                // Press handling per mode: touch mode presses pointer 0, AUTO_MODE presses only
                // when the bridge is in absolute mode, ABSOLUTEMODE always presses at the finger,
                // and both relative modes send nothing on press.
                if (VirtualEntityManager.getInstance().mouseMode == WINDOWS_TOUCH) {
                    if(MouseSendEventManager.getInstance().isSupportMultiTouch()){
                        MouseSendEventManager.getInstance().sendMultiTouchEvent_Down(event,true,event.getX(),event.getY(),0);
                    }else{
                        MouseSendEventManager.getInstance().sendTouchEvent_Down(0,event.getX(),event.getY() );
                    }
                } else if (VirtualEntityManager.getInstance().mouseMode == AUTO_MODE) {
                    if (APIFactory.getIGamePadBridgeService().isRelativeMode()) {
                        break;
                    }
                    MouseSendEventManager.getInstance().sendMouseDown((int) downX, (int) downY);

                } else if (VirtualEntityManager.getInstance().mouseMode == ABSOLUTEMODE) {
                    MouseSendEventManager.getInstance().sendMouseDown((int) downX, (int) downY);

                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // While a stick owns the gesture, moves go to it in its local coordinates, and its
                // return value becomes the listener's result.
                if (currentDownMode != currentDownDefault) {
                    if (lastView != null) {
                        event.setLocation(event.getRawX() - lastView.getLeft(), event.getRawY() - lastView.getTop());
                        return lastView.onElementTouchEvent(event);
                    }
                }
                if (!VirtualEntityManager.getInstance().isMouseEnable()) {
                    return true;
                }

                // Delta since the previous event: last (100, 200) and now (112, 195) give dX 12
                // and dY -5. The int casts below truncate toward zero, so a 0.8 px step sends 0,
                // and because downX moves on anyway that fraction is not carried over.
                float dX = event.getX() - downX;
                float dY = event.getY() - downY;
                downX = event.getX();
                downY = event.getY();

                if (VirtualEntityManager.getInstance().mouseMode==WINDOWS_TOUCH) {

                    // Without multi-touch support, each active pointer is sent as a move with its
                    // own pointer id.
                    if (MouseSendEventManager.getInstance().isSupportMultiTouch()) {
                        MouseSendEventManager.getInstance().sendMultiTouchEvent_Move(event, false, 0.0f, 0.0f, 0);
                    } else {
                        for (int index = 0; index < event.getPointerCount(); index++) {
                            int pointerId = event.getPointerId(index);
                            MouseSendEventManager.getInstance().sendTouchEvent_Move(pointerId, event.getX(index), event.getY(index));
                        }
                    }
                } else if (VirtualEntityManager.getInstance().mouseMode == AUTO_MODE) {
                    if (APIFactory.getIGamePadBridgeService().isRelativeMode()) {
                        MouseSendEventManager.getInstance().sendMouseMoveRelative((int) dX, (int) dY);
                    } else {
                        MouseSendEventManager.getInstance().sendMouseMoveAbsolute((int) event.getX(), (int) event.getY());
                    }

                } else if (VirtualEntityManager.getInstance().mouseMode == ABSOLUTEMODE) {
                    MouseSendEventManager.getInstance().sendMouseMoveAbsolute((int) event.getX(), (int) event.getY());

                } else if (VirtualEntityManager.getInstance().mouseMode == RELATIVEMODE_NODOWNUP) {
                    MouseSendEventManager.getInstance().sendMouseMoveRelative((int) dX, (int) dY);

                } else if (VirtualEntityManager.getInstance().mouseMode == RELATIVEMODE_CLICK) {
                    // isFirstMove is set by ACTION_UP, so the first move of the next mouse gesture
                    // sends only a click-up and no motion; later moves send relative deltas.
                    if (isFirstMove) {
                        MouseSendEventManager.getInstance().sendMouseClickUp();
                        isFirstMove = false;
                    } else {
                        MouseSendEventManager.getInstance().sendMouseMoveRelative((int) dX, (int) dY);

                    }

                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // In touch mode the new pointer is pressed; the multi-touch call receives the
                // action index, while the single-touch call receives the pointer id.
                if (VirtualEntityManager.getInstance().mouseMode == WINDOWS_TOUCH) {
                    int actionIndex = event.getActionIndex();
                    if(MouseSendEventManager.getInstance().isSupportMultiTouch()){
                        MouseSendEventManager.getInstance().sendMultiTouchEvent_Down(event,true,event.getX(actionIndex),event.getY(actionIndex),actionIndex);
                    }else{
                            MouseSendEventManager.getInstance().sendTouchEvent_Down(event.getPointerId(actionIndex), event.getX(actionIndex), event.getY(actionIndex));
                    }
                } else {
                    // The starting distance is recorded only when exactly two fingers are down, so
                    // a third finger does not reset it.
                    if (event.getPointerCount() == 2) {
                        lastFingerDis = distanceBetweenFingers(event);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                if (VirtualEntityManager.getInstance().mouseMode == WINDOWS_TOUCH) {
                    int actionIndex = event.getActionIndex();
                    if(MouseSendEventManager.getInstance().isSupportMultiTouch()){
                        MouseSendEventManager.getInstance().sendMultiTouchEvent_UP(event,true,event.getX(actionIndex),event.getY(actionIndex),event.getPointerId(actionIndex));
                    }else{
                        MouseSendEventManager.getInstance().sendTouchEvent_UP(event.getPointerId(actionIndex), event.getX(actionIndex), event.getY(actionIndex));
                    }
                } else if (event.getPointerCount() == 2 && currentDownMode == currentDownDefault
                        && VirtualEntityManager.getInstance().isMouseEnable()) {
                    double fingerDis = distanceBetweenFingers(event);
                    if (fingerDis > lastFingerDis) {
                        currentStatus = STATUS_ZOOM_OUT;
                    } else {
                        currentStatus = STATUS_ZOOM_IN;
                    }
                    // Ratio of the final to the starting distance. Going from 200 px to 300 px
                    // gives 1.5, zoom out and a scroll of +1; going from 300 to 200 gives about
                    // 0.67 and -1. Only the sign matters, so each pinch sends one step, and a
                    // ratio of exactly 1 scrolls -1.
                    scaledRatio = (float) (fingerDis / lastFingerDis);
                    if (VirtualEntityManager.getInstance().isPinchMouseScrollOpen()) {
                        if (scaledRatio - 1 > 0) {
                            virtualController.sendMouseScroll((byte) 1);
                        } else {
                            virtualController.sendMouseScroll((byte) -1);
                        }
                        // Consumes the event after scrolling; without pinch scroll the computed
                        // status and ratio are only stored.
                        return true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Ending a stick gesture: the stick is unpressed and gets the release through
                // onTouchEvent. The view with id downStickId is then hidden again through
                // hideOrShowView and the side is reset, and the mouse path is skipped.
                if ((currentDownMode == currentDownLeft || currentDownMode == currentDownRight)) {
                    if (lastView != null) {
                        lastView.setPressed(false);
                        event.setLocation(event.getRawX() - lastView.getLeft(), event.getRawY() - lastView.getTop());
                        boolean result = lastView.onTouchEvent(event);
                        int lastDownId = currentDownMode;
                        int lastDownMode = currentDownLeft;

                        VirtualControllerConfigLoader.hideOrShowView(downStickId, virtualController, true);
                        currentDownMode = currentDownDefault;
                        return result;
                    }
                }
                if (!VirtualEntityManager.getInstance().isMouseEnable()) {
                    return true;
                }
                // Arms the click-up that RELATIVEMODE_CLICK sends on the first move of the next
                // gesture.
                isFirstMove = true;

                // Release per mode mirrors the presses on ACTION_DOWN: touch mode lifts pointer
                // 0's id, ABSOLUTEMODE releases at the finger, and AUTO_MODE releases only in
                // absolute mode.
                if (VirtualEntityManager.getInstance().mouseMode == WINDOWS_TOUCH) {
                    if(MouseSendEventManager.getInstance().isSupportMultiTouch()){
                        MouseSendEventManager.getInstance().sendMultiTouchEvent_UP(event,true,event.getX(),event.getY(),event.getPointerId(0));
                    }else{
                        MouseSendEventManager.getInstance().sendTouchEvent_UP(event.getPointerId(0), event.getX(), event.getY());
                    }
                } else if (VirtualEntityManager.getInstance().mouseMode == ABSOLUTEMODE) {
                    MouseSendEventManager.getInstance().sendMouseUP((int) event.getX(), (int) event.getY());
                } else if (VirtualEntityManager.getInstance().mouseMode == AUTO_MODE) {
                    if (!APIFactory.getIGamePadBridgeService().isRelativeMode()) {
                        MouseSendEventManager.getInstance().sendMouseUP((int) event.getX(), (int) event.getY());
                    }

                } else if (VirtualEntityManager.getInstance().mouseMode == RELATIVEMODE_CLICK) {
                    // a short tap without movement is sent as a click
                    if (Math.abs(event.getX() - rawX) < 15 && Math.abs(event.getY() - rawY) < 15) {
                        // The tap test allows 15 px on each axis from the press point: a press at
                        // (300, 400) and a release at (310, 392) differ by 10 and 8, so this is a
                        // click, while a difference of 15 or more on either axis is not. The press
                        // is held for 100 ms by sleeping the calling thread before the release.
                        MouseSendEventManager.getInstance().sendMouseClickDown();
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        MouseSendEventManager.getInstance().sendMouseClickUp();
                    }

                }

                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // Only touch mode reacts to a cancel, by lifting every pointer; the other modes
                // send nothing for it.
                if (VirtualEntityManager.getInstance().mouseMode == WINDOWS_TOUCH) {
			        if(MouseSendEventManager.getInstance().isSupportMultiTouch()){
                        MouseSendEventManager.getInstance().sendMultiTouchEvent_UP(event,false,0.0f,0.0f,0);
                    }else{
                        for (int index = 0; index < pointerCount; index++) {
                            MouseSendEventManager.getInstance().sendTouchEvent_UP(event.getPointerId(index), event.getX(index), event.getY(index));
                        }
                    }
                } 
                break;
            }
        }
        return true;
    }

    /**
     * Armed by ACTION_UP and cleared by the first RELATIVEMODE_CLICK move; it starts false, so the
     * very first gesture moves without a click-up.
     */
    private boolean isFirstMove = false;
    /**
     * Stick view found after addStick; it receives the rest of the gesture.
     */
    VirtualControllerElementNew lastView;

    /**
     * Id given to each temporary stick clone in addStick and passed to hideOrShowView on
     * ACTION_UP, which ties the two together.
     */
    public int downStickId = 999;

    /**
     * Looks up the key config whose id is centerId in the active layout, clones it, centers it on
     * the touch point and adds it to the controller. It returns false and adds nothing when the
     * type's group is missing, when no key matches, or when the matching key is not marked as a
     * screen joystick. The search does not stop at a match, so with duplicate ids the last match
     * is used, unless an earlier one fails the joystick check first.
     */
    private boolean addStick(float x, float y, int centerId) {
        VirtualAllEntity allEntity = VirtualEntityManager.getInstance().getVirtualAllEntity();
        int type = VirtualEntityManager.getInstance().getVirtualType();
        VirtualViewEntity attach = null;

        // KEY_LOCAL reads the default entity. Other types use the controller_list group whose mode
        // equals the type.
        if (type == KEY_LOCAL) {
            VirtualGroupEntity entity = VirtualEntityManager.getInstance().getDefaultJsonEntity();
            for (int j = 0; j < entity.keys.size(); j++) {
                int id = entity.keys.get(j).id;
                if (centerId == id) {
                    if (entity.keys.get(j).keyData.isScreenJoystick == 0) {
                        APIFactory.getIGamePadBridgeService().waterLog("GamePadManager", "isScreenJoystick is 0，config error");
                        return false;
                    }
                    // A deep clone is placed and moved, so the stored layout entry keeps its own
                    // position and id.
                    attach = VirtualEntityManager.getInstance().deepClone(entity.keys.get(j));
                }
            }
        } else {
            VirtualGroupEntity groupEntity = null;
            for (VirtualGroupEntity group : allEntity.controller_list) {
                if (group.mode == type) {
                    groupEntity = group;
                    break;
                }
            }
            if (groupEntity == null) {
                return false;
            }
            for (int j = 0; j < groupEntity.keys.size(); j++) {
                int id = groupEntity.keys.get(j).id;
                if (centerId == id) {
                    if (groupEntity.keys.get(j).keyData.isScreenJoystick == 0) {
                        APIFactory.getIGamePadBridgeService().waterLog("GamePadManager", "isScreenJoystick is 0，config error");
                        return false;
                    }
                    attach = VirtualEntityManager.getInstance().deepClone(groupEntity.keys.get(j));
                }
            }
        }

        if (attach == null) {
            APIFactory.getIGamePadBridgeService().waterLog("GamePadManager", "not find id entity");
            return false;
        }
        WindowManager wm = (WindowManager) APIFactory.getIGamePadBridgeService().getContext().getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Screen pixels are divided by the data center's scale to get layout units, and half the
        // key size is subtracted to center the key. For example, x 900 with scale 1.5 gives 600,
        // and a key 200 wide gets left 500.
        float hor = GamePadDataCenter.getInstance().getScaleHor();
        float ver = GamePadDataCenter.getInstance().getScaleVer();

        VirtualLayoutEntity entityLayout = attach.keyLayout;
        int stickLeft = (int) (x / hor) - entityLayout.width / 2;
        int stickTop = (int) (y / ver) - entityLayout.height / 2;

        entityLayout.left = stickLeft;
        entityLayout.top = stickTop;
        // Only left and top place the clone; bottom and right are cleared.
        entityLayout.bottom = 0;
        entityLayout.right = 0;
        attach.id = downStickId;
        // Marked visible so the new stick shows even if the template entry is hidden.
        attach.isHide = false;

        VirtualControllerConfigLoader.addSingleHandleKey(virtualController, mActivity, attach);

        return true;
    }

    /**
     * Euclidean distance between pointer indices 0 and 1; for example, (0, 0) and (30, 40) give
     * 50. The event must hold at least two pointers.
     */
    private double distanceBetweenFingers(MotionEvent event) {
        float disX = Math.abs(event.getX(0) - event.getX(1));
        float disY = Math.abs(event.getY(0) - event.getY(1));
        return Math.sqrt(disX * disX + disY * disY);
    }

    @Override
    public boolean setAutoMouseMode() {
        return false;
    }

    @Override
    public void showGamePad() {

    }

    @Override
    public void showGamePad(OnGamePadFinishListener listener) {

    }

    @Override
    public void loadControllerInfoAndDisplay() {

    }

    /**
     * Builds the overlay once a stream view is available and starts the asynchronous controller
     * load. gamePadFinishListener is handed to whichever load path runs and is not called here.
     * The worker looper, context fields and ResourceManager are set up before the stream view
     * check, so they run even when setup stops early.
     */
    @Override
    public void loadControllerInfoAndDisplay(final OnGamePadFinishListener gamePadFinishListener) {
        WorkHandlerGamePadUtils.looperThread().start();
        APIFactory.getIGamePadBridgeService().waterLog("GamePadManager", "API----> loadControllerInfoAndDisplay");
        mContext = APIFactory.getIGamePadBridgeService().getContext();
        mActivity = APIFactory.getIGamePadBridgeService().getActivity();
        ResourceManager.initContext(mContext, mActivity);
        lpView = APIFactory.getIGamePadBridgeService().getLpView();

        // Without a stream view, setup stops here. isCallShowGamePad is only set after this
        // check.
        if (lpView == null) {
            APIFactory.getIGamePadBridgeService().errorLog("GamePadManager", "lpview null，please check");
            return;
        }
        isCallShowGamePad = true;

        parent = APIFactory.getIGamePadBridgeService().getParentView();

        GamePadDataCenter.getInstance().setContext(mContext);
        MouseSendEventManager.getInstance().setContext(mActivity);
        VirtualControllerConfigLoader.initContext(mContext);
        // Inserts the overlay right above the tagged container: a container at child 2 gives index
        // 3. If several children match, the last one wins; if none match, index stays 0 and the
        // overlay goes beneath all other children.
        int index = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (view instanceof FrameLayout && "container".equals(view.getTag())) {
                container = view;
                index = parent.indexOfChild(view);
                index += 1;
            }
        }
        APIFactory.getIGamePadBridgeService().waterLog("GamePadManager", "find relativeLayout index :" + index);
        // The overlay copies the container's layout params so it covers the same area; without a
        // container it fills the parent.
        relativeLayout = new TouchWrapperView(mContext);
        if (container == null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            relativeLayout.setLayoutParams(params);
        } else {
            relativeLayout.setLayoutParams(container.getLayoutParams());
        }
        parent.addView(relativeLayout, index);
        // The capture view fills the overlay and routes its touches to onTouch, and the stream
        // view reports channel events to this instance.
        touchView = new TouchCaptureView(mContext);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        touchView.setLayoutParams(params);
        relativeLayout.addView(touchView);
        touchView.setOnTouchListener(this);
        lpView.setOnChannelListener(this);

        // The controller is created only when the field is null; later calls keep the existing
        // controller, including one made earlier by showTvKeyboard without an overlay, along with
        // its click listener.
        if (virtualController == null) {
            virtualController = new VirtualControllerNew(relativeLayout, mActivity);
            virtualController.setOnClickListener(new OnVirtualClickListener() {
                @Override
                public void onClicked(int i, int i1) {
                    if (i == 100) {
                        actionIndex = 0;
                    } else if (i == 101) {
                        actionIndex = 1;
                    } else if (i == 102) {
                        actionIndex = 2;
                    }
                    MouseSendEventManager.getInstance().setActionIndex(actionIndex);
                }
            });
            GamePadDataCenter.getInstance().setHideController(false);
            if (relativeLayout != null) {
                // Deferred with post so that the parent has been measured, because reading its
                // size right away can give 0. The size feeds the data center's scale, which
                // addStick and addHandleKeyView later divide by.
                relativeLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        int width = parent.getWidth();
                        int height = parent.getHeight();
                        GamePadDataCenter.getInstance().setViewGroupWidth(width);
                        GamePadDataCenter.getInstance().setViewGroupHeight(height);
                        GamePadDataCenter.getInstance().ensureScaleSize();
                        MouseSendEventManager.getInstance().setFullScreeenSize(width, height);
                        isFullScreen = APIFactory.getIGamePadBridgeService().isFullScreen();
                        MouseSendEventManager.getInstance().setFullScreeen(isFullScreen);
                        setTouchViewSize(isFullScreen);
                        String controllerUrl = APIFactory.getIGamePadBridgeService().getGamePadUrl();
                        VirtualEntityManager.getInstance().setGid(APIFactory.getIGamePadBridgeService().getGid() + "");
                        VirtualEntityManager.getInstance().setUserId(APIFactory.getIGamePadBridgeService().getUUID());
                        FileUtils.createUserHandleDir(mContext, APIFactory.getIGamePadBridgeService().getUUID() + "");

                        // A controller response the bridge already holds is parsed directly; only
                        // when it is empty is the layout fetched from the gamepad URL.
                        if (!TextUtils.isEmpty(APIFactory.getIGamePadBridgeService().getControllerRsp())) {

                            virtualController.handleGamePadRsp(APIFactory.getIGamePadBridgeService().getControllerRsp(), gamePadFinishListener);

                        } else {
                            virtualController.getControllerInfo(controllerUrl, gamePadFinishListener);
                        }
                        // Applies the stored alpha right after starting the load.
                        virtualController.setVirtualControllerAlpha(GamePadDataCenter.getInstance().getVirtualAlpah());
                    }
                });
            }
        }
    }


    /**
     * Requires an Activity; any other Context fails the cast.
     */
    private DisplayMetrics getDisplay(Context context) {
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        return localDisplayMetrics;
    }

    private String fileName;

    /**
     * Returns null when FileUtils.readFile gives null or an empty string; otherwise Gson builds
     * the group from the JSON text.
     */
    public VirtualGroupEntity fileConvertToEntity(String path) {
        String string = FileUtils.readFile(path);
        VirtualGroupEntity entity = null;
        if (string != null && string.length() > 0) {
            entity = new Gson().fromJson(string, new TypeToken<VirtualGroupEntity>() {
            }.getType());
        }
        return entity;
    }

    /**
     * Guards the one-time input-method request made by the edit text's layout listener; nothing
     * resets it, so that request happens once per manager.
     */
    private boolean editTextLoad;

    @Override
    public void showLocalGameInput() {
        // Uses isHide true and an empty message.
        showLocalGameInput(true,"");
    }
    /**
     * Each call builds and shows a new dialog. If loadControllerInfoAndDisplay has not run, the
     * context and activity are first fetched from the bridge, a step the other input methods
     * share.
     */
    public void showLocalGameInput(boolean isHide,String msg) {
        if (mActivity == null) {
            mContext = APIFactory.getIGamePadBridgeService().getContext();
            mActivity = APIFactory.getIGamePadBridgeService().getActivity();
            ResourceManager.initContext(mContext, mActivity);
        }

        InputTextCustomDialog dialog = new InputTextCustomDialog(ResourceManager.getActivity(),isHide,msg);
        dialog.show();
    }

    InputTextPcDialog inputTextPcDialog;
    InputText inputText;
    public void showPcGameInput() {
        if (mActivity == null) {
            mContext = APIFactory.getIGamePadBridgeService().getContext();
            mActivity = APIFactory.getIGamePadBridgeService().getActivity();
            ResourceManager.initContext(mContext, mActivity);
        }

        // A dialog that is still showing is reused and refocused instead of stacking another one.
        if (inputTextPcDialog != null && inputTextPcDialog.isShowing()) {
            inputTextPcDialog.requestFocus();
        } else {
            inputTextPcDialog = new InputTextPcDialog(ResourceManager.getActivity());
            inputTextPcDialog.show();
        }

        // On phones the soft keyboard is requested 200 ms later from a new Timer, and only if the
        // dialog is still showing by then.
        if (APIFactory.getIGamePadBridgeService().isPhone()) {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if (inputTextPcDialog != null && inputTextPcDialog.isShowing()) {
                        VIULogger.water(9, "InputTextDialog", "real showPcGameInput");
                        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(inputTextPcDialog.getEditText(), 0);
                    }
                }
            }, 200);
        }


    }

    /**
     * Dismisses only a showing dialog; the instance is kept so showPcGameInput can check it.
     */
    public void dismissPcGameInput() {
        if (inputTextPcDialog != null && inputTextPcDialog.isShowing()) {
            VIULogger.water(9, "InputTextDialog", "real dismissPcGameInput");
            inputTextPcDialog.dismiss();
        }
    }

    /**
     * Edit text for Android-side input; it is created on the first show and only hidden
     * afterwards.
     */
    InputText input = null;

    /**
     * Shows the edit text used for Android-side text input. msg is only logged, but it must be
     * non-null because its length is read. The first call creates the InputText and waits for its
     * first layout pass to open the input method; later calls reuse it and open the input method
     * at once.
     */
    public void showAndroidGameInputTextMsg(String msg) {
        APIFactory.getIGamePadBridgeService().debugLog("InputTextDialog", "showInputText " + msg + ",Length:" + msg.length());
        if (mActivity == null) {
            mContext = APIFactory.getIGamePadBridgeService().getContext();
            mActivity = APIFactory.getIGamePadBridgeService().getActivity();
            ResourceManager.initContext(mContext, mActivity);
        }
        if (input == null) {
            APIFactory.getIGamePadBridgeService().debugLog("InputTextDialog", "new input ");

            input = new InputText(ResourceManager.getContext());
            input.setDisableCallback(false);
            input.getEditText().setVisibility(View.VISIBLE);
            // One-shot layout listener: editTextLoad stops repeats, and the listener removes
            // itself after opening the input method.
            listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (editTextLoad) {
                        return;
                    }
                    editTextLoad=true;
                    KeyboardManager.showInputMethod(APIFactory.getIGamePadBridgeService().getActivity(), input.getEditText());
                    input.getEditText().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                }
            };
            input.getEditText().getViewTreeObserver().addOnGlobalLayoutListener(listener);

        } else {
            APIFactory.getIGamePadBridgeService().debugLog("InputTextDialog", "input exist requestFocus ");
            input.setDisableCallback(false);
            input.getEditText().setVisibility(View.VISIBLE);
            input.getEditText().requestFocus();
            KeyboardManager.showInputMethod(APIFactory.getIGamePadBridgeService().getActivity(), input.getEditText());

        }

    }

    /**
     * Kept in a field so the anonymous listener can remove itself by reference.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener;


    @Override
    public void showInputText() {

    }

    /**
     * Hides the input instead of destroying it: callbacks are disabled, the input method is closed
     * and the edit text is set to GONE, so the next show reuses it. Does nothing before the first
     * show.
     */
    public void dismissAndroidGameInput() {

        APIFactory.getIGamePadBridgeService().debugLog("InputTextDialog", "dismissAndroidGameInput ");
        if (input == null) {
            APIFactory.getIGamePadBridgeService().debugLog("InputTextDialog", "input null  ignore dismissAndroidGameInput msg");
            return;
        }

        input.setDisableCallback(true);
        KeyboardManager.hideInputMethod(APIFactory.getIGamePadBridgeService().getActivity(), input.getEditText());
        input.getEditText().setVisibility(View.GONE);


    }

    /**
     * Makes the controller overlay visible and also routes the stream view's own touches to
     * onTouch; it needs the controller and stream view set up by loadControllerInfoAndDisplay.
     */
    @Override
    public void showTouchLayout() {

        virtualController.getRelativeLayout().setVisibility(View.VISIBLE);


        lpView.getStreamView().setOnTouchListener(this);

    }

    /**
     * Creates the shared keyboard dialog if needed, sends packet (11, 0) to the controller, then
     * shows the dialog and calls showEnStatus. The listener reads the virtualController field at
     * call time, so it follows any later replacement of the controller.
     */
    @Override
    public void showKeyboard() {
        VIULogger.water(9, "GamePadManager", "GamePadManager showKeyboard() activity = " + mActivity + ", keyboard = " + mKeyboardDialog);
        // Does nothing until an activity and the controller are known. Unlike showTvKeyboard, it
        // does not fetch or create them itself.
        if (mActivity == null || virtualController == null) return;
        // showKeyboard and showTvKeyboard share mKeyboardDialog; whichever runs first creates it
        // with its listener, and the other reuses it.
        if (mKeyboardDialog == null) {
            mKeyboardDialog = new LightPlayKeyboardDialog(ResourceManager.getActivity(), new OnKeyboardChangedListener() {
                @Override
                public void saveEditView(HashMap<Integer, Map<Integer, Integer>> hashMap) {

                }

                @Override
                public void onTextKey(String text, byte keyCode, byte modifiers) {
                    // Text keys are forwarded only when text is non-null; delete and confirm send
                    // the fixed codes 8 and 13 with no modifiers.
                    if (text != null) {
                        virtualController.sendPCKeyboardPacket(keyCode, modifiers);
                    }
                }

                @Override
                public void onDeleteKey() {
                    virtualController.sendPCKeyboardPacket((byte) 8, (byte) 0);
                }

                @Override
                public void onConfirmKey() {
                    virtualController.sendPCKeyboardPacket((byte) 13, (byte) 0);
                }
            });
        }
        virtualController.sendPCKeyboardPacket((byte) 11, (byte) 0);
        mKeyboardDialog.show();
        mKeyboardDialog.showEnStatus();
    }

    @Override
    public void showOrHideTvKeyBoard() {
        // Toggles on the dialog's showing state; hiding keeps the dialog for reuse.
        if (mKeyboardDialog != null && mKeyboardDialog.isShowing()) {
            mKeyboardDialog.dismiss();
        } else {
            showTvKeyboard();
        }
    }


    @Override
    public void showTvKeyboard() {
        APIFactory.getIGamePadBridgeService().debugLog(TAG, "showTvKeyboard");
        if (mActivity == null) {
            mContext = APIFactory.getIGamePadBridgeService().getContext();
            mActivity = APIFactory.getIGamePadBridgeService().getActivity();
            ResourceManager.initContext(mContext, mActivity);
        }
        if (virtualController == null) {
            virtualController = new VirtualControllerNew(null, mActivity);
        }
        if (mKeyboardDialog == null) {
            mKeyboardDialog = new LightPlayKeyboardDialog(ResourceManager.getActivity(), new OnKeyboardChangedListener() {
                @Override
                public void saveEditView(HashMap<Integer, Map<Integer, Integer>> hashMap) {

                }

                @Override
                public void onTextKey(String text, byte keyCode, byte modifiers) {
                    if (text != null) {
                        virtualController.sendPCKeyboardPacket(keyCode, modifiers);
                    }
                }

                @Override
                public void onDeleteKey() {
                    virtualController.sendPCKeyboardPacket((byte) 8, (byte) 0);
                }

                @Override
                public void onConfirmKey() {
                    virtualController.sendPCKeyboardPacket((byte) 13, (byte) 0);
                }
            });
        }
        virtualController.sendPCKeyboardPacket((byte) 11, (byte) 0);
        mKeyboardDialog.show();
        mKeyboardDialog.showEnStatus();
        mKeyboardDialog.showFocus();
    }

    /**
     * Both hide methods only dismiss the dialog; the object stays for the next show.
     */
    @Override
    public void hideKeyboard() {
        APIFactory.getIGamePadBridgeService().waterLog("GamePadManager", "hideKeyboard");
        if (mKeyboardDialog != null) {
            mKeyboardDialog.dismiss();
        }
    }

    @Override
    public void hideTvKeyboard() {
        APIFactory.getIGamePadBridgeService().debugLog("GamePadManager", "hideTvKeyboard");
        if (mKeyboardDialog != null) {
            mKeyboardDialog.dismiss();
        }
    }

    @Override
    public boolean isKeyboardShowing() {
        if (mKeyboardDialog != null) {
            return mKeyboardDialog.isShowing();
        }
        return false;
    }

    /**
     * Removes the controller's elements and marks the pad hidden. Before play starts it also
     * records hide-before-loading, even when it then returns early. In edit mode it refuses with a
     * toast, and if the pad is already hidden it returns at once, so repeated calls remove the
     * elements only once.
     */
    @Override
    public void hideGamePad() {
        if (!APIFactory.getIGamePadBridgeService().isPlaying()) {
            GamePadDataCenter.getInstance().setIsHideBeforeLoadingControl(true);
        }
        if (VirtualEntityManager.getInstance().isInEditHandleMode()) {
            Toast.makeText(mContext.getApplicationContext(), "编辑模式下不可隐藏手柄", Toast.LENGTH_SHORT).show();
            return;
        }
        if (GamePadDataCenter.getInstance().isHideController()) {
            APIFactory.getIGamePadBridgeService().waterLog("GamePadManager", "current gamePad status is hide ,so return");
            return;
        }
        APIFactory.getIGamePadBridgeService().waterLog("GamePadManager", "call hide gamePad");
        if (virtualController != null) {
            virtualController.removeElements();
        }
        GamePadDataCenter.getInstance().setHideController(true);
    }

    @Override
    public void showNameDesc(boolean isShowNameDesc) {
        GamePadDataCenter.getInstance().setShowNameDesc(isShowNameDesc);
    }

    /**
     * Ignored while name descriptions are forced on. Otherwise it stores the flag and re-applies
     * the current type through setVirtualUIType, which also clears the hidden flag.
     */
    @Override
    public synchronized void toggleDesc(boolean isDesc) {
        if (GamePadDataCenter.getInstance().isShowNameDesc()) {
            APIFactory.getIGamePadBridgeService().waterLog("GamePadManager", "open showNameDesc,toggle invalid ");
            return;
        }
        VirtualEntityManager.getInstance().setDisplayDesc(isDesc);

        if (mActivity != null) {
            setVirtualUIType(VirtualEntityManager.getInstance().getVirtualType());
        }
    }

    @Override
    public boolean isDescShow() {

        return VirtualEntityManager.getInstance().isDisplayDesc();
    }

    @Override
    public boolean isHideGamePad() {
        return GamePadDataCenter.getInstance().isHideController();
    }

    /**
     * In landscape the current type is re-applied after 1000 ms and isRotate is set; in portrait
     * the pad is hidden at once. In both cases the overlay copies the container's params again and
     * the touch view size is refreshed after 2000 ms.
     */
    @Override
    public void notifyLayoutChanged(boolean isLandscape) {
        if (!isCallShowGamePad)
            return;
        APIFactory.getIGamePadBridgeService().waterLog("GamePadManager", "notifyLayoutChanged: " + isLandscape);
        if (isLandscape) {
            relativeLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isRotate = true;
                    ProvideVirtualControlEntity entity = getCurrentVirtualType();
                    setVirtualControlType(entity);
                }
            }, 1000);
        } else {
            hideGamePad();
        }

        if (container != null) {
            relativeLayout.setLayoutParams(container.getLayoutParams());
        }
        relativeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                setTouchViewSize(isFullScreen);
            }
        }, 2000);
    }

    private boolean isRotate;

    /**
     * Choosing a mode also enables the mouse.
     */
    @Override
    public void setMouseMode(int mode) {
        APIFactory.getIGamePadBridgeService().waterLog("GamePadManager", "setMouseMode:" + mode);
        VirtualEntityManager.getInstance().setMouseEnable(true);
        VirtualEntityManager.getInstance().setMouseMode(mode);
    }

    @Override
    public void setMouseEnable(boolean isEnable) {
        APIFactory.getIGamePadBridgeService().waterLog("GamePadManager", "setMouseEnable:" + isEnable);

        VirtualEntityManager.getInstance().setMouseEnable(isEnable);
    }

    /**
     * Maps the 0–100 scale linearly to sensitivity / 50: 50 gives 1.0, 75 gives 1.5, 100 gives 2.0
     * and 0 gives 0.0. Values outside 0–100 are not clamped.
     */
    @Override
    public void setMouseSensitivity(int sensitivity) {
        APIFactory.getIGamePadBridgeService().waterLog("GamePadManager", "setMouseSensitivity" + sensitivity);
        float max = 2.0f;
        float min = 1.0f;
        float adjustSensitivity = (sensitivity - 50) / 50f * (max - min) + min;
        MouseSendEventManager.getInstance().setAdjustSensitivity(adjustSensitivity);

    }

    /**
     * Inverse of setMouseSensitivity: 1.5 gives (0.5 × 50) + 50 = 75; the int cast truncates
     * toward zero.
     */
    @Override
    public int getMouseSensitivity() {
        float adjustSensitivity = MouseSendEventManager.getInstance().getAdjustSensitivity();
        int result = (int) ((adjustSensitivity - 1.0f) * 50) + 50;
        return result;
    }

    /**
     * Clears hide-before-loading before any check, so even a call refused in edit mode or passed
     * null clears it. For a non-null item the type is stored and the input-device flag reset, but
     * the controller is shown with that type only once an activity is known.
     */
    @Override
    public void setVirtualControlType(ProvideVirtualControlEntity item) {
        APIFactory.getIGamePadBridgeService().waterLog("GamePadManager", "setVirtualControlType");
        GamePadDataCenter.getInstance().setIsHideBeforeLoadingControl(false);
        if (VirtualEntityManager.getInstance().isInEditHandleMode()) {
            Toast.makeText(mContext.getApplicationContext(), "编辑模式下不可切换手柄", Toast.LENGTH_SHORT).show();
            return;
        }
        if (item == null) {
            APIFactory.getIGamePadBridgeService().errorLog("GamePadManager", "input ProvideVirtualControlEntity null");
            return;
        }
        APIFactory.getIGamePadBridgeService().setExistInputDevice(false);
        VirtualEntityManager.getInstance().setVirtualType(item.getMode());
        if (mActivity != null) {
            GamePadDataCenter.getInstance().setHideController(false);
            setVirtualUIType(item.getMode());
        }

    }

    /**
     * Starts from the local default and replaces it with the controller_list group whose mode
     * matches the stored type. If several match, the last one's name is kept; if none match, the
     * local entry is returned even when another type is stored.
     */
    @Override
    public ProvideVirtualControlEntity getCurrentVirtualType() {
        ProvideVirtualControlEntity item = new ProvideVirtualControlEntity();
        item.setMode(KEY_LOCAL);
        item.setName("本地手柄");

        VirtualAllEntity virtualAllEntity = VirtualEntityManager.getInstance().getVirtualAllEntity();
        if (virtualAllEntity == null) {
            return item;
        }

        for (int i = 0; i < virtualAllEntity.controller_list.size(); i++) {
            if (VirtualEntityManager.getInstance().getVirtualType() == virtualAllEntity.controller_list.get(i).mode) {
                VirtualGroupEntity entity = virtualAllEntity.controller_list.get(i);
                item.setMode(entity.mode);
                item.setName(entity.name);
            }
        }
        return item;
    }

    /**
     * The local layout is always listed first, followed by one entry per controller group in list
     * order; duplicate modes are not merged.
     */
    @Override
    public List<ProvideVirtualControlEntity> getSupportMode() {
        VirtualAllEntity virtualAllEntity = VirtualEntityManager.getInstance().getVirtualAllEntity();
        if (virtualAllEntity == null) {
            List<ProvideVirtualControlEntity> list = new ArrayList<>();
            ProvideVirtualControlEntity item = new ProvideVirtualControlEntity();
            item.setMode(KEY_LOCAL);
            item.setName("本地手柄");
            list.add(item);
            return list;
        }
        List<ProvideVirtualControlEntity> list = new ArrayList<>();
        ProvideVirtualControlEntity item = new ProvideVirtualControlEntity();
        item.setMode(KEY_LOCAL);
        item.setName("本地手柄");
        list.add(item);
        List<VirtualGroupEntity> controllerList = virtualAllEntity.controller_list;
        if (controllerList == null || controllerList.size() == 0) {
            return list;
        }
        for (int i = 0; i < virtualAllEntity.controller_list.size(); i++) {
            VirtualGroupEntity entity = virtualAllEntity.controller_list.get(i);
            ProvideVirtualControlEntity item1 = new ProvideVirtualControlEntity();
            item1.setMode(entity.mode);
            item1.setName(entity.name);
            list.add(item1);
        }
        return list;
    }

    @Override
    public int getVirtualControlAlpha() {
        int alpha = GamePadDataCenter.getInstance().getVirtualAlpah();
        return alpha;
    }

    /**
     * The percent is always stored, but it is applied to the controller only when an activity is
     * known and the pad is not hidden; loadControllerInfoAndDisplay applies the stored value after
     * starting its load.
     */
    @Override
    public void setVirtualControlAlpha(int percent) {
        APIFactory.getIGamePadBridgeService().waterLog("GamePadManager", "setVirtualControlAlpha " + String.format("percent:%d", percent));
        GamePadDataCenter.getInstance().setVirtualAlpah(percent);
        if (mActivity == null || isHideGamePad()) {
            APIFactory.getIGamePadBridgeService().waterLog("GamePadManager", "is hidden status");

            return;
        }
        updateVirtualAlpha();
    }


    /**
     * Pushes the stored alpha to the controller without checking the hidden state.
     */
    public void updateVirtualAlpha() {
        if (virtualController != null) {
            virtualController.setVirtualControllerAlpha(GamePadDataCenter.getInstance().getVirtualAlpah());
        }
    }

    @Override
    public void setPluginPacketName(String packetName) {
        GamePadDataCenter.getInstance().setPluginPacketName(packetName);
    }

    @Override
    public void setResource(Resources resources, String packetName) {
        ResourceManager.setPluginResources(resources, packetName);
    }

    /**
     * The resize runs later on the main-thread executor, so touchView is checked again inside. The
     * new params center the touch view in the overlay at the given pixel size.
     */
    @Override
    public void refreshTouchLayout(int width, int height) {
        APIFactory.getIGamePadBridgeService().waterLog("GamePadManager", "refreshTouchLayout,width:" + width + ",height:" + height);

        if (touchView != null) {
            AppExecutors.mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (touchView != null) {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT);
                        touchView.setLayoutParams(params);
                    }

                }
            }, 200);

        } else {
            APIFactory.getIGamePadBridgeService().waterLog("GamePadManager", "touchView null");
        }

    }

    /**
     * When control is allocated, the current virtual type is re-applied, which also shows the pad;
     * this happens only after loadControllerInfoAndDisplay has found a stream view.
     */
    @Override
    public void allocateControlSuccess() {
        if (isCallShowGamePad) {
            ProvideVirtualControlEntity entity = getCurrentVirtualType();
            setVirtualControlType(entity);
        }
    }

    /**
     * When control is released, the pad is hidden, under the same condition.
     */
    @Override
    public void releaseControlSuccess() {
        if (isCallShowGamePad) {
            hideGamePad();
        }
    }

    /**
     * The callback sees each event at the start of onTouch and cannot stop onTouch's own handling,
     * because its return value is ignored.
     */
    @Override
    public void setOnTouchCallback(View.OnTouchListener touchListener) {
        touchCallbackListener = touchListener;
    }

    private View.OnTouchListener touchCallbackListener;

    /**
     * Leaves edit mode and writes the current edit entity as JSON to the file for the current type
     * and edit index, logging the outcome. It needs the edit bar from showEditLayout, because
     * mLinearLayout is hidden without a null check.
     */
    @Override
    public void onApply() {
        if (mActivity == null) return;
        VirtualEntityManager.getInstance().setInEditHandleMode(false);
        mLinearLayout.setVisibility(View.GONE);
        VirtualGroupEntity entity = VirtualEntityManager.getInstance().getCurrentEditEntity();
        int index = VirtualEntityManager.getInstance().getVirtualType();
        String targetPath = FileUtils.getHandleJsonPath(index, VirtualEntityManager.getInstance().getCurEditIndex(index));
        String string = new Gson().toJson(entity);
        boolean res = FileUtils.writeStringToFile(string, targetPath, false);
        if (res) {
            APIFactory.getIGamePadBridgeService().debugLog(TAG, "write file success");
        } else {
            APIFactory.getIGamePadBridgeService().debugLog(TAG, "write file failed");
        }
    }

    /**
     * Asks for confirmation before discarding. The positive choice calls recoverToDefault(false),
     * which leaves edit mode without deleting any saved file; the negative callback does nothing.
     */
    @Override
    public void onCancel() {
        if (mActivity == null) return;
        DialogUtils.getInstance().setContext(mActivity)
                .setTitleMsg("确定放弃对虚拟手柄的编辑？")
                .setPositiveMsg("确定放弃")
                .setNegativemMsg("继续编辑")
                .setOnClickCallBack_negative(new DialogUtils.OnClickCallBack() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setOnClickCallBack_posive(new DialogUtils.OnClickCallBack() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        recoverToDefault(false);
                    }
                }).shown();
    }

    /**
     * Opens a small menu under the add button offering a gamepad key or a keyboard key, unless the
     * layout already has MAX_ADD_NUM keys. The menu is focusable so its key listener can close it
     * on Back, and each choice closes it before opening its dialog. It is offset 53 dp to the left
     * and 20 px down from the button.
     */
    @Override
    public void onAdd(Button view) {
        if (VirtualEntityManager.getInstance().getCurrentEditEntity().keys.size() >= MAX_ADD_NUM) {
            Toast.makeText(mContext.getApplicationContext(), "已达到可添加按键数上限。", Toast.LENGTH_SHORT).show();
            return;
        }
        View popupView = LayoutInflater.from(ResourceManager.getContext()).inflate(ResourceManager.getLayout("pop_vrviu_show"), null);
        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupView.findViewById(R.id.text_handle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showAddHandleKeyDailog();
            }
        });
        popupView.findViewById(R.id.text_keyboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showAddKeyboardKeyDailog();
            }
        });
        popupWindow.showAsDropDown(view, -ScreenUtils.dp2px(53), 20);

    }

    /**
     * Single keys are added with shouldChangeId true, so they get a fresh id and their real size;
     * combined keys come from createCombineKeyEntity and keep the id it gives them.
     */
    public void showAddHandleKeyDailog() {
        AddHandleKeyDialog.getInstance(ResourceManager.getActivity()).setOnAddKeyApplyListener(new AddHandleKeyDialog.OnAddKeyApplyListener() {
            @Override
            public void onAddSingleKeyApply(VirtualViewEntity virtualViewEntity) {
                addHandleKeyView(virtualViewEntity, true);
            }

            @Override
            public void onAddCombineKeyApply(HashMap<Integer, Map<Integer, Integer>> mapHashMap) {
                VirtualViewEntity virtualViewEntity = VirtualEntityManager.getInstance().createCombineKeyEntity(mapHashMap, false, "");
                addHandleKeyView(virtualViewEntity, false);
            }
        })
                .show();
    }

    /**
     * The keyboard description is read from assets and parsed on a background thread, and the
     * dialog is built on the UI thread. An empty asset does nothing, and a parse error is caught
     * without any message, so no dialog appears.
     */
    public void showAddKeyboardKeyDailog() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                String fileStr = FileUtils.getFromAssets("editkeyboard.json", ResourceManager.getContext());
                if (!TextUtils.isEmpty(fileStr)) {
                    try {
                        final NewKeyboardEntry finalV = new Gson().fromJson(fileStr, new TypeToken<NewKeyboardEntry>() {
                        }.getType());
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                KeyBoardDialog dialog = new KeyBoardDialog(ResourceManager.getActivity(), finalV);
                                dialog.setUserSaveEditListener(new NewKeyboardView.UserSaveEditListener() {
                                    @Override
                                    public void saveEdit(HashMap<Integer, Map<Integer, Integer>> mapHashMap) {
                                        // Several selected keys become one combined keyboard key.
                                        // A single key is looked up by its index, prefixed if its
                                        // id is in the numbered range, and added with a fresh id.
                                        // An empty selection adds nothing.
                                        if (mapHashMap.size() > 1) {
                                            VirtualViewEntity virtualViewEntity = VirtualEntityManager.getInstance().createCombineKeyEntity(mapHashMap, true, "");
                                            addHandleKeyView(virtualViewEntity, false);
                                        } else if (!mapHashMap.isEmpty()) {
                                            for (Integer index : mapHashMap.keySet()) {
                                                LineNumberBean bean = VirtualEntityManager.getInstance().getLineNumberBean(index, finalV);
                                                saveNumberBean(bean);
                                                VirtualViewEntity virtualViewEntity = VirtualEntityManager.getInstance().creatVirtualViewEntity(bean);
                                                if (virtualViewEntity != null) {
                                                    addHandleKeyView(virtualViewEntity, true);
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void cancelEdit() {

                                    }
                                });
                                dialog.show();
                            }
                        });

                    } catch (Exception e) {
                    }
                }

            }
        }).start();


    }


    /**
     * Renames keys with ids 140 to 149 in place by prefixing num to both desc and name, so a desc
     * X becomes numX; other ids are left untouched.
     */
    private void saveNumberBean(LineNumberBean bean) {
        if (bean.id < 150 && bean.id >= 140) {
            bean.keyData.desc = "num" + bean.keyData.desc;
            bean.keyData.name = "num" + bean.keyData.name;
        }
    }

    /**
     * Centers the key on the screen in layout units, appends it to the layout being edited, draws
     * it if the controller exists, and stores the layout back. keyLayout must be non-null;
     * keyRealLayout is used only when both layouts are present.
     */
    public void addHandleKeyView(VirtualViewEntity virtualViewEntity, boolean shouldChangeId) {
        if (mActivity == null) return;

        DisplayMetrics dm = SyUtils.getSystemUi(mActivity);
        VirtualGroupEntity entity = VirtualEntityManager.getInstance().getCurrentEditEntity();
        if (shouldChangeId) {
            if (virtualViewEntity.keyLayout != null && virtualViewEntity.keyRealLayout != null) {
                virtualViewEntity.keyLayout.width = virtualViewEntity.keyRealLayout.width;
                virtualViewEntity.keyLayout.height = virtualViewEntity.keyRealLayout.height;
            }
            virtualViewEntity.id = VirtualEntityManager.getInstance().getNextHandleKeyId();
        }
        // Centering example: a 2400 px wide screen with horizontal scale 1.875 is 1280 units wide,
        // so a key 100 wide gets left (1280 − 100) / 2 = 590. The same formula gives top from the
        // height.
        virtualViewEntity.keyLayout.left = (int) ((dm.widthPixels / GamePadDataCenter.getInstance().getScaleHor()) - virtualViewEntity.keyLayout.width) / 2;
        virtualViewEntity.keyLayout.top = (int) ((dm.heightPixels / GamePadDataCenter.getInstance().getScaleVer()) - virtualViewEntity.keyLayout.height) / 2;
        virtualViewEntity.keyLayout.bottom = 0;
        virtualViewEntity.keyLayout.right = 0;
        entity.keys.add(virtualViewEntity);
        if(virtualController!=null){
            VirtualControllerConfigLoader.addSingleHandleKey(virtualController, mActivity, virtualViewEntity);

        }
        VirtualEntityManager.getInstance().setCurrentEditEntity(entity);
    }

    /**
     * Asks for confirmation before calling recoverToDefault(true), which deletes the saved file
     * for the current type and edit index and then re-applies the type.
     */
    @Override
    public void onRecover() {
        if (mActivity == null) return;
        DialogUtils.getInstance().setContext(mActivity)
                .setTitleMsg("确定恢复默认键位布局吗？")
                .setPositiveMsg("确定")
                .setNegativemMsg("取消")
                .setOnClickCallBack_negative(new DialogUtils.OnClickCallBack() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setOnClickCallBack_posive(new DialogUtils.OnClickCallBack() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        recoverToDefault(true);
                    }
                }).shown();
    }

    /**
     * Stops the worker looper, clears the shared singletons and resources, then drops the touch
     * callback. Views added to the parent, the dialogs and isCallShowGamePad are left as they are.
     */
    @Override
    public void onDestroy() {
        APIFactory.getIGamePadBridgeService().waterLog("GamePadManager", "onDestroy");
        WorkHandlerGamePadUtils.looperThread().stop();
        VirtualEntityManager.getInstance().clear();
        ObserverMoveManger.getInsance().clearObserverAll();
        GamePadDataCenter.getInstance().clear();
        MouseSendEventManager.getInstance().clear();
        DialogUtils.getInstance().clear();
        ResourceManager.clear();
        touchCallbackListener = null;
    }

    /**
     * Input from a device that the bridge does not count as a gamepad-effect device hides the
     * virtual pad; onDeviceAllRemove shows it again under the same condition.
     */
    @Override
    public void onDeviceInput() {
        if (isCallShowGamePad && !APIFactory.getIGamePadBridgeService().isGamePadEffectDevice()) {
            hideGamePad();
        }
    }

    @Override
    public void onDeviceAllRemove() {
        if (isCallShowGamePad && !APIFactory.getIGamePadBridgeService().isGamePadEffectDevice()) {
            ProvideVirtualControlEntity entity = getCurrentVirtualType();
            setVirtualControlType(entity);
        }
    }

    /**
     * Ignores repeated notifications of the same state.
     */
    @Override
    public void onFullScreen(boolean isFullScreen) {
        if (this.isFullScreen == isFullScreen) {
            return;
        }
        this.isFullScreen = isFullScreen;
        MouseSendEventManager.getInstance().setFullScreeen(isFullScreen);
        setTouchViewSize(isFullScreen);
    }

    /**
     * Leaves edit mode and hides the edit bar; with delete true it also removes the saved file for
     * the current type and edit index, logging the result. It then re-applies the stored type
     * through setVirtualUIType, which clears the hidden flag. It needs mLinearLayout from
     * showEditLayout.
     */
    private void recoverToDefault(boolean delete) {
        if (mActivity == null) return;
        VirtualEntityManager.getInstance().setInEditHandleMode(false);
        mLinearLayout.setVisibility(View.GONE);
        if (delete) {
            boolean res = FileUtils.deleteFile(generateFileName());
            if (res) {
                APIFactory.getIGamePadBridgeService().debugLog(TAG, "delete success");
            } else {
                APIFactory.getIGamePadBridgeService().debugLog(TAG, "delete failed");
            }
        }
        setVirtualUIType(VirtualEntityManager.getInstance().virtualType);
    }

    /**
     * Builds the edit bar over the overlay with a 20 dp top margin, which is 60 px at density 3.
     * The spinner gets one entry more than the number of saved files for the type, and
     * onPositionSelect treats that last entry as a new plan. The selection is set before the list,
     * and initView runs last.
     */
    private void showEditLayout() {
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, (int) (20 * mContext.getResources().getDisplayMetrics().density), 0, 0);

        mLinearLayout = new EditHandleLayout(mContext);

        int maxfile = FileUtils.getFileNumberByType(VirtualEntityManager.getInstance().getVirtualType()) + 1;
        int curEditIndex = VirtualEntityManager.getInstance().getCurEditIndex(VirtualEntityManager.getInstance().getVirtualType());
        Log.e(TAG, "showEditLayout: maxfile:" + maxfile + ",curInx:" + curEditIndex);
        mLinearLayout.setSpinnerSelection(curEditIndex);
        mLinearLayout.setSpinnerList(maxfile);
        mLinearLayout.initView();
        mLinearLayout.setLayoutParams(params);

        mLinearLayout.setOnActionClickListener(this);
        relativeLayout.addView(mLinearLayout);
    }

    /**
     * Path of the saved layout for the current type and edit index, or an empty string while no
     * activity is known.
     */
    private String generateFileName() {
        if (mActivity == null) return "";
        int type = VirtualEntityManager.getInstance().getVirtualType();
        int i = VirtualEntityManager.getInstance().getCurEditIndex(type);
        String path = FileUtils.getHandleJsonPath(type, i);
        return path;
    }

    /**
     * Enters edit mode once: it turns on descriptions, shows the edit bar and picks the layout to
     * edit. KEY_LOCAL edits the default entity; other types use the matching group from
     * controller_list, replaced by the saved file for the current edit index when one exists.
     * Without an activity only the description toggle runs.
     */
    @Override
    public void startEditHandleMode() {
        if (VirtualEntityManager.getInstance().isInEditHandleMode()) {
            APIFactory.getIGamePadBridgeService().waterLog("GamePadManager", "startEditHandleMode，but current is in editHandleMode");
            return;
        }
        APIFactory.getIGamePadBridgeService().waterLog("GamePadManager", "startEditHandleMode");
        toggleDesc(true);
        if (mActivity != null) {
            showEditLayout();
            VirtualEntityManager.getInstance().setInEditHandleMode(true);
            int type = VirtualEntityManager.getInstance().getVirtualType();
            if (type == KEY_LOCAL) {
                VirtualEntityManager.getInstance().setCurrentEditEntity(VirtualEntityManager.getInstance().getDefaultJsonEntity());
            } else {
                VirtualAllEntity allEntity = VirtualEntityManager.getInstance().getVirtualAllEntity();
                List<VirtualGroupEntity> list = allEntity.controller_list;
                for (int j = 0; j < list.size(); j++) {
                    VirtualGroupEntity entity = list.get(j);
                    if (type == entity.mode) {
                        String path = FileUtils.handleJsonPathExists(type, VirtualEntityManager.getInstance().getCurEditIndex(type));
                        if (!TextUtils.isEmpty(path)) {
                            // An existing but empty file gives null from fileConvertToEntity, and
                            // that null becomes the edit entity.
                            VirtualGroupEntity editEntity = fileConvertToEntity(path);
                            entity = editEntity;

                        }
                        VirtualEntityManager.getInstance().setCurrentEditEntity(entity);
                    }
                }
            }
        }

    }


    /**
     * Clears the hidden flag and hands the type to the controller; does nothing before a
     * controller exists.
     */
    public void setVirtualUIType(int type) {
        if (virtualController != null) {
            GamePadDataCenter.getInstance().setHideController(false);
            virtualController.setVirtualHandleMode(type);
        }

    }

    /**
     * Switches the edited layout to the selected plan: it loads the plan from file, redraws the
     * controller, and records it as the current edit entity and index.
     */
    @Override
    public void onPositionSelect(int position, int maxPosition) {
        boolean writeFile = false;
        int editIndex = position;
        // the last entry of the list creates a new plan
        if (position == maxPosition - 1) {
            writeFile = true;
            mLinearLayout.addNewPlan();
            // After addNewPlan the current edit index is read back and used to choose the file to
            // load; the loaded layout is then written under the selected position. For example,
            // with maxPosition 4, choosing 3 saves it as plan 3.
            editIndex = VirtualEntityManager.getInstance().getCurEditIndex(VirtualEntityManager.getInstance().virtualType);
        }
        String path = FileUtils.handleJsonPathExists(VirtualEntityManager.getInstance().virtualType, editIndex);
        VirtualGroupEntity entity = VirtualControllerConfigLoader.fileConvertToEntity(path);

        if (virtualController != null) {
            virtualController.refreshLayout(entity);
        }
        if (writeFile) {
            String string = new Gson().toJson(entity);
            boolean res = FileUtils.writeStringToFile(string, FileUtils.getHandleJsonPath(VirtualEntityManager.getInstance().virtualType, position), false);
            if (res) {
                APIFactory.getIGamePadBridgeService().errorLog(TAG, "write file success");
            } else {
                APIFactory.getIGamePadBridgeService().errorLog(TAG, "write file failed");
            }
        }
        VirtualEntityManager.getInstance().setCurrentEditEntity(entity);
        VirtualEntityManager.getInstance().setCurrentEditIndex(VirtualEntityManager.getInstance().virtualType, position);
    }

    /**
     * Applies the bounds directly to the touch view; calls made before it exists are ignored.
     */
    @Override
    public void layout(int l, int t, int r, int b) {
        if (touchView != null) {
            touchView.layout(l, t, r, b);
        }
    }


    /**
     * Pivot and scale change only how the touch view is drawn and hit-tested; its layout params
     * stay the same.
     */
    @Override
    public void setPivot(float px, float py) {
        if (touchView != null) {
            touchView.setPivotX(px);
            touchView.setPivotY(py);
        }
    }

    @Override
    public void setScale(float scale) {
        if (touchView != null) {
            touchView.setScaleX(scale);
            touchView.setScaleY(scale);
        }
    }


    /**
     * Debug reads and writes go straight to DebugCommandGamePad.
     */
    @Override
    public Object debug_get(String key) {
        return DebugCommandGamePad.debug_get(key);
    }

    @Override
    public void debug_set(String key, Object value, Object value1, Object value2, Object value3) {
        DebugCommandGamePad.debug_set(key, value, value1, value2, value3);
    }


    /**
     * Only asks SoftKeyBoardListener to refresh its height.
     */
    public void rotateActivity() {
        SoftKeyBoardListener.refreshHeight();
    }

}
