/*
 * Produces LdsUnitManager instances for Dagger from two providers, DatabaseManager and Prefs, both
 * held unresolved until get. Each get call fetches one value from each provider and builds a fresh
 * manager.
 */
package org.valnoria.ldstools.domain.ldsunit;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.prefs.Prefs;

public final class LdsUnitManager_Factory implements Factory<LdsUnitManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<Prefs> prefsProvider;

  public LdsUnitManager_Factory(Provider<DatabaseManager> databaseManagerProvider,
      Provider<Prefs> prefsProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LdsUnitManager get() {
    // Arguments are evaluated left to right, so the DatabaseManager is fetched before the Prefs.
    return new LdsUnitManager(databaseManagerProvider.get(), prefsProvider.get());
  }

  /**
   * The parameter order here mirrors the factory constructor and the order of LdsUnitManager's own
   * parameters.
   */
  public static Factory<LdsUnitManager> create(Provider<DatabaseManager> databaseManagerProvider,
      Provider<Prefs> prefsProvider) {
    return new LdsUnitManager_Factory(databaseManagerProvider, prefsProvider);
  }
}
