/*
 * Produces QuarterlyReportSectionManager instances for dagger injection, each built around the
 * DatabaseManager that the held provider returns at the time get() runs.
 */
package org.valnoria.ldstools.domain.quarterlyreportsection;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class QuarterlyReportSectionManager_Factory implements Factory<QuarterlyReportSectionManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Only keeps the provider, so no database manager is looked up while the factory is being set
   * up.
   */
  public QuarterlyReportSectionManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public QuarterlyReportSectionManager get() {
    // Each invocation builds a separate manager, since this factory caches nothing.
    return new QuarterlyReportSectionManager(databaseManagerProvider.get());
  }

  public static Factory<QuarterlyReportSectionManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    // Static form of the constructor, typed as Factory.
    return new QuarterlyReportSectionManager_Factory(databaseManagerProvider);
  }
}
