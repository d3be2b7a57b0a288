/*
 * Produces MissionaryProgressEmailManager objects for Dagger, each handed the DatabaseManager
 * returned by the stored provider at request time.
 */
package org.valnoria.ldstools.domain.missionaryprogressemail;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class MissionaryProgressEmailManager_Factory
    implements Factory<MissionaryProgressEmailManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public MissionaryProgressEmailManager_Factory(
      Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public MissionaryProgressEmailManager get() {
    // No caching happens here, so repeated calls create separate managers.
    return new MissionaryProgressEmailManager(databaseManagerProvider.get());
  }

  public static Factory<MissionaryProgressEmailManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    // Static alternative to the constructor, typed as the Factory interface.
    return new MissionaryProgressEmailManager_Factory(databaseManagerProvider);
  }
}
