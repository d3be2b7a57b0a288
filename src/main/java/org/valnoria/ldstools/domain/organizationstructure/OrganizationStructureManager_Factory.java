/*
 * Produces OrganizationStructureManager objects for the injection graph from a single
 * database-manager provider that is supplied at construction.
 */
package org.valnoria.ldstools.domain.organizationstructure;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class OrganizationStructureManager_Factory implements Factory<OrganizationStructureManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public OrganizationStructureManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public OrganizationStructureManager get() {
    // The provider is resolved per call, so every manager this factory returns is built against
    // the database manager available at that moment.
    return new OrganizationStructureManager(databaseManagerProvider.get());
  }

  public static Factory<OrganizationStructureManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new OrganizationStructureManager_Factory(databaseManagerProvider);
  }
}
