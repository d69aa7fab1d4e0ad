/*
 * One lazily created process-wide registry whose library set is read through an unmodifiable view.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryVersionRegistry {

  public static volatile LibraryVersionRegistry instance;

  public static LibraryVersionRegistry getInstance() {
    // The volatile field and the second check under the class lock keep racing threads from
    // creating two instances.
    if (instance == null) {
      synchronized (LibraryVersionRegistry.class) {
        if (instance == null) {
          instance = new LibraryVersionRegistry();
        }
      }
    }
    return instance;
  }

  public final Set<Library> libraries;

  public LibraryVersionRegistry() {
    this.libraries = new HashSet<>();
  }

  public Set<Library> getLibraries() {
    synchronized (libraries) {
      return Collections.unmodifiableSet(libraries);
    }
  }
}
