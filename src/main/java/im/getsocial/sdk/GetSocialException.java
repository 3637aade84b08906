/*
 * Unchecked exception that carries an int error code next to its message and optional cause.
 * Equality and hash code depend only on that code and the runtime class, so two instances with
 * different messages but the same code compare equal.
 */
package im.getsocial.sdk;

import javax.annotation.Nullable;

/**
 * Used by the SDK to signal errors.
 */
public class GetSocialException extends RuntimeException {

    private final int _errorCode;

    public GetSocialException(final int error, final String message) {
        super(message);
        _errorCode = error;
    }

    public GetSocialException(final int error, final String message, final @Nullable Throwable cause) {
        super(message, cause);
        _errorCode = error;
    }

    /**
     * Returns error code
     */
    public int getErrorCode() {
        return _errorCode;
    }

    /**
     * Returning the code keeps hashCode consistent with equals, which compares only the code.
     */
    @Override
    public int hashCode() {
        return _errorCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (this == that)
            return true;
        // Comparing getClass means a subclass instance never equals a base-class instance, even
        // when the codes match.
        if (that == null || getClass() != that.getClass())
            return false;

        final GetSocialException getSocialException = (GetSocialException) that;
        return _errorCode == getSocialException._errorCode;
    }
}
