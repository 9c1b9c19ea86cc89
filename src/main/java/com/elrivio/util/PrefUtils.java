/*
 * Typed read and write helpers over one private SharedPreferences file, plus the key names the app
 * stores there. Each getter opens the file and returns the caller's default, or null for strings,
 * when the key is missing. Each setter writes one value with commit, which blocks until the write
 * finishes and reports whether it succeeded. A key must be read with the same type it was written
 * with, since SharedPreferences throws ClassCastException on a mismatch.
 */
package com.elrivio.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

/**
 * SharePreferences 工具类
 */
public class PrefUtils {
    private PrefUtils() {

    }

    /**
     * Name of the preferences file that every method in this class reads or writes.
     */
    private static final String SHAREPREFERENCE_NAME = "elrivio_prefs";
    private static final String SHAREPREFERENCE_NAME_DEBUG = "elrivio_debug_prefs";
    /**
     * Key names for values kept in that file; OkGoUtil reads the token by the literal "token", so
     * renaming either side breaks the request header.
     */
    public static final String USER_LOGIN = "user_login";
    public static final String LEND_UID = "lend_uid";
    public static final String NICK_NAME = "nick_name";
    public static final String USER_NAME = "user_name";
    public static final String USER_DESC = "user_desc";
    public static final String TOKEN = "token";
    public static final String USER_TYPE = "user_type";
    public static final String FIRST_LOAD = "first_load";
    public static final String CITY = "city";
    public static final String CITY_ID = "city_id";
    public static final String JPUSH_USER = "jpush_user";



    /**
     * Returns null when the key is absent, so callers must null-check the result.
     */
    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
        if (sp != null) {
            return sp.getString(key, null);
        } else {
            return null;
        }
    }


    /**
     * Only this setter rejects a null or empty key, returning false without writing; the other
     * setters pass any key through.
     */
    public static boolean setString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
        boolean result = false;
        if (sp != null && !TextUtils.isEmpty(key)) {
            Editor editor = sp.edit();
            editor.putString(key, value);
            // commit writes on the calling thread and returns the outcome; apply would return at
            // once but give no result.
            result = editor.commit();
        }
        return result;
    }


    public static float getFloat(Context context, String key, float defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
        if (sp != null) {
            return sp.getFloat(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * Same path as setString: open, edit one key, commit, and return the commit result, or false
     * if the file could not be opened.
     */
    public static boolean setFloat(Context context, String key, float value) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
        boolean result = false;
        if (sp != null) {
            Editor editor = sp.edit();
            editor.putFloat(key, value);
            result = editor.commit();
        }
        return result;
    }

    public static long getLong(Context context, String key, long defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
        if (sp != null) {
            return sp.getLong(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static boolean setLong(Context context, String key, long value) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
        boolean result = false;
        if (sp != null) {
            Editor editor = sp.edit();
            editor.putLong(key, value);
            result = editor.commit();
        }
        return result;
    }

    /**
     * Maps to getInt and putInt, so a value written here cannot be read back with getLong.
     */
    public static int getInteger(Context context, String key, int defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
        if (sp != null) {
            return sp.getInt(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static boolean setInteger(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
        boolean result = false;
        if (sp != null) {
            Editor editor = sp.edit();
            editor.putInt(key, value);
            result = editor.commit();
        }
        return result;
    }

    /**
     * A key never set yields defaultValue, e.g. getBoolean(ctx, FIRST_LOAD, true) returns true
     * until setBoolean stores false for it.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
        if (sp != null) {
            return sp.getBoolean(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static boolean setBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
        boolean result = false;
        if (sp != null) {
            Editor editor = sp.edit();
            editor.putBoolean(key, value);
            result = editor.commit();
        }
        return result;
    }
}
