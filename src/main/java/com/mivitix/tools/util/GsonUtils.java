/*
 * Parses JSON into a given class with one shared Gson instance. It returns null for input that
 * StringUtil treats as empty, or for a bare empty object.
 */
package com.mivitix.tools.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {

    private static Gson gson;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Class<T> cls) {
        if (StringUtil.isEmpty(json)) {
            return null;
        }

        // Only the exact string "{}" yields null here; "{ }" with a space still goes to Gson and
        // parses into an object with default fields.
        if (json.equals("{}")) {
            return null;
        }
        return gson.fromJson(json, (Type) cls);
    }
}
