/*
 * Adapts side-effect work to Func1; call is final, so subclasses override only callVoid.
 */
package im.getsocial.sdk.functional;

import im.getsocial.airx.functions.Func1;

/**
 * A Func1 with no result: call runs callVoid and gives null.
 */
public abstract class VoidFunc1<T> implements Func1<T, Void> {

    @Override
    public final Void call(final T item) {
        callVoid(item);
        return null;
    }

    public abstract void callVoid(T item);
}
