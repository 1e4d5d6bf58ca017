// Stand-in for the Yt cloud-play SDK's com.draletro.lite.play.util.RefUtil (not served): moves callbacks and beans across the
// host/plugin class boundary by method and field name.
package com.draletro.lite.play.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

public final class RefUtil {
    private RefUtil() {
    }

    /**
     * A proxy of the plugin's interface that forwards each call to the host object's public method of the same name
     * and arity. A null host object gives null, so the plugin sees no callback.
     */
    public static Object createRefProxy(ClassLoader loader, Class<?> pluginInterface, Object hostObject) {
        if (hostObject == null || pluginInterface == null) {
            return null;
        }
        return Proxy.newProxyInstance(loader, new Class<?>[]{pluginInterface}, (proxy, method, args) -> {
            int arity = args == null ? 0 : args.length;
            if (method.getName().equals("equals") && arity == 1) {
                return proxy == args[0];
            }
            for (Method hostMethod : hostObject.getClass().getMethods()) {
                if (hostMethod.getName().equals(method.getName()) && hostMethod.getParameterTypes().length == arity) {
                    hostMethod.setAccessible(true);
                    return hostMethod.invoke(hostObject, args);
                }
            }
            return null;
        });
    }

    /** Copies the plugin object's instance fields into a new host object, matching fields by name. */
    public static Object fromObject(Class<?> hostClass, Class<?> pluginClass, Object pluginObject) throws ReflectiveOperationException {
        if (pluginObject == null) {
            return null;
        }
        if (hostClass.isInstance(pluginObject)) {
            return pluginObject;
        }
        Object hostObject = hostClass.getDeclaredConstructor().newInstance();
        for (Field pluginField : pluginClass.getDeclaredFields()) {
            if (Modifier.isStatic(pluginField.getModifiers())) {
                continue;
            }
            Field hostField;
            try {
                hostField = hostClass.getDeclaredField(pluginField.getName());
            } catch (NoSuchFieldException e) {
                continue;
            }
            pluginField.setAccessible(true);
            hostField.setAccessible(true);
            hostField.set(hostObject, pluginField.get(pluginObject));
        }
        return hostObject;
    }
}
