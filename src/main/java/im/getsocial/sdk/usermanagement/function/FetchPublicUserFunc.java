/*
 * Turns an auth identity string into an Observable of the matching public user by delegating to
 * the shared communication layer. Code outside the package builds it through create, which looks
 * the layer up in the component resolver. Both creation paths and every call check for null
 * through Check.Argument before going on.
 */
package im.getsocial.sdk.usermanagement.function;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.usermanagement.PublicUser;

public class FetchPublicUserFunc implements Func1<String, Observable<PublicUser>> {

    private final CommunicationLayer _communicationLayer;

    /**
     * Package-private, so outside callers go through create; the null check here also covers a
     * resolver that has no communication layer registered.
     */
    FetchPublicUserFunc(CommunicationLayer communicationLayer) {
        Check.Argument.is(Check.notNull(communicationLayer), "Can not create FetchPublicUserFunc with null communicationLayer");

        _communicationLayer = communicationLayer;
    }

    public static FetchPublicUserFunc create(ComponentResolver componentResolver) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create FetchPublicUserFunc with null componentResolver");

        // The layer is found under the shared COMMUNICATION_LAYER identifier, so every instance
        // built this way talks through the same registered component.
        CommunicationLayer communicationLayer = componentResolver.<CommunicationLayer>getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER);
        return new FetchPublicUserFunc(communicationLayer);
    }

    @Override
    public Observable<PublicUser> call(String authIdentity) {
        Check.Argument.is(Check.notNull(authIdentity), "Can not call FetchPublicUserFunc with null authIdentity");

        // No caching or mapping happens here; the returned Observable is exactly the one the
        // communication layer produces.
        return _communicationLayer.getPublicUserById(authIdentity);
    }
}
