/*
 * Provides ReferralManager objects to the dagger graph by passing the DatabaseManager from the
 * stored provider into a new manager on each request.
 */
package org.valnoria.ldstools.domain.referral;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class ReferralManager_Factory implements Factory<ReferralManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Only records the provider, so no database manager is requested until get() runs.
   */
  public ReferralManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public ReferralManager get() {
    // Every call yields a distinct manager, because nothing is cached here.
    return new ReferralManager(databaseManagerProvider.get());
  }

  public static Factory<ReferralManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    // Equivalent to the constructor, typed as Factory.
    return new ReferralManager_Factory(databaseManagerProvider);
  }
}
