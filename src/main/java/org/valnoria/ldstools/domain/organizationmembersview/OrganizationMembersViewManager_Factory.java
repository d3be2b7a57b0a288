/*
 * Supplies OrganizationMembersViewManager instances to Dagger, keeping a database-manager provider
 * and resolving it only when an instance is requested.
 */
package org.valnoria.ldstools.domain.organizationmembersview;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class OrganizationMembersViewManager_Factory implements Factory<OrganizationMembersViewManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public OrganizationMembersViewManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public OrganizationMembersViewManager get() {
    // Each call builds a fresh manager, and the database manager is taken from the provider at
    // call time rather than when the factory was created.
    return new OrganizationMembersViewManager(databaseManagerProvider.get());
  }

  public static Factory<OrganizationMembersViewManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new OrganizationMembersViewManager_Factory(databaseManagerProvider);
  }
}
