/*
 * Stores settings in the private SharedPreferences file named by PreferenceKeys.NAME, and uses
 * Gson to turn objects other than Strings into JSON and back. rememberObject routes through
 * rememberString, and both send null to forget, so a key is removed rather than given a null
 * value.
 */
package com.cydedor.roomdisplay.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * PreferenceHandler on the app's private SharedPreferences file. Writes are applied
 * asynchronously, and reads see them at once.
 */
public class PreferenceHandlerImpl implements PreferenceHandler {

    private final SharedPreferences sharedPreferences;

    /**
     * A plain Gson with no registered adapters, used in both directions so a stored object reads
     * back under the same field names.
     */
    private final Gson gson = new Gson();

    @Inject
    public PreferenceHandlerImpl(Context context) {
        this.sharedPreferences = context.getSharedPreferences(PreferenceKeys.NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void rememberObject(String key, Object object) {
        // Null is checked first, so rememberObject(key, null) removes the key instead of storing
        // the JSON text null.
        if (object == null) {
            forget(key);
        } else if (object instanceof String) {
            rememberString(key, (String) object);
        } else {
            rememberString(key, gson.toJson(object));
        }
    }

    @Override
    public <T> T remindObject(String key, Class<T> clazz) {
        String value = sharedPreferences.getString(key, null);
        if (value == null) {
            return null;
        }
        // For a non-String object saved by rememberObject the stored value is its JSON text, which
        // is parsed here into a new instance of clazz.
        return gson.fromJson(value, clazz);
    }

    @Override
    public void rememberString(String key, String value) {
        if (value == null) {
            forget(key);
            return;
        }
        sharedPreferences.edit().putString(key, value).apply();
    }

    @Override
    public String remindString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    @Override
    public void forget(String key) {
        sharedPreferences.edit().remove(key).apply();
    }
}
