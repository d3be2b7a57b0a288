/*
 * Builds MissionaryProgressContactSummaryViewManager instances from two dependencies, a
 * DatabaseManager and a MissionaryProgressFilterUtil, each drawn from its own provider when get
 * runs. Both providers are fixed at construction and are asked in constructor-argument order on
 * every call.
 */
package org.valnoria.ldstools.domain.missionaryprogresscontactsummaryview;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.util.MissionaryProgressFilterUtil;

public final class MissionaryProgressContactSummaryViewManager_Factory
    implements Factory<MissionaryProgressContactSummaryViewManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Source of the filter utility passed as the manager's second constructor argument.
   */
  private final Provider<MissionaryProgressFilterUtil> filterUtilProvider;

  public MissionaryProgressContactSummaryViewManager_Factory(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<MissionaryProgressFilterUtil> filterUtilProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.filterUtilProvider = filterUtilProvider;
  }

  @Override
  public MissionaryProgressContactSummaryViewManager get() {
    // The database provider is called before the filter provider, following Java's left-to-right
    // argument evaluation; a new manager results on each call.
    return new MissionaryProgressContactSummaryViewManager(
        databaseManagerProvider.get(), filterUtilProvider.get());
  }

  public static Factory<MissionaryProgressContactSummaryViewManager> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<MissionaryProgressFilterUtil> filterUtilProvider) {
    // Argument order must match the constructor: database provider first, then filter provider.
    return new MissionaryProgressContactSummaryViewManager_Factory(
        databaseManagerProvider, filterUtilProvider);
  }
}
