package im.getsocial.sdk.core.usecase;

/**
 * Marks a class that runs one piece of the SDK's business logic.
 */
public interface UseCase {
}
