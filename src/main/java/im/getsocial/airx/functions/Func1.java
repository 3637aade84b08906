package im.getsocial.airx.functions;

/**
 * A step of an Observable chain: turns one item into a result.
 */
public interface Func1<T, R> {
    R call(T item);
}
