/*
 * An immutable triple made only by createCustomIdentity, since the constructor is private. The
 * fields are package-private, so IdentityAccessHelper in the same package reads them without
 * public getters.
 */
package im.getsocial.sdk.usermanagement;

/**
 * A user's identity at an auth provider; its values are read through IdentityAccessHelper.
 */
public final class AuthIdentity {
    final String _providerId;
    final String _providerUserId;
    final String _accessToken;

    private AuthIdentity(final String providerId, final String providerUserId, final String accessToken) {
        _providerId = providerId;
        _providerUserId = providerUserId;
        _accessToken = accessToken;
    }

    /**
     * An identity at the app's own provider providerId, for the user known there as userId.
     */
    public static AuthIdentity createCustomIdentity(final String providerId, final String userId, final String accessToken) {
        // userId is stored as the provider user id.
        return new AuthIdentity(providerId, userId, accessToken);
    }
}
