/*
 * Implements Dagger's Factory for MembersWithoutCallingsViewQueryManager, deferring the
 * DatabaseManager lookup to the held provider until an instance is requested.
 */
package org.valnoria.ldstools.domain.memberswithoutcallingsviewquery;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class MembersWithoutCallingsViewQueryManager_Factory
    implements Factory<MembersWithoutCallingsViewQueryManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public MembersWithoutCallingsViewQueryManager_Factory(
      Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public MembersWithoutCallingsViewQueryManager get() {
    // Resolves the dependency and constructs the manager in one step; any exception from the
    // provider propagates to the caller unchanged.
    return new MembersWithoutCallingsViewQueryManager(databaseManagerProvider.get());
  }

  public static Factory<MembersWithoutCallingsViewQueryManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    // Static helper that simply wraps the provider in a new factory.
    return new MembersWithoutCallingsViewQueryManager_Factory(databaseManagerProvider);
  }
}
