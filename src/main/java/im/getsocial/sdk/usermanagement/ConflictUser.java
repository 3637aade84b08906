/*
 * Adds nothing to PrivateUser; only code in this package can create one.
 */
package im.getsocial.sdk.usermanagement;

/**
 * The other user of a sign-in conflict, filled by ConflictUserAccessHelper.
 */
public class ConflictUser extends PrivateUser {
    ConflictUser() {
    }
}
