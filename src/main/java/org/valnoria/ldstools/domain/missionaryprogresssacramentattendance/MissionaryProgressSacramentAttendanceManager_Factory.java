/*
 * Creates MissionaryProgressSacramentAttendanceManager instances on demand and wires each one to a
 * database manager obtained through an injected provider.
 */
package org.valnoria.ldstools.domain.missionaryprogresssacramentattendance;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class MissionaryProgressSacramentAttendanceManager_Factory implements Factory<MissionaryProgressSacramentAttendanceManager> {
  /**
   * The provider is kept instead of the database manager itself, so that dependency does not have
   * to exist yet when this factory is built.
   */
  private final Provider<DatabaseManager> databaseManagerProvider;

  public MissionaryProgressSacramentAttendanceManager_Factory(
      Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public MissionaryProgressSacramentAttendanceManager get() {
    return new MissionaryProgressSacramentAttendanceManager(databaseManagerProvider.get());
  }

  public static Factory<MissionaryProgressSacramentAttendanceManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    // Static entry point that returns the factory typed as the Dagger Factory interface, hiding
    // the concrete class.
    return new MissionaryProgressSacramentAttendanceManager_Factory(databaseManagerProvider);
  }
}
