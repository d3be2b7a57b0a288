/*
 * Produces MissionaryProgressUnitManager objects for dependency injection from a single
 * database-manager provider that is passed in at construction.
 */
package org.valnoria.ldstools.domain.missionaryprogressunit;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class MissionaryProgressUnitManager_Factory implements Factory<MissionaryProgressUnitManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public MissionaryProgressUnitManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public MissionaryProgressUnitManager get() {
    // The provider is resolved on every call, so each new manager is built against whatever
    // database manager the provider supplies at that time.
    return new MissionaryProgressUnitManager(databaseManagerProvider.get());
  }

  public static Factory<MissionaryProgressUnitManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new MissionaryProgressUnitManager_Factory(databaseManagerProvider);
  }
}
