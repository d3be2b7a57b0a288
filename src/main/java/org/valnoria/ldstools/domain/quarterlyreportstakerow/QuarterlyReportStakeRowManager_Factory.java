/*
 * Creates QuarterlyReportStakeRowManager objects on request for the dagger graph, fetching the
 * required DatabaseManager from the stored provider at each request rather than when the factory
 * is built.
 */
package org.valnoria.ldstools.domain.quarterlyreportstakerow;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class QuarterlyReportStakeRowManager_Factory implements Factory<QuarterlyReportStakeRowManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Saves the provider without calling it, so the dependency is resolved only when get() runs.
   */
  public QuarterlyReportStakeRowManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public QuarterlyReportStakeRowManager get() {
    // Returns a new manager on every call, and whether two managers share one DatabaseManager
    // depends on what the provider hands back.
    return new QuarterlyReportStakeRowManager(databaseManagerProvider.get());
  }

  public static Factory<QuarterlyReportStakeRowManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    // Same as the constructor, exposed through the Factory type.
    return new QuarterlyReportStakeRowManager_Factory(databaseManagerProvider);
  }
}
