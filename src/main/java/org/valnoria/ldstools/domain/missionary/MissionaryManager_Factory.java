/*
 * Builds MissionaryManager instances whose only dependency, a DatabaseManager, comes from the
 * provider held by the factory.
 */
package org.valnoria.ldstools.domain.missionary;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class MissionaryManager_Factory implements Factory<MissionaryManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public MissionaryManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public MissionaryManager get() {
    // Each call yields a new MissionaryManager; the provider is asked again every time.
    return new MissionaryManager(databaseManagerProvider.get());
  }

  public static Factory<MissionaryManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new MissionaryManager_Factory(databaseManagerProvider);
  }
}
