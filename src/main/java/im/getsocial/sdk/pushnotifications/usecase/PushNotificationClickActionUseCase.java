/*
 * Handles a click on a pending push notification by turning it into notification actions and
 * handing each one to the app's listeners on the UI thread. execute builds an Observable pipeline
 * on the foreground scheduler. CheckIfForCurrentUser replaces the notification with null unless it
 * belongs to the current private user, and TransformIntoAction expands it into its actions. The
 * last stage posts each non-null action to the UI thread handler. There the registered listener
 * gets the first chance, and the default listener is used only when that listener is absent or
 * returns false.
 */
package im.getsocial.sdk.pushnotifications.usecase;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.UiThreadHandler;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.usecase.UseCase;
import im.getsocial.sdk.functional.VoidFunc1;
import im.getsocial.sdk.pushnotifications.NotificationAction;
import im.getsocial.sdk.pushnotifications.NotificationActionAccessHelper;
import im.getsocial.sdk.pushnotifications.NotificationActionListener;
import im.getsocial.sdk.pushnotifications.entity.PendingPushNotification;
import im.getsocial.sdk.pushnotifications.repository.PushNotificationsStateAppRepo;
import im.getsocial.sdk.usermanagement.repository.UserManagementUserRepo;

import java.util.List;

import javax.annotation.Nullable;

public final class PushNotificationClickActionUseCase implements UseCase {

    private final ComponentResolver _componentResolver;

    private PushNotificationClickActionUseCase(final ComponentResolver componentResolver) {
        _componentResolver = componentResolver;
    }

    public static PushNotificationClickActionUseCase create(final ComponentResolver componentResolver) {
        return new PushNotificationClickActionUseCase(componentResolver);
    }

    /**
     * The subscription passes no callbacks, so results reach the app only through the listeners
     * called in the last stage.
     */
    public void execute(final PendingPushNotification pushNotification) {
        Observable
            .just(pushNotification)
            .map(new CheckIfForCurrentUser(_componentResolver.getRepository(UserManagementUserRepo.class)))
            .flatMap(new TransformIntoAction())
            .map(new VoidFunc1<NotificationAction>() {
                @Override
                public void callVoid(@Nullable final NotificationAction action) {
                    if (action != null) {
                        final PushNotificationsStateAppRepo pushNotificationsStateAppRepo = _componentResolver.getRepository(PushNotificationsStateAppRepo.class);
                        // Both listeners are read from the repository for each action on the
                        // pipeline thread, before posting. The runnable therefore uses the
                        // listeners present at that moment, not those present when it runs.
                        final NotificationActionListener listener = pushNotificationsStateAppRepo.getListener();
                        final NotificationActionListener defaultListener = pushNotificationsStateAppRepo.getDefaultListener();

                        final UiThreadHandler uiThreadHandler = _componentResolver.getComponent(SharedComponentIdentifiers.UI_THREAD_HANDLER);
                        uiThreadHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // With a listener that returns true, the default listener is
                                // skipped. With no listener, or one that returns false, the
                                // default listener receives the action if one is set.
                                if (!(listener != null && listener.onActionReceived(action)) && defaultListener != null) {
                                    defaultListener.onActionReceived(action);
                                }
                            }
                        });
                    }
                }
            })
            .subscribeOn(_componentResolver.getComponent(SharedComponentIdentifiers.FOREGROUND_SCHEDULER))
            .observeOn(_componentResolver.getComponent(SharedComponentIdentifiers.FOREGROUND_SCHEDULER))
            .subscribe();
    }

    private static class TransformIntoAction implements Func1<PendingPushNotification, Observable<NotificationAction>> {

        @Override
        public Observable<NotificationAction> call(@Nullable final PendingPushNotification notification) {
            Observable<NotificationAction> result;
            // A null input, which CheckIfForCurrentUser yields for rejected notifications, becomes
            // a single null emission, which the last stage ignores.
            if (notification == null) {
                result = Observable.just(null);
            } else {
                final List<NotificationAction> actions = NotificationActionAccessHelper.createFromPendingNotification(notification);
                // Each action is emitted separately, so the last stage posts one runnable per
                // action; an empty list emits nothing.
                result = Observable.from(actions.toArray(new NotificationAction[actions.size()]));
            }

            return result;
        }
    }

    private static class CheckIfForCurrentUser implements Func1<PendingPushNotification, PendingPushNotification> {

        private final UserManagementUserRepo _repo;

        CheckIfForCurrentUser(final UserManagementUserRepo repo) {
            _repo = repo;
        }

        @Override
        public PendingPushNotification call(@Nullable final PendingPushNotification notification) {
            PendingPushNotification result = notification;
            // Rejects the notification when there is no private user, no notification, or the
            // notification is not for the current user's id. getPrivateUser is called a second
            // time for the id only after its null check has passed.
            if (_repo.getPrivateUser() == null || notification == null || !notification.isForUser(_repo.getPrivateUser().getId())) {
                result = null;
            }

            return result;
        }
    }
}
