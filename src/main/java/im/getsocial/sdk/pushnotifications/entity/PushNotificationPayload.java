/*
 * Built only by fromExtras from a push intent's extras; the fields are package-private and final,
 * and title and text are also exposed through getters.
 */
package im.getsocial.sdk.pushnotifications.entity;

import android.os.Bundle;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * What a push message carries: its title and text, the id of the user it is for and its actions
 * (extra "actions": a JSON list of {"type", "data"}).
 */
public final class PushNotificationPayload {
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_TEXT = "text";
    static final String EXTRA_USER_ID = "user_id";
    static final String EXTRA_ACTIONS = "actions";

    final String title;
    final String text;
    final String userId;
    final List<Action> actions;

    private PushNotificationPayload(final String title, final String text, final String userId, final List<Action> actions) {
        this.title = title;
        this.text = text;
        this.userId = userId;
        this.actions = actions;
    }

    /**
     * A missing string extra gives null, and a missing actions extra gives an empty list;
     * otherwise Gson parses the array into a fixed-size list. For example,
     * [{"type":"open","data":{"k":"v"}}] gives one Action of type open with data {k=v}. Invalid
     * JSON throws JsonSyntaxException.
     */
    public static PushNotificationPayload fromExtras(final Bundle extras) {
        final String actions = extras.getString(EXTRA_ACTIONS);
        return new PushNotificationPayload(extras.getString(EXTRA_TITLE), extras.getString(EXTRA_TEXT), extras.getString(EXTRA_USER_ID),
            actions == null ? Collections.<Action>emptyList() : Arrays.asList(new Gson().fromJson(actions, Action[].class)));
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    /**
     * Public fields so that Gson can fill them; absent keys stay null.
     */
    public static final class Action {
        public String type;
        public Map<String, String> data;
    }
}
