/*
 * Keeps one SharedPreferences per file name in a static map, so repeated lookups reuse the first
 * instance. It stores or clears the "GOTO_TIME_MILLIS" entry in the "backup" file.
 */
package com.melsalio.recovery.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SharedPreferencesCache {
    public static HashMap<String,SharedPreferences> cache = new HashMap<>();

    private static SharedPreferences.Editor getEditor(Context context, String prefName) {
        return getPreferences(context, prefName).edit();
    }

    private static SharedPreferences getPreferences(Context context, String prefName) {
        // Only the context passed on the first lookup of a name is used to open that file.
        if (!cache.containsKey(prefName)) {
            cache.put(prefName, context.getSharedPreferences(prefName, Context.MODE_PRIVATE));
        }
        return cache.get(prefName);
    }

    public static Long saveGotoTime(Context context, Long gotoTimeMillis){
        SharedPreferences.Editor editor = getEditor(context, "backup");
        // A null argument removes the entry instead of writing a value. The argument is returned
        // unchanged either way.
        if (gotoTimeMillis == null) {
            editor.remove("GOTO_TIME_MILLIS");
        } else {
            editor.putLong("GOTO_TIME_MILLIS", gotoTimeMillis);
        }
        editor.apply();
        return gotoTimeMillis;
    }
}
