/*
 * Builds QuarterlyReportManager objects for the dagger object graph by taking a DatabaseManager
 * and an LdsUnitManager from the two stored providers and passing both to the manager's
 * constructor when get() is called.
 */
package org.valnoria.ldstools.domain.quarterlyreport;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;

public final class QuarterlyReportManager_Factory implements Factory<QuarterlyReportManager> {
  /**
   * Stored as a provider, so nothing is looked up when the factory is built; the lookup happens
   * only inside get().
   */
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  public QuarterlyReportManager_Factory(Provider<DatabaseManager> databaseManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.unitManagerProvider = unitManagerProvider;
  }

  @Override
  public QuarterlyReportManager get() {
    // Nothing is cached here, so every call asks both providers again and constructs a new
    // manager, passing the database manager first to match the constructor.
    return new QuarterlyReportManager(databaseManagerProvider.get(), unitManagerProvider.get());
  }

  public static Factory<QuarterlyReportManager> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    // Gives the same result as the constructor, typed as the Factory interface.
    return new QuarterlyReportManager_Factory(databaseManagerProvider, unitManagerProvider);
  }
}
