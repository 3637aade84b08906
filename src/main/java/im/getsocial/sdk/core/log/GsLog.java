/*
 * Makes Log instances tagged with the simple name of a class.
 */
package im.getsocial.sdk.core.log;

public final class GsLog {
    private GsLog() {
    }

    public static Log create(final Class<?> clazz) {
        return new Log(clazz.getSimpleName());
    }
}
