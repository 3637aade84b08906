/*
 * Exercises GetSocial entry points against a test BackendServer under Robolectric. It covers init
 * with and without stored credentials, reset, error codes for bad credentials or app id, friend
 * and suggested-friend queries, public user lookup, image upload and the choice of Hades
 * configuration. TestSdk starts the server, stores credentials, runs init and blocks for the first
 * value of a function's Observable; its init returns the error, or null on success. Every test
 * must assign _server, because the @After method stops it unconditionally.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import im.getsocial.sdk.core.component.componentprovider.HadesConfigurationProvider;
import im.getsocial.sdk.socialgraph.SuggestedFriend;
import im.getsocial.sdk.socialgraph.function.GetFriendsCountFunc;
import im.getsocial.sdk.socialgraph.function.GetFriendsFunc;
import im.getsocial.sdk.socialgraph.function.GetSuggestedFriendsFunc;
import im.getsocial.sdk.usermanagement.PrivateUser;
import im.getsocial.sdk.usermanagement.PublicUser;
import im.getsocial.sdk.usermanagement.function.FetchPublicUserFunc;
import im.getsocial.sdk.usermanagement.repository.UserManagementUserRepo;
import im.getsocial.stubs.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class GetSocialTest {
    private final Application _app = RuntimeEnvironment.getApplication();
    private BackendServer _server;

    @After
    public void stopServer() {
        _server.stop();
    }

    /**
     * Reads the user straight from the repository that sign-in fills; after reset it gives null.
     */
    private static PrivateUser signedInUser() {
        return GetSocial.getComponentResolver().getRepository(UserManagementUserRepo.class).getPrivateUser();
    }

    /**
     * Returns the live, mutable meta-data bundle from the app's package info, so puts and removes
     * here change what the SDK reads at its next init.
     */
    private Bundle metaData() {
        return shadowOf(_app.getPackageManager()).getInternalMutablePackageInfo(_app.getPackageName()).applicationInfo.metaData;
    }

    @Test
    public void initWithoutCredentialsMakesANewUserAndResetForgetsIt() throws Exception {
        _server = TestSdk.startServer();
        assertNull(TestSdk.init());
        final PrivateUser first = signedInUser();

        GetSocial.reset();
        assertNull(signedInUser());
        assertNull(TestSdk.init());
        // An init after reset, with no credentials, creates another user, so the ids must differ.
        assertNotEquals(first.getId(), signedInUser().getId());
    }

    @Test
    public void initWithStoredCredentialsSignsInThatUser() throws Exception {
        _server = TestSdk.startSignedIn("alice", "alice-pass");
        assertEquals("alice", signedInUser().getId());
        assertEquals("Alice Whiskers", signedInUser().getDisplayName());
    }

    @Test
    public void wrongPasswordOrAppIdFailsWithTheServersError() throws Exception {
        _server = TestSdk.startServer();
        TestSdk.storeCredentials("alice", "wrong");
        // With a wrong stored password, the server's code 101 and its message must come through
        // unchanged.
        final GetSocialException wrongPassword = TestSdk.init();
        assertEquals(101, wrongPassword.getErrorCode());
        assertEquals("Wrong user credentials", wrongPassword.getMessage());

        // The new app id takes effect only after reset, so the next init authenticates as an
        // unknown app and must get code 100.
        metaData().putString(GetSocial.APP_ID_META_DATA, "unknown-app");
        GetSocial.reset();
        assertEquals(100, TestSdk.init().getErrorCode());
    }

    @Test
    public void friendsCountFriendsPageAndSuggestedFriends() throws Exception {
        _server = TestSdk.startSignedIn("alice", "alice-pass");
        // The signed-in user is expected to have exactly three friends on the server.
        assertEquals(Integer.valueOf(3), TestSdk.first(GetFriendsCountFunc.create(GetSocial.getComponentResolver()).call()));

        // The arguments 2 and 1 must select exactly two friends, "carol" then "dave".
        final List<PublicUser> page = TestSdk.first(GetFriendsFunc.create(GetSocial.getComponentResolver(), 2, 1).call());
        assertEquals(2, page.size());
        assertEquals("carol", page.get(0).getId());
        assertEquals("dave", page.get(1).getId());

        // Suggestions are expected in order of mutual friend count: "erin" with 2, then "frank"
        // with 1.
        final List<SuggestedFriend> suggested = TestSdk.first(GetSuggestedFriendsFunc.create(GetSocial.getComponentResolver(), 10, 0).call());
        assertEquals(2, suggested.size());
        assertEquals("erin", suggested.get(0).getId());
        assertEquals(2, suggested.get(0).getMutualFriendsCount());
        assertEquals("frank", suggested.get(1).getId());
        assertEquals(1, suggested.get(1).getMutualFriendsCount());
    }

    @Test
    public void fetchPublicUserFindsAUserAndFailsOnAnUnknownId() throws Exception {
        _server = TestSdk.startSignedIn("alice", "alice-pass");
        final FetchPublicUserFunc fetch = FetchPublicUserFunc.create(GetSocial.getComponentResolver());
        assertEquals("Bob Paws", TestSdk.first(fetch.call("bob")).getDisplayName());
        try {
            // An unknown id must surface from TestSdk.first as a GetSocialException with code 404.
            TestSdk.first(fetch.call("nobody"));
            fail();
        } catch (GetSocialException e) {
            assertEquals(404, e.getErrorCode());
        }
    }

    @Test
    public void uploadImageGivesAUrlThatServesTheSameBytes() throws Exception {
        _server = TestSdk.startSignedIn("alice", "alice-pass");
        // A 4 by 3 all-red bitmap; its PNG encoding at quality 100 is the reference that the
        // served bytes must match.
        final Bitmap image = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        // The callback may run on another thread, so the result passes through an AtomicReference
        // for TestSdk.await. A failure is stored as "failed: " plus its message, and that value
        // does not open as a URL.
        final AtomicReference<String> url = new AtomicReference<>();
        GetSocial.uploadImage(image, new Callback<String>() {
            @Override
            public void onSuccess(final String result) {
                url.set(result);
            }

            @Override
            public void onFailure(final GetSocialException exception) {
                url.set("failed: " + exception.getMessage());
            }
        });
        final ByteArrayOutputStream sent = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, sent);
        final ByteArrayOutputStream served = new ByteArrayOutputStream();
        try (InputStream input = new URL(TestSdk.await(url)).openStream()) {
            final byte[] buffer = new byte[1024];
            // Copies the served image in 1024-byte chunks until read returns -1 at end of stream.
            for (int read; (read = input.read(buffer)) != -1; ) {
                served.write(buffer, 0, read);
            }
        }
        // Rejects an empty reply on its own before the full byte comparison.
        assertFalse(served.size() == 0);
        assertArrayEquals(sent.toByteArray(), served.toByteArray());
    }

    @Test
    public void testingConfigurationIsKeptAndUsedByTheNextInit() throws Exception {
        _server = TestSdk.startServer();
        // Points the testing endpoint at the test server and removes the production endpoint from
        // the meta-data.
        metaData().putString("im.getsocial.sdk.TestingEndpoint", _server.endpoint());
        metaData().remove("im.getsocial.sdk.ProductionEndpoint");
        // Production stays the current configuration until it is changed, even though only the
        // testing endpoint is now present.
        assertEquals(HadesConfigurationProvider.Type.PRODUCTION, GetSocial.getCurrentHadesConfiguration(_app));

        // The stored choice must be reported back, must expose the test server's endpoint and must
        // let the next init succeed against that server.
        GetSocial.setHadesConfiguration(_app, HadesConfigurationProvider.Type.TESTING);
        assertEquals(HadesConfigurationProvider.Type.TESTING, GetSocial.getCurrentHadesConfiguration(_app));
        assertEquals(_server.endpoint(), GetSocial.getHadesConfigurations().get(HadesConfigurationProvider.Type.TESTING).getEndpoint());
        assertNull(TestSdk.init());
        assertEquals("fancycats", GetSocial.getMetaData(GetSocial.APP_ID_META_DATA));
    }
}
