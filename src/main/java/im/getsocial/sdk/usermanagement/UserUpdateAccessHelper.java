/*
 * Gives code in any package read access to the package-private fields of one UserUpdate, including
 * the two internal maps that UserUpdate has no setter for. Each getter reads the field at call
 * time, so the helper sees setters called after it was built.
 */
package im.getsocial.sdk.usermanagement;

import java.util.Map;

/**
 * Reads the values of a UserUpdate, internal properties included.
 */
public final class UserUpdateAccessHelper {
    private final UserUpdate _userUpdate;

    /**
     * The update is not checked here, so a null one makes every getter throw NullPointerException.
     */
    public UserUpdateAccessHelper(final UserUpdate userUpdate) {
        _userUpdate = userUpdate;
    }

    public String getDisplayName() {
        return _userUpdate._displayName;
    }

    public String getAvatarUrl() {
        return _userUpdate._avatarUrl;
    }

    public Map<String, String> getPublicProperties() {
        return _userUpdate._publicProperties;
    }

    public Map<String, String> getPrivateProperties() {
        return _userUpdate._privateProperties;
    }

    public Map<String, String> getInternalPublicProperties() {
        return _userUpdate._internalPublicProperties;
    }

    public Map<String, String> getInternalPrivateProperties() {
        return _userUpdate._internalPrivateProperties;
    }
}
