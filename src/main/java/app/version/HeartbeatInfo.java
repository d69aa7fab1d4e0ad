package app.version;

/**
 * LibraryVersionComponent implements this by joining container and registry libraries.
 */
public interface HeartbeatInfo {
  /** Return all registered versions as a user agent string. */
  String getUserAgent();
}
