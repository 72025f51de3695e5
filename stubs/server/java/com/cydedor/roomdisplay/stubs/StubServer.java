/*
 * Stand-in for the servers of Room Display, written for this project; not the real servers. One
 * MockWebServer on 127.0.0.1 plays: the booking platform's REST API (/api/), its SignalR hub (/hub,
 * JSON protocol over WebSocket), the platform administrator's part (/control/) and the LED
 * controller (/led/). State lives in memory, seeded from stubs/server/seed.json (path relative to
 * the working directory, the project root); reservation times there are minutes from loading.
 */
package com.cydedor.roomdisplay.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

public final class StubServer {

    public static final int PORT = 8089;
    public static final String SEED = "stubs/server/seed.json";
    /** Record separator ending every SignalR JSON message. */
    private static final String RS = "\u001e";

    /** A display: registered by devices/register (with its code), linked to a room by devices/room. */
    public static final class Device {
        public final String id;
        public volatile String code;
        public volatile String roomId;
        public volatile String platformId;
        public volatile JsonObject registration;

        Device(String id) {
            this.id = id;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "stub-hub-pings");
        thread.setDaemon(true);
        return thread;
    });
    /** Hub connections that finished the handshake. */
    private final List<Hub> hubs = new CopyOnWriteArrayList<>();
    /** device_id and code headers of each negotiate call, by connection token. */
    private final Map<String, String[]> negotiated = new ConcurrentHashMap<>();

    // In-memory state, guarded by this.
    private final JsonObject user;
    private final JsonArray platforms;
    private final JsonArray weekSchedules;
    private final JsonObject roomsSettings;
    private final Map<String, JsonObject> rooms = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> reservations = new HashMap<>();
    private final Map<String, String> pins = new HashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private String ledColor;
    private int nextReservation = 1;

    /** Loads the seed; reservation times become absolute, counted from now (whole minutes). */
    private final byte[] image = Files.readAllBytes(Paths.get("stubs/server/placeholder.png"));

    public StubServer() throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        user = seed.getAsJsonObject("user");
        platforms = seed.getAsJsonArray("platforms");
        weekSchedules = seed.getAsJsonArray("weekSchedules");
        roomsSettings = seed.getAsJsonObject("roomsSettings");
        Instant now = Instant.now().truncatedTo(ChronoUnit.MINUTES);
        for (JsonElement element : seed.getAsJsonArray("rooms")) {
            JsonObject room = element.getAsJsonObject();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) room.remove("reservations")) {
                JsonObject reservation = item.getAsJsonObject();
                pins.put(str(reservation, "id"), reservation.remove("pin").getAsString());
                reservation.addProperty("created", now.minus(1, ChronoUnit.DAYS).toString());
                setTimes(reservation, now.plus(reservation.remove("startMinutes").getAsLong(), ChronoUnit.MINUTES),
                        now.plus(reservation.remove("endMinutes").getAsLong(), ChronoUnit.MINUTES));
                list.add(reservation);
            }
            rooms.put(str(room, "id"), room);
            reservations.put(str(room, "id"), list);
        }
    }

    public StubServer start() throws IOException {
        return start(PORT);
    }

    /** Listens on 127.0.0.1 only; port 0 picks a free port. */
    public StubServer start(int port) throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return StubServer.this.dispatch(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        // The SignalR client drops a connection that hears nothing for 30 s.
        pinger.scheduleAtFixedRate(() -> hubs.forEach(hub -> hub.socket.send("{\"type\":6}" + RS)), 10, 10, TimeUnit.SECONDS);
        return this;
    }

    public void shutdown() throws IOException {
        pinger.shutdownNow();
        hubs.forEach(hub -> hub.socket.close(1001, "Server shutting down"));
        server.shutdown();
    }

    /** Address of a path on this server, e.g. url("/api/") gives http://127.0.0.1:8089/api/. */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getPort() + path;
    }

    public static void main(String[] args) throws Exception {
        StubServer stub = new StubServer().start();
        System.out.println("Stand-in servers listening on " + stub.url("/") + " (api/, hub, control/, led/)");
        Thread.currentThread().join();
    }

    // ---- Java API for tests: the administrator's actions and read access to the state ----

    /** Connects the device registered with this code to a platform: fresh tokens, device_connected. Null if no such code. */
    public synchronized JsonObject connect(String code, String platformId) {
        Device device = null;
        for (Device each : devices.values()) {
            if (code != null && code.equals(each.code)) {
                device = each;
            }
        }
        if (device == null) {
            return null;
        }
        device.platformId = platformId;
        JsonObject pair = newTokens();
        update(device, "device_connected", pair);
        return pair;
    }

    /** Unlinks the device from its room and sends device_disconnected. False if unknown. */
    public synchronized boolean unlink(String deviceId) {
        Device device = devices.get(deviceId);
        if (device == null) {
            return false;
        }
        device.roomId = null;
        update(device, "device_disconnected", null);
        return true;
    }

    public synchronized Map<String, Device> devices() {
        return new LinkedHashMap<>(devices);
    }

    public synchronized String roomOfDevice(String deviceId) {
        Device device = devices.get(deviceId);
        return device == null ? null : device.roomId;
    }

    /** The room as GET room/{id} answers it (with today's reservations), a copy; null if unknown. */
    public synchronized JsonObject room(String roomId) {
        return rooms.containsKey(roomId) ? withReservations(roomId) : null;
    }

    /** Every reservation of the room (ended ones too), copies. */
    public synchronized List<JsonObject> reservations(String roomId) {
        List<JsonObject> copies = new ArrayList<>();
        reservations.getOrDefault(roomId, List.of()).forEach(reservation -> copies.add(reservation.deepCopy()));
        return copies;
    }

    public synchronized String pin(String reservationId) {
        return pins.get(reservationId);
    }

    public synchronized boolean isToken(String authToken) {
        return tokens.contains(authToken);
    }

    /** Last colour set on the LED controller (six hex digits), null before any. */
    public synchronized String ledColor() {
        return ledColor;
    }

    /** device_id header of each open hub connection. */
    public List<String> hubDevices() {
        List<String> ids = new ArrayList<>();
        hubs.forEach(hub -> ids.add(hub.deviceId));
        return ids;
    }

    // ---- HTTP ----

    private MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        String method = request.getMethod();
        try {
            if (path.startsWith("/hub")) {
                return hub(request, url);
            }
            String body = request.getBody().readUtf8();
            JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            synchronized (this) {
                if (path.startsWith("/api/")) {
                    return api(method, path.substring(5), url, in, request.getHeader("Authorization"));
                }
                if (path.startsWith("/images/")) {
                    // Every room and member image is one plain placeholder picture.
                    return new MockResponse().setHeader("Content-Type", "image/png")
                            .setBody(new Buffer().write(image));
                }
                if (path.equals("/led/all") && method.equals("POST")) {
                    ledColor = url.queryParameter("color");
                    return ok();
                }
                if (path.equals("/led/all") && method.equals("GET")) {
                    return json(200, obj("color", ledColor));
                }
                if (path.equals("/control/connect") && method.equals("POST")) {
                    JsonObject pair = connect(url.queryParameter("code"), url.queryParameter("platformId"));
                    return pair != null ? json(200, pair) : error(404, "No device registered with that code");
                }
                if (path.equals("/control/unlink") && method.equals("POST")) {
                    return unlink(url.queryParameter("deviceId")) ? ok() : error(404, "Unknown device");
                }
            }
            return error(404, "Not found");
        } catch (RuntimeException e) {
            return error(400, "Bad request: " + e);
        }
    }

    private MockResponse api(String method, String path, HttpUrl url, JsonObject in, String authorization) {
        if (method.equals("POST") && path.equals("auth/signin")) {
            if (!user.get("username").equals(in.get("username")) || !user.get("password").equals(in.get("password"))) {
                return error(401, "Wrong user name or password");
            }
            JsonObject answer = newTokens();
            answer.add("platforms", platforms.deepCopy());
            return data(answer);
        }
        if (method.equals("POST") && path.equals("devices/register")) {
            Device device = new Device(str(in, "deviceId"));
            device.code = str(in, "code");
            device.registration = in;
            devices.put(device.id, device);
            return ok();
        }
        if (method.equals("GET") && path.equals("devices/status")) {
            Device device = devices.get(url.queryParameter("deviceId"));
            return data(obj("status", device != null && device.roomId != null ? "connected" : "disconnected"));
        }
        if (authorization == null || !tokens.contains(authorization.replaceFirst("^Bearer ", ""))) {
            return error(401, "Unauthorized");
        }

        // room/{id}[/action] and booking/reservations/{id}/action carry an id in the path.
        String[] parts = path.split("/");
        String id = null;
        String route = path;
        if (parts[0].equals("room") && parts.length > 1) {
            id = parts[1];
            route = "room/*" + (parts.length > 2 ? "/" + parts[2] : "");
        } else if (path.startsWith("booking/reservations/") && parts.length == 4) {
            id = parts[2];
            route = "booking/reservations/*/" + parts[3];
        }
        if (id != null && route.startsWith("room/") && !rooms.containsKey(id)) {
            return error(404, "Unknown room");
        }

        switch (method + " " + route) {
            case "POST devices/room": {
                if (!rooms.containsKey(str(in, "roomId"))) {
                    return error(404, "Unknown room");
                }
                devices.computeIfAbsent(str(in, "deviceId"), Device::new).roomId = str(in, "roomId");
                return ok();
            }
            case "GET rooms": {
                // The search's filters, each only when sent: room for pax people, at a location, free from..to.
                String pax = url.queryParameter("pax");
                String locationId = url.queryParameter("locationId");
                boolean availableOnly = "true".equals(url.queryParameter("availableOnly"));
                JsonArray list = new JsonArray();
                rooms.values().stream().sorted(Comparator.comparing(room -> str(room, "name")))
                        .filter(room -> pax == null || room.get("maximumPersons").getAsInt() >= Integer.parseInt(pax))
                        .filter(room -> locationId == null || locationId.equals(str(room.getAsJsonObject("location"), "id")))
                        .filter(room -> !availableOnly || !booked(str(room, "id"),
                                Instant.parse(url.queryParameter("from")), Instant.parse(url.queryParameter("to"))))
                        .forEach(room -> list.add(withReservations(str(room, "id"))));
                return data(list);
            }
            case "GET room/*":
                return data(withReservations(id));
            case "GET rooms/settings":
                return data(roomsSettings);
            case "GET weekschedules":
                return data(weekSchedules);
            case "GET rooms/occupation":
                return data(occupation(url));
            case "GET booking/reservations": {
                List<String> roomIds = url.queryParameterValues("roomIds");
                JsonArray items = new JsonArray();
                for (String roomId : roomIds.isEmpty() ? rooms.keySet() : roomIds) {
                    if (rooms.containsKey(roomId)) {
                        items.addAll(today(roomId));
                    }
                }
                JsonObject page = new JsonObject();
                page.add("items", items);
                return data(page);
            }
            case "POST room/*/reserve":
                return reserve(id, Instant.parse(str(in, "from")), Instant.parse(str(in, "to")));
            case "POST room/*/display-credentials":
                return data(newTokens());
            case "POST booking/reservations/*/checkin":
            case "POST booking/reservations/*/end":
            case "POST booking/reservations/*/unlock":
                return reservationAction(id, parts[3], str(in, "guestCode"));
            default:
                return error(404, "Not found");
        }
    }

    /** Adds a reservation made at the display (checked in at once), unless it overlaps another: 409. */
    private MockResponse reserve(String roomId, Instant from, Instant to) {
        if (!from.isBefore(to)) {
            return error(400, "The end must come after the start");
        }
        List<JsonObject> list = reservations.get(roomId);
        if (booked(roomId, from, to)) {
            return error(409, "The room is already booked at that time");
        }
        JsonObject reservation = obj("id", "booking-" + nextReservation++, "title", "Booked at the display",
                "created", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        setTimes(reservation, from, to);
        reservation.addProperty("isCheckedIn", true);
        reservation.addProperty("bookedByMe", true);
        reservation.add("organizers", new JsonArray());
        list.add(reservation);
        roomUpdated(roomId);
        JsonObject listing = new JsonObject();
        listing.add("reservation", reservation);
        listing.addProperty("success", true);
        JsonArray answer = new JsonArray();
        answer.add(listing);
        return data(answer);
    }

    /** Whether a reservation that is neither cancelled nor ended overlaps from..to. */
    private boolean booked(String roomId, Instant from, Instant to) {
        for (JsonObject other : reservations.get(roomId)) {
            if (!bool(other, "isCancelled") && !bool(other, "isEnded")
                    && time(other, "actualStart").isBefore(to) && time(other, "actualEnd").isAfter(from)) {
                return true;
            }
        }
        return false;
    }

    private MockResponse reservationAction(String reservationId, String action, String guestCode) {
        for (Map.Entry<String, List<JsonObject>> entry : reservations.entrySet()) {
            for (JsonObject reservation : entry.getValue()) {
                if (!reservationId.equals(str(reservation, "id"))) {
                    continue;
                }
                switch (action) {
                    case "checkin":
                        reservation.addProperty("isCheckedIn", true);
                        break;
                    case "end": {
                        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
                        reservation.addProperty("isEnded", true);
                        reservation.addProperty("end", now);
                        reservation.addProperty("actualEnd", now);
                        break;
                    }
                    default:
                        return guestCode != null && guestCode.equals(pins.get(reservationId)) ? ok() : error(400, "Wrong code");
                }
                roomUpdated(entry.getKey());
                return data(reservation);
            }
        }
        return error(404, "Unknown reservation");
    }

    /** Per asked room, the booked slots of its connected rooms (parent and children) within from..to. */
    private JsonArray occupation(HttpUrl url) {
        Instant from = Instant.parse(url.queryParameter("from"));
        Instant to = Instant.parse(url.queryParameter("to"));
        JsonArray answer = new JsonArray();
        for (String roomId : url.queryParameterValues("roomIds")) {
            JsonObject room = rooms.get(roomId);
            if (room == null) {
                continue;
            }
            List<String> connected = new ArrayList<>();
            if (str(room, "parentRoomId") != null) {
                connected.add(str(room, "parentRoomId"));
            }
            if (room.has("childRoomIds")) {
                room.getAsJsonArray("childRoomIds").forEach(child -> connected.add(child.getAsString()));
            }
            JsonArray slots = new JsonArray();
            for (String other : connected) {
                for (JsonObject reservation : reservations.getOrDefault(other, List.of())) {
                    if (!bool(reservation, "isCancelled") && time(reservation, "actualStart").isBefore(to)
                            && time(reservation, "actualEnd").isAfter(from)) {
                        slots.add(obj("from", str(reservation, "actualStart"), "to", str(reservation, "actualEnd")));
                    }
                }
            }
            JsonObject entry = obj("roomId", roomId);
            entry.add("reservedSlots", slots);
            answer.add(entry);
        }
        return answer;
    }

    /** The room's reservations that are not cancelled and overlap today in the room's time zone. */
    private JsonArray today(String roomId) {
        ZoneId zone = ZoneId.of(str(rooms.get(roomId).getAsJsonObject("timeZone"), "iana"));
        LocalDate day = LocalDate.now(zone);
        Instant start = day.atStartOfDay(zone).toInstant();
        Instant end = day.plusDays(1).atStartOfDay(zone).toInstant();
        JsonArray list = new JsonArray();
        for (JsonObject reservation : reservations.get(roomId)) {
            if (!bool(reservation, "isCancelled") && time(reservation, "start").isBefore(end) && time(reservation, "end").isAfter(start)) {
                list.add(reservation.deepCopy());
            }
        }
        return list;
    }

    private JsonObject withReservations(String roomId) {
        JsonObject room = rooms.get(roomId).deepCopy();
        room.add("reservations", today(roomId));
        return room;
    }

    private JsonObject newTokens() {
        JsonObject pair = obj("authToken", UUID.randomUUID().toString(), "refreshToken", UUID.randomUUID().toString());
        tokens.add(str(pair, "authToken"));
        return pair;
    }

    // ---- Hub ----

    private MockResponse hub(RecordedRequest request, HttpUrl url) {
        if (url.encodedPath().equals("/hub/negotiate")) {
            String token = UUID.randomUUID().toString();
            negotiated.put(token, new String[]{request.getHeader("device_id"), request.getHeader("code")});
            JsonObject transport = obj("transport", "WebSockets");
            transport.add("transferFormats", JsonParser.parseString("[\"Text\",\"Binary\"]"));
            // connectionId and connectionToken get the same value here. A SignalR server answering
            // negotiateVersion 1 gives two distinct values and expects the token as the id of the
            // connect request.
            JsonObject answer = obj("connectionId", token, "connectionToken", token);
            answer.addProperty("negotiateVersion", 1);
            answer.add("availableTransports", new JsonArray());
            answer.getAsJsonArray("availableTransports").add(transport);
            return json(200, answer);
        }
        String token = url.queryParameter("id");
        String[] headers = token != null && negotiated.containsKey(token) ? negotiated.remove(token) : new String[2];
        String deviceId = request.getHeader("device_id");
        String code = request.getHeader("code");
        return new MockResponse().withWebSocketUpgrade(new Hub(deviceId != null ? deviceId : headers[0], code != null ? code : headers[1]));
    }

    /** Sends an "update" invocation, its argument a JSON string, to the device's hub connections. */
    private void update(Device device, String actionId, JsonObject pair) {
        JsonObject message = obj("deviceId", device.id, "code", device.code, "actionId", actionId, "platformId", device.platformId,
                "authToken", pair == null ? null : str(pair, "authToken"), "refreshToken", pair == null ? null : str(pair, "refreshToken"));
        JsonObject invocation = obj("target", "update");
        invocation.addProperty("type", 1);
        invocation.add("arguments", new JsonArray());
        invocation.getAsJsonArray("arguments").add(message.toString());
        for (Hub hub : hubs) {
            if (device.id.equals(hub.deviceId) || (device.code != null && device.code.equals(hub.code))) {
                hub.socket.send(invocation + RS);
            }
        }
    }

    private void roomUpdated(String roomId) {
        for (Device device : devices.values()) {
            if (roomId.equals(device.roomId)) {
                update(device, "room_updated", null);
            }
        }
    }

    /** One hub connection (SignalR JSON protocol), with the device_id and code headers of its client. */
    private final class Hub extends WebSocketListener {
        final String deviceId;
        final String code;
        volatile WebSocket socket;

        Hub(String deviceId, String code) {
            this.deviceId = deviceId;
            this.code = code;
        }

        // The SignalR Java client sends every frame as a binary message, even with the JSON protocol.
        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            onMessage(webSocket, bytes.utf8());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            // Invocations from the client are dropped. No completion message comes back, unlike a
            // SignalR hub, which answers an invocation that carries an invocationId.
            for (String frame : text.split(RS)) {
                // The handshake is accepted whenever a frame mentions "protocol", and neither the
                // protocol name nor its version is checked. A SignalR server answers an
                // unsupported protocol with an error in its handshake response instead of {}.
                if (frame.contains("\"protocol\"")) {
                    socket = webSocket;
                    webSocket.send("{}" + RS);
                    hubs.add(this);
                }
                // Pings ({"type":6}) and anything else need no answer.
            }
        }

        // Answering the client's close frame lets its stop() finish.
        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            hubs.remove(this);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            hubs.remove(this);
        }
    }

    // ---- JSON helpers ----

    private static void setTimes(JsonObject reservation, Instant start, Instant end) {
        reservation.addProperty("start", start.toString());
        reservation.addProperty("end", end.toString());
        reservation.addProperty("actualStart", start.toString());
        reservation.addProperty("actualEnd", end.toString());
    }

    private static JsonObject obj(String... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    private static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static boolean bool(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element != null && !element.isJsonNull() && element.getAsBoolean();
    }

    private static Instant time(JsonObject object, String key) {
        return Instant.parse(str(object, key));
    }

    private static MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    private static MockResponse data(JsonElement payload) {
        JsonObject envelope = new JsonObject();
        envelope.add("data", payload);
        return json(200, envelope);
    }

    private static MockResponse ok() {
        return new MockResponse().setResponseCode(204);
    }

    private static MockResponse error(int status, String message) {
        return json(status, obj("Message", message));
    }
}
