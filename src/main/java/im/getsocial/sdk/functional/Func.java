/*
 * An abstract class with one no-argument call that returns R.
 */
package im.getsocial.sdk.functional;

/**
 * Work without arguments that is made now and run later.
 */
public abstract class Func<R> {
    public abstract R call();
}
