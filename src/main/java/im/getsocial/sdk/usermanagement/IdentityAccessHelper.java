/*
 * Wraps one AuthIdentity and returns its package-private fields, so code outside the package
 * reaches those values only through this class.
 */
package im.getsocial.sdk.usermanagement;

/**
 * Reads the values of an AuthIdentity.
 */
public final class IdentityAccessHelper {
    private final AuthIdentity _identity;

    public IdentityAccessHelper(final AuthIdentity identity) {
        _identity = identity;
    }

    public String getProviderId() {
        return _identity._providerId;
    }

    public String getProviderUserId() {
        return _identity._providerUserId;
    }

    public String getAccessToken() {
        return _identity._accessToken;
    }
}
