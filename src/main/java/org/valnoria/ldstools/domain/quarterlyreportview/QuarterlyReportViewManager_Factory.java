/*
 * Hands out QuarterlyReportViewManager instances for dagger injection, each wrapping the
 * DatabaseManager obtained from the held provider when get() is called.
 */
package org.valnoria.ldstools.domain.quarterlyreportview;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class QuarterlyReportViewManager_Factory implements Factory<QuarterlyReportViewManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Holds the provider rather than its value, so the lookup is deferred until a manager is
   * requested.
   */
  public QuarterlyReportViewManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public QuarterlyReportViewManager get() {
    // Builds a new manager each time because no result is stored between calls.
    return new QuarterlyReportViewManager(databaseManagerProvider.get());
  }

  public static Factory<QuarterlyReportViewManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    // Static counterpart of the constructor returning the Factory interface.
    return new QuarterlyReportViewManager_Factory(databaseManagerProvider);
  }
}
