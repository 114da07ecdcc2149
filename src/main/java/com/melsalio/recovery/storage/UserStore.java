/*
 * Writes the JSON string as given and parses it again with Gson on every read; saveUser and
 * getUser share the key "user".
 */
package com.melsalio.recovery.storage;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melsalio.recovery.bean.UserBean;
import com.melsalio.recovery.util.PreferenceHelper;

/**
 * Keeps the raw get_user_info result across restarts, in the app's preference file.
 */
public class UserStore {
    private static final String KEY_USER = "user";

    public static void saveUser(Context context, String json) {
        PreferenceHelper.putPreference(context, KEY_USER, json);
    }

    /**
     * Null when nothing is stored or the stored JSON is not a user.
     */
    public static UserBean getUser(Context context) {
        String json = (String) PreferenceHelper.getPreference(context, KEY_USER, "");
        try {
            // A new Gson per read; JSON of another shape still parses into a UserBean, whose info
            // may then be null.
            return new Gson().fromJson(json, UserBean.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
