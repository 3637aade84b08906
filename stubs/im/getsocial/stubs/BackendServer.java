// A stand-in for the SDK's backend server, for tests and the example: a small HTTP server on
// 127.0.0.1 that keeps everything in memory and computes its answers from a JSON data file.
package im.getsocial.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Answers {@code POST /sdk/<method>} with {@code {"result": ...}} or {@code {"error": {...}}},
 * and serves uploaded images under {@code GET /images/<n>.png}.
 */
public final class BackendServer {
    private static final String SESSION_HEADER = "X-Session-Id";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer _server;
    private final Map<String, JsonObject> _apps = new HashMap<>();
    /** Private user JSON by id, in the data file's order; created users come last. */
    private final Map<String, JsonObject> _users = new LinkedHashMap<>();
    private final Map<String, Set<String>> _friends = new HashMap<>();
    private final Map<String, String> _sessions = new HashMap<>();
    private final List<JsonObject> _events = new ArrayList<>();
    private final Map<String, String> _pushTokens = new HashMap<>();
    private final List<byte[]> _images = new ArrayList<>();
    private int _createdUsers;

    private BackendServer(final HttpServer server, final JsonObject data) {
        _server = server;
        for (JsonElement app : data.getAsJsonArray("apps")) {
            _apps.put(app.getAsJsonObject().get("appId").getAsString(), app.getAsJsonObject());
        }
        for (JsonElement user : data.getAsJsonArray("users")) {
            addUser(user.getAsJsonObject());
        }
        for (JsonElement pair : data.getAsJsonArray("friendships")) {
            String a = pair.getAsJsonArray().get(0).getAsString();
            String b = pair.getAsJsonArray().get(1).getAsString();
            _friends.get(a).add(b);
            _friends.get(b).add(a);
        }
    }

    public static BackendServer start(final int port, final String dataFile) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        JsonObject data = JsonParser.parseString(text).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        final BackendServer backend = new BackendServer(server, data);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(final HttpExchange exchange) throws IOException {
                backend.handle(exchange);
            }
        });
        server.start();
        return backend;
    }

    public String endpoint() {
        return "http://127.0.0.1:" + port() + "/sdk";
    }

    public int port() {
        return _server.getAddress().getPort();
    }

    public void stop() {
        _server.stop(0);
    }

    /** Each event: name, properties (object or JSON null), timestamp (long), userId. */
    public synchronized List<JsonObject> getTrackedEvents() {
        return new ArrayList<>(_events);
    }

    public synchronized String getPushToken(final String userId) {
        return _pushTokens.get(userId);
    }

    public static void main(final String[] args) throws IOException {
        BackendServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Backend stand-in listening on " + server.endpoint());
    }

    private void handle(final HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                byte[] image = image(path.substring("/images/".length()));
                if (image == null) {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "image/png", image);
                }
                return;
            }
            if (!path.startsWith("/sdk/")) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer = answer(path.substring("/sdk/".length()),
                    exchange.getRequestHeaders().getFirst(SESSION_HEADER), body);
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private synchronized byte[] image(final String name) {
        if (!name.matches("[1-9][0-9]{0,8}\\.png")) {
            return null;
        }
        int index = Integer.parseInt(name.substring(0, name.length() - ".png".length())) - 1;
        return index < _images.size() ? _images.get(index) : null;
    }

    private synchronized JsonObject answer(final String method, final String sessionId, final byte[] body) {
        if (!method.matches("authenticateSdk|getFriendsCount|getFriends|getSuggestedFriends|getPublicUserById"
                + "|trackAnalyticsEvents|registerPushTarget|uploadImage")) {
            return error(400, "Unknown method");
        }
        String userId = sessionId == null ? null : _sessions.get(sessionId);
        if (!method.equals("authenticateSdk") && userId == null) {
            return error(401, "Invalid session");
        }
        if (method.equals("uploadImage")) {
            _images.add(body);
            return result(new JsonPrimitive("http://127.0.0.1:" + port() + "/images/" + _images.size() + ".png"));
        }
        try {
            JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            return call(method, userId, request);
        } catch (RuntimeException e) {
            return error(400, "Malformed request: " + e.getMessage());
        }
    }

    private JsonObject call(final String method, final String userId, final JsonObject request) {
        switch (method) {
            case "authenticateSdk":
                return authenticate(request.getAsJsonObject("request"));
            case "getFriendsCount":
                return result(new JsonPrimitive(_friends.get(userId).size()));
            case "getFriends": {
                JsonArray friends = new JsonArray();
                for (String id : page(friendsOf(userId), request)) {
                    friends.add(publicUser(_users.get(id)));
                }
                return result(friends);
            }
            case "getSuggestedFriends":
                return result(suggestedFriends(userId, request));
            case "getPublicUserById": {
                JsonObject user = _users.get(request.get("id").getAsString());
                return user == null ? error(404, "User not found") : result(publicUser(user));
            }
            case "trackAnalyticsEvents":
                for (JsonElement element : request.getAsJsonArray("events")) {
                    JsonObject event = element.getAsJsonObject();
                    JsonObject stored = new JsonObject();
                    stored.addProperty("name", event.get("name").getAsString());
                    stored.add("properties", event.has("properties") ? event.get("properties") : null);
                    stored.addProperty("timestamp", event.get("timestamp").getAsLong());
                    stored.addProperty("userId", userId);
                    _events.add(stored);
                    System.out.println("Event " + stored.get("name").getAsString()
                            + " properties=" + GSON.toJson(stored.get("properties"))
                            + " timestamp=" + stored.get("timestamp").getAsLong() + " user=" + userId);
                }
                return result(new JsonPrimitive(true));
            default: // registerPushTarget
                _pushTokens.put(userId, request.get("token").getAsString());
                return result(new JsonPrimitive(true));
        }
    }

    private JsonObject authenticate(final JsonObject request) {
        JsonObject app = _apps.get(string(request, "appId"));
        if (app == null) {
            return error(100, "Unknown app id");
        }
        String userId = string(request, "userId");
        JsonObject user;
        if (userId == null) {
            _createdUsers++;
            user = new JsonObject();
            user.addProperty("id", UUID.randomUUID().toString());
            user.addProperty("password", UUID.randomUUID().toString());
            user.addProperty("displayName", "Guest " + _createdUsers);
            user.add("avatarUrl", null);
            user.add("identities", new JsonArray());
            user.add("publicProperties", new JsonObject());
            user.add("privateProperties", new JsonObject());
            user.add("internalPublicProperties", new JsonObject());
            user.add("internalPrivateProperties", new JsonObject());
            addUser(user);
        } else {
            user = _users.get(userId);
            if (user == null || !user.get("password").getAsString().equals(string(request, "password"))) {
                return error(101, "Wrong user credentials");
            }
        }
        String sessionId = UUID.randomUUID().toString();
        _sessions.put(sessionId, user.get("id").getAsString());
        JsonObject platform = new JsonObject();
        platform.add("pushNotificationsStatus", app.get("pushNotificationsStatus"));
        platform.add("pushNotificationsSenderId", app.get("pushNotificationsSenderId"));
        JsonObject response = new JsonObject();
        response.addProperty("sessionId", sessionId);
        response.addProperty("serverTime", System.currentTimeMillis());
        response.addProperty("firstSession", userId == null);
        response.add("user", user.deepCopy());
        response.add("appPlatformProperties", platform);
        return result(response);
    }

    private JsonArray suggestedFriends(final String userId, final JsonObject request) {
        final Map<String, Integer> mutual = new HashMap<>();
        for (String friend : _friends.get(userId)) {
            for (String candidate : _friends.get(friend)) {
                if (!candidate.equals(userId) && !_friends.get(userId).contains(candidate)) {
                    mutual.put(candidate, mutual.containsKey(candidate) ? mutual.get(candidate) + 1 : 1);
                }
            }
        }
        List<String> ids = new ArrayList<>();
        for (String id : _users.keySet()) {
            if (mutual.containsKey(id)) {
                ids.add(id);
            }
        }
        // A stable sort, so ties keep the data file's order.
        Collections.sort(ids, new Comparator<String>() {
            @Override
            public int compare(final String a, final String b) {
                return mutual.get(b) - mutual.get(a);
            }
        });
        JsonArray suggestions = new JsonArray();
        for (String id : page(ids, request)) {
            JsonObject suggestion = new JsonObject();
            suggestion.add("user", publicUser(_users.get(id)));
            suggestion.addProperty("mutualFriends", mutual.get(id));
            suggestions.add(suggestion);
        }
        return suggestions;
    }

    /** The user's friends in the data file's order. */
    private List<String> friendsOf(final String userId) {
        List<String> ids = new ArrayList<>();
        for (String id : _users.keySet()) {
            if (_friends.get(userId).contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    private static List<String> page(final List<String> ids, final JsonObject request) {
        int offset = Math.min(request.has("offset") ? request.get("offset").getAsInt() : 0, ids.size());
        int limit = request.has("limit") ? request.get("limit").getAsInt() : ids.size();
        return ids.subList(offset, Math.min(ids.size(), offset + limit));
    }

    private void addUser(final JsonObject user) {
        _users.put(user.get("id").getAsString(), user);
        _friends.put(user.get("id").getAsString(), new LinkedHashSet<String>());
    }

    private static JsonObject publicUser(final JsonObject user) {
        JsonObject publicUser = new JsonObject();
        for (String field : new String[]{"id", "displayName", "avatarUrl", "identities", "publicProperties",
                "internalPublicProperties"}) {
            publicUser.add(field, user.has(field) ? user.get(field).deepCopy() : null);
        }
        return publicUser;
    }

    private static String string(final JsonObject object, final String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : null;
    }

    private static JsonObject result(final JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.add("result", value);
        return answer;
    }

    private static JsonObject error(final int code, final String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer;
    }

    private static void send(final HttpExchange exchange, final int status, final String type, final byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(final InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
