/*
 * Fetches one page of suggested friends from the communication layer. create validates the
 * resolver, requires limit above zero and offset zero or more, and resolves the
 * COMMUNICATION_LAYER component before building the function. call forwards the stored offset and
 * limit to getSuggestedFriends and returns that Observable unchanged.
 */
package im.getsocial.sdk.socialgraph.function;

import im.getsocial.airx.Observable;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.functional.Func;
import im.getsocial.sdk.socialgraph.SuggestedFriend;

import java.util.List;

public final class GetSuggestedFriendsFunc extends Func<Observable<List<SuggestedFriend>>> {
    private final CommunicationLayer _communicationLayer;
    private final int _limit;
    private final int _offset;

    /**
     * Takes offset before limit, the reverse of create. It checks only the layer, so instances
     * built directly skip the limit and offset range checks.
     */
    GetSuggestedFriendsFunc(final CommunicationLayer communicationLayer, final int offset, final int limit) {
        Check.Argument.is(Check.notNull(communicationLayer), "Can not create GetFriendsFunc with null communication layer");
        _communicationLayer = communicationLayer;
        _offset  = offset;
        _limit = limit;
    }

    public static GetSuggestedFriendsFunc create(final ComponentResolver componentResolver, final int limit, final int offset) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create GetFriendsFunc with null component resolver");
        Check.Argument.is(limit > 0, "Can not create GetFriendsFunc with limit less or equal zero");
        Check.Argument.is(offset >= 0, "Can not create GetFriendsFunc with offset less than zero");
        final CommunicationLayer communicationLayer = componentResolver.getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER);
        // Arguments are swapped into the constructor's order here: create(resolver, 10, 30) builds
        // a function with offset 30 and limit 10.
        return new GetSuggestedFriendsFunc(communicationLayer, offset, limit);
    }

    @Override
    public Observable<List<SuggestedFriend>> call() {
        return _communicationLayer.getSuggestedFriends(_offset, _limit);
    }

}
