/*
 * Supplies MissionaryProgressMissionaryManager instances to Dagger by holding a provider for the
 * database manager and resolving it only when an instance is requested.
 */
package org.valnoria.ldstools.domain.missionaryprogressmissionary;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class MissionaryProgressMissionaryManager_Factory implements Factory<MissionaryProgressMissionaryManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public MissionaryProgressMissionaryManager_Factory(
      Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public MissionaryProgressMissionaryManager get() {
    // Each call builds a new manager, and the database manager is fetched from its provider at
    // this moment rather than when the factory was constructed.
    return new MissionaryProgressMissionaryManager(databaseManagerProvider.get());
  }

  public static Factory<MissionaryProgressMissionaryManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new MissionaryProgressMissionaryManager_Factory(databaseManagerProvider);
  }
}
