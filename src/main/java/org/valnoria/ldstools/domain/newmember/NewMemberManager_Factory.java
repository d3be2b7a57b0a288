/*
 * Hands out NewMemberManager instances, each one built around a database manager that is looked up
 * through a stored provider when it is requested.
 */
package org.valnoria.ldstools.domain.newmember;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class NewMemberManager_Factory implements Factory<NewMemberManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public NewMemberManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public NewMemberManager get() {
    // The provider is called here, not in the constructor, so the database dependency is resolved
    // lazily for every manager this factory creates.
    return new NewMemberManager(databaseManagerProvider.get());
  }

  public static Factory<NewMemberManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new NewMemberManager_Factory(databaseManagerProvider);
  }
}
