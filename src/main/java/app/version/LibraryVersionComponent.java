/*
 * Builds a user agent string of name/version tokens. The libraries given at construction are
 * formatted once. The registry's current libraries are read and appended on each call.
 */
package app.version;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionComponent implements HeartbeatInfo {

  public final String versionString;
  public final LibraryVersionRegistry heartbeat;

  public LibraryVersionComponent(Set<Library> libraries, LibraryVersionRegistry heartbeat) {
    this.versionString = formatLibraries(libraries);
    this.heartbeat = heartbeat;
  }

  @Override
  public String getUserAgent() {
    // Example: fixed text "a/1" with registry {b/2} gives "a/1 b/2"; an empty registry returns
    // "a/1" with no trailing space.
    if (heartbeat.getLibraries().isEmpty()) {
      return versionString;
    }
    return versionString + ' ' + formatLibraries(heartbeat.getLibraries());
  }

  public static String formatLibraries(Set<Library> libraries) {
    StringBuilder sb = new StringBuilder();
    for (Iterator<Library> it = libraries.iterator(); it.hasNext(); ) {
      // Tokens are joined by single spaces with none after the last, in the set's iteration order.
      LibraryVersion library = (LibraryVersion) it.next();
      sb.append(library.libraryName);
      sb.append('/');
      sb.append(library.version);
      if (it.hasNext()) {
        sb.append(' ');
      }
    }

    return sb.toString();
  }
}
