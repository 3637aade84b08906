/*
 * Fetches the current user's friends count by delegating to the communication layer. create checks
 * the resolver, resolves the COMMUNICATION_LAYER component and passes it to the constructor, which
 * rejects null. call then returns the layer's getFriendsCount Observable unchanged, so any request
 * behaviour belongs to the layer.
 */
package im.getsocial.sdk.socialgraph.function;

import im.getsocial.airx.Observable;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.functional.Func;

public final class GetFriendsCountFunc extends Func<Observable<Integer>> {
    private final CommunicationLayer _communicationLayer;

    GetFriendsCountFunc(final CommunicationLayer communicationLayer) {
        Check.Argument.is(Check.notNull(communicationLayer), "Can not create GetFriendsCountFunc with null communication layer");
        _communicationLayer = communicationLayer;
    }

    public static GetFriendsCountFunc create(final ComponentResolver componentResolver) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create GetFriendsCountFunc with null component resolver");
        final CommunicationLayer communicationLayer = componentResolver.getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER);
        return new GetFriendsCountFunc(communicationLayer);
    }

    @Override
    public Observable<Integer> call() {
        // Each call asks the layer anew; nothing is cached in this function.
        return _communicationLayer.getFriendsCount();
    }
}
