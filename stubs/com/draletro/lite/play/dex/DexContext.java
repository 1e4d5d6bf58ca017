// Stand-in for the Yt cloud-play SDK's plugin loader com.draletro.lite.play.dex.DexContext (not served). The real one loads the
// SDK plugin dex from the app's files; here the plugin is the plain stand-in com.draletro.play.plugin.LightPlayPlugin, found by
// name in the app's own class loader. Calls into it go by reflection, as SdkProxy and GamePadServiceImplProxy expect.
package com.draletro.lite.play.dex;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DexContext {
    private static final String TAG = "DexContext";
    /** Entry class of the plugin: it has a (Context) constructor and getGamePadService(). */
    private static final String PLUGIN_CLASS = "com.draletro.play.plugin.LightPlayPlugin";

    private static final DexContext INSTANCE = new DexContext();

    private Context context;
    private Object lightPlay;
    private Object gamePadService;

    public static DexContext getInstance() {
        return INSTANCE;
    }

    /** Loads the plugin once; the APIFactory calls this when hot update is enabled. */
    public synchronized boolean load(Context context) {
        this.context = context.getApplicationContext();
        if (lightPlay == null) {
            lightPlay = newInstance(PLUGIN_CLASS, new MethodInvoker().addParameterTypes(Context.class).addArgs(this.context));
        }
        return lightPlay != null;
    }

    public synchronized Object getLightPlay() {
        return lightPlay;
    }

    /** The plugin's gamepad service, created on first use; release() drops it. */
    public synchronized Object getGamePadService() {
        if (gamePadService == null && lightPlay != null) {
            gamePadService = invoke(new MethodInvoker(lightPlay, "getGamePadService"));
        }
        return gamePadService;
    }

    public ClassLoader getClassLoader() {
        return DexContext.class.getClassLoader();
    }

    /** Null when the plugin has no such class. */
    public Class<?> getClazz(String className) {
        try {
            return Class.forName(className, true, getClassLoader());
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "class not found: " + className);
            return null;
        }
    }

    /** Creates a plugin object through the constructor whose parameter types the invoker holds; null on failure. */
    public Object newInstance(String className, MethodInvoker invoker) {
        Class<?> clazz = getClazz(className);
        if (clazz == null) {
            return null;
        }
        try {
            Constructor<?> constructor = clazz.getConstructor(invoker.parameterTypes());
            return constructor.newInstance(invoker.args());
        } catch (InvocationTargetException e) {
            Log.e(TAG, "newInstance " + className, e.getCause());
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "newInstance " + className + ": " + e);
        }
        return null;
    }

    /**
     * Calls the invoker's public method on its target. A missing target or method, or an exception in the plugin,
     * is logged and gives null.
     */
    public Object invoke(MethodInvoker invoker) {
        if (invoker.target == null) {
            Log.w(TAG, "invoke " + invoker.methodName + ": no target");
            return null;
        }
        try {
            Method method = invoker.target.getClass().getMethod(invoker.methodName, invoker.parameterTypes());
            return method.invoke(invoker.target, invoker.args());
        } catch (InvocationTargetException e) {
            Log.e(TAG, "invoke " + invoker.methodName, e.getCause());
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "invoke " + invoker.methodName + Arrays.toString(invoker.parameterTypes()) + ": " + e);
        }
        return null;
    }

    /** Ends the plugin session: its gamepad service is dropped and made anew on the next use. */
    public synchronized void release() {
        gamePadService = null;
    }

    public static class MethodInvoker {
        private final Object target;
        private final String methodName;
        private final List<Class<?>> parameterTypes = new ArrayList<>();
        private final List<Object> args = new ArrayList<>();

        /** For constructors: no target and no name. */
        public MethodInvoker() {
            this(null, null);
        }

        public MethodInvoker(Object target, String methodName) {
            this.target = target;
            this.methodName = methodName;
        }

        public MethodInvoker addParameterTypes(Class<?>... types) {
            parameterTypes.addAll(Arrays.asList(types));
            return this;
        }

        public MethodInvoker addArgs(Object... values) {
            if (values == null) {
                args.add(null);
            } else {
                args.addAll(Arrays.asList(values));
            }
            return this;
        }

        Class<?>[] parameterTypes() {
            return parameterTypes.toArray(new Class<?>[0]);
        }

        Object[] args() {
            return args.toArray();
        }
    }
}
