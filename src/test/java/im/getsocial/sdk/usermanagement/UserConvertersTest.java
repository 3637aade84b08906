/*
 * Checks, with plain JUnit, the converters between the generated struct classes and the SDK's user
 * entities in both directions. It also checks the access helpers that copy a private user into
 * public and conflict users. Fixtures fill fields by hand so each assertion can single out one
 * mapping. That includes defaults for unset fields, a repeated identity provider and an empty
 * suggested-friend struct.
 */
package im.getsocial.sdk.usermanagement;

import im.getsocial.sdk.core.SuperProperties;
import im.getsocial.sdk.generated.thrifty.THAppPlatformProperties;
import im.getsocial.sdk.generated.thrifty.THDeviceOs;
import im.getsocial.sdk.generated.thrifty.THFingerprint;
import im.getsocial.sdk.generated.thrifty.THIdentity;
import im.getsocial.sdk.generated.thrifty.THPrivateUser;
import im.getsocial.sdk.generated.thrifty.THPublicUser;
import im.getsocial.sdk.generated.thrifty.THSdkAuthRequest;
import im.getsocial.sdk.generated.thrifty.THSdkAuthResponse;
import im.getsocial.sdk.generated.thrifty.THSdkRuntime;
import im.getsocial.sdk.generated.thrifty.THSuggestedFriend;
import im.getsocial.sdk.socialgraph.SuggestedFriend;
import im.getsocial.sdk.socialgraph.thrifty.SocialGraphThriftyConverter;
import im.getsocial.sdk.usermanagement.entity.AuthRequest;
import im.getsocial.sdk.usermanagement.entity.AuthResponse;
import im.getsocial.sdk.usermanagement.function.AuthenticateFunc;
import im.getsocial.sdk.usermanagement.thrifty.ThriftyUserManagementConverter;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UserConvertersTest {

    private static THIdentity identity(final String provider, final String providerId) {
        final THIdentity identity = new THIdentity();
        identity.provider = provider;
        identity.providerId = providerId;
        return identity;
    }

    /**
     * Returns a mutable HashMap copy, so converted maps can be compared by equals and the fixture
     * can be changed.
     */
    private static Map<String, String> map(final String key, final String value) {
        return new HashMap<>(Collections.singletonMap(key, value));
    }

    private static THPrivateUser privateUserStruct() {
        final THPrivateUser user = new THPrivateUser();
        user.id = "u1";
        user.password = "pw";
        user.displayName = "Ann";
        user.avatarUrl = "http://a/1.png";
        // Two identities share the provider "fb", so tests can see which one a provider-keyed map
        // keeps.
        user.identities = Arrays.asList(identity("fb", "a"), identity("fb", "b"), identity("custom", "c"));
        user.publicProperties = map("pub", "1");
        user.privateProperties = map("priv", "2");
        user.internalPublicProperties = map("ipub", "3");
        user.internalPrivateProperties = map("ipriv", "4");
        return user;
    }

    @Test
    public void authResponseBecomesEntityWithUserAndDefaults() {
        final THSdkAuthResponse struct = new THSdkAuthResponse();
        struct.sessionId = "s1";
        struct.serverTime = 1234L;
        struct.user = privateUserStruct();

        // firstSession and appPlatformProperties are left unset here. The entity is expected to
        // default to false, push disabled and an empty sender id rather than null.
        AuthResponse response = ThriftyUserManagementConverter.convert(struct);
        assertEquals("s1", response.getSessionId());
        assertEquals(1234L, response.getServerTime());
        assertFalse(response.isFirstSession());
        assertFalse(response.getPushNotificationsConfig().isEnabled());
        assertEquals("", response.getPushNotificationsConfig().getSenderId());

        final PrivateUser user = response.getPrivateUser();
        assertEquals("u1", user.getId());
        assertEquals("pw", user.getPassword());
        assertEquals("Ann", user.getDisplayName());
        // Identities become a map from provider to provider id. For the repeated "fb" the later
        // entry, "b", is expected to win, as with successive puts.
        final Map<String, String> identities = new HashMap<>();
        identities.put("fb", "b");
        identities.put("custom", "c");
        assertEquals(identities, user.getIdentities());
        assertEquals("2", user.getPrivateProperties().get("priv"));
        // Internal properties and the app flag are read through the access helper; isApp is false
        // when the struct says nothing about it.
        final PrivateUserAccessHelper helper = new PrivateUserAccessHelper(user);
        assertEquals("3", helper.getInternalPublicProperty("ipub"));
        assertEquals("4", helper.getInternalPrivateProperty("ipriv"));
        assertFalse(helper.isApp());

        // Setting only the sender id fills getSenderId but leaves push disabled, while
        // firstSession true now comes through.
        struct.firstSession = true;
        struct.appPlatformProperties = new THAppPlatformProperties();
        struct.appPlatformProperties.pushNotificationsSenderId = "sender";
        response = ThriftyUserManagementConverter.convert(struct);
        assertTrue(response.isFirstSession());
        assertFalse(response.getPushNotificationsConfig().isEnabled());
        assertEquals("sender", response.getPushNotificationsConfig().getSenderId());
    }

    @Test
    public void requestSideEntitiesBecomeStructs() {
        // The arguments are positional. The test expects the first to become appName, the third
        // and fourth appVersionPublic and appVersionInternal, the ninth deviceCarrier and the last
        // deviceIdfv.
        final SuperProperties superProperties = new SuperProperties("App", "com.app", "7", "1.7", "Europe/Riga", "14",
                "Carrier", "en", "Maker", "Model", "vendor-id");
        // With no user id or password, both are expected to stay null in the struct.
        final THSdkAuthRequest request = ThriftyUserManagementConverter.convert(new AuthRequest("app", null, null, superProperties));
        assertEquals("app", request.appId);
        assertNull(request.userId);
        assertNull(request.password);
        assertEquals("App", request.sessionProperties.appName);
        assertEquals("7", request.sessionProperties.appVersionPublic);
        assertEquals("1.7", request.sessionProperties.appVersionInternal);
        // Runtime and OS are fixed values, not taken from the super properties.
        assertEquals(THSdkRuntime.NATIVE, request.sessionProperties.sdkRuntime);
        assertEquals(THDeviceOs.ANDROID, request.sessionProperties.deviceOs);
        assertEquals("Carrier", request.sessionProperties.deviceCarrier);
        assertEquals("vendor-id", request.sessionProperties.deviceIdfv);

        final UserUpdate update = new UserUpdate().setDisplayName("Bob").setPublicProperties(map("pub", "1"));
        // The field is set directly, since it is reachable from this package. The struct is
        // expected to carry only fields set on the update, leaving privateProperties and id null.
        update._internalPrivateProperties = map("ipriv", "4");
        final THPrivateUser userStruct = ThriftyUserManagementConverter.convert(update);
        assertEquals("Bob", userStruct.displayName);
        assertEquals(map("pub", "1"), userStruct.publicProperties);
        assertEquals(map("ipriv", "4"), userStruct.internalPrivateProperties);
        assertNull(userStruct.privateProperties);
        assertNull(userStruct.id);

        final THIdentity identity = ThriftyUserManagementConverter.convert(AuthIdentity.createCustomIdentity("custom", "user-9", "token"));
        assertEquals("custom", identity.provider);
        assertEquals("user-9", identity.providerId);
        assertEquals("token", identity.accessToken);

        // The numbers become strings. The third argument, 1920, is expected in screenHeight and
        // the fourth, 1080, in screenWidth, and 2.5f becomes "2.5".
        final THFingerprint fingerprint = ThriftyUserManagementConverter.convert(
                new AuthenticateFunc.FingerprintData("Android", "14", 1920, 1080, 2.5f, "10.0.0.2", "Pixel", "Google"));
        assertEquals("1920", fingerprint.screenHeight);
        assertEquals("1080", fingerprint.screenWidth);
        assertEquals("2.5", fingerprint.devicePixelRatio);
        assertEquals("10.0.0.2", fingerprint.ip);
        assertEquals("Google", fingerprint.deviceBrand);
    }

    @Test
    public void publicUserAndSuggestedFriendStructsBecomeUsers() {
        final THPublicUser struct = new THPublicUser();
        struct.id = "u2";
        struct.displayName = "Cid";
        struct.identities = Collections.singletonList(identity("fb", "x"));
        struct.internalPublicProperties = map("ipub", "3");

        final PublicUser user = ThriftyUserManagementConverter.convert(struct);
        assertEquals("u2", user.getId());
        assertEquals("Cid", user.getDisplayName());
        assertEquals(map("fb", "x"), user.getIdentities());
        // publicProperties is unset in the struct but comes out as an empty map, not null.
        assertTrue(user.getPublicProperties().isEmpty());
        assertEquals("3", new PublicUserAccessHelper(user).getInternalPublicProperty("ipub"));

        final THSuggestedFriend friendStruct = new THSuggestedFriend();
        friendStruct.user = struct;
        friendStruct.mutualFriends = 4;
        // A suggested friend takes its id and internal properties from the nested user and adds
        // the mutual friend count.
        SuggestedFriend friend = SocialGraphThriftyConverter.convert(friendStruct);
        assertEquals("u2", friend.getId());
        assertEquals(4, friend.getMutualFriendsCount());
        assertEquals("3", new PublicUserAccessHelper(friend).getInternalPublicProperty("ipub"));
        assertFalse(new PublicUserAccessHelper(friend).isApp());

        // An empty struct with no nested user is expected to convert without throwing: null id,
        // zero count, no identities and isApp false.
        friend = SocialGraphThriftyConverter.convert(new THSuggestedFriend());
        assertNull(friend.getId());
        assertEquals(0, friend.getMutualFriendsCount());
        assertTrue(friend.getIdentities().isEmpty());
        assertFalse(new PublicUserAccessHelper(friend).isApp());
    }

    @Test
    public void privateUserCopiesHoldCopiedFieldsInTheirOwnMaps() {
        final PrivateUser privateUser = ThriftyUserManagementConverter.convert(privateUserStruct());
        // The app flag is set on the source so the test can check that both copies carry it.
        PublicUserAccessHelper.setIsApp(privateUser, true);

        final PublicUser publicUser = PublicUserAccessHelper.privateUserToPublicUser(privateUser);
        // The public copy is expected to be a plain PublicUser, not a PrivateUser under the wider
        // type.
        assertFalse(publicUser instanceof PrivateUser);
        assertEquals("u1", publicUser.getId());
        assertEquals("http://a/1.png", publicUser.getAvatarUrl());
        assertEquals(privateUser.getIdentities(), publicUser.getIdentities());
        assertEquals(privateUser.getPublicProperties(), publicUser.getPublicProperties());
        final PublicUserAccessHelper publicHelper = new PublicUserAccessHelper(publicUser);
        assertEquals("3", publicHelper.getInternalPublicProperty("ipub"));
        assertTrue(publicHelper.isApp());
        // Equal but not the same instances: each copy is expected to hold its own maps rather than
        // share the original's.
        assertNotSame(privateUser.getIdentities(), publicUser.getIdentities());
        assertNotSame(privateUser.getPublicProperties(), publicUser.getPublicProperties());
        assertNotSame(new PublicUserAccessHelper(privateUser).getAllInternalPublicProperties(), publicHelper.getAllInternalPublicProperties());

        // The conflict copy also keeps the password, the private properties and the internal
        // private properties, again in maps of its own.
        final ConflictUser conflictUser = ConflictUserAccessHelper.privateUserToConflictUser(privateUser);
        assertEquals("u1", conflictUser.getId());
        assertEquals("pw", conflictUser.getPassword());
        assertEquals(privateUser.getIdentities(), conflictUser.getIdentities());
        assertEquals(privateUser.getPrivateProperties(), conflictUser.getPrivateProperties());
        final PrivateUserAccessHelper conflictHelper = new PrivateUserAccessHelper(conflictUser);
        assertEquals("3", conflictHelper.getInternalPublicProperty("ipub"));
        assertEquals("4", conflictHelper.getInternalPrivateProperty("ipriv"));
        assertTrue(conflictHelper.isApp());
        assertNotSame(privateUser.getPrivateProperties(), conflictUser.getPrivateProperties());
        assertNotSame(new PrivateUserAccessHelper(privateUser).getAllInternalPrivateProperties(), conflictHelper.getAllInternalPrivateProperties());
    }
}
