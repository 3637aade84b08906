/*
 * Immutable holder of the inputs to one authentication call. AuthenticateFunc hands it to the
 * communication layer together with the device fingerprint.
 */
package im.getsocial.sdk.usermanagement.entity;

import im.getsocial.sdk.core.SuperProperties;

import javax.annotation.Nullable;

/**
 * What the SDK authenticates with: the app, the stored user credentials (null for a new user) and
 * the super properties of the session.
 */
public final class AuthRequest {
    private final String _appId;
    private final String _userId;
    private final String _password;
    private final SuperProperties _superProperties;

    /**
     * Only userId and password are marked nullable. appId and superProperties are not checked
     * here, so a null passes straight through to whoever calls the getters.
     */
    public AuthRequest(final String appId, @Nullable final String userId, @Nullable final String password, final SuperProperties superProperties) {
        _appId = appId;
        _userId = userId;
        _password = password;
        _superProperties = superProperties;
    }

    public String getAppId() {
        return _appId;
    }

    @Nullable
    public String getUserId() {
        return _userId;
    }

    @Nullable
    public String getPassword() {
        return _password;
    }

    public SuperProperties getSuperProperties() {
        return _superProperties;
    }
}
