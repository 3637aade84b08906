/*
 * A value type for a user, filled through builders rather than setters. AbstractBuilder holds a
 * fresh instance and sets its id. Each setter writes one field and returns self(), the concrete
 * builder, so subclass builders such as PrivateUser.Builder chain the shared setters with their
 * own. build returns that same instance every time, so setters called after build still change the
 * returned user. The internal map and the app flag are package-private and have no builder setter.
 */
package im.getsocial.sdk.usermanagement;

import im.getsocial.sdk.core.util.CollectionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * A user as any other user sees it. Internal properties and the app flag are reached through
 * PublicUserAccessHelper.
 */
public class PublicUser {
    private String _id;
    private String _displayName;
    private String _avatarUrl;
    private Map<String, String> _identities = new HashMap<>();
    private Map<String, String> _publicProperties = new HashMap<>();

    Map<String, String> _internalPublicProperties = new HashMap<>();
    /**
     * Set only by code in this package; copyToPublicUser carries it over.
     */
    boolean _isApp;

    /**
     * Protected so that subclasses in other packages, such as SuggestedFriend, can call it.
     */
    protected PublicUser() {
    }

    public String getId() {
        return _id;
    }

    public String getDisplayName() {
        return _displayName;
    }

    public String getAvatarUrl() {
        return _avatarUrl;
    }

    /**
     * Provider id to the user's id at that provider.
     */
    public Map<String, String> getIdentities() {
        return _identities;
    }

    public Map<String, String> getPublicProperties() {
        return _publicProperties;
    }

    /**
     * Copies what a public user holds into the target, each map as a copy of its own.
     */
    void copyToPublicUser(final PublicUser user) {
        user._id = _id;
        user._displayName = _displayName;
        user._avatarUrl = _avatarUrl;
        user._identities = CollectionUtils.safetyMapCopy(_identities);
        user._publicProperties = CollectionUtils.safetyMapCopy(_publicProperties);
        user._internalPublicProperties = CollectionUtils.safetyMapCopy(_internalPublicProperties);
        user._isApp = _isApp;
    }

    /**
     * Setters shared by the builders of PublicUser and its subclasses. Each returns the concrete
     * builder B, so a chain keeps the subclass setters and build().
     */
    public abstract static class AbstractBuilder<U extends PublicUser, B extends AbstractBuilder<U, B>> {
        private final U _user;

        protected AbstractBuilder(final U user, final String id) {
            _user = user;
            ((PublicUser) user)._id = id;
        }

        protected abstract B self();

        /**
         * The user under construction, for the setters of subclass builders.
         */
        protected U user() {
            return _user;
        }

        public B setDisplayName(final String displayName) {
            ((PublicUser) _user)._displayName = displayName;
            return self();
        }

        public B setAvatarUrl(final String avatarUrl) {
            ((PublicUser) _user)._avatarUrl = avatarUrl;
            return self();
        }

        /**
         * Copied; null gives an empty map.
         */
        public B setIdentities(final Map<String, String> identities) {
            ((PublicUser) _user)._identities = CollectionUtils.safetyMapCopy(identities);
            return self();
        }

        /**
         * Copied; null gives an empty map.
         */
        public B setPublicProperties(final Map<String, String> publicProperties) {
            ((PublicUser) _user)._publicProperties = CollectionUtils.safetyMapCopy(publicProperties);
            return self();
        }

        public U build() {
            return _user;
        }
    }

    public static final class Builder extends AbstractBuilder<PublicUser, Builder> {
        public Builder(final String id) {
            // Like the other builders, starts from a new user whose id is set at once and whose
            // maps start empty.
            super(new PublicUser(), id);
        }

        @Override
        protected Builder self() {
            return this;
        }
    }
}
