/*
 * Reaches into a PublicUser's package-visible fields for the internal public properties and the
 * app flag, which have no public accessors. Static setters let converters fill those fields after
 * a user is built. The class also turns a private user into a public one by asking the private
 * user to copy its data into a fresh PublicUser.
 */
package im.getsocial.sdk.usermanagement;

import im.getsocial.sdk.core.util.CollectionUtils;

import java.util.Map;

public class PublicUserAccessHelper {

    private final PublicUser _user;

    public PublicUserAccessHelper(PublicUser user) {
        _user = user;
    }

    public boolean hasInternalPublicProperty(String key) {
        return _user._internalPublicProperties.containsKey(key);
    }

    public String getInternalPublicProperty(String key) {
        return _user._internalPublicProperties.get(key);
    }

    /**
     * Hands out the stored map itself, so edits through it change the user.
     */
    public Map<String, String> getAllInternalPublicProperties() {
        return _user._internalPublicProperties;
    }

    public boolean isApp() {
        return _user._isApp;
    }

    public static void setIsApp(PublicUser user, boolean isApp) {
        user._isApp = isApp;
    }

    /**
     * The stored map is whatever CollectionUtils.safetyMapCopy returns, so later changes to the
     * caller's map are kept apart from the user.
     */
    public static void setInternalPublicProperties(PublicUser user, Map<String, String> _internalPublicProperties) {
        user._internalPublicProperties = CollectionUtils.safetyMapCopy(_internalPublicProperties);
    }

    public static PublicUser privateUserToPublicUser(PrivateUser privateUser) {
        PublicUser publicUser = new PublicUser();
        privateUser.copyToPublicUser(publicUser);
        return publicUser;
    }
}
