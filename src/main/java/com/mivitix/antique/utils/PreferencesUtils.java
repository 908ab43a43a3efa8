/*
 * Static wrappers over one private SharedPreferences file that read and write strings, ints,
 * floats and string lists. Every call opens the same file by name. Lists are stored as a JSON
 * array string under the given key.
 */
package com.mivitix.antique.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's stored settings and user data.
 */
public class PreferencesUtils {
    /**
     * The file name that every get and put in this class shares.
     */
    public static final String PREFERENCE_NAME = "antique";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes asynchronously and returns at once, but the in-memory value is visible to
        // the next read right away.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key returns null here.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putFloat(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String key) {
        // A missing key returns -1, so a stored -1 cannot be told apart from an absent one.
        return getFloat(context, key, -1);
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        return prefs(context).getFloat(key, defaultValue);
    }

    public static void putList(Context context, String key, List<String> list) {
        // Stored as the JSON array text, e.g. ["a","b"], under the key.
        putString(context, key, new JSONArray(list).toString());
    }

    public static List<String> getList(Context context, String key) {
        List<String> list = new ArrayList<>();
        try {
            // A missing key reads as "[]", so the result is an empty list rather than an error.
            JSONArray array = new JSONArray(getString(context, key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
