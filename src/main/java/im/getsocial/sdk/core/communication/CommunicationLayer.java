/*
 * Sends each SDK request as an HTTP POST and turns the answer into SDK entities. A public method
 * builds the body, call encodes it as UTF-8 JSON, request defers the work into the Observable's
 * map, and post sends it, unwraps the answer and hands the "result" element to Gson; the public
 * method then converts the TH types to SDK types. The only state shared between calls is the
 * session id, which authenticate sets, clearSession drops and post sends as a header while it is
 * set.
 */
package im.getsocial.sdk.core.communication;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.core.thrifty.HadesConfiguration;
import im.getsocial.sdk.generated.thrifty.THPublicUser;
import im.getsocial.sdk.generated.thrifty.THSdkAuthResponse;
import im.getsocial.sdk.generated.thrifty.THSuggestedFriend;
import im.getsocial.sdk.socialgraph.SuggestedFriend;
import im.getsocial.sdk.socialgraph.thrifty.SocialGraphThriftyConverter;
import im.getsocial.sdk.usermanagement.PublicUser;
import im.getsocial.sdk.usermanagement.entity.AuthRequest;
import im.getsocial.sdk.usermanagement.entity.AuthResponse;
import im.getsocial.sdk.usermanagement.function.AuthenticateFunc;
import im.getsocial.sdk.usermanagement.thrifty.ThriftyUserManagementConverter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * The client of the SDK's backend server: each call is a JSON POST to {endpoint}/{method}, answered
 * with {"result": ...} or {"error": {"code", "message"}}. Calls run when their Observable is
 * subscribed; a server error or an I/O failure reaches the subscriber as a GetSocialException.
 */
public class CommunicationLayer {
    /**
     * Code of every failure that is not an error answer from the server, such as I/O errors, HTTP
     * error statuses and unparsable answers.
     */
    public static final int CONNECTION_ERROR_CODE = -1;
    private static final String SESSION_HEADER = "X-Session-Id";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final HadesConfiguration _configuration;
    private final Gson _gson = new Gson();
    /**
     * Volatile because the authenticate map writes it on whichever thread runs that call while
     * post reads it on others; null means requests go without a session header.
     */
    private volatile String _sessionId;

    public CommunicationLayer(final HadesConfiguration configuration) {
        _configuration = configuration;
    }

    /**
     * On success the session of the answer is used for every later call.
     */
    public Observable<AuthResponse> authenticate(final AuthRequest authRequest, final AuthenticateFunc.FingerprintData fingerprintData) {
        // The body is {"request": ..., "fingerprint": ...}, each part the Gson tree of its
        // converted entity.
        final JsonObject body = new JsonObject();
        body.add("request", _gson.toJsonTree(ThriftyUserManagementConverter.convert(authRequest)));
        body.add("fingerprint", _gson.toJsonTree(ThriftyUserManagementConverter.convert(fingerprintData)));
        return this.<THSdkAuthResponse>call("authenticateSdk", body, THSdkAuthResponse.class).map(new Func1<THSdkAuthResponse, AuthResponse>() {
            @Override
            public AuthResponse call(final THSdkAuthResponse response) {
                // Set before the conversion, so every call sent after this map runs carries the
                // new session.
                _sessionId = response.sessionId;
                return ThriftyUserManagementConverter.convert(response);
            }
        });
    }

    /**
     * Later requests go without the session header until authenticate succeeds again; a request
     * already past its header step is unaffected.
     */
    public void clearSession() {
        _sessionId = null;
    }

    public Observable<Integer> getFriendsCount() {
        // Sends the empty object {} as its body.
        return call("getFriendsCount", new JsonObject(), Integer.class);
    }

    public Observable<List<PublicUser>> getFriends(final int offset, final int limit) {
        // The TypeToken subclass keeps the element type; with a raw List, Gson would give maps
        // instead of THPublicUser objects.
        return this.<List<THPublicUser>>call("getFriends", page(offset, limit), new TypeToken<List<THPublicUser>>() { }.getType())
            .map(new Func1<List<THPublicUser>, List<PublicUser>>() {
                @Override
                public List<PublicUser> call(final List<THPublicUser> users) {
                    final List<PublicUser> result = new ArrayList<>();
                    for (THPublicUser user : users) {
                        result.add(ThriftyUserManagementConverter.convert(user));
                    }
                    return result;
                }
            });
    }

    public Observable<List<SuggestedFriend>> getSuggestedFriends(final int offset, final int limit) {
        return this.<List<THSuggestedFriend>>call("getSuggestedFriends", page(offset, limit), new TypeToken<List<THSuggestedFriend>>() { }.getType())
            .map(new Func1<List<THSuggestedFriend>, List<SuggestedFriend>>() {
                @Override
                public List<SuggestedFriend> call(final List<THSuggestedFriend> friends) {
                    final List<SuggestedFriend> result = new ArrayList<>();
                    for (THSuggestedFriend friend : friends) {
                        result.add(SocialGraphThriftyConverter.convert(friend));
                    }
                    return result;
                }
            });
    }

    public Observable<PublicUser> getPublicUserById(final String id) {
        final JsonObject body = new JsonObject();
        body.addProperty("id", id);
        return this.<THPublicUser>call("getPublicUserById", body, THPublicUser.class).map(new Func1<THPublicUser, PublicUser>() {
            @Override
            public PublicUser call(final THPublicUser user) {
                return ThriftyUserManagementConverter.convert(user);
            }
        });
    }

    public Observable<Boolean> trackAnalyticsEvents(final List<AnalyticsEvent> events) {
        final JsonObject body = new JsonObject();
        // Gson writes each event's name, properties and timestamp fields; by default it omits null
        // fields, so an event without properties has no "properties" key.
        body.add("events", _gson.toJsonTree(events));
        return call("trackAnalyticsEvents", body, Boolean.class);
    }

    public Observable<Boolean> registerPushTarget(final String token) {
        final JsonObject body = new JsonObject();
        body.addProperty("token", token);
        return call("registerPushTarget", body, Boolean.class);
    }

    public Observable<String> uploadImage(final byte[] image) {
        // Skips the JSON encoding because the image bytes are the whole body, yet the answer is
        // still the JSON envelope, and its result is read as a String.
        return request("uploadImage", image, "application/octet-stream", String.class);
    }

    /**
     * Any other failure becomes a GetSocialException with CONNECTION_ERROR_CODE.
     */
    public static GetSocialException toGetSocialException(final Throwable error) {
        // String.valueOf turns a null message into the text "null", so an IOException without a
        // message becomes code -1 with message "null".
        return error instanceof GetSocialException ? (GetSocialException) error
            : new GetSocialException(CONNECTION_ERROR_CODE, String.valueOf(error.getMessage()), error);
    }

    /**
     * For example, page(20, 10) gives {"offset":20,"limit":10}.
     */
    private static JsonObject page(final int offset, final int limit) {
        final JsonObject body = new JsonObject();
        body.addProperty("offset", offset);
        body.addProperty("limit", limit);
        return body;
    }

    private <T> Observable<T> call(final String method, final JsonObject body, final Type resultType) {
        return request(method, body.toString().getBytes(UTF_8), "application/json", resultType);
    }

    private <T> Observable<T> request(final String method, final byte[] body, final String contentType, final Type resultType) {
        // The POST runs inside map, so nothing is sent until the Observable is subscribed, and it
        // runs on whatever scheduler serves that subscription.
        return Observable.just(method).map(new Func1<String, T>() {
            @Override
            public T call(final String name) {
                // An answer without "result" gives a null JsonElement, which Gson turns into a
                // null value.
                return _gson.fromJson(post(name, body, contentType), resultType);
            }
        });
    }

    private JsonElement post(final String method, final byte[] body, final String contentType) {
        final JsonObject answer;
        try {
            // The URL is the endpoint, a slash, then the method name, so an endpoint that ends in
            // a slash gives a double slash.
            final HttpURLConnection connection = (HttpURLConnection) new URL(_configuration.getEndpoint() + "/" + method).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                // Read per request, so authenticate and clearSession affect only requests that
                // reach this step afterwards.
                if (_sessionId != null) {
                    connection.setRequestProperty(SESSION_HEADER, _sessionId);
                }
                // The body must be written and its stream closed before the answer is read.
                final OutputStream output = connection.getOutputStream();
                output.write(body);
                output.close();
                // HttpURLConnection throws from getInputStream on an error status, so such answers
                // end in the catch below; an answer that is not a JSON object makes
                // getAsJsonObject throw IllegalStateException.
                answer = JsonParser.parseString(new String(readAll(connection.getInputStream()), UTF_8)).getAsJsonObject();
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            throw new GetSocialException(CONNECTION_ERROR_CODE, "Request " + method + " failed: " + e.getMessage(), e);
        }
        // Checked outside the try so that the server's own code is not rewrapped as a connection
        // error.
        if (answer.has("error")) {
            final JsonObject error = answer.getAsJsonObject("error");
            throw new GetSocialException(error.get("code").getAsInt(), error.get("message").getAsString());
        }
        return answer.get("result");
    }

    /**
     * Reads to the end of the stream in 4096-byte chunks and then closes it; an empty answer gives
     * an empty array, which post then rejects as not a JSON object.
     */
    private static byte[] readAll(final InputStream input) throws IOException {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        int read;
        while ((read = input.read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
        }
        input.close();
        return bytes.toByteArray();
    }

    /**
     * One analytics event as the server takes it.
     */
    public static final class AnalyticsEvent {
        /**
         * Read only through Gson reflection, so the field names are the JSON keys the server gets.
         */
        final String name;
        @Nullable
        final Map<String, String> properties;
        final long timestamp;

        public AnalyticsEvent(final String name, @Nullable final Map<String, String> properties, final long timestamp) {
            this.name = name;
            // Copied so that later changes to the caller's map do not change the event; null stays
            // null and is left out of the JSON.
            this.properties = properties == null ? null : new HashMap<>(properties);
            this.timestamp = timestamp;
        }
    }
}
