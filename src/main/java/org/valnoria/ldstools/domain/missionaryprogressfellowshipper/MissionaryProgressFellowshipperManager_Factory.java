/*
 * Creates MissionaryProgressFellowshipperManager instances on demand, taking their DatabaseManager
 * from a provider that is stored once and never replaced.
 */
package org.valnoria.ldstools.domain.missionaryprogressfellowshipper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class MissionaryProgressFellowshipperManager_Factory
    implements Factory<MissionaryProgressFellowshipperManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public MissionaryProgressFellowshipperManager_Factory(
      Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public MissionaryProgressFellowshipperManager get() {
    // The provider is queried anew on each call, and the resulting DatabaseManager goes straight
    // into a new manager.
    return new MissionaryProgressFellowshipperManager(databaseManagerProvider.get());
  }

  public static Factory<MissionaryProgressFellowshipperManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    // Wraps the given provider in a new factory.
    return new MissionaryProgressFellowshipperManager_Factory(databaseManagerProvider);
  }
}
