/*
 * Implements the game pad service by calling same-named methods, with matching parameter types, on
 * the service object that DexContext holds. Each method that reaches the service first checks
 * isLoadSuccess(). When that check fails, the method returns nothing, null, false or 0 without
 * touching the service. Primitives, strings and framework types cross as they are, while entity
 * and listener types are resolved through the dex context. Returned entities are rebuilt as host
 * ProvideVirtualControlEntity objects by RefUtil.fromObject. An outgoing entity is rebuilt on the
 * loaded side from its mode and name, and the finish callback returns through a
 * java.lang.reflect.Proxy that calls a stored listener.
 */
package com.controller.gamepad;

import android.content.res.Resources;
import android.view.View;

import com.controller.input.virtualController.entity.ProvideVirtualControlEntity;
import com.controller.listener.OnGamePadFinishListener;
import com.draletro.core.api.APIFactory;
import com.draletro.lite.play.dex.DexContext;
import com.draletro.lite.play.util.RefUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class GamePadServiceImplProxy implements IGamePadService {

    /**
     * Tag passed to the bridge service's waterLog when an entity conversion fails.
     */
    private static final String TAG = "GamePadServiceImpl";
    /**
     * Taken once in the constructor, and isLoadSuccess() still checks it. The service object
     * itself is fetched from DexContext.getInstance() on every call.
     */
    private DexContext mDexContext;
    /**
     * The bridge proxy reads this field each time a finish arrives, so the finish goes to
     * whichever listener is stored at that moment, not the one passed when that proxy was made.
     */
    private OnGamePadFinishListener mOnGamePadFinishListener;
    /**
     * Only the context is taken here, before any service may exist. Whether a service is present
     * is decided later, on each call.
     */
    public GamePadServiceImplProxy(){
        mDexContext = DexContext.getInstance();
    }

    @Override
    public void loadControllerInfoAndDisplay() {
        loadControllerInfoAndDisplay(null);
    }

    @Override
    public void showGamePad() {
        loadControllerInfoAndDisplay();
    }

    @Override
    public void loadControllerInfoAndDisplay(OnGamePadFinishListener onGamePadFinishListener) {
        // Returning here also skips storing the new listener, so the one from the previous call
        // stays in place.
        if (!isLoadSuccess()) {
            return;
        }

        // Every call loads and displays the pad in the loaded service, as GamePadManager does,
        // with a bridge listener that hands the finish to the listener stored below.
        // The interface is looked up through the dex context so the proxy matches the
        // parameter type of the loaded method, not the host's copy of the class.
        Class<?> onGamePadFinishListenerClz = mDexContext.getClazz("com.controller.listener.OnGamePadFinishListener");
        // The handler answers any method called on the proxy the same way, ignoring its name and
        // arguments. It calls onFinish() on the stored listener and returns null.
        Object instance = Proxy.newProxyInstance(mDexContext.getClassLoader(),
                new Class[]{onGamePadFinishListenerClz}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
                        if (mOnGamePadFinishListener != null) {
                            mOnGamePadFinishListener.onFinish();
                        }
                        return null;
                    }
                });

        Object[] args = new Object[1];
        args[0] = instance;
        mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "loadControllerInfoAndDisplay")
                .addParameterTypes(onGamePadFinishListenerClz)
                .addArgs(args));
        // The field is set only after the call returns. Because every earlier bridge proxy reads
        // this same field, a later call redirects their finishes to the new listener as well.
        mOnGamePadFinishListener = onGamePadFinishListener;
    }

    @Override
    public void showGamePad(OnGamePadFinishListener onGamePadFinishListener) {
        loadControllerInfoAndDisplay(onGamePadFinishListener);
    }

    @Override
    public Object debug_get(String s) {
        if (!isLoadSuccess()) {
            return null;
        }

        // The result is returned as the service gives it. Unlike the entity getters, it gets no
        // RefUtil conversion.
        return mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "debug_get")
                .addParameterTypes(String.class)
                .addArgs(s));
    }

    @Override
    public void debug_set(String s, Object arg, Object arg1, Object arg2, Object arg3) {
        if (!isLoadSuccess()) {
            return;
        }

        mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "debug_set")
                .addParameterTypes(String.class, Object.class, Object.class, Object.class, Object.class)
                .addArgs(s, arg, arg1, arg2, arg3));
    }

    @Override
    public ProvideVirtualControlEntity getCurrentVirtualType() {
        if (!isLoadSuccess()) {
            return null;
        }

        Object object = mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "getCurrentVirtualType"));
        ProvideVirtualControlEntity provideVirtualControlEntity = null;
        Class<?> provideVirtualControlEntityClz = mDexContext.getClazz("com.controller.input.virtualController.entity.ProvideVirtualControlEntity");
        // A null result skips conversion and returns null. A conversion that throws is logged and
        // also yields null, so callers see one result for both cases.
        if (object != null) {
            try {
                // The loaded object is rebuilt as the host's ProvideVirtualControlEntity.
                // RefUtil.fromObject is given both the host class and the loaded class to do this.
                provideVirtualControlEntity = (ProvideVirtualControlEntity) RefUtil.fromObject(ProvideVirtualControlEntity.class, provideVirtualControlEntityClz, object);
            } catch (Exception e) {
                APIFactory.getIGamePadBridgeService().waterLog(TAG, "getCurrentVirtualType:  " + e);
            }
        }
        return provideVirtualControlEntity;
    }

    @Override
    public int getMouseMode() {
        if (!isLoadSuccess()) {
            return 0;
        }

        return (int) mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "getMouseMode"));
    }

    @Override
    public int getMouseSensitivity() {
        if (!isLoadSuccess()) {
            return 0;
        }

        Object ret = mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "getMouseSensitivity"));
        // A null result maps to 0 instead of failing when it is unboxed to int.
        if (ret == null){
            return 0;
        }
        return (int) ret;
    }

    @Override
    public List<ProvideVirtualControlEntity> getSupportMode() {
        if (!isLoadSuccess()) {
            return null;
        }

        // Once the service is loaded a list is always returned, possibly empty. A null from this
        // method therefore means only that the service was not loaded.
        List<ProvideVirtualControlEntity> list = new ArrayList<>();
        // The raw List holds the loaded side's entity objects, which is why each one is converted
        // below.
        List result = (List) mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "getSupportMode"));

        Class<?> provideVirtualControlEntityClz = mDexContext.getClazz("com.controller.input.virtualController.entity.ProvideVirtualControlEntity");
        if (result != null) {
            // Each element is converted on its own. One that throws is logged and one that
            // converts to null is dropped, so three elements with one failure give a list of two.
            for (int i = 0; i < result.size(); i++) {
                try {
                    ProvideVirtualControlEntity entity = (ProvideVirtualControlEntity) RefUtil.fromObject(ProvideVirtualControlEntity.class, provideVirtualControlEntityClz, result.get(i));
                    if (entity != null) {
                        list.add(entity);
                    }
                } catch (Exception e) {
                    APIFactory.getIGamePadBridgeService().waterLog(TAG, "getAllInputDeviceInfo:  " + e);
                }
            }
        }

        return list;
    }

    @Override
    public int getVirtualControlAlpha() {
        if (!isLoadSuccess()) {
            return 0;
        }

        return (int) mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "getVirtualControlAlpha"));
    }

    @Override
    public void hideGamePad() {
        if (!isLoadSuccess()) {
            return;
        }

        mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "hideGamePad"));
    }

    @Override
    public void hideKeyboard() {
        if (!isLoadSuccess()) {
            return;
        }

        mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "hideKeyboard"));
    }

    @Override
    public void hideTvKeyboard() {
        if (!isLoadSuccess()) {
            return;
        }

        mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "hideTvKeyboard"));
    }

    @Override
    public boolean isDescShow() {
        if (!isLoadSuccess()) {
            return false;
        }

        return (boolean) mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "isDescShow"));
    }

    @Override
    public boolean isHideGamePad() {
        if (!isLoadSuccess()) {
            return false;
        }

        return (boolean) mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "isHideGamePad"));
    }

    @Override
    public boolean isKeyboardShowing() {
        if (!isLoadSuccess()) {
            return false;
        }

        return (boolean) mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "isKeyboardShowing"));
    }

    /**
     * Used by each method before it reaches the service. The service is re-read from the singleton
     * on every check, so calls start working once DexContext has a service and return defaults
     * again if it goes away.
     */
    boolean isLoadSuccess() {
        return (DexContext.getInstance().getGamePadService() != null && mDexContext != null);
    }

    @Override
    public boolean isMouseEnable() {
        if (!isLoadSuccess()) {
            return false;
        }

        return (boolean) mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "isMouseEnable"));
    }

    @Override
    public void onDestroy() {
        if (!isLoadSuccess()) {
            // When the service is not loaded, the stored listener is left as it is.
            return ;
        }

        // The listener is cleared, so a finish that still arrives reaches no one.
        mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "onDestroy"));
        mOnGamePadFinishListener = null;
    }

    @Override
    public boolean setAutoMouseMode() {
        if (!isLoadSuccess()) {
            return false;
        }

        return (boolean) mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "setAutoMouseMode"));
    }

    @Override
    public void setMouseEnable(boolean b) {
        if (!isLoadSuccess()) {
            return;
        }

        mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "setMouseEnable")
                .addParameterTypes(boolean.class)
                .addArgs(b));
    }

    @Override
    public void setMouseMode(int i) {
        if (!isLoadSuccess()) {
            return;
        }

        mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "setMouseMode")
                .addParameterTypes(int.class)
                .addArgs(i));
    }

    @Override
    public void setMouseSensitivity(int i) {
        if (!isLoadSuccess()) {
            return;
        }

        mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "setMouseSensitivity")
                .addParameterTypes(int.class)
                .addArgs(i));
    }

    @Override
    public void setOnTouchCallback(View.OnTouchListener onTouchListener) {
        if (!isLoadSuccess()) {
            return;
        }

        // View.OnTouchListener is passed using the host's class. It is not looked up through the
        // dex context the way the finish listener interface is.
        mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "setOnTouchCallback")
                .addParameterTypes(View.OnTouchListener.class)
                .addArgs(onTouchListener));
    }

    @Override
    public void setPluginPacketName(String s) {
        if (!isLoadSuccess()) {
            return;
        }

        mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "setPluginPacketName")
                .addParameterTypes(String.class)
                .addArgs(s));
    }

    @Override
    public void setResource(Resources resources, String s) {
        if (!isLoadSuccess()) {
            return;
        }

        // Resources and String likewise go across with the host's classes.
        mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "setResource")
                .addParameterTypes(Resources.class, String.class)
                .addArgs(resources, s));
    }

    @Override
    public void setVirtualControlAlpha(int i) {
        if (!isLoadSuccess()) {
            return;
        }
        mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "setVirtualControlAlpha")
                .addParameterTypes(int.class)
                .addArgs(i));
    }

    @Override
    public void setVirtualControlType(ProvideVirtualControlEntity provideVirtualControlEntity) {
        if (!isLoadSuccess()) {
            return;
        }

        // The argument must be non-null, since its getMode() and getName() are read with no check.
        // Only those two values reach the service, copied onto a fresh loaded-side entity.
        Object[] args = new Object[1];
        // The entity is created from the class named here through the dex context, so the service
        // receives an object of its own entity class.
        Object entity  = mDexContext.newInstance("com.controller.input.virtualController.entity.ProvideVirtualControlEntity", new DexContext.MethodInvoker());
        args[0] = entity;
        mDexContext.invoke(new DexContext.MethodInvoker(entity, "setMode")
                .addParameterTypes(int.class)
                .addArgs(provideVirtualControlEntity.getMode()));
        mDexContext.invoke(new DexContext.MethodInvoker(entity, "setName")
                .addParameterTypes(String.class)
                .addArgs(provideVirtualControlEntity.getName()));
        // The parameter type is the runtime class of the new entity, so the method lookup uses the
        // same class the argument has.
        mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "setVirtualControlType")
                .addParameterTypes(entity.getClass())
                .addArgs(args));
    }

    @Override
    public void showInputText() {
        if (!isLoadSuccess()) {
            return;
        }

        mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "showInputText"));
    }

    @Override
    public void showKeyboard() {
        if (!isLoadSuccess()) {
            return;
        }

        mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "showKeyboard"));
    }

    @Override
    public void showLocalGameInput() {
        if (!isLoadSuccess()) {
            return;
        }

        mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "showLocalGameInput"));
    }

    @Override
    public void showNameDesc(boolean b) {
        if (!isLoadSuccess()) {
            return;
        }

        mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "showNameDesc")
                .addParameterTypes(boolean.class)
                .addArgs(b));
    }

    @Override
    public void showTvKeyboard() {
        if (!isLoadSuccess()) {
            return;
        }

        mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "showTvKeyboard"));
    }

    @Override
    public void startEditHandleMode() {
        if (!isLoadSuccess()) {
            return;
        }

        mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "startEditHandleMode"));
    }

    @Override
    public void toggleDesc(boolean b) {
        if (!isLoadSuccess()) {
            return;
        }

        mDexContext.invoke(new DexContext.MethodInvoker(DexContext.getInstance().getGamePadService(), "toggleDesc")
                .addParameterTypes(boolean.class)
                .addArgs(b));
    }
}
