/*
 * Converts between the server's reservation JSON and Reservation objects field by field rather
 * than by Gson reflection, since times must become ZonedDateTime. deserialize reads each field
 * through small helpers that turn absent or JSON-null values into null or false, and fills in the
 * defaults. It hands the nested roomInfo, organizers and timeZone to the context so their own
 * adapters apply. serialize writes the same property names with times as ISO zoned strings, so its
 * output can be fed back into deserialize.
 */
package com.cydedor.roomdisplay.data.network.deserializers;

import com.cydedor.roomdisplay.data.network.models.response.members.Member;
import com.cydedor.roomdisplay.data.network.models.response.reservation.PlatformTimezone;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

/**
 * Reads a reservation from the server's JSON, whose times are ISO-8601 strings such as
 * "2024-05-06T09:00:00Z", "2024-05-06T09:00:00.000Z" or "2024-05-06T11:00:00+02:00"; a time without
 * an offset is taken as UTC. Missing actualStart and actualEnd default to start and end, and
 * missing organizers to an empty list. It also writes a reservation back in the same shape, so a
 * Room holding reservations survives a Gson round trip (for example the stored CURRENT_ROOM).
 */
public class ReservationDeserializer implements JsonDeserializer<Reservation>, JsonSerializer<Reservation> {

    /**
     * Keeps the Member element type, which a raw List.class would lose, so the context builds
     * Member objects rather than generic maps.
     */
    private static final Type MEMBER_LIST_TYPE = new TypeToken<List<Member>>() {
    }.getType();

    @Override
    public Reservation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject object = json.getAsJsonObject();

        ZonedDateTime start = getDate(object, "start");
        ZonedDateTime end = getDate(object, "end");
        ZonedDateTime actualStart = getDate(object, "actualStart");
        ZonedDateTime actualEnd = getDate(object, "actualEnd");
        // An absent organizers property gives a null element, which the context deserializes to
        // null; that null is replaced by an empty list below.
        List<Member> organizers = context.deserialize(object.get("organizers"), MEMBER_LIST_TYPE);

        // The arguments must follow the order of Reservation's constructor, and the seven booleans
        // are positional, so swapping two of them still compiles. Example: with start
        // 2024-05-06T09:00:00Z and no actualStart, actualStart is also 09:00Z.
        Reservation reservation = new Reservation(
                getString(object, "id"),
                getString(object, "title"),
                getDate(object, "created"),
                start,
                end,
                actualStart != null ? actualStart : start,
                actualEnd != null ? actualEnd : end,
                getBoolean(object, "isCancelled"),
                getBoolean(object, "isEnded"),
                getBoolean(object, "isCheckedIn"),
                getBoolean(object, "canEdit"),
                getBoolean(object, "canCancel"),
                getBoolean(object, "bookedByMe"),
                getBoolean(object, "isPrivate"),
                context.deserialize(object.get("roomInfo"), Room.class),
                organizers != null ? organizers : new ArrayList<>());
        // The time zone is set after construction because the constructor takes no time zone; an
        // absent property leaves it null.
        reservation.setTimeZone(context.deserialize(object.get("timeZone"), PlatformTimezone.class));
        return reservation;
    }

    @Override
    public JsonElement serialize(Reservation src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        object.addProperty("id", src.getId());
        object.addProperty("title", src.getTitle());
        object.addProperty("created", formatDate(src.getCreated()));
        object.addProperty("start", formatDate(src.getStart()));
        object.addProperty("end", formatDate(src.getEnd()));
        object.addProperty("actualStart", formatDate(src.getActualStart()));
        object.addProperty("actualEnd", formatDate(src.getActualEnd()));
        object.addProperty("isCancelled", src.isCancelled());
        object.addProperty("isEnded", src.isEnded());
        object.addProperty("isCheckedIn", src.isCheckedIn());
        object.addProperty("canEdit", src.isCanEdit());
        object.addProperty("canCancel", src.isCanCancel());
        object.addProperty("bookedByMe", src.isBookedByMe());
        object.addProperty("isPrivate", src.isPrivate());
        // Nested values go back out through the context so their registered adapters apply on the
        // way out, as they do on the way in.
        object.add("roomInfo", context.serialize(src.getRoomInfo(), Room.class));
        object.add("organizers", context.serialize(src.getOrganizers(), MEMBER_LIST_TYPE));
        object.add("timeZone", context.serialize(src.getTimeZone(), PlatformTimezone.class));
        return object;
    }

    private static String getString(JsonObject object, String name) {
        JsonElement element = object.get(name);
        // A missing property and a JSON null both give null; a non-primitive value such as an
        // object makes getAsString throw.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static boolean getBoolean(JsonObject object, String name) {
        JsonElement element = object.get(name);
        // A missing or null value reads as false; a JSON string "true" also gives true, since
        // getAsBoolean parses the text of a non-boolean primitive.
        return element != null && !element.isJsonNull() && element.getAsBoolean();
    }

    private static ZonedDateTime getDate(JsonObject object, String name) {
        String value = getString(object, name);
        if (value == null) {
            return null;
        }
        try {
            // This parse needs an offset or zone in the text, such as Z or +02:00; a value without
            // one throws and falls through to the catch.
            return ZonedDateTime.parse(value);
        } catch (DateTimeParseException e) {
            // The value is read as a local date-time and taken as UTC, so 2024-05-06T09:00:00
            // becomes 09:00Z. Text that fails this parse as well throws DateTimeParseException out
            // of deserialize.
            return LocalDateTime.parse(value).atZone(ZoneOffset.UTC);
        }
    }

    private static String formatDate(ZonedDateTime date) {
        // ISO_ZONED_DATE_TIME writes the offset, plus a region id in brackets when the zone has
        // one, for example 2024-05-06T11:00:00+02:00, which getDate reads back. Null stays null,
        // and addProperty then stores a JSON null.
        return date == null ? null : date.format(DateTimeFormatter.ISO_ZONED_DATE_TIME);
    }
}
