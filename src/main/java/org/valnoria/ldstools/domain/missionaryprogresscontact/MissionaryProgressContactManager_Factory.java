/*
 * Supplies MissionaryProgressContactManager objects via Dagger's Factory interface, resolving
 * their DatabaseManager through a provider only when get runs.
 */
package org.valnoria.ldstools.domain.missionaryprogresscontact;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class MissionaryProgressContactManager_Factory
    implements Factory<MissionaryProgressContactManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public MissionaryProgressContactManager_Factory(
      Provider<DatabaseManager> databaseManagerProvider) {
    // The provider itself is kept, not its value, so building the factory creates no
    // DatabaseManager.
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public MissionaryProgressContactManager get() {
    // Returns a freshly constructed manager per call.
    return new MissionaryProgressContactManager(databaseManagerProvider.get());
  }

  public static Factory<MissionaryProgressContactManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new MissionaryProgressContactManager_Factory(databaseManagerProvider);
  }
}
