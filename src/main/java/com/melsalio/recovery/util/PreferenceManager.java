/*
 * A lazily created singleton over the private preferences file named after Key.VBANK. init must
 * run with a context before save or any getter, since they use the preferences field directly. A
 * Setting pairs a Key with one typed value, and save writes it under the key's enum name in a
 * single apply.
 */
package com.melsalio.recovery.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    private volatile static PreferenceManager instance = null;

    private SharedPreferences preferences;

    public static PreferenceManager getInstance() {
        if (instance == null) {
            synchronized (PreferenceManager.class) {
                if (instance == null) {
                    instance = new PreferenceManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.preferences = context.getSharedPreferences(Key.VBANK.name(), Context.MODE_PRIVATE);
    }

    public void save(Setting setting) {
        if (setting == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        writeToEditor(editor, setting);
        editor.apply();
    }

    private void writeToEditor(SharedPreferences.Editor editor, Setting setting) {
        if (editor == null) {
            return;
        }
        // Only the boolean and String constructors set valueType. A Setting built with a Key alone
        // has a null type, and a switch on a null enum throws NullPointerException.
        switch (setting.getValueType()) {
            case type_int:
                editor.putInt(setting.key.name(), setting.intValue);
                break;
            case type_boolean:
                editor.putBoolean(setting.key.name(), setting.booleanValue);
                break;
            case type_String:
                editor.putString(setting.key.name(), setting.stringValue);
                break;
            case type_long:
                editor.putLong(setting.key.name(), setting.longValue);
            default:
                break;
        }
    }

    /**
     * Values are stored under the enum name, so Key.UUID is read from "UUID". The default is
     * returned when the key is absent.
     */
    public boolean getBoolean(Key key, boolean defaultValue) {
        return preferences.getBoolean(key.name(), defaultValue);
    }

    public String getString(Key key, String defaultValue) {
        return preferences.getString(key.name(), defaultValue);
    }

    public static class Setting {
        enum ValueType {
            type_int, type_boolean, type_String, type_long
        }

        private Key key;

        private int intValue;
        private String stringValue;
        private Long longValue;
        private boolean booleanValue;
        private ValueType valueType;

        public ValueType getValueType() {
            return valueType;
        }

        public Setting(Key key) {
            this.key = key;
        }

        public Setting(Key key, boolean booleanValue) {
            this(key);
            this.booleanValue = booleanValue;
            this.valueType = ValueType.type_boolean;
        }

        public Setting(Key key, String stringValue) {
            this(key);
            this.stringValue = stringValue;
            this.valueType = ValueType.type_String;
        }
    }

    public enum Key {
        VBANK,
        UUID,
        ALIPAY,
        WECHAT_PAY
    }
}
