package com.cydedor.roomdisplay.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.inject.Inject;

import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * PreferenceHandler on the app's private SharedPreferences file. Writes are applied
 * asynchronously, and reads see them at once.
 */
public class PreferenceHandlerImpl implements PreferenceHandler {

    private final SharedPreferences sharedPreferences;

    /**
     * ZonedDateTime values (the reservation times of a stored room) are written as UTC strings in
     * the API's own date format, so that a stored object reads back with the same instants.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(ZonedDateTime.class, new ZonedDateTimeAdapter().nullSafe())
            .create();

    @Inject
    public PreferenceHandlerImpl(Context context) {
        this.sharedPreferences = context.getSharedPreferences(PreferenceKeys.NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void rememberObject(String key, Object object) {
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
        if (clazz == String.class) {
            return clazz.cast(value);
        }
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

    private static class ZonedDateTimeAdapter extends TypeAdapter<ZonedDateTime> {

        private static final DateTimeFormatter FORMATTER =
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

        @Override
        public void write(JsonWriter out, ZonedDateTime value) throws IOException {
            out.value(value.format(FORMATTER));
        }

        @Override
        public ZonedDateTime read(JsonReader in) throws IOException {
            return ZonedDateTime.parse(in.nextString());
        }
    }
}
