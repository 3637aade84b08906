/*
 * Wraps a private user's data in a new ConflictUser by letting the private user copy itself into
 * it.
 */
package im.getsocial.sdk.usermanagement;

public final class ConflictUserAccessHelper {
    private ConflictUserAccessHelper() {
    }

    public static ConflictUser privateUserToConflictUser(PrivateUser privateUser) {
        ConflictUser conflictUser = new ConflictUser();
        privateUser.copyToPrivateUser(conflictUser);
        return conflictUser;
    }
}
