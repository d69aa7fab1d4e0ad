package app.events;

/**
 * Publishes events to subscribers; the caller supplies it.
 */
public interface EventPublisher {
}
