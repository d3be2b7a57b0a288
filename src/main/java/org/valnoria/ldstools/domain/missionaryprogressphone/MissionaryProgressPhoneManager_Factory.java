/*
 * Builds MissionaryProgressPhoneManager objects for Dagger, putting off the lookup of the database
 * manager until request time through a stored provider.
 */
package org.valnoria.ldstools.domain.missionaryprogressphone;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class MissionaryProgressPhoneManager_Factory implements Factory<MissionaryProgressPhoneManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public MissionaryProgressPhoneManager_Factory(
      Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public MissionaryProgressPhoneManager get() {
    // Nothing is cached here, so two get() calls yield two distinct managers, though both may hold
    // whatever database manager the provider hands back.
    return new MissionaryProgressPhoneManager(databaseManagerProvider.get());
  }

  public static Factory<MissionaryProgressPhoneManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new MissionaryProgressPhoneManager_Factory(databaseManagerProvider);
  }
}
