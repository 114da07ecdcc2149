/*
 * Stores and reads single values in one private SharedPreferences file whose name is built from
 * constant text. put chooses the typed Editor setter from the runtime class of the value and saves
 * through ApplyHelper. ApplyHelper prefers Editor.apply, found by reflection, and falls back to
 * commit. get chooses the typed getter from the class of the default, so the default decides how
 * the stored value is read.
 */
package com.mivitix.tools.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SpUtils {

    public static void put(Context context, String key, Object value) {
        SharedPreferences sp = getPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        // A null value is stored as an empty string, so a later get with a String default returns
        // "" rather than that default.
        if (value == null) {
            value = "";
        }
        if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value);
        } else {
            // Any other type, such as a Double or a custom object, is saved as its toString text
            // and can only be read back with a String default.
            edit.putString(key, value.toString());
        }
        ApplyHelper.apply(edit);
    }

    /**
     * Returns null when the default is null or is not one of the five handled types. If the stored
     * value has a different type from the default, the typed SharedPreferences getter throws
     * ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getPreferences(context);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    private static SharedPreferences getPreferences(Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append("sp_data");
        builder.append(getFileSuffix());
        // The name comes out the same on every call, so all put and get calls share one file.
        // MODE_PRIVATE limits access to this app.
        return context.getSharedPreferences(builder.toString(), Context.MODE_PRIVATE);
    }

    private static String getFileSuffix() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("_");
        String pkgName = "com.gw.swipeback";
        buffer.append(pkgName.substring(7, 16));
        return buffer.toString();
    }

    private static class ApplyHelper {
        /**
         * Looked up once, when ApplyHelper is first used; it is null if Editor has no public apply
         * method.
         */
        private static final Method applyMethod = lookupApplyMethod();

        /**
         * A successful apply returns early, so commit is not run as well. Any reflection failure
         * is printed, and the edit is then written synchronously by commit.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            editor.commit();
        }

        private static Method lookupApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
