package app.components;

import java.util.Set;

/**
 * Hands out every registered instance of a type; the caller supplies the container.
 */
public interface DependencyContainer {
    <T> Set<T> getSet(Class<T> type);
}
