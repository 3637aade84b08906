package im.getsocial.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialAccessHelper;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.TestSdk;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.socialgraph.SuggestedFriend;
import im.getsocial.sdk.socialgraph.function.GetFriendsCountFunc;
import im.getsocial.sdk.socialgraph.function.GetFriendsFunc;
import im.getsocial.sdk.socialgraph.function.GetSuggestedFriendsFunc;
import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.internal.UiContext;
import im.getsocial.sdk.ui.window.WindowContentMvp;
import im.getsocial.sdk.ui.window.WindowPresenter;
import im.getsocial.sdk.ui.window.WindowView;
import im.getsocial.sdk.usermanagement.PrivateUser;
import im.getsocial.sdk.usermanagement.PublicUser;
import im.getsocial.sdk.usermanagement.repository.UserManagementUserRepo;
import im.getsocial.stubs.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The host app's part, run under Robolectric (the Android host here): starts the backend stand-in,
 * points the SDK at it, signs in as alice, prints what the SDK returns and opens the window with a
 * page that lists alice's friends. TestSdk only keeps Robolectric's main looper running.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleApp {

    @Test
    public void run() throws Exception {
        final BackendServer server = BackendServer.start(0, "stubs/backend-data.json");
        final Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
            .putString("im.getsocial.sdk.ProductionEndpoint", server.endpoint());
        TestSdk.storeCredentials("alice", "alice-pass");
        GetSocialAccessHelper.registerLifecycleCallbacks(app);

        final AtomicReference<String> initResult = new AtomicReference<>();
        GetSocialAccessHelper.init(app, new CompletionCallback() {
            @Override
            public void onSuccess() {
                initResult.set("signed in");
            }

            @Override
            public void onFailure(final GetSocialException exception) {
                initResult.set("failed: " + exception.getMessage());
            }
        });
        System.out.println("Init: " + TestSdk.await(initResult));

        final ComponentResolver resolver = GetSocial.getComponentResolver();
        final PrivateUser user = resolver.getRepository(UserManagementUserRepo.class).getPrivateUser();
        System.out.println("User: " + user.getId() + " (" + user.getDisplayName() + ")");
        System.out.println("Friends count: " + TestSdk.first(GetFriendsCountFunc.create(resolver).call()));
        final List<PublicUser> friends = TestSdk.first(GetFriendsFunc.create(resolver, 10, 0).call());
        for (PublicUser friend : friends) {
            System.out.println("Friend: " + friend.getDisplayName());
        }
        for (SuggestedFriend suggested : TestSdk.first(GetSuggestedFriendsFunc.create(resolver, 10, 0).call())) {
            System.out.println("Suggested: " + suggested.getDisplayName() + ", mutual friends: " + suggested.getMutualFriendsCount());
        }

        final UiContext uiContext = new UiContext(Robolectric.buildActivity(Activity.class).setup().get());
        new WindowPresenter(new WindowView(uiContext)).pushPresenter(new FriendsPresenter(new FriendsView(uiContext), new FriendsModel(friends)), null);
        TestSdk.idle();
        System.out.println("Window title: " + ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.titleViewWindowTitle)).getText());
        server.stop();
    }

    static final class FriendsModel extends WindowContentMvp.Model<FriendsPresenter> {
        final List<PublicUser> _friends;

        FriendsModel(final List<PublicUser> friends) {
            _friends = friends;
        }
    }

    static final class FriendsPresenter extends WindowContentMvp.Presenter<FriendsView, FriendsModel> {
        FriendsPresenter(final FriendsView view, final FriendsModel model) {
            super(view, model);
        }

        @Override
        protected String getTitle() {
            return "Friends (" + getModel()._friends.size() + ")";
        }

        @Override
        public void onViewPresented() {
            getView().showFriends(getModel()._friends);
        }

        @Override
        public String getAnalyticsName() {
            return "example_friends";
        }
    }

    static final class FriendsView extends WindowContentMvp.View<FriendsPresenter> {
        private LinearLayout _list;

        FriendsView(final UiContext uiContext) {
            super(uiContext);
        }

        @Override
        protected View createContentView() {
            _list = new LinearLayout(getContext());
            _list.setOrientation(LinearLayout.VERTICAL);
            return _list;
        }

        @Override
        protected void onViewCreated() {
        }

        void showFriends(final List<PublicUser> friends) {
            for (PublicUser friend : friends) {
                final TextView row = new TextView(getContext());
                row.setText(friend.getDisplayName());
                _list.addView(row);
            }
        }
    }
}
