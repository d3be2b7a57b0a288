/*
 * A Dagger factory that builds IndividualSearchViewManager objects from a DatabaseManager
 * provider. The dependency is looked up inside get instead of when the factory is created.
 */
package org.valnoria.ldstools.domain.individualsearchview;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class IndividualSearchViewManager_Factory implements Factory<IndividualSearchViewManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public IndividualSearchViewManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public IndividualSearchViewManager get() {
    // Creates a new manager on each call; the factory stores nothing beyond the provider.
    return new IndividualSearchViewManager(databaseManagerProvider.get());
  }

  public static Factory<IndividualSearchViewManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new IndividualSearchViewManager_Factory(databaseManagerProvider);
  }
}
