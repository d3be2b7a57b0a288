/*
 * Produces MembersWithCallingsViewManager instances for Dagger, each built around a
 * DatabaseManager taken from a provider supplied at construction.
 */
package org.valnoria.ldstools.domain.memberswithcallingsview;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class MembersWithCallingsViewManager_Factory
    implements Factory<MembersWithCallingsViewManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public MembersWithCallingsViewManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public MembersWithCallingsViewManager get() {
    // No instance is cached here; every call returns a newly constructed manager and asks the
    // provider again.
    return new MembersWithCallingsViewManager(databaseManagerProvider.get());
  }

  public static Factory<MembersWithCallingsViewManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    // Wraps the given provider in a new factory.
    return new MembersWithCallingsViewManager_Factory(databaseManagerProvider);
  }
}
