package im.getsocial.sdk;

/**
 * Tells the app that an operation without a result ended.
 */
public interface CompletionCallback {
    void onSuccess();

    void onFailure(GetSocialException exception);
}
