/*
 * Creates MissionaryProgressVisitManager instances for Dagger, getting the database manager
 * through a provider each time an instance is requested.
 */
package org.valnoria.ldstools.domain.missionaryprogressvisit;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class MissionaryProgressVisitManager_Factory implements Factory<MissionaryProgressVisitManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public MissionaryProgressVisitManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public MissionaryProgressVisitManager get() {
    // Each call returns a fresh manager; any sharing of one instance across callers has to come
    // from the code that holds this factory, not from the factory itself.
    return new MissionaryProgressVisitManager(databaseManagerProvider.get());
  }

  public static Factory<MissionaryProgressVisitManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new MissionaryProgressVisitManager_Factory(databaseManagerProvider);
  }
}
