/*
 * Produces TempleClosureSummaryViewManager objects on demand for the dagger graph by handing the
 * DatabaseManager from the held provider to a newly constructed manager.
 */
package org.valnoria.ldstools.domain.templeclosuresummaryview;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class TempleClosureSummaryViewManager_Factory implements Factory<TempleClosureSummaryViewManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Only records the provider, so no database manager is obtained while the factory is being
   * built.
   */
  public TempleClosureSummaryViewManager_Factory(
      Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public TempleClosureSummaryViewManager get() {
    // Asks the provider again and builds a new manager on every call, because this factory keeps
    // no instance of its own.
    return new TempleClosureSummaryViewManager(databaseManagerProvider.get());
  }

  public static Factory<TempleClosureSummaryViewManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    // Same as the constructor, returned through the Factory type.
    return new TempleClosureSummaryViewManager_Factory(databaseManagerProvider);
  }
}
