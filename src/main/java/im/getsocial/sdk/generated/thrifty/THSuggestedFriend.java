/*
 * One getSuggestedFriends item: a user and a boxed count that stays null when absent.
 */
package im.getsocial.sdk.generated.thrifty;

public class THSuggestedFriend {
    public THPublicUser user;
    public Integer mutualFriends;
}
