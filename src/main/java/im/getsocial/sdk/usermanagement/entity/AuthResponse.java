/*
 * Mutable result emitted by the Observable that AuthenticateFunc returns, filled field by field
 * through its setters. Each field keeps its Java default (null, 0 or false) until its setter runs.
 * A partly filled response therefore reads as no session, server time 0 and not a first session.
 */
package im.getsocial.sdk.usermanagement.entity;

import im.getsocial.sdk.pushnotifications.entity.PushNotificationsConfig;
import im.getsocial.sdk.usermanagement.PrivateUser;

/**
 * The outcome of an authentication: the session, the server clock, the signed-in user and the
 * app's push settings.
 */
public final class AuthResponse {
    private String _sessionId;
    private long _serverTime;
    private PrivateUser _privateUser;
    private PushNotificationsConfig _pushNotificationsConfig;
    private boolean _isFirstSession;

    public String getSessionId() {
        return _sessionId;
    }

    public void setSessionId(final String sessionId) {
        _sessionId = sessionId;
    }

    /**
     * Server time in milliseconds.
     */
    public long getServerTime() {
        return _serverTime;
    }

    /**
     * Takes milliseconds, the same unit getServerTime reports.
     */
    public void setServerTime(final long serverTime) {
        _serverTime = serverTime;
    }

    public PrivateUser getPrivateUser() {
        return _privateUser;
    }

    public void setPrivateUser(final PrivateUser privateUser) {
        _privateUser = privateUser;
    }

    public PushNotificationsConfig getPushNotificationsConfig() {
        return _pushNotificationsConfig;
    }

    /**
     * The setter's name ends in Configs and the getter's does not, but both work on the same
     * single field.
     */
    public void setPushNotificationsConfigs(final PushNotificationsConfig pushNotificationsConfig) {
        _pushNotificationsConfig = pushNotificationsConfig;
    }

    public boolean isFirstSession() {
        return _isFirstSession;
    }

    /**
     * Stays false unless this setter is called.
     */
    public void setIsFirstSession(final boolean isFirstSession) {
        _isFirstSession = isFirstSession;
    }
}
