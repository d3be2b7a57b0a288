/*
 * Builds ReferralMissionaryManager instances for dagger injection, each given the DatabaseManager
 * that the stored provider supplies when get() runs.
 */
package org.valnoria.ldstools.domain.referralmissionary;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class ReferralMissionaryManager_Factory implements Factory<ReferralMissionaryManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * The provider is kept unresolved, so creating the factory triggers no database lookup.
   */
  public ReferralMissionaryManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public ReferralMissionaryManager get() {
    // Calls the provider again and constructs a new manager on each request, since this factory
    // keeps no instance.
    return new ReferralMissionaryManager(databaseManagerProvider.get());
  }

  public static Factory<ReferralMissionaryManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    // Same as the constructor but returned as the Factory interface.
    return new ReferralMissionaryManager_Factory(databaseManagerProvider);
  }
}
