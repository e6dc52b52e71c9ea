/*
 * Reads and writes typed key-value pairs in one named SharedPreferences file opened in private
 * mode. Each call fetches the preferences by name again, and each write takes a fresh editor. The
 * overload is picked by the value or default type. Reading a key stored under a different type
 * throws ClassCastException.
 */
package com.draviren.diary.lten.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * 数据存储工具类
 * SharedPreferences(意为参数喜好设置)的数据都是以Key-Value的形式进行保存在一个xml文件中。
 *
 */

public class SharedPreferencesUtils {

    /**
     * The context is kept for the life of the object and used on every access to open the
     * preferences file.
     */
    private final Context mContext;
    private final String mName;

    public SharedPreferencesUtils(Context context, String name) {
        mContext = context;
        mName = name;
    }

    public void putValue(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so it returns no
        // success result.
        getEditor().putString(key, value).apply();
    }

    public String getValue(String key, String defValue) {
        return getSharedPreferences().getString(key, defValue);
    }

    public void putValue(String key,int value) {
        getEditor().putInt(key, value).apply();
    }

    public int getValue(String key,int defValue) {
        return getSharedPreferences().getInt(key, defValue);
    }

    public void putValue(String key,boolean value) {
        getEditor().putBoolean(key, value).apply();
    }

    public boolean getValue(String key,boolean defValue) {
        return getSharedPreferences().getBoolean(key, defValue);
    }

    public void putValue(String key,float value) {
        getEditor().putFloat(key, value).apply();
    }

    public float getValue(String key,float defValue) {
        return getSharedPreferences().getFloat(key, defValue);
    }

    public long getValue(String key, long defValue) {
        return getSharedPreferences().getLong(key, defValue);
    }

    public void putValue(String key, long value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong(key, value);
        editor.apply();
    }

    public void putValue(String key, Set<String> value) {
        SharedPreferences.Editor editor = getEditor();
        // The platform keeps a reference to the given set, so callers should not change it after
        // this call.
        editor.putStringSet(key, value);
        editor.apply();
    }

    /**
     * The returned set must not be modified, because it can be the instance held by the
     * preferences.
     */
    public Set<String> getValue(String key, Set<String> defValue) {
        return getSharedPreferences().getStringSet(key, defValue);
    }

    /**
     * 移除指定数据
     * @param key
     */
    public void remove(String key){
        getEditor().remove(key).apply();
    }

    /**
     * 清空所有数据
     */
    public void clear(){
        // Only keys in the file named by mName are removed; other preferences files are untouched.
        getEditor().clear().apply();
    }
    /**
     * 判断是否存在指定Key数据
     * @param key
     * @return
     */
    public boolean contains(String key){
        return getSharedPreferences().contains(key);
    }

    public Map<String, ?> getAll() {
        return getSharedPreferences().getAll();
    }


    private SharedPreferences getSharedPreferences() {
        // MODE_PRIVATE restricts the file to this app, and the platform caches it per name, so
        // repeated lookups return the same instance.
        return mContext.getSharedPreferences(mName, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getEditor() {
        return getSharedPreferences().edit();
    }

}
