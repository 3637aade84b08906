/*
 * Fetches one page of the current user's friends from the communication layer. create validates
 * the resolver, requires limit above zero and offset zero or more, and resolves the
 * COMMUNICATION_LAYER component. call forwards the stored offset and limit to getFriends and
 * returns its Observable unchanged.
 */
package im.getsocial.sdk.socialgraph.function;

import im.getsocial.airx.Observable;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.functional.Func;
import im.getsocial.sdk.usermanagement.PublicUser;

import java.util.List;

public final class GetFriendsFunc extends Func<Observable<List<PublicUser>>> {
    private final CommunicationLayer _communicationLayer;
    private final int _limit;
    private final int _offset;

    /**
     * Takes offset before limit, the reverse of create. It checks only the layer, so the range
     * checks apply only to instances built through create.
     */
    GetFriendsFunc(final CommunicationLayer communicationLayer, final int offset, final int limit) {
        Check.Argument.is(Check.notNull(communicationLayer), "Can not create GetFriendsFunc with null communication layer");
        _communicationLayer = communicationLayer;
        _offset  = offset;
        _limit = limit;
    }

    public static GetFriendsFunc create(final ComponentResolver componentResolver, final int limit, final int offset) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create GetFriendsFunc with null component resolver");
        Check.Argument.is(limit > 0, "Can not create GetFriendsFunc with limit less or equal zero");
        Check.Argument.is(offset >= 0, "Can not create GetFriendsFunc with offset less than zero");
        final CommunicationLayer communicationLayer = componentResolver.getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER);
        // Arguments are swapped into the constructor's order here: create(resolver, 20, 40) builds
        // a function with offset 40 and limit 20.
        return new GetFriendsFunc(communicationLayer, offset, limit);
    }

    @Override
    public Observable<List<PublicUser>> call() {
        return _communicationLayer.getFriends(_offset, _limit);
    }

}
