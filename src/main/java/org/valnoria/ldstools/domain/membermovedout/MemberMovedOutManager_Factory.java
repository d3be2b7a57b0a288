/*
 * Supplies MemberMovedOutManager objects through Dagger's Factory interface, passing each one a
 * DatabaseManager obtained from a stored provider.
 */
package org.valnoria.ldstools.domain.membermovedout;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class MemberMovedOutManager_Factory implements Factory<MemberMovedOutManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public MemberMovedOutManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public MemberMovedOutManager get() {
    // The provider is asked at call time, not in the constructor, so each get builds a new manager
    // with whatever DatabaseManager the provider yields then.
    return new MemberMovedOutManager(databaseManagerProvider.get());
  }

  public static Factory<MemberMovedOutManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new MemberMovedOutManager_Factory(databaseManagerProvider);
  }
}
