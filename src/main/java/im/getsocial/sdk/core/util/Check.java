/*
 * Small checks: notNull only reports, while Argument.is throws.
 */
package im.getsocial.sdk.core.util;

public final class Check {
    private Check() {
    }

    /**
     * Returns a result and never throws, leaving callers to decide what null means.
     */
    public static boolean notNull(final Object object) {
        return object != null;
    }

    public static final class Argument {
        private Argument() {
        }

        /**
         * Throws IllegalArgumentException with the message when the condition is false.
         */
        public static void is(final boolean condition, final String message) {
            if (!condition) {
                throw new IllegalArgumentException(message);
            }
        }
    }
}
