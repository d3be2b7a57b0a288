/*
 * Produces CallingManager objects in two steps. The constructor first receives a DatabaseManager,
 * and then the LdsUnitManager is written into the unitManager field through
 * CallingManager_MembersInjector. Both values come from providers stored at construction, and each
 * get call fetches fresh values from them.
 */
package org.valnoria.ldstools.domain.calling;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;

public final class CallingManager_Factory implements Factory<CallingManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  public CallingManager_Factory(Provider<DatabaseManager> databaseManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.unitManagerProvider = unitManagerProvider;
  }

  @Override
  public CallingManager get() {
    CallingManager instance = newCallingManager(databaseManagerProvider.get());
    // This runs after construction, so CallingManager's constructor cannot rely on unitManager
    // already being set.
    CallingManager_MembersInjector.injectUnitManager(instance, unitManagerProvider.get());
    return instance;
  }

  public static Factory<CallingManager> create(Provider<DatabaseManager> databaseManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    return new CallingManager_Factory(databaseManagerProvider, unitManagerProvider);
  }

  /**
   * A static constructor helper that needs no factory instance, though it leaves unitManager
   * unset.
   */
  public static CallingManager newCallingManager(DatabaseManager databaseManager) {
    return new CallingManager(databaseManager);
  }
}
