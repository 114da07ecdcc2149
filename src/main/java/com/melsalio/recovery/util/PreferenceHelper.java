/*
 * Reads and writes single values in the private "PhoneRecovery" preferences file. The typed getter
 * or setter is picked from the runtime type of the default or of the value.
 */
package com.melsalio.recovery.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
	public static Object getPreference(Context context, String key,Object defaultValue) {
		SharedPreferences rs = context.getSharedPreferences("PhoneRecovery", Context.MODE_PRIVATE);
		// Only Boolean, Float, Integer, Long and String defaults are read. Any other type,
		// including null, returns null without reading, and the caller must cast the result back.
		if(defaultValue instanceof Boolean)
			return rs.getBoolean(key, (Boolean)defaultValue);
		if(defaultValue instanceof Float)
			return rs.getFloat(key, (Float)defaultValue);
		if(defaultValue instanceof Integer)
			return rs.getInt(key, (Integer)defaultValue);
		if(defaultValue instanceof Long)
			return rs.getLong(key, (Long)defaultValue);
		if(defaultValue instanceof String)
			return rs.getString(key, (String)defaultValue);

		return null;
	}

	public static void putPreference(Context context, String key, Object value) {
		SharedPreferences prefs = context.getSharedPreferences("PhoneRecovery", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		// A value of another type, or null, writes nothing, though apply still runs. So this
		// method cannot remove a key.
		if (value instanceof Boolean)
			editor.putBoolean(key, (Boolean) value);
		else if (value instanceof Float)
			editor.putFloat(key, (Float) value);
		else if (value instanceof Integer)
			editor.putInt(key, (Integer) value);
		else if (value instanceof Long)
			editor.putLong(key, (Long) value);
		else if (value instanceof String)
			editor.putString(key, (String) value);

		editor.apply();
	}
}
