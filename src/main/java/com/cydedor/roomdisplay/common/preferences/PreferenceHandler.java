package com.cydedor.roomdisplay.common.preferences;

/**
 * Key-value storage of the app's settings and session (keys in PreferenceKeys). Strings are kept
 * as they are; any other object is kept as JSON.
 */
public interface PreferenceHandler {

    /**
     * Stores a String as-is, any other object as its JSON; null removes the key.
     */
    void rememberObject(String key, Object object);

    /**
     * Returns null when nothing is stored under the key.
     */
    <T> T remindObject(String key, Class<T> clazz);

    /**
     * Stores the value as-is; null removes the key.
     */
    void rememberString(String key, String value);

    String remindString(String key, String defaultValue);

    void forget(String key);
}
