/*
 * Adapts the host ILightPlay interface to a plugin implementation reached only through DexContext.
 * Each method names the plugin method and its exact parameter types and invokes it reflectively,
 * or returns a default when isSdkReady fails. Types the plugin class loader loads separately are
 * translated at the boundary: enums by ordinal going in and by name or ordinal coming back, data
 * objects through RefUtil or public fields, and callbacks through java.lang.reflect.Proxy objects
 * built in the plugin loader. Listener setters share fields with their proxies and with release():
 * a null field means no proxy is registered yet, so the first call registers one and later calls
 * only replace or extend the stored host listener.
 */
package com.draletro.lite.play.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.draletro.core.api.AddressConfig;
import com.draletro.core.api.BitrateAdjustMode;
import com.draletro.core.api.EScreenMode;
import com.draletro.core.api.ILightPlay;
import com.draletro.core.api.InputEntity;
import com.draletro.core.api.NetStatusInfo;
import com.draletro.core.api.ReportParams;
import com.draletro.core.common.log.logger.LogAdapter;
import com.draletro.core.common.upload.IUploadListener;
import com.draletro.core.datacenter.DeviceMode;
import com.draletro.core.datacenter.entity.UserResourceInfo;
import com.draletro.lite.play.dex.DexContext;
import com.draletro.lite.play.dex.PluginResourcesProvider;
import com.draletro.lite.play.util.PluginLog;
import com.draletro.lite.play.util.RefUtil;
import com.draletro.play.api.ActionType;
import com.draletro.play.api.AreaSpecInfo;
import com.draletro.play.api.BaseCallBack;
import com.draletro.play.api.DevType;
import com.draletro.play.api.EDataScene;
import com.draletro.play.api.FileTransferAction;
import com.draletro.play.api.GameAction;
import com.draletro.play.api.GameType;
import com.draletro.play.api.LPEnv;
import com.draletro.play.api.LightPlayView;
import com.draletro.play.api.NetworkPriority;
import com.draletro.play.api.OnAsyncTaskCallback;
import com.draletro.play.api.OnAudioDataListener;
import com.draletro.play.api.OnAudioListener;
import com.draletro.play.api.OnCatonListener;
import com.draletro.play.api.OnChangeResolutionCallBack;
import com.draletro.play.api.OnCloudTaskListener;
import com.draletro.play.api.OnControlVPadCallBack;
import com.draletro.play.api.OnFileDataCallBack;
import com.draletro.play.api.OnForceQuitListener;
import com.draletro.play.api.OnFrameCaptureCallback;
import com.draletro.play.api.OnFrameInfoListener;
import com.draletro.play.api.OnFrameRenderedListener;
import com.draletro.play.api.OnGameDataListener;
import com.draletro.play.api.OnGamePadDataListener;
import com.draletro.play.api.OnInputControllerListener;
import com.draletro.play.api.OnLocationListener;
import com.draletro.play.api.OnLogUploadListener;
import com.draletro.play.api.OnPermissionListener;
import com.draletro.play.api.OnPlayErrorListener;
import com.draletro.play.api.OnPlayNetStatusListener;
import com.draletro.play.api.OnPlayPreparedListener;
import com.draletro.play.api.OnPlayReleasedListener;
import com.draletro.play.api.OnPlayStatusExListener;
import com.draletro.play.api.OnPlayStatusListener;
import com.draletro.play.api.OnPlayStreamDataListener;
import com.draletro.play.api.OnPlayStreamParamsListener;
import com.draletro.play.api.OnRestartGameCallBack;
import com.draletro.play.api.OnResultCallBack;
import com.draletro.play.api.OnScreenshotCallBack;
import com.draletro.play.api.OnSensorListener;
import com.draletro.play.api.OnStatsReportListener;
import com.draletro.play.api.OnUserResouceInfoCallBack;
import com.draletro.play.api.OnVibrateDataListener;
import com.draletro.play.api.OnWebAddressCallBack;
import com.draletro.play.api.PlayBitRate;
import com.draletro.play.api.PlayFrameRate;
import com.draletro.play.api.PlayMode;
import com.draletro.play.api.PlayOrientation;
import com.draletro.play.api.PlayQualityLevel;
import com.draletro.play.api.PlayStreamFitType;
import com.draletro.play.api.VideoCodecType;
import com.draletro.play.api.VideoColorSpace;
import com.draletro.play.api.network.IDownloadLimitListener;

import io.welvilio.VideoFrame;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Singleton facade. Its methods do no plugin work of their own; each builds a
 * DexContext.MethodInvoker naming the plugin method, lists its parameter types explicitly
 * (primitives as int.class, boolean.class and so on), and adds the arguments. The explicit types
 * matter because the plugin method is resolved by name plus signature, so a type that does not
 * match the plugin's declaration exactly gives no match.
 */
public class SdkProxy implements ILightPlay {

    /**
     * Shared loader and invoker for the plugin. Every forwarding call, class lookup (getClazz) and
     * plugin-side instance creation (newInstance) in this class goes through it.
     */
    private DexContext dexContext = DexContext.getInstance();
    /**
     * Receives status and error events in addition to the host listeners, and is reset by both
     * release methods.
     */
    private EventDispatcher eventDispatcher = EventDispatcher.getInstance();
    /**
     * Target of every forwarding call. It is read once, while the single instance is constructed,
     * and nothing in this class assigns it again, so isSdkReady depends on the plugin object being
     * available when getInstance first runs.
     */
    private Object lightPlay = dexContext.getLightPlay();

    /**
     * volatile so a thread that sees a non-null reference in the unsynchronized first check also
     * sees a fully constructed object.
     */
    private static volatile SdkProxy instance;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each building an instance.
     */
    public static SdkProxy getInstance() {
        if (instance == null) {
            synchronized(SdkProxy.class) {
                if (instance == null) {
                    instance = new SdkProxy();
                }
            }
        }
        return instance;
    }

    /**
     * Private so getInstance is the only way to obtain the facade; the field initializers above
     * run here and capture DexContext and the plugin object.
     */
    private SdkProxy() {}

    /**
     * The single-listener fields below double as a registration flag: while a field is null, its
     * setter builds and registers a new proxy with the plugin; once set, the setter only replaces
     * the value and the existing proxy reads the field at callback time.
     */
    private OnGameDataListener gameDataListener;
    private OnPlayPreparedListener preparedListener;
    /**
     * The listener lists are created lazily by their setters at the same moment the matching proxy
     * is registered, so a null list means no proxy exists yet; the proxies walk the current list
     * on each event.
     */
    private List<OnPlayStatusListener> statusListeners;
    private List<OnPlayStatusExListener> statusExListeners;
    private List<OnPlayErrorListener> errorListeners;
    private List<OnPlayReleasedListener> releasedListeners;
    private OnPlayNetStatusListener netStatusListener;
    private OnPlayStreamParamsListener streamParamsListener;
    private OnStatsReportListener statsReportListener;
    private OnFrameInfoListener frameInfoListener;
    private OnCatonListener catonListener;
    /**
     * Read by the proxy registered in setFileTransferAction each time the plugin calls onAction.
     */
    private FileTransferAction fileTransferAction;
    /**
     * Set by startAudioRecord and read by its proxy when audio status changes arrive.
     */
    private OnAudioListener audioListener;
    /**
     * Set after the first getAllUserResourceInfo call; its proxy reads this field when results
     * arrive, so the latest callback passed in receives them.
     */
    private OnUserResouceInfoCallBack userResourceInfoCallBack;
    private OnPermissionListener permissionListener;

    /**
     * Unlike most methods, the init variants run without an isSdkReady check. After the plugin's
     * init, setResource hands it the plugin's own Resources plus a fixed package name string, so
     * resource lookups on the plugin side use the plugin package.
     */
    @Override
    public void init(Context context, String appId, String appKey, String appSecret, String openid, String pid, String sData, boolean isDebug) {

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "init")
                        .addParameterTypes(Context.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class)
                        .addArgs(context, appId, appKey, appSecret, openid, pid, sData, isDebug));

        // Runs only after init has been forwarded; the same setResource pair follows every init
        // variant and the startPlay and startRender methods.
        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "setResource")
                .addParameterTypes(Resources.class, String.class)
                .addArgs(PluginResourcesProvider.getResources(), "com.lp.sdk.plugin"));
    }

    /**
     * Passes the application context rather than the caller's context, so an Activity passed in is
     * not what the plugin keeps.
     */
    @Override
    public void initSDK(Context context, Bundle bundle) {

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "initSDK")
                .addParameterTypes(Context.class, Bundle.class)
                .addArgs(context.getApplicationContext(), bundle));

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "setResource")
                .addParameterTypes(Resources.class, String.class)
                .addArgs(PluginResourcesProvider.getResources(), "com.lp.sdk.plugin"));
    }

    /**
     * Guarded forward: before the plugin is available this returns without doing anything, which
     * is the pattern for most void methods below.
     */
    @Override
    public void prepare(String token) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "prepare")
                        .addParameterTypes(String.class).addArgs(token));

    }

    @Override
    public void prepareForParams(String productId, Bundle bundle) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "prepareForParams")
                        .addParameterTypes(String.class, Bundle.class).addArgs(productId, bundle));

    }

    /**
     * Teardown has two parts. The plugin's release is called only when the plugin is reachable,
     * but the local cleanup that follows runs in every case, so listeners and dispatcher state are
     * cleared even when the plugin never loaded.
     */
    @Override
    public void release() {
        if (isSdkReady()) {
            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "release"));
        }

        // Nulling these is what lets the next setter call register a fresh proxy; while a field
        // stays set, its setter assumes a proxy is already registered with the plugin.
        gameDataListener = null;
        preparedListener = null;
        statusListeners = null;
        statusExListeners = null;
        errorListeners = null;
        releasedListeners = null;
        netStatusListener = null;
        streamParamsListener = null;
        statsReportListener = null;
        frameInfoListener = null;
        catonListener = null;
        audioListener = null;

        userResourceInfoCallBack = null;
        permissionListener = null;

        // Clears whatever the dispatcher accumulated from the status and error proxies.
        eventDispatcher.reset();

        // Releases the DexContext itself last, after the plugin has been told to release and the
        // local references are gone.
        if(dexContext != null){
            dexContext.release();
        }
    }

    @Override
    public void setAreaType(int areaType) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setAreaType")
                        .addParameterTypes(int.class)
                        .addArgs(areaType));
    }

    /**
     * Each call builds a new proxy that captures the given listener directly rather than through a
     * field, so every call registers another proxy with the plugin. A missing plugin interface or
     * a failure while registering is reported through errMsg and Log.e instead of being thrown.
     */
    @Override
    public void setOnStreamDataListener(OnPlayStreamDataListener listener) {
        if (!isSdkReady()) {
            return;
        }

        // The plugin's own copy of the interface, loaded by its class loader; the host
        // OnPlayStreamDataListener type is not assignable to it, so a Proxy bridges the two.
        Class OnPlayStreamDataListener_class = dexContext.getClazz("com.draletro.play.api.OnPlayStreamDataListener");
        String errMsg = "";
        if (OnPlayStreamDataListener_class != null) {
            try {
                // The proxy is defined in the plugin class loader with the plugin interface, so
                // the plugin receives an object of its own type while the handler forwards into
                // host code.
                Object proxy = Proxy.newProxyInstance(dexContext.getClassLoader(), new Class[]{OnPlayStreamDataListener_class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object o, Method method, Object[] objects) {
                        try {
                            // Methods are dispatched by name only; decodeFrame arrives as a buffer
                            // plus three ints that are unboxed in order and passed straight
                            // through.
                            if (TextUtils.equals("decodeFrame", method.getName())) {
                                listener.decodeFrame((ByteBuffer) objects[0], (int) objects[1], (int) objects[2], (int) objects[3]);
                            } else if (TextUtils.equals("decodeInit", method.getName())) {
                                // The codec enum crosses back by constant name: the plugin's
                                // constant name is looked up in the host VideoCodecType, so a name
                                // absent on the host side makes valueOf throw, and that exception
                                // is caught and logged below.
                                listener.decodeInit((int) objects[0], (int) objects[1], VideoCodecType.valueOf(((Enum) objects[2]).name()));
                            } else if (TextUtils.equals("equals", method.getName())){
                                return false;
                            }
                        } catch (Exception e) {
                            PluginLog.logException("SDKProxy", "setOnStreamDataListener", e);
                        }
                        return null;
                    }
                });
                dexContext
                        .invoke(new DexContext.MethodInvoker(lightPlay, "setOnStreamDataListener")
                                .addParameterTypes(OnPlayStreamDataListener_class)
                                .addArgs(new Object[]{proxy}));
                // Cleared on success so the check below logs only the not-found or
                // registration-failure cases.
                errMsg = "";
            } catch (Exception e) {
                errMsg = "setOnStreamDataListener: " + e.toString();
            }
        } else {
            errMsg = "setOnStreamDataListener: com.draletro.play.api.OnPlayStreamDataListener not found ";
        }

        // One log line for either failure path; the method never throws to its caller.
        if (!TextUtils.isEmpty(errMsg)) {
            Log.e("SDKProxy", errMsg);
        }
    }

    /**
     * Token-only variant; the overload taking a LightPlayView also creates and attaches the
     * plugin's view.
     */
    @Override
    public void startDirectConnect(String token) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "startDirectConnect")
                        .addParameterTypes(String.class).addArgs(token));

    }

    /**
     * Starts play without a render view, then forwards setResource again so the plugin still has
     * its resources after starting.
     */
    @Override
    public void startPlay() {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "startPlay"));

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "setResource")
                .addParameterTypes(Resources.class, String.class)
                .addArgs(PluginResourcesProvider.getResources(), "com.lp.sdk.plugin"));
    }

    /**
     * The readiness gate used by nearly every method: both DexContext and the plugin object must
     * be non-null. It logs at debug level each time it fails, so a caller polling getters before
     * load produces one log line per call.
     */
    private boolean isSdkReady() {
        if (dexContext == null || lightPlay == null) {
            PluginLog.logDebug("SDKProxy", "SDK init is not finished!!!");
            return false;
        }
        return true;
    }


    /**
     * Seven-argument init overload; identical flow to the eight-argument one, differing only in
     * the parameter list forwarded.
     */
    @Override
    public void init(Context context, String appId, String appKey, String appSecret, String openId, String cardId, boolean debug) {
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "init")
                        .addParameterTypes(Context.class, String.class, String.class, String.class, String.class, String.class, boolean.class)
                        .addArgs(context, appId, appKey, appSecret, openId, cardId, debug));

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "setResource")
                .addParameterTypes(Resources.class, String.class)
                .addArgs(PluginResourcesProvider.getResources(), "com.lp.sdk.plugin"));
    }

    /**
     * Same flow as initSDK(Context, Bundle): the application context is substituted for the given
     * context and setResource follows.
     */
    @Override
    public void initSDK(Context context, String appId, String appKey, String openId, String cardId) {
        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "initSDK")
                .addParameterTypes(Context.class, String.class, String.class, String.class, String.class)
                .addArgs(context.getApplicationContext(), appId, appKey, openId, cardId));

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "setResource")
                .addParameterTypes(Resources.class, String.class)
                .addArgs(PluginResourcesProvider.getResources(), "com.lp.sdk.plugin"));
    }

    @Override
    public void prepare(String token, String productCode) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "prepare")
                        .addParameterTypes(String.class, String.class).addArgs(token, productCode));
    }

    /**
     * Three-string variant; the plugin method is chosen by this exact String, String, String
     * signature.
     */
    @Override
    public void prepareForParams(String sdkToken, String productCode, String productId) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "prepareForParams")
                        .addParameterTypes(String.class, String.class, String.class).addArgs(sdkToken, productCode, productId));
    }

    /**
     * Unlike release(), this returns before any cleanup when the plugin is unavailable, so in that
     * case the stored listeners, the dispatcher and DexContext are left as they were.
     */
    @Override
    public void release(boolean keepData) {
        if (!isSdkReady()) {
            return;
        }

        // keepData is passed through unchanged; what it keeps is decided inside the plugin.
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "release")
                        .addParameterTypes(boolean.class).addArgs(keepData));

        gameDataListener = null;
        preparedListener = null;
        statusListeners = null;
        statusExListeners = null;
        errorListeners = null;
        releasedListeners = null;
        netStatusListener = null;
        streamParamsListener = null;
        statsReportListener = null;
        frameInfoListener = null;
        catonListener = null;
        audioListener = null;

        // Reset after the listener fields are cleared, matching the order in release().
        eventDispatcher.reset();

        if(dexContext != null){
            dexContext.release();
        }
    }

    /**
     * Rebuilds the list in plugin types: each host AreaSpecInfo becomes a plugin AreaSpecInfo made
     * through its (int, int) constructor from spec_id and area_type. A null or empty input yields
     * an empty list, never null.
     */
    @Override
    public void setAreaType(int areaType, List<AreaSpecInfo> areaSpecList) {
        if (!isSdkReady()) {
            return;
        }

        Class AreaSpecInfo_class = dexContext.getClazz("com.draletro.play.api.AreaSpecInfo");
        List newAreaSpecList = new ArrayList();
        if(areaSpecList != null && areaSpecList.size() > 0){
            for(AreaSpecInfo areaSpecInfo : areaSpecList){
                Object areaSpecInfoNew = null;
                try {
                    // The constructor is looked up again for each element; a lookup or
                    // construction failure prints the stack trace and drops only that element, so
                    // three inputs with one failure send a list of two.
                    Constructor constructor = AreaSpecInfo_class.getDeclaredConstructor(new Class[]{int.class, int.class});
                    areaSpecInfoNew =  constructor.newInstance(areaSpecInfo.getSpec_id(), areaSpecInfo.getArea_type());
                    newAreaSpecList.add(areaSpecInfoNew);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Declared as the raw List type, which is how the plugin signature is matched; the element
        // types inside are the plugin's.
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setAreaType")
                        .addParameterTypes(int.class, List.class)
                        .addArgs(areaType, newAreaSpecList));
    }

    /**
     * Scene-aware stream listener. The plugin interface, EDataScene and the plugin's
     * JavaI420Buffer class are all resolved from the plugin loader first; a missing interface or
     * buffer class logs and returns without registering anything.
     */
    @Override
    public void setOnStreamDataListener(OnPlayStreamDataListener listener, EDataScene dataSence) {
        if (!isSdkReady()) {
            return;
        }
        Class OnPlayStreamDataListener_class = dexContext.getClazz("com.draletro.play.api.OnPlayStreamDataListener");
        if(OnPlayStreamDataListener_class == null){
            Log.e("SDKProxy", "setOnStreamDataListener: com.draletro.play.api.OnPlayStreamDataListener not found ");
            return;
        }

        Class EDataScene_class = dexContext.getClazz("com.draletro.play.api.EDataScene");
        Class JavaI420Buffer_class = dexContext.getClazz("io.welvilio.JavaI420Buffer");
        if(JavaI420Buffer_class == null){
            Log.e("SDKProxy", "setOnStreamDataListener: io.welvilio.JavaI420Buffer ");
            return;
        }

        try {

            // The eight buffer accessors are resolved once, before the proxy exists, so each
            // decoded frame costs only reflective invokes; any missing method raises
            // NoSuchMethodException, caught at the bottom, and nothing is registered.
            final Method dataYMethod = JavaI420Buffer_class.getMethod("getDataY");
            final Method dataUMethod = JavaI420Buffer_class.getMethod("getDataU");
            final Method dataVMethod = JavaI420Buffer_class.getMethod("getDataV");
            final Method strideYMethod = JavaI420Buffer_class.getMethod("getStrideY");
            final Method strideUMethod = JavaI420Buffer_class.getMethod("getStrideU");
            final Method strideVMethod = JavaI420Buffer_class.getMethod("getStrideV");
            final Method retainMethod = JavaI420Buffer_class.getMethod("retain");
            final Method releaseMethod = JavaI420Buffer_class.getMethod("release");

            Object proxy = Proxy.newProxyInstance(dexContext.getClassLoader(), new Class[]{OnPlayStreamDataListener_class}, new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] objects) {

                    // Only onDecodedFrameData is translated; objects[0] is the plugin's buffer,
                    // and every accessor of the wrapper below reads it at call time.
                    if (TextUtils.equals("onDecodedFrameData", method.getName())) {
                        try {
                            // Wraps the plugin's buffer so the caller sees this side's I420Buffer type
                            VideoFrame.I420Buffer i420Buffer =  new VideoFrame.I420Buffer() {
                                // Each plane getter delegates to the matching plugin method on
                                // objects[0]; any reflective failure is swallowed and yields null
                                // for data or 0 for strides, so consumers must tolerate those
                                // values.
                                @Override
                                public ByteBuffer getDataY() {
                                    try {
                                        return (ByteBuffer) dataYMethod.invoke(objects[0]);
                                    } catch (Exception e) {
                                    }
                                    return null;
                                }

                                @Override
                                public ByteBuffer getDataU() {
                                    try {
                                        return (ByteBuffer) dataUMethod.invoke(objects[0]);
                                    } catch (Exception e) {
                                    }
                                    return null;

                                }

                                @Override
                                public ByteBuffer getDataV() {
                                    try {
                                        return (ByteBuffer) dataVMethod.invoke(objects[0]);
                                    } catch (Exception e) {
                                    }
                                    return null;
                                }

                                @Override
                                public int getStrideY() {
                                    try {
                                        return (int) strideYMethod.invoke(objects[0]);
                                    } catch (Exception e) {
                                    }
                                    return 0;
                                }

                                @Override
                                public int getStrideU() {
                                    try {
                                        return (int) strideUMethod.invoke(objects[0]);
                                    } catch (Exception e) {
                                    }
                                    return 0;
                                }

                                @Override
                                public int getStrideV() {
                                    try {
                                        return (int) strideVMethod.invoke(objects[0]);
                                    } catch (Exception e) {
                                    }
                                    return 0;
                                }

                                // Width and height are not read from the plugin buffer and are
                                // always 0 here; the frame's integer arguments passed alongside
                                // the buffer are the only other values the listener receives.
                                @Override
                                public int getWidth() {
                                    return 0;
                                }

                                @Override
                                public int getHeight() {
                                    return 0;
                                }

                                // Conversion and cropping are not delegated: toI420 and
                                // cropAndScale return null.
                                @Override
                                public VideoFrame.I420Buffer toI420() {
                                    return null;
                                }

                                // retain and release are forwarded to the plugin buffer, so any
                                // reference counting stays on the plugin object rather than on
                                // this wrapper.
                                @Override
                                public void retain() {
                                    try {
                                        retainMethod.invoke(objects[0]);
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void release() {
                                    try {
                                        releaseMethod.invoke(objects[0]);
                                    } catch (Exception e) {
                                    }

                                }

                                @Override
                                public VideoFrame.Buffer cropAndScale(int i, int i1, int i2, int i3, int i4, int i5) {
                                    return null;
                                }
                            };

                            // The remaining arguments are unboxed positionally, four ints then a
                            // long; a mismatch in count or type throws and is logged by the catch
                            // below rather than reaching the plugin.
                            listener.onDecodedFrameData(i420Buffer, (int) objects[1], (int) objects[2], (int) objects[3], (int) objects[4], (long) objects[5]);
                        } catch (Exception e) {
                            PluginLog.logException("SDKProxy", "releaseGamePadAsync", e);
                        }
                    }
                    else if (TextUtils.equals("equals", method.getName())){
                        return false;
                    }
                    return null;
                }
            });

            // The host scene is mapped to the plugin constant with the same ordinal; the plugin's
            // EDataScene class is used as the declared parameter type.
            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setOnStreamDataListener")
                            .addParameterTypes(OnPlayStreamDataListener_class, EDataScene_class)
                            .addArgs(proxy, toEnumConstant(EDataScene_class, dataSence)));

        } catch (NoSuchMethodException e) {
            // Only NoSuchMethodException from the accessor lookups is caught here; it is logged
            // and nothing is registered.
            Log.e("SDKProxy", "setOnStreamDataListener: " + e.toString());
        }
    }

    /**
     * The plugin cannot draw into the host LightPlayView type, so a plugin-side LightPlayView is
     * created with the activity as its context, added as a child filling the host view, and that
     * child is what the plugin receives.
     */
    @Override
    public void startDirectConnect(String sdkToken, LightPlayView lightPlayView, Activity activity) {
        if (!isSdkReady()) {
            return;
        }

        Object viewProxy = dexContext.newInstance("com.draletro.play.api.LightPlayView", new DexContext.MethodInvoker()
                .addParameterTypes(Context.class).addArgs(activity));
        // The host view is a ViewGroup, and the plugin view is cast to View to be attached; a new
        // child is added on every call.
        lightPlayView.addView((View) viewProxy, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The parameter type is the runtime class of the created view rather than a named class,
        // so the plugin method's declared view type must be that exact class.
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "startDirectConnect")
                        .addParameterTypes(String.class, viewProxy.getClass(), Activity.class).addArgs(sdkToken, viewProxy, activity));

    }

    /**
     * Same view bridging as startDirectConnect, followed by setResource so the plugin has its
     * resources once rendering starts.
     */
    @Override
    public void startPlay(LightPlayView lightPlayView, Activity activity) {
        if (!isSdkReady()) {
            return;
        }

        Object viewProxy = dexContext.newInstance("com.draletro.play.api.LightPlayView", new DexContext.MethodInvoker()
                .addParameterTypes(Context.class).addArgs(activity));
        lightPlayView.addView((View) viewProxy, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "startPlay")
                        .addParameterTypes(viewProxy.getClass(), Activity.class).addArgs(viewProxy, activity));

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "setResource")
                .addParameterTypes(Resources.class, String.class)
                .addArgs(PluginResourcesProvider.getResources(), "com.lp.sdk.plugin"));

    }

    // Maps a local enum value to the plugin's enum constant with the same ordinal
    private Object toEnumConstant(Class enumClass, Enum enumObj) {
        // Returns null when the class is not an enum (getEnumConstants gives null) or the plugin
        // enum has fewer constants. Example: a host ordinal of 3 against a plugin enum with three
        // constants (indexes 0 to 2) returns null, which is then passed on as a null argument.
        if(enumClass.getEnumConstants() != null && enumObj.ordinal() < enumClass.getEnumConstants().length){
            return enumClass.getEnumConstants()[enumObj.ordinal()];
        }

        return null;
    }


    /**
     * Byte-array variant of prepareForParams; the arrays are handed over as they are, with no copy
     * made here.
     */
    @Override
    public void prepareForParams(String sdkToken, byte[] productCode, byte[] productId) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "prepareForParams")
                        .addParameterTypes(String.class, byte[].class, byte[].class).addArgs(sdkToken, productCode, productId));
    }

    /**
     * RefUtil builds an object of the plugin's callback interface that forwards to the host
     * callback, the shortcut used wherever no argument translation is needed.
     */
    @Override
    public void allocateControlVPad(OnControlVPadCallBack controlVPadCallBack, int i) {
        if (!isSdkReady()) {
            return;
        }
        // No null check follows this lookup, unlike asyncUploadLog and others that log and return
        // when the interface class is missing.
        Class OnControlVPadCallBack_class = dexContext.getClazz("com.draletro.play.api.OnControlVPadCallBack");
        Object controlVPadProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),OnControlVPadCallBack_class, controlVPadCallBack);
        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "allocateControlVPad")
                .addParameterTypes(OnControlVPadCallBack_class, int.class)
                .addArgs(controlVPadProxy, i));
    }

    /**
     * Checks for the plugin interface first and logs and returns when it is missing, so the plugin
     * is never called with an unresolved parameter type.
     */
    @Override
    public void asyncUploadLog(Context context, OnLogUploadListener onLogUploadListener) {
        if (!isSdkReady()) {
            return;
        }

        Class OnLogUploadListener_class = dexContext.getClazz("com.draletro.play.api.OnLogUploadListener");
        if(OnLogUploadListener_class == null){
            Log.e("SDKProxy", "asyncUploadLog: com.draletro.play.api.OnLogUploadListener not found ");
            return;
        }

        Object logUploadListenerProxy = RefUtil.createRefProxy(dexContext.getClassLoader(), OnLogUploadListener_class, onLogUploadListener);
        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "asyncUploadLog")
                .addParameterTypes(Context.class, OnLogUploadListener_class)
                .addArgs(context, logUploadListenerProxy));
    }

    /**
     * Frame capture result is delivered later through the wrapped callback, not returned here.
     */
    @Override
    public void captureFrame(OnFrameCaptureCallback onFrameCaptureCallback) {
        if (!isSdkReady()) {
            return;
        }

        Class OnFrameCaptureCallback_class = dexContext.getClazz("com.draletro.play.api.OnFrameCaptureCallback");
        if(OnFrameCaptureCallback_class == null){
            Log.e("SDKProxy", "captureFrame: com.draletro.play.api.OnFrameCaptureCallback not found ");
            return;
        }

        Object frameCaptureCallbackProxy = RefUtil.createRefProxy(dexContext.getClassLoader(), OnFrameCaptureCallback_class, onFrameCaptureCallback);
        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "captureFrame")
                .addParameterTypes(OnFrameCaptureCallback_class)
                .addArgs(frameCaptureCallbackProxy));
    }

    @Override
    public void closeSensor(int sensorCode) {
        if (!isSdkReady()) {
            return;
        }

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "closeSensor")
                .addParameterTypes(int.class)
                .addArgs(sensorCode));
    }

    /**
     * Returns an empty string when not ready, otherwise whatever Object the plugin returns,
     * without translation.
     */
    @Override
    public Object debug_get(String keyCmd) {
        if (!isSdkReady()) {
            return "";
        }

        return dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "debug_get")
                .addParameterTypes(String.class).addArgs(keyCmd));
    }

    /**
     * The plugin result is unboxed to boolean; false is also the not-ready answer, so callers
     * cannot tell the two apart from the result.
     */
    @Override
    public boolean debug_set(String keyCmd, Object arg, Object arg1, Object arg2, Object arg3) {
        if (!isSdkReady()) {
            return false;
        }

        return (boolean) dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "debug_set")
                .addParameterTypes(String.class, Object.class, Object.class, Object.class, Object.class).addArgs(keyCmd, arg, arg1, arg2, arg3));
    }

    @Override
    public void disableAllInputCmd(boolean disable) {
        if (!isSdkReady()) {
            return;
        }

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "disableAllInputCmd")
                .addParameterTypes(boolean.class).addArgs(disable));

    }

    @Override
    public void disableDecodeFlow() {
        if (!isSdkReady()) {
            return;
        }

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "disableDecodeFlow"));
    }

    @Override
    public void disableInputMouseAndKeyBoard(boolean disable) {
        if (!isSdkReady()) {
            return;
        }

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "disableInputMouseAndKeyBoard")
                .addParameterTypes(boolean.class).addArgs(disable));

    }

    @Override
    public void enableAutoRequestPermission(boolean enable) {
        if (!isSdkReady()) {
            return;
        }

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "enableAutoRequestPermission")
                .addParameterTypes(boolean.class).addArgs(enable));
    }

    @Override
    public void enableNativeIME(boolean enable) {
        if (!isSdkReady()) {
            return;
        }

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "enableNativeIME")
                .addParameterTypes(boolean.class).addArgs(enable));
    }

    @Override
    public void enableVfr(boolean enable) {
        if (!isSdkReady()) {
            return;
        }

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "enableVfr")
                .addParameterTypes(boolean.class).addArgs(enable));
    }

    @Override
    public void fileExplorer(int i) {
        if (!isSdkReady()) {
            return;
        }

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "fileExplorer")
                .addParameterTypes(int.class).addArgs(i));
    }

    @Override
    public void forceH265(boolean enable) {
        if (!isSdkReady()) {
            return;
        }

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "forceH265")
                .addParameterTypes(boolean.class).addArgs(enable));
    }

    /**
     * Returns null when not ready and otherwise a new list, possibly empty. Each plugin
     * InputEntity is copied into a host InputEntity by RefUtil.fromObject, called with the host
     * class first and the plugin class second; entries that convert to null or throw are skipped.
     */
    @Override
    public List<InputEntity> getAllInputDeviceInfo() {
        if (!isSdkReady()) {
            return null;
        }

        List<InputEntity> list = new ArrayList();
        // A null list from the plugin leaves the result empty rather than null.
        List devRefList = (List) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getAllInputDeviceInfo"));
        Class InputEntity_class = dexContext.getClazz("com.draletro.core.api.InputEntity");
        if(devRefList != null){
            for(int i = 0; i< devRefList.size(); i++){
                try {
                    // Per-element try, so one bad device entry is logged and the rest are still
                    // returned; with five entries and one failure the caller gets four.
                    InputEntity inputEntity = (InputEntity) RefUtil.fromObject(InputEntity.class, InputEntity_class, devRefList.get(i));
                    if(inputEntity != null){
                        list.add(inputEntity);
                    }
                } catch (Exception e) {
                    PluginLog.logException("SDKProxy", "getAllInputDeviceInfo", e);
                }
            }
        }

        return list;
    }

    /**
     * The plugin is asked only when no callback is stored yet; the proxy registered then reads
     * userResourceInfoCallBack at delivery time. Once a callback is stored, a later call only
     * replaces it, and the plugin is not asked again until release() clears the field.
     */
    @Override
    public void getAllUserResourceInfo(OnUserResouceInfoCallBack userResouceInfoCallBack) {
        if (!isSdkReady()) {
            return;
        }

        Class OnUserResouceInfoCallBack_class = dexContext.getClazz("com.draletro.play.api.OnUserResouceInfoCallBack");
        if(userResourceInfoCallBack == null){
            Object proxy = Proxy.newProxyInstance(dexContext.getClassLoader(), new Class[]{OnUserResouceInfoCallBack_class}, new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] objects) throws IllegalAccessException, NoSuchFieldException, InvocationTargetException {
                    // A stored null callback makes the proxy drop every delivery and return null.
                    if (userResourceInfoCallBack != null) {
                        if (TextUtils.equals("onSuccess", method.getName())) {

                            // onSuccess carries a list of plugin objects; each is read through its
                            // public fields uuid and vPad as longs and copied into a host
                            // UserResourceInfo. A null or empty list still calls onSuccess, with
                            // an empty list.
                            List list =(List) objects[0];
                            List<UserResourceInfo> userResourceInfoList = new ArrayList<UserResourceInfo>();
                            Field uuidField;
                            Field vPadField;
                            UserResourceInfo userResourceInfo;
                            if(list != null && list.size() > 0){
                                for(Object obj : list){
                                    // Fields are looked up per element by getField, so they must
                                    // be public on the plugin class; a missing field throws out of
                                    // the proxy's invoke.
                                    uuidField = obj.getClass().getField("uuid");
                                    vPadField = obj.getClass().getField("vPad");
                                    userResourceInfo = new UserResourceInfo();
                                    userResourceInfo.setUuid(uuidField.getLong(obj));
                                    userResourceInfo.setvPad(vPadField.getLong(obj));
                                    userResourceInfoList.add(userResourceInfo);
                                }
                            }

                            userResourceInfoCallBack.onSuccess(userResourceInfoList);
                        } else {
                            // Every other callback method is matched by name only against the host
                            // callback's public methods and invoked with the plugin's arguments
                            // unchanged; the first name match wins, so overloads are not told
                            // apart.
                            Method[] methods = userResourceInfoCallBack.getClass().getMethods();
                            for (Method item : methods) {
                                if (Objects.equals(method.getName(), item.getName())) {
                                    return item.invoke(userResourceInfoCallBack, objects);
                                }
                            }
                        }
                    }
                    return null;
                }
            });

            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "getAllUserResourceInfo")
                            .addParameterTypes(OnUserResouceInfoCallBack_class).addArgs(new Object[]{proxy}));
        }
        // Assigned after the proxy is registered, including when the plugin delivers nothing until
        // later.
        userResourceInfoCallBack = userResouceInfoCallBack;
    }

    /**
     * Plugin enums come back by constant name: the returned object's name() is looked up in the
     * host enum, so a name with no host counterpart makes valueOf throw IllegalArgumentException.
     * MIDDLE is the not-ready default.
     */
    @Override
    public PlayBitRate getBitRate() {
        if (!isSdkReady()) {
            return PlayBitRate.MIDDLE;
        }

        return PlayBitRate.valueOf(((Enum) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getBitRate"))).name());
    }

    /**
     * The plugin's boxed int is unboxed by the cast; 0 is returned when not ready.
     */
    @Override
    public int getBitRateKbps() {
        if (!isSdkReady()) {
            return 0;
        }

        return (int) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getBitRateKbps"));
    }

    /**
     * Name-based mapping as in getBitRate, with FLUENCY_FIRST when the plugin is unavailable.
     */
    @Override
    public BitrateAdjustMode getBitrateAdjustMode() {
        if (!isSdkReady()) {
            return BitrateAdjustMode.FLUENCY_FIRST;
        }

        return BitrateAdjustMode.valueOf(((Enum) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getBitrateAdjustMode"))).name());
    }

    @Override
    public String getChargeId() {
        if (!isSdkReady()) {
            return "";
        }

        return (String) dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "getChargeId"));
    }

    /**
     * The Bundle is passed back unchanged; null when not ready.
     */
    @Override
    public Bundle getClientAreaInfo() {
        if (!isSdkReady()) {
            return null;
        }

        return (Bundle) dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "getClientAreaInfo"));
    }

    /**
     * Reads the plugin color-space object's public int field value and maps it through
     * VideoColorSpace.getColorSpaceByValue. A null result, a missing field or an access failure
     * all fall back to VIDEO_CS_DEFAULT.
     */
    @Override
    public VideoColorSpace getColorSpace() {
        if (!isSdkReady()) {
            return VideoColorSpace.VIDEO_CS_DEFAULT;
        }
        Object colorSpaceObj = dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "getColorSpace"));
        try {
            if(colorSpaceObj != null){
                // Field access rather than enum-name mapping, so the numeric value, not the
                // constant name, must match between host and plugin.
                Field valueField = colorSpaceObj.getClass().getField("value");
                return  VideoColorSpace.getColorSpaceByValue(valueField.getInt(colorSpaceObj));
            }
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }

        return VideoColorSpace.VIDEO_CS_DEFAULT;
    }

    /**
     * Numeric getters like this return 0 when not ready, which the caller cannot distinguish from
     * a real 0.
     */
    @Override
    public int getCurrentVPadId() {
        if (!isSdkReady()) {
            return 0;
        }

        return (int) dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "getCurrentVPadId"));
    }

    /**
     * Name-based mapping back to the host DeviceMode, defaulting to PHONE_DEV_TYPE before the
     * plugin is reachable.
     */
    @Override
    public DeviceMode getDevMode() {
        if (!isSdkReady()) {
            return DeviceMode.PHONE_DEV_TYPE;
        }

        return DeviceMode.valueOf(((Enum) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getDevMode"))).name());
    }

    /**
     * String getters in this class return an empty string when not ready, except getUuId and
     * getWebGamePadAddress, which return null.
     */
    @Override
    public String getDownloadImageUrlWithFile(String file) {
        if (!isSdkReady()) {
            return "";
        }

        return (String) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getDownloadImageUrlWithFile")
                        .addParameterTypes(String.class).addArgs(file));
    }

    @Override
    public int getEngineServerBasePort() {
        if (!isSdkReady()) {
            return 0;
        }

        return (int) dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "getEngineServerBasePort"));
    }

    @Override
    public String getEngineServerIp() {
        if (!isSdkReady()) {
            return "";
        }

        return (String) dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "getEngineServerIp"));
    }

    /**
     * The callback is wrapped as the plugin's OnFileDataCallBack; when that interface is missing
     * the request is logged and dropped without calling the callback.
     */
    @Override
    public void getFileData(String filePath, String params, OnFileDataCallBack fileDataCallBack) {
        if (!isSdkReady()) {
            return;
        }

        Class OnFileDataCallBack_class = dexContext.getClazz("com.draletro.play.api.OnFileDataCallBack");
        if(OnFileDataCallBack_class == null){
            Log.e("SDKProxy", "getFileData: com.draletro.play.api.OnFileDataCallBack not found ");
            return;
        }

        Object dataCallBackProxy = RefUtil.createRefProxy(dexContext.getClassLoader(), OnFileDataCallBack_class, fileDataCallBack);
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getFileData")
                        .addParameterTypes(String.class, String.class, OnFileDataCallBack_class)
                        .addArgs(filePath, params, dataCallBackProxy));
    }

    @Override
    public String getFlowId() {
        if (!isSdkReady()) {
            return "";
        }

        return (String) dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "getFlowId"));
    }

    /**
     * Name-based mapping with F60 as the not-ready default.
     */
    @Override
    public PlayFrameRate getFrameRate() {
        if (!isSdkReady()) {
            return PlayFrameRate.F60;
        }

        return PlayFrameRate.valueOf(((Enum) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getFrameRate"))).name());
    }

    @Override
    public String getGameDataLogAddress() {
        if (!isSdkReady()) {
            return "";
        }

        return (String) dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "getGameDataLogAddress"));
    }

    /**
     * Location is delivered asynchronously through the wrapped listener; a missing interface logs
     * and returns.
     */
    @Override
    public void getLocation(OnLocationListener onLocationListener) {
        if (!isSdkReady()) {
            return;
        }

        Class OnLocationListener_class = dexContext.getClazz("com.draletro.play.api.OnLocationListener");
        if(OnLocationListener_class == null){
            Log.e("SDKProxy", "getLocation: com.draletro.play.api.OnLocationListener not found ");
            return;
        }

        Object locationListenerProxy = RefUtil.createRefProxy(dexContext.getClassLoader(), OnLocationListener_class, onLocationListener);

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "getLocation")
                .addParameterTypes(OnLocationListener_class)
                .addArgs(locationListenerProxy));
    }

    @Override
    public int getMaxTotalVPad() {
        if (!isSdkReady()) {
            return 0;
        }

        return (int) dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "getMaxTotalVPad"));
    }

    /**
     * The callback class is not null-checked here, unlike getWebTouchAddressAsync.
     */
    @Override
    public void getMiniProgramParamsAsync(boolean showQRCode, OnWebAddressCallBack onWebAddressCallBack) {
        if (!isSdkReady()) {
            return;
        }

        Class OnWebAddressCallBack_class = dexContext.getClazz("com.draletro.play.api.OnWebAddressCallBack");
        Object webAddressCallBackProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),OnWebAddressCallBack_class, onWebAddressCallBack);

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "getMiniProgramParamsAsync")
                .addParameterTypes(boolean.class, OnWebAddressCallBack_class)
                .addArgs(showQRCode, webAddressCallBackProxy));
    }

    /**
     * Name-based mapping; Normal is returned when the plugin is unavailable.
     */
    @Override
    public NetworkPriority getNetworkPriority() {
        if (!isSdkReady()) {
            return NetworkPriority.Normal;
        }

        return NetworkPriority.valueOf(((Enum) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getNetworkPriority"))).name());
    }

    @Override
    public String getQrcodeAddress() {
        if (!isSdkReady()) {
            return "";
        }

        return (String) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getQrcodeAddress"));
    }

    /**
     * Unlike the other enum getters, this returns null rather than a default constant when not
     * ready.
     */
    @Override
    public PlayQualityLevel getQuality() {
        if (!isSdkReady()) {
            return null;
        }

        return PlayQualityLevel.valueOf(((Enum) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getQuality"))).name());
    }

    /**
     * A two-element zero array stands for an unknown size before load; afterwards the plugin's
     * array is returned as is.
     */
    @Override
    public int[] getRealVideoSize() {
        if (!isSdkReady()) {
            return new int[] {0, 0};
        }

        return (int[]) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getRealVideoSize"));
    }

    @Override
    public int getRetrievedTime() {
        if (!isSdkReady()) {
            return 0;
        }

        return (int) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getRetrievedTime"));
    }

    /**
     * The result reaches the caller only through resultCallBack; when the plugin interface is
     * missing nothing is called back.
     */
    @Override
    public void getScreenShotFile(String filePath, String name, OnResultCallBack resultCallBack) {
        if (!isSdkReady()) {
            return;
        }

        Class OnResultCallBack_class = dexContext.getClazz("com.draletro.play.api.OnResultCallBack");
        if(OnResultCallBack_class == null){
            Log.e("SDKProxy", "getScreenShotFile: com.draletro.play.api.OnResultCallBack not found ");
            return;
        }


        Object resultCallBackProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),OnResultCallBack_class, resultCallBack);
        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "getScreenShotFile")
                .addParameterTypes(String.class, String.class, OnResultCallBack_class)
                .addArgs(filePath, name, resultCallBackProxy));
    }

    /**
     * Result arrives through the wrapped OnAsyncTaskCallback; a missing interface class logs and
     * returns.
     */
    @Override
    public void getSessionTimeout(String sdkToken, OnAsyncTaskCallback callback) {
        if (!isSdkReady()) {
            return;
        }

        Class OnAsyncTaskCallback_class = dexContext.getClazz("com.draletro.play.api.OnAsyncTaskCallback");
        if(OnAsyncTaskCallback_class == null){
            Log.e("SDKProxy", "getSessionTimeout: com.draletro.play.api.OnAsyncTaskCallback not found ");
            return;
        }

        Object asyncTaskCallbackProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),OnAsyncTaskCallback_class, callback);
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getSessionTimeout")
                        .addParameterTypes(String.class, OnAsyncTaskCallback_class)
                        .addArgs(sdkToken, asyncTaskCallbackProxy));
    }

    /**
     * The SurfaceView returned is the plugin's own view, cast to the platform class, which both
     * sides share.
     */
    @Override
    public SurfaceView getStreamView() {
        if (!isSdkReady()) {
            return null;
        }

        return (SurfaceView) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getStreamView"));
    }

    @Override
    public String getUploadImageUrl() {
        if (!isSdkReady()) {
            return "";
        }

        return (String)dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getUploadImageUrl"));
    }

    /**
     * Returns null, not an empty string, when not ready.
     */
    @Override
    public String getUuId() {
        if (!isSdkReady()) {
            return null;
        }

        return (String)dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getUuId"));
    }

    /**
     * Before the plugin loads, a fixed version string from this class is returned instead of the
     * plugin's.
     */
    @Override
    public String getVersion() {
        if (!isSdkReady()) {
            return "7.40.44";
        }

        return (String)dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getVersion"));
    }

    /**
     * The Vibrator is a platform type shared by both class loaders, so no translation is needed;
     * null before load.
     */
    @Override
    public Vibrator getVibrator() {
        if (!isSdkReady()) {
            return null;
        }

        return (Vibrator)dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getVibrator"));
    }

    /**
     * Volume is not returned here; the plugin reports it through some other path.
     */
    @Override
    public void getVolumeAsync() {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getVolumeAsync"));
    }

    /**
     * Two boolean options and a wrapped callback; the callback interface class is not
     * null-checked.
     */
    @Override
    public void getWebAddressAsync(boolean useShortUrl, boolean showQRCode, OnWebAddressCallBack onWebAddressCallBack) {
        if (!isSdkReady()) {
            return;
        }

        Class OnWebAddressCallBack_class = dexContext.getClazz("com.draletro.play.api.OnWebAddressCallBack");
        Object webAddressCallBackProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),OnWebAddressCallBack_class, onWebAddressCallBack);
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getWebAddressAsync")
                        .addParameterTypes(boolean.class, boolean.class, OnWebAddressCallBack_class)
                        .addArgs(useShortUrl, showQRCode, webAddressCallBackProxy));
    }

    @Override
    public String getWebGamePadAddress() {
        if (!isSdkReady()) {
            return null;
        }

        return (String)dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getWebGamePadAddress"));
    }

    /**
     * Same shape as getWebAddressAsync but checks for the callback interface first and logs and
     * returns when it is missing.
     */
    @Override
    public void getWebTouchAddressAsync(boolean useShortUrl, boolean showQRCode, OnWebAddressCallBack onWebAddressCallBack) {
        if (!isSdkReady()) {
            return;
        }

        Class OnWebAddressCallBack_class = dexContext.getClazz("com.draletro.play.api.OnWebAddressCallBack");
        if(OnWebAddressCallBack_class == null){
            Log.e("SDKProxy", "getWebTouchAddressAsync: com.draletro.play.api.OnWebAddressCallBack not found ");
            return;
        }

        Object webAddressCallBackProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),OnWebAddressCallBack_class, onWebAddressCallBack);
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "getWebTouchAddressAsync")
                        .addParameterTypes(boolean.class, boolean.class, OnWebAddressCallBack_class)
                        .addArgs(useShortUrl, showQRCode, webAddressCallBackProxy));
    }

    @Override
    public void hideParentView(boolean hide) {
        if (!isSdkReady()) {
            return;
        }

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "hideParentView")
                .addParameterTypes(boolean.class)
                .addArgs(hide));
    }

    @Override
    public void hideSystemMouse(boolean hide) {
        if (!isSdkReady()) {
            return;
        }

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "hideSystemMouse")
                .addParameterTypes(boolean.class)
                .addArgs(hide));
    }

    /**
     * Another init path without the readiness check; every argument, including the timestamp and
     * signature, is forwarded unchanged, then setResource runs.
     */
    @Override
    public void initAuth(Context context, String appId, String appKey, String cloudseatId, String screenMode, long timestamp, String jsonStr, String signature, String sdkToken, boolean isDebug) {
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "initAuth")
                        .addParameterTypes(Context.class, String.class, String.class, String.class, String.class, long.class, String.class, String.class, String.class, boolean.class)
                        .addArgs(context, appId, appKey, cloudseatId, screenMode, timestamp, jsonStr, signature, sdkToken, isDebug));

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "setResource")
                .addParameterTypes(Resources.class, String.class)
                .addArgs(PluginResourcesProvider.getResources(), "com.lp.sdk.plugin"));
    }

    /**
     * Like initSDK, the application context replaces the given one; the timestamp is passed as a
     * long.
     */
    @Override
    public void initSDKWithTicket(Context context, String appId, String appKey, String cloudseatId, String ticket, long timestamp) {
        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "initSDKWithTicket")
                .addParameterTypes(Context.class, String.class, String.class, String.class, String.class, long.class)
                .addArgs(context.getApplicationContext(), appId, appKey, cloudseatId, ticket, timestamp));

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "setResource")
                .addParameterTypes(Resources.class, String.class)
                .addArgs(PluginResourcesProvider.getResources(), "com.lp.sdk.plugin"));
    }

    @Override
    public void interceptFirstCmdAndConsume(boolean consume) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "interceptFirstCmdAndConsume")
                        .addParameterTypes(boolean.class)
                        .addArgs(consume));
    }

    /**
     * Boolean getters return false when not ready, so false cannot be read as a confirmed plugin
     * state.
     */
    @Override
    public boolean isDisableAllInputCmd() {
        if (!isSdkReady()) {
            return false;
        }

        return (boolean) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "isDisableAllInputCmd"));
    }

    @Override
    public boolean isDisableInputMouseAndKeyBoard() {
        if (!isSdkReady()) {
            return false;
        }

        return (boolean) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "isDisableInputMouseAndKeyBoard"));
    }

    @Override
    public boolean isFullScreen() {
        if (!isSdkReady()) {
            return false;
        }

        return (boolean) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "isFullScreen"));
    }

    @Override
    public boolean isGameVibrateOpend() {
        if (!isSdkReady()) {
            return false;
        }

        return (boolean) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "isGameVibrateOpend"));
    }

    @Override
    public boolean isH265() {
        if (!isSdkReady()) {
            return false;
        }

        return (boolean) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "isH265"));
    }

    @Override
    public boolean isInterceptFirstCmd() {
        if (!isSdkReady()) {
            return false;
        }

        return (boolean) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "isInterceptFirstCmd"));
    }

    @Override
    public boolean isLsUseIpV6() {
        if (!isSdkReady()) {
            return false;
        }

        return (boolean) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "isLsUseIpV6"));
    }

    @Override
    public boolean isMouseRelativeMode() {
        if (!isSdkReady()) {
            return false;
        }

        return (boolean) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "isMouseRelativeMode"));
    }

    @Override
    public boolean isNativeIME() {
        if (!isSdkReady()) {
            return false;
        }

        return (boolean) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "isNativeIME"));
    }

    /**
     * Reports false both when nothing is playing and when the plugin is unavailable.
     */
    @Override
    public boolean isPlaying() {
        if (!isSdkReady()) {
            return false;
        }

        return (boolean) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "isPlaying"));
    }

    @Override
    public boolean isShowCursor() {
        if (!isSdkReady()) {
            return false;
        }

        return (boolean) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "isShowCursor"));
    }

    /**
     * The model string is passed through; the answer is the plugin's.
     */
    @Override
    public boolean isSupport4K(String model) {
        if (!isSdkReady()) {
            return false;
        }

        return (boolean) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "isSupport4K")
                        .addParameterTypes(String.class).addArgs(model));
    }

    @Override
    public boolean isVibrateOpend() {
        if (!isSdkReady()) {
            return false;
        }

        return (boolean) dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "isVibrateOpend"));
    }

    /**
     * The callback is wrapped each call, so a separate plugin-side object is created for every
     * request.
     */
    @Override
    public void manageRecycleControlVPad(OnControlVPadCallBack controlVPadCallBack, int vPadId, long recycle) {
        if (!isSdkReady()) {
            return;
        }

        Class OnControlVPadCallBack_class = dexContext.getClazz("com.draletro.play.api.OnControlVPadCallBack");
        Object controlVPadCallBackProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),OnControlVPadCallBack_class, controlVPadCallBack);
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "manageRecycleControlVPad")
                        .addParameterTypes(OnControlVPadCallBack_class, int.class, long.class)
                        .addArgs(controlVPadCallBackProxy, vPadId, recycle));
    }

    /**
     * Activity results must be forwarded for the plugin's own requests to complete; this is
     * ignored before load.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "onActivityResult")
                        .addParameterTypes(int.class, int.class, Intent.class)
                        .addArgs(requestCode, resultCode, data));
    }

    /**
     * The callback interface is checked first; a configuration change seen before load, or with
     * the interface missing, is dropped.
     */
    @Override
    public void onConfigurationChanged(OnChangeResolutionCallBack onChangeResolutionCallBack) {
        if (!isSdkReady()) {
            return;
        }

        Class OnChangeResolutionCallBack_class = dexContext.getClazz("com.draletro.play.api.OnChangeResolutionCallBack");
        if(OnChangeResolutionCallBack_class == null){
            Log.e("SDKProxy", "onConfigurationChanged: com.draletro.play.api.OnChangeResolutionCallBack not found ");
            return;
        }

        Object changeResolutionCallBackProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),OnChangeResolutionCallBack_class, onChangeResolutionCallBack);
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "onConfigurationChanged")
                        .addParameterTypes(OnChangeResolutionCallBack_class)
                        .addArgs(changeResolutionCallBackProxy));
    }

    /**
     * Arrays are passed as they are, declared as String[] and int[] to match the plugin's
     * signature.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!isSdkReady()) {
            return;
        }

        dexContext .invoke(new DexContext.MethodInvoker(lightPlay, "onRequestPermissionsResult")
                        .addParameterTypes(int.class, String[].class, int[].class)
                        .addArgs(requestCode, permissions, grantResults));
    }

    /**
     * Lifecycle forwarders such as this and onStop are ignored until the plugin is reachable.
     */
    @Override
    public void onResume() {
        if (!isSdkReady()) {
            return;
        }

        dexContext .invoke(new DexContext.MethodInvoker(lightPlay, "onResume"));
    }

    @Override
    public void onStop() {
        if (!isSdkReady()) {
            return;
        }

        dexContext .invoke(new DexContext.MethodInvoker(lightPlay, "onStop"));
    }

    @Override
    public void openFloatViewInput(boolean open) {
        if (!isSdkReady()) {
            return;
        }

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "openFloatViewInput")
                .addParameterTypes(boolean.class)
                .addArgs(open));
    }

    @Override
    public void openGamePadMouseMode(boolean open) {
        if (!isSdkReady()) {
            return;
        }

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "openGamePadMouseMode")
                .addParameterTypes(boolean.class)
                .addArgs(open));
    }

    /**
     * Sensor code and sampling rate are forwarded without range checks.
     */
    @Override
    public void openSensor(int sensorCode, int samplingRate) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "openSensor")
                        .addParameterTypes(int.class, int.class)
                        .addArgs(sensorCode, samplingRate));
    }

    @Override
    public void openUsbDriverService() {
        if (!isSdkReady()) {
            return;
        }

        dexContext .invoke(new DexContext.MethodInvoker(lightPlay, "openUsbDriverService"));
    }

    @Override
    public void pauseGame() {
        if (!isSdkReady()) {
            return;
        }

        dexContext .invoke(new DexContext.MethodInvoker(lightPlay, "pauseGame"));
    }

    @Override
    public void pauseRecording() {
        if (!isSdkReady()) {
            return;
        }

        dexContext .invoke(new DexContext.MethodInvoker(lightPlay, "pauseRecording"));
    }

    @Override
    public void pauseStream() {
        if (!isSdkReady()) {
            return;
        }

        dexContext .invoke(new DexContext.MethodInvoker(lightPlay, "pauseStream"));
    }

    @Override
    public void queryInputType() {
        if (!isSdkReady()) {
            return;
        }

        dexContext .invoke(new DexContext.MethodInvoker(lightPlay, "queryInputType"));
    }

    @Override
    public void recoverStream() {
        if (!isSdkReady()) {
            return;
        }

        dexContext .invoke(new DexContext.MethodInvoker(lightPlay, "recoverStream"));
    }

    /**
     * Same wrapping pattern as allocateControlVPad; the interface class is not null-checked.
     */
    @Override
    public void releaseControlVPad(OnControlVPadCallBack controlVPadCallBack, int vPadId) {
        if (!isSdkReady()) {
            return;
        }

        Class OnControlVPadCallBack_class = dexContext.getClazz("com.draletro.play.api.OnControlVPadCallBack");
        Object controlVPadCallBackProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),OnControlVPadCallBack_class, controlVPadCallBack);
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "releaseControlVPad")
                        .addParameterTypes(OnControlVPadCallBack_class, int.class)
                        .addArgs(controlVPadCallBackProxy, vPadId));
    }

    /**
     * The host InputEntity is copied into the plugin's InputEntity, argument order reversed
     * relative to getAllInputDeviceInfo. If the copy throws, it is logged and the plugin is still
     * called with null for the entity.
     */
    @Override
    public void releaseGamePadAsync(InputEntity inputEntity, OnWebAddressCallBack onWebAddressCallBack) {
        if (!isSdkReady()) {
            return;
        }

        Class OnWebAddressCallBack_class = dexContext.getClazz("com.draletro.play.api.OnWebAddressCallBack");
        Object webAddressCallBackProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),OnWebAddressCallBack_class, onWebAddressCallBack);
        Class InputEntity_class = dexContext.getClazz("com.draletro.core.api.InputEntity");
        Object inputEntityNew = null;
        try {
            inputEntityNew = RefUtil.fromObject(InputEntity_class , InputEntity.class, inputEntity);

        } catch (Exception e) {
            PluginLog.logException("SDKProxy", "releaseGamePadAsync", e);
        }
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "releaseGamePadAsync")
                        .addParameterTypes(InputEntity_class, OnWebAddressCallBack_class)
                        .addArgs(inputEntityNew, webAddressCallBackProxy));
    }

    /**
     * Empty: listener fields and lists are cleared only by the release methods.
     */
    @Override
    public void removeListeners() {

    }

    @Override
    public void reportErrcode(int errcode) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "reportErrcode")
                        .addParameterTypes(int.class)
                        .addArgs(errcode));
    }

    /**
     * The vPad id is forwarded as a plain int.
     */
    @Override
    public void resetHangUpTime(int vPadId) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "resetHangUpTime")
                        .addParameterTypes(int.class)
                        .addArgs(vPadId));
    }

    /**
     * The callback interface class is not checked before wrapping.
     */
    @Override
    public void restartGame(OnRestartGameCallBack onRestartGameCallBack) {
        if (!isSdkReady()) {
            return;
        }

        Class OnRestartGameCallBack_class = dexContext.getClazz("com.draletro.play.api.OnRestartGameCallBack");
        Object restartGameCallBackProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),OnRestartGameCallBack_class, onRestartGameCallBack);
        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "restartGame")
                .addParameterTypes(OnRestartGameCallBack_class)
                .addArgs(restartGameCallBackProxy));
    }

    @Override
    public void resumeGame() {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "resumeGame"));
    }

    @Override
    public void resumeRecording() {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "resumeRecording"));
    }

    @Override
    public void resumeStream() {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "resumeStream"));
    }

    /**
     * Path and type are passed through; the saved result is not reported back by this method.
     */
    @Override
    public void saveFile(String saveFilePath, int saveFType) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "saveFile")
                        .addParameterTypes(String.class, int.class)
                        .addArgs(saveFilePath, saveFType));
    }

    /**
     * The byte array is wrapped in an explicit Object[] so it is passed as a single argument
     * rather than treated as the argument array itself.
     */
    @Override
    public void sendAudioAacData(byte[] data) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "sendAudioAacData")
                        .addParameterTypes(byte[].class).addArgs(new Object[] {data}));
    }

    @Override
    public void sendDataToClipBoard(String data) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "sendDataToClipBoard")
                        .addParameterTypes(String.class).addArgs(data));
    }

    /**
     * Enum arguments cross by ordinal: the host constant's position picks the plugin constant. If
     * the plugin enum has fewer constants the call is silently skipped; a missing plugin class is
     * not checked first.
     */
    @Override
    public void sendFileData(ActionType actionType, Object obj) {
        if (!isSdkReady()) {
            return;
        }

        Class ActionType_class = dexContext.getClazz("com.draletro.play.api.ActionType");
        // Read once into a local; the ordinal bound below uses its length.
        Object[] actionTypeEnumConstants = ActionType_class.getEnumConstants();
        if(actionType.ordinal() < actionTypeEnumConstants.length){
            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "sendFileData")
                            .addParameterTypes(ActionType_class, Object.class)
                            .addArgs(actionTypeEnumConstants[actionType.ordinal()], obj));
        }
    }

    /**
     * Same ordinal bounds check as sendFileData, also guarding against a null constant array;
     * out-of-range actions are dropped without a log.
     */
    @Override
    public void sendGameActionData(GameAction gameAction, String data) {
        if (!isSdkReady()) {
            return;
        }

        Class GameAction_class = dexContext.getClazz("com.draletro.play.api.GameAction");
        if(GameAction_class.getEnumConstants() != null && gameAction.ordinal() < GameAction_class.getEnumConstants().length){
            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "sendGameActionData")
                            .addParameterTypes(GameAction_class, String.class)
                            .addArgs(GameAction_class.getEnumConstants()[gameAction.ordinal()], data));
        }
    }

    /**
     * Explicit Object[] wrapping so the byte array is one argument.
     */
    @Override
    public void sendGameData(byte[] data) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "sendGameData")
                        .addParameterTypes(byte[].class).addArgs(new Object[] {data}));
    }

    @Override
    public void sendInputCoverData(String data) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "sendInputCoverData")
                        .addParameterTypes(String.class).addArgs(data));
    }

    @Override
    public void sendPasteData(String data) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "sendPasteData")
                        .addParameterTypes(String.class).addArgs(data));
    }

    @Override
    public void setActiveState() {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setActiveState"));
    }

    /**
     * Builds a plugin AddressConfig by copying from the argument's runtime class; if the copy
     * fails, the stack trace is printed and the plugin receives null.
     */
    @Override
    public void setAddressConfig(AddressConfig addressConfig) {
        if (!isSdkReady()) {
            return;
        }

        Class AddressConfig_class = dexContext.getClazz("com.draletro.core.api.AddressConfig");
        Object addressConfigRef = null;
        try {
            addressConfigRef = RefUtil.fromObject(AddressConfig_class, addressConfig.getClass(), addressConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setAddressConfig")
                        .addParameterTypes(AddressConfig_class).addArgs(addressConfigRef));
    }

    @Override
    public void setAppToken(String appToken) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setAppToken")
                        .addParameterTypes(String.class).addArgs(appToken));
    }

    @Override
    public void setArchiveId(long id) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setArchiveId")
                        .addParameterTypes(long.class).addArgs(id));
    }

    @Override
    public void setArchiveName(String name) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setArchiveName")
                        .addParameterTypes(String.class).addArgs(name));
    }

    @Override
    public void setAudioMute(boolean mute) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setAudioMute")
                        .addParameterTypes(boolean.class).addArgs(mute));
    }

    /**
     * Ordinal mapping with a bounds check; an out-of-range level sends nothing.
     */
    @Override
    public void setBitRateEnum(PlayBitRate ratelevel) {
        if (!isSdkReady()) {
            return;
        }

        Class PlayBitRate_class = dexContext.getClazz("com.draletro.play.api.PlayBitRate");
        if(PlayBitRate_class.getEnumConstants() != null && ratelevel.ordinal() < PlayBitRate_class.getEnumConstants().length){
            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setBitRateEnum")
                            .addParameterTypes(PlayBitRate_class)
                            .addArgs(PlayBitRate_class.getEnumConstants()[ratelevel.ordinal()]));
        }
    }

    @Override
    public void setBitRateKbps(int bitrate) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setBitRateKbps")
                        .addParameterTypes(int.class).addArgs(bitrate));
    }

    @Override
    public void setBitRateLevel(int bitrateLevel) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setBitRateLevel")
                        .addParameterTypes(int.class).addArgs(bitrateLevel));
    }

    /**
     * The plugin class is checked for null first, then the ordinal mapping with bounds check
     * applies.
     */
    @Override
    public void setBitrateAdjustMode(BitrateAdjustMode adjustmode) {
        if (!isSdkReady()) {
            return;
        }

        Class BitrateAdjustMode_class = dexContext.getClazz("com.draletro.core.api.BitrateAdjustMode");
        if(BitrateAdjustMode_class == null){
            Log.e("SDKProxy", "setEnv: com.draletro.play.api.BitrateAdjustMode not found ");
            return;
        }

        if(BitrateAdjustMode_class.getEnumConstants() != null && adjustmode.ordinal() < BitrateAdjustMode_class.getEnumConstants().length){
            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setBitrateAdjustMode")
                            .addParameterTypes(BitrateAdjustMode_class)
                            .addArgs(BitrateAdjustMode_class.getEnumConstants()[adjustmode.ordinal()]));
        }
    }

    @Override
    public void setBrightnessRatio(float brightnessRatio) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setBrightnessRatio")
                        .addParameterTypes(float.class).addArgs(brightnessRatio));
    }

    /**
     * Returns true whenever the plugin is reachable, regardless of what the plugin did with the
     * values; false only means not ready.
     */
    @Override
    public boolean setCloudYUVData(int r, int g, int b) {
        if (!isSdkReady()) {
            return false;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setCloudYUVData")
                        .addParameterTypes(int.class, int.class, int.class).addArgs(r, g, b));

        return true;
    }

    @Override
    public void setContrastRatio(float contrastRatio) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setContrastRatio")
                        .addParameterTypes(float.class).addArgs(contrastRatio));
    }

    @Override
    public void setCutoutSize(int width, int height) {
        if (!isSdkReady()) {
            return;
        }

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "setCutoutSize")
                .addParameterTypes(int.class, int.class).addArgs(width, height));
    }

    @Override
    public void setDataChannelMonitorConfig(int i, int j, int k) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setDataChannelMonitorConfig")
                        .addParameterTypes(int.class, int.class, int.class).addArgs(i, j, k));
    }

    @Override
    public void setDecodeLowLatency(boolean lowLatency) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setDecodeLowLatency")
                        .addParameterTypes(boolean.class).addArgs(lowLatency));
    }

    /**
     * Ordinal mapping into the plugin's DeviceMode; skipped silently when out of range.
     */
    @Override
    public void setDevMode(DeviceMode mode) {
        if (!isSdkReady()) {
            return;
        }

        Class DevMode_class = dexContext.getClazz("com.draletro.core.datacenter.DeviceMode");
        if(DevMode_class.getEnumConstants() != null && mode.ordinal() < DevMode_class.getEnumConstants().length){
            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setDevMode")
                            .addParameterTypes(DevMode_class)
                            .addArgs(DevMode_class.getEnumConstants()[mode.ordinal()]));
        }
    }

    @Override
    public void setDevModeInt(int devMode) {
        if (!isSdkReady()) {
            return;
        }

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "setDevModeInt")
                .addParameterTypes(int.class).addArgs(devMode));
    }

    /**
     * Uses toEnumConstant, so an out-of-range ordinal still calls the plugin, with null, rather
     * than skipping as the inline bounds checks do.
     */
    @Override
    public void setDevType(DevType devType) {
        if (!isSdkReady()) {
            return;
        }


        Class DevType_class = dexContext.getClazz("com.draletro.play.api.DevType");
        if(DevType_class == null){
            Log.e("SDKProxy", "setEnv: com.draletro.play.api.DevType not found ");
            return;
        }
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setDevType")
                        .addParameterTypes(DevType_class)
                        .addArgs(toEnumConstant(DevType_class, devType)));

    }

    @Override
    public void setDirectDownloadMode(boolean isOpen) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setDirectDownloadMode")
                        .addParameterTypes(boolean.class).addArgs(isOpen));

    }

    @Override
    public void setEntryUuid(long uuid) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setEntryUuid")
                        .addParameterTypes(long.class).addArgs(uuid));

    }

    /**
     * Plugin class checked for null, then ordinal mapping with a bounds check.
     */
    @Override
    public void setEnv(LPEnv env) {
        if (!isSdkReady()) {
            return;
        }

        Class LPEnv_class = dexContext.getClazz("com.draletro.play.api.LPEnv");
        if(LPEnv_class == null){
            Log.e("SDKProxy", "setEnv: com.draletro.play.api.LPEnv not found ");
            return;
        }

        if(LPEnv_class.getEnumConstants() != null && env.ordinal() < LPEnv_class.getEnumConstants().length){
            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setEnv")
                            .addParameterTypes(LPEnv_class)
                            .addArgs(LPEnv_class.getEnumConstants()[env.ordinal()]));
        }
    }

    /**
     * Stores the action first, then builds and registers a new proxy on every call; the proxy
     * reads fileTransferAction at call time, so the latest action handles each onAction.
     */
    @Override
    public void setFileTransferAction(FileTransferAction action) {
        if (!isSdkReady()) {
            Log.e("SDKProxy", "setFileTransferAction: isSDKLoaded fail ");
            return;
        }


        Class FileTransferAction_class = dexContext.getClazz("com.draletro.play.api.FileTransferAction");
        if(FileTransferAction_class == null){
            Log.e("SDKProxy", "setFileTransferAction: com.draletro.play.api.FileTransferAction not found ");
            return;
        }
        fileTransferAction = action;

        Object proxy = Proxy.newProxyInstance(dexContext.getClassLoader(), new Class[]{FileTransferAction_class}, new InvocationHandler() {
            @Override
            public Object invoke(Object o, Method method, Object[] objects) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
                // The plugin's ActionType arrives as its own enum; ordinal() is invoked
                // reflectively and matched against host positions, and the host handler's return
                // value goes back to the plugin.
                if (TextUtils.equals("onAction", method.getName())) {
                    if (fileTransferAction != null) {
                        Method nameMethod = objects[0].getClass().getMethod("ordinal");
                        nameMethod.setAccessible(true);
                        int code = (int) nameMethod.invoke(objects[0]);
                        // Default when no host constant has that position. Example: code 2 picks
                        // values()[2]; a code of 99 against five host constants keeps
                        // BEFORE_ALBUM_OPEN.
                        ActionType actionType = ActionType.BEFORE_ALBUM_OPEN;
                        ActionType[] actionTypes = ActionType.values();
                        for (int i = 0; i < actionTypes.length; i++) {
                            if (code == i) {
                                actionType = actionTypes[i];
                            }
                        }
                        return fileTransferAction.onAction(actionType, objects[1]);
                    }
                } else if (TextUtils.equals("equals", method.getName())){
                    // Returns null for onAction when no action is stored.
                    return false;
                }
                return null;
            }
        });

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setFileTransferAction")
                        .addParameterTypes(FileTransferAction_class)
                        .addArgs(new Object[]{proxy}));
    }


    /**
     * Ordinal mapping; an out-of-range frame rate sends nothing.
     */
    @Override
    public void setFrameRate(PlayFrameRate framerate) {
        if (!isSdkReady()) {
            return;
        }

        Class PlayFrameRate_class = dexContext.getClazz("com.draletro.play.api.PlayFrameRate");
        if(PlayFrameRate_class.getEnumConstants() != null && framerate.ordinal() < PlayFrameRate_class.getEnumConstants().length){
            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setFrameRate")
                            .addParameterTypes(PlayFrameRate_class)
                            .addArgs(PlayFrameRate_class.getEnumConstants()[framerate.ordinal()]));
        }
    }

    @Override
    public void setFullScreenMode(boolean fullScreen) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setFullScreenMode")
                        .addParameterTypes(boolean.class).addArgs(fullScreen));
    }

    /**
     * Register-once pattern: the first call with the field null registers a proxy that reads
     * gameDataListener at delivery time; later calls only replace the field. Passing null while
     * the field is null registers a proxy but leaves the field null, so the next call registers
     * another.
     */
    @Override
    public void setGameDataListener(OnGameDataListener listener) {
        if (!isSdkReady()) {
            return;
        }

        if(gameDataListener == null){
            Class OnPlayStreamDataListener_class = dexContext.getClazz("com.draletro.play.api.OnGameDataListener");
            Object proxy = Proxy.newProxyInstance(dexContext.getClassLoader(), new Class[]{OnPlayStreamDataListener_class}, new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] objects) {
                    // Game data bytes are passed through unchanged to the current host listener;
                    // deliveries while the field is null are dropped.
                    if (TextUtils.equals("onGameData", method.getName())) {
                        if (gameDataListener != null) {
                            gameDataListener.onGameData((byte[])objects[0]);
                        }
                    } else if (TextUtils.equals("equals", method.getName())){
                        return false;
                    }

                    return null;
                }
            });

            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setGameDataListener")
                            .addParameterTypes(OnPlayStreamDataListener_class)
                            .addArgs(new Object[]{proxy}));

        }
        this.gameDataListener = listener;
    }

    /**
     * Uses toEnumConstant, so an out-of-range GameType reaches the plugin as null.
     */
    @Override
    public void setGameParams(GameType gameType, String jsonStr) {
        if (!isSdkReady()) {
            return;
        }

        Class GameType_class = dexContext.getClazz("com.draletro.play.api.GameType");
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setGameParams")
                        .addParameterTypes(GameType_class, String.class)
                        .addArgs(toEnumConstant(GameType_class, gameType), jsonStr));
    }

    @Override
    public void setGameType(int i) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setGameType")
                        .addParameterTypes(int.class).addArgs(i));
    }

    @Override
    public void setGameVibrate(boolean isVibrate) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setGameVibrate")
                        .addParameterTypes(boolean.class).addArgs(isVibrate));
    }

    @Override
    public void setIpV6Priority(boolean firstPriorityIpv6) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setIpV6Priority")
                        .addParameterTypes(boolean.class).addArgs(firstPriorityIpv6));
    }

    /**
     * Bounds-checked ordinal mapping into the plugin's PlayMode; out of range sends nothing.
     */
    @Override
    public void setJoinMethod(PlayMode mode) {
        if (!isSdkReady()) {
            return;
        }

        Class PlayMode_class = dexContext.getClazz("com.draletro.play.api.PlayMode");
        Object[] enumConstants = PlayMode_class.getEnumConstants();
        if(enumConstants != null && mode.ordinal() < enumConstants.length){
            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setJoinMethod")
                            .addParameterTypes(PlayMode_class)
                            .addArgs(enumConstants[mode.ordinal()]));
        }
    }

    @Override
    public void setKeyEventHandleInSDK(boolean SDKDealKey) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setKeyEventHandleInSDK")
                        .addParameterTypes(boolean.class).addArgs(SDKDealKey));
    }

    @Override
    public void setKeyEventRemapping(String jsonStr) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setKeyEventRemapping")
                        .addParameterTypes(String.class).addArgs(jsonStr));
    }

    /**
     * The adapter is wrapped in the plugin's LogAdapter interface; a missing interface class logs
     * and returns.
     */
    @Override
    public void setLogAdapter(LogAdapter logAdapter) {
        if (!isSdkReady()) {
            return;
        }

        Class LogAdapter_class = dexContext.getClazz("com.draletro.core.common.log.logger.LogAdapter");
        if(LogAdapter_class == null){
            Log.e("SDKProxy", "setLogAdapter: com.draletro.core.common.log.logger.LogAdapter not found ");
            return;
        }

        Object logAdapterProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),LogAdapter_class, logAdapter);
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setLogAdapter")
                        .addParameterTypes(LogAdapter_class)
                        .addArgs(logAdapterProxy));
    }

    @Override
    public void setLogPath(String logPath) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setLogPath")
                        .addParameterTypes(String.class).addArgs(logPath));
    }

    @Override
    public void setMeetingId(String meetingId) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setMeetingId")
                        .addParameterTypes(String.class).addArgs(meetingId));
    }

    @Override
    public void setMouseRelativeMode(boolean mouseRelativeMode) {
        if (!isSdkReady()) {
            return;
        }

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "setMouseRelativeMode")
                .addParameterTypes(boolean.class).addArgs(mouseRelativeMode));
    }

    @Override
    public void setNativeFullScreen(boolean nativeFullScreen) {
        if (!isSdkReady()) {
            return;
        }

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "setNativeFullScreen")
                .addParameterTypes(boolean.class).addArgs(nativeFullScreen));
    }

    /**
     * Bounds-checked ordinal mapping; out-of-range priorities are dropped.
     */
    @Override
    public void setNetworkPriority(NetworkPriority priority) {
        if (!isSdkReady()) {
            return;
        }

        Class NetworkPriority_class = dexContext.getClazz("com.draletro.play.api.NetworkPriority");
        if(NetworkPriority_class.getEnumConstants() != null && priority.ordinal() < NetworkPriority_class.getEnumConstants().length){
            dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "setNetworkPriority")
                    .addParameterTypes(NetworkPriority_class)
                    .addArgs(NetworkPriority_class.getEnumConstants()[priority.ordinal()]));
        }
    }

    @Override
    public void setNoFreeVPad(boolean noFreeVPad) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setNoFreeVPad")
                        .addParameterTypes(boolean.class).addArgs(noFreeVPad));
    }

    /**
     * Wraps the listener and maps the scene by ordinal through toEnumConstant; only the listener
     * interface class is checked for null.
     */
    @Override
    public void setOnAudioDataListener(OnAudioDataListener listener, EDataScene scene) {
        if (!isSdkReady()) {
            return;
        }

        Class OnAudioDataListener_class = dexContext.getClazz("com.draletro.play.api.OnAudioDataListener");
        if(OnAudioDataListener_class == null){
            Log.e("SDKProxy", "setOnAudioDataListener: com.draletro.play.api.OnPlayStreamDataListener not found ");
            return;
        }

        Class EDataScene_class = dexContext.getClazz("com.draletro.play.api.EDataScene");
        Object audioDataListenerProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),OnAudioDataListener_class, listener);
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setOnAudioDataListener")
                        .addParameterTypes(OnAudioDataListener_class, EDataScene_class)
                        .addArgs(audioDataListenerProxy, toEnumConstant(EDataScene_class, scene)));
    }

    /**
     * Register-once pattern; the proxy unboxes a single long argument and drops it while
     * catonListener is null.
     */
    @Override
    public void setOnCatonListener(OnCatonListener listener) {
        if (!isSdkReady()) {
            return;
        }

        if (catonListener == null) {

            Class OnCatonListener_class = dexContext.getClazz("com.draletro.play.api.OnCatonListener");

            Object proxy = Proxy.newProxyInstance(dexContext.getClassLoader(), new Class[]{OnCatonListener_class}, new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] objects) {
                    if (TextUtils.equals("onCaton", method.getName())) {
                        if (catonListener != null) {
                            catonListener.onCaton((long)objects[0]);
                        }
                    } else if (TextUtils.equals("equals", method.getName())){
                        return false;
                    }
                    return null;
                }
            });

            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setOnCatonListener")
                            .addParameterTypes(OnCatonListener_class)
                            .addArgs(new Object[]{proxy}));
        }
        this.catonListener = listener;
    }

    /**
     * Plain RefUtil wrap after checking the interface class; each call registers a new wrapper.
     */
    @Override
    public void setOnCloudTaskListener(OnCloudTaskListener listener) {
        if (!isSdkReady()) {
            return;
        }

        Class OnCloudTaskListener_class = dexContext.getClazz("com.draletro.play.api.OnCloudTaskListener");
        if(OnCloudTaskListener_class == null){
            Log.e("SDKProxy", "setOnCloudTaskListener: com.draletro.play.api.OnCloudTaskListener not found ");
            return;
        }

        Object cloudTaskListenerProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),OnCloudTaskListener_class, listener);
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setOnCloudTaskListener")
                        .addParameterTypes(OnCloudTaskListener_class)
                        .addArgs(cloudTaskListenerProxy));
    }

    /**
     * Multicast setter. The first call creates the list and registers one proxy; every call then
     * adds the listener unless it is null or already present, so registering the same listener
     * twice delivers each error once.
     */
    @Override
    public void setOnErrorListener(OnPlayErrorListener listener) {
        if (!isSdkReady()) {
            return;
        }

        if(errorListeners == null){
            errorListeners = new ArrayList<OnPlayErrorListener>();

            Class OnPlayErrorListener_class = dexContext.getClazz("com.draletro.play.api.OnPlayErrorListener");
            Object proxy = Proxy.newProxyInstance(dexContext.getClassLoader(), new Class[]{OnPlayErrorListener_class}, new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] objects) {
                    // Each error goes to the host listeners in registration order, then once to
                    // the event dispatcher, with the same three values.
                    if (TextUtils.equals("onError", method.getName())) {
                        if (errorListeners != null) {
                            for (OnPlayErrorListener listener : errorListeners){
                                if(listener != null){
                                    // The message is passed as null when the plugin sends none;
                                    // the two codes are unboxed positionally.
                                    listener.onError((int)objects[0],(int)objects[1], objects[2] != null ? (String) objects[2] : null );
                                }
                            }

                            eventDispatcher.dispatchError((int)objects[0], (int)objects[1], objects[2] != null ? (String) objects[2] : null);
                        }
                    } else if (TextUtils.equals("equals", method.getName())){
                        return false;
                    }
                    return null;
                }
            });

            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setOnErrorListener")
                            .addParameterTypes(OnPlayErrorListener_class)
                            .addArgs(new Object[]{proxy}));
        }

        // Added after registration, including on the first call, so the proxy never sees a list
        // lacking the listener that triggered it.
        if(listener != null && !errorListeners.contains(listener)) {
            errorListeners.add(listener);
        }
    }

    /**
     * Wrapped with RefUtil after checking the interface; a missing class logs and returns.
     */
    @Override
    public void setOnForceQuitListener(OnForceQuitListener onForceQuitListener) {
        if (!isSdkReady()) {
            return;
        }

        Class OnForceQuitListener_class = dexContext.getClazz("com.draletro.play.api.OnForceQuitListener");
        if(OnForceQuitListener_class == null){
            Log.e("SDKProxy", "setOnForceQuitListener: com.draletro.play.api.OnForceQuitListener not found ");
            return;
        }

        Object forceQuitListenerProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),OnForceQuitListener_class, onForceQuitListener);
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setOnForceQuitListener")
                        .addParameterTypes(OnForceQuitListener_class)
                        .addArgs(forceQuitListenerProxy));

    }

    /**
     * Register-once pattern; the proxy forwards a long and a String to whichever listener the
     * field holds at delivery time.
     */
    @Override
    public void setOnFrameInfoListener(OnFrameInfoListener listener) {
        if (!isSdkReady()) {
            return;
        }

        if(frameInfoListener == null){
            Class OnFrameInfoListener_class = dexContext.getClazz("com.draletro.play.api.OnFrameInfoListener");
            Object proxy = Proxy.newProxyInstance(dexContext.getClassLoader(), new Class[]{OnFrameInfoListener_class}, new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] objects) {
                    if (TextUtils.equals("onFrameMsInfo", method.getName())) {
                        if (frameInfoListener != null) {
                            frameInfoListener.onFrameMsInfo((long)objects[0], (String) objects[1]);
                        }
                    } else if (TextUtils.equals("equals", method.getName())){
                        return false;
                    }
                    return null;
                }
            });

            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setOnFrameInfoListener")
                            .addParameterTypes(OnFrameInfoListener_class)
                            .addArgs(new Object[]{proxy}));
        }
        this.frameInfoListener = listener;
    }

    /**
     * No null check on the interface class before wrapping.
     */
    @Override
    public void setOnFrameRenderedListener(OnFrameRenderedListener listener) {
        if (!isSdkReady()) {
            return;
        }

        Class OnFrameRenderedListener_class = dexContext.getClazz("com.draletro.play.api.OnFrameRenderedListener");
        Object frameRenderedListenerProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),OnFrameRenderedListener_class, listener);
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setOnFrameRenderedListener")
                        .addParameterTypes(OnFrameRenderedListener_class)
                        .addArgs(frameRenderedListenerProxy));

    }

    @Override
    public void setOnGamePadDataBackListener(OnGamePadDataListener listener) {
        if (!isSdkReady()) {
            return;
        }

        Class OnGamePadDataListener_class = dexContext.getClazz("com.draletro.play.api.OnGamePadDataListener");
        Object gamePadDataListenerProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),OnGamePadDataListener_class, listener);
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setOnGamePadDataBackListener")
                        .addParameterTypes(OnGamePadDataListener_class)
                        .addArgs(gamePadDataListenerProxy));
    }

    /**
     * The listener type is a nested interface of View. It is found by walking View's declared
     * classes, as loaded through DexContext, and matching the binary name; the wrapped listener is
     * then handed to the plugin.
     */
    @Override
    public void setOnGenericMotionListener(View.OnGenericMotionListener listener) {
        if (!isSdkReady()) {
            return;
        }

        Class View_class = dexContext.getClazz("android.view.View");
        if(View_class == null){
            Log.e("SDKProxy", "setOnGenericMotionListener: android.view.View not found ");
            return;
        }

        Class OnGenericMotionListener_class = null;
        Class[] classes = View_class.getDeclaredClasses();
        // Each iteration assigns the candidate and clears it again unless the name matches, so
        // after the loop the variable is either the matching nested class or null.
        for(int i =0; i < classes.length; i++){
            OnGenericMotionListener_class = classes[i];
            if(OnGenericMotionListener_class != null && TextUtils.equals("android.view.View$OnGenericMotionListener", OnGenericMotionListener_class.getName())){
                break;
            }
            OnGenericMotionListener_class = null;
        }

        if(OnGenericMotionListener_class == null){
            Log.e("SDKProxy", "setOnGenericMotionListener: android.view.View$OnGenericMotionListenernot found ");
            return;
        }

        Object genericMotionListenerProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),OnGenericMotionListener_class, listener);
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setOnGenericMotionListener")
                        .addParameterTypes(OnGenericMotionListener_class)
                        .addArgs(genericMotionListenerProxy));
    }

    @Override
    public void setOnInputControllerListener(OnInputControllerListener inputControllerListener) {
        if (!isSdkReady()) {
            return;
        }

        Class OnInputControllerListener_class = dexContext.getClazz("com.draletro.play.api.OnInputControllerListener");
        if(OnInputControllerListener_class == null){
            Log.e("SDKProxy", "setOnInputControllerListener: com.draletro.play.api.OnInputControllerListener not found ");
            return;
        }

        Object inputControllerListenerProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),OnInputControllerListener_class, inputControllerListener);
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setOnInputControllerListener")
                        .addParameterTypes(OnInputControllerListener_class)
                        .addArgs(inputControllerListenerProxy));
    }

    /**
     * Register-once pattern. The proxy converts the plugin's status object into a host
     * NetStatusInfo by reading its public long fields delay and packectLossRate, and does that
     * reading even when no host listener is stored.
     */
    @Override
    public void setOnNetStatusListener(OnPlayNetStatusListener listener) {
        if (!isSdkReady()) {
            return;
        }

        if (netStatusListener == null) {
            Class OnPlayNetStatusListener_class = dexContext.getClazz("com.draletro.play.api.OnPlayNetStatusListener");
            Object proxy = Proxy.newProxyInstance(dexContext.getClassLoader(), new Class[]{OnPlayNetStatusListener_class}, new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] objects) throws IllegalAccessException, NoSuchFieldException {
                    if (TextUtils.equals("onNetStatus", method.getName())) {
                        // Reflection failures are thrown from invoke; because the listener method
                        // does not declare them, Proxy rethrows them to the plugin wrapped in
                        // UndeclaredThrowableException.
                        Field delayField = objects[0].getClass().getField("delay");
                        Field packectLossRateField = objects[0].getClass().getField("packectLossRate");
                        NetStatusInfo netStatusInfo = new NetStatusInfo();
                        netStatusInfo.delay = delayField.getLong(objects[0]);
                        netStatusInfo.packectLossRate = packectLossRateField.getLong(objects[0]);
                        if (netStatusListener != null) {
                            netStatusListener.onNetStatus(netStatusInfo);
                        }
                    } else if (TextUtils.equals("equals", method.getName())){
                        return false;
                    }
                    return null;
                }
            });

            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setOnNetStatusListener")
                            .addParameterTypes(OnPlayNetStatusListener_class)
                            .addArgs(new Object[]{proxy}));
        }

        this.netStatusListener = listener;
    }

    /**
     * Register-once pattern behind an interface check. The plugin's request object is rebuilt for
     * the host as a PermissionRequest2.
     */
    @Override
    public void setOnPermissionCallback(OnPermissionListener listener) {
        if (!isSdkReady()) {
            return;
        }

        Class OnPermissionListener_class = dexContext.getClazz("com.draletro.play.api.OnPermissionListener");
        if(OnPermissionListener_class == null){
            Log.e("SDKProxy", "getScreenShotFile: com.draletro.play.api.OnPermissionListener not found ");
            return;
        }

        if(permissionListener == null){
            Object proxy = Proxy.newProxyInstance(dexContext.getClassLoader(), new Class[]{OnPermissionListener_class}, new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] objects) throws IllegalAccessException, NoSuchFieldException {
                    if (TextUtils.equals("onRequest", method.getName())) {
                        if (permissionListener != null) {
                            // The permissions array and request code are read from private fields
                            // of the request object's superclass, made accessible first; the
                            // original plugin object is kept inside PermissionRequest2 as well.
                            Field mPermissionsField = objects[0].getClass().getSuperclass().getDeclaredField("mPermissions");
                            mPermissionsField.setAccessible(true);
                            Object mPermissionsObj = mPermissionsField.get(objects[0]);
                            Field mRequestCodeField = objects[0].getClass().getSuperclass().getDeclaredField("mRequestCode");
                            mRequestCodeField.setAccessible(true);
                            Object mRequestCodeObj = mRequestCodeField.get(objects[0]);
                            PermissionRequest2 permissionRequest2 = new PermissionRequest2((String[])mPermissionsObj, (int)mRequestCodeObj, objects[0]);
                            permissionListener.onRequest(permissionRequest2);
                        }
                    } else if (TextUtils.equals("equals", method.getName())){
                        return false;
                    }
                    return null;
                }
            });

            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setOnPermissionCallback")
                            .addParameterTypes(OnPermissionListener_class)
                            .addArgs(new Object[]{proxy}));
        }
        this.permissionListener = listener;
    }

    /**
     * Register-once pattern; onPrepared carries no arguments and is dropped while the field is
     * null.
     */
    @Override
    public void setOnPreparedListener(OnPlayPreparedListener listener) {
        if (!isSdkReady()) {
            return;
        }

        if(preparedListener == null){

            Class OnPlayPreparedListener_class = dexContext.getClazz("com.draletro.play.api.OnPlayPreparedListener");

            Object proxy = Proxy.newProxyInstance(dexContext.getClassLoader(), new Class[]{OnPlayPreparedListener_class}, new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] objects) {
                    if (TextUtils.equals("onPrepared", method.getName())) {
                        if (preparedListener != null) {
                            preparedListener.onPrepared();
                        }
                    } else if (TextUtils.equals("equals", method.getName())){
                        return false;
                    }
                    return null;
                }
            });

            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setOnPreparedListener")
                            .addParameterTypes(OnPlayPreparedListener_class)
                            .addArgs(new Object[]{proxy}));
        }
        this.preparedListener = listener;
    }

    /**
     * Multicast like setOnErrorListener, but released events go only to the host listeners, not to
     * the event dispatcher.
     */
    @Override
    public void setOnReleasedListener(OnPlayReleasedListener listener) {
        if (!isSdkReady()) {
            return;
        }

        if(releasedListeners == null){
            releasedListeners = new ArrayList<OnPlayReleasedListener>();

            Class OnPlayReleasedListener_class = dexContext.getClazz("com.draletro.play.api.OnPlayReleasedListener");
            Object proxy = Proxy.newProxyInstance(dexContext.getClassLoader(), new Class[]{OnPlayReleasedListener_class}, new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] objects) {
                    if (TextUtils.equals("onReleased", method.getName())) {
                        if (releasedListeners != null) {
                            for (OnPlayReleasedListener listener : releasedListeners){
                                if(listener != null){
                                    // Arguments are two ints, a boolean and an optional message,
                                    // unboxed in that order.
                                    listener.onReleased((int)objects[0],(int)objects[1],(boolean) objects[2], objects[3] != null ? (String) objects[3] : null );
                                }
                            }
                        }
                    } else if (TextUtils.equals("equals", method.getName())){
                        return false;
                    }
                    return null;
                }
            });

            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setOnReleasedListener")
                            .addParameterTypes(OnPlayReleasedListener_class)
                            .addArgs(new Object[]{proxy}));
        }

        // Null and duplicate listeners are ignored, so each listener is notified at most once per
        // event.
        if(listener != null && !releasedListeners.contains(listener)) {
            releasedListeners.add(listener);
        }
    }

    /**
     * Interface class checked, then wrapped with RefUtil.
     */
    @Override
    public void setOnSensorListener(OnSensorListener sensorListener) {
        if (!isSdkReady()) {
            return;
        }

        Class OnSensorListener_class = dexContext.getClazz("com.draletro.play.api.OnSensorListener");
        if(OnSensorListener_class == null){
            Log.e("SDKProxy", "setOnSensorListener: com.draletro.play.api.OnSensorListener not found ");
            return;
        }

        Object sensorListenerProxy = RefUtil.createRefProxy(dexContext.getClassLoader(), OnSensorListener_class, sensorListener);
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setOnSensorListener")
                        .addParameterTypes(OnSensorListener_class)
                        .addArgs(sensorListenerProxy));
    }

    /**
     * Register-once pattern; the report arrives as a single String.
     */
    @Override
    public void setOnStatsReportListener(OnStatsReportListener listener) {
        if (!isSdkReady()) {
            return;
        }

        if (statsReportListener == null) {
            Class OnStatsReportListener_class = dexContext.getClazz("com.draletro.play.api.OnStatsReportListener");
            Object proxy = Proxy.newProxyInstance(dexContext.getClassLoader(), new Class[]{OnStatsReportListener_class}, new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] objects) {
                    if (TextUtils.equals("onStatsReport", method.getName())) {
                        if (statsReportListener != null) {
                            statsReportListener.onStatsReport((String)objects[0]);
                        }
                    } else if (TextUtils.equals("equals", method.getName())){
                        return false;
                    }

                    return null;
                }
            });

            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setOnStatsReportListener")
                            .addParameterTypes(OnStatsReportListener_class)
                            .addArgs(new Object[]{proxy}));

        }
        this.statsReportListener = listener;
    }

    /**
     * Multicast list with null and duplicate filtering; events are not passed to the dispatcher.
     */
    @Override
    public void setOnStatusExListener(OnPlayStatusExListener listener) {
        if (!isSdkReady()) {
            return;
        }

        if (statusExListeners == null) {
            statusExListeners = new ArrayList<OnPlayStatusExListener>();

            Class OnPlayStatusExListener_class = dexContext.getClazz("com.draletro.play.api.OnPlayStatusExListener");
            Object proxy = Proxy.newProxyInstance(dexContext.getClassLoader(), new Class[]{OnPlayStatusExListener_class}, new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] objects) {
                    if (TextUtils.equals("onStatusEx", method.getName())) {
                        if (statusExListeners != null) {
                            for (OnPlayStatusExListener listener : statusExListeners){
                                if(listener != null){
                                    listener.onStatusEx((int)objects[0], (int)objects[1],  objects[2] != null ? (String) objects[2] : null );
                                }
                            }
                        }
                    } else if (TextUtils.equals("equals", method.getName())){
                        return false;
                    }

                    return null;
                }
            });

            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setOnStatusExListener")
                            .addParameterTypes(OnPlayStatusExListener_class)
                            .addArgs(new Object[]{proxy}));
        }

        if(listener != null && !statusExListeners.contains(listener)) {
            statusExListeners.add(listener);
        }
    }

    /**
     * Multicast list; each status event goes to every stored host listener, then once to the
     * dispatcher.
     */
    @Override
    public void setOnStatusListener(OnPlayStatusListener listener) {
        if (!isSdkReady()) {
            return;
        }

        if(statusListeners == null){
            statusListeners = new ArrayList<OnPlayStatusListener>();

            Class OnPlayStatusListener_class = dexContext.getClazz("com.draletro.play.api.OnPlayStatusListener");

            Object proxy = Proxy.newProxyInstance(dexContext.getClassLoader(), new Class[]{OnPlayStatusListener_class}, new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] objects) {
                    if (TextUtils.equals("onStatus", method.getName())) {
                        if (statusListeners != null) {
                            for (OnPlayStatusListener listener : statusListeners){
                                if(listener != null){
                                    // Four int values and an optional message, unboxed
                                    // positionally; a null message stays null.
                                    listener.onStatus((int)objects[0], (int)objects[1], (int)objects[2], (int)objects[3], objects[4] != null ? (String) objects[4] : null );
                                }
                            }

                            eventDispatcher.dispatchStatus((int)objects[0], (int)objects[1], (int)objects[2], (int)objects[3], objects[4] != null ? (String) objects[4] : null);
                        }
                    } else if (TextUtils.equals("equals", method.getName())){
                        return false;
                    }

                    return null;
                }
            });

            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setOnStatusListener")
                            .addParameterTypes(OnPlayStatusListener_class)
                            .addArgs(new Object[]{proxy}));
        }


        // Same null and duplicate filter as the other multicast setters.
        if(listener != null && !statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    /**
     * Register-once pattern; the update arrives as a single String, which may be null.
     */
    @Override
    public void setOnStreamParamsListener(OnPlayStreamParamsListener listener) {
        if (!isSdkReady()) {
            return;
        }

        if (streamParamsListener == null) {

            Class OnPlayStreamParamsListener_class = dexContext.getClazz("com.draletro.play.api.OnPlayStreamParamsListener");
            Object proxy = Proxy.newProxyInstance(dexContext.getClassLoader(), new Class[]{OnPlayStreamParamsListener_class}, new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] objects) {
                    if (TextUtils.equals("onParamsUpdate", method.getName())) {
                        if (streamParamsListener != null) {
                            streamParamsListener.onParamsUpdate(objects[0] != null ? (String) objects[0] : null);
                        }
                    } else if (TextUtils.equals("equals", method.getName())){
                        return false;
                    }
                    return null;
                }
            });

            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setOnStreamParamsListener")
                            .addParameterTypes(OnPlayStreamParamsListener_class)
                            .addArgs(new Object[]{proxy}));
        }

        this.streamParamsListener = listener;
    }

    /**
     * Interface class not checked before wrapping; the proxy is passed inside an explicit
     * Object[].
     */
    @Override
    public void setOnVibrateDataListener(OnVibrateDataListener onVibrateDataListener) {
        if (!isSdkReady()) {
            return;
        }


        Class OnVibrateDataListener_class = dexContext.getClazz("com.draletro.play.api.OnVibrateDataListener");
        Object vibrateDataListenerProxy = RefUtil.createRefProxy(dexContext.getClassLoader(), OnVibrateDataListener_class, onVibrateDataListener);
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setOnVibrateDataListener")
                        .addParameterTypes(OnVibrateDataListener_class)
                        .addArgs(new Object[]{vibrateDataListenerProxy}));
    }

    /**
     * Bounds-checked ordinal mapping; an out-of-range orientation sends nothing.
     */
    @Override
    public void setOrientation(PlayOrientation orientation) {
        if (!isSdkReady()) {
            return;
        }

        Class PlayOrientation_class = dexContext.getClazz("com.draletro.play.api.PlayOrientation");
        if(PlayOrientation_class.getEnumConstants() != null && orientation.ordinal() < PlayOrientation_class.getEnumConstants().length){
            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setOrientation")
                            .addParameterTypes(PlayOrientation_class)
                            .addArgs(PlayOrientation_class.getEnumConstants()[orientation.ordinal()]));
        }
    }

    @Override
    public void setPhysicalInputDeviceDisable(boolean disable) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setPhysicalInputDeviceDisable")
                        .addParameterTypes(boolean.class).addArgs(disable));
    }

    @Override
    public void setPreferHEVC(boolean isPreferHardware) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setPreferHEVC")
                        .addParameterTypes(boolean.class).addArgs(isPreferHardware));
    }

    @Override
    public void setQuality(PlayQualityLevel playQualityLevel) {
        if (!isSdkReady()) {
            return;
        }

        Class PlayQualityLevel_class = dexContext.getClazz("com.draletro.play.api.PlayQualityLevel");
        if(PlayQualityLevel_class.getEnumConstants() != null && playQualityLevel.ordinal() < PlayQualityLevel_class.getEnumConstants().length){
            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setQuality")
                            .addParameterTypes(PlayQualityLevel_class)
                            .addArgs(PlayQualityLevel_class.getEnumConstants()[playQualityLevel.ordinal()]));
        }
    }

    /**
     * Same view bridging as startPlay: each call creates another plugin view and adds it as a
     * full-size child of the given host view, then passes that child to the plugin.
     */
    @Override
    public void setRenderTarget(LightPlayView lightPlayView, Activity activity) {
        if (!isSdkReady()) {
            return;
        }


        Object viewProxy = dexContext.newInstance("com.draletro.play.api.LightPlayView", new DexContext.MethodInvoker()
                .addParameterTypes(Context.class).addArgs(activity));
        lightPlayView.addView((View) viewProxy, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setRenderTarget")
                        .addParameterTypes(viewProxy.getClass(), Activity.class).addArgs(viewProxy, activity));
    }

    /**
     * Builds a plugin-side ReportParams through its no-argument constructor, copies phone, user
     * code and report URL onto it through the plugin's setters, then passes it using its runtime
     * class as the parameter type.
     */
    @Override
    public void setReportExtraParams(ReportParams reportParams) {
        if (!isSdkReady()) {
            return;
        }

        Object reportParamsProxy = dexContext.newInstance("com.draletro.core.api.ReportParams", new DexContext.MethodInvoker());

        dexContext.invoke(new DexContext.MethodInvoker(reportParamsProxy, "setPhone")
                .addParameterTypes(String.class).addArgs(reportParams.getPhone()));
        dexContext.invoke(new DexContext.MethodInvoker(reportParamsProxy, "setUser_code")
                .addParameterTypes(String.class).addArgs(reportParams.getUser_code()));
        dexContext.invoke(new DexContext.MethodInvoker(reportParamsProxy, "setReportUrl")
                .addParameterTypes(String.class).addArgs(reportParams.getReportUrl()));

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setReportExtraParams")
                        .addParameterTypes(reportParamsProxy.getClass()).addArgs(reportParamsProxy));
    }

    /**
     * Explicit variant of the setResource call the init and start methods make with the plugin's
     * own resources; this one forwards whatever the caller passes.
     */
    @Override
    public void setResource(Resources resources, String packageName) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setResource")
                        .addParameterTypes(Resources.class, String.class).addArgs(resources, packageName));
    }

    @Override
    public void setRoom(int room) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setRoom")
                        .addParameterTypes(int.class).addArgs(room));
    }

    @Override
    public void setSaturationRatio(float saturationRatio) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setSaturationRatio")
                        .addParameterTypes(float.class).addArgs(saturationRatio));
    }

    /**
     * Plugin class checked, then bounds-checked ordinal mapping.
     */
    @Override
    public void setScreenMode(EScreenMode scaleMode) {
        if (!isSdkReady()) {
            return;
        }

        Class EScreenMode_class = dexContext.getClazz("com.draletro.core.api.EScreenMode");
        if(EScreenMode_class == null){
            Log.e("SDKProxy", "com.draletro.core.api.EScreenMode not found ");
            return;
        }

        if(EScreenMode_class.getEnumConstants() != null && scaleMode.ordinal() < EScreenMode_class.getEnumConstants().length){
            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setScreenMode")
                            .addParameterTypes(EScreenMode_class)
                            .addArgs(EScreenMode_class.getEnumConstants()[scaleMode.ordinal()]));
        }
    }

    @Override
    public void setSessionId(String sessionId) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setSessionId")
                        .addParameterTypes(String.class).addArgs(sessionId));
    }

    /**
     * Three ints and the wrapped callback; a missing callback interface logs and returns.
     */
    @Override
    public void setSessionTimeout(int minute, int seconds, int videoLimitTime, OnAsyncTaskCallback callback) {
        if (!isSdkReady()) {
            return;
        }

        Class OnAsyncTaskCallback_class = dexContext.getClazz("com.draletro.play.api.OnAsyncTaskCallback");
        if(OnAsyncTaskCallback_class == null){
            Log.e("SDKProxy", "setSessionTimeout: com.draletro.play.api.OnAsyncTaskCallback not found ");
            return;
        }

        Object callBackProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),OnAsyncTaskCallback_class, callback);
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setSessionTimeout")
                        .addParameterTypes(int.class, int.class, int.class, OnAsyncTaskCallback_class)
                        .addArgs(minute, seconds, videoLimitTime, callBackProxy));
    }

    @Override
    public void setSharpRatio(int sharpRatio) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setSharpRatio")
                        .addParameterTypes(int.class).addArgs(sharpRatio));
    }

    /**
     * Wraps the listener in the plugin's IDownloadLimitListener after checking the class exists.
     */
    @Override
    public void setSpeedAdjustListener(IDownloadLimitListener downloadLimitListener) {
        if (!isSdkReady()) {
            return;
        }

        Class IDownloadLimitListener_class = dexContext.getClazz("com.draletro.play.api.network.IDownloadLimitListener");
        if(IDownloadLimitListener_class == null){
            Log.e("SDKProxy", "setSpeedAdjustListener: com.draletro.play.api.network.IDownloadLimitListener not found ");
            return;
        }

        Object downloadLimitListenerProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),IDownloadLimitListener_class, downloadLimitListener);
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setSpeedAdjustListener")
                        .addParameterTypes(IDownloadLimitListener_class)
                        .addArgs(downloadLimitListenerProxy));
    }

    /**
     * Bounds-checked ordinal mapping; out-of-range fit types send nothing.
     */
    @Override
    public void setStreamFitType(PlayStreamFitType fittype) {
        if (!isSdkReady()) {
            return;
        }

        Class PlayStreamFitType_class = dexContext.getClazz("com.draletro.play.api.PlayStreamFitType");
        if(PlayStreamFitType_class.getEnumConstants() != null && fittype.ordinal() < PlayStreamFitType_class.getEnumConstants().length){
            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "setStreamFitType")
                            .addParameterTypes(PlayStreamFitType_class)
                            .addArgs(PlayStreamFitType_class.getEnumConstants()[fittype.ordinal()]));
        }
    }

    /**
     * All three enums go through toEnumConstant, so an out-of-range value reaches the plugin as
     * null while the others are still sent.
     */
    @Override
    public void setStreamParams(PlayQualityLevel playQualityLevel, PlayFrameRate playFrameRate, PlayBitRate playBitRate, int bitRate) {
        if (!isSdkReady()) {
            return;
        }

        Class PlayQualityLevel_class = dexContext.getClazz("com.draletro.play.api.PlayQualityLevel");
        Class PlayFrameRate_class = dexContext.getClazz("com.draletro.play.api.PlayFrameRate");
        Class PlayBitRate_class = dexContext.getClazz("com.draletro.play.api.PlayBitRate");
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setStreamParams")
                        .addParameterTypes(PlayQualityLevel_class, PlayFrameRate_class, PlayBitRate_class, int.class)
                        .addArgs(toEnumConstant(PlayQualityLevel_class, playQualityLevel), toEnumConstant(PlayFrameRate_class, playFrameRate), toEnumConstant(PlayBitRate_class, playBitRate), bitRate));

    }

    @Override
    public void setStreamProtocol(int ptl) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setStreamProtocol")
                        .addParameterTypes(int.class).addArgs(ptl));
    }

    /**
     * Builds a list of plugin PlayMode constants by ordinal, skipping values the plugin enum
     * lacks. Example: host ordinals 0 and 5 against three plugin constants produce a one-element
     * list. A null or empty input sends an empty list.
     */
    @Override
    public void setSupportPlayMode(List<PlayMode> playModes) {
        if (!isSdkReady()) {
            return;
        }

        Class PlayMode_class = dexContext.getClazz("com.draletro.play.api.PlayMode");
        List supportList = new ArrayList();
        Object[] enumConstants = PlayMode_class.getEnumConstants();
        if(playModes != null && playModes.size() > 0 && enumConstants != null){
            for(PlayMode playMode : playModes){
                if(playMode.ordinal() < enumConstants.length){
                    supportList.add(enumConstants[playMode.ordinal()]);
                }
            }
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setSupportPlayMode")
                        .addParameterTypes(List.class)
                        .addArgs(supportList));
    }

    @Override
    public void setTargetUuid(long uuid) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setTargetUuid")
                        .addParameterTypes(long.class).addArgs(uuid));
    }

    @Override
    public void setTrafficStatsUid(int uid) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setTrafficStatsUid")
                        .addParameterTypes(int.class).addArgs(uid));
    }

    @Override
    public void setUserPolicy(int userType) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setUserPolicy")
                        .addParameterTypes(int.class).addArgs(userType));
    }

    @Override
    public void setVibrate(boolean openVibrate) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setVibrate")
                        .addParameterTypes(boolean.class).addArgs(openVibrate));
    }

    @Override
    public void setVolume(int volume) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setVolume")
                        .addParameterTypes(int.class).addArgs(volume));
    }

    @Override
    public void setWallPaperID(long wallPaperId) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setWallPaperID")
                        .addParameterTypes(long.class).addArgs(wallPaperId));
    }

    @Override
    public void setWifiLowLatency(boolean enable) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "setWifiLowLatency")
                        .addParameterTypes(boolean.class).addArgs(enable));
    }

    @Override
    public void showCursor(boolean show) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "showCursor")
                        .addParameterTypes(boolean.class).addArgs(show));
    }

    /**
     * Stores the listener, then registers either a new proxy or null, so passing null both clears
     * the stored listener and tells the plugin there is none.
     */
    @Override
    public void startAudioRecord(boolean pcm, OnAudioListener onAudioListener) {
        if (!isSdkReady()) {
            return;
        }

        Class OnAudioListener_class = dexContext.getClazz("com.draletro.play.api.OnAudioListener");
        if(OnAudioListener_class == null){
            Log.e("SDKProxy", "startAudioRecord: com.draletro.play.api.OnAudioListener not found ");
            return;
        }

        audioListener = onAudioListener;

        if(onAudioListener != null){
            Object audioListenerProxy = Proxy.newProxyInstance(dexContext.getClassLoader(), new Class[]{OnAudioListener_class}, new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] objects) {
                    // The plugin's AudioStatus arrives as its own enum; its ordinal, read
                    // reflectively through DexContext, indexes the host AudioStatus values, so the
                    // two enums must declare constants in the same order.
                    if (method != null && TextUtils.equals(method.getName(), "onStatus")) {
                        if (audioListener != null && objects[0] != null) {
                            int audioStatusOrdinal = (Integer) dexContext.invoke(new DexContext.MethodInvoker(objects[0], "ordinal"));
                            OnAudioListener.AudioStatus audioStatus = OnAudioListener.AudioStatus.values()[audioStatusOrdinal];
                            audioListener.onStatus(audioStatus);
                        }
                    } else if (method != null && TextUtils.equals("toString", method.getName())) {
                        // Unlike the other proxies, toString and equals are answered here:
                        // toString uses the host listener's, and equals is identity against the
                        // proxy object itself.
                        return audioListener != null ? audioListener.toString() : null;
                    } else if ((method != null && TextUtils.equals("equals", method.getName())) && objects != null && objects.length == 1) {
                        return o == objects[0];
                    }
                    return null;
                }
            });

            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "startAudioRecord")
                            .addParameterTypes(boolean.class, OnAudioListener_class)
                            .addArgs(pcm, audioListenerProxy));
        } else {
            dexContext
                    .invoke(new DexContext.MethodInvoker(lightPlay, "startAudioRecord")
                            .addParameterTypes(boolean.class, OnAudioListener_class)
                            .addArgs(pcm, null));
        }
    }

    @Override
    public void startRecording() {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "startRecording"));
    }

    /**
     * Same view bridging as startPlay, followed by setResource once rendering has started.
     */
    @Override
    public void startRender(LightPlayView lightPlayView, Activity activity) {
        if (!isSdkReady()) {
            return;
        }

        Object viewProxy = dexContext.newInstance("com.draletro.play.api.LightPlayView", new DexContext.MethodInvoker()
                .addParameterTypes(Context.class).addArgs(activity));
        lightPlayView.addView((View) viewProxy, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "startRender")
                        .addParameterTypes(viewProxy.getClass(), Activity.class)
                        .addArgs(viewProxy, activity));

        dexContext.invoke(new DexContext.MethodInvoker(lightPlay, "setResource")
                .addParameterTypes(Resources.class, String.class)
                .addArgs(PluginResourcesProvider.getResources(), "com.lp.sdk.plugin"));


    }

    /**
     * Interface class not checked before wrapping the callback.
     */
    @Override
    public void startScreenshot(OnScreenshotCallBack onScreenshotCallBack) {
        if (!isSdkReady()) {
            return;
        }

        Class OnScreenshotCallBack_class = dexContext.getClazz("com.draletro.play.api.OnScreenshotCallBack");
        Object screenshotCallBackProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),OnScreenshotCallBack_class, onScreenshotCallBack);
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "startScreenshot")
                        .addParameterTypes(OnScreenshotCallBack_class)
                        .addArgs(screenshotCallBackProxy));

    }

    @Override
    public void startZoom() {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "startZoom"));
    }

    @Override
    public void stopRecording() {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "stopRecording"));
    }

    @Override
    public void stopZoom() {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "stopZoom"));
    }

    @Override
    public void tryH264(boolean tryH264) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "tryH264")
                        .addParameterTypes(boolean.class).addArgs(tryH264));
    }

    @Override
    public void uninit() {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "uninit"));
    }

    /**
     * The JSONObject is a platform type and passes as is; only the callback is wrapped.
     */
    @Override
    public void updateBaseInfo(JSONObject obj, BaseCallBack callBack) {
        if (!isSdkReady()) {
            return;
        }

        Class BaseCallBack_class = dexContext.getClazz("com.draletro.play.api.BaseCallBack");
        Object baseCallBackProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),BaseCallBack_class, callBack);
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "updateBaseInfo")
                        .addParameterTypes(JSONObject.class, BaseCallBack_class)
                        .addArgs(obj, baseCallBackProxy));

    }

    @Override
    public void updateToken(String sdkToken) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "updateToken")
                        .addParameterTypes(String.class).addArgs(sdkToken));
    }

    /**
     * Checks the plugin's IUploadListener interface exists, then wraps the listener and forwards
     * it.
     */
    @Override
    public void uploadLocalLog(IUploadListener listener) {
        if (!isSdkReady()) {
            return;
        }

        Class IUploadListener_class = dexContext.getClazz("com.draletro.core.common.upload.IUploadListener");
        if(IUploadListener_class == null){
            Log.e("SDKProxy", "uploadLocalLog: com.draletro.core.common.upload.IUploadListener not found ");
            return;
        }

        Object uploadListenerProxy = RefUtil.createRefProxy(dexContext.getClassLoader(),IUploadListener_class, listener);
        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "uploadLocalLog")
                        .addParameterTypes(IUploadListener_class)
                        .addArgs(uploadListenerProxy));
    }

    @Override
    public void useSDKInputUi(boolean use) {
        if (!isSdkReady()) {
            return;
        }

        dexContext
                .invoke(new DexContext.MethodInvoker(lightPlay, "useSDKInputUi")
                        .addParameterTypes(boolean.class).addArgs(use));
    }

}
