/*
 * Builds the user agent component from every Library the container holds plus the single
 * process-wide registry.
 */
package app.version;

import app.components.DependencyContainer;
import app.components.InstanceFactory;

import java.util.Set;

public final class LibraryVersionRegistrar implements InstanceFactory {
  public static final LibraryVersionRegistrar INSTANCE = new LibraryVersionRegistrar();

  @Override
  public Object create(DependencyContainer container) {
    final Set<Library> libraries = container.getSet(Library.class);
    return new LibraryVersionComponent(libraries, LibraryVersionRegistry.getInstance());
  }
}
