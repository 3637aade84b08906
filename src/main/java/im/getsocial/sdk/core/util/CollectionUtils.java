/*
 * Helpers for maps that may be null.
 */
package im.getsocial.sdk.core.util;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * A copy of the map; null gives an empty map.
     */
    public static <K, V> Map<K, V> safetyMapCopy(@Nullable final Map<K, V> map) {
        // Shallow copy: keys and values are shared, but puts and removes on the copy never reach
        // the original.
        return map == null ? new HashMap<K, V>() : new HashMap<>(map);
    }
}
