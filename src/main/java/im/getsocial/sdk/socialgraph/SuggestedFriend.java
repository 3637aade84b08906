/*
 * A PublicUser plus a mutual-friends count, made only through its nested Builder. The Builder
 * creates the instance through the package-private constructor and writes the count through
 * user(). The shared PublicUser setters return this Builder, so they chain with
 * setMutualFriendsCount.
 */
package im.getsocial.sdk.socialgraph;

import im.getsocial.sdk.usermanagement.PublicUser;

/**
 * A user suggested as a friend, with the number of friends in common.
 */
public class SuggestedFriend extends PublicUser {
    private int _mutualFriendsCount;

    SuggestedFriend() {
    }

    public int getMutualFriendsCount() {
        return _mutualFriendsCount;
    }

    public static final class Builder extends PublicUser.AbstractBuilder<SuggestedFriend, Builder> {
        public Builder(final String id) {
            super(new SuggestedFriend(), id);
        }

        @Override
        protected Builder self() {
            return this;
        }

        public Builder setMutualFriendsCount(final int mutualFriendsCount) {
            user()._mutualFriendsCount = mutualFriendsCount;
            return this;
        }
    }
}
