/*
 * Creates OrganizationManager objects for dependency injection, taking the database manager from a
 * stored provider whenever an instance is needed.
 */
package org.valnoria.ldstools.domain.organization;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class OrganizationManager_Factory implements Factory<OrganizationManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public OrganizationManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public OrganizationManager get() {
    // Nothing is memoized, so repeated calls return distinct managers, each with the database
    // manager the provider yields at that call.
    return new OrganizationManager(databaseManagerProvider.get());
  }

  public static Factory<OrganizationManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new OrganizationManager_Factory(databaseManagerProvider);
  }
}
