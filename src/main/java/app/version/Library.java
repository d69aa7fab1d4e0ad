/*
 * Empty abstract base; the version code formats LibraryVersion entries.
 */
package app.version;

public abstract class Library {
}
