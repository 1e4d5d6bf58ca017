/*
 * Thin wrapper over the private SharedPreferences file "light_open_sdk", keeping one editor for
 * all writes. Each put saves with apply(), which updates the in-memory values at once and writes
 * to disk in the background.
 */
package com.draletro.opensdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SPUtil {

    private SharedPreferences.Editor editor;
    private SharedPreferences sp;

    public SPUtil(Context cxt) {
        sp = cxt.getSharedPreferences("light_open_sdk", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    public boolean getBoolean(String key, Boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        return sp.getFloat(key, defValue);
    }

    /**
     * Rebinds this object to another preferences file and a new editor, so every later get and put
     * uses that file.
     */
    public void getInstance(Context cxt, String prefName) {
        sp = cxt.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putBoolean(String key, Boolean vaule) {
        editor.putBoolean(key, vaule);
        editor.apply();
    }

    public void putFloat(String key, float vaule) {
        editor.putFloat(key, vaule);
        editor.apply();
    }

    public void putInt(String key, int vaule) {
        editor.putInt(key, vaule);
        editor.apply();
    }

    public void putLong(String key, long vaule) {
        editor.putLong(key, vaule);
        editor.apply();
    }

    public void putString(String key, String vaule) {
        // A null key is silently ignored here, unlike in the other put methods.
        if (key == null) {
            return;
        }
        editor.putString(key, vaule);
        editor.apply();
    }
}
