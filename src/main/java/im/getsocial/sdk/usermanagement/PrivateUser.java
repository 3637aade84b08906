/*
 * Extends PublicUser with a password, private properties and internal private properties, and is
 * built through its Builder. copyToPrivateUser fills an existing PrivateUser in place: first
 * copyToPublicUser sets the inherited fields, then this class sets its own. The target ends up
 * equal in content but holds separate maps.
 */
package im.getsocial.sdk.usermanagement;

import im.getsocial.sdk.core.util.CollectionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user: a public user plus the password and the private properties. Internal
 * private properties are reached through PrivateUserAccessHelper.
 */
public class PrivateUser extends PublicUser {
    private String _password;
    private Map<String, String> _privateProperties = new HashMap<>();

    /**
     * Package-private, so code in this package can read and write it; the Builder has no setter
     * for it.
     */
    Map<String, String> _internalPrivateProperties = new HashMap<>();

    PrivateUser() {
    }

    public String getPassword() {
        return _password;
    }

    public Map<String, String> getPrivateProperties() {
        return _privateProperties;
    }

    /**
     * Copies everything this user holds into the target, each map as a copy of its own.
     */
    void copyToPrivateUser(final PrivateUser user) {
        // The inherited fields come first, then the target's own fields are overwritten, so none
        // of the target's earlier values survive.
        copyToPublicUser(user);
        user._password = _password;
        user._privateProperties = CollectionUtils.safetyMapCopy(_privateProperties);
        user._internalPrivateProperties = CollectionUtils.safetyMapCopy(_internalPrivateProperties);
    }

    public static final class Builder extends AbstractBuilder<PrivateUser, Builder> {
        public Builder(final String id) {
            super(new PrivateUser(), id);
        }

        @Override
        protected Builder self() {
            return this;
        }

        public Builder setPassword(final String password) {
            user()._password = password;
            return this;
        }

        /**
         * Copied; null gives an empty map.
         */
        public Builder setPrivateProperties(final Map<String, String> privateProperties) {
            user()._privateProperties = CollectionUtils.safetyMapCopy(privateProperties);
            return this;
        }
    }
}
