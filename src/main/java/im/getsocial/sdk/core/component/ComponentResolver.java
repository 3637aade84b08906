/*
 * Keeps one shared instance per component id and per repository class; every method locks the
 * resolver, so a repository is built at most once even when first requests arrive concurrently.
 */
package im.getsocial.sdk.core.component;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the SDK's components by id, and its repositories by class; each repository is made once,
 * on first request, with its no-argument constructor.
 */
public final class ComponentResolver {
    private final Map<String, Object> _components = new HashMap<>();
    private final Map<Class<?>, Object> _repositories = new HashMap<>();

    public synchronized void registerComponent(final String id, final Object component) {
        _components.put(id, component);
    }

    /**
     * Unchecked cast: an unknown id gives null, and a component of another type fails with
     * ClassCastException where the caller uses the result as T.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T getComponent(final String id) {
        return (T) _components.get(id);
    }

    public synchronized <T> T getRepository(final Class<T> repositoryClass) {
        Object repository = _repositories.get(repositoryClass);
        if (repository == null) {
            try {
                // Needs an accessible no-argument constructor, otherwise the call fails with
                // IllegalStateException.
                repository = repositoryClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("Can not create repository " + repositoryClass.getName(), e);
            }
            _repositories.put(repositoryClass, repository);
        }
        return repositoryClass.cast(repository);
    }
}
