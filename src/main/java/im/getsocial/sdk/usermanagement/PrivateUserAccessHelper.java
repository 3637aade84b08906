/*
 * Gives package-level read access to a private user's internal private properties and, through its
 * parent class, to its internal public ones. It also offers a static setter that stores a copy
 * made by CollectionUtils.safetyMapCopy.
 */
package im.getsocial.sdk.usermanagement;

import im.getsocial.sdk.core.util.CollectionUtils;

import java.util.Map;

public class PrivateUserAccessHelper extends PublicUserAccessHelper {

    private final PrivateUser _user;

    public PrivateUserAccessHelper(PrivateUser user) {
        super(user);
        // The same object goes to the parent constructor, so the inherited public-property getters
        // and isApp read this private user too.
        _user = user;
    }

    public boolean hasInternalPrivateProperty(String key) {
        return _user._internalPrivateProperties.containsKey(key);
    }

    public String getInternalPrivateProperty(String key) {
        return _user._internalPrivateProperties.get(key);
    }

    /**
     * Returns the user's own map reference, not a copy, so changes made by a caller show up on the
     * user.
     */
    public Map<String, String> getAllInternalPrivateProperties() {
        return _user._internalPrivateProperties;
    }

    public static void setInternalPrivateProperties(PrivateUser user, Map<String, String> _internalPrivateProperties) {
        user._internalPrivateProperties = CollectionUtils.safetyMapCopy(_internalPrivateProperties);
    }
}
