/*
 * Loads virtual gamepad layouts stored as JSON and turns each key entry into an on-screen element
 * of a VirtualControllerNew. There are two entry paths. getControllerListAndSetDefault fetches a
 * layout list over HTTP, and handleRsp parses it, checks the gid and picks the default mode's
 * layout. createLayout picks the layout for a requested mode from the list already held by
 * VirtualEntityManager, or falls back to a local edited file or a bundled asset. Both paths end in
 * setupView, which saves the layout to disk, applies the hiding rules and passes each key to
 * addSingleHandleKey, which scales its coordinates and builds the element through the base class's
 * create methods. Screen metrics, the application context and the last parsed list live in static
 * fields shared by all instances, while the chosen mode and mouse settings go to the
 * VirtualEntityManager singleton.
 */
package com.controller.input.virtualController.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.controller.data.GamePadDataCenter;
import com.controller.input.virtualController.entity.VirtualAllEntity;
import com.controller.input.virtualController.entity.VirtualEntityManager;
import com.controller.input.virtualController.entity.VirtualGroupEntity;
import com.controller.input.virtualController.entity.VirtualViewEntity;
import com.controller.listener.OnGamePadFinishListener;
import com.controller.manager.ResourceManager;
import com.controller.utils.FileUtils;
import com.controller.utils.NetWorkUtils;
import com.controller.utils.OnNetCallBack;
import com.controller.utils.SyUtils;
import com.google.gson.reflect.TypeToken;
import com.draletro.core.api.APIFactory;
import com.draletro.play.config.NetApi2;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

public class VirtualControllerConfigLoader extends VirtualControllerConfigBase {
    /**
     * Controller set by createLayout or getControllerListAndSetDefault; setupView calls show() on
     * this field, while elements are added to the controller passed as an argument.
     */
    private VirtualControllerNew mVirtualControllerNew;

    /**
     * Last list parsed by handleRsp, kept even when its gid does not match; shared by all
     * instances because it is static.
     */
    private static VirtualAllEntity mCurrentVirtualGroupEntity;
    /**
     * Reset to 0 when the HTTP request gives up in onRetryError; the request itself is built with
     * its own retry limit of 1.
     */
    private static int retryTime = 0;
    private static int maxRetryTime = 3;
    /**
     * Holds the application context rather than an Activity, so the static reference does not tie
     * the field to one screen's lifetime.
     */
    private static Context mContext;

    public static final int VIEW_TYPE_XYAB = 100;//xyab
    //摇杆
    public static final int VIEW_TYPE_LEFT_ANALOG_STICK = 101;//左摇杆
    public static final int VIEW_TYPE_RIGHT_ANALOG_STICK = 102;//右摇杆
    //扳机
    public static final int VIEW_TYPE_LEFT_TRIGGER = 103;//左扳机
    public static final int VIEW_TYPE_RIGHT_TRIGGER = 104;//右扳机
    //键鼠
    public static final int VIEW_TYPE_KEY_BOARD = 105;//键盘按键
    public static final int VIEW_TYPE_KEY_MOUSE = 107;//鼠标按键
    //模式
    public static final int VIEW_TYPE_RELATIVE_ABSOLUTE_SWITCH = 106;//模式切换 (鼠标转视角与静态手柄操作)
    public static final int VIEW_TYPE_SINGLE_BUTTON = 300;  //单个按键

    public static final int VIEW_TYPE_KEY_DIRECTION_TRIGGER = 108;//四方向键
    public static final int VIEW_TYPE_KEY_COMBINATION = 109;//组合键
    public static final int VIEW_TYPE_KEY_COMBINATION_ANY = 110;//组合键(带动画)
    public static final int VIEW_TYPE_KEY_SCOLL = 111;//滚轮键(上下)
    public static final int VIEW_TYPE_ROUND_MENU_VIEW = 112;

    public static final int VIEW_TYPE_CLICK_JOY = 113;//单击摇杆

    public static final int VIEW_TYPE_SHOW_INPUT = 120;//输入框打开按钮(键盘按键)
    public static final int VIEW_TYPE_START_ZOOM = 121;//开始缩放

    /**
     * Defaults of density 1 at 1280x720 apply until createLayout or getControllerListAndSetDefault
     * reads the real display metrics.
     */
    private static float screenDensity = 1;
    private static int screenWidth = 1280;
    private static int screenHeight = 720;

    private static String mCurrentConfigPath;
    public static final String OSC_PREFERENCE = "OSC";

    public static final String KEY_SUFFIX = ".json";
    /**
     * Mode value for the local default or edited layout, used when no server list or matching mode
     * is available.
     */
    public static final int KEY_LOACAL = -1;
    /**
     * Mode value that makes createLayout hide the controller without loading anything;
     * updateFileByMode also ignores it because it is below KEY_LOACAL.
     */
    public static final int KEY_HIDE = -2;


    private static final String TAG = "VirtualControllerConfig";


    private static void setDefaultMode(int mode) {
        // The mode goes to the shared VirtualEntityManager singleton, so later lookups of the
        // current edit index and virtual type see it.
        VirtualEntityManager.getInstance().setVirtualType(mode);
    }

    public static void initContext(Context context) {
        mContext = context.getApplicationContext();
    }


    /**
     * Delegates directly to the controller; viewId is an element id as given in the layout JSON.
     */
    public static void hideOrShowView(int viewId, VirtualControllerNew virtualControllerNew, boolean show) {
        virtualControllerNew.hideOrShowIdView(viewId, show);
    }

    /****
     * 从文件转换成实体VirtualGroupEntity
     ***/
    public static VirtualGroupEntity fileConvertToEntity(String resourcePath) {
        // A null or empty read yields null. Malformed JSON makes Gson throw JsonSyntaxException,
        // which reaches the caller uncaught.
        String content = null;
        content = FileUtils.readFile(resourcePath);
        if (content != null && content.length() > 0) {
            Gson gson = new Gson();
            Type type = new TypeToken<VirtualGroupEntity>() {
            }.getType();
            return (VirtualGroupEntity) gson.fromJson(content, type);
        } else {
            return null;
        }
    }

    /*****
     * 获取本地默认模式的编辑文件 （不存在则取assets下默认的json配置文件）
     ****/
    public static VirtualGroupEntity getDefaultOrEditHandle() {
        // The gid returned here is not stored or used further in this method.
        VirtualEntityManager.getInstance().getGid();
        // Edit files are kept per mode and per edit index, so the local mode looks up its own
        // current index before resolving a path.
        int editIndex = VirtualEntityManager.sVirtualEntityManager.getCurEditIndex(KEY_LOACAL);
        String editPoolPath = FileUtils.handleJsonPathExists(KEY_LOACAL, editIndex);
        APIFactory.getIGamePadBridgeService().waterLog(TAG, "editFilePath:" + editPoolPath);
        VirtualGroupEntity defaultJsonEntity = null;
        // With no edited file for the local mode, the bundled asset is used: "simple-nodesc.json"
        // when isShowNameDesc() is true, otherwise "simple.json".
        if (TextUtils.isEmpty(editPoolPath)) {
            String fileName = GamePadDataCenter.getInstance().isShowNameDesc() ? "simple-nodesc.json" : "simple.json";
            defaultJsonEntity = VirtualControllerConfigLoader.getVritualConfigLocal(fileName);
            APIFactory.getIGamePadBridgeService().waterLog(TAG, defaultJsonEntity == null ? "parse default json failed" : "parse default json success");
        } else {
            defaultJsonEntity = VirtualControllerConfigLoader.fileConvertToEntity(editPoolPath);
        }
        // The result is stored in the manager even when it is null, so a failed parse clears any
        // earlier default entity.
        VirtualEntityManager.getInstance().setDefaultJsonEntity(defaultJsonEntity);
        return defaultJsonEntity;
    }


    /***
     * 按mode加载手柄布局，找不到对应mode时使用本地默认或编辑的配置
     ***/
    public void createLayout(VirtualControllerNew virtualControllerNew, int mode, Context context) {
        this.mVirtualControllerNew = virtualControllerNew;
        // Display metrics are read on every call and written to the static fields, so the last
        // caller's display sets the size for all instances.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenDensity = dm.density;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        if (null != virtualControllerNew) {
            virtualControllerNew.setScreenHeight(screenHeight);
            virtualControllerNew.setScreenWidth(screenWidth);
        }
        // KEY_HIDE calls hide() on the passed controller, which is not null-checked here, so the
        // caller must pass a non-null controller for this mode.
        if (mode == KEY_HIDE) {
            virtualControllerNew.hide();
            return;
        }

        VirtualAllEntity virtualGroupEntity = VirtualEntityManager.getInstance().getVirtualAllEntity();
        VirtualGroupEntity resultVirtual = null;
        boolean findVirtualGroup = false;
        // The server list is searched only when one has been loaded and a concrete server mode was
        // asked for. KEY_LOACAL, or no list at all, goes straight to the local fallback.
        if ((virtualGroupEntity != null) && (mode != KEY_LOACAL)) {
            for (int i = 0; i < virtualGroupEntity.controller_list.size(); i++) {
                // The first entry whose mode matches wins. A user-edited file for that mode at its
                // current edit index takes priority over the server entry, for example an edited
                // file for mode 3 beats controller_list entry 3.
                if (mode == virtualGroupEntity.controller_list.get(i).mode) {
                    findVirtualGroup = true;
                    String editPath = FileUtils.handleJsonPathExists(mode, VirtualEntityManager.sVirtualEntityManager.getCurEditIndex(mode));
                    if (!TextUtils.isEmpty(editPath)) {
                        resultVirtual = fileConvertToEntity(editPath);
                    } else {
                        resultVirtual = virtualGroupEntity.controller_list.get(i);
                    }
                    break;
                }
            }
            // An unknown mode falls back to the local layout and records KEY_LOACAL as the current
            // virtual type. setupView still receives the requested mode, so updateFileByMode saves
            // under that mode.
            if (!findVirtualGroup) {
                resultVirtual = getDefaultOrEditHandle();
                setDefaultMode(KEY_LOACAL);
            }
        } else {
            resultVirtual = getDefaultOrEditHandle();
            setDefaultMode(KEY_LOACAL);
        }
        setupView(virtualControllerNew, context, resultVirtual, mode);
    }

    /*******
     * 从网络获取控制器配置
     *
     * @param virtualControllerNew
     * @param context
     * @param controlUrl
     * @param onGamePadFinishListener
     ******/
    public void getControllerListAndSetDefault(VirtualControllerNew virtualControllerNew, Context context, String controlUrl, OnGamePadFinishListener onGamePadFinishListener) {
        // The context is stored here as well as in initContext, so this path works even when
        // initContext was never called.
        mContext = context.getApplicationContext();
        this.mVirtualControllerNew = virtualControllerNew;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenDensity = dm.density;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        if (null != virtualControllerNew) {
            virtualControllerNew.setScreenHeight(screenHeight);
            virtualControllerNew.setScreenWidth(screenWidth);
        }
        // The request runs asynchronously; the listener is notified from the callback or from
        // handleRsp, not when this method returns.
        getCurrentVirtualFromNetWork(virtualControllerNew, context, controlUrl, onGamePadFinishListener);
    }

    private static boolean isFromNetWork(String content) {
        if (content == null) {
            return false;
        }
        return content.contains("http://") || content.contains("https://");
    }

    private void getCurrentVirtualFromNetWork(VirtualControllerNew virtualControllerNew, Context context, String controlUrl, OnGamePadFinishListener onGamePadFinishListener) {

        // An empty URL means no server layout: the stored controller is switched to the local mode
        // and the listener is notified at once.
        if (TextUtils.isEmpty(controlUrl)) {
            if (null != this.mVirtualControllerNew) {
                this.mVirtualControllerNew.setVirtualHandleMode(KEY_LOACAL);
            }
            if (null != onGamePadFinishListener) {
                onGamePadFinishListener.onFinish();
            }
            return;
        }

        // A non-empty URL without an http(s) marker notifies the listener first and then picks the
        // fallback. One NetApi2 flag selects the local handle mode on the controller; otherwise
        // the manager's own default mode is used.
        if (!isFromNetWork(controlUrl)) {
            APIFactory.getIGamePadBridgeService().errorLog(TAG, "control url is not valid ");
            if (null != onGamePadFinishListener) {
                onGamePadFinishListener.onFinish();
            }
            if (NetApi2.getInstance().isMigu()) {
                if (null != virtualControllerNew) {
                    virtualControllerNew.setVirtualHandleMode(KEY_LOACAL);
                }
            } else {
                VirtualEntityManager.getInstance().setDefaultMode();
            }
        } else {
            // A single retry is allowed. Once it fails, onRetryError applies the same fallbacks as
            // an invalid URL.
            NetWorkUtils netWorkUtles = new NetWorkUtils.Builder().setMaxReTryTime(1).build();
            netWorkUtles.httpGetAysnc(controlUrl, new OnNetCallBack() {

                @Override
                public void onRetryError(String msg) {
                    APIFactory.getIGamePadBridgeService().waterLog(TAG, "get handle msg error " + SyUtils.replaceBlank(msg));
                    APIFactory.getIGamePadBridgeService().reportWater(2700002, 0, false, "手柄json配置文件不存在");
                    if (NetApi2.getInstance().isMigu()) {
                        if (null != virtualControllerNew) {
                            // The local handle mode is applied only when a context was passed; a
                            // null context is logged and skipped, but setDefaultMode(KEY_LOACAL)
                            // below still runs.
                            if (context != null) {
                                virtualControllerNew.setVirtualHandleMode(KEY_LOACAL);
                            } else {
                                APIFactory.getIGamePadBridgeService().errorLog(TAG, "input context null!! " + msg);
                            }
                        }
                        setDefaultMode(KEY_LOACAL);
                    } else {
                        VirtualEntityManager.getInstance().setDefaultMode();
                    }
                    retryTime = 0;
                    if (null != onGamePadFinishListener) {
                        onGamePadFinishListener.onFinish();
                    }
                }

                @Override
                public void onSuccess(String msg) {
                    // handleRsp notifies the listener in its finally block, so success needs no
                    // separate onFinish call here.
                    handleRsp(virtualControllerNew, context, msg, onGamePadFinishListener);
                }
            });
        }
    }

    /**
     * Parses the server response into a VirtualAllEntity and, if the gid matches, applies its
     * mouse settings and sets up the layout for its default_mode. The listener is notified in
     * every case, including early returns and parse exceptions.
     */
    public void handleRsp(VirtualControllerNew virtualControllerNew, Context context, String rsp, OnGamePadFinishListener onGamePadFinishListener) {
        Gson gson = new Gson();

        try {
            Type type = new TypeToken<VirtualAllEntity>() {
            }.getType();
            VirtualGroupEntity resultVritual = null;
            VirtualAllEntity virtualGroupEntity = (VirtualAllEntity) gson.fromJson(rsp, type);
            mCurrentVirtualGroupEntity = virtualGroupEntity;
            // Stays -1 (KEY_LOACAL) when no entry matches default_mode. setupView then gets a null
            // layout and returns without building any element.
            int mode = -1;
            if (mCurrentVirtualGroupEntity != null) {

                // A list made for another game id is rejected: the manager falls back to its
                // default mode and no layout is built, though the entity is still kept in
                // mCurrentVirtualGroupEntity.
                if (mCurrentVirtualGroupEntity.gid != APIFactory.getIGamePadBridgeService().getGid()) {
                    APIFactory.getIGamePadBridgeService().reportWater(2700001, 0, false, "手柄json配置文件gid不匹配");
                    VirtualEntityManager.getInstance().setDefaultMode();
                    return;
                } else {
                    APIFactory.getIGamePadBridgeService().reportWater(2700000, 0, false, "手柄json配置文件读取成功");
                }
                // The mouse is enabled only when default_mouse_enable is exactly 1; any other
                // value, including 0 or a missing field, disables it.
                VirtualEntityManager.getInstance().setMouseEnable(mCurrentVirtualGroupEntity.default_mouse_enable == 1);
                VirtualEntityManager.getInstance().setMouseMode(mCurrentVirtualGroupEntity.default_mouse_mode);
                VirtualEntityManager.getInstance().setGame_mouse_sensitivity(mCurrentVirtualGroupEntity.game_mouse_sensitivity);
                VirtualEntityManager.getInstance().setMouseEnable(mCurrentVirtualGroupEntity.default_mouse_enable == 1);
                VirtualEntityManager.getInstance().setMouseMode(mCurrentVirtualGroupEntity.default_mouse_mode);
                VirtualEntityManager.getInstance().setGame_mouse_sensitivity(mCurrentVirtualGroupEntity.game_mouse_sensitivity);
                // A null or empty controller list returns after the mouse settings are applied but
                // before the list is given to the manager, so createLayout keeps seeing any
                // earlier list.
                if (mCurrentVirtualGroupEntity.controller_list == null || mCurrentVirtualGroupEntity.controller_list.size() == 0) {
                    return;
                }
                VirtualEntityManager.getInstance().setVirtualAllEntity(mCurrentVirtualGroupEntity);
                for (int i = 0; i < mCurrentVirtualGroupEntity.controller_list.size(); i++) {
                    if (mCurrentVirtualGroupEntity.default_mode == mCurrentVirtualGroupEntity.controller_list.get(i).mode) {
                        // Edited files are checked in order: an old-format file for the mode
                        // first, then the new per-index file, then the server entry itself.
                        String editOldPath = FileUtils.handleOldVersionJsonPathExists(mCurrentVirtualGroupEntity.controller_list.get(i).mode);
                        String editPath = FileUtils.handleJsonPathExists(mCurrentVirtualGroupEntity.controller_list.get(i).mode, VirtualEntityManager.sVirtualEntityManager.getCurEditIndex(mCurrentVirtualGroupEntity.controller_list.get(i).mode));
                        APIFactory.getIGamePadBridgeService().debugLog(TAG, "handleRspOld: " + editOldPath);
                        APIFactory.getIGamePadBridgeService().debugLog(TAG, "handleRspNew: " + editPath);
                        if (!TextUtils.isEmpty(editOldPath)) {
                            resultVritual = fileConvertToEntity(editOldPath);
                        } else if (!TextUtils.isEmpty(editPath)) {
                            resultVritual = fileConvertToEntity(editPath);
                        } else {
                            resultVritual = mCurrentVirtualGroupEntity.controller_list.get(i);
                        }
                        setDefaultMode(mCurrentVirtualGroupEntity.default_mode);
                        // The matched mode is written both to the controller's mViewConfigName and
                        // to the local mode variable passed to setupView.
                        virtualControllerNew.mViewConfigName = mode = mCurrentVirtualGroupEntity.controller_list.get(i).mode;
                        break;
                    }
                }
                setupView(virtualControllerNew, context, resultVritual, mode);
            }
        } catch (Exception e) {
            APIFactory.getIGamePadBridgeService().waterLog(TAG, "virtual exception:" + e.toString());
            e.printStackTrace();
        } finally {
            if (null != onGamePadFinishListener) {
                onGamePadFinishListener.onFinish();
            }
        }
    }

    public void setupView(VirtualControllerNew virtualControllerNew, Context context, VirtualGroupEntity resultVritual, int mode) {
        // The layout is saved before the hiding checks, so it is written to disk even when the
        // controller ends up hidden.
        updateFileByMode(mode, resultVritual);
        APIFactory.getIGamePadBridgeService().debugLog(TAG, "setupView: Mode:" + mode);
        // Hide checks run in this order: an explicit hide request made before loading, a physical
        // input device that is not disabled and is not a gamepad effect device, then watch mode
        // without allocated control. Each one only sets the hide flag and returns without building
        // elements.
        if (GamePadDataCenter.getInstance().isIsHideBeforeLoadingControl()) {
            GamePadDataCenter.getInstance().setHideController(true);
            APIFactory.getIGamePadBridgeService().waterLog(TAG, "call hideGamePad before loadingControllerInfo,so hide");
            return;
        } else if (!APIFactory.getIGamePadBridgeService().isPhysicalInputDeviceDisable() && APIFactory.getIGamePadBridgeService().isExistInputDevices() && !APIFactory.getIGamePadBridgeService().isGamePadEffectDevice()) { //有物理输入设备 并且没有关闭
            APIFactory.getIGamePadBridgeService().waterLog(TAG, "exist input devices,hide virtual gamePad");
            GamePadDataCenter.getInstance().setHideController(true);
            return;
        } else if (APIFactory.getIGamePadBridgeService().isJoinWatchMode() && !APIFactory.getIGamePadBridgeService().hasAllocateControl()) { //观察模式且未分配控制权时隐藏
            GamePadDataCenter.getInstance().setHideController(true);
            APIFactory.getIGamePadBridgeService().waterLog(TAG, "current watch mode , hide gamepad");
            return;
        } else if (null == resultVritual) {
            APIFactory.getIGamePadBridgeService().waterLog(TAG, "handle entity find null");
            return;
        }
        APIFactory.getIGamePadBridgeService().waterLog(TAG, "handle json:" + resultVritual.toString());
        // A layout with a null or empty key list builds nothing and does not call show().
        if (resultVritual.keys != null && resultVritual.keys.size() > 0) {
            if (null != mVirtualControllerNew) {
                mVirtualControllerNew.show();
            }
            for (int i = 0; i < resultVritual.keys.size(); i++) {
                VirtualViewEntity virtualViewEntity1 = resultVritual.keys.get(i);
                // Keys whose id matches the configured left or right joystick id are marked hidden
                // before any element is built. addSingleHandleKey then returns for them, so those
                // ids get no on-screen element.
                if (virtualViewEntity1.id == VirtualEntityManager.getInstance().getLeftId() || virtualViewEntity1.id == VirtualEntityManager.getInstance().getRightId()) {
                    virtualViewEntity1.isHide = true;
                    APIFactory.getIGamePadBridgeService().waterLog(TAG, "id :" + virtualViewEntity1.id + " need to hide cause has config joystick id ");
                }
            }
            for (VirtualViewEntity virtualViewEntity : resultVritual.keys) {
                addSingleHandleKey(virtualControllerNew, context, virtualViewEntity);
            }
        }
    }


    /**
     * Converts one key entry into an element and adds it to the controller; it returns without
     * adding anything for hidden keys, the mouse mode 4 case or unknown view types.
     */
    public static void addSingleHandleKey(VirtualControllerNew virtualControllerNew, Context context, VirtualViewEntity virtualViewEntity) {

        // Positions use separate horizontal and vertical scales, while width and height share one
        // size scale. The casts truncate: with getScaleHor() of 1.5 and left of 101, x is (int)
        // 151.5 = 151.
        int x = (int) (GamePadDataCenter.getInstance().getScaleHor() * virtualViewEntity.keyLayout.left);
        int y = (int) (GamePadDataCenter.getInstance().getScaleVer() * virtualViewEntity.keyLayout.top);
        int x1 = (int) (GamePadDataCenter.getInstance().getScaleHor() * virtualViewEntity.keyLayout.right);
        int y1 = (int) (GamePadDataCenter.getInstance().getScaleVer() * virtualViewEntity.keyLayout.bottom);
        int singleWidth = (int) (virtualViewEntity.keyLayout.width * GamePadDataCenter.getInstance().getScaleSize());
        int singleHeight = (int) (virtualViewEntity.keyLayout.height * GamePadDataCenter.getInstance().getScaleSize());

        String fontSize = virtualViewEntity.keyLayout.fontSize;
        int leftKeyValue = 0;
        int rightKeyValue = 0;
        // cmd entries 0 and 1 give the two key codes. A missing or short cmd list leaves them at
        // 0, for example cmd [5] gives left 5 and right 0.
        if (virtualViewEntity.keyData.cmd != null && virtualViewEntity.keyData.cmd.size() > 0) {
            leftKeyValue = virtualViewEntity.keyData.cmd.get(0);
        }
        if ((virtualViewEntity.keyData.cmd != null) && (virtualViewEntity.keyData.cmd.size() > 1)) {
            rightKeyValue = virtualViewEntity.keyData.cmd.get(1);
        }

        String text;
        // The name is shown when isShowNameDesc() is set or the manager turns off description
        // display; only otherwise is desc used as the label.
        if (GamePadDataCenter.getInstance().isShowNameDesc() || !VirtualEntityManager.getInstance().isDisplayDesc()) {
            //保证使用旧的手柄配置的能够使用
            text = virtualViewEntity.keyData.name;
        } else {
            text = virtualViewEntity.keyData.desc;
        }

        // 4: WINDOWS_TOUCH 鼠标模式
        if (VirtualEntityManager.getInstance().mouseMode == 4) {
            APIFactory.getIGamePadBridgeService().waterLog(TAG, "WINDOWS_TOUCH mode，intercept showing handle");
            return;
        }
        VirtualControllerElementNew virtualControllerElement = null;
        // Each case returns early for a hidden key so that addElement is never called with a null
        // element. The default case returns for the same reason when viewType is not one listed
        // here.
        switch (virtualViewEntity.keyData.viewType) {
            case VIEW_TYPE_XYAB:// 按键 xyab
            case VIEW_TYPE_SINGLE_BUTTON://单个按键
            case VIEW_TYPE_SHOW_INPUT:
            case VIEW_TYPE_START_ZOOM: {
                if (virtualViewEntity.isHide) return;
                virtualControllerElement = createDigitalButton(0, leftKeyValue, rightKeyValue, 0, text, virtualViewEntity.keyData.desc, virtualViewEntity.keyData.bgN, virtualViewEntity.keyData.bgH, virtualViewEntity.keyData.src, virtualControllerNew, context, fontSize, virtualViewEntity.id, virtualViewEntity.keyData.viewType, virtualViewEntity.keyData.pressMode, virtualViewEntity.keyData.pressMoveAction);
                break;
            }
            //摇杆
            case VIEW_TYPE_LEFT_ANALOG_STICK: {
                if (virtualViewEntity.isHide) return;
                virtualControllerElement = createLeftStick(virtualControllerNew, context, virtualViewEntity.keyData.bgN, virtualViewEntity.keyData.src, fontSize, virtualViewEntity.id, leftKeyValue, virtualViewEntity.keyData.viewType);
                break;
            }
            case VIEW_TYPE_RIGHT_ANALOG_STICK: {
                if (virtualViewEntity.isHide) return;
                virtualControllerElement = createRightStick(virtualControllerNew, context, virtualViewEntity.keyData.bgN, virtualViewEntity.keyData.src, fontSize, virtualViewEntity.id);
                break;
            }
            //扳机
            case VIEW_TYPE_LEFT_TRIGGER: {//左扳机
                if (virtualViewEntity.isHide) return;
                virtualControllerElement = createLeftTrigger(0, text, virtualViewEntity.keyData.desc, virtualViewEntity.keyData.bgN, virtualViewEntity.keyData.bgH, virtualViewEntity.keyData.src, virtualControllerNew, context, fontSize, virtualViewEntity.id, virtualViewEntity.keyData.pressMode, virtualViewEntity.keyData.pressMoveAction);
                break;
            }
            case VIEW_TYPE_RIGHT_TRIGGER: {//右扳机
                if (virtualViewEntity.isHide) return;
                virtualControllerElement = createRightTrigger(0, text, virtualViewEntity.keyData.desc, virtualViewEntity.keyData.bgN, virtualViewEntity.keyData.bgH, virtualViewEntity.keyData.src, virtualControllerNew, context, fontSize, virtualViewEntity.id, virtualViewEntity.keyData.pressMode, virtualViewEntity.keyData.pressMoveAction);
                break;
            }
            //键鼠
            case VIEW_TYPE_KEY_BOARD: {//键盘按键
                if (virtualViewEntity.isHide) return;
                virtualControllerElement = createKeyBoardButton(0, leftKeyValue, 0, text, virtualViewEntity.keyData.desc, virtualViewEntity.keyData.bgN, virtualViewEntity.keyData.bgH, virtualViewEntity.keyData.src, virtualControllerNew, context, fontSize, virtualViewEntity.id, virtualViewEntity.keyData.pressMode, virtualViewEntity.keyData.pressMoveAction);
                break;
            }
            case VIEW_TYPE_KEY_MOUSE: {//鼠标按键
                if (virtualViewEntity.isHide) return;
                // 100: 鼠标移动, 101: 鼠标按键
                int keyType = leftKeyValue == 1 ? 100 : 101;
                virtualControllerElement = createMouseButton(keyType, leftKeyValue, 0, virtualViewEntity.keyData.desc, virtualViewEntity.keyData.bgN, virtualViewEntity.keyData.bgH, virtualViewEntity.keyData.src, virtualControllerNew, context, fontSize, virtualViewEntity.id);
                break;
            }
            //模式
            case VIEW_TYPE_RELATIVE_ABSOLUTE_SWITCH: {//模式切换 (鼠标转视角与静态手柄操作)
                if (virtualViewEntity.isHide) return;
                // The mode switch type is built with the same left stick factory, and viewType is
                // passed so the factory can tell it apart from a normal left stick.
                virtualControllerElement = createLeftStick(virtualControllerNew, context, virtualViewEntity.keyData.bgN, virtualViewEntity.keyData.src, fontSize, virtualViewEntity.id, leftKeyValue, virtualViewEntity.keyData.viewType);
                break;
            }
            //四方向键
            case VIEW_TYPE_KEY_DIRECTION_TRIGGER: {
                if (virtualViewEntity.isHide) return;
                // The whole cmd list is passed here rather than just the first two codes, since a
                // direction pad needs one code per direction.
                virtualControllerElement = createDirectionStick(virtualControllerNew, context, virtualViewEntity.keyData.bgN, virtualViewEntity.keyData.src, fontSize, virtualViewEntity.id, virtualViewEntity.keyData.cmd, virtualViewEntity.keyData.doubleClick);
                break;
            }
            //组合键
            case VIEW_TYPE_KEY_COMBINATION: {
                if (virtualViewEntity.isHide) return;
                virtualControllerElement = createCombinationKey(0, virtualViewEntity.keyData.cmd, 0, text, virtualViewEntity.keyData.desc, virtualViewEntity.keyData.bgN, virtualViewEntity.keyData.bgH, virtualViewEntity.keyData.src, virtualControllerNew, context, fontSize, virtualViewEntity.id);
                break;
            }
            case VIEW_TYPE_KEY_COMBINATION_ANY: {
                if (virtualViewEntity.isHide) return;
                virtualControllerElement = createCombinationKeyAny(0, virtualViewEntity.keyData.cmd, 0, text, virtualViewEntity.keyData.desc, virtualViewEntity.keyData.bgN, virtualViewEntity.keyData.bgH, virtualViewEntity.keyData.src, virtualControllerNew, context, fontSize, virtualViewEntity.id, virtualViewEntity.childKeyData);
                break;
            }
            //滚轮
            case VIEW_TYPE_KEY_SCOLL: {
                if (virtualViewEntity.isHide) return;
                virtualControllerElement = createScrollButton(0, virtualViewEntity.keyData.cmd, 0, text, virtualViewEntity.keyData.desc, virtualViewEntity.keyData.bgN, virtualViewEntity.keyData.bgH, virtualViewEntity.keyData.src, virtualControllerNew, context, fontSize, virtualViewEntity.id, virtualViewEntity.childKeyData);
                break;
            }
            //单击摇杆
            case VIEW_TYPE_CLICK_JOY: {
                if (virtualViewEntity.isHide) return;
                virtualControllerElement = createClickStick(virtualControllerNew, context, virtualViewEntity.keyData.bgN, virtualViewEntity.keyData.bgH, virtualViewEntity.keyData.src, fontSize, virtualViewEntity.id, leftKeyValue, virtualViewEntity.keyData.viewType, virtualViewEntity.keyData.name, virtualViewEntity.keyData.desc, virtualViewEntity.childKeyData);

                break;
            }
            //圆盘菜单
            case VIEW_TYPE_ROUND_MENU_VIEW: {
                if (virtualViewEntity.isHide) return;
                virtualControllerElement = createMenuViewButton(0, leftKeyValue, rightKeyValue, 0, text, virtualViewEntity.keyData.desc, virtualViewEntity.keyData.bgN, virtualViewEntity.keyData.bgH, virtualViewEntity.keyData.src, virtualControllerNew, context, fontSize, virtualViewEntity.id, virtualViewEntity.keyData.viewType, virtualViewEntity.childKeyData);

                break;
            }
            default:
                return;
        }

        // The scaled edges, the size and the key id all go to the controller, which can later find
        // the element by id, as hideOrShowView does.
        virtualControllerNew.addElement(virtualControllerElement, x, y, x1, y1, singleWidth, singleHeight, virtualViewEntity.id);
    }


    /**
     * Stores the path in a static field shared by all loaders.
     */
    public static void setVirtualFilePath(String path) {
        mCurrentConfigPath = path;
    }


    /**
     * 本地默认配置文件
     *
     * @param fileName
     * @return 手柄实体类
     */
    public static VirtualGroupEntity getVritualConfigLocal(String fileName) {
        VirtualGroupEntity vritualEntity = null;
        String content = null;
        // A name containing "sdcard" is read as a file path and anything else as an asset name.
        // fileName must not be null, because contains() would throw.
        if (fileName.contains("sdcard")) {
            content = FileUtils.readFile(fileName);
        } else {
            content = getFromAssets(fileName);
        }
        if (content != null && content.length() > 0) {
            Gson gson = new Gson();
            Type type = new TypeToken<VirtualGroupEntity>() {
            }.getType();
            // Gson parse errors propagate from here; empty or unreadable content returns null.
            vritualEntity = (VirtualGroupEntity) gson.fromJson(content, type);
        }
        return vritualEntity;
    }

    private static String getFromAssets(String fileName) {
        BufferedReader bufReader = null;
        try {
            // Assets are read through ResourceManager's context, not through mContext, so that
            // context must be ready before the first local fallback.
            InputStreamReader inputReader = new InputStreamReader(ResourceManager.getContext().getResources().getAssets().open(fileName));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            String Result = "";
            // readLine strips line breaks and the lines are joined without separators. JSON parses
            // the same, but multi-line string values would lose their newlines.
            while ((line = bufReader.readLine()) != null) {
                Result += line;
            }
            return Result;
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }



    /**
     * The context argument is not used; the lookup goes through ResourceManager, and any exception
     * yields null.
     */
    public static Drawable getDrawable(Context context, String str) {
        try {
            return ResourceManager.getDrawable(str);
        } catch (Exception e) {
        }
        return null;
    }

    private static int getPercent(int w, int percent) {
        // Computes a percentage of w and truncates it, for example w = 1280 and percent = 25 give
        // 1280 * 0.25 = 320.
        return (int) (w * (percent / 100.0f));
    }

    /**
     * Persists a non-null newGroupEntity as the slot-0 file for virtualMode when no such file exists, then
     * deletes any old-format file for that mode. KEY_HIDE (-2) returns at once; KEY_LOACAL (-1) is
     * still persisted.
     */
    public static void updateFileByMode(int virtualMode, VirtualGroupEntity newGroupEntity) {
        if (virtualMode < KEY_LOACAL) {
            return;
        }
        // Only slot 0 is written, so edit files at other indexes are never created here.
        String configPath = FileUtils.getHandleJsonPath(virtualMode, 0);
        APIFactory.getIGamePadBridgeService().debugLog(TAG, "getHandleJsonPath: " + configPath);
        // An existing file is left as it is, so user edits at slot 0 are never overwritten by
        // server or default layouts.
        if (newGroupEntity != null && !FileUtils.isFileExist(configPath)) {
            String jsonNew = (new Gson()).toJson(newGroupEntity);
            boolean saveResult = FileUtils.writeStringToFile(jsonNew, configPath, false);
            if (saveResult) {
                APIFactory.getIGamePadBridgeService().waterLog(TAG, " write file success :" + configPath);
            } else {
                APIFactory.getIGamePadBridgeService().waterLog(TAG, " write file failed :" + configPath);
            }
        }

        // The old-format file is removed even when no new file was written. In handleRsp this step
        // runs after the old file has already been read as the chosen layout.
        String oldconfigPath = FileUtils.getHandleOldJsonPath(virtualMode);
        APIFactory.getIGamePadBridgeService().debugLog(TAG, "handleOldJsonPath: " + oldconfigPath);
        if (FileUtils.isFileExist(oldconfigPath)) {
            boolean saveResult = FileUtils.deleteFile(oldconfigPath);
            if (saveResult) {
                APIFactory.getIGamePadBridgeService().waterLog(TAG, " delete old file success :" + configPath);
            } else {
                APIFactory.getIGamePadBridgeService().waterLog(TAG, " delete old failed :" + configPath);
            }
        }

    }
}
