/*
 * Creates TempleClosureManager instances for dagger injection, each given the DatabaseManager that
 * the stored provider returns at the moment of the request.
 */
package org.valnoria.ldstools.domain.templeclosure;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class TempleClosureManager_Factory implements Factory<TempleClosureManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Stores the provider without calling it, so the dependency is fetched only inside get().
   */
  public TempleClosureManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public TempleClosureManager get() {
    // Each call returns a separate manager, since nothing is cached.
    return new TempleClosureManager(databaseManagerProvider.get());
  }

  public static Factory<TempleClosureManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    // Equivalent to the constructor, exposed as Factory.
    return new TempleClosureManager_Factory(databaseManagerProvider);
  }
}
