/*
 * Supplies QuarterlyReportRowManager objects to the dagger graph, building each one from a
 * DatabaseManager that is fetched through the stored provider only when the manager is requested.
 */
package org.valnoria.ldstools.domain.quarterlyreportrow;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class QuarterlyReportRowManager_Factory implements Factory<QuarterlyReportRowManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public QuarterlyReportRowManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public QuarterlyReportRowManager get() {
    // Makes a new manager on every call and asks the provider again each time, because this
    // factory keeps no instance of its own.
    return new QuarterlyReportRowManager(databaseManagerProvider.get());
  }

  public static Factory<QuarterlyReportRowManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    // Equivalent to the constructor but returned as the Factory interface.
    return new QuarterlyReportRowManager_Factory(databaseManagerProvider);
  }
}
