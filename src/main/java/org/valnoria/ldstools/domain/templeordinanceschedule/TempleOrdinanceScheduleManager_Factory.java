/*
 * Supplies TempleOrdinanceScheduleManager objects to the dagger graph, each one built from a
 * DatabaseManager that is fetched through the stored provider when the manager is requested rather
 * than at setup.
 */
package org.valnoria.ldstools.domain.templeordinanceschedule;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class TempleOrdinanceScheduleManager_Factory implements Factory<TempleOrdinanceScheduleManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Stores the provider without invoking it, so building the factory causes no lookup.
   */
  public TempleOrdinanceScheduleManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public TempleOrdinanceScheduleManager get() {
    // Creates a separate manager on each call, and whether those managers share one
    // DatabaseManager depends on what the provider returns.
    return new TempleOrdinanceScheduleManager(databaseManagerProvider.get());
  }

  public static Factory<TempleOrdinanceScheduleManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    // Static form of the constructor, typed as Factory.
    return new TempleOrdinanceScheduleManager_Factory(databaseManagerProvider);
  }
}
