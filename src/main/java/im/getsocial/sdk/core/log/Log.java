/*
 * Wraps android.util.Log so that each call names a level and uses the tag fixed at creation.
 */
package im.getsocial.sdk.core.log;

/**
 * Writes to android.util.Log under one tag. Messages are String.format patterns.
 */
public final class Log {
    private final String _tag;

    /**
     * Package-private, so instances come from GsLog.create.
     */
    Log(final String tag) {
        _tag = tag;
    }

    public void debug(final String format, final Object... args) {
        // Formats even when no args are given, so a literal percent sign must be written as %%.
        android.util.Log.d(_tag, String.format(format, args));
    }

    public void info(final String format, final Object... args) {
        android.util.Log.i(_tag, String.format(format, args));
    }

    public void warn(final String format, final Object... args) {
        android.util.Log.w(_tag, String.format(format, args));
    }

    public void error(final String format, final Object... args) {
        android.util.Log.e(_tag, String.format(format, args));
    }

    /**
     * Logs the throwable with its stack trace and no message.
     */
    public void warn(final Throwable error) {
        android.util.Log.w(_tag, error);
    }
}
