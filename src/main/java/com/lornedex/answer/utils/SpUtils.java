package com.lornedex.answer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the app's settings in one SharedPreferences file; lists are stored as JSON.
 */
public class SpUtils {

    /**
     * Every setting lives in this one file; renaming it loses everything stored so far.
     */
    private static final String NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply() writes to disk later, but a read right after already sees the new value.
        getSp(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * Returns the list stored under key, or an empty list. Its elements are Gson's plain maps;
     * callers turn them into their bean type through Gson.
     */
    public static <T> List<T> getListBean(Context context, String key) {
        String json = getSp(context).getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // The element type is Object, so whatever T is, objects come back as maps and numbers as
        // Double; casting an element to a bean class fails.
        return new Gson().fromJson(json, new TypeToken<List<Object>>() {
        }.getType());
    }

    /**
     * Replaces any earlier value under key with the list's JSON.
     */
    public static void putListBean(Context context, String key, List list) {
        putString(context, key, new Gson().toJson(list));
    }
}
