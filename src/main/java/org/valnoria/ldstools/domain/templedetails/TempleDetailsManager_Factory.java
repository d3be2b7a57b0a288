/*
 * Hands out TempleDetailsManager objects to the dagger graph, building each one from the
 * DatabaseManager obtained through the held provider at request time.
 */
package org.valnoria.ldstools.domain.templedetails;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class TempleDetailsManager_Factory implements Factory<TempleDetailsManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Saves the provider unresolved, so no database manager is fetched at this point.
   */
  public TempleDetailsManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public TempleDetailsManager get() {
    // Every call produces a distinct manager, since this factory caches nothing.
    return new TempleDetailsManager(databaseManagerProvider.get());
  }

  public static Factory<TempleDetailsManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    // Equivalent to the constructor, returned as Factory.
    return new TempleDetailsManager_Factory(databaseManagerProvider);
  }
}
