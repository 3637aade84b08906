package im.getsocial.sdk;

/**
 * Hands the app the result of an operation, or why it failed.
 */
public interface Callback<T> {
    void onSuccess(T result);

    void onFailure(GetSocialException exception);
}
