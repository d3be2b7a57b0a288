/*
 * Builds OrdinanceManager instances for Dagger from a database-manager provider that the factory
 * keeps and queries only on request.
 */
package org.valnoria.ldstools.domain.ordinance;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class OrdinanceManager_Factory implements Factory<OrdinanceManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public OrdinanceManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public OrdinanceManager get() {
    // A new OrdinanceManager is built on each call, and its database manager comes from the
    // provider at that moment.
    return new OrdinanceManager(databaseManagerProvider.get());
  }

  public static Factory<OrdinanceManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new OrdinanceManager_Factory(databaseManagerProvider);
  }
}
