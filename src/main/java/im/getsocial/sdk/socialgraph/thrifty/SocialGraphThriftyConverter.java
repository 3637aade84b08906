/*
 * Converts a Thrift suggested-friend record into the SDK's SuggestedFriend model. The user's
 * fields feed the builder, and identities go through the user-management converter. The
 * mutual-friends count is unboxed through ThriftyConverterBase. Internal public properties and the
 * app flag are set after building through PublicUserAccessHelper.
 */
package im.getsocial.sdk.socialgraph.thrifty;

import im.getsocial.sdk.generated.thrifty.THPublicUser;
import im.getsocial.sdk.generated.thrifty.THSuggestedFriend;
import im.getsocial.sdk.socialgraph.SuggestedFriend;
import im.getsocial.sdk.usermanagement.PublicUserAccessHelper;
import im.getsocial.sdk.usermanagement.thrifty.ThriftyUserManagementConverter;
import im.getsocial.sdk.util.ThriftyConverterBase;

import java.util.Map;

public final class SocialGraphThriftyConverter {

    private SocialGraphThriftyConverter() {
    }

    public static SuggestedFriend convert(final THSuggestedFriend thSuggestedFriend) {
        THPublicUser thPublicUser = thSuggestedFriend.user;
        // A missing user is replaced by an empty THPublicUser so the field reads below do not
        // dereference null. The result then carries that empty record's unset fields.
        if (thPublicUser == null) {
            thPublicUser = new THPublicUser();
        }
        final Map<String, String> identities = ThriftyUserManagementConverter.convert(thPublicUser.identities);

        final SuggestedFriend suggestedFriend = new SuggestedFriend.Builder(thPublicUser.id)
            .setAvatarUrl(thPublicUser.avatarUrl)
            .setDisplayName(thPublicUser.displayName)
            .setIdentities(identities)
            .setPublicProperties(thPublicUser.publicProperties)
            .setMutualFriendsCount(ThriftyConverterBase.safeUnbox(thSuggestedFriend.mutualFriends))
            .build();

        PublicUserAccessHelper.setInternalPublicProperties(suggestedFriend, thPublicUser.internalPublicProperties);
        // Every suggested friend built here is marked as not being an app.
        PublicUserAccessHelper.setIsApp(suggestedFriend, false);

        return suggestedFriend;
    }
}
