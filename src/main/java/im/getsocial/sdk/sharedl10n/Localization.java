/*
 * Holds a single Strings object per Localization; its text field is public and not final, so
 * callers can read or replace it.
 */
package im.getsocial.sdk.sharedl10n;

/**
 * The UI's texts. Only the default English strings exist.
 */
public class Localization {
    private final Strings _strings = new Strings();

    public Strings strings() {
        return _strings;
    }

    public static final class Strings {
        public String ErrorAlertMessage = "Oops! Something went wrong. Please try again.";
    }
}
