/*
 * Collects the changes for the signed-in user through chained setters that each return the same
 * instance, and UserUpdateAccessHelper reads the package-private fields directly. Maps are kept by
 * reference, so later edits to a passed map show through to the reader.
 */
package im.getsocial.sdk.usermanagement;

import java.util.Map;

/**
 * The changes to send for the signed-in user; what stays null is left unchanged. Its values are
 * read through UserUpdateAccessHelper.
 */
public final class UserUpdate {
    String _displayName;
    String _avatarUrl;
    Map<String, String> _publicProperties;
    Map<String, String> _privateProperties;
    /**
     * Only code in this package can set the two internal maps; no setter here does.
     */
    Map<String, String> _internalPublicProperties;
    Map<String, String> _internalPrivateProperties;

    /**
     * Each setter overwrites the earlier value, and passing null returns the field to its unset
     * state.
     */
    public UserUpdate setDisplayName(final String displayName) {
        _displayName = displayName;
        return this;
    }

    public UserUpdate setAvatarUrl(final String avatarUrl) {
        _avatarUrl = avatarUrl;
        return this;
    }

    public UserUpdate setPublicProperties(final Map<String, String> publicProperties) {
        _publicProperties = publicProperties;
        return this;
    }

    public UserUpdate setPrivateProperties(final Map<String, String> privateProperties) {
        _privateProperties = privateProperties;
        return this;
    }
}
