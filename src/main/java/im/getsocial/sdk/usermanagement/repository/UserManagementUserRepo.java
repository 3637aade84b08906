/*
 * Holds the signed-in user in a volatile field, so a user set on one thread is visible to readers
 * on other threads. There is no locking, so a read followed by a set is not atomic.
 */
package im.getsocial.sdk.usermanagement.repository;

import im.getsocial.sdk.usermanagement.PrivateUser;

import javax.annotation.Nullable;

/**
 * The signed-in user, null when nobody is signed in.
 */
public class UserManagementUserRepo {
    private volatile PrivateUser _privateUser;

    @Nullable
    public PrivateUser getPrivateUser() {
        return _privateUser;
    }

    public void setPrivateUser(@Nullable final PrivateUser privateUser) {
        _privateUser = privateUser;
    }
}
