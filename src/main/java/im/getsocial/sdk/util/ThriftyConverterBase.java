/*
 * Turns nullable boxed Boolean and Integer values into primitives, giving false or 0 for null, so
 * callers avoid the NullPointerException that plain unboxing would throw.
 */
package im.getsocial.sdk.util;

import javax.annotation.Nullable;

/**
 * Static-only helpers shared by the thrifty converters.
 */
public final class ThriftyConverterBase {
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private ThriftyConverterBase() {
    }

    /**
     * A null value gives false.
     */
    public static boolean safeUnbox(@Nullable final Boolean value) {
        return value != null && value;
    }

    /**
     * A null value gives 0.
     */
    public static int safeUnbox(@Nullable final Integer value) {
        return value == null ? 0 : value;
    }
}
