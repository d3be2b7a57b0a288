/*
 * Builds TempleDetailsVersionManager instances for dagger injection, passing in the
 * DatabaseManager that the stored provider yields each time get() runs.
 */
package org.valnoria.ldstools.domain.templedetailsversion;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class TempleDetailsVersionManager_Factory implements Factory<TempleDetailsVersionManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Keeps only the provider, which defers the database manager lookup until a manager is
   * requested.
   */
  public TempleDetailsVersionManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public TempleDetailsVersionManager get() {
    // Returns a new manager on every call and asks the provider afresh, since nothing is stored
    // between calls.
    return new TempleDetailsVersionManager(databaseManagerProvider.get());
  }

  public static Factory<TempleDetailsVersionManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    // Same as the constructor, exposed through the Factory interface.
    return new TempleDetailsVersionManager_Factory(databaseManagerProvider);
  }
}
